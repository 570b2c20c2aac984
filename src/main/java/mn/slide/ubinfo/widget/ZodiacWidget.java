/*
 * Drives a home-screen app widget that shows the getDornoTxt text from the service's getZurhai
 * response, following the same flow as WeatherWidget. loadZodiac pushes a loading state, requests
 * the data asynchronously, then pushes either the HTML-rendered text or a retry button. Every push
 * targets all instances of this provider through its ComponentName. Refresh taps broadcast
 * WIDGET_BUTTON, which onReceive turns into a new load on a fresh RemoteViews.
 */
package mn.slide.ubinfo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.zurhai.Zurhai;
import mn.slide.ubinfo.ui.zurhai.ZurhaiActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class ZodiacWidget extends AppWidgetProvider {

    /**
     * Distinct from WeatherWidget's action, so the equality check in each onReceive reloads only
     * its own widget.
     */
    public static String WIDGET_BUTTON = "mn.slide.ubinfo.widget.ZodiacWidget.ACTION_WIDGET_RECEIVER";
    /**
     * Ignores the manager and id and delegates to loadZodiac, which updates all instances
     * together.
     */
    static void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager,
                                final int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.zodiac_widget);

        loadZodiac(context, views);
    }

    static void loadZodiac(final Context context, final RemoteViews views){
        // Loading state, pushed before the request starts so the loader shows while the call is in
        // flight.
        views.setViewVisibility(R.id.infoView, View.GONE);
        views.setViewVisibility(R.id.refreshMainBtn, View.GONE);
        views.setViewVisibility(R.id.loaderView, View.VISIBLE);

        // Tapping the content opens ZurhaiActivity_; request code 0 with FLAG_UPDATE_CURRENT
        // reuses a matching pending intent.
        views.setOnClickPendingIntent(R.id.infoView, PendingIntent.getActivity(context, 0, new Intent(context, ZurhaiActivity_.class), PendingIntent.FLAG_UPDATE_CURRENT));

        Intent btn = new Intent(WIDGET_BUTTON);
        // One broadcast serves both refresh buttons, matched in onReceive by its action.
        PendingIntent clickPending = PendingIntent.getBroadcast(context, 0, btn, PendingIntent.FLAG_UPDATE_CURRENT);

        views.setOnClickPendingIntent(R.id.refreshBtn, clickPending);

        views.setOnClickPendingIntent(R.id.refreshMainBtn, clickPending);
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, ZodiacWidget.class), views);

        // The callbacks change the same views object, so each push carries the visibility and
        // click settings made above.
        ServiceClient.getInstance().getClient(UbInfoConnection.class).getZurhai().enqueue(new Callback<SuperModel<Zurhai>>() {
            @Override
            public void onResponse(Call<SuperModel<Zurhai>> call, Response<SuperModel<Zurhai>> response) {
                views.setViewVisibility(R.id.loaderView, View.GONE);
                views.setViewVisibility(R.id.refreshMainBtn, View.GONE);
                if (response.isSuccessful()) {
                    // Html.fromHtml turns the server's markup into styled text before it is set on
                    // the TextView.
                    views.setTextViewText(R.id.appwidget_text, Html.fromHtml(response.body().getData().getDornoTxt()));
                    views.setViewVisibility(R.id.infoView, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, ZodiacWidget.class), views);
                } else {
                    // Error status: content stays hidden from the loading step, so only the retry
                    // button appears.
                    views.setViewVisibility(R.id.refreshMainBtn, View.VISIBLE);
                    AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, ZodiacWidget.class), views);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Zurhai>> call, Throwable t) {
                // Any failure to get a response leaves just the retry button visible.
                views.setViewVisibility(R.id.infoView, View.GONE);
                views.setViewVisibility(R.id.loaderView, View.GONE);
                views.setViewVisibility(R.id.refreshMainBtn, View.VISIBLE);
                AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, ZodiacWidget.class), views);
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first so standard widget broadcasts keep reaching onUpdate.
        super.onReceive(context, intent);
        String action = intent.getAction();

        if (WIDGET_BUTTON.equals(action)) {
            // A fresh RemoteViews starts without the actions recorded by earlier loads.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.zodiac_widget);
            loadZodiac(context, views);
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id starts its own request, though each request refreshes every instance.
        for (int appWidgetId : appWidgetIds){
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Nothing to release here; no state outlives a single load.
     */
    @Override
    public void onDisabled(Context context) {
    }
}
