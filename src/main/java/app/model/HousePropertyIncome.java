package app.model;

import java.math.BigDecimal;

/**
 * Income from a let-out house property, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class HousePropertyIncome {
    public BigDecimal loanInterest = BigDecimal.ZERO;
    public BigDecimal municipalTaxes = BigDecimal.ZERO;
    public BigDecimal rentReceived = BigDecimal.ZERO;
}
