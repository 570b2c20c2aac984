/*
 * Shows every shop grouped by category: a category list on one side and the selected category's
 * shops beside it. init() sets up the toolbar, both adapters and the category click handler. It
 * then either reuses the StoreResult cached under "shopAndCategories" or calls connection(), which
 * fetches fresh data, caches it and passes it to initCategory(). initCategory() picks the selected
 * category and hands it to initShop(). initShop() resolves that category's store ids against the
 * cached store list, so the cache must be written before it runs.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter;
import mn.slide.ubinfo.ui.ubshop.item.ShopCategoryItem;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;
import mn.slide.ubinfo.ui.ubshop.model.StoreResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopAllActivity extends ParentActivity {

    /**
     * One Retrofit service, created when the class loads and shared by every instance of this
     * activity.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    boolean isComeBack;

    Toolbar toolbar;

    RecyclerView recyclerView;

    RecyclerView categoryRecycler;

    public View mLoaderView;
    public View mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_all);
    }

    ShopAdapter shopAdapter;
    FlexibleAdapter<ShopCategoryItem> mCategoryAdapter;
    FlexibleAdapter<AbstractFlexibleItem> subAdapter;

    /**
     * Id of the category to preselect. Zero means none, so initCategory() falls back to the first
     * category.
     */
    int categoryId;

    /**
     * Dereferences toolbar, recyclerView, categoryRecycler and shopAdapter, so all of them must be
     * assigned before this is called.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle("Бүх дэлгүүр");

        shopAdapter.setType(ShopType.ALL);
        recyclerView.setHasFixedSize(true);

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(false);

        // Both adapters start with no items; their contents are supplied later through
        // updateDataSet().
        mCategoryAdapter = new FlexibleAdapter<>(null, this, true);
        subAdapter = new FlexibleAdapter<>(null, this, true);
        mCategoryAdapter.addListener(this).setAnimationOnReverseScrolling(true);

        categoryRecycler.setAdapter(mCategoryAdapter);

        mCategoryAdapter.mItemClickListener = (view, position) -> {

            ShopCategoryItem item = mCategoryAdapter.getItem(position);

            // Clearing the other categories is skipped when the clicked one is already selected;
            // its shop list is still rebuilt and the adapter is still refreshed.
            if (!item.getShopCategory().isSelected()) {
                for (int i = 0; i < mCategoryAdapter.getItemCount(); i++)
                    mCategoryAdapter.getItem(i).getShopCategory().setSelected(false);
            }

            item.getShopCategory().setSelected(true);
            initShop(item.getShopCategory());
            mCategoryAdapter.notifyDataSetChanged();

            return true;
        };

        // The cached result is reused only when it holds at least one category and at least one
        // store; otherwise data is fetched.
        StoreResult result = dataStorage.getObject("shopAndCategories", StoreResult.class);

        if (result != null && result.getCategories() != null && result.getCategories().size() > 0 && result.getStores() != null && result.getStores().size() > 0) {

            // With isAllProduct true, the cache is used. Otherwise the cache is used only when
            // either coordinate is null. For example, latitude and longitude both set with
            // isAllProduct false always triggers a network fetch.
            if (UbInfoApplication.getInstance().isAllProduct)
                initCategory(result);
            else {
                // Location-based lists are always fetched fresh
                if (UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null)
                    connection();
                else
                    initCategory(result);
            }

        } else connection();

    }

    /**
     * Chooses the layout from the category's shape. A category with subcategories becomes a
     * vertical list of grouped rows. A category without them becomes a 3-column grid of its own
     * shops.
     */
    void initShop(ShopCategory shopCategory) {

        if (shopCategory.getScategories() != null && shopCategory.getScategories().size() > 0) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            List<AbstractFlexibleItem> list = new ArrayList<>();

            // Throws if nothing has been cached yet, because storeResult is dereferenced in the
            // loop below.
            StoreResult storeResult = dataStorage.getObject("shopAndCategories", StoreResult.class);

            for (ShopCategory category : shopCategory.getScategories()) {
                List<Shop> shops = new ArrayList<>();
                if (category.getStores() != null) {
                    // Each store id is matched against the whole cached store list. A shop that
                    // appears twice in that list is added twice.
                    for (int shopId : category.getStores())
                        if (storeResult.getStores() != null)
                            for (Shop shop : storeResult.getStores())
                                if (shop.getId() == shopId)
                                    shops.add(shop);

                    // Subcategories with no matching shops get no row.
                    if (shops.size() > 0)
                        list.add(new ShopSubCategoryItem(category, shops, this, ShopType.ALL));
                }
            }

            subAdapter.updateDataSet(list);
            recyclerView.setAdapter(subAdapter);

        } else {

            StoreResult storeResult = dataStorage.getObject("shopAndCategories", StoreResult.class);

            List<Shop> shops = new ArrayList<>();

            // When the category has no store ids, the recycler keeps whatever adapter and layout
            // it already had.
            if (shopCategory.getStores() != null) {
                for (int shopId : shopCategory.getStores())
                    if (storeResult.getStores() != null)
                        for (Shop shop : storeResult.getStores())
                            if (shop.getId() == shopId)
                                shops.add(shop);

                shopAdapter.setShopList(shops);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(shopAdapter);
            }
        }

    }

    void initCategory(StoreResult result) {

        List<ShopCategoryItem> items = new ArrayList<>();

        boolean isChecked = false;

        int position = 0;

        int scroll = 0;

        if (result != null && result.getCategories() != null && result.getCategories().size() > 0) {

            for (ShopCategory category : result.getCategories()) {

                // initShop() runs here for each category whose id matches. If several match, the
                // last one's shops are displayed and scroll points to it.
                if (categoryId != 0 && categoryId == category.getId()) {
                    category.setSelected(true);
                    initShop(category);
                    isChecked = true;
                    // Position of the match in the list. For example, when the third category
                    // matches, scroll becomes 2.
                    scroll = position;
                }

                items.add(new ShopCategoryItem(category));
                position++;
            }

        }

        // With no match, the first category is marked selected before its item reaches the
        // adapter.
        if (!isChecked && items.size() > 0) {
            items.get(0).getShopCategory().setSelected(true);
        }


        mCategoryAdapter.updateDataSet(items);

        if (isChecked && items.size() > 0) {
            categoryRecycler.smoothScrollToPosition(scroll);
        }

        // The fallback category's shops are loaded only after the adapter holds the new items;
        // item 0 is the category selected above.
        if (!isChecked && items.size() > 0)
            initShop(mCategoryAdapter.getItem(0).getShopCategory());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to the activity retries automatically only while the error view is showing.
        if (mErrorView.getVisibility() == View.VISIBLE)
            connection();
    }

    public void error_retry() {
        showLoading();

        // The loader appears at once, but the request starts 2000 ms later.
        new Handler().postDelayed(this::connection, 2000);
    }

    void connection() {
        showLoading();

        Call<SuperModel<StoreResult>> call;

        // Uses the same coordinate rules as init(): the location-based request is used only when
        // isAllProduct is false and both coordinates are set.
        if (UbInfoApplication.getInstance().isAllProduct)
            call = ubshopCONNECTION.storeData();
        else {
            if (UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null)
                call = ubshopCONNECTION.storeData(UbInfoApplication.getInstance().shopLatitude, UbInfoApplication.getInstance().shopLongitude);
            else
                call = ubshopCONNECTION.storeData();
        }

        call.enqueue(new Callback<SuperModel<StoreResult>>() {
            @Override
            public void onResponse(Call<SuperModel<StoreResult>> call, Response<SuperModel<StoreResult>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // The data is cached before initCategory() because initShop() reads it
                        // back from dataStorage rather than from this response.
                        dataStorage.putObject("shopAndCategories", response.body().getData());
                        initCategory(response.body().getData());
                    } else
                        showErrorView();
                } else
                    showErrorView();
            }

            @Override
            public void onFailure(Call<SuperModel<StoreResult>> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call leaves the views as they are; any other failure replaces the
                // loader with the error view.
                if (!call.isCanceled()) {
                    hideLoading();
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Does nothing when either view is null. The same guard appears in hideLoading() and
        // showErrorView().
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
            // Hides the loader, and the error view with it, before revealing the error view.
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }
}
