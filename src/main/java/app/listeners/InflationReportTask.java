/*
 * Runs one of four jobs for the inflation screen, chosen by taskType, and hands each result back
 * by posting a callback to the handler. The default branch walks the years after startYear up to
 * endYear and looks up each year's historic rate. It compounds the cost and stores per-year Order
 * rows, the totals and a summary message in the shared ReportData. Branches 0, 1 and 2 read those
 * rows and totals back to build table rows, chart data, or an HTML page saved to a file. Nothing
 * is returned from run(); every branch ends with handler.post, so results reach the handler's
 * looper thread.
 */
package app.listeners;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.widget.TableRow;
import android.widget.TextView;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.data.ReportData;
import app.finance.HistoricalRates;
import app.format.CurrencyFormatter;
import app.model.Order;
import app.util.DecimalParser;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.text.BuilderUtils;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.InflationActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class InflationReportTask implements Runnable {
    /**
     * Picks the branch in run(): 0 builds table rows, 1 chart data, 2 the HTML file, and any other
     * value runs the yearly calculation.
     */
    public final int taskType;
    public final InflationActivity activity;
    /**
     * Shared between branches: the calculation branch writes orders, finalCost, totalIncrease and
     * message into it, and the display branches read those same fields, so they need a report that
     * the calculation has already filled.
     */
    public final ReportData report;
    /**
     * Every branch ends by posting a Runnable here, so the follow-up work runs on the handler's
     * looper thread, not inside run().
     */
    public final Handler handler;

    public InflationReportTask(InflationActivity inflationActivity, ReportData reportData, Handler handler, int taskType) {
        this.taskType = taskType;
        this.activity = inflationActivity;
        this.report = reportData;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Builds the table rows: title, column headers, one row per year and the totals
                InflationActivity inflationActivity = this.activity;
                // The four colours are read once and reused for every cell of the matching row
                // kind: title, captions, data cells and totals.
                int titleColor = inflationActivity.getResources().getColor(R.color.report_header_text_color);
                int headerColor = inflationActivity.getResources().getColor(R.color.table_header_text_color);
                int cellColor = inflationActivity.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = inflationActivity.getResources().getColor(R.color.table_footer_text_color);
                ArrayList<TableRow> rows = new ArrayList<>();
                // Row 0 of this table holds the title and row 1 the column captions; the caption
                // count sets the title's span and the number of cells in every data and total row.
                String[][] headers = TableHeaders.inflationRateYearlyHeaders;
                String[] columnHeaders = headers[1];
                int columnCount = columnHeaders.length;
                int headerCount = columnHeaders.length;
                // Two passes: r == 0 makes the single-cell title row, r == 1 the caption row.
                for (int r = 0; r < 2; r++) {
                    TableRow row = new TableRow(inflationActivity);
                    if (r == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        // Spanning every column lets the one title cell stretch across the whole
                        // table; gravity 17 is Gravity.CENTER.
                        params.span = headerCount;
                        TextView v = new TextView(inflationActivity);
                        v.setLayoutParams(params);
                        v.setGravity(17);
                        v.setTextAppearance(inflationActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                        v.setTextColor(titleColor);
                        // Padding is in pixels; the 32 at the bottom leaves a gap between the
                        // title and the caption row.
                        v.setPadding(16, 0, 16, 32);
                        v.setText(headers[r][0]);
                        row.addView(v);
                    } else {
                        TextView v;
                        // The helper fills the header cell and returns the next column index
                        for (int c = 0; c < headerCount; c = com.google.android.gms.internal.ads.g1_2.addCell(v,
                                headers[r][c], row, v, c, 1)) {
                            v = new TextView(inflationActivity);
                            v.setBackgroundResource(R.drawable.custom_table_header);
                            v.setGravity(17);
                            v.setTextAppearance(inflationActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            v.setTextColor(headerColor);
                        }
                    }
                    rows.add(row);
                }
                ReportData report = this.report;
                ArrayList<?> orders = (ArrayList<?>) report.orders;
                int size = orders.size();
                // rowNumber starts at 1, so the first year gets the odd-row background, the second
                // the even one, and they keep alternating.
                int rowNumber = 1;
                int index = 0;
                while (index < size) {
                    Order order = (Order) orders.get(index);
                    index++;
                    TableRow row = new TableRow(inflationActivity);
                    int rowBg = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    // Cells are right-aligned (gravity 5 is Gravity.RIGHT); if the captions name
                    // more than five columns, the extra cells get no text.
                    for (int column = 0; column < columnCount; column++) {
                        TextView v = new TextView(inflationActivity);
                        v.setBackgroundResource(rowBg);
                        v.setGravity(5);
                        v.setTextAppearance(inflationActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        v.setTextColor(cellColor);
                        switch (column) {
                            case 0:
                                // order.id carries the year set by the calculation branch.
                                v.setText(String.valueOf(order.id));
                                break;
                            case 1:
                                // Only the first year's row holds the initial cost here; later
                                // rows hold zero.
                                v.setText(CurrencyFormatter.format(order.quantity));
                                break;
                            case 2:
                                v.setText(order.symbol);
                                break;
                            case 3:
                                // price holds that year's increase and fee the cost at year end;
                                // the running total stored in order.total is not shown in this
                                // table.
                                v.setText(CurrencyFormatter.format(order.price));
                                break;
                            case 4:
                                v.setText(CurrencyFormatter.format(order.fee));
                                break;
                        }
                        row.addView(v);
                    }
                    rows.add(row);
                    rowNumber++;
                }
                // The total row lines up with the data columns: label, initial cost, a blank under
                // the rate label, summed increase and final cost.
                TableRow totalRow = new TableRow(inflationActivity);
                for (int column = 0; column < columnCount; column++) {
                    TextView v = new TextView(inflationActivity);
                    v.setBackgroundResource(R.drawable.custom_table_footer);
                    v.setGravity(5);
                    v.setTextAppearance(inflationActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    v.setTextColor(footerColor);
                    switch (column) {
                        case 0:
                            v.setText("Total");
                            break;
                        case 1:
                            v.setText(CurrencyFormatter.format((BigDecimal) report.initialCost));
                            break;
                        case 2:
                            v.setText("");
                            break;
                        case 3:
                            v.setText(CurrencyFormatter.format((BigDecimal) report.totalIncrease));
                            break;
                        case 4:
                            v.setText(CurrencyFormatter.format((BigDecimal) report.finalCost));
                            break;
                    }
                    totalRow.addView(v);
                }
                rows.add(totalRow);
                // The finished rows, title and captions first and totals last, are posted with
                // code 2 together with this task.
                this.handler.post(new ReportCallback(this, 2, rows));
                return;
            }
            case 1: {
                // Builds the chart data and its configuration
                InflationActivity inflationActivity = this.activity;
                int backgroundColor = inflationActivity.getResources().getColor(R.color.graph_background_color);
                inflationActivity.getResources().getColor(R.color.graph_header_color);
                int labelColor = inflationActivity.getResources().getColor(R.color.graph_label_color);
                float textSize = inflationActivity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int borderColor = inflationActivity.getResources().getColor(R.color.table_border);
                int legendColor = inflationActivity.getResources().getColor(R.color.deposit_legend);
                ArrayList<Object> elements = new ArrayList<>();
                // The series starts at the base year with the initial cost, then adds one point
                // per computed year at its year-end cost; with a start of 2000 and an end of 2002
                // it has three points.
                ChartSeries series = new ChartSeries("Future Cost");
                ReportData report = this.report;
                series.add(report.startYear, DecimalParser.toFloat((BigDecimal) report.initialCost));
                ArrayList<?> orders = (ArrayList<?>) report.orders;
                // One past the last year, passed to setRange below.
                int rangeEnd = report.endYear + 1;
                int size = orders.size();
                int index = 0;
                while (index < size) {
                    Order order = (Order) orders.get(index);
                    index++;
                    series.add(order.id, DecimalParser.toFloat(order.fee));
                }
                LineChartData ld = new LineChartData();
                ld.add(series);
                LineSeriesStyle ss = new LineSeriesStyle();
                ss.color = legendColor;
                ss.strokeWidth = 2.0f;
                LineChartConfig lcc = new LineChartConfig();
                lcc.enabled = true;
                lcc.backgroundColor = backgroundColor;
                lcc.gridBackgroundColor = backgroundColor;
                lcc.labelColor = labelColor;
                lcc.axisColor = labelColor;
                lcc.legendTextColor = labelColor;
                lcc.titleColor = labelColor;
                lcc.seriesColors[0] = labelColor;
                lcc.setRange(rangeEnd, 0);
                lcc.drawAxisX = true;
                lcc.drawAxisY = true;
                lcc.setGridColor(borderColor);
                lcc.drawLegend = false;
                lcc.drawTitle = false;
                lcc.drawGridX = false;
                lcc.drawGridY = false;
                lcc.legendTextSize = textSize;
                lcc.labelTextSize = textSize;
                lcc.titleTextSize = textSize;
                lcc.labelAlign = Paint.Align.LEFT;
                lcc.xOffset = -5.0f;
                // The range and styling are set before prepare(), and the y bounds and animation
                // flag are assigned after it.
                lcc.prepare();
                lcc.yMin = -1.0f;
                lcc.yMax = 1.0f;
                lcc.animated = false;
                lcc.addStyle(ss);
                // The data goes in first and the config second; the list is posted with code 3 in
                // that order.
                elements.add(ld);
                elements.add(lcc);
                this.handler.post(new ReportCallback(this, 3, elements));
                return;
            }
            case 2: {
                // Writes the report as an HTML page and shares its Uri
                ArrayList<Uri> printUris = new ArrayList<>();
                StringBuilder html = new StringBuilder();
                // The page title is written into the page start before the table opens.
                ReportPages.appendGenericPageStart(html, "Inflation - Historic Report");
                html.append("<table border=\"1\" align=\"center\">");
                html.append("<tr>");
                int index = 0;
                // The helper appends one header cell and returns the next column index
                for (int column = 0; column < 6; column = TableViews.appendCell(new StringBuilder("<th>"),
                        ReportHtmlWriter.yearlyInflationRateHeaders[column], "</th>", html, column, 1)) {
                }
                html.append("</tr>");
                ArrayList<?> orders = (ArrayList<?>) this.report.orders;
                int size = orders.size();
                while (index < size) {
                    Order order = (Order) orders.get(index);
                    index++;
                    // Each row writes six right-aligned cells in caption order: year, starting
                    // cost, rate label, increase, running total increase and year-end cost.
                    html.append(BuilderUtils.appendAndCreate(html, "<tr>", "<td align=\"right\">").append(order.id)
                            .append("</td>").toString());
                    StringBuilder startCostCell = new StringBuilder("<td align=\"right\">");
                    // The builder the helper returns receives the next cell's content and closing
                    // tag, so each call carries one amount cell and opens the cell that follows.
                    html.append(TableViews.appendAmountCell(order.quantity, startCostCell, "</td>", html,
                            "<td align=\"right\">").append(order.symbol).append("</td>").toString());
                    StringBuilder increaseCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder cumulativeCell = TableViews.appendAmountCell(order.price, increaseCell, "</td>",
                            html, "<td align=\"right\">");
                    html.append(TableViews.appendAmountCell(order.total, cumulativeCell, "</td>", html,
                            "<td align=\"right\">").append(CurrencyFormatter.format(order.fee)).append("</td>")
                            .toString());
                    html.append("</tr>");
                }
                html.append("</table>");
                ReportPages.appendFooter(html);
                String content = html.toString();
                // The page is saved under a fixed file name through the compat helper.
                Uri uri = CompatUtils.saveWebPage(this.activity, "inflation_report.html", content);
                if (uri != null) {
                    printUris.add(uri);
                }
                // A null Uri leaves the list empty, and the list is still posted with code 4.
                this.handler.post(new ReportCallback(this, 4, printUris));
                return;
            }
            default: {
                // Computes the yearly cost growth from the historic inflation rates
                BigDecimal zero = BigDecimal.ZERO;
                ArrayList<Order> orders = new ArrayList<>();
                ReportData r = this.report;
                int startYear = r.startYear;
                BigDecimal initialCost = (BigDecimal) r.initialCost;
                int maxYear = r.endYear;
                // Years run from the one after startYear through endYear inclusive; if endYear is
                // not above startYear no rows are made and the final cost equals the initial cost.
                int year = startYear + 1;
                BigDecimal totalIncrease = zero;
                BigDecimal endCost = initialCost;
                BigDecimal startCost = endCost;
                while (year <= maxYear) {
                    // Linear search for the entry whose first field parses to this year: entry[1]
                    // becomes the row label and entry[2] is parsed as the rate.
                    String[][] yearRates = HistoricalRates.yearRates;
                    int length = yearRates.length;
                    int i = 0;
                    String label;
                    BigDecimal rate;
                    while (true) {
                        // A year missing from the table gets an empty label and a zero rate, so
                        // its cost carries over unchanged.
                        if (i >= length) {
                            label = "";
                            rate = zero;
                            break;
                        }
                        String[] entry = yearRates[i];
                        String yearText = entry[0];
                        // Year text that fails to parse leaves -1, which matches no year in this
                        // range, so the search moves on.
                        int entryYear = -1;
                        try {
                            entryYear = Integer.parseInt(yearText);
                        } catch (NumberFormatException e) {
                        }
                        if (year == entryYear) {
                            label = entry[1];
                            rate = DecimalParser.parse(entry[2]);
                            break;
                        }
                        i++;
                    }
                    // The rate multiplies the running cost, so increases compound: from 100 with
                    // rates parsed as 0.05 then 0.04, year one adds 5 to reach 105, year two adds
                    // 4.2 to reach 109.2, and totalIncrease ends at 9.2.
                    BigDecimal increase = endCost.multiply(rate);
                    totalIncrease = totalIncrease.add(increase);
                    endCost = endCost.add(increase);
                    // Order fields hold this year's values: id the year, quantity the starting
                    // cost, symbol the rate label, price the increase, total the running increase
                    // and fee the year-end cost; the display branches read them by these names.
                    Order o = new Order();
                    o.id = 0;
                    BigDecimal nextStartCost = BigDecimal.ZERO;
                    o.id = year;
                    o.quantity = startCost;
                    o.symbol = label;
                    o.price = increase;
                    o.total = totalIncrease;
                    o.fee = endCost;
                    orders.add(o);
                    year++;
                    // Only the first year shows the starting cost
                    startCost = nextStartCost;
                }
                // The sentence uses the first and last years of the range and the unrounded final
                // cost, formatted.
                String message = "If the cost of an item was " + CurrencyFormatter.formatAmount(initialCost) + " in "
                        + startYear + ", then the same item would cost " + CurrencyFormatter.formatAmount(endCost)
                        + " in " + maxYear + ".";
                // The report's orders are replaced with the new list rather than added to, so a
                // rerun does not stack rows.
                r.finalCost = endCost;
                r.totalIncrease = totalIncrease;
                r.message = message;
                r.orders = orders;
                // The completion callback is built with 20 and this task and posted only after the
                // report fields are set, so it sees the finished results.
                androidx.activity.j_2 callback = new androidx.activity.j_2(20, this);
                this.handler.post(callback);
                return;
            }
        }
    }
}
