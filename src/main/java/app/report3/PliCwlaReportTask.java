/*
 * Runs one of several jobs for the policy calculator screen, chosen by mode: doInBackground does
 * the work and the matching case of onPostExecute applies the result to the activity. The
 * calculation branch (any mode other than 0, 1 or 2) fills the single PeriodTotals passed in with
 * premiums, bonuses, maturity value, a description text and per-year and per-month rows. Its
 * onPostExecute then shows the summary, stores the totals on the activity and starts mode 2 (table
 * rows) and mode 1 (chart data) on that same object. Mode 0 turns those rows into yearly and
 * monthly HTML files and shares them. Every mode reads only element 0 of the params array, and the
 * activity field must be set before execute is called.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLICWLAActivity;

import base.BaseActivity;
import app.calc.EffectUtils;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.ChartSeries;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;
import app.finance.AgeRateTableA;
import app.finance.CommonValues;
import html.HtmlRows;
import app.listeners.PliCwlaClickListener;
import app.model.FixedRateRow;
import app.model.PeriodTotals;
import app.model.Stats;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import tax.FeeCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Untyped AsyncTask, so params, progress and result are all Object: each doInBackground branch
 * casts params to PeriodTotals[], and each onPostExecute branch casts the result back to whatever
 * the same-numbered background branch returned. If the two sides stop agreeing on that shape, the
 * failure is a ClassCastException on the UI thread.
 */
public final class PliCwlaReportTask extends AsyncTask {

    /**
     * Picks the branch in both doInBackground and onPostExecute: 0 writes HTML reports, 1 builds
     * chart data, 2 builds table rows, and any other value runs the calculation. Being final, one
     * task instance always does a single job, and AsyncTask instances can only be executed once
     * anyway.
     */
    public final int mode;
    /**
     * Target activity for resources, views and results. The Context constructor sets it. Tasks
     * built with the int constructor need it assigned directly, as the calculation branch of
     * onPostExecute does before calling execute.
     */
    public PLICWLAActivity activity;

    /**
     * Fixes mode to 0 (report export) and casts the context, so passing anything other than a
     * PLICWLAActivity throws ClassCastException here rather than later in the background.
     */
    public PliCwlaReportTask(Context context) {
        this.mode = 0;
        this.activity = (PLICWLAActivity) context;
    }

    /**
     * Leaves activity null. Every mode uses it, either in doInBackground (resources, TableRow and
     * TextView construction, saving files) or in onPostExecute, so it has to be assigned before
     * execute.
     */
    public PliCwlaReportTask(int mode) {
        this.mode = mode;
    }

