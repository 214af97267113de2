/*
 * Computes a five-year deposit schedule with interest paid each quarter, then turns it into
 * on-screen tables, charts and shareable HTML reports. Each job runs in doInBackground and its
 * result is applied to a POSCSSActivity in onPostExecute. Any mode other than 0, 1 or 2 does the
 * calculation: it fills the passed Goal with monthly Position rows, yearly Bounds rows, totals,
 * percentages and a description. Its onPostExecute then shows the results and starts a mode 2 task
 * (table rows) and a mode 1 task (charts) on the same Goal. Mode 0 writes a yearly and a monthly
 * HTML file and shares them. Every mode takes the Goal as its first parameter and reads activity,
 * which must be assigned before execute, and modes 0, 1 and 2 depend on the fields the calculation
 * run writes.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POSCSSActivity;

import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import html.HtmlBuilder;
import app.listeners.ScssClickListener;
import app.model.Bounds;
import app.model.Goal;
import app.model.Position;
import app.util.DecimalParser;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One instance does one job, chosen by mode; doInBackground and onPostExecute both switch on the
 * same field, so each result object is cast back to the type its own mode produced.
 */
public final class ScssReportTask extends AsyncTask {
    /**
     * 0 builds HTML report files, 1 builds chart data, 2 builds table rows, and any other value
     * runs the schedule calculation; it is final, so a task never changes job.
     */
    public final int mode;
    /**
     * Must be set by the caller before execute; modes 1 and 2 call getResources on it in the
     * background, and every mode dereferences it in onPostExecute.
     */
    public POSCSSActivity activity;

    public ScssReportTask(int mode) {
        this.mode = mode;
    }   

