/*
 * Binds the views of the activity_code layout, which is inflated straight into a required parent
 * container rather than returned as its own root. inflate adds the layout's views to the parent
 * and then runs bind on that parent, so getRoot returns the container the caller passed in. bind
 * looks up seven required child views by id, in field order, and throws a NullPointerException
 * naming the first one missing. Because nothing is cast, any view that contains these ids can be
 * bound.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.facebook.login.widget.LoginButton;

import mn.slide.ubinfo.R;

public final class ActivityCodeBinding implements ViewBinding {
  /**
   * Typed as a plain View, because it is either the parent given to inflate or whatever view was
   * passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final RobotoButton createButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RobotoButton loginButton;

  @NonNull
  public final LoginButton loginFaceButton;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final EditText passwordEditText;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityCodeBinding(@NonNull View rootView, @NonNull EditText codeEditText,
      @NonNull RobotoButton createButton, @NonNull EditText emailEditText,
      @NonNull RobotoButton loginButton, @NonNull LoginButton loginFaceButton,
      @NonNull LinearLayout loginView, @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.createButton = createButton;
    this.emailEditText = emailEditText;
    this.loginButton = loginButton;
    this.loginFaceButton = loginFaceButton;
    this.loginView = loginView;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload: without a parent there would be nowhere to put the layout's views.
   */
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this check fails early with "parent" as the message
    // instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the views end up under parent;
    // bind is then run on parent, not on the inflated view.
    inflater.inflate(R.layout.activity_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so a break carries the failing id out; if
    // codeEditText and loginView are both absent, the message names codeEditText.
    missingId: {
      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.createButton;
      RobotoButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      RobotoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginFaceButton;
      // The result is cast to the Facebook SDK LoginButton type; a different view under this id
      // throws ClassCastException on assignment.
      LoginButton loginFaceButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceButton == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so no particular root type is required.
      return new ActivityCodeBinding(rootView, codeEditText, createButton, emailEditText,
          loginButton, loginFaceButton, loginView, passwordEditText);
    }
    // Only reached by a break; the id becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
