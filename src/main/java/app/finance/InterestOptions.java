/*
 * Interest payout choices and numeric bounds, with four section labels.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class InterestOptions {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    /**
     * interestLabels and frequencyNames are read by the same index: 0 pairs Monthly Interest with
     * month, and 1 pairs Quarterly Interest with quarter, so both arrays must keep two matching
     * entries.
     */
    public static final String[] interestLabels = {"Monthly Interest", "Quarterly Interest"};
    public static final String[] frequencyNames = {"month", "quarter"};

    public static final BigDecimal zero = BigDecimal.ZERO;
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00");
    public static final BigDecimal minRate = new BigDecimal("0");
    public static final BigDecimal hundred = new BigDecimal("100");
}
