/*
 * Runs one of four background jobs chosen by taskType: 2 computes old-regime and new-regime income
 * tax, 1 turns those results into six on-screen table reports, 0 writes six HTML report files for
 * sharing, and any other value passes a Snapshot2 to saveLoanMaster. The caller fills the public
 * fields activity, taxInput and taxResult before execute, and their runtime types differ by task.
 * doInBackground does the work off the main thread, and onPostExecute applies its return value, or
 * the taxInput and taxResult objects it changed, on the main thread. Task 2's onPostExecute stores
 * both results on the activity and then starts a task 1 with the same objects, so the tables are
 * built only after calculation has filled the amounts they read.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2021Activity;
import com.rennorix.financeindia.ui.LoanActivity;

import app.listeners.IncomeTaxFY2021ClickListener;
import app.finance.AmountConstantsC;
import app.finance.LanvaRaConstants;
import app.database.TaxDatabaseHelper;
import app.report.ReportPages;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.calc.EffectUtils;
import app.model.Balances;
import app.model.Budget;
import app.model.BalanceSheet;
import app.model.Bounds2;
import app.model.LoanState;
import app.model.PersonalDetails;
import app.model.Pair2;
import app.model.Quad;
import app.model.Snapshot2;
import app.model.Schedule3;
import app.model.ScheduleRecord;
import app.model.TaxCalculator;
import app.model.TaxCalculator2;
import app.model.Totals3;
import app.model.Yield;
import tax.LoanCalculator;
import tax.TaxSlabCalculator2;
import base.BaseActivity;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import money.MoneyMath;
import text.StringUtil;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Background task that calculates income tax, builds the tax reports and saves loan entries.
 */

public final class TaxReportTask3 extends AsyncTask
{
    // -----------------------
    // Fields
    // -----------------------

    public BaseActivity activity;

    /**
     * For tasks 0, 1 and 2 this must be a LoanState holding the old-regime inputs; task 2 writes
     * the computed old-regime amounts back into it. For any other task it must be the
     * TaxDatabaseHelper that receives the saved loan.
     */
    public Object taxInput;

    /**
     * For tasks 0, 1 and 2 this is a TaxCalculator2. Its detail objects feed the new-regime
     * calculation, and task 2 overwrites its result fields. For any other task it is the String
     * name of the loan being saved, which onPostExecute reuses for selection and for the toast.
     */
    public Object taxResult;

    /**
     * Selects the branch in both doInBackground and onPostExecute, and being final keeps the two
     * in agreement. Values 0, 1 and 2 have their own branches; every other value falls to default.
     */
    public final int taskType;

    // ------------------------
    // Constructor
    // ------------------------

    public TaxReportTask3(int taskType)
    {
        // Only the task kind is fixed here. The other public fields must be assigned before
        // execute, since no branch checks them for null.
        this.taskType = taskType;
    }

    // -----------------------------------
    // Overridden methods
    // -----------------------------------

