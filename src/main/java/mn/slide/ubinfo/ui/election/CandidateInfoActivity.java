/*
 * Shows one candidate's profile and a paged feed of news about them. AndroidAnnotations supplies
 * the candidate extra and the views, then renderView sets up the list and calls connection, which
 * fetches the candidate's details, fills the header and toolbar, and chains into connectionNews
 * for the first page of news. Further pages come through onLoadMore, which pages by last_item_id,
 * the item id of the last news entry in the list. Every Rx subscription goes into one
 * CompositeDisposable that onDestroy disposes. Taps on news rows open a detail screen with the
 * whole current news list.
 */
package mn.slide.ubinfo.ui.election;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.home.item.BannerItem;
import mn.slide.ubinfo.home.item.BigNewsItem;
import mn.slide.ubinfo.home.item.SmallNewsItem;
import mn.slide.ubinfo.home.item.TextNewsItem;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.election.model.Candidate;
import mn.slide.ubinfo.ui.election.model.CandidateInfo;
import mn.slide.ubinfo.ui.election.network.NetworkModule;
import mn.slide.ubinfo.ui.lavlah.item.EmptyItem;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.view.ExpandableElectionTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class CandidateInfoActivity extends ParentActivity implements FlexibleAdapter.EndlessScrollListener {
    /**
     * Filled from the "candidate" intent extra; every request on this screen is keyed by its id,
     * so it must be set before renderView runs.
     */
    @Extra
    Candidate candidate;

    @ViewById
    ImageView imageView;
    @ViewById
    TextView nameTv;
    @ViewById
    TextView partyTv;
    @ViewById
    ExpandableElectionTextView descTv;

    @ViewById
    SwipeRefreshLayout swipe_container;
    @ViewById
    RecyclerView recyclerView;
    /**
     * Paging cursor: 0 means there is no next page to ask for, so onLoadMore ends at once; a
     * positive value is sent to the server to fetch the news after that entry.
     */
    private int last_item_id;

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    /**
     * Holds every subscription from connection, connectionNews and onLoadMore, so one dispose()
     * cuts them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_info);
    }

    @Override
    protected void onDestroy() {
        // Disposing before the superclass teardown stops pending network results from reaching the
        // views of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Click
    void partyTv() {
        // Opens the party's candidate list, passing whatever getParty returns under "partyId".
        Intent intent = new Intent(this, CandidateActivity_.class);
        intent.putExtra("partyId", candidate.getParty());
        startActivity(intent);
    }

    /**
     * Runs once the views are bound, so the adapter, layout manager and listeners are in place
     * before connection starts the first load.
     */
    @AfterViews
    void renderView() {
        // The adapter starts with no items; connectionNews fills it with updateDataSet and
        // onLoadMore appends to it.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        recyclerView.addItemDecoration(
                new FlexibleItemDecoration(this)
                        .withDefaultDivider(android.R.attr.listDivider));

        SmoothScrollLinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Animations
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Optimization
        recyclerView.setHasFixedSize(true); //Size of RV will not change


        // Load-more is not fired at startup, so the first page always comes from connectionNews;
        // after that, reaching the end shows a ProgressItem and calls onLoadMore.
        mAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());


        // Pull-to-refresh reloads the whole screen, candidate details first and then the first
        // news page, which also resets the paging cursor.
        swipe_container.setOnRefreshListener(this::connection);

        // Routes a tap by item type: banners count the click and open a product, store or full
        // banner screen, while news rows whose type is null or "item" open the detail screen;
        // every tap returns true.
        mAdapter.mItemClickListener = (view, i) -> {
            AbstractFlexibleItem item = mAdapter.getItem(i);

            if (item instanceof BannerItem){
                News newsItem = ((BannerItem) item).getNewsItem();

                // Reports the click in the background; navigation goes on without waiting for the
                // response.
                bannerClick(newsItem);

                // A non-zero product id wins over a store id; a banner with neither opens as a
                // full-screen banner carrying the News itself.
                if (newsItem.getProduct_id() != 0){
                    Intent intent = new Intent(this, ProductInfoActivity_.class);
                    intent.putExtra("id", newsItem.getProduct_id());
                    startActivity(intent);
                }
                else if (newsItem.getStore_id() != 0) {
                    Intent intent = new Intent(this, ShopInfoActivity_.class);
                    intent.putExtra("id", newsItem.getStore_id());
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(this, BigBannerActivity_.class);
                    intent.putExtra("newsItem", newsItem);
                    startActivity(intent);
                }
            }
            else if (item instanceof TextNewsItem){
                News newsItem = ((TextNewsItem) item).getNewsItem();

                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {
                    Intent intent = new Intent(this, NewsDetailActivity_.class);
                    // The detail screen gets the full news list through ResultIPC instead of an
                    // intent extra, plus the tapped entry's index within that list.
                    ResultIPC.instance().setLargeData(newsItems());
                    // Adapter positions include banners but newsItems() drops them, so subtracting
                    // the banners before the tap gives the index in the news list; e.g. rows
                    // [Banner, Text, Banner, Small] and a tap at 3 give 3 - 2 = 1, the Small item.
                    intent.putExtra("position", i - bannerCount(i));
                    intent.putExtra("candidate", candidate);
                    startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            }
            else if (item instanceof SmallNewsItem){
                News newsItem = ((SmallNewsItem) item).getNewsItem();

                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")){
                    ResultIPC.instance().setLargeData(newsItems());

                    Intent intent = new Intent(this, NewsDetailActivity_.class);
                    intent.putExtra("position", i - bannerCount(i));
                    intent.putExtra("candidate", candidate);
                    startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            }
            else if (item instanceof BigNewsItem){
                News newsItem = ((BigNewsItem) item).getNewsItem();
                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {
                    Intent intent = new Intent(this, NewsDetailActivity_.class);
                    ResultIPC.instance().setLargeData(newsItems());
                    intent.putExtra("position", i - bannerCount(i));
                    intent.putExtra("candidate", candidate);
                    startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            }

            return true;
        };

        // First load; the list stays empty until this chain of requests returns.
        connection();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zodiac, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sends the candidate's share URL as plain text to any app that accepts ACTION_SEND; the
        // item is reported as handled even when starting the activity throws.
        if (id == R.id.action_share) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, candidate.getShareUrl());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            } catch (Exception e) {
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects the News of every text, small and big news row in adapter order, skipping banners
     * and other rows, so its indexes match the "position" worked out with bannerCount.
     */
    private ArrayList<News> newsItems(){
        ArrayList<News> items = new ArrayList<>();

        List<AbstractFlexibleItem> mItems = mAdapter.getCurrentItems();
        for (AbstractFlexibleItem item: mItems) {
            if (item instanceof TextNewsItem){
                items.add(((TextNewsItem) item).getNewsItem());
            }
            else if (item instanceof SmallNewsItem) {
                items.add(((SmallNewsItem) item).getNewsItem());
            }
            else if (item instanceof BigNewsItem) {
                items.add(((BigNewsItem) item).getNewsItem());
            }
        }

        return items;
    }

    /**
     * Counts the banner and about items placed before the given position.
     */
    private int bannerCount(int pos){
        int count = 0;

        // Loops over the whole list but checks only items before pos, so the result ranges from 0
        // to pos, and a pos of 0 always gives 0.
        for (int i = 0; i < mAdapter.getCurrentItems().size(); i++) {
            if (i < pos) {
                AbstractFlexibleItem item = mAdapter.getItem(i);
                if (item instanceof BannerItem || item instanceof AboutItem) {
                    count += 1;
                }
            }
        }

        return count;
    }

    protected void bannerClick(News newsItem) {
        // enqueue runs the call off the main thread; both callbacks are empty, so success and
        // failure look the same to the user.
        Call<SuperModel<Boolean>> call = ServiceClient.getInstance()
                .getClient(UbInfoConnection.class)
                .bannerClick(newsItem.getId());

        call.enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

            }
        });
    }

    public void error_retry() {
        showLoading();

        // Shows the loader at once, then repeats the full load after 2000 ms on a Handler bound to
        // the calling thread's Looper.
        new Handler().postDelayed(this::connection, 2000);
    }

    @UiThread
    void connection() {
        showLoading();

        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // and onError may touch views.
        NetworkModule.getInstance().service()
                .candidateInfo(candidate.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CandidateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CandidateInfo s) {
                        // Both the swipe spinner and the loading view are cleared, since either
                        // may have started this load.
                        swipe_container.setRefreshing(false);
                        hideLoading();

                        nameTv.setText(s.getFullName());
                        partyTv.setText(s.getParty().getName());
                        GlideApp.with(UbInfoApplication.getInstance()).load(s.getImage()).into(imageView);

                        // A null description leaves whatever text descTv already held.
                        if (s.getDescription() != null)
                            descTv.setText(Html.fromHtml(s.getDescription()));

                        // The toolbar is built from the candidate's area, its place name and its
                        // name.
                        initToolbar(s.getArea().getPlaceName(), s.getArea().getName());

                        try {
                            // Reaches the toolbar's private title TextView by reflection so long
                            // titles scroll as a marquee; getDeclaredField looks only in the
                            // toolbar's own runtime class, and on any failure the trace is printed
                            // and the title keeps its default look.
                            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
                            f.setAccessible(true);
                            TextView textView = (TextView) f.get(toolbar);
                            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            textView.setFocusable(true);
                            textView.setFocusableInTouchMode(true);
                            textView.requestFocus();
                            // A marquee only scrolls on a single-line, selected TextView; the
                            // repeat limit of -1 makes it loop without end.
                            textView.setSingleLine(true);
                            textView.setSelected(true);
                            textView.setMarqueeRepeatLimit(-1);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // News is fetched only after the candidate details succeed, so an error
                        // there leaves the list as it was.
                        connectionNews(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        swipe_container.setRefreshing(false);
                        hideLoading();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @UiThread
    void connectionNews(CandidateInfo c) {
        // Clears the cursor before the request, so a load-more that fires meanwhile finishes at
        // once instead of paging from the old list.
        last_item_id = 0;
        showLoading();

        // First page of 20 news entries for this candidate, with no cursor.
        NetworkModule.getInstance().service()
                .candidateOfNews(candidate.getId(), 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SuperModel<List<News>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SuperModel<List<News>> items) {
                        hideLoading();

                        if (items.getData() != null && items.getData().size() > 0) {
                            List<AbstractFlexibleItem> mItems = new ArrayList<>();
                            for (News item : items.getData()) {
                                // A null or "item" type becomes a news row, a TextNewsItem when
                                // the small thumbnail is null or empty and a SmallNewsItem
                                // otherwise; any other type becomes a BannerItem.
                                if (item.getItem_type() == null) {
                                    if (item.getSthumb() == null || item.getSthumb().length() == 0) {
                                        mItems.add(new TextNewsItem(item));
                                    } else {
                                        mItems.add(new SmallNewsItem(item));
                                    }
                                } else if (item.getItem_type().equalsIgnoreCase("item")) {
                                    if (item.getSthumb() == null || item.getSthumb().length() == 0) {
                                        mItems.add(new TextNewsItem(item));
                                    } else {
                                        mItems.add(new SmallNewsItem(item));
                                    }
                                } else mItems.add(new BannerItem(item));
                            }

                            // Replaces the whole list, so a refresh drops every page loaded
                            // before.
                            mAdapter.updateDataSet(mItems);

                            // lastNewsItem skips trailing banners, so the cursor points at a news
                            // entry; a page holding only banners leaves it at 0 and paging stops.
                            News lastNews = lastNewsItem();
                            if (lastNews != null)
                                last_item_id = lastNews.getItem_id();
                        } else {
                            List<AbstractFlexibleItem> mItems = new ArrayList<>();
                            // With no data the list holds a single placeholder message row, and
                            // the cursor stays 0, so load-more does nothing.
                            mItems.add(new EmptyItem("Одоогоор мэдээ байхгүй байна"));
                            mAdapter.updateDataSet(mItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error view and leaves the list with whatever it held before.
                        hideLoading();
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Walks the list from the end and returns the News of the first text, small or big news row
     * found, passing over banners and other rows; returns null for an empty list or one with no
     * news rows.
     */
    private News lastNewsItem() {
        if (mAdapter.getCurrentItems().size() > 0) {
            for (int i = mAdapter.getCurrentItems().size() - 1; i >= 0 ; i-- ) {
                AbstractFlexibleItem item = mAdapter.getItem(i);

                if (item instanceof TextNewsItem)
                    return ((TextNewsItem) item).getNewsItem();

                if (item instanceof SmallNewsItem)
                    return ((SmallNewsItem) item).getNewsItem();

                if (item instanceof  BigNewsItem)
                    return ((BigNewsItem) item).getNewsItem();
            }
        }

        return null;
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // Pages only when there are rows before the loader and a cursor is set; otherwise the
        // loader is removed at once through onLoadMoreComplete(null).
        if (lastPosition > 0 && last_item_id > 0) {
            // Asks for the 20 entries after last_item_id.
            NetworkModule.getInstance().service()
                    .candidateOfNews(candidate.getId(), last_item_id, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SuperModel<List<News>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SuperModel<List<News>> items) {
                            // Same mapping from News to row types as in connectionNews.
                            if (items.getData() != null && items.getData().size() > 0) {
                                List<AbstractFlexibleItem> mItems = new ArrayList<>();
                                for (News item : items.getData()) {
                                    if (item.getItem_type() == null) {
                                        if (item.getSthumb() == null || item.getSthumb().length() == 0) {
                                            mItems.add(new TextNewsItem(item));
                                        } else {
                                            mItems.add(new SmallNewsItem(item));
                                        }
                                    } else if (item.getItem_type().equalsIgnoreCase("item")) {
                                        if (item.getSthumb() == null || item.getSthumb().length() == 0) {
                                            mItems.add(new TextNewsItem(item));
                                        } else {
                                            mItems.add(new SmallNewsItem(item));
                                        }
                                    } else mItems.add(new BannerItem(item));
                                }

                                // Appends the new rows and removes the ProgressItem; the cursor
                                // then moves to the last news row of the whole list.
                                mAdapter.onLoadMoreComplete(mItems);

                                News lastNews = lastNewsItem();
                                if (lastNews != null)
                                    last_item_id = lastNews.getItem_id();

                                swipe_container.setRefreshing(false);
                            } else {
                                // An empty page sets the cursor to 0, which ends paging until the
                                // next full reload through connectionNews.
                                last_item_id = 0;
                                mAdapter.onLoadMoreComplete(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed page also ends paging by clearing the cursor, and no error
                            // is shown.
                            last_item_id = 0;
                            mAdapter.onLoadMoreComplete(null);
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
    public void noMoreLoad(int newItemsSize) {

    }
}
