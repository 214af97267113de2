/*
 * Drives the Post Office deposit screens under Robolectric. Three tests type inputs, click
 * Calculate and compare the results layout with figures worked from each scheme's rules; two step
 * one field at a time through the input checks; one clicks main menu rows and checks which screen
 * each starts; one checks the share intent the Email button sends. Screens come from start, inputs
 * from type and click, results from text, error or the activity's fields.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.layOut;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Post Office deposit screens run as the app runs them: type the inputs, click Calculate, read
 * the figures the results layout shows. Expected figures are worked out from the schemes' rules
 * in the report tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositsPostOfficeTest {

    /**
     * Every test runs inside the rule tasksInline returns and reads reports and charts right after
     * the click.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void recurringDepositShowsMaturityOfSixtyMonthlyDeposits() {
        PORDActivity activity = start(PORDActivity.class);
        type(activity, R.id.editPORDMonthlyDeposit, "1000");
        type(activity, R.id.editPORDAnnualInterestRate, "6.7");
        // No term is typed; the sixty monthly deposits in the figures below come from the screen
        // itself.
        click(activity, R.id.buttonPORDCalculate);
        // 60 deposits of 1000 compounded quarterly at g = 1 + 6.7/400 = 1.01675:
        // 1000 x (g^20 - 1) / (1 - g^(-1/3)) = 71,365.83, of which 60,000 are deposits.
        assertEquals("71,365.83", text(activity, R.id.textMaturityAmount));
        assertEquals("60,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("11,365.83", text(activity, R.id.textTotalInterest));
        // The Report tab shows the yearly table (a row per year and more) and the Graph tab the
        // percentage chart.
        assertSame(activity.yearTable, activity.reportLayout.getChildAt(0));
        assertTrue(activity.yearTable.getChildCount() > 5);
        // graphContent, the percentage chart's container, is the Graph tab's first child before
        // any choice is made.
        assertSame(activity.graphContent, activity.graphLayout.getChildAt(0));
    }

    @Test
    public void nscCompoundsYearlyForFiveYears() {
        PONSCActivity activity = start(PONSCActivity.class);
        type(activity, R.id.editPONSCDepositAmount, "10000");
        type(activity, R.id.editPONSCAnnualInterestRate, "7.7");
        // Only amount and rate are typed; the five-year term is not an input here.
        click(activity, R.id.buttonPONSCCalculate);
        // Monthly rate 0.077 / 12 = 0.00641667 (8 places), credited once a year:
        // 10000 x (1 + 12 x 0.00641667)^5 = 14,490.34.
        assertEquals("14,490.34", text(activity, R.id.textMaturityAmount));
        assertEquals("10,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("4,490.34", text(activity, R.id.textTotalInterest));
    }

    @Test
    public void misPaysTheSameInterestEveryMonth() {
        POMISActivity activity = start(POMISActivity.class);
        type(activity, R.id.editPOMISDepositAmount, "100000");
        type(activity, R.id.editPOMISAnnualInterestRate, "7.4");
        click(activity, R.id.buttonPOMISCalculate);
        // 100000 x 7.4 / 1200 = 616.67 a month; 60 months give 37,000 interest.
        assertEquals("616.67", text(activity, R.id.textMonthlyInterest));
        assertEquals("37,000.00", text(activity, R.id.textTotalInterest));
        // Total amount is deposit plus interest: 100000 + 37000.
        assertEquals("1,37,000.00", text(activity, R.id.textTotalAmount));
    }

    @Test
    public void mainMenuRowsOpenTheDepositScreens() {
        MainActivity main = start(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recyclerMainMenu);
        // Lay the list out tall enough for every row to have a view, then click the rows.
        layOut(menu, 40000);
        // Pairs of adapter position and the screen that row must open; the positions are fixed, so
        // reordering the menu breaks them.
        Object[][] rows = {{10, SSAActivity.class}, {11, POSCSSActivity.class}, {15, POMISActivity.class},
                {16, PORDActivity.class}, {18, PONSCActivity.class}};
        for (Object[] row : rows) {
            menu.findViewHolderForAdapterPosition((Integer) row[0]).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // screen started by its own click.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void recurringDepositChecksStopAtTheFirstBadField() {
        PORDActivity activity = start(PORDActivity.class);
        EditText deposit = activity.findViewById(R.id.editPORDMonthlyDeposit);
        EditText rate = activity.findViewById(R.id.editPORDAnnualInterestRate);

        click(activity, R.id.buttonPORDCalculate);
        assertEquals("Enter Monthly Deposit Amount", String.valueOf(deposit.getError()));

        // 90 is below the 100 minimum.
        type(activity, R.id.editPORDMonthlyDeposit, "90");
        click(activity, R.id.buttonPORDCalculate);
        assertEquals("Monthly Deposit amount should be at least Rs. 100", String.valueOf(deposit.getError()));

        // 105 passes the minimum but is not a multiple of 10.
        type(activity, R.id.editPORDMonthlyDeposit, "105");
        click(activity, R.id.buttonPORDCalculate);
        assertEquals("Monthly Deposit amount should be in multiples of Rs. 10", String.valueOf(deposit.getError()));

        // With a valid deposit the checks reach the rate, and 21 is above the 20% cap; the rate
        // was empty in the earlier clicks, yet only deposit errors showed, so deposit checks come
        // first.
        type(activity, R.id.editPORDMonthlyDeposit, "1000");
        type(activity, R.id.editPORDAnnualInterestRate, "21");
        click(activity, R.id.buttonPORDCalculate);
        assertEquals("Annual Interest Rate should not exceed 20%", String.valueOf(rate.getError()));
        // Nothing was computed for any of the bad inputs.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.layoutResults)).getChildCount());
    }

    @Test
    public void nscRejectsAmountsOffTheHundredMultiple() {
        PONSCActivity activity = start(PONSCActivity.class);
        EditText deposit = activity.findViewById(R.id.editPONSCDepositAmount);
        // 999 is below the 1,000 minimum, and 1050 passes it but is not a multiple of 100.
        type(activity, R.id.editPONSCDepositAmount, "999");
        click(activity, R.id.buttonPONSCCalculate);
        assertEquals("Deposit Amount should be at least Rs. 1,000", String.valueOf(deposit.getError()));
        type(activity, R.id.editPONSCDepositAmount, "1050");
        click(activity, R.id.buttonPONSCCalculate);
        assertEquals("Deposit amount should be in multiples of Rs. 100", String.valueOf(deposit.getError()));
        type(activity, R.id.editPONSCDepositAmount, "1000");
        // Once the amount passes, a rate of 0 gets the zero-rate message.
        type(activity, R.id.editPONSCAnnualInterestRate, "0");
        click(activity, R.id.buttonPONSCCalculate);
        assertEquals("Annual Interest Rate should not be Zero %", error(activity, R.id.editPONSCAnnualInterestRate));
    }

    @Test
    public void emailSharesBothHtmlReportsWithTheSchemeSubject() {
        PORDActivity activity = start(PORDActivity.class);
        type(activity, R.id.editPORDMonthlyDeposit, "500");
        type(activity, R.id.editPORDAnnualInterestRate, "6.7");
        click(activity, R.id.buttonPORDCalculate);
        click(activity, R.id.buttonEmail);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("Post Office RD Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        assertEquals(2, files.size());
        assertEquals("po_rd_yearly_report.html", files.get(0).getLastPathSegment());
        // Yearly report first, then monthly.
        assertEquals("po_rd_monthly_report.html", files.get(1).getLastPathSegment());
        // The chooser is the only activity the Email click starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
