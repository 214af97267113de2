/*
 * Mutable holder for one numbered installment row; its decimal fields start null, while the two
 * ints start at zero.
 */
package app.model;

import java.math.BigDecimal;

public final class Installment {
    public int number = 0;
    public int term = 0;
    public BigDecimal principal;
    public BigDecimal interest;
    public BigDecimal payment;
    public BigDecimal balance;
    public BigDecimal fee;
}
