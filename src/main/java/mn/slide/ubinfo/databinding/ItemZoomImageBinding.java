/*
 * Binds the item_zoom_image layout, whose FrameLayout root holds a TouchImageView and an
 * ImageView, to two typed fields. Either inflate method builds the tree and calls bind, which
 * looks up both ids in turn and builds the binding only if both are found.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.TouchImageView;

public final class ItemZoomImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as the app's TouchImageView, so the layout must use that class under this id.
   */
  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ImageView videoPlayView;

  private ItemZoomImageBinding(@NonNull FrameLayout rootView, @NonNull TouchImageView image,
      @NonNull ImageView videoPlayView) {
    this.rootView = rootView;
    this.image = image;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so root stays the item
    // view.
    View root = inflater.inflate(R.layout.item_zoom_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoomImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // If either lookup fails, control leaves the block and the error code names that id; image is
    // checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      ImageView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Runs only once both lookups succeed; the cast needs the root to be a FrameLayout.
      return new ItemZoomImageBinding((FrameLayout) rootView, image, videoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
