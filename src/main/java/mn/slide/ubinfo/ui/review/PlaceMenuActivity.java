/*
 * A two-page screen moves between a place list and a place map through a ViewPager, two radio
 * buttons and a floating search bar, with a button to create a place. The adapter records each
 * page's fragment in fragmentMap. The page, search and clear listeners read both fragments from it
 * and push filters or the query from one into the other. Each such sync is skipped while either
 * fragment is absent. Creating a place goes through a login screen first when no user is logged
 * in, and onActivityResult continues to the create screen on success. An EventBus message that
 * empties the search bar is received from onStart until onDestroy.
 */
package mn.slide.ubinfo.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.model.NullSearchString;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts two pages, list at 0 and map at 1. Category, subcategory, tags and search query are copied
 * between their fragments on page switch, and the search query on search.
 */
public class PlaceMenuActivity extends ParentActivity {
    ViewPager viewPager;

    RadioGroup footer;

    RadioButton placeList, placeMap;

    FloatingSearchView floating_search_view;

    FloatingActionButton addProductBtn;

    Toolbar toolbar;

    /**
     * Holds the fragmentMap through which every listener in init reaches the two fragments.
     */
    PlaceMenuAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_place_menu);
    }


    /**
     * Expects the views to be set already; the adapter and all listeners are attached here.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        setTitle("");
        mPagerAdapter = new PlaceMenuAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception while syncing, such as a fragment of an unexpected type in the
                // map, is printed, and the page change still stands.
                try {
                    if (position == 0) {
                        // Checking an already checked button changes nothing and fires no
                        // listener, so this does not loop back into setCurrentItem.
                        placeList.setChecked(true);
                        // The add button is visible only on the list page.
                        addProductBtn.setVisibility(View.VISIBLE);
                        PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                        PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);

                        if (mapFragment != null && placeListFragment != null) {
                            // Moving to the list, it takes the map's category, subcategory, tags
                            // and query, so filters chosen on the map carry over.
                            placeListFragment.setCategory(mapFragment.getCategory(), mapFragment.getSubCategory(), mapFragment.getSelectedTags(), mapFragment.getSearchQuery());
                        }
                    } else {
                        placeMap.setChecked(true);
                        addProductBtn.setVisibility(View.GONE);
                        PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                        PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);
                        if (placeListFragment != null && mapFragment != null) {
                            // Moving to the map, it takes the list's category, subcategory, tags
                            // and query, the reverse of the list case.
                            mapFragment.setCategory(placeListFragment.getCategory(), placeListFragment.getSubCategory(), placeListFragment.getSelectedTags(), placeListFragment.getSearchQuery());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // On the list page the query is first stored on the map fragment. The list
                // fragment then searches again with its own filters and that query, so both end
                // with the same query. On the map page the roles are swapped.
                if (viewPager.getCurrentItem() == 0) {
                    PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                    PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);
                    if (mapFragment != null && placeListFragment != null) {
                        mapFragment.setSearchQuery(currentQuery);
                        placeListFragment.setCategory(placeListFragment.getCategory(), placeListFragment.getSubCategory(), placeListFragment.getSelectedTags(), mapFragment.getSearchQuery());
                    }
                } else {
                    PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                    PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);
                    if (mapFragment != null && placeListFragment != null) {
                        placeListFragment.setSearchQuery(currentQuery);
                        mapFragment.setCategory(mapFragment.getCategory(), mapFragment.getSubCategory(), mapFragment.getSelectedTags(), placeListFragment.getSearchQuery());
                    }
                }
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        floating_search_view.setOnClearSearchActionListener(() -> {
            // Clearing mirrors onSearchAction with a null query: the other fragment's query is
            // cleared, then the current fragment reloads its own filters with that null query.
            floating_search_view.clearSearchFocus();
            if (viewPager.getCurrentItem() == 0) {
                PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);
                if (mapFragment != null && placeListFragment != null) {
                    mapFragment.setSearchQuery(null);
                    placeListFragment.setCategory(placeListFragment.getCategory(), placeListFragment.getSubCategory(), placeListFragment.getSelectedTags(), mapFragment.getSearchQuery());
                }
            } else {
                PlaceListFragment placeListFragment = (PlaceListFragment) mPagerAdapter.getFragmentMap().get(0);
                PlaceMapFragment mapFragment = (PlaceMapFragment) mPagerAdapter.getFragmentMap().get(1);
                if (mapFragment != null && placeListFragment != null) {
                    placeListFragment.setSearchQuery(null);
                    mapFragment.setCategory(mapFragment.getCategory(), mapFragment.getSubCategory(), mapFragment.getSelectedTags(), placeListFragment.getSearchQuery());
                }
            }
        });

        floating_search_view.setOnHomeActionClickListener(() -> {
            // Empties the search text before closing the activity.
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
            finish();
        });

        // Each button unchecks the other when checked; changing the page then triggers
        // onPageSelected, which syncs the fragments.
        placeList.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewPager.setCurrentItem(0);
                placeMap.setChecked(false);
            }
        });
        placeMap.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                placeList.setChecked(false);
                viewPager.setCurrentItem(1);
            }
        });
    }


    @Subscribe
    public void onMessage(NullSearchString nullSearchString) {
        // Only the bar's focus and text are cleared; the queries stored in the fragments are left
        // as they are.
        floating_search_view.clearFocus();
        floating_search_view.setSearchText(null);
    }


    @Subscribe
    public void onMessage(ScrollTop scrollTop) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, but unregistering happens only in
        // onDestroy, so the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    void addProductBtn() {
        // A user who is not logged in is sent to login with PLACE_CREATE_RESULT, and the create
        // screen opens from onActivityResult only if login returns RESULT_OK.
        if (!isLoggedUser()) {
            startActivityForResult(new Intent(this, LoginDialogActivity_.class), Constant.PLACE_CREATE_RESULT);
        } else {
            startActivity(new Intent(this, CreateActivity_.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment also gets the result, whatever the request code, so the pages
        // can react to results of their own requests.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == Constant.PLACE_CREATE_RESULT && resultCode == RESULT_OK) {
            startActivity(new Intent(this, CreateActivity_.class));
        }
    }

    /**
     * Two fixed pages; any position other than 0 yields the map fragment.
     */
    private static class PlaceMenuAdapter extends FragmentStatePagerAdapter {

        /**
         * Raw map filled when getItem creates a fragment and when instantiateItem hands one out,
         * so it also holds the fragments the adapter restores from saved state, for which getItem
         * is not called; entries are never removed.
         */
        private final SparseArray fragmentMap = new SparseArray<>();

        private PlaceMenuAdapter(FragmentManager fm) {
            // Only the current page's fragment is resumed; the other stays created but not
            // resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Raw type, so callers cast each entry; an entry is null until that page's fragment
         * exists.
         */
        public SparseArray getFragmentMap() {
            return fragmentMap;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                PlaceListFragment placeListFragment = PlaceListFragment_.builder()
                        .build();
                fragmentMap.put(position, placeListFragment);
                return placeListFragment;
            } else {
                PlaceMapFragment placeMapFragment = PlaceMapFragment_.builder()
                        .build();
                fragmentMap.put(position, placeMapFragment);
                return placeMapFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every fragment is reported as gone on notifyDataSetChanged, so both pages are
            // rebuilt and instantiateItem refreshes fragmentMap.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // Fixed Mongolian titles for the list page at 0 and the map page otherwise.
                return "Жагсаалтаар";
            } else return "Газрын зургаар";
        }
    }
}
