/*
 * Runs the PLI Whole Life Assurance calculator off the UI thread. Depending on the mode fixed at
 * construction, it writes HTML report files, builds charts or builds table rows from the results.
 * A task whose mode is not 0, 1 or 2 fills a Batch with the monthly premium, the totals, two
 * percentages and the yearly and monthly rows. Its onPostExecute shows these on the activity and
 * then starts a mode 2 task and a mode 1 task on the same Batch. Modes 0, 1 and 2 read only fields
 * that the calculation wrote, so they must run after it. The activity field must be set before
 * execute, because both phases read it.
 */
package app.report3;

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
import com.rennorix.financeindia.ui.PLIWLAActivity;

import base.BaseActivity;

import app.model.Batch;
import app.model.DetailRow;
import app.model.Holding;

import app.listeners.PliWlaClickListener;

import money.MoneyMath;
import app.util.DecimalParser;

import app.finance.BenefitScheduleTable;
import app.finance.CommonValues;

import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;

import app.format.CurrencyFormatter;

import app.chart.ChartView;

import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;

import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;

import tax.StatementBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Background work of the PLI Whole Life Assurance calculator.
 */
public final class PliWlaTask extends AsyncTask<Batch, Void, Object>
{
    /**
     * Instantiates a new Task.
     */
    public PliWlaTask(int taskId) {
        // Mode 0 writes two HTML report files, 1 prepares the two charts, 2 prepares the yearly
        // and monthly table rows, and any other value runs the premium calculation. doInBackground
        // and onPostExecute switch on the same value, so the result type returned for a mode must
        // match the cast applied to it afterwards.
        this.mode = taskId;
    }

    public final int mode; // Selects which "case" block below to execute.
    /**
     * The Pli wla activity.
     */
    public PLIWLAActivity activity;

