package app.model;

import java.math.BigDecimal;

/**
 * One month of an RPLI Endowment Assurance schedule: the age at the end of that policy year, the
 * month's premium and bonus, and the year and policy running totals.
 */
public final class MonthlyRow12 {
    public int age;
    public BigDecimal premium;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityValue;
}
