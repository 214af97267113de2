package app.model;

import java.math.BigDecimal;

/**
 * One period (a month, or the remainder days) of a deposit schedule, as the compound and simple
 * interest calculators record it: what was deposited and earned in the period and so far in its
 * year, the running totals, and the balance at the period's end.
 */
public final class CompoundScheduleRow {
    public BigDecimal periodPrincipal = BigDecimal.ZERO;
    public BigDecimal periodInterest = BigDecimal.ZERO;
    public BigDecimal yearPrincipal = BigDecimal.ZERO;
    public BigDecimal yearInterest = BigDecimal.ZERO;
    public BigDecimal totalPaid = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
}
