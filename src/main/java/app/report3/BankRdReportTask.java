/*
 * Runs one of four background jobs for the BankRDActivity screen, chosen by the mode given to the
 * constructor. Any mode other than 0, 1 or 2 computes a month-by-month deposit schedule and writes
 * its totals, percentages and period and year rows back into the Ledger it was given. Modes 2 and
 * 1 turn that filled Ledger into table rows and into pie and line chart data, and mode 0 renders
 * the same rows as two HTML files in the cache and shares their Uris. The computing run's
 * onPostExecute stores the Ledger in the activity's infoStore, shows the totals, and then starts a
 * new mode 2 task and a new mode 1 task on it. Every run needs the activity field set before
 * execute and a Ledger array as its arguments, and its onPostExecute places what was built into
 * the activity's layouts on the UI thread.
 */
package app.report3;

import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;
import app.finance.CommonValues;
import app.listeners.BankRdClickListener;
import app.model.Amounts;
import app.model.Breakdown2;
import app.model.Ledger;
import app.model.Pair2;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import money.MoneyMath;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankRDActivity;
import tax.GrowthSchedule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Raw AsyncTask, so parameters and results are plain Objects: doInBackground casts its arguments
 * and onPostExecute casts its result according to mode, and the two must agree for each mode.
 */
public final class BankRdReportTask extends AsyncTask {

    /**
     * Screen that supplies resources, cache files, layouts and buttons. It is read in
     * doInBackground for modes 0, 1 and 2 and in onPostExecute for every mode, so it must be
     * assigned before execute is called.
     */
    public BankRDActivity activity;
    /**
     * Selects the job: 0 builds and shares HTML reports, 1 builds chart data, 2 builds table rows,
     * and any other value computes the schedule.
     */
    public final int mode;

    /**
     * Only the mode is taken here; the activity is assigned afterwards by the caller, as the
     * default branch of onPostExecute does.
     */
    public BankRdReportTask(final int param) {
        mode = param;
    }

    private void noOp() {

    }

