/*
 * Opens the zurhai screen from the home activity and checks its three pager pages. Page 0 holds
 * the lunar reading, loaded into a WebView. Page 1 holds the sign horoscope, whose choice is kept
 * across launches and can be shared. Page 2 holds dream meanings, browsed by category or searched
 * in a separate activity. open() waits only for the pager's adapter; page() switches without
 * animation and idles so the page's views exist. Dream meanings show as MaterialDialog content,
 * checked by their opening words.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Zurhai (apps grid type 4) against stubs/server/data/zurhai.json and the zuud.json asset. */
@RunWith(RobolectricTestRunner.class)
public class ZurhaiJobsTest {

    private Activity open() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity zurhai = AppDriver.start(new Intent(home, ZurhaiActivity_.class));
        ViewPager pager = zurhai.findViewById(R.id.viewPager);
        // The pager's adapter is set after the activity starts, so tests wait for it before
        // switching pages.
        assertTrue(AppDriver.idleUntil(() -> pager.getAdapter() != null));
        return zurhai;
    }

    private static Activity page(Activity zurhai, int page) throws Exception {
        ((ViewPager) zurhai.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        AppDriver.idle();
        return zurhai;
    }

    private static void clickRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition is null until the row is laid out after scrolling; the
        // test waits for it, then taps the holder's item view.
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
        AppDriver.idle();
    }

    @Test
    public void showsTodaysLunarReading() throws Exception {
        Activity zurhai = open();
        assertShows(zurhai, "ДОРНЫН ЗУРХАЙ");
        WebView web = zurhai.findViewById(R.id.webView);
        // The reading is loaded as HTML through loadDataWithBaseURL, so its text is read from
        // Robolectric's record of the last load rather than from views.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Хулгана өдөр"));
    }

    @Test
    public void showsTheChosenSignsHoroscopeAndRemembersIt() throws Exception {
        Activity zurhai = page(open(), 1);
        assertShows(zurhai, "Хонь");
        assertShows(zurhai, "Өнөөдөр шинэ ажил эхлэхэд тохиромжтой өдөр.");
        // Tapping row 1 picks another sign, and its reading replaces the first.
        clickRow(zurhai.findViewById(R.id.recyclerView), 1);
        assertShows(zurhai, "Санхүүгийн асуудалд болгоомжтой хандаарай.");

        // A fresh launch shows the sign picked last, so the choice outlives the activity.
        Activity again = page(open(), 1);
        assertShows(again, "Үхэр");
        assertShows(again, "Санхүүгийн асуудалд болгоомжтой хандаарай.");
    }

    @Test
    public void sharesTheSelectedSign() throws Exception {
        Activity zurhai = page(open(), 1);
        // Discards any earlier started intent, so the next call returns the chooser.
        AppDriver.nextStarted();
        shadowOf(zurhai).clickMenuItem(R.id.action_share);
        Intent chooser = AppDriver.nextStarted();
        // The chooser wraps the share intent under EXTRA_INTENT; its text must end with the
        // selected sign's path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/honi"));
    }

    @Test
    public void explainsADreamOfTheChosenCategory() throws Exception {
        Activity zurhai = page(open(), 2);
        assertShows(zurhai, "Аав");
        ((Spinner) zurhai.findViewById(R.id.spinner_nav)).setSelection(1);
        // Choosing category 1 replaces the list with that category's entries.
        assertShows(zurhai, "Бороо");
        clickRow(zurhai.findViewById(R.id.listView), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Opening an entry shows its meaning as the dialog's content.
        assertTrue(((MaterialDialog) dialog).getContentView().getText().toString()
                .startsWith("Бороо орох нь"));
    }

    @Test
    public void searchesDreams() throws Exception {
        Activity zurhai = page(open(), 2);
        AppDriver.nextStarted();
        // The search menu item must be handled, and it starts the search activity read back below.
        assertTrue(shadowOf(zurhai).clickMenuItem(R.id.action_search));
        Activity search = AppDriver.start(AppDriver.nextStarted());
        assertShows(search, "Аав");
        // The text field is the search bar library's own EditText, found by that library's id.
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.requestFocus();
        input.setText("Гал");
        // Typing filters the list: the first entry leaves and the matching one shows.
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(search, "Аав")));
        assertShows(search, "Гал");
        // The keyboard's search key closes the search bar's suggestions, which lie over the list.
        ((FloatingSearchView) search.findViewById(R.id.floating_search_view)).clearSearchFocus();
        AppDriver.idle();
        android.widget.ListView results = search.findViewById(R.id.mSearchResults);
        // Tapping the first remaining result opens its meaning in a dialog.
        AppDriver.tap(results.getChildAt(0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);   // a list runs its item click after the pressed state shows
        AppDriver.idle();
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
                .startsWith("Гал асаах нь"));
    }

    /**
     * On a miss, the failure message lists every text the activity shows.
     */
    private static void assertShows(Activity activity, String text) throws Exception {
        assertTrue("shows " + text + " in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }
}
