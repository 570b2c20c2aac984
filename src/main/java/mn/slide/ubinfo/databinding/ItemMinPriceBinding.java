/*
 * Binds the item_min_price layout, whose LinearLayout root holds an add Button, a remove Button
 * and a RobotoTextView title. Both inflate overloads finish in bind. bind looks up addBtn,
 * alertTitle and removeBtn in that order and returns a binding when all three are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemMinPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final RobotoTextView alertTitle;

  @NonNull
  public final Button removeBtn;

  private ItemMinPriceBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull RobotoTextView alertTitle, @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alertTitle = alertTitle;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, attachment happens through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_min_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinPriceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the code after this block. For example, a layout
    // without alertTitle leaves id at R.id.alertTitle, and removeBtn is never looked up.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, R.id.addBtn);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      RobotoTextView alertTitle = ViewBindings.findChildViewById(rootView, R.id.alertTitle);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, R.id.removeBtn);
      if (removeBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemMinPriceBinding((LinearLayout) rootView, addBtn, alertTitle, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
