/*
 * Without a constructor, all seven deposit, interest and balance amounts start null until a caller
 * assigns them.
 */
package app.model;

import java.math.BigDecimal;

public final class Bundle2 {
    public BigDecimal deposit;
    public BigDecimal interest;
    public BigDecimal yearDeposits;
    public BigDecimal yearInterest;
    public BigDecimal totalDeposits;
    public BigDecimal totalInterest;
    public BigDecimal balance;
}
