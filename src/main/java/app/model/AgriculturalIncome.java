package app.model;

import java.math.BigDecimal;

/**
 * Agricultural receipts and expenses, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class AgriculturalIncome {
    public BigDecimal expenses = BigDecimal.ZERO;
    public BigDecimal grossReceipts = BigDecimal.ZERO;
}
