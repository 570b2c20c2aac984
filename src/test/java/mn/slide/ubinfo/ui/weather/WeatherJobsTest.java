/*
 * Opens the weather screen from the home activity and checks three things: the first city shown, a
 * city chosen through the dialog that the first list row opens, and the fallback when the stored
 * choice is out of range. The choice lives in the "UbInfo" shared preferences under
 * selectPosition. A second WeatherActivity started from the same home therefore shows the kept
 * city. findList walks the window's view tree for the first ListView, since the forecast list is
 * looked up without an id.
 */
package mn.slide.ubinfo.ui.weather;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {

    /** Apps grid type 5 opens the forecast; it shows the first city of stubs/server/data/weather.json. */
    @Test
    public void showsTheForecastOfTheFirstCity() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity weather = AppDriver.start(new Intent(home, WeatherActivity_.class));
        assertTrue(AppDriver.waitForText(weather, "Улаанбаатар"));
        assertTrue(AppDriver.shows(weather, "Цэлмэг"));
    }

    /** Tapping the current conditions picks another city; the choice stays for the next visit (and the widget). */
    @Test
    public void aChosenCityIsKept() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity weather = AppDriver.start(new Intent(home, WeatherActivity_.class));
        assertTrue(AppDriver.waitForText(weather, "Улаанбаатар"));
        // The first ListView found depth-first is the forecast list; its row 0 holds the current
        // conditions, and tapping it opens the city dialog.
        ListView list = findList(weather.getWindow().getDecorView());
        AppDriver.tap(list.getChildAt(0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);   // a list runs its item click after the pressed state shows
        // The latest dialog is the city chooser. Its list fills later, so the test waits for row 1
        // to exist before tapping it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView cities = dialog.getListView();
        AppDriver.idleUntil(() -> cities.getChildAt(1) != null);
        AppDriver.tap(cities.getChildAt(1));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(AppDriver.waitForText(weather, "Дархан"));

        // A new activity from the same home must show the kept city and not the first one.
        Activity again = AppDriver.start(new Intent(home, WeatherActivity_.class));
        assertTrue(AppDriver.waitForText(again, "Дархан"));
        assertFalse(AppDriver.shows(again, "Улаанбаатар"));
    }

    /** A remembered city the server no longer lists falls back to the first one. */
    @Test
    public void aRememberedCityOutOfTheListFallsBackToTheFirst() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // commit() writes the value at once, before the screen starts; position 9 lies beyond the
        // served cities.
        home.getSharedPreferences("UbInfo", 0).edit().putInt("selectPosition", 9).commit();
        Activity weather = AppDriver.start(new Intent(home, WeatherActivity_.class));
        assertTrue(AppDriver.waitForText(weather, "Улаанбаатар"));
        // After the first city is shown, the stored position has been rewritten to 0. The default
        // of -1 would expose a missing key.
        assertEquals(0, home.getSharedPreferences("UbInfo", 0).getInt("selectPosition", -1));
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, or null if the
     * tree has none. A ListView is returned without searching inside it.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
