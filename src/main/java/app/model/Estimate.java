package app.model;

import java.math.BigDecimal;

/**
 * No constructor, so every field is null until assigned.
 */
public final class Estimate {
    public BigDecimal median;
    public BigDecimal upper;
    public BigDecimal lower;
    public BigDecimal deviation;
    public BigDecimal mean;
}
