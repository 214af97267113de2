/*
 * Every public method here ends in format, directly or through formatRupees, so a change to the
 * rounding or grouping there changes every amount the reports show. The other methods differ only
 * in whether they add the prefix.
 */
package app.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as the reports show them: two decimals, rounded half up, grouped the Indian way
 * (12,34,567.89). The "Rs. " forms put the rupee prefix in front of the same text.
 */
public final class CurrencyFormatter {

    private static final String RUPEE_PREFIX = "Rs. ";

    private CurrencyFormatter() {
    }

    public static String format(BigDecimal amount) {
        // Rounding comes first, so the grouping works on the rounded digits: 1234567.891 becomes
        // 1234567.89.
        BigDecimal rounded = amount.setScale(2, RoundingMode.HALF_UP);
        // Grouping runs on the absolute value, and the sign goes back on at the end.
        String plain = rounded.abs().toPlainString();
        // Scale 2 means the plain text always has a decimal point, so dot is never -1.
        int dot = plain.indexOf('.');
        String whole = plain.substring(0, dot);
        StringBuilder grouped = new StringBuilder();
        int len = whole.length();
        if (len <= 3) {
            grouped.append(whole);
        } else {
            String head = whole.substring(0, len - 3);
            // The last three digits form one group and the rest go in pairs. An odd-length head
            // leaves one digit for the front, e.g. head "123" of 123456 gives 1,23,456.00.
            int first = head.length() % 2;
            if (first > 0) {
                grouped.append(head, 0, first);
            }
            for (int i = first; i < head.length(); i += 2) {
                // Skips the comma before the first pair when head has even length and nothing is
                // written yet, e.g. head "1234" of 1234567.89 gives 12,34,567.89.
                if (grouped.length() > 0) {
                    grouped.append(',');
                }
                grouped.append(head, i, i + 2);
            }
            grouped.append(',').append(whole.substring(len - 3));
        }
        grouped.append(plain.substring(dot));
        // Tests the sign of the rounded value, so -0.004 rounds to 0.00 and gets no minus sign.
        if (rounded.signum() < 0) {
            grouped.insert(0, '-');
        }
        return grouped.toString();
    }

    public static String formatAmount(BigDecimal amount) {
        return format(amount);
    }

    public static String formatCurrency(BigDecimal amount) {
        return format(amount);
    }

    public static String formatNumber(BigDecimal amount) {
        return format(amount);
    }

    public static String formatForReport(BigDecimal amount) {
        return format(amount);
    }

    public static String formatTableAmount(BigDecimal amount) {
        return format(amount);
    }

    public static String formatForDisplay(BigDecimal amount) {
        return format(amount);
    }

    public static String formatValue(BigDecimal amount) {
        return format(amount);
    }

    public static String formatResult(BigDecimal amount) {
        return format(amount);
    }

    public static String formatDisplay(BigDecimal amount) {
        return format(amount);
    }

    /** The amount with the "Rs. " prefix, as the report rows and result texts show it. */
    public static String formatRupees(BigDecimal amount) {
        return RUPEE_PREFIX + format(amount);
    }

    public static String formatWithSymbol(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatWords(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatPlain(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatAmountValue(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatAmountLine(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatRaw(BigDecimal amount) {
        return formatRupees(amount);
    }

    public static String formatLabel(BigDecimal amount) {
        return formatRupees(amount);
    }
}
