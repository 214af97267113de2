/*
 * Handles the clear and save buttons of ITFY2021IncomePropertyActivity. Both paths close the
 * keyboard and remove the error marks from the rent, municipal tax and loan interest fields.
 * Clearing then empties the three fields. Saving parses each field into a BigDecimal, writes the
 * values as text into the table_it_income_property row for the activity's financial year, and
 * finishes the activity only if that write completes.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021IncomePropertyActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class Itfy2021ClickListener implements View.OnClickListener {

    /**
     * Possible values of variable "action":
     * 0 -> clear the inputs
     * any other -> save the inputs and finish
     */

    public final int action;
    public final ITFY2021IncomePropertyActivity activity;

    public Itfy2021ClickListener(ITFY2021IncomePropertyActivity activity, int event) {
        action = event;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                int myLocalVariable = ITFY2021IncomePropertyActivity.DEFAULT_FLAG;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                // Error marks are removed before the text is reset, so no stale error remains on
                // an emptied field.
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
                break;

            default:
                myLocalVariable = ITFY2021IncomePropertyActivity.DEFAULT_FLAG;
                inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                BigDecimal rentReceived = BigDecimal.ZERO;
                BigDecimal municipalTaxPaid = BigDecimal.ZERO;
                BigDecimal loanInterest = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                String input = activity.rentReceivedInput.getText().toString();
                // An empty field is read as "0", so a blank entry is saved as zero rather than
                // rejected.
                if(input.isEmpty()) {
                    input = "0";
                }
                rentReceived = DecimalParser.parse(input);
                // A null result from DecimalParser also becomes zero, so text the parser does not
                // accept is stored as zero and is not reported to the user.
                if(rentReceived == null) {
                    rentReceived = BigDecimal.ZERO;
                }
                input = activity.municipalTaxInput.getText().toString();
                if(input.isEmpty()) {
                    input = "0";
                }
                municipalTaxPaid = DecimalParser.parse(input);
                if(municipalTaxPaid == null) {
                    municipalTaxPaid = BigDecimal.ZERO;
                }
                input = activity.loanInterestInput.getText().toString();
                if(input.isEmpty()) {
                    input = "0";
                }
                loanInterest = DecimalParser.parse(input);
                if(loanInterest == null) {
                    loanInterest = BigDecimal.ZERO;
                }
                SQLiteOpenHelper calculationSaver = activity.calculationSaver;
                // getClass throws at once if calculationSaver is null. Because that call is
                // outside the try, such an exception does not lead to the toast.
                calculationSaver.getClass();
                try {
                    // Any exception while opening or writing the database is reported, and the
                    // activity then stays open.
                    SQLiteDatabase database = calculationSaver.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("rent_received", rentReceived.toString());
                    values.put("municipal_tax_paid", municipalTaxPaid.toString());
                    values.put("home_loan_interest_rent", loanInterest.toString());
                    // update only changes an existing row whose financial_year matches, and it
                    // never inserts one. If no such row exists, nothing is written and the
                    // activity still finishes. The year is bound as a query argument, not placed
                    // inside the SQL text.
                    database.update("table_it_income_property", values, "financial_year = ?", new String[]{financialYear});
                    database.close();
                }
                catch(Exception ignored) {
                    // a failed save is reported and the entered amounts stay on screen
                    Toast.makeText(activity, "Could not save the property income", Toast.LENGTH_LONG).show();
                    // Returning here skips finish, so the user stays on the screen and can try
                    // again.
                    return;
                }
                // Reached only after update and close both complete without an exception.
                activity.finish();
                break;
        }
    }
}
