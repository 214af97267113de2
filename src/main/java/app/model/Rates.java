/*
 * Plain holder for five BigDecimal rate figures; nothing here derives effective from the others.
 */
package app.model;

public final class Rates {
  public java.math.BigDecimal baseRate;
  public java.math.BigDecimal margin;
  public java.math.BigDecimal floor;
  public java.math.BigDecimal cap;
  public java.math.BigDecimal effective;
}
