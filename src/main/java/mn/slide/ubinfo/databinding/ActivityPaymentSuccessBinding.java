/*
 * Inflates or binds the activity_payment_success layout, whose root is a FrameLayout, and exposes
 * five required descendants as typed fields, including a Lottie animation view. The inflate
 * overloads hand the new tree to bind. bind fetches each child by id in a fixed order and
 * constructs the binding only after all five are found. The first absent id ends binding with a
 * NullPointerException that carries its resource name.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityPaymentSuccessBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  private ActivityPaymentSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button continueBtn,
      @NonNull LinearLayout headerView, @NonNull RobotoTextView successTextView,
      @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.continueBtn = continueBtn;
    this.headerView = headerView;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the explicit addView below is the only
    // attach step.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run from animationView to successView. A null at any step jumps past the return
    // to the throw, so if continueBtn is missing, the three ids after it are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      // findChildViewById is generic, so this declaration fixes the view's type; a view of another
      // class under this id fails with ClassCastException.
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.successTextView;
      RobotoTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.successView;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      return new ActivityPaymentSuccessBinding((FrameLayout) rootView, animationView, continueBtn,
          headerView, successTextView, successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
