/*
 * Clears or saves the twelve salary components of an IT2024IncomeSalaryActivity, chosen by the
 * mode fixed at construction: mode 0 empties each input, and any other mode parses them and
 * updates the salary row whose financial_year matches the activity's. Both paths hide the keyboard
 * and call clearErrors before touching the inputs. The save reads all inputs first, then writes
 * them in one update through the activity's databaseHelper. A failure shows a long toast and
 * returns, and only a save that did not throw reaches finish.
 */
package app.listeners;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024IncomeSalaryActivity;

import java.math.BigDecimal;

public final class IncomeSalaryClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2024IncomeSalaryActivity activity;

    public IncomeSalaryClickListener(IT2024IncomeSalaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IT2024IncomeSalaryActivity activity = this.activity;
                int i = IT2024IncomeSalaryActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayEdit.getWindowToken(), 0);
                // clearErrors comes before both the reset and the save, so a reset leaves no error
                // message from an earlier attempt.
                activity.clearErrors();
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
                activity.employerNpsEdit.setText("");
                // The reset changes only the text fields; nothing is written to the database.
                activity.otherAllowancesEdit.setText("");

                break;
            }
            default: {
                IT2024IncomeSalaryActivity activity = this.activity;
                int i = IT2024IncomeSalaryActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayEdit.getWindowToken(), 0);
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

                // The same year string is written as the financial_year value and used as the
                // WHERE argument, so the row keeps its year.
                String financialYear = activity.financialYear;
                // The twelve inputs are parsed before the try block, so an exception thrown by
                // AmountParser is not caught here and the save is never attempted.
                basicPay = util.AmountParser.parse(activity.basicPayEdit);
                da = util.AmountParser.parse(activity.daEdit);
                hra = util.AmountParser.parse(activity.hraEdit);
                lta = util.AmountParser.parse(activity.ltaEdit);
                medicalAllowance = util.AmountParser.parse(activity.medicalAllowanceEdit);
                transportAllowance = util.AmountParser.parse(activity.transportAllowanceEdit);
                conveyanceAllowance = util.AmountParser.parse(activity.conveyanceAllowanceEdit);
                childrenEducationAllowance = util.AmountParser.parse(activity.childEducationAllowanceEdit);
                uniformAllowance = util.AmountParser.parse(activity.uniformAllowanceEdit);
                salaryArrears = util.AmountParser.parse(activity.arrearsEdit);
                employerNpsContribution = util.AmountParser.parse(activity.employerNpsEdit);
                otherAllowance = util.AmountParser.parse(activity.otherAllowancesEdit);

                // databaseHelper opens the database holding table_it_income_salary, and a failure
                // to open it lands in the catch below.
                SQLiteOpenHelper helper = activity.databaseHelper;
                try {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("financial_year", financialYear);
                    // Values go in as BigDecimal text; arrearsEdit feeds salary_arrears and
                    // employerNpsEdit feeds income_employer_nps_contribution.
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
                    // When no row has this financial year, update returns 0, nothing is written
                    // and no exception reaches the catch, so the screen still finishes.
                    database.update("table_it_income_salary", values, "financial_year = ?",
                            new String[] { financialYear });
                    database.close();
                } catch (Exception ignored) {
                    // Returning skips finish, so the user stays on the form with the entered
                    // amounts.
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish runs only when the save did not throw.
                activity.finish();

                break;
            }
        }

    }
}
