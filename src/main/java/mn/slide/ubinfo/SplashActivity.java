/*
 * Decides where the app goes after launch: it pings the main service, saves the session cookie and
 * the config values the ping returns, may block on a forced update dialog, tries to restore a
 * login, and then hands off to the home screen. Control moves through chained Retrofit callbacks,
 * and every branch ends either in intentHome, which starts HomeNewActivity_ and finishes this
 * activity, or in the update dialog. When the ping itself fails, connectGoogle and then
 * connectSlide run as a fallback that stores a new base link and calls mainConnection again, and
 * fallbackTried stops a second round.
 */
package mn.slide.ubinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.net.URLDecoder;

import mn.slide.ubinfo.connection.GoogleServiceClient;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.SlideServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.PingData;
import mn.slide.ubinfo.model.SlideIP;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.model.user.UserData;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends ParentActivity {
    /**
     * Set on the first ping failure so the fallback chain runs at most once; a second ping failure
     * goes straight home instead of looping through connectGoogle and connectSlide again.
     */
    private boolean fallbackTried = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Starts the async chain; the activity only leaves the splash screen from one of the
        // callbacks further down.
        mainConnection();
    }

    /**
     * Entry point of the startup chain, also re-entered from connectSlide after a new link is
     * stored. When Utils.isConnected reports no connection, no request is made and home opens at
     * once.
     */
    void mainConnection() {
        if (Utils.isConnected(this)) {
            UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
            connection.getPing().enqueue(new Callback<SuperModel<PingData>>() {
                @Override
                public void onResponse(Call<SuperModel<PingData>> call, final Response<SuperModel<PingData>> response) {
                    // Runs before the success check, so even an error response can refresh the
                    // session: the first header named set-cookie in any letter case is split on
                    // semicolons and its first part goes to checkSessionCookie. Example: the value
                    // SID=abc; Path=/ stores SID=abc.
                    if (response.headers() != null && response.headers().size() > 0) {
                        for (String name : response.headers().names()) {
                            if (name != null) {
                                if (name.equalsIgnoreCase("set-cookie")) {
                                    if (response.headers().get(name).split(";").length > 0) {
                                        UbInfoApplication.getInstance().checkSessionCookie(response.headers().get(name).split(";")[0]);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // An HTTP error status, or a successful body without data, goes home without
                    // trying the login chain.
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            setUdidToServer();

                            // getVigora must hold at least two entries; the first and second
                            // become leftkey and rightkey, which wrap the stored password before
                            // hashing in the auto-login below. ubshop_prefix is read back by
                            // UbInfoApplication.getAmazonImageUrl.
                            Utils.setPrefsString(SplashActivity.this, "leftkey", response.body().getData().getVigora().get(0));
                            Utils.setPrefsString(SplashActivity.this, "rightkey", response.body().getData().getVigora().get(1));
                            Utils.setPrefsString(SplashActivity.this, "weather_background", response.body().getData().getWeather_background());
                            Utils.setPrefsString(SplashActivity.this, "ubshop_header", response.body().getData().getUbshop_header());
                            Utils.setPrefsString(SplashActivity.this, "ubshop_prefix", response.body().getData().getUbshop_prefix());
                            Utils.setPrefsString(SplashActivity.this, "left", response.body().getData().getLeft());
                            Utils.setPrefsString(SplashActivity.this, "UbInfoHtml", response.body().getData().getGa());

                            boolean isUpdate = false;
                            if (response.body().getData().getAndroid() != null) {
                                // Both versions are split on dots, and every part must parse as an
                                // int or Integer.parseInt throws out of this callback. Only the
                                // server's part count drives the loop, and a missing app part
                                // counts as 0. Examples: server 1.3.0 against app 1.2.9 gives 2 <
                                // 3, update; server 1.2.1 against app 1.2 gives 0 < 1, update;
                                // server 1.2 against app 1.2.1 never reads the third app part, no
                                // update.
                                String[] version = response.body().getData().getAndroid().getVersion().split("\\.");
                                String[] myVersion = Utils.getAppVersionName(SplashActivity.this).split("\\.");
                                // Compare version parts from the most significant one; the first differing part decides
                                for (int i = 0; i < version.length; i++) {
                                    int myPart = i < myVersion.length ? Integer.parseInt(myVersion[i]) : 0;
                                    int serverPart = Integer.parseInt(version[i]);
                                    if (myPart < serverPart) {
                                        isUpdate = true;
                                        break;
                                    }
                                    if (myPart > serverPart) {
                                        break;
                                    }
                                }
                            }

                            // The dialog can't be dismissed, and its only button starts the intent
                            // Utils.createWebIntent builds from getLink and then finishes the
                            // splash, so an outdated app never reaches login or home from here;
                            // the return keeps the login chain from running behind the dialog.
                            if (isUpdate) {
                                new MaterialDialog.Builder(SplashActivity.this)
                                        .cancelable(false)
                                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                                        .content(response.body().getData().getAndroid().getDescription())
                                        .onPositive((materialDialog, dialogAction) -> {
                                            Intent intent = Utils.createWebIntent(response.body().getData().getAndroid().getLink());
                                            startActivity(intent);
                                            finish();
                                        })
                                        .positiveText("OK")
                                        .show();
                                return;
                            }
                            // Asks the server whether the current session belongs to a logged-in
                            // user; when the nested data holds a user, it is set and home opens
                            // directly.
                            connection.checkUserLogged().enqueue(new Callback<SuperModel<UserData>>() {
                                @Override
                                public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {

                                    if (response.isSuccessful()) {
                                        if (response.body().getData() != null && response.body().getData().getData() != null) {
                                            setUser(response.body().getData().getData());
                                            intentHome();
                                        } else {
                                            // The user is reset to an empty User first, so a
                                            // failed or skipped auto-login below still leaves a
                                            // user set before home.
                                            setUser(new User());
                                            // Auto-login is skipped when the isLogout flag is set;
                                            // otherwise saved credentials are tried first, and the
                                            // saved UBSHOP token and user id second.
                                            if (!Utils.getPrefsBoolean(SplashActivity.this, "isLogout")) {
                                                String username = Utils.getPrefsString(SplashActivity.this, "UbInfoUserName");
                                                String pass = Utils.getPrefsString(SplashActivity.this, "UbInfoPass");

                                                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pass)) {
                                                    // The login key is the MD5 of leftkey, then
                                                    // password, then rightkey from the ping. Example:
                                                    // leftkey a, password p and rightkey b hash the
                                                    // string apb.
                                                    String loginKey = Utils.getPrefsString(SplashActivity.this, "leftkey") + pass
                                                            + Utils.getPrefsString(SplashActivity.this, "rightkey");
                                                    loginKey = Utils.md5(loginKey);
                                                    connection.login(username, loginKey).enqueue(new Callback<SuperModel<UserData>>() {
                                                        @Override
                                                        public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                                                            if (response.isSuccessful()) {

                                                                if (response.body().getData() != null && response.body().getData().getData() != null) {
                                                                    setUser(response.body().getData().getData());
                                                                } else {
                                                                    setUser(new User());
                                                                }
                                                            }
                                                            // Home opens whatever the outcome: a non-successful
                                                            // response keeps the empty User set above, and a
                                                            // successful one without data sets another empty
                                                            // User.
                                                            intentHome();
                                                        }

                                                        @Override
                                                        public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                                                            intentHome();
                                                        }
                                                    });
                                                } else {
                                                    String ubshopToken = Utils.getPrefsString(SplashActivity.this, "UBSHOP_TOKEN");
                                                    String userID = Utils.getPrefsString(SplashActivity.this, "UBSHOP_USERID");
                                                    // Both the token and the user id must be non-empty;
                                                    // otherwise no login is tried and home opens.
                                                    if (ubshopToken != null && ubshopToken.length() > 0 && userID != null && userID.length() > 0) {
                                                        connection.flogin(ubshopToken, userID).enqueue(new Callback<SuperModel<UserData>>() {
                                                            @Override
                                                            public void onResponse(Call<SuperModel<UserData>> call, Response<SuperModel<UserData>> response) {
                                                                if (response.isSuccessful()) {

                                                                    if (response.body().getData() != null && response.body().getData().getData() != null) {
                                                                        setUser(response.body().getData().getData());
                                                                    } else {
                                                                        setUser(new User());
                                                                    }
                                                                }
                                                                intentHome();
                                                            }

                                                            @Override
                                                            public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                                                                intentHome();
                                                            }
                                                        });
                                                    } else {
                                                        intentHome();
                                                    }
                                                }
                                            } else {
                                                intentHome();
                                            }
                                        }
                                    } else {
                                        intentHome();
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuperModel<UserData>> call, Throwable t) {
                                    intentHome();
                                }
                            });
                        } else {
                            intentHome();
                        }
                    } else {
                        intentHome();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<PingData>> call, Throwable t) {
                    // Retrofit calls onFailure for network or conversion errors, not for HTTP
                    // error codes, so only those start the fallback chain.
                    if (!fallbackTried) {
                        fallbackTried = true;
                        connectGoogle();
                    } else {
                        intentHome();
                    }
                }
            });
        } else {
            intentHome();
        }
    }

    /**
     * Starts home, forwarding the item_id extra as the int extra itemID after URL-decoding it as
     * UTF-8; for example, the string 42 becomes the int 42.
     */
    void intentHome() {
        Intent intent = new Intent(this, HomeNewActivity_.class);
        if (getIntent().getExtras() != null) {
            // A missing item_id, a bad escape or a non-numeric value throws here; the exception is
            // only logged, and home still starts without itemID.
            try {
                String id = URLDecoder.decode(getIntent().getExtras().getString("item_id"), "UTF-8");
                if (id != null && id.length() > 0) {
                    intent.putExtra("itemID", Integer.parseInt(id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish();
    }

    /**
     * First fallback step, a getStatusCode request through GoogleServiceClient: only a successful
     * status moves on to connectSlide; any other status or a failure opens home.
     */
    void connectGoogle() {
        GoogleServiceClient.getInstance().getClient(UbInfoConnection.class).getStatusCode().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    connectSlide();
                } else {
                    intentHome();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                intentHome();
            }
        });
    }

    /**
     * Second fallback step, fetching a link from SlideServiceClient's getIP. A non-empty link L is
     * saved twice, as mainUrl with the value L/rest/ and as UZVERURL with L unchanged, before
     * mainConnection runs again; a null body or an empty link opens home.
     */
    void connectSlide() {
        SlideServiceClient.getInstance().getClient(UbInfoConnection.class).getIP().enqueue(new Callback<SlideIP>() {
            @Override
            public void onResponse(Call<SlideIP> call, Response<SlideIP> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getLink() != null && response.body().getLink().length() > 0) {
                        Utils.setPrefsString(SplashActivity.this, "mainUrl", response.body().getLink() + "/rest/");
                        Utils.setPrefsString(SplashActivity.this, "UZVERURL", response.body().getLink());
                        // fallbackTried is already true here, so if this retry fails too, the
                        // splash goes home instead of repeating the fallback.
                        mainConnection();
                    } else {
                        intentHome();
                    }
                } else {
                    intentHome();
                }
            }

            @Override
            public void onFailure(Call<SlideIP> call, Throwable t) {
                intentHome();
            }
        });
    }
}
