/*
 * Handles the two buttons of the income-from-property screen: mode 0 clears the three amount
 * fields, and any other mode saves them for the activity's financial year. Both paths first hide
 * the soft keyboard and clear the field errors. Saving turns each field into a BigDecimal and
 * writes the three values as strings into the row keyed by financial_year through the activity's
 * taxDataStore. The screen is closed only if that write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025IncomePropertyActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class It2025IncomePropertyClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2025IncomePropertyActivity activity;

    public It2025IncomePropertyClickListener(IT2025IncomePropertyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IT2025IncomePropertyActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int resetSelection = IT2025IncomePropertyActivity.DEFAULT_SELECTION;
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                // Errors are cleared in both paths so that a message left from an earlier attempt
                // does not stay on a field.
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
                break;
            default:
                int saveSelection = IT2025IncomePropertyActivity.DEFAULT_SELECTION;
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                BigDecimal bigDecimalZero = BigDecimal.ZERO;
                String str = activity.financialYear;
                String rentText = activity.rentReceivedInput.getText().toString();
                // A blank field counts as zero, because the text becomes "0" before parsing. If
                // DecimalParser.parse returns null, the amount is also zero, so the save goes
                // ahead either way.
                if (rentText.isEmpty()) {
                    rentText = "0";
                }
                BigDecimal rentReceived = DecimalParser.parse(rentText);
                if (rentReceived == null) {
                    rentReceived = bigDecimalZero;
                }
                String taxText = activity.municipalTaxInput.getText().toString();
                if (taxText.isEmpty()) {
                    taxText = "0";
                }
                BigDecimal municipalTax = DecimalParser.parse(taxText);
                if (municipalTax == null) {
                    municipalTax = bigDecimalZero;
                }
                String loanText = activity.loanInterestInput.getText().toString();
                if (loanText.isEmpty()) {
                    loanText = "0";
                }
                BigDecimal loanInterest = DecimalParser.parse(loanText);
                // bigDecimalZero is reused as the loan amount: it stays zero unless parsing gives
                // a value, and it is what gets written to home_loan_interest_rent below.
                if (loanInterest != null) {
                    bigDecimalZero = loanInterest;
                }
                SQLiteOpenHelper helper = activity.taxDataStore;
                helper.getClass();
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", str);
                    // Amounts are stored as the BigDecimal's toString text, not as numeric values.
                    contentValues.put("rent_received", rentReceived.toString());
                    contentValues.put("municipal_tax_paid", municipalTax.toString());
                    contentValues.put("home_loan_interest_rent", bigDecimalZero.toString());
                    // update changes only a row that already exists for this financial_year and
                    // inserts none. The year is bound as a ? argument rather than joined into the
                    // SQL.
                    writableDatabase.update("table_it_income_property", contentValues, "financial_year = ?", new String[]{str});
                    writableDatabase.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // On a database error the screen stays open so the amounts are not lost.
                activity.finish();
                break;
        }
    }
}
