/*
 * Screen that searches addresses through the ubshopPlaces service and returns the chosen one to
 * the caller. renderView sets up a FlexibleAdapter list, the search box and pull-to-refresh. Query
 * changes, search actions, refresh and retry all funnel into connection, which cancels any running
 * request, sends the current query and replaces the list with the results. Tapping an item puts
 * its Address in the result intent under "address" with RESULT_OK and finishes. The view fields
 * and renderView must be in place before connection runs, since it reads floating_search_view and
 * mAdapter.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.AddressItem;
import mn.slide.ubinfo.ui.ubshop.model.Address;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListActivity extends ParentActivity {
    /**
     * One Retrofit client shared by every instance of the screen.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    RecyclerView recyclerView;
    FloatingSearchView floating_search_view;
    SwipeRefreshLayout swipe_container;


    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Most recent request, kept so connection can cancel it before issuing a new one.
     */
    Call<Result<Address>> connection;

    /**
     * When non-null and non-empty, renderView fills the list from it before any search.
     */
    ArrayList<Address> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);

    }


    void renderView() {
        // Starts with no items; updateDataSet fills the list later.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);

        SmoothScrollLinearLayoutManager mLayoutManager = new SmoothScrollLinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        mAdapter.mItemClickListener = (view, position) -> {
            // The cast assumes each adapter item is an AddressItem, which holds because both fill
            // paths add only AddressItem objects.
            Address selected = ((AddressItem) mAdapter.getItem(position)).getAddress();
            Intent intent = new Intent();
            intent.putExtra("address", selected);
            setResult(Activity.RESULT_OK, intent);
            this.finish();
            return true;
        };
        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // Searches on every change once the query has at least 2 characters; for example, "ab"
            // triggers a request and "a" does not.
            if (newQuery.length() >= 2) {
                connection();
            }
        });
        floating_search_view.setOnClearSearchActionListener(() -> {
            hideKeyboard();
        });
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                hideKeyboard();
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Stricter than the live check: the trimmed query needs 3 or more characters, so
                // submitting "ab" shows the error even though typing "ab" already searched.
                if (currentQuery.trim().length() > 2) {
                    connection();
                } else {
                    showError("Та 2-с урт тэмдэгтээр хайна уу");
                }
            }
        });
        floating_search_view.setOnHomeActionClickListener(this::finish);
        // Pull-to-refresh reruns the current query.
        swipe_container.setOnRefreshListener(this::connection);
        if (addresses != null && addresses.size() > 0) {
            List<AbstractFlexibleItem> items = new ArrayList<>();
            for (Address address : addresses) {
                items.add(new AddressItem(address));
            }
            mAdapter.updateDataSet(items);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen retries automatically only while the error view is showing.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }

    }


    public void error_retry() {
        showLoading();
        // Shows the loader at once and reissues the request after 2 seconds.
        new Handler().postDelayed(this::connection, 2000);
    }

    public void connection() {
        // Only an executed call is cancelled; the cancelled call then reports through onFailure.
        if (connection != null && connection.isExecuted()) {
            connection.cancel();
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The whole current query, untrimmed, is sent under the key "string".
        params.put("string", floating_search_view.getQuery());

        connection = ubshopCONNECTION.ubshopPlaces(params);
        floating_search_view.showProgress();
        connection.enqueue(new Callback<Result<Address>>() {
            @Override
            public void onResponse(Call<Result<Address>> call, Response<Result<Address>> response) {
                hideLoading();
                mErrorView.setVisibility(View.GONE);
                swipe_container.setRefreshing(false);
                floating_search_view.hideProgress();
                // A failed HTTP status or empty body leaves the previous list in place, although
                // the loading indicators and error view were already cleared above.
                if (response.isSuccessful() && response.body() != null) {
                    List<AbstractFlexibleItem> items = new ArrayList<>();
                    for (Address address : response.body().getResults()) {
                        items.add(new AddressItem(address));
                    }
                    // Replaces rather than appends, so the list reflects the latest response.
                    mAdapter.updateDataSet(items);
                }
            }

            @Override
            public void onFailure(Call<Result<Address>> call, Throwable t) {
                floating_search_view.hideProgress();
                swipe_container.setRefreshing(false);
                hideLoading();
                // A call cancelled by a newer search is not a failure to report.
                if (!call.isCanceled()) {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
