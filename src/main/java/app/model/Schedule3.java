/*
 * Holds twenty BigDecimal amounts, all starting at zero: ten named by ordinals, firstAmount to
 * tenthAmount, and ten named termA to termJ. The seeded constructor changes none of them.
 */
package app.model;

public final class Schedule3 {
    /**
     * The ordinal names imply no order that the code enforces. Each field is set on its own, and
     * nothing here sums the amounts or pairs an amount with a term.
     */
    public java.math.BigDecimal firstAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal secondAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal thirdAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fourthAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fifthAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal sixthAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal seventhAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal eighthAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ninthAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tenthAmount = java.math.BigDecimal.ZERO;
    /**
     * termA to termJ are BigDecimal rather than int, so they can hold fractional values as well as
     * whole ones.
     */
    public java.math.BigDecimal termA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal termJ = java.math.BigDecimal.ZERO;

    // Every variant starts from the same defaults set above.
    public Schedule3(int seed) {
    }
}
