/*
 * Handles the two buttons of the 2020 deductions-and-others screen. Action 0 empties every input
 * field and resets each spinner. Any other action reads the fields as BigDecimal amounts and
 * spinner positions, writes them as text into the row for the screen's financial year, and closes
 * the screen. The listener holds only the action code and the screen, and works directly on the
 * screen's public widgets and its database helper. A failed save leaves the screen open with a
 * toast, so the user's entries are kept.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020DeductionsOthersActivity;

import util.AmountParser;

import java.math.BigDecimal;

/**
 * The action code given at construction picks the branch for every click: 0 clears, and any other
 * value saves.
 */
public final class ITFY2020DeductionsOthersClickListener implements View.OnClickListener {
	private final int action;
	private final ITFY2020DeductionsOthersActivity activity;

	public ITFY2020DeductionsOthersClickListener(ITFY2020DeductionsOthersActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (this.action) {
			case 0: { // Clears all inputs
				// The keyboard is hidden through the premium field's window token; any view in the
				// same window would do.
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.familyMediclaimPremium.getWindowToken(), 0);
				activity.clearErrors();
				activity.familyMediclaimPremium.setText("");
				activity.parentsMediclaimPremium.setText("");
				activity.preventiveHealthCheckupCost.setText("");
				activity.selfDisabledSpinner.setSelection(0);
				activity.selfSevereDisabledSpinner.setSelection(0);
				activity.dependentsDisabledSpinner.setSelection(0);
				activity.dependentsSevereDisabledSpinner.setSelection(0);
				activity.criticalDiseases.setText("");
				activity.educationLoanInterest.setText("");
				activity.donations100Percent.setText("");
				activity.donations50Percent.setText("");
				activity.donations100PercentWithLimit.setText("");
				activity.donations50PercentWithLimit.setText("");
				activity.sbAccountInterest.setText("");
				activity.fdrdInterest.setText("");
				activity.homeLoanInterestSelf.setText("");
				// The first-home spinner goes back to position 2, the position for which the save
				// branch reads none of the first-home sub-spinners, so a cleared form that is then
				// saved stores 0 for each of them.
				activity.firstHomeSpinner.setSelection(2);
				activity.electricVehicleSpinner.setSelection(0);
				activity.electricVehicleLoanInterest.setText("");
				activity.taxPaidProfessionalTax.setText("");
				activity.taxPaidTds.setText("");
				activity.deductionOthers.setText("");
				break;
			}

			default: { // Saves the inputs and closes the screen
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.familyMediclaimPremium.getWindowToken(), 0);
				activity.clearErrors();

				// Basic input values
				String fyear = activity.financialYear;
				// Amounts are parsed in screen order, not column order, and the tmp numbers are
				// only labels: tmp10 and tmp11 hold the limited donations and are written after
				// tmp7.
				BigDecimal tmp1 = AmountParser.parse(activity.familyMediclaimPremium);
				BigDecimal tmp2 = AmountParser.parse(activity.parentsMediclaimPremium);
				BigDecimal tmp3 = AmountParser.parse(activity.preventiveHealthCheckupCost);
				int val1 = activity.selfDisabledSpinner.getSelectedItemPosition();
				int val2 = activity.selfSevereDisabledSpinner.getSelectedItemPosition();
				int val3 = activity.dependentsDisabledSpinner.getSelectedItemPosition();
				int val4 = activity.dependentsSevereDisabledSpinner.getSelectedItemPosition();
				BigDecimal tmp4 = AmountParser.parse(activity.criticalDiseases);
				BigDecimal tmp5 = AmountParser.parse(activity.educationLoanInterest);
				BigDecimal tmp6 = AmountParser.parse(activity.donations100Percent);
				BigDecimal tmp7 = AmountParser.parse(activity.donations50Percent);
				BigDecimal tmp10 = AmountParser.parse(activity.donations100PercentWithLimit);
				BigDecimal tmp11 = AmountParser.parse(activity.donations50PercentWithLimit);
				BigDecimal tmp8 = AmountParser.parse(activity.sbAccountInterest);
				BigDecimal tmp9 = AmountParser.parse(activity.fdrdInterest);
				BigDecimal tmp12 = AmountParser.parse(activity.homeLoanInterestSelf);
				// The first-home position is read twice, here for extra_column_5 and just below as
				// the switch key, so both always hold the same index.
				int val5_int = activity.firstHomeSpinner.getSelectedItemPosition();

				// First home buyer scheme variables
				int val5 = 0, val6 = 0, val7 = 0;
				int val8 = activity.firstHomeSpinner.getSelectedItemPosition();
				int val9 = 0, val10 = 0, val11 = 0, val12 = 0;

				// Example: position 0 fills val9 and val10 from the 80EEA spinners and leaves
				// val6, val7 and val11 at 0. Position 1 does the reverse. Position 2, or any
				// other, leaves all five at 0. Only the sub-spinners of the chosen scheme are
				// read, so leftover choices on the other scheme's spinners are not saved.
				switch (val8) {
					case 0: // First home under 80EEA
						val9 = activity.firstHomePeriodSec80eeaSpinner.getSelectedItemPosition();
						val10 = activity.firstHomeCostSec80eeaSpinner.getSelectedItemPosition();
						break;
					case 1:
						val6 = activity.firstHomePeriodSpinner.getSelectedItemPosition();
						val7 = activity.firstHomeCostSpinner.getSelectedItemPosition();
						val11 = activity.firstHomeLoanSpinner.getSelectedItemPosition();
						break;
					case 2:
					default:
						break;
				}

				// Electric vehicle related parameters
				val12 = activity.electricVehicleSpinner.getSelectedItemPosition();
				// The loan interest is parsed only when the electric-vehicle spinner is at
				// position 1. At any other position the field's text is ignored and 0 is stored,
				// even if the field still holds a number.
				BigDecimal tmp13 = (activity.electricVehicleSpinner.getSelectedItemPosition() == 1)
				    ? AmountParser.parse(activity.electricVehicleLoanInterest) : BigDecimal.ZERO;
				// Other tax paid & deductions
				BigDecimal tmp14 = AmountParser.parse(activity.taxPaidProfessionalTax);
				BigDecimal tmp15 = AmountParser.parse(activity.taxPaidTds);
				BigDecimal tmp16 = AmountParser.parse(activity.deductionOthers);

				// Database update operation
				SQLiteOpenHelper dh = activity.dataStore;
				try {
					// If the database cannot be opened, getWritableDatabase throws and control
					// goes to the same catch as a failed update.
					SQLiteDatabase db = dh.getWritableDatabase();
					ContentValues values = new ContentValues();

					// Prepare values for update
					values.put("financial_year", fyear);
					values.put("mediclaim_premium_family", tmp1.toString());
					values.put("mediclaim_premium_parents", tmp2.toString());
					values.put("preventive_health_checkup_cost", tmp3.toString());
					values.put("self_physical_disability", String.valueOf(val1));
					values.put("self_physical_disability_severe", String.valueOf(val2));
					values.put("dependents_physical_disability", String.valueOf(val3));
					values.put("dependents_physical_disability_severe", String.valueOf(val4));
					values.put("medical_treatment_critical", tmp4.toString());
					values.put("education_loan_interest", tmp5.toString());
					values.put("donations_100_percent_allowed", tmp6.toString());
					values.put("donations_50_percent_allowed", tmp7.toString());
					values.put("donations_100_percent_allowed_with_limit", tmp10.toString());
					values.put("donations_50_percent_allowed_with_limit", tmp11.toString());
					values.put("savings_account_interest", tmp8.toString());
					values.put("fd_rd_account_interest", tmp9.toString());
					values.put("home_loan_interest_self", tmp12.toString());
					values.put("first_home_buyer", String.valueOf(val5));
					values.put("fhb_loan_after_2016", String.valueOf(val6));
					values.put("fhb_cost_lt_50_lakhs", String.valueOf(val7));
					values.put("fhb_loan_lt_35_lakhs", String.valueOf(val11));
					values.put("professional_tax_paid", tmp14.toString());
					values.put("tds_deducted", tmp15.toString());
					values.put("other_deductions", tmp16.toString());
					// The generic extra columns carry the newer inputs: the electric-vehicle
					// choice, its loan interest, the two 80EEA positions and the raw first-home
					// position.
					values.put("extra_column_1", String.valueOf(val12));
					values.put("extra_column_2", tmp13.toString());
					values.put("extra_column_3", String.valueOf(val9));
					values.put("extra_column_4", String.valueOf(val10));
					values.put("extra_column_5", String.valueOf(val5_int));

					// This only changes an existing row for this year. If no row exists, nothing
					// is written, and the screen still closes below unless the update threw.
					db.update("table_it_deductions_others", values, "financial_year = ?", new String[]{fyear});
					db.close();
				} catch (Exception ex) {
					Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
					return;
				}

				// Close the activity
				activity.finish();
				break;
			}
		}
	}
}
