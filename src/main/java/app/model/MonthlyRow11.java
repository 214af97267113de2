package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Joint Life Assurance schedule: the age at the end of that policy year, the
 * month's premium and bonus, the year's premium and bonus, and the totals till date.
 */
public final class MonthlyRow11 {
    public int age;
    public BigDecimal monthlyPremium;
    public BigDecimal yearlyPremium;
    public BigDecimal premiumTillDate;
    public BigDecimal monthlyBonus;
    public BigDecimal yearlyBonus;
    public BigDecimal bonusTillDate;
    public BigDecimal maturityBenefit;
}
