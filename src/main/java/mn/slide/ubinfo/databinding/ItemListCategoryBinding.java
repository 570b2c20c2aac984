/*
 * Binds the item_list_category layout: a RelativeLayout root holding two ImageViews and one
 * RobotoTextView. The inflate methods build the view tree and pass its root to bind, which
 * resolves the three children by ID in order. It returns a binding only when all three exist and
 * otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class ItemListCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImageView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final RobotoTextView titleTextView;

  private ItemListCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryImageView, @NonNull ImageView checkImageView,
      @NonNull RobotoTextView titleTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.checkImageView = checkImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If categoryImageView is absent, id still equals R.id.categoryImageView when the block is
    // left, so the message names that view, and checkImageView and titleTextView are never looked
    // up.
    missingId: {
      id = R.id.categoryImageView;
      ImageView categoryImageView = ViewBindings.findChildViewById(rootView, R.id.categoryImageView);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, R.id.checkImageView);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoTextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemListCategoryBinding((RelativeLayout) rootView, categoryImageView, checkImageView,
          titleTextView);
    }
    // Resource name of whichever ID was being looked up when the block was left, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
