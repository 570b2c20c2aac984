/*
 * Inflates the fragment_comment layout and resolves its comment button, load-more list and
 * swipe-refresh container into final fields, so callers reach these views without repeated
 * lookups. Both inflate overloads end in bind, which can also be called on a view that is already
 * inflated. bind fails fast with a NullPointerException naming the first missing ID, and getRoot
 * returns the FrameLayout root for the host to display.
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

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final LoadMoreListView commentListView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentCommentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout commentBtn,
      @NonNull LoadMoreListView commentListView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentListView = commentListView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. When
    // attaching is requested, addView below does it, so there is a single attach path.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. id is set before each
    // lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.commentBtn;
      LinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentListView;
      LoadMoreListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type makes this throw
      // ClassCastException.
      return new FragmentCommentBinding((FrameLayout) rootView, commentBtn, commentListView,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
