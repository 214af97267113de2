package app.util;

import dates.DateFormats;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads the numbers typed into the input fields and turns amounts, dates and month counts into
 * the values and texts the screens and reports use. Not final: the text-line readers
 * (text.lines.LineReaderBase) extend it.
 */
public class DecimalParser {

    /**
     * The field text as a decimal. Grouping commas and surrounding spaces are dropped, so
     * "1,50,000.50" reads as 150000.50. Empty or non-numeric text gives null; callers that want
     * zero for an empty field pass "0" or test for null.
     */
    public static BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        String digits = text.replace(",", "").trim();
        if (digits.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(digits);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static BigDecimal parseDecimal(String text) {
        return parse(text);
    }

    public static BigDecimal parseAmount(String text) {
        return parse(text);
    }

    public static BigDecimal toDecimal(String text) {
        return parse(text);
    }

    /** The field text as a double, or -1 when it is not a number. */
    public static double parseDouble(String text) {
        BigDecimal value = parse(text);
        return value == null ? -1d : value.doubleValue();
    }

    /** A chart point's value. */
    public static double toDouble(BigDecimal value) {
        return value.doubleValue();
    }

    public static double toChartValue(BigDecimal value) {
        return value.doubleValue();
    }

    public static double parseValue(BigDecimal value) {
        return value.doubleValue();
    }

    public static float toFloat(BigDecimal value) {
        return value.floatValue();
    }

    /**
     * Whole months from start to end: the calendar months between them, less one when the end
     * day of the month comes before the start day. 15-Apr-2020 to 14-Apr-2022 is 23 months.
     */
    public static int monthsBetween(Date start, Date end) {
        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + (to.get(Calendar.MONTH) - from.get(Calendar.MONTH));
        if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    /** The Indian financial year (April to March) a date falls in, e.g. "2023-24". */
    public static String financialYearOf(Object date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime((Date) date);
        int year = cal.get(Calendar.YEAR);
        if (cal.get(Calendar.MONTH) < Calendar.APRIL) {
            year--;
        }
        int next = (year + 1) % 100;
        return year + "-" + (next < 10 ? "0" + next : String.valueOf(next));
    }

    public static String getFinancialYear(Object date) {
        return financialYearOf(date);
    }

    public static String readDateString(Object date) {
        return financialYearOf(date);
    }

    public static String formatDate(Object date) {
        return financialYearOf(date);
    }

    /** Today in the app's date form, the text a date field starts with. */
    public static String today() {
        return DateFormats.format(new Date());
    }

    public static String currentDate() {
        return today();
    }

    public static String todayText() {
        return today();
    }

    public static String defaultDateText() {
        return today();
    }

    public static String todayString() {
        return today();
    }

    public static String currentDateText() {
        return today();
    }

    public static String todayDate() {
        return today();
    }

    /** A count of months in words: 27 gives "2 Years 3 Months", 12 gives "1 Year". */
    public static String formatPeriod(int months) {
        int years = months / 12;
        int rest = months % 12;
        StringBuilder text = new StringBuilder();
        if (years > 0) {
            text.append(years).append(years == 1 ? " Year" : " Years");
        }
        if (rest > 0 || years == 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(rest).append(rest == 1 ? " Month" : " Months");
        }
        return text.toString();
    }

    public static String getNumberOfDaysString(int months) {
        return formatPeriod(months);
    }

    public static String formatHoldingPeriod(int months) {
        return formatPeriod(months);
    }

    public static String formatInt(int months) {
        return formatPeriod(months);
    }

    public static String formatTerm(int months) {
        return formatPeriod(months);
    }
}
