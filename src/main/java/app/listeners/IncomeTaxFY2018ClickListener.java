/*
 * Handles the buttons of the FY2018 income tax screen, choosing the behaviour from the action set
 * at construction. Action 0 clears the result tables and disables the reset and calculate buttons.
 * It then reads every stored section for the activity's fiscalYear into a new Scenario and hands
 * that to a ResultLoadTask. Action 1 runs an IncomeTaxReportTask on the Scenario already held in
 * activity.taxCalculator. Actions 2 to 9 each open one detail form, passing the year as the
 * FINANCIAL_YEAR extra. Any other action clears the four tables only.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2018DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2018DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2018ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2018PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2018Activity;
import app.model.Scenario;
import app.report3.IncomeTaxReportTask;
import app.report3.ResultLoadTask;

import java.util.ArrayList;

public final class IncomeTaxFY2018ClickListener implements View.OnClickListener {
    public final int action;
    public final IncomeTaxFY2018Activity activity;


    public IncomeTaxFY2018ClickListener(IncomeTaxFY2018Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int defaultExpense;
        switch (this.action) {
            case 0:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;
                // The four tables are emptied before the new load starts, so rows from an earlier
                // calculation are not mixed with the new results.
                activity.resultsTable.removeAllViews();
                activity.reportLayout.removeAllViews();
                activity.salaryTable.removeAllViews();
                activity.propertyTable.removeAllViews();
                // Both buttons are disabled before the load starts. Nothing in this listener
                // enables them again, so they stay off until other code does.
                activity.resetButton.setEnabled(false);
                activity.calculateButton.setEnabled(false);

                // Each of the eight sections is read for the same fiscalYear. The Scenario field
                // names do not follow the sections, for example personal details go into engine
                // and salary into rateTable, so match each field by the loader that fills it.
                Scenario scenario = new Scenario();

                // Gather the stored details for the selected financial year
                scenario.engine = activity.sectionHelper.loadPersonalDetails4(activity.fiscalYear);
                scenario.rateTable = activity.sectionHelper.loadSalaryIncomeShortThree(activity.fiscalYear);
                scenario.feeTable = activity.sectionHelper.readIncomePropertyBase(activity.fiscalYear);
                scenario.entries = activity.sectionHelper.loadCapitalGains(activity.fiscalYear);
                scenario.paymentTable = activity.sectionHelper.readOtherSourcesAlt1(activity.fiscalYear);
                scenario.periodTable = activity.sectionHelper.loadExemptionsFullTwo(activity.fiscalYear);
                scenario.timing = activity.sectionHelper.readDeductions80cAlt1(activity.fiscalYear);
                scenario.deferral = activity.sectionHelper.loadDeductionsOthersSummary(activity.fiscalYear);

                // host and an empty result list are set before execute, so they are in place when
                // the task starts working on the Scenario.
                ResultLoadTask resultLoadTask = new ResultLoadTask(2);
                resultLoadTask.host = activity;
                resultLoadTask.result = new ArrayList<>();
                resultLoadTask.execute(new Scenario[]{scenario});
                break;

            case 1:
                // No new Scenario is built here; the report uses whatever activity.taxCalculator
                // holds at the moment of the click.
                IncomeTaxReportTask incomeTaxReportTask = new IncomeTaxReportTask(0);
                incomeTaxReportTask.activity = activity;
                incomeTaxReportTask.execute(new Scenario[]{activity.taxCalculator});
                break;

            case 2:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Personal Details Form
                Intent personalDetailsIntent = new Intent(activity, ITFY2018PersonalDetailsActivity.class);
                personalDetailsIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(personalDetailsIntent);
                break;

            case 3:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Income from Salary Form
                Intent salaryIntent = new Intent(activity, ITFY2018IncomeSalaryActivity.class);
                salaryIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(salaryIntent);
                break;

            case 4:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Income from House Property Form
                Intent propertyIntent = new Intent(activity, ITFY2018IncomePropertyActivity.class);
                propertyIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(propertyIntent);
                break;

            case 5:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Income from Capital Gains Form
                Intent capitalGainsIntent = new Intent(activity, ITFY2018IncomeCapitalGainsActivity.class);
                capitalGainsIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(capitalGainsIntent);
                break;

            case 6:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Income from Other Sources Form
                Intent otherIncomeIntent = new Intent(activity, ITFY2018IncomeOthersActivity.class);
                otherIncomeIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(otherIncomeIntent);
                break;

            case 7:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Exemptions Form
                Intent exemptionsIntent = new Intent(activity, ITFY2018ExemptionsActivity.class);
                exemptionsIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(exemptionsIntent);
                break;

            case 8:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Deductions Section 80C Form
                Intent section80cIntent = new Intent(activity, ITFY2018DeductionsSection80cActivity.class);
                section80cIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(section80cIntent);
                break;

            case 9:
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;

                // Start Deductions Others Form
                Intent otherDeductionsIntent = new Intent(activity, ITFY2018DeductionsOthersActivity.class);
                otherDeductionsIntent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(otherDeductionsIntent);
                break;
            default:
                // Unlike action 0, this path clears the tables but leaves the reset and calculate
                // buttons as they are.
                defaultExpense = IncomeTaxFY2018Activity.INITIAL_PAGE;
                activity.resultsTable.removeAllViews();
                activity.reportLayout.removeAllViews();
                activity.salaryTable.removeAllViews();
                activity.propertyTable.removeAllViews();
                break;
        }
    }
}
