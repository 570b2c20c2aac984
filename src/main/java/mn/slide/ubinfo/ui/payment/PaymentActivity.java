/*
 * Shows a vertical list of payment options, one row per Bank in transaction, and opens the chosen
 * bank's app. renderView puts PaymentItem rows into recyclerView through a FlexibleAdapter. Its
 * click listener first checks that the bank's app package is installed. It then either opens the
 * bank's deeplink directly, or asks the SocialPay client for a deeplink and opens that for result
 * 103. onActivityResult only logs what comes back.
 */
package mn.slide.ubinfo.ui.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.SocialPayClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.payment.model.SocialPayResponse;
import mn.slide.ubinfo.ui.ubshop.model.Bank;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentActivity extends ParentActivity {

    private static final String TAG = "PaymentActivity";
    /**
     * Shared by every instance and built once from the SocialPay client's Retrofit setup for the
     * UbInfoConnection interface.
     */
    private static final UbInfoConnection socialPayConn = SocialPayClient.getInstance().getClient(UbInfoConnection.class);

    RecyclerView recyclerView;

    FlexibleAdapter<PaymentItem> mAdapter;

    public String price;

    ArrayList<Bank> transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    /**
     * Needs recyclerView and transaction set before it runs; an empty transaction list gives an
     * empty adapter, while a null one throws in the loop below.
     */
    void renderView() {
        initToolbar("Төлбөр төлөх");

        // The adapter starts with no items; updateDataSet at the end supplies them, after the
        // click listener is in place.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.expandItemsAtStartUp()
                .setNotifyMoveOfFilteredItems(true)
                .setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true);

        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.mItemClickListener = (view, position) -> {
            final Bank payment = mAdapter.getItem(position).getPayment();

            // Both branches need the bank's app installed; when it is not, the user only sees an
            // error message built from the bank's name.
            if (appInstalledOrNot(payment.getApp_package())) {
                // The type is compared ignoring case, so "deeplink" and "DeepLink" both open
                // getDeeplink directly, and every other type goes through the SocialPay request.
                if (payment.getType().equalsIgnoreCase("deeplink")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payment.getDeeplink()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    socialPayConn.socialPay(payment.getDeeplink_url()).enqueue(new Callback<SocialPayResponse>() {
                        @Override
                        public void onResponse(Call<SocialPayResponse> call, Response<SocialPayResponse> response) {
                            // Only a successful HTTP response whose body status is 0 opens the
                            // returned deeplink; other statuses and onFailure are dropped without
                            // any message.
                            if (response.isSuccessful() && response.body().getStatus() == 0) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getDeeplink()));
                                    // Request code 103 is the value onActivityResult compares
                                    // against.
                                    startActivityForResult(intent, 103);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SocialPayResponse> call, Throwable t) {
                        }
                    });
                }
            } else {
                checkError(payment.getName() + " апп суулгана уу");
            }

            return true;
        };

        final List<PaymentItem> list = new ArrayList<>();
        for (final Bank bank : transaction) {
            list.add(new PaymentItem(
                    bank
            ));
        }

        mAdapter.updateDataSet(list);

    }

    /**
     * Reports whether a package with this name is installed, since getPackageInfo throws
     * NameNotFoundException when it is not.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            Log.e(TAG, "onActivityResult: " + resultCode);
        } else {
            Log.e(TAG, "onActivityResult: " + resultCode);
        }

        if (data != null) {
            Log.e("data", data.toString());
        }
    }
}
