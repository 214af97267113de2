package app.model;

/**
 * Index, count and level start at 0, the label is empty and the amounts are zero. Each projection
 * gets its own rows and notes lists.
 */
public final class Projection3 {
    public int projectionIndex = 0;
    public java.math.BigDecimal projectionAmountB = java.math.BigDecimal.ZERO;
    public int projectionCount;
    public java.math.BigDecimal projectionAmountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal projectionAmountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal projectionAmountF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal projectionAmountG = java.math.BigDecimal.ZERO;
    public int projectionLevel;
    public String projectionLabel = "";
    public java.math.BigDecimal projectionAmountJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal projectionAmountK = java.math.BigDecimal.ZERO;
    public java.util.ArrayList projectionRows = new java.util.ArrayList<>();
    public java.util.ArrayList projectionNotes = new java.util.ArrayList<>();
}
