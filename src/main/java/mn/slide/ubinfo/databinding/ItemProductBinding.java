/*
 * Binds the item_product layout, whose root is a FrameLayout, to typed fields so callers can reach
 * its card, cart button, text and image views directly. inflate builds the tree from
 * R.layout.item_product and passes it to bind. bind looks up eleven views by id in declaration
 * order and either returns a binding holding all of them or throws, naming the first id it could
 * not find. The fields are final and never reassigned, so one binding belongs to one inflated
 * item.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cartBtn;

  @NonNull
  public final RobotoTextView cartCountTv;

  @NonNull
  public final RobotoTextView clockTv;

  /**
   * A CircleImageView from the hdodenhof library, which is an ImageView drawn clipped to a circle.
   */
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

  /**
   * Private; bind is the only caller and has already checked every argument, so the constructor
   * does no checks.
   */
  private ItemProductBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cartBtn, @NonNull RobotoTextView cartCountTv,
      @NonNull RobotoTextView clockTv, @NonNull CircleImageView countryIv,
      @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView productNameTextView, @NonNull RobotoTextView salePercentView,
      @NonNull RobotoTextView salePriceTextView, @NonNull RelativeLayout soldView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cartBtn = cartBtn;
    this.cartCountTv = cartCountTv;
    this.clockTv = clockTv;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so XML layout parameters on the root are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item itself; with true it would return
    // parent, and bind would receive parent instead of the item.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported: with both cartBtn and soldView
    // missing, id still holds R.id.cartBtn when the break happens, because the block stops at the
    // first failure.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.clockTv;
      RobotoTextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.countryIv;
      // A view found under this id that is not a CircleImageView throws ClassCastException on this
      // assignment instead of taking the missing-view path.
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

      // Reached only when all eleven lookups return views; a root that is not a FrameLayout fails
      // on this cast.
      return new ItemProductBinding((FrameLayout) rootView, cardView, cartBtn, cartCountTv, clockTv,
          countryIv, priceTextView, productImageView, productNameTextView, salePercentView,
          salePriceTextView, soldView);
    }
    // Resource name of the failing id, so the message reads like mn.slide.ubinfo:id/soldView
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
