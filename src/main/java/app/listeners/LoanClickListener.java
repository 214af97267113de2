/*
 * Routes clicks from the loan screen's buttons to LoanActivity, with the action number fixed at
 * construction choosing the operation. Several numbers lead to the same work: resetting inputs,
 * saving through LoanActivity.saveLoan, or running a LoanBasicReportTask on activity.loanParams.
 * The other numbers run separate calculations for loan amount, EMI, interest rate and tenure.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.rennorix.financeindia.ui.LoanActivity;

import app.model.Budget;
import app.report3.LoanBasicReportTask;

public final class LoanClickListener implements View.OnClickListener {

    /**
     * Chosen by the creator for each button. Values 0 to 14 have their own cases, and every other
     * value, including negatives, calculates the tenure.
     */
    private final int action;
    private final LoanActivity activity;

    public LoanClickListener(LoanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {

        switch(action) {
            // Actions 0, 2, 12 and 14 all reset the inputs.
            case 0:
                activity.resetInputs();
                break;
            case 1:
                activity.calculateLoanAmount();
                break;
            case 2:
                activity.resetInputs();
                break;
            // Actions 3, 5, 7 and 9 all save the loan through the same static call on the
            // activity.
            case 3:
                LoanActivity.saveLoan(activity);
                break;
            // Actions 4, 6, 8 and 10 each start a new report task with the current loanParams as
            // its only Budget argument. The report therefore uses whatever parameters the activity
            // holds at the moment of the click.
            case 4:
                LoanBasicReportTask reportTask = new LoanBasicReportTask((Context) activity);
                reportTask.execute(new Budget[]{activity.loanParams});
                break;
            case 5:
                LoanActivity.saveLoan(activity);
                break;
            case 6:
                LoanBasicReportTask reportTask2 = new LoanBasicReportTask((Context) activity);
                reportTask2.execute(new Budget[]{activity.loanParams});
                break;
            case 7:
                LoanActivity.saveLoan(activity);
                break;
            case 8:
                LoanBasicReportTask reportTask3 = new LoanBasicReportTask((Context) activity);
                reportTask3.execute(new Budget[]{activity.loanParams});
                break;
            case 9:
                LoanActivity.saveLoan(activity);
                break;
            case 10:
                LoanBasicReportTask reportTask4 = new LoanBasicReportTask((Context) activity);
                reportTask4.execute(new Budget[]{activity.loanParams});
                break;
            case 11:
                activity.calculateEmi();
                break;
            case 12:
                activity.resetInputs();
                break;
            case 13:
                activity.calculateInterestRate();
                break;
            case 14:
                activity.resetInputs();
                break;
            default:
                activity.calculateTenure();
                break;
        }
    }
}
