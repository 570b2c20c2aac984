/*
 * Hosts the home screen: a toolbar, a floating search box, a mini player and a ViewPager of tabbed
 * HomeItemRecyclerFragment pages fed from HomeViewModel. init() expects the view fields to be set
 * already; it builds the model, wires the listeners and calls connection(), which shows progress
 * and observes the model's home section. Data goes to showMaterialViewPager, which appends two
 * local tabs, builds a fresh HomeAdapter and picks the starting tab after a delay; missing data
 * shows the error view. Error retries, successful login or sort results, and onResume while the
 * error view shows all call connection() again, and EventBus messages expand the app bar or finish
 * the activity.
 */
package mn.slide.ubinfo.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.presenter.HomeView;
import mn.slide.ubinfo.ui.HomeSection;
import mn.slide.ubinfo.ui.MenuBaseFragment;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.news.SavedNewsActivity_;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;
import mn.slide.ubinfo.ui.search.SearchActivity_;
import mn.slide.ubinfo.ui.user.MainProfileActivity_;
import mn.slide.ubinfo.view.TypeFaceTabLayout;
import mn.slide.ubinfo.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeNewsFragment
        extends MenuBaseFragment implements HomeView {

    /**
     * These view fields are assigned before init() runs and are nulled again in onDestroyView of
     * HomeNewsFragment_, so delayed work must check them.
     */
    ViewPager viewPager;
    TypeFaceTabLayout bottomBar;
    Toolbar toolbar;
    AppBarLayout appbar;
    CoordinatorLayout coordinatorLayout;
    FloatingSearchView floating_search_view;
    /**
     * Scoped to this fragment through ViewModelProvider, so one HomeViewModel instance serves each
     * connection() call while the fragment lives.
     */
    private HomeViewModel model;
    /**
     * A new adapter replaces this on every successful load; onPageSelected reads it and its
     * fragment cache.
     */
    private HomeAdapter mPagerAdapter;

    /**
     * Set by a successful LOGIN_MINENEWS_RESULT; the next load starts on the tab whose category
     * uid is user instead of the cat_id 20000 tab, then clears the flag.
     */
    private boolean isMineNews = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_news, container, false);
    }

    void init() {
        initToolbar();

        model = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(UbInfoApplication.getInstance()))
                .get(HomeViewModel.class);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter caches pages by position, so a page not built yet yields null and is
                // skipped.
                HomeItemRecyclerFragment fragment = mPagerAdapter.getFragmentMap().get(position);
                if (fragment != null) {
                    HomeItem item = mPagerAdapter.getHomeItems().get(position);
                    // Only the -10 tab, the first of the two local tabs appended in
                    // showMaterialViewPager, reloads on selection, and only when its fragment is
                    // visible.
                    if (item.getCat().getId() == -10) {
                        if (fragment.isVisible()) {
                            fragment.connection();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // The query goes to SearchActivity_ under the searchText extra, and the box is
                // cleared so it is empty on return.
                Intent intent = new Intent(getActivity(), SearchActivity_.class);
                intent.putExtra("searchText", currentQuery);
                startActivity(intent);
                floating_search_view.setSearchText(null);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());
        floating_search_view.setOnHomeActionClickListener(() -> {
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });
        // replace leaves a single fragment tagged musicPlayer in the playerFragment container even
        // if init() runs again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment musicFragment = MiniPlayerFragment_.builder().build();
        transaction.replace(R.id.playerFragment, musicFragment, "musicPlayer");
        transaction.commit();
        // Loading starts only now, because connection() observes the model created above.
        connection();
    }

    void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> menuBtn());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again takes the action bar back, with its own menu items and back button.
        if (!hidden) {
            initToolbar();
        }
    }

    void menuBtn() {
        Intent i1 = new Intent(getContext(), MainProfileActivity_.class);
        startActivity(i1);
        try {
            // The transition is best effort: any exception is printed and the already started
            // activity stays open.
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void savedNews() {
        Intent i1 = new Intent(getContext(), SavedNewsActivity_.class);
        i1.putExtra("type", 1);
        startActivity(i1);
    }

    @Subscribe
    public void onMessage(ScrollTop scrollTop) {
        // Expands the app bar with animation whenever a ScrollTop event arrives.
        appbar.setExpanded(true, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering only in onDestroy means events still reach this fragment while it is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessage(OnBackPressed onBackPressed) {
        // Any OnBackPressed event closes the host activity, whichever tab is showing.
        getActivity().finish();
    }

    public void error_retry() {
        showLoading();
        // The loader appears at once; the reload runs 2000 ms later on the calling thread's
        // looper.
        new Handler().postDelayed(this::connection, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called and add the category menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed load is retried when the screen comes back; after a successful load the error
        // view is not visible and this does nothing.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_news_category, menu);
        onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens NewCategoryActivity_ and consumes the event; other items fall through to the
        // parent.
        if (id == R.id.action_category) {
            Intent intent = new Intent(getActivity(), NewCategoryActivity_.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void connection() {
        showProgress();
        // Each emission hides progress, then either rebuilds the pager from getData() or shows the
        // error view when it is null.
        model.getHomeSection().observe(this, resultSwipePublisherListModel -> {
            hideProgress();
            if (resultSwipePublisherListModel.getData() != null) {
                showMaterialViewPager(resultSwipePublisherListModel.getData());
            } else {
                errorMessage();
            }
        });
    }

    private void changeAdapter() {
        int index = viewPager.getCurrentItem();
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(index);
    }


    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showMaterialViewPager(final HomeSection homeMain) {
        // Results arriving after the fragment is detached or its view is gone are dropped.
        if (!isAdded() || viewPager == null)
            return;
        // A non-empty big banner opens BigBannerActivity_, and the tabs are still built behind it.
        if (homeMain.getBig() != null && homeMain.getBig().getHtml().length() > 0) {
            Intent intent = new Intent(getActivity(), BigBannerActivity_.class);
            intent.putExtra("bigBanner", homeMain.getBig());
            startActivity(intent);
        }
        mPagerAdapter = new HomeAdapter(getChildFragmentManager());
        // The two local tabs are appended to the server list itself, so with 5 server tabs they
        // land at positions 5 (-10) and 6 (-11); a null list adds none and the pager shows 0
        // pages.
        if (homeMain.getTab_category() != null) {

            HomeItem item = new HomeItem();
            Category category = new Category();
            category.setId(-10);
            category.setName("Хадгалсан мэдээ");
            item.setCat(category);
            homeMain.getTab_category().add(item);

            HomeItem item1 = new HomeItem();
            Category category1 = new Category();
            category1.setId(-11);
            category1.setName("Уншсан түүх");
            item1.setCat(category1);
            homeMain.getTab_category().add(item1);

        }
        mPagerAdapter.setHomeItems(homeMain.getTab_category());

        viewPager.setAdapter(mPagerAdapter);
        bottomBar.setupWithViewPager(viewPager);
        // The start tab is chosen 200 ms later, after the tab bar is attached; viewPager is
        // rechecked because the view may be destroyed by then.
        viewPager.postDelayed(() -> {
            if (viewPager != null) {
                if (homeMain.getTab_category() != null && homeMain.getTab_category().size() > 0) {
                    if (isMineNews) {
                        isMineNews = false;
                        int i = 0;
                        for (HomeItem categoryItem : homeMain.getTab_category()) {
                            // The uid is compared ignoring case, so User also matches.
                            if (categoryItem.getCat().getUid().equalsIgnoreCase("user")) {
                                viewPager.setCurrentItem(i);
                                break;
                            }
                            i++;
                        }
                    } else {
                        int i = 0;
                        for (HomeItem categoryItem : homeMain.getTab_category()) {
                            // With cat_id values 3, 20000 and 7 the loop stops at i = 1; if none
                            // matches, the pager keeps its current page.
                            if (categoryItem.getCat_id() == 20000) {
                                viewPager.setCurrentItem(i);
                                break;
                            }
                            i++;
                        }
                    }
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }, 200);
    }

    @Override
    public void errorMessage() {
        showErrorView();
    }

    @Override
    public void errorMessage(String error) {
        showErrorView();
        checkError(error);
    }

    /**
     * Builds one HomeItemRecyclerFragment per tab and caches it by position, so HomeNewsFragment
     * can reach the live page; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on
     * screen.
     */
    private static class HomeAdapter extends FragmentStatePagerAdapter {

        private final SparseArray<HomeItemRecyclerFragment> fragmentMap = new SparseArray<>();

        private List<HomeItem> homeItems;


        private HomeAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        private SparseArray<HomeItemRecyclerFragment> getFragmentMap() {
            return fragmentMap;
        }

        private void setHomeItems(List<HomeItem> homeItems) {
            this.homeItems = homeItems;
            notifyDataSetChanged();
        }

        private List<HomeItem> getHomeItems() {
            return homeItems;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentMap.get(position) == null) {
                // The HomeItem at this position becomes the homeitem argument; the cache is keyed
                // only by position and is never cleared.
                HomeItemRecyclerFragment fragment = HomeItemRecyclerFragment_.builder().homeitem(homeItems.get(position)).build();
                fragmentMap.put(position, fragment);
            }
            return fragmentMap.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (homeItems != null) {
                return homeItems.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeItems.get(position).getCat().getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and ask getItem again.
            return POSITION_NONE;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment, the pages and the mini player alike, receives the result before
        // this fragment handles it.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // LOGIN_RESULT and SORT_RESULT just reload, LOGIN_MINENEWS_RESULT also sets isMineNews
        // first, and any result code other than RESULT_OK changes nothing.
        if (requestCode == Constant.LOGIN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                connection();
            }
        } else if (requestCode == Constant.LOGIN_MINENEWS_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                isMineNews = true;
                connection();
            }
        } else if (requestCode == Constant.SORT_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                connection();
            }
        }
    }

}
