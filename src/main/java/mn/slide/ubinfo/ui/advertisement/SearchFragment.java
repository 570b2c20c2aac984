/*
 * Searches ads in one category and shows them in a RecyclerView backed by FlexibleAdapter with
 * endless scrolling. `zarSearch.page` sets which page `connection` fetches. Page 0 replaces
 * `flexibleItems` and resets the adapter, while higher pages, requested from `onLoadMore`, are
 * handed over through `onLoadMoreComplete`. An empty or null page ends loading with
 * `onLoadMoreComplete(null)`. A scroll listener shows `newsFeedBtn` only once the estimated scroll
 * offset passes 400 px. That button posts a `ScrollTop` event and reloads page 0.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.adapter.AdsItem;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseAdsFragment implements FlexibleAdapter.EndlessScrollListener {

    /**
     * These view fields are assigned from outside this class and may be null after the view is
     * destroyed; `onFailure` checks `recyclerView` for that reason.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    View newsFeedBtn;
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Sent as the search's `cat_id` on every request, after narrowing to int.
     */
    long categoryId;

    /**
     * Page index shared by refresh, retry, load-more and the button. Page 0 always means replace
     * rather than append.
     */
    private ZarSearch zarSearch = new ZarSearch();
    /**
     * Holds only the first page's items. Later pages go straight to the adapter without being
     * added here.
     */
    private List<AbstractFlexibleItem> flexibleItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_search, container, false);
    }

    void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        // Endless loading does not fire at startup. The first page comes from the explicit
        // `connection` call at the end of this method. While a page loads, the ProgressItem is
        // shown at the bottom.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());


        SmoothScrollLinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(getContext());
        // getScrollY must query the manager that is actually attached
        layoutManager = linearLayoutManager;

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        swipe_container.setOnRefreshListener(() -> {
            zarSearch.setPage(0);
            connection();
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The position extra is the adapter position minus one. A click always returns false.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof AdsItem) {
                AdsItem item = (AdsItem) mAdapter.getItem(position);
                Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
                intent.putExtra("position", position - 1);
                intent.putExtra("zar", item.getZar());
                startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }
            return false;
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button's visibility depends only on scrollY: hidden at 0 and from 1 to 400,
                // shown above 400. The visibility checks avoid calls that would change nothing.
                int scrollY = getScrollY(recyclerView);
                if (scrollY == 0) {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                } else if (scrollY > 400) {
                    if (newsFeedBtn.getVisibility() == View.GONE) {
                        newsFeedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        zarSearch.setPage(0);
        connection();
    }

    /**
     * Estimates the scroll offset as if every row had the first visible child's height. For
     * example, first visible position 3, child height 150 and top -20 give 20 + 450 = 470, so the
     * button shows. Returns 0 when there are no children.
     */
    public int getScrollY(RecyclerView mRecyclerView) {
        View c = mRecyclerView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Sends an event asking to scroll to the top, then reloads from page 0.
     */
    public void newsFeedBtn() {
        EventBus.getDefault().post(new ScrollTop());
        zarSearch.setPage(0);
        connection();
    }

    public void error_retry() {
        showLoading();
        // The page is reset at once, so the delayed `connection` shows the loader and replaces the
        // list.
        zarSearch.setPage(0);
        new Handler().postDelayed(this::connection, 2000);
    }

    private void connection() {
        if (zarSearch.getPage() == 0)
            showLoading();
        // The category is copied into the search before each request, so every page carries it.
        zarSearch.setCat_id((int) categoryId);
        connectionRequest.add(connection.ubinfoZarSearch(zarSearch));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                hideLoading();
                swipe_container.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        List<Zar> list = response.body().getData().getList();
                        // A null list is handled as empty, so the loops below add nothing.
                        if (list == null) list = new ArrayList<>();
                        if (zarSearch.getPage() == 0) {
                            flexibleItems.clear();
                            for (Zar zar : list) {
                                flexibleItems.add(new AdsItem(zar));
                            }
                            // On page 0 the shared list is rebuilt and the whole data set is
                            // replaced.
                            mAdapter.updateDataSet(flexibleItems);
                        } else {
                            List<AbstractFlexibleItem> items = new ArrayList<>();
                            for (Zar zar : list) {
                                items.add(new AdsItem(zar));
                            }
                            // On later pages the new items are appended through the endless-scroll
                            // completion, which also removes the progress item.
                            mAdapter.onLoadMoreComplete(items);
                        }
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            // Passing null after an empty page signals that no more items exist.
                            mAdapter.onLoadMoreComplete(null);
                        }
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                if (!call.isCanceled() && recyclerView != null) {
                    showErrorView();
                    swipe_container.setRefreshing(false);
                    // On failure, load-more is finished with null so the progress footer does not
                    // stay on screen.
                    mAdapter.onLoadMoreComplete(null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries when the error view is showing. Otherwise the application's created flag, which
        // is cleared here, triggers one reload. Either way the request uses the current page
        // value.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        } else {
            if (UbInfoApplication.getInstance().isCreated()) {
                UbInfoApplication.getInstance().setCreated(false);
                connection();
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // A last position of 0 starts no request. Otherwise the next page is requested.
        if (lastPosition != 0) {
            zarSearch.setPage(zarSearch.getPage() + 1);
            connection();
        }
    }

    @Override
    public void onFlingOver(int y, long duration) {

    }
}
