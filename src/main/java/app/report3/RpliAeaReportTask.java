/*
 * Computes a money-back endowment policy schedule and turns it into on-screen results, report
 * tables, charts and shareable HTML pages, with taskType choosing the job. The calculating variant
 * (any type other than 0 to 2) looks up a premium rate and walks every month of the term. It fills
 * the same Statement2 with totals, a description and yearly and monthly rows, and its
 * onPostExecute shows the results and starts a type 2 and a type 1 task on that statement. Types
 * 0, 1 and 2 only read the rows and totals the calculation writes. Every variant reads
 * statements[0] and needs activity set before execute.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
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
import com.rennorix.financeindia.ui.RPLIAEAActivity;

import app.model.Statement2;
import app.model.MonthlyRow6;
import app.model.LedgerTotals;

import app.listeners.RpliaeaClickListener;

import money.MoneyMath;
import base.BaseActivity;
import app.finance.CommonValues;
import app.finance.YearRateTable;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.text.StringBuilders;

import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Because the AsyncTask type is raw, params arrive as Object[] and the result leaves as Object.
 * Each doInBackground branch casts params to Statement2[] and returns a shape that the matching
 * onPostExecute branch casts back, so a branch's return layout and its consumer must change
 * together.
 */
public final class RpliAeaReportTask extends AsyncTask {
    // 0: shares the HTML reports, 1: builds the charts, 2: builds the report tables, other: calculates the policy
    public final int taskType;
    /**
     * Must be assigned before execute. doInBackground uses it for resources, view construction and
     * the cache file, and onPostExecute writes into its views and fields.
     */
    public RPLIAEAActivity activity;

