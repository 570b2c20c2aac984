/*
 * Binds the activity_user layout, whose root is a LinearLayout, to a divider ImageView, an
 * empty-state TextView, a LoadMoreListView and a SwipeRefreshLayout. The inflate overloads build
 * the tree and pass its root to bind, which checks the four views in field order and constructs
 * the object only if all are present; otherwise it throws with the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LoadMoreListView likeListView;

  @NonNull
  public final SwipeRefreshLayout refreshLikeLayout;

  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView divider,
      @NonNull TextView empty, @NonNull LoadMoreListView likeListView,
      @NonNull SwipeRefreshLayout refreshLikeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.empty = empty;
    this.likeListView = likeListView;
    this.refreshLikeLayout = refreshLikeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether the root joins the parent
    // depends on attachToParent below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Uses the platform's android.R.id.empty rather than an app id, so the layout's empty
      // TextView must be declared with that framework id to be found.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.likeListView;
      LoadMoreListView likeListView = ViewBindings.findChildViewById(rootView, id);
      if (likeListView == null) {
        break missingId;
      }

      id = R.id.refreshLikeLayout;
      SwipeRefreshLayout refreshLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLikeLayout == null) {
        break missingId;
      }

      // Every field is filled with a view that passed its null check, so callers can use all four
      // without null checks.
      return new ActivityUserBinding((LinearLayout) rootView, divider, empty, likeListView,
          refreshLikeLayout);
    }
    // Only the first missing id in the order divider, empty, likeListView, refreshLikeLayout
    // reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
