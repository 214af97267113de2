/*
 * Runs one of four jobs for the Post Office NSC calculator screen off the UI thread, chosen by the
 * kind passed to the constructor. Any kind other than 0, 1 or 2 computes the maturity schedule
 * into the Portfolio2; 2 builds yearly and monthly TableRows; 1 builds a pie chart and a line
 * chart; 0 writes the schedule as two HTML files. doInBackground produces a result for each kind,
 * and onPostExecute hands that result to the PONSCActivity held in the public activity field on
 * the UI thread, so that field must be set before execute. The calculation must run first: its
 * onPostExecute stores the portfolio as calculatorModel and starts the table and chart tasks,
 * which, like the HTML export, read the monthly and yearly breakdown lists the calculation filled.
 */
package app.report3;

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
import com.rennorix.financeindia.ui.PONSCActivity;

import app.model.Portfolio2;
import app.model.Breakdown3;
import app.model.Margin;

import app.listeners.PonscClickListener;

import app.report.ReportPages;
import app.report2.TableViews;
import app.report2.ReportBuilder;
import app.finance.CommonValues;
import app.report.file.CompatUtils;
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


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Raw AsyncTask: the params are a Portfolio2 array of which only element 0 is read, and the result
 * type depends on kind. Each onPostExecute branch therefore casts obj to whatever the matching
 * doInBackground branch returned, and the two switches must keep the same case numbers.
 */
public final class PonscReportTask extends AsyncTask {
    /**
     * Every kind uses this activity for resources, view context and, in onPostExecute, the target
     * views. It is not passed through execute, so the caller assigns it after construction and
     * before execute, as the default branch of onPostExecute does for the tasks it starts.
     */
    public PONSCActivity activity;

    /**
     * Selects the branch in all three callbacks: 0 exports HTML, 1 builds charts, 2 builds tables,
     * and any other value runs the calculation.
     */
    public final int kind;

