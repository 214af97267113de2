/*
 * Runs the PMJJB premium calculation and the outputs built from it on a background thread, picking
 * the job by the mode given to the constructor. The default mode fills a Profile with yearly and
 * monthly premium schedules up to age 55. Its onPostExecute shows the summary, then starts a mode
 * 2 task for the report tables and a mode 1 task for the chart, both on the same Profile. Mode 0
 * turns the schedules into two HTML files and shares their URIs. Each onPostExecute branch casts
 * the result of the matching doInBackground branch, so the two switches must stay in step, and the
 * activity field must be set before execute.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMJJBActivity;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;
import app.finance.CommonValues;
import app.finance.PmjjbConstants;
import app.format.CurrencyFormatter;
import app.listeners.PMJJBClickListener;
import app.util.DecimalParser;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.strings.TextAppender;
import app.text.TextJoiner;

import app.model.Bracket;
import app.model.PaymentRange;
import app.model.Profile;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Raw AsyncTask, so parameters and results are plain Objects. Every branch casts its input to
 * Profile[] and returns whatever type the same mode's onPostExecute branch casts back.
 */
public final class PmjjbReportTask extends AsyncTask
{
    /**
     * Picks the job: 0 writes HTML reports, 1 builds the chart, 2 builds the table rows, and any
     * other value runs the premium calculation.
     */
    public final int mode;
    /**
     * Must be assigned before execute. Modes 0 to 2 of doInBackground and every branch of
     * onPostExecute read it without a null check.
     */
    public PMJJBActivity activity;


    /**
     * Only the mode is taken here. The caller sets activity separately, as onPostExecute does for
     * its follow-up tasks.
     */
    public PmjjbReportTask(int mode)
    {
        this.mode = mode;
    }


