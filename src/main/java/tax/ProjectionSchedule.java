/*
 * Projects compounded growth of principal. projectGrowth adds the growth earned since the last
 * booked total to pendingGrowth. accrueAtQuarterEnd books it into the running totals at quarter
 * ends. recordPeriod and recordYear append snapshots to quarterlyRecords and yearlyRecords. Each
 * step reads totals written by the previous one.
 */
package tax;

import app.listeners.MixedCallbackHost;
import app.model.CostBreakdown;
import app.model.Totals2;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class ProjectionSchedule {
    public int months;
    public BigDecimal fee;
    public BigDecimal rate;
    public BigDecimal startBalance;
    public ArrayList yearlyRecords;
    public ArrayList quarterlyRecords;
    public BigDecimal endBalance;
    public BigDecimal yearlyGrowth;
    public BigDecimal pendingGrowth;
    public BigDecimal accumulatedGrowth;
    public BigDecimal yearlyIncome;
    public int age;
    public BigDecimal yearStartBalance;
    public BigDecimal principal;
    public BigDecimal yearInterestTotal;
    public MixedCallbackHost calculator;
    public int termYears;
    public int phase;
    public int periodsPerYear;

    /**
     * Moves pendingGrowth into the three totals and clears it, so projectGrowth's next subtraction
     * counts that growth once, through accumulatedGrowth.
     */
    public final void accruePending() {
        this.yearInterestTotal = this.yearInterestTotal.add(this.pendingGrowth);
        this.accumulatedGrowth = this.accumulatedGrowth.add(this.pendingGrowth);
        this.yearlyGrowth = this.yearlyGrowth.add(this.pendingGrowth);
        this.pendingGrowth = BigDecimal.ZERO;
    }

    public final void accrueAtQuarterEnd(int month) {
        switch (month) {
            case 3, 6, 9, 12 -> accruePending();
        }
    }

    public final void projectGrowth(int month) {
        // Growth compounds per quarter: value 1.01 at month 6 gives 1.01^2 = 1.0201.
        // calculator.target must be a BigDecimal or the cast fails.
        double growthFactor = Math.pow(((BigDecimal) this.calculator.target).doubleValue(), month / 3.0);
        // Example: principal 1000 and value 1.01 give about 10 at month 3. Once accrueAtQuarterEnd
        // has moved that 10 into accumulatedGrowth, month 6 gives about 1020.1 - 1000 - 10 = 10.1.
        // The factor passes through a double, so results carry its binary rounding and no scale is
        // set.
        this.endBalance = this.principal.multiply(new BigDecimal(growthFactor)).subtract(this.principal)
                .subtract(this.accumulatedGrowth).subtract(this.pendingGrowth);
        this.pendingGrowth = this.pendingGrowth.add(this.endBalance);
    }

    public final void recordPeriod() {
        CostBreakdown cost = new CostBreakdown();
        cost.principal = this.startBalance;
        cost.interest = this.endBalance;
        cost.tax = this.yearStartBalance;
        cost.fees = this.yearInterestTotal;
        cost.insurance = this.yearlyIncome;
        cost.extra = this.accumulatedGrowth;
        cost.total = this.yearlyGrowth;
        this.quarterlyRecords.add(cost);
        this.startBalance = BigDecimal.ZERO;
        // Only the period's start and end values are cleared; the totals copied above carry into
        // later records.
        this.endBalance = BigDecimal.ZERO;
    }

    public final void recordYear() {
        Totals2 totals = new Totals2();
        totals.principal = this.yearStartBalance;
        totals.interest = this.yearInterestTotal;
        totals.tax = this.yearlyIncome;
        totals.fees = this.accumulatedGrowth;
        totals.total = this.yearlyGrowth;
        this.yearlyRecords.add(totals);
        // accumulatedGrowth and yearlyGrowth are not cleared, so they keep running across years.
        this.yearStartBalance = BigDecimal.ZERO;
        this.yearInterestTotal = BigDecimal.ZERO;
    }
}
