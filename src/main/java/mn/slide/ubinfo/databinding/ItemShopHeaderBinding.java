/*
 * Binds the item_shop_header layout, a LinearLayout root with eleven required children. The
 * children are a Button, seven RobotoTextViews, three LinearLayouts and a CircleImageView, exposed
 * as typed public final fields. Both inflate forms funnel into bind, which looks each child up by
 * id in declaration order. bind throws with the resource name of the first child absent, so a
 * returned object never holds a null view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemShopHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RobotoTextView alertTitle;

  @NonNull
  public final RobotoTextView countTv;

  @NonNull
  public final RobotoTextView deliveryTv;

  @NonNull
  public final LinearLayout deliveryView;

  @NonNull
  public final LinearLayout priceItem;

  @NonNull
  public final RobotoTextView priceTv;

  /**
   * Declared as CircleImageView from the circleimageview library, so the lookup result in bind is
   * cast to that type.
   */
  @NonNull
  public final CircleImageView shopImageView;

  /**
   * shopIv is declared as a RobotoTextView, so it offers text methods, not image ones.
   */
  @NonNull
  public final RobotoTextView shopIv;

  @NonNull
  public final RobotoTextView sumTv;

  @NonNull
  public final LinearLayout sumView;

  private ItemShopHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RobotoTextView alertTitle, @NonNull RobotoTextView countTv,
      @NonNull RobotoTextView deliveryTv, @NonNull LinearLayout deliveryView,
      @NonNull LinearLayout priceItem, @NonNull RobotoTextView priceTv,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopIv,
      @NonNull RobotoTextView sumTv, @NonNull LinearLayout sumView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alertTitle = alertTitle;
    this.countTv = countTv;
    this.deliveryTv = deliveryTv;
    this.deliveryView = deliveryView;
    this.priceItem = priceItem;
    this.priceTv = priceTv;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
    this.sumTv = sumTv;
    this.sumView = sumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attachment follows as a separate
    // addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_shop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so the value at the break names the failed child.
    // Example: if addBtn is present but alertTitle and sumView are missing, id ends as
    // R.id.alertTitle and sumView is never looked up.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      RobotoTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.countTv;
      RobotoTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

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

      id = R.id.priceItem;
      LinearLayout priceItem = ViewBindings.findChildViewById(rootView, id);
      if (priceItem == null) {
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

      id = R.id.sumTv;
      RobotoTextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.sumView;
      LinearLayout sumView = ViewBindings.findChildViewById(rootView, id);
      if (sumView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView must be a LinearLayout, and the
      // argument order must match the constructor because many parameters share the RobotoTextView
      // or LinearLayout type.
      return new ItemShopHeaderBinding((LinearLayout) rootView, addBtn, alertTitle, countTv,
          deliveryTv, deliveryView, priceItem, priceTv, shopImageView, shopIv, sumTv, sumView);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
