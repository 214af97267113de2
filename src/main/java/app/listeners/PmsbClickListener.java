/*
 * Handles three controls on the age-based PMSB screen, chosen by the action code passed at
 * construction. Code 0 clears the results and the age field, and code 1 checks the age and, when
 * it is valid, starts a PmsbReportTask built with 3 on a new Schedule that carries the age. Any
 * other code starts a PmsbReportTask built with 0 on the activity's reportStore schedule.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.model.Schedule;
import app.report3.PmsbReportTask;
import com.rennorix.financeindia.ui.PMSBActivity;

public final class PmsbClickListener implements View.OnClickListener {
    public final int action;
    public final PMSBActivity activity;

    public PmsbClickListener(PMSBActivity pMSBActivity, int i) {
        this.action = i;
        this.activity = pMSBActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PMSBActivity pMSBActivity = this.activity;
        EditText editText;
        Schedule schedule;
        PmsbReportTask pmsbReportTask;
        switch (i) {
            case 0: {
                int defaultTab = PMSBActivity.defaultTab;
                // Results are cleared before validation, so a rejected age leaves no earlier
                // output on screen.
                pMSBActivity.clearResults();
                editText = pMSBActivity.ageInput;
                editText.setText("");
                editText.setError(null);
                return;
            }
            case 1: {
                int defaultTab = PMSBActivity.defaultTab;
                pMSBActivity.clearResults();
                editText = pMSBActivity.ageInput;
                String ageText = editText.getText().toString();
                if (ageText.isEmpty()) {
                    editText.setError("Enter your Age");
                } else {
                    // Stays -1 when the text is not a number
                    int parseInt = -1;
                    try {
                        parseInt = Integer.parseInt(ageText);
                    } catch (NumberFormatException unused) {
                    }
                    if (parseInt == -1) {
                        editText.setError("Enter your Age");
                    } else if (parseInt < 18 || parseInt > 70) {
                        editText.setError("Age should be from 18 to 70 years");
                    } else {
                        // The calculate button, the reset button and both radio buttons are
                        // disabled before the task starts.
                        pMSBActivity.calculateButton.setEnabled(false);
                        pMSBActivity.resetButton.setEnabled(false);
                        pMSBActivity.yearRadio.setEnabled(false);
                        pMSBActivity.monthRadio.setEnabled(false);
                        schedule = new Schedule();
                        // The validated age travels to the task in the Schedule's index field.
                        schedule.index = parseInt;
                        pmsbReportTask = new PmsbReportTask(3);
                        pmsbReportTask.activity = pMSBActivity;
                        pmsbReportTask.execute(new Schedule[]{schedule});
                    }
                }
                return;
            }
            default:
                // Rather than building a new Schedule, this branch hands the task the activity's
                // stored reportStore.
                pmsbReportTask = new PmsbReportTask(0);
                pmsbReportTask.activity = pMSBActivity;
                pmsbReportTask.execute(new Schedule[]{pMSBActivity.reportStore});
                return;
        }
    }
}
