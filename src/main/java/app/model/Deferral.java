/*
 * Holds a deferral's amounts and month counters. The constructor sets every BigDecimal and every
 * int to zero, so callers can add to any field without a null check.
 */
package app.model;

public final class Deferral {
  public java.math.BigDecimal principal;
  public java.math.BigDecimal interest;
  public int startMonth;
  public int endMonth;
  public int periods;
  public int grace;
  public java.math.BigDecimal accrued;
  public java.math.BigDecimal payment;
  public java.math.BigDecimal balance;
  public java.math.BigDecimal fees;
  public java.math.BigDecimal tax;
  /**
   * yearOne to yearFour are four separate ints rather than an array, so code that walks the years
   * must name each field.
   */
  public int yearOne;
  public int yearTwo;
  public int yearThree;
  public int yearFour;
  public java.math.BigDecimal total;
  public java.math.BigDecimal remaining;
  public java.math.BigDecimal extra;

  public Deferral() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;
    this.principal = zero;
    this.interest = zero;
    this.startMonth = this.endMonth = this.periods = this.grace = 0;
    this.accrued = zero;
    this.payment = this.balance = this.fees = this.tax = zero;
    this.yearOne = this.yearTwo = this.yearThree = this.yearFour = 0;
    this.total = this.remaining = this.extra = zero;
  }
}
