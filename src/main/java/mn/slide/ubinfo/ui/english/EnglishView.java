/*
 * Callbacks the presenter uses to update the screen: loader visibility, replacing or appending
 * news, and separate error reports for first-load and load-more failures.
 */
package mn.slide.ubinfo.ui.english;

import java.util.List;

import mn.slide.ubinfo.model.news.News;

public interface EnglishView {

    void showProgress();

    void hideProgress();

    void showListView(List<News> newsItems);

    void addListView(List<News> newsItems);

    void errorMessage();

    void errorMessage(String errorMessage);

    void errorMessageMore();

    void errorMessageMore(String errorMessage);

}
