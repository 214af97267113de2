/*
 * Default and ceiling amounts with four section labels; both ceilings equal 9999999999.00.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class LimitDefaults {

    public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal zero = BigDecimal.ZERO;
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00"); 
    /**
     * Refers to the same BigDecimal.ZERO object as zero, so the default amount starts at nothing.
     */
    public static final BigDecimal defaultAmount = zero;
    public static final BigDecimal maxLimit = new BigDecimal("9999999999.00");
    public static final BigDecimal thousand = new BigDecimal("1000");

}
