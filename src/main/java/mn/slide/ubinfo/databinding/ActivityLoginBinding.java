/*
 * Wraps the login screen layout in one object that holds direct references to its two text fields,
 * three buttons, two cards and two containers, so callers do not repeat id lookups. Callers either
 * inflate the layout through an inflate overload, which always ends in bind, or call bind on a
 * view tree they already have. bind resolves every listed child and builds the instance only when
 * all nine are present, otherwise it throws naming the first id it could not find. All fields are
 * final and set once in the private constructor.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root it receives to LinearLayout,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final CardView facebookBtn;

  @NonNull
  public final RobotoButton forgetPassButton;

  @NonNull
  public final RobotoButton loginButton;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final EditText passEditText;

  @NonNull
  public final RobotoButton registerButton;

  @NonNull
  public final LinearLayout socialView;

  @NonNull
  public final CardView twitterBtn;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText,
      @NonNull CardView facebookBtn, @NonNull RobotoButton forgetPassButton,
      @NonNull RobotoButton loginButton, @NonNull LinearLayout loginView,
      @NonNull EditText passEditText, @NonNull RobotoButton registerButton,
      @NonNull LinearLayout socialView, @NonNull CardView twitterBtn) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.facebookBtn = facebookBtn;
    this.forgetPassButton = forgetPassButton;
    this.loginButton = loginButton;
    this.loginView = loginView;
    this.passEditText = passEditText;
    this.registerButton = registerButton;
    this.socialView = socialView;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out of this labeled block leaves id
    // on the first missing view; e.g. if emailEditText and facebookBtn are found but
    // forgetPassButton is not, the exception names forgetPassButton and no later id is searched.
    missingId: {
      id = R.id.emailEditText;
      // The lookup's generic result is cast to the local's declared type, so a view with this id
      // but a different class throws ClassCastException rather than breaking out.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      CardView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.forgetPassButton;
      RobotoButton forgetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      RobotoButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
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

      id = R.id.socialView;
      LinearLayout socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = R.id.twitterBtn;
      CardView twitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (twitterBtn == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, emailEditText, facebookBtn,
          forgetPassButton, loginButton, loginView, passEditText, registerButton, socialView,
          twitterBtn);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
