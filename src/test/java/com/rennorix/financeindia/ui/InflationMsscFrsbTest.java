/*
 * Checks the inflation, Mahila Samman and Floating Rate Savings Bonds calculators from typed input
 * to displayed output, comparing figures, result sentences and report-table row counts with
 * hand-worked values. The tasksInline rule and idleUntil decide when results are read. For the
 * inflation and Mahila Samman screens, Calculate becoming enabled again marks the end of the work.
 * The last test gives each screen one input its field checks reject and expects an error on that
 * field.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.idleUntil;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflation, Mahila Samman and Floating Rate Savings Bonds as the menu opens them: inputs typed,
 * Calculate clicked, figures read off the results, worked out by hand from the rules in the tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class InflationMsscFrsbTest {

    /**
     * Applied around every test, so whatever task handling it sets up is in place before any
     * Calculate click.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    /**
     * Clicks Calculate and waits for the button to be enabled again. The boolean from idleUntil is
     * not checked, so a timeout shows up later as a wrong figure rather than here.
     */
    private static void calculate(InflationActivity activity) throws InterruptedException {
        activity.calculateButton.performClick();
        idleUntil(() -> activity.calculateButton.isEnabled());
    }

    @Test
    public void inflationFutureCostCompoundsTheRateYearly() throws Exception {
        InflationActivity activity = start(InflationActivity.class);
        type(activity, R.id.editCurrentCost, "1000");
        type(activity, R.id.editAnnualInflationRate, "6");
        type(activity, R.id.editTermYears, "2");
        calculate(activity);

        // 1000 + 6% = 1060, then 1060 + 63.60 = 1123.60.
        assertEquals("1,123.60", text(activity, R.id.textFutureCost));
        assertEquals("If the cost of an item is 1,000.00 today, then the same item would cost 1,123.60 after 2 years.",
                text(activity, R.id.textResultsDescription));
        // Title, column heads, two years and the totals row.
        assertEquals(5, activity.reportTable.getChildCount());
    }

    @Test
    public void inflationHistoricModeAppliesEachYearsCpiRate() throws Exception {
        InflationActivity activity = start(InflationActivity.class);
        // With the historic chip checked, the test types the cost into editCostStartYear and takes
        // the span from the two year spinners instead of editTermYears.
        activity.chipHistoric.setChecked(true);
        // Spinner positions count years from 1958: 63 is 2021 and 65 is 2023.
        activity.startYearSpinner.setSelection(63);
        // The span from 2021 to 2023 gives two compounding steps, one for each year after the
        // start year, so 2021's own rate is never applied.
        activity.endYearSpinner.setSelection(65);
        type(activity, R.id.editCostStartYear, "1000");
        calculate(activity);

        // 2022 at 6.7%: 1067.00; 2023 at 5.7%: 1067 x 1.057 = 1127.819.
        assertEquals("1,127.82", text(activity, R.id.textFutureCost));
        assertEquals("If the cost of an item was 1,000.00 in 2021, then the same item would cost 1,127.82 in 2023.",
                text(activity, R.id.textResultsDescription));
    }

    @Test
    public void mahilaSammanCompoundsQuarterlyForTwoYears() throws Exception {
        MahilaSammanActivity activity = start(MahilaSammanActivity.class);
        type(activity, R.id.editDepositAmount, "100000");
        // The calculate helper accepts only InflationActivity, so the same click and wait are
        // written out here.
        activity.calculateButton.performClick();
        idleUntil(() -> activity.calculateButton.isEnabled());

        // 7.5% a year is 0.625% a month, credited each quarter: 8 quarters of x 1.01875 give
        // 100000 x 1.01875^8 = 116022.167...
        assertEquals("1,16,022.17", text(activity, R.id.textMaturityAmount));
        assertEquals("1,00,000.00", text(activity, R.id.textTotalDeposits));
        // Interest is maturity less deposits: 1,16,022.17 - 1,00,000.00 = 16,022.17.
        assertEquals("16,022.17", text(activity, R.id.textTotalInterest));
        // Title, column heads, the two years and the totals row.
        assertEquals(5, activity.reportTable.getChildCount());
    }

    @Test
    public void floatingRateBondPaysHalfYearlyInterestForSevenYears() throws Exception {
        BondFRSBActivity activity = start(BondFRSBActivity.class);
        type(activity, R.id.editDepositAmount, "50000");
        type(activity, R.id.editAnnualInterestRate, "7.35");
        // No idleUntil follows this click, and the results are read straight after it.
        click(activity.calculateButton);

        // 50000 x 7.35% / 2 = 1,837.50 every six months; 14 payments are 25,725.00.
        assertEquals("1,837.50", text(activity, R.id.textHalfYearlyInterest));
        assertEquals("25,725.00", text(activity, R.id.textTotalInterest));
        // Total benefit is the deposit plus all interest: 50,000 + 25,725.00 = 75,725.00.
        assertEquals("75,725.00", text(activity, R.id.textTotalBenefit));

        // Email re-runs the report task on the screen's model and shares both HTML reports.
        click(activity, R.id.buttonEmail);
        Intent send = sent(activity);
        assertEquals(2, files(send).size());
        // The yearly page is read from the cache directory under a fixed name, and the check
        // covers its title and the interest column heading.
        String yearly = new String(java.nio.file.Files.readAllBytes(new java.io.File(activity.getCacheDir(), "frsb_yearly_report.html").toPath()));
        assertTrue(yearly.contains("Floating Rate Savings Bonds") && yearly.contains("<th>Interest Received (Rs.)</th>"));
    }

    @Test
    public void fieldChecksStopTheCalculation() throws Exception {
        InflationActivity inflation = start(InflationActivity.class);
        type(inflation, R.id.editCurrentCost, "1000");
        type(inflation, R.id.editAnnualInflationRate, "6");
        // 101 is one past the 100-year limit named in the expected error.
        type(inflation, R.id.editTermYears, "101");
        inflation.calculateButton.performClick();
        assertEquals("Term should not exceed 100 years", inflation.termInput.getError().toString());
        // A refused check leaves Calculate enabled, so the user can correct the field and try
        // again.
        assertTrue(inflation.calculateButton.isEnabled());
        // A failed check adds no result rows.
        assertEquals(0, inflation.resultsLayout.getChildCount());

        inflation.chipHistoric.setChecked(true);
        inflation.startYearSpinner.setSelection(10);
        // Equal start and end years are refused, so the end year must be strictly later than the
        // start year.
        inflation.endYearSpinner.setSelection(10);
        type(inflation, R.id.editCostStartYear, "1000");
        inflation.calculateButton.performClick();
        assertEquals("End year should be greater than Start year", inflation.startCostInput.getError().toString());
        assertTrue(inflation.calculateButton.isEnabled());

        MahilaSammanActivity mssc = start(MahilaSammanActivity.class);
        // 1,050 is not a multiple of 100, so the deposit is refused.
        type(mssc, R.id.editDepositAmount, "1050");
        mssc.calculateButton.performClick();
        assertEquals("Deposit amount should be in multiples of Rs. 100", mssc.depositAmountInput.getError().toString());
        assertTrue(mssc.calculateButton.isEnabled());

        BondFRSBActivity frsb = start(BondFRSBActivity.class);
        type(frsb, R.id.editDepositAmount, "50000");
        type(frsb, R.id.editAnnualInterestRate, "26");
        frsb.calculateButton.performClick();
        assertEquals("Annual Interest Rate should not exceed 25%", frsb.interestRateInput.getError().toString());
        // Only the rate breaks its 25% cap here, so the deposit field, valid at 50,000, must carry
        // no error.
        assertNull(frsb.depositAmountInput.getError());
    }
}
