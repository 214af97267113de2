package app.model;

import java.math.BigDecimal;

/**
 * One month of the EPF projection: the monthly Basic + DA, the month's employee, employer and EPS
 * contributions with their year-to-date sums, the month's and year-to-date deposits, the interest
 * the month earns and the balance at the month end.
 */
public class EpfMonthRow {
    public BigDecimal salary = BigDecimal.ZERO;
    public BigDecimal employeeContribution = BigDecimal.ZERO;
    public BigDecimal yearEmployeeContribution = BigDecimal.ZERO;
    public BigDecimal employerContribution = BigDecimal.ZERO;
    public BigDecimal yearEmployerContribution = BigDecimal.ZERO;
    public BigDecimal deposit = BigDecimal.ZERO;
    public BigDecimal yearDeposits = BigDecimal.ZERO;
    public BigDecimal pensionContribution = BigDecimal.ZERO;
    public BigDecimal yearPensionContribution = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
