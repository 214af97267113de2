/*
 * Holds eighteen BigDecimal metrics, metricA to metricR, each starting at BigDecimal.ZERO, with
 * only the implicit no-argument constructor.
 */
package app.model;

public final class Metrics2 {
    /**
     * Each metric is written and read on its own, and nothing here derives one metric from
     * another, so updating metricA leaves metricR unchanged. Because BigDecimal is immutable, an
     * update must assign a new value, as in metricA = metricA.add(x).
     */
    public java.math.BigDecimal metricA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricK = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricL = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricM = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricO = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricP = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricQ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal metricR = java.math.BigDecimal.ZERO;
}
