/*
 * Turns a policy's age and sum assured into a ten-year premium, bonus and money-back schedule,
 * then presents that schedule as on-screen results, tables, charts and shareable HTML reports,
 * each job picked by the task type given at construction. The default type computes the schedule
 * in prepareInitalReportData. Its onPostExecute fills the results view and starts a type 2 task
 * for the tables and a type 1 task for the charts, both reading the yearly rows in lines and the
 * monthly rows in payments. Type 0 writes the two HTML reports and shares their URIs. Every type
 * needs the activity field set before execute, because both callbacks read it.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIGPActivity;

import app.model.Invoice;
import app.model.MonthlyRow;
import app.model.Loan;

import app.listeners.RpligpClickListener;

import app.finance.CommonValues;
import app.finance.YearRateTable2;

import app.report.ReportPages;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.report.file.CompatUtils;
import app.text.StringBuilders;

import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import money.MoneyMath;

import base.BaseActivity;

import app.chart.ChartView;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Runs one of four jobs on the first Invoice passed to execute: 0 writes HTML reports, 1 builds
 * chart data, 2 builds table rows, and any other value computes the schedule. Each doInBackground
 * case returns a result whose shape the matching onPostExecute case casts back.
 */
public final class RpliGpTask extends AsyncTask {
    /**
     * Must be assigned before execute: doInBackground reads it for resources, views and the cache
     * file, and onPostExecute writes results into its layouts.
     */
    public RPLIGPActivity activity;
    /**
     * Picks the switch branch in both doInBackground and onPostExecute, so the two always handle
     * the same job.
     */
    public final int taskType;

