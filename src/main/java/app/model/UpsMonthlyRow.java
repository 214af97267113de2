package app.model;

import java.math.BigDecimal;

/**
 * One month of the UPS projection: the monthly basic pay (closingCost) and DA (salePrice), the
 * month's employee and government shares with their year-to-date sums, the month's, year-to-date
 * and total deposits, the month's interest, the interest credited in the year and in total, and
 * the balance at the month end.
 */
public final class UpsMonthlyRow {
    public BigDecimal closingCost = BigDecimal.ZERO;
    public BigDecimal salePrice = BigDecimal.ZERO;
    public BigDecimal employeeShare = BigDecimal.ZERO;
    public BigDecimal employeeShareForYear = BigDecimal.ZERO;
    public BigDecimal employerShare = BigDecimal.ZERO;
    public BigDecimal employerShareForYear = BigDecimal.ZERO;
    public BigDecimal depositForMonth = BigDecimal.ZERO;
    public BigDecimal depositForYear = BigDecimal.ZERO;
    public BigDecimal totalDeposits = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal interestForYear = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