    /**
     * os[0] must be the Goal in every branch; the return is a list of Uris (mode 0), a list of two
     * [header, data, config] lists (mode 1), a list of two row lists (mode 2), or the same Goal
     * object (any other mode).
     */
    @Override
    public final Object doInBackground(Object[] os) {

        Goal goal;

        switch (this.mode) {

            case 0:
            {

                // Only files whose save returned a Uri are added, so the list can hold two, one or
                // no entries.
                final ArrayList<Uri> files = new ArrayList<>();

                goal = (Goal) os[0];

                final StringBuilder yearlyHtml = new StringBuilder();
                ReportPages.appendScssPageStart(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");

                // The loop advances only through the index returned by appendCell, called with a
                // step of 1, so the helper's return value is what ends the loop after the four
                // header cells.
                for (int i = 0; i < 4; ) {
                    i = TableViews.appendCell(new StringBuilder("<th>"), ReportPages.yearlyColumns[i], "</th>",
                            yearlyHtml, i, 1);
                }

                yearlyHtml.append("</tr>");

                // Row number shown in the first column; it is advanced by the value
                // appendLastAmountCell returns for a step of 1.
                int yearCounter = 1;

                // One table row per yearly Bounds: year number, lower (deposit for that year),
                // upper (interest paid in that year) and step (interest accumulated so far); a
                // calculation run leaves five entries.
                for (final Bounds bound : goal.contributions) {

                    // The builder returned by each helper is passed into the next call together
                    // with the next cell's opening tag, so the order of these calls fixes the
                    // column order.
                    StringBuilder cell = TableViews.appendNumberCell(yearCounter,
                            HtmlBuilder.appendAndStart(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(bound.lower, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(bound.upper, cell, "</td>", yearlyHtml, "<td align=\"right\">");
                    yearCounter = TableViews.appendLastAmountCell(bound.step, cell, "</td>", yearlyHtml, "</tr>",
                            yearCounter, 1);

                }

                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);

                // Saved under a fixed file name; a null result means the file is left out of the
                // shared list rather than failing the whole task.
                final Uri yearlyFile = CompatUtils.saveHtmlReport(activity, "scss_yearly_report.html",
                        yearlyHtml.toString());

                if (yearlyFile != null) {
                    files.add(yearlyFile);
                }

                final StringBuilder monthlyHtml = new StringBuilder();
                ReportPages.appendScssPageStart(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");

                for (int i = 0; i < 4; ) {
                    i = TableViews.appendCell(new StringBuilder("<th>"), ReportPages.monthlyColumns[i], "</th>",
                            monthlyHtml, i, 1);
                }

                monthlyHtml.append("</tr>");

                // Monthly rows; a calculation run leaves 60 of them, twelve per year.
                final ArrayList<Position> positions = goal.milestones;

                // Needed so a list that does not end on a multiple of twelve still gets a closing
                // year row after its last month.
                final int rows = positions.size();

                // monthCounter restarts within each year, year numbers the "End of Year" rows, and
                // index counts all rows from 1 and is compared with rows.
                int monthCounter = 1;
                int year = 1;
                int index = 1;

                for (final Position position : positions) {

                    monthlyHtml.append("<tr>");
                    monthlyHtml.append("<td align=\"right\">" + monthCounter + "</td>");

                    StringBuilder cell = TableViews.appendAmountCell(position.open,
                            new StringBuilder("<td align=\"right\">"), "</td>", monthlyHtml, "<td align=\"right\">");
                    // The last cell of each row is written by the helper inside the if condition
                    // below; it stands to the left of ||, so it runs for every row, including the
                    // row where index equals rows.
                    cell = TableViews.appendAmountCell(position.close, cell, "</td>", monthlyHtml,
                            "<td align=\"right\">");

                    // a year ends every 12 months and after the last month
                    if (TableViews.appendLastAmountCellRemainder(position.size, cell, "</td>", monthlyHtml, "</tr>",
                            index, 12) == 0 || index == rows) {

                        // Example: with 60 rows this fires at index 12, 24, 36, 48 and 60, writing
                        // years 1 to 5; with 14 rows it fires at 12 and again at 14, so a short
                        // second year still gets its row.
                        TableViews.appendSpanRow(monthlyHtml, "<tr>",
                                "<td align=\"center\" colspan=\"4\">End of Year - ", year, "</td>");
                        monthlyHtml.append("</tr>");

                        year++;
                        // Set to 0 because the increment below runs in the same pass, so the next
                        // row is numbered 1.
                        monthCounter = 0;

                    }

                    monthCounter++;
                    index++;

                }

                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);

                final Uri monthlyFile = CompatUtils.saveHtmlReport(activity, "scss_monthly_report.html",
                        monthlyHtml.toString());

                if (monthlyFile != null) {
                    files.add(monthlyFile);
                }

                return files;

            }

            case 1:
            {
                // Outer list in fixed order: index 0 is the pie chart group, index 1 the line
                // chart group, and onPostExecute reads them by those positions.
                final ArrayList<Object> values = new ArrayList<>();

                goal = (Goal) os[0];
                final int background = activity.getResources().getColor(R.color.graph_background_color);
                final int header = activity.getResources().getColor(R.color.graph_header_color);
                final int label = activity.getResources().getColor(R.color.graph_label_color);
                final float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                final int axis = activity.getResources().getColor(R.color.table_border);

                // Index 0 colors the deposit share and index 1 the interest share, both in the pie
                // slices and in the first two line series.
                final int colors[] = {
                        activity.getResources().getColor(R.color.deposit_legend),
                        activity.getResources().getColor(R.color.interest_legend)
                };

                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);


                final ArrayList<Object> values1 = new ArrayList<>();

                final String legends[] = {"Deposit", "Interest"};

                // After a calculation run, goal.interest holds the deposit's share of the maturity
                // amount and goal.minimum the interest's share, both in percent with two decimals,
                // so the two slices add up to about 100.
                final double interest = goal.interest.doubleValue();
                final double minimum = goal.minimum.doubleValue();

                // Example: shares of 71.43 and 28.57 give the legends "Deposit - 71.43%" and
                // "Interest - 28.57%".
                legends[0] += " - " + interest + "%";
                legends[1] += " - " + minimum + "%";

                final PieChartConfig piechartCfg = new PieChartConfig();

                final PieChartData piechartData = new PieChartData();

                {

                    // Values are added in legend order, and the loop below adds one PieSlice style
                    // per legend in that same order, so colors[x] belongs to the x-th value.
                    piechartData.add(legends[0], interest);
                    piechartData.add(legends[1], minimum);

                    for (int x = 0; x < legends.length; x++) {

                        final PieSlice slice = new PieSlice();
                        slice.color = colors[x];
                        slice.displayValues = false;
                        piechartCfg.addSeriesStyle(slice);

                    }

                    piechartCfg.applyBackgroundColor = true;
                    piechartCfg.backgroundColor = background;

                    piechartCfg.zoomEnabled = false;
                    piechartCfg.showLabels = true;
                    piechartCfg.showLegend = true;

                    piechartCfg.labelsColor = label;
                    piechartCfg.labelsTextSize = labelSize;

                    piechartCfg.legendTextSize = labelSize;
                    piechartCfg.startAngle = 180;
                    piechartCfg.fitLegend = true;

                }


                // Header shown above the pie chart; it is built here but attached to a layout only
                // in onPostExecute.
                final TextView dv = new TextView(activity);
                dv.setBackgroundColor(background);
                dv.setGravity(Gravity.CENTER);
                dv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                dv.setTextColor(header);
                dv.setPadding(16, 16, 16, 16);
                dv.setText("Returns Percentage");

                // Order inside the group is header, data, config; onPostExecute casts get(0),
                // get(1) and get(2) to exactly these types.
                values1.add(dv);
                values1.add(piechartData);
                values1.add(piechartCfg);

                values.add(values1);

                final ArrayList<Object> values2 = new ArrayList<>();

                final ChartSeries s1 = new ChartSeries("Deposit");
                final ChartSeries s2 = new ChartSeries("Interest");

                final ChartSeries s3 = new ChartSeries("Total");

                // Every series starts at the point (0, 0) so the lines rise from the origin before
                // year 1.
                s1.add(0.0, 0.0);
                s2.add(0.0, 0.0);
                s3.add(0.0, 0.0);

                final int rows = goal.contributions.size();

                final ArrayList<Bounds> goalContributions = goal.contributions;

                int counter = 1;

                // x is the year number; Deposit is goal.target for every year, Interest is the
                // accumulated interest (step) and Total is the maturity so far (tolerance).
                // Example: deposit 10000 with 200 per quarter gives year 1 points 10000, 800 and
                // 10800.
                for (final Bounds bounds : goalContributions) {

                    final double depositAmount = DecimalParser.toDouble(goal.target);
                    final double interestOnDeposit = DecimalParser.toDouble(bounds.step);
                    final double compoundInterest = DecimalParser.toDouble(bounds.tolerance);

                    s1.add(counter, depositAmount);
                    s2.add(counter, interestOnDeposit);
                    s3.add(counter, compoundInterest);

                    counter++;

                }

                // The three series are passed in the order Deposit, Interest, Total, which is the
                // order the styles ss1, ss2 and ss3 are added below.
                final LineChartData linechartData = g1_2.lineChartData(s1, s2, s3);

                final LineSeriesStyle ss1 = new LineSeriesStyle();
                ss1.color = colors[0];
                ss1.lineWidth = 2;

                final LineSeriesStyle ss2 = new LineSeriesStyle();
                ss2.color = colors[1];
                ss2.lineWidth = 2;

                final LineSeriesStyle ss3 = new LineSeriesStyle();
                ss3.color = maturityColor;
                ss3.lineWidth = 2;

                final LineChartConfig lineChartCfg = new LineChartConfig();

                {

                    lineChartCfg.applyBackgroundColor = true;
                    lineChartCfg.backgroundColor = background;
                    lineChartCfg.marginsColor = background;

                    lineChartCfg.axesColor = label;
                    lineChartCfg.xLabelsColor = label;
                    lineChartCfg.labelsColor = label;
                    lineChartCfg.yTitleColor = label;
                    lineChartCfg.yLabelsColors[0] = label;
                    // One label for the origin plus one per year, so five yearly rows give six x
                    // labels.
                    lineChartCfg.setXLabels(rows + 1, 0);
                    lineChartCfg.showGridX = true;
                    lineChartCfg.showGridY = true;
                    lineChartCfg.setGridColor(axis);
                    lineChartCfg.panEnabledX = false;
                    lineChartCfg.panEnabledY = false;
                    lineChartCfg.zoomEnabledX = false;
                    lineChartCfg.zoomEnabledY = false;

                    lineChartCfg.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                    lineChartCfg.chartTitleTextSize = labelSize;
                    lineChartCfg.axisTitleTextSize = labelSize;
                    lineChartCfg.labelsTextSize = labelSize;
                    lineChartCfg.legendTextSize = labelSize;
                    lineChartCfg.yLabelsAlign = Paint.Align.LEFT;

                    lineChartCfg.yLabelsPadding = -5.0f;
                    lineChartCfg.applyLabelPadding();

                    lineChartCfg.yLabelsVerticalPadding = -1.0f;
                    lineChartCfg.xLabelsPadding = 1.0f;

                    lineChartCfg.fitLegend = true;

                    // Styles are added in the same order as the series so each line gets its
                    // intended color.
                    lineChartCfg.addSeriesStyle(ss1);
                    lineChartCfg.addSeriesStyle(ss2);
                    lineChartCfg.addSeriesStyle(ss3);

                }

                final TextView dv1 = new TextView(activity);
                dv1.setBackgroundColor(background);
                dv1.setGravity(Gravity.CENTER);
                dv1.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                dv1.setTextColor(header);
                dv1.setPadding(16, 16, 16, 16);
                dv1.setText("Growth Trend");

                values2.add(dv1);
                values2.add(linechartData);
                values2.add(lineChartCfg);

                values.add(values2);

                return values;

            }

            case 2:
            {

                // Two lists of TableRows: index 0 for the yearly table and index 1 for the monthly
                // table, read in that order by onPostExecute.
                final ArrayList<Object> values = new ArrayList<>();

                goal = (Goal) os[0];
                final int reportHeader = activity.getResources().getColor(R.color.report_header_text_color);
                final int tableHeader = activity.getResources().getColor(R.color.table_header_text_color);
                final int cellDefault = activity.getResources().getColor(R.color.table_cell_text_color);
                final int footerDefault = activity.getResources().getColor(R.color.table_footer_text_color);

                final ArrayList<Object> values1 = new ArrayList<>();

                {

                    // Column positions used as case labels below; column 0 always holds the year
                    // number.
                    final int depositAmount = 1;
                    final int interestOnDeposit = 2;
                    final int interestEarned = 3; // Total Interest Earned

                    // Row 0 supplies the title in its first entry and row 1 the column headings;
                    // the column count is taken from row 1, so every data and footer row gets that
                    // many cells.
                    final String[][] headers = ReportBuilder.yearlyHeaders;

                    final String[] row1 = headers[1];

                    final int cols = row1.length;

                    // a title row followed by the column header row
                    for (int i = 0; i < 2; i++) {

                        final TableRow t = new TableRow(activity);

                        if (i == 0) {

                            final TableRow.LayoutParams tlp = new TableRow.LayoutParams();
                            // Spanning all columns lets the single title cell stretch across the
                            // whole table.
                            tlp.span = cols;
                            final TextView tv = new TextView(activity);
                            tv.setLayoutParams(tlp);
                            tv.setGravity(Gravity.CENTER);
                            tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                            tv.setTextColor(reportHeader);
                            tv.setPadding(16, 0, 16, 32);
                            tv.setText(headers[i][0]);

                            t.addView(tv);

                        }

                        else {

                            for (int j = 0; j < cols; j++) {

                                final TextView tv = new TextView(activity);
                                tv.setBackgroundResource(R.drawable.custom_table_header);
                                tv.setGravity(Gravity.CENTER);
                                tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tv.setTextColor(tableHeader);
                                tv.setText(headers[i][j]);
                                t.addView(tv);

                            }

                        }

                        values1.add(t);

                    }

                    int yearCounter = 1;

                    final ArrayList<Bounds> goalContributions = goal.contributions;

                    for (final Bounds bound : goalContributions) {

                        final TableRow t = new TableRow(activity);

                        // Year 1 gets the odd-row background and year 2 the even one, alternating
                        // down the table.
                        final int background = (yearCounter % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                        // The switch has no default, so any column beyond index 3 gets an empty
                        // cell with the row's styling.
                        for (int i = 0; i < cols; i++) {

                            final TextView tv = new TextView(activity);
                            tv.setBackgroundResource(background);
                            tv.setGravity(Gravity.RIGHT);
                            tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                            tv.setTextColor(cellDefault);

                            switch (i) {

                                case 0:
                                {
                                    tv.setText(String.valueOf(yearCounter));
                                    break;
                                }

                                case depositAmount:
                                {
                                    tv.setText(CurrencyFormatter.formatAmount(bound.lower));
                                    break;
                                }

                                case interestOnDeposit:
                                {
                                    tv.setText(CurrencyFormatter.formatAmount(bound.upper));
                                    break;
                                }

                                case interestEarned:
                                {
                                    tv.setText(CurrencyFormatter.formatAmount(bound.step));
                                    break;
                                }

                            }

                            t.addView(tv);

                        }

                        values1.add(t);

                        ++yearCounter;

                    }

                    final TableRow tr = new TableRow(activity);

                    for (int i = 0; i < cols; i++) {

                        final TextView tv = new TextView(activity);
                        tv.setBackgroundResource(R.drawable.custom_table_footer);
                        tv.setGravity(Gravity.RIGHT);
                        tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(footerDefault);
                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                // goal.target is the deposit; goal.monthly is the total interest,
                                // which equals both the sum of the per-year interest column and
                                // the last value of the accumulated interest column, so it fills
                                // both columns 2 and 3.
                                tv.setText(CurrencyFormatter.formatAmount(goal.target));
                                break;
                            case 2:
                                tv.setText(CurrencyFormatter.formatAmount(goal.monthly));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(goal.monthly));
                                break;
                        }

                        tr.addView(tv);

                    }

                    values1.add(tr);


                }

                values.add(values1);

                {

                    final int monthlyInstallment = 1;
                    final int totalPrincipal = 2;
                    final int outstandingPrincipal = 3;

                    final String[][] headers = ReportBuilder.monthlyHeaders;

                    final String[] row1 = headers[1];

                    final int cols = row1.length;

                    // Compared with the running row count to close a year that ends before twelve
                    // months.
                    final int rows = goal.milestones.size();

                    final ArrayList<Object> values2 = new ArrayList<>();

                    final TableRow t11 = new TableRow(activity);

                    final TableRow.LayoutParams tlp1 = new TableRow.LayoutParams();
                    tlp1.span = cols;
                    final TextView tv1 = new TextView(activity);
                    tv1.setLayoutParams(tlp1);
                    tv1.setGravity(Gravity.CENTER);
                    tv1.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                    tv1.setTextColor(reportHeader);
                    tv1.setText("Monthly Report");

                    t11.addView(tv1);

                    values2.add(t11);

                    // Blank row that separates the title from the first year's header.
                    final TableRow tr0 = new TableRow(activity);

                    final TextView tv = new TextView(activity);
                    tv.setText("");

                    tr0.addView(tv);

                    values2.add(tr0);

                    // 0 while the header rows of the current year still have to be added
                    int headerShown = 0;

                    // count1 is the month within the current year (shown and used for row
                    // shading), count0 counts all rows from 1, and count2 is the year number
                    // appended to each year's heading.
                    int count1 = 1;

                    int count0 = 1, count2 = 1;

                    final ArrayList<Position> position = goal.milestones;

                    for (final Position positions : position) {

                        // A year heading and a column header row are added before the first month
                        // of every year.
                        if (headerShown == 0) {

                            for (int i = 0; i < 2; i++) {

                                final TableRow t = new TableRow(activity);

                                if (i == 0) {

                                    final TableRow.LayoutParams tlp = new TableRow.LayoutParams();
                                    tlp.span = cols;
                                    final TextView tv2 = new TextView(activity);
                                    tv2.setLayoutParams(tlp);
                                    tv2.setBackgroundResource(R.drawable.custom_table_header);
                                    tv2.setGravity(Gravity.CENTER);
                                    tv2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    tv2.setTextColor(tableHeader);
                                    // The year number is appended to headers[0][0], so each year's
                                    // heading ends in 1, 2 and so on.
                                    tv2.setText(headers[i][0] + count2);

                                    t.addView(tv2);

                                }

                                else {

                                    for (int j = 0; j < cols; j++) {

                                        final TextView tv2 = new TextView(activity);
                                        tv2.setBackgroundResource(R.drawable.custom_table_header);
                                        tv2.setGravity(Gravity.CENTER);
                                        tv2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                        tv2.setTextColor(tableHeader);
                                        tv2.setText(headers[i][j]);

                                        t.addView(tv2);

                                    }

                                }

                                values2.add(t);

                            }

                            headerShown = 1;

                        }

                        final TableRow t1 = new TableRow(activity);

                        // Because count1 restarts at 1 each year, the first month of every year
                        // uses the odd-row background.
                        final int background = (count1 % 2 == 0) ? R.drawable.custom_table_even_row
                                : R.drawable.custom_table_odd_row;

                        for (int j1 = 0; j1 < cols; j1++) {

                            final TextView cell = new TextView(activity);
                            cell.setBackgroundResource(background);
                            cell.setGravity(Gravity.RIGHT);
                            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                            cell.setTextColor(cellDefault);

                            switch (j1) {

                                case 0:
                                {
                                    cell.setText(String.valueOf(count1));
                                    break;
                                }

                                case monthlyInstallment:
                                {
                                    cell.setText(CurrencyFormatter.formatAmount(positions.open));
                                    break;
                                }

                                case totalPrincipal:
                                {
                                    cell.setText(CurrencyFormatter.formatAmount(positions.close));
                                    break;
                                }

                                case outstandingPrincipal:
                                {
                                    cell.setText(CurrencyFormatter.formatAmount(positions.size));
                                    break;
                                }

                            }

                            t1.addView(cell);

                        }

                        values2.add(t1);

                        // Example: with 60 rows the footer appears after rows 12, 24, 36, 48 and
                        // 60; the count0 == rows test also closes a shorter final year.
                        if (count0 % 12 == 0 || count0 == rows) {

                            final TableRow tr = new TableRow(activity);

                            for (int k = 0; k < cols; k++) {

                                final TextView tv2 = new TextView(activity);
                                tv2.setBackgroundResource(R.drawable.custom_table_footer);
                                tv2.setGravity(Gravity.RIGHT);
                                tv2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tv2.setTextColor(footerDefault);

                                switch (k) {

                                    case 0:
                                        tv2.setText("Total");
                                        break;

                                    case 1:
                                        // The footer copies the year's last Position: stop is that
                                        // year's deposit (the full amount in year 1, zero later),
                                        // target the interest paid during the year and size the
                                        // interest accumulated. Example at 200 per quarter: year 1
                                        // shows amount, 800, 800 and year 2 shows 0, 800, 1600.
                                        tv2.setText(CurrencyFormatter.formatAmount(positions.stop));
                                        break;

                                    case 2:
                                        tv2.setText(CurrencyFormatter.formatAmount(positions.target));
                                        break;

                                    case 3:
                                        tv2.setText(CurrencyFormatter.formatAmount(positions.size));
                                        break;

                                }

                                tr.addView(tv2);

                            }

                            values2.add(tr);

                            final TableRow tr0_1 = new TableRow(activity);

                            final TextView tv3 = new TextView(activity);
                            tv3.setText("");

                            tr0_1.addView(tv3);

                            values2.add(tr0_1);

                            count2++;

                            // Resetting to 0 makes the next position start a new year with its own
                            // heading, and count1 set to 0 becomes 1 after the increment below.
                            headerShown = 0;

                            count1 = 0;

                        }

                        count0++;

                        count1++;

                    }
                    values.add(values2);
                }

                return values;

            }

            default:
            {

                // Filled with 60 monthly Positions and 5 yearly Bounds, which replace the Goal's
                // lists at the end.
                final ArrayList<Position> positions = new ArrayList<>();
                final ArrayList<Bounds> bounds = new ArrayList<>();

                goal = (Goal) os[0];

                // goal.target is the deposited amount and goal.saved the rate used for the
                // quarterly interest.
                final BigDecimal amount = goal.target;
                final BigDecimal interestRate = goal.saved;

                // Computed once from the original amount and kept at scale 8, so every quarter
                // pays the same sum and interest is never compounded; the divisor and rounding
                // mode come from CommonValues.
                final BigDecimal quarterlyInterest = amount
                        .multiply(interestRate).divide(CommonValues.quarterlyPercentDivisor,
                                8, CommonValues.roundingMode);

                BigDecimal totalInterest = BigDecimal.ZERO;
                BigDecimal maturity = amount;

                // the deposit is shown only in the first month and the first year
                BigDecimal opening = amount;
                BigDecimal deposit = amount;

                // Five years of twelve months each yield exactly 60 Positions and 5 Bounds.
                for (int year = 1; year <= 5; year++) {

                    BigDecimal yearlyInterest = BigDecimal.ZERO;

                    for (int month = 1; month <= 12; month++) {

                        // Stays zero except in the four payout months, so a Position's close is
                        // either zero or the full quarterly amount.
                        BigDecimal quarterlyInterestEarned = BigDecimal.ZERO;

                        // interest is paid at the end of every quarter
                        if (month == 3 || month == 6 || month == 9 || month == 12) {

                            // Example: 200 per quarter makes yearlyInterest 800 after month 12,
                            // totalInterest 4000 after year 5, and maturity the amount plus 4000.
                            yearlyInterest = yearlyInterest.add(quarterlyInterest);
                            totalInterest = totalInterest.add(quarterlyInterest);
                            maturity = maturity.add(quarterlyInterest);
                            quarterlyInterestEarned = quarterlyInterest;

                        }

                        // open holds the deposit in month 1 only, close the interest paid that
                        // month, stop the deposit during year 1, target the interest so far this
                        // year and size the interest so far overall.
                        final Position position = new Position();

                        position.open = opening;
                        position.close = quarterlyInterestEarned;
                        position.stop = deposit;
                        position.target = yearlyInterest;
                        position.size = totalInterest;
                        positions.add(position);

                        // Cleared after the first month so only month 1 shows the opening amount.
                        opening = BigDecimal.ZERO;

                    }

                    // lower is the deposit (first year only), upper that year's interest, step the
                    // accumulated interest and tolerance the maturity amount so far.
                    final Bounds bound = new Bounds();

                    bound.lower = deposit;
                    bound.upper = yearlyInterest;
                    bound.step = totalInterest;
                    bound.tolerance = maturity;

                    bounds.add(bound);

                    deposit = BigDecimal.ZERO;

                }

                // Shares of the maturity amount in percent, rounded to two places. Example: 10000
                // deposited and 4000 interest give maturity 14000, so about 71.43 and 28.57; if
                // the deposit and rate are both zero, maturity is zero and BigDecimal.divide
                // throws ArithmeticException.
                final BigDecimal returns = amount.divide(maturity, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                final BigDecimal interest = totalInterest.divide(maturity, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);

                final String description = "" + "(1) You will receive interest " + CurrencyFormatter.formatCurrency(quarterlyInterest) + " every quarter" + "\n\n" + "(2) At the end of the term, you will get your deposit amount " + CurrencyFormatter.formatCurrency(amount) + " back";

                // The passed Goal is overwritten in place; remaining, monthly, progress, name,
                // interest, minimum, milestones and contributions are what the results view and
                // modes 0, 1 and 2 read afterwards.
                goal.remaining = quarterlyInterest;
                goal.monthly = totalInterest;
                goal.progress = maturity;
                goal.name = description;
                goal.interest = returns;
                goal.minimum = interest;
                goal.milestones = positions;
                goal.contributions = bounds;

                // The same object that came in is returned, now holding the results.
                return os[0];

            }

        }

    }

    /**
     * Runs on the main thread after doInBackground, so all view changes happen here; the cast in
     * each case must match what the same mode returned.
     */
    @Override
    public final void onPostExecute(Object values) {

        switch (mode) {

            case 0:
            {

                // May be empty when neither file could be saved.
                final ArrayList<Uri> files = (ArrayList<Uri>) values;

                // The Uris collected in the background, possibly fewer than two, are handed on
                // with the title shown.
                c5_2.shareReports(activity, "SCSS Calculator Reports", files);

                break;
            }

            case 1:
            {

                final ArrayList<Object> values1 = (ArrayList<Object>) values;

                final POSCSSActivity activity = this.activity;

                {

                    // Index 0 is the pie group; its entries are cast in the header, data, config
                    // order they were added.
                    final ArrayList<Object> piechart = (ArrayList<Object>) values1.get(0);

                    final TextView dv = (TextView) piechart.get(0);
                    final PieChartData piechartData = (PieChartData) piechart.get(1);
                    final PieChartConfig piechartCfg = (PieChartConfig) piechart.get(2);

                    final ChartView piechartView = i4_2.pieChartView(
                            this.activity, piechartData, piechartCfg);

                    // The header is added before the chart so it appears above it.
                    activity.percentageGraphLayout.addView(dv);
                    activity.percentageGraphLayout.addView(piechartView);

                }

                {

                    // Index 1 is the line chart group, built in the same header, data, config
                    // order.
                    final ArrayList<Object> linechart = (ArrayList<Object>) values1.get(1);

                    final TextView dv1 = (TextView) linechart.get(0);
                    final LineChartData linechartData = (LineChartData) linechart.get(1);
                    final LineChartConfig linechartCfg = (LineChartConfig) linechart.get(2);

                    final ChartView linechartView = i4_2.lineChartView(
                            this.activity, linechartData, linechartCfg);

                    activity.growthGraphLayout.addView(dv1);
                    activity.growthGraphLayout.addView(linechartView);

                }

                // Only the percentage layout is attached here; the growth layout is filled but
                // left unattached.
                activity.graphLayout.addView(activity.percentageGraphLayout);

                // The chart toggles are enabled only once both charts exist.
                activity.percentageRadioButton.setEnabled(true);
                activity.growthRadioButton.setEnabled(true);

                break;
            }

            case 2:
            {

                final ArrayList<Object> values1 = (ArrayList<Object>) values;

                final POSCSSActivity activity = this.activity;

                {

                    // Yearly rows are appended in the order they were built: title, headings, one
                    // row per year, then the totals row.
                    final ArrayList<Object> values2 = (ArrayList<Object>) values1.get(0);

                    for (final Object value : values2) {

                        final TableRow t = (TableRow) value;

                        activity.yearTable.addView(t);

                    }

                }

                {

                    final ArrayList<Object> values2 = (ArrayList<Object>) values1.get(1);

                    for (final Object value : values2) {

                        final TableRow t = (TableRow) value;

                        activity.monthTable.addView(t);

                    }

                }

                // Clearing first matters because addView throws IllegalStateException for a child
                // that already has a parent; if yearTable is already inside reportLayout, this
                // detaches it so it can be added again.
                activity.reportLayout.removeAllViews();

                activity.reportLayout.addView(activity.yearTable);

                // Selects the yearly option to match the table that was just shown, and the
                // controls are enabled only after the tables are in place.
                activity.yearRadioButton.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearRadioButton.setEnabled(true);
                activity.monthRadioButton.setEnabled(true);

                break;
            }

            default:

                // The Goal mutated by the calculation run in doInBackground.
                final Goal goal = (Goal) values;

                final POSCSSActivity activity = this.activity;

                // Stored on the activity so the follow-up tasks below and the displayed values all
                // read the same calculated Goal.
                activity.calculator = goal;

                // Inflated with resultsLayout as parent for layout parameters but not attached,
                // then added explicitly on the next line.
                final View v = activity.getLayoutInflater().inflate(R.layout.layout_po_scss_results, activity.resultsLayout,
                        false);

                activity.resultsLayout.addView(v);

                final TextView quarterlyInterestText = (TextView) v.findViewById(R.id.textQuarterlyInterest);
                final TextView totalInterestText = (TextView) v.findViewById(R.id.textTotalInterest);
                final TextView totalAmountText = (TextView) v.findViewById(R.id.textTotalAmount);
                final TextView descriptionText = (TextView) v.findViewById(R.id.textResultsDescription);

                Button emailBtn = (Button) v.findViewById(R.id.buttonEmail);

                // remaining is the quarterly interest, monthly the total interest, progress the
                // maturity amount and name the description text.
                quarterlyInterestText.setText(CurrencyFormatter.formatCurrency(this.activity.calculator.remaining));
                totalInterestText.setText(CurrencyFormatter.formatCurrency(this.activity.calculator.monthly));
                totalAmountText.setText(CurrencyFormatter.formatCurrency(this.activity.calculator.progress));
                descriptionText.setText(this.activity.calculator.name);
                // The listener receives the activity and the number 2.
                emailBtn.setOnClickListener(new ScssClickListener(activity, 2));

                final AdView adMediumRect = (AdView) v.findViewById(R.id.adViewMediumRect);
                i4_2.loadBanner(adMediumRect);

                // A separate task is created for each mode because an AsyncTask instance can be
                // executed only once.
                ScssReportTask reportTask = new ScssReportTask(2);
                reportTask.activity = activity;
                // The follow-up tasks read activity.calculator, so it must be assigned above before
                // they start. Under AsyncTask's default serial executor, the table task (mode 2)
                // runs before the chart task (mode 1).
                reportTask.execute(new Goal[]{this.activity.calculator});

                reportTask = new ScssReportTask(1);
                reportTask.activity = activity;
                reportTask.execute(new Goal[]{this.activity.calculator});

                break;
        }

    }

}
