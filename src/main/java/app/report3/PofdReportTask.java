/*
 * Runs one of four jobs for the post office fixed-deposit screen on an AsyncTask, chosen by mode.
 * Any mode other than 0, 1 or 2 computes the deposit schedule into the given Report2. Mode 2
 * builds yearly and monthly table rows, mode 1 builds a pie chart and a line chart, and mode 0
 * writes both schedules as HTML files in the cache and shares them. Each doInBackground branch
 * returns a value whose shape only the matching onPostExecute branch unpacks. The calculation's
 * onPostExecute stores the filled Report2 as the activity's calculator, then starts a mode 2 task
 * and a mode 1 task that read the fields the calculation wrote.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POFDActivity;

import app.model.Adjustments;
import app.model.Report2;
import app.model.Snapshot3;

import app.listeners.PofdClickListener;

import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.util.HtmlBuilders;
import app.util.DecimalParser;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;
import base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Uses the raw AsyncTask type, so parameters and results are plain Objects. Every caller must pass
 * a Report2[] whose element 0 is the report to work on.
 */
public final class PofdReportTask extends AsyncTask {
    /**
     * The screen whose resources, layouts and calculator field the task uses. The constructor
     * leaves it null, so it must be assigned before execute, because every onPostExecute branch
     * and the mode 0, 1 and 2 background work dereference it.
     */
    public POFDActivity activity;
    /**
     * Selects the branch in doInBackground, onPostExecute and onPreExecute. It is final, so one
     * instance always runs a single job from start to finish.
     */
    public final int mode;
    
    public PofdReportTask(int mode) {
        super();
        this.mode = mode;
    }

    private final void noop() {
    }

