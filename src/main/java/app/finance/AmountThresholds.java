/*
 * Groups fixed BigDecimal amounts, fraction rates and tab labels as public static constants with
 * no behaviour of their own. Many names share a value and differ only by a letter suffix, e.g.
 * amount50000 through amount50000f all hold 50000, so the suffix rather than the number picks the
 * field. Each amount built from a string literal gets an exact value with that literal's scale.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

/** Fixed amounts and rates. */
public abstract class AmountThresholds {

    /**
     * final fixes only the array reference, so the three entries can still be reassigned, and any
     * change is seen by every reader of the shared array.
     */
    public static final String[] tabNames = {"Input", "Report", "Info"};

    /**
     * Whole-number amounts have scale 0, and equals treats 5000 and 5000.00 as different, so
     * compare amounts with compareTo.
     */
    public static final BigDecimal amount5000     = new BigDecimal("5000");
    public static final BigDecimal amount400      = new BigDecimal("400");
    public static final BigDecimal amount50000    = new BigDecimal("50000");
    public static final BigDecimal amount150000   = new BigDecimal("150000");
    public static final BigDecimal amount50000b   = new BigDecimal("50000");
    public static final BigDecimal amount50000c   = new BigDecimal("50000");
    public static final BigDecimal amount750000   = new BigDecimal("750000");
    public static final BigDecimal amount25000    = new BigDecimal("25000");
    public static final BigDecimal amount50000d   = new BigDecimal("50000");
    public static final BigDecimal amount50000e   = new BigDecimal("50000");
    public static final BigDecimal amount5000b    = new BigDecimal("5000");
    public static final BigDecimal amount75000    = new BigDecimal("75000");
    public static final BigDecimal amount125000   = new BigDecimal("125000");
    public static final BigDecimal amount125000b  = new BigDecimal("125000");
    public static final BigDecimal amount75000b   = new BigDecimal("75000");
    public static final BigDecimal amount40000    = new BigDecimal("40000");
    public static final BigDecimal amount100000   = new BigDecimal("100000");
    public static final BigDecimal amount100000b  = new BigDecimal("100000");
    public static final BigDecimal amount200000   = new BigDecimal("200000");
    public static final BigDecimal amount250000   = new BigDecimal("250000");
    public static final BigDecimal amount350000   = new BigDecimal("350000");
    public static final BigDecimal amount200000b  = new BigDecimal("200000");
    public static final BigDecimal amount150000b  = new BigDecimal("150000");

    /**
     * Unlike its neighbours, this value comes from EffectUtils.parseDecimalPair given two strings
     * rather than from one literal, so the 2000 in its name alone does not settle its value.
     */
    public static final BigDecimal amountRange2000 = EffectUtils.parseDecimalPair("2000", "10000");

    public static final BigDecimal amount50000f   = new BigDecimal("50000");
    public static final BigDecimal amount200000c  = new BigDecimal("200000");
    public static final BigDecimal amount250000b  = new BigDecimal("250000");
    public static final BigDecimal amount300000   = new BigDecimal("300000");
    public static final BigDecimal amount500000   = new BigDecimal("500000");
    public static final BigDecimal amount600000   = new BigDecimal("600000");
    public static final BigDecimal amount900000   = new BigDecimal("900000");
    public static final BigDecimal amount1000000  = new BigDecimal("1000000");
    public static final BigDecimal amount1200000  = new BigDecimal("1200000");
    public static final BigDecimal amount1500000  = new BigDecimal("1500000");
    public static final BigDecimal amount5000000  = new BigDecimal("5000000");
    public static final BigDecimal amount10000000 = new BigDecimal("10000000");
    public static final BigDecimal amount20000000 = new BigDecimal("20000000");
    public static final BigDecimal amount50000000 = new BigDecimal("50000000");

    /**
     * Shares the BigDecimal.ZERO instance at scale 0; compareTo against it, or signum, is the sign
     * test that ignores scale.
     */
    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    // Rate constants
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    /**
     * Rates here are fractions with scale 2: 500000 × rate20 gives 100000.00, because the
     * product's scale is the sum of both scales.
     */
    public static final BigDecimal rate10 = new BigDecimal("0.10");
    public static final BigDecimal rate15 = new BigDecimal("0.15");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate25 = new BigDecimal("0.25");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    /**
     * Equals 250000 × 0.05, so amount250000.multiply(rate5) compares equal to it, though at scale
     * 2 rather than 0.
     */
    public static final BigDecimal amount12500 = new BigDecimal("12500");
    public static final BigDecimal amount700000  = new BigDecimal("700000");
    public static final BigDecimal amount25000b = new BigDecimal("25000");
}
