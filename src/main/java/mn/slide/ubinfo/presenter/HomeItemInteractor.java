/*
 * Contract for loading news for one HomeItem, with a first page and later pages. Results from
 * loadMoreHomeItems come back on the ...More and onAddSuccess callbacks, and results from
 * homeItems on onError and onSuccess. This lets the listener tell a fresh list apart from an
 * appended one.
 */
package mn.slide.ubinfo.presenter;

import java.util.List;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;

public interface HomeItemInteractor {
    interface OnNewsItemsFinishedListener {

        void onError();

        void onErrorMore();

        void onError(String error);

        void onErrorMore(String error);

        void onSuccess(List<News> news);

        void onAddSuccess(List<News> news);
    }

    void homeItems(HomeItem item, OnNewsItemsFinishedListener listener);

    void loadMoreHomeItems(HomeItem item, News news, OnNewsItemsFinishedListener listener);

    void onDestroy();
}
