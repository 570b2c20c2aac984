/*
 * Binds the item_image layout, a FrameLayout root holding an image and a video play icon, with the
 * root itself also serving as mediaView. bind finds the two children by id and builds the holder,
 * so rootView and mediaView are one object.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout mediaView;

  @NonNull
  public final ImageView videoPlayView;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout mediaView, @NonNull ImageView videoPlayView) {
    this.rootView = rootView;
    this.image = image;
    this.mediaView = mediaView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false returns the new root for bind, and addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // mediaView is the root, cast rather than looked up, between the two id lookups; its cast
      // cannot break to the missing-id path, and a root of another class throws ClassCastException
      // here.
      FrameLayout mediaView = (FrameLayout) rootView;

      id = R.id.videoPlayView;
      ImageView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // If videoPlayView is missing, the message names its id, not image's, since id was set just
      // before that lookup.
      return new ItemImageBinding((FrameLayout) rootView, image, mediaView, videoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
