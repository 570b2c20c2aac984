/*
 * Links EnglishView to EnglishInteractorImpl: view requests start interactor calls, and the
 * interactor's callbacks are forwarded to the matching view methods. englishView becomes null in
 * onDestroy, and every callback checks it, so results delivered after that are dropped.
 */
package mn.slide.ubinfo.ui.english;

import java.util.List;

import mn.slide.ubinfo.model.news.News;

public class EnglishPresenterImpl implements EnglishPresenter, EnglishInteractor.OnNewsItemsFinishedListener {
    private EnglishView englishView;
    private EnglishInteractor englishInteractor;

    public EnglishPresenterImpl(EnglishView englishView) {
        this.englishView = englishView;
        this.englishInteractor = new EnglishInteractorImpl();
    }

    @Override
    public void onError() {
        if (englishView != null) {
            englishView.errorMessage();
        }
    }

    @Override
    public void onError(String error_bodyMessage) {
        if (englishView != null) {
            englishView.errorMessage(error_bodyMessage);
        }
    }

    @Override
    public void onErrorMore() {
        if (englishView != null) {
            englishView.errorMessageMore();
        }
    }

    @Override
    public void onErrorMore(String error_bodyMessage) {
        if (englishView != null) {
            englishView.errorMessageMore(error_bodyMessage);
        }
    }

    @Override
    public void onSuccess(List<News> itemsList) {
        if (englishView != null) {
            englishView.hideProgress();
            englishView.showListView(itemsList);
        }
    }

    @Override
    public void onAddSuccess(List<News> itemsList) {
        if (englishView != null) {
            englishView.hideProgress();
            englishView.addListView(itemsList);
        }
    }

    @Override
    public void englishItems() {
        // Only the first-page load shows the full-screen loader; loadMoreEnglishItems shows none.
        if (englishView != null) {
            englishView.showProgress();
        }
        englishInteractor.englishItems(this);
    }

    @Override
    public void loadMoreEnglishItems(News item) {
        englishInteractor.loadMoreEnglishItems(item, this);
    }

    @Override
    public void onDestroy() {
        // Cleared before the calls are cancelled, so any callback delivered afterwards is ignored.
        englishView = null;

        if (englishInteractor != null) {
            englishInteractor.destroyView();
        }
    }
}
