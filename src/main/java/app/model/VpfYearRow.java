package app.model;

import java.math.BigDecimal;

/**
 * One year of the EPF + VPF projection: as EpfYearRow, with the year's employee contribution split
 * into its compulsory (EPF) and voluntary (VPF) parts.
 */
public final class VpfYearRow extends EpfYearRow {
    public BigDecimal compulsoryContribution = BigDecimal.ZERO;
    public BigDecimal voluntaryContribution = BigDecimal.ZERO;
}
