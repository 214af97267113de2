/*
 * Computes Indian income tax under the old and the new regime from inputs held in two summary
 * objects, then turns both results into report tables or HTML files. A task runs in one of three
 * modes set at construction. Mode 0 fills the result fields of both objects and then posts a j_2
 * to the handler. Mode 1 and every other mode only read those fields, so they must be given the
 * same objects after a mode-0 task has finished. Work on the activity's views and the share step
 * is posted to the handler instead of done in run().
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.activity.j_2;

import app.finance.AmountThresholds;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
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
import app.model.TransactionRecord;
import app.model.YearlyTotals;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.ui.IncomeTax2024Activity;
import money.MoneyMath;
import tax.GainCalculator;
import tax.OldRegimeRules;
import tax.TaxSlabCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Income tax of FY 2023-24, run on an executor. Mode 0 computes the old and the new regime into
 * the two passed objects and posts j_2 kind 15, which shows the results card; mode 1 builds the
 * report tables of the Report tab; any other mode writes the HTML reports and opens the share
 * chooser. The report modes read what mode 0 wrote, so they need the same two objects.
 */
public final class TaxReportTask implements Runnable {
    /**
     * Supplies the report views, the spinner, the buttons and assessmentYear, and is the context
     * for writing the cache files and for sharing.
     */
    public final IncomeTax2024Activity activity;
    /**
     * Holds the old-regime inputs and receives every old-regime result; the report modes read the
     * results back, so it is shared state between tasks.
     */
    public final DetailedSummary oldRegime;
    public final Summary3 newRegime;
    public final Handler handler;
    /** 0 computes both regimes, 1 builds the report tables, any other value writes the HTML files. */
    public final int mode;

    /**
     * No argument is checked: a null handler or summary fails only when run() reaches it, and any
     * int is a valid mode, with every value other than 0 and 1 meaning the HTML reports.
     */
    public TaxReportTask(IncomeTax2024Activity activity, DetailedSummary oldRegime, Summary3 newRegime, Handler handler, int mode) {
        this.activity = activity;
        this.oldRegime = oldRegime;
        this.newRegime = newRegime;
        this.handler = handler;
        this.mode = mode;
    }

    // Builds the report tables (j_2 kind 15 starts it after showing the results)
    public TaxReportTask(IncomeTax2024Activity activity, Summary3 newRegime, DetailedSummary oldRegime, Handler handler) {
        // The new-regime object comes before the old-regime one in this overload's parameter list;
        // it is passed on in the order the main constructor expects.
        this(activity, oldRegime, newRegime, handler, 1);
    }

    @Override
    public final void run() {
        // Each case returns, so no mode falls through into another; 2, -1 and every other value
        // reach the default branch.
        switch (mode) {
            case 0:
                computeOldRegime();
                computeNewRegime();
                // Posting only after both computations keeps whatever runs from the post from
                // seeing a half-filled result; the j_2 is handed this task, so it reaches the same
                // two objects.
                handler.post(new j_2(15, this));
                return;
            case 1:
                buildReportTables();
                return;
            default:
                writeReports();
        }
    }

    /**
     * A null slot counts as zero; a slot holding anything other than a BigDecimal throws
     * ClassCastException.
     */
    private static BigDecimal amount(Object slot) {
        return slot == null ? BigDecimal.ZERO : (BigDecimal) slot;
    }