    /**
     * The job is fixed at construction, and an AsyncTask can be executed only once, so each
     * further job needs a new instance, as the calculating branch of onPostExecute does.
     */
    public RpliAeaReportTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Runs on the background thread and dispatches on taskType; every branch takes its input from
     * statements[0] and ignores any further array elements.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0: {
                // The cast holds only when the caller passes a Statement2 array, as in execute(new
                // Statement2[]{...}); passing arguments that Java packs into a plain Object[]
                // fails here with ClassCastException.
                Statement2[] statements = (Statement2[]) params;
                RPLIAEAActivity activity = this.activity;
                // Collects the URIs of the yearly and monthly HTML files; a null URI is left out,
                // so the list can hold zero, one or two entries.
                ArrayList reportUris = new ArrayList();
                StringBuilder html = new StringBuilder();
                Statement2 statement = statements[0];
                ReportPages.appendAnticipatedEndowmentPageStart(html, "YEARLY");
                html.append("<table border=\"1\" align=\"center\">");
                html.append("<tr>");
                // The loop body is empty. The update expression writes one header cell and its
                // return value becomes the next i, so the loop advances only through that helper
                // while i stays below the seven yearly headers.
                for (int i = 0; i < 7; i = TableViews.appendCellAndIncrement(new StringBuilder("<th>"),
                        ReportPages.yearlyPremiumHeaders[i], "</th>", html, i, 1)) {
                }
                html.append("</tr>");
                ArrayList yearlyRows = statement.yearlyRows;
                int size = yearlyRows.size();
                // 1-based serial number printed in the first column; it advances through the
                // return value of the closing helper at the end of each row, not in the for
                // header.
                int row = 1;
                for (int i = 0; i < size; i++) {
                    LedgerTotals yearlyRow = (LedgerTotals) yearlyRows.get(i);
                    // Each helper call writes one value and returns the builder for the next cell.
                    // The call order fixes the columns as serial, age, premium, bonus, total
                    // premium, total bonus and money back, seven cells to match the seven headers.
                    StringBuilder cell = TableViews.appendIntThenStart(row,
                            StringBuilders.appendThenStart(html, "<tr>", "<td align=\"right\">"), "</td>", html,
                            "<td align=\"right\">");
                    cell = TableViews.appendIntThenStart(yearlyRow.age, cell, "</td>", html, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(yearlyRow.premium, cell, "</td>", html, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(yearlyRow.bonus, cell, "</td>", html, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(yearlyRow.totalPremium, cell, "</td>", html, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(yearlyRow.totalBonus, cell, "</td>", html, "<td align=\"right\">");
                    row = TableViews.appendLastAmountAndIncrement(yearlyRow.moneyBack, cell, "</td>", html, "</tr>", row, 1);
                }
                html.append("</table>");
                ReportPages.appendFooter(html);
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_aea_yearly_report.html", html.toString());
                if (yearlyUri != null) {
                    reportUris.add(yearlyUri);
                }
                // The monthly page is built from the same first statement into a separate builder,
                // so the two HTML files are independent documents.
                StringBuilder html2 = new StringBuilder();
                Statement2 monthlyStatement = statements[0];
                ReportPages.appendAnticipatedEndowmentPageStart(html2, "MONTHLY");
                html2.append("<table border=\"1\" align=\"center\">");
                html2.append("<tr>");
                for (int i = 0; i < 7; i = TableViews.appendCellAndIncrement(new StringBuilder("<th>"),
                        ReportPages.monthlyPremiumHeaders[i], "</th>", html2, i, 1)) {
                }
                html2.append("</tr>");
                ArrayList monthlyRows = monthlyStatement.monthlyRows;
                int totalRows = monthlyRows.size();
                int rowCount = monthlyRows.size();
                int index = 0;
                // monthNo is the month within the current year and restarts at 1 after each
                // end-of-year line, and year numbers those lines. rowNo counts all monthly rows
                // from 1 so the 12-month boundary and the final row can be detected.
                int monthNo = 1;
                int year = 1;
                int rowNo = 1;
                while (index < rowCount) {
                    MonthlyRow6 monthlyRow = (MonthlyRow6) monthlyRows.get(index);
                    index++;
                    html2.append("<tr>");
                    // Columns follow the seven monthly headers: month in year, age, premium,
                    // bonus, total premium, total bonus, and the money back written by the closing
                    // helper below.
                    html2.append("<td align=\"right\">" + monthNo + "</td>");
                    html2.append("<td align=\"right\">" + monthlyRow.age + "</td>");
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(monthlyRow.premium, cell, "</td>", html2, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(monthlyRow.bonus, cell, "</td>", html2, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(monthlyRow.totalPremium, cell, "</td>", html2, "<td align=\"right\">");
                    cell = TableViews.appendAmountThenStart(monthlyRow.totalBonus, cell, "</td>", html2, "<td align=\"right\">");
                    // Closes the row and adds an end-of-year line after every 12th month and after the last one
                    if (TableViews.appendLastAmountAndRemainder(monthlyRow.moneyBack, cell, "</td>", html2, "</tr>", rowNo, 12) == 0
                            || rowNo == totalRows) {
                        // Rows from the calculating branch come 12 per policy year. A 15-year term
                        // therefore gives 180 rows and 15 end-of-year lines, after rows 12, 24 and
                        // so on up to 180. The rowNo == totalRows test only adds a line when the
                        // list does not end on a 12th month.
                        TableViews.appendCenteredRow(html2, "<tr>", "<td align=\"center\" colspan=\"7\">End of Year - ", year, "</td>");
                        html2.append("</tr>");
                        year++;
                        // Set to 0 so the increment below makes the next year's first month 1.
                        monthNo = 0;
                    }
                    monthNo++;
                    rowNo++;
                }
                html2.append("</table>");
                ReportPages.appendFooter(html2);
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_aea_monthly_report.html", html2.toString());
                if (monthlyUri != null) {
                    reportUris.add(monthlyUri);
                }
                // Handed to onPostExecute case 0, which passes the list to the share call.
                return reportUris;
            }
            case 1: {
                Statement2[] statements = (Statement2[]) params;
                // Receives two lists in a fixed order, pie data first and line data second, which
                // is the order onPostExecute case 1 reads back with get(0) and get(1).
                ArrayList result = new ArrayList();
                // Two legend colors shared by both charts: index 0 colors the sum assured slice
                // and the premium line, index 1 the bonus slice and the bonus line.
                int[] liaLabels = new int[2];
                BaseActivity presenter = this.activity;
                Statement2 statement = statements[0];
                int backgroundColor = presenter.getResources().getColor(R.color.graph_background_color);
                presenter.getResources().getColor(R.color.graph_header_color);
                int graphLabel = presenter.getResources().getColor(R.color.graph_label_color);
                float dimension = presenter.getResources().getDimension(R.dimen.graph_labels_text_size);
                int tableBorderColor = presenter.getResources().getColor(R.color.table_border);
                liaLabels[0] = presenter.getResources().getColor(R.color.deposit_legend);
                liaLabels[1] = presenter.getResources().getColor(R.color.interest_legend);
                int maturityLegend = presenter.getResources().getColor(R.color.maturity_legend);
                ArrayList pieEntries = new ArrayList();
                String[] share = new String[]{"Sum Assured", "Bonus"};

                // These percentages are written by the calculating branch; for example, a sum
                // assured of 100000 with 25000 of total bonus arrives here as 80.00 and 20.00.
                double sumAssuredPercent = statement.sumAssuredPercent.doubleValue();
                double bonusPercent = statement.bonusPercent.doubleValue();

                StringBuilder sumAssuredLabel = new StringBuilder();
                // The label builder receives the name, " - (" and the percentage, and ")%" closes
                // it. The finished string replaces the plain name in share, so both the pie entry
                // and the legend text use it.
                g1_2.appendLabel(sumAssuredLabel, share[0], " - (", sumAssuredPercent);
                share[0] = sumAssuredLabel.append(")%").toString();
                StringBuilder bonusLabel = new StringBuilder();
                g1_2.appendLabel(bonusLabel, share[1], " - (", bonusPercent);
                share[1] = bonusLabel.append(")%").toString();
                PieChartConfig cfg = new PieChartConfig();
                PieChartData pieData = new PieChartData();
                pieData.addEntry(share[0], sumAssuredPercent);
                pieData.addEntry(share[1], bonusPercent);
                // One style per pie entry, added in the same order as the entries, so liaLabels[0]
                // goes with the sum assured slice. Slice values are turned off; each label already
                // carries its percentage.
                for (int i = 0; i < 2; i++) {
                    PieSlice entry = new PieSlice();
                    entry.color = liaLabels[i];
                    entry.showValue = false;
                    cfg.addSeriesStyle(entry);
                }
                cfg.applyBackgroundColor = true;
                cfg.backgroundColor = backgroundColor;
                cfg.showLegend = false;
                cfg.showLabels = true;
                cfg.clickEnabled = true;
                cfg.labelsColor = graphLabel;
                cfg.labelsTextSize = dimension;
                cfg.startAngle = 180.0F;
                cfg.zoomEnabled = false;
                // The label array becomes element 0 of the pie list. onPostExecute reads element 0
                // as the legend labels, 1 as the PieChartData and 2 as the PieChartConfig, so the
                // helper on the next line must keep that order.
                pieEntries.add(share);
                ArrayList lineEntries = TableViews.addEntriesAndNewList(pieEntries, pieData, cfg, result, pieEntries);
                ChartSeries premiumSeries = new ChartSeries("Premium");
                ChartSeries bonusSeries = new ChartSeries("Bonus");
                ChartSeries moneyBackSeries = new ChartSeries("Money Back");
                // Every series starts at the origin, so each line rises from year 0 before the
                // first policy year.
                premiumSeries.addPoint(0.0D, 0.0D);
                bonusSeries.addPoint(0.0D, 0.0D);
                moneyBackSeries.addPoint(0.0D, 0.0D);
                ArrayList yearlyRows = statement.yearlyRows;
                // One step past the last year: a 15-year term gives 15 yearly rows, points at x =
                // 1 to 15, and an x axis up to 16.
                int xAxisMax = yearlyRows.size() + 1;
                int size = yearlyRows.size();
                // x position of the current year; it is reassigned from the return of the
                // money-back point call at the end of each pass instead of being incremented in
                // the loop header.
                int year = 1;

                for (int i = 0; i < size; i++) {
                    LedgerTotals yearlyRow = (LedgerTotals) yearlyRows.get(i);
                    double x = (double) year;
                    // The lines plot cumulative totals up to each year rather than the year's own
                    // amounts, so the last premium point equals the statement's total premium.
                    premiumSeries.addPoint(x, DecimalParser.toDouble(yearlyRow.totalPremium));
                    bonusSeries.addPoint(x, DecimalParser.toDouble(yearlyRow.totalBonus));
                    year = g1_2.addPoint(yearlyRow.totalMoneyBack, moneyBackSeries, x, year, 1);
                }
                LineChartData maturityChart = g1_2.lineChartData(premiumSeries, bonusSeries, moneyBackSeries);
                LineSeriesStyle premiumStyle = new LineSeriesStyle();
                premiumStyle.color = liaLabels[0];  // deposit
                premiumStyle.lineWidth = 2.0F;
                LineSeriesStyle bonusStyle = new LineSeriesStyle();
                bonusStyle.color = liaLabels[1];  // interest
                bonusStyle.lineWidth = 2.0F;
                LineSeriesStyle moneyBackStyle = new LineSeriesStyle();
                moneyBackStyle.color = maturityLegend;
                moneyBackStyle.lineWidth = 2.0F;
                LineChartConfig cfgLineChart = new LineChartConfig();
                cfgLineChart.applyBackgroundColor = true;
                cfgLineChart.backgroundColor = backgroundColor;
                cfgLineChart.marginsColor = backgroundColor;
                cfgLineChart.xLabelsColor = graphLabel;
                cfgLineChart.axesColor = graphLabel;
                cfgLineChart.labelsColor = graphLabel;
                cfgLineChart.yAxisColor = graphLabel;
                cfgLineChart.yLabelsColors[0] = graphLabel;
                cfgLineChart.setXAxisMax(xAxisMax, 0);
                cfgLineChart.showGridX = true;
                cfgLineChart.showGridY = true;
                cfgLineChart.setGridColor(tableBorderColor);
                cfgLineChart.xPanEnabled = false;
                cfgLineChart.yPanEnabled = false;
                cfgLineChart.xZoomEnabled = false;
                cfgLineChart.yZoomEnabled = false;
                cfgLineChart.axisTitleTextSize = dimension;
                cfgLineChart.labelsTextSize = dimension;
                cfgLineChart.legendTextSize = dimension;
                cfgLineChart.yLabelsAlign = Paint.Align.LEFT;
                cfgLineChart.yLabelsPadding = -5.0F;
                cfgLineChart.applyLabelPadding();
                cfgLineChart.minOffset = -1.0F;
                cfgLineChart.maxOffset = 1.0F;
                cfgLineChart.zoomEnabled = false;
                // Styles are added in the same order the three series were passed to the chart
                // data: premium, bonus, money back.
                cfgLineChart.addSeriesStyle(premiumStyle);
                cfgLineChart.addSeriesStyle(bonusStyle);
                cfgLineChart.addSeriesStyle(moneyBackStyle);

                // The line data and config go into the second list that result holds, and
                // onPostExecute reads them back as LineChartData at 0 and LineChartConfig at 1.
                TableViews.addEntries(lineEntries, maturityChart, cfgLineChart, result, lineEntries);
                return result;
            }
            case 2: {
                Statement2[] statements = (Statement2[]) params;
                // Holds two lists of TableRow, yearly first and monthly second, matching the order
                // in which onPostExecute case 2 adds them to yearTable and monthTable.
                ArrayList tableRows = new ArrayList();
                BaseActivity activity = this.activity;
                Statement2 statement = statements[0];
                int headerColor = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                int tableCellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int tableFooterTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearReportTable = new ArrayList();
                // Row 1 of the header table holds the column captions and sets how many cells each
                // row gets; row 0 holds only the title at index 0.
                String[] headers = ReportBuilder.premiumYearlyHeaders[1];
                int columnCount = headers.length;
                int rowCount = 2;
                // Two header rows: row 0 is one centered title cell spanning all columns, and row
                // 1 has one caption cell per column.
                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    TextView headerCell;
                    TableRow yearTableRow = new TableRow(activity);
                    if (rowIndex == 0) {
                        TableRow.LayoutParams headerLayoutParams = new TableRow.LayoutParams();
                        headerLayoutParams.span = columnCount;
                        headerCell = new TextView(activity);
                        headerCell.setLayoutParams(headerLayoutParams);
                        headerCell.setGravity(Gravity.CENTER);
                        headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        headerCell.setTextColor(headerColor);
                        headerCell.setPadding(16, 0, 16, 32);
                        headerCell.setText(ReportBuilder.premiumYearlyHeaders[rowIndex][0]);
                        yearTableRow.addView(headerCell);
                    } else {
                        int colIndex = 0;
                        while (colIndex < columnCount) {
                            headerCell = new TextView(activity);
                            headerCell.setBackgroundResource(R.drawable.custom_table_header);
                            headerCell.setGravity(Gravity.CENTER);
                            headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerCell.setTextColor(tableHeaderTextColor);
                            // colIndex takes the value returned by the cell helper, and the while
                            // loop depends on it to move to the next caption.
                            colIndex = g1_2.addCell(headerCell, ReportBuilder.premiumYearlyHeaders[rowIndex][colIndex], yearTableRow, headerCell, colIndex, 1);
                        }
                    }
                    yearReportTable.add(yearTableRow);
                    rowCount = 2;
                }
                ArrayList yearlyRows = statement.yearlyRows;
                int totalRow = 1;
                int yearlyRowSize = yearlyRows.size();
                for (int i = 0; i < yearlyRowSize; i++) {
                    LedgerTotals row = (LedgerTotals) yearlyRows.get(i);
                    TableRow yearTableRow = new TableRow(activity);
                    // Odd and even drawables alternate by the 1-based row number, so the first
                    // data row uses the odd style.
                    int rowBackground = totalRow % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int colIndex = 0;
                    while (colIndex < columnCount) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(rowBackground);
                        cell.setGravity(Gravity.RIGHT);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        // Only the first four columns get text (serial number, premium, bonus,
                        // money back); any further header column would produce empty cells.
                        if (colIndex == 0) {
                            cell.setText(String.valueOf(totalRow));
                        } else if (colIndex == 1) {
                            BigDecimal yearlyTotal = row.premium;
                            cell.setText(CurrencyFormatter.format(yearlyTotal));
                        } else if (colIndex == 2) {
                            BigDecimal yearlyTotal = row.bonus;
                            cell.setText(CurrencyFormatter.format(yearlyTotal));
                        } else if (colIndex == 3) {
                            BigDecimal yearlyTotal = row.moneyBack;
                            cell.setText(CurrencyFormatter.format(yearlyTotal));
                        }
                        yearTableRow.addView(cell);
                        colIndex++;
                    }
                    yearReportTable.add(yearTableRow);
                    totalRow++;
                }
                // Footer row with statement-level totals; its money-back column shows
                // totalBenefit, which the calculating branch builds as sum assured plus all bonus.
                TableRow yearTableRow = new TableRow(activity);
                int colIndex = 0;
                while (colIndex < columnCount) {
                    TextView cell = new TextView(activity);
                    cell.setBackgroundResource(R.drawable.custom_table_footer);
                    cell.setGravity(Gravity.RIGHT);
                    cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cell.setTextColor(tableFooterTextColor);
                    if (colIndex == 0) {
                        cell.setText("Total");
                    } else if (colIndex == 1) {
                        BigDecimal yearlyTotal = statement.totalPremium;
                        cell.setText(CurrencyFormatter.format(yearlyTotal));
                    } else if (colIndex == 2) {
                        BigDecimal yearlyTotal = statement.totalBonus;
                        cell.setText(CurrencyFormatter.format(yearlyTotal));
                    } else if (colIndex == 3) {
                        BigDecimal yearlyTotal = statement.totalBenefit;
                        cell.setText(CurrencyFormatter.format(yearlyTotal));
                    }
                    yearTableRow.addView(cell);
                    colIndex++;
                }
                yearReportTable.add(yearTableRow);
                tableRows.add(yearReportTable);

                // Creating Monthly Tables
                String[] yearlyHeaders = ReportBuilder.premiumMonthlyHeaders[1];
                int yearlyHeaderColumnCount = yearlyHeaders.length;
                ArrayList monthReportTable = new ArrayList();
                // Title row for the monthly table, spanning all monthly columns and followed by an
                // empty spacer row.
                TableRow monthTableRow = new TableRow(activity);
                TableRow.LayoutParams monthHeaderLayoutParams = new TableRow.LayoutParams();
                monthHeaderLayoutParams.span = yearlyHeaderColumnCount;
                TextView monthHeaderCell = new TextView(activity);
                monthHeaderCell.setLayoutParams(monthHeaderLayoutParams);
                monthHeaderCell.setGravity(Gravity.CENTER);
                monthHeaderCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setColoredTextRow(monthHeaderCell, headerColor, "Monthly Report", monthTableRow, monthHeaderCell);
                monthReportTable.add(monthTableRow);
                TableRow monthReportTableRow = new TableRow(activity);
                TextView tv = new TextView(activity);
                tv.setText("");
                monthReportTableRow.addView(tv);
                monthReportTable.add(monthReportTableRow);
                ArrayList monthlyRows = statement.monthlyRows;
                // True at the first month and after every year total, so each year starts with its
                // own two header rows whose title carries the year number.
                boolean isFirstMonth = true;
                int totalRows = monthlyRows.size();
                int monthNo = 1; // Month Serial Number in Year
                int year = 1;
                int monthRowNo = 1;
                for (int i = 0; i < totalRows; i++) {
                    MonthlyRow6 monthlyRow = (MonthlyRow6) monthlyRows.get(i);
                    if (isFirstMonth) {
                        rowCount = 2;
                        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                            TextView headerCell;
                            TableRow headerRow = new TableRow(activity);
                            if (rowIndex == 0) {
                                TableRow.LayoutParams headerLayoutParams = new TableRow.LayoutParams();
                                headerLayoutParams.span = yearlyHeaderColumnCount;
                                headerCell = new TextView(activity);
                                headerCell.setLayoutParams(headerLayoutParams);
                                headerCell.setBackgroundResource(R.drawable.custom_table_header);
                                headerCell.setGravity(Gravity.CENTER);
                                headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                headerCell.setTextColor(tableHeaderTextColor);
                                // The row 0 caption is combined with the year number, giving each
                                // year's block its own title.
                                TableViews.setNumberedText(new StringBuilder(), ReportBuilder.premiumMonthlyHeaders[rowIndex][0], year, headerCell);
                                headerRow.addView(headerCell);
                            } else {
                                int headerColIndex = 0;
                                while (headerColIndex < yearlyHeaderColumnCount) {
                                    headerCell = new TextView(activity);
                                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                                    headerCell.setGravity(Gravity.CENTER);
                                    headerCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerCell.setTextColor(tableHeaderTextColor);
                                    headerColIndex = g1_2.addCell(headerCell, ReportBuilder.premiumMonthlyHeaders[rowIndex][headerColIndex], headerRow, headerCell, headerColIndex, 1);
                                }
                            }
                            monthReportTable.add(headerRow);
                        }
                        isFirstMonth = false;
                    }

                    TableRow monthDataRow = new TableRow(activity);
                    // Shading follows the month within the year, so it restarts with the odd style
                    // at each year's first month.
                    int monthlyRowBackground = monthNo % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int monthlyColIndex = 0;
                    while (monthlyColIndex < yearlyHeaderColumnCount) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(monthlyRowBackground);
                        cell.setGravity(Gravity.RIGHT);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (monthlyColIndex == 0) {
                            cell.setText(String.valueOf(monthNo));
                        } else if (monthlyColIndex == 1) {
                            BigDecimal monthlyTotal = monthlyRow.premium;
                            cell.setText(CurrencyFormatter.format(monthlyTotal));
                        } else if (monthlyColIndex == 2) {
                            BigDecimal monthlyTotal = monthlyRow.bonus;
                            cell.setText(CurrencyFormatter.format(monthlyTotal));
                        } else if (monthlyColIndex == 3) {
                            BigDecimal monthlyTotal = monthlyRow.moneyBack;
                            cell.setText(CurrencyFormatter.format(monthlyTotal));
                        }
                        monthDataRow.addView(cell);
                        monthlyColIndex++;
                    }

                    monthReportTable.add(monthDataRow);
                    // Same boundary rule as the HTML page: a total row follows every 12th row, and
                    // the last row if the list does not end on one. The total uses yearPremium and
                    // yearBonus from this row; a monthly premium of 500 shows 6000 here.
                    if (monthRowNo % 12 == 0 || monthRowNo == totalRows) {
                        TableRow totalColTableRow = new TableRow(activity);
                        int yearlyColIndex = 0;
                        while (yearlyColIndex < yearlyHeaderColumnCount) {
                            TextView cell = new TextView(activity);
                            cell.setBackgroundResource(R.drawable.custom_table_footer);
                            cell.setGravity(Gravity.RIGHT);
                            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cell.setTextColor(tableFooterTextColor);
                            if (yearlyColIndex == 0) {
                                cell.setText("Total");
                            } else if (yearlyColIndex == 1) {
                                // In the 12th month's row yearPremium holds all twelve premiums
                                // and yearBonus holds the year's bonus, which is zero in earlier
                                // months, so the totals depend on this row closing the year.
                                BigDecimal monthlyTotal = monthlyRow.yearPremium;
                                cell.setText(CurrencyFormatter.format(monthlyTotal));
                            } else if (yearlyColIndex == 2) {
                                BigDecimal monthlyTotal = monthlyRow.yearBonus;
                                cell.setText(CurrencyFormatter.format(monthlyTotal));
                            } else if (yearlyColIndex == 3) {
                                // This is the money back of the year's last month, which in the
                                // calculating branch is the only month a payout appears.
                                BigDecimal monthlyTotal = monthlyRow.moneyBack;
                                cell.setText(CurrencyFormatter.format(monthlyTotal));
                            }
                            totalColTableRow.addView(cell);
                            yearlyColIndex++;
                        }
                        monthReportTable.add(totalColTableRow);
                        // Empty spacer row separating this year from the next header block.
                        TableRow emptyMonthlyTableRow = new TableRow(activity);
                        tv = new TextView(activity);
                        tv.setText("");
                        emptyMonthlyTableRow.addView(tv);
                        monthReportTable.add(emptyMonthlyTableRow);
                        isFirstMonth = true;
                        year++;
                        monthNo = 0;
                    }
                    monthRowNo++;
                    monthNo++;
                }
                tableRows.add(monthReportTable);
                return tableRows;
            }
            default: {
                Statement2[] statements = (Statement2[]) params;
                ArrayList yearlyRows = new ArrayList();
                ArrayList monthlyRows = new ArrayList();
                // Reads entry age, sum assured and term from the statement; all results are
                // written back into the same object below.
                Statement2 statement = statements[0];
                int entryAge = statement.entryAge;
                BigDecimal sumAssured = statement.sumAssured;
                int term = statement.term;
                // Looks up the premium rate for the entry age and term
                String[][] premiumRates = YearRateTable.rateTable;
                int rateCount = premiumRates.length;
                int rateIndex = 0;
                BigDecimal rate;
                // Linear search for the first row whose age and term match; with no match the rate
                // stays zero and every premium computed below is zero.
                while (true) {
                    if (rateIndex >= rateCount) {
                        rate = BigDecimal.ZERO;
                        break;
                    }
                    String[] rateRow = premiumRates[rateIndex];
                    String rateAge = rateRow[0];
                    String rateTerm = rateRow[1];
                    // Ages and terms are compared as text, so table entries must match what
                    // String.valueOf prints for the int, for instance "30" and not "030".
                    if (rateAge.equals(String.valueOf(entryAge)) && rateTerm.equals(String.valueOf(term))) {
                        rate = DecimalParser.parse(rateRow[2]);
                        break;
                    }
                    rateIndex++;
                }
                // Both divisions keep 8 decimal places under the shared rounding mode; the results
                // are not rounded further here.
                RoundingMode divisionRounding = CommonValues.roundingMode;
                // The sum assured is counted in units of amountStep, and each unit costs rate
                // every month. As an illustration, 100000 with a step of 1000 and a rate of 4.5
                // gives 100 × 4.5 = 450 a month, or 5400 a year.
                BigDecimal monthlyPremium = sumAssured.divide(YearRateTable.amountStep, 8, divisionRounding).multiply(rate);
                // Bonus credited once per policy year: the sum assured in units of amountUnit,
                // times bonusRate.
                BigDecimal yearlyBonus = sumAssured.divide(YearRateTable.amountUnit, 8, divisionRounding).multiply(YearRateTable.bonusRate);
                // Age at the end of the term; entry age 30 and a 15-year term give 45.
                int maturityAge = entryAge + term;
                // Rows carry the age reached at the end of each policy year: entry age 30 labels
                // year 1 as 31 and year 15 as 45, equal to maturityAge.
                int currentAge = entryAge + 1;
                int policyYear = 1;
                BigDecimal yearPremium = BigDecimal.ZERO;
                BigDecimal totalPremium = BigDecimal.ZERO;
                BigDecimal totalBonus = BigDecimal.ZERO;
                BigDecimal totalMoneyBack = BigDecimal.ZERO;
                // The four payouts kept for the description and the results screen; they stay zero
                // for any term other than 15 or 20.
                BigDecimal firstMoneyBack = BigDecimal.ZERO;
                BigDecimal secondMoneyBack = BigDecimal.ZERO;
                BigDecimal thirdMoneyBack = BigDecimal.ZERO;
                BigDecimal finalMoneyBack = BigDecimal.ZERO;
                // Starts at the sum assured and gains each year's bonus, so it ends at sumAssured
                // + totalBonus; money-back payouts are not added to it.
                BigDecimal totalBenefit = sumAssured;
                // Walks policy years 1 to term, 12 months each, giving term × 12 monthly rows and
                // term yearly rows. A term of 0 or less produces no rows and leaves the totals at
                // zero.
                while (policyYear <= term) {
                    BigDecimal moneyBack = BigDecimal.ZERO;
                    BigDecimal bonusThisYear = BigDecimal.ZERO;
                    // yearPremium accumulates within the year and is reset after the yearly row is
                    // built, while totalPremium keeps growing across the whole term.
                    for (int month = 1; month <= 12; month++) {
                        yearPremium = yearPremium.add(monthlyPremium);
                        totalPremium = totalPremium.add(monthlyPremium);
                        BigDecimal monthBonus;
                        // Bonus is added at the end of each policy year
                        if (month == 12) {
                            totalBonus = totalBonus.add(yearlyBonus);
                            bonusThisYear = yearlyBonus;
                            monthBonus = bonusThisYear;
                        } else {
                            monthBonus = BigDecimal.ZERO;
                        }
                        // A 15-year term pays 20% of the sum assured at the end of years 6, 9 and
                        // 12, then 40% plus all bonus at year 15. A 20-year term follows the same
                        // pattern at years 8, 12, 16 and 20. With 100000 assured, that is 20000
                        // three times, then 40000 plus bonus.
                        if (term != 15) {
                            if (term == 20) {
                                if (policyYear == 8 && month == 12) {
                                    moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                                    firstMoneyBack = moneyBack;
                                } else if (policyYear == 12 && month == 12) {
                                    moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                                    secondMoneyBack = moneyBack;
                                } else if (policyYear == 16 && month == 12) {
                                    moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                                    thirdMoneyBack = moneyBack;
                                } else if (policyYear == 20 && month == 12) {
                                    // totalBonus already includes this year's bonus, added earlier
                                    // in the same month, so the last year's bonus is part of the
                                    // final payout. Checking the payout before the bonus step
                                    // would leave it out.
                                    moneyBack = sumAssured.multiply(new BigDecimal("0.40")).add(totalBonus);
                                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                                    finalMoneyBack = moneyBack;
                                }
                            }
                        } else if (policyYear == 6 && month == 12) {
                            moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                            totalMoneyBack = totalMoneyBack.add(moneyBack);
                            firstMoneyBack = moneyBack;
                        } else if (policyYear == 9 && month == 12) {
                            moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                            totalMoneyBack = totalMoneyBack.add(moneyBack);
                            secondMoneyBack = moneyBack;
                        } else if (policyYear == 12 && month == 12) {
                            moneyBack = MoneyMath.multiplyByRate("0.20", sumAssured);
                            totalMoneyBack = totalMoneyBack.add(moneyBack);
                            thirdMoneyBack = moneyBack;
                        } else if (policyYear == 15 && month == 12) {
                            moneyBack = sumAssured.multiply(new BigDecimal("0.40")).add(totalBonus);
                            totalMoneyBack = totalMoneyBack.add(moneyBack);
                            finalMoneyBack = moneyBack;
                        }
                        // Only month 12 carries a non-zero monthBonus, so the bonus enters
                        // totalBenefit once per year.
                        totalBenefit = totalBenefit.add(monthBonus);
                        // Months 1 to 11 carry zero bonus, zero yearBonus and zero money back.
                        // Month 12 carries the year's bonus and any payout, and yearPremium and
                        // totalPremium are running values as of that month.
                        MonthlyRow6 monthlyRow = new MonthlyRow6();
                        monthlyRow.age = currentAge;
                        monthlyRow.premium = monthlyPremium;
                        monthlyRow.yearPremium = yearPremium;
                        monthlyRow.totalPremium = totalPremium;
                        monthlyRow.bonus = monthBonus;
                        monthlyRow.yearBonus = bonusThisYear;
                        monthlyRow.totalBonus = totalBonus;
                        monthlyRow.moneyBack = moneyBack;
                        monthlyRows.add(monthlyRow);
                    }
                    // Snapshot taken after month 12: premium is the year's twelve payments, and
                    // bonus and moneyBack are the values month 12 set.
                    LedgerTotals yearlyRow = new LedgerTotals();
                    yearlyRow.age = currentAge;
                    yearlyRow.premium = yearPremium;
                    yearlyRow.totalPremium = totalPremium;
                    yearlyRow.bonus = bonusThisYear;
                    yearlyRow.totalBonus = totalBonus;
                    yearlyRow.moneyBack = moneyBack;
                    yearlyRow.totalMoneyBack = totalMoneyBack;
                    yearlyRows.add(yearlyRow);
                    currentAge++;
                    policyYear++;
                    // Reset only after yearlyRow has taken the year's sum; the variable gets a new
                    // BigDecimal rather than changing the old one, so the stored rows keep their
                    // values.
                    yearPremium = BigDecimal.ZERO;
                }
                BigDecimal sumAssuredPercent = BigDecimal.ZERO;
                BigDecimal bonusPercent;
                // Splits totalBenefit into percentages; the guard avoids dividing by zero when
                // both sum assured and bonus are zero. Example: 100000 assured and 25000 bonus
                // give 125000, so 80.00 and 20.00. Rounding to 2 places can leave the pair 0.01
                // off 100.
                if (totalBenefit.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode percentDivisionRounding = CommonValues.roundingMode;
                    BigDecimal sumAssuredShare = sumAssured.divide(totalBenefit, 8, percentDivisionRounding);
                    BigDecimal percentMultiplier = CommonValues.hundred;
                    BigDecimal sumAssuredFraction = sumAssuredShare.multiply(percentMultiplier);
                    RoundingMode displayRounding = CommonValues.defaultRounding;
                    sumAssuredPercent = sumAssuredFraction.setScale(2, displayRounding);
                    bonusPercent = totalBonus.divide(totalBenefit, 8, percentDivisionRounding).multiply(percentMultiplier).setScale(2, displayRounding);
                } else {
                    // sumAssuredPercent is still zero on this path, so both shares are zero.
                    bonusPercent = sumAssuredPercent;
                }
                // Text is built only for 15- and 20-year terms; any other term gets an empty
                // description.
                String description;
                if (term == 15) {
                    StringBuilder builder = new StringBuilder("(1) You need to pay Premium amount ");
                    // Sentence fragments and amounts are passed in reading order, so each amount
                    // lands between the words around it. The year numbers in the text must match
                    // the payout years in the schedule above.
                    TableViews.appendTwoAmounts(monthlyPremium, builder,
                            " every month for 15 years\n\n(2) You will be paying a total premium amount of ",
                            totalPremium,
                            " during the policy term of 15 years\n\n(3) You will be accumulating a total Bonus amount of ");
                    TableViews.appendTwoAmounts(totalBonus, builder, " during the policy term\n\n(4) You will receive ", firstMoneyBack,
                            " at the end of 6th year\n\n(5) You will receive ");
                    TableViews.appendTwoAmounts(secondMoneyBack, builder, " at the end of 9th year\n\n(6) You will receive ", thirdMoneyBack,
                            " at the end of 12th year\n\n(7) You will receive ");
                    TableViews.appendTwoAmounts(finalMoneyBack, builder,
                            " at the end of the term. This final payment includes the total bonus amount of ",
                            totalBonus, "\n\n(8) Overall, the total benefit you have received is ");
                    description = builder.append(CurrencyFormatter.formatCurrency(totalBenefit))
                            .append("\n\n(9) If you die during the policy term, then your nominees or legal heirs will receive the entire Sum Assured amount of ")
                            .append(CurrencyFormatter.formatCurrency(sumAssured)).append(" and any Bonus accumulated till the day of your death")
                            .toString();
                } else if (term == 20) {
                    StringBuilder builder = new StringBuilder("(1) You need to pay Premium amount ");
                    // Same nine points as the 15-year text, with a 20-year term and payouts at
                    // years 8, 12 and 16.
                    TableViews.appendTwoAmounts(monthlyPremium, builder,
                            " every month for 20 years\n\n(2) You will be paying a total premium amount of ",
                            totalPremium,
                            " during the policy term of 20 years\n\n(3) You will be accumulating a total Bonus amount of ");
                    TableViews.appendTwoAmounts(totalBonus, builder, " during the policy term\n\n(4) You will receive ", firstMoneyBack,
                            " at the end of 8th year\n\n(5) You will receive ");
                    TableViews.appendTwoAmounts(secondMoneyBack, builder, " at the end of 12th year\n\n(6) You will receive ", thirdMoneyBack,
                            " at the end of 16th year\n\n(7) You will receive ");
                    TableViews.appendTwoAmounts(finalMoneyBack, builder,
                            " at the end of the term. This final payment includes the total bonus amount of ",
                            totalBonus, "\n\n(8) Overall, the total benefit you have received is ");
                    description = builder.append(CurrencyFormatter.formatCurrency(totalBenefit))
                            .append("\n\n(9) If you die during the policy term, then your nominees or legal heirs will receive the entire Sum Assured amount of ")
                            .append(CurrencyFormatter.formatCurrency(sumAssured)).append(" and any Bonus accumulated till the day of your death")
                            .toString();
                } else {
                    description = "";
                }
                // Results are written into the input statement itself and that same object is
                // returned, so the caller's statement now carries the computed schedule.
                statement.monthlyPremium = monthlyPremium;
                statement.totalPremium = totalPremium;
                statement.totalBonus = totalBonus;
                statement.firstMoneyBack = firstMoneyBack;
                statement.secondMoneyBack = secondMoneyBack;
                statement.thirdMoneyBack = thirdMoneyBack;
                statement.finalMoneyBack = finalMoneyBack;
                statement.totalBenefit = totalBenefit;
                statement.maturityAge = maturityAge;
                statement.description = description;
                statement.sumAssuredPercent = sumAssuredPercent;
                statement.bonusPercent = bonusPercent;
                statement.yearlyRows = yearlyRows;
                statement.monthlyRows = monthlyRows;
                return statements[0];
            }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned for the same taskType, which
     * decides the cast.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 0: {
                ArrayList reportUris = (ArrayList) obj;
                // The share call receives the list as built, even when neither file could be
                // written.
                c5_2.shareReports(this.activity, "RPLI - Anticipated Endowment Assurance (Gram Sumangal) Calculator Reports", reportUris);
                return;
            }
            case 1: {
                ArrayList results = (ArrayList) obj;
                RPLIAEAActivity activity = this.activity;
                activity.getClass();
                // Index layout comes from doInBackground case 1: result 0 is the pie list (labels,
                // data, config), and result 1 is the line list (data, config).
                ArrayList pieEntries = (ArrayList) results.get(0);
                String[] legendLabels = (String[]) pieEntries.get(0);
                ChartView pieChartView = i4_2.pieChartView(activity,
                        (PieChartData) pieEntries.get(1),
                        (PieChartConfig) pieEntries.get(2));
                View percentageLayout = activity.getLayoutInflater().inflate(R.layout.layout_rpli_aea_graph_percentage, (ViewGroup) null);
                // The pie view goes into percentageLayout and the line chart into trendLayout.
                // Only percentageLayout is placed in layoutGraph below, so the pie is what shows
                // first.
                activity.percentageLayout.addView(percentageLayout);
                ((TextView) percentageLayout.findViewById(R.id.textLegendSumAssured)).setText(legendLabels[0]);
                ((TextView) percentageLayout.findViewById(R.id.textLegendBonus)).setText(legendLabels[1]);
                ((LinearLayout) percentageLayout.findViewById(R.id.layoutPercentageChart)).addView(pieChartView);
                ArrayList lineEntries = (ArrayList) results.get(1);
                ChartView lineChartView = i4_2.lineChartView(activity, (LineChartData) lineEntries.get(0), (LineChartConfig) lineEntries.get(1));
                View trendLayout = activity.getLayoutInflater().inflate(R.layout.layout_rpli_aea_graph_growth, (ViewGroup) null);
                activity.trendLayout.addView(trendLayout);
                ((LinearLayout) trendLayout.findViewById(R.id.layoutGrowthChart)).addView(lineChartView);
                activity.layoutGraph.removeAllViews();
                activity.layoutGraph.addView(activity.percentageLayout);
                // The chart switch chips are enabled only after both charts exist.
                activity.chipGraphPercentage.setEnabled(true);
                activity.chipGraphTrend.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList tables = (ArrayList) obj;
                RPLIAEAActivity activity = this.activity;
                activity.getClass();
                // Element 0 holds the yearly rows and element 1 the monthly rows, in the order
                // doInBackground case 2 added them.
                Iterator yearRows = ((ArrayList) tables.get(0)).iterator();
                while (yearRows.hasNext()) {
                    activity.yearTable.addView((TableRow) yearRows.next());
                }
                Iterator monthRows = ((ArrayList) tables.get(1)).iterator();
                while (monthRows.hasNext()) {
                    activity.monthTable.addView((TableRow) monthRows.next());
                }
                // The yearly table is shown first with its chip checked; the calculate, reset and
                // report chips are enabled once both tables are attached.
                activity.layoutReport.removeAllViews();
                activity.layoutReport.addView(activity.yearTable);
                activity.chipReportYear.setChecked(true);
                activity.buttonCalculate.setEnabled(true);
                activity.buttonReset.setEnabled(true);
                activity.chipReportYear.setEnabled(true);
                activity.chipReportMonth.setEnabled(true);
                return;
            }
            default: {
                Statement2 statement = (Statement2) obj;
                RPLIAEAActivity activity = this.activity;
                // Stored on the activity so later readers, such as the two tasks started below,
                // can reach the computed statement.
                activity.infoPresenter = statement;
                LinearLayout layoutResults = activity.layoutResults;
                // Inflated without attaching so that layout params come from layoutResults, then
                // added explicitly.
                View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_aea_results, (ViewGroup) activity.layoutResults, false);
                layoutResults.addView(resultsView);

                TextView textPremiumAmount = (TextView) resultsView.findViewById(R.id.textPremiumAmount);
                TextView textTotalPremiumPaid = (TextView) resultsView.findViewById(R.id.textTotalPremiumPaid);
                TextView textBonusEarned = (TextView) resultsView.findViewById(R.id.textBonusEarned);
                TextView textFirstMoneyBackAmount = (TextView) resultsView.findViewById(R.id.textFirstMoneyBackAmount);
                TextView textSecondMoneyBackAmount = (TextView) resultsView.findViewById(R.id.textSecondMoneyBackAmount);
                TextView textThirdMoneyBackAmount = (TextView) resultsView.findViewById(R.id.textThirdMoneyBackAmount);
                TextView textFinalMoneyBackAmount = (TextView) resultsView.findViewById(R.id.textFinalMoneyBackAmount);
                TextView textMaturityBenefit = (TextView) resultsView.findViewById(R.id.textMaturityBenefit);
                TextView textMaturityAge = (TextView) resultsView.findViewById(R.id.textMaturityAge);
                TextView textResultsDescription = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                Button buttonEmail = (Button) resultsView.findViewById(R.id.buttonEmail);
                textPremiumAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.monthlyPremium));
                textTotalPremiumPaid.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.totalPremium));
                textBonusEarned.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.totalBonus));
                int term = activity.infoPresenter.term;
                // Payout texts are filled only for terms of 15 and 20, each amount followed by its
                // suffix from the matching table; other terms leave the four views unchanged.
                if (term == 15) {
                    String firstAmount = CurrencyFormatter.formatCurrency(activity.infoPresenter.firstMoneyBack);
                    String[] payoutSuffixes = YearRateTable.maturityAfter15Years;
                    textFirstMoneyBackAmount.setText(firstAmount + payoutSuffixes[0]);
                    textSecondMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.secondMoneyBack) + payoutSuffixes[1]);
                    textThirdMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.thirdMoneyBack) + payoutSuffixes[2]);
                    textFinalMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.finalMoneyBack) + payoutSuffixes[3]);
                } else if (term == 20) {
                    String firstAmount = CurrencyFormatter.formatCurrency(activity.infoPresenter.firstMoneyBack);
                    String[] payoutSuffixes = YearRateTable.maturityAfter20Years;
                    textFirstMoneyBackAmount.setText(firstAmount + payoutSuffixes[0]);
                    textSecondMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.secondMoneyBack) + payoutSuffixes[1]);
                    textThirdMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.thirdMoneyBack) + payoutSuffixes[2]);
                    textFinalMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.finalMoneyBack) + payoutSuffixes[3]);
                }
                textMaturityBenefit.setText(CurrencyFormatter.formatCurrency(activity.infoPresenter.totalBenefit));
                textMaturityAge.setText(activity.infoPresenter.maturityAge + " years");
                textResultsDescription.setText(activity.infoPresenter.description);
                buttonEmail.setOnClickListener(new RpliaeaClickListener(activity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // The tables task is queued before the charts task. AsyncTask.execute runs them
                // one after the other on the serial background executor, and both only read the
                // statement.
                RpliAeaReportTask reportTask = new RpliAeaReportTask(2);
                reportTask.activity = activity;
                reportTask.execute(new Statement2[]{activity.infoPresenter});
                RpliAeaReportTask reportTask2 = new RpliAeaReportTask(1);
                reportTask2.activity = activity;
                reportTask2.execute(new Statement2[]{activity.infoPresenter});
                return;
            }
        }
    }
}
