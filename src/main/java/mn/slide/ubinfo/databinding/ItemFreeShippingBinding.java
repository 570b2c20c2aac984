/*
 * Binds the item_free_shipping layout: a LinearLayout root with one required ImageView, freeIv.
 * Both inflate overloads end in bind, so a hierarchy without freeIv fails with a
 * NullPointerException naming the missing id instead of producing a binding with a null field.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class ItemFreeShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeIv;

  private ItemFreeShippingBinding(@NonNull LinearLayout rootView, @NonNull ImageView freeIv) {
    this.rootView = rootView;
    this.freeIv = freeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_shipping, parent, false);
    // The parent must be non-null when attachToParent is true. The single-argument inflate passes
    // null and false, so it never reaches this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeShippingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.freeIv;
      ImageView freeIv = ViewBindings.findChildViewById(rootView, id);
      if (freeIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is of another type throws
      // ClassCastException.
      return new ItemFreeShippingBinding((LinearLayout) rootView, freeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
