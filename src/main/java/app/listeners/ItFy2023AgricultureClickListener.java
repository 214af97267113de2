/*
 * Handles the clear and save buttons of the 2023 agriculture income screen. Mode 0 hides the
 * keyboard and clears the income and expenses fields. Any other mode reads both fields, turning
 * blank input into "0" and a null parse into zero. It writes them to table_it_income_agriculture
 * for the activity's financialYear and finishes the activity only when the update did not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023IncomeAgricultureActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class ItFy2023AgricultureClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2023IncomeAgricultureActivity activity;

    public ItFy2023AgricultureClickListener(ITFY2023IncomeAgricultureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ITFY2023IncomeAgricultureActivity agricultureActivity = this.activity;
        switch (mode) {
            case 0:
                ((InputMethodManager) agricultureActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(agricultureActivity.incomeEarnedInput.getWindowToken(), 0);
                agricultureActivity.incomeEarnedInput.setError(null);
                agricultureActivity.expensesIncurredInput.setError(null);
                agricultureActivity.incomeEarnedInput.setText("");
                agricultureActivity.expensesIncurredInput.setText("");
                return;
            default:
                String[] yearArgs;
                ((InputMethodManager) agricultureActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(agricultureActivity.incomeEarnedInput.getWindowToken(), 0);
                agricultureActivity.incomeEarnedInput.setError(null);
                agricultureActivity.expensesIncurredInput.setError(null);
                // Both amounts start at ZERO and keep it when parsing returns null, so the update
                // has a value for each column.
                BigDecimal agricultureIncome = BigDecimal.ZERO;
                BigDecimal agricultureExpenses = BigDecimal.ZERO;
                yearArgs = new String[]{agricultureActivity.financialYear};
                String incomeText = agricultureActivity.incomeEarnedInput.getText().toString();
                // A blank field is parsed as "0" instead of an empty string; for example, an empty
                // income box becomes "0" before DecimalParser sees it.
                String incomeInput = "0";
                if (!incomeText.isEmpty()) {
                    incomeInput = incomeText;
                }
                BigDecimal parsedIncome = DecimalParser.parse(incomeInput);
                if (parsedIncome != null) {
                    agricultureIncome = parsedIncome;
                }
                // Expenses follow the same blank-to-"0" and null-to-ZERO steps as income.
                String expenseText = agricultureActivity.expensesIncurredInput.getText().toString();
                String expenseInput = "0";
                if (!expenseText.isEmpty()) {
                    expenseInput = expenseText;
                }
                BigDecimal parsedExpenses = DecimalParser.parse(expenseInput);
                if (parsedExpenses != null) {
                    agricultureExpenses = parsedExpenses;
                }
                SQLiteOpenHelper databaseHelper = agricultureActivity.repository;
                try {
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", yearArgs[0]);
                    values.put("income_from_agriculture", agricultureIncome.toString());
                    values.put("expenses_incurred_agriculture", agricultureExpenses.toString());
                    // Only an existing row for this year is changed; with no matching row the
                    // update affects nothing and the activity still finishes.
                    database.update("table_it_income_agriculture", values, "financial_year = ?", yearArgs);
                    database.close();
                } catch (Exception e) {
                    // On any exception the toast is shown and the method returns before finish, so
                    // the user stays on the screen with their entries.
                    Toast.makeText(agricultureActivity, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
                // The activity finishes only after the update succeeded.
                agricultureActivity.finish();
        }
    }
}
