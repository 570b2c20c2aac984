package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

/**
 * Binds the views of the activity_cart layout: a RecyclerView, a total-cost text view, an order
 * button, a divider image and two container layouts. inflate builds the layout and hands the root
 * to bind, which checks all six ids in order. bind returns an instance whose fields are all
 * non-null, or throws naming the first id it could not find.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RobotoTextView and RobotoButton come from the robototextview library. bind stores them only if
   * the views at these ids are of those classes.
   */
  @NonNull
  public final RobotoTextView allCostTextView;

  @NonNull
  public final ImageView footerDivider;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final RobotoButton orderBtn;

  @NonNull
  public final RelativeLayout priceView;

  /**
   * Only the view is bound. No adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCartBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView allCostTextView, @NonNull ImageView footerDivider,
      @NonNull LinearLayout footerView, @NonNull RobotoButton orderBtn,
      @NonNull RelativeLayout priceView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allCostTextView = allCostTextView;
    this.footerDivider = footerDivider;
    this.footerView = footerView;
    this.orderBtn = orderBtn;
    this.priceView = priceView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately below, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // A true value with a null parent fails at addView, so a parent is needed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still holding the missing view's id.
    missingId: {
      id = R.id.allCostTextView;
      RobotoTextView allCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCostTextView == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      ImageView footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      RobotoButton orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.priceView;
      RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCartBinding((LinearLayout) rootView, allCostTextView, footerDivider,
          footerView, orderBtn, priceView, recyclerView);
    }
    // Example: if allCostTextView, footerDivider and footerView resolve but orderBtn does not, id
    // is R.id.orderBtn and the message carries that resource name. priceView and recyclerView are
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
