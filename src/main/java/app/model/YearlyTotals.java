/*
 * Holds seven yearly amounts, each starting at BigDecimal.ZERO; the only constructor takes an int
 * it ignores, so callers must pass a variant yet every instance starts the same.
 */
package app.model;

import java.math.BigDecimal;

public final class YearlyTotals {
    public BigDecimal yearOne = BigDecimal.ZERO;
    public BigDecimal yearTwo = BigDecimal.ZERO;
    public BigDecimal yearThree = BigDecimal.ZERO;
    public BigDecimal yearFour = BigDecimal.ZERO;
    public BigDecimal yearFive = BigDecimal.ZERO;
    public BigDecimal yearSix = BigDecimal.ZERO;
    public BigDecimal yearSeven = BigDecimal.ZERO;

    // Every variant starts with the same zeroed values.
    public YearlyTotals(int variant) {}
}
