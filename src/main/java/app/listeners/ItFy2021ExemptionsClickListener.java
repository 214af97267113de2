/*
 * Handles the clear and save buttons of the 2021 exemptions screen. Mode 0 hides the keyboard and
 * clears the errors and text of the house rent, LTA, child education and uniform fields. Any other
 * mode hides the keyboard, clears the errors and parses the four fields with AmountParser. It then
 * writes them into table_it_exemptions for the activity's financialYear, finishing the activity
 * only if the write did not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021ExemptionsActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class ItFy2021ExemptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2021ExemptionsActivity activity;

    public ItFy2021ExemptionsClickListener(ITFY2021ExemptionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ITFY2021ExemptionsActivity exemptionsActivity = this.activity;
        switch (mode) {
            case 0:
                ((InputMethodManager) exemptionsActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(exemptionsActivity.editHouseRent.getWindowToken(), 0);
                exemptionsActivity.editHouseRent.setError(null);
                exemptionsActivity.editLta.setError(null);
                exemptionsActivity.editChildEducation.setError(null);
                exemptionsActivity.editUniformBills.setError(null);
                exemptionsActivity.editHouseRent.setText("");
                exemptionsActivity.editLta.setText("");
                exemptionsActivity.editChildEducation.setText("");
                exemptionsActivity.editUniformBills.setText("");
                return;
            default:
                String[] exemptionArgs;
                ((InputMethodManager) exemptionsActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(exemptionsActivity.editHouseRent.getWindowToken(), 0);
                // Errors are cleared before parsing, so no message from an earlier attempt stays
                // on a field once the values are saved.
                exemptionsActivity.editHouseRent.setError(null);
                exemptionsActivity.editLta.setError(null);
                exemptionsActivity.editChildEducation.setError(null);
                exemptionsActivity.editUniformBills.setError(null);
                // The array holds the year for both the stored financial_year column and the WHERE
                // argument, keeping the two identical.
                exemptionArgs = new String[]{exemptionsActivity.financialYear};
                BigDecimal houseRentAmount = AmountParser.parse(exemptionsActivity.editHouseRent);
                BigDecimal ltaAmount = AmountParser.parse(exemptionsActivity.editLta);
                BigDecimal childEducationAmount = AmountParser.parse(exemptionsActivity.editChildEducation);
                BigDecimal uniformAmount = AmountParser.parse(exemptionsActivity.editUniformBills);
                SQLiteOpenHelper databaseHelper = exemptionsActivity.exemptionCalculator;
                try {
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", exemptionArgs[0]);
                    // Amounts go in as BigDecimal.toString text, so the columns receive strings
                    // rather than numeric values.
                    values.put("house_rent_paid", houseRentAmount.toString());
                    values.put("lta_spent", ltaAmount.toString());
                    values.put("children_education_bills", childEducationAmount.toString());
                    values.put("uniform_bills", uniformAmount.toString());
                    // update touches only an existing row for this year; a year with no row
                    // updates nothing, raises no error, and the activity still finishes.
                    database.update("table_it_exemptions", values, "financial_year = ?", exemptionArgs);
                    database.close();
                } catch (Exception ignored) {
                    // Any exception ends the click here with a toast, leaving the activity open
                    // with the entered values.
                    Toast.makeText(exemptionsActivity, "Could not save exemptions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen finishes only after the save succeeded.
                exemptionsActivity.finish();
        }
    }
}
