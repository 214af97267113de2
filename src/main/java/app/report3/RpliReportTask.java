/*
 * Runs one of four jobs on a background thread for RPLIEAActivity, picked by the mode given to the
 * constructor, and applies the result to that activity's views in onPostExecute. Any mode other
 * than 0, 1 or 2 calculates the premium, bonus and maturity schedule and writes the totals and the
 * yearly and monthly rows back onto the Holding2 it receives. Its onPostExecute shows the figures
 * and then starts a mode 2 task for the report tables and a mode 1 task for the charts, both on
 * that same holding. Mode 0 writes the yearly and monthly schedules as HTML files and passes their
 * Uris on for sharing. The activity field must be set before execute, because both halves of each
 * mode read it.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIEAActivity;

import base.BaseActivity;
import app.calc.EffectUtils;
import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.finance.AgeRateTable;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.listeners.RplieaClickListener;
import app.model.Holding2;
import app.model.MonthlyRow12;
import app.model.Tranche;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Uses the raw AsyncTask type, so params arrives as Object[] and is cast to Holding2[] in every
 * mode; callers must pass a Holding2[] whose first element is the holding, because only
 * holdings[0] is ever read.
 */
public final class RpliReportTask extends AsyncTask {
    /**
     * Set by the caller after construction and before execute. It is read on the worker thread for
     * resources, view construction and file saving, and on the UI thread when results are applied.
     */
    public RPLIEAActivity activity;
    /**
     * Selects the job: 0 builds HTML report files, 1 builds chart data, 2 builds table rows, and
     * any other value runs the calculation. Being final, one task instance always does one job.
     */
    public final int mode;

