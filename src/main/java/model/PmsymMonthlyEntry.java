package model;

import java.math.BigDecimal;

/**
 * One month of the PM-SYM contribution schedule: the subscriber's age, the month's own and
 * government contributions, their totals so far, and the combined total.
 */
public final class PmsymMonthlyEntry {
    public int age;
    public BigDecimal yourContribution = BigDecimal.ZERO;
    public BigDecimal yourTotal = BigDecimal.ZERO;
    public BigDecimal governmentContribution = BigDecimal.ZERO;
    public BigDecimal governmentTotal = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
}
