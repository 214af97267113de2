/*
 * Handles the buttons of the IncomeTax2024Activity hub, one listener instance per kind. Most kinds
 * open a form screen for one part of the return, each passing the activity's assessmentYear under
 * the FINANCIAL_YEAR extra so the form works on the same year. Kind 2 clears the report views.
 * Kind 3 reads every saved section for the year from taxRecordStore and packs the records into a
 * DetailedSummary and a Summary3 with zero amounts and empty texts. It then hands both to a
 * TaxReportTask on a background thread, with a main-looper handler for returning to the UI.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rennorix.financeindia.ui.IT2024DeductionsOthersActivity;
import com.rennorix.financeindia.ui.IT2024DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.IT2024ExemptionsActivity;
import com.rennorix.financeindia.ui.IT2024IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.IT2024IncomeBusinessActivity;
import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2024IncomeOthersActivity;
import com.rennorix.financeindia.ui.IT2024IncomePropertyActivity;
import com.rennorix.financeindia.ui.IT2024IncomeSalaryActivity;
import com.rennorix.financeindia.ui.IT2024PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IT2024TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTax2024Activity;

import app.model.Balances;
import app.model.Bounds2;
import app.model.DetailedSummary;
import app.model.DiscountTiers;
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

public final class TaxMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: kinds 0, 1, 4 to 11 and any unlisted value open forms, kind 2
     * clears and kind 3 calculates.
     */
    public final int kind;
    public final IncomeTax2024Activity activity;

    public TaxMenuClickListener(IncomeTax2024Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int code = IncomeTax2024Activity.defaultCode;
                // The form opened here, like every form launched below, gets the hub's
                // assessmentYear under the same key, so all of them edit the year shown on this
                // screen.
                Intent intent = new Intent(this.activity, IT2024DeductionsOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 1: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 1 opens the taxes-paid form, whose records loadTaxPaidZero reads back
                // during a calculation.
                Intent intent = new Intent(this.activity, IT2024TaxPaidActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 2: {
                IncomeTax2024Activity incomeTax2024Activity = this.activity;
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 2 only calls clearReportViews; nothing is loaded and no task is started.
                incomeTax2024Activity.clearReportViews();
                break;
            }
            case 3: {
                IncomeTax2024Activity incomeTax2024Activity2 = this.activity;
                int code = IncomeTax2024Activity.defaultCode;
                // The old report is cleared first, then reset and calculate are disabled so
                // neither can be pressed again from this screen while they stay disabled.
                incomeTax2024Activity2.clearReportViews();
                incomeTax2024Activity2.resetButton.setEnabled(false);
                incomeTax2024Activity2.calculateButton.setEnabled(false);
                // All eleven section records for the year are read here on the UI thread before
                // the executor starts. Only TaxReportTask runs on the background thread.
                PersonalDetails personalDetails = incomeTax2024Activity2.taxRecordStore.getPersonalDetails(incomeTax2024Activity2.assessmentYear);
                SnapshotHolder salaryIncome = incomeTax2024Activity2.taxRecordStore.loadSalaryIncomeThree(incomeTax2024Activity2.assessmentYear);
                DiscountTiers propertyIncome = incomeTax2024Activity2.taxRecordStore.loadPropertyIncome(incomeTax2024Activity2.assessmentYear);
                ArrayList capitalGains = incomeTax2024Activity2.taxRecordStore.loadCapitalGains(incomeTax2024Activity2.assessmentYear);
                Bounds2 businessIncome = incomeTax2024Activity2.taxRecordStore.loadBusinessIncomeB(incomeTax2024Activity2.assessmentYear);
                Pair2 agricultureIncome = incomeTax2024Activity2.taxRecordStore.loadAgricultureIncomeVariant0(incomeTax2024Activity2.assessmentYear);
                YearlyTotals otherIncome = incomeTax2024Activity2.taxRecordStore.readOtherSourcesAlt3(incomeTax2024Activity2.assessmentYear);
                Balances exemptions = incomeTax2024Activity2.taxRecordStore.loadExemptionsShort(incomeTax2024Activity2.assessmentYear);
                Totals3 section80cDeductions = incomeTax2024Activity2.taxRecordStore.readDeductions80cAlt6(incomeTax2024Activity2.assessmentYear);
                Ledger2 otherDeductions = incomeTax2024Activity2.taxRecordStore.getDeductionsOthers(incomeTax2024Activity2.assessmentYear);
                Quad taxPaid = incomeTax2024Activity2.taxRecordStore.loadTaxPaidZero(incomeTax2024Activity2.assessmentYear);
                // Every record field first gets a fresh placeholder object, and every amount and
                // text gets zero or empty. The placeholders are replaced by the loaded records
                // further down, while the amounts and texts keep these starting values.
                DetailedSummary oldRegimeTax = new DetailedSummary(0);
                oldRegimeTax.personalDetails = new PersonalDetails();
                oldRegimeTax.snapshotHolder = new SnapshotHolder(0);
                oldRegimeTax.discountTiers = new DiscountTiers(0);
                oldRegimeTax.capitalGains = new ArrayList<>();
                oldRegimeTax.businessDetails = new Bounds2(0);
                oldRegimeTax.agricultureDetails = new Pair2(0);
                oldRegimeTax.otherIncomeDetails = new YearlyTotals(0);
                oldRegimeTax.balances = new Balances(0);
                oldRegimeTax.section80CDetails = new Totals3(0);
                oldRegimeTax.otherDeductionDetails = new Ledger2(0);
                oldRegimeTax.taxPaidDetails = new Quad(0);
                // BigDecimal is immutable, so pointing every amount at the one ZERO instance does
                // not tie the fields together. Giving one field a new value leaves the others at
                // zero.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                oldRegimeTax.grossSalary = bigDecimal;
                oldRegimeTax.incomeFromHouseProperty = bigDecimal;
                oldRegimeTax.shortTermCapitalGains = bigDecimal;
                oldRegimeTax.longTermCapitalGains = bigDecimal;
                oldRegimeTax.businessProfit = bigDecimal;
                oldRegimeTax.incomeFromOtherSources = bigDecimal;
                oldRegimeTax.grossTotalIncome = bigDecimal;
                oldRegimeTax.totalDeductions = bigDecimal;
                oldRegimeTax.totalIncome = bigDecimal;
                oldRegimeTax.ageGroup = "";
                oldRegimeTax.agriculturalIncome = bigDecimal;
                oldRegimeTax.taxOnNormalIncome = bigDecimal;
                oldRegimeTax.taxOnShortTermGains = bigDecimal;
                oldRegimeTax.taxOnLongTermGains = bigDecimal;
                oldRegimeTax.taxOnSpecialIncome = bigDecimal;
                oldRegimeTax.taxBeforeRebate = bigDecimal;
                oldRegimeTax.rebate87a = bigDecimal;
                oldRegimeTax.taxAfterRebate = bigDecimal;
                oldRegimeTax.surcharge = bigDecimal;
                oldRegimeTax.marginalRelief = bigDecimal;
                oldRegimeTax.netSurcharge = bigDecimal;
                oldRegimeTax.healthEducationCess = bigDecimal;
                oldRegimeTax.totalTaxLiability = bigDecimal;
                oldRegimeTax.reliefUnderSection89 = bigDecimal;
                oldRegimeTax.netTaxLiability = bigDecimal;
                oldRegimeTax.interest234a = bigDecimal;
                oldRegimeTax.interest234b = bigDecimal;
                oldRegimeTax.interest234c = bigDecimal;
                oldRegimeTax.lateFilingFee = bigDecimal;
                oldRegimeTax.totalInterestAndFee = bigDecimal;
                oldRegimeTax.aggregateLiability = bigDecimal;
                oldRegimeTax.advanceTax = bigDecimal;
                oldRegimeTax.selfAssessmentTax = bigDecimal;
                oldRegimeTax.tdsOnSalary = bigDecimal;
                oldRegimeTax.tdsOnOtherIncome = bigDecimal;
                oldRegimeTax.taxCollectedAtSource = bigDecimal;
                oldRegimeTax.totalTaxesPaid = bigDecimal;
                oldRegimeTax.taxPayable = bigDecimal;
                oldRegimeTax.refundDue = bigDecimal;
                oldRegimeTax.standardDeduction = bigDecimal;
                oldRegimeTax.professionalTax = bigDecimal;
                oldRegimeTax.interestOnHousingLoan = bigDecimal;
                oldRegimeTax.employerPensionDeduction = bigDecimal;
                oldRegimeTax.familyPensionDeduction = bigDecimal;
                oldRegimeTax.houseLossSetOff = bigDecimal;
                oldRegimeTax.lossCarriedForward = bigDecimal;
                // These exemption and deduction totals are set only on oldRegimeTax; the Summary3
                // built below is not given them.
                oldRegimeTax.hraExemption = bigDecimal;
                oldRegimeTax.ltaExemption = bigDecimal;
                oldRegimeTax.otherExemptionsTotal = bigDecimal;
                oldRegimeTax.section80cTotal = bigDecimal;
                oldRegimeTax.section80dTotal = bigDecimal;
                oldRegimeTax.otherChapterViaTotal = bigDecimal;
                oldRegimeTax.slabSummary = "";
                oldRegimeTax.surchargeSummary = "";
                oldRegimeTax.rebateSummary = "";
                oldRegimeTax.remarks = "";
                // The loaded records overwrite the placeholders, so each section the task sees is
                // exactly what taxRecordStore returned for assessmentYear.
                oldRegimeTax.personalDetails = personalDetails;
                oldRegimeTax.snapshotHolder = salaryIncome;
                oldRegimeTax.discountTiers = propertyIncome;
                oldRegimeTax.capitalGains = capitalGains;
                oldRegimeTax.businessDetails = businessIncome;
                oldRegimeTax.agricultureDetails = agricultureIncome;
                oldRegimeTax.otherIncomeDetails = otherIncome;
                // The exemptions record is assigned only to oldRegimeTax; newRegimeTax below
                // receives none.
                oldRegimeTax.balances = exemptions;
                oldRegimeTax.section80CDetails = section80cDeductions;
                oldRegimeTax.otherDeductionDetails = otherDeductions;
                oldRegimeTax.taxPaidDetails = taxPaid;
                // newRegimeTax is given the same record objects as oldRegimeTax, not copies. A
                // change made to a record through one summary is therefore visible through the
                // other while the task runs.
                Summary3 newRegimeTax = new Summary3(0);
                newRegimeTax.personalDetails = new PersonalDetails();
                newRegimeTax.snapshotHolder = new SnapshotHolder(0);
                newRegimeTax.discountTiers = new DiscountTiers(0);
                newRegimeTax.capitalGains = new ArrayList<>();
                newRegimeTax.bounds = new Bounds2(0);
                newRegimeTax.pair = new Pair2(0);
                newRegimeTax.yearlyTotals = new YearlyTotals(0);
                BigDecimal bigDecimal2 = BigDecimal.ZERO;
                // The amounts start from the same shared ZERO used for oldRegimeTax, so both
                // summaries begin with equal values.
                newRegimeTax.grossSalary = bigDecimal;
                newRegimeTax.incomeFromHouseProperty = bigDecimal;
                newRegimeTax.shortTermCapitalGains = bigDecimal;
                newRegimeTax.longTermCapitalGains = bigDecimal;
                newRegimeTax.businessProfit = bigDecimal;
                newRegimeTax.incomeFromOtherSources = bigDecimal;
                newRegimeTax.grossTotalIncome = bigDecimal;
                newRegimeTax.totalDeductions = bigDecimal;
                newRegimeTax.totalIncome = bigDecimal;
                newRegimeTax.ageGroup = "";
                newRegimeTax.agriculturalIncome = bigDecimal;
                newRegimeTax.taxOnNormalIncome = bigDecimal;
                newRegimeTax.taxOnShortTermGains = bigDecimal;
                newRegimeTax.taxOnLongTermGains = bigDecimal;
                newRegimeTax.taxOnSpecialIncome = bigDecimal;
                newRegimeTax.taxBeforeRebate = bigDecimal;
                newRegimeTax.rebate87a = bigDecimal;
                newRegimeTax.taxAfterRebate = bigDecimal;
                newRegimeTax.surcharge = bigDecimal;
                newRegimeTax.marginalRelief = bigDecimal;
                newRegimeTax.netSurcharge = bigDecimal;
                newRegimeTax.healthEducationCess = bigDecimal;
                newRegimeTax.totalTaxLiability = bigDecimal;
                newRegimeTax.reliefUnderSection89 = bigDecimal;
                newRegimeTax.netTaxLiability = bigDecimal;
                newRegimeTax.interest234a = bigDecimal;
                newRegimeTax.interest234b = bigDecimal;
                newRegimeTax.interest234c = bigDecimal;
                newRegimeTax.lateFilingFee = bigDecimal;
                newRegimeTax.totalInterestAndFee = bigDecimal;
                newRegimeTax.aggregateLiability = bigDecimal;
                newRegimeTax.advanceTax = bigDecimal;
                newRegimeTax.selfAssessmentTax = bigDecimal;
                newRegimeTax.tdsOnSalary = bigDecimal;
                newRegimeTax.tdsOnOtherIncome = bigDecimal;
                newRegimeTax.taxCollectedAtSource = bigDecimal;
                newRegimeTax.totalTaxesPaid = bigDecimal;
                newRegimeTax.taxPayable = bigDecimal;
                newRegimeTax.refundDue = bigDecimal;
                newRegimeTax.standardDeduction = bigDecimal;
                newRegimeTax.professionalTax = bigDecimal;
                newRegimeTax.interestOnHousingLoan = bigDecimal;
                newRegimeTax.employerPensionDeduction = bigDecimal;
                newRegimeTax.familyPensionDeduction = bigDecimal;
                newRegimeTax.houseLossSetOff = bigDecimal;
                newRegimeTax.lossCarriedForward = bigDecimal;
                newRegimeTax.slabSummary = "";
                newRegimeTax.surchargeSummary = "";
                newRegimeTax.rebateSummary = "";
                // marginalReliefSummary and interestSummary are text fields set only on
                // newRegimeTax, both starting empty.
                newRegimeTax.marginalReliefSummary = "";
                newRegimeTax.interestSummary = "";
                newRegimeTax.remarks = "";
                newRegimeTax.personalDetails = personalDetails;
                newRegimeTax.snapshotHolder = salaryIncome;
                newRegimeTax.discountTiers = propertyIncome;
                newRegimeTax.capitalGains = capitalGains;
                // The field names differ on this class (bounds, pair, yearlyTotals, totals,
                // ledger), but each takes the same loaded record as the matching field of
                // oldRegimeTax.
                newRegimeTax.bounds = businessIncome;
                newRegimeTax.pair = agricultureIncome;
                newRegimeTax.yearlyTotals = otherIncome;
                newRegimeTax.totals = section80cDeductions;
                newRegimeTax.ledger = otherDeductions;
                newRegimeTax.taxPaidDetails = taxPaid;
                // A new single-thread executor is made for each click. Calling shutdown right
                // after execute lets the submitted task finish, lets the thread end afterwards and
                // refuses any further tasks.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The handler is bound to the main looper, which gives the background task a way
                // to post work back onto the UI thread, where views may be changed.
                Handler handler = new Handler(Looper.getMainLooper());
                // TaxReportTask receives the activity, both summaries, the handler and the value
                // 0, and runs on the executor's single thread.
                executor.execute(new TaxReportTask(incomeTax2024Activity2, oldRegimeTax, newRegimeTax, handler, 0));
                executor.shutdown();
                break;
            }
            case 4: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 4 opens IT2024PersonalDetailsActivity; its saved data is what
                // getPersonalDetails returns during a calculation.
                Intent intent = new Intent(this.activity, IT2024PersonalDetailsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 5: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 5 opens IT2024IncomeSalaryActivity; the calculation reads its data through
                // loadSalaryIncomeThree.
                Intent intent = new Intent(this.activity, IT2024IncomeSalaryActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 6: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 6 opens IT2024IncomePropertyActivity, read back by loadPropertyIncome.
                Intent intent = new Intent(this.activity, IT2024IncomePropertyActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 7: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 7 opens IT2024IncomeCapitalGainsActivity; loadCapitalGains returns its
                // entries as a list that both summaries share.
                Intent intent = new Intent(this.activity, IT2024IncomeCapitalGainsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 8: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 8 opens IT2024IncomeBusinessActivity, read back by loadBusinessIncomeB.
                Intent intent = new Intent(this.activity, IT2024IncomeBusinessActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 9: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 9 opens IT2024IncomeAgricultureActivity, read back by
                // loadAgricultureIncomeVariant0.
                Intent intent = new Intent(this.activity, IT2024IncomeAgricultureActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 10: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 10 opens IT2024IncomeOthersActivity, read back by readOtherSourcesAlt3.
                Intent intent = new Intent(this.activity, IT2024IncomeOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            case 11: {
                int code = IncomeTax2024Activity.defaultCode;
                // Kind 11 opens IT2024ExemptionsActivity; its record reaches only the
                // DetailedSummary in a calculation.
                Intent intent = new Intent(this.activity, IT2024ExemptionsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                int code = IncomeTax2024Activity.defaultCode;
                // Any kind not listed above, not just one particular value, opens
                // IT2024DeductionsSection80cActivity, so a mistyped kind lands here rather than
                // doing nothing.
                Intent intent = new Intent(this.activity, IT2024DeductionsSection80cActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.assessmentYear);
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
