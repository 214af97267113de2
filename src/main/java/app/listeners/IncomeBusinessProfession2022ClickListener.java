/*
 * Handles the clear and save buttons on the FY 2022 business and profession income screen, picked
 * by the action code: 0 empties the income and expenses fields and any other value stores them.
 * Both paths hide the keyboard and clear the field errors first. Saving turns each field's text
 * into a BigDecimal, reading empty text as "0" and a null parse result as zero. It then updates
 * the table_it_income_business_profession row for the activity's financial year and finishes the
 * activity once the update returns.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022IncomeBusinessProfessionActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IncomeBusinessProfession2022ClickListener implements View.OnClickListener {

    public final int action;

    public final ITFY2022IncomeBusinessProfessionActivity activity;

    public IncomeBusinessProfession2022ClickListener(ITFY2022IncomeBusinessProfessionActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action){
            case 0:

                ITFY2022IncomeBusinessProfessionActivity activity = this.activity;

                int i = ITFY2022IncomeBusinessProfessionActivity.DEFAULT_CODE;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);
                activity.businessIncomeInput.setText("");
                activity.businessExpensesInput.setText("");
                break;
            default:
                activity = this.activity;

                int i2 = ITFY2022IncomeBusinessProfessionActivity.DEFAULT_CODE;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);
                BigDecimal zero = BigDecimal.ZERO;
                // The array serves both as the where-clause argument list for update and as the
                // source of the financial_year value.
                String[] strArr = {activity.financialYear};
                String obj = activity.businessIncomeInput.getText().toString();
                // Empty text is swapped for "0" before parsing, so a blank income field is saved
                // as 0.
                BigDecimal parseDecimal = DecimalParser.parseDecimal(obj.isEmpty() ? "0" : obj);
                // This fallback reads zero while it still holds BigDecimal.ZERO, so it must run
                // before the expenses step below, which may overwrite that variable.
                if (parseDecimal == null) {
                    parseDecimal = zero;
                }
                String obj2 = activity.businessExpensesInput.getText().toString();
                BigDecimal parseDecimal2 = DecimalParser.parseDecimal(obj2.isEmpty() ? "0" : obj2);
                // The variable zero doubles as the expenses amount: it stays BigDecimal.ZERO when
                // parsing returns null and otherwise takes the parsed value, which is then stored
                // as expenses_incurred_business.
                if (parseDecimal2 != null) {
                    zero = parseDecimal2;
                }
                SQLiteOpenHelper sQLiteOpenHelper = activity.calculator;
                // getClass throws NullPointerException for a null helper, and because it runs
                // outside the try, that case skips the toast.
                sQLiteOpenHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", strArr[0]);
                    contentValues.put("income_from_business", parseDecimal.toString());
                    contentValues.put("expenses_incurred_business", zero.toString());
                    // update changes only an existing row whose financial_year matches; if no row
                    // matches, it returns 0 without an exception and the activity still finishes.
                    writableDatabase.update("table_it_income_business_profession", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only when the try did not throw, so the screen closes only once the update
                // completed.
                activity.finish();
                break;

        }

    }
}
