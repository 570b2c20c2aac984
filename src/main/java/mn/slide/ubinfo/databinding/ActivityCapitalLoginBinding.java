/*
 * Gives typed access to the views of the activity_capital_login layout, so callers skip repeated
 * id lookups. An instance comes either from inflate, which builds the layout and passes its root
 * to bind, or from bind on a root the caller already holds. bind finds all thirteen child views
 * before the private constructor stores them. Every public field on a returned instance is
 * therefore set and non-null. If any view is missing, bind throws and no partial binding is
 * returned.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import mn.slide.ubinfo.R;

public final class ActivityCapitalLoginBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts the view it
   * is given to FrameLayout and stores it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and set once by the constructor. Since bind passes only views
   * it has checked against null, none of them is null after construction.
   */
  @NonNull
  public final RobotoTextView addressValueTv;

  @NonNull
  public final RobotoTextView districtValueTv;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final RobotoButton emailSignInButton;

  @NonNull
  public final RobotoTextView forgetPassButton;

  /**
   * loggedView and loginView are both bound whatever their visibility, because bind does not look
   * at visibility at all.
   */
  @NonNull
  public final ScrollView loggedView;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final RobotoTextView nameValueTv;

  @NonNull
  public final EditText password;

  @NonNull
  public final RobotoTextView phoneValueTv;

  @NonNull
  public final RobotoButton registerButton;

  @NonNull
  public final RobotoTextView registerValueTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityCapitalLoginBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoTextView addressValueTv, @NonNull RobotoTextView districtValueTv,
      @NonNull EditText email, @NonNull LinearLayout emailLoginForm,
      @NonNull RobotoButton emailSignInButton, @NonNull RobotoTextView forgetPassButton,
      @NonNull ScrollView loggedView, @NonNull LinearLayout loginView,
      @NonNull RobotoTextView nameValueTv, @NonNull EditText password,
      @NonNull RobotoTextView phoneValueTv, @NonNull RobotoButton registerButton,
      @NonNull RobotoTextView registerValueTv) {
    this.rootView = rootView;
    this.addressValueTv = addressValueTv;
    this.districtValueTv = districtValueTv;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.forgetPassButton = forgetPassButton;
    this.loggedView = loggedView;
    this.loginView = loginView;
    this.nameValueTv = nameValueTv;
    this.password = password;
    this.phoneValueTv = phoneValueTv;
    this.registerButton = registerButton;
    this.registerValueTv = registerValueTv;
  }

  /**
   * Declared as FrameLayout rather than View, so callers can use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapitalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and nothing is attached. The caller
    // has to place getRoot() in the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapitalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params for the root, and attaching is done below so that root stays the inflated
    // layout's top view.
    View root = inflater.inflate(R.layout.activity_capital_login, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order and builds the binding only when all
   * thirteen are found.
   */
  @NonNull
  public static ActivityCapitalLoginBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it identifies the first
    // missing view.
    int id;
    // Any break leaves this labeled block, skips the return and goes to the error path. The label
    // shares its name with the String below, which Java allows because labels live in their own
    // namespace.
    missingId: {
      id = R.id.addressValueTv;
      // findChildViewById returns its result cast to the local's type. A view of some other type
      // at this id would throw ClassCastException at this assignment instead of yielding null.
      RobotoTextView addressValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTv == null) {
        break missingId;
      }

      id = R.id.districtValueTv;
      RobotoTextView districtValueTv = ViewBindings.findChildViewById(rootView, id);
      if (districtValueTv == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.email_sign_in_button;
      RobotoButton emailSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.forgetPassButton;
      RobotoTextView forgetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassButton == null) {
        break missingId;
      }

      id = R.id.loggedView;
      ScrollView loggedView = ViewBindings.findChildViewById(rootView, id);
      if (loggedView == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      RobotoTextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phoneValueTv;
      RobotoTextView phoneValueTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneValueTv == null) {
        break missingId;
      }

      id = R.id.registerButton;
      RobotoButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerValueTv;
      RobotoTextView registerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (registerValueTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityCapitalLoginBinding((FrameLayout) rootView, addressValueTv,
          districtValueTv, email, emailLoginForm, emailSignInButton, forgetPassButton, loggedView,
          loginView, nameValueTv, password, phoneValueTv, registerButton, registerValueTv);
    }
    // Reached only through a break. Example: if addressValueTv, districtValueTv and email resolve
    // but email_login_form does not, id still equals R.id.email_login_form and the message ends
    // with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
