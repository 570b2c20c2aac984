/*
 * Shows Orno entries as swipeable pages, one HoroScopeDetailFragment per entry, with the pager
 * bound to a bottom bar and page titles taken from twelve fixed string resources. initView builds
 * the adapter over the ornos list and opens page position when that index exists. connection makes
 * no request here and only hides the loading indicator. The share action reads the current pager
 * index and uses it for both ornos and titles, so the two lists must line up by index.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.zurhai.Orno;
import mn.slide.ubinfo.ui.parent.ParentTabsActivity;

public class HoroScopeActivity extends ParentTabsActivity {

    /**
     * Filled only in initView. getCount, getPageTitle and the share action all read it, so none of
     * them may run before initView.
     */
    private String[] titles;
    /**
     * Index of the page to open first. It is applied only when it is smaller than ornos.size().
     */
    int position;
    /**
     * Must be non-null before initView runs, because both the adapter and the size check
     * dereference it.
     */
    ArrayList<Orno> ornos;

    @Override
    protected void connection() {
        hideLoading();
    }

    @Override
    protected void initView() {
        setTitle("Зурхай");
        // The twelve titles are in a fixed order. getCount caps the page count at this length and
        // at the size of ornos, while the page content is looked up by the same index in ornos.
        titles = new String[]{getString(R.string.honi), getString(R.string.uher), getString(R.string.iher), getString(R.string.melhii), getString(R.string.arslan), getString(R.string.ohin), getString(R.string.jinluur), getString(R.string.hilents), getString(R.string.num), getString(R.string.matar), getString(R.string.humh), getString(R.string.zagas)};
        // The adapter keeps this same list reference, so later changes to ornos are seen the next
        // time getCount is called.
        ZurhaiAdapter adapter = new ZurhaiAdapter(getSupportFragmentManager(), ornos);
        viewPager.setAdapter(adapter);
        bottomBar.setViewPager(viewPager);
        // For example, position 5 with only 3 entries is skipped, and the pager stays on page 0.
        if (position < ornos.size())
            viewPager.setCurrentItem(position);

    }

    /**
     * Pages one entry each, and the page count is the smaller of the two lengths. For example, 12
     * titles and 10 entries give 10 pages, while 14 entries give 12.
     */
    public class ZurhaiAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Orno> ornos;

        public ZurhaiAdapter(FragmentManager fm, ArrayList<Orno> ornos) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.ornos = ornos;
        }

        @Override
        public Fragment getItem(int pos) {
            return HoroScopeDetailFragment.newInstance(ornos.get(pos));
        }

        @Override
        public int getCount() {
            return Math.min(titles.length, ornos.size());
        }


        @Override
        public CharSequence getPageTitle(int position) {

            // position is always below getCount, which is at most titles.length, so the index is
            // in range.
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page fragment on notifyDataSetChanged
            // instead of reusing it.
            return POSITION_NONE;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zodiac, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // The shared text has four lines: date, title, entry text and share tag. All three
            // lookups use the same current index.
            shareIntent(ornos.get(viewPager.getCurrentItem()).getDate() + "\n" + titles[viewPager.getCurrentItem()] + "\n" + ornos.get(viewPager.getCurrentItem()).getText() + "\n" + getString(R.string.shareTextTag));
            return true;
        }

        // Menu items other than share go to the parent activity.
        return super.onOptionsItemSelected(item);
    }


}
