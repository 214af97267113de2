package tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * The capital-gains date rules and the indexed cost of c5_2 as the income-tax gain calculator
 * (tax/LoanCalculator) applies them: each cut-off is crossed by one or two days with everything
 * else the same. Amounts worked out by hand from the calculator's rules and the index tables in
 * LanvaRaConstants.
 */
public class GoogleHelpersCapitalGainsTest {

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
}
