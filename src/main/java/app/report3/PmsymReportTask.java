/*
 * Computes a PM-SYM contribution schedule and turns it into on-screen results, view tables, charts
 * and shareable HTML pages, all through one AsyncTask subclass whose taskType picks a branch in
 * both doInBackground and onPostExecute. The calculation branch fills a Balance with the monthly
 * amount, the totals, a description and yearly and monthly entry lists. Its onPostExecute stores
 * that Balance in activity.reportStore, shows the figures and then starts a tables task and a
 * charts task on the same object. Those later branches only read the Balance, so the calculation
 * must have run first. Work built off the main thread comes back as plain lists, and onPostExecute
 * attaches it to the activity's layouts on the main thread.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMSYMActivity;

import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartView;
import app.finance.CommonValues;
import app.finance.AgeContributionTable;
import app.report.file.CompatUtils;
import app.format.CurrencyFormatter;
import app.report2.TableViews;
import app.report2.ReportTable;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.listeners.PmsymClickListener;
import model.PmsymMonthlyEntry;
import app.model.Balance;
import model.PmsymYearlyEntry;
import app.util.DecimalParser;
import strings.StringBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Background work of the PM-SYM calculator screen. The task type selects the job:
 * 0 writes the HTML reports for sharing, 1 builds the charts, 2 builds the report tables
 * and any other value runs the calculation itself.
 */
public final class PmsymReportTask extends AsyncTask {
    /**
     * Screen that supplies resources, inflaters and target layouts. It is null after construction,
     * so the creator must assign it before execute; both callbacks read it in every branch.
     */
    public PMSYMActivity activity;
    /**
     * Fixed at construction, so one instance runs the same job in doInBackground and in
     * onPostExecute; whatever one branch returns is cast by the matching branch of the other.
     */
    public final int taskType;

