/*
 * Holds the figures of a new-regime income-tax calculation as public static BigDecimal constants,
 * with no methods. Generic amountNNN and rateNN fields come first. The documented group at the end
 * names values by role, often repeating one as a separate object, so cross-group checks need
 * compareTo. Field initializers and the static block run once in textual order, so the three blank
 * finals the block assigns are set before the documented group is built.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

public abstract class ThresholdTable {

    public static final String[] tabNames = {"Input", "Report", "Info"};

    public static final BigDecimal amount5000 = new BigDecimal("5000");
    /**
     * amount9000 is three times amount3000.
     */
    public static final BigDecimal amount3000 = new BigDecimal("3000");
    public static final BigDecimal amount9000 = new BigDecimal("9000");
    public static final BigDecimal amount50000 = new BigDecimal("50000");
    public static final BigDecimal amount75000 = new BigDecimal("75000");
    public static final BigDecimal amount150000 = new BigDecimal("150000");
    public static final BigDecimal amount50000b = new BigDecimal("50000");
    public static final BigDecimal amount50000c = new BigDecimal("50000");
    public static final BigDecimal amount750000 = new BigDecimal("750000");
    public static final BigDecimal amount25000 = new BigDecimal("25000");
    public static final BigDecimal amount50000d = new BigDecimal("50000");
    public static final BigDecimal amount50000e = new BigDecimal("50000");
    public static final BigDecimal amount5000b = new BigDecimal("5000");
    public static final BigDecimal amount75000b = new BigDecimal("75000");
    public static final BigDecimal amount125000 = new BigDecimal("125000");
    public static final BigDecimal amount125000b = new BigDecimal("125000");
    public static final BigDecimal amount75000c = new BigDecimal("75000");
    public static final BigDecimal amount40000 = new BigDecimal("40000");
    public static final BigDecimal amount100000 = new BigDecimal("100000");
    public static final BigDecimal amount100000b = new BigDecimal("100000");
    public static final BigDecimal amount200000 = new BigDecimal("200000");
    public static final BigDecimal amount250000 = new BigDecimal("250000");
    public static final BigDecimal amount350000 = new BigDecimal("350000");
    public static final BigDecimal amount200000b = new BigDecimal("200000");
    public static final BigDecimal amount150000b = new BigDecimal("150000");
    /**
     * This, amountRange700000 and amountRange1500000 take their values from
     * EffectUtils.parseDecimalPair given two strings, so the numbers in their names do not settle
     * their values.
     */
    public static final BigDecimal amountRange2000 = EffectUtils.parseDecimalPair("2000", "10000");
    public static final BigDecimal amount50000f = new BigDecimal("50000");
    public static final BigDecimal amount200000c = new BigDecimal("200000");
    public static final BigDecimal amount250000b = new BigDecimal("250000");
    public static final BigDecimal amount300000 = new BigDecimal("300000");
    public static final BigDecimal amount400000 = new BigDecimal("400000");
    public static final BigDecimal amount500000 = new BigDecimal("500000");
    public static final BigDecimal amountRange700000 = EffectUtils.parseDecimalPair("700000", "800000");
    public static final BigDecimal amount1000000 = new BigDecimal("1000000");
    public static final BigDecimal amount1200000 = new BigDecimal("1200000");
    public static final BigDecimal amountRange1500000 = EffectUtils.parseDecimalPair("1500000", "1600000");
    public static final BigDecimal amount2000000 = new BigDecimal("2000000");
    public static final BigDecimal amount2400000 = new BigDecimal("2400000");
    public static final BigDecimal amount5000000 = new BigDecimal("5000000");
    public static final BigDecimal amount10000000 = new BigDecimal("10000000");
    public static final BigDecimal amount20000000 = new BigDecimal("20000000");
    public static final BigDecimal amount50000000 = new BigDecimal("50000000");

    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    // Rates as fractions, e.g. 0.15 = 15%
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    /**
     * rate5 to rate30 step by 0.05, all at scale 2.
     */
    public static final BigDecimal rate10 = new BigDecimal("0.10");
    public static final BigDecimal rate15 = new BigDecimal("0.15");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate25 = new BigDecimal("0.25");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    /**
     * Equals 250000 × 0.05.
     */
    public static final BigDecimal amount12500 = new BigDecimal("12500");
    /**
     * Blank finals: the static block must assign each exactly once, and reading one by simple name
     * before the block does not compile.
     */
    public static final BigDecimal amount1200000b;
    public static final BigDecimal amount60000;
    public static final BigDecimal amount1270588;

    static {
        new BigDecimal("700000");
        new BigDecimal("25000");
        amount1200000b = new BigDecimal("1200000");
        amount60000 = new BigDecimal("60000");
        // Holds the same value as marginalReliefLimit below, as a separate object.
        amount1270588 = new BigDecimal("1270588");
    }

    /**
     * New-regime income tax of FY 2025-26 (section 115BAC): bands every 4 lakh up to 24 lakh, the
     * 87A rebate up to 12 lakh with its marginal relief, the standard deduction, surcharge bands
     * and rates (capped at 25%), and the partial-integration threshold for agricultural income.
     */
    public static final BigDecimal firstLimit = new BigDecimal("400000");
    /**
     * The limits step by 400000, so the n-th limit is 400000 × n, e.g. 400000 × 6 = 2400000 =
     * sixthLimit. Six limits mark seven bands, counting the one below firstLimit and the one above
     * sixthLimit.
     */
    public static final BigDecimal secondLimit = new BigDecimal("800000");
    public static final BigDecimal thirdLimit = new BigDecimal("1200000");
    public static final BigDecimal fourthLimit = new BigDecimal("1600000");
    public static final BigDecimal fifthLimit = new BigDecimal("2000000");
    public static final BigDecimal sixthLimit = new BigDecimal("2400000");
    /**
     * With rate5 to rate30 this makes seven rates, equal in count to the seven bands.
     */
    public static final BigDecimal rate0 = BigDecimal.ZERO;
    /**
     * Same value as firstLimit.
     */
    public static final BigDecimal basicExemptionLimit = new BigDecimal("400000");
    public static final BigDecimal agricultureIncomeThreshold = new BigDecimal("5000");
    /**
     * Example: 1275000 − 75000 = 1200000, exactly rebateIncomeLimit.
     */
    public static final BigDecimal newRegimeStandardDeduction = new BigDecimal("75000");
    public static final BigDecimal employerNpsLimit = new BigDecimal("750000");
    public static final BigDecimal rebateIncomeLimit = new BigDecimal("1200000");
    /**
     * 60000 is 5% of rebateIncomeLimit: 1200000 × 0.05.
     */
    public static final BigDecimal maxRebate = new BigDecimal("60000");
    /**
     * Lies 1270588 − 1200000 = 70588 above rebateIncomeLimit.
     */
    public static final BigDecimal marginalReliefLimit = new BigDecimal("1270588");
    /**
     * Each threshold doubles the previous one: 5000000 → 10000000 → 20000000.
     */
    public static final BigDecimal surchargeThresholdLow = new BigDecimal("5000000");
    public static final BigDecimal surchargeThresholdMid = new BigDecimal("10000000");
    public static final BigDecimal surchargeThresholdHigh = new BigDecimal("20000000");
    /**
     * On a tax of 100000, surchargeRateMid gives 100000 × 0.15 = 15000.00.
     */
    public static final BigDecimal surchargeRateLow = new BigDecimal("0.10");
    public static final BigDecimal surchargeRateMid = new BigDecimal("0.15");
    public static final BigDecimal surchargeRateTop = new BigDecimal("0.25");

}
