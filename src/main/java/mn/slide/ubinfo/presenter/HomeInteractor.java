/*
 * Contract for fetching the home section. A call to categories reports back on the listener once,
 * as success or one of two error forms, and onDestroy stops the pending work.
 */
package mn.slide.ubinfo.presenter;

import mn.slide.ubinfo.ui.HomeSection;

public interface HomeInteractor {
    interface OnCategoriesFinishedListener {
        void onError();

        void onError(String error);

        void onSuccess(HomeSection homeMain);
    }

    void categories(OnCategoriesFinishedListener listener);

    void onDestroy();
}
