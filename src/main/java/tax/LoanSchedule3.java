package tax;

import androidx.datastore.preferences.protobuf.j_2;

import app.model.Budget;
import app.model.LoanSettings;
import app.model.BalanceStep;
import app.model.Quotes;
import app.report.file.CompatUtils;
import app.finance.CommonValues;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Loan amortization calculator. {@link #apply} solves for one figure of the request,
 * then fills it with the totals, the monthly schedule and the yearly summaries.
 * mode:
 *   0 = compute payment   (input: principal, rate, term)  -> output: payment
 *   1 = compute principal  (input: payment, rate, term)    -> output: present value
 *   2 = compute rate        (solve for the annual rate from payment/principal/term)
 *   3 = compute term        (input: principal, rate, payment) -> output: periods
 */
public final class LoanSchedule3 {

    /* ---------------- mode: 0 = payment, 1 = principal, 2 = rate, 3 = term ------------------ */

    /** Read the relevant inputs from the request, compute the figures, write them back. */
    public final void apply(Budget req) {
        // The four modes follow one pattern: take three figures from req, solve for the fourth,
        // then derive everything else from it. Any other mode leaves both req and this object
        // unchanged.
        switch (req.version) {
            case 0 -> { // compute payment
                principal = req.limit;
                annualRate = req.spent;
                term = req.frequency;
                // If the solver throws, the payment becomes zero and the exception does not reach
                // the caller. The schedule is still built from that zero.
                try {
                    payment = CompatUtils.computePayment(term, principal, annualRate);
                } catch (Exception ex) {
                    payment = BigDecimal.ZERO;
                }
                // computeMonthlyRate must run before buildSchedule, which reads monthlyRate.
                // buildSchedule must run before the summaries and percentages, which read rows and
                // totalPaid.
                computeMonthlyRate();
                buildSchedule();
                buildYearlySummaries();
                computePercentages();
                req.remaining = payment;
                req.income = totalPaid;
                req.expenses = totalInterest;
                req.savings = principalShare;
                req.target = interestShare;
                // req receives these list objects themselves, not copies, so any later change to
                // rows also shows in req.categories.
                req.categories = rows;
                req.items = yearlySummaries;
            }
            case 1 -> { // compute principal
                annualRate = req.spent;
                term = req.frequency;
                payment = req.remaining;
                try {
                    principal = CompatUtils.presentValue(term, annualRate, payment);
                } catch (Exception ex) {
                    principal = BigDecimal.ZERO;
                }
                computeMonthlyRate();
                buildSchedule();
                buildYearlySummaries();
                computePercentages();
                req.limit = principal;
                req.income = totalPaid;
                req.expenses = totalInterest;
                req.savings = principalShare;
                req.target = interestShare;
                req.categories = rows;
                req.items = yearlySummaries;
            }
            case 2 -> { // compute rate — solve for the annual rate from payment/principal/term
                principal = req.limit;
                term = req.frequency;
                payment = req.remaining;
                try {
                    annualRate = CompatUtils.solveInterestRate(term, principal, payment);
                } catch (Exception ex) {
                    annualRate = BigDecimal.ZERO;
                }
                computeMonthlyRate();
                buildSchedule();
                buildYearlySummaries();
                computePercentages();
                req.spent = annualRate;
                req.income = totalPaid;
                req.expenses = totalInterest;
                req.savings = principalShare;
                req.target = interestShare;
                req.categories = rows;
                req.items = yearlySummaries;
            }
            case 3 -> { // compute term — solve for the number of periods
                principal = req.limit;
                annualRate = req.spent;
                payment = req.remaining;
                try {
                    term = CompatUtils.computePeriods(principal, annualRate, payment);
                } catch (Exception ex) {
                    // With a zero term the schedule loop runs no month, and rows stay empty.
                    term = 0;
                }
                computeMonthlyRate();
                buildSchedule();
                buildYearlySummaries();
                computePercentages();
                req.frequency = term;
                req.income = totalPaid;
                req.expenses = totalInterest;
                req.savings = principalShare;
                req.target = interestShare;
                req.categories = rows;
                req.items = yearlySummaries;
            }
            default -> { }
        }
    }

    /* ---------------- finance state and outputs (computed internally) ---------------- */

    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal annualRate = BigDecimal.ZERO;
    public int term = 0;
    public BigDecimal payment = BigDecimal.ZERO;

    public BigDecimal totalPaid = BigDecimal.ZERO;
    public BigDecimal totalInterest = BigDecimal.ZERO;
    public BigDecimal principalShare = BigDecimal.ZERO;
    public BigDecimal interestShare = BigDecimal.ZERO;

    public final ArrayList rows = new ArrayList();
    public final ArrayList yearlySummaries = new ArrayList();

    /* ---------------- schedule working state ---------------- */

    public BigDecimal principalPart = BigDecimal.ZERO;
    public BigDecimal interestPart = BigDecimal.ZERO;
    public BigDecimal yearPrincipal = BigDecimal.ZERO;
    public BigDecimal yearInterest = BigDecimal.ZERO;
    public BigDecimal cumulativePrincipal = BigDecimal.ZERO;
    public BigDecimal cumulativeInterest = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;

    /** Monthly interest rate, scale 8. */
    public BigDecimal monthlyRate = BigDecimal.ZERO;

    /* ---------------- figure computations ---------------- */

    /** Percentage of the total payments made up by principal vs interest. */
    public final void computePercentages() {
        // Skipped when nothing was paid, so there is no division by zero; the shares then keep
        // their earlier values. Dividing at scale 8 first means the percentage is rounded only
        // once, to 2 places. Example: principal 1000, totalInterest 250 and totalPaid 1250 give
        // 80.00 and 20.00.
        if (totalPaid.compareTo(BigDecimal.ZERO) != 0) {
            principalShare = principal.divide(totalPaid, 8, CommonValues.roundingMode);
            principalShare = principalShare.multiply(CommonValues.hundred);
            principalShare = principalShare.setScale(2, CommonValues.defaultRounding);
            interestShare = totalInterest.divide(totalPaid, 8, CommonValues.roundingMode);
            interestShare = interestShare.multiply(CommonValues.hundred);
            interestShare = interestShare.setScale(2, CommonValues.defaultRounding);
        }
    }

    /** Monthly interest rate derived from the annual rate, scale 8. */
    public final void computeMonthlyRate() {
        // Rounded to eight decimal places with CommonValues.roundingMode. buildSchedule uses this
        // rounded rate for every month.
        monthlyRate = annualRate.divide(CommonValues.twelveHundred, 8, CommonValues.roundingMode);
    }

    /**
     * Generate the month-by-month schedule (count = term). Fills rows, the yearly
     * running sums and the totals.
     */
    public final void buildSchedule() {
        balance = principal;

        for (int m = 1; m <= term; m++) {
            // compareTo returning anything but 1 means the balance is zero or below. A payment
            // that clears the loan early therefore ends the schedule before term months.
            if (balance.compareTo(BigDecimal.ZERO) != 1) {
                break;
            }
            // The interest is not rounded. Its scale is the balance scale plus eight, and the
            // running sums grow to match.
            interestPart = balance.multiply(monthlyRate);

            // When the balance is below the payment, the whole balance is repaid and it drops to
            // exactly zero. That month's interest is still charged on top. Example: balance 1000,
            // rate 0.005, payment 200 give interest 5, principal 195 and a new balance of 805.
            if (balance.compareTo(payment) == -1) {
                principalPart = balance;
            } else {
                principalPart = payment.subtract(interestPart);
            }

            // Reduce the balance
            balance = balance.subtract(principalPart);

            // The year sums are updated before the row copies them. Each row therefore carries
            // year-to-date figures that include its own month.
            yearPrincipal = yearPrincipal.add(principalPart);
            yearInterest = yearInterest.add(interestPart);
            cumulativePrincipal = cumulativePrincipal.add(principalPart);
            cumulativeInterest = cumulativeInterest.add(interestPart);

            totalPaid = totalPaid.add(principalPart);
            totalPaid = totalPaid.add(interestPart);

            // Row for the month
            BalanceStep row = new BalanceStep();
            row.principalPart = principalPart;
            row.interestPart = interestPart;
            row.yearPrincipal = yearPrincipal;
            row.yearInterest = yearInterest;
            row.cumulativePrincipal = cumulativePrincipal;
            row.cumulativeInterest = cumulativeInterest;
            row.balance = balance;
            rows.add(row);

            // The sums reset after months 12, 24 and so on, and after the last month of the term.
            // buildYearlySummaries relies on these same boundaries.
            int monthOfYear = m % 12;
            if (monthOfYear == 0) {
                yearPrincipal = BigDecimal.ZERO;
                yearInterest = BigDecimal.ZERO;
            } else if (monthOfYear != 0 && m == term) {
                yearPrincipal = BigDecimal.ZERO;
                yearInterest = BigDecimal.ZERO;
            }
        }

        // This equals the summed interest parts only when the principal parts add up to the
        // principal, that is, when the balance reached zero.
        totalInterest = totalPaid.subtract(principal);
    }

    /** Build yearlySummaries from rows: one summary at each year end (or the last partial month). */
    public final void buildYearlySummaries() {
        int n = rows.size();
        int m = 0;
        for (Object o : rows) {
            BalanceStep r = (BalanceStep) o;
            m++;
            int monthOfYear = m % 12;
            // Example: 30 rows give summaries after rows 12, 24 and 30. The last one covers only
            // the six months of the partial year.
            if (monthOfYear == 0) {
                Quotes y = new Quotes();
                // quoteA to quoteE hold, as of this row, the year principal, year interest,
                // cumulative principal, cumulative interest and balance.
                y.quoteA = r.yearPrincipal;
                y.quoteB = r.yearInterest;
                y.quoteC = r.cumulativePrincipal;
                y.quoteD = r.cumulativeInterest;
                y.quoteE = r.balance;
                yearlySummaries.add(y);
            } else if (monthOfYear != 0 && m == n) {
                Quotes y = new Quotes();
                y.quoteA = r.yearPrincipal;
                y.quoteB = r.yearInterest;
                y.quoteC = r.cumulativePrincipal;
                y.quoteD = r.cumulativeInterest;
                y.quoteE = r.balance;
                yearlySummaries.add(y);
            }
        }
    }

    public java.math.BigDecimal accountBalance = java.math.BigDecimal.ZERO;
    public LoanSettings adjustmentModes;
    public java.math.BigDecimal amountDeposited = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountWithdrawn = java.math.BigDecimal.ZERO;
    public ArrayList balancesWithoutExtras;
    public java.math.BigDecimal closingBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal closingInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal closingPrincipal = java.math.BigDecimal.ZERO;
    public ArrayList deposits;
    public java.math.BigDecimal emi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal emiPaid = java.math.BigDecimal.ZERO;
    public Date endDate;
    public ArrayList expenses;
    public java.math.BigDecimal expensesPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal expensesPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepaymentsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal extraRepaymentsPercent = java.math.BigDecimal.ZERO;
    public boolean hasMoratorium;
    public java.math.BigDecimal interestPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestReducedBy = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal loanAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maxEmi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minEmi = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal monthlyRows = java.math.BigDecimal.ZERO;
    public int monthsTaken;
    public j_2 moratorium;
    public ArrayList oneTimePayments;
    public ArrayList periodRows;
    public java.math.BigDecimal principalPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal principalTotal = java.math.BigDecimal.ZERO;
    public ArrayList rateChanges;
    public ArrayList recurringDeposits;
    public ArrayList recurringPayments;
    public java.math.BigDecimal standardInterest = java.math.BigDecimal.ZERO;
    public Date startDate;
    public int termMonths;
    public int termReducedBy;
    public ArrayList withdrawals;
    public ArrayList yearlyRows;
}
