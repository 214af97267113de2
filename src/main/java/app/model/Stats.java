/*
 * Holds a sample count and five mean values, all starting at zero; nothing here computes a mean,
 * so a zero sampleCount causes no division.
 */
package app.model;

public final class Stats {
    public int sampleCount = 0;
    public java.math.BigDecimal meanB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal meanC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal meanD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal meanE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal meanF = java.math.BigDecimal.ZERO;
}
