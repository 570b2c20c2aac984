/*
 * Builds a home-screen widget whose stack view is filled by StackWidgetService and whose items
 * open ZurhaiActivity_. onUpdate inflates the layout and hands it to loadHoroScope, which attaches
 * the remote adapter, empty view and click template, then pushes the views to the widget manager.
 */
package mn.slide.ubinfo.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.zurhai.ZurhaiActivity_;

public class HoroScopeWidget extends AppWidgetProvider {

    static void loadHoroScope(Context context, RemoteViews views, int appWidgetId) {

        Intent intent = new Intent(context, StackWidgetService.class);
        // Setting data to the intent's own URI form makes it distinct under Intent comparison,
        // which ignores extras but not data.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

        views.setRemoteAdapter(R.id.stackWidgetView, intent);
        views.setEmptyView(R.id.stackWidgetView, R.id.stackWidgetEmptyView);

        Intent item = new Intent(context, ZurhaiActivity_.class);
        item.setData(Uri.parse(item.toUri(Intent.URI_INTENT_SCHEME)));

        // Stack items open the activity through this template by filling in their own details.
        views.setPendingIntentTemplate(R.id.stackWidgetView, PendingIntent.getActivity(context,
                0, item, 0));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName name = new ComponentName(context, HoroScopeWidget.class);
        // Updates every instance of this provider by component name, so each onUpdate pass sends
        // the same views to all instances.
        appWidgetManager.updateAppWidget(name, views);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.horo_scope_widget);
            loadHoroScope(context, views, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
