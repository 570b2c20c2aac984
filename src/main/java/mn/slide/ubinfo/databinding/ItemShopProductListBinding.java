/*
 * Ties the twelve child views of the item_shop_product_list layout to one object, with a
 * FrameLayout as root. The views cover a country image, an image container, a price container with
 * regular and sale prices, a sale percent, a product image and name, a shop image, text and
 * container, and a sold marker. inflate builds the layout and passes the new root to bind. bind
 * can also be used on a view inflated some other way. bind fills every field by id and throws as
 * soon as one is missing, so a returned binding never holds a null view. The fields are final and
 * set once in the private constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemShopProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView countryIv;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout priceContainer;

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
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final RelativeLayout shopView;

  @NonNull
  public final RelativeLayout soldView;

  private ItemShopProductListBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView countryIv, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout priceContainer, @NonNull RobotoTextView priceTextView,
      @NonNull ImageView productImageView, @NonNull RobotoTextView productNameTextView,
      @NonNull RobotoTextView salePercentView, @NonNull RobotoTextView salePriceTextView,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopIv,
      @NonNull RelativeLayout shopView, @NonNull RelativeLayout soldView) {
    this.rootView = rootView;
    this.countryIv = countryIv;
    this.imageContainer = imageContainer;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.shopView = shopView;
    this.soldView = soldView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not turned into layout params, and the
    // view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the FrameLayout root of this layout instead of
    // parent, which bind needs for its child search and cast.
    View root = inflater.inflate(R.layout.item_shop_product_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null. Because id is written
    // before each search, it names the first missing view in this twelve-step order; if countryIv,
    // imageContainer and priceContainer exist but priceTextView does not, the exception names
    // priceTextView.
    missingId: {
      id = R.id.countryIv;
      CircleImageView countryIv = ViewBindings.findChildViewById(rootView, id);
      if (countryIv == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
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

      id = R.id.shopImageView;
      CircleImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = R.id.shopIv;
      RobotoTextView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopView;
      RelativeLayout shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.soldView;
      RelativeLayout soldView = ViewBindings.findChildViewById(rootView, id);
      if (soldView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all
      // twelve children were found.
      return new ItemShopProductListBinding((FrameLayout) rootView, countryIv, imageContainer,
          priceContainer, priceTextView, productImageView, productNameTextView, salePercentView,
          salePriceTextView, shopImageView, shopIv, shopView, soldView);
    }
    // The integer id is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
