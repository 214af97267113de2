/*
 * Clears or saves the business income and expenses entered for one financial year. Code 0 hides
 * the keyboard, drops any field errors and empties both inputs. Any other code does the first two
 * steps, then turns each field into a BigDecimal, with blank text parsed as "0" and a null parse
 * result replaced by zero. It updates the table_it_income_business_profession row for the
 * activity's year and finishes the activity only when the write did not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025IncomeBusinessActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class IncomeBusinessClickListener
implements View.OnClickListener
{
    public final IT2025IncomeBusinessActivity activity;

    public final int action;


    public IncomeBusinessClickListener(IT2025IncomeBusinessActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch(action) {

            case 0:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                // Errors are removed before the fields are emptied, so a reset leaves neither text
                // nor an error message on either input.
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);
                activity.businessIncomeInput.setText("");
                activity.businessExpensesInput.setText("");
               break;

            default:
                imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);

                BigDecimal DECIMAL_ZERO = BigDecimal.ZERO;

                String financialYear = activity.financialYear;
                BigDecimal businessIncome = BigDecimal.ZERO;

                // An empty field is replaced by "0" before parsing, so DecimalParser never
                // receives an empty string.
                String businessIncomeText = activity.businessIncomeInput.getText().toString();

                if (businessIncomeText.isEmpty()) {
                    businessIncomeText = "0";
                }

                businessIncome = DecimalParser.parse(businessIncomeText);

                // A null result from DecimalParser falls back to zero, so the save goes ahead and
                // no error is set on the field.
                if (businessIncome == null) {
                    businessIncome = DECIMAL_ZERO;
                }

                BigDecimal businessExpenses = BigDecimal.ZERO;

                String businessExpensesText = activity.businessExpensesInput.getText().toString();

                // Expenses get the same blank-to-"0" and null-to-zero handling as income.
                if (businessExpensesText.isEmpty()) {
                    businessExpensesText = "0";
                }

                businessExpenses = DecimalParser.parse(businessExpensesText);

                if (businessExpenses == null) {
                    businessExpenses = DECIMAL_ZERO;
                }

                SQLiteOpenHelper store = activity.store;
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("income_from_business", businessIncome.toString());
                    values.put("expenses_incurred_business", businessExpenses.toString());
                    // Income and expenses are stored as two separate values, and no difference is
                    // worked out here. Only an existing row for the year is changed; none is
                    // inserted.
                    db.update("table_it_income_business_profession", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception e) {
                    // On any exception a toast shows and the method returns before finish, keeping
                    // the inputs on screen.
                    Toast.makeText(activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }

                activity.finish();
                break;
        }

    }

}
