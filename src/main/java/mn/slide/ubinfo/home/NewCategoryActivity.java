/*
 * Shows news categories as two grouped sections in a RecyclerView, and reloads them from the
 * server whenever the screen resumes or the user pulls to refresh. initView sets up the inherited
 * list, swipe layout and header. connection() then runs the categoriesNews request on an IO thread
 * and delivers the result on the main thread. The Observer keeps the current Disposable, so a
 * newer request cancels an older one and onDestroy can cancel the last. The add button opens
 * ExploreActivity_, and coming back from it passes through onResume, which loads the list again.
 */
package mn.slide.ubinfo.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.item.CategoryHeaderItem;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.ui.explore.ExploreActivity_;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_new_specialty)
public class NewCategoryActivity extends ParentRecyclerViewAcivity {

    @ViewById
    FloatingSearchView floating_search_view;
    @ViewById
    Button addBtn;

    /**
     * Holds the category section headers; it starts empty and is refilled in onNext.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Last category list received. Each new response is compared against it, so an identical reply
     * leaves the shown sections untouched.
     */
    private List<HomeItem> allItems;
    /**
     * Subscription of the newest category request; it is replaced in onSubscribe and disposed in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    protected void initView() {
        // The shared layout's search view is hidden and the add button is shown, since this screen
        // only lists categories.
        floating_search_view.setVisibility(View.GONE);
        addBtn.setVisibility(View.VISIBLE);
        headerMainTxt.setVisibility(View.VISIBLE);
        setTitle("Мэдээний ангилал");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(layoutManager);

        mAdapter = new FlexibleAdapter<AbstractFlexibleItem>(null, this, true);
        mAdapter
                .addListener(this)
                .setAnimationOnReverseScrolling(true);

        listView.setAdapter(mAdapter);

        // Pull-to-refresh reuses the same loading path as onResume.
        swipe_container.setOnRefreshListener(this::connection);
    }

    @Click
    void addBtn(){
        // No result is handled here; onResume runs when this activity returns to the foreground,
        // and it reloads the categories.
        startActivityForResult(new Intent(this, ExploreActivity_.class), 321);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first time the screen is shown, so initView needs no
        // separate initial load.
        connection();
    }

    @Override
    public void onDestroy() {
        // Cancels a request still in flight so its callbacks do not touch views after the activity
        // is gone.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void connection() {
        showLoader();
        connection.categoriesNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SuperModel<List<HomeItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // If a refresh starts before the previous request finished, that request
                        // is cancelled, so only the latest response reaches onNext.
                        if (disposable != null) disposable.dispose();
                        disposable = d;
                    }

                    @Override
                    public void onNext(SuperModel<List<HomeItem>> data) {
                        hideLoader();
                        swipe_container.setRefreshing(false);
                        // An error message is shown but processing goes on; if the response also
                        // carries data, the sections are still rebuilt.
                        if (!TextUtils.isEmpty(data.getError())) {
                            showErrorView(data.getError());
                        }
                        if (data.getData() != null) {
                            // The list is rebuilt on first load or when the response differs from
                            // the one last shown.
                            if (allItems == null || !allItems.equals(data.getData())) {

                                mAdapter.clear();
                                allItems = data.getData();
                                // From here on, allItems names this local list of main categories,
                                // not the field. The field keeps the full response for the
                                // comparison above.
                                List<HomeItem> allItems = new ArrayList<>();
                                List<HomeItem> allItems2 = new ArrayList<>();
                                for(HomeItem item : data.getData()) {
                                    // Items with a positive cat_id go to the detailed section, and
                                    // all others (zero or negative) go to the main one. For
                                    // example, cat_ids 0, 5, 0 give two main items and one
                                    // detailed item.
                                    if (item.getCat().getCat_id() > 0)
                                        allItems2.add(item);
                                    else
                                        allItems.add(item);
                                }
                                // The main header is added even when its list is empty, while the
                                // detailed header appears only when at least one item qualified.
                                mAdapter.addItem(new CategoryHeaderItem(NewCategoryActivity.this, "Үндсэн ангилал", allItems));
                                if (allItems2.size() > 0)
                                    mAdapter.addItem(new CategoryHeaderItem(NewCategoryActivity.this, "Нарийвчилсан ангилал", allItems2));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the refresh spinner is stopped here before the generic error view
                        // is shown.
                        swipe_container.setRefreshing(false);
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
