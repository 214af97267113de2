/*
 * Runs the clear and save actions of ITFY2021DeductionsSection80cActivity's form, picked by the
 * action given at construction. Both paths hide the keyboard and call clearErrors first. Action 0
 * then empties all twenty amount fields. Any other value parses the same twenty fields with
 * AmountParser and writes them as strings into the table_it_deductions_80c row whose
 * financial_year matches the activity's. The input fields and column names move in step, so adding
 * a field means touching the clear list, the parse list and the ContentValues.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021DeductionsSection80cActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class Section80cSaveClickListener implements View.OnClickListener {
    /**
     * 0 selects emptying the form; every other value saves it.
     */
    public final int action;
    public final ITFY2021DeductionsSection80cActivity activity;

    public Section80cSaveClickListener(ITFY2021DeductionsSection80cActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                int equalizer = ITFY2021DeductionsSection80cActivity.UNSET_VALUE;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // epfInput's window token is the token of the whole form's window, so the keyboard
                // closes whichever field has focus.
                manager.hideSoftInputFromWindow(activity.epfInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Errors are cleared before the fields are emptied, so none stay attached to blank
                // inputs.
                activity.clearErrors();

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

                break;
            }
            default:{
                int equalizer = ITFY2021DeductionsSection80cActivity.UNSET_VALUE;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(activity.epfInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                activity.clearErrors();

                BigDecimal initialValue = BigDecimal.ZERO;
                // This one-element array is both the stored financial_year and the where-clause
                // argument, so the row stays keyed to this year.
                String[] financialYear = new String[]{activity.financialYear};
                // Parsing runs outside the try; a null from AmountParser would only fail at
                // toString inside it and end in the toast.
                BigDecimal epfContribution = AmountParser.parse(activity.epfInput);
                BigDecimal vpfContribution = AmountParser.parse(activity.vpfInput);
                BigDecimal ppfContribution = AmountParser.parse(activity.ppfInput);
                BigDecimal ssaContribution = AmountParser.parse(activity.ssaInput);
                BigDecimal elssContribution = AmountParser.parse(activity.elssInput);
                BigDecimal nscInvestment = AmountParser.parse(activity.nscInput);
                BigDecimal scssInvestment = AmountParser.parse(activity.scssInput);
                BigDecimal fiveYearFd = AmountParser.parse(activity.fiveYearFdInput);
                BigDecimal ulipContribution = AmountParser.parse(activity.ulipInput);
                BigDecimal licPremium = AmountParser.parse(activity.licInput);
                BigDecimal pensionPremium = AmountParser.parse(activity.pensionPlanInput);
                BigDecimal tuitionFees = AmountParser.parse(activity.tuitionFeesInput);
                BigDecimal employeeNpsContribution = AmountParser.parse(activity.npsEmployeeInput);
                BigDecimal cntrGovtEmployeeNpsTier2Contribution = AmountParser.parse(activity.npsTier2Input);
                BigDecimal apsContribution = AmountParser.parse(activity.apsInput);
                BigDecimal employerNpsContribution = AmountParser.parse(activity.npsEmployerInput);
                BigDecimal additionalNpsContribution = AmountParser.parse(activity.npsAdditionalInput);
                BigDecimal homeLoanRepaymentSelf = AmountParser.parse(activity.homeLoanPrincipalInput);
                BigDecimal otherDeductions80c = AmountParser.parse(activity.othersInput);
                BigDecimal additionalApsContribution = AmountParser.parse(activity.apsAdditionalInput);

                SQLiteOpenHelper repository = activity.repository;
                SQLiteDatabase db = null;
                try {
                    db = repository.getWritableDatabase();
                    // Amounts are stored as BigDecimal.toString text, which keeps the scale:
                    // 1500.50 is written as "1500.50", and a value with negative scale such as
                    // 15E+2 is written in exponent form, "1.5E+3".
                    ContentValues data = new ContentValues();
                    data.put("financial_year", financialYear[0]);
                    data.put("epf_contribution", epfContribution.toString());
                    data.put("vpf_contribution", vpfContribution.toString());
                    data.put("ppf_contribution", ppfContribution.toString());
                    data.put("ssa_contribution", ssaContribution.toString());
                    data.put("elss_contribution", elssContribution.toString());
                    data.put("nsc_investment", nscInvestment.toString());
                    data.put("scss_investment", scssInvestment.toString());
                    data.put("five_years_fd", fiveYearFd.toString());
                    data.put("ulip_contribution", ulipContribution.toString());
                    data.put("lic_premium", licPremium.toString());
                    data.put("pension_premium", pensionPremium.toString());
                    data.put("tuition_fees", tuitionFees.toString());
                    data.put("employee_nps_contribution", employeeNpsContribution.toString());
                    // npsTier2Input feeds the cntr_govt_employee_nps_tier2_contribution column;
                    // the field and column names differ, so this line is where the two are paired.
                    data.put("cntr_govt_employee_nps_tier2_contribution", cntrGovtEmployeeNpsTier2Contribution.toString());
                    data.put("aps_contribution", apsContribution.toString());
                    data.put("employer_nps_contribution", employerNpsContribution.toString());
                    data.put("additional_nps_contribution", additionalNpsContribution.toString());
                    data.put("home_loan_repayment_self", homeLoanRepaymentSelf.toString());
                    data.put("other_deductions_80c", otherDeductions80c.toString());
                    // ContentValues is keyed by column name, so the order of these puts does not
                    // matter, but a repeated key would keep only the last value.
                    data.put("additional_aps_contribution", additionalApsContribution.toString());
                    // update rewrites only an existing row for this year. With none it changes
                    // nothing without throwing, and the screen still finishes.
                    db.update("table_it_deductions_80c", data, "financial_year = ?", financialYear);
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save the deductions.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen finishes only when opening and writing the database did not throw;
                // otherwise it stays open with the entered values.
                activity.finish();
                break;
            }
        }
    }
}
