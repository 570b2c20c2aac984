/*
 * Shows a podcast episode's comments in a FlexibleAdapter list and sends every change through the
 * podcast NetworkModule. connection loads the first page, replaces the whole list and stores the
 * next-page token, which onLoadMore then uses page by page. createComment puts a new comment at
 * the top, and updateComment reloads from the first page. Every subscription goes into one
 * CompositeDisposable that onDestroy clears, and podcast must be set before init, since every
 * request uses its id.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.podcast.item.CommentItem;
import mn.slide.ubinfo.ui.podcast.model.Comment;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

/**
 * Comments of one episode, paged by the server's next-page token. A logged user writes a comment
 * through commentBtn and edits one of their own by tapping it; CommentItem deletes it.
 */
public class CommentActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {

    /**
     * Read for its id by every request, so it has to be non-null before init runs.
     */
    public Podcast podcast;

    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    LinearLayout commentBtn;

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    /**
     * Next-page token. Null or empty means there is nothing more to load, which makes onLoadMore
     * finish at once.
     */
    private String token;
    /**
     * Collects every request's Disposable so that onDestroy can cancel requests still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podcast_comment);
    }

    /**
     * Needs recyclerView and swipe_container already bound and podcast set, since it wires them up
     * and loads the first page at its end.
     */
    void init() {
        initToolbar("Сэтгэгдэл");
        mAdapter = new FlexibleAdapter<>(null, this, true);
        // Load-more is off at startup, so it cannot fire before the first page arrives; a
        // ProgressItem sits at the list end while a page loads.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.mItemClickListener = (view, i) -> {
            if (mAdapter.getItem(i) instanceof CommentItem) {
                Comment comment = ((CommentItem) mAdapter.getItem(i)).getComment();
                // Only the author may change a comment
                if (isLoggedUser() && comment.getUser() != null && getLoggedUser().getId() == comment.getUser().getId()) {
                    showCommentDialog(comment);
                }
            }
            return false;
        };
        // Pull-to-refresh starts again from the first page.
        swipe_container.setOnRefreshListener(this::connection);
        connection();
    }

    void commentBtn() {
        // Guests are sent to the login screen instead of the dialog.
        if (isLoggedUser()) {
            showCommentDialog(null);
        } else {
            startActivity(new Intent(this, LoginDialogActivity_.class));
        }
    }

    /**
     * Retrying after an error reloads from the first page.
     */
    void error_retry() {
        connection();
    }

    /**
     * With a comment given its text is edited, otherwise a new comment is written.
     */
    private void showCommentDialog(Comment comment) {
        // Passing false as the third input argument keeps the send button disabled while the field
        // is empty. Text made only of whitespace gets past that check and is caught below.
        new MaterialDialog.Builder(this)
                .title(comment == null ? "Сэтгэгдэл бичих" : "Сэтгэгдэл засах")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .input("Сэтгэгдэл", comment == null ? null : comment.getText(), false, (dialog, input) -> {
                    // The text is trimmed first, so "  hi  " is sent as "hi", and text made only
                    // of spaces sends nothing.
                    if (!TextUtils.isEmpty(input.toString().trim())) {
                        if (comment == null) {
                            createComment(input.toString().trim());
                        } else {
                            updateComment(comment, input.toString().trim());
                        }
                    }
                })
                .positiveText("Илгээх")
                .negativeText("Болих")
                .show();
    }

    private void connection() {
        showLoading();
        // Cleared before the request, so a load-more that fires meanwhile sees no token and stops
        // instead of fetching a page from the old paging.
        token = null;
        NetworkModule.getInstance().service()
                .comments(podcast.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Comment> result) {
                        hideLoading();
                        swipe_container.setRefreshing(false);
                        // A null or empty token here means the first page is the only one.
                        token = result.getNextPageToken();
                        // Replaces the whole list, so a refresh does not duplicate rows.
                        mAdapter.updateDataSet(toItems(result.getResults()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the pull-to-refresh spinner and shows the error view; error_retry
                        // then starts over.
                        swipe_container.setRefreshing(false);
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void noMoreLoad(int newItemsSize) {
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // With no token left, the load-more ends with no items and no request is made.
        if (TextUtils.isEmpty(token)) {
            mAdapter.onLoadMoreComplete(null);
            return;
        }
        NetworkModule.getInstance().service()
                .comments(podcast.get_id(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Comment> result) {
                        // An empty page ends the paging.
                        if (result.getResults() != null && result.getResults().size() > 0) {
                            token = result.getNextPageToken();
                        } else {
                            // For example, an empty page that still carries a token clears the
                            // token, so no further request follows.
                            token = null;
                        }
                        // toItems turns a null result list into an empty one.
                        mAdapter.onLoadMoreComplete(toItems(result.getResults()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the loading state with nothing added. The token is unchanged, so a
                        // later load-more asks for the same page again.
                        mAdapter.onLoadMoreComplete(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void createComment(String text) {
        NetworkModule.getInstance().service()
                .createComment(podcast.get_id(), text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Comment>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Comment comment) {
                        // The new comment goes to position 0 and the list scrolls there; the
                        // paging token is left as it is.
                        mAdapter.addItem(0, new CommentItem(comment, CommentActivity.this));
                        recyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showIternalServer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The list is loaded again after an edit, so the row shows the server's text.
     */
    private void updateComment(Comment comment, String text) {
        NetworkModule.getInstance().service()
                .updateComment(podcast.get_id(), comment.get_id(), text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Comment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Result<Comment> result) {
                        // The response body is not used; a full reload takes its place.
                        connection();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showIternalServer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Wraps each comment in a CommentItem bound to this activity; a null list yields an empty list
     * instead of null.
     */
    private List<AbstractFlexibleItem> toItems(List<Comment> comments) {
        List<AbstractFlexibleItem> list = new ArrayList<>();
        if (comments != null) {
            for (Comment comment : comments) {
                list.add(new CommentItem(comment, this));
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending request before the activity goes away, so no callback touches its
        // views afterwards.
        disposables.clear();
        super.onDestroy();
    }
}
