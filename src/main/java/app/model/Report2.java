/*
 * Holds report amounts starting at zero, a count starting at 0, a title starting empty, and
 * sections and notes lists that each instance gets for itself.
 */
package app.model;

public final class Report2 {
    public java.math.BigDecimal reportAmountA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reportAmountB = java.math.BigDecimal.ZERO;
    /**
     * reportCount is a separate int, and nothing here keeps it equal to the size of sections or
     * notes.
     */
    public int reportCount;
    public java.math.BigDecimal reportAmountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reportAmountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reportAmountF = java.math.BigDecimal.ZERO;
    public String title = "";
    public java.math.BigDecimal reportAmountH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reportAmountI = java.math.BigDecimal.ZERO;
    public java.util.ArrayList sections = new java.util.ArrayList<>();
    public java.util.ArrayList notes = new java.util.ArrayList<>();
}
