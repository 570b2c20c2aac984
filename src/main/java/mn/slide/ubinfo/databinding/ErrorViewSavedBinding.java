/*
 * Gives typed access to the error_view_saved layout: a connection-message text, a retry area, a
 * refresh icon, a saved-news text and the root frame. Both inflate overloads funnel into bind.
 * bind resolves four children in order: checkInternet, error_retry, refresh, savedNews. It throws
 * a NullPointerException naming the first one that is missing. errorView is the root frame rather
 * than a looked-up child. This layout names its refresh icon refresh, not refreshErrorView, so its
 * id differs from the other error layouts.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ErrorViewSavedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoTextView checkInternet;

  @NonNull
  public final RelativeLayout errorRetry;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView savedNews;

  private ErrorViewSavedBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView checkInternet, @NonNull RelativeLayout errorRetry,
      @NonNull FrameLayout errorView, @NonNull ImageView refresh, @NonNull TextView savedNews) {
    this.rootView = rootView;
    this.checkInternet = checkInternet;
    this.errorRetry = errorRetry;
    this.errorView = errorView;
    this.refresh = refresh;
    this.savedNews = savedNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below runs only when attachToParent is true, and it
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.error_view_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewSavedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into the single throw at its end. id records which
    // lookup failed; for example, a missing savedNews leaves id equal to R.id.savedNews.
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

      // Throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout errorView = (FrameLayout) rootView;

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.savedNews;
      // The savedNews field is a plain TextView, so any TextView subclass with this id is
      // accepted.
      TextView savedNews = ViewBindings.findChildViewById(rootView, id);
      if (savedNews == null) {
        break missingId;
      }

      return new ErrorViewSavedBinding((FrameLayout) rootView, checkInternet, errorRetry, errorView,
          refresh, savedNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
