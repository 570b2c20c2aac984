/*
 * Shows one podcast publisher's profile and a paged list of its podcasts, keeps each row's playing
 * state in step with a bound audio service, and lets a logged-in user follow or unfollow the
 * publisher. onCreate binds the player service and registers for EventBus events, and renderView
 * sets up the adapter and starts publisherInfo. publisherInfo fetches the publisher again, draws
 * the header through initPublisher and only then calls connection for the first page. Later pages
 * come through onLoadMore using the shared next-page token. The player service reference, the
 * token and the disposable set are shared by the network callbacks, lifecycle methods and event
 * handlers.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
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

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.podcast.fragment.MiniPlayerFragment_;
import mn.slide.ubinfo.ui.podcast.item.AboutItem;
import mn.slide.ubinfo.ui.podcast.item.PodcastItem;
import mn.slide.ubinfo.ui.podcast.item.TextItem;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.PodCastEnum;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.model.PodcastBuffer;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's endless-scroll listener, so the adapter calls onLoadMore when the list end
 * is reached and noMoreLoad when a load brings nothing.
 */
@EActivity
public class PublisherInfoActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {
    /**
     * Comes in through the intent, is replaced by the server copy in publisherInfo, and has its
     * follower list and follow count changed locally by the follow button.
     */
    @Extra
    Publisher publisher;


    @ViewById
    RecyclerView recyclerView;
    @ViewById
    SwipeRefreshLayout swipe_container;
    @ViewById
    TextView nameTv, countTv;
    @ViewById
    LinearLayout followBtn;
    @ViewById
    TextView followTv, listenCountTv;
    @ViewById
    ImageView imageView;

    /**
     * Stays null until the service connects, so every method that reads it checks for null first.
     */
    AudioPlayerService playerService;

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    /**
     * Holds the next-page token of the podcast list; connection clears it, each page response sets
     * it, and null or empty makes onLoadMore end loading without a request.
     */
    String token;


    private MusicPlayerRemote.ServiceToken serviceToken;

