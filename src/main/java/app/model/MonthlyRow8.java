package app.model;

import java.math.BigDecimal;

/**
 * One month of an RPLI Convertible Whole Life Assurance schedule: year is the age at the end of
 * that policy year, then the month's premium and bonus, the year and policy running totals and
 * the maturity amount so far.
 */
public final class MonthlyRow8 {
    public int year;
    public BigDecimal monthPremium;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal monthBonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityAmount;
}
