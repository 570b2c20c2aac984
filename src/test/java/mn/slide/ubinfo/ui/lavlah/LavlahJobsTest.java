/*
 * Tests the business directory. directory() opens LavlahActivity_ from the home screen and waits
 * for its categories. Tests then tap a category or search, follow the started LavlahListActivity_,
 * and open a company or its call sheet. waitFor advances the clock 100 ms per poll until a text
 * shows. tapRow and contains walk a row's view tree for a substring, and next checks and starts
 * the intent the last action recorded.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The business directory jobs, reached as the apps grid starts them (type 90: an Intent for
 * LavlahActivity_), against the stand-in server's directory (stubs/server/data/lavlah_*.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LavlahJobsTest {

    static Activity directory() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity lavlah = AppDriver.start(new Intent(home, LavlahActivity_.class));
        // The first category title showing means the categories have loaded.
        assertTrue(waitFor(lavlah, "Хоол, ресторан"));
        return lavlah;
    }

    static boolean waitFor(Activity activity, String text) throws InterruptedException {
        return AppDriver.idleUntil(() -> {
            // Advancing the looper in each poll lets delayed work run before the screen is checked
            // again.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return AppDriver.shows(activity, text);
        });
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(Activity activity, int list, String text) throws Exception {
        RecyclerView recycler = activity.findViewById(list);
        // Only children laid out now are searched, so a row off screen is not found and the method
        // throws.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (contains(row, text)) {
                // Taps the whole first row containing the text, then idles so the start it causes
                // is recorded.
                AppDriver.tap(row);
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first view (depth first) whose text contains the text. */
    static View find(View view, String text) {
        // Matches a substring, parent before children, depth first, and returns the first hit or
        // null.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as find, giving only whether some TextView in the tree contains the text.
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static Activity next(Class<?> expected) throws Exception {
        Intent next = AppDriver.nextStarted();
        // Fails here if the last action started nothing.
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppDriver.start(next);
    }

    /** Types the query into the search bar and presses the keyboard's search (Enter) key. */
    static void search(Activity activity, String query) throws Exception {
        FloatingSearchView bar = activity.findViewById(R.id.floating_search_view);
        bar.setSearchText(query);
        EditText input = bar.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        // Only the down half of the Enter key is sent to the bar's inner text field.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppDriver.idle();
    }

    @Test
    public void aCategoryListsItsCompanies() throws Exception {
        Activity lavlah = directory();
        tapRow(lavlah, R.id.recyclerView, "Эрүүл мэнд");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Эрүүл эмийн сан"));
        assertTrue(AppDriver.shows(list, "Гэр бүлийн эрүүл мэндийн төв"));
        // A company from another category must be left out.
        assertFalse(AppDriver.shows(list, "Номин кофе"));
    }

    @Test
    public void searchingListsTheMatchingCompanies() throws Exception {
        Activity lavlah = directory();
        // A search opens the same list screen as a category tap, holding only the matching
        // companies.
        search(lavlah, "эмийн сан");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Хүслэн эмийн сан"));
        assertTrue(AppDriver.shows(list, "Эрүүл эмийн сан"));
        assertFalse(AppDriver.shows(list, "Номин кофе"));
    }

    @Test
    public void aCompanyShowsItsPhonesAndHours() throws Exception {
        Activity lavlah = directory();
        search(lavlah, "ресторан");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Модерн номад ресторан"));
        tapRow(list, R.id.recyclerView, "Модерн номад ресторан");
        Activity info = next(CompanyInfoActivity_.class);
        assertTrue(waitFor(info, "77001122"));
        // The opening hours appear as a time text next to the phone.
        assertTrue(AppDriver.shows(info, "10:00"));
    }

    @Test
    public void callingACompanyWithTwoPhonesOffersBoth() throws Exception {
        Activity lavlah = directory();
        search(lavlah, "эрүүл мэндийн");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Гэр бүлийн эрүүл мэндийн төв"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The two-phone company is expected as row 0, the first laid-out child.
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.callBtn));
        AppDriver.idle();
        // The sheet is looked up by its "contact" tag and cast to ContactFragment.
        ContactFragment sheet = (ContactFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("contact");
        assertNotNull(sheet);
        // The sheet's view is made once its transaction runs, so the wait checks that the view
        // exists and shows the second number.
        assertTrue(AppDriver.idleUntil(() -> sheet.getView() != null && contains(sheet.getView(), "70112234")));
    }
}
