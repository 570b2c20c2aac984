/*
 * Holds typed references to the child views of the row_list_product_mine layout so callers can
 * fill one row without repeated lookups. inflate adds the layout's views directly into a required
 * parent and passes that parent to bind. bind looks up all nine children by ID in a fixed order
 * and builds the instance through the private constructor. The root kept here is therefore the
 * caller's container rather than a freshly inflated view, so getRoot returns that container. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Use the {@link #inflate} method to inflate it into an {@link android.view.ViewGroup}.
 */
public final class RowListProductMineBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was given to inflate or bind; it is the
   * only reference not found by ID.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final RobotoTextView deleteBtn;

  @NonNull
  public final RobotoTextView editBtn;

  @NonNull
  public final RobotoTextView highLightBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView titleTextView;

  @NonNull
  public final RobotoTextView topBtn;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every argument; all
   * public fields are therefore non-null for the binding's lifetime.
   */
  private RowListProductMineBinding(@NonNull View rootView, @NonNull RelativeLayout cardView,
      @NonNull RobotoTextView dateTextView, @NonNull RobotoTextView deleteBtn,
      @NonNull RobotoTextView editBtn, @NonNull RobotoTextView highLightBtn,
      @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView titleTextView, @NonNull RobotoTextView topBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.highLightBtn = highLightBtn;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.titleTextView = titleTextView;
    this.topBtn = topBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListProductMineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why parent, and not the return value, is bound next.
    inflater.inflate(R.layout.row_list_product_mine, parent);
    return bind(parent);
  }

  @NonNull
  public static RowListProductMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      // Each lookup yields null when no view under rootView has the ID. The first miss ends the
      // block, so the views after it are never looked up.
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      RobotoTextView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RobotoTextView editBtn = ViewBindings.findChildViewById(rootView, R.id.editBtn);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.highLightBtn;
      RobotoTextView highLightBtn = ViewBindings.findChildViewById(rootView, R.id.highLightBtn);
      if (highLightBtn == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, R.id.productImageView);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBtn;
      RobotoTextView topBtn = ViewBindings.findChildViewById(rootView, R.id.topBtn);
      if (topBtn == null) {
        break missingId;
      }

      return new RowListProductMineBinding(rootView, cardView, dateTextView, deleteBtn, editBtn,
          highLightBtn, priceTextView, productImageView, titleTextView, topBtn);
    }
    // For example, if dateTextView is absent, id is R.id.dateTextView here and getResourceName
    // returns a full name of the form package:id/dateTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
