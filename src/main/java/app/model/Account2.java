/*
 * Holds seven BigDecimal amounts starting at zero, a name starting as an empty string and two
 * lists, and each instance gets its own items and subItems lists.
 */
package app.model;

public final class Account2 {
    public java.math.BigDecimal amountA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountE = java.math.BigDecimal.ZERO;
    public String name = "";
    public java.math.BigDecimal amountG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountH = java.math.BigDecimal.ZERO;
    /**
     * Both lists are raw ArrayLists, so any element type can be added, and a wrong cast when
     * reading fails only at runtime.
     */
    public java.util.ArrayList items = new java.util.ArrayList<>();
    public java.util.ArrayList subItems = new java.util.ArrayList<>();
}
