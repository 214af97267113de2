/*
 * Resets or saves the business and profession income form for one financial year. Action 0 hides
 * the keyboard, clears errors on the income and expenses fields and empties them. Any other action
 * treats blank text as "0", parses both fields with DecimalParser and uses zero for a null result.
 * It writes both values as text into the table_it_income_business_profession row matching the
 * activity's financial year, and finishes only if that write throws nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023IncomeBusinessProfessionActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * The action passed to the constructor is fixed for the life of the listener. It selects reset for
 * 0 and save otherwise.
 */
public final class ItfyIncomeBusinessProfessionClickListener implements View.OnClickListener {
    private final ITFY2023IncomeBusinessProfessionActivity activity;
    private final int action;
    public ItfyIncomeBusinessProfessionClickListener(ITFY2023IncomeBusinessProfessionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        switch(this.action){
            case 0 :
                int defaultCode = ITFY2023IncomeBusinessProfessionActivity.defaultCode;
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.incomeEarnedInput.getWindowToken(), 0);
                // Both field errors are removed before the text changes, so no old error message
                // stays on a field after a reset.
                this.activity.incomeEarnedInput.setError(null);
                this.activity.expensesIncurredInput.setError(null);
                activity.incomeEarnedInput.setText("");
                activity.expensesIncurredInput.setText("");
                break;

            default :
                defaultCode = ITFY2023IncomeBusinessProfessionActivity.defaultCode;
                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(activity.incomeEarnedInput.getWindowToken(), 0);
                this.activity.incomeEarnedInput.setError(null);
                this.activity.expensesIncurredInput.setError(null);

                BigDecimal zero = new BigDecimal("0");
                String financialyear = activity.financialYear;
                BigDecimal income;
                BigDecimal expenses;

                String bizIncome = activity.incomeEarnedInput.getText().toString();
                String bizExpenses = activity.expensesIncurredInput.getText().toString();
                // Empty input becomes "0", so a blank field is stored as zero.
                if(bizIncome.isEmpty()){
                    bizIncome = "0";
                }
                if(bizExpenses.isEmpty()){
                    bizExpenses = "0";
                }

                income = DecimalParser.parse(bizIncome);
                expenses = DecimalParser.parse(bizExpenses);
                // When DecimalParser returns null, zero is used instead. For example, a rejected
                // expenses entry is saved as 0 alongside the income, with no error shown.
                if(income == null){
                    income = zero;
                }
                if(expenses == null){
                    expenses = zero;
                }

                // The activity's repository field serves as the SQLiteOpenHelper for this write.
                SQLiteOpenHelper sqLiteOpenHelper = this.activity.repository;
                try {
                    SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
                    ContentValues  cv = new ContentValues();
                    cv.put("financial_year", financialyear);
                    cv.put("income_from_business", income.toString());
                    cv.put("expenses_incurred_business", expenses.toString());

                    String where = "financial_year = ?";
                    String[] whereArgs = { financialyear };

                    // The WHERE clause matches on financial_year alone. A year with no existing
                    // row results in no change, and the activity still finishes.
                    database.update("table_it_income_business_profession", cv, where, whereArgs);
                    database.close();
                }
                catch (Exception ignored) {
                    Toast.makeText(this.activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                this.activity.finish();
                break;
        }
    }
}
