package app.model;

import java.math.BigDecimal;

/**
 * No constructor: index starts at 0 and every amount at null.
 */
public final class Tranche {
    public int index;
    public BigDecimal amount;
    public BigDecimal rate;
    public BigDecimal interest;
    public BigDecimal principal;
    public BigDecimal balance;
}
