/*
 * Runs one of four jobs for a bank fixed-deposit screen, chosen by the mode given to the
 * constructor: the deposit calculation, the yearly and monthly table rows, the two charts, or two
 * HTML report files. The calculation fills a Loan2 with the interest per payout, total interest,
 * maturity, two percentages, and month and year record lists. Its onPostExecute shows the results
 * and then starts a table task and a chart task on that same Loan2. Those two modes and the HTML
 * mode read loan.payments as Rates and loan.events as Quote2, so they need a Loan2 the calculation
 * has already filled. The activity field is the shared state and must be set before execute.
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
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankFDTDRActivity;

import base.BaseActivity;
import app.calc.MarketEffectDto;
import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.finance.CommonValues;
import app.finance.InterestOptions;
import app.format.CurrencyFormatter;
import app.listeners.BankFDTDRClickListener;
import app.model.Loan2;
import app.model.Quote2;
import app.model.Rates;
import money.MoneyMath;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.text.StringBuilders;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Callers make one instance per job with a mode, set activity, and call execute with a one-element
 * Loan2 array. Every mode casts params to Loan2[] and uses only element 0.
 */
public final class BankFDReportTask extends AsyncTask {

    /**
     * The screen whose resources, layouts and views the work uses. The constructor leaves it null,
     * so it must be assigned before execute, or the first dereference in doInBackground or
     * onPostExecute throws.
     */
    public BankFDTDRActivity activity;

    // 0 = HTML reports, 1 = charts, 2 = tables, otherwise = calculation
    public final int mode;

    /**
     * Any mode other than 0, 1 or 2 selects the calculation branch, and the same value picks the
     * matching branch in onPostExecute.
     */
    public BankFDReportTask(int task) {
        this.mode = task;
    }

    private final void init() {
    }

