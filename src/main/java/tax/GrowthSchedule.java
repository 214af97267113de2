/*
 * Tracks one growth projection across periods and years. projectGrowth adds the growth earned
 * since the last booked totals to pendingIncome. accrueQuarterly moves that into the running
 * totals at quarter ends. recordPeriod and recordYear append snapshots of the fields to
 * periodRecords and yearRecords. Each step reads totals the previous one wrote, so the increments
 * stay correct only when accrual follows projection.
 */
package tax;

import app.finance.CommonValues;
import app.model.Amounts;
import app.model.Breakdown2;
import app.model.Pair2;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class GrowthSchedule {
    public BigDecimal yearlyRate;
    public BigDecimal principal;
    public BigDecimal yearlyFee;
    public BigDecimal periodBalance;
    public BigDecimal pendingIncome;
    public BigDecimal yearlyCharge;
    public BigDecimal yearStart;
    public ArrayList periodRecords;
    public BigDecimal yearEnd;
    public ArrayList yearRecords;
    public BigDecimal totalYield;
    public Pair2 factor;
    public int termYears;
    public int periodsPerYear;
    public int count;
    public int index;

    /**
     * Compounds per quarter: minValue 1.02 at month 3 gives a factor of 1.02. periodBalance is
     * principal*(factor-1)/maxValue at scale 8, less what yearlyFee, yearlyCharge and
     * pendingIncome already hold. Principal 1000 and maxValue 1 give 20 on a first call. A
     * maxValue of zero throws ArithmeticException.
     */
    public final void projectGrowth(int month) {
        double growthFactor = Math.pow(this.factor.minValue.doubleValue(), month / 3.0);
        // Subtracting the booked amounts turns cumulative growth into an increment. With principal
        // 1000, factor 1.02, maxValue 1 and yearlyFee zero, month 3 gives 20. After
        // accrueQuarterly moves that 20 into yearlyCharge, month 6 gives about 1000 * 0.0404 - 20
        // = 20.4, with the double's rounding carried into the BigDecimal.
        this.periodBalance = this.principal.multiply(new BigDecimal(growthFactor).subtract(BigDecimal.ONE))
                .divide(this.factor.maxValue, 8, CommonValues.roundingMode)
                .subtract(this.yearlyFee).subtract(this.yearlyCharge).subtract(this.pendingIncome);
        this.pendingIncome = this.pendingIncome.add(this.periodBalance);
    }

    public final void accrueQuarterly(int month) {
        switch (month) {
            // Only quarter-end months move pendingIncome; in other months it keeps growing across
            // calls.
            case 3, 6, 9, 12 -> {
                this.yearEnd = this.yearEnd.add(this.pendingIncome);
                this.yearlyCharge = this.yearlyCharge.add(this.pendingIncome);
                this.yearlyRate = this.yearlyRate.add(this.pendingIncome);
                this.pendingIncome = BigDecimal.ZERO;
            }
        }
    }

    public final void recordPeriod() {
        Breakdown2 breakdown = new Breakdown2();
        breakdown.principal = this.principal;
        breakdown.interest = this.periodBalance;
        breakdown.tax = this.yearStart;
        breakdown.insurance = this.yearEnd;
        breakdown.cumulativePrincipal = this.yearlyFee;
        breakdown.cumulativeInterest = this.yearlyCharge;
        breakdown.total = this.yearlyRate;
        this.periodRecords.add(breakdown);
        // Only periodBalance is cleared; the totals copied above carry into the next period's
        // record.
        this.periodBalance = BigDecimal.ZERO;
    }

    public final void recordYear() {
        Amounts amounts = new Amounts();
        amounts.low = this.yearStart;
        amounts.high = this.yearEnd;
        amounts.mid = this.yearlyFee;
        amounts.average = this.yearlyCharge;
        amounts.spread = this.yearlyRate;
        this.yearRecords.add(amounts);
        // yearlyFee, yearlyCharge and yearlyRate are not cleared, so they keep running totals
        // across years.
        this.yearStart = BigDecimal.ZERO;
        this.yearEnd = BigDecimal.ZERO;
    }
}
