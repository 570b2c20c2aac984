/*
 * Shows one home-feed category as a scrolling list of news cards and picks its data source from
 * the category id: -10 loads saved news and rewrites the local store in a background task, -11
 * shows the in-memory history list, and any other id fetches that category's news through the view
 * model. init must run after the view fields and homeitem are set, because it builds the adapter
 * and layout manager that the other methods read, and it ends by starting the first load through
 * initView and connection. Paging is driven by the adapter's endless-scroll callback: onLoadMore
 * finds the last news entry, and loadMoreHomeData either appends a page with addListView or closes
 * the loading row. Taps turn the adapter position into an index in the news-only list, so the
 * detail screen can page through the same entries in the same order.
 */
package mn.slide.ubinfo.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ResultIPC;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.database.AppDatabase;
import mn.slide.ubinfo.home.item.BannerItem;
import mn.slide.ubinfo.home.item.FirstNewsItem;
import mn.slide.ubinfo.home.item.MyNewsItem;
import mn.slide.ubinfo.home.item.SmallNewsItem;
import mn.slide.ubinfo.home.item.TextNewsItem;
import mn.slide.ubinfo.model.SavedNewsItem;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.newhome.HomeItem;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.model.news.Publisher;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.ads.BigBannerActivity_;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.news.SavedNewsActivity_;
import mn.slide.ubinfo.ui.ubshop.ProductInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.ShopInfoActivity_;
import mn.slide.ubinfo.ui.ubshop.item.ProgressItem;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the endless-scroll listener so the adapter can call onLoadMore when its trailing
 * progress row is reached, and noMoreLoad when loading ends.
 */
public class HomeItemRecyclerFragment extends BaseFragment implements FlexibleAdapter.EndlessScrollListener {

    public HomeItemRecyclerFragment() {
    }

    /**
     * Category this list shows. Its cat id picks the data source, and a uid of "USER" marks the
     * personal feed that needs a login. It must be non-null before init and connection, which call
     * getCat() on it without a check.
     */
    HomeItem homeitem;

    /**
     * Optional. When set, it is sent to the detail screen with each tapped news item. Nothing in
     * this class assigns it.
     */
    Publisher publisher;

    private HomeViewModel model;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipe_container;
    TextView loginButton;
    RelativeLayout empty_view;
    TextView empty_text;
    View newsFeedBtn;

    private LinearLayoutManager manager;

    private FlexibleAdapter<AbstractFlexibleItem> newsAdapter;

    /**
     * Page counter used only for saved news. connection resets it to 0, and each saved-news
     * load-more raises it before the request, so pages go 0, 1, 2 and so on.
     */
    private int offset;

