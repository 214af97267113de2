/*
 * Six fee-related BigDecimal constants, all at two decimals and ranging from 0.50 to 150000.00,
 * plus four section labels; each name gives the value it holds.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class FeeRates {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal rate250 = new BigDecimal("250.00");
    public static final BigDecimal rate150000 = new BigDecimal("150000.00");
    public static final BigDecimal rate50 = new BigDecimal("50.00");
    public static final BigDecimal rate1 = new BigDecimal("1.00");
    public static final BigDecimal rate15 = new BigDecimal("15.00");
    public static final BigDecimal rateHalf = new BigDecimal("0.50");
}