    /**
     * Returns a different type per mode: a list of file Uris for 0, a two-entry chart list for 1,
     * a two-entry table list for 2 and the updated Batch otherwise. Only params[0] is read, so
     * callers pass one Batch. For modes 0 to 2, its rows and totals must already hold the
     * calculation's output.
     */
    @SuppressWarnings("MagicNumber")
    @Override
    public final Object doInBackground(Batch... params)
    {
        Object result;
        switch (mode) {
            case 0: {
                // The activity is passed to CompatUtils.writeCacheFileAndGetUri for both report
                // files.
                PLIWLAActivity activity = this.activity;

                ///////////////////
                // Yearly report //
                ///////////////////
                ArrayList<Uri> files = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                Batch pr = params[0];
                ReportHtmlWriter.writeSurakshaHeader(sb, "YEARLY");
                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // The header loop is fixed at seven cells to match the seven data cells per row
                // below, so yearlySumPolicyHeaders needs at least seven entries.
                for (int k = 0; k < 7; k++) sb.append("<th>" + ReportHtmlWriter.yearlySumPolicyHeaders[k] + "</th>");
                sb.append("</tr>");
                // Serial number for the first column, starting at 1 for the first yearly row.
                int count = 1;
                for (Holding pos : pr.yearlyRows) { // For each yearly page-row, generate a table row below.
                    sb.append("<tr>");
                    // Values are appended in their own string form, unformatted, unlike the
                    // on-screen tables, which go through CurrencyFormatter.
                    sb.append("<td align=\"right\">" + count++ + "</td>");
                    sb.append("<td align=\"right\">" + pos.shares + "</td>");
                    sb.append("<td align=\"right\">" + pos.cost + "</td>");
                    sb.append("<td align=\"right\">" + pos.value + "</td>");
                    sb.append("<td align=\"right\">" + pos.price + "</td>");
                    sb.append("<td align=\"right\">" + pos.gain + "</td>");
                    sb.append("<td align=\"right\">" + pos.weight + "</td>");
                    sb.append("</tr>");
                }
                sb.append("</table>");
                ReportPages.appendFooter(sb);
                // A null Uri leaves that report out, so the shared list can end up with two, one
                // or no Uris.
                Uri uriYearly = CompatUtils.writeCacheFileAndGetUri(activity, "pli_wla_yearly_report.html", sb.toString());
                if (uriYearly != null) files.add(uriYearly);

                ////////////////////
                // Monthly report //
                ////////////////////
                sb = new StringBuilder();
                // Same Batch as the yearly section; this part iterates its monthlyRows list.
                Batch p = params[0];
                ReportHtmlWriter.writeSurakshaHeader(sb, "MONTHLY");
                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // Seven header cells again, so monthlySumPolicyHeaders also needs at least seven
                // entries.
                for (int k = 0; k < 7; k++) sb.append("<th>" + ReportHtmlWriter.monthlySumPolicyHeaders[k] + "</th>");
                sb.append("</tr>");
                // count is reused here to number the End of Year markers, starting again at 1.
                count = 1;
                // monthCount lets the loop recognise the last month even when it does not close a
                // full year.
                int monthCount = p.monthlyRows.size();
                // s is the month number within the current year shown in the first column; addSize
                // is the 1-based position across all months and decides where a year ends.
                int s = 1;
                int addSize = 1;
                for (DetailRow row : p.monthlyRows) { // For each monthly page-row, generate a table row below.
                    sb.append("<tr>");
                    sb.append("<td align=\"right\">" + s + "</td>");
                    sb.append("<td align=\"right\">" + row.period + "</td>");
                    sb.append("<td align=\"right\">" + row.monthPrincipal + "</td>");
                    sb.append("<td align=\"right\">" + row.pendingInterest + "</td>");
                    sb.append("<td align=\"right\">" + row.baseAmount + "</td>");
                    sb.append("<td align=\"right\">" + row.interestAccrued + "</td>");
                    sb.append("<td align=\"right\">" + row.taxAmount + "</td>");
                    sb.append("</tr>");
                    // End of every 12 months, or the last month.
                    if ((addSize % 12) == 0 || addSize == monthCount)
                    {
                        // Example: 30 monthly rows give markers after positions 12, 24 and 30,
                        // labelled years 1, 2 and 3, and the last year holds 6 months. With
                        // exactly 24 rows, position 24 meets both conditions but still adds only
                        // one marker.
                        sb.append("<tr>");
                        sb.append("<td align=\"center\" colspan=\"7\">" + "End of Year - " + count++ + "</td>");
                        sb.append("</tr>");
                        // Set to 0 so that the increment just below makes the next month 1 again.
                        s = 0;
                    }
                    s = s + 1;
                    addSize = addSize + 1;
                }
                sb.append("</table>");
                ReportPages.appendFooter(sb);
                Uri uriMonthly = CompatUtils.writeCacheFileAndGetUri(activity, "pli_wla_monthly_report.html", sb.toString());
                if (uriMonthly != null) files.add(uriMonthly);
                // onPostExecute casts this list back to ArrayList<Uri> before sharing it.
                result = files;
                break;
            }
            case 1: {
                // Only resources are read in this branch, so the activity is held as a
                // BaseActivity.
                BaseActivity activity = this.activity;
                Batch p = params[0];

                ArrayList<Object> graphs = new ArrayList<>();

                // Colors and the label size are read once and reused by both charts. The deposit
                // and interest colors give the pie slices and the first two line series the same
                // colors.
                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                int headerColor = activity.getResources().getColor(R.color.graph_header_color);
                int labelColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = activity.getResources().getColor(R.color.table_border);
                int depositColor = activity.getResources().getColor(R.color.deposit_legend);
                int interestColor = activity.getResources().getColor(R.color.interest_legend);
                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);

                // 1.) Prepare data for "percentage" chart.
                // Data format: [[label1, label2], pieData, pieConfig].
                ArrayList<Object> percentage = new ArrayList<>();
                String[] labels = {"Sum Assured", "Bonus"};
                // Both percentages come from the calculation, which leaves them at zero when the
                // maturity amount is zero.
                double data0 = p.sumAssuredPercent.doubleValue();
                double data1 = p.bonusPercent.doubleValue();
                // Example: a sumAssuredPercent of 40.00 becomes the double 40.0 and the label "Sum
                // Assured - (40.0)%". The same strings serve as pie labels and as the legend texts
                // in onPostExecute.
                labels[0] = labels[0] + " - " + "(" + data0 + ")" + "%";
                labels[1] = labels[1] + " - " + "(" + data1 + ")" + "%";
                PieChartConfig pieConfig = new PieChartConfig(); // Configuration variables.
                PieChartData pieData = new PieChartData(); // Values will be set below.
                pieData.addValue(labels[0], data0);
                pieData.addValue(labels[1], data1);
                // Slice colors are added in the same order as the values above, so the first slice
                // pairs with Sum Assured and the second with Bonus.
                int[] colors = {depositColor, interestColor};
                for (int i = 0; i < 2; i++){
                    PieSlice slice = new PieSlice();
                    slice.color = colors[i];
                    slice.exploded = false;
                    pieConfig.addSlice(slice);
                }
                pieConfig.drawLegend = true;
                pieConfig.backgroundColor = backgroundColor;
                pieConfig.drawOuterLabels = false;
                pieConfig.clockwise = true;
                pieConfig.drawBorders = true;
                pieConfig.labelColor = labelColor;
                pieConfig.labelTextSize = labelSize;
                pieConfig.startAngle = 180f;
                pieConfig.animated = false;
                // onPostExecute reads these by index 0, 1 and 2, so the order of the adds is part
                // of the contract between the two phases.
                percentage.add(labels);
                percentage.add(pieData);
                percentage.add(pieConfig);
                // graphs holds the pie entry at index 0 and the line entry at index 1.
                graphs.add(percentage);

                // 2.) Prepare data for "growth" chart.
                // Data format: [lineData, lineConfig].
                ArrayList<Object> growth = new ArrayList<>();
                ChartSeries series0 = new ChartSeries("Premium"); // Placeholder objects for each graph series. Values will be added below.
                ChartSeries series1 = new ChartSeries("Bonus");
                ChartSeries series2 = new ChartSeries("Maturity");
                // Each series starts at the origin, so every line begins from year 0.
                series0.addPoint(0.0, 0.0); // Add origin (0,0).
                series1.addPoint(0.0, 0.0); // Add origin (0,0).
                series2.addPoint(0.0, 0.0); // Add origin (0,0).
                // One more than the row count, covering the origin at x 0 plus one point per year.
                // For example, 50 yearly rows give x values 0 to 50 and a size of 51.
                int size = p.yearlyRows.size() + 1;
                int count = 1;
                for(Holding row : p.yearlyRows){ // Prepare data for each series using page data.
                    // x is the 1-based year index. The yearly row's price, gain and weight fields,
                    // parsed to double by DecimalParser, feed the Premium, Bonus and Maturity
                    // series in turn.
                    series0.addPoint(count, DecimalParser.toDouble(row.price));
                    series1.addPoint(count, DecimalParser.toDouble(row.gain));
                    series2.addPoint(count, DecimalParser.toDouble(row.weight));
                    count = count + 1;
                }
                // The series order passed here (Premium, Bonus, Maturity) lines up with the order
                // in which the styles are added to lineConfig below.
                LineChartData lineData = g1_2.lineChartData(series0, series1, series2);
                LineSeriesStyle style0 = new LineSeriesStyle(); // Individual style for each series.
                style0.color = depositColor;
                style0.strokeWidth = 2f;
                LineSeriesStyle style1 = new LineSeriesStyle();
                style1.color = interestColor;
                style1.strokeWidth = 2f;
                LineSeriesStyle style2 = new LineSeriesStyle();
                style2.color = maturityColor;
                style2.strokeWidth = 2f;
                LineChartConfig lineConfig = new LineChartConfig(); // Styling shared by all series.
                lineConfig.showGrid = true;
                lineConfig.backgroundColor = backgroundColor;
                lineConfig.plotBackgroundColor = backgroundColor;
                lineConfig.axisColor = labelColor;
                lineConfig.labelColor = labelColor;
                lineConfig.gridColor = labelColor;
                lineConfig.titleColor = labelColor;
                lineConfig.legendColors[0] = labelColor;
                lineConfig.setXRange(size, 0);
                lineConfig.showXAxis = true;
                lineConfig.showYAxis = true;
                lineConfig.setBorderColor(borderColor);
                lineConfig.showXGrid = false;
                lineConfig.showYGrid = false;
                lineConfig.showXTicks = false;
                lineConfig.showYTicks = false;
                lineConfig.titleTextSize = labelSize;
                lineConfig.labelTextSize = labelSize;
                lineConfig.legendTextSize = labelSize;
                lineConfig.labelAlign = Paint.Align.LEFT;
                lineConfig.labelOffset = -5f;
                lineConfig.prepare();
                lineConfig.minY = -1f;
                lineConfig.maxY = 1f;
                lineConfig.animated = false;
                // Styles are added in series order, so style0 colors Premium, style1 colors Bonus
                // and style2 colors Maturity.
                lineConfig.addSeries(style0);
                lineConfig.addSeries(style1);
                lineConfig.addSeries(style2);
                growth.add(lineData);
                growth.add(lineConfig);
                graphs.add(growth);
                // onPostExecute casts this back to ArrayList<Object> and reads the pie entry
                // first.
                result = graphs;
                break;
            }
            case 2: {
                BaseActivity activity = this.activity;
                Batch p = params[0];

                ArrayList<Object> tables = new ArrayList<>();

                // Define text/background colors for various table cells.
                int headerColor = activity.getResources().getColor(R.color.report_header_text_color);
                int headerTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                int cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor = activity.getResources().getColor(R.color.table_footer_text_color);

                // 1.) Prepare data for "yearly" report.
                ArrayList<TableRow> yearly = new ArrayList<>();
                // Row 0 of the headers array holds the title in its first cell and row 1 holds the
                // column titles. The column count comes from row 1.
                String[][] headers = TableHeaders.policyYearlyHeaders;
                int colCount = headers[1].length;
                int span = headers[1].length;
                // Header rows.
                for (int i = 0; i < 2; i++){
                    TableRow row = new TableRow(activity);
                    // First row as header.
                    if (i == 0) {
                        TableRow.LayoutParams p1 = new TableRow.LayoutParams();
                        // The span makes the single title cell stretch across all columns of the
                        // table.
                        p1.span = span;
                        TextView text = new TextView(activity);
                        text.setLayoutParams(p1);
                        text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        text.setTextColor(headerColor);
                        text.setPadding(16, 0, 16, 32);
                        text.setText(headers[i][0]);
                        row.addView(text);
                    } else {
                        // Second row as subheader.
                        for (int j = 0; j < span; j++) {
                            TextView text2 = new TextView(activity);
                            text2.setBackgroundResource(R.drawable.custom_table_header);
                            text2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            text2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            text2.setTextColor(headerTextColor);
                            text2.setText(headers[i][j]);
                            row.addView(text2);
                        }
                    }
                    yearly.add(row);
                }
                // Data rows.
                int count = 1;
                for (Holding pos : p.yearlyRows) {
                    TableRow row = new TableRow(activity);
                    int color;
                    if ((count % 2) == 0) {
                        color = R.drawable.custom_table_even_row; // Alternate row color.
                    } else {
                        color = R.drawable.custom_table_odd_row;
                    }
                    // Only columns 0 to 3 receive text. Any further column from the headers stays
                    // an empty cell with the row background, so every row stays as wide as the
                    // header.
                    for (int i = 0; i < colCount; i++) {
                        TextView text = new TextView(activity);
                        text.setBackgroundResource(color);
                        text.setGravity(Gravity.RIGHT);
                        text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        text.setTextColor(cellTextColor);
                        switch (i) { // Format text according to column data.
                            case 0:
                                text.setText(String.valueOf(count));
                                break;
                            case 1:
                                // Column 1 shows the row's cost, column 2 its value and column 3
                                // its weight, each formatted by CurrencyFormatter.
                                text.setText(CurrencyFormatter.formatNumber(pos.cost));
                                break;
                            case 2:
                                text.setText(CurrencyFormatter.formatNumber(pos.value));
                                break;
                            case 3:
                                text.setText(CurrencyFormatter.formatNumber(pos.weight));
                                break;
                            default:
                                break;
                        }
                        row.addView(text);
                    }
                    yearly.add(row);
                    count = count + 1;
                }
                // Footer row.
                TableRow row = new TableRow(activity);
                for (int i = 0; i < colCount; i++) {
                    TextView text = new TextView(activity);
                    text.setBackgroundResource(R.drawable.custom_table_footer);
                    text.setGravity(Gravity.RIGHT);
                    text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    text.setTextColor(footerTextColor);
                    switch (i) { // Format text according to column data.
                        case 0:
                            text.setText("Total");
                            break;
                        case 1:
                            text.setText(CurrencyFormatter.formatNumber(p.totalPremium));
                            break;
                        case 2:
                            text.setText(CurrencyFormatter.formatNumber(p.totalBonus));
                            break;
                        case 3:
                            text.setText(CurrencyFormatter.formatNumber(p.maturityAmount));
                            break;
                        default:
                            break;
                    }
                    row.addView(text);
                }
                yearly.add(row);
                tables.add(yearly);

                // 2.) Prepare data for "monthly" report.
                headers = TableHeaders.policyMonthlyHeaders;
                colCount = headers[1].length;
                ArrayList<TableRow> monthly = new ArrayList<>();
                // The monthly table opens with a spanning Monthly Report title and a blank spacer
                // row. The row variable left over from the yearly footer is reused here.
                row = new TableRow(activity);
                TableRow.LayoutParams p1 = new TableRow.LayoutParams();
                p1.span = colCount;
                TextView text = new TextView(activity);
                text.setLayoutParams(p1);
                text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                text.setTextColor(headerColor);
                text.setText("Monthly Report");
                row.addView(text);
                monthly.add(row);

                row = new TableRow(activity); // Blank row, for layout spacing.
                text = new TextView(activity);
                text.setText("");
                row.addView(text);
                monthly.add(row);

                // countAll is the number of months. count numbers the years, monCount the month
                // within the year shown in column 0, and monthIndex the 1-based position across
                // all months.
                int countAll = p.monthlyRows.size();
                // isHeader starts true so that a header block comes before the first month, and it
                // is set true again after each year footer.
                boolean isHeader = true;
                count = 1;
                int monCount = 1;
                int monthIndex = 1;
                for(DetailRow detail : p.monthlyRows) {
                    // Header rows.
                    if (isHeader) {
                        for (int i = 0; i < 2; i++) {
                            row = new TableRow(activity);
                            // First row as header.
                            if (i == 0) {
                                TableRow.LayoutParams p2 = new TableRow.LayoutParams();
                                p2.span = colCount;
                                TextView text2 = new TextView(activity);
                                text2.setLayoutParams(p2);
                                text2.setBackgroundResource(R.drawable.custom_table_header);
                                text2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                text2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                text2.setTextColor(headerTextColor);
                                // The year number is appended to the first header cell, so the
                                // second year's block reads headers[0][0] followed by 2.
                                text2.setText(headers[i][0] + count);
                                row.addView(text2);
                            } else {
                                // Second row as subheader.
                                for (int j = 0; j < colCount; j++) {
                                    TextView text3 = new TextView(activity);
                                    text3.setBackgroundResource(R.drawable.custom_table_header);
                                    text3.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                    text3.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    text3.setTextColor(headerTextColor);
                                    text3.setText(headers[i][j]);
                                    row.addView(text3);
                                }
                            }
                            monthly.add(row);
                        }
                        isHeader = false;
                    }
                    // Data rows.
                    row = new TableRow(activity);
                    int color;
                    // The stripe follows the month within the year, so each year's block starts
                    // with an odd row.
                    if ((monCount % 2) == 0) {
                        color = R.drawable.custom_table_even_row; // Alternate row color.
                    } else {
                        color = R.drawable.custom_table_odd_row;
                    }
                    for (int i = 0; i < colCount; i++) {
                        TextView text4 = new TextView(activity);
                        text4.setBackgroundResource(color);
                        text4.setGravity(Gravity.RIGHT);
                        text4.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        text4.setTextColor(cellTextColor);
                        switch (i) { // Format text according to column data.
                            case 0:
                                // Column 0 shows the month number within the year; columns 1 to 3
                                // show the month's principal, pending interest and tax amount
                                // fields.
                                text4.setText(String.valueOf(monCount));
                                break;
                            case 1:
                                text4.setText(CurrencyFormatter.formatNumber(detail.monthPrincipal));
                                break;
                            case 2:
                                text4.setText(CurrencyFormatter.formatNumber(detail.pendingInterest));
                                break;
                            case 3:
                                text4.setText(CurrencyFormatter.formatNumber(detail.taxAmount));
                                break;
                            default:
                                break;
                        }
                        row.addView(text4);
                    }
                    monthly.add(row);
                    // Year footer after every 12 months, or after the last month.
                    if ((monthIndex % 12) == 0 || monthIndex == countAll) {
                        // With 30 months, footers follow months 12, 24 and 30, giving blocks of
                        // 12, 12 and 6 rows. The footer shows the fields of the month that closes
                        // the block, not a sum over the block's rows.
                        TableRow row2 = new TableRow(activity);
                        for (int i = 0; i < colCount; i++) {
                            TextView text5 = new TextView(activity);
                            text5.setBackgroundResource(R.drawable.custom_table_footer);
                            text5.setGravity(Gravity.RIGHT);
                            text5.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            text5.setTextColor(footerTextColor);
                            switch (i) { // Format text according to column data.
                                case 0:
                                    text5.setText("Total");
                                    break;
                                case 1:
                                    text5.setText(CurrencyFormatter.formatNumber(detail.monthInterest));
                                    break;
                                case 2:
                                    text5.setText(CurrencyFormatter.formatNumber(detail.pendingFee));
                                    break;
                                case 3:
                                    text5.setText(CurrencyFormatter.formatNumber(detail.taxAmount));
                                    break;
                                default:
                                    break;
                            }
                            row2.addView(text5);
                        }
                        monthly.add(row2);

                        // Blank row separating this year's block from the next header.
                        TableRow row3 = new TableRow(activity);
                        TextView text6 = new TextView(activity);
                        text6.setText("");
                        row3.addView(text6);
                        monthly.add(row3);
                        count = count + 1;
                        // Set to 0 so that the increment below starts the next year at month 1.
                        monCount = 0;
                        isHeader = true;
                    }
                    monCount = monCount + 1;
                    monthIndex = monthIndex + 1;
                }
                // tables holds the yearly rows at index 0 and the monthly rows at index 1, the
                // order onPostExecute reads them in.
                tables.add(monthly); // Update data for "monthly" report.
                result = tables;
                break;
            }
            default: {
                // StatementBuilder serves here as a set of named accumulators.
                StatementBuilder calc = new StatementBuilder(0);
                calc.periodCount = 0;
                // Every amount starts at BigDecimal.ZERO. One instance can be shared because
                // BigDecimal is immutable and each add returns a new value.
                BigDecimal premiumRate = BigDecimal.ZERO;
                calc.amountTotal = premiumRate;
                calc.startPeriod = 0;
                calc.feeAmount = premiumRate;
                calc.baseAmount = premiumRate;
                calc.interestAccrued = premiumRate;
                calc.taxAmount = premiumRate;
                calc.statementKind = 0;
                calc.yearTotal = premiumRate;
                calc.balanceCarry = premiumRate;
                calc.monthPrincipal = premiumRate;
                calc.monthInterest = premiumRate;
                calc.pendingPrincipal = premiumRate;
                calc.pendingInterest = premiumRate;
                calc.pendingFee = premiumRate;
                // Fresh lists collect the rows added by addSummaryRow and addDetailRow; they end
                // up as Batch.yearlyRows and Batch.monthlyRows.
                calc.monthRows = new ArrayList<>();
                calc.detailRows = new ArrayList<>();
                Batch p = params[0];
                // periodCount holds the entry age, startPeriod the premium paying term and
                // amountTotal the sum assured. taxAmount starts at the sum assured and grows into
                // the maturity amount.
                calc.periodCount = p.entryAge;
                BigDecimal sumAssured = calc.amountTotal = p.sumAssured;
                calc.startPeriod = p.payingTerm;
                calc.taxAmount = sumAssured;
                // Look up the premium rate for the entry age and paying term.
                for (String[] rateRow : BenefitScheduleTable.scheduleRows) {
                    String rowAge = rateRow[0];
                    String rowTerm = rateRow[3];
                    if (rowAge.equals(String.valueOf(calc.periodCount)) && rowTerm.equals(String.valueOf(calc.startPeriod))) {
                        premiumRate = DecimalParser.parse(rateRow[2]);
                        break;
                    }
                }
                // Dividing with a scale of 8 and a rounding mode avoids the ArithmeticException
                // that BigDecimal.divide throws for a non-terminating quotient.
                RoundingMode rounding = CommonValues.roundingMode;
                // The monthly premium is the sum assured divided by threshold5000 and multiplied
                // by the looked-up rate.
                calc.feeAmount = calc.amountTotal.divide(BenefitScheduleTable.threshold5000, 8, rounding).multiply(premiumRate);
                // The yearly bonus is the sum assured divided by threshold1000 and multiplied by
                // weeklyAmount76.
                calc.pendingPrincipal = calc.amountTotal.divide(BenefitScheduleTable.threshold1000, 8, rounding).multiply(BenefitScheduleTable.weeklyAmount76);
                // statementKind holds the maturity age, 80, which is later copied to
                // Batch.maturityAge.
                calc.statementKind = 80;
                // Rows are labelled from the age after entry. Example: entry age 30 and a term of
                // 25 give premium years for ages 31 to 55 and plain years for ages 56 to 80. That
                // makes 50 summary rows and 600 detail rows.
                int age = calc.periodCount + 1;
                // Premium paying years.
                for (int year = 1; year <= calc.startPeriod; year++) {
                    for (int month = 1; month <= 12; month++) {
                        // Each month adds the premium to both monthInterest and baseAmount, so
                        // after a 25-year term both equal 300 times the monthly premium.
                        BigDecimal monthPremium = calc.monthPrincipal = calc.feeAmount;
                        calc.monthInterest = calc.monthInterest.add(monthPremium);
                        calc.baseAmount = calc.baseAmount.add(calc.feeAmount);
                        // The bonus is credited once per premium year, in month 12, so
                        // interestAccrued rises by one bonus per paying year.
                        if (month == 12) {
                            BigDecimal bonus = calc.pendingPrincipal;
                            calc.pendingInterest = bonus;
                            calc.pendingFee = bonus;
                            calc.interestAccrued = calc.interestAccrued.add(bonus);
                        }
                        // pendingInterest is zero until the first month 12 and holds the bonus
                        // from then on. So taxAmount gains nothing in months 1 to 11 of year 1,
                        // then one bonus in every later month of the term. With a term of 25, that
                        // is 289 additions on top of the sum assured.
                        calc.taxAmount = calc.taxAmount.add(calc.pendingInterest);
                        calc.addDetailRow(age);
                    }
                    calc.addSummaryRow(age);
                    age++;
                }
                // Remaining years up to age 80.
                for (; age <= 80; age++) {
                    for (int month = 1; month <= 12; month++) {
                        calc.addDetailRow(age);
                    }
                    calc.addSummaryRow(age);
                }
                // The guard skips both percentages when the maturity amount is zero, leaving them
                // at zero instead of dividing by zero. Example: a sum assured of 100000 against a
                // maturity of 250000 gives 40.00, and an accrued bonus of 150000 gives 60.00.
                if (calc.taxAmount.compareTo(BigDecimal.ZERO) != 0) {
                    calc.yearTotal = calc.amountTotal.divide(calc.taxAmount, 8, rounding)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    calc.balanceCarry = calc.interestAccrued.divide(calc.taxAmount, 8, rounding)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                }
                // The text interleaves amounts with fixed wording. Each MoneyMath.appendAmount
                // call gets the amount, the builder and the next piece of wording.
                StringBuilder sb = new StringBuilder("(1) You need to pay Premium amount ");
                MoneyMath.appendAmount(calc.feeAmount, sb, " every month for ");
                sb.append(String.valueOf(calc.startPeriod));
                sb.append(" years.\n\n(2) You will be paying a total premium amount of ");
                MoneyMath.appendAmount(calc.baseAmount, sb, " during the premium paying term of ");
                sb.append(String.valueOf(calc.startPeriod));
                sb.append(" years.\n\n(3) You will be accumulating a total Bonus amount ");
                MoneyMath.appendAmount(calc.interestAccrued, sb,
                        " during the policy term.\n\n(4) If you survive till 80 years of your age, then you will get the Maturity amount ");
                MoneyMath.appendAmount(calc.taxAmount, sb, ". This includes Sum Assured amount of ");
                MoneyMath.appendAmount(calc.amountTotal, sb, " and the total Bonus of ");
                MoneyMath.appendAmount(calc.interestAccrued, sb,
                        ". \n\n(5) If you die before 80 years of your age, then your nominees or legal heirs will receive the Sum Assured amount ");
                // The final sum assured goes through CurrencyFormatter.formatAmount, the formatter
                // the results screen also uses.
                String summary = sb.append(CurrencyFormatter.formatAmount(calc.amountTotal))
                        .append(" and any Bonus accumulated till the day of your death.").toString();
                // Results are written back into the Batch passed in. onPostExecute stores it on
                // the activity, and the later mode 1 and mode 2 tasks read it.
                p.premiumPerMonth = calc.feeAmount;
                p.totalPremium = calc.baseAmount;
                p.totalBonus = calc.interestAccrued;
                p.maturityAmount = calc.taxAmount;
                p.maturityAge = calc.statementKind;
                p.summaryText = summary;
                p.sumAssuredPercent = calc.yearTotal;
                p.bonusPercent = calc.balanceCarry;
                // monthRows becomes the yearly list and detailRows the monthly list, which modes
                // 0, 1 and 2 iterate as Holding and DetailRow.
                p.yearlyRows = calc.monthRows;
                p.monthlyRows = (ArrayList) calc.detailRows;
                // Returning the same Batch lets onPostExecute cast the result straight back to
                // Batch.
                result = params[0];
                break;
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread after doInBackground. It casts resultObj to the type that the same
     * mode returned there, then attaches the prepared content to the activity's views.
     */
    @SuppressWarnings("MissingCasesInEnumSwitch")
    @Override
    public final void onPostExecute(Object resultObj)
    {
        int mode = this.mode;
        PLIWLAActivity activity;
        AdView adView;

        switch (mode) {
            case 0: {
                ArrayList<Uri> files = (ArrayList<Uri>) resultObj;
                activity = this.activity;
                // The report Uris are passed to c5_2.shareReports together with a fixed title
                // string.
                c5_2.shareReports(activity, "PLI - Whole Life Assurance (Suraksha) Calculator Reports", files);
                break;
            }
            case 1: {
                ArrayList<Object> graphs = (ArrayList<Object>) resultObj;
                activity = this.activity;
                // 1.) Generate "percentage" chart.
                ArrayList<Object> percentage = (ArrayList<Object>) graphs.get(0);
                String[] legends = (String[]) percentage.get(0);
                PieChartData pieData = (PieChartData) percentage.get(1);
                PieChartConfig pieConfig = (PieChartConfig) percentage.get(2);
                ChartView percentageChart = i4_2.pieChartView(activity, pieData, pieConfig);
                // Set the legends and add the chart to its layout.
                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_pli_wla_graph_percentage, null);
                activity.graphContentLayout.addView(percentageView);
                TextView textLegendPercent0 = percentageView.findViewById(R.id.textLegendSumAssured);
                TextView textLegendPercent1 = percentageView.findViewById(R.id.textLegendBonus);
                textLegendPercent0.setText(legends[0]);
                textLegendPercent1.setText(legends[1]);
                LinearLayout layout = percentageView.findViewById(R.id.layoutPercentageChart);
                layout.addView(percentageChart);
                // 2.) Generate "growth" chart.
                ArrayList<Object> growth = (ArrayList<Object>) graphs.get(1);
                LineChartData lineData = (LineChartData) growth.get(0);
                LineChartConfig lineConfig = (LineChartConfig) growth.get(1);
                ChartView growthChart = i4_2.lineChartView(activity, lineData, lineConfig);
                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_pli_wla_graph_growth, null);
                // The growth view goes into infoLayout, separate from the percentage content.
                activity.infoLayout.addView(growthView);
                layout = growthView.findViewById(R.id.layoutGrowthChart);
                layout.addView(growthChart);
                // Show the percentage chart.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphContentLayout);
                // The chart chips are enabled once both charts exist.
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);
                break;
            }
            case 2: {
                ArrayList<Object> tables = (ArrayList<Object>) resultObj;
                activity = this.activity;
                // 1.) Fill the "yearly" report table.
                ArrayList<TableRow> yearly = (ArrayList<TableRow>) tables.get(0);
                // Rows were created with the activity as context in the background step. Here they
                // are attached: yearly rows to reportTable and monthly rows to graphTable.
                for (TableRow row : yearly){
                    activity.reportTable.addView(row);
                }
                // 2.) Fill the "monthly" report table.
                ArrayList<TableRow> monthly = (ArrayList<TableRow>) tables.get(1);
                for (TableRow row : monthly){
                    activity.graphTable.addView(row);
                }
                // Show the yearly report.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.reportYearChip.setChecked(true);
                // The calculate and reset buttons are enabled here, once the table rows are in
                // place.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                break;
            }
            default: {
                Batch p = (Batch) resultObj;
                activity = this.activity;
                // Keep the results on the activity.
                activity.calculator = p;
                // Instantiate layout and data for results.
                View layout1 = activity.getLayoutInflater().inflate(R.layout.layout_pli_wla_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(layout1);
                TextView textPremium1 = layout1.findViewById(R.id.textPremiumAmount);
                TextView textAmount = layout1.findViewById(R.id.textTotalPremiumPaid);
                TextView textInterest = layout1.findViewById(R.id.textBonusEarned);
                TextView textMaturity = layout1.findViewById(R.id.textMaturityBenefit);
                TextView textAge = layout1.findViewById(R.id.textMaturityAge);
                TextView textResults = layout1.findViewById(R.id.textResultsDescription);
                Button buttonEmail = layout1.findViewById(R.id.buttonEmail);
                // Reads back the fields the calculation just wrote; maturityAge is the fixed 80.
                textPremium1.setText(CurrencyFormatter.formatAmount(activity.calculator.premiumPerMonth));
                textAmount.setText(CurrencyFormatter.formatAmount(activity.calculator.totalPremium));
                textInterest.setText(CurrencyFormatter.formatAmount(activity.calculator.totalBonus));
                textMaturity.setText(CurrencyFormatter.formatAmount(activity.calculator.maturityAmount));
                textAge.setText(activity.calculator.maturityAge + " years");
                textResults.setText(activity.calculator.summaryText);
                // Configures the "email" button.
                buttonEmail.setOnClickListener(new PliWlaClickListener(activity, 2));
                adView = layout1.findViewById(R.id.adViewMediumRect);
                // Loads the banner through i4_2.loadBanner into the ad view of the results layout.
                i4_2.loadBanner(adView);
                // Generate "yearly" and "monthly" reports.
                PliWlaTask mTask = new PliWlaTask(2);
                mTask.activity = activity;
                mTask.execute(activity.calculator);
                // Generate pie- and line-charts.
                PliWlaTask pTask = new PliWlaTask(1);
                pTask.activity = activity;
                // Both follow-up tasks share activity.calculator, which holds the Batch this
                // calculation filled.
                pTask.execute(activity.calculator);
                break;
            }
        }
    }
}
