/*
 * Four BigDecimal constants with four section labels; rate750 holds 7.50 and each amount name
 * gives its value.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class RateLimits {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal rate750 = new BigDecimal("7.50");
    public static final BigDecimal amount1000 = new BigDecimal("1000.00");
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00");
    public static final BigDecimal amount100 = new BigDecimal("100.00");
}
