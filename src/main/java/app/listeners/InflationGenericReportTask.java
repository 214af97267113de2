/*
 * Builds an inflation projection in four steps chosen by task: compounding the cost year by year,
 * building an on-screen table, building a line chart, and writing an HTML report file. Every step
 * reads the shared InflationReport and ends by posting one object to handler. Step 0 posts a j_2,
 * and the other steps post a ReportCallback that carries a result code (5, 6 or 7) and a list.
 * Each yearly row is a Quote3: bid holds the opening cost, ask the year's increase, last the
 * cumulative increase and close the closing cost.
 */
package app.listeners;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.j_2;

import com.google.android.gms.internal.ads.g1_2;
import app.model.InflationReport;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.InflationActivity;

import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.model.Quote3;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableViews;
import app.report2.TableHeaders;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import strings.StringBuilderHelper;
import app.text.TextJoiner;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Background job whose task index selects one of four steps. Each step posts its result through
 * handler. Case 0 fills the report's futureCost, totalIncrease, summary and rows fields. Cases 1,
 * 2 and the default cast rows to a list of Quote3 and iterate it, so they need case 0 to have run
 * first on the same report object.
 */
public final class InflationGenericReportTask implements Runnable {
    /**
     * Selects the branch of run(). Values 0, 1 and 2 are handled explicitly, and any other value
     * writes the HTML file.
     */
    public final int task;
    public final InflationActivity activity;
    /**
     * Shared between steps, so fields written by step 0 are read by the others. The casts in run()
     * need its cost fields and rows to hold BigDecimal values and a Quote3 list.
     */
    public final InflationReport report;
    /**
     * Receives the result of each step. Every case posts exactly one object here and then returns.
     */
    public final Handler handler;

    public InflationGenericReportTask( InflationActivity inflationActivity,  InflationReport inflationReport, Handler handler, int i) {
        this.task = i;
        this.activity = inflationActivity;
        this.report = inflationReport;
        this.handler = handler;
    }

