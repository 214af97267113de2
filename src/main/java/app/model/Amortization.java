/*
 * Holds one amortization row: a period number and five BigDecimal amounts, all starting null
 * because there is no constructor.
 */
package app.model;

public final class Amortization {
  public int period;
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal balance;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal remaining;
}
