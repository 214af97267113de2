/*
 * Handles the clear and save buttons of ITFY2023IncomeSalaryActivity's salary form. Both paths
 * close the keyboard and call clearErrors first. Clearing empties the twelve salary fields. Saving
 * parses each field with AmountParser, writes the amounts as text into the table_it_income_salary
 * row for the activity's financial year, and closes the screen only if that write finishes without
 * an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023IncomeSalaryActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class Itfy2023ClickListener implements View.OnClickListener {
    /**
     * Possible values of variable "action":
     * 0 -> clear the inputs
     * any other -> save the inputs and finish
     */

    public final int action;
    public final ITFY2023IncomeSalaryActivity activity;

    public Itfy2023ClickListener(final ITFY2023IncomeSalaryActivity activity, final int event) {
        action = event;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0:
                int myLocalVariable = ITFY2023IncomeSalaryActivity.defaultCode;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // The basic pay field's window token stands for the whole window, so the keyboard
                // closes whichever salary field holds focus.
                inputMethodManager.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                activity.clearErrors();
                // Only text is reset here, because clearErrors above already removed the error
                // marks.
                activity.basicPayInput.setText("");
                activity.daInput.setText("");
                activity.hraInput.setText("");
                activity.ltaInput.setText("");
                activity.medicalAllowanceInput.setText("");
                activity.transportAllowanceInput.setText("");
                activity.conveyanceAllowanceInput.setText("");
                activity.childEducationAllowanceInput.setText("");
                activity.uniformAllowanceInput.setText("");
                activity.arrearsInput.setText("");
                activity.employerNpsContributionInput.setText("");
                activity.otherAllowancesInput.setText("");
                break;
            default:
                myLocalVariable = ITFY2023IncomeSalaryActivity.defaultCode;
                inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                activity.clearErrors();
                final BigDecimal defaultValue = BigDecimal.ZERO;
                final String[] queryArgs = new String[1];
                final String financialYear = activity.financialYear;
                // Every field is parsed before the database is opened. A parse that throws
                // therefore leaves the database untouched and the screen open. How blank text is
                // turned into an amount is decided inside AmountParser.
                final BigDecimal basicPay = AmountParser.parse(activity.basicPayInput);
                final BigDecimal da = AmountParser.parse(activity.daInput);
                final BigDecimal hra = AmountParser.parse(activity.hraInput);
                final BigDecimal lta = AmountParser.parse(activity.ltaInput);
                final BigDecimal medicalAllowance = AmountParser.parse(activity.medicalAllowanceInput);
                final BigDecimal transportAllowance = AmountParser.parse(activity.transportAllowanceInput);
                final BigDecimal conveyanceAllowance = AmountParser.parse(activity.conveyanceAllowanceInput);
                final BigDecimal childrenEducationAllowance = AmountParser.parse(activity.childEducationAllowanceInput);
                final BigDecimal uniformAllowance = AmountParser.parse(activity.uniformAllowanceInput);
                final BigDecimal salaryArrears = AmountParser.parse(activity.arrearsInput);
                final BigDecimal employerNpsContribution = AmountParser.parse(activity.employerNpsContributionInput);
                final BigDecimal otherAllowance = AmountParser.parse(activity.otherAllowancesInput);
                SQLiteOpenHelper database = activity.taxRecordStore;
                // A null helper throws here, outside the try, so the screen stays open. Past this
                // point every failure is reported.
                database.getClass();
                try {
                    final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    final ContentValues values = new ContentValues();
                    // financial_year is written back with its own value and is also the only WHERE
                    // argument, so the update targets that year's row and keeps its key unchanged.
                    values.put("financial_year", financialYear);
                    queryArgs[0] = financialYear;
                    // toString on a null amount would throw inside the try. The row would then
                    // stay unchanged and the failure is reported.
                    values.put("basic_pay", basicPay.toString());
                    values.put("da", da.toString());
                    values.put("hra", hra.toString());
                    values.put("lta", lta.toString());
                    values.put("medical_allowance", medicalAllowance.toString());
                    values.put("transport_allowance", transportAllowance.toString());
                    values.put("conveyance_allowance", conveyanceAllowance.toString());
                    values.put("children_education_allowance", childrenEducationAllowance.toString());
                    values.put("uniform_allowance", uniformAllowance.toString());
                    values.put("salary_arrears", salaryArrears.toString());
                    values.put("income_employer_nps_contribution", employerNpsContribution.toString());
                    values.put("other_allowance", otherAllowance.toString());
                    // update never inserts a row. If no row has this financial year, nothing is
                    // stored, yet the activity still finishes. The column names must match the
                    // salary table's schema.
                    writableDatabase.update("table_it_income_salary", values, "financial_year = ?",
                            queryArgs);
                    writableDatabase.close();
                }
                catch(final Exception ignored) {
                    // The toast stands in for the exception details. Returning skips finish, so
                    // the entered amounts stay on screen for another attempt.
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached only after update and close succeed, which ends the salary screen.
                activity.finish();
        }
    }
}
