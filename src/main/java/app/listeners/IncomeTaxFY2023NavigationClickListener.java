/*
 * Dispatches taps on the income tax summary screen for one financial year, using the action code
 * given at construction. Most codes open a data-entry screen and pass the activity's year as the
 * FINANCIAL_YEAR extra. Code 2 only clears the shown results. Code 3 loads every saved section for
 * the year and starts an IncomeTaxFY2023ReportTask with freshly built old- and new-regime records.
 * Code 4 starts the same task with records the activity already holds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2023DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2023DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2023ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2023PersonalDetailsActivity;
import com.rennorix.financeindia.ui.ITFY2023TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2023Activity;

import java.util.ArrayList;

import app.model.Bounds2;
import app.model.Pair2;
import app.model.Balances;
import app.model.LoanState;
import app.model.DetailedSummary;
import app.model.Ledger2;
import app.model.YearlyTotals;
import app.model.PersonalDetails;
import app.model.DiscountTiers;
import app.model.SnapshotHolder;
import app.model.Totals3;
import app.model.Quad;
import app.report3.IncomeTaxFY2023ReportTask;

public final class IncomeTaxFY2023NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. 13, or any value not listed, including negatives, opens the
     * section 80C screen.
     */
    public final int action;
    public final IncomeTaxFY2023Activity activity;

    public IncomeTaxFY2023NavigationClickListener(
        IncomeTaxFY2023Activity activity,
        int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Each navigation case passes this activity's financialYear as an extra, so the opened
            // screen receives the same year.
            case 1: {
                Intent intent = new Intent(activity, ITFY2023TaxPaidActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 0: {
                Intent intent = new Intent(activity, ITFY2023DeductionsOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            // Clears results without touching the calculate or reset buttons, unlike code 3.
            case 2: {
                activity.clearResults();
                break;
            }
            case 3: {
                activity.clearResults();
                // Disabled buttons ignore taps, so no further calculation or reset can start from
                // them while this one is pending. Nothing in this listener enables them again.
                activity.calculateButton.setEnabled(false);
                activity.resetButton.setEnabled(false);
                // Load all saved data for the year and compute tax in the background
                PersonalDetails personalDetails = activity.pageHelper.readPersonalDetails(activity.financialYear);
                SnapshotHolder salaryIncome = activity.pageHelper.loadSalaryIncomeFullTwo(activity.financialYear);
                DiscountTiers propertyIncome = activity.pageHelper.readIncomePropertyAlt5(activity.financialYear);
                ArrayList capitalGains = activity.pageHelper.loadCapitalGains(activity.financialYear);
                Pair2 businessProfessionIncome = activity.pageHelper.loadBusinessProfessionIncome2(activity.financialYear);
                Bounds2 agricultureIncome = activity.pageHelper.loadAgricultureIncomeB(activity.financialYear);
                YearlyTotals otherIncome = activity.pageHelper.loadOtherIncomeFullFour(activity.financialYear);
                Balances exemptions = activity.pageHelper.loadExemptionsSlabSix(activity.financialYear);
                Totals3 section80cDeductions = activity.pageHelper.readDeductions80cAlt10(activity.financialYear);
                Ledger2 otherDeductions = activity.pageHelper.loadDeductionsOthersB(activity.financialYear);
                Quad taxPaid = activity.pageHelper.loadTaxPaidOne(activity.financialYear);

                // Both records below hold references to the same loaded objects, so a change made
                // through one record is visible through the other.
                DetailedSummary oldRegimeData = new DetailedSummary();
                oldRegimeData.personalDetails = personalDetails;
                oldRegimeData.salaryDetails = salaryIncome;
                oldRegimeData.propertyDetails = propertyIncome;
                oldRegimeData.capitalGains = capitalGains;
                oldRegimeData.businessDetails = businessProfessionIncome;
                oldRegimeData.agricultureDetails = agricultureIncome;
                oldRegimeData.otherIncomeDetails = otherIncome;
                oldRegimeData.exemptionDetails = exemptions;
                oldRegimeData.section80CDetails = section80cDeductions;
                oldRegimeData.otherDeductionDetails = otherDeductions;
                oldRegimeData.taxPaidDetails = taxPaid;

                // Exemptions are not part of this data set
                LoanState newRegimeData = new LoanState(2);
                // The field names differ from the old-regime record, but they receive the same
                // objects in the same order. For example, salaryIncome goes to rateTable here and
                // to salaryDetails above.
                newRegimeData.personalDetails = personalDetails;
                newRegimeData.rateTable = salaryIncome;
                newRegimeData.scheduleHelper = propertyIncome;
                newRegimeData.entries = capitalGains;
                newRegimeData.feeTable = businessProfessionIncome;
                newRegimeData.paymentTable = agricultureIncome;
                newRegimeData.periodTable = otherIncome;
                // The new-regime HTML page (ReportPages.buildTaxReportAlt) reads the same record as otherSources
                newRegimeData.otherSources = otherIncome;
                newRegimeData.rounding = section80cDeductions;
                newRegimeData.timing = otherDeductions;
                newRegimeData.compounding = taxPaid;

                // The constructor argument differs from code 4, which passes 0. Both paths then
                // fill the same three fields before execute.
                IncomeTaxFY2023ReportTask task = new IncomeTaxFY2023ReportTask(2);
                task.activity = activity;
                task.taxResult = oldRegimeData;
                task.newTaxResult = newRegimeData;
                // execute gets an empty Void array, so everything the task is given comes through
                // the three fields set just above.
                task.execute(new Void[0]);
                break;
            }
            case 4: {
                // No database reads happen here, so the report uses whatever the activity's
                // taxCalculator and reportBuilder fields currently hold.
                DetailedSummary oldRegimeData = activity.taxCalculator;
                LoanState newRegimeData = activity.reportBuilder;
                IncomeTaxFY2023ReportTask task = new IncomeTaxFY2023ReportTask(0);
                task.activity = activity;
                task.taxResult = oldRegimeData;
                task.newTaxResult = newRegimeData;
                task.execute(new Void[0]);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, ITFY2023PersonalDetailsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, ITFY2023IncomeSalaryActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, ITFY2023IncomePropertyActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(activity, ITFY2023IncomeCapitalGainsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(activity, ITFY2023IncomeBusinessProfessionActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(activity, ITFY2023IncomeAgricultureActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(activity, ITFY2023IncomeOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 12: {
                Intent intent = new Intent(activity, ITFY2023ExemptionsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            // The fallback branch needs no break because it is the last one in the switch.
            default: {
                Intent intent = new Intent(activity, ITFY2023DeductionsSection80cActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
            }
        }
    }
}
