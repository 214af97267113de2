package app.calc;

import app.model.Quote2;
import app.model.Rates;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Working state of the bank FD calculation with interest payout (BankFDReportTask). The task fills
 * the fields, runs month by month and calls recordPeriod after each month and recordYear after each
 * year; the two lists become the monthly and yearly report rows.
 */
public final class MarketEffectDto {
    /** Deposit amount and annual interest rate (%). */
    public BigDecimal marketReturn;
    public BigDecimal assetReturn;
    /** Payout frequency: 0 monthly, 1 quarterly. */
    public int phase;
    /** Term as typed and its unit (0 years, 1 months, 2 days). */
    public int term;
    public int amortization;
    /** Payout label. */
    public String title;
    /** Interest paid at each payout, and the total paid so far. */
    public BigDecimal interestPaid;
    public BigDecimal principalPaid;
    /** Deposit plus every payout so far (the maturity amount at the end). */
    public BigDecimal fees;
    /** Deposit and interest shares of the maturity amount, in percent. */
    public BigDecimal taxes;
    public BigDecimal reserve;
    /** Monthly rows (Rates) and yearly rows (Quote2). */
    public ArrayList periodRecords;
    public ArrayList yearRecords;
    /** Whole years, leftover months and leftover days of the term. */
    public int count;
    public int index;
    public int cycle;
    public BigDecimal periodIncome;
    /** Interest paid in the current year. */
    public BigDecimal periodExpense;
    public BigDecimal periodStartValue;
    /** Interest paid in the current month. */
    public BigDecimal periodEndValue;
    /** Interest earned in one month, and a partial quarter held for the day payout. */
    public BigDecimal periodGain;
    public BigDecimal periodLoss;

    /**
     * Adds the month's row: amount deposited, interest paid in the month and total interest paid,
     * with the deposit and the year's interest so far for the year's Total row, then clears the
     * month's payout.
     */
    public final void recordPeriod() {
        Rates rates = new Rates();
        rates.baseRate = this.marketReturn;
        rates.margin = this.periodEndValue;
        rates.effective = this.principalPaid;
        rates.floor = this.marketReturn;
        rates.cap = this.periodExpense;
        this.periodRecords.add(rates);
        this.periodEndValue = BigDecimal.ZERO;
    }

    /**
     * Adds the year's row: amount deposited, interest paid in the year, total interest paid and
     * deposit plus total interest, then clears the year's payout.
     */
    public final void recordYear() {
        Quote2 quote = new Quote2();
        quote.principal = this.marketReturn;
        quote.rate = this.periodExpense;
        quote.fees = this.principalPaid;
        quote.total = this.fees;
        this.yearRecords.add(quote);
        this.periodExpense = BigDecimal.ZERO;
    }
}
