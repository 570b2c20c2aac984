/*
 * Dialog-sized activity that returns either an entered code or a signed-in user to its caller.
 * createButton validates the code and returns it trimmed. login checks connectivity, email and
 * password, then sends the email with an MD5 of the key-wrapped password; on success it stores the
 * credentials and finishes with RESULT_OK. Facebook sign-in goes through callbackManager, which
 * onActivityResult feeds. A granted token is sent by loginFacebook, and userLogged then confirms
 * the session and returns the user in the result intent. callbackManager is created only in init.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserData;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeActivity extends ParentActivity {

    Button createButton;
    Button loginButton;
    LoginButton loginFaceButton;
    EditText codeEditText;
    EditText emailEditText;
    EditText passwordEditText;
    CallbackManager callbackManager;
    LinearLayout loaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // The width fills the screen, the height wraps the content, and the transparent background
        // shows only the layout itself, so the activity appears as a floating panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    void init() {
        // The Facebook icon is scaled to 1.45 times its intrinsic size. For example, a 24-pixel
        // icon gets bounds of (int)(24*1.45) = (int)34.8 = 34 pixels.
        Drawable drawable = getResources().getDrawable(
                R.drawable.com_facebook_button_icon);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.45F),
                (int) (drawable.getIntrinsicHeight() * 1.45F));
        loginFaceButton.setCompoundDrawables(drawable, null, null, null);
        // Icon spacing and padding come from dimension resources and replace the button's
        // defaults; the right padding is zero.
        loginFaceButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(
                R.dimen.fb_margin_override_textpadding));
        loginFaceButton.setPadding(
                getResources().getDimensionPixelSize(R.dimen.fb_margin_override_lr),
                getResources().getDimensionPixelSize(R.dimen.fb_margin_override_top),
                0,
                getResources().getDimensionPixelSize(R.dimen.fb_margin_override_bottom));
        // Email is requested with the public profile because onSuccess refuses the login when
        // email is denied.
        loginFaceButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        // onActivityResult forwards to this manager, which is how login results reach the callback
        // registered below.
        callbackManager = CallbackManager.Factory.create();
        loginFaceButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Logging in is refused when the email permission was denied
                if (loginResult.getRecentlyDeniedPermissions() != null && loginResult.getRecentlyDeniedPermissions().size() > 0) {
                    // Only the permissions denied in this login are scanned, with a
                    // case-insensitive match on "email". Any other denied permission still lets
                    // the login go ahead.
                    boolean isFinish = false;
                    for (String s : loginResult.getRecentlyDeniedPermissions()) {
                        if (s.equalsIgnoreCase("email")) {
                            isFinish = true;
                            break;
                        }
                    }
                    if (isFinish) {
                        LoginManager.getInstance().logOut();
                        showError("Та мэйл хаягаа өгөхийг зөвшөөрөөгүй учир нэвтрэх боломжгүй");
                    } else {
                        loaderView.setVisibility(View.VISIBLE);
                        loginFacebook(loginResult.getAccessToken());
                    }
                } else {
                    loaderView.setVisibility(View.VISIBLE);
                    loginFacebook(loginResult.getAccessToken());
                }
            }

            // Cancelling or a Facebook error leaves the screen unchanged and shows no message.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
    }


    void loginFacebook(AccessToken accessToken) {
        // The token and user id are written to preferences before the request is sent, so they are
        // stored whatever the server answers.
        loaderView.setVisibility(View.VISIBLE);
        Utils.setPrefsString(this, "UBSHOP_TOKEN", accessToken.getToken());
        Utils.setPrefsString(this, "UBSHOP_USERID", accessToken.getUserId());

        connection.flogin(accessToken.getToken(), accessToken.getUserId()).enqueue(new Callback<SuperModel<UserData>>() {
            @Override
            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {

                // Only HTTP 200 with no reported error counts as success; any other code or an
                // error flag shows the internal-server message.
                if (response.code() == 200 && !checkError(response.body().getError())) {
                    UbInfoApplication.getInstance().setIsLogged(true);
                    setUser(new User());
                    setUser(response.body().getData().getData());
                    setUdidToServer();
                    // userLogged then re-checks the session and, if that succeeds, finishes with
                    // the user attached.
                    userLogged();
                } else {
                    showIternalServer();
                }
                // The loader is hidden after userLogged has started, and userLogged shows it again
                // for its own request.
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                showIternalServer();
            }
        });
    }

    public void userLogged() {
        // With no connection it returns without a message and leaves the loader as it is.
        if (!Utils.isConnected(this)) {
            return;
        }
        loaderView.setVisibility(View.VISIBLE);
        connection.checkUserLogged().enqueue(new Callback<SuperModel<UserData>>() {
            @Override
            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                // The activity finishes only on a 200 with no error; otherwise it stays open and
                // only the loader is hidden.
                if (response.code() == 200) {
                    if (!checkError(response.body().getError())) {

                        UbInfoApplication.getInstance().setIsLogged(true);
                        setUser(new User());
                        setUser(response.body().getData().getData());
                        setUdidToServer();
                        Intent intent = new Intent();
                        // The caller reads the user from the result intent under the "user" key.
                        intent.putExtra("user", response.body().getData().getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
            }
        });
    }

    void createButton() {
        // The length is counted after trimming, so a code of only spaces fails. For example, "
        // AB12  " trims to 4 characters, passes the check and is returned as "AB12".
        if (codeEditText.getText().toString().trim().length() < 1 || codeEditText.getText().toString().trim().length() > 10) {
            showError("Кодын урт 1-10 хооронд байх ёстой");
        } else {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the activity finishes.
            inputManager.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            Intent intent = new Intent();
            intent.putExtra("code", codeEditText.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The Enter key, Done or Search on the password field starts the login. Returning false leaves
     * the editor's default handling of the action in place.
     */
    boolean onEditorActionsOnpasswordEditText(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
            login();
        }
        return false;
    }

    void loginButton() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
        login();
    }

    private void login() {
        // The checks run in order, and the first failure shows its message and stops: connection
        // first, then a present and valid email, then a non-empty password.
        if (!Utils.isConnected(this)) {
            showError(getString(R.string.tryAgainSubTitle));
            return;
        }

        if (emailEditText.getText().toString().trim().length() == 0 || !Utils.isValidEmail(emailEditText.getText().toString().trim())) {
            showError(getString(R.string.errorEmail));
            return;
        }

        if (passwordEditText.getText().toString().trim().length() == 0) {
            showError(getString(R.string.errorPassword));
            return;
        }
        loaderView.setVisibility(View.VISIBLE);

        // The password is wrapped in the stored left and right keys before hashing
        String leftkey = Utils.getPrefsString(this, "leftkey");
        String rightkey = Utils.getPrefsString(this, "rightkey");
        String password = leftkey + passwordEditText.getText().toString().trim()
                + rightkey;

        // The server receives the MD5 of leftkey + password + rightkey. For example, keys "a" and
        // "b" with password "x" hash the string "axb".
        connection.login(emailEditText.getText().toString().trim(), Utils.md5(password)).enqueue(new Callback<SuperModel<UserData>>() {
            @Override
            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                if (response.isSuccessful()) {
                    // Success needs a 2xx response, no error flag and non-null nested user data. A
                    // 2xx reply that fails these checks only hides the loader and shows no
                    // message.
                    if (!checkError(response.body().getError()) && response.body().getData() != null && response.body().getData().getData() != null) {
                        setUser(new User());
                        setUser(response.body().getData().getData());
                        Utils.setPrefsString(CodeActivity.this, "UbInfoUserName", emailEditText.getText().toString().trim());
                        Utils.setPrefsString(CodeActivity.this, "UbInfoPass", passwordEditText.getText().toString().trim());
                        Utils.setPrefsString(CodeActivity.this, "UBSHOP_TOKEN", null);
                        Utils.setPrefsString(CodeActivity.this, "UBSHOP_USERID", null);
                        UbInfoApplication.getInstance().setIsLogged(true);
                        // Unlike the Facebook path, this result carries no user extra.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    showIternalServer();
                }
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                // The loader is hidden and the internal-server message shown only when loaderView
                // is set.
                if (loaderView != null) {
                    loaderView.setVisibility(View.GONE);
                    showIternalServer();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK deliver the login outcome to the callback
        // registered in init.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



}
