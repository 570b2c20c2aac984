/*
 * Gives typed access to the fragment_ad_search layout: a frame root holding a swipe-to-refresh
 * container, a recycler list and an embedded new-stories button. inflate builds the layout and
 * calls bind. bind looks up newsFeedBtn, recyclerView and swipe_container in that order. The
 * button is wrapped in its own FeedNewStoriesButtonBinding, so callers reach it as a nested
 * binding rather than a raw view. The first missing id causes a NullPointerException naming it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentAdSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included button; its getRoot() is the button's ImageView.
   */
  @NonNull
  public final FeedNewStoriesButtonBinding newsFeedBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentAdSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FeedNewStoriesButtonBinding newsFeedBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.newsFeedBtn = newsFeedBtn;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fragment layout is inflated detached. The addView below attaches it only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ad_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsFeedBtn;
      // Found as a plain View first, so an absent button goes through the missing-id path with id
      // set to newsFeedBtn.
      View newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }
      // Wrapping the found view in FeedNewStoriesButtonBinding casts it to ImageView, which throws
      // ClassCastException if the included view has another type.
      FeedNewStoriesButtonBinding binding_newsFeedBtn = FeedNewStoriesButtonBinding.bind(newsFeedBtn);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the fragment's root is not a FrameLayout.
      return new FragmentAdSearchBinding((FrameLayout) rootView, binding_newsFeedBtn, recyclerView,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
