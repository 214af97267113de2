package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025IncomeSalaryActivity;

import java.math.BigDecimal;

import util.AmountParser;

/**
 * Shared click handler for this salary screen. Action 0 clears every input. Any other action value
 * saves the inputs and closes the screen.
 */
public final class IncomeSalary2025ClickListener implements View.OnClickListener {

    public final IT2025IncomeSalaryActivity activity;
    public final int action;

    public IncomeSalary2025ClickListener(IT2025IncomeSalaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final IT2025IncomeSalaryActivity a = activity;
        // Only 0 is handled on its own. Every other value, not just 1, leads to save.
        switch (action) {
            case 0:
                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.basicPayInput.getWindowToken(), 0);
                a.resetValues();
                a.basicPayInput.setText("");
                a.daInput.setText("");
                a.hraInput.setText("");
                a.ltaInput.setText("");
                a.medicalAllowanceInput.setText("");
                a.transportAllowanceInput.setText("");
                a.conveyanceAllowanceInput.setText("");
                a.childEducationAllowanceInput.setText("");
                a.uniformAllowanceInput.setText("");
                a.arrearsInput.setText("");
                a.employerNpsInput.setText("");
                a.otherAllowancesInput.setText("");
                break;
            default:
                handleSave(a);
                break;
        }
    }

    /**
     * Saves all fields into the salary row keyed by the activity's financial year, then finishes
     * the screen. If the save throws, the user is told and the screen stays open.
     */
    private void handleSave(IT2025IncomeSalaryActivity a) {
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(a.basicPayInput.getWindowToken(), 0);
        a.resetValues();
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
        BigDecimal uniform = AmountParser.parse(a.uniformAllowanceInput);
        BigDecimal arrears = AmountParser.parse(a.arrearsInput);
        BigDecimal employerNps = AmountParser.parse(a.employerNpsInput);
        BigDecimal otherAllowances = AmountParser.parse(a.otherAllowancesInput);

        // 2. Persist to Database
        final SQLiteOpenHelper helper = a.salaryStore;
        // Exceptions from getting the database, updating or closing it are caught and reported. A
        // null amount would throw at its toString here, and the update would be skipped.
        try {
            final SQLiteDatabase db = helper.getWritableDatabase();
            final ContentValues values = new ContentValues();
            
            // financial_year doubles as the where-clause key, so writing it back keeps the row's
            // key the same.
            values.put("financial_year", financialYear);
            // Amounts are kept as BigDecimal strings so the entered decimal digits survive
            // storage.
            values.put("basic_pay", basicPay.toString());
            values.put("da", da.toString());
            values.put("hra", hra.toString());
            values.put("lta", lta.toString());
            values.put("medical_allowance", medical.toString());
            values.put("transport_allowance", transport.toString());
            values.put("conveyance_allowance", conveyance.toString());
            values.put("children_education_allowance", childEdu.toString());
            values.put("uniform_allowance", uniform.toString());
            values.put("salary_arrears", arrears.toString());
            values.put("income_employer_nps_contribution", employerNps.toString());
            values.put("other_allowance", otherAllowances.toString());
            
            // update changes only an existing row for this financial year. With no matching row,
            // nothing is saved and nothing is inserted.
            db.update("table_it_income_salary", values, "financial_year = ?", new String[]{financialYear});
            db.close();
        } catch (Exception e) {
            // database errors are shown and the screen stays open with the entered values
            Toast.makeText(a, "Could not save salary details", Toast.LENGTH_LONG).show();
            return;
        }

        // Placed after the catch, so the screen closes only when the save did not throw.
        a.finish();
    }
}
