/*
 * Resets or saves the other deductions form for one financial year. Action 0 hides the keyboard,
 * clears errors, empties every amount field and puts the disability and first-home spinners back
 * to their first entry. Any other action reads the amounts through AmountParser and the spinners
 * as position indexes. It writes them all as text into the row of table_it_deductions_others keyed
 * by the activity's financial year, then finishes the activity. The three first-home detail
 * spinners are read only when the first-home spinner is at position 1; otherwise 0 is stored for
 * them. The listener works directly on the activity's public fields and its taxDataStore helper.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019DeductionsOthersActivity;
import util.AmountParser;

import java.math.BigDecimal;

/**
 * One instance per button. The action given at construction selects reset (0) or save (anything
 * else).
 */
public final class ItfyDeductionsOthersClickListener implements View.OnClickListener {
    private final ITFY2019DeductionsOthersActivity activity;
    private final int action;
    public ItfyDeductionsOthersClickListener(ITFY2019DeductionsOthersActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        switch(this.action){
            case 0 :
                int DEFAULT_ZERO = ITFY2019DeductionsOthersActivity.DEFAULT_ZERO;
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The family mediclaim field's window token closes the keyboard for the whole
                // window.
                imm.hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.familyMediclaimPremiumInput.setText("");
                activity.parentsMediclaimPremiumInput.setText("");
                activity.preventiveCheckupInput.setText("");
                // The disability spinners return to position 0, which is the value the save path
                // stores for a spinner the user never changes.
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfDisabledSevereSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSevereSpinner.setSelection(0);
                activity.criticalDiseasesInput.setText("");
                activity.educationLoanInterestInput.setText("");
                activity.donations100PercentInput.setText("");
                activity.donations50PercentInput.setText("");
                activity.donations100PercentLimitInput.setText("");
                activity.donations50PercentLimitInput.setText("");
                activity.savingsInterestInput.setText("");
                activity.fixedDepositInterestInput.setText("");
                activity.selfHomeLoanInterestInput.setText("");
                activity.firstHomeSpinner.setSelection(0);
                // The first-home detail spinners are reset only if the first-home spinner reports
                // position 1 at this point, after the setSelection call above.
                int firstHome = activity.firstHomeSpinner.getSelectedItemPosition();
                if(firstHome == 1){
                    activity.firstHomePeriodSpinner.setSelection(0);
                    activity.firstHomeCostSpinner.setSelection(0);
                    activity.firstHomeLoanSpinner.setSelection(0);
                }
                // The remaining text amounts are emptied after the spinners, so the save path will
                // pass empty text to AmountParser for each of them.
                activity.professionalTaxInput.setText("");
                activity.tdsPaidInput.setText("");
                activity.otherDeductionsInput.setText("");
                break;

            // Every action other than 0 saves, so an unexpected action code writes the form rather
            // than resetting it.
            default :
                DEFAULT_ZERO = ITFY2019DeductionsOthersActivity.DEFAULT_ZERO;
                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);
                activity.clearErrors();
                // The amount values are BigDecimal and the spinner values are int positions. Both
                // are turned into strings before they go into ContentValues.
                BigDecimal zero = new BigDecimal("0");
                BigDecimal familyMediclaim;
                BigDecimal parentsMediclaim;
                BigDecimal prevHealthCheckup;
                int selfPhysicalDisability;
                int selfPhysicalDisabilitySevere;
                int dependentPhysicalDisability;
                int dependentPhysicalDisabilitySevere;
                BigDecimal criticalDiseases;
                BigDecimal educationLoanInterest;
                BigDecimal donations100Percent;
                BigDecimal donations50Percent;
                BigDecimal donations100PercentLimit;
                BigDecimal donations50PercentLimit;
                BigDecimal savingsInterest;
                BigDecimal fdInterest;
                BigDecimal selfHomeLoanInterest;
                int firstHomeBuyer;
                // The three first-home detail values start at 0 and are overwritten only on the
                // position-1 path below. For example, with first-home at position 0 or 2, the
                // columns fhb_loan_after_2016, fhb_cost_lt_50_lakhs and fhb_loan_lt_35_lakhs all
                // receive "0".
                int firsHomePeriod = 0;
                int firstHomeCost = 0;
                int firstHomeLoan = 0;
                BigDecimal professionalTax;
                BigDecimal tdsDeducted;
                BigDecimal otherDeductions;

                String financialYear = activity.financialYear;
                familyMediclaim = AmountParser.parse(activity.familyMediclaimPremiumInput);
                parentsMediclaim = AmountParser.parse(activity.parentsMediclaimPremiumInput);
                prevHealthCheckup = AmountParser.parse(activity.preventiveCheckupInput);
                // Spinner choices are stored as position indexes, not labels. Reordering a
                // spinner's entries would change the meaning of values already saved.
                selfPhysicalDisability = activity.selfDisabledSpinner.getSelectedItemPosition();
                selfPhysicalDisabilitySevere = activity.selfDisabledSevereSpinner.getSelectedItemPosition();
                dependentPhysicalDisability = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                dependentPhysicalDisabilitySevere = activity.dependentsDisabledSevereSpinner.getSelectedItemPosition();
                criticalDiseases = AmountParser.parse(activity.criticalDiseasesInput);
                educationLoanInterest = AmountParser.parse(activity.educationLoanInterestInput);
                donations100Percent = AmountParser.parse(activity.donations100PercentInput);
                donations50Percent = AmountParser.parse(activity.donations50PercentInput);
                donations100PercentLimit = AmountParser.parse(activity.donations100PercentLimitInput);
                donations50PercentLimit = AmountParser.parse(activity.donations50PercentLimitInput);
                savingsInterest = AmountParser.parse(activity.savingsInterestInput);
                fdInterest = AmountParser.parse(activity.fixedDepositInterestInput);
                selfHomeLoanInterest = AmountParser.parse(activity.selfHomeLoanInterestInput);
                firstHomeBuyer = activity.firstHomeSpinner.getSelectedItemPosition();
                // The outer test excludes position 0 and the inner one accepts only position 1.
                // Each test reads the spinner again rather than using firstHomeBuyer.
                if(activity.firstHomeSpinner.getSelectedItemPosition() != 0) {
                    if(activity.firstHomeSpinner.getSelectedItemPosition() == 1) {
                        firsHomePeriod = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        firstHomeCost = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        firstHomeLoan = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                    }
                }
                professionalTax = AmountParser.parse(activity.professionalTaxInput);
                tdsDeducted = AmountParser.parse(activity.tdsPaidInput);
                otherDeductions = AmountParser.parse(activity.otherDeductionsInput);

                // The activity's taxDataStore is the helper that supplies the writable database
                // for this save.
                SQLiteOpenHelper sqLiteOpenHelper = this.activity.taxDataStore;

                try {
                    SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
                    ContentValues  cv = new ContentValues();
                    cv.put("financial_year", financialYear);
                    cv.put("mediclaim_premium_family", familyMediclaim.toString());
                    cv.put("mediclaim_premium_parents", parentsMediclaim.toString());
                    cv.put("preventive_health_checkup_cost", prevHealthCheckup.toString());
                    // The integer positions are written with String.valueOf, in the same text form
                    // as the amounts written through toString.
                    cv.put("self_physical_disability", String.valueOf(selfPhysicalDisability));
                    cv.put("self_physical_disability_severe", String.valueOf(selfPhysicalDisabilitySevere));
                    cv.put("dependents_physical_disability", String.valueOf(dependentPhysicalDisability));
                    cv.put("dependents_physical_disability_severe", String.valueOf(dependentPhysicalDisabilitySevere));
                    cv.put("medical_treatment_critical", criticalDiseases.toString());
                    cv.put("education_loan_interest", educationLoanInterest.toString());
                    cv.put("donations_100_percent_allowed", donations100Percent.toString());
                    cv.put("donations_50_percent_allowed", donations50Percent.toString());
                    cv.put("donations_100_percent_allowed_with_limit", donations100PercentLimit.toString());
                    cv.put("donations_50_percent_allowed_with_limit", donations50PercentLimit.toString());
                    cv.put("savings_account_interest", savingsInterest.toString());
                    cv.put("fd_rd_account_interest", fdInterest.toString());
                    cv.put("home_loan_interest_self", selfHomeLoanInterest.toString());
                    cv.put("first_home_buyer", String.valueOf(firstHomeBuyer));
                    // The period, cost and loan spinner positions go into these three columns in
                    // that order.
                    cv.put("fhb_loan_after_2016", String.valueOf(firsHomePeriod));
                    cv.put("fhb_cost_lt_50_lakhs", String.valueOf(firstHomeCost));
                    cv.put("fhb_loan_lt_35_lakhs", String.valueOf(firstHomeLoan));
                    cv.put("professional_tax_paid", professionalTax.toString());
                    cv.put("tds_deducted", tdsDeducted.toString());
                    cv.put("other_deductions", otherDeductions.toString());

                    String where = "financial_year = ?";
                    String[] whereArgs = { financialYear };

                    // Only an existing row whose financial_year matches is updated. When no row
                    // matches, nothing is written and no exception is raised, so the activity
                    // still finishes.
                    database.update("table_it_deductions_others", cv, where, whereArgs);
                    database.close();
                }
                catch (Exception ignored) {
                    Toast.makeText(this.activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish is reached only after the try block completes, so a finished screen means
                // update returned without an exception.
                this.activity.finish();
                break;
        }
    }
}
