/*
 * Inflates the activity_order_product layout, or wraps a tree that is already inflated, and
 * exposes its five required child views as typed final fields. Both inflate overloads end in bind.
 * bind looks the children up one at a time and builds the object only when every lookup succeeds,
 * so callers never get a partly filled binding. A missing child stops binding with a
 * NullPointerException that names the resource, and getRoot returns the LinearLayout at the top of
 * the tree.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityOrderProductBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts whatever root it is given to LinearLayout without
   * checking first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView allCostTextView;

  @NonNull
  public final RobotoButton orderBtn;

  @NonNull
  public final RelativeLayout priceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoTextView tipView;

  private ActivityOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView allCostTextView, @NonNull RobotoButton orderBtn,
      @NonNull RelativeLayout priceView, @NonNull RecyclerView recyclerView,
      @NonNull RobotoTextView tipView) {
    this.rootView = rootView;
    this.allCostTextView = allCostTextView;
    this.orderBtn = orderBtn;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup below breaks out of this block on null and skips the constructor. If both
    // orderBtn and tipView are absent, the error names orderBtn, because it is searched first.
    missingId: {
      id = R.id.allCostTextView;
      RobotoTextView allCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCostTextView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      RobotoButton orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipView;
      RobotoTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityOrderProductBinding((LinearLayout) rootView, allCostTextView, orderBtn,
          priceView, recyclerView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
