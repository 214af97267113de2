/*
 * Handles the PLI CWLA screen's buttons by action code. Action 0 clears the form and returns the
 * spinners and term label to their defaults. Action 1 validates the sum assured and, when it is in
 * range, disables the controls and starts a PliCwlaReportTask with a PeriodTotals built from the
 * inputs. Any other action starts a PliCwlaReportTask on the activity's stored periodTotals.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLICWLAActivity;

import app.finance.AgeRateTableA;
import app.model.PeriodTotals;
import app.util.DecimalParser;
import app.report3.PliCwlaReportTask;

import java.math.BigDecimal;

public final class PliCwlaClickListener implements View.OnClickListener {
    public final int action;
    public final PLICWLAActivity activity;

    public PliCwlaClickListener(PLICWLAActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the message shown on the sum assured field when validation fails.
        String errorLable = "";
        PLICWLAActivity pli = this.activity;
        switch (this.action) {

            case 0:
                pli.resetForm();
                pli.ageSpinner.setSelection(0);
                pli.sumAssuredInput.setText("");
                pli.sumAssuredInput.setError(null);
                pli.convertToEaSpinner.setSelection(0);
                pli.availableTermText.setText(pli.getText(R.string.text_pli_cwla_term_wla));
                pli.termSpinner.setSelection(0);
                return;
            case 1: {

                pli.resetForm();
                BigDecimal amount = BigDecimal.ZERO;
                EditText sumAssuredAmt = pli.sumAssuredInput;
                String sumInsuredAmount = sumAssuredAmt.getText().toString();
                boolean isValid;
                // Empty text and text DecimalParser cannot read both give the enter-amount error.
                // The bounds check runs only on a parsed value.
                if (!sumInsuredAmount.isEmpty() && (amount = DecimalParser.parse(sumInsuredAmount)) != null) {
                    // The valid range runs from minimumAmount to maximumAmount with both ends
                    // included, since only compareTo results of -1 or 1 reject.
                    if (amount.compareTo(AgeRateTableA.minimumAmount) == -1) {
                        errorLable = "Sum Assured amount should be at least Rs. 20,000";
                        isValid = false;
                    } else if (amount.compareTo(AgeRateTableA.maximumAmount) != 1) {
                        isValid = true;
                    } else {
                        errorLable = "Sum Assured amount should not exceed Rs. 50 Lakhs";
                        isValid = false;
                    }
                } else {
                    isValid = false;
                    errorLable = "Enter Sum Assured Amount";
                }
                if (!isValid) {
                    sumAssuredAmt.setError(errorLable);
                }
                if (isValid) {
                    // Six controls are disabled before the task starts, and nothing in this
                    // listener enables them again.
                    pli.calculateButton.setEnabled(false);
                    pli.resetButton.setEnabled(false);
                    pli.reportYearChip.setEnabled(false);
                    pli.reportMonthChip.setEnabled(false);
                    pli.graphPercentageChip.setEnabled(false);
                    pli.graphTrendChip.setEnabled(false);
                    PeriodTotals data = new PeriodTotals();
                    // Spinner position plus 19, so the first entry means age 19.
                    data.countA = pli.ageSpinner.getSelectedItemPosition() + 19;
                    data.totalB = amount;
                    if (pli.convertToEaSpinner.getSelectedItemPosition() == 0) {
                        data.flagC = false;
                    } else {
                        data.flagC = true;
                    }
                    // The term is the leading number of the selected text, so an entry reading 15
                    // Years gives 15. Text without a leading integer throws NumberFormatException.
                    data.countD = Integer.parseInt(pli.termSpinner.getSelectedItem().toString().split(" ")[0]);
                    PliCwlaReportTask task = new PliCwlaReportTask(3);
                    task.activity = pli;
                    task.execute(new PeriodTotals[]{data});
                }
                return;
            }
            case 2:

                // Reuses the totals held on the activity instead of reading the inputs again.
                new PliCwlaReportTask(pli).execute(new PeriodTotals[]{pli.periodTotals});
                return;
            default:
                new PliCwlaReportTask(pli).execute(new PeriodTotals[]{pli.periodTotals});
                return;
        }
    }
}
