/*
 * Bottom-sheet form that collects an address, a name and a phone number, plus a place chosen
 * through up to four nested spinners, and posts them as a new contact. The district tree comes
 * from the server and is cached in dataStorage under "shopDistricts". The city spinner is filled
 * from that cache, and each selection handler fills and shows the next spinner down while hiding
 * the deeper ones. continueBtn checks the fields, takes the choice from the deepest visible
 * spinner as the place, and on success hands the created contact back to the host activity as its
 * result. The loader and error views switch while a request is pending or after it has failed.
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.capital.District;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.ubshop.model.Contact;
import mn.slide.ubinfo.view.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressFragment extends BottomSheetDialogFragment {

    public DataStorage dataStorage;
    MaterialSpinner hothonSpinner;
    MaterialSpinner districtSpinner;
    MaterialSpinner provinceSpinner;
    MaterialSpinner citySpinner;
    EditText numberEd;
    EditText nameEd;
    EditText addressEd;

    FrameLayout errorView;
    LinearLayout loaderView;
    /**
     * Shared by all instances and created once, when the class loads.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Top level of the cached district tree; citySpinnerSelected indexes it with the city
     * spinner's position.
     */
    private List<District> shopAddress;
    private ArrayAdapter<District> districtArrayAdapter;
    private ArrayAdapter<District> provinceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A stored user counts as logged in only when it has a non-empty email.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    void renderView() {
        // This request always refreshes the cache. It fills the city spinner itself only when the
        // cache was still empty at the moment the response arrived.
        ubshopCONNECTION.districts().enqueue(new Callback<SuperModel<List<District>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<District>>> call, Response<SuperModel<List<District>>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    shopAddress = dataStorage.stringToArray("shopDistricts", District[].class);
                    if (shopAddress == null || shopAddress.size() == 0) {
                        dataStorage.putObject("shopDistricts", response.body().getData());
                        initCityAdapter();
                    } else {
                        dataStorage.putObject("shopDistricts", response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<District>>> call, Throwable t) {
            }
        });
        // Runs at once, without waiting for the request above; on an empty cache it makes its own
        // request, so two fetches can be in flight.
        initDistrict();
    }


    private void initCityAdapter() {
        // Rereads the cache instead of using a response, so it behaves the same after a fetch, a
        // failed fetch or a cache hit; with nothing cached, the spinner gets an empty list.
        shopAddress = dataStorage.stringToArray("shopDistricts", District[].class);
        if (shopAddress == null) shopAddress = new ArrayList<>();
        // Stops when the fragment has no context, for example when a response arrives after the
        // fragment was detached.
        if (getContext() == null) return;
        ArrayAdapter<District> adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, shopAddress);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(adapter);

        // Preselects position 1, which the checks in continueBtn accept as a real choice because
        // they only reject positions below 1.
        if (shopAddress != null && shopAddress.size() > 0)
            citySpinner.setSelection(1);
    }

    private void initDistrict() {
        shopAddress = dataStorage.stringToArray("shopDistricts", District[].class);
        if (shopAddress == null || shopAddress.size() == 0) {
            ubshopCONNECTION.districts().enqueue(new Callback<SuperModel<List<District>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<District>>> call, Response<SuperModel<List<District>>> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        dataStorage.putObject("shopDistricts", response.body().getData());
                        initCityAdapter();
                    } else {
                        // A failed or empty response still builds the adapter from whatever is
                        // already cached.
                        initCityAdapter();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<District>>> call, Throwable t) {
                    t.printStackTrace();
                    initCityAdapter();
                }
            });
        } else {
            initCityAdapter();
        }
    }

    void continueBtn() {
        View focusView = null;
        // Every check below runs even after an earlier one fails, so all errors show at once.
        // focusView ends on the last failing check: with an empty name and no city chosen, focus
        // goes to citySpinner.
        boolean cancel = false;
        numberEd.setError(null);
        nameEd.setError(null);
        String number = this.numberEd.getText().toString();
        String name = this.nameEd.getText().toString();

        // Хаяг шалгах
        if (TextUtils.isEmpty(addressEd.getText().toString())) {
            addressEd.setError("Хаягаа оруулна уу");
            focusView = addressEd;
            cancel = true;
        }

        // Нэр шалгах
        if (TextUtils.isEmpty(name)) {
            nameEd.setError("Нэрээ оруулна уу");
            focusView = nameEd;
            cancel = true;
        }

        // Утасны дугаар шалгах
        if (TextUtils.isEmpty(number)) {
            numberEd.setError("Утасны дугаараа оруулна уу");
            focusView = numberEd;
            cancel = true;
        }

        // A spinner is checked only while it is visible, and position 0 counts as no choice.
        if (hothonSpinner.getVisibility() == View.VISIBLE) {
            if (hothonSpinner.getSelectedItemPosition() < 1) {
                Toast.makeText(getContext(), "Хотхон/Хороолол сонгоно уу", Toast.LENGTH_SHORT).show();
                focusView = hothonSpinner;
                cancel = true;

            }
        }

        if (districtSpinner.getVisibility() == View.VISIBLE) {
            if (districtSpinner.getSelectedItemPosition() < 1) {
                Toast.makeText(getContext(), "\u0425\u043e\u0440\u043e\u043e\u0433\u043e\u043e \u0441\u043e\u043d\u0433\u043e\u043d\u043e \u0443\u0443", Toast.LENGTH_SHORT).show();
                focusView = districtSpinner;
                cancel = true;

            }
        }

        if (provinceSpinner.getVisibility() == View.VISIBLE) {
            if (provinceSpinner.getSelectedItemPosition() < 1) {
                Toast.makeText(getContext(), "Дүүргээ сонгоно уу", Toast.LENGTH_SHORT).show();
                focusView = provinceSpinner;
                cancel = true;

            }
        }

        if (citySpinner.getVisibility() == View.VISIBLE) {
            if (citySpinner.getSelectedItemPosition() < 1) {
                Toast.makeText(getContext(), "Хот/аймаг сонгоно уу", Toast.LENGTH_SHORT).show();
                focusView = citySpinner;
                cancel = true;

            }
        }

        if (cancel) {
            // There was an error; focus the form field with the error.
            focusView.requestFocus();
        } else {
            // Show a progress view and send the new contact to the server.
            Integer user_id = null;
            // user_id stays null for a guest and is sent that way.
            if (isLoggedUser()) {
                user_id = getUser().getId();
            }
            District searchingCity = null;
            // The deepest visible spinner wins, in the order hothon, district, province, city. Its
            // item is read at the position minus one, so a selected position of 3 sends the item
            // at index 2.
            if (hothonSpinner.getVisibility() == View.VISIBLE) {
                searchingCity = (District) hothonSpinner.getItemAtPosition(hothonSpinner.getSelectedItemPosition() - 1);
            } else if (districtSpinner.getVisibility() == View.VISIBLE) {
                searchingCity = (District) districtSpinner.getItemAtPosition(districtSpinner.getSelectedItemPosition() - 1);
            } else if (provinceSpinner.getVisibility() == View.VISIBLE) {
                searchingCity = (District) provinceSpinner.getItemAtPosition(provinceSpinner.getSelectedItemPosition() - 1);
            } else if (citySpinner.getVisibility() == View.VISIBLE) {
                searchingCity = (District) citySpinner.getItemAtPosition(citySpinner.getSelectedItemPosition() - 1);
            }
            showLoader();
            // The address and name are trimmed, but the number is sent as typed.
            ubshopCONNECTION.addContact(addressEd.getText().toString().trim(), nameEd.getText().toString().trim(), numberEd.getText().toString(), user_id, searchingCity.getId()).enqueue(new Callback<SuperModel<Contact>>() {
                @Override
                public void onResponse(Call<SuperModel<Contact>> call, Response<SuperModel<Contact>> response) {
                    if (response != null && response.isSuccessful()) {
                        // The host activity is read before dismiss() and null-checked, because the
                        // sheet may already be detached.
                        Activity activity = getActivity();
                        dismiss();
                        if (activity == null) return;
                        Intent intent = new Intent();
                        intent.putExtra("contact", response.body().getData());
                        // The created contact goes back to the activity that started the host,
                        // with a RESULT_OK result.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        // An unsuccessful HTTP response only closes the sheet, while a network
                        // failure shows the error view instead.
                        dismiss();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Contact>> call, Throwable t) {
                    // Null views mean the sheet was torn down before the failure arrived.
                    if (errorView == null) return;
                    showErrorView();
                }
            });
        }
    }

    protected void error_retry() {
        // Swaps the error view for the loader during the retry delay.
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // Repeats the whole validation and submission after 2 seconds, if the sheet still has its views.
        new Handler().postDelayed(() -> {
            if (numberEd != null) continueBtn();
        }, 2000);
    }

    protected void showLoader() {
        // show loading progress view
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        // hide loading progress
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showErrorView() {
        //show error view
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showErrorView(String errorMessage) {
        //show error view
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * position indexes shopAddress directly, and -1 means nothing is chosen. A city with child
     * districts shows them in provinceSpinner; otherwise all deeper spinners are hidden.
     */
    public void citySpinnerSelected(boolean selected, int position) {

        if (position != -1) {
            District district = shopAddress.get(position);

            if (district != null && district.getDistricts() != null && district.getDistricts().size() > 0) {
                provinceAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, district.getDistricts());
                provinceAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                // The new adapter replaces any earlier province list, and the two deeper spinners
                // stay hidden until a province is picked.
                provinceSpinner.setAdapter(provinceAdapter);
                provinceSpinner.setVisibility(View.VISIBLE);
                districtSpinner.setVisibility(View.GONE);
                hothonSpinner.setVisibility(View.GONE);
            } else {
                provinceSpinner.setVisibility(View.GONE);
                districtSpinner.setVisibility(View.GONE);
                hothonSpinner.setVisibility(View.GONE);
            }
        } else {
            provinceSpinner.setVisibility(View.GONE);
            districtSpinner.setVisibility(View.GONE);
            hothonSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern one level down: the chosen province's children go to districtSpinner, and
     * hothonSpinner stays hidden until a district is chosen.
     */
    public void provinceSpinnerSelected(boolean selected, int position) {

        if (position != -1) {
            // Reads from provinceAdapter, so citySpinnerSelected must have built it first.
            District province = this.provinceAdapter.getItem(position);

            if (province != null && province.getDistricts() != null && province.getDistricts().size() > 0) {
                districtArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, province.getDistricts());
                districtArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                districtSpinner.setAdapter(districtArrayAdapter);
                districtSpinner.setVisibility(View.VISIBLE);
                hothonSpinner.setVisibility(View.GONE);
            } else {
                districtSpinner.setVisibility(View.GONE);
                hothonSpinner.setVisibility(View.GONE);
            }
        } else {
            districtSpinner.setVisibility(View.GONE);
            hothonSpinner.setVisibility(View.GONE);
        }
    }

    public void districtSpinnerSelected(boolean selected, int position) {

        if (position != -1) {
            District khoroo = districtArrayAdapter.getItem(position);
            // An entry flagged by isOther gets a combined list instead of its own children.
            if (khoroo.isOther()) {
                // The province is read at its spinner position minus one, the same offset
                // continueBtn uses.
                District district = (District) provinceSpinner.getItemAtPosition(provinceSpinner.getSelectedItemPosition() - 1);
                if (district.getDistricts() != null && district.getDistricts().size() > 0) {
                    List<District> khoroodList = new ArrayList();
                    // Collects each grandchild for which isOther is false, across all of the
                    // province's sub-districts; two sub-districts with 3 and 4 such children give
                    // 7 entries.
                    for (District subDist : district.getDistricts()) {

                        if (subDist.getDistricts() != null && subDist.getDistricts().size() > 0) {
                            for (District khoroo1 : subDist.getDistricts()) {
                                if (!khoroo1.isOther()) {
                                    khoroodList.add(khoroo1);
                                }
                            }
                        }
                    }
                    // Only the first "other" entry of the selected khoroo is added
                    if (khoroo.getDistricts() != null && khoroo.getDistricts().size() > 0) {
                        for (District khoroo2 : khoroo.getDistricts()) {
                            if (khoroo2.isOther()) {
                                khoroodList.add(khoroo2);
                                break;
                            }
                        }
                    }
                    if (khoroodList.size() > 0) {
                        ArrayAdapter<District> khorooAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, khoroodList);
                        khorooAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        // Sorted by getOrder in ascending order, so the appended isOther entry
                        // takes its place by order instead of staying last.
                        khorooAdapter.sort((lhs, rhs) -> Double.compare(lhs.getOrder(), rhs.getOrder()));
                        hothonSpinner.setAdapter(khorooAdapter);
                        hothonSpinner.setVisibility(View.VISIBLE);
                    } else {
                        hothonSpinner.setVisibility(View.GONE);
                    }
                } else {
                    hothonSpinner.setVisibility(View.GONE);
                }

            } else {
                // A regular entry shows its own children unsorted, in their cached order.
                if (khoroo.getDistricts() != null && khoroo.getDistricts().size() > 0) {
                    ArrayAdapter<District> khorooAdapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, khoroo.getDistricts());
                    khorooAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                    hothonSpinner.setAdapter(khorooAdapter);
                    hothonSpinner.setVisibility(View.VISIBLE);
                } else {
                    hothonSpinner.setVisibility(View.GONE);
                }
            }
        }
    }
}
