/*
 * Loads the CapitalData stored under "applicationInfo" to fill the district spinner and prefill
 * the form. saveBtn then validates the fields, builds a CapitalUser and sends it with
 * connection.applicationProfile. On a reply without an error, the user the server returns is
 * written into that CapitalData and stored under the same key before the screen closes; the
 * locally built user is used when the returned data is null. init and saveBtn share info and
 * districts, so init must run first.
 */
package mn.slide.ubinfo.ui.capital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.CapitalData;
import mn.slide.ubinfo.model.capital.CapitalUser;
import mn.slide.ubinfo.model.capital.District;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the logged user's profile kept under "applicationInfo"; the saved user replaces the stored
 * one and the caller gets RESULT_OK.
 */
public class CapitalUserActivity extends ParentActivity {

    EditText lastNameEd;
    EditText firstnameEd;
    EditText registerEd;
    EditText phoneNumber;
    EditText addressEd;
    MaterialSpinner districtSpinner;
    Button saveBtn;

    /**
     * Null when nothing is stored under the key. In that case saveBtn creates a fresh CapitalData
     * once a save succeeds.
     */
    private CapitalData info;
    /**
     * Starts as an empty list, so the spinner still gets an adapter when no districts are stored.
     */
    private List<District> districts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_user);
    }

    void init() {
        initToolbar("Мэдээлэл засах");
        info = dataStorage.getObject("applicationInfo", CapitalData.class);
        if (info != null && info.getDistricts() != null) {
            districts = info.getDistricts();
        }
        districtSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, districts));
        if (info != null && info.getUser() != null) {
            CapitalUser user = info.getUser();
            lastNameEd.setText(user.getLastname());
            firstnameEd.setText(user.getFirstname());
            registerEd.setText(user.getRegister());
            phoneNumber.setText(user.getPhone());
            addressEd.setText(user.getAddress());
            // The spinner may put a hint row in front of the districts.
            int shift = districtSpinner.getAdapter().getCount() - districts.size();
            // Example: 5 districts and an adapter count of 6 give shift 1, so a match at index 2
            // selects row 3. The loop does not stop at a match, so with duplicate names the last
            // one wins. If no name equals the province, the selection is left as it was.
            for (int i = 0; i < districts.size(); i++) {
                if (districts.get(i).getName() != null && districts.get(i).getName().equals(user.getProvince())) {
                    districtSpinner.setSelection(i + shift);
                }
            }
        }
    }

    void saveBtn() {
        hideKeyboard();
        View focusView = null;
        // Each field is cleared, then checked. Focus ends on the last empty field in this array
        // order, so when firstnameEd and lastNameEd are both empty, lastNameEd gets focus.
        EditText[] required = {addressEd, phoneNumber, registerEd, firstnameEd, lastNameEd};
        for (EditText editText : required) {
            editText.setError(null);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                editText.setError("Бөглөнө үү");
                focusView = editText;
            }
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Every spinner item is taken to be a District. A null item stops the save with a message
        // and no request.
        District district = (District) districtSpinner.getSelectedItem();
        if (district == null) {
            showError("Дүүргээ сонгоно уу");
            return;
        }

        // CapitalUser has no setters: Gson builds it from the form's fields.
        JsonObject body = new JsonObject();
        if (info != null && info.getUser() != null) {
            // user_id is sent only when a stored user exists; a first save goes without it.
            body.addProperty("user_id", info.getUser().getUser_id());
        }
        body.addProperty("lastname", lastNameEd.getText().toString().trim());
        body.addProperty("firstname", firstnameEd.getText().toString().trim());
        body.addProperty("register", registerEd.getText().toString().trim());
        body.addProperty("province", district.getName());
        body.addProperty("phone", phoneNumber.getText().toString().trim());
        body.addProperty("address", addressEd.getText().toString().trim());
        CapitalUser user = new Gson().fromJson(body, CapitalUser.class);

        // Disabled so that repeated taps cannot send overlapping saves. Both callbacks enable it
        // again.
        saveBtn.setEnabled(false);
        showLoading();
        connection.applicationProfile(user).enqueue(new Callback<SuperModel<CapitalUser>>() {
            @Override
            public void onResponse(Call<SuperModel<CapitalUser>> call, Response<SuperModel<CapitalUser>> response) {
                hideLoading();
                saveBtn.setEnabled(true);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        if (info == null) {
                            info = new CapitalData();
                        }
                        // Falls back to the locally built user when the reply carries no data, so
                        // the stored profile still reflects the form.
                        info.setUser(response.body().getData() != null ? response.body().getData() : user);
                        dataStorage.putObject("applicationInfo", info);
                        showInfo("Амжилттай хадгаллаа");
                        // Error paths never reach this line and keep the screen open, so RESULT_OK
                        // is set only after the new profile has been stored.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else showIternalServer();
            }

            @Override
            public void onFailure(Call<SuperModel<CapitalUser>> call, Throwable t) {
                hideLoading();
                saveBtn.setEnabled(true);
                showIternalServer();
            }
        });
    }
}
