/*
 * Backs two buttons on the exemptions form, chosen by the action given at construction. Both first
 * hide the soft keyboard and clear the error marks on the four amount fields. Action 0 then
 * empties those fields. Any other action parses the four amounts with AmountParser and writes them
 * as strings into the table_it_exemptions row for the activity's financial year, showing a toast
 * and staying open if the database calls throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023ExemptionsActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ExemptionsSaveClickListener implements View.OnClickListener {
    public final int action;
    public final ITFY2023ExemptionsActivity activity;

    public ExemptionsSaveClickListener(ITFY2023ExemptionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                int equalizer = ITFY2023ExemptionsActivity.defaultCode;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // houseRentInput's window token is the token of the whole form's window, so the
                // keyboard closes whichever field has focus.
                manager.hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                activity.houseRentInput.setError(null);
                activity.ltaInput.setError(null);
                activity.childEducationInput.setError(null);
                activity.uniformBillsInput.setError(null);

                activity.houseRentInput.setText("");
                activity.ltaInput.setText("");
                activity.childEducationInput.setText("");
                activity.uniformBillsInput.setText("");

                break;
            }
            default:{
                int equalizer = ITFY2023ExemptionsActivity.defaultCode;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                activity.houseRentInput.setError(null);
                activity.ltaInput.setError(null);
                activity.childEducationInput.setError(null);
                activity.uniformBillsInput.setError(null);

                BigDecimal heightControl = BigDecimal.ZERO;
                // This one-element array is both the stored financial_year value and the
                // where-clause argument, so the update never moves the row to another year.
                String[] lifeness = new String[]{activity.financialYear};
                // Parsing happens before the try; a null result from AmountParser would only fail
                // at toString inside the try, ending in the toast.
                BigDecimal houseRentPaid = AmountParser.parse(activity.houseRentInput);
                BigDecimal ltaSpent = AmountParser.parse(activity.ltaInput);
                BigDecimal childrenEducationBills = AmountParser.parse(activity.childEducationInput);
                BigDecimal uniformBills = AmountParser.parse(activity.uniformBillsInput);

                SQLiteOpenHelper repository = activity.repository;
                SQLiteDatabase db = null;
                try {
                    db = repository.getWritableDatabase();
                    ContentValues data = new ContentValues();
                    data.put("financial_year", lifeness[0]);
                    data.put("house_rent_paid", houseRentPaid.toString());
                    data.put("lta_spent", ltaSpent.toString());
                    data.put("children_education_bills", childrenEducationBills.toString());
                    data.put("uniform_bills", uniformBills.toString());
                    // update only rewrites a row that already exists for this year. If none exists
                    // it changes nothing and does not throw, and the screen still finishes.
                    db.update("table_it_exemptions", data, "financial_year = ?", lifeness);
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; a failure is reported above.
                activity.finish();
                break;
            }
        }
    }
}
