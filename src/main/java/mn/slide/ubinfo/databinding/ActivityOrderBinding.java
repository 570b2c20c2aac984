/*
 * Binds the activity_order layout, whose LinearLayout root holds thirty-one views exposed as final
 * public fields. inflate produces the tree and passes it to bind, which looks up each view by id
 * in the order the fields are declared. If any lookup comes back empty, bind stops and throws with
 * that id's resource name; otherwise it casts the root and passes every reference to the private
 * constructor. Callers then hold a binding in which every field is non-null and getRoot gives the
 * tree to attach.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoRadioButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts the view it is given only after every child lookup has
   * succeeded, so a root of the wrong class fails last.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addLinear;

  @NonNull
  public final RobotoTextView addNewAddressBtn;

  @NonNull
  public final RobotoTextView addressView;

  @NonNull
  public final RobotoTextView allCostTextView;

  /**
   * Typed ImageView, so the view under this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final RobotoRadioButton cashRadio;

  @NonNull
  public final LinearLayout colorLinear;

  @NonNull
  public final RobotoTextView colorTextView;

  @NonNull
  public final RobotoRadioButton companyRadio;

  @NonNull
  public final RobotoButton continueBtn;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final ImageView footerDivider;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final ImageView freeIv;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RobotoRadioButton humanRadio;

  @NonNull
  public final RobotoTextView moreAddressBtn;

  @NonNull
  public final RobotoRadioButton nonCashRadio;

  /**
   * orderBtn is a platform Button while continueBtn is a RobotoButton. Each lookup casts to its
   * own field type, so changing a widget's class in the layout also means changing the field type
   * here.
   */
  @NonNull
  public final Button orderBtn;

  @NonNull
  public final RobotoTextView priceTextView;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RobotoTextView productNameTextView;

  @NonNull
  public final CardView productView;

  /**
   * Only the reference is stored; bind sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoTextView salePercentView;

  @NonNull
  public final RobotoTextView salePriceTextView;

  @NonNull
  public final LinearLayout sizeLinear;

  @NonNull
  public final RobotoTextView sizeTextView;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  /**
   * Takes the root and all thirty-one views in field order and only assigns them. It is private,
   * so every instance comes through bind after each reference has been checked.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addLinear,
      @NonNull RobotoTextView addNewAddressBtn, @NonNull RobotoTextView addressView,
      @NonNull RobotoTextView allCostTextView, @NonNull ImageView animationView,
      @NonNull RobotoRadioButton cashRadio, @NonNull LinearLayout colorLinear,
      @NonNull RobotoTextView colorTextView, @NonNull RobotoRadioButton companyRadio,
      @NonNull RobotoButton continueBtn, @NonNull RobotoTextView descTextView,
      @NonNull ImageView footerDivider, @NonNull LinearLayout footerView,
      @NonNull ImageView freeIv, @NonNull LinearLayout headerView,
      @NonNull RobotoRadioButton humanRadio, @NonNull RobotoTextView moreAddressBtn,
      @NonNull RobotoRadioButton nonCashRadio, @NonNull Button orderBtn,
      @NonNull RobotoTextView priceTextView, @NonNull RelativeLayout priceView,
      @NonNull ImageView productImageView, @NonNull RobotoTextView productNameTextView,
      @NonNull CardView productView, @NonNull RecyclerView recyclerView,
      @NonNull RobotoTextView salePercentView, @NonNull RobotoTextView salePriceTextView,
      @NonNull LinearLayout sizeLinear, @NonNull RobotoTextView sizeTextView,
      @NonNull RobotoTextView successTextView, @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.addLinear = addLinear;
    this.addNewAddressBtn = addNewAddressBtn;
    this.addressView = addressView;
    this.allCostTextView = allCostTextView;
    this.animationView = animationView;
    this.cashRadio = cashRadio;
    this.colorLinear = colorLinear;
    this.colorTextView = colorTextView;
    this.companyRadio = companyRadio;
    this.continueBtn = continueBtn;
    this.descTextView = descTextView;
    this.footerDivider = footerDivider;
    this.footerView = footerView;
    this.freeIv = freeIv;
    this.headerView = headerView;
    this.humanRadio = humanRadio;
    this.moreAddressBtn = moreAddressBtn;
    this.nonCashRadio = nonCashRadio;
    this.orderBtn = orderBtn;
    this.priceTextView = priceTextView;
    this.priceView = priceView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productView = productView;
    this.recyclerView = recyclerView;
    this.salePercentView = salePercentView;
    this.salePriceTextView = salePriceTextView;
    this.sizeLinear = sizeLinear;
    this.sizeTextView = sizeTextView;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. Attach stays
    // false because the inflater would otherwise return parent rather than the new root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the failed lookup.
    int id;
    // Every lookup that returns null breaks out of this block; only complete success reaches the
    // return inside it.
    missingId: {
      id = R.id.addLinear;
      // Each lookup finds the view with the given id under rootView, or returns null when none
      // matches. A match of the wrong class throws ClassCastException, because the result is cast
      // to the local's declared type.
      RelativeLayout addLinear = ViewBindings.findChildViewById(rootView, id);
      if (addLinear == null) {
        break missingId;
      }

      id = R.id.addNewAddressBtn;
      RobotoTextView addNewAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressBtn == null) {
        break missingId;
      }

      id = R.id.addressView;
      RobotoTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.allCostTextView;
      RobotoTextView allCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCostTextView == null) {
        break missingId;
      }

      id = R.id.animationView;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cashRadio;
      RobotoRadioButton cashRadio = ViewBindings.findChildViewById(rootView, id);
      if (cashRadio == null) {
        break missingId;
      }

      id = R.id.colorLinear;
      LinearLayout colorLinear = ViewBindings.findChildViewById(rootView, id);
      if (colorLinear == null) {
        break missingId;
      }

      id = R.id.colorTextView;
      RobotoTextView colorTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView == null) {
        break missingId;
      }

      id = R.id.companyRadio;
      RobotoRadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      RobotoButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      ImageView footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.freeIv;
      ImageView freeIv = ViewBindings.findChildViewById(rootView, id);
      if (freeIv == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.humanRadio;
      RobotoRadioButton humanRadio = ViewBindings.findChildViewById(rootView, id);
      if (humanRadio == null) {
        break missingId;
      }

      id = R.id.moreAddressBtn;
      RobotoTextView moreAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreAddressBtn == null) {
        break missingId;
      }

      id = R.id.nonCashRadio;
      RobotoRadioButton nonCashRadio = ViewBindings.findChildViewById(rootView, id);
      if (nonCashRadio == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      // Cast to android.widget.Button, so any Button subclass placed under this id satisfies the
      // lookup.
      Button orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      RobotoTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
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

      id = R.id.productView;
      CardView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // For example, if both recyclerView and successView were absent, id is R.id.recyclerView
      // when the break happens, so only that one is reported.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.sizeTextView;
      RobotoTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.successTextView;
      RobotoTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.successView;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOrderBinding((LinearLayout) rootView, addLinear, addNewAddressBtn,
          addressView, allCostTextView, animationView, cashRadio, colorLinear, colorTextView,
          companyRadio, continueBtn, descTextView, footerDivider, footerView, freeIv, headerView,
          humanRadio, moreAddressBtn, nonCashRadio, orderBtn, priceTextView, priceView,
          productImageView, productNameTextView, productView, recyclerView, salePercentView,
          salePriceTextView, sizeLinear, sizeTextView, successTextView, successView);
    }
    // Reached only after a break. The resource name comes back in package:type/entry form, so the
    // message ends with the package, then ":id/", then the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
