/*
 * Handles taps on the reset and save buttons of the property-income screen for one financial year.
 * The action code given at construction picks the branch. Reset hides the keyboard and empties the
 * rent, municipal tax and loan interest fields. Save reads the same three fields as decimals and
 * rewrites the row for the activity's year in table_it_income_property. The activity supplies the
 * views, the year and the database helper, and is finished only after the update returns without
 * throwing.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018IncomePropertyActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class ITFY2018IncomePropertyClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 selects the reset branch, and every other value, including negatives,
     * selects save.
     */
    public final int action;
    public final ITFY2018IncomePropertyActivity activity;

    public ITFY2018IncomePropertyClickListener(
        ITFY2018IncomePropertyActivity activity,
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
                        .hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                // Errors are cleared along with the text, so a field that is now empty shows no
                // leftover error message.
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
                break;
            }
            // Save button
            default: {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);

                // This is the shared fallback, so the update always receives three non-null
                // amounts. For example, an empty rent field reaches the parser as "0" rather than
                // "".
                BigDecimal defaultDecimal = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                // Empty inputs count as zero, unparsable ones fall back to zero
                String rentReceivedText = activity.rentReceivedInput.getText().toString();
                BigDecimal rentReceived = DecimalParser.parseDecimal(rentReceivedText.isEmpty() ? "0" : rentReceivedText);
                if (rentReceived == null) {
                    rentReceived = defaultDecimal;
                }
                String municipalTaxText = activity.municipalTaxInput.getText().toString();
                BigDecimal municipalTaxPaid = DecimalParser.parseDecimal(municipalTaxText.isEmpty() ? "0" : municipalTaxText);
                if (municipalTaxPaid == null) {
                    municipalTaxPaid = defaultDecimal;
                }
                String loanInterestText = activity.loanInterestInput.getText().toString();
                BigDecimal interestOnLoan = DecimalParser.parseDecimal(loanInterestText.isEmpty() ? "0" : loanInterestText);
                if (interestOnLoan == null) {
                    interestOnLoan = defaultDecimal;
                }

                // Save changes to database and finish activity
                SQLiteOpenHelper taxDataStore = activity.taxDataStore;
                try {
                    // getWritableDatabase may have to open or create the database file, and a
                    // failure there lands in the same catch as a failed update.
                    SQLiteDatabase database = taxDataStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    // The amounts go in as BigDecimal text, so the columns receive strings rather
                    // than numeric values.
                    values.put("rent_received", rentReceived.toString());
                    values.put("municipal_tax_paid", municipalTaxPaid.toString());
                    values.put("home_loan_interest_rent", interestOnLoan.toString());
                    // Only an existing row whose financial_year equals the activity's year
                    // changes. With no such row nothing is written, update returns zero without
                    // throwing, and the screen still closes.
                    database.update("table_it_income_property", values, "financial_year = ?",
                            new String[]{financialYear});
                    database.close();
                } catch (Exception e) {
                    // Save errors are reported and the screen stays open
                    Toast.makeText(activity, "Could not save the amounts", Toast.LENGTH_LONG).show();
                    // Returning here is what keeps finish() from running, so the typed amounts
                    // remain in their fields for another attempt.
                    return;
                }

                // The screen closes once the save succeeded.
                activity.finish();
                break;
            }
        }
    }
}
