/*
 * Clears or saves the business income and expense amounts for one financial year. Reset hides the
 * keyboard, removes both field errors and empties both fields. Save turns empty or unparsable text
 * into zero, updates the table_it_income_business_profession row whose financial_year equals the
 * activity's, and closes the screen. If the write throws, a toast is shown and the screen stays
 * open.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021IncomeBusinessProfessionActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class ITFY2021IncomeBusinessProfessionClickListener implements View.OnClickListener {

    /**
     * 0 selects reset; any other value selects save.
     */
    public final int type;
    public final ITFY2021IncomeBusinessProfessionActivity activity;

    public ITFY2021IncomeBusinessProfessionClickListener(ITFY2021IncomeBusinessProfessionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The income field's window token serves to hide the keyboard for both fields,
                // which share the activity's window.
                ITFY2021IncomeBusinessProfessionActivity resetActivity = activity;
                ((InputMethodManager) resetActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(resetActivity.editBusinessIncome.getWindowToken(), 0);
                resetActivity.editBusinessIncome.setError(null);
                resetActivity.editBusinessExpenses.setError(null);
                resetActivity.editBusinessIncome.setText("");
                resetActivity.editBusinessExpenses.setText("");
                break;
            }
            default: {
                ITFY2021IncomeBusinessProfessionActivity saveActivity = activity;
                ((InputMethodManager) saveActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(saveActivity.editBusinessIncome.getWindowToken(), 0);
                saveActivity.editBusinessIncome.setError(null);
                saveActivity.editBusinessExpenses.setError(null);
                BigDecimal zero = BigDecimal.ZERO;
                String financialYearString = saveActivity.financialYear;
                //Income from Business
                String businessIncomeString = saveActivity.editBusinessIncome.getText().toString();
                // An empty field becomes "0" before parsing, and a null from DecimalParser becomes
                // zero, so both amounts are non-null; e.g. income "" with expenses "2500" saves
                // "0" and "2500".
                businessIncomeString = businessIncomeString.isEmpty() ? "0" : businessIncomeString;
                BigDecimal businessIncomeValue = DecimalParser.parse(businessIncomeString);
                businessIncomeValue = businessIncomeValue != null ? businessIncomeValue : zero;
                //Expenses incurred for business
                String businessExpensesString = saveActivity.editBusinessExpenses.getText().toString();
                businessExpensesString = businessExpensesString.isEmpty() ? "0" : businessExpensesString;
                BigDecimal businessExpensesValue = DecimalParser.parse(businessExpensesString);
                businessExpensesValue = businessExpensesValue != null ? businessExpensesValue : zero;
                // The database is opened inside the try through the activity's incomeCalculator
                // helper, so an open failure also ends in the toast.
                SQLiteOpenHelper helper = saveActivity.incomeCalculator;
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYearString);
                    values.put("income_from_business", businessIncomeValue.toString());
                    values.put("expenses_incurred_business", businessExpensesValue.toString());
                    // Only a row already present for this year is changed; if none matches,
                    // nothing is stored and the screen still closes. The year column is rewritten
                    // with its own value.
                    writableDatabase.update("table_it_income_business_profession", values, "financial_year = ?",
                            new String[]{financialYearString});
                    writableDatabase.close();
                } catch (Exception e) {
                    // The early return skips finish, keeping both entered amounts on screen.
                    Toast.makeText(saveActivity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs after the try only when the database write did not throw.
                saveActivity.finish();
            }
        }
    }
}
