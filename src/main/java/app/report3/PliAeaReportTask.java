/*
 * Runs one of four jobs for the policy calculator activity off the main thread, chosen by
 * taskType. The default job computes the premium, bonus and money-back schedule and writes it back
 * into the Scenario2. Case 2 turns that schedule into yearly and monthly TableRow lists, case 1
 * builds a pie chart and a line chart from it, and case 0 writes yearly and monthly HTML reports
 * to cache files. doInBackground returns a different object for each type, and onPostExecute casts
 * it back using the same taskType before attaching it to the activity. The activity field must be
 * set before execute, and the default job's onPostExecute starts the table and chart jobs itself
 * once the scenario is filled.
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

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLIAEAActivity;

import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;
import app.chart.ChartSeries;
import app.finance.CommonValues;
import app.finance.SchemeConstants;
import app.format.CurrencyFormatter;
import app.listeners.PLIAEAClickListener;
import app.util.DecimalParser;
import money.MoneyMath;
import app.model.MonthlyRow5;
import app.model.Payment;
import app.model.Scenario2;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The result type is Object because each taskType returns something different: a Scenario2, a list
 * of TableRow lists, a list of chart parts, or a list of file Uris.
 */
@SuppressWarnings({"ChainedMethodCall", "ReuseOfLocalVariable", "FieldAccessedSynchronizedAndUnsynchronized", "ImplicitNumericConversion", "NumericCast", "NestedSwitchStatement"})
public final class PliAeaReportTask extends AsyncTask<Scenario2, Void, Object> {

    // Supplies resources, the View context and the output widgets. Cases 0 to 2 of doInBackground
    // and every branch of onPostExecute read it, so it has to be assigned before execute is
    // called, as the default branch does for the follow-up tasks.
    public PLIAEAActivity activity;

    // 0 selects the HTML report files, 1 the charts, 2 the report tables, and any other value the
    // calculation. Both doInBackground and onPostExecute switch on this value, so their cases must
    // stay matched.
    public final int taskType;

    // Takes only the job selector; the activity is attached afterwards through the public field.
    public PliAeaReportTask(int type) {
        taskType = type;
    }

