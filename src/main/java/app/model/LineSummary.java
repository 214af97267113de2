/*
 * lineCount starts at 0, while the three amounts start null until assigned.
 */
package app.model;

public final class LineSummary {
    public int lineCount;
    public java.math.BigDecimal lineAmountB;
    public java.math.BigDecimal lineAmountC;
    public java.math.BigDecimal lineAmountD;
}
