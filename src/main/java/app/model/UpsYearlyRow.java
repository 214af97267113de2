package app.model;

import java.math.BigDecimal;

/**
 * One year of the UPS projection: the age at the year (year), the monthly basic pay (closingCost)
 * and DA (salePrice), the year's employee and government shares with their totals so far, the
 * year's and total deposits, the year's and total interest, and the balance at the year end.
 */
public final class UpsYearlyRow {
    public int year;
    public BigDecimal closingCost = BigDecimal.ZERO;
    public BigDecimal salePrice = BigDecimal.ZERO;
    public BigDecimal employeeShare = BigDecimal.ZERO;
    public BigDecimal totalEmployeeShare = BigDecimal.ZERO;
    public BigDecimal employerShare = BigDecimal.ZERO;
    public BigDecimal totalEmployerShare = BigDecimal.ZERO;
    public BigDecimal depositForYear = BigDecimal.ZERO;
    public BigDecimal totalDeposits = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
