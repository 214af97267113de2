/*
 * Serves three actions of POSCSSActivity, fixed at construction. Action 0 calls resetForm and
 * empties the deposit and rate fields along with their errors. Action 1 calls resetForm and
 * validates the deposit, then the rate; on success it disables the form's controls and executes a
 * ScssReportTask built with 3 on a Goal holding the two values. Any other action executes a
 * ScssReportTask built with 0 on the activity's calculator.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.LimitConstants2;
import app.model.Goal;
import app.util.DecimalParser;
import app.report3.ScssReportTask;
import com.rennorix.financeindia.ui.POSCSSActivity;

import java.math.BigDecimal;

public final class ScssClickListener implements View.OnClickListener {
    public final int action;
    public final POSCSSActivity activity;

    public ScssClickListener(POSCSSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                int equalizer = POSCSSActivity.initialValue;

                activity.resetForm();

                activity.depositAmountInput.setError(null);
                activity.depositAmountInput.setText("");

                activity.interestRateInput.setError(null);
                activity.interestRateInput.setText("");

                break;
            }

            case 1:{
                int equalizer = POSCSSActivity.initialValue;

                activity.resetForm();

                boolean isAllValid = true;

                String errorMessage = "";

                BigDecimal deposit = BigDecimal.ZERO;
                EditText depositAmountInput = activity.depositAmountInput;

                BigDecimal rate = BigDecimal.ZERO;
                EditText interestRateInput = activity.interestRateInput;

                String depositString = depositAmountInput.getText().toString();
                String rateString = interestRateInput.getText().toString();

                // Empty text and a null from DecimalParser lead to the same prompt.
                if (depositString.isEmpty()) {

                    errorMessage = "Enter Deposit Amount";
                    isAllValid = false;

                } else {

                    // Deposit checks stop at the first failure, in this order: null, below
                    // maxDepositLimit, above amount9999999999, then a non-zero remainder by
                    // amount1000. compareTo ignores scale, so a remainder of 0.00 counts as zero
                    // where equals would not. It also returns exactly -1, 0 or 1, which the ==
                    // tests rely on.
                    deposit = DecimalParser.parse(depositString);

                    if (deposit == null) {

                        errorMessage = "Enter Deposit Amount";
                        isAllValid = false;

                    } else if (deposit.compareTo(LimitConstants2.maxDepositLimit) == -1) {

                        errorMessage = "Deposit Amount should be at least Rs. 1,000";
                        isAllValid = false;

                    } else if (deposit.compareTo(LimitConstants2.amount9999999999) == 1) {

                        errorMessage = "Deposit Amount should not exceed Rs. 9,99,99,99,999";
                        isAllValid = false;

                    } else if (deposit.remainder(LimitConstants2.amount1000).compareTo(BigDecimal.ZERO) != 0) {

                        errorMessage = "Deposit amount should be in multiples of Rs. 1,000";
                        isAllValid = false;
                    }
                }

                if (!isAllValid) {

                    // Only the deposit field gets an error in this branch; the rate field is left
                    // unmarked.
                    depositAmountInput.setError(errorMessage);

                } else {

                    // The rate is only checked once the deposit amount is valid
                    if (rateString.isEmpty()) {

                        errorMessage = "Enter Annual Interest Rate (%)";
                        isAllValid = false;

                    } else {

                        // Because compareTo ignores scale, 0, 0.0 and 0.00 all count as a zero
                        // rate; the upper bound is amount100, tested with == 1.
                        rate = DecimalParser.parse(rateString);

                        if (rate == null) {

                            errorMessage = "Enter Annual Interest Rate (%)";
                            isAllValid = false;

                        } else if (rate.compareTo(LimitConstants2.amount0) == 0) {

                            errorMessage = "Annual Interest Rate should not be Zero %";
                            isAllValid = false;

                        } else if (rate.compareTo(LimitConstants2.amount100) == 1) {

                            errorMessage = "Annual Interest Rate should not exceed 100%";
                            isAllValid = false;
                        }
                    }

                    if (!isAllValid) {

                        interestRateInput.setError(errorMessage);
                    }
                }

                if (isAllValid) {

                    // Disabling calculate, reset and the four radio buttons blocks a second click
                    // or a mode change while the task runs.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.yearRadioButton.setEnabled(false);
                    activity.monthRadioButton.setEnabled(false);
                    activity.percentageRadioButton.setEnabled(false);
                    activity.growthRadioButton.setEnabled(false);

                    Goal goal = new Goal();
                    // Goal only carries the inputs here: target holds the deposit and saved holds
                    // the rate, so any reader of this Goal must take them that way.
                    goal.target = deposit;
                    goal.saved = rate;

                    ScssReportTask reportTask = new ScssReportTask(3);
                    reportTask.activity = activity;
                    reportTask.execute(goal);
                }
                break;
            }
            default:{

                // This path reads activity.calculator as it stands at click time instead of
                // parsing the fields again.
                ScssReportTask reportTask = new ScssReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(activity.calculator);
                break;
            }
        }
    }
}
