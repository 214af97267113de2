/*
 * Holds four tab labels and five BigDecimal bounds: the first three have two decimal places and
 * the last two are whole numbers, so mixed comparisons need compareTo rather than equals.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class FeeLimitConstants {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    public static final BigDecimal limit1000 = new BigDecimal("1000.00");

    public static final BigDecimal limit9999999999 = new BigDecimal("9999999999.00");

    public static final BigDecimal limit100 = new BigDecimal("100.00");

    public static final BigDecimal zeroAmount = new BigDecimal("0");

    public static final BigDecimal limit15 = new BigDecimal("15");
}
