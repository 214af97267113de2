/*
 * Handles the two buttons of the section 80C deductions screen, and the mode picks which one. Mode
 * 0 hides the keyboard, clears errors and blanks all twenty amount fields. Any other mode parses
 * those fields and writes them into the table_it_deductions_80c row for the screen's financial
 * year. All state lives in the owning activity, and the listener reads its fields, formStore and
 * financialYear. A failed write shows a toast and leaves the screen open; a successful one
 * finishes the activity.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022DeductionsSection80cActivity;

import java.math.BigDecimal;

import util.AmountParser;

/**
 * One instance is made per button, and the mode given at construction fixes the action for every
 * click of that button.
 */
public final class Deductions80cClickListener implements View.OnClickListener {

    public final int mode;
    public final ITFY2022DeductionsSection80cActivity activity;

    public Deductions80cClickListener(ITFY2022DeductionsSection80cActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched explicitly, so any other value, for example 1 or -1, takes the save
        // path.
        switch (mode) {
            case 0: {
                /* Reset */
                final int INITIAL_SELECTION = ITFY2022DeductionsSection80cActivity.INITIAL_SELECTION;
                InputMethodManager imm = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the EPF field's window token, which works because
                // every view in the same window shares that token.
                imm.hideSoftInputFromWindow(activity.epfField.getWindowToken(), 0);
                activity.clearErrors();
                // Fields are set to the empty string rather than zero, so the form goes back to
                // blank. Nothing is written to the database on reset, so the stored row keeps its
                // values until the next save.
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
                /* OK */
                final int INITIAL_SELECTION = ITFY2022DeductionsSection80cActivity.INITIAL_SELECTION;
                InputMethodManager imm = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.epfField.getWindowToken(), 0);
                activity.clearErrors();
                final BigDecimal ZERO = BigDecimal.ZERO;
                // This is the single placeholder argument for the WHERE clause, and it is filled
                // with the financial year once the database is open.
                String[] whereArgs = new String[1];
                String financialYear = activity.financialYear;

                // Every field is parsed before the database is opened, so all twenty values are
                // ready before the write begins. How blank or malformed text is turned into a
                // value is left to AmountParser.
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
                BigDecimal tuition = AmountParser.parse(activity.tuitionFeesField);
                BigDecimal npsEmployee = AmountParser.parse(activity.npsEmployeeField);
                BigDecimal npsTier2 = AmountParser.parse(activity.npsTier2Field);
                BigDecimal aps = AmountParser.parse(activity.apsField);
                BigDecimal npsEmployer = AmountParser.parse(activity.npsEmployerField);
                BigDecimal npsAdditional = AmountParser.parse(activity.npsAdditionalField);
                BigDecimal homeLoanPrincipal = AmountParser.parse(activity.homeLoanPrincipalField);
                BigDecimal others = AmountParser.parse(activity.othersField);
                BigDecimal apsAdditional = AmountParser.parse(activity.apsAdditionalField);

                SQLiteOpenHelper formStore = activity.formStore;
                try {
                    // Opening the database sits inside the try, so a failure to open is reported
                    // by the same toast as a failed update.
                    SQLiteDatabase db = formStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // The key column is also put into the values with the same value it is matched
                    // on, so the update leaves it unchanged.
                    values.put("financial_year", financialYear);
                    whereArgs[0] = financialYear;
                    // Amounts are stored as the text of each BigDecimal, which keeps the exact
                    // digits. For example, a value parsed from 150000.50 is stored as "150000.50"
                    // with no rounding through a double.
                    values.put("epf_contribution", epf.toString());
                    values.put("vpf_contribution", vpf.toString());
                    values.put("ppf_contribution", ppf.toString());
                    values.put("ssa_contribution", ssa.toString());
                    values.put("elss_contribution", elss.toString());
                    values.put("nsc_investment", nsc.toString());
                    values.put("scss_investment", scss.toString());
                    values.put("five_years_fd", fiveYearFd.toString());
                    values.put("ulip_contribution", ulip.toString());
                    values.put("lic_premium", lic.toString());
                    values.put("pension_premium", pension.toString());
                    values.put("tuition_fees", tuition.toString());
                    values.put("employee_nps_contribution", npsEmployee.toString());
                    values.put("cntr_govt_employee_nps_tier2_contribution", npsTier2.toString());
                    values.put("aps_contribution", aps.toString());
                    values.put("employer_nps_contribution", npsEmployer.toString());
                    values.put("additional_nps_contribution", npsAdditional.toString());
                    values.put("home_loan_repayment_self", homeLoanPrincipal.toString());
                    values.put("other_deductions_80c", others.toString());
                    values.put("additional_aps_contribution", apsAdditional.toString());
                    // update only changes existing rows whose financial_year equals the activity's
                    // year and never inserts one, so the row for that year must already exist for
                    // the amounts to be kept.
                    db.update("table_it_deductions_80c", values, "financial_year = ?", whereArgs);
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save the amounts", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the write above did not throw.
                activity.finish();
                return;
            }
        }
    }

}
