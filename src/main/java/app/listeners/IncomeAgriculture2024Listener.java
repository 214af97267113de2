/*
 * Backs the clear and save buttons of a two-amount agriculture income form. Both paths first hide
 * the keyboard using the income input's window token and clear both field errors. Saving turns
 * empty text into "0" before DecimalParser runs and treats a null parse result as zero. It then
 * updates the row for the financial year in table_it_income_agriculture, logging and showing a
 * toast on any exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024IncomeAgricultureActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * Mode 0 empties both inputs and keeps the screen open. Every other mode saves both amounts for
 * the financial year and finishes the activity once the save succeeds.
 */
public final class IncomeAgriculture2024Listener implements View.OnClickListener {
    public final int mode;

    public final IT2024IncomeAgricultureActivity activity;

    public IncomeAgriculture2024Listener(IT2024IncomeAgricultureActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.mode;
        IT2024IncomeAgricultureActivity host = this.activity;
        switch (i) {
            case 0:
                int modeOnClear = IT2024IncomeAgricultureActivity.DEFAULT_MODE;
                InputMethodManager inputMethodManager = (InputMethodManager) host.getSystemService("input_method");
                IBinder windowToken = host.incomeEarnedInput.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                // Errors are cleared before the text so that no message from an earlier attempt
                // stays on an emptied field.
                host.incomeEarnedInput.setError(null);
                host.expensesIncurredInput.setError(null);
                host.incomeEarnedInput.setText("");
                host.expensesIncurredInput.setText("");
                return;
            default:
                int modeOnSave = IT2024IncomeAgricultureActivity.DEFAULT_MODE;
                InputMethodManager inputMethodManager2 = (InputMethodManager) host.getSystemService("input_method");
                IBinder windowToken2 = host.incomeEarnedInput.getWindowToken();
                inputMethodManager2.hideSoftInputFromWindow(windowToken2, 0);
                host.incomeEarnedInput.setError(null);
                host.expensesIncurredInput.setError(null);
                // Shared zero: the fallback for income and the default expenses value, replaced
                // only when expense parsing returns non-null.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                String year = host.financialYear;
                String valueString = host.incomeEarnedInput.getText().toString();
                // Empty text is passed as "0" so the parser never sees empty input, and any null
                // result becomes zero.
                BigDecimal incomeEarned = DecimalParser.parse(valueString.isEmpty() ? "0" : valueString);
                if (incomeEarned == null) {
                    incomeEarned = bigDecimal;
                }

                String textString = host.expensesIncurredInput.getText().toString();
                String str2 = "0";
                if (!textString.isEmpty()) {
                    str2 = textString;
                }
                BigDecimal expenses = DecimalParser.parse(str2);
                if (expenses != null) {
                    bigDecimal = expenses;
                }
                SQLiteOpenHelper sqLiteOpenHelper = host.store;
                // getClass() fails fast with NullPointerException if store is null. It sits
                // outside the try, so that failure is not caught.
                sqLiteOpenHelper.getClass();
                try {
                    SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", year);
                    values.put("income_from_agriculture", incomeEarned.toString());
                    values.put("expenses_incurred_agriculture", bigDecimal.toString());
                    // The year is bound as an argument, so its characters are matched literally
                    // and not read as SQL.
                    String whereClause = "financial_year = ?";
                    String[] whereArgs = new String[]{year};

                    SQLiteDatabase db = database;
                    String table = "table_it_income_agriculture";
                    // Only an existing row for the year changes. With none, nothing is written, no
                    // exception occurs and the activity still finishes.
                    db.update(table, values, whereClause, whereArgs);
                    db.close();
                    // This leaves the switch for finish(). If the save throws, the error is logged
                    // and shown, and the activity stays open with the entered amounts.
                    break;
                } catch (Exception ex) {
                    // Logs the exception with its stack trace, then tells the user.
                    Log.e("IncomeAgriculture2024", "Could not save agriculture income", ex);
                    Toast.makeText(host, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
        }
        host.finish();
    }
}
