/*
 * Binds the item_shop layout, a CardView root holding a CircleImageView and a RobotoTextView, to
 * typed fields. Callers inflate it, optionally attaching to a parent, or bind an existing view.
 * bind looks up shopImageView and then shopNameTextView by id, builds the binding when both exist,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind needs the view with this id to be a CircleImageView. Assigning the generic lookup result
   * casts it, so a plain ImageView under this id throws ClassCastException at that lookup.
   */
  @NonNull
  public final CircleImageView shopImageView;

  @NonNull
  public final RobotoTextView shopNameTextView;

  private ItemShopBinding(@NonNull CardView rootView, @NonNull CircleImageView shopImageView,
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
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent serves only for layout params. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If both views are missing, shopImageView is checked first, so the message names
    // shopImageView. A non-ViewGroup root also fails at that first lookup.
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

      // The CardView cast comes after both lookups, so a ViewGroup root of another type that holds
      // both children fails here with ClassCastException.
      return new ItemShopBinding((CardView) rootView, shopImageView, shopNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
