/*
 * Shows a searchable list of TV program lines built from the channels in tvs, and opens and closes
 * the search panel with circular reveal animations. init wires the search view, fills the adapter,
 * sets up the toolbar and applies the query from the launching intent before starting the enter
 * animation. Typed text, search actions and later intents all narrow the list through the
 * adapter's filter, and the home action restores the full list. Back and dismiss run the exit
 * animation, which finishes the activity only when the shrink ends.
 */
package mn.slide.ubinfo.ui.tv;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.tv.TV;
import mn.slide.ubinfo.model.tv.TvProgram;
import mn.slide.ubinfo.view.LoadMoreListView;

public class TvSearchActivity extends AppCompatActivity {
    Toolbar toolbar;
    FloatingSearchView floating_search_view;
    ArrayList<TV> tvs;
    LoadMoreListView mSearchResults;
    /**
     * Last query passed to the filter; it is kept non-null, and an empty string means the full
     * list.
     */
    private String mQuery = "";
    /**
     * Backing list of the adapter, refilled by initAdapter with one entry per program across all
     * channels.
     */
    private List<String> tvPrograms = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tv_search);
        try {
            // Lets TV objects in the extras be unpacked with the app's class loader; a failure
            // here is ignored and the screen still opens.
            this.getIntent().setExtrasClassLoader(TV.class.getClassLoader());
        } catch (Exception ignore) {

        }

    }

    /**
     * Expects toolbar, floating_search_view, mSearchResults and tvs to be set already; if any of
     * them is null, this throws.
     */
    void init() {
        // Passing null leaves the list with no load-more handler, since every result comes from
        // the local tvs list.
        mSearchResults.setOnLoadMoreListener(null);
        setupSearchView();
        // The adapter must exist before the query text is set below, because the query-change
        // listener filters through it.
        initAdapter();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        String query = getIntent().getStringExtra("query");
        if (query == null) query = "";
        this.mQuery = query;
        if (floating_search_view != null) {
            floating_search_view.setSearchText(this.mQuery);
        }
        doEnterAnim();
        // A zero transition leaves the circular reveal as the only visible entry animation.
        overridePendingTransition(0, 0);
    }

    private void initAdapter() {
        tvPrograms.clear();
        for (TV tv : tvs) {
            for (TvProgram program : tv.getPrograms()) {
                // For example, a channel "TV5" with a 20:00 program "News" gives "TV5 20:00 News".
                // The default ArrayAdapter filter matches, ignoring case, a prefix of the whole
                // line or of any space-separated word, so typing "20" or "news" keeps it.
                tvPrograms.add(tv.getName() + " " + program.getTime() + " " + program.getName());
            }
        }
        adapter = new ArrayAdapter<>(this, R.layout.list_item_search_result, R.id.search_result, tvPrograms);
        mSearchResults.setAdapter(adapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty query replaces the current filter; an empty or missing one leaves the
        // list as it is.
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
            public void onSearchAction(String currentQuery) {
                searchFor(currentQuery);
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
            }
        });
        // Each keystroke refilters directly and does not update mQuery.
        floating_search_view.setOnQueryChangeListener((oldQuery, newQuery) -> adapter.getFilter().filter(newQuery));
        floating_search_view.setOnClearSearchActionListener(() -> floating_search_view.clearSearchFocus());
        floating_search_view.setOnHomeActionClickListener(() -> {
            // An empty query makes the filter return every program again.
            searchFor("");
            floating_search_view.setSearchText(null);
            floating_search_view.clearSearchFocus();
        });
    }

    private void searchFor(String query) {
        mQuery = query;
        adapter.getFilter().filter(mQuery);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the activity closes only after the exit animation
        // ends.
        dismiss(null);
    }

    public void dismiss(View view) {
        doExitAnim();
    }


    /**
     * Activity эхлэхэд гарч ирэх анимаци:
     * - scrim-ийн альфаг 1 болгох
     * - Хайлтын хэсгийг баруун дээд булангаас нь тойргоор эцэг view-ийн өндрийн хэмжээтэй болтол дэлгэх
     */
    private void doEnterAnim() {
        findViewById(R.id.scrim).animate().alpha(1).setDuration(500).setInterpolator(
                AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in)).start();

        final View searchPanel = findViewById(R.id.search_panel);
        if (searchPanel != null) {
            searchPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so the reveal starts once, on the first frame
                    // after layout, when the sizes are known.
                    searchPanel.getViewTreeObserver().removeOnPreDrawListener(this);

                    final int radius = ((ViewGroup) searchPanel.getParent()).getHeight();
                    // Тойрог хэлбэрээр хайлтын хэсгийн цонх дэлгэцийг томруулж гарч ирүүлнэ.
                    final Animator reveal = ViewAnimationUtils.createCircularReveal(searchPanel, searchPanel.getRight()/*Тойргийн төв цэгийг зааж өгнө*/, searchPanel.getTop(), 0, radius);
                    reveal.setDuration(250);
                    reveal.setInterpolator(AnimationUtils.loadInterpolator(TvSearchActivity.this, android.R.interpolator.fast_out_slow_in));
                    reveal.start();

                    // Returning false skips this frame's draw, so the panel is not shown at full
                    // size before the reveal begins.
                    return false;
                }
            });
        }
    }

    private void doExitAnim() {
        final View searchPanel = findViewById(R.id.search_panel);
        // Обьектийн өргөн ба өндрөөс диагоналийг нь радиус болгон тооцоолно
        final int radius = (int) Math.sqrt(Math.pow(searchPanel.getWidth(), 2) + Math.pow(searchPanel.getHeight(), 2));
        // Тойрог хэлбэрээр хайлтын хэсгийг жижигрүүлж нуугаад activity-г хаана.
        final Animator animator = ViewAnimationUtils.createCircularReveal(searchPanel, searchPanel.getRight(), searchPanel.getTop(), radius, 0);
        animator.setDuration(200);
        animator.setInterpolator(AnimationUtils.loadInterpolator(TvSearchActivity.this, android.R.interpolator.fast_out_slow_in));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Keeps the shrunk panel hidden so it does not pop back at full size while the
                // activity finishes.
                searchPanel.setVisibility(View.INVISIBLE);
                ActivityCompat.finishAfterTransition(TvSearchActivity.this);
            }
        });

        animator.start();
    }
}
