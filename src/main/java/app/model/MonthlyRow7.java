package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Children Policy schedule: the child's age at the end of that policy year, the
 * month's premium and bonus, the year and policy running totals and the maturity amount so far.
 */
public final class MonthlyRow7 {
    public int age;
    public BigDecimal premium;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityAmount;
}
