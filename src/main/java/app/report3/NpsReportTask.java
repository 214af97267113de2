/*
 * Runs the NPS screen's calculations and report building off the main thread, then applies each
 * result to the activity's views in onPostExecute. Task type 3 projects a yearly and monthly
 * contribution-and-returns schedule and writes it back into the passed Mortgage. When that
 * finishes, a type 2 task builds the report tables and a type 1 task builds the charts, and both
 * read that same schedule. Type 0 writes the schedule into two HTML files for sharing, and the
 * default type works out a lump sum and a monthly pension into a Detail. The activity field must
 * be set before execute, because every post-execute branch writes into it.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.NPSActivity;

import app.model.Detail;
import app.model.Mortgage;
import app.model.MonthlyRow3;
import app.model.YearlyRow;

import app.listeners.NpsButtonListener;

import app.finance.CommonValues;

import app.report.ReportHtmlWriter;
import app.report.ReportPages;

import app.report.file.CompatUtils;

import app.report2.ReportTableBuilder;
import app.report2.TableViews;

import app.format.CurrencyFormatter;

import strings.StringBuilderHelper;

import base.BaseActivity;

import app.chart.ChartView;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;

import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Background work for the NPS screen. The task type selects the job:
 * 0 shareable HTML reports, 1 graphs, 2 report tables, 3 the NPS calculation,
 * anything else the pension calculation.
 */
public final class NpsReportTask extends AsyncTask {
    /**
     * Fixed at construction, this value picks both the doInBackground branch and the matching
     * onPostExecute branch, so the two always agree on the result's shape. Any value other than 0
     * to 3 treats the parameters as Detail objects rather than Mortgage objects.
     */
    private final int taskType;

    /**
     * Supplies context and resources to types 0, 1 and 2 in doInBackground and receives every
     * result in onPostExecute. Each post-execute branch dereferences it, so it has to be assigned
     * before execute is called.
     */
    public NPSActivity activity;

    public NpsReportTask(int taskType) {
        super();
        this.taskType = taskType;
    }

