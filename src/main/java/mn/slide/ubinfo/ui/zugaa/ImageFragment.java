/*
 * Shows a paged list of fun items of type img, fetched ten at a time from connection.getFun.
 * connection loads the first page and replaces the adapter's list; loadMore asks for the page
 * after the last shown item and appends it. An empty page detaches the load-more listener, so
 * paging stops. Each request is added to connectionRequest and the newest one is enqueued, and
 * callbacks for cancelled calls touch no views. Tapping a row opens a full-screen viewer for that
 * item's image.
 */
package mn.slide.ubinfo.ui.zugaa;

import android.view.View;

import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.List;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.fun.FunItem;
import mn.slide.ubinfo.model.fun.ParamFun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageFragment extends BaseFunFragment {

    public static ImageFragment newInstance() {
        return ImageFragment_.builder().build();
    }

    /**
     * Not assigned in this class; it must be set before initAdapter or loadMore runs, since both
     * read it directly.
     */
    FunImageAdapter funImageAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // The error view stays visible after a failed load, so returning to this tab retries the
        // first page.
        if (mErrorView.getVisibility() == View.VISIBLE)
            connection();
    }

    @Override
    void connection() {
        paramFun = new ParamFun();
        paramFun.setLimit(10);
        paramFun.setType("img");
        // Read from the ParamFun built just above, before any cursor is set here. The response
        // therefore replaces the list unless a fresh ParamFun already carries a last item id.
        final boolean firstPage = paramFun.getLast_item_id() == null;
        showLoading();

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    // An error flag shows the error view but does not stop the data below from
                    // being applied.
                    if (checkError(response.body().getError()))
                        showErrorView();
                    if (response.body().getData() != null && getActivity() != null) {
                        hideLoading();
                        // An empty page means there is nothing more to fetch; removing the
                        // listener stops further loadMore calls.
                        if (response.body().getData().size() == 0) {
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            if (!firstPage)
                                funImageAdapter.addFunItems(response.body().getData());
                            else
                                funImageAdapter.setFunItems(response.body().getData());
                        }
                    }
                } else {
                    showIternalServer();
                    showErrorView();
                }
                // Runs after both success and HTTP errors, so the list footer and the
                // pull-to-refresh spinner always reset.
                mListView.onLoadMoreComplete();
                main_swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SuperModel<List<FunItem>>> call, Throwable t) {
                // A cancelled call skips all UI updates, and the null check covers views that are
                // already gone.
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
            paramFun.setType("img");
        }
        // The cursor is the id of the last row shown, so the adapter must hold at least one item;
        // with zero rows the index is -1.
        paramFun.setLast_item_id(funImageAdapter.getItem(funImageAdapter.getCount() - 1).getId());

        connectionRequest.add(connection.getFun(paramFun));
        connectionRequest.get(connectionRequest.size() - 1).enqueue(new Callback<SuperModel<List<FunItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<FunItem>>> call, Response<SuperModel<List<FunItem>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && getActivity() != null) {
                        hideLoading();
                        if (response.body().getData().size() == 0) {
                            mListView.setOnLoadMoreListener(null);
                        } else {
                            // The cursor was set just before the request, so this appends unless
                            // the last item's id was null.
                            if (paramFun.getLast_item_id() != null)
                                funImageAdapter.addFunItems(response.body().getData());
                            else
                                funImageAdapter.setFunItems(response.body().getData());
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

    @Override
    void initAdapter() {
        mListView.setAdapter(funImageAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The viewer gets a one-element array, so only the tapped image is shown and there is
            // nothing to swipe to.
            String[] imageUrls = {
                    funImageAdapter.getItem(position).getImg(),
            };
            new StfalconImageViewer.Builder<>(getContext(), imageUrls, (imageView, progressBar, imageUrl) -> {
                new GlideImageLoader(imageView, progressBar).load(imageUrl);
            }).show();

        });
    }
}
