/*
 * Handles the clear and save buttons of a deductions form, chosen by the mode given at
 * construction. Mode 0 hides the keyboard, clears field errors and resets every input and spinner
 * to its starting state. Any other mode reads each amount through AmountParser and each spinner
 * position. It keeps only the first-home positions that match the chosen first-home option. It
 * then writes everything as strings into the existing row for the financial year in
 * table_it_deductions_others.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023DeductionsOthersActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class DeductionsOthers2023Listener implements View.OnClickListener {
    /**
     * 0 makes this a clear button; any other value makes it a save button.
     */
    public final int mode;

    /**
     * Host whose inputs, spinners, financial year and database helper this listener reads and
     * writes.
     */
    public final ITFY2023DeductionsOthersActivity activity;

    public DeductionsOthers2023Listener(ITFY2023DeductionsOthersActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = this.mode;
        ITFY2023DeductionsOthersActivity itfy2023DeductionsOthersActivity = this.activity;
        switch (i) {
            case 0:
                int modeOnClear = ITFY2023DeductionsOthersActivity.DEFAULT_STATE;
                ((InputMethodManager) itfy2023DeductionsOthersActivity.getSystemService("input_method")).hideSoftInputFromWindow(itfy2023DeductionsOthersActivity.familyPremiumEdit.getWindowToken(), 0);
                // Errors are cleared before the reset so that no message from an earlier attempt
                // stays on an emptied field.
                itfy2023DeductionsOthersActivity.clearErrors();
                itfy2023DeductionsOthersActivity.familyPremiumEdit.setText("");
                itfy2023DeductionsOthersActivity.parentsPremiumEdit.setText("");
                itfy2023DeductionsOthersActivity.preventiveCheckupCostEdit.setText("");
                // The four disability spinners go back to position 0.
                itfy2023DeductionsOthersActivity.selfDisabledSpinner.setSelection(0);
                itfy2023DeductionsOthersActivity.selfDisabledSevereSpinner.setSelection(0);
                itfy2023DeductionsOthersActivity.dependentsDisabledSpinner.setSelection(0);
                itfy2023DeductionsOthersActivity.dependentsDisabledSevereSpinner.setSelection(0);
                itfy2023DeductionsOthersActivity.criticalDiseasesEdit.setText("");
                itfy2023DeductionsOthersActivity.eduLoanInterestEdit.setText("");
                itfy2023DeductionsOthersActivity.donations100PercentEdit.setText("");
                itfy2023DeductionsOthersActivity.donations50PercentEdit.setText("");
                itfy2023DeductionsOthersActivity.donations100PercentLimitEdit.setText("");
                itfy2023DeductionsOthersActivity.donations50PercentLimitEdit.setText("");
                itfy2023DeductionsOthersActivity.sbAccInterestEdit.setText("");
                itfy2023DeductionsOthersActivity.fdrdInterestEdit.setText("");
                itfy2023DeductionsOthersActivity.homeLoanInterestSelfEdit.setText("");
                // The first-home spinner resets to 2, not 0 like the other spinners, because 2 is
                // the position the save path turns into all-zero first-home fields.
                itfy2023DeductionsOthersActivity.firstHomeSpinner.setSelection(2);
                // With the EV spinner at 0, a later save stores zero interest whatever the input
                // holds.
                itfy2023DeductionsOthersActivity.electricVehicleSpinner.setSelection(0);
                itfy2023DeductionsOthersActivity.electricVehicleLoanInterestEdit.setText("");
                itfy2023DeductionsOthersActivity.othersEdit.setText("");
                return;
            default:
                int modeOnSave = ITFY2023DeductionsOthersActivity.DEFAULT_STATE;
                ((InputMethodManager) itfy2023DeductionsOthersActivity.getSystemService("input_method")).hideSoftInputFromWindow(itfy2023DeductionsOthersActivity.familyPremiumEdit.getWindowToken(), 0);
                itfy2023DeductionsOthersActivity.clearErrors();
                // Default EV interest, kept when the EV spinner is not at position 1.
                BigDecimal zero = BigDecimal.ZERO;
                String year = itfy2023DeductionsOthersActivity.financialYear;
                // Amounts come from AmountParser and are stored through BigDecimal.toString, so a
                // value of 1500.50 is saved as "1500.50".
                BigDecimal familyPremium = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.familyPremiumEdit);
                BigDecimal parentsPremium = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.parentsPremiumEdit);
                BigDecimal preventiveHealthCheckup = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.preventiveCheckupCostEdit);
                // Spinner positions are saved as index numbers, not labels, so reordering a
                // spinner's items changes what stored rows mean.
                int selfPhysicalDisability = itfy2023DeductionsOthersActivity.selfDisabledSpinner.getSelectedItemPosition();
                int selfPhysicalDisabilitySevere = itfy2023DeductionsOthersActivity.selfDisabledSevereSpinner.getSelectedItemPosition();
                int dependentsPhysicalDisability = itfy2023DeductionsOthersActivity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentsPhysicalDisabilitySevere = itfy2023DeductionsOthersActivity.dependentsDisabledSevereSpinner.getSelectedItemPosition();
                BigDecimal medicalTreatmentCritical = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.criticalDiseasesEdit);
                BigDecimal educationLoanInterest = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.eduLoanInterestEdit);
                BigDecimal donationsHundredPercent = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.donations100PercentEdit);
                BigDecimal donationsFiftyPercent = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.donations50PercentEdit);
                BigDecimal donationsHundredPercentWithLimit = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.donations100PercentLimitEdit);
                BigDecimal donationsFiftyPercentWithLimit = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.donations50PercentLimitEdit);
                BigDecimal savingsAccountInterest = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.sbAccInterestEdit);
                BigDecimal fdAccountInterest = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.fdrdInterestEdit);
                BigDecimal ownedHomeLoanInterest = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.homeLoanInterestSelfEdit);
                int firstHomePurchasePosition = itfy2023DeductionsOthersActivity.firstHomeSpinner.getSelectedItemPosition();
                // Reads the same spinner as the line above; this copy only decides which
                // sub-spinners to read.
                int homePeriodSpinnerPosition = itfy2023DeductionsOthersActivity.firstHomeSpinner.getSelectedItemPosition();
                int loan80Pos;
                int lessThan50Pos;
                int loan35Pos;
                int loan80EEAPos;
                int costSec80EEAPos;
                // Position 0 reads the two 80EEA sub-spinners, position 1 reads the three other
                // sub-spinners, and any other position reads none. Every unread field is saved as
                // 0. For example, position 1 with sub-positions 1, 0, 1 gives loan80Pos 1,
                // lessThan50Pos 0, loan35Pos 1, and both 80EEA values 0. The two 80EEA spinner
                // fields must already hold views when position 0 is selected.
                if (homePeriodSpinnerPosition == 0) {
                    loan80EEAPos = itfy2023DeductionsOthersActivity.firstHomePeriodSec80EEASpinner.getSelectedItemPosition();
                    costSec80EEAPos = itfy2023DeductionsOthersActivity.firstHomeCostSec80EEASpinner.getSelectedItemPosition();
                    loan80Pos = 0;
                    lessThan50Pos = 0;
                    loan35Pos = 0;
                } else {
                    loan80Pos = 0;
                    if (homePeriodSpinnerPosition != 1) {
                        costSec80EEAPos = 0;
                        lessThan50Pos = 0;
                        loan35Pos = 0;
                        loan80EEAPos = 0;
                    } else {
                        // These three spinners are read only here, so they must hold views
                        // whenever position 1 is selected.
                        loan80Pos = itfy2023DeductionsOthersActivity.firstHomePeriodSpinner.getSelectedItemPosition();
                        lessThan50Pos = itfy2023DeductionsOthersActivity.firstHomeCostSpinner.getSelectedItemPosition();
                        loan35Pos = itfy2023DeductionsOthersActivity.firstHomeLoanSpinner.getSelectedItemPosition();
                        loan80EEAPos = 0;
                        costSec80EEAPos = 0;
                    }
                }
                // The EV position is always saved, but its interest is read only at position 1;
                // otherwise zero is saved even if the input has text.
                int evLoanPeriodSpinnerPosition = itfy2023DeductionsOthersActivity.electricVehicleSpinner.getSelectedItemPosition();
                BigDecimal evLoanInterest = zero;
                if (itfy2023DeductionsOthersActivity.electricVehicleSpinner.getSelectedItemPosition() == 1) {
                    evLoanInterest = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.electricVehicleLoanInterestEdit);
                }
                // The last amount is parsed unconditionally, like every amount except EV interest.
                BigDecimal otherAsuitableDeductions = AmountParser.parseAmount(itfy2023DeductionsOthersActivity.othersEdit);
                SQLiteOpenHelper db = itfy2023DeductionsOthersActivity.dbHelper;
                // getClass() fails fast with NullPointerException when dbHelper is null. It runs
                // before the try, so that failure is not caught here.
                db.getClass();
                try {
                    // Opening the database inside the try means an open failure shows the toast
                    // instead of crashing.
                    SQLiteDatabase db2 = db.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Every value is put as a string, including the year that also serves as the
                    // where argument.
                    contentValues.put("financial_year", year);
                    contentValues.put("mediclaim_premium_family", familyPremium.toString());
                    // Column names must match the table's schema; an unknown column makes update
                    // throw, which shows the toast.
                    contentValues.put("mediclaim_premium_parents", parentsPremium.toString());
                    contentValues.put("preventive_health_checkup_cost", preventiveHealthCheckup.toString());
                    contentValues.put("self_physical_disability", String.valueOf(selfPhysicalDisability));
                    contentValues.put("self_physical_disability_severe", String.valueOf(selfPhysicalDisabilitySevere));
                    contentValues.put("dependents_physical_disability", String.valueOf(dependentsPhysicalDisability));
                    contentValues.put("dependents_physical_disability_severe", String.valueOf(dependentsPhysicalDisabilitySevere));
                    contentValues.put("medical_treatment_critical", medicalTreatmentCritical.toString());
                    contentValues.put("education_loan_interest", educationLoanInterest.toString());
                    contentValues.put("donations_100_percent_allowed", donationsHundredPercent.toString());
                    contentValues.put("donations_50_percent_allowed", donationsFiftyPercent.toString());
                    contentValues.put("donations_100_percent_allowed_with_limit", donationsHundredPercentWithLimit.toString());
                    contentValues.put("donations_50_percent_allowed_with_limit", donationsFiftyPercentWithLimit.toString());
                    contentValues.put("savings_account_interest", savingsAccountInterest.toString());
                    contentValues.put("fd_rd_account_interest", fdAccountInterest.toString());
                    contentValues.put("home_loan_interest_self", ownedHomeLoanInterest.toString());
                    contentValues.put("when_purchased_first_home", String.valueOf(firstHomePurchasePosition));
                    contentValues.put("fhb_loan_during_2016", String.valueOf(loan80Pos));
                    contentValues.put("fhb_cost_lt_50_lakhs", String.valueOf(lessThan50Pos));
                    contentValues.put("fhb_loan_lt_35_lakhs", String.valueOf(loan35Pos));
                    contentValues.put("fhb_80eea_loan_after_2019", String.valueOf(loan80EEAPos));
                    contentValues.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(costSec80EEAPos));
                    contentValues.put("electric_vehicle_loan_after_2019", String.valueOf(evLoanPeriodSpinnerPosition));
                    contentValues.put("electric_vehicle_loan_interest", evLoanInterest.toString());
                    contentValues.put("other_deductions", otherAsuitableDeductions.toString());
                    // The year is bound as an argument rather than placed in the SQL text, so its
                    // characters are matched literally.
                    String table = "table_it_deductions_others";
                    String whereClause = "financial_year = ?";
                    String[] whereArgs = new String[]{year};
                    // update changes only an existing row for the year. With no such row it writes
                    // nothing, raises no error, and the activity still finishes.
                    db2.update(
                            table,
                            contentValues,
                            whereClause,
                            whereArgs
                    );
                    db2.close();
                } catch (Exception ex) {
                    // The form stays open with its entered values, so the user can try again.
                    Toast.makeText(itfy2023DeductionsOthersActivity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }

                // The activity finishes only when the update did not throw; the catch above reports
                // a failure and returns.
                itfy2023DeductionsOthersActivity.finish();
                return;
        }
    }
}
