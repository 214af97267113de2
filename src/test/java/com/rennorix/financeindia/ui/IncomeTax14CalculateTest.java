package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.view.ViewGroup;
import android.widget.TextView;

import app.database.TaxDatabaseHelper;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Calculate on the FY 2021-22, 2022-23 and 2023-24 screens: a basic pay of Rs. 10 lakh stored in the
 * year's salary row (as the salary screen saves it), the old and new regime tax shown side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTax14CalculateTest {

    private static void storeBasicPay(Activity screen, int variant, String year, String basicPay) {
        ContentValues values = new ContentValues();
        values.put("basic_pay", basicPay);
        new TaxDatabaseHelper(screen, variant).getWritableDatabase()
                .update("table_it_income_salary", values, "financial_year = ?", new String[] {year});
    }

    /** Runs the main looper until the background task has filled the view (results card, table). */
    private static void await(ViewGroup view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fy2023_24OldAndNewRegime() throws InterruptedException {
        IncomeTax2024Activity screen = Robolectric.buildActivity(IncomeTax2024Activity.class).setup().get();
        storeBasicPay(screen, 0, "2023-24", "1000000");
        screen.findViewById(R.id.buttonITCalculate).performClick();
        await(screen.resultsLayout);
        // Old: 10 lakh - 50000 standard deduction = 9.5 lakh; 12500 + 20% of 4.5 lakh = 102500,
        // cess 4100. New: 9.5 lakh; 5% of 3 lakh + 10% of 3 lakh + 15% of 50000 = 52500, cess 2100.
        assertEquals("1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("54,600.00", text(screen, R.id.textNewTaxToBePaid));
        assertEquals("52,000.00", text(screen, R.id.textDifferenceAmount));
        assertEquals("New Tax System", text(screen, R.id.textBestSystem));
        assertEquals("50,000.00", text(screen, R.id.textNewTaxTotalDeductions));
        // Then the Report tab's tables are built from the same results.
        await(screen.reportSlabsTable);
        assertTrue(screen.reportSlabsTable.getChildCount() > 10);
    }

    @Test
    public void fy2021_22OldAndNewRegime() throws InterruptedException {
        IncomeTaxFY2022Activity screen = Robolectric.buildActivity(IncomeTaxFY2022Activity.class).setup().get();
        storeBasicPay(screen, 8, "2021-22", "1000000");
        screen.findViewById(R.id.buttonITCalculate).performClick();
        await(screen.resultsLayout);
        // Old: 9.5 lakh after the standard deduction, 102500 + 4100 cess. New (no standard
        // deduction in FY 2021-22): 12500 + 25000 + 37500 = 75000 on 10 lakh, cess 3000.
        assertEquals("Rs. 1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("Rs. 78,000.00", text(screen, R.id.textNewTaxToBePaid));
        assertEquals("New Tax System", text(screen, R.id.textBestSystem));
        await(screen.reportTable1);
        assertTrue(screen.reportTable1.getChildCount() > 10);
    }

    @Test
    public void fy2022_23OldAndNewRegime() throws InterruptedException {
        IncomeTaxFY2023Activity screen = Robolectric.buildActivity(IncomeTaxFY2023Activity.class).setup().get();
        storeBasicPay(screen, 9, "2022-23", "1000000");
        screen.findViewById(R.id.buttonITCalculate).performClick();
        await(screen.resultsLayout);
        // Same old-regime figures as FY 2021-22; the FY 2022-23 new regime still has no standard
        // deduction: 75000 on 10 lakh and 3000 cess.
        assertEquals("Rs. 1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("Rs. 78,000.00", text(screen, R.id.textNewTaxToBePaid));
        assertEquals("Rs. 28,600.00", text(screen, R.id.textDifferenceAmount));
        await(screen.reportTable1);
        assertTrue(screen.reportTable1.getChildCount() > 10);
    }
}
