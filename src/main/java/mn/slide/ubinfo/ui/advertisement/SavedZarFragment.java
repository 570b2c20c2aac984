/*
 * Shows the user's saved ads in a paged list view with pull-to-refresh and load-more. `connection`
 * sends a `saved` request for the current `recentZarSearch`, whose offset works as a page index.
 * Offset 0 shows the loader and replaces the adapter's data; each later offset appends to it.
 * Tapping an item opens the detail screen, and `onActivityResult` removes or replaces that row
 * from the returned position.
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
import mn.slide.ubinfo.ui.advertisement.adapter.SavedListAdapter;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedZarFragment extends BaseAdsFragment {

    LoadMoreListView recentListView;
    SwipeRefreshLayout refreshRecentLayout;
    TextView textView;

    SavedListAdapter recentAdapter;

    private ZarSearch recentZarSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_zar, container, false);
    }

    /**
     * Sets up the empty view, the refresh and click listeners and the adapter, then loads the
     * first page. The first `connection` call creates the search with offset 0.
     */
    void init() {
        textView.setText("Одоогоор зар хадгалаагүй байна");
        recentListView.setEmptyView(textView);

        // A pull-to-refresh resets both page and offset to 0, so the reply replaces the list
        // instead of appending to it.
        refreshRecentLayout.setOnRefreshListener(() -> {
            if (recentZarSearch == null) {
                recentZarSearch = new ZarSearch();
            }
            recentZarSearch.setPage(0);
            recentZarSearch.setOffset(0);
            connection();
        });
        recentListView.setAdapter(recentAdapter);
        recentListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The bounds check skips positions the adapter has no item for.
            if (recentAdapter.getCount() > i && i >= 0) {
                Intent intent = new Intent(getContext(), AdsInfoActivity_.class);
                intent.putExtra("position", i);
                intent.putExtra("zar", recentAdapter.getProduct(i));
                // The request goes through the host activity, so the result reaches that
                // activity's onActivityResult first; this fragment's handler runs only if the
                // activity passes the result on.
                getActivity().startActivityForResult(intent, Constant.ADS_INFO_RESULT);
            }
        });
        connection();
    }

    /**
     * Shows the loader at once, then retries after 2000 ms on the thread that created the Handler.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    public void connection() {
        if (recentZarSearch == null) {
            recentZarSearch = new ZarSearch();
            recentZarSearch.setOffset(0);
        }
        if (recentZarSearch.getOffset() == 0)
            showLoading();
        // The new call is appended to `connectionRequest`, so `get(size - 1)` on the next line
        // enqueues exactly this call.
        connectionRequest.add(connection.saved(recentZarSearch));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<ZarData>>() {
            @Override
            public void onResponse(Call<SuperModel<ZarData>> call, Response<SuperModel<ZarData>> response) {
                // The loader, the load-more footer and the refresh spinner are all stopped before
                // the outcome is checked, so none stays running on success or error.
                hideLoading();
                recentListView.onLoadMoreComplete();
                refreshRecentLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (!checkError(response.body().getError())) {
                        // A null or empty page removes the load-more listener, so reaching the end
                        // stops requesting. Items already shown are kept, except at offset 0, where
                        // the list is cleared.
                        if (response.body().getData() == null || response.body().getData().getList() == null || response.body().getData().getList().size() == 0) {
                            recentListView.setOnLoadMoreListener(null);
                            if (recentZarSearch.getOffset() == 0 && recentAdapter.getItems() != null) {
                                recentAdapter.getItems().clear();
                                recentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The listener is installed again after each non-empty page. Each
                            // load-more raises the offset by one. For example, offset 2 becomes 3
                            // and fetches the fourth page.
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
                    // A non-2xx HTTP reply shows the error view along with the internal-server
                    // message.
                    showErrorView();
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<ZarData>> call, Throwable t) {
                // A canceled call, or a list view reference that is already null, leaves the views
                // untouched.
                if (!call.isCanceled() && recentListView != null) {
                    showErrorView();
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
            // Position -1 marks a missing extra, and the size checks below skip it. For example,
            // with 5 items and position 2, a delete leaves 4 items.
            int i = data.getIntExtra("position", -1);
            if (data.getBooleanExtra("isDelete", false)) {
                if (i != -1 && recentAdapter.getItems().size() > i) {
                    recentAdapter.getItems().remove(i);
                    recentAdapter.notifyDataSetChanged();
                }
            } else {
                // When nothing was deleted, the edited ad from the result replaces the row at the
                // same position.
                Zar zar = data.getParcelableExtra("zar");
                if (zar != null && i != -1 && recentAdapter.getItems().size() > i) {
                    recentAdapter.getItems().set(i, zar);
                    recentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false while the list view is null, so the container never waits on a missing
        // list.
        return recentListView != null && recentListView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (recentListView != null) {
            // Passes the remaining fling distance on to the list. The long duration is narrowed to
            // int for smoothScrollBy.
            recentListView.smoothScrollBy(y, (int) duration);
        }
    }
}
