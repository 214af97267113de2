/*
 * Clears or saves the business income and expense fields of an income screen for one financial
 * year. One listener type serves both buttons, and the action given to the constructor picks the
 * branch on each click. Action 0 empties both fields. Any other action parses both fields into
 * BigDecimal values and overwrites the matching row of table_it_income_business_profession through
 * the activity's SQLiteOpenHelper. The screen closes only once that write returns without an
 * exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019IncomeBusinessProfessionActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class BusinessIncomeClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 means reset and every other value means save.
     */
    private final int action;
    private final ITFY2019IncomeBusinessProfessionActivity activity;

    public BusinessIncomeClickListener(ITFY2019IncomeBusinessProfessionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            // The keyboard is hidden and errors are cleared before the fields are emptied, so old
            // error markers do not stay on blank inputs.
            case 0:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);
                activity.businessIncomeInput.setText("");
                activity.businessExpensesInput.setText("");
                break;
            default:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.businessIncomeInput.getWindowToken(), 0);
                activity.businessIncomeInput.setError(null);
                activity.businessExpensesInput.setError(null);
                String str = activity.financialYear;
                String strSalaryValue = activity.businessIncomeInput.getText().toString();
                // A blank field is saved as zero instead of being passed to the parser.
                if (strSalaryValue.isEmpty()) {
                    strSalaryValue = "0";
                }
                BigDecimal incomeFromBusiness = DecimalParser.parse(strSalaryValue);
                // A null from DecimalParser is also stored as zero, so the saved row never holds a
                // null amount. For example "" becomes "0", and a null parse result becomes ZERO.
                if (incomeFromBusiness == null) {
                    incomeFromBusiness = BigDecimal.ZERO;
                }
                String strDeductionValue = activity.businessExpensesInput.getText().toString();
                if (strDeductionValue.isEmpty()) {
                    strDeductionValue = "0";
                }
                BigDecimal expensesIncurredBusiness = DecimalParser.parse(strDeductionValue);
                if (expensesIncurredBusiness == null) {
                    expensesIncurredBusiness = BigDecimal.ZERO;
                }
                //Over-ride previous records
                SQLiteOpenHelper dbAccess = activity.dataStore;
                try {
                    SQLiteDatabase db = dbAccess.getWritableDatabase();
                    ContentValues updateValues = new ContentValues();
                    // financial_year is written with the same value used in the where clause, so
                    // the key of the row does not change.
                    updateValues.put("financial_year", str);
                    updateValues.put("income_from_business", incomeFromBusiness.toString());
                    updateValues.put("expenses_incurred_business", expensesIncurredBusiness.toString());
                    String whereClause = "financial_year = ?";
                    // update changes only a row that already exists for this year and inserts
                    // nothing. With no matching row, zero rows are affected and the screen still
                    // closes.
                    db.update("table_it_income_business_profession", updateValues, whereClause, new String[]{str});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only when the update did not throw.
                activity.finish();
                break;
        }
    }
}
