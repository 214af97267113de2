/*
 * Pension calculation constants at mixed scales, with the same five section labels as
 * PensionAmounts.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class PensionConstants {

    public static final String[] sections = { "Input", "Pension", "Report", "Graph", "Info" };

    public static final BigDecimal amount10000 = new BigDecimal("10000");
    /**
     * The three equal 0.10 constants are separate objects, so compare them by value with compareTo
     * and not with ==. age60 here matches pensionAge60 in both value and scale.
     */
    public static final BigDecimal rate010 = new BigDecimal("0.10");
    public static final BigDecimal rate010Alt = new BigDecimal("0.10");
    public static final BigDecimal rate010Second = new BigDecimal("0.10");
    public static final BigDecimal rate050 = new BigDecimal("0.50");
    public static final BigDecimal rate060 = new BigDecimal("0.60");
    public static final BigDecimal amount100 = new BigDecimal("100.00");
    public static final BigDecimal age60 = new BigDecimal("60.00");
    public static final BigDecimal amount1 = new BigDecimal("1.00");
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00");
}
