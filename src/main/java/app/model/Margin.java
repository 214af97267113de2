package app.model;

import java.math.BigDecimal;

/**
 * No constructor: every amount is null until assigned.
 */
public final class Margin {
    public BigDecimal initial;
    public BigDecimal maintenance;
    public BigDecimal excess;
    public BigDecimal call;
    public BigDecimal buffer;
}
