/*
 * Builds an income tax summary and one capital gains section per asset from the first LoanReport
 * passed to the task, in one of two forms chosen by reportType. With type 0, doInBackground
 * renders both as HTML tables and writes them to two files through CompatUtils. It returns the
 * Uris of the files written, which onPostExecute hands to c5_2.shareReports. With any other type
 * it builds Android TableRow views and returns two row lists, which onPostExecute attaches to the
 * activity's firstTable and secondTable before enabling its buttons again. Both forms share one
 * scheme: a LinkedHashMap whose insertion order is the row order, where a key containing "Header"
 * or "Divider" marks a section row and any other key is a label shown beside its value.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2019Activity;

import app.model.LoanReport;
import app.model.Property;

import app.report.ReportPages;
import app.report.file.CompatUtils;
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
 * As an AsyncTask, doInBackground runs off the main thread and onPostExecute gets its return value
 * on the main thread. The raw type makes both sides plain Object, so the casts in the two methods
 * must agree for each reportType.
 */
public final class IncomeTaxFY2019ReportTask extends AsyncTask {

    /**
     * Supplies the context for writing files or creating views, and owns the tables and buttons
     * filled in onPostExecute. Nothing here assigns it, so the caller must set it after
     * construction and before execute.
     */
    public IncomeTaxFY2019Activity activity;

    /**
     * Selects the output: 0 gives shareable HTML files and every other value gives on-screen table
     * rows. Both methods switch on it, and it is final so they always agree on the shape of the
     * result.
     */
    public final int reportType;

    public IncomeTaxFY2019ReportTask(int i) {
        this.reportType = i;
    }

