/*
 * Handles the PLIAEAActivity buttons, one mode per instance. Mode 0 resets the form and its
 * inputs. Mode 1 validates the sum assured and starts a PliAeaReportTask with the age, amount and
 * term. Any other mode starts a report task on the activity's stored scenario. A valid calculation
 * disables the buttons and the report chips before the task runs.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.SchemeConstants;
import app.report3.PliAeaReportTask;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class PLIAEAClickListener implements View.OnClickListener {
    public final int mode;
    public final PLIAEAActivity activity;

    public PLIAEAClickListener(PLIAEAActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PLIAEAActivity activity = this.activity;
                int i = PLIAEAActivity.DEFAULT_SELECTION;
                activity.resetForm();
                activity.ageSpinner.setSelection(0);
                activity.sumAssuredInput.setText("");
                activity.sumAssuredInput.setError(null);
                activity.termSpinner.setSelection(0);
                break;
            }
            case 1: {
                // CALCULATE ....
                PLIAEAActivity activity = this.activity;
                int i = PLIAEAActivity.DEFAULT_SELECTION;
                activity.resetForm();
                BigDecimal amount = BigDecimal.ZERO;
                boolean valid = false;
                String format;
                EditText editText = activity.sumAssuredInput;
                String s = editText.getText().toString();
                // An empty field, or text for which DecimalParser returns null, gets the "Enter"
                // message; the assignment inside the condition keeps the parsed amount for the
                // later checks.
                if (s.isEmpty() || (amount = DecimalParser.parse(s)) == null) {
                    format = "Enter Sum Assured Amount";
                } else if (amount.compareTo(SchemeConstants.amount20000) == -1) {
                    format = "Sum Assured amount should be at least Rs. 20,000";
                } else if (amount.compareTo(SchemeConstants.amount5000000) != 1) {
                    format = null;
                    valid = true;
                } else {
                    format = "Sum Assured amount should not exceed Rs. 50 Lakhs";
                }
                if (!valid) {
                    editText.setError(format);
                }
                if (valid) {
                    // Disabling the two buttons and the four chips keeps these controls from being
                    // used while the task runs.
                    activity.resetButton.setEnabled(false);
                    activity.calculateButton.setEnabled(false);
                    activity.reportYearChip.setEnabled(false);
                    activity.reportMonthChip.setEnabled(false);
                    activity.graphPercentageChip.setEnabled(false);
                    activity.graphTrendChip.setEnabled(false);

                    app.model.Scenario2 config = new app.model.Scenario2();
                    // the age spinner starts at 19 years
                    config.index = activity.ageSpinner.getSelectedItemPosition() + 19;
                    config.amount = amount;
                    // The term is the first space-separated word of the selected item, so an item
                    // such as "15 years" gives 15; a non-numeric first word throws
                    // NumberFormatException.
                    config.count = Integer.parseInt(activity.termSpinner.getSelectedItem().toString().split(" ")[0]);

                    PliAeaReportTask task = new PliAeaReportTask(3);
                    task.activity = activity;
                    task.execute(new app.model.Scenario2[] { config });
                }

                break;
            }
            default: {
                // This reuses activity.scenario as it stands and does not read the inputs
                // again.
                PliAeaReportTask task = new PliAeaReportTask(0);
                task.activity = this.activity;
                // activity here is the listener's field, because this branch declares no local of
                // that name.
                task.execute(new app.model.Scenario2[] { activity.scenario });

                break;
            }
        }
    }
}
