/*
 * Serves both buttons of a deductions form: each button gets its own listener built with an action
 * code, and onClick branches on that code. Action 0 hides the keyboard, clears errors and puts
 * every text field and spinner back to its starting state. Any other action reads all amounts and
 * spinner positions and keeps only the first-home answers that match the chosen first-home option.
 * It then writes them into the row for the activity's financial year and closes the screen if the
 * write did not throw. All form state lives in the activity's views and database helper, and the
 * listener holds only its two final fields.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026DeductionsOthersActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class IT2026DeductionsOthersClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the reset branch and every other value, negative ones
     * included, selects the save branch.
     */
    public final int action;

    /**
     * The screen whose views are read and written; onClick also uses its input method service,
     * financial year and database helper.
     */
    public final IT2026DeductionsOthersActivity activity;

    public IT2026DeductionsOthersClickListener(IT2026DeductionsOthersActivity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The token comes from the family premium field, but views in one window share a
                // token, so the keyboard closes whichever input of the form has focus.
                InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);

                activity.clearErrors();

                activity.familyMediclaimPremiumInput.setText("");
                activity.parentsMediclaimPremiumInput.setText("");
                activity.preventiveHealthCheckupInput.setText("");
                // Spinners go back to position 0, except the first-home spinner below.
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfSevereDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsSevereDisabledSpinner.setSelection(0);
                activity.criticalDiseasesInput.setText("");
                activity.eduLoanInterestInput.setText("");
                activity.donations100PercentInput.setText("");
                activity.donations50PercentInput.setText("");
                activity.donations100PercentLimitInput.setText("");
                activity.donations50PercentLimitInput.setText("");
                activity.sbAccInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.homeLoanInterestSelfInput.setText("");
                // Position 2 is the first-home option for which the save branch reads neither
                // group of sub-questions, because the switch there has no case for it, so all five
                // first-home codes would be stored as 0.
                activity.firstHomeSpinner.setSelection(2);
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestInput.setText("");
                activity.othersInput.setText("");

                break;
            default:
                InputMethodManager imm0 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm0.hideSoftInputFromWindow(activity.familyMediclaimPremiumInput.getWindowToken(), 0);

                activity.clearErrors();

                // Used as the electric vehicle interest whenever that spinner is not at position
                // 1.
                final BigDecimal zeroAmount = BigDecimal.ZERO;

                final String fy = activity.financialYear;
                // Each amount comes from AmountParser and is later written with toString(), so the
                // stored text is the decimal form that BigDecimal prints.
                final BigDecimal familyMediclaimPremiumAmount = AmountParser.parse(activity.familyMediclaimPremiumInput);
                final BigDecimal parentsMediclaimPremiumAmount = AmountParser.parse(activity.parentsMediclaimPremiumInput);
                final BigDecimal preventiveHealthCheckupCost = AmountParser.parse(activity.preventiveHealthCheckupInput);
                // Disability answers are stored as spinner positions rather than labels; for
                // example, the third item is written as "2".
                final int selfDisabledCode = activity.selfDisabledSpinner.getSelectedItemPosition();
                final int selfSevereDisabledCode = activity.selfSevereDisabledSpinner.getSelectedItemPosition();
                final int dependentsDisabledCode = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                final int dependentsSevereDisabledCode = activity.dependentsSevereDisabledSpinner.getSelectedItemPosition();
                final BigDecimal criticalDiseasesAmount = AmountParser.parse(activity.criticalDiseasesInput);
                final BigDecimal eduLoanInterest = AmountParser.parse(activity.eduLoanInterestInput);
                final BigDecimal donations100Percent = AmountParser.parse(activity.donations100PercentInput);
                final BigDecimal donations50Percent = AmountParser.parse(activity.donations50PercentInput);
                final BigDecimal donations100PercentLimit = AmountParser.parse(activity.donations100PercentLimitInput);
                final BigDecimal donations50PercentLimit = AmountParser.parse(activity.donations50PercentLimitInput);
                final BigDecimal sbAccInterestAmount = AmountParser.parse(activity.sbAccInterestInput);
                final BigDecimal fdrdInterestAmount = AmountParser.parse(activity.fdrdInterestInput);
                final BigDecimal homeLoanInterestSelf = AmountParser.parse(activity.homeLoanInterestSelfInput);
                final int firstHomeCode = activity.firstHomeSpinner.getSelectedItemPosition();

                // These start at 0, so the codes that the switch below does not read still get a
                // defined value in the row.
                int firstHomePeriodCode = 0;
                int firstHomeCostCode = 0;
                int firstHomeLoanCode = 0;
                int firstHomePeriodCodeSec80EEA = 0;
                int firstHomeCostCodeSec80EEA = 0;

                // Only the answers belonging to the chosen first-home option are kept; the rest stay 0
                switch (activity.firstHomeSpinner.getSelectedItemPosition()) {
                    case 0:
                        firstHomePeriodCodeSec80EEA = activity.firstHomePeriodSec80EEASpinner.getSelectedItemPosition();
                        firstHomeCostCodeSec80EEA = activity.firstHomeCostSec80EEASpinner.getSelectedItemPosition();
                        break;
                    // Example: with option 1 and the cost spinner at position 1,
                    // fhb_cost_lt_50_lakhs is stored as "1" and both fhb_80eea columns as "0",
                    // even if their spinners show other items.
                    case 1:
                        firstHomePeriodCode = activity.firstHomePeriodSpinner.getSelectedItemPosition();
                        firstHomeCostCode = activity.firstHomeCostSpinner.getSelectedItemPosition();
                        firstHomeLoanCode = activity.firstHomeLoanSpinner.getSelectedItemPosition();
                        break;
                }

                final int electricVehicleCode = activity.electricVehicleSpinner.getSelectedItemPosition();

                // The spinner is read a second time here: only position 1 parses the interest
                // field, so position 0 with "5000" still typed saves "0".
                final BigDecimal electricVehicleLoanInterest = (activity.electricVehicleSpinner.getSelectedItemPosition() == 1) ? AmountParser.parse(activity.electricVehicleLoanInterestInput) : zeroAmount;

                final BigDecimal others = AmountParser.parse(activity.othersInput);

                // The activity's helper supplies the database; the listener opens it for writing
                // and closes it after the update.
                SQLiteOpenHelper soh = activity.deductionsStore;

                try {
                    // getWritableDatabase() may create or upgrade the database and can throw,
                    // which the catch below reports.
                    SQLiteDatabase sqLiteDatabase = soh.getWritableDatabase();

                    ContentValues contentValues = new ContentValues();

                    // financial_year is written too, but since it is also the match key of the
                    // update, the row keeps the year it had.
                    contentValues.put("financial_year", fy);
                    contentValues.put("mediclaim_premium_family", familyMediclaimPremiumAmount.toString());
                    contentValues.put("mediclaim_premium_parents", parentsMediclaimPremiumAmount.toString());
                    contentValues.put("preventive_health_checkup_cost", preventiveHealthCheckupCost.toString());
                    contentValues.put("self_physical_disability", String.valueOf(selfDisabledCode));
                    contentValues.put("self_physical_disability_severe", String.valueOf(selfSevereDisabledCode));
                    contentValues.put("dependents_physical_disability", String.valueOf(dependentsDisabledCode));
                    contentValues.put("dependents_physical_disability_severe", String.valueOf(dependentsSevereDisabledCode));
                    contentValues.put("medical_treatment_critical", criticalDiseasesAmount.toString());
                    contentValues.put("education_loan_interest", eduLoanInterest.toString());
                    contentValues.put("donations_100_percent_allowed", donations100Percent.toString());
                    contentValues.put("donations_50_percent_allowed", donations50Percent.toString());
                    contentValues.put("donations_100_percent_allowed_with_limit", donations100PercentLimit.toString());
                    contentValues.put("donations_50_percent_allowed_with_limit", donations50PercentLimit.toString());
                    contentValues.put("savings_account_interest", sbAccInterestAmount.toString());
                    contentValues.put("fd_rd_account_interest", fdrdInterestAmount.toString());
                    contentValues.put("home_loan_interest_self", homeLoanInterestSelf.toString());
                    contentValues.put("when_purchased_first_home", String.valueOf(firstHomeCode));
                    contentValues.put("fhb_loan_during_2016", String.valueOf(firstHomePeriodCode));
                    contentValues.put("fhb_cost_lt_50_lakhs", String.valueOf(firstHomeCostCode));
                    contentValues.put("fhb_loan_lt_35_lakhs", String.valueOf(firstHomeLoanCode));
                    contentValues.put("fhb_80eea_loan_after_2019", String.valueOf(firstHomePeriodCodeSec80EEA));
                    contentValues.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(firstHomeCostCodeSec80EEA));
                    contentValues.put("electric_vehicle_loan_after_2019", String.valueOf(electricVehicleCode));
                    contentValues.put("electric_vehicle_loan_interest", electricVehicleLoanInterest.toString());
                    contentValues.put("other_deductions", others.toString());

                    // Only rows whose financial_year equals fy change; if none exists, nothing is
                    // written, no exception is raised, and the screen still closes.
                    sqLiteDatabase
                            .update("table_it_deductions_others", contentValues, "financial_year = ?", new String[]{fy});
                    sqLiteDatabase.close();
                } catch (Exception ignored) {
                    // The exception itself is dropped; the user sees only this long toast.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }

                // This runs only when the update did not throw; an exception while writing is
                // reported and the screen stays open.
                activity.finish();
        }
    }
}
