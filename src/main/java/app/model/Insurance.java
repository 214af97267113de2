/*
 * Plain holder for one period's insurance figures; with no constructor, the five BigDecimal fields
 * start null.
 */
package app.model;

public final class Insurance {
  public int period;
  public java.math.BigDecimal premium;
  public java.math.BigDecimal coverage;
  public java.math.BigDecimal deductible;
  public java.math.BigDecimal claims;
  public java.math.BigDecimal total;
}
