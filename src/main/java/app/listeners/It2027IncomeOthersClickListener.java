/*
 * Handles reset and save for the other-sources income screen, using the action code set at
 * construction: 0 clears the seven amount fields, and any other value saves. Both paths first hide
 * the keyboard and clear field errors. Save parses every field through AmountParser and updates
 * the table_it_income_other_sources row whose financial_year equals the activity's year. The
 * activity finishes only if the database calls did not throw; otherwise a short toast appears and
 * the screen stays open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027IncomeOthersActivity;

import java.math.BigDecimal;
import util.AmountParser;

public final class It2027IncomeOthersClickListener implements View.OnClickListener {
    /**
     * 0 means reset; every other value means save.
     */
    public final int action;
    public final IT2027IncomeOthersActivity activity;

    public It2027IncomeOthersClickListener(IT2027IncomeOthersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Reset: clear every input field
                IT2027IncomeOthersActivity activity = this.activity;
                int zeroValue = IT2027IncomeOthersActivity.zeroValue;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                // Only the inputs are emptied; the stored row is untouched until the next save.
                activity.sbInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.dividendInput.setText("");
                activity.epfInterestInput.setText("");
                activity.lotteryInput.setText("");
                activity.cryptoInput.setText("");
                activity.otherIncomeInput.setText("");
                return;
            }
            default: {
                // Save: store the entered amounts for the financial year and close
                IT2027IncomeOthersActivity activity = this.activity;
                int zeroValue = IT2027IncomeOthersActivity.zeroValue;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zero = BigDecimal.ZERO;
                // The year serves both as the written financial_year value and as the bind
                // argument that selects the row.
                String[] whereArgs = {activity.financialYear};
                // All fields are parsed before the database is opened, so a parsing exception
                // escapes the try below instead of producing the toast.
                BigDecimal sbInterest = AmountParser.parse(activity.sbInterestInput);
                BigDecimal fdrdInterest = AmountParser.parse(activity.fdrdInterestInput);
                BigDecimal dividends = AmountParser.parse(activity.dividendInput);
                BigDecimal epfInterest = AmountParser.parse(activity.epfInterestInput);
                BigDecimal lottery = AmountParser.parse(activity.lotteryInput);
                BigDecimal crypto = AmountParser.parse(activity.cryptoInput);
                BigDecimal otherIncome = AmountParser.parse(activity.otherIncomeInput);
                SQLiteOpenHelper dbHelper = activity.repository;
                // Throws NullPointerException outside the try when repository is null.
                dbHelper.getClass();
                try {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", whereArgs[0]);
                    contentValues.put("sb_account_interest", sbInterest.toString());
                    contentValues.put("fd_rd_interest_income", fdrdInterest.toString());
                    contentValues.put("dividends", dividends.toString());
                    // The EPF interest field is written to epf_interest_over_250k.
                    contentValues.put("epf_interest_over_250k", epfInterest.toString());
                    // The lottery input is stored under the puzzles column, so code that reads
                    // this table has to use the same mapping.
                    contentValues.put("puzzles", lottery.toString());
                    contentValues.put("crypto_assets", crypto.toString());
                    contentValues.put("other_income", otherIncome.toString());
                    // Only an existing row for the year is changed; a year with no row affects
                    // zero rows without an exception, so the screen still closes.
                    writableDatabase.update("table_it_income_other_sources", contentValues, "financial_year = ?", whereArgs);
                    writableDatabase.close();
                } catch (Exception e) {
                    // Failure leaves the screen open with the values still entered.
                    Toast.makeText(activity, "Could not save the amounts", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs only when the block above completed without an exception.
                activity.finish();
                return;
            }
        }
    }
}
