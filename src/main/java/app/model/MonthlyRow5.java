package app.model;

import java.math.BigDecimal;

/**
 * One month of a PLI Anticipated Endowment Assurance schedule. number holds the age at the end of
 * that policy year; then come the month's premium, the year's and the policy's premium totals,
 * the bonus credited this month, this year and in all, and any money back paid this month.
 */
public final class MonthlyRow5 {
    public int number;
    public BigDecimal premium;
    public BigDecimal premiumTotal;
    public BigDecimal premiumPaid;
    public BigDecimal bonusMonth;
    public BigDecimal bonusYearEnd;
    public BigDecimal bonusTotal;
    public BigDecimal payout;
}
