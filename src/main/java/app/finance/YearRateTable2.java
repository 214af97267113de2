/*
 * Holds fixed data for a rate table: tab labels, three year labels, amount bounds and fees, and a
 * table of term rates stored as strings.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class YearRateTable2 {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    /**
     * Each label starts with a space, so it can be appended straight after other text.
     */
    public static final String[] yearLabels = {" at 4th year", " at 7th year", " at 10th year"};

    public static final BigDecimal lowerLimit = new BigDecimal("10000.00");
    public static final BigDecimal upperLimit = new BigDecimal("1000000.00");
    /**
     * The range from lowerLimit to upperLimit is 990000, exactly 990 steps of 1000, so upperLimit
     * lies on the step grid.
     */
    public static final BigDecimal stepLimit = new BigDecimal("1000.00");
    public static final BigDecimal fixedFee = new BigDecimal("1000.00");
    public static final BigDecimal annualCharge = new BigDecimal("45.00");

    /**
     * Holds 27 rows of three strings; the first column runs 19 to 45 with no gaps, the second is
     * "10" in every row, and the third never falls, from 9.65 to 10.15. These are strings, so each
     * must be parsed before arithmetic, and new BigDecimal("9.7") and new BigDecimal("10") get
     * scales 1 and 0.
     */
    public static final String[][] termRates = {
        {"19", "10", "9.65"},
        {"20", "10", "9.7"},
        {"21", "10", "9.7"},
        {"22", "10", "9.7"},
        {"23", "10", "9.7"},
        {"24", "10", "9.7"},
        {"25", "10", "9.7"},
        {"26", "10", "9.7"},
        {"27", "10", "9.75"},
        {"28", "10", "9.75"},
        {"29", "10", "9.75"},
        {"30", "10", "9.75"},
        {"31", "10", "9.75"},
        {"32", "10", "9.8"},
        {"33", "10", "9.8"},
        {"34", "10", "9.8"},
        {"35", "10", "9.8"},
        {"36", "10", "9.85"},
        {"37", "10", "9.85"},
        {"38", "10", "9.85"},
        {"39", "10", "9.85"},
        {"40", "10", "9.85"},
        {"41", "10", "9.95"},
        {"42", "10", "9.95"},
        {"43", "10", "10"},
        {"44", "10", "10.05"},
        {"45", "10", "10.15"}
    };
}
