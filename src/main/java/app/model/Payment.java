/*
 * Mutable holder for one numbered payment row; all six decimal fields start null until a caller
 * assigns them.
 */
package app.model;

import java.math.BigDecimal;

public final class Payment {
    public int number = 0;
    public BigDecimal principal;
    public BigDecimal interest;
    public BigDecimal payment;
    public BigDecimal balance;
    public BigDecimal extra;
    public BigDecimal total;
}
