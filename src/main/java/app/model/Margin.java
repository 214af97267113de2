/*
 * With no constructor, all five deposit, interest and balance amounts start null.
 */
package app.model;

import java.math.BigDecimal;

public final class Margin {
    public BigDecimal deposit;
    public BigDecimal interest;
    public BigDecimal totalDeposit;
    public BigDecimal totalInterest;
    public BigDecimal balance;
}
