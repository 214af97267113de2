/*
 * Shares numeric constants, one rounding mode, month-name arrays and colour ints across the app.
 * The static initializers fill the month arrays and dividerColor once, when the class is first
 * initialized, in the order they appear.
 */
package app.finance;

import android.graphics.Color;

import app.calc.EffectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class CommonValues {
    public static final BigDecimal one = new BigDecimal("1");
    public static final BigDecimal two = new BigDecimal("2");
    public static final BigDecimal four = new BigDecimal("4");
    public static final BigDecimal monthsPair = EffectUtils.parseDecimalPair("6", "12");
    public static final BigDecimal seventy = new BigDecimal("70");
    public static final BigDecimal hundred = new BigDecimal("100");
    public static final BigDecimal twoHundred = new BigDecimal("200");
    public static final BigDecimal threeHundred = new BigDecimal("300");
    /**
     * Equals 400 (4 quarters × 100): a yearly percent rate divided by it gives the rate per quarter
     * as a fraction.
     */
    public static final BigDecimal quarterlyPercentDivisor = EffectUtils.parseDecimalPair("365", "400");
    public static final BigDecimal thousand = new BigDecimal("1000");
    public static final BigDecimal twelveHundred = new BigDecimal("1200");
    /**
     * Equals 365 × 100, so a yearly percent divided by it gives a daily fraction, e.g. 7 / 36500 ≈
     * 0.000192. That quotient does not terminate, so BigDecimal.divide needs a scale and rounding
     * mode here or it throws ArithmeticException.
     */
    public static final BigDecimal daysTimesHundred = new BigDecimal("36500");
    public static final BigDecimal hundredThousand = new BigDecimal("100000");

    /**
     * HALF_UP rounds ties away from zero: at two places 2.345 → 2.35 and -2.345 → -2.35;
     * defaultRounding refers to the same constant.
     */
    public static final RoundingMode roundingMode = RoundingMode.HALF_UP;
    public static final RoundingMode defaultRounding = roundingMode;

    /**
     * Both arrays start with 12 null slots, and the static block below, run next in textual order,
     * fills them.
     */
    public static final String[] monthNames = new String[12];
    public static final String[] fiscalMonthNames = new String[12];

    static {
        // month names in calendar order
        monthNames[0] = "Jan";
        monthNames[1] = "Feb";
        monthNames[2] = "Mar";
        monthNames[3] = "Apr";
        monthNames[4] = "May";
        monthNames[5] = "Jun";
        monthNames[6] = "Jul";
        monthNames[7] = "Aug";
        monthNames[8] = "Sep";
        monthNames[9] = "Oct";
        monthNames[10] = "Nov";
        monthNames[11] = "Dec";

        // month names in April–March order
        fiscalMonthNames[0] = "Apr";
        // Index i holds the same name as monthNames[(i + 3) % 12], e.g. i = 9 → 12 % 12 = 0 → Jan.
        fiscalMonthNames[1] = "May";
        fiscalMonthNames[2] = "Jun";
        fiscalMonthNames[3] = "Jul";
        fiscalMonthNames[4] = "Aug";
        fiscalMonthNames[5] = "Sep";
        fiscalMonthNames[6] = "Oct";
        fiscalMonthNames[7] = "Nov";
        fiscalMonthNames[8] = "Dec";
        fiscalMonthNames[9] = "Jan";
        fiscalMonthNames[10] = "Feb";
        fiscalMonthNames[11] = "Mar";
    }

    /**
     * Color.parseColor turns a #RRGGBB string into an ARGB int with alpha 0xFF. A malformed string
     * throws IllegalArgumentException, which during class initialization surfaces as
     * ExceptionInInitializerError.
     */
    public static final int primaryColor = Color.parseColor("#3F51B5");

    /**
     * Blank final, so the static block below must assign it exactly once.
     */
    public static final int dividerColor;

    static {
        Color.parseColor("#5C6BC0");
        Color.parseColor("#C5CAE9");
        Color.parseColor("#ffff99");
        dividerColor = Color.parseColor("#E0E0E0");
    }
}
