/*
 * Ties the views of the item_shop_list layout to one object, so callers reach its two header
 * texts, header container, more button and nested RecyclerView without repeated lookups. Callers
 * either call inflate, which builds the layout and hands its root to bind, or call bind on a view
 * already inflated from that layout. bind looks up each required child by id and throws if one is
 * absent, so a returned binding has all five fields non-null. The fields are final and set only in
 * the private constructor.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView allProduct;

  @NonNull
  public final RobotoTextView commentHeader;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemShopListBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView allProduct,
      @NonNull RobotoTextView commentHeader, @NonNull RelativeLayout headerView,
      @NonNull ImageView moreBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allProduct = allProduct;
    this.commentHeader = commentHeader;
    this.headerView = headerView;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but returns the
    // layout's own root instead of parent, which is what bind needs; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view missing in
    // this order; if allProduct and commentHeader are found but headerView is not, the message
    // names headerView.
    missingId: {
      id = R.id.allProduct;
      RobotoTextView allProduct = ViewBindings.findChildViewById(rootView, id);
      if (allProduct == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      RobotoTextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShopListBinding((LinearLayout) rootView, allProduct, commentHeader,
          headerView, moreBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
