/*
 * Binds the item_pizza card, which holds two image buttons, four text views, an image and a footer
 * layout. inflate produces the view tree and hands its root to bind. bind looks up the eight
 * children by id in a fixed order and stops at the first one missing, throwing with its name.
 * Otherwise it builds the binding, whose public final fields give direct access to each child, and
 * getRoot returns the card for placing in a container.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemPizzaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * addBtn and removeBtn share the ImageButton type and differ only by the id bind finds them
   * under.
   */
  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final RobotoTextView countTextView;

  /**
   * Declared as RelativeLayout. The view under R.id.newsItemFooter in item_pizza must be one,
   * because the typed lookup in bind casts to this type.
   */
  @NonNull
  public final RelativeLayout newsItemFooter;

  @NonNull
  public final ImageView pizzaImageView;

  @NonNull
  public final RobotoTextView pizzaPriceTextView;

  @NonNull
  public final RobotoTextView pizzaTitleTextView;

  @NonNull
  public final ImageButton removeBtn;

  @NonNull
  public final RobotoTextView subTitle;

  /**
   * Stores the references without checks. Non-null values are guaranteed only because bind
   * verifies each one before calling here.
   */
  private ItemPizzaBinding(@NonNull CardView rootView, @NonNull ImageButton addBtn,
      @NonNull RobotoTextView countTextView, @NonNull RelativeLayout newsItemFooter,
      @NonNull ImageView pizzaImageView, @NonNull RobotoTextView pizzaPriceTextView,
      @NonNull RobotoTextView pizzaTitleTextView, @NonNull ImageButton removeBtn,
      @NonNull RobotoTextView subTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.countTextView = countTextView;
    this.newsItemFooter = newsItemFooter;
    this.pizzaImageView = pizzaImageView;
    this.pizzaPriceTextView = pizzaPriceTextView;
    this.pizzaTitleTextView = pizzaTitleTextView;
    this.removeBtn = removeBtn;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the card itself. The parent passed here serves
    // only to build layout params.
    View root = inflater.inflate(R.layout.item_pizza, parent, false);
    // Adding the view here, not inside inflate, keeps the value given to bind the same whether or
    // not the view is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPizzaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block gives one exit: a break skips the return and lands on the throw below,
    // while the normal path returns from inside the block.
    missingId: {
      id = R.id.addBtn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.countTextView;
      RobotoTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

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

      id = R.id.removeBtn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RobotoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // All eight children were found; only now is the root cast to CardView.
      return new ItemPizzaBinding((CardView) rootView, addBtn, countTextView, newsItemFooter,
          pizzaImageView, pizzaPriceTextView, pizzaTitleTextView, removeBtn, subTitle);
    }
    // Only the first absent id is reported. For example, if removeBtn and subTitle are both
    // missing, removeBtn is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