    /**
     * Runs only the branch for task, so the table, chart and HTML steps see whatever rows the
     * report holds at that moment.
     */
    @Override
    public final void run() {
        InflationReport input = this.report;
        InflationActivity activity = this.activity;
        switch (this.task) {
            case 0: {
                // Running sum of the yearly increases; it ends up as totalIncrease.
                BigDecimal cumulativeInterest = BigDecimal.ZERO;
                ArrayList quotes = new ArrayList<>();
                BigDecimal currentCost = (BigDecimal)input.currentCost;
                BigDecimal inflationRate = (BigDecimal)input.inflationRate;
                int years = input.years;
                // Turns the percent rate into a fraction with 8 decimal places, so 6.5 becomes
                // 0.06500000. The multiply below is not rounded, so each year adds 8 to
                // futureCost's scale.
                BigDecimal rate = inflationRate.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
                BigDecimal futureCost = currentCost;
                // Only the first year's row carries the starting cost.
                BigDecimal openingCost = futureCost;
                // Worked example with cost 1000, rate 10 and 2 years. Year 1 gives increase 100,
                // cumulative 100 and closing 1100. Year 2 gives increase 110, cumulative 210 and
                // closing 1210. With years 0 or less the loop is skipped, rows is empty and
                // futureCost equals currentCost.
                for(int i = 1; i <= years; ++i) {
                    BigDecimal yearIncrease = futureCost.multiply(rate);
                    cumulativeInterest = cumulativeInterest.add(yearIncrease);
                    futureCost = futureCost.add(yearIncrease);
                    Quote3 quote = new Quote3();
                    quote.bid = openingCost;
                    quote.ask = yearIncrease;
                    quote.last = cumulativeInterest;
                    quote.close = futureCost;
                    quotes.add(quote);
                    openingCost = BigDecimal.ZERO;
                }

                StringBuilder sb = new StringBuilder("If the cost of an item is ");
                TableViews.appendAmounts(currentCost, sb, " today, then the same item would cost ", futureCost, " after ");
                String content = TextJoiner.appendAndBuild(sb, years, " years.");
                // Results are stored back on the shared report object: futureCost is the final
                // cost, totalIncrease the total increase, summary the sentence and rows the yearly
                // rows. Later steps read these fields.
                input.futureCost = futureCost;
                input.totalIncrease = cumulativeInterest;
                input.summary = content;
                input.rows = quotes;
                // Posted only after all four fields are assigned, so the posted object runs with
                // the results already in place.
                j_2 task = new j_2(19, this);
                this.handler.post(task);
                return;
            }
            case 1: {
                // Colours are read once from resources and reused for every cell.
                int primaryHeader = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeader = activity.getResources().getColor(R.color.table_header_text_color);
                int tableCell = activity.getResources().getColor(R.color.table_cell_text_color);
                int tableFooter = activity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList tableRows = new ArrayList<>();
                // headers[0][0] is the title and headers[1] names the columns. The column count of
                // every row comes from headers[1].
                String[][] headers = TableHeaders.inflationYearlyHeaders;
                String[] rowsHeader = headers[1];
                int length = rowsHeader.length;
                int columnCount = rowsHeader.length;

                // Builds two header rows: row 0 holds one centred title cell spanning all columns,
                // and row 1 holds one styled cell per column.
                for(int iIndx = 0; iIndx < 2; ++iIndx) {
                    TableRow tableRow = new TableRow(activity);
                    if(iIndx == 0) {
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = columnCount;
                        TextView cellView = new TextView(activity);
                        cellView.setLayoutParams(layoutParams);
                        cellView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                        cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        cellView.setTextColor(primaryHeader);
                        cellView.setPadding(16, 0, 16, 32);
                        cellView.setText(headers[iIndx][0]);
                        tableRow.addView(cellView);
                    }
                    else {
                        TextView cellView;
                        // The cell counter takes the return value of g1_2.addCell, which receives
                        // the new cell, its header text and the row.
                        for(int cellIdx = 0; cellIdx < columnCount; cellIdx = g1_2.addCell(cellView,
                                headers[iIndx][cellIdx], tableRow, cellView, cellIdx, 1)) {
                            cellView = new TextView(activity);
                            cellView.setBackgroundResource(R.drawable.custom_table_header);
                            cellView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                            cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellView.setTextColor(tableHeader);
                        }
                    }

                    tableRows.add(tableRow);
                }

                // Requires step 0 to have stored a Quote3 list here. An empty list yields a table
                // with only the headers and the footer.
                ArrayList quotes = (ArrayList)input.rows;
                int rowIndx = 1;
                for(Object quoteObj : quotes) {
                    Quote3 quote = (Quote3)quoteObj;
                    TableRow tableRow = new TableRow(activity);
                    int rowBackground;
                    // Row numbers start at 1, so the first data row gets the odd-row background
                    // and the backgrounds alternate from there.
                    if(rowIndx % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    }
                    else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }

                    int cellIdx;
                    TextView cellView;
                    for(cellIdx = 0; cellIdx < length; ++cellIdx) {
                        tableRow.addView(cellView = new TextView(activity));
                        cellView.setBackgroundResource(rowBackground);
                        cellView.setGravity(Gravity.RIGHT);
                        cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(tableCell);
                        // Column 0 shows the row number, 1 the opening cost, 2 the year's increase
                        // and 3 the closing cost. The cumulative value in last is not shown, and
                        // any column past 3 stays blank.
                        switch(cellIdx) {
                            case 0:
                                cellView.setText(String.valueOf(rowIndx));
                                continue;
                            case 1:
                                cellView.setText(CurrencyFormatter.format(quote.bid));
                                continue;
                            case 2:
                                cellView.setText(CurrencyFormatter.format(quote.ask));
                                continue;
                            default:
                                if(cellIdx == 3) {
                                    cellView.setText(CurrencyFormatter.format(quote.close));
                                }
                        }
                    }

                    tableRows.add(tableRow);
                    ++rowIndx;
                }

                int cellIndx = 0;
                TableRow tableRow = new TableRow(activity);

                // The footer row uses the same column count as the data rows.
                while(cellIndx < length) {
                    TextView tv1 = new TextView(activity);
                    tableRow.addView(tv1);
                    tv1.setBackgroundResource(R.drawable.custom_table_footer);
                    tv1.setGravity(Gravity.RIGHT);
                    tv1.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    tv1.setTextColor(tableFooter);
                    switch(cellIndx) {
                        case 0:
                            tv1.setText("Total");
                            break;
                        case 1:
                            // The footer shows the starting cost under the opening column, the
                            // summed increases (totalIncrease) under the increase column, and the final
                            // cost (futureCost) under the closing column.
                            tv1.setText(CurrencyFormatter.format((BigDecimal)input.currentCost));
                            break;
                        case 2:
                            tv1.setText(CurrencyFormatter.format((BigDecimal)input.totalIncrease));
                            break;
                        default:
                            if(cellIndx == 3) {
                                tv1.setText(CurrencyFormatter.format((BigDecimal)input.futureCost));
                            }
                    }

                    ++cellIndx;
                }

                tableRows.add(tableRow);
                // Result code 5 carries the header, data and footer rows in display order.
                ReportCallback task1 = new ReportCallback(this, 5, tableRows);
                this.handler.post(task1);
                return;
            }
            case 2: {
                int graphBackgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                activity.getResources().getColor(R.color.graph_header_color);
                int graphLabelColor = activity.getResources().getColor(R.color.graph_label_color);
                float graphTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int tableBorderColor = activity.getResources().getColor(R.color.table_border);
                int colorAccent = activity.getResources().getColor(R.color.deposit_legend);
                ArrayList seriesList = new ArrayList<>();
                ChartSeries series = new ChartSeries("Future Cost");
                // The series starts with the point (0, 0), ahead of the yearly points.
                series.add(0.0D, 0.0D);
                ArrayList quotes = (ArrayList)input.rows;
                // One label per plotted point: the starting point plus one per year, so 10 years
                // gives 11.
                int pointCount = quotes.size() + 1;
                int quotesSize = quotes.size();
                // Running counter that is passed to g1_2.addPoint with each year's closing cost
                // and replaced by its return value.
                int rows = 1;
                for(int rowIndx = 0; rowIndx < quotesSize; rowIndx++) {
                    rows = g1_2.addPoint(((Quote3)quotes.get(rowIndx)).close, series, rows, rows, 1);
                }

                LineChartData lineChart = new LineChartData();
                lineChart.addSeries(series);
                LineSeriesStyle seriesStyle = new LineSeriesStyle();
                seriesStyle.color = colorAccent;
                seriesStyle.lineWidth = 2.0F;
                LineChartConfig config = new LineChartConfig();
                config.applyBackgroundColor = true;
                config.backgroundColor = graphBackgroundColor;
                config.marginsColor = graphBackgroundColor;
                config.axisColor = graphLabelColor;
                config.labelColor = graphLabelColor;
                config.titleColor = graphLabelColor;
                config.xLabelColor = graphLabelColor;
                config.yLabelColors[0] = graphLabelColor;
                config.setLabelCounts(pointCount, 0);
                config.showGridX = true;
                config.showGridY = true;
                config.setGridColor(tableBorderColor);
                config.panXEnabled = false;
                config.panYEnabled = false;
                config.zoomXEnabled = false;
                config.zoomYEnabled = false;
                config.labelTextSize = graphTextSize;
                config.legendTextSize = graphTextSize;
                config.titleTextSize = graphTextSize;
                config.yLabelAlign = Paint.Align.LEFT;
                config.yLabelPadding = -5.0F;
                config.updateLabels();
                config.labelOffsetStart = -1.0F;
                config.labelOffsetEnd = 1.0F;
                config.showLegend = false;
                config.addSeriesStyle(seriesStyle);
                // The list holds the chart data first and its config second, and the code 6
                // callback receives them in that order.
                seriesList.add(lineChart);
                seriesList.add(config);
                ReportCallback chartTask = new ReportCallback(this, 6, seriesList);
                this.handler.post(chartTask);
                return;
            }
            default: {
                ArrayList msgList = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                ReportPages.appendGenericPageStart(stringBuilder, "Inflation - Generic Report");
                stringBuilder.append("<table border=\"1\" align=\"center\">");
                stringBuilder.append("<tr>");
                int tdIndx = 0;
                // Writes the five column headers from yearlyInflationHeaders. tdIndx takes the
                // return value of appendHeaderCell on each pass.
                while(tdIndx < 5) {
                    tdIndx = TableViews.appendHeaderCell(new StringBuilder("<th>"),
                            ReportHtmlWriter.yearlyInflationHeaders[tdIndx], "</th>", stringBuilder, tdIndx, 1);
                }

                stringBuilder.append("</tr>");
                ArrayList list = (ArrayList)input.rows;
                int size = list.size();
                int rowNumber = 1;

                // Each row gets five right-aligned cells: row number, opening cost (bid), increase
                // (ask), cumulative increase (last) and closing cost (close). The next row number
                // comes back from appendLastCell.
                for(int i = 0; i < size; i++) {
                    Quote3 quote = (Quote3)list.get(i);
                    StringBuilder indexCell = TableViews.appendIndexCell(rowNumber,
                            StringBuilderHelper.appendThenStart(stringBuilder, "<tr>", "<td align=\"right\">"),
                            "</td>", stringBuilder, "<td align=\"right\">");
                    StringBuilder openingCell = TableViews.appendAmountCell(quote.bid, indexCell, "</td>",
                            stringBuilder, "<td align=\"right\">");
                    StringBuilder increaseCell = TableViews.appendAmountCell(quote.ask, openingCell, "</td>",
                            stringBuilder, "<td align=\"right\">");
                    StringBuilder totalCell = TableViews.appendAmountCell(quote.last, increaseCell, "</td>",
                            stringBuilder, "<td align=\"right\">");
                    rowNumber = TableViews.appendLastCell(quote.close, totalCell, "</td>", stringBuilder,
                            "</tr>", rowNumber, 1);
                }

                stringBuilder.append("</table>");
                ReportPages.appendFooter(stringBuilder);
                String content = stringBuilder.toString();
                // Writes the page under this fixed file name. A null Uri adds nothing, so the list
                // posted with code 7 is then empty.
                Uri uri = CompatUtils.writeHtmlFile(activity, "inflation_report.html", content);
                if(uri != null) {
                    msgList.add(uri);
                }

                ReportCallback task2 = new ReportCallback(this, 7, msgList);
                this.handler.post(task2);
                return;
            }
        }
    }
}
