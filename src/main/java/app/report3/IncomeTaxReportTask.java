/*
 * Builds an income tax report and a capital gains report for one Scenario on a background thread.
 * Depending on reportType, the result is either two HTML files for sharing or lists of Android
 * TableRow views for on-screen tables. Both doInBackground branches first fill an
 * insertion-ordered LinkedHashMap whose keys are row labels or numbered "Header"/"Divider" markers
 * and whose values are display strings. They then walk that map to emit markup or views.
 * onPostExecute receives the branch's result on the UI thread: either a list of file Uris to
 * share, or a two-element list of row lists to add to the activity's tables. The public activity
 * field must be assigned before execute, because both methods read it and the constructor leaves
 * it null.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2018Activity;

import app.model.Record2;
import app.model.Scenario;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.calc.EffectUtils;
import app.report2.TableViews;
import app.finance.LanvaRaConstants;
import app.finance.CommonValues;
import dates.DateFormats;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Raw AsyncTask: params, progress and result are all Object, so every method casts. The shape each
 * doInBackground branch returns must match what onPostExecute expects for the same reportType.
 */
public final class IncomeTaxReportTask extends AsyncTask {
    /**
     * Serves as the Context for cache files and views, and owns the tables and buttons updated
     * after the work. The caller must set it before execute.
     */
    public IncomeTaxFY2018Activity activity;
    // 0 writes the shareable HTML reports; any other value builds the table rows shown on screen
    public final int reportType;

    /**
     * Stores only the mode; the activity is assigned separately through the public field.
     */
    public IncomeTaxReportTask(int i) {
        super();
        this.reportType = i;
    }

