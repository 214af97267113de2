/*
 * Handles the reset and save buttons of the other-deductions screen, with the constructor's action
 * code picking the branch. Reset hides the keyboard, clears errors through the activity, empties
 * every amount field and moves each spinner to a fixed starting position. Save reads the amount
 * fields through AmountParser and the choices as spinner positions. First-home and
 * electric-vehicle follow-up answers are kept only for the options that use them. Everything is
 * then written into the row for the activity's financial year in table_it_deductions_others, and
 * the activity finishes.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021DeductionsOthersActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ITFY2021DeductionsOthersClickListener implements View.OnClickListener {
    /**
     * 0 runs the reset branch, and any other value runs save.
     */
    public final int action;
    public final ITFY2021DeductionsOthersActivity activity;

    public ITFY2021DeductionsOthersClickListener(
        ITFY2021DeductionsOthersActivity activity,
        int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Reset button
            case 0: {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.mediclaimFamilyInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.mediclaimFamilyInput.setText("");
                activity.mediclaimParentsInput.setText("");
                activity.preventiveCheckupInput.setText("");
                // The spinners go back to position 0, except firstHomeSpinner below.
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfDisabledSevereSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSevereSpinner.setSelection(0);
                activity.criticalDiseasesInput.setText("");
                activity.eduLoanInterestInput.setText("");
                activity.donations100Input.setText("");
                activity.donations50Input.setText("");
                activity.donations100LimitInput.setText("");
                activity.donations50LimitInput.setText("");
                activity.sbAccountInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.homeLoanInterestInput.setText("");
                // Position 2 matches neither case of the first-home switch in the save branch.
                // Saving right after a reset therefore stores all five first-home follow-up
                // columns as 0.
                activity.firstHomeSpinner.setSelection(2);
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestInput.setText("");
                activity.paidProfessionalTaxInput.setText("");
                activity.paidTdsInput.setText("");
                activity.othersInput.setText("");
                break;
            }
            // Save button
            default: {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.mediclaimFamilyInput.getWindowToken(), 0);
                activity.clearErrors();

                // Used only as the electric-vehicle loan interest when that spinner is not at
                // position 1.
                BigDecimal defaultAmount = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                // These five start at 0 and change only when the first-home choice below asks for
                // them. Follow-up spinners that do not apply are therefore written as 0, not as
                // whatever position they still show.
                int firstHomePeriod = 0;
                int firstHomePeriodSec80eea = 0;
                int firstHomeCost = 0;
                int firstHomeCostSec80eea = 0;
                int firstHomeLoan = 0;

                // parseAmount takes the EditText itself, so reading the text and converting it
                // both happen inside AmountParser.
                BigDecimal mediclaimFamily = AmountParser.parseAmount(activity.mediclaimFamilyInput);
                BigDecimal mediclaimParents = AmountParser.parseAmount(activity.mediclaimParentsInput);
                BigDecimal preventiveCheckup = AmountParser.parseAmount(activity.preventiveCheckupInput);

                // The disability answers are kept as spinner positions and stored as their decimal
                // text; for example, position 1 becomes "1".
                int selfDisabled = activity.selfDisabledSpinner.getSelectedItemPosition();
                int selfDisabledSevere = activity.selfDisabledSevereSpinner.getSelectedItemPosition();
                int dependentsDisabled = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentsDisabledSevere = activity.dependentsDisabledSevereSpinner.getSelectedItemPosition();

                BigDecimal criticalDiseases = AmountParser.parseAmount(activity.criticalDiseasesInput);
                BigDecimal eduLoanInterest = AmountParser.parseAmount(activity.eduLoanInterestInput);
                // donations, 100% allowed
                BigDecimal donations100 = AmountParser.parseAmount(activity.donations100Input);
                // donations, 50% allowed
                BigDecimal donations50 = AmountParser.parseAmount(activity.donations50Input);
                // donations, 100% allowed with limit
                BigDecimal donations100Limit = AmountParser.parseAmount(activity.donations100LimitInput);
                // donations, 50% allowed with limit
                BigDecimal donations50Limit = AmountParser.parseAmount(activity.donations50LimitInput);
                BigDecimal savingsInterest = AmountParser.parseAmount(activity.sbAccountInterestInput);
                BigDecimal depositInterest = AmountParser.parseAmount(activity.fdrdInterestInput);
                BigDecimal homeLoanInterest = AmountParser.parseAmount(activity.homeLoanInterestInput);

                // Only the follow-up answers for the chosen first home option are stored
                int firstHomeOption = activity.firstHomeSpinner.getSelectedItemPosition();
                // Position 0 fills the two section-80EEA answers, and position 1 fills the period,
                // cost and loan answers. Any other position, including -1 when nothing is
                // selected, leaves all five at 0.
                switch (activity.firstHomeSpinner.getSelectedItemPosition()) {
                    case 0: {
                        firstHomePeriodSec80eea = activity.firstHomePeriodSec80eeaSpinner.getSelectedItemPosition();
                        firstHomeCostSec80eea = activity.firstHomeCostSec80eeaSpinner.getSelectedItemPosition();
                        break;
                    }
                    case 1: {
                        firstHomePeriod = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        firstHomeCost = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        firstHomeLoan = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                        break;
                    }
                }

                // This follows the same pattern as first home: the choice itself is always stored,
                // but the loan interest only when the choice is position 1. For example, position
                // 0 with 8000 typed in the interest field still saves 0.
                int electricVehicle = activity.electricVehicleSpinner.getSelectedItemPosition();
                BigDecimal electricVehicleLoanInterest = defaultAmount;
                switch (activity.electricVehicleSpinner.getSelectedItemPosition()) {
                    case 1: {
                        electricVehicleLoanInterest = AmountParser.parseAmount(activity.electricVehicleLoanInterestInput);
                        break;
                    }
                }

                BigDecimal professionalTax = AmountParser.parseAmount(activity.paidProfessionalTaxInput);
                BigDecimal tdsDeducted = AmountParser.parseAmount(activity.paidTdsInput);
                BigDecimal others = AmountParser.parseAmount(activity.othersInput);

                // Save changes to database and finish activity
                SQLiteOpenHelper repository = activity.repository;
                // Every value was read from the views before this try, so only the database calls
                // can reach the catch.
                try {
                    SQLiteDatabase database = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("mediclaim_premium_family", mediclaimFamily.toString());
                    values.put("mediclaim_premium_parents", mediclaimParents.toString());
                    values.put("preventive_health_checkup_cost", preventiveCheckup.toString());
                    values.put("self_physical_disability", String.valueOf(selfDisabled));
                    values.put("self_physical_disability_severe", String.valueOf(selfDisabledSevere));
                    values.put("dependents_physical_disability", String.valueOf(dependentsDisabled));
                    values.put("dependents_physical_disability_severe", String.valueOf(dependentsDisabledSevere));
                    values.put("medical_treatment_critical", criticalDiseases.toString());
                    values.put("education_loan_interest", eduLoanInterest.toString());
                    values.put("donations_100_percent_allowed", donations100.toString());
                    values.put("donations_50_percent_allowed", donations50.toString());
                    values.put("donations_100_percent_allowed_with_limit", donations100Limit.toString());
                    values.put("donations_50_percent_allowed_with_limit", donations50Limit.toString());
                    values.put("savings_account_interest", savingsInterest.toString());
                    values.put("fd_rd_account_interest", depositInterest.toString());
                    values.put("home_loan_interest_self", homeLoanInterest.toString());
                    // The spinner-based columns hold positions as text. The five fhb_ values are 0
                    // for follow-ups that the chosen option does not use.
                    values.put("when_purchased_first_home", String.valueOf(firstHomeOption));
                    values.put("fhb_loan_during_2016", String.valueOf(firstHomePeriod));
                    values.put("fhb_cost_lt_50_lakhs", String.valueOf(firstHomeCost));
                    values.put("fhb_loan_lt_35_lakhs", String.valueOf(firstHomeLoan));
                    values.put("fhb_80eea_loan_after_2019", String.valueOf(firstHomePeriodSec80eea));
                    values.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(firstHomeCostSec80eea));
                    values.put("electric_vehicle_loan_after_2019", String.valueOf(electricVehicle));
                    values.put("electric_vehicle_loan_interest", electricVehicleLoanInterest.toString());
                    values.put("professional_tax_paid", professionalTax.toString());
                    values.put("tds_deducted", tdsDeducted.toString());
                    values.put("other_deductions", others.toString());
                    // The where clause picks the year's existing row. financial_year is also put
                    // with the same value, so the row's key stays unchanged.
                    database.update("table_it_deductions_others", values, "financial_year = ?",
                            new String[]{financialYear});
                    database.close();
                } catch (Exception e) {
                    // Returning skips finish() and leaves the typed values on screen. An update
                    // that matches no row does not throw, so it still closes the screen.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }

                // The screen closes only when the save did not throw.
                activity.finish();
                break;
            }
        }
    }
}
