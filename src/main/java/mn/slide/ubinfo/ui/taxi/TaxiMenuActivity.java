/*
 * Hosts a two-page pager with a custom bottom tab strip. Page 0 is a TaxiNumberFragment_ and page
 * 1 is a TaxiMeterFragment_. init wires up the toolbar, adapter and tabs, and it must run after
 * toolbar, bottomBar and viewPager are bound because it dereferences them. The adapter records
 * each fragment it creates in a SparseArray. onBackPressed uses that record to reach the meter
 * page and, if a trip is running, asks for confirmation before stopping the meter and closing the
 * screen.
 */
package mn.slide.ubinfo.ui.taxi;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class TaxiMenuActivity extends ParentActivity {
    Toolbar toolbar;

    SmartTabLayout bottomBar;

    ViewPager viewPager;

    TaxiMenuAdapter taxiMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_menu);
    }

    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Такси");
        // The navigation arrow goes through onBackPressed, so it gets the same trip confirmation
        // as the system back action.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        taxiMenuAdapter = new TaxiMenuAdapter(getSupportFragmentManager());
        viewPager.setAdapter(taxiMenuAdapter);
        // Each tab is inflated from tab_taxi. Only positions 0 and 1 get a label and icon; any
        // other position keeps the layout's defaults.
        bottomBar.setCustomTabView((container12, position, adapter) -> {
            View view = LayoutInflater.from(TaxiMenuActivity.this).inflate(R.layout.tab_taxi, container12, false);
            ImageView categoryImageView = (ImageView) view.findViewById(R.id.categoryImageView);
            TextView categoryTextView = (TextView) view.findViewById(R.id.categoryTextView);
            if(position==0){
                categoryTextView.setText("Такси\nдуудлагын утас");
                categoryImageView.setImageResource(R.drawable.tab_taxi2);
            }
            else if(position==1){
                categoryTextView.setText("Такси\nтооцоолуур");
                categoryImageView.setImageResource(R.drawable.tab_taxi1);
            }
            return view;
        });
        // With only two pages, a limit of 3 keeps both fragments created while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(3);
        bottomBar.setViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // Index 1 is the meter page. The entry is null if the adapter has not created that page
        // yet.
        TaxiMeterFragment fragment = (TaxiMeterFragment) taxiMenuAdapter.getFragmentSparseArray().get(1);

        // The screen closes directly only when the meter exists, still has its button and shows
        // the idle label. In every other case, including a missing fragment, the user is asked to
        // confirm.
        if(fragment != null && fragment.btnLocationUpdates != null && fragment.btnLocationUpdates.getText().toString().equalsIgnoreCase("эхлүүлэх")) {
            super.onBackPressed();
        }
        else {
            new MaterialDialog.Builder(TaxiMenuActivity.this)
                    .title("Та таксидаж дууссан уу")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .positiveText("Тийм")
                    .negativeText("Үгүй")
                    .onPositive((dialog, which) -> {
                        // The meter's updates are stopped before closing. With no meter fragment,
                        // the screen simply closes.
                        if(fragment != null) {
                            fragment.stopTaxi();
                        }
                        finish();
                    }).show();
        }

    }

    private static class TaxiMenuAdapter extends FragmentPagerAdapter {
        /**
         * Keyed by page position. Each getItem call overwrites the entry for its position with the
         * fragment it just built.
         */
        private SparseArray<Fragment> fragmentSparseArray;

        public SparseArray<Fragment> getFragmentSparseArray() {
            return fragmentSparseArray;
        }

        private TaxiMenuAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragmentSparseArray = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 0) {
                fragmentSparseArray.put(position, TaxiNumberFragment_.builder().build());
                return fragmentSparseArray.get(position);
            }
            else if(position == 1) {
                fragmentSparseArray.put(position, TaxiMeterFragment_.builder().build());
                return fragmentSparseArray.get(position);
            }
            else {
                fragmentSparseArray.put(position, TaxiNumberFragment_.builder().type(1).build());
                return fragmentSparseArray.get(position);
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager, on a data-set change, that no page keeps its
            // position, so each page is removed and instantiated again.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Only pages 0 and 1 exist.
            return 2;
        }
    }
}
