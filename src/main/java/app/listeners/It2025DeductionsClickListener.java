/*
 * Handles the two buttons of IT2025DeductionsOthersActivity: one clears every deduction field, and
 * the other reads them all and writes them into the deductions row for the activity's financial
 * year. Both first hide the soft keyboard and clear field errors through the activity. On save,
 * the first-home spinner position decides which follow-up spinners are read, and the
 * electric-vehicle spinner decides whether the loan-interest field is used. Amounts are stored as
 * BigDecimal strings and spinner choices as their position numbers. The activity finishes only
 * after the update runs without throwing; on an exception a toast is shown and the screen stays
 * open.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025DeductionsOthersActivity;
import java.math.BigDecimal;
import util.AmountParser;

/**
 * The action code fixed at construction selects the reset branch for 0 and the save branch for any
 * other value.
 */
public final class It2025DeductionsClickListener implements View.OnClickListener {
    public final int action;
    public final IT2025DeductionsOthersActivity activity;

    public It2025DeductionsClickListener(final IT2025DeductionsOthersActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Both branches hide the keyboard using the window token of the family mediclaim field, which
     * works as long as that view is attached to the same window as the focused field.
     */
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final IT2025DeductionsOthersActivity activity = this.activity;
        switch (action) {
            // Restores every input to its starting state: text fields are emptied, and every
            // spinner but one returns to position 0.
            case 0 -> {
                final int userPreference = IT2025DeductionsOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.familyMediclaimPremiumEdit.getWindowToken(), 0);
                // Errors are cleared before new ones can be raised, so stale messages from an
                // earlier save do not remain next to emptied fields.
                activity.clearErrors();
                activity.familyMediclaimPremiumEdit.setText("");
                activity.parentsMediclaimPremiumEdit.setText("");
                activity.preventiveHealthCheckupEdit.setText("");
                activity.selfDisabledSpinner.setSelection(0);
                activity.selfSevereDisabledSpinner.setSelection(0);
                activity.dependentsDisabledSpinner.setSelection(0);
                activity.dependentsSevereDisabledSpinner.setSelection(0);
                activity.criticalDiseasesEdit.setText("");
                activity.eduLoanInterestEdit.setText("");
                activity.donations100Edit.setText("");
                activity.donations50Edit.setText("");
                activity.donations100LimitEdit.setText("");
                activity.donations50LimitEdit.setText("");
                activity.sbAccInterestEdit.setText("");
                activity.fdrdInterestEdit.setText("");
                activity.homeLoanInterestSelfEdit.setText("");
                // Position 2 is the one the save branch's inner switch treats as neither
                // first-home case, so after a reset none of the first-home follow-up spinners are
                // read.
                activity.firstHomeSpinner.setSelection(2);
                activity.electricVehicleSpinner.setSelection(0);
                activity.electricVehicleLoanInterestEdit.setText("");
                activity.othersEdit.setText("");
            }
            // Reads every field in screen order, then writes them in a single ContentValues update
            // keyed on the financial year.
            default -> {
                final int userPreference = IT2025DeductionsOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.familyMediclaimPremiumEdit.getWindowToken(), 0);
                activity.clearErrors();
                // Used as the stored electric-vehicle interest when that option is not chosen.
                final BigDecimal zero = BigDecimal.ZERO;
                final String financialYear = activity.financialYear;
                // AmountParser turns each EditText into a BigDecimal; whatever it returns is later
                // stringified with toString.
                final BigDecimal mediclaimFamily = AmountParser.parse(activity.familyMediclaimPremiumEdit);
                final BigDecimal mediclaimParents = AmountParser.parse(activity.parentsMediclaimPremiumEdit);
                final BigDecimal checkupCost = AmountParser.parse(activity.preventiveHealthCheckupEdit);
                // Disability answers are stored as spinner positions, not labels, so reordering a
                // spinner's entries changes what the stored numbers mean.
                final int selfDisability = activity.selfDisabledSpinner.getSelectedItemPosition();
                final int selfSevereDisability = activity.selfSevereDisabledSpinner.getSelectedItemPosition();
                final int dependentsDisability = activity.dependentsDisabledSpinner.getSelectedItemPosition();
                int dependentsSevereDisability = activity.dependentsSevereDisabledSpinner.getSelectedItemPosition();
                final BigDecimal medicalTreatment = AmountParser.parse(activity.criticalDiseasesEdit);
                final BigDecimal educationLoan = AmountParser.parse(activity.eduLoanInterestEdit);
                final BigDecimal donationFullDeduction = AmountParser.parse(activity.donations100Edit);
                final BigDecimal donationHalfDeduction = AmountParser.parse(activity.donations50Edit);
                final BigDecimal donationFullDeductionLimit = AmountParser.parse(activity.donations100LimitEdit);
                final BigDecimal donationHalfDeductionLimit = AmountParser.parse(activity.donations50LimitEdit);
                final BigDecimal savingsInterest = AmountParser.parse(activity.sbAccInterestEdit);
                final BigDecimal fdRdInterest = AmountParser.parse(activity.fdrdInterestEdit);
                final BigDecimal homeLoanInterest = AmountParser.parse(activity.homeLoanInterestSelfEdit);
                // The same spinner is read again for the inner switch; both reads give the same
                // position during this click.
                final int firstHomePurchased = activity.firstHomeSpinner.getSelectedItemPosition();
                // These five stay 0 unless the matching first-home branch below fills them, so
                // answers from the other scheme's spinners are never saved.
                int firstHome80eeaLoan = 0;
                int firstHome80eeaCost = 0;
                int firstHomeLoan2016 = 0;
                int firstHomeCost50Lakhs = 0;
                int firstHomeLoan35Lakhs = 0;
                // Position 0 reads the 80EEA period and cost spinners, position 1 reads the three
                // other first-home spinners, and any other position leaves all five at 0.
                switch (activity.firstHomeSpinner.getSelectedItemPosition()) {
                    case 0 -> {
                        firstHome80eeaLoan = activity.fhbPeriodSec80EEASpinner.getSelectedItemPosition();
                        firstHome80eeaCost = activity.fhbCostSec80EEASpinner.getSelectedItemPosition();
                    }
                    case 1 -> {
                        firstHomeLoan2016 = activity.fhbPeriodSpinner.getSelectedItemPosition();
                        firstHomeCost50Lakhs = activity.fhbCostSpinner.getSelectedItemPosition();
                        firstHomeLoan35Lakhs = activity.fhbLoanSpinner.getSelectedItemPosition();
                    }
                    default -> {
                    }
                }
                final int evLoanPurchased = activity.electricVehicleSpinner.getSelectedItemPosition();
                // Interest is read only when the spinner is at position 1; otherwise zero is
                // stored, so text left in the field from before is ignored.
                final BigDecimal evLoanInterest = activity.electricVehicleSpinner.getSelectedItemPosition() == 1 ? AmountParser.parse(activity.electricVehicleLoanInterestEdit) : zero;
                final BigDecimal otherDeductions = AmountParser.parse(activity.othersEdit);
                // getClass() is called for its side effect of throwing NullPointerException when
                // the helper is null, which happens before the try block and so is not caught
                // there.
                final SQLiteOpenHelper dbHelper = activity.databaseHelper;
                dbHelper.getClass();
                // Opening the database and updating are inside the try so a failure in either
                // shows the toast instead of crashing the click.
                try {
                    final SQLiteDatabase database = dbHelper.getWritableDatabase();
                    final ContentValues values = new ContentValues();
                    // Column names must match table_it_deductions_others exactly; ContentValues
                    // adds no check, and a wrong name makes the update throw into the catch below.
                    values.put("financial_year", financialYear);
                    values.put("mediclaim_premium_family", mediclaimFamily.toString());
                    values.put("mediclaim_premium_parents", mediclaimParents.toString());
                    values.put("preventive_health_checkup_cost", checkupCost.toString());
                    values.put("self_physical_disability", String.valueOf(selfDisability));
                    values.put("self_physical_disability_severe", String.valueOf(selfSevereDisability));
                    values.put("dependents_physical_disability", String.valueOf(dependentsDisability));
                    values.put("dependents_physical_disability_severe", String.valueOf(dependentsSevereDisability));
                    values.put("medical_treatment_critical", medicalTreatment.toString());
                    values.put("education_loan_interest", educationLoan.toString());
                    values.put("donations_100_percent_allowed", donationFullDeduction.toString());
                    values.put("donations_50_percent_allowed", donationHalfDeduction.toString());
                    values.put("donations_100_percent_allowed_with_limit", donationFullDeductionLimit.toString());
                    values.put("donations_50_percent_allowed_with_limit", donationHalfDeductionLimit.toString());
                    values.put("savings_account_interest", savingsInterest.toString());
                    values.put("fd_rd_account_interest", fdRdInterest.toString());
                    values.put("home_loan_interest_self", homeLoanInterest.toString());
                    values.put("when_purchased_first_home", String.valueOf(firstHomePurchased));
                    values.put("fhb_loan_during_2016", String.valueOf(firstHomeLoan2016));
                    values.put("fhb_cost_lt_50_lakhs", String.valueOf(firstHomeCost50Lakhs));
                    values.put("fhb_loan_lt_35_lakhs", String.valueOf(firstHomeLoan35Lakhs));
                    values.put("fhb_80eea_loan_after_2019", String.valueOf(firstHome80eeaLoan));
                    values.put("fhb_80eea_cost_lt_45_lakhs", String.valueOf(firstHome80eeaCost));
                    values.put("electric_vehicle_loan_after_2019", String.valueOf(evLoanPurchased));
                    values.put("electric_vehicle_loan_interest", evLoanInterest.toString());
                    values.put("other_deductions", otherDeductions.toString());
                    // The financial year is passed as a bound argument for the placeholder rather
                    // than concatenated into the WHERE clause.
                    String[] args = new String[1];
                    args[0] = financialYear;
                    // update changes only an existing row for this year; if none exists, no row is
                    // created and the activity still finishes.
                    database.update("table_it_deductions_others", values, "financial_year = ?", args);
                    database.close();
                } catch (final Exception ignored) {
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish() runs only when the write did not throw; an exception from opening or
                // updating the database is reported above.
                activity.finish();
            }
        }
    }
}
