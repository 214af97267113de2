/*
 * Validates a deposit amount and annual rate typed into Bond54ECActivity and, when both pass,
 * starts a Bond54ECReportTask on an Account2 holding them. The int given to the constructor picks
 * what a click does: 0 clears the form, 1 validates and calculates, and any other value reruns the
 * task in mode 0 on the activity's existing model. Validation walks amount before rate and stops
 * at the first failure, so at most one field shows an error per click. The activity's buttons and
 * chips are disabled before a task starts, and nothing here enables them again.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.DepositLimits;
import app.model.Account2;
import app.report3.Bond54ECReportTask;
import com.rennorix.financeindia.ui.Bond54ECActivity;
import java.math.BigDecimal;
import app.util.DecimalParser;

/**
 * One instance is attached per button, and the action code chosen at construction decides which
 * switch branch runs on every click.
 */
public final class Bond54ECClickListener implements View.OnClickListener {
    public final int action;
    public final Bond54ECActivity activity;

    public Bond54ECClickListener(final Bond54ECActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The arrow-form switch does not fall through, so the reset branch never continues into the
     * calculate branch.
     */
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        // Holds the message for whichever check fails last; an empty string means the value
        // passed.
        String amountInputError = "";
        final Bond54ECActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                final int userPreference = Bond54ECActivity.DEFAULT_MODE;
                activity.clearResults();
                activity.depositAmountInput.setError(null);
                activity.depositAmountInput.setText("");
                activity.interestRateInput.setError(null);
                activity.interestRateInput.setText("");
            }
            case 1 -> {
                final int userPreference = Bond54ECActivity.DEFAULT_MODE;
                activity.clearResults();
                // Starting at zero keeps both values non-null for the request if validation is
                // skipped, though the request is only built after both parse.
                BigDecimal depositAmount = BigDecimal.ZERO;
                BigDecimal interestRate = BigDecimal.ZERO;
                final EditText amountEdit = activity.depositAmountInput;
                final EditText interestEdit = activity.interestRateInput;
                final String depositAmountInput = amountEdit.getText().toString();
                final String interestRateInput = interestEdit.getText().toString();
                // Despite its name, this flag means the current field passed validation: first the
                // amount, then reused for the rate.
                boolean isAgeValid = false;
                if (depositAmountInput.isEmpty()) {
                    amountInputError = "Enter Deposit Amount";
                } else if ((depositAmount = DecimalParser.parse(depositAmountInput)) != null) {
                    // Each nested test sets the message for the next bound before checking it, so
                    // the message left behind names the first bound that failed.
                    amountInputError = "Deposit Amount should be at least Rs. 20,000";
                    // BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale, so this
                    // accepts an amount equal to the lower limit, and "20000.00" counts the same
                    // as "20000".
                    if (-1 != depositAmount.compareTo(DepositLimits.amount20000)) {
                        amountInputError = "Deposit Amount should not exceed Rs. 50 Lakhs";
                        if (1 != depositAmount.compareTo(DepositLimits.amount5000000)) {
                            amountInputError = "";
                            // If amount10000 holds 10,000, an entry of 25000 leaves a remainder of
                            // 5000 and is rejected, while 30000 leaves 0 and passes.
                            final BigDecimal remainder = depositAmount.remainder(DepositLimits.amount10000);
                            if (BigDecimal.ZERO.compareTo(remainder) != 0) {
                                amountInputError = "Deposit amount should be in multiples of Rs. 10,000";
                            } else {
                                isAgeValid = true;
                            }
                        }
                    }
                } else {
                    amountInputError = "Enter Deposit Amount";
                }
                // The rate is checked only after the amount passes, so a bad amount hides any rate
                // error until the amount is fixed.
                if (!isAgeValid) {
                    amountEdit.setError(amountInputError);
                } else {
                    if (interestRateInput.isEmpty()) {
                        amountInputError = "Enter the Annual Interest Rate (%)";
                        isAgeValid = false;
                    } else if ((interestRate = DecimalParser.parse(interestRateInput)) != null) {
                        amountInputError = "Annual Interest Rate should not be Zero %";
                        isAgeValid = false;
                        // Zero is rejected separately from the upper bound; a negative rate passes
                        // both tests because neither compares against a lower limit.
                        if (0 != interestRate.compareTo(DepositLimits.zero)) {
                            amountInputError = "Annual Interest Rate should not exceed 20%";
                            if (1 != interestRate.compareTo(DepositLimits.amount20)) {
                                amountInputError = "";
                                isAgeValid = true;
                            }
                        }
                    } else {
                        isAgeValid = false;
                        amountInputError = "Enter the Annual Interest Rate (%)";
                    }
                    if (!isAgeValid) {
                        interestEdit.setError(amountInputError);
                    }
                }
                // This flag is true here only if both the amount and the rate passed, since the
                // rate branch resets it on every failure.
                if (isAgeValid) {
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);
                    // amountA carries the deposit and amountB the rate into the task as its single
                    // parameter.
                    final Account2 request = new Account2();
                    request.amountA = depositAmount;
                    request.amountB = interestRate;
                    final Bond54ECReportTask task = new Bond54ECReportTask(3);
                    task.activity = activity;
                    task.execute(new Account2[]{request});
                }
            }
            // Any action other than 0 or 1 reruns the report in mode 0 using the model already
            // stored on the activity, without reading or checking the inputs.
            default -> {
                final Bond54ECReportTask task = new Bond54ECReportTask(0);
                task.activity = activity;
                task.execute(new Account2[]{activity.model});
            }
        }
    }
}
