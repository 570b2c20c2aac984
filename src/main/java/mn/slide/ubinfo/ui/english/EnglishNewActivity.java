/*
 * Shows a swipe-refreshable, load-more list of English news and acts as the EnglishView that
 * EnglishPresenterImpl drives. init wires the refresh and load-more gestures to the presenter and
 * starts the first load. Responses come back through showListView, addListView and the error
 * methods. The list is shown by one of three adapters, chosen by an int saved in preferences and
 * cycled from the menu, so most methods branch on adapterType. Opening an item hands the active
 * adapter's list to the detail screen, which may send an updated list back through
 * onActivityResult.
 */
package mn.slide.ubinfo.ui.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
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
import mn.slide.ubinfo.home.NewsItemBigListAdapter;
import mn.slide.ubinfo.home.NewsItemSmallListAdapter;
import mn.slide.ubinfo.home.NewsItemTextListAdapter;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.search.SearchActivity_;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.LoadMoreListView;

public class EnglishNewActivity extends ParentActivity implements EnglishView {
    /**
     * 0 selects the small adapter, 1 the big one, and any other value the text one. It mirrors the
     * GETADAPTERTYPE preference.
     */
    public int adapterType;
    private EnglishPresenter presenter;
    /**
     * Latest full list from a first load or from the detail screen; setAdapter hands it to
     * whichever adapter it installs.
     */
    private List<News> newsItems;
    private MenuItem changeAdapterItem;

    //view ids
    public LoadMoreListView mListView;
    public SwipeRefreshLayout swipe_container;
    public View newsFeedBtn;
    public FrameLayout errorView;
    public LinearLayout loaderView;
    public Toolbar toolbar;

