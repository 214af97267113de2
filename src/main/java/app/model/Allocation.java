package app.model;

import java.math.BigDecimal;

/**
 * No constructor: slot starts at 0 and every amount at null.
 */
public final class Allocation {
    public int slot;
    public BigDecimal weight;
    public BigDecimal target;
    public BigDecimal actual;
    public BigDecimal drift;
    public BigDecimal amount;
}
