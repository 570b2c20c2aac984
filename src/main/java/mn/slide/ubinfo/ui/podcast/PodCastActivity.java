/*
 * Hosts the podcast section: a toolbar with back navigation, a mini player fragment, a search bar
 * that opens PodcastSearchActivity_, and a two-page pager switched by two radio buttons. init
 * wires all of this and relies on the view fields and the inherited toolbar being set before it
 * runs. The radio buttons and the pager keep each other in step. Checking a button moves the
 * pager, and swiping the pager checks the matching button.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;

public class PodCastActivity extends ParentActivity {

    FloatingSearchView floating_search_view;
    RadioGroup footer;
    RadioButton placeList;
    RadioButton placeMap;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pod_cast);
    }

    void init() {
        setSupportActionBar(toolbar);
        setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing the playerFragment container under the tag "musicPlayer" means a second call
        // to init swaps in a fresh mini player instead of adding another one.
        fragmentTransaction.replace(R.id.playerFragment, MiniPlayerFragment_.builder().build(), "musicPlayer");
        fragmentTransaction.commit();

        viewPager.setAdapter(new HomeAdapter(getSupportFragmentManager()));

        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                Intent intent = new Intent(PodCastActivity.this, PodcastSearchActivity_.class);
                intent.putExtra("searchText", currentQuery);
                startActivity(intent);

                // The query is cleared after launching, so the bar is empty when the user comes
                // back.
                floating_search_view.setSearchText(null);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });

        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.clearSearchFocus();
        });

        floating_search_view.setOnHomeActionClickListener(() -> {
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });

        // Each button unchecks the other by hand. Checking a button that is already checked fires
        // no listener, so the loop through onPageSelected stops after one pass.
        placeList.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                viewPager.setCurrentItem(0);
                placeMap.setChecked(false);
            }
        });

        placeMap.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                placeList.setChecked(false);
                viewPager.setCurrentItem(1);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    placeList.setChecked(true);
                } else {
                    placeMap.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves page 0 as the podcast list and any other position as the publisher list, building a
     * new fragment on each call.
     */
    private static class HomeAdapter extends FragmentStatePagerAdapter {

        /**
         * Exceptions thrown while restoring pager state are ignored; with saveState returning null
         * below, the adapter keeps no fragment state of its own.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {

            }
        }

        private HomeAdapter(FragmentManager fm) {
            // Only the visible page's fragment is moved to resumed; the neighbouring page stays
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? PodCastListFragment_.builder().build() : PublisherFragment_.builder().build();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and recreate the pages.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Podcast" : "Publisher";
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
