package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.idle;
import static com.rennorix.financeindia.Screens.layOut;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import dialog.InputDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loan screens as a user runs them: the basic loan's other three modes, saving and reopening
 * a basic loan, an advanced loan with an extra repayment entered on its sub-screen, and saving,
 * reopening and deleting an advanced loan. Figures are worked out from the schedules' rules: the
 * monthly rate is the annual rate / 1200, each EMI pays that month's interest first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    @Rule
    public final TestRule tasks = tasksInline();

    private static RecyclerView savedList(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.tabBankLoanSave);
        layOut(list, 20000);
        return list;
    }

    /** Save on the results, then the name prompt's OK. */
    private static void saveAs(View results, String name) {
        click(results, R.id.buttonSave);
        InputDialog prompt = (InputDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editBankLoanName)).setText(name);
        click(prompt.controller.positiveButton);
    }

    private static LoanActivity basicLoanInMode(int mode) {
        LoanActivity activity = start(LoanActivity.class);
        activity.calculationTypeSpinner.setSelection(mode);
        idle();
        return activity;
    }

    @Test
    public void basicLoanSolvesForAmountRateOrTerm() {
        // Loan amount: 12 EMIs of 8,884.88 at 1% a month are worth
        // 8,884.88 x (1 - 1.01^-12) / 0.01 = 8,884.88 x 11.2550775 = 1,00,000.01 today.
        LoanActivity amount = basicLoanInMode(1);
        type(amount.inputLayout, R.id.editBankLoanAnnualInterestRate, "12");
        type(amount.inputLayout, R.id.editBankLoanTerm, "1");
        type(amount.inputLayout, R.id.editBankLoanEMIAmount, "8884.88");
        click(amount, R.id.buttonBankLoanCalculate);
        assertEquals("1,00,000.01", text(amount.resultsLayout, R.id.textLoanAmount));

        // Interest rate: 8,884.88 is the EMI of 1,00,000 over 12 months at 12%.
        LoanActivity rate = basicLoanInMode(2);
        type(rate.inputLayout, R.id.editBankLoanAmount, "100000");
        type(rate.inputLayout, R.id.editBankLoanTerm, "1");
        type(rate.inputLayout, R.id.editBankLoanEMIAmount, "8884.88");
        click(rate, R.id.buttonBankLoanCalculate);
        assertEquals("12.00%", text(rate.resultsLayout, R.id.textAnnualInterestRate));

        // Loan term: EMIs of 10,000 on 1,00,000 at 1% a month need -log(1 - 0.1) / log(1.01) =
        // 10.59, so 11 months. After 10 EMIs 1,00,000 x 1.01^10 - 10,000 x 10.4622125 = 5,840.09
        // is left; the 11th pays it with 58.40 interest: interest 5,898.49 in all.
        LoanActivity term = basicLoanInMode(3);
        type(term.inputLayout, R.id.editBankLoanAmount, "100000");
        type(term.inputLayout, R.id.editBankLoanAnnualInterestRate, "12");
        type(term.inputLayout, R.id.editBankLoanEMIAmount, "10000");
        click(term, R.id.buttonBankLoanCalculate);
        assertEquals("11 Months (11 Months)", text(term.resultsLayout, R.id.textLoanTerm));
        assertEquals("5,898.49", text(term.resultsLayout, R.id.textInterestPaid));

        // An EMI of 900 does not even pay the first month's interest of 1,000.
        type(term.inputLayout, R.id.editBankLoanEMIAmount, "900");
        click(term, R.id.buttonBankLoanCalculate);
        assertTrue(text(term.resultsLayout, R.id.textErrorMessage)
                .startsWith("The given Monthly Repayment (EMI) is not sufficient to pay off the loan."));

        // An empty amount is marked on its field and nothing is calculated.
        type(term.inputLayout, R.id.editBankLoanAmount, "");
        click(term, R.id.buttonBankLoanCalculate);
        assertEquals("Enter the Loan Amount", term.loanAmountInput.getError().toString());
        assertEquals(0, term.resultsLayout.getChildCount());
    }

    @Test
    public void savedBasicLoanReopensInItsMode() {
        // 2,00,000 at 10% for 24 months: r = 0.00833333, EMI = 2,00,000 x r x (1 + r)^24 /
        // ((1 + r)^24 - 1) = 9,228.98.
        LoanActivity activity = basicLoanInMode(0);
        activity.loanAmountInput.setText("200000");
        activity.interestRateInput.setText("10");
        activity.tenureInput.setText("24");
        activity.periodUnitSpinner.setSelection(1);
        click(activity, R.id.buttonBankLoanCalculate);
        saveAs(activity.resultsLayout, "Car");
        View row = savedList(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Car", text(row, R.id.textSavedLoanName));
        assertEquals(" 24 Months", text(row, R.id.textSavedLoanTerm));
        assertEquals(" 9,228.98", text(row, R.id.textSavedLoanEMI));

        // Another mode is on screen; Open brings back the EMI form with the saved inputs.
        activity.calculationTypeSpinner.setSelection(3);
        idle();
        click(row, R.id.buttonOpen);
        assertEquals(0, activity.calculationTypeSpinner.getSelectedItemPosition());
        assertEquals("200000", activity.loanAmountInput.getText().toString());
        assertEquals(1, activity.periodUnitSpinner.getSelectedItemPosition());
        assertEquals("9,228.98", text(activity.resultsLayout, R.id.textEMI));
        assertEquals("Car", activity.loanType);
    }

    @Test
    public void savedEmiLoanOpensOnTheFormTheScreenOpensWith() {
        LoanActivity activity = basicLoanInMode(0);
        activity.loanAmountInput.setText("200000");
        activity.interestRateInput.setText("10");
        activity.tenureInput.setText("2");
        click(activity, R.id.buttonBankLoanCalculate);
        saveAs(activity.resultsLayout, "Car");
        // Opened again, the screen shows the EMI form, which has no EMI amount field to fill.
        LoanActivity again = basicLoanInMode(0);
        click(savedList(again).findViewHolderForAdapterPosition(1).itemView, R.id.buttonOpen);
        assertEquals("9,228.98", text(again.resultsLayout, R.id.textEMI));
    }

    @Test
    public void secondBasicLoanDeleteTappedBeforeTheListIsRedrawnIsIgnored() {
        LoanActivity activity = basicLoanInMode(0);
        for (String name : new String[]{"Car", "Bike"}) {
            activity.resetInputs();
            activity.loanAmountInput.setText("200000");
            activity.interestRateInput.setText("10");
            activity.tenureInput.setText("2");
            click(activity, R.id.buttonBankLoanCalculate);
            saveAs(activity.resultsLayout, name);
        }
        RecyclerView list = savedList(activity);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        first.findViewById(R.id.buttonDelete).performClick();
        second.findViewById(R.id.buttonDelete).performClick();
        idle();
        assertEquals(2, savedList(activity).getAdapter().getItemCount());
    }

    private static LoanAdvancedActivity advancedLoan() {
        LoanAdvancedActivity activity = start(LoanAdvancedActivity.class);
        idle();
        activity.loanAmountInput.setText("100000");
        activity.interestRateInput.setText("12");
        activity.termInput.setText("1");
        activity.startDateButton.setText("01-Jan-2025");
        return activity;
    }

    @Test
    public void advancedLoanTakesItsExtraRepayments() {
        LoanAdvancedActivity activity = advancedLoan();
        activity.findViewById(R.id.buttonBankLoanExtraRepayments).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Default_Advanced_Loan_468", opened.getStringExtra("LOAN_NAME"));
        LoanExtraRepaymentsActivity extras = start(LoanExtraRepaymentsActivity.class, opened);
        // Quarterly 10,000 from month 3: months 3, 6, 9, 12.
        extras.regularAmountFields.get(2).setText("10000");
        extras.regularMonthFields.get(2).setText("3");
        extras.findViewById(R.id.buttonOk).performClick();

        click(activity.calculateButton);
        // EMI 8,884.88 (1,00,000 at 1% a month for 12 months) stays; each month pays 1% of the
        // balance as interest: balances 92,115.12, 84,151.39, 66,108.03 (after 10,000), 57,884.23,
        // 49,578.19, 31,189.10, 22,616.11, 13,957.39; in month 9 the EMI leaves 5,212.09, which the
        // extra clears. Interest 1,000.00 + 921.15 + 841.51 + 661.08 + 578.84 + 495.78 + 311.89 +
        // 226.16 + 139.57 = 5,176.00 against 6,618.55 without extras.
        View results = activity.resultsLayout;
        assertEquals("8,884.88", text(results, R.id.textMonthlyRepaymentEMI));
        assertEquals("5,176.00", text(results, R.id.textInterestPaid));
        assertEquals("25,212.09", text(results, R.id.textExtraRepaymentsPaid));
        assertEquals("9 Months", text(results, R.id.textLoanTerm));
        assertEquals("01-Oct-2025", text(results, R.id.textLoanEndDate));
        assertEquals("3 Months", text(results, R.id.textLoanTermReducedBy));
        assertEquals("1,442.55", text(results, R.id.textInterestReducedBy));
        // The Report tab shows the first table, the Graph tab the first chart.
        assertSame(activity.yearlyPaymentTable, activity.reportLayout.getChildAt(0));
        assertSame(activity.paymentPanel, activity.chartLayout.getChildAt(0));
    }

    @Test
    public void advancedLoanIsSavedReopenedAndDeleted() {
        LoanAdvancedActivity activity = advancedLoan();
        click(activity.calculateButton);
        saveAs(activity.resultsLayout, "Home");
        assertEquals("Home", activity.loanName);
        View row = savedList(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Home", text(row, R.id.textSavedLoanName));
        assertEquals(" 12%", text(row, R.id.textSavedLoanInterestRate));
        assertEquals(" 8,884.88", text(row, R.id.textSavedLoanEMI));

        activity.resetInputs();
        click(row, R.id.buttonOpen);
        assertEquals("Home", activity.loanName);
        assertEquals("100000", activity.loanAmountInput.getText().toString());
        assertEquals("01-Jan-2025", activity.startDateButton.getText().toString());
        assertEquals("6,618.55", text(activity.resultsLayout, R.id.textInterestPaid));

        savedList(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonDelete).performClick();
        idle();
        assertEquals(1, savedList(activity).getAdapter().getItemCount());
        assertFalse(activity.repository.listLoanNames().contains("Home"));
        assertEquals("Default_Advanced_Loan_468", activity.loanName);
        assertEquals("", activity.loanAmountInput.getText().toString());
    }

    @Test
    public void secondAdvancedLoanDeleteTappedBeforeTheListIsRedrawnIsIgnored() {
        LoanAdvancedActivity activity = advancedLoan();
        click(activity.calculateButton);
        saveAs(activity.resultsLayout, "Home");
        activity.resetInputs();
        activity.loanAmountInput.setText("100000");
        activity.interestRateInput.setText("12");
        activity.termInput.setText("1");
        activity.startDateButton.setText("01-Jan-2025");
        click(activity.calculateButton);
        saveAs(activity.resultsLayout, "Shop");
        RecyclerView list = savedList(activity);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        first.findViewById(R.id.buttonDelete).performClick();
        second.findViewById(R.id.buttonDelete).performClick();
        idle();
        assertEquals(2, savedList(activity).getAdapter().getItemCount());
    }
}
