/*
 * Turns the activity_post_info layout into typed fields under a RelativeLayout root: a close
 * image, a zoomable PhotoView, a progress bar and a share button. inflate loads the layout and
 * passes it to bind, which finds each child by ID and throws naming the first one that is missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import mn.slide.ubinfo.R;

public final class ActivityPostInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final PhotoView postImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton shareBtn;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private ActivityPostInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull PhotoView postImageView, @NonNull ProgressBar progressBar,
      @NonNull ImageButton shareBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.postImageView = postImageView;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // letting the caller choose whether the view joins the parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostInfoBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that was being looked up, because each step sets it before
    // searching; if closeBtn and postImageView are found but progressBar is not, the error names
    // progressBar.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.postImageView;
      PhotoView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPostInfoBinding((RelativeLayout) rootView, closeBtn, postImageView,
          progressBar, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers see the same exception type
    // whichever child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
