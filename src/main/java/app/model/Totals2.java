/*
 * Plain holder for five BigDecimal totals, each starting null because there is no constructor.
 */
package app.model;

public final class Totals2 {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal total;
}
