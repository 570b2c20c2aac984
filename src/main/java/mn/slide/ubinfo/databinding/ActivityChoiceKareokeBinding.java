/*
 * Binds the views of the activity_choice_kareoke layout: two card views and a text view under a
 * LinearLayout root. Both inflate overloads create the tree and feed its root to bind. bind
 * resolves the three ids in order and returns a binding only if all of them are found; otherwise
 * it throws a NullPointerException naming the missing id.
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

public final class ActivityChoiceKareokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView nextBtn;

  @NonNull
  public final CardView soyomboBtn;

  @NonNull
  public final RobotoTextView titleTv;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityChoiceKareokeBinding(@NonNull LinearLayout rootView, @NonNull CardView nextBtn,
      @NonNull CardView soyomboBtn, @NonNull RobotoTextView titleTv) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.soyomboBtn = soyomboBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceKareokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceKareokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens by hand so bind sees the layout root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choice_kareoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceKareokeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the failed view; a missing
    // soyomboBtn stops the search before titleTv is looked up.
    missingId: {
      id = R.id.nextBtn;
      CardView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.soyomboBtn;
      CardView soyomboBtn = ViewBindings.findChildViewById(rootView, id);
      if (soyomboBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      RobotoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityChoiceKareokeBinding((LinearLayout) rootView, nextBtn, soyomboBtn,
          titleTv);
    }
    // Turns the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
