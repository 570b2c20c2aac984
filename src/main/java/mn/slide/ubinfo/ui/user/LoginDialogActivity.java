/*
 * Signs a user in by one of three routes: email and password, a Facebook access token, or a
 * Twitter token and secret, each sent to the backend through the inherited connection service. A
 * fourth path re-checks the session after registration. Each route follows the same outline: show
 * loaderView, hide LoginBox and userView, and enqueue a Retrofit call. On a user payload it stores
 * the user with setUser, marks the application logged in, fires the userMe request to copy the
 * admin flag and id into the stored user, then sets RESULT_OK and finishes. On an HTTP error
 * status or a network failure the login box is shown again. Facebook and Twitter outcomes come
 * back through onActivityResult, which must forward them to callbackManager and twitterAuthClient
 * for their callbacks to run.
 */
package mn.slide.ubinfo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserData;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

@EActivity
public class LoginDialogActivity extends ParentActivity {
    /**
     * The code switches between three states by setting all three views together: loaderView while
     * a request is in flight, LoginBox for the input form, userView once signed in.
     */
    @ViewById
    FrameLayout userView;
    /**
     * These hold the email and password for the email login. The password field's keyboard action
     * also triggers loginButton.
     */
    @ViewById
    EditText passEditText, emailEditText;
    @ViewById
    LinearLayout LoginBox, loaderView;
    /**
     * Created in onCreate before the views are bound. It therefore exists when initFacebook
     * registers the login callback and when onActivityResult forwards results to it.
     */
    CallbackManager callbackManager;

    /**
     * Never added to the layout. initFacebook creates it and facebookBtn clicks it in code, so the
     * Facebook SDK runs its own login flow.
     */
    LoginButton login_button;
    /**
     * Stays null until init runs, which is why onActivityResult checks it before forwarding.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * Consumer credentials handed to TwitterAuthConfig when init configures the Twitter SDK.
     */
    private String TWITTER_COMSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    /**
     * Starts the generated LoginDialogActivity_ rather than this class, because only the subclass
     * performs the view injection and click binding.
     */
    public static void intentLogin(Context context) {
        Intent intent = new Intent(context, LoginDialogActivity_.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. The generated subclass runs the @AfterViews init once
        // the content view is set, and init registers the Facebook callback on this manager.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login_dialog);
    }

    /**
     * Runs after the views are injected. It configures the Twitter SDK, builds the hidden Facebook
     * button, then plays the entrance animation on the form.
     */
    @AfterViews
    void init() {
        // Debug logging is turned on for the Twitter SDK through both the DEBUG logger and
        // debug(true).
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(TWITTER_COMSUMER_KEY, TWITTER_CONSUMER_SECRET))
                .debug(true)
                .build();
        Twitter.initialize(config);
        // The auth client is created only after Twitter.initialize, because it depends on the
        // configuration installed there.
        twitterAuthClient = new TwitterAuthClient();

        initFacebook();
        visibleLoginView();
    }

    @Click
    void facebookBtn() {
        // Delegates to the SDK's own LoginButton, so the callback registered in initFacebook
        // receives the outcome via callbackManager.
        login_button.performClick();
    }

    @Click
    void twitterBtn() {
        twitterLogin();
    }


