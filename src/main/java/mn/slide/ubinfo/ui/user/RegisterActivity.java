/*
 * Creates an account from an email and a password typed twice. A tap on the register button, or
 * the keyboard's done, search or enter in the field bound to the editor action, hides the keyboard
 * and runs isComplete. isComplete shows a dialog for the first failing check, and only when every
 * check passes is registerConnection called. That method sends the trimmed email and password
 * through the shared connection and shows the loader while waiting. On a true result it stores the
 * credentials, plays a success animation, then opens the profile-update screen and finishes with
 * RESULT_OK. The pending call is kept in a field so onDestroy can cancel it.
 */
package mn.slide.ubinfo.ui.user;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity

public class RegisterActivity extends ParentActivity {

    @ViewById
    EditText emailEditText;
    @ViewById
    EditText passEditText;
    @ViewById
    EditText trypassEditText;
    @ViewById
    View loaderView;
    @ViewById
    LinearLayout successView;
    @ViewById
    TextView successTextView;
    @ViewById
    LottieAnimationView animationView;
    @ViewById
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.register));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The loader starts hidden and is shown only while a register request is in flight.
        loaderView.setVisibility(View.GONE);
    }

    @EditorAction
    boolean onEditorActionsOnpassEditText(TextView v, int actionId, KeyEvent event) {
        // Soft keyboards often deliver event as null, so the check falls back to actionId. A
        // hardware enter key arrives as a KeyEvent instead.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_SEARCH)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(trypassEditText.getWindowToken(), 0);
            registerButton();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the register attempt.
        return false;
    }

    @Click
    void registerButton() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden here as well because the editor action calls this method directly
        // rather than through a click.
        imm.hideSoftInputFromWindow(trypassEditText.getWindowToken(), 0);
        if (isComplete()) {
            registerConnection();
        }
    }

    /**
     * Holds the latest request so onDestroy can cancel it; each register attempt replaces it.
     */
    Call<SuperModel<Boolean>> registerConnection;

    void registerConnection() {
        loaderView.setVisibility(View.VISIBLE);
        // Both values are trimmed, matching the trimmed text that isComplete validated, so leading
        // or trailing spaces never reach the server.
        registerConnection = connection.registerUser(emailEditText.getText().toString().trim(),
                passEditText.getText().toString().trim());
        registerConnection.enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                loaderView.setVisibility(View.GONE);
                // A non-2xx response shows the generic server-error message. A 2xx body whose data
                // is not true only hides the loader and leaves the form as it is, apart from
                // whatever checkError shows.
                if (response.isSuccessful()) {
                    checkError(response.body().getError());
                    // Only an explicit true counts as success; null or false data skip the whole
                    // success branch.
                    if (response.body().getData() != null && response.body().getData()) {
                        Utils.setPrefsString(RegisterActivity.this, "UbInfoUserName", emailEditText.getText().toString().trim());
                        Utils.setPrefsString(RegisterActivity.this, "UbInfoPass", passEditText.getText().toString().trim());
                        // Clears the stored shop token and user id, so values from an earlier
                        // account are not kept next to the new credentials.
                        Utils.setPrefsString(RegisterActivity.this, "UBSHOP_TOKEN", null);
                        Utils.setPrefsString(RegisterActivity.this, "UBSHOP_USERID", null);
                        setUdidToServer();
                        successTextView.setText("Амжилттай бүртгүүллээ");
                        successView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        animationView.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The profile-update screen opens with "warning" set only once the
                                // animation ends. RESULT_OK is set just before finishing, so a
                                // caller waiting for a result hears back only after the animation.
                                Intent intent = new Intent(RegisterActivity.this, UpdateUserActivity_.class);
                                intent.putExtra("warning", true);
                                startActivity(intent);
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                // A network or transport failure lands here and shows the same server-error
                // message as an unsuccessful response.
                showIternalServer();
                loaderView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has run, so only a request that was actually sent is
        // cancelled; the field is then cleared.
        if (registerConnection != null && registerConnection.isExecuted()) {
            registerConnection.cancel();
            registerConnection = null;
        }
    }

    boolean isComplete() {
        boolean returnValue = true;
        // The checks form one else-if chain, so only the first failing rule shows a dialog: empty
        // email, invalid email, empty password, empty repeat, then a mismatch. Every check
        // compares trimmed text.
        if (emailEditText.getText().toString().trim().length() == 0) {
            new MaterialDialog.Builder(this).content(R.string.errorEmail).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText(R.string.ok).show();
            returnValue = false;
        } else if (emailEditText.getText().toString().trim().length() > 0 &&
                !Utils.isValidEmail(emailEditText.getText().toString().trim())) {
            new MaterialDialog.Builder(this).content(R.string.errorEmail).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText(R.string.ok).show();
            returnValue = false;
        } else if (passEditText.getText().toString().trim().length() < 1) {
            new MaterialDialog.Builder(this).content(R.string.errorPassword).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText(R.string.ok).show();
            returnValue = false;
        } else if (trypassEditText.getText().toString().trim().length() < 1) {
            new MaterialDialog.Builder(this).content(R.string.errorPassword).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText(R.string.ok).show();
            returnValue = false;
        } else if (trypassEditText.getText().toString().trim().length() >= 1 && passEditText.getText().toString().trim().length() >= 1) {
            if (!trypassEditText.getText().toString().trim().equals(passEditText.getText().toString().trim())) {
                new MaterialDialog.Builder(this).content(R.string.errorPassword2).theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT).positiveText(R.string.ok).show();
                returnValue = false;
            }
        }
        // True only if no branch showed a dialog.
        return returnValue;
    }
}
