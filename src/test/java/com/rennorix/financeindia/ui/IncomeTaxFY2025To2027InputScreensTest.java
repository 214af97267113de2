/*
 * Runs the yearly income-tax input screens under Robolectric with the plain Android Application in
 * place of the app's own. Most tests fill fields or spinners, click the screen's Save button, then
 * start a second instance for the same year and read the values back, so each check depends on the
 * first instance's save being stored before the next start. The tests share no fields. The last
 * two move from saving to layout wiring: the land capital-gains form, and screens rebuilt after a
 * configuration change with the year supplied in the launching intent.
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
 * Income-tax input screens of FY 2024-25 to 2026-27 as each year's Input tab opens them (extra
 * FINANCIAL_YEAR), including the FY 2024-25 personal, salary and tax-paid screens and the FY
 * 2025-26 other-deductions and exemptions wiring: Save stores the year's row and a new screen shows
 * it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2025To2027InputScreensTest {

    @Test
    public void personalDetailsOfFy2024_25SaveAndReload() {
        IT2025PersonalDetailsActivity a = startForYear(IT2025PersonalDetailsActivity.class, "2024-25");
        // Non-zero positions are picked so that only the saved row can explain seeing them after a
        // reload, while the untouched children spinner must come back at position 0.
        a.categorySpinner.setSelection(2);
        a.metroSpinner.setSelection(1);
        a.findViewById(R.id.buttonITPersonalSave).performClick();
        // The Save click also closes the screen, so isFinishing is already true when performClick
        // returns.
        assertTrue(a.isFinishing());

        // A second instance for the same year has to show the stored selections in its spinners.
        IT2025PersonalDetailsActivity again = startForYear(IT2025PersonalDetailsActivity.class, "2024-25");
        assertEquals(2, again.categorySpinner.getSelectedItemPosition());
        assertEquals(1, again.metroSpinner.getSelectedItemPosition());
        assertEquals(0, again.childrenSpinner.getSelectedItemPosition());
    }

    @Test
    public void salaryAndTaxPaidOfFy2024_25SaveAndReload() {
        IT2025IncomeSalaryActivity s = startForYear(IT2025IncomeSalaryActivity.class, "2024-25");
        type(s, R.id.editITSalaryBasicPay, "900000");
        type(s, R.id.editITEmployerNPSContribution, "90000");
        s.findViewById(R.id.buttonITSalarySave).performClick();
        IT2025IncomeSalaryActivity s2 = startForYear(IT2025IncomeSalaryActivity.class, "2024-25");
        assertEquals("900000", text(s2, R.id.editITSalaryBasicPay));
        assertEquals("90000", text(s2, R.id.editITEmployerNPSContribution));
        // HRA was never typed, so it must reload as an empty string rather than as a number.
        assertEquals("", text(s2, R.id.editITSalaryHRA));

        IT2025TaxPaidActivity t = startForYear(IT2025TaxPaidActivity.class, "2024-25");
        type(t, R.id.editITTaxPaidTDS, "80000");
        t.findViewById(R.id.buttonITTaxPaidSave).performClick();
        assertEquals("80000", text(startForYear(IT2025TaxPaidActivity.class, "2024-25"), R.id.editITTaxPaidTDS));
    }

    @Test
    public void deductionsAndExemptionsOfFy2025_26SaveAndReload() {
        IT2026DeductionsOthersActivity d = startForYear(IT2026DeductionsOthersActivity.class, "2025-26");
        type(d, R.id.editITDeductionMediclaimPremiumParents, "50000");
        type(d, R.id.editITDeductionOthers, "3000");
        d.findViewById(R.id.buttonITDeductionOthersSave).performClick();
        assertTrue(d.isFinishing());
        IT2026DeductionsOthersActivity d2 = startForYear(IT2026DeductionsOthersActivity.class, "2025-26");
        assertEquals("50000", text(d2, R.id.editITDeductionMediclaimPremiumParents));
        assertEquals("3000", text(d2, R.id.editITDeductionOthers));

        // Exemptions for the same year are saved from their own screen and then checked the same
        // way.
        IT2026ExemptionsActivity e = startForYear(IT2026ExemptionsActivity.class, "2025-26");
        type(e, R.id.editITExemptionHouseRent, "240000");
        type(e, R.id.editITExemptionUniformBills, "6000");
        e.findViewById(R.id.buttonITExemptionSave).performClick();
        assertTrue(e.isFinishing());
        IT2026ExemptionsActivity e2 = startForYear(IT2026ExemptionsActivity.class, "2025-26");
        assertEquals("240000", text(e2, R.id.editITExemptionHouseRent));
        assertEquals("6000", text(e2, R.id.editITExemptionUniformBills));
        // Reset is checked only against the visible field, and no later start follows, so this
        // does not show whether the stored row changes.
        e2.findViewById(R.id.buttonITExemptionReset).performClick();
        assertEquals("", text(e2, R.id.editITExemptionHouseRent));
    }

    @Test
    public void taxPaidAndExemptionsOfFy2026_27SaveAndReload() {
        IT2027ExemptionsActivity e = startForYear(IT2027ExemptionsActivity.class, "2026-27");
        type(e, R.id.editITExemptionChildHostel, "3600");
        type(e, R.id.editITExemptionUniformBills, "5000");
        e.findViewById(R.id.buttonITExemptionSave).performClick();
        IT2027ExemptionsActivity e2 = startForYear(IT2027ExemptionsActivity.class, "2026-27");
        assertEquals("3600", text(e2, R.id.editITExemptionChildHostel));
        assertEquals("5000", text(e2, R.id.editITExemptionUniformBills));
        // Child education was left alone and must reload empty beside the two fields that were
        // saved.
        assertEquals("", text(e2, R.id.editITExemptionChildEducation));

        IT2027TaxPaidActivity t = startForYear(IT2027TaxPaidActivity.class, "2026-27");
        type(t, R.id.editITTaxPaidPT, "2400");
        type(t, R.id.editITTaxReliefAmount, "500");
        t.findViewById(R.id.buttonITTaxPaidSave).performClick();
        IT2027TaxPaidActivity t2 = startForYear(IT2027TaxPaidActivity.class, "2026-27");
        assertEquals("2400", text(t2, R.id.editITTaxPaidPT));
        assertEquals("500", text(t2, R.id.editITTaxReliefAmount));
    }

    @Test
    public void landOrBuildingSaleOfFy2024_25To2026_27TakesItsImprovementCost() {
        // The same checks run on all three years' capital-gains screens, so a wiring change in any
        // one year fails here.
        for (Activity a : new Activity[] {
                startForYear(IT2025IncomeCapitalGainsInputActivity.class, "2024-25"),
                startForYear(IT2026IncomeCapitalGainsInputActivity.class, "2025-26"),
                startForYear(IT2027IncomeCapitalGainsInputActivity.class, "2026-27")}) {
            // The asset type is chosen by its label, and Land / Building must bring in the
            // improvement date and price fields; a null from findViewById means the form lacks
            // them.
            select((Spinner) a.findViewById(R.id.spinnerCTGAssetType), "Land / Building");
            assertNotNull(a.findViewById(R.id.editCGTImprovementDate));
            assertNotNull(a.findViewById(R.id.editCGTImprovementPrice));
            // The screen reads the sold price that the shown form holds.
            View soldPrice = ((ViewGroup) a.findViewById(R.id.layoutCTGAssetTypeSelector)).findViewById(R.id.editCGTSoldPrice);
            // assertSame shows that the first sold-price view found by id from the activity is the
            // one inside the asset-type selector, so an id lookup on the activity reaches the form
            // on screen.
            assertSame(soldPrice, a.findViewById(R.id.editCGTSoldPrice));
        }
    }

    @Test
    public void inputScreensOfFy2024_25To2026_27KeepTheirYearWhenRotated() {
        // setup drives the activity through create, start and resume with FINANCIAL_YEAR already
        // in its intent.
        ActivityController<IT2026IncomeSalaryActivity> salary = Robolectric.buildActivity(IT2026IncomeSalaryActivity.class,
                new Intent().putExtra("FINANCIAL_YEAR", "2025-26")).setup();
        type(salary.get(), R.id.editITSalaryBasicPay, "1200000");
        // recreate tears down and rebuilds the activity as a rotation does. The typed 1200000 and
        // the year must both survive it, or the reload below, which asks for 2025-26, would not
        // show the amount.
        salary.recreate();
        salary.get().findViewById(R.id.buttonITSalarySave).performClick();
        assertEquals("1200000", text(startForYear(IT2026IncomeSalaryActivity.class, "2025-26"), R.id.editITSalaryBasicPay));

        // Each pair is a screen class and its year. These screens are only rebuilt, so the loop
        // passes as long as setup and recreate throw nothing.
        Object[][] screens = {
                {IT2025DeductionsSection80cActivity.class, "2024-25"},
                {IT2025ExemptionsActivity.class, "2024-25"},
                {IT2025IncomeAgricultureActivity.class, "2024-25"},
                {IT2025IncomeCapitalGainsInputActivity.class, "2024-25"},
                {IT2025IncomeSalaryActivity.class, "2024-25"},
                {IT2026IncomeOthersActivity.class, "2025-26"},
                {IT2026IncomePropertyActivity.class, "2025-26"},
                {IT2027IncomeOthersActivity.class, "2026-27"},
                {IT2027IncomePropertyActivity.class, "2026-27"}};
        for (Object[] screen : screens) {
            // asSubclass narrows the raw Class<?> so buildActivity accepts it, and it would throw
            // ClassCastException for an entry that is not an Activity.
            Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class),
                    new Intent().putExtra("FINANCIAL_YEAR", (String) screen[1])).setup().recreate();
        }
    }
}
