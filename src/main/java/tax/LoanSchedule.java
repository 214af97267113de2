/*
 * Builds an interest accrual schedule. buildSchedule steps an outer counter, period, from
 * startMonth + 1 to 60, and for each value runs twelve inner months. Each inner month adds
 * monthlyInterest every month, quarterly or half-yearly according to frequency, and appends a Rate
 * to monthlyRecords. Each outer step appends a Point to yearlyRecords. monthBalance, yearBalance,
 * yearInterest and both lists must be non-null before the call.
 */
package tax;

import app.model.Point;
import app.model.Rate;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class LoanSchedule {
    public int startMonth;
    public int frequency;
    public int remainingMonths;
    public BigDecimal monthlyInterest;
    public ArrayList monthlyRecords;
    public ArrayList yearlyRecords;
    public String label;
    public String description;
    public BigDecimal monthBalance;
    public BigDecimal yearBalance;
    public BigDecimal yearInterest;
    public BigDecimal totalPaid;
    public BigDecimal accruedInterest;

    public final void buildSchedule() {
        int startMonth = this.startMonth;
        int period = startMonth + 1;
        // remainingMonths is only stored; the loop bound is the literal 60.
        this.remainingMonths = 60 - startMonth;
        int yearIndex = 1;
        // period grows by one per outer step. startMonth 0 gives 60 outer steps, 720 monthly
        // records and 60 yearly records, and a startMonth of 60 or more adds nothing.
        while (period <= 60) {
            for (int monthInYear = 1; monthInYear <= 12; monthInYear++) {
                // frequency: 0 every month, 1 quarterly, 2 half-yearly
                switch (this.frequency) {
                    case 0:
                        this.monthBalance = this.monthBalance.add(this.monthlyInterest);
                        this.yearBalance = this.yearBalance.add(this.monthlyInterest);
                        // yearInterest is never reset, so it is a running total over the whole
                        // schedule.
                        this.yearInterest = this.yearInterest.add(this.monthlyInterest);
                        break;
                    case 1:
                        if (monthInYear == 1 || monthInYear == 4 || monthInYear == 7 || monthInYear == 10) {
                            this.monthBalance = this.monthBalance.add(this.monthlyInterest);
                            this.yearBalance = this.yearBalance.add(this.monthlyInterest);
                            this.yearInterest = this.yearInterest.add(this.monthlyInterest);
                            break;
                        }
                        break;
                    case 2:
                        if (monthInYear == 1 || monthInYear == 7) {
                            this.monthBalance = this.monthBalance.add(this.monthlyInterest);
                            this.yearBalance = this.yearBalance.add(this.monthlyInterest);
                            this.yearInterest = this.yearInterest.add(this.monthlyInterest);
                            break;
                        }
                        break;
                }
                Rate monthEntry = new Rate();
                monthEntry.tier = 0;
                // All twelve month entries of one outer step share the same tier, the current
                // period.
                monthEntry.tier = period;
                monthEntry.rate = this.monthBalance;
                monthEntry.spread = this.yearInterest;
                this.monthlyRecords.add(monthEntry);
                this.monthBalance = BigDecimal.ZERO;
            }
            Point yearEntry = new Point();
            yearEntry.index = 0;
            yearEntry.count = 0;
            yearEntry.index = yearIndex;
            yearEntry.count = period;
            // Example: monthlyInterest 10 with frequency 1 accrues in months 1, 4, 7 and 10, so
            // each yearly entry has value 40 and weight grows by 40 per step.
            yearEntry.value = this.yearBalance;
            yearEntry.weight = this.yearInterest;
            this.yearlyRecords.add(yearEntry);
            this.yearBalance = BigDecimal.ZERO;
            period++;
            yearIndex++;
        }
    }
}
