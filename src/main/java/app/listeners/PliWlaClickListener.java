/*
 * Handles three kinds of click on the PLIWLAActivity screen. Kind 0 resets the form and returns
 * the age spinner, sum assured and term spinner to their first state. Kind 1 resets, validates the
 * sum assured and, if it passes, disables the controls and starts a PliWlaTask with a Batch of
 * entry age, sum assured and paying term. Any other kind starts a PliWlaTask on the activity's
 * calculator.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.PLIWLAActivity;

import java.math.BigDecimal;

import app.finance.BenefitScheduleTable;
import app.model.Batch;
import app.report3.PliWlaTask;
import app.util.DecimalParser;

public final class PliWlaClickListener implements View.OnClickListener {
    public final int kind;
    public final PLIWLAActivity activity;

    public PliWlaClickListener(PLIWLAActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PLIWLAActivity pLIWLAActivity = this.activity;
                int selection = PLIWLAActivity.defaultSelection;
                pLIWLAActivity.resetForm();
                pLIWLAActivity.ageSpinner.setSelection(0);
                pLIWLAActivity.sumAssuredAmount.setText("");
                pLIWLAActivity.sumAssuredAmount.setError(null);
                pLIWLAActivity.termSpinner.setSelection(0);
                break;
            }
            case 1: {
                PLIWLAActivity pLIWLAActivity2 = this.activity;
                int selection = PLIWLAActivity.defaultSelection;
                // Kind 1 calls resetForm before validating, so the calculate path starts from the
                // same reset as kind 0.
                pLIWLAActivity2.resetForm();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                EditText editText = pLIWLAActivity2.sumAssuredAmount;
                String obj = editText.getText().toString();
                String str = "";
                boolean valid = false;
                // The parse result is assigned inside the condition. Blank text skips the parser,
                // and text it returns null for also fails, so both lead to the "Enter Sum Assured
                // Amount" error.
                if (!obj.isEmpty() && (bigDecimal = DecimalParser.parseDecimal(obj)) != null) {
                    // BigDecimal.compareTo returns -1, 0 or 1, so -1 means below the lower bound
                    // and anything but 1 means not above the upper bound. A value equal to either
                    // bound gives 0 and passes.
                    if (bigDecimal.compareTo(BenefitScheduleTable.threshold20000) == -1) {
                        str = "Sum Assured amount should be at least Rs. 20,000";
                    } else if (bigDecimal.compareTo(BenefitScheduleTable.maxAmount5000000) != 1) {
                        valid = true;
                    } else {
                        str = "Sum Assured amount should not exceed Rs. 50 Lakhs";
                    }
                } else {
                    str = "Enter Sum Assured Amount";
                }
                // Only the single message chosen above is shown on the field, and nothing else
                // runs when validation fails.
                if (!valid) {
                    editText.setError(str);
                }
                if (valid) {
                    // The buttons and chips are disabled before the task starts, so they can't be
                    // used to request another calculation or report change while it runs.
                    pLIWLAActivity2.calculateButton.setEnabled(false);
                    pLIWLAActivity2.resetButton.setEnabled(false);
                    pLIWLAActivity2.reportYearChip.setEnabled(false);
                    pLIWLAActivity2.reportMonthChip.setEnabled(false);
                    pLIWLAActivity2.graphPercentageChip.setEnabled(false);
                    pLIWLAActivity2.graphTrendChip.setEnabled(false);
                    Batch batch = new Batch();
                    // Age spinner positions start at age 19.
                    batch.entryAge = pLIWLAActivity2.ageSpinner.getSelectedItemPosition() + 19;
                    batch.sumAssured = bigDecimal;
                    // The paying term is the first space-separated token of the selected term
                    // item, parsed as an integer. An item such as "15 Years" gives 15, and an item
                    // not starting with digits makes parseInt throw.
                    batch.payingTerm = Integer.parseInt(pLIWLAActivity2.termSpinner.getSelectedItem().toString().split(" ")[0]);
                    PliWlaTask pliWlaTask = new PliWlaTask(3);
                    pliWlaTask.activity = pLIWLAActivity2;
                    pliWlaTask.execute(batch);
                    break;
                }
                break;
            }
            default:
                PLIWLAActivity pLIWLAActivity3 = this.activity;
                PliWlaTask pliWlaTask2 = new PliWlaTask(0);
                pliWlaTask2.activity = pLIWLAActivity3;
                pliWlaTask2.execute(pLIWLAActivity3.calculator);
                break;
        }
    }
}
