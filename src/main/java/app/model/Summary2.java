/*
 * Mutable summary of one holding: period and count integers plus decimal results, every one
 * starting at zero, so a new summary reads as all zeros. LoanReport creates one as its summary
 * field, so callers usually fill it through that report.
 */
package app.model;

import java.math.BigDecimal;

public final class Summary2 {
    /**
     * netProceeds is declared with the qualified name but has the same BigDecimal type as the
     * fields below.
     */
    public java.math.BigDecimal netProceeds = java.math.BigDecimal.ZERO;
    public int holdYears = 0;
    public int holdMonths = 0;
    public int startYear = 0;
    public int endYear = 0;
    public int paymentsMade = 0;
    public int totalPayments = 0;
    public int rowCount = 0;
    public int columnCount = 0;
    public BigDecimal purchase = BigDecimal.ZERO;
    public BigDecimal sale = BigDecimal.ZERO;
    public BigDecimal loanAmount = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal taxes = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal equity = BigDecimal.ZERO;
    public BigDecimal profit = BigDecimal.ZERO;
    public BigDecimal roi = BigDecimal.ZERO;
    public BigDecimal irr = BigDecimal.ZERO;
    public BigDecimal cashFlow = BigDecimal.ZERO;
    public BigDecimal minimum = BigDecimal.ZERO;
    public BigDecimal maximum = BigDecimal.ZERO;
    public BigDecimal average = BigDecimal.ZERO;
    public BigDecimal gain = BigDecimal.ZERO;
}
