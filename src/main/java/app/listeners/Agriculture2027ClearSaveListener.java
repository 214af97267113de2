/*
 * Serves the clear and save buttons of the 2027 agriculture income form, with the constructor's
 * kind choosing the branch on every click. Kind 0 hides the keyboard, drops any error marks and
 * blanks both amount fields. Other kinds read income and expenses, turning blank or unparsable
 * text into zero, and update the table_it_income_agriculture row for the activity's financial year
 * through its repository helper. A successful update closes the activity; an exception shows a
 * message and leaves it open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027IncomeAgricultureActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class Agriculture2027ClearSaveListener implements View.OnClickListener {
    public final int kind;
    public final IT2027IncomeAgricultureActivity activity;

    public Agriculture2027ClearSaveListener(IT2027IncomeAgricultureActivity iT2027IncomeAgricultureActivity, int i) {
        this.kind = i;
        this.activity = iT2027IncomeAgricultureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IT2027IncomeAgricultureActivity iT2027IncomeAgricultureActivity = this.activity;
                int mode = IT2027IncomeAgricultureActivity.defaultMode;
                ((InputMethodManager) iT2027IncomeAgricultureActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2027IncomeAgricultureActivity.agricultureIncomeAmount.getWindowToken(), 0);
                iT2027IncomeAgricultureActivity.agricultureIncomeAmount.setError(null);
                iT2027IncomeAgricultureActivity.agricultureExpensesAmount.setError(null);
                // Cleared fields are what the save branch later reads as zero for both amounts.
                iT2027IncomeAgricultureActivity.agricultureIncomeAmount.setText("");
                iT2027IncomeAgricultureActivity.agricultureExpensesAmount.setText("");
                return;
            }
            default: {
                IT2027IncomeAgricultureActivity iT2027IncomeAgricultureActivity2 = this.activity;
                int mode = IT2027IncomeAgricultureActivity.defaultMode;
                ((InputMethodManager) iT2027IncomeAgricultureActivity2.getSystemService("input_method")).hideSoftInputFromWindow(iT2027IncomeAgricultureActivity2.agricultureIncomeAmount.getWindowToken(), 0);
                iT2027IncomeAgricultureActivity2.agricultureIncomeAmount.setError(null);
                iT2027IncomeAgricultureActivity2.agricultureExpensesAmount.setError(null);
                BigDecimal expenses = BigDecimal.ZERO;
                String financialYear = iT2027IncomeAgricultureActivity2.financialYear;
                String incomeText = iT2027IncomeAgricultureActivity2.agricultureIncomeAmount.getText().toString();
                boolean empty = incomeText.isEmpty();
                String zeroText = "0";
                // An empty income field is parsed as "0", so no blank text reaches the parser.
                BigDecimal income = DecimalParser.parseDecimal(empty ? "0" : incomeText);
                // expenses is still BigDecimal.ZERO here, so an income string the parser rejects
                // with null is saved as zero; for example, "12,x" yields 0.
                if (income == null) {
                    income = expenses;
                }
                String expensesText = iT2027IncomeAgricultureActivity2.agricultureExpensesAmount.getText().toString();
                // The same fallback applies to expenses: blank text becomes "0", and a null result
                // keeps the ZERO set earlier.
                BigDecimal parsedExpenses = DecimalParser.parseDecimal(!expensesText.isEmpty() ? expensesText : zeroText);
                if (parsedExpenses != null) {
                    expenses = parsedExpenses;
                }
                SQLiteOpenHelper helper = iT2027IncomeAgricultureActivity2.repository;
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("income_from_agriculture", income.toString());
                    values.put("expenses_incurred_agriculture", expenses.toString());
                    // The update changes only the row whose financial_year equals the activity's
                    // year and inserts none, so with no matching row nothing is written and no
                    // error is raised. Each amount is stored as its BigDecimal.toString text.
                    writableDatabase.update("table_it_income_agriculture", values, "financial_year = ?",
                            new String[]{financialYear});
                    writableDatabase.close();
                } catch (Exception e) {
                    Toast.makeText(iT2027IncomeAgricultureActivity2, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish is reached only when the update call completed without throwing.
                iT2027IncomeAgricultureActivity2.finish();
                return;
            }
        }
    }
}
