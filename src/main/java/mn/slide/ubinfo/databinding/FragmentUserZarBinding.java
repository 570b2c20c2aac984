/*
 * Gives typed access to the fragment_user_zar layout: a FrameLayout root holding a TextView under
 * the platform ID android.R.id.empty, a LoadMoreListView and a SwipeRefreshLayout. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up the three children in order
 * and either builds the binding or throws, naming the first one it cannot find.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class FragmentUserZarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the framework's android.R.id.empty, not an app ID. If it is missing,
   * getResourceName therefore yields a name in the android package.
   */
  @NonNull
  public final TextView empty;

  /**
   * LoadMoreListView is an app class from mn.slide.ubinfo.view. The lookup casts whatever view
   * carries this ID to that class.
   */
  @NonNull
  public final LoadMoreListView likeListView;

  @NonNull
  public final SwipeRefreshLayout refreshLikeLayout;

  private FragmentUserZarBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull LoadMoreListView likeListView, @NonNull SwipeRefreshLayout refreshLikeLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.likeListView = likeListView;
    this.refreshLikeLayout = refreshLikeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserZarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserZarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Any attaching happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_zar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserZarBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, breaks out with its ID in id.
    int id;
    // Lookups run in the order empty, likeListView, refreshLikeLayout. If both empty and
    // refreshLikeLayout are absent, the break comes at empty, and its name goes into the message.
    missingId: {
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

      // Casting the root requires it to be a FrameLayout; otherwise ClassCastException is thrown.
      return new FragmentUserZarBinding((FrameLayout) rootView, empty, likeListView, refreshLikeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
