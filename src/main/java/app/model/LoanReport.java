/*
 * Gathers in one mutable object every figure a loan and property report may show: descriptive
 * strings, loan and payment amounts, property and sale metrics, nested helper objects, and a block
 * of income and tax amounts. Every scalar starts at zero or an empty string, and each nested
 * object is created during construction, so a new report holds no null fields of its own. The
 * class has no methods, so whoever writes related totals must keep them consistent, for example
 * recomputing totalInterest when monthlyPayment changes.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class LoanReport {
    public String titleText = "";
    public String subtitle = "";
    public String footer = "";
    public String status = "";

    public BigDecimal loanAmount = BigDecimal.ZERO;
    public BigDecimal rate = BigDecimal.ZERO;
    public BigDecimal term = BigDecimal.ZERO;
    public BigDecimal monthlyPayment = BigDecimal.ZERO;
    public BigDecimal totalPaid = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal escrow = BigDecimal.ZERO;
    public BigDecimal taxes = BigDecimal.ZERO;
    public BigDecimal insurance = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal extra = BigDecimal.ZERO;
    public BigDecimal cumulativeInterest = BigDecimal.ZERO;
    public BigDecimal cumulativePrincipal = BigDecimal.ZERO;
    public BigDecimal startBalance = BigDecimal.ZERO;
    public BigDecimal endBalance = BigDecimal.ZERO;

    public BigDecimal downPayment = BigDecimal.ZERO;
    public BigDecimal closing = BigDecimal.ZERO;
    public BigDecimal appraisal = BigDecimal.ZERO;
    public BigDecimal points = BigDecimal.ZERO;
    public BigDecimal pmi = BigDecimal.ZERO;
    public BigDecimal hoa = BigDecimal.ZERO;
    public BigDecimal utilities = BigDecimal.ZERO;
    public BigDecimal maintenance = BigDecimal.ZERO;
    public BigDecimal vacancy = BigDecimal.ZERO;
    public BigDecimal capex = BigDecimal.ZERO;
    public BigDecimal noi = BigDecimal.ZERO;
    public BigDecimal capRate = BigDecimal.ZERO;
    public BigDecimal dscr = BigDecimal.ZERO;
    public BigDecimal cashOnCash = BigDecimal.ZERO;
    public BigDecimal irr = BigDecimal.ZERO;
    public BigDecimal npv = BigDecimal.ZERO;
    public BigDecimal payback = BigDecimal.ZERO;
    public BigDecimal reserve = BigDecimal.ZERO;
    public BigDecimal appreciation = BigDecimal.ZERO;
    public BigDecimal resaleValue = BigDecimal.ZERO;
    public BigDecimal commission = BigDecimal.ZERO;
    public BigDecimal netSale = BigDecimal.ZERO;
    public BigDecimal gain = BigDecimal.ZERO;
    public BigDecimal taxBasis = BigDecimal.ZERO;
    public BigDecimal depreciation = BigDecimal.ZERO;
    public BigDecimal adjustedBasis = BigDecimal.ZERO;
    public BigDecimal netProfit = BigDecimal.ZERO;

    /**
     * header is a PersonalDetails object, separate from the decimal field personalDetails further
     * down despite the similar name, so check which one a caller reads.
     */
    public PersonalDetails header = new PersonalDetails();
    /**
     * Each nested object is built with the int argument shown; what that argument selects is
     * decided inside its own class.
     */
    public Schedule3 rates = new Schedule3(0);
    public RateTable period = new RateTable(0);
    /**
     * rows is a raw list, so element types are not checked at compile time and readers must cast
     * each element.
     */
    public ArrayList rows = new ArrayList();
    public Pair2 grid = new Pair2(4);
    /**
     * period and secondPeriod are two distinct RateTable objects built with 0 and 1, so writing
     * one does not change the other.
     */
    public RateTable secondPeriod = new RateTable(1);
    public Yield duration = new Yield(1);
    public Breakdown frequency = new Breakdown(1);
    public Summary2 summary = new Summary2();

    /**
     * These fully qualified fields have the same BigDecimal type as the imported one above and,
     * like them, start at zero.
     */
    public java.math.BigDecimal deductionsOthers = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal deductionsSection80c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal equityLongTermTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal exemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeBusinessProfession = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeCapitalGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeOthers = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeProperty = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainAt20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal personalDetails = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLanvaRa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermSetOff = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalIncome = java.math.BigDecimal.ZERO;
}
