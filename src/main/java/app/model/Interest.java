/*
 * Holds a principal, a day count and accrued interest, all starting at zero.
 */
package app.model;

public final class Interest {
  public java.math.BigDecimal principal;
  public int days;
  public java.math.BigDecimal accrued;

  public Interest() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.principal = zero;
    this.days = 0;
    this.accrued = zero;
  }
}
