/*
 * Handles the two buttons of the salary income form for one financial year. Action 0 resets the
 * form: it hides the keyboard, asks the activity to clear field errors, and empties all twelve
 * salary fields. Any other action parses the same twelve fields with AmountParser, writes each
 * amount as text into the row of table_it_income_salary whose financial_year matches the
 * activity's year, and closes the form. If opening the database or the update throws, a toast is
 * shown and the form stays open with the entered values.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022IncomeSalaryActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2022IncomeSalaryClickListener implements View.OnClickListener {
    public final int action;
    public final ITFY2022IncomeSalaryActivity activity;


    public ITFY2022IncomeSalaryClickListener(ITFY2022IncomeSalaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int defaultValue;
        switch (this.action) {
            case 0:
                defaultValue = ITFY2022IncomeSalaryActivity.DEFAULT_STATE;

                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard needs a window token, and any view in the form's window
                // gives it, so basicPayEdit is used in both branches.
                imm.hideSoftInputFromWindow(this.activity.basicPayEdit.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Clear errors (if any)
                activity.clearErrors();

                // Clear existing details (if any)
                activity.basicPayEdit.setText("");
                activity.daEdit.setText("");
                activity.hraEdit.setText("");
                activity.ltaEdit.setText("");
                activity.medicalAllowanceEdit.setText("");
                activity.transportAllowanceEdit.setText("");
                activity.conveyanceAllowanceEdit.setText("");
                activity.childEducationAllowanceEdit.setText("");
                activity.uniformAllowanceEdit.setText("");
                activity.arrearsEdit.setText("");
                activity.employerNpsContributionEdit.setText("");
                activity.otherAllowancesEdit.setText("");
                break;
            default:
                defaultValue = ITFY2022IncomeSalaryActivity.DEFAULT_STATE;

                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(this.activity.basicPayEdit.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Clear errors (if any)
                activity.clearErrors();

                BigDecimal finalBasicPay = BigDecimal.ZERO;

                // Get income year
                String incomeYear = activity.financialYear;

                // Get all income details

                // Basic Pay
                BigDecimal basicPay = AmountParser.parse(activity.basicPayEdit);

                // DA
                BigDecimal da = AmountParser.parse(activity.daEdit);

                // HRA
                BigDecimal hra = AmountParser.parse(activity.hraEdit);

                // LTA
                BigDecimal lta = AmountParser.parse(activity.ltaEdit);

                // Medical Allowance
                BigDecimal miscellaneousAllowances = AmountParser.parse(activity.medicalAllowanceEdit);

                // Transport Allowance
                BigDecimal transportAllowance = AmountParser.parse(activity.transportAllowanceEdit);

                // Conveyance Allowance
                BigDecimal conveyanceAllowance = AmountParser.parse(activity.conveyanceAllowanceEdit);

                // Children Education Allowance
                BigDecimal childEducationAllowance = AmountParser.parse(activity.childEducationAllowanceEdit);

                // Uniform Allowance
                BigDecimal uniformAllowance = AmountParser.parse(activity.uniformAllowanceEdit);

                // Arrears
                BigDecimal arrears = AmountParser.parse(activity.arrearsEdit);

                // Employer NPS Contribution
                BigDecimal employerNPSContribution = AmountParser.parse(activity.employerNpsContributionEdit);

                // Other Allowances
                BigDecimal otherAllowances = AmountParser.parse(activity.otherAllowancesEdit);

                SQLiteOpenHelper dataStore = activity.dbHelper;
                // getClass() on a null dbHelper throws NullPointerException here, before the try,
                // so a missing helper does not reach the catch.
                dataStore.getClass();

                // If writing throws, the form stays open with the entered values and a message
                // is shown.
                try {
                    SQLiteDatabase database = dataStore.getWritableDatabase();

                    // Values to update
                    ContentValues cv = new ContentValues();

                    // financial_year is written with the same value that the where clause matches,
                    // so the row's key stays unchanged.
                    cv.put("financial_year", incomeYear);

                    // Save Basic Pay
                    cv.put("basic_pay", basicPay.toString());

                    // Save DA
                    cv.put("da", da.toString());

                    // Save HRA
                    cv.put("hra", hra.toString());

                    // Save LTA
                    cv.put("lta", lta.toString());

                    // Save Medical Allowance
                    cv.put("medical_allowance", miscellaneousAllowances.toString());

                    // Save Transport Allowance
                    cv.put("transport_allowance", transportAllowance.toString());

                    // Save Conveyance Allowance
                    cv.put("conveyance_allowance", conveyanceAllowance.toString());

                    // Save Child Education Allowance
                    cv.put("children_education_allowance", childEducationAllowance.toString());

                    // Save Uniform Allowance
                    cv.put("uniform_allowance", uniformAllowance.toString());

                    // Save Arrears
                    cv.put("salary_arrears", arrears.toString());

                    // Save Employer NPS
                    cv.put("income_employer_nps_contribution", employerNPSContribution.toString());

                    // Save Other Allowances
                    cv.put("other_allowance", otherAllowances.toString());

                    // Perform update query
                    String[] whereArgs = new String[1];
                    whereArgs[0] = incomeYear;
                    // update only changes an existing row for this year; if none exists, zero rows
                    // change, no exception is raised, and the form still finishes.
                    database.update("table_it_income_salary", cv, "financial_year = ?", whereArgs);

                    // Close database
                    database.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    return;
                }

                // Finish Details Form
                activity.finish();
                break;
        }
    }
}