    /**
     * Runs off the UI thread. Each case returns the object that the matching case of onPostExecute
     * unpacks: a list of URIs for 0, two nested lists for 1 and 2, and the filled PeriodTotals
     * otherwise.
     */
    @Override
    public Object doInBackground(Object[] params) {
        switch (this.mode) {

            case 0: { // Writes the yearly and monthly HTML reports

                // Both reports come from goalsTotals0[0]: entries holds one Stats per policy year
                // and children one FixedRateRow per month, as filled by the calculation branch.
                // This mode therefore only produces rows after that branch has run on the same
                // object; with empty lists the pages contain just headers and footer.
                PeriodTotals[] goalsTotals0 = (PeriodTotals[]) params;
                PLICWLAActivity activity0 = this.activity;
                // Collects only the URIs that were actually saved. A null from saveReport is
                // skipped, so the list can hold zero, one or two entries, and onPostExecute shares
                // whatever is there.
                ArrayList sharedFiles = new ArrayList<Uri>();

                StringBuilder yearlyHtml = new StringBuilder();
                PeriodTotals yearlyData = goalsTotals0[0];
                ReportPages.appendTitle(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // Header loop with an empty body: appendCellAndNext writes the header cell for
                // index i, and its return value becomes the next i (the last argument 1 is the
                // step). The loop thus stops after index 6, and yearlyReportHeaders needs at least
                // seven entries.
                for (int i = 0; i < 7; i = TableViews.appendCellAndNext(new StringBuilder("<th>"),
                        ReportPages.yearlyReportHeaders[i], "</th>", yearlyHtml, i, 1)) {
                }
                yearlyHtml.append("</tr>");
                ArrayList yearlyRows = yearlyData.entries;
                int yearTotal = yearlyRows.size();
                int rowNumber = 1;
                // One HTML row per policy year, with the columns row number, sampleCount, yearly
                // premium meanB, yearly bonus meanD, running premium meanC, running bonus meanE
                // and maturity value meanF. In the early-adult branch sampleCount is the age
                // counter. The order must match yearlyReportHeaders.
                for (int i = 0; i < yearTotal; i++) {
                    Stats racdd = (Stats) yearlyRows.get(i);
                    // Each helper takes the builder returned by the previous call and returns the
                    // one passed to the next, so these calls must stay in column order; inserting
                    // a column means threading cell through one more call.
                    StringBuilder cell = TableViews.appendIntCell(rowNumber,
                            HtmlRows.appendAndStart(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendIntCell(racdd.sampleCount, cell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racdd.meanB, cell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racdd.meanD, cell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racdd.meanC, cell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racdd.meanE, cell, "</td>", yearlyHtml,
                            "<td align=\"right\">");
                    // The last cell also closes the row with </tr>, and its return value becomes
                    // the next rowNumber, so numbering runs 1, 2, 3 down the page.
                    rowNumber = TableViews.appendLastAmountCell(racdd.meanF, cell, "</td>", yearlyHtml, "</tr>",
                            rowNumber, 1);
                }
                yearlyHtml.append("</table>");
                ReportHtmlWriter.appendFooter(yearlyHtml);
                // The file name is fixed, so each export writes under the same name for the yearly
                // page.
                Uri yearlyReport = CompatUtils.saveReport(activity0, "pli_cwla_yearly_report.html",
                        yearlyHtml.toString());
                if (yearlyReport != null) sharedFiles.add(yearlyReport);

                // The monthly page reads the same goalsTotals0[0] as the yearly one, but takes its
                // rows from children instead of entries.
                StringBuilder monthlyHtml = new StringBuilder();
                PeriodTotals monthlyData = goalsTotals0[0];
                ReportPages.appendTitle(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                // Same empty-body header loop as the yearly table, over monthlyReportHeaders,
                // again writing exactly seven header cells.
                for (int i = 0; i < 7; i = TableViews.appendCellAndNext(new StringBuilder("<th>"),
                        ReportPages.monthlyReportHeaders[i], "</th>", monthlyHtml, i, 1)) {
                }
                monthlyHtml.append("</tr>");
                ArrayList monthlyRows = monthlyData.children;
                int monthTotal = monthlyRows.size();
                // monthNumber is the month within the current year and yearNumber labels the End
                // of Year rows. monthRowNumber is the 1-based position across all months, and only
                // it decides where a year ends.
                int monthNumber = 1;
                int yearNumber = 1;
                int monthRowNumber = 1;
                for (int i = 0; i < monthTotal; i++) {
                    FixedRateRow racd = (FixedRateRow) monthlyRows.get(i);
                    monthlyHtml.append("<tr>");
                    // In the early-adult branch racd.year is set from the age counter
                    // additionalFieldCount, so this column shows an age there, not a calendar
                    // year.
                    monthlyHtml.append("<td align=\"right\">" + monthNumber + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + racd.year + "</td>");
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racd.payment, cell, "</td>", monthlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racd.bonus, cell, "</td>", monthlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racd.paymentTotal, cell, "</td>", monthlyHtml,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(racd.bonusTotal, cell, "</td>", monthlyHtml,
                            "<td align=\"right\">");
                    // A year ends every 12 rows and at the last row
                    if (TableViews.appendLastAmountCellRemainder(racd.value, cell, "</td>", monthlyHtml, "</tr>",
                            monthRowNumber, 12) == 0 || monthRowNumber == monthTotal) {
                        // Trace: monthRowNumber 12 closes year 1, and monthNumber is zeroed and
                        // then incremented to 1 for row 13. With 30 rows the breaks fall after
                        // rows 12, 24 and 30, the last one closing a short final year through the
                        // monthTotal test.
                        TableViews.appendNumberedCell(monthlyHtml, "<tr>",
                                "<td align=\"center\" colspan=\"7\">End of Year - ", yearNumber, "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        monthNumber = 0;
                    }
                    monthNumber++;
                    monthRowNumber++;
                }
                monthlyHtml.append("</table>");
                ReportHtmlWriter.appendFooter(monthlyHtml);
                Uri monthlyReport = CompatUtils.saveReport(activity0, "pli_cwla_monthly_report.html",
                        monthlyHtml.toString());
                if (monthlyReport != null) sharedFiles.add(monthlyReport);

                // This list is what onPostExecute case 0 passes on for sharing.
                return sharedFiles;
            }

            case 1: { // Builds the percentage and growth chart data
                // Chart data comes from goalsTotals1[0]: totalM and totalN for the pie, copied
                // from the calculator's sumAssuredPercent and bonusPercent, and the yearly Stats
                // rows for the lines.
                PeriodTotals[] goalsTotals1 = (PeriodTotals[]) params;
                ArrayList

                        sharedFiles1 = new ArrayList<>();

                // Typed as BaseActivity but holds the PLICWLAActivity from the field. Only
                // getResources is used through it, which throws a NullPointerException if activity
                // was never assigned.
                BaseActivity activity1 = activity;

                PeriodTotals graphData = goalsTotals1[0];

                int backgroundColor
                        = activity1.getResources().getColor(R.color.graph_background_color);
                int headerColor
                        = activity1.getResources().getColor(R.color.graph_header_color);
                int labelColor
                        = activity1.getResources().getColor(R.color.graph_label_color);
                float textSize
                        = activity1.getResources().getDimension(R.dimen.graph_labels_text_size);
                int gridColor
                        = activity1.getResources().getColor(R.color.table_border);


                int depositColor
                        = activity1.getResources().getColor(R.color.deposit_legend);
                int interestColor
                        = activity1.getResources().getColor(R.color.interest_legend);
                int maturityColor
                        = activity1.getResources().getColor(R.color.maturity_legend);

                // Slice colours by position: index 0 for sum assured and index 1 for bonus. The
                // style loop below picks them by the same index, so colour order follows slice
                // order.
                int[] pieDataColors = new int[]{depositColor, interestColor};

                // Setting up values for percentage graph
                ArrayList pieChartAndLegendData = new ArrayList<ArrayList>();
                // Each legend label gets its value appended: appendLabel writes the label, the " -
                // (" separator and the number into a fresh builder, and ")%" closes it before the
                // label replaces the plain one in the array.
                String[] pieChartLegendLabels = new String[]{"Sum Assured", "Bonus"};
                double[] pieChartValues = new double[]{
                        graphData.totalM.doubleValue(), graphData.totalN.doubleValue()
                };
                StringBuilder sumAssuredLabel = new StringBuilder();
                g1_2.appendLabel(sumAssuredLabel, pieChartLegendLabels[0], " - (", pieChartValues[0]);
                pieChartLegendLabels[0] = sumAssuredLabel.append(")%").toString();
                StringBuilder bonusLabel = new StringBuilder();
                g1_2.appendLabel(bonusLabel, pieChartLegendLabels[1], " - (", pieChartValues[1]);
                pieChartLegendLabels[1] = bonusLabel.append(")%").toString();


                PieChartConfig pieChartConfig = new PieChartConfig();

                PieChartData pieChartData = new PieChartData();
                // Slices are added with the decorated labels, in the same order as pieDataColors,
                // so slice i gets style i.
                pieChartData.add(pieChartLegendLabels[0], pieChartValues[0]);
                pieChartData.add(pieChartLegendLabels[1], pieChartValues[1]);
                for (int i = 0; i < 2; i++) {
                    PieSlice sliceStyle = new PieSlice();
                    sliceStyle.color = pieDataColors[i];
                    // Values are not drawn on the slices; the percentages appear in the legend
                    // TextViews that onPostExecute case 1 fills from pieChartLegendLabels.
                    sliceStyle.displayValues = false;
                    pieChartConfig.addSeriesStyle(sliceStyle);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.zoomButtonsVisible = false;
                pieChartConfig.showLabels = true;

                pieChartConfig.antialiasing = true;
                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = textSize;
                pieChartConfig.startAngle = 180.0f;
                // The chart's own legend is off because the inflated percentage layout supplies
                // legend text views instead.
                pieChartConfig.showLegend = false;

                // The label array must be index 0 of this list. onPostExecute case 1 reads the
                // result's first item as [labels, pie data, pie config] and its second as [line
                // data, line config], so these two helper calls have to fill the result in that
                // order.
                pieChartAndLegendData.add(pieChartLegendLabels);
                pieChartAndLegendData =
                        TableViews.addEntriesAndNewList(pieChartAndLegendData, pieChartData, pieChartConfig,
                                sharedFiles1, pieChartAndLegendData);


                // Setting up values for growth graph
                ChartSeries depositSeries = new ChartSeries("Premium");
                ChartSeries interestSeries = new ChartSeries("Bonus");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                // Every series starts at (0, 0) so each line begins at the origin before year 1.
                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                maturitySeries.add(0.0, 0.0);

                // Years sit at x = 1..n, so n + 1 leaves room past the last point. For example, 15
                // yearly rows put the last point at x = 15, and 16 and 0 go to setXAxisRange.
                int maxXValue = graphData.entries.size() + 1;
                int i = 1;

                for (Object entry : graphData.entries) {
                    Stats racdd = (Stats) entry;
                    double xValue = i;
                    // The premium and bonus lines plot the running totals meanC and meanE, not the
                    // per-year amounts meanB and meanD, so each point is cumulative up to that
                    // year.
                    depositSeries.add(xValue, DecimalParser.toDouble(racdd.meanC));
                    interestSeries.add(xValue, DecimalParser.toDouble(racdd.meanE));
                    // addPoint adds the maturity value meanF at xValue and returns the next i
                    // (step 1); that return value is what advances x for the following year.
                    i = g1_2.addPoint(racdd.meanF, maturitySeries, xValue, i, 1);
                }

                // Series order is premium, bonus, maturity, and the three styles are added to
                // lineChartConfig in that same order below, so keep both orders together when
                // changing either.
                LineChartData lineChartData =
                        g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);

                LineSeriesStyle depositStyle = new LineSeriesStyle();
                depositStyle.color = depositColor;
                depositStyle.lineWidth = 2;

                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = interestColor;
                interestStyle.lineWidth = 2;

                LineSeriesStyle maturityStyle = new LineSeriesStyle();
                maturityStyle.color = maturityColor;
                maturityStyle.lineWidth = 2;

                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.marginsColor = backgroundColor;
                lineChartConfig.axesColor = labelColor;
                lineChartConfig.xLabelsColor = labelColor;
                lineChartConfig.labelsColor = labelColor;
                lineChartConfig.yLabelsColor = labelColor;
                // Sets the first entry of the per-scale y-label colour array as well as the
                // general yLabelsColor, so both paths use the label colour.
                lineChartConfig.yLabelsColors[0] = labelColor;
                lineChartConfig.setXAxisRange(maxXValue, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(gridColor);
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;
                lineChartConfig.axisTitleTextSize = textSize;
                lineChartConfig.legendTextSize = lineChartConfig.labelsTextSize = textSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5.0f;
                lineChartConfig.updateMargins();
                lineChartConfig.xLabelsOffset = -1.0f;
                lineChartConfig.yLabelsOffset = 1.0f;
                lineChartConfig.showLegend = false;
                lineChartConfig.addSeriesStyle(depositStyle);
                lineChartConfig.addSeriesStyle(interestStyle);
                lineChartConfig.addSeriesStyle(maturityStyle);

                // Adds the line data and config as index 1 of the result, after the pie entry
                // added earlier.
                TableViews.addEntries(pieChartAndLegendData, lineChartData, lineChartConfig,
                        sharedFiles1, pieChartAndLegendData);

                return sharedFiles1;
            }

            case 2: { // Builds the yearly and monthly table rows

                // Builds TableRow and TextView objects from goalsTotals2[0]; they are only
                // attached to the activity's tables in onPostExecute case 2.
                PeriodTotals[] goalsTotals2 = (PeriodTotals[]) params;
                ArrayList



                        sharedFiles2 = new ArrayList<>();

                BaseActivity activity2 = activity;

                PeriodTotals tableData = goalsTotals2[0];

                int tableHeadingTextColor
                        = activity2.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderFieldTextColor
                        = activity2.getResources().getColor(R.color.table_header_text_color);
                int tableDataFieldTextColor
                        = activity2.getResources().getColor(R.color.table_cell_text_color);
                int tableTotalFieldTextColor
                        = activity2.getResources().getColor(R.color.table_footer_text_color);

                ArrayList yearlyTableRows = new ArrayList<TableRow>();
                // Row 1 of maturityYearlyHeaders holds the column titles and row 0 the heading
                // text. numFields, the column count, therefore comes from row 1 and bounds every
                // data and total row below.
                String[] tableHeaderData = TableHeaders.maturityYearlyHeaders[1];
                int numFields = tableHeaderData.length;

                int rowCount = 0;

                // Two header rows: tcount 0 is one heading cell whose span covers all columns, and
                // tcount 1 has one cell per column title.
                for (int tcount = 0; tcount < 2; tcount++) {
                    TableRow curTableRow = new TableRow(activity);

                    switch (tcount) {
                        case 0:
                            TableRow.LayoutParams curTableRowParam = new TableRow.LayoutParams();
                            curTableRowParam.span = tableHeaderData.length;

                            TextView curField = new TextView(activity);
                            curField.setLayoutParams(curTableRowParam);
                            curField.setGravity(Gravity.CENTER);
                            curField.setTextAppearance(activity,
                                    R.style.TextAppearance_MaterialComponents_Headline6);
                            curField.setTextColor(tableHeadingTextColor);
                            curField.setPadding(16, 0, 16, 32);
                            curField.setText(TableHeaders.maturityYearlyHeaders[tcount][0]);

                            curTableRow.addView(curField);
                            break;
                        case 1:
                            // The body creates and styles an empty TextView, then the update
                            // clause runs g1_2.addCell with that field and the title at tcount1
                            // and takes its return as the next index. Each new cell is therefore
                            // filled and added before the next one is created.
                            for (int tcount1 = 0; tcount1 < tableHeaderData.length;
                                 tcount1 = g1_2.addCell(curField, TableHeaders.maturityYearlyHeaders[tcount][tcount1],
                                         curTableRow, curField, tcount1, 1)) {

                                curField = new TextView(activity);
                                curField.setBackgroundResource(R.drawable.custom_table_header);
                                curField.setGravity(Gravity.CENTER);
                                curField.setTextAppearance(activity,
                                        R.style.TextAppearance_MaterialComponents_Subtitle2);
                                curField.setTextColor(tableHeaderFieldTextColor);
                            }
                            break;
                    }

                    yearlyTableRows.add(curTableRow);
                }

                // One row per yearly Stats entry. rowCount is 0-based and shown as rowCount + 1.
                for (Object entry : tableData.entries) {
                    Stats racdd = (Stats) entry;
                    TableRow curTableRow = new TableRow(activity);
                    TextView curField = null;

                    int tableRowBackgroundColor;
                    // Parity picks the stripe: rowCount 0 gives (0+1)%2 = 1 and the odd drawable,
                    // rowCount 1 gives 0 and the even drawable, alternating from there.
                    if (((rowCount + 1) % 2) == 0) {
                        tableRowBackgroundColor = R.drawable.custom_table_even_row;
                    } else {
                        tableRowBackgroundColor = R.drawable.custom_table_odd_row;
                    }
                    for (int tcount = 0; tcount < numFields; tcount++) {
                        curField = new TextView(activity);
                        curField.setBackgroundResource(tableRowBackgroundColor);
                        curField.setGravity(Gravity.RIGHT);
                        curField.setTextAppearance(activity,
                                R.style.TextAppearance_MaterialComponents_Body2);
                        curField.setTextColor(tableDataFieldTextColor);

                        // Only columns 0 to 3 get text: number, yearly premium meanB, yearly bonus
                        // meanD and maturity meanF. If the header row has more columns, the extra
                        // cells are still added, empty, so the row width matches the header.
                        switch (tcount) {
                            case 0:
                                curField.setText(String.valueOf(rowCount + 1));
                                break;
                            case 1:
                                curField.setText(CurrencyFormatter.formatAmount(racdd.meanB));
                                break;
                            case 2:
                                curField.setText(CurrencyFormatter.formatAmount(racdd.meanD));
                                break;
                            case 3:
                                curField.setText(CurrencyFormatter.formatAmount(racdd.meanF));
                                break;
                        }

                        curTableRow.addView(curField);
                    }

                    rowCount++;
                    yearlyTableRows.add(curTableRow);
                }

                // The footer row shows whole-policy totals: totalH premium paid, totalI bonus and
                // totalJ maturity value, all set by the calculation branch.
                TableRow curTableRow = new TableRow(activity);
                TextView curField = null;

                for (int tcount = 0; tcount < numFields; tcount++) {
                    curField = new TextView(activity);
                    curField.setBackgroundResource(R.drawable.custom_table_footer);
                    curField.setGravity(Gravity.RIGHT);
                    curField.setTextAppearance(activity,
                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                    curField.setTextColor(tableTotalFieldTextColor);

                    switch (tcount) {
                        case 0:
                            curField.setText("Total");
                            break;
                        case 1:
                            curField.setText(CurrencyFormatter.formatAmount(tableData.totalH));
                            break;
                        case 2:
                            curField.setText(CurrencyFormatter.formatAmount(tableData.totalI));
                            break;
                        case 3:
                            curField.setText(CurrencyFormatter.formatAmount(tableData.totalJ));
                            break;
                    }

                    curTableRow.addView(curField);
                }
                yearlyTableRows.add(curTableRow);
                // Index 0 of the result is the yearly row list, and onPostExecute case 2 reads it
                // by that position.
                sharedFiles2.add(yearlyTableRows);

                // Preparing monthly table after year values
                String[] tableMonthlyHeaderData = TableHeaders.maturityMonthlyHeaders[1];
                // numFields is reused for the monthly columns, taken from row 1 of
                // maturityMonthlyHeaders.
                numFields = tableMonthlyHeaderData.length;

                // monthCount (month within the year, driving numbering and stripes) restarts every
                // year. rowCount (position across all months) only decides the year break.
                // monthHeader requests a fresh pair of header rows before the next month, and
                // yearCount numbers those headers starting at 1.
                int monthCount = 0;
                rowCount = 0;
                boolean monthHeader = true;
                int yearCount = 1;

                ArrayList monthlyTableRows = new ArrayList<TableRow>();

                curTableRow = new TableRow(activity);

                TableRow.LayoutParams curTableRowParam = new TableRow.LayoutParams();
                curTableRowParam.span = tableMonthlyHeaderData.length;

                curField = new TextView(activity);
                curField.setLayoutParams(curTableRowParam);
                curField.setGravity(Gravity.CENTER);
                curField.setTextAppearance(activity,
                        R.style.TextAppearance_MaterialComponents_Headline6);

                TableViews.setTextAndAdd(curField, tableHeadingTextColor, "Monthly Report", curTableRow, curField);
                monthlyTableRows.add(curTableRow);

                // A row holding one empty TextView acts as a spacer under the title; the same
                // pattern separates each year's block below.
                curTableRow = new TableRow(activity);
                curField = new TextView(activity);
                curField.setText("");
                curTableRow.addView(curField);
                monthlyTableRows.add(curTableRow);

                for (Object child : tableData.children) {
                    FixedRateRow racd = (FixedRateRow) child;

                    // The header pair is emitted before the first month and again after every year
                    // footer, because the footer sets monthHeader back to true.
                    if (monthHeader) {
                        for (int tcount = 0; tcount < 2; tcount++) {
                            curTableRow = new TableRow(activity);

                            switch (tcount) {
                                case 0:
                                    curTableRowParam = new TableRow.LayoutParams();
                                    curTableRowParam.span = tableMonthlyHeaderData.length;

                                    curField = new TextView(activity);
                                    curField.setLayoutParams(curTableRowParam);
                                    curField.setBackgroundResource(R.drawable.custom_table_header);
                                    curField.setGravity(Gravity.CENTER);
                                    curField.setTextAppearance(activity,
                                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    curField.setTextColor(tableHeaderFieldTextColor);
                                    // The heading is built from row 0's title and yearCount, so
                                    // the second block carries 2.
                                    TableViews.setNumberedText(new StringBuilder(),
                                            TableHeaders.maturityMonthlyHeaders[tcount][0],
                                            yearCount, curField);
                                    curTableRow.addView(curField);
                                    break;
                                case 1:
                                    for (int tcount1 = 0;
                                         tcount1 < tableMonthlyHeaderData.length;
                                         tcount1 = g1_2.addCell(curField,
                                                 TableHeaders.maturityMonthlyHeaders[tcount][tcount1],
                                                 curTableRow, curField, tcount1, 1)) {

                                        curField = new TextView(activity);
                                        curField.setBackgroundResource(R.drawable.custom_table_header);
                                        curField.setGravity(Gravity.CENTER);
                                        curField.setTextAppearance(activity,
                                                R.style.TextAppearance_MaterialComponents_Subtitle2);
                                        curField.setTextColor(tableHeaderFieldTextColor);
                                    }
                                    break;
                            }
                            monthlyTableRows.add(curTableRow);
                        }
                        monthHeader = false;
                    }

                    // The stripe restarts each year because monthCount is zeroed at the year
                    // break, so every year's first month uses the odd drawable.
                    int tableRowBackgroundColor = ((monthCount + 1) % 2) == 0
                            ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    curTableRow = new TableRow(activity);

                    for (int tcount1 = 0; tcount1 < numFields; tcount1++) {
                        curField = new TextView(activity);
                        curField.setBackgroundResource(tableRowBackgroundColor);
                        curField.setGravity(Gravity.RIGHT);
                        curField.setTextAppearance(activity,
                                R.style.TextAppearance_MaterialComponents_Body2);
                        curField.setTextColor(tableDataFieldTextColor);

                        // Columns are the month number within the year, this month's premium, this
                        // month's bonus and the running value racd.value. Any header columns past
                        // index 3 stay empty.
                        switch (tcount1) {
                            case 0:
                                curField.setText(String.valueOf(monthCount + 1));
                                break;
                            case 1:
                                curField.setText(CurrencyFormatter.formatAmount(racd.payment));
                                break;
                            case 2:
                                curField.setText(CurrencyFormatter.formatAmount(racd.bonus));
                                break;
                            case 3:
                                curField.setText(CurrencyFormatter.formatAmount(racd.value));
                                break;
                        }

                        curTableRow.addView(curField);
                    }
                    monthlyTableRows.add(curTableRow);

                    monthCount++;
                    // A year ends every 12 rows and at the last row
                    if ((((rowCount + 1) % 12) == 0) || (rowCount + 1 == tableData.children.size())) {
                        // Trace: rowCount 11 gives 12 % 12 = 0 and closes year 1. With 30 months,
                        // the size test catches rowCount 29 for a short final year. The footer
                        // uses the current month's yearPaymentTotal, yearBonus and value; in the
                        // early-adult branch these are the year's premium sum so far, its bonus
                        // and the running value.
                        monthHeader = true;

                        curTableRow = new TableRow(activity);
                        curField = null;

                        for (int tcount = 0; tcount < numFields; tcount++) {
                            curField = new TextView(activity);
                            curField.setBackgroundResource(R.drawable.custom_table_footer);
                            curField.setGravity(Gravity.RIGHT);
                            curField.setTextAppearance(activity,
                                    R.style.TextAppearance_MaterialComponents_Subtitle2);
                            curField.setTextColor(tableTotalFieldTextColor);

                            switch (tcount) {
                                case 0:
                                    curField.setText("Total");
                                    break;
                                case 1:
                                    curField.setText(CurrencyFormatter.formatAmount(racd.yearPaymentTotal));

                                    break;
                                case 2:
                                    curField.setText(CurrencyFormatter.formatAmount(racd.yearBonus));
                                    break;
                                case 3:
                                    curField.setText(CurrencyFormatter.formatAmount(racd.value));
                                    break;
                            }

                            curTableRow.addView(curField);
                        }
                        monthlyTableRows.add(curTableRow);

                        curTableRow = new TableRow(activity);

                        curField = new TextView(activity);
                        curField.setText("");

                        curTableRow.addView(curField);
                        monthlyTableRows.add(curTableRow);

                        // Zeroing monthCount restarts numbering and stripes at 1 for the next
                        // year, and yearCount moves the next header to the following year.
                        monthCount = 0;
                        yearCount++;
                    }
                    rowCount++;
                }
                // Index 1 of the result is the monthly row list.
                sharedFiles2.add(monthlyTableRows);

                return sharedFiles2;
            }

            default: { // Calculates premiums, bonus and maturity amounts
                // Inputs come from goalsTotals[0]: countA is the entry age, totalB the sum
                // assured, flagC the branch choice and countD the term in years. Results are
                // written back into that same object, which is also the return value.
                PeriodTotals[] goalsTotals = (PeriodTotals[]) params;

                // The FeeCalculator holds all state for this run. The loops below accumulate into
                // its fields with add, so every amount must start from a known value and the lists
                // must be new.
                FeeCalculator cacl = new FeeCalculator(0);
                // Start every amount at zero
                cacl.entryAge = 0;
                cacl.sumAssured = BigDecimal.ZERO;
                cacl.termYears = 0;
                cacl.premium = BigDecimal.ZERO;
                cacl.premiumFirst5Years = BigDecimal.ZERO;
                cacl.premiumAfter5Years = BigDecimal.ZERO;
                cacl.totalPremium = BigDecimal.ZERO;
                cacl.totalBonus = BigDecimal.ZERO;
                cacl.maturityAmount = BigDecimal.ZERO;
                cacl.maturityAge = 0;
                cacl.description = "";
                cacl.sumAssuredPercent = BigDecimal.ZERO;
                cacl.bonusPercent = BigDecimal.ZERO;
                cacl.yearlyRows = new ArrayList<>();
                cacl.monthlyRows = new ArrayList<>();
                cacl.monthPremium = BigDecimal.ZERO;
                cacl.yearPremium = BigDecimal.ZERO;
                cacl.yearlyBonusFirst5Years = BigDecimal.ZERO;
                cacl.yearlyBonus = BigDecimal.ZERO;
                cacl.yearlyBonusAfter5Years = BigDecimal.ZERO;
                cacl.monthBonus = BigDecimal.ZERO;
                cacl.yearBonus = BigDecimal.ZERO;

                // Stays zero when no rate row matches, which then makes premiumAfter5Years zero as
                // well.
                BigDecimal minTaxRate = BigDecimal.ZERO;

                PeriodTotals mempo = goalsTotals[0];
                cacl.entryAge = mempo.countA;
                cacl.sumAssured = mempo.totalB;

                boolean isEarlyAdultDeath = mempo.flagC;
                cacl.termYears = mempo.countD;

                // flagC true takes the path with two premium levels (years 1 to 5 and later),
                // bonus rates that change after year 5, and a maturity age of entry age plus term.
                // flagC false takes the single-premium path whose rows run to age 80.
                if (isEarlyAdultDeath) {
                    // Maturity starts at the sum assured and every yearly bonus is added onto it,
                    // so at the end of this branch maturityAmount equals sumAssured plus
                    // totalBonus.
                    cacl.maturityAmount
                            = mempo.totalB;
                    // computeFee is called after entryAge, sumAssured, termYears and
                    // maturityAmount are set. Its result is charged every month of years 1 to 5 in
                    // the loop below.
                    cacl.premiumFirst5Years = cacl.computeFee();

                    String[][] rates = AgeRateTableA.rateRows;
                    // Linear scan for the first row whose column 0 equals the entry age and whose
                    // column 3 equals the term, compared as strings: 30 matches "30" but not "030"
                    // or " 30". Column 2 of that row is parsed as the rate, and the loop stops at
                    // the first match.
                    for (String[] nextRate : rates) {
                        String rateAtMaturityColumnValue = nextRate[0];
                        String rateOptionColumnValue = nextRate[3];

                        if (rateAtMaturityColumnValue.equals(String.valueOf(cacl.entryAge))
                                && rateOptionColumnValue
                                .equals(String.valueOf(cacl.termYears))) {

                            String rateValue = nextRate[2];

                            minTaxRate = DecimalParser.parse(rateValue);
                            break;
                        }
                    }
                    // The later premium is sumAssured divided by largeStep, kept to 8 decimal
                    // places with the shared rounding mode, then multiplied by the matched rate;
                    // the division's scale is fixed, so the product can carry more decimals.
                    BigDecimal paymentMultiplierForPreMaturity =
                            cacl.sumAssured.divide(AgeRateTableA.largeStep, 8,
                                    CommonValues.roundingMode)
                                    .multiply(minTaxRate);

                    cacl.premiumAfter5Years = paymentMultiplierForPreMaturity;

                    // The yearly bonus base is sumAssured divided by smallStep (8 decimals). It is
                    // multiplied by firstCutoff for years 1 to 5, and the same base times
                    // secondCutoff gives the amount for later years.
                    cacl.yearlyBonusFirst5Years = cacl.sumAssured
                            .divide(AgeRateTableA.smallStep, 8, CommonValues.roundingMode)
                            .multiply(AgeRateTableA.firstCutoff);

                    cacl.yearlyBonus = cacl.yearlyBonusFirst5Years;


                    cacl.yearlyBonusAfter5Years = cacl.sumAssured
                            .divide(AgeRateTableA.smallStep, 8, CommonValues.roundingMode)
                            .multiply(AgeRateTableA.secondCutoff);

                    int additionalFieldCount = cacl.entryAge;


                    // Example: entry age 30 and a 15-year term give a maturity age of 45.
                    cacl.maturityAge
                            = cacl.termYears + additionalFieldCount;

                    // Outer loop per policy year and inner loop per month, so a 15-year term
                    // produces 180 monthly rows and 15 yearly rows. additionalFieldCount starts at
                    // the entry age and is the age stamped on each row.
                    for (int tcount = 1; tcount <= cacl.termYears; tcount++) {

                        for (int tcount1 = 1; tcount1 <= 12; tcount1++) {

                            // Months of years 1 to 5 use premiumFirst5Years and later months
                            // premiumAfter5Years. yearPremium accumulates within the year and
                            // totalPremium over the whole term; a 15-year term has 60 months at
                            // the first rate and 120 at the second.
                            if (tcount <= 5) {
                                cacl.monthPremium =
                                        cacl.premiumFirst5Years;

                                cacl.yearPremium
                                        = cacl.yearPremium
                                        .add(cacl.monthPremium);

                                cacl.totalPremium =
                                        cacl.totalPremium
                                                .add(cacl.premiumFirst5Years);
                            } else {
                                cacl.monthPremium
                                        = cacl.premiumAfter5Years;


                                cacl.yearPremium =  cacl.yearPremium.add(
                                                cacl.monthPremium
                                        );

                                cacl.totalPremium = cacl.totalPremium.add(
                                                cacl.premiumAfter5Years
                                        );
                            }

                            // The bonus is credited once a year, in month 12 only, using the
                            // after-5 amount from year 6 on. In months 1 to 11 monthBonus is still
                            // zero from the reset at the end of the previous month.
                            if (tcount > 5) {
                                if (tcount1 == 12) {
                                    cacl.monthBonus =
                                            cacl.yearlyBonusAfter5Years;

                                    cacl.yearBonus =
                                            cacl.yearlyBonusAfter5Years;


                                    cacl.totalBonus = cacl.totalBonus.add(cacl.yearlyBonusAfter5Years);
                                }
                            } else if (tcount1 == 12) {
                                cacl.monthBonus = cacl.yearlyBonus;

                                cacl.yearBonus = cacl.yearlyBonus;

                                cacl.totalBonus = cacl.totalBonus.add(cacl.yearlyBonus);
                            }

                            // Adding monthBonus every month only changes maturityAmount in month
                            // 12, since monthBonus is zero in the other months.
                            cacl.maturityAmount = cacl.maturityAmount.add(cacl.monthBonus);

                            FixedRateRow racd = new FixedRateRow();

                            // Snapshot of this month: age, this month's premium and bonus, the
                            // year-to-date and running totals, and the value so far. BigDecimal is
                            // immutable, so the later reassignments and resets do not change rows
                            // already stored.
                            racd.year = additionalFieldCount;
                            racd.payment = cacl.monthPremium;
                            racd.yearPaymentTotal = cacl.yearPremium;
                            racd.paymentTotal = cacl.totalPremium;
                            racd.bonus = cacl.monthBonus;
                            racd.yearBonus = cacl.yearBonus;
                            racd.bonusTotal = cacl.totalBonus;
                            racd.value = cacl.maturityAmount;

                            cacl.monthlyRows.add(racd);

                            // Clearing both monthly amounts keeps the next month's bonus at zero
                            // unless it is month 12, and the next month sets its premium afresh.
                            cacl.monthBonus = cacl.monthPremium = BigDecimal.ZERO;
                        }

                        // Year summary: sampleCount is the age, meanB and meanD are this year's
                        // premium and bonus, and meanC, meanE and meanF are the running premium,
                        // bonus and maturity. Modes 0, 1 and 2 read these fields with exactly
                        // these meanings.
                        Stats racdd = new Stats();
                        racdd.sampleCount = additionalFieldCount;
                        racdd.meanB = cacl.yearPremium; // Payment sum of particular year
                        racdd.meanC = cacl.totalPremium;

                        racdd.meanD = cacl.yearBonus;
                        racdd.meanE = cacl.totalBonus;
                        racdd.meanF = cacl.maturityAmount;

                        cacl.yearlyRows.add(racdd);

                        // Year-to-date amounts restart before the next year, and
                        // additionalFieldCount then moves the age on by one.
                        cacl.yearBonus = cacl.yearPremium
                                = BigDecimal.ZERO;

                        additionalFieldCount++;
                    }

                    // computeShare runs once all totals are final, before sumAssuredPercent and
                    // bonusPercent are copied into totalM and totalN for the pie chart.
                    cacl.computeShare();

                    // The description is built piece by piece: each appendAmount call takes an
                    // amount and the text that follows it in the sentence. The numbered points
                    // cover the two premium levels, total premium, total bonus, maturity age and
                    // the death benefit.
                    StringBuilder calderCollector
                            = new StringBuilder("(1) You need to pay Premium amount ");
                    EffectUtils.appendAmount(cacl.premiumFirst5Years, calderCollector,
                            " every month for the first 5 years\n\n(2) After 5 years, you need to pay premium amount ");
                    EffectUtils.appendAmount(cacl.premiumAfter5Years, calderCollector, " every month for the next ");
                    calderCollector.append(
                            String.valueOf(
                                    cacl.termYears - 5
                            ));
                    calderCollector.append(" years\n\n(3) You will be paying a total premium amount ");
                    EffectUtils.appendAmount(cacl.totalPremium, calderCollector, " during the policy term of ");
                    calderCollector.append(
                            String.valueOf(cacl.termYears)
                    );
                    calderCollector.append(" years\n\n(4) You will be accumulating a total Bonus amount ");
                    EffectUtils.appendAmount(cacl.totalBonus, calderCollector,
                            " during the policy term\n\n(5) If you survive till the maturity age of ");
                    calderCollector.append(
                            String.valueOf(cacl.maturityAge)
                    );
                    calderCollector.append(" years, then you will get the Maturity amount ");
                    EffectUtils.appendAmount(cacl.maturityAmount, calderCollector, ". This includes Sum Assured amount ");
                    EffectUtils.appendAmount(cacl.sumAssured, calderCollector, " and the total Bonus ");
                    EffectUtils.appendAmount(cacl.totalBonus, calderCollector,
                            "\n\n(6) If you die during the policy term, then your nominees or legal heirs will receive the Sum Assured amount ");

                    cacl.description = calderCollector.append(CurrencyFormatter.formatCurrency(cacl.sumAssured))
                            .append(" and any Bonus accumulated till the day of death").toString();
                } else {
                    // Whole-life path: one premium level over the term, one yearly bonus amount
                    // (yearlyBonusFirst5Years) for every premium year, and rows that continue to
                    // age 80. Maturity again starts from the sum assured.
                    cacl.maturityAmount = mempo.totalB;

                    cacl.premium = cacl.computeFee();

                    cacl.yearlyBonusFirst5Years = cacl.sumAssured
                            .divide(AgeRateTableA.smallStep, 8, CommonValues.roundingMode)
                            .multiply(AgeRateTableA.firstCutoff);

                    // Maturity age is fixed at 80 whatever the entry age and term.
                    cacl.maturityAge = 80;

                    // Ages here start at entry age + 1, one more than in the early-adult path.
                    int additionalFieldCount = cacl.entryAge + 1;

                    // Trace: with entry age 40 and term 20, premium years are stamped ages 41 to
                    // 60, and additionalFieldCount leaves this loop at 61.
                    for (int tcount = 1; tcount <= cacl.termYears; tcount++) {
                        for (int tcount1 = 1; tcount1 <= 12; tcount1++) {
                            cacl.monthPremium = cacl.premium;
                            cacl.yearPremium = cacl.yearPremium.add(cacl.monthPremium);
                            cacl.totalPremium = cacl.totalPremium.add(cacl.premium);

                            // The bonus is set only in month 12. addMonthlyRow and addYearlyRow
                            // record a row from the calculator's current fields with the given
                            // age.
                            if (tcount1 == 12) {
                                cacl.monthBonus = cacl.yearlyBonusFirst5Years;
                                cacl.yearBonus = cacl.yearlyBonusFirst5Years;
                                cacl.totalBonus = cacl.totalBonus.add(cacl.yearlyBonusFirst5Years);
                            }

                            cacl.maturityAmount = cacl.maturityAmount.add(cacl.monthBonus);

                            // Called after the month's premium, bonus and maturity updates, so the
                            // recorded row includes this month's amounts.
                            cacl.addMonthlyRow(additionalFieldCount);
                        }

                        cacl.addYearlyRow(additionalFieldCount);

                        additionalFieldCount++;
                    }
                    // Remaining years up to age 80 have no premium
                    for (; additionalFieldCount <= 80; additionalFieldCount++) {
                        // Continuing the trace, ages 61 to 80 add 20 more years of 12 rows each,
                        // 40 yearly rows in all. When entry age + 1 + term is above 80, this loop
                        // does not run at all.
                        for (int tcount1 = 1; tcount1 <= 12; tcount1++) {
                            cacl.addMonthlyRow(additionalFieldCount);
                        }

                        cacl.addYearlyRow(additionalFieldCount);
                    }

                    // As in the other branch, the shares are computed after every row is recorded.
                    // The description here names a single premium, the paying period and age 80.
                    cacl.computeShare();
                    StringBuilder calderCollector =
                            new StringBuilder("(1) You need to pay Premium amount ");
                    EffectUtils.appendAmount(cacl.premium, calderCollector, " every month for ");

                    calderCollector.append(
                            String.valueOf(cacl.termYears)
                    );
                    calderCollector.append(" years\n\n(2) You will be paying a total premium amount ");
                    EffectUtils.appendAmount(cacl.totalPremium, calderCollector,
                            " during the premium paying period of ");
                    calderCollector.append(
                            String.valueOf(cacl.termYears)
                    );
                    calderCollector.append(" years\n\n(3) You will be accumulating a total Bonus amount ");
                    EffectUtils.appendAmount(cacl.totalBonus, calderCollector,
                            " during the policy term\n\n(4) If you survive till 80 years of your age, then you will get the Maturity amount ");
                    EffectUtils.appendAmount(cacl.maturityAmount, calderCollector, ". This includes Sum Assured amount ");
                    EffectUtils.appendAmount(cacl.sumAssured, calderCollector, " and the total Bonus ");
                    EffectUtils.appendAmount(cacl.totalBonus, calderCollector,
                            "\n\n(5) If you die before 80 years of your age, then your nominees or legal heirs will receive the Sum Assured amount ");

                    cacl.description = calderCollector.append(CurrencyFormatter.formatCurrency(cacl.sumAssured))
                            .append(" and any Bonus accumulated till the day of death").toString();
                }

                // Results go back onto the input object. Fields the chosen branch never set keep
                // their zero reset: totalE is zero when flagC is true, and totalF and totalG are
                // zero when it is false. onPostExecute shows only the fields that match the
                // branch.
                mempo.totalE = cacl.premium;
                mempo.totalF = cacl.premiumFirst5Years;
                mempo.totalG = cacl.premiumAfter5Years;
                mempo.totalH = cacl.totalPremium;
                mempo.totalI = cacl.totalBonus;
                mempo.totalJ = cacl.maturityAmount;
                mempo.countK = cacl.maturityAge;
                mempo.label = cacl.description;
                mempo.totalM = cacl.sumAssuredPercent;
                mempo.totalN = cacl.bonusPercent;

                // entries and children are replaced with the new lists, so a rerun never appends
                // to an earlier run's rows.
                mempo.entries = cacl.yearlyRows;
                mempo.children = cacl.monthlyRows;

                // Returns the same object that was passed in, now filled; onPostExecute receives
                // it as result.
                return goalsTotals[0];
            }

        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned. Each case casts that value to
     * the shape its matching background branch built.
     */
    @Override
    public void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: { // Shares the report files
                ArrayList sharedFiles = (ArrayList) result;
                PLICWLAActivity activity0 = this.activity;
                String subject;
                subject = "PLI - Convertible Whole Life Assurance (Suvidha) Calculator Reports";
                PLICWLAActivity context = activity0;
                ArrayList uris = sharedFiles;
                // The list can be empty if neither report was saved; it is passed on as it is.
                c5_2.shareReports(context, subject, uris);
                return;
            }
            case 1: { // Shows the charts

                ArrayList



                        sharedFiles1 = (ArrayList) result;

                PLICWLAActivity activity1 = activity;

                // These positions must match those built in doInBackground case 1: index 0 is
                // [labels, pie data, pie config] and index 1 is [line data, line config].
                ArrayList pieChartAndLegendData = (ArrayList) sharedFiles1.get(0);
                String pieChartLabels[] = (String[]) pieChartAndLegendData.get(0);

                PieChartData pieChartData = (PieChartData) pieChartAndLegendData.get(1);
                PieChartConfig pieChartConfig = (PieChartConfig) pieChartAndLegendData.get(2);
                ChartView pieChart = i4_2.pieChartView(activity1, pieChartData, pieChartConfig);

                // Inflated with no parent, so the root's layout_* attributes are not applied; the
                // view is then added to percentageGraphLayout.
                View showGraphContainer = activity1.getLayoutInflater()
                        .inflate(R.layout.layout_pli_cwla_graph_percentage, null);
                activity1.percentageGraphLayout.addView(showGraphContainer);

                // Initializing all the text view
                TextView textLegendSumAssured = showGraphContainer
                        .findViewById(R.id.textLegendSumAssured);
                TextView textLegendBonus = showGraphContainer
                        .findViewById(R.id.textLegendBonus);

                // The legend labels already carry the percentage text built in the background
                // step.
                textLegendSumAssured.setText(pieChartLabels[0]);
                textLegendBonus.setText(pieChartLabels[1]);

                LinearLayout diagramContainer = showGraphContainer
                        .findViewById(R.id.layoutPercentageChart);
                // Adding the statistics to the diagramContainer
                diagramContainer.addView(pieChart);

                ArrayList lineChartAndConfigData = (ArrayList) sharedFiles1.get(1);
                LineChartData lineChartData = (LineChartData) lineChartAndConfigData.get(0);
                LineChartConfig lineChartConfig = (LineChartConfig) lineChartAndConfigData.get(1);

                ChartView lineChart = i4_2.lineChartView(activity1, lineChartData, lineChartConfig);

                showGraphContainer = activity1.getLayoutInflater()
                        .inflate(R.layout.layout_pli_cwla_graph_growth, null);
                activity1.trendGraphLayout.addView(showGraphContainer);

                diagramContainer = showGraphContainer.findViewById(R.id.layoutGrowthChart);
                diagramContainer.addView(lineChart);

                // The percentage chart is shown first. The trend layout is filled but is not
                // placed in graphLayout here.
                activity1.graphLayout.removeAllViews();
                activity1.graphLayout.addView(activity1.percentageGraphLayout);

                // Enable the graph options once the charts are ready
                activity1.graphPercentageChip.setEnabled(true);
                activity1.graphTrendChip.setEnabled(true);


                return;
            }

            case 2: { // Shows the tables

                ArrayList yearlyAndMonthlyTableData = (ArrayList) result;
                PLICWLAActivity activity = this.activity;

                // Index 0 holds the yearly rows and index 1 the monthly rows, as added in
                // doInBackground case 2; each row is attached in list order, headers first.
                ArrayList yearlyTable = (ArrayList) yearlyAndMonthlyTableData.get(0);
                for (Object aYearlyTable : yearlyTable) {
                    TableRow tableRow = (TableRow) aYearlyTable;
                    activity.yearlyReportTable.addView(tableRow);
                }

                ArrayList monthlyTable = (ArrayList) yearlyAndMonthlyTableData.get(1);
                for (Object aMonthlyTable : monthlyTable) {
                    TableRow tableRow = (TableRow) aMonthlyTable;
                    activity.monthlyReportTable.addView(tableRow);
                }

                // The yearly table is shown by default and its chip is checked to match. The
                // monthly table is filled but not shown.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearlyReportTable);

                activity.reportYearChip.setChecked(true);
                // Calculate and reset are enabled here, once the tables have been attached.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);

                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);

                return;
            }

            default: { // Shows the results and starts the table and chart tasks

                PLICWLAActivity excavation = activity;
                // The filled PeriodTotals from the calculation branch.
                PeriodTotals refugeePayment = (PeriodTotals) result;

                // The results are stored on the activity before the two tasks below are started
                // with excavation.periodTotals.
                excavation.periodTotals = refugeePayment;

                View colonyHead;

                // flagC false uses the whole-life layout with one premium (totalE). flagC true
                // uses the early-adult layout with the two premium figures totalF and totalG.
                if (!refugeePayment.flagC) {
                    // resultsLayout is passed only for layout params, with attachToRoot false, and
                    // the view is added explicitly on the next line.
                    colonyHead = excavation.getLayoutInflater()
                            .inflate(R.layout.layout_pli_cwla_results_wla_mode, excavation.resultsLayout,
                                    false);
                    excavation.resultsLayout.addView(colonyHead);

                    TextView premiumAmount = colonyHead.findViewById(R.id.textPremiumAmount);
                    TextView maturityBenefit = colonyHead.findViewById(R.id.textMaturityBenefit);
                    TextView bonusEarned = colonyHead.findViewById(R.id.textBonusEarned);
                    TextView totalPremiumPaid = colonyHead.findViewById(R.id.textTotalPremiumPaid);
                    TextView maturityAge = colonyHead.findViewById(R.id.textMaturityAge);
                    TextView description = colonyHead.findViewById(R.id.textResultsDescription);
                    Button emailIt = colonyHead.findViewById(R.id.buttonEmail);

                    // Values are read back from excavation.periodTotals, which was just set to the
                    // result.
                    premiumAmount.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalE));
                    totalPremiumPaid.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalH));
                    bonusEarned.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalI));
                    maturityBenefit.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalJ));
                    maturityAge.setText(excavation.periodTotals.countK + " years");
                    description.setText(excavation.periodTotals.label);
                    // The number passed to PliCwlaClickListener differs by layout: 2 here and 3 in
                    // the early-adult branch.
                    emailIt.setOnClickListener(new PliCwlaClickListener
                            (excavation, 2));

                    AdView adView = colonyHead.findViewById(R.id.adViewMediumRect);
                    i4_2.loadBanner(adView);

                } else {
                    colonyHead = excavation.getLayoutInflater()
                            .inflate(R.layout.layout_pli_cwla_results_ea_mode, excavation.resultsLayout,
                                    false);
                    excavation.resultsLayout.addView(colonyHead);

                    TextView premiumAmountForFirst5Years
                            = colonyHead.findViewById(R.id.textPremiumAmountFirst5Years);
                    TextView premiumAmountAfter5Years
                            = colonyHead.findViewById(R.id.textPremiumAmountAfter5Years);
                    TextView maturityAmount = colonyHead.findViewById(R.id.textMaturityBenefit);
                    TextView bonusAmount = colonyHead.findViewById(R.id.textBonusEarned);
                    TextView totalPremiumPaid = colonyHead.findViewById(R.id.textTotalPremiumPaid);
                    TextView maturityAge = colonyHead.findViewById(R.id.textMaturityAge);
                    TextView description = colonyHead.findViewById(R.id.textResultsDescription);
                    Button emailIt = colonyHead.findViewById(R.id.buttonEmail);

                    // Each label adds plain text after the formatted currency to mark which period
                    // the premium covers.
                    premiumAmountForFirst5Years
                            .setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalF) + " (first 5 years)");
                    premiumAmountAfter5Years
                            .setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalG) + " (after 5 years)");
                    totalPremiumPaid.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalH));
                    bonusAmount.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalI));
                    maturityAmount.setText(CurrencyFormatter.formatCurrency(excavation.periodTotals.totalJ));
                    maturityAge.setText(excavation.periodTotals.countK + " years");
                    description.setText(excavation.periodTotals.label);
                    emailIt.setOnClickListener(new PliCwlaClickListener
                            (excavation, 3));

                    AdView adView = colonyHead.findViewById(R.id.adViewMediumRect);
                    i4_2.loadBanner(adView);
                }

                // Both follow-up tasks use the int constructor, so activity is assigned before
                // each execute call. They share excavation.periodTotals: mode 2 reads it for table
                // rows and mode 1 for chart data. On AsyncTask's default serial executor, the
                // table task's background work runs before the chart task's.
                PliCwlaReportTask calcActions = new PliCwlaReportTask(2);

                calcActions.activity = excavation;
                calcActions.execute(new PeriodTotals[]{excavation.periodTotals});

                // Start the Graph Plotting
                calcActions = new PliCwlaReportTask(1);
                calcActions.activity = excavation;
                calcActions.execute(new PeriodTotals[]{excavation.periodTotals});

                return;
            }
        }
    }
}
