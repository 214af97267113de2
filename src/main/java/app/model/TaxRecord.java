/*
 * Holds one tax year's income, withholding, deductions, credits and amounts due, each starting at
 * BigDecimal.ZERO, with year, filing status and dependents at 0, an empty taxId, and two raw lists
 * that each instance creates empty.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TaxRecord {
    public int taxYear = 0;
    public BigDecimal taxableIncome = BigDecimal.ZERO;
    public int filingStatus = 0;
    public BigDecimal withheld = BigDecimal.ZERO;
    public BigDecimal deductions = BigDecimal.ZERO;
    public BigDecimal credits = BigDecimal.ZERO;
    public BigDecimal refundDue = BigDecimal.ZERO;
    public int dependents = 0;
    public String taxId = "";
    public BigDecimal estimatedTax = BigDecimal.ZERO;
    public BigDecimal owedTax = BigDecimal.ZERO;
    public ArrayList brackets = new ArrayList<>();
    public ArrayList adjustments = new ArrayList<>();
}
