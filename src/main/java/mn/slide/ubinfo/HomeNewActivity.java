/*
 * Drives bottom-tab navigation. init, called once the views are bound, puts a SmartTabLayout over
 * a ViewPager that has no page views, and each page change reaches showTab, which keeps one
 * fragment per tab under tags tab0 to tab4 and shows only the selected one. Switches requested
 * from elsewhere arrive as EventBus events and go through selectTab, so bar and content stay in
 * step. currentTab records the shown tab and steers back presses and activity results.
 */
package mn.slide.ubinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import mn.slide.ubinfo.home.AppsFragment_;
import mn.slide.ubinfo.home.HomeNewsFragment_;
import mn.slide.ubinfo.model.AppBack;
import mn.slide.ubinfo.model.OnBackPressed;
import mn.slide.ubinfo.model.ToShop;
import mn.slide.ubinfo.model.ToZar;
import mn.slide.ubinfo.ui.advertisement.AdsMenuFragment_;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.ninegag.NinegagMenu_;
import mn.slide.ubinfo.ui.ninegag.model.NineGagBack;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.ShopNewFragment_;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen. The bottom tabs show one of the news, apps, shop, ads and memes fragments in
 * contentContainer.
 */
public class HomeNewActivity extends ParentActivity {

    /**
     * Tab indexes; they also index TAB_TITLES and TAB_ICONS and form the fragment tags, so all
     * three orders must match.
     */
    static final int TAB_NEWS = 0;
    static final int TAB_APPS = 1;
    static final int TAB_SHOP = 2;
    static final int TAB_ZAR = 3;
    static final int TAB_MEME = 4;
    private static final String[] TAB_TITLES = {"Мэдээ", "Апп", "Shop", "Зар", "Зугаа"};
    /**
     * Tags are this prefix plus the index, e.g. "tab2" for the shop tab.
     */
    private static final String TAB_TAG = "tab";
    private static final int[] TAB_ICONS = {R.drawable.tab_home, R.drawable.ic_grid_view, R.drawable.tab_shop, R.drawable.tab_zar, R.drawable.tab_zugaa};

    /**
     * These three views are bound by HomeNewActivity_ from the layout; itemID comes from the
     * "itemID" extra and stays 0 without it.
     */
    SmartTabLayout bottomBar;
    FrameLayout contentContainer;
    RelativeLayout notificationView;
    int itemID;

