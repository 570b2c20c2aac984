/*
 * Binds the item_shop_category layout, whose LinearLayout root holds an ImageView and a
 * RobotoTextView. Both inflate variants end in bind, which looks up the image and then the text by
 * id. bind throws with the resource name of the first one that is absent. A third field simply
 * repeats the root.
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

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemShopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  /**
   * Same object as the root: bind assigns it by cast instead of a lookup, so it is reachable both
   * as getRoot() and as this field.
   */
  @NonNull
  public final LinearLayout categoryView;

  private ItemShopCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull RobotoTextView categoryTextView,
      @NonNull LinearLayout categoryView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
    this.categoryView = categoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to work out layout params here. Attachment happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If categoryImageView is missing, id still holds its value at the break and the text lookup
    // is skipped.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // No search is needed because the root is this view. A root of another type fails here with
      // ClassCastException rather than taking the missing-view path.
      LinearLayout categoryView = (LinearLayout) rootView;

      return new ItemShopCategoryBinding((LinearLayout) rootView, categoryImageView,
          categoryTextView, categoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
