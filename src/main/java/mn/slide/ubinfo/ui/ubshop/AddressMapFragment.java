/*
 * Bottom sheet that collects a phone number, a name and address text, then submits them through
 * addGeoContact together with the stored coordinates and address string. continueBtn validates the
 * three fields and sends the request with the logged-in user's id when there is one. On success
 * the returned Contact goes back to the hosting activity under "contact" with RESULT_OK, and the
 * activity finishes. A network failure swaps the loader for the error view, and error_retry reruns
 * continueBtn after a delay. The view fields, dataStorage, lat, lng and address are assigned from
 * outside this class.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.ubshop.model.Contact;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressMapFragment extends BottomSheetDialogFragment {

    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Sent as the last argument of addGeoContact, after lat and lng.
     */
    String address;
    double lat;
    double lng;

    EditText numberEd;
    EditText nameEd;
    EditText addressEd;

    LinearLayout loaderView;
    FrameLayout errorView;

    public DataStorage dataStorage;

    /**
     * Reads the "user" object from dataStorage; isLoggedUser null-checks the result.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A user counts as logged in only if one is stored and has a non-empty email; getUser is
        // read twice.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_map, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }


    void continueBtn() {
        numberEd.setError(null);
        nameEd.setError(null);
        String number = numberEd.getText().toString();
        String name = nameEd.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Checks run in the order address, name, number, so the focus ends on the last field that
        // fails. For example, with all three empty, each field shows its own error and numberEd
        // gets focus.
        if (TextUtils.isEmpty(addressEd.getText().toString())) {
            addressEd.setError("Хаягаа оруулна уу");
            focusView = addressEd;
            cancel = true;
        }
        if (TextUtils.isEmpty(name)) {
            nameEd.setError("Нэрээ оруулна уу");
            focusView = nameEd;
            cancel = true;
        }
        if (TextUtils.isEmpty(number)) {
            numberEd.setError("Утасны дугаараа оруулна уу");
            focusView = numberEd;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Users who are not logged in send a null id.
            Integer userId = isLoggedUser() ? getUser().getId() : null;
            showLoader();
            // The address and name are trimmed, but the number is sent as typed.
            ubshopCONNECTION.addGeoContact(addressEd.getText().toString().trim(), nameEd.getText().toString().trim(), numberEd.getText().toString(), userId, lat, lng, address).enqueue(new Callback<SuperModel<Contact>>() {
                @Override
                public void onResponse(Call<SuperModel<Contact>> call, Response<SuperModel<Contact>> response) {
                    // Ignores the response once the fragment has detached, since the code below
                    // needs the activity.
                    if (getActivity() == null) return;

                    // Both outcomes dismiss the sheet; only success passes a result and finishes
                    // the activity.
                    if (response != null && response.isSuccessful()) {
                        AddressMapFragment.this.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("contact", response.body().getData());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        AddressMapFragment.this.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Contact>> call, Throwable t) {
                    // Skips the error view when the view was already destroyed and its fields
                    // cleared.
                    if (errorView == null) return;
                    showErrorView();
                }
            });
        }

    }

    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // Reruns validation and submission after 2 seconds, if the sheet still has its views.
        new Handler().postDelayed(() -> {
            if (numberEd != null) continueBtn();
        }, 2000);
    }

    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showErrorView(String errorMessage) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
