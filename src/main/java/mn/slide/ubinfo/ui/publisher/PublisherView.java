/*
 * Declares the callbacks the presenter drives: loader state, first or appended pages, and error
 * variants for first loads and for paging.
 */
package mn.slide.ubinfo.ui.publisher;

import java.util.List;

import mn.slide.ubinfo.model.news.News;

public interface PublisherView {
  void showProgress();

  void hideProgress();

  void showListView(List<News> mList);
  void addListView(List<News> mList);

  void errorMessage();
  void errorMessage(String error);

  void errorMessageMore();
  void errorMessageMore(String error);

}
