/*
 * Runs the calculator screen's background jobs on an AsyncTask and applies each result on the UI
 * thread, with the integer mode choosing the job for both phases. The results job reads an
 * account's kind, status and flags fields, looks up a premium in a table and builds a schedule. It
 * then writes the figures, a summary text and the yearly and monthly record lists back onto that
 * same account. Its post-execute step shows those figures, then starts a table task and a graph
 * task on the stored account. The table, graph and report modes only read the account's history
 * and links lists, turning them into table rows, chart data or HTML files in the cache. Every
 * instance needs activity set before execute, since both phases read it.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.APSActivity;

import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.finance.PremiumTables;
import app.format.CurrencyFormatter;
import app.listeners.ApsClickListener;
import app.model.Account;
import app.model.Point;
import app.model.Rate;
import money.MoneyMath;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.text.TextBuilders;
import tax.LoanSchedule;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Background work for the APS calculator screen. The mode selects the job:
 * 0 builds and shares the HTML reports, 1 builds the contributions graph,
 * 2 builds the yearly and monthly report tables, anything else computes the results.
 */
public final class ApsReportTask extends AsyncTask {
    /**
     * Screen the task reads resources from, builds views with and writes results into. The
     * constructor never sets it, so callers assign it before execute, as onPostExecute does for
     * the two tasks it starts.
     */
    public APSActivity activity;
    /**
     * Fixed per instance and read in doInBackground, onPostExecute and onPreExecute, so one task
     * object always runs one job. Every value other than 0, 1 and 2 falls to the results job.
     */
    public final int mode;

    public ApsReportTask(int mode) {
        this.mode = mode;
    }

    private final void doNothing() {
    }

