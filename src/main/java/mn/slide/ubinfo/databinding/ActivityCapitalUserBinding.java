/*
 * Binds the views of the activity_capital_user layout: five EditTexts, three spinners, a save
 * button and a nested LinearLayout. inflate builds the layout and passes its root to bind. bind
 * resolves all ten child views in a fixed order before the private constructor stores them. Any
 * returned instance therefore has every field non-null. A missing view makes bind throw instead of
 * returning a partial binding.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.view.MaterialSpinner;

public final class ActivityCapitalUserBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayout. It is a different object from
   * emailLoginForm below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEd;

  /**
   * Typed as the app's own MaterialSpinner. The view at this id must be of that class, or storing
   * the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner districtSpinner;

  /**
   * Inner container found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText firstnameEd;

  @NonNull
  public final EditText lastNameEd;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final EditText registerEd;

  @NonNull
  public final RobotoButton saveBtn;

  /**
   * spinner1 and spinner2 are typed as plain Spinner, unlike districtSpinner, but bind requires
   * them in the same way.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityCapitalUserBinding(@NonNull LinearLayout rootView, @NonNull EditText addressEd,
      @NonNull MaterialSpinner districtSpinner, @NonNull LinearLayout emailLoginForm,
      @NonNull EditText firstnameEd, @NonNull EditText lastNameEd, @NonNull EditText phoneNumber,
      @NonNull EditText registerEd, @NonNull RobotoButton saveBtn, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2) {
    this.rootView = rootView;
    this.addressEd = addressEd;
    this.districtSpinner = districtSpinner;
    this.emailLoginForm = emailLoginForm;
    this.firstnameEd = firstnameEd;
    this.lastNameEd = lastNameEd;
    this.phoneNumber = phoneNumber;
    this.registerEd = registerEd;
    this.saveBtn = saveBtn;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapitalUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated view and not the parent. addView below does the
    // attaching only on request.
    View root = inflater.inflate(R.layout.activity_capital_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapitalUserBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. id then names that view, and the later
    // lookups are never run.
    missingId: {
      id = R.id.addressEd;
      EditText addressEd = ViewBindings.findChildViewById(rootView, id);
      if (addressEd == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      MaterialSpinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.firstnameEd;
      EditText firstnameEd = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEd == null) {
        break missingId;
      }

      id = R.id.lastNameEd;
      EditText lastNameEd = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEd == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.registerEd;
      EditText registerEd = ViewBindings.findChildViewById(rootView, id);
      if (registerEd == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      RobotoButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityCapitalUserBinding((LinearLayout) rootView, addressEd, districtSpinner,
          emailLoginForm, firstnameEd, lastNameEd, phoneNumber, registerEd, saveBtn, spinner1,
          spinner2);
    }
    // Example: if addressEd, districtSpinner and email_login_form resolve but firstnameEd does
    // not, the remaining six ids are never checked and the message names firstnameEd's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
