/*
 * Opens the cinema-and-events screen on top of the home activity and checks the movie list, the
 * cinema filter, a movie's details and the events pager against the served data. open() waits for
 * a known movie title, so each test starts with the list loaded. Where a tap starts an activity,
 * nextStarted() is called once beforehand and the result is discarded. The call after the tap then
 * returns the intent that tap started. scrolledTo reaches rows that are off screen, and
 * visibleList finds the list inside the pager's current page.
 */
package mn.slide.ubinfo.ui.uzver;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.ShopUi;
import mn.slide.ubinfo.ui.youtube.YouTubeViewActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mn.slide.ubinfo.AppDriver.tapRow;

/** Cinema and events (apps grid type 16) against stubs/server/data/cinemas.json and shows.json. */
@RunWith(RobolectricTestRunner.class)
public class UzverJobsTest {

    private Activity open() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity uzver = AppDriver.start(new Intent(home, UzverActivity_.class));
        assertShows(uzver, "Чингис хаан");
        return uzver;
    }

    @Test
    public void showsTheMoviesOfAllCinemasOrOne() throws Exception {
        Activity uzver = open();
        // The sticky-header list wraps a plain ListView, and scrolling and rows are read from that
        // wrapped list.
        ListView movies = ((StickyListHeadersListView) uzver.findViewById(R.id.listView)).getWrappedList();
        // The test scrolls down until the later title shows, then back up to the first title, so
        // both ends of the all-cinemas list are reached.
        assertTrue(scrolledTo(uzver, movies, 1, "Сансрын аялал"));
        assertTrue(scrolledTo(uzver, movies, -1, "Чингис хаан"));
        ((Spinner) uzver.findViewById(R.id.cinemaSpinner)).setSelection(2);
        // After the cinema at index 2 is picked, the first movie leaves the list while the other
        // stays, so the filter narrows the list.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(uzver, "Чингис хаан")));
        assertShows(uzver, "Сансрын аялал");
    }

    @Test
    public void opensAMovie() throws Exception {
        Activity uzver = open();
        ListView list = ((StickyListHeadersListView) uzver.findViewById(R.id.listView)).getWrappedList();
        // Discards any earlier started intent, so the call after the tap returns the movie
        // screen's intent.
        AppDriver.nextStarted();
        tapRow(list.getChildAt(0));
        Activity movie = AppDriver.start(AppDriver.nextStarted());
        assertShows(movie, "Чингис хаан");
        assertShows(movie, "Өргөө");
        // The trailer plays in the YouTube player, which can't run here: checked up to its start.
        AppDriver.tap(movie.findViewById(R.id.youtube_view));
        // The trailer tap starts YouTubeViewActivity with the video link in the "data" extra.
        Intent trailer = AppDriver.nextStarted();
        assertEquals(YouTubeViewActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("https://youtu.be/dQw4w9WgXcQ", trailer.getStringExtra("data"));
    }

    @Test
    public void browsesEventsByTypeAndOpensOne() throws Exception {
        Activity uzver = open();
        ((ViewPager) uzver.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Page 1 holds the events; its category header and first event must show before a row is
        // tapped.
        assertShows(uzver, "ҮЗЭСГЭЛЭН");
        assertShows(uzver, "Орчин үеийн урлагийн үзэсгэлэн");
        ListView list = visibleList(uzver);
        AppDriver.nextStarted();
        tapRow(list.getChildAt(0));
        Activity show = AppDriver.start(AppDriver.nextStarted());
        assertShows(show, "Орчин үеийн урлагийн үзэсгэлэн");
        assertShows(show, "Хаана: Монголын үндэсний урлагийн галерей");
        // title and address below the header and the event's picture, scrolled to as a user does
        assertTrue(ShopUi.scrollToView(show.findViewById(R.id.nameTextView)));
        assertTrue(ShopUi.scrollToView(show.findViewById(R.id.whereTextView)));
    }

    /**
     * Asks the pager's adapter for the item at the current position and casts it to a Fragment.
     * That page's view must already exist, or getView() is null.
     */
    private static ListView visibleList(Activity uzver) {
        ViewPager pager = uzver.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.listView);
    }

    /** Scrolls the list, as a finger would (up: -1, down: 1), until the text shows. */
    private static boolean scrolledTo(Activity uzver, ListView list, int direction, String text) throws Exception {
        // The loop makes at most 20 steps, each half the list's height. For example, an 800px list
        // moves 400px per step, or up to 8000px in all. The final check returns whether the text
        // appeared, so the caller's assertTrue fails on a miss.
        for (int i = 0; i < 20 && !AppDriver.shows(uzver, text); i++) {
            list.scrollListBy(direction * list.getHeight() / 2);
            AppDriver.idle();
        }
        return AppDriver.shows(uzver, text);
    }

    private static void assertShows(Activity activity, String text) throws Exception {
        // On a miss, the failure message lists every text the activity shows.
        assertTrue("shows " + text + " in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }
}
