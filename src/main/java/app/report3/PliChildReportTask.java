/*
 * Computes a child-policy projection and then turns it into on-screen results, table rows, chart
 * data and shareable HTML files; the mode given to the constructor picks which of these one task
 * run does. The default mode fills a Projection3 with monthly and yearly rows plus totals and
 * writes them back into that same object. On the UI thread it then shows the results and starts
 * one mode-2 task for tables and one mode-1 task for charts, both handed that object. Mode 0 reads
 * the same rows to write yearly and monthly HTML files and shares their URIs. Each mode passes on
 * or dereferences the activity field, so a caller has to set it before execute. Modes 0, 1 and 2
 * expect a projection whose rows the default mode has already filled.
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

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLIChildActivity;

import app.finance.AgeBracketTable;
import app.finance.CommonValues;
import app.listeners.PliChildClickListener;
import app.model.MonthlyRow7;
import app.model.PaymentPlan;
import app.model.Projection3;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.format.CurrencyFormatter;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import app.report.file.CompatUtils;
import html.HtmlRows;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One instance does one job chosen by mode: 0 builds HTML report files, 1 builds chart parts, 2
 * builds table rows, and any other value computes the projection. doInBackground and onPostExecute
 * switch on the same value, so the result built for a mode must be the type that onPostExecute
 * casts it to for that mode.
 */
public final class PliChildReportTask extends AsyncTask {

    /**
     * Not set by the constructor; every branch of both phases uses it, so it has to be assigned
     * before execute.
     */
    public PLIChildActivity activity;
    /**
     * Final and set once, so the background and UI phases always take matching branches.
     */
    public final int mode;

    public PliChildReportTask(int mode) {
        this.mode = mode;
    }

