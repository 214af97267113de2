/*
 * Dispatches taps on the income tax computation screen for one year, with the mode fixed per
 * button. Most modes open an entry screen for one section of the return, and each passes the
 * activity's assessmentYear under the key FINANCIAL_YEAR. Mode 1 only clears results. Mode 2
 * clears results, disables the two buttons and loads every saved section for the year into a new
 * Workbook. It then hands that Workbook to IncomeTaxFY2020ReportTask. Mode 3 runs the same task
 * type on the workbook the activity already holds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.model.Workbook;
import app.report3.IncomeTaxFY2020ReportTask;
import com.rennorix.financeindia.ui.ITFY2020DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2020DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2020ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2020PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2020Activity;

public final class IncomeTaxFY2020ClickListener implements View.OnClickListener {

    // selects which menu entry this listener handles
    public final int mode;
    public final IncomeTaxFY2020Activity activity;

    public IncomeTaxFY2020ClickListener(IncomeTaxFY2020Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final Intent menuIntent9 = new Intent(activity, ITFY2020DeductionsOthersActivity.class);
                // Mode 0 opens the other deductions screen. Every screen opened from here receives
                // this same extra, so each one works on the year selected on this screen.
                menuIntent9.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent9);
                break;
            case 1:
                final int DEFAULTINDEX = IncomeTaxFY2020Activity.defaultIndex;
                // Mode 1 clears results but leaves the buttons as they are, unlike mode 2.
                activity.clearResults();
                break;
            case 2:
                final int DEFAULTINDEX3 = IncomeTaxFY2020Activity.defaultIndex;
                activity.clearResults();
                // Both buttons are disabled before the loads and the task start, and nothing in
                // this listener enables them again.
                activity.resetButton.setEnabled(false);
                activity.calculateButton.setEnabled(false);
                // A new Workbook is built for each calculation, so nothing from an earlier run
                // carries over. Each of its fields is filled by one loader for the same
                // assessmentYear.
                final Workbook workbook = new Workbook();
                workbook.bounds = activity.activityHelper.loadPersonalDetails(activity.assessmentYear);
                workbook.schedule = activity.activityHelper.loadSalaryIncomeTwo(activity.assessmentYear);
                workbook.bounds2 = activity.activityHelper.readIncomePropertyAlt3(activity.assessmentYear);
                workbook.periods = activity.activityHelper.loadCapitalGains(activity.assessmentYear);
                workbook.pairs = activity.activityHelper.loadBusinessIncomeC(activity.assessmentYear);
                workbook.quotes = activity.activityHelper.loadAgricultureIncomeVariant4(activity.assessmentYear);
                workbook.rates = activity.activityHelper.loadOtherIncomeShortTwo(activity.assessmentYear);
                workbook.balances = activity.activityHelper.loadExemptionsSlabThree(activity.assessmentYear);
                workbook.metrics = activity.activityHelper.readDeductions80cAlt3(activity.assessmentYear);
                workbook.balanceSheet = activity.activityHelper.loadDeductionsOthersA(activity.assessmentYear);

                // The task gets the activity through its field before execute, with the workbook
                // as its single argument. The two runs set up here differ in the constructor
                // number (2 here, 0 in mode 3) and in which workbook they receive.
                IncomeTaxFY2020ReportTask reportTask = new IncomeTaxFY2020ReportTask(2);
                reportTask.activity = activity;
                reportTask.execute(new Workbook[]{workbook});
                break;
            case 3:
                IncomeTaxFY2020ReportTask resultTask = new IncomeTaxFY2020ReportTask(0);
                resultTask.activity = activity;
                // Mode 3 loads nothing from the database and passes activity.taxCalculator, so it
                // works on whatever workbook the activity holds at the time of the tap.
                resultTask.execute(new Workbook[]{activity.taxCalculator});
                break;
            case 4:
                // Modes 4 to 11 open, in order, the personal details, salary, property, capital
                // gains, business or profession, agriculture, other income and exemptions screens.
                final Intent menuIntent10 = new Intent(activity, ITFY2020PersonalDetailsActivity.class);
                menuIntent10.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent10);
                break;
            case 5:
                final Intent menuIntent = new Intent(activity, ITFY2020IncomeSalaryActivity.class);
                menuIntent.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent);
                break;
            case 6:
                final Intent menuIntent3 = new Intent(activity, ITFY2020IncomePropertyActivity.class);
                menuIntent3.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent3);
                break;
            case 7:
                final Intent menuIntent4 = new Intent(activity, ITFY2020IncomeCapitalGainsActivity.class);
                menuIntent4.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent4);
                break;
            case 8:
                final Intent menuIntent5 = new Intent(activity, ITFY2020IncomeBusinessProfessionActivity.class);
                menuIntent5.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent5);
                break;
            case 9:
                final Intent menuIntent6 = new Intent(activity, ITFY2020IncomeAgricultureActivity.class);
                menuIntent6.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent6);
                break;
            case 10:
                final Intent menuIntent7 = new Intent(activity, ITFY2020IncomeOthersActivity.class);
                menuIntent7.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent7);
                break;
            case 11:
                final Intent menuIntent8 = new Intent(activity, ITFY2020ExemptionsActivity.class);
                menuIntent8.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent8);
                break;
            default:
                // The default branch covers mode 12 and any other value without its own case, and
                // all of them open the section 80C deductions screen.
                final int DEFAULTINDEX2 = IncomeTaxFY2020Activity.defaultIndex;
                final Intent menuIntent2 = new Intent(activity, ITFY2020DeductionsSection80cActivity.class);
                menuIntent2.putExtra("FINANCIAL_YEAR", activity.assessmentYear);
                activity.startActivity(menuIntent2);
                break;
        }
    }

}
