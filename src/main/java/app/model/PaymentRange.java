package app.model;

/**
 * Nothing here keeps start before end or min below max, and the amounts start null.
 */
public final class PaymentRange {
  public int startPeriod;
  public int endPeriod;
  public java.math.BigDecimal minAmount;
  public java.math.BigDecimal maxAmount;
}
