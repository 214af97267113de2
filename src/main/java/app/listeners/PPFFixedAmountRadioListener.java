/*
 * Rebuilds parts of a PPFFixedAmountActivity when radio buttons change, with the constructor's
 * mode picking the group. Mode 0 swaps the input form between the existing-account and new-account
 * layouts. Mode 1 fills the report scroll with the year, month or loan-and-withdrawal tables, and
 * any other mode puts one chart view in the chart layout. Switching the input form inflates a new
 * layout, points the activity's fields at its views, attaches fresh calculate and reset listeners
 * and then calls clearInputs, in that order.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;

public final class PPFFixedAmountRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final PPFFixedAmountActivity activity;

    public PPFFixedAmountRadioListener(PPFFixedAmountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (this.mode) {
            case 0: {
                PPFFixedAmountActivity activity = this.activity;
                // An id other than the two account buttons changes nothing, including the
                // currently attached click listeners.
                switch (id) {
                    case R.id.radioPPFInputExistingAccount: {
                        activity.inputContainer.removeAllViews();
                        // Inflating with attachToRoot false uses the container only for layout
                        // parameters, and addView then attaches the form once.
                        View inputView = activity.getLayoutInflater().inflate(R.layout.layout_ppf_fixed_input_existing_account, activity.inputContainer,
                                false);
                        activity.inputContainer.addView(inputView);
                        // The lookups run after addView, so findViewById returns the views of the
                        // layout just added.
                        activity.ppfBalanceInput = (EditText) activity.findViewById(R.id.editPPFAccountBalance);
                        activity.depositAmountInput = (EditText) activity.findViewById(R.id.editDepositAmount);
                        activity.depositFrequencySpinner = (Spinner) activity.findViewById(R.id.spinnerDepositFrequency);
                        activity.interestRateInput = (EditText) activity.findViewById(R.id.editAnnualInterestRate);
                        activity.elapsedYearsSpinner = (Spinner) activity.findViewById(R.id.spinnerPPFCompletedTerm);
                        activity.calculateButton = (MaterialButton) activity.findViewById(R.id.buttonCalculate);
                        // The click listeners receive this radio listener, not the activity. The
                        // existing-account form uses modes 2 and 3, and the new-account form uses
                        // modes 0 and 1.
                        activity.calculateButton.setOnClickListener(new PPFFixedAmountClickListener(this, 2));
                        activity.resetButton = (MaterialButton) activity.findViewById(R.id.buttonReset);
                        activity.resetButton.setOnClickListener(new PPFFixedAmountClickListener(this, 3));
                        // clearInputs is called only after every field points at the new form.
                        activity.clearInputs();

                        break;
                    }
                    case R.id.radioPPFInputNewAccount: {
                        // The new-account form replaces the old one entirely, so any text typed in
                        // the previous form is discarded.
                        activity.inputContainer.removeAllViews();
                        View inputView = activity.getLayoutInflater().inflate(R.layout.layout_ppf_fixed_input_new_account, activity.inputContainer,
                                false);
                        activity.inputContainer.addView(inputView);
                        // Only five fields are rebound here; ppfBalanceInput and
                        // elapsedYearsSpinner keep whatever they held before.
                        activity.depositAmountInput = (EditText) activity.findViewById(R.id.editDepositAmount);
                        activity.depositFrequencySpinner = (Spinner) activity.findViewById(R.id.spinnerDepositFrequency);
                        activity.interestRateInput = (EditText) activity.findViewById(R.id.editAnnualInterestRate);
                        activity.calculateButton = (MaterialButton) activity.findViewById(R.id.buttonCalculate);
                        activity.calculateButton.setOnClickListener(new PPFFixedAmountClickListener(this, 0));
                        activity.resetButton = (MaterialButton) activity.findViewById(R.id.buttonReset);
                        activity.resetButton.setOnClickListener(new PPFFixedAmountClickListener(this, 1));
                        activity.clearInputs();

                        break;
                    }
                }
                break;
            }
            case 1: {
                PPFFixedAmountActivity activity = this.activity;
                // An unlisted id leaves the report scroll unchanged.
                switch (id) {
                    case R.id.radioButtonLAndW:
                        activity.reportScroll.removeAllViews();
                        // Each period choice adds two tables after emptying the scroll, the main
                        // one first and its extension second.
                        activity.reportScroll.addView(activity.loanWithdrawalTable);
                        activity.reportScroll.addView(activity.extnLoanTable);
                        break;
                    case R.id.radioButtonMonth:
                        activity.reportScroll.removeAllViews();
                        activity.reportScroll.addView(activity.monthlyTable);
                        activity.reportScroll.addView(activity.extnMonthlyTable);
                        break;
                    case R.id.radioButtonYear:
                        activity.reportScroll.removeAllViews();
                        activity.reportScroll.addView(activity.yearlyTable);
                        activity.reportScroll.addView(activity.extnYearlyTable);
                        break;
                }
                break;
            }
            default: {
                PPFFixedAmountActivity activity = this.activity;
                switch (id) {
                    case R.id.radioButtonExtnGrowth:
                        // Each chart button shows a single view: ExtnGrowth shows extnGraphPanel,
                        // ExtnPercentage shows extnGraphLayout, Growth shows extnChartPanel and
                        // Percentage shows chartPanel.
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.extnGraphPanel);
                        break;
                    case R.id.radioButtonExtnPercentage:
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.extnGraphLayout);
                        break;
                    case R.id.radioButtonGrowth:
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.extnChartPanel);
                        break;
                    case R.id.radioButtonPercentage:
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.chartPanel);
                        break;
                }
                break;
            }
        }
    }
}
