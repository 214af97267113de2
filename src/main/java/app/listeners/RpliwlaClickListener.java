/*
 * Handles the clear, calculate and report buttons of the RPLIWLA screen by the action code fixed
 * at construction. Calculate checks the sum assured against the tiers in AgeFactorTable. When it
 * passes, the form's controls are disabled and an RpliWlaReportTask starts in mode 3 with a
 * Statement of age, sum assured and term. Any other action starts mode 0 with the activity's
 * calculator Statement.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.RPLIWLAActivity;

import java.math.BigDecimal;

import app.finance.AgeFactorTable;
import app.model.Statement;
import app.util.DecimalParser;
import app.report3.RpliWlaReportTask;

public final class RpliwlaClickListener implements View.OnClickListener {

    public final RPLIWLAActivity activity;
    public final int action;

    public RpliwlaClickListener(RPLIWLAActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final RPLIWLAActivity a = activity;

        switch (action) {

            case 0:

                a.resetForm();
                a.ageSpinner.setSelection(0);
                a.sumAssuredInput.setText("");
                a.sumAssuredInput.setError(null);
                a.termSpinner.setSelection(0);

                break;

            case 1:

                a.resetForm();

                EditText sumAssuredField;

                int isValid = 1;

                String errorMessage = "";

                // An empty field becomes null without parsing, and so does any text DecimalParser
                // returns null for; both get the "Enter Sum Assured Amount" message.
                BigDecimal sumAssured = a.sumAssuredInput
                        .getText()
                        .toString()
                        .isEmpty()
                        ? null
                        : DecimalParser.parse(
                        a.sumAssuredInput.getText().toString()
                );


                if (sumAssured != null) {

                    // Amounts below tier10000 or above tier1000000 are rejected; both bounds
                    // themselves pass.
                    if (sumAssured.compareTo(AgeFactorTable.tier10000) == -1) {
                        isValid = 0;

                        errorMessage = "Sum Assured amount should be at least Rs. 10,000";

                    } else {

                        if (sumAssured.compareTo(AgeFactorTable.tier1000000) == 1) {
                            isValid = 0;

                            errorMessage = "Sum Assured amount should not exceed Rs. 10 Lakhs";

                        }


                    }

                } else {
                    isValid = 0;
                    errorMessage = "Enter Sum Assured Amount";
                }

                if (isValid == 0) {

                    sumAssuredField = a.sumAssuredInput;

                    sumAssuredField.setError(errorMessage);


                }


                if (isValid != 0) {

                    // Controls are disabled before the task starts; this listener never enables
                    // them again.
                    a.calculateButton.setEnabled(false);
                    a.resetButton.setEnabled(false);
                    a.reportYearChip.setEnabled(false);
                    a.reportMonthChip.setEnabled(false);
                    a.graphPercentageChip.setEnabled(false);
                    a.graphTrendChip.setEnabled(false);

                    final Statement result = new Statement();

                    // The age comes from the spinner position: position 0 gives 19, position 6
                    // gives 25.
                    result.version = a.ageSpinner.getSelectedItemPosition() + 19;
                    result.opening = sumAssured;
                    // The term is the leading number of the selected label, cut at the first
                    // space: an item such as "15 Years" gives 15, and a label not starting with a
                    // number throws NumberFormatException.
                    result.count = Integer.parseInt(a.termSpinner.getSelectedItem().toString().split(" ")[0]);

                    final RpliWlaReportTask task = new RpliWlaReportTask(3);
                    task.activity = a;
                    task.execute(new Statement[]{result});

                }

                break;

            default:

                final RpliWlaReportTask reportTask = new RpliWlaReportTask(0);
                reportTask.activity = a;
                reportTask.execute(new Statement[]{a.calculator});
        }
    }
}