    /**
     * Casts the parameters to the array type its branch expects and uses only the first element. A
     * Mortgage array passed to the default branch, or a Detail array passed to types 0 to 3, fails
     * with a ClassCastException. The result differs by branch: a list of file URIs, nested chart
     * lists, nested row lists, or the updated input object itself. onPostExecute casts it back on
     * the same task type.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.taskType) {

            // Builds two HTML documents from a schedule that type 3 has already filled: a yearly
            // table with one row per YearlyRow and a monthly table with one row per MonthlyRow3. A
            // calculator whose schedule or events list was never filled would fail here.
            case 0: {
                Mortgage[] calculators = (Mortgage[]) objArr;
                NPSActivity reportActivity = this.activity;
                ArrayList uriList = new ArrayList<>();
                StringBuilder htmlContent = new StringBuilder();
                Mortgage calculator = calculators[0];
                // The "YEARLY" tag selects the header text, and the six header cells are then
                // taken from the yearly headers array. The six matches the six data cells appended
                // per row below.
                ReportHtmlWriter.writeNpsHeader(htmlContent, "YEARLY");
                htmlContent.append("<table border=\"1\" align=\"center\">");
                htmlContent.append("<tr>");
                // Each call appends one header cell and returns the next column index.
                for (int column = 0; column < 6; column = TableViews.appendAndAdvance(new StringBuilder("<th>"),
                        ReportHtmlWriter.yearlyContributionReturnsHeaders[column], "</th>", htmlContent, column, 1)) {
                }
                htmlContent.append("</tr>");

                // The first column is a running counter that starts at 1. It does not show the age
                // stored in each row's year field, so a run starting at age 30 still shows years
                // 1, 2, 3.
                ArrayList schedule = calculator.schedule;
                int rowCount = schedule.size();
                int year = 1;
                for (int index = 0; index < rowCount; index++) {
                    YearlyRow row = (YearlyRow) schedule.get(index);
                    StringBuilder cell = TableViews.appendIntCell(year,
                            StringBuilderHelper.appendThenStart(htmlContent, "<tr>", "<td align=\"right\">"), "</td>",
                            htmlContent, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.sumB, cell, "</td>", htmlContent, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.yearInterestTotal, cell, "</td>", htmlContent,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.sumC, cell, "</td>", htmlContent, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.totalInterest, cell, "</td>", htmlContent,
                            "<td align=\"right\">");
                    // The last call closes the balance cell and the row, and its return value
                    // becomes the next year number, advanced by the step of 1 passed in.
                    year = TableViews.appendAmountCellAndAdvance(row.balance, cell, "</td>", htmlContent, "</tr>",
                            year, 1);
                }
                htmlContent.append("</table>");
                ReportPages.appendFooter(htmlContent);
                // The document is written to a cache file under a fixed name. A null URI is
                // skipped, so the returned list may hold two, one or no files, and the share step
                // must cope with each case.
                Uri yearlyFileUri = CompatUtils.writeCacheFileAndGetUri(
                        reportActivity, "nps_yearly_report.html", htmlContent.toString());
                if (yearlyFileUri != null) {
                    uriList.add(yearlyFileUri);
                }

                // A fresh builder starts the monthly document, and the same first calculator is
                // read again. Its events list holds twelve entries per simulated year, because
                // type 3 adds one per month.
                htmlContent = new StringBuilder();
                calculator = calculators[0];
                ReportHtmlWriter.writeNpsHeader(htmlContent, "MONTHLY");
                htmlContent.append("<table border=\"1\" align=\"center\">");
                htmlContent.append("<tr>");
                for (int column = 0; column < 6; column = TableViews.appendAndAdvance(new StringBuilder("<th>"),
                        ReportHtmlWriter.monthlyContributionReturnsHeaders[column], "</th>", htmlContent, column, 1)) {
                }
                htmlContent.append("</tr>");

                ArrayList events = calculator.events;
                int monthCount = events.size();
                // monthNumber is the month within the current year and restarts at 1 after each
                // end-of-year row. yearNumber counts the closing rows. month counts every row and
                // decides where a year ends.
                int monthNumber = 1;
                int yearNumber = 1;
                int month = 1;
                for (Object eventObj : events) {
                    MonthlyRow3 row = (MonthlyRow3) eventObj;
                    htmlContent.append("<tr>");
                    htmlContent.append("<td align=\"right\">" + monthNumber + "</td>");
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.sumA, cell, "</td>", htmlContent, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.monthlyInterest, cell, "</td>", htmlContent,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.sumC, cell, "</td>", htmlContent, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(row.totalInterest, cell, "</td>", htmlContent,
                            "<td align=\"right\">");
                    // After closing the balance cell and the row, a full-width end-of-year row is
                    // added when the helper returns zero for the running counter and 12, or when
                    // the last event is reached. The second condition means a shorter final group
                    // still gets its closing row.
                    if (TableViews.appendAmountCellRemainder(row.balance, cell, "</td>", htmlContent, "</tr>", month,
                            12) == 0 || month == monthCount) {
                        TableViews.appendNumberRow(htmlContent, "<tr>",
                                "<td align=\"center\" colspan=\"6\">End of Year - ", yearNumber, "</td>");
                        htmlContent.append("</tr>");
                        yearNumber++;
                        // Setting monthNumber to 0 here, followed by the increment below, makes
                        // each year restart at 1. For example, rows 1 to 12 show months 1 to 12,
                        // and row 13 shows 1 under year 2.
                        monthNumber = 0;
                    }
                    monthNumber++;
                    month++;
                }
                htmlContent.append("</table>");
                ReportPages.appendFooter(htmlContent);
                Uri monthlyFileUri = CompatUtils.writeCacheFileAndGetUri(
                        reportActivity, "nps_monthly_report.html", htmlContent.toString());
                if (monthlyFileUri != null) {
                    uriList.add(monthlyFileUri);
                }
                // The yearly file, when written, always comes before the monthly file in the list
                // that onPostExecute hands to the share call.
                return uriList;
            }

            // Builds a pie chart of how the final balance splits and a line chart of cumulative
            // growth per year. Each chart is packed as a title view, its data and its config, and
            // all of them are read from the calculator that type 3 filled.
            case 1: {
                Mortgage[] graphCalculators = (Mortgage[]) objArr;
                ArrayList graphArrayList = new ArrayList<>();
                String[] pieSliceLabels = new String[4];
                int[] pieSliceColors = new int[4];
                BaseActivity activityContext = this.activity;
                Mortgage mortgageCalculator = graphCalculators[0];
                int bgColor = activityContext.getResources().getColor(R.color.graph_background_color);
                int accentColor = activityContext.getResources().getColor(R.color.graph_header_color);
                int labelColor = activityContext.getResources().getColor(R.color.graph_label_color);
                float labelTextSize = activityContext.getResources().getDimension(R.dimen.graph_labels_text_size);
                int gridColor = activityContext.getResources().getColor(R.color.table_border);
                int principalColor = activityContext.getResources().getColor(R.color.deposit_legend);
                int interestColor = activityContext.getResources().getColor(R.color.interest_legend);
                int totalColor = activityContext.getResources().getColor(R.color.maturity_legend);
                // The index order of these colours has to match the order in which slices are
                // added to pieData below. Slot 0, the current-balance colour, is reused as the
                // maturity line colour in the line chart.
                pieSliceColors[0] = activityContext.getResources().getColor(R.color.current_balance_legend);
                pieSliceColors[1] = principalColor;
                pieSliceColors[2] = totalColor;
                pieSliceColors[3] = interestColor;
                ArrayList pieChartViews = new ArrayList<>();
                pieSliceLabels[0] = "Current NPS Balance";
                pieSliceLabels[1] = "Your Contribution";
                pieSliceLabels[2] = "Employer Contribution";
                pieSliceLabels[3] = "Total Returns";
                // These are the percentages set at the end of type 3. total is the opening
                // balance's share of the final balance, rate is own contributions, discount is
                // employer contributions and credit is returns. All four are zero when the final
                // balance was zero.
                double balancePercent = mortgageCalculator.total.doubleValue();
                double contributionPercent = mortgageCalculator.rate.doubleValue();
                double employerPercent = mortgageCalculator.discount.doubleValue();
                double returnsPercent = mortgageCalculator.credit.doubleValue();
                StringBuilder labelBuilder1 = new StringBuilder();
                // Each label string is rebuilt from its base name, the separator and its share,
                // with a percent sign appended. The result replaces the array entry, so the same
                // text later names the pie slice.
                g1_2.appendLabel(labelBuilder1, pieSliceLabels[0], " - ", balancePercent);
                labelBuilder1.append("%");
                pieSliceLabels[0] = labelBuilder1.toString();
                StringBuilder labelBuilder2 = new StringBuilder();
                g1_2.appendLabel(labelBuilder2, pieSliceLabels[1], " - ", contributionPercent);
                labelBuilder2.append("%");
                pieSliceLabels[1] = labelBuilder2.toString();
                StringBuilder labelBuilder3 = new StringBuilder();
                g1_2.appendLabel(labelBuilder3, pieSliceLabels[2], " - ", employerPercent);
                labelBuilder3.append("%");
                pieSliceLabels[2] = labelBuilder3.toString();
                StringBuilder labelBuilder4 = new StringBuilder();
                g1_2.appendLabel(labelBuilder4, pieSliceLabels[3], " - ", returnsPercent);
                labelBuilder4.append("%");
                pieSliceLabels[3] = labelBuilder4.toString();
                PieChartConfig pieConfig = new PieChartConfig();
                PieChartData pieData = new PieChartData();
                // Slices go in as balance, own contribution, employer contribution, returns. This
                // is the same index order as pieSliceLabels and pieSliceColors.
                pieData.add(pieSliceLabels[0], balancePercent);
                pieData.add(pieSliceLabels[1], contributionPercent);
                pieData.add(pieSliceLabels[2], employerPercent);
                pieData.add(pieSliceLabels[3], returnsPercent);
                int colorIndex = 0;
                // Adds exactly one slice style per slice, in colour-index order. The styles pair
                // with slices by position, so adding or reordering a slice here without doing the
                // same above would shift every colour.
                while (colorIndex < 4) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = pieSliceColors[colorIndex];
                    pieSlice.highlighted = false;
                    pieConfig.addSeriesStyle(pieSlice);
                    colorIndex++;
                }
                pieConfig.showLegend = true;
                pieConfig.backgroundColor = bgColor;
                pieConfig.showLabels = false;
                pieConfig.showPercentages = true;
                pieConfig.showBorders = true;
                pieConfig.labelColor = labelColor;
                pieConfig.labelTextSize = labelTextSize;
                pieConfig.legendTextSize = labelTextSize;
                // Starting at 180 degrees puts the first slice, the opening balance, on the left
                // side of the circle.
                pieConfig.startAngle = 180.0f;
                pieConfig.animated = true;
                // The title view is only created here. It is attached to a layout later, in
                // onPostExecute, on the main thread.
                TextView pieTitleView = new TextView(activityContext);
                pieTitleView.setBackgroundColor(bgColor);
                pieTitleView.setGravity(Gravity.CENTER);
                pieTitleView.setTextAppearance(activityContext, R.style.TextAppearance_MaterialComponents_Headline6);
                pieTitleView.setTextColor(accentColor);
                pieTitleView.setPadding(16, 16, 16, 16);
                pieTitleView.setText("Returns Percentage");
                // The packing order of title, data, config is fixed. onPostExecute reads positions
                // 0, 1 and 2 with casts to exactly these types.
                pieChartViews.add(pieTitleView);
                pieChartViews.add(pieData);
                pieChartViews.add(pieConfig);
                graphArrayList.add(pieChartViews);
                ArrayList lineChartViews = new ArrayList<>();
                ChartSeries yourContributionSeries = new ChartSeries("Your Contribution");
                ChartSeries employerContributionSeries = new ChartSeries("Employer Contribution");
                ChartSeries totalReturnsSeries = new ChartSeries("Total Returns");
                ChartSeries maturitySeries = new ChartSeries("Maturity");
                // Each series starts at the origin, so every line rises from zero before the first
                // year's point at x = 1.
                yourContributionSeries.add(0.0d, 0.0d);
                employerContributionSeries.add(0.0d, 0.0d);
                totalReturnsSeries.add(0.0d, 0.0d);
                maturitySeries.add(0.0d, 0.0d);
                ArrayList schedule = mortgageCalculator.schedule;
                // One more than the last x value, because points run from x = 1 to x = rowCount. A
                // 30-year schedule plots x from 1 to 30 and passes 31 as the range value.
                int maxXValue = schedule.size() + 1;
                int xValue = 1;
                for (Object rowObject : schedule) {
                    YearlyRow yearlyRow = (YearlyRow) rowObject;
                    double x = xValue;
                    // These fields are running totals across years: principalSum is all own
                    // contributions so far, taxesSum is all employer contributions and
                    // totalInterest is all credited returns. The lines therefore only rise or stay
                    // flat.
                    yourContributionSeries.add(x, DecimalParser.toChartValue(yearlyRow.principalSum));
                    employerContributionSeries.add(x, DecimalParser.toChartValue(yearlyRow.taxesSum));
                    totalReturnsSeries.add(x, DecimalParser.toChartValue(yearlyRow.totalInterest));
                    // The balance point goes to the maturity series through a helper whose return
                    // value becomes the next x. With a step of 1, x runs 1, 2, 3 for successive
                    // rows.
                    xValue = g1_2.addPoint(yearlyRow.balance, maturitySeries, x, xValue, 1);
                }
                LineChartData lineChartData = new LineChartData();
                lineChartData.addSeries(yourContributionSeries);
                lineChartData.addSeries(employerContributionSeries);
                lineChartData.addSeries(totalReturnsSeries);
                lineChartData.addSeries(maturitySeries);
                // The styles are added below in the same order as the series. Own contribution,
                // employer contribution and returns get the same colours as their pie slices, and
                // the maturity line takes the pie's current-balance colour.
                LineSeriesStyle contributionStyle = new LineSeriesStyle();
                contributionStyle.color = principalColor;
                contributionStyle.lineWidth = 2.0f;
                LineSeriesStyle balanceStyle = new LineSeriesStyle();
                balanceStyle.color = totalColor;
                balanceStyle.lineWidth = 2.0f;
                LineSeriesStyle returnsStyle = new LineSeriesStyle();
                returnsStyle.color = interestColor;
                returnsStyle.lineWidth = 2.0f;
                LineSeriesStyle totalStyle = new LineSeriesStyle();
                totalStyle.color = pieSliceColors[0];
                totalStyle.lineWidth = 2.0f;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.showLegend = true;
                lineChartConfig.backgroundColor = bgColor;
                lineChartConfig.plotBackgroundColor = bgColor;
                lineChartConfig.yAxisColor = labelColor;
                lineChartConfig.xAxisColor = labelColor;
                lineChartConfig.labelColor = labelColor;
                lineChartConfig.legendTextColor = labelColor;
                // Only the first legend colour entry is set here. Any other entries keep whatever
                // LineChartConfig gives them.
                lineChartConfig.legendColors[0] = labelColor;
                lineChartConfig.setXRange(maxXValue, 0);
                lineChartConfig.showXGrid = true;
                lineChartConfig.showYGrid = true;
                lineChartConfig.setGridColor(gridColor);
                lineChartConfig.showXAxis = false;
                lineChartConfig.showYAxis = false;
                lineChartConfig.showXAxisLine = false;
                lineChartConfig.showYAxisLine = false;
                lineChartConfig.title = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.titleTextSize = labelTextSize;
                lineChartConfig.xLabelTextSize = labelTextSize;
                lineChartConfig.labelTextSize = labelTextSize;
                lineChartConfig.legendTextSize = labelTextSize;
                lineChartConfig.labelAlign = Paint.Align.LEFT;
                lineChartConfig.labelOffset = -5.0f;
                lineChartConfig.applyLayout();
                lineChartConfig.yMin = -1.0f;
                lineChartConfig.yMax = 1.0f;
                lineChartConfig.animated = true;
                lineChartConfig.addSeriesStyle(contributionStyle);
                lineChartConfig.addSeriesStyle(balanceStyle);
                lineChartConfig.addSeriesStyle(returnsStyle);
                lineChartConfig.addSeriesStyle(totalStyle);
                TextView lineTitleView = new TextView(activityContext);
                lineTitleView.setBackgroundColor(bgColor);
                lineTitleView.setGravity(Gravity.CENTER);
                lineTitleView.setTextAppearance(activityContext, R.style.TextAppearance_MaterialComponents_Headline6);
                lineTitleView.setTextColor(accentColor);
                lineTitleView.setPadding(16, 16, 16, 16);
                lineTitleView.setText("Growth Trend");
                lineChartViews.add(lineTitleView);
                lineChartViews.add(lineChartData);
                lineChartViews.add(lineChartConfig);
                // The pie group goes in before the line group. onPostExecute takes index 0 as the
                // pie and index 1 as the line chart.
                graphArrayList.add(lineChartViews);
                return graphArrayList;
            }

            // Builds four lists of TableRow objects: yearly returns, yearly contributions, monthly
            // returns and monthly contributions. They are added in that fixed order because
            // onPostExecute maps each list to a table by position.
            case 2: {
                Mortgage[] reportCalculators = (Mortgage[]) objArr;
                ArrayList reportTableList = new ArrayList<>();
                Object marker = ReportTableBuilder.class;
                BaseActivity reportActivity = this.activity;
                Mortgage reportCalculator = reportCalculators[0];
                ReportTableBuilder reportTableBuilder = new ReportTableBuilder(5);
                reportTableBuilder.context = reportActivity;
                reportTableBuilder.source = reportCalculator;
                // The text colours are read once from resources and kept on the builder. Its
                // header, title and footer helpers and the cell loops below all apply them.
                reportTableBuilder.reportHeaderColor = reportActivity.getResources().getColor(R.color.report_header_text_color);
                reportTableBuilder.tableHeaderColor = reportActivity.getResources().getColor(R.color.table_header_text_color);
                reportTableBuilder.tableCellColor = reportActivity.getResources().getColor(R.color.table_cell_text_color);
                reportTableBuilder.tableFooterColor = reportActivity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearlyReturnsTableRows = new ArrayList<>();
                String[][] yearlyHeaders = ReportTableBuilder.yearlyReturnsReport;
                // The length of the header's second row decides how many cells each data and
                // footer row gets. The switch fills indexes 0 to 3 only, so any further cell keeps
                // empty text.
                int columnCount = yearlyHeaders[1].length;
                reportTableBuilder.addStyledTableHeaders(yearlyReturnsTableRows, yearlyHeaders);
                int year = 1;
                for (Object rowObject : reportCalculator.schedule) {
                    YearlyRow yearlyRow = (YearlyRow) rowObject;
                    TableRow tableRow = new TableRow(reportActivity);
                    // Row shading alternates on the counter's parity. Year 1 is odd, so the
                    // odd-row drawable comes first.
                    int rowBackground = (year % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int cellIndex = 0; cellIndex < columnCount; cellIndex++) {
                        TextView cellView = new TextView(reportActivity);
                        cellView.setBackgroundResource(rowBackground);
                        cellView.setGravity(Gravity.RIGHT);
                        cellView.setTextAppearance(reportActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(reportTableBuilder.tableCellColor);
                        switch (cellIndex) {
                            case 0:
                                // This table labels rows with the 1-based counter. The
                                // contribution table below shows the stored age from
                                // yearlyRow.year instead.
                                cellView.setText(String.valueOf(year));
                                break;
                            case 1:
                                cellView.setText(CurrencyFormatter.formatAmount(yearlyRow.sumB));
                                break;
                            case 2:
                                cellView.setText(CurrencyFormatter.formatAmount(yearlyRow.yearInterestTotal));
                                break;
                            case 3:
                                cellView.setText(CurrencyFormatter.formatAmount(yearlyRow.balance));
                                break;
                        }
                        tableRow.addView(cellView);
                    }
                    yearlyReturnsTableRows.add(tableRow);
                    year++;
                }
                // The footer shows whole-run totals from type 3: reserve is total deposits
                // including the opening balance, extra is total returns and payment is the final
                // balance. These line up with the year-deposit, year-return and balance columns.
                TableRow footerRow1 = new TableRow(reportActivity);
                for (int cellIndex = 0; cellIndex < columnCount; cellIndex++) {
                    TextView cellView = new TextView(reportActivity);
                    cellView.setBackgroundResource(R.drawable.custom_table_footer);
                    cellView.setGravity(Gravity.RIGHT);
                    cellView.setTextAppearance(reportActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cellView.setTextColor(reportTableBuilder.tableFooterColor);
                    switch (cellIndex) {
                        case 0:
                            cellView.setText("Total");
                            break;
                        case 1:
                            cellView.setText(CurrencyFormatter.formatAmount(reportCalculator.reserve));
                            break;
                        case 2:
                            cellView.setText(CurrencyFormatter.formatAmount(reportCalculator.extra));
                            break;
                        case 3:
                            cellView.setText(CurrencyFormatter.formatAmount(reportCalculator.payment));
                            break;
                    }
                    footerRow1.addView(cellView);
                }
                yearlyReturnsTableRows.add(footerRow1);
                reportTableList.add(yearlyReturnsTableRows);
                // The second table reads context and source back from the builder. Both were set
                // above to the same activity and calculator.
                Context tableContext1 = reportTableBuilder.context;
                ArrayList returnsContributionRows = new ArrayList<>();
                String[][] returnsContributionHeaders = ReportTableBuilder.yearlyEmployerContributionReport;
                int columnCount1 = returnsContributionHeaders[1].length;
                reportTableBuilder.addStyledTableHeaders(returnsContributionRows, returnsContributionHeaders);
                Mortgage mortgage2 = (Mortgage) reportTableBuilder.source;
                int year1 = 1;
                for (Object rowObject : mortgage2.schedule) {
                    YearlyRow yearlyRow = (YearlyRow) rowObject;
                    TableRow tableRow = new TableRow(tableContext1);
                    int rowBackground = (year1 % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int cellIndex = 0; cellIndex < columnCount1; cellIndex++) {
                        TextView cellView = TableViews.createHeaderCell(tableContext1, rowBackground, Gravity.RIGHT, tableContext1, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(reportTableBuilder.tableCellColor);
                        switch (cellIndex) {
                            case 0:
                                // Type 3 sets year to the age reached that year, so this column
                                // shows ages rather than 1, 2, 3.
                                cellView.setText(String.valueOf(yearlyRow.year));
                                break;
                            case 1:
                                // yearInterestSum and yearTaxes hold the own and employer
                                // contributions paid within that year. They are not cumulative.
                                cellView.setText(CurrencyFormatter.formatAmount(yearlyRow.yearInterestSum));
                                break;
                            case 2:
                                cellView.setText(CurrencyFormatter.formatAmount(yearlyRow.yearTaxes));
                                break;
                        }
                        tableRow.addView(cellView);
                    }
                    returnsContributionRows.add(tableRow);
                    year1++;
                }
                TableRow footerRow2 = new TableRow(tableContext1);
                for (int cellIndex = 0; cellIndex < columnCount1; cellIndex++) {
                    TextView cellView = TableViews.createHeaderCell(tableContext1, R.drawable.custom_table_footer, Gravity.RIGHT, tableContext1, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cellView.setTextColor(reportTableBuilder.tableFooterColor);
                    switch (cellIndex) {
                        case 0:
                            cellView.setText("Total");
                            break;
                        case 1:
                            // At the end of type 3, balance is set to total own contributions and
                            // escrow to total employer contributions. So this footer shows
                            // contribution totals, not an account balance.
                            cellView.setText(CurrencyFormatter.formatAmount(mortgage2.balance));
                            break;
                        case 2:
                            cellView.setText(CurrencyFormatter.formatAmount(mortgage2.escrow));
                            break;
                    }
                    footerRow2.addView(cellView);
                }
                returnsContributionRows.add(footerRow2);
                reportTableList.add(returnsContributionRows);
                Context tableContext2 = reportTableBuilder.context;
                String[][] monthlyHeaders = ReportTableBuilder.monthlyReturnsReport;
                int monthlyColumnCount = monthlyHeaders[1].length;
                ArrayList monthlyReturnsTableRows = new ArrayList<>();
                // Each monthly table starts with a title row spanning the monthly column count and
                // a blank row. After that come header and footer blocks per year group.
                reportTableBuilder.addTitleRow(monthlyColumnCount, "Monthly Growth Report", monthlyReturnsTableRows);
                reportTableBuilder.addEmptyRow(monthlyReturnsTableRows);
                ArrayList monthlyEvents = ((Mortgage) reportTableBuilder.source).events;
                int monthCount = monthlyEvents.size();
                // The header flag is true for the first row of each group and is set again after
                // every footer, so each year's block gets its own header. The page number passed
                // in counts those blocks from 1.
                boolean printHeader = true;
                int monthlyPage = 1;
                int month = 1;
                int monthY = 1;
                for (Object eventObj : monthlyEvents) {
                    MonthlyRow3 monthlyRow = (MonthlyRow3) eventObj;
                    if (printHeader) {
                        reportTableBuilder.addTableHeaderRows(monthlyReturnsTableRows, monthlyPage, monthlyColumnCount, monthlyHeaders);
                        printHeader = false;
                    }
                    TableRow tableRow = new TableRow(tableContext2);
                    // month is the position within the current group, so shading and the month
                    // column restart every year. monthY is the overall index and decides where a
                    // group ends.
                    int rowBackground = (month % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int col = 0; col < monthlyColumnCount; col++) {
                        TextView cellView = TableViews.createHeaderCell(tableContext2, rowBackground, Gravity.RIGHT, tableContext2, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(reportTableBuilder.tableCellColor);
                        switch (col) {
                            case 0:
                                cellView.setText(String.valueOf(month));
                                break;
                            case 1:
                                cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.sumA));
                                break;
                            case 2:
                                cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.monthlyInterest));
                                break;
                            case 3:
                                cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.balance));
                                break;
                        }
                        tableRow.addView(cellView);
                    }
                    monthlyReturnsTableRows.add(tableRow);
                    // A group ends after every twelfth row or at the last event. With 30 events,
                    // footers follow rows 12, 24 and 30, and headers are emitted for pages 1, 2
                    // and 3.
                    if (monthY % 12 == 0 || monthY == monthCount) {
                        TableRow tableRow2 = new TableRow(tableContext2);
                        for (int col2 = 0; col2 < monthlyColumnCount; col2++) {
                            TextView cellView = TableViews.createHeaderCell(tableContext2, R.drawable.custom_table_footer, Gravity.RIGHT, tableContext2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellView.setTextColor(reportTableBuilder.tableFooterColor);
                            switch (col2) {
                                case 0:
                                    cellView.setText("Total");
                                    break;
                                case 1:
                                    // The footer copies the group's last row. Its year-to-date
                                    // fields already hold the year's totals: sumB is deposits so
                                    // far this year, yearInterestTotal is returns credited this
                                    // year and balance is the closing balance.
                                    cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.sumB));
                                    break;
                                case 2:
                                    cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.yearInterestTotal));
                                    break;
                                case 3:
                                    cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.balance));
                                    break;
                            }
                            tableRow2.addView(cellView);
                        }
                        monthlyReturnsTableRows.add(tableRow2);
                        reportTableBuilder.addEmptyRow(monthlyReturnsTableRows);
                        monthlyPage++;
                        printHeader = true;
                        // Setting month to 0 here, with the increment below, makes the next group
                        // start at month 1.
                        month = 0;
                    }
                    month++;
                    monthY++;
                }
                reportTableList.add(monthlyReturnsTableRows);
                Context tableContext4 = reportTableBuilder.context;
                String[][] monthlyReturnsContributionHeaders = ReportTableBuilder.monthlyEmployerContributionReport;
                int returnsContributionColumnCount = monthlyReturnsContributionHeaders[1].length;
                ArrayList monthlyReturnsContributionTableRows = new ArrayList<>();
                reportTableBuilder.addTitleRow(returnsContributionColumnCount, "Monthly Contribution Report", monthlyReturnsContributionTableRows);
                reportTableBuilder.addEmptyRow(monthlyReturnsContributionTableRows);
                // The same events list is walked again with an index loop. monthCount1 and
                // monthCount2 are both its size, one bounding the loop and the other marking the
                // final group.
                ArrayList contributionEvents = ((Mortgage) reportTableBuilder.source).events;
                int monthCount1 = contributionEvents.size();
                int monthCount2 = contributionEvents.size();
                int contributionPage = 1;
                int monthCounter = 1;
                boolean printContributionHeader = true;
                int contributionMonth = 1;
                int eventIndex = 0;
                while (eventIndex < monthCount2) {
                    Object contributionObj = contributionEvents.get(eventIndex);
                    eventIndex++;
                    MonthlyRow3 contributionRow = (MonthlyRow3) contributionObj;
                    if (printContributionHeader) {
                        reportTableBuilder.addTableHeaderRows(monthlyReturnsContributionTableRows, contributionPage, returnsContributionColumnCount, monthlyReturnsContributionHeaders);
                        printContributionHeader = false;
                    }
                    TableRow contributionTableRow = new TableRow(tableContext4);
                    int rowBackground = (contributionMonth % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int col3 = 0; col3 < returnsContributionColumnCount; col3++) {
                        TextView cellView = TableViews.createHeaderCell(tableContext4, rowBackground, Gravity.RIGHT, tableContext4, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(reportTableBuilder.tableCellColor);
                        switch (col3) {
                            case 0:
                                cellView.setText(String.valueOf(contributionMonth));
                                break;
                            case 1:
                                // Type 3 sets index to the age reached in the year this month
                                // belongs to, so all twelve rows of a year show the same age.
                                cellView.setText(String.valueOf(contributionRow.index));
                                break;
                            case 2:
                                // Each month's own and employer contribution is shown here. It is
                                // zero in months where the chosen frequency makes no payment.
                                cellView.setText(CurrencyFormatter.formatAmount(contributionRow.yearInterestSum));
                                break;
                            case 3:
                                cellView.setText(CurrencyFormatter.formatAmount(contributionRow.yearTaxes));
                                break;
                        }
                        contributionTableRow.addView(cellView);
                    }
                    monthlyReturnsContributionTableRows.add(contributionTableRow);
                    if (monthCounter % 12 == 0 || monthCounter == monthCount1) {
                        TableRow contributionFooterRow = new TableRow(tableContext4);
                        for (int col4 = 0; col4 < returnsContributionColumnCount; col4++) {
                            TextView cellView = TableViews.createHeaderCell(tableContext4, R.drawable.custom_table_footer, Gravity.RIGHT, tableContext4, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellView.setTextColor(reportTableBuilder.tableFooterColor);
                            switch (col4) {
                                case 0:
                                    cellView.setText("Total");
                                    break;
                                case 1:
                                    // The age column is left blank in the footer, because a total
                                    // age has no meaning.
                                    cellView.setText("");
                                    break;
                                case 2:
                                    // part1 and part2 are the year-to-date own and employer
                                    // contributions. Taken from the group's last row, they are the
                                    // year's totals.
                                    cellView.setText(CurrencyFormatter.formatAmount(contributionRow.part1));
                                    break;
                                case 3:
                                    cellView.setText(CurrencyFormatter.formatAmount(contributionRow.part2));
                                    break;
                            }
                            contributionFooterRow.addView(cellView);
                        }
                        monthlyReturnsContributionTableRows.add(contributionFooterRow);
                        reportTableBuilder.addEmptyRow(monthlyReturnsContributionTableRows);
                        contributionPage++;
                        contributionMonth = 0;
                        printContributionHeader = true;
                    }
                    contributionMonth++;
                    monthCounter++;
                }
                // The fourth list completes the order that onPostExecute relies on: index 0 yearly
                // returns, 1 yearly contributions, 2 monthly returns, 3 monthly contributions.
                reportTableList.add(monthlyReturnsContributionTableRows);
                return reportTableList;
            }

            case 3: {
                // Starts as zero and serves as the zero base; at the end it holds the returns percentage.
                BigDecimal returnsPercent = BigDecimal.ZERO;
                Mortgage[] results = (Mortgage[]) objArr;
                ArrayList yearlySchedule = new ArrayList<>();
                ArrayList monthlyEvents = new ArrayList<>();
                Mortgage inputCalculator = results[0];
                // The inputs are read from the Mortgage fields. index is the current age,
                // principal the current balance and interest the own contribution per instalment.
                // years is its frequency, taxes the employer contribution and months its
                // frequency. insurance is the yearly increase, points the increase type, fees the
                // expected annual return in percent and term the end age.
                int age = inputCalculator.index;
                BigDecimal principal = inputCalculator.principal;
                BigDecimal yourContribution = inputCalculator.interest;
                int yourFrequency = inputCalculator.years;
                BigDecimal employerContribution = inputCalculator.taxes;
                int employerFrequency = inputCalculator.months;
                BigDecimal yearlyIncrease = inputCalculator.insurance;
                int increaseType = inputCalculator.points;
                BigDecimal expectedReturn = inputCalculator.fees;
                int endAge = inputCalculator.term;
                BigDecimal hundred = CommonValues.hundred;
                RoundingMode roundingMode = CommonValues.roundingMode;
                // The annual percentage becomes a monthly rate in two divisions, each kept to 8
                // decimal places. First by 100, so 9 becomes 0.09000000, then by
                // CommonValues.monthsPair.
                BigDecimal monthlyRate = expectedReturn.divide(hundred, 8, roundingMode).divide(CommonValues.monthsPair, 8, roundingMode);
                // These flags are taken before the loop. A contribution entered as zero is never
                // raised, which matters for fixed-amount increases: without the flag they would
                // turn a zero contribution into a positive one.
                boolean hasYourContribution = yourContribution.compareTo(returnsPercent) != 0;
                boolean hasEmployerContribution = employerContribution.compareTo(returnsPercent) != 0;
                boolean hasIncrease;
                if (yearlyIncrease.compareTo(returnsPercent) != 0) {
                    // Type 1 is a percentage increase, type 0 a fixed amount.
                    if (increaseType == 1) {
                        // The percentage is converted to a fraction once. For example, 10 becomes
                        // 0.10000000, which the loop then multiplies by the current contribution.
                        yearlyIncrease = yearlyIncrease.divide(hundred, 8, roundingMode);
                    }
                    hasIncrease = true;
                } else {
                    hasIncrease = false;
                }
                // This is the number of simulated years. If the end age is not above the current
                // age, the loop never runs, both lists stay empty and the balance stays at the
                // principal.
                int yearsToGo = endAge - age;
                BigDecimal totalYourContribution = returnsPercent;
                BigDecimal pendingReturns = returnsPercent;
                BigDecimal totalReturns = returnsPercent;
                BigDecimal totalEmployerContribution = returnsPercent;
                // The opening balance seeds all four deposit figures. So the first month's
                // deposit, the first year's deposit and total deposits all include the existing
                // balance, not just new contributions.
                BigDecimal balance = principal;
                BigDecimal monthDeposit = principal;
                BigDecimal yearDeposit = principal;
                BigDecimal totalDeposit = principal;
                int yearTerm = 1;
                while (yearTerm <= yearsToGo) {
                    // Age is raised before anything else, so each year's rows carry the age
                    // reached at its end. Starting at 30 with an end age of 60 gives 30 years
                    // labelled 31 to 60.
                    age++;
                    // Increases start in the second year. With type 1 at 10%, a 1,000 contribution
                    // runs 1,000, 1,100, 1,210. With type 0 at 500, it runs 1,000, 1,500, 2,000,
                    // and the same 500 is also added to the employer contribution.
                    if (hasIncrease && yearTerm >= 2) {
                        if (increaseType == 0) {
                            if (hasYourContribution) {
                                yourContribution = yourContribution.add(yearlyIncrease);
                            }
                            if (hasEmployerContribution) {
                                employerContribution = employerContribution.add(yearlyIncrease);
                            }
                        }
                        if (increaseType == 1) {
                            if (hasYourContribution) {
                                yourContribution = yourContribution.add(yourContribution.multiply(yearlyIncrease));
                            }
                            if (hasEmployerContribution) {
                                employerContribution = employerContribution.add(employerContribution.multiply(yearlyIncrease));
                            }
                        }
                    }
                    // This runs after the increase step, so from the year labelled 61 onward the
                    // employer contribution is zero every year. A fixed increase cannot bring it
                    // back.
                    if (age > 60) {
                        employerContribution = BigDecimal.ZERO;
                    }
                    // The three year-to-date totals restart at zero each year, while the total
                    // counters keep growing across years.
                    BigDecimal yearReturns = returnsPercent;
                    BigDecimal yearEmployerContribution = returnsPercent;
                    BigDecimal yearYourContribution = returnsPercent;
                    int month = 1;
                    while (month <= 12) {
                        // Frequencies: 0 monthly, 1 every second month, 2 quarterly, 3 every four months,
                        // 4 half-yearly, 5 yearly.
                        boolean yourContributionDue;
                        switch (yourFrequency) {
                            case 0:
                                yourContributionDue = true;
                                break;
                            case 1:
                                yourContributionDue = month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11;
                                break;
                            case 2:
                                yourContributionDue = month == 1 || month == 4 || month == 7 || month == 10;
                                break;
                            case 3:
                                yourContributionDue = month == 1 || month == 5 || month == 9;
                                break;
                            case 4:
                                yourContributionDue = month == 1 || month == 7;
                                break;
                            case 5:
                                yourContributionDue = month == 1;
                                break;
                            default:
                                yourContributionDue = false;
                                break;
                        }
                        BigDecimal monthYourContribution;
                        if (yourContributionDue) {
                            // A due instalment is recorded as the month's own contribution. It is
                            // added to the year and run totals, to the month, year and total
                            // deposits, and to the balance before returns are worked out.
                            monthYourContribution = returnsPercent.add(yourContribution);
                            yearYourContribution = yearYourContribution.add(yourContribution);
                            totalYourContribution = totalYourContribution.add(yourContribution);
                            monthDeposit = monthDeposit.add(yourContribution);
                            yearDeposit = yearDeposit.add(yourContribution);
                            totalDeposit = totalDeposit.add(yourContribution);
                            balance = balance.add(yourContribution);
                        } else {
                            monthYourContribution = returnsPercent;
                        }
                        boolean employerContributionDue;
                        switch (employerFrequency) {
                            case 0:
                                employerContributionDue = true;
                                break;
                            case 1:
                                employerContributionDue = month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11;
                                break;
                            case 2:
                                employerContributionDue = month == 1 || month == 4 || month == 7 || month == 10;
                                break;
                            case 3:
                                employerContributionDue = month == 1 || month == 5 || month == 9;
                                break;
                            case 4:
                                employerContributionDue = month == 1 || month == 7;
                                break;
                            case 5:
                                employerContributionDue = month == 1;
                                break;
                            default:
                                employerContributionDue = false;
                                break;
                        }
                        BigDecimal monthEmployerContribution;
                        if (employerContributionDue) {
                            monthEmployerContribution = returnsPercent.add(employerContribution);
                            yearEmployerContribution = yearEmployerContribution.add(employerContribution);
                            totalEmployerContribution = totalEmployerContribution.add(employerContribution);
                            monthDeposit = monthDeposit.add(employerContribution);
                            yearDeposit = yearDeposit.add(employerContribution);
                            totalDeposit = totalDeposit.add(employerContribution);
                            balance = balance.add(employerContribution);
                        } else {
                            monthEmployerContribution = returnsPercent;
                        }
                        // Returns accrue each month on the balance after this month's
                        // contributions, but not on returns that are still uncredited. A balance
                        // of 100,000 at a monthly rate of 0.0075 adds 750 to the pending amount.
                        BigDecimal monthReturns = balance.multiply(monthlyRate);
                        pendingReturns = pendingReturns.add(monthReturns);
                        // Returns are credited to the balance once a year.
                        if (month == 12) {
                            // Because returns are credited only here, yearReturns and totalReturns
                            // change only in month 12. Monthly rows 1 to 11 show the previous
                            // total and a year return of zero.
                            yearReturns = yearReturns.add(pendingReturns);
                            totalReturns = totalReturns.add(pendingReturns);
                            balance = balance.add(pendingReturns);
                            pendingReturns = BigDecimal.ZERO;
                        }
                        // Each monthly row takes a snapshot of the current values. BigDecimal is
                        // immutable, so reassigning the totals later does not change rows already
                        // stored.
                        MonthlyRow3 monthlyRow = new MonthlyRow3();
                        monthlyRow.index = 0;
                        monthlyRow.index = age;
                        monthlyRow.yearInterestSum = monthYourContribution;
                        monthlyRow.part1 = yearYourContribution;
                        monthlyRow.yearTaxes = monthEmployerContribution;
                        monthlyRow.part2 = yearEmployerContribution;
                        monthlyRow.sumA = monthDeposit;
                        monthlyRow.sumB = yearDeposit;
                        monthlyRow.sumC = totalDeposit;
                        monthlyRow.monthlyInterest = monthReturns;
                        monthlyRow.yearInterestTotal = yearReturns;
                        monthlyRow.totalInterest = totalReturns;
                        monthlyRow.balance = balance;
                        monthlyEvents.add(monthlyRow);
                        month++;
                        // The month's deposit is cleared only after the row is stored. From the
                        // second month onward it holds only that month's contributions.
                        monthDeposit = BigDecimal.ZERO;
                    }
                    // The yearly row pairs this year's contributions (yearInterestSum, yearTaxes)
                    // with the running totals (principalSum, taxesSum). The chart reads the totals
                    // and the tables read both.
                    YearlyRow yearlyRow = new YearlyRow();
                    yearlyRow.year = 0;
                    yearlyRow.year = age;
                    yearlyRow.yearInterestSum = yearYourContribution;
                    yearlyRow.principalSum = totalYourContribution;
                    yearlyRow.yearTaxes = yearEmployerContribution;
                    yearlyRow.taxesSum = totalEmployerContribution;
                    yearlyRow.sumB = yearDeposit;
                    yearlyRow.sumC = totalDeposit;
                    yearlyRow.yearInterestTotal = yearReturns;
                    yearlyRow.totalInterest = totalReturns;
                    yearlyRow.balance = balance;
                    yearlySchedule.add(yearlyRow);
                    yearTerm++;
                    // The year's deposit is cleared after the yearly row is stored, so the opening
                    // balance counts only in the first year's figure.
                    yearDeposit = BigDecimal.ZERO;
                }
                BigDecimal balancePercent;
                BigDecimal yourPercent;
                BigDecimal employerPercent;
                // Each total is divided by the final balance to 8 places, then multiplied by 100
                // and rounded to 2 places. A principal of 100,000 against a final balance of
                // 400,000 gives 25.00. The guard prevents division by zero.
                if (balance.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode divideRounding = CommonValues.roundingMode;
                    BigDecimal hundredValue = CommonValues.hundred;
                    RoundingMode scaleRounding = CommonValues.defaultRounding;
                    balancePercent = principal.divide(balance, 8, divideRounding).multiply(hundredValue).setScale(2, scaleRounding);
                    yourPercent = totalYourContribution.divide(balance, 8, divideRounding).multiply(hundredValue).setScale(2, scaleRounding);
                    employerPercent = totalEmployerContribution.divide(balance, 8, divideRounding).multiply(hundredValue).setScale(2, scaleRounding);
                    totalDeposit.divide(balance, 8, divideRounding).multiply(hundredValue).setScale(2, scaleRounding);
                    returnsPercent = totalReturns.divide(balance, 8, divideRounding).multiply(hundredValue).setScale(2, scaleRounding);
                } else {
                    // With a zero final balance, all four percentages stay zero, because
                    // returnsPercent still holds its starting value.
                    balancePercent = returnsPercent;
                    yourPercent = returnsPercent;
                    employerPercent = returnsPercent;
                }
                // The results go back into the input object for the other task types to read.
                // payment is the final balance, balance is own contributions, escrow is employer
                // contributions, reserve is total deposits and extra is total returns, followed by
                // the four percentages and both schedules.
                inputCalculator.payment = balance;
                inputCalculator.balance = totalYourContribution;
                inputCalculator.escrow = totalEmployerContribution;
                inputCalculator.reserve = totalDeposit;
                inputCalculator.extra = totalReturns;
                inputCalculator.total = balancePercent;
                inputCalculator.rate = yourPercent;
                inputCalculator.discount = employerPercent;
                inputCalculator.credit = returnsPercent;
                inputCalculator.schedule = yearlySchedule;
                inputCalculator.events = monthlyEvents;
                // The same object that came in is returned, so the activity and the follow-up
                // tasks all share one calculator instance.
                return results[0];
            }

            default: {
                // The pension branch reads a Detail: principal is the amount at retirement,
                // interest is the percentage taken as a lump sum and fees is the yearly annuity
                // rate in percent.
                Detail[] detailCalculators = (Detail[]) objArr;
                BigDecimal zero = BigDecimal.ZERO;
                Detail annuityCalculator = detailCalculators[0];
                BigDecimal annuityAmount = annuityCalculator.principal;
                BigDecimal lumpsumPercentage = annuityCalculator.interest;
                BigDecimal annuityRate = annuityCalculator.fees;
                BigDecimal calculations = CommonValues.hundred;
                RoundingMode roundingmode = CommonValues.roundingMode;
                // For example, 1,000,000 with 60 gives a lump sum of 600,000 and leaves 400,000.
                // The pension is 400,000 times the rate divided by 100, then divided by
                // CommonValues.monthsPair. At 6%, that is 24,000 before the last division.
                BigDecimal lumpsumAmount = annuityAmount.multiply(lumpsumPercentage.divide(calculations, 8, roundingmode));
                BigDecimal remainingAmount = annuityAmount.subtract(lumpsumAmount);
                BigDecimal monthlyPension = remainingAmount.multiply(annuityRate.divide(calculations, 8, roundingmode))
                        .divide(CommonValues.monthsPair, 8, roundingmode);
                // The description is four numbered paragraphs separated by blank lines. The
                // remaining amount appears twice: once as the sum to invest and once as the amount
                // returned to nominees.
                StringBuilder description = new StringBuilder("(1) At Retirement / Exit, you can withdraw ");
                TableViews.appendTwoAmounts(lumpsumAmount, description, "\n\n(2) You have to invest the remaining ",
                        remainingAmount,
                        " to purchase the Pension Fund\n\n(3) After Retirement / Exit, you will get monthly pension ");
                String description1 = description.append(CurrencyFormatter.formatCurrency(monthlyPension))
                        .append(" throughout your life\n\n(4) At the end of your life, the pension deposit amount ")
                        .append(CurrencyFormatter.formatCurrency(remainingAmount))
                        .append(" will be given back to your nominees").toString();
                // The outputs are tax for the lump sum, insurance for the invested remainder,
                // total for the monthly pension and note for the description. onPostExecute's
                // default branch reads exactly these.
                annuityCalculator.tax = lumpsumAmount;
                annuityCalculator.insurance = remainingAmount;
                annuityCalculator.total = monthlyPension;
                annuityCalculator.note = description1;
                return detailCalculators[0];
            }
        }
    }


    /**
     * Runs on the main thread and casts the result by the same task type used in doInBackground.
     * That is why views built in the background are only attached here.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0:
                // The URI list may be empty if neither cache file could be written.
                c5_2.shareReports(this.activity, "NPS Calculator Reports", (ArrayList) obj);
                break;
            case 1:
                NPSActivity reportActivity1 = this.activity;
                ArrayList chartData = (ArrayList) obj;
                reportActivity1.getClass();
                // Index 0 is the pie group and index 1 is the line group. Inside each group,
                // position 0 is the title, 1 is the data and 2 is the config.
                ArrayList arrayList = (ArrayList) chartData.get(0);
                TextView textView = (TextView) arrayList.get(0);
                ChartView chartView1 = i4_2.pieChartView(reportActivity1, (PieChartData) arrayList.get(1), (PieChartConfig) arrayList.get(2));
                reportActivity1.percentageGraphLayout.addView(textView);
                reportActivity1.percentageGraphLayout.addView(chartView1);
                ArrayList arrayList2 = (ArrayList) chartData.get(1);
                TextView textView2 = (TextView) arrayList2.get(0);
                ChartView chartView2 = i4_2.lineChartView(reportActivity1, (LineChartData) arrayList2.get(1), (LineChartConfig) arrayList2.get(2));
                reportActivity1.growthGraphLayout.addView(textView2);
                reportActivity1.growthGraphLayout.addView(chartView2);
                // Both charts are filled, but only the percentage layout is added to the graph
                // container. The radio buttons are enabled once both charts exist.
                reportActivity1.graphLayout.addView(reportActivity1.percentageGraphLayout);
                reportActivity1.percentageRadio.setEnabled(true);
                reportActivity1.growthRadio.setEnabled(true);
                break;
            case 2:
                NPSActivity reportActivity2 = this.activity;
                ArrayList tableRows1 = (ArrayList) obj;
                reportActivity2.getClass();
                // Each list is appended to its table by position: yearly returns, yearly
                // contributions, monthly returns, monthly contributions. Changing the order in
                // doInBackground would put rows into the wrong table.
                ArrayList rows = (ArrayList) tableRows1.get(0);
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    reportActivity2.yearTable.addView((TableRow) it.next());
                }
                ArrayList rows2 = (ArrayList) tableRows1.get(1);
                Iterator it2 = rows2.iterator();
                while (it2.hasNext()) {
                    reportActivity2.yearContributionTable.addView((TableRow) it2.next());
                }
                ArrayList rows3 = (ArrayList) tableRows1.get(2);
                Iterator it3 = rows3.iterator();
                while (it3.hasNext()) {
                    reportActivity2.monthTable.addView((TableRow) it3.next());
                }
                ArrayList rows4 = (ArrayList) tableRows1.get(3);
                Iterator it4 = rows4.iterator();
                while (it4.hasNext()) {
                    reportActivity2.monthContributionTable.addView((TableRow) it4.next());
                }
                // The report area is cleared and the yearly table is shown with its radio checked.
                // The calculate and reset buttons and all report radios are enabled only after all
                // four tables are filled.
                reportActivity2.reportLayout.removeAllViews();
                reportActivity2.reportLayout.addView(reportActivity2.yearTable);
                reportActivity2.yearRadio.setChecked(true);
                reportActivity2.calculateButton.setEnabled(true);
                reportActivity2.resetButton.setEnabled(true);
                reportActivity2.yearRadio.setEnabled(true);
                reportActivity2.yearContributionRadio.setEnabled(true);
                reportActivity2.monthRadio.setEnabled(true);
                reportActivity2.monthContributionRadio.setEnabled(true);
                break;
            case 3:
                NPSActivity npsActivity = this.activity;
                // The calculator is stored on the activity so that later button handlers and the
                // follow-up tasks read the computed totals and schedules.
                npsActivity.npsCalculator = (Mortgage) obj;
                View npsResultsView = npsActivity.getLayoutInflater().inflate(R.layout.layout_nps_results, npsActivity.resultsLayout, false);
                npsActivity.resultsLayout.addView(npsResultsView);
                TextView amountAtRetirementDescriptionTextView = npsResultsView.findViewById(R.id.textAmountAtRetirementText);
                TextView amountAtRetirementTextView = npsResultsView.findViewById(R.id.textAmountAtRetirement);
                TextView yourContributionTextView = npsResultsView.findViewById(R.id.textYourContributions);
                TextView employerContributionTextView = npsResultsView.findViewById(R.id.textEmployerContributions);
                TextView totalContributionTextView = npsResultsView.findViewById(R.id.textTotalContributions);
                TextView totalReturnsTextView = npsResultsView.findViewById(R.id.textTotalReturns);
                Button emailReportButton = npsResultsView.findViewById(R.id.buttonEmail);
                // term is the end age. Above 60, the description switches to the exit wording
                // resource.
                if (npsActivity.npsCalculator.term > 60) {
                    amountAtRetirementDescriptionTextView.setText(npsActivity.getString(R.string.text_retirement_nps_results_amount_at_exit));
                }
                amountAtRetirementTextView.setText(CurrencyFormatter.formatCurrency(npsActivity.npsCalculator.payment));
                yourContributionTextView.setText(CurrencyFormatter.formatCurrency(npsActivity.npsCalculator.balance));
                employerContributionTextView.setText(CurrencyFormatter.formatCurrency(npsActivity.npsCalculator.escrow));
                totalContributionTextView.setText(CurrencyFormatter.formatCurrency(npsActivity.npsCalculator.reserve));
                totalReturnsTextView.setText(CurrencyFormatter.formatCurrency(npsActivity.npsCalculator.extra));
                emailReportButton.setOnClickListener(new NpsButtonListener(npsActivity, 4));
                i4_2.loadBanner(npsResultsView.findViewById(R.id.adViewMediumRect));
                // The final balance is copied into the retirement amount input, rounded to two
                // decimal places.
                npsActivity.amountAtRetirementInput.setText(npsActivity.npsCalculator.payment.setScale(2, CommonValues.defaultRounding).toString());
                // The tables task is started before the charts task. Both receive the same
                // calculator object, whose schedule and events were filled in doInBackground.
                NpsReportTask npsReportTask = new NpsReportTask(2);
                npsReportTask.activity = npsActivity;
                npsReportTask.execute(new Mortgage[]{npsActivity.npsCalculator});
                NpsReportTask task2 = new NpsReportTask(1);
                task2.activity = npsActivity;
                task2.execute(new Mortgage[]{npsActivity.npsCalculator});
                break;
            default:
                NPSActivity reportActivity3 = this.activity;
                // The Detail is stored, and its lump sum, monthly pension, amount to nominees and
                // description text are shown in a newly inflated results view.
                reportActivity3.pensionCalculator = (Detail) obj;
                View pensionResultsView = reportActivity3.getLayoutInflater().inflate(R.layout.layout_nps_pension_results, reportActivity3.pensionResultsLayout, false);
                reportActivity3.pensionResultsLayout.addView(pensionResultsView);
                TextView withdrawalAmountView = pensionResultsView.findViewById(R.id.textWithdrawalAmount);
                TextView monthlyPensionView = pensionResultsView.findViewById(R.id.textMonthlyPension);
                TextView amountToNomineesView = pensionResultsView.findViewById(R.id.textAmountToNominees);
                TextView textPensionsResultsDescription = pensionResultsView.findViewById(R.id.textPensionsResultsDescription);
                withdrawalAmountView.setText(CurrencyFormatter.formatCurrency(reportActivity3.pensionCalculator.tax));
                monthlyPensionView.setText(CurrencyFormatter.formatCurrency(reportActivity3.pensionCalculator.total));
                amountToNomineesView.setText(CurrencyFormatter.formatCurrency(reportActivity3.pensionCalculator.insurance));
                textPensionsResultsDescription.setText(reportActivity3.pensionCalculator.note);
                break;
        }
    }
}
