/*
 * Handles clicks on the bond deposit screen, and the mode given at construction picks the action.
 * Mode 0 clears the results and the two input fields. Mode 1 validates the deposit amount and then
 * the annual rate against the limits in PeriodRateTable, and puts the first error it finds on the
 * failing field. Only when both values pass does it disable the controls and hand a BondReportTask
 * the activity and a new AccountRecord. Any other mode starts a report task on the activity's
 * existing model without reading the inputs.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.BondFRSBActivity;

import app.finance.PeriodRateTable;
import app.model.AccountRecord;
import app.util.DecimalParser;
import app.report3.BondReportTask;

import java.math.BigDecimal;

public final class BondFrsbClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each listener instance performs only one of the three actions on
     * every click.
     */
    public final int mode;
    public final BondFRSBActivity activity;

    public BondFrsbClickListener(BondFRSBActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                int mDefaultMode = BondFRSBActivity.DEFAULT_MODE;
                activity.clearResults();
                activity.depositAmountInput.setError(null);
                activity.depositAmountInput.setText("");
                activity.interestRateInput.setError(null);
                activity.interestRateInput.setText("");
            }
            case 1 -> {
                int mDefaultMode = BondFRSBActivity.DEFAULT_MODE;
                activity.clearResults();
                boolean validInput = true;
                String errorMessage = "";
                BigDecimal zeroDecimal = BigDecimal.ZERO;
                EditText depositInput = activity.depositAmountInput;
                EditText rateInput = activity.interestRateInput;
                String depositString = depositInput.getText().toString();
                String rateString = rateInput.getText().toString();
                BigDecimal depositDecimal;
                // Pre-set to zero so the variable is definitely assigned when the rate is never
                // parsed; the record only receives it after the rate has passed, and by then it
                // holds the parsed value.
                BigDecimal rateDecimal = zeroDecimal;
                if (depositString.isEmpty()) {
                    // Java needs depositDecimal definitely assigned, because it is copied into the
                    // record further down, so the empty case still gives it zero even though
                    // validation has already failed.
                    depositDecimal = zeroDecimal;
                    errorMessage = "Enter Deposit Amount";
                    validInput = false;
                } else {
                    depositDecimal = DecimalParser.parse(depositString);
                    // A null result from DecimalParser gets the same message as an empty field, so
                    // unreadable text and blank text look the same to the user.
                    if (depositDecimal != null) {
                        // BigDecimal.compareTo ignores scale and returns -1, 0 or 1, so only
                        // values strictly below minimumAmount or strictly above maximumAmount
                        // fail; an amount equal to either bound passes.
                        if (depositDecimal.compareTo(PeriodRateTable.minimumAmount) == -1) {
                            errorMessage = "Deposit Amount should be at least Rs. 1,000";
                            validInput = false;
                        } else if (depositDecimal.compareTo(PeriodRateTable.maximumAmount) == 1) {
                            errorMessage = "Deposit Amount should not exceed Rs. 9,99,99,99,999.00";
                            validInput = false;
                        } else if (depositDecimal.remainder(PeriodRateTable.stepAmount).compareTo(zeroDecimal) != 0) {
                            errorMessage = "Deposit amount should be in multiples of Rs. 1,000";
                            validInput = false;
                        }
                    } else {
                        errorMessage = "Enter Deposit Amount";
                        validInput = false;
                    }
                }
                if (!validInput) {
                    depositInput.setError(errorMessage);
                } else {
                    // The interest rate is only checked once the deposit amount is valid
                    if (rateString.isEmpty()) {
                        errorMessage = "Enter the Annual Interest Rate (%)";
                        validInput = false;
                    } else {
                        rateDecimal = DecimalParser.parse(rateString);
                        if (rateDecimal != null) {
                            // A rate equal to zeroAmount is rejected, and so is one strictly above
                            // rateLimit; a rate exactly equal to rateLimit passes.
                            if (rateDecimal.compareTo(PeriodRateTable.zeroAmount) == 0) {
                                errorMessage = "Annual Interest Rate should not be Zero %";
                                validInput = false;
                            } else if (rateDecimal.compareTo(PeriodRateTable.rateLimit) == 1) {
                                errorMessage = "Annual Interest Rate should not exceed 25%";
                                validInput = false;
                            }
                        } else {
                            errorMessage = "Enter the Annual Interest Rate (%)";
                            validInput = false;
                        }
                    }
                    if (!validInput) {
                        rateInput.setError(errorMessage);
                    }
                }

                // This is true only when the deposit passed and the rate check that follows it
                // also passed.
                if (validInput) {
                    // The calculate, reset and all four chip controls are disabled before the task
                    // starts, so none of them can start a second run until they are enabled again.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);
                    AccountRecord model = new AccountRecord();
                    // The single record carries both inputs to the task: the deposit in
                    // openingBalance and the rate in closingBalance.
                    model.openingBalance = depositDecimal;
                    model.closingBalance = rateDecimal;
                    BondReportTask task = new BondReportTask(3);
                    task.activity = activity;
                    task.execute(new AccountRecord[]{model});
                }
            }
            // Any mode other than 0 or 1 builds the task with 0 and passes activity.model as it
            // is, with no validation or clearing.
            default -> {
                BondReportTask reportTask = new BondReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(new AccountRecord[]{activity.model});
            }
        }
    }
}
