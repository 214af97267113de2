/*
 * Collects per-period and per-year snapshots of rate figures into periodRecords and yearRecords.
 * recordPeriod clears only the start and end values and leaves periodIncome and periodExpense for
 * recordYear, which clears them. Calling recordYear before a period's recordPeriod would give that
 * period record zeros for both.
 */
package tax;

import app.model.Quote2;
import app.model.Rates;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class RateSchedule {

    public BigDecimal principalPaid;
    public BigDecimal taxes;
    public BigDecimal reserve;
    public int phase;
    public int cycle;
    public BigDecimal interestPaid;
    public BigDecimal periodEndValue;
    public BigDecimal openingBalance;
    public int count;
    public BigDecimal periodStartValue;
    public int index;
    public int year;
    public BigDecimal closingBalance;
    public BigDecimal fees;
    public ArrayList periodRecords;
    public ArrayList yearRecords;
    public BigDecimal periodExpense;
    public BigDecimal periodGain;
    public BigDecimal periodLoss;
    public BigDecimal periodIncome;
    public int month;
    public String title;

    public final void recordPeriod() {
        Rates rate = new Rates();
        rate.baseRate = this.periodStartValue;
        rate.margin = periodEndValue;
        rate.floor = periodIncome;
        rate.cap = periodExpense;
        rate.effective = principalPaid;
        this.periodRecords.add(rate);
        this.periodStartValue = BigDecimal.ZERO;
        this.periodEndValue = BigDecimal.ZERO;
    }

    public final void recordYear() {
        Quote2 quote = new Quote2();
        quote.principal = this.periodIncome;
        quote.rate = this.periodExpense;
        // principalPaid and fees are never reset here, so each year record repeats their current
        // values.
        quote.fees = this.principalPaid;
        quote.total = fees;
        this.yearRecords.add(quote);
        this.periodIncome = BigDecimal.ZERO;
        this.periodExpense = BigDecimal.ZERO;
    }
}
