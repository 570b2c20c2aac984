/*
 * Wraps the row_ubshop_product layout so callers reach its eight child views through typed fields
 * instead of repeated id lookups. inflate adds the layout's views straight into a parent the
 * caller supplies. It then passes that parent, not a new root, to bind, so the parent becomes the
 * binding's root. bind looks up each child under the root in a fixed order and either builds the
 * holder or throws an exception naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a binding exists only when all eight views were found.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class RowUbshopProductBinding implements ViewBinding {
  /**
   * Holds the view that bind received, which is the container the row's views were inflated into.
   * It is a plain View because the row has no root type of its own here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView allProductBtn;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RelativeLayout productView;

  @NonNull
  public final LinearLayout soldProduct;

  @NonNull
  public final RobotoTextView titleTextView;

  private RowUbshopProductBinding(@NonNull View rootView, @NonNull TextView allProductBtn,
                                  @NonNull RobotoTextView descTextView, @NonNull FrameLayout imageContainer,
                                  @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
                                  @NonNull RelativeLayout productView, @NonNull LinearLayout soldProduct,
                                  @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.allProductBtn = allProductBtn;
    this.descTextView = descTextView;
    this.imageContainer = imageContainer;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productView = productView;
    this.soldProduct = soldProduct;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUbshopProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation only marks intent and does not stop a null. This explicit check fails early
    // with the message "parent", because the views must be added to a parent and bind needs one to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind works from parent directly.
    inflater.inflate(R.layout.row_ubshop_product, parent);
    return RowUbshopProductBinding.bind(parent);
  }

  @NonNull
  public static RowUbshopProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, while id still
    // holds the failing resource id. Lookups run in the listed order, so if both descTextView and
    // titleTextView are absent, only descTextView is reported.
    missingId: {
      id = R.id.allProductBtn;
      TextView allProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (allProductBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      id = R.id.productView;
      RelativeLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.soldProduct;
      LinearLayout soldProduct = ViewBindings.findChildViewById(rootView, id);
      if (soldProduct == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Control reaches this line only when every lookup returned a view, so each constructor
      // argument is non-null as the fields require.
      return new RowUbshopProductBinding(rootView, allProductBtn, descTextView, imageContainer,
          priceTextView, productImageView, productView, soldProduct, titleTextView);
    }
    // Only a break reaches this line. getResourceName returns the full package:id/entry name, so a
    // missing priceTextView gives a message ending in id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
