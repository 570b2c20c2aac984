/*
 * Binds the three views of the activity_capital_register layout to typed fields: two EditTexts and
 * a button. inflate builds the layout and hands the root to bind. bind checks all three ids in
 * order and either returns a fully populated instance or throws.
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

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityCapitalRegisterBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final RobotoButton registerButton;

  private ActivityCapitalRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText email,
      @NonNull EditText phoneNumber, @NonNull RobotoButton registerButton) {
    this.rootView = rootView;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapitalRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params and root stays the inflated view.
    // Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_capital_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapitalRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and leaves id set to the missing view's id.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.registerButton;
      RobotoButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCapitalRegisterBinding((LinearLayout) rootView, email, phoneNumber,
          registerButton);
    }
    // Example: with email found but phoneNumber missing, id is left at R.id.phoneNumber.
    // registerButton is never looked up, and phoneNumber's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
