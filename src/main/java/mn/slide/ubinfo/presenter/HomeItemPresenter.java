/*
 * Contract a screen uses to load a HomeItem's news, first and further pages, and to release the
 * request when it is destroyed.
 */
package mn.slide.ubinfo.presenter;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;

public interface HomeItemPresenter {
    void loadHomeData(HomeItem item);

    void loadMoreHomeData(HomeItem item, News news);

    void onDestroy();
}
