/*
 * Computes tax figures for two regimes and turns them into on-screen table pages or cached HTML
 * files, doing one job per run as picked by the mode given at construction. In mode 0 the
 * old-regime figures come from TaxCalculator.computeTaxForRegime and are copied into
 * oldRegimeData. The new-regime figures are worked out step by step here on a TaxSlabCalculator
 * and copied into newRegimeData. Mode 1 and the file-writing mode only read those two summaries,
 * so a mode 0 run has to fill them first. Each job ends by posting one object to the handler: the
 * result screen object after computing, or a ReportDisplayTask carrying row pages or content uris.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.j_2;

import app.calc.EffectUtils;
import app.finance.BracketAmounts;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import money.MoneyMath;
import app.model.Balances;
import app.model.Bounds2;
import app.model.DetailedSummary;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Snapshot4;
import app.model.Summary3;
import app.model.Totals3;
import app.model.YearlyTotals;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.tasks.ReportDisplayTask;
import text.StringUtil;
import app.util.DecimalParser;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import tax.LanvaRaCalculator;
import app.model.TaxCalculator;
import tax.TaxSlabCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Carries everything a job needs in final fields set by one of two constructors. Both summaries
 * are shared with the caller, and mode 0 writes its results into them in place rather than
 * returning anything.
 */
public final class IncomeTax2025ReportTask implements Runnable {
    /**
     * Receives exactly one posted object at the end of each job. The figures, pages or uris built
     * here reach the rest of the program only through that post.
     */
    public final Handler handler;
    /**
     * Serves as the Context for every TableRow and TextView on page 0, for the color and style
     * lookups, and for the cache files written in the default mode.
     */
    public final IncomeTax2025Activity activity;

    /**
     * Mode value that run() sends to prepareReport; the four-argument constructor always sets it.
     */
    private static final int BUILD_REPORTS = 1;

    /**
     * Chosen once at construction and read only by run(): 0 computes, 1 builds screen pages, and
     * any other value writes the HTML files.
     */
    public final int mode;

    /**
     * New-regime input and output. Mode 0 reads its scratchValue objects and transactions, then
     * writes the bandAmount, slabLimit, slabTax, description and headline fields that page 0 and
     * the new-regime HTML copy display.
     */
    public final Summary3 newRegimeData;
    /**
     * Old-regime input and output. Mode 0 hands its input objects to TaxCalculator and copies the
     * results back into it; screen pages 1 to 5 and five of the six HTML files read only from it.
     */
    public final DetailedSummary oldRegimeData;


    //Builds the on-screen reports
    public IncomeTax2025ReportTask(IncomeTax2025Activity context, Summary3 newRegimeData, DetailedSummary oldRegimeData
            , Handler handler) {
        // Takes the new-regime summary before the old one, the reverse of the five-argument
        // constructor, and fixes the mode at BUILD_REPORTS so run() goes straight to
        // prepareReport.
        this.mode = BUILD_REPORTS;
        this.activity = context;
        this.newRegimeData = newRegimeData;
        this.oldRegimeData = oldRegimeData;
        this.handler = handler;
    }

    //Computes the tax of the old and new regimes
    private final static int BUILD_NEW_AND_OLD_REGIME_TAX = 0;

    //Any mode other than computing the tax or building the reports writes the HTML report files
    public IncomeTax2025ReportTask(IncomeTax2025Activity incomeTax2025Activity, DetailedSummary oldRegimeData,
                        Summary3 newRegimeData, Handler handler, int mode) {
        // Takes the old-regime summary first, then the new one. A mode of 0 runs
        // computeOldRegimeTax, 1 runs prepareReport, and any other int writes the HTML files.
        this.mode = mode;
        this.activity = incomeTax2025Activity;
        this.oldRegimeData = oldRegimeData;
        this.newRegimeData = newRegimeData;
        this.handler = handler;
    }

