/*
 * Mutable pair of nominal and effective rates for one period; both rates start null.
 */
package app.model;

import java.math.BigDecimal;

public final class Rate2 {
    public int period = 0;
    public BigDecimal nominalRate;
    public BigDecimal effectiveRate;
}
