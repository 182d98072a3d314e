package app.util;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Text helpers: times formatted with Android's DateFormat patterns, and text made comparable.
 */
public class DateFormatter {
    public static String format(long millis, String pattern) {
        return android.text.format.DateFormat.format(pattern, millis).toString();
    }

    /** The text in lower case and/or without accents (đ counts as d), for searches. */
    public static String normalize(String text, boolean lowerCase, boolean stripAccents) {
        String result = text == null ? "" : text;
        if (lowerCase) {
            result = result.toLowerCase(Locale.ROOT);
        }
        if (stripAccents) {
            result = Normalizer.normalize(result, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                    .replace('đ', 'd').replace('Đ', 'D');
        }
        return result;
    }
}
