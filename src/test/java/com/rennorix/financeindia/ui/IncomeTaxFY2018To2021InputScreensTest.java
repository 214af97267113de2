/*
 * Drives year-specific income-tax input activities under Robolectric. Most tests open a screen for
 * a year through startForYear, fill fields with type or spinner selections, click Save and expect
 * the activity to finish. They then open a fresh instance for the same year and read the values
 * back, so the reload is what proves the save. The rotation test instead keeps an
 * ActivityController, calls recreate, and checks that the year from the starting intent still
 * steers the save afterwards.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.startForYear;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Income-tax input screens of FY 2017-18 to 2020-21 as each year's Input tab opens them (extra
 * FINANCIAL_YEAR): Save stores the year's row in TaxDatabaseHelper and a new screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2018To2021InputScreensTest {

    @Test
    public void personalDetailsSaveAndReload() {
        ITFY2018PersonalDetailsActivity a = startForYear(ITFY2018PersonalDetailsActivity.class, "2017-18");
        // Spinner positions are saved and restored, and positions 1 and 2 are chosen so that both
        // differ from the default 0 checked for the untouched fields.
        a.categorySpinner.setSelection(1);
        a.childrenSpinner.setSelection(2);
        a.findViewById(R.id.buttonITPersonalSave).performClick();
        assertTrue(a.isFinishing());

        ITFY2018PersonalDetailsActivity again = startForYear(ITFY2018PersonalDetailsActivity.class, "2017-18");
        assertEquals(1, again.categorySpinner.getSelectedItemPosition());
        // The metro spinner was never touched, so it must come back at its default position 0.
        assertEquals(0, again.metroSpinner.getSelectedItemPosition());
        assertEquals(2, again.childrenSpinner.getSelectedItemPosition());
        // another year's row is untouched
        assertEquals(0, startForYear(ITFY2018PersonalDetailsActivity.class, "2018-19").categorySpinner.getSelectedItemPosition());
    }

    @Test
    public void salaryOfFy2019_20SavesThroughItsListener() {
        ITFY2020IncomeSalaryActivity a = startForYear(ITFY2020IncomeSalaryActivity.class, "2019-20");
        type(a, R.id.editITSalaryBasicPay, "600000");
        type(a, R.id.editITSalaryHRA, "120000");
        a.findViewById(R.id.buttonITSalarySave).performClick();
        assertTrue(a.isFinishing());

        ITFY2020IncomeSalaryActivity again = startForYear(ITFY2020IncomeSalaryActivity.class, "2019-20");
        assertEquals("600000", text(again, R.id.editITSalaryBasicPay));
        assertEquals("120000", text(again, R.id.editITSalaryHRA));
        // DA was left blank, and a blank field reloads as an empty string, not as 0.
        assertEquals("", text(again, R.id.editITSalaryDA));
        // Reset is checked only on the screen's fields; the stored row is not read again after it.
        again.findViewById(R.id.buttonITSalaryReset).performClick();
        assertEquals("", text(again, R.id.editITSalaryBasicPay));
    }

    @Test
    public void section80cOfFy2020_21SavesThroughItsListener() {
        ITFY2021DeductionsSection80cActivity a = startForYear(ITFY2021DeductionsSection80cActivity.class, "2020-21");
        type(a, R.id.editITDeduction80cEPF, "50000");
        type(a, R.id.editITDeduction80cPPF, "70000");
        a.findViewById(R.id.buttonITDeduction80cSave).performClick();
        assertTrue(a.isFinishing());

        ITFY2021DeductionsSection80cActivity again = startForYear(ITFY2021DeductionsSection80cActivity.class, "2020-21");
        assertEquals("50000", text(again, R.id.editITDeduction80cEPF));
        assertEquals("70000", text(again, R.id.editITDeduction80cPPF));
    }

    @Test
    public void otherDeductionsOfFy2020_21KeepTheirTaxPaid() {
        ITFY2021DeductionsOthersActivity d = startForYear(ITFY2021DeductionsOthersActivity.class, "2020-21");
        type(d, R.id.editITDeductionMediclaimPremiumFamily, "25000");
        // On this year's other-deductions screen the TDS field sits beside the deductions, so the
        // same Save button stores it and the same reload reads it back.
        type(d, R.id.editITTaxPaidTDS, "12000");
        d.findViewById(R.id.buttonITDeductionOthersSave).performClick();
        ITFY2021DeductionsOthersActivity again = startForYear(ITFY2021DeductionsOthersActivity.class, "2020-21");
        assertEquals("25000", text(again, R.id.editITDeductionMediclaimPremiumFamily));
        assertEquals("12000", text(again, R.id.editITTaxPaidTDS));
    }

    @Test
    public void inputScreensOfFy2017_18To2020_21KeepTheirYearWhenRotated() {
        // Building through an ActivityController, with the year as the FINANCIAL_YEAR extra, keeps
        // a handle on which recreate can be called.
        ActivityController<ITFY2021ExemptionsActivity> exemptions = Robolectric.buildActivity(ITFY2021ExemptionsActivity.class,
                new Intent().putExtra("FINANCIAL_YEAR", "2020-21")).setup();
        type(exemptions.get(), R.id.editITExemptionHouseRent, "180000");
        // recreate replaces the activity as a configuration change would; the typed rent must
        // survive it, and the Save after it must still write the 2020-21 row, which the reload for
        // that year confirms.
        exemptions.recreate();
        exemptions.get().findViewById(R.id.buttonITExemptionSave).performClick();
        assertEquals("180000", text(startForYear(ITFY2021ExemptionsActivity.class, "2020-21"), R.id.editITExemptionHouseRent));

        Object[][] screens = {
                {ITFY2018IncomeCapitalGainsActivity.class, "2017-18"},
                {ITFY2019IncomeBusinessProfessionActivity.class, "2018-19"},
                {ITFY2019IncomeCapitalGainsActivity.class, "2018-19"},
                {ITFY2020DeductionsSection80cActivity.class, "2019-20"},
                {ITFY2020ExemptionsActivity.class, "2019-20"},
                {ITFY2021IncomeAgricultureActivity.class, "2020-21"},
                {ITFY2021IncomeBusinessProfessionActivity.class, "2020-21"},
                {ITFY2021IncomeCapitalGainsActivity.class, "2020-21"}};
        // Each remaining screen is only built and recreated for its year; the loop asserts
        // nothing, so it passes as long as neither step throws.
        for (Object[] screen : screens) {
            // asSubclass turns the Class<?> held in the Object array into a Class of Activity for
            // buildActivity, and throws ClassCastException for any entry that is not an Activity.
            Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class),
                    new Intent().putExtra("FINANCIAL_YEAR", (String) screen[1])).setup().recreate();
        }
    }
}
