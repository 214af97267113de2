package app.model;

import java.math.BigDecimal;

/**
 * Fields have no initializers, so the BigDecimal ones start null and count starts at 0.
 */
public final class LedgerTotals {
    public int count;
    public BigDecimal amount;
    public BigDecimal rate;
    public BigDecimal tax;
    public BigDecimal fee;
    public BigDecimal discount;
    public BigDecimal netTotal;
}
