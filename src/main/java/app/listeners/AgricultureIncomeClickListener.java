/*
 * Handles the two buttons of the agriculture income screen, picked by the action code fixed at
 * construction. Action 0 hides the keyboard and empties both amount fields along with their
 * errors. Any other action reads both fields as decimals and writes them into the agriculture row
 * for the activity's financial year, using the activity's SQLite helper. The screen closes only
 * after that write returns without an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020IncomeAgricultureActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class AgricultureIncomeClickListener implements View.OnClickListener {

    public final ITFY2020IncomeAgricultureActivity activity;
    /**
     * 0 selects the clear branch; every other value selects save.
     */
    public final int action;

    public AgricultureIncomeClickListener(ITFY2020IncomeAgricultureActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final ITFY2020IncomeAgricultureActivity a = activity;

        switch (action) {

            case 0:
                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.agricultureIncomeField.getWindowToken(), 0);
                a.agricultureIncomeField.setError(null);
                a.agricultureExpensesField.setError(null);
                a.agricultureIncomeField.setText("");
                a.agricultureExpensesField.setText("");

                break;

            default:

                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.agricultureIncomeField.getWindowToken(), 0);
                a.agricultureIncomeField.setError(null);
                a.agricultureExpensesField.setError(null);

                // Fallback for entries DecimalParser returns null for: such an amount is saved as
                // zero and the save goes on.
                BigDecimal error = BigDecimal.ZERO;

                final String financialYear = a.financialYear;

                final String incomeText = a.agricultureIncomeField.getText().toString();

                // An empty field is parsed as "0", so a blank income is stored as 0 rather than
                // treated as missing.
                BigDecimal agricultureIncome = DecimalParser.parse(incomeText.isEmpty() ? "0" : incomeText);

                if (agricultureIncome == null) {
                    agricultureIncome = error;
                }

                final String expensesText = a.agricultureExpensesField.getText().toString();

                // Same rule as the income, with the test written the other way round: a blank
                // expense becomes 0.
                BigDecimal agricultureExpenses = DecimalParser.parse(!expensesText.isEmpty() ? expensesText : "0");

                if (agricultureExpenses == null) {
                    agricultureExpenses = error;
                }

                final SQLiteOpenHelper helper = a.taxDataRepository;


                try {

                    ContentValues values;

                    final SQLiteDatabase db = helper.getWritableDatabase();

                    values = new ContentValues();


                    // financial_year is also the WHERE key with the same value, so that column is
                    // rewritten unchanged.
                    values.put("financial_year", financialYear);
                    values.put("income_from_agriculture", agricultureIncome.toString());
                    values.put("expenses_incurred_agriculture", agricultureExpenses.toString());

                    final String tableName = "table_it_income_agriculture";

                    // update changes only a row already present for this year and never inserts
                    // one; when no row matches, the call still returns normally and the screen
                    // closes.
                    db.update(tableName, values, "financial_year = ?", new String[]{financialYear});

                    // Not reached if update throws. The exception is reported below.
                    db.close();

                } catch (Exception e) {
                    Toast.makeText(a, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }

                // Runs only when the save did not throw, so a failed save leaves the screen open.
                a.finish();

        }
    }
}
