/*
 * Plain holder for one year's tax figures: an int year and six BigDecimal amounts that start null.
 */
package app.model;

public final class Tax {
  public int year;
  public java.math.BigDecimal income;
  public java.math.BigDecimal deduction;
  public java.math.BigDecimal credit;
  public java.math.BigDecimal taxable;
  public java.math.BigDecimal owed;
  public java.math.BigDecimal refund;
}
