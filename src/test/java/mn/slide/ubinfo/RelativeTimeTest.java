/*
 * Checks MyDateUtils.getRelativeTimeSpanString against the app's string and plural resources. For
 * each test the default time zone is pinned to Asia/Ulaanbaatar and put back afterwards, so the
 * instants built by at() fall on known calendar days.
 */
package mn.slide.ubinfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.format.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import mn.slide.ubinfo.utils.MyDateUtils;

/** MyDateUtils' relative times, read from the app's packaged resources (aapt output). */
@RunWith(RobolectricTestRunner.class)
public class RelativeTimeTest {

    /**
     * Captured when the test instance is built, before setUp replaces the default, so tearDown can
     * restore it.
     */
    private final TimeZone saved = TimeZone.getDefault();
    private Context context;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ulaanbaatar"));
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time's seconds and milliseconds, so at(10, 23) is exactly
        // 23:00:00.000 on 10 March 2024 in the pinned zone.
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dayResolutionComparesCalendarDays() {
        // 23:00 and 01:00 are only two hours apart but fall on different calendar days, so day
        // resolution must give the yesterday text.
        CharSequence s = MyDateUtils.getRelativeTimeSpanString(at(10, 23), at(11, 1),
                DateUtils.DAY_IN_MILLIS, 0, context);

        assertEquals("Өчигдөр", s.toString());
        assertEquals(context.getString(R.string.yesterday), s.toString());
    }

    @Test
    public void minuteResolutionSkipsSeconds() {
        long now = at(11, 12);
        CharSequence s = MyDateUtils.getRelativeTimeSpanString(now - 30 * 1000L, now,
                DateUtils.MINUTE_IN_MILLIS, 0, context);

        // The expected text is the num_minutes_ago plural for 0: a 30-second gap at minute
        // resolution is reported as zero minutes rather than in seconds.
        assertEquals(String.format(context.getResources().getQuantityString(R.plurals.num_minutes_ago, 0), 0),
                s.toString());
    }
}
