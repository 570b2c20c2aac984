/*
 * Lists the post categories fetched from the server and opens the post list for the one the user
 * taps. connection() runs once from onCreate() and again on every pull-to-refresh, replacing the
 * whole list each time. Its subscriptions are collected in categoryDisposables, and onDestroy()
 * disposes them.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.item.ListCategoryItem;
import mn.slide.ubinfo.ui.ninegag.model.Category;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class ListCategoryActivity extends ParentActivity {

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshView;

    FlexibleAdapter<ListCategoryItem> mAdapter;

    Toolbar toolbar;

    private final CompositeDisposable categoryDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        // Disposing the pending request here keeps its callbacks from touching views after the
        // activity is gone; clear() also leaves the container reusable.
        categoryDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_willful_category);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        setTitle("Ангилал сонгох");

        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);

        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        //Add FlexibleItemDecoration and configure

        recyclerView.addItemDecoration(new FlexibleItemDecoration(this)
                .withSectionGapOffset(20));

        // Passes the tapped Category object itself as the "category" extra rather than an id, and
        // always consumes the tap.
        mAdapter.mItemClickListener = (view, i) -> {
            Category category = mAdapter.getItem(i).getCategory();

            Intent intent = new Intent(ListCategoryActivity.this, PostListActivity_.class);
            intent.putExtra("category", category);
            startActivity(intent);
            return true;
        };

        swipeRefreshView.setOnRefreshListener(this::connection);

        connection();
    }

    private void connection() {
        showLoading();
        NetworkModule.getInstance().service().getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request is added, so a refresh started while an earlier load is
                        // still running leaves both to be disposed in onDestroy().
                        categoryDisposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Category> posts) {
                        hideLoading();
                        // Loading is hidden even when the null check fails; the rows are rebuilt
                        // only while the refresh view exists.
                        if (swipeRefreshView != null) {
                            swipeRefreshView.setRefreshing(false);
                            List<ListCategoryItem> newItems = new ArrayList<>();
                            for (Category category : posts.getResults()) {
                                ListCategoryItem item = new ListCategoryItem(category);
                                newItems.add(item);
                            }
                            // Replaces the full data set, so a refresh never duplicates
                            // categories.
                            mAdapter.updateDataSet(newItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (swipeRefreshView != null) {
                            swipeRefreshView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
