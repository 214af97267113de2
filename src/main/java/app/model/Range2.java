/*
 * All four fields start null, and span and midpoint are not derived from low and high here.
 */
package app.model;

public final class Range2 {
    public java.math.BigDecimal low;
    public java.math.BigDecimal high;
    public java.math.BigDecimal span;
    public java.math.BigDecimal midpoint;
}
