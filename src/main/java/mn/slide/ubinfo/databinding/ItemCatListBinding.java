/*
 * Binds the category-list item layout, a RelativeLayout root holding two Roboto text views, a
 * header RelativeLayout, a more-button image and a RecyclerView. Both inflate overloads end in
 * bind, which looks up all five children and throws if any is absent, so every public field of a
 * built instance is non-null. The fields are final, so each binding stays tied to the one view
 * tree it was built from.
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
 * Instances come only from bind, so each one holds views found under the same root.
 */
public final class ItemCatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView allProduct;

  @NonNull
  public final RobotoTextView commentHeader;

  /**
   * The lookup is generic, so the cast to RelativeLayout happens at the assignment in bind. A
   * different view type carrying this ID fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemCatListBinding(@NonNull RelativeLayout rootView, @NonNull RobotoTextView allProduct,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only shapes layout params, and
    // the addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_cat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // The order here is allProduct, commentHeader, headerView, moreBtn, recyclerView. The first
    // null jumps past the return, so only the earliest missing ID in that order gets named.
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

      // The root cast comes last, so a tree that lacks a child reports the missing ID even if its
      // root type is also wrong.
      return new ItemCatListBinding((RelativeLayout) rootView, allProduct, commentHeader,
          headerView, moreBtn, recyclerView);
    }
    // If allProduct and commentHeader resolve but headerView does not, id still holds
    // R.id.headerView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
