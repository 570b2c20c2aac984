/*
 * Binds the row_org layout, whose root must be a RelativeLayout, to typed fields for seven child
 * views: three text views, one image and three LinearLayout containers. inflate creates the view
 * tree, optionally adds it to a parent, and then calls bind. bind resolves each child by ID in a
 * fixed order and casts the root. It returns a new instance only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first absent view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowOrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView countTextView;

  @NonNull
  public final LinearLayout countView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView rateTextView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final LinearLayout starView;

  /**
   * Private, so instances come only from bind, where each argument was already checked for null.
   */
  private RowOrgBinding(@NonNull RelativeLayout rootView, @NonNull RobotoTextView countTextView,
      @NonNull LinearLayout countView, @NonNull RobotoTextView nameTextView,
      @NonNull RobotoTextView rateTextView, @NonNull LinearLayout rightView,
      @NonNull ImageView starImageView, @NonNull LinearLayout starView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.countView = countView;
    this.nameTextView = nameTextView;
    this.rateTextView = rateTextView;
    this.rightView = rightView;
    this.starImageView = starImageView;
    this.starView = starView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent-derived layout params; the caller must add it to a
   * container.
   */
  @NonNull
  public static RowOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params for the root without
    // attaching it; attaching is done by addView below. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrgBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can report which
    // one failed.
    int id;
    missingId: {
      id = R.id.countTextView;
      // A null result breaks out immediately, so only the first missing view is reported.
      RobotoTextView countTextView = ViewBindings.findChildViewById(rootView, R.id.countTextView);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countView;
      LinearLayout countView = ViewBindings.findChildViewById(rootView, R.id.countView);
      if (countView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      RobotoTextView rateTextView = ViewBindings.findChildViewById(rootView, R.id.rateTextView);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = ViewBindings.findChildViewById(rootView, R.id.rightView);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.starImageView;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, R.id.starImageView);
      if (starImageView == null) {
        break missingId;
      }

      id = R.id.starView;
      LinearLayout starView = ViewBindings.findChildViewById(rootView, R.id.starView);
      if (starView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other view passed to bind
      // throws ClassCastException.
      return new RowOrgBinding((RelativeLayout) rootView, countTextView, countView, nameTextView,
          rateTextView, rightView, starImageView, starView);
    }
    // For example, if starView is absent, id equals R.id.starView and the message carries a name
    // of the form package:id/starView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
