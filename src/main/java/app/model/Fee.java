/*
 * Plain holder for a period count, an amount and a rate; the amount and rate start null.
 */
package app.model;

public final class Fee {
  public int periods;
  public java.math.BigDecimal amount;
  public java.math.BigDecimal rate;
}
