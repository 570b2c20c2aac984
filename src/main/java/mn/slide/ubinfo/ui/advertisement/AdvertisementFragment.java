/*
 * Shows a paged list of ads in a LoadMoreListView with pull-to-refresh, a scroll-to-top button,
 * and detail screens whose results update the list. initView wires the list and issues the first
 * request. connection fetches the page held in zarSearch, replacing the adapter data on page 0 and
 * appending otherwise. After each successful page it either installs a load-more listener that
 * bumps the page and calls connection again, or removes it when the page came back empty, so
 * paging stops at the first empty page.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarListAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertisementFragment extends BaseAdsFragment implements AbsListView.OnScrollListener {
    LoadMoreListView productListView;

    View newsFeedBtn;


    SwipeRefreshLayout swipe_container;

    ZarListAdapter zarAdapter;
    /**
     * Shared paging state: refresh and the scroll-to-top button set the page to 0, and only the
     * load-more listener increments it.
     */
    ZarSearch zarSearch = new ZarSearch();

    /**
     * When false, the scroll-to-top button is forced hidden on every scroll event.
     */
    boolean isVisibleFeedBtn = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advertisement, container, false);
    }


    void initView() {

        productListView.setAdapter(zarAdapter);
        // The row index i is sent as position so onActivityResult can update or remove the same
        // adapter entry.
        productListView.setOnItemClickListener((parent, view, i, l) -> {

            Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
            intent.putExtra("position", i);
            intent.putExtra("zar", zarAdapter.getProduct(i));
            startActivityForResult(intent, Constant.ADS_INFO_RESULT);
        });

        productListView.setOnScrollListener(this);
        swipe_container.setOnRefreshListener(() -> {
            zarSearch.setPage(0);
            connection();
        });
        connection();
    }


    /**
     * Jumps the list to the top, posts ScrollTop for other subscribers and reloads page 0.
     */
    public void newsFeedBtn() {
        productListView.setSelection(0);
        EventBus.getDefault().post(new ScrollTop());
        zarSearch.setPage(0);
        connection();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        // Show the scroll-to-top button only once the list is scrolled past 100px
        int scrollY = getScrollY(view);
        if (isVisibleFeedBtn) {
            if (scrollY == 0 && newsFeedBtn.getVisibility() == View.VISIBLE) {
                newsFeedBtn.setVisibility(View.GONE);
            } else {
                if (scrollY > 100) {
                    if (newsFeedBtn.getVisibility() == View.GONE) {
                        newsFeedBtn.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            newsFeedBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Estimates the pixels scrolled from the top, assuming every row has the first visible child's
     * height. For example, first visible position 3, child height 200 and top -50 give 50 + 600 =
     * 650. An empty list returns 0.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    public void error_retry() {
        showLoading();
        // Shows the loader at once and retries two seconds later on the looper of the calling
        // thread.
        new Handler().postDelayed(this::connection, 2000);
    }

    private void connection() {
        if (zarSearch.getPage() == 0)
            showLoading();
        // The call is appended to connectionRequest, and the entry just added at the end is the
        // one enqueued.
        connectionRequest.add(connection.ubinfoZarSearch(zarSearch));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                hideLoading();
                swipe_container.setRefreshing(false);
                // The load-more footer is cleared for every response, whether it succeeded or not.
                productListView.onLoadMoreComplete();
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        if (zarSearch.getPage() == 0) {
                            zarAdapter.setData(response.body().getData().getList());
                        } else {
                            zarAdapter.addData(response.body().getData().getList());
                        }
                        // A null or empty list removes the load-more listener, so scrolling stops
                        // requesting pages until a later non-empty response installs it again.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            productListView.setOnLoadMoreListener(null);
                        } else {
                            productListView.setOnLoadMoreListener(() -> {
                                zarSearch.setPage(zarSearch.getPage() + 1);
                                connection();
                            });

                        }
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                // Cancelled calls are ignored, and a null productListView means the view is gone.
                if (!call.isCanceled()) {
                    if (productListView != null) {
                        showErrorView();
                        swipe_container.setRefreshing(false);
                        productListView.onLoadMoreComplete();
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen returns the position it was opened with. isDelete removes that row,
        // otherwise a returned Zar replaces it. A position of -1 or one past the end is ignored;
        // for example, position 5 with 5 items does nothing.
        if (requestCode == Constant.ADS_INFO_RESULT && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            if (data.getBooleanExtra("isDelete", false)) {
                if (position != -1 && zarAdapter.getItems().size() > position) {
                    zarAdapter.getItems().remove(position);
                    zarAdapter.notifyDataSetChanged();
                }
            } else {
                Zar product = data.getParcelableExtra("zar");
                if (product != null && position != -1 && zarAdapter.getItems().size() > position) {
                    zarAdapter.getItems().set(position, product);
                    zarAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false once the list field is null after the view is gone.
        return productListView != null && productListView.canScrollVertically(direction);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries whenever the error view is showing; otherwise it reloads once when the
        // application's created flag is set, clearing the flag so the reload happens a single
        // time.
        if (mErrorView.getVisibility() == View.VISIBLE)
            connection();
        else if (UbInfoApplication.getInstance().isCreated()) {
            UbInfoApplication.getInstance().setCreated(false);
            connection();
        }
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // The fling distance y is scrolled smoothly over the given duration, narrowed to int;
        // nothing happens when the list is gone.
        if (productListView != null)
            productListView.smoothScrollBy(y, (int) duration);
    }
}
