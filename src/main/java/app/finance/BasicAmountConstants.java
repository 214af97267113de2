/*
 * Collects the income-tax figures of one financial year as public static BigDecimal constants, in
 * two groups that share many values: generic amountNNN and rateNN fields, and descriptively named
 * limits further down. Each field is its own object, so code that mixes the two groups must
 * compare by value with compareTo, not by reference or equals across scales. The class is abstract
 * and has only fields, so nothing here changes at run time.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

public abstract class BasicAmountConstants {

    public static final String[] tabNames = {"Input", "Report"};

    /**
     * amount1600, amount15000 and amount400 hold the same values as conveyanceMonthlyLimit,
     * medicalReimbursementLimit and childrenEducationMonthlyLimit below.
     */
    public static final BigDecimal amount1600   = new BigDecimal("1600");
    public static final BigDecimal amount15000  = new BigDecimal("15000");
    public static final BigDecimal amount400    = new BigDecimal("400");
    public static final BigDecimal amount150000 = new BigDecimal("150000");
    public static final BigDecimal amount50000  = new BigDecimal("50000");
    public static final BigDecimal amount25000  = new BigDecimal("25000");
    public static final BigDecimal amount30000  = new BigDecimal("30000");
    public static final BigDecimal amount25000b = new BigDecimal("25000");
    public static final BigDecimal amount75000  = new BigDecimal("75000");
    public static final BigDecimal amount125000  = new BigDecimal("125000");
    public static final BigDecimal amount125000b  = new BigDecimal("125000");
    public static final BigDecimal amount75000b   = new BigDecimal("75000");
    public static final BigDecimal amount40000    = new BigDecimal("40000");
    public static final BigDecimal amount60000    = new BigDecimal("60000");
    public static final BigDecimal amount80000    = new BigDecimal("80000");

    public static final BigDecimal amount200000  = new BigDecimal("200000");
    public static final BigDecimal amount250000  = new BigDecimal("250000");
    public static final BigDecimal amount200000b = new BigDecimal("200000");
    /**
     * Built by EffectUtils.parseDecimalPair from two strings rather than from a single literal, so
     * its value is whatever that method yields.
     */
    public static final BigDecimal amountRange2000 = EffectUtils.parseDecimalPair("2000", "10000");
    public static final BigDecimal amount200000c = new BigDecimal("200000");
    public static final BigDecimal amount250000b = new BigDecimal("250000");
    public static final BigDecimal amount300000  = new BigDecimal("300000");
    public static final BigDecimal amount500000  = new BigDecimal("500000");
    public static final BigDecimal amount1000000  = new BigDecimal("1000000");
    public static final BigDecimal amount5000000  = new BigDecimal("5000000");
    public static final BigDecimal amount10000000 = new BigDecimal("10000000");

    public static final BigDecimal zeroAmount = BigDecimal.ZERO;

    /**
     * Fractions, not percents: rate20 × 300000 gives 60000.00.
     */
    public static final BigDecimal rate5  = new BigDecimal("0.05");
    public static final BigDecimal rate20 = new BigDecimal("0.20");
    public static final BigDecimal rate30 = new BigDecimal("0.30");

    /**
     * These two hold the same values as rebateIncomeLimit and rebateAmount below, as separate
     * objects.
     */
    public static final BigDecimal amount350000   = new BigDecimal("350000");
    public static final BigDecimal amount2500     = new BigDecimal("2500");

    /**
     * Income tax of FY 2017-18 as the FY 2017-18 calculation reads it: exemption limits by age
     * group, slab limits and rates, the 87A rebate (Rs. 2500 up to 3.5 lakh), surcharge bands, the
     * salary exemptions of that year (conveyance, medical reimbursement, children education) and
     * the Chapter VI-A limits.
     */
    public static final BigDecimal basicExemptionLimit = new BigDecimal("250000");
    /**
     * The senior limit sits 50000 above basicExemptionLimit.
     */
    public static final BigDecimal seniorExemptionLimit = new BigDecimal("300000");
    public static final BigDecimal middleSlabLimit = new BigDecimal("500000");
    public static final BigDecimal topSlabLimit = new BigDecimal("1000000");
    /**
     * Equals middleSlabLimit − seniorExemptionLimit: 500000 − 300000 = 200000.
     */
    public static final BigDecimal seniorMiddleSlabWidth = new BigDecimal("200000");
    /**
     * Over a full band, 250000 × secondSlabRate = 12500 for the gap from basicExemptionLimit to
     * middleSlabLimit, and 500000 × thirdSlabRate = 100000 for the gap from middleSlabLimit to
     * topSlabLimit.
     */
    public static final BigDecimal firstSlabRate = BigDecimal.ZERO;
    public static final BigDecimal secondSlabRate = new BigDecimal("0.05");
    public static final BigDecimal thirdSlabRate = new BigDecimal("0.20");
    public static final BigDecimal topSlabRate = new BigDecimal("0.30");
    public static final BigDecimal rebateIncomeLimit = new BigDecimal("350000");
    public static final BigDecimal rebateAmount = new BigDecimal("2500");
    /**
     * Two surcharge thresholds, the higher double the lower; surchargeLimit holds the same
     * 10000000 as higherSurchargeThreshold.
     */
    public static final BigDecimal surchargeThreshold = new BigDecimal("5000000");
    public static final BigDecimal higherSurchargeThreshold = new BigDecimal("10000000");
    public static final BigDecimal surchargeLimit = new BigDecimal("10000000");
    /**
     * A monthly figure: over twelve months it comes to 1600 × 12 = 19200.
     */
    public static final BigDecimal conveyanceMonthlyLimit = new BigDecimal("1600");
    public static final BigDecimal medicalReimbursementLimit = new BigDecimal("15000");
    /**
     * Monthly as well: 400 × 12 = 4800 over twelve months.
     */
    public static final BigDecimal childrenEducationMonthlyLimit = new BigDecimal("400");
    public static final BigDecimal section80CLimit = new BigDecimal("150000");
    public static final BigDecimal pensionLimit = new BigDecimal("50000");
    public static final BigDecimal healthInsuranceLimit = new BigDecimal("25000");
    public static final BigDecimal seniorHealthInsuranceLimit = new BigDecimal("30000");
    public static final BigDecimal parentsHealthInsuranceLimit = new BigDecimal("25000");
    public static final BigDecimal disabilityLimit = new BigDecimal("75000");
    public static final BigDecimal severeDisabilityLimit = new BigDecimal("125000");
    public static final BigDecimal disabledDependentLimit = new BigDecimal("75000");
    public static final BigDecimal severeDisabledDependentLimit = new BigDecimal("125000");
    /**
     * The specified-disease limits rise by age group: 40000, then 60000, then 80000.
     */
    public static final BigDecimal specifiedDiseaseLimit = new BigDecimal("40000");
    public static final BigDecimal seniorSpecifiedDiseaseLimit = new BigDecimal("60000");
    public static final BigDecimal superSeniorSpecifiedDiseaseLimit = new BigDecimal("80000");
    public static final BigDecimal homeLoanInterestLimit = new BigDecimal("200000");
    public static final BigDecimal extendedHomeLoanInterestLimit = new BigDecimal("250000");
    public static final BigDecimal housePropertyLossLimit = new BigDecimal("200000");
    public static final BigDecimal savingsInterestLimit = new BigDecimal("10000");

}
