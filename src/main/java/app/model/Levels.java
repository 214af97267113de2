package app.model;

import java.math.BigDecimal;

/**
 * No constructor: age starts at 0 and every price at null.
 */
public final class Levels {
    public int age;
    public BigDecimal yearlyPremium;
    public BigDecimal premiumTillDate;
    public BigDecimal yearlyBonus;
    public BigDecimal bonusTillDate;
    public BigDecimal maturityBenefit;
}
