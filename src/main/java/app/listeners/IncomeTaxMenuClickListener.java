/*
 * Routes clicks on the 2022 income-tax screen by the index fixed at construction. Indices 0, 1 and
 * 5 to 12, and every other value through the default branch, open a section editor activity and
 * pass activity.financialYear under the FINANCIAL_YEAR extra. Index 2 only clears the reports.
 * Index 3 loads each saved section for that year through activity.adBannerHelper, packs the
 * results into a TaxCalculator and a Summary3, and runs an IncomeTaxFY2022ReportTask in mode 2.
 * Index 4 runs the task in mode 0 with the pair of objects the activity already holds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2022DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2022DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2022ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2022PersonalDetailsActivity;
import com.rennorix.financeindia.ui.ITFY2022TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2022Activity;

import app.model.Balances;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Summary3;
import app.model.TaxCalculator;
import app.model.Totals3;
import app.report3.IncomeTaxFY2022ReportTask;
import calculation.ComputedAmounts;

import java.util.ArrayList;

public final class IncomeTaxMenuClickListener implements View.OnClickListener {
    public final IncomeTaxFY2022Activity activity;
    /**
     * Chooses the branch in onClick; the mapping from index to action exists only in the switch
     * below, so the value given at construction must match it.
     */
    public final int index;

    public IncomeTaxMenuClickListener(IncomeTaxFY2022Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                Intent intent = new Intent(activity, ITFY2022DeductionsOthersActivity.class);
                // Every navigation branch passes the same FINANCIAL_YEAR extra, so a new branch
                // should do the same to keep the target screen on this year.
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, ITFY2022TaxPaidActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                activity.clearReports();
                break;
            }
            case 3: {
                // Old reports are cleared and Reset and Calculate are disabled before loading
                // starts, so stale output is gone and a second run cannot be started from these
                // buttons meanwhile.
                activity.clearReports();

                activity.resetButton.setEnabled(false);
                activity.calculateButton.setEnabled(false);

                // Gather every saved section for the selected year and run the report task
                final PersonalDetails profile = activity.adBannerHelper.loadPersonalDetails8(activity.financialYear);
                final SnapshotHolder income = activity.adBannerHelper.loadSalaryIncomeFull(activity.financialYear);
                final DiscountTiers salary = activity.adBannerHelper.readIncomePropertyAlt4(activity.financialYear);
                // transactions is a raw ArrayList whose element type is set by loadCapitalGains,
                // and it is handed as is to both result objects.
                final ArrayList transactions = activity.adBannerHelper.loadCapitalGains(activity.financialYear);
                final Pair2 rental = activity.adBannerHelper.loadBusinessProfessionIncome(activity.financialYear);
                final Bounds2 otherIncome = activity.adBannerHelper.loadAgricultureIncomeVariant6(activity.financialYear);
                final ComputedAmounts savings = activity.adBannerHelper.readOtherSourcesAlt5(activity.financialYear);
                final Balances taxSummary = activity.adBannerHelper.loadExemptionsSlabFive(activity.financialYear);
                final Totals3 exemptions = activity.adBannerHelper.readDeductions80cAlt9(activity.financialYear);
                final Ledger2 deductions = activity.adBannerHelper.loadDeductionsOthersF(activity.financialYear);
                final Quad salaryState = activity.adBannerHelper.loadTaxPaidFive(activity.financialYear);

                // TaxCalculator gets all eleven loaded values, and the same references go into
                // Summary3, so both objects share one set of section data rather than copies.
                final TaxCalculator oldResult = new TaxCalculator();
                oldResult.profile = profile;
                oldResult.income = income;
                oldResult.salary = salary;
                oldResult.transactions = transactions;
                oldResult.rental = rental;
                oldResult.otherIncome = otherIncome;
                oldResult.savings = savings;
                oldResult.taxSummary = taxSummary;
                oldResult.exemptions = exemptions;
                oldResult.deductions = deductions;
                oldResult.salaryState = salaryState;

                // Summary3 gets ten of them; taxSummary, the Balances from loadExemptionsSlabFive,
                // is set only on the TaxCalculator.
                final Summary3 newResult = new Summary3();
                newResult.personalDetails = profile;
                newResult.snapshot = income;
                newResult.discountTiers = salary;
                newResult.entries = transactions;
                newResult.pair = rental;
                newResult.bounds = otherIncome;
                newResult.computed = savings;
                newResult.totals = exemptions;
                newResult.ledger = deductions;
                newResult.quad = salaryState;

                // All three task fields are assigned before execute(): calculatedResults takes the
                // TaxCalculator and taxCalculator takes the Summary3, the reverse of what the
                // names might suggest.
                IncomeTaxFY2022ReportTask task = new IncomeTaxFY2022ReportTask(2);
                task.activity = activity;
                task.calculatedResults = oldResult;
                task.taxCalculator = newResult;
                task.execute();
                break;
            }
            case 4: {
                // Nothing is loaded from storage here; the task gets whatever the activity
                // currently holds in taxCalculator and taxReportBuilder.
                final TaxCalculator oldResult = activity.taxCalculator;
                final Summary3 newResult = activity.taxReportBuilder;

                IncomeTaxFY2022ReportTask task = new IncomeTaxFY2022ReportTask(0);
                task.activity = activity;
                task.calculatedResults = oldResult;
                task.taxCalculator = newResult;
                task.execute();
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, ITFY2022PersonalDetailsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, ITFY2022IncomeSalaryActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, ITFY2022IncomePropertyActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(activity, ITFY2022IncomeCapitalGainsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(activity, ITFY2022IncomeBusinessProfessionActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(activity, ITFY2022IncomeAgricultureActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(activity, ITFY2022IncomeOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 12: {
                Intent intent = new Intent(activity, ITFY2022ExemptionsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            default: {
                // The default branch covers index 13 and any other value not matched above, and
                // each of these opens the section 80C deductions screen.
                Intent intent = new Intent(activity, ITFY2022DeductionsSection80cActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
            }
        }
    }
}
