/*
 * Contract for fetching English news: a first page, and a page after a given item. Each kind of
 * request reports through its own error and success callbacks on the listener, and destroyView
 * cancels pending calls.
 */
package mn.slide.ubinfo.ui.english;

import java.util.List;

import mn.slide.ubinfo.model.news.News;

public interface EnglishInteractor {

    interface OnNewsItemsFinishedListener {
        void onError();

        void onError(String error_bodyMessage);

        void onErrorMore();

        void onErrorMore(String error_bodyMessage);

        void onSuccess(List<News> itemsList);

        void onAddSuccess(List<News> itemsList);
    }

    void englishItems(OnNewsItemsFinishedListener listener);

    void loadMoreEnglishItems(News item, OnNewsItemsFinishedListener listener);

    void destroyView();

}
