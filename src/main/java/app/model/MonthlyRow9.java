package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Endowment Assurance schedule. month holds the age at the end of that policy
 * year; then come the month's premium and bonus and the year and policy running totals.
 */
public final class MonthlyRow9 {
    public int month;
    public BigDecimal premium;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityValue;
}