    // Only scenarios[0] is used, so execute needs at least one Scenario2; with none, the array
    // access throws.
    @Override
    public final Object doInBackground(Scenario2... scenarios) {

        switch (taskType) {
            // Builds two HTML documents from the same scenario, each in its own StringBuilder, and
            // writes each to a cache file under a fixed name.
            case 0: {
                final PLIAEAActivity activity1 = activity;
                final StringBuilder sb1 = new StringBuilder();
                final Scenario2 plisScenario = scenarios[0];
                // array of the html report file uri's
                final ArrayList<Uri> uriList = new ArrayList<>();

                // generate Yearly report file in html format
                ReportHtmlWriter.writeSumangalHeader(sb1, "YEARLY");
                sb1.append("<table border=\"1\" align=\"center\">");
                // html table header rows
                sb1.append("<tr>");
                // Reads exactly seven header entries, so yearlyPremiumBonusHeaders needs at least
                // seven; each detail row below also emits seven cells to line up with it.
                for (int i = 0; i < 7; i++) {
                    sb1.append("<th>").append(ReportHtmlWriter.yearlyPremiumBonusHeaders[i]).append("</th>");
                }
                sb1.append("</tr>");
                // html table detail rows
                int year2 = 1;
                // One row per Payment, which the default job adds once per policy year. Columns
                // are a running year counter, the age in number, the premium collected that year
                // (principal), the bonus for that year (payment), the cumulative premium
                // (interest), the cumulative bonus (balance) and that year's money back (extra).
                // Each amount is rounded to whole units with CommonValues.roundingMode.
                for (Payment payment2 : plisScenario.payments) {
                    sb1.append("<tr>");
                    sb1.append("<td align=\"right\">").append(year2++).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.number).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.principal.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.payment.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.interest.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.balance.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb1.append("<td align=\"right\">").append(payment2.extra.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb1.append("</tr>");
                }
                sb1.append("</table>");
                // write html document footer
                ReportPages.appendFooter(sb1);
                // write html report into file
                Uri uri1 = CompatUtils.writeCacheFileAndGetUri(activity1, "pli_aea_yearly_report.html", sb1.toString());
                // A null Uri is skipped rather than added, so a failed write leaves that report
                // out and the list can hold zero, one or two entries.
                if (uri1 != null) {
                    uriList.add(uri1);
                }

                final StringBuilder sb2 = new StringBuilder();
                // This is the same object as plisScenario, because both read scenarios[0].
                final Scenario2 plisScenario2 = scenarios[0];

                // generate Monthly report file in html format
                ReportHtmlWriter.writeSumangalHeader(sb2, "MONTHLY");
                sb2.append("<table border=\"1\" align=\"center\">");
                // html table header rows
                sb2.append("<tr>");
                for (int i = 0; i < 7; i++) {
                    sb2.append("<th>").append(ReportHtmlWriter.monthlyPremiumBonusHeaders[i]).append("</th>");
                }
                sb2.append("</tr>");
                // html table detail rows
                int month = 1, year = 1;
                // month counts rows over the whole schedule to find year ends, year numbers the
                // separator rows, and month2 is the month shown in the first column, restarted
                // each year.
                int month2 = 1;
                // Columns are the month within the year, age, monthly premium, bonus credited that
                // month (non-zero only in month 12), cumulative premium paid, cumulative bonus and
                // that month's money back.
                for (MonthlyRow5 row : plisScenario2.schedule) {
                    sb2.append("<tr>");
                    sb2.append("<td align=\"right\">").append(month2).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.number).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.premium.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.bonusMonth.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.premiumPaid.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.bonusTotal.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb2.append("<td align=\"right\">").append(row.payout.setScale(0, CommonValues.roundingMode)).append("</td>");
                    sb2.append("</tr>");
                    // A separator follows every twelfth row and also the last row; when the last
                    // row is itself a twelfth one, only one separator is written. After row 12,
                    // month2 is set to 0 and then incremented to 1, so row 13 shows month 1 after
                    // the "End of Year - 1" line.
                    if (month % 12 == 0 || month == plisScenario2.schedule.size()) {
                        sb2.append("<tr>");
                        sb2.append("<td align=\"center\" colspan=\"7\">").append("End of Year - ").append(year++).append("</td>");
                        sb2.append("</tr>");
                        month2 = 0;
                    }
                    month++;
                    month2++;
                }
                sb2.append("</table>");
                // write html document footer
                ReportPages.appendFooter(sb2);
                // write html report into file
                Uri uri2 = CompatUtils.writeCacheFileAndGetUri(activity1, "pli_aea_monthly_report.html", sb2.toString());
                if (uri2 != null) {
                    uriList.add(uri2);
                }

                // onPostExecute case 0 casts this back to ArrayList<Uri>.
                return uriList;
            }

            // Builds the parts for a pie chart and a line chart without attaching them;
            // onPostExecute case 1 turns them into views.
            case 1: {
                final PLIAEAActivity activity2 = activity;
                final Scenario2 plisScenario3 = scenarios[0];

                // Holds two parts in a fixed order, the pie parts and then the line parts, and
                // onPostExecute reads them by index 0 and 1.
                ArrayList<ArrayList<?>> list1 = new ArrayList<>();

                final int colorChartBackground = activity2.getResources().getColor(R.color.graph_background_color);
                final int colorChartHeader = activity2.getResources().getColor(R.color.graph_header_color);
                final int colorChartLabel = activity2.getResources().getColor(R.color.graph_label_color);
                final float textSizeChartLabel = activity2.getResources().getDimension(R.dimen.graph_labels_text_size);
                final int colorChartLine = activity2.getResources().getColor(R.color.table_border);

                final int colorDeposit = activity2.getResources().getColor(R.color.deposit_legend);
                final int colorInterest = activity2.getResources().getColor(R.color.interest_legend);
                final int colorMaturity = activity2.getResources().getColor(R.color.maturity_legend);

                // 1. Create the chart data
                final ArrayList<Object> arrayList11 = new ArrayList<>();
                String[] labels = {"Sum Assured", "Bonus"};
                // total and interest are the two percentages the default job stored: the sum
                // assured and the total bonus, each as a share of the total benefit, so the two
                // slices add up to about 100.
                final double value1 = plisScenario3.total.doubleValue();
                final double value2 = plisScenario3.interest.doubleValue();
                // The raw double is appended with a percent sign. For example, a share of 58.14
                // gives "Sum Assured - (58.14)%". The same strings become the slice labels and the
                // legend texts set in onPostExecute.
                labels[0] = labels[0] + " - (" + value1 + ")" + "%";
                labels[1] = labels[1] + " - (" + value2 + ")" + "%";

                // 2. create the pie data
                final PieChartData pieData2 = new PieChartData();
                pieData2.addEntry(labels[0], value1);
                pieData2.addEntry(labels[1], value2);

                // 3. create the pie config
                final PieChartConfig pieConfig2 = new PieChartConfig();

                int[] colors = new int[2];
                // Colours go to slices by index, so slice 0 (sum assured) takes the deposit colour
                // and slice 1 (bonus) takes the interest colour, matching the order of the entries
                // above.
                colors[0] = colorDeposit;
                colors[1] = colorInterest;

                // 4. Define the pie content (colors/segments)
                for (int i = 0; i < 2; i++) {
                    PieSlice slice = new PieSlice();
                    slice.setColor(colors[i]);
                    slice.setSelected(false);

                    pieConfig2.addSlice(slice);
                }

                // 5. Configure the pie appearance
                pieConfig2.setShowLegend(true);
                pieConfig2.setBackgroundColor(colorChartBackground);
                pieConfig2.setEnableRotation(false);
                pieConfig2.setDrawLabels(true);
                pieConfig2.setDrawValues(true);
                pieConfig2.setLabelColor(colorChartLabel);
                pieConfig2.setLabelTextSize(textSizeChartLabel);
                pieConfig2.setStartAngle(180);
                pieConfig2.setAnimate(false);

                // This inner list is positional, with labels at 0, pie data at 1 and pie config at
                // 2, which are the positions onPostExecute casts.
                arrayList11.add(labels);
                arrayList11.add(pieData2);
                arrayList11.add(pieConfig2);
                list1.add(arrayList11);

                // ---

                // 1. Create chart data objects
                final ChartSeries seriesMonthPremium = new ChartSeries("Premium");
                final ChartSeries seriesInterest = new ChartSeries("Bonus");
                final ChartSeries seriesFinal = new ChartSeries("Money Back");

                // 2. Set chart data points
                int xVal = 0;
                // Each series starts at the origin (0, 0), so every line rises from zero before
                // year 1.
                seriesMonthPremium.addPoint(xVal, 0);
                seriesInterest.addPoint(xVal, 0);
                seriesFinal.addPoint(xVal, 0);

                int month3 = 1;
                // x runs from 1 to n over the yearly payments. The Premium line plots
                // payment.interest (cumulative premium paid), Bonus plots payment.balance
                // (cumulative bonus) and Money Back plots payment.total (cumulative money back),
                // so all three lines are running totals rather than yearly amounts.
                for (Payment payment : plisScenario3.payments) {
                    xVal = month3;
                    // 3. Add data points to chart series objects
                    seriesMonthPremium.addPoint(xVal, DecimalParser.toDouble(payment.interest));
                    seriesInterest.addPoint(xVal, DecimalParser.toDouble(payment.balance));
                    seriesFinal.addPoint(xVal, DecimalParser.toDouble(payment.total));
                    month3++;
                }

                // 4. Attach the chart series objects into the chart
                final LineChartData lineData2 = new LineChartData();
                // The series are added in the order premium, bonus, money back, and the styles are
                // added in the same order further down, so each style lines up with its series.
                lineData2.addSeries(seriesMonthPremium);
                lineData2.addSeries(seriesInterest);
                lineData2.addSeries(seriesFinal);

                // 5. Define chart styling/appearance
                final LineSeriesStyle lineStyle2 = new LineSeriesStyle();
                // This deposit colour matches the sum-assured pie slice; lineStyle3 uses the bonus
                // slice's colour, and lineStyle4 the maturity colour.
                lineStyle2.setColor(colorDeposit);
                lineStyle2.setLineWidth(2);

                final LineSeriesStyle lineStyle3 = new LineSeriesStyle();
                lineStyle3.setColor(colorInterest);
                lineStyle3.setLineWidth(2);

                final LineSeriesStyle lineStyle4 = new LineSeriesStyle();
                lineStyle4.setColor(colorMaturity);
                lineStyle4.setLineWidth(2);

                // 6. Configure the chart appearance
                final LineChartConfig lineConfig2 = new LineChartConfig();

                lineConfig2.setShowLegend(true);
                lineConfig2.setBackgroundColor(colorChartBackground);
                lineConfig2.setMarginsColor(colorChartBackground);
                lineConfig2.setYAxisLabelColor(colorChartLabel);
                lineConfig2.setXAxisLabelColor(colorChartLabel);
                lineConfig2.setLegendColor(colorChartLabel);
                lineConfig2.setTitleColor(colorChartLabel);
                lineConfig2.setGridLabelColors(colorChartLabel);
                // The first argument is one more than the last x value, which covers the origin
                // point plus one point per year; for example, a 15-year term gives 16.
                lineConfig2.setAxisRange((double) plisScenario3.payments.size() + 1, 0);
                lineConfig2.setDrawXGrid(true);
                lineConfig2.setDrawYGrid(true);
                lineConfig2.setGridColor(colorChartLine);
                lineConfig2.setDrawLeftAxis(false);
                lineConfig2.setDrawRightAxis(false);
                lineConfig2.setDrawTopAxis(false);
                lineConfig2.setDrawBottomAxis(false);
                lineConfig2.setLegendTextSize(textSizeChartLabel);
                lineConfig2.setYAxisTextSize(textSizeChartLabel);
                lineConfig2.setXAxisTextSize(textSizeChartLabel);
                lineConfig2.setXLabelAlignment(Paint.Align.LEFT);
                lineConfig2.setYOffset(-5);
                lineConfig2.applyDefaults();
                lineConfig2.setMinValue(-1);
                lineConfig2.setMaxValue(1);
                lineConfig2.setAnimate(false);

                // The styles are added in the same order as the series in lineData2, pairing
                // lineStyle2, 3 and 4 with premium, bonus and money back.
                lineConfig2.addSeriesStyle(lineStyle2);
                lineConfig2.addSeriesStyle(lineStyle3);
                lineConfig2.addSeriesStyle(lineStyle4);

                final ArrayList<Object> arrayList21 = new ArrayList<>();
                arrayList21.add(lineData2);
                arrayList21.add(lineConfig2);
                list1.add(arrayList21);

                // onPostExecute case 1 casts this back and reads the pie and line parts by
                // position.
                return list1;
            }

            // Builds two TableRow lists, yearly first and monthly second. onPostExecute case 2
            // adds list 0 to yearlyReportTable and list 1 to monthlyReportTable.
            case 2: {
                final PLIAEAActivity activity3 = activity;
                final Scenario2 plisScenario4 = scenarios[0];
                final ArrayList<ArrayList<?>> list3 = new ArrayList<>();

                // Collects the yearly table: two header rows, one row per policy year, and a final
                // totals row.
                final ArrayList<TableRow> arrayList = new ArrayList<>();

                int headerTextColorReport = activity3.getResources().getColor(R.color.report_header_text_color);
                int headerTextColorTable = activity3.getResources().getColor(R.color.table_header_text_color);
                int cellTextColor = activity3.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor = activity3.getResources().getColor(R.color.table_footer_text_color);

                // create table header row
                {
                    // Row 0 of the header table holds the title in its first cell, and row 1 holds
                    // the column headings. The column count comes from row 1 and also serves as
                    // the title's span, so the title stretches across every column.
                    String[][] table = TableHeaders.moneyBackYearlyHeaders;
                    int columnCount = table[1].length;
                    int columnSpan = table[1].length;

                    TableRow simpleTableRow;
                    TableRow.LayoutParams textrowLP;

                    for (int rowNo = 0; rowNo < 2; rowNo++) {
                        simpleTableRow = new TableRow(activity3);
                        // Row 0 becomes a single centred title cell spanning all columns; row 1
                        // becomes one heading cell per column.
                        if (rowNo == 0) {
                            // create table row text
                            textrowLP = new TableRow.LayoutParams();
                            textrowLP.span = columnSpan;

                            // create table row text header
                            TextView textView = new TextView(activity3);
                            textView.setLayoutParams(textrowLP);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Headline6);
                            textView.setTextColor(headerTextColorReport);
                            textView.setPadding(16, 0, 16, 32);
                            textView.setText(table[rowNo][0]);
                            simpleTableRow.addView(textView);

                        } else {
                            // create table row cells
                            for (int cellId = 0; cellId < columnCount; cellId++) {
                                TextView textView = new TextView(activity3);
                                textView.setBackgroundResource(R.drawable.custom_table_header);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView.setTextColor(headerTextColorTable);

                                // create the table cell text
                                textView.setText(table[rowNo][cellId]);
                                simpleTableRow.addView(textView);
                            }
                        }
                        arrayList.add(simpleTableRow);
                    }
                }

                // create table detail rows
                {
                    // add yearly rows to the table
                    int year = 1, numColumn = TableHeaders.moneyBackYearlyHeaders[1].length;
                    // One row per policy year, shaded by year parity, so odd years use the odd-row
                    // drawable. The column count comes from the header, but only cells 0 to 3 get
                    // text (year, premium collected in the year, bonus for the year, money back
                    // for the year); any further columns stay blank.
                    for (Payment payment3 : plisScenario4.payments) {
                        TableRow simpleTableRow;

                        // create table rows
                        simpleTableRow = new TableRow(activity3);
                        int rowBackground;
                        if (year % 2 == 0) {
                            rowBackground = R.drawable.custom_table_even_row;
                        } else {
                            rowBackground = R.drawable.custom_table_odd_row;
                        }
                        // create table cells
                        for (int cellId = 0; cellId < numColumn; cellId++) {
                            TextView textView = new TextView(activity3);
                            textView.setBackgroundResource(rowBackground);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Body2);
                            textView.setTextColor(cellTextColor);

                            // create the table cell text
                            switch (cellId) {
                                case 0:
                                    textView.setText(String.valueOf(year));
                                    break;
                                case 1:
                                    textView.setText(CurrencyFormatter.formatAmount(payment3.principal));
                                    break;
                                case 2:
                                    textView.setText(CurrencyFormatter.formatAmount(payment3.payment));
                                    break;
                                case 3:
                                    textView.setText(CurrencyFormatter.formatAmount(payment3.extra));
                                    break;
                            }
                            simpleTableRow.addView(textView);
                        }
                        year++;
                        arrayList.add(simpleTableRow);
                    }

                    // add final total rows to the table

                    // create table rows
                    TableRow totalTableRow = new TableRow(activity3);

                    // create table cells
                    for (int cellId = 0; cellId < numColumn; cellId++) {
                        TextView textView = new TextView(activity3);
                        textView.setBackgroundResource(R.drawable.custom_table_footer);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        textView.setTextColor(footerTextColor);

                        // create the table cell text
                        switch (cellId) {
                            case 0:
                                textView.setText("Total");
                                break;
                            case 1:
                                textView.setText(CurrencyFormatter.formatAmount(plisScenario4.fees));
                                break;
                            case 2:
                                textView.setText(CurrencyFormatter.formatAmount(plisScenario4.deposit));
                                break;
                            case 3:
                                textView.setText(CurrencyFormatter.formatAmount(plisScenario4.balance));
                                break;
                        }
                        totalTableRow.addView(textView);
                    }
                    arrayList.add(totalTableRow);
                }

