/*
 * Gives typed access to the views of the error_view layout: a retry area, a refresh icon and the
 * root frame. Both inflate overloads end in bind, which looks up each required child and throws a
 * NullPointerException naming the first one it cannot find. The root frame also fills errorView,
 * so errorView and getRoot() return the same object.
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

import mn.slide.ubinfo.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorRetry;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ImageView refreshErrorView;

  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorRetry,
      @NonNull FrameLayout errorView, @NonNull ImageView refreshErrorView) {
    this.rootView = rootView;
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
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters and the view is not yet
    // attached. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing resource.
    // For example, if error_retry is absent, the exception message carries the full resource name
    // of R.id.error_retry.
    missingId: {
      id = R.id.error_retry;
      RelativeLayout errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.refreshErrorView;
      ImageView refreshErrorView = ViewBindings.findChildViewById(rootView, id);
      if (refreshErrorView == null) {
        break missingId;
      }

      return new ErrorViewBinding((FrameLayout) rootView, errorRetry, errorView, refreshErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
