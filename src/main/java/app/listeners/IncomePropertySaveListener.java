/*
 * Serves the clear and save buttons for the house-property part of the income form, which has rent
 * received, municipal tax and home loan interest fields. Both modes hide the soft keyboard and
 * clear the three field errors. Mode 0 then empties the fields. Any other mode turns each field
 * into a non-null BigDecimal, defaulting to zero, writes the three values as text into the
 * table_it_income_property row for the activity's financial year, and closes the screen if no
 * exception occurs.
 */
package app.listeners;

import android.content.Context;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019IncomePropertyActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IncomePropertySaveListener implements View.OnClickListener {
    /**
     * 0 means clear; any other value means save.
     */
    public final int mode;
    public final ITFY2019IncomePropertyActivity activity;

    public IncomePropertySaveListener(ITFY2019IncomePropertyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                int DEFAULT_VALUE_1 = ITFY2019IncomePropertyActivity.DEFAULT_VALUE;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);

                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
            }
            default -> {
                int DEFAULT_VALUE = ITFY2019IncomePropertyActivity.DEFAULT_VALUE;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow((activity.rentReceivedInput.getWindowToken()), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                BigDecimal zeroValue = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                String rentReceivedStr = activity.rentReceivedInput.getText().toString();
                // An empty field is passed to the parser as "0", and a null result is replaced
                // below with zero. Every amount is therefore non-null before toString runs, and a
                // blank rent field is saved as the text 0.
                BigDecimal rentReceived = DecimalParser.parse(rentReceivedStr.isEmpty() ? "0" : rentReceivedStr);
                if (rentReceived == null) {
                    rentReceived = zeroValue;
                }
                String municipalTaxStr = activity.municipalTaxInput.getText().toString();
                // The same default applies to municipal tax: blank or null both end up as zero.
                BigDecimal municipalTax = DecimalParser.parse(municipalTaxStr.isEmpty() ? "0" : municipalTaxStr);
                if (municipalTax == null) {
                    municipalTax = zeroValue;
                }
                String interestStr = (activity.loanInterestInput.getText().toString());
                // Home loan interest is stored under the home_loan_interest_rent column.
                BigDecimal homeLoanInterest = DecimalParser.parse(interestStr.isEmpty() ? "0" : interestStr);
                if (homeLoanInterest == null) {
                    homeLoanInterest = zeroValue;
                }
                SQLiteOpenHelper store = activity.dataRepository;
                // On a database failure a message is shown and the activity stays open.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("rent_received", rentReceived.toString());
                    values.put("municipal_tax_paid", municipalTax.toString());
                    values.put("home_loan_interest_rent", homeLoanInterest.toString());
                    // Only an existing row for this year is changed. If none matches, zero rows
                    // are updated without an exception and the screen still closes.
                    db.update("table_it_income_property", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception e) {
                    // The return keeps finish from running after a failed save.
                    Toast.makeText(activity, "Could not save the house-property amounts.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached only when every step in the try finished without an exception.
                activity.finish();
            }
        }
    }
}
