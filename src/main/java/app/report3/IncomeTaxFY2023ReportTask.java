/*
 * Runs one of three background jobs picked by taskType: computing old-regime and new-regime income
 * tax results, turning those results into on-screen table rows, or writing them out as HTML report
 * files. The calculation job fills the shared DetailedSummary (old regime) and LoanState (new
 * regime) objects in place. Its onPostExecute shows a result card on the activity and then starts
 * a table job on the same two objects, whose own onPostExecute puts six tables into the activity.
 * Every report section is first built as an ordered label-to-value map, with HeaderN and DividerN
 * keys for section titles and separators, and is then rendered as HTML or as table rows.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2023Activity;

import app.finance.AmountConstantsE;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.listeners.IncomeTaxFY2023NavigationClickListener;
import app.model.Balances;
import app.model.Bounds2;
import app.model.DetailedSummary;
import app.model.DiscountTiers;
import app.model.IncomeTaxCalculator;
import app.model.Ledger2;
import app.model.LoanState;
import app.model.PersonalDetails;
import app.model.Pair2;
import app.model.Period2;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Totals3;
import app.model.YearlyTotals;
import money.MoneyMath;
import app.report.ReportPages;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.calc.EffectUtils;
import text.StringUtil;
import app.util.DecimalParser;
import tax.GainCalculator;
import app.model.TaxCalculator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * An AsyncTask used with raw types, so doInBackground takes Object[] and returns Object. The
 * concrete result depends on taskType: a list of saved report URIs, a list of six row lists, or
 * null. Results leave doInBackground only through that return value or by mutating taxResult and
 * newTaxResult, which onPostExecute then reads on the main thread.
 */
public final class IncomeTaxFY2023ReportTask extends AsyncTask {
    /**
     * The screen whose views this task fills and whose context the report savers and row builders
     * receive. It must be set before execute, because both report builders and every onPostExecute
     * branch dereference it with no null check.
     */
    public IncomeTaxFY2023Activity activity;

    /**
     * Old-regime inputs and results in one object. The calculation job overwrites its result
     * fields in place and the report jobs only read them, so a report job shows correct figures
     * only after a calculation has run on the same object.
     */
    public DetailedSummary taxResult;

    /**
     * New-regime inputs and results. The calculation job reads its input sheets and writes results
     * back into the same object, and the HTML job also assigns alias fields on it before
     * rendering, so this object is changed by two of the three task types.
     */
    public LoanState newTaxResult;

    // 0: HTML reports for sharing, 1: report tables on screen, otherwise: tax calculation
    public final int taskType;

    /**
     * Only stores the job type. The activity and the two result objects are public fields the
     * caller assigns after construction and before execute, as onPostExecute does when it chains a
     * type 1 task.
     */
    public IncomeTaxFY2023ReportTask(int i) {
        this.taskType = i;
    }

