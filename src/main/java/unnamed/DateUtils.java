package unnamed;

import com.google.api.client.util.DateTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and locale-formatted output.
 */
public class DateUtils {

    /**
     * Parses the first 19 characters of the DateTime string as a local time, or a date-only value
     * as that day's local midnight. Returns null if parsing fails.
     */
    public static Date parseDate(DateTime dateTime) {
        SimpleDateFormat parser = new SimpleDateFormat(dateTime.isDateOnly() ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = parser.parse(dateTime.toString());
        } catch (Exception e) {
        }
        return date;
    }

    public static String formatDate(DateTime dateTime, int style) {
        Date date = parseDate(dateTime);
        return formatDate(date, style);
    }

    public static String formatDate(Date date, int style) {
        // Uses the device's default locale, so output differs by device language.
        DateFormat dateFormat = DateFormat.getDateInstance(style, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date, int dateStyle, int timeStyle) {
        DateFormat dateFormat = DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.getDefault());
        return dateFormat.format(date);
    }
}
