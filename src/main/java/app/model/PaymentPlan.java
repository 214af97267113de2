package app.model;

import java.math.BigDecimal;

/**
 * age starts at 0, and every amount starts null until assigned.
 */
public final class PaymentPlan {
    public int age;
    public BigDecimal premium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityAmount;
}
