/*
 * Binds the activity_recyclerview layout: a LinearLayout root with a button, a text view, a
 * RecyclerView, a FrameLayout and a swipe-refresh container. inflate builds the tree and hands its
 * root to bind. bind looks up the five children in field order and either returns a binding
 * holding them or throws naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton addBtn;

  @NonNull
  public final RobotoTextView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout playerFragment;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton addBtn, @NonNull RobotoTextView emptyView,
      @NonNull RecyclerView listView, @NonNull FrameLayout playerFragment,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emptyView = emptyView;
    this.listView = listView;
    this.playerFragment = playerFragment;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, which bind relies on; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the last id attempted; a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.addBtn;
      RobotoButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // The id is empty_view while the field is emptyView, so a missing view is reported under the
      // id name.
      id = R.id.empty_view;
      RobotoTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.playerFragment;
      FrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      // The swipe_container id feeds the swipeContainer field, following the same naming pattern.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityRecyclerviewBinding((LinearLayout) rootView, addBtn, emptyView, listView,
          playerFragment, swipeContainer);
    }
    // This is reached only through a break. For example, when listView is absent, id is
    // R.id.listView and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
