/*
 * Collects the running sums of a statement build into rows. addMonthRow and addSummaryRow both
 * append to monthRows, and addDetailRow appends to detailRows. closeYear folds pendingFee into
 * three sums only for statementKind 8 at month 12. accrueInterest charges the rate held in
 * detailRows on interestAccrued. Because detailRows is cast to ArrayList in addDetailRow and to
 * BigDecimal in accrueInterest, it must hold the matching type whenever each is called, or a
 * ClassCastException follows.
 */
package tax;

import app.model.DetailRow;
import app.model.Holding;
import app.model.AltDetailRow;
import app.model.Amortization;
import app.model.MonthlyRow4;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Running sums of a statement build, with the monthly rows (monthRows) and the
 * detail rows; kind 0 selects the first set of row types.
 */
public final class StatementBuilder {

    /**
     * Receives MonthlyRow4 rows from addMonthRow as well as Holding or Amortization rows from
     * addSummaryRow, so readers must check each element's type.
     */
    public ArrayList monthRows;
    /** Holds either the detail row list or the rate used by accrueInterest. */
    public Serializable detailRows;

    public BigDecimal baseAmount;

    public BigDecimal monthInterest;
    public BigDecimal monthPrincipal;
    public BigDecimal pendingInterest;
    public int periodCount;
    public BigDecimal taxAmount;
    public BigDecimal pendingPrincipal;
    public BigDecimal interestAccrued;
    public BigDecimal yearTotal;
    public BigDecimal feeAmount;
    public BigDecimal pendingFee;
    public BigDecimal balanceCarry;

    public int startPeriod;
    public BigDecimal amountTotal;

    public final int kind;
    public int statementKind;

    public StatementBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * The loan (tax) and withdrawal (fee) amounts always start at zero. pendingPrincipal and
     * pendingInterest restart after the row is written.
     */
    public void addMonthRow() {
        // Mapping: deposit takes pendingPrincipal, yearDeposit monthPrincipal, totalDeposit
        // taxAmount and balance interestAccrued.
        MonthlyRow4 row = new MonthlyRow4();
        row.tax = BigDecimal.ZERO;
        row.fee = BigDecimal.ZERO;
        row.deposit = pendingPrincipal;
        row.interest = pendingInterest;
        row.yearDeposit = monthPrincipal;
        row.yearInterest = monthInterest;
        row.totalDeposit = taxAmount;
        row.totalInterest = yearTotal;
        row.balance = interestAccrued;
        monthRows.add(row);
        pendingPrincipal = BigDecimal.ZERO;
        pendingInterest = BigDecimal.ZERO;
    }

    /**
     * Both branches copy the same seven sums plus the index. Because addMonthRow also clears
     * pendingInterest, only whichever of the two runs first after accrueInterest records that
     * interest.
     */
    public void addDetailRow(int index) {
        switch (kind) {
            case 0 -> {
                DetailRow row = new DetailRow();
                row.period = 0;
                row.period = index;
                row.monthPrincipal = monthPrincipal;
                row.monthInterest = monthInterest;
                row.baseAmount = baseAmount;
                row.pendingInterest = pendingInterest;
                row.pendingFee = pendingFee;
                row.interestAccrued = interestAccrued;
                row.taxAmount = taxAmount;
                ((ArrayList) detailRows).add(row);
                monthPrincipal = BigDecimal.ZERO;
                pendingInterest = BigDecimal.ZERO;
            }
            default -> {
                AltDetailRow row = new AltDetailRow();
                row.period = 0;
                row.period = index;
                row.monthPrincipal = monthPrincipal;
                row.monthInterest = monthInterest;
                row.baseAmount = baseAmount;
                row.pendingInterest = pendingInterest;
                row.pendingFee = pendingFee;
                row.interestAccrued = interestAccrued;
                row.taxAmount = taxAmount;
                ((ArrayList) detailRows).add(row);
                monthPrincipal = BigDecimal.ZERO;
                pendingInterest = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Clearing pendingFee here drops any amount closeYear has not yet moved into yearTotal and
     * interestAccrued.
     */
    public void addSummaryRow(int month) {
        switch (kind) {
            case 0 -> {
                Holding row = new Holding();
                row.shares = 0;
                row.shares = month;
                row.cost = monthInterest;
                row.price = baseAmount;
                row.value = pendingFee;
                row.gain = interestAccrued;
                row.weight = taxAmount;
                monthRows.add(row);
                monthInterest = BigDecimal.ZERO;
                pendingFee = BigDecimal.ZERO;
            }
            default -> {
                Amortization row = new Amortization();
                row.period = 0;
                row.period = month;
                row.principal = monthInterest;
                row.interest = baseAmount;
                row.balance = pendingFee;
                row.payment = interestAccrued;
                row.remaining = taxAmount;
                monthRows.add(row);
                monthInterest = BigDecimal.ZERO;
                pendingFee = BigDecimal.ZERO;
            }
        }
    }

    public void closeYear(int month) {
        // Other statementKind values keep pendingFee growing across years. Example: kind 8 with
        // pendingFee 4 at month 12 adds 4 to monthInterest, yearTotal and interestAccrued.
        if (statementKind == 8 && month == 12) {
            monthInterest = monthInterest.add(pendingFee);
            yearTotal = yearTotal.add(pendingFee);
            interestAccrued = interestAccrued.add(pendingFee);
            pendingFee = BigDecimal.ZERO;
        }
    }

    /**
     * Unrounded: interestAccrued 2000 with rate 0.004 gives 8. pendingInterest is replaced each
     * call while pendingFee accumulates, and detailRows must hold a BigDecimal here.
     */
    public void accrueInterest() {
        BigDecimal interest = interestAccrued.multiply(((BigDecimal) detailRows));
        pendingInterest = interest;
        pendingFee = pendingFee.add(interest);
    }

}