    public RpliReportTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Each case returns a different result type, and onPostExecute switches on the same mode
        // to cast it back, so the two switches must stay in step when a mode is added or changed.
        switch (this.mode) {
            case 0: {
                // HTML report files for e-mailing
                Holding2[] holdings = (Holding2[]) params;
                // The activity is both the file-saving context and, through its rows, the data
                // source for this mode.
                RPLIEAActivity activity = this.activity;
                // Collects only the Uris that were saved successfully, so it may hold zero, one or
                // two entries.
                ArrayList emails = new ArrayList<>();
                StringBuilder yearlyHtml = new StringBuilder();
                // Reads the yearly rows filled in by the calculation mode; running this mode
                // before that calculation would leave the table without data.
                Holding2 holding = holdings[0];
                ReportPages.appendSantoshPageStart(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // The loop body is empty. Column advances through the value returned by
                // TableViews.appendCellAndIncrement, called with a step of 1, and the loop covers
                // seven header entries, so ReportPages.yearlyHeaders must hold at least seven.
                for (int column = 0; column < 7; column = TableViews.appendCellAndIncrement(new StringBuilder("<th>"),
                        ReportPages.yearlyHeaders[column], "</th>", yearlyHtml, column, 1)) {
                }
                yearlyHtml.append("</tr>");
                ArrayList yearlyRows = holding.yearlyRows;
                int size = yearlyRows.size();
                // Numbers the years from 1 in the first column; the value returned by the
                // row-closing call at the end of each row becomes the next number.
                int rowNumber = 1;
                for (int index = 0; index < size; index++) {
                    Tranche tranche = (Tranche) yearlyRows.get(index);
                    // The row is built as a chain in which each call receives the StringBuilder
                    // returned by the one before it. Values go out in this order: year number,
                    // age, year premium, year bonus, total premium, total bonus and maturity
                    // value, and the last call closes the row with </tr>.
                    StringBuilder numberCell = TableViews.appendNumberCell(rowNumber,
                            EffectUtils.appendAndStartBuilder(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    StringBuilder ageCell = TableViews.appendNumberCell(tranche.age, numberCell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    StringBuilder yearPremiumCell = TableViews.appendAmountCell(tranche.yearPremium, ageCell, "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    StringBuilder yearBonusCell = TableViews.appendAmountCell(tranche.yearBonus, yearPremiumCell,
                            "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendAmountCell(tranche.totalPremium, yearBonusCell,
                            "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendAmountCell(tranche.totalBonus, totalPremiumCell,
                            "</td>", yearlyHtml, "<td align=\"right\">");
                    rowNumber = TableViews.appendLastCellAndIncrement(tranche.maturityValue, totalBonusCell, "</td>",
                            yearlyHtml, "</tr>", rowNumber, 1);
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);
                // The file name is fixed, so each run reuses the same name. A null Uri is dropped
                // rather than shared.
                Uri yearlyUri = CompatUtils.saveReport(activity, "rpli_ea_yearly_report.html", yearlyHtml.toString());
                if (yearlyUri != null) {
                    emails.add(yearlyUri);
                }
                StringBuilder monthlyHtml = new StringBuilder();
                // This is the same holdings[0] object used for the yearly report; only its monthly
                // rows are read here.
                Holding2 monthlyHolding = holdings[0];
                ReportPages.appendSantoshPageStart(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                for (int column = 0; column < 7; column = TableViews.appendCellAndIncrement(new StringBuilder("<th>"),
                        ReportPages.monthlyHeaders[column], "</th>", monthlyHtml, column, 1)) {
                }
                monthlyHtml.append("</tr>");
                ArrayList monthlyRows = monthlyHolding.monthlyRows;
                int monthCount = monthlyRows.size();
                // monthIndex walks the list. monthInYear is the 1 to 12 number shown in the first
                // column. year numbers the End of Year rows. month counts all months from 1 and
                // decides where each year ends.
                int monthIndex = 0;
                int monthInYear = 1;
                int year = 1;
                int month = 1;
                while (monthIndex < monthCount) {
                    Object item = monthlyRows.get(monthIndex);
                    monthIndex++;
                    MonthlyRow12 monthlyRow = (MonthlyRow12) item;
                    monthlyHtml.append("<tr>");
                    // Shows the month within the year, so month 13 overall prints as 1 again.
                    monthlyHtml.append("<td align=\"right\">" + monthInYear + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + monthlyRow.age + "</td>");
                    // From here each call writes one value and returns the builder for the next
                    // cell. The values go out as premium, bonus, total premium and total bonus,
                    // and then maturity value in the closing call.
                    StringBuilder premiumCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder bonusCell = TableViews.appendAmountCell(monthlyRow.premium, premiumCell, "</td>",
                            monthlyHtml, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendAmountCell(monthlyRow.bonus, bonusCell, "</td>",
                            monthlyHtml, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendAmountCell(monthlyRow.totalPremium,
                            totalPremiumCell, "</td>", monthlyHtml, "<td align=\"right\">");
                    StringBuilder maturityCell = TableViews.appendAmountCell(monthlyRow.totalBonus, totalBonusCell,
                            "</td>", monthlyHtml, "<td align=\"right\">");
                    // a year ends after every 12th month and after the last month
                    if (TableViews.appendLastCellAndRemainder(monthlyRow.maturityValue, maturityCell, "</td>",
                            monthlyHtml, "</tr>", month, 12) == 0 || month == monthCount) {
                        // The maturity cell is written by the left operand of ||, so it is always
                        // written even when month equals monthCount. With 24 months, End of Year
                        // rows follow months 12 and 24 and are numbered 1 and 2. A list of 30
                        // months would add a third row after month 30.
                        TableViews.appendLabelledNumber(monthlyHtml, "<tr>",
                                "<td align=\"center\" colspan=\"7\">End of Year - ", year, "</td>");
                        monthlyHtml.append("</tr>");
                        year++;
                        // Set to 0 because the increment below brings it to 1, so the next year's
                        // first month prints as 1.
                        monthInYear = 0;
                    }
                    monthInYear++;
                    month++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);
                Uri monthlyUri = CompatUtils.saveReport(activity, "rpli_ea_monthly_report.html",
                        monthlyHtml.toString());
                if (monthlyUri != null) {
                    emails.add(monthlyUri);
                }
                // onPostExecute mode 0 casts this result back to an ArrayList of Uris.
                return emails;
            }

            case 1: {
                // pie and line chart data
                Holding2[] holdings = (Holding2[]) params;
                ArrayList result = new ArrayList<>();
                // Index 0 holds the sum assured slice colour and index 1 the bonus slice colour.
                // The chained assignments below fill both this array and the line series colours.
                int[] legendColors = new int[2];
                BaseActivity activity = this.activity;
                Holding2 holding = holdings[0];
                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                activity.getResources().getColor(R.color.graph_header_color);
                int labelColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = activity.getResources().getColor(R.color.table_border);
                // The premium line and the sum assured slice share one colour, and the bonus line
                // and the bonus slice share another, so the chart legends match across both
                // charts.
                int premiumColor = legendColors[0] = activity.getResources().getColor(R.color.deposit_legend);
                int bonusColor = legendColors[1] = activity.getResources().getColor(R.color.interest_legend);
                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);
                ArrayList pieChart = new ArrayList<>();
                String[] legends = {"Sum Assured", "Bonus"};
                // These percentages come from the calculation mode at two decimal places. Both are
                // zero when that mode found a zero maturity value.
                double sumAssuredPercent = holding.sumAssuredPercent.doubleValue();
                double bonusPercent = holding.bonusPercent.doubleValue();
                StringBuilder sumAssuredLegend = new StringBuilder();
                // legends[0] is replaced by the builder filled from the name, the text " - (" and
                // the percentage, followed by ")%". The same strings become the pie entry labels
                // and the legend texts in the percentage view.
                g1_2.appendLabel(sumAssuredLegend, legends[0], " - (", sumAssuredPercent);
                legends[0] = sumAssuredLegend.append(")%").toString();
                StringBuilder bonusLegend = new StringBuilder();
                g1_2.appendLabel(bonusLegend, legends[1], " - (", bonusPercent);
                legends[1] = bonusLegend.append(")%").toString();
                PieChartConfig pieChartConfig = new PieChartConfig();
                PieChartData pieChartData = new PieChartData();
                // The entry order here, sum assured then bonus, must match legendColors and the
                // slice styles added in the loop below.
                pieChartData.add(legends[0], sumAssuredPercent);
                pieChartData.add(legends[1], bonusPercent);
                // Adds exactly two slice styles in data order, so slice 0 takes legendColors[0]
                // and slice 1 takes legendColors[1].
                for (int slice = 0; slice < 2; slice++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = legendColors[slice];
                    pieSlice.showValues = false;
                    pieChartConfig.addSliceStyle(pieSlice);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.zoomButtonsVisible = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.showLegend = true;
                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = labelTextSize;
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.zoomEnabled = false;
                // The legends array is the first element of the pie list. onPostExecute reads
                // index 0 as String[], index 1 as PieChartData and index 2 as PieChartConfig, so
                // the order of additions matters.
                pieChart.add(legends);
                // The returned list becomes the holder for the line chart. onPostExecute expects
                // result index 0 to be the pie list and index 1 to be the line list, with the data
                // at 0 and the config at 1.
                ArrayList lineChart = TableViews.addPieChartAndNext(pieChart, pieChartData, pieChartConfig, result,
                        pieChart);
                ChartSeries premiumSeries = new ChartSeries("Premium");
                ChartSeries bonusSeries = new ChartSeries("Bonus");
                ChartSeries maturitySeries = new ChartSeries("Maturity");
                // Each series starts at the origin, so every line rises from zero before year 1.
                premiumSeries.add(0.0d, 0.0d);
                bonusSeries.add(0.0d, 0.0d);
                maturitySeries.add(0.0d, 0.0d);
                ArrayList yearlyRows = holding.yearlyRows;
                // One more than the number of years. With 20 yearly rows the points sit at x from
                // 0 to 20 and the axis runs to 21, which leaves room after the last point.
                int xAxisMax = yearlyRows.size() + 1;
                int size = yearlyRows.size();
                int point = 1;
                int index = 0;
                // For each year the premium and bonus series get the cumulative totals at x equal
                // to the year number. The maturity call returns the value that point takes for the
                // next year.
                while (index < size) {
                    Object item = yearlyRows.get(index);
                    index++;
                    Tranche tranche = (Tranche) item;
                    double x = point;
                    premiumSeries.add(x, DecimalParser.toDouble(tranche.totalPremium));
                    bonusSeries.add(x, DecimalParser.toDouble(tranche.totalBonus));
                    point = g1_2.addPoint(tranche.maturityValue, maturitySeries, x, point, 1);
                }
                // The series order, premium then bonus then maturity, must match the order in
                // which the styles are added below, or the colours would swap.
                LineChartData lineChartData = g1_2.lineChartData(premiumSeries, bonusSeries, maturitySeries);
                LineSeriesStyle premiumStyle = new LineSeriesStyle();
                premiumStyle.color = premiumColor;
                premiumStyle.lineWidth = 2.0f;
                LineSeriesStyle bonusStyle = new LineSeriesStyle();
                bonusStyle.color = bonusColor;
                bonusStyle.lineWidth = 2.0f;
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
                lineChartConfig.axisTitleTextSize = labelTextSize;
                lineChartConfig.labelsTextSize = labelTextSize;
                lineChartConfig.legendTextSize = labelTextSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5.0f;
                lineChartConfig.applyLabelSettings();
                lineChartConfig.yLabelsVerticalPadding = -1.0f;
                lineChartConfig.pointSize = 1.0f;
                lineChartConfig.zoomEnabled = false;
                // Added in the same order as the series in lineChartData, so each style lines up
                // with its series by position.
                lineChartConfig.addSeriesStyle(premiumStyle);
                lineChartConfig.addSeriesStyle(bonusStyle);
                lineChartConfig.addSeriesStyle(maturityStyle);
                // Fills the line list with the data and config and adds it to result, giving the
                // two-element layout that onPostExecute mode 1 reads.
                TableViews.addLineChart(lineChart, lineChartData, lineChartConfig, result, lineChart);
                return result;
            }

            case 2: {
                // yearly and monthly table rows
                Holding2[] holdings = (Holding2[]) params;
                ArrayList result = new ArrayList<>();
                BaseActivity activity = this.activity;
                Holding2 holding = holdings[0];
                // Colours are resolved here on the worker thread, and the TableRow and TextView
                // objects are created here too. They are attached to the activity's tables only in
                // onPostExecute.
                int reportHeaderColor = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
                int cellColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = activity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearlyTableRows = new ArrayList<>();
                // Row 0 of this header array holds the report title at [0][0], and row 1 holds the
                // column names. The column count is taken from row 1.
                String[][] yearlyHeaders = ReportBuilder.maturityYearlyHeadersC;
                int rowNumber = 1;
                String[] columnHeaders = yearlyHeaders[1];
                int columnCount = columnHeaders.length;
                int headerColumnCount = columnHeaders.length;
                // Builds two header rows. Row 0 is a single title cell spanning every column, and
                // row 1 holds one cell per column name.
                for (int headerRow = 0; headerRow < 2; headerRow++) {
                    TableRow tableRow = new TableRow(activity);
                    if (headerRow == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = headerColumnCount;
                        TextView textView = new TextView(activity);
                        textView.setLayoutParams(layoutParams);
                        // 17 is Gravity.CENTER; the data cells below use 5, which is
                        // Gravity.RIGHT.
                        textView.setGravity(17);
                        textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(reportHeaderColor);
                        textView.setPadding(16, 0, 16, 32);
                        textView.setText(yearlyHeaders[headerRow][0]);
                        tableRow.addView(textView);
                    } else {
                        // The loop body creates and styles a header cell. The advance expression
                        // receives that cell, the column name, the row, the column and a step of
                        // 1, and its return value becomes the next column.
                        TextView headerView;
                        for (int column = 0; column < headerColumnCount; column = g1_2.addCell(headerView,
                                yearlyHeaders[headerRow][column], tableRow, headerView, column, 1)) {
                            headerView = new TextView(activity);
                            headerView.setBackgroundResource(R.drawable.custom_table_header);
                            headerView.setGravity(17);
                            headerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerView.setTextColor(tableHeaderColor);
                        }
                    }
                    yearlyTableRows.add(tableRow);
                }
                ArrayList yearlyRows = holding.yearlyRows;
                int size = yearlyRows.size();
                int index = 0;
                while (index < size) {
                    Object item = yearlyRows.get(index);
                    index++;
                    Tranche tranche = (Tranche) item;
                    ViewGroup tableRow = new TableRow(activity);
                    // Rows alternate shading by rowNumber parity, so year 1 uses the odd row
                    // drawable and year 2 the even one.
                    int background = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    // Only columns 0 to 3 receive text: year number, year premium, year bonus and
                    // maturity value. Any further header columns get styled but empty cells.
                    for (int column = 0; column < columnCount; column++) {
                        TextView cellView = new TextView(activity);
                        cellView.setBackgroundResource(background);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellColor);
                        if (column == 0) {
                            cellView.setText(String.valueOf(rowNumber));
                        } else if (column == 1) {
                            cellView.setText(CurrencyFormatter.formatAmount(tranche.yearPremium));
                        } else if (column == 2) {
                            cellView.setText(CurrencyFormatter.formatAmount(tranche.yearBonus));
                        } else if (column == 3) {
                            cellView.setText(CurrencyFormatter.formatAmount(tranche.maturityValue));
                        }
                        tableRow.addView(cellView);
                    }
                    yearlyTableRows.add(tableRow);
                    rowNumber++;
                }
                // Shows the totals stored on the holding by the calculation rather than summing
                // the displayed rows.
                ViewGroup totalRow = new TableRow(activity);
                for (int column = 0; column < columnCount; column++) {
                    TextView footerView = new TextView(activity);
                    footerView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerView.setGravity(5);
                    footerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerView.setTextColor(footerColor);
                    if (column == 0) {
                        footerView.setText("Total");
                    } else if (column == 1) {
                        footerView.setText(CurrencyFormatter.formatAmount(holding.totalPremium));
                    } else if (column == 2) {
                        footerView.setText(CurrencyFormatter.formatAmount(holding.totalBonus));
                    } else if (column == 3) {
                        footerView.setText(CurrencyFormatter.formatAmount(holding.maturityAmount));
                    }
                    totalRow.addView(footerView);
                }
                yearlyTableRows.add(totalRow);
                // Yearly rows go in at result index 0 and monthly rows at index 1; onPostExecute
                // mode 2 relies on that order.
                result.add(yearlyTableRows);
                String[][] monthlyHeaders = ReportBuilder.maturityMonthlyHeadersC;
                // The monthly column count also comes from header row 1. It sets both the title
                // span and the number of cells per row.
                int monthlyColumnCount = monthlyHeaders[1].length;
                ArrayList monthlyTableRows = new ArrayList<>();
                TableRow titleRow = new TableRow(activity);
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthlyColumnCount;
                TextView titleView = new TextView(activity);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                // The title row reads "Monthly Report" in the report header colour, spanning all
                // monthly columns.
                TableViews.styleAndAddToRow(titleView, reportHeaderColor, "Monthly Report", titleRow, titleView);
                monthlyTableRows.add(titleRow);
                // A single empty cell adds a blank line between the title and the first year
                // block.
                ViewGroup spacerRow = new TableRow(activity);
                TextView spacerView = new TextView(activity);
                spacerView.setText("");
                spacerRow.addView(spacerView);
                monthlyTableRows.add(spacerRow);
                ArrayList monthlyRows = holding.monthlyRows;
                int monthCount = monthlyRows.size();
                // Starts true so the first month is preceded by a header. It is set back to true
                // at each year end, so every year block gets its own header.
                boolean showHeader = true;
                int monthInYear = 1;
                int year = 1;
                int month = 1;
                int monthIndex = 0;
                while (monthIndex < monthCount) {
                    Object item = monthlyRows.get(monthIndex);
                    monthIndex++;
                    MonthlyRow12 monthlyRow = (MonthlyRow12) item;
                    if (showHeader) {
                        for (int headerRow = 0; headerRow < 2; headerRow++) {
                            TableRow headerTableRow = new TableRow(activity);
                            if (headerRow == 0) {
                                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                                layoutParams.span = monthlyColumnCount;
                                TextView yearView = new TextView(activity);
                                yearView.setLayoutParams(layoutParams);
                                yearView.setBackgroundResource(R.drawable.custom_table_header);
                                yearView.setGravity(17);
                                yearView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearView.setTextColor(tableHeaderColor);
                                // The year header text is built from monthlyHeaders[0][0] and the
                                // current year number, so each block is labelled with its year.
                                TableViews.setNumberedText(new StringBuilder(), monthlyHeaders[headerRow][0], year,
                                        yearView);
                                headerTableRow.addView(yearView);
                            } else {
                                TextView headerView;
                                for (int column = 0; column < monthlyColumnCount; column = g1_2.addCell(headerView,
                                        monthlyHeaders[headerRow][column], headerTableRow, headerView, column, 1)) {
                                    headerView = new TextView(activity);
                                    headerView.setBackgroundResource(R.drawable.custom_table_header);
                                    headerView.setGravity(17);
                                    headerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerView.setTextColor(tableHeaderColor);
                                }
                            }
                            monthlyTableRows.add(headerTableRow);
                        }
                        showHeader = false;
                    }
                    ViewGroup monthRow = new TableRow(activity);
                    // Parity comes from monthInYear, so the shading restarts with the odd drawable
                    // at the start of each year.
                    int background = monthInYear % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < monthlyColumnCount; column++) {
                        TextView cellView = new TextView(activity);
                        cellView.setBackgroundResource(background);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellColor);
                        // As in the yearly table, only the first four columns receive text: month
                        // number, premium, bonus and maturity value.
                        if (column == 0) {
                            cellView.setText(String.valueOf(monthInYear));
                        } else if (column == 1) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.premium));
                        } else if (column == 2) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.bonus));
                        } else if (column == 3) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.maturityValue));
                        }
                        monthRow.addView(cellView);
                    }
                    monthlyTableRows.add(monthRow);
                    // a year ends after every 12th month and after the last month
                    if (month % 12 == 0 || month == monthCount) {
                        // The year-total row uses the last month's running values. By month 12,
                        // yearPremium holds the whole year's premium, for example 12 months of 500
                        // gives 6000, and yearBonus holds the bonus credited that month. The
                        // maturity cell repeats that month's running maturity value.
                        ViewGroup yearTotalRow = new TableRow(activity);
                        for (int column = 0; column < monthlyColumnCount; column++) {
                            TextView footerView = new TextView(activity);
                            footerView.setBackgroundResource(R.drawable.custom_table_footer);
                            footerView.setGravity(5);
                            footerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerView.setTextColor(footerColor);
                            if (column == 0) {
                                footerView.setText("Total");
                            } else if (column == 1) {
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.yearPremium));
                            } else if (column == 2) {
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.yearBonus));
                            } else if (column == 3) {
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.maturityValue));
                            }
                            yearTotalRow.addView(footerView);
                        }
                        monthlyTableRows.add(yearTotalRow);
                        // A blank row separates one year's block from the next year's header.
                        ViewGroup gapRow = new TableRow(activity);
                        TextView gapView = new TextView(activity);
                        gapView.setText("");
                        gapRow.addView(gapView);
                        monthlyTableRows.add(gapRow);
                        // Moves to the next year. monthInYear becomes 1 after the increment below,
                        // and showHeader makes the next month start a new header.
                        year++;
                        monthInYear = 0;
                        showHeader = true;
                    }
                    monthInYear++;
                    month++;
                }
                result.add(monthlyTableRows);
                return result;
            }

            default: {
                // premium, bonus and maturity calculation
                BigDecimal zero = BigDecimal.ZERO;
                Holding2[] holdings = (Holding2[]) params;
                ArrayList yearlyRows = new ArrayList<>();
                ArrayList monthlyRows = new ArrayList<>();
                Holding2 holding = holdings[0];
                // Age, sum assured and term are read from the holding and must be set by the
                // caller before the task runs.
                int age = holding.age;
                BigDecimal sumAssured = holding.sumAssured;
                int term = holding.term;
                // Each table row holds strings. Entry 0 is matched against the age, entry 2
                // against the term, and entry 3 is parsed as the rate.
                String[][] termTable = AgeRateTable.termTable;
                int length = termTable.length;
                int index = 0;
                // Stays zero when no table row matches, which makes the monthly premium zero while
                // the bonus and maturity are still calculated.
                BigDecimal rate = zero;
                // rate lookup by entry age and policy term
                while (true) {
                    // The search stops at the first row matching both age and term, so any later
                    // duplicate rows are ignored.
                    if (index >= length) {
                        break;
                    }
                    String[] entry = termTable[index];
                    String entryAge = entry[0];
                    String entryTerm = entry[2];
                    // Matching is by string equality with String.valueOf. An age of 30 matches the
                    // text 30, but text with a leading zero or spaces would not match.
                    if (entryAge.equals(String.valueOf(age)) && entryTerm.equals(String.valueOf(term))) {
                        rate = DecimalParser.parse(entry[3]);
                        break;
                    }
                    index++;
                }
                RoundingMode roundingMode = CommonValues.roundingMode;
                // Divides sum assured by AgeRateTable.midLimit at 8 decimal places and then
                // multiplies by the rate. For example, if the quotient is 100 and the rate is
                // 45.5, the monthly premium is 4550.
                BigDecimal monthlyPremium = sumAssured.divide(AgeRateTable.midLimit, 8, roundingMode).multiply(rate);
                // Calculated once and credited unchanged each year, so the bonus grows linearly
                // with the term rather than compounding.
                BigDecimal yearlyBonus = sumAssured.divide(AgeRateTable.stepLimit, 8, roundingMode).multiply(AgeRateTable.annualFee);
                // For entry age 30 and a 20 year term this is 50.
                int maturityAge = age + term;
                // Rows carry the age reached during each policy year, so year 1 shows the entry
                // age plus one.
                int currentAge = age + 1;
                BigDecimal totalPremium = zero;
                // Maturity starts at the sum assured and grows only when a bonus is credited.
                BigDecimal maturityValue = sumAssured;
                BigDecimal totalBonus = totalPremium;
                // Produces term yearly rows and term times 12 monthly rows. A term of 0 produces
                // no rows, leaves the totals at zero and leaves maturity equal to the sum assured.
                for (int year = 1; year <= term; year++) {
                    // Both year values reset each year; yearBonus stays zero until month 12 of
                    // that year.
                    BigDecimal yearPremium = zero;
                    BigDecimal yearBonus = yearPremium;
                    for (int month = 1; month <= 12; month++) {
                        yearPremium = yearPremium.add(monthlyPremium);
                        totalPremium = totalPremium.add(monthlyPremium);
                        BigDecimal monthBonus;
                        // bonus is credited in the last month of each year
                        if (month == 12) {
                            // With a yearly bonus of 5000, month 12 of year 3 raises totalBonus to
                            // 15000, and maturity becomes the sum assured plus 15000.
                            totalBonus = totalBonus.add(yearlyBonus);
                            yearBonus = yearlyBonus;
                            monthBonus = yearBonus;
                        } else {
                            monthBonus = zero;
                        }
                        // Adds zero in months 1 to 11, so maturity steps up only once a year.
                        maturityValue = maturityValue.add(monthBonus);
                        // Each monthly row keeps references to the current immutable values, so it
                        // records this month's state even though the running totals are reassigned
                        // afterwards.
                        MonthlyRow12 monthlyRow = new MonthlyRow12();
                        monthlyRow.age = 0;
                        BigDecimal initialAmount = BigDecimal.ZERO;
                        monthlyRow.age = currentAge;
                        monthlyRow.premium = monthlyPremium;
                        monthlyRow.yearPremium = yearPremium;
                        monthlyRow.totalPremium = totalPremium;
                        monthlyRow.bonus = monthBonus;
                        monthlyRow.yearBonus = yearBonus;
                        monthlyRow.totalBonus = totalBonus;
                        monthlyRow.maturityValue = maturityValue;
                        monthlyRows.add(monthlyRow);
                    }
                    // The yearly row records the same year-end values as the 12th monthly row of
                    // that year.
                    Tranche tranche = new Tranche();
                    tranche.age = 0;
                    BigDecimal initialAmount = BigDecimal.ZERO;
                    tranche.age = currentAge;
                    tranche.yearPremium = yearPremium;
                    tranche.totalPremium = totalPremium;
                    tranche.yearBonus = yearBonus;
                    tranche.totalBonus = totalBonus;
                    tranche.maturityValue = maturityValue;
                    yearlyRows.add(tranche);
                    // Advanced once per year after both the monthly and yearly rows for that year
                    // are written.
                    currentAge++;
                }
                BigDecimal sumAssuredPercent = zero;
                BigDecimal bonusPercent;
                // BigDecimal.divide throws ArithmeticException for a zero divisor, so both
                // percentages fall back to zero in that case.
                if (maturityValue.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode divideRounding = CommonValues.roundingMode;
                    // Example: a sum assured of 100000 and a maturity of 150000 give a ratio of
                    // 0.66666667, which times 100 is 66.666667. That rounds to 66.67 at two places
                    // under half-up rounding, and the bonus share of 50000 becomes 33.33.
                    BigDecimal ratio = sumAssured.divide(maturityValue, 8, divideRounding);
                    BigDecimal hundred = CommonValues.hundred;
                    BigDecimal percent = ratio.multiply(hundred);
                    RoundingMode defaultRounding = CommonValues.defaultRounding;
                    // The two shares are rounded separately, so their sum is not forced to equal
                    // exactly 100.
                    sumAssuredPercent = percent.setScale(2, defaultRounding);
                    bonusPercent = totalBonus.divide(maturityValue, 8, divideRounding).multiply(hundred).setScale(2, defaultRounding);
                } else {
                    bonusPercent = zero;
                }
                // Builds a five-point text from the calculated amounts. The
                // TableViews.appendAmounts calls write an amount, a text piece, a second amount
                // and a closing piece into the builder.
                StringBuilder description = new StringBuilder("(1) You need to pay Premium amount ");
                description.append(CurrencyFormatter.formatCurrency(monthlyPremium));
                description.append("  every month for ");
                description.append(String.valueOf(term));
                description.append(" years\n\n(2) You will be paying a total premium amount of ");
                description.append(CurrencyFormatter.formatCurrency(totalPremium));
                description.append(" during the policy term of ");
                description.append(String.valueOf(term));
                description.append(" years\n\n(3) You will be accumulating a total Bonus amount ");
                TableViews.appendAmounts(totalBonus, description, " during the policy term\n\n(4) If you survive till the end of the policy term, then you will get the Maturity amount ", maturityValue, ". This includes Sum Assured amount of ");
                TableViews.appendAmounts(sumAssured, description, " and the total Bonus of ", totalBonus, "\n\n(5) If you die during the policy term, then your nominees or legal heirs will receive the Sum Assured amount ");
                String descriptionText = description.append(CurrencyFormatter.formatCurrency(sumAssured))
                        .append(" and any Bonus accumulated till the day of your death").toString();
                // The results are written back onto the same holding. onPostExecute stores it as
                // activity.calculator, and the table, chart and HTML modes later read these fields
                // from it.
                holding.monthlyPremium = monthlyPremium;
                holding.totalPremium = totalPremium;
                holding.totalBonus = totalBonus;
                holding.maturityAmount = maturityValue;
                holding.maturityAge = maturityAge;
                holding.description = descriptionText;
                holding.sumAssuredPercent = sumAssuredPercent;
                holding.bonusPercent = bonusPercent;
                holding.yearlyRows = yearlyRows;
                holding.monthlyRows = monthlyRows;
                // Returns the same Holding2 that was passed in, now filled, for the default case
                // of onPostExecute.
                return holdings[0];
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Used only by the monthly row loop in mode 2.
        int position = 0;
        switch (this.mode) {
            case 0:
                // Receives the Uri list from mode 0, which holds zero, one or two files depending
                // on which saves succeeded, together with a fixed subject text.
                c5_2.shareReports(this.activity, "RPLI - Endowment Assurance (Gram Santosh) Calculator Reports", (ArrayList) obj);
                return;
            case 1: {
                ArrayList charts = (ArrayList) obj;
                RPLIEAActivity activity = this.activity;
                // Index 0 is the pie list: legends at 0, data at 1 and config at 2, in the order
                // mode 1 added them.
                ArrayList pieChart = (ArrayList) charts.get(0);
                String[] legends = (String[]) pieChart.get(0);
                ChartView pieChartView = i4_2.pieChartView(activity, (PieChartData) pieChart.get(1), (PieChartConfig) pieChart.get(2));
                // Inflated without a parent and then added to infoContentLayout, which takes the
                // layout parameters on addView.
                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_ea_graph_percentage, (ViewGroup) null);
                activity.infoContentLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(legends[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(legends[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieChartView);
                // Index 1 is the line list, with data at 0 and config at 1.
                ArrayList lineChart = (ArrayList) charts.get(1);
                ChartView lineChartView = i4_2.lineChartView(activity, (LineChartData) lineChart.get(0), (LineChartConfig) lineChart.get(1));
                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_ea_graph_growth, (ViewGroup) null);
                activity.infoContainer.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(lineChartView);
                // Replaces whatever graphLayout showed with infoContentLayout, which now holds the
                // percentage chart.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.infoContentLayout);
                // The chart chips become usable only once both chart views are attached.
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);
                return;
            }

            case 2: {
                ArrayList tables = (ArrayList) obj;
                RPLIEAActivity activity = this.activity;
                // Yearly rows go into reportTableA and monthly rows into reportTableB, in the
                // order they were built, so header, data and total rows stay in sequence.
                ArrayList yearlyTableRows = (ArrayList) tables.get(0);
                int yearlySize = yearlyTableRows.size();
                int index = 0;
                while (index < yearlySize) {
                    Object row = yearlyTableRows.get(index);
                    index++;
                    TableRow tableRow = (TableRow) row;
                    activity.reportTableA.addView(tableRow);
                }
                ArrayList monthlyTableRows = (ArrayList) tables.get(1);
                int monthlySize = monthlyTableRows.size();
                while (position < monthlySize) {
                    Object row = monthlyTableRows.get(position);
                    position++;
                    TableRow tableRow = (TableRow) row;
                    activity.reportTableB.addView(tableRow);
                }
                // Only the yearly table is placed in reportLayout, and the year chip is checked to
                // match.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTableA);
                activity.reportYearChip.setChecked(true);
                // The calculate, reset and report chip controls are enabled only once both tables
                // have their rows.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                return;
            }

            default: {
                // This is the holding filled in by the calculation. It is kept as
                // activity.calculator so the email listener and the follow-up tasks share it.
                Holding2 holding = (Holding2) obj;
                RPLIEAActivity activity = this.activity;
                activity.calculator = holding;
                // Inflated against resultsLayout without attaching, then added explicitly, so the
                // parent's layout parameters apply.
                View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_ea_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(resultsView);
                TextView premiumText = (TextView) resultsView.findViewById(R.id.textPremiumAmount);
                TextView totalPremiumText = (TextView) resultsView.findViewById(R.id.textTotalPremiumPaid);
                TextView bonusText = (TextView) resultsView.findViewById(R.id.textBonusEarned);
                TextView maturityText = (TextView) resultsView.findViewById(R.id.textMaturityBenefit);
                TextView maturityAgeText = (TextView) resultsView.findViewById(R.id.textMaturityAge);
                TextView descriptionText = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                Button button = (Button) resultsView.findViewById(R.id.buttonEmail);
                premiumText.setText(CurrencyFormatter.formatCurrency(activity.calculator.monthlyPremium));
                totalPremiumText.setText(CurrencyFormatter.formatCurrency(activity.calculator.totalPremium));
                bonusText.setText(CurrencyFormatter.formatCurrency(activity.calculator.totalBonus));
                maturityText.setText(CurrencyFormatter.formatCurrency(activity.calculator.maturityAmount));
                maturityAgeText.setText(activity.calculator.maturityAge + " years");
                descriptionText.setText(activity.calculator.description);
                // The email button gets a RplieaClickListener built with the activity and the code
                // 2.
                button.setOnClickListener(new RplieaClickListener(activity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // An AsyncTask instance can run only once, so fresh tasks are created. Each needs
                // its activity set before execute, and both get activity.calculator. With the
                // default serial executor the table task finishes before the chart task starts.
                RpliReportTask tablesTask = new RpliReportTask(2);
                tablesTask.activity = activity;
                tablesTask.execute(new Holding2[]{activity.calculator});
                RpliReportTask chartsTask = new RpliReportTask(1);
                chartsTask.activity = activity;
                chartsTask.execute(new Holding2[]{activity.calculator});
                return;
            }
        }
    }
}
