/*
 * Binds the item_tab layout to a holder with one child lookup. The root must be a CardView, and it
 * is exposed both via getRoot and the cardView field. categoryTextView is found by id. inflate
 * builds the layout and calls bind. bind throws NullPointerException with the id's resource name
 * if categoryTextView is absent.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind passes the cast root into both constructor arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView categoryTextView;

  private ItemTabBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RobotoTextView categoryTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.categoryTextView = categoryTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so the card itself is returned. The card is added to the parent
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup, so no id is set for it. A root of another type throws
      // ClassCastException here, before categoryTextView is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new ItemTabBinding((CardView) rootView, cardView, categoryTextView);
    }
    // Only reached when categoryTextView is absent, so id always holds R.id.categoryTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
