package model;

import java.math.BigDecimal;

/**
 * One year of the PM-SYM contribution schedule: the year number, the subscriber's age at its end,
 * the subscriber's and the government's contributions of the year and their totals so far, and
 * the combined total.
 */
public final class PmsymYearlyEntry {
    public int year;
    public int age;
    public BigDecimal yourYearContribution = BigDecimal.ZERO;
    public BigDecimal yourTotal = BigDecimal.ZERO;
    public BigDecimal governmentYearContribution = BigDecimal.ZERO;
    public BigDecimal governmentTotal = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
}
