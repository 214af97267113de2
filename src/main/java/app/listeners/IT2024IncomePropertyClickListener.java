/*
 * Clears or saves the three property-income amounts of one financial year on its screen. Reset
 * hides the keyboard, drops the field errors and empties the fields. Save reads each field, turns
 * empty or unparsable text into zero, updates the row in table_it_income_property keyed by the
 * activity's financialYear, and closes the screen. A failed write keeps the screen open and shows
 * a toast, so the typed values stay for another try.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024IncomePropertyActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IT2024IncomePropertyClickListener implements View.OnClickListener {

    /**
     * 0 selects reset; any other value selects save.
     */
    public final int type;
    public final IT2024IncomePropertyActivity activity;

    public IT2024IncomePropertyClickListener(IT2024IncomePropertyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The keyboard is hidden through the rent field's window token; all three fields
                // belong to the activity's window, so one token is enough.
                IT2024IncomePropertyActivity resetActivity = activity;
                ((InputMethodManager) resetActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(resetActivity.rentReceivedInput.getWindowToken(), 0);
                resetActivity.rentReceivedInput.setError(null);
                resetActivity.municipalTaxInput.setError(null);
                resetActivity.loanInterestInput.setError(null);
                resetActivity.rentReceivedInput.setText("");
                resetActivity.municipalTaxInput.setText("");
                resetActivity.loanInterestInput.setText("");
                break;
            }
            default: {
                IT2024IncomePropertyActivity saveActivity = activity;
                ((InputMethodManager) saveActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(saveActivity.rentReceivedInput.getWindowToken(), 0);
                saveActivity.rentReceivedInput.setError(null);
                saveActivity.municipalTaxInput.setError(null);
                saveActivity.loanInterestInput.setError(null);
                BigDecimal zero = BigDecimal.ZERO;
                String financialYearString = saveActivity.financialYear;
                //Rent Received
                String rentReceivedString = saveActivity.rentReceivedInput.getText().toString();
                // Empty text becomes "0" before parsing, and a null result from DecimalParser also
                // falls back to zero, so each amount below is non-null; for example "" is saved as
                // "0".
                rentReceivedString = rentReceivedString.isEmpty() ? "0" : rentReceivedString;
                BigDecimal rentReceivedValue = DecimalParser.parse(rentReceivedString);
                rentReceivedValue = rentReceivedValue != null ? rentReceivedValue : zero;
                //Municipal Tax Paid
                String municipalTaxString = saveActivity.municipalTaxInput.getText().toString();
                municipalTaxString = municipalTaxString.isEmpty() ? "0" : municipalTaxString;
                BigDecimal municipalTaxValue = DecimalParser.parse(municipalTaxString);
                municipalTaxValue = municipalTaxValue != null ? municipalTaxValue : zero;
                //Interest on Borrowed Loan
                String loanInterestString = saveActivity.loanInterestInput.getText().toString();
                loanInterestString = loanInterestString.isEmpty() ? "0" : loanInterestString;
                BigDecimal loanInterestValue = DecimalParser.parse(loanInterestString);
                loanInterestValue = loanInterestValue != null ? loanInterestValue : zero;
                // The database is opened writable only inside the try, so a failure to open it is
                // reported by the same toast as a failed update.
                SQLiteOpenHelper helper = saveActivity.taxDatabase;
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYearString);
                    values.put("rent_received", rentReceivedValue.toString());
                    values.put("municipal_tax_paid", municipalTaxValue.toString());
                    values.put("home_loan_interest_rent", loanInterestValue.toString());
                    // update changes only a row that already exists for this year; when none
                    // matches, nothing is written and the screen still closes. financial_year is
                    // also put into values, rewriting it with the same value.
                    writableDatabase.update("table_it_income_property", values, "financial_year = ?",
                            new String[]{financialYearString});
                    writableDatabase.close();
                } catch (Exception e) {
                    // Returning here skips finish, leaving the screen and its inputs in place.
                    Toast.makeText(saveActivity, "Could not save property income", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only when the write did not throw; exceptions inside the try are reported
                // above.
                saveActivity.finish();
            }
        }
    }
}
