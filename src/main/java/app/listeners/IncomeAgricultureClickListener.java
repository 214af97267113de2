/*
 * Handles reset and save for the agriculture income screen, choosing by the action code set at
 * construction: 0 clears both fields and their errors, and any other value saves. Save turns each
 * field into a BigDecimal, reading empty text as "0" and a null parse result as zero. It then
 * updates the table_it_income_agriculture row for the activity's financial year and finishes the
 * activity unless the write throws.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022IncomeAgricultureActivity;

import java.math.BigDecimal;
import app.util.DecimalParser;

public final class IncomeAgricultureClickListener implements View.OnClickListener {
    /**
     * 0 resets the two fields; every other value saves.
     */
    public final int action;
    public final ITFY2022IncomeAgricultureActivity activity;

    public IncomeAgricultureClickListener(ITFY2022IncomeAgricultureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Reset: clear both inputs and their errors
                ITFY2022IncomeAgricultureActivity activity = this.activity;
                int defaultCode = ITFY2022IncomeAgricultureActivity.DEFAULT_CODE;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.agricultureIncomeInput.getWindowToken(), 0);
                activity.agricultureIncomeInput.setError(null);
                activity.agricultureExpensesInput.setError(null);
                activity.agricultureIncomeInput.setText("");
                activity.agricultureExpensesInput.setText("");
                return;
            }
            default: {
                // Save: store income and expenses for the financial year and close
                ITFY2022IncomeAgricultureActivity activity = this.activity;
                int defaultCode = ITFY2022IncomeAgricultureActivity.DEFAULT_CODE;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.agricultureIncomeInput.getWindowToken(), 0);
                activity.agricultureIncomeInput.setError(null);
                activity.agricultureExpensesInput.setError(null);
                // expenses starts at zero and doubles as the fallback for income below; it is
                // replaced only when the expenses text parses.
                BigDecimal expenses = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                String incomeText = activity.agricultureIncomeInput.getText().toString();
                // A blank field becomes "0" before parsing, so an empty income is stored as
                // whatever DecimalParser makes of "0".
                if (incomeText.isEmpty()) {
                    incomeText = "0";
                }
                BigDecimal income = DecimalParser.parse(incomeText);
                // Example: if DecimalParser returns null for the income text, income becomes
                // BigDecimal.ZERO and is stored as "0", and no field error is shown.
                if (income == null) {
                    // expenses still holds zero here
                    income = expenses;
                }
                String expensesText = activity.agricultureExpensesInput.getText().toString();
                // Same empty-to-"0" rule applied inline; a null result leaves expenses at zero.
                BigDecimal parsedExpenses = DecimalParser.parse(!expensesText.isEmpty() ? expensesText : "0");
                if (parsedExpenses != null) {
                    expenses = parsedExpenses;
                }
                SQLiteOpenHelper dbHelper = activity.calculator;
                // Throws NullPointerException outside the try when calculator is null, so that
                // case bypasses the toast.
                dbHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", financialYear);
                    contentValues.put("income_from_agriculture", income.toString());
                    contentValues.put("expenses_incurred_agriculture", expenses.toString());
                    // update only rewrites an existing row for the year; when none matches it
                    // affects zero rows without throwing, and the screen still closes.
                    writableDatabase.update("table_it_income_agriculture", contentValues, "financial_year = ?", new String[]{financialYear});
                    writableDatabase.close();
                } catch (Exception ignored) {
                    // A long toast reports the failure, and the return keeps the screen open so
                    // the entered values are not lost.
                    Toast.makeText(activity, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
                // Closes the screen only when the write did not throw; a failure is reported above.
                activity.finish();
                return;
            }
        }
    }
}
