/*
 * Holds a summary's name, note, amount and term, each with a non-null starting value.
 */
package app.model;

public final class Summary {
  public String name = "Default_Advanced_Loan_468";
  public String note = "";
  public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
  public int term = 1;
}
