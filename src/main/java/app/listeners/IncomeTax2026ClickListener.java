/*
 * Dispatches clicks on the FY 2026 income tax hub screen by a fixed action code. Most codes open
 * one data-entry activity and pass the hub's fiscalYear under the FINANCIAL_YEAR extra; 2 clears
 * the shown results and 3 runs the tax computation. The computation path clears results, disables
 * the reset and calculate buttons, and loads every section for the year through reportHelper on
 * the calling thread. It packs the loaded objects into an IncomeTaxCalculator and a Summary3, then
 * hands both, with a main-looper Handler, to an IncomeTax2026ReportTask on a fresh single-thread
 * executor.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rennorix.financeindia.ui.IT2026DeductionsOthersActivity;
import com.rennorix.financeindia.ui.IT2026DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.IT2026ExemptionsActivity;
import com.rennorix.financeindia.ui.IT2026IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.IT2026IncomeBusinessActivity;
import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2026IncomeOthersActivity;
import com.rennorix.financeindia.ui.IT2026IncomePropertyActivity;
import com.rennorix.financeindia.ui.IT2026IncomeSalaryActivity;
import com.rennorix.financeindia.ui.IT2026PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IT2026TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;

import app.model.Balances;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.IncomeTaxCalculator;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Summary3;
import app.model.Totals3;
import app.model.YearlyTotals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IncomeTax2026ClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0, 1 and 4 to 11 open entry screens, 2 clears results, 3 calculates,
     * and any other value opens the section 80C deductions screen.
     */
    public final int action;

    /**
     * The hub screen whose fiscalYear, buttons and reportHelper every branch reads.
     */
    public final IncomeTax2026Activity activity;

    public IncomeTax2026ClickListener(IncomeTax2026Activity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                IncomeTax2026Activity activity = this.activity;
                int i = IncomeTax2026Activity.INITIAL_INDEX;
                // Each navigation branch sends the hub's fiscalYear under the same key,
                // FINANCIAL_YEAR, and does not finish the hub, so the hub stays on the back stack
                // below the opened screen.
                Intent intent = new Intent(activity, IT2026DeductionsOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent);
                break;
            case 1:
                activity = this.activity;
                int i2 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent2 = new Intent(activity, IT2026TaxPaidActivity.class);
                intent2.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent2);
                break;
            case 2:
                activity = this.activity;
                int i3 = IncomeTax2026Activity.INITIAL_INDEX;
                // Clears results only; unlike the calculate branch, it does not disable the reset
                // or calculate buttons.
                activity.clearResults();
                break;
            case 3:
                activity = this.activity;

                int i4 = IncomeTax2026Activity.INITIAL_INDEX;

                final IncomeTax2026Activity activity4 = this.activity;

                // Old results are cleared and both buttons disabled before any loading, so a
                // second tap cannot start another computation meanwhile; nothing in this method
                // enables them again.
                activity4.clearResults();
                activity4.resetButton.setEnabled(false);
                activity4.calculateButton.setEnabled(false);
                // These eleven loads run synchronously on the thread that delivered the click,
                // which for a View listener is the UI thread, before the executor is involved;
                // each uses the same fiscalYear.
                PersonalDetails pd = activity4.reportHelper.loadPersonalDetails2(activity4.fiscalYear);
                SnapshotHolder sh = activity4.reportHelper.loadSalaryIncomeFullFour(activity4.fiscalYear);
                DiscountTiers dt = activity4.reportHelper.readIncomePropertyAlt1(activity4.fiscalYear);
                // qList is a raw ArrayList, so its element type is not checked here; it is stored
                // as lanvaRaEntries in both holders.
                ArrayList qList = activity4.reportHelper.loadCapitalGains(activity4.fiscalYear);
                Bounds2 bounds2 = activity4.reportHelper.loadBusinessIncome(activity4.fiscalYear);
                Pair2 pair2 = activity4.reportHelper.loadAgricultureIncomeVariant2(activity4.fiscalYear);
                YearlyTotals yt0 = activity4.reportHelper.loadOtherIncomeFull(activity4.fiscalYear);
                Balances balance = activity4.reportHelper.loadExemptionsSlab(activity4.fiscalYear);
                Totals3 total3 = activity4.reportHelper.readDeductions80cAlt7(activity4.fiscalYear);
                Ledger2 ledger2 = activity4.reportHelper.loadDeductionsOthersB(activity4.fiscalYear);
                Quad quad = activity4.reportHelper.loadTaxPaidTwo(activity4.fiscalYear);

                // Defaults are set first, then replaced by the loaded data
                IncomeTaxCalculator itc = new IncomeTaxCalculator(0);

                // All eleven detail placeholders set here are replaced further down, even when a
                // loader returned null, so a null load ends up in the field instead of the
                // placeholder.
                itc.personalDetails = new PersonalDetails();
                itc.salaryDetails = new SnapshotHolder(2);
                itc.propertyDetails = new DiscountTiers(2);
                itc.lanvaRaEntries = new ArrayList<>();
                itc.businessDetails = new Bounds2(2);
                itc.agricultureDetails = new Pair2(2);
                itc.otherSourcesDetails = new YearlyTotals(2);
                itc.exemptionDetails = new Balances(2);
                itc.deductionDetails = new Totals3(2);
                itc.otherDeductionDetails = new Ledger2(2);
                itc.taxPaidDetails = new Quad(2);
                // One BigDecimal.ZERO instance is shared by every amount field; because BigDecimal
                // is immutable, arithmetic on one field yields new objects and cannot alter the
                // others.
                BigDecimal zero = BigDecimal.ZERO;
                // Unlike the detail objects, none of these totals, rates or strings is assigned
                // again in this method, so the task receives them as ZERO or an empty string.
                itc.grossSalary = zero;
                itc.exemptAllowances = zero;
                itc.standardDeduction = zero;
                itc.professionalTax = zero;
                itc.netSalary = zero;
                itc.rentReceived = zero;
                itc.municipalTaxPaid = zero;
                itc.netAnnualValue = zero;
                itc.propertyStandardDeduction = zero;
                itc.taxRegime = "";
                itc.homeLoanInterest = zero;
                itc.incomeFromProperty = zero;
                itc.shortTermGains = zero;
                itc.longTermGains = zero;
                itc.capitalGainsIncome = zero;
                itc.businessIncome = zero;
                itc.businessExpenses = zero;
                itc.incomeFromBusiness = zero;
                itc.agricultureIncome = zero;
                itc.otherSourcesIncome = zero;
                itc.grossTotalIncome = zero;
                itc.totalExemptions = zero;
                itc.deduction80c = zero;
                itc.deduction80d = zero;
                itc.deduction80ccd = zero;
                itc.deduction80e = zero;
                itc.deduction80g = zero;
                itc.deduction80tta = zero;
                itc.otherDeductions = zero;
                itc.totalDeductions = zero;
                itc.taxableIncome = zero;
                itc.roundedTaxableIncome = zero;
                itc.slabTax = zero;
                itc.specialRateTax = zero;
                itc.taxBeforeRebate = zero;
                itc.rebate87a = zero;
                itc.taxAfterRebate = zero;
                itc.surcharge = zero;
                itc.marginalRelief = zero;
                itc.taxWithSurcharge = zero;
                itc.healthEducationCess = zero;
                itc.totalTaxLiability = zero;
                itc.advanceTaxPaid = zero;
                itc.selfAssessmentTaxPaid = zero;
                itc.tdsDeducted = zero;
                itc.tcsCollected = zero;
                itc.totalTaxPaid = zero;
                itc.taxPayable = zero;
                itc.refundDue = zero;
                itc.effectiveTaxRate = zero;
                itc.residentialStatus = "";
                itc.ageGroup = "";
                itc.regimeNote = "";
                itc.summaryText = "";

                // itc and sn are given the same object references, so both holders share one
                // instance of each loaded section rather than separate copies.
                itc.personalDetails = pd;
                itc.salaryDetails = sh;
                itc.propertyDetails = dt;
                itc.lanvaRaEntries = qList;
                itc.businessDetails = bounds2;
                itc.agricultureDetails = pair2;
                itc.otherSourcesDetails= yt0;
                // balance, the exemptions data, goes only into itc; sn is given no exemptions
                // object here.
                itc.exemptionDetails = balance;
                itc.deductionDetails = total3;
                itc.otherDeductionDetails = ledger2;
                itc.taxPaidDetails = quad;

                // Summary3 is built the same way: placeholder details and ZERO or empty totals
                // first, then the loaded references.
                Summary3 sn = new Summary3(0);

                sn.personalDetails = new PersonalDetails();
                sn.salaryDetails = new SnapshotHolder(2);
                sn.propertyDetails = new DiscountTiers(2);
                sn.lanvaRaEntries = new ArrayList<>();
                sn.businessDetails = new Bounds2(2);
                sn.agricultureDetails = new Pair2(2);
                sn.otherSourcesDetails = new YearlyTotals(2);
                sn.salaryIncome = zero;
                sn.propertyIncome = zero;
                sn.capitalGainsIncome = zero;
                sn.businessIncome = zero;
                sn.agricultureIncome = zero;
                sn.otherIncome = zero;
                sn.grossTotalIncome = zero;
                sn.exemptions = zero;
                sn.deductions = zero;
                sn.regimeName = "";
                sn.taxableIncome = zero;
                sn.slabTax = zero;
                sn.specialRateTax = zero;
                sn.rebate = zero;
                sn.surcharge = zero;
                sn.marginalRelief = zero;
                sn.cess = zero;
                sn.totalTax = zero;
                sn.taxPaid = zero;
                sn.balanceTax = zero;
                sn.refund = zero;
                // The seven slab tax and income pairs and the six labels start at ZERO or empty,
                // and nothing in this method fills them.
                sn.slab1Tax = zero;
                sn.slab2Tax = zero;
                sn.slab3Tax = zero;
                sn.slab4Tax = zero;
                sn.slab5Tax = zero;
                sn.slab6Tax = zero;
                sn.slab7Tax = zero;
                sn.slab1Income = zero;
                sn.slab2Income = zero;
                sn.slab3Income = zero;
                sn.slab4Income = zero;
                sn.slab5Income = zero;
                sn.slab6Income = zero;
                sn.slab7Income = zero;
                sn.shortTermGainsTax = zero;
                sn.longTermGainsTax = zero;
                sn.lotteryTax = zero;
                sn.interestIncome = zero;
                sn.dividendIncome = zero;
                sn.cryptoTax = zero;
                sn.standardDeduction = zero;
                sn.employerNpsDeduction = zero;
                sn.familyPensionDeduction = zero;
                sn.effectiveRate = zero;
                sn.slab1Label = "";
                sn.slab2Label = "";
                sn.slab3Label = "";
                sn.slab4Label = "";
                sn.slab5Label = "";
                sn.slab6Label = "";
                sn.summaryNote = "";

                // sn takes ten of the loaded objects; deductionDetails, otherDeductionDetails and
                // taxPaidDetails had no placeholder above and are set only here.
                sn.personalDetails = pd;
                sn.salaryDetails = sh;
                sn.propertyDetails = dt;
                sn.lanvaRaEntries = qList;
                sn.businessDetails = bounds2;
                sn.agricultureDetails = pair2;
                sn.otherSourcesDetails = yt0;
                sn.deductionDetails = total3;
                sn.otherDeductionDetails = ledger2;
                sn.taxPaidDetails = quad;

                // A new single-thread executor is created on each calculate tap, so the report
                // task runs off the UI thread.
                ExecutorService executor4 = Executors.newSingleThreadExecutor();
                // The Handler is bound to the main looper, so anything posted through it runs on
                // the UI thread, where views may be touched.
                Handler handler4 = new Handler(Looper.getMainLooper());

                executor4.execute(new IncomeTax2026ReportTask(activity4, itc, sn, handler4, 0));
                // shutdown lets the task already submitted run to completion but refuses new
                // tasks, so the executor's thread ends after the task instead of staying alive.
                executor4.shutdown();
            break;
            case 4:
                activity = this.activity;

                int i5 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent3 = new Intent(activity, IT2026PersonalDetailsActivity.class);
                intent3.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent3);
                break;

            case 5:
                activity = this.activity;
                int i6 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent4 = new Intent(activity, IT2026IncomeSalaryActivity.class);
                intent4.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent4);
                break;

            case 6:
                activity = this.activity;
                int i7 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent5 = new Intent(activity, IT2026IncomePropertyActivity.class);
                intent5.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent5);
                break;

            case 7:
                activity = this.activity;
                int i8 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent6 = new Intent(activity, IT2026IncomeCapitalGainsActivity.class);
                intent6.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent6);
                break;
            case 8:
                activity = this.activity;
                int i9 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent7 = new Intent(activity, IT2026IncomeBusinessActivity.class);
                intent7.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent7);
                break;
            case 9:
                activity = this.activity;
                int i10 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent8 = new Intent(activity, IT2026IncomeAgricultureActivity.class);
                intent8.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent8);
                break;
            case 10:
                activity = this.activity;
                int i11 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent9 = new Intent(activity, IT2026IncomeOthersActivity.class);
                intent9.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent9);
                break;
            case 11:
                activity = this.activity;
                int i12 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent10 = new Intent(activity, IT2026ExemptionsActivity.class);
                intent10.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent10);
                break;

            // Any action code without its own case, including negative values or codes above 11,
            // lands here and opens the section 80C deductions screen.
            default:
                activity = this.activity;
                int i13 = IncomeTax2026Activity.INITIAL_INDEX;
                Intent intent11 = new Intent(activity, IT2026DeductionsSection80cActivity.class);
                intent11.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent11);
        }
    }
}
