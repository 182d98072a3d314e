package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text helpers: times formatted with Android's DateFormat patterns.
 */
public class DateFormatter {
    public static String format(long millis, String pattern) {
        return android.text.format.DateFormat.format(pattern, millis).toString();
    }

    /** A time in the given zone, with SimpleDateFormat's pattern. */
    public static String format(TimeZone zone, long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(millis);
    }
}
