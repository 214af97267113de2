/*
 * Drives the main 2027 income-tax screen. Depending on the action fixed at construction, a tap
 * opens one of eleven section-entry screens with the financial year attached, clears the results,
 * or runs a calculation. The calculation reads every section for activity.fiscalYear through
 * sectionHelper on the tapping thread. It then builds an old-regime TaxCalculator and a new-regime
 * LoanState that share those section objects, and hands both to IncomeTax2027ReportTask on a
 * background executor, with a main-looper handler for posting back. The business section is read
 * here by raw SQL, from the table that ITFY2020IncomeBusinessProfessionClickListener writes.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.internal.ads.hy;
import com.rennorix.financeindia.ui.IT2027DeductionsOthersActivity;
import com.rennorix.financeindia.ui.IT2027DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.IT2027ExemptionsActivity;
import com.rennorix.financeindia.ui.IT2027IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.IT2027IncomeBusinessActivity;
import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2027IncomeOthersActivity;
import com.rennorix.financeindia.ui.IT2027IncomePropertyActivity;
import com.rennorix.financeindia.ui.IT2027IncomeSalaryActivity;
import com.rennorix.financeindia.ui.IT2027PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IT2027TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;

import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.LoanState;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.TaxCalculator;
import app.model.Totals;
import app.model.Totals3;
import app.model.YearlyTotals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IncomeTax2027ClickListener implements View.OnClickListener {
    /**
     * Action indexes: 0 other deductions, 1 tax paid, 2 clear, 3 calculate, 4 personal details, 5
     * salary, 6 property, 7 capital gains, 8 business, 9 agriculture, 10 other income, 11
     * exemptions, and any other value the section 80C screen.
     */
    public final int action;
    /**
     * The screen whose fiscalYear, buttons and sectionHelper every branch uses; the listener keeps
     * no state beyond this and the action.
     */
    public final IncomeTax2027Activity activity;

    public IncomeTax2027ClickListener(IncomeTax2027Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        IncomeTax2027Activity activity = this.activity;
        // Each branch returns at once, so no case falls through to the next.
        switch (i) {
            case 0:
                int i2 = activity.INITIAL_PAGE;
                // Every navigation branch passes the year under the same "FINANCIAL_YEAR" extra
                // key, so each section screen works on the same year as this one.
                Intent intent = new Intent(activity, IT2027DeductionsOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent);
                return;
            case 1:
                int i3 = activity.INITIAL_PAGE;
                Intent intent2 = new Intent(activity, IT2027TaxPaidActivity.class);
                intent2.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent2);
                return;
            case 2:
                int i4 = activity.INITIAL_PAGE;
                // Clearing goes no further than clearResults; no database call is made on this
                // path.
                activity.clearResults();
                return;
            case 3:
                int i5 = activity.INITIAL_PAGE;
                // One-element argument array for the business query's single ? placeholder; it is
                // filled after the earlier sections are read.
                String[] selectionArgs = new String[1];
                // Results from a previous run are cleared first, and then both buttons are
                // disabled; this method never re-enables them.
                activity.clearResults();
                activity.resetButton.setEnabled(false);
                activity.calculateButton.setEnabled(false);
                // All section reads, including the raw business query, happen on the calling
                // thread. Only IncomeTax2027ReportTask runs on the executor.
                PersonalDetails personalDetails = activity.sectionHelper.getPersonalDetails(activity.fiscalYear);
                Totals salaryIncome = activity.sectionHelper.loadSalaryIncomeExtended(activity.fiscalYear);
                DiscountTiers propertyIncome = activity.sectionHelper.readIncomePropertyAlt2(activity.fiscalYear);
                // capitalGains arrives as a raw ArrayList, and this same list object later goes to
                // both regimes.
                ArrayList capitalGains = activity.sectionHelper.loadCapitalGains(activity.fiscalYear);
                SQLiteOpenHelper helper = activity.sectionHelper;
                selectionArgs[0] = activity.fiscalYear;
                // Business income is read directly from its table
                Cursor cursor = helper.getReadableDatabase()
                        .rawQuery("select * from table_it_income_business_profession where financial_year = ? ", selectionArgs);
                // The result of moveToFirst is not checked, so a row for fiscalYear must already
                // exist; with no row, getString throws before any calculation starts.
                cursor.moveToFirst();
                Bounds2 businessIncome = new Bounds2(3);
                // Column positions 1 and 2 of select * are used, so this depends on the table's
                // column order. Both must hold decimal text, since new BigDecimal throws on null
                // or non-numeric input. The business screen stores BigDecimal.toString output,
                // which parses back exactly; for example, a saved "1250.50" becomes 1250.50 here.
                businessIncome.minValue = new BigDecimal(cursor.getString(1));
                businessIncome.maxValue = new BigDecimal(cursor.getString(2));
                // The cursor is closed once both values are taken, before the next section is
                // read.
                cursor.close();
                Pair2 agricultureIncome = activity.sectionHelper.loadAgricultureIncomeA(activity.fiscalYear);
                YearlyTotals otherIncome = activity.sectionHelper.loadOtherIncomeFullThree(activity.fiscalYear);
                // hy is used here only as the type returned by loadExemptionsFull, and the result
                // goes to the old regime alone.
                hy exemptions = activity.sectionHelper.loadExemptionsFull(activity.fiscalYear);
                Totals3 section80c = activity.sectionHelper.readDeductions80cAlt7(activity.fiscalYear);
                Ledger2 otherDeductions = activity.sectionHelper.loadDeductionsOthersB(activity.fiscalYear);
                // All section reads finish before any calculator is built, so a read that throws
                // ends the tap before the executor is created.
                Quad taxPaid = activity.sectionHelper.loadTaxPaidThree(activity.fiscalYear);
                // Old regime: starts from zero and takes all sections, exemptions included
                TaxCalculator oldRegime = new TaxCalculator();
                // These fresh section objects are placeholders: all eleven are replaced by the
                // loaded objects further down, so only the BigDecimal and String fields keep the
                // starting values set here.
                oldRegime.personalDetails = new PersonalDetails();
                oldRegime.salaryDetails = new Totals();
                oldRegime.propertyDetails = new DiscountTiers(3);
                oldRegime.capitalGains = new ArrayList<>();
                oldRegime.businessDetails = new Bounds2(3);
                oldRegime.agricultureDetails = new Pair2(3);
                oldRegime.otherSources = new YearlyTotals(3);
                oldRegime.exemptionDetails = new hy();
                oldRegime.deductionDetails = new Totals3(3);
                oldRegime.otherDeductionDetails = new Ledger2(3);
                oldRegime.taxesPaid = new Quad(3);
                // Every numeric result field starts at BigDecimal.ZERO and every text field at "",
                // so none of them is null when the task starts. One shared ZERO instance is enough
                // because BigDecimal is immutable.
                BigDecimal decimal = BigDecimal.ZERO;
                oldRegime.grossSalary = decimal;
                oldRegime.standardDeduction = decimal;
                oldRegime.professionalTax = decimal;
                oldRegime.netSalary = decimal;
                oldRegime.propertyIncomeTotal = decimal;
                oldRegime.shortTermGains = decimal;
                oldRegime.longTermGains = decimal;
                oldRegime.businessProfit = decimal;
                oldRegime.otherSourcesTotal = decimal;
                oldRegime.ageGroupText = "";
                oldRegime.agriculturalIncomeTotal = decimal;
                oldRegime.grossTotalIncome = decimal;
                oldRegime.exemptionsTotal = decimal;
                oldRegime.deduction80c = decimal;
                oldRegime.deductionOthersTotal = decimal;
                oldRegime.totalDeductions = decimal;
                oldRegime.taxableIncome = decimal;
                oldRegime.roundedTaxableIncome = decimal;
                oldRegime.basicExemptionLimit = decimal;
                oldRegime.slabTax = decimal;
                oldRegime.specialRateTax = decimal;
                oldRegime.shortTermGainsTax = decimal;
                oldRegime.longTermGainsTax = decimal;
                oldRegime.taxBeforeRebate = decimal;
                oldRegime.rebate = decimal;
                oldRegime.taxAfterRebate = decimal;
                oldRegime.surcharge = decimal;
                oldRegime.marginalRelief = decimal;
                oldRegime.surchargeAfterRelief = decimal;
                oldRegime.cess = decimal;
                oldRegime.totalTax = decimal;
                oldRegime.reliefUnder89 = decimal;
                oldRegime.netTax = decimal;
                oldRegime.tdsPaid = decimal;
                oldRegime.tcsPaid = decimal;
                oldRegime.advanceTaxPaid = decimal;
                oldRegime.selfAssessmentTaxPaid = decimal;
                oldRegime.totalTaxPaid = decimal;
                oldRegime.balanceTax = decimal;
                oldRegime.interest234a = decimal;
                oldRegime.interest234b = decimal;
                oldRegime.interest234c = decimal;
                oldRegime.totalInterest = decimal;
                oldRegime.fee234f = decimal;
                oldRegime.netPayable = decimal;
                oldRegime.refund = decimal;
                oldRegime.incomeForRate = decimal;
                oldRegime.partialIntegrationTax = decimal;
                oldRegime.agriculturalRateTax = decimal;
                oldRegime.effectiveTaxRate = decimal;
                oldRegime.averageTaxRate = decimal;
                oldRegime.resultMessage = "";
                oldRegime.slabDetails = "";
                oldRegime.surchargeDetails = "";
                oldRegime.regimeLabel = "";
                // Assignment copies references, not objects: the old and new regime hold the very
                // same section instances, so a change either calculator makes to a section object
                // shows through the other.
                oldRegime.personalDetails = personalDetails;
                oldRegime.salaryDetails = salaryIncome;
                oldRegime.propertyDetails = propertyIncome;
                oldRegime.capitalGains = capitalGains;
                oldRegime.businessDetails = businessIncome;
                oldRegime.agricultureDetails = agricultureIncome;
                oldRegime.otherSources = otherIncome;
                // Only the old regime receives exemptions; newRegime is never given them below.
                oldRegime.exemptionDetails = exemptions;
                oldRegime.deductionDetails = section80c;
                oldRegime.otherDeductionDetails = otherDeductions;
                oldRegime.taxesPaid = taxPaid;
                // New regime: same sections except exemptions
                LoanState newRegime = new LoanState();
                // Seven placeholder sections are created here and all are later replaced.
                // deductionDetails, otherDeductionDetails and taxesPaid get no placeholder and are
                // set only from the loaded data.
                newRegime.personalDetails = new PersonalDetails();
                newRegime.salaryDetails = new Totals();
                newRegime.propertyDetails = new DiscountTiers(3);
                newRegime.capitalGains = new ArrayList<>();
                newRegime.businessDetails = new Bounds2(3);
                newRegime.agricultureDetails = new Pair2(3);
                newRegime.otherSources = new YearlyTotals(3);
                BigDecimal zero = BigDecimal.ZERO;
                // The fields set here differ from the old regime's. A single deductionsTotal
                // stands in for exemptionsTotal, deduction80c, deductionOthersTotal and
                // totalDeductions, and basicExemptionLimit and surchargeAfterRelief are not set
                // here.
                newRegime.grossSalary = decimal;
                newRegime.standardDeduction = decimal;
                newRegime.professionalTax = decimal;
                newRegime.netSalary = decimal;
                newRegime.propertyIncomeTotal = decimal;
                newRegime.shortTermGains = decimal;
                newRegime.longTermGains = decimal;
                newRegime.businessProfit = decimal;
                newRegime.otherSourcesTotal = decimal;
                newRegime.agriculturalIncomeTotal = decimal;
                newRegime.ageGroupText = "";
                newRegime.grossTotalIncome = decimal;
                newRegime.deductionsTotal = decimal;
                newRegime.taxableIncome = decimal;
                newRegime.roundedTaxableIncome = decimal;
                newRegime.slabTax = decimal;
                newRegime.specialRateTax = decimal;
                newRegime.shortTermGainsTax = decimal;
                newRegime.longTermGainsTax = decimal;
                newRegime.taxBeforeRebate = decimal;
                newRegime.rebate = decimal;
                newRegime.taxAfterRebate = decimal;
                newRegime.surcharge = decimal;
                newRegime.marginalRelief = decimal;
                newRegime.cess = decimal;
                newRegime.totalTax = decimal;
                newRegime.reliefUnder89 = decimal;
                newRegime.netTax = decimal;
                newRegime.tdsPaid = decimal;
                newRegime.tcsPaid = decimal;
                newRegime.advanceTaxPaid = decimal;
                newRegime.selfAssessmentTaxPaid = decimal;
                newRegime.totalTaxPaid = decimal;
                newRegime.balanceTax = decimal;
                newRegime.interest234a = decimal;
                newRegime.interest234b = decimal;
                newRegime.interest234c = decimal;
                newRegime.totalInterest = decimal;
                newRegime.fee234f = decimal;
                newRegime.netPayable = decimal;
                newRegime.refund = decimal;
                newRegime.incomeForRate = decimal;
                newRegime.partialIntegrationTax = decimal;
                newRegime.agriculturalRateTax = decimal;
                newRegime.effectiveTaxRate = decimal;
                newRegime.averageTaxRate = decimal;
                newRegime.resultMessage = "";
                newRegime.slabDetails = "";
                newRegime.surchargeDetails = "";
                newRegime.regimeLabel = "";
                // These three note strings are set only on the new regime, and they also start
                // empty.
                newRegime.marginalReliefNote = "";
                newRegime.rebateNote = "";
                newRegime.cessNote = "";
                newRegime.personalDetails = personalDetails;
                newRegime.salaryDetails = salaryIncome;
                newRegime.propertyDetails = propertyIncome;
                newRegime.capitalGains = capitalGains;
                newRegime.businessDetails = businessIncome;
                newRegime.agricultureDetails = agricultureIncome;
                newRegime.otherSources = otherIncome;
                // Both deduction sections go to the new regime as well. This listener applies no
                // regime rules itself; it only supplies the same loaded objects to both
                // calculators.
                newRegime.deductionDetails = section80c;
                newRegime.otherDeductionDetails = otherDeductions;
                newRegime.taxesPaid = taxPaid;
                // A new single-thread executor is created on each tap. The handler on the main
                // looper lets IncomeTax2027ReportTask post back to the UI thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                // The task receives both calculators, the main-thread handler and the literal 0 as
                // its last argument.
                executor.execute(new IncomeTax2027ReportTask(activity, oldRegime, newRegime, handler, 0));
                // shutdown does not cancel the submitted task: it lets the task run to completion
                // and then lets the executor's thread end, so no executor stays alive between
                // taps.
                executor.shutdown();
                return;
            case 4:
                int i6 = activity.INITIAL_PAGE;
                Intent intent3 = new Intent(activity, IT2027PersonalDetailsActivity.class);
                intent3.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent3);
                return;
            case 5:
                int i7 = activity.INITIAL_PAGE;
                Intent intent4 = new Intent(activity, IT2027IncomeSalaryActivity.class);
                intent4.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent4);
                return;
            case 6:
                int i8 = activity.INITIAL_PAGE;
                Intent intent5 = new Intent(activity, IT2027IncomePropertyActivity.class);
                intent5.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent5);
                return;
            case 7:
                int i9 = activity.INITIAL_PAGE;
                Intent intent6 = new Intent(activity, IT2027IncomeCapitalGainsActivity.class);
                intent6.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent6);
                return;
            case 8:
                int i10 = activity.INITIAL_PAGE;
                Intent intent7 = new Intent(activity, IT2027IncomeBusinessActivity.class);
                intent7.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent7);
                return;
            case 9:
                int i11 = activity.INITIAL_PAGE;
                Intent intent8 = new Intent(activity, IT2027IncomeAgricultureActivity.class);
                intent8.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent8);
                return;
            case 10:
                int i12 = activity.INITIAL_PAGE;
                Intent intent9 = new Intent(activity, IT2027IncomeOthersActivity.class);
                intent9.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent9);
                return;
            case 11:
                int i13 = activity.INITIAL_PAGE;
                Intent intent10 = new Intent(activity, IT2027ExemptionsActivity.class);
                intent10.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent10);
                return;
            // Action 12, or any value not matched above including negatives, opens the section 80C
            // screen.
            default:
                int i14 = activity.INITIAL_PAGE;
                Intent intent11 = new Intent(activity, IT2027DeductionsSection80cActivity.class);
                intent11.putExtra("FINANCIAL_YEAR", activity.fiscalYear);
                activity.startActivity(intent11);
                return;
        }
    }
}
