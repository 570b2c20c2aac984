/*
 * Binds the item_time_alert layout, a LinearLayout root with six required children: four
 * RobotoTextViews, a nested priceItem LinearLayout and a CircleImageView. Both inflate overloads
 * build the tree and finish in bind. bind checks the children one by one and aborts with a
 * NullPointerException naming the first missing id.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemTimeAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView alertTitle;

  @NonNull
  public final RobotoTextView countTv;

  /**
   * priceTv is found from the root rather than from inside priceItem, so its lookup does not
   * depend on where it is nested.
   */
  @NonNull
  public final LinearLayout priceItem;

  @NonNull
  public final RobotoTextView priceTv;

  @NonNull
  public final CircleImageView shopImageView;

  /**
   * Typed as a RobotoTextView; the assignment in bind casts to that type, so a differently typed
   * view with this id throws ClassCastException.
   */
  @NonNull
  public final RobotoTextView shopIv;

  private ItemTimeAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView alertTitle, @NonNull RobotoTextView countTv,
      @NonNull LinearLayout priceItem, @NonNull RobotoTextView priceTv,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopIv) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.countTv = countTv;
    this.priceItem = priceItem;
    this.priceTv = priceTv;
    this.shopImageView = shopImageView;
    this.shopIv = shopIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_time_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and each id is stored first, so with alertTitle and shopIv both
      // missing the message names alertTitle.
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

      return new ItemTimeAlertBinding((LinearLayout) rootView, alertTitle, countTv, priceItem,
          priceTv, shopImageView, shopIv);
    }
    // getResourceName yields the package:type/entry form of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