    //Computes the tax for the old regime and then for the new regime
    private void computeOldRegimeTax() {
        // Works in two halves: the old regime is delegated to TaxCalculator and its results copied
        // back, then the new regime is computed inline on a TaxSlabCalculator and copied into
        // newRegimeData. Every result field of obj1 is first set to zero or empty text. As a
        // result, a field that computeTaxForRegime leaves alone reaches oldRegimeData as zero or
        // empty text rather than as whatever the TaxCalculator constructor put there.
        var obj1 = new TaxCalculator(1);

        obj1.regimeOptions = new PersonalDetails();
        obj1.deductionSummary = new SnapshotHolder(1);
        obj1.salaryDetails = new DiscountTiers(1);
        obj1.transactions = new ArrayList<>();
        obj1.lossSummary = new Bounds2(1);
        obj1.interestSummary = new Pair2(1);
        obj1.otherIncomeDetails = new YearlyTotals(1);
        obj1.hraDetails = new Balances(1);

        obj1.incomeSummary = new Totals3(1);
        obj1.taxDeductions = new Ledger2(1);
        obj1.taxPaidDetails = new Quad(1);

        //Long Values
        obj1.grossIncome = BigDecimal.ZERO;
        obj1.chapterVIADeductions = BigDecimal.ZERO;
        obj1.totalExempt = BigDecimal.ZERO;
        obj1.taxableIncome = BigDecimal.ZERO;
        obj1.rebateAmount = BigDecimal.ZERO;
        obj1.slabTax = BigDecimal.ZERO;
        obj1.educationCess = BigDecimal.ZERO;
        obj1.taxPayable = BigDecimal.ZERO;
        obj1.refundAmount = BigDecimal.ZERO;
        obj1.summaryText = "";
        obj1.salaryIncome = BigDecimal.ZERO;
        obj1.incomeAfterStandard = BigDecimal.ZERO;
        obj1.standardDeductionAmount = BigDecimal.ZERO;
        obj1.housePropertyLoss = BigDecimal.ZERO;
        obj1.shortTermIncome = BigDecimal.ZERO;
        obj1.interestIncome = BigDecimal.ZERO;
        obj1.dividendIncome = BigDecimal.ZERO;
        obj1.otherSourcesIncome = BigDecimal.ZERO;
        obj1.deductionLimitBasic = BigDecimal.ZERO;
        obj1.section80DDeduction = BigDecimal.ZERO;
        obj1.section80GDeduction = BigDecimal.ZERO;
        obj1.section80EDeduction = BigDecimal.ZERO;
        obj1.section80TTADeduction = BigDecimal.ZERO;
        obj1.deductionsOther = BigDecimal.ZERO;
        obj1.grossExemptions = BigDecimal.ZERO;
        obj1.professionalTaxCapped = BigDecimal.ZERO;
        obj1.deductionTotal = BigDecimal.ZERO;
        obj1.standardDeduction = BigDecimal.ZERO;
        obj1.setOffTotal = BigDecimal.ZERO;
        obj1.taxDeductedAtSource = BigDecimal.ZERO;
        obj1.advanceTax = BigDecimal.ZERO;
        obj1.selfAssessmentTax = BigDecimal.ZERO;
        obj1.tdsOnOtherIncome = BigDecimal.ZERO;
        obj1.interestLimitA = BigDecimal.ZERO;
        obj1.interestLimitB = BigDecimal.ZERO;
        obj1.lanvaRaTax15 = BigDecimal.ZERO;
        obj1.lanvaRaTax10 = BigDecimal.ZERO;
        obj1.lanvaRaTax20 = BigDecimal.ZERO;
        obj1.excessLtcgTax = BigDecimal.ZERO;
        obj1.totalLanvaRaTax = BigDecimal.ZERO;
        obj1.shortTermGainsA = BigDecimal.ZERO;
        obj1.longTermGainsA = BigDecimal.ZERO;
        obj1.longTermGainsB = BigDecimal.ZERO;
        obj1.longTermGainsD = BigDecimal.ZERO;
        obj1.shortTermLossPool = BigDecimal.ZERO;
        obj1.longTermLossPool = BigDecimal.ZERO;
        obj1.shortTermLossCarried = BigDecimal.ZERO;
        obj1.longTermLossCarried = BigDecimal.ZERO;
        obj1.zeroBandTax = BigDecimal.ZERO;
        obj1.fiveBandTax = BigDecimal.ZERO;
        obj1.twentyBandTax = BigDecimal.ZERO;
        obj1.thirtyBandTax = BigDecimal.ZERO;
        obj1.upperSlabTax = BigDecimal.ZERO;
        obj1.lowerSlabTax = BigDecimal.ZERO;
        obj1.taxDifference = BigDecimal.ZERO;

        //String Values
        obj1.zeroBandLabel = "";
        obj1.fiveBandLabel = "";
        obj1.twentyBandLabel = "";
        obj1.thirtyBandLabel = "";


        // The casts copy nothing: obj1 now holds the very objects inside oldRegimeData. Whatever
        // computeTaxForRegime writes into them, and the tierThree write further down, therefore
        // changes oldRegimeData directly. A summary holding an object of another type fails here
        // with ClassCastException.
        obj1.regimeOptions = (PersonalDetails) oldRegimeData.regimeOptions;
        obj1.deductionSummary = (SnapshotHolder) oldRegimeData.deductionSummary;
        obj1.salaryDetails = (DiscountTiers) oldRegimeData.salaryDetails;
        obj1.transactions = oldRegimeData.transactions;
        obj1.lossSummary = (Bounds2) oldRegimeData.lossSummary;
        obj1.interestSummary = (Pair2) oldRegimeData.interestSummary;
        obj1.otherIncomeDetails = (YearlyTotals) oldRegimeData.otherIncomeDetails;
        obj1.hraDetails = (Balances) oldRegimeData.hraDetails;
        obj1.incomeSummary = (Totals3) oldRegimeData.incomeSummary;
        obj1.taxDeductions = (Ledger2) oldRegimeData.taxDeductions;
        obj1.taxPaidDetails = (Quad) oldRegimeData.taxPaidDetails;

            // Must come after the inputs above are in place and before the copy-back below, which
            // reads the fields this call leaves on obj1.
            obj1.computeTaxForRegime();

        //Long Values
        oldRegimeData.grossIncome = obj1.grossIncome;
        oldRegimeData.chapterVIADeductions = obj1.chapterVIADeductions;
        oldRegimeData.totalExempt = obj1.totalExempt;
        oldRegimeData.taxableIncome = obj1.taxableIncome;
        oldRegimeData.rebateAmount = obj1.rebateAmount;
        oldRegimeData.slabTax = obj1.slabTax;
        oldRegimeData.educationCess = obj1.educationCess;
        oldRegimeData.taxPayable = obj1.taxPayable;
        oldRegimeData.refundAmount = obj1.refundAmount;
        oldRegimeData.summaryText = obj1.summaryText;
        oldRegimeData.salaryIncome = obj1.salaryIncome;
        // Right after this, standardDeductionAmount is stored not on the summary but as tierThree
        // of the shared DiscountTiers. The income page and income_report.html show it there, on
        // the Standard Deduction row under Income from Property.
        oldRegimeData.incomeAfterStandard = obj1.incomeAfterStandard;
        ((DiscountTiers) obj1.salaryDetails).tierThree = obj1.standardDeductionAmount;
        oldRegimeData.housePropertyLoss = obj1.housePropertyLoss;
        oldRegimeData.shortTermIncome = obj1.shortTermIncome;
        oldRegimeData.interestIncome = obj1.interestIncome;
        oldRegimeData.dividendIncome = obj1.dividendIncome;
        oldRegimeData.otherSourcesIncome = obj1.otherSourcesIncome;
        oldRegimeData.deductionLimitBasic = obj1.deductionLimitBasic;
        oldRegimeData.section80DDeduction = obj1.section80DDeduction;
        oldRegimeData.section80GDeduction = obj1.section80GDeduction;
        oldRegimeData.section80EDeduction = obj1.section80EDeduction;
        oldRegimeData.section80TTADeduction = obj1.section80TTADeduction;
        oldRegimeData.deductionsOther = obj1.deductionsOther;
        oldRegimeData.grossExemptions = obj1.grossExemptions;
        oldRegimeData.professionalTaxCapped = obj1.professionalTaxCapped;
        oldRegimeData.deductionTotal = obj1.deductionTotal;
        oldRegimeData.standardDeduction = obj1.standardDeduction;
        oldRegimeData.setOffTotal = obj1.setOffTotal;
        oldRegimeData.taxDeductedAtSource = obj1.taxDeductedAtSource;
        oldRegimeData.advanceTax = obj1.advanceTax;
        oldRegimeData.selfAssessmentTax = obj1.selfAssessmentTax;
        oldRegimeData.tdsOnOtherIncome = obj1.tdsOnOtherIncome;
        oldRegimeData.interestLimitA = obj1.interestLimitA;
        oldRegimeData.interestLimitB = obj1.interestLimitB;
        oldRegimeData.lanvaRaTax15 = obj1.lanvaRaTax15;
        oldRegimeData.lanvaRaTax10 = obj1.lanvaRaTax10;
        oldRegimeData.lanvaRaTax20 = obj1.lanvaRaTax20;
        oldRegimeData.excessLtcgTax = obj1.excessLtcgTax;
        oldRegimeData.totalLanvaRaTax = obj1.totalLanvaRaTax;
        oldRegimeData.shortTermGainsA = obj1.shortTermGainsA;
        oldRegimeData.longTermGainsA = obj1.longTermGainsA;
        oldRegimeData.longTermGainsB = obj1.longTermGainsB;
        oldRegimeData.longTermGainsD = obj1.longTermGainsD;
        oldRegimeData.shortTermLossCarried = obj1.shortTermLossCarried;
        oldRegimeData.longTermLossCarried = obj1.longTermLossCarried;
        oldRegimeData.zeroBandTax = obj1.zeroBandTax;
        oldRegimeData.fiveBandTax = obj1.fiveBandTax;
        oldRegimeData.twentyBandTax = obj1.twentyBandTax;
        oldRegimeData.thirtyBandTax = obj1.thirtyBandTax;
        oldRegimeData.upperSlabTax = obj1.upperSlabTax;
        oldRegimeData.lowerSlabTax = obj1.lowerSlabTax;
        oldRegimeData.taxDifference = obj1.taxDifference;

        //String Values
        oldRegimeData.zeroBandLabel = obj1.zeroBandLabel;
        oldRegimeData.fiveBandLabel = obj1.fiveBandLabel;
        oldRegimeData.twentyBandLabel = obj1.twentyBandLabel;
        oldRegimeData.thirtyBandLabel = obj1.thirtyBandLabel;


        // From here the new regime is computed inline: obj2 serves mostly as a set of named
        // accumulators plus computeTax. Every accumulator starts at BigDecimal.ZERO because the
        // steps below build totals with add.
        var obj2 = new TaxSlabCalculator(1);
        obj2.scratchValue1  = new SnapshotHolder(1);
        obj2.scratchValue2 = new DiscountTiers(1);
        obj2.taxSlabs = new ArrayList<>();
        obj2.scratchValue3 = new Bounds2(1);
        obj2.scratchValue4 = new Pair2(1);
        obj2.scratchValue5 = new YearlyTotals(1);
        obj2.scratchValue6 = new Totals3(1);
        obj2.scratchValue7 = new Ledger2(1);
        obj2.scratchValue8 = new Quad(1);

        obj2.bandAmount1 = BigDecimal.ZERO;
        obj2.bandAmount2 = BigDecimal.ZERO;
        obj2.bandAmount3 = BigDecimal.ZERO;
        obj2.standardDeduction = BigDecimal.ZERO;
        obj2.bandAmount4 = BigDecimal.ZERO;
        obj2.bandAmount5 = BigDecimal.ZERO;
        obj2.bandAmount6 = BigDecimal.ZERO;
        obj2.bandAmount7 = BigDecimal.ZERO;
        obj2.bandAmount8 = BigDecimal.ZERO;
        obj2.label = "";
        obj2.bandAmount9 = BigDecimal.ZERO;
        obj2.bandAmount10 = BigDecimal.ZERO;
        obj2.bandAmount11 = BigDecimal.ZERO;
        obj2.bandAmount12 = BigDecimal.ZERO;
        obj2.bandAmount13 = BigDecimal.ZERO;
        obj2.bandAmount14 = BigDecimal.ZERO;
        obj2.bandAmount15 = BigDecimal.ZERO;
        obj2.bandAmount16 = BigDecimal.ZERO;
        obj2.bandAmount17 = BigDecimal.ZERO;
        obj2.bandAmount18 = BigDecimal.ZERO;
        obj2.bandAmount19 = BigDecimal.ZERO;
        obj2.bandAmount20 = BigDecimal.ZERO;
        obj2.bandAmount21 = BigDecimal.ZERO;
        obj2.bandAmount22 = BigDecimal.ZERO;
        obj2.slabLimit1 = BigDecimal.ZERO;
        obj2.slabLimit2 = BigDecimal.ZERO;
        obj2.slabLimit3 = BigDecimal.ZERO;
        obj2.slabLimit4 = BigDecimal.ZERO;
        obj2.slabLimit5 = BigDecimal.ZERO;
        obj2.slabLimit6 = BigDecimal.ZERO;
        obj2.slabLimit7 = BigDecimal.ZERO;
        obj2.slabLimit8 = BigDecimal.ZERO;
        obj2.slabLimit9 = BigDecimal.ZERO;
        obj2.slabLimit10 = BigDecimal.ZERO;
        obj2.slabLimit11 = BigDecimal.ZERO;
        obj2.slabLimit12 = BigDecimal.ZERO;
        obj2.slabLimit13 = BigDecimal.ZERO;
        obj2.slabTax1 = BigDecimal.ZERO;
        obj2.slabTax2 = BigDecimal.ZERO;
        obj2.slabTax3 = BigDecimal.ZERO;
        obj2.slabTax4 = BigDecimal.ZERO;
        obj2.slabTax5 = BigDecimal.ZERO;
        obj2.slabTax6 = BigDecimal.ZERO;
        obj2.slabTax7 = BigDecimal.ZERO;
        obj2.slabTax8 = BigDecimal.ZERO;
        obj2.slabTax9 = BigDecimal.ZERO;
        obj2.slabTax10 = BigDecimal.ZERO;
        obj2.slabTax11 = BigDecimal.ZERO;
        obj2.description7 = BigDecimal.ZERO;
        obj2.description1 = "";
        obj2.description2 = "";
        obj2.description3 = "";
        obj2.description4 = "";
        obj2.description5 = "";
        obj2.description6 = "";

        // As with obj1, these casts share the summary's own input objects. The transactions list
        // becomes taxSlabs, the list of Snapshot4 sales walked below.
        obj2.scratchValue1 = (SnapshotHolder) newRegimeData.scratchValue1;
        obj2.scratchValue2 = (DiscountTiers) newRegimeData.scratchValue2;
        obj2.taxSlabs = newRegimeData.transactions;
        obj2.scratchValue3 = (Bounds2) newRegimeData.scratchValue3;
        obj2.scratchValue4 = (Pair2) newRegimeData.scratchValue4;
        obj2.scratchValue5 = (YearlyTotals) newRegimeData.scratchValue5;
        obj2.scratchValue6 = (Totals3) newRegimeData.scratchValue6;
        obj2.scratchValue7 = (Ledger2) newRegimeData.scratchValue7;
        obj2.scratchValue8 = (Quad) newRegimeData.scratchValue8;

            // bandAmount9 is the sum of all twelve salary slots, which the income page labels from
            // Basic Pay through Other Allowance, and it becomes the salary part of total income.
            // Each slot must hold a non-null BigDecimal: BigDecimal.add throws
            // NullPointerException on null, and the cast fails on any other type.
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotOne);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotTwo);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotThree);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotFour);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotFive);

            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSix);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSeven);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotEight);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotNine);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotTen);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotEleven);
            obj2.bandAmount9 = obj2.bandAmount9.add((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotTwelve);

            // Property income is tierOne minus tierTwo (rent received less municipal tax, by the
            // income page's labels). A 0.30 share of that difference is then computed through
            // applyRate and kept in bandAmount11, and both that share and tierFour are taken off.
            obj2.bandAmount10 = ((DiscountTiers) obj2.scratchValue2).tierOne .subtract(((DiscountTiers) obj2.scratchValue2).tierTwo);
            obj2.bandAmount11 = MoneyMath.applyRate("0.30", obj2.bandAmount10);
            obj2.bandAmount10 = obj2.bandAmount10.subtract(obj2.bandAmount11).subtract(((DiscountTiers) obj2.scratchValue2).tierFour);

            // A property loss is not carried. With rent 100000, municipal tax 10000 and tierFour
            // 200000, the 90000 less its share less 200000 is below zero, so the property income
            // counts as 0 here.
            if (obj2.bandAmount10.compareTo(BigDecimal.ZERO) == -1) {
                obj2.bandAmount10 = BigDecimal.ZERO;
            }

            // Each sale is first passed to LanvaRaCalculator.calculate, then sorted by gainType
            // and assetTypeIndex into one of six accumulators. The list is raw, so an element that
            // is not a Snapshot4 fails with ClassCastException.
            ArrayList slabList = obj2.taxSlabs;
            for (Object item : slabList) {
                Snapshot4 obj = (Snapshot4) item;
                var obj3 = new LanvaRaCalculator();
                // Nothing from calculate is kept. The tests below read gainType and taxableGain
                // from obj after calculate has run.
                obj3.calculate(obj);

                String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                // Gain types are matched here with equals on the full text, while the report pages
                // use contains. A gainType that matches none of the four strings, or an
                // assetTypeIndex outside the values tested, adds to no total and so changes no tax.
                if (obj.gainType.equals("Short Term - " + gainLossLabels[0])) {
                    // Short-term gains split two ways. Indexes 3 to 7 land in bandAmount12, which
                    // joins total income and is taxed through computeTax with the other income.
                    // Indexes 0 to 2 land in slabLimit9, which is taxed separately further down
                    // with the rate 0.15.
                    if (obj.assetTypeIndex == 3 || obj.assetTypeIndex == 4 ||
                            obj.assetTypeIndex == 5 ||
                            obj.assetTypeIndex == 6 ||
                            obj.assetTypeIndex == 7) {
                        obj2.bandAmount12 = obj2.bandAmount12.add(obj.taxableGain);
                    }

                    if (obj.assetTypeIndex == 0 ||
                            obj.assetTypeIndex == 1 ||
                            obj.assetTypeIndex == 2){
                        obj2.slabLimit9  = obj2.slabLimit9.add(obj.taxableGain);
                    }
                }

                if (obj.gainType.equals("Long Term - " + gainLossLabels[0])) {

                    // Long-term gains go to three pools, each taxed separately further down:
                    // slabLimit11 with the rate 0.20, slabLimit10 with 0.10, and slabLimit12 with
                    // only its part above LanvaRaConstants.lowThreshold taxed. Index 7 joins
                    // slabLimit11 when the sale is indexed and slabLimit10 otherwise.
                    if (obj.assetTypeIndex == 1 || obj.assetTypeIndex == 3 ||
                            obj.assetTypeIndex == 4 ||
                            obj.assetTypeIndex == 5) {
                        obj2.slabLimit11  = obj2.slabLimit11.add(obj.taxableGain);
                    }

                    if (obj.assetTypeIndex == 6) {
                        obj2.slabLimit10  = obj2.slabLimit10.add(obj.taxableGain);
                    }

                    if (obj.assetTypeIndex == 0 || obj.assetTypeIndex == 2) {
                        obj2.slabLimit12  = obj2.slabLimit12.add(obj.taxableGain);
                    }

                    if (obj.assetTypeIndex == 7) {
                        if (obj.indexed) {
                            obj2.slabLimit11  = obj2.slabLimit11.add(obj.taxableGain);
                        } else {
                            obj2.slabLimit10  = obj2.slabLimit10.add(obj.taxableGain);
                        }
                    }
                }

                // Short-term losses gather in slabLimit13 and long-term losses in slabTax1. The
                // set-off below treats both pools as negative amounts and adds gains to them until
                // they reach zero.
                if (obj.gainType.equals("Short Term - " + gainLossLabels[1])) {
                    obj2.slabLimit13  = obj2.slabLimit13.add(obj.taxableGain);
                }

                if (obj.gainType.equals("Long Term - " + gainLossLabels[1])) {
                    obj2.slabTax1   = obj2.slabTax1 .add(obj.taxableGain);
                }
            }

            //1.LTCL
            if (obj2.slabTax1 .compareTo(BigDecimal.ZERO) != 0) {
                // Long-term loss set-off runs pool by pool in the order slabLimit11, slabLimit10,
                // slabLimit12. abs is the loss with its sign flipped by applyRate with -1; a pool
                // strictly larger than abs absorbs the whole loss, otherwise the pool is emptied
                // into the loss. Example: a loss of -50000 against slabLimit11 of 30000 leaves the
                // loss at -20000 and slabLimit11 at 0. Then slabLimit10 of 40000 ends at 20000 and
                // the loss at 0, so the third step is skipped.
                BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabTax1 );
                if (obj2.slabLimit11 .compareTo(abs) == 1) {
                    obj2.slabLimit11  = obj2.slabLimit11 .subtract(abs);
                    obj2.slabTax1  = BigDecimal.ZERO;
                } else {
                    obj2.slabTax1 = obj2.slabTax1 .add(obj2.slabLimit11 );
                    obj2.slabLimit11  = BigDecimal.ZERO;
                }
            }
            // A pool exactly equal to abs takes the else branch, which gives the same outcome: the
            // loss plus the pool is zero and the pool becomes zero, so the next test is skipped.
            if (obj2.slabTax1 .compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabTax1 );
                if (obj2.slabLimit10 .compareTo(abs) == 1) {
                    obj2.slabLimit10  = obj2.slabLimit10 .subtract(abs);
                    obj2.slabTax1  = BigDecimal.ZERO;
                } else {
                    obj2.slabTax1 = obj2.slabTax1 .add(obj2.slabLimit10 );
                    obj2.slabLimit10  = BigDecimal.ZERO;
                }
            }
            // slabLimit12 is tried last, so the gains whose tax starts only above lowThreshold
            // lose their balance only after the pools taxed on their whole amount.
            if (obj2.slabTax1 .compareTo(BigDecimal.ZERO) != 0) {
                BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabTax1 );
                if (obj2.slabLimit12 .compareTo(abs) == 1) {
                    obj2.slabLimit12  = obj2.slabLimit12 .subtract(abs);
                    obj2.slabTax1  = BigDecimal.ZERO;
                } else {
                    obj2.slabTax1 = obj2.slabTax1 .add(obj2.slabLimit12 );
                    obj2.slabLimit12  = BigDecimal.ZERO;
                }
            }
            // Whatever loss the three pools cannot absorb becomes slabTax3, the long-term loss
            // carried forward in the summary text and on the report. The short-term gains in
            // slabLimit9 are never used against it.
            if (obj2.slabTax1 .compareTo(BigDecimal.ZERO) != 0) {
                obj2.slabTax3  = obj2.slabTax1 ;
            }

            //2.STCL
            if (obj2.slabLimit13 .compareTo(BigDecimal.ZERO) != 0) {
                // Short-term loss set-off runs after the long-term one, so it meets slabLimit11
                // and slabLimit10 already reduced. Its order is slabLimit11, then slabLimit9, then
                // slabLimit10; slabLimit12 and bandAmount12 are never offset by it. The branch
                // logic matches the long-term steps above.
                BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabLimit13 );
                if (obj2.slabLimit11 .compareTo(abs) == 1) {
                    obj2.slabLimit11  = obj2.slabLimit11 .subtract(abs);
                    obj2.slabLimit13  = BigDecimal.ZERO;
                } else {
                    obj2.slabLimit13 = obj2.slabLimit13 .add(obj2.slabLimit11 );
                    obj2.slabLimit11  = BigDecimal.ZERO;
                }
            }
       // Second pool for short-term losses is the short-term gains taxed at 0.15, reached only if
       // slabLimit11 could not absorb the whole loss.
       if (obj2.slabLimit13 .compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabLimit13 );
                    if (obj2.slabLimit9 .compareTo(abs) == 1) {
                        obj2.slabLimit9  = obj2.slabLimit9 .subtract(abs);
                        obj2.slabLimit13  = BigDecimal.ZERO;
                    } else {
                        obj2.slabLimit13 = obj2.slabLimit13 .add(obj2.slabLimit9 );
                        obj2.slabLimit9  = BigDecimal.ZERO;
                    }
                }

        // Third pool. For example, a loss of -10000 left after the first two steps, set against
        // slabLimit10 of 4000, ends with the loss at -6000 and slabLimit10 at 0.
        if (obj2.slabLimit13 .compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal abs = MoneyMath.applyRate("-1", obj2.slabLimit13 );
            if (obj2.slabLimit10 .compareTo(abs) == 1) {
                obj2.slabLimit10  = obj2.slabLimit10 .subtract(abs);
                obj2.slabLimit13  = BigDecimal.ZERO;
            } else {
                obj2.slabLimit13 = obj2.slabLimit13 .add(obj2.slabLimit10 );
                obj2.slabLimit10  = BigDecimal.ZERO;
            }
        }

            // The remainder becomes slabTax2, the short-term loss to carry forward. A fully
            // absorbed loss leaves slabTax2 at its starting zero, which selects the no-loss
            // sentence in the summary text.
            if (obj2.slabLimit13 .compareTo(BigDecimal.ZERO) != 0) {
                obj2.slabTax2 = obj2.slabLimit13 ;
            }

            // Business income is lower minus upper (Income earned less Expenses Incurred on the
            // income page) and may be negative, lowering total income. bandAmount14 is minValue
            // minus maxValue; it is not part of total income and is used only in the tax step that
            // calls computeTax twice.
            obj2.bandAmount13 = ((Bounds2) obj2.scratchValue3).lower.subtract(((Bounds2) obj2.scratchValue3).upper);
            obj2.bandAmount14 = ((Pair2) obj2.scratchValue4).minValue .subtract(((Pair2) obj2.scratchValue4).maxValue);
            // Other-source income sums five of the seven yearly fields. yearFive and yearSix are
            // kept out because the next step taxes each of them apart with the rate 0.30; they
            // appear as the lottery and crypto rows.
            obj2.bandAmount15 = obj2.bandAmount15.add(((YearlyTotals) obj2.scratchValue5).yearOne);
            obj2.bandAmount15 = obj2.bandAmount15.add(((YearlyTotals) obj2.scratchValue5).yearTwo);
            obj2.bandAmount15 = obj2.bandAmount15.add(((YearlyTotals) obj2.scratchValue5).yearThree);
            obj2.bandAmount15 = obj2.bandAmount15.add(((YearlyTotals) obj2.scratchValue5).yearFour);
            obj2.bandAmount15 = obj2.bandAmount15.add(((YearlyTotals) obj2.scratchValue5).yearSeven);

            obj2.slabLimit2 = MoneyMath.applyRate("0.30", ((YearlyTotals) obj2.scratchValue5).yearFive);
            obj2.slabLimit3 = MoneyMath.applyRate("0.30", ((YearlyTotals) obj2.scratchValue5).yearSix);


            // Total income A on page 0 is salary, property, slab-taxed short-term gains, business
            // and other sources. The separately taxed gain pools, yearFive and yearSix are not in
            // it, so they do not move the slab tax, the rebate test or the surcharge band, though
            // the report rows show them.
            obj2.bandAmount1 = obj2.bandAmount1.add(obj2.bandAmount9);
            obj2.bandAmount1 = obj2.bandAmount1.add(obj2.bandAmount10);
            obj2.bandAmount1 = obj2.bandAmount1.add(obj2.bandAmount12);
            obj2.bandAmount1 = obj2.bandAmount1.add(obj2.bandAmount13);
            obj2.bandAmount1 = obj2.bandAmount1.add(obj2.bandAmount15);


        //Section 10
            if ((((Ledger2) obj2.scratchValue7).countD == 1 || ((Ledger2) obj2.scratchValue7).countE == 1) && ((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSix).compareTo(BigDecimal.ZERO) == 1) {
                // The transport exemption needs countD or countE at 1 and a positive slotSix. The
                // conveyance exemption below needs only a positive slotSeven. Each exempts the
                // whole slot amount, and zero or negative amounts exempt nothing.
                obj2.bandAmount16 = (BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSix;
            }
            if (((BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSeven).compareTo(BigDecimal.ZERO) == 1) {
                obj2.bandAmount17 = (BigDecimal) ((SnapshotHolder) obj2.scratchValue1).slotSeven;
            }

            // Total exemptions B is the sum of the two amounts above. Each is zero unless its
            // condition held, since both start at BigDecimal.ZERO.
            obj2.bandAmount2 = obj2.bandAmount2.add(obj2.bandAmount16);
            obj2.bandAmount2 = obj2.bandAmount2.add(obj2.bandAmount17);


        //Section 16
            if (obj2.bandAmount9.compareTo(BigDecimal.ZERO) == 1) {
                //salary income found
                obj2.bandAmount18 = BracketAmounts.OLD_REGIME_LIMIT_HRA;
            } else {
                // With no positive salary the fixed amount OLD_REGIME_LIMIT_HRA is not given. Page
                // 0 shows bandAmount18 on its Standard Deduction row.
                obj2.bandAmount18 = BigDecimal.ZERO;
            }
            // vacancy is capped at DEFAULT_MAINTENANCE_PERCENTAGE and shown on page 0 as NPS
            // Deductions. A value above the cap is replaced by the cap; one at or below it,
            // including a negative one, is kept as is.
            obj2.bandAmount19 = ((Totals3) obj2.scratchValue6).vacancy;
            if (obj2.bandAmount19.compareTo(BracketAmounts.DEFAULT_MAINTENANCE_PERCENTAGE) == 1) {
                obj2.bandAmount19 = BracketAmounts.DEFAULT_MAINTENANCE_PERCENTAGE;
            }
            //Total
            obj2.bandAmount20 = obj2.bandAmount20.add(((Ledger2) obj2.scratchValue7).amountY);

        //TAX DEDUCTION
            obj2.bandAmount3 = obj2.bandAmount3.add(obj2.bandAmount18);
            // Total deductions C adds the three amounts; bandAmount20 is amountY alone, added to a
            // zero start.
            obj2.bandAmount3 = obj2.bandAmount3.add(obj2.bandAmount19);
            obj2.bandAmount3 = obj2.bandAmount3.add(obj2.bandAmount20);
            // standardDeduction here holds net taxable income A - B - C, shown on page 0 as Net
            // Taxable Income. It is not clamped, so deductions larger than income leave it
            // negative, and a negative value then fails the positive test of the rebate step.
            obj2.standardDeduction = obj2.bandAmount1.subtract(obj2.bandAmount2);
            obj2.standardDeduction = obj2.standardDeduction.subtract(obj2.bandAmount3);

            //TAX COMPUTE
            if (obj2.bandAmount14.compareTo(BracketAmounts.DISABILITY_LOWER_VALUE) == 1 && obj2.bandAmount1.compareTo(BracketAmounts.ELIGIBLE_AGE_FOR_SURCHARGE) == 1) {
                // When bandAmount14 exceeds DISABILITY_LOWER_VALUE and total income exceeds
                // ELIGIBLE_AGE_FOR_SURCHARGE, the tax is worked out twice: once on net income plus
                // bandAmount14, and once on ELIGIBLE_AGE_FOR_SURCHARGE plus bandAmount14. The
                // difference of the two is the tax. slabTax10 keeps the first result as Total Tax
                // (F), slabTax11 the amount taken off, and description7 the difference shown as
                // (G).
                obj2.slabTax10  = obj2.computeTax(obj2.standardDeduction.add(obj2.bandAmount14), true);
                obj2.slabTax11  = obj2.computeTax(BracketAmounts.ELIGIBLE_AGE_FOR_SURCHARGE.add(obj2.bandAmount14), false);
                obj2.bandAmount7 = obj2.slabTax10 .subtract(obj2.slabTax11 );
                obj2.description7 = obj2.bandAmount7;
            } else {
                // Otherwise the tax is computeTax on net income alone, and slabTax10 mirrors it so
                // that Total Tax (F) is filled on either path. slabTax11 and description7 stay at
                // zero.
                obj2.bandAmount7  = obj2.computeTax(obj2.standardDeduction, true);
                obj2.slabTax10 = obj2.bandAmount7;
            }

            //TAX REBATE
            if (obj2.standardDeduction.compareTo(BigDecimal.ZERO) == 1 && obj2.standardDeduction.compareTo(BracketAmounts.OLD_REGIME_LOWER_INCOME_LIMIT) != 1) {
                // The rebate applies only when net income is above zero and not above
                // OLD_REGIME_LOWER_INCOME_LIMIT, and it is at most the tax. With a slab tax of
                // 9000 and a larger rebate amount, bandAmount4 becomes 9000 and the tax 0. It is
                // taken before the gain, lottery and crypto taxes are added, so it reduces slab
                // tax only.
                obj2.bandAmount4 = BracketAmounts.OLD_REGIME_LIMIT_TAX_REBATE;
                if (obj2.bandAmount7 .compareTo(obj2.bandAmount4) == 1) {
                    obj2.bandAmount7  = obj2.bandAmount7 .subtract(obj2.bandAmount4);
                } else {
                    obj2.bandAmount4 = obj2.bandAmount7 ;
                    obj2.bandAmount7  = BigDecimal.ZERO;
                }
            }

            //ADD CAPITAL GAINS
            obj2.slabLimit4 = MoneyMath.applyRate("0.15",
                    obj2.slabLimit9 );

            // These are the separately taxed pools after set-off: slabLimit4 from slabLimit9 at
            // 0.15 (just above), slabLimit6 from slabLimit11 at 0.20, and slabLimit5 from
            // slabLimit10 at 0.10. A pool emptied by losses gives no tax here.
            obj2.slabLimit6 = MoneyMath.applyRate("0.20",
                    obj2.slabLimit11 );

            obj2.slabLimit5 = MoneyMath.applyRate("0.10",
                    obj2.slabLimit10 );

            // Only the part of slabLimit12 strictly above lowThreshold is taxed, at lowRateTier. A
            // pool at or below the threshold, or emptied by losses, yields zero.
            if (obj2.slabLimit12 .compareTo(LanvaRaConstants.lowThreshold) == 1) {
                obj2.slabLimit7 = obj2.slabLimit12 .subtract(LanvaRaConstants.lowThreshold).multiply(LanvaRaConstants.lowRateTier);
            } else {
                obj2.slabLimit7  = BigDecimal.ZERO;
            }
            // slabLimit8 is the total of the six separate taxes, shown as Additional Taxes Total
            // (I). It includes the 0.30 taxes on yearFive and yearSix worked out earlier.
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit4);
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit6);
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit5);
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit7);
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit2);
            obj2.slabLimit8 = obj2.slabLimit8.add(obj2.slabLimit3);

            // The separate taxes join the slab tax after the rebate, so the surcharge and cess
            // below are worked out on slab tax plus these.
            obj2.bandAmount7 = obj2.bandAmount7.add(obj2.slabLimit8);

            //SURCHARGE
            if (obj2.standardDeduction.compareTo(BracketAmounts.OLD_REGIME_INCOME_LIMIT_TAX_CESS) != 1) {
                // Surcharge bands are chosen by net income, not by tax. At or below
                // OLD_REGIME_INCOME_LIMIT_TAX_CESS there is none; above it and above each of the
                // next two limits, the whole tax so far, separate taxes included, is multiplied by
                // that band's rate.
                obj2.bandAmount5 = BigDecimal.ZERO;
            } else if (obj2.standardDeduction.compareTo(BracketAmounts.OLD_REGIME_INCOME_LIMIT_TAX_CESS) == 1 && obj2.standardDeduction.compareTo(BracketAmounts.HIGH_INCOME_TAX_SLAB_PERCENTAGE_1) != 1) {
                obj2.bandAmount5 = obj2.bandAmount7.multiply(BracketAmounts.SURCHARGE_RATE_1);
            } else if (obj2.standardDeduction.compareTo(BracketAmounts.HIGH_INCOME_TAX_SLAB_PERCENTAGE_1) == 1 && obj2.standardDeduction.compareTo(BracketAmounts.HIGH_INCOME_TAX_SLAB_PERCENTAGE_2) != 1) {
                obj2.bandAmount5 = obj2.bandAmount7.multiply(BracketAmounts.SURCHARGE_RATE_2);
            } else if (obj2.standardDeduction.compareTo(BracketAmounts.HIGH_INCOME_TAX_SLAB_PERCENTAGE_2) == 1) {
                obj2.bandAmount5 = obj2.bandAmount7.multiply(BracketAmounts.SURCHARGE_RATE_3);
            }
            //INCOME TAX CESS
            obj2.bandAmount6 = MoneyMath.applyRate("0.04", obj2.bandAmount7.add(obj2.bandAmount5));
            // Cess is 0.04 applied to tax plus surcharge, and the tax becomes the sum of all
            // three, so the cess includes the surcharge but not the other way round.
            obj2.bandAmount7 = obj2.bandAmount7.add(obj2.bandAmount5).add(obj2.bandAmount6);

            //TAX PAID
            obj2.bandAmount21 = ((Quad) obj2.scratchValue8).second;
            obj2.bandAmount22 = ((Quad) obj2.scratchValue8).third;
            obj2.slabLimit1 = ((Quad) obj2.scratchValue8).fourth;

            // second, third and fourth (TDS, other taxes, relief) are shown as L, M and N on the report.
            obj2.bandAmount7 = obj2.bandAmount7.subtract(obj2.bandAmount21);
            obj2.bandAmount7 = obj2.bandAmount7.subtract(obj2.bandAmount22);
            obj2.bandAmount7 = obj2.bandAmount7.subtract(obj2.slabLimit1);

            // Overpayment turns into a refund: a tax of 12000 against payments of 15000 leaves
            // -3000, so bandAmount8 becomes 3000 and bandAmount7 becomes 0. When the tax covers
            // the payments, bandAmount8 keeps its starting zero, which the next test relies on.
            if (obj2.bandAmount7.compareTo(BigDecimal.ZERO) == -1) {
                //a negative amount means a tax refund
                obj2.bandAmount8 = MoneyMath.applyRate("-1", obj2.bandAmount7);
                obj2.bandAmount7 = BigDecimal.ZERO;
            }

            //TAX REFUND REPORT
            if (obj2.bandAmount8.compareTo(BigDecimal.ZERO) == 1) {
                // The summary text is three numbered sentences joined in order. A tax of exactly
                // zero with no refund still takes the pay sentence, stating an amount of zero.
                obj2.label = MoneyMath.appendAmountText(obj2.bandAmount8,
                        new StringBuilder("1) You will get Income Tax Refund amount of Rs. "), "\n\n");
            } else {
                obj2.label = MoneyMath.appendAmountText(obj2.bandAmount7,
                        new StringBuilder("1) You need to pay Income Tax amount of Rs. "), "\n\n");
            }

            // Sentences 2 and 3 report the carried-forward losses left by the set-off, choosing
            // the no-loss wording when the remainder is exactly zero.
            if (obj2.slabTax2 .compareTo(BigDecimal.ZERO) == 0) {
                obj2.label = StringUtil.concatText(obj2.label,
                        "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
            } else {
                obj2.label = MoneyMath
                        .appendAmountText(obj2.slabTax2, StringUtil.concatToBuilder(
                                        obj2.label, "2) You have Short Term Capital Loss (STCL) of Rs. "),
                                " to be carried forward for next financial years. \n\n");
            }

            if (obj2.slabTax3 .compareTo(BigDecimal.ZERO) == 0) {
                obj2.label = StringUtil.concatText(obj2.label,
                        "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
            } else {
                obj2.label = MoneyMath
                        .appendAmountText(obj2.slabTax3, StringUtil.concatToBuilder(
                                        obj2.label, "3) You have Long Term Capital Loss (LTCL) of Rs. "),
                                " to be carried forward for next financial years.");
            }
        // Copies obj2's fields into newRegimeData. slabLimit13 and slabTax1 are left out because
        // their remainders already moved into slabTax2 and slabTax3.
        newRegimeData.bandAmount1 = obj2.bandAmount1;
        newRegimeData.bandAmount2 = obj2.bandAmount2;
        newRegimeData.bandAmount3 = obj2.bandAmount3;
        newRegimeData.standardDeduction = obj2.standardDeduction;
        newRegimeData.bandAmount4 = obj2.bandAmount4;
        newRegimeData.bandAmount5 = obj2.bandAmount5;
        newRegimeData.bandAmount6 = obj2.bandAmount6;
        newRegimeData.bandAmount7 = obj2.bandAmount7;
        newRegimeData.bandAmount8 = obj2.bandAmount8;
        newRegimeData.label = obj2.label;
        newRegimeData.bandAmount9 = obj2.bandAmount9;
        // Just after this, bandAmount11, the 0.30 share taken off property income, is written to
        // tierThree of the shared DiscountTiers, which is the same object newRegimeData holds as
        // scratchValue2.
        newRegimeData.bandAmount10 = obj2.bandAmount10;
        ((DiscountTiers) obj2.scratchValue2).tierThree  = obj2.bandAmount11;
        newRegimeData.bandAmount12 = obj2.bandAmount12;
        newRegimeData.bandAmount13 = obj2.bandAmount13;
        newRegimeData.bandAmount14 = obj2.bandAmount14;
        newRegimeData.bandAmount15 = obj2.bandAmount15;
        newRegimeData.bandAmount16 = obj2.bandAmount16;
        newRegimeData.bandAmount17 = obj2.bandAmount17;
        newRegimeData.bandAmount18 = obj2.bandAmount18;
        newRegimeData.bandAmount19 = obj2.bandAmount19;
        newRegimeData.bandAmount20 = obj2.bandAmount20;
        newRegimeData.bandAmount21 = obj2.bandAmount21;
        newRegimeData.bandAmount22 = obj2.bandAmount22;
        newRegimeData.slabLimit1 = obj2.slabLimit1;
        newRegimeData.slabLimit2 = obj2.slabLimit2;
        newRegimeData.slabLimit3 = obj2.slabLimit3;
        newRegimeData.slabLimit4 = obj2.slabLimit4;
        newRegimeData.slabLimit5 = obj2.slabLimit5;
        newRegimeData.slabLimit6 = obj2.slabLimit6;
        newRegimeData.slabLimit7 = obj2.slabLimit7;
        newRegimeData.slabLimit8 = obj2.slabLimit8;
        newRegimeData.slabLimit9 = obj2.slabLimit9;
        newRegimeData.slabLimit10 = obj2.slabLimit10;
        newRegimeData.slabLimit11 = obj2.slabLimit11;
        newRegimeData.slabLimit12 = obj2.slabLimit12;
        newRegimeData.slabTax2 = obj2.slabTax2;
        newRegimeData.slabTax3 = obj2.slabTax3;
        newRegimeData.slabTax4 = obj2.slabTax4;
        newRegimeData.slabTax5 = obj2.slabTax5;
        newRegimeData.slabTax6 = obj2.slabTax6;
        newRegimeData.slabTax7 = obj2.slabTax7;
        newRegimeData.slabTax8 = obj2.slabTax8;
        newRegimeData.slabTax9 = obj2.slabTax9;
        newRegimeData.slabTax10 = obj2.slabTax10;
        newRegimeData.slabTax11 = obj2.slabTax11;
        // description7 holds the tax difference from the two-computeTax path, or zero when that
        // path was not taken.
        newRegimeData.description7 = (BigDecimal) obj2.description7;
        newRegimeData.description1  = obj2.description1;
        newRegimeData.description2  = obj2.description2;
        newRegimeData.description3  = obj2.description3;
        newRegimeData.description4  = obj2.description4;
        newRegimeData.description5  = obj2.description5;
        newRegimeData.description6  = obj2.description6;

        // The result screen (j_2 kind 16) reads the headline figures under these names.
        newRegimeData.taxPayable = obj2.bandAmount7;
        newRegimeData.refundDue = obj2.bandAmount8;
        newRegimeData.totalIncome = obj2.bandAmount1;
        newRegimeData.totalExemptions = obj2.bandAmount2;
        newRegimeData.totalDeductions = obj2.bandAmount3;
        newRegimeData.summaryText = obj2.label;
        // oldRegimeData already received taxPayable and summaryText in the copy-back, so only the
        // other four headline names are aliased here. grossIncome, chapterVIADeductions and
        // totalExempt line up with totals A, B and C on page 1.
        oldRegimeData.refundDue = oldRegimeData.refundAmount;
        oldRegimeData.totalIncome = oldRegimeData.grossIncome;
        oldRegimeData.totalExemptions = oldRegimeData.chapterVIADeductions;
        oldRegimeData.totalDeductions = oldRegimeData.totalExempt;

        // Posted last, so every field above is in both summaries before the handler's thread runs
        // the posted object. This post is the only signal that the computation finished.
        handler.post(new j_2(16, this));
    }

    /**
     * Builds six pages in a fixed order from the two summaries filled in mode 0: new regime, old
     * regime, income, capital gains, exemptions and deductions. Each page is an ArrayList of
     * TableRow objects laid out from a LinkedHashMap of label to value, whose insertion order is
     * the row order. Page 0 turns its map into rows here, while the others go through
     * ReportBuilder.
     */
    private void prepareReport() {
        {
            // v1's index is the page number the display task receives, so pages must be added in
            // this order, and every page must be added even when empty.
            ArrayList v1 = new ArrayList<>();

            //Page 0: new regime
            {
                ArrayList r0 = new ArrayList<>();
                // pairsMap seeds the map with Header1 and Divider2. Keys double as row types: any
                // key containing Header becomes a spanning heading, any containing Divider a blank
                // spanning row, and the rest a label-value row. Keys are numbered because a
                // LinkedHashMap keeps one entry per key; putting an existing key overwrites its
                // value and keeps its first position.
                LinkedHashMap m1 = TableViews.pairsMap("Header1", "New Tax Regime", "Divider2", "Divider");
                EffectUtils.putText(new StringBuilder("Income Tax Report : FY "),
                        ((PersonalDetails) newRegimeData.regimeOptions).financialYear, m1, "Header3");
                m1.put("Divider4", "Divider");

                m1.put("Header5", "Personal Details");
                m1.put("Age Group", ((PersonalDetails) newRegimeData.regimeOptions).ageGroup);
                TableViews.putTextLine(new StringBuilder(), ((PersonalDetails) newRegimeData.regimeOptions).residence,
                        "\n", m1, "Place of residence\n");
                m1.put("Number of children", ((PersonalDetails) newRegimeData.regimeOptions).childrenCount);
                m1.put("Divider6", "Divider");

                m1.put("Header7", "Income Details");
                // Java evaluates nested calls innermost first, so Income from Salary (bandAmount9)
                // goes into the map before Income from Property (bandAmount10). The outer key is
                // put last, with a value ending in bandAmount12. Every nested group of rows below
                // is ordered the same way, read from the inside out.
                m1.put("Income from \nCapital Gains",
                        EffectUtils.putAmount("Income from Property", "Rs. ",
                        EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                        newRegimeData.bandAmount9, m1), newRegimeData.bandAmount10, m1)
                        .append(CurrencyFormatter.formatAmount(newRegimeData.bandAmount12)).append("\n").toString());
                // Business income bandAmount13 may be negative. Other sources bandAmount15
                // excludes the lottery and crypto amounts, which appear under Additional Taxes
                // instead.
                m1.put("Income from \nOther Sources",
                        EffectUtils.putAmount("Income from Business", "Rs. ", new StringBuilder("Rs. "),
                        newRegimeData.bandAmount13, m1)
                        .append(CurrencyFormatter.formatAmount(newRegimeData.bandAmount15)).append("\n").toString());
                // Total Income (A) shows bandAmount1; the rows above add up to it because the
                // compute step summed exactly these five amounts.
                EffectUtils.putTotal(newRegimeData.bandAmount1, new StringBuilder("Rs. "), m1, "Total Income (A)");
                m1.put("Divider8", "Divider");

                m1.put("Header9", "Exemption Details");
                StringBuilder sb2 = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                        EffectUtils.putAmount("Transport Exemption", "Rs. ", new StringBuilder("Rs. "),
                        newRegimeData.bandAmount16, m1), newRegimeData.bandAmount17, m1);
                EffectUtils.putTotal(newRegimeData.bandAmount2, sb2, m1, "Total Exemption (B)");
                m1.put("Divider10", "Divider");

                m1.put("Header11", "Deduction Details");
                // putNewAmount starts this chain with no builder passed in. Standard Deduction
                // (bandAmount18) is therefore the first row, followed by NPS Deductions
                // (bandAmount19) and Other Deductions (bandAmount20).
                StringBuilder sb3 = EffectUtils.putAmount("Other Deductions", "Rs. ",
                        EffectUtils.putAmount("NPS Deductions", "Rs. ",
                        EffectUtils.putNewAmount("Standard Deduction", "Rs. ", newRegimeData.bandAmount18, m1),
                        newRegimeData.bandAmount19, m1), newRegimeData.bandAmount20, m1);
                EffectUtils.putTotal(newRegimeData.bandAmount3, sb3, m1, "Total Deductions (C)");
                m1.put("Divider12", "Divider");

                m1.put("Header13", "Net Taxable Income");
                // Net taxable income is the standardDeduction field, which the compute step set to
                // A - B - C; a negative value is shown as it is.
                TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "),
                        newRegimeData.standardDeduction, m1);
                m1.put("Divider14", "Divider");

                m1.put("Header15", "Tax Slabs");
                // Slab rows pair description1 to description6 with slabTax4 to slabTax9 as
                // computeTax left them. If two descriptions have equal text, the later row
                // overwrites the earlier one in the map.
                TableViews.putAmountWithSuffix("\n", newRegimeData.description1, new StringBuilder("Rs. "), newRegimeData.slabTax4, m1);
                TableViews.putAmountWithSuffix("\n", newRegimeData.description2, new StringBuilder("Rs. "), newRegimeData.slabTax5, m1);
                TableViews.putAmountWithSuffix("\n", newRegimeData.description3, new StringBuilder("Rs. "), newRegimeData.slabTax6, m1);
                TableViews.putAmountWithSuffix("\n", newRegimeData.description4, new StringBuilder("Rs. "), newRegimeData.slabTax7, m1);
                TableViews.putAmountWithSuffix("\n", newRegimeData.description5, new StringBuilder("Rs. "), newRegimeData.slabTax8, m1);
                m1.put(newRegimeData.description6, "Rs. " + CurrencyFormatter.formatAmount(newRegimeData.slabTax9) + "\n");
                EffectUtils.putTotal(newRegimeData.slabTax10, new StringBuilder("Rs. "), m1, "Total Tax (F)");

                // The agriculture rows appear only when the tax integrated agricultural income.
                // The same test picks G or F in the formula label further down.
                if (ReportPages.agricultureApplied(newRegimeData)) {
                    // slabTax11 and description7 are filled only on the two-computeTax path of the
                    // compute step; elsewhere they stay zero.
                    TableViews.putAmountLine("\n", "Tax exempted on\nAgriculture Income", newRegimeData.slabTax11, m1);
                    TableViews.putAmountLine("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)",
                            (BigDecimal) newRegimeData.description7, m1);
                }
                m1.put("Divider16", "Divider");

                m1.put("Header17", "Tax Rebate");
                // bandAmount4 is zero unless the rebate test passed, and at most the tax it was
                // taken from.
                TableViews.putAmountLine("\n", "Tax Rebate under \nSection 87A (H)", newRegimeData.bandAmount4, m1);
                m1.put("Divider18", "Divider");

                m1.put("Header19", "Additional Taxes");
                // The keys below differ in small details, such as the trailing space in the first
                // LTCG key, because identical keys would overwrite each other. Read inside out,
                // the rows alternate each pool with its tax: slabLimit9 with slabLimit4,
                // slabLimit11 with slabLimit6, slabLimit10 with slabLimit5, slabLimit12 with
                // slabLimit7, yearFive with slabLimit2, and yearSix with slabLimit3.
                m1.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(newRegimeData.slabLimit9) + "\n");
                m1.put("Long Term Capital Gain\n(LTCG) ",
                        EffectUtils.putAmount("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), newRegimeData.slabLimit4, m1)
                        .append(CurrencyFormatter.formatAmount(newRegimeData.slabLimit11)).append("\n").toString());
                m1.put("Long Term Capital Gain\n(LTCG)",
                        EffectUtils.putAmount("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), newRegimeData.slabLimit6, m1)
                        .append(CurrencyFormatter.formatAmount(newRegimeData.slabLimit10)).append("\n").toString());
                m1.put("Long Term Capital Gain\nEquity (LTCG)",
                        EffectUtils.putAmount("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), newRegimeData.slabLimit5, m1)
                        .append(CurrencyFormatter.formatAmount(newRegimeData.slabLimit12)).append("\n").toString());
                m1.put("Income from\nLottery, puzzles",
                        EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), newRegimeData.slabLimit7, m1)
                        .append(CurrencyFormatter.formatAmount(((YearlyTotals) newRegimeData.scratchValue5).yearFive)).append("\n").toString());
                m1.put("Income from\nCrypto assets",
                        EffectUtils.putAmount("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), newRegimeData.slabLimit2, m1)
                        .append(CurrencyFormatter.formatAmount(((YearlyTotals) newRegimeData.scratchValue5).yearSix)).append("\n").toString());
                EffectUtils.putTotal(newRegimeData.slabLimit3, new StringBuilder("Rs. "), m1, "Crypto tax at 30%");
                // Additional Taxes Total (I) is slabLimit8, the sum of the six taxes listed above;
                // Divider20 is added in the same call.
                EffectUtils.putTotalAndDivider(newRegimeData.slabLimit8, m1, "Additional Taxes Total (I)", "Divider20", "Divider");

                // putAndStart adds the Surcharge & Cess heading and starts the value text. The
                // heading therefore lands before the Surcharge (J) row (bandAmount5) and the cess
                // row (bandAmount6).
                TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
                        EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                        EffectUtils.putAndStart(m1, "Header21", "Surcharge & Cess", "Rs. "), newRegimeData.bandAmount5, m1),
                        newRegimeData.bandAmount6, m1);
                m1.put("Divider22", "Divider");

                m1.put("Header23", "Tax Liability");
                // L, M and N show the three payments that the compute step subtracted from the
                // tax.
                TableViews.putAmountLine("\n", "TDS deducted (L) \n(Tax Deducted at Source)", newRegimeData.bandAmount21, m1);
                m1.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountLine(newRegimeData.bandAmount22));
                TableViews.putAmountLine("\n", "Tax relief \nunder Section 89 (N)", newRegimeData.slabLimit1, m1);

                // Refund wording is chosen when bandAmount8 is positive, which the compute step
                // sets only together with a zero bandAmount7. The formula label names G instead of
                // F when the agricultural rows above were shown.
                if (newRegimeData.bandAmount8.compareTo(BigDecimal.ZERO) == 1) {
                    if (ReportPages.agricultureApplied(newRegimeData)) {
                        TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), newRegimeData.bandAmount8, m1);
                    } else {
                        TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), newRegimeData.bandAmount8, m1);
                    }
                } else {
                    if (ReportPages.agricultureApplied(newRegimeData)) {
                        TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), newRegimeData.bandAmount7, m1);
                    } else {
                        TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), newRegimeData.bandAmount7, m1);
                    }
                }
                m1.put("Divider24", "Divider");

                m1.put("Header25", "Capital Loss to be carried forward");
                // The carried-forward losses are slabTax2 (short term) and slabTax3 (long term),
                // the remainders left by the set-off steps.
                StringBuilder sb6 = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
                        newRegimeData.slabTax2, m1);
                EffectUtils.putTotal(newRegimeData.slabTax3, sb6, m1, "Long Term Capital Loss");
                m1.put("Divider26", "Divider");

                activity.getResources().getColor(R.color.report_header_text_color);
                // Both colors are read once before the loop; the first is applied to heading text
                // and the second to every data cell.
                int tableHeaderBgColor = activity.getResources().getColor(R.color.table_header_text_color);
                int tableCellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                activity.getResources().getColor(R.color.table_footer_text_color);

                // rowCount drives the zebra shading: a heading resets it to 0, and every row,
                // headings and dividers included, then increments it. After Header5 the Age Group
                // row sees 1 and takes the odd drawable, and the next row sees 2 and takes the
                // even one. A divider between data rows shifts this parity.
                int rowCount = 0;
                // Entries come out in insertion order because m1 is a LinkedHashMap, so the table
                // follows the put order above exactly. Every value is cast to String, so a value
                // of any other type fails here with ClassCastException.
                for (Object item : m1.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    TableRow row = new TableRow(activity);

                    // Headings span both columns through span = 2 in the row's layout params and
                    // are centered over the table.
                    if (key.contains("Header")) {
                        TableRow.LayoutParams param = new TableRow.LayoutParams();
                        param.span = 2;
                        TextView cell = new TextView(activity);
                        cell.setLayoutParams(param);
                        cell.setBackgroundResource(R.drawable.custom_table_header);
                        cell.setGravity(Gravity.CENTER);
                        cell.setTextAppearance(activity,
                                R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cell.setTextColor(tableHeaderBgColor);
                        rowCount = 0;
                        cell.setText(value);
                        row.addView(cell);
                    } else if (key.contains("Divider")) {
                        // A divider is one empty spanning cell, giving a blank gap row; its value
                        // text is not shown.
                        TableRow.LayoutParams param = new TableRow.LayoutParams();
                        param.span = 2;
                        TextView cell = new TextView(activity);
                        cell.setLayoutParams(param);
                        cell.setText("");
                        row.addView(cell);
                    } else {
                        int backgroundResId = (rowCount % 2) == 0 ? R.drawable.custom_table_even_row
                                : R.drawable.custom_table_odd_row;
                        // Each data row has two cells, the key as the label in the first column
                        // and the value in the second, both with the same shading.
                        for (int i = 0; i < 2; i++) {
                            TextView cell = new TextView(activity);
                            cell.setBackgroundResource(backgroundResId);
                            cell.setGravity(Gravity.LEFT);
                            cell.setTextAppearance(activity,
                                    R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(tableCellTextColor);
                            if (i == 0) {
                                cell.setText(key);
                            } else {
                                cell.setText(value);
                            }
                            row.addView(cell);
                        }
                    }
                    // Every entry yields exactly one row, so r0 holds as many rows as m1 has keys.
                    r0.add(row);
                    rowCount++;
                }
                v1.add(r0);
            }

            // Read by pages 1 to 4; all three come from oldRegimeData, so those pages show the old
            // regime's own inputs.
            PersonalDetails personalDetails = (PersonalDetails) oldRegimeData.regimeOptions;
            SnapshotHolder salary = (SnapshotHolder) oldRegimeData.deductionSummary;
            YearlyTotals otherIncome = (YearlyTotals) oldRegimeData.otherIncomeDetails;

            //Page 1: old regime
            {
                ArrayList r1 = new ArrayList<>();
                // Page 1 repeats page 0's layout and key names for the old regime, using the
                // fields computeTaxForRegime filled. The shared key names live in a separate map,
                // so they do not collide with page 0.
                LinkedHashMap m2 = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
                EffectUtils.putText(new StringBuilder("Income Tax Report : FY "), personalDetails.financialYear, m2, "Header3");
                m2.put("Divider4", "Divider");

                m2.put("Header5", "Personal Details");
                m2.put("Age Group", personalDetails.ageGroup);
                TableViews.putTextLine(new StringBuilder(), personalDetails.residence, "\n", m2, "Place of residence\n");
                m2.put("Number of children", personalDetails.childrenCount);
                m2.put("Divider6", "Divider");

                m2.put("Header7", "Income Details");
                // Income rows run salaryIncome, then incomeAfterStandard, then the capital gains
                // key ending with shortTermIncome, in the inside-out order of the nested calls.
                m2.put("Income from \nCapital Gains",
                        EffectUtils.putAmount("Income from Property", "Rs. ",
                        EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.salaryIncome, m2), oldRegimeData.incomeAfterStandard, m2)
                        .append(CurrencyFormatter.formatAmount(oldRegimeData.shortTermIncome)).append("\n").toString());
                m2.put("Income from \nOther Sources",
                        EffectUtils.putAmount("Income from Business", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.interestIncome, m2)
                        .append(CurrencyFormatter.formatAmount(oldRegimeData.otherSourcesIncome)).append("\n").toString());
                EffectUtils.putTotal(oldRegimeData.grossIncome, new StringBuilder("Rs. "), m2, "Total Income (A)");
                m2.put("Divider8", "Divider");

                m2.put("Header9", "Exemption Details");
                // Five exemption rows from HRA to conveyance take, in order, deductionLimitBasic
                // and the four section80 fields, and their total is chapterVIADeductions. The HRA,
                // LTA, children and uniform figures appear again with their workings on page 4.
                StringBuilder sb9 = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                        EffectUtils.putAmount("Uniform Bills", "Rs. ",
                        EffectUtils.putAmount("Children Education", "Rs. ",
                        EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                        EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.deductionLimitBasic, m2), oldRegimeData.section80DDeduction, m2),
                        oldRegimeData.section80GDeduction, m2), oldRegimeData.section80EDeduction, m2),
                        oldRegimeData.section80TTADeduction, m2);
                EffectUtils.putTotal(oldRegimeData.chapterVIADeductions, sb9, m2, "Total Exemption (B)");
                m2.put("Divider10", "Divider");

                m2.put("Header11", "Deduction Details");
                // Deduction rows are standardDeduction, deductionsOther, grossExemptions and
                // deductionTotal, totalling totalExempt; the deductions HTML file lists the items
                // behind them.
                StringBuilder sb10 = EffectUtils.putAmount("Other Deductions", "Rs. ",
                        EffectUtils.putAmount("NPS Deductions", "Rs. ",
                        EffectUtils.putAmount("Section 80C", "Rs. ",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.standardDeduction, m2), oldRegimeData.deductionsOther, m2),
                        oldRegimeData.grossExemptions, m2), oldRegimeData.deductionTotal, m2);
                EffectUtils.putTotal(oldRegimeData.totalExempt, sb10, m2, "Total Deductions (C)");
                m2.put("Divider12", "Divider");

                m2.put("Header13", "Net Taxable Income");
                // Net taxable income on this page subtracts two more items before taxableIncome:
                // Professional Tax (D) from taxDeductedAtSource and Donations Paid (E) from
                // setOffTotal.
                TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C - D - E)",
                        EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                        EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.taxDeductedAtSource, m2), oldRegimeData.setOffTotal, m2),
                        oldRegimeData.taxableIncome, m2);
                m2.put("Divider14", "Divider");

                m2.put("Header15", "Tax Slabs");
                // Old-regime slab rows use the band labels and taxes from the calculator. The
                // fourth row is skipped when its label is empty, and upperSlabTax is Total Tax
                // (F).
                TableViews.putAmountWithSuffix("\n", oldRegimeData.zeroBandLabel, new StringBuilder("Rs. "), oldRegimeData.zeroBandTax, m2);
                TableViews.putAmountWithSuffix("\n", oldRegimeData.fiveBandLabel, new StringBuilder("Rs. "), oldRegimeData.fiveBandTax, m2);
                TableViews.putAmountWithSuffix("\n", oldRegimeData.twentyBandLabel, new StringBuilder("Rs. "), oldRegimeData.twentyBandTax, m2);
                if (!oldRegimeData.thirtyBandLabel.isEmpty()) {
                    TableViews.putAmountWithSuffix("\n", oldRegimeData.thirtyBandLabel, new StringBuilder("Rs. "), oldRegimeData.thirtyBandTax, m2);
                }
                EffectUtils.putTotal(oldRegimeData.upperSlabTax, new StringBuilder("Rs. "), m2, "Total Tax (F)");

                // The agricultural rows here depend on dividendIncome being positive, whereas page
                // 0 asks ReportPages.agricultureApplied. lowerSlabTax and taxDifference fill them,
                // and the same test picks G or F in the formula label below.
                if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                    TableViews.putAmountLine("\n", "Tax exempted on\nAgriculture Income", oldRegimeData.lowerSlabTax, m2);
                    TableViews.putAmountLine("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", oldRegimeData.taxDifference, m2);
                }
                m2.put("Divider16", "Divider");

                m2.put("Header17", "Tax Rebate");
                TableViews.putAmountLine("\n", "Tax Rebate under \nSection 87A (H)", oldRegimeData.rebateAmount, m2);
                m2.put("Divider18", "Divider");

                m2.put("Header19", "Additional Taxes");
                // Additional taxes pair each old-regime pool with its tax in the same alternating
                // order as page 0: shortTermGainsA with lanvaRaTax15, longTermGainsB with
                // lanvaRaTax20, longTermGainsA with lanvaRaTax10, and longTermGainsD with
                // excessLtcgTax. Lottery and crypto follow with interestLimitA and interestLimitB.
                m2.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(oldRegimeData.shortTermGainsA) + "\n");
                m2.put("Long Term Capital Gain\n(LTCG) ",
                        EffectUtils.putAmount("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), oldRegimeData.lanvaRaTax15, m2)
                        .append(CurrencyFormatter.formatAmount(oldRegimeData.longTermGainsB)).append("\n").toString());
                m2.put("Long Term Capital Gain\n(LTCG)",
                        EffectUtils.putAmount("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), oldRegimeData.lanvaRaTax20, m2)
                        .append(CurrencyFormatter.formatAmount(oldRegimeData.longTermGainsA)).append("\n").toString());
                m2.put("Long Term Capital Gain\nEquity (LTCG)",
                        EffectUtils.putAmount("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), oldRegimeData.lanvaRaTax10, m2)
                        .append(CurrencyFormatter.formatAmount(oldRegimeData.longTermGainsD)).append("\n").toString());
                m2.put("Income from\nLottery, puzzles",
                        EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), oldRegimeData.excessLtcgTax, m2)
                        .append(CurrencyFormatter.formatAmount(otherIncome.yearFive)).append("\n").toString());
                m2.put("Income from\nCrypto assets",
                        EffectUtils.putAmount("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), oldRegimeData.interestLimitA, m2)
                        .append(CurrencyFormatter.formatAmount(otherIncome.yearSix)).append("\n").toString());
                EffectUtils.putTotal(oldRegimeData.interestLimitB, new StringBuilder("Rs. "), m2, "Crypto tax at 30%");
                EffectUtils.putTotalAndDivider(oldRegimeData.totalLanvaRaTax, m2, "Additional Taxes Total (I)", "Divider20", "Divider");

                // Surcharge (J) is slabTax and the cess (K) is educationCess, both taken from the
                // calculator.
                TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
                        EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                        EffectUtils.putAndStart(m2, "Header21", "Surcharge & Cess", "Rs. "), oldRegimeData.slabTax, m2),
                        oldRegimeData.educationCess, m2);
                m2.put("Divider22", "Divider");

                m2.put("Header23", "Tax Liability");
                // On this page L, M and N are advanceTax, selfAssessmentTax and tdsOnOtherIncome.
                TableViews.putAmountLine("\n", "TDS deducted (L) \n(Tax Deducted at Source)", oldRegimeData.advanceTax, m2);
                m2.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountLine(oldRegimeData.selfAssessmentTax));
                TableViews.putAmountLine("\n", "Tax relief \nunder Section 89 (N)", oldRegimeData.tdsOnOtherIncome, m2);

                // Refund wording is used with refundAmount when it is positive, otherwise pay
                // wording with taxPayable; dividendIncome again picks G or F.
                if (oldRegimeData.refundAmount.compareTo(BigDecimal.ZERO) == 1) {
                    if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                        TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), oldRegimeData.refundAmount, m2);
                    } else {
                        TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), oldRegimeData.refundAmount, m2);
                    }
                } else {
                    if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                        TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), oldRegimeData.taxPayable, m2);
                    } else {
                        TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)",
                                new StringBuilder("Rs. "), oldRegimeData.taxPayable, m2);
                    }
                }
                m2.put("Divider24", "Divider");

                m2.put("Header25", "Capital Loss to be carried forward");
                StringBuilder sb13 = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.shortTermLossCarried, m2);
                EffectUtils.putTotal(oldRegimeData.longTermLossCarried, sb13, m2, "Long Term Capital Loss");
                m2.put("Divider26", "Divider");

                m2.put("Header27", "Property Loss to be carried forward");
                // Only the old regime reports a property loss to carry forward, housePropertyLoss;
                // page 0 has no such section.
                EffectUtils.putTotal(oldRegimeData.housePropertyLoss, new StringBuilder("Rs. "), m2, "Rental Property Loss");
                m2.put("Divider28", "Divider");

                // For this and the following pages, ReportBuilder.appendMonthlyTableRows receives
                // the page's row list and map instead of the loop used for page 0.
                ReportBuilder.appendMonthlyTableRows(activity, r1, m2);
                v1.add(r1);
            }

            //Page 2: income
            {
                // Page 2 lists the old regime's income inputs behind each income head, with the
                // head totals A to E taken from the calculator's results.
                ArrayList r2 = new ArrayList<>();
                LinkedHashMap m3 = new LinkedHashMap<>();
                EffectUtils.putText(new StringBuilder("Income Report : FY "), personalDetails.financialYear, m3, "Header1");
                m3.put("Divider2", "Divider");

                m3.put("Header3", "Income from Salary");
                // The innermost call runs first, so the salary rows appear as slotOne Basic Pay
                // through slotEight Children Education Allowance, then slotNine as Uniform
                // Allowance. The new-regime salary sum reads these same twelve slot names.
                StringBuilder sb15 = EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                        EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                        EffectUtils.putAmount("Transport Allowance", "Rs. ",
                        EffectUtils.putAmount("Medical Allowance", "Rs. ",
                        EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                        EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                        EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                        EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) salary.slotOne, m3),
                        (BigDecimal) salary.slotTwo, m3), (BigDecimal) salary.slotThree, m3),
                        (BigDecimal) salary.slotFour, m3), (BigDecimal) salary.slotFive, m3),
                        (BigDecimal) salary.slotSix, m3), (BigDecimal) salary.slotSeven, m3),
                        (BigDecimal) salary.slotEight, m3);
                EffectUtils.putTotal((BigDecimal) salary.slotNine, sb15, m3, "Uniform Allowance");
                m3.put("Salary Arrears", CurrencyFormatter.formatAmountLine((BigDecimal) salary.slotTen));
                // After slotTen as Salary Arrears, slotEleven and slotTwelve follow as the
                // employer NPS contribution and Other Allowance, ending with salaryIncome as Total
                // (A).
                StringBuilder sb16 = EffectUtils.putAmount("Other Allowance", "Rs. ",
                        EffectUtils.putNewAmount("Employer's NPS contribution", "Rs. ", (BigDecimal) salary.slotEleven, m3),
                        (BigDecimal) salary.slotTwelve, m3);
                EffectUtils.putTotal(oldRegimeData.salaryIncome, sb16, m3, "Total (A)");

                m3.put("Divider4", "Divider");
                m3.put("Header5", "Income from Property");
                DiscountTiers property = (DiscountTiers) oldRegimeData.salaryDetails;
                // Property rows show tierOne to tierFour, and incomeAfterStandard is Total (B).
                // tierThree here is the standardDeductionAmount that computeOldRegimeTax wrote
                // into this shared object.
                m3.put("Property Loan\nInterest Paid",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ",
                        EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                        EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), property.tierOne, m3),
                        property.tierTwo, m3), property.tierThree, m3)
                        .append(CurrencyFormatter.formatAmount(property.tierFour)).append("\n").toString());
                EffectUtils.putTotal(oldRegimeData.incomeAfterStandard, new StringBuilder("Rs. "), m3, "Total (B)");

                m3.put("Divider6", "Divider");
                m3.put("Header7", "Income from Capital Gains");
                // The capital gains head shows shortTermIncome both as its one row and as Total
                // (C).
                m3.put("Short Term Capital Gain\n(not covered under\nSection 111A)",
                        "Rs. " + CurrencyFormatter.formatAmount(oldRegimeData.shortTermIncome) + "\n\n");
                EffectUtils.putTotal(oldRegimeData.shortTermIncome, new StringBuilder("Rs. "), m3, "Total (C)");

                m3.put("Divider8", "Divider");
                m3.put("Header9", "Income from Business or Profession");
                // Business rows are lower as Income earned and upper as Expenses Incurred, with
                // interestIncome as Total (D).
                StringBuilder sb19 = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                        EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "),
                        ((Bounds2) oldRegimeData.lossSummary).lower, m3), ((Bounds2) oldRegimeData.lossSummary).upper, m3);
                EffectUtils.putTotal(oldRegimeData.interestIncome, sb19, m3, "Total (D)");

                m3.put("Divider10", "Divider");
                m3.put("Header11", "Income from Other Sources");
                // Other sources show yearOne to yearSeven, with otherSourcesIncome as Total (E).
                // This includes the lottery yearFive and crypto yearSix that pages 0 and 1 tax
                // separately.
                EffectUtils.putTotal(otherIncome.yearOne, new StringBuilder("Rs. "), m3, "Savings Bank (SB) Interest");
                m3.put("FD and RD Account Interest", CurrencyFormatter.formatAmountLine(otherIncome.yearTwo));
                TableViews.putAmountLine("\n", "Dividends from \nShares & Mutual Funds", otherIncome.yearThree, m3);
                m3.put("EPF interest from\nemployee's contributions\nover Rs. 2.5 Lakhs",
                        CurrencyFormatter.formatAmountLine(otherIncome.yearFour).concat("\n\n"));
                m3.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling", "Rs. " + CurrencyFormatter.formatAmount(otherIncome.yearFive) + "\n\n");
                m3.put("Crypto (Virtual\ndigital assets)", "Rs. " + CurrencyFormatter.formatAmount(otherIncome.yearSix) + "\n");
                StringBuilder sb21 = EffectUtils.putAmount("Any other Income", "Rs. ", new StringBuilder("Rs. "),
                        otherIncome.yearSeven, m3);
                EffectUtils.putTotal(oldRegimeData.otherSourcesIncome, sb21, m3, "Total (E)");

                // The grand total goes in as a heading: putAndStart adds Divider12 and starts the
                // text, and putTotal puts it under Header13. It therefore renders as a centered
                // spanning row rather than a label-value row.
                StringBuilder sb22 = EffectUtils.putAndStart(m3, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
                EffectUtils.putTotal(oldRegimeData.grossIncome, sb22, m3, "Header13");

                ReportBuilder.appendMonthlyTableRows(activity, r2, m3);
                v1.add(r2);
            }

            //Page 3: capital gains
            {
                // Page 3 has one block per sale in oldRegimeData.transactions. Each block is built
                // in its own map, so the numbered keys can repeat from sale to sale, and all
                // blocks go into the single row list r3.
                ArrayList r3 = new ArrayList<>();
                // t1 numbers the sales starting from 1 and is reassigned from putIndexedAndCount
                // at the end of each block. The report heading is added only while it is 1.
                int t1 = 1;
                for (Object item : oldRegimeData.transactions) {
                    Snapshot4 obj = (Snapshot4) item;
                    LinkedHashMap m5 = new LinkedHashMap<>();

                    if (t1 == 1) {
                        EffectUtils.putText(new StringBuilder("Capital Gains Report : FY "), personalDetails.financialYear, m5, "Header0");
                        m5.put("Divider0", "Divider");
                    }

                    EffectUtils.putText(EffectUtils.numbered(t1, "(", ") Asset Type - "), obj.assetType, m5, "Header1");

                    // Only indexes 0 to 3, 6 and 7 get a quantity row, labelled shares, units or
                    // bonds; indexes 4 and 5 show none.
                    if (obj.assetTypeIndex == 0 || obj.assetTypeIndex == 1) {
                        m5.put("Number of Shares", String.valueOf(obj.unitCount));
                    } else if (obj.assetTypeIndex == 2 || obj.assetTypeIndex == 3) {
                        m5.put("Number of Units", String.valueOf(obj.unitCount));
                    } else if (obj.assetTypeIndex == 6 || obj.assetTypeIndex == 7) {
                        m5.put("Number of Bonds", String.valueOf(obj.unitCount));
                    }

                    m5.put("Header2", "Purchase Details");
                    StringBuilder s7 = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                            EffectUtils.putAmount("Purchase Cost", "Rs. ",
                            TableViews.putDate(DateFormats.dateFormat, obj.purchaseDate, m5, "Purchase Date", "Rs. "),
                            obj.purchasePrice, m5), obj.purchaseExpenses, m5);
                    EffectUtils.putTotal(obj.totalCost, s7, m5, "Total Purchase Cost");

                    // Indexed cost, and indexed improvement further down, appear only for sales
                    // whose indexed flag is set.
                    if (obj.indexed) {
                        EffectUtils.putTotal(obj.indexedCost, new StringBuilder("Rs. "), m5, "Indexed Total Purchase Cost");
                    }

                    int c1;
                    // Heading numbers shift with the optional sections: c1 is the next free
                    // heading number, 4 when the FMV heading Header3 is used and 3 otherwise.
                    if (obj.capped) {
                        TableViews.putAmountWithSuffix("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                                EffectUtils.putAndStart(m5, "Header3", "Fair Market Value (FMV)", "Rs. "), obj.cappedCost, m5);
                        c1 = 4;
                    } else {
                        c1 = 3;
                    }
                    // Only index 4 has an improvement section, which takes heading c1 and moves c1
                    // up by one. Example: a capped index-4 sale uses Header4 for improvement,
                    // Header5 for sale details, Header6 for Capital Gain and Divider7. An uncapped
                    // sale of another type uses Header3, Header4 and Divider5.
                    if (obj.assetTypeIndex == 4) {
                        int next = c1 + 1;
                        TableViews.putIndexed(new StringBuilder("Header"), c1, m5, "Improvement Details");
                        StringBuilder s8 = TableViews.putDate(DateFormats.dateFormat, obj.improvementDate, m5, "Improvement Date", "Rs. ");
                        EffectUtils.putTotal(obj.improvementPrice, s8, m5, "Improvement Cost");
                        if (obj.indexed) {
                            EffectUtils.putTotal(obj.indexedImprovement, new StringBuilder("Rs. "), m5, "Indexed Improvement Cost");
                        }
                        c1 = next;
                    }
                    TableViews.putIndexed(new StringBuilder("Header"), c1, m5, "Sale Details");
                    // Net Sold Price gets Header instead of Rs. as its second argument. The
                    // builder it returns goes to putIndexed with c1 + 1, the way new
                    // StringBuilder("Header") went in with c1 for the Sale Details heading.
                    StringBuilder s9 = EffectUtils.putAmount("Net Sold Price", "Header",
                            EffectUtils.putAmount("Sold Expenses", "Rs. ",
                            EffectUtils.putAmount("Sold Price", "Rs. ",
                            TableViews.putDate(DateFormats.dateFormat, obj.soldDate, m5, "Sold Date", "Rs. "),
                            obj.soldPrice, m5), obj.soldExpenses, m5), obj.grossGain, m5);
                    int dividerIndex = c1 + 2;
                    TableViews.putIndexed(s9, c1 + 1, m5, "Capital Gain");
                    m5.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(obj.holdingMonths).concat("\n"));
                    TableViews.putTextLine(new StringBuilder(), obj.gainType, "\n", m5, "Capital Gain Type\n");

                    String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                    // Amount rows follow whether gainType contains the first or the second
                    // gainLossLabels entry, and a loss is shown in parentheses. A long-term sale
                    // of index 0 or 2 also shows excessGain as the taxable amount; these are the
                    // same indexes whose gains the new-regime step taxes only above lowThreshold.
                    if (obj.gainType.contains(gainLossLabels[0])) {
                        EffectUtils.putTotal(obj.taxableGain, new StringBuilder("Rs. "), m5, "Capital Gain Amount");
                        if ((obj.assetTypeIndex == 0 ||
                                obj.assetTypeIndex == 2)
                                && obj.gainType.contains("Long Term")) {
                            EffectUtils.putTotal(obj.excessGain, new StringBuilder("Rs. "), m5, "Taxable Capital Gain Amount");
                        }
                    } else if (obj.gainType.contains(gainLossLabels[1])) {
                        TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), obj.taxableGain, m5);
                    }
                    t1 = TableViews.putIndexedAndCount("Divider", dividerIndex, m5, "Divider", t1, 1);
                    // Each sale's rows are appended to the same r3, so the whole capital gains
                    // report is one page.
                    ReportBuilder.appendMonthlyTableRows(activity, r3, m5);
                }
                // With no sales, r3 stays empty but is still added, keeping the pages after it at
                // their indexes.
                v1.add(r3);
            }

            //Page 4: exemptions
            {
                ArrayList r4 = new ArrayList<>();
                Balances hra = (Balances) oldRegimeData.hraDetails;

                LinkedHashMap m4 = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
                EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), personalDetails.financialYear, m4, "Header3");
                m4.put("Divider4", "Divider");

                m4.put("Header5", "HRA (House Rent Allowance) Exemption");
                // Rows run House rent paid (valueA), 1) HRA received (slotThree), a second item
                // labelled 2) followed by hra.code (valueF), and then the 3) key ending with
                // valueG. HRA Exempted (A), labelled the lowest of the three, is
                // deductionLimitBasic.
                m4.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
                        EffectUtils.putAmount(EffectUtils.putAmount("1) HRA received", "2) ",
                        EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), hra.valueA, m4),
                        (BigDecimal) salary.slotThree, m4).append(hra.code).toString(), "Rs. ",
                        new StringBuilder("Rs. "), hra.valueF, m4).append(CurrencyFormatter.formatAmount(hra.valueG)).append("\n")
                        .toString());
                TableViews.putAmountWithSuffix("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "),
                        oldRegimeData.deductionLimitBasic, m4);
                m4.put("Divider6", "Divider");

                m4.put("Header7", "LTA (Leave Travel Allowance) Exemption");
                // LTA rows show slotFour as received, valueB as spent, and section80DDeduction as
                // exempted.
                StringBuilder sb23 = EffectUtils.putAmount("LTA spent", "Rs. ",
                        EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) salary.slotFour, m4),
                        hra.valueB, m4);
                EffectUtils.putTotal(oldRegimeData.section80DDeduction, sb23, m4, "LTA Exempted (B)");
                m4.put("Divider8", "Divider");

                m4.put("Header9", "Conveyance Allowance Exemption");
                // Conveyance exempted shows slotSeven itself, the same amount as received.
                m4.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salary.slotSeven) + "\n");
                TableViews.putAmountWithSuffix("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "),
                        (BigDecimal) salary.slotSeven, m4);
                m4.put("Divider10", "Divider");

                m4.put("Header11", "Children Education Allowance Exemption");
                // Children education shows slotEight as received, valueC as expenses, and
                // section80GDeduction as exempted.
                m4.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salary.slotEight) + "\n");
                m4.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.formatAmount(hra.valueC) + "\n");
                TableViews.putAmountWithSuffix("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "),
                        oldRegimeData.section80GDeduction, m4);
                m4.put("Divider12", "Divider");

                m4.put("Header13", "Uniform Allowance Exemption");
                m4.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salary.slotNine) + "\n");
                // Uniform shows slotNine as received, valueD as expenses, and section80EDeduction
                // as exempted.
                TableViews.putAmountWithSuffix("\n", "Uniform allowance\nexempted (E)",
                        EffectUtils.putAmount("Uniform expenses", "Rs. ", new StringBuilder("Rs. "), hra.valueD, m4),
                        oldRegimeData.section80EDeduction, m4);

                // Total exemptions is chapterVIADeductions placed under heading Header15, so it
                // spans the table.
                StringBuilder sb24 = EffectUtils.putAndStart(m4, "Divider14", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
                EffectUtils.putTotal(oldRegimeData.chapterVIADeductions, sb24, m4, "Header15");

                ReportBuilder.appendMonthlyTableRows(activity, r4, m4);
                v1.add(r4);
            }

            // The deductions page is built entirely by ReportBuilder from oldRegimeData and
            // becomes index 5.
            v1.add(ReportBuilder.buildDeductionsReportPlain(activity, oldRegimeData));

            // The six pages go to the handler in one ReportDisplayTask; nothing is shown until the
            // handler runs it.
            handler.post(new ReportDisplayTask(this, v1, 26, false));
        }
    }

    @Override
    public final void run() {
        // Dispatches on mode; every value other than 0 and 1 falls to the default branch.
        switch (mode) {
            case BUILD_NEW_AND_OLD_REGIME_TAX:
                computeOldRegimeTax();
                break;
            case BUILD_REPORTS:
                prepareReport();

                break;
            default: {
                //writes the HTML report files and hands their uris over
                ArrayList contentUriList = new ArrayList<>();
                // Six files are written in turn, each from a LinkedHashMap laid out like the
                // screen pages but mostly with single-line labels. Only the new-regime file comes
                // whole from ReportPages.buildTaxReportCopy and newRegimeData; the other five read
                // oldRegimeData.
                PersonalDetails personalDetails = (PersonalDetails) oldRegimeData.regimeOptions;
                SnapshotHolder salary = (SnapshotHolder) oldRegimeData.deductionSummary;
                YearlyTotals otherIncome = (YearlyTotals) oldRegimeData.otherIncomeDetails;

                // sb1 collects the old-regime HTML page, and m1 gets the same sections as screen
                // page 1.
                StringBuilder sb1 = new StringBuilder();
                LinkedHashMap m1 = new LinkedHashMap<>();
                EffectUtils.putText(new StringBuilder("Income Tax Report - FY "), personalDetails.financialYear, m1, "Header1");

                m1.put("Header2", "Personal Details");
                m1.put("Age Group", personalDetails.ageGroup);
                // Residence is put as it is here, without the helper the screen page uses.
                m1.put("Place of residence", personalDetails.residence);
                m1.put("Number of children", personalDetails.childrenCount);

                m1.put("Divider3", "Divider");
                m1.put("Header4", "Income Details");

                // All five income heads are chained in one expression, so Income from Salary is
                // inserted first and Income from Other Sources last, before Total Income (A).
                StringBuilder sb2 = EffectUtils.putAmount("Income from Other Sources", "Rs. ",
                        EffectUtils.putAmount("Income from Business", "Rs. ",
                        EffectUtils.putAmount("Income from Capital Gains", "Rs. ",
                        EffectUtils.putAmount("Income from Property", "Rs. ",
                        EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.salaryIncome, m1), oldRegimeData.incomeAfterStandard, m1),
                        oldRegimeData.shortTermIncome, m1), oldRegimeData.interestIncome, m1),
                        oldRegimeData.otherSourcesIncome, m1);
                EffectUtils.putTotal(oldRegimeData.grossIncome, sb2, m1, "Total Income (A)");
                m1.put("Divider5", "Divider");

                m1.put("Header6", "Exemption Details");
                StringBuilder sb3 = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                        EffectUtils.putAmount("Uniform Bills", "Rs. ",
                        EffectUtils.putAmount("Children Education", "Rs. ",
                        EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                        EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.deductionLimitBasic, m1), oldRegimeData.section80DDeduction, m1),
                        oldRegimeData.section80GDeduction, m1), oldRegimeData.section80EDeduction, m1),
                        oldRegimeData.section80TTADeduction, m1);
                EffectUtils.putTotal(oldRegimeData.chapterVIADeductions, sb3, m1, "Total Exemption (B)");
                m1.put("Divider7", "Divider");

                m1.put("Header8", "Deduction Details");
                StringBuilder sb4 = EffectUtils.putAmount("Other Deductions", "Rs. ",
                        EffectUtils.putAmount("NPS Deductions", "Rs. ",
                        EffectUtils.putAmount("Section 80C", "Rs. ",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.standardDeduction, m1), oldRegimeData.deductionsOther, m1),
                        oldRegimeData.grossExemptions, m1), oldRegimeData.deductionTotal, m1);
                EffectUtils.putTotal(oldRegimeData.totalExempt, sb4, m1, "Total Deductions (C)");
                m1.put("Divider9", "Divider");

                m1.put("Header10", "Net Taxable Income");
                StringBuilder sb5 = EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                        EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.taxDeductedAtSource, m1), oldRegimeData.setOffTotal, m1);
                // Net taxable income is shown as a total after D (taxDeductedAtSource) and E
                // (setOffTotal), as on screen page 1.
                EffectUtils.putTotal(oldRegimeData.taxableIncome, sb5, m1, "Net Taxable Income (A - B - C - D - E)");
                m1.put("Divider11", "Divider");

                m1.put("Header12", "Tax Slabs");
                // Band rows use the band label as the map key, so two bands with the same label
                // would merge into one row; the thirty band is skipped when its label is empty.
                EffectUtils.putTotal(oldRegimeData.zeroBandTax, new StringBuilder("Rs. "), m1, oldRegimeData.zeroBandLabel);
                EffectUtils.putTotal(oldRegimeData.fiveBandTax, new StringBuilder("Rs. "), m1, oldRegimeData.fiveBandLabel);
                EffectUtils.putTotal(oldRegimeData.twentyBandTax, new StringBuilder("Rs. "), m1, oldRegimeData.twentyBandLabel);

                if (!oldRegimeData.thirtyBandLabel.isEmpty()) {
                    EffectUtils.putTotal(oldRegimeData.thirtyBandTax, new StringBuilder("Rs. "), m1, oldRegimeData.thirtyBandLabel);
                }
                EffectUtils.putTotal(oldRegimeData.upperSlabTax, new StringBuilder("Rs. "), m1, "Total Tax (F)");

                if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                    m1.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatAmountLine(oldRegimeData.lowerSlabTax));
                    m1.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatAmountLine(oldRegimeData.taxDifference));
                }
                m1.put("Divider13", "Divider");

                m1.put("Header14", "Tax Rebate");
                // putTotalAndDivider writes the rebate row and Divider15 in one call.
                EffectUtils.putTotalAndDivider(oldRegimeData.rebateAmount, m1, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");

                // The whole Additional Taxes section is a single chain started by putAndStart with
                // Header16. Read from the inside, it alternates each gain pool with its tax in the
                // same pairing as screen page 1, ending with the crypto amount yearSix before
                // interestLimitB.
                StringBuilder sb6 = EffectUtils.putAmount("Income from Crypto assets", "Rs. ",
                        EffectUtils.putAmount("Lottery, puzzles at 30%", "Rs. ",
                        EffectUtils.putAmount("Income from Lottery, puzzles", "Rs. ",
                        EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain Equity (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 20%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG) ", "Rs. ",
                        EffectUtils.putAmount("STCG tax at 15%", "Rs. ",
                        EffectUtils.putAmount("Short Term Capital Gain (STCG)", "Rs. ",
                        EffectUtils.putAndStart(m1, "Header16", "Additional Taxes", "Rs. "),
                        oldRegimeData.shortTermGainsA, m1), oldRegimeData.lanvaRaTax15, m1),
                        oldRegimeData.longTermGainsB, m1), oldRegimeData.lanvaRaTax20, m1),
                        oldRegimeData.longTermGainsA, m1), oldRegimeData.lanvaRaTax10, m1),
                        oldRegimeData.longTermGainsD, m1), oldRegimeData.excessLtcgTax, m1),
                        otherIncome.yearFive, m1), oldRegimeData.interestLimitA, m1),
                        otherIncome.yearSix, m1);
                EffectUtils.putTotal(oldRegimeData.interestLimitB, sb6, m1, "Crypto tax at 30%");
                EffectUtils.putTotalAndDivider(oldRegimeData.totalLanvaRaTax, m1, "Additional Taxes Total (I)", "Divider17", "Divider");

                StringBuilder sb7 = EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                        EffectUtils.putAndStart(m1, "Header18", "Surcharge & Cess", "Rs. "), oldRegimeData.slabTax, m1);
                EffectUtils.putTotal(oldRegimeData.educationCess, sb7, m1, "Health and Education Cess (K)");
                m1.put("Divider19", "Divider");

                m1.put("Header20", "Tax Liability");
                m1.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatAmountLine(oldRegimeData.advanceTax));
                m1.put("Any other taxes paid (M)", CurrencyFormatter.formatAmountLine(oldRegimeData.selfAssessmentTax));
                m1.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatAmountLine(oldRegimeData.tdsOnOtherIncome));

                // Uses the same refund-or-pay choice as screen page 1, keyed on a positive
                // refundAmount, with dividendIncome picking G or F.
                if (oldRegimeData.refundAmount.compareTo(BigDecimal.ZERO) == 1) {
                    if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                        EffectUtils.putTotal(oldRegimeData.refundAmount, new StringBuilder("Rs. "), m1,
                                "Tax Refund (G - H + I + J + K - L - M - N)");
                    } else {
                        EffectUtils.putTotal(oldRegimeData.refundAmount, new StringBuilder("Rs. "), m1,
                                "Tax Refund (F - H + I + J + K - L - M - N)");
                    }
                } else {
                    if (oldRegimeData.dividendIncome.compareTo(BigDecimal.ZERO) == 1) {
                        EffectUtils.putTotal(oldRegimeData.taxPayable, new StringBuilder("Rs. "), m1,
                                "Tax to be paid (G - H + I + J + K - L - M - N)");
                    } else {
                        EffectUtils.putTotal(oldRegimeData.taxPayable, new StringBuilder("Rs. "), m1,
                                "Tax to be paid (F - H + I + J + K - L - M - N)");
                    }
                }
                m1.put("Divider21", "Divider");

                m1.put("Header22", "Capital Loss to be carried forward");
                StringBuilder sb8 = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
                        oldRegimeData.shortTermLossCarried, m1);
                EffectUtils.putTotal(oldRegimeData.longTermLossCarried, sb8, m1, "Long Term Capital Loss");
                m1.put("Divider23", "Divider");

                m1.put("Header24", "Property Loss to be carried forward");
                EffectUtils.putTotal(oldRegimeData.housePropertyLoss, new StringBuilder("Rs. "), m1, "Rental Property Loss");
                m1.put("Divider25", "Divider");

                // Each file is a page start, a bordered centered table with one row per map entry
                // in insertion order, and then the closing tags via closeHtml.
                ReportPages.appendGenericPageStart(sb1, "Old Regime - Income Tax Report");
                sb1.append("<table border=\"1\" align=\"center\">");
                ReportPages.appendYearlyRows(sb1, m1);

                String jStr = TableViews.closeHtml(sb1, "</table>", "</html>", sb1);
                String jFileName = "old_regime_report.html";
               // A null uri is left out of the list, so the list can hold fewer than six entries,
               // and a position in it does not always name the same report.
               var uri =  CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
               if (uri != null) contentUriList.add(uri);

                // The capital gains file appends one block per sale into a single table, with keys
                // numbered as on screen page 3.
                StringBuilder sb9 = new StringBuilder();
                ReportPages.appendGenericPageStart(sb9, "Capital Gains Tax Report");
                sb9.append("<table border=\"1\" align=\"center\">");
                var t1 = 1;

                for (Object item : oldRegimeData.transactions) {
                    Snapshot4 obj = (Snapshot4) item;

                    LinkedHashMap m5 = new LinkedHashMap<>();

                    // Unlike the screen page, the first block's heading gets no Divider0 after it.
                    if (t1 == 1) {
                        EffectUtils.putText(new StringBuilder("Capital Gains Report - FY "), personalDetails.financialYear, m5, "Header0");
                    }

                    EffectUtils.putText(EffectUtils.numbered(t1, "(", ") Asset Type - "), obj.assetType, m5, "Header1");

                    if (obj.assetTypeIndex == 0 || obj.assetTypeIndex == 1) {
                        m5.put("Number of Shares", String.valueOf(obj.unitCount));
                    } else if (obj.assetTypeIndex == 2 || obj.assetTypeIndex == 3) {
                        m5.put("Number of Units", String.valueOf(obj.unitCount));
                    } else if (obj.assetTypeIndex == 6 || obj.assetTypeIndex == 7) {
                        m5.put("Number of Bonds", String.valueOf(obj.unitCount));
                    }

                    m5.put("Header2", "Purchase Details");
                    StringBuilder sb17 = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                            EffectUtils.putAmount("Purchase Cost", "Rs. ",
                            TableViews.putDate(DateFormats.dateFormat, obj.purchaseDate, m5, "Purchase Date", "Rs. "),
                            obj.purchasePrice, m5), obj.purchaseExpenses, m5);
                    EffectUtils.putTotal(obj.totalCost, sb17, m5, "Total Purchase Cost");

                    if (obj.indexed) {
                        EffectUtils.putTotal(obj.indexedCost, new StringBuilder("Rs. "), m5, "Indexed Total Purchase Cost");
                    }

                    int c1;

                    // c1 follows the same numbering rule as the screen page: 4 after the FMV
                    // heading, 3 otherwise, plus one for an improvement section on index 4.
                    if (obj.capped) {
                        StringBuilder sb18 = EffectUtils.putAndStart(m5, "Header3", "Fair Market Value (FMV)", "Rs. ");
                        EffectUtils.putTotal(obj.cappedCost, sb18, m5, "Total Purchase Cost as per FMV on 31-Jan-2018");
                        c1 = 4;
                    } else {
                        c1 = 3;
                    }

                    if (obj.assetTypeIndex == 4) {
                        int next = c1 + 1;
                        TableViews.putIndexed(new StringBuilder("Header"), c1, m5, "Improvement Details");
                        StringBuilder sb19 = TableViews.putDate(DateFormats.dateFormat, obj.improvementDate, m5, "Improvement Date", "Rs. ");
                        EffectUtils.putTotal(obj.improvementPrice, sb19, m5, "Improvement Cost");
                        if (obj.indexed) {
                            EffectUtils.putTotal(obj.indexedImprovement, new StringBuilder("Rs. "), m5, "Indexed Improvement Cost");
                        }
                        c1 = next;
                    }

                    // next is the Capital Gain heading number and c1 + 2 the divider, matching
                    // dividerIndex on the screen page. For example, an uncapped sale that is not
                    // index 4 gives Header3, Header4 and Divider5.
                    int next = c1 + 1;
                    TableViews.putIndexed(new StringBuilder("Header"), c1, m5, "Sale Details");
                    StringBuilder sb20 = EffectUtils.putAmount("Net Sold Price", "Header",
                            EffectUtils.putAmount("Sold Expenses", "Rs. ",
                            EffectUtils.putAmount("Sold Price", "Rs. ",
                            TableViews.putDate(DateFormats.dateFormat, obj.soldDate, m5, "Sold Date", "Rs. "),
                            obj.soldPrice, m5), obj.soldExpenses, m5), obj.grossGain, m5);
                    c1 = c1 + 2;
                    TableViews.putIndexed(sb20, next, m5, "Capital Gain");
                    m5.put("Period between Purchase and Sale", DecimalParser.formatPeriod(obj.holdingMonths));
                    m5.put("Capital Gain Type", obj.gainType);

                    String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                    if (obj.gainType.contains(gainLossLabels[0])) {
                        EffectUtils.putTotal(obj.taxableGain, new StringBuilder("Rs. "), m5, "Capital Gain Amount");

                        if ((obj.assetTypeIndex == 0 ||
                                obj.assetTypeIndex == 2)
                                && obj.gainType.contains("Long Term")) {
                            EffectUtils.putTotal(obj.excessGain, new StringBuilder("Rs. "), m5, "Taxable Capital Gain Amount");
                        }
                    } else {
                        if (obj.gainType.contains(gainLossLabels[1])) {
                            TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), obj.taxableGain, m5);
                        }
                    }
                    t1 = TableViews.putIndexedAndCount("Divider", c1, m5, "Divider", t1, 1);
                    // Each sale's map is emitted into sb9 as soon as it is built, so all sales
                    // share one table.
                    ReportPages.appendYearlyRows(sb9, m5);
                }

                // jStr and jFileName are reused for every file; each write completes before they
                // are reassigned.
                jStr = TableViews.closeHtml(sb9, "</table>", "</html>", sb9);
                jFileName = "capital_gains_report.html";
              var uri1 =  CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
              if (uri1 != null) contentUriList.add(uri1);

                // The income file repeats screen page 2's rows with single-line labels, with the
                // same slot, tier, bound and yearly fields behind each row.
                StringBuilder sb10 = new StringBuilder();
                LinkedHashMap m2 = new LinkedHashMap<>();
                EffectUtils.putText(new StringBuilder("Income Report : FY "), personalDetails.financialYear, m2, "Header1");
                m2.put("Divider2", "Divider");

                m2.put("Header3", "Income from Salary");
                StringBuilder sb11 = EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                        EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                        EffectUtils.putAmount("Transport Allowance", "Rs. ",
                        EffectUtils.putAmount("Medical Allowance", "Rs. ",
                        EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                        EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                        EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                        EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) salary.slotOne, m2),
                        (BigDecimal) salary.slotTwo, m2), (BigDecimal) salary.slotThree, m2),
                        (BigDecimal) salary.slotFour, m2), (BigDecimal) salary.slotFive, m2),
                        (BigDecimal) salary.slotSix, m2), (BigDecimal) salary.slotSeven, m2),
                        (BigDecimal) salary.slotEight, m2);
                EffectUtils.putTotal((BigDecimal) salary.slotNine, sb11, m2, "Uniform Allowance");

                m2.put("Salary Arrears", CurrencyFormatter.formatAmountLine((BigDecimal) salary.slotTen));

                StringBuilder sb12 = EffectUtils.putAmount("Other Allowance", "Rs. ",
                        EffectUtils.putNewAmount("Employer's NPS contribution", "Rs. ", (BigDecimal) salary.slotEleven, m2),
                        (BigDecimal) salary.slotTwelve, m2);
                EffectUtils.putTotal(oldRegimeData.salaryIncome, sb12, m2, "Total (A)");
                m2.put("Divider4", "Divider");

                m2.put("Header5", "Income from Property");
                DiscountTiers property = (DiscountTiers) oldRegimeData.salaryDetails;
                // tierThree here is the standardDeductionAmount that computeOldRegimeTax stored
                // into this object.
                StringBuilder sb13 = EffectUtils.putAmount("Property Loan Interest Paid", "Rs. ",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ",
                        EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                        EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), property.tierOne, m2),
                        property.tierTwo, m2), property.tierThree, m2), property.tierFour, m2);
                EffectUtils.putTotal(oldRegimeData.incomeAfterStandard, sb13, m2, "Total (B)");
                m2.put("Divider6", "Divider");

                m2.put("Header7", "Income from Capital Gains");
                StringBuilder sb14 = EffectUtils.putAmount("Short Term Capital Gain (not covered under Section 111A)",
                        "Rs. ", new StringBuilder("Rs. "), oldRegimeData.shortTermIncome, m2);
                EffectUtils.putTotal(oldRegimeData.shortTermIncome, sb14, m2, "Total (C)");
                m2.put("Divider8", "Divider");

                m2.put("Header9", "Income from Business or Profession");
                StringBuilder sb15 = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                        EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "),
                        ((Bounds2) oldRegimeData.lossSummary).lower, m2), ((Bounds2) oldRegimeData.lossSummary).upper, m2);
                EffectUtils.putTotal(oldRegimeData.interestIncome, sb15, m2, "Total (D)");
                m2.put("Divider10", "Divider");

                m2.put("Header11", "Income from Other Sources");
                EffectUtils.putTotal(otherIncome.yearOne, new StringBuilder("Rs. "), m2, "Savings Bank (SB) Interest");
                m2.put("FD and RD Account Interest", CurrencyFormatter.formatAmountLine(otherIncome.yearTwo));
                m2.put("Dividends from Shares & Mutual Funds", CurrencyFormatter.formatAmountLine(otherIncome.yearThree));
                // putNewAmount opens this chain, so EPF interest (yearFour) is the first row after
                // Dividends, followed by lottery yearFive, crypto yearSix and any other income
                // yearSeven.
                StringBuilder sb16 = EffectUtils.putAmount("Any other Income", "Rs. ",
                        EffectUtils.putAmount("Crypto (Virtual digital assets)", "Rs. ",
                        EffectUtils.putAmount("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
                        EffectUtils.putNewAmount("EPF interest from contributions over Rs. 2.5 Lakhs", "Rs. ", otherIncome.yearFour,
                        m2), otherIncome.yearFive, m2), otherIncome.yearSix, m2), otherIncome.yearSeven, m2);
                EffectUtils.putTotal(oldRegimeData.otherSourcesIncome, sb16, m2, "Total (E)");

                StringBuilder sb21 = EffectUtils.putAndStart(m2, "Divider12", "Divider",
                        "Total Income (A + B + C + D + E) = Rs. ");
                EffectUtils.putTotal(oldRegimeData.grossIncome, sb21, m2, "Header13");

                ReportPages.appendGenericPageStart(sb10, "Income Report");
                sb10.append("<table border=\"1\" align=\"center\">");
                ReportPages.appendYearlyRows(sb10, m2);

                jStr = TableViews.closeHtml(sb10, "</table>", "</html>", sb10);
                jFileName = "income_report.html";
             var uri2 =   CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
             if (uri2 != null) contentUriList.add(uri2);

                // The exemptions file uses the same figures and pairings as screen page 4, with
                // single-line labels.
                Balances hra = (Balances) oldRegimeData.hraDetails;
                StringBuilder sb22 = new StringBuilder();
                LinkedHashMap m3 = new LinkedHashMap<>();
                EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), personalDetails.financialYear, m3, "Header1");
                m3.put("Divider2", "Divider");

                m3.put("Header3", "HRA (House Rent Allowance) Exemption");
                StringBuilder sb23 = EffectUtils.putAmount("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
                        EffectUtils.putAmount(EffectUtils.putAmount("1) HRA received", "2) ",
                        EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), hra.valueA, m3),
                        (BigDecimal) salary.slotThree, m3).append(hra.code).toString(), "Rs. ",
                        new StringBuilder("Rs. "), hra.valueF, m3), hra.valueG, m3);
                EffectUtils.putTotal(oldRegimeData.deductionLimitBasic, sb23, m3, "HRA Exempted (A) (lowest of above 3)");
                m3.put("Divider4", "Divider");

                m3.put("Header5", "LTA (Leave Travel Allowance) Exemption");
                StringBuilder sb24 = EffectUtils.putAmount("LTA spent", "Rs. ",
                        EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) salary.slotFour,
                        m3), hra.valueB, m3);
                EffectUtils.putTotal(oldRegimeData.section80DDeduction, sb24, m3, "LTA Exempted (B)");
                m3.put("Divider6", "Divider");

                m3.put("Header7", "Conveyance Allowance Exemption");
                StringBuilder sb25 = EffectUtils.putAmount("Conveyance allowance received", "Rs. ",
                        new StringBuilder("Rs. "), (BigDecimal) salary.slotSeven, m3);
                EffectUtils.putTotal((BigDecimal) salary.slotSeven, sb25, m3, "Conveyance allowance exempted (C)");
                m3.put("Divider8", "Divider");

                m3.put("Header9", "Children Education Allowance Exemption");
                StringBuilder sb26 = EffectUtils.putAmount("Children education expenses", "Rs. ",
                        EffectUtils.putAmount("Children education allowance received", "Rs. ", new StringBuilder("Rs. "),
                        (BigDecimal) salary.slotEight, m3), hra.valueC, m3);
                EffectUtils.putTotal(oldRegimeData.section80GDeduction, sb26, m3, "Children education exempted (D)");
                m3.put("Divider10", "Divider");

                m3.put("Header11", "Uniform Allowance Exemption");
                StringBuilder sb27 = EffectUtils.putAmount("Uniform expenses", "Rs. ",
                        EffectUtils.putAmount("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "),
                        (BigDecimal) salary.slotNine, m3), hra.valueD, m3);
                EffectUtils.putTotal(oldRegimeData.section80EDeduction, sb27, m3, "Uniform allowance exempted (E)");

                StringBuilder sb28 = EffectUtils.putAndStart(m3, "Divider12", "Divider",
                        "Total Exemptions (A + B + C + D + E) = Rs. ");
                EffectUtils.putTotal(oldRegimeData.chapterVIADeductions, sb28, m3, "Header13");

                ReportPages.appendGenericPageStart(sb22, "Old Regime - Exemptions Report");
                sb22.append("<table border=\"1\" align=\"center\">");
                ReportPages.appendYearlyRows(sb22, m3);
                jStr = TableViews.closeHtml(sb22, "</table>", "</html>", sb22);
                jFileName = "exemption_report.html";
             var uri3 =   CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
             if (uri3 != null) contentUriList.add(uri3);

                // The deductions file shows the items behind the deduction totals, reading
                // investments (Totals3) and deductions (Ledger2) from oldRegimeData.
                Totals3 investments = (Totals3) oldRegimeData.incomeSummary;
                Ledger2 deductions = (Ledger2) oldRegimeData.taxDeductions;
                StringBuilder sb29 = new StringBuilder();
                LinkedHashMap m4 = new LinkedHashMap<>();
                EffectUtils.putText(new StringBuilder("Deductions Report : FY "), personalDetails.financialYear, m4, "Header1");
                m4.put("Divider2", "Divider");

                m4.put("Header3", "Standard Deduction");
                EffectUtils.putTotal(oldRegimeData.standardDeduction, new StringBuilder("Rs. "), m4, "Standard Deduction (A)");
                m4.put("Divider4", "Divider");

                m4.put("Header5", "Section 80C Deductions");
                // Section 80C rows, innermost first, start with EPF from cost, VPF from value and
                // PPF from income, running to NPS Tier-1 from fees and then Tier-2 from deposit.
                // The chain below adds APS from rent, home loan principal from reserve and any
                // other deductions from net, before Total (B), deductionsOther.
                StringBuilder sb30 = EffectUtils.putAmount("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
                        EffectUtils.putAmount("Children Education Tuition Fees", "Rs. ",
                        EffectUtils.putAmount("Pension Plan Premium", "Rs. ",
                        EffectUtils.putAmount("LIC Premium", "Rs. ",
                        EffectUtils.putAmount("ULIP Premium", "Rs. ",
                        EffectUtils.putAmount("5 Years Tax Saver FD ", "Rs. ",
                        EffectUtils.putAmount("SCSS Investment", "Rs. ",
                        EffectUtils.putAmount("NSC Purchase", "Rs. ",
                        EffectUtils.putAmount("ELSS Investment", "Rs. ",
                        EffectUtils.putAmount("Sukanya Samriddhi Deposit", "Rs. ",
                        EffectUtils.putAmount("PPF Deposit", "Rs. ",
                        EffectUtils.putAmount("VPF Contribution", "Rs. ",
                        EffectUtils.putAmount("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), investments.cost, m4),
                        investments.value, m4), investments.income, m4), investments.expense, m4),
                        investments.profit, m4), investments.cashFlow, m4), investments.equity, m4),
                        investments.debt, m4), investments.balance, m4), investments.interest, m4),
                        investments.principal, m4), investments.tax, m4), investments.fees, m4);
                EffectUtils.putTotal(investments.deposit, sb30, m4, "NPS Tier-2 Contribution by Central Govt. Employee");
                StringBuilder sb31 = EffectUtils.putAmount("Any other deductions", "Rs. ",
                        EffectUtils.putAmount("Home loan principal repayment", "Rs. ",
                        EffectUtils.putNewAmount("APS Contribution", "Rs. ", investments.rent, m4), investments.reserve, m4),
                        investments.net, m4);
                EffectUtils.putTotal(oldRegimeData.deductionsOther, sb31, m4, "Total (B)");
                m4.put("Divider6", "Divider");

                m4.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
                // NPS rows show vacancy as the employer contribution and maintenance as the
                // additional contribution, with grossExemptions as Total (C). The new-regime
                // computation takes the vacancy field of its own Totals3, capped, as its NPS
                // deduction.
                StringBuilder sb32 = EffectUtils.putAmount("Additional NPS Contribution", "Rs. ",
                        EffectUtils.putAmount("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "),
                        investments.vacancy, m4), investments.maintenance, m4);
                EffectUtils.putTotal(oldRegimeData.grossExemptions, sb32, m4, "Total (C)");
                m4.put("Divider8", "Divider");

                m4.put("Header9", "APS Deductions (in addition to Sec. 80C)");
                m4.put("Additional APS Contribution", CurrencyFormatter.formatAmountLine(investments.gain));
                // APS shows gain as the additional contribution and professionalTaxCapped as Total
                // (D), followed by Divider10 in the same call.
                EffectUtils.putTotalAndDivider(oldRegimeData.professionalTaxCapped, m4, "Total (D)", "Divider10", "Divider");

                // Other Deductions is a heading with only a divider under it; the medical, home
                // loan, vehicle and other groups that follow make up Total (E).
                m4.put("Header11", "Other Deductions");
                m4.put("Divider12", "Divider");

                m4.put("Header13", "Medical Related Deductions");
                // Medical rows show amountZ and amountUpperA to amountUpperD, then amountUpperE as
                // critical illness treatment.
                StringBuilder sb33 = EffectUtils.putAmount("Dependents physical disability limit", "Rs. ",
                        EffectUtils.putAmount("Self physical disability limit", "Rs. ",
                        EffectUtils.putAmount("Preventive health checkup cost", "Rs. ",
                        EffectUtils.putAmount("Mediclaim premium paid for parents", "Rs. ",
                        EffectUtils.putAmount("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "),
                        deductions.amountZ, m4), deductions.amountUpperA, m4), deductions.amountUpperB, m4),
                        deductions.amountUpperC, m4), deductions.amountUpperD, m4);
                EffectUtils.putTotal(deductions.amountUpperE, sb33, m4, "Treatment amount for critical diseases ");
                m4.put("Divider14", "Divider");

                m4.put("Header15", "Home Loan related Deductions");
                EffectUtils.putTotal(deductions.amountUpperF, new StringBuilder("Rs. "), m4, "Home loan interest for self occupied property");
                m4.put("Divider16", "Divider");

                m4.put("Header17", "Electric Vehicle related Deductions");
                EffectUtils.putTotal(deductions.amountUpperG, new StringBuilder("Rs. "), m4,
                        "Loan interest paid for the purchase of electric vehicle");
                m4.put("Divider18", "Divider");

                m4.put("Header19", "Any Other Deductions");
                // The other-deductions group shows amountI, amountUpperH, amountUpperI and
                // amountUpperJ, with amountY last. amountY is also the only Other Deductions
                // amount the new-regime computation takes.
                StringBuilder sb34 = EffectUtils.putAmount("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
                        EffectUtils.putAmount("Interest from FD & RD Accounts", "Rs. ",
                        EffectUtils.putAmount("Interest from SB Account", "Rs. ",
                        EffectUtils.putAmount("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "),
                        deductions.amountI, m4), deductions.amountUpperH, m4), deductions.amountUpperI, m4),
                        deductions.amountUpperJ, m4);
                EffectUtils.putTotal(deductions.amountY, sb34, m4, "Other deductions");

                // Total E, and then the grand total (A + B + C + D + E), are each started by
                // putAndStart after a divider. The grand total sits under Header22, so it renders
                // as a heading.
                StringBuilder sb35 = EffectUtils.putAndStart(m4, "Divider20", "Divider", "Rs. ");
                EffectUtils.putTotal(oldRegimeData.deductionTotal, sb35, m4, "Other Deductions Total (E)");

                StringBuilder sb36 = EffectUtils.putAndStart(m4, "Divider21", "Divider",
                        "Total Deductions (A + B + C + D + E) : Rs. ");
                EffectUtils.putTotal(oldRegimeData.totalExempt, sb36, m4, "Header22");

                ReportPages.appendGenericPageStart(sb29, "Old Regime - Deductions Report");
                sb29.append("<table border=\"1\" align=\"center\">");
                ReportPages.appendYearlyRows(sb29, m4);
                // Unlike the earlier files, this one is closed by direct appends followed by
                // appendFooter.
                sb29.append("</table>");
                sb29.append("</html>");
                ReportPages.appendFooter(sb29);
                jStr = sb29.toString();
                jFileName = "deduction_report.html";

                var uri4 = CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
                if (uri4 != null) contentUriList.add(uri4);

                StringBuilder sb37 = new StringBuilder();
                // The new-regime file is produced whole by ReportPages.buildTaxReportCopy from
                // newRegimeData, then given the footer; it is written last, after the five
                // old-regime files.
                ReportPages.buildTaxReportCopy(newRegimeData, sb37);
                ReportPages.appendFooter(sb37);
                jStr = sb37.toString();
                jFileName = "new_regime_report.html";
             var uri5 =   CompatUtils.writeCacheFileAndGetUri(activity, jFileName, jStr);
             if (uri5 != null) contentUriList.add(uri5);

                // The uris go to the handler in write order in one ReportDisplayTask; any file
                // whose write gave a null uri is missing from the list.
                handler.post(new ReportDisplayTask(this, contentUriList, 27, false));

                break;
            }
        }
    }
}
