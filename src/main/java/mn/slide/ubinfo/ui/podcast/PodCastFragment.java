/*
 * Shows a paged list for one podcast menu, either publishers or podcast episodes depending on the
 * menu, and keeps the episode rows' playing and buffer state in step with a bound audio player
 * service. renderView builds the adapter and click routing, then connection loads the first page
 * and stores the next-page token that onLoadMore sends back for each further page. While started,
 * the fragment is bound to the player service and registered on the default EventBus. The Podcast,
 * PodcastBuffer and PodCastEnum events and onResume walk the current rows and mark the one whose
 * id matches the service's podcast. The menu and the views must be assigned before renderView
 * runs, since it reads them and starts the first load.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.podcast.item.PodcastItem;
import mn.slide.ubinfo.ui.podcast.item.PublisherListItem;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.model.PodcastMenu;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the endless scroll callbacks so the adapter asks for the next page when its
 * ProgressItem reaches the end of the list.
 */
public class PodCastFragment extends BaseFragment implements FlexibleAdapter.EndlessScrollListener {

    /**
     * Creates the class with no arguments, so menu stays unset; PodCastFragment_.builder() is the
     * path that stores a menu argument.
     */
    public static PodCastFragment newInstance() {
        return new PodCastFragment();
    }

    /**
     * isPublisher chooses the endpoint and row type in connection and onLoadMore, and isPodcast
     * gates the event handlers and onResume; a null menu makes every handler do nothing.
     */
    PodcastMenu menu;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipe_container;
    /**
     * Holds either PublisherListItem or PodcastItem rows, plus the ProgressItem shown while a
     * further page loads.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    // Next page token for endless loading; null when no more pages
    private String token;

    void renderView() {
        // Starts with no items, since rows arrive later through updateDataSet; this is passed as
        // the listener object, and true turns on stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        // Every adapter animation is switched off, so the frequent notifyDataSetChanged calls from
        // the player events redraw rows without transition effects.
        mAdapter.setAnimateChangesWithDiffUtil(false);
        mAdapter.setAnimateToLimit(0);

        mAdapter.setAnimationEntryStep(false)
                .setAnimationOnForwardScrolling(false)
                .setAnimationOnReverseScrolling(false)
                .setOnlyEntryAnimation(false);

        // No load-more at start-up because connection fetches the first page; onLoadMore only
        // fires once the ProgressItem is reached.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());

        recyclerView.addItemDecoration(
                new FlexibleItemDecoration(getContext()).withDefaultDivider(android.R.attr.listDivider));

        SmoothScrollLinearLayoutManager manager = new SmoothScrollLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        // Opens the detail screen for the tapped row with a shared-element transition. The tag
        // passed to makeSceneTransitionAnimation ("profile" or "publisher") must match the
        // transition name the target screen uses for the same image. Rows of any other type do
        // nothing, and true is returned in every case, marking the click as handled.
        mAdapter.mItemClickListener = (view, i) -> {
            if (mAdapter.getItem(i) instanceof PodcastItem) {
                PodcastItem item = (PodcastItem) mAdapter.getItem(i);
                Intent intent = new Intent(getContext(), PodCastInfoActivity_.class);
                intent.putExtra("podcast", item.getPodcast());
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.newsImageView), "profile").toBundle());
            } else if (mAdapter.getItem(i) instanceof PublisherListItem) {
                PublisherListItem item = (PublisherListItem) mAdapter.getItem(i);
                Intent intent = new Intent(getContext(), PublisherInfoActivity_.class);
                intent.putExtra("publisher", item.getPublisher());
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.imageView), "publisher").toBundle());
            }

            return true;
        };
        // Pull-to-refresh restarts from the first page, clearing the token and replacing the whole
        // data set.
        swipe_container.setOnRefreshListener(this::connection);


        // First load, run as soon as the list is set up.
        connection();
    }

    /**
     * Assigned only when the asynchronous bind completes, which happens after onStart returns, so
     * every reader checks it for null first.
     */
    private AudioPlayerService playerService;
    /**
     * Handle returned by bindToService; onStop passes it back to unbind.
     */
    private MusicPlayerRemote.ServiceToken serviceToken;

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        serviceToken = MusicPlayerRemote.bindToService(getActivity(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to the service's own PlayerBinder to reach the service
                // instance.
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
                playerService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    @Override
    public void onStop() {
        // Undoes both registrations made in onStart; while stopped, no player events reach this
        // fragment.
        MusicPlayerRemote.unbindFromService(serviceToken);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(PodcastBuffer x) {
        if (menu != null && menu.isPodcast()) {
            if (playerService != null && playerService.getPodcast() != null && mAdapter != null) {
                for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                    if (item instanceof PodcastItem) {
                        Podcast podcast = ((PodcastItem) item).getPodcast();
                        if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                            podcast.setBuffer(x);
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(Podcast pc) {
        if (menu != null && menu.isPodcast()) {
            if (mAdapter != null) {
                for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                    if (item instanceof PodcastItem) {
                        Podcast podcast = ((PodcastItem) item).getPodcast();
                        podcast.setPlaying(podcast.get_id().equalsIgnoreCase(pc.get_id()));
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe
    public void onEvent(PodCastEnum cast) {
        if (menu != null && menu.isPodcast()) {
            if (mAdapter != null && playerService != null) {
                if (playerService.isPlaying()) {
                    for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                        if (item instanceof PodcastItem) {
                            Podcast podcast = ((PodcastItem) item).getPodcast();
                            // A playing service with no podcast clears every row.
                            if (playerService.getPodcast() != null) {
                                podcast.setPlaying(podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                            } else {
                                podcast.setPlaying(false);
                            }
                        }
                    }
                } else {//stop

                    for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                        if (item instanceof PodcastItem) {
                            Podcast podcast = ((PodcastItem) item).getPodcast();
                            podcast.setPlaying(false);
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (menu != null && menu.isPodcast()) {
            if (mAdapter != null && playerService != null && playerService.getPodcast() != null) {
                for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                    if (item instanceof PodcastItem) {
                        Podcast podcast = ((PodcastItem) item).getPodcast();
                        podcast.setPlaying(podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }

        // An error view still showing on return triggers a fresh first-page load.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }

    }

    /**
     * Shows the loader at once, then reloads after a 2000 ms delay.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Loads the first page for the menu, sending the menu id as the only parameter. On success the
     * list is replaced through updateDataSet and the next-page token is saved; on failure
     * refreshing stops and the error view appears. The request runs on the io scheduler and
     * results arrive on the main thread, so adapter and view updates happen on the UI thread.
     */
    private void connection() {
        showLoading();
        // Cleared before the request so an onLoadMore during this load finds no token and sends
        // nothing.
        token = null;
        Map<String, String> data = new HashMap<>();
        data.put("menu", "" + menu.getId());
        if (menu.isPublisher()) {
            NetworkModule.getInstance().service()
                    .podCastMainPublisher(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Publisher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result<Publisher> publisherResult) {
                            hideLoading();
                            // swipe_container is nulled when the view is destroyed, so a null here
                            // means the view is gone and the page is dropped.
                            if (swipe_container != null) {
                                token = publisherResult.getNextPageToken();
                                swipe_container.setRefreshing(false);
                                List<AbstractFlexibleItem> list = new ArrayList<>();

                                for (Publisher publisher : publisherResult.getResults()) {
                                    // Each publisher row keeps a reference to this fragment.
                                    list.add(new PublisherListItem(publisher, PodCastFragment.this));
                                }

                                mAdapter.updateDataSet(list);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (swipe_container != null)
                                swipe_container.setRefreshing(false);
                            // The visible error view is what onResume checks before reloading, and
                            // error_retry is wired to its retry button.
                            showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            NetworkModule.getInstance().service()
                    .podCastMain(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Podcast>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result<Podcast> podcastResult) {
                            hideLoading();
                            if (swipe_container != null) {
                                token = podcastResult.getNextPageToken();
                                swipe_container.setRefreshing(false);
                                List<AbstractFlexibleItem> list = new ArrayList<>();

                                for (Podcast item : podcastResult.getResults()) {
                                    // Episodes are marked playing only while the service reports
                                    // playing, so with a paused or stopped service setPlaying is
                                    // not called for fresh rows.
                                    if (playerService != null && playerService.getPodcast() != null && playerService.isPlaying())
                                        item.setPlaying(item.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                                    list.add(new PodcastItem(item, dataStorage));
                                }

                                mAdapter.updateDataSet(list);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (swipe_container != null)
                                swipe_container.setRefreshing(false);
                            showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> data = new HashMap<>();
            data.put("menu", "" + menu.getId());
            data.put("token", token);

            if (menu.isPublisher()) {
                NetworkModule.getInstance().service()
                        .podCastMainPublisher(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Result<Publisher>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Result<Publisher> publisherResult) {
                                if (swipe_container != null) {
                                    // An empty or missing page clears the token even if the server
                                    // sent one. For example, a page of 0 results sets token to
                                    // null, so the next onLoadMore completes without a request.
                                    if (publisherResult.getResults() != null && publisherResult.getResults().size() > 0) {
                                        token = publisherResult.getNextPageToken();
                                    } else {
                                        token = null;
                                    }

                                    swipe_container.setRefreshing(false);
                                    List<AbstractFlexibleItem> list = new ArrayList<>();

                                    // A null result list still completes the load, with an empty
                                    // list.
                                    if (publisherResult.getResults() != null)
                                    for (Publisher publisher : publisherResult.getResults()) {
                                        list.add(new PublisherListItem(publisher, PodCastFragment.this));
                                    }

                                    mAdapter.onLoadMoreComplete(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (swipe_container != null) {
                                    swipe_container.setRefreshing(false);
                                    // Completing with null on failure lets the adapter drop the
                                    // progress item. The token is kept, so a later scroll can
                                    // request the same page again.
                                    mAdapter.onLoadMoreComplete(null);
                                }


                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                NetworkModule.getInstance().service()
                        .podCastMain(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Result<Podcast>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Result<Podcast> podcastResult) {
                                if (swipe_container != null) {
                                    if (podcastResult.getResults() != null && podcastResult.getResults().size() > 0) {
                                        token = podcastResult.getNextPageToken();
                                    } else {
                                        token = null;
                                    }

                                    swipe_container.setRefreshing(false);
                                    List<AbstractFlexibleItem> list = new ArrayList<>();

                                    if (podcastResult.getResults() != null)
                                    for (Podcast item : podcastResult.getResults()) {
                                        if (playerService != null && playerService.getPodcast() != null && playerService.isPlaying())
                                            item.setPlaying(item.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                                        list.add(new PodcastItem(item, dataStorage));
                                    }

                                    mAdapter.onLoadMoreComplete(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (swipe_container != null) {
                                    swipe_container.setRefreshing(false);
                                    mAdapter.onLoadMoreComplete(null);
                                }


                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // No token means no further pages exist or a first-page load is in progress.
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass keeps this root view for its view lookups.
        return inflater.inflate(R.layout.podcast_fragment, container, false);
    }
}