    @Override
    public final Object doInBackground(Object[] objects)
    {
        // Runs on the AsyncTask worker thread. Tasks 1 and 2 ignore objects; the default task
        // needs it to be a Budget[] with at least one element.
        switch(taskType)
        {
            // Builds and saves six HTML pages one after another: old-regime tax, capital gains,
            // income, exemptions, deductions and new-regime tax. Each page is saved before the
            // next is started.
            case 0:
            {
                // Used only as the Context for saving files, but the cast requires task 0 to be
                // started from IncomeTaxFY2021Activity.
                IncomeTaxFY2021Activity incomeTaxFY2021Activity = (IncomeTaxFY2021Activity) activity;

                // Collects the Uri of each page that was saved. A null Uri is skipped, so the list
                // holds anywhere from zero to six entries.
                ArrayList<Uri> filesList = new ArrayList<>();

                StringBuilder oldTaxHtml = new StringBuilder();

                // A local cast of the field that shadows this.taxInput for the rest of the case.
                // The amountNN, extraX and labelX fields read below are the ones calculateTax
                // assigned.
                LoanState taxInput = (LoanState) this.taxInput;

                // The personal-details object is kept in the engine field. Its financialYear,
                // ageGroup, residence and childrenCount head this report and the other report
                // titles.
                PersonalDetails personalDetails = (PersonalDetails) taxInput.engine;

                // Old Tax System - Income Tax Report

                LinkedHashMap<String, String> itemsMap = new LinkedHashMap<>();

                // LinkedHashMap keeps insertion order, so rows appear in the order they are put.
                // Section markers use numbered keys such as Header2 and Divider3 because a
                // repeated key would replace the earlier value while keeping the earlier position.
                EffectUtils.putText(new StringBuilder("Income Tax Report - FY "), personalDetails.financialYear, itemsMap, "Header1");

                itemsMap.put("Header2", "Personal Details");
                itemsMap.put("Age Group", personalDetails.ageGroup);
                itemsMap.put("Place of residence", personalDetails.residence);
                itemsMap.put("Number of children", personalDetails.childrenCount);

                itemsMap.put("Divider3", "Divider");
                itemsMap.put("Header4", "Income Details");

                // Each nested putAmount receives the StringBuilder returned by the call inside it.
                // Java evaluates that inner call first, so labels reach itemsMap from the
                // innermost call outward: Salary amount10, Property amount11, Capital Gains
                // amount13, Business amount14, Other Sources amount16.
                StringBuilder value = EffectUtils.putAmount("Income from Other Sources", "Rs. ",
                        EffectUtils.putAmount("Income from Business", "Rs. ",
                        EffectUtils.putAmount("Income from Capital Gains", "Rs. ",
                        EffectUtils.putAmount("Income from Property", "Rs. ",
                        EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), taxInput.amount10, itemsMap),
                        taxInput.amount11, itemsMap), taxInput.amount13, itemsMap), taxInput.amount14, itemsMap), taxInput.amount16, itemsMap);

                // amount01 is written under the Total Income (A) label, using the builder the
                // chain returned.
                EffectUtils.putAmountEntry(taxInput.amount01, value, itemsMap, "Total Income (A)");

                itemsMap.put("Divider5", "Divider");
                itemsMap.put("Header6", "Exemption Details");

                // Same nesting as the income block. In map order the rows are HRA amount17, LTA
                // amount18, Children Education amount19, Uniform amount20 and Conveyance amount21,
                // and amount02 is written as the total.
                value = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                        EffectUtils.putAmount("Uniform Bills", "Rs. ",
                        EffectUtils.putAmount("Children Education", "Rs. ",
                        EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                        EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), taxInput.amount17, itemsMap),
                        taxInput.amount18, itemsMap), taxInput.amount19, itemsMap), taxInput.amount20, itemsMap), taxInput.amount21, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount02, value, itemsMap, "Total Exemption (B)");

                itemsMap.put("Divider7", "Divider");
                itemsMap.put("Header8", "Deduction Details");

                // In map order the rows are Standard Deduction amount26, Section 80C amount22, NPS
                // amount23 and Other amount25, with amount03 as the C total.
                value = EffectUtils.putAmount("Other Deductions", "Rs. ",
                        EffectUtils.putAmount("NPS Deductions", "Rs. ",
                        EffectUtils.putAmount("Section 80C", "Rs. ",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), taxInput.amount26, itemsMap),
                        taxInput.amount22, itemsMap), taxInput.amount23, itemsMap), taxInput.amount25, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount03, value, itemsMap, "Total Deductions (C)");

                itemsMap.put("Divider9", "Divider");
                itemsMap.put("Header10", "Net Taxable Income");

                // Professional tax amount28 and donations amount27 are the D and E terms named in
                // the label of the amount04 row that follows.
                value = EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                        EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), taxInput.amount28, itemsMap),
                        taxInput.amount27, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount04, value, itemsMap, "Net Taxable Income (A - B - C - D - E)");

                itemsMap.put("Divider11", "Divider");
                itemsMap.put("Header12", "Tax Slabs");

                // The first three slab rows always appear. Each label and amount pair is the one
                // calculateTax copied from the old calculator's slab1 to slab3 fields.
                EffectUtils.putAmountEntry(taxInput.amount42, new StringBuilder("Rs. "), itemsMap, taxInput.labelA);
                EffectUtils.putAmountEntry(taxInput.amount43, new StringBuilder("Rs. "), itemsMap, taxInput.labelB);
                EffectUtils.putAmountEntry(taxInput.amount44, new StringBuilder("Rs. "), itemsMap, taxInput.labelC);

                // isEmpty needs labelD to be non-null. calculateTax copies it from slab4Label,
                // which it set to an empty string before computeTaxSummary ran, and an empty label
                // drops this fourth slab row.
                if(!taxInput.labelD.isEmpty())
                {
                    EffectUtils.putAmountEntry(taxInput.amount45, new StringBuilder("Rs. "), itemsMap, taxInput.labelD);
                }

                // extraA needs a cast to BigDecimal. calculateTax stores the calculator's
                // taxOnIncome in it.
                EffectUtils.putAmountEntry((BigDecimal) taxInput.extraA, new StringBuilder("Rs. "), itemsMap, "Total Tax (F)");

                // BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means strictly above zero.
                // A positive amount15 switches in the two agriculture rows here and the G form of
                // the final liability label below.
                if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
                {
                    itemsMap.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatAmount((BigDecimal) taxInput.extraB));

                    itemsMap.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatAmount((BigDecimal) taxInput.extraC));
                }

                itemsMap.put("Divider13", "Divider");
                itemsMap.put("Header14", "Tax Rebate");

                // Receives both the rebate row and the Divider15 key, so no separate divider put
                // follows before the Additional Taxes header.
                EffectUtils.putAmountThenEntry(taxInput.amount05, itemsMap, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");

                // The chain starts from putAndStart, which is given the Header16 key and the
                // builder prefix. In map order: STCG amount36, STCG tax amount31, LTCG amount38,
                // 20% tax amount33, LTCG amount37, 10% tax amount32, equity LTCG amount39, equity
                // tax amount34, then lottery income from the Yield in periodTable. Two LTCG labels
                // differ only by a trailing space, which keeps them as separate keys.
                value = EffectUtils.putAmount("Income from Lottery, puzzles", "Rs. ",
                        EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain Equity (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 20%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG) ", "Rs. ",
                        EffectUtils.putAmount("STCG tax at 15%", "Rs. ",
                        EffectUtils.putAmount("Short Term Capital Gain (STCG)", "Rs. ",
                        EffectUtils.putAndStart(itemsMap, "Header16", "Additional Taxes", "Rs. "), taxInput.amount36, itemsMap),
                        taxInput.amount31, itemsMap), taxInput.amount38, itemsMap), taxInput.amount33, itemsMap),
                        taxInput.amount37, itemsMap), taxInput.amount32, itemsMap), taxInput.amount39, itemsMap),
                        taxInput.amount34, itemsMap), ((Yield) taxInput.periodTable).other, itemsMap);

                // amount30 is the lottery tax row. On the next call amount35 is written as the
                // additional taxes total (I).
                EffectUtils.putAmountEntry(taxInput.amount30, value, itemsMap, "Lottery, puzzles at 30%");

                EffectUtils.putAmountThenEntry(taxInput.amount35, itemsMap, "Additional Taxes Total (I)", "Divider17", "Divider");

                // Surcharge (J) comes from amount06, and on the next call cess (K) comes from
                // amount07.
                value = EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                        EffectUtils.putAndStart(itemsMap, "Header18", "Surcharge & Cess", "Rs. "), taxInput.amount06, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount07, value, itemsMap, "Health and Education Cess (K)");

                itemsMap.put("Divider19", "Divider");
                itemsMap.put("Header20", "Tax Liability");

                // amount29, the tax already deducted (L), is the last term subtracted in both
                // final labels below.
                EffectUtils.putAmountEntry(taxInput.amount29, new StringBuilder("Rs. "), itemsMap, "Tax (TDS) already deducted (L)");

                // Exactly one of four rows is added. A positive amount09 selects a refund row
                // showing amount09; otherwise a tax-to-pay row shows amount08. A positive amount15
                // swaps the F term for G in the label.
                if(taxInput.amount09.compareTo(BigDecimal.ZERO) == 1)
                {
                    if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
                    {
                        EffectUtils.putAmountEntry(taxInput.amount09, new StringBuilder("Rs. "), itemsMap, "Tax Refund (G - H + I + J + K - L)");
                    }
                    else
                    {
                        EffectUtils.putAmountEntry(taxInput.amount09, new StringBuilder("Rs. "), itemsMap, "Tax Refund (F - H + I + J + K - L)");
                    }
                }
                else
                {
                    if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
                    {
                        EffectUtils.putAmountEntry(taxInput.amount08, new StringBuilder("Rs. "), itemsMap, "Tax to be paid (G - H + I + J + K - L)");
                    }
                    else
                    {
                        EffectUtils.putAmountEntry(taxInput.amount08, new StringBuilder("Rs. "), itemsMap, "Tax to be paid (F - H + I + J + K - L)");
                    }
                }

                itemsMap.put("Divider21", "Divider");
                itemsMap.put("Header22", "Capital Loss to be carried forward");

                // The carried-forward losses copied from the old calculator: short term amount40,
                // then long term amount41.
                value = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), taxInput.amount40, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount41, value, itemsMap, "Long Term Capital Loss");

                itemsMap.put("Divider23", "Divider");
                itemsMap.put("Header24", "Property Loss to be carried forward");

                // amount12 is the rental property loss to carry forward.
                EffectUtils.putAmountEntry(taxInput.amount12, new StringBuilder("Rs. "), itemsMap, "Rental Property Loss");

                itemsMap.put("Divider25", "Divider");

                // appendHeader receives the page title. The table opening tag is appended after it
                // and the rows follow, so this order must be kept for the markup to nest.
                ReportPages.appendHeader(oldTaxHtml, "Old Tax System - Income Tax Report");

                oldTaxHtml.append("<table border=\"1\" align=\"center\">");

                ReportPages.appendRows(oldTaxHtml, itemsMap);

                // closeHtml receives the builder, the closing table and html tags, and the builder
                // again. saveHtmlFile writes the String it returns under this file name, with the
                // activity as context.
                Uri oldTaxUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "old_income_tax_report.html",
                        TableViews.closeHtml(oldTaxHtml, "</table>", "</html>", oldTaxHtml));

                // A failed save returns null here and only leaves that page out of the share list;
                // the task carries on with the next page.
                if(oldTaxUri != null)
                {
                    filesList.add(oldTaxUri);
                }

                // Capital Gains Tax Report

                StringBuilder capitalGainsHtml = new StringBuilder();

                ReportPages.appendHeader(capitalGainsHtml, "Capital Gains Tax Report");

                capitalGainsHtml.append("<table border=\"1\" align=\"center\">");

                // 1-based position of the record. It numbers each asset header, and while it is 1
                // the report-level FY header is also added.
                int reportNumber = 1;

                // One block per capital-gain transaction in entries. With no entries the page is
                // only the title and an empty table.
                for(Object item : taxInput.entries)
                {
                    ScheduleRecord record = (ScheduleRecord) item;

                    // A fresh map per record lets every record reuse keys such as Header1, Header2
                    // and the divider key without clashing with the previous record. Each map is
                    // written out before the next record starts.
                    LinkedHashMap<String, String> recordMap = new LinkedHashMap<>();

                    if(reportNumber == 1)
                    {
                        EffectUtils.putText(new StringBuilder("Capital Gains Report - FY "), personalDetails.financialYear, recordMap, "Header0");
                    }

                    EffectUtils.putText(EffectUtils.numbered(reportNumber, "(", ") Asset Type - "), record.cycleName, recordMap, "Header1");

                    // runCount is the asset kind. Kinds 0 and 1 show a share count, 2 and 3 a unit
                    // count, and 6 and 7 a bond count; kinds 4 and 5 get no quantity row. The 6/7
                    // case is last, so it needs no break.
                    switch(record.runCount)
                    {
                        case 0:
                        case 1:
                            recordMap.put("Number of Shares", String.valueOf(record.cycleLength));

                            break;

                        case 2:
                        case 3:
                            recordMap.put("Number of Units", String.valueOf(record.cycleLength));

                            break;

                        case 6:
                        case 7:
                            recordMap.put("Number of Bonds", String.valueOf(record.cycleLength));
                    }

                    // Buy Section
                    recordMap.put("Header2", "Purchase Details");

                    // The purchase, improvement and sale dates of the record all use this one
                    // display format.
                    SimpleDateFormat dateFormat = DateFormats.displayFormat;

                    // Purchase Date comes from nextRun, then Purchase Cost from cycleAmount and
                    // Purchase Expenses from cycleTotal, with cycleMargin as the Total Purchase
                    // Cost row.
                    StringBuilder lanvaRaRow = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                            EffectUtils.putAmount("Purchase Cost", "Rs. ",
                            TableViews.putDate(dateFormat, record.nextRun, recordMap, "Purchase Date", "Rs. "), record.cycleAmount, recordMap),
                            record.cycleTotal, recordMap);

                    EffectUtils.putAmountEntry(record.cycleMargin, lanvaRaRow, recordMap, "Total Purchase Cost");

                    // The active flag adds the indexed-cost rows, for purchase here and for
                    // improvement below.
                    if(record.active)
                    {
                        EffectUtils.putAmountEntry(record.cycleSurcharge, new StringBuilder("Rs. "), recordMap, "Indexed Total Purchase Cost");
                    }

                    // headerIndex is the next free HeaderN number in this record's map. Header1
                    // and Header2 are already taken; the FMV section uses Header3 when paused is
                    // set, and each optional section shifts the later headers up by one.
                    int headerIndex;

                    if(record.paused)
                    {
                        lanvaRaRow = EffectUtils.putAndStart(recordMap, "Header3", "Fair Market Value (FMV)", "Rs. ");

                        EffectUtils.putAmountEntry(record.cycleReserve, lanvaRaRow, recordMap, "Total Purchase Cost as per FMV on 31-Jan-2018");

                        headerIndex = 4;
                    }
                    else
                    {
                        headerIndex = 3;
                    }

                    // Only runCount 4 has an improvement section. Example: paused with kind 4
                    // gives FMV Header3, Improvement Header4, Sale Header5, Capital Gain Header6
                    // and divider 7. With neither, Sale is Header3, Capital Gain Header4 and the
                    // divider 5.
                    if(record.runCount == 4)
                    {
                        TableViews.putNumberedKey(new StringBuilder("Header"), headerIndex, recordMap, "Improvement Details");

                        lanvaRaRow = TableViews.putDate(dateFormat, record.createdOn, recordMap, "Improvement Date", "Rs. ");

                        EffectUtils.putAmountEntry(record.cycleBalance, lanvaRaRow, recordMap, "Improvement Cost");

                        if(record.active)
                        {
                            EffectUtils.putAmountEntry(record.cycleFloor, new StringBuilder("Rs. "), recordMap, "Indexed Improvement Cost");
                        }

                        headerIndex++;
                    }

                    // Sell Section
                    TableViews.putNumberedKey(new StringBuilder("Header"), headerIndex, recordMap, "Sale Details");

                    // Sold Date comes from lastRun, Sold Price from cycleRate, Sold Expenses from
                    // cycleFee and Net Sold Price from cycleCeiling. The builder this chain
                    // returns is then passed as the key prefix for the Capital Gain header at
                    // headerIndex + 1.
                    lanvaRaRow = EffectUtils.putAmount("Net Sold Price", "Header",
                            EffectUtils.putAmount("Sold Expenses", "Rs. ",
                            EffectUtils.putAmount("Sold Price", "Rs. ",
                            TableViews.putDate(dateFormat, record.lastRun, recordMap, "Sold Date", "Rs. "), record.cycleRate, recordMap),
                            record.cycleFee, recordMap), record.cycleCeiling, recordMap);

                    // Capital Gain Section
                    TableViews.putNumberedKey(lanvaRaRow, headerIndex + 1, recordMap, "Capital Gain");

                    // After the Sale and Capital Gain headers, headerIndex names the number used
                    // for the divider that closes this record.
                    headerIndex += 2;

                    // cycleVersion is the holding period, passed to getNumberOfDaysString for
                    // display.
                    recordMap.put("Period between Purchase and Sale", DecimalParser.getNumberOfDaysString(record.cycleVersion));

                    recordMap.put("Capital Gain Type", record.cycleNote);

                    // The first label marks a gain and the second a loss. Matching uses contains,
                    // so a note holding neither label adds no amount row.
                    String[] gainTypes = LanvaRaConstants.gainLossLabels;

                    if(record.cycleNote.contains(gainTypes[0]))
                    {
                        EffectUtils.putAmountEntry(record.cycleTax, new StringBuilder("Rs. "), recordMap, "Capital Gain Amount");

                        // The taxable amount row appears only for asset kinds 0 and 2 when the
                        // note says Long Term.
                        if((record.runCount == 0 || record.runCount == 2) && record.cycleNote.contains("Long Term"))
                        {
                            EffectUtils.putAmountEntry(record.cycleDiscount, new StringBuilder("Rs. "), recordMap, "Taxable Capital Gain Amount");
                        }
                    }
                    else if(record.cycleNote.contains(gainTypes[1]))
                    {
                        // A loss amount is shown between "Rs. (" and ")".
                        TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.cycleTax, recordMap);
                    }

                    // Draw white space between records
                    reportNumber = TableViews.putDividerAndNext("Divider", headerIndex, recordMap, "Divider", reportNumber, 1);

                    // The record's rows are appended at once, so the page lists records in entries
                    // order.
                    ReportPages.appendRows(capitalGainsHtml, recordMap);
                }

                Uri capitalGainsUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "capital_gains_tax_report.html",
                        TableViews.closeHtml(capitalGainsHtml, "</table>", "</html>", capitalGainsHtml));

                if(capitalGainsUri != null)
                {
                    filesList.add(capitalGainsUri);
                }

                // Income Report

                StringBuilder incomeHtml = new StringBuilder();

                // These four casts read the same detail objects that calculateTax handed to the
                // old calculator. Their fields are the inputs behind the amountNN totals.
                Schedule3 salary = (Schedule3) taxInput.rateTable;

                Quad property = (Quad) taxInput.scheduleHelper;

                Pair2 business = (Pair2) taxInput.feeTable;

                Yield otherSources = (Yield) taxInput.periodTable;

                itemsMap = new LinkedHashMap<>();

                EffectUtils.putText(new StringBuilder("Income Report : FY "), personalDetails.financialYear, itemsMap, "Header1");

                itemsMap.put("Divider2", "Divider");
                itemsMap.put("Header3", "Income from Salary");

                // Salary components termA to termJ in label order, from Basic Pay to Other
                // Allowance, with amount10 as the Total (A) row. The same term order is used by
                // the new-regime salary sum.
                value = EffectUtils.putAmount("Other Allowance", "Rs. ",
                        EffectUtils.putAmount("Uniform Allowance", "Rs. ",
                        EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                        EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                        EffectUtils.putAmount("Transport Allowance", "Rs. ",
                        EffectUtils.putAmount("Medical Allowance", "Rs. ",
                        EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                        EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                        EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                        EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), salary.termA, itemsMap),
                        salary.termB, itemsMap), salary.termC, itemsMap), salary.termD, itemsMap), salary.termE, itemsMap),
                        salary.termF, itemsMap), salary.termG, itemsMap), salary.termH, itemsMap), salary.termI, itemsMap),
                        salary.termJ, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount10, value, itemsMap, "Total (A)");

                itemsMap.put("Divider4", "Divider");
                itemsMap.put("Header5", "Income from Property");

                // In map order: Rent Received first, Municipal Tax second, Standard Deduction
                // third and loan interest fourth. property.third holds the value that calculateTax
                // wrote back.
                value = EffectUtils.putAmount("Property Loan Interest Paid", "Rs. ",
                        EffectUtils.putAmount("Standard Deduction", "Rs. ",
                        EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                        EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), property.first, itemsMap),
                        property.second, itemsMap), property.third, itemsMap), property.fourth, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount11, value, itemsMap, "Total (B)");

                itemsMap.put("Divider6", "Divider");
                itemsMap.put("Header7", "Income from Capital Gains");

                // The single Capital Gains row and its Total (C) both show amount13.
                value = EffectUtils.putAmount("Short Term Capital Gain (not covered under Section 111A)", "Rs. ",
                        new StringBuilder("Rs. "), taxInput.amount13, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount13, value, itemsMap, "Total (C)");

                itemsMap.put("Divider8", "Divider");
                itemsMap.put("Header9", "Income from Business or Profession");

                // minValue is shown as income earned and maxValue as expenses; amount14 is the
                // Total (D).
                value = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                        EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "), business.minValue, itemsMap),
                        business.maxValue, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount14, value, itemsMap, "Total (D)");

                itemsMap.put("Divider10", "Divider");
                itemsMap.put("Header11", "Income from Other Sources");

                // principal is the savings-bank interest and interest the FD/RD interest. The
                // chain then adds fees as dividends, other as lottery winnings and tax as any
                // other income.
                EffectUtils.putAmountEntry(otherSources.principal, new StringBuilder("Rs. "), itemsMap, "Savings Bank (SB) Interest");

                itemsMap.put("FD and RD Account Interest", CurrencyFormatter.formatAmount(otherSources.interest));

                value = EffectUtils.putAmount("Any other Income", "Rs. ",
                        EffectUtils.putAmount("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
                        EffectUtils.putFormatted("Dividends from Shares & Mutual Funds", "Rs. ", otherSources.fees, itemsMap),
                        otherSources.other, itemsMap), otherSources.tax, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount16, value, itemsMap, "Total (E)");

                // The grand total is a Divider12 entry followed by a Header13 entry whose value is
                // the label text plus amount01, so it renders as a header line.
                value = EffectUtils.putAndStart(itemsMap, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");

                EffectUtils.putAmountEntry(taxInput.amount01, value, itemsMap, "Header13");

                ReportPages.appendHeader(incomeHtml, "Income Report");

                incomeHtml.append("<table border=\"1\" align=\"center\">");

                ReportPages.appendRows(incomeHtml, itemsMap);

                Uri incomeUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "income_report.html",
                        TableViews.closeHtml(incomeHtml, "</table>", "</html>", incomeHtml));

                if(incomeUri != null)
                {
                    filesList.add(incomeUri);
                }

                // Old Tax System - Exemptions Report

                StringBuilder exemptionsHtml = new StringBuilder();

                // The HRA block lists the three candidates its labels name, and amount17 is the
                // exempted figure (A).
                Balances exemptionDetails = (Balances) taxInput.rounding;

                itemsMap = new LinkedHashMap<>();

                EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), personalDetails.financialYear, itemsMap, "Header1");

                itemsMap.put("Divider2", "Divider");
                itemsMap.put("Header3", "HRA (House Rent Allowance) Exemption");

                // The builder from the first two rows, with exemptionDetails.code appended,
                // becomes the label of the next putAmount row. valueF and valueG follow in that
                // chain.
                value = EffectUtils.putAmount("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
                        EffectUtils.putAmount(
                        EffectUtils.putAmount("1) HRA received", "2) ",
                        EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), exemptionDetails.valueA, itemsMap),
                        salary.termC, itemsMap).append(exemptionDetails.code).toString(), "Rs. ",
                        new StringBuilder("Rs. "), exemptionDetails.valueF, itemsMap), exemptionDetails.valueG, itemsMap);

                // amount17 closes the HRA section as (A). Each later section of this page ends
                // with its own amountNN total.
                EffectUtils.putAmountEntry(taxInput.amount17, value, itemsMap, "HRA Exempted (A) (lowest of above 3)");

                itemsMap.put("Divider4", "Divider");
                itemsMap.put("Header5", "LTA (Leave Travel Allowance) Exemption");

                value = EffectUtils.putAmount("LTA spent", "Rs. ",
                        EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), salary.termD, itemsMap),
                        exemptionDetails.valueB, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount18, value, itemsMap, "LTA Exempted (B)");

                itemsMap.put("Divider6", "Divider");
                itemsMap.put("Header7", "Conveyance Allowance Exemption");

                // Conveyance shows termG both as received and as exempted; no separate exempted
                // amount is read.
                value = EffectUtils.putAmount("Conveyance allowance received", "Rs. ", new StringBuilder("Rs. "), salary.termG, itemsMap);

                EffectUtils.putAmountEntry(salary.termG, value, itemsMap, "Conveyance allowance exempted (C)");

                itemsMap.put("Divider8", "Divider");
                itemsMap.put("Header9", "Children Education Allowance Exemption");

                value = EffectUtils.putAmount("Children education expenses", "Rs. ",
                        EffectUtils.putAmount("Children education allowance received", "Rs. ", new StringBuilder("Rs. "), salary.termH, itemsMap),
                        exemptionDetails.valueC, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount19, value, itemsMap, "Children education exempted (D)");

                itemsMap.put("Divider10", "Divider");
                itemsMap.put("Header11", "Uniform Allowance Exemption");

                value = EffectUtils.putAmount("Uniform expenses", "Rs. ",
                        EffectUtils.putAmount("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "), salary.termI, itemsMap),
                        exemptionDetails.valueD, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount20, value, itemsMap, "Uniform allowance exempted (E)");

                // Same grand-total pattern as the income page: a divider, then a Header13 entry
                // carrying the label and amount02.
                value = EffectUtils.putAndStart(itemsMap, "Divider12", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");

                EffectUtils.putAmountEntry(taxInput.amount02, value, itemsMap, "Header13");

                ReportPages.appendHeader(exemptionsHtml, "Old Tax System - Exemptions Report");

                exemptionsHtml.append("<table border=\"1\" align=\"center\">");

                ReportPages.appendRows(exemptionsHtml, itemsMap);

                Uri exemptionsUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "old_tax_exemption_report.html",
                        TableViews.closeHtml(exemptionsHtml, "</table>", "</html>", exemptionsHtml));

                if(exemptionsUri != null)
                {
                    filesList.add(exemptionsUri);
                }

                // Old Tax System - Deductions Report

                StringBuilder deductionsHtml = new StringBuilder();

                // The Section 80C inputs sit in the Totals3 from timing, and the other deductions
                // in the BalanceSheet from compounding. Which field feeds which label is set only
                // by the pairings below.
                Totals3 section80C = (Totals3) taxInput.timing;

                BalanceSheet otherDeductions = (BalanceSheet) taxInput.compounding;

                itemsMap = new LinkedHashMap<>();

                EffectUtils.putText(new StringBuilder("Deductions Report : FY "), personalDetails.financialYear, itemsMap, "Header1");

                itemsMap.put("Divider2", "Divider");
                itemsMap.put("Header3", "Standard Deduction");

                EffectUtils.putAmountEntry(taxInput.amount26, new StringBuilder("Rs. "), itemsMap, "Standard Deduction (A)");

                itemsMap.put("Divider4", "Divider");
                itemsMap.put("Header5", "Section 80C Deductions");

                // Thirteen 80C inputs in label order: cost, value, income, expense, profit,
                // cashFlow, equity, debt, balance, interest, principal, tax and fees. deposit then
                // becomes the Tier-2 row.
                value = EffectUtils.putAmount("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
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
                        EffectUtils.putAmount("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), section80C.cost, itemsMap),
                        section80C.value, itemsMap), section80C.income, itemsMap), section80C.expense, itemsMap),
                        section80C.profit, itemsMap), section80C.cashFlow, itemsMap), section80C.equity, itemsMap),
                        section80C.debt, itemsMap), section80C.balance, itemsMap), section80C.interest, itemsMap),
                        section80C.principal, itemsMap), section80C.tax, itemsMap), section80C.fees, itemsMap);

                EffectUtils.putAmountEntry(section80C.deposit, value, itemsMap, "NPS Tier-2 Contribution by Central Govt. Employee");

                // APS comes from rent, home loan principal from reserve and any other deduction
                // from net. amount22 closes the Section 80C block as Total (B).
                value = EffectUtils.putAmount("Any other deductions", "Rs. ",
                        EffectUtils.putAmount("Home loan principal repayment", "Rs. ",
                        EffectUtils.putFormatted("APS Contribution", "Rs. ", section80C.rent, itemsMap),
                        section80C.reserve, itemsMap), section80C.net, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount22, value, itemsMap, "Total (B)");

                itemsMap.put("Divider6", "Divider");
                itemsMap.put("Header7", "NPS Deductions (in addition to Sec. 80C)");

                // Employer NPS is vacancy and additional NPS is maintenance. amount23 is their
                // Total (C); calculateTax's new-regime step reads the same vacancy field, capped.
                value = EffectUtils.putAmount("Additional NPS Contribution", "Rs. ",
                        EffectUtils.putAmount("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "), section80C.vacancy, itemsMap),
                        section80C.maintenance, itemsMap);

                EffectUtils.putAmountEntry(taxInput.amount23, value, itemsMap, "Total (C)");

                itemsMap.put("Divider8", "Divider");
                itemsMap.put("Header9", "APS Deductions (in addition to Sec. 80C)");

                // gain is the APS contribution and amount24 its Total (D). The call that writes
                // amount24 also receives the Divider10 key.
                itemsMap.put("Additional APS Contribution", CurrencyFormatter.formatAmount(section80C.gain));

                EffectUtils.putAmountThenEntry(taxInput.amount24, itemsMap, "Total (D)", "Divider10", "Divider");

                // Header11 opens Other Deductions and is followed at once by Divider12 and
                // Header13 for the medical subsection.
                itemsMap.put("Header11", "Other Deductions");
                itemsMap.put("Divider12", "Divider");
                itemsMap.put("Header13", "Medical Related Deductions");

                // Medical rows in order: assets for family, liabilities for parents, equity for
                // checkup, surplus for self disability and deficit for dependents. openingCash is
                // the critical-disease row.
                value = EffectUtils.putAmount("Dependents physical disability limit", "Rs. ",
                        EffectUtils.putAmount("Self physical disability limit", "Rs. ",
                        EffectUtils.putAmount("Preventive health checkup cost", "Rs. ",
                        EffectUtils.putAmount("Mediclaim premium paid for parents", "Rs. ",
                        EffectUtils.putAmount("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "), otherDeductions.assets, itemsMap),
                        otherDeductions.liabilities, itemsMap), otherDeductions.equity, itemsMap), otherDeductions.surplus, itemsMap),
                        otherDeductions.deficit, itemsMap);

                EffectUtils.putAmountEntry(otherDeductions.openingCash, value, itemsMap, "Treatment amount for critical diseases ");

                itemsMap.put("Divider14", "Divider");
                itemsMap.put("Header15", "Home Loan related Deductions");

                // amortization is home loan interest; reserveCash is the EV loan interest on the
                // next row.
                EffectUtils.putAmountEntry(otherDeductions.amortization, new StringBuilder("Rs. "), itemsMap, "Home loan interest for self occupied property");

                itemsMap.put("Divider16", "Divider");
                itemsMap.put("Header17", "Electric Vehicle related Deductions");

                EffectUtils.putAmountEntry(otherDeductions.reserveCash, new StringBuilder("Rs. "), itemsMap,
                        "Loan interest paid for the purchase of electric vehicle");

                itemsMap.put("Divider18", "Divider");
                itemsMap.put("Header19", "Any Other Deductions");

                // In order: closingCash education loan interest, accrued SB interest, depreciation
                // FD/RD interest and salvageValue 80GG. retained is the other deductions row.
                value = EffectUtils.putAmount("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
                        EffectUtils.putAmount("Interest from FD & RD Accounts", "Rs. ",
                        EffectUtils.putAmount("Interest from SB Account", "Rs. ",
                        EffectUtils.putAmount("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "), otherDeductions.closingCash, itemsMap),
                        otherDeductions.accrued, itemsMap), otherDeductions.depreciation, itemsMap), otherDeductions.salvageValue, itemsMap);

                EffectUtils.putAmountEntry(otherDeductions.retained, value, itemsMap, "Other deductions");

                // amount25 and then amount03 are each written after their own divider, as the E
                // total and as the grand-total header entry.
                value = EffectUtils.putAndStart(itemsMap, "Divider20", "Divider", "Rs. ");

                EffectUtils.putAmountEntry(taxInput.amount25, value, itemsMap, "Other Deductions Total (E)");

                value = EffectUtils.putAndStart(itemsMap, "Divider21", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");

                EffectUtils.putAmountEntry(taxInput.amount03, value, itemsMap, "Header22");

                ReportPages.appendHeader(deductionsHtml, "Old Tax System - Deductions Report");

                deductionsHtml.append("<table border=\"1\" align=\"center\">");

                ReportPages.appendRows(deductionsHtml, itemsMap);

                // This page appends its closing tags itself and then calls finishPage, instead of
                // passing through closeHtml like the earlier pages; the new-regime page does the
                // same.
                deductionsHtml.append("</table>");
                deductionsHtml.append("</html>");

                ReportPages.finishPage(deductionsHtml);

                Uri deductionsUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "old_tax_deduction_report.html", deductionsHtml.toString());

                if(deductionsUri != null)
                {
                    filesList.add(deductionsUri);
                }

                // New Tax System - Income Tax Report

                StringBuilder newTaxHtml = new StringBuilder();

                // The new-regime page reads only the TaxCalculator2 in taxResult, as filled by
                // calculateTax. Its personal details come from its own profile field rather than
                // from taxInput.
                TaxCalculator2 newTaxResult = (TaxCalculator2) taxResult;

                PersonalDetails newTaxPersonalDetails = (PersonalDetails) newTaxResult.profile;

                LinkedHashMap<String, String> newTaxMap = new LinkedHashMap<>();

                EffectUtils.putText(new StringBuilder("Income Tax Report - FY "), newTaxPersonalDetails.financialYear, newTaxMap, "Header1");

                newTaxMap.put("Header2", "Personal Details");
                newTaxMap.put("Age Group", newTaxPersonalDetails.ageGroup);
                newTaxMap.put("Place of residence", newTaxPersonalDetails.residence);
                newTaxMap.put("Number of children", newTaxPersonalDetails.childrenCount);

                newTaxMap.put("Divider3", "Divider");
                newTaxMap.put("Header4", "Income Details");

                // Income rows are salaryIncome, propertyIncome, lanvaRaIncome, businessIncome and
                // otherSourcesIncome, with totalIncome as A.
                value = EffectUtils.putAmount("Income from Other Sources", "Rs. ",
                        EffectUtils.putAmount("Income from Business", "Rs. ",
                        EffectUtils.putAmount("Income from Capital Gains", "Rs. ",
                        EffectUtils.putAmount("Income from Property", "Rs. ",
                        EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), newTaxResult.salaryIncome, newTaxMap),
                        newTaxResult.propertyIncome, newTaxMap), newTaxResult.lanvaRaIncome, newTaxMap),
                        newTaxResult.businessIncome, newTaxMap), newTaxResult.otherSourcesIncome, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.totalIncome, value, newTaxMap, "Total Income (A)");

                newTaxMap.put("Divider5", "Divider");
                newTaxMap.put("Header6", "Exemption Details");

                // Only two exemptions exist here, transportExemption and conveyanceExemption.
                // totalDeductions holds their sum, which calculateTax computed as netSalary.
                value = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                        EffectUtils.putAmount("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), newTaxResult.transportExemption, newTaxMap),
                        newTaxResult.conveyanceExemption, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.totalDeductions, value, newTaxMap, "Total Exemption (B)");

                newTaxMap.put("Divider7", "Divider");
                newTaxMap.put("Header8", "Deduction Details");

                // NPS (npsDeduction) and other deductions, totalled by taxLiability, which
                // calculateTax set from dedSection16.
                value = EffectUtils.putAmount("Other Deductions", "Rs. ",
                        EffectUtils.putAmount("NPS Deductions", "Rs. ", new StringBuilder("Rs. "), newTaxResult.npsDeduction, newTaxMap),
                        newTaxResult.otherDeductions, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.taxLiability, value, newTaxMap, "Total Deductions (C)");

                newTaxMap.put("Divider9", "Divider");
                newTaxMap.put("Header10", "Net Taxable Income");

                // netTaxableIncome is A − B − C from calculateTax; this regime has no D or E
                // terms.
                EffectUtils.putAmountEntry(newTaxResult.netTaxableIncome, new StringBuilder("Rs. "), newTaxMap, "Net Taxable Income (A - B - C)");

                newTaxMap.put("Divider11", "Divider");
                newTaxMap.put("Header12", "Tax Slabs");

                // Seven slab rows are always listed, unlike the old page's optional fourth.
                // Several amounts and labels need casts because their declared types differ from
                // BigDecimal and String.
                EffectUtils.putAmountEntry((BigDecimal) newTaxResult.slabAmount1, new StringBuilder("Rs. "), newTaxMap, newTaxResult.slabLabel1);
                EffectUtils.putAmountEntry((BigDecimal) newTaxResult.slabAmount2, new StringBuilder("Rs. "), newTaxMap, newTaxResult.slabLabel2);
                EffectUtils.putAmountEntry((BigDecimal) newTaxResult.slabAmount3, new StringBuilder("Rs. "), newTaxMap, newTaxResult.slabLabel3);
                EffectUtils.putAmountEntry((BigDecimal) newTaxResult.slabAmount4, new StringBuilder("Rs. "), newTaxMap, (String) newTaxResult.slabLabel4);
                EffectUtils.putAmountEntry(newTaxResult.slabAmount5, new StringBuilder("Rs. "), newTaxMap, (String) newTaxResult.slabLabel5);
                EffectUtils.putAmountEntry(newTaxResult.slabAmount6, new StringBuilder("Rs. "), newTaxMap, (String) newTaxResult.slabLabel6);

                value = EffectUtils.putAmount((String) newTaxResult.slabLabel7, "Rs. ", new StringBuilder("Rs. "), newTaxResult.slabAmount7, newTaxMap);

                // slabTax is Total Tax (F). When agriculture income was brought in, calculateTax
                // stored here the tax on net income plus agriculture income, and put the remainder
                // after subtraction in taxAfterAgricultureExemption.
                EffectUtils.putAmountEntry(newTaxResult.slabTax, value, newTaxMap, "Total Tax (F)");

                // agricultureExemption can be non-zero only when calculateTax's agriculture branch
                // ran, because otherwise it keeps its initial zero. It gates the G rows here and
                // the G labels below.
                if(newTaxResult.agricultureExemption.compareTo(BigDecimal.ZERO) == 1)
                {
                    newTaxMap.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatAmount(newTaxResult.agricultureExemption));

                    newTaxMap.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatAmount(newTaxResult.taxAfterAgricultureExemption));
                }

                newTaxMap.put("Divider13", "Divider");
                newTaxMap.put("Header14", "Tax Rebate");

                EffectUtils.putAmountThenEntry(newTaxResult.taxRebate, newTaxMap, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");

                // Same additional-tax layout as the old page, fed from the new buckets:
                // stcgAmount/stcgTax, ltcgAmount20/ltcgTax20, ltcgAmount10/ltcgTax10 and
                // ltcgEquityAmount/ltcgEquityTax, with lottery income taken from limitDetails.
                value = EffectUtils.putAmount("Income from Lottery, puzzles", "Rs. ",
                        EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain Equity (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 10%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG)", "Rs. ",
                        EffectUtils.putAmount("LTCG tax at 20%", "Rs. ",
                        EffectUtils.putAmount("Long Term Capital Gain (LTCG) ", "Rs. ",
                        EffectUtils.putAmount("STCG tax at 15%", "Rs. ",
                        EffectUtils.putAmount("Short Term Capital Gain (STCG)", "Rs. ",
                        EffectUtils.putAndStart(newTaxMap, "Header16", "Additional Taxes", "Rs. "), newTaxResult.stcgAmount, newTaxMap),
                        newTaxResult.stcgTax, newTaxMap), newTaxResult.ltcgAmount20, newTaxMap), newTaxResult.ltcgTax20, newTaxMap),
                        newTaxResult.ltcgAmount10, newTaxMap), newTaxResult.ltcgTax10, newTaxMap), newTaxResult.ltcgEquityAmount, newTaxMap),
                        newTaxResult.ltcgEquityTax, newTaxMap), ((Yield) newTaxResult.limitDetails).other, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.lotteryTax, value, newTaxMap, "Lottery, puzzles at 30%");

                EffectUtils.putAmountThenEntry(newTaxResult.additionalTaxTotal, newTaxMap, "Additional Taxes Total (I)", "Divider17", "Divider");

                value = EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                        EffectUtils.putAndStart(newTaxMap, "Header18", "Surcharge & Cess", "Rs. "), newTaxResult.surcharge, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.cess, value, newTaxMap, "Health and Education Cess (K)");

                newTaxMap.put("Divider19", "Divider");
                newTaxMap.put("Header20", "Tax Liability");

                EffectUtils.putAmountEntry(newTaxResult.tdsDeducted, new StringBuilder("Rs. "), newTaxMap, "Tax (TDS) already deducted (L)");

                // refund and taxAmount are never both positive. calculateTax sets refund only when
                // the tax after TDS went negative, and then it zeroes taxAmount.
                if(newTaxResult.refund.compareTo(BigDecimal.ZERO) == 1)
                {
                    if(newTaxResult.agricultureExemption.compareTo(BigDecimal.ZERO) == 1)
                    {
                        EffectUtils.putAmountEntry(newTaxResult.refund, new StringBuilder("Rs. "), newTaxMap, "Tax Refund (G - H + I + J + K - L)");
                    }
                    else
                    {
                        EffectUtils.putAmountEntry(newTaxResult.refund, new StringBuilder("Rs. "), newTaxMap, "Tax Refund (F - H + I + J + K - L)");
                    }
                }
                else
                {
                    if(newTaxResult.agricultureExemption.compareTo(BigDecimal.ZERO) == 1)
                    {
                        EffectUtils.putAmountEntry(newTaxResult.taxAmount, new StringBuilder("Rs. "), newTaxMap, "Tax to be paid (G - H + I + J + K - L)");
                    }
                    else
                    {
                        EffectUtils.putAmountEntry(newTaxResult.taxAmount, new StringBuilder("Rs. "), newTaxMap, "Tax to be paid (F - H + I + J + K - L)");
                    }
                }

                newTaxMap.put("Divider21", "Divider");
                newTaxMap.put("Header22", "Capital Loss to be carried forward");

                value = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), newTaxResult.shortTermLossCarried, newTaxMap);

                EffectUtils.putAmountEntry(newTaxResult.longTermLossCarried, value, newTaxMap, "Long Term Capital Loss");

                newTaxMap.put("Divider23", "Divider");

                // This page is assembled inline, and the loop below applies the key convention the
                // report maps follow. A key containing Header becomes a full-width header cell,
                // one containing Divider becomes a blank spacer row, and any other key becomes a
                // right-aligned label and value pair.
                MoneyMath.appendFour("<html>", "<head>", "<title>New Tax System - Income Tax Report</title>", "</head>", newTaxHtml);

                newTaxHtml.append("<body>");
                newTaxHtml.append("<h1 align=\"center\">New Tax System - Income Tax Report</h1>");
                newTaxHtml.append("<table border=\"1\" align=\"center\">");

                for(Map.Entry<String, String> entry : newTaxMap.entrySet())
                {
                    String key = entry.getKey();

                    String entryValue = entry.getValue();

                    // Matching uses contains, so a key with Header or Divider anywhere in it takes
                    // these branches. Data labels must avoid both words or they will render as
                    // headers or spacers.
                    if(key.contains("Header"))
                    {
                        EffectUtils.appendThree("<tr> <th colspan=2>", entryValue, "</th> </tr>", newTaxHtml);

                        continue;
                    }

                    if(key.contains("Divider"))
                    {
                        newTaxHtml.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");

                        continue;
                    }

                    newTaxHtml.append("<tr>");
                    newTaxHtml.append("<td align=\"right\">" + key + "</td>");

                    EffectUtils.appendFour("<td align=\"right\">", entryValue, "</td>", "</tr>", newTaxHtml);
                }

                newTaxHtml.append("</table>");
                newTaxHtml.append("</html>");

                ReportPages.finishPage(newTaxHtml);

                Uri newTaxUri = CompatUtils.saveHtmlFile(incomeTaxFY2021Activity, "new_income_tax_report.html", newTaxHtml.toString());

                if(newTaxUri != null)
                {
                    filesList.add(newTaxUri);
                }

                // The list becomes the AsyncTask result and arrives in onPostExecute case 0.
                return filesList;
            }

            case 1:
                // Returns the six row lists that onPostExecute case 1 attaches to the screen.
                return buildReports(objects);

            case 2:
                // calculateTax changes taxInput and taxResult in place and returns null;
                // onPostExecute case 2 reads those two objects directly.
                return calculateTax(objects);

            default:
                // The cast needs the array passed to execute to be a Budget[] itself, not an
                // Object[] holding Budgets. Only budgets[0] is read, so an empty array fails with
                // ArrayIndexOutOfBoundsException.
                Budget[] budgets = (Budget[]) objects;

                Snapshot2 loan = new Snapshot2();

                // For this task taxResult carries the loan name.
                loan.name = (String) taxResult;

                loan.kind = "B";

                loan.version = budgets[0].version;
                loan.principal = budgets[0].limit;
                loan.interest = budgets[0].spent;
                loan.term = budgets[0].startDay;
                // endDay is stored as text in code.
                loan.code = String.valueOf(budgets[0].endDay);
                // Both timestamps are taken at save time, so each saved loan starts with created
                // equal to updated.
                loan.created = new Date();
                loan.updated = new Date();
                loan.total = budgets[0].remaining;
                loan.decimals = budgets[0].precision;

                ((TaxDatabaseHelper) taxInput).saveLoanMaster(loan);

                // Nothing is returned; the default branch of onPostExecute reads the name from
                // taxResult instead.
                return null;
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned, which is why every view
     * update in this class happens here.
     */
    @Override
    public final void onPostExecute(Object results)
    {
        switch(taskType)
        {
            case 0:
            {
                // May hold fewer than six Uris if some pages failed to save.
                ArrayList filesList = (ArrayList) results;

                // Passes the activity, the subject line and the saved files to the sharing helper.
                c5_2.shareReports((IncomeTaxFY2021Activity) activity, "Income Tax Calculator Reports for FY 2020-21", filesList);

                return;
            }

            case 1:
            {
                // Indexes 0 to 5 follow the order in which buildReports adds the lists: old-regime
                // tax, capital gains, income, exemptions, deductions and new-regime tax.
                ArrayList reports = (ArrayList) results;

                IncomeTaxFY2021Activity incomeTaxFY2021Activity = (IncomeTaxFY2021Activity) activity;

                // The rows were created in doInBackground but are attached only here, on the main
                // thread. reportTable1 to reportTable6 are filled in list order.
                for(Object row : (ArrayList) reports.get(0))
                {
                    incomeTaxFY2021Activity.reportTable1.addView((TableRow) row);
                }

                for(Object row : (ArrayList) reports.get(1))
                {
                    incomeTaxFY2021Activity.reportTable2.addView((TableRow) row);
                }

                for(Object row : (ArrayList) reports.get(2))
                {
                    incomeTaxFY2021Activity.reportTable3.addView((TableRow) row);
                }

                for(Object row : (ArrayList) reports.get(3))
                {
                    incomeTaxFY2021Activity.reportTable4.addView((TableRow) row);
                }

                for(Object row : (ArrayList) reports.get(4))
                {
                    incomeTaxFY2021Activity.reportTable5.addView((TableRow) row);
                }

                for(Object row : (ArrayList) reports.get(5))
                {
                    incomeTaxFY2021Activity.reportTable6.addView((TableRow) row);
                }

                // Show the Old Tax System report first
                incomeTaxFY2021Activity.reportLayout.removeAllViews();

                // reportLayout is emptied first so it holds just this one table.
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable1);

                // Position 1 is selected together with table 1 being shown.
                incomeTaxFY2021Activity.reportTypeSpinner.setSelection(1);

                // Reset and Calculate are enabled here, once the calculate-then-build chain has
                // finished and the tables are populated.
                incomeTaxFY2021Activity.buttonReset.setEnabled(true);

                incomeTaxFY2021Activity.buttonCalculate.setEnabled(true);

                return;
            }

            case 2:
            {
                IncomeTaxFY2021Activity incomeTaxFY2021Activity = (IncomeTaxFY2021Activity) activity;

                // Task 2 returns null. Its results are the objects in taxInput and taxResult,
                // which calculateTax filled in place.
                LoanState input = (LoanState) taxInput;

                TaxCalculator2 result = (TaxCalculator2) taxResult;

                // Keep the Old Tax System results in the activity
                incomeTaxFY2021Activity.calculationHelper = input;

                // Keep the New Tax System results in the activity
                incomeTaxFY2021Activity.resultHolder = result;

                // Show tax results
                View layoutIncomeTaxResults = incomeTaxFY2021Activity.getLayoutInflater().inflate(R.layout.layout_it_fy2021_results, incomeTaxFY2021Activity.resultsLayout, false);

                // Passing false to inflate returns the view unattached, with its layout parameters
                // taken from resultsLayout, so this addView does the attaching. Each run adds
                // another results view to resultsLayout.
                incomeTaxFY2021Activity.resultsLayout.addView(layoutIncomeTaxResults);

                // Set Old Tax System Results

                TextView textOldTaxToBePaidString = layoutIncomeTaxResults.findViewById(R.id.textOldTaxToBePaidString);

                TextView textOldTaxToBePaid = layoutIncomeTaxResults.findViewById(R.id.textOldTaxToBePaid);

                TextView textOldTaxTotalIncome = layoutIncomeTaxResults.findViewById(R.id.textOldTaxTotalIncome);

                TextView textOldTaxTotalExemptions = layoutIncomeTaxResults.findViewById(R.id.textOldTaxTotalExemptions);

                TextView textOldTaxTotalDeductions = layoutIncomeTaxResults.findViewById(R.id.textOldTaxTotalDeductions);

                TextView textOldTaxResultsDescription = layoutIncomeTaxResults.findViewById(R.id.textOldTaxResultsDescription);

                // A refund takes precedence: a positive amount09 is shown as the refund, otherwise
                // amount08 is shown as tax to be paid, even when that is zero.
                if(incomeTaxFY2021Activity.calculationHelper.amount09.compareTo(BigDecimal.ZERO) == 1)
                {
                    textOldTaxToBePaidString.setText("Tax Refund");

                    textOldTaxToBePaid.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.calculationHelper.amount09));
                }
                else
                {
                    textOldTaxToBePaidString.setText("Tax to be Paid");

                    textOldTaxToBePaid.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.calculationHelper.amount08));
                }

                // amount01 is the total income, and amount02 and amount03 are the B and C totals
                // shown on the report. title is the summary text calculateTax copied.
                textOldTaxTotalIncome.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.calculationHelper.amount01));

                textOldTaxTotalExemptions.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.calculationHelper.amount02));

                textOldTaxTotalDeductions.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.calculationHelper.amount03));

                textOldTaxResultsDescription.setText(incomeTaxFY2021Activity.calculationHelper.title);

                // Set New Tax System Results

                TextView textNewTaxToBePaidString = layoutIncomeTaxResults.findViewById(R.id.textNewTaxToBePaidString);

                TextView textNewTaxToBePaid = layoutIncomeTaxResults.findViewById(R.id.textNewTaxToBePaid);

                TextView textNewTaxTotalIncome = layoutIncomeTaxResults.findViewById(R.id.textNewTaxTotalIncome);

                TextView textNewTaxTotalExemptions = layoutIncomeTaxResults.findViewById(R.id.textNewTaxTotalExemptions);

                TextView textNewTaxTotalDeductions = layoutIncomeTaxResults.findViewById(R.id.textNewTaxTotalDeductions);

                TextView textNewTaxResultsDescription = layoutIncomeTaxResults.findViewById(R.id.textNewTaxResultsDescription);

                // Same rule for the new regime: a positive refund wins, otherwise taxAmount is
                // shown.
                if(incomeTaxFY2021Activity.resultHolder.refund.compareTo(BigDecimal.ZERO) == 1)
                {
                    textNewTaxToBePaidString.setText("Tax Refund");

                    textNewTaxToBePaid.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.resultHolder.refund));
                }
                else
                {
                    textNewTaxToBePaidString.setText("Tax to be Paid");

                    textNewTaxToBePaid.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.resultHolder.taxAmount));
                }

                textNewTaxTotalIncome.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.resultHolder.totalIncome));

                // totalDeductions holds the exemption total and taxLiability the deduction total,
                // matching the B and C rows of the new-regime report.
                textNewTaxTotalExemptions.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.resultHolder.totalDeductions));

                textNewTaxTotalDeductions.setText(CurrencyFormatter.formatAmount(incomeTaxFY2021Activity.resultHolder.taxLiability));

                textNewTaxResultsDescription.setText(incomeTaxFY2021Activity.resultHolder.resultSummary);

                // Set Difference Amount
                TextView textDifferenceAmount = layoutIncomeTaxResults.findViewById(R.id.textDifferenceAmount);

                TextView textBestSystem = layoutIncomeTaxResults.findViewById(R.id.textBestSystem);

                TextView textDifferenceDescription = layoutIncomeTaxResults.findViewById(R.id.textDifferenceDescription);

                LoanState oldTaxCalculatorInput = incomeTaxFY2021Activity.calculationHelper;

                TaxCalculator2 newTaxCalculatorResult = incomeTaxFY2021Activity.resultHolder;

                // Each regime is reduced to one signed figure: the refund if positive, else minus
                // the tax to pay, else zero. Example: old pays 12,000 → −12,000, new pays 8,000 →
                // −8,000. The larger figure, −8,000, picks the New Tax System, and the difference
                // is −8,000 − (−12,000) = 4,000.
                BigDecimal oldTaxRefund = oldTaxCalculatorInput.amount09;

                BigDecimal oldTaxToBePaid = oldTaxCalculatorInput.amount08;

                BigDecimal newTaxRefund = newTaxCalculatorResult.refund;

                BigDecimal newTaxToBePaid = newTaxCalculatorResult.taxAmount;

                // Tax to be paid counts as a negative refund
                if(oldTaxRefund.compareTo(BigDecimal.ZERO) != 1)
                {
                    if(oldTaxToBePaid.compareTo(BigDecimal.ZERO) == 1)
                    {
                        // scaleBy with "-1" negates the amount, so a tax to pay counts below any
                        // refund.
                        oldTaxRefund = MoneyMath.scaleBy("-1", oldTaxToBePaid);
                    }
                    else
                    {
                        // Neither a refund nor a tax to pay means this regime's figure is zero.
                        oldTaxRefund = BigDecimal.ZERO;
                    }
                }

                if(newTaxRefund.compareTo(BigDecimal.ZERO) != 1)
                {
                    if(newTaxToBePaid.compareTo(BigDecimal.ZERO) == 1)
                    {
                        // Same negation for the new regime.
                        newTaxRefund = MoneyMath.scaleBy("-1", newTaxToBePaid);
                    }
                    else
                    {
                        newTaxRefund = BigDecimal.ZERO;
                    }
                }

                BigDecimal differenceAmount;

                String bestSystem;

                String differenceDescription;

                // compareTo ignores scale, so 100 and 100.00 count as equal and give the Both
                // result with a zero difference.
                if(oldTaxRefund.compareTo(newTaxRefund) == 0)
                {
                    bestSystem = "Both";

                    differenceDescription = "Both Old Tax System and New Tax System are equal for the given inputs. So, you can choose any one of your choice.";

                    differenceAmount = BigDecimal.ZERO;
                }
                else
                {
                    // The larger signed figure wins, compared as doubles. When the old figure
                    // equals that maximum, the old regime is chosen.
                    double selectedAmount = Math.max(oldTaxRefund.doubleValue(), newTaxRefund.doubleValue());

                    if(selectedAmount == oldTaxRefund.doubleValue())
                    {
                        bestSystem = "Old Tax System";

                        differenceDescription = "Old Tax System is better than the New Tax System for the given inputs.";

                        // In both branches the difference is winner minus loser, so it is never
                        // negative.
                        differenceAmount = oldTaxRefund.subtract(newTaxRefund);
                    }
                    else
                    {
                        bestSystem = "New Tax System";

                        differenceDescription = "New Tax System is better than the Old Tax System for the given inputs.";

                        differenceAmount = newTaxRefund.subtract(oldTaxRefund);
                    }
                }

                // The difference is formatted like the other amounts on this screen.
                textDifferenceAmount.setText(CurrencyFormatter.formatAmount(differenceAmount));

                textBestSystem.setText(bestSystem);

                textDifferenceDescription.setText(differenceDescription);

                // Bind Button click listener
                Button buttonIncomeTaxEmail = layoutIncomeTaxResults.findViewById(R.id.buttonIncomeTaxEmail);

                View.OnClickListener onClickListener = new IncomeTaxFY2021ClickListener(incomeTaxFY2021Activity, 3);

                buttonIncomeTaxEmail.setOnClickListener(onClickListener);

                // Load MediumRectangle Banner Ad
                AdView mAdView = layoutIncomeTaxResults.findViewById(R.id.adViewMediumRect);

                i4_2.loadBanner(mAdView);

                // Build the report tables in the background

                LoanState oldTaxInput = incomeTaxFY2021Activity.calculationHelper;

                TaxCalculator2 oldTaxResult = incomeTaxFY2021Activity.resultHolder;

                // A new instance is needed because an AsyncTask can be executed only once. It gets
                // the same two objects, now filled by calculateTax, so buildReports sees the
                // calculated amounts.
                TaxReportTask3 taxReportTask = new TaxReportTask3(1);

                taxReportTask.activity = incomeTaxFY2021Activity;

                taxReportTask.taxInput = oldTaxInput;

                taxReportTask.taxResult = oldTaxResult;

                // An empty Void array is passed; buildReports does not read its argument.
                taxReportTask.execute(new Void[0]);

                return;
            }

            default:
            {
                // In the default task, activity must be a LoanActivity.
                LoanActivity loanActivity = (LoanActivity) activity;

                // The name set in taxResult before execute is used both to select the new loan and
                // in the toast text.
                String name = (String) taxResult;

                // Load Loan List
                loanActivity.loadLoans();

                // Select newly added loan item
                loanActivity.loanType = name;

                // Show success Toast Message
                Toast toast = Toast.makeText(loanActivity, "\"" + name + "\" was saved successfully.", Toast.LENGTH_SHORT);

                toast.show();
            }
        }
    }

    // --------------------
    // Private methods
    // --------------------

    /**
     * Builds the table rows of the six on-screen reports.
     */

    private final Object buildReports(Object[] objects)
    {
        // Receives six ArrayList<TableRow> entries in the fixed order that onPostExecute case 1
        // depends on. Changing the order here means changing it there too.
        ArrayList<Object> filesList = new ArrayList<>();

        // The activity is passed with each finished map to ReportBuilder.appendPlainMonthlyRows,
        // which creates the row views.
        IncomeTaxFY2021Activity incomeTaxFY2021Activity = (IncomeTaxFY2021Activity) activity;

        LoanState taxInput = (LoanState) this.taxInput;

        PersonalDetails personalDetails = (PersonalDetails) taxInput.engine;

        // Build Old Tax System Report

        ArrayList<TableRow> itemRows = new ArrayList<>();

        // mapOf seeds the map with an Old Tax System header and a divider ahead of the FY header,
        // which the HTML version does not have.
        LinkedHashMap<String, String> itemsMap = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");

        EffectUtils.putText(new StringBuilder("Income Tax Report : FY "), personalDetails.financialYear, itemsMap, "Header3");

        itemsMap.put("Divider4", "Divider");

        // Personal Details

        itemsMap.put("Header5", "Personal Details");

        itemsMap.put("Age Group", personalDetails.ageGroup);

        // Screen labels are broken with "\n", and the matching value gets the same trailing
        // newlines. Here "Place of residence\n" pairs with residence + "\n".
        TableViews.putTextWithSuffix(new StringBuilder(), personalDetails.residence, "\n", itemsMap, "Place of residence\n");

        itemsMap.put("Number of children", personalDetails.childrenCount);

        // Add Income Details

        itemsMap.put("Divider6", "Divider");

        itemsMap.put("Header7", "Income Details");

        // The Salary and Property rows go in through putAmount. Capital Gains is put directly, as
        // the returned builder with amount13 and a newline appended, under a two-line label. Other
        // Sources below repeats this with amount16.
        itemsMap.put("Income from \nCapital Gains",
                EffectUtils.putAmount("Income from Property", "Rs. ",
                EffectUtils.putAmount("Income from Salary", "Rs. ", new StringBuilder("Rs. "), taxInput.amount10, itemsMap),
                taxInput.amount11, itemsMap).append(CurrencyFormatter.format(taxInput.amount13)).append("\n").toString());

        itemsMap.put("Income from \nOther Sources",
                EffectUtils.putAmount("Income from Business", "Rs. ", new StringBuilder("Rs. "), taxInput.amount14, itemsMap)
                .append(CurrencyFormatter.format(taxInput.amount16)).append("\n").toString());

        // Unlike the HTML page, Total Income starts from a fresh builder here.
        EffectUtils.putAmountEntry(taxInput.amount01, new StringBuilder("Rs. "), itemsMap, "Total Income (A)");

        // Add Exemption Details

        itemsMap.put("Divider8", "Divider");

        itemsMap.put("Header9", "Exemption Details");

        StringBuilder value = EffectUtils.putAmount("Conveyance Exemption", "Rs. ",
                EffectUtils.putAmount("Uniform Bills", "Rs. ",
                EffectUtils.putAmount("Children Education", "Rs. ",
                EffectUtils.putAmount("Leave Travel (LTA)", "Rs. ",
                EffectUtils.putAmount("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), taxInput.amount17, itemsMap),
                taxInput.amount18, itemsMap), taxInput.amount19, itemsMap), taxInput.amount20, itemsMap), taxInput.amount21, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount02, value, itemsMap, "Total Exemption (B)");

        // Add Deduction Details

        itemsMap.put("Divider10", "Divider");

        itemsMap.put("Header11", "Deduction Details");

        value = EffectUtils.putAmount("Other Deductions", "Rs. ",
                EffectUtils.putAmount("NPS Deductions", "Rs. ",
                EffectUtils.putAmount("Section 80C", "Rs. ",
                EffectUtils.putAmount("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), taxInput.amount26, itemsMap),
                taxInput.amount22, itemsMap), taxInput.amount23, itemsMap), taxInput.amount25, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount03, value, itemsMap, "Total Deductions (C)");

        // Add Net Taxable Income

        itemsMap.put("Divider12", "Divider");

        itemsMap.put("Header13", "Net Taxable Income");

        // The D and E rows go in first through the chain. putAmountWithSuffix then writes amount04
        // under the two-line Net Taxable Income label, with "\n" as the suffix.
        TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C - D - E)",
                EffectUtils.putAmount("Donations Paid (E) ", "Rs. ",
                EffectUtils.putAmount("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), taxInput.amount28, itemsMap),
                taxInput.amount27, itemsMap), taxInput.amount04, itemsMap);

        // Set Income Tax Slabs
        itemsMap.put("Divider14", "Divider");

        itemsMap.put("Header15", "Tax Slabs");

        // The slab rows use the same label and amount pairs as the HTML page, each with a newline
        // suffix; labelD again gates the fourth row.
        TableViews.putAmountWithSuffix("\n", taxInput.labelA, new StringBuilder("Rs. "), taxInput.amount42, itemsMap);

        TableViews.putAmountWithSuffix("\n", taxInput.labelB, new StringBuilder("Rs. "), taxInput.amount43, itemsMap);

        TableViews.putAmountWithSuffix("\n", taxInput.labelC, new StringBuilder("Rs. "), taxInput.amount44, itemsMap);

        if(!taxInput.labelD.isEmpty())
        {
            TableViews.putAmountWithSuffix("\n", taxInput.labelD, new StringBuilder("Rs. "), taxInput.amount45, itemsMap);
        }

        EffectUtils.putAmountEntry((BigDecimal) taxInput.extraA, new StringBuilder("Rs. "), itemsMap, "Total Tax (F)");

        if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
        {
            // The agriculture rows add one and then two trailing newlines to match their two-line
            // and three-line labels.
            TableViews.putFormattedWithSuffix("\n", "Tax exempted on\nAgriculture Income", (BigDecimal) taxInput.extraB, itemsMap);

            TableViews.putFormattedWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", (BigDecimal) taxInput.extraC, itemsMap);
        }

        // Tax Rebate
        itemsMap.put("Divider16", "Divider");

        itemsMap.put("Header17", "Tax Rebate");

        TableViews.putFormattedWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", taxInput.amount05, itemsMap);

        // Build Additional Taxes Details

        itemsMap.put("Divider18", "Divider");

        itemsMap.put("Header19", "Additional Taxes");

        // STCG Amount

        itemsMap.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.format(taxInput.amount36) + "\n");

        // This key ends with a space and the one below does not, which keeps the two LTCG rows as
        // separate map entries.
        itemsMap.put("Long Term Capital Gain\n(LTCG) ",
                EffectUtils.putAmount("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), taxInput.amount31, itemsMap)
                .append(CurrencyFormatter.format(taxInput.amount38)).append("\n").toString());

        itemsMap.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.putAmount("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), taxInput.amount33, itemsMap)
                .append(CurrencyFormatter.format(taxInput.amount37)).append("\n").toString());

        itemsMap.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.putAmount("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), taxInput.amount32, itemsMap)
                .append(CurrencyFormatter.format(taxInput.amount39)).append("\n").toString());

        itemsMap.put("Income from\nLottery, puzzles",
                EffectUtils.putAmount("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), taxInput.amount34, itemsMap)
                .append(CurrencyFormatter.format(((Yield) taxInput.periodTable).other)).append("\n").toString());

        // Build Additional Taxes Total Amount

        EffectUtils.putAmountEntry(taxInput.amount30, new StringBuilder("Rs. "), itemsMap, "Lottery, puzzles at 30%");

        // amount35 is the additional taxes total; this call also receives the Divider20 key.
        EffectUtils.putAmountThenEntry(taxInput.amount35, itemsMap, "Additional Taxes Total (I)", "Divider20", "Divider");

        // Build Surcharge and Cess Details

        TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
                EffectUtils.putAmount("Surcharge (J)", "Rs. ",
                EffectUtils.putAndStart(itemsMap, "Header21", "Surcharge & Cess", "Rs. "), taxInput.amount06, itemsMap),
                taxInput.amount07, itemsMap);

        // Build Tax Liability Details

        itemsMap.put("Divider22", "Divider");

        itemsMap.put("Header23", "Tax Liability");

        TableViews.putAmountWithSuffix("\n", "Tax (TDS) \nalready deducted (L)", new StringBuilder("Rs. "), taxInput.amount29, itemsMap);

        // Same four-way choice as the HTML page: amount09 picks refund or tax to pay, and amount15
        // picks the G or F label.
        if(taxInput.amount09.compareTo(BigDecimal.ZERO) == 1)
        {
            if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
            {
                TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), taxInput.amount09, itemsMap);
            }
            else
            {
                TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), taxInput.amount09, itemsMap);
            }
        }
        else
        {
            if(taxInput.amount15.compareTo(BigDecimal.ZERO) == 1)
            {
                TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), taxInput.amount08, itemsMap);
            }
            else
            {
                TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), taxInput.amount08, itemsMap);
            }
        }

        // Build Capital Loss Details

        itemsMap.put("Divider24", "Divider");

        itemsMap.put("Header25", "Capital Loss to be carried forward");

        value = EffectUtils.putAmount("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), taxInput.amount40, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount41, value, itemsMap, "Long Term Capital Loss");

        // Build Property Loss Details

        itemsMap.put("Divider26", "Divider");

        itemsMap.put("Header27", "Property Loss to be carried forward");

        EffectUtils.putAmountEntry(taxInput.amount12, new StringBuilder("Rs. "), itemsMap, "Rental Property Loss");

        itemsMap.put("Divider28", "Divider");

        // Turns the finished map into TableRow views appended to itemRows. It is called once per
        // map, so each map must be complete before this call.
        ReportBuilder.appendPlainMonthlyRows(incomeTaxFY2021Activity, itemRows, itemsMap);

        // Index 0: old-regime tax rows.
        filesList.add(itemRows);

        // Show Capital Gain Details

        itemRows = new ArrayList<>();

        int reportNumber = 1;

        // Same record layout as the HTML capital-gains page, plus a Divider0 after the FY header
        // and newline-padded labels for the screen.
        for(Object item : taxInput.entries)
        {
            ScheduleRecord record = (ScheduleRecord) item;

            itemsMap = new LinkedHashMap<>();

            if(reportNumber == 1)
            {
                EffectUtils.putText(new StringBuilder("Capital Gains Report : FY "), personalDetails.financialYear, itemsMap, "Header0");

                itemsMap.put("Divider0", "Divider");
            }

            EffectUtils.putText(EffectUtils.numbered(reportNumber, "(", ") Asset Type - "), record.cycleName, itemsMap, "Header1");

            switch(record.runCount)
            {
                case 0:
                case 1:
                    itemsMap.put("Number of Shares", String.valueOf(record.cycleLength));

                    break;

                case 2:
                case 3:
                    itemsMap.put("Number of Units", String.valueOf(record.cycleLength));

                    break;

                case 6:
                case 7:
                    itemsMap.put("Number of Bonds", String.valueOf(record.cycleLength));
            }

            // Buy Section
            itemsMap.put("Header2", "Purchase Details");

            SimpleDateFormat dateFormat = DateFormats.displayFormat;

            StringBuilder lanvaRaRow = EffectUtils.putAmount("Purchase Expenses", "Rs. ",
                    EffectUtils.putAmount("Purchase Cost", "Rs. ",
                    TableViews.putDate(dateFormat, record.nextRun, itemsMap, "Purchase Date", "Rs. "), record.cycleAmount, itemsMap),
                    record.cycleTotal, itemsMap);

            EffectUtils.putAmountEntry(record.cycleMargin, lanvaRaRow, itemsMap, "Total Purchase Cost");

            if(record.active)
            {
                EffectUtils.putAmountEntry(record.cycleSurcharge, new StringBuilder("Rs. "), itemsMap, "Indexed Total Purchase Cost");
            }

            int headerIndex;

            if(record.paused)
            {
                TableViews.putAmountWithSuffix("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                        EffectUtils.putAndStart(itemsMap, "Header3", "Fair Market Value (FMV)", "Rs. "), record.cycleReserve, itemsMap);

                headerIndex = 4;
            }
            else
            {
                headerIndex = 3;
            }

            if(record.runCount == 4)
            {
                TableViews.putNumberedKey(new StringBuilder("Header"), headerIndex, itemsMap, "Improvement Details");

                lanvaRaRow = TableViews.putDate(dateFormat, record.createdOn, itemsMap, "Improvement Date", "Rs. ");

                EffectUtils.putAmountEntry(record.cycleBalance, lanvaRaRow, itemsMap, "Improvement Cost");

                if(record.active)
                {
                    EffectUtils.putAmountEntry(record.cycleFloor, new StringBuilder("Rs. "), itemsMap, "Indexed Improvement Cost");
                }

                headerIndex++;
            }

            // Sell Section
            TableViews.putNumberedKey(new StringBuilder("Header"), headerIndex, itemsMap, "Sale Details");

            lanvaRaRow = EffectUtils.putAmount("Net Sold Price", "Header",
                    EffectUtils.putAmount("Sold Expenses", "Rs. ",
                    EffectUtils.putAmount("Sold Price", "Rs. ",
                    TableViews.putDate(dateFormat, record.lastRun, itemsMap, "Sold Date", "Rs. "), record.cycleRate, itemsMap),
                    record.cycleFee, itemsMap), record.cycleCeiling, itemsMap);

            // Capital Gain Section
            TableViews.putNumberedKey(lanvaRaRow, headerIndex + 1, itemsMap, "Capital Gain");

            // concat adds the newline that balances the two-line label.
            itemsMap.put("Period between\nPurchase and Sale", DecimalParser.getNumberOfDaysString(record.cycleVersion).concat("\n"));

            TableViews.putTextWithSuffix(new StringBuilder(), record.cycleNote, "\n", itemsMap, "Capital Gain Type\n");

            String[] gainTypes = LanvaRaConstants.gainLossLabels;

            if(record.cycleNote.contains(gainTypes[0]))
            {
                EffectUtils.putAmountEntry(record.cycleTax, new StringBuilder("Rs. "), itemsMap, "Capital Gain Amount");

                if((record.runCount == 0 || record.runCount == 2) && record.cycleNote.contains("Long Term"))
                {
                    EffectUtils.putAmountEntry(record.cycleDiscount, new StringBuilder("Rs. "), itemsMap, "Taxable Capital Gain Amount");
                }
            }
            else if(record.cycleNote.contains(gainTypes[1]))
            {
                TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.cycleTax, itemsMap);
            }

            // Draw white space between rows
            reportNumber = TableViews.putDividerAndNext("Divider", headerIndex + 2, itemsMap, "Divider", reportNumber, 1);

            ReportBuilder.appendPlainMonthlyRows(incomeTaxFY2021Activity, itemRows, itemsMap);
        }

        // Index 1: capital-gain rows from every record, in entries order.
        filesList.add(itemRows);

        // Show Income Details

        itemRows = new ArrayList<>();

        itemsMap = new LinkedHashMap<>();

        Schedule3 salary = (Schedule3) taxInput.rateTable;

        Quad property = (Quad) taxInput.scheduleHelper;

        Pair2 business = (Pair2) taxInput.feeTable;

        Yield otherSources = (Yield) taxInput.periodTable;

        EffectUtils.putText(new StringBuilder("Income Report : FY "), personalDetails.financialYear, itemsMap, "Header1");

        itemsMap.put("Divider2", "Divider");

        // Add Income from Salary
        itemsMap.put("Header3", "Income from Salary");

        value = EffectUtils.putAmount("Other Allowance", "Rs. ",
                EffectUtils.putAmount("Uniform Allowance", "Rs. ",
                EffectUtils.putAmount("Children Education Allowance", "Rs. ",
                EffectUtils.putAmount("Conveyance Allowance", "Rs. ",
                EffectUtils.putAmount("Transport Allowance", "Rs. ",
                EffectUtils.putAmount("Medical Allowance", "Rs. ",
                EffectUtils.putAmount("LTA (Leave Travel Allowance)", "Rs. ",
                EffectUtils.putAmount("HRA (House Rent Allowance)", "Rs. ",
                EffectUtils.putAmount("DA (Dearness Allowance)", "Rs. ",
                EffectUtils.putAmount("Basic Pay", "Rs. ", new StringBuilder("Rs. "), salary.termA, itemsMap),
                salary.termB, itemsMap), salary.termC, itemsMap), salary.termD, itemsMap), salary.termE, itemsMap),
                salary.termF, itemsMap), salary.termG, itemsMap), salary.termH, itemsMap), salary.termI, itemsMap),
                salary.termJ, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount10, value, itemsMap, "Total (A)");

        // Add Property Details
        itemsMap.put("Divider4", "Divider");

        itemsMap.put("Header5", "Income from Property");

        // The loan-interest row is put directly, as the text returned for the Standard Deduction
        // row with property.fourth appended.
        itemsMap.put("Property Loan\nInterest Paid",
                EffectUtils.putAmount("Standard Deduction", "Rs. ",
                EffectUtils.putAmount("Municipal Tax Paid", "Rs. ",
                EffectUtils.putAmount("Rent Received", "Rs. ", new StringBuilder("Rs. "), property.first, itemsMap),
                property.second, itemsMap), property.third, itemsMap)
                .append(CurrencyFormatter.format(property.fourth)).append("\n").toString());

        // Total (B) starts from a fresh builder because the builder above was spent on the direct
        // put.
        EffectUtils.putAmountEntry(taxInput.amount11, new StringBuilder("Rs. "), itemsMap, "Total (B)");

        // Add Capital Gain Details
        itemsMap.put("Divider6", "Divider");

        itemsMap.put("Header7", "Income from Capital Gains");

        // Two trailing newlines for a three-line label.
        itemsMap.put("Short Term Capital Gain\n(not covered under\nSection 111A)", "Rs. " + CurrencyFormatter.format(taxInput.amount13) + "\n\n");

        EffectUtils.putAmountEntry(taxInput.amount13, new StringBuilder("Rs. "), itemsMap, "Total (C)");

        // Add Business Income Details
        itemsMap.put("Divider8", "Divider");

        itemsMap.put("Header9", "Income from Business or Profession");

        value = EffectUtils.putAmount("Expenses Incurred", "Rs. ",
                EffectUtils.putAmount("Income earned", "Rs. ", new StringBuilder("Rs. "), business.minValue, itemsMap),
                business.maxValue, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount14, value, itemsMap, "Total (D)");

        // Add Other Income Details
        itemsMap.put("Divider10", "Divider");

        itemsMap.put("Header11", "Income from Other Sources");

        EffectUtils.putAmountEntry(otherSources.principal, new StringBuilder("Rs. "), itemsMap, "Savings Bank (SB) Interest");

        itemsMap.put("FD and RD Account Interest", CurrencyFormatter.formatAmount(otherSources.interest));

        itemsMap.put("Dividends from \nShares & Mutual Funds", CurrencyFormatter.formatAmount(otherSources.fees).concat("\n"));

        itemsMap.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling", "Rs. " + CurrencyFormatter.format(otherSources.other) + "\n\n");

        value = EffectUtils.putAmount("Any other Income", "Rs. ", new StringBuilder("Rs. "), otherSources.tax, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount16, value, itemsMap, "Total (E)");

        value = EffectUtils.putAndStart(itemsMap, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");

        EffectUtils.putAmountEntry(taxInput.amount01, value, itemsMap, "Header13");

        ReportBuilder.appendPlainMonthlyRows(incomeTaxFY2021Activity, itemRows, itemsMap);

        // Index 2: income rows.
        filesList.add(itemRows);

        // Show Exemptions Details

        itemRows = new ArrayList<>();

        Balances exemptionDetails = (Balances) taxInput.rounding;

        // The exemptions and deductions pages start with the Old Tax System header seeded by
        // mapOf; the income page does not.
        itemsMap = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");

        EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), personalDetails.financialYear, itemsMap, "Header3");

        itemsMap.put("Divider4", "Divider");

        // Add HRA Exemption Details

        itemsMap.put("Header5", "HRA (House Rent Allowance) Exemption");

        // All three HRA candidates are produced while evaluating this one value. Its putAmount
        // calls add the first rows, and valueG is appended for the row whose key opens this put.
        itemsMap.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
                EffectUtils.putAmount(
                EffectUtils.putAmount("1) HRA received", "2) ",
                EffectUtils.putAmount("House rent paid", "Rs. ", new StringBuilder("Rs. "), exemptionDetails.valueA, itemsMap),
                salary.termC, itemsMap).append(exemptionDetails.code).toString(), "Rs. ", new StringBuilder("Rs. "),
                exemptionDetails.valueF, itemsMap).append(CurrencyFormatter.format(exemptionDetails.valueG)).append("\n").toString());

        TableViews.putAmountWithSuffix("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "), taxInput.amount17, itemsMap);

        // Add LTA Exemption Details
        itemsMap.put("Divider6", "Divider");

        itemsMap.put("Header7", "LTA (Leave Travel Allowance) Exemption");

        value = EffectUtils.putAmount("LTA spent", "Rs. ",
                EffectUtils.putAmount("LTA received", "Rs. ", new StringBuilder("Rs. "), salary.termD, itemsMap),
                exemptionDetails.valueB, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount18, value, itemsMap, "LTA Exempted (B)");

        // Add Conveyance Exemption Details
        itemsMap.put("Divider8", "Divider");

        itemsMap.put("Header9", "Conveyance Allowance Exemption");

        itemsMap.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.format(salary.termG) + "\n");

        TableViews.putAmountWithSuffix("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "), salary.termG, itemsMap);

        // Add Children Education Exemption Details
        itemsMap.put("Divider10", "Divider");

        itemsMap.put("Header11", "Children Education Allowance Exemption");

        itemsMap.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.format(salary.termH) + "\n");

        itemsMap.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.format(exemptionDetails.valueC) + "\n");

        TableViews.putAmountWithSuffix("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "), taxInput.amount19, itemsMap);

        // Add Uniform Exemption Details
        itemsMap.put("Divider12", "Divider");

        itemsMap.put("Header13", "Uniform Allowance Exemption");

        itemsMap.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.format(salary.termI) + "\n");

        TableViews.putAmountWithSuffix("\n", "Uniform allowance\nexempted (E)",
                EffectUtils.putAmount("Uniform expenses", "Rs. ", new StringBuilder("Rs. "), exemptionDetails.valueD, itemsMap),
                taxInput.amount20, itemsMap);

        // Add Total Exemption Details
        value = EffectUtils.putAndStart(itemsMap, "Divider14", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");

        EffectUtils.putAmountEntry(taxInput.amount02, value, itemsMap, "Header15");

        ReportBuilder.appendPlainMonthlyRows(incomeTaxFY2021Activity, itemRows, itemsMap);

        // Index 3: exemption rows.
        filesList.add(itemRows);

        // Show Deductions Details

        itemRows = new ArrayList<>();

        Totals3 section80C = (Totals3) taxInput.timing;

        BalanceSheet otherDeductions = (BalanceSheet) taxInput.compounding;

        itemsMap = TableViews.mapOf("Header1", "Old Tax System", "Divider2", "Divider");

        EffectUtils.putText(new StringBuilder("Deductions Report : FY "), personalDetails.financialYear, itemsMap, "Header3");

        itemsMap.put("Divider4", "Divider");

        // Add Standard Deduction Details

        itemsMap.put("Header5", "Standard Deduction");

        EffectUtils.putAmountEntry(taxInput.amount26, new StringBuilder("Rs. "), itemsMap, "Standard Deduction (A)");

        // Add Section 80C Deductions
        itemsMap.put("Divider6", "Divider");

        itemsMap.put("Header7", "Section 80C Deductions");

        // The same direct-put pattern: the chain adds twelve 80C rows, and the Children Education
        // Tuition Fees entry holds the text returned for them with tax appended.
        itemsMap.put("Children Education\nTuition Fees",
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
                EffectUtils.putAmount("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), section80C.cost, itemsMap),
                section80C.value, itemsMap), section80C.income, itemsMap), section80C.expense, itemsMap),
                section80C.profit, itemsMap), section80C.cashFlow, itemsMap), section80C.equity, itemsMap),
                section80C.debt, itemsMap), section80C.balance, itemsMap), section80C.interest, itemsMap),
                section80C.principal, itemsMap)
                .append(CurrencyFormatter.format(section80C.tax)).append("\n").toString());

        itemsMap.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.format(section80C.fees) + "\n\n");

        // Three trailing newlines for the four-line Tier-2 label.
        TableViews.putAmountWithSuffix("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee",
                new StringBuilder("Rs. "), section80C.deposit, itemsMap);

        itemsMap.put("Home loan principal\nrepayment",
                EffectUtils.putFormatted("APS Contribution", "Rs. ", section80C.rent, itemsMap)
                .append(CurrencyFormatter.format(section80C.reserve)).append("\n").toString());

        value = EffectUtils.putAmount("Any other deductions", "Rs. ", new StringBuilder("Rs. "), section80C.net, itemsMap);

        EffectUtils.putAmountEntry(taxInput.amount22, value, itemsMap, "Total (B)");

        // Add NPS Deductions
        itemsMap.put("Divider8", "Divider");

        itemsMap.put("Header9", "NPS Deductions (in addition to Sec. 80C)");

        itemsMap.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.format(section80C.vacancy) + "\n");

        itemsMap.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.format(section80C.maintenance) + "\n");

        EffectUtils.putAmountEntry(taxInput.amount23, new StringBuilder("Rs. "), itemsMap, "Total (C)");

        // Add APS Deductions
        itemsMap.put("Divider10", "Divider");

        itemsMap.put("Header11", "APS Deductions (in addition to Sec. 80C)");

        itemsMap.put("Additional APS\nContribution", CurrencyFormatter.formatAmount(section80C.gain).concat("\n"));

        EffectUtils.putAmountEntry(taxInput.amount24, new StringBuilder("Rs. "), itemsMap, "Total (D)");

        // Add Other Deductions
        itemsMap.put("Divider12", "Divider");

        itemsMap.put("Header13", "Other Deductions");

        // Add Medical Deductions

        itemsMap.put("Divider14", "Divider");

        itemsMap.put("Header15", "Medical Related Deductions");

        itemsMap.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.format(otherDeductions.assets) + "\n");

        itemsMap.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.format(otherDeductions.liabilities) + "\n");

        itemsMap.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.format(otherDeductions.equity) + "\n");

        itemsMap.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.format(otherDeductions.surplus) + "\n");

        itemsMap.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.format(otherDeductions.deficit) + "\n");

        TableViews.putAmountWithSuffix("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), otherDeductions.openingCash, itemsMap);

        // Add Home Loan Deductions
        itemsMap.put("Divider16", "Divider");

        itemsMap.put("Header17", "Home Loan related Deductions");

        TableViews.putAmountWithSuffix("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), otherDeductions.amortization, itemsMap);

        // Add Electric Vehicle Deductions
        itemsMap.put("Divider18", "Divider");

        itemsMap.put("Header19", "Electric Vehicle Loan Deduction");

        TableViews.putAmountWithSuffix("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), otherDeductions.reserveCash, itemsMap);

        // Add Other Eligible Deductions

        itemsMap.put("Divider20", "Divider");

        itemsMap.put("Header21", "Any Other Deductions");

        itemsMap.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.format(otherDeductions.closingCash) + "\n");

        itemsMap.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.format(otherDeductions.accrued) + "\n");

        itemsMap.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.format(otherDeductions.depreciation) + "\n");

        itemsMap.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.format(otherDeductions.salvageValue) + "\n");

        EffectUtils.putAmountEntry(otherDeductions.retained, new StringBuilder("Rs. "), itemsMap, "Other deductions");

        TableViews.putAmountWithSuffix("\n", "Other Deductions\nTotal (E)",
                EffectUtils.putAndStart(itemsMap, "Divider22", "Divider", "Rs. "), taxInput.amount25, itemsMap);

        // Calculate Total Deductions

        value = EffectUtils.putAndStart(itemsMap, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");

        EffectUtils.putAmountEntry(taxInput.amount03, value, itemsMap, "Header24");

        ReportBuilder.appendPlainMonthlyRows(incomeTaxFY2021Activity, itemRows, itemsMap);

        // Index 4: deduction rows.
        filesList.add(itemRows);

        // Build New Tax System Report

        filesList.add(ReportBuilder.buildIncomeTaxReportAlt2(incomeTaxFY2021Activity, (TaxCalculator2) taxResult));

        // Index 5, the new-regime rows, is added just above by ReportBuilder from taxResult. It is
        // the only list this method does not assemble from its own maps.
        return filesList;
    }

    /**
     * Calculates the tax under the Old and the New Tax System.
     */

    private final Object calculateTax(Object[] objects)
    {
        // Every working field is first given a zero or empty default. The ten detail objects
        // created here are then overwritten by the ones held in taxInput.
        TaxCalculator oldTaxCalculator = new TaxCalculator();

        // Initialize Tax Calculator Inputs
        oldTaxCalculator.profile = new PersonalDetails();

        oldTaxCalculator.income = new Schedule3(2);

        oldTaxCalculator.salary = new Quad(4);

        oldTaxCalculator.transactions = new ArrayList<>();

        oldTaxCalculator.rental = new Pair2(6);

        oldTaxCalculator.otherIncome = new Bounds2(5);

        oldTaxCalculator.savings = new Yield(2);

        oldTaxCalculator.taxSummary = new Balances(4);

        oldTaxCalculator.exemptions = new Totals3(4);

        oldTaxCalculator.deductions = new BalanceSheet(1);

        oldTaxCalculator.totalIncome = BigDecimal.ZERO;

        oldTaxCalculator.totalDeductions = BigDecimal.ZERO;

        oldTaxCalculator.totalExemptions = BigDecimal.ZERO;

        oldTaxCalculator.netIncome = BigDecimal.ZERO;

        oldTaxCalculator.surplus = BigDecimal.ZERO;

        oldTaxCalculator.surcharge = BigDecimal.ZERO;

        oldTaxCalculator.cess = BigDecimal.ZERO;

        oldTaxCalculator.taxPayable = BigDecimal.ZERO;

        oldTaxCalculator.refundDue = BigDecimal.ZERO;

        oldTaxCalculator.summaryText = "";

        oldTaxCalculator.incomeSum = BigDecimal.ZERO;
        oldTaxCalculator.salaryIncome = BigDecimal.ZERO;
        oldTaxCalculator.standardDeduction = BigDecimal.ZERO;
        oldTaxCalculator.rentalLossCarry = BigDecimal.ZERO;
        oldTaxCalculator.shortTermGains = BigDecimal.ZERO;
        oldTaxCalculator.rentalIncomeNet = BigDecimal.ZERO;
        oldTaxCalculator.incomeForRebate = BigDecimal.ZERO;
        oldTaxCalculator.savingsDeductions = BigDecimal.ZERO;
        oldTaxCalculator.rebate = BigDecimal.ZERO;
        oldTaxCalculator.sectionLimit = BigDecimal.ZERO;
        oldTaxCalculator.medicalLimit = BigDecimal.ZERO;
        oldTaxCalculator.lifeInsuranceLimit = BigDecimal.ZERO;
        oldTaxCalculator.otherDeductionLimit = BigDecimal.ZERO;
        oldTaxCalculator.allowanceTotal = BigDecimal.ZERO;
        oldTaxCalculator.specialAllowance = BigDecimal.ZERO;
        oldTaxCalculator.childrenAllowance = BigDecimal.ZERO;
        oldTaxCalculator.grossSalary = BigDecimal.ZERO;
        oldTaxCalculator.entertainmentDeduction = BigDecimal.ZERO;
        oldTaxCalculator.carriedLossTotal = BigDecimal.ZERO;
        oldTaxCalculator.houseLoanInterest = BigDecimal.ZERO;
        oldTaxCalculator.pensionDeduction = BigDecimal.ZERO;
        oldTaxCalculator.savingsLimit = BigDecimal.ZERO;
        oldTaxCalculator.section80C = BigDecimal.ZERO;
        oldTaxCalculator.section80D = BigDecimal.ZERO;
        oldTaxCalculator.section80E = BigDecimal.ZERO;
        oldTaxCalculator.section80TTB = BigDecimal.ZERO;
        oldTaxCalculator.savingsTotal = BigDecimal.ZERO;
        oldTaxCalculator.shortTermCapGain = BigDecimal.ZERO;
        oldTaxCalculator.midTermCapGain = BigDecimal.ZERO;
        oldTaxCalculator.longTermCapGain = BigDecimal.ZERO;
        oldTaxCalculator.longTermGainOther = BigDecimal.ZERO;
        oldTaxCalculator.shortTermLoss = BigDecimal.ZERO;
        oldTaxCalculator.longTermLoss = BigDecimal.ZERO;
        oldTaxCalculator.shortTermLossCarry = BigDecimal.ZERO;
        oldTaxCalculator.longTermLossCarry = BigDecimal.ZERO;
        oldTaxCalculator.slab1Tax = BigDecimal.ZERO;
        oldTaxCalculator.slab2Tax = BigDecimal.ZERO;
        oldTaxCalculator.slab3Tax = BigDecimal.ZERO;
        oldTaxCalculator.slab4Tax = BigDecimal.ZERO;
        oldTaxCalculator.totalTax = BigDecimal.ZERO;
        oldTaxCalculator.agricultureExemption = BigDecimal.ZERO;
        oldTaxCalculator.salaryState = BigDecimal.ZERO;
        oldTaxCalculator.slab1Label = "";
        oldTaxCalculator.slab2Label = "";
        oldTaxCalculator.slab3Label = "";
        oldTaxCalculator.slab4Label = "";

        // Move Data from Schedule to Tax Calculator
        LoanState taxInput = (LoanState) this.taxInput;

        // These references replace the placeholders with the objects in taxInput, so the
        // calculator works on the same instances. Any change it makes to them is visible through
        // taxInput and through the reports that read it.
        oldTaxCalculator.profile = (PersonalDetails) taxInput.engine;

        oldTaxCalculator.income = (Schedule3) taxInput.rateTable;

        oldTaxCalculator.salary = (Quad) taxInput.scheduleHelper;

        oldTaxCalculator.transactions = taxInput.entries;

        oldTaxCalculator.rental = (Pair2) taxInput.feeTable;

        oldTaxCalculator.otherIncome = (Bounds2) taxInput.paymentTable;

        oldTaxCalculator.savings = (Yield) taxInput.periodTable;

        oldTaxCalculator.taxSummary = (Balances) taxInput.rounding;

        oldTaxCalculator.exemptions = (Totals3) taxInput.timing;

        oldTaxCalculator.deductions = (BalanceSheet) taxInput.compounding;

        // ---------------------------------------------
        // Calculate Tax based on Old Tax Calculator
        // ---------------------------------------------

        oldTaxCalculator.computeTaxSummary();

        // Move Calculated Values to Schedule
        taxInput.amount01 = oldTaxCalculator.totalIncome;

        // Results are copied into LoanState's numbered fields, which the report builders and
        // onPostExecute read by number. amount08 is shown as tax to pay, amount09 as refund,
        // amount02 as Total Exemption (B) and amount03 as Total Deductions (C).
        taxInput.amount02 = oldTaxCalculator.totalDeductions;

        taxInput.amount03 = oldTaxCalculator.totalExemptions;

        taxInput.amount04 = oldTaxCalculator.netIncome;

        taxInput.amount05 = oldTaxCalculator.surplus;

        taxInput.amount06 = oldTaxCalculator.surcharge;

        taxInput.amount07 = oldTaxCalculator.cess;

        taxInput.amount08 = oldTaxCalculator.taxPayable;

        taxInput.amount09 = oldTaxCalculator.refundDue;

        // title receives the calculator's summary text, which is shown under the old-regime
        // result.
        taxInput.title = oldTaxCalculator.summaryText;

        // Core Details
        taxInput.amount10 = oldTaxCalculator.incomeSum;

        // The next line writes the property standard deduction back into the Quad that is also
        // taxInput.scheduleHelper. Both report builders read that value as
        // property.third.
        taxInput.amount11 = oldTaxCalculator.salaryIncome;

        ((Quad) taxInput.scheduleHelper).third = oldTaxCalculator.standardDeduction;

        taxInput.amount12 = oldTaxCalculator.rentalLossCarry;

        taxInput.amount13 = oldTaxCalculator.shortTermGains;

        taxInput.amount14 = oldTaxCalculator.rentalIncomeNet;

        // amount15 is only ever tested for being above zero. There it selects the agriculture rows
        // and the G labels in both report builders.
        taxInput.amount15 = oldTaxCalculator.incomeForRebate;

        taxInput.amount16 = oldTaxCalculator.savingsDeductions;

        // Exemption Details
        taxInput.amount17 = oldTaxCalculator.rebate;

        taxInput.amount18 = oldTaxCalculator.sectionLimit;

        taxInput.amount19 = oldTaxCalculator.medicalLimit;

        taxInput.amount20 = oldTaxCalculator.lifeInsuranceLimit;

        taxInput.amount21 = oldTaxCalculator.otherDeductionLimit;

        // Deduction Details
        taxInput.amount22 = oldTaxCalculator.allowanceTotal;

        taxInput.amount23 = oldTaxCalculator.specialAllowance;

        taxInput.amount24 = oldTaxCalculator.childrenAllowance;

        taxInput.amount25 = oldTaxCalculator.grossSalary;

        taxInput.amount26 = oldTaxCalculator.entertainmentDeduction;

        taxInput.amount27 = oldTaxCalculator.carriedLossTotal;

        taxInput.amount28 = oldTaxCalculator.houseLoanInterest;

        taxInput.amount29 = oldTaxCalculator.pensionDeduction;

        taxInput.amount30 = oldTaxCalculator.savingsLimit;

        taxInput.amount31 = oldTaxCalculator.section80C;

        taxInput.amount32 = oldTaxCalculator.section80D;

        taxInput.amount33 = oldTaxCalculator.section80E;

        taxInput.amount34 = oldTaxCalculator.section80TTB;

        taxInput.amount35 = oldTaxCalculator.savingsTotal;

        taxInput.amount36 = oldTaxCalculator.shortTermCapGain;

        taxInput.amount37 = oldTaxCalculator.midTermCapGain;

        taxInput.amount38 = oldTaxCalculator.longTermCapGain;

        taxInput.amount39 = oldTaxCalculator.longTermGainOther;

        taxInput.amount40 = oldTaxCalculator.shortTermLossCarry;

        taxInput.amount41 = oldTaxCalculator.longTermLossCarry;

        // Tax Slab Details
        taxInput.amount42 = oldTaxCalculator.slab1Tax;

        taxInput.amount43 = oldTaxCalculator.slab2Tax;

        taxInput.amount44 = oldTaxCalculator.slab3Tax;

        taxInput.amount45 = oldTaxCalculator.slab4Tax;

        // extraA and extraB are two tax figures, and extraC is their difference, e.g. 50,000 −
        // 12,000 = 38,000. Both builders show extraB and extraC only when amount15 is positive.
        taxInput.extraA = oldTaxCalculator.taxOnIncome;

        taxInput.extraB = oldTaxCalculator.taxOnCeiling;

        taxInput.extraC = oldTaxCalculator.taxOnIncome.subtract(oldTaxCalculator.taxOnCeiling);

        // The four slab labels go with amount42 to amount45; an empty labelD hides the fourth
        // slab.
        taxInput.labelA = oldTaxCalculator.slab1Label;

        taxInput.labelB = oldTaxCalculator.slab2Label;

        taxInput.labelC = oldTaxCalculator.slab3Label;

        taxInput.labelD = oldTaxCalculator.slab4Label;

        // New Tax System calculation
        TaxSlabCalculator2 newTaxCalculator = new TaxSlabCalculator2();

        // The new-regime calculator is prepared the same way: zero and empty defaults, then its
        // eight detail objects are replaced by those held in taxResult. The sums below start from
        // these zero defaults.
        newTaxCalculator.salaryDetails = new Schedule3(2);

        newTaxCalculator.taxRegime = new Quad(4);

        newTaxCalculator.entries = new ArrayList<>();

        newTaxCalculator.personalDetails = new Pair2(6);

        newTaxCalculator.rebateInfo = new Bounds2(5);

        newTaxCalculator.incomeDetails = new Yield(2);

        newTaxCalculator.housingDetails = new Totals3(4);

        newTaxCalculator.otherIncome = new BalanceSheet(1);

        newTaxCalculator.taxableSalary = BigDecimal.ZERO;

        newTaxCalculator.netSalary = BigDecimal.ZERO;

        newTaxCalculator.dedSection16 = BigDecimal.ZERO;

        newTaxCalculator.standardDeductionAmount = BigDecimal.ZERO;

        newTaxCalculator.housingDeduction = BigDecimal.ZERO;

        newTaxCalculator.transportDeduction = BigDecimal.ZERO;

        newTaxCalculator.medicalDeductionLimit = BigDecimal.ZERO;

        newTaxCalculator.professionalTax = BigDecimal.ZERO;

        newTaxCalculator.grossTaxable = BigDecimal.ZERO;

        newTaxCalculator.regimeName = "";

        newTaxCalculator.slabAmount1 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount2 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount3 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount4 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount5 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount6 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount7 = BigDecimal.ZERO;

        newTaxCalculator.slabAmount8 = BigDecimal.ZERO;

        newTaxCalculator.section80c = BigDecimal.ZERO;

        newTaxCalculator.basicLimit = BigDecimal.ZERO;

        newTaxCalculator.hraDeduction = BigDecimal.ZERO;

        newTaxCalculator.ltaDeduction = BigDecimal.ZERO;

        newTaxCalculator.medicalDeduction = BigDecimal.ZERO;

        newTaxCalculator.educationDeduction = BigDecimal.ZERO;

        newTaxCalculator.loanInterest = BigDecimal.ZERO;

        newTaxCalculator.donationAmount = BigDecimal.ZERO;

        newTaxCalculator.savingsAmount = BigDecimal.ZERO;

        newTaxCalculator.pensionAmount = BigDecimal.ZERO;

        newTaxCalculator.deduction15 = BigDecimal.ZERO;

        newTaxCalculator.deduction10 = BigDecimal.ZERO;

        newTaxCalculator.deduction20 = BigDecimal.ZERO;

        newTaxCalculator.deduction15Base = BigDecimal.ZERO;

        newTaxCalculator.otherDeduction = BigDecimal.ZERO;

        newTaxCalculator.insuranceAmount = BigDecimal.ZERO;

        newTaxCalculator.rentAmount = BigDecimal.ZERO;

        newTaxCalculator.longTermLoss = BigDecimal.ZERO;

        newTaxCalculator.slab0Tax = BigDecimal.ZERO;

        newTaxCalculator.slab1Tax = BigDecimal.ZERO;

        newTaxCalculator.slab2Tax = BigDecimal.ZERO;

        newTaxCalculator.slab3Tax = BigDecimal.ZERO;

        newTaxCalculator.slab4Tax = BigDecimal.ZERO;

        newTaxCalculator.slab5Tax = BigDecimal.ZERO;

        newTaxCalculator.slab6Tax = BigDecimal.ZERO;

        newTaxCalculator.slab7Tax = BigDecimal.ZERO;

        newTaxCalculator.employeeLimit = BigDecimal.ZERO;

        newTaxCalculator.regimeLimit = BigDecimal.ZERO;

        newTaxCalculator.slab0Description = "";

        newTaxCalculator.slab1Description = "";

        newTaxCalculator.slab2Description = "";

        newTaxCalculator.slab3Description = "";

        newTaxCalculator.slab4Description = "";

        newTaxCalculator.slab5Description = "";

        newTaxCalculator.slab6Description = "";

        // Move Data from the New Tax System result to the Tax Calculator
        TaxCalculator2 newTaxCalculatorResult = (TaxCalculator2) taxResult;

        // The field names on the two sides do not line up, for example incomeDetails goes to
        // salaryDetails and chapterVIADeductions to housingDetails. These casts alone fix which
        // object feeds which step.
        newTaxCalculator.salaryDetails = (Schedule3) newTaxCalculatorResult.incomeDetails;

        newTaxCalculator.taxRegime = (Quad) newTaxCalculatorResult.salaryDetails;

        newTaxCalculator.entries = newTaxCalculatorResult.entries;

        newTaxCalculator.personalDetails = (Pair2) newTaxCalculatorResult.propertyDetails;

        newTaxCalculator.rebateInfo = (Bounds2) newTaxCalculatorResult.exemptDetails;

        newTaxCalculator.incomeDetails = (Yield) newTaxCalculatorResult.limitDetails;

        newTaxCalculator.housingDetails = (Totals3) newTaxCalculatorResult.chapterVIADeductions;

        // otherIncome later supplies disabilityType for the transport exemption, deductionTotal
        // for other deductions and provision for the tax already deducted.
        newTaxCalculator.otherIncome = (BalanceSheet) newTaxCalculatorResult.taxSlabDetails;

        // --------------------------------------
        // Calculate Tax using the New Tax System
        // --------------------------------------

        // Income from Salary
        newTaxCalculator.slabAmount1 = newTaxCalculator.slabAmount1.add(newTaxCalculator.salaryDetails.termA)
                .add(newTaxCalculator.salaryDetails.termB).add(newTaxCalculator.salaryDetails.termC)
                .add(newTaxCalculator.salaryDetails.termD).add(newTaxCalculator.salaryDetails.termE)
                .add(newTaxCalculator.salaryDetails.termF).add(newTaxCalculator.salaryDetails.termG)
                .add(newTaxCalculator.salaryDetails.termH).add(newTaxCalculator.salaryDetails.termI)
                .add(newTaxCalculator.salaryDetails.termJ);

        // Income from Property, after 30% standard deduction and loan interest
        Quad property = newTaxCalculator.taxRegime;

        // slabAmount1, just summed, holds the ten salary terms. For property, net rent is rent
        // minus municipal tax; 30% of it goes to slabAmount3, and property income is the rest
        // minus the interest in fourth, floored at zero. Example: 200,000 − 20,000 = 180,000; 30%
        // = 54,000; minus 50,000 interest → 76,000. Interest of 150,000 would give −24,000, reset
        // to 0.
        BigDecimal netRent = property.first.subtract(property.second);

        newTaxCalculator.slabAmount3 = MoneyMath.scaleBy("0.30", netRent);

        newTaxCalculator.slabAmount2 = netRent.subtract(newTaxCalculator.slabAmount3).subtract(newTaxCalculator.taxRegime.fourth);

        if(newTaxCalculator.slabAmount2.compareTo(BigDecimal.ZERO) == -1)
        {
            newTaxCalculator.slabAmount2 = BigDecimal.ZERO;
        }

        // Capital Gains
        for(Object item : newTaxCalculator.entries)
        {
            // exportTo is run on each record before its cycleNote and cycleTax are read below.
            ScheduleRecord record = (ScheduleRecord) item;

            new LoanCalculator().exportTo(record);

            String[] gainTypes = LanvaRaConstants.gainLossLabels;

            // Buckets are chosen by exact equality with "Short Term - " or "Long Term - " plus a
            // gain or loss label, unlike the contains checks in the reports. A note in any other
            // form adds to no bucket.
            if(record.cycleNote.equals("Short Term - " + gainTypes[0]))
            {
                int assetType = record.runCount;

                // Short-term gains on kinds 3 to 7 join slabAmount4 and are taxed at slab rates
                // with the other income. Kinds 0 to 2 go to deduction15, which is later taxed at
                // 15%.
                if(assetType == 3 || assetType == 4 || assetType == 5 || assetType == 6 || assetType == 7)
                {
                    newTaxCalculator.slabAmount4 = newTaxCalculator.slabAmount4.add(record.cycleTax);
                }

                if(assetType == 0 || assetType == 1 || assetType == 2)
                {
                    newTaxCalculator.deduction15 = newTaxCalculator.deduction15.add(record.cycleTax);
                }
            }

            if(record.cycleNote.equals("Long Term - " + gainTypes[0]))
            {
                int assetType = record.runCount;

                // Long-term gains go by kind: 1, 3, 4 and 5 to deduction20; 6 to deduction10; 0
                // and 2 to deduction15Base, the threshold bucket. Kind 7 goes to deduction20 when
                // active is set and to deduction10 otherwise.
                if(assetType == 1 || assetType == 3 || assetType == 4 || assetType == 5)
                {
                    newTaxCalculator.deduction20 = newTaxCalculator.deduction20.add(record.cycleTax);
                }

                if(assetType == 6)
                {
                    newTaxCalculator.deduction10 = newTaxCalculator.deduction10.add(record.cycleTax);
                }

                if(assetType == 0 || assetType == 2)
                {
                    newTaxCalculator.deduction15Base = newTaxCalculator.deduction15Base.add(record.cycleTax);
                }

                if(assetType == 7)
                {
                    if(record.active)
                    {
                        newTaxCalculator.deduction20 = newTaxCalculator.deduction20.add(record.cycleTax);
                    }
                    else
                    {
                        newTaxCalculator.deduction10 = newTaxCalculator.deduction10.add(record.cycleTax);
                    }
                }
            }

            // Losses are collected in otherDeduction (short term) and insuranceAmount (long term).
            // The set-off below negates these sums to get a positive loss, so it treats them as
            // negative.
            if(record.cycleNote.equals("Short Term - " + gainTypes[1]))
            {
                newTaxCalculator.otherDeduction = newTaxCalculator.otherDeduction.add(record.cycleTax);
            }

            if(record.cycleNote.equals("Long Term - " + gainTypes[1]))
            {
                newTaxCalculator.insuranceAmount = newTaxCalculator.insuranceAmount.add(record.cycleTax);
            }
        }

        // Set off Long Term Capital Loss against Long Term Capital Gains
        if(newTaxCalculator.insuranceAmount.compareTo(BigDecimal.ZERO) != 0)
        {
            // Long-term loss is absorbed by deduction20, then deduction10, then deduction15Base.
            // Example: loss −50,000 and deduction20 30,000 → loss −20,000, deduction20 0. With
            // deduction10 at 40,000, the next step leaves deduction10 at 20,000 and the loss at 0.
            // A gain equal to the loss takes the else branch and leaves both at zero.
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.insuranceAmount);

            if(newTaxCalculator.deduction20.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction20 = newTaxCalculator.deduction20.subtract(loss);

                newTaxCalculator.insuranceAmount = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.insuranceAmount = newTaxCalculator.insuranceAmount.add(newTaxCalculator.deduction20);

                newTaxCalculator.deduction20 = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.insuranceAmount.compareTo(BigDecimal.ZERO) != 0)
        {
            // Reached only if some long-term loss survived the 20% bucket.
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.insuranceAmount);

            if(newTaxCalculator.deduction10.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction10 = newTaxCalculator.deduction10.subtract(loss);

                newTaxCalculator.insuranceAmount = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.insuranceAmount = newTaxCalculator.insuranceAmount.add(newTaxCalculator.deduction10);

                newTaxCalculator.deduction10 = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.insuranceAmount.compareTo(BigDecimal.ZERO) != 0)
        {
            // Last bucket for the long-term loss; equity gains are reduced before the threshold is
            // applied.
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.insuranceAmount);

            if(newTaxCalculator.deduction15Base.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction15Base = newTaxCalculator.deduction15Base.subtract(loss);

                newTaxCalculator.insuranceAmount = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.insuranceAmount = newTaxCalculator.insuranceAmount.add(newTaxCalculator.deduction15Base);

                newTaxCalculator.deduction15Base = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.insuranceAmount.compareTo(BigDecimal.ZERO) != 0)
        {
            // Whatever remains is the long-term loss carried forward, with the same sign as
            // collected.
            newTaxCalculator.longTermLoss = newTaxCalculator.insuranceAmount;
        }

        // Set off Short Term Capital Loss against Capital Gains
        if(newTaxCalculator.otherDeduction.compareTo(BigDecimal.ZERO) != 0)
        {
            // Short-term loss is then absorbed by deduction20, deduction15 and deduction10 in that
            // order, after the long-term loss has already reduced them. slabAmount4 and
            // deduction15Base are not touched by this set-off.
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.otherDeduction);

            if(newTaxCalculator.deduction20.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction20 = newTaxCalculator.deduction20.subtract(loss);

                newTaxCalculator.otherDeduction = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.otherDeduction = newTaxCalculator.otherDeduction.add(newTaxCalculator.deduction20);

                newTaxCalculator.deduction20 = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.otherDeduction.compareTo(BigDecimal.ZERO) != 0)
        {
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.otherDeduction);

            if(newTaxCalculator.deduction15.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction15 = newTaxCalculator.deduction15.subtract(loss);

                newTaxCalculator.otherDeduction = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.otherDeduction = newTaxCalculator.otherDeduction.add(newTaxCalculator.deduction15);

                newTaxCalculator.deduction15 = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.otherDeduction.compareTo(BigDecimal.ZERO) != 0)
        {
            BigDecimal loss = MoneyMath.scaleBy("-1", newTaxCalculator.otherDeduction);

            if(newTaxCalculator.deduction10.compareTo(loss) == 1)
            {
                newTaxCalculator.deduction10 = newTaxCalculator.deduction10.subtract(loss);

                newTaxCalculator.otherDeduction = BigDecimal.ZERO;
            }
            else
            {
                newTaxCalculator.otherDeduction = newTaxCalculator.otherDeduction.add(newTaxCalculator.deduction10);

                newTaxCalculator.deduction10 = BigDecimal.ZERO;
            }
        }

        if(newTaxCalculator.otherDeduction.compareTo(BigDecimal.ZERO) != 0)
        {
            // Remaining short-term loss is carried forward in rentAmount, which feeds the summary
            // text and shortTermLossCarried.
            newTaxCalculator.rentAmount = newTaxCalculator.otherDeduction;
        }

        // Business, Agriculture and Other Income
        Pair2 business = newTaxCalculator.personalDetails;

        // Business income is income earned minus expenses and is not floored, so a business loss
        // lowers the total income below.
        newTaxCalculator.slabAmount5 = business.minValue.subtract(business.maxValue);

        Bounds2 agriculture = newTaxCalculator.rebateInfo;

        // Agriculture income, lower minus upper, stays out of the total income and is used only in
        // the slab step below.
        newTaxCalculator.slabAmount6 = agriculture.lower.subtract(agriculture.upper);

        // Other sources sum the SB, FD/RD, dividend and any-other figures. Lottery winnings in
        // other are left out and taxed separately at 30% on the next line.
        newTaxCalculator.slabAmount7 = newTaxCalculator.slabAmount7.add(newTaxCalculator.incomeDetails.principal)
                .add(newTaxCalculator.incomeDetails.interest).add(newTaxCalculator.incomeDetails.fees)
                .add(newTaxCalculator.incomeDetails.tax);

        newTaxCalculator.medicalDeduction = MoneyMath.scaleBy("0.30", newTaxCalculator.incomeDetails.other);

        // Total income A is salary + property + short-term gains at slab rates + business + other
        // sources. Agriculture income and the separately taxed gain buckets are excluded.
        newTaxCalculator.taxableSalary = newTaxCalculator.taxableSalary.add(newTaxCalculator.slabAmount1)
                .add(newTaxCalculator.slabAmount2).add(newTaxCalculator.slabAmount4).add(newTaxCalculator.slabAmount5)
                .add(newTaxCalculator.slabAmount7);

        // Exemptions
        if(newTaxCalculator.otherIncome.disabilityType == 1 && newTaxCalculator.salaryDetails.termF.compareTo(BigDecimal.ZERO) == 1)
        {
            // termF, shown as Transport Allowance in the income report, is exempt only when
            // disabilityType is 1 and it is positive. termG, shown as Conveyance Allowance, is
            // exempt whenever positive. Their sum in netSalary is exemption total B.
            newTaxCalculator.slabAmount8 = newTaxCalculator.salaryDetails.termF;
        }

        if(newTaxCalculator.salaryDetails.termG.compareTo(BigDecimal.ZERO) == 1)
        {
            newTaxCalculator.section80c = newTaxCalculator.salaryDetails.termG;
        }

        newTaxCalculator.netSalary = newTaxCalculator.netSalary.add(newTaxCalculator.slabAmount8).add(newTaxCalculator.section80c);

        // Deductions
        newTaxCalculator.basicLimit = newTaxCalculator.housingDetails.vacancy;

        // Employer NPS contribution (housingDetails.vacancy) is capped at NPS_EMPLOYER_LIMIT. Any
        // amount above the cap is not deducted.
        BigDecimal npsEmployerLimit = AmountConstantsC.NPS_EMPLOYER_LIMIT;

        if(newTaxCalculator.basicLimit.compareTo(npsEmployerLimit) == 1)
        {
            newTaxCalculator.basicLimit = npsEmployerLimit;
        }

        // C is the capped employer NPS plus deductionTotal.
        newTaxCalculator.hraDeduction = newTaxCalculator.hraDeduction.add(newTaxCalculator.otherIncome.deductionTotal);

        newTaxCalculator.dedSection16 = newTaxCalculator.dedSection16.add(newTaxCalculator.basicLimit).add(newTaxCalculator.hraDeduction);

        // Net taxable income is A − B − C and is not floored. Example: 900,000 − 19,200 − 50,000 =
        // 830,800.
        newTaxCalculator.standardDeductionAmount = newTaxCalculator.taxableSalary.subtract(newTaxCalculator.netSalary).subtract(newTaxCalculator.dedSection16);

        // Slab tax, with partial integration of agriculture income
        BigDecimal basicExemptionLimit = AmountConstantsC.BASIC_EXEMPTION_LIMIT;

        // Agriculture income is brought in only when it exceeds AGRICULTURE_INCOME_LIMIT and A
        // exceeds BASIC_EXEMPTION_LIMIT. Tax on net plus agriculture income is reduced by tax on
        // the basic limit plus agriculture income. Otherwise F is computeTax on net income alone,
        // and employeeLimit stays zero, which hides the agriculture rows.
        if(newTaxCalculator.slabAmount6.compareTo(AmountConstantsC.AGRICULTURE_INCOME_LIMIT) == 1
                && newTaxCalculator.taxableSalary.compareTo(basicExemptionLimit) == 1)
        {
            newTaxCalculator.slab7Tax = newTaxCalculator.computeTax(newTaxCalculator.standardDeductionAmount.add(newTaxCalculator.slabAmount6), true);

            newTaxCalculator.employeeLimit = newTaxCalculator.computeTax(basicExemptionLimit.add(newTaxCalculator.slabAmount6), false);

            newTaxCalculator.professionalTax = newTaxCalculator.slab7Tax.subtract(newTaxCalculator.employeeLimit);

            newTaxCalculator.regimeLimit = newTaxCalculator.professionalTax;
        }
        else
        {
            newTaxCalculator.professionalTax = newTaxCalculator.computeTax(newTaxCalculator.standardDeductionAmount, true);

            newTaxCalculator.slab7Tax = newTaxCalculator.professionalTax;
        }

        // Rebate
        if(newTaxCalculator.standardDeductionAmount.compareTo(BigDecimal.ZERO) == 1
                && newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.REBATE_INCOME_LIMIT) != 1)
        {
            // The rebate applies only when net taxable income is above zero and at most
            // REBATE_INCOME_LIMIT, and it is REBATE_MAX_AMOUNT capped at the tax. Example: with a
            // maximum of 5,000 and a tax of 3,000, the rebate is 3,000 and the tax 0. It runs
            // before the gain and lottery taxes are added, so those are never reduced by it.
            newTaxCalculator.housingDeduction = AmountConstantsC.REBATE_MAX_AMOUNT;

            if(newTaxCalculator.professionalTax.compareTo(newTaxCalculator.housingDeduction) == 1)
            {
                newTaxCalculator.professionalTax = newTaxCalculator.professionalTax.subtract(newTaxCalculator.housingDeduction);
            }
            else
            {
                newTaxCalculator.housingDeduction = newTaxCalculator.professionalTax;

                newTaxCalculator.professionalTax = BigDecimal.ZERO;
            }
        }

        // Additional Taxes
        newTaxCalculator.educationDeduction = MoneyMath.scaleBy("0.15", newTaxCalculator.deduction15);

        // Flat-rate taxes: 15% of deduction15 on the line above, 20% of deduction20 here and 10%
        // of deduction10 next.
        newTaxCalculator.donationAmount = MoneyMath.scaleBy("0.20", newTaxCalculator.deduction20);

        newTaxCalculator.loanInterest = MoneyMath.scaleBy("0.10", newTaxCalculator.deduction10);

        BigDecimal equityExemption = LanvaRaConstants.lowThreshold;

        // Only the part of deduction15Base above lowThreshold is taxed, at lowRateTier; at or
        // below the threshold this tax is zero.
        if(newTaxCalculator.deduction15Base.compareTo(equityExemption) == 1)
        {
            newTaxCalculator.savingsAmount = newTaxCalculator.deduction15Base.subtract(equityExemption).multiply(LanvaRaConstants.lowRateTier);
        }
        else
        {
            newTaxCalculator.savingsAmount = BigDecimal.ZERO;
        }

        // Additional taxes (I) are the four gain taxes plus the 30% lottery tax, added to the slab
        // tax after the rebate.
        newTaxCalculator.pensionAmount = newTaxCalculator.pensionAmount.add(newTaxCalculator.educationDeduction)
                .add(newTaxCalculator.donationAmount).add(newTaxCalculator.loanInterest)
                .add(newTaxCalculator.savingsAmount).add(newTaxCalculator.medicalDeduction);

        newTaxCalculator.professionalTax = newTaxCalculator.professionalTax.add(newTaxCalculator.pensionAmount);

        // Surcharge
        BigDecimal netTaxableIncome = newTaxCalculator.standardDeductionAmount;

        BigDecimal surchargeLimitLow = AmountConstantsC.SURCHARGE_LIMIT_LOW;

        // The surcharge rate follows net taxable income, not the tax. Up to LOW there is none;
        // above LOW, MID, HIGH and TOP it is 10%, 15%, 25% and 37%, each band including its upper
        // limit. The rate applies to the tax including the additional taxes.
        if(netTaxableIncome.compareTo(surchargeLimitLow) != 1)
        {
            newTaxCalculator.transportDeduction = BigDecimal.ZERO;
        }
        else if(newTaxCalculator.standardDeductionAmount.compareTo(surchargeLimitLow) == 1
                && newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_MID) != 1)
        {
            newTaxCalculator.transportDeduction = MoneyMath.scaleBy("0.10", newTaxCalculator.professionalTax);
        }
        else if(newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_MID) == 1
                && newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_HIGH) != 1)
        {
            newTaxCalculator.transportDeduction = MoneyMath.scaleBy("0.15", newTaxCalculator.professionalTax);
        }
        else if(newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_HIGH) == 1
                && newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_TOP) != 1)
        {
            newTaxCalculator.transportDeduction = MoneyMath.scaleBy("0.25", newTaxCalculator.professionalTax);
        }
        else if(newTaxCalculator.standardDeductionAmount.compareTo(AmountConstantsC.SURCHARGE_LIMIT_TOP) == 1)
        {
            newTaxCalculator.transportDeduction = MoneyMath.scaleBy("0.37", newTaxCalculator.professionalTax);
        }

        // Health and Education Cess
        newTaxCalculator.medicalDeductionLimit = MoneyMath.scaleBy("0.04", newTaxCalculator.professionalTax.add(newTaxCalculator.transportDeduction));

        // Cess is 4% of tax plus surcharge. Example: tax 100,000 and surcharge 10,000 give cess
        // 4,400 and a total of 114,400.
        newTaxCalculator.professionalTax = newTaxCalculator.professionalTax.add(newTaxCalculator.transportDeduction).add(newTaxCalculator.medicalDeductionLimit);

        // Tax already deducted
        newTaxCalculator.ltaDeduction = newTaxCalculator.otherIncome.provision;

        // The TDS from provision is subtracted. A negative result becomes the refund in
        // grossTaxable and the tax is set to zero, so at most one of the two is positive. Example:
        // tax 20,000 and TDS 25,000 → refund 5,000, tax 0.
        newTaxCalculator.professionalTax = newTaxCalculator.professionalTax.subtract(newTaxCalculator.ltaDeduction);

        if(newTaxCalculator.professionalTax.compareTo(BigDecimal.ZERO) == -1)
        {
            newTaxCalculator.grossTaxable = MoneyMath.scaleBy("-1", newTaxCalculator.professionalTax);

            newTaxCalculator.professionalTax = BigDecimal.ZERO;
        }

        // Results description
        if(newTaxCalculator.grossTaxable.compareTo(BigDecimal.ZERO) == 1)
        {
            // The summary has three numbered parts: refund or tax, short-term loss carried, and
            // long-term loss carried. Part 1 states the refund whenever grossTaxable is positive,
            // otherwise the tax, even when that is zero.
            newTaxCalculator.regimeName = MoneyMath.appendAmount(newTaxCalculator.grossTaxable,
                    new StringBuilder("1) You will get Income Tax Refund amount of Rs. "), "\n\n");
        }
        else
        {
            newTaxCalculator.regimeName = MoneyMath.appendAmount(newTaxCalculator.professionalTax,
                    new StringBuilder("1) You need to pay Income Tax amount of Rs. "), "\n\n");
        }

        // A zero remainder gives the "don't have" sentence; any non-zero remainder is printed with
        // its amount.
        if(newTaxCalculator.rentAmount.compareTo(BigDecimal.ZERO) == 0)
        {
            newTaxCalculator.regimeName = StringUtil.concat(newTaxCalculator.regimeName,
                    "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
        }
        else
        {
            StringBuilder description = StringUtil.builderOf(newTaxCalculator.regimeName, "2) You have Short Term Capital Loss (STCL) of Rs. ");

            newTaxCalculator.regimeName = MoneyMath.appendAmount(newTaxCalculator.rentAmount, description,
                    " to be carried forward for next financial years. \n\n");
        }

        // Same choice for the long-term loss. This part has no trailing blank lines because it
        // ends the text.
        if(newTaxCalculator.longTermLoss.compareTo(BigDecimal.ZERO) == 0)
        {
            newTaxCalculator.regimeName = StringUtil.concat(newTaxCalculator.regimeName,
                    "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
        }
        else
        {
            StringBuilder description = StringUtil.builderOf(newTaxCalculator.regimeName, "3) You have Long Term Capital Loss (LTCL) of Rs. ");

            newTaxCalculator.regimeName = MoneyMath.appendAmount(newTaxCalculator.longTermLoss, description,
                    " to be carried forward for next financial years.");
        }

        // Move Calculated Values to the New Tax System result
        newTaxCalculatorResult.totalIncome = newTaxCalculator.taxableSalary;

        // The working fields are copied into the result under other names, and onPostExecute and
        // the new-regime report read only the result. For example netSalary becomes
        // totalDeductions (B) and dedSection16 becomes taxLiability (C).
        newTaxCalculatorResult.totalDeductions = newTaxCalculator.netSalary;

        newTaxCalculatorResult.taxLiability = newTaxCalculator.dedSection16;

        newTaxCalculatorResult.netTaxableIncome = newTaxCalculator.standardDeductionAmount;

        newTaxCalculatorResult.taxRebate = newTaxCalculator.housingDeduction;

        newTaxCalculatorResult.surcharge = newTaxCalculator.transportDeduction;

        newTaxCalculatorResult.cess = newTaxCalculator.medicalDeductionLimit;

        newTaxCalculatorResult.taxAmount = newTaxCalculator.professionalTax;

        newTaxCalculatorResult.refund = newTaxCalculator.grossTaxable;

        newTaxCalculatorResult.resultSummary = newTaxCalculator.regimeName;

        newTaxCalculatorResult.salaryIncome = newTaxCalculator.slabAmount1;

        newTaxCalculatorResult.propertyIncome = newTaxCalculator.slabAmount2;

        // taxRegime is the same Quad instance the result holds as salaryDetails, so this stores
        // the 30% property deduction in that shared object rather than in a result field.
        newTaxCalculator.taxRegime.standardDeduction = newTaxCalculator.slabAmount3;

        newTaxCalculatorResult.lanvaRaIncome = newTaxCalculator.slabAmount4;

        newTaxCalculatorResult.businessIncome = newTaxCalculator.slabAmount5;

        newTaxCalculatorResult.agricultureIncome = newTaxCalculator.slabAmount6;

        newTaxCalculatorResult.otherSourcesIncome = newTaxCalculator.slabAmount7;

        newTaxCalculatorResult.transportExemption = newTaxCalculator.slabAmount8;

        newTaxCalculatorResult.conveyanceExemption = newTaxCalculator.section80c;

        newTaxCalculatorResult.npsDeduction = newTaxCalculator.basicLimit;

        newTaxCalculatorResult.otherDeductions = newTaxCalculator.hraDeduction;

        newTaxCalculatorResult.tdsDeducted = newTaxCalculator.ltaDeduction;

        // lotteryTax is the 30% figure computed from incomeDetails.other.
        newTaxCalculatorResult.lotteryTax = newTaxCalculator.medicalDeduction;

        newTaxCalculatorResult.stcgTax = newTaxCalculator.educationDeduction;

        newTaxCalculatorResult.ltcgTax10 = newTaxCalculator.loanInterest;

        newTaxCalculatorResult.ltcgTax20 = newTaxCalculator.donationAmount;

        newTaxCalculatorResult.ltcgEquityTax = newTaxCalculator.savingsAmount;

        newTaxCalculatorResult.additionalTaxTotal = newTaxCalculator.pensionAmount;

        newTaxCalculatorResult.stcgAmount = newTaxCalculator.deduction15;

        newTaxCalculatorResult.ltcgAmount10 = newTaxCalculator.deduction10;

        newTaxCalculatorResult.ltcgAmount20 = newTaxCalculator.deduction20;

        newTaxCalculatorResult.ltcgEquityAmount = newTaxCalculator.deduction15Base;

        newTaxCalculatorResult.shortTermLossCarried = newTaxCalculator.rentAmount;

        newTaxCalculatorResult.longTermLossCarried = newTaxCalculator.longTermLoss;

        // Tax Slab Details
        newTaxCalculatorResult.slabAmount1 = newTaxCalculator.slab0Tax;

        // slab0Tax to slab6Tax and their descriptions were set to zero or empty above, and nothing
        // else in this method assigns them; any other values can only come from computeTax.
        newTaxCalculatorResult.slabAmount2 = newTaxCalculator.slab1Tax;

        newTaxCalculatorResult.slabAmount3 = newTaxCalculator.slab2Tax;

        newTaxCalculatorResult.slabAmount4 = newTaxCalculator.slab3Tax;

        newTaxCalculatorResult.slabAmount5 = newTaxCalculator.slab4Tax;

        newTaxCalculatorResult.slabAmount6 = newTaxCalculator.slab5Tax;

        newTaxCalculatorResult.slabAmount7 = newTaxCalculator.slab6Tax;

        newTaxCalculatorResult.slabTax = newTaxCalculator.slab7Tax;

        // agricultureExemption is the employeeLimit from the agriculture branch and stays zero
        // otherwise, which is what the new-regime report tests before showing the G rows.
        newTaxCalculatorResult.agricultureExemption = newTaxCalculator.employeeLimit;

        newTaxCalculatorResult.taxAfterAgricultureExemption = newTaxCalculator.regimeLimit;

        newTaxCalculatorResult.slabLabel1 = newTaxCalculator.slab0Description;

        newTaxCalculatorResult.slabLabel2 = newTaxCalculator.slab1Description;

        newTaxCalculatorResult.slabLabel3 = newTaxCalculator.slab2Description;

        newTaxCalculatorResult.slabLabel4 = newTaxCalculator.slab3Description;

        newTaxCalculatorResult.slabLabel5 = newTaxCalculator.slab4Description;

        newTaxCalculatorResult.slabLabel6 = newTaxCalculator.slab5Description;

        newTaxCalculatorResult.slabLabel7 = newTaxCalculator.slab6Description;

        // The return value is not used; onPostExecute case 2 reads taxInput and taxResult instead.
        return null;
    }
}
