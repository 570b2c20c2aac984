/*
 * Binds the item_ticket layout, a CardView root holding date, subtitle and title text views, an
 * image view and a Button. Both inflate paths end in bind, which resolves the five children by id
 * in a fixed order. The first absent id ends the search and is reported by resource name in a
 * NullPointerException, so a partial binding is never returned.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RobotoTextView dateTextView;

  @NonNull
  public final Button orderBtn;

  @NonNull
  public final RobotoTextView subTitle;

  @NonNull
  public final ImageView ticketImageView;

  @NonNull
  public final RobotoTextView ticketTitleTextView;

  private ItemTicketBinding(@NonNull CardView rootView, @NonNull RobotoTextView dateTextView,
      @NonNull Button orderBtn, @NonNull RobotoTextView subTitle,
      @NonNull ImageView ticketImageView, @NonNull RobotoTextView ticketTitleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.orderBtn = orderBtn;
    this.subTitle = subTitle;
    this.ticketImageView = ticketImageView;
    this.ticketTitleTextView = ticketTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that breaking out leaves the id of the missing view;
      // if several are absent, the one earliest in this order is reported.
      id = R.id.dateTextView;
      RobotoTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      Button orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RobotoTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.ticketImageView;
      ImageView ticketImageView = ViewBindings.findChildViewById(rootView, id);
      if (ticketImageView == null) {
        break missingId;
      }

      id = R.id.ticketTitleTextView;
      RobotoTextView ticketTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if item_ticket's root is not a CardView.
      return new ItemTicketBinding((CardView) rootView, dateTextView, orderBtn, subTitle,
          ticketImageView, ticketTitleTextView);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in id/orderBtn
    // when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
