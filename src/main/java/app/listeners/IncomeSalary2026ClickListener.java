/*
 * Clears or saves the twelve salary components of an IT2026IncomeSalaryActivity, one mode per
 * instance: mode 0 empties every input, and any other mode parses them and updates the salary row
 * for the activity's financial year. Both modes hide the keyboard and call the activity's
 * clearErrors first. Saving reads all twelve inputs before opening the database. The screen
 * finishes inside the try, right after the update and close, so any failure there leaves it open
 * behind a short toast.
 */
package app.listeners;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026IncomeSalaryActivity;

import java.math.BigDecimal;

public final class IncomeSalary2026ClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2026IncomeSalaryActivity activity;

    public IncomeSalary2026ClickListener(IT2026IncomeSalaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IT2026IncomeSalaryActivity activity = this.activity;
                int i = IT2026IncomeSalaryActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                // clearErrors runs first in both modes, so messages from an earlier save attempt
                // do not survive a reset or a new save.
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
                activity.arrearsInput.setText("");
                activity.employerNpsContributionInput.setText("");
                // A reset touches only the text of the twelve inputs; nothing is written to the
                // database.
                activity.otherAllowancesInput.setText("");

                break;
            }
            default: {
                IT2026IncomeSalaryActivity activity = this.activity;
                int i = IT2026IncomeSalaryActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal basicPay = BigDecimal.ZERO;
                BigDecimal da = BigDecimal.ZERO;
                BigDecimal hra = BigDecimal.ZERO;
                BigDecimal lta = BigDecimal.ZERO;
                BigDecimal medicalAllowance = BigDecimal.ZERO;
                BigDecimal transportAllowance = BigDecimal.ZERO;
                BigDecimal conveyanceAllowance = BigDecimal.ZERO;
                BigDecimal childrenEducationAllowance = BigDecimal.ZERO;
                BigDecimal uniformAllowance = BigDecimal.ZERO;
                BigDecimal salaryArrears = BigDecimal.ZERO;
                BigDecimal employerNpsContribution = BigDecimal.ZERO;
                BigDecimal otherAllowance = BigDecimal.ZERO;

                // financialYear fills both the financial_year column and the WHERE argument, so
                // the update never moves a row to another year.
                String financialYear = activity.financialYear;
                // Every input goes through AmountParser in the same order as the columns below.
                // Parsing runs before the try, so a parser exception escapes this handler and no
                // update is attempted.
                basicPay = util.AmountParser.parse(activity.basicPayInput);
                da = util.AmountParser.parse(activity.daInput);
                hra = util.AmountParser.parse(activity.hraInput);
                lta = util.AmountParser.parse(activity.ltaInput);
                medicalAllowance = util.AmountParser.parse(activity.medicalAllowanceInput);
                transportAllowance = util.AmountParser.parse(activity.transportAllowanceInput);
                conveyanceAllowance = util.AmountParser.parse(activity.conveyanceAllowanceInput);
                childrenEducationAllowance = util.AmountParser.parse(activity.childEducationAllowanceInput);
                uniformAllowance = util.AmountParser.parse(activity.uniformAllowanceInput);
                salaryArrears = util.AmountParser.parse(activity.arrearsInput);
                employerNpsContribution = util.AmountParser.parse(activity.employerNpsContributionInput);
                otherAllowance = util.AmountParser.parse(activity.otherAllowancesInput);

                // taxDataStore is the helper through which table_it_income_salary is written; a
                // failure to open the database lands in the catch below.
                SQLiteOpenHelper helper = activity.taxDataStore;
                try {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("financial_year", financialYear);
                    // Each BigDecimal is stored as its toString text. The columns map one to one
                    // to the inputs, with arrearsInput going to salary_arrears and
                    // employerNpsContributionInput to income_employer_nps_contribution.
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
                    // Only an existing row for this year is changed; with no match, update returns
                    // 0 without throwing, and finish still runs.
                    database.update("table_it_income_salary", values, "financial_year = ?",
                            new String[] { financialYear });
                    // close is reached only when update did not throw.
                    database.close();
                    // The screen closes only once the save has succeeded.
                    activity.finish();
                } catch (Exception e) {
                    // A short toast is shown and the method falls through to break, leaving the
                    // inputs as entered.
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_SHORT).show();
                }

                break;
            }
        }
    }
}
