/*
 * Binds the item_home_category layout, whose LinearLayout root holds a category image and an
 * auto-resizing category label. bind checks the two children by id. The third field, categoryView,
 * is not looked up but is the root itself, so it and getRoot return the same object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.AutoResizeTextView;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final AutoResizeTextView categoryTextView;

  @NonNull
  public final LinearLayout categoryView;

  private ItemHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull AutoResizeTextView categoryTextView,
      @NonNull LinearLayout categoryView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies its layout params; attachment, if asked,
    // is a separate addView.
    View root = inflater.inflate(R.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids are checked, so the exception can name only categoryImageView or
    // categoryTextView.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      AutoResizeTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // categoryView needs no id check because it is the root view already in hand; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout categoryView = (LinearLayout) rootView;

      return new ItemHomeCategoryBinding((LinearLayout) rootView, categoryImageView, categoryTextView,
          categoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
