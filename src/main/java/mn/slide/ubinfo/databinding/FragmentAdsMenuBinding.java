/*
 * Binds the fragment_ads_menu layout, whose root is a CoordinatorLayout, exposing its add button,
 * app bar, category RecyclerView and swipe container. bind resolves the children in order and
 * throws with the first absent id; otherwise it builds the binding through the private
 * constructor. The root is exposed twice: getRoot and the coordinatorLayout field return the same
 * object.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.R;

public final class FragmentAdsMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentAdsMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView categoryRecycler, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.appbar = appbar;
    this.categoryRecycler = categoryRecycler;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent, while inflate still
    // returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ads_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addBtn;
      FloatingActionButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      // coordinatorLayout is the root itself, not a looked-up child, so it can never be missing.
      // This cast runs before swipe_container is checked, so a root of another type throws
      // ClassCastException even when swipe_container is absent.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The layout id is swipe_container while the field is swipeContainer. The resource name in
      // any error message uses the layout id.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The rootView field and coordinatorLayout both receive the same cast view.
      return new FragmentAdsMenuBinding((CoordinatorLayout) rootView, addBtn, appbar,
          categoryRecycler, coordinatorLayout, swipeContainer);
    }
    // For example, if appbar is missing, addBtn passes, id becomes R.id.appbar, and
    // categoryRecycler is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