    /**
     * Takes only the job code; the activity field stays null until the caller assigns it.
     */
    public PmsymReportTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Every job reads its input from params[0] cast as Balance[]. Callers must therefore pass
     * an array whose runtime type is Balance[], as onPostExecute does with new
     * Balance[]{...}. A bare Balance passed through the varargs would arrive as an
     * Object[] and fail the cast. The activity field must also be set first, since every branch
     * uses it.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        // Each branch returns a different shape: a list of Uri for 0, a list of two chart lists
        // for 1, a list of four row lists for 2 and the Balance itself otherwise. onPostExecute
        // switches on the same taskType and casts to that shape, so a change to one branch's
        // output must be matched there.
        switch (this.taskType) {
            case 0:
                {
                    // Every branch reads only results[0]; any later array elements are ignored.
                    Balance[] results = (Balance[]) params;
                    PMSYMActivity activity = this.activity;
                    // Collects the written file locations. A write that returns null is left out,
                    // so the list can hold zero, one or two entries.
                    ArrayList uris = new ArrayList<>();
                    StringBuilder yearlyHtml = new StringBuilder();
                    // results[0] must already be filled by the calculation branch, since its
                    // payments and events lists are read here.
                    Balance yearlyResult = results[0];
                    ReportHtmlWriter.writePmsymHeader(yearlyHtml, "YEARLY");
                    // The page is assembled as one HTML string: header, a bordered table with
                    // seven columns, then the footer from ReportPages.
                    yearlyHtml.append("<table border=\"1\" align=\"center\">");
                    yearlyHtml.append("<tr>");
                    // The loop body is empty; the update expression writes one header cell and
                    // yields the next column index. ReportHtmlWriter.pmsymYearlyColumns needs at least
                    // seven entries.
                    for (int column = 0; column < 7; column = TableViews.appendCell(new StringBuilder("<th>"),
                            ReportHtmlWriter.pmsymYearlyColumns[column], "</th>", yearlyHtml, column, 1)) {}
                    yearlyHtml.append("</tr>");
                    // payments holds one PmsymYearlyEntry per contribution year in year order; an
                    // empty list yields a table with only its header row.
                    ArrayList yearlyEntries = yearlyResult.payments;
                    int yearCount = yearlyEntries.size();
                    // Row numbers count from 1. The last cell call of each row returns the value
                    // that becomes the next row's number.
                    int rowNumber = 1;
                    for (int index = 0; index < yearCount; index++) {
                        PmsymYearlyEntry entry = (PmsymYearlyEntry) yearlyEntries.get(index);
                        // Each call takes the builder returned by the previous one, so the seven
                        // values go out in this fixed order: row number, age, own yearly
                        // contribution, own running total, government yearly contribution,
                        // government running total, combined total. That order must match the
                        // header names in ReportHtmlWriter.pmsymYearlyColumns.
                        StringBuilder rowCell = TableViews.appendIntCell(rowNumber,
                                StringBuilderHelper.appendThenStart(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                                yearlyHtml, "<td align=\"right\">");
                        StringBuilder ageCell = TableViews.appendIntCell(entry.age, rowCell, "</td>", yearlyHtml,
                                "<td align=\"right\">");
                        StringBuilder yourYearCell = TableViews.appendDecimalCell(entry.yourYearContribution, ageCell,
                                "</td>", yearlyHtml, "<td align=\"right\">");
                        StringBuilder yourTotalCell = TableViews.appendDecimalCell(entry.yourTotal, yourYearCell,
                                "</td>", yearlyHtml, "<td align=\"right\">");
                        StringBuilder governmentYearCell = TableViews.appendDecimalCell(
                                entry.governmentYearContribution, yourTotalCell, "</td>", yearlyHtml,
                                "<td align=\"right\">");
                        StringBuilder governmentTotalCell = TableViews.appendDecimalCell(entry.governmentTotal,
                                governmentYearCell, "</td>", yearlyHtml, "<td align=\"right\">");
                        // Writes the combined total, closes the row with "</tr>" and hands back
                        // the next row number.
                        rowNumber = TableViews.appendDecimalCellAndIncrement(entry.total, governmentTotalCell, "</td>",
                                yearlyHtml, "</tr>", rowNumber, 1);
                    }
                    yearlyHtml.append("</table>");
                    ReportPages.appendFooter(yearlyHtml);
                    // Both pages are written under fixed file names, the same ones on every run.
                    Uri yearlyUri = CompatUtils.writeHtmlFile(activity, "pmsym_yearly_report.html",
                            yearlyHtml.toString());
                    if (yearlyUri != null) {
                        uris.add(yearlyUri);
                    }
                    StringBuilder monthlyHtml = new StringBuilder();
                    // The same Balance is read again; the monthly page uses its events list
                    // instead of payments.
                    Balance monthlyResult = results[0];
                    ReportHtmlWriter.writePmsymHeader(monthlyHtml, "MONTHLY");
                    monthlyHtml.append("<table border=\"1\" align=\"center\">");
                    monthlyHtml.append("<tr>");
                    for (int column = 0; column < 7; column = TableViews.appendCell(new StringBuilder("<th>"),
                            ReportHtmlWriter.pmsymMonthlyColumns[column], "</th>", monthlyHtml, column, 1)) {}
                    monthlyHtml.append("</tr>");
                    // events holds one PmsymMonthlyEntry per month in order. The calculation
                    // branch makes twelve per contribution year, so a 42-year schedule gives 504
                    // entries.
                    ArrayList monthlyEntries = monthlyResult.events;
                    // lastMonth and entryCount are both the list size. lastMonth is compared with
                    // the 1-based monthNumber so that a final year shorter than twelve months
                    // still gets its closing row.
                    int lastMonth = monthlyEntries.size();
                    int entryCount = monthlyEntries.size();
                    int index = 0;
                    // rowInYear restarts at 1 after each year-end row, while monthNumber keeps
                    // counting across years; yearNumber labels the year-end rows.
                    int rowInYear = 1;
                    int yearNumber = 1;
                    int monthNumber = 1;
                    while (index < entryCount) {
                        Object item = monthlyEntries.get(index);
                        index++;
                        PmsymMonthlyEntry entry = (PmsymMonthlyEntry) item;
                        // The first call opens the row and writes the month-within-year number.
                        // The returned builder then gets the age and "</td>", and its text is
                        // appended to monthlyHtml.
                        monthlyHtml.append(TableViews.appendIntCell(rowInYear,
                                StringBuilderHelper.appendThenStart(monthlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                                monthlyHtml, "<td align=\"right\">").append(entry.age).append("</td>").toString());
                        // A fresh builder holding an opening cell tag starts the chain for the
                        // five money cells: own monthly amount, own running total, government
                        // monthly amount, government running total and combined total.
                        StringBuilder firstCell = new StringBuilder("<td align=\"right\">");
                        StringBuilder yourContributionCell = TableViews.appendDecimalCell(entry.yourContribution,
                                firstCell, "</td>", monthlyHtml, "<td align=\"right\">");
                        StringBuilder yourTotalCell = TableViews.appendDecimalCell(entry.yourTotal,
                                yourContributionCell, "</td>", monthlyHtml, "<td align=\"right\">");
                        StringBuilder governmentContributionCell = TableViews.appendDecimalCell(
                                entry.governmentContribution, yourTotalCell, "</td>", monthlyHtml,
                                "<td align=\"right\">");
                        StringBuilder governmentTotalCell = TableViews.appendDecimalCell(entry.governmentTotal,
                                governmentContributionCell, "</td>", monthlyHtml, "<td align=\"right\">");
                        // a year ends after every 12th month and after the last month
                        if (TableViews.appendDecimalCellAndRemainder(entry.total, governmentTotalCell, "</td>",
                                monthlyHtml, "</tr>", monthNumber, 12) == 0 || monthNumber == lastMonth) {
                            // For 504 months, year rows follow months 12, 24 and so on up to 504,
                            // labelled "End of Year - 1" to "End of Year - 42". The calculation
                            // branch only produces whole years, so with its output the lastMonth
                            // test never adds an extra row.
                            TableViews.appendTextWithNumber(monthlyHtml, "<tr>",
                                    "<td align=\"center\" colspan=\"7\">End of Year - ", yearNumber, "</td>");
                            monthlyHtml.append("</tr>");
                            yearNumber++;
                            // Set to 0 so that the increment below makes the next year's first
                            // month number 1.
                            rowInYear = 0;
                        }
                        rowInYear++;
                        monthNumber++;
                    }
                    // Closes the monthly table and adds the same footer used by the yearly page.
                    monthlyHtml.append("</table>");
                    ReportPages.appendFooter(monthlyHtml);
                    Uri monthlyUri = CompatUtils.writeHtmlFile(activity, "pmsym_monthly_report.html",
                            monthlyHtml.toString());
                    if (monthlyUri != null) {
                        uris.add(monthlyUri);
                    }
                    // The Uri list goes to onPostExecute, which shares every collected page under
                    // one title.
                    return uris;
                }
            case 1:
                {
                    Balance[] results = (Balance[]) params;
                    // charts gets two entries in a fixed order, the pie chart list and then the
                    // growth chart list; onPostExecute reads them with get(0) and get(1).
                    ArrayList charts = new ArrayList<>();
                    // Indexed by slice: index 0 colours the first value added to pieSeries and
                    // index 1 the second. The same two colours are reused below for the matching
                    // own and government lines.
                    int[] sliceColors = new int[2];
                    Context context = this.activity;
                    Balance result = results[0];
                    // All colours and the label size come from the activity's resources, so the
                    // activity must be set before this runs.
                    int backgroundColor = context.getResources().getColor(R.color.graph_background_color);
                    int labelColor = context.getResources().getColor(R.color.graph_label_color);
                    float labelTextSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
                    int gridColor = context.getResources().getColor(R.color.table_border);
                    int depositColor = sliceColors[0] = context.getResources().getColor(R.color.deposit_legend);
                    int interestColor = sliceColors[1] = context.getResources().getColor(R.color.interest_legend);
                    int maturityColor = context.getResources().getColor(R.color.maturity_legend);
                    ArrayList pieChart = new ArrayList<>();
                    String[] legends = {"Your Contribution", "Government Contribution"};
                    // The pie values are result.total and result.remaining, which the calculation
                    // branch sets to 50 each rather than to money amounts. Because both sides pay
                    // the same amount every month, the two shares are equal.
                    double yourPercent = result.total.doubleValue();
                    double governmentPercent = result.remaining.doubleValue();
                    StringBuilder yourLegend = new StringBuilder();
                    // After the helper call, ")%" is appended to finish each legend string. The
                    // finished strings serve as the pie series titles and are also placed as
                    // legend text in onPostExecute.
                    g1_2.appendLabel(yourLegend, legends[0], " - (", yourPercent);
                    legends[0] = yourLegend.append(")%").toString();
                    StringBuilder governmentLegend = new StringBuilder();
                    g1_2.appendLabel(governmentLegend, legends[1], " - (", governmentPercent);
                    legends[1] = governmentLegend.append(")%").toString();
                    PieChartConfig pieRenderer = new PieChartConfig();
                    PieChartData pieSeries = new PieChartData();
                    pieSeries.add(legends[0], yourPercent);
                    pieSeries.add(legends[1], governmentPercent);
                    // Two slice styles, one for each value in pieSeries and in the same order.
                    for (int slice = 0; slice < 2; slice++) {
                        PieSlice sliceRenderer = new PieSlice();
                        sliceRenderer.color = sliceColors[slice];
                        sliceRenderer.showValues = false;
                        pieRenderer.addSeriesRenderer(sliceRenderer);
                    }
                    pieRenderer.zoomButtonsVisible = false;
                    pieRenderer.showLabels = true;
                    pieRenderer.showLegend = true;
                    pieRenderer.labelsColor = labelColor;
                    pieRenderer.labelsTextSize = labelTextSize;
                    pieRenderer.startAngle = 180.0F;
                    pieRenderer.panEnabled = false;
                    // The pie list holds legends, data and style at indexes 0, 1 and 2.
                    // onPostExecute casts each by index, so this order must not change.
                    pieChart.add(legends);
                    pieChart.add(pieSeries);
                    pieChart.add(pieRenderer);
                    charts.add(pieChart);
                    // count is the number of contribution years. One extra unit leaves room past
                    // the last yearly point; for example, 42 years gives an x range ending at 43.
                    int xAxisMax = result.count + 1;
                    ArrayList growthChart = new ArrayList<>();
                    ChartSeries yourSeries = new ChartSeries("Your contribution");
                    ChartSeries governmentSeries = new ChartSeries("Government contribution");
                    ChartSeries totalSeries = new ChartSeries("Total contribution");
                    // Every line starts at (0, 0), so the chart shows growth from nothing before
                    // the first year.
                    yourSeries.add(0.0, 0.0);
                    governmentSeries.add(0.0, 0.0);
                    totalSeries.add(0.0, 0.0);
                    ArrayList yearlyEntries = result.payments;
                    int yearCount = yearlyEntries.size();
                    int index = 0;
                    // One point per yearly entry at x = entry.year, using the running totals, so
                    // each line rises year by year and the total line is the sum of the other two.
                    while (index < yearCount) {
                        Object item = yearlyEntries.get(index);
                        index++;
                        PmsymYearlyEntry entry = (PmsymYearlyEntry) item;
                        yourSeries.add(entry.year, DecimalParser.toDouble(entry.yourTotal));
                        governmentSeries.add(entry.year, DecimalParser.toDouble(entry.governmentTotal));
                        totalSeries.add(entry.year, DecimalParser.toDouble(entry.total));
                    }
                    LineChartData dataset = g1_2.lineChartData(yourSeries, governmentSeries, totalSeries);
                    // Line styles are added to chartRenderer below in the same order as the series
                    // passed above: own, government, total. Each style therefore sits at the same
                    // position as its series.
                    LineSeriesStyle yourRenderer = new LineSeriesStyle();
                    yourRenderer.color = depositColor;
                    yourRenderer.lineWidth = 3.0F;
                    LineSeriesStyle governmentRenderer = new LineSeriesStyle();
                    governmentRenderer.color = interestColor;
                    governmentRenderer.lineWidth = 3.0F;
                    LineSeriesStyle totalRenderer = new LineSeriesStyle();
                    totalRenderer.color = maturityColor;
                    totalRenderer.lineWidth = 3.0F;
                    LineChartConfig chartRenderer = new LineChartConfig();
                    chartRenderer.applyBackgroundColor = true;
                    chartRenderer.marginsColor = chartRenderer.backgroundColor = backgroundColor;
                    chartRenderer.axesColor = labelColor;
                    chartRenderer.titleColor = labelColor;
                    chartRenderer.labelsColor = labelColor;
                    chartRenderer.xLabelsColor = labelColor;
                    chartRenderer.yLabelsColors[0] = labelColor;
                    // Uses the xAxisMax computed from the year count so that the x range follows
                    // the schedule length.
                    chartRenderer.setXAxisMax(xAxisMax, 0);
                    chartRenderer.showGridX = true;
                    chartRenderer.showGridY = true;
                    chartRenderer.setGridColor(gridColor);
                    chartRenderer.panXEnabled = false;
                    chartRenderer.panYEnabled = false;
                    chartRenderer.zoomXEnabled = false;
                    chartRenderer.zoomYEnabled = false;
                    chartRenderer.axisTitleTextSize = labelTextSize;
                    chartRenderer.labelsTextSize = labelTextSize;
                    Paint.Align align = Paint.Align.LEFT;
                    chartRenderer.applyYLabelsAlign();
                    chartRenderer.xLabelsOffset = -1.0F;
                    chartRenderer.yLabelsOffset = 1.0F;
                    chartRenderer.panEnabled = false;
                    chartRenderer.addSeriesRenderer(yourRenderer);
                    chartRenderer.addSeriesRenderer(governmentRenderer);
                    chartRenderer.addSeriesRenderer(totalRenderer);
                    // The growth list is filled and appended to charts here. onPostExecute expects
                    // LineChartData at its index 0 and LineChartConfig at index 1.
                    TableViews.addChart(growthChart, dataset, chartRenderer, charts, growthChart);
                    return charts;
                }
            case 2:
                {
                    Balance[] results = (Balance[]) params;
                    // tables gets four row lists in display order: own yearly, government yearly,
                    // own monthly, government monthly. onPostExecute adds lists 0 to 3 to four
                    // different activity tables.
                    ArrayList tables = new ArrayList<>();
                    Object headers = ReportTable.yearlyContributionTable;
                    PMSYMActivity activity = this.activity;
                    Balance result = results[0];
                    // One ReportTable holds the context, the Balance in tagObject and the text
                    // colours for all four tables, and is used to add their header, title and
                    // empty rows.
                    ReportTable tableBuilder = new ReportTable(0);
                    tableBuilder.context = activity;
                    tableBuilder.tagObject = result;
                    tableBuilder.headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
                    tableBuilder.bodyTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                    tableBuilder.cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                    tableBuilder.titleTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
                    tableBuilder.noteTextColor = activity.getResources().getColor(R.color.table_note_text_color);
                    // Each table is a list of TableRow objects in top-to-bottom order: header
                    // rows, data rows, footer, spacer and note.
                    ArrayList yearly1Rows = new ArrayList<>();
                    String[][] yearly1Headers = ReportTable.yearlyContributionTable;
                    // The column count comes from the second header row. Every row gets that many
                    // cells, and any column past index 3 gets a cell with no text.
                    int yearly1Columns = yearly1Headers[1].length;
                    tableBuilder.addRowsByType(yearly1Rows, yearly1Headers);
                    ArrayList yearlyEntries = result.payments;
                    int yearCount = yearlyEntries.size();
                    int yearly1Index = 0;
                    int yearly1RowNumber = 1;
                    while (yearly1Index < yearCount) {
                        Object item = yearlyEntries.get(yearly1Index);
                        yearly1Index++;
                        PmsymYearlyEntry entry = (PmsymYearlyEntry) item;
                        ViewGroup row = new TableRow(activity);
                        // Backgrounds alternate by row number starting at 1, so the first data row
                        // uses the odd-row drawable.
                        int rowBackground = yearly1RowNumber % 2 == 0 ? R.drawable.custom_table_even_row
                                : R.drawable.custom_table_odd_row;
                        for (int column = 0; column < yearly1Columns; column++) {
                            TextView cell = new TextView(activity);
                            cell.setBackgroundResource(rowBackground);
                            cell.setGravity(5);
                            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(tableBuilder.cellTextColor);
                            // Columns 0 to 3 show the year, the age, that year's own contribution
                            // and the own running total.
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            cell.setText(CurrencyFormatter.formatPlain(entry.yourTotal));
                                        }
                                    } else {
                                        cell.setText(CurrencyFormatter.formatPlain(entry.yourYearContribution));
                                    }
                                } else {
                                    cell.setText(String.valueOf(entry.age));
                                }
                            } else {
                                cell.setText(String.valueOf(entry.year));
                            }
                            row.addView(cell);
                        }
                        yearly1Rows.add(row);
                        yearly1RowNumber++;
                    }
                    // The footer row uses the footer drawable and the title colour to set it apart
                    // from the data rows.
                    ViewGroup yearly1Footer = new TableRow(activity);
                    for (int column = 0; column < yearly1Columns; column++) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(R.drawable.custom_table_footer);
                        cell.setGravity(5);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cell.setTextColor(tableBuilder.titleTextColor);
                        // Both money columns of the footer show result.interest, the final own
                        // total. The yearly own contributions add up to the last running total, so
                        // one value serves both cells.
                        if (column != 0) {
                            if (column != 1) {
                                if (column != 2) {
                                    if (column == 3) {
                                        cell.setText(CurrencyFormatter.formatPlain(result.interest));
                                    }
                                } else {
                                    cell.setText(CurrencyFormatter.formatPlain(result.interest));
                                }
                            } else {
                                cell.setText("");
                            }
                        } else {
                            cell.setText("Total");
                        }
                        yearly1Footer.addView(cell);
                    }
                    yearly1Rows.add(yearly1Footer);
                    // The span lets the spacer and the note each stretch across every column; the
                    // same params object is set on both views.
                    TableRow.LayoutParams yearly1SpanParams = new TableRow.LayoutParams();
                    yearly1SpanParams.span = yearly1Columns;
                    ViewGroup yearly1SpacerRow = new TableRow(activity);
                    View yearly1Spacer = new TextView(activity);
                    yearly1Spacer.setLayoutParams(yearly1SpanParams);
                    yearly1SpacerRow.addView(yearly1Spacer);
                    yearly1Rows.add(yearly1SpacerRow);
                    ViewGroup yearly1NoteRow = new TableRow(activity);
                    TextView yearly1Note = new TextView(activity);
                    yearly1Note.setLayoutParams(yearly1SpanParams);
                    yearly1Note.setBackgroundResource(R.drawable.custom_table_footer);
                    yearly1Note.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                    yearly1Note.setTextColor(tableBuilder.noteTextColor);
                    // The note string is parsed as HTML, so markup in the resource is rendered
                    // rather than shown as raw tags.
                    yearly1Note.setText(Html.fromHtml(activity.getString(R.string.text_pmsym_interest_projection_note)));
                    yearly1NoteRow.addView(yearly1Note);
                    yearly1Rows.add(yearly1NoteRow);
                    tables.add(yearly1Rows);
                    Context yearly2Context = tableBuilder.context;
                    ArrayList yearly2Rows = new ArrayList<>();
                    String[][] yearly2Headers = ReportTable.yearlyGovernmentTable;
                    int yearly2Columns = yearly2Headers[1].length;
                    tableBuilder.addRowsByType(yearly2Rows, yearly2Headers);
                    // Reads the Balance back from tagObject; it is the same object as result
                    // above.
                    Balance reportData = (Balance) tableBuilder.tagObject;
                    ArrayList reportYearlyEntries = reportData.payments;
                    int reportYearCount = reportYearlyEntries.size();
                    int yearly2RowNumber = 1;
                    int yearly2Index = 0;
                    while (yearly2Index < reportYearCount) {
                        Object item = reportYearlyEntries.get(yearly2Index);
                        yearly2Index++;
                        PmsymYearlyEntry entry = (PmsymYearlyEntry) item;
                        ViewGroup row = new TableRow(yearly2Context);
                        int rowBackground = yearly2RowNumber % 2 == 0 ? R.drawable.custom_table_even_row
                                : R.drawable.custom_table_odd_row;
                        for (int column = 0; column < yearly2Columns; column++) {
                            TextView cell = TableViews.createTextView(yearly2Context, rowBackground, 5,
                                    yearly2Context, R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(tableBuilder.cellTextColor);
                            // Same layout as the first table, but columns 2 and 3 hold the
                            // government's yearly contribution and running total.
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            cell.setText(CurrencyFormatter.formatPlain(entry.governmentTotal));
                                        }
                                    } else {
                                        cell.setText(CurrencyFormatter.formatPlain(entry.governmentYearContribution));
                                    }
                                } else {
                                    cell.setText(String.valueOf(entry.age));
                                }
                            } else {
                                cell.setText(String.valueOf(entry.year));
                            }
                            row.addView(cell);
                        }
                        yearly2Rows.add(row);
                        yearly2RowNumber++;
                    }
                    ViewGroup yearly2Footer = new TableRow(yearly2Context);
                    for (int column = 0; column < yearly2Columns; column++) {
                        TextView cell = TableViews.createTextView(yearly2Context, R.drawable.custom_table_footer, 5,
                                yearly2Context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cell.setTextColor(tableBuilder.titleTextColor);
                        // As in the first footer, both money columns show one figure, here fees,
                        // the government total, since the yearly amounts add up to the final
                        // running value.
                        if (column != 0) {
                            if (column != 1) {
                                if (column != 2) {
                                    if (column == 3) {
                                        cell.setText(CurrencyFormatter.formatPlain(reportData.fees));
                                    }
                                } else {
                                    cell.setText(CurrencyFormatter.formatPlain(reportData.fees));
                                }
                            } else {
                                cell.setText("");
                            }
                        } else {
                            cell.setText("Total");
                        }
                        yearly2Footer.addView(cell);
                    }
                    yearly2Rows.add(yearly2Footer);
                    TableRow.LayoutParams yearly2SpanParams = new TableRow.LayoutParams();
                    yearly2SpanParams.span = yearly2Columns;
                    ViewGroup yearly2SpacerRow = new TableRow(yearly2Context);
                    View yearly2Spacer = new TextView(yearly2Context);
                    yearly2Spacer.setLayoutParams(yearly2SpanParams);
                    yearly2SpacerRow.addView(yearly2Spacer);
                    yearly2Rows.add(yearly2SpacerRow);
                    ViewGroup yearly2NoteRow = new TableRow(yearly2Context);
                    TextView yearly2Note = new TextView(yearly2Context);
                    yearly2Note.setLayoutParams(yearly2SpanParams);
                    yearly2Note.setBackgroundResource(R.drawable.custom_table_footer);
                    yearly2Note.setTextAppearance(yearly2Context, R.style.TextAppearance_MaterialComponents_Body2);
                    yearly2Note.setTextColor(tableBuilder.noteTextColor);
                    yearly2Note.setText(Html.fromHtml(yearly2Context.getString(R.string.text_pmsym_interest_projection_note)));
                    yearly2NoteRow.addView(yearly2Note);
                    yearly2Rows.add(yearly2NoteRow);
                    tables.add(yearly2Rows);
                    Context monthly1Context = tableBuilder.context;
                    String[][] monthly1Headers = ReportTable.yearlyMonthTableA;
                    int monthly1Columns = monthly1Headers[1].length;
                    ArrayList monthly1Rows = new ArrayList<>();
                    // Monthly tables start with a title row and a blank row. Each year then gets
                    // its own header rows, twelve month rows and a footer.
                    tableBuilder.addTitleRow(monthly1Columns, "Monthly Report 1 - Your Contribution", monthly1Rows);
                    tableBuilder.addEmptyRow(monthly1Rows);
                    // events is read through tagObject and holds twelve entries per year as
                    // produced by the calculation branch.
                    ArrayList monthly1Entries = ((Balance) tableBuilder.tagObject).events;
                    int monthly1LastMonth = monthly1Entries.size();
                    int monthly1EntryCount = monthly1Entries.size();
                    int monthly1Index = 0;
                    int monthly1YearNumber = 1;
                    int monthly1RowInYear = 1;
                    int monthly1MonthNumber = 1;
                    // Non-zero means the next month begins a year, so header rows for
                    // monthly1YearNumber are added before it. The flag starts at 1 for the first
                    // year and is set again after each year's footer.
                    int monthly1NeedsYearHeader = 1;
                    while (monthly1Index < monthly1EntryCount) {
                        Object item = monthly1Entries.get(monthly1Index);
                        monthly1Index++;
                        PmsymMonthlyEntry entry = (PmsymMonthlyEntry) item;
                        // Month 1 triggers the header for year 1 and month 13 the header for year
                        // 2. After the last year the flag is set, but no month follows, so no
                        // empty header is left at the end.
                        if (monthly1NeedsYearHeader != 0) {
                            tableBuilder.addHeaderRows(monthly1Rows, monthly1YearNumber, monthly1Columns, monthly1Headers);
                            monthly1NeedsYearHeader = 0;
                        }
                        ViewGroup row = new TableRow(monthly1Context);
                        int rowBackground;
                        if (monthly1RowInYear % 2 == 0) {
                            rowBackground = R.drawable.custom_table_even_row;
                        } else {
                            rowBackground = R.drawable.custom_table_odd_row;
                        }
                        for (int column = 0; column < monthly1Columns; column++) {
                            TextView cell = TableViews.createTextView(monthly1Context, rowBackground, 5,
                                    monthly1Context, R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(tableBuilder.cellTextColor);
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            cell.setText(CurrencyFormatter.formatPlain(entry.yourTotal));
                                        }
                                    } else {
                                        cell.setText(CurrencyFormatter.formatPlain(entry.yourContribution));
                                    }
                                } else {
                                    cell.setText(String.valueOf(entry.age));
                                }
                            } else {
                                // Column 0 numbers the month within its year, 1 to 12, not the
                                // overall month count.
                                cell.setText(String.valueOf(monthly1RowInYear));
                            }
                            row.addView(cell);
                        }
                        monthly1Rows.add(row);
                        // a year ends after every 12th month and after the last month
                        if (monthly1MonthNumber % 12 == 0 || monthly1MonthNumber == monthly1LastMonth) {
                            ViewGroup footer = new TableRow(monthly1Context);
                            for (int column = 0; column < monthly1Columns; column++) {
                                TextView cell = TableViews.createTextView(monthly1Context,
                                        R.drawable.custom_table_footer, 5, monthly1Context,
                                        R.style.TextAppearance_MaterialComponents_Subtitle2);
                                cell.setTextColor(tableBuilder.titleTextColor);
                                if (column != 0) {
                                    if (column != 1) {
                                        if (column != 2) {
                                            if (column == 3) {
                                                // Column 3 of the footer shows the own running total
                                                // at the year's last month, the cumulative amount so
                                                // far rather than that year's sum.
                                                cell.setText(CurrencyFormatter.formatPlain(entry.yourTotal));
                                            }
                                        } else {
                                            // The year's contribution is derived from the last
                                            // month's amount times monthsPair (12) instead of
                                            // summing the rows. It matches the rows only because
                                            // every month carries the same contribution.
                                            cell.setText(CurrencyFormatter.formatPlain(
                                                    entry.yourContribution.multiply(CommonValues.monthsPair)));
                                        }
                                    } else {
                                        cell.setText("");
                                    }
                                } else {
                                    cell.setText("Total");
                                }
                                footer.addView(cell);
                            }
                            monthly1Rows.add(footer);
                            // A blank row separates the footer from the next year's header rows.
                            tableBuilder.addEmptyRow(monthly1Rows);
                            monthly1YearNumber++;
                            // Set to 0 so that the increment at the end of the loop restarts the
                            // numbering at 1.
                            monthly1RowInYear = 0;
                            monthly1NeedsYearHeader = 1;
                        }
                        monthly1RowInYear++;
                        monthly1MonthNumber++;
                    }
                    // As in the yearly tables, the spacer and note span every column and close the
                    // table.
                    TableRow.LayoutParams monthly1SpanParams = new TableRow.LayoutParams();
                    monthly1SpanParams.span = monthly1Columns;
                    ViewGroup monthly1SpacerRow = new TableRow(monthly1Context);
                    View monthly1Spacer = new TextView(monthly1Context);
                    monthly1Spacer.setLayoutParams(monthly1SpanParams);
                    monthly1SpacerRow.addView(monthly1Spacer);
                    monthly1Rows.add(monthly1SpacerRow);
                    ViewGroup monthly1NoteRow = new TableRow(monthly1Context);
                    TextView monthly1Note = new TextView(monthly1Context);
                    monthly1Note.setLayoutParams(monthly1SpanParams);
                    monthly1Note.setBackgroundResource(R.drawable.custom_table_footer);
                    monthly1Note.setTextAppearance(monthly1Context, R.style.TextAppearance_MaterialComponents_Body2);
                    monthly1Note.setTextColor(tableBuilder.noteTextColor);
                    monthly1Note.setText(Html.fromHtml(monthly1Context.getString(R.string.text_pmsym_interest_projection_note)));
                    monthly1NoteRow.addView(monthly1Note);
                    monthly1Rows.add(monthly1NoteRow);
                    tables.add(monthly1Rows);
                    Context monthly2Context = tableBuilder.context;
                    String[][] monthly2Headers = ReportTable.yearlyMonthTableB;
                    int monthly2Columns = monthly2Headers[1].length;
                    ArrayList monthly2Rows = new ArrayList<>();
                    // Same structure as the first monthly table, filled with the government's
                    // monthly amount and running total.
                    tableBuilder.addTitleRow(monthly2Columns, "Monthly Report 2 - Government Contribution", monthly2Rows);
                    tableBuilder.addEmptyRow(monthly2Rows);
                    ArrayList monthly2Entries = ((Balance) tableBuilder.tagObject).events;
                    int monthly2LastMonth = monthly2Entries.size();
                    int monthly2EntryCount = monthly2Entries.size();
                    int monthly2YearNumber = 1;
                    int monthly2MonthNumber = 1;
                    int monthly2NeedsYearHeader = 1;
                    int monthly2RowInYear = 1;
                    int monthly2Index = 0;
                    while (monthly2Index < monthly2EntryCount) {
                        Object item = monthly2Entries.get(monthly2Index);
                        monthly2Index++;
                        PmsymMonthlyEntry entry = (PmsymMonthlyEntry) item;
                        if (monthly2NeedsYearHeader != 0) {
                            tableBuilder.addHeaderRows(monthly2Rows, monthly2YearNumber, monthly2Columns, monthly2Headers);
                            monthly2NeedsYearHeader = 0;
                        }
                        ViewGroup row = new TableRow(monthly2Context);
                        int rowBackground;
                        if (monthly2RowInYear % 2 == 0) {
                            rowBackground = R.drawable.custom_table_even_row;
                        } else {
                            rowBackground = R.drawable.custom_table_odd_row;
                        }
                        for (int column = 0; column < monthly2Columns; column++) {
                            TextView cell = TableViews.createTextView(monthly2Context, rowBackground, 5,
                                    monthly2Context, R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(tableBuilder.cellTextColor);
                            if (column != 0) {
                                if (column != 1) {
                                    if (column != 2) {
                                        if (column == 3) {
                                            cell.setText(CurrencyFormatter.formatPlain(entry.governmentTotal));
                                        }
                                    } else {
                                        cell.setText(CurrencyFormatter.formatPlain(entry.governmentContribution));
                                    }
                                } else {
                                    cell.setText(String.valueOf(entry.age));
                                }
                            } else {
                                // Month-within-year number, reset after each footer exactly as in
                                // the first monthly table.
                                cell.setText(String.valueOf(monthly2RowInYear));
                            }
                            row.addView(cell);
                        }
                        monthly2Rows.add(row);
                        // a year ends after every 12th month and after the last month
                        if (monthly2MonthNumber % 12 == 0 || monthly2MonthNumber == monthly2LastMonth) {
                            ViewGroup footer = new TableRow(monthly2Context);
                            for (int column = 0; column < monthly2Columns; column++) {
                                TextView cell = TableViews.createTextView(monthly2Context,
                                        R.drawable.custom_table_footer, 5, monthly2Context,
                                        R.style.TextAppearance_MaterialComponents_Subtitle2);
                                cell.setTextColor(tableBuilder.titleTextColor);
                                if (column != 0) {
                                    if (column != 1) {
                                        if (column != 2) {
                                            if (column == 3) {
                                                cell.setText(CurrencyFormatter.formatPlain(entry.governmentTotal));
                                            }
                                        } else {
                                            // Derived as in the first monthly footer, from the
                                            // last month's government amount.
                                            cell.setText(CurrencyFormatter.formatPlain(
                                                    entry.governmentContribution.multiply(CommonValues.monthsPair)));
                                        }
                                    } else {
                                        cell.setText("");
                                    }
                                } else {
                                    cell.setText("Total");
                                }
                                footer.addView(cell);
                            }
                            monthly2Rows.add(footer);
                            tableBuilder.addEmptyRow(monthly2Rows);
                            monthly2YearNumber++;
                            monthly2NeedsYearHeader = 1;
                            monthly2RowInYear = 0;
                        }
                        monthly2MonthNumber++;
                        monthly2RowInYear++;
                    }
                    TableRow.LayoutParams monthly2SpanParams = new TableRow.LayoutParams();
                    monthly2SpanParams.span = monthly2Columns;
                    ViewGroup monthly2SpacerRow = new TableRow(monthly2Context);
                    View monthly2Spacer = new TextView(monthly2Context);
                    monthly2Spacer.setLayoutParams(monthly2SpanParams);
                    monthly2SpacerRow.addView(monthly2Spacer);
                    monthly2Rows.add(monthly2SpacerRow);
                    ViewGroup monthly2NoteRow = new TableRow(monthly2Context);
                    TextView monthly2Note = new TextView(monthly2Context);
                    monthly2Note.setLayoutParams(monthly2SpanParams);
                    monthly2Note.setBackgroundResource(R.drawable.custom_table_footer);
                    monthly2Note.setTextAppearance(monthly2Context, R.style.TextAppearance_MaterialComponents_Body2);
                    monthly2Note.setTextColor(tableBuilder.noteTextColor);
                    monthly2Note.setText(Html.fromHtml(monthly2Context.getString(R.string.text_pmsym_interest_projection_note)));
                    monthly2NoteRow.addView(monthly2Note);
                    monthly2Rows.add(monthly2NoteRow);
                    tables.add(monthly2Rows);
                    // The view objects are only created here; they are attached to the activity's
                    // tables in onPostExecute.
                    return tables;
                }
            default:
                {
                    // runningTotal is zero at each year start and is reset to that value after
                    // each year, so it only supplies the zero starting point for yourYear and
                    // governmentYear. The lifelong sums live in yourTotal, governmentTotal and
                    // total.
                    BigDecimal runningTotal = BigDecimal.ZERO;
                    Balance[] results = (Balance[]) params;
                    ArrayList yearlyEntries = new ArrayList<>();
                    ArrayList monthlyEntries = new ArrayList<>();
                    Balance result = results[0];
                    // result.index holds the entry age. age - 18 picks the row of
                    // AgeContributionTable.ageTable and column 1 its monthly amount, so age must
                    // be at least 18 and inside the table's rows, or the lookup throws
                    // ArrayIndexOutOfBoundsException.
                    int age = result.index;
                    // Converting through String.valueOf gives BigDecimal the decimal text of the
                    // table value, and all sums below stay in BigDecimal arithmetic.
                    String contributionText = String.valueOf(AgeContributionTable.ageTable[age - 18][1]);
                    BigDecimal monthlyContribution = new BigDecimal(contributionText);
                    // Years left until 60. With age 18 this is 42, and the loop runs for
                    // currentAge 19 to 60, also 42 times, one yearly entry each. Age 60 gives 0
                    // years and empty entry lists.
                    int contributionYears = 60 - age;
                    // Ages are recorded as the age reached at the end of each contribution year,
                    // starting one above the entry age.
                    int currentAge = age + 1;
                    BigDecimal yourTotal = runningTotal;
                    BigDecimal governmentTotal = yourTotal;
                    BigDecimal total = governmentTotal;
                    int year = 1;
                    // Each pass is one year of twelve months. With a monthly amount of 100, year 1
                    // ends with yourYear 1200, yourTotal 1200, governmentTotal 1200 and total
                    // 2400; year 2 ends with yourYear 1200 again but yourTotal 2400 and total
                    // 4800.
                    while (currentAge <= 60) {
                        BigDecimal governmentYear = runningTotal;
                        BigDecimal yearStartTotal = governmentYear;
                        BigDecimal yourYear = yearStartTotal;
                        for (int month = 1; month <= 12; month++) {
                            yourYear = yourYear.add(monthlyContribution);
                            yourTotal = yourTotal.add(monthlyContribution);
                            governmentYear = governmentYear.add(monthlyContribution);
                            governmentTotal = governmentTotal.add(monthlyContribution);
                            // The combined figures add the amount twice per month, once for each
                            // side, so total equals yourTotal plus governmentTotal after every
                            // month.
                            runningTotal = runningTotal.add(monthlyContribution).add(monthlyContribution);
                            total = total.add(monthlyContribution).add(monthlyContribution);
                            PmsymMonthlyEntry monthlyEntry = new PmsymMonthlyEntry();
                            monthlyEntry.age = 0;
                            BigDecimal zero = BigDecimal.ZERO;
                            monthlyEntry.age = currentAge;
                            // Every month stores the same amount for both sides, which is what
                            // lets the monthly table footers multiply it by twelve.
                            monthlyEntry.yourContribution = monthlyContribution;
                            monthlyEntry.yourTotal = yourTotal;
                            monthlyEntry.governmentContribution = monthlyContribution;
                            monthlyEntry.governmentTotal = governmentTotal;
                            monthlyEntry.total = total;
                            monthlyEntries.add(monthlyEntry);
                        }
                        PmsymYearlyEntry yearlyEntry = new PmsymYearlyEntry();
                        yearlyEntry.year = 0;
                        yearlyEntry.age = 0;
                        BigDecimal zero = BigDecimal.ZERO;
                        yearlyEntry.year = year;
                        yearlyEntry.age = currentAge;
                        // yourYear and governmentYear hold twelve times the monthly amount; the
                        // three totals are the cumulative values after this year's last month.
                        yearlyEntry.yourYearContribution = yourYear;
                        yearlyEntry.yourTotal = yourTotal;
                        yearlyEntry.governmentYearContribution = governmentYear;
                        yearlyEntry.governmentTotal = governmentTotal;
                        yearlyEntry.total = total;
                        yearlyEntries.add(yearlyEntry);
                        year++;
                        currentAge++;
                        // Restores the year-start value so that the next year's yearly sums start
                        // again from zero.
                        runningTotal = yearStartTotal;
                    }
                    // Both sides pay equal amounts, so each holds a 50 percent share; the charts
                    // branch reads these as the pie values.
                    BigDecimal sharePercent = new BigDecimal("50");
                    // The description lists points (1) to (7) separated by blank lines; points (1)
                    // to (4) use the amounts computed above and the year count.
                    StringBuilder description = new StringBuilder("(1) You have to pay ");
                    // The pension figures in points (5) and (6) are fixed text here, independent
                    // of AgeContributionTable.maxIncome and minIncome shown in the results
                    // view.
                    TableViews.appendAmounts(monthlyContribution, description,
                            " every month till you reach 60 years of age\n\n(2) The Government will also pay matching amount of ",
                            monthlyContribution, " every month till you reach 60 years of age\n\n(3) You will pay a total of ");
                    String descriptionText = description.append(CurrencyFormatter.formatCurrency(yourTotal))
                            .append(" during the contribution period of ")
                            .append(contributionYears).append(" years\n\n(4) The Government will also pay a total of ")
                            .append(CurrencyFormatter.formatCurrency(governmentTotal))
                            .append(" during the contribution period of ").append(contributionYears)
                            .append(" years\n\n(5) After retirement, you will receive guaranteed monthly pension of Rs. 3,000 till the end of your life\n\n(6) After that, your spouse will receive guaranteed family pension of Rs. 1,500 every month till the end of her/his life\n\n(7) After that, family pension will be stopped. Any remaining amount in your account will be given back to the Government")
                            .toString();
                    // Balance fields are reused for PM-SYM values: principal is the monthly
                    // amount, count the years, interest the own total, fees the government total,
                    // tax the combined total, label the description, payments the yearly entries
                    // and events the monthly ones. The onPostExecute branches and the tables and
                    // charts branches read these same fields.
                    result.principal = monthlyContribution;
                    result.count = contributionYears;
                    result.interest = yourTotal;
                    result.fees = governmentTotal;
                    result.tax = total;
                    result.label = descriptionText;
                    result.payments = yearlyEntries;
                    result.events = monthlyEntries;
                    result.total = sharePercent;
                    result.remaining = sharePercent;
                    // The Balance that came in is returned, now filled, and becomes
                    // activity.reportStore in onPostExecute.
                    return results[0];
                }
        }
    }

    /**
     * Runs on the main thread with doInBackground's result and shares or attaches it according to
     * taskType, casting output to the shape that branch returned.
     */
    @Override
    public final void onPostExecute(Object output) {
        int taskType = this.taskType;
        // Counter declared before the switch; only the last loop of the tables branch uses it.
        int index = 0;
        switch (taskType) {
            case 0:
                {
                    ArrayList uris = (ArrayList) output;
                    // All collected page URIs, possibly none, go to one share call with a fixed
                    // title.
                    c5_2.shareReports(this.activity, "PM-SYM Calculator Reports", uris);
                    return;
                }
            case 1:
                {
                    ArrayList charts = (ArrayList) output;
                    PMSYMActivity activity = this.activity;
                    // Unpacks the pie list by the indexes set in doInBackground: legends, data and
                    // style.
                    ArrayList pieChart = (ArrayList) charts.get(0);
                    String[] legends = (String[]) pieChart.get(0);
                    ChartView pieView = com.google.android.gms.internal.measurement.i4_2.pieChartView(activity,
                            (PieChartData) pieChart.get(1), (PieChartConfig) pieChart.get(2));
                    // The pie goes into a freshly inflated layout inside percentageLayout, with
                    // the two legend strings shown beside it.
                    View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_common_graph_percentage, null);
                    activity.percentageLayout.addView(percentageView);
                    ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(legends[0]);
                    ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(legends[1]);
                    ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieView);
                    ArrayList growthChart = (ArrayList) charts.get(1);
                    ChartView growthView = com.google.android.gms.internal.measurement.i4_2.lineChartView(activity,
                            (LineChartData) growthChart.get(0), (LineChartConfig) growthChart.get(1));
                    // The growth chart goes into trendLayout, which is not attached to graphLayout
                    // here.
                    View growthLayout = activity.getLayoutInflater().inflate(R.layout.layout_common_graph_growth, null);
                    activity.trendLayout.addView(growthLayout);
                    ((LinearLayout) growthLayout.findViewById(R.id.layoutGrowthChart)).addView(growthView);
                    // graphLayout is cleared and shows only the pie layout at first. The chips are
                    // enabled only after both charts exist.
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageLayout);
                    activity.percentageChip.setEnabled(true);
                    activity.trendChip.setEnabled(true);
                    return;
                }
            case 2:
                {
                    ArrayList tables = (ArrayList) output;
                    PMSYMActivity activity = this.activity;
                    // Rows are added in the order they were built, so header rows, data, footer,
                    // spacer and note appear top to bottom.
                    ArrayList yearly1Rows = (ArrayList) tables.get(0);
                    int yearly1Count = yearly1Rows.size();
                    int yearly1Index = 0;
                    while (yearly1Index < yearly1Count) {
                        Object item = yearly1Rows.get(yearly1Index);
                        yearly1Index++;
                        TableRow row = (TableRow) item;
                        activity.yearTable1.addView(row);
                    }
                    ArrayList yearly2Rows = (ArrayList) tables.get(1);
                    int yearly2Count = yearly2Rows.size();
                    int yearly2Index = 0;
                    while (yearly2Index < yearly2Count) {
                        Object item = yearly2Rows.get(yearly2Index);
                        yearly2Index++;
                        TableRow row = (TableRow) item;
                        activity.yearTable2.addView(row);
                    }
                    ArrayList monthly1Rows = (ArrayList) tables.get(2);
                    int monthly1Count = monthly1Rows.size();
                    int monthly1Index = 0;
                    while (monthly1Index < monthly1Count) {
                        Object item = monthly1Rows.get(monthly1Index);
                        monthly1Index++;
                        TableRow row = (TableRow) item;
                        activity.monthTable1.addView(row);
                    }
                    ArrayList monthly2Rows = (ArrayList) tables.get(3);
                    int monthly2Count = monthly2Rows.size();
                    // Uses the counter declared before the switch, which is still 0 at this point.
                    while (index < monthly2Count) {
                        Object item = monthly2Rows.get(index);
                        index++;
                        TableRow row = (TableRow) item;
                        activity.monthTable2.addView(row);
                    }
                    // Only yearTable1 is shown at first, with yearChip1 checked to match; the
                    // other three tables are filled but not placed in reportLayout.
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable1);
                    activity.yearChip1.setChecked(true);
                    // The buttons and chips are enabled only here, after all four tables have
                    // their rows.
                    activity.calculateButton.setEnabled(true);
                    activity.resetButton.setEnabled(true);
                    activity.yearChip1.setEnabled(true);
                    activity.yearChip2.setEnabled(true);
                    activity.monthChip1.setEnabled(true);
                    activity.monthChip2.setEnabled(true);
                    return;
                }
            default:
                {
                    Balance result = (Balance) output;
                    PMSYMActivity activity = this.activity;
                    // Stores the filled Balance on the activity; the follow-up tasks below read it
                    // from there.
                    activity.reportStore = result;
                    // Inflated with attachToRoot set to false and then added explicitly, so the
                    // layout params come from resultsLayout without attaching twice.
                    View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_pmsym_results,
                            activity.resultsLayout, false);
                    activity.resultsLayout.addView(resultsView);
                    TextView monthlyContributionText = (TextView) resultsView.findViewById(R.id.textMonthlyContributionAmount);
                    TextView contributionPeriodText = (TextView) resultsView.findViewById(R.id.textContributionPeriod);
                    TextView yourTotalText = (TextView) resultsView.findViewById(R.id.textYourTotalContribution);
                    TextView governmentTotalText = (TextView) resultsView.findViewById(R.id.textGovtTotalContribution);
                    TextView totalText = (TextView) resultsView.findViewById(R.id.textTotalContribution);
                    TextView monthlyPensionText = (TextView) resultsView.findViewById(R.id.textMonthlyPension);
                    TextView familyPensionText = (TextView) resultsView.findViewById(R.id.textFamilyPension);
                    TextView descriptionText = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                    View emailButton = (Button) resultsView.findViewById(R.id.buttonEmail);
                    // The text values come from the reused Balance fields: principal, count,
                    // interest, fees and tax.
                    monthlyContributionText.setText(CurrencyFormatter.formatCurrency(activity.reportStore.principal));
                    contributionPeriodText.setText(activity.reportStore.count + " Years");
                    yourTotalText.setText(CurrencyFormatter.formatCurrency(activity.reportStore.interest));
                    governmentTotalText.setText(CurrencyFormatter.formatCurrency(activity.reportStore.fees));
                    totalText.setText(CurrencyFormatter.formatCurrency(activity.reportStore.tax));
                    monthlyPensionText.setText(CurrencyFormatter.formatCurrency(AgeContributionTable.maxIncome));
                    familyPensionText.setText(CurrencyFormatter.formatCurrency(AgeContributionTable.minIncome));
                    descriptionText.setText(activity.reportStore.label);
                    emailButton.setOnClickListener(new PmsymClickListener(activity, 2));
                    com.google.android.gms.internal.measurement.i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                    // Tables and charts are built by two more tasks on the same Balance, each with
                    // the activity set before execute. Under AsyncTask's default serial executor
                    // they run one after the other, tables first, and both only read the Balance.
                    PmsymReportTask tablesTask = new PmsymReportTask(2);
                    tablesTask.activity = activity;
                    tablesTask.execute(new Balance[]{activity.reportStore});
                    PmsymReportTask chartsTask = new PmsymReportTask(1);
                    chartsTask.activity = activity;
                    chartsTask.execute(new Balance[]{activity.reportStore});
                    return;
                }
        }
    }
}
