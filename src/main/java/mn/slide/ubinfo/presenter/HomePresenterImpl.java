/*
 * Connects a HomeView to a HomeInteractor. loadHomeData shows progress and starts the request. The
 * presenter, acting as listener, then hides progress and shows either the HomeSection or an error.
 * After onDestroy the view is null, so late results are ignored.
 */
package mn.slide.ubinfo.presenter;

import mn.slide.ubinfo.ui.HomeSection;

public class HomePresenterImpl implements HomePresenter, HomeInteractor.OnCategoriesFinishedListener {
    private HomeView homeView;
    private HomeInteractor categoryInteractor;

    public HomePresenterImpl(HomeView loginView) {
        this.homeView = loginView;
        // Each presenter creates its own interactor, so its requests and their cancellation are
        // separate from other screens.
        categoryInteractor = new HomeInteractorImpl();
    }

    @Override
    public void loadHomeData() {
        if (homeView != null) {
            homeView.showProgress();
        }
        categoryInteractor.categories(this);
    }

    @Override
    public void onDestroy() {
        // Cleared before cancelling, so a response delivered during or after cancellation touches
        // no destroyed view.
        homeView = null;
        if (categoryInteractor != null)
            categoryInteractor.onDestroy();
    }

    @Override
    public void onError() {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.errorMessage();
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
    public void onSuccess(HomeSection homeMain) {
        if (homeView != null) {
            homeView.hideProgress();
            // The whole HomeSection is passed to the view in one call.
            homeView.showMaterialViewPager(homeMain);
        }
    }
}
