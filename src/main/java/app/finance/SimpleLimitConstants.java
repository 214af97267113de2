/*
 * Holds four tab labels and bounds: limit1000 and limit1000b are equal but separate objects, and
 * limit100 here has scale 0, unlike the scale-2 values beside it.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class SimpleLimitConstants {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    public static final BigDecimal limit1000 = new BigDecimal("1000.00");

    public static final BigDecimal limit9999999999 = new BigDecimal("9999999999.00");

    public static final BigDecimal limit1000b = new BigDecimal("1000.00");

    public static final BigDecimal zeroAmount = new BigDecimal("0");

    public static final BigDecimal limit100 = new BigDecimal("100");

}
