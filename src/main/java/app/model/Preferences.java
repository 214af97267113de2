/*
 * Holds a name, amount, term and frequency, each with a non-null default.
 */
package app.model;

public final class Preferences {
  public String name = "Default_Advanced_Loan_468";
  public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
  public int term = 1;
  public int frequency = 1;
}
