/*
 * Holds tab labels, whole-number amounts, fraction rates and a set of upper-case named limits as
 * public static BigDecimal constants, with no methods. The named limits at the end repeat values
 * of the generic amountNNN and rateNN fields as distinct objects, e.g. amount5000000 and
 * OLD_REGIME_INCOME_LIMIT_TAX_CESS both hold 5000000, so any check across the two groups must use
 * compareTo. Names with a letter suffix, such as amount75000b, differ from their base name only by
 * the suffix.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

/** Fixed amounts and rates. */
public abstract class BracketAmounts {

    public static final String[] tabNames = {"Input", "Report", "Info"};

    public static final BigDecimal amount5000     = new BigDecimal("5000");
    public static final BigDecimal amount400      = new BigDecimal("400");
    public static final BigDecimal amount50000    = new BigDecimal("50000");
    public static final BigDecimal amount75000    = new BigDecimal("75000");
    public static final BigDecimal amount150000   = new BigDecimal("150000");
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
    /**
     * Comes from EffectUtils.parseDecimalPair given two strings rather than one literal, so the
     * number in its name does not settle its value.
     */
    public static final BigDecimal amountRange2000 = EffectUtils.parseDecimalPair("2000", "10000");
    public static final BigDecimal amount50000f   = new BigDecimal("50000");
    public static final BigDecimal amount200000c  = new BigDecimal("200000");
    public static final BigDecimal amount250000b  = new BigDecimal("250000");
    public static final BigDecimal amount300000   = new BigDecimal("300000");
    public static final BigDecimal amount400000   = new BigDecimal("400000");
    public static final BigDecimal amount500000   = new BigDecimal("500000");
    public static final BigDecimal amount700000   = new BigDecimal("700000");
    public static final BigDecimal amount1000000  = new BigDecimal("1000000");
    public static final BigDecimal amount1200000  = new BigDecimal("1200000");
    public static final BigDecimal amount1500000  = new BigDecimal("1500000");
    public static final BigDecimal amount5000000  = new BigDecimal("5000000");
    public static final BigDecimal amount10000000 = new BigDecimal("10000000");
    public static final BigDecimal amount20000000 = new BigDecimal("20000000");
    /**
     * The four largest amounts run 5000000, 10000000, 20000000, 50000000; the named limits at the
     * end repeat the first three.
     */
    public static final BigDecimal amount50000000 = new BigDecimal("50000000");

    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    // Rate constants
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    /**
     * Fractions with scale 2, so 1000000 × rate15 gives 150000.00.
     */
    public static final BigDecimal rate10 = new BigDecimal("0.10");
    public static final BigDecimal rate15 = new BigDecimal("0.15");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate25 = new BigDecimal("0.25");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    /**
     * Equals 250000 × 0.05, as amount250000.multiply(rate5) shows by compareTo.
     */
    public static final BigDecimal amount12500 = new BigDecimal("12500");
    public static final BigDecimal amount700000b = new BigDecimal("700000");
    public static final BigDecimal amount25000b = new BigDecimal("25000");

    // FY 2024-25 new-regime limits read by listeners.IncomeTax2025ReportTask
    public static final BigDecimal OLD_REGIME_LIMIT_HRA = new BigDecimal("75000");
    /**
     * Holds the amount 750000 at scale 0, the same value as amount750000; unlike the
     * SURCHARGE_RATE fields it is not a fraction.
     */
    public static final BigDecimal DEFAULT_MAINTENANCE_PERCENTAGE = new BigDecimal("750000");
    public static final BigDecimal DISABILITY_LOWER_VALUE = new BigDecimal("5000");
    /**
     * Holds the amount 300000, the same value as amount300000.
     */
    public static final BigDecimal ELIGIBLE_AGE_FOR_SURCHARGE = new BigDecimal("300000");
    /**
     * This and OLD_REGIME_LIMIT_TAX_REBATE repeat the 700000 and 25000 of amount700000b and
     * amount25000b.
     */
    public static final BigDecimal OLD_REGIME_LOWER_INCOME_LIMIT = new BigDecimal("700000");
    public static final BigDecimal OLD_REGIME_LIMIT_TAX_REBATE = new BigDecimal("25000");
    public static final BigDecimal OLD_REGIME_INCOME_LIMIT_TAX_CESS = new BigDecimal("5000000");
    /**
     * The three upper thresholds double in turn: 5000000 → 10000000 → 20000000.
     */
    public static final BigDecimal HIGH_INCOME_TAX_SLAB_PERCENTAGE_1 = new BigDecimal("10000000");
    public static final BigDecimal HIGH_INCOME_TAX_SLAB_PERCENTAGE_2 = new BigDecimal("20000000");
    /**
     * Rates rise 0.10, 0.15, 0.25; on a tax of 200000, SURCHARGE_RATE_2 gives 200000 × 0.15 =
     * 30000.00.
     */
    public static final BigDecimal SURCHARGE_RATE_1 = new BigDecimal("0.10");
    public static final BigDecimal SURCHARGE_RATE_2 = new BigDecimal("0.15");
    public static final BigDecimal SURCHARGE_RATE_3 = new BigDecimal("0.25");
}
