/*
 * Handles the reset and save buttons of a business income screen. Action 0 hides the keyboard and
 * blanks the income and expense fields. Any other action reads both amounts, writes them into the
 * business income row for the activity's financial year and closes the screen. Blank or unreadable
 * amounts are saved as zero, so input never blocks a save; only an exception during the database
 * work keeps the screen open, with a toast.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.DecimalParser;
import com.rennorix.financeindia.ui.IT2026IncomeBusinessActivity;

import java.math.BigDecimal;

/**
 * One instance is made per button, and the action number fixed at construction picks the switch
 * branch, so the same class serves both reset and save.
 */
public final class ItIncome2026BusinessClickListener implements View.OnClickListener
{
    public final IT2026IncomeBusinessActivity activity;

    public ItIncome2026BusinessClickListener(IT2026IncomeBusinessActivity activity, int i)
    {
        this.activity = activity;
        this.action = i;
    }

    public final int action;

    @Override
    public void onClick(View view)
    {
        switch (action)
        {

            case 0:
            {

                // The income field's window token identifies the window whose soft keyboard is
                // hidden; both branches do this first so the keyboard is gone before fields change
                // or the screen closes.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.incomeEarnedField.getWindowToken(), 0);

                // clear the error messages from the edit text views
                activity.incomeEarnedField.setError(null);
                activity.expensesIncurredField.setError(null);
                activity.incomeEarnedField.setText(""); // clear Business income amount
                activity.expensesIncurredField.setText(""); // clear Business expense amount
                break;
            }

            default:
            {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.incomeEarnedField.getWindowToken(), 0);

                // Errors are cleared before saving because this branch never sets any; every input
                // is accepted after falling back to zero.
                activity.incomeEarnedField.setError(null);
                activity.expensesIncurredField.setError(null);

                // Business income amount
                BigDecimal incomeEarned = BigDecimal.ZERO;
                String strBusinessIncome =  activity.incomeEarnedField.getText().toString();
                // Blank text is replaced by "0" before parsing, and a null from DecimalParser also
                // becomes zero, so "" and "abc" are both saved as 0.
                if(strBusinessIncome.isEmpty())
                    strBusinessIncome = "0";

                incomeEarned = DecimalParser.parse(strBusinessIncome);
                if(incomeEarned == null)
                    incomeEarned = BigDecimal.ZERO;

                // expenses incurred amount
                BigDecimal expensesIncurred = BigDecimal.ZERO;
                String strBusinessExpenses =  activity.expensesIncurredField.getText().toString();
                if(strBusinessExpenses.isEmpty())
                    strBusinessExpenses = "0";

                expensesIncurred = DecimalParser.parse(strBusinessExpenses);
                if(expensesIncurred == null)
                    expensesIncurred = BigDecimal.ZERO;

                // Amounts are written as BigDecimal text, for example 150000.50 is stored as
                // "150000.50", so no double rounding enters the stored value.
                ContentValues values = new ContentValues();
                try
                {

                    values.put("financial_year", activity.financialYear);
                    values.put("income_from_business", incomeEarned.toString());
                    values.put("expenses_incurred_business", expensesIncurred.toString());

                    // get the WRITABLE database from the store
                    SQLiteDatabase db = activity.store.getWritableDatabase();

                    // Only the row whose financial_year equals the activity's year is changed; if
                    // no such row exists, SQLite's update changes nothing and throws no error, so
                    // the screen still closes.
                    db.update("table_it_income_business_profession",
                            values, "financial_year = ?",
                            new String[]{ activity.financialYear });
                    db.close();

                } catch (Exception e)
                {
                    // error while updating database
                    Toast.makeText(activity, "Unable to save business income and expenses",
                            Toast.LENGTH_LONG).show();
                    break;
                }
                // This runs only when the update did not throw: on an exception the screen stays
                // open.
                activity.finish();
                break;
            }

        } // end switch

    } // end listener

} // end class
