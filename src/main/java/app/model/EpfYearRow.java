package app.model;

import java.math.BigDecimal;

/**
 * One year of the EPF projection: the age at the year, the monthly Basic + DA, the year's employee,
 * employer and EPS contributions with their totals so far, the year's deposits, the year's and
 * total interest, and the balance at the year end.
 */
public class EpfYearRow {
    public int age;
    public BigDecimal salary = BigDecimal.ZERO;
    public BigDecimal employeeContribution = BigDecimal.ZERO;
    public BigDecimal totalEmployeeContribution = BigDecimal.ZERO;
    public BigDecimal employerContribution = BigDecimal.ZERO;
    public BigDecimal totalEmployerContribution = BigDecimal.ZERO;
    public BigDecimal deposits = BigDecimal.ZERO;
    public BigDecimal pensionContribution = BigDecimal.ZERO;
    public BigDecimal totalPensionContribution = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal closingBalance = BigDecimal.ZERO;
}
