/*
 * Binds the item_shop_flashday layout, a CardView root with ten required children exposed as
 * public final fields. The children are two LinearLayouts, a plain TextView, five RobotoTextViews,
 * an ImageView and a RelativeLayout. Callers either inflate through one of the two inflate methods
 * or pass an existing tree to bind. bind resolves the children in declaration order and constructs
 * the object only when every lookup succeeds. The private constructor only stores references, so
 * an instance never holds a null view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemShopFlashdayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout, as is orderBtn. The generic lookup takes its type from the declaration
   * in bind, so a view of another type under this id surfaces there as ClassCastException.
   */
  @NonNull
  public final LinearLayout cartBtn;

  /**
   * A plain TextView, unlike the RobotoTextView fields around it.
   */
  @NonNull
  public final TextView cartCountTv;

  @NonNull
  public final RobotoTextView clockTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout orderBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  @NonNull
  public final RelativeLayout soldView;

  private ItemShopFlashdayBinding(@NonNull CardView rootView, @NonNull LinearLayout cartBtn,
      @NonNull TextView cartCountTv, @NonNull RobotoTextView clockTv, @NonNull ImageView imageView,
      @NonNull LinearLayout orderBtn, @NonNull RobotoTextView priceTextView,
      @NonNull RobotoTextView productNameTextView, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull RelativeLayout soldView) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCountTv = cartCountTv;
    this.clockTv = clockTv;
    this.imageView = imageView;
    this.orderBtn = orderBtn;
    this.priceTextView = priceTextView;
    this.productNameTextView = productNameTextView;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.soldView = soldView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopFlashdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopFlashdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView itself, not parent, reaches bind. addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_flashday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopFlashdayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the most recently attempted id. Example: a layout lacking clockTv and
    // soldView stops at the third lookup with id equal to R.id.clockTv, so the message names
    // clockTv and later children are never searched.
    missingId: {
      id = R.id.cartBtn;
      LinearLayout cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cartCountTv;
      TextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.clockTv;
      RobotoTextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      LinearLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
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

      // Only reached after ten successful lookups. rootView must be a CardView for the cast, and
      // the arguments must follow the constructor's order, since five share the RobotoTextView
      // type.
      return new ItemShopFlashdayBinding((CardView) rootView, cartBtn, cartCountTv, clockTv,
          imageView, orderBtn, priceTextView, productNameTextView, salePercentView,
          salePriceTextView, soldView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
