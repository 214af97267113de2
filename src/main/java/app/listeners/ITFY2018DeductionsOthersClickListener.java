/*
 * Handles the reset and save buttons of an income-tax deductions form for one financial year,
 * choosing the branch from the action code given at construction. Both branches first hide the
 * soft keyboard, using the window token of the family mediclaim field, and then clear the
 * activity's errors. Saving reads money amounts through AmountParser and reads the spinners as
 * their selected positions. It writes all of them as strings into the table_it_deductions_others
 * row whose financial_year matches the activity's, and then finishes the activity. The listener
 * keeps no data of its own; every value is read from the activity's fields when the click happens.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018DeductionsOthersActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2018DeductionsOthersClickListener implements View.OnClickListener {
    public final ITFY2018DeductionsOthersActivity activity;
    /**
     * Chooses the branch in onClick: 0 resets the form and every other value, negative ones
     * included, saves it.
     */
    public final int action;

    public ITFY2018DeductionsOthersClickListener(final ITFY2018DeductionsOthersActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Reset: hide the keyboard and clear every input
                final int defaultIndex = ITFY2018DeductionsOthersActivity.DEFAULT_VALUE;
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.mediclaimFamilyInput.getWindowToken(), 0);
                // Errors are cleared before the fields are emptied, so error marks from an earlier
                // save attempt do not stay on the blank form.
                this.activity.clearErrors();
                this.activity.mediclaimFamilyInput.setText("");
                this.activity.mediclaimParentsInput.setText("");
                // Each spinner goes back to position 0, its first entry, rather than to a stored
                // default.
                this.activity.selfDisabledSpinner.setSelection(0);
                this.activity.selfDisabledSevereSpinner.setSelection(0);
                this.activity.dependentsDisabledSpinner.setSelection(0);
                this.activity.dependentsDisabledSevereSpinner.setSelection(0);
                this.activity.criticalDiseasesInput.setText("");
                this.activity.eduLoanInterestInput.setText("");
                this.activity.donationsInput.setText("");
                this.activity.sbAccInterestInput.setText("");
                this.activity.homeLoanInterestSelfInput.setText("");
                this.activity.firstHomeSpinner.setSelection(0);
                // The three first-home detail spinners are reset only when the first-home spinner
                // reports position 1 at this point, which is read just after it was set to 0.
                if (this.activity.firstHomeSpinner.getSelectedItemPosition() == 1) {
                    this.activity.firstHomePeriodSpinner.setSelection(0);
                    this.activity.firstHomeCostSpinner.setSelection(0);
                    this.activity.firstHomeLoanSpinner.setSelection(0);
                }
                this.activity.taxPaidPtInput.setText("");
                this.activity.taxPaidTdsInput.setText("");
                this.activity.othersInput.setText("");
                break;
            }
            default: {
                // Save: store all deductions for the financial year and close the screen
                final int defaultIndex = ITFY2018DeductionsOthersActivity.DEFAULT_VALUE;
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.mediclaimFamilyInput.getWindowToken(), 0);
                this.activity.clearErrors();
                final BigDecimal zero = BigDecimal.ZERO;
                final String financialYear = this.activity.financialYear;
                // Amounts go through AmountParser.fromField, and disability and home-buyer answers
                // are kept as spinner positions, so the stored values are indexes and not the
                // label text.
                final BigDecimal familyPremium = AmountParser.fromField(this.activity.mediclaimFamilyInput);
                final BigDecimal parentsPremium = AmountParser.fromField(this.activity.mediclaimParentsInput);
                final int selfDisability = this.activity.selfDisabledSpinner.getSelectedItemPosition();
                final int selfSevereDisability = this.activity.selfDisabledSevereSpinner.getSelectedItemPosition();
                final int dependentsDisability = this.activity.dependentsDisabledSpinner.getSelectedItemPosition();
                final int dependentsSevereDisability = this.activity.dependentsDisabledSevereSpinner.getSelectedItemPosition();
                final BigDecimal criticalTreatment = AmountParser.fromField(this.activity.criticalDiseasesInput);
                final BigDecimal educationLoanInterest = AmountParser.fromField(this.activity.eduLoanInterestInput);
                final BigDecimal donations = AmountParser.fromField(this.activity.donationsInput);
                final BigDecimal savingsInterest = AmountParser.fromField(this.activity.sbAccInterestInput);
                final BigDecimal homeLoanInterest = AmountParser.fromField(this.activity.homeLoanInterestSelfInput);
                final int firstHomeBuyer = this.activity.firstHomeSpinner.getSelectedItemPosition();
                int loanUnder35Lakhs;
                int loanAfter2016;
                int costUnder50Lakhs;
                // The period, cost and loan answers are read only when the first-home spinner is
                // at position 1. Any other position, for example 2, stores 0 for all three, so
                // stale detail selections are never saved for a non-first-time buyer.
                if (this.activity.firstHomeSpinner.getSelectedItemPosition() == 0 || this.activity.firstHomeSpinner.getSelectedItemPosition() != 1) {
                    loanUnder35Lakhs = 0;
                    loanAfter2016 = (costUnder50Lakhs = 0);
                } else {
                    loanAfter2016 = this.activity.firstHomePeriodSpinner.getSelectedItemPosition();
                    costUnder50Lakhs = this.activity.firstHomeCostSpinner.getSelectedItemPosition();
                    loanUnder35Lakhs = this.activity.firstHomeLoanSpinner.getSelectedItemPosition();
                }
                final BigDecimal professionalTax = AmountParser.fromField(this.activity.taxPaidPtInput);
                final BigDecimal tds = AmountParser.fromField(this.activity.taxPaidTdsInput);
                final BigDecimal otherDeductions = AmountParser.fromField(this.activity.othersInput);
                // The activity's helper provides the database, so this listener never opens or
                // creates the schema itself.
                final SQLiteOpenHelper dbHelper = this.activity.helper;
                try {
                    final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
                    // Every value, numeric or not, is put as a String, so the columns receive text
                    // forms such as the BigDecimal's toString and the spinner index as a decimal
                    // string.
                    contentValues.put("financial_year", financialYear);
                    contentValues.put("mediclaim_premium_family", familyPremium.toString());
                    contentValues.put("mediclaim_premium_parents", parentsPremium.toString());
                    contentValues.put("self_physical_disability", String.valueOf(selfDisability));
                    contentValues.put("self_physical_disability_severe", String.valueOf(selfSevereDisability));
                    contentValues.put("dependents_physical_disability", String.valueOf(dependentsDisability));
                    contentValues.put("dependents_physical_disability_severe", String.valueOf(dependentsSevereDisability));
                    contentValues.put("medical_treatment_critical", criticalTreatment.toString());
                    contentValues.put("education_loan_interest", educationLoanInterest.toString());
                    contentValues.put("donations_paid", donations.toString());
                    contentValues.put("savings_account_interest", savingsInterest.toString());
                    contentValues.put("home_loan_interest_self", homeLoanInterest.toString());
                    contentValues.put("first_home_buyer", String.valueOf(firstHomeBuyer));
                    contentValues.put("fhb_loan_after_2016", String.valueOf(loanAfter2016));
                    contentValues.put("fhb_cost_lt_50_lakhs", String.valueOf(costUnder50Lakhs));
                    contentValues.put("fhb_loan_lt_35_lakhs", String.valueOf(loanUnder35Lakhs));
                    contentValues.put("professional_tax_paid", professionalTax.toString());
                    contentValues.put("tds_deducted", tds.toString());
                    contentValues.put("other_deductions", otherDeductions.toString());
                    // This is an update and not an insert, so the row for this financial year must
                    // already exist. If no row matches, SQLite changes zero rows without throwing,
                    // and the screen still closes.
                    writableDatabase.update("table_it_deductions_others", contentValues, "financial_year = ?", new String[] { financialYear });
                    writableDatabase.close();
                }
                catch (Exception ex) {
                    // The return skips finish, so the user stays on the form with every entry
                    // intact and can try the save again.
                    Toast.makeText(this.activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; an exception from opening or
                // updating is reported above.
                this.activity.finish();
                break;
            }
        }
    }
}
