/*
 * Shows recent ads in a paged list with pull-to-refresh and a retry path. connection creates or
 * reuses recentZarSearch and stores the request in connectionRequest. On reply it replaces the
 * adapter's data at offset 0 and appends it at later offsets. The load-more listener raises the
 * offset by one and calls connection again; an empty page removes that listener and paging stops.
 * Tapping an item opens the detail activity with its position, and onActivityResult removes or
 * replaces that row when the detail reports a deletion or an edit.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarData;
import mn.slide.ubinfo.model.ads.ZarSearch;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarListAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentZarFragment extends BaseAdsFragment {

    LoadMoreListView recentListView;
    SwipeRefreshLayout refreshRecentLayout;
    TextView textView;

    ZarListAdapter recentAdapter;
    private ZarSearch recentZarSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_zar, container, false);
    }

    void init() {
        recentListView.setEmptyView(textView);

        // Refreshing resets page and offset to zero, so the reply replaces the list instead of
        // being appended to it.
        refreshRecentLayout.setOnRefreshListener(() -> {
            if (recentZarSearch == null) {
                recentZarSearch = new ZarSearch();
            }
            recentZarSearch.setPage(0);
            recentZarSearch.setOffset(0);
            connection();
        });
        recentListView.setAdapter(recentAdapter);
        recentListView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions outside 0 to count-1 are ignored.
            if (recentAdapter.getCount() > position && position >= 0) {
                Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
                intent.putExtra("position", position);
                intent.putExtra("zar", recentAdapter.getProduct(position));
                // Started from the host activity, so the result goes to the activity first, and
                // this fragment's onActivityResult sees it only if the activity passes it on.
                RecentZarFragment.this.getActivity().startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }
        });
        connection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen while the error view is shown retries the load on its own.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }


    public void error_retry() {

        showLoading();
        // Shows the loader, then waits 2000 ms before requesting again.
        new Handler().postDelayed(this::connection, 2000);
    }


    public void connection() {

        // A new search starts at offset 0. An existing search keeps its offset, so a retry reloads
        // the page that failed.
        if (recentZarSearch == null) {
            recentZarSearch = new ZarSearch();
            recentZarSearch.setOffset(0);
        }

        // The full loader appears only for the first page; later pages rely on the list's
        // load-more state.
        if (recentZarSearch.getOffset() == 0) {
            showLoading();
        }

        connectionRequest.add(connection.recent(recentZarSearch));
        // The last element of connectionRequest is the call added on the line above.
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                // The loader, load-more and refresh indicators are cleared on every response,
                // before the body is examined.
                hideLoading();
                recentListView.onLoadMoreComplete();
                refreshRecentLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // A missing or empty list ends paging. On the first page it also clears
                        // any rows left from an earlier load.
                        if (response.body().getData() == null || response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            recentListView.setOnLoadMoreListener(null);
                            if (recentZarSearch.getOffset() == 0 && recentAdapter.getItems() != null) {
                                recentAdapter.getItems().clear();
                                recentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Each non-empty page installs the listener again. For example, once
                            // offset 0 returns items, reaching the end sets offset 1 and appends
                            // that page's items.
                            recentListView.setOnLoadMoreListener(() -> {
                                recentZarSearch.setOffset(recentZarSearch.getOffset() + 1);
                                connection();
                            });
                            if (recentZarSearch.getOffset() == 0) {
                                recentAdapter.setData(response.body().getData().getList());
                            } else {
                                recentAdapter.addData(response.body().getData().getList());
                            }
                        }
                    }
                } else {
                    RecentZarFragment.this.showErrorView();
                    RecentZarFragment.this.showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                // A cancelled call shows no error and leaves the indicators as they are.
                if (!call.isCanceled()) {
                    RecentZarFragment.this.showErrorView();
                    recentListView.onLoadMoreComplete();
                    refreshRecentLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ADS_INFO_RESULT && resultCode == Activity.RESULT_OK) {
            // -1 marks a missing position. Both branches also check that the index is below the
            // list size before changing the list.
            int position = data.getIntExtra("position", -1);
            if (data.getBooleanExtra("isDelete", false)) {
                if (position != -1 && recentAdapter.getItems().size() > position) {
                    recentAdapter.getItems().remove(position);
                    recentAdapter.notifyDataSetChanged();
                }
            } else {
                // Without a zar extra the row is left unchanged.
                Zar zar = data.getParcelableExtra("zar");
                if (zar != null && position != -1 && recentAdapter.getItems().size() > position) {
                    recentAdapter.getItems().set(position, zar);
                    recentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false while the list is not bound, so the container treats this fragment as
        // unable to scroll.
        return recentListView != null && recentListView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (recentListView != null) {
            // The list scrolls by the leftover fling distance over the same duration, which is
            // narrowed to an int.
            recentListView.smoothScrollBy(y, (int) duration);
        }
    }



}
