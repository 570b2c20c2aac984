/*
 * Wraps the item_pager_video layout, whose FrameLayout root must contain an ImageView with id
 * videoImageView. inflate builds the view tree and defers to bind, which returns the binding or
 * throws if that image is absent.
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

public final class ItemPagerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoImageView;

  private ItemPagerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate hands back the layout root itself for bind, and the
    // attachToParent flag is handled separately below.
    View root = inflater.inflate(R.layout.item_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // There is only one required child, so this return and the error path below are the only two
      // outcomes. The root is cast to FrameLayout once the image is found.
      return new ItemPagerVideoBinding((FrameLayout) rootView, videoImageView);
    }
    // getResourceName turns the numeric id into its resource name, for example ending in
    // id/videoImageView, so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
