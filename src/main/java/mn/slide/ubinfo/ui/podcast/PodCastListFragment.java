/*
 * Hosts the podcast section: a mini player fragment plus a tabbed ViewPager whose pages come from
 * menus fetched over the network. menus shows loading, then on success builds one page per menu
 * and links the tab bar to the pager, or on failure shows the error view. A retry waits two
 * seconds through retryHandler, and onResume fetches again whenever the error view is still
 * visible. onDestroyView cancels a pending retry and any request still running, since their
 * callbacks touch the views.
 */
package mn.slide.ubinfo.ui.podcast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;
import mn.slide.ubinfo.ui.podcast.model.PodcastMenu;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class PodCastListFragment extends BaseFragment {

    @ViewById
    TypeFaceTabLayout bottomBar;

    @ViewById
    ViewPager viewPager;

    private final Handler retryHandler = new Handler();

    /**
     * One shared Runnable instance lets onDestroyView remove exactly the callback that error_retry
     * posted.
     */
    private final Runnable retryMenus = this::menus;

    /**
     * Collects each menus subscription so that clearing it disposes requests still running when
     * the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pod_cast, container, false);
    }

    @AfterViews
    void renderView(){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Puts the mini player in the playerFragment container under the tag "musicPlayer";
        // replace leaves only one there each time the view is created.
        transaction.replace(R.id.playerFragment, MiniPlayerFragment_.builder().build(),"musicPlayer");
        transaction.commit();
        menus();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mErrorView.getVisibility() == View.VISIBLE) {
            menus();
        }
    }

    @Override
    public void onDestroyView() {
        retryHandler.removeCallbacks(retryMenus);
        disposables.clear();
        super.onDestroyView();
    }

    public void error_retry() {
        showLoading();
        retryHandler.postDelayed(retryMenus,2000);
    }

    @UiThread
    void menus() {
        showLoading();
        NetworkModule.getInstance().service().menus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<PodcastMenu>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<PodcastMenu> podcastResult) {
                        hideLoading();
                        viewPager.setAdapter(new HomeAdapter(getChildFragmentManager(),podcastResult.getResults()));
                        bottomBar.setupWithViewPager(viewPager);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gives one PodCastFragment per menu, titled with the menu's name; only the current page is
     * resumed.
     */
    private static class HomeAdapter extends FragmentStatePagerAdapter {

        private final List<PodcastMenu> podcastMenus;

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
                        // Any exception while restoring saved page state is ignored, so restoring
                        // never throws.
                        try{
                super.restoreState(state, loader);
            }catch (Exception ignored){}
        }

        private HomeAdapter(FragmentManager fm,List<PodcastMenu> podcastMenus) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.podcastMenus = podcastMenus;
        }

        @Override
        public Fragment getItem(int position) {
            return PodCastFragment_.builder().menu(this.podcastMenus.get(position)).build();
        }

        @Override
        public int getCount() {
            return podcastMenus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return podcastMenus.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed when its data changes, so
            // each page is created again.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no page state, so pages are always rebuilt from their menus.
            return null;
        }
    }

}
