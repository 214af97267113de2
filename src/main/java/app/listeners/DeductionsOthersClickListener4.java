package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2018DeductionsOthersActivity;

import util.AmountParser;

import java.math.BigDecimal;

/**
 * Click handler shared by the deductions screen's buttons. Action 0 resets the form, and every
 * other value saves the form and closes the screen. The action is fixed when the listener is
 * built.
 */
public final class DeductionsOthersClickListener4 implements View.OnClickListener {
    public final ITFY2018DeductionsOthersActivity activity;
    public final int action;

    public DeductionsOthersClickListener4(final ITFY2018DeductionsOthersActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Reset: hide the keyboard and clear every input
                final int defaultIndex = ITFY2018DeductionsOthersActivity.DEFAULT_INDEX;
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.familyMediclaimInput.getWindowToken(), 0);
                this.activity.clearErrors();
                this.activity.familyMediclaimInput.setText("");
                this.activity.parentsMediclaimInput.setText("");
                // Spinners go back to position 0, their first entry, not to an empty state.
                this.activity.selfDisabilitySpinner.setSelection(0);
                this.activity.selfSevereDisabilitySpinner.setSelection(0);
                this.activity.dependentsDisabilitySpinner.setSelection(0);
                this.activity.dependentsSevereDisabilitySpinner.setSelection(0);
                this.activity.criticalTreatmentInput.setText("");
                this.activity.educationLoanInterestInput.setText("");
                this.activity.donationsInput.setText("");
                this.activity.savingsInterestInput.setText("");
                this.activity.homeLoanInterestInput.setText("");
                this.activity.firstHomeBuyerSpinner.setSelection(0);
                if (this.activity.firstHomeBuyerSpinner.getSelectedItemPosition() == 1) {
                    this.activity.loanAfter2016Spinner.setSelection(0);
                    this.activity.costUnder50LakhsSpinner.setSelection(0);
                    this.activity.loanUnder35LakhsSpinner.setSelection(0);
                }
                this.activity.professionalTaxInput.setText("");
                this.activity.tdsInput.setText("");
                this.activity.otherDeductionsInput.setText("");
                break;
            }
            default: {
                // Save: store all deductions for the financial year and close the screen
                final int defaultIndex = ITFY2018DeductionsOthersActivity.DEFAULT_INDEX;
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.familyMediclaimInput.getWindowToken(), 0);
                this.activity.clearErrors();
                final BigDecimal zero = BigDecimal.ZERO;
                final String financialYear = this.activity.financialYear;
                final BigDecimal familyPremium = AmountParser.fromField(this.activity.familyMediclaimInput);
                final BigDecimal parentsPremium = AmountParser.fromField(this.activity.parentsMediclaimInput);
                // Disability and first-home-buyer choices are kept as spinner positions, not
                // labels, and stored as "0", "1" and so on. Reordering a spinner's entries
                // therefore changes what rows already saved mean.
                final int selfDisability = this.activity.selfDisabilitySpinner.getSelectedItemPosition();
                final int selfSevereDisability = this.activity.selfSevereDisabilitySpinner.getSelectedItemPosition();
                final int dependentsDisability = this.activity.dependentsDisabilitySpinner.getSelectedItemPosition();
                final int dependentsSevereDisability = this.activity.dependentsSevereDisabilitySpinner.getSelectedItemPosition();
                final BigDecimal criticalTreatment = AmountParser.fromField(this.activity.criticalTreatmentInput);
                final BigDecimal educationLoanInterest = AmountParser.fromField(this.activity.educationLoanInterestInput);
                final BigDecimal donations = AmountParser.fromField(this.activity.donationsInput);
                final BigDecimal savingsInterest = AmountParser.fromField(this.activity.savingsInterestInput);
                final BigDecimal homeLoanInterest = AmountParser.fromField(this.activity.homeLoanInterestInput);
                final int firstHomeBuyer = this.activity.firstHomeBuyerSpinner.getSelectedItemPosition();
                int loanUnder35Lakhs;
                int loanAfter2016;
                int costUnder50Lakhs;
                // Any first-home-buyer position other than 1 stores 0 for all three sub-flags,
                // whatever those spinners show. For example, position 2 with the loan-after-2016
                // spinner on 1 still saves "0" for fhb_loan_after_2016.
                if (this.activity.firstHomeBuyerSpinner.getSelectedItemPosition() == 0 || this.activity.firstHomeBuyerSpinner.getSelectedItemPosition() != 1) {
                    loanUnder35Lakhs = 0;
                    loanAfter2016 = (costUnder50Lakhs = 0);
                } else {
                    // Only when position 1 is chosen are the three sub-spinners read and saved as
                    // they stand.
                    loanAfter2016 = this.activity.loanAfter2016Spinner.getSelectedItemPosition();
                    costUnder50Lakhs = this.activity.costUnder50LakhsSpinner.getSelectedItemPosition();
                    loanUnder35Lakhs = this.activity.loanUnder35LakhsSpinner.getSelectedItemPosition();
                }
                final BigDecimal professionalTax = AmountParser.fromField(this.activity.professionalTaxInput);
                final BigDecimal tds = AmountParser.fromField(this.activity.tdsInput);
                final BigDecimal otherDeductions = AmountParser.fromField(this.activity.otherDeductionsInput);
                final SQLiteOpenHelper dbHelper = this.activity.dbHelper;
                try {
                    // Opening the database can throw. The catch below takes that case, so nothing
                    // is written.
                    final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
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
                    // An update only changes a row that already exists for this financial year.
                    // With no such row, zero rows change and nothing is inserted, so the row has
                    // to be present before this screen saves.
                    writableDatabase.update("table_it_deductions_others", contentValues, "financial_year = ?", new String[] { financialYear });
                    // Close is reached only when the update returns. After an exception it is
                    // skipped.
                    writableDatabase.close();
                }
                catch (Exception ex) {}
                // The screen closes whether or not the save succeeded, because any exception from
                // opening or updating is dropped above.
                this.activity.finish();
                break;
            }
        }
    }
}
