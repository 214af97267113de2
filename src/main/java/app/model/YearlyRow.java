package app.model;

import java.math.BigDecimal;

/**
 * One year of the NPS projection: year holds the subscriber's age at the year end,
 * yearInterestSum and yearTaxes the subscriber's and employer's contributions of the year,
 * principalSum and taxesSum their totals so far, sumB and sumC the year's and total deposits,
 * yearInterestTotal and totalInterest the year's and total returns, and balance the corpus.
 */
public final class YearlyRow {
    public int year;
    public BigDecimal yearInterestSum = BigDecimal.ZERO;
    public BigDecimal principalSum = BigDecimal.ZERO;
    public BigDecimal yearTaxes = BigDecimal.ZERO;
    public BigDecimal taxesSum = BigDecimal.ZERO;
    public BigDecimal sumB = BigDecimal.ZERO;
    public BigDecimal sumC = BigDecimal.ZERO;
    public BigDecimal yearInterestTotal = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
