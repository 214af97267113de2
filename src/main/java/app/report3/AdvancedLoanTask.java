/*
 * Loads or saves advanced loans off the main thread for the loan screen, with taskType choosing
 * the branch. Type 0 reads every loan name of type "A", skips the built-in default, and loads each
 * master record. onPostExecute then rebuilds the activity's chartViews list as a header plus one
 * formatted row per loan. Any other type writes the Snapshot2 given as the first argument, then
 * reloads the activity's defaults and shows a confirmation toast. The activity and dbHelper fields
 * are never assigned here, so the caller must set both before execute.
 */
package app.report3;

import android.os.AsyncTask;
import android.widget.Toast;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import app.database.TaxDatabaseHelper;
import app.finance.PaymentFrequencies;
import app.format.CurrencyFormatter;
import app.model.HeaderItem;
import app.model.LoanRowItem;
import app.model.Snapshot2;

import java.util.ArrayList;

public final class AdvancedLoanTask extends AsyncTask {
    public LoanAdvancedActivity activity;
    public TaxDatabaseHelper dbHelper;
    // 0 loads the saved advanced loans, otherwise updates a loan
    public final int taskType;

    public AdvancedLoanTask(int i) {
        this.taskType = i;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (taskType) {
            case 0: {
                TaxDatabaseHelper taxDatabaseHelper = this.dbHelper;
                ArrayList arrayList = new ArrayList();
                // "A" selects the advanced loan type; the names are read once and then loaded one
                // by one, with a master lookup per name.
                ArrayList advancedNames = taxDatabaseHelper.listLoanNamesByType("A");
                int size = advancedNames.size();
                int i2 = 0;
                while (i2 < size) {
                    String o = (String) advancedNames.get(i2);
                    i2++;
                    // the built-in default loan is not listed among the saved ones
                    if (!o.equals("Default_Advanced_Loan_468")) {
                        Snapshot2 loan = taxDatabaseHelper.loadLoanMaster(o);
                        arrayList.add(loan);
                    }
                }
                // If no advanced loans are saved, or only the default exists, the list is empty
                // and the screen shows just the header.
                return arrayList;
            }
            default:
                // The first argument must be a Snapshot2. The null result tells onPostExecute's
                // default branch nothing, since that branch only reads the activity.
                this.dbHelper.updateLoanMaster((Snapshot2) objArr[0]);
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (taskType) {
            case 0: {
                ArrayList<Snapshot2> arrayList = (ArrayList) obj;
                LoanAdvancedActivity loanAdvancedActivity = this.activity;
                // Clearing first keeps repeated runs from stacking duplicate rows under a second
                // header.
                loanAdvancedActivity.chartViews.clear();
                loanAdvancedActivity.chartViews.add(new HeaderItem(loanAdvancedActivity.getString(R.string.bank_loan_text_save_tab_title)));
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Snapshot2 loanMaster = arrayList.get(i);
                    i++;
                    String str = loanMaster.name;
                    String sb = " ".concat(CurrencyFormatter.formatValue(loanMaster.principal));
                    String sb2 = " " + loanMaster.interest + "%";
                    // code must be a numeric string within the bounds of periodUnits, since it is
                    // parsed and used directly as an array index.
                    String str2 = PaymentFrequencies.periodUnits[Integer.parseInt(loanMaster.code)];
                    // The term is printed with the period unit looked up above, each piece led by
                    // a space to match the other columns.
                    String sb3 = " " + loanMaster.term + " " + str2;
                    String sb4 = " ".concat(CurrencyFormatter.formatValue(loanMaster.total));
                    loanAdvancedActivity.chartViews.add(new LoanRowItem(str, sb, sb2, sb3, sb4));
                }
                // refresh the saved loans list
                loanAdvancedActivity.savedLoansAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                LoanAdvancedActivity loanAdvancedActivity = this.activity;
                loanAdvancedActivity.loadDefaults();
                // Duration 0 is Toast.LENGTH_SHORT; the message quotes the activity's loanName.
                Toast toast = Toast.makeText(loanAdvancedActivity, "\"" + loanAdvancedActivity.loanName + "\" was updated successfully.", 0);
                toast.show();
                return;
            }
        }
    }
}