    /**
     * Expects the arguments to be a LoanReport array and reads only its first element. Both
     * branches build the same maps and differ only in how each entry becomes output.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (reportType) {
            case 0: {
                LoanReport[] reports = (LoanReport[]) objArr;
                IncomeTaxFY2019Activity activity = this.activity;
                // Holds only the Uris of files that were actually produced, so it may end up with
                // zero, one or two entries.
                ArrayList uris = new ArrayList();
                StringBuilder html = new StringBuilder();
                LoanReport report = reports[0];
                // Keys containing "Header" or "Divider" mark section rows rather than label/value rows
                LinkedHashMap incomeMap = new LinkedHashMap();
                // Values are cast to String when rendered, so every value put here, including
                // header fields such as childrenCount, has to be a String or the rendering loop
                // throws ClassCastException.
                incomeMap.put("Header1", "Income Tax Report - FY " + report.header.financialYear);
                incomeMap.put("Header2", "Personal Details");
                incomeMap.put("Age Group", report.header.ageGroup);
                incomeMap.put("Place", report.header.residence);
                incomeMap.put("No. of children", report.header.childrenCount);
                // Divider and Header keys carry a running number so each is a distinct map key.
                // Reusing a plain "Divider" would overwrite the first entry and leave a single
                // spacer at its original position.
                incomeMap.put("Divider3", "Divider");
                incomeMap.put("Header4", "Income Details");
                incomeMap.put("Income from Salary", "Rs. " + report.taxes);
                incomeMap.put("Income from Property", "Rs. " + report.insurance);
                incomeMap.put("Income from Capital Gains", "Rs. " + report.extra);
                incomeMap.put("Income from Business", "Rs. " + report.cumulativeInterest);
                incomeMap.put("Income from Other Sources", "Rs. " + report.cumulativePrincipal);
                incomeMap.put("Total Income (A)", "Rs. " + report.loanAmount);
                incomeMap.put("Divider5", "Divider");
                incomeMap.put("Header6", "Exemption Details");
                incomeMap.put("House Rent (HRA)", "Rs. " + report.startBalance);
                incomeMap.put("Medical Allowance", "Rs. " + report.endBalance);
                incomeMap.put("Leave Travel (LTA)", "Rs. " + report.downPayment);
                incomeMap.put("Children Education", "Rs. " + report.closing);
                incomeMap.put("Uniform Bills", "Rs. " + report.appraisal);
                incomeMap.put("Transport Exemption", "Rs. " + report.points);
                incomeMap.put("Conveyance Exemption", "Rs. " + report.pmi);
                incomeMap.put("Total Exemption (B)", "Rs. " + report.rate);
                incomeMap.put("Divider7", "Divider");
                incomeMap.put("Header8", "Deduction Details");
                incomeMap.put("Standard Deduction", "Rs. " + report.vacancy);
                incomeMap.put("Section 80C", "Rs. " + report.hoa);
                incomeMap.put("NPS Deductions", "Rs. " + report.utilities);
                incomeMap.put("Other Deductions", "Rs. " + report.maintenance);
                incomeMap.put("Total Deductions (C)", "Rs. " + report.term);
                incomeMap.put("Divider9", "Divider");
                incomeMap.put("Header10", "Net Taxable Income");
                incomeMap.put("Professional Tax (D)", "Rs. " + report.noi);
                incomeMap.put("Donations Paid (E) ", "Rs. " + report.capex);
                incomeMap.put("Net Taxable Income (A - B - C - D - E)", "Rs. " + report.monthlyPayment);
                incomeMap.put("Divider11", "Divider");
                incomeMap.put("Header12", "Tax Slabs");
                // The slab labels come from the report and act as keys. If one equals a key
                // already in the map, put replaces that row's value at its earlier position
                // instead of adding a row. A label containing "Header" or "Divider" renders as a
                // section row.
                incomeMap.put(report.titleText, "Rs. " + report.taxBasis);
                incomeMap.put(report.subtitle, "Rs. " + report.depreciation);
                incomeMap.put(report.footer, "Rs. " + report.adjustedBasis);
                // An empty fourth slab label skips that row, so the slab section shows three or
                // four rows.
                if (!report.status.isEmpty()) {
                    incomeMap.put(report.status, "Rs. " + report.netProfit);
                }
                incomeMap.put("Tax Rebate on Section 87A", "Rs. " + report.totalPaid);
                incomeMap.put("Divider13", "Divider");
                incomeMap.put("Header14", "Additional Taxes");
                incomeMap.put("Short Term Capital Gain (STCG)", "Rs. " + report.shortTermSetOff);
                incomeMap.put("STCG tax at 15%", "Rs. " + report.cashOnCash);
                // The trailing space makes this key differ from the LTCG key two entries below.
                // Without it, the later put would overwrite this row's value and only one LTCG row
                // would appear.
                incomeMap.put("Long Term Capital Gain (LTCG) ", "Rs. " + report.resaleValue);
                incomeMap.put("LTCG tax at 20%", "Rs. " + report.npv);
                incomeMap.put("Long Term Capital Gain (LTCG)", "Rs. " + report.appreciation);
                incomeMap.put("LTCG tax at 10%", "Rs. " + report.irr);
                incomeMap.put("Long Term Capital Gain Equity (LTCG)", "Rs. " + report.commission);
                incomeMap.put("LTCG tax on Equity at 10%", "Rs. " + report.payback);
                incomeMap.put("Income from Lottery, puzzles", "Rs. " + report.secondPeriod.rateC);
                incomeMap.put("Lottery, puzzles at 30%", "Rs. " + report.dscr);
                incomeMap.put("Divider15", "Divider");
                incomeMap.put("Header16", "Surcharge & Cess");
                incomeMap.put("Surcharge", "Rs. " + report.totalInterest);
                incomeMap.put("Health & Education Cess", "Rs. " + report.principal);
                incomeMap.put("Divider17", "Divider");
                incomeMap.put("Header18", "Tax Liability");
                incomeMap.put("Tax (TDS) already deducted", "Rs. " + report.capRate);
                // BigDecimal.compareTo returns -1, 0 or 1, so a refund appears only when escrow is
                // strictly positive. An escrow of 0 takes the else branch and shows balance as tax
                // to be paid. Exactly one of the two rows is ever added.
                if (report.escrow.compareTo(BigDecimal.ZERO) == 1) {
                    incomeMap.put("Tax Refund", "Rs. " + report.escrow);
                } else {
                    incomeMap.put("Tax to be paid", "Rs. " + report.balance);
                }
                incomeMap.put("Divider19", "Divider");
                incomeMap.put("Header20", "Capital Loss to be carried forward");
                incomeMap.put("Short Term capital Loss", "Rs. " + report.netSale);
                incomeMap.put("Long Term Capital Loss", "Rs. " + report.gain);
                incomeMap.put("Divider21", "Divider");
                incomeMap.put("Header22", "Property Loss to be carried forward");
                incomeMap.put("Rental Property Loss", "Rs. " + report.fees);
                incomeMap.put("Divider23", "Divider");
                // appendHtmlHeader starts the document, and the table and closing html tag are
                // appended after it, so this call has to come first.
                ReportPages.appendHtmlHeader(html, "Income Tax Report");
                html.append("<table border=\"1\" align=\"center\">");
                // Entry iteration follows insertion order, so rows come out exactly as put above.
                // The Header test runs before the Divider test, so a key holding both words
                // renders as a heading.
                for (Map.Entry entry : (Set<Map.Entry>) incomeMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (key.contains("Header")) {
                        // Headings and spacer rows span both columns, which keeps every row of the
                        // table two cells wide.
                        html.append("<tr> <th colspan=2>" + value + "</th> </tr>");
                    } else if (key.contains("Divider")) {
                        html.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
                    } else {
                        html.append("<tr>");
                        html.append("<td align=\"right\">" + key + "</td>");
                        html.append("<td align=\"right\">" + value + "</td>");
                        html.append("</tr>");
                    }
                }
                html.append("</table>");
                html.append("</html>");
                // A null result is left out of the list, so the share step receives only Uris that
                // were returned.
                Uri reportUri = CompatUtils.writeHtmlFile(activity, "it_tax_report.html", html.toString());
                if (reportUri != null) {
                    uris.add(reportUri);
                }
                // The capital gains document is separate, with its own header and one table that
                // holds every asset's section in turn.
                StringBuilder gainsHtml = new StringBuilder();
                LoanReport gainsReport = reports[0];
                ReportPages.appendHtmlHeader(gainsHtml, "Capital Gains Tax Report");
                gainsHtml.append("<table border=\"1\" align=\"center\">");
                // Numbers assets from 1 in their section headings and also decides whether the FY
                // title row is added.
                int i = 1;
                for (Object item : gainsReport.rows) {
                    Property property = (Property) item;
                    // Header keys must be unique within one asset's map. Header0 to Header2 are
                    // fixed, so the next free index starts at 3 and moves up as optional sections
                    // are added.
                    int headerIndex = 3;
                    // A fresh map per asset lets every asset reuse the same Header and label keys
                    // without overwriting earlier assets, whose rows are already in gainsHtml.
                    LinkedHashMap assetMap = new LinkedHashMap();
                    if (i == 1) {
                        assetMap.put("Header0", "Capital Gains Report - FY " + gainsReport.header.financialYear);
                    }
                    assetMap.put("Header1", "(" + i + ") Asset Type - " + property.type);
                    // yearBuilt serves as an asset code here: 0 or 1 labels the count as shares, 2
                    // or 3 as units and 6 or 7 as bonds. Any other code adds no count row.
                    int assetType = property.yearBuilt;
                    if (assetType == 0 || assetType == 1) {
                        assetMap.put("Number of Shares", String.valueOf(property.units));
                    } else if (assetType == 2 || assetType == 3) {
                        assetMap.put("Number of Units", String.valueOf(property.units));
                    } else if (assetType == 6 || assetType == 7) {
                        assetMap.put("Number of Bonds", String.valueOf(property.units));
                    }
                    assetMap.put("Header2", "Purchase Details");
                    // Purchase, improvement and sale dates all go through the same
                    // DateFormats.displayFormat instance.
                    Date date = property.purchaseDate;
                    SimpleDateFormat dateFormat = DateFormats.displayFormat;
                    assetMap.put("Purchase Date", dateFormat.format(date));
                    assetMap.put("Purchase Cost", "Rs. " + property.purchasePrice);
                    assetMap.put("Purchase Expenses", "Rs. " + property.expenses);
                    assetMap.put("Total Purchase Cost", "Rs. " + property.salePrice);
                    // Indexed cost rows appear only when sold is true, both here for the purchase
                    // and below for the improvement.
                    if (property.sold) {
                        assetMap.put("Indexed Total Purchase Cost", "Rs. " + property.rent);
                    }
                    // When financed is true, the FMV section takes Header3. headerIndex then moves
                    // to 4 so the following headers don't overwrite it.
                    if (property.financed) {
                        assetMap.put("Header3", "Fair Market Value (FMV)");
                        assetMap.put("Total Purchase Cost as per FMV on 31-Jan-2018", "Rs. " + property.income);
                        headerIndex = 4;
                    }
                    // Only code 4 adds an improvement section, placed at the current index, which
                    // then advances. Trace: financed with code 4 gives Header3 FMV, Header4
                    // Improvement, Header5 Sale, Header6 Capital Gain and Divider7. With neither,
                    // it gives Header3 Sale, Header4 Capital Gain and Divider5.
                    if (property.yearBuilt == 4) {
                        assetMap.put("Header" + headerIndex, "Improvement Details");
                        assetMap.put("Improvement Date", dateFormat.format(property.lastPaymentDate));
                        assetMap.put("Improvement Cost", "Rs. " + property.closingCosts);
                        if (property.sold) {
                            assetMap.put("Indexed Improvement Cost", "Rs. " + property.noi);
                        }
                        headerIndex++;
                    }
                    // Sale Details always follows the optional sections and takes whatever index
                    // is current, and Capital Gain takes the next one.
                    assetMap.put("Header" + headerIndex, "Sale Details");
                    assetMap.put("Sold Date", dateFormat.format(property.saleDate));
                    assetMap.put("Sold Price", "Rs. " + property.loanAmount);
                    assetMap.put("Sold Expenses", "Rs. " + property.downPayment);
                    assetMap.put("Net Sold Price", "Rs. " + property.cashFlow);
                    assetMap.put("Header" + (headerIndex + 1), "Capital Gain");
                    assetMap.put("Period between Purchase and Sale", DecimalParser.formatPeriod(property.holdMonths));
                    assetMap.put("Capital Gain Type", property.notes);
                    // The gain label is tested first, so notes containing both labels are shown as
                    // a gain, and notes containing neither get no amount row. A loss shows its
                    // amount in parentheses.
                    if (property.notes.contains(LanvaRaConstants.gainLossLabels[0])) {
                        StringBuilder gainText = new StringBuilder("Rs. ");
                        gainText.append(property.rate);
                        assetMap.put("Capital Gain Amount", gainText.toString());
                        int gainAssetType = property.yearBuilt;
                        // The taxable amount row is added only for codes 0 and 2, and only in the
                        // gain branch.
                        if (gainAssetType == 0 || gainAssetType == 2) {
                            StringBuilder taxableText = new StringBuilder("Rs. ");
                            taxableText.append(property.fees);
                            assetMap.put("Taxable Capital Gain Amount", taxableText.toString());
                        }
                    } else if (property.notes.contains(LanvaRaConstants.gainLossLabels[1])) {
                        assetMap.put("Capital Loss Amount", "Rs. (" + property.rate + ")");
                    }
                    // One divider per asset closes its section with a blank row before the next
                    // asset's heading.
                    assetMap.put("Divider" + (headerIndex + 2), "Divider");
                    // Advances after the Header0 check, so only the first asset's map carries the
                    // FY title row.
                    i++;
                    // Uses the same rendering rules as the income table and appends to the single
                    // table shared by all assets.
                    for (Map.Entry entry : (Set<Map.Entry>) assetMap.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (key.contains("Header")) {
                            gainsHtml.append("<tr> <th colspan=2>" + value + "</th> </tr>");
                        } else if (key.contains("Divider")) {
                            gainsHtml.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
                        } else {
                            gainsHtml.append("<tr>");
                            gainsHtml.append("<td align=\"right\">" + key + "</td>");
                            gainsHtml.append("<td align=\"right\">" + value + "</td>");
                            gainsHtml.append("</tr>");
                        }
                    }
                }
                gainsHtml.append("</table>");
                gainsHtml.append("</html>");
                // Written under a second fixed name. When both writes succeed, the returned list
                // has the income report first.
                Uri gainsUri = CompatUtils.writeHtmlFile(activity, "it_cgt_report.html", gainsHtml.toString());
                if (gainsUri != null) {
                    uris.add(gainsUri);
                }
                // The type 0 case of onPostExecute casts this list back and passes it on.
                return uris;
            }
            // Any non-zero reportType lands here. The same maps become TableRow views created with
            // the activity as context and are gathered into two lists, income rows first and gains
            // rows second, which onPostExecute reads at index 0 and 1.
            default: {
                LoanReport[] reports = (LoanReport[]) objArr;
                ArrayList tables = new ArrayList();
                IncomeTaxFY2019Activity activity = this.activity;
                LoanReport report = reports[0];
                ArrayList incomeRows = new ArrayList();
                LinkedHashMap incomeMap = new LinkedHashMap();
                incomeMap.put("Header1", "Income Tax Report - FY " + report.header.financialYear);
                incomeMap.put("Header2", "Personal Details");
                incomeMap.put("Age Group", report.header.ageGroup);
                incomeMap.put("Place", report.header.residence);
                incomeMap.put("No. of children", report.header.childrenCount);
                incomeMap.put("Divider3", "Divider");
                incomeMap.put("Header4", "Income Details");
                incomeMap.put("Income from Salary", "Rs. " + report.taxes);
                incomeMap.put("Income from Property", "Rs. " + report.insurance);
                incomeMap.put("Income from Capital Gains", "Rs. " + report.extra);
                incomeMap.put("Income from Business", "Rs. " + report.cumulativeInterest);
                incomeMap.put("Income from Other Sources", "Rs. " + report.cumulativePrincipal);
                incomeMap.put("Total Income (A)", "Rs. " + report.loanAmount);
                incomeMap.put("Divider5", "Divider");
                incomeMap.put("Header6", "Exemption Details");
                incomeMap.put("House Rent (HRA)", "Rs. " + report.startBalance);
                incomeMap.put("Medical Allowance", "Rs. " + report.endBalance);
                incomeMap.put("Leave Travel (LTA)", "Rs. " + report.downPayment);
                incomeMap.put("Children Education", "Rs. " + report.closing);
                incomeMap.put("Uniform Bills", "Rs. " + report.appraisal);
                incomeMap.put("Transport Exemption", "Rs. " + report.points);
                incomeMap.put("Conveyance Exemption", "Rs. " + report.pmi);
                incomeMap.put("Total Exemption (B)", "Rs. " + report.rate);
                incomeMap.put("Divider7", "Divider");
                incomeMap.put("Header8", "Deduction Details");
                incomeMap.put("Standard Deduction", "Rs. " + report.vacancy);
                incomeMap.put("Section 80C", "Rs. " + report.hoa);
                incomeMap.put("NPS Deductions", "Rs. " + report.utilities);
                incomeMap.put("Other Deductions", "Rs. " + report.maintenance);
                incomeMap.put("Total Deductions (C)", "Rs. " + report.term);
                incomeMap.put("Divider9", "Divider");
                incomeMap.put("Header10", "Net Taxable Income");
                incomeMap.put("Professional Tax (D)", "Rs. " + report.noi);
                incomeMap.put("Donations Paid (E) ", "Rs. " + report.capex);
                incomeMap.put("Net Taxable Income (A - B - C - D - E)", "Rs. " + report.monthlyPayment);
                incomeMap.put("Divider11", "Divider");
                incomeMap.put("Header12", "Tax Slabs");
                incomeMap.put(report.titleText, "Rs. " + report.taxBasis);
                incomeMap.put(report.subtitle, "Rs. " + report.depreciation);
                incomeMap.put(report.footer, "Rs. " + report.adjustedBasis);
                if (!report.status.isEmpty()) {
                    incomeMap.put(report.status, "Rs. " + report.netProfit);
                }
                incomeMap.put("Tax Rebate on Section 87A", "Rs. " + report.totalPaid);
                incomeMap.put("Divider13", "Divider");
                incomeMap.put("Header14", "Additional Taxes");
                incomeMap.put("Short Term Capital Gain (STCG)", "Rs. " + report.shortTermSetOff);
                incomeMap.put("STCG tax at 15%", "Rs. " + report.cashOnCash);
                incomeMap.put("Long Term Capital Gain (LTCG) ", "Rs. " + report.resaleValue);
                incomeMap.put("LTCG tax at 20%", "Rs. " + report.npv);
                incomeMap.put("Long Term Capital Gain (LTCG)", "Rs. " + report.appreciation);
                incomeMap.put("LTCG tax at 10%", "Rs. " + report.irr);
                incomeMap.put("Long Term Capital Gain Equity (LTCG)", "Rs. " + report.commission);
                incomeMap.put("LTCG tax on Equity at 10%", "Rs. " + report.payback);
                incomeMap.put("Income from Lottery, puzzles", "Rs. " + report.secondPeriod.rateC);
                incomeMap.put("Lottery, puzzles at 30%", "Rs. " + report.dscr);
                incomeMap.put("Divider15", "Divider");
                incomeMap.put("Header16", "Surcharge & Cess");
                incomeMap.put("Surcharge", "Rs. " + report.totalInterest);
                incomeMap.put("Health & Education Cess", "Rs. " + report.principal);
                incomeMap.put("Divider17", "Divider");
                incomeMap.put("Header18", "Tax Liability");
                incomeMap.put("Tax (TDS) already deducted", "Rs. " + report.capRate);
                if (report.escrow.compareTo(BigDecimal.ZERO) == 1) {
                    incomeMap.put("Tax Refund", "Rs. " + report.escrow);
                } else {
                    incomeMap.put("Tax to be paid", "Rs. " + report.balance);
                }
                incomeMap.put("Divider19", "Divider");
                incomeMap.put("Header20", "Capital Loss to be carried forward");
                incomeMap.put("Short Term capital Loss", "Rs. " + report.netSale);
                incomeMap.put("Long Term Capital Loss", "Rs. " + report.gain);
                incomeMap.put("Divider21", "Divider");
                incomeMap.put("Header22", "Property Loss to be carried forward");
                incomeMap.put("Rental Property Loss", "Rs. " + report.fees);
                incomeMap.put("Divider23", "Divider");
                // Drives the alternating background. A heading resets it to 0, and it increments
                // after every row, headings and dividers included. So the first data row after a
                // heading gets 1 and the odd drawable, and the next gets 2 and the even drawable.
                int rowIndex = 0;
                for (Map.Entry entry : (Set<Map.Entry>) incomeMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    // One new row per entry, created with the activity as context. These views are
                    // attached to the screen only later, in onPostExecute.
                    TableRow tableRow = new TableRow(activity);
                    // Defaults to the odd-row drawable; only even indices switch it below.
                    int rowBackground = R.drawable.custom_table_odd_row;
                    if (key.contains("Header")) {
                        TableRow.LayoutParams headerParams = new TableRow.LayoutParams();
                        headerParams.span = 2;
                        TextView headerView = new TextView(activity);
                        headerView.setLayoutParams(headerParams);
                        headerView.setBackgroundResource(R.drawable.custom_table_header);
                        // -16777216 is the ARGB int for opaque black, gravity 17 is Gravity.CENTER
                        // and typeface style 1 is bold, so headings are centered bold black text.
                        headerView.setTextColor(-16777216);
                        headerView.setGravity(17);
                        headerView.setTypeface(null, 1);
                        headerView.setText(value);
                        tableRow.addView(headerView);
                        rowIndex = 0;
                    } else if (key.contains("Divider")) {
                        TableRow.LayoutParams dividerParams = new TableRow.LayoutParams();
                        dividerParams.span = 2;
                        TextView dividerView = new TextView(activity);
                        dividerView.setLayoutParams(dividerParams);
                        // A divider here is a coloured strip spanning both columns with no text,
                        // where the HTML form uses a blank row.
                        dividerView.setBackgroundColor(CommonValues.dividerColor);
                        tableRow.addView(dividerView);
                    } else {
                        if (rowIndex % 2 == 0) {
                            rowBackground = R.drawable.custom_table_even_row;
                        }
                        // Each data row gets two cells, label first and value second. Gravity 3 is
                        // Gravity.LEFT, so both cells are left aligned, unlike the right-aligned
                        // HTML cells.
                        for (int column = 0; column < 2; column++) {
                            TextView cellView = new TextView(activity);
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
                    // Every map entry yields exactly one row, so incomeRows ends with as many rows
                    // as incomeMap has entries.
                    incomeRows.add(tableRow);
                    rowIndex++;
                }
                // Added first so onPostExecute finds the income rows at index 0.
                tables.add(incomeRows);
                LoanReport gainsReport = reports[0];
                // All assets share this single list, so their sections end up stacked in one
                // table.
                ArrayList gainsRows = new ArrayList();
                ArrayList assets = gainsReport.rows;
                int assetNumber = 1;
                for (Object item : assets) {
                    Property property = (Property) item;
                    // Uses the same key scheme as the HTML branch: headers run from index 3 upward
                    // and shift past the optional FMV and improvement sections.
                    int headerIndex = 3;
                    LinkedHashMap assetMap = new LinkedHashMap();
                    if (assetNumber == 1) {
                        assetMap.put("Header0", "Capital Gains Report - FY " + gainsReport.header.financialYear);
                    }
                    assetMap.put("Header1", "(" + assetNumber + ") Asset Type - " + property.type);
                    int assetType = property.yearBuilt;
                    if (assetType == 0 || assetType == 1) {
                        assetMap.put("Number of Shares", String.valueOf(property.units));
                    } else if (assetType == 2 || assetType == 3) {
                        assetMap.put("Number of Units", String.valueOf(property.units));
                    } else if (assetType == 6 || assetType == 7) {
                        assetMap.put("Number of Bonds", String.valueOf(property.units));
                    }
                    assetMap.put("Header2", "Purchase Details");
                    Date date = property.purchaseDate;
                    SimpleDateFormat dateFormat = DateFormats.displayFormat;
                    assetMap.put("Purchase Date", dateFormat.format(date));
                    assetMap.put("Purchase Cost", "Rs. " + property.purchasePrice);
                    assetMap.put("Purchase Expenses", "Rs. " + property.expenses);
                    assetMap.put("Total Purchase Cost", "Rs. " + property.salePrice);
                    if (property.sold) {
                        assetMap.put("Indexed Total Purchase Cost", "Rs. " + property.rent);
                    }
                    if (property.financed) {
                        assetMap.put("Header3", "Fair Market Value (FMV)");
                        assetMap.put("Total Purchase Cost as per FMV on 31-Jan-2018", "Rs. " + property.income);
                        headerIndex = 4;
                    }
                    if (property.yearBuilt == 4) {
                        assetMap.put("Header" + headerIndex, "Improvement Details");
                        assetMap.put("Improvement Date", dateFormat.format(property.lastPaymentDate));
                        assetMap.put("Improvement Cost", "Rs. " + property.closingCosts);
                        if (property.sold) {
                            assetMap.put("Indexed Improvement Cost", "Rs. " + property.noi);
                        }
                        headerIndex++;
                    }
                    assetMap.put("Header" + headerIndex, "Sale Details");
                    assetMap.put("Sold Date", dateFormat.format(property.saleDate));
                    assetMap.put("Sold Price", "Rs. " + property.loanAmount);
                    assetMap.put("Sold Expenses", "Rs. " + property.downPayment);
                    assetMap.put("Net Sold Price", "Rs. " + property.cashFlow);
                    assetMap.put("Header" + (headerIndex + 1), "Capital Gain");
                    assetMap.put("Period between Purchase and Sale", DecimalParser.formatPeriod(property.holdMonths));
                    assetMap.put("Capital Gain Type", property.notes);
                    if (property.notes.contains(LanvaRaConstants.gainLossLabels[0])) {
                        StringBuilder gainText = new StringBuilder("Rs. ");
                        gainText.append(property.rate);
                        assetMap.put("Capital Gain Amount", gainText.toString());
                        int gainAssetType = property.yearBuilt;
                        if (gainAssetType == 0 || gainAssetType == 2) {
                            StringBuilder taxableText = new StringBuilder("Rs. ");
                            taxableText.append(property.fees);
                            assetMap.put("Taxable Capital Gain Amount", taxableText.toString());
                        }
                    } else if (property.notes.contains(LanvaRaConstants.gainLossLabels[1])) {
                        assetMap.put("Capital Loss Amount", "Rs. (" + property.rate + ")");
                    }
                    assetMap.put("Divider" + (headerIndex + 2), "Divider");
                    assetNumber++;
                    // Shading restarts for each asset. Every asset map begins with a heading, so
                    // the reset there already puts the first data row on index 1.
                    int assetRowIndex = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) assetMap.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        TableRow tableRow = new TableRow(activity);
                        int rowBackground = R.drawable.custom_table_odd_row;
                        if (key.contains("Header")) {
                            TableRow.LayoutParams headerParams = new TableRow.LayoutParams();
                            headerParams.span = 2;
                            TextView headerView = new TextView(activity);
                            headerView.setLayoutParams(headerParams);
                            headerView.setBackgroundResource(R.drawable.custom_table_header);
                            headerView.setTextColor(-16777216);
                            headerView.setGravity(17);
                            headerView.setTypeface(null, 1);
                            headerView.setText(value);
                            tableRow.addView(headerView);
                            assetRowIndex = 0;
                        } else if (key.contains("Divider")) {
                            TableRow.LayoutParams dividerParams = new TableRow.LayoutParams();
                            dividerParams.span = 2;
                            TextView dividerView = new TextView(activity);
                            dividerView.setLayoutParams(dividerParams);
                            dividerView.setBackgroundColor(CommonValues.dividerColor);
                            tableRow.addView(dividerView);
                        } else {
                            if (assetRowIndex % 2 == 0) {
                                rowBackground = R.drawable.custom_table_even_row;
                            }
                            for (int column = 0; column < 2; column++) {
                                TextView cellView = new TextView(activity);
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
                        gainsRows.add(tableRow);
                        assetRowIndex++;
                    }
                }
                // Added second, so onPostExecute reads the gains rows at index 1.
                tables.add(gainsRows);
                return tables;
            }
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned. The cast in each case must
     * match what the same reportType produced there.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (reportType) {
            case 0:
                // Passes the Uri list, which is empty if no file was returned, together with a
                // fixed title to c5_2.shareReports.
                c5_2.shareReports(activity, "Income Tax Calculator Reports", (ArrayList) obj);
                break;
            default:
                ArrayList tables = (ArrayList) obj;
                IncomeTaxFY2019Activity activity = this.activity;
                // getClass() dereferences the activity, so a null activity fails here before any
                // view is touched.
                activity.getClass();
                // Rows are appended to whatever firstTable already holds; nothing here clears it
                // first.
                ArrayList firstRows = (ArrayList) tables.get(0);
                int size = firstRows.size();
                int i = 0;
                while (i < size) {
                    Object row = firstRows.get(i);
                    i++;
                    activity.firstTable.addView((TableRow) row);
                }
                // Gains rows go into secondTable, which is filled here but is not the table
                // attached to reportLayout below.
                ArrayList secondRows = (ArrayList) tables.get(1);
                int secondSize = secondRows.size();
                for (int j = 0; j < secondSize; j++) {
                    activity.secondTable.addView((TableRow) secondRows.get(j));
                }
                // Empties reportLayout, after which it shows only firstTable.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.firstTable);
                // Both buttons are enabled again once all rows have been added.
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
        }
    }
}
