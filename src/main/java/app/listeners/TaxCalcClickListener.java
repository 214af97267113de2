/*
 * Starts background report and save tasks for several tax and loan screens, and the mode picks
 * which one. owner, data and extra are typed as Object, so the caller must pair each mode with the
 * matching types or the casts in onClick throw. Modes 0 to 3 hand one tax year's summary or
 * calculator to a report task run on its own single thread, together with a main-looper Handler.
 * Mode 4 and every higher value check a loan name typed into a dialog, start a save task and close
 * the dialog.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.database.TaxDatabaseHelper;

import com.rennorix.financeindia.ui.IncomeTax2024Activity;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import com.rennorix.financeindia.ui.LoanActivity;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import dialog.InputDialog;
import base.BaseActivity;

import app.model.DetailedSummary;
import app.model.IncomeTaxCalculator;
import app.model.LoanState;
import app.model.Summary3;
import app.model.TaxCalculator;

import app.report3.LoanSaveTask;
import app.report3.TaxReportTask3;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaxCalcClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity owner;
    /**
     * The meaning depends on mode: a DetailedSummary in modes 0 and 1, an IncomeTaxCalculator in
     * 2, a TaxCalculator in 3, and the loan-name EditText from 4 upward.
     */
    public final Object data;
    /**
     * The meaning depends on mode: a Summary3 in modes 0 to 2, a LoanState in 3, and the
     * InputDialog holding the name field from 4 upward.
     */
    public final Object extra;

    public TaxCalcClickListener(BaseActivity owner, Object data, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        // Values 0 to 4 are matched explicitly, and every other value takes the
        // LoanAdvancedActivity path.
        switch (mode) {
            case 0: {
                IncomeTax2024Activity activity = (IncomeTax2024Activity) owner;
                DetailedSummary detailed = (DetailedSummary) data;
                Summary3 summary = (Summary3) extra;
                final int CODE = IncomeTax2024Activity.defaultCode;

                // A new single-thread executor is made for each click, so two quick clicks run two
                // reports side by side rather than one after the other.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The Handler is bound to the main looper, which gives the task a way to post work
                // back to the UI thread from its worker thread.
                Handler handler = new Handler(Looper.getMainLooper());

                TaxReportTask task = new TaxReportTask(activity, detailed, summary, handler, 2);
                executor.execute(task);
                // shutdown lets the task already submitted finish and then ends the worker thread,
                // so no idle executor is left behind after the report.
                executor.shutdown();
                return;
            }
            case 1: {
                IncomeTax2025Activity activity = (IncomeTax2025Activity) owner;
                DetailedSummary detailed = (DetailedSummary) data;
                Summary3 summary = (Summary3) extra;
                final int CODE = IncomeTax2025Activity.DEFAULT_INDEX;

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                IncomeTax2025ReportTask task = new IncomeTax2025ReportTask(activity, detailed, summary, handler, 2);
                executor.execute(task);
                executor.shutdown();
                return;
            }
            case 2: {
                IncomeTax2026Activity activity = (IncomeTax2026Activity) owner;
                IncomeTaxCalculator calculator = (IncomeTaxCalculator) data;
                Summary3 summary = (Summary3) extra;
                final int CODE = IncomeTax2026Activity.INITIAL_INDEX;

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                IncomeTax2026ReportTask task = new IncomeTax2026ReportTask(activity, calculator, summary, handler, 2);
                executor.execute(task);
                executor.shutdown();
                return;
            }
            case 3: {
                IncomeTax2027Activity activity = (IncomeTax2027Activity) owner;
                TaxCalculator calculator = (TaxCalculator) data;
                LoanState loanState = (LoanState) extra;
                final int CODE = IncomeTax2027Activity.INITIAL_PAGE;

                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                IncomeTax2027ReportTask task = new IncomeTax2027ReportTask(activity, calculator, loanState, handler, 2);
                executor.execute(task);
                executor.shutdown();
                return;
            }
            case 4: {
                LoanActivity activity = (LoanActivity) owner;
                EditText loanNameInput = (EditText) data;
                String loan = loanNameInput.getText().toString();
                // An empty name marks the field with an error and returns before the dialog is
                // dismissed, so the user can correct it in place.
                if (loan.isEmpty()) {
                    loanNameInput.setError("Enter Loan Name");
                    return;
                }
                ArrayList<String> loanNames = activity.dataSource.listLoanNames();
                // Names are compared with equals, so the check is exact and case-sensitive. With
                // "Car" already saved, "Car" is rejected but "car" is accepted.
                for (String loanName : loanNames) {
                    if (loan.equals(loanName)) {
                        loanNameInput.setError("Loan name already exists. Enter a different name");
                        return;
                    }
                }
                TaxDatabaseHelper saveLoan = activity.dataSource;
                TaxReportTask3 task = new TaxReportTask3(3);
                task.activity = activity;
                task.taxInput = saveLoan;
                task.taxResult = loan;
                // The task gets the activity, the database helper and the loan name through its
                // fields, set before execute, and the loan parameters as its single argument.
                task.execute(new app.model.Budget[]{activity.loanParams});
                InputDialog inputDialog = (InputDialog) extra;
                // The dialog is dismissed right after execute is called, regardless of how the
                // task turns out.
                inputDialog.dismiss();
                return;
            }
            default: {
                LoanAdvancedActivity activity = (LoanAdvancedActivity) owner;
                EditText loanNameInput = (EditText) data;
                String loan = loanNameInput.getText().toString();
                if (loan.isEmpty()) {
                    loanNameInput.setError("Enter Loan Name");
                    return;
                }
                ArrayList<String> loanNames = activity.repository.listLoanNames();
                for (String loanName : loanNames) {
                    if (loan.equals(loanName)) {
                        loanNameInput.setError("Loan name already exists. Enter a different name");
                        return;
                    }
                }
                TaxDatabaseHelper saveLoan = activity.repository;
                // Unlike mode 4, this task also gets the activity's current loanName as oldName,
                // alongside the newly entered name.
                String oldNameLoan = activity.loanName;
                LoanSaveTask task = new LoanSaveTask();
                task.activity = activity;
                task.database = saveLoan;
                task.loanName = loan;
                task.oldName = oldNameLoan;
                task.execute(activity.loanData);
                InputDialog inputDialog = (InputDialog) extra;
                inputDialog.dismiss();
                return;
            }
        }
    }

}
