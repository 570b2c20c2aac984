/*
 * Binds the item_ubshop_category layout, a CardView root containing an image view, a text view and
 * a LinearLayout. inflate builds the tree and hands it to bind, which looks up the three children
 * by id and throws a NullPointerException naming the first missing one. The root is exposed twice,
 * through getRoot and mainView.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemUbshopCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  @NonNull
  public final LinearLayout categoryView;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final CardView mainView;

  private ItemUbshopCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImageView, @NonNull RobotoTextView categoryTextView,
      @NonNull LinearLayout categoryView, @NonNull CardView mainView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
    this.categoryView = categoryView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUbshopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUbshopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ubshop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUbshopCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so a break carries the missing view's id out of the
      // block; categoryImageView is checked first and is the one reported if several are absent.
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

      id = R.id.categoryView;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // No lookup or null check here, so mainView can never be the reason bind fails; a root that
      // is not a CardView fails on this cast instead.
      CardView mainView = (CardView) rootView;

      return new ItemUbshopCategoryBinding((CardView) rootView, categoryImageView,
          categoryTextView, categoryView, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
