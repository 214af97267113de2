/*
 * Backs the clear and save buttons of the Section 80C deductions form. The twenty EditText fields
 * on the activity are named epfAmount, vpfAmount and so on. Clearing (mode 0) hides the keyboard,
 * removes errors and blanks every field. Saving (any other mode) parses each field with
 * AmountParser, copies the results as strings into ContentValues keyed by column name, and updates
 * the table_it_deductions_80c row for activity.financialYear through the activity's repository
 * helper. It then finishes the activity only when no exception was raised.
 */
package app.listeners;

import android.content.Context;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027DeductionsSection80cActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class Deductions2027SaveListener implements View.OnClickListener {
    /**
     * Compared only against 0; any other value, not just 1, makes the click save.
     */
    public final int mode;
    public final IT2027DeductionsSection80cActivity activity;

    public Deductions2027SaveListener(IT2027DeductionsSection80cActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                int mDefaultMode = IT2027DeductionsSection80cActivity.defaultMode;
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the token of the EPF field's window, which serves
                // for the whole form.
                mInputMethodManager.hideSoftInputFromWindow(activity.epfAmount.getWindowToken(), 0);
                activity.clearErrors();
                // Each field is set to an empty string rather than a zero. The list matches the
                // fields parsed on save one for one, so the two must be kept in step.
                activity.epfAmount.setText("");
                activity.vpfAmount.setText("");
                activity.ppfAmount.setText("");
                activity.ssaAmount.setText("");
                activity.elssAmount.setText("");
                activity.nscAmount.setText("");
                activity.scssAmount.setText("");
                activity.fiveYearsFdAmount.setText("");
                activity.ulipAmount.setText("");
                activity.licAmount.setText("");
                activity.pensionPlanAmount.setText("");
                activity.tuitionFeesAmount.setText("");
                activity.npsEmployeeAmount.setText("");
                activity.npsTier2Amount.setText("");
                activity.apsAmount.setText("");
                activity.npsEmployerAmount.setText("");
                activity.npsAdditionalAmount.setText("");
                activity.homeLoanPrincipalAmount.setText("");
                activity.othersAmount.setText("");
                activity.apsAdditionalAmount.setText("");
            }
            default -> {
                int defaultMode_1 = IT2027DeductionsSection80cActivity.defaultMode;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.epfAmount.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zeroDecimal = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                // The locals here share names with the activity's EditText fields but hold the
                // parsed BigDecimal values; each field is parsed on its own, with no cross-field
                // checks.
                BigDecimal epfAmount = AmountParser.parse(activity.epfAmount);
                BigDecimal vpfAmount = AmountParser.parse(activity.vpfAmount);
                BigDecimal ppfAmount = AmountParser.parse(activity.ppfAmount);
                BigDecimal ssaAmount = AmountParser.parse(activity.ssaAmount);
                BigDecimal elssAmount = AmountParser.parse(activity.elssAmount);
                BigDecimal nscAmount = AmountParser.parse(activity.nscAmount);
                BigDecimal scssAmount = AmountParser.parse(activity.scssAmount);
                BigDecimal fiveYearsFdAmount = AmountParser.parse(activity.fiveYearsFdAmount);
                BigDecimal ulipAmount = AmountParser.parse(activity.ulipAmount);
                BigDecimal licAmount = AmountParser.parse(activity.licAmount);
                BigDecimal pensionPlanAmount = AmountParser.parse(activity.pensionPlanAmount);
                BigDecimal tuitionFeesAmount = AmountParser.parse(activity.tuitionFeesAmount);
                BigDecimal npsEmployeeAmount = AmountParser.parse(activity.npsEmployeeAmount);
                BigDecimal npsTier2Amount = AmountParser.parse(activity.npsTier2Amount);
                BigDecimal apsAmount = AmountParser.parse(activity.apsAmount);
                BigDecimal npsEmployerAmount = AmountParser.parse(activity.npsEmployerAmount);
                BigDecimal npsAdditionalAmount = AmountParser.parse(activity.npsAdditionalAmount);
                BigDecimal homeLoanPrincipalAmount = AmountParser.parse(activity.homeLoanPrincipalAmount);
                BigDecimal othersAmount = AmountParser.parse(activity.othersAmount);
                BigDecimal apsAdditionalAmount = AmountParser.parse(activity.apsAdditionalAmount);
                // The helper is only opened when the save runs, so nothing is held open between
                // clicks.
                SQLiteOpenHelper store = activity.repository;
                // Failures opening or writing the database show a message and keep the form open,
                // so the entered values are not lost.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // The matching year is also placed in the values, so the row's key column is
                    // rewritten with an unchanged value.
                    values.put("financial_year", financialYear);
                    // Amounts go in as BigDecimal.toString text, so the stored form keeps whatever
                    // scale the parser produced; for example, 2000 and 2000.00 are stored
                    // differently.
                    values.put("epf_contribution", epfAmount.toString());
                    values.put("vpf_contribution", vpfAmount.toString());
                    values.put("ppf_contribution", ppfAmount.toString());
                    values.put("ssa_contribution", ssaAmount.toString());
                    values.put("elss_contribution", elssAmount.toString());
                    values.put("nsc_investment", nscAmount.toString());
                    values.put("scss_investment", scssAmount.toString());
                    values.put("five_years_fd", fiveYearsFdAmount.toString());
                    values.put("ulip_contribution", ulipAmount.toString());
                    values.put("lic_premium", licAmount.toString());
                    values.put("pension_premium", pensionPlanAmount.toString());
                    values.put("tuition_fees", tuitionFeesAmount.toString());
                    values.put("employee_nps_contribution", npsEmployeeAmount.toString());
                    values.put("cntr_govt_employee_nps_tier2_contribution", npsTier2Amount.toString());
                    values.put("aps_contribution", apsAmount.toString());
                    values.put("employer_nps_contribution", npsEmployerAmount.toString());
                    values.put("additional_nps_contribution", npsAdditionalAmount.toString());
                    values.put("home_loan_repayment_self", homeLoanPrincipalAmount.toString());
                    values.put("other_deductions_80c", othersAmount.toString());
                    values.put("additional_aps_contribution", apsAdditionalAmount.toString());
                    // Only the row already keyed by this year is updated; no row is inserted. With
                    // no match, zero rows change, no exception occurs and the activity still
                    // finishes.
                    db.update("table_it_deductions_80c", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception ignored) {
                    // Returning here stops the activity.finish call that follows the try.
                    Toast.makeText(activity, "Could not save deductions. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Closes only when the update ran without error.
                activity.finish();
            }
        }
    }
}
