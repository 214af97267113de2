/*
 * Holds four tab labels and bounds: limit100, limit9999999999 and limit10 carry two decimal places
 * and zeroAmount and limit20 none, so equals fails across scales where compareTo succeeds.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class MinimumConstants {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    public static final BigDecimal limit100 = new BigDecimal("100.00");

    public static final BigDecimal limit9999999999 = new BigDecimal("9999999999.00");

    public static final BigDecimal limit10 = new BigDecimal("10.00");

    public static final BigDecimal zeroAmount = new BigDecimal("0");

    public static final BigDecimal limit20 = new BigDecimal("20");
}
