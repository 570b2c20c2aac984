/*
 * Builds one product query from the search text, category, home type, shop, event and, when set,
 * the stored shop location, and shows the results as a three-column grid, or as a single-column
 * list of FlashDayItem rows when the event is the sale link. connection() starts a fresh query at
 * offset 1 and replaces the list. The endless-scroll listener calls loadMore(), which bumps the
 * same offset and appends each page. Closing the category or event chip, pulling to refresh and
 * picking a category through request 101 all clear or change the inputs and rerun connection(). A
 * new search cancels any pending page request.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.AllCategoryItem;
import mn.slide.ubinfo.ui.ubshop.item.FlashDayItem;
import mn.slide.ubinfo.ui.ubshop.item.GridProgressItem;
import mn.slide.ubinfo.ui.ubshop.item.ProductItem;
import mn.slide.ubinfo.ui.ubshop.item.SearchEventItem;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.SearchResult;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Products found by text, category, home type or shop, or the products of an event or sale. The
 * chosen category and event show on top and can be removed; the list pages on scroll.
 */
public class ProductSearchActivity extends ParentActivity {

    /**
     * Static, so every instance shares one client, obtained when the class is first loaded.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * Search inputs; any may be null, and each non-null one adds a filter in connection().
     */
    String searchText;
    Category category;
    HomeType homeType;
    Shop shop;
    Event event;

    RecyclerView categoryRecycler;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    View empty;

