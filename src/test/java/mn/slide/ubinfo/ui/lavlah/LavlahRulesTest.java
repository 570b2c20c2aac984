/*
 * Robolectric tests of the directory's rules: search suggestions, category switching, and which
 * contact buttons a company row offers. Each test opens the directory with the helpers shared from
 * LavlahJobsTest, reaches LavlahListActivity_ by typing, searching or tapping a category, and then
 * checks the rows it shows. row finds a company's row among the list's laid-out children. The
 * category test hands the picker's result back to the list by hand and only then looks at the list
 * again.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.R;

import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.contains;
import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.directory;
import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.next;
import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.search;
import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.tapRow;
import static mn.slide.ubinfo.ui.lavlah.LavlahJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The directory's rules: search suggestions, and which contact buttons a company's row offers. */
@RunWith(RobolectricTestRunner.class)
public class LavlahRulesTest {

    /**
     * Scans only the children the RecyclerView has laid out, not every adapter position, so a
     * company scrolled out of view is not found. The first child for which contains matches the
     * name is returned.
     */
    static View row(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (contains(rows.getChildAt(i), name)) {
                return rows.getChildAt(i);
            }
        }
        // Failing with the name tells the test report which company was missing.
        throw new AssertionError("no row shows " + name);
    }

    @Test
    public void typedLettersBringSuggestionsThatOpenTheirSearch() throws Exception {
        Activity lavlah = directory();
        FloatingSearchView bar = lavlah.findViewById(R.id.floating_search_view);
        bar.setSearchFocused(true);
        EditText input = bar.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        // Typing "эм" into the library's own text field is what makes the bar offer suggestions.
        input.setText("эм");
        assertTrue(waitFor(lavlah, "Эмийн сан"));
        // The suggestion is tapped in the library's suggestions list, not in the directory's
        // category list.
        tapRow(lavlah, com.arlib.floatingsearchview.R.id.suggestions_list, "Эмийн сан");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Хүслэн эмийн сан"));
        // A company outside the pharmacy search must not appear, so the list really follows the
        // tapped suggestion.
        assertFalse(AppDriver.shows(list, "Номин кофе"));
    }

    @Test
    public void aRowOffersOnlyTheContactsTheCompanyHas() throws Exception {
        Activity lavlah = directory();
        search(lavlah, "эмийн сан");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Хүслэн эмийн сан"));
        View none = row(list, "Хүслэн эмийн сан");
        // The test pins INVISIBLE, not GONE: a company with no phone or site keeps the buttons'
        // space but shows neither.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.callBtn).getVisibility());
        assertEquals(View.INVISIBLE, none.findViewById(R.id.webBtn).getVisibility());

        // The second search runs from the list screen itself, which then shows the new results.
        search(list, "ресторан");
        assertTrue(waitFor(list, "Модерн номад ресторан"));
        AppDriver.tap(row(list, "Модерн номад ресторан").findViewById(R.id.webBtn));
        // The web button's intent is read as recorded rather than followed; it must be ACTION_VIEW
        // with the company's address as data.
        Intent web = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://modernnomad.example", web.getDataString());
    }

    @Test
    public void theCategoryChipChangesTheCategoryListed() throws Exception {
        Activity lavlah = directory();
        tapRow(lavlah, R.id.recyclerView, "Эрүүл мэнд");
        Activity list = next(LavlahListActivity_.class);
        assertTrue(waitFor(list, "Эрүүл эмийн сан"));
        // The category chip is the row in searchRecyclerView whose text begins "Эрүүл мэнд (" and
        // continues past that prefix.
        tapRow(list, R.id.searchRecyclerView, "Эрүүл мэнд (");
        Intent pick = AppDriver.nextStarted();
        assertEquals(SelectCategoryActivity_.class.getName(), pick.getComponent().getClassName());
        // Robolectric only records started intents, so the test starts the picker from the
        // recorded one.
        Activity select = AppDriver.start(pick);
        assertTrue(waitFor(select, "Банк, санхүү"));
        View node = LavlahJobsTest.find(select.getWindow().getDecorView(), "Банк, санхүү");
        // Climbs from the matched text up through its parents until an ancestor holds categoryBtn;
        // findViewById also searches the view itself and its children.
        while (node.findViewById(R.id.categoryBtn) == null) {
            node = (View) node.getParent();
        }
        AppDriver.tap(node.findViewById(R.id.categoryBtn));
        // Picking a category finishes the picker at once.
        assertTrue(select.isFinishing());
        // Robolectric does not route results back on its own, so the picker's result code and
        // intent go to the list as the reply to the pick intent.
        org.robolectric.Shadows.shadowOf(list).receiveResult(pick, org.robolectric.Shadows.shadowOf(select).getResultCode(),
                org.robolectric.Shadows.shadowOf(select).getResultIntent());
        // The list now shows the chosen category's companies, and the earlier category's pharmacy
        // is gone.
        assertTrue(waitFor(list, "Төв банк салбар"));
        assertFalse(AppDriver.shows(list, "Эрүүл эмийн сан"));
    }
}
