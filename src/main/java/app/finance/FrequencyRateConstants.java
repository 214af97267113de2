/*
 * Holds frequency labels and period words that pair by index, along with fixed rates and balances
 * as BigDecimal constants. frequencyNames[i] and periodNames[i] describe the same choice, e.g.
 * index 2 gives "Half Yearly" and "6 months", so both arrays must keep four entries in the same
 * order.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class FrequencyRateConstants {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    public static final String[] frequencyNames = { "Monthly", "Quarterly", "Half Yearly", "Yearly" };

    public static final String[] periodNames = { "month", "3 months", "6 months", "year" };

    /**
     * Fractions with scale 4: rate0740 is 7.40%, so 100000 × 0.0740 gives 7400.0000.
     */
    public static final BigDecimal rate0740 = new BigDecimal("0.0740");
    public static final BigDecimal rate0745 = new BigDecimal("0.0745");
    public static final BigDecimal rate0752 = new BigDecimal("0.0752");
    public static final BigDecimal rate0766 = new BigDecimal("0.0766");

    public static final BigDecimal balance162162  = new BigDecimal("162162.00");
    public static final BigDecimal balance1500000 = new BigDecimal("1500000.00");
    public static final BigDecimal balance161074  = new BigDecimal("161074.00");
    public static final BigDecimal balance1489933 = new BigDecimal("1489933.00");
    public static final BigDecimal balance159574  = new BigDecimal("159574.00");
    public static final BigDecimal balance1476064 = new BigDecimal("1476064.00");
    public static final BigDecimal balance156658  = new BigDecimal("156658.00");
    public static final BigDecimal balance1449086 = new BigDecimal("1449086.00");
}
