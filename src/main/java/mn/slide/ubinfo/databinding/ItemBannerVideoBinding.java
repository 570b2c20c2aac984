/*
 * Binds the item_banner_video layout, a LinearLayout root, to a JzvdStd video player, a progress
 * bar, a button image and the container around them. inflate creates the views without attaching
 * them, optionally adds the root to the parent, and then calls bind. bind looks up the player,
 * progress bar, button and container in that order. It throws at the first one absent, naming that
 * ID, so a returned binding always holds all four.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import mn.slide.ubinfo.R;

public final class ItemBannerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource ID fb_video_player; the field name is the camel-case form of that
   * ID.
   */
  @NonNull
  public final JzvdStd fbVideoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final RelativeLayout videoContainer;

  private ItemBannerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull JzvdStd fbVideoPlayer, @NonNull ProgressBar progressBar,
      @NonNull ImageView videoBtn, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.fbVideoPlayer = fbVideoPlayer;
    this.progressBar = progressBar;
    this.videoBtn = videoBtn;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failed ID once control leaves the block.
    int id;
    // Any null lookup breaks to the throw below; the return runs only after all four views are
    // found.
    missingId: {
      // The ID uses underscores, unlike the camel-case IDs below, so a change to the layout's ID
      // must be matched here and on the lookup.
      id = R.id.fb_video_player;
      JzvdStd fbVideoPlayer = ViewBindings.findChildViewById(rootView, R.id.fb_video_player);
      if (fbVideoPlayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, R.id.videoBtn);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.videoContainer);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemBannerVideoBinding((LinearLayout) rootView, fbVideoPlayer, progressBar, videoBtn,
          videoContainer);
    }
    // Example: if the player view is absent, id holds R.id.fb_video_player and the message ends
    // with id/fb_video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
