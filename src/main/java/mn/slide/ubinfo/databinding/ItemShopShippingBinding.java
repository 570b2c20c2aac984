/*
 * Ties the views of the item_shop_shipping layout, a card with delivery text and container, a shop
 * image, shop text and a warning text, to one object. inflate builds the layout and passes the new
 * card to bind, and bind also works on a card inflated elsewhere. bind finds five children by id
 * and throws on the first missing one. mainView is not found by id. It is the root card, so
 * mainView and getRoot return the same object.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemShopShippingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView deliveryTv;

  @NonNull
  public final LinearLayout deliveryView;

  @NonNull
  public final CardView mainView;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final TextView warningText;

  private ItemShopShippingBinding(@NonNull CardView rootView, @NonNull RobotoTextView deliveryTv,
      @NonNull LinearLayout deliveryView, @NonNull CardView mainView,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopIv,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.deliveryTv = deliveryTv;
    this.deliveryView = deliveryView;
    this.mainView = mainView;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is built without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card, not parent, is returned and given to bind; attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.item_shop_shipping, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopShippingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id on the view that failed; with deliveryTv
    // present but deliveryView absent, the message names deliveryView.
    missingId: {
      id = R.id.deliveryTv;
      RobotoTextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.deliveryView;
      LinearLayout deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      // The root card itself serves as mainView.
      CardView mainView = (CardView) rootView;

      // The mainView step does not touch id, so id still holds deliveryView's id until this
      // assignment; the cast above throws ClassCastException rather than reaching the missing-view
      // message.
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

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new ItemShopShippingBinding((CardView) rootView, deliveryTv, deliveryView, mainView,
          shopImageView, shopIv, warningText);
    }
    // The id is turned into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
