/*
 * Requests news lists for a HomeItem over the Retrofit UbInfoConnection. A first load and a
 * follow-up load each keep their own Call, so they can run side by side and onDestroy can cancel
 * both. The two requests differ only in the extra News item id argument and in which listener
 * callbacks receive the result.
 */
package mn.slide.ubinfo.presenter;

import android.text.TextUtils;

import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeItemInteractorImpl implements HomeItemInteractor {

    private final UbInfoConnection connection;
    /**
     * Call for the first page. It is replaced on each homeItems call.
     */
    private Call<SuperModel<List<News>>> newsItems = null;
    /**
     * Call for the follow-up page. It is kept apart from newsItems so that starting one request
     * does not drop the handle to the other.
     */
    private Call<SuperModel<List<News>>> loadMoreNewsItems = null;

    public HomeItemInteractorImpl() {
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    @Override
    public void homeItems(HomeItem item, final OnNewsItemsFinishedListener listener) {
        // Asks for 10 items of the item's type and cat_id.
        newsItems = connection.getNewCategoryOfNews(item.getType(), item.getCat_id(), 10);
        newsItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                if (response.isSuccessful()) {
                    // A 2xx response with non-empty error text goes to onError(text). Otherwise
                    // getData goes to onSuccess. A non-2xx status goes to onError().
                    if (!TextUtils.isEmpty(response.body().getError()))
                        listener.onError(response.body().getError());
                    else listener.onSuccess(response.body().getData());
                } else listener.onError();
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                listener.onError();
            }
        });
    }

    @Override
    public void loadMoreHomeItems(HomeItem item, News news, final OnNewsItemsFinishedListener listener) {
        // Same request as homeItems plus the given News item's item_id as a fourth argument. The
        // news argument must not be null.
        loadMoreNewsItems = connection.getNewCategoryOfNews(item.getType(), item.getCat_id(), 10, news.getItem_id());
        loadMoreNewsItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                // Follows the same branching as homeItems but routes to onErrorMore and
                // onAddSuccess, so a failed page load is reported apart from a failed first load.
                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.body().getError()))
                        listener.onErrorMore(response.body().getError());
                    else listener.onAddSuccess(response.body().getData());

                } else listener.onErrorMore();
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                listener.onErrorMore();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Each Call is checked on its own. One may be null or not yet executed while the other is
        // still in flight, and only executed ones are cancelled and cleared.
        if (newsItems != null) {
            if (newsItems.isExecuted()) {
                newsItems.cancel();
                newsItems = null;
            }
        }
        if (loadMoreNewsItems != null) {
            if (loadMoreNewsItems.isExecuted()) {
                loadMoreNewsItems.cancel();
                loadMoreNewsItems = null;
            }
        }
    }
}
