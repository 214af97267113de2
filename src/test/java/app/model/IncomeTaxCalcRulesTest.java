package app.model;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.Test;
import tax.DeductionCalculator;

/**
 * Slab tax, the 87A rebate, surcharge and cess as the income-tax calculators work them out. The
 * expected figures are worked out by hand from the year's slabs.
 */
public class IncomeTaxCalcRulesTest {

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void oldRegimeFy2022SlabTaxByAgeGroup() {
        TaxCalculator calculator = new TaxCalculator();
        // Below 60, 12 lakh: 5% of 2.5 lakh + 20% of 5 lakh + 30% of 2 lakh.
        assertAmount("172500", calculator.computeSlabTax250(new BigDecimal("1200000"), true));
        assertAmount("60000", calculator.slab4Tax);
        // Senior citizen, 7 lakh: 5% of 2 lakh (3 to 5 lakh) + 20% of 2 lakh.
        assertAmount("50000", calculator.computeSlabTax300(new BigDecimal("700000"), false));
    }

    @Test
    public void oldRegimeFy2022RebateUpToFiveLakh() {
        TaxCalculator calculator = new TaxCalculator();
        calculator.netIncome = new BigDecimal("500000");
        calculator.taxPayable = new BigDecimal("12500");
        calculator.applyRebate();
        assertAmount("0", calculator.taxPayable);
        assertAmount("12500", calculator.surplus);

        calculator = new TaxCalculator();
        calculator.netIncome = new BigDecimal("500001");
        calculator.taxPayable = new BigDecimal("12500.30");
        calculator.applyRebate();
        assertAmount("12500.30", calculator.taxPayable);
    }

    @Test
    public void oldRegimeFy2022SurchargeAndCess() {
        TaxCalculator calculator = new TaxCalculator();
        // 60 lakh: tax 1612500 = 112500 on the first 10 lakh + 30% of 50 lakh; 10% surcharge
        // above 50 lakh, then 4% cess on tax plus surcharge.
        calculator.netIncome = new BigDecimal("6000000");
        calculator.taxPayable = calculator.computeSlabTax250(calculator.netIncome, true);
        assertAmount("1612500", calculator.taxPayable);
        calculator.computeSurcharge();
        calculator.computeCess();
        assertAmount("161250", calculator.surcharge);
        assertAmount("70950", calculator.cess);
    }

    @Test
    public void newRegimeBandsFy2026AndFy2023() {
        // FY 2025-26: 4 lakh bands; 15 lakh gives 5% of 4 lakh + 10% of 4 lakh + 15% of 3 lakh.
        assertAmount("105000", new IncomeTaxCalculator(1).computeRegimeTax(new BigDecimal("1500000"), false));
        // FY 2022-23: 2.5 lakh bands; 15 lakh gives 12500 + 25000 + 37500 + 50000 + 62500.
        assertAmount("187500", new IncomeTaxCalculator(0).computeRegimeTax(new BigDecimal("1500000"), false));
    }

    @Test
    public void fy2018RebateSurchargeAndCess() {
        // FY 2017-18: Rs. 2500 rebate up to 3.5 lakh of taxable income.
        DeductionCalculator calculator = new DeductionCalculator();
        calculator.taxableIncome = new BigDecimal("350000");
        calculator.taxPayable = new BigDecimal("5000");
        calculator.rebate = BigDecimal.ZERO;
        calculator.applyMaxDeduction();
        assertAmount("2500", calculator.taxPayable);

        // 60 lakh: 10% surcharge, then education cess 2% and higher education cess 1%.
        calculator = new DeductionCalculator();
        calculator.taxableIncome = new BigDecimal("6000000");
        calculator.taxPayable = new BigDecimal("1612500");
        calculator.computeSurcharge();
        calculator.computeCess();
        assertAmount("161250", calculator.surcharge);
        assertAmount("35475", calculator.educationCess);
        assertAmount("17737.5", calculator.higherEducationCess);
    }
    @Test
    public void oldRegimeFy2022FromTheScreensRecords() {
        // The FY 2021-22 records as its screens and loaders fill them: basic pay 8 lakh, SB
        // interest 20000 (also claimed under 80TTA), 80C 1.5 lakh, professional tax 2500, TDS 50000.
        TaxCalculator calculator = new TaxCalculator();
        ((SnapshotHolder) calculator.income).slotOne = new BigDecimal("800000");
        ((calculation.ComputedAmounts) calculator.savings).amountA = new BigDecimal("20000");
        ((Totals3) calculator.exemptions).cost = new BigDecimal("150000");
        ((Ledger2) calculator.deductions).amountP = new BigDecimal("20000");
        ((Quad) calculator.salaryState).first = new BigDecimal("2500");
        ((Quad) calculator.salaryState).second = new BigDecimal("50000");
        calculator.computeTaxSummary();
        // 820000 - (50000 standard + 150000 80C + 10000 80TTA) - 2500 = 607500;
        // tax 12500 + 20% of 107500 = 34000, cess 1360; TDS 50000 leaves a refund of 14640.
        assertAmount("607500", calculator.netIncome);
        assertAmount("34000", calculator.taxOnIncome);
        assertAmount("0", calculator.taxPayable);
        assertAmount("14640", calculator.refundDue);
    }
}
