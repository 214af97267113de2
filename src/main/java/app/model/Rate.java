/*
 * Plain holder of two BigDecimal values and an int tier. The decimals start null and tier starts
 * at 0.
 */
package app.model;

import java.math.BigDecimal;

public final class Rate {
    public BigDecimal spread;
    public int tier;
    public BigDecimal rate;
}
