package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.rennorix.financeindia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/**
 * PO time deposit, PO rates and PPF fixed-amount screens (waiting for ItemSelectListener to enter
 * the build) run as the app runs them: type the inputs, click Calculate, read
 * the figures the results layout shows. Expected figures are worked out from the schemes' rules
 * in the report tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositsPendingScreensTest {

    @Before
    public void runTasksInline() {
        // The report tasks are AsyncTasks; run their background half on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Before
    @After
    public void forgetFileProviderRoots() {
        com.rennorix.financeindia.FileProviderRoots.forget();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void timeDepositPaysOneYearOfQuarterlyCompoundingEachYear() {
        POFDActivity activity = Robolectric.buildActivity(POFDActivity.class).setup().get();
        type(activity, R.id.editPOFDDepositAmount, "10000");
        type(activity, R.id.editPOFDAnnualInterestRate, "6.9");
        click(activity, R.id.buttonPOFDCalculate);
        // Position 0 of the term spinner is 1 year. Monthly rate 0.069 / 12 = 0.00575, credited
        // each quarter: 10000 x ((1 + 3 x 0.00575)^4 - 1) = 708.06 paid at the year end.
        assertEquals("708.06", shown(activity, R.id.textYearlyInterest));
        assertEquals("708.06", shown(activity, R.id.textTotalInterest));
        assertEquals("10,708.06", shown(activity, R.id.textTotalAmount));
    }

    @Test
    public void interestRatesHistoryShowsTheChosenYearsTable() {
        POInterestRatesActivity activity = Robolectric.buildActivity(POInterestRatesActivity.class).setup().get();
        assertTrue(activity.currentRatesTable.getChildCount() > 0);
        activity.fySpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is FY 2023-24, the third history table.
        assertSame(activity.sectionTable3, activity.historyLayout.getChildAt(0));
    }

    @Test
    public void ppfFixedYearlyDepositGrowsForFifteenYears() {
        PPFFixedAmountActivity activity = Robolectric.buildActivity(PPFFixedAmountActivity.class).setup().get();
        // New account (checked at start); position 5 of the frequency spinner is one deposit a year.
        ((Spinner) activity.findViewById(R.id.spinnerDepositFrequency)).setSelection(5);
        type(activity, R.id.editDepositAmount, "10000");
        type(activity, R.id.editAnnualInterestRate, "7.1");
        click(activity, R.id.buttonCalculate);
        // Monthly rate 0.071 / 12 = 0.00591667 on the balance, the year's interest rounded to paise
        // and credited each March, for 15 years of 10,000 deposited each April.
        assertEquals("Rs. 2,71,214.02", shown(activity, R.id.textMaturityAmount));
        assertEquals("Rs. 1,50,000.00", shown(activity, R.id.textTotalDeposits));
        assertEquals("Rs. 1,21,214.02", shown(activity, R.id.textTotalInterest));
    }

    @Test
    public void ppfFixedAmountKeepsToTheYearlyLimits() {
        PPFFixedAmountActivity activity = Robolectric.buildActivity(PPFFixedAmountActivity.class).setup().get();
        EditText deposit = activity.findViewById(R.id.editDepositAmount);
        ((Spinner) activity.findViewById(R.id.spinnerDepositFrequency)).setSelection(5);
        type(activity, R.id.editDepositAmount, "400");
        click(activity, R.id.buttonCalculate);
        assertEquals("Minimum deposit per financial year should be at least Rs. 500", String.valueOf(deposit.getError()));
        // Monthly (position 0): 12,550 a month is 1,50,600 a year.
        ((Spinner) activity.findViewById(R.id.spinnerDepositFrequency)).setSelection(0);
        type(activity, R.id.editDepositAmount, "12550");
        click(activity, R.id.buttonCalculate);
        assertEquals("Maximum deposit per financial year should not exceed Rs. 1,50,000", String.valueOf(deposit.getError()));
    }
}
