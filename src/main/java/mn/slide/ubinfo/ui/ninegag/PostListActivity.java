/*
 * Shows a category's post feed as an endless list. renderView wires a FlexibleAdapter, scroll
 * listeners and pull-to-refresh, then connection loads a first page of 20 posts, and onLoadMore
 * appends pages of 10 using the paging token from the previous reply. Each reply's posts become
 * one of five item types, chosen by their banner, video and YouTube flags. Every built item also
 * goes into newItems, the list the single-active-item video calculator was built over. The
 * calculator runs when scrolling stops and on resume, while videos are released when their view
 * detaches or the activity pauses.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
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

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.ninegag.item.BannerItem;
import mn.slide.ubinfo.ui.ninegag.item.BannerVideoItem;
import mn.slide.ubinfo.ui.ninegag.item.PostItem;
import mn.slide.ubinfo.ui.ninegag.item.PostVideoItem;
import mn.slide.ubinfo.ui.ninegag.item.YoutubeItem;
import mn.slide.ubinfo.ui.ninegag.model.Category;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

/**
 * Acts as the adapter's click and endless-scroll listener, and as the scroll delegate and
 * fling-over listener for a scrollable parent, which forwards its checks and leftover flings to
 * the recycler view.
 */
@EActivity()
public class PostListActivity extends ParentActivity implements FlexibleAdapter.OnItemClickListener,
        FlexibleAdapter.EndlessScrollListener, CanScrollVerticallyDelegate, OnFlingOverListener {

    /**
     * Its name titles the toolbar and its id filters both requests; renderView reads the name
     * without a null check, so it must be set before views are bound.
     */
    Category category;
    /**
     * Last state seen by onScrollStateChanged; onScrolled only moves the feed button while this is
     * idle.
     */
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Holds every feed request subscription so onDestroy can dispose any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @ViewById
    RecyclerView recyclerView;
    @ViewById
    SwipeRefreshLayout swipeRefreshView;
    LinearLayoutManager mLayoutManager;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Built in renderView from the layout manager and recycler view; the calculator uses it to
     * measure visible children.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * Paging token from the latest non-empty reply; null means there is no further page, and
     * connection resets it so that a load-more reply started before a refresh is discarded.
     */
    String token;
    @ViewById
    View newsFeedBtn;
    /**
     * When false, onScrolled keeps the feed button hidden.
     */
    boolean isVisibleFeedBtn = true;

    /**
     * Every built feed item in load order; connection clears and refills it, and onLoadMore
     * appends to it.
     */
    List newItems = new ArrayList<>();

    /**
     * Picks one active item among the visible positions and reads items from newItems, so that
     * list has to be filled alongside the adapter.
     */
    private ListItemsVisibilityCalculator mVideoVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newItems);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_post);
        try {
            // Lets a Parcelable Category extra be unmarshalled with that class's own loader; any
            // failure here is ignored.
            getIntent().setExtrasClassLoader(Category.class.getClassLoader());

        } catch (Exception ex) {

        }
    }

    @AfterViews
    void renderView() {
        initToolbar(category.getName());
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        // Endless scrolling does not fire before the first load, and a ProgressItem footer is
        // shown while a further page is fetched.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());
        mAdapter.mItemClickListener = this;

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new FlexibleItemDecoration(this).withSectionGapOffset(20));


        // Stops playback when the view scrolled away holds the player for the URL now playing,
        // unless that player is full screen, so a video does not keep playing off screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.fb_video_player);
                if (jzvd != null && jzvd.jzDataSource != null && JZMediaManager.getCurrentUrl() != null &&
                        jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                mScrollState = scrollState;
                // The item count check keeps the last visible position inside the adapter before
                // the calculator picks the active video within the visible range.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isEmpty()) {
                    if (mVideoVisibilityCalculator != null
                            && mAdapter.getItemCount() > mLayoutManager.findLastVisibleItemPosition()) {
                        mVideoVisibilityCalculator.onScrollStateIdle(
                                mItemsPositionGetter,
                                mLayoutManager.findFirstVisibleItemPosition(),
                                mLayoutManager.findLastVisibleItemPosition());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls reported while the state is idle, such as programmatic scrolls or
                // layout passes, move the feed button: dy 0 hides it, dy above 100 shows it, and
                // anything else, for example dy 40 or -30, hides it.
                if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isVisibleFeedBtn) {
                        if (dy == 0) {// none scroll
                            if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                                newsFeedBtn.setVisibility(View.GONE);
                            }
                        } else if (dy > 100) {//scroll down
                            if (newsFeedBtn.getVisibility() == View.GONE) {
                                newsFeedBtn.setVisibility(View.VISIBLE);
                            }
                        } else if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                            newsFeedBtn.setVisibility(View.GONE);
                        }
                    } else {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Created after the layout manager is attached, since it reads child positions from both.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, recyclerView);
        // Pull to refresh reloads the first page and replaces the whole list.
        swipeRefreshView.setOnRefreshListener(this::connection);
        connection();
    }

    // IMPORTANT! Call onScrollStateIdle on resume to be sure the calculator will calculate all the visible views
    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view queue so visible positions are read after the next layout pass;
        // skipped while the list is empty.
        if (!mAdapter.isEmpty())
            recyclerView.post(() -> mVideoVisibilityCalculator.onScrollStateIdle(
                    mItemsPositionGetter,
                    mLayoutManager.findFirstVisibleItemPosition(),
                    mLayoutManager.findLastVisibleItemPosition()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Disposed first so that no request callback touches the views of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    void connection() {
        // Clearing the token first makes an earlier load-more reply fail its token check and be
        // dropped.
        token = null;

        showLoading();
        Map<String, String> map = new HashMap<>();
        // The first page holds 20 posts; later pages ask for 10.
        map.put("limit", "20");
        if (category != null)
            map.put("category", category.get_id());
        NetworkModule.getInstance().service().categoryOfPostList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Post>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Post> posts) {
                        if (swipeRefreshView != null) {
                            if (posts.getResults() != null && posts.getResults().size() > 0) {
                                // The token is kept only when the page had posts; an empty page
                                // ends paging.
                                token = posts.getToken();
                            } else {
                                token = null;
                            }
                            // Emptied because this reply replaces the whole feed.
                            newItems.clear();
                            swipeRefreshView.setRefreshing(false);
                            // Screen width and height in pixels are used to size each item.
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            display.getMetrics(outMetrics);
                            if (posts.getResults() != null && posts.getResults().size() > 0) {
                                for (Post post : posts.getResults()) {
                                    // Banner and video flags choose the item: banner video, banner
                                    // image, YouTube video, other video, or plain image post. For
                                    // example, a video post that is neither a banner nor YouTube
                                    // becomes a PostVideoItem sized to the full screen.
                                    if (post.isBanner()) {
                                        if (post.isVideo()) {
                                            BannerVideoItem item = new BannerVideoItem(post, outMetrics.widthPixels, outMetrics.heightPixels);
                                            newItems.add(item);
                                        } else {
                                            BannerItem item = new BannerItem(post, outMetrics.widthPixels);
                                            newItems.add(item);
                                        }
                                        continue;
                                    } else if (post.isVideo()) {
                                        if (post.isYoutube()) {
                                            YoutubeItem item = new YoutubeItem(post, outMetrics.widthPixels, dataStorage);
                                            newItems.add(item);
                                        } else {
                                            PostVideoItem item = new PostVideoItem(post, outMetrics.widthPixels, outMetrics.heightPixels, dataStorage);
                                            newItems.add(item);
                                        }
                                    } else {
                                        PostItem item = new PostItem(post, outMetrics.widthPixels, dataStorage);
                                        newItems.add(item);
                                    }
                                }
                            }

                            // The dataset swap runs on the recycler's queue, after the current
                            // layout or scroll work.
                            recyclerView.post(() -> {
                                mAdapter.updateDataSet(newItems);
                                hideLoading();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current list stays as it is and only the loading
                        // indicators are cleared.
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

    @Override
    public boolean onItemClick(View view, int position) {
        // Image posts open a single-image viewer that animates from the tapped image view and
        // loads the post's source URL through Glide.
        if (mAdapter.getItem(position) instanceof PostItem) {
            Post[] posts = {((PostItem) mAdapter.getItem(position)).getPost()};

            new StfalconImageViewer.Builder<>(this, posts,
                    (v, progressBar, imagePost) -> new GlideImageLoader(v, progressBar).load(imagePost.getSource().getUrl())
            ).withTransitionFrom((ImageView) view.findViewById(R.id.postImageView)).show();
        } else if (mAdapter.getItem(position) instanceof BannerItem) {
            Post post = ((BannerItem) mAdapter.getItem(position)).getPost();
            // The click is reported without waiting, and both outcomes are ignored.
            ServiceClient.getInstance().getClient(UbInfoConnection.class).bannerClick(post.getMysqlId().intValue()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
            // Destination order is a nonzero product id first, then a nonzero store id, else the
            // banner's HTML. For example, product id 0 and store id 7 opens the shop page for 7.
            if (post.getProduct_id() != null && post.getProduct_id().intValue() != 0) {
                Intent intent = new Intent(view.getContext(), ProductInfoActivity_.class);
                intent.putExtra("id", post.getProduct_id());
                view.getContext().startActivity(intent);
            } else if (post.getStore_id() != null && post.getStore_id().intValue() != 0) {
                Intent intent = new Intent(view.getContext(), ShopInfoActivity_.class);
                intent.putExtra("id", post.getStore_id());
                view.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getContext(), BigBannerActivity_.class);
                intent.putExtra("html", post.getHtml());
                view.getContext().startActivity(intent);
            }
        }
        // Every click is reported as handled, including item types that do nothing here.
        return true;
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // No page is fetched at position 0 or with two or fewer items; the adapter is just told
        // that loading ended with nothing added.
        if (lastPosition != 0 && mAdapter.getItemCount() > 2) {
            Map<String, String> map = new HashMap<>();
            // A missing or empty token means the last page was already reached.
            if (token == null || token.length() == 0) {
                mAdapter.onLoadMoreComplete(null);
                return;
            }
            // The token this request was made with, compared on reply to detect a refresh in
            // between.
            final String requestToken = token;
            map.put("limit", "10");
            map.put("token", token);
            if (category != null)
                map.put("category", category.get_id());
            NetworkModule.getInstance().service().categoryOfPostList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Post>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Result<Post> posts) {
                            // A refresh since this request cleared or replaced the token, so these
                            // posts belong to the old feed and are dropped; equals also fails when
                            // token is now null.
                            if (!requestToken.equals(token)) {
                                mAdapter.onLoadMoreComplete(null);
                                return;
                            }
                            if (swipeRefreshView != null) {
                                if (posts.getResults() != null && posts.getResults().size() > 0) {
                                    token = posts.getToken();
                                } else {
                                    token = null;
                                }
                                swipeRefreshView.setRefreshing(false);
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);

                                // Each item goes both into newItems for the video calculator and
                                // into list, which the adapter appends after its current items.
                                List list = new ArrayList<>();
                                if (posts.getResults() != null && posts.getResults().size() > 0) {
                                    for (Post post : posts.getResults()) {
                                        if (post.isBanner()) {
                                            if (post.isVideo()) {
                                                BannerVideoItem item = new BannerVideoItem(post, outMetrics.widthPixels, outMetrics.heightPixels);
                                                newItems.add(item);
                                                list.add(item);
                                            } else {
                                                BannerItem item = new BannerItem(post, outMetrics.widthPixels);
                                                newItems.add(item);
                                                list.add(item);
                                            }
                                        } else if (post.isVideo()) {
                                            if (post.isYoutube()) {
                                                YoutubeItem item = new YoutubeItem(post, outMetrics.widthPixels, dataStorage);
                                                newItems.add(item);
                                                list.add(item);
                                            } else {
                                                PostVideoItem item = new PostVideoItem(post, outMetrics.widthPixels, outMetrics.heightPixels, dataStorage);
                                                newItems.add(item);
                                                list.add(item);
                                            }
                                        } else {
                                            PostItem item = new PostItem(post, outMetrics.widthPixels, dataStorage);
                                            newItems.add(item);
                                            list.add(item);
                                        }
                                    }
                                }
                                recyclerView.post(() -> {
                                    mAdapter.onLoadMoreComplete(list);
                                    hideLoading();
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            // Ends the loading footer so that later scrolling can try again.
                            mAdapter.onLoadMoreComplete(null);
                            if (swipeRefreshView != null) {
                                swipeRefreshView.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            mAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Tells the scrollable parent whether the list itself can still scroll in the given
        // direction.
        return recyclerView != null && recyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (recyclerView != null) {
            // The distance left over from the parent's fling is scrolled smoothly by the list.
            recyclerView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }
}
