/*
 * Serves the two buttons of the Section 80C deductions form for one financial year. Mode 0 hides
 * the soft keyboard, clears field errors and empties all twenty amount fields. Any other mode
 * hides the keyboard, clears errors, parses those same twenty fields with AmountParser and writes
 * each value as text into the row of table_it_deductions_80c whose financial_year matches the
 * activity's. It then closes the screen. The listener gets the database from the activity's
 * SQLiteOpenHelper, updates it and closes it within a single click.
 */
package app.listeners;

import android.content.Context;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025DeductionsSection80cActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class Deductions2025SaveListener implements View.OnClickListener {
    /**
     * 0 selects the clear action, and every other value selects save.
     */
    public final int mode;
    public final IT2025DeductionsSection80cActivity activity;

    public Deductions2025SaveListener(IT2025DeductionsSection80cActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                int mZeroValue = IT2025DeductionsSection80cActivity.ZERO_VALUE;
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any view attached to the activity's window gives a usable token for hiding the
                // keyboard; both branches use the EPF field.
                mInputMethodManager.hideSoftInputFromWindow(activity.epfInput.getWindowToken(), 0);
                activity.clearErrors();
                // This branch empties the same twenty fields that the save branch reads. A new
                // field has to be added here, to the parsing list and to the ContentValues.
                activity.epfInput.setText("");
                activity.vpfInput.setText("");
                activity.ppfInput.setText("");
                activity.ssaInput.setText("");
                activity.elssInput.setText("");
                activity.nscInput.setText("");
                activity.scssInput.setText("");
                activity.fiveYearFdInput.setText("");
                activity.ulipInput.setText("");
                activity.licInput.setText("");
                activity.pensionPlanInput.setText("");
                activity.tuitionFeesInput.setText("");
                activity.npsEmployeeInput.setText("");
                activity.npsTier2Input.setText("");
                activity.apsInput.setText("");
                activity.npsEmployerInput.setText("");
                activity.npsAdditionalInput.setText("");
                activity.homeLoanPrincipalInput.setText("");
                activity.othersInput.setText("");
                activity.apsAdditionalInput.setText("");
            }
            default -> {
                int ZERO_VALUE_1 = IT2025DeductionsSection80cActivity.ZERO_VALUE;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.epfInput.getWindowToken(), 0);
                activity.clearErrors();
                BigDecimal zeroDecimal = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                // AmountParser is handed the EditText itself, not its text. Its results are only
                // turned into strings inside the try below, so an exception from that conversion
                // also ends in the failure toast.
                BigDecimal epfAmount = AmountParser.parse(activity.epfInput);
                BigDecimal vpfAmount = AmountParser.parse(activity.vpfInput);
                BigDecimal ppfAmount = AmountParser.parse(activity.ppfInput);
                BigDecimal ssaAmount = AmountParser.parse(activity.ssaInput);
                BigDecimal elssAmount = AmountParser.parse(activity.elssInput);
                BigDecimal nscAmount = AmountParser.parse(activity.nscInput);
                BigDecimal scssAmount = AmountParser.parse(activity.scssInput);
                BigDecimal fiveYearFdAmount = AmountParser.parse(activity.fiveYearFdInput);
                BigDecimal ulipAmount = AmountParser.parse(activity.ulipInput);
                BigDecimal licAmount = AmountParser.parse(activity.licInput);
                BigDecimal pensionPlanAmount = AmountParser.parse(activity.pensionPlanInput);
                BigDecimal tuitionFeesAmount = AmountParser.parse(activity.tuitionFeesInput);
                BigDecimal npsEmployeeAmount = AmountParser.parse(activity.npsEmployeeInput);
                BigDecimal npsTier2Amount = AmountParser.parse(activity.npsTier2Input);
                BigDecimal apsAmount = AmountParser.parse(activity.apsInput);
                BigDecimal npsEmployerAmount = AmountParser.parse(activity.npsEmployerInput);
                BigDecimal npsAdditionalAmount = AmountParser.parse(activity.npsAdditionalInput);
                BigDecimal homeLoanPrincipalAmount = AmountParser.parse(activity.homeLoanPrincipalInput);
                BigDecimal othersAmount = AmountParser.parse(activity.othersInput);
                BigDecimal apsAdditionalAmount = AmountParser.parse(activity.apsAdditionalInput);
                SQLiteOpenHelper store = activity.store;
                // Any failure while opening or writing the database is reported, and the screen
                // then stays open.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // financial_year is written back with the same value the WHERE clause matches
                    // on, so the row keeps its key.
                    values.put("financial_year", financialYear);
                    // BigDecimal.toString keeps the parsed scale; for example, an amount parsed as
                    // 1500.50 is stored as the text 1500.50.
                    values.put("epf_contribution", epfAmount.toString());
                    values.put("vpf_contribution", vpfAmount.toString());
                    values.put("ppf_contribution", ppfAmount.toString());
                    values.put("ssa_contribution", ssaAmount.toString());
                    values.put("elss_contribution", elssAmount.toString());
                    values.put("nsc_investment", nscAmount.toString());
                    values.put("scss_investment", scssAmount.toString());
                    values.put("five_years_fd", fiveYearFdAmount.toString());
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
                    // update changes only a row whose financial_year already equals the activity's
                    // year. If none exists, it affects zero rows and throws nothing, and the
                    // unchecked count means the screen still finishes.
                    db.update("table_it_deductions_80c", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception ignored) {
                    // The toast uses the activity as its context, and the return skips the finish
                    // call below.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // Closes only when the update did not throw.
                activity.finish();
            }
        }
    }
}
