/*
 * Runs one of four loan jobs off the main thread, picked by reportType. Each job reads one Budget
 * from a one-element array and hands its result to onPostExecute on the main thread. Type 3, and
 * any value other than 0 to 2, calls LoanSchedule3.apply on the budget and then fills the results
 * panel. On success it stores the budget as the activity's loanParams and starts a type 2 task and
 * a type 1 task on it. Type 2 builds yearly and monthly TableRow lists, type 1 builds pie and line
 * chart inputs, and onPostExecute attaches them and enables buttons. Type 0 writes the same
 * figures as two HTML files and passes their Uris to c5_2.shareReports.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanActivity;

import app.model.Budget;
import app.model.BalanceStep;
import app.model.Quotes;

import app.listeners.LoanClickListener;

import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import strings.StringBuilderHelper;
import tax.LoanSchedule3;

import base.BaseActivity;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.ChartView;

import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Background work of the loan calculator, selected by the report type:
 * 0: writes the yearly and monthly HTML reports to share
 * 1: prepares the pie and line chart contents
 * 2: builds the yearly and monthly table rows
 * 3: runs the loan calculation and shows the results
 */
public final class LoanBasicReportTask extends AsyncTask {
    /**
     * Set once per task; both doInBackground and onPostExecute switch on it, so the result must
     * have the shape the matching onPostExecute branch casts it to: an ArrayList of Uris for 0, a
     * list of two lists for 1 and 2, and the Budget itself for any other value.
     */
    public final int reportType;
    /**
     * Each report type uses it, either as the Context for resources and new views or as the holder
     * of the containers and buttons filled in onPostExecute, so it must be set before execute()
     * runs.
     */
    public LoanActivity activity;

