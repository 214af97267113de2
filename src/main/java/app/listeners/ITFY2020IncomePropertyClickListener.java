/*
 * Handles the clear and save buttons of a rental property income form. Action 0 hides the
 * keyboard, removes errors and empties the rent, municipal tax and loan interest fields. Any other
 * action turns each field into a BigDecimal, writes the three amounts into the row for the
 * activity's financial year, and closes the screen if that write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020IncomePropertyActivity;

import java.math.BigDecimal;
import java.util.Objects;

import app.util.DecimalParser;

public final class ITFY2020IncomePropertyClickListener implements View.OnClickListener {
    /**
     * 0 clears the form; any other value saves it.
     */
    public final int action;
    public final ITFY2020IncomePropertyActivity activity;

    public ITFY2020IncomePropertyClickListener(ITFY2020IncomePropertyActivity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Views of one window share this token, so the keyboard closes whichever of the
                // three fields has focus.
                imm2.hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);

                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);

                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
                break;
            default:
                InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);

                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);

                // Returned by requireNonNullElse whenever DecimalParser gives null.
                final BigDecimal zeroAmount1 = BigDecimal.ZERO;

                final String fy = activity.financialYear;

                // Empty inputs count as "0"; unparsable inputs fall back to zero
                final String strRentReceived = activity.rentReceivedInput.getText().toString();
                // requireNonNullElse passes a non-null DecimalParser result through unchanged and
                // falls back to zeroAmount1 only on null; the same rule applies to the two amounts
                // below.
                final BigDecimal rentReceived = Objects.requireNonNullElse((strRentReceived.isEmpty()) ? DecimalParser.parse("0") : DecimalParser.parse(strRentReceived), zeroAmount1);

                final String strMunicipalTax = activity.municipalTaxInput.getText().toString();
                final BigDecimal municipalTax = Objects.requireNonNullElse((strMunicipalTax.isEmpty()) ? DecimalParser.parse("0") : DecimalParser.parse(strMunicipalTax), zeroAmount1);

                final String strLoanInterest = activity.loanInterestInput.getText().toString();
                final BigDecimal loanInterest = Objects.requireNonNullElse((strLoanInterest.isEmpty()) ? DecimalParser.parse("0") : DecimalParser.parse(strLoanInterest), zeroAmount1);

                // The activity's helper opens the database for writing inside the try, so a
                // failure to open is reported the same way as a failed update.
                SQLiteOpenHelper soh = activity.dataStore;

                try {
                    SQLiteDatabase sqLiteDatabase = soh.getWritableDatabase();

                    ContentValues contentValues = new ContentValues();

                    contentValues.put("financial_year", fy);
                    // Amounts are saved as BigDecimal.toString() text, one column per field.
                    contentValues.put("rent_received", rentReceived.toString());
                    contentValues.put("municipal_tax_paid", municipalTax.toString());
                    contentValues.put("home_loan_interest_rent", loanInterest.toString());

                    // Only a row whose financial_year equals fy is changed; no row is added when
                    // none matches, and the screen still closes.
                    sqLiteDatabase.update("table_it_income_property", contentValues, "financial_year = ?", new String[]{fy});

                    sqLiteDatabase.close();
                } catch (Exception ignored) {
                    // The exception is dropped, and return ends onClick before finish() can run.
                    Toast.makeText(activity, "Could not save property income", Toast.LENGTH_LONG).show();
                    return;
                }

                // This is reached only when the write did not throw; a failure is reported above.
                activity.finish();
        }
    }
}
