/*
 * Plain holder for six BigDecimal cost amounts and a total field; with no constructor, all seven
 * start null.
 */
package app.model;

public final class CostBreakdown {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  public java.math.BigDecimal insurance;
  public java.math.BigDecimal extra;
  public java.math.BigDecimal total;
}
