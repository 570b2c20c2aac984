/*
 * Binds the item_explore layout, which is also inflated straight into a required parent that then
 * serves as the root. bind looks up a background ImageView, a category text view, header and
 * footer divider Views and a CardView, and it builds the binding only when all five are present.
 * The result is a set of non-null references to the parts of one explore card.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final CardView rippleView;

  private ItemExploreBinding(@NonNull View rootView, @NonNull ImageView backgroundImageView,
      @NonNull RobotoTextView categoryTextView, @NonNull View footerDivider,
      @NonNull View headerDivider, @NonNull CardView rippleView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.categoryTextView = categoryTextView;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here because the layout's views are added into it and the parent
    // itself is returned as getRoot().
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_explore, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemExploreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. Lookups run in the
    // declared order, so when several views are missing only the first one is reported, with
    // backgroundImageView checked first and rippleView last.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.rippleView;
      CardView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // This line runs only after all five lookups have returned non-null, so every public field
      // is non-null.
      return new ItemExploreBinding(rootView, backgroundImageView, categoryTextView, footerDivider,
          headerDivider, rippleView);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
