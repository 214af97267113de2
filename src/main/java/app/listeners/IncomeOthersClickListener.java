/*
 * Backs the reset and save buttons of the other-sources income form for one financial year. Action
 * 0 hides the keyboard and empties the five amount fields along with their errors. Any other
 * action reads the same five fields through AmountParser, writes them as strings into that year's
 * row of table_it_income_other_sources through the activity's calculationSaver helper, and closes
 * the screen. A save that throws shows a toast and keeps the form open with its values.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021IncomeOthersActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class IncomeOthersClickListener
    implements View.OnClickListener {

    public final ITFY2021IncomeOthersActivity activity;
    /**
     * 0 selects reset; any other value selects save.
     */
    public final int action;

    public IncomeOthersClickListener(ITFY2021IncomeOthersActivity itfy2021IncomeOthersActivity, int action) {
        this.action = action;
        this.activity = itfy2021IncomeOthersActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int defaultFlag = ITFY2021IncomeOthersActivity.DEFAULT_FLAG;
                // Both branches hide the keyboard using the sbInterestInput window token, which
                // identifies the window whose soft keyboard is closed.
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.sbInterestInput.getWindowToken(), 0);
                this.activity.sbInterestInput.setError(null);
                this.activity.fdRdInterestInput.setError(null);
                this.activity.dividendInput.setError(null);
                this.activity.lotteryInput.setError(null);
                this.activity.anyIncomeInput.setError(null);
                // Errors are cleared before the text, leaving all five fields blank and unmarked;
                // a reset writes nothing to the database.
                this.activity.sbInterestInput.setText("");
                this.activity.fdRdInterestInput.setText("");
                this.activity.dividendInput.setText("");
                this.activity.lotteryInput.setText("");
                this.activity.anyIncomeInput.setText("");
                return;
            }
            default: {
                int defaultFlag = ITFY2021IncomeOthersActivity.DEFAULT_FLAG;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.sbInterestInput.getWindowToken(), 0);
                this.activity.sbInterestInput.setError(null);
                this.activity.fdRdInterestInput.setError(null);
                this.activity.dividendInput.setError(null);
                this.activity.lotteryInput.setError(null);
                this.activity.anyIncomeInput.setError(null);
                BigDecimal amount = BigDecimal.ZERO;
                String financialYear = this.activity.financialYear;
                // The year is bound as the single argument for the financial_year = ? clause
                // below.
                String[] whereArgs = {financialYear};
                BigDecimal sbInterest = AmountParser.parse(this.activity.sbInterestInput);
                BigDecimal fdRdInterest = AmountParser.parse(this.activity.fdRdInterestInput);
                BigDecimal dividends = AmountParser.parse(this.activity.dividendInput);
                BigDecimal lottery = AmountParser.parse(this.activity.lotteryInput);
                BigDecimal otherIncome = AmountParser.parse(this.activity.anyIncomeInput);
                SQLiteOpenHelper repository = this.activity.calculationSaver;
                repository.getClass();
                try {
                    SQLiteDatabase db = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // financial_year is written back with its own value, so the row key is
                    // unchanged by the update.
                    values.put("financial_year", financialYear);
                    values.put("sb_account_interest", sbInterest.toString());
                    values.put("fd_rd_interest_income", fdRdInterest.toString());
                    values.put("dividends", dividends.toString());
                    // The lottery amount is stored in the puzzles column.
                    values.put("puzzles", lottery.toString());
                    values.put("other_income", otherIncome.toString());
                    // update changes only a row that already exists for this year; if there is
                    // none, no row is added and the screen still closes.
                    db.update("table_it_income_other_sources", values, "financial_year = ?", whereArgs);
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(this.activity, "Could not save other income", Toast.LENGTH_LONG).show();
                    return;
                }
                // This runs only when the save did not throw; the catch reports the error.
                this.activity.finish();
            }
        }
    }
}
