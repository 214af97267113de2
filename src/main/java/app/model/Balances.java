/*
 * Holds four exemption amounts, six value amounts and a code; the amounts start at zero, the code
 * starts empty, and the seed passed to the constructor changes nothing.
 */
package app.model;

public final class Balances {
    /**
     * The exemption and value fields are independent of each other; nothing here totals the
     * exemptions or checks them against the values.
     */
    public java.math.BigDecimal firstExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal secondExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal thirdExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fourthExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueD = java.math.BigDecimal.ZERO;
    public String code = "";
    public java.math.BigDecimal valueF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal valueG = java.math.BigDecimal.ZERO;

    // Every variant starts from the same defaults set above.
    public Balances(int seed) {
    }
}
