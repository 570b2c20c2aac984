/*
 * Binds the views of the activity_choice_game layout: two text views and two card views under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind checks the four
 * ids one after another and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityChoiceGameBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView bottomLabelTv;

  @NonNull
  public final CardView muushigBtn;

  @NonNull
  public final CardView pokerBtn;

  @NonNull
  public final RobotoTextView topLabelTv;

  /**
   * Called only from bind once all four views are known to be non-null.
   */
  private ActivityChoiceGameBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView bottomLabelTv, @NonNull CardView muushigBtn,
      @NonNull CardView pokerBtn, @NonNull RobotoTextView topLabelTv) {
    this.rootView = rootView;
    this.bottomLabelTv = bottomLabelTv;
    this.muushigBtn = muushigBtn;
    this.pokerBtn = pokerBtn;
    this.topLabelTv = topLabelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; it is attached afterwards, if asked, so bind still
    // gets the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choice_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order and id is updated before each one; if both muushigBtn and
    // topLabelTv are missing, the error names muushigBtn.
    missingId: {
      id = R.id.bottomLabelTv;
      RobotoTextView bottomLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTv == null) {
        break missingId;
      }

      id = R.id.muushigBtn;
      CardView muushigBtn = ViewBindings.findChildViewById(rootView, id);
      if (muushigBtn == null) {
        break missingId;
      }

      id = R.id.pokerBtn;
      CardView pokerBtn = ViewBindings.findChildViewById(rootView, id);
      if (pokerBtn == null) {
        break missingId;
      }

      id = R.id.topLabelTv;
      RobotoTextView topLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (topLabelTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChoiceGameBinding((LinearLayout) rootView, bottomLabelTv, muushigBtn,
          pokerBtn, topLabelTv);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
