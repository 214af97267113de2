/*
 * Runs one of four jobs for the whole life assurance screen, chosen by the mode given to the
 * constructor. Any mode other than 0, 1 or 2 computes the premium, bonus and maturity figures and
 * the yearly and monthly schedules into the passed Statement. Mode 2 builds table rows for both
 * schedules, mode 1 builds pie and line chart data, and mode 0 writes both schedules as HTML files
 * and shares them. doInBackground and onPostExecute switch on the same mode, so each result built
 * in the background has the shape that the matching UI branch casts and reads. The calculation
 * branch's onPostExecute stores the filled Statement on the activity and then starts a mode 2 and
 * a mode 1 task on it.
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
import com.rennorix.financeindia.ui.RPLIWLAActivity;

import app.model.Statement;
import app.model.AltDetailRow;
import app.model.Amortization;

import app.listeners.RpliwlaClickListener;

import app.report.ReportPages;
import app.report2.TableViews;
import app.report2.ReportBuilder;
import app.report.file.CompatUtils;
import app.finance.AgeFactorTable;
import app.finance.CommonValues;
import tax.StatementBuilder;

import app.format.CurrencyFormatter;
import money.MoneyMath;
import app.util.DecimalParser;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class RpliWlaReportTask extends AsyncTask {
    /**
     * Gives access to resources, layouts and target views. Both doInBackground and onPostExecute
     * read it without a null check, so it has to be assigned before execute is called.
     */
    public RPLIWLAActivity activity;

    /**
     * Selects the job. Because it is final and set at construction, the background and UI halves
     * of one task always take matching branches.
     */
    public final int mode;

    /**
     * Only the mode is taken here; the activity is assigned separately through the public field.
     */
    public RpliWlaReportTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] arr) {
        // Every branch takes its Statement from element 0 of the argument array. It returns a list
        // of file URIs, a list of two chart lists, a list of two row lists, or the Statement
        // itself, as the same branch of onPostExecute expects.
        switch (mode) {
            case 0: {
                Statement[] data = (Statement[]) arr;

                // Collects one URI per report file that was written. Files whose URI comes back
                // null are left out, so the shared list can hold zero, one or two entries.
                ArrayList<Uri> reportUris = new ArrayList<>();

                RPLIWLAActivity activity = this.activity;

                String fileName;
                Uri uri;

                fileName = "rpli_wla_yearly_report.html";

                // Yearly Report
                StringBuilder reportResult = new StringBuilder();
                Statement calculatorYearly = data[0];

                // The page start and the footer from ReportPages wrap the table, so all table
                // markup must be appended between these two calls.
                ReportPages.appendSurakshaPageStart(reportResult, "YEARLY");

                reportResult.append("<table border=\"1\" align=\"center\">");

                reportResult.append("<tr>");
                // Exactly seven header cells are read, matching the seven cells written for each
                // data row below. The header array therefore needs at least seven entries.
                for (int index = 0; index < 7; index++) {
                    reportResult.append("<th>").append(ReportPages.yearlyPremiumThirdMaturityHeaders[index]).append("</th>");
                }
                reportResult.append("</tr>");

                // One table row per entry of lines, in list order. An empty list gives a table
                // with only the header row.
                ArrayList<Amortization> calculatorRowsYearly = calculatorYearly.lines;
                // Serial number column, counting rows from 1 in schedule order.
                int yearlyCount = 1;
                for (Amortization detailRow : calculatorRowsYearly) {
                    reportResult.append("<tr>");
                    // Each field goes through StringBuilder.append, so it appears in the file as
                    // its plain string form with no currency formatting, unlike the on-screen
                    // table built in mode 2.
                    reportResult.append("<td align=\"right\">").append(yearlyCount++).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.period).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.principal).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.balance).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.interest).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.payment).append("</td>");
                    reportResult.append("<td align=\"right\">").append(detailRow.remaining).append("</td>");

                    reportResult.append("</tr>");
                }
                reportResult.append("</table>");

                ReportPages.appendFooter(reportResult);

                // The page is written to a cache file so it can be shared by URI. A null result
                // means no file is available and it is skipped.
                uri = CompatUtils.writeCacheFileAndGetUri(activity, fileName, reportResult.toString());
                if ( uri != null ) {
                    reportUris.add(uri);
                }

                // Monthly Report
                StringBuilder reportResultMonthly = new StringBuilder();
                // The monthly rows come from the notes list of the same Statement, not from a
                // second input.
                Statement calculatorMonthly = data[0];

                ReportPages.appendSurakshaPageStart(reportResultMonthly, "MONTHLY");

                reportResultMonthly.append("<table border=\"1\" align=\"center\">");

                reportResultMonthly.append("<tr>");
                for (int index = 0; index < 7; index++) {
                    reportResultMonthly.append("<th>").append(ReportPages.monthlyPremiumThirdMaturityHeaders[index]).append("</th>");
                }
                reportResultMonthly.append("</tr>");

                ArrayList<AltDetailRow> calculatorRowsMonthly = calculatorMonthly.notes;
                // year numbers the year-end rows, block is the 1-based position in the whole list,
                // and count is the month number shown within the current year.
                int year = 1;
                int block = 1;
                int count = 1;
                // size lets the last, possibly partial year get its closing row too.
                int size = calculatorRowsMonthly.size();
                for (AltDetailRow detailRow : calculatorRowsMonthly) {
                    reportResultMonthly.append("<tr>");
                    reportResultMonthly.append("<td align=\"right\">").append(count).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.period).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.monthPrincipal).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.pendingInterest).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.baseAmount).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.interestAccrued).append("</td>");
                    reportResultMonthly.append("<td align=\"right\">").append(detailRow.taxAmount).append("</td>");

                    reportResultMonthly.append("</tr>");

                    // Close each block of 12 months, and the last one
                    if (block % 12 == 0 || block == size) {
                        reportResultMonthly.append("<tr>");
                        reportResultMonthly.append("<td align=\"center\" colspan=\"7\">End of Year - ").append(year++).append("</td>");
                        reportResultMonthly.append("</tr>");

                        // Example: with 30 monthly rows, year rows follow rows 12, 24 and 30, and
                        // the month column runs 1 to 12, 1 to 12, then 1 to 6. Setting count to 0
                        // here lets the increment below start the next year at 1.
                        count = 0;
                    }
                    count++;
                    block++;
                }
                reportResultMonthly.append("</table>");

                ReportPages.appendFooter(reportResultMonthly);

                // fileName is reused for the second file; the first name has already been used by
                // the write above.
                fileName = "rpli_wla_monthly_report.html";
                uri = CompatUtils.writeCacheFileAndGetUri(activity, fileName, reportResultMonthly.toString());
                if ( uri != null ) {
                    reportUris.add(uri);
                }

                // Passed to onPostExecute mode 0, which shares the whole list in one call.
                return reportUris;
            }
            case 1: {
                Statement[] data = (Statement[]) arr;

                // onPostExecute mode 1 reads element 0 as legends, pie data and pie config, and
                // element 1 as line data and line config. The TableViews helpers below must
                // therefore leave this list in that shape.
                ArrayList<Object> rowsResult = new ArrayList<>();
                RPLIWLAActivity activity = this.activity;

                PieChartConfig pieChartConfig = null;
                PieChartData   pieChartData   = null;
                LineChartConfig lineChartConfig = null;
                LineChartData   lineChartData   = null;


                // The charts read the percentages and yearly rows that the calculation branch left
                // in this Statement.
                Statement calculator = data[0];

                // Percentage Chart
                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                activity.getResources().getColor(R.color.graph_header_color);
                int labelColor      = activity.getResources().getColor(R.color.graph_label_color);
                float textSize      = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                // The table border colour also serves as the line chart grid colour.
                int gridColor       = activity.getResources().getColor(R.color.table_border);


                int[] colorArray = new int[2];
                colorArray[0] = activity.getResources().getColor(R.color.deposit_legend);
                colorArray[1] = activity.getResources().getColor(R.color.interest_legend);

                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);

                String[] pieReportLegends = {"Sum Assured", "Bonus"};
                // startBalance and endBalance hold the sum assured and the bonus as percentages of
                // the maturity amount. The calculation branch sets both, and both are zero if the
                // maturity amount was zero.
                double sumAssured = calculator.startBalance.doubleValue();
                double bonusAmount = calculator.endBalance.doubleValue();

                // The legend text carries the share. For example, it reads "Sum Assured -
                // (66.67)%" when the sum assured is two thirds of the maturity amount. The same
                // string is used as the pie entry label and later as the legend view text.
                pieReportLegends[0] = new StringBuilder().append(pieReportLegends[0]).append(" - (").append(sumAssured).append(")%").toString();
                pieReportLegends[1] = new StringBuilder().append(pieReportLegends[1]).append(" - (").append(bonusAmount).append(")%").toString();

                pieChartConfig = new PieChartConfig();
                pieChartData   = new PieChartData();

                PieSlice segment;

                pieChartData.add(pieReportLegends[0], sumAssured);
                pieChartData.add(pieReportLegends[1], bonusAmount);


                // Adds one slice style per legend, coloured by position from colorArray, so the
                // two arrays must stay the same length (two here). Slice values are hidden; the
                // percentages appear in the legend text instead.
                for (int index = 0; index < pieReportLegends.length; index++) {
                    segment = new PieSlice();
                    segment.color = colorArray[index];
                    segment.displayValues = false;
                    pieChartConfig.addSeriesStyle(segment);
                }

                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = backgroundColor;
                pieChartConfig.zoomEnabled = false;

                pieChartConfig.showLabels = true;
                pieChartConfig.showLegend = true;

                pieChartConfig.labelsColor = labelColor;
                pieChartConfig.labelsTextSize = textSize;
                pieChartConfig.startAngle = 180;
                pieChartConfig.clickEnabled = false;

                ArrayList<Object> altListPercentage = new ArrayList<>();
                altListPercentage.add(pieReportLegends);
                // The returned list replaces altListPercentage and is passed to the line chart
                // call below, so both helper calls work on it.
                altListPercentage = TableViews.addEntriesAndNewList(altListPercentage, pieChartData, pieChartConfig, rowsResult, altListPercentage);

                // Trend Chart
                ArrayList<Amortization> calculatorRows = calculator.lines;
                LineSeriesStyle lineStyle;

                ChartSeries dataSetPrincipal;
                ChartSeries dataSetBonus;
                ChartSeries dataSetBalance;

                dataSetPrincipal = new ChartSeries("Premium");
                dataSetBonus     = new ChartSeries("Bonus");
                dataSetBalance   = new ChartSeries("Maturity");

                // yearCount is the x position for the next point. It starts at 1 because x = 0 is
                // taken by the origin points added next.
                int yearCount = 1;
                int yearSize = calculatorRows.size();
                // Each series starts at the origin, so every line begins at year 0 with value 0
                // before the first schedule row.
                dataSetPrincipal.add(0, 0);
                dataSetBonus.add(0, 0);
                dataSetBalance.add(0, 0);

                for (Amortization scheduleRow : calculatorRows) {
                    // The Premium line plots each row's interest field and the Bonus line its
                    // payment field, both converted to double by DecimalParser.
                    dataSetPrincipal.add(yearCount , DecimalParser.toDouble(scheduleRow.interest));
                    dataSetBonus.add(yearCount, DecimalParser.toDouble(scheduleRow.payment));
                    // yearCount changes only through the value returned here. This call therefore
                    // decides the x position of the next row for all three series.
                    yearCount = g1_2.addPoint(scheduleRow.remaining, dataSetBalance, yearCount, yearCount, 1);
                }

                // Series order is Premium, Bonus, Maturity; the three styles added below follow
                // the same order.
                lineChartData = g1_2.lineChartData(dataSetPrincipal, dataSetBonus, dataSetBalance);

                lineStyle   = new LineSeriesStyle();
                lineStyle.color = colorArray[0];
                lineStyle.lineWidth = 2.0f;

                LineSeriesStyle lineStyle2 = new LineSeriesStyle();
                lineStyle2.color = colorArray[1];
                lineStyle2.lineWidth = 2.0f;

                LineSeriesStyle lineStyle3 = new LineSeriesStyle();
                lineStyle3.color = maturityColor;
                lineStyle3.lineWidth = 2.0f;

                lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor  = true;
                lineChartConfig.backgroundColor  = backgroundColor;

                lineChartConfig.marginsColor = backgroundColor;

                lineChartConfig.axesColor  = labelColor;
                lineChartConfig.titleColor  = labelColor;
                lineChartConfig.labelsColor  = labelColor;

                lineChartConfig.xLabelsColor  = labelColor;
                lineChartConfig.yLabelsColors[0]  = labelColor;

                // X labels are sized for yearSize + 1 points: the origin point plus one per
                // schedule row.
                lineChartConfig.setXLabels(yearSize + 1, 0);
                lineChartConfig.showGridX          = true;
                lineChartConfig.showGridY          = true;
                lineChartConfig.setGridColor(gridColor);
                lineChartConfig.panXEnabled  = false;
                lineChartConfig.panYEnabled  = false;
                lineChartConfig.zoomXEnabled  = false;
                lineChartConfig.zoomYEnabled  = false;

                lineChartConfig.axisTitleTextSize  = textSize;
                lineChartConfig.labelsTextSize  = textSize;
                lineChartConfig.legendTextSize  = textSize;
                lineChartConfig.yLabelsAlign  = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding  = -5;
                lineChartConfig.refreshLabels();
                lineChartConfig.xAxisOffset  = -1f;
                lineChartConfig.yAxisOffset  = 1f;

                lineChartConfig.clickEnabled  = false;

                // Styles are added in the same order as the series in lineChartData: premium in
                // the deposit colour, bonus in the interest colour and maturity in its own colour.
                lineChartConfig.addSeriesStyle(lineStyle);
                lineChartConfig.addSeriesStyle(lineStyle2);
                lineChartConfig.addSeriesStyle(lineStyle3);

                // Adds the line data and config to rowsResult after the pie entries, completing
                // the two-element result.
                TableViews.addEntries(altListPercentage, lineChartData, lineChartConfig, rowsResult, altListPercentage);
                return rowsResult;
            }
            case 2: {
                Statement[] data = (Statement[]) arr;

                // Holds two row lists: the yearly table first, then the monthly table. This
                // matches how onPostExecute mode 2 fills reportTable and then reportSummaryTable.
                ArrayList<Object> layoutReturnResult = new ArrayList<>();

                RPLIWLAActivity activity = this.activity;
                String[][] reportHeaders;
                TableRow row = null;

                int headerColor  = activity.getResources().getColor(R.color.report_header_text_color);
                int topTextColor = activity.getResources().getColor(R.color.table_header_text_color);
                int bodyTextColor  = activity.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor  = activity.getResources().getColor(R.color.table_footer_text_color);

                int resource;
                TextView tvCell;

                Statement calculator = data[0];

                ArrayList<Object> layout = new ArrayList<>();

                // The header arrays hold the title at row 0, element 0, and the column titles in
                // row 1.
                reportHeaders = ReportBuilder.maturityYearlyHeadersD;

                int count = 1;
                // count is 1 here, so these values come from the column header row. The title loop
                // below starts from count - 1, which is row 0.
                int countColumns = reportHeaders[count].length;
                String[] columns = reportHeaders[count];
                int rowspan = columns.length;

                // Title row followed by the column header row
                for (int i = count - 1; i < 2; i++) {
                    int yearly_report;
                    row = new TableRow(activity);

                    if (i == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        // The title cell spans every column, so it sits centred across the table.
                        params.span = rowspan;

                        TextView text = new TextView(activity);
                        text.setLayoutParams(params);
                        text.setGravity(Gravity.CENTER);
                        text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        text.setTextColor(headerColor);
                        text.setPadding(16, 0, 16, 32);
                        text.setText(reportHeaders[i][0]);

                        row.addView(text);
                    }else {
                        for (int j = 0; j < rowspan; j++) {
                            yearly_report = R.drawable.custom_table_header;
                            TextView textView = new TextView(activity);
                            textView.setBackgroundResource(yearly_report);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(topTextColor);
                            textView.setText(reportHeaders[i][j]);

                            row.addView(textView);
                        }
                    }
                    layout.add(row);
                }

                int serialNo = 1;

                ArrayList<Amortization> maturityRows = calculator.lines;
                for (Amortization detailRow : maturityRows) {
                    row = new TableRow(activity);

                    // Rows alternate backgrounds by serial number: odd serials get the odd-row
                    // drawable and even serials the even-row drawable.
                    if ((serialNo % 2) == 0) {
                        resource = R.drawable.custom_table_even_row;
                    } else {
                        resource = R.drawable.custom_table_odd_row;
                    }

                    // A cell is created for every header column so body rows line up with the
                    // header. Only the first four are filled (serial, principal, balance,
                    // remaining); any further columns stay empty.
                    for (int j = 0; j < countColumns; j++) {
                        tvCell = new TextView(activity);
                        tvCell.setBackgroundResource(resource);
                        tvCell.setGravity(Gravity.RIGHT);
                        tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        tvCell.setTextColor(bodyTextColor);
                        switch (j) {
                            case 0:
                                tvCell.setText(String.valueOf(serialNo));
                                break;
                            case 1:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.principal));
                                break;
                            case 2:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.balance));
                                break;
                            case 3:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.remaining));
                                break;
                        }
                        row.addView(tvCell);
                    }
                    layout.add(row);
                    serialNo++;
                }

                // footCount always equals the loop index plus one, so footCount - 1 picks the
                // column.
                int footCount = 1;
                row = new TableRow(activity);

                // The footer row uses the same column count as the header and body rows.
                for (int i = 0; i < countColumns; i++) {
                    resource = R.drawable.custom_table_footer;

                    tvCell = new TextView(activity);
                    tvCell.setBackgroundResource(resource);
                    tvCell.setGravity(Gravity.RIGHT);
                    tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    tvCell.setTextColor(footerTextColor);
                    switch (footCount-1) {
                        case 0:
                            tvCell.setText("Total");
                            break;
                        case 1:
                            // Totals come from the Statement fields set by the calculation branch:
                            // total premium in income, total bonus in expense and maturity amount
                            // in net.
                            tvCell.setText(CurrencyFormatter.formatAmount(calculator.income));
                            break;
                        case 2:
                            tvCell.setText(CurrencyFormatter.formatAmount(calculator.expense));
                            break;
                        case 3:
                            tvCell.setText(CurrencyFormatter.formatAmount(calculator.net));
                            break;
                    }
                    row.addView(tvCell);
                    footCount++;
                }

                layout.add(row);
                layoutReturnResult.add(layout);

                // The monthly table switches to its own header arrays. From here count means its
                // column count; the yearly list is already stored in the result.
                reportHeaders = ReportBuilder.maturityMonthlyHeadersD;
                count = reportHeaders[1].length;

                layout = new ArrayList<>();

                row = new TableRow(activity);
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = count;

                TextView text = new TextView(activity);
                text.setLayoutParams(params);
                text.setGravity(Gravity.CENTER);
                text.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);

                String strTitle = "Monthly Report";
                TableViews.setColoredTextRow(text, headerColor, strTitle, row, text);
                layout.add(row);

                row = new TableRow(activity);

                // An empty one-cell row adds vertical space between the title and the first year
                // block.
                TextView blankSpaceRow = new TextView(activity);
                blankSpaceRow.setText("");
                row.addView(blankSpaceRow);
                layout.add(row);

                int year = 1;
                int rowCount = 1;
                // flag asks for a year title row and a column header row before the next monthly
                // row. It starts true and is set again after each block's totals.
                boolean flag = true;
                int block = 1;
                // size lets a final block shorter than twelve months still get its totals row.
                int size = calculator.notes.size();
                ArrayList<AltDetailRow> monthlyList = calculator.notes;
                for (AltDetailRow detailRow : monthlyList) {
                    if (flag) {
                        // Year title row followed by the column header row
                        for (int i = 0; i < 2; i++) {
                            row = new TableRow(activity);

                            if (i == 0) {
                                TableRow.LayoutParams table = new TableRow.LayoutParams();
                                table.span = count;

                                tvCell = new TextView(activity);
                                tvCell.setLayoutParams(table);
                                tvCell.setBackgroundResource(R.drawable.custom_table_header);
                                tvCell.setGravity(Gravity.CENTER);
                                tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tvCell.setTextColor(topTextColor);

                                StringBuilder month = new StringBuilder();
                                // The year title is the text at row 0 followed by the year number,
                                // so the first block shows that text plus 1.
                                month.append(reportHeaders[i][0]).append(year++);
                                tvCell.setText(month.toString());

                                row.addView(tvCell);
                            } else {
                                for (int j = 0; j < count; j++) {
                                    resource = R.drawable.custom_table_header;

                                    tvCell = new TextView(activity);
                                    tvCell.setBackgroundResource(resource);
                                    tvCell.setGravity(Gravity.CENTER);
                                    tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    tvCell.setTextColor(topTextColor);
                                    tvCell.setText(reportHeaders[i][j]);

                                    row.addView(tvCell);
                                }
                            }
                            layout.add(row);
                        }
                        flag = false;
                    }

                    row = new TableRow(activity);

                    // rowCount restarts each year, so the shading and the serial number both
                    // restart at 1 in every block.
                    if ((rowCount % 2) == 0) {
                        resource = R.drawable.custom_table_even_row;
                    } else {
                        resource = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < count; j++) {
                        tvCell = new TextView(activity);
                        tvCell.setBackgroundResource(resource);
                        tvCell.setGravity(Gravity.RIGHT);
                        tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        tvCell.setTextColor(bodyTextColor);
                        switch (j) {
                            case 0:
                                tvCell.setText(String.valueOf(rowCount));
                                break;
                            case 1:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.monthPrincipal));
                                break;
                            case 2:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.pendingInterest));
                                break;
                            case 3:
                                tvCell.setText(CurrencyFormatter.formatAmount(detailRow.taxAmount));
                                break;
                        }
                        row.addView(tvCell);
                    }
                    layout.add(row);

                    // Close each block of 12 months, and the last one, with a totals row
                    if ((block % 12) == 0 || block == size) {
                        // Example: 30 months give blocks closing after rows 12, 24 and 30, with
                        // headers before rows 1, 13 and 25, and a last block of six rows.
                        footCount = 1;
                        row = new TableRow(activity);
                        for (int i = 0; i < count; i++) {
                            resource = R.drawable.custom_table_footer;

                            tvCell = new TextView(activity);
                            tvCell.setBackgroundResource(resource);
                            tvCell.setGravity(Gravity.RIGHT);
                            tvCell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tvCell.setTextColor(footerTextColor);
                            switch (footCount-1) {
                                case 0:
                                    tvCell.setText("Total");
                                    break;
                                case 1:
                                    // Block totals are read from the block's last row (its
                                    // monthInterest, pendingFee and taxAmount) rather than added
                                    // up in this loop. What appears is whatever those fields hold
                                    // on that row.
                                    tvCell.setText(CurrencyFormatter.formatAmount(detailRow.monthInterest));
                                    break;
                                case 2:
                                    tvCell.setText(CurrencyFormatter.formatAmount(detailRow.pendingFee));
                                    break;
                                case 3:
                                    tvCell.setText(CurrencyFormatter.formatAmount(detailRow.taxAmount));
                                    break;
                            }
                            row.addView(tvCell);
                            footCount++;
                        }
                        layout.add(row);

                        // A blank row separates this block from the next year's title.
                        row = new TableRow(activity);
                        blankSpaceRow = new TextView(activity);
                        blankSpaceRow.setText("");
                        row.addView(blankSpaceRow);
                        layout.add(row);

                        // Resetting rowCount to 0 and setting flag makes the increment below start
                        // the next block at 1 with fresh headers.
                        rowCount = 0;
                        flag = true;
                    }
                    rowCount++;
                    block++;
                }
                layoutReturnResult.add(layout);
                return layoutReturnResult;
            }
            default: {
                Statement[] data = (Statement[]) arr;

                // The builder is reset field by field before use. The loops below rely on every
                // accumulator starting at zero and on empty row lists.
                StatementBuilder statementBuilder = new StatementBuilder(1);
                statementBuilder.periodCount = 0;
                statementBuilder.amountTotal = BigDecimal.ZERO;
                statementBuilder.startPeriod = 0;
                statementBuilder.feeAmount = BigDecimal.ZERO;
                statementBuilder.baseAmount = BigDecimal.ZERO;
                statementBuilder.interestAccrued = BigDecimal.ZERO;
                statementBuilder.taxAmount = BigDecimal.ZERO;
                statementBuilder.statementKind = 0;
                statementBuilder.yearTotal = BigDecimal.ZERO;
                statementBuilder.balanceCarry = BigDecimal.ZERO;
                statementBuilder.monthPrincipal = BigDecimal.ZERO;
                statementBuilder.monthInterest = BigDecimal.ZERO;
                statementBuilder.pendingPrincipal = BigDecimal.ZERO;
                statementBuilder.pendingInterest = BigDecimal.ZERO;
                statementBuilder.pendingFee = BigDecimal.ZERO;
                statementBuilder.monthRows = new ArrayList<>();
                statementBuilder.detailRows = new ArrayList<>();

                Statement calculator = data[0];
                // version is compared with the rate table's age column and count with its term
                // column, so they act as entry age and premium paying term in years. opening is
                // the amount the description calls the Sum Assured.
                statementBuilder.periodCount = calculator.version;
                statementBuilder.amountTotal = calculator.opening;
                statementBuilder.startPeriod = calculator.count;
                // The maturity amount starts at the sum assured and grows by the bonus in the
                // premium loop.
                statementBuilder.taxAmount = statementBuilder.amountTotal;

                // Look up the premium rate for the entry age and premium paying term
                BigDecimal premiumRate = BigDecimal.ZERO;
                for (String[] rateRow : AgeFactorTable.ageFactorRows) {
                    String age = rateRow[0];
                    String term = rateRow[2];
                    // Matching uses exact string equality. If no row matches, the rate stays zero,
                    // so the monthly and total premium come out as zero.
                    if (age.equals(String.valueOf(statementBuilder.periodCount)) && term.equals(String.valueOf(statementBuilder.startPeriod))) {
                        premiumRate = DecimalParser.toDecimal(rateRow[3]);
                        break;
                    }
                }

                // Intermediate divisions keep 8 decimal places using the shared rounding mode from
                // CommonValues.
                RoundingMode roundingMode = CommonValues.roundingMode;
                // Monthly premium is the sum assured divided by AgeFactorTable.tier1000, times the
                // rate found above.
                statementBuilder.feeAmount = statementBuilder.amountTotal.divide(AgeFactorTable.tier1000, 8, roundingMode).multiply(premiumRate);
                // The yearly bonus is the sum assured divided by tier1000Alt and multiplied by
                // tier60. It does not depend on the year, so every year's bonus is the same.
                statementBuilder.pendingPrincipal = statementBuilder.amountTotal.divide(AgeFactorTable.tier1000Alt, 8, roundingMode).multiply(AgeFactorTable.tier60);
                // This value is shown on the results screen followed by " years" as the maturity
                // age; the premium-free loop below also stops at age 80.
                statementBuilder.statementKind = 80;

                // Example: entry age 30 and a 10-year term give premium years for ages 31 to 40
                // and premium-free years for ages 41 to 80. addSummaryRow then runs 50 times and
                // addDetailRow 600 times. An entry age past 79 leaves the second loop empty.
                int age = statementBuilder.periodCount + 1;
                for (int year = 1; year <= statementBuilder.startPeriod; year++) {
                    for (int month = 1; month <= 12; month++) {
                        // The monthly premium is the same every month. monthInterest and
                        // baseAmount both accumulate it, so baseAmount ends as twelve times the
                        // term times the monthly premium.
                        statementBuilder.monthPrincipal = statementBuilder.feeAmount;
                        statementBuilder.monthInterest = statementBuilder.monthInterest.add(statementBuilder.monthPrincipal);
                        statementBuilder.baseAmount = statementBuilder.baseAmount.add(statementBuilder.feeAmount);
                        // The bonus is credited once per year at month 12: interestAccrued gains
                        // it there, and pendingInterest and pendingFee take its value.
                        if (month == 12) {
                            BigDecimal bonus = statementBuilder.pendingPrincipal;
                            statementBuilder.pendingInterest = bonus;
                            statementBuilder.pendingFee = bonus;
                            statementBuilder.interestAccrued = statementBuilder.interestAccrued.add(bonus);
                        }
                        // pendingInterest is zero before the first month 12 and holds the bonus
                        // from then on. Each later month of the premium loop therefore adds it to
                        // taxAmount; the premium-free loop adds nothing.
                        statementBuilder.taxAmount = statementBuilder.taxAmount.add(statementBuilder.pendingInterest);
                        // The detail row is added after all of the month's updates, so it carries
                        // this month's running figures. The summary row follows the twelfth month.
                        statementBuilder.addDetailRow(age);
                    }
                    statementBuilder.addSummaryRow(age);
                    age++;
                }
                // Remaining years up to the maturity age, without premiums
                for (; age <= 80; age++) {
                    for (int month = 1; month <= 12; month++) {
                        // No builder fields are updated in this loop before the rows are added.
                        statementBuilder.addDetailRow(age);
                    }
                    statementBuilder.addSummaryRow(age);
                }

                // Skipped when the maturity amount is zero, because BigDecimal.divide would throw.
                // Both shares then stay zero.
                if (statementBuilder.taxAmount.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode divisionRounding = CommonValues.roundingMode;
                    RoundingMode displayRounding = CommonValues.defaultRounding;
                    // Shares of the maturity amount as percentages to two places. For example, a
                    // sum assured of 100000 and a maturity of 150000 give 0.66666667 × 100, which
                    // becomes 66.66 or 66.67 depending on the display rounding mode.
                    statementBuilder.yearTotal = statementBuilder.amountTotal.divide(statementBuilder.taxAmount, 8, divisionRounding)
                            .multiply(CommonValues.hundred).setScale(2, displayRounding);
                    statementBuilder.balanceCarry = statementBuilder.interestAccrued.divide(statementBuilder.taxAmount, 8, divisionRounding)
                            .multiply(CommonValues.hundred).setScale(2, displayRounding);
                }

                // Builds the numbered explanation shown on the results screen. Each appendAmount
                // call is given an amount and the sentence text that follows it.
                StringBuilder description = new StringBuilder("(1) You need to pay Premium amount ");
                MoneyMath.appendAmount(statementBuilder.feeAmount, description, " every month for ");
                description.append(String.valueOf(statementBuilder.startPeriod));
                description.append(" years.\n\n(2) You will be paying a total premium amount of ");
                MoneyMath.appendAmount(statementBuilder.baseAmount, description, " during the premium paying term of ");
                description.append(String.valueOf(statementBuilder.startPeriod));
                description.append(" years.\n\n(3) You will be accumulating a total Bonus amount ");
                MoneyMath.appendAmount(statementBuilder.interestAccrued, description,
                        " during the policy term.\n\n(4) If you survive till 80 years of your age, then you will get the Maturity amount ");
                MoneyMath.appendAmount(statementBuilder.taxAmount, description, ". This includes Sum Assured amount of ");
                MoneyMath.appendAmount(statementBuilder.amountTotal, description, " and the total Bonus of ");
                MoneyMath.appendAmount(statementBuilder.interestAccrued, description,
                        ". \n\n(5) If you die before 80 years of your age, then your nominees or legal heirs will receive the Sum Assured amount ");
                // The last amount is formatted directly with CurrencyFormatter.formatCurrency
                // instead of through appendAmount.
                String summary = description.append(CurrencyFormatter.formatCurrency(statementBuilder.amountTotal))
                        .append(" and any Bonus accumulated till the day of your death.").toString();

                // Results are written back into the same Statement under its generic field names:
                // closing is the monthly premium, income the total premium, expense the total
                // bonus and net the maturity amount. pageCount is the maturity age, period the
                // description, and startBalance and endBalance the two percentages. The other
                // branches read the fields with these meanings.
                calculator.closing = statementBuilder.feeAmount;
                calculator.income = statementBuilder.baseAmount;
                calculator.expense = statementBuilder.interestAccrued;
                calculator.net = statementBuilder.taxAmount;
                calculator.pageCount = statementBuilder.statementKind;
                calculator.period = summary;
                calculator.startBalance = statementBuilder.yearTotal;
                calculator.endBalance = statementBuilder.balanceCarry;
                // lines gets the builder's monthRows and notes its detailRows; the report branches
                // read lines as the yearly schedule and notes as the monthly one.
                calculator.lines = statementBuilder.monthRows;
                calculator.notes = (ArrayList) statementBuilder.detailRows;
                // Returns the same Statement instance that was passed in, now filled.
                return data[0];
            }
        }
    }

    @Override
    public final void onPostExecute(Object arr) {
        // Runs with the value doInBackground returned for the same mode, so each cast below
        // matches that branch's result.
        switch (mode) {
            case 0: {
                ArrayList<Uri> reportUris = (ArrayList<Uri>) arr;
                // Every written report URI goes to one share call with this title; if neither file
                // was written, the list is empty.
                c5_2.shareReports(activity, "RPLI - Whole Life Assurance (Gram Suraksha) Calculator Reports", reportUris);
                return;
            }
            case 2: {
                ArrayList<Object> data = (ArrayList<Object>) arr;
                RPLIWLAActivity activity = this.activity;

                // Element 0 holds the yearly rows and element 1 the monthly rows, in the order
                // mode 2 added them.
                ArrayList<TableRow> arrList = (ArrayList<TableRow>) data.get(0);
                for (TableRow row : arrList) {
                    activity.reportTable.addView(row);
                }

                arrList = (ArrayList<TableRow>) data.get(1);
                for (TableRow row : arrList) {
                    activity.reportSummaryTable.addView(row);
                }

                // The yearly table is shown first, with the year chip checked to match, and then
                // the controls are enabled.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.reportYearChip.setChecked(true);

                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                return;
            }
            case 1: {
                ArrayList<Object> data = (ArrayList<Object>) arr;
                RPLIWLAActivity activity = this.activity;

                // Element 0 holds the legends, pie data and pie config in that order; element 1
                // holds the line data and config.
                ArrayList<Object> altList = (ArrayList<Object>) data.get(0);
                String[] yLegends    = (String[]) altList.get(0);
                PieChartData yValues = (PieChartData) altList.get(1);
                PieChartConfig config= (PieChartConfig) altList.get(2);

                ChartView pieChartView = i4_2.pieChartView(activity, yValues, config);

                // Dynamic ui graph percentage layout
                View graphLayout = activity.getLayoutInflater().inflate(R.layout.layout_rpli_wla_graph_percentage, null);

                // The inflated layout is added to its container before its legend views are looked
                // up and filled.
                activity.graphPercentageContainer.addView(graphLayout);

                TextView labelText = (TextView) graphLayout.findViewById(R.id.textLegendSumAssured);
                labelText.setText(yLegends[0]);

                labelText = (TextView) graphLayout.findViewById(R.id.textLegendBonus);
                labelText.setText(yLegends[1]);

                LinearLayout percentageChart = (LinearLayout) graphLayout.findViewById(R.id.layoutPercentageChart);
                percentageChart.addView(pieChartView);

                altList = (ArrayList<Object>) data.get(1);
                LineChartData lineChartData = (LineChartData) altList.get(0);
                LineChartConfig lineChartConfig = (LineChartConfig) altList.get(1);

                ChartView lineChartView = i4_2.lineChartView(activity, lineChartData, lineChartConfig);

                // Dynamic ui graph trend layout
                graphLayout = activity.getLayoutInflater().inflate(R.layout.layout_rpli_wla_graph_growth, null);
                activity.graphTrendContainer.addView(graphLayout);

                LinearLayout trendChart = graphLayout.findViewById(R.id.layoutGrowthChart);
                trendChart.addView(lineChartView);

                // The percentage chart is shown first. The trend container is filled but not
                // attached to graphLayout here.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphPercentageContainer);

                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);

                return;
            }
            default: {
                // The Statement filled by the calculation branch.
                Statement calculator = (Statement) arr;

                RPLIWLAActivity activity = this.activity;
                // Stored on the activity first, because the two tasks started at the end take
                // their input from activity.calculator.
                activity.calculator = calculator;
                // Inflated without attaching to resultsLayout, then added explicitly on the next
                // line.
                View layoutReturnResult = activity.getLayoutInflater().inflate(R.layout.layout_rpli_wla_results, activity.resultsLayout, false);

                activity.resultsLayout.addView(layoutReturnResult);

                TextView resultText1  = (TextView) layoutReturnResult.findViewById(R.id.textPremiumAmount);
                TextView resultText2  = (TextView) layoutReturnResult.findViewById(R.id.textTotalPremiumPaid);
                TextView resultText3  = (TextView) layoutReturnResult.findViewById(R.id.textBonusEarned);
                TextView resultText4  = (TextView) layoutReturnResult.findViewById(R.id.textMaturityBenefit);
                TextView resultText8  = (TextView) layoutReturnResult.findViewById(R.id.textMaturityAge);
                TextView resultText10 = (TextView) layoutReturnResult.findViewById(R.id.textResultsDescription);

                Button imgCall = (Button) layoutReturnResult.findViewById(R.id.buttonEmail);

                resultText1.setText(CurrencyFormatter.formatCurrency(activity.calculator.closing));
                resultText2.setText(CurrencyFormatter.formatCurrency(activity.calculator.income));
                resultText3.setText(CurrencyFormatter.formatCurrency(activity.calculator.expense));
                resultText4.setText(CurrencyFormatter.formatCurrency(activity.calculator.net));
                // pageCount holds the maturity age set in the calculation branch, shown as a
                // number of years.
                resultText8.setText(new StringBuilder().append(activity.calculator.pageCount).append(" years").toString());
                resultText10.setText(activity.calculator.period);

                imgCall.setOnClickListener(new RpliwlaClickListener(activity, 2));

                AdView mAdView = (AdView) layoutReturnResult.findViewById(R.id.adViewMediumRect);
                i4_2.loadBanner(mAdView);

                // The table and chart tasks start only after the results are shown. Each gets the
                // activity assigned before execute because its doInBackground reads it, and both
                // receive the same Statement instance.
                RpliWlaReportTask createReportTable = new RpliWlaReportTask(2);
                createReportTable.activity = activity;
                createReportTable.execute(new Statement[]{activity.calculator});

                RpliWlaReportTask drawChart = new RpliWlaReportTask(1);
                drawChart.activity = activity;
                drawChart.execute(new Statement[]{activity.calculator});

                return;
            }
        }
    }
}
