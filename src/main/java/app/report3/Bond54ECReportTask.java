/*
 * Computes a five-year interest schedule for a bond deposit in the background, then turns it into
 * on-screen results, tables, charts and shareable HTML files. The kind value picks one of four
 * modes in both doInBackground and onPostExecute. Any kind other than 0, 1 or 2 fills the Account2
 * with yearly interest, totals, percentages, per-month Totals4 rows and per-year Range2 rows. Its
 * onPostExecute stores that Account2 as the activity's model and starts a kind 2 task for the
 * tables and a kind 1 task for the charts. Those modes and kind 0 read the lists and amounts that
 * the computation left on the Account2, so it must have run first.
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
import com.rennorix.financeindia.ui.Bond54ECActivity;

import app.finance.CommonValues;
import app.listeners.Bond54ECClickListener;
import app.model.Account2;
import app.model.Range2;
import app.model.Totals4;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableViews;
import app.report2.TableHeaders;
import base.BaseActivity;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartView;

import app.calc.EffectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Raw AsyncTask: params arrive as Object[] and are cast to Account2[]. The result type depends on
 * kind: a list of Uris, nested lists of chart parts or table rows, or the Account2 itself.
 */
public final class Bond54ECReportTask extends AsyncTask {
    /**
     * Supplies resources, the cache file context and the target views. Every mode except the
     * computation's background step reads it, so it must be assigned after construction and before
     * execute.
     */
    public Bond54ECActivity activity;
    /**
     * Mode selector: 0 writes and shares HTML reports, 1 builds charts and 2 builds table rows.
     * Any other value runs the computation that the other modes depend on.
     */
    public final int kind;

    public Bond54ECReportTask(int i) {
        this.kind = i;
    }

