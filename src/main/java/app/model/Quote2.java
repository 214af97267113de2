/*
 * Plain holder for four BigDecimal quote amounts, all starting null.
 */
package app.model;

public final class Quote2 {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal rate;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal total;
}
