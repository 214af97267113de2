/*
 * Plain holder for seven BigDecimal amounts, principal through difference; with no constructor
 * every field starts null.
 */
package app.model;

public final class Comparison {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal total;
  public java.math.BigDecimal savings;
  public java.math.BigDecimal difference;
}
