/*
 * Shows one news article on a page of the detail screen as a RecyclerView list of rows, loads the
 * article's detail from the server, and handles the share, bookmark, font size and poll actions.
 * onCreate gets the HomeViewModel shared with the host activity. onViewCreated reads the arguments
 * and calls init(), which takes newsItem from the model's list at the given position and sets up
 * the adapter and pull-to-refresh. onResume then either builds the rows from cached content
 * through initData() or calls newsInfo(), which shows a loader, requests the detail and, on
 * success, replaces newsItem, builds the rows and shows any poll. The host is cast to
 * NewsDetailActivity for its location, current page and poll flag.
 */
package mn.slide.ubinfo.ui.news;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import es.dmoral.toasty.Toasty;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.ParamPoll;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Answer;
import mn.slide.ubinfo.model.news.Body;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.news.adapter.BannerItem;
import mn.slide.ubinfo.ui.news.adapter.CommentItem;
import mn.slide.ubinfo.ui.news.adapter.LoaderItem;
import mn.slide.ubinfo.ui.news.adapter.NewsImageItem;
import mn.slide.ubinfo.ui.news.adapter.NewsTitleItem;
import mn.slide.ubinfo.ui.news.adapter.NewsWebItem;
import mn.slide.ubinfo.ui.news.adapter.RelatedItem;
import mn.slide.ubinfo.ui.news.adapter.ShareItem;
import mn.slide.ubinfo.ui.news.adapter.TwitterItem;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.tag.TagGroup;
import mn.slide.ubinfo.viewmodel.HomeViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares the one client, built once when the class
     * loads.
     */
    public static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    private HomeViewModel model;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_container;

    /**
     * Replaced as a whole by newsInfo() when a detail response succeeds, so code holding the old
     * object will not see later changes.
     */
    public News newsItem;
    private MenuItem bookMarkItem;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    private int heightPixels;
    private int widthPixels;
    private int position;

    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    /**
     * Holds the off-screen views made by googleAnalytics() so that onDestroy can destroy them.
     */
    private final List<WebView> readWebViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The activity is the owner, so every fragment in the same activity gets the same
        // HomeViewModel, and the "position" argument indexes the same news list.
        model = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh manager is made with each view; onActivityResult forwards results to it, so it
        // must exist before any result comes back.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(NewsDetailFragment.this);

        shareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // Only an error whose message is the literal text "null" leads to a retry,
                        // which shares the article link in web mode; any other error, and success
                        // or cancel, does nothing.
                        if (error != null && "null".equals(error.getMessage())) {
                            ShareLinkContent content = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(newsItem.getLink()))
                                    .build();
                            shareDialog.show(content, ShareDialog.Mode.WEB);
                        }
                    }
                });

        View view = inflater.inflate(R.layout.fragment_news_info, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipe_container = view.findViewById(R.id.swipe_container);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present, and a missing int key reads as 0.
        heightPixels = getArguments().getInt("heightPixels");
        widthPixels = getArguments().getInt("widthPixels");
        position = getArguments().getInt("position");
        // init() must run after the fields are read, because it uses position to pick the article.
        init();
    }


    @Override
    public void onResume() {
        super.onResume();

        try {

            // Finds the first row already bound as a loader. If that row's error view is showing
            // and the body content is still missing, the error is cleared and the fetch is run
            // again. findViewHolderForAdapterPosition gives null for rows that are not bound, so
            // only those rows are checked.
            if (mAdapter != null && recyclerView != null) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);

                    if (holder instanceof LoaderItem.LoaderHolder) {
                        LoaderItem.LoaderHolder loaderHolder = (LoaderItem.LoaderHolder) holder;

                        if (loaderHolder.errorView != null && loaderHolder.errorView.getVisibility() == View.VISIBLE) {
                            if (newsItem != null && (newsItem.getBody() == null || newsItem.getBody().getContent() == null)) {
                                newsItem.setError(false);
                                newsInfo();
                            }
                        }

                        // The scan stops at the first loader holder, whether or not it is showing
                        // an error.
                        break;
                    }
                }
            }

            // When the list content is already cached, it is wrapped in a Body so the rows have
            // one. The rows are built only while the adapter is empty, so coming back to a page
            // that is already filled does not rebuild it.
            if (newsItem != null && newsItem.getContent() != null) {
                Body body = new Body(newsItem.getContent());
                newsItem.setBody(body);

                if (mAdapter.getItemCount() == 0) {
                    initData();
                }
            } else {
                newsInfo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * init() overwrites newsItem from the model's list, so a value set before onViewCreated does
     * not last.
     */
    public void setNewsItem(News newsItem) {
        this.newsItem = newsItem;
    }

    private void init() {


        try {

            // A null list or an out-of-range position throws here. The catch then leaves mAdapter
            // and the list unset, and every later step in this block is skipped.
            newsItem = model.getNewsList().getValue().get(position);
            mAdapter = new FlexibleAdapter<>(null, getActivity(), true);
            mAdapter.addListener(getActivity()).setAnimationOnReverseScrolling(true);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(mAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);

            // WebViews in rows keep running while scrolled off screen. This pauses the first child
            // of a row's web_container on detach and resumes it on reattach, but only when that
            // child is a WebView.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    FrameLayout web_container = view.findViewById(R.id.web_container);
                    if (web_container != null && web_container.getChildCount() > 0 && web_container.getChildAt(0) instanceof WebView) {
                        WebView nativeWebView = (WebView) web_container.getChildAt(0);
                        nativeWebView.onResume();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    FrameLayout web_container = view.findViewById(R.id.web_container);
                    if (web_container != null && web_container.getChildCount() > 0 && web_container.getChildAt(0) instanceof WebView) {
                        WebView nativeWebView = (WebView) web_container.getChildAt(0);
                        nativeWebView.onPause();
                    }
                }
            });

            // The refresh starts after a pull of 390 pixels. Clearing the body makes newsInfo()
            // show the loader, with the image row kept only if a publisher is set.
            swipe_container.setDistanceToTriggerSync(390);
            swipe_container.setEnabled(true);
            swipe_container.setColorSchemeResources(android.R.color.holo_purple,
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light);
            swipe_container.setOnRefreshListener(() -> {
                newsItem.setBody(null);
                newsInfo();
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Relies on the seven-row order from initData(). Example: with 7 rows and related items
     * present, the target is 7 - 2 = 5, the CommentItem. Without related items the target is the
     * last row, 6. Either way the target row is placed 20 pixels below the top.
     */
    public void scrollToComment() {
        try {
            if (newsItem.getRelated_items() != null && newsItem.getRelated_items().size() > 0) {
                if (mAdapter.getItemCount() > 2) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getItemCount() - 2, 20);
                }
            } else {
                if (mAdapter.getItemCount() > 1) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 20);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Finds the first bound web row, then pauses, clears and destroys its WebView and stops
        // the loop, so only one web row is handled. Unbound rows give a null holder and are
        // skipped.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null) {
                    if (viewHolder instanceof NewsWebItem.NewsWebHolder) {
                        NewsWebItem.NewsWebHolder newsWebHolder = (NewsWebItem.NewsWebHolder) viewHolder;
                        FrameLayout web_container = newsWebHolder.web_container;
                        if (web_container != null && web_container.getChildCount() > 0 && web_container.getChildAt(0) instanceof WebView) {
                            WebView nativeWebView = (WebView) web_container.getChildAt(0);
                            if (nativeWebView != null) {
                                try {
                                    // The reflective call invokes WebView's public onPause on this
                                    // view; the catch blocks print any failure and go on.
                                    Class.forName("android.webkit.WebView").getMethod("onPause").invoke(nativeWebView);
                                    nativeWebView.setTag(null);
                                    nativeWebView.clearHistory();
                                    nativeWebView.removeAllViews();
                                    nativeWebView.destroy();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        super.onDestroyView();
    }

    /**
     * Runs at the end of every initData(), so each time the list is built the article is marked
     * read and saved through the application.
     */
    private void saveHistory() {
        newsItem.setRead(true);
        UbInfoApplication.getInstance().saveReadNews(newsItem);
    }

    /**
     * Builds the fixed row order: image, title, web, twitter, share, comment, related. Six of
     * these rows share one BannerItem; the image row does not get it. scrollToComment depends on
     * this order.
     */
    private void initData() {

        List<AbstractFlexibleItem> items = new ArrayList<>();
        BannerItem bannerItem = new BannerItem(this);

        items.add(new NewsImageItem(getContext(), heightPixels, widthPixels, this));
        items.add(new NewsTitleItem(getContext(), this, bannerItem));
        items.add(new NewsWebItem(getContext(), this, bannerItem));
        items.add(new TwitterItem(getContext(), this, bannerItem));
        items.add(new ShareItem(getContext(), this, shareDialog, bannerItem));
        items.add(new CommentItem(bannerItem, getContext(), this));
        items.add(new RelatedItem(getContext(), this, bannerItem));

        try {
            NewsDetailActivity publisherActivity = (NewsDetailActivity) getActivity();
            // Only the page the activity's pager is showing updates the publisher header, so pages
            // loaded off screen do not overwrite it. A host that is not NewsDetailActivity throws
            // on the cast; the exception is printed and the rows are still set.
            if (publisherActivity != null && publisherActivity.container.getCurrentItem() == position) {
                publisherActivity.initPublisher(newsItem);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Replaces every row in the adapter with the new list.
        mAdapter.updateDataSet(items, false);
        saveHistory();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_detail, menu);
        // The icon follows the local saved store. If newsItem is null when the menu is built, the
        // icon is whatever the menu layout sets.
        bookMarkItem = menu.findItem(R.id.action_bookMark);
        if (newsItem != null) {
            if (UbInfoApplication.getInstance().isSavedNews(newsItem)) {
                bookMarkItem.setIcon(R.drawable.bookmarked);
            } else {
                bookMarkItem.setIcon(R.drawable.bookmark);
            }
        }
    }

    /**
     * Builds one text/plain send intent for each app that handles ACTION_SEND, except the one
     * package skipped. The first becomes the chooser's main intent and the rest are added as extra
     * initial intents. If the list is empty, remove(0) throws, the empty catch swallows it, and
     * nothing opens.
     */
    public void shareIntent(String shareString) {
        try {

            Intent shareMenu = new Intent(Intent.ACTION_SEND);
            shareMenu.setType("text/plain");
            List<Intent> targetShareIntents = new ArrayList<Intent>();

            List<ResolveInfo> resInfos = getActivity().getPackageManager().queryIntentActivities(shareMenu, 0);

            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;
                if (!packageName.equals("com.facebook.katana")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareString);
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }

            Intent chooser = Intent.createChooser(targetShareIntents.remove(0), "Share Via");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooser);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {
            if (newsItem != null) {
                // Only the article link is shared, through the system chooser and not the Facebook
                // dialog.
                shareIntent(newsItem.getLink());
            }
        } else if (item.getItemId() == R.id.action_bookMark) {

            // Toggles the bookmark. If the article is not saved, it is saved on the server first
            // and then stored locally; if it is saved, it is removed on the server and then
            // deleted locally. The icon changes only after the server replies.
            if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
                // Only an article with content or media can be saved; otherwise an emptyNews toast
                // is shown.
                if (newsItem != null && (newsItem.getContent() != null || newsItem.getMedias() != null)) {
                    connection.newsSave(newsItem.getItem_id(), false).enqueue(new Callback<SuperModel<News>>() {
                        @Override
                        public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                            // Replies can come after the fragment is detached. Returning early
                            // keeps getString and the toasts from running on a detached fragment.
                            if (getActivity() == null || !isAdded()) {
                                return;
                            }

                            if (response.isSuccessful()) {
                                // The local store is checked again because it may have changed
                                // while the request was pending; if it was saved in the meantime,
                                // a newsAlreadySaved toast is shown instead.
                                if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
                                    newsItem.setSaved(true);
                                    UbInfoApplication.getInstance().saveNews(newsItem);
                                    bookMarkItem.setIcon(R.drawable.bookmarked);
                                    Toast.makeText(getActivity(), NewsDetailFragment.this.getString(R.string.saved), Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getActivity(), NewsDetailFragment.this.getString(R.string.newsAlreadySaved), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<News>> call, Throwable t) {
                            if (getActivity() == null || !isAdded()) {
                                return;
                            }

                            // A cancelled call shows no message; any other failure shows the retry
                            // toast.
                            if (!call.isCanceled()) {
                                showIternalServer();
                            }
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), getString(R.string.emptyNews), Toast.LENGTH_SHORT).show();
                }
            } else {
                connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }

                        // A removal counts only when the body carries data. Otherwise nothing
                        // changes and no message is shown.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            newsItem.setSaved(false);
                            UbInfoApplication.getInstance().deleteNews(newsItem);
                            bookMarkItem.setIcon(R.drawable.bookmark);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        if (!call.isCanceled()) {
                            showIternalServer();
                        }
                    }
                });
            }
        } else if (item.getItemId() == R.id.action_fontSize) {
            // A three-choice dialog preselects the stored index. Picking a choice stores its index
            // (0, 1 or 2) under "fontSizeWebView", rebinds every row with notifyDataSetChanged and
            // closes the dialog.
            new MaterialDialog.Builder(getContext())
                    .title("Үсгийн хэмжээ")
                    .items("Жижиг", "Хэвийн", "Том")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .itemsCallbackSingleChoice(Utils.getPrefsIntFonSize(getContext(), "fontSizeWebView"), (dialog, itemView, which, text) -> {
                        Utils.setPrefsInt(getContext(), "fontSizeWebView", which);
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                        return false;
                    }).show();
        }

        // The super result is returned even when one of the items above was handled here.
        return super.onOptionsItemSelected(item);
    }

    public void newsInfo() {

        // Latitude and longitude are sent as 0 when the host has no last location.
        double lng = 0;
        double lat = 0;

        if (getActivity() != null) {
            Location loc = ((NewsDetailActivity) getActivity()).mLastLocation;
            if (loc != null) {
                lng = loc.getLongitude();
                lat = loc.getLatitude();
            }
        }

        List<AbstractFlexibleItem> items = new ArrayList<>();

        // With neither a body nor a publisher, only the loader row is shown. Otherwise the image
        // row stays above the loader, so a refresh keeps the header picture.
        if (newsItem.getBody() == null && newsItem.getPublisher() == null) {
            items.add(new LoaderItem(this, heightPixels));
        } else {
            items.add(new NewsImageItem(getContext(), heightPixels, widthPixels, this));
            items.add(new LoaderItem(this, heightPixels));
        }

        mAdapter.updateDataSet(items, false);
        // The error flag is cleared before the request so the loader row shows loading, not the
        // error from the previous attempt.
        newsItem.setError(false);

        connection.getNewsDetail(newsItem.getItem_id(), "android", lat, lng).enqueue(new Callback<SuperModel<News>>() {
            @Override
            public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                swipe_container.setRefreshing(false);

                if (swipe_container != null) {
                    // An HTTP failure, an empty body or a non-empty error text each set the error
                    // flag and rebind. The loader can then show its error, and onResume will try
                    // again.
                    if (!response.isSuccessful() || response.body() == null) {
                        newsItem.setError(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (TextUtils.isEmpty(response.body().getError())) {
                            // The server's article replaces newsItem. Its body content is copied
                            // into content so that onResume and the failure path can rebuild from
                            // the cache later.
                            newsItem = response.body().getData();
                            newsItem.setContent(newsItem.getBody().getContent());

                            newsItem.setError(false);
                            initData();
                            googleAnalytics();
                            showPoll();
                        } else {
                            newsItem.setError(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<News>> call, Throwable t) {
                t.printStackTrace();

                if (!call.isCanceled() && swipe_container != null && newsItem != null) {
                    swipe_container.setRefreshing(false);

                    // On a network failure that was not cancelled, rows are built from cached
                    // content if there is any; otherwise the error flag is set.
                    if (!TextUtils.isEmpty(newsItem.getContent())) {
                        newsItem.setBody(new Body(newsItem.getContent()));
                        initData();
                    } else {
                        newsItem.setError(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads each non-empty read URL in an off-screen WebView on the application context, with
     * JavaScript on and file and content access off. These views are never attached to the screen;
     * they are kept until the fragment is destroyed.
     */
    private void googleAnalytics() {
        if (newsItem != null && getActivity() != null && getActivity().getApplicationContext() != null) {
            if (!TextUtils.isEmpty(newsItem.getRead_url1())) {
                WebView webView = new WebView(getActivity().getApplicationContext());
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl(newsItem.getRead_url1());
                readWebViews.add(webView);
            }

            if (!TextUtils.isEmpty(newsItem.getRead_url2())) {
                WebView webView = new WebView(getActivity().getApplicationContext());
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl(newsItem.getRead_url2());
                readWebViews.add(webView);
            }
        }
    }

    /**
     * The activity's isShowPoll flag is set before the dialog opens and cleared by onAny on any
     * button. While it is set, no other page opens a poll dialog.
     */
    private void showPoll() {
        if (newsItem.getPoll() != null && getActivity() != null) {
            if (!((NewsDetailActivity) getActivity()).isShowPoll) {
                ((NewsDetailActivity) getActivity()).isShowPoll = true;
                View viewIntro = getActivity().getLayoutInflater().inflate(R.layout.view_poll, null, false);

                TagGroup mTagGroupSmall = viewIntro.findViewById(R.id.tag_group_small);

                // A poll type of "radio", in any case, allows one choice; any other type allows
                // many.
                mTagGroupSmall.setIsMultiChoice(!newsItem.getPoll().getType().equalsIgnoreCase("radio"));

                List<String> answersString = new ArrayList<>();

                for (Answer answer : newsItem.getPoll().getAnswers()) {
                    answersString.add(answer.getName());
                }

                mTagGroupSmall.setTags(answersString);

                new MaterialDialog.Builder(getActivity())
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .title(newsItem.getPoll().getDescription())
                        .customView(viewIntro, true)
                        .onPositive((dialog, which) -> {
                            // Checked tags are mapped back to answer ids by comparing names
                            // without regard to case. If two answers share a name, both ids are
                            // added.
                            if (mTagGroupSmall.getTagViews() != null && mTagGroupSmall.getTagViews().size() > 0) {
                                ParamPoll param = new ParamPoll();
                                param.setPoll_id(newsItem.getPoll().getId());

                                for (TagGroup.TagView tagView : mTagGroupSmall.getTagViews()) {
                                    if (tagView.isChecked()) {
                                        for (Answer answer : newsItem.getPoll().getAnswers()) {
                                            if (answer.getName().equalsIgnoreCase(tagView.getText().toString())) {
                                                param.getAnswer_id().add(answer.getId());
                                            }
                                        }
                                    }
                                }

                                // The reply is ignored, so success and failure look the same to
                                // the user.
                                connection.doPoll(param).enqueue(new Callback<SuperModel<Boolean>>() {
                                    @Override
                                    public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                                    }
                                });
                            }

                        }).onAny((dialog, which) -> {
                    if (getActivity() != null) {
                        ((NewsDetailActivity) getActivity()).isShowPoll = false;
                    }
                }).positiveText("Болсон").show();
            }
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Facebook callback manager, which is what makes the share dialog
        // callback above run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        // Destroys the off-screen views made by googleAnalytics(), then drops the references.
        for (WebView webView : readWebViews) {
            webView.destroy();
        }
        readWebViews.clear();
        super.onDestroy();
    }

    public void showIternalServer() {
        // The error toast is shown only while a host activity is attached.
        if (getActivity() != null) {
            Toasty.error(getActivity(), getString(R.string.tryAgainTitle), Toast.LENGTH_SHORT, true).show();
        }
    }
}
