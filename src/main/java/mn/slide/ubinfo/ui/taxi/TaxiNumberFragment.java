/*
 * Fetches the taxi list from the server, shows it through TaxiNumberAdapter and dials a number
 * when a row is tapped. init needs recyclerView, taxiNumberAdapter and the inherited connection
 * and dataStorage fields to be set; it wires the list and starts the first request. Each good
 * reply is cached in dataStorage under "TaxiData", and a network failure falls back to that cached
 * copy before showing the error view. The type field chooses which TaxiData list is shown: 0 for
 * getTaxi, any other value for getDriver.
 */
package mn.slide.ubinfo.ui.taxi;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.TaxiData;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxiNumberFragment extends BaseFragment{

    RecyclerView recyclerView;

    /**
     * Defaults to 0 when no argument sets it, which shows the getTaxi list.
     */
    int type;

    TaxiNumberAdapter taxiNumberAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_taxi_number, container, false);
    }

    void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(taxiNumberAdapter);

        // Taps are looked up in the adapter's current list, so a position refers to whatever list
        // the latest setNewsItems call installed.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            // With two numbers, the user picks one in a dialog whose items are phone1 then phone2,
            // so which == 0 means phone1. With only one number, phone1 is dialled directly.
            if (!TextUtils.isEmpty(taxiNumberAdapter.getTaxis().get(position).getPhone2())) {
                String[] items = new String[2];
                items[0] = taxiNumberAdapter.getTaxis().get(position).getPhone1();
                items[1] = taxiNumberAdapter.getTaxis().get(position).getPhone2();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title("Залгах дугаараа сонгоно уу");
                // The dialog theme follows the app-wide dark mode flag.
                builder.theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT);
                builder.items(items);
                builder.itemsCallback((dialog, itemView, which, text) -> {
                    if (which == 0) {
                        startActivity(Utils.createPhoneIntent(taxiNumberAdapter.getTaxis().get(position).getPhone1()));
                    } else {
                        startActivity(Utils.createPhoneIntent(taxiNumberAdapter.getTaxis().get(position).getPhone2()));
                    }
                });
                builder.show();
            } else {
                // Any exception from starting the dial activity is caught and dropped, and the
                // screen stays as it was.
                try {
                    startActivity(Utils.createPhoneIntent(taxiNumberAdapter.getTaxis().get(position).getPhone1()));
                } catch (Exception ignored) {

                }
            }
        }));

        connection();
    }

    public void error_retry() {
        showLoading();
        // Shows the loader at once and waits 2000 ms before sending the request again.
        new Handler().postDelayed(this::connection, 2000);
    }

    private void connection() {
        showLoading();
        // The new call is appended to connectionRequest, then taken back as the list's last
        // element and enqueued.
        connectionRequest.add(connection.taxiList());
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<TaxiData>>() {
            @Override
            public void onResponse(Call<SuperModel<TaxiData>> call, Response<SuperModel<TaxiData>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // A successful HTTP reply without a data payload counts as an error, and
                    // nothing is cached.
                    if (response.body().getData() == null) {
                        showErrorView();
                        return;
                    }
                    // The cache is overwritten before the list is chosen, so the onFailure
                    // fallback holds the last good reply.
                    dataStorage.putObject("TaxiData", response.body().getData());

                    if (type == 0) {
                        taxiNumberAdapter.setNewsItems(response.body().getData().getTaxi());
                    } else {
                        taxiNumberAdapter.setNewsItems(response.body().getData().getDriver());
                    }
                } else {
                    // An HTTP error status shows the error view directly, without trying the
                    // cached copy.
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<TaxiData>> call, Throwable t) {
                // A cancelled call ends here with no change to the screen. Only real failures hide
                // the loader and try the cache.
                if (!call.isCanceled()) {
                    hideLoading();
                    TaxiData taxiData = dataStorage.getObject("TaxiData", TaxiData.class);
                    // If no earlier success was cached, the error view appears instead.
                    if (taxiData != null) {
                        if (type == 0) {
                            taxiNumberAdapter.setNewsItems(taxiData.getTaxi());
                        } else {
                            taxiNumberAdapter.setNewsItems(taxiData.getDriver());
                        }
                    } else {
                        showErrorView();
                    }
                }
            }
        });
    }
}
