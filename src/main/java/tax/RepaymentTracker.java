/*
 * Draws periodic payments down from feeTotal and copies the running sums into month and year rows.
 * addPayment takes at most feeTotal on due months and adds the amount to three sums. closeYear
 * moves pendingFee into the sums. addMonthRow and addYearRow copy values into rows and clear some
 * of them. pendingFee and pendingInterest are only read and cleared here, so callers must set them
 * through the public fields. The row lists must also be assigned first.
 */
package tax;

import app.model.Exposure;
import app.model.Valuation;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Running sums of a schedule build with periodic payments taken from the balance,
 * together with the monthly rows (monthRows) and the yearly summaries (yearRows).
 */
public final class RepaymentTracker {

    public ArrayList monthRows;
    public ArrayList yearRows;

    public BigDecimal openingAmount;
    public BigDecimal periodAmount;
    public BigDecimal baseAmount;
    public BigDecimal rate;

    public BigDecimal monthInterest;
    public BigDecimal remainingBalance;
    public BigDecimal monthFee;
    public BigDecimal monthPrincipal;
    public BigDecimal interestTotal;
    public BigDecimal pendingInterest;
    public BigDecimal feeTotal;
    public BigDecimal pendingFee;

    /** 0 = every month, 1 = quarterly, 2 = half-yearly, 3 = yearly. */
    public int frequency;
    public int monthIndex;
    public int yearIndex;
    public int firstPeriod;
    public int lastPeriod;
    public int periodCount;
    public int yearCount;
    public int monthCount;

    public String label;

    public boolean active;

    /**
     * remainingBalance collects amounts paid by addPayment and restarts only in addYearRow, so a
     * month row shows the year-to-date payments.
     */
    public final void addMonthRow() {
        Exposure row = new Exposure();
        row.longValue = monthInterest;
        row.shortValue = pendingInterest;
        row.net = remainingBalance;
        row.gross = monthPrincipal;
        row.hedge = monthFee;
        row.limit = interestTotal;
        row.margin = feeTotal;
        monthRows.add(row);
        monthInterest = BigDecimal.ZERO;
        pendingInterest = BigDecimal.ZERO;
    }

    public final void addYearRow() {
        Valuation row = new Valuation();
        row.market = remainingBalance;
        row.book = monthPrincipal;
        row.intrinsic = monthFee;
        row.residual = interestTotal;
        row.terminal = feeTotal;
        yearRows.add(row);
        remainingBalance = BigDecimal.ZERO;
        monthPrincipal = BigDecimal.ZERO;
    }

    /**
     * At month 12 pendingFee raises feeTotal as well. Once feeTotal is zero, any month books
     * pendingFee only to monthPrincipal and interestTotal. Example: feeTotal 0, pendingFee 2,
     * month 5 gives interestTotal +2 and feeTotal stays 0. Otherwise pendingFee waits for year
     * end.
     */
    public final void closeYear(int month) {
        if (month == 12) {
            monthPrincipal = monthPrincipal.add(pendingFee);
            interestTotal = interestTotal.add(pendingFee);
            feeTotal = feeTotal.add(pendingFee);
            pendingFee = BigDecimal.ZERO;
        } else if (feeTotal.compareTo(BigDecimal.ZERO) == 0) {
            monthPrincipal = monthPrincipal.add(pendingFee);
            interestTotal = interestTotal.add(pendingFee);
            pendingFee = BigDecimal.ZERO;
        }
    }

    /** Takes the payment (at most the remaining feeTotal) when the month is due. */
    public final void addPayment(int month) {
        BigDecimal amount = periodAmount;
        // The cap keeps feeTotal from going negative: periodAmount 500 with feeTotal 300 pays 300
        // and leaves 0.
        if (amount.compareTo(feeTotal) == 1) {
            amount = feeTotal;
        }
        // Due months match BalanceTracker.addDeposit: quarterly pays in 1, 4, 7 and 10, and an
        // unknown frequency never pays.
        boolean due = switch (frequency) {
            case 0 -> true;
            case 1 -> month == 1 || month == 4 || month == 7 || month == 10;
            case 2 -> month == 1 || month == 7;
            case 3 -> month == 1;
            default -> false;
        };
        if (due) {
            monthInterest = monthInterest.add(amount);
            remainingBalance = remainingBalance.add(amount);
            monthFee = monthFee.add(amount);
            feeTotal = feeTotal.subtract(amount);
        }
    }

}
