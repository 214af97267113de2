/*
 * Handles the reset and save buttons of the section 80C deductions screen, chosen by the
 * constructor's action code. Reset hides the keyboard, clears errors through the activity and
 * empties the same amount fields that save later reads. Save converts each field with AmountParser
 * and puts every amount as decimal text next to the financial year. It then updates that year's
 * row in table_it_deductions_80c through the activity's repository. The activity finishes after
 * the update unless a database call throws, in which case a toast appears instead.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023DeductionsSection80cActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ITFY2023DeductionsSection80cClickListener implements View.OnClickListener {
    /**
     * 0 selects reset, and every other value selects save.
     */
    public final int action;
    public final ITFY2023DeductionsSection80cActivity activity;

    public ITFY2023DeductionsSection80cClickListener(
        ITFY2023DeductionsSection80cActivity activity,
        int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Reset button
            case 0: {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.epfAmount.getWindowToken(), 0);
                // clearErrors runs first in both branches, before any field is touched.
                activity.clearErrors();
                activity.epfAmount.setText("");
                activity.vpfAmount.setText("");
                activity.ppfAmount.setText("");
                activity.ssaAmount.setText("");
                activity.elssAmount.setText("");
                activity.nscAmount.setText("");
                activity.scssAmount.setText("");
                activity.fiveYearFdAmount.setText("");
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
                // apsAdditionalAmount is cleared last, and on save it maps to its own column,
                // additional_aps_contribution.
                activity.apsAdditionalAmount.setText("");
                break;
            }
            // Save button
            default: {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.epfAmount.getWindowToken(), 0);
                activity.clearErrors();

                BigDecimal defaultAmount = BigDecimal.ZERO;
                // Holds the single selection argument for the update. It is filled inside the try
                // with the same year that is written to financial_year.
                String[] whereArgs = new String[1];
                String financialYear = activity.financialYear;

                // Each field is read once, in the same order as the columns below. Because reading
                // happens before the try, only database calls can reach the catch.
                BigDecimal epfContribution = AmountParser.parseAmount(activity.epfAmount);
                BigDecimal vpfContribution = AmountParser.parseAmount(activity.vpfAmount);
                BigDecimal ppfContribution = AmountParser.parseAmount(activity.ppfAmount);
                BigDecimal ssaContribution = AmountParser.parseAmount(activity.ssaAmount);
                BigDecimal elssContribution = AmountParser.parseAmount(activity.elssAmount);
                BigDecimal nscInvestment = AmountParser.parseAmount(activity.nscAmount);
                BigDecimal scssInvestment = AmountParser.parseAmount(activity.scssAmount);
                BigDecimal fiveYearFd = AmountParser.parseAmount(activity.fiveYearFdAmount);
                BigDecimal ulipContribution = AmountParser.parseAmount(activity.ulipAmount);
                BigDecimal licPremium = AmountParser.parseAmount(activity.licAmount);
                BigDecimal pensionPremium = AmountParser.parseAmount(activity.pensionPlanAmount);
                BigDecimal tuitionFees = AmountParser.parseAmount(activity.tuitionFeesAmount);
                BigDecimal employeeNpsContribution = AmountParser.parseAmount(activity.npsEmployeeAmount);
                BigDecimal cntrGovtEmployeeNpsTier2Contribution = AmountParser.parseAmount(activity.npsTier2Amount);
                BigDecimal apsContribution = AmountParser.parseAmount(activity.apsAmount);
                BigDecimal npsEmployerContribution = AmountParser.parseAmount(activity.npsEmployerAmount);
                BigDecimal additionalNpsContribution = AmountParser.parseAmount(activity.npsAdditionalAmount);
                BigDecimal homeLoanRepayment = AmountParser.parseAmount(activity.homeLoanPrincipalAmount);
                BigDecimal otherDeductions80c = AmountParser.parseAmount(activity.othersAmount);
                BigDecimal additionalApsContribution = AmountParser.parseAmount(activity.apsAdditionalAmount);

                // Save changes to database and finish activity
                SQLiteOpenHelper repository = activity.repository;
                try {
                    // If opening the database fails, nothing has been changed yet, and the catch
                    // keeps the screen open.
                    SQLiteDatabase database = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    // The where argument and the stored year are the same string, so the update
                    // rewrites financial_year with its own value and the row keeps its key.
                    whereArgs[0] = financialYear;
                    values.put("epf_contribution", epfContribution.toString());
                    values.put("vpf_contribution", vpfContribution.toString());
                    values.put("ppf_contribution", ppfContribution.toString());
                    values.put("ssa_contribution", ssaContribution.toString());
                    values.put("elss_contribution", elssContribution.toString());
                    values.put("nsc_investment", nscInvestment.toString());
                    values.put("scss_investment", scssInvestment.toString());
                    values.put("five_years_fd", fiveYearFd.toString());
                    values.put("ulip_contribution", ulipContribution.toString());
                    values.put("lic_premium", licPremium.toString());
                    values.put("pension_premium", pensionPremium.toString());
                    values.put("tuition_fees", tuitionFees.toString());
                    values.put("employee_nps_contribution", employeeNpsContribution.toString());
                    values.put("cntr_govt_employee_nps_tier2_contribution", cntrGovtEmployeeNpsTier2Contribution.toString());
                    values.put("aps_contribution", apsContribution.toString());
                    values.put("employer_nps_contribution", npsEmployerContribution.toString());
                    values.put("additional_nps_contribution", additionalNpsContribution.toString());
                    values.put("home_loan_repayment_self", homeLoanRepayment.toString());
                    values.put("other_deductions_80c", otherDeductions80c.toString());
                    values.put("additional_aps_contribution", additionalApsContribution.toString());
                    // One call replaces all twenty amount columns of the matching row. Columns not
                    // put in values keep their stored contents.
                    database.update("table_it_deductions_80c", values, "financial_year = ?", whereArgs);
                    database.close();
                } catch (Exception e) {
                    // Returning here skips finish(), so the entered amounts stay in their fields
                    // for a retry.
                    Toast.makeText(activity, "Could not save deductions", Toast.LENGTH_LONG).show();
                    return;
                }

                // The screen finishes whether the update succeeded or matched no row, not when it threw.
                activity.finish();
                break;
            }
        }
    }
}
