/*
 * Shows food delivery shops as a horizontal strip of store categories above a three-column grid.
 * init() sets up both lists and their click and refresh handlers, then connection() updates the
 * clear-location button and loads categories and shops at the same time. The shop query depends on
 * selectedCategory and on the latitude and longitude kept in the application object, which the map
 * screen and clearBtn change. Each new shop request cancels the previous one, so only the newest
 * fills the grid. shopType() picks the category id used for the special shops through
 * shopCategory.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.ShopAdapter_;
import mn.slide.ubinfo.ui.ubshop.item.ShopCategoryItem;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Food delivery: the store categories on top and the shops below. With no category chosen the
 * special shops of this kind show; a chosen category shows its shops, near the picked location
 * when there is one.
 */
public class FoodActivity extends ParentActivity {

    /**
     * Created once when the class loads and shared by every instance.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    RecyclerView categoryRecycler;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    View clearBtn;

    ShopAdapter shopAdapter;
    FlexibleAdapter<ShopCategoryItem> mCategoryAdapter;
    /**
     * Null means no category is chosen, and the special shops are shown.
     */
    private ShopCategory selectedCategory;
    /**
     * The latest shop request, kept so a newer one can cancel it and an older response cannot
     * overwrite the grid.
     */
    private Call<SuperModel<List<Shop>>> shopsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_food);
    }

    ShopType shopType() {
        return ShopType.FOOD;
    }

    String title() {
        return "Хоол хүргэлт";
    }

    /**
     * The store category of a kind of shops, the one ShopInfoActivity sends for it: 3 for FOOD, 2 for GOOD.
     */
    static int shopCategory(ShopType type) {
        // Any value other than GOOD, null included, gives 3.
        return type == ShopType.GOOD ? 2 : 3;
    }

    /**
     * Called from the view binding, after the views are found, so the view fields are set if the
     * layout has them.
     */
    void init() {
        setTitle(title());
        shopAdapter = ShopAdapter_.getInstance_(this);
        shopAdapter.setType(shopType());
        // The whole list comes in one response, so no next page is ever asked for.
        shopAdapter.setMoreDataAvailable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(shopAdapter);

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCategoryAdapter = new FlexibleAdapter<>(null, this, true);
        categoryRecycler.setAdapter(mCategoryAdapter);
        mCategoryAdapter.mItemClickListener = (view, position) -> {
            ShopCategory category = mCategoryAdapter.getItem(position).getShopCategory();
            // Tapping the chosen category again goes back to the special shops.
            boolean select = !category.isSelected();
            // Clears every flag first so at most one category stays selected; for example, tapping
            // A and then B leaves only B selected.
            for (int i = 0; i < mCategoryAdapter.getItemCount(); i++)
                mCategoryAdapter.getItem(i).getShopCategory().setSelected(false);
            category.setSelected(select);
            // Tapping an unselected category with id 7 sets this to it, and shops() loads the
            // stores of 7. A second tap makes select false, so this becomes null and the special
            // shops return.
            selectedCategory = select ? category : null;
            mCategoryAdapter.notifyDataSetChanged();
            shops();
            return true;
        };

        // Pull-to-refresh reloads categories and shops and keeps the current selection.
        swipe_container.setOnRefreshListener(this::connection);
        connection();
    }

    void connection() {
        // Updates the clear button first, since the location may have changed since the last load.
        initLocation();
        categories();
        // Runs alongside categories(); it uses the selection as it stands now, not the category
        // list being refreshed.
        shops();
    }

    private void initLocation() {
        clearBtn.setVisibility(hasLocation() ? View.VISIBLE : View.GONE);
    }

    boolean hasLocation() {
        // Both coordinates must be set; one alone counts as no location.
        return UbInfoApplication.getInstance().shopLatitude != null && UbInfoApplication.getInstance().shopLongitude != null;
    }

    private void categories() {
        ubshopCONNECTION.shopCategories().enqueue(new Callback<SuperModel<List<ShopCategory>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ShopCategory>>> call, Response<SuperModel<List<ShopCategory>>> response) {
                if (response.isSuccessful() && response.body() != null && !checkError(response.body().getError())) {
                    List<ShopCategoryItem> items = new ArrayList<>();
                    if (response.body().getData() != null) {
                        for (ShopCategory category : response.body().getData()) {
                            // The refreshed list holds new objects, so the chosen category is
                            // found by id and flagged. selectedCategory is repointed to it so that
                            // later taps clear and test the object actually shown.
                            if (selectedCategory != null && selectedCategory.getId() == category.getId()) {
                                category.setSelected(true);
                                selectedCategory = category;
                            }
                            items.add(new ShopCategoryItem(category));
                        }
                    }
                    mCategoryAdapter.updateDataSet(items);
                    // Hidden when the server returns no categories. A failed or errored response
                    // leaves the old strip untouched.
                    categoryRecycler.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<ShopCategory>>> call, Throwable t) {
            }
        });
    }

    void shops() {
        swipe_container.setRefreshing(true);
        Call<SuperModel<List<Shop>>> call;
        // With no category chosen, the special shops are requested by the id from shopCategory,
        // for example 3 for FOOD. With a category, its stores are requested, and the location is
        // passed only when both coordinates are set.
        if (selectedCategory == null) {
            SearchParamUbShop param = new SearchParamUbShop();
            param.category_id = shopCategory(shopType());
            call = ubshopCONNECTION.shopsList(param);
        } else if (hasLocation())
            call = ubshopCONNECTION.storesByCategory(selectedCategory.getId(), UbInfoApplication.getInstance().shopLatitude, UbInfoApplication.getInstance().shopLongitude);
        else
            call = ubshopCONNECTION.storesByCategory(selectedCategory.getId());
        // Cancels the request still running for an earlier selection; that request's callback then
        // takes the cancelled path below.
        if (shopsCall != null)
            shopsCall.cancel();
        shopsCall = call;
        // Also kept in the inherited connectionRequest field.
        connectionRequest = call;
        call.enqueue(new Callback<SuperModel<List<Shop>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Shop>>> call, Response<SuperModel<List<Shop>>> response) {
                swipe_container.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (!checkError(response.body().getError())) {
                        // Null data counts as an empty list, so the grid is cleared rather than
                        // left showing stale shops.
                        List<Shop> shops = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                        shopAdapter.setShopList(shops);
                        if (shops.size() == 0)
                            showInfo("Дэлгүүр олдсонгүй");
                    }
                } else {
                    // Reached on an unsuccessful status or an empty body; the spinner was already
                    // stopped above.
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Shop>>> call, Throwable t) {
                // A cancelled call was replaced by a newer one, so the spinner is left to the
                // newer call and no error is shown.
                if (!call.isCanceled()) {
                    swipe_container.setRefreshing(false);
                    showIternalServer();
                }
            }
        });
    }

    /**
     * The map screen stores the picked point as the shop location.
     */
    void locationBtn() {
        // Request code 909 is the one onActivityResult checks.
        startActivityForResult(new Intent(this, MapsActivity.class), 909);
    }

    void clearBtn() {
        // Clears the location shared through the application object, so any other screen reading
        // these fields loses it too; shops() then reloads without it.
        UbInfoApplication.getInstance().shopLatitude = null;
        UbInfoApplication.getInstance().shopLongitude = null;
        initLocation();
        shops();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick reloads; backing out of the map leaves the list as it is.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            initLocation();
            shops();
        }
    }
}
