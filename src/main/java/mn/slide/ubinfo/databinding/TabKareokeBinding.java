/*
 * Binds the tab_kareoke layout, whose CardView root holds a CircleImageView and a RobotoTextView.
 * bind casts the root first, then finds the two children by id in order; if either is missing it
 * throws with that id's resource name, otherwise it builds the binding. rootView and cardView are
 * one object, so getRoot and cardView return the same card.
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

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.R;

public final class TabKareokeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView categoryImageView;

  @NonNull
  public final RobotoTextView categoryTextView;

  private TabKareokeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircleImageView categoryImageView, @NonNull RobotoTextView categoryTextView) {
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
  public static TabKareokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabKareokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated CardView rather than parent; when attachToParent is true it is
    // added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_kareoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabKareokeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // even when both children exist.
    CardView cardView = (CardView) rootView;

    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // A null from either lookup leaves the block by break with id set to that lookup's id; the
    // normal path returns inside and skips the throw.
    missingId: {
      id = R.id.categoryImageView;
      CircleImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      // Reached only once the image view is found, so when both are missing the reported id is
      // categoryImageView.
      id = R.id.categoryTextView;
      RobotoTextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      return new TabKareokeBinding((CardView) rootView, cardView, categoryImageView, categoryTextView);
    }
    // The resource name of the id found missing is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
