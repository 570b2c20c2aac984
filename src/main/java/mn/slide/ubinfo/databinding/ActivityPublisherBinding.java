/*
 * Binds the activity_publisher layout. inflate creates the tree, and bind resolves a load-more
 * list, a FrameLayout, a nested button layout and a swipe-refresh container under a LinearLayout
 * root. The news-feed button is exposed as its own FeedNewStoriesButtonBinding, so callers reach
 * its inner views through that object rather than directly.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class ActivityPublisherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreListView listView;

  @NonNull
  public final FrameLayout mainSwipeView;

  @NonNull
  public final FeedNewStoriesButtonBinding newsFeedBtn;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityPublisherBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreListView listView, @NonNull FrameLayout mainSwipeView,
      @NonNull FeedNewStoriesButtonBinding newsFeedBtn,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listView = listView;
    this.mainSwipeView = mainSwipeView;
    this.newsFeedBtn = newsFeedBtn;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root, which bind needs; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_publisher, parent, false);
    // This branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      LoadMoreListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainSwipeView;
      FrameLayout mainSwipeView = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipeView == null) {
        break missingId;
      }

      id = R.id.newsFeedBtn;
      // This lookup only checks that the view exists, so it is held as a plain View; the typed
      // wrapping happens two lines down.
      View newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }
      // Binding the nested layout is delegated to FeedNewStoriesButtonBinding.bind. Anything it
      // throws is not caught here and ends this bind as well.
      FeedNewStoriesButtonBinding binding_newsFeedBtn = FeedNewStoriesButtonBinding.bind(newsFeedBtn);

      // The resource id is swipe_container while the field is swipeContainer, so a missing view is
      // reported under the underscore name.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityPublisherBinding((LinearLayout) rootView, listView, mainSwipeView,
          binding_newsFeedBtn, swipeContainer);
    }
    // This is reached only through a break, with id still naming the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
