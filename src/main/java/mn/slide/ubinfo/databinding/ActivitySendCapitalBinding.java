/*
 * Binds the send-capital layout, whose root is a FrameLayout, to nine child views: an animation, a
 * photo-tip overlay, a category spinner, a description field, an image, an address box, a send
 * button, and a success text plus its container. inflate builds the tree from
 * activity_send_capital and passes it to bind, which looks up each id in a fixed order and stops
 * at the first absent one. Every field is public and final, so callers read the views directly and
 * the binding holds no other state.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;
import mn.slide.ubinfo.view.review.OverlayLinearLayout;

public final class ActivitySendCapitalBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  public final OverlayLinearLayout btnTipPhoto;

  public final MaterialSpinner categorySpinner;

  public final EditText descEd;

  public final ImageView imageView;

  public final RelativeLayout propertyAddressBox;

  public final LinearLayout sendButton;

  public final RobotoTextView successTextView;

  public final LinearLayout successView;

  /**
   * The constructor is private, so instances come only from bind, which passes it views already
   * checked to be non-null.
   */
  private ActivitySendCapitalBinding(FrameLayout rootView, LottieAnimationView animationView,
      OverlayLinearLayout btnTipPhoto, MaterialSpinner categorySpinner, EditText descEd,
      ImageView imageView, RelativeLayout propertyAddressBox, LinearLayout sendButton,
      RobotoTextView successTextView, LinearLayout successView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnTipPhoto = btnTipPhoto;
    this.categorySpinner = categorySpinner;
    this.descEd = descEd;
    this.imageView = imageView;
    this.propertyAddressBox = propertyAddressBox;
    this.sendButton = sendButton;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySendCapitalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendCapitalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the FrameLayout root rather than
    // parent; addView does the attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_send_capital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySendCapitalBinding bind(View rootView) {
    // id holds the last looked-up view; it is reported when that view is missing.
    int id;
    missingId: {
      // Checks run from animationView to successView; if, say, descEd and successView are both
      // missing, descEd is the one reported, since the block is left before later ids are read.
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnTipPhoto;
      OverlayLinearLayout btnTipPhoto = (OverlayLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTipPhoto == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      // MaterialSpinner and OverlayLinearLayout come from the app's own view package, so the
      // layout must use those exact classes here or the casts throw ClassCastException.
      MaterialSpinner categorySpinner = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.descEd;
      EditText descEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descEd == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.propertyAddressBox;
      RelativeLayout propertyAddressBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (propertyAddressBox == null) {
        break missingId;
      }

      id = R.id.sendButton;
      LinearLayout sendButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.successTextView;
      RobotoTextView successTextView = (RobotoTextView) ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.successView;
      LinearLayout successView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      return new ActivitySendCapitalBinding((FrameLayout) rootView, animationView, btnTipPhoto,
          categorySpinner, descEd, imageView, propertyAddressBox, sendButton, successTextView,
          successView);
    }
    // id still holds the lookup that returned null; getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
