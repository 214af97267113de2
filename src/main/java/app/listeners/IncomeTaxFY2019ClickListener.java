/*
 * Drives the main screen of a yearly income tax calculator, where each button gets a listener with
 * its own action code. Actions 0 and 1 clear the result area, and action 1 also loads every saved
 * section for the assessment year into one report object and hands it to ResultLoadTask. Action 2
 * passes the activity's taxCalculator report to IncomeTaxFY2019ReportTask. Actions 3 to 10 and
 * every other value open one of nine section screens, each given the year under the FINANCIAL_YEAR
 * extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2019DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2019DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2019ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2019PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2019Activity;

import java.util.ArrayList;

import app.report3.ResultLoadTask;
import app.report3.IncomeTaxFY2019ReportTask;
import app.model.LoanReport;

public final class IncomeTaxFY2019ClickListener implements View.OnClickListener {
    /**
     * Fixed per button; 0 to 10 have their own cases, and every other value opens the
     * other-deductions screen.
     */
    public final int action;
    public final IncomeTaxFY2019Activity activity;

    public IncomeTaxFY2019ClickListener(IncomeTaxFY2019Activity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Empties all four result containers, so no rows from an earlier calculation
                // remain.
                activity.resultsTable.removeAllViews();
                activity.reportLayout.removeAllViews();
                activity.firstTable.removeAllViews();
                activity.secondTable.removeAllViews();

                break;
            case 1:
                activity.resultsTable.removeAllViews();
                activity.reportLayout.removeAllViews();
                activity.firstTable.removeAllViews();
                activity.secondTable.removeAllViews();
                // Both buttons are disabled before the load starts; nothing in this listener
                // enables them again.
                activity.resetButton.setEnabled(false);
                activity.calculateButton.setEnabled(false);

                // Each field of the report is filled from the activity helper for the same
                // assessment year, in the same order as the section screens opened by actions 3
                // onward.
                LoanReport report = new LoanReport();

                report.header = activity.activityHelper.getPersonalDetails(activity.assessmentYear);
                report.rates = activity.activityHelper.loadSalaryIncomeShort(activity.assessmentYear);
                report.period = activity.activityHelper.loadPropertyIncome3(activity.assessmentYear);
                report.rows = activity.activityHelper.loadCapitalGains(activity.assessmentYear);
                report.grid = activity.activityHelper.loadBusinessIncomeA(activity.assessmentYear);
                report.secondPeriod = activity.activityHelper.loadOtherIncomeShort(activity.assessmentYear);
                report.duration = activity.activityHelper.loadExemptionsFullTwo(activity.assessmentYear);
                report.frequency = activity.activityHelper.readDeductions80cAlt5(activity.assessmentYear);
                report.summary = activity.activityHelper.loadDeductionsOthersDetail(activity.assessmentYear);

                // The report goes in as a one-element array; the task gets the activity as host
                // and an empty list for its result.
                ResultLoadTask task = new ResultLoadTask(1);
                task.host = activity;
                task.result = new ArrayList<>();
                task.execute(new LoanReport[]{report});
                break;
            case 2:
                // Works on the report already held in the activity's taxCalculator field; nothing
                // is loaded from the helper here.
                IncomeTaxFY2019ReportTask activityTask = new IncomeTaxFY2019ReportTask(0);
                activityTask.activity = activity;
                activityTask.execute(new LoanReport[]{activity.taxCalculator});
                break;
            case 3:
                // The extra key is FINANCIAL_YEAR while its value is the activity's
                // assessmentYear; every section screen below gets the same key and value.
                Intent intent3 = new Intent(activity, ITFY2019PersonalDetailsActivity.class);
                intent3.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent3);

                break;
            case 4:
                Intent intent4 = new Intent(activity, ITFY2019IncomeSalaryActivity.class);
                intent4.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent4);

                break;
            case 5:
                Intent intent5 = new Intent(activity, ITFY2019IncomePropertyActivity.class);
                intent5.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent5);

                break;
            case 6:
                Intent intent6 = new Intent(activity, ITFY2019IncomeCapitalGainsActivity.class);
                intent6.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent6);

                break;
            case 7:
                Intent intent7 = new Intent(activity, ITFY2019IncomeBusinessProfessionActivity.class);
                intent7.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent7);

                break;
            case 8:
                Intent intent8 = new Intent(activity, ITFY2019IncomeOthersActivity.class);
                intent8.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent8);

                break;
            case 9:
                Intent intent9 = new Intent(activity, ITFY2019ExemptionsActivity.class);
                intent9.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent9);

                break;
            case 10:
                Intent intent10 = new Intent(activity, ITFY2019DeductionsSection80cActivity.class);
                intent10.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent10);

                break;
            default:
                // Reached for action 11 and for any other value outside 0 to 10, negative ones
                // included.
                Intent intent12 = new Intent(activity, ITFY2019DeductionsOthersActivity.class);
                intent12.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(intent12);
                break;
        }
    }
}
