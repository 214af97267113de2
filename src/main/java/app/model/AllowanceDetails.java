package app.model;

import java.math.BigDecimal;

/**
 * Exemption claims on allowances and the HRA working, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class AllowanceDetails {
    public BigDecimal childrenAllowanceClaim = BigDecimal.ZERO;
    public BigDecimal excessRentPaid = BigDecimal.ZERO;
    public BigDecimal hostelAllowanceClaim = BigDecimal.ZERO;
    public BigDecimal hraPercentLimit = BigDecimal.ZERO;
    public String hraRuleLabel = "";
    public BigDecimal rentPaid = BigDecimal.ZERO;
    public BigDecimal travelAllowanceClaim = BigDecimal.ZERO;
}
