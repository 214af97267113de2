/*
 * Handles the two buttons of the Section 80C deductions screen. The action code given at
 * construction picks the behaviour: 0 clears every amount field, and any other value saves. Both
 * paths first hide the soft keyboard and clear field errors. Save reads the eighteen input fields
 * through AmountParser and updates the row of table_it_deductions_80c whose financial_year matches
 * the activity's year. It closes the activity only when that write did not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020DeductionsSection80cActivity;

import java.math.BigDecimal;
import util.AmountParser;

public final class DeductionsSection80cClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 resets and every other value saves, so one class serves
     * both buttons.
     */
    public final int action;
    public final ITFY2020DeductionsSection80cActivity activity;

    public DeductionsSection80cClickListener(ITFY2020DeductionsSection80cActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Reset: clear every input field
                ITFY2020DeductionsSection80cActivity activity = this.activity;
                int defaultCode = ITFY2020DeductionsSection80cActivity.defaultCode;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.epf.getWindowToken(), 0);
                // The keyboard is hidden just before this through the epf field's window token, so
                // it closes whichever field had focus.
                activity.clearErrors();
                // Only the field contents are cleared and nothing is written to the database, so
                // the stored row keeps its values until the next save.
                activity.epf.setText("");
                activity.vpf.setText("");
                activity.ppf.setText("");
                activity.ssa.setText("");
                activity.elss.setText("");
                activity.nsc.setText("");
                activity.scss.setText("");
                activity.fiveYearsFd.setText("");
                activity.ulip.setText("");
                activity.lic.setText("");
                activity.pensionPlan.setText("");
                activity.tuitionFees.setText("");
                activity.npsEmployee.setText("");
                activity.npsTier2.setText("");
                activity.npsEmployer.setText("");
                activity.npsAdditional.setText("");
                activity.homeLoanPrincipal.setText("");
                activity.others.setText("");
                return;
            }
            default: {
                // Save: store the entered amounts for the financial year and close
                ITFY2020DeductionsSection80cActivity activity = this.activity;
                int defaultCode = ITFY2020DeductionsSection80cActivity.defaultCode;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.epf.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zero = BigDecimal.ZERO;
                // The year is wrapped once and reused as the stored financial_year value and as
                // the single bind argument of the WHERE clause, so the row is rewritten with its
                // own key.
                String[] whereArgs = {activity.financialYear};
                // Every field is parsed before the database is opened, so any exception from
                // parsing happens outside the try and does not produce the failure toast.
                BigDecimal epfAmount = AmountParser.parse(activity.epf);
                BigDecimal vpfAmount = AmountParser.parse(activity.vpf);
                BigDecimal ppfAmount = AmountParser.parse(activity.ppf);
                BigDecimal ssaAmount = AmountParser.parse(activity.ssa);
                BigDecimal elssAmount = AmountParser.parse(activity.elss);
                BigDecimal nscAmount = AmountParser.parse(activity.nsc);
                BigDecimal scssAmount = AmountParser.parse(activity.scss);
                BigDecimal fiveYearsFdAmount = AmountParser.parse(activity.fiveYearsFd);
                BigDecimal ulipAmount = AmountParser.parse(activity.ulip);
                BigDecimal licAmount = AmountParser.parse(activity.lic);
                BigDecimal pensionPlanAmount = AmountParser.parse(activity.pensionPlan);
                BigDecimal tuitionFeesAmount = AmountParser.parse(activity.tuitionFees);
                BigDecimal npsEmployeeAmount = AmountParser.parse(activity.npsEmployee);
                BigDecimal npsTier2Amount = AmountParser.parse(activity.npsTier2);
                BigDecimal npsEmployerAmount = AmountParser.parse(activity.npsEmployer);
                BigDecimal npsAdditionalAmount = AmountParser.parse(activity.npsAdditional);
                BigDecimal homeLoanPrincipalAmount = AmountParser.parse(activity.homeLoanPrincipal);
                BigDecimal othersAmount = AmountParser.parse(activity.others);
                SQLiteOpenHelper dbHelper = activity.dataStore;
                // getClass() on the helper throws NullPointerException when dataStore is null, and
                // it does so outside the try, so that case never reaches the toast.
                dbHelper.getClass();
                // Declared outside the try so the finally block can close whatever was opened; it
                // stays null when getWritableDatabase itself throws, and the null check then skips
                // the close.
                SQLiteDatabase writableDatabase = null;
                try {
                    writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", whereArgs[0]);
                    // Amounts are stored as BigDecimal.toString() text, which keeps the exact
                    // scale; for example, a BigDecimal of 1500.50 is written as the string
                    // "1500.50" rather than a rounded double.
                    contentValues.put("epf_contribution", epfAmount.toString());
                    contentValues.put("vpf_contribution", vpfAmount.toString());
                    contentValues.put("ppf_contribution", ppfAmount.toString());
                    contentValues.put("ssa_contribution", ssaAmount.toString());
                    contentValues.put("elss_contribution", elssAmount.toString());
                    contentValues.put("nsc_investment", nscAmount.toString());
                    contentValues.put("scss_investment", scssAmount.toString());
                    contentValues.put("five_years_fd", fiveYearsFdAmount.toString());
                    contentValues.put("ulip_contribution", ulipAmount.toString());
                    contentValues.put("lic_premium", licAmount.toString());
                    contentValues.put("pension_premium", pensionPlanAmount.toString());
                    contentValues.put("tuition_fees", tuitionFeesAmount.toString());
                    contentValues.put("employee_nps_contribution", npsEmployeeAmount.toString());
                    contentValues.put("employer_nps_contribution", npsEmployerAmount.toString());
                    contentValues.put("additional_nps_contribution", npsAdditionalAmount.toString());
                    contentValues.put("home_loan_repayment_self", homeLoanPrincipalAmount.toString());
                    contentValues.put("other_deductions_80c", othersAmount.toString());
                    // The NPS tier 2 amount is kept in extra_column_1, so code that reads it back
                    // has to use that same column.
                    contentValues.put("extra_column_1", npsTier2Amount.toString());
                    // update only changes an existing row for the year; when no row matches it
                    // affects zero rows without throwing, so the screen still closes.
                    writableDatabase.update("table_it_deductions_80c", contentValues, "financial_year = ?", whereArgs);
                } catch (Exception e) {
                    // Any exception while opening or writing ends the click here with the screen
                    // left open; the finally block still closes the database before the return
                    // completes.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    if (writableDatabase != null) {
                        writableDatabase.close();
                    }
                }
                // Reached only after a successful write; on failure the screen stays open.
                activity.finish();
                return;
            }
        }
    }
}
