/*
 * Handles the reset and save buttons of a let-out property income form: action 0 clears the rent,
 * municipal tax and loan interest fields, and every other action saves them. Both branches first
 * hide the soft keyboard, using the rent field's window token, and clear the error marks on the
 * three inputs. Saving parses each field with DecimalParser, sending the string "0" in place of
 * empty text and using zero if the parser returns null. It then writes the three amounts as
 * strings into the table_it_income_property row for the activity's financial year, through the
 * activity's propertyRepository helper, and finishes the activity on success.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022IncomePropertyActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class ITFY2022IncomePropertyClickListener implements View.OnClickListener {
    public final ITFY2022IncomePropertyActivity activity;
    /**
     * Chooses the branch in onClick: 0 resets the form and any other value saves it.
     */
    public final int action;

    public ITFY2022IncomePropertyClickListener(final ITFY2022IncomePropertyActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // Reset: hide the keyboard, clear errors and inputs
                final int defaultMode = ITFY2022IncomePropertyActivity.DEFAULT_MODE;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.rentInput.getWindowToken(), 0);
                // Errors are removed before the text is cleared, so a blank form shows no leftover
                // warnings from an earlier attempt.
                this.activity.rentInput.setError(null);
                this.activity.municipalTaxInput.setError(null);
                this.activity.loanInterestInput.setError(null);
                this.activity.rentInput.setText("");
                this.activity.municipalTaxInput.setText("");
                this.activity.loanInterestInput.setText("");
                break;
            }
            default: {
                // Save: empty or unparsable amounts are stored as zero
                final int defaultMode = ITFY2022IncomePropertyActivity.DEFAULT_MODE;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.rentInput.getWindowToken(), 0);
                this.activity.rentInput.setError(null);
                this.activity.municipalTaxInput.setError(null);
                this.activity.loanInterestInput.setError(null);
                final BigDecimal zero = BigDecimal.ZERO;
                final String financialYear = this.activity.financialYear;
                final String rentText = this.activity.rentInput.getText().toString();
                BigDecimal parsedRent;
                // Empty text is turned into the string "0" before parsing, so an untouched field
                // goes through the same parser as typed input and becomes a zero amount.
                if (rentText.isEmpty()) {
                    parsedRent = DecimalParser.parse("0");
                }
                else {
                    parsedRent = DecimalParser.parse(rentText);
                }
                BigDecimal rent = parsedRent;
                // A null result from DecimalParser is replaced by zero. If the parser returns null
                // for text such as "12a", rent is saved as "0" and no field error is shown.
                if (parsedRent == null) {
                    rent = zero;
                }
                final String municipalTaxText = this.activity.municipalTaxInput.getText().toString();
                BigDecimal parsedMunicipalTax;
                if (municipalTaxText.isEmpty()) {
                    parsedMunicipalTax = DecimalParser.parse("0");
                }
                else {
                    parsedMunicipalTax = DecimalParser.parse(municipalTaxText);
                }
                BigDecimal municipalTax = parsedMunicipalTax;
                // The same empty-text and null-result handling as for rent is repeated for the
                // municipal tax amount.
                if (parsedMunicipalTax == null) {
                    municipalTax = zero;
                }
                final String loanInterestText = this.activity.loanInterestInput.getText().toString();
                BigDecimal parsedLoanInterest;
                if (loanInterestText.isEmpty()) {
                    parsedLoanInterest = DecimalParser.parse("0");
                }
                else {
                    parsedLoanInterest = DecimalParser.parse(loanInterestText);
                }
                BigDecimal loanInterest = parsedLoanInterest;
                // The same handling is applied to the loan interest, so all three values written
                // below are non-null.
                if (parsedLoanInterest == null) {
                    loanInterest = zero;
                }
                // The activity's propertyRepository is used as an SQLiteOpenHelper and supplies
                // the writable database for the update.
                final SQLiteOpenHelper dbHelper = this.activity.propertyRepository;
                try {
                    final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", financialYear);
                    contentValues.put("rent_received", rent.toString());
                    contentValues.put("municipal_tax_paid", municipalTax.toString());
                    contentValues.put("home_loan_interest_rent", loanInterest.toString());
                    // The update only changes an existing row whose financial_year matches. If no
                    // such row exists, nothing is written and no exception is raised, so the
                    // activity still finishes.
                    writableDatabase.update("table_it_income_property", contentValues, "financial_year = ?", new String[] { financialYear });
                    writableDatabase.close();
                }
                catch (Exception ex) {
                    // The return skips finish, so the user stays on the form with the entered
                    // amounts kept and can retry the save.
                    Toast.makeText(this.activity, "Could not save the amounts", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when opening the database and the update did not throw.
                this.activity.finish();
                break;
            }
        }
    }
}
