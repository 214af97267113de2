/*
 * Handles the buttons of the RPLI GP screen by action code. 0 clears results, resets the age
 * spinner and clears the sum assured field. 1 validates the sum assured and starts an RpliGpTask
 * with code 3, and any other value runs RpliGpTask with code 0 on the activity's calculator
 * object. The sum assured fails validation when it is empty, unparseable, below
 * YearRateTable2.lowerLimit or above upperLimit, and each case sets one error on that field.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.RPLIGPActivity;

import app.finance.YearRateTable2;
import app.model.Invoice;
import app.report3.RpliGpTask;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class RpligpClickListener implements View.OnClickListener {
    /**
     * 0 resets, 1 calculates, and any other value runs the task on the stored calculator.
     */
    public final int action;
    public final RPLIGPActivity activity;

    public RpligpClickListener(RPLIGPActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Reset: select the first age and clear the sum assured
                RPLIGPActivity activity = this.activity;
                int defaultIndex = RPLIGPActivity.DEFAULT_INDEX;
                activity.clearResults();
                activity.ageSpinner.setSelection(0);
                EditText sumAssuredInput = activity.sumAssuredInput;
                sumAssuredInput.setText("");
                sumAssuredInput.setError(null);
                return;
            }
            case 1: {
                // Calculate: validate the sum assured, then run the calculation
                RPLIGPActivity activity = this.activity;
                int defaultIndex = RPLIGPActivity.DEFAULT_INDEX;
                activity.clearResults();
                EditText sumAssuredInput = activity.sumAssuredInput;
                String sumAssuredText = sumAssuredInput.getText().toString();
                BigDecimal sumAssured = BigDecimal.ZERO;
                String message = "";
                // Becomes 1 only when every check passes; otherwise message carries the reason.
                int valid = 0;
                if (sumAssuredText.isEmpty()) {
                    message = "Enter Sum Assured Amount";
                } else {
                    BigDecimal parsedAmount = DecimalParser.parse(sumAssuredText);
                    if (parsedAmount == null) {
                        message = "Enter Sum Assured Amount";
                    } else if (parsedAmount.compareTo(YearRateTable2.lowerLimit) == -1) {
                        message = "Sum Assured amount should be at least Rs. 10,000";
                    } else if (parsedAmount.compareTo(YearRateTable2.upperLimit) == 1) {
                        message = "Sum Assured amount should not exceed Rs. 10 Lakhs";
                    } else {
                        sumAssured = parsedAmount;
                        valid = 1;
                    }
                }
                if (valid == 0) {
                    sumAssuredInput.setError(message);
                }
                if (valid != 0) {
                    // Buttons and chips are disabled before the task starts so they cannot be
                    // pressed while it runs.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);
                    Invoice input = new Invoice();
                    // Age comes from the spinner position plus 19: position 0 gives 19 and
                    // position 11 gives 30.
                    input.age = activity.ageSpinner.getSelectedItemPosition() + 19;
                    input.sumAssured = sumAssured;
                    // Code 3 runs on the freshly validated input, with the activity attached
                    // before execute.
                    RpliGpTask task = new RpliGpTask(3);
                    task.activity = activity;
                    task.execute(new Invoice[]{input});
                    return;
                }
                return;
            }
            default: {
                RPLIGPActivity activity = this.activity;
                // Code 0 runs on activity.calculator without validation and without disabling any
                // controls.
                RpliGpTask task = new RpliGpTask(0);
                task.activity = activity;
                task.execute(new Invoice[]{activity.calculator});
                return;
            }
        }
    }
}
