/*
 * Converts between Date and epoch-millisecond Long for Room columns, mapping null to null in both
 * directions.
 */
package mn.slide.ubinfo.model.news;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
