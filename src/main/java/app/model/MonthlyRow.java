package app.model;

import java.math.BigDecimal;

/**
 * One month of an RPLI Gram Priya schedule: the age at the end of that policy year, the month's
 * premium, bonus and money back, and the year and policy running totals.
 */
public final class MonthlyRow {
    public int age;
    public BigDecimal premium;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal moneyBack;
}
