/*
 * View side of the home screen: progress control, error display with or without server text, and
 * showing the loaded HomeSection.
 */
package mn.slide.ubinfo.presenter;

import mn.slide.ubinfo.ui.HomeSection;

public interface HomeView {
    void showProgress();

    void hideProgress();

    void errorMessage(String error);

    void errorMessage();

    void showMaterialViewPager(HomeSection homeMain);
}