    /**
     * Every mode casts params to an Account array and reads only its first element, so an empty
     * array fails with an index exception. The return shape depends on mode: a list of Uris, a
     * one-element list wrapping title view, chart data and config, a list of two row lists, or the
     * account itself. onPostExecute casts it back to that same shape.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            // Writes two HTML pages, yearly from history and monthly from links, each to a cache
            // file, and returns the Uris of those that were written.
            case 0: {
                Account[] accounts = (Account[]) params;
                APSActivity aPSActivity = this.activity;
                ArrayList reportFiles = new ArrayList<>();
                StringBuilder sbYearly = new StringBuilder();
                Account aAccount = accounts[0];
                ReportHtmlWriter.writeAtalPensionHeader(sbYearly, "YEARLY");
                sbYearly.append("<table border=\"1\" align=\"center\">");
                sbYearly.append("<tr>");
                // The loop has no increment of its own and advances only through the index the
                // helper returns. The helper must therefore return a larger index or the loop
                // never ends, and the header array needs at least four entries.
                for (int i2 = 0; i2 < 4; ) {
                    i2 = TableViews.appendCell(new StringBuilder("<th>"),
                            ReportHtmlWriter.yearlyContributionAgeHeaders[i2], "</th>", sbYearly, i2, 1);
                }
                sbYearly.append("</tr>");
                // Each history entry becomes one table row of four right-aligned cells: the
                // running year number, then the point's count, value and weight.
                ArrayList interest = aAccount.history;
                int size = interest.size();
                int yearNumber = 1;
                for (int i3 = 0; i3 < size; i3++) {
                    Point row = (Point) interest.get(i3);
                    StringBuilder numberCell = TableViews.appendNumberCell(yearNumber,
                            TextBuilders.appendAndStart(sbYearly, "<tr>", "<td align=\"right\">"), "</td>",
                            sbYearly, "<td align=\"right\">");
                    StringBuilder countCell = TableViews.appendNumberCell(row.count, numberCell, "</td>", sbYearly,
                            "<td align=\"right\">");
                    StringBuilder valueCell = TableViews.appendAmountCell(row.value, countCell, "</td>", sbYearly,
                            "<td align=\"right\">");
                    yearNumber = TableViews.appendLastAmountCell(row.weight, valueCell, "</td>", sbYearly, "</tr>",
                            yearNumber, 1);
                }
                sbYearly.append("</table>");
                ReportPages.appendFooter(sbYearly);
                // A null Uri leaves that page out of the result, so the returned list can hold
                // two, one or no Uris.
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(aPSActivity, "aps_yearly_report.html",
                        sbYearly.toString());
                if (yearlyUri != null) {
                    reportFiles.add(yearlyUri);
                }
                StringBuilder sbMonthly = new StringBuilder();
                Account bAccount = accounts[0];
                ReportHtmlWriter.writeAtalPensionHeader(sbMonthly, "MONTHLY");
                sbMonthly.append("<table border=\"1\" align=\"center\">");
                sbMonthly.append("<tr>");
                // Same pattern as the yearly header: only the returned index moves the loop
                // forward over the four monthly labels.
                for (int j2 = 0; j2 < 4; ) {
                    j2 = TableViews.appendCell(new StringBuilder("<th>"),
                            ReportHtmlWriter.monthlyContributionAgeHeaders[j2], "</th>", sbMonthly, j2, 1);
                }
                sbMonthly.append("</tr>");
                // Each links entry is one month, and its row shows the month within the year, the
                // tier, the rate and the spread.
                ArrayList interest2 = bAccount.links;
                int monthCount = interest2.size();
                int j3 = interest2.size();
                int k = 0;
                int monthRow = 1;
                int monthYear = 1;
                int monthIndex = 1;
                // monthRow numbers months within the current year and restarts at 1 after each
                // break. monthIndex counts all months from 1, and monthYear labels the next End of
                // Year row.
                while (k < j3) {
                    Rate yearTotal = (Rate) interest2.get(k);
                    k++;
                    sbMonthly.append(TableViews.appendNumberCell(monthRow,
                            TextBuilders.appendAndStart(sbMonthly, "<tr>", "<td align=\"right\">"), "</td>",
                            sbMonthly, "<td align=\"right\">").append(yearTotal.tier).append("</td>").toString());
                    StringBuilder rateCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder spreadCell = TableViews.appendAmountCell(yearTotal.rate, rateCell, "</td>",
                            sbMonthly, "<td align=\"right\">");
                    // the helper returns the month index modulo 12, so 0 marks the end of a year
                    if (TableViews.appendLastAmountCellRemainder(yearTotal.spread, spreadCell, "</td>", sbMonthly,
                            "</tr>", monthIndex, 12) == 0 || monthIndex == monthCount) {
                        TableViews.appendNumberedRow(sbMonthly, "<tr>",
                                "<td align=\"center\" colspan=\"4\">End of Year - ", monthYear, "</td>");
                        sbMonthly.append("</tr>");
                        monthYear++;
                        // Set to 0 so the increment below makes the next year's first month 1.
                        monthRow = 0;
                    }
                    monthRow++;
                    monthIndex++;
                }
                sbMonthly.append("</table>");
                ReportPages.appendFooter(sbMonthly);
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(aPSActivity, "aps_monthly_report.html",
                        sbMonthly.toString());
                if (monthlyUri != null) {
                    reportFiles.add(monthlyUri);
                }
                return reportFiles;
            }
            // Builds a single-series line chart from each history point's weight, plus a title
            // view, and returns them together for the UI thread to turn into a chart view.
            case 1: {
                Account[] accounts = (Account[]) params;
                ArrayList graphResult = new ArrayList<>();
                APSActivity aPSActivity = this.activity;
                Account aAccount2 = accounts[0];
                int n = aPSActivity.getResources().getColor(R.color.graph_background_color);
                int color = aPSActivity.getResources().getColor(R.color.graph_header_color);
                int color2 = aPSActivity.getResources().getColor(R.color.graph_label_color);
                float dimension = aPSActivity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int color3 = aPSActivity.getResources().getColor(R.color.table_border);
                int color4 = aPSActivity.getResources().getColor(R.color.deposit_legend);

                ArrayList array = new ArrayList<>();
                ChartSeries chartSeries = new ChartSeries("Contributions");
                // The series starts at the origin, which is why pointCount is one more than the
                // number of history points: with 20 points the config is told 21.
                chartSeries.add(0.0, 0.0);
                ArrayList interest = aAccount2.history;
                int pointCount = interest.size() + 1;
                int size = interest.size();
                int i4 = 1;
                // i4 starts at 1 and each call's return is fed into the next call. The counter
                // passed to the helper is therefore carried across the whole loop rather than
                // taken from i.
                for (int i = 0; i < size; i++) {
                    i4 = g1_2.addPoint(((Point) interest.get(i)).weight, chartSeries, i4, i4, 1);
                }
                LineChartData lineChartData = new LineChartData();
                lineChartData.add(chartSeries);
                LineSeriesStyle lineSeriesStyle = new LineSeriesStyle();
                lineSeriesStyle.color = color4;
                lineSeriesStyle.strokeWidth = 2.0f;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.showLegend = true;
                // The grid takes the background color, and the axis, general, x, y and first scale
                // label colors all take the one label color.
                lineChartConfig.gridColor = (lineChartConfig.backgroundColor = n);
                lineChartConfig.axisLabelColor = (lineChartConfig.labelColor = color2);
                lineChartConfig.xLabelsColor = color2;
                lineChartConfig.yLabelsColor = color2;
                lineChartConfig.scaleLabelColors[0] = color2;
                lineChartConfig.setPointCount(pointCount, 0);
                lineChartConfig.showXAxis = true;
                lineChartConfig.showYAxis = true;
                lineChartConfig.setBorderColor(color3);
                lineChartConfig.showTitle = false;
                lineChartConfig.showSubtitle = false;
                lineChartConfig.showBorder = false;
                lineChartConfig.showMarkers = false;
                lineChartConfig.title = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.titleSize = dimension;
                lineChartConfig.legendTextSize = dimension;
                lineChartConfig.xLabelSize = dimension;
                lineChartConfig.yLabelSize = dimension;
                lineChartConfig.labelAlign = Paint.Align.LEFT;
                lineChartConfig.labelOffset = -5.0f;
                // minY and maxY are assigned after applyDefaults, so they end with the values set
                // here whatever that call does.
                lineChartConfig.applyDefaults();
                lineChartConfig.minY = -1.0f;
                lineChartConfig.maxY = 1.0f;
                lineChartConfig.showPoints = true;
                lineChartConfig.setSeriesStyle(lineSeriesStyle);
                // Gravity 17 is Gravity.CENTER. The title view goes into the list first, ahead of
                // the data and config, matching the indexes onPostExecute reads.
                TextView textView2 = new TextView(aPSActivity);
                textView2.setBackgroundColor(n);
                textView2.setGravity(17);
                textView2.setTextAppearance(aPSActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView2.setTextColor(color);
                textView2.setPadding(16, 16, 16, 16);
                textView2.setText("Contributions");
                array.add(textView2);
                array.add(lineChartData);
                array.add(lineChartConfig);
                // The three parts sit in an inner list wrapped in an outer one. onPostExecute
                // reads index 0 of the outer list, then 0, 1 and 2 of the inner list.
                graphResult.add(array);
                return graphResult;
            }
            // Builds two lists of TableRow views, the yearly table from history and the monthly
            // table from links, and returns them in that order. onPostExecute adds them to the
            // yearly and monthly tables.
            case 2: {
                Account[] accounts = (Account[]) params;
                ArrayList tables = new ArrayList<>();
                APSActivity aPSActivity2 = this.activity;
                Account aAccount3 = accounts[0];
                int color5 = aPSActivity2.getResources().getColor(R.color.report_header_text_color);
                int color6 = aPSActivity2.getResources().getColor(R.color.table_header_text_color);
                int color7 = aPSActivity2.getResources().getColor(R.color.table_cell_text_color);
                int color8 = aPSActivity2.getResources().getColor(R.color.table_footer_text_color);
                int color9 = aPSActivity2.getResources().getColor(R.color.table_note_text_color);
                ArrayList list3 = new ArrayList<>();
                // Row 0 of the header table supplies the title and row 1 the column labels. The
                // column count comes from row 1, so data, footer and note rows all span that many
                // columns.
                String[][] appsReportLabels = TableHeaders.ppfYearlyHeaders;
                int rowNumber = 1;
                String[] row2 = appsReportLabels[1];
                int columnCount = row2.length;
                int headerColumnCount = row2.length;

                // Pass 0 builds a single title cell spanning all columns, and pass 1 builds one
                // header cell per label. rowNumber stays at 1 after this loop, so the first data
                // row gets the odd-row background.
                for (int k2 = 0; k2 < 2; k2++) {
                    TableRow tableRow = new TableRow(aPSActivity2);
                    if (k2 == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = headerColumnCount;
                        TextView textView3 = new TextView(aPSActivity2);
                        textView3.setLayoutParams(layoutParams);
                        textView3.setGravity(17);
                        textView3.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView3.setTextColor(color5);
                        textView3.setPadding(16, 0, 16, 32);
                        textView3.setText(appsReportLabels[k2][0]);
                        tableRow.addView(textView3);
                    } else {
                        // As in the HTML header loops, this loop moves on only through the index
                        // the call returns.
                        for (int l = 0; l < headerColumnCount; ) {
                            TextView textView4 = new TextView(aPSActivity2);
                            textView4.setBackgroundResource(R.drawable.custom_table_header);
                            textView4.setGravity(17);
                            textView4.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView4.setTextColor(color6);
                            l = g1_2.addCell(textView4, appsReportLabels[k2][l], tableRow, textView4, l, 1);
                        }
                    }
                    list3.add(tableRow);
                    rowNumber = 1;
                }
                ArrayList point3 = aAccount3.history;
                int n3 = point3.size();
                int i5 = 0;
                while (i5 < n3) {
                    Point point4 = (Point) point3.get(i5);
                    i5++;
                    TableRow tableRow5 = new TableRow(aPSActivity2);
                    int backgroundResource;
                    // Rows alternate backgrounds by rowNumber: row 1 odd, row 2 even, row 3 odd,
                    // and so on.
                    if (rowNumber % 2 == 0) {
                        backgroundResource = R.drawable.custom_table_even_row;
                    } else {
                        backgroundResource = R.drawable.custom_table_odd_row;
                    }
                    // Only columns 0 to 3 get text, so cells beyond a fourth header label would
                    // stay empty. Gravity 5 is Gravity.RIGHT, which right-aligns the numbers.
                    for (int n7 = 0; n7 < columnCount; ++n7) {
                        TextView textView9 = new TextView(aPSActivity2);
                        textView9.setBackgroundResource(backgroundResource);
                        textView9.setGravity(5);
                        textView9.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        textView9.setTextColor(color7);
                        switch (n7) {
                            case 0: {
                                textView9.setText(String.valueOf(point4.index));
                                break;
                            }
                            case 1: {
                                textView9.setText(String.valueOf(point4.count));
                                break;
                            }
                            case 2: {
                                textView9.setText(CurrencyFormatter.formatAmount(point4.value));
                                break;
                            }
                            case 3: {
                                textView9.setText(CurrencyFormatter.formatAmount(point4.weight));
                                break;
                            }
                        }
                        tableRow5.addView(textView9);
                    }
                    list3.add(tableRow5);
                    rowNumber++;
                }
                // Footer row: Total in the first cell, an empty second cell, and the account's
                // limit, formatted as an amount, in each of the last two.
                TableRow tableRow2 = new TableRow(aPSActivity2);
                for (int n6 = 0; n6 < columnCount; ++n6) {
                    TextView textView7 = new TextView(aPSActivity2);
                    textView7.setBackgroundResource(R.drawable.custom_table_footer);
                    textView7.setGravity(5);
                    textView7.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView7.setTextColor(color8);
                    switch (n6) {
                        case 0: {
                            textView7.setText("Total");
                            break;
                        }
                        case 1: {
                            textView7.setText("");
                            break;
                        }
                        case 2: {
                            textView7.setText(CurrencyFormatter.formatAmount(aAccount3.limit));
                            break;
                        }
                        case 3: {
                            textView7.setText(CurrencyFormatter.formatAmount(aAccount3.limit));
                            break;
                        }
                    }
                    tableRow2.addView(textView7);
                }
                list3.add(tableRow2);
                // One span-all LayoutParams is shared by the blank spacer view and the note view
                // below it.
                TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams();
                layoutParams2.span = columnCount;
                TableRow tableRow3 = new TableRow(aPSActivity2);
                View blankView = new TextView(aPSActivity2);
                blankView.setLayoutParams(layoutParams2);
                tableRow3.addView(blankView);
                list3.add(tableRow3);
                TableRow tableRow4 = new TableRow(aPSActivity2);
                TextView textView8 = new TextView(aPSActivity2);
                textView8.setLayoutParams(layoutParams2);
                textView8.setBackgroundResource(R.drawable.custom_table_footer);
                textView8.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                textView8.setTextColor(color9);
                // The note resource holds HTML markup, so it goes through Html.fromHtml before
                // display.
                textView8.setText(Html.fromHtml(aPSActivity2.getString(R.string.text_aps_interest_projection_note)));
                tableRow4.addView(textView8);
                list3.add(tableRow4);
                tables.add(list3);

                // Monthly table: a title row and a spacer come first. Each year then gets two
                // header rows, one row per month and a footer with that year's totals, and the
                // table ends with a blank row and the same note as the yearly table.
                String[][] monthlyLabels = TableHeaders.ppfMonthlyHeaders;
                int monthlyColumnCount = monthlyLabels[1].length;
                // Running sum of the month rate amounts in the current year. It feeds the year
                // footer and is reset to zero after each footer.
                BigDecimal yearContribution = BigDecimal.ZERO;
                ArrayList monthlyRows = new ArrayList<>();
                TableRow titleRow = new TableRow(aPSActivity2);
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthlyColumnCount;
                TextView titleView = new TextView(aPSActivity2);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.addColoredText(titleView, color5, "Monthly Report", titleRow, titleView);
                monthlyRows.add(titleRow);
                TableRow spacerRow = new TableRow(aPSActivity2);
                TextView spacerView = new TextView(aPSActivity2);
                spacerView.setText("");
                spacerRow.addView(spacerView);
                monthlyRows.add(spacerRow);
                ArrayList months = aAccount3.links;
                int monthCount = months.size();
                int monthTotal = months.size();
                int monthIndex = 1;
                int yearNumber = 1;
                // Starts true so the first month gets headers, and is set again after each year
                // footer, so the headers repeat at the top of every year.
                boolean needsHeader = true;
                int monthRow = 1;
                int m = 0;
                while (m < monthTotal) {
                    Rate rate = (Rate) months.get(m);
                    m++;
                    // each year of the monthly table starts with its own header rows
                    if (needsHeader) {
                        for (int h = 0; h < 2; h++) {
                            TableRow headerRow = new TableRow(aPSActivity2);
                            if (h == 0) {
                                TableRow.LayoutParams headerParams = new TableRow.LayoutParams();
                                headerParams.span = monthlyColumnCount;
                                TextView headerView = new TextView(aPSActivity2);
                                headerView.setLayoutParams(headerParams);
                                headerView.setBackgroundResource(R.drawable.custom_table_header);
                                headerView.setGravity(17);
                                headerView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                headerView.setTextColor(color6);
                                // The first header row joins the label from row 0 of the monthly
                                // header table with the current year number.
                                TableViews.setNumberedText(new StringBuilder(), monthlyLabels[h][0], yearNumber, headerView);
                                headerRow.addView(headerView);
                            } else {
                                for (int c = 0; c < monthlyColumnCount; ) {
                                    TextView headerView = new TextView(aPSActivity2);
                                    headerView.setBackgroundResource(R.drawable.custom_table_header);
                                    headerView.setGravity(17);
                                    headerView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerView.setTextColor(color6);
                                    c = g1_2.addCell(headerView, monthlyLabels[h][c], headerRow, headerView, c, 1);
                                }
                            }
                            monthlyRows.add(headerRow);
                        }
                        needsHeader = false;
                    }
                    TableRow monthTableRow = new TableRow(aPSActivity2);
                    int monthBackground;
                    if (monthRow % 2 == 0) {
                        monthBackground = R.drawable.custom_table_even_row;
                    } else {
                        monthBackground = R.drawable.custom_table_odd_row;
                    }
                    for (int c = 0; c < monthlyColumnCount; c++) {
                        TextView cellView = new TextView(aPSActivity2);
                        cellView.setBackgroundResource(monthBackground);
                        cellView.setGravity(5);
                        cellView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(color7);
                        switch (c) {
                            case 0: {
                                cellView.setText(String.valueOf(monthRow));
                                break;
                            }
                            case 1: {
                                cellView.setText(String.valueOf(rate.tier));
                                break;
                            }
                            case 2: {
                                cellView.setText(CurrencyFormatter.formatAmount(rate.rate));
                                // The sum is taken while filling column 2, so it needs the monthly
                                // header to have at least three columns.
                                yearContribution = yearContribution.add(rate.rate);
                                break;
                            }
                            case 3: {
                                cellView.setText(CurrencyFormatter.formatAmount(rate.spread));
                                break;
                            }
                        }
                        monthTableRow.addView(cellView);
                    }
                    monthlyRows.add(monthTableRow);
                    // A year closes after every twelfth month or at the last month. With 15
                    // months, the first footer follows month 12 with the sum of 12 rates, and the
                    // second follows month 15 with the sum of 3.
                    if (monthIndex % 12 == 0 || monthIndex == monthCount) {
                        TableRow yearFooterRow = new TableRow(aPSActivity2);
                        for (int c = 0; c < monthlyColumnCount; c++) {
                            TextView footerView = new TextView(aPSActivity2);
                            footerView.setBackgroundResource(R.drawable.custom_table_footer);
                            footerView.setGravity(5);
                            footerView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerView.setTextColor(color8);
                            switch (c) {
                                case 0: {
                                    footerView.setText("Total");
                                    break;
                                }
                                case 1: {
                                    footerView.setText("");
                                    break;
                                }
                                case 2: {
                                    footerView.setText(CurrencyFormatter.formatAmount(yearContribution));
                                    break;
                                }
                                case 3: {
                                    // The footer's last column shows the spread of the month that
                                    // closes the year, not a sum.
                                    footerView.setText(CurrencyFormatter.formatAmount(rate.spread));
                                    break;
                                }
                            }
                            yearFooterRow.addView(footerView);
                        }
                        monthlyRows.add(yearFooterRow);
                        TableRow yearSpacerRow = new TableRow(aPSActivity2);
                        TextView yearSpacerView = new TextView(aPSActivity2);
                        yearSpacerView.setText("");
                        yearSpacerRow.addView(yearSpacerView);
                        monthlyRows.add(yearSpacerRow);
                        yearContribution = BigDecimal.ZERO;
                        yearNumber++;
                        // Reset to 0 so the increment below restarts both month numbering and row
                        // striping at 1 for the next year.
                        monthRow = 0;
                        needsHeader = true;
                    }
                    monthRow++;
                    monthIndex++;
                }
                // These params span the monthly column count, which can differ from the yearly
                // one.
                TableRow.LayoutParams noteParams = new TableRow.LayoutParams();
                noteParams.span = monthlyColumnCount;
                TableRow monthlyBlankRow = new TableRow(aPSActivity2);
                View monthlyBlankView = new TextView(aPSActivity2);
                monthlyBlankView.setLayoutParams(noteParams);
                monthlyBlankRow.addView(monthlyBlankView);
                monthlyRows.add(monthlyBlankRow);
                TableRow monthlyNoteRow = new TableRow(aPSActivity2);
                TextView monthlyNoteView = new TextView(aPSActivity2);
                monthlyNoteView.setLayoutParams(noteParams);
                monthlyNoteView.setBackgroundResource(R.drawable.custom_table_footer);
                monthlyNoteView.setTextAppearance(aPSActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                monthlyNoteView.setTextColor(color9);
                monthlyNoteView.setText(Html.fromHtml(aPSActivity2.getString(R.string.text_aps_interest_projection_note)));
                monthlyNoteRow.addView(monthlyNoteView);
                monthlyRows.add(monthlyNoteRow);
                tables.add(monthlyRows);
                return tables;
            }
            // Results job: fills a fresh LoanSchedule from the account and looks up the premium in
            // a table chosen by status. It then copies the schedule figures and a summary text
            // back onto the same account, which is returned.
            default: {
                Account[] accounts = (Account[]) params;
                LoanSchedule ls = new LoanSchedule();
                // Every schedule field gets zero, empty text or a new list before the account
                // values go in, so nothing carries over from another run.
                ls.startMonth = 0;
                ls.frequency = 0;
                ls.label = "";
                BigDecimal zero = BigDecimal.ZERO;
                ls.monthlyInterest = zero;
                ls.description = "";
                ls.remainingMonths = 0;
                ls.yearInterest = zero;
                ls.totalPaid = zero;
                ls.accruedInterest = zero;
                // These locals hold the lists created here, and the account later receives these
                // same list objects as its history and links.
                ArrayList yearlyRecords = ls.yearlyRecords = new ArrayList<>();
                ArrayList monthlyRecords = ls.monthlyRecords = new ArrayList<>();
                ls.yearBalance = zero;
                ls.monthBalance = zero;
                Account original = accounts[0];
                // kind serves as the entry age. flags serves as the frequency, which picks the
                // table column and, after the switch, the label and frequency name.
                int age = original.kind;
                ls.startMonth = age;
                int status = original.status;
                int flags = original.flags;
                ls.frequency = flags;

                // premium tables are indexed from an entry age of 18
                switch (status) {
                    // Each status from 0 to 4 takes its own premium table and the matching step
                    // entries. Any other status leaves the premium and both steps at zero and
                    // never calls buildSchedule, so the lists stay empty.
                    case 0: {
                        ls.totalPaid = PremiumTables.incrementSteps[status];
                        age -= 18;
                        // The row is age minus 18 and the column is flags plus 1: an entry age of
                        // 30 with flags 0 reads row 12, column 1. An age below 18 or past the
                        // table's rows, or a flags value past its columns, throws an index
                        // exception.
                        int premium = PremiumTables.premiumTableA[age][flags + 1];
                        // Going through the string form yields an exact BigDecimal of scale 0 for
                        // the integer premium.
                        ls.monthlyInterest = new BigDecimal(String.valueOf(premium));
                        // Called once monthlyInterest, totalPaid, startMonth and frequency are in
                        // place. The yearInterest and remainingMonths fields are read after the
                        // switch.
                        ls.buildSchedule();
                        ls.accruedInterest = PremiumTables.limitSteps[0];
                        break;
                    }
                    case 1: {
                        ls.totalPaid = PremiumTables.incrementSteps[status];
                        age -= 18;
                        int premium = PremiumTables.premiumTableB[age][flags + 1];
                        ls.monthlyInterest = new BigDecimal(String.valueOf(premium));
                        ls.buildSchedule();
                        ls.accruedInterest = PremiumTables.limitSteps[1];
                        break;
                    }
                    case 2: {
                        ls.totalPaid = PremiumTables.incrementSteps[status];
                        age -= 18;
                        int premium = PremiumTables.premiumTableC[age][flags + 1];
                        ls.monthlyInterest = new BigDecimal(String.valueOf(premium));
                        ls.buildSchedule();
                        ls.accruedInterest = PremiumTables.limitSteps[2];
                        break;
                    }
                    case 3: {
                        ls.totalPaid = PremiumTables.incrementSteps[status];
                        age -= 18;
                        int premium = PremiumTables.premiumTableD[age][flags + 1];
                        ls.monthlyInterest = new BigDecimal(String.valueOf(premium));
                        ls.buildSchedule();
                        ls.accruedInterest = PremiumTables.limitSteps[3];
                        break;
                    }
                    case 4: {
                        ls.totalPaid = PremiumTables.incrementSteps[status];
                        age -= 18;
                        int premium = PremiumTables.premiumTableE[age][flags + 1];
                        ls.monthlyInterest = new BigDecimal(String.valueOf(premium));
                        ls.buildSchedule();
                        ls.accruedInterest = PremiumTables.limitSteps[4];
                        break;
                    }
                }
                // frequency indexes both the label array and the name array, so it must be in
                // range for both.
                String[] contributionLabels = PremiumTables.contributionLabels;
                int frequency = ls.frequency;
                ls.label = contributionLabels[frequency];
                ls.description = PremiumTables.frequencyNames[frequency];
                // The summary is five numbered paragraphs separated by blank lines. Each
                // appendAmount call is given an amount and the text that follows it in the
                // sentence, and the last amount uses formatCurrency instead.
                StringBuilder builder = new StringBuilder("(1) You need to pay ");
                MoneyMath.appendAmount(ls.monthlyInterest, builder, " every ");
                builder.append(ls.description);
                builder.append(" till you reach retirement\n\n(2) You will be paying a total of ");
                MoneyMath.appendAmount(ls.yearInterest, builder, " during your contribution period of ");
                builder.append(ls.remainingMonths);
                builder.append(" years\n\n(3) After retirement, you will get guaranteed monthly pension of ");
                MoneyMath.appendAmount(ls.totalPaid, builder,
                        " till the end of your life\n\n(4) After that, your spouse will get guaranteed monthly pension of ");
                // Paragraphs 3 and 4 both quote the same totalPaid amount.
                MoneyMath.appendAmount(ls.totalPaid, builder,
                        " till the end of her/his life\n\n(5) After that, your nominees will get guaranteed lump sum retirement wealth of ");
                String description = builder.append(CurrencyFormatter.formatCurrency(ls.accruedInterest)).toString();
                // The results go onto the passed account itself, and that same object is returned.
                // onPostExecute stores it, and the table and graph tasks then read its history and
                // links.
                original.label = ls.label;
                original.balance = ls.monthlyInterest;
                original.level = ls.remainingMonths;
                original.limit = ls.yearInterest;
                original.available = ls.accruedInterest;
                original.currency = description;
                original.history = yearlyRecords;
                original.links = monthlyRecords;
                return accounts[0];
            }
        }
    }

    /**
     * Runs on the UI thread and casts result back to the shape the same mode returned from
     * doInBackground.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                ArrayList reportFiles = (ArrayList) result;
                // The list may hold zero, one or two Uris, depending on which cache files were
                // written.
                c5_2.shareReports(this.activity, "APS Calculator Reports", reportFiles);
                return;
            }
            case 1: {
                ArrayList result3 = (ArrayList) result;
                APSActivity aPSActivity = this.activity;
                ArrayList list = (ArrayList) result3.get(0);
                TextView view = (TextView) list.get(0);
                // The chart view is built here from the data and config made in the background and
                // added after the title. The filled container then goes into the graph layout.
                ChartView chartView = i4_2.lineChartView(aPSActivity, (LineChartData) list.get(1), (LineChartConfig) list.get(2));
                aPSActivity.graphContainer.addView(view);
                aPSActivity.graphContainer.addView(chartView);
                aPSActivity.graphLayout.addView(aPSActivity.graphContainer);
                return;
            }
            case 2: {
                ArrayList result4 = (ArrayList) result;
                APSActivity aPSActivity2 = this.activity;
                // Index 0 holds the yearly rows and index 1 the monthly rows, in the order
                // doInBackground added them.
                ArrayList yearlyRows = (ArrayList) result4.get(0);
                int yearlySize = yearlyRows.size();
                int i1 = 0;
                while (i1 < yearlySize) {
                    TableRow reportRow = (TableRow) yearlyRows.get(i1);
                    i1++;
                    aPSActivity2.reportTable.addView(reportRow);
                }
                ArrayList monthlyRows = (ArrayList) result4.get(1);
                int monthlySize = monthlyRows.size();
                int i = 0;
                while (i < monthlySize) {
                    TableRow monthlyRow = (TableRow) monthlyRows.get(i);
                    i++;
                    aPSActivity2.monthlyTable.addView(monthlyRow);
                }
                // Only the yearly table is placed in the report layout, with the year option
                // checked. The monthly table is filled but not shown here.
                aPSActivity2.reportLayout.removeAllViews();
                aPSActivity2.reportLayout.addView(aPSActivity2.reportTable);
                aPSActivity2.yearRadio.setChecked(true);
                // The buttons and both options are enabled only after both tables have their rows.
                aPSActivity2.calculateButton.setEnabled(true);
                aPSActivity2.resetButton.setEnabled(true);
                aPSActivity2.yearRadio.setEnabled(true);
                aPSActivity2.monthRadio.setEnabled(true);
                return;
            }
            default: {
                Account calculator = (Account) result;
                APSActivity activity = this.activity;
                // Stored first because both follow-up tasks take their input from
                // activity.calculator.
                activity.calculator = calculator;
                // Inflated with the results layout as the parent for layout params but not
                // attached, then added explicitly on the next line.
                View inflate = activity.getLayoutInflater().inflate(R.layout.layout_aps_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.textContributionFrequency);
                TextView textView2 = (TextView) inflate.findViewById(R.id.textContributionAmount);
                TextView textView3 = (TextView) inflate.findViewById(R.id.textContributionPeriod);
                TextView textView4 = (TextView) inflate.findViewById(R.id.textTotalContributions);
                TextView textView5 = (TextView) inflate.findViewById(R.id.textAmountToNominees);
                TextView textView6 = (TextView) inflate.findViewById(R.id.textResultsDescription);
                Button button = (Button) inflate.findViewById(R.id.buttonEmail);
                // Each view shows one field the results job wrote: label, balance, level with a
                // Years suffix, limit, available and the summary text in currency.
                textView.setText(activity.calculator.label);
                textView2.setText(CurrencyFormatter.formatCurrency(activity.calculator.balance));
                textView3.setText(activity.calculator.level + " Years");
                textView4.setText(CurrencyFormatter.formatCurrency(activity.calculator.limit));
                textView5.setText(CurrencyFormatter.formatCurrency(activity.calculator.available));
                textView6.setText(activity.calculator.currency);
                button.setOnClickListener(new ApsClickListener(activity, 2));
                i4_2.loadBanner(inflate.findViewById(R.id.adViewMediumRect));
                // Each follow-up task gets its activity set before execute. Under AsyncTask's
                // default serial executor, the table task finishes before the graph task starts.
                ApsReportTask tableTask = new ApsReportTask(2);
                tableTask.activity = activity;
                tableTask.execute(new Account[]{activity.calculator});
                ApsReportTask graphTask = new ApsReportTask(1);
                graphTask.activity = activity;
                graphTask.execute(new Account[]{activity.calculator});
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Only mode 1 skips the superclass call. AsyncTask's own onPreExecute does nothing, so
        // every mode behaves the same here.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
