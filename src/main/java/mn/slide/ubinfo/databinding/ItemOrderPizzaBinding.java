/*
 * Binds the card-shaped order row: it inflates the item_order_pizza layout, or takes an existing
 * view, finds five required child views by id and exposes them as public final fields on one
 * object. Both inflate overloads end in bind. bind either returns a fully populated instance or
 * throws with the name of the first id it could not find, so a caller never gets a partly filled
 * binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;

public final class ItemOrderPizzaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same CardView that bind cast the
   * root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout newsItemFooter;

  @NonNull
  public final ImageView pizzaImageView;

  @NonNull
  public final RobotoTextView pizzaPriceTextView;

  @NonNull
  public final RobotoTextView pizzaTitleTextView;

  /**
   * Typed as the app's MaterialSpinner. The view under R.id.tooSpinner must be of that class,
   * because the typed lookup in bind casts the found view to it and would fail with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialSpinner tooSpinner;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private ItemOrderPizzaBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout newsItemFooter, @NonNull ImageView pizzaImageView,
      @NonNull RobotoTextView pizzaPriceTextView, @NonNull RobotoTextView pizzaTitleTextView,
      @NonNull MaterialSpinner tooSpinner) {
    this.rootView = rootView;
    this.newsItemFooter = newsItemFooter;
    this.pizzaImageView = pizzaImageView;
    this.pizzaPriceTextView = pizzaPriceTextView;
    this.pizzaTitleTextView = pizzaTitleTextView;
    this.tooSpinner = tooSpinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which is
    // what bind needs. Passing parent still gives the root layout params suited to that container.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_order_pizza, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPizzaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.newsItemFooter;
      RelativeLayout newsItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsItemFooter == null) {
        break missingId;
      }

      id = R.id.pizzaImageView;
      ImageView pizzaImageView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaImageView == null) {
        break missingId;
      }

      id = R.id.pizzaPriceTextView;
      RobotoTextView pizzaPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaPriceTextView == null) {
        break missingId;
      }

      id = R.id.pizzaTitleTextView;
      RobotoTextView pizzaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaTitleTextView == null) {
        break missingId;
      }

      id = R.id.tooSpinner;
      MaterialSpinner tooSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tooSpinner == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root that is not a CardView fails
      // here with a ClassCastException, not with the missing-id error.
      return new ItemOrderPizzaBinding((CardView) rootView, newsItemFooter, pizzaImageView,
          pizzaPriceTextView, pizzaTitleTextView, tooSpinner);
    }
    // id still holds the last id tried, so the message names the absent view. For example, if only
    // pizzaPriceTextView is missing, the text ends in id/pizzaPriceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
