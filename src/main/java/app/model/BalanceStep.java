package app.model;

import java.math.BigDecimal;

/**
 * One month of a loan schedule: the principal and interest paid that month, the year-to-date and
 * running totals of both, and the balance left after the month.
 */
public final class BalanceStep {
    public BigDecimal principalPart = BigDecimal.ZERO;
    public BigDecimal interestPart = BigDecimal.ZERO;
    public BigDecimal yearPrincipal = BigDecimal.ZERO;
    public BigDecimal yearInterest = BigDecimal.ZERO;
    public BigDecimal cumulativePrincipal = BigDecimal.ZERO;
    public BigDecimal cumulativeInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
