package app.model;

import java.math.BigDecimal;

/**
 * One year of the EPF + VPF projection: as EpfYearRow, with the year's employee contribution split
 * into its compulsory (EPF) and voluntary (VPF) parts.
 */
public final class VpfYearRow {
    public int age;
    public BigDecimal salary = BigDecimal.ZERO;
    public BigDecimal compulsoryContribution = BigDecimal.ZERO;
    public BigDecimal voluntaryContribution = BigDecimal.ZERO;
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
