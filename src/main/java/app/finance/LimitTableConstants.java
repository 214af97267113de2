/*
 * Holds the figures of a two-regime income-tax calculation as public static BigDecimal constants,
 * with no methods. The first group repeats values under generic amountNNN and rateNN names, while
 * the documented group further down names them by role. Many pairs share a value as distinct
 * objects, so cross-group checks need compareTo. Field initializers and the static block run once
 * in textual order, so amount1200000b and amount60000 are set before any field declared after the
 * block.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

/** Fixed amounts and rates. */
public abstract class LimitTableConstants {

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
     * This, amountRange700000 and amountRange1500000 below take their values from
     * EffectUtils.parseDecimalPair, not from a single literal, so the numbers in their names do
     * not settle their values.
     */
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
     * BigDecimal.ZERO at scale 0; use compareTo or signum to test signs so that scale does not
     * matter.
     */
    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    // Rate constants
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    /**
     * Fractions with scale 2, rising by 0.05 from rate5 to rate30.
     */
    public static final BigDecimal rate10 = new BigDecimal("0.10");
    public static final BigDecimal rate15 = new BigDecimal("0.15");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate25 = new BigDecimal("0.25");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    /**
     * Equals (500000 − 250000) × 0.05: the full gap from basicExemptionLimit to middleSlabLimit
     * taken at lowRate.
     */
    public static final BigDecimal amount12500 = new BigDecimal("12500");
    /**
     * Blank finals: the static block must assign each exactly once, and reading either by simple
     * name before that block does not compile.
     */
    public static final BigDecimal amount1200000b;
    public static final BigDecimal amount60000;

    static {
        new BigDecimal("700000");
        new BigDecimal("25000");
        // The same values appear again below as rebateIncomeLimit and maxRebate.
        amount1200000b = new BigDecimal("1200000");
        amount60000 = new BigDecimal("60000");
    }

