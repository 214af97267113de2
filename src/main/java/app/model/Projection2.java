/*
 * Mutable row with two groups of fields: yearly projection amounts that start at zero, and monthly
 * balance fields whose ints start at zero and whose decimals start null.
 */
package app.model;

import java.math.BigDecimal;

public final class Projection2 {
    public int startYear = 1;
    public int endYear = 1;
    public BigDecimal value = BigDecimal.ZERO;
    public BigDecimal income = BigDecimal.ZERO;
    public BigDecimal expense = BigDecimal.ZERO;
    public BigDecimal cashFlow = BigDecimal.ZERO;
    public BigDecimal equity = BigDecimal.ZERO;
    public BigDecimal growth = BigDecimal.ZERO;
    public BigDecimal appreciation = BigDecimal.ZERO;
    public BigDecimal taxes = BigDecimal.ZERO;
    public BigDecimal net = BigDecimal.ZERO;

    // One month of table_ppf_monthly, as PpfDatabase.loadMonthly and the PPF screens read it.
    public int financialYear;
    public int month;
    /**
     * Unlike the projection amounts above, these decimals start null, so code reading a row that
     * was only partly loaded must check them before doing arithmetic.
     */
    public BigDecimal openingBalance;
    public BigDecimal monthlyDeposit;
    public BigDecimal yearlyDeposit;
    public BigDecimal totalDeposit;
    public BigDecimal monthlyInterestRate;
    public BigDecimal monthlyInterest;
    public BigDecimal yearlyInterest;
    public BigDecimal totalInterest;
    public BigDecimal monthEndBalance;
}
