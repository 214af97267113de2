/*
 * Handles the buttons of the PLIJLAActivity calculator: reset, calculate, and a rerun on the
 * activity's stored policy. The calculate path checks the sum-assured text and proceeds only for a
 * value within RateScheduleTable's bounds. It then builds a Schedule22 from the age, amount and
 * term controls, disables six controls, and hands the policy to a new PliJlaReportTask. All state
 * lives on the activity; the listener only reads and sets it.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.PLIJLAActivity;

import java.math.BigDecimal;

import app.model.Schedule22;
import app.report3.PliJlaReportTask;
import app.finance.RateScheduleTable;
import app.util.DecimalParser;

/**
 * Action 0 resets the form. Action 1 validates the sum assured and starts the calculation. Any
 * other action runs PliJlaReportTask in mode 0 on the activity's calculator.
 */
public final class PliJlaClickListener implements View.OnClickListener {

    public final int action;
    public final PLIJLAActivity activity;

    public PliJlaClickListener(PLIJLAActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View v) {
        // Only the invalid paths of action 1 assign error, and each of them does, so setError
        // never receives the empty string.
        String error = "";
        switch (action) {
            case 0: {
                final PLIJLAActivity activity = this.activity;
                int unused = PLIJLAActivity.DEFAULT_VALUE;
                activity.clearResults();
                activity.ageSpinner.setSelection(0);
                activity.sumAssuredEdit.setText("");
                activity.sumAssuredEdit.setError(null);
                activity.termSpinner.setSelection(0);
                return;
            }
            case 1: {
                final PLIJLAActivity activity = this.activity;
                int unused = PLIJLAActivity.DEFAULT_VALUE;
                activity.clearResults();
                BigDecimal sumAssured = BigDecimal.ZERO;
                boolean validInput = false;
                final EditText sumAssuredEdit = activity.sumAssuredEdit;
                String value = sumAssuredEdit.getText().toString();
                if (!value.isEmpty()) {
                    //try decimal
                    BigDecimal decimalValue = DecimalParser.parse(value);
                    if (decimalValue != null) {
                        //try decimal ranges
                        if (decimalValue.compareTo(RateScheduleTable.threshold20000) == -1) {
                            error = "Sum Assured amount should be at least Rs. 20,000";
                        } else if (decimalValue.compareTo(RateScheduleTable.maxAmount5000000) == 1) {
                            error = "Sum Assured amount should not exceed Rs. 50 Lakhs";
                        } else {
                            validInput = true;
                            sumAssured = decimalValue;
                        }

                    } else {
                        // A null from DecimalParser is treated like an empty field and gets the
                        // same message.
                        error = "Enter Sum Assured Amount";
                    }

                } else {
                    error = "Enter Sum Assured Amount";
                }

                if (!validInput) {
                    sumAssuredEdit.setError(error);
                }
                if (validInput) {
                    // The buttons and chips are disabled before the task starts, so they cannot be
                    // clicked while it runs; this listener never re-enables them.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);

                    Schedule22 policy = new Schedule22();
                    // Age is the spinner position plus 21: position 0 gives 21, and position 9
                    // gives 30.
                    policy.age = activity.ageSpinner.getSelectedItemPosition() + 21;
                    policy.sumAssured = sumAssured;
                    // The term is the first space-separated token of the selected label, so "15
                    // Years" gives 15. A label that does not start with an integer makes parseInt
                    // throw NumberFormatException.
                    policy.term = Integer.parseInt(activity.termSpinner.getSelectedItem().toString().split(" ")[0]);

                    PliJlaReportTask calculator = new PliJlaReportTask(3);
                    calculator.activity = activity;
                    calculator.execute(new Schedule22[]{policy});
                }
                return;
            }
            default: {
                final PLIJLAActivity activity = this.activity;
                PliJlaReportTask task = new PliJlaReportTask(0);
                task.activity = activity;
                // This path neither validates input nor disables controls. It reruns the task in
                // mode 0 on activity.calculator exactly as that field stands.
                task.execute(new Schedule22[]{activity.calculator});
            }

        }
    }
}
