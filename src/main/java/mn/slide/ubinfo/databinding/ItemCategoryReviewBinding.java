/*
 * Binds the category review item layout, a LinearLayout root holding a circular image and a Roboto
 * text view. inflate builds the tree and delegates to bind, which finds both children, stores them
 * in final fields and throws naming the first one that is absent.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class ItemCategoryReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID names a RobotoTextView in the item_category_lavlah binding. Here the lookup is
   * cast to CircleImageView, so the expected type depends on which layout is being bound.
   */
  @NonNull
  public final CircleImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  private ItemCategoryReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView categoryImageView, @NonNull RobotoTextView categoryTextView) {
    this.rootView = rootView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryReviewBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // categoryImageView is looked up first, so if both children are absent the message names
    // categoryImageView.
    missingId: {
      id = R.id.categoryImageView;
      CircleImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ItemCategoryReviewBinding((LinearLayout) rootView, categoryImageView,
          categoryTextView);
    }
    // For example, if the image is present but categoryTextView is absent, id is
    // R.id.categoryTextView and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
