/*
 * Backs the reset and save buttons of the other-deductions form. Action 0 empties every input and
 * returns each spinner to its start position; any other action reads the form and writes it to the
 * database. Both paths first hide the soft keyboard and clear field errors on the activity. The
 * save path parses each amount field with AmountParser and takes spinner positions as plain
 * integers. It then updates the one row of table_it_deductions_others keyed by the activity's
 * financial year, and closes the screen only when that write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027DeductionsOthersActivity;

import java.math.BigDecimal;

import util.AmountParser;

/**
 * Holds no state beyond the action and activity given at construction, so one instance can serve
 * repeated clicks; the action value is read on every click to pick the branch.
 */
public final class DeductionsOthersClickListener implements View.OnClickListener {

    public final int action;
    public final IT2027DeductionsOthersActivity activity;

    public DeductionsOthersClickListener(IT2027DeductionsOthersActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 resets; every other value, not just 1, falls to the save branch.
        switch (action) {
            case 0: {
                // The keyboard is dismissed through the family premium field's window token, which
                // serves for whichever input has focus because all inputs share the activity
                // window.
                final IT2027DeductionsOthersActivity activity = this.activity;
                int unused = IT2027DeductionsOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.familyMediclaimPremiumInput.setText("");
                activity.parentsMediclaimPremiumInput.setText("");
                activity.preventiveHealthCheckupInput.setText("");
                // Disability spinners go back to position 0, and the save path stores positions as
                // numbers, so position 0 is what an untouched form saves.
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfDisabledSevereSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSevereSpinner.setSelection(0);
                activity.criticalDiseasesInput.setText("");
                activity.eduLoanInterestInput.setText("");
                activity.donations100PercentInput.setText("");
                activity.donations50PercentInput.setText("");
                activity.donations100PercentWithLimitInput.setText("");
                activity.donations50PercentWithLimitInput.setText("");
                activity.sbAccInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.homeLoanInterestSelfInput.setText("");
                // The first-home spinner resets to position 2, not 0. On save, position 2 matches
                // neither case of the first-home switch, so all five first-home values are written
                // as 0 after a reset.
                activity.firstHomeSpinner.setSelection(2);
                // With the electric-vehicle spinner back at 0, a later save stores zero interest
                // even if the loan field holds text, since that field is read only at position 1.
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestInput.setText("");
                activity.othersInput.setText("");
                return;
            }
            default: {
                final IT2027DeductionsOthersActivity activity = this.activity;
                int i = IT2027DeductionsOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);
                activity.clearErrors();
          /*
          Get user inputs
           */
                BigDecimal ZERO = BigDecimal.ZERO;
                // The financial year is both a stored column and the WHERE key of the update, so
                // the row is rewritten with its own key.
                String FINANCIAL_YEAR = activity.financialYear;
                // Every amount field goes through AmountParser, and the result is stored in its
                // BigDecimal string form rather than as a formatted amount.
                BigDecimal familyMediclaimPremium = AmountParser.parse(activity.familyMediclaimPremiumInput);
                BigDecimal parentsMediclaimPremium = AmountParser.parse(activity.parentsMediclaimPremiumInput);
                BigDecimal healthCheckUpAmount = AmountParser.parse(activity.preventiveHealthCheckupInput);
                // Disability answers are kept as spinner positions, not labels, so the stored
                // value depends on the order of the spinner entries.
                int selfDisabledPosition = activity.selfDisabledSpinner.getSelectedItemPosition();
                int selfDisabledSeverePosition = activity.selfDisabledSevereSpinner.getSelectedItemPosition();
                int dependentDisabledPosition = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentDisabledSeverePosition = activity.dependentsDisabledSevereSpinner.getSelectedItemPosition();
                BigDecimal criticalDeseasesAmount = AmountParser.parse(activity.criticalDiseasesInput);
                BigDecimal eduLoanInterest = AmountParser.parse(activity.eduLoanInterestInput);
                BigDecimal donation100PercentAmount = AmountParser.parse(activity.donations100PercentInput);
                BigDecimal donation50PercentAmount = AmountParser.parse(activity.donations50PercentInput);
                BigDecimal donation100PercentAmountWithLimit = AmountParser.parse(activity.donations100PercentWithLimitInput);
                BigDecimal donation50PercentAmountWithLimit = AmountParser.parse(activity.donations50PercentWithLimitInput);
                BigDecimal sbAccountInterestAmount = AmountParser.parse(activity.sbAccInterestInput);
                BigDecimal fdrdAccountInterestAmount = AmountParser.parse(activity.fdrdInterestInput);
                BigDecimal homeLoanSelfInterest = AmountParser.parse(activity.homeLoanInterestSelfInput);
                int firstHomeSpinnerPosition = activity.firstHomeSpinner.getSelectedItemPosition();
                // The same spinner is read twice: the first value is stored as
                // when_purchased_first_home, and this one drives the switch below.
                int FHBPeriodPosition = activity.firstHomeSpinner.getSelectedItemPosition();
                // All five first-home values start at 0. The columns of the branch not chosen, or
                // of both branches at any other position, are therefore saved as 0.
                int FHBPeriodPosition_80EEA = 0;
                int FHBCostPosition_80EEA = 0;
                int FHBPeriodPosition_80C = 0;
                int FHBCostPosition_80C = 0;
                int FHBLoanPosition_80C = 0;
                // Position 0 reads only the two 80EEA spinners and position 1 only the three 80C
                // spinners. For example, position 1 with period, cost and loan at 1, 0 and 1
                // stores 1, 0 and 1 in the three 80C columns and 0 in both 80EEA columns.
                switch (FHBPeriodPosition) {
                    case 0:
                        FHBPeriodPosition_80EEA = activity.firstHomePeriodSec80EEASpinner.getSelectedItemPosition();
                        FHBCostPosition_80EEA = activity.firstHomeCostSec80EEASpinner.getSelectedItemPosition();
                        break;
                    case 1:
                        FHBPeriodPosition_80C = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        FHBCostPosition_80C = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        FHBLoanPosition_80C = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                        break;
                }
                int electricVehicleSpinnerPosition = activity.electricVehicleSpinner.getSelectedItemPosition();
                // The loan interest defaults to zero and is parsed only at spinner position 1, so
                // text left in the field under any other answer is not saved.
                BigDecimal electricVehicleAmount = ZERO;
                if (activity.electricVehicleSpinner.getSelectedItemPosition() == 1) {
                    electricVehicleAmount = AmountParser.parse(activity.electricVehicleLoanInterestInput);
                }
                BigDecimal othersAmount = AmountParser.parse(activity.othersInput);
/*
Insert data into database
 */
                try {
                    // A writable handle is opened per save, and every column, the key included, is
                    // sent as a string.
                    SQLiteDatabase db = activity.taxDataStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", FINANCIAL_YEAR);
                    values.put("mediclaim_premium_family", familyMediclaimPremium.toString());
                    values.put("mediclaim_premium_parents", parentsMediclaimPremium.toString());
                    values.put("preventive_health_checkup_cost", healthCheckUpAmount.toString());
                    values.put("self_physical_disability", String.valueOf(selfDisabledPosition));
                    values.put("self_physical_disability_severe", String.valueOf(selfDisabledSeverePosition));
                    values.put("dependents_physical_disability", String.valueOf(dependentDisabledPosition));
                    values.put("dependents_physical_disability_severe", String.valueOf(dependentDisabledSeverePosition));
                    values.put("medical_treatment_critical", criticalDeseasesAmount.toString());
                    values.put("education_loan_interest", eduLoanInterest.toString());
                    values.put("donations_100_percent_allowed", donation100PercentAmount.toString());
                    values.put("donations_50_percent_allowed", donation50PercentAmount.toString());
                    values.put("donations_100_percent_allowed_with_limit", donation100PercentAmountWithLimit.toString());
                    values.put("donations_50_percent_allowed_with_limit", donation50PercentAmountWithLimit.toString());
                    values.put("savings_account_interest", sbAccountInterestAmount.toString());
                    values.put("fd_rd_account_interest", fdrdAccountInterestAmount.toString());
                    values.put("home_loan_interest_self", homeLoanSelfInterest.toString());
                    values.put("when_purchased_first_home", String.valueOf(firstHomeSpinnerPosition));
                    values.put("fhb_loan_during_2016", String.valueOf(FHBPeriodPosition_80C));
                    values.put("fhb_cost_lt_50_lakhs", String.valueOf(FHBCostPosition_80C));
                    values.put("fhb_loan_lt_35_lakhs", String.valueOf(FHBLoanPosition_80C));
                    values.put("fhb_80eea_loan_after_2019", String.valueOf(FHBPeriodPosition_80EEA));
                    values.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(FHBCostPosition_80EEA));
                    values.put("electric_vehicle_loan_after_2019", String.valueOf(electricVehicleSpinnerPosition));
                    values.put("electric_vehicle_loan_interest", electricVehicleAmount.toString());
                    values.put("other_deductions", othersAmount.toString());
                    // update changes only the row whose financial_year matches. If none exists,
                    // nothing is written and no exception follows, so the screen still closes.
                    db.update("table_it_deductions_others", values, "financial_year = ?", new String[]{FINANCIAL_YEAR});
                    db.close();
                } catch (Exception e) {
                    // Every Exception type lands here, not only SQLite ones, from opening the
                    // database through closing it.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; a database exception above
                // is reported and the screen stays open.
                activity.finish();
                return;
            }
        }
    }
}
