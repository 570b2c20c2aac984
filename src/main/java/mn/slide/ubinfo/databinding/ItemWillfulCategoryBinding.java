/*
 * Binds the item_willful_category layout, a RelativeLayout root with two image views and a
 * TextView. The inflate overloads differ only in whether a parent is given, and both finish in
 * bind. bind returns a binding only when all three ids resolve and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ItemWillfulCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemWillfulCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ImageView checkImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.checkImageView = checkImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWillfulCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWillfulCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only addView attaches the view, and only when attachToParent is
    // true with a non-null parent.
    View root = inflater.inflate(R.layout.item_willful_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWillfulCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Stores each id before its lookup so the message after a break names the view that was
      // missing, checked in the order categoryImageView, checkImageView, titleTextView.
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemWillfulCategoryBinding((RelativeLayout) rootView, categoryImageView,
          checkImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
