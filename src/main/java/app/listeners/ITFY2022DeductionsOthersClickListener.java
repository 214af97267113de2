/*
 * Clears or saves the "other deductions" form of a yearly income-tax screen, depending on the
 * action code given at construction. Code 0 hides the keyboard, clears errors, empties every
 * amount field and puts each spinner back to a starting position. Any other code hides the
 * keyboard, clears errors, reads each amount with AmountParser and each spinner position, and
 * writes them all as text into the table_it_deductions_others row whose financial_year matches the
 * activity's year. The activity is finished only when that write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022DeductionsOthersActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ITFY2022DeductionsOthersClickListener
implements View.OnClickListener
{
    /**
     * Screen whose fields are read and reset; the listener keeps no state of its own besides this
     * and the action code.
     */
    public final ITFY2022DeductionsOthersActivity activity;

    /**
     * 0 resets the form; every other value saves it.
     */
    public final int action;


    public ITFY2022DeductionsOthersClickListener(ITFY2022DeductionsOthersActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {

        switch(action) {

            case 0:

                // The keyboard is hidden using the family mediclaim field's window token, the same
                // first step the save path takes.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.familyMediclaimPremiumField.getWindowToken(), 0);
                activity.clearErrors();

                activity.familyMediclaimPremiumField.setText("");
                activity.parentsMediclaimPremiumField.setText("");
                activity.preventiveHealthCheckupField.setText("");

                activity.selfDisabledSpinner.setSelection(0);
                activity.selfSevereDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsSevereDisabledSpinner.setSelection(0);

                activity.criticalDiseasesField.setText("");
                activity.eduLoanInterestField.setText("");

                activity.donations100PercentField.setText("");
                activity.donations50PercentField.setText("");
                activity.donations100PercentLimitField.setText("");
                activity.donations50PercentLimitField.setText("");

                activity.sbAccInterestField.setText("");
                activity.fdrInterestField.setText("");
                activity.selfHomeLoanInterestField.setText("");

                // Position 2 is the value that the save path's inner switch sends to its default
                // branch, so after a reset none of the follow-up first-home questions are read.
                activity.firstHomeSpinner.setSelection(2);
                // At position 0 the save path skips the electric vehicle interest field, because
                // only position 1 reads it.
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestField.setText("");

                activity.othersField.setText("");

                break;

        default:

                imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.familyMediclaimPremiumField.getWindowToken(), 0);
                activity.clearErrors();

                // Zero stored as the electric vehicle interest whenever that option is not chosen.
                BigDecimal deductionNone = BigDecimal.ZERO;

                String financialYear = activity.financialYear;
                
                // Each amount is parsed straight from its field and later stored with
                // BigDecimal.toString, which keeps the scale; a value parsed as 1500.00 would be
                // saved as "1500.00".
                BigDecimal familyMediclaimPremium = AmountParser.parse(activity.familyMediclaimPremiumField);
                BigDecimal parentsMediclaimPremium = AmountParser.parse(activity.parentsMediclaimPremiumField);
                BigDecimal preventiveHealthCheckupCost = AmountParser.parse(activity.preventiveHealthCheckupField);

                // Disability answers are kept as spinner positions rather than labels and stored
                // as their decimal text, so position 1 becomes "1".
                int selfDisabledStatus = activity.selfDisabledSpinner.getSelectedItemPosition();
                int selfSevereDisabledStatus = activity.selfSevereDisabledSpinner.getSelectedItemPosition();
                int dependentsDisabledStatus = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentsSevereDisabledStatus = activity.dependentsSevereDisabledSpinner.getSelectedItemPosition();

                BigDecimal criticalDiseasesCost = AmountParser.parse(activity.criticalDiseasesField);
                BigDecimal educationLoanInterest = AmountParser.parse(activity.eduLoanInterestField);

                BigDecimal donations100PercentAllow = AmountParser.parse(activity.donations100PercentField);
                BigDecimal donations50PercentAllow = AmountParser.parse(activity.donations50PercentField);
                BigDecimal donations100PercentAllowLimit = AmountParser.parse(activity.donations100PercentLimitField);
                BigDecimal donations50PercentAllowLimit = AmountParser.parse(activity.donations50PercentLimitField);

                BigDecimal sbAccInterest = AmountParser.parse(activity.sbAccInterestField);
                BigDecimal fdrInterest = AmountParser.parse(activity.fdrInterestField);
                BigDecimal selfHomeLoanInterest = AmountParser.parse(activity.selfHomeLoanInterestField);

                int firstHomeStatus = activity.firstHomeSpinner.getSelectedItemPosition();

                firstHomeStatus = activity.firstHomeSpinner.getSelectedItemPosition();
								// All five follow-up values start at 0, so the columns of the
								// branch not chosen are written as "0".
								int firstHomePurchaseStatus = 0;
                int firstHomeLoanStatus = 0;
                int firstHomeCostStatus = 0;
                int firstHomeSec80EEALoanStatus = 0;
                int firstHomeSec80EEACostStatus = 0;

                // only the questions of the chosen first-home option are read, the others stay 0
                switch (firstHomeStatus) {

                    // Position 0 fills only the two 80EEA values and position 1 only the other
                    // three. With position 1, for example, both 80EEA columns are saved as "0".
                    case 0:
                        firstHomeSec80EEALoanStatus = activity.firstHomePeriodSec80EEASpinner.getSelectedItemPosition();
                        firstHomeSec80EEACostStatus = activity.firstHomeCostSec80EEASpinner.getSelectedItemPosition();
                        break;

                    case 1:
                        firstHomePurchaseStatus = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        firstHomeLoanStatus = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                        firstHomeCostStatus = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        break;

                    default:
                        break;
                }

                // The spinner position itself is stored even when no interest amount is read.
                int electricVehicleStatus = activity.electricVehicleSpinner.getSelectedItemPosition();
                
                BigDecimal electricVehicleLoanInterest = deductionNone;

                // At any position other than 1, an amount typed into the interest field is ignored
                // and zero is saved.
                if (activity.electricVehicleSpinner.getSelectedItemPosition() == 1) {
                    electricVehicleLoanInterest = AmountParser.parse(activity.electricVehicleLoanInterestField);
                }

                BigDecimal otherDeductions = AmountParser.parse(activity.othersField);

                // The write goes through the activity's formStore helper, and the database it
                // returns is closed right after the update.
                SQLiteOpenHelper formStore = activity.formStore;
                try {
                    SQLiteDatabase db = formStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("mediclaim_premium_family", familyMediclaimPremium.toString());
                    values.put("mediclaim_premium_parents", parentsMediclaimPremium.toString());
                    values.put("preventive_health_checkup_cost", preventiveHealthCheckupCost.toString());
                    values.put("self_physical_disability", String.valueOf(selfDisabledStatus));
                    values.put("self_physical_disability_severe", String.valueOf(selfSevereDisabledStatus));
                    values.put("dependents_physical_disability", String.valueOf(dependentsDisabledStatus));
                    values.put("dependents_physical_disability_severe", String.valueOf(dependentsSevereDisabledStatus));
                    values.put("medical_treatment_critical", criticalDiseasesCost.toString());
                    values.put("education_loan_interest", educationLoanInterest.toString());
                    values.put("donations_100_percent_allowed", donations100PercentAllow.toString());
                    values.put("donations_50_percent_allowed", donations50PercentAllow.toString());
                    values.put("donations_100_percent_allowed_with_limit", donations100PercentAllowLimit.toString());
                    values.put("donations_50_percent_allowed_with_limit", donations50PercentAllowLimit.toString());
                    values.put("savings_account_interest", sbAccInterest.toString());
                    values.put("fd_rd_account_interest", fdrInterest.toString());
                    values.put("home_loan_interest_self", selfHomeLoanInterest.toString());
                    values.put("when_purchased_first_home", String.valueOf(firstHomeStatus));
                    values.put("fhb_loan_during_2016", String.valueOf(firstHomePurchaseStatus));
                    values.put("fhb_cost_lt_50_lakhs", String.valueOf(firstHomeLoanStatus));
                    values.put("fhb_loan_lt_35_lakhs", String.valueOf(firstHomeCostStatus));
                    values.put("fhb_80eea_loan_after_2019", String.valueOf(firstHomeSec80EEALoanStatus));
                    values.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(firstHomeSec80EEACostStatus));
                    values.put("electric_vehicle_loan_after_2019", String.valueOf(electricVehicleStatus));
                    values.put("electric_vehicle_loan_interest", electricVehicleLoanInterest.toString());
                    values.put("other_deductions", otherDeductions.toString());
                    // This only changes an existing row for the financial year. If none matches,
                    // nothing is stored, yet the screen still finishes, because updating zero rows
                    // raises no exception.
                    db.update("table_it_deductions_others", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception e) {
                    // Any exception while opening or writing shows a long toast and returns before
                    // finish, so the entered values stay on screen.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }

                // Reached only after the update call returned without throwing.
                activity.finish();

                break;

        }

	}

}
