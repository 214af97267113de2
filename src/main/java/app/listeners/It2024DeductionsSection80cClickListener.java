/*
 * Handles the two buttons of the section 80C deductions screen, with mode choosing between them: 0
 * clears all twenty amount inputs, and any other value saves them. Both paths hide the soft
 * keyboard and call the activity's clearErrors first. Saving parses each input with AmountParser
 * and writes the twenty amounts as text into the existing table_it_deductions_80c row for the
 * activity's financial year, through the activity's SQLiteOpenHelper. It finishes the activity
 * only when that update completes without an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024DeductionsSection80cActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class It2024DeductionsSection80cClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance always takes the same branch of onClick.
     */
    public final int mode;
    public final IT2024DeductionsSection80cActivity activity;

    public It2024DeductionsSection80cClickListener(IT2024DeductionsSection80cActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                IT2024DeductionsSection80cActivity activity0 = activity;
                {
                    int defaultNumber = IT2024DeductionsSection80cActivity.DEFAULT_MODE;
                    InputMethodManager imm = (InputMethodManager) activity0.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The EPF field's window token is used only to reach the keyboard; any view in
                    // the window would do.
                    imm.hideSoftInputFromWindow(activity0.epfInput
                            .getWindowToken(), 0);
                    // Errors are cleared before the texts are emptied, so no field keeps an error
                    // message after a reset.
                    activity0.clearErrors();
                    // Inputs are set to empty text, not zero, and the database row is left
                    // untouched by a reset.
                    activity0.epfInput.setText("");
                    activity0.vpfInput.setText("");
                    activity0.ppfInput.setText("");
                    activity0.ssaInput.setText("");

                    activity0.elssInput.setText("");
                    activity0.nscInput.setText("");
                    activity0.scssInput.setText("");
                    activity0.fiveYearsFdInput.setText("");
                    activity0.ulipInput.setText("");
                    activity0.licInput.setText("");
                    activity0.pensionPlanInput.setText("");
                    activity0.tuitionFeesInput.setText("");
                    activity0.npsEmployeeInput.setText("");
                    activity0.npsTier2Input.setText("");
                    activity0.apsInput.setText("");
                    activity0.npsEmployerInput.setText("");
                    activity0.npsAdditionalInput.setText("");
                    activity0.homeLoanPrincipalInput.setText("");
                    activity0.othersInput.setText("");
                    activity0.apsAdditionalInput.setText("");
                }

                break;
            default:
                IT2024DeductionsSection80cActivity activity1 = activity;
                {
                    int defaultNumber = IT2024DeductionsSection80cActivity.DEFAULT_MODE;
                    InputMethodManager imm = (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity1.epfInput
                            .getWindowToken(), 0);
                    // Errors from an earlier attempt are cleared before parsing, so none remain
                    // once the save goes through.
                    activity1.clearErrors();
                    BigDecimal ZERO = BigDecimal.ZERO;
                    String[] key = new String[1];
                    String financialYear = activity1.financialYear;
                    // Each input maps to one local and then to one column. The order of these
                    // reads has no effect, because the values are only used together in the update
                    // below.
                    BigDecimal epfContribution = AmountParser.parseAmount(activity1.epfInput);
                    BigDecimal voluntaryProvidentFundContribution = AmountParser.parseAmount(activity1.vpfInput);
                    BigDecimal publicProvidentFundContribution = AmountParser.parseAmount(activity1.ppfInput);
                    BigDecimal sukanyaSamriddhiAccountContribution = AmountParser.parseAmount(activity1.ssaInput);
                    BigDecimal equityLinkedSavingsSchemeContribution = AmountParser.parseAmount(activity1.elssInput);
                    BigDecimal nationalSavingsCertificatesInvestment = AmountParser.parseAmount(activity1.nscInput);
                    BigDecimal seniorCitizenSavingsSchemeInvestment = AmountParser.parseAmount(activity1.scssInput);
                    BigDecimal fiveYearFixedDepositInvestment = AmountParser.parseAmount(activity1.fiveYearsFdInput);
                    BigDecimal ulipPremium = AmountParser.parseAmount(activity1.ulipInput);
                    BigDecimal licPremium = AmountParser.parseAmount(activity1.licInput);
                    BigDecimal premiumPaidPensionPlan = AmountParser.parseAmount(activity1.pensionPlanInput);
                    BigDecimal tuitionFees = AmountParser.parseAmount(activity1.tuitionFeesInput);
                    BigDecimal employeeNpsContribution = AmountParser.parseAmount(activity1.npsEmployeeInput);
                    // The npsTier2Input value is stored in the
                    // cntr_govt_employee_nps_tier2_contribution column.
                    BigDecimal employeeCentralGovtNpsContribution = AmountParser.parseAmount(activity1.npsTier2Input);
                    BigDecimal apsContribution = AmountParser.parseAmount(activity1.apsInput);
                    BigDecimal employerNpsContribution = AmountParser.parseAmount(activity1.npsEmployerInput);
                    BigDecimal additionalNpsContribution = AmountParser.parseAmount(activity1.npsAdditionalInput);
                    BigDecimal housingLoanRepaymentSelf = AmountParser.parseAmount(activity1.homeLoanPrincipalInput);
                    BigDecimal otherDeductions80c = AmountParser.parseAmount(activity1.othersInput);
                    BigDecimal additionalApsContribution = AmountParser.parseAmount(activity1.apsAdditionalInput);
                    // Parsing above happens outside the try block, so only failures while opening
                    // the database or updating reach the toast.
                    SQLiteOpenHelper store = activity1.store;
                    try {
                        SQLiteDatabase database = store.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        // The financial year is written into the row as well as used in the where
                        // clause; since both are the same value, the row keeps its key.
                        values.put("financial_year", financialYear);
                        // The one-element array is the bind argument for the ? in the where clause
                        // and must be filled before update runs.
                        key[0] = financialYear;
                        values.put("epf_contribution", epfContribution.toString());
                        values.put("vpf_contribution", voluntaryProvidentFundContribution.toString());
                        values.put("ppf_contribution", publicProvidentFundContribution.toString());
                        values.put("ssa_contribution", sukanyaSamriddhiAccountContribution.toString());
                        values.put("elss_contribution", equityLinkedSavingsSchemeContribution.toString());
                        values.put("nsc_investment", nationalSavingsCertificatesInvestment.toString());
                        values.put("scss_investment", seniorCitizenSavingsSchemeInvestment.toString());
                        values.put("five_years_fd", fiveYearFixedDepositInvestment.toString());
                        values.put("ulip_contribution", ulipPremium.toString());
                        values.put("lic_premium", licPremium.toString());
                        // Column names do not always follow the field names: the pension plan
                        // input goes to pension_premium and the home loan principal input to
                        // home_loan_repayment_self.
                        values.put("pension_premium", premiumPaidPensionPlan.toString());
                        values.put("tuition_fees", tuitionFees.toString());
                        values.put("employee_nps_contribution", employeeNpsContribution.toString());
                        values.put("cntr_govt_employee_nps_tier2_contribution", employeeCentralGovtNpsContribution.toString());
                        values.put("aps_contribution", apsContribution.toString());
                        values.put("employer_nps_contribution", employerNpsContribution.toString());
                        values.put("additional_nps_contribution", additionalNpsContribution.toString());
                        values.put("home_loan_repayment_self", housingLoanRepaymentSelf.toString());
                        values.put("other_deductions_80c", otherDeductions80c.toString());
                        values.put("additional_aps_contribution", additionalApsContribution.toString());
                        // Only an existing row for the year is changed; if none matches, the
                        // update writes nothing, throws nothing, and the activity still finishes.
                        database.update("table_it_deductions_80c", values, "financial_year = ?", key);
                        database.close();
                    } catch (Exception e) {
                        // Returning skips finish, so the screen stays open with the entered
                        // amounts.
                        Toast.makeText(activity1, "Could not save deductions", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // finish comes after the save step, so the activity closes only once the update
                // has run without an exception.
                activity1.finish();
                break;
        }
    }

}
