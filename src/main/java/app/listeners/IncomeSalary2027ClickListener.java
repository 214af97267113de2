/*
 * Handles the clear and save buttons of the salary screen for one financial year, picked by the
 * action code fixed at construction. Action 0 hides the keyboard, clears the screen's errors and
 * empties all thirteen salary inputs; any other action runs handleSave. handleSave reads every
 * input through AmountParser and puts each amount as text into its own column of
 * table_it_income_salary. It then updates the row whose financial_year matches the activity's,
 * using the activity's SQLite helper. The screen finishes only when that write returns without
 * throwing.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027IncomeSalaryActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class IncomeSalary2027ClickListener implements View.OnClickListener {

    public final IT2027IncomeSalaryActivity activity;
    /**
     * 0 means clear; every other value means save.
     */
    public final int action;

    public IncomeSalary2027ClickListener(IT2027IncomeSalaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final IT2027IncomeSalaryActivity a = activity;
        switch (action) {
            case 0:
                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.basicPayInput.getWindowToken(), 0);
                a.clearErrors();
                a.basicPayInput.setText("");
                a.daInput.setText("");
                a.hraInput.setText("");
                a.ltaInput.setText("");
                a.medicalAllowanceInput.setText("");
                a.transportAllowanceInput.setText("");
                a.conveyanceAllowanceInput.setText("");
                a.childEducationAllowanceInput.setText("");
                a.childHostelAllowanceInput.setText("");
                a.uniformAllowanceInput.setText("");
                a.arrearsInput.setText("");
                a.employerNpsContributionInput.setText("");
                a.otherAllowancesInput.setText("");
                break;
            default:
                handleSave(a);
                break;
        }
    }

    /**
     * Reads all thirteen amounts and writes them in one update, then closes the screen. If
     * anything throws, a toast is shown and the entered values stay.
     */
    private void handleSave(IT2027IncomeSalaryActivity a) {
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(a.basicPayInput.getWindowToken(), 0);
        a.clearErrors();
        final String financialYear = a.financialYear;

        // 1. Capture Data
        BigDecimal basicPay = AmountParser.parse(a.basicPayInput);
        BigDecimal da = AmountParser.parse(a.daInput);
        BigDecimal hra = AmountParser.parse(a.hraInput);
        BigDecimal lta = AmountParser.parse(a.ltaInput);
        BigDecimal medical = AmountParser.parse(a.medicalAllowanceInput); // Persisted to medical_allowance column
        BigDecimal transport = AmountParser.parse(a.transportAllowanceInput); // Persisted to transport_allowance column
        BigDecimal conveyance = AmountParser.parse(a.conveyanceAllowanceInput); // Persisted to conveyance_allowance column
        BigDecimal childEdu = AmountParser.parse(a.childEducationAllowanceInput);
        BigDecimal hostel = AmountParser.parse(a.childHostelAllowanceInput);
        BigDecimal uniform = AmountParser.parse(a.uniformAllowanceInput);
        BigDecimal arrears = AmountParser.parse(a.arrearsInput);
        BigDecimal employerNps = AmountParser.parse(a.employerNpsContributionInput);
        BigDecimal otherAllowances = AmountParser.parse(a.otherAllowancesInput);

        // 2. Persist to Database
        final SQLiteOpenHelper helper = a.helper;
        // Any exception from opening, updating or closing the database is caught and reported. If a
        // parsed amount were null, its toString would throw here and nothing would be written.
        try {
            final SQLiteDatabase db = helper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            
            // financial_year is also the WHERE key with the same value, so that column is
            // rewritten unchanged.
            values.put("financial_year", financialYear);
            // Each amount is stored as BigDecimal.toString text, which keeps the parsed scale:
            // 1200.50 stays "1200.50", and a value with negative scale prints in exponent form
            // such as "1.2E+3".
            values.put("basic_pay", basicPay.toString());
            values.put("da", da.toString());
            values.put("hra", hra.toString());
            values.put("lta", lta.toString());
            values.put("medical_allowance", medical.toString());
            values.put("transport_allowance", transport.toString());
            values.put("conveyance_allowance", conveyance.toString());
            values.put("children_education_allowance", childEdu.toString());
            values.put("children_hostel_allowance", hostel.toString());
            values.put("uniform_allowance", uniform.toString());
            values.put("salary_arrears", arrears.toString());
            values.put("income_employer_nps_contribution", employerNps.toString());
            values.put("other_allowance", otherAllowances.toString());
            
            // update changes only a row already present for this year and never inserts one; when
            // none matches, nothing is written and the screen still closes below.
            db.update("table_it_income_salary", values, "financial_year = ?", new String[]{financialYear});
            // close is skipped when update throws, since control goes straight to the catch.
            db.close();
        } catch (Exception e) {
            // The toast is the only report; the exception itself is dropped and the entered values
            // stay on screen.
            Toast.makeText(a, "Could not save salary details", Toast.LENGTH_LONG).show();
            return;
        }

        // Runs only when the save did not throw, so a failed save leaves the screen open.
        a.finish();
    }
}
