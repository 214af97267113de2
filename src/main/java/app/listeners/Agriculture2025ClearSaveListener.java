/*
 * Handles the clear and save buttons of the agriculture income form, using the kind given at
 * construction to pick the branch. Kind 0 hides the keyboard, removes both error marks and empties
 * both amount fields. Any other kind reads the income and expenses fields, treating blank or
 * unparsable text as zero, and writes both amounts as text into the row for the activity's
 * financial year. It then closes the screen; if the write fails it shows a message and keeps the
 * form open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025IncomeAgricultureActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class Agriculture2025ClearSaveListener implements View.OnClickListener {
    public final int kind;
    public final IT2025IncomeAgricultureActivity activity;

    public Agriculture2025ClearSaveListener(IT2025IncomeAgricultureActivity iT2025IncomeAgricultureActivity, int i) {
        this.kind = i;
        this.activity = iT2025IncomeAgricultureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IT2025IncomeAgricultureActivity iT2025IncomeAgricultureActivity = this.activity;
                int mode = IT2025IncomeAgricultureActivity.ZERO_VALUE;
                ((InputMethodManager) iT2025IncomeAgricultureActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2025IncomeAgricultureActivity.agriIncomeInput.getWindowToken(), 0);
                iT2025IncomeAgricultureActivity.agriIncomeInput.setError(null);
                iT2025IncomeAgricultureActivity.agriExpensesInput.setError(null);
                // Empty text is the state the save branch reads as zero, so saving right after a
                // clear stores 0 for both amounts.
                iT2025IncomeAgricultureActivity.agriIncomeInput.setText("");
                iT2025IncomeAgricultureActivity.agriExpensesInput.setText("");
                return;
            }
            default: {
                IT2025IncomeAgricultureActivity iT2025IncomeAgricultureActivity2 = this.activity;
                int mode = IT2025IncomeAgricultureActivity.ZERO_VALUE;
                ((InputMethodManager) iT2025IncomeAgricultureActivity2.getSystemService("input_method")).hideSoftInputFromWindow(iT2025IncomeAgricultureActivity2.agriIncomeInput.getWindowToken(), 0);
                iT2025IncomeAgricultureActivity2.agriIncomeInput.setError(null);
                iT2025IncomeAgricultureActivity2.agriExpensesInput.setError(null);
                BigDecimal expenses = BigDecimal.ZERO;
                String financialYear = iT2025IncomeAgricultureActivity2.financialYear;
                String incomeText = iT2025IncomeAgricultureActivity2.agriIncomeInput.getText().toString();
                boolean empty = incomeText.isEmpty();
                String zeroText = "0";
                // Blank income is sent to the parser as "0", so an untouched field is stored as 0
                // rather than being parsed as empty text.
                BigDecimal income = DecimalParser.parseDecimal(empty ? "0" : incomeText);
                // At this point expenses still holds BigDecimal.ZERO, so income text the parser
                // returns null for also becomes zero; for example, "abc" is saved as 0.
                if (income == null) {
                    income = expenses;
                }
                String expensesText = iT2025IncomeAgricultureActivity2.agriExpensesInput.getText().toString();
                // Expenses follow the same rule: blank becomes "0", and a null parse result leaves
                // the ZERO assigned above.
                BigDecimal parsedExpenses = DecimalParser.parseDecimal(!expensesText.isEmpty() ? expensesText : zeroText);
                if (parsedExpenses != null) {
                    expenses = parsedExpenses;
                }
                SQLiteOpenHelper helper = iT2025IncomeAgricultureActivity2.store;
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("income_from_agriculture", income.toString());
                    values.put("expenses_incurred_agriculture", expenses.toString());
                    // Only an existing row whose financial_year matches the activity's year is
                    // changed. update inserts no row, so when none matches the call returns
                    // without error and stores nothing. Amounts are stored in BigDecimal.toString
                    // form, e.g. 12500.50.
                    writableDatabase.update("table_it_income_agriculture", values, "financial_year = ?",
                            new String[]{financialYear});
                    writableDatabase.close();
                } catch (Exception e) {
                    Toast.makeText(iT2025IncomeAgricultureActivity2, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only after the update returned without throwing.
                iT2025IncomeAgricultureActivity2.finish();
                return;
            }
        }
    }
}
