/*
 * Contract a screen uses to start loading the home section and to release it on destroy.
 */
package mn.slide.ubinfo.presenter;

public interface HomePresenter {
    void loadHomeData();
    void onDestroy();
}
