/*
 * Defines the requests behind a publisher or category news list: a first page and later pages,
 * each reported through the listener, plus destroyView to cancel what is in flight.
 */
package mn.slide.ubinfo.ui.publisher;

import java.util.List;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;

public interface PublisherInteractor {
  void publisherItems(Publisher publisher, OnNewsItemsFinishedListener listener);
  void publisherItems(HomeItem category, OnNewsItemsFinishedListener listener);

  void loadMorePublisherItems(Publisher publisher, News news, OnNewsItemsFinishedListener listener);
  void loadMorePublisherItems(HomeItem category, News news, OnNewsItemsFinishedListener listener);

  void destroyView();
  /**
   * The More variants and onAddSuccess answer load-more requests, and the others answer a first
   * page.
   */
  interface OnNewsItemsFinishedListener {

    void onError();
    void onError(String error);

    void onErrorMore();
    void onErrorMore(String error);

    void onSuccess(List<News> mList);
    void onAddSuccess(List<News> mList);
  }
}
