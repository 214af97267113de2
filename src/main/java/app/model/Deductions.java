/*
 * Plain mutable holder of Chapter VI-A figures with no methods or constructor: BigDecimal fields
 * carry amounts, several in pairs of a claimed amount and a matching Allowed amount, and int
 * fields carry conditions, disability and property-type choices. Callers fill the claimed amounts
 * and flags, and the Allowed amounts are written separately afterwards.
 */
package app.model;

import java.math.BigDecimal;

/**
 * Chapter VI-A deductions claimed and allowed, with their conditions, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class Deductions {
    /**
     * The int fields have no initializer, so they hold Java's default 0 until set.
     */
    public int affordableHomeCondition;
    public int affordableLoanCondition;
    public int dependentDisability;
    /**
     * Each Allowed field stays ZERO until written, so reading one before it is filled gives zero,
     * not the claimed amount.
     */
    public BigDecimal dependentDisabilityAllowed = BigDecimal.ZERO;
    public BigDecimal depositInterest = BigDecimal.ZERO;
    public BigDecimal depositInterestAllowed = BigDecimal.ZERO;
    /**
     * The three donation amounts, educationLoanInterest, otherDeductions, politicalDonations and
     * rentPaidDeduction have no Allowed counterpart here.
     */
    public BigDecimal donationsFull = BigDecimal.ZERO;
    public BigDecimal donationsHalfLimited = BigDecimal.ZERO;
    public BigDecimal donationsLimited = BigDecimal.ZERO;
    public BigDecimal educationLoanInterest = BigDecimal.ZERO;
    public int firstHomeCondition;
    public BigDecimal homeLoanInterest = BigDecimal.ZERO;
    public BigDecimal homeLoanInterestAllowed = BigDecimal.ZERO;
    /**
     * Stored as an int, like the condition fields, rather than as an amount.
     */
    public int housingLoanClaimed;
    public BigDecimal housingLoanInterest = BigDecimal.ZERO;
    public BigDecimal housingLoanInterestAllowed = BigDecimal.ZERO;
    public int loanAmountCondition;
    public BigDecimal medicalTreatment = BigDecimal.ZERO;
    public BigDecimal medicalTreatmentAllowed = BigDecimal.ZERO;
    public BigDecimal otherDeductions = BigDecimal.ZERO;
    public BigDecimal parentsHealthInsurance = BigDecimal.ZERO;
    public BigDecimal parentsHealthInsuranceAllowed = BigDecimal.ZERO;
    public BigDecimal politicalDonations = BigDecimal.ZERO;
    public BigDecimal preventiveCheckup = BigDecimal.ZERO;
    public BigDecimal preventiveCheckupAllowed = BigDecimal.ZERO;
    /**
     * An int code, not an amount; the fields here do not define its values.
     */
    public int propertyType;
    public int propertyValueCondition;
    public BigDecimal rentPaidDeduction = BigDecimal.ZERO;
    public BigDecimal savingsInterest = BigDecimal.ZERO;
    public BigDecimal savingsInterestAllowed = BigDecimal.ZERO;
    public int selfDisability;
    public BigDecimal selfDisabilityAllowed = BigDecimal.ZERO;
    public BigDecimal selfHealthInsurance = BigDecimal.ZERO;
    public BigDecimal selfHealthInsuranceAllowed = BigDecimal.ZERO;
    public int severeDependentDisability;
    public int severeSelfDisability;
}
