/*
 * Holds the running sums of a schedule build and copies them into month and year rows. addMonthRow
 * records seven sums and clears monthInterest and monthPayment. addYearRow records five and clears
 * monthPrincipal and yearPrincipalSum. closeYear folds pendingInterest into three sums at month
 * 12. Callers fill the sums directly, and the lists must be assigned before any row is added.
 */
package tax;

import app.model.RateTable2;
import app.model.FeeSchedule;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Running sums of a schedule build, together with the monthly rows (monthRows)
 * and the yearly summaries (yearRows) made from them.
 */
public final class PeriodTotals {

    public ArrayList monthRows;
    public ArrayList yearRows;

    public BigDecimal openingBalance;

    public BigDecimal monthInterest;
    public BigDecimal interestAccrued;
    public BigDecimal monthPayment;
    public BigDecimal yearPrincipalSum;
    public BigDecimal paymentTotal;
    public BigDecimal monthPrincipal;
    public BigDecimal principalAccrued;
    public BigDecimal yearInterest;

    public BigDecimal pendingInterest;
    public BigDecimal pendingPrincipal;

    public int monthCount;
    public int yearCount;
    public int startMonth;
    public int endMonth;

    /**
     * yearPrincipalSum, principalAccrued and yearInterest are copied but not reset, so they keep
     * accumulating until addYearRow or beyond.
     */
    public final void addMonthRow() {
        RateTable2 row = new RateTable2();
        row.baseRate = monthInterest;
        row.spread = monthPayment;
        row.markup = monthPrincipal;
        row.discountRate = yearPrincipalSum;
        row.floorRate = principalAccrued;
        row.ceilingRate = yearInterest;
        row.effectiveRate = interestAccrued;
        monthRows.add(row);
        monthInterest = BigDecimal.ZERO;
        monthPayment = BigDecimal.ZERO;
    }

    public final void addYearRow() {
        FeeSchedule row = new FeeSchedule();
        row.setupFee = monthPrincipal;
        row.monthlyFee = yearPrincipalSum;
        row.lateFee = principalAccrued;
        row.annualFee = yearInterest;
        row.transferFee = interestAccrued;
        yearRows.add(row);
        monthPrincipal = BigDecimal.ZERO;
        yearPrincipalSum = BigDecimal.ZERO;
    }

    /**
     * Example: pendingInterest 3 at month 12 adds 3 to yearPrincipalSum, yearInterest and
     * interestAccrued, then clears; other months keep it pending.
     */
    public final void closeYear(int month) {
        if (month == 12) {
            yearPrincipalSum = yearPrincipalSum.add(pendingInterest);
            yearInterest = yearInterest.add(pendingInterest);
            interestAccrued = interestAccrued.add(pendingInterest);
            pendingInterest = BigDecimal.ZERO;
        }
    }

}
