/*
 * Turns one OrderRecord for a children's postal life policy into premium figures, Android table
 * rows, chart data or two cached HTML reports, picking the job from an integer mode. Mode 0 writes
 * the HTML files, mode 1 builds a pie chart and a line chart, mode 2 builds yearly and monthly
 * TableRows, and any other mode runs the calculation. The calculation fills the record's yearly
 * rows (Position2), monthly rows (MonthlyRow10), totals and percentages, and the other three modes
 * only read those fields. So calculation must run first. Its onPostExecute stores the record on
 * the activity and then starts the tables task and the graphs task itself.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIChildActivity;

import app.model.MonthlyRow10;
import app.model.OrderRecord;
import app.model.Position2;

import app.listeners.RPLIChildClickListener;

import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.finance.CommonValues;
import app.finance.TermRateTable;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.text.StringBuilders;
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

/**
 * Each instance runs one of four jobs chosen by mode, reading element 0 of the OrderRecord array
 * passed to execute. A caller must set act before calling execute, because every onPostExecute
 * branch reads activity views through it. An AsyncTask instance can be executed only once, so each
 * job needs a new instance.
 */
public final class RpliChildReportTask extends AsyncTask {
    /**
     * 0 exports HTML, 1 builds charts, 2 builds tables; every other value runs the calculation. It
     * is fixed at construction and read again in onPostExecute to cast the result.
     */
    public final int mode;
    /**
     * Not set by the constructor; callers assign it right after construction, as onPostExecute
     * does for the follow-up tasks.
     */
    public RPLIChildActivity act;

    public RpliChildReportTask(int m) {
        this.mode = m;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        // The args array is cast to OrderRecord[], so execute must be given an OrderRecord[] (for
        // example new OrderRecord[]{record}). A plain Object[] would throw ClassCastException
        // here.
        switch (this.mode) {
            case 0:
                return RpliChildReportTask.exportReports(this.act, (OrderRecord[]) args);
            case 1:
                return RpliChildReportTask.buildGraphs(this.act, (OrderRecord[]) args);
            case 2:
                return RpliChildReportTask.buildReportTables(this.act, (OrderRecord[]) args);
            default:
                // Any mode other than 0, 1 or 2 lands here, so a typo in a mode value silently
                // runs the calculation instead of failing.
                return RpliChildReportTask.calculate(this.act, (OrderRecord[]) args);
        }
    }

