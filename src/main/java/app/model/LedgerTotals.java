package app.model;

import java.math.BigDecimal;

/**
 * Fields have no initializers, so the BigDecimal ones start null and age starts at 0.
 */
public final class LedgerTotals {
    public int age;
    public BigDecimal premium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal totalBonus;
    public BigDecimal moneyBack;
    public BigDecimal totalMoneyBack;
}
