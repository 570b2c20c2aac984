/*
 * Binds the review-detail layout to typed references for its root, a plain list, two swipe-refresh
 * containers and a LoadMoreListView. inflate builds the tree and passes it to bind, which checks
 * four child ids in order and throws on the first that is missing, naming it.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.LoadMoreListView;

public final class ActivityReviewDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout activityReviewDetail;

  public final ListView listView;

  public final SwipeRefreshLayout productContainer;

  public final LoadMoreListView productListView;

  public final SwipeRefreshLayout swipeContainer;

  private ActivityReviewDetailBinding(LinearLayout rootView, LinearLayout activityReviewDetail,
      ListView listView, SwipeRefreshLayout productContainer, LoadMoreListView productListView,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.activityReviewDetail = activityReviewDetail;
    this.listView = listView;
    this.productContainer = productContainer;
    this.productListView = productListView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReviewDetailBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so nothing is attached and the root's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static ActivityReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root;
    // attaching afterwards still gives the same tree.
    View root = inflater.inflate(R.layout.activity_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReviewDetailBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      // The root view itself is this field, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout activityReviewDetail = (LinearLayout) rootView;

      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Lookups run in the declared order, so if both product_container and swipe_container are
      // missing, the message names product_container.
      id = R.id.product_container;
      SwipeRefreshLayout productContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productListView;
      LoadMoreListView productListView = (LoadMoreListView) ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityReviewDetailBinding((LinearLayout) rootView, activityReviewDetail,
          listView, productContainer, productListView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
