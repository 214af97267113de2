/*
 * Plain holder of five BigDecimal amounts with no constructor, so each starts null.
 */
package app.model;

import java.math.BigDecimal;

public final class Estimate {
    public BigDecimal deposits;
    public BigDecimal interest;
    public BigDecimal totalDeposits;
    public BigDecimal totalInterest;
    public BigDecimal balance;
}
