/*
 * Tabbed screen of show categories. A horizontal RecyclerView of TabItem acts as the tab bar, kept
 * in sync with a ViewPager. connection fetches the categories, puts a "Кино" entry first, builds
 * UzverAdapter for the pages and adds one TabItem per entry. Tapping a tab and swiping a page both
 * mark exactly the matching tab as selected. Page 0 is always the movie list, and every other page
 * lists its category's shows. Errors show the error view, and onResume retries while that view is
 * visible.
 */
package mn.slide.ubinfo.ui.uzver;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.uzver.ShowItem;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.widget.TabItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UzverActivity extends ParentActivity {
    RecyclerView bottomBar;
    ViewPager viewPager;
    FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_recycler);
    }

    public void init() {
        initToolbar("Үзвэр");
        // The adapter starts with no items, and tabs are added only after the server responds.
        categoryAdapter = new FlexibleAdapter<>(null, this, true);
        categoryAdapter
                .addListener(this)
                .setAnimationOnReverseScrolling(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomBar.setLayoutManager(layoutManager);
        // The RecyclerView shows the slide-in wrapper, but items are still added to and read from
        // categoryAdapter.
        SlideInRightAnimationAdapter sliderDown = new SlideInRightAnimationAdapter(categoryAdapter);
        bottomBar.setAdapter(sliderDown);

        // On a tap, every tab's selected flag is reset so only the tapped one stays selected, and
        // all tabs are redrawn. Then the pager moves, which fires onPageSelected and applies the
        // same selection again.
        categoryAdapter.mItemClickListener = (view, position) -> {
            for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                ((TabItem) categoryAdapter.getCurrentItems().get(i)).setSelected((i == position));
            }
            bottomBar.scrollToPosition(position);
            categoryAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position);
            return true;
        };

        // Swiping pages updates the tab bar the same way a tap does, keeping the two in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                    ((TabItem) categoryAdapter.getCurrentItems().get(i)).setSelected((i == position));
                }
                bottomBar.scrollToPosition(position);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        connection();
    }

    /**
     * Hides the loading state and tries connection again after 2000 ms.
     */
    protected void error_retry() {
        hideLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Shows the error view and passes the message to checkError.
     */
    protected void showErrorView(String error) {
        showErrorView();
        checkError(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen while the error view is visible starts a new request
        // automatically.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    public void connection() {
        // Without a network connection, the error view is shown and no request is made.
        if (Utils.isConnected(this)) {
            showLoading();
            // connectionRequest holds just this single call here, replacing whatever it held
            // before.
            connectionRequest = connection.shows();
            connectionRequest.enqueue(new Callback<SuperModel<List<ShowItem>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<ShowItem>>> call,
                                       Response<SuperModel<List<ShowItem>>> response) {
                    if (response.isSuccessful()) {
                        // A non-null error field shows the error view, but any data in the same
                        // body is still used below.
                        if (response.body().getError() != null)
                            showErrorView();

                        if (response.body().getData() != null) {
                            // Old tabs are cleared before new ones are added, so a retry does not
                            // duplicate them.
                            categoryAdapter.clear();
                            hideLoading();
                            ShowItem showItem = new ShowItem();
                            showItem.setName("Кино");
                            // The synthetic "Кино" entry at index 0 lines up tab and page
                            // positions with list positions. With 4 server categories there are 5
                            // pages, and page 1 is the first server category.
                            response.body().getData().add(0, showItem);
                            UzverAdapter uzverAdapter = new UzverAdapter(getSupportFragmentManager(), response.body().getData());
                            viewPager.setAdapter(uzverAdapter);
                            int i = 0;
                            for (ShowItem show : response.body().getData()) {
                                TabItem tabItem = new TabItem(show);
                                // Only the first tab starts selected, matching the pager's initial
                                // page 0.
                                tabItem.setSelected(i == 0);
                                categoryAdapter.addItem(tabItem);
                                i++;
                            }
                        }
                    } else
                        showErrorView();
                }

                @Override
                public void onFailure(Call<SuperModel<List<ShowItem>>> call,
                                      Throwable t) {
                    showErrorView();
                }
            });
        } else {
            showErrorView();
        }
    }

    /**
     * Builds one page per ShowItem. Position 0 is always the movie list, whatever that list entry
     * holds.
     */
    public static class UzverAdapter extends FragmentStatePagerAdapter {
        private List<ShowItem> uzvers;

        public UzverAdapter(FragmentManager fm, List<ShowItem> uzvers) {
            // With this behavior, only the visible page's fragment reaches the resumed state; the
            // others stop at started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.uzvers = uzvers;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return MovieFragment_.builder().build();
            } else {
                // Other pages get their ShowItem as a fragment argument through the builder.
                return UzverFragment_.builder().showItem(uzvers.get(position)).build();
            }
        }

        @Override
        public int getCount() {
            return uzvers.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return uzvers.get(position).getName();
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page whenever the data
         * set changes, instead of keeping stale fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
