/*
 * Describes one period with start and end amounts, an int count and index starting at 0, five zero
 * amounts and two lists that each instance gets for itself.
 */
package app.model;

public final class Period {
    /**
     * periodStart and periodEnd are BigDecimal, not dates. Nothing here checks that the start is
     * at most the end, or that periodIndex is below periodCount.
     */
    public java.math.BigDecimal periodStart = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodEnd = java.math.BigDecimal.ZERO;
    public int periodCount;
    public int periodIndex;
    public java.math.BigDecimal periodAmountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodAmountF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodAmountG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodAmountH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal periodAmountI = java.math.BigDecimal.ZERO;
    public java.util.ArrayList periodEntries = new java.util.ArrayList<>();
    public java.util.ArrayList periodChildren = new java.util.ArrayList<>();
}
