package app.util;

/**
 * Text helpers: times formatted with Android's DateFormat patterns.
 */
public class DateFormatter {
    public static String format(long millis, String pattern) {
        return android.text.format.DateFormat.format(pattern, millis).toString();
    }
}