    /**
     * The varargs array's runtime type must be Scenario[] for the cast to succeed, and it needs at
     * least one element. Only scenarios[0] is read, for both reports. Mode 0 returns an ArrayList
     * of Uris; any other mode returns an ArrayList holding two ArrayLists of TableRow.
     */
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (reportType) {
            case 0: {
                Scenario[] scenarios = (Scenario[]) objArr;
                IncomeTaxFY2018Activity context = this.activity;
                // Collects the Uris of the written files. A file whose Uri comes back null is left
                // out, so the list can hold zero, one or two items.
                ArrayList uris = new ArrayList();
                StringBuilder html = new StringBuilder();
                Scenario scenario = scenarios[0];
                // The map's insertion order is the table's row order. A repeated key would
                // overwrite the earlier value in place instead of adding a row, which is why every
                // Header and Divider key carries a distinct number.
                LinkedHashMap rows = new LinkedHashMap();
                // The title is keyed Header1, so the rendering loop below draws it as a heading
                // spanning both columns.
                EffectUtils.appendAndPut(new StringBuilder("Income Tax Report - FY "), scenario.engine.financialYear, rows, "Header1");
                rows.put("Header2", "Personal Details");
                rows.put("Age Group", scenario.engine.ageGroup);
                rows.put("Place", scenario.engine.residence);
                rows.put("No. of children", scenario.engine.childrenCount);
                rows.put("Divider3", "Divider");
                rows.put("Header4", "Income Details");
                // The nested calls run innermost first, so rows enter in the order Salary,
                // Property, Capital Gains, Other Sources. Each call receives the builder returned
                // by the call inside it, and the outermost result feeds the total row below.
                StringBuilder totalIncomeText = EffectUtils.appendEncodedAndStartNew("Income from Other Sources", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Capital Gains", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "), scenario.salaryIncome, rows), scenario.housePropertyIncome, rows),
                        scenario.otherShortTermGains, rows), scenario.otherSourcesIncome, rows);
                // Total Income (A) is the scenario's precomputed grossTotalIncome; it is not
                // summed here from the rows above.
                EffectUtils.appendEncodedAndPut(scenario.grossTotalIncome, totalIncomeText, rows, "Total Income (A)");
                rows.put("Divider5", "Divider");
                rows.put("Header6", "Exemption Details");
                // Read inside out: House Rent (HRA) is entered first and Conveyance Exemption
                // last. Each label is paired with the Scenario field passed in the same call, not
                // with a field of a similar name.
                StringBuilder totalExemptionText = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Uniform Bills", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Children Education", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Leave Travel (LTA)", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Medical Allowance", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), scenario.hraExemption, rows), scenario.medicalExemption, rows),
                        scenario.travelExemption, rows), scenario.childrenEducationExemption, rows), scenario.hostelExemption, rows), scenario.conveyanceExemption, rows), scenario.fullyExemptAllowance, rows);
                // Like the income total, Total Exemption (B) is taken from the scenario rather
                // than added up from these rows.
                EffectUtils.appendEncodedAndPut(scenario.totalExemptions, totalExemptionText, rows, "Total Exemption (B)");
                rows.put("Divider7", "Divider");
                rows.put("Header8", "Deduction Details");
                // Rows enter as Section 80C, NPS Deductions, then Other Deductions. The total
                // below comes from totalDeductions.
                StringBuilder totalDeductionsText = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Section 80C", "Rs. ", new StringBuilder("Rs. "), scenario.section80CDeduction, rows), scenario.pensionDeduction, rows), scenario.otherDeductions,
                        rows);
                EffectUtils.appendEncodedAndPut(scenario.totalDeductions, totalDeductionsText, rows, "Total Deductions (C)");
                rows.put("Divider9", "Divider");
                rows.put("Header10", "Net Taxable Income");
                // Professional Tax (D) is the only item under this heading before the net figure.
                // The net figure is the scenario's taxableIncome, not a subtraction done here.
                StringBuilder netTaxableText = EffectUtils.appendEncodedAndStartNew("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), scenario.additionalDeduction,
                        rows);
                EffectUtils.appendEncodedAndPut(scenario.taxableIncome, netTaxableText, rows, "Net Taxable Income (A - B - C - D)");
                rows.put("Divider11", "Divider");
                rows.put("Header12", "Tax Slabs");
                // Slab labels come from the scenario and double as map keys, so two slabs sharing
                // a label would collapse into one row.
                EffectUtils.appendEncodedAndPut(scenario.firstSlabTax, new StringBuilder("Rs. "), rows, scenario.firstSlabLabel);
                EffectUtils.appendEncodedAndPut(scenario.secondSlabTax, new StringBuilder("Rs. "), rows, scenario.secondSlabLabel);
                EffectUtils.appendEncodedAndPut(scenario.thirdSlabTax, new StringBuilder("Rs. "), rows, scenario.thirdSlabLabel);
                // The fourth slab row appears only when its label is non-empty; an empty label
                // skips both the label and its amount.
                if (!scenario.fourthSlabLabel.isEmpty()) {
                    EffectUtils.appendEncodedAndPut(scenario.fourthSlabTax, new StringBuilder("Rs. "), rows, scenario.fourthSlabLabel);
                }
                // The 87A rebate is shown as its own row after the slabs, regardless of its value.
                EffectUtils.appendEncodedAndPut(scenario.rebate, new StringBuilder("Rs. "), rows, "Tax Rebate on Section 87A");
                rows.put("Divider13", "Divider");
                rows.put("Header14", "Additional Taxes");
                // the trailing space keeps the second LTCG key apart from the first
                StringBuilder lotteryTaxText = EffectUtils.appendEncodedAndStartNew("Income from Lottery, puzzles", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("LTCG tax at 10%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain (LTCG)", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("LTCG tax at 20%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain (LTCG) ", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("STCG tax at 15%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Short Term Capital Gain (STCG)", "Rs. ", new StringBuilder("Rs. "), scenario.shortTermEquityGains, rows),
                        scenario.shortTermEquityTax, rows), scenario.longTermOtherGains, rows), scenario.longTermOtherTax, rows), scenario.longTermEquityGains, rows), scenario.longTermEquityTax, rows), scenario.paymentTable.rateC, rows);
                // Inside out, the entries above are the short-term equity gain and tax, the second
                // LTCG gain and its 20% tax, the first LTCG gain and its 10% tax, then lottery
                // income from paymentTable.rateC. The 30% row that closes the section uses
                // otherIncomeDeduction.
                EffectUtils.appendEncodedAndPut(scenario.otherIncomeDeduction, lotteryTaxText, rows, "Lottery, puzzles at 30%");
                rows.put("Divider15", "Divider");
                rows.put("Header16", "Surcharge & Cess");
                StringBuilder higherCessText = EffectUtils.appendEncodedAndStartNew("Education Cess", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Surcharge", "Rs. ", new StringBuilder("Rs. "), scenario.surcharge, rows), scenario.educationCess, rows);
                // Surcharge and Education Cess are entered as separate rows, with Higher Education
                // Cess last under the same heading.
                EffectUtils.appendEncodedAndPut(scenario.higherEducationCess, higherCessText, rows, "Higher Education Cess");
                rows.put("Divider17", "Divider");
                rows.put("Header18", "Tax Liability");
                EffectUtils.appendEncodedAndPut(scenario.taxesPaid, new StringBuilder("Rs. "), rows, "Tax (TDS) already deducted");
                // compareTo returns 1 only when taxRefund is strictly positive. A refund of zero
                // or less shows taxPayable instead, so exactly one of the two rows appears. For
                // example, a refund of 0 gives a "Tax to be paid" row.
                if (scenario.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
                    EffectUtils.appendEncodedAndPut(scenario.taxRefund, new StringBuilder("Rs. "), rows, "Tax Refund");
                } else {
                    EffectUtils.appendEncodedAndPut(scenario.taxPayable, new StringBuilder("Rs. "), rows, "Tax to be paid");
                }
                rows.put("Divider19", "Divider");
                rows.put("Header20", "Capital Loss to be carried forward");
                // The short-term carried-forward loss is entered before the long-term one; both
                // come straight from the scenario.
                StringBuilder longTermLossText = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
                        scenario.shortTermLossCarriedForward, rows);
                EffectUtils.appendEncodedAndPut(scenario.longTermLossCarriedForward, longTermLossText, rows, "Long Term Capital Loss");
                rows.put("Divider21", "Divider");
                rows.put("Header22", "Property Loss to be carried forward");
                EffectUtils.appendEncodedAndPut(scenario.housePropertyLoss, new StringBuilder("Rs. "), rows, "Rental Property Loss");
                rows.put("Divider23", "Divider");
                // writeTitle starts the document; the closing table and html tags are appended
                // just before the file is written.
                ReportPages.writeTitle(html, "Income Tax Report");
                html.append("<table border=\"1\" align=\"center\">");
                // The key text decides the row kind. A key containing Header becomes a two-column
                // heading showing the value. A key containing Divider becomes an empty spacer row.
                // Every other key becomes a label/amount pair. A data label that contained either
                // word would therefore be drawn as the wrong kind of row.
                for (Map.Entry row : (Set<Map.Entry>) rows.entrySet()) {
                    String key = (String) row.getKey();
                    String value = (String) row.getValue();
                    if (key.contains("Header")) {
                        EffectUtils.appendConcat("<tr> <th colspan=2>", value, "</th> </tr>", html);
                    } else if (key.contains("Divider")) {
                        html.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
                    } else {
                        html.append("<tr>");
                        // The label goes into the left cell; the next call appends the value cell
                        // and closes the row, and both cells are right-aligned.
                        html.append("<td align=\"right\">" + key + "</td>");
                        EffectUtils.appendConcatenated("<td align=\"right\">", value, "</td>", "</tr>", html);
                    }
                }
                // appendAndBuild closes the table and document and yields the text written to
                // it_tax_report.html. A null Uri means there is no shareable file, and this report
                // is dropped from the share list.
                Uri taxReportUri = CompatUtils.writeCacheFileAndGetUri(context, "it_tax_report.html", TableViews.appendAndBuild(html, "</table>", "</html>", html));
                if (taxReportUri != null) {
                    uris.add(taxReportUri);
                }
                // The capital gains report is a separate document built from the same first
                // scenario, with one block of rows per element of entries. With no entries, the
                // file holds only the title and an empty table.
                StringBuilder gainsHtml = new StringBuilder();
                Scenario gainsScenario = scenarios[0];
                ReportPages.writeTitle(gainsHtml, "Capital Gains Tax Report");
                gainsHtml.append("<table border=\"1\" align=\"center\">");
                ArrayList entries = gainsScenario.entries;
                int size = entries.size();
                // entryNumber numbers the per-entry headings from 1. While it is still 1, it also
                // triggers the report's title row.
                int entryNumber = 1;
                int index = 0;
                while (index < size) {
                    Object item = entries.get(index);
                    index++;
                    Record2 gainEntry = (Record2) item;
                    // Each entry gets its own LinkedHashMap, so keys such as Header1 and Header2
                    // repeat across entries without overwriting each other.
                    LinkedHashMap entryRows = new LinkedHashMap();
                    if (entryNumber == 1) {
                        // Header0 comes before Header1 only because it is inserted first, and it
                        // exists only in the first entry's map.
                        EffectUtils.appendAndPut(new StringBuilder("Capital Gains Report - FY "), gainsScenario.engine.financialYear, entryRows, "Header0");
                    }
                    // The heading reads "(1) Asset Type - " followed by the entry's description,
                    // with the number taken from entryNumber.
                    EffectUtils.appendAndPut(EffectUtils.buildStringWithInt(entryNumber, "(", ") Asset Type - "), gainEntry.description, entryRows, "Header1");
                    // sequenceNo selects the count row: 0 or 1 labels it shares, 2 or 3 units, 6
                    // or 7 bonds. Any other value, such as 4 or 5, adds no count row. The count
                    // shown is categoryId.
                    int assetType = gainEntry.sequenceNo;
                    if (assetType == 0 || assetType == 1) {
                        entryRows.put("Number of Shares", String.valueOf(gainEntry.categoryId));
                    } else if (assetType == 2 || assetType == 3) {
                        entryRows.put("Number of Units", String.valueOf(gainEntry.categoryId));
                    } else if (assetType == 6 || assetType == 7) {
                        entryRows.put("Number of Bonds", String.valueOf(gainEntry.categoryId));
                    }
                    entryRows.put("Header2", "Purchase Details");
                    Date purchaseDate = gainEntry.openedDate;
                    SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    // putFormattedDate adds the Purchase Date row and returns the builder for the
                    // next amount. The chain then adds Purchase Cost (principal) and Purchase
                    // Expenses (outstandingAmount) before the total from totalContribution.
                    StringBuilder totalPurchaseText = EffectUtils.appendEncodedAndStartNew("Purchase Expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Purchase Cost", "Rs. ", TableViews.putFormattedDate(dateFormat, purchaseDate, entryRows, "Purchase Date", "Rs. "), gainEntry.principal,
                            entryRows), gainEntry.outstandingAmount, entryRows);
                    EffectUtils.appendEncodedAndPut(gainEntry.totalContribution, totalPurchaseText, entryRows, "Total Purchase Cost");
                    // The quarterly flag adds an indexed purchase cost row from penalty; the same
                    // flag below adds the indexed improvement cost from extraTax.
                    if (gainEntry.quarterly) {
                        EffectUtils.appendEncodedAndPut(gainEntry.penalty, new StringBuilder("Rs. "), entryRows, "Indexed Total Purchase Cost");
                    }
                    int headerIndex;
                    // Only sequenceNo 4 has an Improvement Details section. It takes Header3 and
                    // pushes the later header numbers up by one.
                    if (gainEntry.sequenceNo == 4) {
                        entryRows.put("Header3", "Improvement Details");
                        StringBuilder improvementCostText = TableViews.putFormattedDate(dateFormat, gainEntry.closedDate, entryRows, "Improvement Date", "Rs. ");
                        EffectUtils.appendEncodedAndPut(gainEntry.residual, improvementCostText, entryRows, "Improvement Cost");
                        if (gainEntry.quarterly) {
                            EffectUtils.appendEncodedAndPut(gainEntry.extraTax, new StringBuilder("Rs. "), entryRows, "Indexed Improvement Cost");
                        }
                        headerIndex = 4;
                    } else {
                        headerIndex = 3;
                    }
                    // Worked numbering: without improvement, Sale Details is Header3, Capital Gain
                    // is Header4 and the closing divider is Divider5. With sequenceNo 4 they
                    // become Header4, Header5 and Divider6, leaving Header3 to Improvement
                    // Details. The numbers must stay unique within one entry's map.
                    StringBuilder saleHeader = new StringBuilder("Header");
                    int gainHeaderIndex = headerIndex + 1;
                    TableViews.putIntKey(saleHeader, headerIndex, entryRows, "Sale Details");
                    // Inside out, the chain enters Sold Date, Sold Price (deficit), Sold Expenses
                    // (stampDuty) and Net Sold Price (netGain). The builder returned by the
                    // outermost call is then combined with gainHeaderIndex to key the Capital Gain
                    // heading.
                    StringBuilder gainHeader = EffectUtils.appendEncodedAndStartNew("Net Sold Price", "Header",
                            EffectUtils.appendEncodedAndStartNew("Sold Expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Sold Price", "Rs. ", TableViews.putFormattedDate(dateFormat, gainEntry.updatedDate, entryRows, "Sold Date", "Rs. "), gainEntry.deficit,
                            entryRows), gainEntry.stampDuty, entryRows), gainEntry.netGain, entryRows);
                    // headerIndex now sits two past the sale heading and numbers the entry's
                    // closing divider.
                    headerIndex += 2;
                    TableViews.putIntKey(gainHeader, gainHeaderIndex, entryRows, "Capital Gain");
                    // The holding period text is formatted from the entry's years value.
                    entryRows.put("Period between Purchase and Sale", DecimalParser.formatHoldingPeriod(gainEntry.years));
                    entryRows.put("Capital Gain Type", gainEntry.resultLabel);
                    String gainType = gainEntry.resultLabel;
                    String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                    // resultLabel is matched by substring against the first two gainLossLabels.
                    // The first shows taxableGain as a gain. The second wraps it in "Rs. (" and
                    // ")" as a loss. A label matching neither adds no amount row.
                    if (gainType.contains(gainLossLabels[0])) {
                        EffectUtils.appendEncodedAndPut(gainEntry.taxableGain, new StringBuilder("Rs. "), entryRows, "Capital Gain Amount");
                    } else if (gainEntry.resultLabel.contains(gainLossLabels[1])) {
                        TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), gainEntry.taxableGain, entryRows);
                    }
                    // Adds the closing Divider row keyed with headerIndex, and takes the returned
                    // value as the next entry's number.
                    entryNumber = TableViews.putKeyedSum("Divider", headerIndex, entryRows, "Divider", entryNumber, 1);
                    // Uses the same three-way rendering as the income tax table, written into the
                    // gains document.
                    for (Map.Entry row : (Set<Map.Entry>) entryRows.entrySet()) {
                        String key = (String) row.getKey();
                        String value = (String) row.getValue();
                        if (key.contains("Header")) {
                            EffectUtils.appendConcat("<tr> <th colspan=2>", value, "</th> </tr>", gainsHtml);
                            continue;
                        }
                        if (key.contains("Divider")) {
                            gainsHtml.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
                            continue;
                        }
                        gainsHtml.append("<tr>");
                        gainsHtml.append("<td align=\"right\">" + key + "</td>");
                        EffectUtils.appendConcatenated("<td align=\"right\">", value, "</td>", "</tr>", gainsHtml);
                    }
                }
                // Written as it_cgt_report.html. As with the first file, a null Uri is skipped, so
                // sharing can go ahead with only one report.
                Uri gainsReportUri = CompatUtils.writeCacheFileAndGetUri(context, "it_cgt_report.html", TableViews.appendAndBuild(gainsHtml, "</table>", "</html>", gainsHtml));
                if (gainsReportUri != null) {
                    uris.add(gainsReportUri);
                }
                return uris;
            }
            // Builds the same two reports as TableRow lists instead of HTML. The row maps are
            // assembled exactly as in case 0, so any label or key change there needs the matching
            // change here to keep the shared and on-screen reports alike.
            default: {
                Scenario[] scenarios = (Scenario[]) objArr;
                ArrayList results = new ArrayList();
                IncomeTaxFY2018Activity context = this.activity;
                Scenario scenario = scenarios[0];
                // Income tax rows, returned at index 0 of the result.
                ArrayList incomeTaxRows = new ArrayList();
                LinkedHashMap rows = new LinkedHashMap();
                EffectUtils.appendAndPut(new StringBuilder("Income Tax Report - FY "), scenario.engine.financialYear, rows, "Header1");
                rows.put("Header2", "Personal Details");
                rows.put("Age Group", scenario.engine.ageGroup);
                rows.put("Place", scenario.engine.residence);
                rows.put("No. of children", scenario.engine.childrenCount);
                rows.put("Divider3", "Divider");
                rows.put("Header4", "Income Details");
                StringBuilder totalIncomeText = EffectUtils.appendEncodedAndStartNew("Income from Other Sources", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Capital Gains", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "), scenario.salaryIncome, rows), scenario.housePropertyIncome, rows),
                        scenario.otherShortTermGains, rows), scenario.otherSourcesIncome, rows);
                EffectUtils.appendEncodedAndPut(scenario.grossTotalIncome, totalIncomeText, rows, "Total Income (A)");
                rows.put("Divider5", "Divider");
                rows.put("Header6", "Exemption Details");
                StringBuilder totalExemptionText = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Uniform Bills", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Children Education", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Leave Travel (LTA)", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Medical Allowance", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), scenario.hraExemption, rows), scenario.medicalExemption, rows),
                        scenario.travelExemption, rows), scenario.childrenEducationExemption, rows), scenario.hostelExemption, rows), scenario.conveyanceExemption, rows), scenario.fullyExemptAllowance, rows);
                EffectUtils.appendEncodedAndPut(scenario.totalExemptions, totalExemptionText, rows, "Total Exemption (B)");
                rows.put("Divider7", "Divider");
                rows.put("Header8", "Deduction Details");
                StringBuilder totalDeductionsText = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Section 80C", "Rs. ", new StringBuilder("Rs. "), scenario.section80CDeduction, rows), scenario.pensionDeduction, rows), scenario.otherDeductions,
                        rows);
                EffectUtils.appendEncodedAndPut(scenario.totalDeductions, totalDeductionsText, rows, "Total Deductions (C)");
                rows.put("Divider9", "Divider");
                rows.put("Header10", "Net Taxable Income");
                StringBuilder netTaxableText = EffectUtils.appendEncodedAndStartNew("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), scenario.additionalDeduction,
                        rows);
                EffectUtils.appendEncodedAndPut(scenario.taxableIncome, netTaxableText, rows, "Net Taxable Income (A - B - C - D)");
                rows.put("Divider11", "Divider");
                rows.put("Header12", "Tax Slabs");
                EffectUtils.appendEncodedAndPut(scenario.firstSlabTax, new StringBuilder("Rs. "), rows, scenario.firstSlabLabel);
                EffectUtils.appendEncodedAndPut(scenario.secondSlabTax, new StringBuilder("Rs. "), rows, scenario.secondSlabLabel);
                EffectUtils.appendEncodedAndPut(scenario.thirdSlabTax, new StringBuilder("Rs. "), rows, scenario.thirdSlabLabel);
                if (!scenario.fourthSlabLabel.isEmpty()) {
                    EffectUtils.appendEncodedAndPut(scenario.fourthSlabTax, new StringBuilder("Rs. "), rows, scenario.fourthSlabLabel);
                }
                EffectUtils.appendEncodedAndPut(scenario.rebate, new StringBuilder("Rs. "), rows, "Tax Rebate on Section 87A");
                rows.put("Divider13", "Divider");
                rows.put("Header14", "Additional Taxes");
                StringBuilder lotteryTaxText = EffectUtils.appendEncodedAndStartNew("Income from Lottery, puzzles", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("LTCG tax at 10%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain (LTCG)", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("LTCG tax at 20%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Long Term Capital Gain (LTCG) ", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("STCG tax at 15%", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Short Term Capital Gain (STCG)", "Rs. ", new StringBuilder("Rs. "), scenario.shortTermEquityGains, rows),
                        scenario.shortTermEquityTax, rows), scenario.longTermOtherGains, rows), scenario.longTermOtherTax, rows), scenario.longTermEquityGains, rows), scenario.longTermEquityTax, rows), scenario.paymentTable.rateC, rows);
                EffectUtils.appendEncodedAndPut(scenario.otherIncomeDeduction, lotteryTaxText, rows, "Lottery, puzzles at 30%");
                rows.put("Divider15", "Divider");
                rows.put("Header16", "Surcharge & Cess");
                StringBuilder higherCessText = EffectUtils.appendEncodedAndStartNew("Education Cess", "Rs. ",
                        EffectUtils.appendEncodedAndStartNew("Surcharge", "Rs. ", new StringBuilder("Rs. "), scenario.surcharge, rows), scenario.educationCess, rows);
                EffectUtils.appendEncodedAndPut(scenario.higherEducationCess, higherCessText, rows, "Higher Education Cess");
                rows.put("Divider17", "Divider");
                rows.put("Header18", "Tax Liability");
                EffectUtils.appendEncodedAndPut(scenario.taxesPaid, new StringBuilder("Rs. "), rows, "Tax (TDS) already deducted");
                // As in the HTML branch, only a strictly positive refund shows the refund row;
                // otherwise the payable amount is shown.
                if (scenario.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
                    EffectUtils.appendEncodedAndPut(scenario.taxRefund, new StringBuilder("Rs. "), rows, "Tax Refund");
                } else {
                    EffectUtils.appendEncodedAndPut(scenario.taxPayable, new StringBuilder("Rs. "), rows, "Tax to be paid");
                }
                rows.put("Divider19", "Divider");
                rows.put("Header20", "Capital Loss to be carried forward");
                StringBuilder longTermLossText = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
                        scenario.shortTermLossCarriedForward, rows);
                EffectUtils.appendEncodedAndPut(scenario.longTermLossCarriedForward, longTermLossText, rows, "Long Term Capital Loss");
                rows.put("Divider21", "Divider");
                rows.put("Header22", "Property Loss to be carried forward");
                EffectUtils.appendEncodedAndPut(scenario.housePropertyLoss, new StringBuilder("Rs. "), rows, "Rental Property Loss");
                rows.put("Divider23", "Divider");
                // counts rows since the last header so the row backgrounds alternate
                int rowIndex = 0;
                // Trace: a header sets rowIndex to 0, and the increment after it makes it 1. So
                // the first data row under a heading gets the odd-row drawable and the second the
                // even one. Dividers also advance the count, which shifts the pattern after them.
                for (Map.Entry row : (Set<Map.Entry>) rows.entrySet()) {
                    String key = (String) row.getKey();
                    String value = (String) row.getValue();
                    // Every map entry becomes exactly one TableRow, including headers and
                    // dividers, created with the activity as Context.
                    TableRow tableRow = new TableRow(context);
                    if (key.contains("Header")) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        // span 2 stretches the single header cell across both columns.
                        layoutParams.span = 2;
                        TextView headerView = new TextView(context);
                        headerView.setLayoutParams(layoutParams);
                        headerView.setBackgroundResource(R.drawable.custom_table_header);
                        // -16777216 is opaque black (0xFF000000). Gravity 17 centres the text and
                        // typeface style 1 is bold.
                        headerView.setTextColor(-16777216);
                        headerView.setGravity(17);
                        headerView.setTypeface(null, 1);
                        headerView.setText(value);
                        tableRow.addView(headerView);
                        rowIndex = 0;
                    } else if (key.contains("Divider")) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = 2;
                        TextView dividerView = new TextView(context);
                        dividerView.setLayoutParams(layoutParams);
                        // The divider is an empty cell spanning both columns, filled with the
                        // shared divider colour; its map value is never shown.
                        dividerView.setBackgroundColor(CommonValues.dividerColor);
                        tableRow.addView(dividerView);
                    } else {
                        // The two cells of a data row share one background, picked by the parity
                        // of rowIndex.
                        int rowBackground = rowIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                        for (int column = 0; column < 2; column++) {
                            TextView cellView = new TextView(context);
                            cellView.setBackgroundResource(rowBackground);
                            // Gravity 3 left-aligns both cells, unlike the right-aligned cells in
                            // the HTML report.
                            cellView.setGravity(3);
                            cellView.setTextColor(-16777216);
                            if (column == 0) {
                                cellView.setText(key);
                            } else {
                                cellView.setText(value);
                            }
                            tableRow.addView(cellView);
                        }
                    }
                    incomeTaxRows.add(tableRow);
                    rowIndex++;
                }
                // Stored at index 0; onPostExecute reads it back by that position.
                results.add(incomeTaxRows);
                Scenario gainsScenario = scenarios[0];
                // Capital gains rows for all entries, returned at index 1 of the result.
                ArrayList lanvaRaRows = new ArrayList();
                ArrayList entries = gainsScenario.entries;
                int size = entries.size();
                int index = 0;
                int entryNumber = 1;
                while (index < size) {
                    Object item = entries.get(index);
                    index++;
                    Record2 gainEntry = (Record2) item;
                    LinkedHashMap entryRows = new LinkedHashMap();
                    // As in the HTML branch, the report title is added only while entryNumber is
                    // still 1.
                    if (entryNumber == 1) {
                        EffectUtils.appendAndPut(new StringBuilder("Capital Gains Report - FY "), gainsScenario.engine.financialYear, entryRows, "Header0");
                    }
                    EffectUtils.appendAndPut(EffectUtils.buildStringWithInt(entryNumber, "(", ") Asset Type - "), gainEntry.description, entryRows, "Header1");
                    int assetType = gainEntry.sequenceNo;
                    if (assetType == 0 || assetType == 1) {
                        entryRows.put("Number of Shares", String.valueOf(gainEntry.categoryId));
                    } else if (assetType == 2 || assetType == 3) {
                        entryRows.put("Number of Units", String.valueOf(gainEntry.categoryId));
                    } else if (assetType == 6 || assetType == 7) {
                        entryRows.put("Number of Bonds", String.valueOf(gainEntry.categoryId));
                    }
                    entryRows.put("Header2", "Purchase Details");
                    Date purchaseDate = gainEntry.openedDate;
                    SimpleDateFormat dateFormat = DateFormats.dateFormat;
                    StringBuilder totalPurchaseText = EffectUtils.appendEncodedAndStartNew("Purchase Expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Purchase Cost", "Rs. ", TableViews.putFormattedDate(dateFormat, purchaseDate, entryRows, "Purchase Date", "Rs. "), gainEntry.principal,
                            entryRows), gainEntry.outstandingAmount, entryRows);
                    EffectUtils.appendEncodedAndPut(gainEntry.totalContribution, totalPurchaseText, entryRows, "Total Purchase Cost");
                    if (gainEntry.quarterly) {
                        EffectUtils.appendEncodedAndPut(gainEntry.penalty, new StringBuilder("Rs. "), entryRows, "Indexed Total Purchase Cost");
                    }
                    int headerIndex;
                    // As before, sequenceNo 4 adds the improvement section and moves the sale and
                    // gain headings to Header4 and Header5.
                    if (gainEntry.sequenceNo == 4) {
                        entryRows.put("Header3", "Improvement Details");
                        StringBuilder improvementCostText = TableViews.putFormattedDate(dateFormat, gainEntry.closedDate, entryRows, "Improvement Date", "Rs. ");
                        EffectUtils.appendEncodedAndPut(gainEntry.residual, improvementCostText, entryRows, "Improvement Cost");
                        if (gainEntry.quarterly) {
                            EffectUtils.appendEncodedAndPut(gainEntry.extraTax, new StringBuilder("Rs. "), entryRows, "Indexed Improvement Cost");
                        }
                        headerIndex = 4;
                    } else {
                        headerIndex = 3;
                    }
                    StringBuilder saleHeader = new StringBuilder("Header");
                    int gainHeaderIndex = headerIndex + 1;
                    TableViews.putIntKey(saleHeader, headerIndex, entryRows, "Sale Details");
                    StringBuilder gainHeader = EffectUtils.appendEncodedAndStartNew("Net Sold Price", "Header",
                            EffectUtils.appendEncodedAndStartNew("Sold Expenses", "Rs. ",
                            EffectUtils.appendEncodedAndStartNew("Sold Price", "Rs. ", TableViews.putFormattedDate(dateFormat, gainEntry.updatedDate, entryRows, "Sold Date", "Rs. "), gainEntry.deficit,
                            entryRows), gainEntry.stampDuty, entryRows), gainEntry.netGain, entryRows);
                    headerIndex += 2;
                    TableViews.putIntKey(gainHeader, gainHeaderIndex, entryRows, "Capital Gain");
                    entryRows.put("Period between Purchase and Sale", DecimalParser.formatHoldingPeriod(gainEntry.years));
                    entryRows.put("Capital Gain Type", gainEntry.resultLabel);
                    String gainType = gainEntry.resultLabel;
                    String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                    if (gainType.contains(gainLossLabels[0])) {
                        EffectUtils.appendEncodedAndPut(gainEntry.taxableGain, new StringBuilder("Rs. "), entryRows, "Capital Gain Amount");
                    } else if (gainEntry.resultLabel.contains(gainLossLabels[1])) {
                        TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), gainEntry.taxableGain, entryRows);
                    }
                    entryNumber = TableViews.putKeyedSum("Divider", headerIndex, entryRows, "Divider", entryNumber, 1);
                    // The alternation counter restarts at 0 for each entry, and every header
                    // inside the entry resets it again.
                    int entryRowIndex = 0;
                    for (Map.Entry row : (Set<Map.Entry>) entryRows.entrySet()) {
                        String key = (String) row.getKey();
                        String value = (String) row.getValue();
                        TableRow tableRow = new TableRow(context);
                        if (key.contains("Header")) {
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                            layoutParams.span = 2;
                            TextView headerView = new TextView(context);
                            headerView.setLayoutParams(layoutParams);
                            headerView.setBackgroundResource(R.drawable.custom_table_header);
                            headerView.setTextColor(-16777216);
                            headerView.setGravity(17);
                            headerView.setTypeface(null, 1);
                            headerView.setText(value);
                            tableRow.addView(headerView);
                            entryRowIndex = 0;
                        } else if (key.contains("Divider")) {
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                            layoutParams.span = 2;
                            TextView dividerView = new TextView(context);
                            dividerView.setLayoutParams(layoutParams);
                            dividerView.setBackgroundColor(CommonValues.dividerColor);
                            tableRow.addView(dividerView);
                        } else {
                            int rowBackground = entryRowIndex % 2 == 0 ? R.drawable.custom_table_even_row
                                    : R.drawable.custom_table_odd_row;
                            for (int column = 0; column < 2; column++) {
                                TextView cellView = new TextView(context);
                                cellView.setBackgroundResource(rowBackground);
                                cellView.setGravity(3);
                                cellView.setTextColor(-16777216);
                                if (column == 0) {
                                    cellView.setText(key);
                                } else {
                                    cellView.setText(value);
                                }
                                tableRow.addView(cellView);
                            }
                        }
                        // All entries' rows go into one flat list, so the gains table shows the
                        // entries one after another, separated by their dividers.
                        lanvaRaRows.add(tableRow);
                        entryRowIndex++;
                    }
                }
                // The result always holds exactly two lists; with no gain entries, the second is
                // empty.
                results.add(lanvaRaRows);
                return results;
            }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned. The cast in each branch relies
     * on reportType matching in both methods, which holds because the field is final.
     */
    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (reportType) {
            case 0: {
                ArrayList uris = (ArrayList) obj;
                // Hands the collected Uris to shareReports with a chooser title; an empty list is
                // passed on as is.
                c5_2.shareReports(this.activity, "Income Tax Calculator Reports", uris);
                return;
            }
            default: {
                ArrayList results = (ArrayList) obj;
                IncomeTaxFY2018Activity activity = this.activity;
                int gainIndex = 0;
                // Income tax rows from index 0 are appended to salaryTable in order.
                ArrayList incomeTaxRows = (ArrayList) results.get(0);
                int size = incomeTaxRows.size();
                int index = 0;
                while (index < size) {
                    Object item = incomeTaxRows.get(index);
                    index++;
                    TableRow row = (TableRow) item;
                    activity.salaryTable.addView(row);
                }
                // Capital gains rows from index 1 are appended to propertyTable in order.
                ArrayList lanvaRaRows = (ArrayList) results.get(1);
                int gainRowCount = lanvaRaRows.size();
                while (gainIndex < gainRowCount) {
                    Object item = lanvaRaRows.get(gainIndex);
                    gainIndex++;
                    TableRow row = (TableRow) item;
                    activity.propertyTable.addView(row);
                }
                // Clears reportLayout and places salaryTable in it, then re-enables the reset and
                // calculate buttons.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.salaryTable);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                return;
            }
        }
    }
}
