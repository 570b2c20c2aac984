/*
 * Shows one post with its comments: the post as row 0, an optional pinned comment from a
 * notification as row 1, then comment threads loaded in pages of ten. The post comes from one of
 * three places: a link URI whose last path segment is fetched as a post id, the post field, or the
 * post inside notificationInfo. connection() picks the source and hands off to postInfo(), which
 * rebuilds newItems and the adapter, while onLoadMore() appends further pages after the last
 * top-level comment. Writing a comment goes through a login screen if needed and then the comment
 * editor, and onActivityResult() puts the returned comment back into the list as a reply or as a
 * new top-level row.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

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

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.item.CommentItem;
import mn.slide.ubinfo.ui.ninegag.item.CommentSubItem;
import mn.slide.ubinfo.ui.ninegag.item.PostItem;
import mn.slide.ubinfo.ui.ninegag.item.PostVideoItem;
import mn.slide.ubinfo.ui.ninegag.model.NotificationInfo;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

/**
 * Acts as its own endless-scroll listener, so the adapter's progress footer triggers onLoadMore()
 * and noMoreLoad(). The post and notificationInfo fields decide which post every request and every
 * comment button targets, with post taking priority.
 */
public class CommentImageActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {


    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    SmoothScrollLinearLayoutManager mLayoutManager;
    /**
     * Holds the rows built by postInfo() and appended by onLoadMore(). The same list object is
     * passed to the video visibility calculator below, so it is cleared and refilled in place
     * rather than replaced.
     */
    List newItems = new ArrayList<>();

    SwipeRefreshLayout swipeRefreshView;

