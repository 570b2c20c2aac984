/*
 * Drives a home-screen app widget that shows one weather entry fetched from the service. The
 * system update pass and a tap on either refresh button both end in loadWeather. loadWeather first
 * pushes a loading state, then requests the weather list asynchronously through Retrofit. It then
 * pushes either the filled-in view or a retry button, and later the background bitmap once Glide
 * delivers it. Every push targets all instances of this provider through its ComponentName, so
 * each placed copy shows the same content.
 */
package mn.slide.ubinfo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.weather.WeatherItem;
import mn.slide.ubinfo.ui.weather.WeatherActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class WeatherWidget extends AppWidgetProvider {

    /**
     * Action string used both by the refresh PendingIntent and by the check in onReceive; a tap
     * reloads only while both use this same value.
     */
    public static String WIDGET_BUTTON = "mn.slide.ubinfo.widget.WeatherWidget.ACTION_WIDGET_RECEIVER";

    /**
     * Builds a new RemoteViews from the widget layout and hands it to loadWeather; the manager and
     * id go unused because loadWeather updates all instances at once.
     */
    static void updateAppWidget(final Context context, AppWidgetManager appWidgetManager, final int appWidgetId) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);
        loadWeather(context, views);
    }

    static void loadWeather(final Context context, final RemoteViews views) {
        UbInfoConnection api = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        // Loading state: content and retry button hidden, loader shown, and pushed just below
        // before the network call so the loader is visible while waiting.
        views.setViewVisibility(R.id.infoView, View.GONE);
        views.setViewVisibility(R.id.refreshMainBtn, View.GONE);
        views.setViewVisibility(R.id.loaderView, View.VISIBLE);

        // Tapping the content opens WeatherActivity_; request code 0 with FLAG_UPDATE_CURRENT
        // reuses a matching pending intent instead of adding another.
        views.setOnClickPendingIntent(R.id.infoView, PendingIntent.getActivity(context, 0, new Intent(context, WeatherActivity_.class), PendingIntent.FLAG_UPDATE_CURRENT));

        Intent btn = new Intent(WIDGET_BUTTON);
        // One broadcast serves both refresh buttons; onReceive matches it by action and calls
        // loadWeather again.
        PendingIntent clickPending = PendingIntent.getBroadcast(context, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.refreshBtn, clickPending);

        views.setOnClickPendingIntent(R.id.refreshMainBtn, clickPending);
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidget.class), views);
        // The callbacks keep changing this same views object, and RemoteViews accumulates the
        // actions set on it, so each later push re-sends the earlier state too.
        api.getWeather().enqueue(new Callback<SuperModel<List<WeatherItem>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<WeatherItem>>> call, Response<SuperModel<List<WeatherItem>>> response) {
                views.setViewVisibility(R.id.loaderView, View.GONE);
                views.setViewVisibility(R.id.refreshMainBtn, View.GONE);
                if (response.isSuccessful()) {
                    SuperModel<List<WeatherItem>> body = response.body();
                    // The stored selectPosition int picks which list entry is shown; a value
                    // outside the list size makes List.get throw.
                    WeatherItem item = body.getData().get(Utils.getPrefsInt(context, "selectPosition"));
                    views.setTextViewText(R.id.statusTextView, item.getWeather().getGeneral().getText());
                    views.setTextViewText(R.id.cityNameTextView, item.getWeather().getGeneral().getLocation());
                    views.setTextViewText(R.id.gradusTextView, item.getWeather().getGeneral().getTemp()+"°");
                    views.setImageViewResource(R.id.typeImageView, Utils.getWeatherImage(item.getWeather().getGeneral()));
                    // The background loads on its own: text and icon are pushed first, and when
                    // the bitmap arrives it is added and the whole view pushed again.
                    GlideApp.with(context)
                            .asBitmap()
                            .load(item.getBackground())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    views.setImageViewBitmap(R.id.backgroundImageView, resource);
                                    AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidget.class), views);
                                }
                            });
                    views.setViewVisibility(R.id.infoView, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidget.class), views);
                } else {
                    // Error status from the server: content is still hidden from the loading step,
                    // so only the retry button becomes visible.
                    views.setViewVisibility(R.id.refreshMainBtn, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidget.class), views);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<WeatherItem>>> call, Throwable t) {
                // No response at all (network or parsing failure): content and loader hidden,
                // leaving only the retry button.
                views.setViewVisibility(R.id.infoView, View.GONE);
                views.setViewVisibility(R.id.loaderView, View.GONE);
                views.setViewVisibility(R.id.refreshMainBtn, View.VISIBLE);
                AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, WeatherWidget.class), views);
            }
        });
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so the standard widget broadcasts still reach onUpdate and the other
        // callbacks.
        super.onReceive(context, intent);
        String action = intent.getAction();

        if (WIDGET_BUTTON.equals(action)) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);

            loadWeather(context, views);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id starts a full load, and each load updates every instance, so three ids mean
        // three requests that all redraw all widgets.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * No per-widget state is kept, so removing instances needs no cleanup.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

    }

    @Override
    public void onDisabled(Context context) {

    }
}
