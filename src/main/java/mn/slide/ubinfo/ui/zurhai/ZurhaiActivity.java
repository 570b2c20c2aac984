/*
 * A screen with a horizontal tab row above a three-page pager. init sets up the toolbar, then
 * initView builds the tab adapter and keeps tabs and pages in step in both directions, then
 * connection loads the data. A successful response that has data gets a ZurhaiAdapter for the
 * pager and three TabItems, the first one selected. An HTTP error or a failed call shows the error
 * view, and onResume retries the load while that view is visible.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.zurhai.Zurhai;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.widget.TabItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZurhaiActivity extends ParentActivity {
    /**
     * initView and the callbacks dereference these three views, so they must be set before init
     * runs.
     */
    protected RecyclerView categoryRecycler;
    protected ViewPager viewPager;
    protected Toolbar toolbar;

    /**
     * Holds the tab items. Tab i names pager page i.
     */
    FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zurhai);
    }

    public void init() {
        headerMainTxt.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // initView must run before connection, because the response callback adds tabs to the
        // adapter that initView creates.
        initView();
        connection();
    }

    protected void initView() {
        setTitle("Зурхай");
        categoryAdapter = new FlexibleAdapter<>(null, this, true);
        categoryAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(layoutManager);
        SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(categoryAdapter);
        categoryRecycler.setAdapter(animationAdapter);

        // A tap selects only that tab, scrolls it into view, redraws the row and moves the pager
        // to the same index.
        categoryAdapter.mItemClickListener = (view, position) -> {
            for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                TabItem categoryItem = (TabItem) categoryAdapter.getCurrentItems().get(i);
                if (position == i) {
                    categoryItem.setSelected(true);
                } else {
                    categoryItem.setSelected(false);
                }
            }
            categoryRecycler.scrollToPosition(position);
            categoryAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
            return true;
        };


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // A swipe keeps the tab row in step: the tab at the new page index is selected and
                // all the others are cleared.
                for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                    TabItem categoryItem = (TabItem) categoryAdapter.getCurrentItems().get(i);
                    categoryItem.setSelected(i == position);
                }
                categoryRecycler.scrollToPosition(position);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the error view is showing, so a normal resume does not repeat the
        // request.
        if (this.mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    protected void connection() {
        showLoading();
        connectionRequest = connection.getZurhai();
        connectionRequest.enqueue(new Callback<SuperModel<Zurhai>>() {
            @Override
            public void onResponse(
                    Call<SuperModel<Zurhai>> call, Response<SuperModel<Zurhai>> response) {
                if (response.isSuccessful()) {
                    // An error flag shows the error view, but the code carries on, so data in the
                    // same body is still displayed. A successful response is assumed to have a
                    // non-null body.
                    if (checkError(response.body().getError())) {
                        showErrorView();
                    }
                    if (response.body().getData() != null) {
                        hideLoading();
                        ZurhaiAdapter zurhaiAdapter = new ZurhaiAdapter(getSupportFragmentManager(), response.body().getData());
                        viewPager.setAdapter(zurhaiAdapter);


                        // The same three labels in the same order as ZurhaiAdapter's titles, so
                        // each tab lines up with its page.
                        String[] names = new String[]{getString(R.string.dorno), getString(R.string.orno), "Зүүдний тайлал"};
                        // Appended to the tab adapter. The first tab is selected to match the
                        // pager's starting page 0.
                        categoryAdapter.addItem(new TabItem(names[0], true, Color.parseColor("#88000000"), Color.parseColor("#1fffffff")));
                        categoryAdapter.addItem(new TabItem(names[1], false, Color.parseColor("#88000000"), Color.parseColor("#1fffffff")));
                        categoryAdapter.addItem(new TabItem(names[2], false, Color.parseColor("#88000000"), Color.parseColor("#1fffffff")));

                    }

                } else {
                    // For a non-success HTTP status, both the server message and the error view
                    // are shown.
                    showIternalServer();
                    showErrorView();
                }

            }

            @Override
            public void onFailure(Call<SuperModel<Zurhai>> call, Throwable t) {
                // Runs when no response arrives, for example on a network error.
                showErrorView();
                showIternalServer();
            }
        });
    }


    /**
     * Fixed three pages, the same count as titles.
     */
    public class ZurhaiAdapter extends FragmentStatePagerAdapter {
        private String titles[] = new String[]{getString(R.string.dorno), getString(R.string.orno), "Зүүдний тайлал"};
        private Zurhai zurhai;

        public ZurhaiAdapter(FragmentManager fm, Zurhai zurhai) {
            // Only the visible page is resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.zurhai = zurhai;
        }

        @Override
        public Fragment getItem(int pos) {
            // Page 0 gets ZodiacFragment with the whole Zurhai, page 1 gets HoroScopeFragment with
            // its Orno list, and any other index gets a ZuudniiTailalFragment built without data.
            if (pos == 0) {
                return ZodiacFragment.getNewIntance(zurhai);
            } else if (pos == 1) {
                return HoroScopeFragment.newInstance(zurhai.getOrno());
            } else {
                return ZuudniiTailalFragment_.builder().build();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild the pages on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

}
