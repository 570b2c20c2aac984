/*
 * Builds a binding for news_info_privateview whose root LinearLayout also serves as the
 * privateView field, so both refer to one object. Only unfollowBtn is looked up by ID; if it is
 * absent, bind throws and no binding is made. The inflate overloads funnel into bind, so every
 * instance has passed that check.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_privateview} layout file.
 */
public final class NewsInfoPrivateviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privateView;

  @NonNull
  public final RobotoTextView unfollowBtn;

  private NewsInfoPrivateviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privateView, @NonNull RobotoTextView unfollowBtn) {
    this.rootView = rootView;
    this.privateView = privateView;
    this.unfollowBtn = unfollowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoPrivateviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoPrivateviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent, when given, only contributes layout params; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_info_privateview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoPrivateviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException first.
    LinearLayout privateView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.unfollowBtn;
      RobotoTextView unfollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (unfollowBtn == null) {
        break missingId;
      }

      return new NewsInfoPrivateviewBinding((LinearLayout) rootView, privateView, unfollowBtn);
    }
    // id still holds R.id.unfollowBtn here, giving a message like "Missing required view with ID:
    // mn.slide.ubinfo:id/unfollowBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