    /**
     * Income tax of FY 2025-26. Old regime: exemption limits by age group, slab limits and rates,
     * the standard deduction, surcharge bands and the Chapter VI-A limits. New regime (section
     * 115BAC): the standard deduction, the 87A rebate up to 12 lakh, the basic exemption used for
     * agricultural income, the employer NPS limit and the surcharge bands (capped at 25%).
     */
    public static final BigDecimal basicExemptionLimit = new BigDecimal("250000");
    /**
     * The senior limit sits 50000 above basicExemptionLimit.
     */
    public static final BigDecimal seniorExemptionLimit = new BigDecimal("300000");
    public static final BigDecimal middleSlabLimit = new BigDecimal("500000");
    public static final BigDecimal upperSlabLimit = new BigDecimal("1000000");
    /**
     * Equals middleSlabLimit − seniorExemptionLimit: 500000 − 300000.
     */
    public static final BigDecimal seniorLowSlabWidth = new BigDecimal("200000");
    public static final BigDecimal nilRate = BigDecimal.ZERO;
    /**
     * Across full gaps the rates give (500000 − 250000) × 0.05 = 12500 and (1000000 − 500000) ×
     * 0.20 = 100000.
     */
    public static final BigDecimal lowRate = new BigDecimal("0.05");
    public static final BigDecimal middleRate = new BigDecimal("0.20");
    public static final BigDecimal topRate = new BigDecimal("0.30");
    /**
     * Holds 50000, distinct from standardDeductionLimit (75000) further down.
     */
    public static final BigDecimal standardDeduction = new BigDecimal("50000");
    /**
     * A monthly figure: 400 × 12 = 4800 over twelve months.
     */
    public static final BigDecimal childrenAllowanceMonthly = new BigDecimal("400");
    public static final BigDecimal priceIndex = new BigDecimal("200000");
    /**
     * agriculturalIncomeLimit and agricultureIncomeThreshold both hold 5000 as separate objects.
     */
    public static final BigDecimal agriculturalIncomeLimit = new BigDecimal("5000");
    public static final BigDecimal section80CLimit = new BigDecimal("150000");
    public static final BigDecimal npsAdditionalLimit = new BigDecimal("50000");
    public static final BigDecimal healthInsuranceLimit = new BigDecimal("25000");
    /**
     * The senior and parents' health-insurance limits are each twice healthInsuranceLimit: 25000 ×
     * 2 = 50000.
     */
    public static final BigDecimal seniorHealthInsuranceLimit = new BigDecimal("50000");
    public static final BigDecimal parentsHealthInsuranceLimit = new BigDecimal("50000");
    public static final BigDecimal preventiveCheckupLimit = new BigDecimal("5000");
    public static final BigDecimal selfDisabilityDeduction = new BigDecimal("75000");
    public static final BigDecimal severeSelfDisabilityDeduction = new BigDecimal("125000");
    public static final BigDecimal dependentDisabilityDeduction = new BigDecimal("75000");
    public static final BigDecimal severeDependentDisabilityDeduction = new BigDecimal("125000");
    /**
     * The senior and super-senior treatment limits both stand at 100000, which is 60000 above
     * medicalTreatmentLimit.
     */
    public static final BigDecimal medicalTreatmentLimit = new BigDecimal("40000");
    public static final BigDecimal seniorMedicalTreatmentLimit = new BigDecimal("100000");
    public static final BigDecimal superSeniorMedicalTreatmentLimit = new BigDecimal("100000");
    /**
     * Holds 150000, separate from homeLoanInterestLimit (200000) below.
     */
    public static final BigDecimal housingLoanInterestLimit = new BigDecimal("150000");
    public static final BigDecimal savingsInterestLimit = new BigDecimal("10000");
    public static final BigDecimal depositInterestLimit = new BigDecimal("50000");
    /**
     * Three home-loan interest ceilings rise in turn: 200000, 250000, 350000.
     */
    public static final BigDecimal homeLoanInterestLimit = new BigDecimal("200000");
    public static final BigDecimal firstHomeLoanInterestLimit = new BigDecimal("250000");
    public static final BigDecimal affordableHomeLoanInterestLimit = new BigDecimal("350000");
    /**
     * Four surcharge thresholds, each at least double the one before: 5000000, 10000000, 20000000,
     * 50000000.
     */
    public static final BigDecimal surchargeThresholdLow = new BigDecimal("5000000");
    public static final BigDecimal surchargeThresholdMid = new BigDecimal("10000000");
    public static final BigDecimal surchargeThresholdHigh = new BigDecimal("20000000");
    public static final BigDecimal surchargeThresholdTop = new BigDecimal("50000000");
    public static final BigDecimal standardDeductionLimit = new BigDecimal("75000");
    /**
     * maxRebate is 5% of rebateIncomeLimit: 1200000 × 0.05 = 60000.
     */
    public static final BigDecimal rebateIncomeLimit = new BigDecimal("1200000");
    public static final BigDecimal maxRebate = new BigDecimal("60000");
    /**
     * Same value as amount400000 above.
     */
    public static final BigDecimal agricultureBaseIncome = new BigDecimal("400000");
    public static final BigDecimal agricultureIncomeThreshold = new BigDecimal("5000");
    /**
     * Same value as amount750000, kept as its own object.
     */
    public static final BigDecimal employerNpsLimit = new BigDecimal("750000");
    /**
     * These repeat surchargeThresholdLow, Mid and High, and surchargeRate1 to surchargeRate3 below
     * hold 0.10, 0.15 and 0.25.
     */
    public static final BigDecimal surchargeThreshold1 = new BigDecimal("5000000");
    public static final BigDecimal surchargeThreshold2 = new BigDecimal("10000000");
    public static final BigDecimal surchargeThreshold3 = new BigDecimal("20000000");
    /**
     * On a tax of 300000, surchargeRate2 gives 300000 × 0.15 = 45000.00.
     */
    public static final BigDecimal surchargeRate1 = new BigDecimal("0.10");
    public static final BigDecimal surchargeRate2 = new BigDecimal("0.15");
    public static final BigDecimal surchargeRate3 = new BigDecimal("0.25");

}
