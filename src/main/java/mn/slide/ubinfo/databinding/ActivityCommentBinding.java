/*
 * Binds the views of the activity_comment layout: a LinearLayout root holding a LoadMoreListView,
 * a SwipeRefreshLayout and a LinearLayout. inflate builds the tree and passes its root to bind.
 * bind looks up the three ids in order and returns a binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the id it failed on.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final LoadMoreListView commentListView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commentBtn,
      @NonNull LoadMoreListView commentListView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentListView = commentListView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below so bind gets the layout
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the missing view; a missing
    // commentBtn is reported even if the other two are also missing.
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

      // The id is swipe_container while the field is swipeContainer, so an error message shows
      // swipe_container.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityCommentBinding((LinearLayout) rootView, commentBtn, commentListView,
          swipeContainer);
    }
    // Only reached by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
