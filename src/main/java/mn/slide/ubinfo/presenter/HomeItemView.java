/*
 * View side of the HomeItem news screen. The presenter drives progress, replaces or appends the
 * news list, and reports errors, with or without text, separately for first and follow-up loads.
 */
package mn.slide.ubinfo.presenter;

import java.util.List;

import mn.slide.ubinfo.model.news.News;

public interface HomeItemView {
    void showProgress();

    void addListView(List<News> newsItems);

    void errorMessageMore(String error);

    void errorMessageMore();

    void hideProgress();

    void errorMessage(String error);

    void errorMessage();

    void showListView(List<News> newsItems);
}
