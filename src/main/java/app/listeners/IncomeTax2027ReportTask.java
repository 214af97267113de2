/*
 * Runs one of three jobs for the income tax screen, chosen by mode: it computes tax under both
 * regimes, turns the stored results into rows for on-screen report tables, or writes those results
 * out as HTML report files. The computing job fills a fresh calculator for each regime from the
 * detail objects on oldRegime and newRegime, then copies every result back onto those same two
 * objects. The table and HTML jobs only read those stored fields, so they show real figures only
 * after the computing job has run. Every job ends by posting a Runnable to handler, and both
 * report jobs lay out their content as insertion-ordered maps of row label to row value, with keys
 * containing Header or Divider marking title and spacer rows.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import app.calc.EffectUtils;
import app.finance.LanvaRaConstants;
import app.finance.ThresholdTable;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.LoanState;
import app.model.NewRegimeCalculator;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.Record;
import app.model.TaxCalculator;
import app.model.Totals;
import app.model.Totals3;
import app.model.YearlyTotals;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import com.google.android.gms.internal.ads.hy;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.report.ReportPages;
import money.MoneyMath;
import app.util.DecimalParser;
import tax.TaxAccrual;
import app.model.TaxCalculator2;
import text.StringUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each instance does exactly one job, fixed by mode at construction; run can be called again, and
 * it then repeats the same job on whatever figures the two regime objects hold at that moment.
 */
public final class IncomeTax2027ReportTask implements Runnable {
    // 0 computes both regimes, 1 builds the on-screen report tables, anything else writes the HTML report files
    public final int mode;
    /**
     * Supplies the Context for every TableRow and TextView built here and for resource lookups,
     * and is handed to ReportBuilder and CompatUtils.saveReport; the field is final and never
     * reassigned.
     */
    public final IncomeTax2027Activity activity;
    /**
     * Serves as both input and output for the new regime: computeTaxes reads its salary, property,
     * capital gain and other detail objects, and then writes every new-regime result back as
     * fields on it, which the two report jobs read.
     */
    public final LoanState newRegime;
    /**
     * Holds the old-regime inputs and, after computeTaxes, the old-regime results; its
     * personalDetails also supplies the financial year, age group, residence and child count
     * printed at the top of every old-regime page.
     */
    public final TaxCalculator oldRegime;
    /**
     * Receives the result of every job: computeTaxes posts a j_2 task, buildReports posts a
     * ReportCallback of kind 0 carrying row groups, and the HTML job posts a ReportCallback of
     * kind 1 carrying file Uris.
     */
    public final Handler handler;

    /**
     * Always sets mode to 1, so an instance built this way only builds the on-screen tables. Its
     * arguments come in the order LoanState then TaxCalculator, the reverse of the five-argument
     * constructor, so callers must match the order to the overload they mean.
     */
    public IncomeTax2027ReportTask(IncomeTax2027Activity activity, LoanState newRegime, TaxCalculator oldRegime, Handler handler) {
        mode = 1;
        this.activity = activity;
        this.newRegime = newRegime;
        this.oldRegime = oldRegime;
        this.handler = handler;
    }

    /**
     * Lets the caller choose the job: 0 computes both regimes, 1 builds the tables, and any other
     * value writes the HTML files. Passing 1 here gives the same job as the four-argument
     * constructor.
     */
    public IncomeTax2027ReportTask(IncomeTax2027Activity activity, TaxCalculator oldRegime, LoanState newRegime, Handler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.oldRegime = oldRegime;
        this.newRegime = newRegime;
        this.handler = handler;
    }

    /**
     * True only when agricultural income is strictly above
     * ThresholdTable.agricultureIncomeThreshold and total income is strictly above
     * ThresholdTable.basicExemptionLimit; a value equal to either limit gives false, because
     * compareTo must return 1. It repeats the test computeTaxes uses before integrating
     * agricultural income, so the new-regime table shows the agricultural rows and the G formula
     * in exactly the cases where that integration took place.
     */
    private static boolean agricultureApplied(LoanState regime) {
        return regime.agricultureIncome.compareTo(ThresholdTable.agricultureIncomeThreshold) == 1
                && regime.totalIncome.compareTo(ThresholdTable.basicExemptionLimit) == 1;
    }

