/*
 * Binds the activity_register layout, a LinearLayout root holding three EditTexts, a
 * LottieAnimationView, a RobotoButton, a RobotoTextView and two inner LinearLayouts. inflate
 * creates the tree and passes its root to bind. bind finds eight children by id in field order and
 * returns them in one binding, or throws naming the first id not found. Every lookup must succeed
 * before the binding object is built, so callers never receive one with a field left unset.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its id, LoginBox, so code refers to it as
   * binding.LoginBox.
   */
  @NonNull
  public final LinearLayout LoginBox;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText passEditText;

  @NonNull
  public final RobotoButton registerButton;

  @NonNull
  public final RobotoTextView successTextView;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final EditText trypassEditText;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LoginBox,
      @NonNull LottieAnimationView animationView, @NonNull EditText emailEditText,
      @NonNull EditText passEditText, @NonNull RobotoButton registerButton,
      @NonNull RobotoTextView successTextView, @NonNull LinearLayout successView,
      @NonNull EditText trypassEditText) {
    this.rootView = rootView;
    this.LoginBox = LoginBox;
    this.animationView = animationView;
    this.emailEditText = emailEditText;
    this.passEditText = passEditText;
    this.registerButton = registerButton;
    this.successTextView = successTextView;
    this.successView = successView;
    this.trypassEditText = trypassEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind; the optional parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A null parent with attachToParent true is unsupported, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it holding the id that could not be
    // found.
    int id;
    // Order matters for reporting. If both passEditText and trypassEditText are missing, the
    // message names passEditText, the first one checked.
    missingId: {
      id = R.id.LoginBox;
      LinearLayout LoginBox = ViewBindings.findChildViewById(rootView, id);
      if (LoginBox == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.passEditText;
      EditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.registerButton;
      RobotoButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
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

      id = R.id.trypassEditText;
      EditText trypassEditText = ViewBindings.findChildViewById(rootView, id);
      if (trypassEditText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException for any other root type.
      return new ActivityRegisterBinding((LinearLayout) rootView, LoginBox, animationView,
          emailEditText, passEditText, registerButton, successTextView, successView,
          trypassEditText);
    }
    // getResourceName gives the full resource name of the id, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
