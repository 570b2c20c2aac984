/*
 * Turns the activity_product_create layout into typed fields for eleven child views: three
 * EditText inputs, an image, a tip overlay, a save button, a progress bar, a Lottie animation, a
 * ScrollView and a success container with its text. inflate creates the view tree and passes it to
 * bind, which resolves every child by ID in alphabetical order and stops at the first absent one,
 * throwing with its resource name. Only a fully resolved binding is built, so callers can use
 * every public field without null checks and show getRoot() as the screen's content.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.review.OverlayLinearLayout;

public final class ActivityProductCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final OverlayLinearLayout btnTipPhoto;

  @NonNull
  public final EditText descEd;

  @NonNull
  public final ScrollView hideView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText priceEd;

  @NonNull
  public final EditText productNameEd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoButton saveBtn;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  /**
   * Private and called only from bind, which passes views it has already checked for null; the
   * argument order must match the field order written below.
   */
  private ActivityProductCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull OverlayLinearLayout btnTipPhoto,
      @NonNull EditText descEd, @NonNull ScrollView hideView, @NonNull ImageView imageView,
      @NonNull EditText priceEd, @NonNull EditText productNameEd, @NonNull ProgressBar progressBar,
      @NonNull RobotoButton saveBtn, @NonNull RobotoTextView successTextView,
      @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnTipPhoto = btnTipPhoto;
    this.descEd = descEd;
    this.hideView = hideView;
    this.imageView = imageView;
    this.priceEd = priceEd;
    this.productNameEd = productNameEd;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; the root is added
    // to the parent below, not here.
    View root = inflater.inflate(R.layout.activity_product_create, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups writes its ID to id before searching, so a break carries the
    // first missing ID to the error code below, and views checked later are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnTipPhoto;
      OverlayLinearLayout btnTipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTipPhoto == null) {
        break missingId;
      }

      id = R.id.descEd;
      EditText descEd = ViewBindings.findChildViewById(rootView, id);
      if (descEd == null) {
        break missingId;
      }

      // hideView and successView are both looked up here, so the layout must contain both
      // containers even though only one may be visible at a time.
      id = R.id.hideView;
      ScrollView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceEd;
      EditText priceEd = ViewBindings.findChildViewById(rootView, id);
      if (priceEd == null) {
        break missingId;
      }

      id = R.id.productNameEd;
      EditText productNameEd = ViewBindings.findChildViewById(rootView, id);
      if (productNameEd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      RobotoButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.successTextView;
      RobotoTextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      // successView is the last lookup, so a missing successView is reported only after all ten
      // views before it are found.
      id = R.id.successView;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityProductCreateBinding((LinearLayout) rootView, animationView, btnTipPhoto,
          descEd, hideView, imageView, priceEd, productNameEd, progressBar, saveBtn,
          successTextView, successView);
    }
    // If the resource ID were not found, getResourceName would itself throw NotFoundException
    // before the intended message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
