/*
 * Lists the report reasons fetched from the server and, when one is tapped, sends that reason
 * against a post, a comment or a user, then closes. connection() loads the reasons into mAdapter,
 * initView() builds the list and installs the click handler, and the handler reads the post,
 * comment and user fields to pick the target. Every network call here runs on the io scheduler and
 * delivers its result on the main thread, so the callbacks may touch views directly.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.ninegag.item.ReportItem;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.model.Report;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;

public class ReportActivity extends ParentRecyclerViewAcivity {
    /**
     * Report targets. The click handler checks post first, then comment, then user, so only the
     * first non-null one is reported.
     */
    User user;
    PostComment comment;
    Post post;
    FlexibleAdapter<ReportItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception thrown while setting the extras class loader is swallowed, and the screen
        // still loads.
        try {
            Intent intent = getIntent();
            // Each call replaces the loader set before it, so the loader from the last call is the
            // one in effect when the extras are unparcelled.
            intent.setExtrasClassLoader(PostComment.class.getClassLoader());
            intent.setExtrasClassLoader(User.class.getClassLoader());
            intent.setExtrasClassLoader(Post.class.getClassLoader());
        } catch (Exception ex) {

        }
    }

    @Override
    protected void initView() {
        setTitle("Мэдэгдэх");
        // Starts with no items, and connection() fills the list later. The third argument turns on
        // stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);

        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(mAdapter);

        listView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // data updates skip a re-measure.
        listView.setHasFixedSize(true);
        // Reports the tapped reason. The reason id comes from the clicked ReportItem, and the
        // target id comes from whichever of post, comment or user is set.
        mAdapter.mItemClickListener = (view, position) -> {
            showLoader();
            if (post != null) {

                // On success the info message is shown and the activity finishes. On error only
                // the loader is hidden, so the user stays on the list and can pick again.
                NetworkModule.getInstance().service().reportPost(mAdapter.getItem(position).getReport().get_id(), post.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        showInfo("Амжилттай илгээгдлээ");
                        hideLoader();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                    }
                });
            } else if (comment != null) {
                // Same flow as the post branch, sent to the comment endpoint with the comment's
                // id.
                NetworkModule.getInstance().service().reportComment(mAdapter.getItem(position).getReport().get_id(), comment.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        showInfo("Амжилттай илгээгдлээ");
                        hideLoader();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                    }
                });
            } else if (user != null) {
                // Same flow again for a user, using the user's id.
                NetworkModule.getInstance().service().reportUser(mAdapter.getItem(position).getReport().get_id(), user.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        showInfo("Амжилттай илгээгдлээ");
                        hideLoader();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                    }
                });
            }
            return false;
        };


    }

    @Override
    protected void connection() {
        showLoader();
        NetworkModule.getInstance().service().reports().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<Report>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Result<Report> reports) {
                hideLoader();
                swipe_container.setRefreshing(false);
                // A null result or a null list leaves the current items in place. Otherwise
                // updateDataSet replaces the whole list, so an empty result clears it.
                if (reports != null && reports.getResults() != null) {
                    List<ReportItem> list = new ArrayList<>();
                    for (Report item : reports.getResults()) {
                        list.add(new ReportItem(item));
                    }
                    mAdapter.updateDataSet(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stops the pull-to-refresh spinner and swaps in the error view.
                swipe_container.setRefreshing(false);
                showErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
