/*
 * Binds the item_category_lavlah layout, whose root is a CardView holding a Roboto text view and
 * an auto-resizing text view. bind casts the root to CardView before any lookup and stores that
 * same object twice, as the root and as cardView. The two children are then resolved in order, and
 * construction fails with a named exception if either is absent.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.AutoResizeTextView;

public final class ItemCategoryLavlahBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the very same object as rootView, so changes through either field affect the same
   * card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView categoryImageView;

  /**
   * The lookup is generic, so a view with this ID that is not an AutoResizeTextView fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoResizeTextView categoryTextView;

  private ItemCategoryLavlahBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RobotoTextView categoryImageView, @NonNull AutoResizeTextView categoryTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryImageView = categoryImageView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLavlahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLavlahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching is done by the inflater. The addView below handles attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_lavlah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLavlahBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    CardView cardView = (CardView) rootView;

    // Keeps the ID being looked up so the exception can name the missing view.
    int id;
    // The CardView cast has already run, so a non-CardView root throws ClassCastException before
    // any child is looked up.
    missingId: {
      id = R.id.categoryImageView;
      RobotoTextView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      AutoResizeTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      // This cast repeats the one at the top on the same object, so it cannot fail once that one
      // succeeded.
      return new ItemCategoryLavlahBinding((CardView) rootView, cardView, categoryImageView,
          categoryTextView);
    }
    // If categoryImageView resolves but categoryTextView does not, id holds R.id.categoryTextView
    // and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
