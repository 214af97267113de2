/*
 * Computes a seven-year bond schedule with interest paid every half year, then turns it into
 * on-screen results, graphs, report tables and shareable HTML files; taskType chooses which of
 * these one run does. The calculation branch fills an AccountRecord with monthly CostSet entries,
 * yearly QuarterAmounts notes and totals. Its onPostExecute shows the summary, then starts a table
 * task (type 2) and a graph task (type 1) on the same record. Types 0, 1 and 2 read the entries,
 * notes and totals that the calculation wrote, so the record must already have been calculated.
 * Each doInBackground branch returns a list in a fixed layout, which the onPostExecute branch with
 * the same number casts and unpacks on the UI thread through the shared activity field.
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
import com.rennorix.financeindia.ui.BondFRSBActivity;

import app.finance.CommonValues;
import app.listeners.BondFrsbClickListener;
import app.model.AccountRecord;
import app.model.CostSet;
import app.model.QuarterAmounts;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report2.TableHeaders;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import app.report.file.CompatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class BondReportTask extends AsyncTask {

    /**
     * Selects the branch in both doInBackground and onPostExecute: 0 writes and shares HTML
     * reports, 1 builds graphs, 2 builds tables, and any other value runs the calculation. Both
     * methods must agree on it, since each onPostExecute branch casts the result to the shape its
     * matching doInBackground branch produced.
     */
    public final int taskType;
    /**
     * Must be assigned before execute: types 0, 1 and 2 read its resources and context in the
     * background, and every onPostExecute branch writes into its views.
     */
    public BondFRSBActivity activity;

    public BondReportTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * params must be an AccountRecord[] whose first element is the record; any other array type
     * fails the cast with ClassCastException. Only the calculation branch writes to the record;
     * the others return new lists built from it.
     */
    @Override
    public final Object doInBackground(final Object[] params) {
        switch (taskType) {
            default: {
                final AccountRecord model = ((AccountRecord[]) params)[0];

                final ArrayList<CostSet> entryArray = new ArrayList<>();
                final ArrayList<QuarterAmounts> noteArray = new ArrayList<>();

                // closingBalance serves as the yearly rate in percent: dividing deposit times rate
                // by 200 splits the yearly interest into one half-year payout, kept at 8 decimals.
                // For example, a deposit of 100000 at 7.15 gives 715000 / 200 = 3575.
                final BigDecimal deposit = model.openingBalance;
                // interest paid out every six months
                final BigDecimal amount1 = deposit.multiply(model.closingBalance).divide(CommonValues.twoHundred, 8, CommonValues.roundingMode);
                // creditTotal accumulates every payout over the whole term, while reserve starts
                // at the deposit and grows by each payout, so it always equals deposit plus
                // creditTotal.
                BigDecimal creditTotal = BigDecimal.ZERO;
                BigDecimal reserve = deposit;
                // the deposit is shown only in the first month and the first year
                BigDecimal monthDeposit = deposit;
                BigDecimal yearDeposit = deposit;

                // Seven years of twelve months produce 84 CostSet entries and 7 QuarterAmounts
                // notes; the table and report branches split the entries back into years by
                // counting to 12.
                for (int i3 = 1; i3 <= 7; i3++) {
                    final QuarterAmounts notes = new QuarterAmounts();
                    // Sum of this year's payouts; it restarts at zero each year, so by month 12 it
                    // holds two payouts, 7150 in the example.
                    BigDecimal adjustments = BigDecimal.ZERO;
                    int m = 1;
                    while (m <= 12) {
                        final CostSet entries = new CostSet();
                        BigDecimal interest;

                        // Only months 6 and 12 pay out, giving two payouts a year and 14 over the
                        // term; every other month records zero interest.
                        if (m == 6 || m == 12) {

                            adjustments = adjustments.add(amount1);
                            creditTotal = creditTotal.add(amount1);
                            reserve = reserve.add(amount1);
                            interest = amount1;

                        } else {
                            interest = BigDecimal.ZERO;

                        }

                        // Each month records the deposit in month 1 of year 1 only (materialCost),
                        // this month's payout (laborCost), the deposit in every month of year 1
                        // (overheadCost), the year-to-date interest (transportCost) and the
                        // cumulative interest (otherCost).
                        entries.materialCost = monthDeposit;
                        entries.laborCost = interest;
                        entries.overheadCost = yearDeposit;
                        entries.transportCost = adjustments;
                        entries.otherCost = creditTotal;
                        entryArray.add(entries);
                        m++;
                        monthDeposit = BigDecimal.ZERO;
                    }
                    // Each year's note holds the deposit in year 1 and zero afterwards (q1), that
                    // year's interest (q2), the cumulative interest (q3) and the deposit plus
                    // cumulative interest (q4). In the example, year 2 gives 0, 7150, 14300 and
                    // 114300.
                    notes.q1 = yearDeposit;
                    notes.q2 = adjustments;
                    notes.q3 = creditTotal;
                    notes.q4 = reserve;
                    noteArray.add(notes);
                    yearDeposit = BigDecimal.ZERO;
                }

                // Both percentages divide by reserve, the final deposit plus interest, so they
                // split the maturity value and add up to about 100. In the example, creditTotal is
                // 14 × 3575 = 50050 and reserve is 150050, giving about 66.64 for the deposit and
                // 33.36 for interest. A zero deposit leaves reserve at zero, and BigDecimal.divide
                // then throws ArithmeticException.
                final BigDecimal roi = deposit.divide(reserve, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                final BigDecimal interest = creditTotal.divide(reserve, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                // Summary text shown with the results; the "7 years" in it matches the outer loop
                // bound, so the two must change together.
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(1) You will receive interest amount ");
                stringBuilder.append(CurrencyFormatter.formatCurrency(amount1));
                stringBuilder.append("  every 6 months");
                stringBuilder.append("\n\n(2) You will be receiving a total interest amount of ");
                stringBuilder.append(CurrencyFormatter.formatCurrency(creditTotal));
                stringBuilder.append(" during the term of 7 years");
                stringBuilder.append("\n\n(3) At the end of 7 years, you will get your deposit amount ");
                stringBuilder.append(CurrencyFormatter.formatCurrency(model.openingBalance));
                stringBuilder.append(" back");
                final String result = stringBuilder.toString();

                // Results go back onto the input record: debitTotal is the half-year payout,
                // creditTotal the total interest and reserve the maturity value. adjustment and
                // interest hold the two percentages the pie chart uses, and entries and notes hold
                // the monthly and yearly rows.
                model.debitTotal = amount1;
                model.creditTotal = creditTotal;
                model.reserve = reserve;
                model.label = result;
                model.adjustment = roi;
                model.interest = interest;
                model.entries = entryArray;
                model.notes = noteArray;

                // Returns the same record that was passed in, now filled, which onPostExecute
                // stores as the activity's model.
                return ((AccountRecord[]) params)[0];
            }
            case 1: {
                // Placeholder labels, overwritten below with the percentage text. The order here,
                // deposit then interest, must match the order in which the values and colours are
                // added to the pie.
                final String[] thisRoi = {"Deposit", "Interest"};
                final int[] thisInt = {0, 0};


                final AccountRecord modelGraph = ((AccountRecord[]) params)[0];

                final ArrayList<Object> resultGraph = new ArrayList<>();

                final int colorBackground = activity.getResources().getColor(R.color.graph_background_color);
                activity.getResources().getColor(R.color.graph_header_color);
                final int colorLabel = activity.getResources().getColor(R.color.graph_label_color);
                final float labelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                final int colorBorder = activity.getResources().getColor(R.color.table_border);

                thisInt[0] = activity.getResources().getColor(R.color.deposit_legend);
                thisInt[1] = activity.getResources().getColor(R.color.interest_legend);
                final int colorMaturity = activity.getResources().getColor(R.color.maturity_legend);

                final ArrayList<Object> pieGraph = new ArrayList<>();
                final PieChartConfig pieChartConfig = new PieChartConfig();
                final PieChartData dataSet = new PieChartData();

                final int pieLength = thisInt.length;
                // Reads the two percentages that the calculation stored in adjustment and
                // interest.
                final double roi = modelGraph.adjustment.doubleValue();
                final double interest = modelGraph.interest.doubleValue();

                // The legend text includes the value, so 66.64 becomes "Deposit - (66.64)%".
                thisRoi[0] = "Deposit" + " - ("
                        + (roi) + ")" + "%";
                thisRoi[1] = "Interest" + " - ("
                        + (interest) + ")" + "%";

                dataSet.addValue(thisRoi[0], roi);
                dataSet.addValue(thisRoi[1], interest);

                // One slice style per colour, added in the same order as the two values above.
                for (int i = 0; i < pieLength; i++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = thisInt[i];
                    pieSlice.exploded = false;
                    pieChartConfig.addSeriesStyle(pieSlice);
                }

                pieChartConfig.showLegend = false;
                pieChartConfig.showPercentages = true;
                pieChartConfig.showLabels = true;
                pieChartConfig.labelColor = colorLabel;
                pieChartConfig.labelSize = labelSize;
                pieChartConfig.startAngle = 180;
                pieChartConfig.animated = false;

                // The pie entry is laid out as labels, data, config; onPostExecute reads it back
                // by index 0, 1 and 2.
                pieGraph.add(thisRoi);
                pieGraph.add(dataSet);
                pieGraph.add(pieChartConfig);
                resultGraph.add(pieGraph);

                // Three lines over the years: the constant deposit, the cumulative interest, and
                // the deposit plus cumulative interest.
                final ChartSeries dataSet1 = new ChartSeries("Deposit");
                final ChartSeries dataSet2 = new ChartSeries("Interest");
                final ChartSeries dataSet3 = new ChartSeries("Total");
                int i3 = 1;

                // One more than the number of years, 8 for the seven-year schedule, passed to
                // setAxisRange below.
                int i2 = modelGraph.notes.size() + i3;
                // Each line starts at the origin for year 0, before the yearly points.
                dataSet1.addPoint(0.0D, 0.0D);
                dataSet2.addPoint(0.0D, 0.0D);
                dataSet3.addPoint(0.0D, 0.0D);

                // Year i3 counts up from 1 with the notes, so point 7 carries the final cumulative
                // interest and maturity value. The deposit line uses openingBalance at every year
                // rather than q1, which is zero after year 1.
                for (final QuarterAmounts amounts : (ArrayList<QuarterAmounts>) modelGraph.notes) {

                    final double year = i3;
                    dataSet1.addPoint(year, DecimalParser.toDouble(modelGraph.openingBalance));
                    dataSet2.addPoint(year, DecimalParser.toDouble(amounts.q3));

                    dataSet3.addPoint(year, DecimalParser.toDouble(amounts.q4));
                    i3++;
                }

                // The series go in as deposit, interest, total; the three styles are added to
                // chartConfig below in that same order.
                final LineChartData lineDataSet = g1_2.lineChartData(dataSet1, dataSet2, dataSet3);

                final LineSeriesStyle style1 = new LineSeriesStyle();
                style1.color = thisInt[0];
                style1.strokeWidth = 2f;

                final LineSeriesStyle style2 = new LineSeriesStyle();
                style2.color = thisInt[1];
                style2.strokeWidth = 2f;

                final LineSeriesStyle style3 = new LineSeriesStyle();
                style3.color = colorMaturity;
                style3.strokeWidth = 2.0f;

                final LineChartConfig chartConfig = new LineChartConfig();
                chartConfig.filled = true;
                chartConfig.chartBackground = colorBackground;
                chartConfig.plotBackground = colorBackground;
                chartConfig.titleColor = colorLabel;
                chartConfig.legendColor = colorLabel;
                chartConfig.labelColor = colorLabel;
                chartConfig.axisColor = colorLabel;
                chartConfig.tickColors[0] = colorLabel;
                chartConfig.setAxisRange(i2, 0);
                chartConfig.showXAxis = true;
                chartConfig.showYAxis = true;
                chartConfig.setGridColor(colorBorder);
                chartConfig.showTitle = false;
                chartConfig.showFill = false;
                chartConfig.showGrid = false;
                chartConfig.showPoints = false;
                chartConfig.titleSize = labelSize;
                chartConfig.labelSize = labelSize;
                chartConfig.legendTextSize = labelSize;
                chartConfig.labelAlign = Paint.Align.LEFT;
                chartConfig.labelOffset = -5.0f;
                chartConfig.prepareLayout();
                chartConfig.minY = -1;
                chartConfig.maxY = 1;
                chartConfig.animated = false;

                chartConfig.addSeriesStyle(style1);
                chartConfig.addSeriesStyle(style2);
                chartConfig.addSeriesStyle(style3);

                // The line entry is laid out as data then config; resultGraph holds the pie list
                // at index 0 and this list at index 1, which is how onPostExecute reads them.
                final ArrayList<Object> lineGraph = new ArrayList<>();
                lineGraph.add(lineDataSet);
                lineGraph.add(chartConfig);
                resultGraph.add(lineGraph);

                return resultGraph;
            }
            case 2: {

                // Builds the yearly and monthly tables as TableRow lists, returned as a two-item
                // list in that order for onPostExecute to attach.
                final AccountRecord result1 = ((AccountRecord[]) params)[0];

                final ArrayList<Object> result3 = new ArrayList<>();

                final int colorHeaderText = activity.getResources().getColor(R.color.report_header_text_color);
                final int colorTableHeaderText = activity.getResources().getColor(R.color.table_header_text_color);
                final int colorTableCellText = activity.getResources().getColor(R.color.table_cell_text_color);
                final int colorTableFooterText = activity.getResources().getColor(R.color.table_footer_text_color);

                final ArrayList<TableRow> rS = new ArrayList<>();

                // Row 0 of the header array supplies the title in its first cell and row 1 the
                // column names; the number of column names sets how many cells every row gets.
                final String[][] titles = TableHeaders.mutualYearlyReceivedHeaders;

                final String[] items0 = titles[1];
                final int count = items0.length;
                int loopIndex = 0;
                // Loop index 0 builds the title row and index 1 the column-name row, matching the
                // two rows of the header array.
                while (loopIndex < 2) {

                    final TableRow tableRow = new TableRow(activity);
                    if (loopIndex == 0) {

                        final TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                        // Spanning all count columns stretches the single title cell across the
                        // full table width.
                        params1.span = count;
                        final TextView textView = new TextView(activity);
                        textView.setLayoutParams(params1);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(colorHeaderText);
                        textView.setPadding(16, 0, 16, 32);
                        textView.setText(titles[loopIndex][0]);
                        tableRow.addView(textView);
                    } else {

                        int index = 0;
                        while (index < count) {

                            final int index1 = index++;
                            final TextView textView2 = new TextView(activity);
                            textView2.setBackgroundResource(R.drawable.custom_table_header);
                            textView2.setGravity(Gravity.CENTER);
                            textView2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView2.setTextColor(colorTableHeaderText);
                            textView2.setText(titles[loopIndex][index1]);
                            tableRow.addView(textView2);
                        }
                    }

                    rS.add(tableRow);
                    loopIndex++;
                }
                // Year number shown in column 0. Odd years use the odd-row background and even
                // years the even one, starting with odd for year 1.
                int loopCount = 1;

                for (final QuarterAmounts quarterAmounts : (ArrayList<QuarterAmounts>) result1.notes) {

                    final TableRow tableRow2 = new TableRow(activity);

                    final int resId2;

                    if (loopCount % 2 == 0) {

                        resId2 = R.drawable.custom_table_even_row;

                    } else {

                        resId2 = R.drawable.custom_table_odd_row;

                    }


                    for (int subIndex = 0; subIndex < count; subIndex++) {

                        final TextView textView3 = new TextView(activity);
                        textView3.setBackgroundResource(resId2);
                        textView3.setGravity(Gravity.RIGHT);
                        textView3.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        textView3.setTextColor(colorTableCellText);

                        // Columns map to year, q1, q2 and q3; any column past index 3 gets an
                        // empty cell, so rows stay aligned with the headers.
                        switch (subIndex) {
                            default:
                                break;
                            case 0:
                                textView3.setText(String.valueOf(loopCount));
                                break;
                            case 1:
                                textView3.setText(CurrencyFormatter.formatAmount(quarterAmounts.q1));
                                break;
                            case 2:
                                textView3.setText(CurrencyFormatter.formatAmount(quarterAmounts.q2));
                                break;
                            case 3:
                                textView3.setText(CurrencyFormatter.formatAmount(quarterAmounts.q3));
                                break;
                        }

                        tableRow2.addView(textView3);
                    }

                    rS.add(tableRow2);
                    loopCount++;
                }

                // Totals row: the deposit once, then creditTotal under both the yearly-interest
                // and cumulative columns, since the yearly amounts sum to it and the last
                // cumulative value equals it.
                final TableRow tableRow3 = new TableRow(activity);

                for (int subIndex = 0; subIndex < count; subIndex++) {

                    final TextView textView5 = new TextView(activity);
                    textView5.setBackgroundResource(R.drawable.custom_table_footer);
                    textView5.setGravity(Gravity.RIGHT);
                    textView5.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView5.setTextColor(colorTableFooterText);

                    switch (subIndex) {
                        default:
                            break;
                        case 0:
                            textView5.setText("Total");
                            break;
                        case 2:
                            textView5.setText(CurrencyFormatter.formatAmount(result1.creditTotal));
                            break;
                        case 1:
                            textView5.setText(CurrencyFormatter.formatAmount(result1.openingBalance));
                            break;
                        case 3:
                            textView5.setText(CurrencyFormatter.formatAmount(result1.creditTotal));
                            break;
                    }


                    tableRow3.addView(textView5);
                }

                rS.add(tableRow3);

                result3.add(rS);

                // The monthly headers follow the same layout: row 0 holds a prefix that the year
                // number is appended to, and row 1 the column names.
                final String[][] thisHeaders = TableHeaders.mutualMonthlyReceivedHeaders;

                final String[] titleS = thisHeaders[1];
                final int count2 = titleS.length;

                final ArrayList<TableRow> rS2 = new ArrayList<>();


                // A single title row for the whole monthly table, followed by a blank spacer row.
                final TableRow thisTableRow = new TableRow(activity);

                final TableRow.LayoutParams params2 = new TableRow.LayoutParams();
                params2.span = count2;
                final TextView textView2 = new TextView(activity);
                textView2.setLayoutParams(params2);
                textView2.setGravity(Gravity.CENTER);
                textView2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);

                textView2.setTextColor(colorHeaderText);
                textView2.setText("Monthly Report");

                thisTableRow.addView(textView2);

                rS2.add(thisTableRow);


                final TableRow tableRow = new TableRow(activity);

                final TextView textView = new TextView(activity);
                textView.setText("");

                tableRow.addView(textView);

                rS2.add(tableRow);

                // showHeader opens each year's block with its headers, ind is the month within the
                // year (1 to 12), yearNumber labels the block, and totalCount counts entries
                // across all years.
                boolean showHeader = true;
                int ind = 1;
                int yearNumber = 1;
                int totalCount = 1;
                final int totalLength = result1.entries.size();

                for (final CostSet entries : (ArrayList<CostSet>) result1.entries) {

                    // Two header rows start every year: a title spanning all columns and a row of
                    // column names.
                    if (showHeader) {
                        for (int i = 0; i < 2; i++) {

                            final TableRow tableRow1 = new TableRow(activity);

                            if (i == 0) {

                                final TableRow.LayoutParams params3 = new TableRow.LayoutParams();
                                params3.span = count2;
                                final TextView textView3 = new TextView(activity);
                                textView3.setLayoutParams(params3);
                                textView3.setBackgroundResource(R.drawable.custom_table_header);
                                textView3.setGravity(Gravity.CENTER);
                                textView3.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView3.setTextColor(colorTableHeaderText);

                                // The header text is the prefix followed directly by the year
                                // number, so year 3 gives the prefix plus "3".
                                final StringBuilder builder = new StringBuilder();
                                builder.append(thisHeaders[i][0]);
                                builder.append(yearNumber);
                                final String items211 = builder.toString();

                                textView3.setText(items211);

                                tableRow1.addView(textView3);
                            } else {
                                int index3 = 0;
                                while (index3 < count2) {

                                    final int n2 = index3++;

                                    final TextView textView4 = new TextView(activity);
                                    textView4.setBackgroundResource(R.drawable.custom_table_header);
                                    textView4.setGravity(Gravity.CENTER);
                                    textView4.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView4.setTextColor(colorTableHeaderText);
                                    textView4.setText(thisHeaders[i][n2]);

                                    tableRow1.addView(textView4);
                                }
                            }

                            rS2.add(tableRow1);
                        }

                        showHeader = false;
                    }

                    final TableRow tableRow2 = new TableRow(activity);


                    final int resId;


                    // Row backgrounds alternate by month within the year, so each year starts
                    // again with the odd background.
                    if (ind % 2 == 0) {

                        resId = R.drawable.custom_table_even_row;

                    } else {

                        resId = R.drawable.custom_table_odd_row;

                    }

                    int index4 = 0;
                    while (index4 < count2) {
                        final int n3 = index4;
                        final TextView output = new TextView(activity);
                        output.setBackgroundResource(resId);
                        output.setGravity(Gravity.RIGHT);
                        output.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                        output.setTextColor(colorTableCellText);

                        // Month cells show the month number, the deposit (month 1 of year 1 only),
                        // the month's payout and the cumulative interest.
                        switch (n3) {
                            default:
                                break;
                            case 0:
                                output.setText(String.valueOf(ind));
                                break;
                            case 1:
                                output.setText(CurrencyFormatter.formatAmount(entries.materialCost));
                                break;
                            case 2:
                                output.setText(CurrencyFormatter.formatAmount(entries.laborCost));
                                break;
                            case 3:
                                output.setText(CurrencyFormatter.formatAmount(entries.otherCost));
                                break;
                        }

                        tableRow2.addView(output);
                        index4++;
                    }

                    rS2.add(tableRow2);

                    // a year closes after every 12 months and after the last month
                    if (totalCount % 12 == 0 || totalCount == totalLength) {

                        // The year footer takes its values from the year's last entry:
                        // overheadCost gives the deposit for year 1 and zero later, transportCost
                        // that year's interest, and otherCost the cumulative interest. For
                        // example, year 2 shows 0, 7150 and 14300.
                        final TableRow footerRow = new TableRow(activity);


                        for (int index5 = 0; index5 < count2; index5++) {

                            final TextView output2 = new TextView(activity);
                            output2.setBackgroundResource(R.drawable.custom_table_footer);
                            output2.setGravity(Gravity.RIGHT);
                            output2.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            output2.setTextColor(colorTableFooterText);

                            switch (index5) {
                                default:
                                    break;
                                case 0:
                                    output2.setText("Total");
                                    break;
                                case 2:
                                    output2.setText(CurrencyFormatter.formatAmount(entries.transportCost));
                                    break;
                                case 1:
                                    output2.setText(CurrencyFormatter.formatAmount(entries.overheadCost));
                                    break;
                                case 3:
                                    output2.setText(CurrencyFormatter.formatAmount(entries.otherCost));
                                    break;
                            }

                            footerRow.addView(output2);
                        }

                        rS2.add(footerRow);

                        final TableRow tableRow5 = new TableRow(activity);

                        final TextView textView5 = new TextView(activity);
                        textView5.setText("");

                        tableRow5.addView(textView5);

                        rS2.add(tableRow5);

                        // ind becomes 0 here and is incremented to 1 below, so the next year's
                        // months count from 1. showHeader makes the next entry emit that year's
                        // headers; after the last entry the loop ends, so no empty header block is
                        // added.
                        yearNumber++;
                        ind = 0;
                        showHeader = true;
                    }

                    ind++;
                    totalCount++;
                }

                // result3 now holds the yearly rows at index 0 and the monthly rows at index 1.
                result3.add(rS2);

                return result3;
            }
            // Writes yearly and monthly HTML reports, saves each to a file, and returns the Uris
            // of the saves that succeeded, for sharing.
            case 0: {
                final AccountRecord reportModel = ((AccountRecord[]) params)[0];
                final ArrayList<Uri> reportUris = new ArrayList<>();

                final StringBuilder yearlyHtml = new StringBuilder();
                ReportHtmlWriter.appendFrsbHeader(yearlyHtml, "YEARLY");
                yearlyHtml.append("<table border=\"1\" align=\"center\">");
                yearlyHtml.append("<tr>");
                // Exactly four header cells are taken from FRSB_YEARLY_COLUMNS, matching the four
                // cells in each row below.
                for (int i = 0; i < 4; i++) {
                    yearlyHtml.append("<th>" + ReportHtmlWriter.FRSB_YEARLY_COLUMNS[i] + "</th>");
                }
                yearlyHtml.append("</tr>");

                int year = 1;
                // One row per year with the year number, q1, q2 and q3; unlike the on-screen table
                // there is no totals row.
                for (final QuarterAmounts amounts : (ArrayList<QuarterAmounts>) reportModel.notes) {
                    yearlyHtml.append("<tr>");
                    yearlyHtml.append("<td align=\"right\">" + year + "</td>");
                    yearlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(amounts.q1) + "</td>");
                    yearlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(amounts.q2) + "</td>");
                    yearlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(amounts.q3) + "</td>");
                    yearlyHtml.append("</tr>");
                    year++;
                }
                yearlyHtml.append("</table>");
                ReportPages.appendFooter(yearlyHtml);

                // A null Uri from saveReport is left out, so the returned list holds zero, one or
                // two Uris.
                final Uri yearlyUri = CompatUtils.saveReport(activity, "frsb_yearly_report.html", yearlyHtml.toString());
                if (yearlyUri != null) {
                    reportUris.add(yearlyUri);
                }

                final StringBuilder monthlyHtml = new StringBuilder();
                ReportHtmlWriter.appendFrsbHeader(monthlyHtml, "MONTHLY");
                monthlyHtml.append("<table border=\"1\" align=\"center\">");
                monthlyHtml.append("<tr>");
                for (int i = 0; i < 4; i++) {
                    monthlyHtml.append("<th>" + ReportHtmlWriter.FRSB_MONTHLY_COLUMNS[i] + "</th>");
                }
                monthlyHtml.append("</tr>");

                // The total entry count lets the last month close its year even when the entries
                // do not fill a multiple of 12.
                final int monthCount = reportModel.entries.size();
                int monthNumber = 1;
                int yearNumber = 1;
                int totalCount = 1;
                for (final CostSet entries : (ArrayList<CostSet>) reportModel.entries) {
                    monthlyHtml.append("<tr>");
                    monthlyHtml.append("<td align=\"right\">" + monthNumber + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(entries.materialCost) + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(entries.laborCost) + "</td>");
                    monthlyHtml.append("<td align=\"right\">" + CurrencyFormatter.formatAmount(entries.otherCost) + "</td>");
                    monthlyHtml.append("</tr>");

                    // a year closes after every 12 months and after the last month
                    if (totalCount % 12 == 0 || totalCount == monthCount) {
                        // The year marker row spans all four columns, in place of the on-screen
                        // per-year totals.
                        monthlyHtml.append("<tr>");
                        monthlyHtml.append("<td align=\"center\" colspan=\"4\">End of Year - " + yearNumber + "</td>");
                        monthlyHtml.append("</tr>");
                        yearNumber++;
                        // Reset to 0 and incremented just below, so each year's months are
                        // numbered 1 to 12.
                        monthNumber = 0;
                    }
                    monthNumber++;
                    totalCount++;
                }
                monthlyHtml.append("</table>");
                ReportPages.appendFooter(monthlyHtml);

                final Uri monthlyUri = CompatUtils.saveReport(activity, "frsb_monthly_report.html", monthlyHtml.toString());
                if (monthlyUri != null) {
                    reportUris.add(monthlyUri);
                }

                return reportUris;
            }
        }
    }

    /**
     * Runs on the UI thread with the result of the doInBackground branch for the same taskType.
     */
    @Override
    public final void onPostExecute(final Object result) {
        switch (taskType) {
            default: {
                // Stores the calculated record, so the table task, the graph task and later report
                // tasks all read the same object.
                activity.model = (AccountRecord) result;
                // Inflated with attachToRoot false, so the layout params come from resultsLayout
                // while the explicit addView does the attaching.
                final View results = activity.getLayoutInflater().inflate(R.layout.layout_bond_frsb_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(results);

                final TextView nodeTextView1 = results.findViewById(R.id.textHalfYearlyInterest);
                final TextView nodeTextView2 = results.findViewById(R.id.textTotalInterest);
                final TextView nodeTextView3 = results.findViewById(R.id.textTotalBenefit);
                final TextView nodeTextView4 = results.findViewById(R.id.textResultsDescription);
                final Button nodeButtonEmail = results.findViewById(R.id.buttonEmail);
                // Fills the half-yearly payout, total interest and maturity value from debitTotal,
                // creditTotal and reserve, and the description from label.
                nodeTextView1.setText(CurrencyFormatter.formatCurrency(activity.model.debitTotal));
                nodeTextView2.setText(CurrencyFormatter.formatCurrency(activity.model.creditTotal));
                nodeTextView3.setText(CurrencyFormatter.formatCurrency(activity.model.reserve));
                nodeTextView4.setText(activity.model.label);
                nodeButtonEmail.setOnClickListener(new BondFrsbClickListener(activity, 2));


                final AdView nodeAdView = results.findViewById(R.id.adViewMediumRect);
                i4_2.loadBanner(nodeAdView);

                // build the report tables and the graphs in the background
                final BondReportTask task1 = new BondReportTask(2);
                task1.activity = activity;
                // Passing a typed AccountRecord array makes it the params array itself, which the
                // AccountRecord[] cast in doInBackground needs. Both tasks go to AsyncTask's
                // default serial executor, so the tables are built before the graphs.
                task1.execute(new AccountRecord[]{activity.model});

                final BondReportTask task2 = new BondReportTask(1);
                task2.activity = activity;
                task2.execute(new AccountRecord[]{activity.model});
                break;
            }
            case 1: {
                // Unpacks the lists by the positions the graph branch used: index 0 holds labels,
                // pie data and pie config, and index 1 holds line data and line config.
                final ArrayList<Object> resultGraph = (ArrayList<Object>) result;

                final ArrayList<Object> pieGraph = (ArrayList<Object>) resultGraph.get(0);
                final String[] legends = (String[]) pieGraph.get(0);
                final View percentageChart = i4_2.pieChartView(activity, (PieChartData) pieGraph.get(1), (PieChartConfig) pieGraph.get(2));
                // Inflated with a null parent, then added to graphPercentageLayout.
                final View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_bond_frsb_graph_percentage, null);
                activity.graphPercentageLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendDeposit)).setText(legends[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendInterest)).setText(legends[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(percentageChart);

                final ArrayList<Object> lineGraph = (ArrayList<Object>) resultGraph.get(1);
                final View growthChart = i4_2.lineChartView(activity, (LineChartData) lineGraph.get(0), (LineChartConfig) lineGraph.get(1));
                final View growthView = activity.getLayoutInflater().inflate(R.layout.layout_bond_frsb_graph_growth, null);
                activity.graphTrendLayout.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(growthChart);

                // The percentage chart is shown first; both chips are enabled only now that both
                // graph layouts hold their charts.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphPercentageLayout);
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);

                break;
            }
            case 2: {
                final ArrayList<Object> result3 = (ArrayList<Object>) result;
                // Year rows go into reportYearTable and month rows into reportMonthTable, in the
                // order the table branch built them.
                for (final TableRow yearTableRow : (ArrayList<TableRow>) result3.get(0)) {
                    activity.reportYearTable.addView(yearTableRow);
                }
                for (final TableRow monthTableRow : ((ArrayList<TableRow>) result3.get(1))) {
                    activity.reportMonthTable.addView(monthTableRow);
                }

                // The yearly table is shown first with its chip checked; calculate, reset and both
                // report chips are enabled once the tables are in place.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportYearTable);
                activity.reportYearChip.setChecked(true);
                activity.calculateButton.setEnabled(true); activity.resetButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                break;
            }
            case 0: {
                // Hands the saved report Uris, which may be an empty list, to c5_2.shareReports
                // with the report title.
                final ArrayList<Uri> dataSource = (ArrayList<Uri>) result;
                c5_2.shareReports(activity, "Floating Rate Savings Bonds Calculator Reports", dataSource);
                break;
            }
        }
    }
}
