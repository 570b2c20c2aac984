/*
 * Hosts two tabs for adding a new address: a form page and a map page, paged by a ViewPager and
 * titled through a TabLayout. renderView sets up the toolbar and title, binds the adapter and then
 * links the tabs; finish hides the keyboard before the activity closes.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class AddAddressActivity extends ParentActivity {

    public ViewPager viewPager;

    Toolbar toolbar;

    LinearLayout tagsView;
    TabLayout tabLayout;
    AppBarLayout appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }

    void renderView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        setTitle("Шинээр хаяг нэмэх");
        // The tabs are linked after the adapter is set, so they take their titles from
        // getPageTitle.
        HomeAdapter adapter = new HomeAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every way of closing, including the toolbar arrow, because
        // that also goes through finish.
        hideKeyboard();
        super.finish();
    }

    private class HomeAdapter extends FragmentPagerAdapter {
        /**
         * Caches each page's fragment by position so repeated getItem calls return the same
         * instance.
         */
        private SparseArray<Fragment> fragmentMap = new SparseArray<>();

        private HomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentMap.get(position) == null) {
                // Position 0 is the form; any other position, which given getCount can only be 1,
                // is the map.
                if (position == 0) {
                    fragmentMap.put(position, AddressFragment_.builder().build());
                } else {
                    fragmentMap.put(position, new MapsFragment());
                }
            }
            return fragmentMap.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0)
                return "Хаягаар";
            else
                return "Газрын зургаар";
        }
    }
}
