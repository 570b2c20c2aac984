package mn.slide.ubinfo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.util.Locale;

import mn.slide.ubinfo.R;

public class MyDateUtils {


    /**
     * Returns a string describing {@code time} relative to {@code now}, e.g.
     * "5 minutes ago", in seconds, minutes, hours or days. Spans of a week or
     * more, or a {@code minResolution} of a week or more, fall back to
     * {@link DateUtils#formatDateRange} with the given {@code flags}.
     */
    public static CharSequence getRelativeTimeSpanString(long time, long now,
                                                       long minResolution, int flags, Context context) {
        Resources r = context.getResources();

        int count;
        int pluralsId;
        // Equal times count as past, so they give "0 seconds ago".
        boolean past = (now >= time);
        long duration = Math.abs(now - time);

        // minResolution skips finer units. With a minute resolution, 30 s falls through to the
        // minutes branch and gives 0 minutes.
        if (duration < DateUtils.MINUTE_IN_MILLIS && minResolution < DateUtils.MINUTE_IN_MILLIS) {
            // Counts truncate, so in the next branch 89 s becomes 1 minute.
            count = (int) (duration / DateUtils.SECOND_IN_MILLIS);
            pluralsId = past ? R.plurals.num_seconds_ago : R.plurals.in_num_seconds;
        } else if (duration < DateUtils.HOUR_IN_MILLIS && minResolution < DateUtils.HOUR_IN_MILLIS) {
            count = (int) (duration / DateUtils.MINUTE_IN_MILLIS);
            pluralsId = past ? R.plurals.num_minutes_ago : R.plurals.in_num_minutes;
        } else if (duration < DateUtils.DAY_IN_MILLIS && minResolution < DateUtils.DAY_IN_MILLIS) {
            count = (int)(duration / DateUtils.HOUR_IN_MILLIS);
            pluralsId = past ? R.plurals.num_hours_ago : R.plurals.in_num_hours;
        } else if (duration < DateUtils.WEEK_IN_MILLIS && minResolution < DateUtils.WEEK_IN_MILLIS) {
            return getRelativeDayString(r, time, now);
        } else {
            return DateUtils.formatDateRange(null, time, time, flags);
        }
        String format = r.getQuantityString(pluralsId, count);
        return String.format(format, count);
    }

    /**
     * Compares calendar days, not 24-hour spans. With a day resolution, 23:00 to 01:00 the next
     * day gives yesterday or tomorrow.
     */
    private static final String getRelativeDayString(Resources r, long day, long today) {
        Locale locale = r.getConfiguration().locale == null ? Locale.getDefault() : r.getConfiguration().locale;

        // Get the Julian day of both dates
        Time time = new Time();
        time.set(day);
        // Each instant uses its own GMT offset, so a daylight-saving change between the two dates
        // does not shift either day number.
        int julianDay = Time.getJulianDay(day, time.gmtoff);
        time.set(today);
        int currentJulianDay = Time.getJulianDay(today, time.gmtoff);

        // One day apart: yesterday or tomorrow depending on direction
        int diff = Math.abs(currentJulianDay - julianDay);
        boolean past = today > day;
        if (diff == 1) {
            return past ? r.getString(R.string.yesterday): r.getString(R.string.tomorrow);
        } else if (diff == 0) {
            return r.getString(R.string.today);
        }

        // Reached only for a gap of 2 or more days, which uses the plural day strings.
        int count = diff;
        int pluralsId = past ? R.plurals.num_days_ago : R.plurals.in_num_days;

        String format = r.getQuantityString(pluralsId, count);
        return String.format(format, count);
    }

}
