package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The PPF menu and its two calculators, run as the app runs them. Expected figures follow the
 * tasks' rule: monthly rate = rate / 100 / 12 (8 places) on the balance after the month's deposit,
 * the year's interest credited in March.
 */
@RunWith(RobolectricTestRunner.class)
public class PpfAccountTest {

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

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void menuRowsOpenTheFixedAndVariableCalculatorsAndTheDetails() {
        PPFActivity activity = Robolectric.buildActivity(PPFActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.recyclerPPFMenu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Class<?>[] opened = {PPFFixedAmountActivity.class, PPFVariableMonthlyActivity.class, PPFInfoActivity.class};
        for (int row = 1; row <= 3; row++) {
            click(menu.findViewHolderForAdapterPosition(row).itemView);
            assertEquals(opened[row - 1].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void fixedAmountMaturityCarriesIntoTheExtensionWithDeposits() {
        PPFFixedAmountActivity activity = Robolectric.buildActivity(PPFFixedAmountActivity.class).setup().get();
        // New account, 10,000 once a year (frequency position 5) at 7.1% for 15 years.
        ((Spinner) activity.findViewById(R.id.spinnerDepositFrequency)).setSelection(5);
        type(activity, R.id.editDepositAmount, "10000");
        type(activity, R.id.editAnnualInterestRate, "7.1");
        click(activity.findViewById(R.id.buttonCalculate));
        assertEquals("271214.02", activity.extnBalanceInput.getText().toString());
        // Extension with deposits (type 0) of 10,000 a year for 5 years (period 0) at 7.1%: each
        // year B = B + 10000 + round(12 x 0.00591667 x (B + 10000)) from B = 2,71,214.02.
        activity.extnDepositFrequencySpinner.setSelection(5);
        type(activity, R.id.editExtnDepositAmount, "10000");
        type(activity, R.id.editExtnAnnualInterestRate, "7.1");
        click(activity.extnCalculateButton);
        assertEquals("Rs. 4,43,886.07", shown(activity.extnResultsContainer, R.id.textExtnMaturityAmount));
        // The carried balance counts as the extension's first deposit.
        assertEquals("Rs. 3,21,214.02", shown(activity.extnResultsContainer, R.id.textExtnTotalDeposits));
        assertEquals("Rs. 1,22,672.05", shown(activity.extnResultsContainer, R.id.textExtnTotalInterest));
        // The yearly report shows the account's table and then the extension's.
        assertEquals(2, activity.reportScroll.getChildCount());
        assertTrue(activity.extnYearlyTable.getChildCount() > 5);
        // The account's own loan and withdrawal table carries its own title.
        assertEquals("Loan & Withdrawal Report", title(activity.loanWithdrawalTable));
    }

    private static String title(android.view.ViewGroup table) {
        return ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void variableMonthlyCalculatesFromTheSavedYearRows() {
        ActivityController<PPFVariableMonthlyActivity> controller =
                Robolectric.buildActivity(PPFVariableMonthlyActivity.class).setup();
        PPFVariableMonthlyActivity activity = controller.get();
        // Rows: title, headings, then years 1 to 16; the Edit button of year 1 opens its months.
        TableRow yearOne = (TableRow) activity.variableMonthlyTable.getChildAt(2);
        click(yearOne.getChildAt(3));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("FINANCIAL_YEAR", 0));

        PPFVariableMonthlyInputActivity months =
                Robolectric.buildActivity(PPFVariableMonthlyInputActivity.class, edit).setup().get();
        for (EditText deposit : months.column2Inputs) {
            deposit.setText("1000");
        }
        click(months.findViewById(R.id.buttonSave));
        assertTrue(months.isFinishing());

        controller.pause().resume();
        yearOne = (TableRow) activity.variableMonthlyTable.getChildAt(2);
        assertEquals("12,000.00", ((TextView) yearOne.getChildAt(1)).getText().toString());
        assertEquals("Yes", ((TextView) yearOne.getChildAt(2)).getText().toString());

        click(activity.calculateButton);
        // Year 1: 0.00591667 x (1000 + 2000 + ... + 12000) = 461.50026 credited in March; then 15
        // years at the seeded 7.10% with no deposits: 12461.50026 x 1.07100004^15 = 34,866.84.
        assertEquals("34,866.84", shown(activity.resultsLayout, R.id.textMaturityAmount));
        assertEquals("12,000.00", shown(activity.resultsLayout, R.id.textTotalDeposits));
        assertEquals("22,866.84", shown(activity.resultsLayout, R.id.textTotalInterest));
        assertEquals("PPF Yearly Report", title(activity.yearReportTable));
        // The maturity becomes the extension's opening balance.
        assertEquals("34866.84", activity.ppfBalanceEdit.getText().toString());

        // One 5-year extension block (seeded at 7.10%, no deposits) grows the balance 1.07100004
        // times a year: 34866.8438... x 1.07100004^5 = 49,131.51.
        click(activity.findViewById(R.id.buttonExtnAdd));
        click(activity.extnCalculateButton);
        assertEquals("49,131.51", shown(activity.extnResultsLayout, R.id.textMaturityAmount));
        assertEquals("14,264.66", shown(activity.extnResultsLayout, R.id.textTotalInterest));
        // The account's growth chart is still there after the extension's charts are drawn.
        click(activity.growthRadio);
        assertEquals(activity.growthChartHolder, activity.chartLayout.getChildAt(0));
        assertEquals(2, activity.growthChartHolder.getChildCount());
    }

    @Test
    public void monthlyInputScreenKeepsToMultiplesOfFiftyAndTheYearlyLimit() {
        Intent yearTwo = new Intent().putExtra("FINANCIAL_YEAR", 2);
        PPFVariableMonthlyInputActivity months =
                Robolectric.buildActivity(PPFVariableMonthlyInputActivity.class, yearTwo).setup().get();
        months.column2Inputs.get(1).setText("1025");
        click(months.findViewById(R.id.buttonSave));
        assertEquals("Deposit amount should be in multiples of Rs.50", String.valueOf(months.column2Inputs.get(1).getError()));
        // 12 x 12,550 = 1,50,600 is over the year's limit; the error goes on April's field.
        for (EditText deposit : months.column2Inputs) {
            deposit.setText("12550");
        }
        click(months.findViewById(R.id.buttonSave));
        assertEquals("Maximum deposit per financial year should not exceed Rs. 1,50,000",
                String.valueOf(months.column2Inputs.get(0).getError()));
        months.column2Inputs.get(0).setText("0");
        months.column3Inputs.get(5).setText("15.5");
        click(months.findViewById(R.id.buttonSave));
        assertEquals("Annual Interest Rate should not exceed 15%", String.valueOf(months.column3Inputs.get(5).getError()));
        // Nothing was saved and the screen stays open with its error line shown.
        assertEquals(View.VISIBLE, months.errorView.getVisibility());
        PPFVariableMonthlyActivity account = Robolectric.buildActivity(PPFVariableMonthlyActivity.class).setup().get();
        TableRow row = (TableRow) account.variableMonthlyTable.getChildAt(3);
        assertEquals("0.00", ((TextView) row.getChildAt(1)).getText().toString());
    }
}
