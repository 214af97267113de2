/*
 * Runs the bank FD/STDR calculator's background work in one AsyncTask, where an int mode picks the
 * job. Any mode other than 0, 1 or 2 projects the deposit month by month and fills a Snapshot with
 * totals, percentages and per-period records. Mode 2 turns those records into yearly and monthly
 * TableRow lists, mode 1 builds pie and line chart data, and mode 0 writes yearly and monthly HTML
 * files. doInBackground does the work and onPostExecute places the result into views held by the
 * BankFDSTDRActivity in the activity field, which must be assigned before execute. The projection
 * branch's onPostExecute starts a mode 2 task and then a mode 1 task on the same Snapshot, so the
 * projection must run before those modes have any records to read.
 */
package app.report3;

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
import com.rennorix.financeindia.ui.BankFDSTDRActivity;

import base.BaseActivity;
import app.calc.EffectUtils;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.listeners.BankFdStdrClickListener;
import app.listeners.MixedCallbackHost;
import money.MoneyMath;
import app.model.CostBreakdown;
import app.model.Snapshot;
import app.model.Totals2;
import app.util.DecimalParser;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import tax.ProjectionSchedule;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The result type is plain Object, and each mode returns a different shape that the matching
 * onPostExecute branch casts back. The two switch statements must stay in step: adding or changing
 * a mode in one without the other gives a ClassCastException on the main thread.
 */
public final class FdReportTask extends AsyncTask {

    /**
     * Selects the branch in both doInBackground and onPostExecute. It is final and set at
     * construction, so the shape a run produces always matches the branch that reads it.
     */
    public final int mode;
    /**
     * Modes 0 to 2 of doInBackground and every branch of onPostExecute dereference this field. It
     * must be assigned after construction and before execute, as the projection branch does for
     * the two tasks it starts.
     */
    public BankFDSTDRActivity activity;

