/*
 * Runs the capital-gains entry screens of two financial years with a plain Application, each
 * started through startForYear with its year. The first test walks the entry's checks one field at
 * a time, saves a sale, finds it in the year's list screen and deletes it there; the second saves
 * a sale carrying a fair market value and finds it in that year's list.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.startForYear;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TableLayout;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Capital-gains entry screens of FY 2017-18 and FY 2019-20 as each year's Input tab opens them
 * (extra FINANCIAL_YEAR): the entry checks its fields, then the year's list screen shows the sale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2018And2020CapitalGainsTest {

    @Test
    public void capitalGainEntryChecksThenListsTheSale() {
        ITFY2018IncomeCapitalGainsInputActivity a = startForYear(ITFY2018IncomeCapitalGainsInputActivity.class, "2017-18");
        // Zero units fails before any other field is looked at.
        type(a, R.id.editCGTNoOfUnits, "0");
        a.findViewById(R.id.buttonCGTSave).performClick();
        assertEquals("Number of Units should not be zero", text(a, R.id.textCGTErrorMessage));

        type(a, R.id.editCGTNoOfUnits, "100");
        a.findViewById(R.id.buttonCGTSave).performClick();
        assertEquals("Enter Purchase Price", text(a, R.id.textCGTErrorMessage));

        // Purchase price and date are given, so the next missing field is the sold price.
        type(a, R.id.editCGTPurchasePrice, "150000");
        type(a, R.id.editCGTPurchaseDate, "10-May-2016");
        a.findViewById(R.id.buttonCGTSave).performClick();
        assertEquals("Enter Sold Price", text(a, R.id.textCGTErrorMessage));

        type(a, R.id.editCGTSoldPrice, "210000");
        // A sold date earlier than the purchase date is checked before the financial-year range.
        type(a, R.id.editCGTSoldDate, "01-May-2016");
        a.findViewById(R.id.buttonCGTSave).performClick();
        assertEquals("Sold date should not be before Purchase date", text(a, R.id.textCGTErrorMessage));

        // A sold date after the year's end is rejected even though it follows the purchase.
        type(a, R.id.editCGTSoldDate, "15-Apr-2018");
        a.findViewById(R.id.buttonCGTSave).performClick();
        assertEquals("Sold date should be during the financial year 2017-18", text(a, R.id.textCGTErrorMessage));

        type(a, R.id.editCGTSoldDate, "15-Jan-2018");
        a.findViewById(R.id.buttonCGTSave).performClick();
        // A sale that passes every check is saved and the entry screen finishes.
        assertTrue(a.isFinishing());

        ITFY2018IncomeCapitalGainsActivity list = startForYear(ITFY2018IncomeCapitalGainsActivity.class, "2017-18");
        // Runs queued main-looper work so the list screen has filled its table before it is read.
        ShadowLooper.idleMainLooper();
        TableLayout table = list.tableLayout;
        // two header rows, then the sale: asset type, purchase price, sold price, Del
        assertEquals(3, table.getChildCount());
        android.widget.TableRow row = (android.widget.TableRow) table.getChildAt(2);
        assertEquals("Listed Equity Shares", ((TextView) row.getChildAt(0)).getText().toString());
        // Child 3 is the Del cell; clicking it removes the row from the table at once.
        row.getChildAt(3).performClick();
        assertEquals(2, table.getChildCount());
        // A newly started list also shows only the two header rows, so the delete reached the
        // stored data too.
        assertEquals(2, startForYear(ITFY2018IncomeCapitalGainsActivity.class, "2017-18").tableLayout.getChildCount());
    }

    @Test
    public void fy2019_20EquitySaleWithFairMarketValueIsListed() {
        // FY 2019-20 equity sale with its fair market value on 31-Jan-2018
        ITFY2020IncomeCapitalGainsInputActivity cg = startForYear(ITFY2020IncomeCapitalGainsInputActivity.class, "2019-20");
        type(cg, R.id.editCGTNoOfUnits, "10");
        type(cg, R.id.editCGTPurchasePrice, "1000");
        type(cg, R.id.editCGTPurchaseDate, "01-Jan-2017");
        type(cg, R.id.editCGTSoldPrice, "2000");
        type(cg, R.id.editCGTSoldDate, "01-Jan-2020");
        type(cg, R.id.editCGTFMVOn31Jan2018, "1500");
        // This year's screen saves through its Calculate button, and an empty error message means
        // every check passed.
        cg.findViewById(R.id.buttonCGTCalculate).performClick();
        assertEquals("", text(cg, R.id.textCGTErrorMessage));
        assertTrue(cg.isFinishing());
        TableLayout sales = startForYear(ITFY2020IncomeCapitalGainsActivity.class, "2019-20").assetsTable;
        assertEquals(3, sales.getChildCount());
        assertEquals("Listed Equity Shares",
                ((TextView) ((android.widget.TableRow) sales.getChildAt(2)).getChildAt(0)).getText().toString());
    }
}
