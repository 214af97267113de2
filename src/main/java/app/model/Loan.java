package app.model;

import java.math.BigDecimal;

/**
 * No constructor: age is 0 and every amount is null until set.
 */
public final class Loan {
    public int age;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal moneyBack;
    public BigDecimal totalMoneyBack;
}