    /**
     * Runs on the worker thread. The cast of objects to Ledger[] works because callers pass a
     * Ledger[] as the whole varargs array, as in execute(new Ledger[] { ... }); passing a single
     * Ledger would give an Object[] and a ClassCastException. Mode 0 returns a list of Uris, modes
     * 1 and 2 return a list of two groups, and the default returns the input Ledger itself.
     */
    @Override
    public final Object doInBackground(final Object[] objects) {
        switch (this.mode) {
            case 0: {
                // Collects the Uris of the written report files; it can hold zero, one or two
                // entries.
                ArrayList byteArrayOutputStreams = new ArrayList<>();
                StringBuilder build1 = new StringBuilder();
                // expenseRows holds one Amounts per year; the yearly report prints one table row
                // for each.
                final Ledger ledger1 = ((Ledger[]) objects)[0];
                ReportHtmlWriter.writeBankRdHeader(build1, "YEARLY");
                build1.append("<table border=\"1\" align=\"center\">");
                build1.append("<tr>");
                // Six header cells, matching the six cells written for every data row below.
                for (int i2 = 0; i2 < 6; i2++) {
                    build1.append("<th>" + ReportHtmlWriter.yearlyDepositInterestHeaders[i2] + "</th>");
                }
                build1.append("</tr>");
                // i4 is the one-based row number shown in the first column; the list size is read
                // once, before the loop starts.
                for (int i4 = 1, j2 = 0, i5 = ledger1.expenseRows.size(); j2 < i5; j2++) {
                    Amounts rd1 = (Amounts) ledger1.expenseRows.get(j2);
                    // Values are appended in their own string form, not through CurrencyFormatter
                    // as the on-screen tables in mode 2 are.
                    build1.append("<tr>").append("<td align=\"right\">").append(i4).append("</td>")
                            .append("<td align=\"right\">").append(rd1.low).append("</td>")
                            .append("<td align=\"right\">").append(rd1.high).append("</td>")
                            .append("<td align=\"right\">").append(rd1.mid).append("</td>")
                            .append("<td align=\"right\">").append(rd1.average).append("</td>")
                            .append("<td align=\"right\">").append(rd1.spread).append("</td>").append("</tr>");
                    i4++;
                }
                build1.append("</table>");
                ReportPages.appendFooter(build1);
                // A null Uri is skipped, so a failed write leaves that report out of the shared
                // list instead of stopping the run.
                Uri save1 = CompatUtils.writeCacheFileAndGetUri(activity, "bank_rd_yearly_report.html", build1.toString());
                if (save1 != null) {
                    byteArrayOutputStreams.add(save1);
                }
                // A fresh builder is needed for the second report; ledger2 is the same first
                // element read again.
                build1 = new StringBuilder();
                final Ledger ledger2 = ((Ledger[]) objects)[0];
                ReportHtmlWriter.writeBankRdHeader(build1, "MONTHLY");
                build1.append("<table border=\"1\" align=\"center\">");
                build1.append("<tr>");
                for (int i3 = 0; i3 < 6; i3++) {
                    build1.append("<th>" + ReportHtmlWriter.monthlyDepositInterestHeaders[i3] + "</th>");
                }
                build1.append("</tr>");
                ArrayList arrayList = ledger2.incomeRows;
                // i7, the number of monthly rows, lets the loop detect the final month even when
                // it does not close a full year.
                int i7 = arrayList.size();
                Iterator iterator = arrayList.iterator();

                // i8 is the year number printed in each "End of Year" marker row.
                int i8 = 1;
                // counts all months; i9 restarts with every year
                int monthCount = 1;
                // i9 is the month number within the current year and is shown in the first column.
                for (int i9 = 1; iterator.hasNext(); i9++) {
                    Breakdown2 breakdown2 = (Breakdown2) iterator.next();
                    build1.append("<tr>");
                    build1.append("<td align=\"right\">" + i9 + "</td>");
                    build1.append("<td align=\"right\">").append(breakdown2.principal).append("</td>")
                            .append("<td align=\"right\">").append(breakdown2.interest).append("</td>")
                            .append("<td align=\"right\">").append(breakdown2.cumulativePrincipal).append("</td>")
                            .append("<td align=\"right\">").append(breakdown2.cumulativeInterest).append("</td>")
                            .append("<td align=\"right\">").append(breakdown2.total).append("</td>").append("</tr>");
                    // A marker follows every 12th month and the final month. With 15 months,
                    // markers come after months 12 and 15; with 24, the two tests meet on month 24
                    // and, because of the ||, only one marker is written.
                    if (monthCount % 12 == 0 || monthCount == i7) {
                        build1.append("<tr>");
                        build1.append("<td align=\"center\" colspan=\"6\">").append("End of Year - " + i8).append("</td>");
                        build1.append("</tr>");
                        i8++;
                        // Set to 0, not 1, because the loop's i9++ runs next and brings the first
                        // month of the new year to 1.
                        i9 = 0;
                    }
                    monthCount++;
                }
                build1.append("</table>");
                ReportPages.appendFooter(build1);
                Uri save2 = CompatUtils.writeCacheFileAndGetUri(activity, "bank_rd_monthly_report.html", build1.toString());
                if (save2 != null) {
                    byteArrayOutputStreams.add(save2);
                }
                // onPostExecute mode 0 passes this Uri list on for sharing.
                return byteArrayOutputStreams;
            }

            // Builds two groups, each holding a title TextView, chart data and a chart config.
            // onPostExecute reads list.get(0) as the pie group and list.get(1) as the line group,
            // so they must be added in that order.
            case 1: {
                final Ledger[] array1 = (Ledger[]) objects;
                final ArrayList list = new ArrayList();
                final BankRDActivity baseActivity = this.activity;
                final Ledger ledger = array1[0];
                final Resources resources = baseActivity.getResources();
                // Colours and text size are resolved here from the activity's resources and shared
                // by both charts and both titles.
                final int int1 = resources.getColor(R.color.graph_background_color);
                final int int2 = resources.getColor(R.color.graph_header_color);
                final int int3 = resources.getColor(R.color.graph_label_color);
                final float n = resources.getDimension(R.dimen.graph_labels_text_size);
                final int int4 = resources.getColor(R.color.table_border);
                // Legend colours: the pie uses the first two for its two slices, and the line
                // chart uses all three for its three series.
                final int[] array2 = {
                        resources.getColor(R.color.deposit_legend), resources.getColor(R.color.interest_legend), resources.getColor(R.color.maturity_legend)
                };
                final ArrayList list2 = new ArrayList<>();
                final String[] array3 = {
                        "Deposit", "Interest"
                };
                // gross and adjustment are the deposit and interest percentages that the default
                // mode computes at scale 2.
                final double doubleValue = ledger.gross.doubleValue();
                final double doubleValue2 = ledger.adjustment.doubleValue();
                final StringBuilder build = new StringBuilder();
                // Labels carry the percentage: a gross of 96.00 becomes 96.0 as a double and gives
                // "Deposit - 96.0%".
                build.append(array3[0]);
                build.append(" - ");
                build.append(doubleValue);
                build.append("%");
                array3[0] = build.toString();
                final StringBuilder build2 = new StringBuilder();
                build2.append(array3[1]);
                build2.append(" - ");
                build2.append(doubleValue2);
                build2.append("%");
                array3[1] = build2.toString();
                final PieChartConfig entry = new PieChartConfig();
                final PieChartData entry2 = new PieChartData();
                // Two values are added, in the same order as the two slices coloured in the loop
                // below.
                entry2.addValue(array3[0], doubleValue);
                entry2.addValue(array3[1], doubleValue2);
                for (int n2 = 0; n2 < 2; ++n2) {
                    final PieSlice entry3 = new PieSlice();
                    entry3.color = array2[n2];
                    entry3.exploded = false;
                    entry.addSlice(entry3);
                }
                entry.showLegend = true;
                entry.backgroundColor = int1;
                entry.showValues = false;
                entry.roundedEdges = true;
                entry.showSeriesLabels = true;
                entry.labelColor = int3;
                entry.labelTextSize = n;
                entry.titleTextSize = n;
                entry.startAngle = 180.0f;
                entry.animate = true;
                // Title shown above the pie chart; its colour and style follow the chart
                // background and header colours.
                final TextView textView = new TextView(baseActivity);
                textView.setBackgroundColor(int1);
                textView.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView.setTextColor(int2);
                textView.setPadding(16, 16, 16, 16);
                MoneyMath.addTitledView(textView, 17, "Returns Percentage", list2, textView);
                // The returned list3 receives the line chart's title and entries further down,
                // while list collects the finished groups.
                final ArrayList list3 = TableViews.addEntries(list2, entry2, entry, list, list2);
                final ChartSeries[] array4 = {
                        new ChartSeries("Deposit"), new ChartSeries("Interest"), new ChartSeries("Maturity")
                };
                // Every series starts at (0, 0), so each line begins at the origin before year 1.
                array4[0].addPoint(0.0, 0.0);
                array4[1].addPoint(0.0, 0.0);
                array4[2].addPoint(0.0, 0.0);
                final ArrayList<Amounts> expenseRows = ledger.expenseRows;
                // n3 is one more than the number of years, which is the number of points each
                // series ends up with once the origin is counted.
                final int n3 = expenseRows.size() + 1;
                // n5 is the x value, the year number, starting at 1 for the first yearly row.
                int n5 = 1;
                for (final Amounts elem : expenseRows) {
                    final double x = n5;
                    // Deposit points use each year's mid value and interest points use its average
                    // value; the maturity point uses spread.
                    array4[0].addPoint(x, DecimalParser.toDouble(elem.mid));
                    array4[1].addPoint(x, DecimalParser.toDouble(elem.average));
                    // adds the maturity point and returns the next year
                    n5 = g1_2.addPoint(elem.spread, array4[2], x, n5, 1);
                }
                // The three series are combined in deposit, interest, maturity order, the same
                // order as the styles added below.
                final LineChartData data = g1_2.lineChartData(array4[0], array4[1], array4[2]);
                final LineSeriesStyle addSeries = new LineSeriesStyle();
                addSeries.color = array2[0];
                addSeries.strokeWidth = 2.0f;
                final LineSeriesStyle addSeries2 = new LineSeriesStyle();
                addSeries2.color = array2[1];
                addSeries2.strokeWidth = 2.0f;
                final LineSeriesStyle addSeries3 = new LineSeriesStyle();
                addSeries3.color = array2[2];
                addSeries3.strokeWidth = 2.0f;
                final LineChartConfig addSeries4 = new LineChartConfig();
                addSeries4.showGrid = true;
                addSeries4.backgroundColor = int1;
                addSeries4.gridColor = int1;
                addSeries4.xAxisColor = int3;
                addSeries4.yAxisColor = int3;
                addSeries4.legendColor = int3;
                addSeries4.pointColor = int3;
                addSeries4.seriesColors[0] = int3;
                // Gets n3, the point count of each series including the origin.
                addSeries4.setRange(n3, 0);
                addSeries4.showXAxis = true;
                addSeries4.showYAxis = true;
                addSeries4.setBorderColor(int4);
                addSeries4.showXLabels = false;
                addSeries4.showYLabels = false;
                addSeries4.showXTicks = false;
                addSeries4.showYTicks = false;
                addSeries4.title = "Years (X)  vs  Amount in Lakhs (Y)";
                addSeries4.titleTextSize = n;
                addSeries4.axisLabelSize = n;
                addSeries4.xLabelSize = n;
                addSeries4.yLabelSize = n;
                addSeries4.axisAlign = Paint.Align.LEFT;
                addSeries4.labelOffset = -5.0f;
                // minY and maxY are assigned after prepare(), so these values are the ones left in
                // the config.
                addSeries4.prepare();
                addSeries4.minY = -1.0f;
                addSeries4.maxY = 1.0f;
                addSeries4.fillArea = true;
                addSeries4.addSeries(addSeries);
                addSeries4.addSeries(addSeries2);
                addSeries4.addSeries(addSeries3);
                final TextView textView2 = new TextView(baseActivity);
                textView2.setBackgroundColor(int1);
                textView2.setTextAppearance(baseActivity, R.style.TextAppearance_MaterialComponents_Headline6);
                textView2.setTextColor(int2);
                textView2.setPadding(16, 16, 16, 16);
                MoneyMath.addTitledView(textView2, 17, "Growth Trend", list3, textView2);
                // The line group is added second, after the pie group built above, so it lands at
                // list.get(1).
                TableViews.addLineEntries(list3, data, addSeries4, list, list3);
                return list;
            }
            // Builds TableRows for two tables: the yearly table in list4.get(0) and the monthly
            // table in list4.get(1), which is the layout onPostExecute mode 2 expects.
            case 2: {
                final Ledger[] array5 = (Ledger[]) objects;
                final ArrayList list4 = new ArrayList();
                final BankRDActivity baseActivity2 = this.activity;
                final Ledger ledger2 = array5[0];
                final Resources resources2 = baseActivity2.getResources();
                final int int5 = resources2.getColor(R.color.report_header_text_color);
                final int int6 = resources2.getColor(R.color.table_header_text_color);
                final int int7 = resources2.getColor(R.color.table_cell_text_color);
                final int int8 = resources2.getColor(R.color.table_footer_text_color);
                final ArrayList list5 = new ArrayList();
                // Row 0 of the header array gives the title in its first cell and row 1 gives the
                // column names; the column count comes from row 1.
                final String[][] yearlyHeaders = TableHeaders.rdYearlyEndBalanceHeaders;
                final int n6 = 1;
                final int length = yearlyHeaders[1].length;
                // Two header rows: i == 0 is a title cell spanning every column, i == 1 has one
                // cell per column name.
                for (int i = 0; i < 2; ++i) {
                    final TableRow row = new TableRow(baseActivity2);
                    if (i == 0) {
                        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                        layoutParams.span = length;
                        final TextView textView3 = new TextView(baseActivity2);
                        textView3.setLayoutParams(layoutParams);
                        // Gravity 17 is Gravity.CENTER.
                        textView3.setGravity(17);
                        textView3.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView3.setTextColor(int5);
                        textView3.setPadding(16, 0, 16, 32);
                        textView3.setText(TableHeaders.rdYearlyEndBalanceHeaders[i][0]);
                        row.addView(textView3);
                    } else {
                        for (int j = 0; j < length; ++j) {
                            final TextView textView4 = new TextView(baseActivity2);
                            textView4.setBackgroundResource(R.drawable.custom_table_header);
                            textView4.setGravity(17);
                            textView4.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView4.setTextColor(int6);
                            // sets the header text and adds the cell to the row
                            g1_2.addCell(textView4, TableHeaders.rdYearlyEndBalanceHeaders[i][j], row, textView4, j, 1);
                        }
                    }
                    list5.add(row);
                }
                // One data row per yearly Amounts, numbered from 1 by k.
                final Iterator<Amounts> iterator3 = ledger2.expenseRows.iterator();
                int k = 1;
                while (iterator3.hasNext()) {
                    final Amounts rd2 = iterator3.next();
                    final TableRow elem3 = new TableRow(baseActivity2);
                    int n7;
                    // Rows alternate backgrounds by k: row 1 uses the odd drawable, row 2 the even
                    // one, and so on.
                    if ((k & 0x1) == 0x0) {
                        n7 = R.drawable.custom_table_even_row;
                    }
                    else {
                        n7 = R.drawable.custom_table_odd_row;
                    }
                    for (int l = 0; l < length; ++l) {
                        final TextView elem2 = new TextView(baseActivity2);
                        elem2.setBackgroundResource(n7);
                        // Gravity 5 is Gravity.RIGHT, so amounts line up on the right.
                        elem2.setGravity(5);
                        elem2.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        elem2.setTextColor(int7);
                        // Only columns 0 to 3 get text; if the header row defines more columns,
                        // the extra cells stay empty.
                        switch (l) {
                            case 0: {
                                elem2.setText(String.valueOf(k));
                                break;
                            }
                            case 1: {
                                elem2.setText(CurrencyFormatter.format(rd2.low));
                                break;
                            }
                            case 2: {
                                elem2.setText(CurrencyFormatter.format(rd2.high));
                                break;
                            }
                            case 3: {
                                elem2.setText(CurrencyFormatter.format(rd2.spread));
                                break;
                            }
                        }
                        elem3.addView(elem2);
                    }
                    final TableRow row2 = elem3;
                    list5.add(row2);
                    ++k;
                }
                // Footer row under the yearly rows, with the ledger's totals in the same columns
                // as low, high and spread.
                final TableRow row3 = new TableRow(baseActivity2);
                for (int l = 0; l < length; ++l) {
                    final TextView textView5 = new TextView(baseActivity2);
                    textView5.setBackgroundResource(R.drawable.custom_table_footer);
                    textView5.setGravity(5);
                    textView5.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView5.setTextColor(int8);
                    switch (l) {
                        case 0: {
                            textView5.setText("Total");
                            break;
                        }
                        case 1: {
                            // credit, net and debit are the totals the default mode wrote as
                            // deposits, interest and maturity amount.
                            textView5.setText(CurrencyFormatter.format(ledger2.credit));
                            break;
                        }
                        case 2: {
                            textView5.setText(CurrencyFormatter.format(ledger2.net));
                            break;
                        }
                        case 3: {
                            textView5.setText(CurrencyFormatter.format(ledger2.debit));
                            break;
                        }
                    }
                    row3.addView(textView5);
                }
                list5.add(row3);
                // The finished yearly table becomes element 0 of the result.
                list4.add(list5);
                final String[][] monthlyHeaders = TableHeaders.rdMonthlyEndBalanceHeaders;
                // n6 is 1, so the column count again comes from the column-name row.
                final int length2 = monthlyHeaders[n6].length;
                final ArrayList list6 = new ArrayList();
                final TableRow row4 = new TableRow(baseActivity2);
                final TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams();
                layoutParams2.span = length2;
                final TextView textView6 = new TextView(baseActivity2);
                textView6.setLayoutParams(layoutParams2);
                textView6.setGravity(17);
                textView6.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Headline6);
                textView6.setTextColor(int5);
                textView6.setText("Monthly Report");
                row4.addView(textView6);
                list6.add(row4);
                // Empty spacer row between the report title and the first year's block.
                final TableRow row5 = new TableRow(baseActivity2);
                final TextView textView7 = new TextView(baseActivity2);
                textView7.setText("");
                row5.addView(textView7);
                list6.add(row5);
                final int size = ledger2.incomeRows.size();
                // n8 is a flag that asks for a new year header before the next month, n9 is the
                // year number, and n10 is the month within the year.
                int n8 = 1;
                int n9 = 1;
                int n10 = 1;
                // counts all months; n10 restarts with every year
                int monthCount = 1;
                for (final Breakdown2 rd3 : ledger2.incomeRows) {
                    // Header rows are added lazily before the first month of each year, so no
                    // empty header is left after the last year.
                    if (n8 != 0) {
                        for (int n11 = 0; n11 < 2; ++n11) {
                            final TableRow row6 = new TableRow(baseActivity2);
                            if (n11 == 0) {
                                final TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams();
                                layoutParams3.span = length2;
                                final TextView textView8 = new TextView(baseActivity2);
                                textView8.setLayoutParams(layoutParams3);
                                textView8.setBackgroundResource(R.drawable.custom_table_header);
                                textView8.setGravity(17);
                                textView8.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView8.setTextColor(int6);
                                // The year number is appended to the title text, so each year's
                                // block gets its own numbered heading.
                                textView8.setText(TableHeaders.rdMonthlyEndBalanceHeaders[n11][0] + n9);
                                row6.addView(textView8);
                            }
                            else {
                                for (int n12 = 0; n12 < length2; ++n12) {
                                    final TextView textView9 = new TextView(baseActivity2);
                                    textView9.setBackgroundResource(R.drawable.custom_table_header);
                                    textView9.setGravity(17);
                                    textView9.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView9.setTextColor(int6);
                                    g1_2.addCell(textView9, TableHeaders.rdMonthlyEndBalanceHeaders[n11][n12], row6, textView9, n12, 1);
                                }
                            }
                            list6.add(row6);
                        }
                        n8 = 0;
                    }
                    final TableRow elem4 = new TableRow(baseActivity2);
                    int n13;
                    // Striping depends on n10, so every year's block restarts with an odd row.
                    if ((n10 & 0x1) == 0x0) {
                        n13 = R.drawable.custom_table_even_row;
                    }
                    else {
                        n13 = R.drawable.custom_table_odd_row;
                    }
                    for (int n14 = 0; n14 < length2; ++n14) {
                        final TextView elem5 = new TextView(baseActivity2);
                        elem5.setBackgroundResource(n13);
                        elem5.setGravity(5);
                        elem5.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Body2);
                        elem5.setTextColor(int7);
                        switch (n14) {
                            case 0: {
                                elem5.setText(String.valueOf(n10));
                                break;
                            }
                            case 1: {
                                elem5.setText(CurrencyFormatter.format(rd3.principal));
                                break;
                            }
                            case 2: {
                                elem5.setText(CurrencyFormatter.format(rd3.interest));
                                break;
                            }
                            case 3: {
                                elem5.setText(CurrencyFormatter.format(rd3.total));
                                break;
                            }
                        }
                        elem4.addView(elem5);
                    }
                    final TableRow row7 = elem4;
                    list6.add(row7);
                    // Closes a year after every 12th month and after the last month. With 14
                    // months the table is: header 1, months 1 to 12, total, spacer, header 2,
                    // months 1 and 2, total, spacer.
                    if (monthCount % 12 == 0 || monthCount == size) {
                        final TableRow row8 = new TableRow(baseActivity2);
                        for (int n15 = 0; n15 < length2; ++n15) {
                            final TextView textView10 = new TextView(baseActivity2);
                            textView10.setBackgroundResource(R.drawable.custom_table_footer);
                            textView10.setGravity(5);
                            textView10.setTextAppearance(baseActivity2, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView10.setTextColor(int8);
                            switch (n15) {
                                case 0: {
                                    textView10.setText("Total");
                                    break;
                                }
                                case 1: {
                                    // The year total shows this month's cumulative principal and
                                    // interest and its total, so it reflects everything up to the
                                    // end of the year.
                                    textView10.setText(CurrencyFormatter.format(rd3.cumulativePrincipal));
                                    break;
                                }
                                case 2: {
                                    textView10.setText(CurrencyFormatter.format(rd3.cumulativeInterest));
                                    break;
                                }
                                case 3: {
                                    textView10.setText(CurrencyFormatter.format(rd3.total));
                                    break;
                                }
                            }
                            row8.addView(textView10);
                        }
                        list6.add(row8);
                        final TableRow row9 = new TableRow(baseActivity2);
                        final TextView textView11 = new TextView(baseActivity2);
                        textView11.setText("");
                        row9.addView(textView11);
                        list6.add(row9);
                        // Asks for a new header before the next month, moves to the next year, and
                        // sets n10 to 0 so the ++n10 below makes it 1.
                        n8 = 1;
                        ++n9;
                        n10 = 0;
                    }
                    ++n10;
                    ++monthCount;
                }
                // The monthly table becomes element 1 of the result.
                list4.add(list6);
                return list4;
            }
            // Computes the schedule and writes the results into the same Ledger object passed in,
            // then returns that Ledger.
            default: {
                final Ledger ledger2 = ((Ledger[]) objects)[0];
                // All running totals start at zero, because the loops below only add to them, and
                // the lists that later become incomeRows and expenseRows start empty.
                final GrowthSchedule sch = new GrowthSchedule();
                sch.principal = BigDecimal.ZERO;
                sch.termYears = 0;
                sch.periodsPerYear = 0;
                sch.yearlyRate = BigDecimal.ZERO;
                sch.yearlyFee = BigDecimal.ZERO;
                sch.yearlyCharge = BigDecimal.ZERO;
                sch.totalYield = BigDecimal.ZERO;
                sch.periodRecords = new ArrayList<>();
                sch.yearRecords = new ArrayList<>();
                sch.count = 0;
                sch.index = 0;
                sch.yearEnd = BigDecimal.ZERO;
                sch.yearStart = BigDecimal.ZERO;
                sch.periodBalance = BigDecimal.ZERO;
                sch.pendingIncome = BigDecimal.ZERO;
                Pair2 pair2 = new Pair2();
                pair2.minValue = BigDecimal.ZERO;
                pair2.maxValue = BigDecimal.ZERO;
                sch.factor = pair2;
                // Inputs read from the ledger: opening is added as the deposit every period,
                // closing is the rate, rowCount is the term and pageIndex chooses how the term is
                // read.
                sch.principal = ledger2.opening;
                BigDecimal b = ledger2.closing;
                sch.termYears = ledger2.rowCount;
                sch.periodsPerYear = ledger2.pageIndex;
                // The yearly percent rate from closing is divided by CommonValues.quarterlyPercentDivisor
                // at scale 8, giving the quarterly fraction the factors below are built from.
                BigDecimal quarterlyRate = b.divide(CommonValues.quarterlyPercentDivisor, 8, CommonValues.roundingMode);
                // compounding factors derived from the rate
                pair2.minValue = BigDecimal.ONE.add(quarterlyRate);
                // Worked example: a quarterlyRate of 0.0002 gives minValue 1.0002 and maxValue 1 -
                // 1.0002^(-1/3), about 0.0000667. The power is taken in double, so maxValue
                // carries only double precision.
                pair2.maxValue = BigDecimal.ONE.subtract(new BigDecimal(Math.pow(pair2.minValue.doubleValue(), -0.3333333333333333)));
                // periodsPerYear 0 treats termYears as whole years with no leftover months. Any
                // value other than 0 or 1 leaves count and index at the 0 set above, so no periods
                // are run.
                switch (sch.periodsPerYear) {
                    case 0: {
                        sch.count = sch.termYears;
                        sch.index = 0;
                        break;
                    }
                    case 1: {
                        // Value 1 splits termYears into whole years of 12 plus leftover months: 30
                        // gives count 2 and index 6.
                        sch.count = sch.termYears / 12;
                        sch.index = sch.termYears % 12;
                        break;
                    }
                }
                // i is a running period number across the whole term, unlike m, which restarts at
                // 1 every year.
                int i = 0;
                int year = 1;
                while (year <= sch.count) {
                    int m = 1;

                    while (m <= 12) {
                        int i2 = ++i;
                        // Each period first adds the deposit to yearStart, yearlyFee and
                        // yearlyRate, before growth and accrual are applied for that period.
                        sch.yearStart = sch.yearStart.add(sch.principal);
                        sch.yearlyFee = sch.yearlyFee.add(sch.principal);
                        sch.yearlyRate = sch.yearlyRate.add(sch.principal);

                        // The order is kept: projectGrowth gets the running period number,
                        // accrueQuarterly gets the month within the year, and recordPeriod runs
                        // last for that period.
                        sch.projectGrowth(i2);
                        sch.accrueQuarterly(m);
                        sch.recordPeriod();
                        m++;
                    }
                    // One yearly record after each full block of 12 months.
                    sch.recordYear();
                    year++;
                }
                // Runs the leftover months, numbered from 1 within the partial year, with the same
                // per-period steps as above.
                int remainder = 1;
                int j;
                while (true) {
                    // j re-reads index on every pass; when index is 0 the loop exits at once with
                    // j equal to 0.
                    j = sch.index;
                    if (remainder > j) break;
                    int i2 = ++i;
                    sch.yearStart = sch.yearStart.add(sch.principal);
                    sch.yearlyFee = sch.yearlyFee.add(sch.principal);
                    sch.yearlyRate = sch.yearlyRate.add(sch.principal);

                    sch.projectGrowth(i2);
                    sch.accrueQuarterly(remainder);
                    sch.recordPeriod();

                    remainder++;
                }

                // A partial year is recorded only when leftover months were run; with 30 months
                // that is a third yearly record covering months 25 to 30.
                if (j != 0) {
                    sch.recordYear();
                }
                // gross percentage is yearlyFee divided by yearlyRate at scale 8, times 100,
                // rounded to 2 places: 12000 over 12500 gives 96.00. At least one period must have
                // run, because otherwise yearlyRate is still zero and the division throws
                // ArithmeticException.
                sch.totalYield = sch.yearlyFee.divide(sch.yearlyRate, 8, CommonValues.roundingMode).multiply(CommonValues.hundred);
                sch.totalYield = sch.totalYield.setScale(2, CommonValues.defaultRounding);
                // The interest percentage is computed the same way from yearlyCharge over
                // yearlyRate.
                BigDecimal b2 = sch.yearlyCharge.divide(sch.yearlyRate, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                // onPostExecute shows debit as the maturity amount, credit as total deposits and
                // net as total interest; the tables and charts read the rows and percentages set
                // below.
                ledger2.debit = sch.yearlyRate;
                ledger2.credit = sch.yearlyFee;
                ledger2.net = sch.yearlyCharge;
                ledger2.gross = sch.totalYield;
                ledger2.adjustment = b2;
                ledger2.incomeRows = sch.periodRecords;
                ledger2.expenseRows = sch.yearRecords;
                // Returns the same ledger object that came in, now filled with the results.
                return ((Ledger[]) objects)[0];
            }
        }

    }

