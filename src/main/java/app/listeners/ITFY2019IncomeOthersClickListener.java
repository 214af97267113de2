/*
 * Serves the reset and save buttons of the other-income form for one financial year. Action 0
 * clears the errors and text of the three inputs. Any other action turns each input into a
 * BigDecimal, defaulting to zero, and updates the matching row of table_it_income_other_sources
 * before closing the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2019IncomeOthersActivity;

import java.math.BigDecimal;

import app.util.DecimalParser;

public final class ITFY2019IncomeOthersClickListener implements View.OnClickListener {

    public final int action;
    public final ITFY2019IncomeOthersActivity activity;

    public ITFY2019IncomeOthersClickListener(ITFY2019IncomeOthersActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 resets; all other values save.
        switch (action) {
            case 0: {
                final ITFY2019IncomeOthersActivity activity = this.activity;
                int unused = ITFY2019IncomeOthersActivity.DEFAULT_VALUE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.sbInterestInput.setError(null);
                activity.lotteryInput.setError(null);
                activity.anyOtherIncomeInput.setError(null);
                activity.sbInterestInput.setText("");
                activity.lotteryInput.setText("");
                activity.anyOtherIncomeInput.setText("");
                return;
            }
            default: {
                final ITFY2019IncomeOthersActivity activity = this.activity;
                int i = ITFY2019IncomeOthersActivity.DEFAULT_VALUE;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                // The save path clears errors but never sets one. No input is rejected, so this
                // listener shows nothing for bad text.
                activity.sbInterestInput.setError(null);
                activity.lotteryInput.setError(null);
                activity.anyOtherIncomeInput.setError(null);
          /*
          Get user inputs
           */
                BigDecimal ZERO = BigDecimal.ZERO;
                String FINANCIAL_YEAR = activity.financialYear;
                String incomeString = activity.sbInterestInput.getText().toString();
                // Empty text becomes "0" before parsing, and a null result from DecimalParser
                // becomes BigDecimal.ZERO. For example, an unreadable entry saves as "0" instead
                // of stopping the save.
                incomeString = incomeString.isEmpty() ? "0" : incomeString;
                BigDecimal incomeValue = DecimalParser.parse(incomeString);
                incomeValue = incomeValue == null ? ZERO : incomeValue;
                // The lottery input follows the same steps and is stored under the PUZZLES column.
                String puzzleString = activity.lotteryInput.getText().toString();
                puzzleString = puzzleString.isEmpty() ? "0" : puzzleString;
                BigDecimal puzzleValue = DecimalParser.parse(puzzleString);
                puzzleValue = puzzleValue == null ? ZERO : puzzleValue;
                String otherString = activity.anyOtherIncomeInput.getText().toString();
                otherString = otherString.isEmpty() ? "0" : otherString;
                BigDecimal otherValue = DecimalParser.parse(otherString);
                otherValue = otherValue == null ? ZERO : otherValue;
 /*
Insert data into database
 */
                try {
                    // All columns, the key included, go in as strings; financial_year is rewritten
                    // with the same value it is matched on.
                    SQLiteDatabase db = activity.dataRepository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", FINANCIAL_YEAR);
                    values.put("bank_interest", incomeValue.toString());
                    values.put("PUZZLES", puzzleValue.toString());
                    values.put("other_income", otherValue.toString());
                    // This only updates the row already keyed by this financial year; no row is
                    // inserted. On failure the screen stays open with the entered values.
                    db.update("table_it_income_other_sources", values, "financial_year = ?", new String[]{FINANCIAL_YEAR});
                    db.close();
                } catch (Exception e) {
                    //form data not saved
                    return;
                }
                // Reached whenever no exception was thrown, including when the update matched no
                // row and changed nothing.
                activity.finish();
                return;
            }
        }
    }
}