    /**
     * args is the array passed to execute, cast to Projection3[]; only element 0 is read. The
     * return is a URI list (mode 0), a list of two chart part lists (mode 1), a list of two row
     * lists (mode 2) or the filled projection (default).
     */
    @Override
    public final Object doInBackground(Object[] args) {

        switch (this.mode) {

            case 0: {
                Projection3[] projections = (Projection3[]) args;

                PLIChildActivity activity = this.activity;

                // Only reports whose URI came back non-null are added, so the list ends with zero,
                // one or two entries.
                ArrayList uris = new ArrayList<>();

                // Yearly HTML report
                StringBuilder yearly = new StringBuilder();
                Projection3 yearlyProjection = projections[0];
                ReportHtmlWriter.appendReportHeader(yearly, "YEARLY");
                yearly.append("<table border=\"1\" align=\"center\">");
                yearly.append("<tr>");
                // The loop counter advances only through the helper's return value, so the loop
                // ends once that value reaches 7, the same count as the data cells written per row
                // below.
                for (int i = 0; i < 7; i = TableViews.appendAndAdvance(new StringBuilder("<th>"),
                        ReportHtmlWriter.pliChildYearlyColumns[i], "</th>", yearly, i, 1)) {}
                yearly.append("</tr>");

                ArrayList<?> yearlyRows = yearlyProjection.yearlyRows;
                int yearCount = yearlyRows.size();
                // Serial number for the first column; appendLastCell returns the next value, so
                // rows are numbered 1, 2, 3 in list order.
                int serial = 1;

                for (int index = 0; index < yearCount; index++) {
                    PaymentPlan row = (PaymentPlan) yearlyRows.get(index);

                    // The chain passes serial, age, premium, bonus, total premium, total bonus and
                    // maturity amount in that order, each call taking the builder returned by the
                    // one before, so the columns follow that order.
                    StringBuilder ageCell = TableViews.appendIntCell(serial,
                            HtmlRows.startRow(yearly, "<tr>", "<td align=\"right\">"), "</td>",
                            yearly, "<td align=\"right\">");
                    StringBuilder premiumCell = TableViews.appendIntCell(row.age, ageCell, "</td>", yearly, "<td align=\"right\">");
                    StringBuilder bonusCell = TableViews.appendDecimalCell(row.premium, premiumCell, "</td>", yearly, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendDecimalCell(row.bonus, bonusCell, "</td>", yearly, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendDecimalCell(row.totalPremium, totalPremiumCell, "</td>", yearly, "<td align=\"right\">");
                    StringBuilder maturityCell = TableViews.appendDecimalCell(row.totalBonus, totalBonusCell, "</td>", yearly, "<td align=\"right\">");
                    serial = TableViews.appendLastCell(row.maturityAmount, maturityCell, "</td>", yearly, "</tr>", serial, 1);
                }

                yearly.append("</table>");
                ReportPages.appendFooter(yearly);

                Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "pli_child_yearly_report.html", yearly.toString());
                // When the helper returns null the yearly report is simply left out of the shared
                // list.
                if (yearlyUri != null) {
                    uris.add(yearlyUri);
                }

                // Monthly HTML report
                StringBuilder monthly = new StringBuilder();
                // Reads the same projection as the yearly report; only its monthly rows are used
                // here.
                Projection3 monthlyProjection = projections[0];
                ReportHtmlWriter.appendReportHeader(monthly, "MONTHLY");
                monthly.append("<table border=\"1\" align=\"center\">");
                monthly.append("<tr>");
                for (int i = 0; i < 7; i = TableViews.appendAndAdvance(new StringBuilder("<th>"),
                        ReportHtmlWriter.pliChildMonthlyColumns[i], "</th>", monthly, i, 1)) {}
                monthly.append("</tr>");

                ArrayList<?> monthlyRows = monthlyProjection.monthlyRows;
                int monthCount = monthlyRows.size();
                int rowCount = monthlyRows.size();
                // position walks the list, monthNumber counts months across the whole term,
                // monthSerial restarts at 1 each year and yearNumber labels the End of Year rows.
                int position = 0;
                int monthSerial = 1;
                int yearNumber = 1;
                int monthNumber = 1;

                while (position < rowCount) {
                    Object item = monthlyRows.get(position);
                    position++;
                    MonthlyRow7 row = (MonthlyRow7) item;

                    monthly.append("<tr>");
                    // The serial and age cells are written directly here; the chain that starts
                    // from premiumCell writes the remaining five values, premium through maturity
                    // amount.
                    monthly.append("<td align=\"right\">" + monthSerial + "</td>");
                    monthly.append("<td align=\"right\">" + row.age + "</td>");

                    StringBuilder premiumCell = new StringBuilder("<td align=\"right\">");
                    StringBuilder bonusCell = TableViews.appendDecimalCell(row.premium, premiumCell, "</td>", monthly, "<td align=\"right\">");
                    StringBuilder totalPremiumCell = TableViews.appendDecimalCell(row.bonus, bonusCell, "</td>", monthly, "<td align=\"right\">");
                    StringBuilder totalBonusCell = TableViews.appendDecimalCell(row.totalPremium, totalPremiumCell, "</td>", monthly, "<td align=\"right\">");
                    StringBuilder maturityCell = TableViews.appendDecimalCell(row.totalBonus, totalBonusCell, "</td>", monthly, "<td align=\"right\">");

                    // A year ends after every 12th month and after the last month
                    if (TableViews.appendLastCellRemainder(row.maturityAmount, maturityCell, "</td>", monthly, "</tr>",
                            monthNumber, 12) == 0 || monthNumber == monthCount) {
                        // The row's last cell is written by the left operand of the condition,
                        // which Java always evaluates; if the operands were swapped,
                        // short-circuiting would skip the maturity cell whenever monthNumber
                        // equals monthCount. With 24 rows, months 12 and 24 each add an End of
                        // Year row, numbered 1 and 2.
                        TableViews.appendNumberedRow(monthly, "<tr>",
                                "<td align=\"center\" colspan=\"7\">End of Year - ", yearNumber, "</td>");
                        monthly.append("</tr>");
                        yearNumber++;
                        // Set to 0 because the increment below runs next, so the first month of
                        // the following year shows serial 1.
                        monthSerial = 0;
                    }

                    monthSerial++;
                    monthNumber++;
                }

                monthly.append("</table>");
                ReportPages.appendFooter(monthly);

                Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "pli_child_monthly_report.html", monthly.toString());
                // As with the yearly file, a null URI leaves the monthly report out of the list.
                if (monthlyUri != null) {
                    uris.add(monthlyUri);
                }

                // onPostExecute hands this list to the share helper as it is.
                return uris;
            }

            case 1: {
                Projection3[] projections = (Projection3[]) args;

                // Holds the pie part list at index 0 and the line part list at index 1;
                // onPostExecute reads them back by those indexes.
                ArrayList<Object> charts = new ArrayList<>();

                // Slice colours in the same order as the pie entries, sum assured first and bonus
                // second.
                int[] legendColors = new int[2];

                PLIChildActivity activity = this.activity;

                Projection3 projection = projections[0];

                int backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
                activity.getResources().getColor(R.color.graph_header_color);
                int labelColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);

                // border
                int borderColor = activity.getResources().getColor(R.color.table_border);

                // The chained assignment stores each colour in legendColors for the pie slices and
                // keeps a local copy for the premium and bonus line styles.
                int depositColor = legendColors[0] = activity.getResources().getColor(R.color.deposit_legend);
                int interestColor = legendColors[1] = activity.getResources().getColor(R.color.interest_legend);
                int maturityColor = activity.getResources().getColor(R.color.maturity_legend);

                // Create PieChart
                ArrayList<Object> pieChart = new ArrayList<>();

                String[] legends = {"Sum Assured", "Bonus"};

                // These percentages were set by the default mode and rounded to two places, for
                // example 80.00 and 20.00 for a 100000 sum assured with 25000 bonus.
                double sumAssuredPercent = projection.sumAssuredPercent.doubleValue();
                double bonusPercent = projection.bonusPercent.doubleValue();

                StringBuilder sumAssuredLabel = new StringBuilder();
                g1_2.appendLabel(sumAssuredLabel, legends[0], " - (", sumAssuredPercent);
                // The label from the helper is closed with )% and replaces the plain name, so
                // onPostExecute can put the finished text in the legend views.
                legends[0] = sumAssuredLabel.append(")%").toString();

                StringBuilder bonusLabel = new StringBuilder();
                g1_2.appendLabel(bonusLabel, legends[1], " - (", bonusPercent);
                legends[1] = bonusLabel.append(")%").toString();

                PieChartConfig pieConfig = new PieChartConfig();
                PieChartData pieData = new PieChartData();

                // Sum assured is added first so each entry lines up with the slice colour of the
                // same index in the loop below.
                pieData.addEntry(legends[0], sumAssuredPercent);
                pieData.addEntry(legends[1], bonusPercent);

                // One slice style per entry; the bound 2 matches the two entries and the
                // two-element colour array.
                for (int i = 0; i < 2; i++) {
                    PieSlice slice = new PieSlice();

                    slice.color = legendColors[i];
                    slice.highlighted = false;

                    pieConfig.addSlice(slice);
                }

                pieConfig.showLabels = true;
                pieConfig.backgroundColor = backgroundColor;
                pieConfig.showLegend = false;
                pieConfig.showValues = true;
                pieConfig.showPercent = true;
                pieConfig.labelColor = labelColor;
                pieConfig.labelSize = labelSize;
                pieConfig.startAngle = 180.0F;
                pieConfig.animated = false;

                // Legends go in first so they sit at index 0; onPostExecute casts index 0 to
                // String[], index 1 to PieChartData and index 2 to PieChartConfig.
                pieChart.add(legends);

                // The returned list is used as the line chart's part list; onPostExecute expects
                // its line data at index 0 and its config at index 1.
                ArrayList lineChart = TableViews.addChartParts(pieChart, pieData, pieConfig, charts, pieChart);

                // Create LineChart
                ChartSeries premiumSeries = new ChartSeries("Premium");
                ChartSeries bonusSeries = new ChartSeries("Bonus");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                // Each series starts at the origin, so the lines rise from zero before year 1.
                premiumSeries.addPoint(0.0, 0.0);
                bonusSeries.addPoint(0.0, 0.0);
                maturitySeries.addPoint(0.0, 0.0);

                ArrayList<?> yearlyRows = projection.yearlyRows;
                // One more than the year count because the points run from x = 0 to x = year
                // count; 15 yearly rows give 16 points per series.
                int xRange = yearlyRows.size() + 1;
                int yearCount = yearlyRows.size();
                int year = 1;
                int index = 0;

                while (index < yearCount) {
                    Object item = yearlyRows.get(index);
                    index++;
                    PaymentPlan row = (PaymentPlan) item;

                    // x is the policy year, 1 for the first row.
                    double x = year;
                    premiumSeries.addPoint(x, DecimalParser.toDouble(row.totalPremium));
                    bonusSeries.addPoint(x, DecimalParser.toDouble(row.totalBonus));
                    // The maturity point is added by the helper, and its return value becomes the
                    // next year, so the loop depends on it to step the x values.
                    year = g1_2.addPoint(row.maturityAmount, maturitySeries, x, year, 1);
                }

                // Series are passed as premium, bonus, maturity; the styles added below follow the
                // same order.
                LineChartData lineData = g1_2.lineChartData(premiumSeries, bonusSeries, maturitySeries);

                LineSeriesStyle premiumStyle = new LineSeriesStyle();
                premiumStyle.color = depositColor;
                premiumStyle.strokeWidth = 2.0F;

                LineSeriesStyle bonusStyle = new LineSeriesStyle();
                bonusStyle.color = interestColor;
                bonusStyle.strokeWidth = 2.0F;

                LineSeriesStyle maturityStyle = new LineSeriesStyle();
                maturityStyle.color = maturityColor;
                maturityStyle.strokeWidth = 2.0F;

                LineChartConfig lineConfig = new LineChartConfig();

                lineConfig.showAxes = true;
                lineConfig.backgroundColor = backgroundColor;
                lineConfig.gridColor = backgroundColor;
                lineConfig.xAxisColor = labelColor;
                lineConfig.yAxisColor = labelColor;
                lineConfig.labelColor = labelColor;
                lineConfig.titleColor = labelColor;
                lineConfig.axisLabelColors[0] = labelColor;
                lineConfig.setXRange(xRange, 0);
                lineConfig.showPoints = true;
                lineConfig.showLines = true;
                lineConfig.setBorderColor(borderColor);
                lineConfig.showTitle = false;
                lineConfig.showXLabels = false;
                lineConfig.showYLabels = false;
                lineConfig.showLegend = false;
                lineConfig.titleSize = labelSize;
                lineConfig.labelSize = labelSize;
                lineConfig.legendSize = labelSize;
                lineConfig.labelAlign = Paint.Align.LEFT;
                lineConfig.labelRotation = -5.0F;
                lineConfig.applyStyle();
                lineConfig.minValue = -1.0F;
                lineConfig.maxValue = 1.0F;
                lineConfig.animated = false;

                // Added in the same order as the series were passed to lineChartData, so each
                // style meets its own series.
                lineConfig.addSeries(premiumStyle);
                lineConfig.addSeries(bonusStyle);
                lineConfig.addSeries(maturityStyle);

                TableViews.addLastChartParts(lineChart, lineData, lineConfig, charts, lineChart);

                return charts;
            }

            case 2: {
                Projection3[] projections = (Projection3[]) args;

                // Index 0 gets the yearly rows and index 1 the monthly rows; onPostExecute adds
                // them to reportTable and graphTable in that order.
                ArrayList<Object> tables = new ArrayList<>();

                PLIChildActivity activity = this.activity;

                Projection3 projection = projections[0];

                int headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
                int tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
                int cellColor = activity.getResources().getColor(R.color.table_cell_text_color);
                int footerColor = activity.getResources().getColor(R.color.table_footer_text_color);

                ArrayList<TableRow> yearlyTable = new ArrayList<>();

                String[][] yearlyHeaders = TableHeaders.endowmentYearlyHeaders;

                int serial = 1;
                // Row 1 of the header table holds the column titles, so its length sets both the
                // cell count per data row and the span of the title cell.
                String[] columnTitles = yearlyHeaders[1];
                int columnCount = columnTitles.length;
                int headerSpan = columnTitles.length;

                int headerRow = 0;

                // Two header rows: row 0 is one title cell spanning all columns, row 1 has one
                // header cell per column title.
                while (headerRow < 2) {
                    TableRow row = new TableRow(activity);

                    if (headerRow == 0) {
                        TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                        titleParams.span = headerSpan;

                        TextView title = new TextView(activity);

                        title.setLayoutParams(titleParams);
                        title.setGravity(Gravity.CENTER);
                        title.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        title.setTextColor(headerTextColor);
                        title.setPadding(16, 0, 16, 32);
                        title.setText(yearlyHeaders[headerRow][0]);
                        row.addView(title);
                    } else {
                        TextView header;
                        // Each header cell is styled in the body, and the update expression passes
                        // it with its title to the helper, whose return value moves to the next
                        // column.
                        for (int column = 0; column < headerSpan;
                                column = g1_2.addCell(header, yearlyHeaders[headerRow][column], row, header, column, 1)) {
                            header = new TextView(activity);
                            header.setBackgroundResource(R.drawable.custom_table_header);
                            header.setGravity(Gravity.CENTER);
                            header.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            header.setTextColor(tableHeaderColor);
                        }
                    }

                    yearlyTable.add(row);
                    headerRow++;
                    // Resetting here leaves serial at 1 when the data rows begin.
                    serial = 1;
                }

                ArrayList<?> yearlyRows = projection.yearlyRows;
                int yearCount = yearlyRows.size();
                int index = 0;

                while (index < yearCount) {
                    Object item = yearlyRows.get(index);
                    index++;
                    PaymentPlan plan = (PaymentPlan) item;

                    TableRow row = new TableRow(activity);

                    // Backgrounds alternate by serial, so rows 1, 3, 5 get the odd drawable and
                    // rows 2, 4, 6 the even one.
                    int background = serial % 2 == 0 ?
                            R.drawable.custom_table_even_row :
                            R.drawable.custom_table_odd_row;

                    for (int column = 0; column < columnCount; column++) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(background);
                        cell.setGravity(Gravity.RIGHT);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellColor);

                        // Only columns 0 to 3 get text (serial, premium, bonus, maturity amount);
                        // any further header column gets an empty cell.
                        switch (column) {
                            case 0:
                                cell.setText(String.valueOf(serial));
                                break;
                            case 1:
                                cell.setText(CurrencyFormatter.format(plan.premium));
                                break;
                            case 2:
                                cell.setText(CurrencyFormatter.format(plan.bonus));
                                break;
                            case 3:
                                cell.setText(CurrencyFormatter.format(plan.maturityAmount));
                                break;
                        }

                        row.addView(cell);
                    }

                    yearlyTable.add(row);

                    serial++;
                }

