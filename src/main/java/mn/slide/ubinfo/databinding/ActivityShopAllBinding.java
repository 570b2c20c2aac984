/*
 * Binds the shop-all layout to its two RecyclerViews, categoryRecycler and recyclerView. bind
 * looks up both ids in that order and returns a binding only when both exist, throwing with the
 * first missing id's resource name otherwise.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ActivityShopAllBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView categoryRecycler;

  public final RecyclerView recyclerView;

  private ActivityShopAllBinding(LinearLayout rootView, RecyclerView categoryRecycler,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityShopAllBinding inflate(LayoutInflater inflater) {
    // The one-argument form uses no parent, so nothing is attached and the root's layout
    // parameters go unresolved against a container.
    return inflate(inflater, null, false);
  }

  public static ActivityShopAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShopAllBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      id = R.id.categoryRecycler;
      // Both fields are RecyclerViews, so swapping the two ids in the layout would still pass
      // every cast but bind each field to the other list.
      RecyclerView categoryRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than found, so it is never reported as missing.
      return new ActivityShopAllBinding((LinearLayout) rootView, categoryRecycler, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
