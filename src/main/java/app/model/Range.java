/*
 * Holds minimum and maximum rate and term; nothing checks that each minimum is at most its
 * maximum.
 */
package app.model;

public final class Range {
  public java.math.BigDecimal minRate;
  public java.math.BigDecimal maxRate;
  public int minTerm;
  public int maxTerm;
}
