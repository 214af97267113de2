/*
 * Handles the two buttons on a saved-loan row. Action 0 loads the row's loan into the advanced
 * loan screen and recalculates, and any other action deletes the loan. Both branches read the row
 * position from the SavedLoanHolder and do nothing when it is negative. The open branch reads the
 * row from the activity's chartViews list, while the delete branch reads and edits the adapter's
 * own items list, so both lists are indexed with the same holder position.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import app.listeners.TargetHandler;

import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import app.model.LoanRowItem;
import app.model.Snapshot2;
import app.report3.LoanDeleteTask;

import dates.DateFormats;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * action picks the branch in onClick: 0 opens the loan, every other value deletes it; holder
     * supplies the row position and the adapter.
     */
    public final int action; public final SavedLoanHolder holder;

    public ActionClickListener(SavedLoanHolder holder, int a) { this.action = a; this.holder = holder; }

    @Override public void onClick(View view) {
        switch (this.action){
            case 0: {
                // The host activity is reached through the adapter's fragment manager. The row is
                // looked up in that activity's saved-loan rows (chartViews) at this holder's position.
                TargetHandler fm = ((TargetHandler) this.holder.adapter.fragmentManager);
                int position = this.holder.getAdapterPosition();
                // A negative position means the holder is not tied to a row, so there is nothing
                // to read and the click is dropped.
                if (position < 0) break;
                LoanAdvancedActivity activity = ((LoanAdvancedActivity) fm.target);
                String selectedName = ((LoanRowItem) activity.chartViews.get(position)).name;
                Snapshot2 selectedLoan = activity.repository.loadLoanMaster(selectedName);
                // Loans of kind "B" are not opened; for every other kind the saved values are
                // copied into the input views on the first page.
                if (!selectedLoan.kind.equals("B")) {
                    activity.loanName = selectedName;
                    activity.viewPager.setCurrentItem(0);
                    activity.loanAmountInput.setText(selectedLoan.principal.toString());
                    activity.interestRateInput.setText(selectedLoan.interest.toString());
                    activity.termInput.setText(String.valueOf(selectedLoan.term));
                    // The stored code is parsed as the spinner index, so it must be a decimal
                    // number, or parseInt throws NumberFormatException.
                    activity.termTypeSpinner.setSelection(Integer.parseInt(selectedLoan.code));
                    activity.startDateButton.setText(DateFormats.dateFormat.format(selectedLoan.created));
                    activity.loanName = selectedName;
                    // Recalculation runs last, after loanName and every input field hold the
                    // loaded loan.
                    activity.calculateLoan();
                }
                break;
            }
            default: {
                int position = this.holder.getAdapterPosition();
                if (position < 0) break;
                String selectedName = ((LoanRowItem) this.holder.adapter.items.get(position)).name;
                // The database delete is handed to LoanDeleteTask with the adapter's helper set
                // before execute, and the row is removed from the list at once without waiting for
                // the task.
                LoanDeleteTask deleteTask = new LoanDeleteTask(0);
                deleteTask.dbHelper = this.holder.adapter.database;
                deleteTask.execute(selectedName);
                // Removing by index shifts the later rows down by one; notifyDataSetChanged then
                // rebinds the whole list.
                this.holder.adapter.items.remove(position);
                this.holder.adapter.notifyDataSetChanged();
                Toast.makeText((LoanAdvancedActivity) this.holder.adapter.advancedActivity,"\"" + selectedName + "\" was deleted successfully.", Toast.LENGTH_SHORT).show();
                // If the deleted loan is the one loaded on screen, the activity falls back to the
                // default loan name and clears its inputs.
                if (((LoanAdvancedActivity) this.holder.adapter.advancedActivity).loanName.equals(selectedName)){
                    LoanAdvancedActivity a = ((LoanAdvancedActivity) this.holder.adapter.advancedActivity);
                    a.loanName = "Default_Advanced_Loan_468";
                    a.resetInputs();
                } break;
            }
        }
    }
}
