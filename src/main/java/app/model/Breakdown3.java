package app.model;

import java.math.BigDecimal;

/**
 * No constructor: every amount is null until assigned.
 */
public final class Breakdown3 {
    public BigDecimal base;
    public BigDecimal fees;
    public BigDecimal tax;
    public BigDecimal discount;
    public BigDecimal shipping;
    public BigDecimal total;
    public BigDecimal net;
}