    /**
     * Builds six HTML pages and saves each through CompatUtils.saveReport under a fixed file name:
     * old-regime summary, capital gains, income, exemptions, deductions and new-regime summary, in
     * that order. A page whose save returns null is left out of the list, so the result holds zero
     * to six URIs in that order. The varargs parameter is never read.
     */
    private final Object buildHtmlReports(Void... voidArr) {
        IncomeTaxFY2023Activity activity = this.activity;
        ArrayList uris = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        DetailedSummary taxResult = this.taxResult;
        // Row order is insertion order, which LinkedHashMap keeps. Keys must be unique: putting an
        // existing key again replaces its value but leaves the row at its first position. That is
        // why section markers carry numbers (Header2, Divider3, ...) and why two capital gain
        // labels further down differ only by a trailing space.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // The page title row combines this builder text with personalDetails.financialYear and is
        // stored under Header1, so it is always the first row of the table.
        EffectUtils.appendAndPut(new StringBuilder("Income Tax Report - FY "), ((PersonalDetails) taxResult.personalDetails).financialYear, linkedHashMap, "Header1");
        linkedHashMap.put("Header2", "Personal Details");
        linkedHashMap.put("Age Group", ((PersonalDetails) taxResult.personalDetails).ageGroup);
        linkedHashMap.put("Place of residence", ((PersonalDetails) taxResult.personalDetails).residence);
        linkedHashMap.put("Number of children", ((PersonalDetails) taxResult.personalDetails).childrenCount);
        linkedHashMap.put("Divider3", "Divider");
        linkedHashMap.put("Header4", "Income Details");
        // Nested putAmount calls run innermost first, because Java evaluates arguments before the
        // enclosing call, so Income from Salary is inserted before Property, then Capital Gains,
        // Business and Other Sources. The builder each call returns is handed to the enclosing
        // call, and the outermost one is finished on the next line with the section total.
        StringBuilder sb2 = EffectUtils.putAmount("Income from Other Sources", "Rs. ",
                EffectUtils.putAmount("Income from Business", "Rs. ",
                EffectUtils.putAmount("Income from Capital Gains", "Rs. ",
                EffectUtils.putAmount("Income from Property", "Rs. ",
                EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), taxResult.salaryIncome, linkedHashMap),
                taxResult.propertyIncome, linkedHashMap), taxResult.capitalGainsIncome, linkedHashMap), taxResult.businessIncome,
                linkedHashMap), taxResult.otherSourcesIncome, linkedHashMap);
        // The total row closes the chain started above and uses totalIncome as the calculator
        // computed it; it is not a sum of the five rows, so a mismatch between rows and total
        // would come from the calculation, not from this method.
        EffectUtils.putLastAmount(taxResult.totalIncome, sb2, linkedHashMap, "Total Income (A)");
        linkedHashMap.put("Divider5", "Divider");
        linkedHashMap.put("Header6", "Exemption Details");
        StringBuilder sb3 = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                EffectUtils.putAmount("Uniform Bills", "Rs. ",
                EffectUtils.putAmount("Children Education", "Rs. ",
                EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), taxResult.hraExemption, linkedHashMap),
                taxResult.ltaExemption, linkedHashMap), taxResult.childrenEducationExemption, linkedHashMap),
                taxResult.uniformExemption, linkedHashMap), taxResult.conveyanceExemption, linkedHashMap);
        // Total Exemption (B) is taxResult.totalExemptions, which the old-regime calculation
        // copies from the calculator's chapterVIADeductions field, not from the five exemption
        // rows above.
        EffectUtils.putLastAmount(taxResult.totalExemptions, sb3, linkedHashMap, "Total Exemption (B)");
        linkedHashMap.put("Divider7", "Divider");
        linkedHashMap.put("Header8", "Deduction Details");
        StringBuilder sb4 = EffectUtils.putAmount("Other Deductions", "Rs. ",
                EffectUtils.putAmount("NPS Deductions", "Rs. ",
                EffectUtils.putAmount("Section 80C", "Rs. ",
                EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), taxResult.standardDeduction, linkedHashMap),
                taxResult.section80CDeduction, linkedHashMap), taxResult.npsDeduction, linkedHashMap), taxResult.otherDeductions,
                linkedHashMap);
        EffectUtils.putLastAmount(taxResult.totalDeductions, sb4, linkedHashMap, "Total Deductions (C)");
        linkedHashMap.put("Divider9", "Divider");
        linkedHashMap.put("Header10", "Net Taxable Income");
        StringBuilder sb5 = EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), taxResult.professionalTax, linkedHashMap),
                taxResult.donationsPaid, linkedHashMap);
        // The label spells out the subtraction, but the value is netTaxableIncome from the
        // calculation; nothing is recomputed from the rows in this section.
        EffectUtils.putLastAmount(taxResult.netTaxableIncome, sb5, linkedHashMap, "Net Taxable Income (A - B - C - D - E)");
        linkedHashMap.put("Divider11", "Divider");
        linkedHashMap.put("Header12", "Tax Slabs");
        // Slab rows use the calculator's slab labels as map keys. If two labels were equal, the
        // second put would overwrite the first row's amount instead of adding a row.
        EffectUtils.putLastAmount(taxResult.slab1Tax, new StringBuilder("Rs. "), linkedHashMap, taxResult.slab1Label);
        EffectUtils.putLastAmount(taxResult.slab2Tax, new StringBuilder("Rs. "), linkedHashMap, taxResult.slab2Label);
        EffectUtils.putLastAmount(taxResult.slab3Tax, new StringBuilder("Rs. "), linkedHashMap, taxResult.slab3Label);
        // The calculation job resets every slab label to an empty string before computing, so an
        // empty fourth label means no fourth slab row. isEmpty would throw on a null label; labels
        // that come through that job are never null at this point.
        if (!taxResult.slab4Label.isEmpty()) {
            EffectUtils.putLastAmount(taxResult.slab4Tax, new StringBuilder("Rs. "), linkedHashMap, taxResult.slab4Label);
        }
        EffectUtils.putLastAmount(taxResult.totalTax, new StringBuilder("Rs. "), linkedHashMap, "Total Tax (F)");
        BigDecimal zero = BigDecimal.ZERO;
        // compareTo returning 1 means strictly greater, so both agriculture rows appear only for a
        // positive agricultural income; zero or a negative value omits them. The same test later
        // picks G instead of F as the base in the payable or refund label, matching whether the G
        // row exists.
        if (taxResult.agricultureIncome.compareTo(zero) == 1) {
            linkedHashMap.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatRupees(taxResult.agricultureTaxExempted));
            linkedHashMap.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatRupees(taxResult.taxAfterAgricultureExemption));
        }
        linkedHashMap.put("Divider13", "Divider");
        linkedHashMap.put("Header14", "Tax Rebate");
        // putAmountAndDivider adds the rebate row and the Divider15 separator in one call, keeping
        // the numbered divider sequence in step with the headers around it.
        EffectUtils.putAmountAndDivider(taxResult.taxRebate, linkedHashMap, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");
        // Eleven putAmount rows plus the crypto tax row after the chain make up Additional Taxes;
        // the innermost builder comes from putAndStart, which inserts the Header16 title first.
        // The LTCG label with a trailing space holds the 20% gain and the one without holds the
        // 10% gain; without the space the 10% row would replace the 20% row's value. Lottery and
        // crypto income come from otherIncomeDetails yearFive and yearSix.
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
                EffectUtils.putAndStart(linkedHashMap, "Header16", "Additional Taxes", "Rs. "), taxResult.shortTermLanvaRa, linkedHashMap),
                taxResult.stcgTax, linkedHashMap), taxResult.longTermLanvaRa20, linkedHashMap), taxResult.ltcgTax20, linkedHashMap),
                taxResult.longTermLanvaRa10, linkedHashMap), taxResult.ltcgTax10, linkedHashMap), taxResult.longTermLanvaRaEquity,
                linkedHashMap), taxResult.ltcgEquityTax, linkedHashMap), ((YearlyTotals) taxResult.otherIncomeDetails).yearFive, linkedHashMap),
                taxResult.lotteryTax, linkedHashMap), ((YearlyTotals) taxResult.otherIncomeDetails).yearSix, linkedHashMap);
        // Crypto tax ends the Additional Taxes chain; the total on the next line is
        // additionalTaxesTotal from the calculation, followed by Divider17 in the same call.
        EffectUtils.putLastAmount(taxResult.cryptoTax, sb6, linkedHashMap, "Crypto tax at 30%");
        EffectUtils.putAmountAndDivider(taxResult.additionalTaxesTotal, linkedHashMap, "Additional Taxes Total (I)", "Divider17", "Divider");
        StringBuilder sb7 = EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                EffectUtils.putAndStart(linkedHashMap, "Header18", "Surcharge & Cess", "Rs. "), taxResult.surcharge, linkedHashMap);
        // Surcharge (J) and cess (K) form a two-row chain after the Header18 title; their values
        // are whatever the calculator returned in the fields copied to surcharge and
        // healthEducationCess.
        EffectUtils.putLastAmount(taxResult.healthEducationCess, sb7, linkedHashMap, "Health and Education Cess (K)");
        linkedHashMap.put("Divider19", "Divider");
        linkedHashMap.put("Header20", "Tax Liability");
        // TDS, other taxes paid and section 89 relief are put directly with formatRupees, as plain
        // rows without the builder chain; they are the L, M and N amounts named in the labels
        // below.
        linkedHashMap.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatRupees(taxResult.tdsPaid));
        linkedHashMap.put("Any other taxes paid (M)", CurrencyFormatter.formatRupees(taxResult.otherTaxesPaid));
        linkedHashMap.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatRupees(taxResult.section89Relief));
        // A positive taxRefund selects the refund row; otherwise the tax-to-be-paid row is shown
        // even when that amount is zero. Inside each branch, positive agricultural income picks
        // the G-based label so the formula names the row actually present above.
        if (taxResult.taxRefund.compareTo(zero) == 1) {
            if (taxResult.agricultureIncome.compareTo(zero) == 1) {
                EffectUtils.putLastAmount(taxResult.taxRefund, new StringBuilder("Rs. "), linkedHashMap, "Tax Refund (G - H + I + J + K - L - M - N)");
            } else {
                EffectUtils.putLastAmount(taxResult.taxRefund, new StringBuilder("Rs. "), linkedHashMap, "Tax Refund (F - H + I + J + K - L - M - N)");
            }
        } else if (taxResult.agricultureIncome.compareTo(zero) == 1) {
            EffectUtils.putLastAmount(taxResult.taxToBePaid, new StringBuilder("Rs. "), linkedHashMap, "Tax to be paid (G - H + I + J + K - L - M - N)");
        } else {
            EffectUtils.putLastAmount(taxResult.taxToBePaid, new StringBuilder("Rs. "), linkedHashMap, "Tax to be paid (F - H + I + J + K - L - M - N)");
        }
        linkedHashMap.put("Divider21", "Divider");
        linkedHashMap.put("Header22", "Capital Loss to be carried forward");
        // Short-term and long-term losses left after set-off are shown here; the old-regime
        // calculator decides them and this method only formats them.
        StringBuilder sb8 = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), taxResult.shortTermLossCarriedForward, linkedHashMap);
        EffectUtils.putLastAmount(taxResult.longTermLossCarriedForward, sb8, linkedHashMap, "Long Term Capital Loss");
        linkedHashMap.put("Divider23", "Divider");
        linkedHashMap.put("Header24", "Property Loss to be carried forward");
        // Rental property loss is the value copied from the calculator's housePropertyLoss field;
        // it has its own section and closing divider.
        EffectUtils.putLastAmount(taxResult.rentalPropertyLoss, new StringBuilder("Rs. "), linkedHashMap, "Rental Property Loss");
        linkedHashMap.put("Divider25", "Divider");
        // The page is rendered only after the map is complete: header, opening table tag, one row
        // per map entry in insertion order, then finishHtml receives the closing table and html
        // tags along with the builder.
        ReportPages.writeHeader(sb, "Old Tax System - Income Tax Report");
        sb.append("<table border=\"1\" align=\"center\">");
        ReportPages.writeTable(sb, linkedHashMap);
        // A null URI from saveReport skips this page only; the remaining pages are still built and
        // saved.
        Uri f = CompatUtils.saveReport(activity, "old_income_tax_report.html", TableViews.finishHtml(sb, "</table>", "</html>", sb));
        if (f != null) {
            uris.add(f);
        }
        StringBuilder sb44 = new StringBuilder();
        ReportPages.writeHeader(sb44, "Capital Gains Tax Report");
        sb44.append("<table border=\"1\" align=\"center\">");
        // Capital gains are written one record at a time, each from a fresh map, so the same keys
        // (Header1, Number of Shares, ...) repeat across records without clashing. All records are
        // appended to one HTML table in sb44. An empty list still produces a page holding only the
        // header and an empty table.
        ArrayList capitalGains = taxResult.capitalGains;
        int size = capitalGains.size();
        int index = 0;
        int entryNumber = 1;
        while (index < size) {
            Object item = capitalGains.get(index);
            index++;
            Period2 record = (Period2) item;
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
            // entryNumber is 1 only for the first record, so the page title row Header0 appears
            // once at the top of the first record.
            if (entryNumber == 1) {
                EffectUtils.appendAndPut(new StringBuilder("Capital Gains Report - FY "), ((PersonalDetails) taxResult.personalDetails).financialYear, linkedHashMap2, "Header0");
            }
            EffectUtils.appendAndPut(EffectUtils.numbered(entryNumber, "(", ") Asset Type - "), record.assetType, linkedHashMap2, "Header1");
            // assetTypeIndex picks the wording of the unit count row: 0 and 1 count shares, 2 and
            // 3 units, 6 and 7 bonds. Types 4, 5 or any other index add no count row.
            int assetType = record.assetTypeIndex;
            if (assetType == 0 || assetType == 1) {
                linkedHashMap2.put("Number of Shares", String.valueOf(record.noOfUnits));
            } else if (assetType == 2 || assetType == 3) {
                linkedHashMap2.put("Number of Units", String.valueOf(record.noOfUnits));
            } else if (assetType == 6 || assetType == 7) {
                linkedHashMap2.put("Number of Bonds", String.valueOf(record.noOfUnits));
            }
            linkedHashMap2.put("Header2", "Purchase Details");
            // One display date format serves purchase, improvement and sale dates, so all three
            // appear in the same style.
            Date date = record.purchaseDate;
            SimpleDateFormat dateFormat = DateFormats.displayFormat;
            // Purchase date, cost and expenses are chained in that order; the builder returned by
            // putDate is where the Purchase Cost amount goes, and the total row closes the chain.
            StringBuilder sb45 = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                    EffectUtils.putAmount("Purchase Cost", "Rs. ", TableViews.putDate(dateFormat, date, linkedHashMap2, "Purchase Date", "Rs. "), record.purchasePrice, linkedHashMap2),
                    record.purchaseExpenses, linkedHashMap2);
            EffectUtils.putLastAmount(record.totalPurchaseCost, sb45, linkedHashMap2, "Total Purchase Cost");
            // Indexed purchase cost appears only for records flagged indexed; the same flag
            // controls the indexed improvement cost row below.
            if (record.indexed) {
                EffectUtils.putLastAmount(record.indexedPurchaseCost, new StringBuilder("Rs. "), linkedHashMap2, "Indexed Total Purchase Cost");
            }
            // headerIndex tracks the next free HeaderN number, since the optional FMV and
            // improvement sections shift later headers. With FMV and asset type 4: FMV is Header3,
            // Improvement Header4, Sale Details Header5, Capital Gain Header6, divider 7. With
            // neither: Sale Details Header3, Capital Gain Header4, divider 5.
            int headerIndex;
            if (record.fmvApplicable) {
                StringBuilder sb46 = EffectUtils.putAndStart(linkedHashMap2, "Header3", "Fair Market Value (FMV)", "Rs. ");
                EffectUtils.putLastAmount(record.fmvPurchaseCost, sb46, linkedHashMap2, "Total Purchase Cost as per FMV on 31-Jan-2018");
                headerIndex = 4;
            } else {
                headerIndex = 3;
            }
            // Only asset type 4 has an improvement section; it takes the current header number and
            // advances the counter by one so Sale Details gets the next number.
            if (record.assetTypeIndex == 4) {
                StringBuilder sb47 = new StringBuilder("Header");
                int nextIndex = headerIndex + 1;
                TableViews.putNumberedHeader(sb47, headerIndex, linkedHashMap2, "Improvement Details");
                StringBuilder sb48 = TableViews.putDate(dateFormat, record.improvementDate, linkedHashMap2, "Improvement Date", "Rs. ");
                EffectUtils.putLastAmount(record.improvementPrice, sb48, linkedHashMap2, "Improvement Cost");
                if (record.indexed) {
                    EffectUtils.putLastAmount(record.indexedImprovementCost, new StringBuilder("Rs. "), linkedHashMap2, "Indexed Improvement Cost");
                }
                headerIndex = nextIndex;
            }
            StringBuilder sb49 = new StringBuilder("Header");
            int gainHeaderIndex = headerIndex + 1;
            TableViews.putNumberedHeader(sb49, headerIndex, linkedHashMap2, "Sale Details");
            // The outermost putAmount receives "Header" instead of "Rs. " as its second argument;
            // the builder it returns is passed to putNumberedHeader below as the key prefix, the
            // same way the fresh StringBuilder("Header") was used for Sale Details.
            StringBuilder sb50 = EffectUtils.putAmount("Net Sold Price", "Header",
                    EffectUtils.putAmount("Sold Expenses", "Rs. ",
                    EffectUtils.putAmount("Sold Price", "Rs. ", TableViews.putDate(dateFormat, record.soldDate, linkedHashMap2, "Sold Date", "Rs. "), record.soldPrice, linkedHashMap2),
                    record.soldExpenses, linkedHashMap2), record.netSoldPrice, linkedHashMap2);
            // After this, headerIndex is two past the Sale Details number and serves only as the
            // number of the closing divider; the Capital Gain header uses gainHeaderIndex, one
            // past Sale Details.
            headerIndex += 2;
            TableViews.putNumberedHeader(sb50, gainHeaderIndex, linkedHashMap2, "Capital Gain");
            // The holding period is formatted by DecimalParser.formatPeriod from the record's
            // stored value; the gain type row after it is the text later matched against
            // gainLossLabels.
            linkedHashMap2.put("Period between Purchase and Sale", DecimalParser.formatPeriod(record.holdingPeriod));
            linkedHashMap2.put("Capital Gain Type", record.gainType);
            String gainType = record.gainType;
            String[] labels = LanvaRaConstants.gainLossLabels;
            // gainType is matched by substring against gainLossLabels: index 0 for a gain, index 1
            // for a loss. A type containing neither adds no amount row. Only asset types 0 and 2
            // with a long-term gain get the extra taxable amount row.
            if (gainType.contains(labels[0])) {
                EffectUtils.putLastAmount(record.gainAmount, new StringBuilder("Rs. "), linkedHashMap2, "Capital Gain Amount");
                int type = record.assetTypeIndex;
                if ((type == 0 || type == 2) && record.gainType.contains("Long Term")) {
                    EffectUtils.putLastAmount(record.taxableGainAmount, new StringBuilder("Rs. "), linkedHashMap2, "Taxable Capital Gain Amount");
                }
            } else if (record.gainType.contains(labels[1])) {
                // A loss is written as Rs. (amount): the builder starts with the opening bracket
                // and the closing one is passed as the suffix.
                TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.gainAmount, linkedHashMap2);
            }
            // putDivider's return value becomes entryNumber for the next record, which drives both
            // the (n) numbering in the asset type header and the once-only Header0 title.
            entryNumber = TableViews.putDivider("Divider", headerIndex, linkedHashMap2, "Divider", entryNumber, 1);
            ReportPages.writeTable(sb44, linkedHashMap2);
        }
        // The capital gains page is saved and added under the same null rule as the first page.
        Uri f2 = CompatUtils.saveReport(activity, "capital_gains_tax_report.html", TableViews.finishHtml(sb44, "</table>", "</html>", sb44));
        if (f2 != null) {
            uris.add(f2);
        }
        // The income report lists the inputs behind the five income heads. salaryDetails slots one
        // to twelve are Basic Pay, DA, HRA, LTA, Medical, Transport, Conveyance, Children
        // Education, Uniform, Arrears, Employer's NPS and Other Allowance, the same twelve the
        // new-regime calculation sums.
        StringBuilder sb62 = new StringBuilder();
        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
        EffectUtils.appendAndPut(new StringBuilder("Income Report : FY "), ((PersonalDetails) taxResult.personalDetails).financialYear, linkedHashMap3, "Header1");
        linkedHashMap3.put("Divider2", "Divider");
        linkedHashMap3.put("Header3", "Income from Salary");
        StringBuilder sb63 = EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                EffectUtils.putAmount("Transport Allowance", "Rs. ",
                EffectUtils.putAmount("Medical Allowance", "Rs. ",
                EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotOne, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotTwo, linkedHashMap3), (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotThree, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotFour, linkedHashMap3), (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotFive, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotSix, linkedHashMap3), (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotSeven, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotEight, linkedHashMap3);
        EffectUtils.putLastAmount((BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotNine, sb63, linkedHashMap3, "Uniform Allowance");
        linkedHashMap3.put("Salary Arrears", CurrencyFormatter.formatRupees((BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotTen));
        // putFormattedAndStart adds the employer NPS row and returns a builder for Other
        // Allowance, so this two-row chain continues the salary section after the Arrears row put
        // directly above it.
        StringBuilder sb64 = EffectUtils.putAmount("Other Allowance", "Rs. ",
                EffectUtils.putFormattedAndStart("Employer's NPS contribution", "Rs. ", (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotEleven, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotTwelve, linkedHashMap3);
        EffectUtils.putLastAmount(taxResult.salaryIncome, sb64, linkedHashMap3, "Total (A)");
        linkedHashMap3.put("Divider4", "Divider");
        linkedHashMap3.put("Header5", "Income from Property");
        // Property rows map DiscountTiers tierOne rent, tierTwo municipal tax, tierThree standard
        // deduction and tierFour loan interest. tierThree is written by the calculation jobs: the
        // calculator's property sheet is this same object, so the computed standard deduction
        // lands here.
        StringBuilder sb65 = EffectUtils.putAmount("Property Loan Interest Paid", "Rs. ",
                EffectUtils.putAmount("Standard Deduction", "Rs. ",
                EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), ((DiscountTiers) taxResult.propertyDetails).tierOne, linkedHashMap3),
                ((DiscountTiers) taxResult.propertyDetails).tierTwo, linkedHashMap3), ((DiscountTiers) taxResult.propertyDetails).tierThree, linkedHashMap3),
                ((DiscountTiers) taxResult.propertyDetails).tierFour, linkedHashMap3);
        EffectUtils.putLastAmount(taxResult.propertyIncome, sb65, linkedHashMap3, "Total (B)");
        linkedHashMap3.put("Divider6", "Divider");
        linkedHashMap3.put("Header7", "Income from Capital Gains");
        // capitalGainsIncome appears twice, as the short-term row and as Total (C); gains taxed at
        // special rates are not listed here and show only under Additional Taxes on the summary
        // page.
        StringBuilder sb66 = EffectUtils.putAmount("Short Term Capital Gain (not covered under Section 111A)", "Rs. ",
                new StringBuilder("Rs. "), taxResult.capitalGainsIncome, linkedHashMap3);
        EffectUtils.putLastAmount(taxResult.capitalGainsIncome, sb66, linkedHashMap3, "Total (C)");
        linkedHashMap3.put("Divider8", "Divider");
        linkedHashMap3.put("Header9", "Income from Business or Profession");
        // Business rows read Pair2 minValue as income earned and maxValue as expenses; Total (D)
        // is the calculated businessIncome.
        StringBuilder sb67 = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "), ((Pair2) taxResult.businessDetails).minValue, linkedHashMap3),
                ((Pair2) taxResult.businessDetails).maxValue, linkedHashMap3);
        EffectUtils.putLastAmount(taxResult.businessIncome, sb67, linkedHashMap3, "Total (D)");
        linkedHashMap3.put("Divider10", "Divider");
        linkedHashMap3.put("Header11", "Income from Other Sources");
        // Other sources lists otherIncomeDetails yearOne to yearSeven: SB interest, FD and RD
        // interest, dividends, excess EPF interest, lottery winnings (yearFive), crypto (yearSix)
        // and any other income (yearSeven).
        EffectUtils.putLastAmount(((YearlyTotals) taxResult.otherIncomeDetails).yearOne, new StringBuilder("Rs. "), linkedHashMap3, "Savings Bank (SB) Interest");
        linkedHashMap3.put("FD and RD Account Interest", CurrencyFormatter.formatRupees(((YearlyTotals) taxResult.otherIncomeDetails).yearTwo));
        linkedHashMap3.put("Dividends from Shares & Mutual Funds", CurrencyFormatter.formatRupees(((YearlyTotals) taxResult.otherIncomeDetails).yearThree));
        StringBuilder sb68 = EffectUtils.putAmount("Any other Income", "Rs. ",
                EffectUtils.putAmount("Crypto (Virtual digital assets)", "Rs. ",
                EffectUtils.putAmount("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
                EffectUtils.putFormattedAndStart("EPF interest from contributions over Rs. 2.5 Lakhs", "Rs. ", ((YearlyTotals) taxResult.otherIncomeDetails).yearFour, linkedHashMap3),
                ((YearlyTotals) taxResult.otherIncomeDetails).yearFive, linkedHashMap3), ((YearlyTotals) taxResult.otherIncomeDetails).yearSix, linkedHashMap3),
                ((YearlyTotals) taxResult.otherIncomeDetails).yearSeven, linkedHashMap3);
        EffectUtils.putLastAmount(taxResult.otherSourcesIncome, sb68, linkedHashMap3, "Total (E)");
        // putAndStart puts Divider12 and returns a builder already holding the grand-total text,
        // so the whole Total Income line becomes the value of key Header13 and is shown as a
        // header row.
        StringBuilder sb69 = EffectUtils.putAndStart(linkedHashMap3, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
        EffectUtils.putLastAmount(taxResult.totalIncome, sb69, linkedHashMap3, "Header13");
        ReportPages.writeHeader(sb62, "Income Report");
        sb62.append("<table border=\"1\" align=\"center\">");
        ReportPages.writeTable(sb62, linkedHashMap3);
        Uri f3 = CompatUtils.saveReport(activity, "income_report.html", TableViews.finishHtml(sb62, "</table>", "</html>", sb62));
        if (f3 != null) {
            uris.add(f3);
        }
        // The exemptions page pairs each allowance received with what was spent, followed by the
        // exempt amount the calculator settled on.
        StringBuilder sb96 = new StringBuilder();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap<>();
        EffectUtils.appendAndPut(new StringBuilder("Exemptions Report : FY "), ((PersonalDetails) taxResult.personalDetails).financialYear, linkedHashMap4, "Header1");
        linkedHashMap4.put("Divider2", "Divider");
        linkedHashMap4.put("Header3", "HRA (House Rent Allowance) Exemption");
        // HRA lists house rent paid (valueA), then three candidates: HRA received (salary
        // slotThree), a second row whose label is "2) " followed by exemptionDetails.code with
        // valueF, and rent paid minus 10% of Basic Pay plus DA (valueG). The exempt amount below
        // comes from hraExemption; this method takes no minimum itself.
        StringBuilder sb97 = EffectUtils.putAmount("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
                EffectUtils.putAmount(EffectUtils.putAmount("1) HRA received", "2) ",
                EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), ((Balances) taxResult.exemptionDetails).valueA, linkedHashMap4),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotThree, linkedHashMap4).append(((Balances) taxResult.exemptionDetails).code).toString(), "Rs. ",
                new StringBuilder("Rs. "), ((Balances) taxResult.exemptionDetails).valueF, linkedHashMap4), ((Balances) taxResult.exemptionDetails).valueG, linkedHashMap4);
        EffectUtils.putLastAmount(taxResult.hraExemption, sb97, linkedHashMap4, "HRA Exempted (A) (lowest of above 3)");
        linkedHashMap4.put("Divider4", "Divider");
        linkedHashMap4.put("Header5", "LTA (Leave Travel Allowance) Exemption");
        StringBuilder sb98 = EffectUtils.putAmount("LTA spent", "Rs. ",
                EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotFour, linkedHashMap4),
                ((Balances) taxResult.exemptionDetails).valueB, linkedHashMap4);
        EffectUtils.putLastAmount(taxResult.ltaExemption, sb98, linkedHashMap4, "LTA Exempted (B)");
        linkedHashMap4.put("Divider6", "Divider");
        linkedHashMap4.put("Header7", "Conveyance Allowance Exemption");
        // Both conveyance rows, received and exempted, read salaryDetails slotSeven, the whole
        // conveyance allowance.
        StringBuilder sb99 = EffectUtils.putAmount("Conveyance allowance received", "Rs. ", new StringBuilder("Rs. "),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotSeven, linkedHashMap4);
        EffectUtils.putLastAmount((BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotSeven, sb99, linkedHashMap4, "Conveyance allowance exempted (C)");
        linkedHashMap4.put("Divider8", "Divider");
        linkedHashMap4.put("Header9", "Children Education Allowance Exemption");
        StringBuilder sb100 = EffectUtils.putAmount("Children education expenses", "Rs. ",
                EffectUtils.putAmount("Children education allowance received", "Rs. ", new StringBuilder("Rs. "),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotEight, linkedHashMap4), ((Balances) taxResult.exemptionDetails).valueC, linkedHashMap4);
        EffectUtils.putLastAmount(taxResult.childrenEducationExemption, sb100, linkedHashMap4, "Children education exempted (D)");
        linkedHashMap4.put("Divider10", "Divider");
        linkedHashMap4.put("Header11", "Uniform Allowance Exemption");
        StringBuilder sb101 = EffectUtils.putAmount("Uniform expenses", "Rs. ",
                EffectUtils.putAmount("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "),
                (BigDecimal) ((SnapshotHolder) taxResult.salaryDetails).slotNine, linkedHashMap4), ((Balances) taxResult.exemptionDetails).valueD, linkedHashMap4);
        EffectUtils.putLastAmount(taxResult.uniformExemption, sb101, linkedHashMap4, "Uniform allowance exempted (E)");
        // As in the income report, the grand total text is stored as the value of a Header key so
        // it renders as a header row.
        StringBuilder sb102 = EffectUtils.putAndStart(linkedHashMap4, "Divider12", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
        EffectUtils.putLastAmount(taxResult.totalExemptions, sb102, linkedHashMap4, "Header13");
        ReportPages.writeHeader(sb96, "Old Tax System - Exemptions Report");
        sb96.append("<table border=\"1\" align=\"center\">");
        ReportPages.writeTable(sb96, linkedHashMap4);
        Uri f4 = CompatUtils.saveReport(activity, "old_tax_exemption_report.html", TableViews.finishHtml(sb96, "</table>", "</html>", sb96));
        if (f4 != null) {
            uris.add(f4);
        }
        // The deductions page covers standard deduction, the 80C items from section80CDetails,
        // NPS, APS and other deductions from otherDeductionDetails, each section closed by the
        // calculator's total.
        StringBuilder sb113 = new StringBuilder();
        LinkedHashMap linkedHashMap5 = new LinkedHashMap<>();
        EffectUtils.appendAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) taxResult.personalDetails).financialYear, linkedHashMap5, "Header1");
        linkedHashMap5.put("Divider2", "Divider");
        linkedHashMap5.put("Header3", "Standard Deduction");
        EffectUtils.putLastAmount(taxResult.standardDeduction, new StringBuilder("Rs. "), linkedHashMap5, "Standard Deduction (A)");
        linkedHashMap5.put("Divider4", "Divider");
        linkedHashMap5.put("Header5", "Section 80C Deductions");
        // The 80C chain reads fourteen Totals3 fields, innermost first: cost EPF, value VPF,
        // income PPF, expense Sukanya, profit ELSS, cashFlow NSC, equity SCSS, debt tax saver FD,
        // balance ULIP, interest LIC, principal pension plan, tax tuition fees, fees NPS Tier-1,
        // and deposit NPS Tier-2 on the next line.
        StringBuilder sb114 = EffectUtils.putAmount("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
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
                EffectUtils.putAmount("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) taxResult.section80CDetails).cost, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).value, linkedHashMap5), ((Totals3) taxResult.section80CDetails).income, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).expense, linkedHashMap5), ((Totals3) taxResult.section80CDetails).profit, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).cashFlow, linkedHashMap5), ((Totals3) taxResult.section80CDetails).equity, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).debt, linkedHashMap5), ((Totals3) taxResult.section80CDetails).balance, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).interest, linkedHashMap5), ((Totals3) taxResult.section80CDetails).principal, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).tax, linkedHashMap5), ((Totals3) taxResult.section80CDetails).fees, linkedHashMap5);
        EffectUtils.putLastAmount(((Totals3) taxResult.section80CDetails).deposit, sb114, linkedHashMap5, "NPS Tier-2 Contribution by Central Govt. Employee");
        // APS contribution (reserve), home loan principal (rent) and any other deductions (net)
        // complete the 80C list. Total (B) is taxResult.section80CDeduction, not a sum of these
        // rows.
        StringBuilder sb115 = EffectUtils.putAmount("Any other deductions", "Rs. ",
                EffectUtils.putAmount("Home loan principal repayment", "Rs. ",
                EffectUtils.putFormattedAndStart("APS Contribution", "Rs. ", ((Totals3) taxResult.section80CDetails).reserve, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).rent, linkedHashMap5), ((Totals3) taxResult.section80CDetails).net, linkedHashMap5);
        EffectUtils.putLastAmount(taxResult.section80CDeduction, sb115, linkedHashMap5, "Total (B)");
        linkedHashMap5.put("Divider6", "Divider");
        linkedHashMap5.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
        // vacancy is the employer NPS contribution and maintenance the additional NPS
        // contribution; the new-regime calculation also reads vacancy, capping it at npsLimit.
        StringBuilder sb116 = EffectUtils.putAmount("Additional NPS Contribution", "Rs. ",
                EffectUtils.putAmount("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "), ((Totals3) taxResult.section80CDetails).vacancy, linkedHashMap5),
                ((Totals3) taxResult.section80CDetails).maintenance, linkedHashMap5);
        EffectUtils.putLastAmount(taxResult.npsDeduction, sb116, linkedHashMap5, "Total (C)");
        linkedHashMap5.put("Divider8", "Divider");
        linkedHashMap5.put("Header9", "APS Deductions (in addition to Sec. 80C)");
        linkedHashMap5.put("Additional APS Contribution", CurrencyFormatter.formatRupees(((Totals3) taxResult.section80CDetails).gain));
        // The APS total and Divider10 are added in one call; Header11 and Divider12 then follow
        // back to back, so Other Deductions is a title with a separator straight under it.
        EffectUtils.putAmountAndDivider(taxResult.apsDeduction, linkedHashMap5, "Total (D)", "Divider10", "Divider");
        linkedHashMap5.put("Header11", "Other Deductions");
        linkedHashMap5.put("Divider12", "Divider");
        linkedHashMap5.put("Header13", "Medical Related Deductions");
        // Medical rows read Ledger2 openingBalance, closingBalance, netBalance, selfDisability and
        // dependentDisability in label order, with amountH as the critical disease row after the
        // chain.
        StringBuilder sb117 = EffectUtils.putAmount("Dependents physical disability limit", "Rs. ",
                EffectUtils.putAmount("Self physical disability limit", "Rs. ",
                EffectUtils.putAmount("Preventive health checkup cost", "Rs. ",
                EffectUtils.putAmount("Mediclaim premium paid for parents", "Rs. ",
                EffectUtils.putAmount("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "), ((Ledger2) taxResult.otherDeductionDetails).openingBalance,
                linkedHashMap5), ((Ledger2) taxResult.otherDeductionDetails).closingBalance, linkedHashMap5), ((Ledger2) taxResult.otherDeductionDetails).netBalance, linkedHashMap5),
                ((Ledger2) taxResult.otherDeductionDetails).selfDisability, linkedHashMap5), ((Ledger2) taxResult.otherDeductionDetails).dependentDisability, linkedHashMap5);
        EffectUtils.putLastAmount(((Ledger2) taxResult.otherDeductionDetails).amountH, sb117, linkedHashMap5, "Treatment amount for critical diseases ");
        linkedHashMap5.put("Divider14", "Divider");
        linkedHashMap5.put("Header15", "Home Loan related Deductions");
        EffectUtils.putLastAmount(((Ledger2) taxResult.otherDeductionDetails).amountR, new StringBuilder("Rs. "), linkedHashMap5, "Home loan interest for self occupied property");
        linkedHashMap5.put("Divider16", "Divider");
        linkedHashMap5.put("Header17", "Electric Vehicle related Deductions");
        EffectUtils.putLastAmount(((Ledger2) taxResult.otherDeductionDetails).amountK, new StringBuilder("Rs. "), linkedHashMap5, "Loan interest paid for the purchase of electric vehicle");
        linkedHashMap5.put("Divider18", "Divider");
        linkedHashMap5.put("Header19", "Any Other Deductions");
        // Ledger2 amountI, amountP, amountQ, amountUpperJ and amountY fill the remaining rows;
        // amountY, shown as Other deductions, is the one Ledger2 amount the new-regime calculation
        // deducts.
        StringBuilder sb118 = EffectUtils.putAmount("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
                EffectUtils.putAmount("Interest from FD & RD Accounts", "Rs. ",
                EffectUtils.putAmount("Interest from SB Account", "Rs. ",
                EffectUtils.putAmount("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "), ((Ledger2) taxResult.otherDeductionDetails).amountI,
                linkedHashMap5), ((Ledger2) taxResult.otherDeductionDetails).amountP, linkedHashMap5), ((Ledger2) taxResult.otherDeductionDetails).amountQ, linkedHashMap5),
                ((Ledger2) taxResult.otherDeductionDetails).amountUpperJ, linkedHashMap5);
        EffectUtils.putLastAmount(((Ledger2) taxResult.otherDeductionDetails).amountY, sb118, linkedHashMap5, "Other deductions");
        StringBuilder sb119 = EffectUtils.putAndStart(linkedHashMap5, "Divider20", "Divider", "Rs. ");
        EffectUtils.putLastAmount(taxResult.otherDeductions, sb119, linkedHashMap5, "Other Deductions Total (E)");
        StringBuilder sb120 = EffectUtils.putAndStart(linkedHashMap5, "Divider21", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.putLastAmount(taxResult.totalDeductions, sb120, linkedHashMap5, "Header22");
        ReportPages.writeHeader(sb113, "Old Tax System - Deductions Report");
        sb113.append("<table border=\"1\" align=\"center\">");
        ReportPages.writeTable(sb113, linkedHashMap5);
        // This page appends the closing tags directly and calls finishPage before saving the
        // finished string, instead of passing the builder through finishHtml.
        sb113.append("</table>");
        sb113.append("</html>");
        ReportPages.finishPage(sb113);
        Uri f5 = CompatUtils.saveReport(activity, "old_tax_deduction_report.html", sb113.toString());
        if (f5 != null) {
            uris.add(f5);
        }
        StringBuilder sb154 = new StringBuilder();
        // This report is produced entirely from newTaxResult, so it reflects whatever the
        // calculation job stored there. The new-regime page (shared with FY 2026-27) reads these
        // figures under its own names.
        newTaxResult.totalIncome = newTaxResult.grossTotalIncome;
        newTaxResult.totalExemption = newTaxResult.totalExemptions;
        newTaxResult.npsDeductions = newTaxResult.npsEmployerDeduction;
        newTaxResult.totalTax = newTaxResult.taxOnIncome;
        newTaxResult.agricultureTaxExemption = newTaxResult.agricultureTaxCredit;
        newTaxResult.taxAfterAgriculture = newTaxResult.taxAfterAgricultureAdjustment;
        newTaxResult.rebate87A = newTaxResult.taxRebate;
        newTaxResult.stcg = newTaxResult.shortTermLanvaRa;
        newTaxResult.ltcg = newTaxResult.longTermLanvaRa20;
        newTaxResult.ltcgTax = newTaxResult.ltcgTax20;
        newTaxResult.ltcgEquity = newTaxResult.longTermLanvaRaEquity;
        newTaxResult.cess = newTaxResult.healthEducationCess;
        newTaxResult.tdsDeducted = newTaxResult.tdsPaid;
        newTaxResult.taxPayable = newTaxResult.taxToBePaid;
        newTaxResult.shortTermLossCarried = newTaxResult.shortTermLossCarriedForward;
        newTaxResult.longTermLossCarried = newTaxResult.longTermLossCarriedForward;
        // writeNewTaxReport renders from newTaxResult into sb154, so the alias assignments above
        // have to come before this call for the renamed fields to hold current values.
        ReportPages.writeNewTaxReport(newTaxResult, sb154);
        ReportPages.finishPage(sb154);
        Uri f6 = CompatUtils.saveReport(activity, "new_income_tax_report.html", sb154.toString());
        if (f6 != null) {
            uris.add(f6);
        }
        // Only pages whose save returned a URI are in the list; onPostExecute hands it on for
        // sharing.
        return uris;
    }

    /**
     * Same sections as the HTML job, but each map is turned into TableRow views by
     * ReportBuilder.addTableRows and labels carry line breaks for narrow cells. The result has six
     * entries, old summary, capital gains, income, exemptions, deductions and new-regime rows, and
     * onPostExecute reads them by index 0 to 5, so this order must stay fixed. The views are
     * created here, off the main thread, and attached later.
     */
    private final Object buildTableReports(Void... voidArr) {
        ArrayList arrayList = new ArrayList<>();
        IncomeTaxFY2023Activity activity = this.activity;
        DetailedSummary detailedSummary = this.taxResult;
        ArrayList arrayList2 = new ArrayList<>();
        // mapOf seeds the map with Header1 and Divider2, so the financial year title here is
        // Header3 and the later numbers run two higher than in the HTML version.
        LinkedHashMap linkedHashMap = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");
        EffectUtils.appendAndPut(new StringBuilder("Income Tax Report : FY "), ((PersonalDetails) detailedSummary.personalDetails).financialYear, linkedHashMap, "Header3");
        linkedHashMap.put("Divider4", "Divider");
        linkedHashMap.put("Header5", "Personal Details");
        linkedHashMap.put("Age Group", ((PersonalDetails) detailedSummary.personalDetails).ageGroup);
        TableViews.putWithSuffix(new StringBuilder(), ((PersonalDetails) detailedSummary.personalDetails).residence, "\n", linkedHashMap, "Place of residence\n");
        linkedHashMap.put("Number of children", ((PersonalDetails) detailedSummary.personalDetails).childrenCount);
        linkedHashMap.put("Divider6", "Divider");
        linkedHashMap.put("Header7", "Income Details");
        // A label with line breaks is put directly: the builder left by the previous putAmount
        // gets the amount plus one trailing newline per line break in the label, so value and
        // label carry the same line count. A label with two breaks, like the agriculture G row,
        // gets two newlines.
        linkedHashMap.put("Income from \nCapital Gains",
                EffectUtils.putAmount("Income from Property", "Rs. ",
                EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), detailedSummary.salaryIncome, linkedHashMap), detailedSummary.propertyIncome, linkedHashMap)
                .append(CurrencyFormatter.format(detailedSummary.capitalGainsIncome)).append("\n").toString());
        linkedHashMap.put("Income from \nOther Sources",
                EffectUtils.putAmount("Income from Business", "Rs. ", new StringBuilder("Rs. "), detailedSummary.businessIncome, linkedHashMap)
                .append(CurrencyFormatter.format(detailedSummary.otherSourcesIncome)).append("\n").toString());
        EffectUtils.putLastAmount(detailedSummary.totalIncome, new StringBuilder("Rs. "), linkedHashMap, "Total Income (A)");
        linkedHashMap.put("Divider8", "Divider");
        linkedHashMap.put("Header9", "Exemption Details");
        StringBuilder sb = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                EffectUtils.putAmount("Uniform Bills", "Rs. ",
                EffectUtils.putAmount("Children Education", "Rs. ",
                EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), detailedSummary.hraExemption, linkedHashMap),
                detailedSummary.ltaExemption, linkedHashMap), detailedSummary.childrenEducationExemption, linkedHashMap),
                detailedSummary.uniformExemption, linkedHashMap), detailedSummary.conveyanceExemption, linkedHashMap);
        EffectUtils.putLastAmount(detailedSummary.totalExemptions, sb, linkedHashMap, "Total Exemption (B)");
        linkedHashMap.put("Divider10", "Divider");
        linkedHashMap.put("Header11", "Deduction Details");
        StringBuilder sb2 = EffectUtils.putAmount("Other Deductions", "Rs. ",
                EffectUtils.putAmount("NPS Deductions", "Rs. ",
                EffectUtils.putAmount("Section 80C", "Rs. ",
                EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), detailedSummary.standardDeduction, linkedHashMap),
                detailedSummary.section80CDeduction, linkedHashMap), detailedSummary.npsDeduction, linkedHashMap), detailedSummary.otherDeductions,
                linkedHashMap);
        EffectUtils.putLastAmount(detailedSummary.totalDeductions, sb2, linkedHashMap, "Total Deductions (C)");
        linkedHashMap.put("Divider12", "Divider");
        linkedHashMap.put("Header13", "Net Taxable Income");
        TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C - D - E)",
                EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), detailedSummary.professionalTax, linkedHashMap),
                detailedSummary.donationsPaid, linkedHashMap), detailedSummary.netTaxableIncome, linkedHashMap);
        linkedHashMap.put("Divider14", "Divider");
        linkedHashMap.put("Header15", "Tax Slabs");
        TableViews.putAmountWithSuffix("\n", detailedSummary.slab1Label, new StringBuilder("Rs. "), detailedSummary.slab1Tax, linkedHashMap);
        TableViews.putAmountWithSuffix("\n", detailedSummary.slab2Label, new StringBuilder("Rs. "), detailedSummary.slab2Tax, linkedHashMap);
        TableViews.putAmountWithSuffix("\n", detailedSummary.slab3Label, new StringBuilder("Rs. "), detailedSummary.slab3Tax, linkedHashMap);
        if (!detailedSummary.slab4Label.isEmpty()) {
            TableViews.putAmountWithSuffix("\n", detailedSummary.slab4Label, new StringBuilder("Rs. "), detailedSummary.slab4Tax, linkedHashMap);
        }
        EffectUtils.putLastAmount(detailedSummary.totalTax, new StringBuilder("Rs. "), linkedHashMap, "Total Tax (F)");
        BigDecimal zero = BigDecimal.ZERO;
        if (detailedSummary.agricultureIncome.compareTo(zero) == 1) {
            TableViews.putFormattedWithSuffix("\n", "Tax exempted on\nAgriculture Income", detailedSummary.agricultureTaxExempted, linkedHashMap);
            TableViews.putFormattedWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", detailedSummary.taxAfterAgricultureExemption, linkedHashMap);
        }
        linkedHashMap.put("Divider16", "Divider");
        linkedHashMap.put("Header17", "Tax Rebate");
        TableViews.putFormattedWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", detailedSummary.taxRebate, linkedHashMap);
        linkedHashMap.put("Divider18", "Divider");
        linkedHashMap.put("Header19", "Additional Taxes");
        // Each multi-line Additional Taxes label is put directly, so its amount is appended to the
        // builder returned by the tax row above it. The trailing space in the first LTCG key again
        // keeps the 20% gain apart from the 10% gain key below.
        linkedHashMap.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.format(detailedSummary.shortTermLanvaRa) + "\n");
        linkedHashMap.put("Long Term Capital Gain\n(LTCG) ",
                EffectUtils.putAmount("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), detailedSummary.stcgTax, linkedHashMap)
                .append(CurrencyFormatter.format(detailedSummary.longTermLanvaRa20)).append("\n").toString());
        linkedHashMap.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.putAmount("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), detailedSummary.ltcgTax20, linkedHashMap)
                .append(CurrencyFormatter.format(detailedSummary.longTermLanvaRa10)).append("\n").toString());
        linkedHashMap.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.putAmount("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), detailedSummary.ltcgTax10, linkedHashMap)
                .append(CurrencyFormatter.format(detailedSummary.longTermLanvaRaEquity)).append("\n").toString());
        linkedHashMap.put("Income from\nLottery, puzzles",
                EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), detailedSummary.ltcgEquityTax, linkedHashMap)
                .append(CurrencyFormatter.format(((YearlyTotals) detailedSummary.otherIncomeDetails).yearFive)).append("\n").toString());
        linkedHashMap.put("Income from\nCrypto assets",
                EffectUtils.putAmount("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), detailedSummary.lotteryTax, linkedHashMap)
                .append(CurrencyFormatter.format(((YearlyTotals) detailedSummary.otherIncomeDetails).yearSix)).append("\n").toString());
        EffectUtils.putLastAmount(detailedSummary.cryptoTax, new StringBuilder("Rs. "), linkedHashMap, "Crypto tax at 30%");
        EffectUtils.putAmountAndDivider(detailedSummary.additionalTaxesTotal, linkedHashMap, "Additional Taxes Total (I)", "Divider20", "Divider");
        TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
                EffectUtils.putAmount("Surcharge (J)", "Rs. ", EffectUtils.putAndStart(linkedHashMap, "Header21", "Surcharge & Cess", "Rs. "), detailedSummary.surcharge, linkedHashMap),
                detailedSummary.healthEducationCess, linkedHashMap);
        linkedHashMap.put("Divider22", "Divider");
        linkedHashMap.put("Header23", "Tax Liability");
        TableViews.putFormattedWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", detailedSummary.tdsPaid, linkedHashMap);
        linkedHashMap.put("Any other taxes paid (M)", CurrencyFormatter.formatRupees(detailedSummary.otherTaxesPaid));
        TableViews.putFormattedWithSuffix("\n", "Tax relief \nunder Section 89 (N)", detailedSummary.section89Relief, linkedHashMap);
        if (detailedSummary.taxRefund.compareTo(zero) == 1) {
            if (detailedSummary.agricultureIncome.compareTo(zero) == 1) {
                TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), detailedSummary.taxRefund, linkedHashMap);
            } else {
                TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), detailedSummary.taxRefund, linkedHashMap);
            }
        } else if (detailedSummary.agricultureIncome.compareTo(zero) == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), detailedSummary.taxToBePaid, linkedHashMap);
        } else {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), detailedSummary.taxToBePaid, linkedHashMap);
        }
        linkedHashMap.put("Divider24", "Divider");
        linkedHashMap.put("Header25", "Capital Loss to be carried forward");
        StringBuilder sb3 = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), detailedSummary.shortTermLossCarriedForward, linkedHashMap);
        EffectUtils.putLastAmount(detailedSummary.longTermLossCarriedForward, sb3, linkedHashMap, "Long Term Capital Loss");
        linkedHashMap.put("Divider26", "Divider");
        linkedHashMap.put("Header27", "Property Loss to be carried forward");
        EffectUtils.putLastAmount(detailedSummary.rentalPropertyLoss, new StringBuilder("Rs. "), linkedHashMap, "Rental Property Loss");
        linkedHashMap.put("Divider28", "Divider");
        ReportBuilder.addTableRows(activity, arrayList2, linkedHashMap);
        arrayList.add(arrayList2);
        ArrayList arrayList3 = new ArrayList<>();
        // The capital gain loop follows the HTML one, with a Divider0 under the title and
        // multi-line labels. Header numbers follow the same rule; dividerIndex is computed before
        // the Capital Gain header but has the same value as in the HTML loop.
        ArrayList capitalGains = detailedSummary.capitalGains;
        int size = capitalGains.size();
        int index = 0;
        int entryNumber = 1;
        while (index < size) {
            Object item = capitalGains.get(index);
            index++;
            Period2 record = (Period2) item;
            LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
            if (entryNumber == 1) {
                EffectUtils.appendAndPut(new StringBuilder("Capital Gains Report : FY "), ((PersonalDetails) detailedSummary.personalDetails).financialYear, linkedHashMap2, "Header0");
                linkedHashMap2.put("Divider0", "Divider");
            }
            EffectUtils.appendAndPut(EffectUtils.numbered(entryNumber, "(", ") Asset Type - "), record.assetType, linkedHashMap2, "Header1");
            int assetType = record.assetTypeIndex;
            if (assetType == 0 || assetType == 1) {
                linkedHashMap2.put("Number of Shares", String.valueOf(record.noOfUnits));
            } else if (assetType == 2 || assetType == 3) {
                linkedHashMap2.put("Number of Units", String.valueOf(record.noOfUnits));
            } else if (assetType == 6 || assetType == 7) {
                linkedHashMap2.put("Number of Bonds", String.valueOf(record.noOfUnits));
            }
            linkedHashMap2.put("Header2", "Purchase Details");
            Date date = record.purchaseDate;
            SimpleDateFormat dateFormat = DateFormats.displayFormat;
            StringBuilder sb4 = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                    EffectUtils.putAmount("Purchase Cost", "Rs. ", TableViews.putDate(dateFormat, date, linkedHashMap2, "Purchase Date", "Rs. "), record.purchasePrice, linkedHashMap2),
                    record.purchaseExpenses, linkedHashMap2);
            EffectUtils.putLastAmount(record.totalPurchaseCost, sb4, linkedHashMap2, "Total Purchase Cost");
            if (record.indexed) {
                EffectUtils.putLastAmount(record.indexedPurchaseCost, new StringBuilder("Rs. "), linkedHashMap2, "Indexed Total Purchase Cost");
            }
            int headerIndex;
            if (record.fmvApplicable) {
                TableViews.putAmountWithSuffix("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                        EffectUtils.putAndStart(linkedHashMap2, "Header3", "Fair Market Value (FMV)", "Rs. "), record.fmvPurchaseCost, linkedHashMap2);
                headerIndex = 4;
            } else {
                headerIndex = 3;
            }
            if (record.assetTypeIndex == 4) {
                StringBuilder sb5 = new StringBuilder("Header");
                int nextIndex = headerIndex + 1;
                TableViews.putNumberedHeader(sb5, headerIndex, linkedHashMap2, "Improvement Details");
                StringBuilder sb6 = TableViews.putDate(dateFormat, record.improvementDate, linkedHashMap2, "Improvement Date", "Rs. ");
                EffectUtils.putLastAmount(record.improvementPrice, sb6, linkedHashMap2, "Improvement Cost");
                if (record.indexed) {
                    EffectUtils.putLastAmount(record.indexedImprovementCost, new StringBuilder("Rs. "), linkedHashMap2, "Indexed Improvement Cost");
                }
                headerIndex = nextIndex;
            }
            TableViews.putNumberedHeader(new StringBuilder("Header"), headerIndex, linkedHashMap2, "Sale Details");
            StringBuilder sb7 = EffectUtils.putAmount("Net Sold Price", "Header",
                    EffectUtils.putAmount("Sold Expenses", "Rs. ",
                    EffectUtils.putAmount("Sold Price", "Rs. ", TableViews.putDate(dateFormat, record.soldDate, linkedHashMap2, "Sold Date", "Rs. "), record.soldPrice, linkedHashMap2),
                    record.soldExpenses, linkedHashMap2), record.netSoldPrice, linkedHashMap2);
            int dividerIndex = headerIndex + 2;
            TableViews.putNumberedHeader(sb7, headerIndex + 1, linkedHashMap2, "Capital Gain");
            linkedHashMap2.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(record.holdingPeriod).concat("\n"));
            // Capital Gain Type is stored with a trailing newline to match its two-line label,
            // while the unpadded gainType is what the substring tests below read.
            TableViews.putWithSuffix(new StringBuilder(), record.gainType, "\n", linkedHashMap2, "Capital Gain Type\n");
            String gainType = record.gainType;
            String[] labels = LanvaRaConstants.gainLossLabels;
            if (gainType.contains(labels[0])) {
                EffectUtils.putLastAmount(record.gainAmount, new StringBuilder("Rs. "), linkedHashMap2, "Capital Gain Amount");
                int type = record.assetTypeIndex;
                if ((type == 0 || type == 2) && record.gainType.contains("Long Term")) {
                    EffectUtils.putLastAmount(record.taxableGainAmount, new StringBuilder("Rs. "), linkedHashMap2, "Taxable Capital Gain Amount");
                }
            } else if (record.gainType.contains(labels[1])) {
                TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.gainAmount, linkedHashMap2);
            }
            entryNumber = TableViews.putDivider("Divider", dividerIndex, linkedHashMap2, "Divider", entryNumber, 1);
            ReportBuilder.addTableRows(activity, arrayList3, linkedHashMap2);
        }
        arrayList.add(arrayList3);
        ArrayList arrayList5 = new ArrayList<>();
        LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
        EffectUtils.appendAndPut(new StringBuilder("Income Report : FY "), ((PersonalDetails) detailedSummary.personalDetails).financialYear, linkedHashMap3, "Header1");
        linkedHashMap3.put("Divider2", "Divider");
        linkedHashMap3.put("Header3", "Income from Salary");
        StringBuilder sb8 = EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                EffectUtils.putAmount("Transport Allowance", "Rs. ",
                EffectUtils.putAmount("Medical Allowance", "Rs. ",
                EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotOne, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotTwo, linkedHashMap3), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotThree, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotFour, linkedHashMap3), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotFive, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotSix, linkedHashMap3), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotSeven, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotEight, linkedHashMap3);
        EffectUtils.putLastAmount((BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotNine, sb8, linkedHashMap3, "Uniform Allowance");
        linkedHashMap3.put("Salary Arrears", CurrencyFormatter.formatRupees((BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotTen));
        StringBuilder sb9 = EffectUtils.putAmount("Other Allowance", "Rs. ",
                EffectUtils.putFormattedAndStart("Employer's NPS contribution", "Rs. ", (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotEleven, linkedHashMap3),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotTwelve, linkedHashMap3);
        EffectUtils.putLastAmount(detailedSummary.salaryIncome, sb9, linkedHashMap3, "Total (A)");
        linkedHashMap3.put("Divider4", "Divider");
        linkedHashMap3.put("Header5", "Income from Property");
        // Rent, municipal tax and standard deduction are chained; the loan interest row is put
        // directly with tierFour appended to the builder from the standard deduction row, because
        // its label spans two lines.
        linkedHashMap3.put("Property Loan\nInterest Paid",
                EffectUtils.putAmount("Standard Deduction", "Rs. ",
                EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), ((DiscountTiers) detailedSummary.propertyDetails).tierOne, linkedHashMap3),
                ((DiscountTiers) detailedSummary.propertyDetails).tierTwo, linkedHashMap3), ((DiscountTiers) detailedSummary.propertyDetails).tierThree, linkedHashMap3)
                .append(CurrencyFormatter.format(((DiscountTiers) detailedSummary.propertyDetails).tierFour)).append("\n").toString());
        EffectUtils.putLastAmount(detailedSummary.propertyIncome, new StringBuilder("Rs. "), linkedHashMap3, "Total (B)");
        linkedHashMap3.put("Divider6", "Divider");
        linkedHashMap3.put("Header7", "Income from Capital Gains");
        linkedHashMap3.put("Short Term Capital Gain\n(not covered under\nSection 111A)", "Rs. " + CurrencyFormatter.format(detailedSummary.capitalGainsIncome) + "\n\n");
        EffectUtils.putLastAmount(detailedSummary.capitalGainsIncome, new StringBuilder("Rs. "), linkedHashMap3, "Total (C)");
        linkedHashMap3.put("Divider8", "Divider");
        linkedHashMap3.put("Header9", "Income from Business or Profession");
        StringBuilder sb10 = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "), ((Pair2) detailedSummary.businessDetails).minValue, linkedHashMap3),
                ((Pair2) detailedSummary.businessDetails).maxValue, linkedHashMap3);
        EffectUtils.putLastAmount(detailedSummary.businessIncome, sb10, linkedHashMap3, "Total (D)");
        linkedHashMap3.put("Divider10", "Divider");
        linkedHashMap3.put("Header11", "Income from Other Sources");
        EffectUtils.putLastAmount(((YearlyTotals) detailedSummary.otherIncomeDetails).yearOne, new StringBuilder("Rs. "), linkedHashMap3, "Savings Bank (SB) Interest");
        linkedHashMap3.put("FD and RD Account Interest", CurrencyFormatter.formatRupees(((YearlyTotals) detailedSummary.otherIncomeDetails).yearTwo));
        TableViews.putFormattedWithSuffix("\n", "Dividends from \nShares & Mutual Funds", ((YearlyTotals) detailedSummary.otherIncomeDetails).yearThree, linkedHashMap3);
        linkedHashMap3.put("EPF interest from\nemployee's contributions\nover Rs. 2.5 Lakhs",
                CurrencyFormatter.formatRupees(((YearlyTotals) detailedSummary.otherIncomeDetails).yearFour).concat("\n\n"));
        linkedHashMap3.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling", "Rs. " + CurrencyFormatter.format(((YearlyTotals) detailedSummary.otherIncomeDetails).yearFive) + "\n\n");
        linkedHashMap3.put("Crypto (Virtual\ndigital assets)", "Rs. " + CurrencyFormatter.format(((YearlyTotals) detailedSummary.otherIncomeDetails).yearSix) + "\n");
        StringBuilder sb11 = EffectUtils.putAmount("Any other Income", "Rs. ", new StringBuilder("Rs. "), ((YearlyTotals) detailedSummary.otherIncomeDetails).yearSeven,
                linkedHashMap3);
        EffectUtils.putLastAmount(detailedSummary.otherSourcesIncome, sb11, linkedHashMap3, "Total (E)");
        StringBuilder sb12 = EffectUtils.putAndStart(linkedHashMap3, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
        EffectUtils.putLastAmount(detailedSummary.totalIncome, sb12, linkedHashMap3, "Header13");
        ReportBuilder.addTableRows(activity, arrayList5, linkedHashMap3);
        arrayList.add(arrayList5);
        ArrayList arrayList6 = new ArrayList<>();
        LinkedHashMap linkedHashMap4 = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");
        EffectUtils.appendAndPut(new StringBuilder("Exemptions Report : FY "), ((PersonalDetails) detailedSummary.personalDetails).financialYear, linkedHashMap4, "Header3");
        linkedHashMap4.put("Divider4", "Divider");
        linkedHashMap4.put("Header5", "HRA (House Rent Allowance) Exemption");
        // The three HRA candidates: the third key spans two lines, so valueG plus one newline is
        // appended to the builder the valueF row returned.
        linkedHashMap4.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
                EffectUtils.putAmount(EffectUtils.putAmount("1) HRA received", "2) ",
                EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), ((Balances) detailedSummary.exemptionDetails).valueA, linkedHashMap4),
                (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotThree, linkedHashMap4).append(((Balances) detailedSummary.exemptionDetails).code).toString(), "Rs. ",
                new StringBuilder("Rs. "), ((Balances) detailedSummary.exemptionDetails).valueF, linkedHashMap4)
                .append(CurrencyFormatter.format(((Balances) detailedSummary.exemptionDetails).valueG)).append("\n").toString());
        TableViews.putAmountWithSuffix("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "), detailedSummary.hraExemption, linkedHashMap4);
        linkedHashMap4.put("Divider6", "Divider");
        linkedHashMap4.put("Header7", "LTA (Leave Travel Allowance) Exemption");
        StringBuilder sb13 = EffectUtils.putAmount("LTA spent", "Rs. ",
                EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotFour, linkedHashMap4),
                ((Balances) detailedSummary.exemptionDetails).valueB, linkedHashMap4);
        EffectUtils.putLastAmount(detailedSummary.ltaExemption, sb13, linkedHashMap4, "LTA Exempted (B)");
        linkedHashMap4.put("Divider8", "Divider");
        linkedHashMap4.put("Header9", "Conveyance Allowance Exemption");
        linkedHashMap4.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotSeven) + "\n");
        TableViews.putAmountWithSuffix("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotSeven,
                linkedHashMap4);
        linkedHashMap4.put("Divider10", "Divider");
        linkedHashMap4.put("Header11", "Children Education Allowance Exemption");
        linkedHashMap4.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotEight) + "\n");
        linkedHashMap4.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.format(((Balances) detailedSummary.exemptionDetails).valueC) + "\n");
        TableViews.putAmountWithSuffix("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "), detailedSummary.childrenEducationExemption, linkedHashMap4);
        linkedHashMap4.put("Divider12", "Divider");
        linkedHashMap4.put("Header13", "Uniform Allowance Exemption");
        linkedHashMap4.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) detailedSummary.salaryDetails).slotNine) + "\n");
        TableViews.putAmountWithSuffix("\n", "Uniform allowance\nexempted (E)",
                EffectUtils.putAmount("Uniform expenses", "Rs. ", new StringBuilder("Rs. "), ((Balances) detailedSummary.exemptionDetails).valueD, linkedHashMap4),
                detailedSummary.uniformExemption, linkedHashMap4);
        StringBuilder sb14 = EffectUtils.putAndStart(linkedHashMap4, "Divider14", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
        EffectUtils.putLastAmount(detailedSummary.totalExemptions, sb14, linkedHashMap4, "Header15");
        ReportBuilder.addTableRows(activity, arrayList6, linkedHashMap4);
        arrayList.add(arrayList6);
        ArrayList arrayList7 = new ArrayList<>();
        LinkedHashMap linkedHashMap5 = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");
        EffectUtils.appendAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) detailedSummary.personalDetails).financialYear, linkedHashMap5, "Header3");
        linkedHashMap5.put("Divider4", "Divider");
        linkedHashMap5.put("Header5", "Standard Deduction");
        EffectUtils.putLastAmount(detailedSummary.standardDeduction, new StringBuilder("Rs. "), linkedHashMap5, "Standard Deduction (A)");
        linkedHashMap5.put("Divider6", "Divider");
        linkedHashMap5.put("Header7", "Section 80C Deductions");
        linkedHashMap5.put("Children Education\nTuition Fees",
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
                EffectUtils.putAmount("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) detailedSummary.section80CDetails).cost, linkedHashMap5),
                ((Totals3) detailedSummary.section80CDetails).value, linkedHashMap5), ((Totals3) detailedSummary.section80CDetails).income, linkedHashMap5),
                ((Totals3) detailedSummary.section80CDetails).expense, linkedHashMap5), ((Totals3) detailedSummary.section80CDetails).profit, linkedHashMap5),
                ((Totals3) detailedSummary.section80CDetails).cashFlow, linkedHashMap5), ((Totals3) detailedSummary.section80CDetails).equity, linkedHashMap5),
                ((Totals3) detailedSummary.section80CDetails).debt, linkedHashMap5), ((Totals3) detailedSummary.section80CDetails).balance, linkedHashMap5),
                ((Totals3) detailedSummary.section80CDetails).interest, linkedHashMap5), ((Totals3) detailedSummary.section80CDetails).principal, linkedHashMap5)
                .append(CurrencyFormatter.format(((Totals3) detailedSummary.section80CDetails).tax)).append("\n").toString());
        // Value padding follows the label: this three-line label takes two newlines and the
        // four-line Tier-2 label below takes three.
        linkedHashMap5.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.format(((Totals3) detailedSummary.section80CDetails).fees) + "\n\n");
        TableViews.putAmountWithSuffix("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee", new StringBuilder("Rs. "),
                ((Totals3) detailedSummary.section80CDetails).deposit, linkedHashMap5);
        linkedHashMap5.put("Home loan principal\nrepayment",
                EffectUtils.putFormattedAndStart("APS Contribution", "Rs. ", ((Totals3) detailedSummary.section80CDetails).reserve, linkedHashMap5)
                .append(CurrencyFormatter.format(((Totals3) detailedSummary.section80CDetails).rent)).append("\n").toString());
        StringBuilder sb15 = EffectUtils.putAmount("Any other deductions", "Rs. ", new StringBuilder("Rs. "),
                ((Totals3) detailedSummary.section80CDetails).net, linkedHashMap5);
        EffectUtils.putLastAmount(detailedSummary.section80CDeduction, sb15, linkedHashMap5, "Total (B)");
        linkedHashMap5.put("Divider8", "Divider");
        linkedHashMap5.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        linkedHashMap5.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.format(((Totals3) detailedSummary.section80CDetails).vacancy) + "\n");
        linkedHashMap5.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.format(((Totals3) detailedSummary.section80CDetails).maintenance) + "\n");
        EffectUtils.putLastAmount(detailedSummary.npsDeduction, new StringBuilder("Rs. "), linkedHashMap5, "Total (C)");
        linkedHashMap5.put("Divider10", "Divider");
        linkedHashMap5.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        linkedHashMap5.put("Additional APS\nContribution", CurrencyFormatter.formatRupees(((Totals3) detailedSummary.section80CDetails).gain).concat("\n"));
        EffectUtils.putLastAmount(detailedSummary.apsDeduction, new StringBuilder("Rs. "), linkedHashMap5, "Total (D)");
        linkedHashMap5.put("Divider12", "Divider");
        linkedHashMap5.put("Header13", "Other Deductions");
        linkedHashMap5.put("Divider14", "Divider");
        linkedHashMap5.put("Header15", "Medical Related Deductions");
        linkedHashMap5.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).openingBalance) + "\n");
        linkedHashMap5.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).closingBalance) + "\n");
        linkedHashMap5.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).netBalance) + "\n");
        linkedHashMap5.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).selfDisability) + "\n");
        linkedHashMap5.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).dependentDisability) + "\n");
        TableViews.putAmountWithSuffix("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), ((Ledger2) detailedSummary.otherDeductionDetails).amountH, linkedHashMap5);
        linkedHashMap5.put("Divider16", "Divider");
        linkedHashMap5.put("Header17", "Home Loan related Deductions");
        TableViews.putAmountWithSuffix("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "),
                ((Ledger2) detailedSummary.otherDeductionDetails).amountR, linkedHashMap5);
        linkedHashMap5.put("Divider18", "Divider");
        linkedHashMap5.put("Header19", "Electric Vehicle Loan Deduction");
        TableViews.putAmountWithSuffix("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), ((Ledger2) detailedSummary.otherDeductionDetails).amountK,
                linkedHashMap5);
        linkedHashMap5.put("Divider20", "Divider");
        linkedHashMap5.put("Header21", "Any Other Deductions");
        linkedHashMap5.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).amountI) + "\n");
        linkedHashMap5.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).amountP) + "\n");
        linkedHashMap5.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).amountQ) + "\n");
        linkedHashMap5.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.format(((Ledger2) detailedSummary.otherDeductionDetails).amountUpperJ) + "\n");
        EffectUtils.putLastAmount(((Ledger2) detailedSummary.otherDeductionDetails).amountY, new StringBuilder("Rs. "), linkedHashMap5, "Other deductions");
        TableViews.putAmountWithSuffix("\n", "Other Deductions\nTotal (E)", EffectUtils.putAndStart(linkedHashMap5, "Divider22", "Divider", "Rs. "), detailedSummary.otherDeductions, linkedHashMap5);
        StringBuilder sb16 = EffectUtils.putAndStart(linkedHashMap5, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.putLastAmount(detailedSummary.totalDeductions, sb16, linkedHashMap5, "Header24");
        ReportBuilder.addTableRows(activity, arrayList7, linkedHashMap5);
        arrayList.add(arrayList7);
        // The sixth entry comes from buildNewTaxRows with newTaxResult passed directly; this path
        // assigns none of the alias fields the HTML job sets.
        arrayList.add(ReportBuilder.buildNewTaxRows(activity, newTaxResult));
        return arrayList;
    }

    /**
     * Dispatches on taskType. The Void[] cast holds when the task is started with execute(new
     * Void[0]), as onPostExecute does; the two report builders ignore the array. Any other
     * taskType runs both tax calculations and returns null, leaving the results in taxResult and
     * newTaxResult.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (taskType) {
            case 0:
                return buildHtmlReports((Void[]) objArr);
            case 1:
                return buildTableReports((Void[]) objArr);
            default: {
                // old tax system
                TaxCalculator calculator = new TaxCalculator(2);
                // Every numeric result starts at zero and every slab label as an empty string;
                // those empty labels are what let the reports test slab4Label.isEmpty() to hide an
                // unused slab.
                calculator.regimeOptions = new PersonalDetails();
                calculator.deductionSummary = new SnapshotHolder(4);
                calculator.salaryDetails = new DiscountTiers(6);
                calculator.transactions = new ArrayList<>();
                calculator.lossSummary = new Pair2(8);
                calculator.interestSummary = new Bounds2(7);
                calculator.otherIncomeDetails = new YearlyTotals(4);
                calculator.hraDetails = new Balances(6);
                calculator.incomeSummary = new Totals3(6);
                calculator.taxDeductions = new Ledger2(5);
                calculator.taxPaidDetails = new Quad(6);
                BigDecimal zero = BigDecimal.ZERO;
                calculator.grossIncome = zero;
                calculator.chapterVIADeductions = zero;
                calculator.totalExempt = zero;
                calculator.taxableIncome = zero;
                calculator.rebateAmount = zero;
                calculator.slabTax = zero;
                calculator.educationCess = zero;
                calculator.taxPayable = zero;
                calculator.refundAmount = zero;
                calculator.summaryText = "";
                calculator.salaryIncome = zero;
                calculator.incomeAfterStandard = zero;
                calculator.standardDeductionAmount = zero;
                calculator.housePropertyLoss = zero;
                calculator.shortTermIncome = zero;
                calculator.interestIncome = zero;
                calculator.dividendIncome = zero;
                calculator.otherSourcesIncome = zero;
                calculator.deductionLimitBasic = zero;
                calculator.section80DDeduction = zero;
                calculator.section80GDeduction = zero;
                calculator.section80EDeduction = zero;
                calculator.section80TTADeduction = zero;
                calculator.deductionsOther = zero;
                calculator.grossExemptions = zero;
                calculator.professionalTaxCapped = zero;
                calculator.deductionTotal = zero;
                calculator.standardDeduction = zero;
                calculator.setOffTotal = zero;
                calculator.taxDeductedAtSource = zero;
                calculator.advanceTax = zero;
                calculator.selfAssessmentTax = zero;
                calculator.tdsOnOtherIncome = zero;
                calculator.interestLimitA = zero;
                calculator.interestLimitB = zero;
                calculator.lanvaRaTax15 = zero;
                calculator.lanvaRaTax10 = zero;
                calculator.lanvaRaTax20 = zero;
                calculator.excessLtcgTax = zero;
                calculator.totalLanvaRaTax = zero;
                calculator.shortTermGainsA = zero;
                calculator.ltcgTaxBase = zero;
                calculator.longTermGainsB = zero;
                calculator.longTermGainsD = zero;
                calculator.shortTermLossSetOff = zero;
                calculator.longTermLossSetOff = zero;
                calculator.shortTermLossCarried = zero;
                calculator.longTermLossCarried = zero;
                calculator.zeroBandTax = zero;
                calculator.fiveBandTax = zero;
                calculator.twentyBandTax = zero;
                calculator.thirtyBandTax = zero;
                calculator.upperSlabTax = zero;
                calculator.lowerSlabTax = zero;
                calculator.taxDifference = zero;
                calculator.zeroBandLabel = "";
                calculator.fiveBandLabel = "";
                calculator.twentyBandLabel = "";
                calculator.thirtyBandLabel = "";
                // Input sheets are shared by reference and pair up by position rather than by
                // name: the calculator's deductionSummary is taxResult.salaryDetails,
                // salaryDetails is propertyDetails, interestSummary is agricultureDetails,
                // incomeSummary is section80CDetails. A write through a calculator sheet therefore
                // lands in taxResult, as the tierThree assignment further down shows.
                DetailedSummary taxResult = this.taxResult;
                calculator.regimeOptions = (PersonalDetails) taxResult.personalDetails;
                calculator.deductionSummary = (SnapshotHolder) taxResult.salaryDetails;
                calculator.salaryDetails = (DiscountTiers) taxResult.propertyDetails;
                calculator.transactions = taxResult.capitalGains;
                calculator.lossSummary = (Pair2) taxResult.businessDetails;
                calculator.interestSummary = (Bounds2) taxResult.agricultureDetails;
                calculator.otherIncomeDetails = (YearlyTotals) taxResult.otherIncomeDetails;
                calculator.hraDetails = (Balances) taxResult.exemptionDetails;
                calculator.incomeSummary = (Totals3) taxResult.section80CDetails;
                calculator.taxDeductions = (Ledger2) taxResult.otherDeductionDetails;
                calculator.taxPaidDetails = (Quad) taxResult.taxPaidDetails;
                // computeTaxForRegime must run after all sheets are assigned and before any result
                // is read; everything after it only copies outputs.
                calculator.computeTaxForRegime();
                // Results are copied field by field, again by position: chapterVIADeductions
                // becomes totalExemptions, totalExempt becomes totalDeductions, slabTax becomes
                // surcharge, advanceTax becomes tdsPaid. The reports read these DetailedSummary
                // fields by their own names, so swapping a pair changes which figure a report row
                // shows.
                taxResult.totalIncome = calculator.grossIncome;
                taxResult.totalExemptions = calculator.chapterVIADeductions;
                taxResult.totalDeductions = calculator.totalExempt;
                taxResult.netTaxableIncome = calculator.taxableIncome;
                taxResult.taxRebate = calculator.rebateAmount;
                taxResult.surcharge = calculator.slabTax;
                taxResult.healthEducationCess = calculator.educationCess;
                taxResult.taxToBePaid = calculator.taxPayable;
                taxResult.taxRefund = calculator.refundAmount;
                taxResult.resultsDescription = calculator.summaryText;
                taxResult.salaryIncome = calculator.salaryIncome;
                taxResult.propertyIncome = calculator.incomeAfterStandard;
                ((DiscountTiers) calculator.salaryDetails).tierThree = calculator.standardDeductionAmount;
                taxResult.rentalPropertyLoss = calculator.housePropertyLoss;
                taxResult.capitalGainsIncome = calculator.shortTermIncome;
                taxResult.businessIncome = calculator.interestIncome;
                taxResult.agricultureIncome = calculator.dividendIncome;
                taxResult.otherSourcesIncome = calculator.otherSourcesIncome;
                taxResult.hraExemption = calculator.deductionLimitBasic;
                taxResult.ltaExemption = calculator.section80DDeduction;
                taxResult.childrenEducationExemption = calculator.section80GDeduction;
                taxResult.uniformExemption = calculator.section80EDeduction;
                taxResult.conveyanceExemption = calculator.section80TTADeduction;
                taxResult.section80CDeduction = calculator.deductionsOther;
                taxResult.npsDeduction = calculator.grossExemptions;
                taxResult.apsDeduction = calculator.professionalTaxCapped;
                taxResult.otherDeductions = calculator.deductionTotal;
                taxResult.standardDeduction = calculator.standardDeduction;
                taxResult.donationsPaid = calculator.setOffTotal;
                taxResult.professionalTax = calculator.taxDeductedAtSource;
                taxResult.tdsPaid = calculator.advanceTax;
                taxResult.otherTaxesPaid = calculator.selfAssessmentTax;
                taxResult.section89Relief = calculator.tdsOnOtherIncome;
                taxResult.lotteryTax = calculator.interestLimitA;
                taxResult.cryptoTax = calculator.interestLimitB;
                taxResult.stcgTax = calculator.lanvaRaTax15;
                taxResult.ltcgTax10 = calculator.lanvaRaTax10;
                taxResult.ltcgTax20 = calculator.lanvaRaTax20;
                taxResult.ltcgEquityTax = calculator.excessLtcgTax;
                taxResult.additionalTaxesTotal = calculator.totalLanvaRaTax;
                taxResult.shortTermLanvaRa = calculator.shortTermGainsA;
                taxResult.longTermLanvaRa10 = calculator.longTermGainsA;
                taxResult.longTermLanvaRa20 = calculator.longTermGainsB;
                taxResult.longTermLanvaRaEquity = calculator.longTermGainsD;
                taxResult.shortTermLossCarriedForward = calculator.shortTermLossCarried;
                taxResult.longTermLossCarriedForward = calculator.longTermLossCarried;
                // zeroBand, fiveBand, twentyBand and thirtyBand taxes and labels become slab1 to
                // slab4; an empty thirtyBandLabel hides the fourth slab row in both report types.
                taxResult.slab1Tax = calculator.zeroBandTax;
                taxResult.slab2Tax = calculator.fiveBandTax;
                taxResult.slab3Tax = calculator.twentyBandTax;
                taxResult.slab4Tax = calculator.thirtyBandTax;
                taxResult.totalTax = calculator.upperSlabTax;
                taxResult.agricultureTaxExempted = calculator.lowerSlabTax;
                taxResult.taxAfterAgricultureExemption = calculator.taxDifference;
                taxResult.slab1Label = calculator.zeroBandLabel;
                taxResult.slab2Label = calculator.fiveBandLabel;
                taxResult.slab3Label = calculator.twentyBandLabel;
                taxResult.slab4Label = calculator.thirtyBandLabel;
                // new tax system
                IncomeTaxCalculator calculator2 = new IncomeTaxCalculator(3);
                calculator2.taxpayerProfile = new SnapshotHolder(4);
                calculator2.incomeSheet = new DiscountTiers(6);
                calculator2.entries = new ArrayList<>();
                calculator2.deductionSheet = new Pair2(8);
                calculator2.rentalSheet = new Bounds2(7);
                calculator2.housePropertySheet = new YearlyTotals(4);
                calculator2.salarySheet = new Totals3(6);
                calculator2.taxSummary = new Ledger2(5);
                calculator2.chapterViaSheet = new Quad(6);
                calculator2.grossIncome = zero;
                calculator2.totalIncome = zero;
                calculator2.totalDeductions = zero;
                calculator2.taxableIncome = zero;
                calculator2.taxRebate = zero;
                calculator2.educationCess = zero;
                calculator2.surchargeAmount = zero;
                calculator2.taxPayable = zero;
                calculator2.taxRefund = zero;
                calculator2.report = "";
                calculator2.salaryIncome = zero;
                calculator2.rentStandardDeduction = zero;
                calculator2.deductionBase2 = zero;
                calculator2.shortTermSlabIncome = zero;
                calculator2.netRentalIncome = zero;
                calculator2.rentalIncome = zero;
                calculator2.otherSourcesIncome = zero;
                calculator2.salaryTotal = zero;
                calculator2.deductionCap = zero;
                calculator2.interestCap = zero;
                calculator2.medicalCap = zero;
                calculator2.section80eCap = zero;
                calculator2.otherDeduction = zero;
                calculator2.chapterViaTotal = zero;
                calculator2.lotteryTax = zero;
                calculator2.rentalLoss = zero;
                calculator2.shortTermLossCarried = zero;
                calculator2.ltcgTax10 = zero;
                calculator2.longTermLossCarried = zero;
                calculator2.equityLtcgTax = zero;
                calculator2.additionalTaxTotal = zero;
                calculator2.shortTermTax15 = zero;
                calculator2.longTermTax10 = zero;
                calculator2.longTermTax20 = zero;
                calculator2.stcgExcessTax = zero;
                calculator2.taxOnGains = zero;
                calculator2.stcgAt15 = zero;
                calculator2.ltcgAt20 = zero;
                calculator2.ltcgAt10 = zero;
                calculator2.slab1Tax = zero;
                calculator2.slab2Tax = zero;
                calculator2.slab3Tax = zero;
                calculator2.slab4Tax = zero;
                calculator2.slab5Tax = zero;
                calculator2.slab6Tax = zero;
                calculator2.slab7Tax = zero;
                calculator2.deductionBase = zero;
                calculator2.taxCredit = zero;
                calculator2.netSlabTax = zero;
                calculator2.slab1Label = "";
                calculator2.slab2Label = "";
                calculator2.slab3Label = "";
                calculator2.slab4Label = "";
                calculator2.slab5Label = "";
                calculator2.slab6Label = "";
                calculator2.slab7Label = "";
                // Inputs come from newTaxResult by reference under its own names: rateTable is the
                // salary sheet, scheduleHelper property, feeTable business, paymentTable
                // agriculture, periodTable other sources, rounding the 80C sheet, timing other
                // deductions and compounding taxes paid.
                LoanState newTaxResult = this.newTaxResult;
                SnapshotHolder salary = (SnapshotHolder) newTaxResult.rateTable;
                calculator2.taxpayerProfile = salary;
                calculator2.incomeSheet = (DiscountTiers) newTaxResult.scheduleHelper;
                calculator2.entries = newTaxResult.entries;
                calculator2.deductionSheet = (Pair2) newTaxResult.feeTable;
                calculator2.rentalSheet = (Bounds2) newTaxResult.paymentTable;
                calculator2.housePropertySheet = (YearlyTotals) newTaxResult.periodTable;
                calculator2.salarySheet = (Totals3) newTaxResult.rounding;
                calculator2.taxSummary = (Ledger2) newTaxResult.timing;
                calculator2.chapterViaSheet = (Quad) newTaxResult.compounding;
                // Gross salary sums all twelve slots, arrears and employer NPS included, with
                // nothing excluded yet; exempt allowances come off later through totalIncome. Each
                // slot is cast to BigDecimal, so a slot holding another type throws
                // ClassCastException.
                calculator2.salaryIncome = calculator2.salaryIncome.add((BigDecimal) salary.slotOne).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotTwo)
                        .add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotThree).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotFour)
                        .add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotFive).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSix)
                        .add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSeven).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotEight)
                        .add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotNine).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotTen)
                        .add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotEleven).add((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotTwelve);
                // house property: 30% standard deduction and loan interest
                DiscountTiers propertyDetails = (DiscountTiers) calculator2.incomeSheet;
                // Net annual value is rent (tierOne) minus municipal tax (tierTwo). The 30%
                // deduction is kept in deductionBase2 for the report, and rentStandardDeduction
                // gets value less 30% less loan interest (tierFour), floored at zero. Example:
                // rent 200000, tax 20000 gives 180000; 30% is 54000; interest 50000 leaves 76000;
                // interest 150000 gives -24000, stored as 0.
                BigDecimal netAnnualValue = propertyDetails.tierOne.subtract(propertyDetails.tierTwo);
                if ((calculator2.rentStandardDeduction = netAnnualValue.subtract(calculator2.deductionBase2 = MoneyMath.multiply("0.30", netAnnualValue))
                        .subtract(((DiscountTiers) calculator2.incomeSheet).tierFour)).compareTo(zero) == -1) {
                    calculator2.rentStandardDeduction = zero;
                }
                // Each record is sorted into pools by exact gainType and assetTypeIndex.
                // Short-term gains: types 3 to 7 join slab income, 0 to 2 the 15% pool. Long-term
                // gains: 1, 3, 4, 5 the 20% pool, 6 the 10% pool, 0 and 2 the equity pool, 7 the
                // 20% or 10% pool by its indexed flag. Short-term losses go to taxOnGains,
                // long-term losses to stcgAt15.
                ArrayList entries = calculator2.entries;
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    Period2 record = (Period2) entry;
                    // A new GainCalculator is applied to each record before its gainType and
                    // gainAmount are read below.
                    new GainCalculator(1).applyPeriod(record);
                    String[] labels = LanvaRaConstants.gainLossLabels;
                    // Matching uses equals on "Short Term - " or "Long Term - " plus the label,
                    // unlike the reports' contains, so a gainType in any other form joins no pool.
                    String shortTermGain = "Short Term - " + labels[0];
                    if (record.gainType.equals(shortTermGain)) {
                        int type = record.assetTypeIndex;
                        if (type == 3 || type == 4 || type == 5 || type == 6 || type == 7) {
                            calculator2.shortTermSlabIncome = calculator2.shortTermSlabIncome.add(record.gainAmount);
                        }
                        int type2 = record.assetTypeIndex;
                        if (type2 == 0 || type2 == 1 || type2 == 2) {
                            calculator2.shortTermTax15 = calculator2.shortTermTax15.add(record.gainAmount);
                        }
                    }
                    String longTermGain = "Long Term - " + labels[0];
                    if (record.gainType.equals(longTermGain)) {
                        int type = record.assetTypeIndex;
                        if (type == 1 || type == 3 || type == 4 || type == 5) {
                            calculator2.longTermTax20 = calculator2.longTermTax20.add(record.gainAmount);
                        }
                        if (record.assetTypeIndex == 6) {
                            calculator2.longTermTax10 = calculator2.longTermTax10.add(record.gainAmount);
                        }
                        int type2 = record.assetTypeIndex;
                        if (type2 == 0 || type2 == 2) {
                            calculator2.stcgExcessTax = calculator2.stcgExcessTax.add(record.gainAmount);
                        }
                        if (record.assetTypeIndex == 7) {
                            if (record.indexed) {
                                calculator2.longTermTax20 = calculator2.longTermTax20.add(record.gainAmount);
                            } else {
                                calculator2.longTermTax10 = calculator2.longTermTax10.add(record.gainAmount);
                            }
                        }
                    }
                    String shortTermLoss = "Short Term - " + labels[1];
                    if (record.gainType.equals(shortTermLoss)) {
                        calculator2.taxOnGains = calculator2.taxOnGains.add(record.gainAmount);
                    }
                    String longTermLoss = "Long Term - " + labels[1];
                    if (record.gainType.equals(longTermLoss)) {
                        calculator2.stcgAt15 = calculator2.stcgAt15.add(record.gainAmount);
                    }
                }
                // set off long term capital loss against long term gains
                int longTermLossSign = calculator2.stcgAt15.compareTo(zero);
                // The loss is held as a negative sum, so it is negated to get the amount to set
                // off. If the pool is larger, the pool shrinks by the loss and the loss clears;
                // otherwise the pool is added to the loss and zeroed. Example: loss -30000 against
                // a 50000 pool leaves 20000 and no loss; against a 10000 pool it leaves -20000 for
                // the next pool.
                BigDecimal longTermLossAmount = calculator2.stcgAt15;
                if (longTermLossSign != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", longTermLossAmount);
                    if (calculator2.longTermTax20.compareTo(loss) == 1) {
                        calculator2.longTermTax20 = calculator2.longTermTax20.subtract(loss);
                        calculator2.stcgAt15 = zero;
                    } else {
                        calculator2.stcgAt15 = calculator2.stcgAt15.add(calculator2.longTermTax20);
                        calculator2.longTermTax20 = zero;
                    }
                }
                {
                    // What remains of the long-term loss is set off next against the 10% pool and
                    // then the equity pool, in that order. A pool exactly equal to the loss goes
                    // through the else branch and ends with both at zero.
                    int remainingSign = calculator2.stcgAt15.compareTo(zero);
                    BigDecimal remainingLoss = calculator2.stcgAt15;
                    if (remainingSign != 0) {
                        BigDecimal loss = MoneyMath.multiply("-1", remainingLoss);
                        if (calculator2.longTermTax10.compareTo(loss) == 1) {
                            calculator2.longTermTax10 = calculator2.longTermTax10.subtract(loss);
                            calculator2.stcgAt15 = zero;
                        } else {
                            calculator2.stcgAt15 = calculator2.stcgAt15.add(calculator2.longTermTax10);
                            calculator2.longTermTax10 = zero;
                        }
                    }
                    if (calculator2.stcgAt15.compareTo(zero) != 0) {
                        BigDecimal loss = MoneyMath.multiply("-1", calculator2.stcgAt15);
                        if (calculator2.stcgExcessTax.compareTo(loss) == 1) {
                            calculator2.stcgExcessTax = calculator2.stcgExcessTax.subtract(loss);
                            calculator2.stcgAt15 = zero;
                        } else {
                            calculator2.stcgAt15 = calculator2.stcgAt15.add(calculator2.stcgExcessTax);
                            calculator2.stcgExcessTax = zero;
                        }
                    }
                }
                // Long-term loss still left after the three pools is kept in ltcgAt10, which the
                // summary text and reports show as long-term loss carried forward.
                if (calculator2.stcgAt15.compareTo(zero) != 0) {
                    calculator2.ltcgAt10 = calculator2.stcgAt15;
                }
                // set off short term capital loss against capital gains
                int shortTermLossSign = calculator2.taxOnGains.compareTo(zero);
                // The short-term loss is set off against the 20% pool, then the 15% pool, then the
                // 10% pool, by the same rule. It never touches the equity pool or slab-taxed
                // short-term income, and because the long-term loss went first, the 20% pool may
                // already be reduced.
                BigDecimal shortTermLossAmount = calculator2.taxOnGains;
                if (shortTermLossSign != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", shortTermLossAmount);
                    if (calculator2.longTermTax20.compareTo(loss) == 1) {
                        calculator2.longTermTax20 = calculator2.longTermTax20.subtract(loss);
                        calculator2.taxOnGains = zero;
                    } else {
                        calculator2.taxOnGains = calculator2.taxOnGains.add(calculator2.longTermTax20);
                        calculator2.longTermTax20 = zero;
                    }
                }
                if (calculator2.taxOnGains.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", calculator2.taxOnGains);
                    if (calculator2.shortTermTax15.compareTo(loss) == 1) {
                        calculator2.shortTermTax15 = calculator2.shortTermTax15.subtract(loss);
                        calculator2.taxOnGains = zero;
                    } else {
                        calculator2.taxOnGains = calculator2.taxOnGains.add(calculator2.shortTermTax15);
                        calculator2.shortTermTax15 = zero;
                    }
                }
                if (calculator2.taxOnGains.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", calculator2.taxOnGains);
                    if (calculator2.longTermTax10.compareTo(loss) == 1) {
                        calculator2.longTermTax10 = calculator2.longTermTax10.subtract(loss);
                        calculator2.taxOnGains = zero;
                    } else {
                        calculator2.taxOnGains = calculator2.taxOnGains.add(calculator2.longTermTax10);
                        calculator2.longTermTax10 = zero;
                    }
                }
                // Any unabsorbed short-term loss lands in ltcgAt20, reported as short-term loss
                // carried forward.
                if (calculator2.taxOnGains.compareTo(zero) != 0) {
                    calculator2.ltcgAt20 = calculator2.taxOnGains;
                }
                // Business income is Pair2 minValue less maxValue and agricultural income is
                // Bounds2 lower less upper; either may be negative. Agricultural income stays out
                // of grossIncome and only affects the tax rate below.
                Pair2 business = (Pair2) calculator2.deductionSheet;
                calculator2.netRentalIncome = business.minValue.subtract(business.maxValue);
                Bounds2 agriculture = (Bounds2) calculator2.rentalSheet;
                calculator2.rentalIncome = agriculture.lower.subtract(agriculture.upper);
                // Other sources adds yearOne to yearFour and yearSeven; lottery (yearFive) and
                // crypto (yearSix) stay out of slab income and are taxed at a flat 30% into
                // lotteryTax and rentalLoss. Example: 100000 lottery winnings gives 30000.
                calculator2.otherSourcesIncome = calculator2.otherSourcesIncome.add(((YearlyTotals) calculator2.housePropertySheet).yearOne)
                        .add(((YearlyTotals) calculator2.housePropertySheet).yearTwo).add(((YearlyTotals) calculator2.housePropertySheet).yearThree)
                        .add(((YearlyTotals) calculator2.housePropertySheet).yearFour).add(((YearlyTotals) calculator2.housePropertySheet).yearSeven);
                calculator2.lotteryTax = MoneyMath.multiply("0.30", ((YearlyTotals) calculator2.housePropertySheet).yearFive);
                calculator2.rentalLoss = MoneyMath.multiply("0.30", ((YearlyTotals) calculator2.housePropertySheet).yearSix);
                // Gross income is salary, net property income, slab-taxed short-term gains,
                // business income and other sources. The 15%, 20%, 10% and equity pools are left
                // out and taxed separately further down.
                calculator2.grossIncome = calculator2.grossIncome.add(calculator2.salaryIncome).add(calculator2.rentStandardDeduction).add(calculator2.shortTermSlabIncome)
                        .add(calculator2.netRentalIncome).add(calculator2.otherSourcesIncome);
                // slotSix, which the reports show as Transport Allowance, is exempted only when
                // countD or countE is 1 and the amount is above zero; else salaryTotal stays zero.
                if ((((Ledger2) calculator2.taxSummary).countD == 1 || ((Ledger2) calculator2.taxSummary).countE == 1) && ((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSix).compareTo(zero) == 1) {
                    calculator2.salaryTotal = (BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSix;
                }
                // Conveyance (slotSeven) is exempted in full whenever positive, with no other
                // condition. totalIncome then holds the exemption total, transport plus
                // conveyance, and is copied out as totalExemptions.
                if (((BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSeven).compareTo(zero) == 1) {
                    calculator2.deductionCap = (BigDecimal) ((SnapshotHolder) calculator2.taxpayerProfile).slotSeven;
                }
                calculator2.totalIncome = calculator2.totalIncome.add(calculator2.salaryTotal).add(calculator2.deductionCap);
                // Employer NPS (Totals3 vacancy) is deductible up to npsLimit: interestCap takes
                // the contribution and is lowered to the limit only when strictly above it.
                BigDecimal npsContribution = calculator2.interestCap = ((Totals3) calculator2.salarySheet).vacancy;
                BigDecimal npsLimit = AmountConstantsE.npsLimit;
                if (npsContribution.compareTo(npsLimit) == 1) {
                    calculator2.interestCap = npsLimit;
                }
                // The only other deduction is Ledger2 amountY; together with the NPS amount it
                // forms totalDeductions.
                calculator2.medicalCap = calculator2.medicalCap.add(((Ledger2) calculator2.taxSummary).amountY);
                calculator2.totalDeductions = calculator2.totalDeductions.add(calculator2.interestCap).add(calculator2.medicalCap);
                // Taxable income is gross less exemptions less deductions. It can come out
                // negative, and the rebate test below then does not apply, since it requires a
                // value above zero.
                calculator2.taxableIncome = calculator2.grossIncome.subtract(calculator2.totalIncome).subtract(calculator2.totalDeductions);
                // agricultural income is added for the rate and its own share of tax is taken back
                BigDecimal basicExemptionLimit = AmountConstantsE.basicExemptionLimit;
                // The adjustment applies only when agricultural income is above minDepositE and
                // gross income above basicExemptionLimit: deductionBase is tax on taxable plus
                // agricultural income, taxCredit is tax on the limit plus agricultural income, and
                // their difference is both netSlabTax and taxPayable. Otherwise deductionBase and
                // taxPayable hold plain slab tax while taxCredit and netSlabTax stay zero.
                if (calculator2.rentalIncome.compareTo(AmountConstantsE.minDepositE) == 1 && calculator2.grossIncome.compareTo(basicExemptionLimit) == 1) {
                    calculator2.netSlabTax = calculator2.taxPayable = (calculator2.deductionBase = calculator2.computeRegimeTax(calculator2.taxableIncome.add(calculator2.rentalIncome), true))
                            .subtract(calculator2.taxCredit = calculator2.computeRegimeTax(basicExemptionLimit.add(calculator2.rentalIncome), false));
                } else {
                    calculator2.deductionBase = calculator2.taxPayable = calculator2.computeRegimeTax(calculator2.taxableIncome, true);
                }
                // The rebate applies for taxable income above zero and up to rebateIncomeLimit
                // inclusive. It takes rebateAmount off the slab tax, or the whole slab tax when
                // that is not larger: slab tax 12000 against a larger rebate sets taxRebate to
                // 12000 and taxPayable to 0. It runs before special-rate taxes are added, so those
                // are never reduced by it.
                if (calculator2.taxableIncome.compareTo(zero) == 1 && calculator2.taxableIncome.compareTo(AmountConstantsE.rebateIncomeLimit) != 1) {
                    BigDecimal rebate = calculator2.taxRebate = AmountConstantsE.rebateAmount;
                    int taxAboveRebate = calculator2.taxPayable.compareTo(rebate);
                    BigDecimal taxPayable = calculator2.taxPayable;
                    if (taxAboveRebate == 1) {
                        calculator2.taxPayable = taxPayable.subtract(calculator2.taxRebate);
                    } else {
                        calculator2.taxRebate = taxPayable;
                        calculator2.taxPayable = zero;
                    }
                }
                // Special-rate taxes are 15%, 20% and 10% of their pools, plus the equity pool
                // above lowThreshold times lowRateTier, zero at or below the threshold. The 15%
                // and 20% results sit in shortTermLossCarried and longTermLossCarried and are
                // copied out as stcgTax and ltcgTax20. Example: a 100000 short-term pool gives
                // 15000.
                calculator2.shortTermLossCarried = MoneyMath.multiply("0.15", calculator2.shortTermTax15);
                calculator2.longTermLossCarried = MoneyMath.multiply("0.20", calculator2.longTermTax20);
                calculator2.ltcgTax10 = MoneyMath.multiply("0.10", calculator2.longTermTax10);
                BigDecimal equityGains = calculator2.stcgExcessTax;
                BigDecimal equityExemption = LanvaRaConstants.lowThreshold;
                if (equityGains.compareTo(equityExemption) == 1) {
                    calculator2.equityLtcgTax = calculator2.stcgExcessTax.subtract(equityExemption).multiply(LanvaRaConstants.lowRateTier);
                } else {
                    calculator2.equityLtcgTax = zero;
                }
                // additionalTaxTotal gathers all six special-rate amounts, lottery and crypto
                // included, and is added to payable after the rebate.
                BigDecimal additionalTaxes = calculator2.additionalTaxTotal = calculator2.additionalTaxTotal.add(calculator2.shortTermLossCarried).add(calculator2.longTermLossCarried)
                        .add(calculator2.ltcgTax10).add(calculator2.equityLtcgTax).add(calculator2.lotteryTax).add(calculator2.rentalLoss);
                calculator2.taxPayable = calculator2.taxPayable.add(additionalTaxes);
                // The surcharge tier is chosen by taxableIncome, which excludes special-rate
                // gains, while the rate applies to taxPayable including them. Each limit belongs
                // to the lower tier: taxable income exactly at surchargeLimit1 pays none, just
                // above it pays 10%. The surcharge is stored in educationCess and copied out as
                // surcharge.
                BigDecimal taxableIncome = calculator2.taxableIncome;
                BigDecimal surchargeLimit1 = AmountConstantsE.surchargeLimit1;
                if (taxableIncome.compareTo(surchargeLimit1) != 1) {
                    calculator2.educationCess = zero;
                } else if (calculator2.taxableIncome.compareTo(surchargeLimit1) == 1 && calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit2) != 1) {
                    calculator2.educationCess = MoneyMath.multiply("0.10", calculator2.taxPayable);
                } else if (calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit2) == 1 && calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit3) != 1) {
                    calculator2.educationCess = MoneyMath.multiply("0.15", calculator2.taxPayable);
                } else if (calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit3) == 1 && calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit4) != 1) {
                    calculator2.educationCess = MoneyMath.multiply("0.25", calculator2.taxPayable);
                } else if (calculator2.taxableIncome.compareTo(AmountConstantsE.surchargeLimit4) == 1) {
                    calculator2.educationCess = MoneyMath.multiply("0.37", calculator2.taxPayable);
                }
                // Cess is 4% of tax plus surcharge, held in surchargeAmount and copied out as
                // healthEducationCess. Example: tax 100000 with a 10% surcharge of 10000 gives
                // cess 4400 and a total of 114400.
                calculator2.surchargeAmount = MoneyMath.multiply("0.04", calculator2.taxPayable.add(calculator2.educationCess));
                BigDecimal totalTax = calculator2.taxPayable = calculator2.taxPayable.add(calculator2.educationCess).add(calculator2.surchargeAmount);
                // Quad second, third and fourth are TDS, other taxes paid and section 89 relief,
                // all subtracted from the total. A negative result becomes a positive taxRefund
                // and payable drops to zero: total 114400 with TDS 150000 gives a refund of 35600.
                // Otherwise taxRefund keeps the zero set in the reset.
                Quad taxPaid = (Quad) calculator2.chapterViaSheet;
                BigDecimal tds = calculator2.section80eCap = taxPaid.second;
                calculator2.otherDeduction = taxPaid.third;
                calculator2.chapterViaTotal = taxPaid.fourth;
                if ((calculator2.taxPayable = (calculator2.taxPayable = totalTax.subtract(tds).subtract(calculator2.otherDeduction)).subtract(calculator2.chapterViaTotal))
                        .compareTo(zero) == -1) {
                    calculator2.taxRefund = MoneyMath.multiply("-1", calculator2.taxPayable);
                    calculator2.taxPayable = zero;
                }
                // The summary has three numbered lines: refund or payable, short-term loss carried
                // (ltcgAt20) and long-term loss carried (ltcgAt10). A refund of exactly zero takes
                // the payable wording even when payable is also zero.
                if (calculator2.taxRefund.compareTo(zero) == 1) {
                    StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
                    calculator2.report = MoneyMath.appendAmount(calculator2.taxRefund, builder, "\n\n");
                } else {
                    StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
                    calculator2.report = MoneyMath.appendAmount(calculator2.taxPayable, builder, "\n\n");
                }
                int shortTermCarrySign = calculator2.ltcgAt20.compareTo(zero);
                String report = calculator2.report;
                if (shortTermCarrySign == 0) {
                    calculator2.report = StringUtil.concat(report,
                            "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
                } else {
                    StringBuilder builder = StringUtil.builderOf(report, "2) You have Short Term Capital Loss (STCL) of Rs. ");
                    calculator2.report = MoneyMath.appendAmount(calculator2.ltcgAt20, builder, " to be carried forward for next financial years. \n\n");
                }
                int longTermCarrySign = calculator2.ltcgAt10.compareTo(zero);
                String report2 = calculator2.report;
                if (longTermCarrySign == 0) {
                    calculator2.report = StringUtil.concat(report2,
                            "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
                } else {
                    StringBuilder builder = StringUtil.builderOf(report2, "3) You have Long Term Capital Loss (LTCL) of Rs. ");
                    calculator2.report = MoneyMath.appendAmount(calculator2.ltcgAt10, builder, " to be carried forward for next financial years.");
                }
                // Outputs go back to newTaxResult by position: totalIncome (the exemption total)
                // becomes totalExemptions, educationCess becomes surcharge, surchargeAmount
                // becomes healthEducationCess, and the loss carry fields come from ltcgAt20 and
                // ltcgAt10. The tierThree assignment just below writes the 30% figure into the
                // shared property sheet for the reports.
                newTaxResult.grossTotalIncome = calculator2.grossIncome;
                newTaxResult.totalExemptions = calculator2.totalIncome;
                newTaxResult.totalDeductions = calculator2.totalDeductions;
                newTaxResult.netTaxableIncome = calculator2.taxableIncome;
                newTaxResult.taxRebate = calculator2.taxRebate;
                newTaxResult.surcharge = calculator2.educationCess;
                newTaxResult.healthEducationCess = calculator2.surchargeAmount;
                newTaxResult.taxToBePaid = calculator2.taxPayable;
                newTaxResult.taxRefund = calculator2.taxRefund;
                newTaxResult.summaryText = calculator2.report;
                newTaxResult.salaryIncome = calculator2.salaryIncome;
                newTaxResult.propertyIncome = calculator2.rentStandardDeduction;
                ((DiscountTiers) calculator2.incomeSheet).tierThree = calculator2.deductionBase2;
                newTaxResult.capitalGainsIncome = calculator2.shortTermSlabIncome;
                newTaxResult.businessIncome = calculator2.netRentalIncome;
                newTaxResult.agricultureIncome = calculator2.rentalIncome;
                newTaxResult.otherSourcesIncome = calculator2.otherSourcesIncome;
                newTaxResult.transportExemption = calculator2.salaryTotal;
                newTaxResult.conveyanceExemption = calculator2.deductionCap;
                newTaxResult.npsEmployerDeduction = calculator2.interestCap;
                newTaxResult.otherDeductions = calculator2.medicalCap;
                newTaxResult.tdsPaid = calculator2.section80eCap;
                newTaxResult.otherTaxesPaid = calculator2.otherDeduction;
                newTaxResult.section89Relief = calculator2.chapterViaTotal;
                newTaxResult.lotteryTax = calculator2.lotteryTax;
                newTaxResult.cryptoTax = calculator2.rentalLoss;
                newTaxResult.stcgTax = calculator2.shortTermLossCarried;
                newTaxResult.ltcgTax10 = calculator2.ltcgTax10;
                newTaxResult.ltcgTax20 = calculator2.longTermLossCarried;
                newTaxResult.ltcgEquityTax = calculator2.equityLtcgTax;
                newTaxResult.additionalTaxesTotal = calculator2.additionalTaxTotal;
                newTaxResult.shortTermLanvaRa = calculator2.shortTermTax15;
                newTaxResult.longTermLanvaRa10 = calculator2.longTermTax10;
                newTaxResult.longTermLanvaRa20 = calculator2.longTermTax20;
                newTaxResult.longTermLanvaRaEquity = calculator2.stcgExcessTax;
                newTaxResult.shortTermLossCarriedForward = calculator2.ltcgAt20;
                newTaxResult.longTermLossCarriedForward = calculator2.ltcgAt10;
                // This method assigns the slab taxes and labels nowhere except the reset, so what
                // is copied here is the reset value or whatever computeRegimeTax left in them.
                newTaxResult.slab1Tax = calculator2.slab1Tax;
                newTaxResult.slab2Tax = calculator2.slab2Tax;
                newTaxResult.slab3Tax = calculator2.slab3Tax;
                newTaxResult.slab4Tax = calculator2.slab4Tax;
                newTaxResult.slab5Tax = calculator2.slab5Tax;
                newTaxResult.slab6Tax = calculator2.slab6Tax;
                newTaxResult.slab7Tax = calculator2.slab7Tax;
                newTaxResult.taxOnIncome = calculator2.deductionBase;
                newTaxResult.agricultureTaxCredit = calculator2.taxCredit;
                newTaxResult.taxAfterAgricultureAdjustment = calculator2.netSlabTax;
                newTaxResult.slab1Label = calculator2.slab1Label;
                newTaxResult.slab2Label = calculator2.slab2Label;
                newTaxResult.slab3Label = calculator2.slab3Label;
                newTaxResult.slab4Label = calculator2.slab4Label;
                newTaxResult.slab5Label = (String) calculator2.slab5Label;
                newTaxResult.slab6Label = (String) calculator2.slab6Label;
                newTaxResult.slab7Label = (String) calculator2.slab7Label;
                // null is returned because results live in the two shared objects; onPostExecute
                // ignores obj for this type.
                return null;
            }
        }
    }

    /**
     * Runs on the main thread once doInBackground returns and branches on the same taskType to
     * share files, fill tables or show the calculation card.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0: {
                // The URI list can be empty if no page was saved; it goes to c5_2.shareReports
                // with a subject string.
                ArrayList uris = (ArrayList) obj;
                c5_2.shareReports(this.activity, "Income Tax Calculator Reports for FY 2022-23", uris);
                return;
            }
            case 1: {
                // tables holds the six row lists from buildTableReports; indexes 0 to 5 go into
                // reportTable1 to reportTable6 in turn, so a change in list order would put rows
                // into the wrong table.
                ArrayList tables = (ArrayList) obj;
                IncomeTaxFY2023Activity activity = this.activity;
                int index6 = 0;
                ArrayList rows1 = (ArrayList) tables.get(0);
                int count1 = rows1.size();
                int index1 = 0;
                while (index1 < count1) {
                    Object item = rows1.get(index1);
                    index1++;
                    TableRow row = (TableRow) item;
                    activity.reportTable1.addView(row);
                }
                ArrayList rows2 = (ArrayList) tables.get(1);
                int count2 = rows2.size();
                int index2 = 0;
                while (index2 < count2) {
                    Object item = rows2.get(index2);
                    index2++;
                    TableRow row = (TableRow) item;
                    activity.reportTable2.addView(row);
                }
                ArrayList rows3 = (ArrayList) tables.get(2);
                int count3 = rows3.size();
                int index3 = 0;
                while (index3 < count3) {
                    Object item = rows3.get(index3);
                    index3++;
                    TableRow row = (TableRow) item;
                    activity.reportTable3.addView(row);
                }
                ArrayList rows4 = (ArrayList) tables.get(3);
                int count4 = rows4.size();
                int index4 = 0;
                while (index4 < count4) {
                    Object item = rows4.get(index4);
                    index4++;
                    TableRow row = (TableRow) item;
                    activity.reportTable4.addView(row);
                }
                ArrayList rows5 = (ArrayList) tables.get(4);
                int count5 = rows5.size();
                int index5 = 0;
                while (index5 < count5) {
                    Object item = rows5.get(index5);
                    index5++;
                    TableRow row = (TableRow) item;
                    activity.reportTable5.addView(row);
                }
                ArrayList rows6 = (ArrayList) tables.get(5);
                int count6 = rows6.size();
                while (index6 < count6) {
                    Object item = rows6.get(index6);
                    index6++;
                    TableRow row = (TableRow) item;
                    activity.reportTable6.addView(row);
                }
                // Only reportTable1 is attached to reportLayout here; the other five tables are
                // filled but stay detached. The spinner is then set to position 1 and the reset
                // and calculate buttons are re-enabled once the tables hold their rows.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable1);
                activity.reportTypeSpinner.setSelection(1);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                return;
            }
            default: {
                // Calculation finished: both result objects are stored on the activity, and the
                // results card is inflated without attaching and then added to resultsLayout
                // explicitly.
                IncomeTaxFY2023Activity activity2 = this.activity;
                DetailedSummary taxResult = this.taxResult;
                LoanState newTaxResult = this.newTaxResult;
                activity2.taxCalculator = taxResult;
                activity2.reportBuilder = newTaxResult;
                View cardLayout = activity2.getLayoutInflater().inflate(R.layout.layout_it_fy2023_results, activity2.resultsLayout, false);
                activity2.resultsLayout.addView(cardLayout);
                TextView textView = (TextView) cardLayout.findViewById(R.id.textOldTaxToBePaidString);
                TextView textView2 = (TextView) cardLayout.findViewById(R.id.textOldTaxToBePaid);
                TextView textOldTaxTotalIncome = (TextView) cardLayout.findViewById(R.id.textOldTaxTotalIncome);
                TextView textOldTaxTotalExemptions = (TextView) cardLayout.findViewById(R.id.textOldTaxTotalExemptions);
                TextView textOldTaxTotalDeductions = (TextView) cardLayout.findViewById(R.id.textOldTaxTotalDeductions);
                TextView textOldTaxResultsDescription = (TextView) cardLayout.findViewById(R.id.textOldTaxResultsDescription);
                BigDecimal difference = BigDecimal.ZERO;
                // Each regime's headline shows the refund when it is above zero, otherwise tax to
                // be paid, with the totals and summary text from the same object below it.
                if (activity2.taxCalculator.taxRefund.compareTo(difference) == 1) {
                    textView.setText("Tax Refund");
                    textView2.setText(CurrencyFormatter.formatRupees(activity2.taxCalculator.taxRefund));
                } else {
                    textView.setText("Tax to be Paid");
                    textView2.setText(CurrencyFormatter.formatRupees(activity2.taxCalculator.taxToBePaid));
                }
                textOldTaxTotalIncome.setText(CurrencyFormatter.formatRupees(activity2.taxCalculator.totalIncome));
                textOldTaxTotalExemptions.setText(CurrencyFormatter.formatRupees(activity2.taxCalculator.totalExemptions));
                textOldTaxTotalDeductions.setText(CurrencyFormatter.formatRupees(activity2.taxCalculator.totalDeductions));
                textOldTaxResultsDescription.setText(activity2.taxCalculator.resultsDescription);
                TextView textView3 = (TextView) cardLayout.findViewById(R.id.textNewTaxToBePaidString);
                TextView textView4 = (TextView) cardLayout.findViewById(R.id.textNewTaxToBePaid);
                TextView textNewTaxTotalIncome = (TextView) cardLayout.findViewById(R.id.textNewTaxTotalIncome);
                TextView textNewTaxTotalExemptions = (TextView) cardLayout.findViewById(R.id.textNewTaxTotalExemptions);
                TextView textNewTaxTotalDeductions = (TextView) cardLayout.findViewById(R.id.textNewTaxTotalDeductions);
                TextView textNewTaxResultsDescription = (TextView) cardLayout.findViewById(R.id.textNewTaxResultsDescription);
                if (activity2.reportBuilder.taxRefund.compareTo(difference) == 1) {
                    textView3.setText("Tax Refund");
                    textView4.setText(CurrencyFormatter.formatRupees(activity2.reportBuilder.taxRefund));
                } else {
                    textView3.setText("Tax to be Paid");
                    textView4.setText(CurrencyFormatter.formatRupees(activity2.reportBuilder.taxToBePaid));
                }
                textNewTaxTotalIncome.setText(CurrencyFormatter.formatRupees(activity2.reportBuilder.grossTotalIncome));
                textNewTaxTotalExemptions.setText(CurrencyFormatter.formatRupees(activity2.reportBuilder.totalExemptions));
                textNewTaxTotalDeductions.setText(CurrencyFormatter.formatRupees(activity2.reportBuilder.totalDeductions));
                textNewTaxResultsDescription.setText(activity2.reportBuilder.summaryText);
                TextView textDifferenceAmount = (TextView) cardLayout.findViewById(R.id.textDifferenceAmount);
                TextView textBestSystem = (TextView) cardLayout.findViewById(R.id.textBestSystem);
                TextView textDifferenceDescription = (TextView) cardLayout.findViewById(R.id.textDifferenceDescription);
                DetailedSummary oldResult = activity2.taxCalculator;
                LoanState newResult = activity2.reportBuilder;
                // refunds count as positive, payable tax as negative
                BigDecimal oldBalance = oldResult.taxRefund;
                BigDecimal oldPayable = oldResult.taxToBePaid;
                BigDecimal newBalance = newResult.taxRefund;
                BigDecimal newPayable = newResult.taxToBePaid;
                // difference serves as the zero for these tests until a winner is found. A regime
                // with neither refund nor payable above zero gets balance 0. Example: old payable
                // 20000 gives -20000 and new refund 5000 gives 5000; new is higher, so difference
                // is 5000 minus -20000, 25000, and New Tax System is shown.
                if (oldBalance.compareTo(difference) != 1) {
                    if (oldPayable.compareTo(difference) == 1) {
                        oldBalance = MoneyMath.multiply("-1", oldPayable);
                    } else {
                        oldBalance = difference;
                    }
                }
                if (newBalance.compareTo(difference) != 1) {
                    if (newPayable.compareTo(difference) == 1) {
                        newBalance = MoneyMath.multiply("-1", newPayable);
                    } else {
                        newBalance = difference;
                    }
                }
                String betterOption;
                String description;
                // BigDecimal.equals also compares scale, so 100 and 100.00 do not count as equal
                // here; such a pair reaches the max test, where a tie in double value goes to the
                // old system with a difference of zero. In the Both case difference stays zero.
                if (oldBalance.equals(newBalance)) {
                    betterOption = "Both";
                    description = "Both Old Tax System and New Tax System are equal for the given inputs. So, you can choose any one of your choice.";
                } else if (Math.max(oldBalance.doubleValue(), newBalance.doubleValue()) == oldBalance.doubleValue()) {
                    difference = oldBalance.subtract(newBalance);
                    betterOption = "Old Tax System";
                    description = "Old Tax System is better than the New Tax System for the given inputs.";
                } else {
                    difference = newBalance.subtract(oldBalance);
                    betterOption = "New Tax System";
                    description = "New Tax System is better than the Old Tax System for the given inputs.";
                }
                textDifferenceAmount.setText(CurrencyFormatter.formatRupees(difference));
                textBestSystem.setText(betterOption);
                textDifferenceDescription.setText(description);
                ((Button) cardLayout.findViewById(R.id.buttonIncomeTaxEmail)).setOnClickListener(new IncomeTaxFY2023NavigationClickListener(activity2, 4));
                i4_2.loadBanner(cardLayout.findViewById(R.id.adViewMediumRect));
                // A type 1 task is chained on the same result objects, so the on-screen report
                // tables are built from the figures just shown; it starts after this card is
                // added, and its own onPostExecute fills the tables.
                DetailedSummary oldResult2 = activity2.taxCalculator;
                LoanState newResult2 = activity2.reportBuilder;
                IncomeTaxFY2023ReportTask task = new IncomeTaxFY2023ReportTask(1);
                task.activity = activity2;
                task.taxResult = oldResult2;
                task.newTaxResult = newResult2;
                task.execute(new Void[0]);
                return;
            }
        }
    }
}
