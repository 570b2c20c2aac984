/*
 * Inflates fragment_home_recycler_item and binds a login TextView, an image button, a RecyclerView
 * and a swipe-refresh container. Its FrameLayout root is also exposed as mainSwipeView. bind
 * checks the four child IDs in order and throws a NullPointerException naming the first missing
 * one, so a returned instance always has every view set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class FragmentHomeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginButton;

  /**
   * Refers to the same FrameLayout as rootView; it is never looked up by ID.
   */
  @NonNull
  public final FrameLayout mainSwipeView;

  @NonNull
  public final ImageView newsFeedBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentHomeRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loginButton, @NonNull FrameLayout mainSwipeView,
      @NonNull ImageView newsFeedBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.mainSwipeView = mainSwipeView;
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
  public static FragmentHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false, so addView below is the only attach; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Taking the root here, between two lookups, needs no check. A non-FrameLayout root throws
      // ClassCastException before newsFeedBtn is searched.
      FrameLayout mainSwipeView = (FrameLayout) rootView;

      // Lookups continue under the same label. If loginButton was found but newsFeedBtn is
      // missing, id is R.id.newsFeedBtn when the block exits, and the message names it.
      id = R.id.newsFeedBtn;
      ImageView newsFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedBtn == null) {
        break missingId;
      }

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

      return new FragmentHomeRecyclerItemBinding((FrameLayout) rootView, loginButton, mainSwipeView,
          newsFeedBtn, recyclerView, swipeContainer);
    }
    // At this point id is always the last lookup ID assigned, since the return inside the block is
    // the only other exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
