/*
 * Lists the user's notifications and opens the detail of one that is tapped. initView wires the
 * adapter, the empty text and pull-to-refresh. connection() loads the whole list and replaces the
 * adapter data. A tap marks the item read locally, then connection(Notification) fetches its
 * detail and opens CommentImageActivity_ with it. Each subscription is collected so it can be
 * disposed in onDestroy. Endless scrolling is configured, but onLoadMore completes right away with
 * no items, so the list shows what the single request returns.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.ui.ninegag.item.NotificationItem;
import mn.slide.ubinfo.ui.ninegag.model.Notification;
import mn.slide.ubinfo.ui.ninegag.model.NotificationInfo;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentRecyclerViewAcivity;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;

import org.androidannotations.annotations.EActivity;

@EActivity
public class NotificationActivity extends ParentRecyclerViewAcivity implements FlexibleAdapter.EndlessScrollListener {

    /**
     * Holds NotificationItem rows plus the ProgressItem footer used during load-more.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    /**
     * Collects every request's Disposable so that all of them can be cancelled together in
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initView() {
        setTitle("Мэдэгдэл");
        // Starts with no items; the third argument turns on stable ids.
        mAdapter = new FlexibleAdapter<AbstractFlexibleItem>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        // No load-more at start-up, so the empty adapter does not trigger onLoadMore before the
        // first data arrives.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(mAdapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setHasFixedSize(true); //Size of RV will not change
        empty_view.setText("Одоогоор танд мэдэгдэл ирээгүй байна");
        // The empty text starts hidden so it does not show while the first load is running.
        EmptyViewHelper.create(mAdapter,empty_view).hideEmptyDataView();
        // Pull-to-refresh reloads the whole list through the no-argument connection().
        swipe_container.setOnRefreshListener(this::connection);
        // The read flag is set locally and all rows are redrawn before the detail request returns;
        // the click is reported as handled.
        mAdapter.mItemClickListener = (view, position) -> {
            if (mAdapter.getItem(position) instanceof NotificationItem) {
                NotificationItem item = (NotificationItem) mAdapter.getItem(position);
                item.getNotification().setRead(true);
                mAdapter.notifyDataSetChanged();
                connection(item.getNotification());
            }
            return true;
        };
    }

    /**
     * Fetches one notification's detail by its id. On success, any comment it carries is
     * highlighted before the info is passed to CommentImageActivity_. On error, the loader is
     * hidden and the user stays on the list.
     */
    private void connection(Notification notification) {
        showLoader();
        NetworkModule.getInstance().service().notifications(notification.get_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NotificationInfo>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                hideLoader();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(NotificationInfo notificationInfo) {
                hideLoader();
                if (notificationInfo.getComment() != null) {
                    notificationInfo.getComment().setHighLight(true);
                }
                Intent intent = new Intent(NotificationActivity.this, CommentImageActivity_.class);
                intent.putExtra("notificationInfo", notificationInfo);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void connection() {
        showLoader();
        NetworkModule.getInstance().service().notifications().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<Notification>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Result<Notification> resultList) {
                // Both the pull-to-refresh spinner and the loader are cleared before the rows are
                // rebuilt.
                swipe_container.setRefreshing(false);
                hideLoader();
                List<AbstractFlexibleItem> items = new ArrayList<>();
                if (resultList.getResults() != null && resultList.getResults().size() > 0) {
                    for (Notification resultItem : resultList.getResults()) {
                        items.add(new NotificationItem(resultItem));
                    }
                }
                // A null or empty result still passes an empty list, which clears the old rows and
                // lets the empty view appear.
                mAdapter.updateDataSet(items);
            }

            @Override
            public void onError(Throwable e) {
                swipe_container.setRefreshing(false);
                showErrorView();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels pending requests so that their callbacks do not run against a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
         {
            // Completing with null removes the progress footer without adding a page.
            mAdapter.onLoadMoreComplete(null);
        }
    }
}
