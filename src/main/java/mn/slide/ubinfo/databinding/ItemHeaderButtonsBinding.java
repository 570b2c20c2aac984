/*
 * Holds typed references to the item_header_buttons layout: a LinearLayout root holding two text
 * views and an inner LinearLayout. inflate creates the tree and passes it to bind, which finds the
 * three children by id in field order and builds the instance through the private constructor.
 * Each field is final and tied to that one tree.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemHeaderButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView categoryTv;

  /**
   * A LinearLayout found below the root, not the root itself; the two are separate references.
   */
  @NonNull
  public final LinearLayout headerButtons;

  /**
   * Typed as a RobotoTextView, and bind looks it up as that type.
   */
  @NonNull
  public final RobotoTextView shopIv;

  private ItemHeaderButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView categoryTv, @NonNull LinearLayout headerButtons,
      @NonNull RobotoTextView shopIv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.headerButtons = headerButtons;
    this.shopIv = shopIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_header_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order categoryTv, headerButtons, shopIv, and id keeps the first one that
    // returned null.
    missingId: {
      id = R.id.categoryTv;
      RobotoTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.headerButtons;
      LinearLayout headerButtons = ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      id = R.id.shopIv;
      RobotoTextView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new ItemHeaderButtonsBinding((LinearLayout) rootView, categoryTv, headerButtons,
          shopIv);
    }
    // Reached only through a break; for example, with headerButtons absent, id is
    // R.id.headerButtons and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
