/*
 * Handles the two buttons of the other-sources income form for one financial year. Action 0 resets
 * the form: it hides the keyboard, clears field errors and empties the interest, lottery and
 * other-income fields. Any other action reads those three fields as BigDecimal amounts and writes
 * them as text into the row of table_it_income_other_sources whose financial_year matches the
 * activity's year. It then closes the form; if the write throws, a toast is shown and the form
 * stays open with its values.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020IncomeOthersActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class ITFY2020IncomeOthersClickListener implements View.OnClickListener {
    public final int action;
    public final ITFY2020IncomeOthersActivity activity;


    public ITFY2020IncomeOthersClickListener(ITFY2020IncomeOthersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int defaultNext;
        BigDecimal defaultTotal;
        switch (this.action) {
            case 0:
                defaultNext = ITFY2020IncomeOthersActivity.DEFAULT_INDEX;

                // Hiding the keyboard needs a window token, and any view in the form's window
                // gives it, so interestInput is used in both branches.
                InputMethodManager imm = (InputMethodManager)
                        this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.activity.interestInput.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Clear errors (if any)
                activity.interestInput.setError(null);
                activity.lotteryInput.setError(null);
                activity.anyOtherInput.setError(null);

                // Clear existing details (if any)
                activity.interestInput.setText("");
                activity.lotteryInput.setText("");
                activity.anyOtherInput.setText("");
                break;
            default:
                defaultNext = ITFY2020IncomeOthersActivity.DEFAULT_INDEX;

                InputMethodManager imm2 = (InputMethodManager)
                        this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(this.activity.interestInput.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Clear errors (if any)
                activity.interestInput.setError(null);
                activity.lotteryInput.setError(null);
                activity.anyOtherInput.setError(null);

                defaultTotal = BigDecimal.ZERO;

                // Get income year
                String incomeYear = activity.financialYear;

                // Get income details (blank fields are read as "0", unparsable ones fall back to zero)
                String interestText = activity.interestInput.getText().toString();
                // A blank field becomes "0" before parsing, so an empty box saves as zero; for
                // example "" is parsed as "0", while "12.5" is parsed as typed. If the parser
                // returns null, the zero held in defaultTotal is used instead, so none of the
                // three amounts is null below.
                BigDecimal bankInterest = DecimalParser.parse(interestText.isEmpty() ? "0" : interestText);
                if (bankInterest == null) {
                    bankInterest = defaultTotal;
                }

                String lotteryText = activity.lotteryInput.getText().toString();
                BigDecimal lotteryWinnings = DecimalParser.parse(lotteryText.isEmpty() ? "0" : lotteryText);
                if (lotteryWinnings == null) {
                    lotteryWinnings = defaultTotal;
                }

                String otherText = activity.anyOtherInput.getText().toString();
                // The condition is written the other way round here, but the effect is the same: a
                // blank field gives "0".
                BigDecimal otherIncome = DecimalParser.parse(!otherText.isEmpty() ? otherText : "0");
                if (otherIncome == null) {
                    otherIncome = defaultTotal;
                }

                SQLiteOpenHelper dataStore = activity.dataStore;
                // getClass() on a null helper throws NullPointerException here, before the try, so
                // a missing helper does not lead to the save-failed toast.
                dataStore.getClass();

                // Any exception while writing is caught; the user is told and the form stays open.
                try {
                    SQLiteDatabase database = dataStore.getWritableDatabase();

                    // Values to update
                    ContentValues cv = new ContentValues();

                    // financial_year is written with the same value that the where clause matches,
                    // so the row's key stays unchanged.
                    cv.put("financial_year", incomeYear);

                    // Save Bank Interest
                    cv.put("bank_interest", bankInterest.toString());

                    // Save Lottery
                    cv.put("PUZZLES", lotteryWinnings.toString());

                    // Save Any Other Income
                    cv.put("other_income", otherIncome.toString());

                    // Perform update query
                    String[] whereArgs = new String[1];
                    whereArgs[0] = incomeYear;
                    // update only changes rows that already exist; if no row carries this year,
                    // zero rows change, no exception is raised, and the form still finishes.
                    database.update("table_it_income_other_sources", cv,
                            "financial_year = ?", whereArgs);

                    // Close database
                    database.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save details", Toast.LENGTH_LONG).show();
                    return;
                }

                // Finish Details Form
                activity.finish();
                break;
        }
    }
}