    public NewsItemSmallListAdapter smallListAdapter;
    public NewsItemBigListAdapter bigListAdapter;
    public NewsItemTextListAdapter textListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher);
    }

    /**
     * Reads toolbar, mListView, swipe_container and the adapters, so those fields must be assigned
     * before this runs. It also creates the presenter, so it must run before any method that uses
     * presenter.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(getString(R.string.englishNews));

        presenter = new EnglishPresenterImpl(this);

        mListView.setOnLoadMoreListener(this::loadMore);

        // Pull-to-refresh reruns the first-page load, which replaces the list rather than
        // appending to it.
        swipe_container.setOnRefreshListener(this::connection);

        setAdapter();
        connection();
    }

    private void setAdapter() {
        // Re-read from preferences on each call. On the call from init, newsItems has not yet been
        // set by any response.
        adapterType = Utils.getPrefsInt(this, "GETADAPTERTYPE");
        if (adapterType == 0) {

            smallListAdapter.setNewsItems(newsItems);
            mListView.setAdapter(smallListAdapter);
        } else if (adapterType == 1) {

            bigListAdapter.setNewsItems(newsItems);
            mListView.setAdapter(bigListAdapter);
        } else {
            textListAdapter.setNewsItems(newsItems);
            mListView.setAdapter(textListAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_other, menu);
        changeAdapterItem = menu.findItem(R.id.action_change_adapter);
        // The icon tracks the current layout; onOptionsItemSelected sets the same icons when the
        // type changes.
        if (adapterType == 0) {
            changeAdapterItem.setIcon(R.drawable.ic_grid_view);
        } else if (adapterType == 1) {
            changeAdapterItem.setIcon(R.drawable.ic_sort_white_24dp);
        } else {
            changeAdapterItem.setIcon(R.drawable.ic_view_list_white_24dp);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity_.class));
            return true;
        }
        if (id == R.id.action_change_adapter) {
            // Cycles 0 to 1 to 2 and back to 0. From 2, the increment gives 3, which wraps to 0;
            // the grid icon is set, 0 is saved, and setAdapter reads 0 back and installs the small
            // adapter with newsItems.
            adapterType++;
            if (adapterType > 2) {
                adapterType = 0;
            }

            if (adapterType == 0) {
                changeAdapterItem.setIcon(R.drawable.ic_grid_view);
            } else if (adapterType == 1) {
                changeAdapterItem.setIcon(R.drawable.ic_sort_white_24dp);
            } else {
                changeAdapterItem.setIcon(R.drawable.ic_view_list_white_24dp);
            }
            Utils.setPrefsInt(this, "GETADAPTERTYPE", adapterType);
            setAdapter();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * i is the list row. Subtracting the active adapter's banner count gives the position sent to
     * the detail screen; for example, row 3 with 1 banner sends 2. The list travels through the
     * ResultIPC singleton rather than the intent, and the cast throws unless getNewsItems returns
     * an ArrayList.
     */
    public void mListViewItemClicked(int i) {
        if (adapterType == 0) {
            Intent intent = new Intent(this, NewsDetailActivity_.class);
            ResultIPC.instance().setLargeData((ArrayList<News>) smallListAdapter.getNewsItems(i));
            intent.putExtra("position", i - smallListAdapter.getBannerCount());
            startActivityForResult(intent, Constant.NEWSREADRESULT);
        } else if (adapterType == 1) {
            Intent intent = new Intent(this, NewsDetailActivity_.class);
            ResultIPC.instance().setLargeData((ArrayList<News>) bigListAdapter.getNewsItems(i));
            intent.putExtra("position", i - bigListAdapter.getBannerCount());
            startActivityForResult(intent, Constant.NEWSREADRESULT);
        } else {
            Intent intent = new Intent(this, NewsDetailActivity_.class);
            ResultIPC.instance().setLargeData((ArrayList<News>) textListAdapter.getNewsItems(i));
            intent.putExtra("position", i - textListAdapter.getBannerCount());
            startActivityForResult(intent, Constant.NEWSREADRESULT);
        }
    }

    /**
     * Shows the loader at once, then retries after 2000 ms on this thread's looper. connection
     * shows progress again when it runs.
     */
    public void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(this::connection, 2000);
    }

    /**
     * Asks for the page after whatever the active adapter's getLastItemId returns, so paging
     * follows what that adapter currently holds.
     */
    public void loadMore() {
        if (adapterType == 0) {
            presenter.loadMoreEnglishItems(smallListAdapter.getLastItemId());
        } else if (adapterType == 1) {
            presenter.loadMoreEnglishItems(bigListAdapter.getLastItemId());
        } else {
            presenter.loadMoreEnglishItems(textListAdapter.getLastItemId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the screen while the error view is visible retries the first load
        // automatically.
        if (errorView.getVisibility() == View.VISIBLE)
            connection();
    }


    public void connection() {
        presenter.englishItems();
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
        swipe_container.setRefreshing(false);
        mListView.onLoadMoreComplete();

        if (adapterType == 0) {
            smallListAdapter.setNewsItems(newsItems);
        } else if (adapterType == 1) {
            bigListAdapter.setNewsItems(newsItems);
        } else {
            textListAdapter.setNewsItems(newsItems);
        }
    }

    @Override
    public void addListView(List<News> newsItems) {
        swipe_container.setRefreshing(false);
        mListView.onLoadMoreComplete();

        if (adapterType == 0) {
            smallListAdapter.addNewsItems(newsItems);
        } else if (adapterType == 1) {
            bigListAdapter.addNewsItems(newsItems);
        } else {
            textListAdapter.addNewsItems(newsItems);
        }
    }

    @Override
    public void errorMessage() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        showIternalServer();
    }

    @Override
    public void errorMessage(String errorMessage) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(errorMessage);
    }

    @Override
    public void errorMessageMore() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void errorMessageMore(String errorMessage) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        checkError(errorMessage);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter and cancels its enqueued calls, so later responses
        // do not reach this destroyed activity.
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen may return an updated list under "data"; a missing or empty list
        // leaves the current one in place. adapterType is re-read from preferences before choosing
        // which adapter to refresh.
        if (requestCode == Constant.NEWSREADRESULT && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<News> parcelableArrayListExtra = data.getParcelableArrayListExtra("data");
            if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
                this.newsItems = parcelableArrayListExtra;

                adapterType = Utils.getPrefsInt(this, "GETADAPTERTYPE");
                if (adapterType == 0) {
                    smallListAdapter.setNewsItems(newsItems);
                    smallListAdapter.notifyDataSetChanged();
                } else if (adapterType == 1) {
                    bigListAdapter.setNewsItems(newsItems);
                    bigListAdapter.notifyDataSetChanged();
                } else {
                    textListAdapter.setNewsItems(newsItems);
                    textListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
