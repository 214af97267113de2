/*
 * Handles the two buttons of the business and profession income screen. Action 0 empties the
 * income and expense fields. Every other action reads both fields as decimals and writes them into
 * the table_it_income_business_profession row for the activity's financial year. After a save, the
 * screen closes only if no database call threw; otherwise a toast is shown and the screen stays
 * open. The amounts are stored as BigDecimal text, which IncomeTax2027ClickListener later reads
 * back with new BigDecimal.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020IncomeBusinessProfessionActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;

public final class ITFY2020IncomeBusinessProfessionClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is built; 0 selects the clear branch and any other value selects
     * the save branch.
     */
    public final int action;
    public final ITFY2020IncomeBusinessProfessionActivity activity;

    public ITFY2020IncomeBusinessProfessionClickListener(ITFY2020IncomeBusinessProfessionActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ITFY2020IncomeBusinessProfessionActivity activity = this.activity;
        switch (i) {
            // The default label comes first, but switch order does not matter: only action 0
            // reaches the case below. This branch ends in return, so it never falls into that
            // case.
            default:
                int i2 = activity.DEFAULT_FLAG;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                imm.hideSoftInputFromWindow(activity.businessIncomeField.getWindowToken(), 0);
                // Errors left from an earlier attempt are cleared before the new values are read.
                activity.businessIncomeField.setError(null);
                activity.businessExpensesField.setError(null);
                BigDecimal ZERO = BigDecimal.ZERO;
                String fy = activity.financialYear;
                String incomeText = activity.businessIncomeField.getText().toString();
                // A blank field is saved as zero: "" becomes "0" before parsing, and a null result
                // from DecimalParser.parseDecimal is replaced by BigDecimal.ZERO just below.
                String incomeValue = incomeText.isEmpty() ? "0" : incomeText;
                BigDecimal incomeAmount = DecimalParser.parseDecimal(incomeValue);
                if (incomeAmount == null) {
                    incomeAmount = ZERO;
                }
                String expenseText = activity.businessExpensesField.getText().toString();
                String expenseValue = expenseText.isEmpty() ? "0" : expenseText;
                BigDecimal expenseAmount = DecimalParser.parseDecimal(expenseValue);
                // Same fallback as the income value, so both stored amounts are always non-null
                // BigDecimal text.
                BigDecimal expenses = expenseAmount != null ? expenseAmount : ZERO;
                SQLiteOpenHelper repo = activity.taxDataRepository;
                try {
                    SQLiteDatabase db = repo.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", fy);
                    values.put("income_from_business", incomeAmount.toString());
                    values.put("expenses_incurred_business", expenses.toString());
                    String[] where = {fy};
                    // update changes only an existing row whose financial_year equals fy. If none
                    // matches, nothing is written and no exception is thrown, so the screen still
                    // closes.
                    db.update("table_it_income_business_profession", values, "financial_year = ?", where);
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the database write did not throw.
                activity.finish();
                return;
            case 0:
                int i3 = activity.DEFAULT_FLAG;
                InputMethodManager imm2 = (InputMethodManager) activity.getSystemService("input_method");
                imm2.hideSoftInputFromWindow(activity.businessIncomeField.getWindowToken(), 0);
                activity.businessIncomeField.setError(null);
                activity.businessExpensesField.setError(null);
                // Clearing empties both fields on screen only; nothing is written to the database
                // on this path.
                activity.businessIncomeField.setText("");
                activity.businessExpensesField.setText("");
                return;
        }
    }
}
