package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

/** Fixed amounts and rates. */
public abstract class LimitTableConstants {

    public static final String[] tabNames = {"Input", "Report", "Info"};

    /**
     * Amounts have scale 0, so test equality with a decimal input using compareTo; equals reports
     * 5000 and 5000.00 as different.
     */
    public static final BigDecimal amount5000     = new BigDecimal("5000");
    public static final BigDecimal amount400      = new BigDecimal("400");
    public static final BigDecimal amount50000    = new BigDecimal("50000");
    public static final BigDecimal amount75000    = new BigDecimal("75000");
    public static final BigDecimal amount150000   = new BigDecimal("150000");
    /**
     * amount50000 through amount50000f are separate objects with the same value; the suffix
     * letters only keep the names distinct.
     */
    public static final BigDecimal amount50000b   = new BigDecimal("50000");
    public static final BigDecimal amount50000c   = new BigDecimal("50000");
    public static final BigDecimal amount750000   = new BigDecimal("750000");
    public static final BigDecimal amount25000    = new BigDecimal("25000");
    public static final BigDecimal amount50000d   = new BigDecimal("50000");
    public static final BigDecimal amount50000e   = new BigDecimal("50000");
    public static final BigDecimal amount5000b    = new BigDecimal("5000");
    public static final BigDecimal amount75000b   = new BigDecimal("75000");
    public static final BigDecimal amount125000   = new BigDecimal("125000");
    public static final BigDecimal amount125000b  = new BigDecimal("125000");
    public static final BigDecimal amount75000c   = new BigDecimal("75000");
    public static final BigDecimal amount40000    = new BigDecimal("40000");
    public static final BigDecimal amount100000   = new BigDecimal("100000");
    public static final BigDecimal amount100000b  = new BigDecimal("100000");
    public static final BigDecimal amount200000   = new BigDecimal("200000");
    public static final BigDecimal amount250000   = new BigDecimal("250000");
    public static final BigDecimal amount350000   = new BigDecimal("350000");
    public static final BigDecimal amount200000b  = new BigDecimal("200000");
    public static final BigDecimal amount150000b  = new BigDecimal("150000");
    public static final BigDecimal amountRange2000 = EffectUtils.parseDecimalPair("2000", "10000");
    public static final BigDecimal amount50000f   = new BigDecimal("50000");
    public static final BigDecimal amount200000c  = new BigDecimal("200000");
    public static final BigDecimal amount250000b  = new BigDecimal("250000");
    public static final BigDecimal amount300000   = new BigDecimal("300000");
    public static final BigDecimal amount400000   = new BigDecimal("400000");
    public static final BigDecimal amount500000   = new BigDecimal("500000");
    public static final BigDecimal amountRange700000 = EffectUtils.parseDecimalPair("700000", "800000");
    public static final BigDecimal amount1000000  = new BigDecimal("1000000");
    public static final BigDecimal amount1200000  = new BigDecimal("1200000");
    public static final BigDecimal amountRange1500000 = EffectUtils.parseDecimalPair("1500000", "1600000");
    public static final BigDecimal amount2000000  = new BigDecimal("2000000");
    public static final BigDecimal amount2400000  = new BigDecimal("2400000");
    public static final BigDecimal amount5000000  = new BigDecimal("5000000");
    public static final BigDecimal amount10000000 = new BigDecimal("10000000");
    public static final BigDecimal amount20000000 = new BigDecimal("20000000");
    public static final BigDecimal amount50000000 = new BigDecimal("50000000");

    /**
     * Equals new BigDecimal("0") but not new BigDecimal("0.00"), because equals compares scale.
     */
    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    // Rate constants
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    /**
     * These rates have scale 2, so 2000000 × 0.15 gives 300000.00, with scale 0 + 2 = 2.
     */
    public static final BigDecimal rate10 = new BigDecimal("0.10");
    public static final BigDecimal rate15 = new BigDecimal("0.15");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate25 = new BigDecimal("0.25");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    public static final BigDecimal amount12500 = new BigDecimal("12500");
    /**
     * Blank static finals must be assigned exactly once before class initialization ends;
     * amount1200000b and amount60000 get their values in the block below.
     */
    public static final BigDecimal amount1200000b;
    public static final BigDecimal amount60000;

    static {
        new BigDecimal("700000");
        new BigDecimal("25000");
        // Holds the same value as amount1200000 but is a separate field.
        amount1200000b = new BigDecimal("1200000");
        amount60000 = new BigDecimal("60000");
    }
}
