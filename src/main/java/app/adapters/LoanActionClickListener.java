package app.adapters;

import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.LoanActivity;

import app.model.LoanRowItem;
import app.model.Snapshot2;
import app.report3.LoanDeleteTask;

import content.ContentItem;

/**
 * Handles a saved basic loan row's buttons: action 0 opens the loan, any other action deletes it.
 * The LoanActivity is carried in the adapter's ContentItem (kind 20).
 */
public final class LoanActionClickListener implements View.OnClickListener {
    public final int action; public final LoanHolder holder;

    public LoanActionClickListener(LoanHolder holder, int a) { this.action = a; this.holder = holder; }

    @Override public void onClick(View view) {
        LoanActivity activity = (LoanActivity) ((ContentItem) this.holder.adapter.fragmentManager).target;
        int position = this.holder.getAdapterPosition();
        if (position == -1) return;
        String selectedName = ((LoanRowItem) this.holder.adapter.items.get(position)).name;
        switch (this.action){
            case 0: {
                // A basic loan is replayed the way it was saved: the calculation type it was made
                // with (version), its inputs and its period unit (code), then calculated again.
                Snapshot2 selectedLoan = activity.dataSource.loadLoanMaster(selectedName);
                if (selectedLoan.kind.equals("B")) {
                    activity.loanType = selectedName;
                    activity.viewPager.setCurrentItem(0);
                    if (activity.calculationTypeSpinner.getSelectedItemPosition() != selectedLoan.version) {
                        // The spinner reports a new selection only after its next layout, so that
                        // mode's input form is built now, and initialized lets the spinner
                        // listener skip the late report instead of clearing the loaded loan.
                        activity.calculationTypeSpinner.setSelection(selectedLoan.version);
                        activity.calculationTypeSpinner.getOnItemSelectedListener().onItemSelected(
                                activity.calculationTypeSpinner, null, selectedLoan.version, selectedLoan.version);
                        activity.initialized = true;
                    }
                    // Only this mode's form fields are filled: the value it solves for has no field,
                    // which may never have been looked up (the EMI amount on the opening EMI form).
                    if (selectedLoan.principal != null && selectedLoan.version != 1) activity.loanAmountInput.setText(selectedLoan.principal.toPlainString());
                    if (selectedLoan.interest != null && selectedLoan.version != 2) activity.interestRateInput.setText(selectedLoan.interest.toPlainString());
                    if (selectedLoan.version != 3) {
                        activity.tenureInput.setText(String.valueOf(selectedLoan.term));
                        activity.periodUnitSpinner.setSelection(Integer.parseInt(selectedLoan.code));
                    }
                    if (selectedLoan.total != null && selectedLoan.version != 0) activity.extraInput.setText(selectedLoan.total.toPlainString());
                    switch (selectedLoan.version) {
                        case 0: activity.calculateEmi(); break;
                        case 1: activity.calculateInterestRate(); break;
                        case 2: activity.calculateTenure(); break;
                        default: activity.calculateLoanAmount(); break;
                    }
                }
                break;
            }
            default: {
                LoanDeleteTask deleteTask = new LoanDeleteTask(0);
                deleteTask.dbHelper = this.holder.adapter.database;
                deleteTask.execute(selectedName);
                this.holder.adapter.items.remove(position);
                this.holder.adapter.notifyDataSetChanged();
                Toast.makeText(activity, "\"" + selectedName + "\" was deleted successfully.", Toast.LENGTH_SHORT).show();
                // Deleting the loan loaded in the form makes the form a new, unnamed loan again.
                if (activity.loanType.equals(selectedName)) {
                    activity.loanType = "Default_Basic_Loan_357";
                    activity.resetInputs();
                }
                break;
            }
        }
    }
}
