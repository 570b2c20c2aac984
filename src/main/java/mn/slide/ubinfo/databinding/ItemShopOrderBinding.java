/*
 * Ties the views of the item_shop_order layout, a card showing a date, a price, a shop image, a
 * shop text and a status text, to one object. inflate builds the layout and passes its root to
 * bind. bind can also be called directly on a view inflated elsewhere from that layout. bind fills
 * each field by id and throws on the first one it cannot find, so a returned binding holds no null
 * views.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemShopOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView dateTv;

  @NonNull
  public final RobotoTextView priceTv;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final RobotoTextView statusView;

  private ItemShopOrderBinding(@NonNull CardView rootView, @NonNull RobotoTextView dateTv,
      @NonNull RobotoTextView priceTv, @NonNull CircleImageView shopImageView,
      @NonNull RobotoTextView shopIv, @NonNull RobotoTextView statusView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.priceTv = priceTv;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself, not parent; when asked,
    // it is added to parent just below.
    View root = inflater.inflate(R.layout.item_shop_order, parent, false);
    // A true attachToParent with a null parent makes addView fail, so callers pass a container
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed; with dateTv
    // and priceTv present but shopImageView absent, the exception names shopImageView.
    missingId: {
      id = R.id.dateTv;
      RobotoTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      RobotoTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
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

      id = R.id.statusView;
      RobotoTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Requires a CardView root; any other root type throws ClassCastException here.
      return new ItemShopOrderBinding((CardView) rootView, dateTv, priceTv, shopImageView, shopIv,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
