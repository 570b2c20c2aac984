/*
 * Loads the current user's shop orders from the remote order-list endpoint and shows them as a
 * list, with an empty-state text, a loader view and an error view. Both the first load from init
 * and each swipe-to-refresh go through connection(), which shows the loader, sends the request
 * and, in its callback, either builds a fresh adapter, shows the empty text or shows the error
 * view. The loader and error views are toggled only through showLoading, hideLoading and
 * showErrorView, and each of these does nothing unless both views are non-null. When the screen
 * resumes while the error view is visible, the load runs again.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.OrderItem;
import mn.slide.ubinfo.ui.ubshop.model.OrderData;
import mn.slide.ubinfo.ui.ubshop.model.OrderList;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListActivity extends ParentActivity {

    RecyclerView recyclerView;

    SwipeRefreshLayout swipe_container;

    Toolbar toolbar;

    TextView empty;

    public View mLoaderView;

    public View mErrorView;

    /**
     * A single static client is created when the class loads and is shared by every instance of
     * this screen.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }

    /**
     * Sets up the toolbar and refresh gesture, then starts the first load, so the view fields must
     * already be assigned when this runs.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle("Миний захиалга");

        // A refresh goes through connection(), which also calls showLoading, so the loader view
        // appears together with the refresh spinner.
        swipe_container.setOnRefreshListener(this::connection);
        connection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the location item is handled here, and it opens the contact screen with isPhone set
        // to false; every item, handled or not, still reaches the superclass.
        if (item.getItemId() == R.id.menu_location){
            Intent intent = new Intent(this, ContactActivity_.class);
            intent.putExtra("isPhone", false);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries on return to this screen only when the last load ended on the error view.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    public void error_retry() {
        showLoading();
        // Shows the loader at once, then waits 2000 ms before requesting again.
        new Handler().postDelayed(() -> connection(), 2000);
    }

    private void connection() {
        SearchParamUbShop param = new SearchParamUbShop();
        // At most 100 orders are requested, and user_id is set only for a logged-in user.
        param.limit = 100;
        if (isLoggedUser()){
            param.user_id = getLoggedUser().getId();
        }
        showLoading();
        ubshopCONNECTION.orderList(param).enqueue(new Callback<SuperModel<OrderData>>() {
            @Override
            public void onResponse(Call<SuperModel<OrderData>> call, Response<SuperModel<OrderData>> response) {
                hideLoading();
                swipe_container.setRefreshing(false);
                // The list is shown only when the HTTP status is successful and checkError reports
                // no error in the body; anything else goes to the error view.
                if (response.isSuccessful() && !checkError(response.body().getError())) {
                    // The empty state is chosen by the reported total, not by the list length, and
                    // the adapter is cleared so a list from an earlier load does not stay on
                    // screen.
                    if (response.body().getData().getTotal() == 0){
                        recyclerView.setAdapter(null);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        List<AbstractFlexibleItem> items = new ArrayList<>();
                        for (OrderList l : response.body().getData().getList()){
                            items.add(new OrderItem(l));
                        }
                        // Each successful load builds a new adapter instead of updating the old
                        // one.
                        FlexibleAdapter<AbstractFlexibleItem> mAdapter = new FlexibleAdapter<>(items, this, true);
                        mAdapter.addListener(OrderListActivity.this)
                                .setAnimationOnReverseScrolling(true);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
                        recyclerView.setAdapter(mAdapter);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        empty.setVisibility(View.GONE);
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<OrderData>> call, Throwable t) {
                // A network failure hides the empty text and shows the error view, which also
                // hides the loader.
                empty.setVisibility(View.GONE);
                showErrorView();
                swipe_container.setRefreshing(false);
            }
        });
    }

    @Override
    public void showLoading() {
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        if (mLoaderView != null && mErrorView != null) {
            // The loader is hidden first so that only the error view stays visible.
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }
}
