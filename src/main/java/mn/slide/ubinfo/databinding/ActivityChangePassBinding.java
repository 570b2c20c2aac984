/*
 * Binds the views of the activity_change_pass layout: a button, a ScrollView and three password
 * EditTexts under a LinearLayout root. inflate builds the layout and passes the root to bind. bind
 * checks all five ids in a fixed order and returns an instance with every field non-null. It reads
 * no text and compares no input, so any checks on the three fields are left to the caller.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityChangePassBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton loginButton;

  /**
   * This loginView is a ScrollView, while the field of the same name in
   * ActivityCapitalLoginBinding is a LinearLayout. Each binding types the id by its own layout, so
   * the two fields are not interchangeable.
   */
  @NonNull
  public final ScrollView loginView;

  /**
   * The three password fields are bound purely by id. Mixing up their ids in the layout would swap
   * them without any error here.
   */
  @NonNull
  public final EditText newpasswordEditText;

  @NonNull
  public final EditText oldpasswordEditText;

  @NonNull
  public final EditText trypasswordEditText;

  private ActivityChangePassBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton loginButton, @NonNull ScrollView loginView,
      @NonNull EditText newpasswordEditText, @NonNull EditText oldpasswordEditText,
      @NonNull EditText trypasswordEditText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginView = loginView;
    this.newpasswordEditText = newpasswordEditText;
    this.oldpasswordEditText = oldpasswordEditText;
    this.trypasswordEditText = trypasswordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must put getRoot() into the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own top view. Attaching happens below
    // only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.loginButton;
      RobotoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginView;
      ScrollView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.newpasswordEditText;
      EditText newpasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newpasswordEditText == null) {
        break missingId;
      }

      id = R.id.oldpasswordEditText;
      EditText oldpasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldpasswordEditText == null) {
        break missingId;
      }

      id = R.id.trypasswordEditText;
      EditText trypasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (trypasswordEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityChangePassBinding((LinearLayout) rootView, loginButton, loginView,
          newpasswordEditText, oldpasswordEditText, trypasswordEditText);
    }
    // Example: with loginButton, loginView and newpasswordEditText found but oldpasswordEditText
    // missing, id is R.id.oldpasswordEditText and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
