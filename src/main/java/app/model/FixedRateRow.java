package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Convertible Whole Life Assurance schedule: year is the age at the end of that
 * policy year, then the month's premium (payment), the premium paid in the year so far, the total
 * premium, the month's bonus, the year's bonus, the total bonus and the maturity amount (value).
 */
public final class FixedRateRow {
    public int year;
    public BigDecimal payment;
    public BigDecimal yearPaymentTotal;
    public BigDecimal paymentTotal;
    public BigDecimal bonus;
    public BigDecimal yearBonus;
    public BigDecimal bonusTotal;
    public BigDecimal value;
}
