/*
 * Binds the category node row, a RelativeLayout root holding an arrow image and two Roboto text
 * views. inflate builds the tree and passes it to bind, which finds the three children in a fixed
 * order and builds the binding only when all three exist. Field names are camelCase forms of the
 * layout IDs, so arrowIcon comes from arrow_icon and nodeValue from node_value.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemCategoryNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.arrow_icon. Renaming that ID in the layout means changing the lookup in bind
   * to match.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RobotoTextView categoryBtn;

  @NonNull
  public final RobotoTextView nodeValue;

  private ItemCategoryNodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull RobotoTextView categoryBtn, @NonNull RobotoTextView nodeValue) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.categoryBtn = categoryBtn;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent true relies on addView below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.item_category_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNodeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // The order is arrow_icon, categoryBtn, node_value. The first null breaks out, so later IDs
    // are not checked or reported.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      RobotoTextView categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.node_value;
      RobotoTextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // All three children exist by this point, so the only possible failure is a
      // non-RelativeLayout root, which throws ClassCastException.
      return new ItemCategoryNodeBinding((RelativeLayout) rootView, arrowIcon, categoryBtn,
          nodeValue);
    }
    // For example, a row that has arrow_icon and categoryBtn but lacks node_value leaves id at
    // R.id.node_value, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
