package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.layOut;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.started;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The PPF menu and its two calculators, run as the app runs them. Expected figures follow the
 * tasks' rule: monthly rate = rate / 100 / 12 (8 places) on the balance after the month's deposit,
 * the year's interest credited in March.
 */
@RunWith(RobolectricTestRunner.class)
public class PpfAccountTest {

    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void menuRowsOpenTheFixedAndVariableCalculatorsAndTheDetails() {
        PPFActivity activity = start(PPFActivity.class);
        RecyclerView menu = activity.findViewById(R.id.recyclerPPFMenu);
        layOut(menu, 4000);
        click(menu.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Class<?>[] opened = {PPFFixedAmountActivity.class, PPFVariableMonthlyActivity.class, PPFInfoActivity.class};
        for (int row = 1; row <= 3; row++) {
            click(menu.findViewHolderForAdapterPosition(row).itemView);
            assertEquals(opened[row - 1].getName(), started(activity));
        }
    }

    @Test
    public void fixedAmountMaturityCarriesIntoTheExtensionWithDeposits() {
        PPFFixedAmountActivity activity = start(PPFFixedAmountActivity.class);
        // New account, 10,000 once a year (frequency position 5) at 7.1% for 15 years.
        select(activity, R.id.spinnerDepositFrequency, 5);
        type(activity, R.id.editDepositAmount, "10000");
        type(activity, R.id.editAnnualInterestRate, "7.1");
        click(activity, R.id.buttonCalculate);
        assertEquals("271214.02", activity.extnBalanceInput.getText().toString());
        // Extension with deposits (type 0) of 10,000 a year for 5 years (period 0) at 7.1%: each
        // year B = B + 10000 + round(12 x 0.00591667 x (B + 10000)) from B = 2,71,214.02.
        activity.extnDepositFrequencySpinner.setSelection(5);
        type(activity, R.id.editExtnDepositAmount, "10000");
        type(activity, R.id.editExtnAnnualInterestRate, "7.1");
        click(activity.extnCalculateButton);
        assertEquals("Rs. 4,43,886.07", text(activity.extnResultsContainer, R.id.textExtnMaturityAmount));
        // The carried balance counts as the extension's first deposit.
        assertEquals("Rs. 3,21,214.02", text(activity.extnResultsContainer, R.id.textExtnTotalDeposits));
        assertEquals("Rs. 1,22,672.05", text(activity.extnResultsContainer, R.id.textExtnTotalInterest));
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
                start(PPFVariableMonthlyInputActivity.class, edit);
        for (EditText deposit : months.column2Inputs) {
            deposit.setText("1000");
        }
        click(months, R.id.buttonSave);
        assertTrue(months.isFinishing());

        controller.pause().resume();
        yearOne = (TableRow) activity.variableMonthlyTable.getChildAt(2);
        assertEquals("12,000.00", ((TextView) yearOne.getChildAt(1)).getText().toString());
        assertEquals("Yes", ((TextView) yearOne.getChildAt(2)).getText().toString());

        click(activity.calculateButton);
        // Year 1: 0.00591667 x (1000 + 2000 + ... + 12000) = 461.50026 credited in March; then 15
        // years at the seeded 7.10% with no deposits: 12461.50026 x 1.07100004^15 = 34,866.84.
        assertEquals("34,866.84", text(activity.resultsLayout, R.id.textMaturityAmount));
        assertEquals("12,000.00", text(activity.resultsLayout, R.id.textTotalDeposits));
        assertEquals("22,866.84", text(activity.resultsLayout, R.id.textTotalInterest));
        assertEquals("PPF Yearly Report", title(activity.yearReportTable));
        // The maturity becomes the extension's opening balance.
        assertEquals("34866.84", activity.ppfBalanceEdit.getText().toString());

        // One 5-year extension block (seeded at 7.10%, no deposits) grows the balance 1.07100004
        // times a year: 34866.8438... x 1.07100004^5 = 49,131.51.
        click(activity, R.id.buttonExtnAdd);
        click(activity.extnCalculateButton);
        assertEquals("49,131.51", text(activity.extnResultsLayout, R.id.textMaturityAmount));
        assertEquals("14,264.66", text(activity.extnResultsLayout, R.id.textTotalInterest));
        // The account's growth chart is still there after the extension's charts are drawn.
        click(activity.growthRadio);
        assertEquals(activity.growthChartHolder, activity.chartLayout.getChildAt(0));
        assertEquals(2, activity.growthChartHolder.getChildCount());
    }

    @Test
    public void extensionCalculateAfterItsOnlyBlockIsRemovedLeavesTheCalculatorUsable() {
        PPFVariableMonthlyActivity activity = start(PPFVariableMonthlyActivity.class);
        click(activity, R.id.buttonExtnAdd);
        activity.extnCalculateButton.performClick();
        // Remove is tapped as the maturity shows, before the tables arrive and enable Calculate.
        while (activity.extnResultsLayout.getChildCount() == 0) shadowMainLooper().runOneTask();
        click(activity.extnRemoveButton);
        click(activity.extnCalculateButton);
        assertTrue(activity.calculateButton.isEnabled());
    }

    @Test
    public void monthlyInputScreenKeepsToMultiplesOfFiftyAndTheYearlyLimit() {
        Intent yearTwo = new Intent().putExtra("FINANCIAL_YEAR", 2);
        PPFVariableMonthlyInputActivity months =
                start(PPFVariableMonthlyInputActivity.class, yearTwo);
        months.column2Inputs.get(1).setText("1025");
        click(months, R.id.buttonSave);
        assertEquals("Deposit amount should be in multiples of Rs.50", String.valueOf(months.column2Inputs.get(1).getError()));
        // 12 x 12,550 = 1,50,600 is over the year's limit; the error goes on April's field.
        for (EditText deposit : months.column2Inputs) {
            deposit.setText("12550");
        }
        click(months, R.id.buttonSave);
        assertEquals("Maximum deposit per financial year should not exceed Rs. 1,50,000",
                String.valueOf(months.column2Inputs.get(0).getError()));
        months.column2Inputs.get(0).setText("0");
        months.column3Inputs.get(5).setText("15.5");
        click(months, R.id.buttonSave);
        assertEquals("Annual Interest Rate should not exceed 15%", String.valueOf(months.column3Inputs.get(5).getError()));
        // Nothing was saved and the screen stays open with its error line shown.
        assertEquals(View.VISIBLE, months.errorView.getVisibility());
        PPFVariableMonthlyActivity account = start(PPFVariableMonthlyActivity.class);
        TableRow row = (TableRow) account.variableMonthlyTable.getChildAt(3);
        assertEquals("0.00", ((TextView) row.getChildAt(1)).getText().toString());
    }
}
