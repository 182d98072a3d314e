/*
 * Static text helpers with no state. share wraps text in an ACTION_SEND intent shown in the system
 * chooser. The two format methods format epoch milliseconds with a pattern, and normalize
 * lower-cases text and strips accents for search matching.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Text helpers: times formatted with date patterns, text shared and text made comparable.
 */
public class DateFormatter {
    /** Offers the text to the apps that take shared text, in the system's chooser. */
    public static void share(Context context, String text, String subject, String chooserTitle) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, subject);
        // Wrapped in a chooser, so the list of apps is always shown, with chooserTitle as its
        // heading.
        context.startActivity(Intent.createChooser(send, chooserTitle));
    }

    public static String format(long millis, String pattern) {
        // Android's DateFormat formats in the device's default time zone.
        return DateFormat.format(pattern, millis).toString();
    }

    /** A time in the given zone, with SimpleDateFormat's pattern. */
    public static String format(TimeZone zone, long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, because the class is not thread-safe and
        // the zone changes from call to call.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(millis);
    }

    /** The text in lower case and/or without accents (đ counts as d), for searches. */
    public static String normalize(String text, boolean lowerCase, boolean stripAccents) {
        String result = text == null ? "" : text;
        if (lowerCase) {
            result = result.toLowerCase(Locale.ROOT);
        }
        if (stripAccents) {
            // NFD splits each accented letter into a base letter plus combining marks, which \p{M}
            // removes, so "Hà Nội" becomes "Ha Noi". đ does not split this way, so it is replaced
            // by hand.
            result = Normalizer.normalize(result, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                    .replace('đ', 'd').replace('Đ', 'D');
        }
        return result;
    }
}