                // The footer shows the projection's whole-term totals rather than summing the rows
                // above it.
                TableRow footerRow = new TableRow(activity);

                for (int column = 0; column < columnCount; column++) {
                    TextView cell = new TextView(activity);
                    cell.setBackgroundResource(R.drawable.custom_table_footer);
                    cell.setGravity(Gravity.RIGHT);
                    cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cell.setTextColor(footerColor);

                    switch (column) {
                        case 0:
                            cell.setText("Total");
                            break;
                        case 1:
                            cell.setText(CurrencyFormatter.format(projection.totalPremium));
                            break;
                        case 2:
                            cell.setText(CurrencyFormatter.format(projection.totalBonus));
                            break;
                        case 3:
                            cell.setText(CurrencyFormatter.format(projection.maturityAmount));
                            break;
                    }

                    footerRow.addView(cell);
                }

                yearlyTable.add(footerRow);

                tables.add(yearlyTable);

                String[][] monthlyHeaders = TableHeaders.endowmentMonthlyHeaders;

                int monthlyColumnCount = monthlyHeaders[1].length;

                ArrayList<TableRow> monthlyTable = new ArrayList<>();

                // A title row and an empty spacer row come before the first year's header rows.
                TableRow titleRow = new TableRow(activity);

                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = monthlyColumnCount;

