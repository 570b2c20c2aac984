/*
 * Wraps the UbInfoConnection endpoints for saved news, category news and the home section as
 * LiveData streams for the home screens. Each request getter builds a fresh MutableLiveData,
 * stores it in a field, starts an asynchronous Retrofit call through the matching private loader
 * and returns the new instance at once. When the call ends, its callback writes either the
 * response body or a SuperModel carrying only a fixed error text into whatever LiveData that field
 * holds at that moment. The news list is the exception: it makes no request and only holds a list
 * that callers push in with setNewsList.
 */
package mn.slide.ubinfo.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SavedNewsItem;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.HomeSection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {

    /**
     * Retrofit service built once from the shared ServiceClient in the constructor and used by
     * every loader.
     */
    private final UbInfoConnection connection;
    /**
     * Created lazily by either setNewsList or getNewsList, so both sides share one instance
     * whichever runs first.
     */
    private MutableLiveData<ArrayList<News>> newsList;
    /**
     * homeNews receives the first page of a category and homeNewsLoad the following pages; each
     * field is replaced on every call to the matching getHomeNews overload.
     */
    private MutableLiveData<SuperModel<List<News>>> homeNews, homeNewsLoad;
    /**
     * Two separate streams for saved news, so a first load and a load-more request update
     * different observers.
     */
    private MutableLiveData<SuperModel<List<SavedNewsItem>>> savedNews, savedNewsMore;
    private MutableLiveData<SuperModel<HomeSection>> homeSectionSuperModel;

    public HomeViewModel() {
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    }

    /**
     * Returns a new LiveData on each call, so observers of an earlier one get nothing from this
     * request; if a second call comes before the first response, that first response also lands in
     * the new instance, because the callback reads the field when it fires.
     */
    public LiveData<SuperModel<List<SavedNewsItem>>> getSavedNews(int offset) {
        savedNews = new MutableLiveData<>();
        loadSavedNews(offset);
        return savedNews;
    }

    /**
     * Same as getSavedNews but feeds the separate savedNewsMore stream, letting a list append a
     * page without disturbing the first-page observers.
     */
    public LiveData<SuperModel<List<SavedNewsItem>>> getSavedNewsLoad(int offset) {
        savedNewsMore = new MutableLiveData<>();
        loadSavedNewsMore(offset);
        return savedNewsMore;
    }

    /**
     * setValue must run on the main thread; the new list replaces any list held before.
     */
    public void setNewsList(ArrayList<News> newsItems) {
        if (newsList == null) {
            newsList = new MutableLiveData<>();
        }
        newsList.setValue(newsItems);
    }

    public LiveData<ArrayList<News>> getNewsList() {
        if (newsList == null) {
            newsList = new MutableLiveData<>();
        }
        return newsList;
    }

    public LiveData<SuperModel<List<News>>> getHomeNews(HomeItem homeitem) {
        homeNews = new MutableLiveData<>();
        loadHomeNews(homeitem);
        return homeNews;
    }

    /**
     * Overload for later pages: newsItem supplies the id passed to the request, and results go to
     * homeNewsLoad rather than homeNews.
     */
    public LiveData<SuperModel<List<News>>> getHomeNews(HomeItem homeitem, News newsItem) {
        homeNewsLoad = new MutableLiveData<>();
        loadHomeNewsMore(homeitem, newsItem);
        return homeNewsLoad;
    }

    public LiveData<SuperModel<HomeSection>> getHomeSection() {
        homeSectionSuperModel = new MutableLiveData<>();
        loadHomeSection();
        return homeSectionSuperModel;
    }

    private void loadSavedNewsMore(int offset) {
        if (savedNewsMore.getValue() != null) {
            savedNewsMore.getValue().setError(null);
        }

        // Requests saved items with the given offset and a fixed count of 10; Retrofit on Android
        // runs these callbacks on the main thread, which setValue requires.
        connection.savedNews(offset, 10).enqueue(new Callback<SuperModel<List<SavedNewsItem>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<SavedNewsItem>>> call,
                                   @NonNull Response<SuperModel<List<SavedNewsItem>>> response) {
                if (response.isSuccessful()) {
                    savedNewsMore.setValue(response.body());
                } else {
                    // A non-2xx status becomes a new SuperModel with only the error set, so on
                    // failure observers still receive a non-null model whose error text is its
                    // only filled field.
                    SuperModel<List<SavedNewsItem>> dummy = new SuperModel<>();
                    dummy.setError("Алдаа гарлаа");
                    savedNewsMore.setValue(dummy);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<List<SavedNewsItem>>> call,
                                  @NonNull Throwable t) {
                // Network or parsing failures produce the same shape as an HTTP error, so
                // observers cannot tell the two apart.
                SuperModel<List<SavedNewsItem>> dummy = new SuperModel<>();
                dummy.setError("Алдаа гарлаа");
                savedNewsMore.setValue(dummy);
            }
        });
    }

    private void loadSavedNews(int offset) {
        if (savedNews.getValue() != null) {
            savedNews.getValue().setError(null);
        }

        connection.savedNews(offset, 10).enqueue(new Callback<SuperModel<List<SavedNewsItem>>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<List<SavedNewsItem>>> call,
                                   @NonNull Response<SuperModel<List<SavedNewsItem>>> response) {
                if (response.isSuccessful()) {
                    savedNews.setValue(response.body());
                } else {
                    SuperModel<List<SavedNewsItem>> dummy = new SuperModel<>();
                    dummy.setError("Алдаа гарлаа");
                    savedNews.setValue(dummy);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<List<SavedNewsItem>>> call,
                                  @NonNull Throwable t) {
                SuperModel<List<SavedNewsItem>> dummy = new SuperModel<>();
                dummy.setError("Алдаа гарлаа");
                savedNews.setValue(dummy);
            }
        });
    }

    private void loadHomeNews(HomeItem homeitem) {
        if (homeNews.getValue() != null) {
            homeNews.getValue().setError(null);
        }

        // Asks for 10 news items of the item's type and category; this first-page call passes no
        // item id, unlike loadHomeNewsMore.
        connection.getNewCategoryOfNews(homeitem.getType(), homeitem.getCat_id(), 10).
                enqueue(new Callback<SuperModel<List<News>>>() {
                    @Override
                    public void onResponse(@NonNull Call<SuperModel<List<News>>> call,
                                           @NonNull Response<SuperModel<List<News>>> response) {
                        if (response.isSuccessful()) {
                            homeNews.setValue(response.body());
                        } else {
                            SuperModel<List<News>> dummy = new SuperModel<>();
                            dummy.setError("Алдаа гарлаа");
                            homeNews.setValue(dummy);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SuperModel<List<News>>> call, @NonNull Throwable t) {
                        SuperModel<List<News>> dummy = new SuperModel<>();
                        dummy.setError("Алдаа гарлаа");
                        homeNews.setValue(dummy);
                    }
                });
    }

    private void loadHomeNewsMore(HomeItem homeitem, News newsItem) {
        if (homeNewsLoad.getValue() != null) {
            homeNewsLoad.getValue().setError(null);
        }

        // Adds the given news item's id as a fourth argument, the only difference from the
        // first-page request.
        connection.getNewCategoryOfNews(homeitem.getType(), homeitem.getCat_id(), 10, newsItem.getItem_id()).
                enqueue(new Callback<SuperModel<List<News>>>() {
                    @Override
                    public void onResponse(@NonNull Call<SuperModel<List<News>>> call,
                                           @NonNull Response<SuperModel<List<News>>> response) {
                        if (response.isSuccessful()) {
                            homeNewsLoad.setValue(response.body());
                        } else {
                            SuperModel<List<News>> dummy = new SuperModel<>();
                            dummy.setError("Алдаа гарлаа");
                            homeNewsLoad.setValue(dummy);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SuperModel<List<News>>> call, @NonNull Throwable t) {
                        SuperModel<List<News>> dummy = new SuperModel<>();
                        dummy.setError("Алдаа гарлаа");
                        homeNewsLoad.setValue(dummy);
                    }
                });
    }

    private void loadHomeSection() {
        if (homeSectionSuperModel.getValue() != null) {
            homeSectionSuperModel.getValue().setError(null);
        }

        // Takes no arguments and uses the same success and error handling as the news loaders.
        connection.homeSection().enqueue(new Callback<SuperModel<HomeSection>>() {
            @Override
            public void onResponse(@NonNull Call<SuperModel<HomeSection>> call,
                                   @NonNull Response<SuperModel<HomeSection>> response) {
                if (response.isSuccessful()) {
                    homeSectionSuperModel.setValue(response.body());
                } else {
                    SuperModel<HomeSection> dummy = new SuperModel<>();
                    dummy.setError("Алдаа гарлаа");
                    homeSectionSuperModel.setValue(dummy);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuperModel<HomeSection>> call, @NonNull Throwable t) {
                SuperModel<HomeSection> dummy = new SuperModel<>();
                dummy.setError("Алдаа гарлаа");
                homeSectionSuperModel.setValue(dummy);
            }
        });
    }
}
