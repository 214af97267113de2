/*
 * Validates a sum assured entered on PLIEAActivity and, when it is within the allowed range,
 * starts a PliEaReportTask on a TaxRecord built from the age spinner, the amount and the term
 * spinner. Action 0 resets the inputs, action 1 validates and calculates, and any other action
 * reruns the task in mode 0 on the activity's stored calculator record. Controls are disabled
 * before the task starts and are not enabled again here.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.AgeRateTableB;
import app.model.TaxRecord;
import app.report3.PliEaReportTask;
import com.rennorix.financeindia.ui.PLIEAActivity;
import java.math.BigDecimal;
import app.util.DecimalParser;

/**
 * One instance per button; the action code chosen at construction decides which branch of onClick
 * runs.
 */
public final class SumAssuredClickListener implements View.OnClickListener {
    public final int action;
    public final PLIEAActivity activity;

    public SumAssuredClickListener(final PLIEAActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The arrow-form switch has no fall-through, so each click runs exactly one branch.
     */
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        String amountInputError = "";
        final PLIEAActivity activity = this.activity;
        switch (action) {
            // Both spinners go back to their first entry, and the amount field is emptied and
            // loses any error.
            case 0 -> {
                final int userPreference = PLIEAActivity.DEFAULT_VALUE;
                activity.clearResults();
                activity.ageSpinner.setSelection(0);
                activity.sumAssuredEdit.setText("");
                activity.sumAssuredEdit.setError(null);
                activity.termSpinner.setSelection(0);
            }
            case 1 -> {
                final int userPreference = PLIEAActivity.DEFAULT_VALUE;
                activity.clearResults();
                BigDecimal sumAssured = BigDecimal.ZERO;
                final EditText sumAssuredEdit = activity.sumAssuredEdit;
                final String sumAssuredInput = sumAssuredEdit.getText().toString();
                boolean hasError = false;
                boolean isAgeValid = false;
                // The assignment happens inside the condition, so an empty or unparseable entry
                // falls to the else branch with the same message.
                if (!sumAssuredInput.isEmpty() && (sumAssured = DecimalParser.parse(sumAssuredInput)) != null) {
                    // Both bounds are inclusive because compareTo returns exactly -1 or 1 only for
                    // values strictly outside them; unlike the deposit form, no multiple is
                    // required.
                    if (-1 == sumAssured.compareTo(AgeRateTableB.minimumAmount)) {
                        amountInputError = "Sum Assured amount should be at least Rs. 20,000";
                        hasError = true;
                    } else if (1 == sumAssured.compareTo(AgeRateTableB.maximumAmount)) {
                        amountInputError = "Sum Assured amount should not exceed Rs. 50 Lakhs";
                        hasError = true;
                    } else {
                        isAgeValid = true;
                    }
                } else {
                    amountInputError = "Enter Sum Assured Amount";
                    hasError = true;
                }
                // After the checks exactly one of hasError and isAgeValid is true.
                if (hasError) {
                    sumAssuredEdit.setError(amountInputError);
                }
                if (isAgeValid) {
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);
                    final TaxRecord request = new TaxRecord();
                    // Spinner positions map onto consecutive values starting at 19, so position 0
                    // gives 19 and position 5 gives 24.
                    request.taxYear = activity.ageSpinner.getSelectedItemPosition() + 19;
                    request.taxableIncome = sumAssured;
                    // The term is the leading number of the selected label, such as 15 from a
                    // label starting "15 ". If the text before the first space is not an integer,
                    // parseInt throws NumberFormatException.
                    request.filingStatus = Integer.parseInt(activity.termSpinner.getSelectedItem().toString().split(" ")[0]);
                    final PliEaReportTask task = new PliEaReportTask(3);
                    task.activity = activity;
                    task.execute(new TaxRecord[]{request});
                }
            }
            // Reruns the report in mode 0 on activity.calculator without reading or validating the
            // current inputs.
            default -> {
                final PliEaReportTask task = new PliEaReportTask(0);
                task.activity = activity;
                task.execute(new TaxRecord[]{activity.calculator});
            }
        }
    }
}
