/*
 * Drives the two buttons of the other-sources income form for one financial year. Action 0 clears
 * the six amount fields, and any other action parses all six and writes them into that year's
 * existing row of table_it_income_other_sources. Both paths first hide the keyboard and call
 * clearErrors, so no field keeps an error from an earlier attempt. Amounts are stored as the
 * string form of the parsed BigDecimal values.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022IncomeOthersActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2022IncomeOthersClickListener implements View.OnClickListener {
    /**
     * 0 clears the form; any other value saves.
     */
    public final int action;
    public final ITFY2022IncomeOthersActivity activity;

    public ITFY2022IncomeOthersClickListener(ITFY2022IncomeOthersActivity iTFY2022IncomeOthersActivity, int i) {
        this.action = i;
        this.activity = iTFY2022IncomeOthersActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ITFY2022IncomeOthersActivity iTFY2022IncomeOthersActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ITFY2022IncomeOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) iTFY2022IncomeOthersActivity.getSystemService("input_method")).hideSoftInputFromWindow(iTFY2022IncomeOthersActivity.savingsInterestInput.getWindowToken(), 0);
                // Errors are cleared before the text is emptied, so no message outlives the value
                // it was about.
                iTFY2022IncomeOthersActivity.clearErrors();
                iTFY2022IncomeOthersActivity.savingsInterestInput.setText("");
                iTFY2022IncomeOthersActivity.fdRdInterestInput.setText("");
                iTFY2022IncomeOthersActivity.dividendInput.setText("");
                iTFY2022IncomeOthersActivity.epfInterestInput.setText("");
                iTFY2022IncomeOthersActivity.lotteryInput.setText("");
                iTFY2022IncomeOthersActivity.otherIncomeInput.setText("");
                return;
            default:
                int i3 = ITFY2022IncomeOthersActivity.DEFAULT_MODE;
                ((InputMethodManager) iTFY2022IncomeOthersActivity.getSystemService("input_method")).hideSoftInputFromWindow(iTFY2022IncomeOthersActivity.savingsInterestInput.getWindowToken(), 0);
                iTFY2022IncomeOthersActivity.clearErrors();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                String financialYear = iTFY2022IncomeOthersActivity.financialYear;
                // This is the single argument for the financial_year = ? placeholder in the update
                // below.
                String[] strArr = {financialYear};
                // All six fields are parsed before the try. An exception from the parser is
                // therefore not turned into the save-failed toast.
                BigDecimal t4 = AmountParser.parse(iTFY2022IncomeOthersActivity.savingsInterestInput);
                BigDecimal t5 = AmountParser.parse(iTFY2022IncomeOthersActivity.fdRdInterestInput);
                BigDecimal t6 = AmountParser.parse(iTFY2022IncomeOthersActivity.dividendInput);
                BigDecimal t7 = AmountParser.parse(iTFY2022IncomeOthersActivity.epfInterestInput);
                BigDecimal t8 = AmountParser.parse(iTFY2022IncomeOthersActivity.lotteryInput);
                BigDecimal t9 = AmountParser.parse(iTFY2022IncomeOthersActivity.otherIncomeInput);
                try {
                    SQLiteDatabase writableDatabase = iTFY2022IncomeOthersActivity.incomeRepository.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The year is written back with the same value it is matched on, so the row's
                    // key does not change.
                    contentValues.put("financial_year", financialYear);
                    contentValues.put("sb_account_interest", t4.toString());
                    contentValues.put("fd_rd_interest_income", t5.toString());
                    contentValues.put("dividends", t6.toString());
                    contentValues.put("epf_interest_over_250k", t7.toString());
                    // The lottery field goes to the puzzles column and the EPF field to
                    // epf_interest_over_250k. These column names must match the table exactly.
                    contentValues.put("puzzles", t8.toString());
                    contentValues.put("other_income", t9.toString());
                    // update only changes an existing row. If the year has no row yet, zero rows
                    // change, no exception is raised, and the screen still closes.
                    writableDatabase.update("table_it_income_other_sources", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(iTFY2022IncomeOthersActivity, "Could not save income details. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the write finished without an exception; on failure
                // the user is told and the screen stays open.
                iTFY2022IncomeOthersActivity.finish();
                return;
        }
    }
}
