package app.model;

import java.math.BigDecimal;

/**
 * No constructor: every price is null until assigned.
 */
public final class Spread {
    public BigDecimal bid;
    public BigDecimal ask;
    public BigDecimal mid;
    public BigDecimal width;
    public BigDecimal last;
    public BigDecimal open;
    public BigDecimal close;
}
