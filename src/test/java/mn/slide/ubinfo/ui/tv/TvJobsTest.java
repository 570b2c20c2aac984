/*
 * Checks the TV schedule screen and its search against the server's channel data. open launches
 * home, starts TvProgramActivity_ and scrolls up to an early programme, since a channel's list
 * opens at the programme on air. assertScrolledTo drags every ListView in the window half its
 * height at a time until a text shows, and assertShows waits for a text and reports all shown
 * texts if it never appears. The last test points the app's mainUrl preference at an unreachable
 * address, builds the screen with its own ActivityController, and restores the URL before pause
 * and resume to check that the screen reloads.
 */
package mn.slide.ubinfo.ui.tv;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** TV schedules (apps grid type 23) against stubs/server/data/tv_channels.json. */
@RunWith(RobolectricTestRunner.class)
public class TvJobsTest {

    private Activity open() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity tv = AppDriver.start(new Intent(home, TvProgramActivity_.class));
        // Scrolling up from the programme on air brings the first morning programme into view;
        // this waits until the schedule has loaded.
        assertScrolledTo(tv, -1, "Өглөөний мэнд");
        return tv;
    }

    @Test
    public void showsTheChannelsSchedules() throws Exception {
        Activity tv = open();
        assertShows(tv, "МҮОНРТ");
        // Down through one channel's schedule and back up to another programme, so more than the
        // first screen of rows is loaded.
        assertScrolledTo(tv, 1, "Цагийн хүрд");
        assertScrolledTo(tv, -1, "Спортын тойм");
    }

    @Test
    public void searchesTheProgrammesOfAllChannels() throws Exception {
        Activity tv = open();
        // Reads away any started intent already recorded, so that the next nextStarted returns the
        // one the search action starts.
        AppDriver.nextStarted();
        AppDriver.tap(tv.findViewById(R.id.action_search));
        // The search screen is started by hand from the recorded intent, as Robolectric does not
        // start activities by itself.
        Activity search = AppDriver.start(AppDriver.nextStarted());
        // Search results combine channel, time and title in one text, which is how programmes from
        // every channel can be told apart.
        assertShows(search, "МҮОНРТ 07:00 Өглөөний мэнд");
        assertScrolledTo(search, 1, "UBS 10:00 Спортын тойм");
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.requestFocus();
        input.setText("Спорт");
        // Typing filters the list asynchronously, so the test idles until the non-matching morning
        // programme has gone.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(search, "Өглөөний мэнд")));
        assertShows(search, "UBS 10:00 Спортын тойм");
    }

    /** Without the server the screen shows its error view and offers no search; coming back to it once the server answers loads the schedules. */
    @Test
    public void reloadsOnReturnAfterTheServerWasUnreachable() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        // The preference file and key are the ones the app reads its base URL from; the old value
        // is kept so it can be put back later.
        SharedPreferences prefs = home.getSharedPreferences("UbInfo", 0);
        String mainUrl = prefs.getString("mainUrl", null);
        // commit writes at once, so the screen built on the next line already uses the unreachable
        // address.
        prefs.edit().putString("mainUrl", "http://127.0.0.1:9/main/rest/").commit();
        // buildActivity with setup keeps the controller, which the test needs later for pause and
        // resume.
        ActivityController<TvProgramActivity_> tv = Robolectric.buildActivity(TvProgramActivity_.class, new Intent(home, TvProgramActivity_.class)).setup();
        View error = tv.get().findViewById(R.id.errorView);
        assertTrue(AppDriver.idleUntil(() -> error.getVisibility() == View.VISIBLE));
        assertFalse(AppDriver.shows(tv.get(), "Өглөөний мэнд"));
        // Clears any intent already recorded, so the assertNull below proves the search action
        // started nothing.
        AppDriver.nextStarted();
        AppDriver.tap(tv.get().findViewById(R.id.action_search));
        assertEquals("Хайлт хийх боломжгүй байна", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());

        prefs.edit().putString("mainUrl", mainUrl).commit();
        // The server is reachable again; pausing and resuming makes the screen load the schedules
        // anew, and the error view has to hide.
        tv.pause().resume();
        assertScrolledTo(tv.get(), -1, "Өглөөний мэнд");
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Scrolls the shown lists, as a finger would (up: -1, down: 1), until the text shows; a channel's list opens at the programme on air. */
    private static void assertScrolledTo(Activity activity, int direction, String text) throws Exception {
        // At most 500 scroll steps, each followed by an idle so new rows are laid out; if the text
        // never shows, assertShows fails with the texts that were shown.
        for (int i = 0; i < 500 && !AppDriver.shows(activity, text); i++) {
            scroll(activity.getWindow().getDecorView(), direction);
            AppDriver.idle();
        }
        assertShows(activity, text);
    }

    /**
     * Every ListView found anywhere in the tree is scrolled, not only the first one; for a list
     * 800 px high, each step moves 400 px in the given direction.
     */
    private static void scroll(View view, int direction) {
        if (view instanceof ListView) {
            ((ListView) view).scrollListBy(direction * view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i), direction);
        }
    }

    private static void assertShows(Activity activity, String text) throws Exception {
        // The failure message lists every text on screen, so a missing programme shows what was
        // there instead.
        assertTrue("shows " + text + " in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }
}
