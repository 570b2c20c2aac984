/*
 * Shows a paged list of fun items of type joke, fetched ten at a time from connection.getFun.
 * connection loads the first page and replaces the adapter's list; loadMore asks for the page
 * after the last shown item and appends it. An empty page detaches the load-more listener, ending
 * paging. Each request is kept in connectionRequest and the newest one is enqueued, and cancelled
 * calls leave the views untouched.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.view.View;

import java.util.List;

import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.model.fun.ParamFun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnigooFragment extends BaseFunFragment {

    public static OnigooFragment newInstance() {
        return OnigooFragment_.builder().build();
    }

    /**
     * Not assigned in this class; it must be set before initAdapter or loadMore reads it.
     */
    FunJokeAdapter funJokeAdapter;

    @Override
    void initAdapter() {
        mListView.setAdapter(funJokeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed load leaves the error view showing, so coming back to the tab retries the first
        // page.
        if (mErrorView.getVisibility() == View.VISIBLE)
            connection();
    }

    @Override
    void connection() {
        paramFun = new ParamFun();
        paramFun.setLimit(10);
        paramFun.setType("joke");
        showLoading();
        // Taken from the ParamFun created a few lines up, before any cursor is set here, so the
        // first page replaces the list unless a fresh ParamFun already carries a last item id.
        final boolean append = paramFun.getLast_item_id() != null;

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // The error view is shown, but data in the same body is still applied below.
                    if (checkError(response.body().getError()))
                        showErrorView();
                    if (response.body().getData() != null && getActivity() != null) {
                        hideLoading();
                        // On an empty page, onLoadMoreComplete runs here and again after the
                        // branch, and the listener is removed so paging stops.
                        if (response.body().getData().size() == 0) {
                            mListView.onLoadMoreComplete();
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            if (append)
                                funJokeAdapter.addFunItems(response.body().getData());
                            else
                                funJokeAdapter.setFunItems(response.body().getData());
                        }
                    }
                } else {
                    showIternalServer();
                    showErrorView();
                }
                // Reached for success and HTTP errors alike, so the footer and the refresh spinner
                // reset either way.
                mListView.onLoadMoreComplete();
                main_swipe.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<SuperModel<List<FunItem>>> call, Throwable t) {
                // Cancelled calls are ignored, and the null check guards against views that have
                // already been torn down.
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
            paramFun.setType("joke");
        }
        // The cursor is the last row's id, so at least one joke must already be listed.
        paramFun.setLast_item_id(funJokeAdapter.getItem(funJokeAdapter.getCount() - 1).getId());

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && getActivity() != null) {
                        if (response.body().getData().size() == 0) {
                            mListView.onLoadMoreComplete();
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            // Because the cursor was set just before the request, this appends
                            // unless the last item's id was null.
                            if (paramFun.getLast_item_id() != null)
                                funJokeAdapter.addFunItems(response.body().getData());
                            else
                                funJokeAdapter.setFunItems(response.body().getData());
                        }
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


}
