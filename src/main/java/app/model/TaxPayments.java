package app.model;

import java.math.BigDecimal;

/**
 * Taxes already paid, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class TaxPayments {
    public BigDecimal advanceTax = BigDecimal.ZERO;
    public BigDecimal otherDeduction = BigDecimal.ZERO;
    public BigDecimal otherTax = BigDecimal.ZERO;
    public BigDecimal tds = BigDecimal.ZERO;
}