    /**
     * Every branch uses only accounts[0]; an empty params array would throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0: {
                // Builds two HTML pages from the computed schedule: a yearly one from subItems and
                // a monthly one from items. Each is written to the cache, and the branch returns
                // the Uris that came back non-null.
                Account2[] accounts = (Account2[]) params;
                Bond54ECActivity bond54ECActivity = this.activity;
                ArrayList<Uri> uris = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                Account2 account = accounts[0];
                ReportHtmlWriter.writeBondsHeader(sb, "YEARLY");
                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // The loop advances col by the value appendHeaderCell returns, so it emits one
                // header cell for each of the four yearly column titles.
                for (int col = 0; col < 4; ) {
                    col = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.yearlyAmountInterestHeaders[col], "</th>", sb, col, 1);
                }
                sb.append("</tr>");
                ArrayList years = account.subItems;
                int size = years.size();
                // Year numbers start at 1 and advance through appendLastAmountCell's return value,
                // which is given the current year and a step of 1.
                int year = 1;
                for (int index = 0; index < size; index++) {
                    Range2 range2 = (Range2) years.get(index);
                    // Row cells are chained, each helper taking the builder returned by the
                    // previous call. The columns come out as year, low (deposit paid that year),
                    // high (that year's interest) and span (interest to date).
                    StringBuilder lowCell = TableViews.appendNumberCell(year, EffectUtils.appendAndStart(sb, "<tr>", "<td align=\"right\">"), "</td>", sb, "<td align=\"right\">");
                    StringBuilder highCell = TableViews.appendAmountCell(range2.low, lowCell, "</td>", sb, "<td align=\"right\">");
                    StringBuilder spanCell = TableViews.appendAmountCell(range2.high, highCell, "</td>", sb, "<td align=\"right\">");
                    year = TableViews.appendLastAmountCell(range2.span, spanCell, "</td>", sb, "</tr>", year, 1);
                }
                sb.append("</table>");
                ReportPages.appendFooter(sb);
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(bond54ECActivity, "54ec_yearly_report.html", sb.toString());
                // A null Uri is left out, so the shared list can hold zero, one or two entries.
                if (yearlyUri != null) {
                    uris.add(yearlyUri);
                }
                StringBuilder sb2 = new StringBuilder();
                Account2 monthlyAccount = accounts[0];
                ReportHtmlWriter.writeBondsHeader(sb2, "MONTHLY");
                sb2.append("<table border=\"1\" align=\"center\">");
                sb2.append("<tr>");
                for (int col = 0; col < 4; ) {
                    col = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.monthlyAmountInterestHeaders[col], "</th>", sb2, col, 1);
                }
                sb2.append("</tr>");
                // Monthly rows come from items, which holds 60 Totals4 entries when filled by the
                // default branch.
                ArrayList months = monthlyAccount.items;
                int size2 = months.size();
                int size3 = months.size();
                // rowInYear numbers months 1 to 12 within each year, yearNumber labels the End of
                // Year rows, and monthCount counts months across the whole list.
                int rowInYear = 1;
                int yearNumber = 1;
                int monthCount = 1;
                for (int index = 0; index < size3; index++) {
                    Totals4 month = (Totals4) months.get(index);
                    sb2.append("<tr>");
                    // Columns are: month within the year, deposit paid that month (totalA),
                    // interest paid that month (totalB) and interest to date (totalE).
                    sb2.append("<td align=\"right\">" + rowInYear + "</td>");
                    StringBuilder firstCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder secondCell = TableViews.appendAmountCell(month.totalA, firstCell, "</td>", sb2, "<td align=\"right\">");
                    StringBuilder thirdCell = TableViews.appendAmountCell(month.totalB, secondCell, "</td>", sb2, "<td align=\"right\">");
                    // The helper is given monthCount and 12, and its result is compared with zero.
                    // The extra last-month test means that a final year with fewer than twelve
                    // months still gets its End of Year row.
                    if (TableViews.appendLastAmountCellRemainder(month.totalE, thirdCell, "</td>", sb2, "</tr>", monthCount, 12) == 0 || monthCount == size2) {
                        TableViews.appendLabelRow(sb2, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
                        sb2.append("</tr>");
                        yearNumber++;
                        // Set to 0 because the increment below turns it into 1 for the next year's
                        // first month.
                        rowInYear = 0;
                    }
                    rowInYear++;
                    monthCount++;
                }
                sb2.append("</table>");
                ReportPages.appendFooter(sb2);
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(bond54ECActivity, "54ec_monthly_report.html", sb2.toString());
                if (monthlyUri != null) {
                    uris.add(monthlyUri);
                }
                // Handed to onPostExecute case 0, which passes the list to the share helper.
                return uris;
            }
            case 1: {
                // Prepares data and styles for a deposit/interest pie and a three-line growth
                // chart. The chart views themselves are created on the main thread in
                // onPostExecute case 1.
                Account2[] accounts = (Account2[]) params;
                ArrayList result = new ArrayList();
                int[] legendColors = new int[2];
                BaseActivity baseActivity = this.activity;
                Account2 account = accounts[0];
                int color = baseActivity.getResources().getColor(R.color.graph_background_color);
                baseActivity.getResources().getColor(R.color.graph_header_color);
                int color2 = baseActivity.getResources().getColor(R.color.graph_label_color);
                float dimension = baseActivity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int color3 = baseActivity.getResources().getColor(R.color.table_border);
                legendColors[0] = baseActivity.getResources().getColor(R.color.deposit_legend);
                legendColors[1] = baseActivity.getResources().getColor(R.color.interest_legend);
                int color4 = baseActivity.getResources().getColor(R.color.maturity_legend);
                ArrayList pieParts = new ArrayList();
                String[] legends = {"Deposit", "Interest"};
                // amountG and amountH are the two-decimal percentages set by the default branch,
                // so the two slices sum to roughly 100.
                double depositPercent = account.amountG.doubleValue();
                double interestPercent = account.amountH.doubleValue();
                // Each legend becomes its base label followed by the percent and then ")%". The
                // same string names the pie slice and, in onPostExecute, fills the matching legend
                // TextView.
                StringBuilder sb3 = new StringBuilder();
                g1_2.appendLabel(sb3, legends[0], " - (", depositPercent);
                legends[0] = sb3.append(")%").toString();
                StringBuilder sb4 = new StringBuilder();
                g1_2.appendLabel(sb4, legends[1], " - (", interestPercent);
                legends[1] = sb4.append(")%").toString();
                PieChartConfig pieChartConfig = new PieChartConfig();
                PieChartData pieChartData = new PieChartData();
                pieChartData.add(legends[0], depositPercent);
                pieChartData.add(legends[1], interestPercent);
                // One PieSlice per legend, in the same order as the data added above. Index 0 gets
                // the deposit color and index 1 the interest color.
                for (int index = 0; index < 2; index++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = legendColors[index];
                    pieSlice.highlighted = false;
                    pieChartConfig.addStyle(pieSlice);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = color;
                pieChartConfig.clickEnabled = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.showValues = true;
                pieChartConfig.labelsColor = color2;
                pieChartConfig.labelsTextSize = dimension;
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.showLegend = false;
                // legends must go in first: onPostExecute reads pieParts as [legends,
                // PieChartData, PieChartConfig] and result as [pieParts, lineParts]. The list the
                // helper returns is the one that later receives the line chart parts.
                pieParts.add(legends);
                ArrayList lineParts = TableViews.addChartPartsAndStartList(pieParts, pieChartData, pieChartConfig, result, pieParts);
                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries totalSeries = new ChartSeries("Total");
                // Every series starts at the origin, so the lines rise from year 0.
                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                totalSeries.add(0.0, 0.0);
                ArrayList years = account.subItems;
                // One more than the year count (6 for five years), so the x axis extends past the
                // last plotted year.
                int xAxisMax = years.size() + 1;
                int size = years.size();
                int year = 1;
                int yearIndex = 0;
                while (yearIndex < size) {
                    Range2 range2 = (Range2) years.get(yearIndex);
                    yearIndex++;
                    // At x = year, the deposit line stays flat at amountA and the interest line
                    // follows the interest to date (span). The total line follows midpoint,
                    // deposit plus interest, and addPoint's return value becomes the next year.
                    // For example, 100000 at 5.25 plots interest 5250, 10500 … 26250 and total
                    // 105250 … 126250.
                    double x = year;
                    depositSeries.add(x, DecimalParser.toDouble(account.amountA));
                    interestSeries.add(x, DecimalParser.toDouble(range2.span));
                    year = g1_2.addPoint(range2.midpoint, totalSeries, x, year, 1);
                }
                LineChartData lineChartData = g1_2.lineChartData(depositSeries, interestSeries, totalSeries);
                // The three styles are added below in the order the series were passed to
                // lineChartData: deposit, interest, total. This keeps each line paired with its
                // legend color.
                LineSeriesStyle depositStyle = new LineSeriesStyle();
                depositStyle.color = legendColors[0];
                depositStyle.lineWidth = 2.0f;
                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = legendColors[1];
                interestStyle.lineWidth = 2.0f;
                LineSeriesStyle totalStyle = new LineSeriesStyle();
                totalStyle.color = color4;
                totalStyle.lineWidth = 2.0f;
                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = color;
                lineChartConfig.marginsColor = color;
                lineChartConfig.axesColor = color2;
                lineChartConfig.axisTitleColor = color2;
                lineChartConfig.labelsColor = color2;
                lineChartConfig.xLabelsColor = color2;
                lineChartConfig.yLabelsColors[0] = color2;
                lineChartConfig.setXAxisMax(xAxisMax, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(color3);
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;
                lineChartConfig.axisTitleTextSize = dimension;
                lineChartConfig.labelsTextSize = dimension;
                lineChartConfig.legendTextSize = dimension;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsOffset = -5.0f;
                lineChartConfig.refresh();
                lineChartConfig.xOffsetStart = -1.0f;
                lineChartConfig.xOffsetEnd = 1.0f;
                lineChartConfig.showLegend = false;
                lineChartConfig.addStyle(depositStyle);
                lineChartConfig.addStyle(interestStyle);
                lineChartConfig.addStyle(totalStyle);
                // Leaves lineParts as [LineChartData, LineChartConfig], the order that
                // onPostExecute case 1 casts them in.
                TableViews.addChartParts(lineParts, lineChartData, lineChartConfig, result, lineParts);
                return result;
            }
            case 2: {
                // Builds TableRow views for a yearly table and a per-year monthly table. result
                // becomes [yearlyRows, monthlyRows], which onPostExecute case 2 adds to
                // reportYearTable and reportMonthTable.
                Account2[] accounts = (Account2[]) params;
                ArrayList result = new ArrayList();
                BaseActivity baseActivity2 = this.activity;
                Account2 account = accounts[0];
                int color5 = baseActivity2.getResources().getColor(R.color.report_header_text_color);
                int color6 = baseActivity2.getResources().getColor(R.color.table_header_text_color);
                int color7 = baseActivity2.getResources().getColor(R.color.table_cell_text_color);
                int color8 = baseActivity2.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearlyRows = new ArrayList();
                String[][] yearlyHeaders = TableHeaders.rdYearlyReceivedHeaders;
                int rowNumber = 1;
                // The column count comes from the second header row, so each data and footer row
                // has one cell per column header. Only indexes 0 to 3 get text.
                String[] columnHeaders = yearlyHeaders[1];
                int length = columnHeaders.length;
                int length2 = columnHeaders.length;
                // Row 0 is a single title cell spanning all columns, and row 1 holds one header
                // cell per column. Gravity 17 is Gravity.CENTER and 5 is Gravity.RIGHT.
                for (int headerRow = 0; headerRow < 2; headerRow++) {
                    TableRow tableRow = new TableRow(baseActivity2);
                    if (headerRow == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = length2;
                        TextView textView = new TextView(baseActivity2);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(17);
                        textView.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(color5);
                        textView.setPadding(16, 0, 16, 32);
                        textView.setText(yearlyHeaders[headerRow][0]);
                        tableRow.addView(textView);
                    } else {
                        for (int col = 0; col < length2; ) {
                            TextView headerCell = new TextView(baseActivity2);
                            headerCell.setBackgroundResource(R.drawable.custom_table_header);
                            headerCell.setGravity(17);
                            headerCell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerCell.setTextColor(color6);
                            // addCell's return value advances col, as in the HTML header loops.
                            col = g1_2.addCell(headerCell, yearlyHeaders[headerRow][col], tableRow, headerCell, col, 1);
                        }
                    }
                    yearlyRows.add(tableRow);
                }
                ArrayList years = account.subItems;
                int size5 = years.size();
                int yearIndex = 0;
                while (yearIndex < size5) {
                    Range2 range2 = (Range2) years.get(yearIndex);
                    yearIndex++;
                    TableRow tableRow2 = new TableRow(baseActivity2);
                    // Backgrounds alternate by row number; rows 1, 3 and 5 use the odd-row
                    // drawable.
                    int background = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int col = 0; col < length; col++) {
                        TextView cell = new TextView(baseActivity2);
                        cell.setBackgroundResource(background);
                        cell.setGravity(5);
                        cell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(color7);
                        // Column 0 shows the year number. Columns 1 to 3 show the deposit paid
                        // that year, that year's interest and the interest to date.
                        if (col != 0) {
                            if (col == 1) {
                                cell.setText(CurrencyFormatter.formatAmount(range2.low));
                            } else if (col == 2) {
                                cell.setText(CurrencyFormatter.formatAmount(range2.high));
                            } else if (col == 3) {
                                cell.setText(CurrencyFormatter.formatAmount(range2.span));
                            }
                        } else {
                            cell.setText(String.valueOf(rowNumber));
                        }
                        tableRow2.addView(cell);
                    }
                    yearlyRows.add(tableRow2);
                    rowNumber++;
                }
                TableRow tableRow3 = new TableRow(baseActivity2);
                for (int col = 0; col < length; col++) {
                    TextView footerCell = new TextView(baseActivity2);
                    footerCell.setBackgroundResource(R.drawable.custom_table_footer);
                    footerCell.setGravity(5);
                    footerCell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerCell.setTextColor(color8);
                    // The deposit goes under the deposit column, and total interest (amountD) goes
                    // under both interest columns. This holds because the yearly interest amounts
                    // summed over all years equal the interest to date at the end.
                    if (col != 0) {
                        if (col == 1) {
                            footerCell.setText(CurrencyFormatter.formatAmount(account.amountA));
                        } else if (col == 2) {
                            footerCell.setText(CurrencyFormatter.formatAmount(account.amountD));
                        } else if (col == 3) {
                            footerCell.setText(CurrencyFormatter.formatAmount(account.amountD));
                        }
                    } else {
                        footerCell.setText("Total");
                    }
                    tableRow3.addView(footerCell);
                }
                yearlyRows.add(tableRow3);
                result.add(yearlyRows);
                // The monthly list opens with a "Monthly Report" title spanning length3 columns
                // and an empty spacer row, followed by one block per year.
                String[][] monthlyHeaders = TableHeaders.rdMonthlyReceivedHeaders;
                int length3 = monthlyHeaders[1].length;
                ArrayList monthlyRows = new ArrayList();
                TableRow tableRow4 = new TableRow(baseActivity2);
                TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams();
                layoutParams2.span = length3;
                TextView textView5 = new TextView(baseActivity2);
                textView5.setLayoutParams(layoutParams2);
                textView5.setGravity(17);
                textView5.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setTextAndAdd(textView5, color5, "Monthly Report", tableRow4, textView5);
                monthlyRows.add(tableRow4);
                TableRow tableRow5 = new TableRow(baseActivity2);
                TextView textView6 = new TextView(baseActivity2);
                textView6.setText("");
                tableRow5.addView(textView6);
                monthlyRows.add(tableRow5);
                ArrayList months = account.items;
                int size6 = months.size();
                int size7 = months.size();
                // The flag is set again whenever a year block closes below, so the next month
                // starts a new block.
                boolean showHeader = true;
                int rowInYear = 1;
                int yearNumber = 1;
                int monthCount = 1;
                int monthIndex = 0;
                while (monthIndex < size7) {
                    Totals4 month = (Totals4) months.get(monthIndex);
                    monthIndex++;
                    // each year's table starts with its own header rows
                    if (showHeader) {
                        for (int headerRow = 0; headerRow < 2; headerRow++) {
                            TableRow tableRow6 = new TableRow(baseActivity2);
                            if (headerRow == 0) {
                                TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams();
                                layoutParams3.span = length3;
                                TextView titleCell = new TextView(baseActivity2);
                                titleCell.setLayoutParams(layoutParams3);
                                titleCell.setBackgroundResource(R.drawable.custom_table_header);
                                titleCell.setGravity(17);
                                titleCell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                titleCell.setTextColor(color6);
                                // The title text combines the first monthly header with the
                                // current yearNumber, so each block is labelled with its own year.
                                TableViews.setNumberedText(new StringBuilder(), monthlyHeaders[headerRow][0], yearNumber, titleCell);
                                tableRow6.addView(titleCell);
                            } else {
                                for (int col = 0; col < length3; ) {
                                    TextView headerCell = new TextView(baseActivity2);
                                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                                    headerCell.setGravity(17);
                                    headerCell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerCell.setTextColor(color6);
                                    col = g1_2.addCell(headerCell, monthlyHeaders[headerRow][col], tableRow6, headerCell, col, 1);
                                }
                            }
                            monthlyRows.add(tableRow6);
                        }
                        showHeader = false;
                    }
                    TableRow tableRow7 = new TableRow(baseActivity2);
                    // Alternating backgrounds restart each year because rowInYear goes back to 1.
                    int background = rowInYear % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int col = 0; col < length3; col++) {
                        TextView cell = new TextView(baseActivity2);
                        cell.setBackgroundResource(background);
                        cell.setGravity(5);
                        cell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(color7);
                        if (col != 0) {
                            if (col == 1) {
                                cell.setText(CurrencyFormatter.formatAmount(month.totalA));
                            } else if (col == 2) {
                                cell.setText(CurrencyFormatter.formatAmount(month.totalB));
                            } else if (col == 3) {
                                cell.setText(CurrencyFormatter.formatAmount(month.totalE));
                            }
                        } else {
                            cell.setText(String.valueOf(rowInYear));
                        }
                        tableRow7.addView(cell);
                    }
                    monthlyRows.add(tableRow7);
                    // Closes a year after every twelfth month, and after the last month so that a
                    // short final year is closed too. With 60 months it fires at months 12, 24,
                    // 36, 48 and 60.
                    if (monthCount % 12 == 0 || monthCount == size6) {
                        TableRow tableRow8 = new TableRow(baseActivity2);
                        for (int col = 0; col < length3; col++) {
                            TextView footerCell = new TextView(baseActivity2);
                            footerCell.setBackgroundResource(R.drawable.custom_table_footer);
                            footerCell.setGravity(5);
                            footerCell.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            footerCell.setTextColor(color8);
                            if (col != 0) {
                                if (col == 1) {
                                    // Uses the month that closes the year. totalC is the deposit
                                    // paid in that year (the full deposit in year 1, zero after),
                                    // totalD is that year's interest and totalE is interest to
                                    // date.
                                    footerCell.setText(CurrencyFormatter.formatAmount(month.totalC));
                                } else if (col == 2) {
                                    footerCell.setText(CurrencyFormatter.formatAmount(month.totalD));
                                } else if (col == 3) {
                                    footerCell.setText(CurrencyFormatter.formatAmount(month.totalE));
                                }
                            } else {
                                footerCell.setText("Total");
                            }
                            tableRow8.addView(footerCell);
                        }
                        monthlyRows.add(tableRow8);
                        TableRow tableRow9 = new TableRow(baseActivity2);
                        TextView textView11 = new TextView(baseActivity2);
                        textView11.setText("");
                        tableRow9.addView(textView11);
                        monthlyRows.add(tableRow9);
                        // Resets for the next block: the year label advances, month numbering
                        // restarts at 1 after the increment below, and header rows are due again.
                        yearNumber++;
                        rowInYear = 0;
                        showHeader = true;
                    }
                    rowInYear++;
                    monthCount++;
                }
                result.add(monthlyRows);
                return result;
            }
            // Computation mode: a five-year schedule with interest paid once a year. amountA is
            // the deposit and amountB the yearly rate in percent. Results are written back onto
            // the same Account2, which is also returned.
            default: {
                BigDecimal zero = BigDecimal.ZERO;
                Account2[] accounts = (Account2[]) params;
                ArrayList months = new ArrayList();
                ArrayList years = new ArrayList();
                Account2 account = accounts[0];
                BigDecimal deposit = account.amountA;
                // Simple, non-compounding interest: deposit × rate / 100, kept at 8 decimals. For
                // example, 100000 at 5.25 gives 5250.00000000 every year.
                BigDecimal yearlyInterest = deposit.multiply(account.amountB).divide(CommonValues.hundred, 8, CommonValues.roundingMode);
                BigDecimal totalInterest = zero;
                BigDecimal totalValue = deposit;
                // monthDeposit and yearDeposit start at the deposit and are zeroed after their
                // first use. As a result, only the first month and only the first year show the
                // deposit as paid in.
                BigDecimal monthDeposit = totalValue;
                BigDecimal yearDeposit = monthDeposit;
                // The term is fixed at five years of twelve months, giving 60 Totals4 rows and 5
                // Range2 rows.
                for (int year = 1; year <= 5; year++) {
                    BigDecimal yearInterest = zero;
                    for (int month = 1; month <= 12; month++) {
                        BigDecimal monthInterest;
                        // interest is paid out once a year, in the twelfth month
                        if (month == 12) {
                            yearInterest = yearInterest.add(yearlyInterest);
                            totalInterest = totalInterest.add(yearlyInterest);
                            totalValue = totalValue.add(yearlyInterest);
                            monthInterest = yearlyInterest;
                        } else {
                            monthInterest = zero;
                        }
                        // Each month records deposit paid that month, interest paid that month,
                        // deposit paid this year, interest so far this year and interest to date.
                        Totals4 totals = new Totals4();
                        BigDecimal nextMonthDeposit = BigDecimal.ZERO;
                        totals.totalA = monthDeposit;
                        totals.totalB = monthInterest;
                        totals.totalC = yearDeposit;
                        totals.totalD = yearInterest;
                        totals.totalE = totalInterest;
                        months.add(totals);
                        monthDeposit = nextMonthDeposit;
                    }
                    // Each year records deposit paid that year, that year's interest, interest to
                    // date and the value to date (deposit plus interest). For year 3 of the 100000
                    // at 5.25 case, that gives 0, 5250, 15750 and 115750.
                    Range2 range2 = new Range2();
                    BigDecimal nextYearDeposit = BigDecimal.ZERO;
                    range2.low = yearDeposit;
                    range2.high = yearInterest;
                    range2.span = totalInterest;
                    range2.midpoint = totalValue;
                    years.add(range2);
                    yearDeposit = nextYearDeposit;
                }
                // Shares of the final value, rounded to two decimals. In the same case the value
                // is 126250, giving about 79.21 for the deposit and 20.79 for interest. A zero
                // deposit makes totalValue zero, and BigDecimal.divide then throws
                // ArithmeticException.
                BigDecimal depositPercent = deposit.divide(totalValue, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                BigDecimal interestPercent = totalInterest.divide(totalValue, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                // The description states the yearly interest, the total interest over the
                // five-year term and the deposit returned at the end, each formatted as currency.
                StringBuilder sb6 = new StringBuilder("(1) You will receive interest amount ");
                TableViews.appendAmountSentence(yearlyInterest, sb6, " every year\n\n(2) You will be receiving a total interest amount of ", totalInterest, " during the term of 5 years\n\n(3) At the end of 5 years, you will get your deposit amount ");
                String description = sb6.append(CurrencyFormatter.formatCurrency(deposit)).append(" back").toString();
                // The other modes read these fields. amountC, amountD, amountE and name feed the
                // results view, and amountG and amountH the pie chart. items and subItems feed the
                // tables, charts and HTML reports.
                account.amountC = yearlyInterest;
                account.amountD = totalInterest;
                account.amountE = totalValue;
                account.name = description;
                account.amountG = depositPercent;
                account.amountH = interestPercent;
                account.items = months;
                account.subItems = years;
                return accounts[0];
            }
        }
    }

    /**
     * Runs on the main thread and mirrors the kind switch in doInBackground, casting obj to the
     * type that branch returned.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0: {
                ArrayList uris = (ArrayList) obj;
                // Shares whatever Uris were written; the list is empty if both writes returned
                // null.
                c5_2.shareReports(this.activity, "54EC Bonds Calculator Reports", uris);
                return;
            }
            case 1: {
                ArrayList charts = (ArrayList) obj;
                Bond54ECActivity bond54ECActivity = this.activity;
                bond54ECActivity.getClass();
                // These indexes must match the order in which doInBackground case 1 filled the
                // lists, or the casts throw ClassCastException.
                ArrayList pieParts = (ArrayList) charts.get(0);
                String[] legends = (String[]) pieParts.get(0);
                ChartView pieChart = i4_2.pieChartView(bond54ECActivity, (PieChartData) pieParts.get(1), (PieChartConfig) pieParts.get(2));
                // The pie goes into a newly inflated percentage layout added to
                // graphPercentageLayout. The line chart likewise goes into a growth layout added
                // to graphTrendLayout.
                View inflate = bond54ECActivity.getLayoutInflater().inflate(R.layout.layout_bond_54ec_graph_percentage, null);
                bond54ECActivity.graphPercentageLayout.addView(inflate);
                ((TextView) inflate.findViewById(R.id.textLegendDeposit)).setText(legends[0]);
                ((TextView) inflate.findViewById(R.id.textLegendInterest)).setText(legends[1]);
                ((LinearLayout) inflate.findViewById(R.id.layoutPercentageChart)).addView(pieChart);
                ArrayList lineParts = (ArrayList) charts.get(1);
                ChartView lineChart = i4_2.lineChartView(bond54ECActivity, (LineChartData) lineParts.get(0), (LineChartConfig) lineParts.get(1));
                View inflate2 = bond54ECActivity.getLayoutInflater().inflate(R.layout.layout_bond_54ec_graph_growth, null);
                bond54ECActivity.graphTrendLayout.addView(inflate2);
                ((LinearLayout) inflate2.findViewById(R.id.layoutGrowthChart)).addView(lineChart);
                // Only the percentage view is shown at first, and both chips are enabled once both
                // charts exist.
                bond54ECActivity.graphLayout.removeAllViews();
                bond54ECActivity.graphLayout.addView(bond54ECActivity.graphPercentageLayout);
                bond54ECActivity.graphPercentageChip.setEnabled(true);
                bond54ECActivity.graphTrendChip.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList tables = (ArrayList) obj;
                Bond54ECActivity bond54ECActivity2 = this.activity;
                bond54ECActivity2.getClass();
                ArrayList yearlyRows = (ArrayList) tables.get(0);
                // Rows are added in list order, so header, data, footer and spacer rows appear as
                // doInBackground case 2 built them.
                int size = yearlyRows.size();
                int i3 = 0;
                while (i3 < size) {
                    TableRow tableRow = (TableRow) yearlyRows.get(i3);
                    i3++;
                    bond54ECActivity2.reportYearTable.addView(tableRow);
                }
                ArrayList monthlyRows = (ArrayList) tables.get(1);
                int size2 = monthlyRows.size();
                int i4 = 0;
                while (i4 < size2) {
                    TableRow tableRow2 = (TableRow) monthlyRows.get(i4);
                    i4++;
                    bond54ECActivity2.reportMonthTable.addView(tableRow2);
                }
                // The yearly table is shown first, with its chip checked. Calculate, reset and
                // both report chips are enabled only after the tables are in place.
                bond54ECActivity2.reportLayout.removeAllViews();
                bond54ECActivity2.reportLayout.addView(bond54ECActivity2.reportYearTable);
                bond54ECActivity2.reportYearChip.setChecked(true);
                bond54ECActivity2.calculateButton.setEnabled(true);
                bond54ECActivity2.resetButton.setEnabled(true);
                bond54ECActivity2.reportYearChip.setEnabled(true);
                bond54ECActivity2.reportMonthChip.setEnabled(true);
                return;
            }
            default: {
                // Stores the computed Account2 as the activity's model, which the follow-up tasks
                // below receive.
                Account2 account2 = (Account2) obj;
                Bond54ECActivity bond54ECActivity3 = this.activity;
                bond54ECActivity3.model = account2;
                // Inflated with attachToRoot false so that resultsLayout's layout params apply,
                // then added explicitly.
                View inflate3 = bond54ECActivity3.getLayoutInflater().inflate(R.layout.layout_bond_54ec_results, bond54ECActivity3.resultsLayout, false);
                bond54ECActivity3.resultsLayout.addView(inflate3);
                TextView textView = (TextView) inflate3.findViewById(R.id.textYearlyInterest);
                TextView textView2 = (TextView) inflate3.findViewById(R.id.textTotalInterest);
                TextView textView3 = (TextView) inflate3.findViewById(R.id.textTotalBenefit);
                TextView textView4 = (TextView) inflate3.findViewById(R.id.textResultsDescription);
                Button button = (Button) inflate3.findViewById(R.id.buttonEmail);
                // amountC, amountD and amountE hold the yearly interest, total interest and final
                // value set by the default branch.
                textView.setText(CurrencyFormatter.formatCurrency(bond54ECActivity3.model.amountC));
                textView2.setText(CurrencyFormatter.formatCurrency(bond54ECActivity3.model.amountD));
                textView3.setText(CurrencyFormatter.formatCurrency(bond54ECActivity3.model.amountE));
                textView4.setText(bond54ECActivity3.model.name);
                button.setOnClickListener(new Bond54ECClickListener(bond54ECActivity3, 2));
                i4_2.loadBanner(inflate3.findViewById(R.id.adViewMediumRect));
                // Starts the table task and then the chart task. Each is a new instance because an
                // AsyncTask executes only once, and each has its activity set before execute.
                Bond54ECReportTask tableTask = new Bond54ECReportTask(2);
                tableTask.activity = bond54ECActivity3;
                tableTask.execute(new Account2[]{bond54ECActivity3.model});
                Bond54ECReportTask graphTask = new Bond54ECReportTask(1);
                graphTask.activity = bond54ECActivity3;
                graphTask.execute(new Account2[]{bond54ECActivity3.model});
                return;
            }
        }
    }
}
