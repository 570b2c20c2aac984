/*
 * Shows a list of ads headed by a category row, with a search box, pull-to-refresh and endless
 * paging. init first loads categories: the sub-categories of categoryId when it is positive,
 * otherwise the top-level list. It stores them on the application object and only then calls
 * connection to fetch the ads page held in zarSearch. Page 0 replaces the adapter contents with a
 * HeaderCategoryItem plus one AdsItem per ad, while later pages go through the adapter's load-more
 * callback. The shared zarSearch carries the current page, so refresh resets it to 0 and load-more
 * increments it before each request.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.AppBack;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.advertisement.adapter.AdsItem;
import mn.slide.ubinfo.ui.advertisement.adapter.HeaderCategoryItem;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.ui.ninegag.model.NineGagBack;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are filled in by AdsMenuFragment_: categoryId from the fragment arguments and the
 * views from the inflated layout, after which it calls init.
 */
public class AdsMenuFragment extends BaseFragment {
    Toolbar toolbar;
    /**
     * A value of zero or less selects the top-level category request in categoryConnection; a
     * positive value loads that category's sub-categories instead.
     */
    long categoryId;

    RecyclerView categoryRecycler;

    FloatingSearchView floating_search_view;
    SwipeRefreshLayout swipe_container;
    /**
     * Query state for the main list. Only its page number changes here: refresh resets it to 0,
     * each load-more increments it, and every response handler reads it to choose between
     * replacing and appending.
     */
    ZarSearch zarSearch;
    /**
     * Holds a HeaderCategoryItem at position 0 followed by AdsItem rows, and is rebuilt whenever
     * page 0 arrives.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;


    /**
     * Must run after the views are bound, since every step below touches them; it ends by starting
     * the category load that in turn triggers the first ads page.
     */
    void init() {
        zarSearch = new ZarSearch();
        initToolbar();
        floating_search_view.setSearchHint("Зар хайх");
        // The report-type request runs alongside the category load and only caches its result, so
        // it does not affect the list.
        reportTypes();
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // The shared search parameters are cleared and a fresh ZarSearch is built, so the
                // search screen starts from just the typed text and not from this list's page
                // state.
                SearchParameters.getInstance().clearData();
                ZarSearch zarSearch = new ZarSearch();
                zarSearch.setString(currentQuery);
                Intent intent = new Intent(getActivity(), SearchAdsActivity_.class);
                intent.putExtra("zarSearch", zarSearch);
                startActivity(intent);
                // Clearing the text afterwards leaves the box empty when the user comes back.
                floating_search_view.setSearchText(null);

            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });

        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());

        floating_search_view.setOnHomeActionClickListener(() -> {
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();

        });


        // Starts with no items, and the fragment itself is passed as the listener object.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        categoryRecycler.setLayoutManager(linearLayoutManager);
        categoryRecycler.setAdapter(mAdapter);
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());
        // Only ad rows open the detail screen; a click on the header row is ignored. The row index
        // is sent as position so the returned result can point back at the same row.
        mAdapter.mItemClickListener = (view, i) -> {


            if (mAdapter.getItem(i) instanceof AdsItem) {
                AdsItem advertItem = (AdsItem) mAdapter.getItem(i);
                Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
                intent.putExtra("position", i);
                intent.putExtra("zar", advertItem.getZar());
                startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }

            return true;
        };
        // A pull refresh restarts from the category request rather than just the ads, so
        // categories are reloaded and the page-0 response rebuilds the header with them.
        swipe_container.setOnRefreshListener(() -> {
            zarSearch.setPage(0);
            categoryConnection();
        });

        // Load-more is not started while the list is first filled; the ProgressItem is shown at
        // the end while a further page loads.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
                    @Override
                    public void noMoreLoad(int newItemsSize) {

                    }

                    @Override
                    public void onLoadMore(int lastPosition, int currentPage) {
                        // When lastPosition is 2 or less, no page is requested and the pending
                        // load is closed with null. Otherwise the page advances, for example
                        // lastPosition 5 on page 0 moves to page 1 and fetches it.
                        if (lastPosition > 2) {
                            zarSearch.setPage(zarSearch.getPage() + 1);
                            connection();
                        } else
                            mAdapter.onLoadMoreComplete(null);
                    }
                }, new ProgressItem());
        categoryConnection();
    }

    /**
     * Installs this fragment's toolbar as the host's action bar; the host must be both an
     * AppCompatActivity and a ParentActivity, or the casts throw.
     */
    void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((ParentActivity) getActivity()).setTitle("Зар");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow posts AppBack when isAppsFromZar is set, clearing the flag first so the
        // next press takes the other path, and posts NineGagBack otherwise; the subscribers decide
        // the actual navigation.
        toolbar.setNavigationOnClickListener(view -> {
            if (UbInfoApplication.getInstance().isAppsFromZar) {
                UbInfoApplication.getInstance().isAppsFromZar = false;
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
     * Loads categories and stores them application-wide through setZarCategories. It goes on to
     * connection only when the list is non-empty; an empty or failed response shows the error view
     * and no ads are requested.
     */
    private void categoryConnection() {
        showLoading();
        if (categoryId > 0) {
            connection.subCategories(categoryId).enqueue(new Callback<SuperModel<List<AdsCategory>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<AdsCategory>>> call, Response<SuperModel<List<AdsCategory>>> response) {
                    hideLoading();
                    // categoryRecycler is nulled when the view is destroyed, so a null here means
                    // the response arrived after the view went away and is dropped.
                    if (categoryRecycler != null) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                UbInfoApplication.getInstance().setZarCategories(response.body().getData());
                                connection();
                            } else {
                                showErrorView();
                            }
                        } else {
                            showErrorView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<AdsCategory>>> call, Throwable t) {

                    t.printStackTrace();
                    // A cancelled call stays silent; any other failure shows the error view.
                    if (!call.isCanceled()) {
                        showErrorView();
                    }

                }
            });
        } else {
            connection.categoriesOld().enqueue(new Callback<SuperModel<List<AdsCategory>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<AdsCategory>>> call, Response<SuperModel<List<AdsCategory>>> response) {
                    hideLoading();
                    if (categoryRecycler != null) {
                        swipe_container.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                UbInfoApplication.getInstance().setZarCategories(response.body().getData());
                                connection();
                            } else {
                                showErrorView();
                            }
                        } else {
                            showErrorView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<AdsCategory>>> call, Throwable t) {
                    hideLoading();
                    if (swipe_container != null)
                        swipe_container.setRefreshing(false);
                    if (!call.isCanceled()) {
                        showErrorView();
                    }

                }
            });
        }


    }


    /**
     * Page 0 shows the full-screen loader and, on success, replaces everything; higher pages pass
     * their rows to the adapter's load-more path instead.
     */
    private void connection() {
        if (zarSearch.getPage() == 0)
            showLoading();
        connection.ubinfoZarSearch(zarSearch).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                hideLoading();
                // Same stale-view guard as in categoryConnection: results arriving after the view
                // is gone are dropped.
                if (categoryRecycler == null)
                    return;
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    // checkError returning true means the body reports an error. The else-if
                    // further down pairs with this test, not with the page test: on error, page 0
                    // shows the error view and later pages just close the pending load.
                    if (!checkError(response.body().getError()))
                        if (zarSearch.getPage() == 0) {
                            // The header is built from the categories stored by
                            // categoryConnection, which is why categories must load before the
                            // first ads page.
                            mAdapter.clear();
                            mAdapter.addItem(new HeaderCategoryItem(getContext(), UbInfoApplication.getInstance().getZarCategories()));
                            for (Zar product : response.body().getData().getList())
                                mAdapter.addItem(new AdsItem(product));
                        } else {

                            List<AbstractFlexibleItem> items = new ArrayList<>();
                            for (Zar product : response.body().getData().getList())
                                items.add(new AdsItem(product));

                            mAdapter.onLoadMoreComplete(items);
                            // An empty page gets a second completion with null after the empty
                            // list.
                            if (items.size() == 0) {
                                mAdapter.onLoadMoreComplete(null);
                            }
                        }
                    else if (zarSearch.getPage() == 0) {
                        showErrorView();
                    } else {
                        mAdapter.onLoadMoreComplete(null);
                    }
                } else {
                    if (zarSearch.getPage() == 0) {
                        showErrorView();
                    } else {
                        mAdapter.onLoadMoreComplete(null);
                    }
                    // Non-successful HTTP responses also show the server-error message, on top of
                    // the page-dependent handling above.
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                hideLoading();
                if (categoryRecycler == null)
                    return;
                if (zarSearch.getPage() == 0) {
                    showErrorView();
                } else {
                    mAdapter.onLoadMoreComplete(null);
                }
                swipe_container.setRefreshing(false);
                showIternalServer();

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ads_menu, container, false);
    }

    /**
     * Unregistering waits until onDestroy, so events are still delivered while the fragment is
     * stopped.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check keeps a second
        // register call from being made.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessage(ScrollTop scrollTop) {
    }

    @Subscribe
    public void onMessage(OnBackPressed backPressed) {
    }

    /**
     * addButton and addBtn are bound to two different layout views in AdsMenuFragment_, and both
     * open the create screen with the same request code.
     */
    void addButton() {
        startActivityForResult(new Intent(getContext(), AdvertiseCreateActivity_.class), Constant.ADS_CREATE_RESULT);
    }

    void addBtn() {
        startActivityForResult(new Intent(getContext(), AdvertiseCreateActivity_.class), Constant.ADS_CREATE_RESULT);
    }

    /**
     * A non-empty report-type list is saved both in dataStorage under "zarReportList" and on the
     * application object. An empty list or a failed call leaves the earlier values as they were.
     */
    public void reportTypes() {
        connection.zarReportTypes().enqueue(new Callback<SuperModel<List<ReportType>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ReportType>>> call, Response<SuperModel<List<ReportType>>> response) {
                if (response.isSuccessful()) {
                    checkError(response.body().getError());
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        dataStorage.putObject("zarReportList", response.body().getData());
                        UbInfoApplication.getInstance().zarReportList = response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<ReportType>>> call, Throwable t) {

            }
        });
    }
}
