package tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.Transaction;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * The capital-gains date rules and the indexed cost of c5_2 as the income-tax gain calculators
 * (tax/TaxAccrual, tax/LoanCalculator) apply them: each cut-off is crossed by one or two days with
 * everything else the same. Amounts worked out by hand from the calculators' rules, the rates and
 * the index tables in LanvaRaConstants.
 */
public class CapitalGainsRulesTest {

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    // One unit bought for cost and sold for price, no expenses or improvement
    private static LoanCalculator calculate(int type, String cost, Date bought, String price, Date sold,
                                            String fairMarketValue) {
        LoanCalculator calculator = new LoanCalculator();
        calculator.type = type;
        calculator.periods = 1;
        calculator.principal = new BigDecimal(cost);
        calculator.startDate = bought;
        calculator.income = new BigDecimal(price);
        calculator.endDate = sold;
        calculator.cap = new BigDecimal(fairMarketValue);
        calculator.calculateByType();
        return calculator;
    }

    // TaxAccrual on one holding of the given kind (period), no expenses, adjustment or cap
    private static TaxAccrual accrue(int period, String cost, Date bought, String price, Date sold) {
        Transaction transaction = new Transaction();
        transaction.status = period;
        transaction.rate = 1;
        transaction.minimum = new BigDecimal(cost);
        transaction.startDate = bought;
        transaction.amount = new BigDecimal(price);
        transaction.endDate = sold;
        TaxAccrual accrual = new TaxAccrual(0);
        accrual.copyFrom(transaction);
        return accrual;
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " against " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void listedEquityGainsAreExemptUpTo31March2018() {
        LoanCalculator exempt = calculate(0, "100000", date(2017, 1, 2), "400000", date(2018, 3, 31), "100000");
        assertEquals("Long Term - Capital Gain", exempt.resultLabel);
        assertAmount("0", exempt.taxDue);

        // From 1 April 2018 the part of the gain above 1 lakh is taxed at 10%
        LoanCalculator taxed = calculate(0, "100000", date(2017, 1, 2), "400000", date(2018, 4, 2), "100000");
        assertAmount("200000", taxed.excess);
        assertAmount("20000", taxed.taxDue);
    }

    @Test
    public void purchasesBefore1February2018TakeTheFairMarketValueAsCost() {
        LoanCalculator grandfathered = calculate(0, "100000", date(2018, 1, 31), "400000", date(2019, 6, 3), "250000");
        assertTrue(grandfathered.capped);
        assertAmount("250000", grandfathered.cappedAmount);
        assertAmount("5000", grandfathered.taxDue);

        LoanCalculator asIs = calculate(0, "100000", date(2018, 2, 1), "400000", date(2019, 6, 3), "250000");
        assertFalse(asIs.capped);
        assertAmount("20000", asIs.taxDue);
    }

    @Test
    public void propertySoldFrom1April2017IsLongTermAfter24Months() {
        // 29 months: short term while 36 months were needed
        LoanCalculator shortTerm = calculate(4, "100000", date(2014, 10, 1), "300000", date(2017, 3, 31), "0");
        assertFalse(shortTerm.quarterly);
        assertAmount("0", shortTerm.taxDue);

        // 30 months: long term, cost indexed from FY 2014-15 (240) to FY 2017-18 (272), 20% tax
        LoanCalculator longTerm = calculate(4, "100000", date(2014, 10, 1), "300000", date(2017, 4, 3), "0");
        assertTrue(longTerm.quarterly);
        assertAmount("113333.33", longTerm.penalty);
        assertAmount("37333.334", longTerm.taxDue);
    }

    @Test
    public void salesUpTo2016_17AreIndexedOnTheSeriesBasedOn1981() {
        // FY 2010-11 (711) to FY 2016-17 (1125) of the 1981-82 series; the 2001-02 series would
        // give 264 / 167
        LoanCalculator calculator = calculate(4, "100000", date(2010, 5, 1), "300000", date(2016, 6, 1), "0");
        assertAmount("158227.85", calculator.penalty);
    }

    @Test
    public void salesFrom23July2024AreTaxedWithoutIndexation() {
        // 100000 indexed from FY 2019-20 (289) to FY 2024-25 (363) is 125605.54; 20% of the rest
        TaxAccrual before = accrue(1, "100000", date(2020, 1, 1), "200000", date(2024, 7, 22));
        assertTrue(before.capped);
        assertAmount("125605.54", before.deduction);
        assertAmount("74394.46", before.gain);
        assertAmount("14878.892", before.tax);

        // The whole gain at 12.5%
        TaxAccrual after = accrue(1, "100000", date(2020, 1, 1), "200000", date(2024, 7, 23));
        assertFalse(after.capped);
        assertAmount("100000", after.gain);
        assertAmount("12500", after.tax);
    }

    @Test
    public void fundUnitsBoughtFrom1April2023StayShortTerm() {
        // 26 months after a purchase up to 31 March 2023: long term at 12.5%
        TaxAccrual longTerm = accrue(3, "100000", date(2023, 3, 31), "200000", date(2025, 6, 15));
        assertTrue(longTerm.resultLabel.startsWith("Long Term"));
        assertAmount("12500", longTerm.tax);

        // The same holding bought on 1 April 2023: short term, taxed at the slab rate elsewhere
        TaxAccrual shortTerm = accrue(3, "100000", date(2023, 4, 1), "200000", date(2025, 6, 15));
        assertTrue(shortTerm.resultLabel.startsWith("Short Term"));
        assertAmount("0", shortTerm.tax);
    }
}
