package app.model;

import java.math.BigDecimal;

/**
 * installmentCount starts at 0, and every amount starts null until assigned.
 */
public final class PaymentPlan {
    public int installmentCount;
    public BigDecimal installmentAmount;
    public BigDecimal downPayment;
    public BigDecimal balloon;
    public BigDecimal interestPortion;
    public BigDecimal principalPortion;
}
