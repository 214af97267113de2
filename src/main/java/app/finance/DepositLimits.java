/*
 * Deposit amount constants with four section labels. The amounts carry two decimals while zero and
 * amount20 carry none, so BigDecimal.equals treats 20000.00 and 20000 as different, while
 * compareTo treats them alike.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class DepositLimits {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal amount20000 = new BigDecimal("20000.00");
    public static final BigDecimal amount5000000 = new BigDecimal("5000000.00");
    public static final BigDecimal amount10000 = new BigDecimal("10000.00");
    public static final BigDecimal zero = new BigDecimal("0");
    public static final BigDecimal amount20 = new BigDecimal("20");
}
