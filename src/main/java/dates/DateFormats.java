package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's one date form, as the date buttons, the saved records and the reports show it:
 * "01-Jan-1900". SimpleDateFormat is not thread-safe, so each shared instance is used from one
 * thread at a time.
 */
public final class DateFormats {

    public static final String PATTERN = "dd-MMM-yyyy";

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN, Locale.ENGLISH);

    public static final SimpleDateFormat displayFormat = new SimpleDateFormat(PATTERN, Locale.ENGLISH);

    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);

    private DateFormats() {
    }

    /** The date in text, or null when the text is not a date in the app's form. */
    public static synchronized Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return dateFormat.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static synchronized String format(Date date) {
        return dateFormat.format(date);
    }

    /** The months a summary group spans, e.g. "Apr 2024 - Mar 2025". */
    public static synchronized String formatRange(Date start, Date end) {
        return monthFormat.format(start) + " - " + monthFormat.format(end);
    }
}