    private boolean isVisibleFeedBtn = true;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_recycler_item, container, false);
    }

    protected void init(){
        // Scoped to this fragment, so each category fragment gets its own view model. The
        // application-wide factory gives it the application instance.
        model = new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(UbInfoApplication.getInstance())).get(HomeViewModel.class);
        // Starts with no items and registers this fragment as a listener. The rows are filled
        // later by updateDataSet in showListView.
        newsAdapter = new FlexibleAdapter<>(null, this, true);

        empty_text.setText("Одоогоор мэдээ байхгүй байна байна");
        // Shows empty_view based on the item count. It is hidden at first so the empty message
        // does not flash before the first load returns.
        EmptyViewHelper.create(newsAdapter,empty_view)
                .hideEmptyDataView();

        // No page is requested at startup. The ProgressItem is the loading row added at the end,
        // and reaching it calls onLoadMore.
        newsAdapter.setLoadingMoreAtStartUp(false)
                .setEndlessScrollListener(this, new ProgressItem());

        manager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(newsAdapter);

        loginButton.setText(Html.fromHtml("<body style=\"text-align:justify;\">Манай хиймэл оюунд суурилсан програм зөвхөн танд зориулж, таны сонирхон унших өндөр магадлалтай мэдээг энэ хэсэгт цуглуулж өгөх юм. Танд зориулсан мэдээг уншихын тулд \"<font color=\"#317ADB\">ЭНД ДАРЖ</font>\" нэвтэрсэн байх шаардлагатай."));

        // Pull-to-refresh reloads from the first page, because connection resets offset.
        swipe_container.setOnRefreshListener(this::connection);
        // Routes each tap by card type. Every branch returns true, so each tap counts as handled,
        // including taps on rows that open nothing.
        newsAdapter.mItemClickListener = (view, position) -> {
            AbstractFlexibleItem item = newsAdapter.getItem(position);
            if (item instanceof BannerItem) {
                News newsItem = ((BannerItem) item).getNewsItem();
                bannerClick(newsItem);
                // Picks the banner target in this order: product, then store, then the full-screen
                // banner. For example, product_id 5 with store_id 9 opens the product.
                if (newsItem.getProduct_id() != 0) {
                    Intent intent = new Intent(getActivity(), ProductInfoActivity_.class);
                    intent.putExtra("id", newsItem.getProduct_id());
                    startActivity(intent);
                } else if (newsItem.getStore_id() != 0) {
                    Intent intent = new Intent(getContext(), ShopInfoActivity_.class);
                    intent.putExtra("id", newsItem.getStore_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), BigBannerActivity_.class);
                    intent.putExtra("newsItem", newsItem);
                    startActivity(intent);
                }
            } else if (item instanceof TextNewsItem) {
                News newsItem = ((TextNewsItem) item).getNewsItem();
                // Only plain news (type null or "item") opens the detail screen. Any other type on
                // this card does nothing.
                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {

                    Intent intent = new Intent(getActivity(), NewsDetailActivity_.class);
                    // The full news list goes through the ResultIPC holder rather than the intent.
                    // The position is reduced by the banners and personal-feed card before it, so
                    // it indexes that list. For example, in [MyNewsItem, First, Banner, Small],
                    // tapping Small at 3 gives 3 - 2 = 1, which is Small's index in [First,
                    // Small].
                    ResultIPC.instance().setLargeData(newsItems());
                    intent.putExtra("position", position - bannerCount(position));
                    if (publisher != null) {
                        intent.putExtra("publisher", publisher);
                    }
                    if (homeitem != null && homeitem.getCat() != null) {
                        intent.putExtra("category", homeitem.getCat());
                    }
                    // Started from the activity, so the NEWSREADRESULT result goes to the
                    // activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            } else if (item instanceof SmallNewsItem) {
                News newsItem = ((SmallNewsItem) item).getNewsItem();
                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {

                    Intent intent = new Intent(getActivity(), NewsDetailActivity_.class);
                    ResultIPC.instance().setLargeData(newsItems());
                    intent.putExtra("position", position - bannerCount(position));
                    if (publisher != null) {
                        intent.putExtra("publisher", publisher);
                    }
                    if (homeitem != null && homeitem.getCat() != null) {
                        intent.putExtra("category", homeitem.getCat());
                    }
                    getActivity().startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            } else if (item instanceof FirstNewsItem) {
                News newsItem = ((FirstNewsItem) item).getNewsItem();
                if (newsItem.getItem_type() == null || newsItem.getItem_type().equalsIgnoreCase("item")) {

                    Intent intent = new Intent(getActivity(), NewsDetailActivity_.class);
                    ResultIPC.instance().setLargeData(newsItems());
                    intent.putExtra("position", position - bannerCount(position));
                    if (publisher != null) {
                        intent.putExtra("publisher", publisher);
                    }
                    if (homeitem != null && homeitem.getCat() != null) {
                        intent.putExtra("category", homeitem.getCat());
                    }
                    getActivity().startActivityForResult(intent, Constant.NEWSREADRESULT);
                }
            } else if (item instanceof MyNewsItem) {
                // The personal-feed card opens a free-text dialog whose theme follows the app's
                // dark-mode setting.
                new MaterialDialog.Builder(getActivity())
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title("Таны мэдээ")
                        .input("Та энд үгээ бичнэ үү", null, false, (dialog1, sequence) -> {
                            // Blank text sends nothing. Otherwise the text goes to userSuggest,
                            // and the reply shows either a confirmation or the server-error
                            // message.
                            if (!TextUtils.isEmpty(sequence)) {
                                connection.userSuggest(sequence.toString()).enqueue(new Callback<SuperModel<Boolean>>() {
                                    @Override
                                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                        if (response.isSuccessful()) {
                                            showInfo("Таны хүсэлтийг хүлээж авлаа");
                                        } else {
                                            showIternalServer();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                        showIternalServer();
                                    }
                                });
                            }
                        })
                        .positiveText("Болсон")
                        .negativeText("Гарах")
                        .show();
            }
            return true;
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {

                // Estimated vertical scroll in pixels, taken from the first child row.
                int scrollY = getScrollY(rv);

                // The back-to-top button shows only past 400 px. It stays hidden at 0 and anywhere
                // from 1 to 400. The visibility checks skip redundant calls.
                if (scrollY == 0) {
                    if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                        newsFeedBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (scrollY > 400) {
                        if (newsFeedBtn.getVisibility() == View.GONE) {
                            newsFeedBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (newsFeedBtn.getVisibility() == View.VISIBLE) {
                            newsFeedBtn.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // On the personal feed, logged-out users see the login prompt instead of the list, and
        // logged-in users see the list. Other categories keep their layout's visibility.
        if (homeitem.getCat() != null && !TextUtils.isEmpty(homeitem.getCat().getUid()) && homeitem.getCat().getUid().equalsIgnoreCase("USER")) {
            if (isLoggedUser()) {
                loginButton.setVisibility(View.GONE);
                swipe_container.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                swipe_container.setVisibility(View.GONE);
                loginButton.setVisibility(View.VISIBLE);
            }
        }

        // Starts the first load. It must come last, after the adapter, listeners and layout
        // manager exist.
        initView();
    }

    /**
     * Assumes every row is as tall as the first attached child. With first visible position 3, a
     * child height of 200 and top -50, it returns 50 + 600 = 650. It returns 0 when no rows are
     * attached.
     */
    public int getScrollY(RecyclerView rv) {
        View c = rv.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Counts the BannerItem and MyNewsItem cards before position. These cards are missing from
     * newsItems(), so the count turns an adapter position into a news-list index. The loop walks
     * every item but only counts indexes below position.
     */
    private int bannerCount(int position) {
        int count = 0;
        for (int i = 0; i < newsAdapter.getCurrentItems().size(); i++) {
            if (i < position) {
                AbstractFlexibleItem item = newsAdapter.getItem(i);
                if (item instanceof BannerItem || item instanceof MyNewsItem) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Collects the News of the three news card types in adapter order. It skips banners, the
     * personal-feed card and the progress row. This is the list the detail screen pages through.
     */
    private ArrayList<News> newsItems() {
        ArrayList<News> items = new ArrayList<>();
        for (AbstractFlexibleItem item : newsAdapter.getCurrentItems()) {
            if (item instanceof TextNewsItem) {
                items.add(((TextNewsItem) item).getNewsItem());
            } else if (item instanceof SmallNewsItem) {
                items.add(((SmallNewsItem) item).getNewsItem());
            } else if (item instanceof FirstNewsItem) {
                items.add(((FirstNewsItem) item).getNewsItem());
            }
        }
        return items;
    }

    /**
     * Walks back from the end past the progress row and banners to the last loaded news entry,
     * which is the cursor for the next page. It returns null when there are no news cards.
     */
    private News lastNewsItem() {
        if (newsAdapter.getCurrentItems().size() > 0) {
            for (int i = newsAdapter.getCurrentItems().size() - 1; i >= 0; i--) {
                AbstractFlexibleItem item = newsAdapter.getItem(i);
                if (item instanceof TextNewsItem) {
                    return ((TextNewsItem) item).getNewsItem();
                } else if (item instanceof SmallNewsItem) {
                    return ((SmallNewsItem) item).getNewsItem();
                } else if (item instanceof FirstNewsItem) {
                    return ((FirstNewsItem) item).getNewsItem();
                }
            }
        }
        return null;
    }

    void savedNews(){
        Intent intent = new Intent(getContext(), SavedNewsActivity_.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Started from the activity, so the LOGIN_MINENEWS_RESULT result arrives at the activity.
     */
    void loginButton(){
        Intent intent = new Intent(getContext(), LoginDialogActivity_.class);
        getActivity().startActivityForResult(intent, Constant.LOGIN_MINENEWS_RESULT);
    }

    /**
     * Scrolls to the top, posts a ScrollTop event for any EventBus subscribers, and reloads the
     * first page.
     */
    public void newsFeedBtn(){
        recyclerView.smoothScrollToPosition(0);
        EventBus.getDefault().post(new ScrollTop());
        connection();
    }

    public void error_retry() {
        showLoading();
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread. The reload runs 2000 ms later.
        new Handler().postDelayed(this::connection, 2000);
    }

    public void initView() {
        // The category colour is stored without '#', so "317ADB" becomes "#317ADB". A malformed
        // value makes Color.parseColor throw IllegalArgumentException.
        if (homeitem != null && homeitem.getCat() != null && homeitem.getCat().getColor() != null) {
            swipe_container.setColorSchemeColors(Color.parseColor("#" + homeitem.getCat().getColor()));
        }
        connection();
    }

    public void connection() {
        // Every full reload restarts saved-news paging at page 0.
        offset = 0;
        if (homeitem.getCat() != null && homeitem.getCat().getId() == -10) {
            showProgress();

            // On an error, or when no items come back, the cached application list is shown.
            // Otherwise LoadData replaces the stored saved news off the main thread and then shows
            // them. The progress indicator is hidden inside showListView.
            model.getSavedNews(offset).observe(this, superModel -> {
                if(!TextUtils.isEmpty(superModel.getError())){
                    showListView(UbInfoApplication.getInstance().savedNewsItems);
                }else{
                    if (superModel.getData() != null && superModel.getData().size() > 0) {
                        new LoadData(superModel).execute();
                    } else {
                        showListView(UbInfoApplication.getInstance().savedNewsItems);
                    }
                }
            });
        } else if(homeitem.getCat() != null && homeitem.getCat().getId() == -11){
            // History comes only from memory, so it needs no request, and it is shown only while
            // the view exists.
            if(swipe_container!=null) {
                hideProgress();
                showListView(UbInfoApplication.getInstance().historyNewsItems);
            }
        } else {
            showProgress();

            // Any other category: an error string shows the error view, otherwise the returned
            // news fills the list.
            model.getHomeNews(homeitem).observe(this, superModel -> {
                hideProgress();
                if (!TextUtils.isEmpty(superModel.getError())) {
                    errorMessage(superModel.getError());
                } else {
                    showListView(superModel.getData());
                }
            });
        }
    }

    /**
     * Switches to a new category and always takes the general fetch path, even for the -10 and -11
     * ids. It does not reset offset.
     */
    public void connection(HomeItem mHomeItem) {
        homeitem = mHomeItem;
        showProgress();

        model.getHomeNews(homeitem).observe(this, superModel -> {
            hideProgress();
            if (!TextUtils.isEmpty(superModel.getError())) {
                errorMessage(superModel.getError());
            } else {
                showListView(superModel.getData());
            }
        });

    }

    /**
     * History has no more pages. Saved news pages by offset. Other categories use the last news
     * item as the cursor. Without a cursor, the loading row is just closed.
     */
    private void loadMoreHomeData(News newsItem) {

        if(homeitem.getCat() != null && homeitem.getCat().getId() == -11){
            newsAdapter.onLoadMoreComplete(null);
        } else if (homeitem.getCat() != null && homeitem.getCat().getId() == -10) {
            offset++;
            model.getSavedNewsLoad(offset).observe(this, superModel -> {
                if(!TextUtils.isEmpty(superModel.getError())){
                    errorMessageMore(superModel.getError());
                }else{
                    if (superModel.getData() != null && superModel.getData().size() > 0) {
                        List<News> list = new ArrayList<>();
                        // Each saved item has its body content copied into content, is flagged
                        // saved and is stored through saveNews before being listed.
                        for (SavedNewsItem item : superModel.getData()) {
                            if (item.getItem().getBody() != null && item.getItem().getBody().getContent() != null) {
                                item.getItem().setContent(item.getItem().getBody().getContent());
                            }
                            item.getItem().setSaved(true);
                            UbInfoApplication.getInstance().saveNews(item.getItem());
                            list.add(item.getItem());
                        }

                        // Appends to the application list, so a later error fallback in connection
                        // shows every saved page loaded so far.
                        if (UbInfoApplication.getInstance().savedNewsItems != null) {
                            UbInfoApplication.getInstance().savedNewsItems.addAll(list);
                        } else {
                            UbInfoApplication.getInstance().setSavedNewsItems(list);
                        }

                        addListView(list);
                    } else {
                        newsAdapter.onLoadMoreComplete(null);
                    }
                }
            });
        } else if (newsItem != null) {
            model.getHomeNews(homeitem, newsItem).observe(this, superModel -> {
                if(!TextUtils.isEmpty(superModel.getError())){
                    errorMessageMore(superModel.getError());
                }else{
                    if (superModel.getData() != null && superModel.getData().size() > 0) {
                        addListView(superModel.getData());
                    } else {
                        newsAdapter.onLoadMoreComplete(null);
                    }
                }
            });
        } else {
            // Closes the loading row only while the view still exists.
            if(swipe_container != null) {
                newsAdapter.onLoadMoreComplete(null);
            }
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        if(swipe_container!=null){
            swipe_container.setRefreshing(false);
        }
        hideLoading();
    }

    /**
     * Rebuilds the whole list, and does nothing once the view is gone. The first response entry
     * becomes a FirstNewsItem if it is plain news. Later plain entries become SmallNewsItem, and
     * other types become banners. count rises on every entry, so [banner, item, item] gives
     * Banner, Small, Small and no FirstNewsItem.
     */
    public void showListView(List<News> newsItems) {
        if(swipe_container!=null) {
            hideProgress();
            List<AbstractFlexibleItem> list = new ArrayList<>();

            // Puts the personal-feed card first for logged-in users on the USER feed. This is why
            // bannerCount also counts MyNewsItem.
            if (homeitem != null && homeitem.getCat() != null && !TextUtils.isEmpty(homeitem.getCat().getUid()) && homeitem.getCat().getUid().equalsIgnoreCase("USER") && isLoggedUser()) {
                list.add(new MyNewsItem());
            }

            if (newsItems != null) {
                int count = 0;
                for (News newsItem : newsItems) {
                    if (newsItem.getItem_type() == null) {
                        if (count == 0) {
                            list.add(new FirstNewsItem(newsItem));
                        } else {
                            list.add(new SmallNewsItem(newsItem));
                        }
                    } else {
                        if (newsItem.getItem_type().equalsIgnoreCase("item")) {
                            if (count == 0) {
                                list.add(new FirstNewsItem(newsItem));
                            } else {
                                list.add(new SmallNewsItem(newsItem));
                            }
                        } else {
                            list.add(new BannerItem(newsItem));
                        }
                    }
                    count++;
                }
            }

            // Replaces all rows. A null newsItems leaves only the optional personal card, or
            // nothing, which shows the empty view.
            newsAdapter.updateDataSet(list);
            swipe_container.setRefreshing(false);
        }
    }

    /**
     * Appended pages never use FirstNewsItem. Passing the list to onLoadMoreComplete removes the
     * loading row and adds the new cards. Unlike showListView, this uses swipe_container without a
     * check, and newsItems must be non-null. The callers shown here only pass non-empty lists.
     */
    public void addListView(List<News> newsItems) {
        List<AbstractFlexibleItem> list = new ArrayList<>();
        for (News newsItem : newsItems) {
            if (newsItem.getItem_type() == null) {
                list.add(new SmallNewsItem(newsItem));
            } else {
                if (newsItem.getItem_type().equalsIgnoreCase("item")) {
                    list.add(new SmallNewsItem(newsItem));
                } else {
                    list.add(new BannerItem(newsItem));
                }
            }
        }
        newsAdapter.onLoadMoreComplete(list);
        swipe_container.setRefreshing(false);
    }

    /**
     * Used after a failed full load: the existing rows are replaced by the error view.
     */
    public void errorMessage() {
        swipe_container.setRefreshing(false);
        showErrorView();
    }

    /**
     * Used after a failed page load: the rows already shown stay, and only the loading row is
     * closed.
     */
    public void errorMessageMore() {
        swipe_container.setRefreshing(false);
        newsAdapter.onLoadMoreComplete(null);
    }

    /**
     * Same as errorMessage(), and also passes the server message to checkError.
     */
    public void errorMessage(String message) {
        swipe_container.setRefreshing(false);
        showErrorView();
        checkError(message);
    }

    /**
     * Same as errorMessageMore(), and also passes the server message to checkError.
     */
    public void errorMessageMore(String message) {
        swipe_container.setRefreshing(false);
        newsAdapter.onLoadMoreComplete(null);
        checkError(message);
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // A lastPosition of 0 means the list has no rows before the loading row, so no request is
        // made and loading is closed.
        if (lastPosition != 0) {
            loadMoreHomeData(lastNewsItem());
        } else {
            newsAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {
    }

    /**
     * Runs the saved-news rewrite against the local database off the main thread, then shows the
     * result on the main thread.
     */
    class LoadData extends AsyncTask<Void, Void, List<News>> {
        SuperModel<List<mn.slide.ubinfo.model.SavedNewsItem>> homeSectionSuperModel;

        public LoadData(SuperModel<List<SavedNewsItem>> homeSectionSuperModel) {
            this.homeSectionSuperModel = homeSectionSuperModel;
        }

        @Override
        protected List<News> doInBackground(Void... voids) {
            // Deletes every row flagged saved, then inserts the server's items. The stored saved
            // set ends up matching this first page.
            List<News> newsItems = AppDatabase.getDatabase().newsDao().getSaved(true);
            for (News newsItem : newsItems) {
                AppDatabase.getDatabase().newsDao().delete(newsItem);
            }
            List<News> list = new ArrayList<>();
            for (SavedNewsItem item : homeSectionSuperModel.getData()) {
                if(item.getItem().getPublisher() != null){
                    // The publisher row is inserted before its news row.
                    AppDatabase.getDatabase().publisherDao().insertAll(item.getItem().getPublisher());
                }
                if (item.getItem().getBody() != null && item.getItem().getBody().getContent() != null) {
                    item.getItem().setContent(item.getItem().getBody().getContent());
                }
                item.getItem().setSaved(true);
                AppDatabase.getDatabase().newsDao().insertAll(item.getItem());
                list.add(item.getItem());
            }

            // Replaces the application list, so later load-more pages append to this first page
            // and error fallbacks show it.
            UbInfoApplication.getInstance().setSavedNewsItems(list);

            return list;

        }

        @Override
        protected void onPostExecute(List<News> homeSections) {
            super.onPostExecute(homeSections);
            // Runs on the main thread, where showListView can update the adapter.
            showListView(homeSections);
        }
    }
}
