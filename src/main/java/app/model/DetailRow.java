package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Whole Life Assurance schedule, as StatementBuilder (kind 0) writes it: period
 * is the age at the end of that policy year, monthPrincipal the month's premium, monthInterest
 * the premium paid in the year so far, baseAmount the total premium, pendingInterest the month's
 * bonus, pendingFee the year's bonus, interestAccrued the total bonus and taxAmount the maturity
 * amount so far.
 */
public final class DetailRow {
    public int period;
    public BigDecimal monthPrincipal;
    public BigDecimal monthInterest;
    public BigDecimal baseAmount;
    public BigDecimal pendingInterest;
    public BigDecimal pendingFee;
    public BigDecimal interestAccrued;
    public BigDecimal taxAmount;
}
