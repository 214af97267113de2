/*
 * Handles reset, calculate and a follow-up action for a child policy screen. Reset clears results,
 * puts the age and term spinners at their first item and empties the sum assured field. Calculate
 * checks the sum assured against TermRateTable's lower and upper limits and sets an error on the
 * field when the check fails. Otherwise it locks the screen's controls and starts an
 * RpliChildReportTask in mode 3 with a new OrderRecord. Any other code runs the task in mode 0 on
 * the activity's stored calculator record.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.TermRateTable;
import app.model.OrderRecord;
import app.report3.RpliChildReportTask;

import com.rennorix.financeindia.ui.RPLIChildActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class RPLIChildClickListener
implements View.OnClickListener
{

    public final RPLIChildActivity activity;

    public final int action;

	public RPLIChildClickListener(RPLIChildActivity activity, int action) {

        this.action = action;
        this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {

        switch(action) {

            case 0:

                activity.clearResults();
                activity.ageSpinner.setSelection(0);
                activity.sumAssuredInput.setText("");
                activity.sumAssuredInput.setError(null);
                activity.termSpinner.setSelection(0);
                break;

            case 1:

                // message holds the error text, and isValid decides between setting that error and
                // starting the task; exactly one of the two happens.
                String message = "";
                activity.clearResults();

                boolean isValid = true;

                BigDecimal sumAssured = BigDecimal.ZERO;

                EditText input = activity.sumAssuredInput;

                String sumAssuredInputValue = input.getText().toString();

                if (sumAssuredInputValue.isEmpty()) {

                    isValid = false;
                    message = "Enter Sum Assured Amount";

                } else {

                    // A null parse result gets the same message as a blank field.
                    sumAssured = DecimalParser.parse(sumAssuredInputValue);

                    if (sumAssured == null) {

                        isValid = false; 
                        message = "Enter Sum Assured Amount";

                    } else {

                        // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so a sum
                        // equal to either limit passes; only amounts strictly below lowerLimit or
                        // above upperLimit are rejected.
                        if (sumAssured.compareTo(TermRateTable.lowerLimit) == -1) {
                            isValid = false;
                            message = "Sum Assured amount should be at least Rs. 10,000";
                        } else if (sumAssured.compareTo(TermRateTable.upperLimit) == 1) {
                            isValid = false;
                            message = "Sum Assured amount should not exceed Rs. 1 Lakh";
                        }
                    }
                }

                if (isValid == false) {
                    input.setError(message);
                }

                if (isValid) {

                    // All six controls are disabled before the task starts; none is enabled again
                    // in this listener.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);

                    OrderRecord calculationRequest = new OrderRecord();

                    // the first age in the list is 5
                    calculationRequest.age = activity.ageSpinner.getSelectedItemPosition() + 5;
                    calculationRequest.sumAssured = sumAssured;

                    // The term is the integer before the first space of the selected item's text,
                    // so an item whose text starts "15 " gives 15.
                    calculationRequest.term = Integer.parseInt(activity.termSpinner.getSelectedItem().toString().split(" ")[0]);

                    RpliChildReportTask task = new RpliChildReportTask(3);
                    task.act = activity;
                    task.execute(new OrderRecord[]{calculationRequest});
                }

                break;
            
        default:

                // The default path reuses activity.calculator in mode 0 instead of building a new
                // record.
                RpliChildReportTask task = new RpliChildReportTask(0);
                task.act = activity;
                task.execute(new OrderRecord[]{activity.calculator});

                break;
        }

	}

}
