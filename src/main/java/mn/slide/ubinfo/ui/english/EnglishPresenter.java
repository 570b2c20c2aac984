/*
 * Screen-facing actions: first-page load, load after an item, teardown.
 */
package mn.slide.ubinfo.ui.english;

import mn.slide.ubinfo.model.news.News;

public interface EnglishPresenter {
    void englishItems();

    void loadMoreEnglishItems(News item);

    void onDestroy();
}
