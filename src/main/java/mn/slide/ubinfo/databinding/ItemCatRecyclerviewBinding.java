/*
 * Binds the item_cat_recyclerview layout. It finds the same five child IDs as the category-list
 * binding: two Roboto text views, a header RelativeLayout, a more-button image and a RecyclerView
 * under a RelativeLayout root. inflate builds the tree and delegates to bind, which either returns
 * a fully populated instance or throws naming the first absent child. Each field is final and
 * non-null once construction succeeds.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Only bind reaches the private constructor, so an instance never exists with a child left
 * unresolved.
 */
public final class ItemCatRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView allProduct;

  @NonNull
  public final RobotoTextView commentHeader;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * Resolved by ID under the root, so it may sit at any depth below it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemCatRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView allProduct, @NonNull RobotoTextView commentHeader,
      @NonNull RelativeLayout headerView, @NonNull ImageView moreBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allProduct = allProduct;
    this.commentHeader = commentHeader;
    this.headerView = headerView;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built against the parent's layout params but not attached by the inflater. The
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cat_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatRecyclerviewBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // Each lookup overwrites id before it runs. When the block is left by break, id therefore
    // names the child that was just found missing.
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

      // The five lookups succeeded before this point, so the only failure left is a root that is
      // not a RelativeLayout, which throws ClassCastException.
      return new ItemCatRecyclerviewBinding((RelativeLayout) rootView, allProduct, commentHeader,
          headerView, moreBtn, recyclerView);
    }
    // With allProduct, commentHeader, headerView and moreBtn present but recyclerView absent, id
    // is R.id.recyclerView and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
