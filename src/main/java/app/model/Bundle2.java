package app.model;

import java.math.BigDecimal;

/**
 * No constructor: every amount is null until assigned.
 */
public final class Bundle2 {
    public BigDecimal base;
    public BigDecimal extra;
    public BigDecimal discount;
    public BigDecimal tax;
    public BigDecimal shipping;
    public BigDecimal fee;
    public BigDecimal total;
}
