/*
 * Collects totals for a period: int counts starting at 0, a flag starting false, a label starting
 * empty, BigDecimal totals starting at zero and two lists that each instance gets for itself.
 */
package app.model;

public final class PeriodTotals {
    /**
     * countA is set to 0 explicitly, while countD and countK get 0 from Java's default, so all
     * three start the same.
     */
    public int countA = 0;
    public java.math.BigDecimal totalB = java.math.BigDecimal.ZERO;
    public boolean flagC;
    public int countD;
    public java.math.BigDecimal totalE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalJ = java.math.BigDecimal.ZERO;
    public int countK;
    public String label = "";
    public java.math.BigDecimal totalM = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalN = java.math.BigDecimal.ZERO;
    /**
     * Nothing here keeps any count equal to the size of entries or children.
     */
    public java.util.ArrayList entries = new java.util.ArrayList<>();
    public java.util.ArrayList children = new java.util.ArrayList<>();
}
