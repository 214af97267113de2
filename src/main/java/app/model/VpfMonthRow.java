package app.model;

import java.math.BigDecimal;

/**
 * One month of the EPF + VPF projection: as EpfMonthRow, with the employee contribution split into
 * its compulsory (EPF) and voluntary (VPF) parts and their year-to-date sums.
 */
public final class VpfMonthRow {
    public BigDecimal salary = BigDecimal.ZERO;
    public BigDecimal compulsoryContribution = BigDecimal.ZERO;
    public BigDecimal voluntaryContribution = BigDecimal.ZERO;
    public BigDecimal employeeContribution = BigDecimal.ZERO;
    public BigDecimal yearCompulsoryContribution = BigDecimal.ZERO;
    public BigDecimal yearVoluntaryContribution = BigDecimal.ZERO;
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