    /**
     * The result type differs by mode, and onPostExecute casts it back by the same mode: an
     * ArrayList of Uri for 0, a list of two item lists for 1, a list of two row lists for 2, and
     * the filled Loan2 otherwise.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                // Both HTML pages come from loans[0]: the yearly page from its events and the
                // monthly page from its payments.
                Loan2[] loans = (Loan2[]) params;
                BankFDTDRActivity activity = this.activity;
                ArrayList uris = new ArrayList<>();
                StringBuilder yearlyHtml = new StringBuilder();
                Loan2 yearlyLoan = loans[0];
                // The header loop below reads exactly four entries of
                // yearlyInterestReceivedHeaders, so that array needs at least four, one per column
                // of the table opened here.
                ReportHtmlWriter.writeBankFdTdrHeader(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // the helper appends one header cell and returns the next index
                for (int i = 0; i < 4; i = TableViews.appendAndNext(new StringBuilder("<th>"),
                        ReportHtmlWriter.yearlyInterestReceivedHeaders[i], "</th>", yearlyHtml, i, 1)) {
                }
                yearlyHtml.append("</tr>");
                // One table row per Quote2 in events, numbered from year 1, with the cells year,
                // principal, rate and fees.
                ArrayList events = yearlyLoan.events;
                int size = events.size();
                int year = 1;
                for (int i1 = 0; i1 < size; i1++) {
                    Quote2 quote = (Quote2) events.get(i1);
                    // The chained helpers write the cells in column order, and each takes the
                    // builder returned by the call before it as the start of its own cell, so the
                    // calls cannot be reordered on their own.
                    StringBuilder principalCell = TableViews.appendIntCell(year,
                            StringBuilders.appendThenStart(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    StringBuilder rateCell = TableViews.appendAmountThenStart(quote.principal, principalCell, "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    StringBuilder feesCell = TableViews.appendAmountThenStart(quote.rate, rateCell, "</td>",
                            yearlyHtml, "<td align=\"right\">");
                    // The last cell closes the row, and the value returned here becomes the year
                    // number for the next row.
                    year = TableViews.appendAmountEndRow(quote.fees, feesCell, "</td>", yearlyHtml, "</tr>", year, 1);
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);
                // A null Uri leaves this page out of the list, so the share step still runs with
                // whatever pages were written.
                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "tdr_yearly_report.html",
                        yearlyHtml.toString());
                if (yearlyUri != null) {
                    uris.add(yearlyUri);
                }
                StringBuilder monthlyHtml = new StringBuilder();
                Loan2 monthlyLoan = loans[0];
                ReportHtmlWriter.writeBankFdTdrHeader(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                // the helper appends one header cell and returns the next index
                for (int i1 = 0; i1 < 4; i1 = TableViews.appendAndNext(new StringBuilder("<th>"),
                        ReportHtmlWriter.monthlyInterestReceivedHeaders[i1], "</th>", monthlyHtml, i1, 1)) {
                }
                monthlyHtml.append("</tr>");
                // Monthly rows come from payments, one per Rates item, with an End of Year row
                // after a year's last item and after the final item.
                ArrayList payments = monthlyLoan.payments;
                int paymentCount = payments.size();
                // paymentCount marks the final position, so a last partial year still gets its
                // closing row.
                int loopCount = payments.size();
                int index = 0;
                int month = 1;
                int yearNumber = 1;
                // position counts Rates items from 1 across the whole list, while month restarts
                // after each End of Year row. For 18 items, positions 12 and 18 close years 1 and
                // 2, and year 2 shows months 1 to 6.
                int position = 1;
                while (index < loopCount) {
                    Object o = payments.get(index);
                    index++;
                    Rates rates = (Rates) o;
                    monthlyHtml.append("<tr>");
                    monthlyHtml.append("<td align=\"right\">" + month + "</td>");
                    // The three amount cells are baseRate, margin and effective, after the month
                    // number cell written above.
                    StringBuilder baseRateCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder marginCell = TableViews.appendAmountThenStart(rates.baseRate, baseRateCell, "</td>",
                            monthlyHtml, "<td align=\"right\">");
                    StringBuilder effectiveCell = TableViews.appendAmountThenStart(rates.margin, marginCell, "</td>",
                            monthlyHtml, "<td align=\"right\">");
                    // A zero return from the helper, which has just closed the row, or reaching
                    // the last item ends the year. month is set to 0 so the increment below starts
                    // the next year at 1.
                    if (TableViews.appendAmountReturnRemainder(rates.effective, effectiveCell, "</td>", monthlyHtml,
                            "</tr>", position, 12) == 0 || position == paymentCount) {
                        TableViews.appendRowLabel(monthlyHtml, "<tr>",
                                "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        month = 0;
                    }
                    month++;
                    position++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);
                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "tdr_monthly_report.html",
                        monthlyHtml.toString());
                if (monthlyUri != null) {
                    uris.add(monthlyUri);
                }
                // Holds zero, one or two Uris, and onPostExecute passes whatever is here to the
                // share call.
                return uris;
            }
            case 1: {
                // Builds data, configs and title views for a pie chart and a line chart. The
                // ChartView objects themselves are made in onPostExecute from these parts.
                Loan2[] loans = (Loan2[]) params;
                ArrayList charts = new ArrayList<>();
                // legendColors passes the deposit and interest colors to the two pie slices.
                // Slices are added in the same order as the two values in pieData, so slice i uses
                // legendColors[i].
                int[] legendColors = new int[2];
                BaseActivity context = this.activity;
                Loan2 loan = loans[0];
                int backgroundColor = context.getResources().getColor(R.color.graph_background_color);
                int headerColor = context.getResources().getColor(R.color.graph_header_color);
                int labelColor = context.getResources().getColor(R.color.graph_label_color);
                float textSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
                int gridColor = context.getResources().getColor(R.color.table_border);
                int depositColor = legendColors[0] = context.getResources().getColor(R.color.deposit_legend);
                int interestColor = legendColors[1] = context.getResources().getColor(R.color.interest_legend);
                int maturityColor = context.getResources().getColor(R.color.maturity_legend);
                ArrayList pieItems = new ArrayList<>();
                String[] labels = {"Deposit", "Interest"};
                // loan.fees and loan.tax are the deposit's and the interest's shares of maturity
                // as percentages with two decimals, set by the calculation branch. This mode
                // therefore needs a loan that branch has filled.
                double depositPercent = loan.fees.doubleValue();
                double interestPercent = loan.tax.doubleValue();
                StringBuilder depositLabel = new StringBuilder();
                g1_2.appendLabel(depositLabel, labels[0], " - ", depositPercent);
                labels[0] = depositLabel.append("%").toString();
                StringBuilder interestLabel = new StringBuilder();
                g1_2.appendLabel(interestLabel, labels[1], " - ", interestPercent);
                labels[1] = interestLabel.append("%").toString();
                PieChartConfig pieConfig = new PieChartConfig();
                PieChartData pieData = new PieChartData();
                pieData.add(labels[0], depositPercent);
                pieData.add(labels[1], interestPercent);
                // One slice renderer per pie value, in label order. Values are switched off per
                // slice while the config shows them.
                for (int i2 = 0; i2 < 2; i2++) {
                    PieSlice slice = new PieSlice();
                    slice.color = legendColors[i2];
                    slice.displayValues = false;
                    pieConfig.addRenderer(slice);
                }
                pieConfig.applyBackgroundColor = true;
                pieConfig.backgroundColor = backgroundColor;
                pieConfig.zoomButtonsVisible = false;
                pieConfig.showLabels = true;
                pieConfig.displayValues = true;
                pieConfig.labelsColor = labelColor;
                pieConfig.labelsTextSize = textSize;
                pieConfig.legendTextSize = textSize;
                pieConfig.startAngle = 180.0F;
                pieConfig.inScroll = true;
                TextView pieTitle = new TextView(context);
                pieTitle.setBackgroundColor(backgroundColor);
                pieTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                pieTitle.setTextColor(headerColor);
                pieTitle.setPadding(16, 16, 16, 16);
                // onPostExecute reads pieItems positions 0, 1 and 2 as TextView, PieChartData and
                // PieChartConfig. The title must therefore go in before the chart parts.
                MoneyMath.setTitleAndAdd(pieTitle, 17, "Returns Percentage", pieItems, pieTitle);
                // The pie list becomes entry 0 of charts, and the returned list is used as
                // trendItems, read later as entry 1.
                ArrayList trendItems = TableViews.addChartAndCreateList(pieItems, pieData, pieConfig, charts, pieItems);
                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries totalSeries = new ChartSeries("Total");
                // Each series starts at (0, 0), so the lines rise from the origin before the first
                // yearly point.
                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                totalSeries.add(0.0, 0.0);
                ArrayList events = loan.events;
                // The x axis ends one past the record count. With five yearly records, xAxisMax is
                // 6.
                int xAxisMax = events.size() + 1;
                int size = events.size();
                int year = 1;
                int index = 0;
                while (index < size) {
                    Object o = events.get(index);
                    index++;
                    Quote2 quote = (Quote2) o;
                    double x = year;
                    // The deposit line stays flat at loan.amount, the interest line takes each
                    // record's fees, and quote.total feeds the total line. Values are converted
                    // with DecimalParser.toChartValue.
                    depositSeries.add(x, DecimalParser.toChartValue(loan.amount));
                    interestSeries.add(x, DecimalParser.toChartValue(quote.fees));
                    year = g1_2.addPoint(quote.total, totalSeries, x, year, 1);
                }
                // Series order is deposit, interest, total, which matches the three styles added
                // to lineConfig below in the same order. Reordering one without the other swaps
                // the colors.
                LineChartData dataset = g1_2.lineChartData(depositSeries, interestSeries, totalSeries);
                LineSeriesStyle depositStyle = new LineSeriesStyle();
                depositStyle.color = depositColor;
                depositStyle.lineWidth = 2.0F;
                LineSeriesStyle interestStyle = new LineSeriesStyle();
                interestStyle.color = interestColor;
                interestStyle.lineWidth = 2.0F;
                LineSeriesStyle maturityStyle = new LineSeriesStyle();
                maturityStyle.color = maturityColor;
                maturityStyle.lineWidth = 2.0F;
                LineChartConfig lineConfig = new LineChartConfig();
                lineConfig.applyBackgroundColor = true;
                lineConfig.backgroundColor = backgroundColor;
                lineConfig.marginsColor = backgroundColor;
                lineConfig.axesColor = labelColor;
                lineConfig.axisTitleColor = labelColor;
                lineConfig.labelsColor = labelColor;
                lineConfig.xLabelsColor = labelColor;
                lineConfig.yLabelsColors[0] = labelColor;
                lineConfig.setXAxisMax(xAxisMax, 0);
                lineConfig.showGridX = true;
                lineConfig.showGridY = true;
                lineConfig.setGridColor(gridColor);
                lineConfig.panEnabledX = false;
                lineConfig.panEnabledY = false;
                lineConfig.zoomEnabledX = false;
                lineConfig.zoomEnabledY = false;
                lineConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                lineConfig.chartTitleTextSize = textSize;
                lineConfig.axisTitleTextSize = textSize;
                lineConfig.labelsTextSize = textSize;
                lineConfig.legendTextSize = textSize;
                lineConfig.yLabelsAlign = Paint.Align.LEFT;
                lineConfig.yLabelsPadding = -5.0F;
                lineConfig.updateLayout();
                lineConfig.labelsOffset = -1.0F;
                lineConfig.labelsScale = 1.0F;
                lineConfig.inScroll = true;
                lineConfig.addRenderer(depositStyle);
                lineConfig.addRenderer(interestStyle);
                lineConfig.addRenderer(maturityStyle);
                TextView trendTitle = new TextView(context);
                trendTitle.setBackgroundColor(backgroundColor);
                trendTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                trendTitle.setTextColor(headerColor);
                trendTitle.setPadding(16, 16, 16, 16);
                // trendItems follows the same title, data, config order that onPostExecute reads.
                MoneyMath.setTitleAndAdd(trendTitle, 17, "Growth Trend", trendItems, trendTitle);
                TableViews.addChart(trendItems, dataset, lineConfig, charts, trendItems);
                return charts;
            }
            case 2: {
                // Builds TableRow lists for the yearly and monthly tables. onPostExecute adds them
                // in list order, so the rows are built here top to bottom.
                Loan2[] loans = (Loan2[]) params;
                ArrayList tables = new ArrayList<>();
                BaseActivity context = this.activity;
                Loan2 loan = loans[0];
                int reportHeaderColor = context.getResources().getColor(R.color.report_header_text_color);
                int headerColor = context.getResources().getColor(R.color.table_header_text_color);
                int cellColor = context.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = context.getResources().getColor(R.color.table_footer_text_color);
                ArrayList yearRows = new ArrayList<>();
                String[][] yearHeaders = TableHeaders.fdYearlyReceivedHeaders;
                int year = 1;
                // The column count comes from the second header row. The title cell spans all
                // columns, and each data and footer row gets one cell per column name.
                String[] columnHeaders = yearHeaders[1];
                int columnCount = columnHeaders.length;
                int span = columnHeaders.length;
                int headerRow = 0;
                // Header row 0 is one centered title cell spanning every column, and row 1 has one
                // centered cell per column name. Gravity 17 is Gravity.CENTER.
                while (headerRow < 2) {
                    TableRow row = new TableRow(context);
                    if (headerRow == 0) {
                        TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                        params1.span = span;
                        TextView view = new TextView(context);
                        view.setLayoutParams(params1);
                        view.setGravity(17);
                        view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                        view.setTextColor(reportHeaderColor);
                        view.setPadding(16, 0, 16, 32);
                        view.setText(yearHeaders[headerRow][0]);
                        row.addView(view);
                    } else {
                        TextView view;
                        // the helper sets the text, adds the cell and returns the next index
                        for (int col = 0; col < span; col = g1_2.addCell(view,
                                yearHeaders[headerRow][col], row, view, col, 1)) {
                            view = new TextView(context);
                            view.setBackgroundResource(R.drawable.custom_table_header);
                            view.setGravity(17);
                            view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            view.setTextColor(headerColor);
                        }
                    }
                    yearRows.add(row);
                    headerRow++;
                    year = 1;
                }
                ArrayList events = loan.events;
                int size = events.size();
                int index = 0;
                while (index < size) {
                    Object o = events.get(index);
                    index++;
                    Quote2 quote = (Quote2) o;
                    ViewGroup group = new TableRow(context);
                    int background;
                    // Rows alternate backgrounds by year, and year 1 uses the odd-row drawable.
                    // Gravity 5 below is Gravity.RIGHT.
                    if (year % 2 == 0) {
                        background = R.drawable.custom_table_even_row;
                    } else {
                        background = R.drawable.custom_table_odd_row;
                    }
                    for (int col = 0; col < columnCount; col++) {
                        TextView view = new TextView(context);
                        view.setBackgroundResource(background);
                        view.setGravity(5);
                        view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                        view.setTextColor(cellColor);
                        // Columns 0 to 3 take year, principal, rate and fees. A header row with
                        // more columns would leave the extra cells empty.
                        switch (col) {
                            case 0:
                                view.setText(String.valueOf(year));
                                break;
                            case 1:
                                view.setText(CurrencyFormatter.formatAmount(quote.principal));
                                break;
                            case 2:
                                view.setText(CurrencyFormatter.formatAmount(quote.rate));
                                break;
                            case 3:
                                view.setText(CurrencyFormatter.formatAmount(quote.fees));
                                break;
                        }
                        group.addView(view);
                    }
                    yearRows.add(group);
                    year++;
                }
                // The footer uses the calculation's results: loan.amount is the deposit and
                // loan.payment the total interest.
                ViewGroup footer = new TableRow(context);
                for (int col = 0; col < columnCount; col++) {
                    TextView view = new TextView(context);
                    view.setBackgroundResource(R.drawable.custom_table_footer);
                    view.setGravity(5);
                    view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    view.setTextColor(footerColor);
                    switch (col) {
                        case 0:
                            view.setText("Total");
                            break;
                        case 1:
                            view.setText(CurrencyFormatter.formatAmount(loan.amount));
                            break;
                        case 2:
                            view.setText(CurrencyFormatter.formatAmount(loan.payment));
                            break;
                        case 3:
                            view.setText(CurrencyFormatter.formatAmount(loan.payment));
                            break;
                    }
                    footer.addView(view);
                }
                yearRows.add(footer);
                tables.add(yearRows);
                // The monthly table is split into blocks of up to twelve rows per year, and each
                // block has its own two-row header and a footer.
                String[][] monthHeaders = TableHeaders.fdMonthlyReceivedHeaders;
                int monthSpan = monthHeaders[1].length;
                ArrayList monthRows = new ArrayList<>();
                TableRow titleRow = new TableRow(context);
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthSpan;
                TextView titleView = new TextView(context);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(17);
                titleView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setTextAndAdd(titleView, reportHeaderColor, "Monthly Report", titleRow, titleView);
                monthRows.add(titleRow);
                // A row holding one empty TextView leaves a blank line under the title.
                ViewGroup spacerRow = new TableRow(context);
                TextView spacer = new TextView(context);
                spacer.setText("");
                spacerRow.addView(spacer);
                monthRows.add(spacerRow);
                ArrayList payments = loan.payments;
                int paymentCount = payments.size();
                int loopCount = payments.size();
                // showHeader is 1 when the next payment starts a new year, so a two-row header is
                // emitted before that year's first month.
                int showHeader = 1;
                int month = 1;
                int yearNumber = 1;
                int position = 1;
                int paymentIndex = 0;
                while (paymentIndex < loopCount) {
                    Object o = payments.get(paymentIndex);
                    paymentIndex++;
                    Rates rates = (Rates) o;
                    if (showHeader != 0) {
                        for (int headerIndex = 0; headerIndex < 2; headerIndex++) {
                            TableRow headerTableRow = new TableRow(context);
                            if (headerIndex == 0) {
                                TableRow.LayoutParams headerParams = new TableRow.LayoutParams();
                                headerParams.span = monthSpan;
                                TextView view = new TextView(context);
                                view.setLayoutParams(headerParams);
                                view.setBackgroundResource(R.drawable.custom_table_header);
                                view.setGravity(17);
                                view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                view.setTextColor(headerColor);
                                // The block heading is monthHeaders[0][0] combined with
                                // yearNumber, so each year's block is labelled with its own
                                // number.
                                TableViews.setTextWithValue(new StringBuilder(), monthHeaders[headerIndex][0],
                                        yearNumber, view);
                                headerTableRow.addView(view);
                            } else {
                                TextView view;
                                // the helper sets the text, adds the cell and returns the next index
                                for (int col = 0; col < monthSpan; col = g1_2.addCell(view,
                                        monthHeaders[headerIndex][col], headerTableRow, view, col, 1)) {
                                    view = new TextView(context);
                                    view.setBackgroundResource(R.drawable.custom_table_header);
                                    view.setGravity(17);
                                    view.setTextAppearance(context,
                                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    view.setTextColor(headerColor);
                                }
                            }
                            monthRows.add(headerTableRow);
                        }
                        showHeader = 0;
                    }
                    ViewGroup group = new TableRow(context);
                    // Even months get the even-row drawable. Because month restarts at 1 each
                    // year, every block begins with the odd background.
                    int background = month % 2 == 0 ? R.drawable.custom_table_even_row
                            : R.drawable.custom_table_odd_row;
                    for (int col = 0; col < monthSpan; col++) {
                        TextView view = new TextView(context);
                        view.setBackgroundResource(background);
                        view.setGravity(5);
                        view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                        view.setTextColor(cellColor);
                        switch (col) {
                            case 0:
                                view.setText(String.valueOf(month));
                                break;
                            case 1:
                                view.setText(CurrencyFormatter.formatAmount(rates.baseRate));
                                break;
                            case 2:
                                view.setText(CurrencyFormatter.formatAmount(rates.margin));
                                break;
                            case 3:
                                view.setText(CurrencyFormatter.formatAmount(rates.effective));
                                break;
                        }
                        group.addView(view);
                    }
                    monthRows.add(group);
                    // A year ends at every twelfth payment and at the last one. For 30 payments,
                    // footers follow positions 12, 24 and 30, and the last block has six months.
                    if (position % 12 == 0 || position == paymentCount) {
                        ViewGroup yearFooter = new TableRow(context);
                        for (int col = 0; col < monthSpan; col++) {
                            TextView view = new TextView(context);
                            view.setBackgroundResource(R.drawable.custom_table_footer);
                            view.setGravity(5);
                            view.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            view.setTextColor(footerColor);
                            switch (col) {
                                case 0:
                                    view.setText("Total");
                                    break;
                                case 1:
                                    // The footer takes floor, cap and effective from the year's
                                    // last Rates item. Nothing is summed here.
                                    view.setText(CurrencyFormatter.formatAmount(rates.floor));
                                    break;
                                case 2:
                                    view.setText(CurrencyFormatter.formatAmount(rates.cap));
                                    break;
                                case 3:
                                    view.setText(CurrencyFormatter.formatAmount(rates.effective));
                                    break;
                            }
                            yearFooter.addView(view);
                        }
                        monthRows.add(yearFooter);
                        ViewGroup gapRow = new TableRow(context);
                        TextView gap = new TextView(context);
                        gap.setText("");
                        gapRow.addView(gap);
                        monthRows.add(gapRow);
                        yearNumber++;
                        // month becomes 0 so the increment below restarts it at 1, and showHeader
                        // makes the next payment open a fresh header.
                        month = 0;
                        showHeader = 1;
                    }
                    month++;
                    position++;
                }
                tables.add(monthRows);
                return tables;
            }
            default: {
                Loan2[] loans = (Loan2[]) params;
                // Every MarketEffectDto field is reset to zero, empty lists or the first interest
                // label before the loan values go in. The totals below are built by repeated add
                // calls on these starting values.
                MarketEffectDto effect = new MarketEffectDto();
                BigDecimal zero = BigDecimal.ZERO;
                effect.marketReturn = zero;
                effect.assetReturn = zero;
                effect.phase = 0;
                effect.term = 0;
                effect.amortization = 0;
                String[] labels = InterestOptions.interestLabels;
                effect.title = labels[0];
                effect.interestPaid = zero;
                effect.principalPaid = zero;
                effect.fees = zero;
                effect.taxes = zero;
                effect.reserve = zero;
                effect.periodRecords = new ArrayList<>();
                effect.yearRecords = new ArrayList<>();
                effect.count = 0;
                effect.index = 0;
                effect.cycle = 0;
                effect.periodIncome = zero;
                effect.periodExpense = zero;
                effect.periodStartValue = zero;
                effect.periodEndValue = zero;
                effect.periodGain = zero;
                effect.periodLoss = zero;
                // The term, its unit code (frequency) and the payout code (count) come from the
                // loan. The payout code also indexes interestLabels, so it must be a valid index
                // there.
                Loan2 loan = loans[0];
                BigDecimal amount = loan.amount;
                effect.marketReturn = amount;
                BigDecimal rate = effect.assetReturn = loan.rate;
                effect.term = loan.term;
                effect.amortization = loan.frequency;
                effect.title = labels[effect.phase = loan.count];
                // fees starts at the deposit and gains every interest payment, so it ends as the
                // maturity. principalPaid starts at zero and ends as the total interest paid.
                effect.periodStartValue = amount;
                effect.periodIncome = amount;
                effect.fees = amount;
                effect.periodGain = zero;
                // growth is the factor for one quarter at the given rate, as the cube root below
                // turns it into one month's factor.
                BigDecimal periodRate = rate.divide(CommonValues.quarterlyPercentDivisor, 8, CommonValues.roundingMode);
                BigDecimal growth = BigDecimal.ONE.add(periodRate);
                BigDecimal principal = effect.marketReturn;
                // periodGain is one month's compounded interest on the deposit. With a quarter
                // rate of 0.02 on 1,00,000, growth is 1.02, the factor is about 1.0066227, and a
                // month's interest is about 662.27. new BigDecimal(double) keeps the double's full
                // binary expansion, so these amounts carry many decimal places.
                double monthlyFactor = Math.pow(growth.doubleValue(), 1 / 3.0);
                BigDecimal monthlyInterest = effect.periodGain = principal.multiply(new BigDecimal(monthlyFactor))
                        .subtract(effect.marketReturn);
                int payout = effect.phase;
                // Payout code 0 pays that monthly interest each month. Code 1 pays a whole
                // quarter, since growth is raised to 3/3.0 = 1.0, which gives 2,000 in the example
                // above. For any other code, interestPaid stays zero.
                if (payout == 0) {
                    effect.interestPaid = monthlyInterest;
                }
                if (payout == 1) {
                    BigDecimal deposit = effect.marketReturn;
                    double quarterlyFactor = Math.pow(growth.doubleValue(), 3 / 3.0);
                    effect.interestPaid = deposit.multiply(new BigDecimal(quarterlyFactor)).subtract(effect.marketReturn);
                }
                // The unit code splits the term into whole years (count), extra months (index) and
                // extra days (cycle). Code 0 reads the term as years, code 1 as months, code 2 as
                // days. For example, 30 months give 2 years and 6 months.
                switch (effect.amortization) {
                    case 0:
                        effect.count = effect.term;
                        effect.index = 0;
                        effect.cycle = 0;
                        break;
                    case 1: {
                        int months = effect.term;
                        effect.count = months / 12;
                        effect.index = months % 12;
                        effect.cycle = 0;
                        break;
                    }
                    case 2: {
                        // For example, 400 days give 1 year and a remainder of 35. That falls in
                        // 31 to 58, so it becomes 1 month and 4 days. The boundaries are the
                        // cumulative day counts of the months of a 365-day year.
                        int days = effect.term;
                        effect.count = days / 365;
                        int remainder = days % 365;
                        // split the remaining days into whole months and leftover days
                        if (remainder != 0) {
                            if (remainder < 31) {
                                effect.index = 0;
                                effect.cycle = remainder;
                            }
                            if (remainder >= 31 && remainder < 59) {
                                effect.index = 1;
                                effect.cycle = remainder - 31;
                            }
                            if (remainder >= 59 && remainder < 90) {
                                effect.index = 2;
                                effect.cycle = remainder - 59;
                            }
                            if (remainder >= 90 && remainder < 120) {
                                effect.index = 3;
                                effect.cycle = remainder - 90;
                            }
                            if (remainder >= 120 && remainder < 151) {
                                effect.index = 4;
                                effect.cycle = remainder - 120;
                            }
                            if (remainder >= 151 && remainder < 181) {
                                effect.index = 5;
                                effect.cycle = remainder - 151;
                            }
                            if (remainder >= 181 && remainder < 212) {
                                effect.index = 6;
                                effect.cycle = remainder - 181;
                            }
                            if (remainder >= 212 && remainder < 243) {
                                effect.index = 7;
                                effect.cycle = remainder - 212;
                            }
                            if (remainder >= 243 && remainder < 273) {
                                effect.index = 8;
                                effect.cycle = remainder - 243;
                            }
                            if (remainder >= 273 && remainder < 304) {
                                effect.index = 9;
                                effect.cycle = remainder - 273;
                            }
                            if (remainder >= 304 && remainder < 334) {
                                effect.index = 10;
                                effect.cycle = remainder - 304;
                            }
                            if (remainder >= 334 && remainder < 365) {
                                effect.index = 11;
                                effect.cycle = remainder - 334;
                            }
                        }
                        break;
                    }
                }
                // Each full year runs twelve month steps. Payout 0 pays interestPaid every month
                // and payout 1 only in months 3, 6, 9 and 12, and each payment is added to
                // periodExpense, principalPaid and fees. recordPeriod runs for every month and
                // recordYear once per year.
                for (int i = 1; i <= effect.count; i++) {
                    for (int i1 = 1; i1 <= 12; i1++) {
                        if (effect.phase == 0) {
                            BigDecimal paid = effect.periodEndValue = effect.interestPaid;
                            effect.periodExpense = effect.periodExpense.add(paid);
                            effect.principalPaid = effect.principalPaid.add(effect.interestPaid);
                            effect.fees = effect.fees.add(effect.interestPaid);
                        }
                        if (effect.phase == 1 && (i1 == 3 || i1 == 6 || i1 == 9 || i1 == 12)) {
                            BigDecimal paid = effect.periodEndValue = effect.interestPaid;
                            effect.periodExpense = effect.periodExpense.add(paid);
                            effect.principalPaid = effect.principalPaid.add(effect.interestPaid);
                            effect.fees = effect.fees.add(effect.interestPaid);
                        }
                        effect.recordPeriod();
                    }
                    effect.recordYear();
                }
                // Leftover months follow the same rule, except that for payout 1 the last leftover
                // month that does not close a quarter is paid pro rata. With 5 leftover months and
                // no extra days, month 3 pays a full quarter and month 5 pays 2 months of
                // periodGain.
                for (int i = 1; i <= effect.index; i++) {
                    if (effect.phase == 0) {
                        BigDecimal paid = effect.periodEndValue = effect.interestPaid;
                        effect.periodExpense = effect.periodExpense.add(paid);
                        effect.principalPaid = effect.principalPaid.add(effect.interestPaid);
                        effect.fees = effect.fees.add(effect.interestPaid);
                    }
                    if (effect.phase == 1) {
                        if (i != 3 && i != 6 && i != 9) {
                            int months = effect.index;
                            if (i == months && effect.cycle == 0) {
                                int partialMonths = months % 3;
                                BigDecimal paid = effect.periodEndValue = effect.periodGain
                                        .multiply(new BigDecimal(partialMonths));
                                effect.periodExpense = effect.periodExpense.add(paid);
                                effect.principalPaid = effect.principalPaid.add(effect.periodEndValue);
                                effect.fees = effect.fees.add(effect.periodEndValue);
                            } else if (i == months && effect.cycle != 0) {
                                int partialMonths = months % 3;
                                effect.periodLoss = effect.periodGain.multiply(new BigDecimal(partialMonths));
                            }
                        } else {
                            BigDecimal paid = effect.periodEndValue = effect.interestPaid;
                            effect.periodExpense = effect.periodExpense.add(paid);
                            effect.principalPaid = effect.principalPaid.add(effect.interestPaid);
                            effect.fees = effect.fees.add(effect.interestPaid);
                        }
                    }
                    effect.recordPeriod();
                }
                // Extra days earn simple interest: the deposit times the rate over
                // daysTimesHundred, times the day count, plus any partial-quarter amount held in
                // periodLoss. Under payout 0, periodLoss stays zero.
                if (effect.cycle != 0) {
                    BigDecimal dailyRate = effect.assetReturn.divide(CommonValues.daysTimesHundred, 8,
                            CommonValues.roundingMode);
                    BigDecimal dailyInterest = effect.marketReturn.multiply(dailyRate);
                    int days = effect.cycle;
                    BigDecimal paid = effect.periodEndValue = (effect.periodEndValue = dailyInterest
                            .multiply(new BigDecimal(days))).add(effect.periodLoss);
                    effect.periodExpense = effect.periodExpense.add(paid);
                    effect.principalPaid = effect.principalPaid.add(effect.periodEndValue);
                    effect.fees = effect.fees.add(effect.periodEndValue);
                    effect.recordPeriod();
                }
                // A closing recordYear is made only when leftover months or days exist, since each
                // full year already recorded its own in the loop.
                if (effect.index != 0 || effect.cycle != 0) {
                    effect.recordYear();
                }
                // When total interest is below one payout, the figure per payout is cut to the
                // total. Take a 2-month term with quarterly payout: the total is two months of
                // periodGain, about 1,324.54 in the example, below 2,000, so 1,324.54 is shown.
                if (effect.principalPaid.compareTo(effect.interestPaid) == -1) {
                    effect.interestPaid = effect.principalPaid;
                }
                // taxes becomes the deposit's share of maturity and reserve the interest's share,
                // each a percentage at scale 2. For example, 1,00,000 against a maturity of
                // 1,25,000 gives 80.00 and 20.00. The chart mode reads them back as loan.fees and
                // loan.tax.
                BigDecimal deposit = effect.marketReturn;
                BigDecimal maturity = effect.fees;
                RoundingMode roundingMode = CommonValues.roundingMode;
                BigDecimal depositShare = effect.taxes = deposit.divide(maturity, 8, roundingMode);
                BigDecimal hundred = CommonValues.hundred;
                BigDecimal depositPercent = effect.taxes = depositShare.multiply(hundred);
                RoundingMode displayRounding = CommonValues.defaultRounding;
                effect.taxes = depositPercent.setScale(2, displayRounding);
                effect.reserve = (effect.reserve = (effect.reserve = effect.principalPaid.divide(effect.fees, 8,
                        roundingMode)).multiply(hundred)).setScale(2, displayRounding);
                // The summary uses the interest per payout and the frequency name for the payout
                // code, so frequencyNames needs an entry for every code used.
                StringBuilder summary = new StringBuilder("(1) You will receive interest amount ");
                MoneyMath.appendAmount(effect.interestPaid, summary, " every ");
                String description = summary.append(InterestOptions.frequencyNames[effect.phase])
                        .append("\n\n(2) At the end of the term, you will get your deposit amount ")
                        .append(CurrencyFormatter.formatCurrency(effect.marketReturn)).append(" back").toString();
                // Results go back into the Loan2 that came in. balance is the interest per payout,
                // payment the total interest, interest the maturity, fees and tax the two
                // percentages, and payments and events the month and year records read by the
                // other modes.
                loan.name = effect.title;
                loan.balance = effect.interestPaid;
                loan.payment = effect.principalPaid;
                loan.interest = effect.fees;
                loan.note = description;
                loan.fees = effect.taxes;
                loan.tax = effect.reserve;
                loan.payments = effect.periodRecords;
                loan.events = effect.yearRecords;
                return loans[0];
            }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned, and casts it back to that
     * mode's type.
     */
    @Override
    public final void onPostExecute(Object result) {
        int mode = this.mode;
        // i is the index for the month-row loop in mode 2.
        int i = 0;
        switch (mode) {
            case 0: {
                ArrayList uris = (ArrayList) result;
                // All collected Uris, which may be zero, one or two, go to c5_2.shareReports with
                // the title text shown.
                c5_2.shareReports(this.activity, "Bank FD Calculator Reports", uris);
                return;
            }
            case 1: {
                ArrayList charts = (ArrayList) result;
                BankFDTDRActivity activity = this.activity;
                // Entry 0 of charts holds the pie parts and entry 1 the line parts, each read as
                // title, data, config. The ChartView objects are built here from those parts.
                ArrayList pieItems = (ArrayList) charts.get(0);
                TextView pieTitle = (TextView) pieItems.get(0);
                ChartView pieView = i4_2.pieChartView(activity, (PieChartData) pieItems.get(1),
                        (PieChartConfig) pieItems.get(2));
                activity.percentageLayout.addView(pieTitle);
                activity.percentageLayout.addView(pieView);
                ArrayList trendItems = (ArrayList) charts.get(1);
                TextView trendTitle = (TextView) trendItems.get(0);
                ChartView trendView = i4_2.lineChartView(activity, (LineChartData) trendItems.get(1),
                        (LineChartConfig) trendItems.get(2));
                activity.infoLayout.addView(trendTitle);
                activity.infoLayout.addView(trendView);
                // Only the percentage layout is attached here. growthRadio and percentageRadio
                // are enabled only after both charts exist.
                activity.graphLayout.addView(activity.percentageLayout);
                activity.percentageRadio.setEnabled(true);
                activity.growthRadio.setEnabled(true);
                return;
            }
            case 2: {
                // Rows are added in list order, header rows first, so the order built in
                // doInBackground is the order on screen.
                ArrayList tables = (ArrayList) result;
                BankFDTDRActivity activity = this.activity;
                ArrayList yearRows = (ArrayList) tables.get(0);
                int size = yearRows.size();
                int i1 = 0;
                while (i1 < size) {
                    Object o = yearRows.get(i1);
                    i1++;
                    TableRow row = (TableRow) o;
                    activity.yearTable.addView(row);
                }
                ArrayList monthRows = (ArrayList) tables.get(1);
                int size1 = monthRows.size();
                while (i < size1) {
                    Object o = monthRows.get(i);
                    i++;
                    TableRow row = (TableRow) o;
                    activity.monthTable.addView(row);
                }
                // The report area is cleared and shows the yearly table, to match the checked
                // yearRadio. Calculate, reset and both table radios are enabled only after both
                // tables are filled.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearTable);
                activity.yearRadio.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearRadio.setEnabled(true);
                activity.monthRadio.setEnabled(true);
                return;
            }
            default: {
                // The calculated loan is kept in activity.infoStore. The results view, the email
                // listener's activity and the two follow-up tasks then read it from there.
                Loan2 loan = (Loan2) result;
                BankFDTDRActivity activity = this.activity;
                activity.infoStore = loan;
                // Inflating with attachToRoot false and then calling addView gives the view layout
                // params from resultsLayout while adding it only once.
                View view = activity.getLayoutInflater().inflate(R.layout.layout_bank_fd_tdr_results,
                        activity.resultsLayout, false);
                activity.resultsLayout.addView(view);
                TextView interestReceivedLabel = (TextView) view.findViewById(R.id.textInterestReceivedString);
                TextView interestReceived = (TextView) view.findViewById(R.id.textInterestReceived);
                TextView totalInterest = (TextView) view.findViewById(R.id.textTotalInterest);
                TextView totalAmount = (TextView) view.findViewById(R.id.textTotalAmount);
                TextView resultsDescription = (TextView) view.findViewById(R.id.textResultsDescription);
                View emailButton = (Button) view.findViewById(R.id.buttonEmail);
                // The views show the payout label, the interest per payout, the total interest and
                // the maturity, read from the fields the calculation set.
                interestReceivedLabel.setText(activity.infoStore.name);
                interestReceived.setText(CurrencyFormatter.formatCurrency(activity.infoStore.balance));
                totalInterest.setText(CurrencyFormatter.formatCurrency(activity.infoStore.payment));
                totalAmount.setText(CurrencyFormatter.formatCurrency(activity.infoStore.interest));
                resultsDescription.setText(activity.infoStore.note);
                emailButton.setOnClickListener(new BankFDTDRClickListener(activity, 3));
                i4_2.loadBanner(view.findViewById(R.id.adViewMediumRect));
                // Each follow-up job gets a new instance, since an AsyncTask runs only once. Both
                // get the same infoStore loan, which modes 1 and 2 read without changing.
                BankFDReportTask tableTask = new BankFDReportTask(2);
                tableTask.activity = activity;
                tableTask.execute(new Loan2[]{activity.infoStore});
                // With AsyncTask's default serial executor, the chart work starts in the
                // background after the table work finishes.
                BankFDReportTask chartTask = new BankFDReportTask(1);
                chartTask.activity = activity;
                chartTask.execute(new Loan2[]{activity.infoStore});
                return;
            }
        }
    }

    /**
     * Both branches end the same way, because AsyncTask.onPreExecute does nothing. Mode 1 only
     * skips the super call.
     */
    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }
}
