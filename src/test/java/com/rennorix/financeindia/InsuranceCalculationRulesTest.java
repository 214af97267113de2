package com.rennorix.financeindia;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import tax.FeeCalculator;

/**
 * The rate rules the Convertible Whole Life calculators (PLI Suvidha, RPLI Gram Suvidha) rest on.
 */
public class InsuranceCalculationRulesTest {

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void wholeLifePremiumIsTheTableRatePerUnitOfSumAssured() {
        // PLI: the age-30 row maturing at 60 gives Rs. 10 per Rs. 5,000, so Rs. 1 lakh costs 20 x 10.
        FeeCalculator pli = new FeeCalculator(0);
        pli.entryAge = 30;
        pli.sumAssured = new BigDecimal("100000");
        assertAmount("200", pli.computeFee());

        // RPLI: the age-30 row gives Rs. 2.05 per Rs. 1,000, so Rs. 1 lakh costs 100 x 2.05.
        FeeCalculator rpli = new FeeCalculator(1);
        rpli.entryAge = 30;
        rpli.sumAssured = new BigDecimal("100000");
        assertAmount("205", rpli.computeFee());

        // An age with no row gives no premium.
        rpli.entryAge = 99;
        assertAmount("0", rpli.computeFee());
    }

    @Test
    public void maturityIsSplitIntoSumAssuredAndBonusShares() {
        FeeCalculator calculator = new FeeCalculator(1);
        calculator.sumAssured = new BigDecimal("100000");
        calculator.totalBonus = new BigDecimal("50000");
        calculator.maturityAmount = new BigDecimal("150000");
        calculator.computeShare();
        assertEquals(new BigDecimal("66.67"), calculator.sumAssuredPercent);
        assertEquals(new BigDecimal("33.33"), calculator.bonusPercent);
    }
}
