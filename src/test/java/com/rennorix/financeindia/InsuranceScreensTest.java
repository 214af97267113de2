package com.rennorix.financeindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.ui.MainActivity;
import com.rennorix.financeindia.ui.PLIActivity;
import com.rennorix.financeindia.ui.PLIBonusActivity;
import com.rennorix.financeindia.ui.PLIOverviewActivity;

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

    /** Scrolls the list to a row, lays it out and clicks that row as a user would. */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pliRowOfTheMainMenuOpensThePliMenuAndItsOverviewAndBonusRates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.recyclerMainMenu), 37);
        Intent pli = shadowOf(main).getNextStartedActivity();
        assertEquals(PLIActivity.class.getName(), pli.getComponent().getClassName());

        PLIActivity menu = Robolectric.buildActivity(PLIActivity.class, pli).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyclerPLIMenu);
        // Three headers (Intro, Policies, Bonus) and the overview, six policies and bonus rows.
        assertEquals(11, list.getAdapter().getItemCount());

        clickRow(list, 1);
        Intent overview = shadowOf(menu).getNextStartedActivity();
        assertEquals(PLIOverviewActivity.class.getName(), overview.getComponent().getClassName());
        PLIOverviewActivity topics = Robolectric.buildActivity(PLIOverviewActivity.class, overview).setup().get();
        // The title row and fifteen topics.
        RecyclerView topicList = topics.findViewById(R.id.recyclerPLIOverviewList);
        assertEquals(16, topicList.getAdapter().getItemCount());

        clickRow(list, 10);
        assertEquals(PLIBonusActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // A header row opens nothing.
        clickRow(list, 2);
        assertNull(shadowOf(menu).getNextStartedActivity());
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