    /**
     * mHeaderAdapter feeds the horizontal chip row; mGridAdapter feeds the results list.
     */
    FlexibleAdapter<AbstractFlexibleItem> mHeaderAdapter;
    FlexibleAdapter<AbstractFlexibleItem> mGridAdapter;
    SearchParamUbShop paramUbShop;
    /**
     * Screen width in pixels, handed to each FlashDayItem.
     */
    private int width;
    /**
     * Last page request, kept so a new search can cancel it before the offset is reset.
     */
    private Call<SuperModel<SearchResult>> loadMoreRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);
    }

    void init() {
        // The title prefers the event name, then the category alias, then the search text, else a
        // fixed title. With both an event and a category set, the event name wins.
        if (event != null)
            setTitle(event.getName());
        else if (category != null)
            setTitle(category.getAlias());
        else if (!TextUtils.isEmpty(searchText))
            setTitle(searchText);
        else
            setTitle("Бараа хайх");

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;

        mHeaderAdapter = new FlexibleAdapter<>(null, this, true);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(mHeaderAdapter);

        mGridAdapter = new FlexibleAdapter<>(null, this, true);
        mGridAdapter.setAnimationOnReverseScrolling(true);
        // With page size 1, any page that brings at least one item keeps endless loading on, and a
        // page completed with null ends it.
        mGridAdapter.setEndlessPageSize(1).setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
            @Override
            public void onLoadMore(int lastPosition, int currentPage) {
                // At lastPosition 2 or below, endless loading is ended at once with null, so no
                // extra page is requested.
                if (lastPosition > 2) {
                    loadMore();
                } else {
                    mGridAdapter.onLoadMoreComplete(null);
                }
            }

            @Override
            public void noMoreLoad(int newItemsSize) {
            }
        }, new GridProgressItem());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mGridAdapter);
        // Only ProductItem rows open the detail screen, with the product under the same "product"
        // key that ProductInfoActivity_ reads. The listener returns true for every row.
        mGridAdapter.mItemClickListener = (view, i) -> {
            if (mGridAdapter.getItem(i) instanceof ProductItem) {
                Intent intent = new Intent(this, ProductInfoActivity_.class);
                intent.putExtra("product", ((ProductItem) mGridAdapter.getItem(i)).getProduct());
                startActivity(intent);
            }
            return true;
        };
        // Pull-to-refresh reruns the whole search from the first page.
        swipe_container.setOnRefreshListener(this::connection);
        initHeader();
        connection();
    }

    /**
     * Rebuilds the chip row, category first and event second, and hides the row when neither is
     * set.
     */
    private void initHeader() {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        if (category != null)
            items.add(new AllCategoryItem(category, this));
        if (event != null)
            items.add(new SearchEventItem(event, this));
        mHeaderAdapter.updateDataSet(items);
        categoryRecycler.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The event chip was closed: the search goes on without it.
     */
    public void initEvent(int position) {
        // Clearing event also switches the endpoint and layout on the next search, since search()
        // and isSale() read event.
        event = null;
        // Visibility follows the adapter's item count at this moment.
        categoryRecycler.setVisibility(mHeaderAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        connection();
    }

    /**
     * The category row was closed: the search goes on without a category.
     */
    public void initHeaderCategory(int position) {
        // With category null, the next query is sent without relation_id.
        category = null;
        categoryRecycler.setVisibility(mHeaderAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        connection();
    }

    private boolean isSale() {
        // Only an event whose link equals "saleProducts", ignoring case, counts as a sale; that
        // choice picks the list layout and FlashDayItem rows.
        return event != null && "saleProducts".equalsIgnoreCase(event.getLink());
    }

    private Call<SuperModel<SearchResult>> search() {
        // An event with a non-empty link sends its link and the parameters to
        // eventsOrSaleProducts; every other case goes to searchProduct. Each call builds a new
        // Call from the current paramUbShop.
        if (event != null && !TextUtils.isEmpty(event.getLink()))
            return ubshopCONNECTION.eventsOrSaleProducts(event.getLink(), paramUbShop);
        return ubshopCONNECTION.searchProduct(paramUbShop);
    }

    void connection() {
        // Cancels a pending page so its result cannot be appended to the new list; its callbacks
        // see isCanceled and skip that.
        if (loadMoreRequest != null)
            loadMoreRequest.cancel();
        // A new parameter object each time, so filters from an earlier search do not carry over.
        // The offset starts at 1, and loadMore raises it.
        paramUbShop = new SearchParamUbShop();
        paramUbShop.offset = 1;
        paramUbShop.string = searchText;
        if (shop != null)
            paramUbShop.store_id = shop.getId();
        if (category != null)
            paramUbShop.relation_id = category.getId();
        if (homeType != null)
            paramUbShop.type = homeType.getType();
        if (event != null) {
            paramUbShop.event_id = event.getId();
            // main_id is sent only when it is non-zero.
            if (event.getMain_id() != 0)
                paramUbShop.main_id = event.getMain_id();
            // An event without a link is sent as a one-element events list; an event with a link
            // instead selects the endpoint in search().
            if (TextUtils.isEmpty(event.getLink())) {
                paramUbShop.events = new ArrayList<>();
                paramUbShop.events.add(event.getId());
            }
        }
        // Location is added only when all-product mode is off and both coordinates are set.
        if (!UbInfoApplication.getInstance().isAllProduct && UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null) {
            paramUbShop.lat = UbInfoApplication.getInstance().shopLatitude;
            paramUbShop.lng = UbInfoApplication.getInstance().shopLongitude;
        }
        // The layout manager is replaced on each search, since the sale state can change between
        // searches.
        recyclerView.setLayoutManager(isSale() ? new LinearLayoutManager(this) : new GridLayoutManager(this, 3));

        swipe_container.setRefreshing(true);
        connectionRequest = search();
        connectionRequest.enqueue(new Callback<SuperModel<SearchResult>>() {
            @Override
            public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                swipe_container.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (!checkError(response.body().getError())) {
                        List<AbstractFlexibleItem> items = items(response.body().getData());
                        mGridAdapter.updateDataSet(items);
                        // The empty view shows when the response holds zero products.
                        empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                // A cancelled call changes nothing, so a search that replaced it keeps its
                // spinner.
                if (!call.isCanceled()) {
                    swipe_container.setRefreshing(false);
                    showIternalServer();
                }
            }
        });
    }

    void loadMore() {
        // The offset rises before the request, so the first scroll after connection() asks for
        // offset 2, the next for 3, and so on.
        paramUbShop.offset++;
        loadMoreRequest = search();
        loadMoreRequest.enqueue(new Callback<SuperModel<SearchResult>>() {
            @Override
            public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                // Drops a late response from a call cancelled by a new search.
                if (call.isCanceled())
                    return;
                if (response.isSuccessful() && response.body() != null && !checkError(response.body().getError())) {
                    List<AbstractFlexibleItem> items = items(response.body().getData());
                    // An empty page is passed as null, which ends endless loading for this result
                    // set.
                    mGridAdapter.onLoadMoreComplete(items.size() > 0 ? items : null);
                } else {
                    mGridAdapter.onLoadMoreComplete(null);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    mGridAdapter.onLoadMoreComplete(null);
                } else {
                    // A page cancelled by a new search only ends the loading state, so the new
                    // results can still page.
                    mGridAdapter.setEndlessPageSize(0).onLoadMoreComplete(null);
                    mGridAdapter.setEndlessPageSize(1);
                }
            }
        });
    }

    private List<AbstractFlexibleItem> items(SearchResult result) {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        // A null result or list yields an empty list, which shows the empty view on a first search
        // and ends paging on a later page.
        if (result != null && result.getList() != null) {
            for (Product product : result.getList()) {
                if (isSale()) {
                    FlashDayItem item = new FlashDayItem(product, width);
                    item.setActivity(this);
                    items.add(item);
                } else {
                    // Non-sale products become grid cells of ShopType.ALL.
                    items.add(new ProductItem(product, ShopType.ALL, false));
                }
            }
        }
        return items;
    }

    /**
     * 101 is the category picked again from the category row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request 101 with RESULT_OK and a non-null "category" extra; any other
        // result leaves the search unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getParcelableExtra("category") != null) {
            // The picked category replaces the old one, then the chip row is rebuilt and the
            // search restarts from the first page.
            category = data.getParcelableExtra("category");
            initHeader();
            connection();
        }
    }
}
