/*
 * Holds seven deposit, interest and balance amounts with no constructor, so each starts null until
 * a caller sets it.
 */
package app.model;

import java.math.BigDecimal;

public final class Breakdown3 {
    public BigDecimal deposit;
    public BigDecimal interest;
    public BigDecimal yearDeposit;
    public BigDecimal yearInterest;
    public BigDecimal totalDeposit;
    public BigDecimal totalInterest;
    public BigDecimal balance;
}
