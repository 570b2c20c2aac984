/*
 * Binds the RelativeLayout root of R.layout.layout_icon_node to four descendant views, two
 * ImageViews and two TextViews. Both inflate overloads finish in bind, which is also the entry
 * point for a tree inflated elsewhere. bind checks arrow_icon, categoryBtn, categoryImageView and
 * node_value in order and throws on the first absent one, so a returned instance has every field
 * set. It matches the other node and choice bindings in fields and lookups; only the layout
 * resource differs.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mn.slide.ubinfo.R;

public final class LayoutIconNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView categoryBtn;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final TextView nodeValue;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private LayoutIconNodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView categoryBtn, @NonNull ImageView categoryImageView,
      @NonNull TextView nodeValue) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.categoryBtn = categoryBtn;
    this.categoryImageView = categoryImageView;
    this.nodeValue = nodeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view as the layout root; parent then only shapes its
   * LayoutParams, and attachToParent true needs a non-null parent or addView throws.
   */
  @NonNull
  public static LayoutIconNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconNodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // id is updated before each lookup, so a break after a missing categoryBtn, for example,
    // leaves id equal to R.id.categoryBtn and skips the remaining lookups.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      TextView categoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.node_value;
      TextView nodeValue = ViewBindings.findChildViewById(rootView, id);
      if (nodeValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new LayoutIconNodeBinding((RelativeLayout) rootView, arrowIcon, categoryBtn,
          categoryImageView, nodeValue);
    }
    // The failed id is converted into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
