/*
 * Sends the news-list requests through the shared UbInfoConnection client and turns each outcome
 * into one listener call. The two first-page methods report through onError or onSuccess, and the
 * two load-more methods report through onErrorMore or onAddSuccess. This lets the presenter treat
 * a failed extra page differently from a failed first load. The latest call of each kind is kept
 * in a field so destroyView can cancel it.
 */
package mn.slide.ubinfo.ui.publisher;

import android.text.TextUtils;

import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublisherInteractorImpl implements PublisherInteractor {
    private final UbInfoConnection connection;
    /**
     * Only the newest call of each kind is kept. Starting another request overwrites the field, so
     * destroyView cancels just that one.
     */
    private Call<SuperModel<List<News>>> publisherItems;
    private Call<SuperModel<List<News>>> loadMorePublisherItems;

    public PublisherInteractorImpl() {
        this.connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    @Override
    public void publisherItems(Publisher publisher, OnNewsItemsFinishedListener listener) {
        // Requests the first page of a publisher's news, asking for 10 items.
        publisherItems = connection.getPublisherfNews(publisher.getId(), 10);
        publisherItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                if(response.isSuccessful()) {
                    // An error string in the body wins over the data. A non-empty error goes to
                    // onError(error), and only an empty or null error passes the data, which may
                    // be null, to onSuccess.
                    if(!TextUtils.isEmpty(response.body().getError())){
                        listener.onError(response.body().getError());
                    } else {
                        listener.onSuccess(response.body().getData());
                    }
                } else {
                    // A non-2xx status reports the no-argument onError, the same as a transport
                    // failure below.
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                // Retrofit also lands here when a call is cancelled, so destroyView leads to this
                // callback.
                listener.onError();
            }
        });
    }

    @Override
    public void publisherItems(HomeItem category, OnNewsItemsFinishedListener listener) {
        // The category first page is requested by type and getCat_id(), with a page size of 20.
        publisherItems = connection.getNewCategoryOfNews(category.getType(), category.getCat_id(), 20);
        publisherItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                if(response.isSuccessful()) {
                    if(!TextUtils.isEmpty(response.body().getError())){
                        listener.onError(response.body().getError());
                    } else {
                        listener.onSuccess(response.body().getData());
                    }
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                listener.onError();
            }
        });
    }

    @Override
    public void loadMorePublisherItems(Publisher publisher, News news, OnNewsItemsFinishedListener listener) {
        // Sends the id of the given item, which is the last one shown, as the paging cursor,
        // together with a page size of 20.
        loadMorePublisherItems = connection.getPublisherfNews(publisher.getId(), news.getItem_id(), 20);
        loadMorePublisherItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                if(response.isSuccessful()) {
                    if(!TextUtils.isEmpty(response.body().getError())){
                        listener.onErrorMore(response.body().getError());
                    } else {
                        listener.onAddSuccess(response.body().getData());
                    }
                } else {
                    listener.onErrorMore();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                listener.onErrorMore();
            }
        });
    }

    @Override
    public void loadMorePublisherItems(HomeItem category, News news, OnNewsItemsFinishedListener listener) {
        // Category paging takes the id from getCat().getId() and uses a page size of 10, with the
        // given item's id as the cursor.
        loadMorePublisherItems = connection.getNewCategoryOfNews(category.getType(), category.getCat().getId(), 10, news.getItem_id());
        loadMorePublisherItems.enqueue(new Callback<SuperModel<List<News>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                if(response.isSuccessful()) {
                    if(!TextUtils.isEmpty(response.body().getError())){
                        listener.onErrorMore(response.body().getError());
                    } else {
                        listener.onAddSuccess(response.body().getData());
                    }
                } else {
                    listener.onErrorMore();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                listener.onErrorMore();
            }
        });
    }

    @Override
    public void destroyView() {
        // Only calls already enqueued are cancelled, and the field is cleared so a second
        // destroyView does nothing.
        if(publisherItems != null && publisherItems.isExecuted()) {
            publisherItems.cancel();
            publisherItems = null;
        }

        if(loadMorePublisherItems != null && loadMorePublisherItems.isExecuted()) {
            loadMorePublisherItems.cancel();
            loadMorePublisherItems = null;
        }
    }
}
