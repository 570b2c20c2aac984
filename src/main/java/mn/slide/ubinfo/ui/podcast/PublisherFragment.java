/*
 * Shows podcast publishers in a three-column grid and opens a publisher's info screen, with the
 * tapped logo as shared element, when a cell is tapped. renderView builds the adapter and starts
 * the first load; publishers() fetches the whole list in one request and replaces the grid's
 * contents, while error_retry reloads after a delay. The latest request's disposable is kept so
 * onDestroyView can cancel a reply that would otherwise reach a destroyed view.
 */
package mn.slide.ubinfo.ui.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.podcast.item.PublisherItem;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;

public class PublisherFragment extends BaseFragment {

    FlexibleAdapter<PublisherItem> mAdapter;
    RecyclerView categoryRecycler;
    /**
     * Holds only the most recent request; each publishers() call overwrites it.
     */
    Disposable publishersDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publisher, container, false);
    }

    @Override
    public void onDestroyView() {
        if (publishersDisposable != null) {
            publishersDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The adapter has to exist before publishers() runs, since the reply writes into it.
     */
    void renderView() {

        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.expandItemsAtStartUp()
                .setNotifyMoveOfFilteredItems(true)
                .setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        categoryRecycler.setLayoutManager(gridLayoutManager);
        categoryRecycler.setAdapter(mAdapter);
        // Every row here is a PublisherItem, so the item is used without a type check; the logo
        // view is the shared element named "publisher".
        mAdapter.mItemClickListener = (view, position) -> {
            Intent intent = new Intent(getContext(), PublisherInfoActivity_.class);
            intent.putExtra("publisher", mAdapter.getItem(position).getPublisher());
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    view.findViewById(R.id.publisherLogoImageView), "publisher").toBundle());
            return true;
        };

        publishers();
    }

    /**
     * Shows loading at once and reloads 2000 ms later; publishers() calls showLoading again.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::publishers, 2000);
    }

    void publishers() {
        showLoading();
        NetworkModule.getInstance().service()
                .publishers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Publisher>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwriting the reference means that after a retry only the newest
                        // request is cancelled in onDestroyView.
                        publishersDisposable = d;
                    }

                    @Override
                    public void onNext(Result<Publisher> publisherResult) {
                        hideLoading();
                        List<PublisherItem> items = new ArrayList<>();
                        // The whole publisher list comes in one reply and replaces the grid's rows
                        // through updateDataSet.
                        for (Publisher publisher : publisherResult.getResults()) {
                            items.add(new PublisherItem(publisher));
                        }
                        mAdapter.updateDataSet(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the grid's rows as they were and shows the error view.
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