    /**
     * Reuses an active Twitter session when the SDK already holds one. Otherwise authorize opens
     * the Twitter login and passes on the session from its success callback, so both cases end in
     * tLogin.
     */
    private void twitterLogin() {
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session == null)
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterSession session = result.data;
                    tLogin(session);

                }

                @Override
                public void failure(TwitterException exception) {
                    // An authorization failure only shows an error. The views are not changed
                    // because tLogin was never reached.
                    Utils.showError(LoginDialogActivity.this, "Алдаа гарлаа");
                }
            });
        else
            tLogin(session);
    }

    /**
     * Exchanges the Twitter token and secret for a backend user through connection.twitterLogin.
     * The response handling mirrors the Facebook path, except that no token or user id is saved.
     */
    private void tLogin(TwitterSession session) {
        loaderView.setVisibility(View.VISIBLE);
        LoginBox.setVisibility(View.GONE);
        userView.setVisibility(View.GONE);
        connection.twitterLogin(session.getAuthToken().token, session.getAuthToken().secret).enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
            @Override
            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                // A successful HTTP status may still carry an application error or no user, so the
                // error and the data are checked separately.
                if (response.isSuccessful()) {
                    // When checkError returns true the form is restored. The data check below
                    // still runs, so a body that also holds a user reaches the signed-in state
                    // anyway.
                    if (checkError(response.body().getError())) {
                        loaderView.setVisibility(View.GONE);
                        LoginBox.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                    }
                    // Both the wrapper and its inner user must be non-null for the reply to count
                    // as a sign-in.
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        // Clears any email and password saved by a previous email login.
                        Utils.setPrefsString(LoginDialogActivity.this, "UbInfoUserName", null);
                        Utils.setPrefsString(LoginDialogActivity.this, "UbInfoPass", null);

                        loaderView.setVisibility(View.GONE);
                        LoginBox.setVisibility(View.GONE);
                        userView.setVisibility(View.VISIBLE);
                        UbInfoApplication.getInstance().setIsLogged(true);
                        // The user is first reset to an empty User and then set to the server's
                        // user.
                        setUser(new User());
                        setUser(response.body().getData().getData());

                        // Sends the userMe request on the io scheduler and delivers results on the
                        // main thread. onNext copies only the admin flag and id into the stored
                        // user and writes it back under the key "user". Errors are ignored, and
                        // because finish runs right after subscribing, this update may complete
                        // after the activity has closed.
                        NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(User user) {
                                User u = getLoggedUser();
                                u.setAdmin(user.isAdmin());
                                u.set_id(user.get_id());
                                dataStorage.putObject("user", u);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });


                        // Opens UpdateUserActivity_ with warning=true when the signed-in user has
                        // an email, a birth year of 0, and either no branch or a status set. For
                        // example, a user with an email, a null branch and birth_year 0 opens it;
                        // the same user with birth_year 1990 does not.
                        if (getLoggedUser() != null && getLoggedUser().getEmail() != null && (getLoggedUser().getUserBranch() == null || getLoggedUser().getUserStatus() != null) && getLoggedUser().getBirth_year() == 0) {
                            Intent intent = new Intent(LoginDialogActivity.this, UpdateUserActivity_.class);
                            intent.putExtra("warning", true);
                            startActivity(intent);
                        }
                        // RESULT_OK tells the caller that sign-in succeeded. finish runs without
                        // waiting for userMe or for the update screen that may have been opened.
                        setResult(RESULT_OK);
                        finish();


                    }

                } else {
                    // A non-2xx status restores the form and shows the generic server error.
                    loaderView.setVisibility(View.GONE);
                    LoginBox.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                // A network failure, or a response Retrofit could not process, ends the same way
                // as an error status.
                loaderView.setVisibility(View.GONE);
                LoginBox.setVisibility(View.VISIBLE);
                userView.setVisibility(View.GONE);
                showIternalServer();
            }
        });
    }

    /**
     * Builds the Facebook LoginButton in code and asks for public_profile and email. It then
     * registers a callback on callbackManager that sends the access token and user id to
     * connection.flogin.
     */
    void initFacebook() {
        this.login_button = new LoginButton(this);
        login_button.setReadPermissions("public_profile", "email");
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                loaderView.setVisibility(View.VISIBLE);
                LoginBox.setVisibility(View.GONE);
                userView.setVisibility(View.GONE);
                connection.flogin(accessToken.getToken(), accessToken.getUserId()).enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                    @Override
                    public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                        if (response.isSuccessful()) {
                            if (checkError(response.body().getError())) {
                                loaderView.setVisibility(View.GONE);
                                LoginBox.setVisibility(View.VISIBLE);
                                userView.setVisibility(View.GONE);
                            }
                            if (response.body().getData() != null && response.body().getData().getData() != null) {
                                Utils.setPrefsString(LoginDialogActivity.this, "UbInfoUserName", null);
                                Utils.setPrefsString(LoginDialogActivity.this, "UbInfoPass", null);
                                // Keeps the Facebook token and user id under the UBSHOP keys. The
                                // email login clears these keys, and the Twitter path leaves them
                                // untouched.
                                Utils.setPrefsString(LoginDialogActivity.this, "UBSHOP_TOKEN", accessToken.getToken());
                                Utils.setPrefsString(LoginDialogActivity.this, "UBSHOP_USERID", accessToken.getUserId());

                                loaderView.setVisibility(View.GONE);
                                LoginBox.setVisibility(View.GONE);
                                userView.setVisibility(View.VISIBLE);
                                UbInfoApplication.getInstance().setIsLogged(true);
                                setUser(new User());
                                setUser(response.body().getData().getData());

                                // Same userMe refresh as in tLogin: it copies the admin flag and
                                // id into the stored user, possibly after the activity has begun
                                // closing.
                                NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(User user) {
                                        User u = getLoggedUser();
                                        u.setAdmin(user.isAdmin());
                                        u.set_id(user.get_id());
                                        dataStorage.putObject("user", u);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });


                                // Same profile-completion check as in tLogin. It reads the user
                                // just stored by setUser, not the userMe result, which cannot have
                                // been applied yet: its onNext is delivered on the main thread
                                // only after this callback returns.
                                if (getLoggedUser() != null && getLoggedUser().getEmail() != null &&
                                        (getLoggedUser().getUserBranch() == null || getLoggedUser().getUserStatus() != null)
                                        && getLoggedUser().getBirth_year() == 0) {
                                    Intent intent = new Intent(LoginDialogActivity.this, UpdateUserActivity_.class);
                                    intent.putExtra("warning", true);
                                    startActivity(intent);
                                }
                                setResult(RESULT_OK);
                                finish();

                            }
                        } else {
                            loaderView.setVisibility(View.GONE);
                            LoginBox.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            showIternalServer();
                        }

                    }

                    @Override
                    public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                        loaderView.setVisibility(View.GONE);
                        LoginBox.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                        showIternalServer();

                    }
                });
            }

            // Cancel and error from the Facebook flow leave the form visible and show nothing.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
    }

    @UiThread
    void visibleLoginView() {
        loaderView.setVisibility(View.GONE);
        LoginBox.setVisibility(View.VISIBLE);
        userView.setVisibility(View.GONE);
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.translate);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LoginBox.setVisibility(View.VISIBLE);
                final Animation fadeAnimation = AnimationUtils.loadAnimation(LoginDialogActivity.this, R.anim.fade);
                LoginBox.startAnimation(fadeAnimation);
            }
        });
        LoginBox.startAnimation(slide);

    }

    /**
     * Hides the keyboard and opens registration for a result. onActivityResult handles the
     * REGISTERRESULT reply.
     */
    @Click
    void registerButton() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);
        Intent intent = new Intent(this, RegisterActivity_.class);
        startActivityForResult(intent, Constant.REGISTERRESULT);
    }

    @EditorAction(R.id.passEditText)
    boolean onEditorActionsOnpassEditText(TextView v, int actionId, KeyEvent event) {
        // Fires on a hardware Enter key or on the Done or Search IME actions. For IME actions the
        // event may be null, hence the null check first.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);
            loginButton();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }


    /**
     * Validates the form, then posts the email with a hashed password to connection.login. On
     * success it stores the user and the typed credentials and closes the activity.
     */
    @Click
    void loginButton() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);
        // Empty and malformed emails show the same errorEmail dialog. The password is checked only
        // once the email passes.
        if (emailEditText.getText().toString().trim().length() == 0 || !Utils.isValidEmail(emailEditText.getText().toString().trim())) {
            new MaterialDialog.Builder(this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(getString(R.string.errorEmail))
                    .positiveText("OK").show();
        } else if (passEditText.getText().toString().trim().length() == 0) {
            new MaterialDialog.Builder(this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(getString(R.string.errorPassword))
                    .positiveText("OK").show();
        } else {
            loaderView.setVisibility(View.VISIBLE);
            LoginBox.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);
            // The trimmed password is placed between the values stored under the leftkey and
            // rightkey preferences. The combined string is passed through Utils.md5, and only that
            // digest is sent.
            String v = Utils.getPrefsString(LoginDialogActivity.this, "leftkey") + passEditText.getText().toString().trim() + Utils.getPrefsString(LoginDialogActivity.this, "rightkey");
            Call<SuperModel<UserData>> call = connection.login(emailEditText.getText().toString().trim(), Utils.md5(v));
            call.enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                @Override
                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                    if (response.isSuccessful()) {
                        if (checkError(response.body().getError())) {
                            loaderView.setVisibility(View.GONE);
                            LoginBox.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                        }
                        // Unlike the social paths, this one never opens the profile-update screen.
                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                            loaderView.setVisibility(View.GONE);
                            LoginBox.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            setUser(new User());
                            setUser(response.body().getData().getData());

                            NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(User user) {
                                    User u = getLoggedUser();
                                    u.setAdmin(user.isAdmin());
                                    u.set_id(user.get_id());
                                    dataStorage.putObject("user", u);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                            // Stores the typed email and password and clears the UBSHOP token and
                            // user id, the reverse of what the Facebook path does.
                            Utils.setPrefsString(LoginDialogActivity.this, "UbInfoUserName", emailEditText.getText().toString().trim());
                            Utils.setPrefsString(LoginDialogActivity.this, "UbInfoPass", passEditText.getText().toString().trim());
                            Utils.setPrefsString(LoginDialogActivity.this, "UBSHOP_TOKEN", null);
                            Utils.setPrefsString(LoginDialogActivity.this, "UBSHOP_USERID", null);

                            // Here setIsLogged comes after userMe is started, while the social
                            // paths set it before. In every path it is set before finish.
                            UbInfoApplication.getInstance().setIsLogged(true);
                            setResult(RESULT_OK);
                            finish();


                        }

                    } else {
                        loaderView.setVisibility(View.GONE);
                        LoginBox.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    LoginBox.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });


        }
    }

    /**
     * Every activity result goes to callbackManager and twitterAuthClient first, because the
     * Facebook and Twitter SDKs deliver their login outcomes this way.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        // REGISTERRESULT is the request code used when starting RegisterActivity
        if (requestCode == Constant.REGISTERRESULT && resultCode == RESULT_OK) {
            loaderView.setVisibility(View.VISIBLE);
            LoginBox.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);
            // checkUserLogged takes no arguments, so no credentials are sent. The server's answer
            // alone decides whether registration left the user signed in.
            Call<SuperModel<UserData>> call = connection.checkUserLogged();
            call.enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                @Override
                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                    if (response.isSuccessful()) {
                        // If the reply holds a user, it is stored and the application is marked
                        // logged in. No user or an error status resets the stored user to an empty
                        // User and shows the form.
                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                            setUser(new User());
                            setUser(response.body().getData().getData());

                            loaderView.setVisibility(View.GONE);
                            LoginBox.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);

                            NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<User>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(User user) {
                                    User u = getLoggedUser();
                                    u.setAdmin(user.isAdmin());
                                    u.set_id(user.get_id());
                                    dataStorage.putObject("user", u);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                            UbInfoApplication.getInstance().setIsLogged(true);
                            // RESULT_OK is set only when a user came back. In every other branch
                            // the activity still finishes with its default result,
                            // RESULT_CANCELED, unless one was set earlier.
                            setResult(RESULT_OK);
                        } else {
                            loaderView.setVisibility(View.GONE);
                            LoginBox.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            setUser(new User());
                        }
                    } else {
                        loaderView.setVisibility(View.GONE);
                        LoginBox.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                        setUser(new User());
                    }
                    // finish runs for every response outcome, so the form shown in the failure
                    // branches is visible only briefly.
                    finish();
                }

                @Override
                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                    // A network failure also resets the user and closes the activity instead of
                    // leaving the form open.
                    loaderView.setVisibility(View.GONE);
                    LoginBox.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    setUser(new User());
                    finish();
                }
            });

        }
    }

    /**
     * Asks for an email in an input dialog and sends it to connection.forgetPassword.
     */
    @Click
    void forgetPassButton() {
        new MaterialDialog.Builder(this).title(R.string.insertEmail).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(null, null, (dialog, sequence) -> {
                    // An empty or malformed address only shows errorEmail, and no request is made.
                    if (sequence.toString().trim().length() == 0 || !Utils.isValidEmail(sequence.toString().trim()))
                        new MaterialDialog.Builder(this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(getString(R.string.errorEmail)).show();
                    else {
                        connection.forgetPassword(sequence.toString()).enqueue(new retrofit2.Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                if (response.isSuccessful()) {
                                    // The reply's data is a Boolean. Only true shows the
                                    // sendPassword message; null or false shows nothing here.
                                    if (response.body().getData() != null && response.body().getData()) {
                                        showInfo(getString(R.string.sendPassword));
                                    }
                                    // checkError runs whether or not the info message was shown,
                                    // so an error carried in the body is still reported.
                                    checkError(response.body().getError());
                                } else {
                                    showIternalServer();
                                }
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                showIternalServer();
                            }
                        });
                    }
                }).show();
    }
}
