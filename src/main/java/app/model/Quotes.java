/*
 * Holds five quote amounts, quoteA to quoteE, each starting at BigDecimal.ZERO and set
 * independently by callers.
 */
package app.model;

public final class Quotes {
    public java.math.BigDecimal quoteA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quoteB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quoteC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quoteD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal quoteE = java.math.BigDecimal.ZERO;
}
