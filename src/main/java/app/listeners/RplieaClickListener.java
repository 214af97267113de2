/*
 * Handles three controls on the RPLI screen, chosen by the action code passed at construction.
 * Code 0 clears the results and resets the age spinner, the sum assured field and the term
 * spinner. Code 1 checks the sum assured against the inclusive limits in AgeRateTable and, when it
 * passes, starts a RpliReportTask built with 3 on a new Holding2 holding the age, sum assured and
 * term. Any other code starts a RpliReportTask built with 0 on the activity's calculator object.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.AgeRateTable;
import app.model.Holding2;
import app.report3.RpliReportTask;
import app.util.DecimalParser;
import com.rennorix.financeindia.ui.RPLIEAActivity;

import java.math.BigDecimal;

public final class RplieaClickListener implements View.OnClickListener {
    public final int action;
    public final RPLIEAActivity activity;

    public RplieaClickListener(RPLIEAActivity rPLIEAActivity, int i) {
        this.action = i;
        this.activity = rPLIEAActivity;
    }

    @Override
    public final void onClick(View view) {
        RpliReportTask rpliReportTask;
        int i2 = this.action;
        // str holds the error message and stays empty unless a check fails.
        String str = "";
        RPLIEAActivity rPLIEAActivity = this.activity;
        switch (i2) {
            case 0: {
                int defaultIndex = RPLIEAActivity.DEFAULT_INDEX;
                rPLIEAActivity.clearResults();
                // Position 0 of the age spinner corresponds to age 19 in the calculation below.
                rPLIEAActivity.ageSpinner.setSelection(0);
                rPLIEAActivity.sumAssuredInput.setText("");
                rPLIEAActivity.sumAssuredInput.setError(null);
                rPLIEAActivity.termSpinner.setSelection(0);
                return;
            }
            case 1: {
                int defaultIndex = RPLIEAActivity.DEFAULT_INDEX;
                rPLIEAActivity.clearResults();
                // bigDecimal starts at zero and is replaced by the parse inside the condition; an
                // empty or unparsable entry fails the condition and gets the "Enter Sum Assured
                // Amount" message.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                EditText editText = rPLIEAActivity.sumAssuredInput;
                String obj = editText.getText().toString();
                int i;
                if (!obj.isEmpty() && (bigDecimal = DecimalParser.parse(obj)) != null) {
                    // compareTo returning -1 means below the lower limit, and "!= 1" means not
                    // above the upper one, so both limits are accepted as valid values.
                    if (bigDecimal.compareTo(AgeRateTable.lowerLimit) == -1) {
                        str = "Sum Assured amount should be at least Rs. 10,000";
                        i = 0;
                    } else if (bigDecimal.compareTo(AgeRateTable.upperLimit) != 1) {
                        i = 1;
                    } else {
                        str = "Sum Assured amount should not exceed Rs. 10 Lakhs";
                        i = 0;
                    }
                } else {
                    i = 0;
                    str = "Enter Sum Assured Amount";
                }
                // i is the pass flag: 0 shows the message on the field, and 1 starts the
                // calculation.
                if (i == 0) {
                    editText.setError(str);
                }
                if (i != 0) {
                    // The buttons and all four chips are disabled before the task starts.
                    rPLIEAActivity.calculateButton.setEnabled(false);
                    rPLIEAActivity.resetButton.setEnabled(false);
                    rPLIEAActivity.reportYearChip.setEnabled(false);
                    rPLIEAActivity.reportMonthChip.setEnabled(false);
                    rPLIEAActivity.graphPercentageChip.setEnabled(false);
                    rPLIEAActivity.graphTrendChip.setEnabled(false);
                    Holding2 holding2 = new Holding2();
                    // The age is the spinner position plus 19, so position 0 gives 19 and position
                    // 5 gives 24.
                    holding2.age = rPLIEAActivity.ageSpinner.getSelectedItemPosition() + 19;
                    holding2.sumAssured = bigDecimal;
                    // The term is the number before the first space in the selected item's text,
                    // so an item reading "15 years" gives 15.
                    holding2.term = Integer.parseInt(rPLIEAActivity.termSpinner.getSelectedItem().toString().split(" ")[0]);
                    rpliReportTask = new RpliReportTask(3);
                    rpliReportTask.activity = rPLIEAActivity;
                    rpliReportTask.execute(new Holding2[]{holding2});
                }
                return;
            }
            default:
                rpliReportTask = new RpliReportTask(0);
                rpliReportTask.activity = rPLIEAActivity;
                // Rather than building a new Holding2, this branch hands the task the activity's
                // stored calculator.
                rpliReportTask.execute(new Holding2[]{rPLIEAActivity.calculator});
                return;
        }
    }
}