    /**
     * Every branch reads only the first element of the parameter array, so an empty array throws
     * ArrayIndexOutOfBoundsException whatever the mode.
     */
    @Override
    public final Object doInBackground(Object[] objects)
    {
        // Modes 0 to 2 read yearlyRows and monthlyRows, so they expect a Profile already filled by
        // the default mode.
        switch (this.mode)
        {
            case 0:
            {
                Profile[] profileArray = (Profile[])objects;
                PMJJBActivity activity = this.activity;
                // Only reports that got a URI are added. The list may therefore hold zero, one or
                // two entries, and onPostExecute shares whatever is there.
                ArrayList<Uri> reportList = new ArrayList<Uri>();
                StringBuilder builder = new StringBuilder();
                Profile calculator = profileArray[0];
                int i;


                // The same header writer is used for both files, with only the label text
                // changing.
                ReportHtmlWriter.writePmjjbHeader(builder, "YEARLY");


                builder.append("<table border=\"1\" align=\"center\">");


                builder.append("<tr>");


                // Exactly four header cells are written, matching the four data cells per row:
                // year, age, premium and running total. A pmjjbYearlyColumns array with fewer than
                // four entries would throw here.
                for (i = 0; i < 4; i++)
                {
                    builder.append("<th>"+ReportHtmlWriter.pmjjbYearlyColumns[i]+"</th>");
                }


                builder.append("</tr>");


                // One HTML row per yearly entry. An empty schedule leaves a table with only its
                // header row.
                for (PaymentRange calculatorData: calculator.yearlyRows)
                {
                    // The returned buffer is passed through the cell helpers below, each taking
                    // the previous buffer and returning the next one.
                    StringBuilder cell = TextJoiner.appendAndStartNew(builder, "<tr>", "<td align=\"right\">");


                    cell = TableViews.appendIntCell(calculatorData.year, cell, "</td>", builder, "<td align=\"right\">");


                    cell = TableViews.appendIntCell(calculatorData.age, cell, "</td>", builder, "<td align=\"right\">");


                    // The last buffer gets the running total, formatted as currency, and is
                    // appended to the row as one string.
                    builder.append(TableViews.appendAmountCell(calculatorData.premium, cell, "</td>", builder, "<td align=\"right\">")
                            .append(CurrencyFormatter.format(calculatorData.total)).append("</td>").toString());


                    builder.append("</tr>");
                }


                builder.append("</table>");


                ReportPages.appendFooter(builder);


                // The yearly and monthly reports are kept apart only by their fixed cache file
                // names.
                Uri reportUri = CompatUtils.writeCacheFileAndGetUri(activity, "pmjjb_yearly_report.html", builder.toString());


                // A null URI is skipped instead of failing the task, so sharing still goes ahead
                // with whatever was written.
                if (reportUri != null)
                {
                    reportList.add(reportUri);
                }


                // A fresh buffer keeps the yearly HTML out of the monthly file.
                builder = new StringBuilder();


                calculator = profileArray[0];


                // monthNumber indexes month names and runs 1 to 12 within each year. yearNumber
                // labels the end-of-year rows. montsCount counts months across the whole schedule,
                // starting at 1.
                int monthNumber, yearNumber, montsCount;


                monthNumber = 1;
                yearNumber = 1;
                montsCount = 1;


                ReportHtmlWriter.writePmjjbHeader(builder, "MONTHLY");


                builder.append("<table border=\"1\" align=\"center\">");


                builder.append("<tr>");


                for (i = 0; i < 4; i++)
                {
                    builder.append("<th>"+ReportHtmlWriter.pmjjbMonthlyColumns[i]+"</th>");
                }


                builder.append("</tr>");


                // The list size lets the last month close a year even when the final year has
                // fewer than 12 entries.
                int MonthslistSize = calculator.monthlyRows.size();


                for (Bracket monthsData: calculator.monthlyRows)
                {
                    // monthNames is indexed with monthNumber-1, so monthNumber must stay in 1 to
                    // 12. The reset at each year end keeps it there.
                    builder.append(TextJoiner.appendAndStartNew(builder, "<tr>", "<td align=\"right\">")+PmjjbConstants.monthNames[monthNumber-1]+"</td>");


                    builder.append("<td align=\"right\">"+monthsData.age+"</td>");


                    // Each row starts a new cell buffer, so no text from the previous row's last
                    // cell carries over.
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthsData.premium, cell, "</td>", builder, "<td align=\"right\">");


                    // Closes the month row and adds an end-of-year row after every 12 months or the last month
                    if (TableViews.appendAmountCellAndRemainder(monthsData.total, cell, "</td>", builder, "</tr>", montsCount, 12) == 0
                            || montsCount == MonthslistSize)
                    {
                        // The end-of-year row is one cell spanning all four columns, numbered by
                        // yearNumber.
                        TableViews.appendNumberedCell(builder, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
                        builder.append("</tr>");


                        // Set to 0 so the increment below makes the next row January again. For
                        // example, month 12 becomes 0 and then 1.
                        monthNumber=0;
                        yearNumber++;
                    }


                    monthNumber++;
                    montsCount++;
                }


                builder.append("</table>");


                ReportPages.appendFooter(builder);


                Uri reportUri1 = CompatUtils.writeCacheFileAndGetUri(activity, "pmjjb_monthly_report.html", builder.toString());


                if (reportUri1 != null)
                {
                    reportList.add(reportUri1);
                }


                // The URI list goes to the mode 0 branch of onPostExecute, which shares it.
                return reportList;
            }
            case 1:
            {
                Profile[] arg1Array = (Profile[])objects;
                ArrayList<Object> results = new ArrayList<Object>();
                Context context = this.activity;
                Profile calculator = arg1Array[0];
                // Colours and the label size come from resources through the activity, which is
                // why activity must be set for this mode.
                int backgroundColor = context.getResources().getColor(R.color.graph_background_color);
                int headerTextColor = context.getResources().getColor(R.color.graph_header_color);
                int labelTextColor = context.getResources().getColor(R.color.graph_label_color);
                float labelTextSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
                int gridLineColor = context.getResources().getColor(R.color.table_border);
                int depositColor = context.getResources().getColor(R.color.deposit_legend);
                context.getResources().getColor(R.color.interest_legend);
                context.getResources().getColor(R.color.maturity_legend);
                ArrayList<Object> contentList = new ArrayList<Object>();
                // One series holds the cumulative premium per year.
                ChartSeries series = new ChartSeries("Premiums");
                // The origin point makes the line start at zero before the first premium is paid.
                series.add(0.0d, 0.0d);
                int yearNumber = 1;
                // One unit past the last year leaves room after the final point. For example, 5
                // yearly rows plot points at x 0 to 5 and set the axis maximum to 6.
                int xAxisMax = calculator.yearlyRows.size()+1;
                for (PaymentRange calculatorData: calculator.yearlyRows)
                {
                    // yearNumber starts at 1, matching the year numbering of the yearly rows.
                    double year = yearNumber;
                    // total is the running sum of premiums, plotted in thousands as the title
                    // says: with a fixed premium P the points are (1, P/1000), (2, 2P/1000), ...
                    double value = DecimalParser.parseValue(calculatorData.total.divide(CommonValues.thousand, 8, CommonValues.roundingMode));


                    series.add(year, value);


                    yearNumber++;
                }


                LineChartData chartData = new LineChartData();


                chartData.addSeries(series);


                LineSeriesStyle chartStyle = new LineSeriesStyle();


                // The line uses the deposit legend colour.
                chartStyle.color = depositColor;
                chartStyle.lineWidth = 2.0f;


                LineChartConfig chartConfig = new LineChartConfig();


                chartConfig.applyBackgroundColor = true;
                chartConfig.backgroundColor = backgroundColor;
                chartConfig.marginsColor = backgroundColor;
                chartConfig.axesColor = labelTextColor;
                chartConfig.labelsColor = labelTextColor;
                chartConfig.chartTitleColor = labelTextColor;
                chartConfig.xLabelsColor =           labelTextColor;
                chartConfig.yLabelsColors[0] =        labelTextColor;


                chartConfig.setXAxisMax(xAxisMax, 0);


                chartConfig.showGridX = true;
                chartConfig.showGridY = true;


                chartConfig.setGridColor(gridLineColor);


                // Pan and zoom are both off, so the chart stays fixed at the axis range set above.
                chartConfig.panXEnabled = false;
                chartConfig.panYEnabled = false;
                chartConfig.zoomXEnabled = false;
                chartConfig.zoomYEnabled = false;


                chartConfig.chartTitle = "Years (X)"+"  vs  "+"Amount in Thousands (Y)";
                chartConfig.chartTitleTextSize = labelTextSize;
                chartConfig.labelsTextSize = labelTextSize;
                chartConfig.axisTitleTextSize = labelTextSize;
                chartConfig.legendTextSize = labelTextSize;
                chartConfig.yLabelsAlign = Paint.Align.LEFT;
                chartConfig.yLabelsVerticalPadding = -5.0f;


                chartConfig.updateLabels();


                chartConfig.labelsOffsetStart = -1.0f;
                chartConfig.labelsOffsetEnd = 1.0f;


                chartConfig.fitLegend = true;


                chartConfig.addSeriesRenderer(chartStyle);


                // The title view is only built here; onPostExecute attaches it to the layout.
                TextView infoText = new TextView(context);


                infoText.setBackgroundColor(backgroundColor);
                infoText.setGravity(Gravity.CENTER);
                infoText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                infoText.setTextColor(headerTextColor);
                infoText.setPadding(16, 16, 16, 16);


                infoText.setText("Premiums");


                // The order title, chart data, config is what the mode 1 branch of onPostExecute
                // reads back at indices 0, 1 and 2.
                contentList.add(infoText);


                contentList.add(chartData);


                contentList.add(chartConfig);


                // The three items are wrapped in an outer list, and onPostExecute unwraps it with
                // get(0).
                results.add(contentList);


                return results;
            }
            case 2:
            {
                Profile[] oArray = (Profile[])objects;
                // Holds two row lists: the yearly table first, then the monthly one. onPostExecute
                // adds index 0 to reportTable and index 1 to graphTable.
                ArrayList<ArrayList<TableRow>> tableList = new ArrayList<ArrayList<TableRow>>();
                Context context = this.activity;
                Profile profile = oArray[0];
                int reportHeaderTextColor = context.getResources().getColor(R.color.report_header_text_color);
                int headerTextColor = context.getResources().getColor(R.color.table_header_text_color);
                int cellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
                int footerTextColor = context.getResources().getColor(R.color.table_footer_text_color);
                int noteTextColor = context.getResources().getColor(R.color.table_note_text_color);


                TableRow tableRow;
                TextView textView;
                TableRow.LayoutParams layoutParams;


                ArrayList<TableRow> arrayList = new ArrayList<TableRow>();
                // Row 0 of the header table supplies the title and row 1 the column names. The
                // column count is taken from row 1.
                String[][] yearlyHeaders = TableHeaders.ppfAgeYearlyPremiumHeaders;
                int rowNumber = 1;
                int columnsCount = yearlyHeaders[1].length;
                int i = 0;
                // Builds two header rows: i 0 is the title spanning all columns, and i 1 is one
                // header cell per column.
                while (i<2)
                {
                    tableRow = new TableRow(context);


                    if (i == 0)
                    {
                        layoutParams = new TableRow.LayoutParams();


                        // The span makes the single title cell stretch across every column of the
                        // table.
                        layoutParams.span = columnsCount;
                        textView = new TextView(context);
                        textView.setLayoutParams(layoutParams);


                        textView.setGravity(Gravity.CENTER);
                        textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                        textView.setTextColor(reportHeaderTextColor);
                        textView.setPadding(16, 0, 16, 32);


                        textView.setText(yearlyHeaders[i][0]);


                        tableRow.addView(textView);
                    }
                    else
                    {
                        for (int j = 0; j<columnsCount; j++)
                        {
                            textView = new TextView(context);
                            textView.setBackgroundResource(R.drawable.custom_table_header);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(headerTextColor);


                            textView.setText(yearlyHeaders[i][j]);


                            tableRow.addView(textView);
                        }
                    }


                    arrayList.add(tableRow);


                    i=i+1;
                }


                // Data rows alternate backgrounds by rowNumber, so the first row uses the odd-row
                // drawable.
                for(PaymentRange calculatorData: profile.yearlyRows)
                {
                    tableRow = new TableRow(context);


                    int backgroundResource;
                    if (rowNumber % 2 == 0)
                    {
                        backgroundResource = R.drawable.custom_table_even_row;
                    }
                    else
                    {
                        backgroundResource = R.drawable.custom_table_odd_row;
                    }


                    for (int j = 0; j<columnsCount; j++)
                    {
                        textView = new TextView(context);
                        textView.setBackgroundResource(backgroundResource);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(cellTextColor);


                        // Only columns 0 to 3 get text. If the header table had more columns, the
                        // extra cells would stay empty.
                        switch (j)
                        {
                            case 0:
                            {
                                textView.setText(String.valueOf(calculatorData.year));
                                break;
                            }
                            case 1:
                            {
                                textView.setText(String.valueOf(calculatorData.age));
                                break;
                            }
                            case 2:
                            {
                                textView.setText(CurrencyFormatter.format(calculatorData.premium));
                                break;
                            }
                            case 3:
                            {
                                textView.setText(CurrencyFormatter.format(calculatorData.total));
                                break;
                            }
                        }


                        tableRow.addView(textView);
                    }


                    arrayList.add(tableRow);


                    rowNumber++;
                }


                // Closing totals row under the yearly data.
                tableRow = new TableRow(context);


                for (int j = 0; j<columnsCount; j++)
                {
                    textView = new TextView(context);


                    textView.setBackgroundResource(R.drawable.custom_table_footer);
                    textView.setGravity(Gravity.RIGHT);
                    textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(footerTextColor);


                    switch (j)
                    {
                        case 0:
                        {
                            textView.setText("Total");
                            break;
                        }
                        case 1:
                        {
                            textView.setText("");
                            break;
                        }
                        case 2:
                        {
                            // The sum of the premium column and the last running total both equal
                            // totalPremiums here, so the same value fills both cells.
                            textView.setText(CurrencyFormatter.format(profile.totalPremiums));
                            break;
                        }
                        case 3:
                        {
                            textView.setText(CurrencyFormatter.format(profile.totalPremiums));
                            break;
                        }
                    }


                    tableRow.addView(textView);
                }


                arrayList.add(tableRow);


                // One span parameter object is shared by the spacer cell and the note cell below,
                // so both stretch across the full width.
                layoutParams = new TableRow.LayoutParams();
                layoutParams.span = columnsCount;


                // Empty spacer row between the totals and the note.
                tableRow = new TableRow(context);
                textView = new TextView(context);
                textView.setLayoutParams(layoutParams);


                tableRow.addView(textView);


                arrayList.add(tableRow);


                tableRow = new TableRow(context);


                textView = new TextView(context);


                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.custom_table_footer);
                textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(noteTextColor);


                // The note is stored as HTML in a string resource and rendered as styled text.
                textView.setText(Html.fromHtml(context.getString(R.string.text_pmjjb_yearly_report_note)));


                tableRow.addView(textView);


                arrayList.add(tableRow);
                // The yearly list goes in first, which fixes its index 0 for onPostExecute.
                tableList.add(arrayList);


                // Row 0, cell 0 of the monthly headers is a prefix that gets the year number
                // appended. Row 1 holds the column names.
                String[][] monthlyHeaders = TableHeaders.ppfAgeMonthlyPremiumHeaders;
                int monthlyColumnsCount = monthlyHeaders[1].length;
                // Sums the premiums of the current year only. It is reset after each year's total
                // row.
                BigDecimal yearTotal = BigDecimal.ZERO;


                ArrayList<TableRow> sTableList = new ArrayList<TableRow>();


                TableRow.LayoutParams tableRow1;


                tableRow = new TableRow(context);


                tableRow1 = new TableRow.LayoutParams();
                tableRow1.span = monthlyColumnsCount;


                textView = new TextView(context);


                textView.setLayoutParams(tableRow1);

                textView.setGravity(Gravity.CENTER);
                textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                TableViews.setColoredTextRow(textView, reportHeaderTextColor, "Monthly Report", tableRow, textView);


                sTableList.add(tableRow);


                // Blank spacer row under the "Monthly Report" title.
                tableRow = new TableRow(context);
                textView = new TextView(context);
                textView.setText("");
                tableRow.addView(textView);


                sTableList.add(tableRow);


                int monthsCount = profile.monthlyRows.size();
                int rowCount = 1;
                int yearNumber = 1;
                // Starting true makes year 1 open with its header block before its first month.
                boolean showHeader = true;
                int monthNumber = 1;
                for (Bracket monthsData: profile.monthlyRows)
                {
                    // Each year gets its own two header rows: a title with the year number, then
                    // the column names.
                    if (showHeader)
                    {
                        for (int j = 0; j<2; j++)
                        {
                            tableRow = new TableRow(context);


                            if (j == 0)
                            {
                                tableRow1 = new TableRow.LayoutParams();
                                tableRow1.span = monthlyColumnsCount;
                                textView = new TextView(context);
                                textView.setLayoutParams(tableRow1);


                                textView.setBackgroundResource(R.drawable.custom_table_header);
                                textView.setGravity(Gravity.CENTER);
                                textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView.setTextColor(headerTextColor);


                                // For example, the second year's title is the prefix followed by
                                // 2.
                                textView.setText(monthlyHeaders[j][0]+yearNumber);


                                tableRow.addView(textView);
                            }
                            else
                            {
                                for (int k = 0; k<monthlyColumnsCount; k++)
                                {
                                    textView = new TextView(context);


                                    textView.setBackgroundResource(R.drawable.custom_table_header);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView.setTextColor(headerTextColor);


                                    textView.setText(monthlyHeaders[j][k]);


                                    tableRow.addView(textView);
                                }
                            }


                            sTableList.add(tableRow);
                        }


                        showHeader = false;
                    }


                    tableRow = new TableRow(context);
                    // Striping follows monthNumber, so every year restarts with an odd-row
                    // January.
                    int backgroundResource = (monthNumber % 2 == 0)? R.drawable.custom_table_even_row: R.drawable.custom_table_odd_row;


                    for (int j = 0; j<monthlyColumnsCount; j++)
                    {
                        textView = new TextView(context);
                        textView.setBackgroundResource(backgroundResource);
                        textView.setGravity(Gravity.RIGHT);
                        textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(cellTextColor);


                        switch (j)
                        {
                            case 0:
                            {
                                textView.setText(PmjjbConstants.monthNames[monthNumber-1]);


                                break;
                            }
                            case 1:
                            {
                                textView.setText(String.valueOf(monthsData.age));


                                break;
                            }
                            case 2:
                            {
                                textView.setText(CurrencyFormatter.format(monthsData.premium));


                                // Only the premium column adds to yearTotal. With the default
                                // schedule, January holds the annual premium and the other months
                                // hold zero, so each year total is one annual premium.
                                yearTotal = yearTotal.add(monthsData.premium);


                                break;
                            }
                            case 3:
                            {
                                textView.setText(CurrencyFormatter.format(monthsData.total));


                                break;
                            }
                        }


                        tableRow.addView(textView);
                    }


                    sTableList.add(tableRow);


                    // Year summary after every 12 months or the last month
                    if(rowCount%12 == 0 || rowCount == monthsCount)
                    {
                        tableRow = new TableRow(context);


                        for (int j = 0; j<monthlyColumnsCount; j++)
                        {
                            textView = new TextView(context);
                            textView.setBackgroundResource(R.drawable.custom_table_footer);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(footerTextColor);


                            switch (j)
                            {
                                case 0:
                                {
                                    textView.setText("Total");
                                    break;
                                }
                                case 1:
                                {
                                    textView.setText("");
                                    break;
                                }
                                case 2:
                                {
                                    // The year's summed premiums go in the premium column.
                                    textView.setText(CurrencyFormatter.format(yearTotal));


                                    break;
                                }
                                case 3:
                                {
                                    // The total column shows the cumulative total of the month
                                    // that closed the year.
                                    textView.setText(CurrencyFormatter.format(monthsData.total));


                                    break;
                                }
                            }


                            tableRow.addView(textView);
                        }


                        sTableList.add(tableRow);


                        tableRow = new TableRow(context);


                        textView = new TextView(context);


                        textView.setText("");


                        tableRow.addView(textView);
                        sTableList.add(tableRow);


                        // Resetting the year sum, bumping the year, zeroing monthNumber and
                        // re-arming showHeader together start the next year's block cleanly.
                        yearTotal = BigDecimal.ZERO;


                        yearNumber++;


                        // The increment below turns this into 1, so the next row is named January.
                        monthNumber = 0;


                        showHeader = true;
                    }


                    monthNumber++;
                    rowCount++;
                }


                // Spacer and note rows close the monthly table the same way as the yearly one.
                tableRow1 = new TableRow.LayoutParams();
                tableRow1.span = monthlyColumnsCount;


                tableRow = new TableRow(context);


                textView = new TextView(context);
                textView.setLayoutParams(tableRow1);


                tableRow.addView(textView);


                sTableList.add(tableRow);


                tableRow = new TableRow(context);


                textView = new TextView(context);


                textView.setLayoutParams(tableRow1);
                textView.setBackgroundResource(R.drawable.custom_table_footer);
                textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(noteTextColor);


                String noteText =
                    context.getString(R.string.text_pmjjb_yearly_report_note);


                textView.setText(Html.fromHtml(noteText));
                tableRow.addView(textView);


                sTableList.add(tableRow);
                tableList.add(sTableList);


                // The two-element list goes to the mode 2 branch of onPostExecute.
                return tableList;
            }
            default:
            {
                Profile[] profileArray = (Profile[])objects;
                // Every year uses the same fixed annual premium.
                BigDecimal annualPremium = PmjjbConstants.annualPremium;
                BigDecimal totalPremiums = BigDecimal.ZERO;
                ArrayList<PaymentRange> yearlyRows = new ArrayList<PaymentRange>();
                ArrayList<Bracket> monthlyRows = new ArrayList<Bracket>();
                Profile calculator = profileArray[0];
                int age = calculator.age;
                // For example, age 30 gives 25 paying years. At age 55 or over, the loop below
                // does not run, both schedules stay empty and payingYears is zero or negative.
                int payingYears = 55 - age;
                int yearNumber = 1;


                // Premiums are paid every year until the age of 55
                for (int currentAge = age + 1; currentAge <= 55; currentAge++)
                {
                    // The total is increased before the rows are built, so each row's total
                    // already includes that year's premium.
                    totalPremiums = totalPremiums.add(annualPremium);


                    // Twelve monthly rows per paying year. For example, 25 years give 300 monthly
                    // rows.
                    for (int month = 1; month <= 12; month++)
                    {
                        Bracket monthsData = new Bracket();
                        monthsData.age = currentAge;


                        // The whole annual premium falls in month 1, and the other eleven months
                        // carry zero.
                        if (month == 1)
                        {
                            monthsData.premium = annualPremium;
                        }
                        else
                        {
                            monthsData.premium = BigDecimal.ZERO;
                        }


                        // All 12 months of a year share the cumulative total reached after that
                        // year's premium.
                        monthsData.total = totalPremiums;
                        monthlyRows.add(monthsData);
                    }


                    // One yearly row per paying year. year counts from 1, while age is the age
                    // reached that year.
                    PaymentRange calculatorData = new PaymentRange();
                    calculatorData.year = yearNumber;
                    calculatorData.age = currentAge;
                    calculatorData.premium = annualPremium;
                    calculatorData.total = totalPremiums;
                    yearlyRows.add(calculatorData);


                    yearNumber++;
                }


                // Builds the description from fixed text around the annual premium, the total
                // premiums and the paying years.
                StringBuilder builder = new StringBuilder("(1) You need to pay the premium amount ");
                TableViews.appendAmountText(annualPremium, builder,
                        " every year to get life insurance cover of Rs. 2 lakhs\n\n(2) You can renew the policy every year till you reach 55 years of age\n\n(3) So, you will be paying a total of ",
                        totalPremiums, " during your premium paying period of ");
                String description = TextAppender.appendIntAndText(builder, payingYears,
                        " years\n\n(4) The nominees will get Rs. 2 lakhs in case of unfortunate death of the Account holder during the premium paying period");


                // The results are written into the passed Profile itself, which is returned so
                // onPostExecute can store it on the activity.
                calculator.yearlyPremium = annualPremium;
                calculator.payingYears = payingYears;
                calculator.totalPremiums = totalPremiums;
                calculator.description = description;
                calculator.yearlyRows = yearlyRows;
                calculator.monthlyRows = monthlyRows;


                return profileArray[0];
            }
        }
    }


    /**
     * Runs on the main thread, so this is where views built or data prepared in doInBackground are
     * attached to the activity.
     */
    @Override
    public final void onPostExecute(Object object)
    {
        switch (this.mode)
        {
            case 0:
            {
                ArrayList uriList = (ArrayList)object;


                // Shares the collected report URIs under one title. The list may be empty if
                // neither file got a URI.
                c5_2.shareReports(this.activity, "PMJJB Calculator Reports", uriList);


                break;
            }
            case 1:
            {
                ArrayList<Object> chartDataList = (ArrayList<Object>)object;
                PMJJBActivity activity = this.activity;


                // Unwraps the outer list, then reads the title, chart data and config in the order
                // doInBackground stored them.
                ArrayList<Object> chartDetails = (ArrayList<Object>)chartDataList.get(0);
                TextView chartTitleText = (TextView)chartDetails.get(0);


                ChartView chartView = i4_2.lineChartView(activity, (LineChartData)chartDetails.get(1), (LineChartConfig)chartDetails.get(2));


                // The title goes above the chart inside infoLayout, and infoLayout is then placed
                // in graphLayout.
                activity.infoLayout.addView(chartTitleText);
                activity.infoLayout.addView(chartView);


                activity.graphLayout.addView(activity.infoLayout);


                break;
            }
            case 2:
            {
                ArrayList<Object> dataArrayList = (ArrayList<Object>)object;
                PMJJBActivity activity = this.activity;


                // Yearly rows fill reportTable in the order they were built.
                ArrayList<Object> reportData = (ArrayList<Object>)dataArrayList.get(0);
                int length = reportData.size();
                for (int i = 0; i<length; i++)
                {
                    activity.reportTable.addView((TableRow)reportData.get(i));
                }


                // Monthly rows fill graphTable, which is prepared here but not shown yet.
                ArrayList<Object> reportData1 = (ArrayList<Object>)dataArrayList.get(1);
                int length0 = reportData1.size();
                for (int i = 0; i<length0; i++)
                {
                    activity.graphTable.addView((TableRow)reportData1.get(i));
                }


                // Clears the report area first so only the yearly table is shown, and checks the
                // year radio button to match.
                activity.reportLayout.removeAllViews();


                activity.reportLayout.addView(activity.reportTable);


                activity.yearRadioButton.setChecked(true);


                // Turns the calculate, reset and view-selection controls on once the tables exist.
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearRadioButton.setEnabled(true);
                activity.monthRadioButton.setEnabled(true);


                break;
            }
            default:
            {
                Profile calculator = (Profile)object;
                PMJJBActivity activity = this.activity;


                // Stored on the activity so the follow-up tasks below and other handlers read the
                // same filled Profile.
                activity.calculator = calculator;


                LayoutInflater inflater = activity.getLayoutInflater();
                int layout = R.layout.layout_pmjjb_results;


                // Inflated without attaching so the layout parameters of resultsLayout apply. It
                // is then added explicitly on the next line.
                View resultsLayout =
                    inflater.inflate(layout, activity.resultsLayout, false);
                activity.resultsLayout.addView(resultsLayout);


                TextView amountText = (TextView)resultsLayout.findViewById(R.id.textYearlyPremium);
                TextView periodText = (TextView)resultsLayout.findViewById(R.id.textPremiumPayingPeriod);
                TextView totalPremiumsText = (TextView)resultsLayout.findViewById(R.id.textTotalPremiums);
                TextView descriptionText = (TextView)resultsLayout.findViewById(R.id.textResultsDescription);
                Button emailButton = (Button)resultsLayout.findViewById(R.id.buttonEmail);


                String formattedAmount =
                    CurrencyFormatter.formatValue(activity.calculator.yearlyPremium);


                amountText.setText(formattedAmount);


                // The paying period is shown as a plain count followed by " Years".
                periodText.setText(activity.calculator.payingYears+" Years");


                String totalPremiumsFormattedAmount =
                    CurrencyFormatter.formatValue(activity.calculator.totalPremiums);


                totalPremiumsText.setText(totalPremiumsFormattedAmount);


                descriptionText.setText(activity.calculator.description);


                emailButton.setOnClickListener(new PMJJBClickListener(activity, 2));


                AdView adView = (AdView)resultsLayout.findViewById(R.id.adViewMediumRect);


                // Loads the ad for the medium-rectangle view inside the results layout.
                i4_2.loadBanner(adView);


                // A new task instance is needed for each job because an AsyncTask can be executed
                // only once.
                PmjjbReportTask pmjjbReportTask = new PmjjbReportTask(2);


                // Each follow-up task needs the activity for its resources and views before
                // execute is called.
                pmjjbReportTask.activity = activity;
                // The follow-up tasks get the Profile just stored, so they work on the schedules
                // this task computed.
                Profile[] pmjjbCalculators = {activity.calculator};


                pmjjbReportTask.execute(pmjjbCalculators);


                // The chart task is a separate instance with mode 1, set up the same way as the
                // table task above it.
                PmjjbReportTask pmjjbReportTask1 = new PmjjbReportTask(1);


                pmjjbReportTask1.activity = activity;
                Profile[] pmjjbCalculators1 = {activity.calculator};


                pmjjbReportTask1.execute(pmjjbCalculators1);


                break;
            }
        }
    }
}
