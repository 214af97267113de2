package app.model;

import java.math.BigDecimal;

/**
 * One month of a PPF existing-account schedule built by StatementBuilder.addMonthRow: the month's deposit and interest, the year's and the
 * running totals, the balance, and the loan (tax) and withdrawal (fee) amounts allowed, which
 * stay zero except on a year's last month. No constructor: every amount is null until assigned.
 */
public final class MonthlyRow4 {
    public BigDecimal deposit;
    public BigDecimal interest;
    public BigDecimal yearDeposit;
    public BigDecimal yearInterest;
    public BigDecimal totalDeposit;
    public BigDecimal totalInterest;
    public BigDecimal balance;
    public BigDecimal tax;
    public BigDecimal fee;
}
