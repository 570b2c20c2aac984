/*
 * Binds the item_address layout, a CardView root holding a category text view and an image, to
 * typed fields. Both inflate methods hand the new view to bind, which finds the two children in
 * order. bind throws, naming the first missing ID, so a returned instance always has both fields
 * set.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView categoryTextView;

  @NonNull
  public final ImageView moreIv;

  /**
   * Private, so its arguments always come from bind's successful lookups.
   */
  private ItemAddressBinding(@NonNull CardView rootView,
      @NonNull RobotoTextView categoryTextView, @NonNull ImageView moreIv) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the view is attached only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Looked up first, so the error names categoryTextView when it and moreIv are both absent.
      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // Casting the root to CardView here throws ClassCastException if the layout's top view is
      // another type.
      return new ItemAddressBinding((CardView) rootView, categoryTextView, moreIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
