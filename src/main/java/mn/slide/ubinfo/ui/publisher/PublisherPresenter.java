/*
 * Lists the requests the presenter takes from a screen: a first page or the next page for a
 * publisher or category, plus teardown.
 */
package mn.slide.ubinfo.ui.publisher;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;

public interface PublisherPresenter {
    void publisherItems(Publisher publisher);
    void publisherItems(HomeItem category);
    void loadMorePublisherItems(Publisher publisher, News news);
    void loadMorePublisherItems(HomeItem category, News news);
    void onDestroy();
}
