/*
 * Shows one shop's storefront in two modes: a sectioned home list in recyclerView1 and a
 * three-column product grid in recyclerView for filtered or text searches. connection() is the
 * single reload path. It first fetches the shop through shopInfo() when none is held. It then
 * picks grid search when a category, event, home type or search text is set, and the home list
 * otherwise. The home list pages through the offset field in homeConnection(), while the grid
 * pages through paramUbShop.offset in loadMore(), and each counter goes back to 1 on refresh,
 * clear or a new filter. Category and shop pickers are started for results 99 and 88, which reset
 * the filters and reload, and a cart badge in the menu follows CartSingleton and Product events
 * posted on EventBus.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikepenz.actionitembadge.library.ActionItemBadge;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.CategoryItem;
import mn.slide.ubinfo.ui.ubshop.item.CategoryListItem;
import mn.slide.ubinfo.ui.ubshop.item.GridProgressItem;
import mn.slide.ubinfo.ui.ubshop.item.ProductItem;
import mn.slide.ubinfo.ui.ubshop.item.ProductListItem;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.ui.ubshop.model.Event;
import mn.slide.ubinfo.ui.ubshop.model.HomeData;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.SearchParamUbShop;
import mn.slide.ubinfo.ui.ubshop.model.SearchResult;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ShopInfoActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {

    /**
     * One Retrofit service, built once when the class loads and shared by every instance; all
     * requests below go through it.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * Shown when a load succeeds with nothing to list, and hidden again on every error path.
     */
    @ViewById(R.id.empty)
    TextView empty;
    /**
     * Adapter for the home list in recyclerView1, filled page by page by homeConnection().
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    @ViewById(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.floating_search_view)
    FloatingSearchView floating_search_view;
    /**
     * The field swipe_container1 holds the view with id swipe_container, and swipe_container holds
     * the one with id swipe_container1. The code treats the field swipe_container as the grid's
     * refresh layout and swipe_container1 as the list's.
     */
    @ViewById(R.id.swipe_container)
    SwipeRefreshLayout swipe_container1;
    @ViewById(R.id.swipe_container1)
    SwipeRefreshLayout swipe_container;

    @ViewById(R.id.category)
    TextView categoryTv;

    @ViewById(R.id.shop)
    TextView shopIv;

    @ViewById(R.id.categoryImageView)
    CircleImageView categoryImageView;
    @ViewById(R.id.shopImageView)
    CircleImageView shopImageView;

    @Extra("shop")
    Shop shop;

    @Extra("category")
    Category category;

    /**
     * Consumed by the first grid search that uses it: connection() sets it back to null after
     * copying its id into the request.
     */
    @Extra("event")
    public Event event;

    @Extra("search")
    String searchText;

    @Extra
    public HomeType homeType;

    @ViewById(R.id.clear_btn)
    ImageView clear_btn;

    /**
     * Compared with ShopType values to choose shop_types, the shops screen to open and the style
     * passed to each item.
     */
    @Extra("type")
    int type;
    /**
     * When true, tapping the category label just closes this screen instead of opening the
     * category picker.
     */
    @Extra("isFromCategory")
    boolean isFromCategory;
    /**
     * A non-zero value means the shop must be fetched by this id before anything else loads.
     */
    @Extra("id")
    public int id;

    /**
     * Cart menu item; it stays null until onCreateOptionsMenu has run.
     */
    MenuItem action_bucket;
    /**
     * Adapter for the search grid in recyclerView, replaced by connection() and extended by
     * loadMore().
     */
    FlexibleAdapter<AbstractFlexibleItem> mGridAdapter;
    /**
     * Request body reused by every grid search. connection() rewrites its filters and resets
     * offset to 1, while loadMore() only bumps offset, so a next page repeats the last search's
     * filters.
     */
    SearchParamUbShop paramUbShop;
    @ViewById(R.id.mLoaderView)
    View mLoaderView;
    @ViewById(R.id.mErrorView)
    View mErrorView;
    /**
     * Page number of the home list, starting at 1; at 1 homeConnection() replaces the list, and at
     * any higher value it appends.
     */
    int offset = 1;
    /**
     * Last grid page request, kept so connection() can cancel it before starting a new search.
     */
    private Call<SuperModel<SearchResult>> loadMoreRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        // Each setExtrasClassLoader call replaces the loader set before it, so only the last one
        // stays in force. The empty catch lets creation go on if any of this throws.
        try {
            // Parcelable extras need the model class loaders to be unmarshalled
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Shop.class.getClassLoader());
            intent.setExtrasClassLoader(Category.class.getClassLoader());
            intent.setExtrasClassLoader(Event.class.getClassLoader());
            intent.setExtrasClassLoader(HomeType.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    /**
     * Runs once the injected views are bound: it sets up search, both adapters and
     * pull-to-refresh, then starts the first load.
     */
    @AfterViews
    void init() {
        initToolbar("");

        // searchText comes from the "search" extra and may be null, which leaves the field empty.
        floating_search_view.setSearchText(searchText);
        // Submitting a query stores it and reloads; non-empty text sends connection() into grid
        // search with paramUbShop.offset back at 1.
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                searchText = currentQuery;
                connection();
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        // Clearing drops the text and resets the list page, so with no other filter connection()
        // returns to the home list from page 1.
        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.clearSearchFocus();
            searchText = null;
            offset = 1;
            connection();
        });
        // The search bar's home button closes the screen.
        floating_search_view.setOnHomeActionClickListener(this::finish);
        paramUbShop = new SearchParamUbShop();

        /*Grid*/
        mGridAdapter = new FlexibleAdapter<>(null, this, true);

        mGridAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        // With an endless page size of 1, FlexibleAdapter ends endless loading when a completed
        // page brings no items, so any non-empty page keeps paging going.
        mGridAdapter.setEndlessPageSize(1).setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
                    @Override
                    public void onLoadMore(int lastPosition, int currentPage) {
                        // Positions 0 to 2 are at most the first row of the three-column grid, so
                        // no further page is asked for until the grid reaches past it.
                        if (lastPosition > 2) {
                            loadMore();
                        }
                    }

                    @Override
                    public void noMoreLoad(int newItemsSize) {

                    }
                },
                new GridProgressItem());
        recyclerView.setHasFixedSize(true);
        // Three products per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mGridAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only while the first item is fully visible, so a
                // downward drag in mid-grid scrolls instead of reloading.
                boolean firstItemVisible = manager.findFirstCompletelyVisibleItemPosition() == 0;

                swipe_container.setEnabled(firstItemVisible);
            }
        });
        // Only ProductItem cells open the product screen with the product as an extra; other
        // items, such as the progress item, are ignored, and the click is always reported as
        // handled.
        mGridAdapter.mItemClickListener = (view, i) -> {
            if (mGridAdapter.getItem(i) instanceof ProductItem) {
                ProductItem productItem = (ProductItem) mGridAdapter.getItem(i);
                Intent intent = new Intent(this, ProductInfoActivity_.class);
                intent.putExtra("product", productItem.getProduct());
                startActivity(intent);
            }
            return true;
        };
        // Refresh restarts both page counters and installs the endless listener again, since an
        // empty or failed page switches endless loading off in the adapter.
        swipe_container.setOnRefreshListener(() -> {
            paramUbShop.offset = 1;
            offset = 1;
            mGridAdapter.setEndlessPageSize(1).setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
                        @Override
                        public void onLoadMore(int lastPosition, int currentPage) {

                            if (lastPosition > 2) {
                                loadMore();
                            }
                        }

                        @Override
                        public void noMoreLoad(int newItemsSize) {

                        }
                    },
                    new GridProgressItem());
            connection();
        });
        ///LIST
        // Initialize adapter
        mAdapter = new FlexibleAdapter<>(null, this, true);

        // Add listeners
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        // The activity itself is the list's endless listener; see onLoadMore() at the end of the
        // class.
        mAdapter.setEndlessPageSize(1).setEndlessScrollListener(this, new ProgressItem());
        recyclerView1.setHasFixedSize(true);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(linearManager);
        // The adapter is wrapped for slide-in animations, so recyclerView1 holds the wrapper while
        // items are still managed through mAdapter.
        SlideInBottomAnimationAdapter alphaSlideIn = new SlideInBottomAnimationAdapter(mAdapter);
        recyclerView1.setAdapter(alphaSlideIn);
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same rule as the grid: refresh only from the top of the list.
                boolean firstItemVisible = linearManager.findFirstCompletelyVisibleItemPosition() == 0;

                swipe_container1.setEnabled(firstItemVisible);
            }
        });

        // The list's refresh re-arms endless loading with the activity as listener and a fresh
        // ProgressItem before reloading.
        swipe_container1.setOnRefreshListener(() -> {
            paramUbShop.offset = 1;
            offset = 1;
            mAdapter.setEndlessPageSize(1).setEndlessScrollListener(this, new ProgressItem());
            connection();
        });
        // With an id extra the shop is fetched first, and shopInfo() then runs the same three
        // steps; otherwise the shop extra is used as it came.
        if (id != 0) {
            shopInfo();
        } else {
            initCategory();
            initShop();
            connection();
        }
    }

    /**
     * Fetches the shop by id. On success it stores the shop and runs the label setup and
     * connection(), which then finds shop set and does not come back here.
     */
    void shopInfo() {
        showLoading();
        ubshopCONNECTION.storeInfo(id).enqueue(new Callback<SuperModel<Shop>>() {
            @Override
            public void onResponse(Call<SuperModel<Shop>> call, Response<SuperModel<Shop>> response) {
                hideLoading();
                // Both refresh indicators stop whatever the outcome, since either layout may have
                // started this load.
                swipe_container.setRefreshing(false);
                swipe_container1.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A true result from checkError is handled as a server error and shows the
                    // error view.
                    if (!checkError(response.body().getError())) {
                        if (response.body().getData() != null) {
                            empty.setVisibility(View.GONE);
                            shop = response.body().getData();
                            initCategory();
                            initShop();
                            connection();
                        } else {
                            // A successful reply without data is shown as the empty state, not as
                            // an error.
                            empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        empty.setVisibility(View.GONE);
                        showErrorView();
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Shop>> call, Throwable t) {
                t.printStackTrace();
                // A cancelled call leaves the screen untouched; only real failures show the error
                // view.
                if (!call.isCanceled()) {
                    hideLoading();
                    showErrorView();
                    empty.setVisibility(View.GONE);

                    swipe_container.setRefreshing(false);
                    swipe_container1.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads the shop logo from the image base URL plus its path, with Glide caching both the
     * source and the resized image on disk. It also puts the shop name into the label and the
     * search hint.
     */
    void initShop() {
        GlideApp.with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + shop.getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(shopImageView);

        shopImageView.setVisibility(View.VISIBLE);

        shopIv.setText(shop.getName());

        floating_search_view.setSearchHint(shop.getName() + " - с хайх");
    }

    /**
     * The label takes the category first, then the event, then the home type, then the default
     * text. Only the category branch shows the category image, and the clear button is visible
     * whenever any of the three is set.
     */
    public void initCategory() {
        if (category != null) {
            categoryTv.setText(category.getAlias());
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(categoryImageView);
            categoryImageView.setVisibility(View.VISIBLE);
            clear_btn.setVisibility(View.VISIBLE);
        } else if (event != null) {
            categoryTv.setText(event.getName());
            clear_btn.setVisibility(View.VISIBLE);
        } else if (homeType != null) {
            categoryTv.setText(homeType.getLabelName());
            clear_btn.setVisibility(View.VISIBLE);
        } else {
            categoryTv.setText("Дэлгүүрийн ангилал");
            categoryImageView.setVisibility(View.GONE);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            clear_btn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches to the given category and reloads. Event, homeType, searchText and offset are left
     * as they are, so a pending event is combined with this category in connection().
     */
    public void initCategory(Category mCategory) {
        category = mCategory;
        categoryTv.setText(mCategory.getAlias());

        GlideApp.with(UbInfoApplication.getInstance())
                .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(categoryImageView);

        categoryImageView.setVisibility(View.VISIBLE);
        clear_btn.setVisibility(View.VISIBLE);

        connection();
    }

    /**
     * Registration lasts from the first onStart to onDestroy, so Product events still reach this
     * screen while it is stopped.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, and EventBus throws on a second register of the
        // same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Called for every Product posted on the default bus; it refreshes the cart count badge from
     * CartSingleton and swings the cart icon for 700 ms.
     */
    @Subscribe
    public void onMessage(Product product) {
        Drawable shopIc = getResources().getDrawable(R.drawable.menu_shop);
        ActionItemBadge.update(this, action_bucket, shopIc, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());

        // Start the animation
        YoYo.with(Techniques.Swing)
                .duration(700)
                .repeat(1)
                .playOn(action_bucket.getActionView());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        action_bucket = menu.findItem(R.id.action_bucket);

        // With an empty cart the badge view is hidden instead of showing a zero count.
        if (CartSingleton.getInstance().productSize() != 0) {
            Drawable shopIc = getResources().getDrawable(R.drawable.menu_shop);
            ActionItemBadge.update(this, action_bucket, shopIc, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
        } else {
            if (action_bucket != null && action_bucket.getActionView() != null)
                action_bucket.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
        }
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because action_bucket is null until the menu exists, the badge is updated here only
        // after onCreateOptionsMenu has run; before that, the menu sets the badge itself.
        if (CartSingleton.getInstance().productSize() != 0 && action_bucket != null) {
            Drawable shopIc = getResources().getDrawable(R.drawable.menu_shop);
            ActionItemBadge.update(this, action_bucket, shopIc, ActionItemBadge.BadgeStyles.RED, CartSingleton.getInstance().productSize());
        } else {
            if (action_bucket != null && action_bucket.getActionView() != null)
                action_bucket.getActionView().findViewById(R.id.menu_badge).setVisibility(View.GONE);
        }
        // Coming back to a screen that was showing an error retries the load.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
        // Both adapters rebind their items, so views built before another screen came on top are
        // drawn again.
        mAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart opens only when it holds products; otherwise a short toast is shown.
        if (item.getItemId() == R.id.action_bucket) {
            if (CartSingleton.getInstance().productSize() != 0)
                startActivity(new Intent(this, CartActivity_.class));
            else
                Toast.makeText(this, "Таны сагс хоосон байна", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.action_info) {
            // Dialling uses whichever of tel and tel2 are non-empty: two numbers open a chooser
            // dialog, one is dialled directly, and none shows an error message. Nothing happens
            // while shop is null.
            if (shop != null) {
                List<String> phoneList = new ArrayList<>();
                if (shop.getTel() != null && shop.getTel().length() > 0)
                    phoneList.add(shop.getTel());
                if (shop.getTel2() != null && shop.getTel2().length() > 0)
                    phoneList.add(shop.getTel2());
                if (phoneList.size() == 2) {
                    new MaterialDialog.Builder(this)
                            .title("Залгах дугаараа сонгоно уу")
                            .items(phoneList)
                            .itemsCallback((dialog, view, i, text) -> startActivity(Utils.createPhoneIntent(text.toString())))
                            .show();
                } else if (phoneList.size() == 1) {
                    startActivity(Utils.createPhoneIntent(phoneList.get(0)));
                } else {
                    Utils.showError(ShopInfoActivity.this, "Одоогоор утасны дугаар оруулаагүй байна");
                }
            }
        }
        // Every item also goes on to the parent handler, whatever was handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Good and food shops open their own shop lists; any other type opens the full shop list for
     * result 88, which onActivityResult() handles.
     */
    @Click(R.id.shop)
    void shopView() {
        if (type == ShopType.GOOD.type)
            startActivity(new Intent(this, GoodShopsActivity_.class));
        else if (type == ShopType.FOOD.type)
            startActivity(new Intent(this, FoodShopsActivity_.class));
        else {
            Intent intent = new Intent(ShopInfoActivity.this, ShopAllActivity_.class);
            intent.putExtra("isComeBack", true);
            // FLAG_ACTIVITY_NO_HISTORY keeps the shop list off the back stack once the user leaves
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, 88);
        }
    }

    /**
     * The clear button closes this screen rather than only dropping the filter.
     */
    @Click(R.id.clear_btn)
    void clear_btn() {
        finish();
    }

    @Click(R.id.category)
    void categoryBtn() {
        if (isFromCategory) {
            finish();
        } else {
            // The picker gets the shop, the type, an optional home type and the current category's
            // id (an int, not the object), and returns a Category for request 99.
            Intent intent = new Intent(this, CategoryActivity_.class);
            intent.putExtra("isComeBackShop", true);
            intent.putExtra("type", type);
            intent.putExtra("shop", shop);
            if (homeType != null)
                intent.putExtra("homeType", homeType);
            if (category != null)
                intent.putExtra("category", category.getId());
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Shows the loader at once, then reloads from list page 1 after 2000 ms through a Handler on
     * the thread that handled the click.
     */
    @Click(R.id.errorBtn)
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(() -> {offset = 1;connection();}, 2000);
    }

    /**
     * The loader and error views are shown one at a time; all three view methods do nothing until
     * both views are bound.
     */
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

    /**
     * hideLoading() hides both views, then only the error view is shown again.
     */
    @Override
    public void showErrorView() {
        if (mLoaderView != null && mErrorView != null) {
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always restarts grid search at paramUbShop.offset 1, but leaves the home list's offset to
     * the caller, which resets it wherever a fresh list is wanted.
     */
    public void connection() {
        // Cancelling a pending grid page keeps it from being appended to the new results; its
        // callback then only clears the loading state.
        if (loadMoreRequest != null)
            loadMoreRequest.cancel();
        // Nothing can be queried without a shop, so the shop is fetched first, and shopInfo()
        // calls back here on success.
        if (shop == null) {
            shopInfo();
            return;
        }
        showLoading();

        paramUbShop.offset = 1;
        paramUbShop.store_id = shop.getId();

        // Any filter or non-empty text selects grid search; otherwise the home list loads.
        if (homeType != null || event != null || category != null || !TextUtils.isEmpty(searchText)) {
            swipe_container.setVisibility(View.VISIBLE);
            swipe_container1.setVisibility(View.GONE);
            // Category plus event sends both the relation id and a one-id events list. event is
            // set to null afterwards, so only this search uses it.
            if (category != null && event != null) {
                paramUbShop.type = null;
                paramUbShop.relation_id = category.getId();
                paramUbShop.events = new ArrayList<>();
                paramUbShop.events.add(event.getId());
                event = null;
            } else if (category != null) {
                paramUbShop.type = null;
                paramUbShop.relation_id = category.getId();
                paramUbShop.events = null;
            } else if (event != null) {
                paramUbShop.relation_id = null;
                paramUbShop.type = null;
                paramUbShop.events = new ArrayList<>();
                paramUbShop.events.add(event.getId());
                event = null;
            } else if (homeType != null) {
                paramUbShop.type = homeType.getType();
                paramUbShop.events = null;
                paramUbShop.relation_id = null;
            } else {
                paramUbShop.type = null;
                paramUbShop.relation_id = null;
                paramUbShop.events = null;
            }

            // The search text, possibly null, goes with every filter branch.
            paramUbShop.string = searchText;

            // Coordinates are added only when isAllProduct is false and both are known; otherwise
            // lat and lng keep whatever an earlier call put there.
            if (!UbInfoApplication.getInstance().isAllProduct && UbInfoApplication.getInstance().shopLongitude != null && UbInfoApplication.getInstance().shopLatitude != null) {
                paramUbShop.lat = UbInfoApplication.getInstance().shopLatitude;
                paramUbShop.lng = UbInfoApplication.getInstance().shopLongitude;
            }

            ubshopCONNECTION.searchProduct(paramUbShop).enqueue(new Callback<SuperModel<SearchResult>>() {
                @Override
                public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                    hideLoading();
                    swipe_container.setRefreshing(false);
                    swipe_container1.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            // A non-empty list replaces the whole grid; an empty one clears the
                            // grid and shows the empty view.
                            if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                                empty.setVisibility(View.GONE);
                                List<AbstractFlexibleItem> items = new ArrayList<AbstractFlexibleItem>();
                                for (Product prod : response.body().getData().getList()) {
                                    items.add(new ProductItem(prod, ShopType.getShopType(type), false));
                                }
                                mGridAdapter.updateDataSet(items);
                            } else {
                                List<AbstractFlexibleItem> items = new ArrayList<AbstractFlexibleItem>();
                                mGridAdapter.updateDataSet(items);
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty.setVisibility(View.GONE);
                            showErrorView();
                        }
                    } else {
                        empty.setVisibility(View.GONE);
                        showErrorView();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                    // Failures of cancelled calls are ignored.
                    if (!call.isCanceled()) {
                        hideLoading();
                        showErrorView();
                        empty.setVisibility(View.GONE);
                        swipe_container.setRefreshing(false);
                        swipe_container1.setRefreshing(false);
                    }
                }
            });
        } else {
            swipe_container.setVisibility(View.GONE);
            swipe_container1.setVisibility(View.VISIBLE);
            // Only relation_id and events are cleared here; type needs no reset, since every grid
            // branch above sets it.
            paramUbShop.relation_id = null;
            paramUbShop.events = null;
            homeConnection();
        }
    }

    /**
     * Loads one page of home sections with page number offset. Page 1 shows the loader and arms
     * endless loading again before the request.
     */
    void homeConnection() {
        if (offset == 1) {
            showLoading();
            mAdapter.setEndlessPageSize(1).setEndlessScrollListener(this, new ProgressItem());
        }
        Call<SuperModel<List<HomeData>>> call = null;
        Integer shop_types = null;
        // FOOD maps to shop_types 3 and GOOD to 2; any other type uses the overload without
        // shop_types.
        if (type == ShopType.FOOD.type) {
            shop_types = 3;
        } else if (type == ShopType.GOOD.type) {
            shop_types = 2;
        }
        if (shop_types != null)
            call = ubshopCONNECTION.shopHome4(shop_types, shop.getId(), offset);
        else
            call = ubshopCONNECTION.shopHome4(shop.getId(), offset);
        call.enqueue(new Callback<SuperModel<List<HomeData>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<HomeData>>> call, Response<SuperModel<List<HomeData>>> response) {
                hideLoading();
                swipe_container.setRefreshing(false);
                swipe_container1.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        List<AbstractFlexibleItem> items = new ArrayList<AbstractFlexibleItem>();
                        // Sections are mapped by type, case-insensitively. "category" with
                        // products and unknown types with products become ProductListItem,
                        // "category-structure" and "category-sub" become CategoryItem, and "cat"
                        // becomes CategoryListItem with setHideMore(true). A "category" or unknown
                        // section without products is dropped.
                        for (HomeData item : response.body().getData()) {
                            if (item.getType().equalsIgnoreCase("category") && item.getProducts() != null && item.getProducts().size() > 0) {
                                ProductListItem model = new ProductListItem(item, shop, ShopInfoActivity.this, ShopType.getShopType(type), false);
                                model.setInfoActivity(ShopInfoActivity.this);
                                items.add(model);
                            } else if (item.getType().equalsIgnoreCase("category-structure")) {
                                CategoryItem model = new CategoryItem(item, shop, type);
                                model.setInfoActivity(ShopInfoActivity.this);
                                items.add(model);
                            }else if (item.getType().equalsIgnoreCase("category-sub")) {
                                CategoryItem model = new CategoryItem(item, shop, type);
                                model.setInfoActivity(ShopInfoActivity.this);
                                items.add(model);
                            } else if (item.getType().equalsIgnoreCase("cat")) {
                                CategoryListItem model = new CategoryListItem(item, shop, type);
                                model.setInfoActivity(ShopInfoActivity.this);
                                model.setHideMore(true);
                                items.add(model);

                            } else {
                                if (item.getProducts() != null && item.getProducts().size() > 0) {
                                    ProductListItem model = new ProductListItem(item, shop, ShopInfoActivity.this, ShopType.getShopType(type), false);
                                    model.setInfoActivity(ShopInfoActivity.this);
                                    items.add(model);
                                }
                            }
                        }
                        empty.setVisibility(View.GONE);
                        // Page 1 replaces the list and later pages are appended. A later page
                        // whose sections were all dropped ends endless loading, because the
                        // adapter gets zero new items against a page size of 1. Example: page 3
                        // returning two unknown-type sections with no products adds nothing and
                        // stops paging.
                        if (offset == 1)
                            mAdapter.updateDataSet(items);
                        else mAdapter.onLoadMoreComplete(items);
                    } else {
                        empty.setVisibility(View.GONE);
                        // A failed first page shows the error view; a failed later page only ends
                        // paging by completing with null.
                        if (offset == 1)
                            showErrorView();
                        else mAdapter.onLoadMoreComplete(null);
                    }
                } else {
                    empty.setVisibility(View.GONE);
                    if (offset == 1)
                        showErrorView();
                    else mAdapter.onLoadMoreComplete(null);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<HomeData>>> call, Throwable t) {
                t.printStackTrace();
                if (!call.isCanceled()) {
                    hideLoading();
                    if (offset == 1)
                        showErrorView();
                    else mAdapter.onLoadMoreComplete(null);
                    empty.setVisibility(View.GONE);

                    swipe_container.setRefreshing(false);
                    swipe_container1.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requests the next grid page with the same filters as the last search; paramUbShop.offset
     * goes 2, 3 and so on until connection() or a refresh resets it.
     */
    void loadMore() {
        paramUbShop.offset++;

        loadMoreRequest = ubshopCONNECTION.searchProduct(paramUbShop);
        loadMoreRequest.enqueue(new Callback<SuperModel<SearchResult>>() {
            @Override
            public void onResponse(Call<SuperModel<SearchResult>> call, Response<SuperModel<SearchResult>> response) {
                // A page cancelled by connection() is not appended, even if its response arrives.
                if (call.isCanceled())
                    return;
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // Products are appended. An empty list or any error completes with null,
                        // which ends endless loading for this search.
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {

                            List<AbstractFlexibleItem> items = new ArrayList<AbstractFlexibleItem>();
                            for (Product prod : response.body().getData().getList()) {
                                items.add(new ProductItem(prod, ShopType.getShopType(type), false));
                            }
                            mGridAdapter.onLoadMoreComplete(items);
                        } else {
                            mGridAdapter.onLoadMoreComplete(null);
                        }
                    } else {
                        mGridAdapter.onLoadMoreComplete(null);
                    }
                } else {
                    mGridAdapter.onLoadMoreComplete(null);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<SearchResult>> call, Throwable t) {
                if (!call.isCanceled()) {
                    swipe_container.setRefreshing(false);
                    mGridAdapter.onLoadMoreComplete(null);
                } else {
                    // A page cancelled by a new search only ends the loading state, so the new
                    // results can still page.
                    mGridAdapter.setEndlessPageSize(0).onLoadMoreComplete(null);
                    // With page size 0, the completion above removes the progress item without the
                    // end-of-data check, and restoring 1 brings back the usual rule for the new
                    // search.
                    mGridAdapter.setEndlessPageSize(1);
                }
            }
        });
    }

    /**
     * Request 99 is the category picker and 88 the shop list; other codes or a non-OK result
     * change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new category replaces every other filter and the search text, so connection() runs a
        // category-only grid search.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            if (data != null && data.getParcelableExtra("category") != null) {
                Category category = data.getParcelableExtra("category");
                this.category = category;
                homeType = null;
                event = null;
                offset = 1;
                searchText = null;
                floating_search_view.setSearchText("");

                categoryTv.setText(category.getAlias());
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + category.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(categoryImageView);
                categoryImageView.setVisibility(View.VISIBLE);
                clear_btn.setVisibility(View.VISIBLE);

                connection();
            }
        } else if (requestCode == 88 && resultCode == RESULT_OK && data != null && data.getParcelableExtra("shop") != null) {
            // A new shop resets all filters. initCategory() then falls to its default label, and
            // connection() loads that shop's home list from page 1.
            shop = data.getParcelableExtra("shop");
            offset = 1;
            category = null;
            event = null;
            homeType = null;
            searchText = null;
            floating_search_view.setSearchText("");
            initCategory();
            initShop();
            connection();
        }
    }

    /**
     * List paging: bumps offset and loads that page. A last position of 2 or less asks for
     * nothing.
     */
    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (lastPosition > 2) {
            offset++;
            homeConnection();
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }
}
