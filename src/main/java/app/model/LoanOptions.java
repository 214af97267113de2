/*
 * Holds two groups of public fields: eight BigDecimal loan amounts with frequency, compounds and
 * precision counters, and, below the constructor, the monthly row fields. The constructor zeroes
 * only the first group's amounts; the monthly row's BigDecimals start null and its ints at 0.
 */
package app.model;

public final class LoanOptions {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal insurance;
  public java.math.BigDecimal extra;
  public java.math.BigDecimal reserve;
  public java.math.BigDecimal total;
  /**
   * The defaults of 1 for frequency, compounds and precision come from these initializers, and the
   * constructor leaves them unchanged.
   */
  public int frequency = 1;
  public int compounds = 1;
  public int precision = 1;

  public LoanOptions() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = this.interest = this.fees = this.tax = this.insurance = this.extra = this.reserve = this.total = zero;
  }

  // One month of table_ppf_extn_monthly, as PpfDatabase.loadExtnMonthly and the PPF screens read it.
  public int extnBlock;
  public int financialYear;
  public int month;
  public java.math.BigDecimal openingBalance;
  public java.math.BigDecimal monthlyDeposit;
  public java.math.BigDecimal yearlyDeposit;
  public java.math.BigDecimal totalDeposit;
  public java.math.BigDecimal monthlyInterestRate;
  public java.math.BigDecimal monthlyInterest;
  public java.math.BigDecimal yearlyInterest;
  public java.math.BigDecimal totalInterest;
  public java.math.BigDecimal monthEndBalance;
}
