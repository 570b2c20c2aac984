/*
 * Binds the item_shop_cat_list layout, a CardView root whose ImageView and RobotoTextView are
 * exposed as fields. It uses the same two ids as ItemShopCatBinding but a different layout
 * resource. Either inflate form ends in bind, which resolves both children and throws with the
 * name of the first one missing.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemShopCatListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView shopImageView;

  @NonNull
  public final RobotoTextView shopNameTextView;

  private ItemShopCatListBinding(@NonNull CardView rootView, @NonNull ImageView shopImageView,
      @NonNull RobotoTextView shopNameTextView) {
    this.rootView = rootView;
    this.shopImageView = shopImageView;
    this.shopNameTextView = shopNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches. The returned view
    // is therefore the card itself, and addView runs only on request with a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_cat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run image first, then name. The id held at the break tells which failed: if only
    // shopNameTextView is absent, id ends as R.id.shopNameTextView.
    missingId: {
      id = R.id.shopImageView;
      ImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = R.id.shopNameTextView;
      RobotoTextView shopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemShopCatListBinding((CardView) rootView, shopImageView, shopNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
