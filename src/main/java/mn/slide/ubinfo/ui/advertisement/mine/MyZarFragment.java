/*
 * Lists ads fetched page by page through the myZar request, with pull-to-refresh, loading more
 * rows at the end of the list, and a detail screen for each row. init wires up the list, the empty
 * view and the listeners, then starts the first fetch. myZar sends the request for the page held
 * in myZarSearch and merges the result into myzarAdapter. Page 0 replaces the rows, later pages
 * are appended, and an empty page stops further loading. Results from the detail screen update or
 * remove the row at the returned position.
 */
package mn.slide.ubinfo.ui.advertisement.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.AdsInfoActivity_;
import mn.slide.ubinfo.ui.advertisement.BaseAdsFragment;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarListMineAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyZarFragment extends BaseAdsFragment {

    LoadMoreListView myzarListView;
    ZarListMineAdapter myzarAdapter;
    TextView textView;
    SwipeRefreshLayout refreshMyzarLayout;
    Toolbar toolbar;

    public MyZarFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_zar, container, false);
    }

    /**
     * The views and myzarAdapter must be assigned before this runs, since each is dereferenced
     * here; it ends by requesting the first page.
     */
    void init() {
        textView.setText("Одоогоор нэмсэн зар байхгүй байна");
        myzarListView.setEmptyView(textView);

        // Pull-to-refresh restarts from page 0, so the next response replaces the adapter data
        // instead of appending to it.
        refreshMyzarLayout.setOnRefreshListener(() -> {
            if (myZarSearch == null)
                myZarSearch = new ZarSearch();
            myZarSearch.setPage(0);
            myZar();
        });

        myzarListView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores positions outside the adapter's range, such as one at or past getCount().
            if (myzarAdapter.getCount() > position && position >= 0) {
                Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
                // The position travels with the ad so onActivityResult can find the same row when
                // the detail screen returns.
                intent.putExtra("zar", myzarAdapter.getProduct(position));
                intent.putExtra("position", position);
                getActivity().startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }
        });
        myzarListView.setAdapter(myzarAdapter);

        myZar();
    }

    /**
     * Paging state shared by both listeners and myZar; it is created lazily while still null.
     */
    ZarSearch myZarSearch;

    /**
     * Shows the loading state at once and sends the current page again two seconds later, on the
     * thread whose looper this Handler is bound to.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::myZar, 2000);
    }

    private void myZar() {
        if (myZarSearch == null)
            myZarSearch = new ZarSearch();
        // Only the first page shows the loading view; later pages are fetched without it.
        if (myZarSearch.getPage() == 0)
            showLoading();
        // The call is stored in connectionRequest, and the last entry, the one just added, is the
        // one enqueued.
        connectionRequest.add(connection.myZar(myZarSearch));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                // Each finished response clears the loading, load-more and refresh states first,
                // so none of them stays active on an empty page.
                hideLoading();
                myzarListView.onLoadMoreComplete();
                refreshMyzarLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // When checkError reports an error, the list is left untouched.
                    if (!checkError(response.body().getError())) {
                        if (response.body().getData() != null && response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            // A non-empty page arms load-more for the next page. For example,
                            // after page 0 arrives, reaching the end requests page 1, and its rows
                            // are appended.
                            myzarListView.setOnLoadMoreListener(() -> {
                                myZarSearch.setPage(myZarSearch.getPage() + 1);
                                myZar();
                            });
                            if (myZarSearch.getPage() == 0)
                                myzarAdapter.setData(response.body().getData().getList());
                            else
                                myzarAdapter.addData(response.body().getData().getList());
                        } else {
                            // An empty page stops further loading; on page 0 it also removes the
                            // current rows, so the empty view shows.
                            myzarListView.setOnLoadMoreListener(null);
                            if (myZarSearch.getPage() == 0 && myzarAdapter.getItems() != null) {
                                myzarAdapter.getItems().clear();
                                myzarAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                // Cancelled calls change no UI; only real failures show the error view.
                if (!call.isCanceled()) {
                    showErrorView();
                    myzarListView.onLoadMoreComplete();
                    refreshMyzarLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ADS_INFO_RESULT && resultCode == Activity.RESULT_OK) { // ad deleted or edited
            // -1 marks a missing position, and both branches then return without changes.
            int position = data.getIntExtra("position", -1);
            if (data.getBooleanExtra("isDelete", false)) {
                if (position == -1) {
                    return;
                }
                if (myzarAdapter.getItems().size() > position) {
                    myzarAdapter.getItems().remove(position);
                    myzarAdapter.notifyDataSetChanged();
                }
            } else {
                Zar zar = data.getParcelableExtra("zar");
                if (zar == null || position == -1) {
                    return;
                }
                if (myzarAdapter.getItems().size() > position) {
                    myzarAdapter.getItems().set(position, zar);
                    myzarAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Delegates to the list and reports false before the list view is bound.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (myzarListView != null)
            return myzarListView.canScrollVertically(direction);
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (myzarListView != null)
            myzarListView.smoothScrollBy(y, (int) duration);
    }
}
