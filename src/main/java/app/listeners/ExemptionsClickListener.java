/*
 * Clears or saves the five exemption amounts of an ITFY2019ExemptionsActivity, chosen by the mode
 * fixed at construction: mode 0 empties the inputs, and any other mode parses them and writes them
 * to the activity's database. Both paths first hide the keyboard and clear the field errors. The
 * save updates the row whose financial_year equals the activity's financialYear. It closes the
 * screen only when no exception was raised.
 */
package app.listeners;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019ExemptionsActivity;

import java.math.BigDecimal;

public final class ExemptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2019ExemptionsActivity activity;

    public ExemptionsClickListener(ITFY2019ExemptionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ITFY2019ExemptionsActivity activity = this.activity;
                int i = ITFY2019ExemptionsActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), 0);
                // All five errors are removed, so no message remains on a field that is about to
                // be emptied.
                activity.houseRentInput.setError(null);
                activity.medicalBillsInput.setError(null);
                activity.ltaInput.setError(null);
                activity.childEducationInput.setError(null);
                activity.uniformBillsInput.setError(null);

                activity.houseRentInput.setText("");
                activity.medicalBillsInput.setText("");
                activity.ltaInput.setText("");
                activity.childEducationInput.setText("");
                activity.uniformBillsInput.setText("");

                break;
            }
            default: {
                ITFY2019ExemptionsActivity activity = this.activity;
                int i = ITFY2019ExemptionsActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), 0);
                activity.houseRentInput.setError(null);
                activity.medicalBillsInput.setError(null);
                activity.ltaInput.setError(null);
                activity.childEducationInput.setError(null);
                activity.uniformBillsInput.setError(null);
                BigDecimal houseRent = BigDecimal.ZERO;
                BigDecimal medicalBills = BigDecimal.ZERO;
                BigDecimal lta = BigDecimal.ZERO;
                BigDecimal childEducation = BigDecimal.ZERO;
                BigDecimal uniformBills = BigDecimal.ZERO;
                // The year is both a written column value and the argument of the WHERE clause, so
                // the row's year never changes.
                String financialYear = activity.financialYear;
                // Every amount is read through AmountParser before the try begins, so an exception
                // thrown while parsing is not caught by it.
                houseRent = util.AmountParser.parse(activity.houseRentInput);
                medicalBills = util.AmountParser.parse(activity.medicalBillsInput);
                lta = util.AmountParser.parse(activity.ltaInput);
                childEducation = util.AmountParser.parse(activity.childEducationInput);
                uniformBills = util.AmountParser.parse(activity.uniformBillsInput);
                SQLiteOpenHelper helper = activity.dataStore;
                try {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    android.content.ContentValues cv = new android.content.ContentValues();
                    cv.put("financial_year", financialYear);
                    // Amounts are stored as their BigDecimal string form, not as numbers.
                    cv.put("house_rent_paid", houseRent.toString());
                    cv.put("medical_bills_produced", medicalBills.toString());
                    cv.put("lta_spent", lta.toString());
                    cv.put("children_education_bills", childEducation.toString());
                    cv.put("uniform_bills", uniformBills.toString());

                    // update changes only rows already present for this year. When none matches,
                    // it returns 0 and inserts nothing without raising an error, and the screen
                    // still closes.
                    database.update("table_it_exemptions", cv, "financial_year = ?", new String[]{financialYear});
                    database.close();
                } catch (Exception ignored) {
                    // Returning here keeps the screen open with the entered values, so the save
                    // can be tried again.
                    Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish runs only when the save did not throw; a failure is reported above.
                activity.finish();

                break;
            }
        }
    }
}
