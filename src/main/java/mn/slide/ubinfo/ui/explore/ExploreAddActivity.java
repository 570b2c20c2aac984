/*
 * Shows the subcategories of the Category passed in by intent, inside a MaterialViewPager that has
 * a single page. init sets up the toolbar and calls connection, which fetches the subcategories
 * for category.getId(). When data arrives, connection builds a pager adapter whose one page is an
 * ExploreAddFragment holding the whole list. After each outcome exactly one of loaderView,
 * errorView and the pager is visible, and onResume or the retry button starts the fetch again
 * after a failure.
 */
package mn.slide.ubinfo.ui.explore;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.header.HeaderDesign;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Category;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ExploreAddActivity extends ParentActivity {

    /**
     * Filled by AndroidAnnotations from the intent extra named "category". connection and the
     * pager title both dereference it, so the screen needs it set.
     */
    @Extra
    Category category;

    @ViewById
    MaterialViewPager materialViewPager;

    @ViewById
    Toolbar toolbar;

    @ViewById
    LinearLayout loaderView;

    @ViewById
    FrameLayout errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_add);
        // Gives the extras the class loader that knows Category, so the Parcelable can be
        // unmarshalled. Any exception here is swallowed and the activity carries on.
        try {
            getIntent().setExtrasClassLoader(Category.class.getClassLoader());
        } catch (Exception ex) {
        }
    }

    @AfterViews
    void init() {

        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(view -> finish());

        connection();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (errorView.getVisibility() == View.VISIBLE) {

            connection();

        }

    }

    /**
     * Switches to the loading state at once, then runs connection after a 2000 ms delay through a
     * Handler on the current thread's looper.
     */
    @Click(resName = "error_retry")
    void error_retry() {

        materialViewPager.setVisibility(View.GONE);

        errorView.setVisibility(View.GONE);

        loaderView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(this::connection, 2000);

    }

    private void connection() {

        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        materialViewPager.setVisibility(View.GONE);

        connectionRequest = connection.getExplore(category.getId());

        connectionRequest.enqueue(new Callback<SuperModel<List<Category>>>() {

            @Override
            public void onResponse(Call<SuperModel<List<Category>>> call, Response<SuperModel<List<Category>>> response) {

                if (response.isSuccessful()) {

                    // checkError receives any server message, but its result does not stop
                    // binding; the data check below decides which views end up visible.
                    checkError(response.body().getError());

                    if (response.body().getData() != null) {

                        // Copies the response list into a new ArrayList, the type that the pager
                        // adapter and ExploreAddFragment.newInstance take.
                        ExploreAdapter adapter = new ExploreAdapter(getSupportFragmentManager(), new ArrayList<>(response.body().getData()));

                        materialViewPager.getViewPager().setAdapter(adapter);

                        // Every position gets the same header: the main color plus the parent
                        // category's explore image.
                        materialViewPager.setMaterialViewPagerListener(position -> HeaderDesign.fromColorResAndUrl(
                                R.color.mainColor,
                                category.getExplore_img()));

                        materialViewPager.getPagerTitleStrip().setViewPager(materialViewPager.getViewPager());

                        // Keeps one page on each side alive, though with getCount fixed at 1 there
                        // is no neighbour to keep.
                        materialViewPager.getViewPager().setOffscreenPageLimit(1);

                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.GONE);
                        materialViewPager.setVisibility(View.VISIBLE);

                    } else {

                        materialViewPager.setVisibility(View.GONE);

                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);

                    }

                } else {

                    materialViewPager.setVisibility(View.GONE);

                    loaderView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);

                    showIternalServer();

                }

            }

            @Override
            public void onFailure(Call<SuperModel<List<Category>>> call, Throwable t) {

                materialViewPager.setVisibility(View.GONE);

                loaderView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);

                showIternalServer();

            }
        });

    }

    /**
     * Pager adapter with exactly one page. getItem builds a fresh ExploreAddFragment from the full
     * list each time, and getPageTitle returns the outer category's name for any position.
     */
    private class ExploreAdapter extends FragmentStatePagerAdapter {

        ArrayList<Category> categories;

        public ExploreAdapter(FragmentManager fm, ArrayList<Category> categories) {
            // With this behaviour only the current fragment reaches the resumed state, while the
            // others stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {

            return ExploreAddFragment.newInstance(categories);

        }

        @Override
        public CharSequence getPageTitle(int position) {

            return category.getName();

        }

        @Override
        public int getCount() {

            return 1;

        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE tells the ViewPager that every existing page is gone, so
            // notifyDataSetChanged rebuilds the fragment instead of keeping the old one.
            return POSITION_NONE;

        }
    }

}
