/*
 * Serves the clear and save buttons of the 2027 house property income screen, selected by the
 * action code: 0 empties the rent, municipal tax and loan interest fields, and any other value
 * saves them. Each branch hides the keyboard and clears the three fields' errors first. Saving
 * parses each field with DecimalParser, reading empty text as "0" and replacing a null result with
 * zero. It then updates the table_it_income_property row for the activity's financial year before
 * finishing the activity.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027IncomePropertyActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IncomeProperty2027ClickListener implements View.OnClickListener {

    public final int action;

    public final IT2027IncomePropertyActivity activity;

    public IncomeProperty2027ClickListener(IT2027IncomePropertyActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action){
            case 0:

                IT2027IncomePropertyActivity activity = this.activity;

                int i = IT2027IncomePropertyActivity.zeroValue;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                activity.rentReceivedInput.setText("");
                activity.municipalTaxInput.setText("");
                activity.loanInterestInput.setText("");
                break;
            default:
                activity = this.activity;

                int i2 = IT2027IncomePropertyActivity.zeroValue;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.rentReceivedInput.getWindowToken(), 0);
                activity.rentReceivedInput.setError(null);
                activity.municipalTaxInput.setError(null);
                activity.loanInterestInput.setError(null);
                BigDecimal zero = BigDecimal.ZERO;
                // One array feeds both the where-clause argument of update and the financial_year
                // value written to the row.
                String[] strArr = {activity.financialYear};
                String obj = activity.rentReceivedInput.getText().toString();
                // Blank text is parsed as "0", so an empty rent field is saved as 0.
                BigDecimal parseDecimal = DecimalParser.parseDecimal(obj.isEmpty() ? "0" : obj);
                // Both fallbacks read zero while it still holds BigDecimal.ZERO, so they must come
                // before the loan interest step, which may overwrite that variable.
                if (parseDecimal == null) {
                    parseDecimal = zero;
                }
                String obj2 = activity.municipalTaxInput.getText().toString();
                BigDecimal parseDecimal2 = DecimalParser.parseDecimal(obj2.isEmpty() ? "0" : obj2);
                if (parseDecimal2 == null) {
                    parseDecimal2 = zero;
                }
                String obj3 = activity.loanInterestInput.getText().toString();
                BigDecimal parseDecimal3 = DecimalParser.parseDecimal(obj3.isEmpty() ? "0" : obj3);
                // The variable zero becomes the loan interest amount when parsing succeeds and
                // stays BigDecimal.ZERO otherwise; it is what ends up in home_loan_interest_rent.
                if (parseDecimal3 != null) {
                    zero = parseDecimal3;
                }
                SQLiteOpenHelper sQLiteOpenHelper = activity.repository;
                // getClass throws NullPointerException when the repository is null, and because
                // the call is outside the try, that case skips the toast.
                sQLiteOpenHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", strArr[0]);
                    contentValues.put("rent_received", parseDecimal.toString());
                    contentValues.put("municipal_tax_paid", parseDecimal2.toString());
                    contentValues.put("home_loan_interest_rent", zero.toString());
                    // update changes only an existing row for this year; when none matches, it
                    // returns 0 without throwing and the activity still finishes.
                    writableDatabase.update("table_it_income_property", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(activity, "Could not save the values. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only when the update completed; after a failed save the screen stays open.
                activity.finish();
        }

    }
}