    RecyclerView recyclerView;
    /**
     * Picks the single active list item when scrolling settles; onScrollStateIdle() is fed the
     * first and last visible positions through mItemsPositionGetter.
     */
    private ListItemsVisibilityCalculator mVideoVisibilityCalculator =
            new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), newItems);

    /**
     * Only assigned in renderView() after the layout manager exists; the idle-scroll callback and
     * the post-refresh runnable both read it.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * Set when the screen is opened for a specific comment. It then supplies the post, the pinned
     * comment and its parent, and the ids to leave out of comment requests, until the first
     * swipe-refresh turns it into a plain post.
     */
    NotificationInfo notificationInfo;
    Post post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Setting an extras class loader lets Parcelable extras of these model types be unpacked
        // from the launching intent; a failure here is swallowed so the screen still opens.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comment_image);
        try {
            Intent appLinkIntent = getIntent();
            appLinkIntent.setExtrasClassLoader(Post.class.getClassLoader());
            appLinkIntent.setExtrasClassLoader(NotificationInfo.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    /**
     * Wires the list, the video release and auto-play listeners, the header image viewer and
     * pull-to-refresh, and then starts the first load. recyclerView and swipeRefreshView must
     * already be set when this runs.
     */
    void renderView() {
        initToolbar("Сэтгэгдэл");

        // Starts empty; the true flag is the adapter's stable-ids option. Rows arrive later
        // through updateDataSet() in postInfo().
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.setAutoCollapseOnExpand(false);

        mLayoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);//Size of RV will not change

        // Endless scroll is not started on the first layout; the NineProgressItem footer is
        // appended only once the user reaches the end.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new NineProgressItem());
        // Sets the adapter's minimum collapsible level to 1, leaving the level-0 comment items and
        // their sub-items expandable from the code below.
        mAdapter.setMinCollapsibleLevel(1);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.fb_video_player);
                // Acts only when the detached row's player is playing the media manager's current
                // URL, so scrolling away a row with an idle player stops nothing.
                if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    // If no player is current there is nothing to release, and the null check
                    // skips the call.
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // keep playing when the current player is in fullscreen
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work is done only once a fling or drag has fully stopped and there are rows, so
                // the active video is chosen once per scroll instead of on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mAdapter.isEmpty()) {
                    if (mVideoVisibilityCalculator != null) {
                        try {
                            // Skips the calculation when the last visible index is not below the
                            // adapter count, for example during a layout that still reflects a
                            // longer list.
                            if (mAdapter.getItemCount() > mLayoutManager.findLastVisibleItemPosition()) {
                                mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // Only row 0, the post header, reacts to taps. An image post opens a full-screen viewer on
        // its single source URL, animated from the post image view. A video header consumes the
        // tap without opening anything, and any other row returns false so the tap is not
        // consumed.
        mAdapter.mItemClickListener = (view, i) -> {
            if (i == 0) {
                if (mAdapter.getItem(i) instanceof PostItem) {
                    String[] images = new String[]{((PostItem) mAdapter.getItem(i)).getPost().getSource().getUrl()};
                    new StfalconImageViewer.Builder<>(CommentImageActivity.this, images, (v, bar, s2) -> {
                        new GlideImageLoader(v, bar).load(s2);
                    }).withTransitionFrom(view.findViewById(R.id.postImageView)).show();
                }
                return true;
            }
            return false;
        };

        // Built after the layout manager is attached, because it resolves item positions through
        // both the manager and the RecyclerView.
        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, recyclerView);

        // The first refresh from a notification moves its post into post and drops
        // notificationInfo. Later loads therefore neither pin the notified comment nor exclude
        // ids, and they show the post's first page as usual.
        swipeRefreshView.setOnRefreshListener(() -> {
            if (this.notificationInfo != null) {
                post = this.notificationInfo.getPost();
                this.notificationInfo = null;
            }
            connection();
        });

        connection();
    }


    /**
     * Login is checked first. A logged-in user goes straight to the editor with request code 23;
     * otherwise the login dialog returns under COMMENTRESULT and onActivityResult() then opens the
     * editor.
     */
    void commentBtn() {

        if (isLoggedUser()) {
            Intent intent = new Intent(CommentImageActivity.this, CommentActivity_.class);
            if (post != null) {
                // Only the post id is sent, with no comment extra, so the editor result comes back
                // without a parentId and is inserted as a top-level row.
                intent.putExtra("post", this.post.get_id());
            } else {
                intent.putExtra("post", notificationInfo.getPost().get_id());
            }
            startActivityForResult(intent, 23);
        } else {
            Intent intent = new Intent(CommentImageActivity.this, LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivityForResult(intent, Constant.COMMENTRESULT);
        }

    }

    /**
     * A reply sends both the comment's post and the comment itself, so the editor can return the
     * comment's id as parentId for onActivityResult() to attach the reply.
     */
    public void commentSubBtn(PostComment item) {
        if (isLoggedUser()) {
            Intent intent = new Intent(CommentImageActivity.this, CommentActivity_.class);
            intent.putExtra("post", item.getPost());
            intent.putExtra("comment", item);

            startActivityForResult(intent, 23);
        } else {
            Intent intent = new Intent(CommentImageActivity.this, LoginDialogActivity_.class);
            intent.putExtra("warning", true);
            startActivityForResult(intent, Constant.COMMENTRESULT);
        }
    }

    void connection() {
        // A link such as one ending in a post id takes priority over the post and notificationInfo
        // fields, and the post is refetched on every refresh.
        Uri appLinkData = getIntent().getData();
        if (appLinkData != null) {
            String postId = appLinkData.getLastPathSegment();
            showLoading();
            NetworkModule.getInstance().service().postInfo(postId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Post>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Post posts) {
                            hideLoading();
                            swipeRefreshView.setRefreshing(false);

                            // The fetched post replaces the field before postInfo() reads it, so
                            // the header and comment request use the linked post.
                            CommentImageActivity.this.post = posts;
                            postInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            swipeRefreshView.setRefreshing(false);
                            showErrorView();
                            hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            postInfo();
        }
    }

    /**
     * Loads the first page of comments and rebuilds every row. Comments shown as the pinned row 1
     * are passed as ignored ids so the server page does not list them a second time. Loading is
     * shown on entry and hidden in each callback.
     */
    void postInfo() {
        showLoading();
        String postID;
        List<String> ignoredIds = new ArrayList<>();
        if (post != null) {
            postID = post.get_id();
        } else {
            postID = notificationInfo.getPost().get_id();
            if (notificationInfo.getParentComment() != null) {
                ignoredIds.add(notificationInfo.getParentComment().get_id());
            }
            if (notificationInfo.getComment() != null) {
                ignoredIds.add(notificationInfo.getComment().get_id());
            }
        }
        // Page size is the string "10"; onLoadMore() uses the same limit.
        NetworkModule.getInstance().service().comments(postID, "10", ignoredIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<PostComment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Result<PostComment> posts) {
                        hideLoading();
                        // Clears both the backing list and the adapter before the new rows are
                        // built, so a refresh never merges old and new rows.
                        newItems.clear();
                        mAdapter.clear();
                        swipeRefreshView.setRefreshing(false);

                        if (posts.getResults() != null) {
                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics metrics = new DisplayMetrics();
                            display.getMetrics(metrics);

                            // Every branch inserts the header at index 0. A video post gets a
                            // video item sized with both screen dimensions, and an image post gets
                            // an image item sized with the screen width only.
                            if (CommentImageActivity.this.post != null) {
                                if (CommentImageActivity.this.post.isVideo()) {
                                    PostVideoItem updatable = new PostVideoItem(CommentImageActivity.this.post, metrics.widthPixels, metrics.heightPixels, dataStorage);
                                    updatable.setActivity(CommentImageActivity.this);
                                    updatable.setComment(true);
                                    newItems.add(0, updatable);
                                } else {
                                    PostItem updatable = new PostItem(CommentImageActivity.this.post, metrics.widthPixels, dataStorage);
                                    updatable.setComment(true);
                                    updatable.setActivity(CommentImageActivity.this);
                                    newItems.add(0, updatable);
                                }
                            } else {
                                if (notificationInfo.getPost().isVideo()) {
                                    PostVideoItem updatable = new PostVideoItem(notificationInfo.getPost(), metrics.widthPixels, metrics.heightPixels, dataStorage);
                                    updatable.setActivity(CommentImageActivity.this);
                                    updatable.setComment(true);
                                    newItems.add(0, updatable);
                                } else {
                                    PostItem updatable = new PostItem(notificationInfo.getPost(), metrics.widthPixels, dataStorage);
                                    updatable.setComment(true);
                                    updatable.setActivity(CommentImageActivity.this);
                                    newItems.add(0, updatable);
                                }

                                //add comment
                                if (notificationInfo.getComment() != null) {
                                    // With a parent, the parent becomes row 1, expanded with only
                                    // the notified reply beneath it. Without one, the notified
                                    // comment is row 1 with all its non-null replies.
                                    if (notificationInfo.getParentComment() != null) {
                                        CommentItem item = new CommentItem(notificationInfo.getParentComment(), dataStorage, CommentImageActivity.this);
                                        item.addSubItem(new CommentSubItem(notificationInfo.getComment(), notificationInfo.getParentComment(), dataStorage, CommentImageActivity.this));
                                        item.setExpanded(true);
                                        newItems.add(1, item);
                                    } else {
                                        PostComment comment = notificationInfo.getComment();
                                        CommentItem item = new CommentItem(comment, dataStorage, CommentImageActivity.this);
                                        if (comment.getComments() != null && comment.getComments().size() > 0) {
                                            //add sub comments
                                            for (PostComment subComment : comment.getComments()) {
                                                if (subComment != null)
                                                    item.addSubItem(new CommentSubItem(subComment, comment, dataStorage, CommentImageActivity.this));
                                            }
                                            item.setExpanded(true);
                                        } else {
                                            item.setExpanded(false);
                                        }

                                        newItems.add(1, item);
                                    }
                                }

                            }

                            // Server comments follow the header and pinned rows in response order,
                            // passing through addCommentItem() for the duplicate check.
                            if (posts.getResults().size() > 0) {
                                for (PostComment comment : posts.getResults()) {
                                    addCommentItem(comment);
                                }
                            }

                            mAdapter.updateDataSet(newItems);
                            // Auto check first 2nd view
                            recyclerView.post(() -> {
                                // Posted so it runs after the adapter has laid out the new rows,
                                // letting the visible positions match the new data before a video
                                // is activated.
                                mVideoVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                                // Brings row 1, the pinned or first comment, into view with a 20
                                // pixel offset from the top.
                                mLayoutManager.scrollToPositionWithOffset(1, 20);
                                hideLoading();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshView.setRefreshing(false);
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds one top-level comment row and appends it to newItems. The comment is skipped when a
     * CommentItem with the same id is currently in the adapter. Non-null replies become sub-items;
     * the row starts expanded only when it has at least one reply, so an empty thread shows no
     * open group.
     */
    private void addCommentItem(PostComment comment) {
        if (mAdapter.getCurrentItems().size() > 0) {
            boolean isExist = false;
            for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                if (item instanceof CommentItem) {
                    // Ids are compared with equals, so a comment is matched by value even when the
                    // server returns a new object for it.
                    if (((CommentItem) item).getComment().get_id().equals(comment.get_id())) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                CommentItem item = new CommentItem(comment, dataStorage, CommentImageActivity.this);

                if (comment.getComments() != null && comment.getComments().size() > 0) {
                    //add sub comments
                    for (PostComment subComment : comment.getComments()) {
                        if (subComment != null) {
                            item.addSubItem(new CommentSubItem(subComment, comment, dataStorage, CommentImageActivity.this));
                        }
                    }
                    item.setExpanded(true);
                } else {
                    item.setExpanded(false);
                }
                newItems.add(item);
            }
        } else {
            CommentItem item = new CommentItem(comment, dataStorage, CommentImageActivity.this);
            if (comment.getComments() != null && comment.getComments().size() > 0) {
                //add sub comments
                for (PostComment subComment : comment.getComments()) {
                    if (subComment != null) {
                        item.addSubItem(new CommentSubItem(subComment, comment, dataStorage, CommentImageActivity.this));
                    }
                }
                item.setExpanded(true);
            } else {
                item.setExpanded(false);
            }
            newItems.add(item);
        }
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // lastPosition 0 or two rows or fewer, that is a header and the footer at most, means
        // there is no comment to page after, so the footer is dismissed with no new rows.
        if (lastPosition == 0 || mAdapter.getItemCount() <= 2) {
            mAdapter.onLoadMoreComplete(null);
            return;
        }
        // Stays empty when no CommentItem is found above the footer, and in that case the request
        // below is skipped.
        String last = "";
        // The last slot is the progress footer, so `itemCount - 2` is the last row above it. For
        // example, with header, 10 comments and footer, itemCount is 12 and index 10 is the 10th
        // comment. If that row is a reply, the nearest `CommentItem` above it is used instead.
        for (int i = mAdapter.getItemCount() - 2; i > 0 && last.length() == 0; i--) {
            if (mAdapter.getCurrentItems().get(i) instanceof CommentItem) {
                last = ((CommentItem) mAdapter.getCurrentItems().get(i)).getComment().get_id();
            }
        }

        // The page is asked for as a query map with the last top-level comment's id under "last",
        // a limit of 10 and the post id. The notification's comment ids are excluded as in
        // postInfo().
        Map<String, String> params = new HashMap<>();
        if (last.length() != 0) {
            params.put("limit", "10");
            params.put("last", last);

            List<String> ignoredIds = new ArrayList<>();
            if (this.post != null) {
                params.put("post", this.post.get_id());
            } else {
                if (notificationInfo.getParentComment() != null) {
                    ignoredIds.add(notificationInfo.getParentComment().get_id());
                }
                if (notificationInfo.getComment() != null) {
                    ignoredIds.add(notificationInfo.getComment().get_id());
                }
                params.put("post", notificationInfo.getPost().get_id());
            }

            NetworkModule.getInstance().service().comments(params, ignoredIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<PostComment>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Result<PostComment> posts) {
                            hideLoading();
                            swipeRefreshView.setRefreshing(false);

                            // Each returned comment becomes an expandable row like those in
                            // addCommentItem(), but without the duplicate check.
                            if (posts.getResults() != null && posts.getResults().size() > 0) {
                                List<AbstractFlexibleItem> items = new ArrayList<>();
                                for (PostComment comment : posts.getResults()) {
                                    CommentItem c = new CommentItem(comment, dataStorage, CommentImageActivity.this);
                                    if (comment.getComments() != null && comment.getComments().size() > 0) {
                                        for (PostComment subComment : comment.getComments()) {
                                            if (subComment != null)
                                                c.addSubItem(new CommentSubItem(subComment, comment, dataStorage, CommentImageActivity.this));
                                        }
                                        c.setExpanded(true);
                                    } else {
                                        c.setExpanded(false);
                                    }
                                    items.add(c);
                                    // Appended to newItems as well, so the list built in
                                    // postInfo() keeps holding the same rows as the adapter.
                                    newItems.add(c);
                                }
                                // Passing the new rows lets the adapter replace the progress
                                // footer with them; passing null, as in the empty and error paths,
                                // just removes the footer.
                                mAdapter.onLoadMoreComplete(items);
                            } else {
                                mAdapter.onLoadMoreComplete(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mAdapter.onLoadMoreComplete(null);
                            swipeRefreshView.setRefreshing(false);
                            hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void noMoreLoad(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the editor opens for the current post, as if the comment button
        // had been tapped while logged in.
        if (requestCode == Constant.COMMENTRESULT) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(CommentImageActivity.this, CommentActivity_.class);
                if (post != null) {
                    intent.putExtra("post", post.get_id());
                } else {
                    intent.putExtra("post", notificationInfo.getPost().get_id());
                }
                startActivityForResult(intent, 23);
            }
        } else if (requestCode == 23) {
            // The editor returns the new comment as a parcelable "comment" extra. A "parentId"
            // extra marks it as a reply; without one it is a new top-level comment.
            if (resultCode == RESULT_OK && data != null) {
                PostComment comment = data.getParcelableExtra("comment");
                if (comment != null) {
                    String parentId = data.getStringExtra("parentId");

                    if (parentId != null) {
                        // Counts every adapter row, header and replies included, so position is
                        // the matching parent's adapter index when the loop breaks.
                        int position = 0;
                        for (AbstractFlexibleItem item : mAdapter.getCurrentItems()) {
                            if (item instanceof CommentItem) {
                                if (parentId.equals(((CommentItem) item).getComment().get_id())) {
                                    ((CommentItem) item).addSubItem(new CommentSubItem(comment, ((CommentItem) item).getComment(), dataStorage, CommentImageActivity.this));
                                    ((CommentItem) item).setExpanded(true);
                                    mAdapter.collapse(position);
                                    mAdapter.expand(position);
                                    mAdapter.expand(item);
                                    mAdapter.expand(position, true);

                                    mAdapter.notifyDataSetChanged();
                                    try {
                                        // Scrolls to the parent's index plus its reply count. For
                                        // a parent at index 3 with 2 replies after the add, that
                                        // is index 5, the last reply row. An out-of-range index is
                                        // caught and logged.
                                        mAdapter.smoothScrollToPosition(position + ((CommentItem) item).getSubItems().size());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                            position++;
                        }
                    } else {
                        // Index 1 sits right below the post header, so the user's new top-level
                        // comment shows first without reloading.
                        mAdapter.addItem(1, new CommentItem(comment, dataStorage, CommentImageActivity.this));
                        mLayoutManager.smoothScrollToPosition(recyclerView, null, 1);
                    }
                }
            }
        }
    }
}