    /**
     * Builds two HTML documents, the yearly table from orderItems and the monthly table from
     * orderPayments. Each is written to a cache file and its Uri is returned. A Uri is added only
     * when the write returns non-null, so the list holds zero, one or two entries, always yearly
     * before monthly.
     */
    private static ArrayList exportReports(RPLIChildActivity activity, OrderRecord[] records) {
        ArrayList uris = new ArrayList<>();
        StringBuilder yearly = new StringBuilder();
        // Only the first record is read, and an empty array throws ArrayIndexOutOfBoundsException.
        OrderRecord record = records[0];
        ReportPages.appendBalJeevanPageStart(yearly, "YEARLY");
        yearly.append("<table border=\"1\" align=\"center\">");
        yearly.append("<tr>");
        // The loop body is empty. The update expression appends header cell i and its return value
        // becomes the next i, so the loop ends only if that helper moves i up to 7.
        for (int i = 0; i < 7; i = TableViews.appendCellAndAdvance(new StringBuilder("<th>"),
                ReportPages.yearlyChildPremiumHeaders[i], "</th>", yearly, i, 1)) {
        }
        yearly.append("</tr>");
        ArrayList items = record.orderItems;
        int size = items.size();
        // The first data cell of each row is a 1-based running row number kept apart from the list
        // index. appendAmountThenAdvance returns its next value after closing the row.
        int rowNumber = 1;
        for (int i = 0; i < size; i++) {
            Position2 item = (Position2) items.get(i);
            StringBuilder cell = TableViews.appendIntThenStart(rowNumber,
                    StringBuilders.appendThenStart(yearly, "<tr>", "<td align=\"right\">"), "</td>", yearly,
                    "<td align=\"right\">");
            cell = TableViews.appendIntThenStart(item.age, cell, "</td>", yearly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(item.premium, cell, "</td>", yearly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(item.bonus, cell, "</td>", yearly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(item.totalPremium, cell, "</td>", yearly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(item.totalBonus, cell, "</td>", yearly, "<td align=\"right\">");
            rowNumber = TableViews.appendAmountThenAdvance(item.totalAmount, cell, "</td>", yearly, "</tr>",
                    rowNumber, 1);
        }
        yearly.append("</table>");
        ReportPages.appendFooter(yearly);
        // The fixed file name means each export overwrites the previous yearly file in the cache.
        Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_child_yearly_report.html",
                yearly.toString());
        if (yearlyUri != null) {
            uris.add(yearlyUri);
        }
        // The monthly page has the same layout as the yearly one: page start, bordered centred
        // table, a 7-cell header row, then one row per payment.
        StringBuilder monthly = new StringBuilder();
        ReportPages.appendBalJeevanPageStart(monthly, "MONTHLY");
        monthly.append("<table border=\"1\" align=\"center\">");
        monthly.append("<tr>");
        for (int i = 0; i < 7; i = TableViews.appendCellAndAdvance(new StringBuilder("<th>"),
                ReportPages.monthlyChildPremiumHeaders[i], "</th>", monthly, i, 1)) {
        }
        monthly.append("</tr>");
        ArrayList payments = record.orderPayments;
        int rowCount = payments.size();
        int index = 0;
        // month is the 1-based month within the current policy year, year counts "End of Year"
        // rows, and counter is the 1-based position in the whole payment list used for the
        // twelve-month test.
        int month = 1;
        int year = 1;
        int counter = 1;
        // For a 2-year term the calculation yields 24 payments. Year-end rows follow counters 12
        // and 24, and month runs 1..12 twice. For 18 payments the second marker would follow
        // counter 18, because counter equals rowCount there.
        while (index < rowCount) {
            MonthlyRow10 payment = (MonthlyRow10) payments.get(index);
            index++;
            monthly.append("<tr>");
            // The month number is written first and the age second; unlike the yearly page, no
            // running row number is shown.
            monthly.append("<td align=\"right\">" + month + "</td>");
            monthly.append("<td align=\"right\">" + payment.age + "</td>");
            StringBuilder cell = new StringBuilder("<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(payment.premium, cell, "</td>", monthly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(payment.bonus, cell, "</td>", monthly, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(payment.totalPremium, cell, "</td>", monthly,
                    "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(payment.totalBonus, cell, "</td>", monthly,
                    "<td align=\"right\">");
            // A year-end row follows every twelfth month and the last month
            if (TableViews.appendAmountReturnRemainder(payment.totalAmount, cell, "</td>", monthly, "</tr>",
                    counter, 12) == 0 || counter == rowCount) {
                // The marker is one centred cell spanning all 7 columns, so it spans exactly the
                // header width.
                TableViews.appendRowWithNumber(monthly, "<tr>", "<td align=\"center\" colspan=\"7\">End of Year - ",
                        year, "</td>");
                monthly.append("</tr>");
                year++;
                // month is set to 0 and not 1 because month++ just below brings it to 1 for the
                // first month of the next year.
                month = 0;
            }
            month++;
            counter++;
        }
        monthly.append("</table>");
        ReportPages.appendFooter(monthly);
        Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_child_monthly_report.html",
                monthly.toString());
        if (monthlyUri != null) {
            uris.add(monthlyUri);
        }
        return uris;
    }

    /**
     * Returns a two-element list. Element 0 is the pie bundle (labels, data, config) and element 1
     * is the line bundle (data, config). onPostExecute reads them by those exact positions, so
     * their order must not change.
     */
    private static ArrayList buildGraphs(RPLIChildActivity act, OrderRecord[] order) {
        ArrayList graphs = new ArrayList<>();
        // colors feeds the two pie slices in the same order as the labels, Sum Assured then Bonus.
        // The same two values also colour the premium and bonus lines.
        int[] colors = new int[2];
        OrderRecord record = order[0];
        int backgroundColor = act.getResources().getColor(R.color.graph_background_color);
        act.getResources().getColor(R.color.graph_header_color);
        int labelColor = act.getResources().getColor(R.color.graph_label_color);
        float labelTextSize = act.getResources().getDimension(R.dimen.graph_labels_text_size);
        int borderColor = act.getResources().getColor(R.color.table_border);
        int depositColor = colors[0] = act.getResources().getColor(R.color.deposit_legend);
        int interestColor = colors[1] = act.getResources().getColor(R.color.interest_legend);
        int maturityColor = act.getResources().getColor(R.color.maturity_legend);
        ArrayList pieEntries = new ArrayList<>();
        String[] labels = {"Sum Assured", "Bonus"};
        // These percentages come from calculate. With a sum assured of 100000 and a total bonus of
        // 25000, the maturity amount is 125000 and the slices are 80.00 and 20.00.
        double sumAssuredPercentage = record.sumAssuredPercentage.doubleValue();
        double bonusPercentage = record.bonusPercentage.doubleValue();
        StringBuilder sumAssuredLabel = new StringBuilder();
        g1_2.appendLabel(sumAssuredLabel, labels[0], " - (", sumAssuredPercentage);
        // Each label becomes the base text, then " - (", the percentage, then ")%". The finished
        // labels are used both as pie slice names and as the legend texts set in onPostExecute.
        labels[0] = sumAssuredLabel.append(")%").toString();
        StringBuilder bonusLabel = new StringBuilder();
        g1_2.appendLabel(bonusLabel, labels[1], " - (", bonusPercentage);
        labels[1] = bonusLabel.append(")%").toString();
        // The pie carries two values, and one PieSlice style is added per value in the same order
        // so colours line up with slices.
        PieChartConfig pieConfig = new PieChartConfig();
        PieChartData pieData = new PieChartData();
        pieData.add(labels[0], sumAssuredPercentage);
        pieData.add(labels[1], bonusPercentage);
        for (int i = 0; i < 2; i++) {
            PieSlice slice = new PieSlice();
            slice.color = colors[i];
            slice.valuesVisible = false;
            pieConfig.addSeriesStyle(slice);
        }
        pieConfig.backgroundColorEnabled = true;
        pieConfig.backgroundColor = backgroundColor;
        pieConfig.zoomButtonsVisible = false;
        pieConfig.labelsVisible = true;
        pieConfig.clickEnabled = true;
        pieConfig.labelsColor = labelColor;
        pieConfig.labelsTextSize = labelTextSize;
        // A 180-degree start angle begins the first slice, Sum Assured, on the opposite side from
        // the default 0-degree start.
        pieConfig.startAngle = 180.0F;
        pieConfig.legendVisible = false;
        // The labels array goes in first so that it ends up at index 0 of the pie bundle, which
        // onPostExecute casts to String[].
        pieEntries.add(labels);
        // onPostExecute expects this call to leave the data at index 1 and the config at index 2
        // of pieEntries, and to place pieEntries in graphs. The returned list is then used as the
        // line bundle.
        ArrayList lineEntries = TableViews.addPieEntries(pieEntries, pieData, pieConfig, graphs, pieEntries);
        ChartSeries premiumSeries = new ChartSeries("Premium");
        ChartSeries bonusSeries = new ChartSeries("Bonus");
        ChartSeries maturitySeries = new ChartSeries("Maturity");
        // Every series starts at (0, 0), so each line rises from the origin to its value after
        // year 1.
        premiumSeries.add(0.0, 0.0);
        bonusSeries.add(0.0, 0.0);
        maturitySeries.add(0.0, 0.0);
        ArrayList items = record.orderItems;
        // The x axis runs one step past the last policy year. For a 15-year term the points sit at
        // x = 1..15 and the axis ends at 16, which keeps the final point off the edge.
        int xAxisMax = items.size() + 1;
        int size = items.size();
        int year = 1;
        int index = 0;
        while (index < size) {
            Position2 item = (Position2) items.get(index);
            index++;
            double x = year;
            premiumSeries.add(x, DecimalParser.toDouble(item.totalPremium));
            bonusSeries.add(x, DecimalParser.toDouble(item.totalBonus));
            // The maturity point is added inside this helper, and its return value becomes the
            // next year, so it must keep returning year + 1 for x to step correctly.
            year = g1_2.addPoint(item.totalAmount, maturitySeries, x, year, 1);
        }
        // Series order is premium, bonus, maturity, and the three styles are added in that same
        // order further down. Reordering one without the other swaps the line colours.
        LineChartData lineData = g1_2.lineChartData(premiumSeries, bonusSeries, maturitySeries);
        LineSeriesStyle premiumStyle = new LineSeriesStyle();
        premiumStyle.color = depositColor;
        premiumStyle.lineWidth = 2.0F;
        LineSeriesStyle bonusStyle = new LineSeriesStyle();
        bonusStyle.color = interestColor;
        bonusStyle.lineWidth = 2.0F;
        LineSeriesStyle maturityStyle = new LineSeriesStyle();
        maturityStyle.color = maturityColor;
        maturityStyle.lineWidth = 2.0F;
        LineChartConfig lineConfig = new LineChartConfig();
        lineConfig.backgroundColorEnabled = true;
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
        lineConfig.setGridColor(borderColor);
        lineConfig.panXEnabled = false;
        lineConfig.panYEnabled = false;
        lineConfig.zoomXEnabled = false;
        lineConfig.zoomYEnabled = false;
        lineConfig.axisTitleTextSize = labelTextSize;
        lineConfig.labelsTextSize = labelTextSize;
        lineConfig.legendTextSize = labelTextSize;
        lineConfig.yLabelsAlign = Paint.Align.LEFT;
        lineConfig.yLabelsPadding = -5.0F;
        lineConfig.applyMargins();
        lineConfig.xLabelsOffset = -1.0F;
        lineConfig.yLabelsOffset = 1.0F;
        lineConfig.legendVisible = false;
        lineConfig.addSeriesStyle(premiumStyle);
        lineConfig.addSeriesStyle(bonusStyle);
        lineConfig.addSeriesStyle(maturityStyle);
        // Adds the line data and config to lineEntries and lineEntries to graphs, making it
        // element 1 after the pie bundle added earlier.
        TableViews.addEntries(lineEntries, lineData, lineConfig, graphs, lineEntries);
        return graphs;
    }

    /**
     * Builds the yearly rows at index 0 and the monthly rows at index 1. onPostExecute adds them
     * to tableA and tableB in that order.
     */
    private static ArrayList buildReportTables(RPLIChildActivity act, OrderRecord[] orders) {
        // Every row is a TableRow or ViewGroup created here with the activity as its Context. The
        // rows are only collected in lists; they are attached to tableA and tableB in
        // onPostExecute.
        ArrayList tables = new ArrayList<>();
        OrderRecord record = orders[0];
        int headerTextColor = act.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = act.getResources().getColor(R.color.table_header_text_color);
        int cellTextColor = act.getResources().getColor(R.color.table_cell_text_color);
        int footerTextColor = act.getResources().getColor(R.color.table_footer_text_color);
        ArrayList yearlyRows = new ArrayList<>();
        String[][] yearlyHeaders = ReportBuilder.maturityYearlyHeadersB;
        // The column count comes from header row 1, the column titles. Row 0 holds only the table
        // title at index 0, and the title cell is made to span that count.
        int columnCount = yearlyHeaders[1].length;
        int headerRow = 0;
        while (headerRow < 2) {
            TableRow row = new TableRow(act);
            if (headerRow == 0) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = columnCount;
                TextView view = new TextView(act);
                view.setLayoutParams(params);
                // Gravity value 17 is Gravity.CENTER; value 5, used for data cells, is
                // Gravity.RIGHT.
                view.setGravity(17);
                view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Headline6);
                view.setTextColor(headerTextColor);
                view.setPadding(16, 0, 16, 32);
                view.setText(yearlyHeaders[headerRow][0]);
                row.addView(view);
            } else {
                TextView view;
                // The loop has no visible update of its own. g1_2.addCell receives the freshly
                // styled view and header text and returns the next column. If it does not advance
                // column, the loop never ends.
                for (int column = 0; column < columnCount;
                        column = g1_2.addCell(view, yearlyHeaders[headerRow][column], row, view, column, 1)) {
                    view = new TextView(act);
                    view.setBackgroundResource(R.drawable.custom_table_header);
                    view.setGravity(17);
                    view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    view.setTextColor(tableHeaderTextColor);
                }
            }
            yearlyRows.add(row);
            headerRow++;
        }
        // rowNumber is both the shown policy year and the stripe selector, so year 1 gets the
        // odd-row background.
        int rowNumber = 1;
        ArrayList items = record.orderItems;
        int size = items.size();
        int index = 0;
        while (index < size) {
            Position2 item = (Position2) items.get(index);
            index++;
            ViewGroup group = new TableRow(act);
            int background;
            if (rowNumber % 2 == 0) {
                background = R.drawable.custom_table_even_row;
            } else {
                background = R.drawable.custom_table_odd_row;
            }
            // One cell is made per header column, but only columns 0 to 3 receive text. If the
            // header defines more columns, the extra cells stay empty and keep the stripe
            // background.
            for (int column = 0; column < columnCount; column++) {
                TextView view = new TextView(act);
                view.setBackgroundResource(background);
                view.setGravity(5);
                view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Body2);
                view.setTextColor(cellTextColor);
                if (column == 0) {
                    view.setText(String.valueOf(rowNumber));
                } else if (column == 1) {
                    view.setText(CurrencyFormatter.formatAmount(item.premium));
                } else if (column == 2) {
                    view.setText(CurrencyFormatter.formatAmount(item.bonus));
                } else if (column == 3) {
                    view.setText(CurrencyFormatter.formatAmount(item.totalAmount));
                }
                group.addView(view);
            }
            yearlyRows.add(group);
            rowNumber++;
        }
        // The footer totals come from the record fields set by calculate, not from summing the
        // rows here. Column 3 shows the maturity amount, which includes the sum assured.
        ViewGroup footer = new TableRow(act);
        for (int column = 0; column < columnCount; column++) {
            TextView view = new TextView(act);
            view.setBackgroundResource(R.drawable.custom_table_footer);
            view.setGravity(5);
            view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Subtitle2);
            view.setTextColor(footerTextColor);
            if (column == 0) {
                view.setText("Total");
            } else if (column == 1) {
                view.setText(CurrencyFormatter.formatAmount(record.totalPremium));
            } else if (column == 2) {
                view.setText(CurrencyFormatter.formatAmount(record.totalBonus));
            } else if (column == 3) {
                view.setText(CurrencyFormatter.formatAmount(record.maturityAmount));
            }
            footer.addView(view);
        }
        yearlyRows.add(footer);
        tables.add(yearlyRows);
        // The monthly table also takes its width from header row 1. Its row 0 title text gets the
        // year number added for each year block.
        String[][] monthlyHeaders = ReportBuilder.maturityMonthlyHeadersB;
        int monthlyColumnCount = monthlyHeaders[1].length;
        ArrayList monthlyRows = new ArrayList<>();
        // The monthly table opens once with a "Monthly Report" title and a blank spacer row. Each
        // year then adds its own two header rows, its months, a footer and a gap.
        TableRow titleRow = new TableRow(act);
        TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
        titleParams.span = monthlyColumnCount;
        TextView title = new TextView(act);
        title.setLayoutParams(titleParams);
        title.setGravity(17);
        title.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Headline6);
        TableViews.setColorTextAndAdd(title, headerTextColor, "Monthly Report", titleRow, title);
        monthlyRows.add(titleRow);
        ViewGroup spacerRow = new TableRow(act);
        TextView spacer = new TextView(act);
        spacer.setText("");
        spacerRow.addView(spacer);
        monthlyRows.add(spacerRow);
        ArrayList payments = record.orderPayments;
        int paymentCount = payments.size();
        // yearStart is true only before the first month of each year, so each year's header block
        // is written once, just before that year's first data row.
        boolean yearStart = true;
        int month = 1;
        int year = 1;
        int counter = 1;
        int paymentIndex = 0;
        while (paymentIndex < paymentCount) {
            MonthlyRow10 payment = (MonthlyRow10) payments.get(paymentIndex);
            paymentIndex++;
            // Each year starts with its own header rows
            if (yearStart) {
                for (int headerIndex = 0; headerIndex < 2; headerIndex++) {
                    TableRow row = new TableRow(act);
                    if (headerIndex == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        params.span = monthlyColumnCount;
                        TextView view = new TextView(act);
                        view.setLayoutParams(params);
                        view.setBackgroundResource(R.drawable.custom_table_header);
                        view.setGravity(17);
                        view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        view.setTextColor(tableHeaderTextColor);
                        // Header row 0 text is built from the header string plus the current year
                        // number, so each block names its own year.
                        TableViews.setTextWithNumber(new StringBuilder(), monthlyHeaders[headerIndex][0], year, view);
                        row.addView(view);
                    } else {
                        TextView view;
                        for (int column = 0; column < monthlyColumnCount;
                                column = g1_2.addCell(view, monthlyHeaders[headerIndex][column], row, view, column, 1)) {
                            view = new TextView(act);
                            view.setBackgroundResource(R.drawable.custom_table_header);
                            view.setGravity(17);
                            view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            view.setTextColor(tableHeaderTextColor);
                        }
                    }
                    monthlyRows.add(row);
                }
                yearStart = false;
            }
            ViewGroup group = new TableRow(act);
            // The stripe follows the month within the year and restarts each year. Month 1 is
            // always odd-styled, and month 12 is even-styled.
            int background = month % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int column = 0; column < monthlyColumnCount; column++) {
                TextView view = new TextView(act);
                view.setBackgroundResource(background);
                view.setGravity(5);
                view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Body2);
                view.setTextColor(cellTextColor);
                if (column == 0) {
                    view.setText(String.valueOf(month));
                } else if (column == 1) {
                    view.setText(CurrencyFormatter.formatAmount(payment.premium));
                } else if (column == 2) {
                    view.setText(CurrencyFormatter.formatAmount(payment.bonus));
                } else if (column == 3) {
                    view.setText(CurrencyFormatter.formatAmount(payment.totalAmount));
                }
                group.addView(view);
            }
            monthlyRows.add(group);
            // Same twelve-month rule as the HTML export. With 24 payments, footers follow counters
            // 12 and 24. A shorter final year still gets a footer because counter reaches
            // paymentCount.
            if (counter % 12 == 0 || counter == paymentCount) {
                ViewGroup yearFooter = new TableRow(act);
                for (int column = 0; column < monthlyColumnCount; column++) {
                    TextView view = new TextView(act);
                    view.setBackgroundResource(R.drawable.custom_table_footer);
                    view.setGravity(5);
                    view.setTextAppearance(act, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    view.setTextColor(footerTextColor);
                    if (column == 0) {
                        view.setText("Total");
                    } else if (column == 1) {
                        // yearPremium on the year's last row is the sum of that year's monthly
                        // premiums. yearBonus is that year's bonus, credited only in month 12.
                        view.setText(CurrencyFormatter.formatAmount(payment.yearPremium));
                    } else if (column == 2) {
                        view.setText(CurrencyFormatter.formatAmount(payment.yearBonus));
                    } else if (column == 3) {
                        // This is the running maturity total at the end of the year, not that
                        // year's amount alone.
                        view.setText(CurrencyFormatter.formatAmount(payment.totalAmount));
                    }
                    yearFooter.addView(view);
                }
                monthlyRows.add(yearFooter);
                ViewGroup gapRow = new TableRow(act);
                TextView gap = new TextView(act);
                gap.setText("");
                gapRow.addView(gap);
                monthlyRows.add(gapRow);
                year++;
                // month is reset to 0 so the increment below makes it 1, and yearStart makes the
                // next payment open a new header block.
                month = 0;
                yearStart = true;
            }
            month++;
            counter++;
        }
        tables.add(monthlyRows);
        return tables;
    }

    /**
     * Computes the premium schedule and writes every result back into records[0], returning that
     * same object. It runs on the background thread and does not use the activity parameter.
     */
    private static OrderRecord calculate(RPLIChildActivity activity, OrderRecord[] records) {
        BigDecimal zero = BigDecimal.ZERO;
        ArrayList yearlyRows = new ArrayList<>();
        ArrayList monthlyRows = new ArrayList<>();
        OrderRecord record = records[0];
        int age = record.age;
        BigDecimal sumAssured = record.sumAssured;
        int term = record.term;
        // Look up the premium rate for the entry age and policy term
        String[][] table = TermRateTable.termTable;
        // The table is scanned in order and the first row whose age (column 0) and term (column 2)
        // match as strings supplies the rate in column 3. If no row matches, the rate stays zero,
        // which makes the premium zero.
        int length = table.length;
        BigDecimal rate = zero;
        for (int i = 0; i < length; i++) {
            String[] row = table[i];
            String rowAge = row[0];
            String rowTerm = row[2];
            if (rowAge.equals(String.valueOf(age)) && rowTerm.equals(String.valueOf(term))) {
                rate = DecimalParser.parse(row[3]);
                break;
            }
        }
        RoundingMode roundingMode = CommonValues.roundingMode;
        // The monthly premium is sumAssured divided by TermRateTable.midLimit to 8 decimal places,
        // then multiplied by the looked-up rate.
        BigDecimal premium = sumAssured.divide(TermRateTable.midLimit, 8, roundingMode).multiply(rate);
        // The yearly bonus depends only on sumAssured, so every policy year credits the same
        // amount.
        BigDecimal yearlyBonus = sumAssured.divide(TermRateTable.stepLimit, 8, roundingMode)
                .multiply(TermRateTable.annualFee);
        // For entry age 5 and a 15-year term, maturityAge is 20. The first yearly row is labelled
        // age 6 and the last is labelled age 20.
        int maturityAge = age + term;
        int currentAge = age + 1;
        BigDecimal totalPremium = zero;
        // The running total starts at the sum assured, so every totalAmount (monthly, yearly and
        // final) is sum assured plus the bonuses credited so far.
        BigDecimal totalAmount = sumAssured;
        BigDecimal totalBonus = zero;
        // A term of 0 skips the loop. Both row lists stay empty, totals stay zero, and totalAmount
        // equals sumAssured.
        for (int year = 1; year <= term; year++) {
            BigDecimal yearPremium = zero;
            BigDecimal yearBonus = zero;
            // Each policy year adds exactly 12 monthly rows, so orderPayments always has 12 × term
            // entries, a count the report builders rely on for their year breaks.
            for (int month = 1; month <= 12; month++) {
                // yearPremium restarts at zero each year and grows monthly, so month 3 shows three
                // premiums. totalPremium carries over across years.
                yearPremium = yearPremium.add(premium);
                totalPremium = totalPremium.add(premium);
                BigDecimal bonus;
                // Bonus is credited once, in the last month of each year
                if (month == 12) {
                    totalBonus = totalBonus.add(yearlyBonus);
                    yearBonus = yearlyBonus;
                    bonus = yearBonus;
                } else {
                    bonus = zero;
                }
                // totalAmount changes only in month 12. Months 1 to 11 repeat the previous year's
                // total, and their yearBonus is zero.
                totalAmount = totalAmount.add(bonus);
                MonthlyRow10 monthlyRow = new MonthlyRow10();
                monthlyRow.age = currentAge;
                monthlyRow.premium = premium;
                monthlyRow.yearPremium = yearPremium;
                monthlyRow.totalPremium = totalPremium;
                monthlyRow.bonus = bonus;
                monthlyRow.yearBonus = yearBonus;
                monthlyRow.totalBonus = totalBonus;
                monthlyRow.totalAmount = totalAmount;
                monthlyRows.add(monthlyRow);
            }
            // The yearly row is taken after month 12, so it holds the full year's premium (12 ×
            // premium), that year's bonus and the running totals.
            Position2 yearlyRow = new Position2();
            yearlyRow.age = currentAge;
            yearlyRow.premium = yearPremium;
            yearlyRow.totalPremium = totalPremium;
            yearlyRow.bonus = yearBonus;
            yearlyRow.totalBonus = totalBonus;
            yearlyRow.totalAmount = totalAmount;
            yearlyRows.add(yearlyRow);
            // currentAge advances after the row is stored, so each age labels the year it ends in.
            currentAge++;
        }
        // The percentages default to zero. The zero check avoids dividing by zero, which can
        // happen only when sumAssured is zero and no bonus has been added.
        BigDecimal sumAssuredPercentage = zero;
        BigDecimal bonusPercentage;
        if (totalAmount.compareTo(BigDecimal.ZERO) != 0) {
            RoundingMode divideMode = CommonValues.roundingMode;
            BigDecimal hundred = CommonValues.hundred;
            RoundingMode displayMode = CommonValues.defaultRounding;
            // Each share is divided to 8 places, multiplied by CommonValues.hundred and rounded to
            // 2 places on its own. Because they are rounded separately, the two need not add up to
            // exactly 100.
            sumAssuredPercentage = sumAssured.divide(totalAmount, 8, divideMode).multiply(hundred)
                    .setScale(2, displayMode);
            bonusPercentage = totalBonus.divide(totalAmount, 8, divideMode).multiply(hundred)
                    .setScale(2, displayMode);
        } else {
            bonusPercentage = zero;
        }
        // Builds the six-point plain-text explanation shown under the results, using the monthly
        // premium, totals, sum assured and maturity amount computed above.
        StringBuilder builder = new StringBuilder("(1) You need to pay Premium amount ");
        builder.append(CurrencyFormatter.formatCurrency(premium));
        builder.append(" every month for ");
        builder.append(String.valueOf(term));
        builder.append(" years\n\n(2) You will be paying a total premium amount of ");
        builder.append(CurrencyFormatter.formatCurrency(totalPremium));
        builder.append(" during the policy term of ");
        builder.append(String.valueOf(term));
        builder.append(" years\n\n(3) You will be accumulating a total Bonus amount ");
        TableViews.appendAmounts(totalBonus, builder,
                " during the policy term\n\n(4) If you and your child survive till the end of the policy term, then you will get the Maturity amount ",
                totalAmount, ". This includes Sum Assured amount of ");
        TableViews.appendAmounts(sumAssured, builder, " and the total Bonus of ", totalBonus,
                "\n\n(5) If you die during the policy term, then your child need not pay any premium further. Your child will receive the maturity amount ");
        String description = builder.append(CurrencyFormatter.formatCurrency(totalAmount))
                .append(" at the end of the policy term\n\n(6) If your child dies during the policy term, then you will receive the sum assured amount of ")
                .append(CurrencyFormatter.formatCurrency(sumAssured))
                .append(" and any Bonus accumulated till the day of the death of your child").toString();
        // The results overwrite the record's existing fields in place. Any holder of this record,
        // including the activity after onPostExecute, sees the new schedule.
        record.premium = premium;
        record.totalPremium = totalPremium;
        record.totalBonus = totalBonus;
        record.maturityAmount = totalAmount;
        record.maturityAge = maturityAge;
        record.description = description;
        record.sumAssuredPercentage = sumAssuredPercentage;
        record.bonusPercentage = bonusPercentage;
        record.orderItems = yearlyRows;
        record.orderPayments = monthlyRows;
        return records[0];
    }

    @Override
    public final void onPostExecute(Object x0) {
        // Casts the result by the same mode used in doInBackground. Each branch expects the exact
        // list shape its builder returned.
        switch (this.mode) {
            case 0: {
                ArrayList uris = (ArrayList) x0;
                // The URI list may be empty if neither cache write succeeded. It is passed on with
                // the report title unchanged.
                c5_2.shareReports(this.act, "RPLI - Children Policy (Gram Bal Jeevan Bima) Calculator Reports", uris);
                return;
            }
            case 1: {
                ArrayList graphs = (ArrayList) x0;
                RPLIChildActivity activity = this.act;
                // graphs.get(0) holds labels, pie data and pie config at indices 0, 1 and 2, as
                // assembled in buildGraphs.
                ArrayList pieEntries = (ArrayList) graphs.get(0);
                String[] labels = (String[]) pieEntries.get(0);
                ChartView pieChart = i4_2.pieChartView(activity, (PieChartData) pieEntries.get(1),
                        (PieChartConfig) pieEntries.get(2));
                // Inflating with a null parent means the root layout parameters from the XML are
                // ignored. The view takes the parameters of the container it is then added to.
                View percentageView = activity.getLayoutInflater()
                        .inflate(R.layout.layout_rpli_child_graph_percentage, null);
                activity.infoContentLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(labels[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(labels[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieChart);
                // The percentage view goes into infoContentLayout but the growth view goes into
                // infoContainer. Only infoContentLayout is then placed in graphLayout.
                ArrayList lineEntries = (ArrayList) graphs.get(1);
                ChartView lineChart = i4_2.lineChartView(activity, (LineChartData) lineEntries.get(0),
                        (LineChartConfig) lineEntries.get(1));
                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_child_graph_growth, null);
                activity.infoContainer.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(lineChart);
                // Clearing graphLayout first keeps only one copy of the chart content, and the
                // chips are enabled only once both charts exist.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.infoContentLayout);
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList tables = (ArrayList) x0;
                RPLIChildActivity activity = this.act;
                // Rows are added in list order, so tableA receives title, headers, yearly rows and
                // footer, and tableB receives the monthly blocks in year order.
                ArrayList yearlyRows = (ArrayList) tables.get(0);
                int yearlyCount = yearlyRows.size();
                int index = 0;
                while (index < yearlyCount) {
                    TableRow row = (TableRow) yearlyRows.get(index);
                    index++;
                    activity.tableA.addView(row);
                }
                ArrayList monthlyRows = (ArrayList) tables.get(1);
                int monthlyCount = monthlyRows.size();
                index = 0;
                while (index < monthlyCount) {
                    TableRow row = (TableRow) monthlyRows.get(index);
                    index++;
                    activity.tableB.addView(row);
                }
                // The yearly table is shown by default and the year chip is checked to match. The
                // buttons and chips are enabled only after both tables are filled.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.tableA);
                activity.reportYearChip.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                return;
            }
            default: {
                OrderRecord record = (OrderRecord) x0;
                RPLIChildActivity activity = this.act;
                // The result is stored on the activity first, because the two follow-up tasks
                // below are handed activity.calculator as their input.
                activity.calculator = record;
                // attachToRoot is false so the results layout gets resultsLayout's layout
                // parameters but is added explicitly on the next line.
                View results = activity.getLayoutInflater()
                        .inflate(R.layout.layout_rpli_child_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(results);
                TextView premiumText = (TextView) results.findViewById(R.id.textPremiumAmount);
                TextView totalPremiumText = (TextView) results.findViewById(R.id.textTotalPremiumPaid);
                TextView bonusText = (TextView) results.findViewById(R.id.textBonusEarned);
                TextView maturityText = (TextView) results.findViewById(R.id.textMaturityBenefit);
                TextView maturityAgeText = (TextView) results.findViewById(R.id.textMaturityAge);
                TextView descriptionText = (TextView) results.findViewById(R.id.textResultsDescription);
                View emailButton = (Button) results.findViewById(R.id.buttonEmail);
                premiumText.setText(CurrencyFormatter.formatCurrency(activity.calculator.premium));
                totalPremiumText.setText(CurrencyFormatter.formatCurrency(activity.calculator.totalPremium));
                bonusText.setText(CurrencyFormatter.formatCurrency(activity.calculator.totalBonus));
                maturityText.setText(CurrencyFormatter.formatCurrency(activity.calculator.maturityAmount));
                maturityAgeText.setText(activity.calculator.maturityAge + " years");
                descriptionText.setText(activity.calculator.description);
                // The results view's email button gets RPLIChildClickListener with action code 2.
                emailButton.setOnClickListener(new RPLIChildClickListener(activity, 2));
                i4_2.loadBanner(results.findViewById(R.id.adViewMediumRect));
                // The tables and graphs run as two new task instances, since an AsyncTask cannot
                // be executed twice. With the default serial executor of execute, the tables task
                // finishes its background work before the graphs task starts.
                RpliChildReportTask tablesTask = new RpliChildReportTask(2);
                tablesTask.act = activity;
                tablesTask.execute(new OrderRecord[]{activity.calculator});
                RpliChildReportTask graphsTask = new RpliChildReportTask(1);
                graphsTask.act = activity;
                graphsTask.execute(new OrderRecord[]{activity.calculator});
                return;
            }
        }
    }
}
