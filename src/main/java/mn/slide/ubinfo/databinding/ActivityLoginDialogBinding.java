/*
 * Holds typed references to the views of the login dialog layout, whose root is a FrameLayout
 * rather than the LinearLayout of the full-screen login binding. Both inflate overloads inflate
 * the dialog layout and hand the root to bind, which looks up the nine required children in a
 * fixed order. The instance is created only when every lookup succeeds; the first failure stops
 * the search and raises an exception naming that id. Here loginButton and registerButton are plain
 * Button views while forgetPassButton stays a RobotoButton, and bind enforces those types.
 */
package mn.slide.ubinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devspark.robototextview.widget.RobotoButton;

import mn.slide.ubinfo.R;

public final class ActivityLoginDialogBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts its argument to FrameLayout, so the dialog layout must keep a
   * FrameLayout at its root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LoginBox;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final CardView facebookBtn;

  @NonNull
  public final RobotoButton forgetPassButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passEditText;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LinearLayout socialView;

  @NonNull
  public final CardView twitterBtn;

  private ActivityLoginDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LoginBox,
      @NonNull EditText emailEditText, @NonNull CardView facebookBtn,
      @NonNull RobotoButton forgetPassButton, @NonNull Button loginButton,
      @NonNull EditText passEditText, @NonNull Button registerButton,
      @NonNull LinearLayout socialView, @NonNull CardView twitterBtn) {
    this.rootView = rootView;
    this.LoginBox = LoginBox;
    this.emailEditText = emailEditText;
    this.facebookBtn = facebookBtn;
    this.forgetPassButton = forgetPassButton;
    this.loginButton = loginButton;
    this.passEditText = passEditText;
    this.registerButton = registerButton;
    this.socialView = socialView;
    this.twitterBtn = twitterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is attached by addView instead,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being searched, so when any step breaks out the code
    // after this block knows which view was missing; with LoginBox absent, the message names
    // LoginBox and nothing else is searched.
    missingId: {
      id = R.id.LoginBox;
      LinearLayout LoginBox = ViewBindings.findChildViewById(rootView, id);
      if (LoginBox == null) {
        break missingId;
      }

      id = R.id.emailEditText;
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
      // Declared as Button, so a layout that gives loginButton a class outside Button's hierarchy
      // fails here with ClassCastException instead of reaching the missing-id path.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passEditText;
      EditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityLoginDialogBinding((FrameLayout) rootView, LoginBox, emailEditText,
          facebookBtn, forgetPassButton, loginButton, passEditText, registerButton, socialView,
          twitterBtn);
    }
    // Only a failed lookup gets here; getResourceName converts the numeric id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
