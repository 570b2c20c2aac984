package mn.slide.ubinfo.ui.parent;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.R;

/**
 * Parent of the screens made of pages under a tab bar. Subclasses fill the pager in initView and
 * load their data in connection.
 */
public abstract class ParentTabsActivity extends ParentActivity {

    protected ViewPager viewPager;
    protected SmartTabLayout bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
    }

    /**
     * The views must be bound before this runs.
     */
    protected void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        initView();
        connection();
    }

    protected abstract void initView();

    protected abstract void connection();
}
