/*
 * Tracks the running sums of a deposit schedule and copies them into row lists. On due months
 * addDeposit adds depositAmount to four sums. accrueInterest charges monthlyRate on feeTotal into
 * pendingAccrual, and closeYear moves that amount into feeTotal only at month 12. addMonthRow and
 * addYearRow copy the sums into rows and reset only some of them. monthRows, yearRows and every
 * BigDecimal sum must be assigned before use, because the class initialises none of them.
 */
package tax;

import app.model.ScaleFactors;
import app.model.Totals5;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Running sums of a schedule build with periodic deposits, together with the
 * monthly rows (monthRows) and the yearly summaries (yearRows) made from them.
 */
public final class BalanceTracker {

    public ArrayList monthRows;
    public ArrayList yearRows;

    public BigDecimal openingBalance;
    public BigDecimal depositAmount;
    public BigDecimal balanceDue;

    public BigDecimal monthInterest;
    public BigDecimal adjustment;
    public BigDecimal monthAccrual;
    public BigDecimal monthPrincipal;
    public BigDecimal interestTotal;
    public BigDecimal monthFee;
    public BigDecimal feeTotal;

    public BigDecimal pendingAccrual;
    public BigDecimal pendingFee;
    public BigDecimal monthlyRate;

    /** 0 = every month, 1 = quarterly, 2 = half-yearly, 3 = yearly. */
    public int frequency;
    public int monthIndex;
    public int yearIndex;
    public int startPeriod;
    public int endPeriod;
    public int periodCount;

    public boolean active;

    /**
     * Only monthInterest and adjustment restart at zero, so monthAccrual, monthPrincipal and the
     * totals keep growing into later rows until addYearRow or never.
     */
    public final void addMonthRow() {
        ScaleFactors row = new ScaleFactors();
        row.scaleOne = monthInterest;
        row.scaleTwo = adjustment;
        row.scaleThree = monthAccrual;
        row.scaleFour = monthPrincipal;
        row.scaleFive = interestTotal;
        row.scaleSix = monthFee;
        row.scaleSeven = feeTotal;
        monthRows.add(row);
        monthInterest = BigDecimal.ZERO;
        adjustment = BigDecimal.ZERO;
    }

    /**
     * Resets monthAccrual and monthPrincipal, while interestTotal, monthFee and feeTotal carry on
     * across years.
     */
    public final void addYearRow() {
        Totals5 row = new Totals5();
        row.cost = monthAccrual;
        row.value = monthPrincipal;
        row.income = interestTotal;
        row.expense = monthFee;
        row.profit = feeTotal;
        yearRows.add(row);
        monthAccrual = BigDecimal.ZERO;
        monthPrincipal = BigDecimal.ZERO;
    }

    /**
     * Interest therefore compounds yearly: pendingAccrual 5 at month 12 with feeTotal 1000 leaves
     * feeTotal 1005 and pendingAccrual 0, while any other month leaves it pending.
     */
    public final void closeYear(int month) {
        if (month == 12) {
            monthPrincipal = monthPrincipal.add(pendingAccrual);
            monthFee = monthFee.add(pendingAccrual);
            feeTotal = feeTotal.add(pendingAccrual);
            pendingAccrual = BigDecimal.ZERO;
        }
    }

    /** Adds the deposit when the month is due under the chosen frequency. */
    public final void addDeposit(int month) {
        // Example: frequency 2 with month 4 is not due; an unknown frequency is never due.
        boolean due = switch (frequency) {
            case 0 -> true;
            case 1 -> month == 1 || month == 4 || month == 7 || month == 10;
            case 2 -> month == 1 || month == 7;
            case 3 -> month == 1;
            default -> false;
        };
        if (due) {
            monthInterest = monthInterest.add(depositAmount);
            monthAccrual = monthAccrual.add(depositAmount);
            interestTotal = interestTotal.add(depositAmount);
            feeTotal = feeTotal.add(depositAmount);
        }
    }

    /**
     * Unrounded: feeTotal 1200 at monthlyRate 0.005 gives adjustment 6, added to pendingAccrual
     * rather than feeTotal, so within a year interest does not compound.
     */
    public final void accrueInterest() {
        adjustment = feeTotal.multiply(monthlyRate);
        pendingAccrual = pendingAccrual.add(adjustment);
    }

}
