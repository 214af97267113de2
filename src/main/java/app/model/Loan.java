package app.model;

import java.math.BigDecimal;

/**
 * No constructor: term is 0 and every amount is null until set.
 */
public final class Loan {
    public int term;
    public BigDecimal principal;
    public BigDecimal rate;
    public BigDecimal payment;
    public BigDecimal interest;
    public BigDecimal balance;
    public BigDecimal fees;
}
