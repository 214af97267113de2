/*
 * Handles the buttons of the RPLIAEAActivity calculator: reset, calculate, and a rerun on the
 * activity's infoPresenter. Both reset and calculate begin with resetForm. Calculate checks the
 * sum-assured text against YearRateTable's bounds, and only for a value inside them builds a
 * Statement2 from the age, amount and term controls. It then disables six controls and passes the
 * policy to a new RpliAeaReportTask.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.RPLIAEAActivity;

import java.math.BigDecimal;

import app.model.Statement2;
import app.report3.RpliAeaReportTask;
import app.finance.YearRateTable;
import app.util.DecimalParser;

/**
 * Action 0 resets the form. Action 1 validates the sum assured and starts the calculation. Any
 * other action runs RpliAeaReportTask in mode 0 on the activity's infoPresenter.
 */
public final class RpliaeaClickListener implements View.OnClickListener {

    public final int action;
    public final RPLIAEAActivity activity;

    public RpliaeaClickListener(RPLIAEAActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Every invalid path of action 1 assigns a message here, so setError never receives the
        // empty string.
        String error = "";
        switch (action) {
            case 0: {
                final RPLIAEAActivity activity = this.activity;
                int unused = RPLIAEAActivity.defaultCode;
                activity.resetForm();
                activity.spinnerAge.setSelection(0);
                activity.sumAssuredInput.setText("");
                activity.sumAssuredInput.setError(null);
                activity.spinnerTerm.setSelection(0);
                return;
            }
            case 1: {
                final RPLIAEAActivity activity = this.activity;
                int unused = RPLIAEAActivity.defaultCode;
                activity.resetForm();
                BigDecimal sumAssured = BigDecimal.ZERO;
                boolean validInput = false;
                final EditText sumAssuredEdit = activity.sumAssuredInput;
                String value = sumAssuredEdit.getText().toString();
                if (!value.isEmpty()) {
                    //try decimal
                    BigDecimal decimalValue = DecimalParser.parse(value);
                    if (decimalValue != null) {
                        //try decimal ranges
                        if (decimalValue.compareTo(YearRateTable.minAmount) == -1) {
                            error = "Sum Assured amount should be at least Rs. 10,000";
                        } else if (decimalValue.compareTo(YearRateTable.maxAmount) == 1) {
                            error = "Sum Assured amount should not exceed Rs. 10 Lakhs";
                        } else {
                            validInput = true;
                            sumAssured = decimalValue;
                        }

                    } else {
                        // A null from DecimalParser, meaning the text could not be read, gets the
                        // same message as an empty field.
                        error = "Enter Sum Assured Amount";
                    }

                } else {
                    error = "Enter Sum Assured Amount";
                }

                if (!validInput) {
                    sumAssuredEdit.setError(error);
                }
                if (validInput) {
                    // The buttons and chips are disabled before the task starts so they cannot be
                    // clicked during the run; nothing in this listener enables them again.
                    activity.buttonCalculate.setEnabled(false);
                    activity.buttonReset.setEnabled(false);
                    activity.chipReportYear.setEnabled(false);
                    activity.chipReportMonth.setEnabled(false);
                    activity.chipGraphPercentage.setEnabled(false);
                    activity.chipGraphTrend.setEnabled(false);

                    Statement2 policy = new Statement2();
                    // Entry age is the spinner position plus 19: position 0 gives 19, and position
                    // 6 gives 25.
                    policy.entryAge = activity.spinnerAge.getSelectedItemPosition() + 19;
                    policy.sumAssured = sumAssured;
                    // The term is the leading space-separated token of the selected label, so "10
                    // Years" gives 10. A label whose first token is not an integer makes parseInt
                    // throw NumberFormatException.
                    policy.term = Integer.parseInt(activity.spinnerTerm.getSelectedItem().toString().split(" ")[0]);

                    RpliAeaReportTask calculator = new RpliAeaReportTask(3);
                    calculator.activity = activity;
                    calculator.execute(new Statement2[]{policy});
                }
                return;
            }
            default: {
                final RPLIAEAActivity activity = this.activity;
                RpliAeaReportTask task = new RpliAeaReportTask(0);
                task.activity = activity;
                // The rerun skips validation, resetForm and the disabling of controls, and passes
                // activity.infoPresenter to the task exactly as it stands.
                task.execute(new Statement2[]{activity.infoPresenter});
            }

        }
    }
}
