/*
 * Clears or saves the other-deductions screen of IT2024DeductionsOthersActivity, chosen by the
 * action code fixed at construction. Both paths hide the soft keyboard and call clearErrors first.
 * Action 0 empties the text inputs and resets the spinners, leaving the screen open. Any other
 * code reads amounts through AmountParser and spinner positions as integers, then writes them as
 * text into the row of table_it_deductions_others whose financial_year matches the activity's
 * financialYear. The first-home spinner decides which of five follow-up answers are kept, the
 * electric-vehicle spinner decides whether its interest is read, and the screen closes only after
 * the update has not thrown.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024DeductionsOthersActivity;
import java.math.BigDecimal;
import util.AmountParser;

public final class ItDeductionsOthersClickListener implements View.OnClickListener {
    /**
     * 0 selects the reset path in onClick; any other value selects the save path.
     */
    public final int action;
    /**
     * Supplies the inputs, spinners, financialYear and ITDeductionsOthersDb helper, and is the
     * screen finished after a save.
     */
    public final IT2024DeductionsOthersActivity activity;

    public ItDeductionsOthersClickListener(IT2024DeductionsOthersActivity iT2024DeductionsOthersActivity, int i) {
        this.action = i;
        this.activity = iT2024DeductionsOthersActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        IT2024DeductionsOthersActivity activity = this.activity;
        switch (i) {
            case 0: {
                // The next statement hides the keyboard using mediclaimFamilyInput's window token,
                // which stands for the whole window.
                int initialTab = IT2024DeductionsOthersActivity.initialTab;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.mediclaimFamilyInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.mediclaimFamilyInput.setText("");
                activity.mediclaimParentsInput.setText("");
                activity.preventiveCheckupInput.setText("");
                // The disability spinners go back to position 0, which the save path would store
                // as "0".
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfSevereDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsSevereDisabledSpinner.setSelection(0);
                activity.criticalDiseasesInput.setText("");
                activity.eduLoanInterestInput.setText("");
                activity.donations100Input.setText("");
                activity.donations50Input.setText("");
                activity.donations100LimitInput.setText("");
                activity.donations50LimitInput.setText("");
                activity.sbAccountInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.selfHomeLoanInterestInput.setText("");
                // The first-home spinner resets to position 2, not 0. On save, that position takes
                // the branch that stores all five first-home answers as 0.
                activity.firstHomeSpinner.setSelection(2);
                // With the electric-vehicle spinner at position 0, the save path stores zero
                // interest whatever the interest input holds.
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestInput.setText("");
                activity.othersInput.setText("");
                return;
            }
            default: {
                int initialTab = IT2024DeductionsOthersActivity.initialTab;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.mediclaimFamilyInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                // financial_year is both written and used as the WHERE argument, so the update
                // touches only that year's existing row.
                String str = activity.financialYear;
                BigDecimal mediclaimFamily = AmountParser.parse(activity.mediclaimFamilyInput);
                BigDecimal mediclaimParents = AmountParser.parse(activity.mediclaimParentsInput);
                BigDecimal preventiveCheckup = AmountParser.parse(activity.preventiveCheckupInput);
                // Spinner answers are stored as position numbers; for example, the second entry of
                // selfDisabledSpinner is saved as "1". What each position means comes from the
                // spinner's entries, not from this code.
                int selfDisabled = activity.selfDisabledSpinner.getSelectedItemPosition();
                int selfSevereDisabled = activity.selfSevereDisabledSpinner.getSelectedItemPosition();
                int dependentsDisabled = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentsSevereDisabled = activity.dependentsSevereDisabledSpinner.getSelectedItemPosition();
                BigDecimal criticalDiseases = AmountParser.parse(activity.criticalDiseasesInput);
                BigDecimal eduLoanInterest = AmountParser.parse(activity.eduLoanInterestInput);
                BigDecimal donations100 = AmountParser.parse(activity.donations100Input);
                BigDecimal donations50 = AmountParser.parse(activity.donations50Input);
                BigDecimal donations100Limit = AmountParser.parse(activity.donations100LimitInput);
                BigDecimal donations50Limit = AmountParser.parse(activity.donations50LimitInput);
                BigDecimal sbAccountInterest = AmountParser.parse(activity.sbAccountInterestInput);
                BigDecimal fdrdInterest = AmountParser.parse(activity.fdrdInterestInput);
                BigDecimal selfHomeLoanInterest = AmountParser.parse(activity.selfHomeLoanInterestInput);
                // firstHome and firstHomeType read the same spinner, so they always hold the same
                // position. Only firstHome is saved, in when_purchased_first_home.
                int firstHome = activity.firstHomeSpinner.getSelectedItemPosition();
                int firstHomeType = activity.firstHomeSpinner.getSelectedItemPosition();
                int loanBelow35Lakhs;
                int loanDuring2016;
                int loanAfter2019;
                int costBelow45Lakhs;
                int costBelow50Lakhs;
                // Only the questions for the chosen first-home period are saved, the rest as 0
                if (firstHomeType != 0) {
                    if (firstHomeType != 1) {
                        loanBelow35Lakhs = 0;
                        costBelow50Lakhs = 0;
                        loanDuring2016 = 0;
                    } else {
                        loanDuring2016 = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        costBelow50Lakhs = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        loanBelow35Lakhs = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                    }
                    loanAfter2019 = 0;
                    costBelow45Lakhs = 0;
                } else {
                    loanAfter2019 = activity.sec80eeaPeriodSpinner.getSelectedItemPosition();
                    costBelow45Lakhs = activity.sec80eeaCostSpinner.getSelectedItemPosition();
                    loanBelow35Lakhs = 0;
                    costBelow50Lakhs = 0;
                    loanDuring2016 = 0;
                }
                int electricVehicle = activity.electricVehicleSpinner.getSelectedItemPosition();
                // The interest input is parsed only when the electric-vehicle spinner is at
                // position 1. Otherwise BigDecimal.ZERO is used and saved as "0", so any typed
                // amount is not stored.
                BigDecimal electricVehicleLoanInterest = activity.electricVehicleSpinner.getSelectedItemPosition() == 1
                        ? AmountParser.parse(activity.electricVehicleLoanInterestInput)
                        : bigDecimal;
                BigDecimal others = AmountParser.parse(activity.othersInput);
                SQLiteOpenHelper sQLiteOpenHelper = activity.ITDeductionsOthersDb;
                // getClass() dereferences the helper before the try, so a null
                // ITDeductionsOthersDb throws a NullPointerException rather than reaching the
                // toast.
                sQLiteOpenHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", str);
                    contentValues.put("mediclaim_premium_family", mediclaimFamily.toString());
                    contentValues.put("mediclaim_premium_parents", mediclaimParents.toString());
                    contentValues.put("preventive_health_checkup_cost", preventiveCheckup.toString());
                    // String.valueOf turns each spinner position into text, e.g. position 3
                    // becomes "3", matching the text form of the amount columns.
                    contentValues.put("self_physical_disability", String.valueOf(selfDisabled));
                    contentValues.put("self_physical_disability_severe", String.valueOf(selfSevereDisabled));
                    contentValues.put("dependents_physical_disability", String.valueOf(dependentsDisabled));
                    contentValues.put("dependents_physical_disability_severe", String.valueOf(dependentsSevereDisabled));
                    contentValues.put("medical_treatment_critical", criticalDiseases.toString());
                    contentValues.put("education_loan_interest", eduLoanInterest.toString());
                    contentValues.put("donations_100_percent_allowed", donations100.toString());
                    contentValues.put("donations_50_percent_allowed", donations50.toString());
                    contentValues.put("donations_100_percent_allowed_with_limit", donations100Limit.toString());
                    contentValues.put("donations_50_percent_allowed_with_limit", donations50Limit.toString());
                    contentValues.put("savings_account_interest", sbAccountInterest.toString());
                    contentValues.put("fd_rd_account_interest", fdrdInterest.toString());
                    contentValues.put("home_loan_interest_self", selfHomeLoanInterest.toString());
                    contentValues.put("when_purchased_first_home", String.valueOf(firstHome));
                    contentValues.put("fhb_loan_during_2016", String.valueOf(loanDuring2016));
                    contentValues.put("fhb_cost_lt_50_lakhs", String.valueOf(costBelow50Lakhs));
                    contentValues.put("fhb_loan_lt_35_lakhs", String.valueOf(loanBelow35Lakhs));
                    contentValues.put("fhb_80eea_loan_after_2019", String.valueOf(loanAfter2019));
                    contentValues.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(costBelow45Lakhs));
                    contentValues.put("electric_vehicle_loan_after_2019", String.valueOf(electricVehicle));
                    contentValues.put("electric_vehicle_loan_interest", electricVehicleLoanInterest.toString());
                    contentValues.put("other_deductions", others.toString());
                    // update returns the number of rows changed and does not throw when none
                    // match. A year without a row is therefore left unsaved while the screen still
                    // closes.
                    writableDatabase.update("table_it_deductions_others", contentValues, "financial_year = ?", new String[]{str});
                    writableDatabase.close();
                } catch (Exception e) {
                    // Any exception from opening the database or updating lands here, and the
                    // method returns before finish.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; otherwise it stays open with
                // the entered amounts.
                activity.finish();
                return;
            }
        }
    }
}
