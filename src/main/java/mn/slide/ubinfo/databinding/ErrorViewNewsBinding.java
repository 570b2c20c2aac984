/*
 * Gives typed access to the error_view_news layout: a connection-message text, a retry area, a
 * refresh icon and the root frame. inflate builds the layout and hands its root to bind. bind
 * looks up the children in a fixed order: checkInternet, then error_retry, then refreshErrorView.
 * If one is missing, it stops there and throws a NullPointerException naming that id. errorView is
 * the root frame itself, not a separate child.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ErrorViewNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView checkInternet;

  @NonNull
  public final RelativeLayout errorRetry;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ImageView refreshErrorView;

  private ErrorViewNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView checkInternet, @NonNull RelativeLayout errorRetry,
      @NonNull FrameLayout errorView, @NonNull ImageView refreshErrorView) {
    this.rootView = rootView;
    this.checkInternet = checkInternet;
    this.errorRetry = errorRetry;
    this.errorView = errorView;
    this.refreshErrorView = refreshErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout parameters from a container, so a caller
    // that adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it names the view that was not found. If
    // checkInternet exists but error_retry does not, the message names error_retry.
    missingId: {
      id = R.id.checkInternet;
      RobotoTextView checkInternet = ViewBindings.findChildViewById(rootView, id);
      if (checkInternet == null) {
        break missingId;
      }

      id = R.id.error_retry;
      RelativeLayout errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.refreshErrorView;
      ImageView refreshErrorView = ViewBindings.findChildViewById(rootView, id);
      if (refreshErrorView == null) {
        break missingId;
      }

      return new ErrorViewNewsBinding((FrameLayout) rootView, checkInternet, errorRetry, errorView,
          refreshErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
