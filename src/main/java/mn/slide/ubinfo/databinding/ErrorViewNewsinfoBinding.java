/*
 * Gives typed access to the error_view_newsinfo layout: a connection-message text and a refresh
 * icon inside a RelativeLayout root. Unlike the frame-based error layouts, this one has no retry
 * container. The root RelativeLayout fills both getRoot() and errorView. inflate passes the new
 * root to bind. bind checks checkInternet first and then refreshErrorView, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ErrorViewNewsinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView checkInternet;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView refreshErrorView;

  private ErrorViewNewsinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView checkInternet, @NonNull RelativeLayout errorView,
      @NonNull ImageView refreshErrorView) {
    this.rootView = rootView;
    this.checkInternet = checkInternet;
    this.errorView = errorView;
    this.refreshErrorView = refreshErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewNewsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewNewsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means parent only has to
    // be non-null when attaching is requested.
    View root = inflater.inflate(R.layout.error_view_newsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewNewsinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. If checkInternet is present but
    // refreshErrorView is absent, the message names refreshErrorView.
    missingId: {
      id = R.id.checkInternet;
      RobotoTextView checkInternet = ViewBindings.findChildViewById(rootView, id);
      if (checkInternet == null) {
        break missingId;
      }

      // The root is reused as errorView. The cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout errorView = (RelativeLayout) rootView;

      id = R.id.refreshErrorView;
      ImageView refreshErrorView = ViewBindings.findChildViewById(rootView, id);
      if (refreshErrorView == null) {
        break missingId;
      }

      return new ErrorViewNewsinfoBinding((RelativeLayout) rootView, checkInternet, errorView,
          refreshErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