    @Override
    public final void onPostExecute(final Object o) {
        switch (this.mode) {
            case 2: {
                // Element 0 holds the yearly rows and element 1 the monthly rows, as built by mode
                // 2.
                final ArrayList list5 = (ArrayList) o;
                final BankRDActivity bankRDActivity = this.activity;
                bankRDActivity.getClass();

                // The yearly rows go into yearTable and the monthly rows into monthTable, and only yearTable is placed
                // into reportLayout here.
                final Iterator<TableRow> iterator3 = ((ArrayList) list5.get(0)).iterator();
                while (iterator3.hasNext()) {
                    final TableRow tableRow = iterator3.next();
                    bankRDActivity.yearTable.addView(tableRow);
                }

                final Iterator<TableRow> iterator4 = ((ArrayList) list5.get(1)).iterator();
                while (iterator4.hasNext()) {
                    final TableRow view = iterator4.next();
                    bankRDActivity.monthTable.addView(view);
                }

                // Clears reportLayout first so the yearly table is its only child, and the year
                // radio is checked to match what is shown.
                bankRDActivity.reportLayout.removeAllViews();
                bankRDActivity.reportLayout.addView(bankRDActivity.yearTable);
                bankRDActivity.yearRadio.setChecked(true);
                // Calculate, reset and both radios are enabled only once the tables exist.
                bankRDActivity.calculateButton.setEnabled(true);
                bankRDActivity.resetButton.setEnabled(true);
                bankRDActivity.yearRadio.setEnabled(true);
                bankRDActivity.monthRadio.setEnabled(true);
                break;
            }
            case 1: {
                final ArrayList list3 = (ArrayList) o;
                final BankRDActivity bankRDActivity2 = this.activity;
                bankRDActivity2.getClass();
                final ArrayList list4 = (ArrayList) list3.get(0);
                final TextView textView = (TextView) list4.get(0);
                // Group 0 holds the title, PieChartData and PieChartConfig at indexes 0, 1 and 2,
                // as added in mode 1.
                final ChartView chartView = i4_2.pieChartView(bankRDActivity2, (PieChartData) list4.get(1), (PieChartConfig) list4.get(2));
                bankRDActivity2.percentageLayout.addView(textView);
                bankRDActivity2.percentageLayout.addView(chartView);
                final ArrayList list5 = (ArrayList) list3.get(1);
                final TextView textView2 = (TextView) list5.get(0);
                final ChartView view = i4_2.lineChartView(bankRDActivity2, (LineChartData) list5.get(1), (LineChartConfig) list5.get(2));
                bankRDActivity2.infoLayout.addView(textView2);
                bankRDActivity2.infoLayout.addView(view);
                // Only percentageLayout is added to graphLayout here. infoLayout is filled but not attached in this method.
                bankRDActivity2.graphLayout.addView(bankRDActivity2.percentageLayout);
                // The chart radios are enabled only after both charts are built.
                bankRDActivity2.percentageRadio.setEnabled(true);
                bankRDActivity2.growthRadio.setEnabled(true);
                break;
            }
            case 0: {
                final ArrayList list2 = (ArrayList) o;
                // Passes the Uris collected in mode 0 along with the title string.
                c5_2.shareReports(this.activity, "Bank RD Calculator Reports", list2);
                break;
            }
            default: {
                // Result of the computing mode: the ledger now filled with totals, percentages and
                // rows.
                final Ledger o2 = (Ledger) o;
                final BankRDActivity bankRDActivity3 = this.activity;
                // Stored on the activity first, because the results views and both follow-up tasks
                // read it from infoStore.
                bankRDActivity3.infoStore = o2;
                // Inflated with attachToRoot false and then added explicitly, so resultsLayout
                // receives the results view once.
                final View inflate = bankRDActivity3.getLayoutInflater().inflate(R.layout.layout_bank_rd_results, bankRDActivity3.resultsLayout, false);
                bankRDActivity3.resultsLayout.addView(inflate);
                final TextView textView3 = (TextView) inflate.findViewById(R.id.textMaturityAmount);
                final TextView textView4 = (TextView) inflate.findViewById(R.id.textTotalDeposits);
                final TextView textView5 = (TextView) inflate.findViewById(R.id.textTotalInterest);
                final Button button = (Button) inflate.findViewById(R.id.buttonEmail);
                // Maturity, deposits and interest come from debit, credit and net as set at the
                // end of the computing mode.
                textView3.setText(CurrencyFormatter.formatCurrency(bankRDActivity3.infoStore.debit));
                textView4.setText(CurrencyFormatter.formatCurrency(bankRDActivity3.infoStore.credit));
                textView5.setText(CurrencyFormatter.formatCurrency(bankRDActivity3.infoStore.net));
                button.setOnClickListener(new BankRdClickListener(bankRDActivity3, 3));
                i4_2.loadBanner(inflate.findViewById(R.id.adViewMediumRect));
                // The table and chart tasks start only after infoStore holds the computed ledger, since
                // both read its totals and rows. Each gets a new instance because an AsyncTask
                // cannot run twice.
                final BankRdReportTask reportTask3 = new BankRdReportTask(2);
                reportTask3.activity = bankRDActivity3;
                reportTask3.execute(new Ledger[] { bankRDActivity3.infoStore });
                final BankRdReportTask reportTask4 = new BankRdReportTask(1);
                reportTask4.activity = bankRDActivity3;
                reportTask4.execute(new Ledger[] { bankRDActivity3.infoStore });
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 1: {
                break;
            }
            default: {
                super.onPreExecute();
            }
        }
    }

}
