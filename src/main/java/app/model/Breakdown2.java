/*
 * Mutable holder for seven decimal amounts, two of them named as cumulative figures; all fields
 * start null and callers set them directly.
 */
package app.model;

import java.math.BigDecimal;

public final class Breakdown2 {
    public BigDecimal principal;
    public BigDecimal interest;
    public BigDecimal tax;
    public BigDecimal insurance;
    public BigDecimal cumulativePrincipal;
    public BigDecimal cumulativeInterest;
    public BigDecimal total;
}
