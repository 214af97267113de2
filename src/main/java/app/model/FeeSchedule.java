/*
 * Holds five fee amounts, each null until assigned since none has an initializer.
 */
package app.model;

import java.math.BigDecimal;

public final class FeeSchedule {
    public BigDecimal setupFee;
    public BigDecimal monthlyFee;
    public BigDecimal lateFee;
    public BigDecimal annualFee;
    public BigDecimal transferFee;
}
