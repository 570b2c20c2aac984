/*
 * Shows a paged list of fun items of type video, fetched ten at a time from connection.getFun,
 * with the rows drawn by FunVideoAdapter. connection loads the first page and replaces the list;
 * loadMore requests the page after the last row and appends it. Paging stops when a page is empty
 * or carries no data list. Requests go into connectionRequest and the newest is enqueued, and
 * cancelled calls make no view changes. mListViewItemClicked opens a row's video link.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.view.View;

import java.util.List;

import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.model.fun.ParamFun;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends BaseFunFragment {

    public static VideoFragment newInstance() {
        return VideoFragment_.builder().build();
    }

    FunVideoAdapter funVideoAdapter;

    /**
     * Builds a web intent from the tapped item's video link; position must be a valid adapter
     * index.
     */
    public void mListViewItemClicked(int position) {
        startActivity(Utils.createWebIntent(funVideoAdapter.getItem(position).getVideo()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible error view means the last load failed, so resuming the tab tries the first
        // page again.
        if (mErrorView.getVisibility() == View.VISIBLE)
            connection();
    }

    @Override
    void connection() {
        paramFun = new ParamFun();
        paramFun.setLimit(10);
        showLoading();
        paramFun.setType("video");
        // Read right after the new ParamFun is built, with no cursor set here, so the first page
        // replaces the list unless a fresh ParamFun already carries a last item id.
        final boolean append = paramFun.getLast_item_id() != null;

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // Shows the error view without skipping the data handling below.
                    if (checkError(response.body().getError()))
                        showErrorView();
                    if (response.body().getData() != null && getActivity() != null) {
                        hideLoading();
                        // An empty page removes the listener so loadMore is no longer triggered.
                        if (response.body().getData().size() == 0) {
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            if (append)
                                funVideoAdapter.addFunItems(response.body().getData());
                            else
                                funVideoAdapter.setFunItems(response.body().getData());
                        }
                    } else {
                        // Paging also ends when the body has no data list or the fragment is
                        // detached from its activity.
                        mListView.setOnLoadMoreListener(null);
                    }
                } else {
                    showIternalServer();
                    showErrorView();
                }
                // Runs after success and HTTP errors, so the footer and the refresh spinner always
                // reset.
                mListView.onLoadMoreComplete();
                main_swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SuperModel<List<FunItem>>> call, Throwable t) {
                // Cancelled calls make no UI changes, and mListView may already be null once the
                // views are released.
                if (!call.isCanceled()) {
                    if (mListView != null) {
                        mListView.onLoadMoreComplete();
                        main_swipe.setRefreshing(false);
                        showErrorView();
                    }
                }
            }
        });
    }

    @Override
    void loadMore() {
        if (paramFun == null) {
            paramFun = new ParamFun();
            paramFun.setLimit(10);
            paramFun.setType("video");
        }
        // Uses the last row's id as the cursor, so the adapter must hold at least one video.
        paramFun.setLast_item_id(funVideoAdapter.getItem(funVideoAdapter.getCount() - 1).getId());

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && getActivity() != null) {
                        if (response.body().getData().size() == 0) {
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            // The cursor was just set, so this appends unless that last item's id
                            // was null.
                            if (paramFun.getLast_item_id() != null)
                                funVideoAdapter.addFunItems(response.body().getData());
                            else
                                funVideoAdapter.setFunItems(response.body().getData());
                        }
                    } else {
                        // A missing data list or a detached activity ends paging here as well.
                        mListView.setOnLoadMoreListener(null);
                    }
                }
                mListView.onLoadMoreComplete();
                main_swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SuperModel<List<FunItem>>> call, Throwable t) {
                if (!call.isCanceled()) {
                    if (mListView != null) {
                        mListView.onLoadMoreComplete();
                        main_swipe.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    void initAdapter() {
        mListView.setAdapter(funVideoAdapter);
    }
}
