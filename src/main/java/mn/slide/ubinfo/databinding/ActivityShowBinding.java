/*
 * Holds the views of the activity_show layout: four Roboto text views, an image view, a divider of
 * plain View type and a RelativeLayout box under a LinearLayout root. inflate creates the tree and
 * bind resolves the seven children by id before the private constructor stores them in final
 * fields. Any missing child stops bind with a NullPointerException that names the resource, so
 * callers never receive a partly bound object.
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

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView descTextView;

  /**
   * The divider is typed as a plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RelativeLayout propertyAddressBox;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final RobotoTextView timeTextView;

  @NonNull
  public final RobotoTextView whereTextView;

  private ActivityShowBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView descTextView, @NonNull View divider,
      @NonNull RobotoTextView nameTextView, @NonNull RelativeLayout propertyAddressBox,
      @NonNull ImageView showImageView, @NonNull RobotoTextView timeTextView,
      @NonNull RobotoTextView whereTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.divider = divider;
    this.nameTextView = nameTextView;
    this.propertyAddressBox = propertyAddressBox;
    this.showImageView = showImageView;
    this.timeTextView = timeTextView;
    this.whereTextView = whereTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // This method inflates with no parent and does not attach, so the returned root still has to
    // be added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent as false returns the layout root itself; attaching is done
    // separately on the next lines and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById searches below rootView, so the root itself is never matched, even if it
      // carries this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.propertyAddressBox;
      RelativeLayout propertyAddressBox = ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressBox == null) {
        break missingId;
      }

      id = R.id.showImageView;
      ImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      RobotoTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.whereTextView;
      RobotoTextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root class throws ClassCastException,
      // even though all seven children were found.
      return new ActivityShowBinding((LinearLayout) rootView, descTextView, divider, nameTextView,
          propertyAddressBox, showImageView, timeTextView, whereTextView);
    }
    // The lookups run in field order and stop at the first gap. For example, if descTextView and
    // divider are found but nameTextView is missing, the later four ids are never checked and the
    // message names nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