    /**
     * Returns b only when a is strictly greater; on equal values a is returned, which has no
     * effect on the sum.
     */
    private static BigDecimal min(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) == 1 ? b : a;
    }

    /**
     * Clamps negatives to zero and keeps zero and positives as they are, so -500 becomes 0.
     */
    private static BigDecimal floorZero(BigDecimal a) {
        return a.compareTo(BigDecimal.ZERO) == -1 ? BigDecimal.ZERO : a;
    }

    /** New-regime slab tax (section 115BAC): 3, 6, 9, 12 and 15 lakh steps at 5% to 30%. */
    private static BigDecimal newSlabTax(BigDecimal income) {
        // Five thresholds are paired with six rates, the first of them zero, so income up to the
        // first threshold carries no slab tax.
        return TaxSlabCalculator.slabTax(income,
                new BigDecimal[]{AmountThresholds.amount300000, AmountThresholds.amount600000, AmountThresholds.amount900000,
                        AmountThresholds.amount1200000, AmountThresholds.amount1500000},
                new BigDecimal[]{BigDecimal.ZERO, AmountThresholds.rate5, AmountThresholds.rate10, AmountThresholds.rate15,
                        AmountThresholds.rate20, AmountThresholds.rate30});
    }

    /** New-regime surcharge rate by total income (it stops at 25%). */
    private static BigDecimal surchargeRate(BigDecimal income) {
        // Bands are tested from the highest down and the first match wins; an income of 6,000,000
        // fails the first three tests and gets rate10, and an income exactly at a threshold stays
        // in the lower band because the test is strictly greater.
        if (income.compareTo(AmountThresholds.amount50000000) == 1) {
            return AmountThresholds.rate25;
        }
        if (income.compareTo(AmountThresholds.amount20000000) == 1) {
            return AmountThresholds.rate25;
        }
        if (income.compareTo(AmountThresholds.amount10000000) == 1) {
            return AmountThresholds.rate15;
        }
        if (income.compareTo(AmountThresholds.amount5000000) == 1) {
            return AmountThresholds.rate10;
        }
        return BigDecimal.ZERO;
    }

    /**
     * The capital-gain sales run through GainCalculator; the gains are sorted into the slab part
     * and the flat-rate parts by asset type, and losses are set off. Results: {slab STCG, STCG at
     * 15%, LTCG at 20%, LTCG at 10%, equity LTCG, short-term loss left, long-term loss left}.
     */
    private static BigDecimal[] capitalGains(ArrayList sales) {
        // Filling with zero lets every slot be added to directly and leaves a slot that no sale
        // touches at zero in the result.
        BigDecimal[] g = new BigDecimal[7];
        java.util.Arrays.fill(g, BigDecimal.ZERO);
        String[] labels = LanvaRaConstants.gainLossLabels;
        for (Object item : sales) {
            TransactionRecord sale = (TransactionRecord) item;
            // The record goes through GainCalculator before currency, status, refund and margin
            // are read below, so those reads see the record after that call.
            new GainCalculator(0).applyTransactionRecord(sale);
            int category = sale.status;
            // For a short-term gain, categories 0 to 2 go to slot 1, taxed at 15%, and higher
            // categories go to slot 0, which joins the slab income.
            if (sale.currency.equals("Short Term - " + labels[0])) {
                g[category <= 2 ? 1 : 0] = g[category <= 2 ? 1 : 0].add(sale.refund);
            } else if (sale.currency.equals("Long Term - " + labels[0])) {
                // Categories 0 and 2 go to the equity slot 4 and category 6 to the 10% slot 3; all
                // other categories go to the 20% slot 2, except that category 7 with a margin of
                // zero or below moves to slot 3.
                int i = category == 0 || category == 2 ? 4 : category == 6 ? 3 : 2;
                if (category == 7 && sale.margin.compareTo(BigDecimal.ZERO) != 1) {
                    i = 3;
                }
                g[i] = g[i].add(sale.refund);
            } else if (sale.currency.equals("Short Term - " + labels[1])) {
                // The refund is negated before it is added, so a loss recorded as a negative
                // refund adds a positive amount to the loss slots 5 and 6.
                g[5] = g[5].add(sale.refund.negate());
            } else if (sale.currency.equals("Long Term - " + labels[1])) {
                g[6] = g[6].add(sale.refund.negate());
            }
        }
        // A long-term loss is set off against long-term gains only, a short-term loss against any
        int[][] order = {{6, 2}, {6, 3}, {6, 4}, {5, 0}, {5, 1}, {5, 2}, {5, 3}, {5, 4}};
        // Each step takes from the loss slot the smaller of the loss and the gain; with long-term
        // loss 50000, 20% LTCG 30000 and 10% LTCG 40000, the first step uses 30000, and the second
        // uses the other 20000, leaving 20000 in slot 3.
        for (int[] o : order) {
            // Using the smaller amount keeps both slots at zero or above, assuming both start
            // non-negative.
            BigDecimal used = min(g[o[0]], g[o[1]]);
            g[o[0]] = g[o[0]].subtract(used);
            g[o[1]] = g[o[1]].subtract(used);
        }
        return g;
    }

    /**
     * Passes the inputs to OldRegimeRules, runs compute() once, and copies its outputs into the
     * old-regime summary; a few results, such as 80D and the flat-rate taxes, are worked out here
     * and also handed to the rules.
     */
    private void computeOldRegime() {
        DetailedSummary r = oldRegime;
        PersonalDetails person = (PersonalDetails) r.personalDetails;
        SnapshotHolder salary = r.snapshotHolder;
        Bounds2 business = (Bounds2) r.businessDetails;
        Pair2 agriculture = (Pair2) r.agricultureDetails;
        YearlyTotals others = (YearlyTotals) r.otherIncomeDetails;
        Balances exemptions = r.balances;
        Totals3 savings = (Totals3) r.section80CDetails;
        Ledger2 deductions = (Ledger2) r.otherDeductionDetails;
        Quad paid = r.taxPaidDetails;
        // Category 0 gets the lower caps below: a 25000 family 80D cap, 40000 for critical illness
        // and savings interest only.
        int age = person.categoryIndex;
        r.ageGroup = person.ageGroup;

        // The old regime is OldRegimeRules' with FY 2023-24's figures: salary (every part of the
        // pay, the employer's NPS contribution included), children education allowance of Rs. 100
        // a month a child, transport allowance exempt for the disabled
        OldRegimeRules rules = new OldRegimeRules();
        rules.ageIndex = age;
        rules.metroIndex = person.metroIndex;
        rules.childrenIndex = person.childrenIndex;
        rules.disabled = deductions.selfPhysicalDisability == 1 || deductions.selfPhysicalDisabilitySevere == 1;
        rules.childrenAllowanceMonthly = new BigDecimal(100);
        // takeSalary must run first, because basicPay and dearnessAllowance are read on the next
        // line for the employer NPS limit.
        rules.takeSalary(salary);
        BigDecimal basicDa = rules.basicPay.add(rules.dearnessAllowance);
        rules.rentPaid = exemptions.valueA;
        rules.ltaSpent = exemptions.valueB;
        rules.childrenExpenses = exemptions.valueC;
        rules.uniformExpenses = exemptions.valueD;

        // House property: rent less municipal tax, less 30% of that, less interest; the
        // self-occupied home loan interest (section 24B) up to Rs. 2 lakh comes off here too
        r.interestOnHousingLoan = min(deductions.homeLoanInterestSelf, AmountThresholds.amount200000);
        // The capped home-loan interest is added after takeProperty, so it joins whatever interest
        // that call left in loanInterest rather than being replaced by it.
        rules.takeProperty(r.discountTiers);
        rules.loanInterest = rules.loanInterest.add(r.interestOnHousingLoan);
        rules.floorPropertyDeduction = false;

        // Only slot 0, the short-term gain at slab rates, joins slab income; the flat-rate slots
        // are taxed separately below.
        BigDecimal[] gains = capitalGains(r.capitalGains);
        rules.slabGains = gains[0];
        // Business and agricultural income are the first value minus the second and are not
        // clamped, so either can be negative.
        rules.businessIncome = business.lower.subtract(business.upper);
        rules.agricultureIncome = agriculture.minValue.subtract(agriculture.maxValue);
        // Slots five and six are kept out of other sources, since lottery and crypto income is
        // taxed at its own flat rate.
        rules.otherSources = others.yearOne.add(others.yearTwo).add(others.yearThree).add(others.yearFour).add(others.yearSeven);
        rules.lotteryIncome = others.yearFive;
        rules.cryptoIncome = others.yearSix;

        // Deductions: professional tax up to Rs. 2500, 80C (with NPS, APS, tier 2 and home loan
        // principal) up to 1.5 lakh, additional NPS/APS together up to 50000, employer NPS up to
        // 10% of basic + DA, and Chapter VI-A
        rules.professionalTax = min(paid.first, new BigDecimal(2500));
        rules.section80c = OldRegimeRules.sum80c(savings);
        rules.additionalNps = savings.maintenance.add(savings.gain);
        rules.employerNps = savings.vacancy;
        // The limit is 10% of basic plus DA: with 600000 of basic and DA, at most 60000 of
        // employer contribution counts.
        rules.employerNpsLimit = MoneyMath.multiply("0.1", basicDa);
        // The family 80D cap depends on age category: 25000 for category 0, the 50000d constant
        // otherwise.
        BigDecimal familyCap = age == 0 ? AmountThresholds.amount25000 : AmountThresholds.amount50000d;
        // The preventive check-up is capped first and then falls inside the family cap, while the
        // parents' premium has its own separate cap.
        r.section80dTotal = min(deductions.mediclaimPremiumFamily.add(min(deductions.preventiveHealthCheckupCost, AmountThresholds.amount5000b)), familyCap)
                .add(min(deductions.mediclaimPremiumParents, AmountThresholds.amount25000));
        // The severe flag takes precedence over the ordinary one, and self and dependent
        // disability each add their own amount.
        BigDecimal disability = deductions.selfPhysicalDisabilitySevere == 1 ? AmountThresholds.amount125000
                : deductions.selfPhysicalDisability == 1 ? AmountThresholds.amount75000 : BigDecimal.ZERO;
        disability = disability.add(deductions.dependentsPhysicalDisabilitySevere == 1 ? AmountThresholds.amount125000b
                : deductions.dependentsPhysicalDisability == 1 ? AmountThresholds.amount75000b : BigDecimal.ZERO);
        BigDecimal critical = min(deductions.medicalTreatmentCritical, age == 0 ? AmountThresholds.amount40000 : AmountThresholds.amount100000);
        // Category 0 counts only savings-account interest, capped at 10000; other categories add
        // FD and RD interest under the 50000f cap.
        BigDecimal interest = age == 0 ? min(deductions.savingsAccountInterest, new BigDecimal(10000))
                : min(deductions.savingsAccountInterest.add(deductions.fdRdAccountInterest), AmountThresholds.amount50000f);
        // The donations allowed at 50% count for half, so 20000 given in that class adds 10000.
        BigDecimal donations = deductions.donations100PercentAllowed.add(MoneyMath.multiply("0.5", deductions.donations50PercentAllowed))
                .add(deductions.donations100PercentAllowedWithLimit).add(MoneyMath.multiply("0.5", deductions.donations50PercentAllowedWithLimit));
        // EV loan interest counts only when the flag is exactly 1; any other value gives zero.
        BigDecimal vehicle = deductions.electricVehicleLoanAfter2019 == 1
                ? min(deductions.electricVehicleLoanInterest, AmountThresholds.amount150000b) : BigDecimal.ZERO;
        r.otherChapterViaTotal = disability.add(critical).add(deductions.educationLoanInterest).add(interest).add(donations)
                .add(vehicle).add(deductions.otherDeductions);
        // 80D and the other Chapter VI-A amounts reach the rules as one total; the two parts are
        // also kept on the summary for the report.
        rules.otherDeductionsClaimed = r.section80dTotal.add(r.otherChapterViaTotal);

        // Flat-rate taxes: STCG 15%, LTCG 20% / 10%, equity LTCG 10% above Rs. 1 lakh (lottery and
        // crypto 30% in OldRegimeRules); they count for the surcharge band too
        r.taxOnShortTermGains = MoneyMath.multiply("0.15", gains[1]);
        // Equity LTCG is taxed only above the threshold, and floorZero stops a smaller gain from
        // giving negative tax: 150000 above a 1 lakh threshold is taxed 10% of 50000, which is
        // 5000.
        r.taxOnLongTermGains = MoneyMath.multiply("0.20", gains[2]).add(MoneyMath.multiply("0.10", gains[3]))
                .add(MoneyMath.multiply("0.10", floorZero(gains[4].subtract(AmountThresholds.amount100000b))));
        rules.specialRateTax = r.taxOnShortTermGains.add(r.taxOnLongTermGains);
        // This is the flat-rate income the rules use to choose the surcharge band; it excludes
        // slab-rate STCG held in slot 0.
        rules.specialRateIncome = gains[1].add(gains[2]).add(gains[3]).add(gains[4]);
        // Taxes paid: TDS, any other tax paid and the Section 89 relief
        rules.tdsPaid = paid.second;
        rules.otherTaxesPaid = paid.third;
        rules.relief89 = paid.fourth;
        // compute() must come after every input above is set; every rules field read below is
        // taken after it.
        rules.compute();

        r.grossSalary = rules.salaryTotal;
        r.hraExemption = rules.hraExemption;
        r.ltaExemption = rules.ltaExemption;
        r.otherExemptionsTotal = rules.childrenExemption.add(rules.uniformExemption).add(rules.transportExemption).add(rules.conveyanceExemption);
        r.totalExemptions = rules.totalExemption;
        // A house property loss is set off up to Rs. 2 lakh, the rest is carried forward
        r.incomeFromHouseProperty = rules.propertyIncome.add(rules.propertyLoss);
        // The part of the property figure that is set off is reported on its own, and the negated
        // propertyLoss becomes the amount carried forward.
        r.houseLossSetOff = rules.propertyIncome;
        r.lossCarriedForward = rules.propertyLoss.negate();
        r.shortTermCapitalGains = gains[0];
        r.longTermCapitalGains = gains[2].add(gains[3]).add(gains[4]);
        r.businessProfit = rules.businessIncome;
        r.agriculturalIncome = rules.agricultureIncome;
        r.incomeFromOtherSources = rules.otherSources;
        r.totalIncome = rules.totalIncome;
        // Gross total income here is total income less exemptions.
        r.grossTotalIncome = r.totalIncome.subtract(r.totalExemptions);
        r.standardDeduction = rules.standardDeduction;
        r.professionalTax = rules.professionalTax;
        r.section80cTotal = rules.deduction80c;
        r.employerPensionDeduction = rules.employerNpsDeduction;
        // Professional tax is added on top of the rules' total deductions for the report.
        r.totalDeductions = rules.totalDeductions.add(rules.professionalTax);
        // Clamped so that deductions larger than income show zero rather than a negative income.
        r.netTaxableIncome = floorZero(rules.netTaxableIncome);

        // Slab tax, with the agricultural income joined for the rate when it is above Rs. 5000
        BigDecimal nil = age == 0 ? AmountThresholds.amount250000b : age == 1 ? AmountThresholds.amount300000 : AmountThresholds.amount500000;
        r.taxOnNormalIncome = rules.taxAfterAgriculture;
        r.slabSummary = "Basic exemption limit Rs. " + CurrencyFormatter.formatAmount(nil) + ", then 5%, 20% and 30%";
        // Section 87A: up to Rs. 12500 when net taxable income is at most Rs. 5 lakh
        r.taxBeforeRebate = r.taxOnNormalIncome;
        r.rebate87a = rules.rebate;
        r.taxAfterRebate = r.taxBeforeRebate.subtract(r.rebate87a);
        r.rebateSummary = "Rebate under Section 87A : Rs. " + CurrencyFormatter.formatAmount(r.rebate87a);
        r.taxOnSpecialIncome = rules.lotteryTax.add(rules.cryptoTax);
        // The taxes in additionalTaxes are added after the rebate, so 87A reduces only slab tax.
        BigDecimal tax = r.taxAfterRebate.add(rules.additionalTaxes);

        r.surcharge = rules.surcharge;
        r.netSurcharge = r.surcharge;
        r.surchargeSummary = "Surcharge : Rs. " + CurrencyFormatter.formatAmount(r.surcharge);
        r.healthEducationCess = rules.cess;
        // Surcharge and cess are the values from the rules, so the total matches the rules' own
        // surcharge and cess.
        r.totalTaxLiability = tax.add(r.netSurcharge).add(r.healthEducationCess);

        r.tdsOnSalary = paid.second;
        r.selfAssessmentTax = paid.third;
        r.reliefUnderSection89 = paid.fourth;
        // Section 89 relief lowers the liability, while TDS and other taxes paid are summed
        // separately; relief is not counted as a tax paid.
        r.netTaxLiability = r.totalTaxLiability.subtract(r.reliefUnderSection89);
        r.totalTaxesPaid = r.tdsOnSalary.add(r.selfAssessmentTax);
        r.aggregateLiability = r.netTaxLiability;
        // Payable and refund come from the rules and are not derived from the fields set just
        // above.
        r.taxPayable = rules.taxPayable;
        r.refundDue = rules.refund;
        // The house loss carried forward is taken from lossCarriedForward, unlike the new regime,
        // which always passes zero.
        r.summaryText = summary(r.refundDue, r.taxPayable, gains, r.lossCarriedForward);
        r.remarks = r.summaryText;
    }

    /**
     * Works out the new regime directly, without OldRegimeRules, using the same capital-gain
     * split; the steps run in order, because each one reads fields set by the one before.
     */
    private void computeNewRegime() {
        Summary3 r = newRegime;
        PersonalDetails person = (PersonalDetails) r.personalDetails;
        SnapshotHolder salary = r.snapshotHolder;
        DiscountTiers property = r.discountTiers;
        YearlyTotals others = r.yearlyTotals;
        Totals3 savings = r.totals;
        Ledger2 deductions = r.ledger;
        Quad paid = r.taxPaidDetails;
        r.ageGroup = person.ageGroup;

        // All twelve salary slots are summed, and the amount helper treats an empty slot as zero.
        r.grossSalary = amount(salary.slotOne).add(amount(salary.slotTwo)).add(amount(salary.slotThree))
                .add(amount(salary.slotFour)).add(amount(salary.slotFive)).add(amount(salary.slotSix))
                .add(amount(salary.slotSeven)).add(amount(salary.slotEight)).add(amount(salary.slotNine))
                .add(amount(salary.slotTen)).add(amount(salary.slotEleven)).add(amount(salary.slotTwelve));
        // Basic and DA are taken as the first two slots; they are the base for the employer NPS
        // cap.
        BigDecimal basicDa = amount(salary.slotOne).add(amount(salary.slotTwo));
        // Only the conveyance allowance, and the transport allowance of the disabled, are exempt
        r.transportExemption = deductions.selfPhysicalDisability == 1 || deductions.selfPhysicalDisabilitySevere == 1
                ? amount(salary.slotSix) : BigDecimal.ZERO;
        r.conveyanceExemption = amount(salary.slotSeven);
        r.totalExemptions = r.transportExemption.add(r.conveyanceExemption);

        // A let-out property only; a loss is not set off against other income
        BigDecimal netRent = property.tierOne.subtract(property.tierTwo);
        // Net rent less 30% of it less interest, with a minimum of zero: 100000 rent with no tax
        // and 20000 interest gives 100000 - 30000 - 20000 = 50000.
        r.incomeFromHouseProperty = floorZero(netRent.subtract(MoneyMath.multiply("0.30", netRent)).subtract(property.tierFour));
        BigDecimal[] gains = capitalGains(r.capitalGains);
        r.shortTermCapitalGains = gains[0];
        r.longTermCapitalGains = gains[2].add(gains[3]).add(gains[4]);
        r.businessProfit = r.bounds.lower.subtract(r.bounds.upper);
        r.agriculturalIncome = r.pair.minValue.subtract(r.pair.maxValue);
        r.incomeFromOtherSources = others.yearOne.add(others.yearTwo).add(others.yearThree).add(others.yearFour).add(others.yearSeven);
        // Agricultural income, the flat-rate gains and lottery/crypto income are left out of the
        // total; agricultural income affects only the slab rate below.
        r.totalIncome = r.grossSalary.add(r.incomeFromHouseProperty).add(r.shortTermCapitalGains).add(r.businessProfit)
                .add(r.incomeFromOtherSources);

        // Standard deduction of Rs. 50000 and the employer's NPS contribution
        r.standardDeduction = min(AmountThresholds.amount50000, r.grossSalary);
        // The employer contribution counts up to 10% of basic plus DA.
        r.employerPensionDeduction = min(savings.vacancy, MoneyMath.multiply("0.1", basicDa));
        r.totalDeductions = r.standardDeduction.add(r.employerPensionDeduction);
        r.netTaxableIncome = floorZero(r.totalIncome.subtract(r.totalExemptions).subtract(r.totalDeductions));

        r.taxOnNormalIncome = newSlabTax(r.netTaxableIncome);
        // With over 5000 of agricultural income and net income above the nil slab, tax is the slab
        // tax on the two together minus the slab tax on the nil limit plus agriculture, so the
        // agricultural income only raises the rate.
        if (r.agriculturalIncome.compareTo(AmountThresholds.amount5000) == 1
                && r.netTaxableIncome.compareTo(AmountThresholds.amount300000) == 1) {
            r.taxOnNormalIncome = newSlabTax(r.netTaxableIncome.add(r.agriculturalIncome))
                    .subtract(newSlabTax(AmountThresholds.amount300000.add(r.agriculturalIncome)));
        }
        r.slabSummary = "Nil up to Rs. 3 Lakhs, then 5%, 10%, 15%, 20% and 30%";
        // Section 87A: the whole tax up to Rs. 25000 at a net taxable income of at most Rs. 7 lakh;
        // above it the tax is at most the income over Rs. 7 lakh (marginal relief)
        r.taxBeforeRebate = r.taxOnNormalIncome;
        // At 700000 or below the rebate is the whole slab tax, up to the 25000b cap.
        if (r.netTaxableIncome.compareTo(AmountThresholds.amount700000) != 1) {
            r.rebate87a = min(r.taxOnNormalIncome, AmountThresholds.amount25000b);
        } else {
            // Above 700000, tax after rebate is kept to the excess: at 710000, if slab tax is
            // 26000, the excess is 10000 and relief is 16000, leaving 10000.
            BigDecimal over = r.netTaxableIncome.subtract(AmountThresholds.amount700000);
            if (r.taxOnNormalIncome.compareTo(over) == 1) {
                r.marginalRelief = r.taxOnNormalIncome.subtract(over);
                r.marginalReliefSummary = "Marginal relief : Rs. " + CurrencyFormatter.formatAmount(r.marginalRelief);
            }
        }
        r.taxAfterRebate = r.taxBeforeRebate.subtract(r.rebate87a).subtract(r.marginalRelief);
        r.rebateSummary = "Rebate under Section 87A : Rs. " + CurrencyFormatter.formatAmount(r.rebate87a);

        r.taxOnShortTermGains = MoneyMath.multiply("0.15", gains[1]);
        r.taxOnLongTermGains = MoneyMath.multiply("0.20", gains[2]).add(MoneyMath.multiply("0.10", gains[3]))
                .add(MoneyMath.multiply("0.10", floorZero(gains[4].subtract(AmountThresholds.amount100000b))));
        // Lottery and crypto, slots five and six, are taxed at a flat 30% and are not eligible for
        // the rebate above.
        r.taxOnSpecialIncome = MoneyMath.multiply("0.30", others.yearFive.add(others.yearSix));
        BigDecimal tax = r.taxAfterRebate.add(r.taxOnShortTermGains).add(r.taxOnLongTermGains).add(r.taxOnSpecialIncome);

        // The surcharge band is set by all income, including the flat-rate gains and
        // lottery/crypto, not only by net taxable income.
        BigDecimal allIncome = r.netTaxableIncome.add(gains[1]).add(gains[2]).add(gains[3]).add(gains[4]).add(others.yearFive).add(others.yearSix);
        // The rate is multiplied in directly, without MoneyMath, so any rounding MoneyMath does is
        // not applied to the surcharge.
        r.surcharge = tax.multiply(surchargeRate(allIncome));
        r.netSurcharge = r.surcharge;
        r.surchargeSummary = "Surcharge : Rs. " + CurrencyFormatter.formatAmount(r.surcharge);
        // Cess is 4% of tax plus surcharge.
        r.healthEducationCess = MoneyMath.multiply("0.04", tax.add(r.netSurcharge));
        r.totalTaxLiability = tax.add(r.netSurcharge).add(r.healthEducationCess);

        // Professional tax is recorded for the report but not deducted in this regime.
        r.professionalTax = paid.first;
        r.tdsOnSalary = paid.second;
        r.selfAssessmentTax = paid.third;
        r.reliefUnderSection89 = paid.fourth;
        r.netTaxLiability = r.totalTaxLiability.subtract(r.reliefUnderSection89);
        r.totalTaxesPaid = r.tdsOnSalary.add(r.selfAssessmentTax);
        r.aggregateLiability = r.netTaxLiability;
        // A negative payable becomes a refund of the same size, and payable is set to zero, so
        // only one of the two is positive.
        r.taxPayable = r.netTaxLiability.subtract(r.totalTaxesPaid);
        if (r.taxPayable.compareTo(BigDecimal.ZERO) == -1) {
            r.refundDue = r.taxPayable.negate();
            r.taxPayable = BigDecimal.ZERO;
        }
        // Zero is passed for the house loss, since a loss in this regime is neither set off nor
        // carried forward.
        r.summaryText = summary(r.refundDue, r.taxPayable, gains, BigDecimal.ZERO);
        r.remarks = r.summaryText;
    }

    private static String summary(BigDecimal refund, BigDecimal payable, BigDecimal[] gains, BigDecimal houseLoss) {
        String text;
        if (refund.compareTo(BigDecimal.ZERO) == 1) {
            text = "1) You will get Income Tax Refund amount of Rs. " + CurrencyFormatter.formatAmount(refund) + "\n\n";
        } else {
            text = "1) You need to pay Income Tax amount of Rs. " + CurrencyFormatter.formatAmount(payable) + "\n\n";
        }
        text += "2) Short Term Capital Loss (STCL) to be carried forward : Rs. " + CurrencyFormatter.formatAmount(gains[5]) + "\n\n";
        text += "3) Long Term Capital Loss (LTCL) to be carried forward : Rs. " + CurrencyFormatter.formatAmount(gains[6]) + "\n\n";
        return text + "4) House Property Loss to be carried forward : Rs. " + CurrencyFormatter.formatAmount(houseLoss);
    }

    /**
     * Each amount is shown as "Rs. " plus the formatted value.
     */
    private static void put(LinkedHashMap<String, String> page, String key, BigDecimal amount) {
        page.put(key, "Rs. " + CurrencyFormatter.formatAmount(amount));
    }

    /** Pages in the order of the Report tab's spinner: summary, income, exemptions, tax, deductions, tax paid. */
    private ArrayList<LinkedHashMap<String, String>> pages() {
        // The six maps must stay in this order, because both report modes pair them by index with
        // their tables and files.
        DetailedSummary o = oldRegime;
        Summary3 n = newRegime;
        PersonalDetails person = (PersonalDetails) o.personalDetails;
        ArrayList<LinkedHashMap<String, String>> pages = new ArrayList<>();

        LinkedHashMap<String, String> summary = new LinkedHashMap<>();
        summary.put("Header1", "Income Tax Report : FY " + activity.assessmentYear);
        summary.put("Age Group", person.ageGroup);
        summary.put("Place of residence", person.residence);
        summary.put("Number of children", person.childrenCount);
        summary.put("Header2", "Old Tax Regime");
        summary.put("Old Tax Regime", o.summaryText);
        summary.put("Header3", "New Tax Regime");
        summary.put("New Tax Regime", n.summaryText);
        pages.add(summary);

        LinkedHashMap<String, String> income = new LinkedHashMap<>();
        income.put("Header1", "Income Details (Old / New Tax Regime)");
        put(income, "Income from Salary", o.grossSalary);
        // The old regime's property row shows the set-off part, not the full property income.
        put(income, "Income from Property (Old)", o.houseLossSetOff);
        put(income, "Income from Property (New)", n.incomeFromHouseProperty);
        put(income, "Short Term Capital Gain (slab rates)", o.shortTermCapitalGains);
        put(income, "Long Term Capital Gain", o.longTermCapitalGains);
        put(income, "Income from Business", o.businessProfit);
        put(income, "Income from Agriculture", o.agriculturalIncome);
        put(income, "Income from Other Sources", o.incomeFromOtherSources);
        put(income, "Total Income (Old)", o.totalIncome);
        put(income, "Total Income (New)", n.totalIncome);
        pages.add(income);

        LinkedHashMap<String, String> exemptions = new LinkedHashMap<>();
        exemptions.put("Header1", "Exemptions - Old Tax Regime");
        put(exemptions, "House Rent (HRA)", o.hraExemption);
        put(exemptions, "Leave Travel (LTA)", o.ltaExemption);
        put(exemptions, "Other Exemptions", o.otherExemptionsTotal);
        put(exemptions, "Total Exemptions", o.totalExemptions);
        exemptions.put("Header2", "Exemptions - New Tax Regime");
        put(exemptions, "Transport Exemption", n.transportExemption);
        put(exemptions, "Conveyance Exemption", n.conveyanceExemption);
        put(exemptions, "Total Exemptions ", n.totalExemptions);
        pages.add(exemptions);

        LinkedHashMap<String, String> tax = new LinkedHashMap<>();
        tax.put("Header1", "Tax - Old Tax Regime");
        put(tax, "Net Taxable Income", o.netTaxableIncome);
        tax.put("Slabs", o.slabSummary);
        put(tax, "Slab Tax", o.taxBeforeRebate);
        put(tax, "Tax Rebate under Section 87A", o.rebate87a);
        put(tax, "Tax on STCG and LTCG", o.taxOnShortTermGains.add(o.taxOnLongTermGains));
        put(tax, "Lottery, puzzles and crypto at 30%", o.taxOnSpecialIncome);
        put(tax, "Surcharge", o.netSurcharge);
        put(tax, "Health and Education Cess", o.healthEducationCess);
        put(tax, "Total Tax", o.totalTaxLiability);
        tax.put("Header2", "Tax - New Tax Regime");
        // New-regime keys end in a space so they differ from the old-regime keys; a repeated key
        // would overwrite the old row's value in the map.
        put(tax, "Net Taxable Income ", n.netTaxableIncome);
        tax.put("Slabs ", n.slabSummary);
        put(tax, "Slab Tax ", n.taxBeforeRebate);
        put(tax, "Tax Rebate under Section 87A ", n.rebate87a);
        put(tax, "Marginal Relief", n.marginalRelief);
        put(tax, "Tax on STCG and LTCG ", n.taxOnShortTermGains.add(n.taxOnLongTermGains));
        put(tax, "Lottery, puzzles and crypto at 30% ", n.taxOnSpecialIncome);
        put(tax, "Surcharge ", n.netSurcharge);
        put(tax, "Health and Education Cess ", n.healthEducationCess);
        put(tax, "Total Tax ", n.totalTaxLiability);
        pages.add(tax);

        LinkedHashMap<String, String> deductions = new LinkedHashMap<>();
        deductions.put("Header1", "Deductions - Old Tax Regime");
        put(deductions, "Standard Deduction", o.standardDeduction);
        put(deductions, "Professional Tax", o.professionalTax);
        put(deductions, "Section 80C", o.section80cTotal);
        put(deductions, "Employer NPS contribution", o.employerPensionDeduction);
        put(deductions, "Section 80D", o.section80dTotal);
        put(deductions, "Other Deductions", o.otherChapterViaTotal);
        put(deductions, "Total Deductions", o.totalDeductions);
        deductions.put("Header2", "Deductions - New Tax Regime");
        put(deductions, "Standard Deduction ", n.standardDeduction);
        put(deductions, "Employer NPS contribution ", n.employerPensionDeduction);
        put(deductions, "Total Deductions ", n.totalDeductions);
        pages.add(deductions);

        LinkedHashMap<String, String> paid = new LinkedHashMap<>();
        paid.put("Header1", "Tax Paid");
        put(paid, "TDS : Tax Deducted at Source", o.tdsOnSalary);
        put(paid, "Any other taxes paid", o.selfAssessmentTax);
        put(paid, "Tax relief under Section 89", o.reliefUnderSection89);
        put(paid, "Old Regime : Tax to be paid", o.taxPayable);
        put(paid, "Old Regime : Tax Refund", o.refundDue);
        put(paid, "New Regime : Tax to be paid", n.taxPayable);
        put(paid, "New Regime : Tax Refund", n.refundDue);
        pages.add(paid);
        return pages;
    }

    private void buildReportTables() {
        // The pages are built on the executor thread and captured as final; only adding them to
        // views is posted.
        final ArrayList<LinkedHashMap<String, String>> pages = pages();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The tables are listed in the same order as the pages, so index i joins page i to
                // its table.
                TableLayout[] tables = {activity.infoTable, activity.incomeInputTable, activity.exemptionsTable,
                        activity.reportSlabsTable, activity.deductionsTable, activity.paidTaxTable};
                for (int i = 0; i < tables.length; i++) {
                    ArrayList<TableRow> rows = new ArrayList<>();
                    // Rows are created from each page's map and then added to that page's table.
                    ReportBuilder.appendMonthlyTableRows(activity, rows, pages.get(i));
                    for (TableRow row : rows) {
                        tables[i].addView(row);
                    }
                }
                // The spinner's current entry shows its table now that the rows are there
                activity.reportLayout.removeAllViews();
                // The spinner position picks one of the six tables, so the spinner needs exactly
                // six entries in page order.
                activity.reportLayout.addView(tables[activity.reportTypeSpinner.getSelectedItemPosition()]);
                // Reset and Calculate, turned off when Calculate was tapped, come back with the tables
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
            }
        });
    }

    private void writeReports() {
        // Titles, file names and pages are parallel arrays, so all three must keep the same length
        // and order.
        String[] titles = {"Income Tax Report", "Income Report", "Exemption Report", "Tax Report", "Deduction Report", "Tax Paid Report"};
        String[] files = {"it_report.html", "it_income_report.html", "it_exemption_report.html", "it_tax_report.html",
                "it_deduction_report.html", "it_tax_paid_report.html"};
        ArrayList<LinkedHashMap<String, String>> pages = pages();
        final ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            StringBuilder sb = new StringBuilder();
            ReportPages.appendGenericPageStart(sb, titles[i]);
            sb.append("<table border=\"1\" align=\"center\">");
            ReportPages.appendYearlyRows(sb, pages.get(i));
            String html = TableViews.closeHtml(sb, "</table>", "</html>", sb);
            // A file whose URI comes back null is left out, so the share list can hold fewer than
            // six files.
            Uri uri = CompatUtils.writeCacheFileAndGetUri(activity, files[i], html);
            if (uri != null) {
                uris.add(uri);
            }
        }
        // Sharing is posted only after every file has been written, so the list it shares is
        // complete.
        handler.post(new Runnable() {
            @Override
            public void run() {
                c5_2.shareReports(activity, "Income Tax Calculator Reports for FY 2023-24", uris);
            }
        });
    }
}
