/*
 * Wraps the item_media_image layout, whose root is itself the only view, an ImageView. The binding
 * therefore holds that one view twice, as the private root and as the public image field.
 * Inflation works as in the other bindings, but bind performs no ID lookup at all.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mn.slide.ubinfo.R;

public final class ItemMediaImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemMediaImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaImageBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup touches rootView before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image; a root that is not an ImageView throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    // Both constructor arguments are the same object, so getRoot() and image refer to one view.
    return new ItemMediaImageBinding((ImageView) rootView, image);
  }
}
