/*
 * Full-screen search over the terms read from the bundled zuud.json asset. initAdapter loads the
 * terms and their meanings into two parallel lists, and an ArrayAdapter shows the terms. Every
 * change of the query text runs the adapter's filter. Tapping a row finds the term's index in the
 * unfiltered list to get its meaning, and shows both in a dialog. A query can arrive as the
 * "query" extra at start or in a later intent. Opening fades in a scrim and reveals the search
 * panel in a circle. Back reverses that and finishes only when the closing reveal ends.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.Gson;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.zuud.Datum;
import mn.slide.ubinfo.model.zuud.Description;
import mn.slide.ubinfo.model.zuud.MainZuud;
import mn.slide.ubinfo.view.LoadMoreListView;

@EActivity
public class ZuudSearchActivity extends AppCompatActivity {

    private String mQuery = "";// current search term
    /**
     * Every term from each Datum, flattened in file order. The adapter is built over this list.
     */
    private List<String> zuudData = new ArrayList<>();
    /**
     * Meanings flattened the same way from each Description. Entry i is read as the meaning of
     * zuudData entry i, so the two lists must stay index-aligned.
     */
    private List<String> zuudDesc = new ArrayList<>();
    /**
     * Created in initAdapter. The query listeners and searchFor call its filter, so it must exist
     * before any query event.
     */
    private ArrayAdapter<String> adapter;


    @ViewById(R.id.floating_search_view)
    FloatingSearchView floating_search_view;

    @ViewById(R.id.mSearchResults)
    LoadMoreListView mSearchResults;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.loaderView)
    protected LinearLayout loaderView;

    @ViewById(R.id.errorView)
    protected FrameLayout errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @ViewById fields come from this layout. doEnterAnim and doExitAnim also look up
        // scrim and search_panel in it.
        setContentView(R.layout.activity_tv_search);
    }

    @AfterViews
    void init() {
        this.mSearchResults.setOnLoadMoreListener(null);
        setupSearchView();
        // The listeners set just above read adapter only when they fire, so building it afterwards
        // works as long as no query event comes in between.
        initAdapter();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        String query = getIntent().getStringExtra("query");
        if (query == null)
            query = "";
        // A missing extra becomes the empty string, so mQuery is never null here.
        mQuery = query;
        // The data is local and already loaded, so neither the loader nor the error view is
        // needed.
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        if (floating_search_view != null) {
            floating_search_view.setSearchText(query);
        }
        doEnterAnim();
        // Turning off the default window transition leaves only the scrim fade and the circular
        // reveal visible.
        overridePendingTransition(0, 0);
    }

    /**
     * position is in the filtered list, and ArrayAdapter.getItem reads that same filtered list, so
     * the dialog shows the tapped row, with the meaning at that word's place in zuudDesc.
     */
    @ItemClick
    void onItemClicked(int position) {
        new MaterialDialog.Builder(this)
                .title(adapter.getItem(position))
                .content(zuudDesc.get(zuudData.indexOf(adapter.getItem(position))))
                .positiveText("\u0425\u0430\u0430\u0445")
                .show();
    }

    private void initAdapter() {
        zuudData.clear();
        try (InputStream is = getAssets().open("zuud.json");
             Reader reader = new InputStreamReader(is)) {

            Gson gson = new Gson();
            MainZuud mainZuud = gson.fromJson(reader, MainZuud.class);
            for (Description item : mainZuud.getDescription()) {
                zuudDesc.addAll(item.getItem());
            }
            for (Datum item : mainZuud.getData()) {
                zuudData.addAll(item.getItem());
            }
        } catch (IOException e) {
            // If the asset cannot be opened or read, the error is only logged. The adapter below
            // is still built over whatever zuudData holds, possibly nothing.
            e.printStackTrace();
        }
        // When ArrayAdapter filters, it swaps in the matching subset while zuudData keeps every
        // term, which onItemClicked relies on.
        adapter = new ArrayAdapter<>(this, R.layout.list_item_search_result, R.id.search_result, zuudData);
        mSearchResults.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("query")) {
            String query = intent.getStringExtra("query");
            if (!TextUtils.isEmpty(query)) {
                searchFor(query);
                floating_search_view.setSearchText(query);
            }
        }
    }

    private void setupSearchView() {
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // The keyboard search action filters the same way as typing, and also records the
                // term in mQuery.
                searchFor(currentQuery);
            }
        });

        // Filters on every keystroke without updating mQuery. ArrayAdapter's default filter
        // matches rows whose lowercased text starts with the query or has a space-separated word
        // that does. For example, "ab" matches "abc" and "x abc" but not "xabc".
        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> adapter.getFilter().filter(newQuery));

        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());
        // An empty query makes the ArrayAdapter filter show every term again. After that the text
        // and focus are cleared.
        floating_search_view.setOnHomeActionClickListener(() -> {
            searchFor("");
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });
    }

    private void searchFor(String query) {
        // The filter runs asynchronously, and the list updates when it publishes its results.
        mQuery = query;
        adapter.getFilter().filter(mQuery);
    }

    @Override
    public void onBackPressed() {
        dismiss(null);
    }

    /**
     * The View argument is ignored.
     */
    public void dismiss(View view) {
        doExitAnim();
    }

    /**
     * Fades the scrim in over 500 ms. Once search_panel is laid out, it reveals the panel in a 250
     * ms circle.
     */
    private void doEnterAnim() {
        findViewById(R.id.scrim).animate()
                .alpha(1)
                .setDuration(500L)
                .setInterpolator(
                        AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();

        final View searchPanel = findViewById(R.id.search_panel);
        if (searchPanel != null) {
            searchPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the reveal runs once. It runs on the first
                    // pre-draw after layout, when getRight, getTop and the parent height are
                    // known.
                    searchPanel.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Reveal from the panel's top-right corner up to the parent's height
                    int cx = ((ViewGroup) searchPanel.getParent()).getHeight();
                    Animator animator =
                            ViewAnimationUtils.createCircularReveal(searchPanel, searchPanel.getRight(), searchPanel.getTop(), 0, cx);
                    animator.setDuration(250);
                    animator.setInterpolator(AnimationUtils.loadInterpolator(ZuudSearchActivity.this, android.R.interpolator.fast_out_slow_in));
                    animator.start();
                    // Returning false cancels this draw pass, so the panel's first visible frame
                    // already has the reveal running.
                    return false;
                }
            });
        }
    }

    /**
     * Shrinks the panel's circle around its top-right corner from full size to 0 in 200 ms while
     * the scrim fades out. It then hides the panel and finishes.
     */
    private void doExitAnim() {
        final View searchPanel = findViewById(R.id.search_panel);
        // Start radius: the length of the panel's diagonal
        int cx = (int) (Math.sqrt(Math.pow((double) searchPanel.getWidth(), 2.0d) + Math.pow((double) searchPanel.getHeight(), 2.0d)));
        // For a 300 by 400 panel the start radius is 500, truncated to int.
        Animator animator =
                ViewAnimationUtils.createCircularReveal(searchPanel, searchPanel.getRight(), searchPanel.getTop(), cx, 0);
        animator.setDuration(200L);
        animator.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A circular reveal stops clipping when it ends, so the panel is hidden first;
                // otherwise it would flash back at full size before the finish.
                searchPanel.setVisibility(View.INVISIBLE);
                ActivityCompat.finishAfterTransition(ZuudSearchActivity.this);
            }
        });
        animator.start();
        findViewById(R.id.scrim).animate()
                .alpha(0)
                .setDuration(200L)
                .setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();
    }

}
