package app.model;

/**
 * Defaults give a one-period term and a zero amount under a fixed name.
 */
public final class LoanSettings {
  public String name = "Default_Advanced_Loan_468";
  public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
  public int term = 1;
}
