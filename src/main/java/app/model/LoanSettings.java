package app.model;

/**
 * Defaults give a one-period term and a zero amount under a fixed name.
 */
public final class LoanSettings {
  public String name = "Default_Advanced_Loan_468";
  public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
  public int term = 1;
  /** An interest-rate change as table_loan_interest_rates stores it: the loan, the new annual rate
   * and the month from which it applies. */
  public String loanName;
  public java.math.BigDecimal annualInterestRate;
  public int startMonth;
  /** A loan's row of table_loan_settings: the spinner positions of the effect of extra repayments
   * and of interest-rate changes. */
  public int extraRepaymentsEffect;
  public int interestRateChangesEffect;
}
