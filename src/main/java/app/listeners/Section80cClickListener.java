/*
 * Serves the two buttons of the section 80C deductions form. Action 0 hides the keyboard, calls
 * clearErrors and empties all seventeen inputs. Any other action hides the keyboard, clears errors
 * and parses every input. It then writes them into the table_it_deductions_80c row for the
 * activity's financial year and finishes the activity once the write completes. Both branches list
 * the same seventeen inputs, so a field added to the form needs a line in each, plus a column in
 * the save.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018DeductionsSection80cActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class Section80cClickListener implements View.OnClickListener {
	public final int action;
	public final ITFY2018DeductionsSection80cActivity activity;

	public Section80cClickListener(ITFY2018DeductionsSection80cActivity host, int i) {
		this.action = i;
		this.activity = host;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				int i = ITFY2018DeductionsSection80cActivity.DEFAULT_VALUE;
				InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
				// hideSoftInputFromWindow needs a token from a view in this window; the EPF field
				// supplies it.
				inputMethodManager.hideSoftInputFromWindow(this.activity.epfInput.getWindowToken(), 0);
				this.activity.clearErrors();
				this.activity.epfInput.setText("");
				this.activity.vpfInput.setText("");
				this.activity.ppfInput.setText("");
				this.activity.ssaInput.setText("");
				this.activity.elssInput.setText("");
				this.activity.nscInput.setText("");
				this.activity.scssInput.setText("");
				this.activity.fiveYearsFdInput.setText("");
				this.activity.ulipInput.setText("");
				this.activity.licInput.setText("");
				this.activity.pensionPlanInput.setText("");
				this.activity.tuitionFeesInput.setText("");
				this.activity.npsEmployeeInput.setText("");
				this.activity.npsEmployerInput.setText("");
				this.activity.npsAdditionalInput.setText("");
				this.activity.homeLoanPrincipalInput.setText("");
				this.activity.othersInput.setText("");
				return;
			default:
				i = ITFY2018DeductionsSection80cActivity.DEFAULT_VALUE;
				InputMethodManager inputMethodManager2 = (InputMethodManager) this.activity.getSystemService("input_method");
				inputMethodManager2.hideSoftInputFromWindow(this.activity.epfInput.getWindowToken(), 0);
				this.activity.clearErrors();
				BigDecimal bigDecimal = BigDecimal.ZERO;
				String financialYearLabel = this.activity.financialYear;
				// Each input goes through AmountParser.parse, and toString of the result is what
				// gets stored, so every column receives decimal text.
				BigDecimal epf80cContribution = AmountParser.parse(this.activity.epfInput);
				BigDecimal vpf80cContribution = AmountParser.parse(this.activity.vpfInput);
				BigDecimal ppf80cContribution = AmountParser.parse(this.activity.ppfInput);
				BigDecimal ssa80cContribution = AmountParser.parse(this.activity.ssaInput);
				BigDecimal elss80cContribution = AmountParser.parse(this.activity.elssInput);
				BigDecimal nsc80cInvestment = AmountParser.parse(this.activity.nscInput);
				BigDecimal scss80cInvestment = AmountParser.parse(this.activity.scssInput);
				BigDecimal fiveYearsFd80cInvestment = AmountParser.parse(this.activity.fiveYearsFdInput);
				BigDecimal ulip80cContribution = AmountParser.parse(this.activity.ulipInput);
				BigDecimal licPremium80cContribution = AmountParser.parse(this.activity.licInput);
				BigDecimal pensionFunds80cContribution = AmountParser.parse(this.activity.pensionPlanInput);
				BigDecimal tuitionFees80cContribution = AmountParser.parse(this.activity.tuitionFeesInput);
				BigDecimal empNps80cContribution = AmountParser.parse(this.activity.npsEmployeeInput);
				BigDecimal empOyrNps80cContribution = AmountParser.parse(this.activity.npsEmployerInput);
				BigDecimal adlNps80cContribution = AmountParser.parse(this.activity.npsAdditionalInput);
				BigDecimal homeLoanSelfHood80cContribution = AmountParser.parse(this.activity.homeLoanPrincipalInput);
				BigDecimal otherDeductions80cContribution = AmountParser.parse(this.activity.othersInput);
				SQLiteOpenHelper dbHelper = this.activity.helper;
				// getClass() is called on helper outside the try, so a null helper throws here,
				// before any database is opened and without the toast.
				dbHelper.getClass();
				try {
					// A failure to open the database is handled by the same catch as a failed
					// update.
					SQLiteDatabase database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					// financial_year is also written back, with the same label the update matches
					// on, so the row keeps its key.
					values.put("financial_year", financialYearLabel);
					values.put("epf_contribution", epf80cContribution.toString());
					values.put("vpf_contribution", vpf80cContribution.toString());
					values.put("ppf_contribution", ppf80cContribution.toString());
					values.put("ssa_contribution", ssa80cContribution.toString());
					values.put("elss_contribution", elss80cContribution.toString());
					values.put("nsc_investment", nsc80cInvestment.toString());
					values.put("scss_investment", scss80cInvestment.toString());
					values.put("five_years_fd", fiveYearsFd80cInvestment.toString());
					values.put("ulip_contribution", ulip80cContribution.toString());
					values.put("lic_premium", licPremium80cContribution.toString());
					values.put("pension_premium", pensionFunds80cContribution.toString());
					values.put("tuition_fees", tuitionFees80cContribution.toString());
					values.put("employee_nps_contribution", empNps80cContribution.toString());
					values.put("employer_nps_contribution", empOyrNps80cContribution.toString());
					values.put("additional_nps_contribution", adlNps80cContribution.toString());
					values.put("home_loan_repayment_self", homeLoanSelfHood80cContribution.toString());
					values.put("other_deductions_80c", otherDeductions80cContribution.toString());
					// The label is bound through the ? placeholder rather than joined into the
					// where clause. The returned row count is not read, so zero matching rows is
					// treated the same as a successful write.
					database.update("table_it_deductions_80c", values, "financial_year = ?", new String[]{financialYearLabel});
					// close() runs only when update succeeds. An exception skips it and keeps
					// the screen open with the entered values.
					database.close();
				} catch (Exception e) {
					// Any Exception from opening the database, building the values or updating
					// ends here with a short toast.
					Toast.makeText(this.activity, "Could not save deductions", Toast.LENGTH_SHORT).show();
					return;
				}
				// The activity finishes only after the write succeeded.
				this.activity.finish();
				return;
		}
	}
}
