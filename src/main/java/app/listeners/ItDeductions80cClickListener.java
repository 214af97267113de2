/*
 * Clears or saves the Section 80C deduction screen of IT2026DeductionsSection80cActivity,
 * depending on the action code fixed at construction. Both paths first hide the soft keyboard and
 * call clearErrors on the activity. Action 0 empties all twenty amount fields and leaves the
 * screen open. Any other code parses each field with AmountParser, writes the values into the
 * database row for the activity's financialYear, and closes the screen once the write has not
 * thrown. The listener keeps no state beyond the action code and the activity it reads and writes.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026DeductionsSection80cActivity;
import java.math.BigDecimal;
import util.AmountParser;

public final class ItDeductions80cClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 resets the form, and every other value saves it. It is
     * fixed at construction, so each instance performs only one of the two.
     */
    public final int action;
    /**
     * Supplies the fields, financialYear and store that this listener reads, and is finished after
     * a save.
     */
    public final IT2026DeductionsSection80cActivity activity;

    public ItDeductions80cClickListener(IT2026DeductionsSection80cActivity iT2026DeductionsSection80cActivity, int i) {
        this.action = i;
        this.activity = iT2026DeductionsSection80cActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        IT2026DeductionsSection80cActivity activity = this.activity;
        SQLiteOpenHelper sQLiteOpenHelper;
        SQLiteDatabase writableDatabase;
        ContentValues contentValues;
        switch (i) {
            case 0: {
                // The next statement hides the soft keyboard using epfField's window token. That
                // token identifies the whole window, and flag 0 adds no extra hide conditions.
                int defaultMode = IT2026DeductionsSection80cActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.epfField.getWindowToken(), 0);
                activity.clearErrors();
                // Setting each field to the empty string clears it on screen only. Nothing is
                // written to the database, so the saved row keeps its old values until the next
                // save.
                activity.epfField.setText("");
                activity.vpfField.setText("");
                activity.ppfField.setText("");
                activity.ssaField.setText("");
                activity.elssField.setText("");
                activity.nscField.setText("");
                activity.scssField.setText("");
                activity.fiveYearFdField.setText("");
                activity.ulipField.setText("");
                activity.licField.setText("");
                activity.pensionPlanField.setText("");
                activity.tuitionFeesField.setText("");
                activity.npsEmployeeField.setText("");
                activity.npsTier2Field.setText("");
                activity.apsField.setText("");
                activity.npsEmployerField.setText("");
                activity.npsAdditionalField.setText("");
                activity.homeLoanPrincipalField.setText("");
                activity.othersField.setText("");
                activity.apsAdditionalField.setText("");
                return;
            }
            default: {
                int defaultMode = IT2026DeductionsSection80cActivity.DEFAULT_MODE;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.epfField.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                // The financial year both fills the financial_year column and selects the row in
                // the WHERE clause, so the row is found by this key and the key is rewritten
                // unchanged.
                String str = activity.financialYear;
                // Every field is parsed before the database is opened, so all parsing finishes
                // ahead of any write. The resulting BigDecimal values are later stored as text
                // through toString.
                BigDecimal epf = AmountParser.parse(activity.epfField);
                BigDecimal vpf = AmountParser.parse(activity.vpfField);
                BigDecimal ppf = AmountParser.parse(activity.ppfField);
                BigDecimal ssa = AmountParser.parse(activity.ssaField);
                BigDecimal elss = AmountParser.parse(activity.elssField);
                BigDecimal nsc = AmountParser.parse(activity.nscField);
                BigDecimal scss = AmountParser.parse(activity.scssField);
                BigDecimal fiveYearFd = AmountParser.parse(activity.fiveYearFdField);
                BigDecimal ulip = AmountParser.parse(activity.ulipField);
                BigDecimal lic = AmountParser.parse(activity.licField);
                BigDecimal pension = AmountParser.parse(activity.pensionPlanField);
                BigDecimal tuitionFees = AmountParser.parse(activity.tuitionFeesField);
                BigDecimal npsEmployee = AmountParser.parse(activity.npsEmployeeField);
                BigDecimal npsTier2 = AmountParser.parse(activity.npsTier2Field);
                BigDecimal aps = AmountParser.parse(activity.apsField);
                BigDecimal npsEmployer = AmountParser.parse(activity.npsEmployerField);
                BigDecimal npsAdditional = AmountParser.parse(activity.npsAdditionalField);
                BigDecimal homeLoanPrincipal = AmountParser.parse(activity.homeLoanPrincipalField);
                BigDecimal others = AmountParser.parse(activity.othersField);
                BigDecimal apsAdditional = AmountParser.parse(activity.apsAdditionalField);
                sQLiteOpenHelper = activity.store;
                // getClass() dereferences store before the try, so a null helper ends in a
                // NullPointerException instead of reaching the toast below.
                sQLiteOpenHelper.getClass();
                try {
                    // getWritableDatabase can throw while opening the database; the catch below
                    // turns that into a toast.
                    writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                    contentValues = new ContentValues();
                    contentValues.put("financial_year", str);
                    // Amounts are stored as BigDecimal.toString text, which keeps the scale. For
                    // example, a BigDecimal 1500.50 with scale 2 is saved as "1500.50".
                    contentValues.put("epf_contribution", epf.toString());
                    contentValues.put("vpf_contribution", vpf.toString());
                    contentValues.put("ppf_contribution", ppf.toString());
                    contentValues.put("ssa_contribution", ssa.toString());
                    contentValues.put("elss_contribution", elss.toString());
                    contentValues.put("nsc_investment", nsc.toString());
                    contentValues.put("scss_investment", scss.toString());
                    contentValues.put("five_years_fd", fiveYearFd.toString());
                    contentValues.put("ulip_contribution", ulip.toString());
                    contentValues.put("lic_premium", lic.toString());
                    contentValues.put("pension_premium", pension.toString());
                    contentValues.put("tuition_fees", tuitionFees.toString());
                    contentValues.put("employee_nps_contribution", npsEmployee.toString());
                    contentValues.put("cntr_govt_employee_nps_tier2_contribution", npsTier2.toString());
                    contentValues.put("aps_contribution", aps.toString());
                    contentValues.put("employer_nps_contribution", npsEmployer.toString());
                    contentValues.put("additional_nps_contribution", npsAdditional.toString());
                    contentValues.put("home_loan_repayment_self", homeLoanPrincipal.toString());
                    contentValues.put("other_deductions_80c", others.toString());
                    contentValues.put("additional_aps_contribution", apsAdditional.toString());
                    // update changes only rows whose financial_year equals str. When no such row
                    // exists it affects zero rows without throwing, so the screen still closes.
                    writableDatabase.update("table_it_deductions_80c", contentValues, "financial_year = ?", new String[]{str});
                    writableDatabase.close();
                } catch (Exception unused) {
                    // Any exception from opening the database, building the values or updating
                    // ends here. A long toast appears and the method returns before finish.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; a failure is reported above.
                activity.finish();
                return;
            }
        }
    }
}