                TextView titleView = new TextView(activity);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setTextAndAdd(titleView, headerTextColor, "Monthly Report", titleRow, titleView);

                monthlyTable.add(titleRow);

                TableRow spacerRow = new TableRow(activity);
                TextView spacer = new TextView(activity);
                spacer.setText("");
                spacerRow.addView(spacer);
                monthlyTable.add(spacerRow);

                ArrayList<?> monthlyRows = projection.monthlyRows;
                int monthCount = monthlyRows.size();
                int rowCount = monthlyRows.size();

                // True at the start and after each year's total row, so a year's header rows are
                // added only when that year's first month arrives and none are left after the last
                // year.
                boolean showHeader = true;
                int monthSerial = 1;
                int yearNumber = 1;
                int monthNumber = 1;
                int position = 0;

                while (position < rowCount) {
                    Object item = monthlyRows.get(position);
                    position++;
                    MonthlyRow7 month = (MonthlyRow7) item;

                    if (showHeader) {
                        // Row 0 is the year title numbered with yearNumber, row 1 the column
                        // headers.
                        for (int monthHeaderRow = 0; monthHeaderRow < 2; monthHeaderRow++) {
                            TableRow headerRowView = new TableRow(activity);

                            if (monthHeaderRow == 0) {
                                TableRow.LayoutParams yearParams = new TableRow.LayoutParams();
                                yearParams.span = monthlyColumnCount;

                                TextView yearTitle = new TextView(activity);

                                yearTitle.setLayoutParams(yearParams);
                                yearTitle.setBackgroundResource(R.drawable.custom_table_header);
                                yearTitle.setGravity(Gravity.CENTER);
                                yearTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                yearTitle.setTextColor(tableHeaderColor);

                                TableViews.setNumberedText(new StringBuilder(), monthlyHeaders[monthHeaderRow][0], yearNumber, yearTitle);
                                headerRowView.addView(yearTitle);
                            } else {
                                TextView header;
                                for (int column = 0; column < monthlyColumnCount;
                                        column = g1_2.addCell(header, monthlyHeaders[monthHeaderRow][column], headerRowView, header, column, 1)) {
                                    header = new TextView(activity);
                                    header.setBackgroundResource(R.drawable.custom_table_header);
                                    header.setGravity(Gravity.CENTER);
                                    header.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    header.setTextColor(tableHeaderColor);
                                }
                            }
                            monthlyTable.add(headerRowView);
                        }
                        showHeader = false;
                    }

                    TableRow monthRow = new TableRow(activity);
                    // Parity follows monthSerial, which restarts every year, so each year's first
                    // month has the odd background.
                    int background = monthSerial % 2 == 0 ?
                            R.drawable.custom_table_even_row :
                            R.drawable.custom_table_odd_row;

                    for (int column = 0; column < monthlyColumnCount; column++) {
                        TextView cell = new TextView(activity);
                        cell.setBackgroundResource(background);
                        cell.setGravity(Gravity.RIGHT);
                        cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(cellColor);

                        // Same four filled columns as the yearly table, taken from this month's
                        // row.
                        switch (column) {
                            case 0:
                                cell.setText(String.valueOf(monthSerial));
                                break;
                            case 1:
                                cell.setText(CurrencyFormatter.format(month.premium));
                                break;
                            case 2:
                                cell.setText(CurrencyFormatter.format(month.bonus));
                                break;
                            case 3:
                                cell.setText(CurrencyFormatter.format(month.maturityAmount));
                                break;
                        }

                        monthRow.addView(cell);
                    }

                    monthlyTable.add(monthRow);

                    // Year totals after every 12th month and after the last month
                    if (monthNumber % 12 == 0 || monthNumber == monthCount) {
                        // Rows from the default mode come in blocks of 12 per year, so there the
                        // last month is also a multiple of 12 and the second test only matters for
                        // other lists. The totals use yearPremium and yearBonus, which this month
                        // holds as the year's running values, and maturityAmount, which is already
                        // cumulative.
                        TableRow totalRow = new TableRow(activity);

                        for (int column = 0; column < monthlyColumnCount; column++) {
                            TextView cell = new TextView(activity);
                            cell.setBackgroundResource(R.drawable.custom_table_footer);
                            cell.setGravity(Gravity.RIGHT);
                            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cell.setTextColor(footerColor);

                            switch (column) {
                                case 0:
                                    cell.setText("Total");
                                    break;
                                case 1:
                                    cell.setText(CurrencyFormatter.format(month.yearPremium));
                                    break;
                                case 2:
                                    cell.setText(CurrencyFormatter.format(month.yearBonus));
                                    break;
                                case 3:
                                    cell.setText(CurrencyFormatter.format(month.maturityAmount));
                                    break;
                            }

                            totalRow.addView(cell);
                        }

                        monthlyTable.add(totalRow);

                        TableRow gapRow = new TableRow(activity);

                        TextView gap = new TextView(activity);
                        gap.setText("");

                        gapRow.addView(gap);
                        monthlyTable.add(gapRow);

                        yearNumber++;
                        // Set to 0 because the increment below runs next, so the next year's
                        // months are numbered from 1 again.
                        monthSerial = 0;
                        showHeader = true;
                    }

                    monthSerial++;
                    monthNumber++;
                }

