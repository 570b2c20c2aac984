/*
 * Ties the nine child views of the item_shop_product layout, a product card with a cart button and
 * count, a country image, regular and sale prices, a sale percent, a product image and name, and a
 * sold marker, to one object. inflate creates the layout and passes its root to bind. Callers
 * holding an already inflated view can call bind on it directly. bind finds each child by id in a
 * fixed order and throws on the first one absent, so every public field of a returned binding is
 * non-null. The private constructor is the only place the final fields are set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemShopProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cartBtn;

  @NonNull
  public final RobotoTextView cartCountTv;

  @NonNull
  public final CircleImageView countryIv;

  @NonNull
  public final RobotoTextView priceTextView;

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

  private ItemShopProductBinding(@NonNull CardView rootView, @NonNull LinearLayout cartBtn,
      @NonNull RobotoTextView cartCountTv, @NonNull CircleImageView countryIv,
      @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView productNameTextView, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull RelativeLayout soldView) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCountTv = cartCountTv;
    this.countryIv = countryIv;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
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
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the card's own layout width and height
    // from the XML are not applied through a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card rather than parent; bind must receive the
    // card, because it searches for children and casts that view.
    View root = inflater.inflate(R.layout.item_shop_product, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup means a break leaves id on the failing view; for a layout with
    // cartBtn, cartCountTv and countryIv but no priceTextView, the message names priceTextView,
    // and the later six views are never searched.
    missingId: {
      id = R.id.cartBtn;
      LinearLayout cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cartCountTv;
      RobotoTextView cartCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTv == null) {
        break missingId;
      }

      id = R.id.countryIv;
      CircleImageView countryIv = ViewBindings.findChildViewById(rootView, id);
      if (countryIv == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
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

      // The root passed in must be a CardView, or the cast throws ClassCastException before any
      // binding is built.
      return new ItemShopProductBinding((CardView) rootView, cartBtn, cartCountTv, countryIv,
          priceTextView, productImageView, productNameTextView, salePercentView,
          salePriceTextView, soldView);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
