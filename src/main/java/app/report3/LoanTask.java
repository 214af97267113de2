/*
 * Does loan list work off the UI thread for LoanActivity in one of two modes chosen at
 * construction. Mode 0 loads the master of every loan of type "B" and rebuilds the activity's
 * adapter with a header and one row per loan. Any other mode writes the Snapshot2 passed to
 * execute and then has the activity reload its loans. activity and database must be set before
 * execute.
 */
package app.report3;

import android.os.AsyncTask;
import android.widget.Toast;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanActivity;

import app.database.TaxDatabaseHelper;
import app.format.CurrencyFormatter;
import app.finance.PaymentFrequencies;
import app.model.HeaderItem;
import app.model.LoanRowItem;
import app.model.Snapshot2;

import java.util.ArrayList;

public final class LoanTask extends AsyncTask<Object, Void, Object>
{
	// 0 loads the saved loans for the list, any other value updates the loan passed in
	public final int mode;

	public LoanTask(int i)
	{
		this.mode = i;
	}

	public LoanActivity activity;

	public TaxDatabaseHelper database;

	@Override
	public final Object doInBackground(Object... dw)
	{
		switch (mode)
		{
			case 0:
			{
				ArrayList<Snapshot2> list1 = new ArrayList<>();

				// Each listed name triggers a separate loadLoanMaster call.
				ArrayList<String> list2 = database.listLoanNamesByType("B");

				for (String String1 : list2)
				{
					// the default advanced loan is not listed
					if (String1.equals("Default_Advanced_Loan_468"))
					{
						continue;
					}

					Snapshot2 snapshot2 = database.loadLoanMaster(String1);

					list1.add(snapshot2);
				}

				return list1;
			}

			default:
			{
				// dw[0] must be a Snapshot2; anything else throws ClassCastException.
				database.updateLoanMaster((Snapshot2) dw[0]);

				return null;
			}
		}
	}

	@Override
	public final void onPostExecute(Object result)
	{
		switch (mode)
		{
			case 0:
			{
				ArrayList<Snapshot2> list1 = (ArrayList<Snapshot2>) result;

				LoanActivity loanActivity = activity;

				// Cleared first so that repeated loads replace the rows rather than append to
				// them; the header is always the first item.
				loanActivity.adapterItems.clear();

				loanActivity.adapterItems.add(new HeaderItem(loanActivity.getString(R.string.bank_loan_text_save_tab_title)));

				for (Snapshot2 item : list1)
				{
					String loanTitle = item.name;
					String loanPrincipalDue = " ".concat(CurrencyFormatter.format(item.principal));
					String loanInterestRate = " " + item.interest + "%";
					// code is parsed to index periodUnits, so "1" selects periodUnits[1]; a
					// non-numeric or out-of-range code throws.
					String loanTerm = " " + item.term + " " + PaymentFrequencies.periodUnits[Integer.parseInt(item.code)];
					String loanType = " ".concat(CurrencyFormatter.format(item.total));

					LoanRowItem adapterItem = new LoanRowItem(loanTitle, loanPrincipalDue, loanInterestRate, loanTerm, loanType);

					loanActivity.adapterItems.add(adapterItem);
				}

				// The adapter is notified once, after all rows have been added.
				loanActivity.adapter.notifyDataSetChanged();

				break;
			}

			default:
			{
				LoanActivity loanActivity = activity;

				loanActivity.loadLoans();

				// The toast shows loanActivity.loanType, not a field of the updated Snapshot2.
				Toast.makeText(loanActivity, "\"" + loanActivity.loanType + "\" was updated successfully.", Toast.LENGTH_SHORT).show();

				break;
			}
		}
	}
}
