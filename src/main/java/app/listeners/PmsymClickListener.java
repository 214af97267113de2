/*
 * Handles one button of the PMSYM screen, with `mode` choosing the action. Mode 0 clears the
 * results and the age field. Mode 1 checks that the age is a whole number from 18 to 40, locks the
 * controls and starts report task 3 with a `Balance` carrying that age. Any other mode starts
 * report task 0 with the activity's stored `reportStore`.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.model.Balance;
import app.report3.PmsymReportTask;
import com.rennorix.financeindia.ui.PMSYMActivity;

public final class PmsymClickListener implements View.OnClickListener {
    public final int mode;
    public final PMSYMActivity activity;

    public PmsymClickListener(PMSYMActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PMSYMActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.clearResults();
                activity.ageInput.setText("");
                // Passing null removes the error shown by an earlier failed calculation.
                activity.ageInput.setError(null);
                break;
            case 1: {
                activity.clearResults();
                EditText ageInput = activity.ageInput;
                String text = ageInput.getText().toString();
                if (text.isEmpty()) {
                    ageInput.setError("Enter your Age");
                } else {
                    // -1 marks a failed parse, for example "abc" or a number too large for an int.
                    // A typed "-1" gets the same "Enter your Age" message.
                    int age = -1;
                    try {
                        age = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        // unparsable input keeps -1 and is reported below
                    }
                    if (age == -1) {
                        ageInput.setError("Enter your Age");
                    } else if (age >= 18 && age <= 40) {
                        // The controls are disabled before the task starts; nothing in this
                        // listener enables them again.
                        activity.calculateButton.setEnabled(false);
                        activity.resetButton.setEnabled(false);
                        activity.monthChip1.setEnabled(false);
                        activity.yearChip1.setEnabled(false);
                        activity.percentageChip.setEnabled(false);
                        activity.trendChip.setEnabled(false);
                        activity.calculateButton.setEnabled(false);
                        activity.resetButton.setEnabled(false);
                        Balance balance = new Balance();
                        // The validated age travels to the task in the `index` field of a new
                        // `Balance`.
                        balance.index = age;
                        PmsymReportTask task = new PmsymReportTask(3);
                        task.activity = activity;
                        task.execute(new Balance[]{balance});
                    } else {
                        ageInput.setError("Age should be from 18 to 40 years");
                    }
                }
                break;
            }
            default: {
                PmsymReportTask task = new PmsymReportTask(0);
                task.activity = activity;
                task.execute(new Balance[]{activity.reportStore});
                break;
            }
        }
    }
}
