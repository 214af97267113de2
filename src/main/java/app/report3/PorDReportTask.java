/*
 * Runs a five-year recurring-deposit calculation and its follow-up report jobs off the UI thread,
 * with the int mode choosing which job one PorDReportTask performs. The calculation mode, any
 * value other than 0, 1 or 2, fills the passed Ledger3 with totals, percentages and monthly and
 * yearly schedules. Its onPostExecute then shows the results and starts a mode 2 task for the
 * tables and a mode 1 task for the charts. Modes 0, 1 and 2 only read that filled Ledger3, so the
 * calculation must have run first. Mode 0 writes yearly and monthly HTML reports to cache files
 * and passes their Uris to c5_2.shareReports.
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
import com.rennorix.financeindia.ui.PORDActivity;

import app.model.Estimate;
import app.model.Ledger3;
import app.model.Bundle2;

import app.listeners.PordClickListener;

import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.report.ReportPages;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.calc.EffectUtils;
import app.report.file.CompatUtils;
import money.MoneyMath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;

/**
 * The doInBackground result type differs by mode: a Ledger3 for the calculation, a list of two row
 * lists for mode 2, a list of two title/data/config lists for mode 1, and a list of Uri for mode
 * 0. onPostExecute casts it back using the same mode.
 */
public final class PorDReportTask extends AsyncTask {
    /**
     * Screen the task reads resources from and writes results into. It is assigned after
     * construction and must be set before execute: modes 1 and 2 dereference it at the start of
     * doInBackground, and every onPostExecute branch passes or dereferences it.
     */
    public PORDActivity activity;
    /**
     * Fixed job selector: 0 shares HTML, 1 builds charts, 2 builds tables, and any other value
     * runs the calculation. The same value picks the branch in both doInBackground and
     * onPostExecute.
     */
    public final int mode;

