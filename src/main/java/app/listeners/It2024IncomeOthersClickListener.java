/*
 * Handles the reset and save buttons of the other-sources income form for one financial year.
 * Action 0 empties the seven amount fields. Any other action reads those fields, writes them into
 * the row of table_it_income_other_sources whose financial_year matches the activity's, and closes
 * the screen. Both paths first hide the keyboard and call the activity's clearErrors, so field
 * errors from an earlier click are removed before anything else happens. The listener reads the
 * activity's public inputs, year and database helper directly, so these must be ready before a
 * click arrives.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024IncomeOthersActivity;
import util.AmountParser;

import java.math.BigDecimal;

/**
 * Fixed to one activity and one action code at construction. The same class serves both buttons
 * and picks its behaviour by that code.
 */
public final class It2024IncomeOthersClickListener implements View.OnClickListener {
    private final IT2024IncomeOthersActivity activity;
    private final int action;
    public It2024IncomeOthersClickListener(IT2024IncomeOthersActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        switch(this.action){
            case 0 :
                int DEFAULT_CODE = IT2024IncomeOthersActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The savings-interest field's window token is used to close the keyboard for the
                // whole window, whichever field has focus.
                imm.hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.sbInterestInput.setText("");
                activity.fdrInterestInput.setText("");
                activity.dividendInput.setText("");
                activity.epfInterestInput.setText("");
                activity.lotteryInput.setText("");
                activity.cryptoInput.setText("");
                activity.anyIncomeInput.setText("");
                break;

            // Every action code other than 0 saves, so an unexpected code behaves like the save
            // button.
            default :
                DEFAULT_CODE = IT2024IncomeOthersActivity.DEFAULT_VALUE;
                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zero = new BigDecimal("0");
                BigDecimal sbInterest;
                BigDecimal fdRdInterest;
                BigDecimal dividends;
                BigDecimal epfInterest;
                BigDecimal lottery;
                BigDecimal crypto;
                BigDecimal anyOther;

                String financialYear = activity.financialYear;
                // Each field goes through AmountParser before anything is written, so the stored
                // value is whatever that parser returns for the text.
                sbInterest = AmountParser.parse(activity.sbInterestInput);
                fdRdInterest = AmountParser.parse(activity.fdrInterestInput);
                dividends = AmountParser.parse(activity.dividendInput);
                epfInterest = AmountParser.parse(activity.epfInterestInput);
                lottery = AmountParser.parse(activity.lotteryInput);
                crypto = AmountParser.parse(activity.cryptoInput);
                anyOther = AmountParser.parse(activity.anyIncomeInput);

                SQLiteOpenHelper sqLiteOpenHelper = this.activity.taxDatabase;

                try {
                    SQLiteDatabase database = sqLiteOpenHelper.getWritableDatabase();
                    ContentValues  cv = new ContentValues();
                    cv.put("financial_year", financialYear);
                    cv.put("sb_account_interest", sbInterest.toString());
                    cv.put("fd_rd_interest_income", fdRdInterest.toString());
                    cv.put("dividends", dividends.toString());
                    cv.put("epf_interest_over_250k", epfInterest.toString());
                    // The lottery amount is stored in the puzzles column.
                    cv.put("puzzles", lottery.toString());
                    cv.put("crypto_assets", crypto.toString());
                    cv.put("other_income", anyOther.toString());

                    String where = "financial_year = ?";
                    String[] whereArgs = { financialYear };

                    // update changes only an existing row matched on financial_year. If no row
                    // exists for that year, no row is affected and no exception is raised, so the
                    // screen still closes.
                    database.update("table_it_income_other_sources", cv, where, whereArgs);
                    database.close();
                }
                catch (Exception e){
                    Toast.makeText(this.activity, "Could not save the amounts. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                this.activity.finish();
                break;
        }
    }
}
