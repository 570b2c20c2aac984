/*
 * Drives the shop home screen: a horizontal strip of category tabs, a search box, a cart badge and
 * a paged vertical feed of home sections. After the views are bound, renderView sets up the
 * widgets and calls connection(). connection() fetches store data, caches it and fills the
 * category strip. It then calls mainConnection(), which loads the feed page given by offset. Page
 * 0 replaces the feed and later pages are appended by endless scrolling. Application-wide flags
 * (isAllProduct, shopLatitude, shopLongitude) pick which endpoint variant both requests use.
 * EventBus registration, held from onStart to onDestroy, delivers Product events that refresh the
 * cart badge.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikepenz.actionitembadge.library.ActionItemBadge;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.AppBack;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ninegag.model.NineGagBack;
import mn.slide.ubinfo.ui.ubshop.item.EmptyItem;
import mn.slide.ubinfo.ui.ubshop.item.EventListItem;
import mn.slide.ubinfo.ui.ubshop.item.FlashDayListItem;
import mn.slide.ubinfo.ui.ubshop.item.HeaderButtonItem;
import mn.slide.ubinfo.ui.ubshop.item.HomeCategoryListItem;
import mn.slide.ubinfo.ui.ubshop.item.HomeProductListItem;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.ui.ubshop.item.ShopListItem;
import mn.slide.ubinfo.ui.ubshop.model.ShopCategory;
import mn.slide.ubinfo.ui.ubshop.model.ShopHome;
import mn.slide.ubinfo.ui.ubshop.model.StoreResult;
import mn.slide.ubinfo.widget.TabItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopNewFragment extends BaseFragment implements FlexibleAdapter.EndlessScrollListener {
    /**
     * One client is built when the class loads, from the UbShopServiceClient singleton, and every
     * instance shares it.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);
    Toolbar toolbar;

    RecyclerView recyclerView, categoryRecycler;
    FloatingSearchView floating_search_view;

    SwipeRefreshLayout swipe_container;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Page index of the home feed. onLoadMore raises it before requesting, a failed later page
     * lowers it again so the same page is asked for next time, and pull-to-refresh resets it to 0
     * so the feed is replaced rather than appended.
     */
    private int offset = 0;
    /**
     * Filled in renderView; its widthPixels is handed to the flash-sale and event rows so they can
     * size themselves to the screen.
     */
    DisplayMetrics outMetrics;

    FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;

    /**
     * Cart menu item; it stays null until onCreateOptionsMenu runs, which is why every badge
     * update checks it first.
     */
    private MenuItem action_bucket;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.activity_shop_new, container,
                false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and action_bucket stays
        // null.
        setHasOptionsMenu(true);
    }


    /**
     * Requires every view field to be bound already. connection() only enqueues a request, and its
     * callback fills categoryAdapter after this method has returned, so creating categoryAdapter
     * after that call still works.
     */
    void renderView() {
        initToolbar();
        outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // Submitting a query opens the product search screen with the text in the
                // "searchText" extra, then empties the box so it is blank on return.
                Intent intent = new Intent(getActivity(), ProductSearchActivity_.class);
                intent.putExtra("searchText", currentQuery);
                startActivity(intent);
                floating_search_view.setSearchText(null);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }
        });
        floating_search_view.setSearchHint("Бараа хайх");
        // Clearing only drops focus, while the home action also empties the text.
        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());
        floating_search_view.setOnHomeActionClickListener(() -> {
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        // Starts with no items, registers this fragment as listener and turns on stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        // A ProgressItem footer is shown while a later page loads; the first page never comes from
        // endless scroll, only from connection() and mainConnection().
        mAdapter.setLoadingMoreAtStartUp(false).setEndlessScrollListener(this, new ProgressItem());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pull-to-refresh is allowed only while the first row is fully visible, so a
                // downward drag in the middle of the list scrolls instead of refreshing.
                swipe_container.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });

        swipe_container.setOnRefreshListener(() -> {
            // Resetting offset before reloading makes mainConnection replace the feed instead of
            // appending to it.
            offset = 0;
            connection();

        });

        connection();
        categoryAdapter = new FlexibleAdapter<>(null, this, true);
        categoryAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(manager);

        // The animation wrapper only adds the slide-in effect, and click positions still index
        // categoryAdapter directly.
        SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(categoryAdapter);
        categoryRecycler.setAdapter(animationAdapter);

        // The cast to TabItem holds because connection() adds only TabItems. Tapping position 2
        // sends that category's id, while position 0 sends no extra and so opens every category.
        // Returning true consumes the click.
        categoryAdapter.mItemClickListener = (view, position) -> {
            AbstractFlexibleItem item = categoryAdapter.getItem(position);
            ShopCategory shopCategory = ((TabItem) item).getShopCategory();

            Intent intent = new Intent(getContext(), ShopAllActivity_.class);
            // The first tab opens all categories
            if (position != 0) {
                intent.putExtra("categoryId", shopCategory.getId());
            }
            startActivity(intent);
            return true;
        };


    }

    /**
     * Makes this fragment's toolbar the activity's action bar, with an empty title and an up
     * arrow. The arrow posts AppBack once when isAppsFromShop is set, clearing the flag, and posts
     * NineGagBack otherwise.
     */
    void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            if (UbInfoApplication.getInstance().isAppsFromShop) {
                UbInfoApplication.getInstance().isAppsFromShop = false;
                EventBus.getDefault().post(new AppBack());
            } else {
                EventBus.getDefault().post(new NineGagBack());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again takes the action bar back, with its own menu items and back button.
        if (!hidden) {
            initToolbar();
        }
    }

    /**
     * Picks the endpoint like connection(): with isAllProduct the call has no location; otherwise
     * latitude and longitude are sent only when both are non-null. For example, a latitude without
     * a longitude falls back to the plain call.
     */
    void mainConnection() {
        if (offset == 0) {
            // The full-screen loader is used only for the first page, since later pages show the
            // ProgressItem footer instead.
            showLoading();
        }
        Call<SuperModel<List<ShopHome>>> listCall =
                UbInfoApplication.getInstance().isAllProduct
                        ? ubshopCONNECTION.mainList(offset) :
                        (UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null
                                ? ubshopCONNECTION.mainList(offset, UbInfoApplication.getInstance().shopLatitude, UbInfoApplication.getInstance().shopLongitude)
                                : ubshopCONNECTION.mainList(offset));
        listCall.enqueue(new Callback<SuperModel<List<ShopHome>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ShopHome>>> call, Response<SuperModel<List<ShopHome>>> response) {
                hideLoading();
                // swipe_container is null once onDestroyView has run, so a reply arriving after
                // the view is gone is dropped.
                if (swipe_container != null) {
                    swipe_container.setRefreshing(false);
                    if (response.isSuccessful() && !checkError(response.body().getError())) {
                        // Finds the Set-Cookie header, keeps the part before the first ';' and
                        // passes it under "ubshopCookie". For example, "sid=abc; Path=/" becomes
                        // "sid=abc". The loop stops at the first matching name.
                        if (response.headers().size() > 0)
                            for (String key : response.headers().names()) {
                                if (key != null && key.equalsIgnoreCase("set-cookie")) {
                                    if (response.headers().get(key).split(";").length > 0)
                                        UbInfoApplication.getInstance().checkSessionCookie("ubshopCookie", response.headers().get(key).split(";")[0]);
                                    break;
                                }
                            }
                        // i counts every section, including types that add no row, so the header
                        // buttons land after the first section returned, not after the first row
                        // added.
                        int i = 0;
                        List<AbstractFlexibleItem> list = new ArrayList<>();
                        if (response.body().getData() != null)
                            for (ShopHome shopHome : response.body().getData()) {
                                // Header buttons go after the first section of the first page
                                if (offset == 0 && i == 1) {
                                    list.add(new HeaderButtonItem(getActivity(), true));
                                }
                                // Section types are matched case-insensitively, and a type not
                                // listed here adds nothing to the feed.
                                if (shopHome.getType().equalsIgnoreCase("products")) {
                                    list.add(new HomeProductListItem(shopHome, getContext(), ShopType.ALL, true));

                                } else if (shopHome.getType().equalsIgnoreCase("sale_product")) {
                                    list.add(new FlashDayListItem(shopHome, getContext(), outMetrics.widthPixels));

                                } else if (shopHome.getType().equalsIgnoreCase("store")) {
                                    list.add(new ShopListItem(shopHome, getContext()));
                                } else if (shopHome.getType().equalsIgnoreCase("category")) {
                                    list.add(new HomeCategoryListItem(shopHome, getContext()));
                                } else if (shopHome.getType().equalsIgnoreCase("event")) {
                                    list.add(new EventListItem(shopHome, getContext(), outMetrics.widthPixels));
                                }
                                i++;
                            }
                        // Page 0 replaces the whole list and shows an empty-state item when no
                        // sections came back. Later pages are appended by onLoadMoreComplete,
                        // which also removes the progress footer.
                        if (offset == 0) {
                            if (response.body().getData() == null || response.body().getData().size() == 0) {
                                list.add(new EmptyItem("Дэлгүүр олдсонгүй", getActivity()));
                            }
                            mAdapter.updateDataSet(list);
                        } else {
                            mAdapter.onLoadMoreComplete(list);
                        }

                    } else if (offset != 0) {
                        mAdapter.onLoadMoreComplete(null);
                        offset = offset - 1;
                    }

                }

            }

            @Override
            public void onFailure(Call<SuperModel<List<ShopHome>>> call, Throwable t) {
                t.printStackTrace();
                if (swipe_container != null) {
                    // Same rollback as for a rejected later page: remove the footer and step
                    // offset back one.
                    if (offset != 0) {
                        mAdapter.onLoadMoreComplete(null);
                        offset = offset - 1;
                    }
                    swipe_container.setRefreshing(false);
                }
                hideLoading();

            }
        });

    }

    /**
     * Shows the loader, then caches a StoreResult that carries no error in dataStorage under
     * "shopAndCategories". The category strip is rebuilt only when the reply has at least one
     * category, so an empty list keeps the old tabs. mainConnection() always follows, on failure
     * too, so the feed loads after the categories whether or not they arrived.
     */
    void connection() {
        showLoading();
        Call<SuperModel<StoreResult>> superModelCall =
                UbInfoApplication.getInstance().isAllProduct
                        ? ubshopCONNECTION.storeData() :
                        (UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null
                                ? ubshopCONNECTION.storeData(UbInfoApplication.getInstance().shopLatitude, UbInfoApplication.getInstance().shopLongitude)
                                : ubshopCONNECTION.storeData());
        superModelCall.enqueue(new Callback<SuperModel<StoreResult>>() {
            @Override
            public void onResponse(Call<SuperModel<StoreResult>> call, Response<SuperModel<StoreResult>> response) {
                if (swipe_container != null) {

                    if (response.isSuccessful() && TextUtils.isEmpty(response.body().getError())) {
                        dataStorage.putObject("shopAndCategories", response.body().getData());
                    }
                    hideLoading();
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getCategories() != null && response.body().getData().getCategories().size() > 0) {
                        categoryAdapter.clear();
                        for (ShopCategory category : response.body().getData().getCategories()) {
                            TabItem tabItem = new TabItem(category);
                            categoryAdapter.addItem(tabItem);
                        }
                    }
                    // Runs only while the view exists, and starts the feed request for the current
                    // offset.
                    mainConnection();
                    swipe_container.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<StoreResult>> call, Throwable t) {
                t.printStackTrace();
                hideLoading();
                if (swipe_container != null) {
                    swipe_container.setRefreshing(false);
                }
                mainConnection();
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_shop, menu);
        action_bucket = menu.findItem(R.id.action_bucket);
        // Calling onResume here updates the badge as soon as action_bucket exists, rather than
        // waiting for the next resume.
        onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bucket) {
            // The cart screen opens only when CartSingleton holds products; an empty cart shows a
            // toast instead.
            if (CartSingleton.getInstance().productSize() != 0) {
                startActivity(new Intent(getContext(), CartActivity_.class));
            } else {
                Toast.makeText(getContext(), "Таны сагс хоосон байна", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any posted Product updates the badge to the current cart count and swings the icon for 700
     * ms, repeated once. Events that arrive before the menu exists are ignored.
     */
    @Subscribe
    public void onMessage(Product product) {
        if (action_bucket == null) {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.menu_shop);
        ActionItemBadge.update(getActivity(), action_bucket, drawable, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(1)
                .playOn(action_bucket.getActionView());
    }

    @Subscribe
    public void onMessage(OnBackPressed onBackPressed) {
    }

    /**
     * A page is requested only when lastPosition is above 2. For example, lastPosition 2 completes
     * at once with no items and sends no request. offset is raised before the call so
     * mainConnection asks for the next page.
     */
    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (lastPosition > 2) {
            offset = offset + 1;

            mainConnection();

        } else {
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart, so events still reach this fragment while it is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while the registration lasts until onDestroy, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception during the badge or reload steps is printed and ignored, so resuming never
        // fails because of them.
        try {
            if (CartSingleton.getInstance().productSize() != 0
                    && action_bucket != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.menu_shop);
                ActionItemBadge.update(getActivity(), action_bucket, drawable, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
            } else {
                if (action_bucket != null && action_bucket.getActionView() != null) {
                    // With an empty cart the badge view inside the item's action view is hidden.
                    action_bucket.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
                }
            }
            // If the error view is still showing, the categories and the feed are loaded again.
            if (mErrorView.getVisibility() == View.VISIBLE) {
                connection();
            }

            // Rebinds every feed row when the fragment comes back.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }
}
