/*
 * Handles the reset and save buttons of a business income screen. Action 0 hides the keyboard and
 * empties the income and expense inputs. Every other action reads both amounts, updates the
 * business income row for the activity's financial year and finishes the activity. Blank or
 * unparsable amounts fall back to zero, so only a failure while saving keeps the user on the
 * screen, with a toast.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.DecimalParser;
import com.rennorix.financeindia.ui.IT2024IncomeBusinessActivity;

import java.math.BigDecimal;

/**
 * The action number is given at construction and never changes, so each button gets its own
 * instance and its own branch of the switch.
 */
public final class ItIncomeBusinessClickListener implements View.OnClickListener
{
    public final IT2024IncomeBusinessActivity activity;

    public ItIncomeBusinessClickListener(IT2024IncomeBusinessActivity activity, int i)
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

                // The window token from the income input tells the input method manager which
                // window's keyboard to hide; it is done before clearing or saving.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.incomeEarnedInput.getWindowToken(), 0);

                // clear the error messages from the edit text views
                activity.incomeEarnedInput.setError(null);
                activity.expensesIncurredInput.setError(null);
                activity.incomeEarnedInput.setText(""); // clear Business income amount
                activity.expensesIncurredInput.setText(""); // clear Business expense amount
                break;
            }

            default:
            {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.incomeEarnedInput.getWindowToken(), 0);

                // Stale error marks are removed first, since this branch accepts any input and
                // never sets a new error.
                activity.incomeEarnedInput.setError(null);
                activity.expensesIncurredInput.setError(null);

                // Business income amount
                BigDecimal incomeEarned = BigDecimal.ZERO;
                String strBusinessIncome =  activity.incomeEarnedInput.getText().toString();
                // An empty field becomes "0" before parsing, and a null from DecimalParser is
                // replaced by zero, so "" and "12a" both end up saved as 0.
                if(strBusinessIncome.isEmpty())
                    strBusinessIncome = "0";

                incomeEarned = DecimalParser.parse(strBusinessIncome);
                if(incomeEarned == null)
                    incomeEarned = BigDecimal.ZERO;

                // expenses incurred amount
                BigDecimal expensesIncurred = BigDecimal.ZERO;
                String strBusinessExpenses =  activity.expensesIncurredInput.getText().toString();
                if(strBusinessExpenses.isEmpty())
                    strBusinessExpenses = "0";

                expensesIncurred = DecimalParser.parse(strBusinessExpenses);
                if(expensesIncurred == null)
                    expensesIncurred = BigDecimal.ZERO;

                // The amounts go in as BigDecimal strings, e.g. 2500.75 is stored as "2500.75",
                // keeping the entered scale.
                ContentValues values = new ContentValues();
                try
                {

                    values.put("financial_year", activity.financialYear);
                    values.put("income_from_business", incomeEarned.toString());
                    values.put("expenses_incurred_business", expensesIncurred.toString());

                    // get the WRITABLE database from the store
                    SQLiteDatabase db = activity.store.getWritableDatabase();

                    // The where clause limits the change to the row for the current financial
                    // year; if that row is missing, update affects no rows without throwing, and
                    // the activity still finishes.
                    db.update("table_it_income_business_profession",
                            values, "financial_year = ?",
                            new String[]{ activity.financialYear });
                    db.close();

                } catch (Exception e)
                {
                    // error while updating database: keep the screen open with the entered amounts
                    Toast.makeText(activity, "Could not save business income", Toast.LENGTH_LONG).show();
                    return;
                }
                // This runs only when no exception was raised while saving.
                activity.finish();
                break;
            }

        } // end switch

    } // end listener

} // end class