    // SmartTabLayout takes its tabs from a ViewPager; this one only carries the selected tab.
    private ViewPager tabPager;
    /**
     * -1 means no tab is shown, so the first showTab never returns early; onActivityResult resets
     * it to force a rebuild.
     */
    private int currentTab = -1;
    /**
     * True after recreation: the FragmentManager then already holds the tab fragments, and init
     * must not open the itemID article again.
     */
    private boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
        setContentView(R.layout.activity_home_new);
    }

    /**
     * Runs from HomeNewActivity_.onViewChanged; tabPager is created here, so selectTab works only
     * after this.
     */
    void init() {
        tabPager = new ViewPager(this);
        tabPager.setAdapter(new TabAdapter());
        bottomBar.setCustomTabView((container, position, adapter) -> {
            View view = LayoutInflater.from(HomeNewActivity.this).inflate(R.layout.tab_home, container, false);
            ((ImageView) view.findViewById(R.id.imageView)).setImageResource(TAB_ICONS[position]);
            ((TextView) view.findViewById(R.id.titleTv)).setText(TAB_TITLES[position]);
            return view;
        });
        bottomBar.setViewPager(tabPager);
        bottomBar.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // News is shown directly because the pager starts at item 0 and no onPageSelected fires
        // for it; after recreation this shows the restored tab0 and hides the rest.
        showTab(TAB_NEWS);

        // An article id from a notification or link opens that article over the home screen.
        if (itemID != 0 && !restored) {
            Intent intent = new Intent(this, NewsDetailActivity_.class);
            intent.putExtra("itemID", itemID);
            startActivity(intent);
        }

        notificationView.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * From Android O there is a per-app notification settings screen; older versions get the app
     * details screen, addressed by a package: URI.
     */
    void turnOnBtn() {
        notificationView.setVisibility(View.GONE);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    void cancelBtn() {
        notificationView.setVisibility(View.GONE);
    }

    /**
     * Goes through the pager so the bar's indicator moves too; the page listener then calls
     * showTab.
     */
    void selectTab(int position) {
        tabPager.setCurrentItem(position);
    }

    private void showTab(int position) {
        if (position == currentTab) {
            return;
        }
        // Each tab's fragment is added once and then shown or hidden, so a tab left while its
        // answers are on the way still has its views when they come.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Existing fragments are hidden or shown; a fragment is created only for the selected tab,
        // the first time it is picked. E.g. first picking shop (2) with only tab0 present hides
        // tab0 and adds a ShopNewFragment as tab2.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            Fragment tab = manager.findFragmentByTag(TAB_TAG + i);
            if (tab != null && i != position) {
                transaction.hide(tab);
            } else if (tab != null) {
                transaction.show(tab);
            } else if (i == position) {
                transaction.add(R.id.contentContainer, newTab(position), TAB_TAG + i);
            }
        }
        currentTab = position;
        // Runs the transaction at once, so the change is done when showTab returns, and does not
        // throw after state is saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Any index other than 1 to 4, TAB_NEWS included, gives the news fragment.
     */
    private Fragment newTab(int position) {
        switch (position) {
            case TAB_APPS:
                return AppsFragment_.builder().build();
            case TAB_SHOP:
                return ShopNewFragment_.builder().build();
            case TAB_ZAR:
                return AdsMenuFragment_.builder().build();
            case TAB_MEME:
                return NinegagMenu_.builder().build();
            default:
                return HomeNewsFragment_.builder().build();
        }
    }

    /**
     * Delivered only while registered, from onStart to onDestroy.
     */
    @Subscribe
    public void onMessage(ToShop toShop) {
        selectTab(TAB_SHOP);
    }

    @Subscribe
    public void onMessage(ToZar toZar) {
        selectTab(TAB_ZAR);
    }

    @Subscribe
    public void onMessage(AppBack appBack) {
        selectTab(TAB_APPS);
    }

    @Subscribe
    public void onMessage(NineGagBack nineGagBack) {
        selectTab(TAB_NEWS);
    }

    /**
     * Back from another tab returns to the news tab; on the news tab the news fragment decides.
     */
    @Override
    public void onBackPressed() {
        if (currentTab != TAB_NEWS) {
            selectTab(TAB_NEWS);
        } else {
            // super.onBackPressed is not called, so on the news tab leaving the screen is up to
            // whoever handles OnBackPressed.
            EventBus.getDefault().post(new OnBackPressed());
        }
    }

    /**
     * 909 is the shop location picked on the map from the shop tab's empty row; the shop tab
     * loads again for the new location. 23 and 24 from the memes tab are the image and video it
     * picked (its picker starts from this activity); the tab takes them on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded by hand only while memes is current; tab4 then exists, having been added when
        // that tab was first shown.
        if ((requestCode == 23 || requestCode == 24) && currentTab == TAB_MEME) {
            getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_MEME).onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 909 && resultCode == RESULT_OK && currentTab == TAB_SHOP) {
            getSupportFragmentManager().beginTransaction()
                    .remove(getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_SHOP)).commitNowAllowingStateLoss();
            // Reset to -1 so showTab does not return early on the still-current shop tab and adds
            // a fresh fragment as tab2.
            currentTab = -1;
            showTab(TAB_SHOP);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, so the check avoids registering twice;
        // registration lasts until onDestroy, so events also arrive while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * No real pages: instantiateItem returns the position and isViewFromObject is always false; it
     * only gives SmartTabLayout the tab count and titles.
     */
    private static class TabAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
            return position;
        }

        @Override
        public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return false;
        }
    }
}
