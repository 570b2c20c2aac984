/*
 * Connects a HomeItemView to a HomeItemInteractor. The presenter starts requests and also serves
 * as the interactor's listener, turning each result into view calls. onDestroy clears the view
 * reference before cancelling requests, so any callback that still arrives finds a null view and
 * is dropped.
 */
package mn.slide.ubinfo.presenter;

import java.util.List;

import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;

public class HomeItemPresenterImpl implements HomeItemPresenter, HomeItemInteractor.OnNewsItemsFinishedListener {
    private HomeItemView homeView;
    private HomeItemInteractor homeItemInteractor;

    public HomeItemPresenterImpl(HomeItemView homeView) {
        this.homeView = homeView;
        homeItemInteractor = new HomeItemInteractorImpl();
    }

    @Override
    public void loadHomeData(HomeItem item) {
        // The progress indicator is shown only for the first load. loadMoreHomeData starts its
        // request without it.
        if (homeView != null) {
            homeView.showProgress();
        }
        homeItemInteractor.homeItems(item, this);
    }

    @Override
    public void loadMoreHomeData(HomeItem item, News news) {
        // Runs even after onDestroy, since only the view is null-checked. The result is then
        // ignored by the callbacks.
        homeItemInteractor.loadMoreHomeItems(item, news, this);
    }

    @Override
    public void onDestroy() {
        // Nulling the view first makes every later callback a no-op, even when cancellation comes
        // too late.
        homeView = null;
        if (homeItemInteractor != null)
            homeItemInteractor.onDestroy();
    }

    @Override
    public void onError() {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.errorMessage();
        }
    }

    @Override
    public void onErrorMore() {
        if (homeView != null) {
            // Hides progress even though a follow-up load never showed it, so the indicator is off
            // after any error.
            homeView.hideProgress();
            homeView.errorMessageMore();
        }
    }

    @Override
    public void onError(String error) {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.errorMessage(error);
        }
    }

    @Override
    public void onErrorMore(String error) {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.errorMessageMore(error);
        }
    }

    @Override
    public void onSuccess(List<News> newsItems) {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.showListView(newsItems);
        }
    }

    @Override
    public void onAddSuccess(List<News> newsItems) {
        // Unlike onSuccess, this leaves progress alone and appends instead of replacing the list.
        if (homeView != null) {
            homeView.addListView(newsItems);
        }
    }
}
