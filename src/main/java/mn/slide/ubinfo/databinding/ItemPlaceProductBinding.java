/*
 * Binds the item_place_product card: five text views and two images covering a product's name,
 * description, location, price and pictures. inflate builds the tree and delegates to bind. bind
 * resolves all seven ids in order and either returns a binding holding every view or throws a
 * NullPointerException naming the first id not found. Callers then fill the fields directly and
 * add getRoot to a container.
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

public final class ItemPlaceProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final RobotoTextView locationTextView;

  @NonNull
  public final RobotoTextView nameTextView;

  @NonNull
  public final RobotoTextView priceTextView;

  /**
   * productImageView and reviewImageView are both plain ImageViews; only their ids tell them apart
   * in bind.
   */
  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final ImageView reviewImageView;

  /**
   * Private; bind is the sole caller and passes only views it has already found, so none of these
   * fields is ever null.
   */
  private ItemPlaceProductBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView descTextView, @NonNull RobotoTextView locationTextView,
      @NonNull RobotoTextView nameTextView, @NonNull RobotoTextView priceTextView,
      @NonNull ImageView productImageView, @NonNull RobotoTextView productNameTextView,
      @NonNull ImageView reviewImageView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.reviewImageView = reviewImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the card root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_place_product, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The lookup order is descTextView, locationTextView, nameTextView, priceTextView,
    // productImageView, productNameTextView, reviewImageView. The reported id is the first missing
    // one in that order.
    missingId: {
      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      RobotoTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      RobotoTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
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

      id = R.id.reviewImageView;
      ImageView reviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageView == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed. The cast to CardView fails with a
      // ClassCastException for any other root type.
      return new ItemPlaceProductBinding((CardView) rootView, descTextView, locationTextView,
          nameTextView, priceTextView, productImageView, productNameTextView, reviewImageView);
    }
    // If only priceTextView is missing, id was last set to R.id.priceTextView, so the message ends
    // in id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
