/*
 * Shows reference categories in a three-column grid and offers a search box with live suggestions.
 * initView wires the toolbar, grid adapter and search callbacks, then calls connection, which
 * loads categories off the main thread, caches them in dataStorage and fills the adapter. Tapping
 * a category, tapping a suggestion or submitting a search opens LavlahListActivity_ with either a
 * "category" or a "string" extra. The observable field holds the latest suggestion request so that
 * each new keystroke, submission or pick can cancel it, and categoriesDisposable is released in
 * onDestroy.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Category;
import mn.slide.ubinfo.model.lavlah.Word;
import mn.slide.ubinfo.ui.lavlah.item.CategoryItem;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LavlahActivity extends ParentActivity {

    FloatingSearchView floating_search_view;
    RecyclerView recyclerView;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Latest suggestions request; it is replaced on each qualifying query change and cancelled
     * before any new request or navigation from the search box.
     */
    Call<Result<Word>> observable;
    Disposable categoriesDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lavlah);
    }

    @Override
    protected void onDestroy() {
        if (categoriesDisposable != null) categoriesDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Expects toolbar, recyclerView and floating_search_view to be set before it runs, since each
     * is dereferenced here.
     */
    void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        setTitle("");
        mAdapter = new FlexibleAdapter<>(null, this, true);
        SmoothScrollGridLayoutManager mLayoutManager = new SmoothScrollGridLayoutManager(this, 3, SmoothScrollGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The cast holds because connection fills the adapter only with CategoryItem objects.
        mAdapter.mItemClickListener = (view, position) -> {
            Intent intent = new Intent(this, LavlahListActivity_.class);
            intent.putExtra("category", ((CategoryItem) mAdapter.getItem(position)).getCategory());
            startActivity(intent);
            return true;
        };
        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> {
            if (observable != null && !observable.isCanceled()) observable.cancel();
            // Queries shorter than two characters clear the list instead of calling the service:
            // typing "a" empties the suggestions, while "ab" sends a request.
            if (newQuery.length() >= 2) {
                observable = LavlahModule.getInstance().service().suggestions(newQuery);
                floating_search_view.showProgress();
                observable.enqueue(new Callback<Result<Word>>() {
                    @Override
                    public void onResponse(Call<Result<Word>> call, Response<Result<Word>> response) {
                        floating_search_view.hideProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            floating_search_view.swapSuggestions(response.body().getResults());
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<Word>> call, Throwable t) {
                        // Retrofit reports a cancelled call through onFailure, so only the
                        // still-current request hides the progress bar; a call cancelled by a
                        // newer keystroke leaves the newer request's spinner showing.
                        if (call == observable) floating_search_view.hideProgress();
                    }
                });
            } else floating_search_view.swapSuggestions(new ArrayList<>());
        });
        floating_search_view.setOnHomeActionClickListener(this::finish);
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                if (observable != null && !observable.isCanceled()) observable.cancel();
                floating_search_view.swapSuggestions(new ArrayList<>());
                hideKeyboard();
                Intent intent = new Intent(LavlahActivity.this, LavlahListActivity_.class);
                intent.putExtra("string", searchSuggestion.getBody());
                startActivity(intent);
            }

            @Override
            public void onSearchAction(String currentQuery) {
                if (observable != null && !observable.isCanceled()) observable.cancel();
                floating_search_view.swapSuggestions(new ArrayList<>());
                // A null or whitespace-only query such as "   " opens nothing, though the
                // suggestions are still cleared above.
                if (currentQuery != null && currentQuery.trim().length() > 0) {
                    Intent intent = new Intent(LavlahActivity.this, LavlahListActivity_.class);
                    intent.putExtra("string", currentQuery);
                    startActivity(intent);
                }
            }
        });
        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.swapSuggestions(new ArrayList<>());
            hideKeyboard();
        });
        connection();
    }

    public void error_retry() {
        showLoading();
        // The no-argument Handler posts to the calling thread's looper, so connection runs there
        // after 2000 ms, and connection shows loading again itself.
        new Handler().postDelayed(this::connection, 2000);
    }

    void connection() {
        showLoading();
        // Network work runs on the io scheduler and results are delivered on the main thread,
        // where the adapter and loading views are touched.
        LavlahModule.getInstance().service()
                .lavlahCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the subscription and stop callbacks
                        // once the activity is gone.
                        categoriesDisposable = d;
                    }

                    @Override
                    public void onNext(Result<Category> posts) {
                        hideLoading();
                        List<AbstractFlexibleItem> list = new ArrayList<>();
                        // The raw category list is cached under "lavlahCategories" before being
                        // wrapped, one CategoryItem per Category, and swapped into the adapter in
                        // place of any earlier list.
                        dataStorage.putObject("lavlahCategories", posts.getResults());
                        for (Category category : posts.getResults()) {
                            list.add(new CategoryItem(category));
                        }
                        mAdapter.updateDataSet(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading view gives way to the error view; error_retry
                        // calls connection again after a delay.
                        hideLoading();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