                tables.add(monthlyTable);

                return tables;
            }

            default: {
                Projection3[] projections = (Projection3[]) args;

                ArrayList<PaymentPlan> yearly = new ArrayList<>();
                ArrayList<MonthlyRow7> monthly = new ArrayList<>();

                Projection3 projection = projections[0];

                // Age and term come from the caller's projection; sum assured is the base of every
                // amount below.
                int age = projection.age;
                BigDecimal sumAssured = projection.sumAssured;
                int term = projection.term;

                // Premium rate for the entry age and policy term
                BigDecimal rate = BigDecimal.ZERO;

                // Entry age is matched against column 0 and term against column 3 as text, so
                // table values must be written as plain integers such as 5, not 05. The first
                // match wins and its column 2 is the rate; with no match the rate stays zero and
                // so does every premium.
                for (String[] bracket : AgeBracketTable.bracketRows) {
                    String entryAge = bracket[0];
                    String policyTerm = bracket[3];

                    if (entryAge.equals(String.valueOf(age)) &&
                            policyTerm.equals(String.valueOf(term))) {
                        rate = DecimalParser.parse(bracket[2]);
                        break;
                    }
                }

                // Sum assured is divided by firstStep to 8 decimal places before the rate is
                // applied; the result is the premium for every month of the term.
                BigDecimal monthlyPremium = sumAssured.divide(
                        AgeBracketTable.firstStep, 8, CommonValues.roundingMode)
                        .multiply(rate);

                // The yearly bonus depends only on sum assured, so the same amount is credited at
                // the end of each year.
                BigDecimal yearlyBonus = sumAssured.divide(
                        AgeBracketTable.secondStep, 8, CommonValues.roundingMode)
                        .multiply(AgeBracketTable.rateLimit);

                // Entry age plus term; with age 5 and term 15 it is 20, also the age on the last
                // yearly row because rowAge starts at 6.
                int maturityAge = age + term;
                int rowAge = age + 1;

                BigDecimal totalPremium = BigDecimal.ZERO;
                // Maturity starts at the sum assured and grows only by bonuses; premiums paid are
                // never added to it.
                BigDecimal maturityAmount = sumAssured;
                BigDecimal totalBonus = BigDecimal.ZERO;

                // Each year adds 12 monthly rows and then one yearly row, so a 15-year term gives
                // 180 monthly and 15 yearly rows, totalPremium ends at 180 monthly premiums and
                // maturityAmount at sum assured plus 15 yearly bonuses.
                for (int year = 1; year <= term; year++) {
                    // Reset every year: yearPremium grows to 1, 2 and up to 12 monthly premiums,
                    // and yearBonus stays zero until month 12.
                    BigDecimal yearPremium = BigDecimal.ZERO;
                    BigDecimal yearBonus = BigDecimal.ZERO;

                    for (int monthIndex = 1; monthIndex <= 12; monthIndex++) {
                        yearPremium = yearPremium.add(monthlyPremium);
                        totalPremium = totalPremium.add(monthlyPremium);

                        // Bonus is credited in the last month of each year
                        BigDecimal monthBonus;
                        if (monthIndex == 12) {
                            totalBonus = totalBonus.add(yearlyBonus);
                            yearBonus = yearlyBonus;
                            monthBonus = yearBonus;
                        } else {
                            monthBonus = BigDecimal.ZERO;
                        }

                        maturityAmount = maturityAmount.add(monthBonus);

                        // Each monthly row stores the running values as they stand after this
                        // month; the monthly table's year totals read them from the 12th row.
                        MonthlyRow7 monthRow = new MonthlyRow7();
                        monthRow.age = rowAge;
                        monthRow.premium = monthlyPremium;
                        monthRow.yearPremium = yearPremium;
                        monthRow.totalPremium = totalPremium;
                        monthRow.bonus = monthBonus;
                        monthRow.yearBonus = yearBonus;
                        monthRow.totalBonus = totalBonus;
                        monthRow.maturityAmount = maturityAmount;
                        monthly.add(monthRow);
                    }

                    // Built after month 12, so it holds a full year's premium, that year's bonus
                    // and the running totals at year end.
                    PaymentPlan yearRow = new PaymentPlan();
                    yearRow.age = rowAge;
                    yearRow.premium = yearPremium;
                    yearRow.totalPremium = totalPremium;
                    yearRow.bonus = yearBonus;
                    yearRow.totalBonus = totalBonus;
                    yearRow.maturityAmount = maturityAmount;

                    yearly.add(yearRow);

                    rowAge++;
                }

                BigDecimal sumAssuredPercent = BigDecimal.ZERO;
                BigDecimal bonusPercent = BigDecimal.ZERO;

                // Guards the division; with a zero maturity amount both percentages stay zero.
                if (maturityAmount.compareTo(BigDecimal.ZERO) != 0) {
                    // Example: sum assured 100000 and total bonus 25000 give maturity 125000, so
                    // 80.00 and 20.00; each value is rounded on its own, so the pair may not add
                    // up to exactly 100.
                    sumAssuredPercent = sumAssured.divide(
                            maturityAmount, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred)
                            .setScale(2, CommonValues.defaultRounding);

                    bonusPercent = totalBonus.divide(
                            maturityAmount, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred)
                            .setScale(2, CommonValues.defaultRounding);
                }

                // Builds six numbered paragraphs separated by blank lines; point 6 uses the word
                // form of the sum assured while the other amounts use the numeric format.
                StringBuilder desc = new StringBuilder();

                desc.append("(1) ").append("You need to pay Premium amount Rs. ")
                        .append(CurrencyFormatter.format(monthlyPremium))
                        .append("  every month for ").append(String.valueOf(term))
                        .append(" years\n\n(2) ").append("You will be paying a total premium amount of Rs. ")
                        .append(CurrencyFormatter.format(totalPremium))
                        .append(" during the policy term of ").append(String.valueOf(term))
                        .append(" years\n\n(3) ").append("You will be accumulating a total Bonus amount Rs. ")
                        .append(CurrencyFormatter.format(totalBonus))
                        .append(" during the policy term")
                        .append("\n\n(4) ").append("If you and your child survive till the end of the policy term, then you will get the Maturity amount Rs. ")
                        .append(CurrencyFormatter.format(maturityAmount))
                        .append(". This includes Sum Assured amount of Rs. ").append(CurrencyFormatter.format(sumAssured))
                        .append(" and the total Bonus of Rs. ").append(CurrencyFormatter.format(totalBonus))
                        .append("\n\n(5) ").append("If you die during the policy term, then your child need not pay any premium further. Your child will receive the maturity amount Rs.")
                        .append(CurrencyFormatter.format(maturityAmount))
                        .append(" at the end of the policy term")
                        .append("\n\n(6) ").append("If your child dies during the policy term, then you will receive the sum assured amount of ")
                        .append(CurrencyFormatter.formatWords(sumAssured))
                        .append(" and any Bonus accumulated till the day of the death of your child");

                // Results go into the caller's own projection, which is also returned; the table
                // and chart tasks started later read these same fields.
                projection.monthlyPremium = monthlyPremium;
                projection.totalPremium = totalPremium;
                projection.totalBonus = totalBonus;
                projection.maturityAmount = maturityAmount;
                projection.maturityAge = maturityAge;
                projection.description = desc.toString();
                projection.sumAssuredPercent = sumAssuredPercent;
                projection.bonusPercent = bonusPercent;
                projection.yearlyRows = yearly;
                projection.monthlyRows = monthly;

                return projections[0];
            }
        }
    }

    /**
     * Runs on the UI thread and casts result to the type that doInBackground returned for the same
     * mode.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {

            case 0: {
                ArrayList uris = (ArrayList) result;
                // Shares the written report files under a fixed title; the list is empty if
                // neither file was written.
                c5_2.shareReports(this.activity, "PLI - Children Policy (Bal Jeevan Bima) Calculator Reports", uris);
                break;
            }

            case 1: {
                ArrayList<?> charts = (ArrayList<?>) result;
                PLIChildActivity activity = this.activity;

                // Create PieChart
                ArrayList<?> pieChart = (ArrayList<?>) charts.get(0);

                // Index 0 holds the legend strings built in the background, already including
                // their percentages.
                String[] legends = (String[]) pieChart.get(0);

                ChartView pieView = i4_2.pieChartView(activity, (PieChartData) pieChart.get(1), (PieChartConfig) pieChart.get(2));

                // Inflated without a parent and then added to infoContentLayout, which becomes
                // graphLayout's only child further down.
                View percentageView = activity.getLayoutInflater()
                        .inflate(R.layout.layout_pli_child_graph_percentage, null);

                activity.infoContentLayout.addView(percentageView);

                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(legends[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(legends[1]);

                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieView);

                // Create LineChart
                ArrayList<?> lineChart = (ArrayList<?>) charts.get(1);

                ChartView lineView = i4_2.lineChartView(activity, (LineChartData) lineChart.get(0), (LineChartConfig) lineChart.get(1));

                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_pli_child_graph_growth, null);

                activity.infoRootLayout.addView(growthView);

                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(lineView);

                // Display Graph
                activity.graphLayout.removeAllViews();
                // graphLayout is cleared first so infoContentLayout is its only child; the chips
                // are enabled only after both charts have been placed.
                activity.graphLayout.addView(activity.infoContentLayout);

                // Enable graph
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);

                break;
            }

            case 2: {
                ArrayList<?> tables = (ArrayList<?>) result;
                PLIChildActivity activity = this.activity;

                // Yearly rows go into reportTable and monthly rows into graphTable, each in the
                // order they were built.
                ArrayList<?> yearlyTable = (ArrayList<?>) tables.get(0);

                for (Object object : yearlyTable) {
                    TableRow row = (TableRow) object;
                    activity.reportTable.addView(row);
                }

                ArrayList<?> monthlyTable = (ArrayList<?>) tables.get(1);

                for (Object object : monthlyTable) {
                    TableRow row = (TableRow) object;
                    activity.graphTable.addView(row);
                }

                // reportTable is shown first with the year chip checked to match; the buttons and
                // both report chips are enabled only once both tables are filled.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.reportYearChip.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);

                break;
            }

            default: {
                Projection3 projection = (Projection3) result;
                PLIChildActivity activity = this.activity;

                // Stored first so the results view and both follow-up tasks read the same object.
                activity.calculator = projection;

                // Inflated with attachToRoot false, so it is attached only by the explicit addView
                // that follows.
                View resultsView = activity.getLayoutInflater().inflate(
                        R.layout.layout_pli_child_results, activity.resultsLayout, false);

                activity.resultsLayout.addView(resultsView);

                TextView premiumText = resultsView.findViewById(R.id.textPremiumAmount);
                TextView totalPremiumText = resultsView.findViewById(R.id.textTotalPremiumPaid);
                TextView bonusText = resultsView.findViewById(R.id.textBonusEarned);
                TextView maturityText = resultsView.findViewById(R.id.textMaturityBenefit);
                TextView maturityAgeText = resultsView.findViewById(R.id.textMaturityAge);

                TextView descriptionText = resultsView.findViewById(R.id.textResultsDescription);

                Button emailButton = resultsView.findViewById(R.id.buttonEmail);

                premiumText.setText(CurrencyFormatter.formatWords(activity.calculator.monthlyPremium));
                totalPremiumText.setText(CurrencyFormatter.formatWords(activity.calculator.totalPremium));
                bonusText.setText(CurrencyFormatter.formatWords(activity.calculator.totalBonus));
                maturityText.setText(CurrencyFormatter.formatWords(activity.calculator.maturityAmount));
                // The maturity age is shown as a plain number of years, not as a formatted amount.
                maturityAgeText.setText(activity.calculator.maturityAge + " years");
                descriptionText.setText(activity.calculator.description);

                emailButton.setOnClickListener(new PliChildClickListener(activity, 2));

                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));

                // Create Table in Background
                PliChildReportTask tableTask = new PliChildReportTask(2);
                // Each follow-up task needs its activity set before execute; both receive the same
                // projection, whose rows this branch's background run has just filled.
                tableTask.activity = activity;
                tableTask.execute(new Projection3[]{activity.calculator});

                // Create Graph in Background
                PliChildReportTask graphTask = new PliChildReportTask(1);
                // Mode 1 builds the charts from the same projection; the graph chips are enabled
                // only in its onPostExecute.
                graphTask.activity = activity;
                graphTask.execute(new Projection3[]{activity.calculator});

                break;
            }
        }
    }
}
