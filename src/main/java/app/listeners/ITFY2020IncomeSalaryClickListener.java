/*
 * Backs the clear and save buttons of a salary entry screen, chosen by mode. Both paths first hide
 * the soft keyboard and call clearErrors on the activity. Mode 0 then empties the ten amount
 * fields. Any other mode parses each field with AmountParser and writes all ten amounts as text
 * into the salary row for the activity's financial year. It closes the screen only when that write
 * throws no exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020IncomeSalaryActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2020IncomeSalaryClickListener implements View.OnClickListener {

    // 0 clears the inputs, any other value saves them
    public final int mode;
    public final ITFY2020IncomeSalaryActivity activity;

    public ITFY2020IncomeSalaryClickListener(ITFY2020IncomeSalaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final int NONE_DOUBLE = ITFY2020IncomeSalaryActivity.UNSET_VALUE;
                InputMethodManager setupimm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard needs a window token, and any view in the window gives one;
                // the basic pay field is used here.
                setupimm.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                activity.clearErrors();
                activity.basicPayInput.setText("");
                activity.daInput.setText("");
                activity.hraInput.setText("");
                activity.ltaInput.setText("");
                activity.medicalAllowanceInput.setText("");
                activity.transportAllowanceInput.setText("");
                activity.conveyanceAllowanceInput.setText("");
                activity.childEducationAllowanceInput.setText("");
                activity.uniformAllowanceInput.setText("");
                activity.otherAllowancesInput.setText("");
                break;
            default:
                final int NONE_DOUBLE24 = ITFY2020IncomeSalaryActivity.UNSET_VALUE;
                InputMethodManager saveimm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                saveimm.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zero = BigDecimal.ZERO;
                String fyear = activity.financialYear;

                // Each amount is parsed before the database is opened and is stored through
                // BigDecimal.toString, so a parsed value of 1500.50 is written as the text
                // 1500.50.
                BigDecimal basicPay = AmountParser.parse(activity.basicPayInput);
                BigDecimal da = AmountParser.parse(activity.daInput);
                BigDecimal hra = AmountParser.parse(activity.hraInput);
                BigDecimal lta = AmountParser.parse(activity.ltaInput);
                BigDecimal medical = AmountParser.parse(activity.medicalAllowanceInput);
                BigDecimal transport = AmountParser.parse(activity.transportAllowanceInput);
                BigDecimal conveyance = AmountParser.parse(activity.conveyanceAllowanceInput);
                BigDecimal childEdu = AmountParser.parse(activity.childEducationAllowanceInput);
                BigDecimal uniform = AmountParser.parse(activity.uniformAllowanceInput);
                BigDecimal other = AmountParser.parse(activity.otherAllowancesInput);

                // The activity's repository supplies the writable handle; a handle is opened for
                // each save and closed right after the update.
                SQLiteOpenHelper saveHelper = activity.repository;
                // On a database error the user is told and the screen stays open with the entered
                // amounts.
                try {
                    SQLiteDatabase db = saveHelper.getWritableDatabase();
                    ContentValues values24 = new ContentValues();
                    // The year is written back with the same value used in the WHERE clause below,
                    // so the row keeps its year.
                    values24.put("financial_year", fyear);
                    values24.put("basic_pay", basicPay.toString());
                    values24.put("da", da.toString());
                    values24.put("hra", hra.toString());
                    values24.put("lta", lta.toString());
                    values24.put("medical_allowance", medical.toString());
                    values24.put("transport_allowance", transport.toString());
                    values24.put("conveyance_allowance", conveyance.toString());
                    values24.put("children_education_allowance", childEdu.toString());
                    values24.put("uniform_allowance", uniform.toString());
                    values24.put("other_allowance", other.toString());
                    // update changes only rows whose financial_year equals fyear and inserts none.
                    // The row for the year must already exist for the amounts to be kept. With no
                    // such row nothing is written, yet the screen still closes.
                    db.update("table_it_income_salary", values24, "financial_year = ?", new String[]{fyear});
                    db.close();
                } catch (Exception ignored) {
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs after the try block, so the screen closes only once the update has run
                // without error.
                activity.finish();
                break;
        }
    }

}
