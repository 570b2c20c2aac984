/*
 * registerButton validates the form, wraps the trimmed e-mail and phone into a CapitalUser and
 * posts it with connection.applicationRegister; init() only sets the title. While the request
 * runs, the button is disabled and the loader shown, and both are reset in every callback. A
 * successful reply without an error shows the server's text, or a fixed message when that text is
 * empty, and then closes the screen.
 */
package mn.slide.ubinfo.ui.capital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.CapitalUser;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers an e-mail and phone number for the applications service; the phone number is the
 * password the login screen asks for.
 */
public class CapitalRegisterActivity extends ParentActivity {

    EditText email;
    EditText phoneNumber;
    Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_register);
    }

    void init() {
        setTitle("Бүртгүүлэх");
    }

    void registerButton() {
        hideKeyboard();
        email.setError(null);
        phoneNumber.setError(null);
        String emailStr = email.getText().toString().trim();
        String phoneStr = phoneNumber.getText().toString().trim();

        // Both fields are checked so that both can show an error at once. Email is checked second,
        // so it takes focus when both fail.
        View focusView = null;
        if (TextUtils.isEmpty(phoneStr)) {
            phoneNumber.setError("Утасны дугаараа оруулна уу");
            focusView = phoneNumber;
        }
        // The isEmpty test short-circuits, so isValidEmail never sees an empty string.
        if (TextUtils.isEmpty(emailStr) || !Utils.isValidEmail(emailStr)) {
            email.setError("Мэйл хаягаа оруулна уу");
            focusView = email;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }

        // CapitalUser has no setters: Gson builds it from the form's fields.
        JsonObject body = new JsonObject();
        body.addProperty("email", emailStr);
        body.addProperty("phone", phoneStr);
        CapitalUser user = new Gson().fromJson(body, CapitalUser.class);

        // Disabled before the call so that a second tap cannot enqueue a duplicate request. Both
        // callbacks enable it again.
        registerButton.setEnabled(false);
        showLoading();
        connection.applicationRegister(user).enqueue(new Callback<SuperModel<String>>() {
            @Override
            public void onResponse(Call<SuperModel<String>> call, Response<SuperModel<String>> response) {
                hideLoading();
                registerButton.setEnabled(true);
                if (response.isSuccessful()) {
                    // checkError works from the body's error field. When it returns true, the
                    // screen stays open with the button already usable again.
                    if (!checkError(response.body().getError())) {
                        showInfo(!TextUtils.isEmpty(response.body().getData()) ? response.body().getData() : "Амжилттай бүртгүүллээ");
                        finish();
                    }
                } else showIternalServer();
            }

            @Override
            public void onFailure(Call<SuperModel<String>> call, Throwable t) {
                hideLoading();
                registerButton.setEnabled(true);
                showIternalServer();
            }
        });
    }
}
