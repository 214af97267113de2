/*
 * Holds two tab labels and amount bounds: lowerLimit is 500000 below upperLimit, and maxAmount and
 * maxLimit hold the same value as separate objects.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class LimitConstants {

    public static final String[] tabNames = {"Input", "Info"};

    public static final BigDecimal upperLimit = new BigDecimal("2500000");

    public static final BigDecimal lowerLimit = new BigDecimal("2000000");

    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00");

    public static final BigDecimal maxLimit = new BigDecimal("9999999999.00");
}
