/*
 * Backs the clear and save buttons of the 2025 other-sources income screen, chosen by the action
 * code: 0 empties seven amount fields and any other value saves them. Both branches hide the
 * keyboard through the savings interest field's window token and call the activity's clearErrors.
 * The save branch parses all seven fields with AmountParser and maps each to a column of the
 * table_it_income_other_sources row for the activity's financial year. It finishes the activity
 * only when the update completes; on an exception it shows a toast and leaves the screen open.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025IncomeOthersActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class IncomeOthers2025ClickListener implements View.OnClickListener {

    public final int action;

    public final IT2025IncomeOthersActivity activity;

    public IncomeOthers2025ClickListener(IT2025IncomeOthersActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action){
            case 0:

                IT2025IncomeOthersActivity activity = this.activity;

                int i = IT2025IncomeOthersActivity.DEFAULT_SELECTION;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.sbInterestInput.setText("");
                activity.fdrdInterestInput.setText("");
                activity.dividendInput.setText("");
                activity.epfInterestInput.setText("");
                activity.lotteryInput.setText("");
                activity.cryptoInput.setText("");
                activity.otherIncomeInput.setText("");
                break;
            default:
                activity = this.activity;

                    int i2 = IT2025IncomeOthersActivity.DEFAULT_SELECTION;

                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.sbInterestInput.getWindowToken(), 0);
                    activity.clearErrors();
                    BigDecimal zero = BigDecimal.ZERO;
                    // Held in an array because update takes where-clause arguments that way; its
                    // single element is also written to financial_year.
                    String[] strArr = {activity.financialYear};
                    BigDecimal decimalAmount = AmountParser.parseAmount(activity.sbInterestInput);
                    BigDecimal decimalAmount2 = AmountParser.parseAmount(activity.fdrdInterestInput);
                    BigDecimal decimalAmount3 = AmountParser.parseAmount(activity.dividendInput);
                    BigDecimal decimalAmount4 = AmountParser.parseAmount(activity.epfInterestInput);
                    BigDecimal decimalAmount5 = AmountParser.parseAmount(activity.lotteryInput);
                    BigDecimal decimalAmount6 = AmountParser.parseAmount(activity.cryptoInput);

                    BigDecimal decimalAmount7 = AmountParser.parseAmount(activity.otherIncomeInput);
                    SQLiteOpenHelper sQLiteOpenHelper = activity.taxDataStore;
                    // getClass throws NullPointerException for a null helper, and because that
                    // happens before the try, such a failure does not produce the toast.
                    sQLiteOpenHelper.getClass();
                    try {
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        // Each input is tied to one column: savings interest, FD/RD interest,
                        // dividends, EPF interest, lottery (stored under puzzles), crypto and
                        // other income. Swapping two put calls would file an amount under the
                        // wrong head.
                        contentValues.put("financial_year", strArr[0]);
                        contentValues.put("sb_account_interest", decimalAmount.toString());
                        contentValues.put("fd_rd_interest_income", decimalAmount2.toString());
                        contentValues.put("dividends", decimalAmount3.toString());
                        contentValues.put("epf_interest_over_250k", decimalAmount4.toString());
                        contentValues.put("puzzles", decimalAmount5.toString());
                        contentValues.put("crypto_assets", decimalAmount6.toString());
                        contentValues.put("other_income", decimalAmount7.toString());
                        // update touches only an existing row for the year; if none matches, it
                        // returns 0 without throwing, so the screen still closes.
                        writableDatabase.update("table_it_income_other_sources", contentValues, "financial_year = ?", strArr);
                        writableDatabase.close();
                    } catch (Exception unused) {
                        Toast.makeText(activity, "Could not save other income", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only when the try did not throw, so the screen closes only once the
                    // update completed.
                    activity.finish();
                    break;
        }

    }
}
