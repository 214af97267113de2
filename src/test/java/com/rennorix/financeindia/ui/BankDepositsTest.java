/*
 * Drives the bank deposit screens under Robolectric the way a user would. Each test starts an
 * activity with start, fills inputs with type and select, presses a button with click, then reads
 * the results through text, error or the activity's own fields. Four tests check calculated
 * figures with their report or graph, one checks the interest-rate lookup against BankCatalog, one
 * checks that out-of-range terms set an error and leave the results empty, and one opens a topic
 * on the Info tab. Every report or chart is read after the button click that fills it.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.layOut;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.chart.ChartView;
import app.chart.LineChartData;
import app.finance.BankCatalog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bank deposit screens run as the app runs them: type the inputs, click Calculate (or Find), read
 * what the results layout shows. Expected figures are worked out from the rules in the report
 * tasks: the annual rate over 400 is the quarterly growth, compounded or paid out per quarter.
 */
@RunWith(RobolectricTestRunner.class)
public class BankDepositsTest {

    /**
     * JUnit wraps every test of the class in the rule that tasksInline returns; the tests read
     * report tables and charts straight after the click, with no idling step of their own.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void fdWithQuarterlyPayoutPaysFiveQuartersInFifteenMonths() {
        BankFDTDRActivity activity = start(BankFDTDRActivity.class);
        type(activity, R.id.editFDTDRDepositAmount, "100000");
        type(activity, R.id.editFDTDRAnnualInterestRate, "7");
        type(activity, R.id.editFDTDRTerm, "15");
        // Index 1 of the term type spinner makes the typed 15 count as months, and index 1 of the
        // frequency spinner picks the quarterly payout that the Quarterly Interest label below
        // confirms.
        select(activity, R.id.spinnerFDTDRTermType, 1);
        select(activity, R.id.spinnerFDTDRInterestFrequency, 1);
        click(activity, R.id.buttonFDTDRCalculate);
        // 100000 x 7 / 400 = 1,750 a quarter; 15 months hold 5 quarters: 8,750.
        assertEquals("Quarterly Interest", text(activity, R.id.textInterestReceivedString));
        assertEquals("1,750.00", text(activity, R.id.textInterestReceived));
        assertEquals("8,750.00", text(activity, R.id.textTotalInterest));
        // Total amount is deposit plus total interest, 100000 + 8750 = 108750, printed with Indian
        // grouping: the last three digits, then pairs.
        assertEquals("1,08,750.00", text(activity, R.id.textTotalAmount));
        // Report: title, headers, the full year and the 3-month part year, and the total row.
        assertEquals(5, activity.yearTable.getChildCount());
        // The yearly table is what the Report tab shows before any radio button is pressed.
        assertSame(activity.yearTable, activity.reportLayout.getChildAt(0));
        // The monthly table closes each year with its deposit and the year's interest.
        activity.monthRadio.performClick();
        TableLayout months = (TableLayout) activity.reportLayout.getChildAt(0);
        // Index 16 = 2 + 2 + 12 is the row just after the first year's twelve month rows; the
        // lookup is by position, so an extra row above it moves the target.
        TableRow firstYearTotal = (TableRow) months.getChildAt(2 + 2 + 12);
        assertEquals("Total", ((TextView) firstYearTotal.getChildAt(0)).getText().toString());
        assertEquals("1,00,000.00", ((TextView) firstYearTotal.getChildAt(1)).getText().toString());
        // Year one holds four full quarters: 4 x 1,750 = 7,000.
        assertEquals("7,000.00", ((TextView) firstYearTotal.getChildAt(2)).getText().toString());
    }

    @Test
    public void cumulativeFdCompoundsEveryQuarter() {
        BankFDSTDRActivity activity = start(BankFDSTDRActivity.class);
        type(activity, R.id.editFDSTDRDepositAmount, "100000");
        type(activity, R.id.editFDSTDRAnnualInterestRate, "7");
        // No term type is selected, so the spinner's default applies and the 2 is read as years,
        // as the figures below bear out.
        type(activity, R.id.editFDSTDRTerm, "2");
        click(activity, R.id.buttonFDSTDRCalculate);
        // Two years are 8 quarters of growth 1 + 7/400: 100000 x 1.0175^8 = 1,14,888.18.
        assertEquals("1,14,888.18", text(activity, R.id.textMaturityAmount));
        assertEquals("1,00,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("14,888.18", text(activity, R.id.textTotalInterest));
        // The monthly report closes year 1 with its deposit and its interest: 100000 x (1.0175^4 - 1).
        activity.monthRadio.performClick();
        // In this activity the monthly table is reached through the field graphTable rather than
        // through reportLayout.
        TableRow firstYearTotal = (TableRow) activity.graphTable.getChildAt(2 + 2 + 12);
        assertEquals("1,00,000.00", ((TextView) firstYearTotal.getChildAt(1)).getText().toString());
        assertEquals("7,185.90", ((TextView) firstYearTotal.getChildAt(2)).getText().toString());
        // The Graph tab's Growth choice shows the growth trend.
        activity.growthRadio.performClick();
        assertEquals("Growth Trend", ((TextView) ((ViewGroup) activity.graphLayout.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void cumulativeFdGrowthLinesEndAtTheDepositAndTheInterest() {
        BankFDSTDRActivity activity = start(BankFDSTDRActivity.class);
        type(activity, R.id.editFDSTDRDepositAmount, "100000");
        type(activity, R.id.editFDSTDRAnnualInterestRate, "7");
        type(activity, R.id.editFDSTDRTerm, "2");
        click(activity, R.id.buttonFDSTDRCalculate);
        activity.growthRadio.performClick();
        ViewGroup growth = (ViewGroup) activity.graphLayout.getChildAt(0);
        LineChartData lines = null;
        // Keeps the last ChartView among the growth view's children; if there is none, lines stays
        // null and the first assertion throws a NullPointerException.
        for (int i = 0; i < growth.getChildCount(); i++) {
            if (growth.getChildAt(i) instanceof ChartView) {
                lines = (LineChartData) ((ChartView) growth.getChildAt(i)).renderer.data;
            }
        }
        assertEquals("Deposit", lines.getSeriesAt(0).title);
        // getY(2) reads the third point of each series, taken as the end of the two-year term: the
        // deposit line ends at the full 100,000 and the interest line at the 14,888.18 the results
        // card shows.
        assertEquals(100000, lines.getSeriesAt(0).getY(2), 0.005);
        assertEquals("Interest", lines.getSeriesAt(1).title);
        assertEquals(14888.18, lines.getSeriesAt(1).getY(2), 0.005);
    }

    @Test
    public void recurringDepositCompoundsEachMonthsDepositQuarterly() {
        BankRDActivity activity = start(BankRDActivity.class);
        type(activity, R.id.editBankRDMonthlyDeposit, "1000");
        type(activity, R.id.editBankRDAnnualInterestRate, "7");
        type(activity, R.id.editBankRDTerm, "1");
        click(activity, R.id.buttonBankRDCalculate);
        // g = 1.0175 a quarter; 12 deposits of 1000: 1000 x (g^4 - 1) / (1 - g^(-1/3)) = 12,462.13.
        assertEquals("12,462.13", text(activity, R.id.textMaturityAmount));
        assertEquals("12,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("462.13", text(activity, R.id.textTotalInterest));
        // The yearly report's row: the year's deposits, the year's interest and the balance.
        TableRow yearOne = (TableRow) activity.yearTable.getChildAt(2);
        assertEquals("12,000.00", ((TextView) yearOne.getChildAt(1)).getText().toString());
        assertEquals("462.13", ((TextView) yearOne.getChildAt(2)).getText().toString());
        assertEquals("12,462.13", ((TextView) yearOne.getChildAt(3)).getText().toString());
    }

    @Test
    public void interestRatesShowTheChosenBanksTableForTheAgeGroup() {
        BankInterestRatesActivity activity = start(BankInterestRatesActivity.class);
        // Age group index 1 gives the Senior Citizens label checked below, and bank index 35 is
        // reused to read the expected figures from BankCatalog, so both sides stay tied to one
        // position.
        select(activity, R.id.spinnerAgeGroup, 1);
        select(activity, R.id.spinnerBanksList, 35);
        click(activity, R.id.buttonFind);
        assertEquals("State Bank of India", text(activity, R.id.textBankName));
        assertEquals("FD interest rates for Senior Citizens", text(activity, R.id.textAgeGroup));
        String[][] rates = BankCatalog.bankGroupsB[35];
        TableLayout table = activity.findViewById(R.id.tableBankInterestRates);
        // One row per rate entry plus one leading row, which is why the first rate is read from
        // child 1.
        assertEquals(rates.length + 1, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals(rates[0][0], ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals(rates[0][1], ((TextView) first.getChildAt(1)).getText().toString());
        // The note joins the catalog's effective-from text and amount label for the same index
        // with fixed numbered phrases, separated by a blank line.
        assertEquals("(1) The above interest rates are effective from " + BankCatalog.deadlines[35]
                + "\n\n(2) The above interest rates are applicable for deposit amount " + BankCatalog.sizeLabels[35],
                text(activity, R.id.textNoteDescription));
    }

    @Test
    public void termLimitsOfEachDepositStopTheCalculation() {
        BankFDTDRActivity tdr = start(BankFDTDRActivity.class);
        type(tdr, R.id.editFDTDRDepositAmount, "100000");
        type(tdr, R.id.editFDTDRAnnualInterestRate, "7");
        type(tdr, R.id.editFDTDRTerm, "6");
        // Term type index 2 reads the 6 as days, one below the 7-day minimum.
        select(tdr, R.id.spinnerFDTDRTermType, 2);
        click(tdr, R.id.buttonFDTDRCalculate);
        assertEquals("Term should be atleast 7 Days", String.valueOf(tdr.termField.getError()));
        // A rejected term must leave the results layout with no children, so nothing was computed.
        assertEquals(0, tdr.resultsLayout.getChildCount());

        BankFDSTDRActivity stdr = start(BankFDSTDRActivity.class);
        type(stdr, R.id.editFDSTDRDepositAmount, "100000");
        type(stdr, R.id.editFDSTDRAnnualInterestRate, "7");
        type(stdr, R.id.editFDSTDRTerm, "5");
        // Here index 1 reads 5 as months, one below the six-month minimum; the error is read
        // through the error helper instead of termField.
        select(stdr, R.id.spinnerFDSTDRTermType, 1);
        click(stdr, R.id.buttonFDSTDRCalculate);
        assertEquals("Term should be atleast 6 Months", error(stdr, R.id.editFDSTDRTerm));

        BankRDActivity rd = start(BankRDActivity.class);
        type(rd, R.id.editBankRDMonthlyDeposit, "1000");
        type(rd, R.id.editBankRDAnnualInterestRate, "7");
        type(rd, R.id.editBankRDTerm, "10");
        select(rd, R.id.spinnerBankRDTerm, 1);
        click(rd, R.id.buttonBankRDCalculate);
        // Ten months fails because a recurring deposit term in months must be a multiple of 3;
        // String.valueOf turns a missing error into the text null, so the assertion fails with a
        // message rather than an exception.
        assertEquals("Months should be in multiples of 3. For example: 6, 9, 12, 15, etc.",
                String.valueOf(rd.termField.getError()));
        assertEquals(0, ((ViewGroup) rd.findViewById(R.id.layoutResults)).getChildCount());
    }

    @Test
    public void infoTabTopicOpensABodyThatAnswersItsHeading() {
        BankFDTDRActivity activity = start(BankFDTDRActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(3).select();
        RecyclerView info = activity.mRecyclerInfo;
        // A height of 1920 makes the list bind views for the rows it shows; without it
        // findViewHolderForAdapterPosition returns null.
        layOut(info, 1920);
        // Row 0 is the title; row 1 is the first topic, "What is TDR?".
        View topic = info.findViewHolderForAdapterPosition(1).itemView;
        click(topic, R.id.layoutParent);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.layoutChild).getVisibility());
        String heading = text(topic, R.id.textCompoundListHeader);
        // The WebView's last loaded data is Base64 text, so it is decoded before the checks.
        String body = new String(Base64.decode(shadowOf((WebView) topic.findViewById(R.id.webCompoundListItem))
                .getLastLoadData().data, Base64.DEFAULT));
        assertEquals("What is TDR?", heading);
        // The body must exceed 60 characters, contain a full stop and not end with the heading, so
        // a body that only repeats the heading fails; the body doubles as the failure message.
        assertTrue(body, body.length() > 60 && body.contains("."));
        assertFalse(body, body.endsWith(heading));
    }
}
