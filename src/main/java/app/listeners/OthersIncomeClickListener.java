/*
 * Clears or saves the other-sources income fields for one financial year. The action number given
 * at construction picks the branch. Action 0 empties all seven inputs. Any other value parses each
 * input with AmountParser and overwrites that year's row in table_it_income_other_sources through
 * activity.repository. The screen is finished only after the update returns without an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023IncomeOthersActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class OthersIncomeClickListener implements View.OnClickListener {

    /**
     * 0 selects reset; every other value selects save.
     */
    private final int action;
    private final ITFY2023IncomeOthersActivity activity;

    public OthersIncomeClickListener(ITFY2023IncomeOthersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                // Errors are cleared through the activity before the text is emptied, so no error
                // marker stays on a blank field.
                activity.clearErrors();
                activity.sbInterestInput.setText("");
                activity.fdRdInterestInput.setText("");
                activity.dividendInput.setText("");
                activity.epfInterestInput.setText("");
                activity.lotteryInput.setText("");
                activity.cryptoInput.setText("");
                activity.otherIncomeInput.setText("");
                break;
            default:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                // These ZERO starting values are replaced by the parse results below before any of
                // them is read.
                BigDecimal b1 = BigDecimal.ZERO;
                BigDecimal b2 = BigDecimal.ZERO;
                BigDecimal b3 = BigDecimal.ZERO;
                BigDecimal b4 = BigDecimal.ZERO;
                BigDecimal b5 = BigDecimal.ZERO;
                BigDecimal b6 = BigDecimal.ZERO;
                BigDecimal b7 = BigDecimal.ZERO;
                final String str = activity.financialYear;
                // AmountParser receives each input widget itself rather than its text.
                b1 = AmountParser.parse(activity.sbInterestInput);
                b2 = AmountParser.parse(activity.fdRdInterestInput);
                b3 = AmountParser.parse(activity.dividendInput);
                b4 = AmountParser.parse(activity.epfInterestInput);
                b5 = AmountParser.parse(activity.lotteryInput);
                b6 = AmountParser.parse(activity.cryptoInput);
                b7 = AmountParser.parse(activity.otherIncomeInput);
                //Over-ride previous records
                SQLiteOpenHelper dbAccess = activity.repository;
                try {
                    SQLiteDatabase db = dbAccess.getWritableDatabase();
                    ContentValues updateValues = new ContentValues();
                    // financial_year is written back with the same value the where clause matches,
                    // so the row keeps its key.
                    updateValues.put("financial_year", str);
                    // Each amount is saved as its BigDecimal string form. The pairing of inputs to
                    // columns is fixed here; for example, the lottery input goes to puzzles and
                    // the EPF interest input goes to epf_interest_over_250k.
                    updateValues.put("sb_account_interest", b1.toString());
                    updateValues.put("fd_rd_interest_income", b2.toString());
                    updateValues.put("dividends", b3.toString());
                    updateValues.put("epf_interest_over_250k", b4.toString());
                    updateValues.put("puzzles", b5.toString());
                    updateValues.put("crypto_assets", b6.toString());
                    updateValues.put("other_income", b7.toString());
                    String whereClause = "financial_year = ?";
                    // update changes only an existing row for this year. With no match, nothing is
                    // written and the screen still closes.
                    db.update("table_it_income_other_sources", updateValues, whereClause, new String[]{str});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save income details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only when the update did not throw.
                activity.finish();
                break;
        }
    }
}
