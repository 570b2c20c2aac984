/*
 * Holds typed references to the item_good_shop layout: a CardView root with one circular image and
 * one text view inside it. inflate creates the tree and passes it to bind, which finds both
 * children by id and builds the instance through the private constructor.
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

public final class ItemGoodShopBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind fails with ClassCastException on any other root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopNameTextView;

  private ItemGoodShopBinding(@NonNull CardView rootView,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopNameTextView) {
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
  public static ItemGoodShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The image is looked up before the text view, so if both are absent the error names
    // shopImageView.
    missingId: {
      id = R.id.shopImageView;
      CircleImageView shopImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopImageView == null) {
        break missingId;
      }

      id = R.id.shopNameTextView;
      RobotoTextView shopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextView == null) {
        break missingId;
      }

      return new ItemGoodShopBinding((CardView) rootView, shopImageView, shopNameTextView);
    }
    // Reached only through a break; for example, with shopNameTextView absent, id is
    // R.id.shopNameTextView and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
