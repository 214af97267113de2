/*
 * Resets or saves the agriculture income form, which has two amounts: income earned and expenses
 * incurred. Action 0 hides the keyboard, removes both field errors and empties both fields. Any
 * other action turns blank text into "0" and parses both fields with DecimalParser, using zero
 * whenever the parser returns null. It then writes the two values into the
 * table_it_income_agriculture row for the activity's financial year and finishes the activity. A
 * database failure shows a toast instead of finishing.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021IncomeAgricultureActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * Pairs one activity with an action code. Code 0 resets and all other codes save.
 */
public final class ItfyIncomeAgricultureClickListener implements View.OnClickListener {
    private final ITFY2021IncomeAgricultureActivity activity;
    private final int action;
    public ItfyIncomeAgricultureClickListener(ITFY2021IncomeAgricultureActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        switch(this.action){
            case 0 :
                int DEFAULT_VALUE = ITFY2021IncomeAgricultureActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.editAgricultureIncome.getWindowToken(), 0);
                // Errors are cleared field by field here because this form has just these two
                // inputs.
                this.activity.editAgricultureIncome.setError(null);
                this.activity.editAgricultureExpenses.setError(null);
                activity.editAgricultureIncome.setText("");
                activity.editAgricultureExpenses.setText("");
                break;

            default :
                DEFAULT_VALUE = ITFY2021IncomeAgricultureActivity.DEFAULT_VALUE;
                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(activity.editAgricultureIncome.getWindowToken(), 0);
                this.activity.editAgricultureIncome.setError(null);
                this.activity.editAgricultureExpenses.setError(null);

                BigDecimal zero = new BigDecimal("0");
                String financialyear = activity.financialYear;
                BigDecimal income;
                BigDecimal expenses;

                String agriIncome = activity.editAgricultureIncome.getText().toString();
                String agriExpenses = activity.editAgricultureExpenses.getText().toString();
                // Blank text is replaced by "0" before parsing, so an empty field is saved as zero
                // rather than sent to the parser empty.
                if(agriIncome.isEmpty()){
                    agriIncome = "0";
                }
                if(agriExpenses.isEmpty()){
                    agriExpenses = "0";
                }

                income = DecimalParser.parse(agriIncome);
                expenses = DecimalParser.parse(agriExpenses);
                // A null result from DecimalParser is replaced by zero, so the save goes ahead
                // with 0 for that field and no field error is set.
                if(income == null){
                    income = zero;
                }
                if(expenses == null){
                    expenses = zero;
                }

                // The activity's incomeCalculator field is the SQLiteOpenHelper used to open the
                // writable database.
                SQLiteOpenHelper sqLiteOpenHelper = this.activity.incomeCalculator;
                try {
                    SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
                    ContentValues  cv = new ContentValues();
                    cv.put("financial_year", financialyear);
                    cv.put("income_from_agriculture", income.toString());
                    cv.put("expenses_incurred_agriculture", expenses.toString());

                    String where = "financial_year = ?";
                    String[] whereArgs = { financialyear };

                    // Only the row whose financial_year equals the activity's year changes. If
                    // there is none, zero rows are affected and the screen still closes.
                    database.update("table_it_income_agriculture", cv, where, whereArgs);
                    database.close();
                }
                catch (Exception ignored) {
                    Toast.makeText(this.activity, "Could not save agriculture income", Toast.LENGTH_LONG).show();
                    return;
                }
                this.activity.finish();
                break;
        }
    }
}
