/*
 * Wraps the item_row_onoo layout, whose root is a LinearLayout, in typed fields for one CardView,
 * one ImageView, one RobotoTextView and one plain View. Both inflate methods inflate the layout
 * and hand the root to bind. bind finds the four children by id and builds the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemRowOnooBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView pl1Btn;

  @NonNull
  public final ImageView pl1Iv;

  @NonNull
  public final RobotoTextView pl1Tv;

  /**
   * Typed as plain View, so the lookup accepts whichever view class carries this id in the layout.
   */
  @NonNull
  public final View pl2Line;

  private ItemRowOnooBinding(@NonNull LinearLayout rootView, @NonNull CardView pl1Btn,
      @NonNull ImageView pl1Iv, @NonNull RobotoTextView pl1Tv, @NonNull View pl2Line) {
    this.rootView = rootView;
    this.pl1Btn = pl1Btn;
    this.pl1Iv = pl1Iv;
    this.pl1Tv = pl1Tv;
    this.pl2Line = pl2Line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowOnooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowOnooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout params. The
    // attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_onoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowOnooBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Checks run in the order pl1Btn, pl1Iv, pl1Tv, pl2Line. With pl1Iv and pl2Line both missing,
    // pl1Btn passes, the break happens at pl1Iv, and the error names only pl1Iv.
    missingId: {
      id = R.id.pl1Btn;
      CardView pl1Btn = ViewBindings.findChildViewById(rootView, id);
      if (pl1Btn == null) {
        break missingId;
      }

      id = R.id.pl1Iv;
      ImageView pl1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Iv == null) {
        break missingId;
      }

      id = R.id.pl1Tv;
      RobotoTextView pl1Tv = ViewBindings.findChildViewById(rootView, id);
      if (pl1Tv == null) {
        break missingId;
      }

      id = R.id.pl2Line;
      View pl2Line = ViewBindings.findChildViewById(rootView, id);
      if (pl2Line == null) {
        break missingId;
      }

      // A root that holds every child but is not a LinearLayout fails at this cast with a
      // ClassCastException.
      return new ItemRowOnooBinding((LinearLayout) rootView, pl1Btn, pl1Iv, pl1Tv, pl2Line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
