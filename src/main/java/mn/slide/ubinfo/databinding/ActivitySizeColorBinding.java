/*
 * Binds the activity_size_color layout under a FrameLayout root. The layout holds a product card
 * with an image and Roboto text views for the name, description, price, sale price and sale
 * percent. It also has two parallel groups for color and size, each made of a LinearLayout
 * container, a label and a recycler list, plus an option container and a done button. inflate
 * builds the tree and passes its root to bind. bind resolves all fifteen children in field order
 * before the private constructor stores them, so a returned binding holds no null view.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivitySizeColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The color fields (colorLinear, colorRecyclerView, colorTextView) mirror the size fields
   * (sizeLinear, sizeRecyclerView, sizeTextView), and each of the six is a separate required id.
   */
  @NonNull
  public final LinearLayout colorLinear;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final RobotoTextView colorTextView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final LinearLayout doneBtn;

  @NonNull
  public final LinearLayout optionView;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final CardView productView;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  @NonNull
  public final LinearLayout sizeLinear;

  @NonNull
  public final RecyclerView sizeRecyclerView;

  @NonNull
  public final RobotoTextView sizeTextView;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * sixteen arguments have been checked for null.
   */
  private ActivitySizeColorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout colorLinear, @NonNull RecyclerView colorRecyclerView,
      @NonNull RobotoTextView colorTextView, @NonNull RobotoTextView descTextView,
      @NonNull LinearLayout doneBtn, @NonNull LinearLayout optionView,
      @NonNull RobotoTextView priceTextView, @NonNull ImageView productImageView,
      @NonNull RobotoTextView productNameTextView, @NonNull CardView productView,
      @NonNull RobotoTextView salePercentView, @NonNull RobotoTextView salePriceTextView,
      @NonNull LinearLayout sizeLinear, @NonNull RecyclerView sizeRecyclerView,
      @NonNull RobotoTextView sizeTextView) {
    this.rootView = rootView;
    this.colorLinear = colorLinear;
    this.colorRecyclerView = colorRecyclerView;
    this.colorTextView = colorTextView;
    this.descTextView = descTextView;
    this.doneBtn = doneBtn;
    this.optionView = optionView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productView = productView;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.sizeLinear = sizeLinear;
    this.sizeRecyclerView = sizeRecyclerView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns this layout's root; the optional
    // attach is done on the next lines.
    View root = inflater.inflate(R.layout.activity_size_color, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeColorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.colorLinear;
      // The generic lookup casts to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      LinearLayout colorLinear = ViewBindings.findChildViewById(rootView, id);
      if (colorLinear == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.colorTextView;
      RobotoTextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      LinearLayout doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.optionView;
      LinearLayout optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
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

      // productView has to be the androidx CardView class, because that is the type the assignment
      // casts to.
      id = R.id.productView;
      CardView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.salePercentView;
      RobotoTextView salePercentView = ViewBindings.findChildViewById(rootView, id);
      if (salePercentView == null) {
        break missingId;
      }

      id = R.id.salePriceTextView;
      RobotoTextView salePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTextView == null) {
        break missingId;
      }

      id = R.id.sizeLinear;
      LinearLayout sizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (sizeLinear == null) {
        break missingId;
      }

      id = R.id.sizeRecyclerView;
      RecyclerView sizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      RobotoTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which matches getRoot's return type; any other root class
      // throws ClassCastException here.
      return new ActivitySizeColorBinding((FrameLayout) rootView, colorLinear, colorRecyclerView,
          colorTextView, descTextView, doneBtn, optionView, priceTextView, productImageView,
          productNameTextView, productView, salePercentView, salePriceTextView, sizeLinear,
          sizeRecyclerView, sizeTextView);
    }
    // With fifteen ids checked in order, if only sizeTextView is missing, the fourteen earlier
    // lookups succeed, id is left at R.id.sizeTextView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
