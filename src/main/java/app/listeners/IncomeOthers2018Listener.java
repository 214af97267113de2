/*
 * Backs the clear and save buttons of an other-income form with three amount inputs, chosen by the
 * mode fixed at construction. Mode 0 hides the keyboard, clears the three field errors and empties
 * the inputs. Any other mode parses each input with DecimalParser, mapping empty text to "0" and a
 * null result to zero. It then writes the three amounts as strings into the row for the financial
 * year in table_it_income_other_sources.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018IncomeOthersActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IncomeOthers2018Listener implements View.OnClickListener {

    /**
     * 0 selects clearing; any other value selects saving.
     */
    public final int mode;

    public final ITFY2018IncomeOthersActivity activity;

    public IncomeOthers2018Listener(ITFY2018IncomeOthersActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        int i = this.mode;
        ITFY2018IncomeOthersActivity host = this.activity;
        switch (i) {
            case 0:
                int modeOnClear = ITFY2018IncomeOthersActivity.DEFAULT_INT;
                InputMethodManager inputMethodManager = (InputMethodManager) host.getSystemService("input_method");
                IBinder windowToken = host.sbInterestInput.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                // Errors are cleared before the text so that no message from an earlier attempt
                // stays on an emptied field.
                host.sbInterestInput.setError(null);
                host.lotteryInput.setError(null);
                host.otherIncomeInput.setError(null);
                host.sbInterestInput.setText("");
                host.lotteryInput.setText("");
                host.otherIncomeInput.setText("");
                return;
            default:
                int modeOnSave = ITFY2018IncomeOthersActivity.DEFAULT_INT;
                InputMethodManager inputMethodManager2 = (InputMethodManager) host.getSystemService("input_method");
                IBinder windowToken2 = host.sbInterestInput.getWindowToken();
                inputMethodManager2.hideSoftInputFromWindow(windowToken2, 0);
                host.sbInterestInput.setError(null);
                host.lotteryInput.setError(null);
                host.otherIncomeInput.setError(null);
                // Shared zero: the fallback for the first two amounts and the default for the
                // third, replaced only when that parse returns non-null.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                String year = host.financialYear;
                String valueString = host.sbInterestInput.getText().toString();
                BigDecimal sbInterest = DecimalParser.parse(valueString.isEmpty() ? "0" : valueString);
                if (sbInterest == null) {
                    sbInterest = bigDecimal;
                }

                String str2 = host.lotteryInput.getText().toString();
                // The lottery input follows the same rule: empty text becomes "0" and a null
                // result becomes zero.
                BigDecimal lottery = DecimalParser.parse(str2.isEmpty() ? "0" : str2);
                if (lottery == null) {
                    lottery = bigDecimal;
                }

                String textString = host.otherIncomeInput.getText().toString();
                String str3 = "0";
                if (!textString.isEmpty()) {
                    str3 = textString;
                }

                BigDecimal otherIncome = DecimalParser.parse(str3);
                if (otherIncome != null) {
                    bigDecimal = otherIncome;
                }

                SQLiteOpenHelper repository = host.repository;
                // getClass() fails fast with NullPointerException if repository is null. It sits
                // outside the try, so that failure is not caught.
                repository.getClass();
                try {
                    SQLiteDatabase store = repository.getWritableDatabase();
                    ContentValues dataValues = new ContentValues();
                    dataValues.put("financial_year", year);
                    dataValues.put("bank_interest", sbInterest.toString());
                    // The lottery amount goes to the column PUZZLES, and anything reading this
                    // table must use that exact name.
                    dataValues.put("PUZZLES", lottery.toString());
                    dataValues.put("other_income", bigDecimal.toString());
                    String filter = "financial_year = ?";
                    String[] filterValues = new String[]{year};
                    SQLiteDatabase db = store;
                    String tableName = "table_it_income_other_sources";
                    // Only an existing row for the year changes. With none, nothing is written, no
                    // exception occurs and the activity still finishes.
                    db.update(tableName, dataValues, filter, filterValues);

                    db.close();
                    // This leaves the switch for finish(). Any exception in the try is reported
                    // and the activity stays open.
                    break;
                } catch (Exception ex) {
                    // Only a toast reports the failure; the exception is neither logged nor
                    // rethrown.
                    Toast.makeText(host, "Could not save other income", Toast.LENGTH_LONG).show();
                    return;
                }
        }
        host.finish();
    }
}
