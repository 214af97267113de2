package app.model;

import java.math.BigDecimal;

/**
 * No constructor, so every field is null until assigned.
 */
public final class Quote {
    public BigDecimal open;
    public BigDecimal high;
    public BigDecimal volume;
    public BigDecimal low;
    public BigDecimal close;
}
