package app.model;

/**
 * One yearly PMJJB row: year number, age, that year's premium and the running total. The amounts
 * start null.
 */
public final class PaymentRange {
  public int year;
  public int age;
  public java.math.BigDecimal premium;
  public java.math.BigDecimal total;
}
