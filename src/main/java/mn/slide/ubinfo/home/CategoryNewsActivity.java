/*
 * Shows a category's news feed in a paged, pull-to-refresh list and opens news items or banners
 * when they are tapped. init() wires the toolbar, the list listeners and the presenter, then
 * requests the first page through connection(). The presenter reports back through the
 * PublisherView callbacks: showListView replaces the adapter's items, addListView appends the next
 * page, and the errorMessage variants switch between the loader and error views. The newsItems
 * field holds the current list and is passed back to the adapter whenever it is rebound or the
 * detail screen returns results.
 */
package mn.slide.ubinfo.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.publisher.PublisherPresenter;
import mn.slide.ubinfo.ui.publisher.PublisherPresenterImpl;
import mn.slide.ubinfo.ui.publisher.PublisherView;
import mn.slide.ubinfo.ui.search.SearchActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryNewsActivity extends ParentActivity implements PublisherView {

    /**
     * Category whose name becomes the title and which is passed to every presenter request; it may
     * be null.
     */
    public HomeItem category;

    public LoadMoreListView mListView;
    public SwipeRefreshLayout swipe_container;
    public FrameLayout errorView;
    public LinearLayout loaderView;
    public Toolbar toolbar;
    public View newsFeedBtn;

    public NewsItemSmallListAdapter smallListAdapter;
    public NewsItemTextListAdapter textListAdapter;
    public NewsItemBigListAdapter bigListAdapter;

    private PublisherPresenter presenter;
    /**
     * Stays null until the first showListView or onActivityResult, so the first setAdapter call
     * hands the adapter null.
     */
    private List<News> newsItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher);
        try {
            // Sets the class loader for the intent extras so a HomeItem parcelable in them can be
            // unmarshalled; any exception here is swallowed and creation continues.
            getIntent().setExtrasClassLoader(HomeItem.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    /**
     * Uses toolbar, mListView, swipe_container and smallListAdapter, so all of them must be
     * assigned before this runs; it ends by loading the first page.
     */
    void init() {
        setSupportActionBar(toolbar);
        if (category != null && category.getCat() != null && !TextUtils.isEmpty(category.getCat().getName()))
            setTitle(category.getCat().getName());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        presenter = new PublisherPresenterImpl(this);

        mListView.setOnLoadMoreListener(this::loadMore);
        // A pull-to-refresh reloads from the first page instead of appending.
        swipe_container.setOnRefreshListener(this::connection);

        setAdapter();

        connection();
    }

    private void setAdapter() {

        smallListAdapter.setNewsItems(newsItems);
        mListView.setAdapter(smallListAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity_.class));
            return true;
        } else if (id == R.id.action_change_adapter) {
            // Rebinds smallListAdapter with the current list; this branch does not return, so the
            // superclass still receives the item.
            setAdapter();
        }

        return super.onOptionsItemSelected(item);
    }

    public void mListViewItemClicked(int position) {

        News newsItem = smallListAdapter.getItem(position);
        if (newsItem != null) {

            // A missing item_type counts as a normal article; any other type is treated as a
            // banner.
            if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {
                Intent intent = new Intent(this, NewsDetailActivity_.class);
                // The list goes through the ResultIPC singleton rather than as an intent extra.
                ResultIPC.instance().setLargeData((ArrayList<News>) smallListAdapter.getNewsItems(position));
                // Banner rows come before the articles, so the index is shifted; for example,
                // tapped position 5 with 2 banners opens article 3.
                intent.putExtra("position", position - smallListAdapter.getBannerCount());
                if (category != null && category.getCat() != null) {
                    intent.putExtra("category", category.getCat());
                }
                // The request code lets onActivityResult pick up the list the detail screen sends
                // back.
                startActivityForResult(intent, Constant.NEWSREADRESULT);

            } else {

                // Records the click on the server before navigating.
                bannerClick(newsItem);

                // Routing order: a product id wins, then a store id, and otherwise the whole
                // banner item is shown.
                if (newsItem.getProduct_id() != 0) {
                    Intent intent = new Intent(this, ProductInfoActivity_.class);
                    intent.putExtra("id", newsItem.getProduct_id());
                    startActivity(intent);
                } else if (newsItem.getStore_id() != 0) {
                    Intent intent = new Intent(this, ShopInfoActivity_.class);
                    intent.putExtra("id", newsItem.getStore_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BigBannerActivity_.class);
                    intent.putExtra("newsItem", newsItem);
                    startActivity(intent);
                }
            }
        }
    }

    private void bannerClick(News newsItem) {
        // Fire-and-forget call: both callbacks are empty, so a failed click report has no effect
        // on the UI.
        ServiceClient.getInstance().getClient(UbInfoConnection.class).bannerClick(newsItem.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
            }
        });
    }

    public void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);

        // Waits 2000 ms before retrying, while the loader stays visible.
        new Handler().postDelayed(this::connection, 2000);
    }

    public void loadMore() {
        // Passes the adapter's last item so the presenter can request the items that follow it.
        presenter.loadMorePublisherItems(category, smallListAdapter.getItem(smallListAdapter.getCount() - 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only when the last load ended in an error, so returning to a loaded screen does
        // not trigger a refetch.
        if (errorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    public void connection() {
        presenter.publisherItems(category);
    }

    @Override
    public void showProgress() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showListView(List<News> newsItems) {
        this.newsItems = newsItems;
        // Stops both the refresh spinner and the load-more footer, whichever started the request.
        swipe_container.setRefreshing(false);
        mListView.onLoadMoreComplete();

        smallListAdapter.setNewsItems(newsItems);

    }

    @Override
    public void addListView(List<News> newsItems) {
        swipe_container.setRefreshing(false);
        mListView.onLoadMoreComplete();
        // Appends the page to the adapter but leaves the newsItems field unchanged.
        smallListAdapter.addNewsItems(newsItems);
    }

    @Override
    public void errorMessage() {
        swipe_container.setRefreshing(false);
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // The same visibility reset as errorMessage(String), followed by the generic server-error
        // handling.
        showIternalServer();
    }

    @Override
    public void errorMessage(String error) {
        swipe_container.setRefreshing(false);
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(error);
    }

    @Override
    public void errorMessageMore() {
        mListView.onLoadMoreComplete();
        loaderView.setVisibility(View.GONE);
        // A failed next page keeps the error view hidden, so the rows already loaded stay visible.
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void errorMessageMore(String error) {
        mListView.onLoadMoreComplete();
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        checkError(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards teardown to the presenter after the activity's own teardown.
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.NEWSREADRESULT && resultCode == RESULT_OK && data != null) {
            ArrayList<News> newsItems = data.getParcelableArrayListExtra("data");
            // A missing or empty returned list leaves the current items as they are.
            if (newsItems != null && newsItems.size() > 0) {
                this.newsItems = newsItems;
                smallListAdapter.setNewsItems(this.newsItems);
                smallListAdapter.notifyDataSetChanged();
            }
        }
    }

}