    public FdReportTask(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Expects params to be a Snapshot array and reads only element 0. This runs on a worker
     * thread, yet modes 1 and 2 still create TextView and TableRow objects here; onPostExecute
     * attaches them on the main thread.
     */
    @Override
    public final Object doInBackground(Object[] params) {

        int mode = this.mode;
        switch (mode) {
            case 0: {
                Snapshot[] fdInputs = (Snapshot[]) params;

                BankFDSTDRActivity activity = this.activity;

                // Collects the Uri of each HTML file written. A write that returns null is left
                // out, so the list can hold zero, one or two Uris.
                ArrayList reportFiles = new ArrayList();

                /*
                 * Yearly HTML report
                 */
                StringBuilder yearlyHtml = new StringBuilder();
                // Reads the yearly records kept in the events list, which the projection branch
                // fills with the schedule's yearly records.
                Snapshot yearlyInput = fdInputs[0];
                ReportHtmlWriter.writeBankFdTdrHeader(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // The loop index is replaced by what appendWrapped returns, so that helper decides
                // the step. The header is meant to have six cells, matching the six cells written
                // per data row below.
                for (int i = 0; i < 6; ) {
                    i = TableViews.appendWrapped(new StringBuilder("<th>"), ReportHtmlWriter.yearlyColumns[i], "</th>",
                            yearlyHtml, i, 1);
                }
                yearlyHtml.append("</tr>");

                ArrayList events = yearlyInput.events;
                int eventCount = events.size();
                // Numbers the table rows from 1. The next value comes from appendLastAmountCell's
                // return, which also closes the row.
                int year = 1;
                for (int index = 0; index < eventCount; index++) {
                    Totals2 yearRow = (Totals2) events.get(index);
                    // Each row writes the year, principal, interest, fees, tax and total, in that
                    // order, to line up under the six yearly headers.
                    StringBuilder cell = TableViews.appendIntCell(year,
                            EffectUtils.appendAndCreate(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearRow.principal, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearRow.interest, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearRow.fees, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearRow.tax, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    year = TableViews.appendLastAmountCell(yearRow.total, cell, "</td>", yearlyHtml, "</tr>", year, 1);
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);
                // The yearly file is written before the monthly table is built. A failed write
                // only drops this Uri and does not stop the monthly report.
                Uri yearlyUri = CompatUtils.writeHtmlFile(activity, "stdr_yearly_report.html", yearlyHtml.toString());
                if (yearlyUri != null) {
                    reportFiles.add(yearlyUri);
                }

                /*
                 * Monthly HTML report
                 */
                StringBuilder monthlyHtml = new StringBuilder();
                // The monthly report reads the same Snapshot through its entries list of per-month
                // CostBreakdown records.
                Snapshot monthlyInput = fdInputs[0];
                ReportHtmlWriter.writeBankFdTdrHeader(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                for (int i = 0; i < 6; ) {
                    i = TableViews.appendWrapped(new StringBuilder("<th>"), ReportHtmlWriter.monthlyColumns[i], "</th>",
                            monthlyHtml, i, 1);
                }
                monthlyHtml.append("</tr>");

                ArrayList entries = monthlyInput.entries;
                int entryCount = entries.size();
                // month is the number shown within the current year, yearNumber labels the
                // end-of-year rows, and counter counts entries across the whole term from 1.
                int month = 1;
                int yearNumber = 1;
                int counter = 1;
                for (int index = 0; index < entryCount; index++) {
                    CostBreakdown entry = (CostBreakdown) entries.get(index);
                    monthlyHtml.append("<tr>");
                    monthlyHtml.append("<td align=\"right\">" + month + "</td>");
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(entry.principal, cell, "</td>", monthlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(entry.interest, cell, "</td>", monthlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(entry.fees, cell, "</td>", monthlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(entry.tax, cell, "</td>", monthlyHtml, "<td align=\"right\">");
                    // Close the year after every 12th month and after the last entry
                    if (TableViews.appendLastCellAndMod(entry.total, cell, "</td>", monthlyHtml, "</tr>", counter, 12) == 0
                            || counter == entryCount) {
                        // appendLastCellAndMod sits on the left of the ||, so it runs for every
                        // entry and writes that row's last cell before the year check is made.
                        // With 15 entries, the check is true at counters 12 and 15. That gives End
                        // of Year 1 and End of Year 2 rows, with months numbered 1 to 12 and then
                        // 1 to 3.
                        TableViews.appendRowWithNumber(monthlyHtml, "<tr>",
                                "<td align=\"center\" colspan=\"6\">End of Year - ", yearNumber, "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        // Set to 0 so the increment below restarts the shown month at 1 for the
                        // next year.
                        month = 0;
                    }
                    month++;
                    counter++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);
                // Saved under a different file name from the yearly report, so both files can be
                // shared together.
                Uri monthlyUri = CompatUtils.writeHtmlFile(activity, "stdr_monthly_report.html", monthlyHtml.toString());
                if (monthlyUri != null) {
                    reportFiles.add(monthlyUri);
                }
                return reportFiles;
            }
            // Builds two groups for onPostExecute: first a pie chart of the deposit and interest
            // shares, then a line chart of yearly growth. onPostExecute reads each group as title
            // view, data and config at indexes 0, 1 and 2.
            case 1: {
                Snapshot[] params2 = (Snapshot[]) params;

                ArrayList chartGroups = new ArrayList();
                // Index 0 colours the deposit and index 1 the interest. Both the pie slices and
                // the first two line series use these colours, so the two charts share one colour
                // scheme.
                int[] colors = new int[2];

                BaseActivity activity = this.activity;

                Snapshot taskResult = params2[0];

                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                int headerTextColor = activity.getResources().getColor(R.color.graph_header_color);
                int labelsTextColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelsTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = activity.getResources().getColor(R.color.table_border);

                colors[0] = activity.getResources().getColor(R.color.deposit_legend);
                colors[1] = activity.getResources().getColor(R.color.interest_legend);
                int colorMaturity = activity.getResources().getColor(R.color.maturity_legend);

                ArrayList pieChartViews = new ArrayList();

                final int LEGENDS_COUNT = 2;

                String[] legends = new String[LEGENDS_COUNT];
                legends[0] = "Deposit";
                legends[1] = "Interest";

                // change and average hold the deposit and interest percentages set by the
                // projection branch. For example, 100000 deposited that grows to 125000 gives
                // 80.00 and 20.00.
                double depositPercentage2 = taskResult.change.doubleValue();
                double interestPercentage2 = taskResult.average.doubleValue();

                StringBuilder stringBuilder = new StringBuilder();
                // Each legend string is rebuilt to include its percentage, with a trailing %
                // appended. The pie entries below use these rebuilt strings as their names.
                g1_2.appendLabel(stringBuilder, legends[0], " - ", depositPercentage2);
                stringBuilder.append("%");
                legends[0] = stringBuilder.toString();

                stringBuilder = new StringBuilder();
                g1_2.appendLabel(stringBuilder, legends[1], " - ", interestPercentage2);
                stringBuilder.append("%");
                legends[1] = stringBuilder.toString();

                /*
                 * Pie Chart - Chart Data
                 */

                PieChartData pieChartData = new PieChartData();
                // Entries are added in legend order, deposit then interest, which the slice styles
                // below rely on.
                pieChartData.addEntry(legends[0], depositPercentage2);
                pieChartData.addEntry(legends[1], interestPercentage2);

                /*
                 * Pie Chart - Chart Configuration
                 */

                PieChartConfig pieChartConfig = new PieChartConfig();

                PieSlice pieSlice;

                // One slice style is added per legend, in the same order as the entries, so
                // colors[i] is applied to entry i.
                for (int i = 0; i < LEGENDS_COUNT; i++) {
                    pieSlice = new PieSlice();
                    pieSlice.color = colors[i];
                    pieSlice.exploded = false;

                    pieChartConfig.addSliceStyle(pieSlice);
                }

                pieChartConfig.showLegend = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.showValues = false;
                pieChartConfig.showPercent = true;
                pieChartConfig.showLabels = true;
                pieChartConfig.labelColor = labelsTextColor;
                pieChartConfig.labelSize = labelsTextSize;
                pieChartConfig.valueSize = labelsTextSize;
                // Starts the slices at 180 degrees and animates the draw. The chart also shows
                // percentages and labels, but not raw values.
                pieChartConfig.startAngle = 180.0F;
                pieChartConfig.animated = true;

                /*
                 * Add text view
                 */
                TextView textView = new TextView(activity);
                textView.setBackgroundColor(backgroundColor);
                textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView.setTextColor(headerTextColor);
                textView.setPadding(16, 16, 16, 16);

                String title = "Returns Percentage";
                // The title view goes into pieChartViews, where onPostExecute expects it at index
                // 0.
                MoneyMath.addTitleRow(textView, Gravity.CENTER, title, pieChartViews, textView);

                /*
                 * Add chart view
                 */
                ArrayList lineChartViews = TableViews.addEntriesAndNewList(pieChartViews, pieChartData, pieChartConfig,
                        chartGroups, pieChartViews);

                /*
                 * Line Chart - Series Data
                 */
                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                // Each series starts at (0, 0), so every line begins at year zero. That extra
                // point is why xLabelCount is one more than the number of yearly records.
                depositSeries.addPoint(0.0, 0.0);
                interestSeries.addPoint(0.0, 0.0);
                maturitySeries.addPoint(0.0, 0.0);

                /*
                 * Load series data
                 */
                ArrayList events = taskResult.events;
                int xLabelCount = events.size() + 1;
                int size = events.size();
                int year3 = 1;
                // The x value is the year number from 1. The Deposit line plots each record's tax
                // field, Interest its fees field and Maturity its total. year3 is advanced by the
                // return of g1_2.addPoint, which also adds the maturity point.
                for (int index = 0; index < size; index++) {
                    Totals2 x = (Totals2) events.get(index);
                    double yearD = year3;

                    depositSeries.addPoint(yearD, DecimalParser.toDouble(x.tax));
                    interestSeries.addPoint(yearD, DecimalParser.toDouble(x.fees));
                    year3 = g1_2.addPoint(x.total, maturitySeries, yearD, year3, 1);
                }

                /*
                 * Create line chart data from series
                 */
                LineChartData lineData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);

                /*
                 * Series 1: Deposit
                 */
                LineSeriesStyle depositSeriesConfig = new LineSeriesStyle();
                // All three lines use the same 2.0 stroke width and differ only in colour.
                // Maturity takes its own colour, since colors holds only the two pie colours.
                depositSeriesConfig.color = colors[0];
                depositSeriesConfig.strokeWidth = 2.0F;

                /*
                 * Series 2: Interest
                 */
                LineSeriesStyle interestSeriesConfig = new LineSeriesStyle();
                interestSeriesConfig.color = colors[1];
                interestSeriesConfig.strokeWidth = 2.0F;

                /*
                 * Series 3: Maturity
                 */
                LineSeriesStyle maturitySeriesConfig = new LineSeriesStyle();
                maturitySeriesConfig.color = colorMaturity;
                maturitySeriesConfig.strokeWidth = 2.0F;

                /*
                 * Line Chart - Configuration
                 */

                LineChartConfig lineChartConfig = new LineChartConfig();
                // The plot and the chart background share one colour. Axis, title and legend text
                // all use the label colour read from resources.
                lineChartConfig.showGrid = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.plotColor = backgroundColor;
                lineChartConfig.xAxisColor = labelsTextColor;
                lineChartConfig.titleColor = labelsTextColor;
                lineChartConfig.yAxisColor = labelsTextColor;
                lineChartConfig.legendColor = labelsTextColor;
                lineChartConfig.axisColors[0] = labelsTextColor;
                // Receives the point count including the (0, 0) start, for example 11 for a
                // ten-year term.
                lineChartConfig.setXLabels(xLabelCount, 0);

                lineChartConfig.showXLabels = true;
                lineChartConfig.showYLabels = true;
                lineChartConfig.setGridColor(borderColor);
                // Grid lines and ticks on both axes are hidden, even though showGrid is true and a
                // grid colour has been set.
                lineChartConfig.xGridVisible = false;
                lineChartConfig.yGridVisible = false;
                lineChartConfig.xTicksVisible = false;
                lineChartConfig.yTicksVisible = false;

                lineChartConfig.title = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.titleSize = labelsTextSize;
                lineChartConfig.xLabelSize = labelsTextSize;
                lineChartConfig.yLabelSize = labelsTextSize;
                lineChartConfig.legendSize = labelsTextSize;

                lineChartConfig.titleAlign = Paint.Align.LEFT;
                lineChartConfig.yOffset = -5.0F;
                // build() runs after the title, label sizes and offset are set. The y range and
                // the series styles are assigned after it.
                lineChartConfig.build();

                lineChartConfig.yMin = -1.0F;
                lineChartConfig.yMax = 1.0F;

                lineChartConfig.animated = true;

                // Styles are added in the same order as the series passed to lineChartData, so the
                // deposit, interest and maturity colours pair with their lines.
                lineChartConfig.addSeries(depositSeriesConfig);
                lineChartConfig.addSeries(interestSeriesConfig);
                lineChartConfig.addSeries(maturitySeriesConfig);

                TextView textView3 = new TextView(activity);
                textView3.setBackgroundColor(backgroundColor);
                textView3.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView3.setTextColor(headerTextColor);
                textView3.setPadding(16, 16, 16, 16);

                String title3 = "Growth Trend";
                // The second title goes at the front of the line chart group, just as the first
                // title does for the pie group.
                MoneyMath.addTitleRow(textView3, Gravity.CENTER, title3, lineChartViews, textView3);

                // Adds the line data and config after the title, completing the group that
                // onPostExecute reads as title, data and config.
                TableViews.addEntries(lineChartViews, lineData, lineChartConfig, chartGroups, lineChartViews);

                return chartGroups;

            }
            // Builds two lists of TableRow, the yearly table and then the monthly table.
            // onPostExecute adds them to reportTable and graphTable.
            case 2: {
                Snapshot[] params3 = (Snapshot[]) params;

                ArrayList arrayList3 = new ArrayList();

                BaseActivity adapter = this.activity;

                Snapshot resultData = params3[0];

                int reportTitleColor = adapter.getResources().getColor(R.color.report_header_text_color);
                int headerTextColor = adapter.getResources().getColor(R.color.table_header_text_color);
                int cellTextColor = adapter.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor = adapter.getResources().getColor(R.color.table_footer_text_color);

                /*
                 * Yearly Report
                 */
                ArrayList arrayList4 = new ArrayList();
                // Row 0 of the headers holds the table title in column 0 only. Row 1 holds one
                // label per column, and its length sets C, the cell count used by every yearly
                // row.
                String[][] yearlyHeaders = TableHeaders.fdYearlyEndBalanceHeaders;
                // Numbers the data rows from 1 and picks the stripe: odd rows use the odd-row
                // background and even rows the even-row background.
                int r = 1;
                int headerRows = 2;
                int C = yearlyHeaders[1].length;

                for (int i = 0; i < headerRows; i++) {

                    TableRow tableRow = new TableRow(adapter);
                    if (i == 0) {

                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        // The title cell spans all C columns so it sits centred over the whole
                        // table.
                        layoutParams.span = C;

                        TextView textView = new TextView(adapter);
                        textView.setLayoutParams(layoutParams);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(reportTitleColor);
                        textView.setPadding(16, 0, 16, 32);
                        textView.setText(yearlyHeaders[i][0]);

                        tableRow.addView(textView);

                    } else {

                        for (int j = 0; j < C; ) {

                            TextView textView = new TextView(adapter);

                            textView.setBackgroundResource(R.drawable.custom_table_header);

                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(headerTextColor);

                            // j is replaced by what g1_2.addCell returns, so that call sets the
                            // loop step.
                            j = g1_2.addCell(textView, yearlyHeaders[i][j], tableRow, textView, j, 1);
                        }
                    }

                    arrayList4.add(tableRow);
                }

                ArrayList events = resultData.events;
                int eventCount = events.size();
                for (int index = 0; index < eventCount; index++) {
                    Totals2 a = (Totals2) events.get(index);

                    TableRow tableRow = new TableRow(adapter);
                    int q;
                    if (r % 2 == 0) {
                        q = R.drawable.custom_table_even_row;
                    } else {
                        q = R.drawable.custom_table_odd_row;
                    }

                    // Only columns 0 to 3 get text: year, principal, interest and total. If C is
                    // larger, the extra cells are still added but stay empty, so every row has C
                    // cells.
                    for (int j = 0; j < C; j++) {

                        TextView textView = new TextView(adapter);
                        textView.setBackgroundResource(q);

                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(cellTextColor);

                        switch (j) {
                            case 0:
                                textView.setText(String.valueOf(r));
                                break;
                            case 1:
                                textView.setText(CurrencyFormatter.format(a.principal));
                                break;
                            case 2:
                                textView.setText(CurrencyFormatter.format(a.interest));
                                break;
                            case 3:
                                textView.setText(CurrencyFormatter.format(a.total));
                                break;
                        }

                        tableRow.addView(textView);
                    }
                    arrayList4.add(tableRow);

                    r = r + 1;
                }

                // The footer uses the term totals from the Snapshot rather than summing the rows:
                // low under principal, volume under interest and high under total. The projection
                // branch sets all three.
                TableRow footerRow = new TableRow(adapter);

                for (int j = 0; j < C; j++) {

                    TextView textView = new TextView(adapter);

                    textView.setBackgroundResource(R.drawable.custom_table_footer);

                    textView.setGravity(Gravity.RIGHT);
                    textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(footerTextColor);

                    switch (j) {
                        case 0:
                            textView.setText("Total");
                            break;
                        case 1:
                            textView.setText(CurrencyFormatter.format(resultData.low));
                            break;
                        case 2:
                            textView.setText(CurrencyFormatter.format(resultData.volume));
                            break;
                        case 3:
                            textView.setText(CurrencyFormatter.format(resultData.high));
                            break;
                    }

                    footerRow.addView(textView);
                }
                arrayList4.add(footerRow);

                // The yearly rows are added first; onPostExecute relies on index 0 being the
                // yearly table.
                arrayList3.add(arrayList4);

                /*
                 * Monthly Report
                 */
                String[][] monthlyHeaders = TableHeaders.fdMonthlyEndBalanceHeaders;
                // Column count for the monthly table, taken from header row 1 as in the yearly
                // table.
                int monthlyColumns = monthlyHeaders[1].length;

                ArrayList arrayList5 = new ArrayList();
                // The monthly list starts with a title row spanning all columns and then an empty
                // spacer row.
                TableRow tableRow = new TableRow(adapter);

                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                layoutParams.span = monthlyColumns;

                TextView textView = new TextView(adapter);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Headline6);

                String title4 = "Monthly Report";
                TableViews.setColoredTextRow(textView, reportTitleColor, title4, tableRow, textView);

                arrayList5.add(tableRow);

                tableRow = new TableRow(adapter);

                TextView textView2 = new TextView(adapter);

                textView2.setText("");

                tableRow.addView(textView2);

                arrayList5.add(tableRow);

                ArrayList entries = resultData.entries;
                int size = entries.size();
                // True at the start and again after each closed year, so a two-row header is
                // inserted before the first month of every year.
                boolean headerRequired = true;
                // mo is the month shown within the year and also sets the stripe. yr is the year
                // in the header. r2 counts entries over the whole term from 1.
                int mo = 1;
                int yr = 1;
                int r2 = 1;

                for (int index = 0; index < size; index++) {
                    CostBreakdown temp = (CostBreakdown) entries.get(index);

                    if (headerRequired) {

                        for (int j = 0; j < headerRows; j++) {

                            tableRow = new TableRow(adapter);

                            if (j == 0) {

                                layoutParams = new TableRow.LayoutParams();
                                layoutParams.span = monthlyColumns;

                                textView = new TextView(adapter);
                                textView.setLayoutParams(layoutParams);
                                textView.setBackgroundResource(R.drawable.custom_table_header);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView.setTextColor(headerTextColor);

                                // The per-year heading combines the label in monthlyHeaders[0][0]
                                // with yr, so each year block is labelled with its number.
                                TableViews.setTextWithNumber(new StringBuilder(), monthlyHeaders[j][0], yr, textView);

                                tableRow.addView(textView);

                            } else {

                                for (int k = 0; k < monthlyColumns; ) {

                                    textView = new TextView(adapter);
                                    textView.setBackgroundResource(R.drawable.custom_table_header);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView.setTextColor(headerTextColor);

                                    k = g1_2.addCell(textView, monthlyHeaders[j][k], tableRow, textView, k, 1);
                                }
                            }

                            arrayList5.add(tableRow);
                        }
                        headerRequired = false;
                    }

                    tableRow = new TableRow(adapter);

                    // Striping restarts each year because mo is reset, so the first month of every
                    // year uses the odd-row background.
                    int rowBackground = mo % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for (int bj = 0; bj < monthlyColumns; bj++) {

                        textView = new TextView(adapter);
                        textView.setBackgroundResource(rowBackground);

                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(cellTextColor);

                        switch (bj) {
                            case 0:
                                textView.setText(String.valueOf(mo));
                                break;
                            case 1:
                                textView.setText(CurrencyFormatter.format(temp.principal));
                                break;
                            case 2:
                                textView.setText(CurrencyFormatter.format(temp.interest));
                                break;
                            case 3:
                                textView.setText(CurrencyFormatter.format(temp.total));
                                break;
                        }

                        tableRow.addView(textView);
                    }
                    arrayList5.add(tableRow);

                    // Close the year after every 12th month and after the last entry
                    if (r2 % 12 == 0 || r2 == size) {

                        // Example with 14 entries: months 1 to 12 are followed by this block at r2
                        // = 12. Then comes a new header for year 2, months 1 and 2, and this block
                        // again at r2 = 14 as the last entry. The footer takes the closing entry's
                        // tax, fees and total fields; no sum is computed here.
                        tableRow = new TableRow(adapter);
                        for (int bj = 0; bj < monthlyColumns; bj++) {

                            textView = new TextView(adapter);

                            textView.setBackgroundResource(R.drawable.custom_table_footer);

                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextAppearance(adapter, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(footerTextColor);

                            switch (bj) {
                                case 0:
                                    textView.setText("Total");
                                    break;
                                case 1:
                                    textView.setText(CurrencyFormatter.format(temp.tax));
                                    break;
                                case 2:
                                    textView.setText(CurrencyFormatter.format(temp.fees));
                                    break;
                                case 3:
                                    textView.setText(CurrencyFormatter.format(temp.total));
                                    break;
                            }

                            tableRow.addView(textView);
                        }
                        arrayList5.add(tableRow);

                        // An empty spacer row separates this year's footer from the next year's
                        // header.
                        tableRow = new TableRow(adapter);

                        textView2 = new TextView(adapter);

                        textView2.setText("");

                        tableRow.addView(textView2);

                        arrayList5.add(tableRow);

                        yr = yr + 1;
                        // Set to 0 so the increment below makes the next year start at month 1.
                        // headerRequired then brings in a fresh header before that month.
                        mo = 0;
                        headerRequired = true;
                    }

                    mo = mo + 1;

                    r2 = r2 + 1;
                }
                arrayList3.add(arrayList5);

                return arrayList3;

            }

            // Projection branch: copies the term inputs from the Snapshot into a
            // ProjectionSchedule, steps it month by month, and writes the results back onto the
            // same Snapshot, which it returns.
            default: {
                Snapshot[] input = (Snapshot[]) params;

                ProjectionSchedule calculation = new ProjectionSchedule();

                // Every schedule field listed here is reset to zero, an empty list or 0 before any
                // input is copied in.
                BigDecimal mainType = BigDecimal.ZERO;
                calculation.principal = mainType;
                calculation.rate = mainType;
                calculation.termYears = 0;
                calculation.periodsPerYear = 0;
                calculation.yearlyGrowth = mainType;
                calculation.yearlyIncome = mainType;
                calculation.accumulatedGrowth = mainType;
                calculation.fee = mainType;
                calculation.quarterlyRecords = new ArrayList<>();
                calculation.yearlyRecords = new ArrayList<>();
                calculation.age = 0;
                calculation.months = 0;
                calculation.phase = 0;
                calculation.yearStartBalance = mainType;
                calculation.yearInterestTotal = mainType;
                calculation.startBalance = mainType;
                calculation.endBalance = mainType;
                calculation.pendingGrowth = mainType;

                // MixedCallbackHost is attached as the schedule's calculator. Its target starts at
                // zero and is replaced by the growth factor before the first period runs.
                MixedCallbackHost host = new MixedCallbackHost(23, false);
                host.target = mainType;
                calculation.calculator = host;

                // Snapshot fields map to inputs: open is the principal, close the rate, day the
                // term length, and month the unit code that decides how the term is split.
                Snapshot principal2 = input[0];
                calculation.principal = principal2.open;
                calculation.rate = principal2.close;
                int ey = principal2.day;
                calculation.termYears = ey;
                int years2 = principal2.month;
                calculation.periodsPerYear = years2;

                BigDecimal temp = calculation.rate;
                // host.target becomes one plus the rate divided by CommonValues.quarterlyPercentDivisor, kept
                // to 8 decimal places. This replaces the zero target set above before any period
                // is projected.
                temp = temp.divide(CommonValues.quarterlyPercentDivisor, 8, CommonValues.roundingMode);

                BigDecimal br = BigDecimal.ONE;

                host.target = br.add(temp);

                // The running balance and the year-start balance both begin at the principal.
                // yearlyIncome and yearlyGrowth also start from it, so before any period is
                // projected the deposit and maturity figures equal the principal.
                BigDecimal principalHelper = calculation.principal;
                calculation.startBalance = principalHelper;
                calculation.yearStartBalance = principalHelper;

                principalHelper = calculation.principal;
                calculation.yearlyIncome = principalHelper;
                calculation.yearlyGrowth = principalHelper;

                years2 = calculation.periodsPerYear;

                // Split the term into whole years, remaining months and remaining days
                switch (years2) {
                    // Unit 0: the term is already in whole years, with no months or days left
                    // over.
                    case 0: {
                        calculation.age = calculation.termYears;
                        calculation.months = 0;
                        calculation.phase = 0;
                        break;
                    }
                    // Unit 1: the term is in months. For example, 30 gives 2 years and 6 months.
                    case 1: {
                        int term = calculation.termYears;
                        calculation.age = term / 12;
                        calculation.months = term % 12;
                        calculation.phase = 0;
                        break;
                    }
                    // Unit 2: the term is in days on a 365-day year. The remainder is matched
                    // against cumulative month lengths (31, 59, 90 up to 334), so 400 days gives 1
                    // year and 35 days, which is 1 month and 4 days. A unit other than 0, 1 or 2
                    // matches no case, leaving age, months and phase at 0, so no period is
                    // projected.
                    case 2: {
                        int term = calculation.termYears;
                        calculation.age = term / 365;
                        int days = term % 365;
                        // A term that is an exact multiple of 365 skips this block, keeping months
                        // and phase at 0 so only whole years are projected.
                        if (days != 0) {
                            if (days < 31) {
                                calculation.months = 0;
                                calculation.phase = days;
                            }
                            if (days >= 31 && days < 59) {
                                calculation.months = 1;
                                calculation.phase = days - 31;
                            }
                            if (days >= 59 && days < 90) {
                                calculation.months = 2;
                                calculation.phase = days - 59;
                            }
                            if (days >= 90 && days < 120) {
                                calculation.months = 3;
                                calculation.phase = days - 90;
                            }
                            if (days >= 120 && days < 151) {
                                calculation.months = 4;
                                calculation.phase = days - 120;
                            }
                            if (days >= 151 && days < 181) {
                                calculation.months = 5;
                                calculation.phase = days - 151;
                            }
                            if (days >= 181 && days < 212) {
                                calculation.months = 6;
                                calculation.phase = days - 181;
                            }
                            if (days >= 212 && days < 243) {
                                calculation.months = 7;
                                calculation.phase = days - 212;
                            }
                            if (days >= 243 && days < 273) {
                                calculation.months = 8;
                                calculation.phase = days - 243;
                            }
                            if (days >= 273 && days < 304) {
                                calculation.months = 9;
                                calculation.phase = days - 273;
                            }
                            if (days >= 304 && days < 334) {
                                calculation.months = 10;
                                calculation.phase = days - 304;
                            }
                            if (days >= 334 && days < 365) {
                                calculation.months = 11;
                                calculation.phase = days - 334;
                            }
                        }
                        break;
                    }
                }

                /*
                 * Complete years
                 */
                int eq = 0;
                // eq numbers the months across the whole term from 1 and is passed to
                // projectGrowth. Each whole year runs twelve months, accruing with the month
                // number within the year and recording each period, and then records the year.
                for (int y = 1; y <= calculation.age; y++) {
                    for (int m = 1; m <= 12; m++) {
                        eq += 1;
                        calculation.projectGrowth(eq);
                        calculation.accrueAtQuarterEnd(m);
                        calculation.recordPeriod();
                    }
                    calculation.recordYear();
                }

                /*
                 * Remaining months
                 */
                for (int m = 1; m <= calculation.months; m++) {
                    eq += 1;
                    calculation.projectGrowth(eq);
                    if (m == calculation.months && calculation.phase == 0) {
                        calculation.accruePending();
                    } else {
                        calculation.accrueAtQuarterEnd(m);
                    }
                    calculation.recordPeriod();
                }

                /*
                 * Remaining days
                 */
                if (calculation.phase != 0) {
                    // Interest for the leftover days is rate divided by daysTimesHundred at 8
                    // places, times yearlyGrowth, times the day count. The amount is added to
                    // pendingGrowth, settled at once and recorded as one final period.
                    BigDecimal dailyRate = calculation.rate.divide(CommonValues.daysTimesHundred, 8, CommonValues.roundingMode);
                    calculation.endBalance = calculation.yearlyGrowth.multiply(dailyRate).multiply(new BigDecimal(calculation.phase));
                    calculation.pendingGrowth = calculation.pendingGrowth.add(calculation.endBalance);
                    calculation.accruePending();
                    calculation.recordPeriod();
                }

                // A partial year is recorded only when months or days remain, so a term of whole
                // years gets no extra empty year record.
                if (calculation.months != 0 || calculation.phase != 0) {
                    calculation.recordYear();
                }

                // Works out the deposit share of maturity in percent: yearlyIncome divided by
                // yearlyGrowth at 8 places, times 100, rounded to 2 places. For example, 100000 of
                // 125000 gives 80.00. BigDecimal.divide throws ArithmeticException if yearlyGrowth
                // is zero here.
                calculation.fee = calculation.yearlyIncome.divide(calculation.yearlyGrowth, 8, CommonValues.roundingMode);
                calculation.fee = calculation.fee.multiply(CommonValues.hundred);
                calculation.fee = calculation.fee.setScale(2, CommonValues.roundingMode);
                // Works out the interest share the same way from accumulatedGrowth. For example,
                // 25000 of 125000 gives 20.00.
                BigDecimal interestPercentage = calculation.accumulatedGrowth
                        .divide(calculation.yearlyGrowth, 8, CommonValues.roundingMode)
                        .multiply(CommonValues.hundred)
                        .setScale(2, CommonValues.roundingMode);

                // Writes the results back to the Snapshot. high is the maturity, low the deposits,
                // volume the interest, change and average the two percentages, entries the monthly
                // records and events the yearly records. These are the fields that modes 0 to 2
                // and the results view read.
                principal2.high = calculation.yearlyGrowth;
                principal2.low = calculation.yearlyIncome;
                principal2.volume = calculation.accumulatedGrowth;
                principal2.change = calculation.fee;
                principal2.average = interestPercentage;
                principal2.entries = calculation.quarterlyRecords;
                principal2.events = calculation.yearlyRecords;
                return input[0];
            }

        }
    }

    /**
     * Runs on the main thread with the value doInBackground returned for the same mode, cast back
     * to that mode's shape.
     */
    @Override
    public final void onPostExecute(Object result) {
        int taskType = this.mode;

        switch (taskType) {
            case 0: {
                ArrayList reportFiles2 = (ArrayList) result;

                // Passes the written file Uris, possibly none, to c5_2.shareReports together with
                // the title string.
                c5_2.shareReports(this.activity, "Bank FD Calculator Reports", reportFiles2);
                return;
            }
            case 1: {
                ArrayList reportViews = (ArrayList) result;

                BankFDSTDRActivity activity = this.activity;

                // Group 0 is the pie chart, with the title view at index 0, data at 1 and config
                // at 2. The ChartView itself is created here on the main thread.
                ArrayList pieChartViews = (ArrayList) reportViews.get(0);

                TextView textView = (TextView) pieChartViews.get(0);

                ChartView pieChartView = i4_2.pieChartView(activity, (PieChartData) pieChartViews.get(1),
                        (PieChartConfig) pieChartViews.get(2));

                // The pie title and chart go into chartLayout, and the line title and chart into
                // infoContainer. Only chartLayout is then attached to graphLayout.
                activity.chartLayout.addView(textView);
                activity.chartLayout.addView(pieChartView);

                ArrayList lineChartViews = (ArrayList) reportViews.get(1);

                TextView textView2 = (TextView) lineChartViews.get(0);

                ChartView lineChartView = i4_2.lineChartView(activity, (LineChartData) lineChartViews.get(1),
                        (LineChartConfig) lineChartViews.get(2));

                activity.infoContainer.addView(textView2);
                activity.infoContainer.addView(lineChartView);

                activity.graphLayout.addView(activity.chartLayout);

                // The two chart radios become enabled only after both charts have been built and
                // added.
                activity.percentageRadio.setEnabled(true);
                activity.growthRadio.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList reportViews2 = (ArrayList) result;

                BankFDSTDRActivity activity2 = this.activity;

                // Index 0 holds the yearly rows, which go into reportTable. Index 1 holds the
                // monthly rows, which go into graphTable.
                ArrayList yearlyReportRows = (ArrayList) reportViews2.get(0);
                int yearlyCount = yearlyReportRows.size();
                for (int index = 0; index < yearlyCount; index++) {
                    TableRow row = (TableRow) yearlyReportRows.get(index);

                    activity2.reportTable.addView(row);
                }

                ArrayList monthlyReportRows = (ArrayList) reportViews2.get(1);
                int monthlyCount = monthlyReportRows.size();
                for (int index = 0; index < monthlyCount; index++) {
                    TableRow row4 = (TableRow) monthlyReportRows.get(index);

                    activity2.graphTable.addView(row4);
                }

                // reportLayout is cleared and then shows the yearly table, matching yearRadio
                // being checked just below.
                activity2.reportLayout.removeAllViews();
                activity2.reportLayout.addView(activity2.reportTable);

                activity2.yearRadio.setChecked(true);
                // The calculate, reset and report radios are enabled again only once the tables
                // are in place.
                activity2.calculateButton.setEnabled(true);
                activity2.resetButton.setEnabled(true);
                activity2.yearRadio.setEnabled(true);
                activity2.monthRadio.setEnabled(true);
                return;
            }

            default: {
                Snapshot computedResults = (Snapshot) result;

                BankFDSTDRActivity activity = this.activity;

                // The filled Snapshot is stored on the activity, and the same object is handed to
                // both tasks started below.
                activity.calculator = computedResults;

                // Inflated with attachToRoot false and then added to resultsLayout explicitly, so
                // the view that findViewById searches is the inflated results view itself.
                View view = activity.getLayoutInflater().inflate(R.layout.layout_bank_fd_stdr_results,
                        activity.resultsLayout, false);
                activity.resultsLayout.addView(view);

                TextView maturityField = (TextView) view.findViewById(R.id.textMaturityAmount);
                TextView depositField = (TextView) view.findViewById(R.id.textTotalDeposits);
                TextView interestField = (TextView) view.findViewById(R.id.textTotalInterest);

                View btnEmail = (Button) view.findViewById(R.id.buttonEmail);

                // The maturity, deposit and interest fields show high, low and volume, the totals
                // set by the projection.
                maturityField.setText(CurrencyFormatter.formatDisplay(activity.calculator.high));
                depositField.setText(CurrencyFormatter.formatDisplay(activity.calculator.low));
                interestField.setText(CurrencyFormatter.formatDisplay(activity.calculator.volume));

                // The email button gets a BankFdStdrClickListener built with the activity and the
                // code 3.
                btnEmail.setOnClickListener(new BankFdStdrClickListener(activity, 3));

                i4_2.loadBanner(view.findViewById(R.id.adViewMediumRect));

                // Starts the table task (mode 2) and then the chart task (mode 1). Each has
                // activity assigned before execute and gets the same Snapshot as its only
                // parameter.
                FdReportTask task1 = new FdReportTask(2);
                task1.activity = activity;
                task1.execute(new Snapshot[]{activity.calculator});

                FdReportTask task2 = new FdReportTask(1);
                task2.activity = activity;
                task2.execute(new Snapshot[]{activity.calculator});
                return;
            }
        }
    }
}
