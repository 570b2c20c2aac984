/*
 * Fetches English news through a Retrofit service and passes each outcome to a listener.
 * englishItems and loadMoreEnglishItems each store and enqueue an asynchronous call. Their results
 * go to separate callback sets, so the caller can tell a first-load failure from a load-more
 * failure. destroyView cancels whichever stored calls have already been enqueued.
 */
package mn.slide.ubinfo.ui.english;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnglishInteractorImpl implements EnglishInteractor {

    private final UbInfoConnection connection;
    /**
     * Each request overwrites its field, so only the latest call of each kind is held, and only
     * these can be cancelled by destroyView.
     */
    private Call<SuperModel<List<News>>> englishItems;
    private Call<SuperModel<List<News>>> loadMoreEnglishItems;

    public EnglishInteractorImpl() {
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    @Override
    public void englishItems(final OnNewsItemsFinishedListener listener) {
        englishItems = connection.getEnglishNews(10);
        englishItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<News>>> call, @NonNull Response<SuperModel<List<News>>> response) {
                // A 2xx response can still carry an error: a non-empty error field in the body
                // wins over the data, and TextUtils.isEmpty treats null and "" alike.
                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.body().getError()))
                        listener.onError(response.body().getError());
                    else
                        listener.onSuccess(response.body().getData());
                } else
                    listener.onError();
            }

            // Transport failures report the message-less variant, the same as a non-2xx status.
            @Override
            public void onFailure(@NonNull Call<SuperModel<List<News>>> call, @NonNull Throwable t) {
                listener.onError();
            }
        });
    }

    @Override
    public void loadMoreEnglishItems(News item, final OnNewsItemsFinishedListener listener) {
        // Same flow as englishItems, but the given item's id is passed along with 10, and results
        // go to onErrorMore and onAddSuccess instead.
        loadMoreEnglishItems = connection.getEnglishNews(10, item.getItem_id());
        loadMoreEnglishItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<News>>> call, @NonNull Response<SuperModel<List<News>>> response) {
                if (response.isSuccessful()) {
                    if (!TextUtils.isEmpty(response.body().getError()))
                        listener.onErrorMore(response.body().getError());
                    else
                        listener.onAddSuccess(response.body().getData());
                } else
                    listener.onErrorMore();
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<List<News>>> call, @NonNull Throwable t) {
                listener.onErrorMore();
            }
        });
    }

    @Override
    public void destroyView() {
        // isExecuted turns true once enqueue has run. Setting the field to null makes a second
        // destroyView do nothing.
        if (englishItems != null && englishItems.isExecuted()) {
            englishItems.cancel();
            englishItems = null;
        }
        if (loadMoreEnglishItems != null && loadMoreEnglishItems.isExecuted()) {
            loadMoreEnglishItems.cancel();
            loadMoreEnglishItems = null;
        }
    }

}
