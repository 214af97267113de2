package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.idle;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PO time deposit, PO rates and PPF fixed-amount screens run as the app runs them: type the
 * inputs, click Calculate, read the figures the results layout shows. Expected figures are worked out from the schemes' rules
 * in the report tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PostOfficeTimeDepositPpfTest {

    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void timeDepositPaysOneYearOfQuarterlyCompoundingEachYear() {
        POFDActivity activity = start(POFDActivity.class);
        type(activity, R.id.editPOFDDepositAmount, "10000");
        type(activity, R.id.editPOFDAnnualInterestRate, "6.9");
        click(activity, R.id.buttonPOFDCalculate);
        // Position 0 of the term spinner is 1 year. Monthly rate 0.069 / 12 = 0.00575, credited
        // each quarter: 10000 x ((1 + 3 x 0.00575)^4 - 1) = 708.06 paid at the year end.
        assertEquals("708.06", text(activity, R.id.textYearlyInterest));
        assertEquals("708.06", text(activity, R.id.textTotalInterest));
        assertEquals("10,708.06", text(activity, R.id.textTotalAmount));
    }

    @Test
    public void interestRatesHistoryShowsTheChosenYearsTable() {
        POInterestRatesActivity activity = start(POInterestRatesActivity.class);
        assertTrue(activity.currentRatesTable.getChildCount() > 0);
        activity.fySpinner.setSelection(2);
        idle();
        // Position 2 is FY 2023-24, the third history table.
        assertSame(activity.sectionTable3, activity.historyLayout.getChildAt(0));
    }

    @Test
    public void ppfFixedYearlyDepositGrowsForFifteenYears() {
        PPFFixedAmountActivity activity = start(PPFFixedAmountActivity.class);
        // New account (checked at start); position 5 of the frequency spinner is one deposit a year.
        select(activity, R.id.spinnerDepositFrequency, 5);
        type(activity, R.id.editDepositAmount, "10000");
        type(activity, R.id.editAnnualInterestRate, "7.1");
        click(activity, R.id.buttonCalculate);
        // Monthly rate 0.071 / 12 = 0.00591667 on the balance, the year's interest rounded to paise
        // and credited each March, for 15 years of 10,000 deposited each April.
        assertEquals("Rs. 2,71,214.02", text(activity, R.id.textMaturityAmount));
        assertEquals("Rs. 1,50,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("Rs. 1,21,214.02", text(activity, R.id.textTotalInterest));
    }

    @Test
    public void ppfFixedAmountKeepsToTheYearlyLimits() {
        PPFFixedAmountActivity activity = start(PPFFixedAmountActivity.class);
        EditText deposit = activity.findViewById(R.id.editDepositAmount);
        select(activity, R.id.spinnerDepositFrequency, 5);
        type(activity, R.id.editDepositAmount, "400");
        click(activity, R.id.buttonCalculate);
        assertEquals("Minimum deposit per financial year should be at least Rs. 500", String.valueOf(deposit.getError()));
        // Monthly (position 0): 12,550 a month is 1,50,600 a year.
        select(activity, R.id.spinnerDepositFrequency, 0);
        type(activity, R.id.editDepositAmount, "12550");
        click(activity, R.id.buttonCalculate);
        assertEquals("Maximum deposit per financial year should not exceed Rs. 1,50,000", String.valueOf(deposit.getError()));
    }
}
