/*
 * Mutable totals holder with two groups of decimal amounts: general property and cash-flow totals,
 * then a long block of deduction and contribution amounts. Every field starts at zero through its
 * initializer and the int constructor leaves it that way, so callers can add into any field
 * without a null check. BigDecimal is immutable, so adding means assigning the result back, for
 * example rent = rent.add(new BigDecimal("1200")) turns 0 into 1200.
 */
package app.model;

import java.math.BigDecimal;

public final class Totals3 {
    /**
     * These totals are independent fields: profit, net and cashFlow are not derived from income or
     * expense here, so a caller that changes one must recompute the others itself.
     */
    public BigDecimal cost = BigDecimal.ZERO;
    public BigDecimal value = BigDecimal.ZERO;
    public BigDecimal income = BigDecimal.ZERO;
    public BigDecimal expense = BigDecimal.ZERO;
    public BigDecimal profit = BigDecimal.ZERO;
    public BigDecimal cashFlow = BigDecimal.ZERO;
    public BigDecimal equity = BigDecimal.ZERO;
    public BigDecimal debt = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal deposit = BigDecimal.ZERO;
    public BigDecimal rent = BigDecimal.ZERO;
    public BigDecimal vacancy = BigDecimal.ZERO;
    public BigDecimal maintenance = BigDecimal.ZERO;
    public BigDecimal reserve = BigDecimal.ZERO;
    public BigDecimal net = BigDecimal.ZERO;
    public BigDecimal gain = BigDecimal.ZERO;

    // Every variant starts with all amounts at zero.
    public Totals3(int variant) {
    }

    /**
     * Field initializers run before the constructor body wherever they are declared, so these
     * fields are zero even though they appear after the constructor.
     */
    public java.math.BigDecimal additionalAps = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalApsContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalNps = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalNpsContribution = java.math.BigDecimal.ZERO;
    /**
     * amount01 through amount17 are seventeen separately named slots; nothing in this class links
     * them to other fields, so their meaning comes only from the code that writes them.
     */
    public java.math.BigDecimal amount01 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount02 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount03 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount04 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount05 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount06 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount07 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount08 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount09 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount11 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount12 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount13 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount14 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount15 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount16 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amount17 = java.math.BigDecimal.ZERO;
    /**
     * anyOtherDeductions, otherDeductions and others are three distinct fields, each zero until
     * written; a value written to more than one would be counted once per field by any code that
     * sums them.
     */
    public java.math.BigDecimal anyOtherDeductions = java.math.BigDecimal.ZERO;
    /**
     * aps, apsContribution and apsAdditional sit beside additionalAps and
     * additionalApsContribution above. Each is its own field, so check which one a screen reads
     * before writing.
     */
    public java.math.BigDecimal aps = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsAdditional = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal elss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal elssInvestment = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal employerNps = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal employerNpsContribution = java.math.BigDecimal.ZERO;
    /**
     * Names come in pairs such as epf and epfContribution or ppf and ppfDeposit; the two members
     * of a pair are separate values and nothing here keeps them in step.
     */
    public java.math.BigDecimal epf = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal epfContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fiveYearsFd = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal homeLoanPrincipal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lic = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal licPremium = java.math.BigDecimal.ZERO;
    /**
     * npsAdditional, npsEmployee, npsEmployer and the tier fields are separate from additionalNps
     * and employerNps above; each is its own zero-initialized value.
     */
    public java.math.BigDecimal npsAdditional = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsEmployee = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsEmployer = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsTier1 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsTier1Contribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsTier2 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsTier2Contribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal nsc = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal nscPurchase = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal others = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pensionPlan = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pensionPlanPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ppf = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ppfDeposit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal scss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal scssInvestment = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ssa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal sukanyaDeposit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxSaverFd = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tuitionFees = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ulip = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ulipPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal vpf = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal vpfContribution = java.math.BigDecimal.ZERO;
}
