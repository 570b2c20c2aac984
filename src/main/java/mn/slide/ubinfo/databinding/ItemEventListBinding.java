/*
 * Exposes the item_event_list layout, a RelativeLayout root, as five typed child views, among them
 * a nested RelativeLayout, an ImageView and a RecyclerView. Both inflate overloads inflate without
 * attaching and end in bind. bind resolves the five ids in a set order and constructs only when
 * all are present. A missing id stops the chain and becomes the text of a NullPointerException, so
 * a returned instance has every field non-null.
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

public final class ItemEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoTextView allProduct;

  @NonNull
  public final RobotoTextView commentHeader;

  /**
   * A RelativeLayout found beneath the root, separate from rootView even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemEventListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventListBinding bind(@NonNull View rootView) {
    int id;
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
      // Last of the five lookups; it runs only when the four before it succeeded.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemEventListBinding((RelativeLayout) rootView, allProduct, commentHeader,
          headerView, moreBtn, recyclerView);
    }
    // id names the lookup that failed, for example R.id.headerView when allProduct and
    // commentHeader were found but headerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