    /**
     * Collects the subscriptions of the publisher and podcast requests, so onDestroy can dispose
     * them and their callbacks no longer reach the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_info);
        try {
            // Gives the intent extras the class loader of Publisher so the Publisher extra can be
            // read back; any exception here is ignored.
            getIntent().setExtrasClassLoader(Publisher.class.getClassLoader());
        } catch (Exception e) {
        }
        // EventBus throws if a subscriber registers twice, so registration happens only when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Binding is asynchronous, so the mini player fragment is added only once the binder
        // arrives in onServiceConnected.
        serviceToken = MusicPlayerRemote.bindToService(this, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) service;
                playerService = binder.getService();
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();

                // Replacing into the same container under the "musicPlayer" tag means a second
                // connection swaps the fragment instead of stacking another one.
                transaction.replace(R.id.playerFragment, MiniPlayerFragment_.builder().isPublisher(true).build(), "musicPlayer");
                transaction.commit();
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {


            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds with the token returned by bindToService in onCreate.
        MusicPlayerRemote.unbindFromService(serviceToken);
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }


    @AfterViews
    void renderView() {
        initToolbar(publisher.getName());
        nameTv.setText(publisher.getName());
        // Starts with no items and passes this activity as the listener.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        FlexibleItemDecoration itemDecoration = new FlexibleItemDecoration(this).withDefaultDivider(android.R.attr.listDivider);
        recyclerView.addItemDecoration(itemDecoration);
        SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // Turning off loading at startup stops onLoadMore from running before the first page has
        // arrived; the ProgressItem is the row shown while more is loading.
        mAdapter.setLoadingMoreAtStartUp(false).setEndlessScrollListener(this, new ProgressItem());
        // Only PodcastItem rows open the detail screen; the about row and the empty-result text
        // row do nothing, yet every click still returns true.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof PodcastItem) {
                PodcastItem item = (PodcastItem) mAdapter.getItem(position);
                Intent intent = new Intent(PublisherInfoActivity.this, PodCastInfoActivity_.class);
                intent.putExtra("podcast", item.getPodcast());
                intent.putExtra("isPublisher", true);
                // Uses the row's newsImageView as a shared element named "profile" for the
                // transition into the detail screen.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(PublisherInfoActivity.this, view.findViewById(R.id.newsImageView), "profile").toBundle());
            }
            return true;
        };

        // Pull-to-refresh reloads only the podcast list, not the publisher header.
        swipe_container.setOnRefreshListener(this::connection);


        publisherInfo();
    }

    void initPublisher() {
        // Counts may be missing, and then both count views keep whatever text they already have.
        if (publisher.getCounts() != null) {
            listenCountTv.setText(String.valueOf(publisher.getCounts().getListen()));
            countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
        }
        // Chooses the text, text colour and button background from the followed flag; followBtn
        // sets the same two styles by hand.
        if (publisher.isFollowed()) {
            followTv.setText("Дагасан");
            followTv.setTextColor(getResources().getColor(R.color.white));
            followBtn.setBackgroundResource(R.drawable.selector_register);
        } else {
            followTv.setText("Дагах");
            followTv.setTextColor(getResources().getColor(R.color.accent_color));
            followBtn.setBackgroundResource(R.drawable.follow_border);
        }
        GlideApp.with(UbInfoApplication.getInstance()).load(publisher.getImage().getUrl()).into(imageView);
    }

    /**
     * Shows the loader and runs the publisher request again after a 2000 ms delay.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(() -> {
            publisherInfo();
        }, 2000);
    }

    /**
     * The podcast list is loaded only after this request succeeds, because onNext chains into
     * connection; on failure the error view is shown and the list is not requested.
     */
    void publisherInfo() {
        showLoading();
        NetworkModule.getInstance()
                .service()
                .publishers(publisher.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Publisher>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Publisher publisherResult) {
                        hideLoading();
                        // Replaces the intent's publisher with the server copy, so the follow
                        // state and counts drawn next come from the response.
                        publisher = publisherResult;
                        initPublisher();
                        connection();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks a row as playing when its id matches the service's current podcast, ignoring case,
        // and clears all the others; with no current podcast every row is cleared.
        if (mAdapter != null && playerService != null) {
            for (AbstractFlexibleItem flexibleItem : mAdapter.getCurrentItems()) {
                if (flexibleItem instanceof PodcastItem) {
                    Podcast podcast = ((PodcastItem) flexibleItem).getPodcast();
                    if (playerService.getPodcast() != null)
                        podcast.setPlaying(podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                    else podcast.setPlaying(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // If the screen was left showing the error view, coming back reloads the list.
        if (mErrorView.getVisibility() == View.VISIBLE) {
            connection();
        }

    }

    /**
     * Stores a buffer update only on the row whose id matches the service's current podcast and
     * stops at the first match.
     */
    @Subscribe
    public void onEvent(PodcastBuffer podcastBuffer) {
        if (playerService == null || playerService.getPodcast() == null) {
            return;
        }
        if (mAdapter == null) return;
        for (AbstractFlexibleItem flexibleItem : mAdapter.getCurrentItems()) {
            if (flexibleItem instanceof PodcastItem) {
                PodcastItem podcastItem = (PodcastItem) flexibleItem;
                Podcast podcast = podcastItem.getPodcast();
                if (podcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id())) {
                    podcast.setBuffer(podcastBuffer);
                    mAdapter.updateItem(podcastItem);
                    return;
                }
            }
        }
    }

    /**
     * Ignores the enum value and rebuilds the flags from the service: while it plays, only the
     * matching row is marked; otherwise all rows are cleared.
     */
    @Subscribe
    public void onEvent(PodCastEnum podCastEnum) {
        if (mAdapter == null || playerService == null || playerService.getPodcast() == null) {
            return;
        }
        if (playerService.isPlaying()) {
            for (AbstractFlexibleItem flexibleItem : mAdapter.getCurrentItems()) {
                if (flexibleItem instanceof PodcastItem) {
                    Podcast tempPodcast = ((PodcastItem) flexibleItem).getPodcast();
                    tempPodcast.setPlaying(tempPodcast.get_id().equalsIgnoreCase(playerService.getPodcast().get_id()));
                }

            }
        } else {
            for (AbstractFlexibleItem flexibleItem : mAdapter.getCurrentItems()) {
                if (flexibleItem instanceof PodcastItem) {
                    ((PodcastItem) flexibleItem).getPodcast().setPlaying(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Toggles the local follow state; a non-empty follower list marks it as followed. */
    private void flipFollowed() {
        if (publisher.isFollowed()) {
            publisher.setFollowers(null);
        } else publisher.setFollowers(new ArrayList<String>() {
            {
                add("Geeks");
            }
        });
    }

    /**
     * Changes the UI at once and lets only a failed request put it back.
     */
    @Click
    void followBtn() {
        if (isLoggedUser()) {
            NetworkModule.getInstance()
                    .service()
                    .follow(publisher.get_id(), publisher.isFollowed() ? "unfollow" : "follow")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BooleanResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BooleanResult publisherResult) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reverses the optimistic change; for example, a count of 5 becomes 6
                            // on a follow click, and on error the state flips back to not followed
                            // and the count returns to 5.
                            flipFollowed();
                            if (publisher.getCounts() != null) {
                                // After the flip, a restored follow adds one and a restored
                                // unfollow takes one away, never going below zero.
                                if (publisher.isFollowed())
                                    publisher.getCounts().setFollow(publisher.getCounts().getFollow() + 1);
                                else if (publisher.getCounts().getFollow() > 0)
                                    publisher.getCounts().setFollow(publisher.getCounts().getFollow() - 1);
                            }
                            initPublisher();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // The local follow state and count change right away without waiting for the response;
            // an error from the request puts them back.
            flipFollowed();
            if (publisher.isFollowed()) {
                followTv.setText("Дагасан");
                followTv.setTextColor(getResources().getColor(R.color.white));
                followBtn.setBackgroundResource(R.drawable.selector_register);
                // When counts are missing the view shows "1", but no counts object is created to
                // hold it.
                if (publisher.getCounts() != null) {
                    publisher.getCounts().setFollow(publisher.getCounts().getFollow() + 1);
                    countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
                } else countTv.setText("1");
            } else {
                // The decrement is skipped at zero, so the count view shows "0" instead of a
                // negative number.
                if (publisher.getCounts() != null && publisher.getCounts().getFollow() > 0) {
                    publisher.getCounts().setFollow(publisher.getCounts().getFollow() - 1);
                    countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
                } else countTv.setText("0");
                followTv.setText("Дагах");
                followBtn.setBackgroundResource(R.drawable.follow_border);
                followTv.setTextColor(getResources().getColor(R.color.accent_color));
            }
        } else {
            // A user who is not logged in gets the login dialog with the warning flag set, and no
            // request is made.
            Intent intent = new Intent(PublisherInfoActivity.this, LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivity(intent);
        }
    }


    /**
     * Clearing the token first stops onLoadMore from paging with an old token while the first page
     * is reloading.
     */
    private void connection() {
        token = null;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("publisher", publisher.get_id());
        NetworkModule.getInstance()
                .service()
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
                        swipe_container.setRefreshing(false);
                        // The token is saved before the results are checked, so even an empty
                        // first page records whatever next-page token the server sent.
                        token = podcastResult.getNextPageToken();
                        List<AbstractFlexibleItem> mItems = new ArrayList<>();
                        // The about row always comes first; after it come the podcast rows, or a
                        // single text row when the result list is null or empty.
                        mItems.add(new AboutItem(publisher));
                        if (podcastResult.getResults() != null && podcastResult.getResults().size() > 0) {
                            for (Podcast podcast : podcastResult.getResults()) {
                                // A podcast whose id matches the service's current one, ignoring
                                // case, is marked as playing before its row is built.
                                if (playerService != null && playerService.getPodcast() != null)
                                    if (playerService.getPodcast().get_id().equalsIgnoreCase(podcast.get_id())) {
                                        podcast.setPlaying(true);
                                    }
                                mItems.add(new PodcastItem(podcast, dataStorage));
                            }
                        } else mItems.add(new TextItem("Үр дүн олдсонгүй"));
                        // Replaces the whole data set, so a refresh drops any pages loaded
                        // earlier.
                        mAdapter.updateDataSet(mItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorView();
                        swipe_container.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each request sends the saved token together with the publisher id, so the server continues
     * the same filtered list.
     */
    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("publisher", publisher.get_id());
            NetworkModule.getInstance()
                    .service()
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
                            // A non-empty page stores its new token and appends its rows; an empty
                            // or null page clears the token, so later scrolls end at once without
                            // a request.
                            if (podcastResult.getResults() != null && podcastResult.getResults().size() > 0) {
                                token = podcastResult.getNextPageToken();
                                List<AbstractFlexibleItem> data = new ArrayList<>();
                                for (Podcast podcast : podcastResult.getResults()) {
                                    if (playerService != null && playerService.getPodcast() != null)
                                        if (playerService.getPodcast().get_id().equalsIgnoreCase(podcast.get_id())) {
                                            podcast.setPlaying(true);
                                        }
                                    data.add(new PodcastItem(podcast, dataStorage));
                                }
                                // The new rows are passed to the adapter, which appends them and
                                // removes the progress row.
                                mAdapter.onLoadMoreComplete(data);
                            } else {
                                token = null;
                                mAdapter.onLoadMoreComplete(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed page ends the loading state but leaves the token as it was.
                            mAdapter.onLoadMoreComplete(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else mAdapter.onLoadMoreComplete(null);
    }


    @Override
    public void noMoreLoad(int newItemsSize) {

    }
}
