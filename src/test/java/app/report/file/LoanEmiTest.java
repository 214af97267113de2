package app.report.file;

import static org.junit.Assert.assertEquals;

import app.finance.CommonValues;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;

/**
 * The EMI and term LoanReportTask gets from CompatUtils when a loan's rate changes: both rest on
 * computePayment/computePeriods and on CommonValues.monthsPair being 12 (set through
 * EffectUtils.parseDecimalPair).
 */
public class LoanEmiTest {

    @Test
    public void emiAndTermOfALoanAtTwelvePercent() {
        assertEquals(0, new BigDecimal("12").compareTo(CommonValues.monthsPair));

        // 1,00,000 over 12 months at 12% a year: i = 0.01, EMI = P·i·1.01^12 / (1.01^12 - 1).
        BigDecimal emi = CompatUtils.calculateEmi(12, new BigDecimal("100000"), new BigDecimal("12"));
        assertEquals(new BigDecimal("8884.88"), emi.setScale(2, RoundingMode.HALF_UP));

        // Keeping that EMI, the same balance needs 12 months; a 5,000 EMI needs 23 (22.4 rounded up).
        assertEquals(12, CompatUtils.calculateTerm(new BigDecimal("100000"), new BigDecimal("12"), emi));
        assertEquals(23, CompatUtils.calculateTerm(new BigDecimal("100000"), new BigDecimal("12"), new BigDecimal("5000")));

        // A zero rate splits the balance evenly.
        assertEquals(0, new BigDecimal("10000").compareTo(CompatUtils.calculateEmi(12, new BigDecimal("120000"), BigDecimal.ZERO)));
    }
}