    public RpliGpTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Each case takes params as an Invoice array and uses only element 0, which for types 0, 1 and
     * 2 must already hold the lines and payments lists that the default case fills.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            // Builds a yearly page and a monthly page as HTML strings, writes each to a cache file
            // and collects the URIs that were returned.
            case 0: {
                Invoice[] invoices = (Invoice[]) params;
                RPLIGPActivity reportActivity = this.activity;
                // Holds up to two URIs; a page whose write returns null is left out, so the list
                // can be shorter or empty.
                ArrayList reportUris = new ArrayList<>();
                StringBuilder yearlyHtml = new StringBuilder();
                Invoice yearlyData = invoices[0];
                ReportPages.appendPriyaPageStart(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // the helper appends one header cell and returns the next column index
                for (int column = 0; column < 7; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.yearlyPremiumMoneyBackHeaders[column], "</th>", yearlyHtml, column, 1)) {
                }
                yearlyHtml.append("</tr>");
                ArrayList yearlyRows = yearlyData.lines;
                int yearCount = yearlyRows.size();
                int serial = 1;
                for (int index = 0; index < yearCount; index++) {
                    Loan loan = (Loan) yearlyRows.get(index);
                    // Each helper call closes the previous cell and returns a new builder that
                    // already holds the next cell's opening tag, so the seven cells chain from
                    // serial to money back.
                    StringBuilder serialCell = TableViews.appendIntThenStart(serial, StringBuilders.appendAndStartNew(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder ageCell = TableViews.appendIntThenStart(loan.age, serialCell, "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder yearPremiumCell = TableViews.appendAmountThenStart(loan.yearPremium, ageCell, "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder yearBonusCell = TableViews.appendAmountThenStart(loan.yearBonus, yearPremiumCell, "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendAmountThenStart(loan.totalPremium, yearBonusCell, "</td>", yearlyHtml, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendAmountThenStart(loan.totalBonus, totalPremiumCell, "</td>", yearlyHtml, "<td align=\"right\">");
                    // The last cell also closes the row, and the returned value becomes the serial
                    // for the next yearly row.
                    serial = TableViews.appendAmountAndSum(loan.moneyBack, totalBonusCell, "</td>", yearlyHtml, "</tr>", serial, 1);
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(reportActivity, "rpli_gp_yearly_report.html", yearlyHtml.toString());
                if (yearlyUri != null) {
                    reportUris.add(yearlyUri);
                }
                StringBuilder monthlyHtml = new StringBuilder();
                Invoice monthlyData = invoices[0];
                ReportPages.appendPriyaPageStart(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                for (int column = 0; column < 7; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.monthlyPremiumMoneyBackHeaders[column], "</th>", monthlyHtml, column, 1)) {
                }
                monthlyHtml.append("</tr>");
                // Reads the monthly rows from payments, 120 of them when the default case built
                // the schedule (10 years times 12 months).
                ArrayList monthlyRows = monthlyData.payments;
                int monthCount = monthlyRows.size();
                int rowCount = monthlyRows.size();
                int index = 0;
                // monthSerial numbers the months within a year, yearNumber labels the end-of-year
                // rows, and month counts across the whole term.
                int monthSerial = 1;
                int yearNumber = 1;
                int month = 1;
                while (index < rowCount) {
                    MonthlyRow monthlyRow = (MonthlyRow) monthlyRows.get(index);
                    index++;
                    monthlyHtml.append("<tr>");
                    monthlyHtml.append("<td align=\"right\">" + monthSerial + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + monthlyRow.age + "</td>");
                    StringBuilder premiumCell = TableViews.appendAmountThenStart(monthlyRow.premium, new StringBuilder("<td align=\"right\">"), "</td>", monthlyHtml, "<td align=\"right\">");
                    StringBuilder bonusCell = TableViews.appendAmountThenStart(monthlyRow.bonus, premiumCell, "</td>", monthlyHtml, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendAmountThenStart(monthlyRow.totalPremium, bonusCell, "</td>", monthlyHtml, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendAmountThenStart(monthlyRow.totalBonus, totalPremiumCell, "</td>", monthlyHtml, "<td align=\"right\">");
                    // a year ends after every 12th month and after the last month
                    if (TableViews.appendAmountReturnRemainder(monthlyRow.moneyBack, totalBonusCell, "</td>", monthlyHtml, "</tr>", month, 12) == 0 || month == monthCount) {
                        // Appends a full-width row that spans all seven columns and names the year
                        // just finished.
                        TableViews.appendFormatted(monthlyHtml, "<tr>", "<td align=\"center\" colspan=\"7\">End of Year - ", yearNumber, "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        // Reset to 0 so the increment below starts the next year at 1; with 30
                        // months the markers would come after months 12, 24 and 30.
                        monthSerial = 0;
                    }
                    monthSerial++;
                    month++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);
                // Written only after the table and footer are complete, so the cached file always
                // holds a whole page.
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(reportActivity, "rpli_gp_monthly_report.html", monthlyHtml.toString());
                if (monthlyUri != null) {
                    reportUris.add(monthlyUri);
                }
                // onPostExecute case 0 casts this list and hands it to the share step.
                return reportUris;
            }
            // Builds a pie of the sum-assured and bonus shares and a line chart of cumulative
            // premium, bonus and money back. It returns both packed in a list that onPostExecute
            // case 1 takes apart by position.
            case 1: {
                Invoice[] invoices = (Invoice[]) params;
                ArrayList chartData = new ArrayList<>();
                // Holds the two pie slice colours, filled from the deposit and interest legend
                // colours below; the same two colours also draw the premium and bonus lines.
                int[] legendColors = new int[2];
                BaseActivity baseActivity = this.activity;
                Invoice data = invoices[0];
                int backgroundColor = baseActivity.getResources().getColor(R.color.graph_background_color);
                baseActivity.getResources().getColor(R.color.graph_header_color);
                int labelColor = baseActivity.getResources().getColor(R.color.graph_label_color);
                float dimension = baseActivity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = baseActivity.getResources().getColor(R.color.table_border);
                int depositColor = legendColors[0] = baseActivity.getResources().getColor(R.color.deposit_legend);
                int interestColor = legendColors[1] = baseActivity.getResources().getColor(R.color.interest_legend);
                int maturityColor = baseActivity.getResources().getColor(R.color.maturity_legend);
                ArrayList pieEntries = new ArrayList<>();
                String[] labels = {"Sum Assured", "Bonus"};
                // late and penalty hold the percentage shares set by prepareInitalReportData, so
                // the two values add up to about 100 unless the total benefit was zero, in which
                // case both are zero.
                double sumAssuredPercent = data.late.doubleValue();
                double bonusPercent = data.penalty.doubleValue();
                StringBuilder sumAssuredLabel = new StringBuilder();
                // Each label gets the slice name, then " - (" and the percentage, and is closed
                // with ")%" on the next line; the finished labels are also shown in the legend
                // text views.
                g1_2.appendLabel(sumAssuredLabel, labels[0], " - (", sumAssuredPercent);
                labels[0] = sumAssuredLabel.append(")%").toString();
                StringBuilder bonusLabel = new StringBuilder();
                g1_2.appendLabel(bonusLabel, labels[1], " - (", bonusPercent);
                labels[1] = bonusLabel.append(")%").toString();
                PieChartConfig pieChartConfig = new PieChartConfig();
                PieChartData pieChartData = new PieChartData();
                pieChartData.addValue(labels[0], sumAssuredPercent);
                pieChartData.addValue(labels[1], bonusPercent);
                // Adds one slice style per pie value in the same order as addValue, so slice 0
                // takes the first colour and slice 1 takes the second.
                for (int slice = 0; slice < 2; slice++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = legendColors[slice];
                    pieSlice.exploded = false;
                    pieChartConfig.addSlice(pieSlice);
                }
                pieChartConfig.showLegend = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.showValues = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.showPercent = true;
                pieChartConfig.labelColor = labelColor;
                pieChartConfig.labelSize = dimension;
                pieChartConfig.startAngle = 180.0F;
                pieChartConfig.animated = false;
                // The labels array must be the first item of pieEntries, because onPostExecute
                // reads index 0 as the labels, index 1 as the PieChartData and index 2 as the
                // PieChartConfig.
                pieEntries.add(labels);
                ArrayList lineEntries = TableViews.addEntriesAndNewList(pieEntries, pieChartData, pieChartConfig, chartData, pieEntries);
                ChartSeries premiumSeries = new ChartSeries("Premium");
                ChartSeries bonusSeries = new ChartSeries("Bonus");
                ChartSeries moneyBackSeries = new ChartSeries("Money Back");
                // Every series starts at the origin, so year 1 is drawn as a segment from zero
                // rather than as a lone point.
                premiumSeries.addPoint(0.0, 0.0);
                bonusSeries.addPoint(0.0, 0.0);
                moneyBackSeries.addPoint(0.0, 0.0);
                ArrayList yearlyRows = data.lines;
                // One more than the number of years, so a ten-year schedule gives an x range of 11
                // that covers points 0 to 10.
                int xRange = yearlyRows.size() + 1;
                int yearCount = yearlyRows.size();
                int year = 1;
                int index = 0;
                // Adds one point per policy year at x = 1, 2, 3 and so on, using the running
                // totals rather than the amounts for that year.
                while (index < yearCount) {
                    Loan loan = (Loan) yearlyRows.get(index);
                    index++;
                    double x = year;
                    premiumSeries.addPoint(x, DecimalParser.toDouble(loan.totalPremium));
                    bonusSeries.addPoint(x, DecimalParser.toDouble(loan.totalBonus));
                    // Adds the money-back point, and the returned value becomes the x position for
                    // the next year.
                    year = g1_2.addPoint(loan.totalMoneyBack, moneyBackSeries, x, year, 1);
                }
                LineChartData lineChartData = g1_2.lineChartData(premiumSeries, bonusSeries, moneyBackSeries);
                LineSeriesStyle premiumStyle = new LineSeriesStyle();
                premiumStyle.color = depositColor;
                premiumStyle.strokeWidth = 2.0F;
                LineSeriesStyle bonusStyle = new LineSeriesStyle();
                bonusStyle.color = interestColor;
                bonusStyle.strokeWidth = 2.0F;
                LineSeriesStyle moneyBackStyle = new LineSeriesStyle();
                moneyBackStyle.color = maturityColor;
                moneyBackStyle.strokeWidth = 2.0F;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.showLegend = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.marginsColor = backgroundColor;
                lineChartConfig.axesColor = labelColor;
                lineChartConfig.titleColor = labelColor;
                lineChartConfig.labelColor = labelColor;
                lineChartConfig.gridColor = labelColor;
                lineChartConfig.tickLabelColors[0] = labelColor;
                // Uses the x range worked out from the row count, so the axis grows with the
                // number of yearly rows.
                lineChartConfig.setRange(xRange, 0);
                lineChartConfig.showGrid = true;
                lineChartConfig.showMarkers = true;
                lineChartConfig.setBorderColor(borderColor);
                lineChartConfig.showTitle = false;
                lineChartConfig.showTicks = false;
                lineChartConfig.showMarkerLabels = false;
                lineChartConfig.showAxisLabels = false;
                lineChartConfig.titleSize = dimension;
                lineChartConfig.labelSize = dimension;
                lineChartConfig.valueSize = dimension;
                lineChartConfig.labelAlign = Paint.Align.LEFT;
                lineChartConfig.labelOffset = -5.0F;
                lineChartConfig.refresh();
                lineChartConfig.minValue = -1.0F;
                lineChartConfig.maxValue = 1.0F;
                lineChartConfig.animated = false;
                lineChartConfig.addSeries(premiumStyle);
                lineChartConfig.addSeries(bonusStyle);
                lineChartConfig.addSeries(moneyBackStyle);
                // Adds the line data and config in that order, which is the order onPostExecute
                // reads them from chartData index 1.
                TableViews.addEntries(lineEntries, lineChartData, lineChartConfig, chartData, lineEntries);
                return chartData;
            }
            // Builds TableRow lists for the yearly and monthly tables; onPostExecute case 2
            // attaches list 0 to reportTableA and list 1 to reportTableB.
            case 2: {
                Invoice[] invoices = (Invoice[]) params;
                ArrayList tables = new ArrayList<>();
                BaseActivity baseActivity = this.activity;
                Invoice data = invoices[0];
                int reportHeaderColor = baseActivity.getResources().getColor(R.color.report_header_text_color);
                int headerColor = baseActivity.getResources().getColor(R.color.table_header_text_color);
                int cellColor = baseActivity.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = baseActivity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearlyTable = new ArrayList<>();
                String[][] yearlyHeaders = ReportBuilder.moneyBackYearlyHeaders;
                int serial = 1;
                // The column count comes from the second header row, the column titles; the first
                // header row only supplies the title text at index 0.
                String[] columns = yearlyHeaders[1];
                int columnCount = columns.length;
                int headerSpan = columns.length;
                // Header row 0 is one title cell spanning every column, and header row 1 gets one
                // cell per column title.
                for (int headerRow = 0; headerRow < 2; headerRow++) {
                    TableRow tableRow = new TableRow(baseActivity);
                    if (headerRow == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = headerSpan;
                        TextView titleView = new TextView(baseActivity);
                        titleView.setLayoutParams(layoutParams);
                        // 17 is Gravity.CENTER; the data and footer cells below use 5, which is
                        // Gravity.RIGHT, to right-align amounts.
                        titleView.setGravity(17);
                        titleView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(reportHeaderColor);
                        titleView.setPadding(16, 0, 16, 32);
                        titleView.setText(yearlyHeaders[headerRow][0]);
                        tableRow.addView(titleView);
                    } else {
                        for (int column = 0; column < headerSpan; ) {
                            TextView headerView = new TextView(baseActivity);
                            headerView.setBackgroundResource(R.drawable.custom_table_header);
                            headerView.setGravity(17);
                            headerView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerView.setTextColor(headerColor);
                            // the helper adds the header cell to the row and returns the next column index
                            column = g1_2.addCell(headerView, yearlyHeaders[headerRow][column], tableRow, headerView, column, 1);
                        }
                    }
                    yearlyTable.add(tableRow);
                }
                ArrayList yearlyRows = data.lines;
                int yearCount = yearlyRows.size();
                int index = 0;
                while (index < yearCount) {
                    Loan loan = (Loan) yearlyRows.get(index);
                    index++;
                    TableRow dataRow = new TableRow(baseActivity);
                    int rowBackground;
                    // Alternates even and odd row backgrounds by serial, so the first data row
                    // uses the odd style.
                    if (serial % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    } else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }
                    for (int column = 0; column < columnCount; column++) {
                        TextView cellView = new TextView(baseActivity);
                        cellView.setBackgroundResource(rowBackground);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellColor);
                        // Only columns 0 to 3 get text; any further header column still gets a
                        // cell so the row matches the header width, but that cell stays empty.
                        if (column == 0) {
                            cellView.setText(String.valueOf(serial));
                        } else if (column == 1) {
                            cellView.setText(CurrencyFormatter.formatAmount(loan.yearPremium));
                        } else if (column == 2) {
                            cellView.setText(CurrencyFormatter.formatAmount(loan.yearBonus));
                        } else if (column == 3) {
                            cellView.setText(CurrencyFormatter.formatAmount(loan.moneyBack));
                        }
                        dataRow.addView(cellView);
                    }
                    yearlyTable.add(dataRow);
                    serial++;
                }
                // The footer shows whole-term totals taken from the invoice rather than adding up
                // the rows shown above.
                TableRow totalRow = new TableRow(baseActivity);
                for (int column = 0; column < columnCount; column++) {
                    TextView footerView = new TextView(baseActivity);
                    footerView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerView.setGravity(5);
                    footerView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerView.setTextColor(footerColor);
                    if (column == 0) {
                        footerView.setText("Total");
                    } else if (column == 1) {
                        footerView.setText(CurrencyFormatter.formatAmount(data.totalPremiumPaid));
                    } else if (column == 2) {
                        footerView.setText(CurrencyFormatter.formatAmount(data.bonusEarned));
                    } else if (column == 3) {
                        footerView.setText(CurrencyFormatter.formatAmount(data.maturityBenefit));
                    }
                    totalRow.addView(footerView);
                }
                yearlyTable.add(totalRow);
                tables.add(yearlyTable);
                // The monthly table repeats a year heading and column titles for every year, using
                // monthlyHeaders[1] for the column count.
                String[][] monthlyHeaders = ReportBuilder.moneyBackMonthlyHeaders;
                int monthlyColumnCount = monthlyHeaders[1].length;
                ArrayList monthlyTable = new ArrayList<>();
                TableRow titleRow = new TableRow(baseActivity);
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthlyColumnCount;
                TextView titleView = new TextView(baseActivity);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                // The helper gets the title view, its colour, the text and the row, and puts the
                // title into titleRow before the row is added.
                TableViews.setColoredTextRow(titleView, reportHeaderColor, "Monthly Report", titleRow, titleView);
                monthlyTable.add(titleRow);
                // An empty row used as a gap, added after the title and again after each year's
                // totals.
                TableRow spacerRow = new TableRow(baseActivity);
                TextView spacerView = new TextView(baseActivity);
                spacerView.setText("");
                spacerRow.addView(spacerView);
                monthlyTable.add(spacerRow);
                ArrayList monthlyRows = data.payments;
                int monthCount = monthlyRows.size();
                int rowCount = monthlyRows.size();
                // Set at the start and again after each year's total row, so header rows go in
                // before the first month of every year.
                boolean showHeader = true;
                int monthSerial = 1;
                int yearNumber = 1;
                int month = 1;
                int monthIndex = 0;
                while (monthIndex < rowCount) {
                    MonthlyRow monthlyRow = (MonthlyRow) monthlyRows.get(monthIndex);
                    monthIndex++;
                    if (showHeader) {
                        for (int headerRow = 0; headerRow < 2; headerRow++) {
                            TableRow headerTableRow = new TableRow(baseActivity);
                            if (headerRow == 0) {
                                TableRow.LayoutParams yearParams = new TableRow.LayoutParams();
                                yearParams.span = monthlyColumnCount;
                                TextView yearView = new TextView(baseActivity);
                                yearView.setLayoutParams(yearParams);
                                yearView.setBackgroundResource(R.drawable.custom_table_header);
                                yearView.setGravity(17);
                                yearView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearView.setTextColor(headerColor);
                                // Builds the year heading from monthlyHeaders[0][0] and the
                                // current yearNumber.
                                TableViews.setTextWithValue(new StringBuilder(), monthlyHeaders[headerRow][0], yearNumber, yearView);
                                headerTableRow.addView(yearView);
                            } else {
                                for (int column = 0; column < monthlyColumnCount; ) {
                                    TextView headerView = new TextView(baseActivity);
                                    headerView.setBackgroundResource(R.drawable.custom_table_header);
                                    headerView.setGravity(17);
                                    headerView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerView.setTextColor(headerColor);
                                    column = g1_2.addCell(headerView, monthlyHeaders[headerRow][column], headerTableRow, headerView, column, 1);
                                }
                            }
                            monthlyTable.add(headerTableRow);
                        }
                        showHeader = false;
                    }
                    TableRow dataRow = new TableRow(baseActivity);
                    // monthSerial starts at 1 each year, so every year's first month gets the odd
                    // background.
                    int rowBackground = monthSerial % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < monthlyColumnCount; column++) {
                        TextView cellView = new TextView(baseActivity);
                        cellView.setBackgroundResource(rowBackground);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(cellColor);
                        if (column == 0) {
                            cellView.setText(String.valueOf(monthSerial));
                        } else if (column == 1) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.premium));
                        } else if (column == 2) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.bonus));
                        } else if (column == 3) {
                            cellView.setText(CurrencyFormatter.formatAmount(monthlyRow.moneyBack));
                        }
                        dataRow.addView(cellView);
                    }
                    monthlyTable.add(dataRow);
                    // close the year after every 12th month and after the last month
                    if (month % 12 == 0 || month == monthCount) {
                        // Closes the year with a total row built from that year's last monthly
                        // row.
                        TableRow yearTotalRow = new TableRow(baseActivity);
                        for (int column = 0; column < monthlyColumnCount; column++) {
                            TextView footerView = new TextView(baseActivity);
                            footerView.setBackgroundResource(R.drawable.custom_table_footer);
                            footerView.setGravity(5);
                            footerView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerView.setTextColor(footerColor);
                            if (column == 0) {
                                footerView.setText("Total");
                            } else if (column == 1) {
                                // At month 12, yearPremium holds the twelve premiums added so far
                                // this year and yearBonus holds the annual bonus credited that
                                // month, so the last row already carries the year's totals.
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.yearPremium));
                            } else if (column == 2) {
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.yearBonus));
                            } else if (column == 3) {
                                // Uses the money back of the closing month, the only month of a
                                // year in which prepareInitalReportData sets it to non-zero.
                                footerView.setText(CurrencyFormatter.formatAmount(monthlyRow.moneyBack));
                            }
                            yearTotalRow.addView(footerView);
                        }
                        monthlyTable.add(yearTotalRow);
                        TableRow yearSpacerRow = new TableRow(baseActivity);
                        TextView yearSpacerView = new TextView(baseActivity);
                        yearSpacerView.setText("");
                        yearSpacerRow.addView(yearSpacerView);
                        monthlyTable.add(yearSpacerRow);
                        yearNumber++;
                        // Reset to 0 so the increment below starts the next year at 1, and it also
                        // gives the next year's first row the odd background again.
                        monthSerial = 0;
                        showHeader = true;
                    }
                    monthSerial++;
                    month++;
                }
                tables.add(monthlyTable);
                return tables;
            }
            // Any task type other than 0, 1 or 2 computes the schedule and returns the same
            // invoice object, now filled in.
            default:
                return prepareInitalReportData((Invoice[]) params);
        }
    }

    /**
     * Runs once doInBackground has finished and casts result to the shape that the same task type
     * produced.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                // Receives the URI list from case 0, which may be empty if no page could be
                // written.
                c5_2.shareReports(this.activity, "RPLI - 10 Years RPLI (Gram Priya) Calculator Reports", (ArrayList) result);
                return;
            case 1: {
                ArrayList chartData = (ArrayList) result;
                RPLIGPActivity rpliActivity = this.activity;
                // Index 0 is the pie list laid out as labels, data and config by doInBackground
                // case 1.
                ArrayList pieEntries = (ArrayList) chartData.get(0);
                String[] labels = (String[]) pieEntries.get(0);
                ChartView pieChart = i4_2.pieChartView(rpliActivity, (PieChartData) pieEntries.get(1), (PieChartConfig) pieEntries.get(2));
                View percentageView = rpliActivity.getLayoutInflater().inflate(R.layout.layout_rpli_gp_graph_percentage, null);
                // The pie goes inside a layout that also shows the two legend labels, and that
                // layout is added to infoContentLayout.
                rpliActivity.infoContentLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(labels[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(labels[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieChart);
                // Index 1 is the line list holding the LineChartData and then the LineChartConfig.
                ArrayList lineEntries = (ArrayList) chartData.get(1);
                ChartView lineChart = i4_2.lineChartView(rpliActivity, (LineChartData) lineEntries.get(0), (LineChartConfig) lineEntries.get(1));
                View growthView = rpliActivity.getLayoutInflater().inflate(R.layout.layout_rpli_gp_graph_growth, null);
                rpliActivity.infoContainer.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(lineChart);
                // Clears graphLayout and shows infoContentLayout, then enables the graph chips
                // only now that both charts exist.
                rpliActivity.graphLayout.removeAllViews();
                rpliActivity.graphLayout.addView(rpliActivity.infoContentLayout);
                rpliActivity.graphPercentageChip.setEnabled(true);
                rpliActivity.graphTrendChip.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList tables = (ArrayList) result;
                RPLIGPActivity rpliActivity = this.activity;
                // Rows are added in list order, so the title and header rows come before the data
                // rows and the totals.
                ArrayList yearlyTable = (ArrayList) tables.get(0);
                int yearlySize = yearlyTable.size();
                int yearlyIndex = 0;
                while (yearlyIndex < yearlySize) {
                    TableRow row = (TableRow) yearlyTable.get(yearlyIndex);
                    yearlyIndex++;
                    rpliActivity.reportTableA.addView(row);
                }
                ArrayList monthlyTable = (ArrayList) tables.get(1);
                int monthlySize = monthlyTable.size();
                int monthlyIndex = 0;
                while (monthlyIndex < monthlySize) {
                    TableRow row = (TableRow) monthlyTable.get(monthlyIndex);
                    monthlyIndex++;
                    rpliActivity.reportTableB.addView(row);
                }
                // Shows the yearly table first and checks the year chip to match; the month chip
                // can switch to reportTableB, which was filled above.
                rpliActivity.reportLayout.removeAllViews();
                rpliActivity.reportLayout.addView(rpliActivity.reportTableA);
                // The calculate and reset buttons are enabled again here, after the table rows
                // have been attached.
                rpliActivity.reportYearChip.setChecked(true);
                rpliActivity.calculateButton.setEnabled(true);
                rpliActivity.resetButton.setEnabled(true);
                rpliActivity.reportYearChip.setEnabled(true);
                rpliActivity.reportMonthChip.setEnabled(true);
                return;
            }
            // Receives the invoice filled by prepareInitalReportData and shows its figures.
            default: {
                Invoice invoice = (Invoice) result;
                RPLIGPActivity rpliActivity = this.activity;
                // Stored on the activity so that the views below and the two tasks started
                // afterwards read the same computed invoice.
                rpliActivity.calculator = invoice;
                // Inflated with attachToRoot set to false and then added explicitly, so
                // resultsView is the inflated layout itself and not the parent.
                View resultsView = rpliActivity.getLayoutInflater().inflate(R.layout.layout_rpli_gp_results, rpliActivity.resultsLayout, false);
                rpliActivity.resultsLayout.addView(resultsView);
                TextView premiumView = (TextView) resultsView.findViewById(R.id.textPremiumAmount);
                TextView totalPremiumView = (TextView) resultsView.findViewById(R.id.textTotalPremiumPaid);
                TextView bonusView = (TextView) resultsView.findViewById(R.id.textBonusEarned);
                TextView firstMoneyBackView = (TextView) resultsView.findViewById(R.id.textFirstMoneyBackAmount);
                TextView secondMoneyBackView = (TextView) resultsView.findViewById(R.id.textSecondMoneyBackAmount);
                TextView finalMoneyBackView = (TextView) resultsView.findViewById(R.id.textFinalMoneyBackAmount);
                TextView maturityBenefitView = (TextView) resultsView.findViewById(R.id.textMaturityBenefit);
                TextView maturityAgeView = (TextView) resultsView.findViewById(R.id.textMaturityAge);
                TextView descriptionView = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                Button button = (Button) resultsView.findViewById(R.id.buttonEmail);
                premiumView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.premiumAmount));
                totalPremiumView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.totalPremiumPaid));
                bonusView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.bonusEarned));
                // Each money-back amount is followed by the matching label from
                // YearRateTable2.yearLabels, indexes 0 to 2 in payout order.
                firstMoneyBackView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.firstMoneyBack) + YearRateTable2.yearLabels[0]);
                secondMoneyBackView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.secondMoneyBack) + YearRateTable2.yearLabels[1]);
                finalMoneyBackView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.finalMoneyBack) + YearRateTable2.yearLabels[2]);
                maturityBenefitView.setText(CurrencyFormatter.formatCurrency(rpliActivity.calculator.maturityBenefit));
                maturityAgeView.setText(rpliActivity.calculator.maturityAge + " years");
                descriptionView.setText(rpliActivity.calculator.resultsDescription);
                // The email button gets a listener built from the activity and the value 2.
                button.setOnClickListener(new RpligpClickListener(rpliActivity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // The table and chart tasks start only after the schedule exists, because both
                // read lines and payments from activity.calculator; each needs activity set before
                // execute.
                RpliGpTask tableTask = new RpliGpTask(2);
                tableTask.activity = rpliActivity;
                tableTask.execute(new Invoice[]{rpliActivity.calculator});
                RpliGpTask chartTask = new RpliGpTask(1);
                chartTask.activity = rpliActivity;
                chartTask.execute(new Invoice[]{rpliActivity.calculator});
                return;
            }
        }
    }

    /**
     * Builds the ten-year schedule from invoice.age and invoice.sumAssured, writes the totals, the
     * money-back amounts, the share percentages, a text summary and both row lists back into that
     * invoice, and returns it.
     */
    private Invoice prepareInitalReportData(Invoice[] invoices) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        ArrayList yearlyRows = new ArrayList<>();
        ArrayList monthlyRows = new ArrayList<>();
        Invoice invoice = invoices[0];
        int age = invoice.age;
        BigDecimal sumAssured = invoice.sumAssured;
        // Looks for the first rate row whose column 0 equals the age as text and takes the rate
        // from column 2; if no row matches, the rate stays zero and so does the monthly premium.
        String[][] termRates = YearRateTable2.termRates;
        int length = termRates.length;
        BigDecimal rate = bigDecimal;
        int rateIndex = 0;
        while (true) {
            if (rateIndex >= length) {
                break;
            }
            String[] termRate = termRates[rateIndex];
            if (termRate[0].equals(String.valueOf(age))) {
                rate = DecimalParser.parseDecimal(termRate[2]);
                break;
            }
            rateIndex++;
        }
        RoundingMode roundingMode = CommonValues.roundingMode;
        // Divides before multiplying, at scale 8 with the shared rounding mode, so the rate is
        // applied to sumAssured divided by stepLimit.
        BigDecimal monthlyPremium = sumAssured.divide(YearRateTable2.stepLimit, 8, roundingMode).multiply(rate);
        // The annual bonus depends only on sumAssured and fixed table values, so each of the ten
        // years earns the same bonus.
        BigDecimal annualBonus = sumAssured.divide(YearRateTable2.fixedFee, 8, roundingMode).multiply(YearRateTable2.annualCharge);
        // The term is fixed at ten years, so maturity comes ten years after the starting age.
        int maturityAge = age + 10;
        // Rows are labelled with the age reached during that policy year: starting at 30 gives
        // ages 31 to 40 and a maturity age of 40.
        int currentAge = age + 1;
        BigDecimal totalBonus = bigDecimal;
        BigDecimal totalMoneyBack = bigDecimal;
        BigDecimal firstMoneyBack = bigDecimal;
        BigDecimal secondMoneyBack = bigDecimal;
        BigDecimal finalMoneyBack = bigDecimal;
        // Starts at the sum assured, and each month's bonus is added to it, so it ends as
        // sumAssured plus ten annual bonuses.
        BigDecimal totalBenefit = sumAssured;
        BigDecimal totalPremium = bigDecimal;
        BigDecimal yearBonus = bigDecimal;
        int year = 1;
        // Runs ten years of twelve months each, adding 120 monthly rows and 10 yearly rows.
        while (year <= 10) {
            // yearBonus is always zero here: it starts as ZERO and is reset at the end of every
            // year, so zero really holds zero and is used to reset the year's premium and money
            // back.
            BigDecimal zero = yearBonus;
            BigDecimal yearPremium = zero;
            BigDecimal moneyBack = zero;
            for (int month = 1; month <= 12; month++) {
                yearPremium = yearPremium.add(monthlyPremium);
                totalPremium = totalPremium.add(monthlyPremium);
                BigDecimal monthBonus;
                // the bonus is credited in the last month of each year
                if (month == 12) {
                    totalBonus = totalBonus.add(annualBonus);
                    yearBonus = annualBonus;
                    monthBonus = yearBonus;
                } else {
                    monthBonus = zero;
                }
                // Money back is paid only in month 12 of years 4, 7 and 10, and it stays zero in
                // every other month, so each yearly row carries at most one payout.
                if (year == 4 && month == 12) {
                    moneyBack = MoneyMath.percentOf("0.20", sumAssured);
                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                    firstMoneyBack = moneyBack;
                } else if (year == 7 && month == 12) {
                    moneyBack = MoneyMath.percentOf("0.20", sumAssured);
                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                    secondMoneyBack = moneyBack;
                } else if (year == 10 && month == 12) {
                    // The final payout adds the whole accumulated bonus to 60 percent of the sum
                    // assured: with sumAssured 100000 and a bonus total of 48000, it is 60000 +
                    // 48000 = 108000.
                    moneyBack = sumAssured.multiply(new BigDecimal("0.60")).add(totalBonus);
                    totalMoneyBack = totalMoneyBack.add(moneyBack);
                    finalMoneyBack = moneyBack;
                }
                // monthBonus is non-zero only in month 12, so totalBenefit grows once a year by
                // the annual bonus.
                totalBenefit = totalBenefit.add(monthBonus);
                // Each monthly row stores the year's running premium and bonus, so the month 12
                // row holds the full year's figures that the monthly total rows show.
                MonthlyRow monthlyRow = new MonthlyRow();
                monthlyRow.age = currentAge;
                monthlyRow.premium = monthlyPremium;
                monthlyRow.yearPremium = yearPremium;
                monthlyRow.totalPremium = totalPremium;
                monthlyRow.bonus = monthBonus;
                monthlyRow.yearBonus = yearBonus;
                monthlyRow.totalBonus = totalBonus;
                monthlyRow.moneyBack = moneyBack;
                monthlyRows.add(monthlyRow);
            }
            // Takes a yearly row after month 12, so it holds that year's full premium, bonus and
            // money back along with the running totals.
            Loan loan = new Loan();
            loan.age = currentAge;
            loan.yearPremium = yearPremium;
            loan.totalPremium = totalPremium;
            loan.yearBonus = yearBonus;
            loan.totalBonus = totalBonus;
            loan.moneyBack = moneyBack;
            loan.totalMoneyBack = totalMoneyBack;
            yearlyRows.add(loan);
            currentAge++;
            year++;
            yearBonus = zero;
        }
        BigDecimal sumAssuredPercent = bigDecimal;
        BigDecimal bonusPercent;
        // Guards the division; totalBenefit is zero only when sumAssured and the bonus total are
        // both zero, and then both shares stay zero.
        if (totalBenefit.compareTo(BigDecimal.ZERO) != 0) {
            RoundingMode divideRounding = CommonValues.roundingMode;
            BigDecimal sumAssuredShare = sumAssured.divide(totalBenefit, 8, divideRounding);
            BigDecimal percentMultiplier = CommonValues.hundred;
            RoundingMode defaultRounding = CommonValues.defaultRounding;
            sumAssuredPercent = sumAssuredShare.multiply(percentMultiplier).setScale(2, defaultRounding);
            bonusPercent = totalBonus.divide(totalBenefit, 8, divideRounding).multiply(percentMultiplier).setScale(2, defaultRounding);
        } else {
            bonusPercent = sumAssuredPercent;
        }
        // Every appendAmountPair call adds an amount, a text, a second amount and a closing text,
        // building the numbered summary shown in the results view.
        StringBuilder description = new StringBuilder("(1) You need to pay Premium amount ");
        TableViews.appendAmountPair(monthlyPremium, description, " every month for 10 years\n\n(2) You will be paying a total premium amount of ", totalPremium, " during the policy term of 10 years\n\n(3) You will be accumulating a total Bonus amount of ");
        TableViews.appendAmountPair(totalBonus, description, " during the policy term of 10 years\n\n(4) You will receive ", firstMoneyBack, " at the end of 4th year\n\n(5) You will receive ");
        TableViews.appendAmountPair(secondMoneyBack, description, " at the end of 7th year\n\n(7) You will receive ", finalMoneyBack, " at the end of 10th year. This final payment includes the total bonus amount of ");
        TableViews.appendAmountPair(totalBonus, description, "\n\n(8) Overall, the total benefit you have received is ", totalBenefit, "\n\n(9) If you die during the policy term, then your nominees or legal heirs will receive the entire Sum Assured amount of ");
        String resultsDescription = description.append(CurrencyFormatter.formatCurrency(sumAssured)).append(" and any Bonus accumulated till the day of your death").toString();
        // Writes the results back into the same invoice that was passed in, so any caller holding
        // invoices[0] sees the computed values.
        invoice.premiumAmount = monthlyPremium;
        invoice.totalPremiumPaid = totalPremium;
        invoice.bonusEarned = totalBonus;
        invoice.firstMoneyBack = firstMoneyBack;
        invoice.secondMoneyBack = secondMoneyBack;
        invoice.finalMoneyBack = finalMoneyBack;
        invoice.maturityBenefit = totalBenefit;
        invoice.maturityAge = maturityAge;
        invoice.resultsDescription = resultsDescription;
        invoice.late = sumAssuredPercent;
        invoice.penalty = bonusPercent;
        invoice.lines = yearlyRows;
        invoice.payments = monthlyRows;
        // Returns the very object it was given, now with lines and payments set, which the later
        // table, chart and report tasks need.
        return invoices[0];
    }
}
