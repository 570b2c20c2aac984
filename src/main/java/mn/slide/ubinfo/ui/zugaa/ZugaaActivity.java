/*
 * Hosts a three-tab pager, with jokes, images and videos, linked to the bottom bar. Each tab
 * fragment loads its own data, so the activity's connection does nothing.
 */
package mn.slide.ubinfo.ui.zugaa;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentTabsActivity;

public class ZugaaActivity extends ParentTabsActivity {
    private ZugaaAdapter adapter;

    @Override
    protected void initView() {
        setTitle(getString(R.string.zugaa));

        adapter = new ZugaaAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        bottomBar.setViewPager(viewPager);
    }

    @Override
    protected void connection() {

    }


    public class ZugaaAdapter extends FragmentStatePagerAdapter {
        /**
         * The order must match the cases in getItem, since getPageTitle indexes this array by
         * position and its length sets the page count.
         */
        private String titles[] = new String[]{
                getString(R.string.onigoo),
                getString(R.string.image),
                getString(R.string.video)
        };

        public ZugaaAdapter(final FragmentManager fm) {
            // Only the visible page reaches the resumed state, so each tab's onResume retry runs
            // only while that tab is shown.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(final int position) {
            Fragment result;
            switch (position) {
                case 0:
                    result = OnigooFragment.newInstance();
                    break;
                case 1:
                    result = ImageFragment.newInstance();
                    break;
                case 2:
                // Position 2 and any higher position both fall through to the video tab.
                default:
                    result = VideoFragment.newInstance();
                    break;
            }
            return result;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // refresh all fragments when data set changed
            return PagerAdapter.POSITION_NONE;
        }
    }


}
