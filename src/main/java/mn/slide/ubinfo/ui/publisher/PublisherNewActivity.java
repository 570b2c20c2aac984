/*
 * Shows the news of one publisher, passed as an intent extra, in a paging list, and acts as the
 * PublisherView for a PublisherPresenterImpl. init builds the presenter, hooks up load-more and
 * pull-to-refresh, and asks for the first page. The presenter then calls back showListView,
 * addListView or one of the error methods. Tapping an item opens the detail screen with the
 * current list, and a list sent back from it replaces the shown one.
 */
package mn.slide.ubinfo.ui.publisher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.home.NewsItemSmallListAdapter;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.LoadMoreListView;

@EActivity
public class PublisherNewActivity extends ParentActivity implements PublisherView {
    @ViewById public LoadMoreListView mListView;
    @ViewById public LinearLayout loaderView;
    @ViewById public FrameLayout errorView;
    @ViewById public Toolbar toolbar;
    @ViewById public SwipeRefreshLayout swipe_container;
    @ViewById public View newsFeedBtn;
    @Bean
    @NonNull public NewsItemSmallListAdapter smallListAdapter;
    @Extra
    public Publisher publisher;

    private PublisherPresenter presenter;

    private List<News> newsItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher);
        try {
            // Lets the Publisher extra be unparcelled with the right class loader
            getIntent().setExtrasClassLoader(Publisher.class.getClassLoader());
        } catch (Exception e) {
        }
    }

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);

        // The title is replaced only when the publisher has a non-empty name.
        if(publisher != null && !TextUtils.isEmpty(publisher.getName())) {
            setTitle(publisher.getName());
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The presenter must exist before the listeners below and connection() can call it.
        presenter = new PublisherPresenterImpl(this);

        mListView.setOnLoadMoreListener(this::loadMore);

        swipe_container.setOnRefreshListener(this::connection);

        // newsItems is still null here, and the list is filled when showListView arrives.
        setAdapter();

        connection();
    }

    private void setAdapter() {
        smallListAdapter.setNewsItems(newsItems);
        mListView.setAdapter(smallListAdapter);
    }

    @ItemClick(resName = {"mListView"})
    public void mListViewItemClicked(int position) {
        Intent intent = new Intent(this, NewsDetailActivity_.class);
        // The list from getNewsItems(position) goes through the ResultIPC singleton rather than
        // the intent extras.
        ResultIPC.instance().setLargeData((ArrayList<News>) smallListAdapter.getNewsItems(position));
        // Rows before the news are banners, so the index is shifted. With one banner, tapping row
        // 3 sends position 2.
        intent.putExtra("position", position - smallListAdapter.getBannerCount());
        if (publisher != null) {
            intent.putExtra("publisher", publisher);
        }
        startActivityForResult(intent, Constant.NEWSREADRESULT);
    }


            @Click
            public void error_retry() {
                errorView.setVisibility(View.GONE);
                loaderView.setVisibility(View.VISIBLE);
                // Shows the loader at once but waits 2000 ms before asking again.
                new Handler().postDelayed(this::connection, 2000);
            }


    public void loadMore() {
        // getLastItemId supplies the News used as the paging cursor.
        presenter.loadMorePublisherItems(publisher, smallListAdapter.getLastItemId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if the last attempt left the error view on screen.
        if(errorView.getVisibility() == View.VISIBLE){
            connection();
        }
    }

    public void connection() {
        presenter.publisherItems(publisher);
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
        // Stores the page in newsItems, stops the refresh spinner and ends any pending load-more
        // before the adapter gets the data.
        this.newsItems = newsItems;
        swipe_container.setRefreshing(false);
        mListView.onLoadMoreComplete();
        smallListAdapter.setNewsItems(newsItems);
    }

    @Override
    public void addListView(List<News> newsItems) {
        swipe_container.setRefreshing(false);
        smallListAdapter.addNewsItems(newsItems);
        // An empty or null page removes the load-more listener, so scrolling stops asking. A
        // refresh does not attach it again.
        if(newsItems != null && newsItems.size() > 0) {
            mListView.onLoadMoreComplete();
        } else {
            mListView.setOnLoadMoreListener(null);
        }
    }

    @Override
    public void errorMessage() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        showIternalServer();
    }

    @Override
    public void errorMessage(String error) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(error);
    }

    /**
     * Load-more errors keep the error view hidden so the list already shown stays usable. This
     * variant shows no message.
     */
    @Override
    public void errorMessageMore() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void errorMessageMore(String error) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        checkError(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view reference and cancels open calls, so responses after this point do
        // nothing.
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.NEWSREADRESULT && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<News> itemsOk = data.getParcelableArrayListExtra("data");
                // Only a non-empty list sent back under "data" replaces the items. A missing or
                // empty one leaves the list as it was.
                if (itemsOk != null && itemsOk.size() > 0) {
                    this.newsItems = itemsOk;
                    smallListAdapter.setNewsItems(itemsOk);
                    smallListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