    /**
     * Leaves activity null, so the caller must assign it before execute(), as the default branch
     * of onPostExecute does.
     */
    public LoanBasicReportTask(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Fixes the type to 0, the HTML share reports; the cast throws ClassCastException unless the
     * context is a LoanActivity.
     */
    public LoanBasicReportTask(Context context) {
        this.reportType = 0;
        this.activity = (LoanActivity) context;
    }

    /**
     * Fixes the type to 3, which falls to the default branches: calculate the loan, then show the
     * results.
     */
    public LoanBasicReportTask(LoanActivity activity) {
        this.reportType = 3;
        this.activity = activity;
    }

    /**
     * Every branch casts the arguments to Budget[] and reads only element 0, so the caller must
     * pass a non-empty Budget array; an empty one fails with ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (reportType) {
            // Builds two separate HTML documents from the same budget: the yearly one from items
            // and the monthly one from categories.
            case 0: {
                Budget[] budgets = (Budget[]) objArr;
                LoanActivity activity = this.activity;
                // Collects up to two Uris, yearly first and monthly second; a file whose Uri comes
                // back null is left out, so the list may be shorter or empty.
                ArrayList results = new ArrayList<>();
                StringBuilder sb1 = new StringBuilder();
                Budget budget = budgets[0];
                ReportHtmlWriter.writeLoanReportHeader(sb1, "YEARLY");
                sb1.append("<table border=\"1\" align=\"center\">");
                sb1.append("<tr>");
                // The loop has no increment of its own: the value returned by appendCellAndAdvance
                // becomes the next header index, and six headings are read, so the header array
                // needs at least six entries.
                for (int i = 0; i < 6; ) {
                    i = TableViews.appendCellAndAdvance(new StringBuilder("<th>"),
                            ReportHtmlWriter.yearlyLoanPrincipalHeaders[i], "</th>", sb1, i, 1);
                }
                sb1.append("</tr>");
                // Each item is one year's Quotes; an empty list gives a table that holds only its
                // header row.
                ArrayList items = budget.items;
                int count = items.size();
                int yearNo = 1;
                for (int index = 0; index < count; index++) {
                    Quotes entry = (Quotes) items.get(index);
                    // The chained helpers receive the closing cell tag and the next opening tag,
                    // and the last call receives the row end, so each row's cells come out as year
                    // number, quoteA, quoteB, quoteC, quoteD, quoteE.
                    StringBuilder bld = TableViews.appendNumberThenStart(yearNo,
                            StringBuilderHelper.appendThenStart(sb1, "<tr>", "<td align=\"right\">"), "</td>",
                            sb1, "<td align=\"right\">");
                    StringBuilder bld2 = TableViews.appendAmountThenStart(entry.quoteA, bld, "</td>", sb1,
                            "<td align=\"right\">");
                    StringBuilder bld3 = TableViews.appendAmountThenStart(entry.quoteB, bld2, "</td>", sb1,
                            "<td align=\"right\">");
                    StringBuilder bld4 = TableViews.appendAmountThenStart(entry.quoteC, bld3, "</td>",
                            sb1, "<td align=\"right\">");
                    StringBuilder bld5 = TableViews.appendAmountThenStart(entry.quoteD, bld4, "</td>",
                            sb1, "<td align=\"right\">");
                    // The returned value replaces yearNo and is the number printed at the start of
                    // the next row, so the rows count 1, 2, 3 in list order.
                    yearNo = TableViews.appendAmountAndSum(entry.quoteE, bld5, "</td>", sb1, "</tr>", yearNo, 1);
                }
                sb1.append("</table>");
                ReportPages.appendFooter(sb1);
                // Written under a fixed file name; a null Uri means there is no shareable file for
                // this report, and it is skipped.
                Uri fileUri = CompatUtils.writeCacheFileAndGetUri(activity, "loan_yearly_report.html", sb1.toString());
                if (fileUri != null) {
                    results.add(fileUri);
                }
                // A fresh builder is used so the monthly document shares nothing with the yearly
                // one but the budget it reads.
                StringBuilder sb = new StringBuilder();
                Budget budget2 = budgets[0];
                ReportHtmlWriter.writeLoanReportHeader(sb, "MONTHLY");
                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                for (int i = 0; i < 6; ) {
                    i = TableViews.appendCellAndAdvance(new StringBuilder("<th>"),
                            ReportHtmlWriter.monthlyLoanPrincipalHeaders[i], "</th>", sb, i, 1);
                }
                sb.append("</tr>");
                // Each category is one month's BalanceStep; catCount, the total number of months,
                // lets the last and possibly partial year be closed.
                ArrayList cats = budget2.categories;
                int catCount = cats.size();
                int end = cats.size();
                int index = 0;
                // monthNo is the month within the current year, year is the label for the next
                // year footer, and stepNo counts months across the whole loan.
                int monthNo = 1;
                int year = 1;
                int stepNo = 1;
                while (index < end) {
                    BalanceStep step = (BalanceStep) cats.get(index);
                    index++;
                    sb.append("<tr>");
                    // The month cell is written directly; the other five cells go through the
                    // chained helpers in the order principalPart, interestPart,
                    // cumulativePrincipal, cumulativeInterest, balance, and the balance call also
                    // ends the row.
                    sb.append("<td align=\"right\">" + monthNo + "</td>");
                    StringBuilder bld = new StringBuilder("<td align=\"right\">");
                    StringBuilder bld2 = TableViews.appendAmountThenStart(step.principalPart, bld, "</td>", sb,
                            "<td align=\"right\">");
                    StringBuilder bld3 = TableViews.appendAmountThenStart(step.interestPart, bld2, "</td>", sb,
                            "<td align=\"right\">");
                    StringBuilder bld4 = TableViews.appendAmountThenStart(step.cumulativePrincipal, bld3, "</td>", sb,
                            "<td align=\"right\">");
                    StringBuilder bld5 = TableViews.appendAmountThenStart(step.cumulativeInterest, bld4, "</td>", sb,
                            "<td align=\"right\">");
                    // a year closes after every 12th month and after the last one
                    if (TableViews.appendAmountReturnRemainder(step.balance, bld5, "</td>", sb, "</tr>", stepNo, 12) == 0
                            || stepNo == catCount) {
                        // Example with 30 months: footers follow months 12, 24 and 30, labelled
                        // years 1, 2 and 3, and the month column runs 1 to 12, 1 to 12, then 1 to
                        // 6. With 24 months, month 24 meets both tests, but the OR writes one
                        // footer.
                        TableViews.appendFormatted(sb, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", year,
                                "</td>");
                        sb.append("</tr>");
                        year++;
                        // Set to 0 rather than 1 because the increment below runs on every pass,
                        // which makes the next month 1.
                        monthNo = 0;
                    }
                    monthNo++;
                    stepNo++;
                }
                sb.append("</table>");
                ReportPages.appendFooter(sb);
                Uri fileUri2 = CompatUtils.writeCacheFileAndGetUri(activity, "loan_monthly_report.html", sb.toString());
                if (fileUri2 != null) {
                    results.add(fileUri2);
                }
                // Returned even when empty; onPostExecute passes it to shareReports as is.
                return results;
            }
            // Prepares the data and configuration for two charts together with their title views;
            // the chart views themselves are created from these in onPostExecute.
            case 1: {
                Budget[] budgets = (Budget[]) objArr;
                ArrayList graphList = new ArrayList<>();
                // Index 0 colours the first slice added, Principal, and index 1 the second,
                // Interest; the same two colours are used in that order for the Principal and
                // Interest lines below.
                int[] sliceColors = new int[2];
                BaseActivity act = this.activity;
                Budget repData = budgets[0];
                // Colours and the text size come from resources, so both charts and their titles
                // take the values defined for the app.
                int backColor = act.getResources().getColor(R.color.graph_background_color);
                int headColor = act.getResources().getColor(R.color.graph_header_color);
                int txtColor = act.getResources().getColor(R.color.graph_label_color);
                float textSize = act.getResources().getDimension(R.dimen.graph_labels_text_size);
                int strokeColor = act.getResources().getColor(R.color.table_border);
                int depositLegendColor = act.getResources().getColor(R.color.deposit_legend);
                int interestLegendColor = sliceColors[0] = act.getResources().getColor(R.color.interest_legend);
                sliceColors[1] = depositLegendColor;
                int maturityLegendColor = act.getResources().getColor(R.color.maturity_legend);
                String[] headsPie = {"Principal", "Interest"};
                ArrayList pieViews = new ArrayList<>();
                // savings gives the Principal slice and target the Interest slice.
                double principalShare = repData.savings.doubleValue();
                double interestShare = repData.target.doubleValue();
                StringBuilder sb = new StringBuilder();
                // After appendLabel writes heading, separator and value into the builder, '%' is
                // appended, and the result replaces the plain heading so the slice label and
                // legend carry the value.
                g1_2.appendLabel(sb, headsPie[0], " - ", principalShare);
                headsPie[0] = sb.append("%").toString();
                StringBuilder sb2 = new StringBuilder();
                g1_2.appendLabel(sb2, headsPie[1], " - ", interestShare);
                headsPie[1] = sb2.append("%").toString();
                PieChartConfig pie = new PieChartConfig();
                PieChartData pieData = new PieChartData();
                pieData.add(headsPie[0], principalShare);
                pieData.add(headsPie[1], interestShare);
                // One style per data entry added above, with values hidden because the labels
                // already show them.
                for (int i = 0; i < 2; i++) {
                    PieSlice slice = new PieSlice();
                    slice.color = sliceColors[i];
                    slice.showValues = false;
                    pie.addSliceStyle(slice);
                }
                pie.applyBackgroundColor = true;
                pie.backgroundColor = backColor;
                pie.zoomEnabled = false;
                pie.showLabels = true;
                pie.showLegend = true;
                pie.labelsColor = txtColor;
                pie.labelsTextSize = textSize;
                pie.legendTextSize = textSize;
                pie.startAngle = 180.0F;
                pie.fitLegend = true;
                // The title view is created here with the activity as its Context, but it is
                // attached to the screen only in onPostExecute.
                TextView pieTitle = new TextView(act);
                pieTitle.setBackgroundColor(backColor);
                pieTitle.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Headline6);
                pieTitle.setTextColor(headColor);
                pieTitle.setPadding(16, 16, 16, 16);
                MoneyMath.addTitledView(pieTitle, 17, "Repayments Percentage", pieViews, pieTitle);
                // The returned list receives the line chart's title, data and config below;
                // onPostExecute reads each chart list as title view, data, config in that order,
                // so the helpers must fill them that way.
                ArrayList lineViews = TableViews.addChartAndStartList(pieViews, pieData, pie, graphList, pieViews);
                // The three series share their x positions: 0 for the start of the loan, then 1 to
                // n for n yearly entries.
                ChartSeries principalSeries = new ChartSeries("Principal");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries balanceSeries = new ChartSeries("Loan Balance");
                // The point at x = 0 starts principal and interest at zero and the balance at
                // limit, the full loan amount.
                principalSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                balanceSeries.add(0.0, DecimalParser.toChartValue(repData.limit));
                ArrayList items = repData.items;
                // One x label per position, n years plus the start: for example 20 yearly entries
                // give 21 positions, 0 to 20, which is the count passed to setXLabelCount below.
                int labelCount = items.size() + 1;
                int count = items.size();
                int yearNo = 1;
                int index = 0;
                while (index < count) {
                    Quotes entry = (Quotes) items.get(index);
                    index++;
                    double x = yearNo;
                    // quoteC feeds the Principal series and quoteD the Interest series; addPoint
                    // receives quoteE and the balance series at this x, and its return value
                    // replaces yearNo as the next x.
                    principalSeries.add(x, DecimalParser.toChartValue(entry.quoteC));
                    interestSeries.add(x, DecimalParser.toChartValue(entry.quoteD));
                    yearNo = g1_2.addPoint(entry.quoteE, balanceSeries, x, yearNo, 1);
                }
                // The line styles are added further down in the same order as the series are
                // passed here: principal, interest, balance.
                LineChartData lineData = g1_2.lineChartData(principalSeries, interestSeries, balanceSeries);
                LineSeriesStyle principalStyle = new LineSeriesStyle();
                principalStyle.color = interestLegendColor;
                principalStyle.lineWidth = 2.0F;
                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = depositLegendColor;
                interestStyle.lineWidth = 2.0F;
                LineSeriesStyle balanceStyle = new LineSeriesStyle();
                balanceStyle.color = maturityLegendColor;
                balanceStyle.lineWidth = 2.0F;
                LineChartConfig line = new LineChartConfig();
                line.applyBackgroundColor = true;
                line.backgroundColor = backColor;
                line.marginsColor = backColor;
                line.axesColor = txtColor;
                line.axisTitleColor = txtColor;
                line.labelsColor = txtColor;
                line.xLabelsColor = txtColor;
                line.yLabelsColors[0] = txtColor;
                line.setXLabelCount(labelCount, 0);
                line.showGridX = true;
                line.showGridY = true;
                line.setGridColor(strokeColor);
                // Pan and zoom are turned off on both axes, as zoom is on the pie, so each chart
                // stays a fixed view.
                line.panXEnabled = false;
                line.panYEnabled = false;
                line.zoomXEnabled = false;
                line.zoomYEnabled = false;
                line.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                line.chartTitleTextSize = textSize;
                line.axisTitleTextSize = textSize;
                line.labelsTextSize = textSize;
                line.legendTextSize = textSize;
                line.yLabelsAlign = Paint.Align.LEFT;
                line.yLabelsPadding = -5.0F;
                line.updateLabels();
                line.labelsOffsetX = -1.0F;
                line.labelsOffsetY = 1.0F;
                line.fitLegend = true;
                line.addLineStyle(principalStyle);
                line.addLineStyle(interestStyle);
                line.addLineStyle(balanceStyle);
                TextView lineTitle = new TextView(act);
                lineTitle.setBackgroundColor(backColor);
                lineTitle.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Headline6);
                lineTitle.setTextColor(headColor);
                lineTitle.setPadding(16, 16, 16, 16);
                MoneyMath.addTitledView(lineTitle, 17, "Loan Trend", lineViews, lineTitle);
                TableViews.addChart(lineViews, lineData, line, graphList, lineViews);
                // graphList holds two lists, pie first and line second, which onPostExecute reads
                // as get(0) and get(1).
                return graphList;
            }
            // Builds rows for two tables; graphList gets the yearly list first and the monthly
            // list second, the order in which onPostExecute reads them.
            case 2: {
                Budget[] budgets = (Budget[]) objArr;
                ArrayList graphList = new ArrayList<>();
                BaseActivity act2 = this.activity;
                Budget repData2 = budgets[0];
                int txtColor7 = act2.getResources().getColor(R.color.report_header_text_color);
                int trHeadColor = act2.getResources().getColor(R.color.table_header_text_color);
                int tabBackColor2 = act2.getResources().getColor(R.color.table_cell_text_color);
                int txtColor8 = act2.getResources().getColor(R.color.table_footer_text_color);
                ArrayList fieldsRaw = new ArrayList<>();
                // heads[0][0] is the title text and heads[1] the column headings; the heading
                // count sets both the span of the title cell and the number of cells in every row.
                String[][] heads = TableHeaders.loanYearlyHeaders;
                // rowNo numbers the data rows from 1 and picks their stripe: odd numbers get the
                // odd-row drawable, so the first data row is odd.
                int rowNo = 1;
                String[] columns = heads[1];
                int headCount = columns.length;
                int fieldsEmpty = columns.length;
                int headSection = 0;
                // Section 0 adds one title cell spanning all columns and section 1 adds one header
                // cell per heading; gravity 17 is Gravity.CENTER.
                while (headSection < 2) {
                    TableRow tlpRow = new TableRow(act2);
                    if (headSection == 0) {
                        TableRow.LayoutParams tlpParams = new TableRow.LayoutParams();
                        tlpParams.span = fieldsEmpty;
                        TextView tlpField3 = new TextView(act2);
                        tlpField3.setLayoutParams(tlpParams);
                        tlpField3.setGravity(17);
                        tlpField3.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Headline6);
                        tlpField3.setTextColor(txtColor7);
                        tlpField3.setPadding(16, 0, 16, 32);
                        tlpField3.setText(heads[headSection][0]);
                        tlpRow.addView(tlpField3);
                    } else {
                        // No increment here: the value returned by addCell becomes the next column
                        // index.
                        for (int col = 0; col < fieldsEmpty; ) {
                            TextView tlpField = new TextView(act2);
                            tlpField.setBackgroundResource(R.drawable.custom_table_header);
                            tlpField.setGravity(17);
                            tlpField.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tlpField.setTextColor(trHeadColor);
                            col = g1_2.addCell(tlpField, heads[headSection][col], tlpRow, tlpField, col, 1);
                        }
                    }
                    fieldsRaw.add(tlpRow);
                    headSection++;
                    rowNo = 1;
                }
                ArrayList items2 = repData2.items;
                int cnt2 = items2.size();
                int index = 0;
                while (index < cnt2) {
                    Quotes entry = (Quotes) items2.get(index);
                    index++;
                    TableRow tlpRow4 = new TableRow(act2);
                    int rowBackground;
                    // Example: rows 1, 3 and 5 use the odd-row drawable and rows 2 and 4 the
                    // even-row one.
                    if (rowNo % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    } else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }
                    // Only columns 0 to 3 receive text: the row number, quoteA, quoteB and quoteE;
                    // if heads[1] has more columns, their cells are added but stay blank. Gravity
                    // 5 is Gravity.RIGHT.
                    for (int col = 0; col < headCount; col++) {
                        TextView tlpField4 = new TextView(act2);
                        tlpField4.setBackgroundResource(rowBackground);
                        tlpField4.setGravity(5);
                        tlpField4.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Body2);
                        tlpField4.setTextColor(tabBackColor2);
                        if (col != 0) {
                            if (col != 1) {
                                if (col != 2) {
                                    if (col == 3) {
                                        tlpField4.setText(CurrencyFormatter.formatAmount(entry.quoteE));
                                    }
                                } else {
                                    tlpField4.setText(CurrencyFormatter.formatAmount(entry.quoteB));
                                }
                            } else {
                                tlpField4.setText(CurrencyFormatter.formatAmount(entry.quoteA));
                            }
                        } else {
                            tlpField4.setText(String.valueOf(rowNo));
                        }
                        tlpRow4.addView(tlpField4);
                    }
                    fieldsRaw.add(tlpRow4);
                    rowNo++;
                }
                // The footer row has the same column count: "Total", then limit and expenses from
                // the budget, and a zero in column 3.
                TableRow tlpRow5 = new TableRow(act2);
                for (int col = 0; col < headCount; col++) {
                    TextView tlpField5 = new TextView(act2);
                    tlpField5.setBackgroundResource(R.drawable.custom_table_footer);
                    tlpField5.setGravity(5);
                    tlpField5.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    tlpField5.setTextColor(txtColor8);
                    if (col != 0) {
                        if (col != 1) {
                            if (col != 2) {
                                if (col == 3) {
                                    tlpField5.setText(CurrencyFormatter.formatAmount(BigDecimal.ZERO));
                                }
                            } else {
                                tlpField5.setText(CurrencyFormatter.formatAmount(repData2.expenses));
                            }
                        } else {
                            tlpField5.setText(CurrencyFormatter.formatAmount(repData2.limit));
                        }
                    } else {
                        tlpField5.setText("Total");
                    }
                    tlpRow5.addView(tlpField5);
                }
                fieldsRaw.add(tlpRow5);
                graphList.add(fieldsRaw);
                // The monthly table has its own headings; heads2[1].length sets its column count
                // and the span of its spanning cells.
                String[][] heads2 = TableHeaders.loanMonthlyHeaders;
                int headCount2 = heads2[1].length;
                ArrayList fieldsRaw2 = new ArrayList<>();
                // The monthly list opens with a "Monthly Report" title spanning all columns,
                // followed by a row holding one empty TextView as a spacer.
                TableRow tlpRow6 = new TableRow(act2);
                TableRow.LayoutParams tlpField6 = new TableRow.LayoutParams();
                tlpField6.span = headCount2;
                TextView tlpField7 = new TextView(act2);
                tlpField7.setLayoutParams(tlpField6);
                tlpField7.setGravity(17);
                tlpField7.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setHeaderAndAdd(tlpField7, txtColor7, "Monthly Report", tlpRow6, tlpField7);
                fieldsRaw2.add(tlpRow6);
                TableRow tlpRow7 = new TableRow(act2);
                TextView tlpField8 = new TextView(act2);
                tlpField8.setText("");
                tlpRow7.addView(tlpField8);
                fieldsRaw2.add(tlpRow7);
                ArrayList categories2 = repData2.categories;
                int catNo = categories2.size();
                int cnt3 = categories2.size();
                // needsHeader starts true so that the first month opens year 1 with its header
                // pair; mon2 is the month within the year, year6 the year shown in the block
                // title, and stepNo the month count across the loan.
                boolean needsHeader = true;
                int mon2 = 1;
                int year6 = 1;
                int stepNo = 1;
                int catIndex = 0;
                while (catIndex < cnt3) {
                    BalanceStep balance = (BalanceStep) categories2.get(catIndex);
                    catIndex++;
                    // every year starts with its own title and column headers
                    if (needsHeader) {
                        for (int headSection2 = 0; headSection2 < 2; headSection2++) {
                            TableRow tlpRow8 = new TableRow(act2);
                            if (headSection2 == 0) {
                                TableRow.LayoutParams tlpField10 = new TableRow.LayoutParams();
                                tlpField10.span = headCount2;
                                TextView tlpField11 = new TextView(act2);
                                tlpField11.setLayoutParams(tlpField10);
                                tlpField11.setBackgroundResource(R.drawable.custom_table_header);
                                tlpField11.setGravity(17);
                                tlpField11.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tlpField11.setTextColor(trHeadColor);
                                // The block title is heads2[0][0] combined with the current year
                                // number by setTextWithNumber.
                                TableViews.setTextWithNumber(new StringBuilder(), heads2[headSection2][0], year6, tlpField11);
                                tlpRow8.addView(tlpField11);
                            } else {
                                for (int col = 0; col < headCount2; ) {
                                    TextView tlpField9 = new TextView(act2);
                                    tlpField9.setBackgroundResource(R.drawable.custom_table_header);
                                    tlpField9.setGravity(17);
                                    tlpField9.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    tlpField9.setTextColor(trHeadColor);
                                    // As in the yearly header, addCell's return value advances
                                    // col.
                                    col = g1_2.addCell(tlpField9, heads2[headSection2][col], tlpRow8, tlpField9, col, 1);
                                }
                            }
                            fieldsRaw2.add(tlpRow8);
                        }
                        needsHeader = false;
                    }
                    TableRow tlpRow9 = new TableRow(act2);
                    // Striping follows mon2, so every year restarts with the odd-row drawable at
                    // month 1.
                    int tabHeadColor = mon2 % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    // Columns 0 to 3 show the month number, principalPart, interestPart and
                    // balance; any further columns stay blank.
                    for (int col = 0; col < headCount2; col++) {
                        TextView tlpField12 = new TextView(act2);
                        tlpField12.setBackgroundResource(tabHeadColor);
                        tlpField12.setGravity(5);
                        tlpField12.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Body2);
                        tlpField12.setTextColor(tabBackColor2);
                        if (col != 0) {
                            if (col != 1) {
                                if (col != 2) {
                                    if (col == 3) {
                                        tlpField12.setText(CurrencyFormatter.formatAmount(balance.balance));
                                    }
                                } else {
                                    tlpField12.setText(CurrencyFormatter.formatAmount(balance.interestPart));
                                }
                            } else {
                                tlpField12.setText(CurrencyFormatter.formatAmount(balance.principalPart));
                            }
                        } else {
                            tlpField12.setText(String.valueOf(mon2));
                        }
                        tlpRow9.addView(tlpField12);
                    }
                    fieldsRaw2.add(tlpRow9);
                    // Same year boundary as the HTML report. Example with 18 months: footers after
                    // months 12 and 18, and header pairs for years 1 and 2 before months 1 and 13.
                    if (stepNo % 12 == 0 || stepNo == catNo) {
                        TableRow tlpRow10 = new TableRow(act2);
                        // The footer shows the year totals yearPrincipal and yearInterest, plus
                        // the balance of the step that closes the year.
                        for (int col = 0; col < headCount2; col++) {
                            TextView tlpField13 = new TextView(act2);
                            tlpField13.setBackgroundResource(R.drawable.custom_table_footer);
                            tlpField13.setGravity(5);
                            tlpField13.setTextAppearance(act2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tlpField13.setTextColor(txtColor8);
                            if (col != 0) {
                                if (col != 1) {
                                    if (col != 2) {
                                        if (col == 3) {
                                            tlpField13.setText(CurrencyFormatter.formatAmount(balance.balance));
                                        }
                                    } else {
                                        tlpField13.setText(CurrencyFormatter.formatAmount(balance.yearInterest));
                                    }
                                } else {
                                    tlpField13.setText(CurrencyFormatter.formatAmount(balance.yearPrincipal));
                                }
                            } else {
                                tlpField13.setText("Total");
                            }
                            tlpRow10.addView(tlpField13);
                        }
                        fieldsRaw2.add(tlpRow10);
                        // A blank spacer row separates one year's block from the next.
                        TableRow tlpRow11 = new TableRow(act2);
                        TextView tlpField14 = new TextView(act2);
                        tlpField14.setText("");
                        tlpRow11.addView(tlpField14);
                        fieldsRaw2.add(tlpRow11);
                        year6++;
                        mon2 = 0;
                        // The next month then opens a new block with the incremented year; after
                        // the last month the loop ends, so no header is added without rows.
                        needsHeader = true;
                    }
                    mon2++;
                    stepNo++;
                }
                graphList.add(fieldsRaw2);
                return graphList;
            }
            // Also handles report type 3 and any other value not listed. The same Budget object
            // goes to LoanSchedule3.apply and is returned, so onPostExecute sees whatever apply
            // left on it.
            default: {
                Budget[] budgets = (Budget[]) objArr;
                new LoanSchedule3().apply(budgets[0]);
                return budgets[0];
            }
        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned; each branch casts obj to the
     * shape its own doInBackground branch produced.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (reportType) {
            case 0: {
                // The Uri list, possibly empty, is passed on with a fixed subject string.
                c5_2.shareReports(this.activity, "Loan Calculator Reports", (ArrayList) obj);
                return;
            }
            case 1: {
                ArrayList graphList3 = (ArrayList) obj;
                LoanActivity activity3 = this.activity;
                // Each chart list is read as title view, data, config; the chart view is built
                // here, on the main thread, from the data and config.
                ArrayList fieldsRaw2 = (ArrayList) graphList3.get(0);
                TextView tlpField = (TextView) fieldsRaw2.get(0);
                ChartView chartGraph = i4_2.pieChartView(activity3, (PieChartData) fieldsRaw2.get(1), (PieChartConfig) fieldsRaw2.get(2));
                // The pie goes into tableContainer and the line chart into listContainer; only
                // tableContainer is placed in chartLayout, so the pie is shown first and the
                // payments toggle is checked to match.
                activity3.tableContainer.addView(tlpField);
                activity3.tableContainer.addView(chartGraph);
                ArrayList fieldsRaw3 = (ArrayList) graphList3.get(1);
                TextView tlpField2 = (TextView) fieldsRaw3.get(0);
                ChartView chartGraph2 = i4_2.lineChartView(activity3, (LineChartData) fieldsRaw3.get(1), (LineChartConfig) fieldsRaw3.get(2));
                activity3.listContainer.addView(tlpField2);
                activity3.listContainer.addView(chartGraph2);
                activity3.chartLayout.removeAllViews();
                activity3.chartLayout.addView(activity3.tableContainer);
                activity3.paymentsChartButton.setChecked(true);
                // On the success path these two toggles are enabled only here, once both charts
                // exist.
                activity3.paymentsChartButton.setEnabled(true);
                activity3.trendChartButton.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList graphList4 = (ArrayList) obj;
                LoanActivity activity4 = this.activity;
                // Rows are added in list order, so the title, header, data, footer and spacer rows
                // keep the order in which doInBackground built them.
                ArrayList arrayList = (ArrayList) graphList4.get(0);
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    TableRow tableRow = (TableRow) arrayList.get(index);
                    index++;
                    activity4.yearlyTable.addView(tableRow);
                }
                ArrayList arrayList2 = (ArrayList) graphList4.get(1);
                int size2 = arrayList2.size();
                int index2 = 0;
                while (index2 < size2) {
                    TableRow tableRow2 = (TableRow) arrayList2.get(index2);
                    index2++;
                    activity4.monthlyTable.addView(tableRow2);
                }
                // The yearly table is shown first and its toggle checked; the monthly table is
                // filled but is not placed in reportLayout here.
                activity4.reportLayout.removeAllViews();
                activity4.reportLayout.addView(activity4.yearlyTable);
                activity4.yearlyReportButton.setChecked(true);
                // primaryButton and secondaryButton are enabled here together with the two report
                // toggles, once the tables are built.
                activity4.primaryButton.setEnabled(true);
                activity4.secondaryButton.setEnabled(true);
                activity4.yearlyReportButton.setEnabled(true);
                activity4.monthlyReportButton.setEnabled(true);
                return;
            }
            default: {
                // obj is the Budget that LoanSchedule3.apply worked on; its version selects both
                // the error checks and the results layout.
                Budget budget = (Budget) obj;
                LoanActivity activity5 = this.activity;
                // Error case: version 2 with a negative spent value. The error layout is shown and
                // every button enabled, but the budget is not stored and no report tasks start.
                if (budget.version == 2 && budget.spent.compareTo(BigDecimal.ZERO) == -1) {
                    View linScreen = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_error, activity5.resultsLayout, false);
                    activity5.resultsLayout.addView(linScreen);
                    TextView tlpField3 = (TextView) linScreen.findViewById(R.id.textErrorMessage);
                    tlpField3.setText("The given Monthly Repayment (EMI) is not sufficient to pay off the loan within the given tenure.\n\nSo, you have to increase the Monthly Repayment (EMI) amount and then try again.");
                    activity5.primaryButton.setEnabled(true);
                    activity5.secondaryButton.setEnabled(true);
                    activity5.yearlyReportButton.setEnabled(true);
                    activity5.monthlyReportButton.setEnabled(true);
                    activity5.paymentsChartButton.setEnabled(true);
                    activity5.trendChartButton.setEnabled(true);
                } else {
                    int tab3 = budget.version;
                    // Error case for version 3: a frequency of 0 shows a "not sufficient" message
                    // without the tenure wording, with the same button handling and no report
                    // tasks.
                    if (tab3 == 3 && budget.frequency == 0) {
                        View linScreen2 = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_error, activity5.resultsLayout, false);
                        activity5.resultsLayout.addView(linScreen2);
                        TextView tlpField4 = (TextView) linScreen2.findViewById(R.id.textErrorMessage);
                        tlpField4.setText("The given Monthly Repayment (EMI) is not sufficient to pay off the loan.\n\nSo, you have to increase the Monthly Repayment (EMI) amount and then try again.");
                        activity5.primaryButton.setEnabled(true);
                        activity5.secondaryButton.setEnabled(true);
                        activity5.yearlyReportButton.setEnabled(true);
                        activity5.monthlyReportButton.setEnabled(true);
                        activity5.paymentsChartButton.setEnabled(true);
                        activity5.trendChartButton.setEnabled(true);
                    } else {
                        // loanParams is replaced only on success. After an error it keeps the
                        // previous result.
                        activity5.loanParams = budget;
                        // Version picks the layout: 0 shows the EMI from remaining, 1 the loan
                        // amount from limit, 2 the rate from spent with '%', and 3 the term from
                        // frequency. A version outside 0 to 3 adds no layout, but loanParams is
                        // still set and the report tasks still start.
                        if (tab3 != 0) {
                            if (tab3 != 1) {
                                if (tab3 != 2) {
                                    if (tab3 == 3) {
                                        View linScreen3 = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_loan_term, activity5.resultsLayout, false);
                                        activity5.resultsLayout.addView(linScreen3);
                                        TextView tlpField5 = (TextView) linScreen3.findViewById(R.id.textLoanTerm);
                                        TextView tlpField6 = (TextView) linScreen3.findViewById(R.id.textPrincipalPaid);
                                        TextView tlpField7 = (TextView) linScreen3.findViewById(R.id.textInterestPaid);
                                        TextView tlpField8 = (TextView) linScreen3.findViewById(R.id.textTotalRepayments);
                                        Button btnSave = (Button) linScreen3.findViewById(R.id.buttonSave);
                                        Button btnEmail = (Button) linScreen3.findViewById(R.id.buttonEmail);
                                        // The term text pairs DecimalParser.formatTerm(frequency)
                                        // with the raw month count; for example a frequency of 30
                                        // ends in " (30 Months)".
                                        tlpField5.setText(DecimalParser.formatTerm(activity5.loanParams.frequency) + " (" + activity5.loanParams.frequency + " Months)");
                                        tlpField6.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.limit));
                                        tlpField7.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.expenses));
                                        tlpField8.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.income));
                                        // Save and Email get consecutive listener codes for each
                                        // version: 3 and 4, 5 and 6, 7 and 8, and 9 and 10 here.
                                        btnSave.setOnClickListener(new LoanClickListener(activity5, 9));
                                        btnEmail.setOnClickListener(new LoanClickListener(activity5, 10));
                                        // A banner is loaded into the adViewMediumRect view that
                                        // each results layout contains.
                                        i4_2.loadBanner(linScreen3.findViewById(R.id.adViewMediumRect));
                                    }
                                } else {
                                    View linScreen4 = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_interest_rate, activity5.resultsLayout, false);
                                    activity5.resultsLayout.addView(linScreen4);
                                    TextView tlpField9 = (TextView) linScreen4.findViewById(R.id.textAnnualInterestRate);
                                    TextView tlpField10 = (TextView) linScreen4.findViewById(R.id.textPrincipalPaid);
                                    TextView tlpField11 = (TextView) linScreen4.findViewById(R.id.textInterestPaid);
                                    TextView tlpField12 = (TextView) linScreen4.findViewById(R.id.textTotalRepayments);
                                    Button btnSave2 = (Button) linScreen4.findViewById(R.id.buttonSave);
                                    Button btnEmail2 = (Button) linScreen4.findViewById(R.id.buttonEmail);
                                    tlpField9.setText(CurrencyFormatter.formatAmount(activity5.loanParams.spent) + "%");
                                    tlpField10.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.limit));
                                    tlpField11.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.expenses));
                                    tlpField12.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.income));
                                    btnSave2.setOnClickListener(new LoanClickListener(activity5, 7));
                                    btnEmail2.setOnClickListener(new LoanClickListener(activity5, 8));
                                    i4_2.loadBanner(linScreen4.findViewById(R.id.adViewMediumRect));
                                }
                            } else {
                                View linScreen5 = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_loan_amount, activity5.resultsLayout, false);
                                activity5.resultsLayout.addView(linScreen5);
                                TextView tlpField13 = (TextView) linScreen5.findViewById(R.id.textLoanAmount);
                                TextView tlpField14 = (TextView) linScreen5.findViewById(R.id.textInterestPaid);
                                TextView tlpField15 = (TextView) linScreen5.findViewById(R.id.textTotalRepayments);
                                Button btnSave3 = (Button) linScreen5.findViewById(R.id.buttonSave);
                                Button btnEmail3 = (Button) linScreen5.findViewById(R.id.buttonEmail);
                                tlpField13.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.limit));
                                tlpField14.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.expenses));
                                tlpField15.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.income));
                                btnSave3.setOnClickListener(new LoanClickListener(activity5, 5));
                                btnEmail3.setOnClickListener(new LoanClickListener(activity5, 6));
                                i4_2.loadBanner(linScreen5.findViewById(R.id.adViewMediumRect));
                            }
                        } else {
                            View linScreen6 = activity5.getLayoutInflater().inflate(R.layout.layout_bank_loan_results_emi, activity5.resultsLayout, false);
                            activity5.resultsLayout.addView(linScreen6);
                            TextView tlpField16 = (TextView) linScreen6.findViewById(R.id.textEMI);
                            TextView tlpField17 = (TextView) linScreen6.findViewById(R.id.textPrincipalPaid);
                            TextView tlpField18 = (TextView) linScreen6.findViewById(R.id.textInterestPaid);
                            TextView tlpField19 = (TextView) linScreen6.findViewById(R.id.textTotalRepayments);
                            Button btnSave4 = (Button) linScreen6.findViewById(R.id.buttonSave);
                            Button btnEmail4 = (Button) linScreen6.findViewById(R.id.buttonEmail);
                            tlpField16.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.remaining));
                            tlpField17.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.limit));
                            tlpField18.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.expenses));
                            tlpField19.setText(CurrencyFormatter.formatCurrency(activity5.loanParams.income));
                            btnSave4.setOnClickListener(new LoanClickListener(activity5, 3));
                            btnEmail4.setOnClickListener(new LoanClickListener(activity5, 4));
                            i4_2.loadBanner(linScreen6.findViewById(R.id.adViewMediumRect));
                        }
                        // The int constructor leaves activity null, so it is set before execute().
                        // Both tasks get the same loanParams, tables first, then charts.
                        LoanBasicReportTask task2 = new LoanBasicReportTask(2);
                        task2.activity = activity5;
                        // These tasks start only after a successful result, so tables and charts
                        // are rebuilt only for a budget that passed the error checks.
                        task2.execute(new Budget[]{activity5.loanParams});
                        LoanBasicReportTask task3 = new LoanBasicReportTask(1);
                        task3.activity = activity5;
                        task3.execute(new Budget[]{activity5.loanParams});
                    }
                }
                return;
            }
        }
    }
}
