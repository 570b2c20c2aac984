/*
 * Runs a podcast search screen: it binds to the audio player service, lists the server's matches
 * for the query in the search bar, and fetches further pages by token as the list scrolls to its
 * end. connection() replaces the whole list and resets the page token, while onLoadMore appends
 * pages and drops any reply that a newer search has made stale. Each row carries a playing flag
 * that is recomputed from the bound service when results load, on resume and on player events from
 * EventBus, and buffer events update only the row of the podcast the service now holds. Requests
 * share one CompositeDisposable that onDestroy disposes along with the service binding and the bus
 * registration.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;
import mn.slide.ubinfo.ui.podcast.item.PodcastItem;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PodcastSearchActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {

    FloatingSearchView floating_search_view;

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    RecyclerView recyclerView;
    RelativeLayout empty_view;

    /**
     * Next-page token from the last reply; null or empty means onLoadMore fetches nothing more.
     */
    private String token;

    /**
     * Query placed in the search bar before the first search runs.
     */
    String searchText;

    /**
     * Set only once the binding connects and null until then, so every playing-flag update checks
     * it first.
     */
    private AudioPlayerService playerService;
    private MusicPlayerRemote.ServiceToken serviceToken;

    /**
     * Collects each search and page subscription so onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast_search);
        // EventBus throws if an object registers twice, so registration happens only when this
        // instance is not registered yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The mini player fragment is added here only after the service connects; the returned
        // token is what onDestroy passes back to unbind.
        serviceToken = MusicPlayerRemote.bindToService(this, new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                AudioPlayerService.PlayerBinder playerBinder = (AudioPlayerService.PlayerBinder) service;
                playerService = playerBinder.getService();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                MiniPlayerFragment_ miniPlayerFragment_ = (MiniPlayerFragment_) MiniPlayerFragment_.builder().build();
                // Replacing under the tag "musicPlayer" keeps a single player fragment in the
                // container even if the connection callback runs again.
                fragmentTransaction.replace(R.id.playerFragment, miniPlayerFragment_, "musicPlayer");
                fragmentTransaction.commit();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
            }
        });
    }

    /**
     * Sets up the list, click handling and search bar before the first search; connection() at the
     * end writes into the adapter and reads the search view, so it has to stay last.
     */
    void renderView() {

        initToolbar("");

        // Starts with no items, passes the activity as listener and turns on stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        final EmptyViewHelper emptyViewHelper = EmptyViewHelper.create(mAdapter, empty_view);
        // Keeps the empty view hidden while the first search is still loading.
        emptyViewHelper.hideEmptyDataView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Load-more is off at start-up so the endless listener does not fire before connection()
        // has set a token; the ProgressItem sits at the bottom while a page loads.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());
        mAdapter.mItemClickListener = (view, position) -> {
            // Rows other than podcasts, such as the progress item, open nothing, though the click
            // is still reported as handled.
            if (mAdapter.getItem(position) instanceof PodcastItem) {
                PodcastItem item = (PodcastItem) mAdapter.getItem(position);
                Intent intent = new Intent(this, PodCastInfoActivity_.class);
                intent.putExtra("podcast", item.getPodcast());
                // The row's imageView is the shared element under the transition name "profile".
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        view.findViewById(R.id.imageView), "profile").toBundle());
            }
            return true;
        };

        floating_search_view.setSearchText(searchText);

        floating_search_view.setOnHomeActionClickListener(this::finish);

        floating_search_view
                .setOnSearchListener(new FloatingSearchView.OnSearchListener() {
                    @Override
                    public void onSearchAction(String currentQuery) {
                        // The trimmed query needs at least two characters: " a " trims to "a"
                        // (length 1) and shows an error, while "ab" searches. connection() reads
                        // the query from the view rather than from currentQuery.
                        if (currentQuery != null && currentQuery.trim().length() > 1) {
                            //run search
                            connection();
                        } else {
                            Utils.showError(PodcastSearchActivity.this, "Та 2-с дээш тэмдэгтээр хайна уу");
                        }
                    }

                    @Override
                    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

                    }
                });
        // Clearing empties the suggestions and hides the keyboard but does not rerun the search.
        floating_search_view.setOnClearSearchActionListener(() -> {
            floating_search_view.swapSuggestions(new ArrayList<>());
            hideKeyboard();
        });

        // Simulate a tap on the search input so it gets focus
        new Handler().postDelayed(() -> {
            // Runs 200 ms after renderView; a DOWN followed by an UP at the same time and point
            // makes one complete tap on the input.
            floating_search_view.getmSearchInput()
                    .dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            floating_search_view.getmSearchInput()
                    .dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        }, 200);

        // The first search uses the searchText just put into the bar.
        connection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first means no pending reply reaches the adapter once the activity is
        // destroyed.
        disposables.dispose();
        MusicPlayerRemote.unbindFromService(serviceToken);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows loading at once and searches 2000 ms later; connection() itself calls showLoading
     * again.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Starts a fresh first-page search; clearing token first makes an onLoadMore during the
     * request stop at once, and makes a page reply already in flight fail its token check and be
     * dropped.
     */
    void connection() {
        token = null;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("string", floating_search_view.getQuery());
        NetworkModule.getInstance().service()
                .podCast(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Podcast>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Podcast> podcastResult) {
                        hideLoading();
                        // The token is taken only from a non-empty page; an empty or null result
                        // list sets it to null, which ends endless loading.
                        if (podcastResult.getResults() != null && podcastResult.getResults().size() > 0) {
                            token = podcastResult.getNextPageToken();
                        } else {
                            token = null;
                        }
                        List<AbstractFlexibleItem> items = new ArrayList<>();
                        if (podcastResult.getResults() != null) {
                            for (Podcast podcast : podcastResult.getResults()) {
                                // Flags change only while the service is playing; otherwise each
                                // podcast keeps the flag value the reply carried.
                                if (playerService != null && playerService.getPodcast() != null && playerService.isPlaying()) {
                                    if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                                        podcast.setPlaying(true);
                                    } else {
                                        podcast.setPlaying(false);
                                    }
                                }
                                items.add(new PodcastItem(podcast, dataStorage));
                            }
                        }
                        // Replaces the whole list, including rows appended by earlier pages.
                        mAdapter.updateDataSet(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure swaps loading for the error view; onResume reruns the search
                        // while that view is visible.
                        hideLoading();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onLoadMore(int lastPosition, final int currentPage) {
        if (!TextUtils.isEmpty(token)) {
            // Captured so the reply can tell whether a new search replaced the token meanwhile.
            // Example: a page request goes out with token "p2", the user searches again and
            // connection() sets token to null, so the reply finds "p2" unequal to null and
            // discards its items.
            final String requestToken = token;
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("string", floating_search_view.getQuery());
            NetworkModule.getInstance().service()
                    .podCast(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Podcast>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Result<Podcast> podcastResult) {
                            if (!requestToken.equals(token)) {
                                mAdapter.onLoadMoreComplete(null);
                                return;
                            }
                            hideLoading();
                            if (podcastResult.getResults() != null && podcastResult.getResults().size() > 0) {
                                token = podcastResult.getNextPageToken();
                                List<AbstractFlexibleItem> items = new ArrayList<>();
                                for (Podcast podcast : podcastResult.getResults()) {
                                    // Later pages only set the flag to true for the current
                                    // podcast, and only while it is playing.
                                    if (playerService != null && playerService.getPodcast() != null && playerService.isPlaying() && playerService.getPodcast().get_id().equalsIgnoreCase(podcast.get_id())) {
                                        podcast.setPlaying(true);
                                    }
                                    items.add(new PodcastItem(podcast, dataStorage));
                                }
                                // Appends the page after the current rows; an empty page instead
                                // sets token to null and ends paging.
                                mAdapter.onLoadMoreComplete(items);
                            } else {
                                token = null;
                                mAdapter.onLoadMoreComplete(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed page only ends this load; token keeps its value.
                            mAdapter.onLoadMoreComplete(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // With no token there is no next page, or a first search is still pending, so the
            // progress item is removed at once.
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null && playerService != null) {
            for (AbstractFlexibleItem iFlexible : mAdapter.getCurrentItems()) {
                if (iFlexible instanceof PodcastItem) {
                    if (playerService.getPodcast() != null && playerService.isPlaying()) {
                        Podcast podcast = ((PodcastItem) iFlexible).getPodcast();
                        if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                            podcast.setPlaying(true);
                        } else {
                            podcast.setPlaying(false);
                        }
                    } else {
                        ((PodcastItem) iFlexible).getPodcast().setPlaying(false);
                    }
                }
            }
            // Full refresh because any row's flag may have changed.
            mAdapter.notifyDataSetChanged();
        }
        // If the error view is showing, coming back to the screen reruns the search.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    @Subscribe
    public void onEvent(PodcastBuffer podcastBuffer) {
        if (playerService != null && playerService.getPodcast() != null && mAdapter != null) {
            for (AbstractFlexibleItem iFlexible : mAdapter.getCurrentItems()) {
                if (iFlexible instanceof PodcastItem) {
                    PodcastItem item = (PodcastItem) iFlexible;
                    Podcast podcast = item.getPodcast();
                    if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                        podcast.setBuffer(podcastBuffer);
                        mAdapter.updateItem(item);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PodCastEnum podCastEnum) {
        if (mAdapter == null) return;
        if (playerService != null && playerService.getPodcast() != null) {
            // While playing, only the matching row is flagged; otherwise every row is cleared.
            if (playerService.isPlaying()) {
                for (AbstractFlexibleItem iFlexible : mAdapter.getCurrentItems()) {
                    if (iFlexible instanceof PodcastItem) {
                        Podcast podcast = ((PodcastItem) iFlexible).getPodcast();
                        if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                            podcast.setPlaying(true);
                        } else {
                            podcast.setPlaying(false);
                        }
                    }
                }
            } else {
                for (AbstractFlexibleItem iFlexible : mAdapter.getCurrentItems()) {
                    if (iFlexible instanceof PodcastItem) {
                        Podcast podcast = ((PodcastItem) iFlexible).getPodcast();
                        podcast.setPlaying(false);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
