package app.model;

/**
 * Mutable holder of running amounts and counts. All fields are public and written directly by
 * callers, so this class keeps no rule linking one field to another.
 */
public final class Ledger2 {
    /**
     * Every BigDecimal here starts as the shared ZERO constant. BigDecimal is immutable, so an
     * update replaces the reference and never changes a value another field also holds.
     */
    public java.math.BigDecimal openingBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal closingBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netBalance = java.math.BigDecimal.ZERO;
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public java.math.BigDecimal amountA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountC = java.math.BigDecimal.ZERO;
    public int countE;
    public java.math.BigDecimal amountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountJ = java.math.BigDecimal.ZERO;
    public int countF;
    public int countG;
    public int countH;
    public int countI;
    public int countJ;
    /**
     * Defaults to 2 decimal places. Nothing in this class rounds to it, so the value only matters
     * to code that reads it.
     */
    public int scale = 2;
    public java.math.BigDecimal amountN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountO = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountP = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountQ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountR = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountT = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountU = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountV = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountW = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountX = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountY = java.math.BigDecimal.ZERO;

    // Every variant starts from the same defaults set above.
    public Ledger2(int seed) {
    }
}
