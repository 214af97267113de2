/*
 * Runs the ELSS calculator's work off the main thread, and the int mode picks one of four jobs in
 * both doInBackground and onPostExecute. Any mode other than 0, 1 or 2 compounds the deposit over
 * the term. It writes the totals, percentages and year and month rows into the Period it is given.
 * On the main thread it then shows the summary and starts a mode 2 and a mode 1 task on that same
 * Period. Mode 2 builds TableRows for the yearly and monthly tables, mode 1 builds pie and line
 * chart data, and mode 0 writes both reports as HTML cache files and shares their URIs. Every mode
 * reads only periods[0], and the activity field must be set before execute.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MFELSSActivity;

import app.model.FeeSchedule;
import app.model.Period;
import app.model.RateTable2;

import app.listeners.ElssClickListener;

import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.util.DecimalParser;

import tax.PeriodTotals;

import java.math.BigDecimal;
import java.util.ArrayList;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;

public final class ElssReportTask extends AsyncTask {

    /**
     * Chooses the job, and both callbacks switch on this same value, so the result each mode
     * returns must match what onPostExecute casts it to. Mode 0 returns a list of URIs, mode 1 a
     * list of two three-element lists, mode 2 a list of two row lists, and any other value returns
     * the Period itself.
     */
    public final int mode;
    /**
     * Assigned by the caller after construction and before execute. Every mode reads resources or
     * creates views with it, and onPostExecute writes into its layouts and widgets, so a null
     * value fails on first use.
     */
    public MFELSSActivity activity;

    /**
     * Only stores the mode; activity still has to be assigned before the task is run.
     */
    public ElssReportTask(int i) {
        mode = i;
    }

    /**
     * Builds the mode's result from periods[0] alone; any further array elements are ignored.
     * Modes 0, 1 and 2 read periodEntries, periodChildren and the periodAmount fields that the
     * default mode fills in, so they expect a default-mode run to have finished on the same
     * Period.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0: {
                Period[] periods = (Period[]) objects;
                MFELSSActivity activity = this.activity;
                ArrayList results = new ArrayList();
                // Yearly Report
                StringBuilder yearlyReport = new StringBuilder();
                // The yearly page has six columns: a 1-based year counter and five FeeSchedule
                // fields, each appended in its own string form with no currency formatting.
                final Period period = periods[0];
                ReportHtmlWriter.writeElssHeader(yearlyReport, "YEARLY");
                yearlyReport.append("<table border=\"1\" align=\"center\">");
                yearlyReport.append("<tr>");
                // Reads exactly the first six entries of yearlyReturnsHeaders so header and data
                // columns line up; the array must hold at least six.
                for (int i = 0; i < 6; i++) {
                    yearlyReport.append("<th>").append(ReportHtmlWriter.yearlyReturnsHeaders[i]).append("</th>");
                }
                yearlyReport.append("</tr>");
                ArrayList<FeeSchedule> entries = period.periodEntries;
                int year = 1;
                for (FeeSchedule fee : entries) {
                    yearlyReport.append("<tr>");
                    yearlyReport.append("<td align=\"right\">").append(year++).append("</td>");
                    yearlyReport.append("<td align=\"right\">").append(fee.setupFee).append("</td>");
                    yearlyReport.append("<td align=\"right\">").append(fee.monthlyFee).append("</td>");
                    yearlyReport.append("<td align=\"right\">").append(fee.lateFee).append("</td>");
                    yearlyReport.append("<td align=\"right\">").append(fee.annualFee).append("</td>");
                    yearlyReport.append("<td align=\"right\">").append(fee.transferFee).append("</td>");
                    yearlyReport.append("</tr>");
                }
                yearlyReport.append("</table>");
                ReportPages.appendFooter(yearlyReport);
                // Writes the page under a fixed cache file name. A null URI leaves this report
                // out, so the list shared in onPostExecute can hold zero, one or two URIs.
                Uri yearlyReportUri = CompatUtils.writeCacheFileAndGetUri(activity, "mf_elss_yearly_report.html", yearlyReport.toString());
                if (yearlyReportUri != null) {
                    results.add(yearlyReportUri);
                }
                // Monthly Report
                StringBuilder monthlyReport = new StringBuilder();
                final Period _period = periods[0];
                ReportHtmlWriter.writeElssHeader(monthlyReport, "MONTHLY");
                monthlyReport.append("<table border=\"1\" align=\"center\">");
                monthlyReport.append("<tr>");
                for (int i = 0; i < 6; i++) {
                    monthlyReport.append("<th>").append(ReportHtmlWriter.monthlyReturnsHeaders[i]).append("</th>");
                }
                monthlyReport.append("</tr>");
                ArrayList<RateTable2> rates = _period.periodChildren;
                // Total month count, used so the last year still gets its closing row even when it
                // has fewer than twelve months.
                int maxMonths = rates.size();
                int month = 1;
                int years = 1;
                // date counts months across the whole term and never resets, while month restarts
                // at 1 after each year break.
                int date = 1;
                for (RateTable2 rate : rates) {
                    monthlyReport.append("<tr>");
                    monthlyReport.append("<td align=\"right\">").append(month).append("</td>");
                    monthlyReport.append("<td align=\"right\">").append(rate.baseRate).append("</td>");
                    monthlyReport.append("<td align=\"right\">").append(rate.spread).append("</td>");
                    monthlyReport.append("<td align=\"right\">").append(rate.floorRate).append("</td>");
                    monthlyReport.append("<td align=\"right\">").append(rate.ceilingRate).append("</td>");
                    monthlyReport.append("<td align=\"right\">").append(rate.effectiveRate).append("</td>");
                    monthlyReport.append("</tr>");
                    // With 30 month rows, break rows follow dates 12, 24 and 30 and are labelled
                    // years 1, 2 and 3, so the month column runs 1–12, 1–12, 1–6. Setting month to
                    // 0 lets the increment below restart it at 1.
                    if (date % 12 == 0 || date == maxMonths) {
                        monthlyReport.append("<tr>");
                        monthlyReport.append("<td align=\"center\" colspan=\"6\">End of Year - ").append(years).append("</td>");
                        monthlyReport.append("</tr>");
                        years++;
                        month = 0;
                    }
                    month++;
                    date++;
                }
                monthlyReport.append("</table>");
                ReportPages.appendFooter(monthlyReport);
                Uri monthlyReportUri = CompatUtils.writeCacheFileAndGetUri(activity, "mf_elss_monthly_report.html", monthlyReport.toString());
                if (monthlyReportUri != null) {
                    results.add(monthlyReportUri);
                }
                // Yearly URI first, then monthly, whichever of them were written; onPostExecute
                // passes the list on whole.
                return results;
            }
            case 1: {
                Period[] periods = (Period[]) objects;
                ArrayList results = new ArrayList();
                MFELSSActivity activity = this.activity;
                final Period period = periods[0];
                // Colours and text size come from the activity's resources once and are shared by
                // both charts.
                int graphBackgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                int graphTitleColor = activity.getResources().getColor(R.color.graph_header_color);
                int graphLabelColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int gridColor = activity.getResources().getColor(R.color.table_border);
                // Deposit and returns colours, used by index for the two pie slices and the first
                // two line series.
                int[] seriesTextColors = {
                        activity.getResources().getColor(R.color.deposit_legend),
                        activity.getResources().getColor(R.color.interest_legend)
                };
                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);
                ArrayList pieChartInfo = new ArrayList();
                String[] labels = {"Deposit", "Returns"};
                // periodAmountH and periodAmountI are the deposit and returns percentages set by
                // the default mode; they size the slices and appear in the labels.
                double depositValue = period.periodAmountH.doubleValue();
                double returnsValue = period.periodAmountI.doubleValue();
                // With periodAmountH at 66.67 the first label reads "Deposit - 66.67%".
                labels[0] = new StringBuilder().append(labels[0]).append(" - ").append(depositValue).append("%").toString();
                labels[1] = new StringBuilder().append(labels[1]).append(" - ").append(returnsValue).append("%").toString();
                PieChartConfig pieConfig = new PieChartConfig();
                PieChartData pieData = new PieChartData();
                pieData.add(labels[0], depositValue);
                pieData.add(labels[1], returnsValue);
                // One slice renderer per data entry, added in the same order as the pieData.add
                // calls, so slice i takes seriesTextColors[i].
                for (int i = 0; i < 2; i++) {
                    PieSlice slice = new PieSlice();
                    slice.color = seriesTextColors[i];
                    slice.highlighted = false;
                    pieConfig.addSeriesRenderer(slice);
                }
                pieConfig.applyBackgroundColor = true;
                pieConfig.backgroundColor = graphBackgroundColor;
                pieConfig.zoomButtonsVisible = false;
                pieConfig.showLabels = true;
                pieConfig.showLegend = true;
                pieConfig.labelsColor = graphLabelColor;
                pieConfig.labelsTextSize = labelSize;
                pieConfig.legendTextSize = labelSize;
                // The slices start at 180 degrees.
                pieConfig.startAngle = 180.0F;
                pieConfig.fitLegend = true;
                TextView pieTitle = new TextView(activity);
                pieTitle.setBackgroundColor(graphBackgroundColor);
                pieTitle.setGravity(Gravity.CENTER);
                pieTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                pieTitle.setTextColor(graphTitleColor);
                pieTitle.setPadding(16, 16, 16, 16);
                pieTitle.setText("Returns Percentage");
                // The info list is ordered title, data, config. onPostExecute reads indexes 0, 1
                // and 2 with casts to those types, so changing the order breaks the casts.
                pieChartInfo.add(pieTitle);
                pieChartInfo.add(pieData);
                pieChartInfo.add(pieConfig);
                results.add(pieChartInfo);
                ArrayList lineChartInfo = new ArrayList();
                ChartSeries deposits = new ChartSeries("Deposit");
                ChartSeries interests = new ChartSeries("Returns");
                ChartSeries maturityAmounts = new ChartSeries("Maturity");
                // Each series starts at the origin, so every line begins at year 0 with a zero
                // amount.
                deposits.add(0.0, 0.0);
                interests.add(0.0, 0.0);
                maturityAmounts.add(0.0, 0.0);
                ArrayList<FeeSchedule> entries = period.periodEntries;
                // One more than the number of year rows. With 5 rows the points sit at x 0 to 5
                // and the axis max is 6, which leaves room after the last point.
                int maxYears = entries.size() + 1;
                int year = 1;
                for (FeeSchedule yearlyFee : entries) {
                    deposits.add(year, DecimalParser.toDouble(yearlyFee.lateFee));
                    interests.add(year, DecimalParser.toDouble(yearlyFee.annualFee));
                    maturityAmounts.add(year++, DecimalParser.toDouble(yearlyFee.transferFee));
                }
                LineChartData lineData = g1_2.lineChartData(deposits, interests, maturityAmounts);
                LineSeriesStyle style1 = new LineSeriesStyle();
                style1.color = seriesTextColors[0];
                style1.lineWidth = 2.0F;
                LineSeriesStyle style2 = new LineSeriesStyle();
                style2.color = seriesTextColors[1];
                style2.lineWidth = 2.0F;
                LineSeriesStyle style3 = new LineSeriesStyle();
                style3.color = maturityColor;
                style3.lineWidth = 2.0F;
                LineChartConfig lineConfig = new LineChartConfig();
                lineConfig.applyBackgroundColor = true;
                lineConfig.backgroundColor = graphBackgroundColor;
                lineConfig.marginsColor = graphBackgroundColor;
                lineConfig.axisTitleColor = graphLabelColor;
                lineConfig.axesColor = graphLabelColor;
                lineConfig.labelsColor = graphLabelColor;
                lineConfig.xLabelsColor = graphLabelColor;
                lineConfig.yLabelsColors[0] = graphLabelColor;
                lineConfig.setXAxisMax(maxYears, 0);
                lineConfig.panEnabled = true;
                lineConfig.zoomEnabled = true;
                lineConfig.setGridColor(gridColor);
                lineConfig.showGridX = false;
                lineConfig.showGridY = false;
                lineConfig.showCustomGridX = false;
                lineConfig.showCustomGridY = false;
                lineConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                lineConfig.chartTitleTextSize = labelSize;
                lineConfig.axisTitleTextSize = labelSize;
                lineConfig.labelsTextSize = labelSize;
                lineConfig.legendTextSize = labelSize;
                lineConfig.yLabelsAlign = Paint.Align.LEFT;
                lineConfig.yLabelsPadding = -5.0F;
                lineConfig.updateLabels();
                lineConfig.xLabelsPadding = -1.0F;
                lineConfig.labelsScale = 1.0F;
                lineConfig.fitLegend = true;
                // Styles are added in the same order the series were passed to g1_2.lineChartData: deposit,
                // returns, maturity. Reordering one list without the other mismatches colours and
                // lines.
                lineConfig.addSeriesRenderer(style1);
                lineConfig.addSeriesRenderer(style2);
                lineConfig.addSeriesRenderer(style3);
                TextView lineTitle = new TextView(activity);
                lineTitle.setBackgroundColor(graphBackgroundColor);
                lineTitle.setGravity(Gravity.CENTER);
                lineTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lineTitle.setTextColor(graphTitleColor);
                lineTitle.setPadding(16, 16, 16, 16);
                lineTitle.setText("Growth Trend");
                lineChartInfo.add(lineTitle);
                lineChartInfo.add(lineData);
                lineChartInfo.add(lineConfig);
                // results holds the pie info at index 0 and the line info at index 1, the order in
                // which onPostExecute reads them.
                results.add(lineChartInfo);
                return results;
            }
            case 2: {
                Period[] periods = (Period[]) objects;
                ArrayList results = new ArrayList();
                MFELSSActivity activity = this.activity;
                final Period period = periods[0];
                // Text colours are fetched once and applied to every header, cell and footer
                // below.
                int reportHeaderTextColor = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                int tableCellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int tableFooterTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
                // Creating Year Table
                ArrayList yearRows = new ArrayList();
                String[][] allYearHeaders = TableHeaders.returnsYearlyHeaders;
                // Also reused by each monthly sub-table, whose header likewise has two rows.
                int HEADER_ROWS = 2;
                // Both counts equal the second header row's length. Row 0 is a single title cell
                // whose span stretches it over all of those columns.
                int HEADER_ROW2_COLUMNS = allYearHeaders[1].length;
                int COLUMNS = allYearHeaders[1].length;
                for (int r = 0; r < HEADER_ROWS; r++) {
                    TableRow tableRow = new TableRow(activity);
                    if (r == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = HEADER_ROW2_COLUMNS;
                        TextView textView = new TextView(activity);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(reportHeaderTextColor);
                        textView.setPadding(16, 0, 16, 32);
                        textView.setText(allYearHeaders[r][0]);
                        tableRow.addView(textView);
                    } else {
                        for (int c = 0; c < HEADER_ROW2_COLUMNS; c++) {
                            TextView textView = new TextView(activity);
                            textView.setBackgroundResource(R.drawable.custom_table_header);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(tableHeaderTextColor);
                            textView.setText(allYearHeaders[r][c]);
                            tableRow.addView(textView);
                        }
                    }
                    yearRows.add(tableRow);
                }
                ArrayList<FeeSchedule> entries = period.periodEntries;
                // Creating Rows
                int pos = 1;
                for (FeeSchedule entry : entries) {
                    TableRow tableRow = new TableRow(activity);
                    // The parity of the 1-based row number picks the stripe, so the first data row
                    // uses the odd background.
                    int rowBackground = (pos % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int c = 0; c < COLUMNS; c++) {
                        TextView textView = new TextView(activity);
                        textView.setBackgroundResource(rowBackground);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(tableCellTextColor);
                        // Only columns 0 to 3 get text: the year number, then setupFee, monthlyFee
                        // and transferFee through CurrencyFormatter.formatCurrency. Any header
                        // columns beyond four would get empty cells.
                        switch (c) {
                            case 0: {
                                textView.setText(String.valueOf(pos));
                                break;
                            }
                            case 1: {
                                textView.setText(CurrencyFormatter.formatCurrency(entry.setupFee));
                                break;
                            }
                            case 2: {
                                textView.setText(CurrencyFormatter.formatCurrency(entry.monthlyFee));
                                break;
                            }
                            case 3: {
                                textView.setText(CurrencyFormatter.formatCurrency(entry.transferFee));
                                break;
                            }
                        }
                        tableRow.addView(textView);
                    }
                    yearRows.add(tableRow);
                    pos++;
                }
                // Adding Grand Total Footer
                TableRow tableRow = new TableRow(activity);
                for (int c = 0; c < COLUMNS; c++) {
                    TextView textView = new TextView(activity);
                    textView.setBackgroundResource(R.drawable.custom_table_footer);
                    textView.setGravity(Gravity.RIGHT);
                    textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(tableFooterTextColor);
                    switch (c) {
                        case 0: {
                            textView.setText("Total");
                            break;
                        }
                        case 1: {
                            textView.setText(CurrencyFormatter.formatCurrency(period.periodAmountF));
                            break;
                        }
                        case 2: {
                            textView.setText(CurrencyFormatter.formatCurrency(period.periodAmountG));
                            break;
                        }
                        case 3: {
                            textView.setText(CurrencyFormatter.formatCurrency(period.periodAmountE));
                            break;
                        }
                    }
                    tableRow.addView(textView);
                }
                yearRows.add(tableRow);
                // The yearly rows go in at index 0, and the monthly rows are added at index 1 at
                // the end.
                results.add(yearRows);
                // Creating Month Table
                String[][] allMonthHeaders = TableHeaders.returnsMonthlyHeaders;
                // COLUMNS is reassigned to the monthly header width; the banner span and every
                // monthly loop below use this value.
                COLUMNS = allMonthHeaders[1].length;
                ArrayList monthRows = new ArrayList();
                // Adding Banner Header
                tableRow = new TableRow(activity);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                layoutParams.span = COLUMNS;
                TextView textView = new TextView(activity);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView.setTextColor(reportHeaderTextColor);
                textView.setText("Monthly Report");
                tableRow.addView(textView);
                monthRows.add(tableRow);
                // Adding Blank Row
                tableRow = new TableRow(activity);
                textView = new TextView(activity);
                textView.setText("");
                tableRow.addView(textView);
                monthRows.add(tableRow);
                // Creating Year1 Sub Table
                ArrayList<RateTable2> rates = period.periodChildren;
                int maxMonths = rates.size();
                int years = 1;
                int month = 1;
                int date = 1;
                // Starts true so the first year gets a header before its first row, and it is set
                // again after each yearly footer so every year is its own sub-table.
                boolean newTable = true;
                for (RateTable2 rate : rates) {
                    // Creating Table Header
                    if (newTable) {
                        for (int r = 0; r < HEADER_ROWS; r++) {
                            tableRow = new TableRow(activity);
                            if (r == 0) {
                                layoutParams = new TableRow.LayoutParams();
                                layoutParams.span = COLUMNS;
                                textView = new TextView(activity);
                                textView.setLayoutParams(layoutParams);
                                textView.setBackgroundResource(R.drawable.custom_table_header);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView.setTextColor(tableHeaderTextColor);
                                // The sub-table title combines allMonthHeaders[0][0] with the
                                // current year number through TableViews.setTextWithValue.
                                TableViews.setTextWithValue(new StringBuilder(), allMonthHeaders[r][0], years, textView);
                                tableRow.addView(textView);
                            } else {
                                for (int c = 0; c < COLUMNS; c++) {
                                    textView = new TextView(activity);
                                    textView.setBackgroundResource(R.drawable.custom_table_header);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView.setTextColor(tableHeaderTextColor);
                                    textView.setText(allMonthHeaders[r][c]);
                                    tableRow.addView(textView);
                                }
                            }
                            monthRows.add(tableRow);
                        }
                        newTable = false;
                    }
                    // Creating Rows
                    tableRow = new TableRow(activity);
                    // month restarts at 1 each year, so every sub-table's striping begins with the
                    // odd background.
                    int rowBackground = (month % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int c = 0; c < COLUMNS; c++) {
                        textView = new TextView(activity);
                        textView.setBackgroundResource(rowBackground);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(tableCellTextColor);
                        // Cells show month, spread, baseRate and effectiveRate, which is a
                        // different field order from the HTML monthly report.
                        switch (c) {
                            case 0: {
                                textView.setText(String.valueOf(month));
                                break;
                            }
                            case 1: {
                                textView.setText(CurrencyFormatter.formatCurrency(rate.spread));
                                break;
                            }
                            case 2: {
                                textView.setText(CurrencyFormatter.formatCurrency(rate.baseRate));
                                break;
                            }
                            case 3: {
                                textView.setText(CurrencyFormatter.formatCurrency(rate.effectiveRate));
                                break;
                            }
                        }
                        tableRow.addView(textView);
                    }
                    monthRows.add(tableRow);
                    // Adding Yearly Total Footer
                    if (date % 12 == 0 || date == maxMonths) {
                        tableRow = new TableRow(activity);
                        for (int c = 0; c < COLUMNS; c++) {
                            textView = new TextView(activity);
                            textView.setBackgroundResource(R.drawable.custom_table_footer);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(tableFooterTextColor);
                            // The footer figures come from the year's last RateTable2, namely its
                            // markup, discountRate and effectiveRate, not from sums computed here.
                            switch (c) {
                                case 0: {
                                    textView.setText("Total");
                                    break;
                                }
                                case 1: {
                                    textView.setText(CurrencyFormatter.formatCurrency(rate.markup));
                                    break;
                                }
                                case 2: {
                                    textView.setText(CurrencyFormatter.formatCurrency(rate.discountRate));
                                    break;
                                }
                                case 3: {
                                    textView.setText(CurrencyFormatter.formatCurrency(rate.effectiveRate));
                                    break;
                                }
                            }
                            tableRow.addView(textView);
                        }
                        monthRows.add(tableRow);
                        // Adding Blank Row
                        tableRow = new TableRow(activity);
                        textView = new TextView(activity);
                        textView.setText("");
                        tableRow.addView(textView);
                        monthRows.add(tableRow);
                        years++;
                        // Resetting month and setting newTable makes the next iteration open a
                        // fresh sub-table with a header and month 1.
                        month = 0;
                        newTable = true;
                    }
                    month++;
                    date++;
                }
                results.add(monthRows);
                return results;
            }
            default: {
                Period[] periods = (Period[]) objects;
                // Every BigDecimal field starts at zero and both row lists start empty, so the add
                // and multiply calls below never meet null.
                PeriodTotals totals = new PeriodTotals();
                BigDecimal zero = BigDecimal.ZERO;
                totals.principalAccrued = zero;
                totals.startMonth = 0;
                totals.endMonth = 0;
                totals.interestAccrued = zero;
                totals.openingBalance = zero;
                totals.yearInterest = zero;
                totals.paymentTotal = zero;
                totals.yearRows = new ArrayList<>();
                totals.monthRows = new ArrayList<>();
                totals.monthCount = 0;
                totals.yearCount = 0;
                totals.monthPayment = zero;
                totals.yearPrincipalSum = zero;
                totals.monthPrincipal = zero;
                totals.monthInterest = zero;
                totals.pendingInterest = zero;
                totals.pendingPrincipal = zero;
                Period period = periods[0];
                // Updating Base Values
                totals.principalAccrued = period.periodStart;
                // Used as a percentage: it is divided by CommonValues.hundred below to get the
                // rate.
                BigDecimal annualInterest = period.periodEnd;
                totals.startMonth = period.periodCount;
                totals.endMonth = period.periodIndex;
                // Falling back to a term of 3 years
                if (totals.startMonth == 0) {
                    totals.startMonth = 3;
                    // endMonth is forced to 0 so the fallback value 3 is split as full years.
                    totals.endMonth = 0;
                }
                // Splitting the term into full years and remaining months
                if (totals.endMonth == 0) {
                    // monthCount is the number of twelve-month loops below and yearCount the
                    // number of leftover months. Here the whole count becomes full years.
                    totals.monthCount = totals.startMonth;
                    totals.yearCount = 0;
                } else if (totals.endMonth == 1) {
                    // With endMonth 1 the count is split into full years and leftover months: 30
                    // gives monthCount 2 and yearCount 6. Any other endMonth leaves both at 0, so
                    // no loops run and the deposit and returns shares come out at 100.00 and 0.00.
                    totals.monthCount = totals.startMonth / 12;
                    totals.yearCount = totals.startMonth % 12;
                }
                // Monthly rate from the annual percentage
                // pendingPrincipal holds the monthly rate and openingBalance the deposit; pendingInterest
                // gathers the interest that closeYear credits at month 12.
                totals.pendingPrincipal = (annualInterest.divide(CommonValues.hundred, 8, CommonValues.roundingMode)).
                        divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);
                // All four fields start at the principal. interestAccrued is the balance that each
                // month's amount is computed from.
                BigDecimal principal = totals.principalAccrued;
                totals.monthPrincipal = principal;
                totals.monthPayment = principal;
                totals.openingBalance = principal;
                totals.interestAccrued = principal;
                // Processing Full Years
                for (int year = 1; year <= totals.monthCount; year++) {
                    for (int month = 1; month <= 12; month++) {
                        // Calculate Interest for the Current Month
                        totals.monthInterest = totals.interestAccrued.multiply(totals.pendingPrincipal);
                        totals.pendingInterest = totals.pendingInterest.add(totals.monthInterest);
                        totals.closeYear(month);
                        totals.addMonthRow();
                    }
                    totals.addYearRow();
                }
                // Processing Remaining Months of Last Year (If Any)
                for (int month = 1; month <= totals.yearCount; month++) {
                    // Calculate Interest for the Current Month
                    totals.monthInterest = totals.interestAccrued.multiply(totals.pendingPrincipal);
                    totals.pendingInterest = totals.pendingInterest.add(totals.monthInterest);
                    // Checking if last Month
                    if (month == totals.yearCount) {
                        // The leftover months stop before month 12, so their gathered interest is
                        // credited here at the final leftover month. It is added to
                        // yearPrincipalSum, yearInterest and the balance, then cleared so nothing
                        // carries over.
                        totals.yearPrincipalSum = totals.yearPrincipalSum.add(totals.pendingInterest);
                        totals.yearInterest = totals.yearInterest.add(totals.pendingInterest);
                        totals.interestAccrued = totals.interestAccrued.add(totals.pendingInterest);
                        totals.pendingInterest = BigDecimal.ZERO;
                    } else {
                        // Earlier leftover months go through closeYear with month numbers below
                        // yearCount.
                        totals.closeYear(month);
                    }
                    totals.addMonthRow();
                }
                // Last Year Processed
                if (totals.yearCount != 0) {
                    // A year row for the leftover months is added only when there are some; full
                    // years already added theirs inside the loop.
                    totals.addYearRow();
                }
                // Percentage shares of deposits and returns in the maturity amount
                totals.paymentTotal = (totals.openingBalance.divide(totals.interestAccrued, 8, CommonValues.roundingMode)).multiply(CommonValues.hundred);
                // Deposits as a share of the maturity amount, rounded to two places. For example,
                // 100000 deposited and 150000 at maturity give about 66.67. interestAccrued must
                // be non-zero, since BigDecimal.divide throws ArithmeticException on a zero
                // divisor.
                totals.paymentTotal = totals.paymentTotal.setScale(2, CommonValues.defaultRounding);
                // The returns share of the maturity amount is yearInterest over interestAccrued
                // times 100, rounded to two places. For example, 50000 of interest on a 150000
                // balance gives 33.33. Mode 1 labels and sizes the pie from this value and
                // paymentTotal.
                BigDecimal monthlyInterest = (totals.yearInterest.divide(totals.interestAccrued, 8, CommonValues.roundingMode)).
                        multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                // Setting Values in Period
                period.periodAmountE = totals.interestAccrued;
                period.periodAmountF = totals.openingBalance;
                period.periodAmountG = totals.yearInterest;
                period.periodAmountH = totals.paymentTotal;
                period.periodAmountI = monthlyInterest;
                period.periodEntries = totals.yearRows;
                period.periodChildren = totals.monthRows;
                return periods[0];
            }
        }
    }

    /**
     * Runs on the main thread with the result of the matching mode. Each cast assumes the shape
     * that doInBackground built for that mode.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                ArrayList results = (ArrayList) result;
                // Passes the URI list and a title to c5_2.shareReports. The list can be empty when
                // neither file was written.
                c5_2.shareReports(activity, "ELSS Calculator Reports", results);
                break;
            }
            case 1: {
                ArrayList results = (ArrayList) result;
                MFELSSActivity activity = this.activity;
                // Initializing PieChart Config
                ArrayList pieChartInfo = (ArrayList) results.get(0);
                TextView pieTitle = (TextView) pieChartInfo.get(0);
                ChartView pieView = i4_2.pieChartView(activity, (PieChartData) pieChartInfo.get(1), (PieChartConfig) pieChartInfo.get(2));
                activity.percentageChartLayout.addView(pieTitle);
                activity.percentageChartLayout.addView(pieView);
                // Initializing LineChart Config
                ArrayList lineChartInfo = (ArrayList) results.get(1);
                TextView lineTitle = (TextView) lineChartInfo.get(0);
                ChartView lineView = i4_2.lineChartView(activity, (LineChartData) lineChartInfo.get(1), (LineChartConfig) lineChartInfo.get(2));
                activity.growthChartLayout.addView(lineTitle);
                activity.growthChartLayout.addView(lineView);
                // Displaying
                activity.graphLayout.addView(activity.percentageChartLayout);
                activity.percentageGraphRadio.setEnabled(true);
                activity.growthGraphRadio.setEnabled(true);
                break;
            }
            case 2: {
                ArrayList results = (ArrayList) result;
                MFELSSActivity activity = this.activity;
                // Adding Year Rows
                ArrayList<TableRow> tableRows = (ArrayList<TableRow>) results.get(0);
                // Rows are added in the order they were built: title, headers, data rows, then the
                // total.
                for (TableRow tableRow : tableRows) {
                    activity.yearTable.addView(tableRow);
                }
                // Adding Month Rows
                tableRows = (ArrayList<TableRow>) results.get(1);
                for (TableRow tableRow : tableRows) {
                    activity.monthTable.addView(tableRow);
                }
                // Displaying
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearTable);
                activity.yearReportRadio.setChecked(true);
                // The calculate, reset and report radio controls are re-enabled only after both
                // tables are filled.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearReportRadio.setEnabled(true);
                activity.monthReportRadio.setEnabled(true);
                break;
            }
            default: {
                Period returnedPeriod = (Period) result;
                MFELSSActivity activity = this.activity;
                // The computed Period is stored on the activity, and the follow-up tasks below are
                // given this same object.
                activity.calculator = returnedPeriod;
                // Loading Interface
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with attachToRoot false and then added explicitly, so resultsLayout
                // supplies the layout params and the view is added once.
                View layoutView = inflater.inflate(R.layout.layout_mf_elss_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(layoutView);
                // Getting Widgets
                TextView maturityAmount = layoutView.findViewById(R.id.textMaturityAmount);
                TextView totalDeposits = layoutView.findViewById(R.id.textTotalDeposits);
                TextView totalReturns = layoutView.findViewById(R.id.textTotalReturns);
                Button buttonEmail = layoutView.findViewById(R.id.buttonEmail);
                // Updating Values
                maturityAmount.setText(CurrencyFormatter.formatAmountValue(activity.calculator.periodAmountE));
                totalDeposits.setText(CurrencyFormatter.formatAmountValue(activity.calculator.periodAmountF));
                totalReturns.setText(CurrencyFormatter.formatAmountValue(activity.calculator.periodAmountG));
                // Adding Listeners
                buttonEmail.setOnClickListener(new ElssClickListener(activity, 2));
                // Loading Ad
                AdView aboveListMPU = layoutView.findViewById(R.id.adViewMediumRect);
                i4_2.loadBanner(aboveListMPU);
                // Initializing Table Thread
                ElssReportTask elssReportTask = new ElssReportTask(2);
                elssReportTask.activity = activity;
                elssReportTask.execute(new Period[]{activity.calculator});
                // Initializing Graph Thread
                elssReportTask = new ElssReportTask(1);
                elssReportTask.activity = activity;
                elssReportTask.execute(new Period[]{activity.calculator});
                break;
            }
        }
    }
}
