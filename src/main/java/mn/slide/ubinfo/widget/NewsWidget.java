/*
 * Shows one news article at a time on a home-screen widget and lets the user step through a list
 * fetched from the server. Broadcasts reach updateWidget through onReceive or onUpdate. It either
 * moves the static currentPosition and redraws, or fetches the list and stores it in the
 * application object. updateRemoteViews wraps the position into range and builds the article
 * views, and Glide loads the images afterwards and republishes the same RemoteViews. Failure and
 * loading states replace the article with a message panel, whose tap can start a new fetch.
 */
package mn.slide.ubinfo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class NewsWidget extends AppWidgetProvider {
    /**
     * The list being shown. updateWidget and onUpdate reload it from the application object each
     * time, so it holds the list the last successful fetch stored.
     */
    private List<News> readNowWidgetList;

    private static boolean isConnected = Utils.isConnected(UbInfoApplication.getInstance());
    /**
     * Static, so it is shared by every instance and by pending callbacks. It may step one past
     * either end, and updateRemoteViews wraps it back. The Glide callbacks compare against it to
     * drop stale loads.
     */
    private static int currentPosition = 0;

    public NewsWidget() {

    }

    /**
     * Wires the next and previous taps only when show is true. Either way it sets both arrows to
     * the given visibility, always hides both spinners and publishes to every instance.
     */
    public void configureNavigationButtons(Context context, RemoteViews views, boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (show) {
            views.setOnClickPendingIntent(R.id.next,
                    getUpdatePendingIntent(context, "mn.slide.ubinfo.widget.NewsWidgetService_nextAction"));
            views.setOnClickPendingIntent(R.id.previous,
                    getUpdatePendingIntent(context, "mn.slide.ubinfo.widget.NewsWidgetService_previousAction"));
        }
        views.setViewVisibility(R.id.next_icon, visibility);
        views.setViewVisibility(R.id.previous_icon, visibility);
        views.setViewVisibility(R.id.next_progress, View.GONE);
        views.setViewVisibility(R.id.previous_progress, View.GONE);

        ComponentName widget = new ComponentName(context, NewsWidget.class);
        AppWidgetManager.getInstance(context)
                .updateAppWidget(widget, views);
    }

    // Returns a pending intent to fill in
    private PendingIntent getUpdatePendingIntent(Context context, String action) {
        Intent intent = getUpdateIntent(context, action);
        // Every call uses request code 0, but Android tells these PendingIntents apart by action.
        // So next, previous and update each get their own, and FLAG_UPDATE_CURRENT reuses a match.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void refreshAllWidgets(Context context) {
        // If widget is installed
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewsWidget.class)).length > 0) {
            updateWidget(context, "mn.slide.ubinfo.widget.NewsWidgetService_refreshAction");
        }
    }

    private String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Navigation is hidden first, which already publishes once, and the final update shows the
     * message. A null onClickIntent leaves no tap action, as for the loading text.
     */
    private void showEmptyMessage(Context context, String message, PendingIntent onClickIntent) {
        String packageName = getPackageName(context);
        RemoteViews views = new RemoteViews(packageName, R.layout.news_widget);
        configureNavigationButtons(context, views, false);
        views.setViewVisibility(R.id.widget_article_layout, View.GONE);
        views.setViewVisibility(R.id.widget_empty_layout, View.VISIBLE);
        views.setTextViewText(R.id.empty_view_text, message);

        if (onClickIntent != null) {
            views.setOnClickPendingIntent(R.id.widget_empty_layout, onClickIntent);
        }

        ComponentName componentName = new ComponentName(context, NewsWidget.class);
        AppWidgetManager.getInstance(context)
                .updateAppWidget(componentName, views);
    }

    public boolean isWidgetInstalled(Context context) {
        return AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, NewsWidget.class)).length > 0;
    }

    private Intent getUpdateIntent(Context context, String action) {
        return new Intent(action);
    }

    /**
     * With no connection, the offline message with its retry tap replaces the loading text.
     */
    public void showLoadingView(Context context) {
        if (!Utils.isConnected(context)) {
            showOfflineMessage(context);
        } else {
            showEmptyMessage(context, context.getString(R.string.loading), null);
        }
    }

    public void showNoPostsFound(Context context) {
        if (!Utils.isConnected(context)) {
            showOfflineMessage(context);
        } else {
            showEmptyMessage(context, context.getString(R.string.tryAgain),
                    getUpdatePendingIntent(context, "mn.slide.ubinfo.widget.NewsWidgetService_updateAction"));
        }
    }

    public void showOfflineMessage(Context context) {
        String message = context.getString(R.string.image_not_available_offline);
        showEmptyMessage(context, message, getUpdatePendingIntent(context, "mn.slide.ubinfo.widget.NewsWidgetService_updateAction"));
    }

    /**
     * Unlike the other states, this updates only the given instance id.
     */
    public void showRefreshProgressIndicator(Context context, int appWidgetId) {
        String packageName = getPackageName(context);
        RemoteViews views = new RemoteViews(packageName, R.layout.news_widget);

        views.setTextViewText(R.id.empty_view_text, context.getString(R.string.tryAgain));
        views.setViewVisibility(R.id.next_icon, View.GONE);
        views.setViewVisibility(R.id.previous_icon, View.GONE);
        views.setViewVisibility(R.id.next_progress, View.VISIBLE);
        views.setViewVisibility(R.id.previous_progress, View.GONE);
        views.setViewVisibility(R.id.widget_empty_layout, View.VISIBLE);
        views.setViewVisibility(R.id.widget_article_layout, View.GONE);

        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

    /**
     * Both spinners are hidden again once configureNavigationButtons runs for the rebuilt article.
     */
    public void showNavigationProgressIndicator(Context context) {
        RemoteViews views = new RemoteViews(getPackageName(context), R.layout.news_widget);
        views.setViewVisibility(R.id.previous_progress, View.VISIBLE);
        views.setViewVisibility(R.id.previous_icon, View.GONE);
        views.setViewVisibility(R.id.next_icon, View.GONE);
        AppWidgetManager.getInstance(context)
                .updateAppWidget(new ComponentName(context, NewsWidget.class), views);
    }

    private void updateRemoteViews(Context context) {

        // A null or empty list publishes nothing, so the widget keeps its previous content.
        if (readNowWidgetList != null && readNowWidgetList.size() != 0) {
            // Wraps a single step past either end into 0..size-1. With 10 articles, -1 gives
            // (-1+10)%10 = 9 and 10 gives 20%10 = 0. If a fetch shrinks the list to 5, position 7
            // gives 12%5 = 2.
            currentPosition = (currentPosition + readNowWidgetList.size()) % readNowWidgetList.size();

            News item = readNowWidgetList.get(currentPosition);
            RemoteViews remoteViews =
                    new RemoteViews(getPackageName(context), R.layout.news_widget);
            configureRemoteViews(context, remoteViews, item);
            // Runs after the article data is set, so the arrows are part of the same RemoteViews
            // the image callbacks republish.
            configureNavigationButtons(context, remoteViews, true);

            ComponentName componentName = new ComponentName(context, NewsWidget.class);
            AppWidgetManager.getInstance(context)
                    .updateAppWidget(componentName, remoteViews);
        }
    }

    private void configureRemoteViews(Context context, RemoteViews rv, News item) {
        rv.setViewVisibility(R.id.widget_empty_layout, View.GONE);
        rv.removeAllViews(R.id.article_placeholder);
        rv.addView(R.id.article_placeholder, new RemoteViews(getPackageName(context), R.layout.news_widget_article));
        configureRemoteViewImage(context, rv, item);
        configureRemoteViewsArticleData(context, rv, item);
    }

    private void configureRemoteViewImage(final Context context,
                                          final RemoteViews rv,
                                          final News data) {
        if (!TextUtils.isEmpty(data.getSthumb())) {
            final int loadPosition = currentPosition;
            AppWidgetManager.getInstance(context)
                    .updateAppWidget(new ComponentName(context, NewsWidget.class), rv);
            // The half-size thumbnail request can make onResourceReady fire twice, the smaller
            // bitmap first. override caps the full decode at 480 by 320 pixels, which bounds the
            // bitmap inside the RemoteViews.
            GlideApp.with(context)
                    .asBitmap()
                    .load(data.getSthumb())
                    .thumbnail(0.5f)
                    .override(480, 320)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // This runs later. By then rv also holds the article text and the
                            // navigation buttons set after this method returned, so the whole
                            // state is republished. A load for an article no longer shown is dropped.
                            if (loadPosition != currentPosition) {
                                return;
                            }
                            rv.setImageViewBitmap(R.id.image, resource);
                            AppWidgetManager.getInstance(context)
                                    .updateAppWidget(new ComponentName(context, NewsWidget.class), rv);
                        }
                    });
        }
    }

    private void configureRemoteViewsArticleData(final Context context, final RemoteViews rv, News data) {

        rv.setTextViewText(R.id.title, data.getTitle());
        Intent openPostInWebView = new Intent(context, NewsDetailActivity_.class);
        openPostInWebView.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        openPostInWebView.putExtra("itemID", data.getItem_id());
        // All article taps share the activity and request code 0, and extras don't distinguish
        // PendingIntents. FLAG_CANCEL_CURRENT therefore replaces the old one, so the tap carries
        // the itemID of the article now shown.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                openPostInWebView,
                PendingIntent.FLAG_CANCEL_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_article_layout, pendingIntent);
        rv.setTextViewText(R.id.time, Utils.convertDateFormatTime(data.getCreated_at()));

        if (data.getPublisher() != null) {
            final int loadPosition = currentPosition;
            GlideApp.with(context)
                    .asBitmap()
                    .load(data.getPublisher().getLarge_icon())
                    .thumbnail(0.5f)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (loadPosition != currentPosition) {
                                return;
                            }
                            rv.setImageViewBitmap(R.id.source_icon, resource);
                            AppWidgetManager.getInstance(context)
                                    .updateAppWidget(new ComponentName(context, NewsWidget.class), rv);
                        }
                    });
            rv.setTextViewText(R.id.source_name, data.getPublisher().getName());
        } else {
            // Without a publisher, a color resource stands in for the icon and source_name keeps
            // its layout text.
            rv.setImageViewResource(R.id.source_icon, R.color.image_not_available);
        }
    }

    /**
     * Actions other than next, previous and update only reload the list.
     */
    private void updateWidget(final Context context, String action) {
        readNowWidgetList = UbInfoApplication.getInstance().getReadNowWidgetList();

        if ("mn.slide.ubinfo.widget.NewsWidgetService_nextAction".equals(action)) {
            // Get next post
            currentPosition++;
            showNavigationProgressIndicator(context);
            updateRemoteViews(context);
        } else if ("mn.slide.ubinfo.widget.NewsWidgetService_previousAction".equals(action)) {
            // Get previous post
            currentPosition--;
            showNavigationProgressIndicator(context);
            updateRemoteViews(context);
        } else if ("mn.slide.ubinfo.widget.NewsWidgetService_updateAction".equals(action)) {
            // The fetch is asynchronous and the position is not reset, so updateRemoteViews wraps
            // it into the new list's range.
            UbInfoConnection client = ServiceClient.getInstance().getClient(UbInfoConnection.class);
            client.getSpecial(20000, 10).enqueue(new Callback<SuperModel<List<News>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<News>>> call, Response<SuperModel<List<News>>> response) {
                    if (response.isSuccessful()) {
                        // Saved in the application object too, so later broadcasts, which reload
                        // from there, navigate this same list.
                        readNowWidgetList = response.body().getData();
                        UbInfoApplication.getInstance().setReadNowWidgetList(readNowWidgetList);
                        updateRemoteViews(context);
                    } else {
                        showNoPostsFound(context);
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<News>>> call, Throwable t) {
                    // Network or conversion errors always show the offline message with its retry
                    // tap.
                    showOfflineMessage(context);
                }
            });
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // super routes the standard widget broadcasts to onUpdate, onEnabled and onDisabled, and
        // the action is passed on for the custom ones.
        super.onReceive(context, intent);
        updateWidget(context, intent.getAction());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        readNowWidgetList = UbInfoApplication.getInstance().getReadNowWidgetList();
        // Starts one fetch per id; each result updates every instance by component name.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, "mn.slide.ubinfo.widget.NewsWidgetService_updateAction");
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