    public PonscReportTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.kind) {
            case 0: {
                // Only portfolios[0] is used, and its yearlyBreakdown and monthlyBreakdown must
                // already hold the Margin and Breakdown3 rows from the calculation branch, or the
                // casts and size calls below fail.
                Portfolio2[] portfolios = (Portfolio2[]) objArr;
                PONSCActivity activity = this.activity;

                // Collects the Uris of the files that were saved. A save that returns null is left
                // out, so the list can end up with zero, one or two entries.
                ArrayList reportUris = new ArrayList();
                StringBuilder sb = new StringBuilder();
                Portfolio2 portfolio = portfolios[0];
                ReportPages.appendNscPageStart(sb, "YEARLY");
                sb.append("<table border=\"1\" align=\"center\">");

                sb.append("<tr>");
                // Six header cells, one for each of the six td cells written per data row below,
                // so the header array needs at least six entries.
                for (int column = 0; column < 6; column++) {
                    sb.append("<th>" + ReportPages.yearlyDepositHeaders[column] + "</th>");
                }
                sb.append("</tr>");

                ArrayList yearlyRows = portfolio.yearlyBreakdown;
                int size = yearlyRows.size();
                // Row numbers start at 1, one per yearly Margin, and match the year numbers used
                // on screen.
                int rowNumber = 1;
                int index = 0;
                while (index < size) {
                    Object obj = yearlyRows.get(index);
                    index++;
                    Margin margin = (Margin) obj;
                    // Values are concatenated directly, so each BigDecimal appears in its own
                    // toString form and scale, not through CurrencyFormatter as in the on-screen
                    // tables.
                    sb.append("<tr>").append("<td align=\"right\">" + rowNumber + "</td>").append("<td align=\"right\">" + margin.deposit + "</td>").append("<td align=\"right\">" + margin.interest + "</td>").append("<td align=\"right\">" + margin.totalDeposit + "</td>").append("<td align=\"right\">" + margin.totalInterest + "</td>").append("<td align=\"right\">" + margin.balance + "</td>").append("</tr>");
                    rowNumber++;
                }
                sb.append("</table>");
                ReportPages.appendPageEnd(sb);
                Uri yearlyUri = CompatUtils.saveHtmlReport(activity, "po_nsc_yearly_report.html", sb.toString());
                // A null Uri is skipped rather than shared.
                if (yearlyUri != null) {
                    reportUris.add(yearlyUri);
                }
                StringBuilder sb2 = new StringBuilder();
                Portfolio2 portfolio2 = portfolios[0];
                ReportPages.appendNscPageStart(sb2, "MONTHLY");
                sb2.append("<table border=\"1\" align=\"center\">");

                sb2.append("<tr>");
                // The monthly page uses its own header array, also read for six columns.
                for (int column = 0; column < 6; column++) {
                    sb2.append("<th>" + ReportPages.monthlyDepositHeaders[column] + "</th>");
                }
                sb2.append("</tr>");

                ArrayList monthlyRows = portfolio2.monthlyBreakdown;
                int size2 = monthlyRows.size();
                int monthIndex = 0;
                // yearNumber labels the closing row of each year, monthRow numbers months within
                // the current year, and monthCount counts all rows from 1.
                int yearNumber = 1;
                int monthRow = 1;
                int monthCount = 1;
                while (monthIndex < size2) {
                    Breakdown3 breakdown = (Breakdown3) monthlyRows.get(monthIndex);
                    monthIndex++;
                    sb2.append("<tr>");
                    sb2.append("<td align=\"right\">" + monthRow + "</td>");
                    sb2.append("<td align=\"right\">" + breakdown.deposit + "</td>");
                    sb2.append("<td align=\"right\">" + breakdown.interest + "</td>");
                    sb2.append("<td align=\"right\">" + breakdown.totalDeposit + "</td>");
                    sb2.append("<td align=\"right\">" + breakdown.totalInterest + "</td>");
                    sb2.append("<td align=\"right\">" + breakdown.balance + "</td>");
                    sb2.append("</tr>");
                    // A year closes after every twelfth row and also after the last row, so a list
                    // whose length is not a multiple of 12 still gets a closing row. Example: 30
                    // rows give End of Year - 1 after row 12, End of Year - 2 after row 24 and End
                    // of Year - 3 after row 30.
                    if (monthCount % 12 == 0 || monthCount == size2) {
                        sb2.append("<tr>");
                        sb2.append("<td align=\"center\" colspan=\"6\">End of Year - " + yearNumber + "</td>");
                        sb2.append("</tr>");
                        yearNumber++;
                        // Set to 0 so that the increment just below restarts the numbering at 1
                        // for the next year.
                        monthRow = 0;
                    }
                    monthRow++;
                    monthCount++;
                }
                sb2.append("</table>");
                ReportPages.appendPageEnd(sb2);
                Uri monthlyUri = CompatUtils.saveHtmlReport(activity, "po_nsc_monthly_report.html", sb2.toString());
                if (monthlyUri != null) {
                    reportUris.add(monthlyUri);
                }
                // The kind 0 branch of onPostExecute shares this list.
                return reportUris;
            }
            case 1: {
                Portfolio2[] portfolios = (Portfolio2[]) objArr;
                ArrayList<Object> charts = new ArrayList<>();
                PONSCActivity activity = this.activity;
                Portfolio2 portfolio = portfolios[0];
                // Colours and text size are read from resources here, so the chart configs carry
                // concrete values when they reach the UI thread.
                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                int headerColor = activity.getResources().getColor(R.color.graph_header_color);
                int labelColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = activity.getResources().getColor(R.color.table_border);
                // Indexes 0 and 1 colour the Deposit and Interest slices and lines, and index 2
                // colours only the Maturity line.
                int[] legendColors = {activity.getResources().getColor(R.color.deposit_legend), activity.getResources().getColor(R.color.interest_legend), activity.getResources().getColor(R.color.maturity_legend)};
                ArrayList pieItems = new ArrayList();
                String[] labels = {"Deposit", "Interest"};
                // The calculation branch stores these percentages at scale 2. They become both the
                // slice values and the numbers shown in the labels.
                double depositPercent = portfolio.depositPercent.doubleValue();
                double interestPercent = portfolio.interestPercent.doubleValue();
                StringBuilder sb = new StringBuilder();
                // The Deposit label is built in sb, ends with '%' and replaces labels[0].
                // labels[0] is then the slice name passed to pieChartData, so the legend shows the
                // percentage.
                g1_2.appendLabel(sb, labels[0], " - ", depositPercent);
                sb.append("%");
                labels[0] = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                g1_2.appendLabel(sb2, labels[1], " - ", interestPercent);
                sb2.append("%");
                labels[1] = sb2.toString();
                PieChartConfig pieChartConfig = new PieChartConfig();
                PieChartData pieChartData = new PieChartData();
                pieChartData.add(labels[0], depositPercent);
                pieChartData.add(labels[1], interestPercent);
                // One PieSlice per data entry, added in the same order as the two add calls, so
                // slice i takes legendColors[i].
                for (int slice = 0; slice < 2; slice++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = legendColors[slice];
                    pieSlice.highlighted = false;
                    pieChartConfig.addRenderer(pieSlice);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.zoomEnabled = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.showLegend = true;
                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = labelSize;
                pieChartConfig.legendTextSize = labelSize;
                // startAngle 180 starts the first slice on the left side instead of the default
                // position.
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.fitLegend = true;
                // The title view is created here but attached to the activity only in
                // onPostExecute.
                TextView textView = new TextView(activity);
                textView.setBackgroundColor(backgroundColor);
                // 17 is Gravity.CENTER.
                textView.setGravity(17);
                textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView.setTextColor(headerColor);
                textView.setPadding(16, 16, 16, 16);
                textView.setText("Returns Percentage");
                // Order matters: onPostExecute reads index 0 as the title TextView, index 1 as
                // PieChartData and index 2 as PieChartConfig.
                pieItems.add(textView);
                pieItems.add(pieChartData);
                pieItems.add(pieChartConfig);
                // charts holds the pie group at index 0 and the line group at index 1.
                charts.add(pieItems);
                ArrayList lineItems = new ArrayList();
                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries maturitySeries = new ChartSeries("Maturity");
                // Every series starts at the origin, so the chart shows year 0 with zero amounts
                // before the first yearly point.
                depositSeries.add(0.0d, 0.0d);
                interestSeries.add(0.0d, 0.0d);
                maturitySeries.add(0.0d, 0.0d);
                ArrayList yearlyRows = portfolio.yearlyBreakdown;
                // One x label per year plus one for the year-0 point. Example: 10 yearly rows give
                // 11 labels for x = 0 to 10.
                int xLabelCount = yearlyRows.size() + 1;
                int size = yearlyRows.size();
                int year = 1;
                int index = 0;
                while (index < size) {
                    Margin margin = (Margin) yearlyRows.get(index);
                    index++;
                    // x is the 1-based year of the row, because year starts at 1.
                    double x = year;
                    // The cumulative deposit and cumulative interest are plotted, not the yearly
                    // amounts, converted to double by DecimalParser.
                    depositSeries.add(x, DecimalParser.toDouble(margin.totalDeposit));
                    interestSeries.add(x, DecimalParser.toDouble(margin.totalInterest));
                    // The maturity point goes through g1_2.addPoint, and its return value becomes
                    // year. The loop depends on that value to advance x for the next row.
                    year = g1_2.addPoint(margin.balance, maturitySeries, x, year, 1);
                }
                LineChartData lineChartData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);
                // Style order follows the series order passed to lineChartData and the colour
                // order of legendColors.
                LineSeriesStyle depositStyle = new LineSeriesStyle();
                depositStyle.color = legendColors[0];
                depositStyle.lineWidth = 2.0f;
                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = legendColors[1];
                interestStyle.lineWidth = 2.0f;
                LineSeriesStyle maturityStyle = new LineSeriesStyle();
                maturityStyle.color = legendColors[2];
                maturityStyle.lineWidth = 2.0f;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.marginsColor = backgroundColor;
                lineChartConfig.axesColor = labelColor;
                lineChartConfig.axisTitleColor = labelColor;
                lineChartConfig.labelsColor = labelColor;
                lineChartConfig.xLabelsColor = labelColor;
                // Only the first y-axis label colour slot is set.
                lineChartConfig.yLabelsColors[0] = labelColor;
                // The label count matches the number of x points, including year 0.
                lineChartConfig.setXLabels(xLabelCount, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(borderColor);
                // Panning and zooming are off on both axes, so the chart stays fixed at the size
                // set here.
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;
                lineChartConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.chartTitleTextSize = labelSize;
                lineChartConfig.axisTitleTextSize = labelSize;
                lineChartConfig.labelsTextSize = labelSize;
                lineChartConfig.legendTextSize = labelSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5.0f;
                lineChartConfig.updateLabels();
                lineChartConfig.xLabelsOffset = -1.0f;
                lineChartConfig.yLabelsOffset = 1.0f;
                lineChartConfig.fitLegend = true;
                // Renderers are added in series order (deposit, interest, maturity), which is how
                // they pair with the three series in lineChartData.
                lineChartConfig.addRenderer(depositStyle);
                lineChartConfig.addRenderer(interestStyle);
                lineChartConfig.addRenderer(maturityStyle);
                TextView textView2 = new TextView(activity);
                textView2.setBackgroundColor(backgroundColor);
                textView2.setGravity(17);
                textView2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView2.setTextColor(headerColor);
                textView2.setPadding(16, 16, 16, 16);
                textView2.setText("Growth Trend");
                lineItems.add(textView2);
                lineItems.add(lineChartData);
                // Same index order as the pie group: title, data, config.
                lineItems.add(lineChartConfig);
                charts.add(lineItems);
                return charts;
            }
            case 2: {
                Portfolio2[] portfolios = (Portfolio2[]) objArr;
                ArrayList tables = new ArrayList();
                PONSCActivity activity = this.activity;
                Portfolio2 portfolio = portfolios[0];
                int headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
                int cellColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = activity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearlyTableRows = new ArrayList();
                // The yearly table's column count comes from the header row at index 1 of
                // yearlyTableHeaders, and row 0 of that array supplies the title at [0][0]. length
                // and headerLength hold the same value.
                String[] yearlyHeaders = ReportBuilder.yearlyTableHeaders[1];
                int length = yearlyHeaders.length;
                int headerLength = yearlyHeaders.length;
                // Two header rows: row 0 is a single title cell spanning every column, and row 1
                // has one header cell per column.
                for (int headerRow = 0; headerRow < 2; headerRow++) {
                    TableRow tableRow = new TableRow(activity);
                    if (headerRow == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = headerLength;
                        TextView titleView = new TextView(activity);
                        titleView.setLayoutParams(layoutParams);
                        titleView.setGravity(17);
                        titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(headerTextColor);
                        titleView.setPadding(16, 0, 16, 32);
                        titleView.setText(ReportBuilder.yearlyTableHeaders[headerRow][0]);
                        tableRow.addView(titleView);
                    } else {
                        TextView headerCell;
                        // The loop's update step passes the freshly styled cell to g1_2.addCell,
                        // and its return value becomes the next column, so the loop relies on that
                        // call to advance.
                        for (int column = 0; column < headerLength; column = g1_2.addCell(headerCell, ReportBuilder.yearlyTableHeaders[headerRow][column], tableRow, headerCell, column, 1)) {
                            headerCell = new TextView(activity);
                            headerCell.setBackgroundResource(R.drawable.custom_table_header);
                            headerCell.setGravity(17);
                            headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerCell.setTextColor(tableHeaderColor);
                        }
                    }
                    yearlyTableRows.add(tableRow);
                }
                int rowNumber = 1;
                ArrayList yearlyRows = portfolio.yearlyBreakdown;
                int size = yearlyRows.size();
                int index = 0;
                while (index < size) {
                    Margin margin = (Margin) yearlyRows.get(index);
                    index++;
                    TableRow dataRow = new TableRow(activity);
                    // Row backgrounds alternate by the 1-based row number, so row 1 gets the
                    // odd-row drawable.
                    int rowBackground = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < length; column++) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(rowBackground);
                        // 5 is Gravity.RIGHT, which right-aligns the numbers.
                        cell.setGravity(5);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellColor);
                        // Column 0 holds the year number and columns 1 to 3 hold deposit, interest
                        // and balance. Any further header column gets an empty cell.
                        if (column != 0) {
                            if (column == 1) {
                                cell.setText(CurrencyFormatter.formatAmount(margin.deposit));
                            } else if (column == 2) {
                                cell.setText(CurrencyFormatter.formatAmount(margin.interest));
                            } else if (column == 3) {
                                cell.setText(CurrencyFormatter.formatAmount(margin.balance));
                            }
                        } else {
                            cell.setText(String.valueOf(rowNumber));
                        }
                        dataRow.addView(cell);
                    }
                    yearlyTableRows.add(dataRow);
                    rowNumber++;
                }
                // The footer totals come from the portfolio fields set by the calculation, not
                // from summing the rows above.
                TableRow footerRow = new TableRow(activity);
                for (int column = 0; column < length; column++) {
                    TextView footerCell = new TextView(activity);
                    footerCell.setBackgroundResource(R.drawable.custom_table_footer);
                    footerCell.setGravity(5);
                    footerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerCell.setTextColor(footerColor);
                    if (column != 0) {
                        if (column == 1) {
                            footerCell.setText(CurrencyFormatter.formatAmount(portfolio.totalDeposits));
                        } else if (column == 2) {
                            footerCell.setText(CurrencyFormatter.formatAmount(portfolio.totalInterest));
                        } else if (column == 3) {
                            // The maturity amount sits under the balance column.
                            footerCell.setText(CurrencyFormatter.formatAmount(portfolio.maturityAmount));
                        }
                    } else {
                        footerCell.setText("Total");
                    }
                    footerRow.addView(footerCell);
                }
                yearlyTableRows.add(footerRow);
                tables.add(yearlyTableRows);
                // The monthly column count comes from row 1 of monthlyTableHeaders, as for the
                // yearly table, and the title spans all of those columns.
                int monthlyLength = ReportBuilder.monthlyTableHeaders[1].length;
                ArrayList monthlyTableRows = new ArrayList();
                TableRow titleRow = new TableRow(activity);
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthlyLength;
                TextView titleView = new TextView(activity);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setTextAndAdd(titleView, headerTextColor, "Monthly Report", titleRow, titleView);
                monthlyTableRows.add(titleRow);
                // An empty row separates the Monthly Report title from the first year's block.
                TableRow spacerRow = new TableRow(activity);
                TextView spacerView = new TextView(activity);
                spacerView.setText("");
                spacerRow.addView(spacerView);
                monthlyTableRows.add(spacerRow);
                ArrayList monthlyRows = portfolio.monthlyBreakdown;
                int monthTotal = monthlyRows.size();
                int monthIndex = 0;
                // showHeader starts true and is set again at each year end, so a header pair is
                // written before the first month of every year.
                boolean showHeader = true;
                int monthRow = 1;
                int yearNumber = 1;
                int monthCount = 1;
                while (monthIndex < monthTotal) {
                    Breakdown3 breakdown = (Breakdown3) monthlyRows.get(monthIndex);
                    monthIndex++;
                    // Each year of the monthly table starts with its own header rows
                    if (showHeader) {
                        for (int headerRow = 0; headerRow < 2; headerRow++) {
                            TableRow tableRow = new TableRow(activity);
                            if (headerRow == 0) {
                                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                                layoutParams.span = monthlyLength;
                                TextView yearTitle = new TextView(activity);
                                yearTitle.setLayoutParams(layoutParams);
                                yearTitle.setBackgroundResource(R.drawable.custom_table_header);
                                yearTitle.setGravity(17);
                                yearTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearTitle.setTextColor(tableHeaderColor);
                                // The year title is the first header text followed by the year
                                // number, giving suffix 1 for months 1 to 12 and 2 for months 13
                                // to 24.
                                yearTitle.setText(ReportBuilder.monthlyTableHeaders[headerRow][0] + yearNumber);
                                tableRow.addView(yearTitle);
                            } else {
                                TextView headerCell;
                                for (int column = 0; column < monthlyLength; column = g1_2.addCell(headerCell, ReportBuilder.monthlyTableHeaders[headerRow][column], tableRow, headerCell, column, 1)) {
                                    headerCell = new TextView(activity);
                                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                                    headerCell.setGravity(17);
                                    headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerCell.setTextColor(tableHeaderColor);
                                }
                            }
                            monthlyTableRows.add(tableRow);
                        }
                        showHeader = false;
                    }
                    TableRow dataRow = new TableRow(activity);
                    // monthRow restarts at 1 each year, so the odd and even shading restarts with
                    // every yearly block.
                    int rowBackground = monthRow % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < monthlyLength; column++) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(rowBackground);
                        cell.setGravity(5);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellColor);
                        if (column != 0) {
                            if (column == 1) {
                                cell.setText(CurrencyFormatter.formatAmount(breakdown.deposit));
                            } else if (column == 2) {
                                cell.setText(CurrencyFormatter.formatAmount(breakdown.interest));
                            } else if (column == 3) {
                                cell.setText(CurrencyFormatter.formatAmount(breakdown.balance));
                            }
                        } else {
                            cell.setText(String.valueOf(monthRow));
                        }
                        dataRow.addView(cell);
                    }
                    monthlyTableRows.add(dataRow);
                    // Same closing rule as the HTML page: after every twelfth month or after the
                    // last month.
                    if (monthCount % 12 == 0 || monthCount == monthTotal) {
                        TableRow yearFooterRow = new TableRow(activity);
                        for (int column = 0; column < monthlyLength; column++) {
                            TextView footerCell = new TextView(activity);
                            footerCell.setBackgroundResource(R.drawable.custom_table_footer);
                            footerCell.setGravity(5);
                            footerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerCell.setTextColor(footerColor);
                            if (column != 0) {
                                if (column == 1) {
                                    // The footer reads the year's figures from the breakdown of
                                    // the block's last month. In the calculation, yearInterest is
                                    // zero for months 1 to 11 and holds the whole year's interest
                                    // only in month 12, and yearDeposit is the amount in every
                                    // month of year 1 and zero afterwards.
                                    footerCell.setText(CurrencyFormatter.formatAmount(breakdown.yearDeposit));
                                } else if (column == 2) {
                                    footerCell.setText(CurrencyFormatter.formatAmount(breakdown.yearInterest));
                                } else if (column == 3) {
                                    // The balance of the last month already includes that year's
                                    // credited interest.
                                    footerCell.setText(CurrencyFormatter.formatAmount(breakdown.balance));
                                }
                            } else {
                                footerCell.setText("Total");
                            }
                            yearFooterRow.addView(footerCell);
                        }
                        monthlyTableRows.add(yearFooterRow);
                        // A spacer follows each year's footer, before the next header pair.
                        TableRow yearSpacerRow = new TableRow(activity);
                        TextView yearSpacerView = new TextView(activity);
                        yearSpacerView.setText("");
                        yearSpacerRow.addView(yearSpacerView);
                        monthlyTableRows.add(yearSpacerRow);
                        yearNumber++;
                        // Set to 0 so the increment below starts the next year at month 1.
                        monthRow = 0;
                        showHeader = true;
                    }
                    monthRow++;
                    monthCount++;
                }
                // tables holds the yearly rows at index 0 and the monthly rows at index 1, the
                // order in which onPostExecute reads them.
                tables.add(monthlyTableRows);
                return tables;
            }
            default: {
                // yearInterest starts at zero and, through the assignments below, also seeds
                // pendingInterest and totalInterest at zero.
                BigDecimal yearInterest = BigDecimal.ZERO;
                Portfolio2[] portfolios = (Portfolio2[]) objArr;
                ArrayList monthlyRows = new ArrayList();
                ArrayList yearlyRows = new ArrayList();
                Portfolio2 portfolio = portfolios[0];
                BigDecimal amount = portfolio.amount;
                BigDecimal rate = portfolio.rate;
                int years = portfolio.years;
                BigDecimal percentBase = CommonValues.hundred;
                RoundingMode divideRounding = CommonValues.roundingMode;
                // Per-month rate: rate divided by CommonValues.hundred, then by
                // CommonValues.monthsPair, with each division at scale 8 using
                // CommonValues.roundingMode.
                BigDecimal monthlyRate = rate.divide(percentBase, 8, divideRounding).divide(CommonValues.monthsPair, 8, divideRounding);
                BigDecimal pendingInterest = yearInterest;
                BigDecimal totalInterest = pendingInterest;
                // yearDeposit, balance and monthDeposit all start at the deposit amount. The two
                // deposit values are zeroed after their first year or month further down.
                BigDecimal yearDeposit = amount;
                BigDecimal balance = yearDeposit;
                BigDecimal monthDeposit = balance;
                // Interest accrues monthly on the balance and is added to it at the end of each year
                int year = 1;
                while (year <= years) {
                    // yearStartInterest captures yearInterest before the months run and is
                    // restored after the year. Because yearInterest is zero at every year start,
                    // this resets it to zero for the next year.
                    BigDecimal yearStartInterest = yearInterest;
                    int month = 1;
                    while (month <= 12) {
                        // Interest is computed on balance, which changes only at month 12, so all
                        // twelve months of a year earn the same interest. Example: balance 10000
                        // and monthlyRate 0.005 give 50 per month; at month 12 the pending 600 is
                        // credited, balance becomes 10600, and next year's months earn 53.
                        BigDecimal monthInterest = balance.multiply(monthlyRate);
                        pendingInterest = pendingInterest.add(monthInterest);
                        // Pending interest is credited only in month 12, and before that month's
                        // row is built, so the month-12 row already shows the raised balance and
                        // the year's interest.
                        if (month == 12) {
                            yearInterest = yearInterest.add(pendingInterest);
                            totalInterest = totalInterest.add(pendingInterest);
                            balance = balance.add(pendingInterest);
                            pendingInterest = BigDecimal.ZERO;
                        }
                        Breakdown3 breakdown = new Breakdown3();
                        // The deposit appears only once: monthDeposit is replaced by zero after
                        // each row, so month 1 of year 1 records the amount and every later month
                        // records zero.
                        BigDecimal nextMonthDeposit = BigDecimal.ZERO;
                        breakdown.deposit = monthDeposit;
                        breakdown.interest = monthInterest;
                        breakdown.yearDeposit = yearDeposit;
                        breakdown.yearInterest = yearInterest;
                        // totalDeposit is the single amount in every row, because no further
                        // deposits are made.
                        breakdown.totalDeposit = amount;
                        breakdown.totalInterest = totalInterest;
                        breakdown.balance = balance;
                        monthlyRows.add(breakdown);
                        month++;
                        monthDeposit = nextMonthDeposit;
                    }
                    // One Margin per year, built from the values left after month 12.
                    Margin margin = new Margin();
                    BigDecimal nextYearDeposit = BigDecimal.ZERO;
                    margin.deposit = yearDeposit;
                    margin.interest = yearInterest;
                    margin.totalDeposit = amount;
                    margin.totalInterest = totalInterest;
                    margin.balance = balance;
                    yearlyRows.add(margin);
                    year++;
                    // As with the monthly deposit, only year 1 records the amount, and
                    // yearInterest goes back to zero for the next year.
                    yearDeposit = nextYearDeposit;
                    yearInterest = yearStartInterest;
                }
                RoundingMode finalRounding = CommonValues.roundingMode;
                // Shares of the final balance: each is divided at scale 8, multiplied by 100 and
                // set to scale 2 with CommonValues.defaultRounding. Example: amount 10000 and
                // balance 14000 give 0.71428571, then 71.428571, then about 71.43, and the
                // interest share is about 28.57. A zero balance makes divide throw
                // ArithmeticException. With years 0 the balance equals the amount, so the shares
                // are 100 and 0.
                BigDecimal depositShare = amount.divide(balance, 8, finalRounding);
                BigDecimal hundredBase = CommonValues.hundred;
                BigDecimal depositScaled = depositShare.multiply(hundredBase);
                RoundingMode scaleRounding = CommonValues.defaultRounding;
                BigDecimal depositPercent = depositScaled.setScale(2, scaleRounding);
                BigDecimal interestPercent = totalInterest.divide(balance, 8, finalRounding).multiply(hundredBase).setScale(2, scaleRounding);
                // Results are written into the Portfolio2 that was passed in, which is also
                // returned. The chart, table and export kinds read these fields.
                portfolio.maturityAmount = balance;
                portfolio.totalDeposits = amount;
                portfolio.totalInterest = totalInterest;
                portfolio.depositPercent = depositPercent;
                portfolio.interestPercent = interestPercent;
                portfolio.monthlyBreakdown = monthlyRows;
                portfolio.yearlyBreakdown = yearlyRows;
                return portfolios[0];
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList reportUris = (ArrayList) obj;
                PONSCActivity activity = this.activity;
                // Shares whatever Uris were saved; the list is empty if both saves returned null.
                c5_2.shareReports(activity, "Post Office NSC Calculator Reports", reportUris);
                break;
            }
            case 1: {
                ArrayList charts = (ArrayList) obj;
                PONSCActivity activity = this.activity;
                // Throws NullPointerException here if activity was never set.
                activity.getClass();

                // These indexes mirror the packing in doInBackground: group 0 is the pie and group
                // 1 the line chart, each stored as title, data, config.
                ArrayList pieItems = (ArrayList) charts.get(0);
                TextView textView = (TextView) pieItems.get(0);
                ChartView chartView = i4_2.pieChartView(activity, (PieChartData) pieItems.get(1), (PieChartConfig) pieItems.get(2));
                // The pie goes into graphContent and the line chart into infoContainer; only
                // graphContent is added to graphLayout here.
                activity.graphContent.addView(textView);
                activity.graphContent.addView(chartView);
                ArrayList lineItems = (ArrayList) charts.get(1);
                TextView textView2 = (TextView) lineItems.get(0);
                ChartView chartView2 = i4_2.lineChartView(activity, (LineChartData) lineItems.get(1), (LineChartConfig) lineItems.get(2));
                activity.infoContainer.addView(textView2);
                activity.infoContainer.addView(chartView2);
                activity.graphLayout.addView(activity.graphContent);

                // The chart toggles are enabled only once both charts have been built.
                activity.percentageRadioButton.setEnabled(true);
                activity.growthRadioButton.setEnabled(true);
                break;
            }
            case 2: {
                ArrayList tables = (ArrayList) obj;
                PONSCActivity activity = this.activity;
                activity.getClass();

                ArrayList yearlyTableRows = (ArrayList) tables.get(0);
                int size = yearlyTableRows.size();
                int index = 0;
                while (index < size) {
                    Object rowObj = yearlyTableRows.get(index);
                    index++;
                    TableRow tableRow = (TableRow) rowObj;
                    // Rows are added in the order built, so the title and header rows precede the
                    // data rows and the footer.
                    activity.yearTable.addView(tableRow);
                }

                ArrayList monthlyTableRows = (ArrayList) tables.get(1);
                int size2 = monthlyTableRows.size();
                int index2 = 0;
                while (index2 < size2) {
                    Object rowObj = monthlyTableRows.get(index2);
                    index2++;
                    TableRow tableRow2 = (TableRow) rowObj;
                    activity.monthTable.addView(tableRow2);
                }
                // The report area is cleared and then shows only the yearly table. The monthly
                // table is filled but not attached here, and the year radio button is checked to
                // match.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearTable);

                activity.yearRadioButton.setChecked(true);

                // Calculate, reset and the table toggles are enabled only after both tables are
                // filled.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearRadioButton.setEnabled(true);
                activity.monthRadioButton.setEnabled(true);
                break;
            }
            default: {
                Portfolio2 portfolio = (Portfolio2) obj;
                PONSCActivity activity = this.activity;
                // Stored on the activity first, because the tasks started below read
                // calculatorModel.
                activity.calculatorModel = portfolio;
                // Inflated with resultsLayout as the parent for layout parameters, but not
                // attached (attachToRoot false); the next line adds it.
                View layout = activity.getLayoutInflater().inflate(R.layout.layout_po_nsc_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(layout);

                TextView tv_maturityAmount = (TextView) layout.findViewById(R.id.textMaturityAmount);
                TextView tv_totalDeposits = (TextView) layout.findViewById(R.id.textTotalDeposits);
                TextView tv_totalInterest = (TextView) layout.findViewById(R.id.textTotalInterest);
                Button btn_email = (Button) layout.findViewById(R.id.buttonEmail);

                // The summary amounts use formatCurrency, while the table cells use formatAmount.
                tv_maturityAmount.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.maturityAmount));
                tv_totalDeposits.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.totalDeposits));
                tv_totalInterest.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.totalInterest));

                // The email button gets a PonscClickListener with kind 2.
                btn_email.setOnClickListener(new PonscClickListener(activity, 2));

                i4_2.loadBanner(layout.findViewById(R.id.adViewMediumRect));

                // Tables are started before charts, and with AsyncTask's default serial executor
                // execute runs them in that order. Both tasks receive the same calculatorModel
                // instance and only read the fields the calculation filled.
                int kind = 2;
                PonscReportTask reportPonscTask = new PonscReportTask(kind);
                reportPonscTask.activity = activity;
                Portfolio2[] tempM = new Portfolio2[1];
                tempM[0] = activity.calculatorModel;
                reportPonscTask.execute(tempM);

                kind = 1;
                // A new instance is needed for the charts, because an AsyncTask can be executed
                // only once.
                reportPonscTask = new PonscReportTask(kind);
                reportPonscTask.activity = activity;
                tempM = new Portfolio2[1];
                tempM[0] = activity.calculatorModel;
                reportPonscTask.execute(tempM);
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Kind 1 skips the superclass call, and every other kind, including the calculation,
        // passes through to AsyncTask's own onPreExecute.
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onPreExecute();
                break;

        }
    }

    private void prepare() {
    }

}
