/*
 * Lists the special food shops in a three-column grid that fetches more pages as the last item is
 * reached. reload() builds a fresh query from the shared location and fetches the first page. The
 * adapter's load-more callback calls nextPage(), which advances the offset and fetches the next
 * page. Each response fills the single shops list in place and notifies the adapter. A short page,
 * an error or a failure turns paging off until the next reload.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter_;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every special shop of this kind, a page at a time, near the picked location when there is one.
 */
public class FoodShopsActivity extends ParentActivity {

    /**
     * One client, created at class load and shared by all instances.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * The layout is the same one FoodActivity uses, so this strip exists but is hidden in init().
     */
    RecyclerView categoryRecycler;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    View clearBtn;

    ShopAdapter shopAdapter;
    /**
     * Filled in place by connection(); the adapter is handed this list once and only notified
     * afterwards.
     */
    private final List<Shop> shops = new ArrayList<>();
    /**
     * The current query; reload() replaces it and nextPage() bumps its offset.
     */
    private SearchParamUbShop param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_food);
    }

    ShopType shopType() {
        return ShopType.FOOD;
    }

    String title() {
        return "Хоолны газрууд";
    }

    void init() {
        setTitle(title());
        // This screen has no category filter.
        categoryRecycler.setVisibility(View.GONE);
        initAdapter(shops);
        swipe_container.setOnRefreshListener(this::reload);
        reload();
    }

    /**
     * The next page is asked for when the last shop is bound.
     */
    void initAdapter(List<Shop> shops) {
        shopAdapter = ShopAdapter_.getInstance_(this);
        shopAdapter.setType(shopType());
        shopAdapter.setShopList(shops);
        shopAdapter.setLoadMoreListener(this::nextPage);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(shopAdapter);
    }

    void setMoreDataAvailable(boolean moreDataAvailable) {
        shopAdapter.setMoreDataAvailable(moreDataAvailable);
    }

    void notifyDataChanged() {
        shopAdapter.notifyDataChanged();
    }

    void nextPage() {
        // Advances the offset by one per page and reuses the rest of the query, including the
        // location, without cancelling anything.
        param.offset = param.offset + 1;
        connection();
    }

    void reload() {
        param = new SearchParamUbShop();
        // The same special category id FoodActivity uses, for example 3 for FOOD.
        param.category_id = FoodActivity.shopCategory(shopType());
        if (UbInfoApplication.getInstance().shopLatitude != null && UbInfoApplication.getInstance().shopLongitude != null) {
            param.lat = UbInfoApplication.getInstance().shopLatitude;
            param.lng = UbInfoApplication.getInstance().shopLongitude;
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }
        // Re-enables paging that an earlier short page or error turned off.
        setMoreDataAvailable(true);
        // Cancels an earlier request, such as a next page of the old query, so it cannot append to
        // the new list; its callback sees the cancel and returns.
        if (connectionRequest != null)
            connectionRequest.cancel();
        connection();
    }

    void connection() {
        // Captured now because nextPage() or reload() may change param before the response comes
        // back.
        final int offset = param.offset;
        // Only the first page shows the pull-to-refresh spinner.
        if (offset == 0)
            swipe_container.setRefreshing(true);
        connectionRequest = ubshopCONNECTION.shopsList(param);
        connectionRequest.enqueue(new Callback<SuperModel<List<Shop>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Shop>>> call, Response<SuperModel<List<Shop>>> response) {
                swipe_container.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (!checkError(response.body().getError())) {
                        List<Shop> page = response.body().getData();
                        // The first page replaces the list; later pages append to it.
                        if (offset == 0)
                            shops.clear();
                        // A short page is the last one.
                        if (page == null || page.size() < param.limit)
                            setMoreDataAvailable(false);
                        // Null data adds nothing. With a limit of 20, for example, a page of 12
                        // ends paging; a full page of 20 keeps it on, and an empty page after that
                        // stops it.
                        if (page != null)
                            shops.addAll(page);
                        // Only an empty first page shows the notice; an empty later page just
                        // stops paging.
                        if (offset == 0 && shops.size() == 0)
                            showInfo("Дэлгүүр олдсонгүй");
                    }
                } else {
                    // Stops paging so that load-more does not repeat the failing request.
                    setMoreDataAvailable(false);
                    showIternalServer();
                }
                // Runs on every response, error ones included, so the adapter redraws with the
                // current list and paging flag.
                notifyDataChanged();
            }

            @Override
            public void onFailure(Call<SuperModel<List<Shop>>> call, Throwable t) {
                // A call cancelled by reload() changes nothing here.
                if (!call.isCanceled()) {
                    swipe_container.setRefreshing(false);
                    setMoreDataAvailable(false);
                    notifyDataChanged();
                    showIternalServer();
                }
            }
        });
    }

    void locationBtn() {
        // Request code 909 is the one onActivityResult checks.
        startActivityForResult(new Intent(this, MapsActivity.class), 909);
    }

    void clearBtn() {
        UbInfoApplication.getInstance().shopLatitude = null;
        UbInfoApplication.getInstance().shopLongitude = null;
        // The reload starts over from the first page, without the location.
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick restarts the list.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            reload();
        }
    }
}
