/*
 * Tests the karaoke song codes. songs() opens the provider menu, taps a provider's button and
 * starts the KareokeActivity_ it launches, where a ViewPager holds one ListView page per country.
 * Tests scroll, search, tap rows and pick a code set, checking texts through assertShows, which
 * waits and lists every shown text on failure. currentList gets the shown page's list from the
 * pager's adapter. position finds a song by name in the adapter rather than on screen, so
 * subtracting the first visible position turns it into a child index.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Karaoke (apps grid type 28) against stubs/server/data/karaoke_countries.json and karaoke_songs.json. */
@RunWith(RobolectricTestRunner.class)
public class KareokeJobsTest {

    /** Chooses the provider on the karaoke menu and opens its song codes. */
    private Activity songs(int button) throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity choice = AppDriver.start(new Intent(home, ChoiceKareokeActivity_.class));
        // Any intent recorded while the menu opens is taken and dropped, so the next read returns
        // the one the provider button starts.
        AppDriver.nextStarted();
        AppDriver.tap(choice.findViewById(button));
        Intent intent = AppDriver.nextStarted();
        assertEquals(KareokeActivity_.class.getName(), intent.getComponent().getClassName());
        return AppDriver.start(intent);
    }

    @Test
    public void showsAProvidersSongCodesByCountry() throws Exception {
        Activity kareoke = songs(R.id.nextBtn);
        assertShows(kareoke, "Монгол");
        assertTrue(scrolledTo(kareoke, "Ээж минь"));
        // A song's codes share one text, one per line.
        assertShows(kareoke, "45121\n45122");
        // A song of the other provider is not in this provider's list.
        assertTrue(!AppDriver.shows(kareoke, "Хайр"));
        ((ViewPager) kareoke.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertShows(kareoke, "Yesterday");
    }

    @Test
    public void soyomboShowsItsOwnCodes() throws Exception {
        Activity kareoke = songs(R.id.soyomboBtn);
        assertShows(kareoke, "Хайр");
        assertShows(kareoke, "711203");
        assertTrue(scrolledTo(kareoke, "711201"));   // Ээж минь has galaxy codes too, which this machine doesn't take
        // The other provider's code for the same song must not show.
        assertTrue(!AppDriver.shows(kareoke, "45120"));
        assertTrue(!AppDriver.shows(kareoke, "Талын салхи"));
    }

    @Test
    public void searchesTheShownCountry() throws Exception {
        Activity kareoke = songs(R.id.nextBtn);
        assertTrue(scrolledTo(kareoke, "Ээж минь"));
        search(kareoke, "Харанга");
        // The search is answered later, so the wait is for the earlier song to leave the list
        // before the match is checked.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(kareoke, "Ээж минь")));
        assertShows(kareoke, "Талын салхи");
    }

    /** A song with lyrics opens them; one without opens nothing. */
    @Test
    public void opensASongsLyricsWhenItHasThem() throws Exception {
        Activity kareoke = songs(R.id.soyomboBtn);
        assertShows(kareoke, "Хайр");
        ListView list = currentList(kareoke);
        int withLyrics = position(list, "Миний нутаг");
        // Only laid-out rows are children, so the child index is the adapter position minus
        // getFirstVisiblePosition: position 5 with row 3 first visible is child 2.
        AppDriver.tap(list.getChildAt(withLyrics - list.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));   // a list answers once the pressed row has shown
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The lyrics keep their line break in the dialog's content.
        assertEquals("Уулын цаана уулс\nусны цаана ус", ((MaterialDialog) dialog).getContentView().getText().toString());
        dialog.dismiss();
        // reset clears the latest dialog, so the final null check covers the second tap only.
        ShadowDialog.reset();
        int without = position(list, "Хайр");
        AppDriver.tap(list.getChildAt(without - list.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));   // a list answers once the pressed row has shown
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The chosen code set is shown and kept for the next visit. */
    @Test
    public void keepsTheChosenCodeSet() throws Exception {
        Activity kareoke = songs(R.id.soyomboBtn);
        assertShows(kareoke, "Кодоо сонгоно уу");
        AppDriver.tap(kareoke.findViewById(R.id.singerView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The chosen set is a button inside the chooser dialog, found by its id.
        AppDriver.tap(dialog.findViewById(R.id.code70));
        assertShows(kareoke, "Код: 70 · 72 · 77");
        // A new visit through the other provider's button shows the same set, so the choice
        // outlives the activity.
        Activity again = songs(R.id.nextBtn);
        assertShows(again, "Код: 70 · 72 · 77");
    }

    /** Songs a search lists after a code set was chosen show that set's codes. */
    @Test
    public void searchResultsUseTheChosenCodeSet() throws Exception {
        Activity kareoke = songs(R.id.soyomboBtn);
        assertShows(kareoke, "Хайр");
        AppDriver.tap(kareoke.findViewById(R.id.singerView));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.code70));
        search(kareoke, "Миний нутаг");
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(kareoke, "Хайр")));
        // The code shown with the found song belongs to the chosen set.
        assertShows(kareoke, "701202");
    }

    /** Types the query into the search bar and presses Enter. */
    private static void search(Activity kareoke, String query) {
        EditText input = kareoke.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.requestFocus();
        input.setText(query);
        // Both halves of an Enter press are sent, down then up.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static ListView currentList(Activity kareoke) {
        ViewPager pager = kareoke.findViewById(R.id.viewPager);
        // instantiateItem is used to get the current page's fragment; the cast holds only while
        // pages are Fragments.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.listView);
    }

    /** Scrolls the shown page's list down, as a finger would, until the text shows. */
    private static boolean scrolledTo(Activity kareoke, String text) throws Exception {
        ViewPager pager = kareoke.findViewById(R.id.viewPager);
        // Waits for pages and then for list rows before scrolling, since an empty list has nothing
        // to scroll.
        AppDriver.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        ListView list = currentList(kareoke);
        AppDriver.idleUntil(() -> list.getChildCount() > 0);
        // Scrolls at most 20 half-heights, so on an 800-pixel list up to 8000 pixels. The return
        // is a fresh check, so false means the text never showed.
        for (int i = 0; i < 20 && !AppDriver.shows(kareoke, text); i++) {
            list.scrollListBy(list.getHeight() / 2);
            AppDriver.idle();
        }
        return AppDriver.shows(kareoke, text);
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names are compared exactly, and the cast expects Song items. A missing song throws
            // with its name.
            if (((mn.slide.ubinfo.model.kareoke.Song) list.getAdapter().getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void assertShows(Activity activity, String text) throws Exception {
        // The failure message lists every text on screen.
        assertTrue("shows " + text + " in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }
}
