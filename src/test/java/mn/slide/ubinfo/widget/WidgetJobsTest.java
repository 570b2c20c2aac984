package mn.slide.ubinfo.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.StackView;
import android.widget.TextView;

import com.android.internal.widget.IRemoteViewsFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.ui.news.NewsDetailActivity_;
import mn.slide.ubinfo.ui.weather.WeatherActivity_;
import mn.slide.ubinfo.ui.zurhai.ZurhaiActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home-screen widgets, placed on a launcher through Robolectric's AppWidgetManager, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetJobsTest.ShadowProviderUpdates.class)
public class WidgetJobsTest {

    /** Android's widget service applies a provider-wide update to each of the provider's widgets; Robolectric's manager has no such path. */
    @Implements(AppWidgetManager.class)
    public static class ShadowProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds(provider) lists the ids createWidget made for that provider class,
            // so every placed widget of the class gets the same views; with none placed, the
            // update changes nothing.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * One Application serves all tests; the "UbInfo" preferences written below go into it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAppWidgetManager launcher() {
        // Shadow.extract returns the shadow standing behind the real manager, which @Config makes
        // a ShadowProviderUpdates.
        return Shadow.extract(AppWidgetManager.getInstance(app));
    }

    private static String text(View widget, int id) {
        TextView view = widget.findViewById(id);
        // Gives null rather than throwing when the view has no TextView with that id, so a polling
        // condition simply stays false.
        return view == null ? null : view.getText().toString();
    }

    private static void waitForText(ShadowAppWidgetManager launcher, int widget, int id, String text) throws Exception {
        // The expected text goes first in equals, so a null from text() counts as not yet shown
        // instead of throwing.
        assertTrue("widget shows " + text, AppDriver.idleUntil(() -> text.equals(text(launcher.getViewFor(widget), id))));
    }

    @Test
    public void weatherWidgetShowsTheCityAndOpensTheForecast() throws Exception {
        ShadowAppWidgetManager launcher = launcher();
        int widget = launcher.createWidget(WeatherWidget.class, R.layout.weather_widget);
        waitForText(launcher, widget, R.id.cityNameTextView, "Улаанбаатар");
        // Read once without waiting, because the city name above only appears after the same
        // update that sets the temperature.
        assertEquals("-18°", text(launcher.getViewFor(widget), R.id.gradusTextView));

        AppDriver.nextStarted();
        launcher.getViewFor(widget).findViewById(R.id.infoView).performClick();
        assertEquals(WeatherActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** The refresh button reloads the city the forecast screen chose (selectPosition). */
    @Test
    public void weatherWidgetRefreshShowsTheChosenCity() throws Exception {
        ShadowAppWidgetManager launcher = launcher();
        int widget = launcher.createWidget(WeatherWidget.class, R.layout.weather_widget);
        waitForText(launcher, widget, R.id.cityNameTextView, "Улаанбаатар");
        // commit writes synchronously, so the provider reads position 1 (the second city) when the
        // refresh click below runs.
        app.getSharedPreferences("UbInfo", 0).edit().putInt("selectPosition", 1).commit();
        launcher.getViewFor(widget).findViewById(R.id.refreshBtn).performClick();
        waitForText(launcher, widget, R.id.cityNameTextView, "Дархан");
    }

    @Test
    public void zodiacWidgetShowsTodayAndOpensZurhai() throws Exception {
        ShadowAppWidgetManager launcher = launcher();
        int widget = launcher.createWidget(ZodiacWidget.class, R.layout.zodiac_widget);
        assertTrue(AppDriver.idleUntil(() -> {
            String shown = text(launcher.getViewFor(widget), R.id.appwidget_text);
            // Only the opening words are compared; the null check covers polls made before the
            // provider has set the text.
            return shown != null && shown.startsWith("Өнөөдөр билгийн тооллын арван долоон");
        }));
        AppDriver.nextStarted();
        launcher.getViewFor(widget).findViewById(R.id.infoView).performClick();
        assertEquals(ZurhaiActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** A launcher's home screen holding the widget's view in a cell of the given size. */
    private static View onHomeScreen(View widget, int widthDp, int heightDp) {
        // A real activity window gives the cell a measured size, which the visibility checks on
        // the news widget depend on.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        float dp = launcher.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(launcher);
        // Dp are turned into pixels with the display density: at density 1.5, a 250 x 110 dp cell
        // becomes 375 x 165 px.
        cell.addView(widget, new FrameLayout.LayoutParams(Math.round(widthDp * dp), Math.round(heightDp * dp)));
        launcher.setContentView(cell);
        return widget;
    }

    /** At its smallest size (news_widget_info.xml: 250x110 dp), with the article's image in, the widget shows the title and both buttons. */
    @Test
    public void newsWidgetFlipsThroughHeadlinesAndOpensOne() throws Exception {
        // Fetches the list the widget shows, synchronously, through the app's own Retrofit client,
        // so the expected titles and item id come from the same server response.
        List<News> latest = ServiceClient.getInstance().getClient(UbInfoConnection.class).getSpecial(20000, 10).execute().body().getData();
        ShadowAppWidgetManager launcher = launcher();
        int widgetId = launcher.createWidget(NewsWidget.class, R.layout.news_widget);
        View widget = onHomeScreen(launcher.getViewFor(widgetId), 250, 110);
        waitForText(launcher, widgetId, R.id.title, latest.get(0).getTitle());
        // Waits for the article image before checking sizes, so the title and both buttons are
        // measured with the image taking its space.
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) widget.findViewById(R.id.image)).getDrawable() != null));
        assertTrue(AppDriver.wholly(widget.findViewById(R.id.title)));
        assertTrue(AppDriver.wholly(widget.findViewById(R.id.previous_icon)));
        assertTrue(AppDriver.wholly(widget.findViewById(R.id.next_icon)));

        AppDriver.tap(widget.findViewById(R.id.next));
        // next moves to the second headline (index 1), and previous returns to index 0; each tap
        // is awaited before the next.
        waitForText(launcher, widgetId, R.id.title, latest.get(1).getTitle());
        AppDriver.tap(widget.findViewById(R.id.previous));
        waitForText(launcher, widgetId, R.id.title, latest.get(0).getTitle());

        AppDriver.nextStarted();
        AppDriver.tap(widget.findViewById(R.id.title));
        Intent article = AppDriver.nextStarted();
        assertEquals(NewsDetailActivity_.class.getName(), article.getComponent().getClassName());
        // getIntExtra falls back to 0, so an intent without "itemID" fails here unless the
        // expected id is itself 0.
        assertEquals(latest.get(0).getItem_id(), article.getIntExtra("itemID", 0));
    }

    /**
     * The stack widget's service hands the launcher one card per sign, from the server's horoscope, through
     * the binder a launcher uses. Robolectric's launcher binds no remote adapter, so the test's adapter applies
     * the cards in the stack as a launcher's does; a tap on a card opens zurhai through the widget's template.
     */
    @Test
    public void horoscopeWidgetStacksTheSignsAndACardOpensZurhai() throws Exception {
        ShadowAppWidgetManager launcher = launcher();
        int widget = launcher.createWidget(HoroScopeWidget.class, R.layout.horo_scope_widget);
        StackView stack = launcher.getViewFor(widget).findViewById(R.id.stackWidgetView);
        Intent intent = new Intent(app, StackWidgetService.class);
        IRemoteViewsFactory cards = IRemoteViewsFactory.Stub.asInterface(
                Robolectric.buildService(StackWidgetService.class, intent).create().get().onBind(intent));
        // The factory is told to load before getCount, so the 12 counted cards come from the
        // server's horoscope.
        cards.onDataSetChanged();
        assertEquals(12, cards.getCount());
        stack.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Fixed at the count asserted above, so the stack asks for exactly the cards the
                // factory reported.
                return 12;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                try {
                    // apply inflates the card's RemoteViews into real views under the stack, as a
                    // launcher's adapter does.
                    return cards.getViewAt(position).apply(app, parent);
                } catch (RemoteException e) {
                    // getView cannot throw a checked exception, so a binder failure is rethrown as
                    // a test failure.
                    throw new AssertionError(e);
                }
            }
        });
        // The stack's current view is the card at position 0, expected to be the first sign.
        View card = stack.getCurrentView().findViewById(R.id.infoView);
        assertEquals(app.getString(R.string.honi), text(card, R.id.newsTitleTextView));

        AppDriver.nextStarted();
        card.performClick();
        assertEquals(ZurhaiActivity_.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** Without the server the weather and zodiac widgets offer their retry button, and the news widget says it is offline. */
    @Test
    public void widgetsOfferARetryWhenTheServerIsUnreachable() throws Exception {
        // Port 9 on loopback normally has no listener, so every request to this base URL fails
        // quickly with a refused connection.
        app.getSharedPreferences("UbInfo", 0).edit().putString("mainUrl", "http://127.0.0.1:9/main/rest/").commit();
        ShadowAppWidgetManager launcher = launcher();
        int weather = launcher.createWidget(WeatherWidget.class, R.layout.weather_widget);
        int zodiac = launcher.createWidget(ZodiacWidget.class, R.layout.zodiac_widget);
        int news = launcher.createWidget(NewsWidget.class, R.layout.news_widget);
        assertTrue(AppDriver.idleUntil(() -> launcher.getViewFor(weather).findViewById(R.id.refreshMainBtn).getVisibility() == View.VISIBLE));
        // The weather data area is hidden entirely while the retry button shows.
        assertEquals(View.GONE, launcher.getViewFor(weather).findViewById(R.id.infoView).getVisibility());
        assertTrue(AppDriver.idleUntil(() -> launcher.getViewFor(zodiac).findViewById(R.id.refreshMainBtn).getVisibility() == View.VISIBLE));
        waitForText(launcher, news, R.id.empty_view_text, app.getString(R.string.image_not_available_offline));
    }
}
