/*
 * Wraps the item_shop_cart layout so callers reach its fourteen named child views through typed
 * final fields instead of repeated lookups. Both inflate forms end in bind, which can also take an
 * already inflated view. bind resolves every child by id in a fixed order and builds the object
 * only when all are found. The private constructor is reached only from bind, so an instance holds
 * non-null views from one tree whose root is a LinearLayout.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemShopCartBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView countTextView;

  @NonNull
  public final RelativeLayout countView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final RobotoTextView productDescTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  @NonNull
  public final RelativeLayout soldView;

  @NonNull
  public final ImageView subBtn;

  @NonNull
  public final RobotoTextView sumTv;

  /**
   * Stores the references without checks; bind has already rejected nulls before calling, which is
   * why the constructor stays private.
   */
  private ItemShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView countTextView, @NonNull RelativeLayout countView,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView plusBtn, @NonNull RobotoTextView priceTextView,
      @NonNull RobotoTextView productDescTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView productNameTextView, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull RelativeLayout soldView,
      @NonNull ImageView subBtn, @NonNull RobotoTextView sumTv) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.countView = countView;
    this.imageContainer = imageContainer;
    this.linearLayout2 = linearLayout2;
    this.plusBtn = plusBtn;
    this.priceTextView = priceTextView;
    this.productDescTextView = productDescTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.soldView = soldView;
    this.subBtn = subBtn;
    this.sumTv = sumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes can be resolved for that container,
   * but keeps attachToRoot false so the inflater returns the row's own root, not the parent, for
   * bind. Attaching is done separately by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing child. rootView must itself be a LinearLayout, or the cast at
   * the end throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ItemShopCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block doubles as the error path: each step writes its id before the lookup, so
    // after a break the variable still names the view that failed. Example: if plusBtn and subBtn
    // are both absent, the search stops at plusBtn, id equals R.id.plusBtn, and subBtn is never
    // searched.
    missingId: {
      id = R.id.countTextView;
      RobotoTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.countView;
      RelativeLayout countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productDescTextView;
      RobotoTextView productDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      RobotoTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.salePercentView;
      RobotoTextView salePercentView = ViewBindings.findChildViewById(rootView, id);
      if (salePercentView == null) {
        break missingId;
      }

      id = R.id.salePriceTextView;
      RobotoTextView salePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = R.id.soldView;
      RelativeLayout soldView = ViewBindings.findChildViewById(rootView, id);
      if (soldView == null) {
        break missingId;
      }

      id = R.id.subBtn;
      ImageView subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      id = R.id.sumTv;
      RobotoTextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The argument order must match the
      // constructor's parameters, because several share the RobotoTextView type and a swap would
      // still compile.
      return new ItemShopCartBinding((LinearLayout) rootView, countTextView, countView,
          imageContainer, linearLayout2, plusBtn, priceTextView, productDescTextView,
          productImageView, productNameTextView, salePercentView, salePriceTextView, soldView,
          subBtn, sumTv);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
