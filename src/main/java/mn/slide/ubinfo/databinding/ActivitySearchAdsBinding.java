/*
 * Binds the ad-search layout to its empty view, filter row, recycler list, horizontal sticky strip
 * and swipe-refresh container. inflate builds the tree from activity_search_ads and hands it to
 * bind, which checks five ids in a fixed order. All five must exist or it throws naming the first
 * one absent; callers then read the public final fields directly.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivitySearchAdsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RobotoTextView emptyView;

  public final LinearLayout filterLinear;

  public final RecyclerView recyclerView;

  public final HorizontalScrollView stickyView;

  public final SwipeRefreshLayout swipeContainer;

  private ActivitySearchAdsBinding(LinearLayout rootView, RobotoTextView emptyView,
      LinearLayout filterLinear, RecyclerView recyclerView, HorizontalScrollView stickyView,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filterLinear = filterLinear;
    this.recyclerView = recyclerView;
    this.stickyView = stickyView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchAdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchAdsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the manual addView then attaches it
    // when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchAdsBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      // Order matters only for the error: with empty_view and stickyView both absent, the block
      // breaks at empty_view and reports it.
      id = R.id.empty_view;
      RobotoTextView emptyView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterLinear;
      LinearLayout filterLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLinear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyView;
      HorizontalScrollView stickyView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // after all five lookups succeed.
      return new ActivitySearchAdsBinding((LinearLayout) rootView, emptyView, filterLinear,
          recyclerView, stickyView, swipeContainer);
    }
    // Reached only by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
