/*
 * Handles the calculate, reset and report clicks of the child PLI screen, with the branch chosen
 * by the action code. Calculate (1) checks the sum assured against AgeBracketTable's minimum and
 * maximum. It then builds a Projection3 from the selected age, the amount and the term, and gives
 * it to a PliChildReportTask built with 3. Reset (0) returns both spinners to their first items
 * and clears the amount. Any other code runs a PliChildReportTask built with 0 on the activity's
 * calculator.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.AgeBracketTable;
import app.model.Projection3;
import app.report3.PliChildReportTask;
import com.rennorix.financeindia.ui.PLIChildActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class PliChildClickListener implements View.OnClickListener {
    /**
     * The screen whose views, spinners and results this listener reads and changes.
     */
    public final PLIChildActivity value;
    /**
     * 1 is calculate and 0 is reset; every other value runs the report on the stored calculator.
     */
    public final int action;
    public PliChildClickListener(PLIChildActivity pLIChildActivity, int action) {
        this.action = action;
        this.value = pLIChildActivity;
    }


    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 1: {
                Projection3 projection = null;
                int defaultValue = PLIChildActivity.DEFAULT_VALUE;
                this.value.clearResults();
                BigDecimal pliAssumedValue = BigDecimal.ZERO;
                EditText editTextSumAssured = this.value.sumAssuredEdit;
                String stringValue = editTextSumAssured.getText().toString();
                int isValid;
                String errorString = "";
                if (!stringValue.isEmpty()) {
                    BigDecimal parsedPliAssumedValue = DecimalParser.parse(stringValue);
                    if (parsedPliAssumedValue != null) {
                        // compareTo returns exactly -1, 0 or 1, so a sum below
                        // AgeBracketTable.minimumAmount or above maximumAmount fails, and the two
                        // bounds themselves are accepted.
                        if (parsedPliAssumedValue.compareTo(AgeBracketTable.minimumAmount) == -1) {
                            isValid = 0;
                            errorString = "Sum Assured amount should be at least Rs. 20,000";
                        } else if (parsedPliAssumedValue.compareTo(AgeBracketTable.maximumAmount) == 1) {
                            isValid = 0;
                            errorString = "Sum Assured amount should not exceed Rs. 3 Lakhs";
                        } else {
                            isValid = 1;
                            errorString = "";
                        }
                        pliAssumedValue = parsedPliAssumedValue;
                    } else {
                        // Text that DecimalParser cannot read gets the same message as an empty
                        // field.
                        isValid = 0;
                        errorString = "Enter Sum Assured Amount";
                    }
                } else {
                    isValid = 0;
                    errorString = "Enter Sum Assured Amount";
                }
                if (isValid == 0) {
                    editTextSumAssured.setError(errorString);
                }


                if (isValid != 0) {
                    // These six controls are disabled before the task starts; nothing in this
                    // listener turns them back on.
                    this.value.calculateButton.setEnabled(false);
                    this.value.resetButton.setEnabled(false);
                    this.value.graphPercentageChip.setEnabled(false);
                    this.value.graphTrendChip.setEnabled(false);
                    this.value.reportYearChip.setEnabled(false);
                    this.value.reportMonthChip.setEnabled(false);
                    // The projection is built only after validation passed, so it stays null and
                    // no task runs otherwise; for example, age spinner position 3 yields age 8.
                    projection = new Projection3();
                    // Spinner positions start at age 5
                    projection.age = this.value.ageSpinner.getSelectedItemPosition() + 5;
                    projection.sumAssured = pliAssumedValue;
                    // The term is the leading number of the selected label, taken as the text
                    // before the first space; a label such as "15 Years" gives 15, and a label
                    // that does not start with an integer makes parseInt throw.
                    projection.term = Integer.parseInt(this.value.termSpinner.getSelectedItem().toString().split(" ")[0]);
                }
               if (projection != null) {
                    PliChildReportTask reportTask = new PliChildReportTask(3);
                    reportTask.activity = this.value;
                    reportTask.execute(new Projection3[]{projection});
                    return;
                }
                return;
            }
            case 0: {
                int defaultValue = PLIChildActivity.DEFAULT_VALUE;
                this.value.clearResults();
                // Reset puts the age spinner at position 0, which maps to age 5 on the next
                // calculation, and the term spinner at its first item.
                this.value.ageSpinner.setSelection(0);
                this.value.sumAssuredEdit.setText("");
                this.value.sumAssuredEdit.setError(null);
                this.value.termSpinner.setSelection(0);
                return;
            }
            default: {
                PliChildReportTask reportTask = new PliChildReportTask(0);
                reportTask.activity = this.value;
                reportTask.execute(new Projection3[]{this.value.calculator});
            }
        }
    }
}
