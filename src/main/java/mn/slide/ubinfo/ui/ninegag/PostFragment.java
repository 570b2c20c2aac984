/*
 * Shows a feed of posts in a RecyclerView, loaded 30 at a time from the home endpoint when isHome
 * is set, or otherwise from the post list keyed by homeTab. connection() clears the paging token
 * and replaces the whole list, while onLoadMore() sends the stored token to fetch the next page
 * and appends it, dropping any reply whose token is no longer current. Each result becomes a
 * banner-video, banner, YoutubeItem, video or image row, sized from the display width. newItems is
 * the same list object the video visibility calculator reads when scrolling stops, and Jzvd
 * players are released on pause or when the playing row is detached. Taps open a full-screen image
 * viewer for PostItem rows; banner taps are reported to the server and open a product, shop or
 * HTML banner screen.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
import mn.slide.ubinfo.home.ScrollTop;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.ninegag.item.BannerItem;
import mn.slide.ubinfo.ui.ninegag.item.BannerVideoItem;
import mn.slide.ubinfo.ui.ninegag.item.PostItem;
import mn.slide.ubinfo.ui.ninegag.item.PostVideoItem;
import mn.slide.ubinfo.ui.ninegag.item.YoutubeItem;
import mn.slide.ubinfo.ui.ninegag.model.HomePost;
import mn.slide.ubinfo.ui.ninegag.model.HomeTab;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.fragment_post)
public class PostFragment extends BaseFragment implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.EndlessScrollListener {

    /**
     * Its key is part of the post list request, so it must be non-null whenever isHome is false,
     * or connection() and onLoadMore() throw.
     */
    @FragmentArg
    HomeTab homeTab;
    /**
     * Chooses the endpoint for both the first page and later pages: getHome when true, getPostList
     * with homeTab's key when false.
     */
    @FragmentArg
    boolean isHome;
    /**
     * Sent as the "type" parameter only for the home feed, and only when it is non-empty.
     */
    @FragmentArg
    String type;


    /**
     * Paging cursor from the last response. connection() sets it to null before each full reload,
     * and onLoadMore() stops paging when it is null or empty. Each load-more reply is also
     * compared against it to detect stale replies.
     */
    private String token;
    /**
     * When set and its id is non-null, the id is sent as the "user" parameter on every page
     * request.
     */
    User user;
    /**
     * Created in renderView(); onResume() and the scroll listener assume it already exists.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    @ViewById(R.id.swipeRefreshView)
    SwipeRefreshLayout swipeRefreshView;
    @ViewById(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewById(R.id.empty_view)
    RelativeLayout empty_view;
    @ViewById(R.id.newsFeedBtn)
    View newsFeedBtn;

    /**
     * Mirrors the rows built from responses: it is cleared and refilled on a full reload and
     * appended to on load-more. The visibility calculator holds this exact instance, so it must be
     * changed in place and never replaced with a new list.
     */
    private List newItems = new ArrayList<>();

    /**
     * Built at field initialisation with newItems, so it sees later additions to that list; on
     * scroll idle it reads items from it by position to pick the single active one.
     */
    private ListItemsVisibilityCalculator mVideoVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newItems);
    /**
     * Left null until the end of renderView(), because it needs both the layout manager and the
     * injected RecyclerView.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    private SmoothScrollLinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post, container, false);
    }

    /**
     * Order matters: the adapter and layout manager must exist before the listeners that use them,
     * and mItemsPositionGetter must be set before the first load can trigger a scroll-idle check.
     */
    @AfterViews
    void renderView() {

        // The list starts empty (null items). The activity is passed as a listener, and true asks
        // FlexibleAdapter for stable ids.
        mAdapter = new FlexibleAdapter(null, getActivity(), true);
        mAdapter.addListener(getActivity()).setAnimationOnReverseScrolling(true);

        // No load-more request fires when the first data set arrives. A ProgressItem is shown at
        // the bottom while onLoadMore() is running, and this fragment receives that callback.
        mAdapter.setLoadingMoreAtStartUp(false).setEndlessScrollListener(this, new ProgressItem());
        // Assigned directly on the adapter field so that taps reach onItemClick() below.
        mAdapter.mItemClickListener = this;
        mLayoutManager = new SmoothScrollLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true); //Size of RV will not change
        // Adds a 20 unit gap between sections of the list.
        recyclerView.addItemDecoration(new FlexibleItemDecoration(getContext())
                .withSectionGapOffset(20));

        // Binds the empty view to the adapter's item count, hiding it until data is known.
        EmptyViewHelper.create(mAdapter, empty_view).hideEmptyDataView();
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only rows whose layout contains a player with this id are handled; other rows
                // return null and are ignored.
                Jzvd jzvd = view.findViewById(R.id.fb_video_player);
                // Releases players only when the detached row is the one whose source contains the
                // currently playing URL. Scrolling an idle video row off screen leaves the playing
                // one alone.
                if (jzvd != null && jzvd.jzDataSource != null && JZMediaManager.getCurrentUrl() != null
                        && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // keep playing when the current player is in fullscreen
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        // Stops every player, not only this row's, which is acceptable because the
                        // playing row has just left the screen.
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // After scrolling stops, recomputes which video row is active. It is skipped when
                // the list is empty or when the last visible position is not below the adapter's
                // item count, so the calculator is never given positions outside the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isEmpty() && mVideoVisibilityCalculator != null && mAdapter.getItemCount() > mLayoutManager.findLastVisibleItemPosition())
                    mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Shows the back-to-top button only after scrolling more than 400 px. For example,
                // 350 keeps it hidden and 900 shows it. At 0 and from 1 to 400 it is hidden, and
                // each branch only changes visibility when it differs.
                int scrollY = getScrollY(recyclerView);
                if (scrollY == 0) {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                } else if (scrollY > 400) {
                    if (newsFeedBtn.getVisibility() == View.GONE) {
                        newsFeedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Translates adapter positions into child views for the calculator; it depends on
        // mLayoutManager being attached to recyclerView first.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, recyclerView);

        // Pull-to-refresh does a full reload, which discards earlier pages and the paging token.
        swipeRefreshView.setOnRefreshListener(this::connection);
        // First load; renderView() runs once the views are injected.
        connection();
    }


    /**
     * Shows the loading state at once and then reloads after 2000 ms. The Handler binds to the
     * calling thread's Looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Jumps to the top without animation, posts ScrollTop on the default EventBus for any
     * subscribers, and reloads the first page.
     */
    @Click(R.id.newsFeedBtn)
    void newsFeedBtn() {
        mLayoutManager.scrollToPosition(0);
        EventBus.getDefault().post(new ScrollTop());
        connection();
    }

    /**
     * Estimates the scroll offset by treating every row as having the height of the first attached
     * child. For example, with first visible position 3, child top -120 and height 500, the result
     * is 120 + 3 × 500 = 1620. With rows of mixed height it is only approximate.
     */
    public int getScrollY(RecyclerView rv) {
        View c = rv.getChildAt(0);
        // No attached children, as in an empty list, counts as being at the top, which hides the
        // button.
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Posting delays the active-video check until after the next layout, when visible positions
     * are valid again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!mAdapter.isEmpty())
            recyclerView.post(() -> mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter,
                    mLayoutManager.findFirstVisibleItemPosition(),
                    mLayoutManager.findLastVisibleItemPosition()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all players whenever the fragment leaves the foreground; onResume() re-picks the
        // active row.
        Jzvd.releaseAllVideos();
    }

    /**
     * Full reload of the first page. Clearing token first makes any load-more reply still in
     * flight fail its requestToken check, so old pages are not appended to the new list.
     */
    private void connection() {
        token = null;
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("limit", "30");
        if (user != null && user.get_id() != null) {
            params.put("user", user.get_id());
        }
        // Both branches build the same rows; they differ in endpoint, response wrapper and error
        // handling.
        if (isHome) {
            if (type != null && type.length() > 0) {
                params.put("type", type);
            }
            // The request runs on the IO scheduler and the callbacks run on the main thread, so UI
            // calls inside them are allowed. The Disposable from onSubscribe is not kept.
            NetworkModule.getInstance().service().getHome(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<HomePost>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Result<HomePost> posts) {
                    hideLoading();
                    // A null swipeRefreshView means the views are no longer bound, so the result
                    // is ignored rather than touching them. getActivity() is still assumed
                    // non-null inside.
                    if (swipeRefreshView != null) {
                        // Cleared in place instead of reassigned, so the visibility calculator
                        // keeps seeing the same list.
                        newItems.clear();
                        swipeRefreshView.setRefreshing(false);
                        Display display = getActivity().getWindowManager().getDefaultDisplay();

                        DisplayMetrics dm = new DisplayMetrics();
                        display.getMetrics(dm);


                        // Stored even when the page is empty, unlike onLoadMore(), which nulls it
                        // on an empty page.
                        token = posts.getToken();
                        if (posts.getResults().size() > 0) {
                            for (HomePost homePost : posts.getResults()) {
                                // Home entries without an embedded post are skipped. The wrapper's
                                // id is copied onto the post as its home id.
                                if (homePost.getPost() != null) {
                                    homePost.getPost().setHomeId(homePost.get_id());
                                    // Banner is checked before video, so a banner video always
                                    // becomes a BannerVideoItem and never a YoutubeItem. Only
                                    // video rows get the screen height as well as the width.
                                    if (homePost.getPost().isBanner()) {
                                        if (homePost.getPost().isVideo()) {
                                            newItems.add(new BannerVideoItem(homePost.getPost(), dm.widthPixels, dm.heightPixels));
                                        } else {

                                            newItems.add(new BannerItem(homePost.getPost(), dm.widthPixels));
                                        }
                                    } else {
                                        if (homePost.getPost().isVideo()) {
                                            if (homePost.getPost().isYoutube()) {
                                                YoutubeItem item = new YoutubeItem(homePost.getPost(), dm.widthPixels, dataStorage);
                                                item.setActivity(getActivity());
                                                newItems.add(item);
                                            } else {

                                                PostVideoItem item = new PostVideoItem(homePost.getPost(), dm.widthPixels, dm.heightPixels, dataStorage);
                                                item.setActivity(getActivity());
                                                newItems.add(item);
                                            }
                                        } else {
                                            PostItem item = new PostItem(homePost.getPost(), dm.widthPixels, dataStorage);
                                            item.setActivity(getActivity());
                                            newItems.add(item);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the adapter's content with the rebuilt list; an empty response
                        // clears the feed.
                        mAdapter.updateDataSet(newItems);
                    }
                }

                // Only the home branch shows the error view on failure; the tab branch below just
                // stops the spinners.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    hideLoading();
                    if (swipeRefreshView != null) {
                        swipeRefreshView.setRefreshing(false);
                        showErrorView();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {

            // The tab's key selects which post list is fetched; the paging parameters are the same
            // as for the home feed.
            NetworkModule.getInstance().service().getPostList(homeTab.getKey(), params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Post>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Result<Post> posts) {
                            // Unlike the home branch, hideLoading() here runs only when the views
                            // are bound, after the adapter is updated.
                            if (swipeRefreshView != null) {
                                newItems.clear();
                                token = posts.getToken();
                                swipeRefreshView.setRefreshing(false);
                                Display display = getActivity().getWindowManager().getDefaultDisplay();
                                DisplayMetrics dm = new DisplayMetrics();
                                display.getMetrics(dm);
                                if (posts.getResults().size() > 0) {

                                    for (Post post : posts.getResults()) {
                                        // Null entries are skipped; the rest map to rows exactly
                                        // as in the home branch, minus the home id.
                                        if (post != null) {
                                            if (post.isBanner()) {
                                                if (post.isVideo()) {
                                                    newItems.add(new BannerVideoItem(post, dm.widthPixels, dm.heightPixels));
                                                } else {

                                                    newItems.add(new BannerItem(post, dm.widthPixels));
                                                }
                                            } else {
                                                if (post.isVideo()) {
                                                    if (post.isYoutube()) {
                                                        YoutubeItem item = new YoutubeItem(post, dm.widthPixels, dataStorage);
                                                        item.setActivity(getActivity());
                                                        newItems.add(item);
                                                    } else {

                                                        PostVideoItem item = new PostVideoItem(post, dm.widthPixels, dm.heightPixels, dataStorage);
                                                        item.setActivity(getActivity());
                                                        newItems.add(item);
                                                    }
                                                } else {
                                                    PostItem item = new PostItem(post, dm.widthPixels, dataStorage);
                                                    item.setActivity(getActivity());
                                                    newItems.add(item);
                                                }
                                            }
                                        }
                                    }
                                }

                                mAdapter.updateDataSet(newItems);
                                hideLoading();
                            }
                        }

                        // No error view is shown here, so a failed first load in a tab leaves the
                        // previous content, or an empty list, on screen.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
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

    @Override
    public boolean onItemClick(View view, int position) {


        // Image posts open a full-screen viewer holding just this one post, animating from the
        // row's image view.
        if (mAdapter.getItem(position) instanceof PostItem) {
            Post post = ((PostItem) mAdapter.getItem(position)).getPost();

            Post[] images = new Post[]{post};


            // Called by the viewer for each image: Glide-based loading of the post's source URL
            // into the viewer's image view, with its progress bar.
            new StfalconImageViewer.Builder<>(getContext(), images, (imageView, progressBar, image) ->{
                GlideImageLoader imageLoader = new GlideImageLoader(imageView,progressBar);
                imageLoader.load(image.getSource().getUrl());
            }).withTransitionFrom(view.findViewById(R.id.postImageView)).show();

        } else if (mAdapter.getItem(position) instanceof BannerItem) {
            Post post = ((BannerItem) mAdapter.getItem(position)).getPost();


            // Reports the banner click in the background and ignores the result and any failure.
            // getMysqlId() must be non-null or this throws before navigating.
            ServiceClient.getInstance().getClient(UbInfoConnection.class).bannerClick(post.getMysqlId().intValue()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
            // Navigation order: a non-zero product id opens the product, otherwise a non-zero
            // store id opens the shop, otherwise the banner's HTML is shown. For example, product
            // id 0 and store id 12 opens the shop screen with id 12.
            if (post.getProduct_id() != null && post.getProduct_id() != 0) {
                Intent intent = new Intent(view.getContext(), ProductInfoActivity_.class);
                intent.putExtra("id", post.getProduct_id());
                view.getContext().startActivity(intent);
            } else if (post.getStore_id() != null && post.getStore_id() != 0) {
                Intent intent = new Intent(view.getContext(), ShopInfoActivity_.class);
                intent.putExtra("id", post.getStore_id());
                view.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getContext(), BigBannerActivity_.class);
                intent.putExtra("html", post.getHtml());
                view.getContext().startActivity(intent);
            }
        } else if (mAdapter.getItem(position) instanceof BannerVideoItem) {
            // Video banners are reported and routed by the same product, store, HTML rule as image
            // banners.
            Post post = ((BannerVideoItem) mAdapter.getItem(position)).getPost();
            ServiceClient.getInstance().getClient(UbInfoConnection.class).bannerClick(post.getMysqlId().intValue()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
            if (post.getProduct_id() != null && post.getProduct_id() != 0) {
                Intent intent = new Intent(view.getContext(), ProductInfoActivity_.class);
                intent.putExtra("id", post.getProduct_id());
                view.getContext().startActivity(intent);
            } else if (post.getStore_id() != null && post.getStore_id() != 0) {
                Intent intent = new Intent(view.getContext(), ShopInfoActivity_.class);
                intent.putExtra("id", post.getStore_id());
                view.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(view.getContext(), BigBannerActivity_.class);
                intent.putExtra("html", post.getHtml());
                view.getContext().startActivity(intent);
            }
        }

        return true;
    }


    /**
     * Called by FlexibleAdapter when the ProgressItem at the end is bound. Each path ends with
     * onLoadMoreComplete, either with the new page or with null, so the progress row is always
     * removed.
     */
    @Override
    public void onLoadMore(int lastPosition, int currentPage) {


        // No request is made when lastPosition is 0 or the adapter holds two items or fewer; the
        // progress row is simply removed.
        if (lastPosition != 0 && mAdapter.getItemCount() > 2) {
            // Holds only this page's rows for the adapter to append, while newItems also gets them
            // so the visibility calculator sees the full list.
            List<AbstractFlexibleItem> current = new ArrayList<>();
            Map<String, String> params = new HashMap<>();
            // A null or empty token means the server reported no further pages, so loading ends at
            // once.
            if (token != null && token.length() != 0) {
                // Snapshot of the cursor sent with this request, used to recognise replies that a
                // refresh has since made stale.
                final String requestToken = token;
                params.put("limit", "30");
                params.put("token", token);
                if (user != null && user.get_id() != null) {
                    params.put("user", user.get_id());
                }
                if (isHome) {
                    if (type != null && type.length() > 0) {
                        params.put("type", type);
                    }
                    NetworkModule.getInstance().service().getHome(params).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<HomePost>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Result<HomePost> posts) {
                            // If connection() or another page has replaced the token meanwhile,
                            // this reply belongs to an older list. It is dropped so it cannot
                            // append rows there. For example, a reply sent with cursor A is
                            // ignored once a refresh has stored cursor B.
                            if (!requestToken.equals(token)) {
                                mAdapter.onLoadMoreComplete(null);
                                return;
                            }
                            if (swipeRefreshView != null) {

                                swipeRefreshView.setRefreshing(false);
                                // An empty page sets token to null, so the next onLoadMore() stops
                                // without a request.
                                if (posts.getResults() != null && posts.getResults().size() > 0) {
                                    token = posts.getToken();
                                } else {
                                    token = null;
                                }

                                Display display = getActivity().getWindowManager().getDefaultDisplay();
                                DisplayMetrics dm = new DisplayMetrics();
                                display.getMetrics(dm);

                                if (posts.getResults() != null && posts.getResults().size() > 0) {
                                    for (HomePost homePost : posts.getResults()) {
                                        if (homePost != null && homePost.getPost() != null) {
                                            homePost.getPost().setHomeId(homePost.get_id());
                                            // Same row mapping as connection(), with banner
                                            // checked before video.
                                            if (homePost.getPost().isBanner() && homePost.getPost().isVideo()) {
                                                BannerVideoItem item = new BannerVideoItem(homePost.getPost(), dm.widthPixels, dm.heightPixels);
                                                PostFragment.this.newItems.add(item);
                                                current.add(item);
                                            } else if (homePost.getPost().isBanner()) {
                                                BannerItem item = new BannerItem(homePost.getPost(), dm.widthPixels);
                                                PostFragment.this.newItems.add(item);
                                                current.add(item);
                                            } else {
                                                if (homePost.getPost().isVideo()) {
                                                    if (homePost.getPost().isYoutube()) {
                                                        YoutubeItem item = new YoutubeItem(homePost.getPost(), dm.widthPixels, dataStorage);
                                                        item.setActivity(getActivity());
                                                        PostFragment.this.newItems.add(item);
                                                        current.add(item);
                                                    } else {
                                                        PostVideoItem item = new PostVideoItem(homePost.getPost(), dm.widthPixels, dm.heightPixels, dataStorage);
                                                        item.setActivity(getActivity());
                                                        PostFragment.this.newItems.add(item);
                                                        current.add(item);
                                                    }
                                                } else {
                                                    PostItem item = new PostItem(homePost.getPost(), dm.widthPixels, dataStorage);
                                                    item.setActivity(getActivity());
                                                    PostFragment.this.newItems.add(item);
                                                    current.add(item);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Appends this page's rows after the progress row is removed; an
                                // empty list just ends loading.
                                mAdapter.onLoadMoreComplete(current);
                            }
                            hideLoading();
                        }

                        // The token is left unchanged, so scrolling to the end again retries the
                        // same page.
                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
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
                    NetworkModule.getInstance().service().getPostList(homeTab.getKey(), params)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Result<Post>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Result<Post> posts) {
                                    // Same stale-reply check as the home branch, so a refresh
                                    // during paging discards this page.
                                    if (!requestToken.equals(token)) {
                                        mAdapter.onLoadMoreComplete(null);
                                        return;
                                    }

                                    if (swipeRefreshView != null) {


                                        // Advances the cursor only when rows came back; an empty
                                        // page ends paging by nulling it.
                                        if (posts.getResults() != null && posts.getResults().size() > 0) {
                                            token = posts.getToken();
                                        } else {
                                            token = null;
                                        }


                                        swipeRefreshView.setRefreshing(false);
                                        Display display = getActivity().getWindowManager().getDefaultDisplay();

                                        DisplayMetrics dm = new DisplayMetrics();
                                        display.getMetrics(dm);
                                        if (posts.getResults() != null && posts.getResults().size() > 0) {

                                            for (Post post : posts.getResults()) {
                                                if (post != null) {
                                                    // Banner is checked before video, matching the other
                                                    // mapping blocks.
                                                    if (post.isBanner() && post.isVideo()) {
                                                        BannerVideoItem item = new BannerVideoItem(post, dm.widthPixels, dm.heightPixels);
                                                        PostFragment.this.newItems.add(item);
                                                        current.add(item);
                                                    } else if (post.isBanner()) {
                                                        BannerItem item = new BannerItem(post, dm.widthPixels);
                                                        PostFragment.this.newItems.add(item);
                                                        current.add(item);
                                                    } else {
                                                        if (post.isVideo()) {
                                                            if (post.isYoutube()) {
                                                                YoutubeItem item = new YoutubeItem(post, dm.widthPixels, dataStorage);
                                                                item.setActivity(getActivity());
                                                                PostFragment.this.newItems.add(item);
                                                                current.add(item);
                                                            } else {
                                                                PostVideoItem item = new PostVideoItem(post, dm.widthPixels, dm.heightPixels, dataStorage);
                                                                item.setActivity(getActivity());
                                                                PostFragment.this.newItems.add(item);
                                                                current.add(item);
                                                            }
                                                        } else {

                                                            PostItem item = new PostItem(post, dm.widthPixels, dataStorage);
                                                            item.setActivity(getActivity());
                                                            PostFragment.this.newItems.add(item);
                                                            current.add(item);

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Appends only this page's rows; newItems has been
                                        // extended in the same order.
                                        mAdapter.onLoadMoreComplete(current);
                                    }
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    mAdapter.onLoadMoreComplete(null);
                                    if (swipeRefreshView != null) {
                                        swipeRefreshView.setRefreshing(false);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            } else {
                // Token missing: there are no further pages, so the progress row is removed
                // without a request.
                mAdapter.onLoadMoreComplete(null);
            }
        } else {
            // Removes the progress row when the list is too short to page.
            mAdapter.onLoadMoreComplete(null);
        }
    }

    /**
     * Required by the listener interface; nothing happens when the adapter reports that there are
     * no more items.
     */
    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    /**
     * For request code 201 with RESULT_OK, removes the row showing the returned post. data must be
     * non-null here, since it is read without a check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                Post post = (Post) data.getParcelableExtra("post");
                if (post != null) {
                    if (mAdapter.getCurrentItems().size() > 0) {
                        int index = 0;
                        // Compares ids without regard to case and only against PostItem and
                        // PostVideoItem rows; the first match is removed. The loop stops right
                        // after removing, because the current list changes under the iteration.
                        for (AbstractFlexibleItem postItem : mAdapter.getCurrentItems()) {
                            if (postItem instanceof PostItem) {
                                if (((PostItem) postItem).getPost().get_id().equalsIgnoreCase(post.get_id())) {
                                    mAdapter.removeItem(index);
                                    break;
                                }
                            } else if (postItem instanceof PostVideoItem) {
                                if (((PostVideoItem) postItem).getPost().get_id().equalsIgnoreCase(post.get_id())) {
                                    mAdapter.removeItem(index);
                                    break;
                                }
                            }
                            // Counts every row, banners included, so index stays the item's
                            // position in the adapter's current list.
                            index++;
                        }
                    }
                }
            }
        }
    }
}
