/*
 * Common BigDecimal values, zero twice over, one hundred and a ten-digit two-decimal cap, beside
 * four section labels; zero and zeroAmount compare equal.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class BasicConstants {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal zero = BigDecimal.ZERO;
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00"); 
    public static final BigDecimal zeroAmount = new BigDecimal("0");
    public static final BigDecimal hundred = new BigDecimal("100");
}