                list3.add(arrayList);

                // ---

                final ArrayList<TableRow> sctRows = new ArrayList<>();
                // create table title row
                {
                    // The monthly section opens with a "Monthly Report" title spanning all columns
                    // and a blank spacer row. The per-year header blocks are added inside the
                    // loop.
                    String[][] table = TableHeaders.moneyBackMonthlyHeaders;
                    int columnSpan = table[1].length;

                    TableRow.LayoutParams textrowLP;

                    // create table header row text
                    TableRow textTableRow = new TableRow(activity3);
                    // create table row text
                    textrowLP = new TableRow.LayoutParams();
                    textrowLP.span = columnSpan;
                    // create table row text header
                    TextView textView = new TextView(activity3);
                    textView.setLayoutParams(textrowLP);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Headline6);
                    textView.setTextColor(headerTextColorReport);
                    textView.setText("Monthly Report");
                    textTableRow.addView(textView);
                    sctRows.add(textTableRow);

                    // create table empty row
                    TableRow emptyTableRow = new TableRow(activity3);
                    TextView emptyTextView = new TextView(activity3);
                    emptyTextView.setText("");
                    emptyTableRow.addView(emptyTextView);
                    sctRows.add(emptyTableRow);
                }

                // add detail rows to the table
                int countDetail = 1, countCommon = 1;
                // countDetail is the year number shown in each header block, countCommon is the
                // month within that year used for numbering and shading, and month5 is the
                // position in the whole schedule used to find year ends. firstFooter asks for a
                // header block before the next row, and lastFooter marks that a year's totals were
                // just written.
                int month5 = 1;
                boolean firstFooter = true, lastFooter = false;

                TableRow simpleTableRow, totalTableRow;
                TextView textView1;

                for (MonthlyRow5 row : plisScenario4.schedule) {
                    // create table header row
                    String[][] table = TableHeaders.moneyBackMonthlyHeaders;
                    int columnCount = table[1].length;
                    TableRow.LayoutParams textrowLP;

                    // A header block is written before the first row and before the first row
                    // after each year's totals. Row 0 appends countDetail to the header text, so
                    // the blocks are numbered 1, 2 and so on.
                    if (firstFooter) {
                        for (int rowNo = 0; rowNo < 2; rowNo++) {
                            TableRow tableRow = new TableRow(activity3);
                            if (rowNo == 0) {
                                // create table row text
                                textrowLP = new TableRow.LayoutParams();
                                textrowLP.span = columnCount;
                                // create table row text header
                                textView1 = new TextView(activity3);
                                textView1.setLayoutParams(textrowLP);
                                textView1.setBackgroundResource(R.drawable.custom_table_header);
                                textView1.setGravity(Gravity.CENTER);
                                textView1.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView1.setTextColor(headerTextColorTable);
                                textView1.setText(table[rowNo][0] + countDetail);
                                tableRow.addView(textView1);
                            } else {
                                // create table row cells
                                for (int cellId = 0; cellId < columnCount; cellId++) {
                                    textView1 = new TextView(activity3);
                                    textView1.setBackgroundResource(R.drawable.custom_table_header);
                                    textView1.setGravity(Gravity.CENTER);
                                    textView1.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView1.setTextColor(headerTextColorTable);
                                    // create the table cell text
                                    textView1.setText(table[rowNo][cellId]);
                                    tableRow.addView(textView1);
                                }
                            }
                            sctRows.add(tableRow);
                        }
                        firstFooter = false;
                    }

                    // create table rows
                    simpleTableRow = new TableRow(activity3);

                    int rowBackground;
                    // Shading restarts each year because countCommon goes back to 1 after a totals
                    // row, so month 1 of every year uses the odd-row drawable.
                    if (countCommon % 2 == 0) {
                        rowBackground = R.drawable.custom_table_even_row;
                    } else {
                        rowBackground = R.drawable.custom_table_odd_row;
                    }

                    // create table cells
                    for (int cellId = 0; cellId < columnCount; cellId++) {
                        // create table cells
                        TextView textView = new TextView(activity3);
                        textView.setBackgroundResource(rowBackground);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(cellTextColor);

                        // create the table cell text
                        switch (cellId) {
                            // The cells are the month within the year, the monthly premium, the
                            // bonus credited that month and the money back paid that month.
                            case 0:
                                textView.setText(String.valueOf(countCommon));
                                break;
                            case 1:
                                textView.setText(CurrencyFormatter.formatAmount(row.premium));
                                break;
                            case 2:
                                textView.setText(CurrencyFormatter.formatAmount(row.bonusMonth));
                                break;
                            case 3:
                                textView.setText(CurrencyFormatter.formatAmount(row.payout));
                                break;
                        }
                        simpleTableRow.addView(textView);
                    }
                    sctRows.add(simpleTableRow);

                    // end of year totals
                    if (month5 % 12 == 0 || month5 == plisScenario4.schedule.size()) {
                        // create table rows
                        totalTableRow = new TableRow(activity3);
                        // create table cells
                        for (int cellId = 0; cellId < columnCount; cellId++) {
                            // create table cells
                            TextView textView = new TextView(activity3);
                            textView.setBackgroundResource(R.drawable.custom_table_footer);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextAppearance(activity3, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(footerTextColor);

                            // create the table cell text
                            switch (cellId) {
                                case 0:
                                    textView.setText("Total");
                                    break;
                                case 1:
                                    textView.setText(CurrencyFormatter.formatAmount(row.premiumTotal));
                                    break;
                                case 2:
                                    textView.setText(CurrencyFormatter.formatAmount(row.bonusYearEnd));
                                    break;
                                case 3:
                                    textView.setText(CurrencyFormatter.formatAmount(row.payout));
                                    break;
                            }
                            totalTableRow.addView(textView);
                        }
                        // A blank spacer row follows each totals row, so the next year's header
                        // block stands apart.
                        sctRows.add(totalTableRow);
                        lastFooter = true;

                        // create table empty row
                        TableRow emptyTableRow = new TableRow(activity3);
                        TextView emptyTextView = new TextView(activity3);
                        emptyTextView.setText("");
                        emptyTableRow.addView(emptyTextView);
                        sctRows.add(emptyTableRow);
                    }

                    // Setting countCommon to 0 lets the increment below make it 1 for the next
                    // row, and firstFooter makes that row begin with a fresh header. For example,
                    // after month 12, countDetail becomes 2 and month 13 appears as month 1 under
                    // the year-2 header.
                    if (lastFooter) {
                        countCommon = 0;
                        firstFooter = true;
                        lastFooter = false;
                        countDetail++;
                    }
                    month5++;
                    countCommon++;
                }

                list3.add(sctRows);

                // onPostExecute case 2 casts this back and reads the two row lists by position.
                return list3;
            }

            default: {
                // Computes the policy from index, amount and count, which the label texts below
                // word as current age, sum assured and term in years.
                final Scenario2 plisScenario5 = scenarios[0];
                final ArrayList<Payment> arrayList5 = new ArrayList<>();
                // arrayList5 receives one Payment per year and monthlyList one MonthlyRow5 per
                // month; both replace the scenario's lists at the end.
                final ArrayList<MonthlyRow5> monthlyList = new ArrayList<>();

                int index = plisScenario5.index;
                BigDecimal value = plisScenario5.amount;
                int count = plisScenario5.count;

                // The rate is looked up in SchemeConstants.ageTable by matching the first column
                // to index and the second to count as strings, and the first match wins. With no
                // match the rate stays zero, so the premium and all premium totals come out zero
                // while bonuses and payouts are still computed.
                BigDecimal rate = BigDecimal.ZERO;
                String[][] table = SchemeConstants.ageTable;
                for (String[] row : table) {
                    String age = row[0];
                    String term = row[1];
                    if (age.equals(String.valueOf(index)) && term.equals(String.valueOf(count))) {
                        rate = DecimalParser.parseDecimal(row[2]);
                        break;
                    }
                }

                // For example, index 30 and count 15 give ages 31 to 45. Each year's rows are
                // labelled with startAge, and endAge is shown as the maturity age.
                int startAge = index + 1, endAge = index + count;
                // Each division keeps eight decimal places before the multiply. The monthly
                // premium is the sum assured per SchemeConstants.amount5000 unit times the table
                // rate, and the yearly bonus is the sum assured per SchemeConstants.amount1000
                // unit times SchemeConstants.amount48.
                BigDecimal monthlyPremium = value.divide(SchemeConstants.amount5000, 8, CommonValues.roundingMode).multiply(rate);
                BigDecimal annualBonus = value.divide(SchemeConstants.amount1000, 8, CommonValues.roundingMode).multiply(SchemeConstants.amount48);

                BigDecimal totalPaid2;
                // monthlyPremiumCollected holds the premium collected within the current year and
                // is cleared after each year, while totalPremiumPaid keeps running over the whole
                // term.
                BigDecimal monthlyPremiumCollected = BigDecimal.ZERO;
                BigDecimal totalPremiumPaid = BigDecimal.ZERO;

                BigDecimal moneyBack1 = BigDecimal.ZERO;
                BigDecimal moneyBack2 = BigDecimal.ZERO;
                BigDecimal moneyBack3 = BigDecimal.ZERO;
                BigDecimal finalMoneyBack = BigDecimal.ZERO;
                BigDecimal totalBonus = BigDecimal.ZERO;
                BigDecimal totalMoneyBack = BigDecimal.ZERO;
                // Starts at the sum assured and gains one annualBonus at each year end, so it
                // finishes as the sum assured plus count times annualBonus, the figure the labels
                // call the total benefit.
                BigDecimal totalFinal = value;

                // calculate each year
                for (int year3 = 1; year3 <= count; year3++) {
                    // These three are reset each year. Bonus is credited only in month 12, so the
                    // rows for months 1 to 11 carry zero bonus, and moneyBackThisMonth is only
                    // ever set in month 12, so earlier rows of a year show zero payout and the
                    // year's Payment.extra holds the month-12 value.
                    BigDecimal bonusThisYear = BigDecimal.ZERO;
                    BigDecimal finalPayment5 = BigDecimal.ZERO;
                    BigDecimal moneyBackThisMonth = BigDecimal.ZERO;

                    // add each month to table
                    for (int month4 = 1; month4 <= 12; month4++) {
                        // Adds one premium per month, so at month m this holds m premiums of the
                        // current year.
                        monthlyPremiumCollected = monthlyPremiumCollected.add(monthlyPremium);

                        // Bonus is credited once per year, in month 12, so after year y totalBonus
                        // equals y times annualBonus.
                        if (month4 == 12) {
                            bonusThisYear = bonusThisYear.add(annualBonus);
                            totalBonus = totalBonus.add(annualBonus);
                            finalPayment5 = annualBonus;
                        }

                        // Only terms of 15 and 20 years have payout years; for any other count the
                        // moneyBack values stay zero and the label stays empty. A 15-year term
                        // pays at the end of years 6, 9 and 12, with the final payment at year 15;
                        // a 20-year term pays at years 8, 12 and 16, with the final payment at
                        // year 20.
                        if (count == 15) {
                            if (year3 == 6 && month4 == 12) {
                                // The three interim payouts are MoneyMath.percentOf with "0.20" of
                                // the sum assured; each is kept in its own moneyBack variable for
                                // the label and the results screen.
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack1 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 9 && month4 == 12) {
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack2 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 12 && month4 == 12) {
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack3 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 15 && month4 == 12) {
                                // final payment: 40% of the sum assured plus the total bonus
                                moneyBackThisMonth = value.multiply(new BigDecimal("0.40"))
                                        .add(totalBonus);
                                // The final payment already includes totalBonus, and that bonus
                                // total already has the final year's credit because the bonus step
                                // above runs first in the same month 12.
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                                finalMoneyBack = moneyBackThisMonth;
                            }
                        } else if (count == 20) {
                            if (year3 == 8 && month4 == 12) {
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack1 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 12 && month4 == 12) {
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack2 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 16 && month4 == 12) {
                                moneyBackThisMonth = MoneyMath.percentOf("0.20", value);
                                moneyBack3 = moneyBackThisMonth;
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                            } else if (year3 == 20 && month4 == 12) {
                                // final payment: 40% of the sum assured plus the total bonus
                                moneyBackThisMonth = value.multiply(new BigDecimal("0.40"))
                                        .add(totalBonus);
                                totalMoneyBack = totalMoneyBack.add(moneyBackThisMonth);
                                finalMoneyBack = moneyBackThisMonth;
                            }
                        }
                        // Adding finalPayment5 every month changes nothing in months 1 to 11,
                        // because it stays zero until month 12.
                        totalFinal = totalFinal.add(finalPayment5);
                        totalPremiumPaid = totalPremiumPaid.add(monthlyPremium);

                        // add to table
                        MonthlyRow5 row = new MonthlyRow5();
                        // One MonthlyRow5 per month, so the schedule has twelve times count rows;
                        // the report builders rely on this when they find year ends with modulo
                        // 12.
                        row.number = startAge;
                        row.premium = monthlyPremium;
                        row.premiumTotal = monthlyPremiumCollected;
                        row.premiumPaid = totalPremiumPaid;
                        row.bonusMonth = finalPayment5;
                        row.bonusYearEnd = bonusThisYear;
                        row.bonusTotal = totalBonus;
                        row.payout = moneyBackThisMonth;
                        monthlyList.add(row);
                    }

                    // add each year to table
                    totalPaid2 = monthlyPremiumCollected;
                    // One Payment per year, taken after month 12. principal is the year's premium,
                    // interest the cumulative premium, payment the year's bonus, balance the
                    // cumulative bonus, extra the year's money back and total the cumulative money
                    // back.
                    Payment payment1 = new Payment();
                    payment1.number = startAge;
                    payment1.principal = totalPaid2;
                    payment1.interest = totalPremiumPaid;
                    payment1.payment = bonusThisYear;
                    payment1.balance = totalBonus;
                    payment1.extra = moneyBackThisMonth;
                    payment1.total = totalMoneyBack;
                    arrayList5.add(payment1);

                    // premium collected is counted per year
                    monthlyPremiumCollected = BigDecimal.ZERO;
                    startAge++;
                }

                final BigDecimal totalSACalculated = value;
                BigDecimal totalCalculated = BigDecimal.ZERO;
                BigDecimal value1 = BigDecimal.ZERO;
                // Both shares are taken of totalFinal and rounded to two places, and they stay
                // zero if totalFinal is zero. For example, a sum assured of 100000 with a total
                // bonus of 72000 gives a totalFinal of 172000, so about 58.14 for the sum assured
                // and 41.86 for the bonus; the pie chart shows these two figures.
                if (totalFinal.compareTo(BigDecimal.ZERO) != 0) {
                    totalCalculated = totalSACalculated.divide(totalFinal, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    value1 = totalBonus.divide(totalFinal, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                }

                String label = "";
                // The explanation text is written out separately for each term because the payout
                // years differ; it fills in the formatted premium, the totals and the four
                // money-back amounts.
                if (count == 15) {
                    label = "(1) You need to pay Premium amount "
                            + CurrencyFormatter.formatCurrency(monthlyPremium) + "  every month for 15 years"
                            + "\n\n(2) You will be paying a total premium amount of "
                            + CurrencyFormatter.formatCurrency(totalPremiumPaid)
                            + " during the policy term of 15 years"
                            + "\n\n(3) You will be accumulating a total Bonus amount of "
                            + CurrencyFormatter.formatCurrency(totalBonus) + " during the policy term"
                            + "\n\n(4) You will receive " + CurrencyFormatter.formatCurrency(moneyBack1)
                            + " at the end of 6th year"
                            + "\n\n(5) You will receive " + CurrencyFormatter.formatCurrency(moneyBack2)
                            + " at the end of 9th year"
                            + "\n\n(6) You will receive " + CurrencyFormatter.formatCurrency(moneyBack3)
                            + " at the end of 12th year"
                            + "\n\n(7) You will receive " + CurrencyFormatter.formatCurrency(finalMoneyBack)
                            + " at the end of the term. This final payment includes the total bonus amount of "
                            + CurrencyFormatter.formatCurrency(totalBonus) + ""
                            + "\n\n(8) Overall, the total benefit you have received is "
                            + CurrencyFormatter.formatCurrency(totalFinal)
                            + "\n\n(9) If you die during the policy term, then your nominees or legal heirs will receive the entire Sum Assured amount of "
                            + CurrencyFormatter.formatCurrency(totalSACalculated) + " and any Bonus accumulated till the day of death";
                } else if (count == 20) {
                    label = "(1) You need to pay Premium amount "
                            + CurrencyFormatter.formatCurrency(monthlyPremium) + "  every month for 20 years"
                            + "\n\n(2) You will be paying a total premium amount of "
                            + CurrencyFormatter.formatCurrency(totalPremiumPaid)
                            + " during the policy term of 20 years"
                            + "\n\n(3) You will be accumulating a total Bonus amount of "
                            + CurrencyFormatter.formatCurrency(totalBonus) + " during the policy term"
                            + "\n\n(4) You will receive " + CurrencyFormatter.formatCurrency(moneyBack1)
                            + " at the end of 8th year"
                            + "\n\n(5) You will receive " + CurrencyFormatter.formatCurrency(moneyBack2)
                            + " at the end of 12th year"
                            + "\n\n(6) You will receive " + CurrencyFormatter.formatCurrency(moneyBack3)
                            + " at the end of 16th year"
                            + "\n\n(7) You will receive " + CurrencyFormatter.formatCurrency(finalMoneyBack)
                            + " at the end of the term. This final settlement includes the total bonus amount of "
                            + CurrencyFormatter.formatCurrency(totalBonus) + ""
                            + "\n\n(8) Overall, the total benefit you have received is "
                            + CurrencyFormatter.formatCurrency(totalFinal)
                            + "\n\n(9) If you die during the policy term, then your nominees or legal heirs will receive the entire Sum Assured amount of "
                            + CurrencyFormatter.formatCurrency(totalSACalculated) + " and any Bonus accumulated till the day of death";
                }

                // The results go back into the same Scenario2 under reused field names. rate is
                // the monthly premium, fees the total premium paid, deposit the total bonus, and
                // price, tax and insurance the three interim payouts. payment is the final payout,
                // balance the total benefit, years the maturity age, total and interest the two
                // percentage shares, payments the yearly rows and schedule the monthly rows.
                plisScenario5.rate = monthlyPremium;
                plisScenario5.fees = totalPremiumPaid;
                plisScenario5.deposit = totalBonus;
                plisScenario5.price = moneyBack1;
                plisScenario5.tax = moneyBack2;
                plisScenario5.insurance = moneyBack3;
                plisScenario5.payment = finalMoneyBack;
                plisScenario5.balance = totalFinal;
                plisScenario5.years = endAge;
                plisScenario5.label = label;
                plisScenario5.total = totalCalculated;
                plisScenario5.interest = value1;
                plisScenario5.payments = arrayList5;
                plisScenario5.schedule = monthlyList;

                // Returns the same object that came in, now filled; onPostExecute stores it on the
                // activity.
                return plisScenario5;
            }
        }
    }

    // Runs on the main thread and casts result according to taskType, so each case expects exactly
    // the type its doInBackground branch returned.
    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 0:
                final PLIAEAActivity activity1 = activity;
                final ArrayList<Uri> uriList = (ArrayList<Uri>) result;
                // The list goes to c5_2.shareReports with the title unchanged, even when no file
                // was written and the list is empty.
                c5_2.shareReports(activity1, "PLI - Anticipated Endowment Assurance (Sumangal) Calculator Reports", uriList);
                break;

            case 1:
                final PLIAEAActivity activity2 = activity;
                final ArrayList<ArrayList<?>> list1 = (ArrayList<ArrayList<?>>) result;

                // first
                final ArrayList<?> blocks = list1.get(0);
                // Index 0 is the pie part list, holding labels, data and config in that order.
                String[] subLabels = (String[]) blocks.get(0);

                // The chart view comes from i4_2.pieChartView, while the two legend texts are set
                // on TextViews in the inflated percentage layout.
                final ChartView chartView2 = i4_2.pieChartView(activity2, (PieChartData) blocks.get(1), (PieChartConfig) blocks.get(2));
                // Inflated with no parent and then added to percentageGraphLayout, which is placed
                // into graphLayout at the end of this case.
                final View view2 = activity2.getLayoutInflater().inflate(R.layout.layout_pli_aea_graph_percentage, null);
                activity2.percentageGraphLayout.addView(view2);
                final TextView pieLabel1 = view2.findViewById(R.id.textLegendSumAssured);
                pieLabel1.setText(subLabels[0]);
                final TextView pieLabel2 = view2.findViewById(R.id.textLegendBonus);
                pieLabel2.setText(subLabels[1]);
                final LinearLayout pieContainer = view2.findViewById(R.id.layoutPercentageChart);
                pieContainer.addView(chartView2);

                // second
                final ArrayList<?> lines = list1.get(1);

                final ChartView chartView3 = i4_2.lineChartView(activity2, (LineChartData) lines.get(0), (LineChartConfig) lines.get(1));
                final View view3 = activity2.getLayoutInflater().inflate(R.layout.layout_pli_aea_graph_growth, null);
                activity2.trendGraphLayout.addView(view3);
                final LinearLayout lineContainer = view3.findViewById(R.id.layoutGrowthChart);
                lineContainer.addView(chartView3);

                // graphLayout is cleared and shows the percentage chart first, while the trend
                // chart waits in trendGraphLayout; both chips are enabled only after both charts
                // exist.
                activity2.graphLayout.removeAllViews();
                activity2.graphLayout.addView(activity2.percentageGraphLayout);
                activity2.graphPercentageChip.setEnabled(true);
                activity2.graphTrendChip.setEnabled(true);
                break;

            case 2:
                final PLIAEAActivity activity3 = activity;
                final ArrayList<ArrayList<?>> list3 = (ArrayList<ArrayList<?>>) result;

                // Rows are appended to the tables, list 0 to the yearly table and list 1 to the
                // monthly table, in the order case 2 built them.
                for (TableRow row : (ArrayList<TableRow>) list3.get(0)) {
                    activity3.yearlyReportTable.addView(row);
                }

                for (TableRow row : (ArrayList<TableRow>) list3.get(1)) {
                    activity3.monthlyReportTable.addView(row);
                }

                // The yearly table is shown first and its chip is checked to match; then the
                // buttons and both chips are enabled.
                activity3.reportLayout.removeAllViews();
                activity3.reportLayout.addView(activity3.yearlyReportTable);

                activity3.reportYearChip.setChecked(true);
                activity3.resetButton.setEnabled(true);
                activity3.calculateButton.setEnabled(true);
                activity3.reportYearChip.setEnabled(true);
                activity3.reportMonthChip.setEnabled(true);
                break;

            default:
                final PLIAEAActivity activity5 = activity;
                final Scenario2 plisScenario5 = (Scenario2) result;

                // Stored on the activity before any view is filled, because the values below are
                // read back through activity5.scenario and the follow-up tasks receive it too.
                activity5.scenario = plisScenario5;
                // Inflated against resultsLayout with attachToRoot false, so the layout params
                // come from that parent, and then added explicitly.
                final View inflatedLayout5 = activity5.getLayoutInflater().inflate(R.layout.layout_pli_aea_results, activity5.resultsLayout, false);
                // add inflated layout to its parent
                activity5.resultsLayout.addView(inflatedLayout5);

                TextView premiumAmount = inflatedLayout5.findViewById(R.id.textPremiumAmount);
                TextView totalPremiumPaid = inflatedLayout5.findViewById(R.id.textTotalPremiumPaid);
                TextView bonusEarned = inflatedLayout5.findViewById(R.id.textBonusEarned);

                TextView firstMoneyBackAmount = inflatedLayout5.findViewById(R.id.textFirstMoneyBackAmount);
                TextView secondMoneyBackAmount = inflatedLayout5.findViewById(R.id.textSecondMoneyBackAmount);
                TextView thirdMoneyBackAmount = inflatedLayout5.findViewById(R.id.textThirdMoneyBackAmount);
                TextView finalMoneyBackAmount = inflatedLayout5.findViewById(R.id.textFinalMoneyBackAmount);
                TextView maturityBenefitAmount = inflatedLayout5.findViewById(R.id.textMaturityBenefit);
                TextView maturityAge = inflatedLayout5.findViewById(R.id.textMaturityAge);

                final TextView resultsDescription = inflatedLayout5.findViewById(R.id.textResultsDescription);

                final Button sendEmailButton = inflatedLayout5.findViewById(R.id.buttonEmail);

                // display results calculated
                premiumAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.rate));
                totalPremiumPaid.setText(CurrencyFormatter.formatCurrency(activity5.scenario.fees));
                bonusEarned.setText(CurrencyFormatter.formatCurrency(activity5.scenario.deposit));

                // The payout texts take their year suffixes from yearLabelsA for a 15-year term
                // and from yearLabelsB for a 20-year term; for any other count these four views
                // keep their layout text.
                if (activity5.scenario.count == 15) {
                    String[] list5 = SchemeConstants.yearLabelsA;
                    firstMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.price) + list5[0]);
                    secondMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.tax) + list5[1]);
                    thirdMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.insurance) + list5[2]);
                    finalMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.payment) + list5[3]);
                } else if (activity5.scenario.count == 20) {
                    String[] list6 = SchemeConstants.yearLabelsB;
                    firstMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.price) + list6[0]);
                    secondMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.tax) + list6[1]);
                    thirdMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.insurance) + list6[2]);
                    finalMoneyBackAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.payment) + list6[3]);
                }

                // balance holds the total benefit (sum assured plus total bonus), and years holds
                // the maturity age, index plus count.
                maturityBenefitAmount.setText(CurrencyFormatter.formatCurrency(activity5.scenario.balance));
                maturityAge.setText(activity5.scenario.years + " years");
                resultsDescription.setText(activity5.scenario.label);

                // The email button gets a PLIAEAClickListener built from the activity and 2, and
                // the banner view is passed to i4_2.loadBanner.
                sendEmailButton.setOnClickListener(new PLIAEAClickListener(activity5, 2));
                i4_2.loadBanner(inflatedLayout5.findViewById(R.id.adViewMediumRect));

                // build the report tables and the charts in background
                final PliAeaReportTask reportTask2 = new PliAeaReportTask(2);
                // The table job (type 2) and the chart job (type 1) start only after the scenario
                // is computed and stored, and each gets the activity before execute because those
                // doInBackground cases read it.
                reportTask2.activity = activity5;
                reportTask2.execute(activity5.scenario);

                final PliAeaReportTask reportTask1 = new PliAeaReportTask(1);
                reportTask1.activity = activity5;
                reportTask1.execute(activity5.scenario);
                break;
        }
    }
}
