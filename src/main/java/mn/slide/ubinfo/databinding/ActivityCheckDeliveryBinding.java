/*
 * Binds the views of the activity_check_delivery layout: a LinearLayout root plus seven required
 * children, found by id and kept in public final fields. inflate builds the view tree and hands
 * its root to bind, which checks each child in turn and builds the binding only when all seven
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so a binding always points at the views it was built from.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCheckDeliveryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView allCostTextView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RobotoTextView deliveryTv;

  @NonNull
  public final Button done;

  @NonNull
  public final RobotoTextView priceTv;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ActivityCheckDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView allCostTextView, @NonNull ImageView closeButton,
      @NonNull RobotoTextView deliveryTv, @NonNull Button done, @NonNull RobotoTextView priceTv,
      @NonNull LinearLayout priceView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allCostTextView = allCostTextView;
    this.closeButton = closeButton;
    this.deliveryTv = deliveryTv;
    this.done = done;
    this.priceTv = priceTv;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is left to the next
    // step so bind always sees the inflated root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_check_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the failing view's id
    // out of the block. With allCostTextView present but closeButton absent, the search stops at
    // the second step.
    missingId: {
      id = R.id.allCostTextView;
      RobotoTextView allCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCostTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deliveryTv;
      RobotoTextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.done;
      // The lookup result is cast to Button here; a view of another type under this id throws
      // ClassCastException on assignment.
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.priceTv;
      RobotoTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Last lookup; reaching the constructor means all seven ids resolved.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityCheckDeliveryBinding((LinearLayout) rootView, allCostTextView,
          closeButton, deliveryTv, done, priceTv, priceView, recyclerView);
    }
    // Only reached after a break; the id is turned into its full resource name so that the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
