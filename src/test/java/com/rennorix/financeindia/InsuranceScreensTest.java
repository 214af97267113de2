package com.rennorix.financeindia;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.rennorix.financeindia.ui.PLIBonusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Insurance screens as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceScreensTest {

    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void pliBonusRatesListTheSixPoliciesWithTheirYearlyBonus() {
        PLIBonusActivity activity = Robolectric.buildActivity(PLIBonusActivity.class).setup().get();
        TableLayout table = activity.findViewById(R.id.tablePLIBonusRates);

        // A title row, a column header row, then one row per PLI policy.
        assertEquals(8, table.getChildCount());
        assertEquals("PLI Bonus Rates", cell(table, 0, 0));
        assertEquals("Bonus Rate", cell(table, 1, 1));
        // Whole Life earns Rs. 76 and Anticipated Endowment Rs. 48 per Rs. 1,000 a year.
        assertEquals("Rs. 76 per \nRs. 1,000\nsum assured \nper year", cell(table, 2, 1));
        assertEquals("Rs. 48 per \nRs. 1,000\nsum assured \nper year", cell(table, 5, 1));
    }
}