    /**
     * Runs the old regime through TaxCalculator2.calculateTax and works out the new regime step by
     * step right here, then publishes both. Inputs come from the detail objects on oldRegime and
     * newRegime and results go back onto those same objects, and only after both regimes are
     * written back is the result task posted. Every detail object and amount is dereferenced
     * without a null check, so callers must fill them all before running mode 0.
     */
    private final void computeTaxes() {
        // Every result field of the fresh old-regime calculator is set to BigDecimal.ZERO and
        // every label to an empty string, so no result field is null when calculateTax starts.
        TaxCalculator2 oldCalculator = new TaxCalculator2(0);
        oldCalculator.personalDetails = new PersonalDetails();
        oldCalculator.salaryDetails = new Totals();
        oldCalculator.propertyDetails = new DiscountTiers(3);
        oldCalculator.capitalGains = new ArrayList<>();
        oldCalculator.businessDetails = new Bounds2(3);
        oldCalculator.agricultureDetails = new Pair2(3);
        oldCalculator.otherSources = new YearlyTotals(3);
        oldCalculator.exemptionDetails = new hy();
        oldCalculator.deductionDetails = new Totals3(3);
        oldCalculator.otherDeductionDetails = new Ledger2(3);
        oldCalculator.taxesPaid = new Quad(3);
        BigDecimal decimal = BigDecimal.ZERO;
        oldCalculator.totalIncome = decimal;
        oldCalculator.totalExemption = decimal;
        oldCalculator.totalDeductions = decimal;
        oldCalculator.netTaxableIncome = decimal;
        oldCalculator.rebate87A = decimal;
        oldCalculator.surcharge = decimal;
        oldCalculator.cess = decimal;
        oldCalculator.taxPayable = decimal;
        oldCalculator.taxRefund = decimal;
        oldCalculator.summary = "";
        oldCalculator.salaryIncome = decimal;
        oldCalculator.propertyIncome = decimal;
        oldCalculator.propertyStandardDeduction = decimal;
        oldCalculator.rentalPropertyLoss = decimal;
        oldCalculator.capitalGainsIncome = decimal;
        oldCalculator.businessIncome = decimal;
        oldCalculator.agricultureIncome = decimal;
        oldCalculator.otherSourcesIncome = decimal;
        oldCalculator.hraExemption = decimal;
        oldCalculator.ltaExemption = decimal;
        oldCalculator.childrenEducationExemption = decimal;
        oldCalculator.childrenHostelExemption = decimal;
        oldCalculator.uniformExemption = decimal;
        oldCalculator.conveyanceExemption = decimal;
        oldCalculator.section80C = decimal;
        oldCalculator.npsDeductions = decimal;
        oldCalculator.apsDeductions = decimal;
        oldCalculator.otherDeductions = decimal;
        oldCalculator.standardDeduction = decimal;
        oldCalculator.donationsPaid = decimal;
        oldCalculator.professionalTax = decimal;
        oldCalculator.tdsDeducted = decimal;
        oldCalculator.otherTaxesPaid = decimal;
        oldCalculator.section89Relief = decimal;
        oldCalculator.lotteryTax = decimal;
        oldCalculator.cryptoTax = decimal;
        oldCalculator.stcgTax = decimal;
        oldCalculator.ltcgTax = decimal;
        oldCalculator.ltcgEquityTax = decimal;
        oldCalculator.additionalTaxesTotal = decimal;
        oldCalculator.stcg = decimal;
        oldCalculator.ltcg = decimal;
        oldCalculator.ltcgEquity = decimal;
        oldCalculator.shortTermLoss = decimal;
        oldCalculator.longTermLoss = decimal;
        oldCalculator.shortTermLossCarried = decimal;
        oldCalculator.longTermLossCarried = decimal;
        oldCalculator.slab1Tax = decimal;
        oldCalculator.slab2Tax = decimal;
        oldCalculator.slab3Tax = decimal;
        oldCalculator.slab4Tax = decimal;
        oldCalculator.totalTax = decimal;
        oldCalculator.agricultureTaxExemption = decimal;
        oldCalculator.taxAfterAgriculture = decimal;
        oldCalculator.slab1Label = "";
        oldCalculator.slab2Label = "";
        oldCalculator.slab3Label = "";
        oldCalculator.slab4Label = "";
        // The detail objects created above are replaced here by the ones held on oldRegime; each
        // cast needs the field to hold exactly that type, and a different type throws
        // ClassCastException before any result is copied back or posted.
        TaxCalculator oldRegime = this.oldRegime;
        oldCalculator.personalDetails = (PersonalDetails) oldRegime.personalDetails;
        oldCalculator.salaryDetails = (Totals) oldRegime.salaryDetails;
        oldCalculator.propertyDetails = (DiscountTiers) oldRegime.propertyDetails;
        oldCalculator.capitalGains = oldRegime.capitalGains;
        oldCalculator.businessDetails = (Bounds2) oldRegime.businessDetails;
        oldCalculator.agricultureDetails = (Pair2) oldRegime.agricultureDetails;
        oldCalculator.otherSources = (YearlyTotals) oldRegime.otherSources;
        oldCalculator.exemptionDetails = (hy) oldRegime.exemptionDetails;
        oldCalculator.deductionDetails = (Totals3) oldRegime.deductionDetails;
        oldCalculator.otherDeductionDetails = (Ledger2) oldRegime.otherDeductionDetails;
        oldCalculator.taxesPaid = (Quad) oldRegime.taxesPaid;
        // calculateTax fills the calculator's result fields from the assigned details; the block
        // that follows copies them one by one onto oldRegime, and reports read only oldRegime, so
        // any new result field on TaxCalculator2 reaches a report only once a matching copy line
        // is added here.
        oldCalculator.calculateTax();
        oldRegime.totalIncome = oldCalculator.totalIncome;
        oldRegime.totalExemption = oldCalculator.totalExemption;
        oldRegime.totalDeductions = oldCalculator.totalDeductions;
        oldRegime.netTaxableIncome = oldCalculator.netTaxableIncome;
        oldRegime.rebate87A = oldCalculator.rebate87A;
        oldRegime.surcharge = oldCalculator.surcharge;
        oldRegime.cess = oldCalculator.cess;
        oldRegime.taxPayable = oldCalculator.taxPayable;
        oldRegime.taxRefund = oldCalculator.taxRefund;
        oldRegime.summary = oldCalculator.summary;
        oldRegime.salaryIncome = oldCalculator.salaryIncome;
        oldRegime.propertyIncome = oldCalculator.propertyIncome;
        ((DiscountTiers) oldCalculator.propertyDetails).tierThree = oldCalculator.propertyStandardDeduction;
        oldRegime.rentalPropertyLoss = oldCalculator.rentalPropertyLoss;
        oldRegime.capitalGainsIncome = oldCalculator.capitalGainsIncome;
        oldRegime.businessIncome = oldCalculator.businessIncome;
        oldRegime.agricultureIncome = oldCalculator.agricultureIncome;
        oldRegime.otherSourcesIncome = oldCalculator.otherSourcesIncome;
        oldRegime.hraExemption = oldCalculator.hraExemption;
        oldRegime.ltaExemption = oldCalculator.ltaExemption;
        oldRegime.childrenEducationExemption = oldCalculator.childrenEducationExemption;
        oldRegime.childrenHostelExemption = oldCalculator.childrenHostelExemption;
        oldRegime.uniformExemption = oldCalculator.uniformExemption;
        oldRegime.conveyanceExemption = oldCalculator.conveyanceExemption;
        oldRegime.section80C = oldCalculator.section80C;
        oldRegime.npsDeductions = oldCalculator.npsDeductions;
        oldRegime.apsDeductions = oldCalculator.apsDeductions;
        oldRegime.otherDeductions = oldCalculator.otherDeductions;
        oldRegime.standardDeduction = oldCalculator.standardDeduction;
        oldRegime.donationsPaid = oldCalculator.donationsPaid;
        oldRegime.professionalTax = oldCalculator.professionalTax;
        oldRegime.tdsDeducted = oldCalculator.tdsDeducted;
        oldRegime.otherTaxesPaid = oldCalculator.otherTaxesPaid;
        oldRegime.section89Relief = oldCalculator.section89Relief;
        oldRegime.lotteryTax = oldCalculator.lotteryTax;
        oldRegime.cryptoTax = oldCalculator.cryptoTax;
        oldRegime.stcgTax = oldCalculator.stcgTax;
        oldRegime.ltcgTax = oldCalculator.ltcgTax;
        oldRegime.ltcgEquityTax = oldCalculator.ltcgEquityTax;
        oldRegime.additionalTaxesTotal = oldCalculator.additionalTaxesTotal;
        oldRegime.stcg = oldCalculator.stcg;
        oldRegime.ltcg = oldCalculator.ltcg;
        oldRegime.ltcgEquity = oldCalculator.ltcgEquity;
        // Only the carried-forward capital losses are copied back; the raw shortTermLoss and
        // longTermLoss totals stay on the calculator and are lost with it.
        oldRegime.shortTermLossCarried = oldCalculator.shortTermLossCarried;
        oldRegime.longTermLossCarried = oldCalculator.longTermLossCarried;
        oldRegime.slab1Tax = oldCalculator.slab1Tax;
        oldRegime.slab2Tax = oldCalculator.slab2Tax;
        oldRegime.slab3Tax = oldCalculator.slab3Tax;
        oldRegime.slab4Tax = oldCalculator.slab4Tax;
        oldRegime.totalTax = oldCalculator.totalTax;
        oldRegime.agricultureTaxExemption = oldCalculator.agricultureTaxExemption;
        oldRegime.taxAfterAgriculture = oldCalculator.taxAfterAgriculture;
        oldRegime.slab1Label = oldCalculator.slab1Label;
        oldRegime.slab2Label = oldCalculator.slab2Label;
        oldRegime.slab3Label = oldCalculator.slab3Label;
        oldRegime.slab4Label = oldCalculator.slab4Label;
        // The new-regime calculator is filled in by hand. Each accumulating field starts at ZERO
        // because the code below adds onto the field's current value for salaryIncome,
        // otherSourcesIncome, totalIncome, the exemption and deduction totals and every capital
        // gain bucket, instead of assigning it.
        NewRegimeCalculator newCalculator = new NewRegimeCalculator(1);
        newCalculator.salaryDetails = new Totals();
        newCalculator.propertyDetails = new DiscountTiers(3);
        newCalculator.capitalGains = new ArrayList<>();
        newCalculator.businessDetails = new Bounds2(3);
        newCalculator.agricultureDetails = new Pair2(3);
        newCalculator.otherSources = new YearlyTotals(3);
        newCalculator.deductionDetails = new Totals3(3);
        newCalculator.otherDeductionDetails = new Ledger2(3);
        newCalculator.taxesPaid = new Quad(3);
        newCalculator.totalIncome = decimal;
        newCalculator.totalExemption = decimal;
        newCalculator.totalDeductions = decimal;
        newCalculator.netTaxableIncome = decimal;
        newCalculator.rebate87A = decimal;
        newCalculator.marginalRelief = decimal;
        newCalculator.surcharge = decimal;
        newCalculator.cess = decimal;
        newCalculator.taxPayable = decimal;
        newCalculator.taxRefund = decimal;
        newCalculator.summary = "";
        newCalculator.salaryIncome = decimal;
        newCalculator.propertyIncome = decimal;
        newCalculator.propertyStandardDeduction = decimal;
        newCalculator.capitalGainsIncome = decimal;
        newCalculator.businessIncome = decimal;
        newCalculator.agricultureIncome = decimal;
        newCalculator.otherSourcesIncome = decimal;
        newCalculator.transportExemption = decimal;
        newCalculator.conveyanceExemption = decimal;
        newCalculator.standardDeduction = decimal;
        newCalculator.npsDeductions = decimal;
        newCalculator.otherDeductions = decimal;
        newCalculator.tdsDeducted = decimal;
        newCalculator.otherTaxesPaid = decimal;
        newCalculator.section89Relief = decimal;
        newCalculator.lotteryTax = decimal;
        newCalculator.cryptoTax = decimal;
        newCalculator.stcgTax = decimal;
        newCalculator.ltcgTax = decimal;
        newCalculator.ltcgEquityTax = decimal;
        newCalculator.additionalTaxesTotal = decimal;
        newCalculator.stcg = decimal;
        newCalculator.ltcg = decimal;
        newCalculator.ltcgEquity = decimal;
        newCalculator.shortTermLoss = decimal;
        newCalculator.longTermLoss = decimal;
        newCalculator.shortTermLossCarried = decimal;
        newCalculator.longTermLossCarried = decimal;
        newCalculator.slab1Tax = decimal;
        newCalculator.slab2Tax = decimal;
        newCalculator.slab3Tax = decimal;
        newCalculator.slab4Tax = decimal;
        newCalculator.slab5Tax = decimal;
        newCalculator.slab6Tax = decimal;
        newCalculator.slab7Tax = decimal;
        newCalculator.totalTax = decimal;
        newCalculator.agricultureTaxExemption = decimal;
        newCalculator.taxAfterAgriculture = decimal;
        newCalculator.slab1Label = "";
        newCalculator.slab2Label = "";
        newCalculator.slab3Label = "";
        newCalculator.slab4Label = "";
        newCalculator.slab5Label = "";
        newCalculator.slab6Label = "";
        newCalculator.slab7Label = "";
        LoanState newRegime = this.newRegime;
        // salary is the same Totals object that is put on the calculator, so the first addend
        // below and the later casts all read the same thirteen salary amounts.
        Totals salary = (Totals) newRegime.salaryDetails;
        newCalculator.salaryDetails = salary;
        newCalculator.propertyDetails = (DiscountTiers) newRegime.propertyDetails;
        newCalculator.capitalGains = newRegime.capitalGains;
        newCalculator.businessDetails = (Bounds2) newRegime.businessDetails;
        newCalculator.agricultureDetails = (Pair2) newRegime.agricultureDetails;
        newCalculator.otherSources = (YearlyTotals) newRegime.otherSources;
        newCalculator.deductionDetails = (Totals3) newRegime.deductionDetails;
        newCalculator.otherDeductionDetails = (Ledger2) newRegime.otherDeductionDetails;
        newCalculator.taxesPaid = (Quad) newRegime.taxesPaid;
        // Gross salary is the plain sum of all thirteen Totals amounts, allowances included.
        // Example: basic 600,000, HRA 60,000 and conveyance 19,200 with every other amount zero
        // give salaryIncome 679,200. Of that, only the conveyance part comes off later, through
        // totalExemption; HRA gets no exemption in this regime.
        newCalculator.salaryIncome = newCalculator.salaryIncome.add(salary.amountOne)
                .add(((Totals) newCalculator.salaryDetails).amountTwo)
                .add(((Totals) newCalculator.salaryDetails).amountThree)
                .add(((Totals) newCalculator.salaryDetails).amountFour)
                .add(((Totals) newCalculator.salaryDetails).amountFive)
                .add(((Totals) newCalculator.salaryDetails).amountSix)
                .add(((Totals) newCalculator.salaryDetails).amountSeven)
                .add(((Totals) newCalculator.salaryDetails).amountEight)
                .add(((Totals) newCalculator.salaryDetails).amountNine)
                .add(((Totals) newCalculator.salaryDetails).amountTen)
                .add(((Totals) newCalculator.salaryDetails).amountEleven)
                .add(((Totals) newCalculator.salaryDetails).amountTwelve)
                .add(((Totals) newCalculator.salaryDetails).amountThirteen);
        DiscountTiers property = (DiscountTiers) newCalculator.propertyDetails;
        // decimal1 is tierOne minus tierTwo, shown in the Income Report as rent received and
        // municipal tax paid; the standard deduction is 30% of this difference, and tierFour,
        // shown as property loan interest, is subtracted after it.
        BigDecimal decimal1 = property.tierOne.subtract(property.tierTwo);
        // A negative property result is floored at zero, so in this regime a property loss never
        // lowers other income and no rental loss is recorded for carrying forward. Example: rent
        // 200,000 and municipal tax 20,000 give 180,000; 30% of that is 54,000; with loan interest
        // 150,000 the result is -24,000, which becomes 0.
        if ((newCalculator.propertyIncome = decimal1
                .subtract(newCalculator.propertyStandardDeduction = MoneyMath.multiplyBy("0.30", decimal1))
                .subtract(((DiscountTiers) newCalculator.propertyDetails).tierFour)).compareTo(decimal) == -1) {
            newCalculator.propertyIncome = decimal;
        }
        // Each capital gain record is sorted by its comment text and its sequence code. The
        // comment must equal exactly Short Term or Long Term, then a dash, then the gain or the
        // loss entry of gainLossLabels, so a record whose comment differs in any character falls
        // into no bucket and adds to nothing.
        ArrayList capitalGains = newCalculator.capitalGains;
        int size = capitalGains.size();
        int i = 0;
        while (i < size) {
            Object item = capitalGains.get(i);
            i++;
            Record record = (Record) item;
            new TaxAccrual(1).copyFromAlt(record);
            String[] labels = LanvaRaConstants.gainLossLabels;
            String shortTermGain = "Short Term - " + labels[0];
            // Short-term gains with sequence 3 to 7 join capitalGainsIncome, which is added to
            // total income and taxed at slab rates; sequence 0 to 2 goes to stcg, which is taxed
            // separately at 20% further down. Any other sequence value adds to neither.
            if (record.comment.equals(shortTermGain)) {
                int category = record.sequence;
                if (category == 3 || category == 4 || category == 5 || category == 6 || category == 7) {
                    newCalculator.capitalGainsIncome = newCalculator.capitalGainsIncome.add(record.marginRate);
                }
                int category1 = record.sequence;
                if (category1 == 0 || category1 == 1 || category1 == 2) {
                    newCalculator.stcg = newCalculator.stcg.add(record.marginRate);
                }
            }
            String longTermGain = "Long Term - " + labels[0];
            // Long-term gains split two ways: sequence 1, 3, 4, 5, 6 and 7 go to ltcg, taxed at
            // 12.5%, and sequence 0 and 2 go to ltcgEquity, taxed only above the equity exemption.
            // Neither bucket enters total income.
            if (record.comment.equals(longTermGain)) {
                int category = record.sequence;
                if (category == 1 || category == 3 || category == 4 || category == 5) {
                    newCalculator.ltcg = newCalculator.ltcg.add(record.marginRate);
                }
                if (record.sequence == 6) {
                    newCalculator.ltcg = newCalculator.ltcg.add(record.marginRate);
                }
                int category1 = record.sequence;
                if (category1 == 0 || category1 == 2) {
                    newCalculator.ltcgEquity = newCalculator.ltcgEquity.add(record.marginRate);
                }
                if (record.sequence == 7) {
                    boolean indexed = record.verified;
                    BigDecimal decimal2 = newCalculator.ltcg;
                    BigDecimal gain = record.marginRate;
                    if (indexed) {
                        newCalculator.ltcg = decimal2.add(gain);
                    } else {
                        newCalculator.ltcg = decimal2.add(gain);
                    }
                }
            }
            String shortTermLoss = "Short Term - " + labels[1];
            if (record.comment.equals(shortTermLoss)) {
                newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(record.marginRate);
            }
            String longTermLoss = "Long Term - " + labels[1];
            if (record.comment.equals(longTermLoss)) {
                newCalculator.longTermLoss = newCalculator.longTermLoss.add(record.marginRate);
            }
        }
        // Losses are stored as negative amounts; set them off against gains before carrying forward
        BigDecimal decimal2 = newCalculator.longTermLoss;
        BigDecimal decimal3 = BigDecimal.ZERO;
        int compareTo = decimal2.compareTo(decimal3);
        BigDecimal decimal4 = newCalculator.longTermLoss;
        // Long-term loss is set off against ltcg first. The loss is negated to its positive size;
        // if ltcg is strictly larger it absorbs the whole loss, otherwise ltcg drops to zero and
        // the loss keeps the unused part. Example: a loss of -50,000 against ltcg 30,000 leaves a
        // loss of -20,000 and ltcg 0, while ltcg 80,000 would become 30,000 with the loss at 0. An
        // exact tie takes the else branch and also ends with both at zero.
        if (compareTo != 0) {
            BigDecimal decimal5 = MoneyMath.multiplyBy("-1", decimal4);
            if (newCalculator.ltcg.compareTo(decimal5) == 1) {
                newCalculator.ltcg = newCalculator.ltcg.subtract(decimal5);
                newCalculator.longTermLoss = decimal3;
            } else {
                newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.ltcg);
                newCalculator.ltcg = decimal3;
            }
        }
        // Whatever long-term loss remains is then set off against ltcgEquity in the same way.
        // Continuing the example, -20,000 against equity gains of 100,000 leaves equity gains of
        // 80,000 and no loss.
        if (newCalculator.longTermLoss.compareTo(decimal3) != 0) {
            BigDecimal decimal5 = MoneyMath.multiplyBy("-1", newCalculator.longTermLoss);
            if (newCalculator.ltcgEquity.compareTo(decimal5) == 1) {
                newCalculator.ltcgEquity = newCalculator.ltcgEquity.subtract(decimal5);
                newCalculator.longTermLoss = decimal3;
            } else {
                newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.ltcgEquity);
                newCalculator.ltcgEquity = decimal3;
            }
        }
        // A long-term loss that survives both set-offs is recorded as carried forward, still as a
        // negative amount.
        if (newCalculator.longTermLoss.compareTo(decimal3) != 0) {
            newCalculator.longTermLossCarried = newCalculator.longTermLoss;
        }
        // Short-term loss is set off first against stcg and then, in the next block, against ltcg;
        // it never touches ltcgEquity or capitalGainsIncome. The same strictly-larger test decides
        // each step, for example a loss of -10,000 against stcg 25,000 leaves stcg 15,000 and no
        // loss.
        if (newCalculator.shortTermLoss.compareTo(decimal3) != 0) {
            BigDecimal decimal5 = MoneyMath.multiplyBy("-1", newCalculator.shortTermLoss);
            if (newCalculator.stcg.compareTo(decimal5) == 1) {
                newCalculator.stcg = newCalculator.stcg.subtract(decimal5);
                newCalculator.shortTermLoss = decimal3;
            } else {
                newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.stcg);
                newCalculator.stcg = decimal3;
            }
        }
        // The long-term set-off has already run, so a short-term loss only reaches the ltcg that
        // the long-term loss left over. Example: if a long-term loss has already cut ltcg to 0, a
        // short-term loss of -10,000 with no stcg passes through untouched and is carried forward
        // in full.
        if (newCalculator.shortTermLoss.compareTo(decimal3) != 0) {
            BigDecimal decimal5 = MoneyMath.multiplyBy("-1", newCalculator.shortTermLoss);
            if (newCalculator.ltcg.compareTo(decimal5) == 1) {
                newCalculator.ltcg = newCalculator.ltcg.subtract(decimal5);
                newCalculator.shortTermLoss = decimal3;
            } else {
                newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.ltcg);
                newCalculator.ltcg = decimal3;
            }
        }
        if (newCalculator.shortTermLoss.compareTo(decimal3) != 0) {
            newCalculator.shortTermLossCarried = newCalculator.shortTermLoss;
        }
        // Business and agricultural income are each minValue minus maxValue with no floor, so
        // either can be negative. A negative business income lowers total income, while
        // agricultural income stays out of total income and is used only in the integration test
        // further down.
        Bounds2 business = (Bounds2) newCalculator.businessDetails;
        newCalculator.businessIncome = business.minValue.subtract(business.maxValue);
        Pair2 agriculture = (Pair2) newCalculator.agricultureDetails;
        newCalculator.agricultureIncome = agriculture.minValue.subtract(agriculture.maxValue);
        // Other-sources income sums yearOne to yearFour and yearSeven. yearFive and yearSix are
        // left out because the next two lines tax them on their own at a flat 30%.
        newCalculator.otherSourcesIncome = newCalculator.otherSourcesIncome
                .add(((YearlyTotals) newCalculator.otherSources).yearOne)
                .add(((YearlyTotals) newCalculator.otherSources).yearTwo)
                .add(((YearlyTotals) newCalculator.otherSources).yearThree)
                .add(((YearlyTotals) newCalculator.otherSources).yearFour)
                .add(((YearlyTotals) newCalculator.otherSources).yearSeven);
        // Example: yearFive of 100,000 gives lotteryTax 30,000, which later joins
        // additionalTaxesTotal instead of going through the slabs.
        newCalculator.lotteryTax = MoneyMath.multiplyBy("0.30", ((YearlyTotals) newCalculator.otherSources).yearFive);
        newCalculator.cryptoTax = MoneyMath.multiplyBy("0.30", ((YearlyTotals) newCalculator.otherSources).yearSix);
        // Total income covers salary, property, slab-rate capital gains, business and other
        // sources; stcg, ltcg, ltcgEquity, lottery, crypto and agricultural income all stay
        // outside it.
        newCalculator.totalIncome = newCalculator.totalIncome.add(newCalculator.salaryIncome).add(newCalculator.propertyIncome)
                .add(newCalculator.capitalGainsIncome).add(newCalculator.businessIncome).add(newCalculator.otherSourcesIncome);
        // Transport allowance is exempt in full only when a self disability (severe or not) is
        // claimed and the allowance is positive. Conveyance allowance is exempt in full whenever
        // it is positive. Neither is capped here.
        if ((((Ledger2) newCalculator.otherDeductionDetails).countD == 1 || ((Ledger2) newCalculator.otherDeductionDetails).countE == 1)
                && ((Totals) newCalculator.salaryDetails).amountSix.compareTo(decimal3) == 1) {
            newCalculator.transportExemption = ((Totals) newCalculator.salaryDetails).amountSix;
        }
        if (((Totals) newCalculator.salaryDetails).amountSeven.compareTo(decimal3) == 1) {
            newCalculator.conveyanceExemption = ((Totals) newCalculator.salaryDetails).amountSeven;
        }
        // Total exemption is just transport plus conveyance, and each of them is zero unless its
        // condition above was met.
        newCalculator.totalExemption = newCalculator.totalExemption.add(newCalculator.transportExemption)
                .add(newCalculator.conveyanceExemption);
        // The full ThresholdTable.newRegimeStandardDeduction applies whenever salary is positive,
        // even when the salary is smaller than the deduction itself; with no salary the deduction
        // is zero.
        if (newCalculator.salaryIncome.compareTo(decimal3) == 1) {
            newCalculator.standardDeduction = ThresholdTable.newRegimeStandardDeduction;
        } else {
            newCalculator.standardDeduction = decimal3;
        }
        // The vacancy field of Totals3, which the deductions report labels as the employer's NPS
        // contribution, is capped at ThresholdTable.employerNpsLimit; an amount equal to the limit
        // passes through unchanged.
        BigDecimal decimal5 = newCalculator.npsDeductions = ((Totals3) newCalculator.deductionDetails).vacancy;
        BigDecimal npsLimit = ThresholdTable.employerNpsLimit;
        if (decimal5.compareTo(npsLimit) == 1) {
            newCalculator.npsDeductions = npsLimit;
        }
        // Only amountY of the Ledger2 details counts as an other deduction in this regime; the
        // medical, home loan, vehicle loan and interest amounts that the old-regime deductions
        // report lists are not read here.
        newCalculator.otherDeductions = newCalculator.otherDeductions.add(((Ledger2) newCalculator.otherDeductionDetails).amountY);
        newCalculator.totalDeductions = newCalculator.totalDeductions.add(newCalculator.standardDeduction)
                .add(newCalculator.npsDeductions).add(newCalculator.otherDeductions);
        // Net taxable income is not floored at zero, so it goes negative when exemptions and
        // deductions exceed income; the rebate test that follows requires a strictly positive
        // value.
        newCalculator.netTaxableIncome = newCalculator.totalIncome.subtract(newCalculator.totalExemption)
                .subtract(newCalculator.totalDeductions);
        // Agricultural income is integrated only when it is above its threshold and total income
        // is above the basic exemption limit, the same test agricultureApplied makes. Tax on net
        // income plus agricultural income, computed with true, becomes totalTax; tax on the basic
        // limit plus agricultural income, computed with false, becomes agricultureTaxExemption;
        // taxPayable and taxAfterAgriculture take the difference. Example: net 900,000 and
        // agricultural 200,000 give tax on 1,100,000 minus tax on the basic limit plus 200,000.
        BigDecimal decimal6 = ThresholdTable.basicExemptionLimit;
        if (newCalculator.agricultureIncome.compareTo(ThresholdTable.agricultureIncomeThreshold) == 1
                && newCalculator.totalIncome.compareTo(decimal6) == 1) {
            newCalculator.taxAfterAgriculture = newCalculator.taxPayable = (newCalculator.totalTax = newCalculator
                    .computeSlabTax(newCalculator.netTaxableIncome.add(newCalculator.agricultureIncome), true))
                    .subtract(newCalculator.agricultureTaxExemption = newCalculator
                            .computeSlabTax(decimal6.add(newCalculator.agricultureIncome), false));
        } else {
            // Without integration, totalTax and taxPayable both take the slab tax on net taxable
            // income, and taxAfterAgriculture and agricultureTaxExemption stay zero.
            newCalculator.totalTax = newCalculator.taxPayable = newCalculator.computeSlabTax(newCalculator.netTaxableIncome, true);
        }
        // The section 87A rebate applies when net taxable income is above zero and not above
        // rebateIncomeLimit. It equals maxRebate when the tax is larger, and otherwise the whole
        // tax, so taxPayable cannot go below zero at this step. Example: tax of 40,000 against a
        // larger maxRebate gives rebate 40,000 and taxPayable 0.
        if (newCalculator.netTaxableIncome.compareTo(decimal3) == 1
                && newCalculator.netTaxableIncome.compareTo(ThresholdTable.rebateIncomeLimit) != 1) {
            BigDecimal decimal7 = newCalculator.rebate87A = ThresholdTable.maxRebate;
            int compareTo1 = newCalculator.taxPayable.compareTo(decimal7);
            BigDecimal taxPayable = newCalculator.taxPayable;
            if (compareTo1 == 1) {
                newCalculator.taxPayable = taxPayable.subtract(newCalculator.rebate87A);
            } else {
                newCalculator.rebate87A = taxPayable;
                newCalculator.taxPayable = decimal3;
            }
        }
        BigDecimal netTaxableIncome = newCalculator.netTaxableIncome;
        BigDecimal decimal7 = ThresholdTable.rebateIncomeLimit;
        // Marginal relief applies when net taxable income lies strictly between rebateIncomeLimit
        // and marginalReliefLimit. Relief is set to the tax minus the excess of income over
        // rebateIncomeLimit and then subtracted, so taxPayable always ends equal to that excess.
        // Example: income 10,000 above the limit with slab tax 70,000 gives relief 60,000 and
        // taxPayable 10,000.
        if (netTaxableIncome.compareTo(decimal7) == 1
                && newCalculator.netTaxableIncome.compareTo(ThresholdTable.marginalReliefLimit) == -1) {
            BigDecimal decimal8 = newCalculator.netTaxableIncome.subtract(decimal7);
            BigDecimal decimal9 = newCalculator.marginalRelief = newCalculator.taxPayable.subtract(decimal8);
            newCalculator.taxPayable = newCalculator.taxPayable.subtract(decimal9);
        }
        // The separate-rate taxes use stcg and ltcg as they stand after the loss set-offs.
        // Example: stcg 50,000 gives stcgTax 10,000 at 20%, and ltcg 80,000 gives ltcgTax 10,000
        // at 12.5%.
        newCalculator.stcgTax = MoneyMath.multiplyBy("0.20", newCalculator.stcg);
        newCalculator.ltcgTax = MoneyMath.multiplyBy("0.125", newCalculator.ltcg);
        // Equity gains are taxed only on the part above LanvaRaConstants.ltcgEquityExemption, at
        // ltcgEquityRate, using a plain BigDecimal multiply rather than MoneyMath; gains at or
        // below the exemption give zero tax.
        BigDecimal decimal8 = newCalculator.ltcgEquity;
        BigDecimal equityExemption = LanvaRaConstants.ltcgEquityExemption;
        if (decimal8.compareTo(equityExemption) == 1) {
            newCalculator.ltcgEquityTax = newCalculator.ltcgEquity.subtract(equityExemption)
                    .multiply(LanvaRaConstants.ltcgEquityRate);
        } else {
            newCalculator.ltcgEquityTax = decimal3;
        }
        // Additional taxes are added after the rebate and marginal relief have been applied, so
        // neither of those reduces them; a rebate that cleared the whole slab tax still leaves,
        // for example, lotteryTax payable.
        BigDecimal decimal9 = newCalculator.additionalTaxesTotal = newCalculator.additionalTaxesTotal.add(newCalculator.stcgTax)
                .add(newCalculator.ltcgTax).add(newCalculator.ltcgEquityTax).add(newCalculator.lotteryTax)
                .add(newCalculator.cryptoTax);
        newCalculator.taxPayable = newCalculator.taxPayable.add(decimal9);
        // The surcharge band is chosen from net taxable income: up to and including
        // surchargeThresholdLow there is none, each higher band is open at its lower end and
        // closed at its upper end, and above surchargeThresholdHigh the top rate applies. The
        // chosen rate multiplies taxPayable, which at this point already includes the additional
        // taxes.
        BigDecimal netTaxable = newCalculator.netTaxableIncome;
        BigDecimal decimal10 = ThresholdTable.surchargeThresholdLow;
        if (netTaxable.compareTo(decimal10) != 1) {
            newCalculator.surcharge = decimal3;
        } else if (newCalculator.netTaxableIncome.compareTo(decimal10) == 1
                && newCalculator.netTaxableIncome.compareTo(ThresholdTable.surchargeThresholdMid) != 1) {
            newCalculator.surcharge = newCalculator.taxPayable.multiply(ThresholdTable.surchargeRateLow);
        } else if (newCalculator.netTaxableIncome.compareTo(ThresholdTable.surchargeThresholdMid) == 1
                && newCalculator.netTaxableIncome.compareTo(ThresholdTable.surchargeThresholdHigh) != 1) {
            newCalculator.surcharge = newCalculator.taxPayable.multiply(ThresholdTable.surchargeRateMid);
        } else if (newCalculator.netTaxableIncome.compareTo(ThresholdTable.surchargeThresholdHigh) == 1) {
            newCalculator.surcharge = newCalculator.taxPayable.multiply(ThresholdTable.surchargeRateTop);
        }
        // Cess is 4% of tax plus surcharge, and both are then added to taxPayable. Example: tax
        // 100,000 and surcharge 10,000 give cess 4,400 and a total of 114,400.
        newCalculator.cess = MoneyMath.multiplyBy("0.04", newCalculator.taxPayable.add(newCalculator.surcharge));
        BigDecimal decimal11 = newCalculator.taxPayable = newCalculator.taxPayable.add(newCalculator.surcharge)
                .add(newCalculator.cess);
        // Taxes already paid are taken from the Quad details and subtracted in turn: TDS, other
        // taxes, then section 89 relief. A negative result becomes taxRefund and taxPayable is set
        // to zero. Example: a total of 114,400 with TDS of 120,000 gives -5,600, so taxRefund is
        // 5,600 and taxPayable 0.
        Quad taxesPaid = (Quad) newCalculator.taxesPaid;
        BigDecimal decimal12 = newCalculator.tdsDeducted = taxesPaid.tdsDeducted;
        newCalculator.otherTaxesPaid = taxesPaid.otherTaxesPaid;
        newCalculator.section89Relief = taxesPaid.section89Relief;
        if ((newCalculator.taxPayable = (newCalculator.taxPayable = decimal11.subtract(decimal12)
                .subtract(newCalculator.otherTaxesPaid)).subtract(newCalculator.section89Relief)).compareTo(decimal3) == -1) {
            newCalculator.taxRefund = MoneyMath.multiplyBy("-1", newCalculator.taxPayable);
            newCalculator.taxPayable = decimal3;
        }
        // The summary has three numbered paragraphs separated by blank lines: refund or payment,
        // then the short-term and the long-term carried loss. The refund wording appears only when
        // taxRefund is positive, so a result of exactly zero reads as tax to pay of zero.
        if (newCalculator.taxRefund.compareTo(decimal3) == 1) {
            StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
            newCalculator.summary = MoneyMath.appendAmount(newCalculator.taxRefund, builder, "\n\n");
        } else {
            StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
            newCalculator.summary = MoneyMath.appendAmount(newCalculator.taxPayable, builder, "\n\n");
        }
        // A carried loss is tested with compareTo against zero, so any non-zero amount, which
        // after the set-offs is negative, selects the have-loss wording, and the stored amount is
        // what is passed to MoneyMath.appendAmount.
        int compareTo1 = newCalculator.shortTermLossCarried.compareTo(decimal3);
        String summary = newCalculator.summary;
        if (compareTo1 == 0) {
            newCalculator.summary = StringUtil.concat(summary,
                    "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
        } else {
            StringBuilder builder = StringUtil.builderOf(summary, "2) You have Short Term Capital Loss (STCL) of Rs. ");
            newCalculator.summary = MoneyMath.appendAmount(newCalculator.shortTermLossCarried, builder,
                    " to be carried forward for next financial years. \n\n");
        }
        int compareTo2 = newCalculator.longTermLossCarried.compareTo(decimal3);
        String summary1 = newCalculator.summary;
        if (compareTo2 == 0) {
            newCalculator.summary = StringUtil.concat(summary1,
                    "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
        } else {
            StringBuilder builder = StringUtil.builderOf(summary1, "3) You have Long Term Capital Loss (LTCL) of Rs. ");
            newCalculator.summary = MoneyMath.appendAmount(newCalculator.longTermLossCarried, builder,
                    " to be carried forward for next financial years.");
        }
        // Results are copied onto newRegime field by field; as for the old regime, a new result
        // field reaches the reports only after it gets its own copy line here.
        newRegime.totalIncome = newCalculator.totalIncome;
        newRegime.totalExemption = newCalculator.totalExemption;
        newRegime.totalDeductions = newCalculator.totalDeductions;
        newRegime.netTaxableIncome = newCalculator.netTaxableIncome;
        newRegime.rebate87A = newCalculator.rebate87A;
        newRegime.marginalRelief = newCalculator.marginalRelief;
        newRegime.surcharge = newCalculator.surcharge;
        newRegime.cess = newCalculator.cess;
        newRegime.taxPayable = newCalculator.taxPayable;
        newRegime.taxRefund = newCalculator.taxRefund;
        newRegime.summary = newCalculator.summary;
        newRegime.salaryIncome = newCalculator.salaryIncome;
        newRegime.propertyIncome = newCalculator.propertyIncome;
        ((DiscountTiers) newCalculator.propertyDetails).tierThree = newCalculator.propertyStandardDeduction;
        newRegime.capitalGainsIncome = newCalculator.capitalGainsIncome;
        newRegime.businessIncome = newCalculator.businessIncome;
        newRegime.agricultureIncome = newCalculator.agricultureIncome;
        newRegime.otherSourcesIncome = newCalculator.otherSourcesIncome;
        newRegime.transportExemption = newCalculator.transportExemption;
        newRegime.conveyanceExemption = newCalculator.conveyanceExemption;
        newRegime.standardDeduction = newCalculator.standardDeduction;
        newRegime.npsDeductions = newCalculator.npsDeductions;
        newRegime.otherDeductions = newCalculator.otherDeductions;
        newRegime.tdsDeducted = newCalculator.tdsDeducted;
        newRegime.otherTaxesPaid = newCalculator.otherTaxesPaid;
        newRegime.section89Relief = newCalculator.section89Relief;
        newRegime.lotteryTax = newCalculator.lotteryTax;
        newRegime.cryptoTax = newCalculator.cryptoTax;
        newRegime.stcgTax = newCalculator.stcgTax;
        newRegime.ltcgTax = newCalculator.ltcgTax;
        newRegime.ltcgEquityTax = newCalculator.ltcgEquityTax;
        newRegime.additionalTaxesTotal = newCalculator.additionalTaxesTotal;
        newRegime.stcg = newCalculator.stcg;
        newRegime.ltcg = newCalculator.ltcg;
        newRegime.ltcgEquity = newCalculator.ltcgEquity;
        newRegime.shortTermLossCarried = newCalculator.shortTermLossCarried;
        newRegime.longTermLossCarried = newCalculator.longTermLossCarried;
        newRegime.slab1Tax = newCalculator.slab1Tax;
        newRegime.slab2Tax = newCalculator.slab2Tax;
        newRegime.slab3Tax = newCalculator.slab3Tax;
        newRegime.slab4Tax = newCalculator.slab4Tax;
        newRegime.slab5Tax = newCalculator.slab5Tax;
        newRegime.slab6Tax = newCalculator.slab6Tax;
        newRegime.slab7Tax = newCalculator.slab7Tax;
        newRegime.totalTax = newCalculator.totalTax;
        newRegime.agricultureTaxExemption = newCalculator.agricultureTaxExemption;
        newRegime.taxAfterAgriculture = newCalculator.taxAfterAgriculture;
        newRegime.slab1Label = newCalculator.slab1Label;
        newRegime.slab2Label = newCalculator.slab2Label;
        newRegime.slab3Label = newCalculator.slab3Label;
        newRegime.slab4Label = newCalculator.slab4Label;
        newRegime.slab5Label = (String) newCalculator.slab5Label;
        newRegime.slab6Label = (String) newCalculator.slab6Label;
        newRegime.slab7Label = (String) newCalculator.slab7Label;
        // The result screen (j_2 kind 18) reads the headline figures under these names.
        newRegime.amount10 = newRegime.taxRefund;
        newRegime.amount09 = newRegime.taxPayable;
        newRegime.amount01 = newRegime.totalIncome;
        newRegime.amount02 = newRegime.totalExemption;
        newRegime.amount03 = newRegime.totalDeductions;
        newRegime.title = newRegime.summary;
        // Three old-regime results are also stored under second field names next to the originals,
        // matching the headline copies made for the new regime just above.
        oldRegime.refundDue = oldRegime.taxRefund;
        oldRegime.totalExemptions = oldRegime.totalExemption;
        oldRegime.summaryText = oldRegime.summary;
        // The task is posted only after both regimes have been written back in full, so whatever
        // it reads sees finished figures; handler decides the thread on which it runs.
        androidx.activity.j_2 task = new androidx.activity.j_2(18, this);
        handler.post(task);
    }

    /**
     * Builds six row groups and posts them in one list, in this order: new regime, old regime,
     * income details, capital gains, exemptions and deductions. The new-regime rows are made right
     * here from a LinkedHashMap, while the other groups are built by ReportBuilder. Every figure
     * shown is read from the fields computeTaxes stored, so this job shows real values only after
     * that one has run.
     */
    private final void buildReports() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = new ArrayList<>();
        // A LinkedHashMap keeps insertion order, and that order becomes row order. Putting an
        // existing key replaces its value but keeps its first position, so keys must be unique,
        // which is why every Header and Divider key carries its own number.
        LinkedHashMap map = TableViews.pairsMap("Header1", "New Tax Regime", "Divider2", "Divider");
        StringBuilder builder = new StringBuilder("Income Tax Report : FY ");
        LoanState newRegime = this.newRegime;
        EffectUtils.appendAndPut3(builder, ((PersonalDetails) newRegime.personalDetails).financialYear, map, "Header3");
        map.put("Divider4", "Divider");
        map.put("Header5", "Personal Details");
        map.put("Age Group", ((PersonalDetails) newRegime.personalDetails).ageGroup);
        TableViews.putBuilderValue(new StringBuilder(), ((PersonalDetails) newRegime.personalDetails).residence, "\n", map,
                "Place of residence\n");
        map.put("Number of children", ((PersonalDetails) newRegime.personalDetails).childrenCount);
        map.put("Divider6", "Divider");
        map.put("Header7", "Income Details");
        // Java evaluates arguments before making a call, so the innermost call runs first: the
        // Salary row and then the Property row are inserted before the outer put adds the Capital
        // Gains key. Every nested chain in this file inserts its rows from the inside out in this
        // way, which matches reading order.
        map.put("Income from \nCapital Gains",
                EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                newRegime.salaryIncome, map), newRegime.propertyIncome, map)
                .append(CurrencyFormatter.formatAmount(newRegime.capitalGainsIncome)).append("\n").toString());
        map.put("Income from \nOther Sources",
                EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ", new StringBuilder("Rs. "),
                newRegime.businessIncome, map).append(CurrencyFormatter.formatAmount(newRegime.otherSourcesIncome))
                .append("\n").toString());
        StringBuilder builder1 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(newRegime.totalIncome, builder1, map, "Total Income (A)");
        map.put("Divider8", "Divider");
        map.put("Header9", "Exemption Details");
        StringBuilder builder2 = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ", new StringBuilder("Rs. "),
                newRegime.transportExemption, map), newRegime.conveyanceExemption, map);
        EffectUtils.appendAmountAndPut(newRegime.totalExemption, builder2, map, "Total Exemption (B)");
        map.put("Divider10", "Divider");
        map.put("Header11", "Deduction Details");
        StringBuilder builder3 = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ",
                EffectUtils.putAmountAndStartNew("Standard Deduction", "Rs. ", newRegime.standardDeduction, map),
                newRegime.npsDeductions, map), newRegime.otherDeductions, map);
        EffectUtils.appendAmountAndPut(newRegime.totalDeductions, builder3, map, "Total Deductions (C)");
        map.put("Divider12", "Divider");
        map.put("Header13", "Net Taxable Income");
        TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "),
                newRegime.netTaxableIncome, map);
        map.put("Divider14", "Divider");
        map.put("Header15", "Tax Slabs");
        // Slab rows are keyed by their labels, so two slabs sharing a label would collapse into
        // one row, and a label containing Header or Divider would be drawn as that kind of row by
        // the loop below.
        TableViews.putAmountLine("\n", newRegime.slab1Label, new StringBuilder("Rs. "), newRegime.slab1Tax, map);
        TableViews.putAmountLine("\n", newRegime.slab2Label, new StringBuilder("Rs. "), newRegime.slab2Tax, map);
        TableViews.putAmountLine("\n", newRegime.slab3Label, new StringBuilder("Rs. "), newRegime.slab3Tax, map);
        TableViews.putAmountLine("\n", newRegime.slab4Label, new StringBuilder("Rs. "), newRegime.slab4Tax, map);
        TableViews.putAmountLine("\n", (String) newRegime.slab5Label, new StringBuilder("Rs. "), newRegime.slab5Tax, map);
        TableViews.putAmountLine("\n", (String) newRegime.slab6Label, new StringBuilder("Rs. "), newRegime.slab6Tax, map);
        map.put((String) newRegime.slab7Label, "Rs. " + CurrencyFormatter.formatAmount(newRegime.slab7Tax) + "\n");
        StringBuilder builder4 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(newRegime.totalTax, builder4, map, "Total Tax (F)");
        // decimal is the zero used for the refund test further down; the agricultural rows use
        // agricultureApplied instead.
        BigDecimal decimal = BigDecimal.ZERO;
        // The agricultural rows, and the letter G instead of F in the payable or refund formula,
        // appear only when the tax integrated agricultural income.
        if (agricultureApplied(newRegime)) {
            TableViews.putAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", newRegime.agricultureTaxExemption, map);
            TableViews.putAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)",
                    newRegime.taxAfterAgriculture, map);
        }
        map.put("Divider16", "Divider");
        map.put("Header17", "Tax Rebate");
        TableViews.putAmountWithSuffix("\n", "Tax rebate under \nSection 87A (H)", newRegime.rebate87A, map);
        TableViews.putAmountWithSuffix("\n", "Marginal relief under \nSection 87A (H)", newRegime.marginalRelief, map);
        map.put("Divider18", "Divider");
        map.put("Header19", "Additional Taxes");
        // Rows alternate between an amount and its tax: each put's value expression first inserts
        // the tax row for the previous item, and only then adds its own key. The resulting order
        // is STCG, STCG tax, LTCG, LTCG tax, LTCG equity, its tax, lottery income, lottery tax,
        // crypto income, crypto tax.
        map.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(newRegime.stcg) + "\n");
        map.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.appendEncodedAndStartNew("STCG tax at 20%", "Rs. ", new StringBuilder("Rs. "),
                newRegime.stcgTax, map).append(CurrencyFormatter.formatAmount(newRegime.ltcg))
                .append("\n").toString());
        map.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 12.5%", "Rs. ", new StringBuilder("Rs. "),
                newRegime.ltcgTax, map).append(CurrencyFormatter.formatAmount(newRegime.ltcgEquity))
                .append("\n").toString());
        map.put("Income from\nLottery, puzzles",
                EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 12.5%", "Rs. ", new StringBuilder("Rs. "),
                newRegime.ltcgEquityTax, map)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) newRegime.otherSources).yearFive))
                .append("\n").toString());
        map.put("Income from\nCrypto assets",
                EffectUtils.appendEncodedAndStartNew("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "),
                newRegime.lotteryTax, map)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) newRegime.otherSources).yearSix))
                .append("\n").toString());
        StringBuilder builder5 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(newRegime.cryptoTax, builder5, map, "Crypto tax at 30%");
        EffectUtils.putAmountThenPair(newRegime.additionalTaxesTotal, map, "Additional Taxes Total (I)", "Divider20", "Divider");
        // putAndStartNew inserts the Header21 title first, so the surcharge and cess rows land
        // under it in the right place.
        TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
                EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ",
                EffectUtils.putAndStartNew(map, "Header21", "Surcharge & Cess", "Rs. "), newRegime.surcharge, map),
                newRegime.cess, map);
        map.put("Divider22", "Divider");
        map.put("Header23", "Tax Liability");
        TableViews.putAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", newRegime.tdsDeducted, map);
        map.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountValue(newRegime.otherTaxesPaid));
        TableViews.putAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", newRegime.section89Relief, map);
        // The closing line shows the refund when taxRefund is positive and the payable amount
        // otherwise; its formula text names G instead of F under the same agricultureApplied test
        // that added the agricultural rows.
        int compareTo = newRegime.taxRefund.compareTo(decimal);
        if (compareTo == 1) {
            BigDecimal refund = newRegime.taxRefund;
            if (agricultureApplied(newRegime)) {
                TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "),
                        refund, map);
            } else {
                TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "),
                        refund, map);
            }
        } else {
            BigDecimal payable = newRegime.taxPayable;
            if (agricultureApplied(newRegime)) {
                TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)",
                        new StringBuilder("Rs. "), payable, map);
            } else {
                TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)",
                        new StringBuilder("Rs. "), payable, map);
            }
        }
        map.put("Divider24", "Divider");
        map.put("Header25", "Capital Loss to be carried forward");
        StringBuilder builder6 = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ",
                new StringBuilder("Rs. "), newRegime.shortTermLossCarried, map);
        EffectUtils.appendAmountAndPut(newRegime.longTermLossCarried, builder6, map, "Long Term Capital Loss");
        map.put("Divider26", "Divider");
        IncomeTax2027Activity activity = this.activity;
        activity.getResources().getColor(R.color.report_header_text_color);
        // Only the header and cell text colours are passed to the row views below, and the same
        // pair is used for every row.
        int color1 = activity.getResources().getColor(R.color.table_header_text_color);
        int color2 = activity.getResources().getColor(R.color.table_cell_text_color);
        activity.getResources().getColor(R.color.table_footer_text_color);
        // i counts rows since the last header and chooses the background. A header sets it to 0
        // and every row, dividers included, then adds one, so the first data row after a header
        // has i of 1 and gets the odd-row background, and the next one the even. A divider between
        // data rows shifts the striping by one.
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            ViewGroup group = new TableRow(activity);
            // The row kind depends on a substring test on the key: a key containing Header becomes
            // one title cell spanning both columns, a key containing Divider becomes one empty
            // spanning cell, and any other key becomes a label cell beside a value cell.
            if (key.contains("Header")) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = 2;
                TextView view = new TextView(activity);
                view.setLayoutParams(params);
                view.setBackgroundResource(R.drawable.custom_table_header);
                view.setGravity(17);
                view.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                view.setTextColor(color1);
                view.setText(value);
                group.addView(view);
                i = 0;
            } else if (key.contains("Divider")) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = 2;
                TextView view = new TextView(activity);
                view.setLayoutParams(params);
                view.setText("");
                group.addView(view);
            } else {
                int i1 = i % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                // Both cells of a data row share the same background, so striping covers the whole
                // row; the key goes into the first cell and the value into the second.
                for (int i2 = 0; i2 < 2; i2++) {
                    TextView view = new TextView(activity);
                    view.setBackgroundResource(i1);
                    view.setGravity(3);
                    view.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                    view.setTextColor(color2);
                    if (i2 == 0) {
                        view.setText(key);
                    } else {
                        view.setText(value);
                    }
                    group.addView(view);
                }
            }
            // Rows collect in list1, which becomes the first entry of list, ahead of every group
            // built by ReportBuilder.
            list1.add(group);
            i++;
        }
        list.add(list1);
        ArrayList list2 = new ArrayList<>();
        // The old-regime map follows the same layout as the new-regime one and adds rows for the
        // six old-regime exemptions, section 80C, professional tax, donations and rental property
        // loss.
        LinkedHashMap map1 = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        StringBuilder builder7 = new StringBuilder("Income Tax Report : FY ");
        TaxCalculator oldRegime = this.oldRegime;
        EffectUtils.appendAndPut3(builder7, ((PersonalDetails) oldRegime.personalDetails).financialYear, map1, "Header3");
        map1.put("Divider4", "Divider");
        map1.put("Header5", "Personal Details");
        map1.put("Age Group", ((PersonalDetails) oldRegime.personalDetails).ageGroup);
        TableViews.putBuilderValue(new StringBuilder(), ((PersonalDetails) oldRegime.personalDetails).residence, "\n", map1,
                "Place of residence\n");
        map1.put("Number of children", ((PersonalDetails) oldRegime.personalDetails).childrenCount);
        map1.put("Divider6", "Divider");
        map1.put("Header7", "Income Details");
        map1.put("Income from \nCapital Gains",
                EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.salaryIncome, map1), oldRegime.propertyIncome, map1)
                .append(CurrencyFormatter.formatAmount(oldRegime.capitalGainsIncome)).append("\n").toString());
        map1.put("Income from \nOther Sources",
                EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.businessIncome, map1).append(CurrencyFormatter.formatAmount(oldRegime.otherSourcesIncome))
                .append("\n").toString());
        StringBuilder builder8 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.totalIncome, builder8, map1, "Total Income (A)");
        map1.put("Divider8", "Divider");
        map1.put("Header9", "Exemption Details");
        StringBuilder builder9 = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Uniform Bills", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Children Hostel", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Children Education", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Leave Travel (LTA)", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.hraExemption, map1), oldRegime.ltaExemption, map1), oldRegime.childrenEducationExemption, map1),
                oldRegime.childrenHostelExemption, map1), oldRegime.uniformExemption, map1), oldRegime.conveyanceExemption,
                map1);
        EffectUtils.appendAmountAndPut(oldRegime.totalExemption, builder9, map1, "Total Exemption (B)");
        map1.put("Divider10", "Divider");
        map1.put("Header11", "Deduction Details");
        StringBuilder builder10 = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Section 80C", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Standard Deduction", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.standardDeduction, map1), oldRegime.section80C, map1), oldRegime.npsDeductions, map1),
                oldRegime.otherDeductions, map1);
        EffectUtils.appendAmountAndPut(oldRegime.totalDeductions, builder10, map1, "Total Deductions (C)");
        map1.put("Divider12", "Divider");
        map1.put("Header13", "Net Taxable Income");
        // Professional tax (D) and donations (E) are inserted ahead of the net taxable income row,
        // whose label lists them among the amounts taken off total income.
        TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C - D - E)",
                EffectUtils.appendEncodedAndStartNew("Donations Paid (E) ", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.professionalTax, map1), oldRegime.donationsPaid, map1), oldRegime.netTaxableIncome, map1);
        map1.put("Divider14", "Divider");
        map1.put("Header15", "Tax Slabs");
        TableViews.putAmountLine("\n", oldRegime.slab1Label, new StringBuilder("Rs. "), oldRegime.slab1Tax, map1);
        TableViews.putAmountLine("\n", oldRegime.slab2Label, new StringBuilder("Rs. "), oldRegime.slab2Tax, map1);
        TableViews.putAmountLine("\n", oldRegime.slab3Label, new StringBuilder("Rs. "), oldRegime.slab3Tax, map1);
        // The fourth old-regime slab row is skipped when its label is empty, while the new-regime
        // table always adds all seven slabs.
        if (!oldRegime.slab4Label.isEmpty()) {
            TableViews.putAmountLine("\n", oldRegime.slab4Label, new StringBuilder("Rs. "), oldRegime.slab4Tax, map1);
        }
        StringBuilder builder11 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.totalTax, builder11, map1, "Total Tax (F)");
        // Here the agricultural rows appear for any positive agricultural income, without the two
        // thresholds agricultureApplied checks; the refund or payable formula below switches to G
        // on the same positive-income test.
        BigDecimal agricultureIncome2 = oldRegime.agricultureIncome;
        BigDecimal decimal1 = BigDecimal.ZERO;
        if (agricultureIncome2.compareTo(decimal1) == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", oldRegime.agricultureTaxExemption, map1);
            TableViews.putAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)",
                    oldRegime.taxAfterAgriculture, map1);
        }
        map1.put("Divider16", "Divider");
        map1.put("Header17", "Tax Rebate");
        TableViews.putAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", oldRegime.rebate87A, map1);
        map1.put("Divider18", "Divider");
        map1.put("Header19", "Additional Taxes");
        map1.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(oldRegime.stcg) + "\n");
        map1.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.appendEncodedAndStartNew("STCG tax at 20%", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.stcgTax, map1).append(CurrencyFormatter.formatAmount(oldRegime.ltcg))
                .append("\n").toString());
        map1.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 12.5%", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.ltcgTax, map1).append(CurrencyFormatter.formatAmount(oldRegime.ltcgEquity))
                .append("\n").toString());
        map1.put("Income from\nLottery, puzzles",
                EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 12.5%", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.ltcgEquityTax, map1)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) oldRegime.otherSources).yearFive))
                .append("\n").toString());
        map1.put("Income from\nCrypto assets",
                EffectUtils.appendEncodedAndStartNew("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "),
                oldRegime.lotteryTax, map1)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) oldRegime.otherSources).yearSix))
                .append("\n").toString());
        StringBuilder builder12 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.cryptoTax, builder12, map1, "Crypto tax at 30%");
        EffectUtils.putAmountThenPair(oldRegime.additionalTaxesTotal, map1, "Additional Taxes Total (I)", "Divider20", "Divider");
        TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
                EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ",
                EffectUtils.putAndStartNew(map1, "Header21", "Surcharge & Cess", "Rs. "), oldRegime.surcharge, map1),
                oldRegime.cess, map1);
        map1.put("Divider22", "Divider");
        map1.put("Header23", "Tax Liability");
        TableViews.putAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", oldRegime.tdsDeducted, map1);
        map1.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountValue(oldRegime.otherTaxesPaid));
        TableViews.putAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", oldRegime.section89Relief, map1);
        int compareTo1 = oldRegime.taxRefund.compareTo(decimal1);
        BigDecimal agricultureIncome3 = oldRegime.agricultureIncome;
        if (compareTo1 == 1) {
            int compareTo2 = agricultureIncome3.compareTo(decimal1);
            BigDecimal refund = oldRegime.taxRefund;
            if (compareTo2 == 1) {
                TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "),
                        refund, map1);
            } else {
                TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "),
                        refund, map1);
            }
        } else {
            int compareTo2 = agricultureIncome3.compareTo(decimal1);
            BigDecimal payable = oldRegime.taxPayable;
            if (compareTo2 == 1) {
                TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)",
                        new StringBuilder("Rs. "), payable, map1);
            } else {
                TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)",
                        new StringBuilder("Rs. "), payable, map1);
            }
        }
        map1.put("Divider24", "Divider");
        map1.put("Header25", "Capital Loss to be carried forward");
        StringBuilder builder13 = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ",
                new StringBuilder("Rs. "), oldRegime.shortTermLossCarried, map1);
        EffectUtils.appendAmountAndPut(oldRegime.longTermLossCarried, builder13, map1, "Long Term Capital Loss");
        map1.put("Divider26", "Divider");
        map1.put("Header27", "Property Loss to be carried forward");
        StringBuilder builder14 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.rentalPropertyLoss, builder14, map1, "Rental Property Loss");
        map1.put("Divider28", "Divider");
        // The old-regime rows go through ReportBuilder.appendFdMonthlyTableRows into their own
        // list, list2, instead of the inline loop used for the new regime.
        ReportBuilder.appendFdMonthlyTableRows(activity, list2, map1);
        list.add(list2);
        ArrayList list3 = new ArrayList<>();
        // The Income Report shows only old-regime figures, and each section ends in a lettered
        // total. The closing total-income line is stored under the key Header13, with its label
        // text and amount together as the value.
        LinkedHashMap map2 = new LinkedHashMap<>();
        EffectUtils.appendAndPut3(new StringBuilder("Income Report : FY "),
                ((PersonalDetails) oldRegime.personalDetails).financialYear, map2, "Header1");
        map2.put("Divider2", "Divider");
        map2.put("Header3", "Income from Salary");
        // Salary rows follow the Totals field order: Basic Pay amountOne, DA amountTwo, HRA
        // amountThree, LTA amountFour, Medical amountFive, Transport amountSix, Conveyance
        // amountSeven, Children Education amountEight, Children Hostel amountNine, Uniform
        // amountTen, Arrears amountEleven, employer NPS amountTwelve and Other amountThirteen.
        StringBuilder builder15 = EffectUtils.appendEncodedAndStartNew("Children Hostel Allowance", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Children Education Allowance", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Conveyance Allowance", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Transport Allowance", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Medical Allowance", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LTA (Leave Travel Allowance)", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("HRA (House Rent Allowance)", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("DA (Dearness Allowance)", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Basic Pay", "Rs. ", new StringBuilder("Rs. "),
                ((Totals) oldRegime.salaryDetails).amountOne, map2), ((Totals) oldRegime.salaryDetails).amountTwo,
                map2), ((Totals) oldRegime.salaryDetails).amountThree, map2), ((Totals) oldRegime.salaryDetails).amountFour, map2),
                ((Totals) oldRegime.salaryDetails).amountFive, map2),
                ((Totals) oldRegime.salaryDetails).amountSix, map2),
                ((Totals) oldRegime.salaryDetails).amountSeven, map2),
                ((Totals) oldRegime.salaryDetails).amountEight, map2),
                ((Totals) oldRegime.salaryDetails).amountNine, map2);
        EffectUtils.appendAmountAndPut(((Totals) oldRegime.salaryDetails).amountTen, builder15, map2, "Uniform Allowance");
        map2.put("Salary Arrears", CurrencyFormatter.formatAmountValue(((Totals) oldRegime.salaryDetails).amountEleven));
        StringBuilder builder16 = EffectUtils.appendEncodedAndStartNew("Other Allowance", "Rs. ",
                EffectUtils.putAmountAndStartNew("Employer's NPS contribution", "Rs. ",
                ((Totals) oldRegime.salaryDetails).amountTwelve, map2), ((Totals) oldRegime.salaryDetails).amountThirteen,
                map2);
        EffectUtils.appendAmountAndPut(oldRegime.salaryIncome, builder16, map2, "Total (A)");
        map2.put("Divider4", "Divider");
        map2.put("Header5", "Income from Property");
        // Property rows use tierOne as rent received, tierTwo as municipal tax, tierThree as the
        // standard deduction that computeTaxes wrote back, and tierFour as loan interest, which is
        // the key that receives the final appended value.
        map2.put("Property Loan\nInterest Paid",
                EffectUtils.appendEncodedAndStartNew("Standard Deduction", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Municipal Tax Paid", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Rent Received", "Rs. ", new StringBuilder("Rs. "),
                ((DiscountTiers) oldRegime.propertyDetails).tierOne, map2),
                ((DiscountTiers) oldRegime.propertyDetails).tierTwo, map2),
                ((DiscountTiers) oldRegime.propertyDetails).tierThree, map2)
                .append(CurrencyFormatter.formatAmount(((DiscountTiers) oldRegime.propertyDetails).tierFour))
                .append("\n").toString());
        StringBuilder builder17 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.propertyIncome, builder17, map2, "Total (B)");
        map2.put("Divider6", "Divider");
        map2.put("Header7", "Income from Capital Gains");
        // Only capitalGainsIncome, the slab-rate short-term gains, appears in this section; it
        // fills both the single detail row and Total (C).
        map2.put("Short Term Capital Gain\n(not covered under\nSection 111A)",
                "Rs. " + CurrencyFormatter.formatAmount(oldRegime.capitalGainsIncome) + "\n\n");
        StringBuilder builder18 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.capitalGainsIncome, builder18, map2, "Total (C)");
        map2.put("Divider8", "Divider");
        map2.put("Header9", "Income from Business or Profession");
        StringBuilder builder19 = EffectUtils.appendEncodedAndStartNew("Expenses Incurred", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income earned", "Rs. ", new StringBuilder("Rs. "),
                ((Bounds2) oldRegime.businessDetails).minValue, map2),
                ((Bounds2) oldRegime.businessDetails).maxValue, map2);
        EffectUtils.appendAmountAndPut(oldRegime.businessIncome, builder19, map2, "Total (D)");
        map2.put("Divider10", "Divider");
        map2.put("Header11", "Income from Other Sources");
        StringBuilder builder20 = new StringBuilder("Rs. ");
        EffectUtils.appendAmountAndPut(((YearlyTotals) oldRegime.otherSources).yearOne, builder20, map2,
                "Savings Bank (SB) Interest");
        map2.put("FD and RD Account Interest",
                CurrencyFormatter.formatAmountValue(((YearlyTotals) oldRegime.otherSources).yearTwo));
        TableViews.putAmountWithSuffix("\n", "Dividends from \nShares & Mutual Funds",
                ((YearlyTotals) oldRegime.otherSources).yearThree, map2);
        map2.put("EPF interest from\nemployee's contributions\nover Rs. 2.5 Lakhs",
                CurrencyFormatter.formatAmountValue(((YearlyTotals) oldRegime.otherSources).yearFour).concat("\n\n"));
        map2.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling",
                "Rs. " + CurrencyFormatter.formatAmount(((YearlyTotals) oldRegime.otherSources).yearFive) + "\n\n");
        map2.put("Crypto (Virtual\ndigital assets)",
                "Rs. " + CurrencyFormatter.formatAmount(((YearlyTotals) oldRegime.otherSources).yearSix) + "\n");
        StringBuilder builder21 = EffectUtils.appendEncodedAndStartNew("Any other Income", "Rs. ", new StringBuilder("Rs. "),
                ((YearlyTotals) oldRegime.otherSources).yearSeven, map2);
        EffectUtils.appendAmountAndPut(oldRegime.otherSourcesIncome, builder21, map2, "Total (E)");
        StringBuilder builder22 = EffectUtils.putAndStartNew(map2, "Divider12", "Divider",
                "Total Income (A + B + C + D + E) = Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.totalIncome, builder22, map2, "Header13");
        ReportBuilder.appendFdMonthlyTableRows(activity, list3, map2);
        list.add(list3);
        // A new map is built for each capital gain record and turned into rows in list4; header
        // numbering restarts for every record because each map starts empty.
        ArrayList list4 = new ArrayList<>();
        ArrayList capitalGains = oldRegime.capitalGains;
        int size = capitalGains.size();
        int i1 = 1;
        int i2 = 0;
        while (i2 < size) {
            Object item = capitalGains.get(i2);
            i2++;
            Record record = (Record) item;
            LinkedHashMap map3 = new LinkedHashMap<>();
            // The report title and its divider are added only while i1 is 1, its starting value,
            // so they appear once, above the first record.
            if (i1 == 1) {
                EffectUtils.appendAndPut3(new StringBuilder("Capital Gains Report : FY "),
                        ((PersonalDetails) oldRegime.personalDetails).financialYear, map3, "Header0");
                map3.put("Divider0", "Divider");
            }
            EffectUtils.appendAndPut3(EffectUtils.numberedBuilder(i1, "(", ") Asset Type - "), record.memo, map3, "Header1");
            int category = record.sequence;
            // The quantity row depends on sequence: 0 and 1 show shares, 2 and 3 show units, 6 and
            // 7 show bonds, and 4, 5 or any other value show no quantity row.
            if (category != 0 && category != 1) {
                if (category != 2 && category != 3) {
                    if (category == 6 || category == 7) {
                        map3.put("Number of Bonds", String.valueOf(record.ratio));
                    }
                } else {
                    map3.put("Number of Units", String.valueOf(record.ratio));
                }
            } else {
                map3.put("Number of Shares", String.valueOf(record.ratio));
            }
            map3.put("Header2", "Purchase Details");
            Date purchaseDate = record.openedAt;
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            StringBuilder builder23 = EffectUtils.appendEncodedAndStartNew("Purchase Expenses", "Rs. ",
                    EffectUtils.appendEncodedAndStartNew("Purchase Cost", "Rs. ",
                    TableViews.putDateAndStartNew(dateFormat, purchaseDate, map3, "Purchase Date", "Rs. "),
                    record.low, map3), record.high, map3);
            EffectUtils.appendAmountAndPut(record.premiumPaid, builder23, map3, "Total Purchase Cost");
            // Indexed purchase cost is shown only when verified is set; the indexed improvement
            // cost further down follows the same rule.
            if (record.verified) {
                StringBuilder builder24 = new StringBuilder("Rs. ");
                EffectUtils.appendAmountAndPut(record.indexedPurchaseCost, builder24, map3, "Indexed Total Purchase Cost");
            }
            // i4 is the next free header number. Header3 goes to the FMV section when flagged is
            // set, so numbering then continues at 4, otherwise at 3. Example: flagged with
            // sequence 4 gives Improvement Header4, Sale Header5, Capital Gain Header6 and
            // Divider7; neither gives Sale Header3, Capital Gain Header4 and Divider5.
            int i4;
            if (record.flagged) {
                TableViews.putAmountLine("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                        EffectUtils.putAndStartNew(map3, "Header3", "Fair Market Value (FMV)", "Rs. "),
                        record.fmvPurchaseCost, map3);
                i4 = 4;
            } else {
                i4 = 3;
            }
            // Only sequence 4 gets an improvement section, and that section takes the next header
            // number and pushes the later ones up by one.
            if (record.sequence == 4) {
                StringBuilder builder24 = new StringBuilder("Header");
                int i5 = i4 + 1;
                TableViews.putNumberedKey(builder24, i4, map3, "Improvement Details");
                StringBuilder builder25 = TableViews.putDateAndStartNew(dateFormat, record.updatedAt, map3,
                        "Improvement Date", "Rs. ");
                EffectUtils.appendAmountAndPut(record.peak, builder25, map3, "Improvement Cost");
                if (record.verified) {
                    StringBuilder builder26 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(record.indexedImprovementCost, builder26, map3, "Indexed Improvement Cost");
                }
                i4 = i5;
            }
            TableViews.putNumberedKey(new StringBuilder("Header"), i4, map3, "Sale Details");
            // The builder returned here starts with Header instead of Rs., because it is the
            // builder putNumberedKey receives for the Capital Gain section, just like the explicit
            // new StringBuilder("Header") used for the other section headers.
            StringBuilder builder24 = EffectUtils.appendEncodedAndStartNew("Net Sold Price", "Header",
                    EffectUtils.appendEncodedAndStartNew("Sold Expenses", "Rs. ",
                    EffectUtils.appendEncodedAndStartNew("Sold Price", "Rs. ",
                    TableViews.putDateAndStartNew(dateFormat, record.closedAt, map3, "Sold Date", "Rs. "),
                    record.opening, map3), record.closing, map3), record.drawdown, map3);
            int i5 = i4 + 2;
            TableViews.putNumberedKey(builder24, i4 + 1, map3, "Capital Gain");
            map3.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(record.count).concat("\n"));
            TableViews.putBuilderValue(new StringBuilder(), record.comment, "\n", map3, "Capital Gain Type\n");
            String gainType = record.comment;
            String[] labels = LanvaRaConstants.gainLossLabels;
            // A gain record shows its amount, and long-term gains of sequence 0 or 2 also show
            // hedge as the taxable amount; a loss record shows marginRate between Rs. ( and ). A
            // comment that contains neither label gets no amount row.
            if (gainType.contains(labels[0])) {
                StringBuilder builder25 = new StringBuilder("Rs. ");
                EffectUtils.appendAmountAndPut(record.marginRate, builder25, map3, "Capital Gain Amount");
                int category1 = record.sequence;
                if ((category1 == 0 || category1 == 2) && record.comment.contains("Long Term")) {
                    StringBuilder builder26 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(record.hedge, builder26, map3, "Taxable Capital Gain Amount");
                }
            } else if (record.comment.contains(labels[1])) {
                TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.marginRate, map3);
            }
            // The divider takes the number after the last header, and the value returned becomes
            // i1 for the next record, which is what ends the first-record title test.
            i1 = TableViews.putNumberedAndAdvance("Divider", i5, map3, "Divider", i1, 1);
            ReportBuilder.appendFdMonthlyTableRows(activity, list4, map3);
        }
        list.add(list4);
        ArrayList list5 = new ArrayList<>();
        // The Exemptions Report lists each old-regime exemption result next to the inputs it is
        // compared with: salary amounts from Totals and values read from the exemptionDetails
        // fields.
        LinkedHashMap map3 = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        EffectUtils.appendAndPut3(new StringBuilder("Exemptions Report : FY "),
                ((PersonalDetails) oldRegime.personalDetails).financialYear, map3, "Header3");
        map3.put("Divider4", "Divider");
        map3.put("Header5", "HRA (House Rent Allowance) Exemption");
        // The label of the second HRA row is built at run time: the builder returned with the
        // prefix 2) has the string field v of exemptionDetails appended, and that text becomes the
        // key for the row holding B. The outer put then stores C under the third row's label.
        map3.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
                EffectUtils.appendEncodedAndStartNew(EffectUtils.appendEncodedAndStartNew("1) HRA received", "2) ",
                EffectUtils.appendEncodedAndStartNew("House rent paid", "Rs. ", new StringBuilder("Rs. "),
                (BigDecimal) ((hy) oldRegime.exemptionDetails).w, map3),
                ((Totals) oldRegime.salaryDetails).amountThree, map3).append((String) ((hy) oldRegime.exemptionDetails).v).toString(),
                "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((hy) oldRegime.exemptionDetails).B, map3)
                .append(CurrencyFormatter.formatAmount((BigDecimal) ((hy) oldRegime.exemptionDetails).C)).append("\n")
                .toString());
        TableViews.putAmountLine("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "),
                oldRegime.hraExemption, map3);
        map3.put("Divider6", "Divider");
        map3.put("Header7", "LTA (Leave Travel Allowance) Exemption");
        StringBuilder builder23 = EffectUtils.appendEncodedAndStartNew("LTA spent", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LTA received", "Rs. ", new StringBuilder("Rs. "),
                ((Totals) oldRegime.salaryDetails).amountFour, map3), (BigDecimal) ((hy) oldRegime.exemptionDetails).x, map3);
        EffectUtils.appendAmountAndPut(oldRegime.ltaExemption, builder23, map3, "LTA Exempted (B)");
        map3.put("Divider8", "Divider");
        map3.put("Header9", "Conveyance Allowance Exemption");
        // The conveyance section shows amountSeven both as received and as exempted; the exempted
        // row does not read oldRegime.conveyanceExemption.
        map3.put("Conveyance allowance\nreceived",
                "Rs. " + CurrencyFormatter.formatAmount(((Totals) oldRegime.salaryDetails).amountSeven) + "\n");
        TableViews.putAmountLine("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "),
                ((Totals) oldRegime.salaryDetails).amountSeven, map3);
        map3.put("Divider10", "Divider");
        map3.put("Header11", "Children Education Allowance Exemption");
        map3.put("Children education\nallowance received",
                "Rs. " + CurrencyFormatter.formatAmount(((Totals) oldRegime.salaryDetails).amountEight) + "\n");
        map3.put("Children education\nexpenses",
                "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) ((hy) oldRegime.exemptionDetails).y) + "\n");
        TableViews.putAmountLine("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "),
                oldRegime.childrenEducationExemption, map3);
        map3.put("Divider12", "Divider");
        map3.put("Header13", "Children Hostel Allowance Exemption");
        map3.put("Children hostel\nallowance received",
                "Rs. " + CurrencyFormatter.formatAmount(((Totals) oldRegime.salaryDetails).amountNine) + "\n");
        map3.put("Hostel\nexpenses", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) ((hy) oldRegime.exemptionDetails).z) + "\n");
        TableViews.putAmountLine("\n", "Hostel expenses\nexempted (D)", new StringBuilder("Rs. "),
                oldRegime.childrenHostelExemption, map3);
        map3.put("Divider14", "Divider");
        map3.put("Header15", "Uniform Allowance Exemption");
        map3.put("Uniform allowance\nreceived",
                "Rs. " + CurrencyFormatter.formatAmount(((Totals) oldRegime.salaryDetails).amountTen) + "\n");
        TableViews.putAmountLine("\n", "Uniform allowance\nexempted (E)",
                EffectUtils.appendEncodedAndStartNew("Uniform expenses", "Rs. ", new StringBuilder("Rs. "),
                (BigDecimal) ((hy) oldRegime.exemptionDetails).A, map3), oldRegime.uniformExemption, map3);
        // The total-exemptions line is stored under Header17, with its label and amount together
        // as the value.
        StringBuilder builder24 = EffectUtils.putAndStartNew(map3, "Divider16", "Divider",
                "Total Exemptions (A + B + C + D + E) = Rs. ");
        EffectUtils.appendAmountAndPut(oldRegime.totalExemption, builder24, map3, "Header17");
        ReportBuilder.appendFdMonthlyTableRows(activity, list5, map3);
        list.add(list5);
        // The sixth and last group comes ready-made from ReportBuilder.buildDeductionsReportAlt2,
        // built from oldRegime.
        list.add(ReportBuilder.buildDeductionsReportAlt2(activity, oldRegime));
        // These row groups are posted with kind 0, while the HTML job posts kind 1 with a list of
        // Uris, so the two results differ by that number.
        ReportCallback callback = new ReportCallback(this, 0, list);
        handler.post(callback);
    }

    @Override
    public final void run() {
        // Each run dispatches on mode; nothing here checks that computeTaxes has run before a
        // report job, so callers must order the jobs themselves.
        switch (mode) {
            case 0:
                computeTaxes();
                return;
            case 1:
                buildReports();
                return;
            default:
                {
                    // Writes six HTML files in order: old-regime report, capital gains, income,
                    // exemptions, deductions and new-regime report. A Uri is added only when
                    // saveReport returns non-null, so a failed save shifts the later Uris down and
                    // the list may hold fewer than six.
                    ArrayList list = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    LinkedHashMap map = new LinkedHashMap<>();
                    StringBuilder builder1 = new StringBuilder("Income Tax Report - FY ");
                    TaxCalculator oldRegime = this.oldRegime;
                    EffectUtils.appendAndPut3(builder1, ((PersonalDetails) oldRegime.personalDetails).financialYear, map, "Header1");
                    map.put("Header2", "Personal Details");
                    map.put("Age Group", ((PersonalDetails) oldRegime.personalDetails).ageGroup);
                    // Unlike the table version, residence is stored as it is, without the trailing
                    // newline that the on-screen row adds.
                    map.put("Place of residence", ((PersonalDetails) oldRegime.personalDetails).residence);
                    map.put("Number of children", ((PersonalDetails) oldRegime.personalDetails).childrenCount);
                    map.put("Divider3", "Divider");
                    map.put("Header4", "Income Details");
                    StringBuilder builder2 = EffectUtils.appendEncodedAndStartNew("Income from Other Sources", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income from Capital Gains", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                            oldRegime.salaryIncome, map), oldRegime.propertyIncome, map), oldRegime.capitalGainsIncome,
                            map), oldRegime.businessIncome, map), oldRegime.otherSourcesIncome, map);
                    EffectUtils.appendAmountAndPut(oldRegime.totalIncome, builder2, map, "Total Income (A)");
                    map.put("Divider5", "Divider");
                    map.put("Header6", "Exemption Details");
                    StringBuilder builder3 = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Uniform Bills", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Children Hostel", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Children Education", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Leave Travel (LTA)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "),
                            oldRegime.hraExemption, map), oldRegime.ltaExemption, map), oldRegime.childrenEducationExemption,
                            map), oldRegime.childrenHostelExemption, map), oldRegime.uniformExemption, map),
                            oldRegime.conveyanceExemption, map);
                    EffectUtils.appendAmountAndPut(oldRegime.totalExemption, builder3, map, "Total Exemption (B)");
                    map.put("Divider7", "Divider");
                    map.put("Header8", "Deduction Details");
                    StringBuilder builder4 = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Section 80C", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Standard Deduction", "Rs. ", new StringBuilder("Rs. "),
                            oldRegime.standardDeduction, map), oldRegime.section80C, map), oldRegime.npsDeductions,
                            map), oldRegime.otherDeductions, map);
                    EffectUtils.appendAmountAndPut(oldRegime.totalDeductions, builder4, map, "Total Deductions (C)");
                    map.put("Divider9", "Divider");
                    map.put("Header10", "Net Taxable Income");
                    StringBuilder builder5 = EffectUtils.appendEncodedAndStartNew("Donations Paid (E) ", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "),
                            oldRegime.professionalTax, map), oldRegime.donationsPaid, map);
                    EffectUtils.appendAmountAndPut(oldRegime.netTaxableIncome, builder5, map, "Net Taxable Income (A - B - C - D - E)");
                    map.put("Divider11", "Divider");
                    map.put("Header12", "Tax Slabs");
                    // Each slab row is keyed by its label, and the fourth is skipped when its
                    // label is empty, the same rule the old-regime table applies.
                    String slab1Label = oldRegime.slab1Label;
                    StringBuilder builder6 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.slab1Tax, builder6, map, slab1Label);
                    String slab2Label = oldRegime.slab2Label;
                    StringBuilder builder7 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.slab2Tax, builder7, map, slab2Label);
                    String slab3Label = oldRegime.slab3Label;
                    StringBuilder builder8 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.slab3Tax, builder8, map, slab3Label);
                    if (!oldRegime.slab4Label.isEmpty()) {
                        String slab4Label = oldRegime.slab4Label;
                        StringBuilder builder9 = new StringBuilder("Rs. ");
                        EffectUtils.appendAmountAndPut(oldRegime.slab4Tax, builder9, map, slab4Label);
                    }
                    StringBuilder builder9 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.totalTax, builder9, map, "Total Tax (F)");
                    BigDecimal agricultureIncome = oldRegime.agricultureIncome;
                    BigDecimal decimal = BigDecimal.ZERO;
                    // Agricultural rows and the G formula below depend only on agricultural income
                    // being positive, as in the old-regime table.
                    if (agricultureIncome.compareTo(decimal) == 1) {
                        map.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatAmountValue(oldRegime.agricultureTaxExemption));
                        map.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatAmountValue(oldRegime.taxAfterAgriculture));
                    }
                    map.put("Divider13", "Divider");
                    map.put("Header14", "Tax Rebate");
                    EffectUtils.putAmountThenPair(oldRegime.rebate87A, map, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");
                    // The chain inserts from the inside out: the Additional Taxes header, then
                    // STCG, STCG tax, LTCG, LTCG tax, equity LTCG, its tax, lottery income,
                    // lottery tax and crypto income, and the line after it adds crypto tax last.
                    StringBuilder builder10 = EffectUtils.appendEncodedAndStartNew("Income from Crypto assets", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Lottery, puzzles at 30%", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income from Lottery, puzzles", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 12.5%", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain Equity (LTCG)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("LTCG tax at 12.5%", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain (LTCG)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("STCG tax at 20%", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Short Term Capital Gain (STCG)", "Rs. ",
                            EffectUtils.putAndStartNew(map, "Header16", "Additional Taxes", "Rs. "), oldRegime.stcg, map),
                            oldRegime.stcgTax, map), oldRegime.ltcg, map), oldRegime.ltcgTax, map), oldRegime.ltcgEquity,
                            map), oldRegime.ltcgEquityTax, map), ((YearlyTotals) oldRegime.otherSources).yearFive, map),
                            oldRegime.lotteryTax, map), ((YearlyTotals) oldRegime.otherSources).yearSix, map);
                    EffectUtils.appendAmountAndPut(oldRegime.cryptoTax, builder10, map, "Crypto tax at 30%");
                    EffectUtils.putAmountThenPair(oldRegime.additionalTaxesTotal, map, "Additional Taxes Total (I)", "Divider17", "Divider");
                    StringBuilder builder11 = EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ",
                            EffectUtils.putAndStartNew(map, "Header18", "Surcharge & Cess", "Rs. "), oldRegime.surcharge, map);
                    EffectUtils.appendAmountAndPut(oldRegime.cess, builder11, map, "Health and Education Cess (K)");
                    map.put("Divider19", "Divider");
                    map.put("Header20", "Tax Liability");
                    map.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatAmountValue(oldRegime.tdsDeducted));
                    map.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountValue(oldRegime.otherTaxesPaid));
                    map.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatAmountValue(oldRegime.section89Relief));
                    int compareTo = oldRegime.taxRefund.compareTo(decimal);
                    BigDecimal agricultureIncome1 = oldRegime.agricultureIncome;
                    if (compareTo == 1) {
                        int compareTo1 = agricultureIncome1.compareTo(decimal);
                        BigDecimal refund = oldRegime.taxRefund;
                        if (compareTo1 == 1) {
                            EffectUtils.appendAmountAndPut(refund, new StringBuilder("Rs. "), map, "Tax Refund (G - H + I + J + K - L - M - N)");
                        } else {
                            EffectUtils.appendAmountAndPut(refund, new StringBuilder("Rs. "), map, "Tax Refund (F - H + I + J + K - L - M - N)");
                        }
                    } else {
                        int compareTo1 = agricultureIncome1.compareTo(decimal);
                        BigDecimal payable = oldRegime.taxPayable;
                        if (compareTo1 == 1) {
                            EffectUtils.appendAmountAndPut(payable, new StringBuilder("Rs. "), map,
                                    "Tax to be paid (G - H + I + J + K - L - M - N)");
                        } else {
                            EffectUtils.appendAmountAndPut(payable, new StringBuilder("Rs. "), map,
                                    "Tax to be paid (F - H + I + J + K - L - M - N)");
                        }
                    }
                    map.put("Divider21", "Divider");
                    map.put("Header22", "Capital Loss to be carried forward");
                    StringBuilder builder12 = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ",
                            new StringBuilder("Rs. "), oldRegime.shortTermLossCarried, map);
                    EffectUtils.appendAmountAndPut(oldRegime.longTermLossCarried, builder12, map, "Long Term Capital Loss");
                    map.put("Divider23", "Divider");
                    map.put("Header24", "Property Loss to be carried forward");
                    StringBuilder builder13 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.rentalPropertyLoss, builder13, map, "Rental Property Loss");
                    map.put("Divider25", "Divider");
                    // The page is assembled only once the map is complete: page start, table open
                    // tag, one row per map entry in insertion order, then closing tags through
                    // finishHtml.
                    ReportPages.appendPageStart(builder, "Old Regime - Income Tax Report");
                    builder.append("<table border=\"1\" align=\"center\">");
                    ReportPages.appendTableRows(builder, map);
                    String html = TableViews.finishHtml(builder, "</table>", "</html>", builder);
                    IncomeTax2027Activity activity = this.activity;
                    Uri uri = CompatUtils.saveReport(activity, "old_regime_report.html", html);
                    if (uri != null) {
                        list.add(uri);
                    }
                    // Every record's rows go into one shared table in builder15, unlike the
                    // on-screen version, which gives each record its own map conversion into
                    // list4.
                    StringBuilder builder15 = new StringBuilder();
                    ReportPages.appendPageStart(builder15, "Capital Gains Tax Report");
                    builder15.append("<table border=\"1\" align=\"center\">");
                    ArrayList capitalGains = oldRegime.capitalGains;
                    int size = capitalGains.size();
                    int i = 0;
                    int i1 = 1;
                    while (i < size) {
                        Object item = capitalGains.get(i);
                        i++;
                        Record record = (Record) item;
                        LinkedHashMap map1 = new LinkedHashMap<>();
                        if (i1 == 1) {
                            EffectUtils.appendAndPut3(new StringBuilder("Capital Gains Report - FY "),
                                    ((PersonalDetails) oldRegime.personalDetails).financialYear, map1, "Header0");
                        }
                        EffectUtils.appendAndPut3(EffectUtils.numberedBuilder(i1, "(", ") Asset Type - "), record.memo, map1, "Header1");
                        int category = record.sequence;
                        if (category != 0 && category != 1) {
                            if (category != 2 && category != 3) {
                                if (category == 6 || category == 7) {
                                    map1.put("Number of Bonds", String.valueOf(record.ratio));
                                }
                            } else {
                                map1.put("Number of Units", String.valueOf(record.ratio));
                            }
                        } else {
                            map1.put("Number of Shares", String.valueOf(record.ratio));
                        }
                        map1.put("Header2", "Purchase Details");
                        Date purchaseDate = record.openedAt;
                        SimpleDateFormat dateFormat = DateFormats.dateFormat;
                        StringBuilder builder17 = EffectUtils.appendEncodedAndStartNew("Purchase Expenses", "Rs. ",
                                EffectUtils.appendEncodedAndStartNew("Purchase Cost", "Rs. ",
                                TableViews.putDateAndStartNew(dateFormat, purchaseDate, map1, "Purchase Date", "Rs. "),
                                record.low, map1), record.high, map1);
                        EffectUtils.appendAmountAndPut(record.premiumPaid, builder17, map1, "Total Purchase Cost");
                        if (record.verified) {
                            StringBuilder builder18 = new StringBuilder("Rs. ");
                            EffectUtils.appendAmountAndPut(record.indexedPurchaseCost, builder18, map1, "Indexed Total Purchase Cost");
                        }
                        // Header numbering matches the table version. Example: not flagged and
                        // sequence 4 gives Improvement Header3, Sale Header4, Capital Gain
                        // Header5, and i2 ends at 6 for the divider.
                        int i2;
                        if (record.flagged) {
                            StringBuilder builder18 = EffectUtils.putAndStartNew(map1, "Header3", "Fair Market Value (FMV)", "Rs. ");
                            EffectUtils.appendAmountAndPut(record.fmvPurchaseCost, builder18, map1,
                                    "Total Purchase Cost as per FMV on 31-Jan-2018");
                            i2 = 4;
                        } else {
                            i2 = 3;
                        }
                        if (record.sequence == 4) {
                            StringBuilder builder18 = new StringBuilder("Header");
                            int i4 = i2 + 1;
                            TableViews.putNumberedKey(builder18, i2, map1, "Improvement Details");
                            StringBuilder builder19 = TableViews.putDateAndStartNew(dateFormat, record.updatedAt, map1,
                                    "Improvement Date", "Rs. ");
                            EffectUtils.appendAmountAndPut(record.peak, builder19, map1, "Improvement Cost");
                            if (record.verified) {
                                StringBuilder builder20 = new StringBuilder("Rs. ");
                                EffectUtils.appendAmountAndPut(record.indexedImprovementCost, builder20, map1, "Indexed Improvement Cost");
                            }
                            i2 = i4;
                        }
                        // i4 is one past the sale header and numbers the Capital Gain header; i2
                        // then moves two past the sale header so the divider is numbered after
                        // both.
                        StringBuilder builder18 = new StringBuilder("Header");
                        int i4 = i2 + 1;
                        TableViews.putNumberedKey(builder18, i2, map1, "Sale Details");
                        StringBuilder builder19 = EffectUtils.appendEncodedAndStartNew("Net Sold Price", "Header",
                                EffectUtils.appendEncodedAndStartNew("Sold Expenses", "Rs. ",
                                EffectUtils.appendEncodedAndStartNew("Sold Price", "Rs. ",
                                TableViews.putDateAndStartNew(dateFormat, record.closedAt, map1, "Sold Date", "Rs. "),
                                record.opening, map1), record.closing, map1), record.drawdown, map1);
                        i2 += 2;
                        TableViews.putNumberedKey(builder19, i4, map1, "Capital Gain");
                        map1.put("Period between Purchase and Sale", DecimalParser.formatPeriod(record.count));
                        map1.put("Capital Gain Type", record.comment);
                        String gainType = record.comment;
                        String[] labels = LanvaRaConstants.gainLossLabels;
                        if (gainType.contains(labels[0])) {
                            StringBuilder builder20 = new StringBuilder("Rs. ");
                            EffectUtils.appendAmountAndPut(record.marginRate, builder20, map1, "Capital Gain Amount");
                            int category1 = record.sequence;
                            if ((category1 == 0 || category1 == 2) && record.comment.contains("Long Term")) {
                                StringBuilder builder21 = new StringBuilder("Rs. ");
                                EffectUtils.appendAmountAndPut(record.hedge, builder21, map1, "Taxable Capital Gain Amount");
                            }
                        } else if (record.comment.contains(labels[1])) {
                            TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.marginRate, map1);
                        }
                        i1 = TableViews.putNumberedAndAdvance("Divider", i2, map1, "Divider", i1, 1);
                        // Each record's rows are appended to the shared table as soon as its map
                        // is complete, so the records keep their list order.
                        ReportPages.appendTableRows(builder15, map1);
                    }
                    Uri uri1 = CompatUtils.saveReport(activity, "capital_gains_report.html",
                            TableViews.finishHtml(builder15, "</table>", "</html>", builder15));
                    if (uri1 != null) {
                        list.add(uri1);
                    }
                    // The Income Report file repeats the on-screen income rows, except that
                    // property loan interest is a normal row, keyed by its own label, and the
                    // lottery, crypto and EPF rows are chained instead of put one by one.
                    StringBuilder builder17 = new StringBuilder();
                    LinkedHashMap map1 = new LinkedHashMap<>();
                    EffectUtils.appendAndPut3(new StringBuilder("Income Report : FY "),
                            ((PersonalDetails) oldRegime.personalDetails).financialYear, map1, "Header1");
                    map1.put("Divider2", "Divider");
                    map1.put("Header3", "Income from Salary");
                    StringBuilder builder18 = EffectUtils.appendEncodedAndStartNew("Children hostel allowance", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Children Education Allowance", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Conveyance Allowance", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Transport Allowance", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Medical Allowance", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("LTA (Leave Travel Allowance)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("HRA (House Rent Allowance)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("DA (Dearness Allowance)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Basic Pay", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals) oldRegime.salaryDetails).amountOne, map1),
                            ((Totals) oldRegime.salaryDetails).amountTwo, map1),
                            ((Totals) oldRegime.salaryDetails).amountThree, map1), ((Totals) oldRegime.salaryDetails).amountFour, map1),
                            ((Totals) oldRegime.salaryDetails).amountFive, map1),
                            ((Totals) oldRegime.salaryDetails).amountSix, map1),
                            ((Totals) oldRegime.salaryDetails).amountSeven, map1),
                            ((Totals) oldRegime.salaryDetails).amountEight, map1),
                            ((Totals) oldRegime.salaryDetails).amountNine, map1);
                    EffectUtils.appendAmountAndPut(((Totals) oldRegime.salaryDetails).amountTen, builder18, map1, "Uniform Allowance");
                    map1.put("Salary Arrears", CurrencyFormatter.formatAmountValue(((Totals) oldRegime.salaryDetails).amountEleven));
                    StringBuilder builder19 = EffectUtils.appendEncodedAndStartNew("Other Allowance", "Rs. ",
                            EffectUtils.putAmountAndStartNew("Employer's NPS contribution", "Rs. ",
                            ((Totals) oldRegime.salaryDetails).amountTwelve, map1),
                            ((Totals) oldRegime.salaryDetails).amountThirteen, map1);
                    EffectUtils.appendAmountAndPut(oldRegime.salaryIncome, builder19, map1, "Total (A)");
                    map1.put("Divider4", "Divider");
                    map1.put("Header5", "Income from Property");
                    StringBuilder builder20 = EffectUtils.appendEncodedAndStartNew("Property Loan Interest Paid", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Standard Deduction", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Municipal Tax Paid", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Rent Received", "Rs. ", new StringBuilder("Rs. "),
                            ((DiscountTiers) oldRegime.propertyDetails).tierOne, map1),
                            ((DiscountTiers) oldRegime.propertyDetails).tierTwo, map1),
                            ((DiscountTiers) oldRegime.propertyDetails).tierThree, map1),
                            ((DiscountTiers) oldRegime.propertyDetails).tierFour, map1);
                    EffectUtils.appendAmountAndPut(oldRegime.propertyIncome, builder20, map1, "Total (B)");
                    map1.put("Divider6", "Divider");
                    map1.put("Header7", "Income from Capital Gains");
                    // The single short-term row and Total (C) both show capitalGainsIncome, the
                    // same figure twice.
                    StringBuilder builder21 = EffectUtils.appendEncodedAndStartNew("Short Term Capital Gain (not covered under Section 111A)",
                            "Rs. ", new StringBuilder("Rs. "), oldRegime.capitalGainsIncome, map1);
                    EffectUtils.appendAmountAndPut(oldRegime.capitalGainsIncome, builder21, map1, "Total (C)");
                    map1.put("Divider8", "Divider");
                    map1.put("Header9", "Income from Business or Profession");
                    StringBuilder builder22 = EffectUtils.appendEncodedAndStartNew("Expenses Incurred", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Income earned", "Rs. ", new StringBuilder("Rs. "),
                            ((Bounds2) oldRegime.businessDetails).minValue, map1),
                            ((Bounds2) oldRegime.businessDetails).maxValue, map1);
                    EffectUtils.appendAmountAndPut(oldRegime.businessIncome, builder22, map1, "Total (D)");
                    map1.put("Divider10", "Divider");
                    map1.put("Header11", "Income from Other Sources");
                    StringBuilder builder23 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(((YearlyTotals) oldRegime.otherSources).yearOne, builder23, map1,
                            "Savings Bank (SB) Interest");
                    map1.put("FD and RD Account Interest",
                            CurrencyFormatter.formatAmountValue(((YearlyTotals) oldRegime.otherSources).yearTwo));
                    map1.put("Dividends from Shares & Mutual Funds",
                            CurrencyFormatter.formatAmountValue(((YearlyTotals) oldRegime.otherSources).yearThree));
                    // Chained inside out, the rows come out as EPF interest yearFour, lottery
                    // yearFive, crypto yearSix and any other income yearSeven, ahead of Total (E),
                    // which covers only the amounts summed into otherSourcesIncome.
                    StringBuilder builder24 = EffectUtils.appendEncodedAndStartNew("Any other Income", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Crypto (Virtual digital assets)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
                            EffectUtils.putAmountAndStartNew("EPF interest from contributions over Rs. 2.5 Lakhs", "Rs. ",
                            ((YearlyTotals) oldRegime.otherSources).yearFour, map1),
                            ((YearlyTotals) oldRegime.otherSources).yearFive, map1),
                            ((YearlyTotals) oldRegime.otherSources).yearSix, map1),
                            ((YearlyTotals) oldRegime.otherSources).yearSeven, map1);
                    EffectUtils.appendAmountAndPut(oldRegime.otherSourcesIncome, builder24, map1, "Total (E)");
                    StringBuilder builder25 = EffectUtils.putAndStartNew(map1, "Divider12", "Divider",
                            "Total Income (A + B + C + D + E) = Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.totalIncome, builder25, map1, "Header13");
                    ReportPages.appendPageStart(builder17, "Income Report");
                    builder17.append("<table border=\"1\" align=\"center\">");
                    ReportPages.appendTableRows(builder17, map1);
                    Uri uri2 = CompatUtils.saveReport(activity, "income_report.html",
                            TableViews.finishHtml(builder17, "</table>", "</html>", builder17));
                    if (uri2 != null) {
                        list.add(uri2);
                    }
                    StringBuilder builder27 = new StringBuilder();
                    LinkedHashMap map2 = new LinkedHashMap<>();
                    EffectUtils.appendAndPut3(new StringBuilder("Exemptions Report : FY "),
                            ((PersonalDetails) oldRegime.personalDetails).financialYear, map2, "Header1");
                    map2.put("Divider2", "Divider");
                    map2.put("Header3", "HRA (House Rent Allowance) Exemption");
                    // The same run-time label is built for the second HRA row as in the table
                    // version, but here the outer call also inserts C as a row of its own before
                    // the HRA exempted total is added.
                    StringBuilder builder28 = EffectUtils.appendEncodedAndStartNew("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew(EffectUtils.appendEncodedAndStartNew("1) HRA received", "2) ",
                            EffectUtils.appendEncodedAndStartNew("House rent paid", "Rs. ", new StringBuilder("Rs. "),
                            (BigDecimal) ((hy) oldRegime.exemptionDetails).w, map2),
                            ((Totals) oldRegime.salaryDetails).amountThree, map2).append((String) ((hy) oldRegime.exemptionDetails).v)
                            .toString(), "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((hy) oldRegime.exemptionDetails).B,
                            map2), (BigDecimal) ((hy) oldRegime.exemptionDetails).C, map2);
                    EffectUtils.appendAmountAndPut(oldRegime.hraExemption, builder28, map2, "HRA Exempted (A) (lowest of above 3)");
                    map2.put("Divider4", "Divider");
                    map2.put("Header5", "LTA (Leave Travel Allowance) Exemption");
                    StringBuilder builder29 = EffectUtils.appendEncodedAndStartNew("LTA spent", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("LTA received", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals) oldRegime.salaryDetails).amountFour, map2), (BigDecimal) ((hy) oldRegime.exemptionDetails).x,
                            map2);
                    EffectUtils.appendAmountAndPut(oldRegime.ltaExemption, builder29, map2, "LTA Exempted (B)");
                    map2.put("Divider6", "Divider");
                    map2.put("Header7", "Conveyance Allowance Exemption");
                    // The received row and the exempted row both show amountSeven.
                    StringBuilder builder30 = EffectUtils.appendEncodedAndStartNew("Conveyance allowance received", "Rs. ",
                            new StringBuilder("Rs. "), ((Totals) oldRegime.salaryDetails).amountSeven, map2);
                    EffectUtils.appendAmountAndPut(((Totals) oldRegime.salaryDetails).amountSeven, builder30, map2,
                            "Conveyance allowance exempted (C)");
                    map2.put("Divider8", "Divider");
                    map2.put("Header9", "Children Education Allowance Exemption");
                    StringBuilder builder31 = EffectUtils.appendEncodedAndStartNew("Children education expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Children education allowance received", "Rs. ",
                            new StringBuilder("Rs. "), ((Totals) oldRegime.salaryDetails).amountEight, map2),
                            (BigDecimal) ((hy) oldRegime.exemptionDetails).y, map2);
                    EffectUtils.appendAmountAndPut(oldRegime.childrenEducationExemption, builder31, map2, "Children education exempted (D)");
                    map2.put("Divider10", "Divider");
                    map2.put("Header11", "Children Hostel Allowance Exemption");
                    StringBuilder builder32 = EffectUtils.appendEncodedAndStartNew("Hostel expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Hostel allowance received", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals) oldRegime.salaryDetails).amountNine, map2),
                            (BigDecimal) ((hy) oldRegime.exemptionDetails).z, map2);
                    EffectUtils.appendAmountAndPut(oldRegime.childrenHostelExemption, builder32, map2, "Hostel expenses exempted (D)");
                    map2.put("Divider12", "Divider");
                    map2.put("Header13", "Uniform Allowance Exemption");
                    StringBuilder builder33 = EffectUtils.appendEncodedAndStartNew("Uniform expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals) oldRegime.salaryDetails).amountTen, map2),
                            (BigDecimal) ((hy) oldRegime.exemptionDetails).A, map2);
                    EffectUtils.appendAmountAndPut(oldRegime.uniformExemption, builder33, map2, "Uniform allowance exempted (E)");
                    StringBuilder builder34 = EffectUtils.putAndStartNew(map2, "Divider14", "Divider",
                            "Total Exemptions (A + B + C + D + E) = Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.totalExemption, builder34, map2, "Header15");
                    ReportPages.appendPageStart(builder27, "Old Regime - Exemptions Report");
                    builder27.append("<table border=\"1\" align=\"center\">");
                    ReportPages.appendTableRows(builder27, map2);
                    Uri uri3 = CompatUtils.saveReport(activity, "exemption_report.html",
                            TableViews.finishHtml(builder27, "</table>", "</html>", builder27));
                    if (uri3 != null) {
                        list.add(uri3);
                    }
                    // The Deductions Report is the one page the table job does not build itself;
                    // it breaks down the four old-regime deduction totals and the grand total.
                    StringBuilder builder36 = new StringBuilder();
                    LinkedHashMap map3 = new LinkedHashMap<>();
                    EffectUtils.appendAndPut3(new StringBuilder("Deductions Report : FY "),
                            ((PersonalDetails) oldRegime.personalDetails).financialYear, map3, "Header1");
                    map3.put("Divider2", "Divider");
                    map3.put("Header3", "Standard Deduction");
                    StringBuilder builder37 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.standardDeduction, builder37, map3, "Standard Deduction (A)");
                    map3.put("Divider4", "Divider");
                    map3.put("Header5", "Section 80C Deductions");
                    // Section 80C rows map Totals3 fields in this order: cost EPF, value VPF,
                    // income PPF, expense Sukanya Samriddhi, profit ELSS, cashFlow NSC, equity
                    // SCSS, debt tax-saver FD, balance ULIP, interest LIC, principal pension plan,
                    // tax tuition fees, fees NPS Tier-1, then deposit NPS Tier-2.
                    StringBuilder builder38 = EffectUtils.appendEncodedAndStartNew("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Children Education Tuition Fees", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Pension Plan Premium", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("LIC Premium", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("ULIP Premium", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("5 Years Tax Saver FD ", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("SCSS Investment", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("NSC Purchase", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("ELSS Investment", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Sukanya Samriddhi Deposit", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("PPF Deposit", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("VPF Contribution", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("EPF Contribution", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals3) oldRegime.deductionDetails).cost, map3),
                            ((Totals3) oldRegime.deductionDetails).value, map3),
                            ((Totals3) oldRegime.deductionDetails).income, map3),
                            ((Totals3) oldRegime.deductionDetails).expense, map3),
                            ((Totals3) oldRegime.deductionDetails).profit, map3),
                            ((Totals3) oldRegime.deductionDetails).cashFlow, map3),
                            ((Totals3) oldRegime.deductionDetails).equity, map3),
                            ((Totals3) oldRegime.deductionDetails).debt, map3),
                            ((Totals3) oldRegime.deductionDetails).balance, map3),
                            ((Totals3) oldRegime.deductionDetails).interest, map3),
                            ((Totals3) oldRegime.deductionDetails).principal, map3),
                            ((Totals3) oldRegime.deductionDetails).tax, map3),
                            ((Totals3) oldRegime.deductionDetails).fees, map3);
                    EffectUtils.appendAmountAndPut(((Totals3) oldRegime.deductionDetails).deposit, builder38, map3,
                            "NPS Tier-2 Contribution by Central Govt. Employee");
                    // Then come rent as APS contribution, reserve as home loan principal and net
                    // as any other deduction, before section80C is shown as Total (B).
                    StringBuilder builder39 = EffectUtils.appendEncodedAndStartNew("Any other deductions", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Home loan principal repayment", "Rs. ",
                            EffectUtils.putAmountAndStartNew("APS Contribution", "Rs. ",
                            ((Totals3) oldRegime.deductionDetails).rent, map3),
                            ((Totals3) oldRegime.deductionDetails).reserve, map3),
                            ((Totals3) oldRegime.deductionDetails).net, map3);
                    EffectUtils.appendAmountAndPut(oldRegime.section80C, builder39, map3, "Total (B)");
                    map3.put("Divider6", "Divider");
                    map3.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
                    // vacancy is the employer NPS contribution, the same field computeTaxes caps
                    // for the new regime, and maintenance is the additional NPS contribution;
                    // npsDeductions is their old-regime total.
                    StringBuilder builder40 = EffectUtils.appendEncodedAndStartNew("Additional NPS Contribution", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "),
                            ((Totals3) oldRegime.deductionDetails).vacancy, map3),
                            ((Totals3) oldRegime.deductionDetails).maintenance, map3);
                    EffectUtils.appendAmountAndPut(oldRegime.npsDeductions, builder40, map3, "Total (C)");
                    map3.put("Divider8", "Divider");
                    map3.put("Header9", "APS Deductions (in addition to Sec. 80C)");
                    // gain is the only APS input shown, followed by apsDeductions as Total (D).
                    map3.put("Additional APS Contribution",
                            CurrencyFormatter.formatAmountValue(((Totals3) oldRegime.deductionDetails).gain));
                    EffectUtils.putAmountThenPair(oldRegime.apsDeductions, map3, "Total (D)", "Divider10", "Divider");
                    map3.put("Header11", "Other Deductions");
                    map3.put("Divider12", "Divider");
                    map3.put("Header13", "Medical Related Deductions");
                    // Medical rows map Ledger2 fields as openingBalance family mediclaim,
                    // closingBalance parents' mediclaim, netBalance health checkup,
                    // selfDisability, dependentDisability, then amountH critical disease
                    // treatment.
                    StringBuilder builder41 = EffectUtils.appendEncodedAndStartNew("Dependents physical disability limit", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Self physical disability limit", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Preventive health checkup cost", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Mediclaim premium paid for parents", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "),
                            ((Ledger2) oldRegime.otherDeductionDetails).openingBalance, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).closingBalance, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).netBalance, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).selfDisability, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).dependentDisability, map3);
                    EffectUtils.appendAmountAndPut(((Ledger2) oldRegime.otherDeductionDetails).amountH, builder41, map3,
                            "Treatment amount for critical diseases ");
                    map3.put("Divider14", "Divider");
                    map3.put("Header15", "Home Loan related Deductions");
                    StringBuilder builder42 = new StringBuilder("Rs. ");
                    // amountR is home loan interest on a self-occupied property, and amountK in
                    // the next section is electric vehicle loan interest.
                    EffectUtils.appendAmountAndPut(((Ledger2) oldRegime.otherDeductionDetails).amountR, builder42, map3,
                            "Home loan interest for self occupied property");
                    map3.put("Divider16", "Divider");
                    map3.put("Header17", "Electric Vehicle related Deductions");
                    StringBuilder builder43 = new StringBuilder("Rs. ");
                    EffectUtils.appendAmountAndPut(((Ledger2) oldRegime.otherDeductionDetails).amountK, builder43, map3,
                            "Loan interest paid for the purchase of electric vehicle");
                    map3.put("Divider18", "Divider");
                    map3.put("Header19", "Any Other Deductions");
                    // amountI is education loan interest, amountP SB interest, amountQ FD and RD
                    // interest, then section80GG, and amountY, the one amount the new regime also
                    // reads, closes the section.
                    StringBuilder builder44 = EffectUtils.appendEncodedAndStartNew("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Interest from FD & RD Accounts", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Interest from SB Account", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "),
                            ((Ledger2) oldRegime.otherDeductionDetails).amountI, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).amountP, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).amountQ, map3),
                            ((Ledger2) oldRegime.otherDeductionDetails).section80GG, map3);
                    EffectUtils.appendAmountAndPut(((Ledger2) oldRegime.otherDeductionDetails).amountY, builder44, map3,
                            "Other deductions");
                    // Both totals use a divider key as the first argument of putAndStartNew; the
                    // grand total is then stored under Header22 with its text and amount together.
                    StringBuilder builder45 = EffectUtils.putAndStartNew(map3, "Divider20", "Divider", "Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.otherDeductions, builder45, map3, "Other Deductions Total (E)");
                    StringBuilder builder46 = EffectUtils.putAndStartNew(map3, "Divider21", "Divider",
                            "Total Deductions (A + B + C + D + E) : Rs. ");
                    EffectUtils.appendAmountAndPut(oldRegime.totalDeductions, builder46, map3, "Header22");
                    ReportPages.appendPageStart(builder36, "Old Regime - Deductions Report");
                    builder36.append("<table border=\"1\" align=\"center\">");
                    ReportPages.appendTableRows(builder36, map3);
                    // This page appends its closing tags itself before finishDocument, whereas the
                    // other old-regime pages pass those tags to finishHtml.
                    builder36.append("</table>");
                    builder36.append("</html>");
                    ReportPages.finishDocument(builder36);
                    Uri uri4 = CompatUtils.saveReport(activity, "deduction_report.html", builder36.toString());
                    if (uri4 != null) {
                        list.add(uri4);
                    }
                    StringBuilder builder50 = new StringBuilder();
                    // The new-regime HTML is built wholly by ReportPages from the newRegime
                    // field. Only the old-regime pages are assembled in this method.
                    ReportPages.appendNewRegimeReport(newRegime, builder50);
                    ReportPages.finishDocument(builder50);
                    Uri uri5 = CompatUtils.saveReport(activity, "new_regime_report.html", builder50.toString());
                    if (uri5 != null) {
                        list.add(uri5);
                    }
                    // The Uri list is posted with kind 1 once every save has been tried, even when
                    // it is empty because all six saves returned null.
                    ReportCallback callback = new ReportCallback(this, 1, list);
                    handler.post(callback);
                    return;
                }
        }
    }
}
