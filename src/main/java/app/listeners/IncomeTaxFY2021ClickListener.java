/*
 * Dispatches the clicks of the financial year 2021 income tax summary screen, with mode picking
 * the action. Most modes open one of the data-entry screens for the activity's financial year,
 * passing it as the FINANCIAL_YEAR extra. Mode 1 clears the shown results. Mode 2 clears them,
 * disables the reset and calculate buttons, loads every saved section through the activity's
 * taxCalculator and hands the data to a TaxReportTask3. Mode 3 starts another TaxReportTask3 from
 * the holders already kept on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2021DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2021DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2021ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2021PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2021Activity;

import app.model.Balances;
import app.model.BalanceSheet;
import app.model.Bounds2;
import app.model.LoanState;
import app.model.PersonalDetails;
import app.model.Pair2;
import app.model.Quad;
import app.model.Schedule3;
import app.model.TaxCalculator2;
import app.model.Totals3;
import app.model.Yield;
import app.report3.TaxReportTask3;

import java.util.ArrayList;

public final class IncomeTaxFY2021ClickListener implements View.OnClickListener {
    /**
     * Values 0 and 4 to 11 each name one target screen, 1 clears, 2 calculates, 3 reuses the
     * stored holders, and any other value opens the section 80C deductions screen.
     */
    public final int mode;
    public final IncomeTaxFY2021Activity activity;

    public IncomeTaxFY2021ClickListener(IncomeTaxFY2021Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                IncomeTaxFY2021Activity activity0 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    // The year travels as an intent extra under the key FINANCIAL_YEAR, so the
                    // target screen receives the value the activity holds at the moment of the
                    // click.
                    Intent intent = new Intent(activity0, ITFY2021DeductionsOthersActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity0.financialYear);
                    activity0.startActivity(intent);
                }

                break;
            case 1:
                IncomeTaxFY2021Activity activity1 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;
                    // This mode only clears the results: unlike mode 2, the buttons stay as they
                    // are and no data is loaded.
                    activity1.clearResults();
                }

                break;
            case 2:
                IncomeTaxFY2021Activity activity2 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;
                    activity2.clearResults();

                    // Both buttons are disabled before the task starts, and nothing in this
                    // listener turns them back on.
                    activity2.buttonReset.setEnabled(false);
                    activity2.buttonCalculate.setEnabled(false);

                    // The ten loads run one after another inside onClick, on the thread that
                    // delivers the click, before the task is started; each is keyed by the same
                    // financial year.
                    PersonalDetails repositoryPersonalDetails = activity2.taxCalculator.getPersonalDetails(activity2.financialYear);
                    Schedule3 it_incomeDetails = activity2.taxCalculator.loadSalaryIncomeShort(activity2.financialYear);
                    Quad it_salaryDetails = activity2.taxCalculator.loadPropertyIncome2(activity2.financialYear);
                    ArrayList it_accountEntries = activity2.taxCalculator.loadCapitalGains(activity2.financialYear);
                    Pair2 it_propertyDetails = activity2.taxCalculator.getBusinessExpenses(activity2.financialYear);
                    Bounds2 it_exemptDetails = activity2.taxCalculator.loadAgricultureIncomeVariant5(activity2.financialYear);
                    Yield it_limitDetails = activity2.taxCalculator.readOtherSourcesAlt2(activity2.financialYear);
                    Balances it_chapterVIADeductions = activity2.taxCalculator.loadExemptionsSlabFour(activity2.financialYear);
                    Totals3 repositoryTaxableRebate = activity2.taxCalculator.readDeductions80cAlt6(activity2.financialYear);
                    BalanceSheet it_taxSlabDetails = activity2.taxCalculator.loadDeductionsOthersC(activity2.financialYear);

                    // The first holder receives all ten loaded objects under its own field names;
                    // for example, the result of getPersonalDetails goes into engine and that of
                    // loadSalaryIncomeShort into rateTable.
                    LoanState calculationHelper = new LoanState(1);

                    calculationHelper.engine = repositoryPersonalDetails;
                    calculationHelper.rateTable = it_incomeDetails;
                    calculationHelper.scheduleHelper = it_salaryDetails;
                    calculationHelper.entries = it_accountEntries;
                    calculationHelper.feeTable = it_propertyDetails;
                    calculationHelper.paymentTable = it_exemptDetails;
                    calculationHelper.periodTable = it_limitDetails;
                    calculationHelper.rounding = it_chapterVIADeductions;
                    calculationHelper.timing = repositoryTaxableRebate;
                    calculationHelper.compounding = it_taxSlabDetails;

                    // The second holder gets nine of the same objects by reference, so both
                    // holders share the instances rather than copies. The readDeductions80cAlt6
                    // result is the one stored in its chapterVIADeductions field.
                    TaxCalculator2 resultStore = new TaxCalculator2();

                    resultStore.profile = repositoryPersonalDetails;
                    resultStore.incomeDetails = it_incomeDetails;
                    resultStore.salaryDetails = it_salaryDetails;
                    resultStore.entries = it_accountEntries;
                    resultStore.propertyDetails = it_propertyDetails;
                    resultStore.exemptDetails = it_exemptDetails;
                    resultStore.limitDetails = it_limitDetails;
                    resultStore.chapterVIADeductions = repositoryTaxableRebate;
                    resultStore.taxSlabDetails = it_taxSlabDetails;

                    // The task is built with 2 here and with 0 in mode 3; apart from that number,
                    // both modes fill the same three fields before calling execute.
                    TaxReportTask3 taxReportTask = new TaxReportTask3(2);
                    taxReportTask.activity = activity2;
                    taxReportTask.taxInput = calculationHelper;
                    taxReportTask.taxResult = resultStore;
                    taxReportTask.execute();
                }

                break;
            case 3:
                IncomeTaxFY2021Activity activity3 = activity;
                {
                    // Nothing is loaded in this mode. The task gets whatever the activity's
                    // calculationHelper and resultHolder fields currently hold, so those must
                    // already be set for this mode to have data to work with.
                    LoanState calculationHelper = activity3.calculationHelper;
                    TaxCalculator2 resultStore = activity3.resultHolder;

                    TaxReportTask3 taxReportTask = new TaxReportTask3(0);
                    taxReportTask.activity = activity3;
                    taxReportTask.taxInput = calculationHelper;
                    taxReportTask.taxResult = resultStore;
                    taxReportTask.execute();
                }

                break;
            case 4:
                IncomeTaxFY2021Activity activity4 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    // Same pattern as mode 0, opening the personal details screen for the current
                    // year.
                    Intent intent = new Intent(activity4, ITFY2021PersonalDetailsActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity4.financialYear);
                    activity4.startActivity(intent);
                }

                break;
            case 5:
                IncomeTaxFY2021Activity activity5 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity5, ITFY2021IncomeSalaryActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity5.financialYear);
                    activity5.startActivity(intent);
                }

                break;
            case 6:
                IncomeTaxFY2021Activity activity6 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity6, ITFY2021IncomePropertyActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity6.financialYear);
                    activity6.startActivity(intent);
                }

                break;
            case 7:
                IncomeTaxFY2021Activity activity7 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity7, ITFY2021IncomeCapitalGainsActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity7.financialYear);
                    activity7.startActivity(intent);
                }

                break;
            case 8:
                IncomeTaxFY2021Activity activity8 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity8, ITFY2021IncomeBusinessProfessionActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity8.financialYear);
                    activity8.startActivity(intent);
                }

                break;
            case 9:
                IncomeTaxFY2021Activity activity9 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity9, ITFY2021IncomeAgricultureActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity9.financialYear);
                    activity9.startActivity(intent);
                }

                break;
            case 10:
                IncomeTaxFY2021Activity activity10 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity10, ITFY2021IncomeOthersActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity10.financialYear);
                    activity10.startActivity(intent);
                }

                break;
            case 11:
                IncomeTaxFY2021Activity activity11 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity11, ITFY2021ExemptionsActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity11.financialYear);
                    activity11.startActivity(intent);
                }

                break;
            // Every mode value not matched above, including negatives and anything above 11, opens
            // the section 80C screen.
            default:
                IncomeTaxFY2021Activity activity12 = activity;
                {
                    int defaultNumber = IncomeTaxFY2021Activity.DEFAULT_INDEX;

                    Intent intent = new Intent(activity12, ITFY2021DeductionsSection80cActivity.class);
                    intent.putExtra("FINANCIAL_YEAR", activity12.financialYear);
                    activity12.startActivity(intent);
                }

                break;
        }
    }

}
