package app.model;

import java.math.BigDecimal;

/**
 * One month of the EPF + VPF projection: as EpfMonthRow, with the employee contribution split into
 * its compulsory (EPF) and voluntary (VPF) parts and their year-to-date sums.
 */
public final class VpfMonthRow extends EpfMonthRow {
    public BigDecimal compulsoryContribution = BigDecimal.ZERO;
    public BigDecimal voluntaryContribution = BigDecimal.ZERO;
    public BigDecimal yearCompulsoryContribution = BigDecimal.ZERO;
    public BigDecimal yearVoluntaryContribution = BigDecimal.ZERO;
}
