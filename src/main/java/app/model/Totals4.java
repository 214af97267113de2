/*
 * Holds five totals with no initializer, so each stays null until a caller assigns it.
 */
package app.model;

public final class Totals4 {
    public java.math.BigDecimal totalA;
    public java.math.BigDecimal totalB;
    public java.math.BigDecimal totalC;
    public java.math.BigDecimal totalD;
    public java.math.BigDecimal totalE;
}
