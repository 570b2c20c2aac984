/*
 * Binds the shop-category item layout, a CardView root holding a circular image and a Roboto name
 * text view. bind casts the root to CardView up front and keeps it both as rootView and as
 * cardView. It then resolves the image and the name in that order and throws naming the first one
 * that is absent. The inflate overloads only build the tree and delegate to bind.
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

public final class ItemCategoryOfShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, kept under its own name as a public field, while the
   * root itself stays private behind getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopNameTextView;

  private ItemCategoryOfShopBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView shopImageView, @NonNull RobotoTextView shopNameTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.shopImageView = shopImageView;
    this.shopNameTextView = shopNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOfShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOfShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_of_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOfShopBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    CardView cardView = (CardView) rootView;

    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // A non-CardView root has already failed at the cast above with ClassCastException, so this
    // block runs only for a card root.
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

      // Both casts act on the same object, and the first succeeded, so this one cannot throw.
      return new ItemCategoryOfShopBinding((CardView) rootView, cardView, shopImageView,
          shopNameTextView);
    }
    // If shopImageView is absent, id still holds R.id.shopImageView, because the break happens
    // before id moves on to the name view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
