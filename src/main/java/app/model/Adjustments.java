/*
 * Holds four adjustment amounts with no initializer, so each is null until assigned.
 */
package app.model;

public final class Adjustments {
    public java.math.BigDecimal adjustmentA;
    public java.math.BigDecimal adjustmentB;
    public java.math.BigDecimal adjustmentC;
    public java.math.BigDecimal adjustmentD;
}
