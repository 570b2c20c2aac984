/*
 * Runs the account screen, which signs a user in with email and password, Facebook or Twitter,
 * shows the signed-in profile and signs the user out. Every login path shows the loader panel,
 * sends credentials through the inherited connection and, when the response carries user data,
 * stores the user with setUser, shows the profile panel, adds the logout menu item and fetches the
 * admin flag and id through userMe. The loader, login-form and profile panels are switched as a
 * group, and userLogged and initUserView pick one from the server's answer or the cached user.
 * Callbacks share the menu cached by onPrepareOptionsMenu, preference keys for saved credentials,
 * and the Facebook CallbackManager and Twitter auth client, which finish a login only when
 * onActivityResult forwards results to them.
 */
package mn.slide.ubinfo.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;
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

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserData;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity
public class LoginActivity extends ParentActivity {

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    /**
     * loaderView, loginView and userView are switched as a group, and every block in this class
     * that changes them leaves exactly one visible: the loader while a request is pending, the
     * login form, or the profile.
     */
    @ViewById(R.id.loaderView)
    LinearLayout loaderView;
    @ViewById(R.id.loginView)
    LinearLayout loginView;
    @ViewById(R.id.userView)
    FrameLayout userView;
    @ViewById(R.id.profile_image)
    CircleImageView profile_image;
    @ViewById(R.id.nameTextView)
    TextView nameTextView;
    @ViewById(R.id.emailEditText)
    EditText emailEditText;
    @ViewById(R.id.passEditText)
    EditText passEditText;
    /**
     * Injected from the layout, but initFacebook replaces it with a LoginButton built in code.
     * facebookBtn clicks that replacement, which is where the Facebook callback is registered.
     */
    @ViewById(R.id.login_button)
    LoginButton login_button;
    @ViewById(R.id.emailTextView)
    TextView emailTextView;
    @ViewById(R.id.sexTextView)
    TextView sexTextView;
    @ViewById(R.id.birthTextView)
    TextView birthTextView;
    @ViewById(R.id.workBranchTextView)
    TextView workBranchTextView;
    @ViewById(R.id.workJobTextView)
    TextView workJobTextView;
    /**
     * Floating menu that holds the change-info and change-password buttons. Login paths make it
     * visible once a user with an email is stored, and each of its buttons closes it before
     * opening the next screen.
     */
    @ViewById(R.id.actionButton)
    FloatingActionMenu actionButton;
    @ViewById(R.id.officeTextView)
    TextView officeTextView;
    @ViewById(R.id.officeHeaderTv)
    TextView officeHeaderTv;
    @ViewById(R.id.officeLinear)
    LinearLayout officeLinear;
    @ViewById(R.id.workBranchLinear)
    LinearLayout workBranchLinear;
    @ViewById(R.id.workJobLinear)
    LinearLayout workJobLinear;
    @ViewById(R.id.birthLinear)
    LinearLayout birthLinear;
    /**
     * Read from the launching intent and false when absent. When it is true and the server reports
     * no logged-in user, userLogged shows a snackbar over the login form.
     */
    @Extra
    boolean warning;
    /**
     * Created in init. It is null before init runs, which is why onActivityResult checks it before
     * forwarding results.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * Set by onPrepareOptionsMenu and null until the system first prepares the menu, so every
     * rebuild of the logout item checks it first.
     */
    private Menu menu;
    /**
     * Built in onCreate before the layout is set, because setting the layout triggers init, and
     * init registers the Facebook callback with this manager.
     */
    private CallbackManager callbackManager;
    /**
     * The two key fields are passed to TwitterAuthConfig in init and are read nowhere else.
     */
    private String TWITTER_COMSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before setContentView returns. The generated code runs init once views are
        // injected, and initFacebook registers the login callback against this manager.
        this.callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);
    }

    @AfterViews
    void init() {

        // Sets the toolbar as the action bar and turns its navigation arrow into a plain finish.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        //Twitter initialize

        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(TWITTER_COMSUMER_KEY, TWITTER_CONSUMER_SECRET))
                .debug(true)
                .build();
        // Twitter.initialize has to run before TwitterAuthClient or TwitterCore is used, so this
        // comes before the client is built and before any twitterLogin call. Debug logging is on.
        Twitter.initialize(config);
        twitterAuthClient = new TwitterAuthClient();

        initFacebook();

        // Runs last, once both SDKs are ready, and decides from the server or the cached user
        // which panel the screen opens on.
        userLogged();


    }

    @Click(R.id.facebookBtn)
    void facebookBtn() {
        // Clicks the LoginButton that initFacebook built in code, which starts the Facebook flow.
        // Its result reaches the registered callback only because onActivityResult forwards it to
        // callbackManager.
        login_button.performClick();
    }

    @Click(R.id.twitterBtn)
    void twitterBtn() {
        twitterLogin();
    }

    /**
     * When TwitterCore already holds an active session, the authorize screen is skipped and that
     * session goes straight to tLogin. Otherwise authorize opens Twitter's flow, whose result
     * arrives through onActivityResult. A failure shows a fixed error message and leaves the
     * panels as they were.
     */
    private void twitterLogin() {
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (twitterSession == null) {
            twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterSession twitterSession = result.data;
                    tLogin(twitterSession);
                }

                @Override
                public void failure(TwitterException exception) {
                    Utils.showError(LoginActivity.this, "Алдаа гарлаа");
                }
            });
        } else {
            tLogin(twitterSession);
        }
    }

    /**
     * Exchanges a Twitter session for an account on the app's own server, with the loader shown
     * while the request runs. A non-success response or a network failure returns to the login
     * form and calls showIternalServer.
     */
    private void tLogin(TwitterSession twitterSession) {
        loaderView.setVisibility(View.VISIBLE);
        loginView.setVisibility(View.GONE);
        userView.setVisibility(View.GONE);
        // Sends the OAuth token and secret from the session's auth token.
        connection.twitterLogin(twitterSession.getAuthToken().token, twitterSession.getAuthToken().secret).enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
            @Override
            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                if (response.isSuccessful()) {
                    // When checkError returns true, the login form is shown again. Execution then
                    // continues, so a body that also carries user data still ends on the profile
                    // panel.
                    if (checkError(response.body().getError())) {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                    }

                    // The user sits two layers down: the SuperModel's data is a UserData, and that
                    // UserData's data is the User. A null at either level leaves the panels as the
                    // previous step set them.
                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                        // Clears the email and password entries that loginButton saves. The
                        // Facebook keys written in initFacebook are not touched here.
                        Utils.setPrefsString(LoginActivity.this, "UbInfoUserName", null);
                        Utils.setPrefsString(LoginActivity.this, "UbInfoPass", null);
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.GONE);
                        userView.setVisibility(View.VISIBLE);

                        setUser(new User());

                        setUser(response.body().getData().getData());
                        // Group 30, id 1 is the logout item, and onOptionsItemSelected maps id 1
                        // to logoutButton. It is added only when the stored user has an email and
                        // a menu has been cached.
                        if (getLoggedUser() != null && getLoggedUser().getEmail() != null && menu != null) {
                            menu.clear();
                            menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            actionButton.setVisibility(View.VISIBLE);
                        }
                        // userLogged then asks the server again and repeats the panel switching.
                        // On success it also sets isLogout to false and the result to RESULT_OK,
                        // which this method does not do itself.
                        setUdidToServer();
                        userLogged();
                        // UserMe
                        NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<User>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    // Runs on the main thread because of observeOn. It copies only
                                    // the admin flag and id from the userMe response into the
                                    // stored user and writes it back under the "user" key of
                                    // dataStorage. getLoggedUser is dereferenced without a null
                                    // check, and errors from userMe are ignored.
                                    @Override
                                    public void onNext(User user) {
                                        User localUser = getLoggedUser();
                                        localUser.setAdmin(user.isAdmin());
                                        localUser.set_id(user.get_id());
                                        dataStorage.putObject("user", localUser);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                        // Sends the user to UpdateUserActivity_ with warning set when the birth
                        // year is 0 and the user has no branch or does have a status. Example:
                        // branch null and birth year 0 opens it; branch set, status null and birth
                        // year 0 does not, because the middle test is false.
                        if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
                            if (getLoggedUser().getUserBranch() == null || getLoggedUser().getUserStatus() != null) {
                                if (getLoggedUser().getBirth_year() == 0) {
                                    Intent intent = new Intent(LoginActivity.this, UpdateUserActivity_.class);
                                    intent.putExtra("warning", true);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                } else {
                    loaderView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                loginView.setVisibility(View.VISIBLE);
                userView.setVisibility(View.GONE);

                showIternalServer();
            }
        });

    }

    /**
     * The Facebook path mirrors tLogin. In addition, it stores the Facebook token and user id, and
     * it clears the saved email and password.
     */
    private void initFacebook() {
        //Set the login configuration
        login_button = new LoginButton(this);
        // Asks only for the public_profile and email read permissions.
        login_button.setReadPermissions("public_profile", "email");
        login_button.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accesstoken = loginResult.getAccessToken();
                loaderView.setVisibility(View.VISIBLE);
                loginView.setVisibility(View.GONE);
                userView.setVisibility(View.GONE);
                // The server receives the access token string and the Facebook user id taken from
                // the same AccessToken.
                connection.flogin(accesstoken.getToken(), accesstoken.getUserId()).enqueue(new
                                                                                                   retrofit2.Callback<SuperModel<UserData>>() {
                                                                                                       @Override
                                                                                                       public void onResponse(Call<SuperModel<UserData>> call,
                                                                                                                              Response<SuperModel<UserData>> response) {
                                                                                                           if (response.isSuccessful()) {
                                                                                                               if (checkError(response.body().getError())) {
                                                                                                                   loaderView.setVisibility(View.GONE);
                                                                                                                   loginView.setVisibility(View.VISIBLE);
                                                                                                                   userView.setVisibility(View.GONE);
                                                                                                               }

                                                                                                               if (response.body().getData() != null && response.body().getData().getData() != null) {
                                                                                                                   Utils.setPrefsString(LoginActivity.this, "UbInfoUserName", null);
                                                                                                                   Utils.setPrefsString(LoginActivity.this, "UbInfoPass", null);
                                                                                                                   // The UBSHOP_TOKEN and UBSHOP_USERID keys hold the
                                                                                                                   // Facebook credentials. loginButton sets them to
                                                                                                                   // null, so only the path that logged in last leaves
                                                                                                                   // values there.
                                                                                                                   Utils.setPrefsString(LoginActivity.this, "UBSHOP_TOKEN", accesstoken.getToken());
                                                                                                                   Utils.setPrefsString(LoginActivity.this, "UBSHOP_USERID", accesstoken.getUserId());
                                                                                                                   loaderView.setVisibility(View.GONE);
                                                                                                                   loginView.setVisibility(View.GONE);
                                                                                                                   userView.setVisibility(View.VISIBLE);

                                                                                                                   setUser(new User());

                                                                                                                   setUser(response.body().getData().getData());
                                                                                                                   if (getLoggedUser() != null && getLoggedUser().getEmail() != null && menu != null) {
                                                                                                                       menu.clear();
                                                                                                                       menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                                                                                                       actionButton.setVisibility(View.VISIBLE);
                                                                                                                   }
                                                                                                                   setUdidToServer();
                                                                                                                   userLogged();
                                                                                                                   // UserMe
                                                                                                                   NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io())
                                                                                                                           .observeOn(AndroidSchedulers.mainThread())
                                                                                                                           .subscribe(new Observer<User>() {
                                                                                                                               @Override
                                                                                                                               public void onSubscribe(Disposable d) {

                                                                                                                               }

                                                                                                                               @Override
                                                                                                                               public void onNext(User user) {
                                                                                                                                   User localUser = getLoggedUser();
                                                                                                                                   localUser.setAdmin(user.isAdmin());
                                                                                                                                   localUser.set_id(user.get_id());
                                                                                                                                   dataStorage.putObject("user", localUser);
                                                                                                                               }

                                                                                                                               @Override
                                                                                                                               public void onError(Throwable e) {

                                                                                                                               }

                                                                                                                               @Override
                                                                                                                               public void onComplete() {

                                                                                                                               }
                                                                                                                           });
                                                                                                                   // Same update-profile redirect as in tLogin: a birth
                                                                                                                   // year of 0, together with no branch or a set
                                                                                                                   // status, opens UpdateUserActivity_ with warning
                                                                                                                   // true.
                                                                                                                   if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
                                                                                                                       if (getLoggedUser().getUserBranch() == null || getLoggedUser().getUserStatus() != null) {
                                                                                                                           if (getLoggedUser().getBirth_year() == 0) {
                                                                                                                               Intent intent = new Intent(LoginActivity.this, UpdateUserActivity_.class);
                                                                                                                               intent.putExtra("warning", true);
                                                                                                                               startActivity(intent);
                                                                                                                           }
                                                                                                                       }
                                                                                                                   }
                                                                                                               }
                                                                                                           } else {
                                                                                                               loaderView.setVisibility(View.GONE);
                                                                                                               loginView.setVisibility(View.VISIBLE);
                                                                                                               userView.setVisibility(View.GONE);
                                                                                                               showIternalServer();
                                                                                                           }
                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                                                                                                           loaderView.setVisibility(View.GONE);
                                                                                                           loginView.setVisibility(View.VISIBLE);
                                                                                                           userView.setVisibility(View.GONE);

                                                                                                           showIternalServer();
                                                                                                       }
                                                                                                   });
            }

            // Cancel and error do nothing. The loader is only shown inside onSuccess, so the login
            // form is still visible in these cases.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Refills the profile fields every time the screen returns to the foreground, for example
        // after UpdateUserActivity_ or ChangePassActivity_ closes.
        super.onResume();
        initUserView();
    }

    /**
     * Chooses the panel for the current session. Online, the server's checkUserLogged answer
     * decides. On a non-success response or a network failure, the cached user decides and
     * showIternalServer still runs. Offline, only the cached user decides. A cached user counts as
     * logged in only when it has an email.
     */
    private void userLogged() {
        if (Utils.isConnected(LoginActivity.this)) {
            loaderView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);
            connection.checkUserLogged().enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                @Override
                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                    if (response.isSuccessful()) {
                        // The server confirmed a session. The returned user replaces the stored
                        // one before the profile panel and initUserView use it.
                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                            setUser(response.body().getData().getData());
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            // The logout item and the action button are added 200 ms later on the
                            // toolbar's thread. If no menu has been cached by then, only the
                            // action button appears.
                            toolbar.postDelayed(() -> {
                                if (menu != null) {
                                    menu.clear();
                                    menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                }
                                actionButton.setVisibility(View.VISIBLE);
                            }, 200);

                            // logoutButton sets this flag back to true.
                            Utils.setPrefsBoolean(LoginActivity.this, "isLogout", false);

                            // Marks the result as RESULT_OK for an activity that started this one
                            // for a result.
                            setResult(RESULT_OK);
                            initUserView();
                        } else {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            // No session on the server: the stored user is emptied and the
                            // Facebook SDK's login is cleared too, so the two agree.
                            setUser(new User());
                            LoginManager.getInstance().logOut();
                            // The snackbar with the shouldLogin text appears only when the
                            // launching intent set warning and the server reported no session.
                            if (warning) {
                                Snackbar snackbar = Snackbar.make(loginView, getString(R.string.shouldLogin), Snackbar.LENGTH_LONG);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(getResources().getColor(R.color.md_green_700));
                                snackbar.show();
                            }
                        }
                    } else {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);

                        // A failed call keeps an already stored user on the profile panel instead
                        // of forcing the login form.
                        if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            initUserView();
                        } else {
                            setTitle(getString(R.string.login));
                            visibleLoginView();
                        }
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);

                    if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.GONE);
                        userView.setVisibility(View.VISIBLE);
                        initUserView();
                    } else {
                        setTitle(getString(R.string.login));
                        visibleLoginView();
                    }
                    showIternalServer();
                }
            });
        } else {

            // Offline path: nothing is sent to the server. A cached user with an email gets the
            // profile panel, the logout item and the action button; otherwise the login form
            // shows.
            if (getLoggedUser() != null && getLoggedUser().getEmail() != null) {
                loaderView.setVisibility(View.GONE);
                loginView.setVisibility(View.GONE);
                userView.setVisibility(View.VISIBLE);
                if (menu != null) {
                    menu.clear();
                    menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    actionButton.setVisibility(View.VISIBLE);
                }
                initUserView();
            } else {
                setTitle(getString(R.string.login));
                visibleLoginView();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so that asynchronous callbacks can clear it and add the logout item
        // later. It runs each time the system prepares the menu, so it always holds the latest
        // instance.
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Click(R.id.changeInfoBtn)
    void changeInfoBtn() {
        // Closes the floating menu with animation before leaving. The request code makes
        // onActivityResult reload the user when the update screen returns RESULT_OK.
        actionButton.close(true);
        Intent intent = new Intent(LoginActivity.this, UpdateUserActivity_.class);
        startActivityForResult(intent, Constant.UPDATEUSERRESULT);
    }

    @Click(R.id.changePassBtn)
    void changePassBtn() {
        actionButton.close(true);
        // Opened without a request code, so the screen refreshes only through onResume when it
        // comes back.
        Intent changePass = new Intent(LoginActivity.this, ChangePassActivity_.class);
        startActivity(changePass);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the logout item added by the login paths. Ids 2 and 3 open the change-password
        // and update-profile screens, with 3 using the same request code as changeInfoBtn. The
        // call always falls through to super.
        if (item.getItemId() == 1) {
            logoutButton();
        }

        if (item.getItemId() == 2)
            startActivity(new Intent(LoginActivity.this, ChangePassActivity_.class));

        if (item.getItemId() == 3) {
            Intent intent = new Intent(LoginActivity.this, UpdateUserActivity_.class);
            startActivityForResult(intent, Constant.UPDATEUSERRESULT);
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Shared reset to the login form, used where no user is available.
     */
    private void visibleLoginView() {
        loaderView.setVisibility(View.GONE);
        loginView.setVisibility(View.VISIBLE);
        userView.setVisibility(View.GONE);
    }

    @Click(R.id.registerButton)
    void registerButton() {
        // Hides the keyboard before opening RegisterActivity_. The REGISTERRESULT code makes
        // onActivityResult check the new session when registration returns RESULT_OK.
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);

        Intent register = new Intent(LoginActivity.this, RegisterActivity_.class);
        startActivityForResult(register, Constant.REGISTERRESULT);
    }

    @EditorAction(R.id.passEditText)
    boolean onEditorActionsOnpassEditText(TextView v, int actionId, KeyEvent event) {
        // Fires on a hardware Enter key event or on the Done or Search IME actions. Returning
        // false leaves the event to the default editor handling.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);
            loginButton();
        }

        return false;
    }

    @Click(R.id.loginButton)
    void loginButton() {
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(passEditText.getWindowToken(), 0);
        // Validation runs in order. An empty or invalid trimmed email shows the errorEmail dialog,
        // and the password is only checked after a valid email. Example: "   " trims to length 0
        // and is rejected before Utils.isValidEmail is called.
        if (emailEditText.getText().toString().trim().length() == 0 || !Utils.isValidEmail(emailEditText.getText().toString().trim())) {
            new MaterialDialog.Builder(LoginActivity.this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getString(R.string.errorEmail))
                    .positiveText("OK")
                    .show();
        } else {
            if (passEditText.getText().toString().trim().length() == 0) {
                new MaterialDialog.Builder(LoginActivity.this)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content(getString(R.string.errorPassword))
                        .positiveText("OK")
                        .show();
            } else {
                loaderView.setVisibility(View.VISIBLE);
                loginView.setVisibility(View.GONE);
                userView.setVisibility(View.GONE);
                // The password is trimmed and wrapped between the stored "leftkey" and "rightkey"
                // preference values, and Utils.md5 of the result is sent. Example: " abc " becomes
                // the leftkey value, then "abc", then the rightkey value.
                String s = Utils.getPrefsString(LoginActivity.this, "leftkey") + passEditText.getText().toString().trim() + Utils.getPrefsString(LoginActivity.this, "rightkey");
                connection.login(emailEditText.getText().toString().trim(), Utils.md5(s)).enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                    @Override
                    public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                        if (response.isSuccessful()) {
                            if (checkError(response.body().getError())) {
                                loaderView.setVisibility(View.GONE);
                                loginView.setVisibility(View.VISIBLE);
                                userView.setVisibility(View.GONE);
                            }

                            if (response.body().getData() != null && response.body().getData().getData() != null) {
                                // Saves the email and trimmed password and sets the Facebook token
                                // keys to null, so this path and the Facebook path do not both
                                // leave credentials in preferences.
                                Utils.setPrefsString(LoginActivity.this, "UbInfoUserName", emailEditText.getText().toString().trim());
                                Utils.setPrefsString(LoginActivity.this, "UbInfoPass", passEditText.getText().toString().trim());
                                Utils.setPrefsString(LoginActivity.this, "UBSHOP_TOKEN", null);
                                Utils.setPrefsString(LoginActivity.this, "UBSHOP_USERID", null);
                                loaderView.setVisibility(View.GONE);
                                loginView.setVisibility(View.GONE);
                                userView.setVisibility(View.VISIBLE);

                                // Unlike tLogin, the email path sets RESULT_OK directly and does
                                // not call userLogged afterwards.
                                setResult(RESULT_OK);
                                setUser(new User());

                                setUser(response.body().getData().getData());
                                // UserMe
                                NetworkModule.getInstance().service().userMe().subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<User>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(User user) {
                                                User localUser = getLoggedUser();
                                                localUser.setAdmin(user.isAdmin());
                                                localUser.set_id(user.get_id());
                                                dataStorage.putObject("user", localUser);
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                setUdidToServer();
                            }
                            // Runs outside the data check, so it acts on whatever user is stored
                            // at this point. This includes a user kept from before, when the
                            // response carried no data.
                            if (getLoggedUser() != null && getLoggedUser().getEmail() != null && menu != null) {
                                menu.clear();
                                menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            }
                        } else {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            showIternalServer();
                        }
                        // Runs after every HTTP response, including non-success ones, so the
                        // profile fields match the stored user. It is not reached from onFailure.
                        initUserView();
                    }

                    @Override
                    public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);

                        showIternalServer();
                    }
                });
            }
        }
    }

    void initUserView() {
        // The title is set before the early return, so it changes even when no user is stored.
        setTitle(getString(R.string.miniibulan));
        User user = getLoggedUser();
        if (user == null || TextUtils.isEmpty(user.getEmail()))
            return;

        // Loads through the application context, so Glide ties the load to the application's
        // lifecycle rather than this activity's. The placeholder shows until the image arrives,
        // and also when the user has none.
        GlideApp.with(UbInfoApplication.getInstance()).load(getLoggedUser().getImage())
                .placeholder(R.drawable.user_placeholder)
                .dontAnimate()
                .into(profile_image);

        if (!TextUtils.isEmpty(getLoggedUser().getName())) {
            nameTextView.setText(getLoggedUser().getName());
        } else {
            // Without a name, the text before the first "@" of the email is shown. An email with
            // no "@" is shown whole, because split then returns a single element.
            nameTextView.setText(getLoggedUser().getEmail().split("@")[0]);
        }

        emailTextView.setText(user.getEmail());
        // A birth year of 0 means no year: the text is cleared and its row hidden.
        if (user.getBirth_year() != 0) {
            birthTextView.setText(String.valueOf(user.getBirth_year()));
            birthLinear.setVisibility(View.VISIBLE);
        } else {
            birthTextView.setText(null);
            birthLinear.setVisibility(View.GONE);
        }
        // A null branch or a null status clears its text and hides the associated row. The two
        // checks are independent, so either row can show alone.
        if (user.getUserBranch() != null) {
            workBranchTextView.setText(user.getUserBranch().getName());
            workJobLinear.setVisibility(View.VISIBLE);
        } else {
            workBranchTextView.setText(null);
            workJobLinear.setVisibility(View.GONE);
        }
        if (user.getUserStatus() != null) {
            workJobTextView.setText(user.getUserStatus().getName());
            workBranchLinear.setVisibility(View.VISIBLE);
        } else {
            workJobTextView.setText(null);
            workBranchLinear.setVisibility(View.GONE);
        }
        if (user.getGender() == 0) {
            // A gender of 0 selects the first label, and any other value selects the second.
            sexTextView.setText("Эр");
        } else {
            sexTextView.setText("Эм");
        }
        // office and user status
        if (user.getOffice() != null && user.getUserStatus() != null && !TextUtils.isEmpty(user.getUserStatus().getChild_label()) && user.getUserStatus().getOffices() != null && user.getUserStatus().getOffices().size() > 0) {
            // Reached only with an office, a status with a non-empty child label, and at least one
            // office in that status. The status's child label becomes the row header and the
            // office name becomes its value.
            officeHeaderTv.setText(user.getUserStatus().getChild_label());
            officeTextView.setText(user.getOffice().getName());
            officeLinear.setVisibility(View.VISIBLE);
        } else {
            officeLinear.setVisibility(View.GONE);
        }
    }

    void logoutButton() {
        // Asks for confirmation first. The server is contacted only when the positive button is
        // pressed, and the negative button simply closes the dialog.
        new MaterialDialog.Builder(this)
                .content("Та гарахдаа итгэлтэй байна уу")
                .positiveText("Тийм")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> {
                    loaderView.setVisibility(View.VISIBLE);
                    loginView.setVisibility(View.GONE);
                    userView.setVisibility(View.GONE);

                    // While the logout request runs, only the loader is visible.
                    connection.logout().enqueue(new retrofit2.Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                // Only a body whose data is true logs out locally: the stored user
                                // is emptied, the menu cleared, the Facebook login cleared, the
                                // isLogout flag set and the login form shown. Data that is null or
                                // false changes nothing here.
                                if (response.body().getData() != null && response.body().getData()) {
                                    setUser(new User());
                                    if (menu != null)
                                        menu.clear();
                                    setResult(RESULT_OK);
                                    LoginManager.getInstance().logOut();
                                    setTitle(getString(R.string.login));
                                    Utils.setPrefsBoolean(LoginActivity.this, "isLogout", true);
                                    visibleLoginView();
                                }
                                // Checked after the logout block, so when checkError returns true
                                // the profile panel is shown again even if that block already ran.
                                if (checkError(response.body().getError())) {
                                    loaderView.setVisibility(View.GONE);
                                    loginView.setVisibility(View.GONE);
                                    userView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a non-success response or a network failure the user stays
                                // logged in locally and the profile panel returns.
                                showIternalServer();
                                loaderView.setVisibility(View.GONE);
                                loginView.setVisibility(View.GONE);
                                userView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            showIternalServer();
                        }
                    });
                }).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook and Twitter SDKs whatever the request code,
        // because their login screens report back through this callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        // After a successful registration, the server is asked for the session. If it returns a
        // user, that user is stored, the udid is sent, the logout item is added and RESULT_OK is
        // set. Without data, the login form returns and the stored user is emptied.
        if (requestCode == Constant.REGISTERRESULT && resultCode == RESULT_OK) {
            loaderView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            userView.setVisibility(View.GONE);

            connection.checkUserLogged().enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                @Override
                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                            setUser(new User());
                            setUser(response.body().getData().getData());
                            setUdidToServer();
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            if (menu != null) {
                                menu.clear();
                                menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            }
                            setResult(RESULT_OK);
                            initUserView();
                        } else {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            setUser(new User());
                        }
                    } else {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });
        }

        // After a profile update, the same session check reloads the user. The loader is not shown
        // first and RESULT_OK is not set, unlike the registration branch.
        if (requestCode == Constant.UPDATEUSERRESULT && resultCode == RESULT_OK) {
            connection.checkUserLogged().enqueue(new retrofit2.Callback<SuperModel<UserData>>() {
                @Override
                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                            setUser(new User());
                            setUser(response.body().getData().getData());
                            setUdidToServer();
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.GONE);
                            userView.setVisibility(View.VISIBLE);
                            if (menu != null) {
                                menu.clear();
                                menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            }
                            initUserView();
                        } else {
                            loaderView.setVisibility(View.GONE);
                            loginView.setVisibility(View.VISIBLE);
                            userView.setVisibility(View.GONE);
                            setUser(new User());
                        }
                    } else {
                        loaderView.setVisibility(View.GONE);
                        loginView.setVisibility(View.VISIBLE);
                        userView.setVisibility(View.GONE);
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    loginView.setVisibility(View.VISIBLE);
                    userView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });
        }
    }

    @Click(R.id.forgetPassButton)
    void forgetPassButton() {
        // Asks for an email in a dialog and requests a password reset for it. An empty or invalid
        // trimmed email shows only the errorEmail dialog, without sending anything.
        new MaterialDialog.Builder(this)
                .title(R.string.insertEmail)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(null, null, (dialog, input) -> {

                    if (input.toString().trim().length() == 0 || !Utils.isValidEmail(input.toString().trim())) {
                        new MaterialDialog.Builder(LoginActivity.this)
                                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                .content(getString(R.string.errorEmail))
                                .show();
                    } else {
                        connection.forgetPassword(input.toString()).enqueue(new retrofit2.Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                if (response.isSuccessful()) {
                                    // The sendPassword message is shown only when the body's data
                                    // is true. checkError runs on every successful HTTP response,
                                    // and a failed one calls showIternalServer.
                                    if (response.body().getData() != null && response.body().getData()) {
                                        showInfo(getString(R.string.sendPassword));
                                    }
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
                })
                .positiveText("Илгээх")
                .negativeText("Болих")
                .show();
    }
}
