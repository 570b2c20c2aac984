/*
 * Handles the service account: a login form with validation, a profile view for a stored user,
 * logout, password reset by email and a jump to the profile editor. All account state lives in
 * dataStorage under "applicationInfo". checkUserLogin reads it and switches between the form and
 * the profile, so each path that changes the stored user ends by calling it. The menu captured in
 * onPrepareOptionsMenu gets logout and edit items only while a user is shown. RESULT_OK is set
 * whenever a user is present or has just logged in or out.
 */
package mn.slide.ubinfo.ui.capital;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.model.capital.CapitalUser;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapitalLoginActivity extends ParentActivity {

    EditText email;
    EditText password;
    Toolbar toolbar;
    Button email_sign_in_button;
    Button registerButton;

    LinearLayout loginView;
    ScrollView loggedView;
    TextView nameValueTv;
    TextView registerValueTv;
    TextView phoneValueTv;
    TextView districtValueTv;
    TextView addressValueTv;

    LinearLayout loaderView;
    FrameLayout errorView;
    /**
     * When true, a successful login closes the activity right away instead of staying on the
     * profile view.
     */
    boolean isResult;

    /**
     * Menu from the latest onPrepareOptionsMenu call; null until the framework prepares it.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_login);
    }

    /**
     * Needs toolbar and the other views set before it is called; the back arrow simply finishes
     * the activity.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        checkUserLogin();
    }

    private void checkUserLogin() {
        CapitalData info = dataStorage.getObject("applicationInfo", CapitalData.class);
        // A user counts as logged in only if the stored info has a user whose user_id is not 0; a
        // missing key, a null user or id 0 all show the login form.
        if (info != null && info.getUser() != null && info.getUser().getUser_id() != 0) {
            CapitalUser user = info.getUser();
            nameValueTv.setText(String.format("%s %s", user.getLastname(), user.getFirstname()));
            registerValueTv.setText(user.getRegister());
            districtValueTv.setText(user.getProvince());
            phoneValueTv.setText(user.getPhone());
            addressValueTv.setText(user.getAddress());

            loggedView.setVisibility(View.VISIBLE);
            // The options menu may not be prepared yet, so fill it a little later
            loggedView.postDelayed(() -> {
                if (menu != null) {
                    // Cleared first so calling checkUserLogin again, for example after an edit,
                    // does not add the items twice.
                    menu.clear();
                    // Group 30, id 1 is logout and is always shown as an icon; id 2 opens the
                    // profile editor through onOptionsItemSelected.
                    menu.add(30, 1, 0, R.string.logout).setIcon(R.drawable.ic_exit_to_app_white_24dp)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    menu.add(20, 2, 0, "Мэдээлэл засах");
                }
            }, 200);
            loginView.setVisibility(View.GONE);
            setTitle("Хэрэглэгчийн тухай");
            // Reporting success here lets a caller that opened this screen see a logged-in user
            // even when no new login happened.
            setResult(RESULT_OK);
        } else {
            // This branch leaves the menu untouched, which is why logout clears it itself.
            loggedView.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            setTitle("Нэвтрэх");
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            logoutButton();
        }
        if (item.getItemId() == 2) {
            // Request code 101 is matched in onActivityResult to redraw the profile after editing.
            startActivityForResult(new Intent(this, CapitalUserActivity_.class), 101);
        }
        return super.onOptionsItemSelected(item);
    }

    void logoutButton() {
        new MaterialDialog.Builder(this)
                .content("Та гарахдаа итгэлтэй байна уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> {
                    showLoader();
                    // The logout reply body is not inspected: any HTTP reply moves on to fetching
                    // fresh application info, and only a transport failure stops the chain.
                    connection.applicationLogout().enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            connection.applicationInfo().enqueue(new Callback<SuperModel<CapitalData>>() {
                                @Override
                                public void onResponse(Call<SuperModel<CapitalData>> call, Response<SuperModel<CapitalData>> response) {
                                    hideLoader();
                                    if (response.isSuccessful() && !checkError(response.body().getError())) {
                                        // The fetched info replaces the stored one wholesale, so
                                        // if it carries no user, or user_id 0, checkUserLogin
                                        // below shows the login form.
                                        dataStorage.putObject("applicationInfo", response.body().getData());
                                        // Needed because the logged-out branch of checkUserLogin
                                        // does not clear the menu, so the logout and edit items
                                        // would remain.
                                        if (menu != null)
                                            menu.clear();

                                        setResult(RESULT_OK);
                                        checkUserLogin();
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuperModel<CapitalData>> call, Throwable t) {
                                    hideLoader();
                                }
                            });

                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            hideLoader();
                        }
                    });
                }).show();
    }

    void registerButton() {
        startActivity(new Intent(this, CapitalRegisterActivity_.class));
    }

    void email_sign_in_button() {
        hideKeyboard();
        email.setError(null);
        password.setError(null);
        String emailStr = email.getText().toString();
        String passwordStr = password.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Both fields are checked before returning so both errors show at once; focusView ends on
        // the last failing field, so with both empty the password field gets focus.
        if (TextUtils.isEmpty(emailStr) || !Utils.isValidEmail(emailStr)) {
            email.setError("Мэйл хаягаа оруулна уу");
            focusView = email;
            cancel = true;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            password.setError("Утасны дугаараа оруулна уу");
            focusView = password;
            cancel = true;
        }
        if (cancel)
            focusView.requestFocus();
        else {
            showLoader();
            connection.applicationLogin(emailStr, passwordStr).enqueue(new Callback<SuperModel<CapitalUser>>() {
                @Override
                public void onResponse(Call<SuperModel<CapitalUser>> call, Response<SuperModel<CapitalUser>> response) {
                    hideLoader();
                    if (response.isSuccessful() && !checkError(response.body().getError())) {
                        // The logged-in user is merged into any stored info so its other fields
                        // survive; with nothing stored, a new CapitalData holding just the user is
                        // saved.
                        CapitalData info = dataStorage.getObject("applicationInfo", CapitalData.class);
                        if (info != null) {
                            info.setUser(response.body().getData());
                            dataStorage.putObject("applicationInfo", info);
                        } else {
                            info = new CapitalData();
                            info.setUser(response.body().getData());
                            dataStorage.putObject("applicationInfo", info);
                        }
                        // Redraws from storage, which now has the user, so the profile view and
                        // menu replace the form.
                        checkUserLogin();
                        showInfo("Амжилттай нэвтэрлээ");
                        setResult(RESULT_OK);
                        if (isResult) finish();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<CapitalUser>> call, Throwable t) {
                    hideLoader();
                }
            });
        }
    }

    protected void showLoader() {
        // Both loader helpers hide errorView, so a stale error disappears whenever loading starts
        // or ends.
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    void forgetPassButton() {
        new MaterialDialog.Builder(this).title(R.string.insertEmail).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(null, null, (dialog, input) -> {
                    // The address is trimmed before both the check and the request; blank or
                    // invalid input shows an error dialog and sends nothing.
                    if (input.toString().trim().length() == 0 || !Utils.isValidEmail(input.toString().trim()))
                        new MaterialDialog.Builder(this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(getString(R.string.errorEmail)).show();
                    else
                        connection.applicationForgot(input.toString().trim()).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                // Non-2xx replies and transport failures both go to
                                // showIternalServer, while an error code in the body is left to
                                // checkError.
                                if (response.isSuccessful()) {
                                    if (!checkError(response.body().getError()))
                                        if (response.body().getData() != null && response.body().getData())
                                            showInfo(getString(R.string.sendPassword));
                                } else showIternalServer();
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                showIternalServer();
                            }
                        });
                }).positiveText("Илгээх").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor opened with code 101 reloads the stored user; a
        // cancelled edit leaves the view as it was.
        if (requestCode == 101 && resultCode == RESULT_OK)
            checkUserLogin();
    }
}
