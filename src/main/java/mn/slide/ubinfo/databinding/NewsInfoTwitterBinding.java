/*
 * Wraps the news_info_twitter layout, exposing its RelativeLayout root and a single
 * AutoScrollViewPager found under ID twitterContainer. inflate creates the tree and bind checks
 * that the pager exists, throwing with the resource name when it does not, so no binding is built
 * around an incomplete layout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.AutoScrollViewPager;

/**
 * A view binding for the {@code mn.slide.ubinfo:layout/news_info_twitter} layout file.
 */
public final class NewsInfoTwitterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager twitterContainer;

  private NewsInfoTwitterBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager twitterContainer) {
    this.rootView = rootView;
    this.twitterContainer = twitterContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @UiThread
  @NonNull
  public static NewsInfoTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @UiThread
  @NonNull
  public static NewsInfoTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params here; attachToParent true adds the view
    // next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_info_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInfoTwitterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.twitterContainer;
      AutoScrollViewPager twitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though the
      // pager was found.
      return new NewsInfoTwitterBinding((RelativeLayout) rootView, twitterContainer);
    }
    // id is R.id.twitterContainer, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
