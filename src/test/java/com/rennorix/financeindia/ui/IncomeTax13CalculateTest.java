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
 * Calculate on the FY 2017-18 to FY 2020-21 screens: a basic pay of Rs. 10 lakh stored in the
 * year's salary row (as the salary screen saves it) and the tax the results show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTax13CalculateTest {

    private static void storeBasicPay(Activity screen, int variant, String year, String basicPay) {
        ContentValues values = new ContentValues();
        values.put("basic_pay", basicPay);
        new TaxDatabaseHelper(screen, variant).getWritableDatabase()
                .update("table_it_income_salary", values, "financial_year = ?", new String[] {year});
    }

    /** Runs the main looper until the background task has filled the view. */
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
    public void fy2019_20() throws InterruptedException {
        IncomeTaxFY2020Activity screen = Robolectric.buildActivity(IncomeTaxFY2020Activity.class).setup().get();
        storeBasicPay(screen, 6, "2019-20", "1000000");
        screen.findViewById(R.id.buttonITCalculate).performClick();
        await(screen.resultsLayout);
        // 10 lakh - 50000 standard deduction = 9.5 lakh; 12500 + 20% of 4.5 lakh = 102500, cess 4100
        assertEquals(" Rs. 1,06,600.00", text(screen, R.id.textTaxToBePaid));
        assertEquals(" Rs. 50,000.00", text(screen, R.id.textTotalDeductions));
        await(screen.firstTable);
        assertTrue(screen.firstTable.getChildCount() > 5);
    }
}