    /**
     * Casts objArr to Report2[] in every branch, so an array of any other type fails with
     * ClassCastException before any work is done.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                // Reads notes (yearly rows) and sections (monthly rows), which only the
                // calculation branch fills. This mode therefore needs a Report2 that has already
                // been calculated.
                Report2[] reports = (Report2[]) objArr;
                POFDActivity pofdActivity = this.activity;
                // Receives only the Uris that were actually produced, so the list handed to
                // onPostExecute can hold zero, one or two files.
                ArrayList uris = new ArrayList<>();
                StringBuilder yearlyHtml = new StringBuilder();
                Report2 yearlyReport = reports[0];
                ReportPages.appendFdPageStart(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // The loop body is empty and all the work happens in the update expression. Its
                // return value becomes the next col, and the loop ends once that reaches 4.
                for (int col = 0; col < 4; col = TableViews.appendCellAndNext(new StringBuilder("<th>"), ReportPages.yearlyPayoutHeaders[col], "</th>", yearlyHtml, col, 1)) {
                }
                yearlyHtml.append("</tr>");
                ArrayList yearRows = yearlyReport.notes;
                int yearCount = yearRows.size();
                // The year number shown in the first column. appendLastCellAndNext returns the
                // value used for the next row.
                int year = 1;
                for (int index = 0; index < yearCount; index++) {
                    Adjustments yearRow = (Adjustments) yearRows.get(index);
                    // Each TableViews call closes the previous cell and opens the next one, then
                    // returns the builder for the following call. The cells run year, adjustmentA,
                    // adjustmentB, adjustmentC, and the last call closes the row.
                    StringBuilder cell = TableViews.appendIndexCell(year, HtmlBuilders.appendAndStart(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendFormatted(yearRow.adjustmentA, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendFormatted(yearRow.adjustmentB, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    year = TableViews.appendLastCellAndNext(yearRow.adjustmentC, cell, "</td>", yearlyHtml, "</tr>", year, 1);
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);
                // A null Uri is skipped rather than added, so a failed write drops only that one
                // report from the share.
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(pofdActivity, "po_fd_yearly_report.html", yearlyHtml.toString());
                if (yearlyUri != null) {
                    uris.add(yearlyUri);
                }
                StringBuilder monthlyHtml = new StringBuilder();
                // Reads the same report as the yearly page and renders its sections list instead
                // of notes.
                Report2 monthlyReport = reports[0];
                ReportPages.appendFdPageStart(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                for (int col = 0; col < 4; col = TableViews.appendCellAndNext(new StringBuilder("<th>"), ReportPages.monthlyPayoutHeaders[col], "</th>", monthlyHtml, col, 1)) {
                }
                monthlyHtml.append("</tr>");
                ArrayList monthRows = monthlyReport.sections;
                int monthCount = monthRows.size();
                // monthIndex walks the list, monthOfYear restarts at 1 in each year, yearNumber
                // labels the year-end rows, and monthNumber counts from 1 across the whole list.
                int monthIndex = 0;
                int monthOfYear = 1;
                int yearNumber = 1;
                int monthNumber = 1;
                while (monthIndex < monthCount) {
                    Snapshot3 monthRow = (Snapshot3) monthRows.get(monthIndex);
                    monthIndex++;
                    monthlyHtml.append("<tr>");
                    // The first cell is the month within its year, not the overall month number.
                    monthlyHtml.append("<td align=\"right\">" + monthOfYear + "</td>");
                    StringBuilder monthCell = TableViews.appendFormatted(monthRow.snapshotA, new StringBuilder("<td align=\"right\">"), "</td>", monthlyHtml, "<td align=\"right\">");
                    monthCell = TableViews.appendFormatted(monthRow.snapshotB, monthCell, "</td>", monthlyHtml, "<td align=\"right\">");
                    // A year-end row follows every twelfth month and the last month
                    if (TableViews.appendLastCellAndRemainder(monthRow.snapshotE, monthCell, "</td>", monthlyHtml, "</tr>", monthNumber, 12) == 0 || monthNumber == monthCount) {
                        TableViews.appendYearEndRow(monthlyHtml, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        // Set to 0 so the increment below makes the next row month 1 of the new
                        // year.
                        monthOfYear = 0;
                    }
                    monthOfYear++;
                    monthNumber++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(pofdActivity, "po_fd_monthly_report.html", monthlyHtml.toString());
                if (monthlyUri != null) {
                    uris.add(monthlyUri);
                }
                // onPostExecute shares whatever this list holds, including an empty list.
                return uris;
            case 1:
                Report2[] chartReports = (Report2[]) objArr;
                ArrayList charts = new ArrayList<>();
                // Colors by slice index: 0 is deposit and 1 is interest. The pie slices and the
                // line styles below both read from it.
                int[] legendColors = new int[2];
                BaseActivity chartActivity = this.activity;
                Report2 chartReport = chartReports[0];
                int backgroundColor = chartActivity.getResources().getColor(R.color.graph_background_color);
                int headerColor = chartActivity.getResources().getColor(R.color.graph_header_color);
                int labelColor = chartActivity.getResources().getColor(R.color.graph_label_color);
                float labelsTextSize = chartActivity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = chartActivity.getResources().getColor(R.color.table_border);
                // Each chained assignment stores the color both in a local variable for the line
                // style and in legendColors for the matching pie slice.
                int depositColor = legendColors[0] = chartActivity.getResources().getColor(R.color.deposit_legend);
                int interestColor = legendColors[1] = chartActivity.getResources().getColor(R.color.interest_legend);
                int maturityColor = chartActivity.getResources().getColor(R.color.maturity_legend);
                ArrayList percentageChart = new ArrayList<>();
                String[] sliceTitles = {"Deposit", "Interest"};
                // Percentages computed by the calculation branch. A 100000 deposit over 5 years
                // with 30681.78 total interest gives 76.52 and 23.48.
                double depositPercent = chartReport.reportAmountH.doubleValue();
                double interestPercent = chartReport.reportAmountI.doubleValue();
                StringBuilder depositTitle = new StringBuilder();
                // Each title is rebuilt from its label and percentage, then given a trailing "%".
                // The same string is used as the slice name in pieChartData.
                g1_2.appendLabel(depositTitle, sliceTitles[0], " - ", depositPercent);
                sliceTitles[0] = depositTitle.append("%").toString();
                StringBuilder interestTitle = new StringBuilder();
                g1_2.appendLabel(interestTitle, sliceTitles[1], " - ", interestPercent);
                sliceTitles[1] = interestTitle.append("%").toString();
                PieChartConfig pieChartConfig = new PieChartConfig();
                PieChartData pieChartData = new PieChartData();
                pieChartData.add(sliceTitles[0], depositPercent);
                pieChartData.add(sliceTitles[1], interestPercent);
                // Adds one style per slice, in the same order the slices were added, so slice i is
                // drawn in legendColors[i].
                for (int slice = 0; slice < 2; slice++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = legendColors[slice];
                    pieSlice.highlighted = false;
                    pieChartConfig.addStyle(pieSlice);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.showLegend = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.displayValues = true;
                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = labelsTextSize;
                pieChartConfig.legendTextSize = labelsTextSize;
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.fitLegend = true;
                // Gravity value 17 is Gravity.CENTER. The view is only built here; onPostExecute
                // attaches it to a layout.
                TextView percentageTitle = new TextView(chartActivity);
                percentageTitle.setBackgroundColor(backgroundColor);
                percentageTitle.setGravity(17);
                percentageTitle.setTextAppearance(chartActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                percentageTitle.setTextColor(headerColor);
                percentageTitle.setPadding(16, 16, 16, 16);
                percentageTitle.setText("Returns Percentage");
                // The order title, data, config is fixed, because onPostExecute reads these items
                // back at indices 0, 1 and 2.
                percentageChart.add(percentageTitle);
                percentageChart.add(pieChartData);
                percentageChart.add(pieChartConfig);
                charts.add(percentageChart);
                ArrayList growthChart = new ArrayList<>();
                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries totalSeries = new ChartSeries("Total");
                // Every series starts at (0, 0), so the lines rise from the origin before the
                // point for year 1.
                depositSeries.add(0.0d, 0.0d);
                interestSeries.add(0.0d, 0.0d);
                totalSeries.add(0.0d, 0.0d);
                ArrayList growthRows = chartReport.notes;
                // The x axis is one past the number of years, so 5 yearly rows give a maximum of 6
                // and the last point is not drawn on the edge.
                int xAxisMax = growthRows.size() + 1;
                int growthCount = growthRows.size();
                int growthYear = 1;
                int growthIndex = 0;
                while (growthIndex < growthCount) {
                    Adjustments growthRow = (Adjustments) growthRows.get(growthIndex);
                    growthIndex++;
                    double x = growthYear;
                    // The deposit line is flat at the original deposit for every year. The
                    // interest line uses adjustmentC, the running total interest.
                    depositSeries.add(x, DecimalParser.toChartValue(chartReport.reportAmountA));
                    interestSeries.add(x, DecimalParser.toChartValue(growthRow.adjustmentC));
                    // The total line plots adjustmentD, the maturity amount for that year. The
                    // call's return value becomes growthYear, the x for the next row.
                    growthYear = g1_2.addPoint(growthRow.adjustmentD, totalSeries, x, growthYear, 1);
                }
                // Series order is deposit, interest, total. The three styles are added further
                // down in that same order.
                LineChartData lineChartData = g1_2.lineChartData(depositSeries, interestSeries, totalSeries);
                LineSeriesStyle depositStyle = new LineSeriesStyle();
                depositStyle.color = depositColor;
                depositStyle.lineWidth = 2.0f;
                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = interestColor;
                interestStyle.lineWidth = 2.0f;
                LineSeriesStyle maturityStyle = new LineSeriesStyle();
                maturityStyle.color = maturityColor;
                maturityStyle.lineWidth = 2.0f;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.marginsColor = backgroundColor;
                lineChartConfig.titleColor = labelColor;
                lineChartConfig.axesColor = labelColor;
                lineChartConfig.labelsColor = labelColor;
                lineChartConfig.xLabelsColor = labelColor;
                lineChartConfig.yLabelsColors[0] = labelColor;
                lineChartConfig.setXAxisMax(xAxisMax, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(borderColor);
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;
                lineChartConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.chartTitleTextSize = labelsTextSize;
                lineChartConfig.axisTitleTextSize = labelsTextSize;
                lineChartConfig.labelsTextSize = labelsTextSize;
                lineChartConfig.legendTextSize = labelsTextSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5.0f;
                lineChartConfig.updateLabels();
                lineChartConfig.yLabelsOffsetStart = -1.0f;
                lineChartConfig.yLabelsOffsetEnd = 1.0f;
                lineChartConfig.fitLegend = true;
                lineChartConfig.addStyle(depositStyle);
                lineChartConfig.addStyle(interestStyle);
                lineChartConfig.addStyle(maturityStyle);
                TextView growthTitle = new TextView(chartActivity);
                growthTitle.setBackgroundColor(backgroundColor);
                growthTitle.setGravity(17);
                growthTitle.setTextAppearance(chartActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                growthTitle.setTextColor(headerColor);
                growthTitle.setPadding(16, 16, 16, 16);
                growthTitle.setText("Growth Trend");
                growthChart.add(growthTitle);
                growthChart.add(lineChartData);
                growthChart.add(lineChartConfig);
                // The percentage chart is at index 0 and the growth chart at index 1, matching the
                // indices onPostExecute reads.
                charts.add(growthChart);
                return charts;
            case 2:
                Report2[] tableReports = (Report2[]) objArr;
                ArrayList tables = new ArrayList<>();
                BaseActivity tableActivity = this.activity;
                Report2 tableReport = tableReports[0];
                int reportHeaderColor = tableActivity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderColor = tableActivity.getResources().getColor(R.color.table_header_text_color);
                int cellTextColor = tableActivity.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor = tableActivity.getResources().getColor(R.color.table_footer_text_color);
                // Collects rows in display order. onPostExecute appends them one by one to
                // yearTable.
                ArrayList yearTableRows = new ArrayList<>();
                String[][] yearlyHeaders = ReportBuilder.fdYearlyHeaders;
                int rowNumber = 1;
                // The column count comes from the second header row. It sets both the span of the
                // title row and the number of cells in every body and footer row.
                int columnCount = yearlyHeaders[1].length;
                // Header row 0 holds a single title cell spanning all columns. Header row 1 holds
                // one cell per column heading.
                for (int headerIndex = 0; headerIndex < 2; headerIndex++) {
                    TableRow headerRow = new TableRow(tableActivity);
                    if (headerIndex == 0) {
                        TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                        titleParams.span = columnCount;
                        TextView titleView = new TextView(tableActivity);
                        titleView.setLayoutParams(titleParams);
                        titleView.setGravity(17);
                        titleView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(reportHeaderColor);
                        titleView.setPadding(16, 0, 16, 32);
                        titleView.setText(yearlyHeaders[headerIndex][0]);
                        headerRow.addView(titleView);
                    } else {
                        TextView headerCell;
                        // The body creates a styled cell and the update expression passes it with
                        // its heading text. That call's return value becomes the next col.
                        for (int col = 0; col < columnCount; col = g1_2.addCell(headerCell, yearlyHeaders[headerIndex][col], headerRow, headerCell, col, 1)) {
                            headerCell = new TextView(tableActivity);
                            headerCell.setBackgroundResource(R.drawable.custom_table_header);
                            headerCell.setGravity(17);
                            headerCell.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerCell.setTextColor(tableHeaderColor);
                        }
                    }
                    yearTableRows.add(headerRow);
                    // Sets the numbering so the first data row is 1.
                    rowNumber = 1;
                }
                ArrayList yearNotes = tableReport.notes;
                int noteCount = yearNotes.size();
                int noteIndex = 0;
                while (noteIndex < noteCount) {
                    Adjustments note = (Adjustments) yearNotes.get(noteIndex);
                    noteIndex++;
                    ViewGroup yearRow = new TableRow(tableActivity);
                    int rowBackground;
                    // Parity picks the stripe, so row 1 gets the odd-row drawable, row 2 the even
                    // one, and so on.
                    if (rowNumber % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    } else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }
                    // Column 0 shows the row number and columns 1 to 3 show the amounts. Any
                    // column past 3 would get a cell with no text.
                    for (int col = 0; col < columnCount; col++) {
                        TextView cellView = new TextView(tableActivity);
                        cellView.setBackgroundResource(rowBackground);
                        // Gravity value 5 is Gravity.RIGHT, so the numbers line up on their right
                        // edge.
                        cellView.setGravity(5);
                        cellView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellTextColor);
                        if (col == 0) {
                            cellView.setText(String.valueOf(rowNumber));
                        } else if (col == 1) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(note.adjustmentA));
                        } else if (col == 2) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(note.adjustmentB));
                        } else if (col == 3) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(note.adjustmentC));
                        }
                        yearRow.addView(cellView);
                    }
                    yearTableRows.add(yearRow);
                    rowNumber++;
                }
                // The footer takes its totals from the report itself: reportAmountA is the
                // deposit, and columns 2 and 3 both show reportAmountE, the total interest.
                ViewGroup yearFooterRow = new TableRow(tableActivity);
                for (int col = 0; col < columnCount; col++) {
                    TextView footerView = new TextView(tableActivity);
                    footerView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerView.setGravity(5);
                    footerView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerView.setTextColor(footerTextColor);
                    if (col == 0) {
                        footerView.setText("Total");
                    } else if (col == 1) {
                        footerView.setText(CurrencyFormatter.formatTableAmount(tableReport.reportAmountA));
                    } else if (col == 2) {
                        footerView.setText(CurrencyFormatter.formatTableAmount(tableReport.reportAmountE));
                    } else if (col == 3) {
                        footerView.setText(CurrencyFormatter.formatTableAmount(tableReport.reportAmountE));
                    }
                    yearFooterRow.addView(footerView);
                }
                yearTableRows.add(yearFooterRow);
                tables.add(yearTableRows);
                String[][] monthlyHeaders = ReportBuilder.fdMonthlyHeaders;
                int monthColumnCount = monthlyHeaders[1].length;
                ArrayList monthTableRows = new ArrayList<>();
                TableRow monthTitleRow = new TableRow(tableActivity);
                TableRow.LayoutParams monthTitleParams = new TableRow.LayoutParams();
                monthTitleParams.span = monthColumnCount;
                TextView monthTitleView = new TextView(tableActivity);
                monthTitleView.setLayoutParams(monthTitleParams);
                monthTitleView.setGravity(17);
                monthTitleView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                // addTitleView applies the color and the "Monthly Report" text and adds the view
                // to the title row.
                TableViews.addTitleView(monthTitleView, reportHeaderColor, "Monthly Report", monthTitleRow, monthTitleView);
                monthTableRows.add(monthTitleRow);
                // Empty row that separates the title from the first year's block.
                ViewGroup blankRow = new TableRow(tableActivity);
                TextView blankView = new TextView(tableActivity);
                blankView.setText("");
                blankRow.addView(blankView);
                monthTableRows.add(blankRow);
                ArrayList monthSections = tableReport.sections;
                int sectionCount = monthSections.size();
                // While true, the next section is preceded by a year header pair. It starts true
                // and is set true again after each year's footer.
                boolean showHeaders = true;
                // monthRowNumber restarts at 1 in each year block, monthYear numbers the year
                // headers, and monthTotal counts sections across the whole list.
                int monthRowNumber = 1;
                int monthYear = 1;
                int monthTotal = 1;
                int sectionIndex = 0;
                while (sectionIndex < sectionCount) {
                    Snapshot3 section = (Snapshot3) monthSections.get(sectionIndex);
                    sectionIndex++;
                    if (showHeaders) {
                        for (int headerIndex = 0; headerIndex < 2; headerIndex++) {
                            TableRow headerRow = new TableRow(tableActivity);
                            if (headerIndex == 0) {
                                TableRow.LayoutParams yearTitleParams = new TableRow.LayoutParams();
                                yearTitleParams.span = monthColumnCount;
                                TextView yearTitleView = new TextView(tableActivity);
                                yearTitleView.setLayoutParams(yearTitleParams);
                                yearTitleView.setBackgroundResource(R.drawable.custom_table_header);
                                yearTitleView.setGravity(17);
                                yearTitleView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearTitleView.setTextColor(tableHeaderColor);
                                // The header text is combined with monthYear, so each block's
                                // header carries its year number.
                                TableViews.setNumberedText(new StringBuilder(), monthlyHeaders[headerIndex][0], monthYear, yearTitleView);
                                headerRow.addView(yearTitleView);
                            } else {
                                TextView headerCell;
                                for (int col = 0; col < monthColumnCount; col = g1_2.addCell(headerCell, monthlyHeaders[headerIndex][col], headerRow, headerCell, col, 1)) {
                                    headerCell = new TextView(tableActivity);
                                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                                    headerCell.setGravity(17);
                                    headerCell.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerCell.setTextColor(tableHeaderColor);
                                }
                            }
                            monthTableRows.add(headerRow);
                        }
                        showHeaders = false;
                    }
                    ViewGroup monthRow = new TableRow(tableActivity);
                    // The stripe parity restarts with each year block, because monthRowNumber is
                    // reset after every footer.
                    int monthBackground = monthRowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int col = 0; col < monthColumnCount; col++) {
                        TextView cellView = new TextView(tableActivity);
                        cellView.setBackgroundResource(monthBackground);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellTextColor);
                        if (col == 0) {
                            cellView.setText(String.valueOf(monthRowNumber));
                        } else if (col == 1) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(section.snapshotA));
                        } else if (col == 2) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(section.snapshotB));
                        } else if (col == 3) {
                            cellView.setText(CurrencyFormatter.formatTableAmount(section.snapshotE));
                        }
                        monthRow.addView(cellView);
                    }
                    monthTableRows.add(monthRow);
                    // With 18 sections, footers follow sections 12 and 18. The second block then
                    // has 6 rows and still gets its own footer.
                    if (monthTotal % 12 == 0 || monthTotal == sectionCount) {
                        ViewGroup monthFooterRow = new TableRow(tableActivity);
                        for (int col = 0; col < monthColumnCount; col++) {
                            TextView footerView = new TextView(tableActivity);
                            footerView.setBackgroundResource(R.drawable.custom_table_footer);
                            footerView.setGravity(5);
                            footerView.setTextAppearance(tableActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerView.setTextColor(footerTextColor);
                            if (col == 0) {
                                footerView.setText("Total");
                            } else if (col == 1) {
                                // The footer shows the values of the year's last section:
                                // yearDeposit, the interest paid that year and the running total
                                // interest.
                                footerView.setText(CurrencyFormatter.formatTableAmount(section.snapshotC));
                            } else if (col == 2) {
                                footerView.setText(CurrencyFormatter.formatTableAmount(section.snapshotD));
                            } else if (col == 3) {
                                footerView.setText(CurrencyFormatter.formatTableAmount(section.snapshotE));
                            }
                            monthFooterRow.addView(footerView);
                        }
                        monthTableRows.add(monthFooterRow);
                        ViewGroup spacerRow = new TableRow(tableActivity);
                        TextView spacerView = new TextView(tableActivity);
                        spacerView.setText("");
                        spacerRow.addView(spacerView);
                        monthTableRows.add(spacerRow);
                        monthYear++;
                        // Set to 0 so the increment below starts the next block at row 1.
                        monthRowNumber = 0;
                        showHeaders = true;
                    }
                    monthRowNumber++;
                    monthTotal++;
                }
                // The year table is at index 0 and the month table at index 1, as onPostExecute
                // expects.
                tables.add(monthTableRows);
                return tables;
            default:
                // BigDecimal is immutable, so quarterInterest, yearlyInterest and totalInterest
                // can all safely start from this same ZERO.
                BigDecimal paidInterest = BigDecimal.ZERO;
                Report2[] calcReports = (Report2[]) objArr;
                ArrayList monthlyEntries = new ArrayList<>();
                ArrayList yearlyEntries = new ArrayList<>();
                Report2 calcReport = calcReports[0];
                // Inputs are reportAmountA (the deposit), reportAmountB (a rate in percent,
                // divided by hundred below) and reportCount (the number of years).
                BigDecimal deposit = calcReport.reportAmountA;
                BigDecimal rate = calcReport.reportAmountB;
                int years = calcReport.reportCount;
                // The rate is divided by hundred and then by monthsPair. Each step is kept to 8
                // decimal places using CommonValues.roundingMode.
                BigDecimal monthlyRate = rate.divide(CommonValues.hundred, 8, CommonValues.roundingMode).divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);
                BigDecimal quarterInterest = paidInterest;
                BigDecimal yearlyInterest = quarterInterest;
                BigDecimal compoundedPrincipal = deposit;
                // Interest for one year, compounded every quarter
                for (int month = 1; month <= 12; month++) {
                    // Within a quarter the interest is simple, charged on the principal as of the
                    // last quarter end. If monthlyRate were 0.005 on 100000, the first quarter
                    // would earn 1500 and the year 6136.355, against 6000 without compounding.
                    quarterInterest = quarterInterest.add(compoundedPrincipal.multiply(monthlyRate));
                    // At each quarter end the quarter's interest is added to the year's total and
                    // to the principal, so the next quarter earns on it.
                    if (month == 3 || month == 6 || month == 9 || month == 12) {
                        yearlyInterest = yearlyInterest.add(quarterInterest);
                        compoundedPrincipal = compoundedPrincipal.add(quarterInterest);
                        quarterInterest = BigDecimal.ZERO;
                    }
                }
                // maturityAmount starts at the deposit and grows by the paid interest each year.
                // monthDeposit and yearDeposit also start at the deposit and are zeroed after
                // their first use.
                BigDecimal totalInterest = paidInterest;
                BigDecimal maturityAmount = deposit;
                BigDecimal monthDeposit = maturityAmount;
                BigDecimal yearDeposit = monthDeposit;
                int yearIndex = 1;
                while (yearIndex <= years) {
                    // This is always ZERO, because paidInterest is restored to it at the end of
                    // every year. Months 1 to 11 therefore report zero interest.
                    BigDecimal paidInterestAtStart = paidInterest;
                    int month = 1;
                    while (month <= 12) {
                        // The yearly interest is paid out in the twelfth month
                        BigDecimal monthInterest;
                        if (month == 12) {
                            // The same yearlyInterest, computed once above, is paid every year,
                            // because paid-out interest is never added back to the principal.
                            totalInterest = totalInterest.add(yearlyInterest);
                            maturityAmount = maturityAmount.add(yearlyInterest);
                            monthInterest = yearlyInterest;
                            paidInterest = monthInterest;
                        } else {
                            monthInterest = paidInterestAtStart;
                        }
                        // Each month's snapshot holds: A the deposit made that month, B the
                        // interest paid that month, C the deposit for the year, D the interest
                        // paid so far this year, and E the running total interest.
                        Snapshot3 snapshot = new Snapshot3();
                        snapshot.snapshotA = monthDeposit;
                        snapshot.snapshotB = monthInterest;
                        snapshot.snapshotC = yearDeposit;
                        snapshot.snapshotD = paidInterest;
                        snapshot.snapshotE = totalInterest;
                        monthlyEntries.add(snapshot);
                        month++;
                        // After the first month this becomes zero, so only month 1 of year 1 shows
                        // the deposit in snapshotA.
                        monthDeposit = BigDecimal.ZERO;
                    }
                    // One yearly row holds the deposit, the interest paid that year, the running
                    // total interest and the maturity amount. For 5 years at 6136.36 a year, the
                    // last row shows 30681.78 interest and a maturity of 130681.78.
                    Adjustments yearEntry = new Adjustments();
                    yearEntry.adjustmentA = yearDeposit;
                    yearEntry.adjustmentB = paidInterest;
                    yearEntry.adjustmentC = totalInterest;
                    yearEntry.adjustmentD = maturityAmount;
                    yearlyEntries.add(yearEntry);
                    yearIndex++;
                    // After year 1 this becomes zero, so the deposit appears only in the first
                    // year's row and in that year's monthly snapshotC.
                    yearDeposit = BigDecimal.ZERO;
                    paidInterest = paidInterestAtStart;
                }
                RoundingMode roundingMode = CommonValues.roundingMode;
                // maturityAmount must be nonzero, or divide throws ArithmeticException; a zero
                // deposit with zero years hits that case. Each share is rounded to 2 places on its
                // own, so the two may not add up to exactly 100.
                BigDecimal depositShare = deposit.divide(maturityAmount, 8, roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                BigDecimal interestShare = totalInterest.divide(maturityAmount, 8, roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                String description = "(1) You will receive interest " + CurrencyFormatter.formatAmount(yearlyInterest)
                        + " every year\n\n(2) At the end of the term, you will get your deposit amount "
                        + CurrencyFormatter.formatAmount(deposit) + " back";
                // The results are written back into the Report2 that was passed in, and that same
                // object is returned. The mode 1 and mode 2 tasks later read these fields from it.
                calcReport.reportAmountD = yearlyInterest;
                calcReport.reportAmountE = totalInterest;
                calcReport.reportAmountF = maturityAmount;
                calcReport.title = description;
                calcReport.reportAmountH = depositShare;
                calcReport.reportAmountI = interestShare;
                calcReport.sections = monthlyEntries;
                calcReport.notes = yearlyEntries;
                return calcReports[0];
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                ArrayList uris = (ArrayList) obj;
                // Passes the share title and the list of written Uris to c5_2.shareReports.
                c5_2.shareReports(this.activity, "Post Office FD Calculator Reports", uris);
                return;
            case 1:
                ArrayList charts = (ArrayList) obj;
                POFDActivity chartActivity = this.activity;
                ArrayList percentageChart = (ArrayList) charts.get(0);
                TextView percentageTitle = (TextView) percentageChart.get(0);
                // The pie view goes into graphContentLayout and the line view into
                // infoContentLayout. Only graphContentLayout is attached to graphLayout here, so
                // the percentage chart is what appears first.
                ChartView pieChartView = i4_2.pieChartView(chartActivity, (PieChartData) percentageChart.get(1), (PieChartConfig) percentageChart.get(2));
                chartActivity.graphContentLayout.addView(percentageTitle);
                chartActivity.graphContentLayout.addView(pieChartView);
                ArrayList growthChart = (ArrayList) charts.get(1);
                TextView growthTitle = (TextView) growthChart.get(0);
                ChartView lineChartView = i4_2.lineChartView(chartActivity, (LineChartData) growthChart.get(1), (LineChartConfig) growthChart.get(2));
                chartActivity.infoContentLayout.addView(growthTitle);
                chartActivity.infoContentLayout.addView(lineChartView);
                chartActivity.graphLayout.addView(chartActivity.graphContentLayout);
                // The chart radio buttons are enabled only after both chart views exist, so
                // switching between them cannot reach a view that has not been built yet.
                chartActivity.percentageRadioButton.setEnabled(true);
                chartActivity.growthRadioButton.setEnabled(true);
                return;
            case 2:
                ArrayList tables = (ArrayList) obj;
                POFDActivity tableActivity = this.activity;
                ArrayList yearTableRows = (ArrayList) tables.get(0);
                int yearRowCount = yearTableRows.size();
                for (int rowIndex = 0; rowIndex < yearRowCount; rowIndex++) {
                    tableActivity.yearTable.addView((TableRow) yearTableRows.get(rowIndex));
                }
                ArrayList monthTableRows = (ArrayList) tables.get(1);
                int monthRowCount = monthTableRows.size();
                for (int rowIndex = 0; rowIndex < monthRowCount; rowIndex++) {
                    tableActivity.monthTable.addView((TableRow) monthTableRows.get(rowIndex));
                }
                // Clears whatever reportLayout held before showing the year table, and checks the
                // year radio button to match.
                tableActivity.reportLayout.removeAllViews();
                tableActivity.reportLayout.addView(tableActivity.yearTable);
                tableActivity.yearRadioButton.setChecked(true);
                tableActivity.calculateButton.setEnabled(true);
                tableActivity.resetButton.setEnabled(true);
                tableActivity.yearRadioButton.setEnabled(true);
                tableActivity.monthRadioButton.setEnabled(true);
                return;
            default:
                Report2 result = (Report2) obj;
                POFDActivity resultActivity = this.activity;
                // Stored first, because the fields below and both tasks started at the end read
                // the result through calculator.
                resultActivity.calculator = result;
                // Inflated with attachToRoot false and then added explicitly, so the view is added
                // to resultsLayout exactly once.
                View resultsView = resultActivity.getLayoutInflater().inflate(R.layout.layout_po_fd_results, resultActivity.resultsLayout, false);
                resultActivity.resultsLayout.addView(resultsView);
                TextView yearlyInterestText = (TextView) resultsView.findViewById(R.id.textYearlyInterest);
                TextView totalInterestText = (TextView) resultsView.findViewById(R.id.textTotalInterest);
                TextView totalAmountText = (TextView) resultsView.findViewById(R.id.textTotalAmount);
                TextView descriptionText = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                Button emailButton = (Button) resultsView.findViewById(R.id.buttonEmail);
                yearlyInterestText.setText(CurrencyFormatter.formatAmount(resultActivity.calculator.reportAmountD));
                totalInterestText.setText(CurrencyFormatter.formatAmount(resultActivity.calculator.reportAmountE));
                totalAmountText.setText(CurrencyFormatter.formatAmount(resultActivity.calculator.reportAmountF));
                descriptionText.setText(resultActivity.calculator.title);
                // The email button gets a PofdClickListener with mode 2, bound to this activity.
                emailButton.setOnClickListener(new PofdClickListener(resultActivity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // Each follow-up task gets the activity before execute and works on the same
                // Report2 object. The table task is started before the chart task.
                PofdReportTask tableTask = new PofdReportTask(2);
                tableTask.activity = resultActivity;
                tableTask.execute(new Report2[]{resultActivity.calculator});
                PofdReportTask chartTask = new PofdReportTask(1);
                chartTask.activity = resultActivity;
                chartTask.execute(new Report2[]{resultActivity.calculator});
                return;
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
