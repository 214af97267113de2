package tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.BalanceStep;
import app.model.Budget;
import app.model.Quotes;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

/**
 * The four ways the basic loan screen solves a loan (Budget.version 0 EMI, 1 loan amount, 2 rate,
 * 3 term), as LoanBasicReportTask runs them; expected figures from EMI = P·r·(1+r)^n / ((1+r)^n − 1).
 */
public class LoanBasicScheduleTest {

    private static Budget loan(int version, String amount, String rate, int months, String emi) {
        Budget budget = new Budget();
        budget.version = version;
        budget.limit = amount == null ? null : new BigDecimal(amount);
        budget.spent = rate == null ? null : new BigDecimal(rate);
        budget.frequency = months;
        budget.remaining = emi == null ? null : new BigDecimal(emi);
        new LoanSchedule3().apply(budget);
        return budget;
    }

    private static BigDecimal rupees(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    @Test
    public void emiOfOneLakhAtTwelvePercentForAYear() {
        // r = 1% a month, n = 12: EMI 8,884.88; 12 EMIs less the loan leave 6,618.55 of interest
        Budget budget = loan(0, "100000", "12", 12, null);
        assertEquals(new BigDecimal("8884.88"), rupees(budget.remaining));
        assertEquals(new BigDecimal("6618.55"), rupees(budget.expenses));
        assertEquals(new BigDecimal("106618.55"), rupees(budget.income));
        assertEquals(new BigDecimal("93.79"), budget.savings);
        assertEquals(12, budget.categories.size());
        assertEquals(1, budget.items.size());
        // the year's row: all the principal repaid, nothing left
        Quotes year = (Quotes) budget.items.get(0);
        assertEquals(new BigDecimal("100000.00"), rupees(year.quoteC));
        assertEquals(0, year.quoteE.signum());
        // first month: interest 1,000.00 on the full loan, the rest of the EMI repays principal
        BalanceStep first = (BalanceStep) budget.categories.get(0);
        assertEquals(new BigDecimal("1000.00"), rupees(first.interestPart));
        assertEquals(new BigDecimal("7884.88"), rupees(first.principalPart));
    }

    @Test
    public void loanAmountTermAndRateAreSolvedBack() {
        // the EMI of one lakh at 12% over 12 months buys back one lakh
        assertEquals(new BigDecimal("100000"), loan(1, null, "12", 12, "8884.87886783").limit.setScale(0, RoundingMode.HALF_UP));
        // 9,000 a month repays one lakh at 12% in 11.84 months, so 12 payments
        assertEquals(12, loan(3, "100000", "12", 0, "9000").frequency);
        // 8,000 a month never repays one lakh in 12 months: the rate found is below zero, which
        // LoanBasicReportTask reports as an EMI too small for the tenure
        assertTrue(loan(2, "100000", null, 12, "8000").spent.signum() < 0);
    }
}
