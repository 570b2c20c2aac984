/*
 * Lets the user change their password by checking three text fields on the device and then sending
 * the new and old password to the server through the inherited connection. init wires the
 * toolbar's back navigation and hides the loader. Both the keyboard action handler and the button
 * route into loginButton, which runs the checks, shows the loader while the request is in flight
 * and hides it again in both callbacks. A true data value closes the screen, and any server error
 * text is shown in a dialog.
 */
package mn.slide.ubinfo.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassActivity extends ParentActivity {
    Button loginButton;
    Toolbar toolbar;
    ScrollView loginView;

    EditText oldpasswordEditText;
    EditText newpasswordEditText;

    EditText trypasswordEditText;
    LinearLayout loaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
    }

    /**
     * Needs toolbar and loaderView already assigned, and setSupportActionBar must run first,
     * because getSupportActionBar() returns the bar installed by that call.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        getSupportActionBar().setTitle("Нууц үг солих");

        loaderView.setVisibility(View.GONE);

    }

    /**
     * The Enter key, the Done action and the Search action each submit the form. The method
     * returns false in every case, so the event is never reported as consumed.
     */
    boolean onEditorActionsOnpassEditText(TextView v, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(trypasswordEditText.getWindowToken(), 0);
            loginButton();
        }
        return false;
    }

    /**
     * The checks run in a fixed order: connectivity, then all three fields non-empty after
     * trimming, then the new password matching the repeat. Only the first failing check shows its
     * message. For example, "abc " and "abc" both trim to "abc", so they pass the match check.
     */
    void loginButton() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(trypasswordEditText.getWindowToken(), 0);
        if (Utils.isConnected(this)) {
            if (oldpasswordEditText.getText().toString().trim().length() > 0 && newpasswordEditText.getText().toString().trim().length() > 0 && trypasswordEditText.getText().toString().trim().length() > 0) {
                if (newpasswordEditText.getText().toString().trim().equals(trypasswordEditText.getText().toString().trim())) {
                    loaderView.setVisibility(View.VISIBLE);
                    // The new password is the first argument and the old one the second. Both are
                    // sent trimmed, so leading and trailing spaces typed by the user are never
                    // part of the password.
                    connection.updatePassword(newpasswordEditText.getText().toString().trim(), oldpasswordEditText.getText().toString().trim()).enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            loaderView.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // The error dialog and the success check are independent, so a
                                // body carrying both error text and true shows the dialog and
                                // still closes the screen.
                                if (response.body().getError() != null && response.body().getError().length() > 0) {
                                    new MaterialDialog.Builder(ChangePassActivity.this).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).content(response.body().getError()).show();
                                }
                                // Only a true value counts as success.
                                // The screen then closes.
                                if (Boolean.TRUE.equals(response.body().getData())) {
                                    showInfo("Нууц үг амжилттай солигдлоо");
                                    finish();
                                }
                            } else {
                                // A non-2xx HTTP status ends up here, while transport failures go
                                // to onFailure.
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            showIternalServer();
                            loaderView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    showError(getString(R.string.errorPassword2));
                }
            } else {
                showError(getString(R.string.insertAllField1));
            }
        } else {
            showError(getString(R.string.tryAgainSubTitle));
        }
    }
}
