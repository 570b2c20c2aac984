/*
 * Gives typed access to the views of the activity_list_post layout, whose top view is a
 * CoordinatorLayout. One child is exposed as another binding, FeedNewStoriesButtonBinding, built
 * from the view found under newsFeedBtn. The other two are a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree, and bind resolves all three in order or throws
 * naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityListPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding made from the view with the newsFeedBtn id, not the view itself.
   */
  @NonNull
  public final FeedNewStoriesButtonBinding newsFeedBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityListPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FeedNewStoriesButtonBinding newsFeedBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.newsFeedBtn = newsFeedBtn;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsFeedBtn;
      // Looked up as a plain View because it is only handed to the nested binding's bind.
      View newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }
      // Runs before recyclerView and swipeRefreshView are looked up, so anything this call throws
      // propagates first and the later checks never run.
      FeedNewStoriesButtonBinding binding_newsFeedBtn = FeedNewStoriesButtonBinding.bind(newsFeedBtn);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, into the constructor; the root must be a
      // CoordinatorLayout for the cast.
      return new ActivityListPostBinding((CoordinatorLayout) rootView, binding_newsFeedBtn,
          recyclerView, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
