package app.model;

import java.math.BigDecimal;

/**
 * One month of the NPS projection: index holds the subscriber's age, yearInterestSum and
 * yearTaxes the month's own and employer contributions, part1 and part2 their year-to-date sums,
 * sumA, sumB and sumC the month's, year-to-date and total deposits, monthlyInterest,
 * yearInterestTotal and totalInterest the returns, and balance the corpus at the month end.
 */
public final class MonthlyRow3 {
    public int index;
    public BigDecimal yearInterestSum = BigDecimal.ZERO;
    public BigDecimal part1 = BigDecimal.ZERO;
    public BigDecimal yearTaxes = BigDecimal.ZERO;
    public BigDecimal part2 = BigDecimal.ZERO;
    public BigDecimal sumA = BigDecimal.ZERO;
    public BigDecimal sumB = BigDecimal.ZERO;
    public BigDecimal sumC = BigDecimal.ZERO;
    public BigDecimal monthlyInterest = BigDecimal.ZERO;
    public BigDecimal yearInterestTotal = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
