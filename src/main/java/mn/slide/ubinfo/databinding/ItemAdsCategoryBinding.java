/*
 * Binds the item_ads_category layout, whose root is a LinearLayout, to typed fields for two
 * children found by ID plus the root itself. inflate creates the views and hands the root to bind,
 * which looks up categoryImageView and then categoryTextView. It stops at the first one absent and
 * throws, naming that ID. categoryView is not looked up; it is the root cast to LinearLayout.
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
import mn.slide.ubinfo.view.AutoResizeTextView;

public final class ItemAdsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this declared RobotoTextView type, so a view of another
   * class under this ID fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final RobotoTextView categoryImageView;

  @NonNull
  public final AutoResizeTextView categoryTextView;

  @NonNull
  public final LinearLayout categoryView;

  private ItemAdsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView categoryImageView, @NonNull AutoResizeTextView categoryTextView,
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
  public static ItemAdsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_ads_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failed lookup can report it after leaving the block.
    int id;
    missingId: {
      id = R.id.categoryImageView;
      RobotoTextView categoryImageView = ViewBindings.findChildViewById(rootView, R.id.categoryImageView);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      AutoResizeTextView categoryTextView = ViewBindings.findChildViewById(rootView, R.id.categoryTextView);
      if (categoryTextView == null) {
        break missingId;
      }

      // The same object is passed as both rootView and categoryView, so the two fields are always
      // one view.
      LinearLayout categoryView = (LinearLayout) rootView;

      return new ItemAdsCategoryBinding((LinearLayout) rootView, categoryImageView, categoryTextView,
          categoryView);
    }
    // Example: if categoryTextView is absent, the message ends with the full resource name for
    // id/categoryTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
