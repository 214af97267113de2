/*
 * Exercises the FY 2021-22 to 2023-24 input activities under Robolectric with a save-and-reload
 * pattern. A screen is opened for a year with startForYear, amounts are typed or spinner items
 * selected, and Save is expected to finish the activity; a fresh instance for that year must then
 * show the values again. Other tests recreate screens built with the FINANCIAL_YEAR extra to check
 * the year survives a configuration change, and check which views the capital-gains entry form
 * shows for a land or building sale.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.startForYear;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Income-tax input screens of FY 2021-22 to 2023-24 as each year's Input tab opens them (extra
 * FINANCIAL_YEAR): Save stores the year's row in TaxDatabaseHelper and a new screen shows it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2022To2024InputScreensTest {

    @Test
    public void otherSourcesOfFy2021_22KeepLotteryAndOtherIncomeApart() {
        ITFY2022IncomeOthersActivity a = startForYear(ITFY2022IncomeOthersActivity.class, "2021-22");
        type(a, R.id.editITOtherIncomeSBInterest, "12000");
        type(a, R.id.editITOtherIncomeLottery, "50000");
        type(a, R.id.editITOtherIncomeAny, "7000");
        a.findViewById(R.id.buttonITOtherIncomeSave).performClick();
        assertTrue(a.isFinishing());

        ITFY2022IncomeOthersActivity again = startForYear(ITFY2022IncomeOthersActivity.class, "2021-22");
        assertEquals("12000", text(again, R.id.editITOtherIncomeSBInterest));
        assertEquals("50000", text(again, R.id.editITOtherIncomeLottery));
        assertEquals("7000", text(again, R.id.editITOtherIncomeAny));
        // Dividend was never typed and reloads as an empty string, while lottery and other income
        // each come back with their own typed value.
        assertEquals("", text(again, R.id.editITOtherIncomeDividend));
    }

    @Test
    public void otherSourcesOfFy2021_22KeepTheirYearWhenTheScreenTurns() {
        // The recreate happens before any typing, so the rebuilt activity receives the dividend
        // and the Save click; the reload for 2021-22 proves it still writes that year's row.
        ITFY2022IncomeOthersActivity a = Robolectric.buildActivity(ITFY2022IncomeOthersActivity.class,
                new Intent().putExtra("FINANCIAL_YEAR", "2021-22")).setup().recreate().get();
        type(a, R.id.editITOtherIncomeDividend, "9000");
        a.findViewById(R.id.buttonITOtherIncomeSave).performClick();
        assertEquals("9000", text(startForYear(ITFY2022IncomeOthersActivity.class, "2021-22"), R.id.editITOtherIncomeDividend));

        // Each of these screens is only built and recreated for 2021-22, with no assertion, so the
        // loop passes unless setup or recreate throws.
        for (Class<? extends Activity> screen : new Class[] {ITFY2022IncomePropertyActivity.class,
                ITFY2022IncomeBusinessProfessionActivity.class, ITFY2022IncomeCapitalGainsActivity.class}) {
            Robolectric.buildActivity(screen, new Intent().putExtra("FINANCIAL_YEAR", "2021-22")).setup().recreate();
        }
        // One FY 2022-23 screen gets the same build-and-recreate check with its own year.
        Robolectric.buildActivity(ITFY2023DeductionsSection80cActivity.class,
                new Intent().putExtra("FINANCIAL_YEAR", "2022-23")).setup().recreate();
    }

    @Test
    public void taxPaidOfFy2022_23SavesAndResets() {
        ITFY2023TaxPaidActivity a = startForYear(ITFY2023TaxPaidActivity.class, "2022-23");
        type(a, R.id.editITTaxPaidPT, "2500");
        type(a, R.id.editITTaxPaidTDS, "45000");
        type(a, R.id.editITTaxReliefAmount, "1200");
        a.findViewById(R.id.buttonITTaxPaidSave).performClick();
        assertTrue(a.isFinishing());

        ITFY2023TaxPaidActivity again = startForYear(ITFY2023TaxPaidActivity.class, "2022-23");
        assertEquals("2500", text(again, R.id.editITTaxPaidPT));
        assertEquals("45000", text(again, R.id.editITTaxPaidTDS));
        // AnyOtherTaxes was left blank and comes back empty, while the relief amount is restored
        // alongside the typed payments.
        assertEquals("", text(again, R.id.editITTaxPaidAnyOtherTaxes));
        assertEquals("1200", text(again, R.id.editITTaxReliefAmount));
        // Reset is checked only through the TDS field on screen; the stored row is not read after
        // it.
        again.findViewById(R.id.buttonITTaxPaidReset).performClick();
        assertEquals("", text(again, R.id.editITTaxPaidTDS));
    }

    @Test
    public void otherDeductionsOfFy2023_24KeepAmountsAndChoices() {
        IT2024DeductionsOthersActivity a = startForYear(IT2024DeductionsOthersActivity.class, "2023-24");
        type(a, R.id.editITDeductionMediclaimPremiumFamily, "25000");
        type(a, R.id.editITDeductionEduLoanInterest, "40000");
        // Position 1 differs from the default 0 that the untouched dependents spinner must keep.
        select(a, R.id.spinnerITDeductionSelfDisabled, 1);
        a.findViewById(R.id.buttonITDeductionOthersSave).performClick();
        assertTrue(a.isFinishing());

        IT2024DeductionsOthersActivity again = startForYear(IT2024DeductionsOthersActivity.class, "2023-24");
        assertEquals("25000", text(again, R.id.editITDeductionMediclaimPremiumFamily));
        assertEquals("40000", text(again, R.id.editITDeductionEduLoanInterest));
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinnerITDeductionSelfDisabled)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) again.findViewById(R.id.spinnerITDeductionDependentsDisabled)).getSelectedItemPosition());
    }

    @Test
    public void landOrBuildingSaleOfFy2022_23And2023_24TakesItsImprovementCost() {
        // Both screens are started before the loop, one per year, and each gets the same checks.
        for (Activity a : new Activity[] {
                startForYear(ITFY2023IncomeCapitalGainsInputActivity.class, "2022-23"),
                startForYear(IT2024IncomeCapitalGainsInputActivity.class, "2023-24")}) {
            // Selecting the item by its text switches the form, after which the improvement date
            // and price fields must exist.
            select((Spinner) a.findViewById(R.id.spinnerCTGAssetType), "Land / Building");
            assertNotNull(a.findViewById(R.id.editCGTImprovementDate));
            assertNotNull(a.findViewById(R.id.editCGTImprovementPrice));
            // The screen reads the sold price that the shown form holds.
            View soldPrice = ((ViewGroup) a.findViewById(R.id.layoutCTGAssetTypeSelector)).findViewById(R.id.editCGTSoldPrice);
            assertSame(soldPrice, a.findViewById(R.id.editCGTSoldPrice));
        }
    }

    @Test
    public void incomeScreensOfFy2023_24KeepTheirYearWhenRotated() {
        // The controller is kept so the screen can be recreated after typing; the typed pay must
        // survive, and Save from the rebuilt activity must write the 2023-24 row read back below.
        ActivityController<IT2024IncomeSalaryActivity> salary = Robolectric.buildActivity(IT2024IncomeSalaryActivity.class,
                new Intent().putExtra("FINANCIAL_YEAR", "2023-24")).setup();
        type(salary.get(), R.id.editITSalaryBasicPay, "800000");
        salary.recreate();
        salary.get().findViewById(R.id.buttonITSalarySave).performClick();
        assertEquals("800000", text(startForYear(IT2024IncomeSalaryActivity.class, "2023-24"), R.id.editITSalaryBasicPay));

        // The other two income screens of the year get the build-and-recreate check only.
        for (Class<? extends Activity> screen : new Class[] {IT2024IncomeOthersActivity.class, IT2024IncomePropertyActivity.class}) {
            Robolectric.buildActivity(screen, new Intent().putExtra("FINANCIAL_YEAR", "2023-24")).setup().recreate();
        }
    }
}
