/*
 * Binds the activity_zar_create layout to typed references for each child view the screen uses, so
 * callers need no repeated lookups. Callers get an instance from one of the two inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view they
 * already have. bind looks up each required child by id in a fixed order and wraps the included
 * header in its own HeaderBinding. It then either returns a binding holding every reference or
 * throws on the first id it cannot find. Every field is final and set once by the private
 * constructor, so the references never change after bind returns.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoTextView;
import com.google.android.material.textfield.TextInputEditText;

import mn.slide.ubinfo.R;

public final class ActivityZarCreateBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts it to LinearLayout, so a layout whose root has another
   * type fails there with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addNumberBtn;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EditText categorySelect;

  @NonNull
  public final EditText descEd;

  /**
   * Holds a HeaderBinding for the included header, not a plain View. bind builds it from the view
   * found under R.id.headerView.
   */
  @NonNull
  public final HeaderBinding headerView;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * A LinearLayout; the LottieAnimationView itself is held separately in animationView.
   */
  @NonNull
  public final LinearLayout lottieAnimatioView;

  @NonNull
  public final EditText mailEd;

  @NonNull
  public final EditText phoneNumberEd;

  @NonNull
  public final EditText phoneNumberEd1;

  @NonNull
  public final EditText phoneNumberEd2;

  @NonNull
  public final RelativeLayout phoneNumberRL1;

  @NonNull
  public final RelativeLayout phoneNumberRL2;

  /**
   * Unlike the other text inputs here, which are plain EditText, this one is a material
   * TextInputEditText, so the layout must declare that class for this id.
   */
  @NonNull
  public final TextInputEditText priceEd;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final EditText productNameEd;

  @NonNull
  public final LinearLayout propertyFieldLinear;

  @NonNull
  public final ImageButton removeNumber1Btn;

  @NonNull
  public final ImageButton removeNumberBtn;

  @NonNull
  public final Button skip3Btn;

  @NonNull
  public final RelativeLayout step1View;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor only stores the references.
   */
  private ActivityZarCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addNumberBtn, @NonNull LottieAnimationView animationView,
      @NonNull EditText categorySelect, @NonNull EditText descEd, @NonNull HeaderBinding headerView,
      @NonNull RecyclerView imageRecycler, @NonNull LinearLayout lottieAnimatioView,
      @NonNull EditText mailEd, @NonNull EditText phoneNumberEd, @NonNull EditText phoneNumberEd1,
      @NonNull EditText phoneNumberEd2, @NonNull RelativeLayout phoneNumberRL1,
      @NonNull RelativeLayout phoneNumberRL2, @NonNull TextInputEditText priceEd,
      @NonNull LinearLayout priceView, @NonNull EditText productNameEd,
      @NonNull LinearLayout propertyFieldLinear, @NonNull ImageButton removeNumber1Btn,
      @NonNull ImageButton removeNumberBtn, @NonNull Button skip3Btn,
      @NonNull RelativeLayout step1View, @NonNull RobotoTextView successTextView,
      @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.addNumberBtn = addNumberBtn;
    this.animationView = animationView;
    this.categorySelect = categorySelect;
    this.descEd = descEd;
    this.headerView = headerView;
    this.imageRecycler = imageRecycler;
    this.lottieAnimatioView = lottieAnimatioView;
    this.mailEd = mailEd;
    this.phoneNumberEd = phoneNumberEd;
    this.phoneNumberEd1 = phoneNumberEd1;
    this.phoneNumberEd2 = phoneNumberEd2;
    this.phoneNumberRL1 = phoneNumberRL1;
    this.phoneNumberRL2 = phoneNumberRL2;
    this.priceEd = priceEd;
    this.priceView = priceView;
    this.productNameEd = productNameEd;
    this.propertyFieldLinear = propertyFieldLinear;
    this.removeNumber1Btn = removeNumber1Btn;
    this.removeNumberBtn = removeNumberBtn;
    this.skip3Btn = skip3Btn;
    this.step1View = step1View;
    this.successTextView = successTextView;
    this.successView = successView;
  }

  /**
   * Return type is narrowed from View to LinearLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityZarCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZarCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; parent only supplies layout params. When attachToParent is true, the root is
    // added by hand below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_zar_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZarCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id in id before searching. When a check breaks out of this labelled
    // block, id therefore still names the absent view. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.addNumberBtn;
      ImageButton addNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNumberBtn == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.categorySelect;
      EditText categorySelect = ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      id = R.id.descEd;
      EditText descEd = ViewBindings.findChildViewById(rootView, id);
      if (descEd == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Looked up as a plain View because it is an included layout. HeaderBinding.bind then binds
      // that view's own children, and any exception it throws leaves this method unchanged.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding binding_headerView = HeaderBinding.bind(headerView);

      id = R.id.imageRecycler;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.lottieAnimatioView;
      LinearLayout lottieAnimatioView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimatioView == null) {
        break missingId;
      }

      id = R.id.mailEd;
      EditText mailEd = ViewBindings.findChildViewById(rootView, id);
      if (mailEd == null) {
        break missingId;
      }

      id = R.id.phoneNumberEd;
      EditText phoneNumberEd = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEd == null) {
        break missingId;
      }

      id = R.id.phoneNumberEd1;
      EditText phoneNumberEd1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEd1 == null) {
        break missingId;
      }

      id = R.id.phoneNumberEd2;
      EditText phoneNumberEd2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEd2 == null) {
        break missingId;
      }

      id = R.id.phoneNumberRL1;
      RelativeLayout phoneNumberRL1 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRL1 == null) {
        break missingId;
      }

      id = R.id.phoneNumberRL2;
      RelativeLayout phoneNumberRL2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRL2 == null) {
        break missingId;
      }

      id = R.id.priceEd;
      TextInputEditText priceEd = ViewBindings.findChildViewById(rootView, id);
      if (priceEd == null) {
        break missingId;
      }

      id = R.id.priceView;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productNameEd;
      EditText productNameEd = ViewBindings.findChildViewById(rootView, id);
      if (productNameEd == null) {
        break missingId;
      }

      id = R.id.propertyFieldLinear;
      LinearLayout propertyFieldLinear = ViewBindings.findChildViewById(rootView, id);
      if (propertyFieldLinear == null) {
        break missingId;
      }

      id = R.id.removeNumber1Btn;
      ImageButton removeNumber1Btn = ViewBindings.findChildViewById(rootView, id);
      if (removeNumber1Btn == null) {
        break missingId;
      }

      id = R.id.removeNumberBtn;
      ImageButton removeNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeNumberBtn == null) {
        break missingId;
      }

      id = R.id.skip3Btn;
      Button skip3Btn = ViewBindings.findChildViewById(rootView, id);
      if (skip3Btn == null) {
        break missingId;
      }

      id = R.id.step1View;
      RelativeLayout step1View = ViewBindings.findChildViewById(rootView, id);
      if (step1View == null) {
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

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException
      // even when every child was found.
      return new ActivityZarCreateBinding((LinearLayout) rootView, addNumberBtn, animationView,
          categorySelect, descEd, binding_headerView, imageRecycler, lottieAnimatioView, mailEd,
          phoneNumberEd, phoneNumberEd1, phoneNumberEd2, phoneNumberRL1, phoneNumberRL2, priceEd,
          priceView, productNameEd, propertyFieldLinear, removeNumber1Btn, removeNumberBtn, skip3Btn,
          step1View, successTextView, successView);
    }
    // Converts the numeric id into its full resource name for the message. For example, if
    // step1View is absent but all earlier views exist, id still holds R.id.step1View and the
    // message ends in id/step1View.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some references
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