    /**
     * The activity is not a constructor argument, so callers assign it right after construction,
     * as the calculation branch of onPostExecute does.
     */
    public PorDReportTask(final int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Runs on the UI thread with doInBackground's return value, so this is where prepared rows,
     * chart parts and results reach the activity's views.
     */
    @Override
    public final void onPostExecute(final Object o) {
        final int mode = this.mode;
        // i is reused as the month-row index in mode 2; the yearly loop has its own counter.
        int i = 0;
        switch (mode) {
            // Index 0 holds the yearly rows and index 1 the monthly rows, in the order mode 2's
            // doInBackground added them.
            case 2: {
                final ArrayList<Object> tables = (ArrayList<Object>) o;
                final PORDActivity activity = this.activity;
                final ArrayList yearRows = (ArrayList) tables.get(0);
                for (int size = yearRows.size(), j = 0; j < size; ++j) {
                    activity.yearTable.addView((View) yearRows.get(j));
                }
                final ArrayList monthRows = (ArrayList) tables.get(1);
                for (int monthRowCount = monthRows.size(); i < monthRowCount; ++i) {
                    activity.monthTable.addView((View) monthRows.get(i));
                }
                // Both tables are filled, but only the yearly one is shown at first, matching the
                // year radio button checked next. The controls are enabled only once the rows
                // exist.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearTable);
                activity.yearRadioButton.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearRadioButton.setEnabled(true);
                activity.monthRadioButton.setEnabled(true);
                break;
            }
            // Each inner list is read as title, data and config at positions 0, 1 and 2, so the
            // background code must add them in that order.
            case 1: {
                final ArrayList<Object> graphs = (ArrayList<Object>) o;
                final PORDActivity activity = this.activity;
                final ArrayList pieParts = (ArrayList) graphs.get(0);
                final TextView pieTitle = (TextView) pieParts.get(0);
                // The ChartView is created here on the UI thread from the data and config prepared
                // in the background.
                final ChartView pieChartView = i4_2.pieChartView(activity, (PieChartData) pieParts.get(1), (PieChartConfig) pieParts.get(2));
                activity.graphContent.addView(pieTitle);
                activity.graphContent.addView(pieChartView);
                final ArrayList lineParts = (ArrayList) graphs.get(1);
                final TextView lineTitle = (TextView) lineParts.get(0);
                final ChartView lineChartView = i4_2.lineChartView(activity, (LineChartData) lineParts.get(1), (LineChartConfig) lineParts.get(2));
                activity.infoContainer.addView(lineTitle);
                activity.infoContainer.addView(lineChartView);
                // The pie sits in graphContent and the line chart in infoContainer. graphContent
                // is attached to graphLayout, and the percentage and growth radio buttons are
                // enabled only after both charts are added.
                activity.graphLayout.addView(activity.graphContent);
                activity.percentageRadioButton.setEnabled(true);
                activity.growthRadioButton.setEnabled(true);
                break;
            }
            // The list can hold zero, one or two Uri values, because mode 0 skips any cache file
            // whose Uri came back null.
            case 0:
                c5_2.shareReports(this.activity, "Post Office RD Calculator Reports", (ArrayList) o);
                break;
            // Calculation result: the filled Ledger3 is stored on the activity as calculatorModel
            // before anything else reads it.
            default: {
                final Ledger3 calculatorModel = (Ledger3) o;
                final PORDActivity activity = this.activity;
                activity.calculatorModel = calculatorModel;
                // Inflating with attachToRoot false returns the results view itself. It is then
                // added explicitly, so findViewById below searches only this view.
                final View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_po_rd_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(resultsView);
                final TextView maturityText = (TextView) resultsView.findViewById(R.id.textMaturityAmount);
                final TextView depositsText = (TextView) resultsView.findViewById(R.id.textTotalDeposits);
                final TextView interestText = (TextView) resultsView.findViewById(R.id.textTotalInterest);
                final Button button = (Button) resultsView.findViewById(R.id.buttonEmail);
                maturityText.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.maturityAmount));
                depositsText.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.totalDeposits));
                interestText.setText(CurrencyFormatter.formatCurrency(activity.calculatorModel.totalInterest));
                button.setOnClickListener(new PordClickListener(activity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // The table and chart tasks start only here, after the calculation has finished,
                // because they read the lists and percentages it put into calculatorModel. execute
                // without an executor queues them on AsyncTask's default serial executor, so the
                // tables are built before the charts.
                final PorDReportTask resultsAsyncTask = new PorDReportTask(2);
                resultsAsyncTask.activity = activity;
                resultsAsyncTask.execute(new Ledger3[] { activity.calculatorModel });
                final PorDReportTask graphsAsyncTask = new PorDReportTask(1);
                graphsAsyncTask.activity = activity;
                graphsAsyncTask.execute(new Ledger3[] { activity.calculatorModel });
                break;
            }
        }
    }

    /**
     * AsyncTask's own onPreExecute does nothing, so calling it for other modes and skipping it for
     * mode 1 behave the same.
     */
    @Override
    public void onPreExecute() {
        switch (mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
        }
    }

    private final void clearState() {

    }

    /**
     * Runs on a worker thread. Each mode reads the Ledger3 at params[0], so the caller must pass a
     * Ledger3 array with at least one element; any other array type fails the cast.
     */
    @Override
    public final Object doInBackground(final Object[] params) {
        switch (mode) {
            // Builds two HTML pages in StringBuilders, writes each one to a cache file and returns
            // the Uris of the files that were written.
            case 0: {
                final Ledger3[] array = (Ledger3[]) params;
                final PORDActivity activity = this.activity;
                final ArrayList<Uri> list = new ArrayList<Uri>();
                final StringBuilder sb = new StringBuilder();
                final Ledger3 poFrdCalculationModel = array[0];
                // The yearly page has six columns: row number, that year's deposits and interest,
                // running total deposits and interest, and balance.
                ReportPages.appendRdPageStart(sb, "YEARLY");
                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // The loop body is empty, and the counter advances only through the value
                // appendAndSum returns, so that return must move i forward for the six headers to
                // end.
                for (int i = 0; i < 6; i = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.yearlyDepositSecondHeaders[i], "</th>", sb, i, 1)) {
                }
                sb.append("</tr>");
                final ArrayList yearWiseDepositList = poFrdCalculationModel.yearlyEstimates;
                int yearCount = yearWiseDepositList.size();
                int rowNumber = 1;
                int index = 0;
                // One HTML row per yearly Estimate. rowNumber advances only through
                // appendLastAmountAndSum's return, so numbering follows list order.
                while (index < yearCount) {
                    final Estimate poRdMonthlyYearlyDepositEstimationModel = (Estimate) yearWiseDepositList.get(index);
                    index++;
                    // Each TableViews call receives the builder returned by the previous one and
                    // writes into sb, so the six cells come out in header order.
                    final StringBuilder rowStart = TableViews.appendNumberThenStart(rowNumber, EffectUtils.appendAndStartNew(sb, "<tr>", "<td align=\"right\">"), "</td>", sb, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel.deposits, rowStart, "</td>", sb, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart2 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel.interest, appendAmountThenStart, "</td>", sb, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart3 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel.totalDeposits, appendAmountThenStart2, "</td>", sb, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart4 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel.totalInterest, appendAmountThenStart3, "</td>", sb, "<td align=\"right\">");
                    rowNumber = TableViews.appendLastAmountAndSum(poRdMonthlyYearlyDepositEstimationModel.balance, appendAmountThenStart4, "</td>", sb, "</tr>", rowNumber, 1);
                }
                sb.append("</table>");
                ReportPages.appendFooter(sb);
                // A null Uri means this page was not written; the report is then simply left out
                // of the share list.
                final Uri writeCacheFileAndGetUri = CompatUtils.writeCacheFileAndGetUri(activity, "po_rd_yearly_report.html", sb.toString());
                if (writeCacheFileAndGetUri != null) {
                    list.add(writeCacheFileAndGetUri);
                }
                final StringBuilder sb2 = new StringBuilder();
                final Ledger3 poRdCalculationModel = array[0];
                ReportPages.appendRdPageStart(sb2, "MONTHLY");
                sb2.append("<table border=\"1\" align=\"center\">");
                sb2.append("<tr>");
                // Same header loop as the yearly page, driven by the monthly header array.
                for (int n = 0; n < 6; n = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.monthlyDepositSecondHeaders[n], "</th>", sb2, n, 1)) {
                }
                sb2.append("</tr>");
                final ArrayList monthWiseDepositList = poRdCalculationModel.monthlyEstimates;
                // size and size2 are the same count. size is used to spot the final month, so a
                // partial last year still gets its closing row.
                final int size = monthWiseDepositList.size();
                final int size2 = monthWiseDepositList.size();
                int monthIndex = 0;
                // monthRowNumber restarts at 1 each year, while monthCount keeps counting across
                // the whole list.
                int monthRowNumber = 1;
                int yearNumber = 1;
                int monthCount = 1;
                while (monthIndex < size2) {
                    final Bundle2 poRdMonthlyYearlyDepositEstimationModel2 = (Bundle2) monthWiseDepositList.get(monthIndex);
                    ++monthIndex;
                    sb2.append("<tr>");

                    // The month number within the year goes first, followed by the deposit, that
                    // month's accrued interest, running deposits, running interest and balance.
                    sb2.append("<td align=\"right\">" + monthRowNumber + "</td>");

                    // cellStart opens the deposit cell, and each appendAmountThenStart call
                    // returns the builder for the cell after it.
                    final StringBuilder cellStart = new StringBuilder("<td align=\"right\">");
                    final StringBuilder appendAmountThenStart5 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel2.deposit, cellStart, "</td>", sb2, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart6 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel2.interest, appendAmountThenStart5, "</td>", sb2, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart7 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel2.totalDeposits, appendAmountThenStart6, "</td>", sb2, "<td align=\"right\">");
                    final StringBuilder appendAmountThenStart8 = TableViews.appendAmountThenStart(poRdMonthlyYearlyDepositEstimationModel2.totalInterest, appendAmountThenStart7, "</td>", sb2, "<td align=\"right\">");
                    // closes the row and returns monthCount % 12, so a year ends on 0
                    if (TableViews.appendLastAmountAndRemainder(poRdMonthlyYearlyDepositEstimationModel2.balance, appendAmountThenStart8, "</td>", sb2, "</tr>", monthCount, 12) == 0 || monthCount == size) {
                        // For the 60-month schedule the calculation builds, this row follows
                        // months 12, 24, 36, 48 and 60, labelled 1 to 5. Setting monthRowNumber to
                        // 0 makes the next row number 1 after the increment below.
                        TableViews.appendFormatted(sb2, "<tr>", "<td align=\"center\" colspan=\"6\">End of Year - ", yearNumber, "</td>");
                        sb2.append("</tr>");
                        monthRowNumber = 0;
                        ++yearNumber;
                    }
                    ++monthRowNumber;
                    ++monthCount;
                }
                sb2.append("</table>");
                ReportPages.appendFooter(sb2);
                final Uri writeCacheFileAndGetUri2 = CompatUtils.writeCacheFileAndGetUri(activity, "po_rd_monthly_report.html", sb2.toString());
                if (writeCacheFileAndGetUri2 != null) {
                    list.add(writeCacheFileAndGetUri2);
                }
                return list;
            }
            // Prepares chart data off the UI thread: a two-slice pie of the deposit and interest
            // percentages and a line chart of the yearly running totals, returned as two
            // title/data/config lists.
            case 1: {
                final PORDActivity activity = this.activity;
                final Ledger3 poFrdCalculationModel1 = ((Ledger3[]) params)[0];

                final ArrayList<Object> graphs = new ArrayList<Object>();
                // legendColors holds the slice colors in slice order, deposit then interest. The
                // same two colors are reused for the matching lines.
                final int[] legendColors = new int[2];
                final int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                final int headerColor = activity.getResources().getColor(R.color.graph_header_color);
                final int labelColor = activity.getResources().getColor(R.color.graph_label_color);
                final float labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                final int borderColor = activity.getResources().getColor(R.color.table_border);
                final int depositColor = legendColors[0] = activity.getResources().getColor(R.color.deposit_legend);
                final int interestColor = legendColors[1] = activity.getResources().getColor(R.color.interest_legend);
                final int maturityColor = activity.getResources().getColor(R.color.maturity_legend);
                final ArrayList<Object> pieEntries = new ArrayList<Object>();
                final String[] labels = {"Deposit", "Interest"};
                // The percentages come from the calculation and are used both as slice sizes and
                // inside the labels.
                final double depositPercent = poFrdCalculationModel1.depositPercentage.doubleValue();
                final double interestPercent = poFrdCalculationModel1.interestPercentage.doubleValue();
                final StringBuilder depositLabel = new StringBuilder();
                // appendLabel receives the name, " - " and the percentage; "%" is then appended,
                // and the result replaces the plain name in labels.
                g1_2.appendLabel(depositLabel, labels[0], " - ", depositPercent);
                depositLabel.append("%");
                labels[0] = depositLabel.toString();
                final StringBuilder interestLabel = new StringBuilder();
                g1_2.appendLabel(interestLabel, labels[1], " - ", interestPercent);
                interestLabel.append("%");
                labels[1] = interestLabel.toString();
                final PieChartConfig pieChartConfig = new PieChartConfig();
                final PieChartData pieData = new PieChartData();
                // Slices are added deposit first, so slice index 0 matches legendColors[0] in the
                // renderer loop below.
                pieData.add(labels[0], depositPercent);
                pieData.add(labels[1], interestPercent);
                for (int index = 0; index < 2; ++index) {
                    final PieSlice sliceConfig = new PieSlice();
                    sliceConfig.color = legendColors[index];
                    sliceConfig.highlighted = false;
                    pieChartConfig.addSeriesRenderer(sliceConfig);
                }
                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.zoomButtonsVisible = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.showLegend = true;
                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = labelTextSize;
                pieChartConfig.legendTextSize = labelTextSize;
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.fitLegend = true;
                final TextView titleTextView = new TextView(activity);
                titleTextView.setBackgroundColor(backgroundColor);
                titleTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                titleTextView.setTextColor(headerColor);
                titleTextView.setPadding(16, 16, 16, 16);
                // 17 is Gravity.CENTER. onPostExecute reads pieEntries back from graphs index 0 as
                // title, data and config, and reads the returned lineEntries from index 1.
                MoneyMath.addCenteredTitle(titleTextView, 17, "Returns Percentage", pieEntries, titleTextView);
                final ArrayList<Object> lineEntries = TableViews.addEntriesAndNewList(pieEntries, pieData, pieChartConfig, graphs, pieEntries);
                final ChartSeries depositSeries = new ChartSeries("Deposit");
                final ChartSeries interestSeries = new ChartSeries("Interest");
                final ChartSeries maturitySeries = new ChartSeries("Maturity");
                // Every series starts at (0, 0), so each line rises from the origin before year 1.
                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                maturitySeries.add(0.0, 0.0);
                final ArrayList yearWiseList = poFrdCalculationModel1.yearlyEstimates;
                // With five yearly estimates the x axis runs to 6, leaving room after the last
                // point at year 5.
                final int xAxisMax = yearWiseList.size() + 1;
                final int yearCount = yearWiseList.size();
                int year = 1;
                int index = 0;
                // One point per series at x = year. year advances only through addPoint's return;
                // that call also receives the year's balance and the maturity series.
                while (index < yearCount) {
                    final Estimate poRdMonthlyYearlyDepositEstimationModel7 = (Estimate) yearWiseList.get(index);
                    ++index;
                    final double x = year;
                    // The deposit and interest lines plot running totals rather than per-year
                    // amounts, so they never fall from one year to the next.
                    depositSeries.add(x, DecimalParser.toChartValue(poRdMonthlyYearlyDepositEstimationModel7.totalDeposits));
                    interestSeries.add(x, DecimalParser.toChartValue(poRdMonthlyYearlyDepositEstimationModel7.totalInterest));
                    year = g1_2.addPoint(poRdMonthlyYearlyDepositEstimationModel7.balance, maturitySeries, x, year, 1);
                }

                // The series order deposit, interest, maturity must match the order in which the
                // three LineSeriesStyle renderers are added below, or lines get the wrong colors.
                final LineChartData lineData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);
                final LineSeriesStyle depositLine = new LineSeriesStyle();
                depositLine.color = depositColor;
                depositLine.lineWidth = 2.0f;
                final LineSeriesStyle interestLine = new LineSeriesStyle();
                interestLine.color = interestColor;
                interestLine.lineWidth = 2.0f;
                final LineSeriesStyle maturityLine = new LineSeriesStyle();
                maturityLine.color = maturityColor;
                maturityLine.lineWidth = 2.0f;
                final LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = backgroundColor;
                lineChartConfig.marginsColor = backgroundColor;
                lineChartConfig.axisTitleColor = labelColor;
                lineChartConfig.axesColor = labelColor;
                lineChartConfig.labelsColor = labelColor;
                lineChartConfig.xLabelsColor = labelColor;
                lineChartConfig.yLabelsColors[0] = labelColor;
                lineChartConfig.setXAxisMax(xAxisMax, 0);
                lineChartConfig.panEnabled = true;
                lineChartConfig.zoomEnabled = true;
                lineChartConfig.setGridColor(borderColor);
                lineChartConfig.showGridX = false;
                lineChartConfig.showGridY = false;
                lineChartConfig.showCustomGridX = false;
                lineChartConfig.showCustomGridY = false;
                lineChartConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                lineChartConfig.chartTitleTextSize = labelTextSize;
                lineChartConfig.axisTitleTextSize = labelTextSize;
                lineChartConfig.labelsTextSize = labelTextSize;
                lineChartConfig.legendTextSize = labelTextSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5.0f;
                lineChartConfig.updateLabels();
                lineChartConfig.xLabelsPadding = -1.0f;
                lineChartConfig.labelsScale = 1.0f;
                lineChartConfig.fitLegend = true;
                lineChartConfig.addSeriesRenderer(depositLine);
                lineChartConfig.addSeriesRenderer(interestLine);
                lineChartConfig.addSeriesRenderer(maturityLine);
                final TextView titleTextView2 = new TextView(activity);
                titleTextView2.setBackgroundColor(backgroundColor);
                titleTextView2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                titleTextView2.setTextColor(headerColor);
                titleTextView2.setPadding(16, 16, 16, 16);
                // Same title setup as the pie; these line entries become graphs index 1.
                MoneyMath.addCenteredTitle(titleTextView2, 17, "Growth Trend", lineEntries, titleTextView2);
                TableViews.addEntries(lineEntries, lineData, lineChartConfig, graphs, lineEntries);

                return graphs;
            }
            // Builds TableRow lists for the on-screen yearly and monthly tables and returns them
            // as tables index 0 and 1.
            case 2: {
                final Ledger3[] tableModels = (Ledger3[]) params;
                final ArrayList<Object> tables = new ArrayList<Object>();
                final PORDActivity activity = this.activity;
                final Ledger3 calculationModel = tableModels[0];
                final int reportHeaderColor = activity.getResources().getColor(R.color.report_header_text_color);
                final int headerTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                final int cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                final int footerTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
                final ArrayList<Object> yearRows = new ArrayList<Object>();
                // Row 0 of the header array gives the title text at [0][0], and row 1 gives the
                // column names. The column count comes from row 1.
                final String[][] yearHeaders = TableHeaders.rdYearlyEndBalanceHeaders;
                int rowNumber = 1;
                final String[] columnHeaders = yearHeaders[1];
                final int columnCount = columnHeaders.length;
                final int headerSpan = columnHeaders.length;
                // first row holds the report title, second row the column headers
                for (int headerRow = 0; headerRow < 2; headerRow++) {
                    final TableRow row = new TableRow(activity);
                    if (headerRow == 0) {
                        final TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                        // The title cell spans every column, so it sits centered above the header
                        // row; 17 is Gravity.CENTER.
                        params1.span = headerSpan;
                        final TextView titleView = new TextView(activity);
                        titleView.setLayoutParams(params1);
                        titleView.setGravity(17);
                        titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(reportHeaderColor);
                        titleView.setPadding(16, 0, 16, 32);
                        titleView.setText(yearHeaders[headerRow][0]);
                        row.addView(titleView);
                    } else {
                        TextView headerView;
                        // headerView is created in the loop body and handed to addCell in the
                        // update step along with the column text and row. The loop advances only
                        // through addCell's return.
                        for (int column = 0; column < headerSpan; column = g1_2.addCell(headerView, yearHeaders[headerRow][column], row, headerView, column, 1)) {
                            headerView = new TextView(activity);
                            headerView.setBackgroundResource(R.drawable.custom_table_header);
                            headerView.setGravity(17);
                            headerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerView.setTextColor(headerTextColor);
                        }
                    }
                    yearRows.add(row);
                }
                final ArrayList yearWiseList = calculationModel.yearlyEstimates;
                final int yearCount = yearWiseList.size();
                int yearIndex = 0;
                while (yearIndex < yearCount) {
                    final Estimate yearEstimate = (Estimate) yearWiseList.get(yearIndex);
                    yearIndex++;
                    final ViewGroup dataRow = new TableRow(activity);
                    final int rowBackground;
                    // Rows alternate even and odd backgrounds by rowNumber, so the first data row
                    // uses the odd drawable.
                    if (rowNumber % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    } else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }
                    // Only columns 0 to 3 get text: year number, that year's deposits, that year's
                    // interest and year-end balance. Any further header column gets an empty cell,
                    // so rows stay aligned.
                    for (int column = 0; column < columnCount; column++) {
                        final TextView cell = new TextView(activity);
                        cell.setBackgroundResource(rowBackground);
                        // 5 is Gravity.RIGHT, which right-aligns the numbers.
                        cell.setGravity(5);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellTextColor);
                        if (column == 0) {
                            cell.setText(String.valueOf(rowNumber));
                        } else if (column == 1) {
                            cell.setText(CurrencyFormatter.formatAmount(yearEstimate.deposits));
                        } else if (column == 2) {
                            cell.setText(CurrencyFormatter.formatAmount(yearEstimate.interest));
                        } else if (column == 3) {
                            cell.setText(CurrencyFormatter.formatAmount(yearEstimate.balance));
                        }
                        dataRow.addView(cell);
                    }
                    yearRows.add(dataRow);
                    rowNumber++;
                }
                // The footer shows the whole-term totals from the model rather than summing the
                // rows; its balance column shows maturityAmount.
                final ViewGroup totalRow = new TableRow(activity);
                for (int column = 0; column < columnCount; column++) {
                    final TextView cell = new TextView(activity);
                    cell.setBackgroundResource(R.drawable.custom_table_footer);
                    cell.setGravity(5);
                    cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cell.setTextColor(footerTextColor);
                    if (column == 0) {
                        cell.setText("Total");
                    } else if (column == 1) {
                        cell.setText(CurrencyFormatter.formatAmount(calculationModel.totalDeposits));
                    } else if (column == 2) {
                        cell.setText(CurrencyFormatter.formatAmount(calculationModel.totalInterest));
                    } else if (column == 3) {
                        cell.setText(CurrencyFormatter.formatAmount(calculationModel.maturityAmount));
                    }
                    totalRow.addView(cell);
                }
                yearRows.add(totalRow);
                tables.add(yearRows);

                // The monthly table starts with a Monthly Report title row and an empty spacer
                // row, followed by one block per year.
                final String[][] monthHeaders = TableHeaders.rdMonthlyEndBalanceHeaders;
                final int monthColumns = monthHeaders[1].length;
                final ArrayList<Object> monthRows = new ArrayList<Object>();
                final TableRow titleRow = new TableRow(activity);
                final TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthColumns;
                final TextView titleView = new TextView(activity);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setTitleAndAdd(titleView, reportHeaderColor, "Monthly Report", titleRow, titleView);
                monthRows.add(titleRow);
                final ViewGroup spacerRow = new TableRow(activity);
                final TextView spacerView = new TextView(activity);
                spacerView.setText("");
                spacerRow.addView(spacerView);
                monthRows.add(spacerRow);
                final ArrayList monthWiseList = calculationModel.monthlyEstimates;
                final int monthTotal = monthWiseList.size();
                final int monthSize = monthWiseList.size();
                // showHeader is true for the first month and again after each year's total row, so
                // every year block opens with its own title and headers.
                boolean showHeader = true;
                int monthRowNumber = 1;
                int yearNumber = 1;
                int monthCount = 1;
                int monthIndex = 0;
                while (monthIndex < monthSize) {
                    final Bundle2 monthEstimate = (Bundle2) monthWiseList.get(monthIndex);
                    monthIndex++;
                    // every year starts with its own title and column headers
                    if (showHeader) {
                        for (int headerRow = 0; headerRow < 2; headerRow++) {
                            final TableRow row = new TableRow(activity);
                            if (headerRow == 0) {
                                final TableRow.LayoutParams yearParams = new TableRow.LayoutParams();
                                yearParams.span = monthColumns;
                                final TextView yearTitle = new TextView(activity);
                                yearTitle.setLayoutParams(yearParams);
                                yearTitle.setBackgroundResource(R.drawable.custom_table_header);
                                yearTitle.setGravity(17);
                                yearTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearTitle.setTextColor(headerTextColor);
                                // The year title combines monthHeaders[0][0] with the current
                                // yearNumber.
                                TableViews.setNumberedText(new StringBuilder(), monthHeaders[headerRow][0], yearNumber, yearTitle);
                                row.addView(yearTitle);
                            } else {
                                TextView headerView;
                                for (int column = 0; column < monthColumns; column = g1_2.addCell(headerView, monthHeaders[headerRow][column], row, headerView, column, 1)) {
                                    headerView = new TextView(activity);
                                    headerView.setBackgroundResource(R.drawable.custom_table_header);
                                    headerView.setGravity(17);
                                    headerView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    headerView.setTextColor(headerTextColor);
                                }
                            }
                            monthRows.add(row);
                        }
                        showHeader = false;
                    }
                    final ViewGroup monthRow = new TableRow(activity);
                    // The background alternation restarts each year, because monthRowNumber goes
                    // back to 1.
                    final int monthBackground = monthRowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < monthColumns; column++) {
                        final TextView cell = new TextView(activity);
                        cell.setBackgroundResource(monthBackground);
                        cell.setGravity(5);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellTextColor);
                        // Columns hold the month number, the deposit, the month's accrued interest
                        // and the balance. Interest reaches the balance only at quarter ends, so a
                        // month can show interest without the balance moving by it.
                        if (column == 0) {
                            cell.setText(String.valueOf(monthRowNumber));
                        } else if (column == 1) {
                            cell.setText(CurrencyFormatter.formatAmount(monthEstimate.deposit));
                        } else if (column == 2) {
                            cell.setText(CurrencyFormatter.formatAmount(monthEstimate.interest));
                        } else if (column == 3) {
                            cell.setText(CurrencyFormatter.formatAmount(monthEstimate.balance));
                        }
                        monthRow.addView(cell);
                    }
                    monthRows.add(monthRow);
                    // A year block closes after every 12th month or at the last month; for 60
                    // months that is months 12, 24, 36, 48 and 60. The total row uses this month's
                    // yearDeposits and yearInterest, which by then hold the whole year's sums.
                    if (monthCount % 12 == 0 || monthCount == monthTotal) {
                        final ViewGroup yearTotalRow = new TableRow(activity);
                        for (int column = 0; column < monthColumns; column++) {
                            final TextView cell = new TextView(activity);
                            cell.setBackgroundResource(R.drawable.custom_table_footer);
                            cell.setGravity(5);
                            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cell.setTextColor(footerTextColor);
                            if (column == 0) {
                                cell.setText("Total");
                            } else if (column == 1) {
                                cell.setText(CurrencyFormatter.formatAmount(monthEstimate.yearDeposits));
                            } else if (column == 2) {
                                cell.setText(CurrencyFormatter.formatAmount(monthEstimate.yearInterest));
                            } else if (column == 3) {
                                cell.setText(CurrencyFormatter.formatAmount(monthEstimate.balance));
                            }
                            yearTotalRow.addView(cell);
                        }
                        monthRows.add(yearTotalRow);
                        final ViewGroup yearSpacerRow = new TableRow(activity);
                        final TextView yearSpacerView = new TextView(activity);
                        yearSpacerView.setText("");
                        yearSpacerRow.addView(yearSpacerView);
                        monthRows.add(yearSpacerRow);
                        yearNumber++;
                        // Resetting to 0, then incrementing below, makes the next year's first row
                        // number 1.
                        monthRowNumber = 0;
                        showHeader = true;
                    }
                    monthRowNumber++;
                    monthCount++;
                }
                tables.add(monthRows);
                return tables;
            }
            // Simulates 60 monthly deposits over a fixed five years, with interest accrued monthly
            // and credited at quarter ends. It then stores totals, percentages and both schedules
            // in the passed Ledger3 and returns it.
            default: {
                final BigDecimal ZERO = BigDecimal.ZERO;
                final Ledger3[] models = (Ledger3[]) params;
                final ArrayList<Bundle2> monthlyResults = new ArrayList<Bundle2>();
                final ArrayList<Estimate> yearlyResults = new ArrayList<Estimate>();
                final Ledger3 calculationModel = models[0];
                final BigDecimal monthlyDeposit = calculationModel.monthlyDeposit;
                // growthFactor is one quarter's growth, since the exponent month / 3.0 below
                // counts elapsed quarters. A zero rate makes it exactly 1, so discountFactor
                // becomes 0 and the divide in the monthly step throws ArithmeticException.
                final BigDecimal growthFactor = BigDecimal.ONE.add(calculationModel.interestRate.divide(CommonValues.quarterlyPercentDivisor, 8, CommonValues.roundingMode));
                // With g = growthFactor and deposit P, the total after m months is P * (g^(m/3) -
                // 1) / discountFactor. After one month that reduces to P * g^(1/3).
                final BigDecimal discountFactor = BigDecimal.ONE.subtract(new BigDecimal(Math.pow(growthFactor.doubleValue(), -(1.0 / 3.0))));
                BigDecimal yearDeposits = ZERO;
                BigDecimal totalDeposits = ZERO;
                BigDecimal balance = ZERO;
                // pendingInterest holds interest accrued since the last quarter end; it is not
                // part of balance until credited.
                BigDecimal pendingInterest = ZERO;
                BigDecimal totalInterest = ZERO;
                int month = 0;
                for (int year = 1; year <= 5; ++year) {
                    // yearDeposits is put back to yearStartDeposits at the end of each year. Since
                    // it starts at ZERO, that value is always zero, so yearDeposits and
                    // yearInterest count only the current year.
                    final BigDecimal yearStartDeposits = yearDeposits;
                    BigDecimal yearInterest = yearStartDeposits;
                    for (int monthOfYear = 1; monthOfYear <= 12; ++monthOfYear) {
                        ++month;
                        yearDeposits = yearDeposits.add(monthlyDeposit);
                        totalDeposits = totalDeposits.add(monthlyDeposit);
                        balance = balance.add(monthlyDeposit);
                        // The closed-form total at this month minus all deposits and all interest
                        // accrued earlier gives the interest earned this month. Example: with a
                        // quarterly factor of 1.02 and 100 a month, month 1 gives about 100.66, so
                        // 0.66; after month 3 the formula gives about 303.99, so the quarter
                        // accrues about 3.99.
                        final BigDecimal interestIncrement = monthlyDeposit.multiply(new BigDecimal(Math.pow(growthFactor.doubleValue(), month / 3.0)).subtract(BigDecimal.ONE)).divide(discountFactor, 8, CommonValues.roundingMode).subtract(totalDeposits).subtract(totalInterest).subtract(pendingInterest);
                        pendingInterest = pendingInterest.add(interestIncrement);
                        // accrued interest is credited at the end of every quarter
                        if (monthOfYear == 3 || monthOfYear == 6 || monthOfYear == 9 || monthOfYear == 12) {
                            // Crediting adds pendingInterest to the year, running and balance
                            // totals together, then clears it so the next quarter starts from
                            // zero.
                            yearInterest = yearInterest.add(pendingInterest);
                            totalInterest = totalInterest.add(pendingInterest);
                            balance = balance.add(pendingInterest);
                            pendingInterest = ZERO;
                        }
                        // BigDecimal is immutable, so storing the running values directly keeps
                        // each monthly snapshot fixed. The stored interest is the month's accrual,
                        // while balance includes only credited interest.
                        final Bundle2 monthlyResult = new Bundle2();
                        monthlyResult.deposit = monthlyDeposit;
                        monthlyResult.interest = interestIncrement;
                        monthlyResult.yearDeposits = yearDeposits;
                        monthlyResult.yearInterest = yearInterest;
                        monthlyResult.totalDeposits = totalDeposits;
                        monthlyResult.totalInterest = totalInterest;
                        monthlyResult.balance = balance;
                        monthlyResults.add(monthlyResult);
                    }
                    // Month 12 is a quarter end, so when the year's Estimate is taken no interest
                    // is left pending.
                    final Estimate yearlyResult = new Estimate();
                    yearlyResult.deposits = yearDeposits;
                    yearlyResult.interest = yearInterest;
                    yearlyResult.totalDeposits = totalDeposits;
                    yearlyResult.totalInterest = totalInterest;
                    yearlyResult.balance = balance;
                    yearlyResults.add(yearlyResult);
                    yearDeposits = yearStartDeposits;
                }
                final RoundingMode roundingMode = CommonValues.roundingMode;
                final int scale = 8;
                // Month 60 is a quarter end, so balance equals totalDeposits plus totalInterest,
                // and the two percentages add to about 100 after rounding to 2 places. A zero
                // monthly deposit leaves balance at zero, and this divide throws
                // ArithmeticException.
                final BigDecimal depositPercentage = totalDeposits.divide(balance, scale, roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                final BigDecimal interestPercentage = totalInterest.divide(balance, scale, roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                // These writes are the state the other modes read: the totals for the results and
                // tables, the percentages for the pie, and the two lists for the tables, charts
                // and HTML.
                calculationModel.maturityAmount = balance;
                calculationModel.totalDeposits = totalDeposits;
                calculationModel.totalInterest = totalInterest;
                calculationModel.depositPercentage = depositPercentage;
                calculationModel.interestPercentage = interestPercentage;
                calculationModel.monthlyEstimates = monthlyResults;
                calculationModel.yearlyEstimates = yearlyResults;
                // The same Ledger3 is returned, so onPostExecute's default branch can store it on
                // the activity.
                return models[0];
            }
        }
    }
}
