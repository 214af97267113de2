/*
 * Resets or saves the seventeen deduction amounts a user enters for one financial year. Both paths
 * first hide the keyboard and call the activity's clearErrors. Reset then empties every input,
 * while save converts each input with AmountParser, writes the values as strings into the
 * table_it_deductions_80c row whose financial_year matches the activity's, and closes the screen
 * on success. The inputs emptied by reset match the columns written by save one-for-one, so a new
 * input must be added to both branches.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019DeductionsSection80cActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2019DeductionsClickListener implements View.OnClickListener {

    /**
     * 0 selects reset; any other value selects save.
     */
    public final int type;
    public final ITFY2019DeductionsSection80cActivity activity;

    public ITFY2019DeductionsClickListener(ITFY2019DeductionsSection80cActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // The keyboard is hidden through the EPF field's window token, which serves every
                // input in the same activity window.
                ITFY2019DeductionsSection80cActivity resetActivity = activity;
                ((InputMethodManager) resetActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(resetActivity.epfInput.getWindowToken(), 0);
                resetActivity.clearErrors();
                // Reset empties the same seventeen inputs that save reads, in the order their
                // columns are written below.
                resetActivity.epfInput.setText("");
                resetActivity.vpfInput.setText("");
                resetActivity.ppfInput.setText("");
                resetActivity.ssaInput.setText("");
                resetActivity.elssInput.setText("");
                resetActivity.nscInput.setText("");
                resetActivity.scssInput.setText("");
                resetActivity.fiveYearFdInput.setText("");
                resetActivity.ulipInput.setText("");
                resetActivity.licInput.setText("");
                resetActivity.pensionPlanInput.setText("");
                resetActivity.tuitionFeesInput.setText("");
                resetActivity.npsEmployeeInput.setText("");
                resetActivity.npsEmployerInput.setText("");
                resetActivity.npsAdditionalInput.setText("");
                resetActivity.homeLoanPrincipalInput.setText("");
                resetActivity.otherDeductionsInput.setText("");
                break;
            }
            default: {
                ITFY2019DeductionsSection80cActivity saveActivity = activity;
                ((InputMethodManager) saveActivity.getSystemService( Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(saveActivity.epfInput.getWindowToken(), 0);
                saveActivity.clearErrors();
                BigDecimal bigDecimal_zero = BigDecimal.ZERO;
                // whereArgs holds the year once and serves both as the WHERE argument and as the
                // financial_year value written back.
                String[] whereArgs = {saveActivity.financialYear};
                // Each amount is parsed straight from its EditText before the database is opened,
                // so no connection is held while parsing runs.
                BigDecimal epfContribution = AmountParser.parse(saveActivity.epfInput);
                BigDecimal vpfContribution = AmountParser.parse(saveActivity.vpfInput);
                BigDecimal ppfContribution = AmountParser.parse(saveActivity.ppfInput);
                BigDecimal ssaContribution = AmountParser.parse(saveActivity.ssaInput);
                BigDecimal elssContribution = AmountParser.parse(saveActivity.elssInput);
                BigDecimal nscInvestment = AmountParser.parse(saveActivity.nscInput);
                BigDecimal scssInvestment = AmountParser.parse(saveActivity.scssInput);
                BigDecimal fiveYearsFd = AmountParser.parse(saveActivity.fiveYearFdInput);
                BigDecimal ulipContribution = AmountParser.parse(saveActivity.ulipInput);
                BigDecimal licPremium = AmountParser.parse(saveActivity.licInput);
                BigDecimal pensionPremium = AmountParser.parse(saveActivity.pensionPlanInput);
                BigDecimal tuitionFees = AmountParser.parse(saveActivity.tuitionFeesInput);
                BigDecimal employeeNpsContribution = AmountParser.parse(saveActivity.npsEmployeeInput);
                BigDecimal employerNpsContribution = AmountParser.parse(saveActivity.npsEmployerInput);
                BigDecimal additionalNpsContribution = AmountParser.parse(saveActivity.npsAdditionalInput);
                BigDecimal homeLoanRepaymentSelf = AmountParser.parse(saveActivity.homeLoanPrincipalInput);
                BigDecimal otherDeductions80c = AmountParser.parse(saveActivity.otherDeductionsInput);
                SQLiteOpenHelper helper = saveActivity.taxDataStore;
                // The toString conversions sit inside the try, so an exception from any of them,
                // like one from opening or updating the database, ends in the toast instead of
                // leaving onClick.
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", whereArgs[0]);
                    values.put("epf_contribution", epfContribution.toString());
                    values.put("vpf_contribution", vpfContribution.toString());
                    values.put("ppf_contribution", ppfContribution.toString());
                    values.put("ssa_contribution", ssaContribution.toString());
                    values.put("elss_contribution", elssContribution.toString());
                    values.put("nsc_investment", nscInvestment.toString());
                    values.put("scss_investment", scssInvestment.toString());
                    values.put("five_years_fd", fiveYearsFd.toString());
                    values.put("ulip_contribution", ulipContribution.toString());
                    values.put("lic_premium", licPremium.toString());
                    values.put("pension_premium", pensionPremium.toString());
                    values.put("tuition_fees", tuitionFees.toString());
                    values.put("employee_nps_contribution", employeeNpsContribution.toString());
                    values.put("employer_nps_contribution", employerNpsContribution.toString());
                    values.put("additional_nps_contribution", additionalNpsContribution.toString());
                    values.put("home_loan_repayment_self", homeLoanRepaymentSelf.toString());
                    values.put("other_deductions_80c", otherDeductions80c.toString());
                    // update changes only an existing row for this year; when none matches,
                    // nothing is written and the screen still closes.
                    writableDatabase.update("table_it_deductions_80c", values, "financial_year = ?", whereArgs);
                    writableDatabase.close();
                } catch (Exception e) {
                    // Returning skips finish, so the screen and every entered amount remain for
                    // another attempt.
                    Toast.makeText(saveActivity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only after the database step completed without throwing.
                saveActivity.finish();
            }
        }
    }
}
