/*
 * Binds the views of the item_show card layout to typed fields so callers can reach them without
 * repeated id lookups. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass an existing root straight to bind. bind checks the six children in a fixed
 * order and either builds the immutable holder or throws at the first one absent, naming that id.
 * The root must be a CardView.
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

public final class ItemShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final RobotoTextView descTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView showImageView;

  @NonNull
  public final RobotoTextView showNameTextView;

  @NonNull
  public final RobotoTextView whereTextView;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned non-null.
   */
  private ItemShowBinding(@NonNull CardView rootView, @NonNull RobotoTextView dateTextView,
      @NonNull RobotoTextView descTextView, @NonNull View divider,
      @NonNull ImageView showImageView, @NonNull RobotoTextView showNameTextView,
      @NonNull RobotoTextView whereTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.descTextView = descTextView;
    this.divider = divider;
    this.showImageView = showImageView;
    this.showNameTextView = showNameTextView;
    this.whereTextView = whereTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and no parent layout params are applied
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false, so the inflater can use the parent's
    // layout params while the returned root stays the layout's own top view. Attaching happens
    // separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the view that was not
    // found. For example, if dateTextView is found but descTextView is not, the exception reports
    // R.id.descTextView.
    int id;
    missingId: {
      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      RobotoTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.showImageView;
      ImageView showImageView = ViewBindings.findChildViewById(rootView, id);
      if (showImageView == null) {
        break missingId;
      }

      id = R.id.showNameTextView;
      RobotoTextView showNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (showNameTextView == null) {
        break missingId;
      }

      id = R.id.whereTextView;
      RobotoTextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemShowBinding((CardView) rootView, dateTextView, descTextView, divider,
          showImageView, showNameTextView, whereTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
