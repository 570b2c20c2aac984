/*
 * Binds the item_flashday_list layout, a LinearLayout root that holds a header area with text, a
 * more button and a RecyclerView. Callers either inflate a new hierarchy, optionally attached to a
 * parent, or hand an existing root to bind. Both paths end in bind, which resolves each child by
 * id and throws instead of returning a binding with a null field.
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

public final class ItemFlashdayListBinding implements ViewBinding {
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

  private ItemFlashdayListBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashdayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashdayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flashday_list, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps root as the inflated
    // LinearLayout. The inflater would otherwise return the parent. With attachToParent true the
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashdayListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView for a single id. A null result breaks out to the error
    // path with id still set to that lookup, so the first absent view in the order allProduct,
    // commentHeader, headerView, moreBtn, recyclerView is the one reported.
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

      // The cast assumes the layout's root is a LinearLayout, so passing bind a root of another
      // type throws ClassCastException.
      return new ItemFlashdayListBinding((LinearLayout) rootView, allProduct, commentHeader,
          headerView, moreBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
