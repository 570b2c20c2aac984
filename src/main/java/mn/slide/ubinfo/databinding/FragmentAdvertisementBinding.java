/*
 * Binds the fragment_advertisement layout: a nested FeedNewStoriesButtonBinding for the
 * newsFeedBtn view, a LoadMoreListView and a swipe container. bind looks up each child and wraps
 * the button view in its own binding. It constructs this binding only once all three lookups
 * succeed; otherwise it throws with the first absent id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class FragmentAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this one holds a binding rather than a view. The button's own
   * children are reached through it.
   */
  @NonNull
  public final FeedNewStoriesButtonBinding newsFeedBtn;

  @NonNull
  public final LoadMoreListView productListView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull FeedNewStoriesButtonBinding newsFeedBtn,
      @NonNull LoadMoreListView productListView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.newsFeedBtn = newsFeedBtn;
    this.productListView = productListView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsFeedBtn;
      // The view is found as a plain View because it is handed to FeedNewStoriesButtonBinding.bind
      // rather than stored directly.
      View newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }
      // This runs before productListView is looked up, so anything this call throws surfaces ahead
      // of the checks on the later views.
      FeedNewStoriesButtonBinding binding_newsFeedBtn = FeedNewStoriesButtonBinding.bind(newsFeedBtn);

      id = R.id.productListView;
      LoadMoreListView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      // The view is looked up by the layout id swipe_container, and that name appears in the error
      // if it is absent.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentAdvertisementBinding((FrameLayout) rootView, binding_newsFeedBtn,
          productListView, swipeContainer);
    }
    // For example, if newsFeedBtn and productListView are found but swipe_container is not, id is
    // R.id.swipe_container here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
