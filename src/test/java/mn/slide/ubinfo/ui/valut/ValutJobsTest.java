package mn.slide.ubinfo.ui.valut;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

import mn.slide.ubinfo.AppDriver;
import mn.slide.ubinfo.HomeNewActivity;
import mn.slide.ubinfo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchange rates (apps grid type 13) against stubs/server/data/currency_rates.json. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ValutJobsTest.ShadowFontPaint.class)
public class ValutJobsTest {

    /** Robolectric's legacy graphics have no font metrics (ascent and descent are 0); the symbol icons need a height. */
    @Implements(Paint.class)
    public static class ShadowFontPaint extends ShadowPaint {
        @RealObject
        Paint paint;

        @Implementation
        protected float ascent() {
            return -paint.getTextSize() * 0.9f;
        }

        @Implementation
        protected float descent() {
            return paint.getTextSize() * 0.25f;
        }
    }

    private Activity open() throws Exception {
        Activity home = AppDriver.launch(HomeNewActivity.class);
        Activity valut = AppDriver.start(new Intent(home, ValutActivity_.class));
        assertShows(valut, "3420.5");
        return valut;
    }

    @Test
    public void showsEachBanksRates() throws Exception {
        Activity valut = open();
        assertShows(valut, "Монголбанк");
        assertShows(valut, "Хаан банк");
        assertShows(valut, "EUR");
        assertShows(valut, "3712.3");
    }

    @Test
    public void convertsAnAmountToTugrik() throws Exception {
        Activity valut = open();
        EditText amount = valut.findViewById(R.id.editText);
        EditText result = valut.findViewById(R.id.editText1);
        amount.setText("10");
        assertEquals("34,205.00", result.getText().toString());
    }

    /** A commercial bank's tab converts at its cash buy rate, at the non-cash one once chosen, and at the buy rate of the row tapped. */
    @Test
    public void aBanksTabUsesItsCashOrNonCashRate() throws Exception {
        Activity valut = open();
        TabLayout tabs = valut.findViewById(R.id.tabs);
        AppDriver.tap(tabs.getTabAt(1).view);
        ViewPager pager = valut.findViewById(R.id.pager);
        for (int i = 0; i < 60 && pager.getScrollX() != pager.getWidth(); i++) {   // the page slides in as frames are drawn, which Robolectric doesn't draw
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        AppDriver.idleUntil(() -> AppDriver.shows(valut, "3428.0"));
        EditText amount = valut.findViewById(R.id.editText);
        EditText result = valut.findViewById(R.id.editText1);
        amount.setText("10");
        assertEquals("34,120.00", result.getText().toString());
        AppDriver.tap(valut.findViewById(R.id.nonCashButton));
        assertEquals("34,140.00", result.getText().toString());
        ListView rows = null;
        for (Fragment page : ((ValutActivity) valut).getSupportFragmentManager().getFragments()) {
            if (page instanceof ValutFragment && page.isResumed()) rows = page.getView().findViewById(R.id.mListView);
        }
        AppDriver.tap(rows.getChildAt(1).findViewById(R.id.awahView));
        assertEquals("36,950.00", result.getText().toString());
    }

    /** A tab two away from the shown one, whose page isn't made yet, converts at its own bank's rate. */
    @Test
    public void aFarTabUsesItsOwnBanksRate() throws Exception {
        Activity valut = open();
        TabLayout tabs = valut.findViewById(R.id.tabs);
        AppDriver.tap(tabs.getTabAt(2).view);
        EditText amount = valut.findViewById(R.id.editText);
        EditText result = valut.findViewById(R.id.editText1);
        amount.setText("10");
        assertEquals("34,110.00", result.getText().toString());
        assertEquals(android.view.View.VISIBLE, valut.findViewById(R.id.footer).getVisibility());
    }

    /** An amount may hold a decimal point, typed first too: ".5" converts at half the rate. */
    @Test
    public void convertsADecimalAmount() throws Exception {
        Activity valut = open();
        EditText amount = valut.findViewById(R.id.editText);
        EditText result = valut.findViewById(R.id.editText1);
        amount.setText(".");
        amount.append("5");
        assertEquals(".5", amount.getText().toString());
        assertEquals("1,710.25", result.getText().toString());
    }

    /** Focusing the result field turns the conversion round: the amount is then in tugrik. */
    @Test
    public void focusingTheResultConvertsTugrikToTheCurrency() throws Exception {
        Activity valut = open();
        EditText amount = valut.findViewById(R.id.editText);
        EditText result = valut.findViewById(R.id.editText1);
        AppDriver.tap(result);
        AppDriver.idle();
        assertEquals("MNT", ((android.widget.TextView) valut.findViewById(R.id.firstNameTextView)).getText().toString());
        amount.setText("6841");
        assertEquals("2.00", result.getText().toString());
    }

    /** The central bank has one rate: the cash / non-cash choice shows only on commercial banks' tabs. */
    @Test
    public void cashChoiceOnlyForCommercialBanks() throws Exception {
        Activity valut = open();
        assertFalse(AppDriver.shows(valut, "Бэлэн бус"));
        TabLayout tabs = valut.findViewById(R.id.tabs);
        AppDriver.tap(tabs.getTabAt(1).view);
        assertShows(valut, "Бэлэн бус");
        AppDriver.tap(tabs.getTabAt(0).view);
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.shows(valut, "Бэлэн бус")));
    }

    private static void assertShows(Activity activity, String text) throws Exception {
        assertTrue("shows " + text + " in " + AppDriver.texts(activity), AppDriver.waitForText(activity, text));
    }
}
