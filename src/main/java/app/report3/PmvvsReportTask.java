/*
 * Works out a fixed-term pension schedule in the background and turns it into on-screen results,
 * tables, charts or HTML report files, depending on the mode it was built with. The default mode
 * fills a Profile2 with the pension per payout, the running totals, the yearly and monthly
 * schedules and the deposit and pension percentages. Its onPostExecute shows those results and
 * then starts a mode 2 task for the tables and a mode 1 task for the charts, both reading that
 * same filled profile. Mode 0 reads the same schedules and writes them as yearly and monthly HTML
 * files. The activity field must be set before execute, because both phases read it.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMVVSActivity;

import app.model.LineSummary;
import app.model.Profile2;
import app.model.Rate2;

import app.listeners.PmvvsClickListener;

import app.finance.CommonValues;
import app.finance.FrequencyRateConstants;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.calc.EffectUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;

import app.format.CurrencyFormatter;
import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * AsyncTask is used as a raw type, so doInBackground returns a plain Object and onPostExecute
 * casts it by mode. A task therefore has to keep the same mode from construction to completion,
 * which the final field ensures.
 */
public final class PmvvsReportTask extends AsyncTask {
   /**
    * Must be assigned before execute is called. doInBackground uses it as the Context for
    * resources, views and cache files, and onPostExecute writes into its layouts, tables and
    * buttons.
    */
   public PMVVSActivity activity;
   // 0: HTML report files, 1: chart data, 2: table rows, otherwise: pension calculation
   public final int mode;

   public PmvvsReportTask(int mode) {
      super();
      this.mode = mode;
   }

   /**
    * objects must really be a Profile2[] array, and only index 0 is read. Modes 0, 1 and 2 expect
    * a profile already filled by the default mode, since they read history, items, fee, tax,
    * balance and limit, which only that mode sets.
    */
   @Override
   public final Object doInBackground(Object[] objects) {
      switch(this.mode) {
         // Builds two HTML pages from the yearly and monthly schedules and writes each one to a
         // cache file. It returns the list of URIs that were written.
         case 0: {
            Profile2[] profiles = (Profile2[])objects;
            PMVVSActivity activity = this.activity;
            ArrayList uris = new ArrayList<>();
            StringBuilder yearly = new StringBuilder();
            Profile2 yearlyProfile = profiles[0];
            ReportHtmlWriter.appendPeriodHeader(yearly, "YEARLY");
            yearly.append("<table border=\"1\" align=\"center\">");
            yearly.append("<tr>");
            // The loop body is empty. The update clause passes the header text for index i to
            // ReportBuilder.appendHeaderCell and takes the next index from its result, for the
            // four header columns.
            for(int i = 0; i < 4; i = ReportBuilder.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.yearlyPensionHeaders[i], "</th>", yearly, i, 1)) {
            }
            yearly.append("</tr>");
            // Each yearly row holds a running row number, the summary's lineCount (the calendar
            // year), lineAmountB (that year's pension) and lineAmountC (the pension total so far).
            ArrayList history = yearlyProfile.history;
            int size = history.size();
            int rowNumber = 1;
            for(int i = 0; i < size; ++i) {
               LineSummary summary = (LineSummary)history.get(i);
               StringBuilder yearCell = ReportBuilder.appendIntCell(rowNumber, EffectUtils.startRow(yearly, "<tr>", "<td align=\"right\">"), "</td>", yearly, "<td align=\"right\">");
               StringBuilder pensionCell = ReportBuilder.appendIntCell(summary.lineCount, yearCell, "</td>", yearly, "<td align=\"right\">");
               StringBuilder totalCell = ReportBuilder.appendAmountCell(summary.lineAmountB, pensionCell, "</td>", yearly, "<td align=\"right\">");
               // The row counter for the next pass comes from the return value of this call, which
               // is handed the current counter and a step of 1.
               rowNumber = ReportBuilder.appendLastAmountCell(summary.lineAmountC, totalCell, "</td>", yearly, "</tr>", rowNumber, 1);
            }
            yearly.append("</table>");
            ReportPages.appendFooter(yearly);
            // A null URI means the file could not be written or exposed. It is left out, so the
            // returned list can hold zero, one or two entries.
            Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "pm_vvs_yearly_report.html", yearly.toString());
            if (yearlyUri != null) {
               uris.add(yearlyUri);
            }

            StringBuilder monthly = new StringBuilder();
            // The monthly page reads the same profile as the yearly page, but from its items list
            // of Rate2 entries instead of its history.
            Profile2 monthlyProfile = profiles[0];
            ReportHtmlWriter.appendPeriodHeader(monthly, "MONTHLY");
            monthly.append("<table border=\"1\" align=\"center\">");
            monthly.append("<tr>");
            for(int i = 0; i < 4; i = ReportBuilder.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.monthlyPensionHeaders[i], "</th>", monthly, i, 1)) {
            }
            monthly.append("</tr>");
            ArrayList items = monthlyProfile.items;
            int itemCount = items.size();
            // itemCount and loopSize are both the list size. itemCount is also used to close the
            // final year block when the list does not end on a multiple of twelve.
            int loopSize = items.size();
            int index = 0;
            int monthNumber = 1;
            int yearNumber = 1;
            int counter = 1;
            while(index < loopSize) {
               Rate2 rate = (Rate2)items.get(index);
               ++index;
               // The first two cells are the month number within the year and rate.period, which
               // the default mode sets to the calendar year.
               monthly.append(ReportBuilder.appendIntCell(monthNumber, EffectUtils.startRow(monthly, "<tr>", "<td align=\"right\">"), "</td>", monthly, "<td align=\"right\">").append(rate.period).append("</td>").toString());
               StringBuilder amountCell = new StringBuilder("<td align=\"right\">");
               StringBuilder lastCell = ReportBuilder.appendAmountCell(rate.nominalRate, amountCell, "</td>", monthly, "<td align=\"right\">");
               // An "End of Year" row is added when this call returns zero for the running counter
               // against 12, or on the last item. With 120 months, that happens after items 12, 24
               // and so on up to 120.
               if (ReportBuilder.appendLastAmountCellRemainder(rate.effectiveRate, lastCell, "</td>", monthly, "</tr>", counter, 12) == 0 || counter == itemCount) {
                  ReportBuilder.appendCenteredRow(monthly, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
                  monthly.append("</tr>");
                  ++yearNumber;
                  // The month number is set to zero here so that the increment just below makes
                  // the next row start again at month 1.
                  monthNumber = 0;
               }
               ++monthNumber;
               ++counter;
            }
            monthly.append("</table>");
            ReportPages.appendFooter(monthly);
            Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "pm_vvs_monthly_report.html", monthly.toString());
            if (monthlyUri != null) {
               uris.add(monthlyUri);
            }
            return uris;
         }
         // Prepares the data and configuration objects for a pie chart of the deposit against
         // pension shares and a line chart of the yearly growth. It also builds a title view for
         // each, and onPostExecute turns these into chart views.
         case 1: {
            Profile2[] profiles = (Profile2[])objects;
            ArrayList result = new ArrayList<>();
            // The two slots are filled by the chained assignments below, so slice 0 gets the
            // deposit colour and slice 1 gets the interest colour.
            int[] legendColors = new int[2];
            Context context = this.activity;
            Profile2 profile = profiles[0];
            int backgroundColor = context.getResources().getColor(R.color.graph_background_color);
            int headerColor = context.getResources().getColor(R.color.graph_header_color);
            int labelColor = context.getResources().getColor(R.color.graph_label_color);
            float labelSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
            int borderColor = context.getResources().getColor(R.color.table_border);
            int depositColor = legendColors[0] = context.getResources().getColor(R.color.deposit_legend);
            int interestColor = legendColors[1] = context.getResources().getColor(R.color.interest_legend);
            int maturityColor = context.getResources().getColor(R.color.maturity_legend);
            ArrayList percentageViews = new ArrayList<>();
            String[] labels = {"Deposit", "Pension"};
            // fee and tax carry the deposit and pension shares as percentages of the maturity
            // value, rounded to two places by the default mode.
            double depositPercentage = profile.fee.doubleValue();
            double pensionPercentage = profile.tax.doubleValue();
            StringBuilder depositLabel = new StringBuilder();
            // Each label becomes the name, " - ", the percentage and a "%" sign. For example, a
            // deposit share of 66.67 gives a label like "Deposit - 66.67%".
            g1_2.appendLabel(depositLabel, labels[0], " - ", depositPercentage);
            labels[0] = depositLabel.append("%").toString();
            StringBuilder pensionLabel = new StringBuilder();
            g1_2.appendLabel(pensionLabel, labels[1], " - ", pensionPercentage);
            labels[1] = pensionLabel.append("%").toString();
            PieChartConfig pieConfig = new PieChartConfig();
            PieChartData pieData = new PieChartData();
            pieData.addEntry(labels[0], depositPercentage);
            pieData.addEntry(labels[1], pensionPercentage);

            // The slices are added in the same order as the pie entries, so slice i takes the
            // colour meant for entry i.
            for(int i = 0; i < 2; ++i) {
               PieSlice slice = new PieSlice();
               slice.color = legendColors[i];
               slice.selected = false;
               pieConfig.addSlice(slice);
            }

            pieConfig.showValues = true;
            pieConfig.backgroundColor = backgroundColor;
            pieConfig.hasBorder = false;
            pieConfig.showTitle = true;
            pieConfig.showLegend = true;
            pieConfig.labelColor = labelColor;
            pieConfig.titleSize = labelSize;
            pieConfig.labelSize = labelSize;
            pieConfig.startAngle = 180.0F;
            pieConfig.animated = true;
            TextView percentageTitle = new TextView(context);
            percentageTitle.setBackgroundColor(backgroundColor);
            percentageTitle.setGravity(Gravity.CENTER);
            percentageTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
            percentageTitle.setTextColor(headerColor);
            percentageTitle.setPadding(16, 16, 16, 16);
            percentageTitle.setText("Returns Percentage");
            percentageViews.add(percentageTitle);
            percentageViews.add(pieData);
            percentageViews.add(pieConfig);
            result.add(percentageViews);

            ArrayList growthViews = new ArrayList<>();
            ChartSeries depositSeries = new ChartSeries("Deposit");
            ChartSeries pensionSeries = new ChartSeries("Pension");
            ChartSeries totalSeries = new ChartSeries("Total");
            // Each series starts at the origin, so the lines rise from year 0 rather than starting
            // in the air at year 1.
            depositSeries.addPoint(0.0D, 0.0D);
            pensionSeries.addPoint(0.0D, 0.0D);
            totalSeries.addPoint(0.0D, 0.0D);
            ArrayList history = profile.history;
            // For a 10-year history, xRange is 11, which covers x values from 0 to 10.
            int xRange = history.size() + 1;
            int size = history.size();
            int year = 1;
            int index = 0;
            while(index < size) {
               LineSummary summary = (LineSummary)history.get(index);
               ++index;
               double x = (double)year;
               // The deposit line stays flat at profile.balance for every year. The pension line
               // follows the growing total in lineAmountC, and the total line follows lineAmountD
               // (deposit plus pension so far).
               depositSeries.addPoint(x, DecimalParser.toDouble(profile.balance));
               pensionSeries.addPoint(x, DecimalParser.toDouble(summary.lineAmountC));
               // The year counter for the next point comes from the return value of this call. The
               // current x and a step of 1 are passed in.
               year = g1_2.addPoint(summary.lineAmountD, totalSeries, x, year, 1);
            }

            LineChartData lineData = g1_2.lineChartData(depositSeries, pensionSeries, totalSeries);
            LineSeriesStyle depositStyle = new LineSeriesStyle();
            depositStyle.color = depositColor;
            depositStyle.strokeWidth = 2.0F;
            LineSeriesStyle pensionStyle = new LineSeriesStyle();
            pensionStyle.color = interestColor;
            pensionStyle.strokeWidth = 2.0F;
            LineSeriesStyle totalStyle = new LineSeriesStyle();
            totalStyle.color = maturityColor;
            totalStyle.strokeWidth = 2.0F;
            LineChartConfig lineConfig = new LineChartConfig();
            lineConfig.showLegend = true;
            lineConfig.backgroundColor = backgroundColor;
            lineConfig.gridColor = backgroundColor;
            lineConfig.axisColor = labelColor;
            lineConfig.titleColor = labelColor;
            lineConfig.labelColor = labelColor;
            lineConfig.legendTextColor = labelColor;
            lineConfig.seriesColors[0] = labelColor;
            // The x range runs from the number of yearly points plus the origin, so every plotted
            // year fits on the axis.
            lineConfig.setRange(xRange, 0);
            lineConfig.showXAxisLabels = true;
            lineConfig.showYAxisLabels = true;
            lineConfig.setBorderColor(borderColor);
            lineConfig.showGridX = false;
            lineConfig.showGridY = false;
            lineConfig.showAxisX = false;
            lineConfig.showAxisY = false;
            lineConfig.title = "Years (X)  vs  Amount in Lakhs (Y)";
            lineConfig.titleSize = labelSize;
            lineConfig.xLabelSize = labelSize;
            lineConfig.axisTitleSize = labelSize;
            lineConfig.labelSize = labelSize;
            lineConfig.yLabelAlign = Paint.Align.LEFT;
            lineConfig.xLabelOffset = -5.0F;
            lineConfig.resetAxisBounds();
            lineConfig.minY = -1.0F;
            lineConfig.maxY = 1.0F;
            lineConfig.animated = true;
            lineConfig.addSeries(depositStyle);
            lineConfig.addSeries(pensionStyle);
            lineConfig.addSeries(totalStyle);
            TextView growthTitle = new TextView(context);
            growthTitle.setBackgroundColor(backgroundColor);
            growthTitle.setGravity(Gravity.CENTER);
            growthTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
            growthTitle.setTextColor(headerColor);
            growthTitle.setPadding(16, 16, 16, 16);
            growthTitle.setText("Growth Trend");
            growthViews.add(growthTitle);
            // The order is title, data, then config, and onPostExecute reads these back by index
            // 0, 1 and 2. Changing the order here breaks those casts.
            growthViews.add(lineData);
            growthViews.add(lineConfig);
            result.add(growthViews);
            return result;
         }
         // Builds TableRow lists for a yearly table and a monthly table, with title, header,
         // striped data and footer rows. onPostExecute then appends them to the activity's tables.
         case 2: {
            Profile2[] profiles = (Profile2[])objects;
            ArrayList result = new ArrayList<>();
            Context context = this.activity;
            Profile2 profile = profiles[0];
            int reportHeaderColor = context.getResources().getColor(R.color.report_header_text_color);
            int tableHeaderColor = context.getResources().getColor(R.color.table_header_text_color);
            int cellColor = context.getResources().getColor(R.color.table_cell_text_color);
            int footerColor = context.getResources().getColor(R.color.table_footer_text_color);
            ArrayList yearlyRows = new ArrayList<>();
            String[][] yearlyHeaders = TableViews.yearlyHeaders;
            int rowNumber = 1;
            // The column count comes from the second header row. Row 0 of yearlyHeaders only
            // supplies the title text in its first entry.
            String[] columnHeaders = yearlyHeaders[1];
            int columnCount = columnHeaders.length;
            int headerColumnCount = columnHeaders.length;
            int headerRow = 0;
            // Pass 0 adds a title that spans every column. Pass 1 adds one styled header cell per
            // column.
            while(headerRow < 2) {
               TableRow row = new TableRow(context);
               if (headerRow == 0) {
                  TableRow.LayoutParams params = new TableRow.LayoutParams();
                  params.span = headerColumnCount;
                  TextView title = new TextView(context);
                  title.setLayoutParams(params);
                  title.setGravity(Gravity.CENTER);
                  title.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                  title.setTextColor(reportHeaderColor);
                  title.setPadding(16, 0, 16, 32);
                  title.setText(yearlyHeaders[headerRow][0]);
                  row.addView(title);
               } else {
                  TextView header;
                  // The loop body only creates and styles a header view. The update clause passes
                  // it, its text and the row to g1_2.addCell and takes the next column index from
                  // the result.
                  for(int column = 0; column < headerColumnCount; column = g1_2.addCell(header, yearlyHeaders[headerRow][column], row, header, column, 1)) {
                     header = new TextView(context);
                     header.setBackgroundResource(R.drawable.custom_table_header);
                     header.setGravity(Gravity.CENTER);
                     header.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                     header.setTextColor(tableHeaderColor);
                  }
               }
               yearlyRows.add(row);
               ++headerRow;
            }

            ArrayList history = profile.history;
            int size = history.size();
            int index = 0;
            while(index < size) {
               LineSummary summary = (LineSummary)history.get(index);
               ++index;
               ViewGroup row = new TableRow(context);
               int background;
               // Rows alternate backgrounds by their running number: row 1 uses the odd drawable,
               // row 2 the even one, and so on.
               if (rowNumber % 2 == 0) {
                  background = R.drawable.custom_table_even_row;
               } else {
                  background = R.drawable.custom_table_odd_row;
               }
               // Only columns 0 to 3 get text. If the header row defines more columns, the extra
               // cells are added empty but styled.
               for(int column = 0; column < columnCount; ++column) {
                  TextView cell = new TextView(context);
                  cell.setBackgroundResource(background);
                  cell.setGravity(Gravity.RIGHT);
                  cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                  cell.setTextColor(cellColor);
                  if (column == 0) {
                     cell.setText(String.valueOf(rowNumber));
                  } else if (column == 1) {
                     cell.setText(String.valueOf(summary.lineCount));
                  } else if (column == 2) {
                     cell.setText(CurrencyFormatter.formatAmount(summary.lineAmountB));
                  } else if (column == 3) {
                     cell.setText(CurrencyFormatter.formatAmount(summary.lineAmountC));
                  }
                  row.addView(cell);
               }
               yearlyRows.add(row);
               ++rowNumber;
            }

            // The footer row labels the first cell "Total" and leaves the second blank.
            ViewGroup footer = new TableRow(context);
            for(int column = 0; column < columnCount; ++column) {
               TextView cell = new TextView(context);
               cell.setBackgroundResource(R.drawable.custom_table_footer);
               cell.setGravity(Gravity.RIGHT);
               cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
               cell.setTextColor(footerColor);
               if (column == 0) {
                  cell.setText("Total");
               } else if (column == 1) {
                  cell.setText("");
               } else if (column == 2) {
                  // profile.limit holds the total pension from the default mode. It fills both
                  // amount columns, because the last yearly total equals the sum of the yearly
                  // pensions.
                  cell.setText(CurrencyFormatter.formatAmount(profile.limit));
               } else if (column == 3) {
                  cell.setText(CurrencyFormatter.formatAmount(profile.limit));
               }
               footer.addView(cell);
            }
            yearlyRows.add(footer);
            result.add(yearlyRows);

            String[][] monthlyHeaders = TableViews.monthlyHeaders;
            int monthlyColumnCount = monthlyHeaders[1].length;
            // Sums the payouts shown in the current year block. It is reset after each year's
            // footer so that every footer shows only that year's payouts.
            BigDecimal yearlyPensionSum = BigDecimal.ZERO;
            ArrayList monthlyRows = new ArrayList<>();
            TableRow titleRow = new TableRow(context);
            TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
            titleParams.span = monthlyColumnCount;
            TextView monthlyTitle = new TextView(context);
            monthlyTitle.setLayoutParams(titleParams);
            monthlyTitle.setGravity(Gravity.CENTER);
            monthlyTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
            ReportBuilder.setTitleAndAdd(monthlyTitle, reportHeaderColor, "Monthly Report", titleRow, monthlyTitle);
            monthlyRows.add(titleRow);
            // A single empty cell forms a spacer row between the report title and the first year
            // block.
            ViewGroup spacerRow = new TableRow(context);
            TextView spacer = new TextView(context);
            spacer.setText("");
            spacerRow.addView(spacer);
            monthlyRows.add(spacerRow);
            ArrayList items = profile.items;
            int itemCount = items.size();
            int loopSize = items.size();
            int counter = 1;
            int yearNumber = 1;
            // This flag is set at the start and again after each year footer, so the header rows
            // are added just before the first month of every year.
            boolean needsHeader = true;
            int monthNumber = 1;
            int itemIndex = 0;
            while(itemIndex < loopSize) {
               Rate2 rate = (Rate2)items.get(itemIndex);
               ++itemIndex;
               // each year block starts with its own header rows
               if (needsHeader) {
                  for(int headerIndex = 0; headerIndex < 2; ++headerIndex) {
                     TableRow headerRowView = new TableRow(context);
                     if (headerIndex == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        params.span = monthlyColumnCount;
                        TextView yearTitle = new TextView(context);
                        yearTitle.setLayoutParams(params);
                        yearTitle.setBackgroundResource(R.drawable.custom_table_header);
                        yearTitle.setGravity(Gravity.CENTER);
                        yearTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        yearTitle.setTextColor(tableHeaderColor);
                        // The year title is built from the header text and the current year
                        // number, so the blocks read as year 1, year 2 and so on.
                        ReportBuilder.setNumberedText(new StringBuilder(), monthlyHeaders[headerIndex][0], yearNumber, yearTitle);
                        headerRowView.addView(yearTitle);
                     } else {
                        TextView header;
                        for(int column = 0; column < monthlyColumnCount; column = g1_2.addCell(header, monthlyHeaders[headerIndex][column], headerRowView, header, column, 1)) {
                           header = new TextView(context);
                           header.setBackgroundResource(R.drawable.custom_table_header);
                           header.setGravity(Gravity.CENTER);
                           header.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                           header.setTextColor(tableHeaderColor);
                        }
                     }
                     monthlyRows.add(headerRowView);
                  }
                  needsHeader = false;
               }

               ViewGroup row = new TableRow(context);
               // monthNumber restarts at 1 in every year, so the first month of each block always
               // gets the odd background.
               int background = monthNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
               for(int column = 0; column < monthlyColumnCount; ++column) {
                  TextView cell = new TextView(context);
                  cell.setBackgroundResource(background);
                  cell.setGravity(Gravity.RIGHT);
                  cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
                  cell.setTextColor(cellColor);
                  if (column == 0) {
                     cell.setText(String.valueOf(monthNumber));
                  } else if (column == 1) {
                     cell.setText(String.valueOf(rate.period));
                  } else if (column == 2) {
                     cell.setText(CurrencyFormatter.formatAmount(rate.nominalRate));
                     // The yearly sum is only updated when column 2 exists. A header with fewer
                     // than three columns would leave every footer total at zero.
                     yearlyPensionSum = yearlyPensionSum.add(rate.nominalRate);
                  } else if (column == 3) {
                     cell.setText(CurrencyFormatter.formatAmount(rate.effectiveRate));
                  }
                  row.addView(cell);
               }
               monthlyRows.add(row);

               // Closes a year after every twelfth month, or at the last item when the count is
               // not a multiple of twelve. For example, 30 items would give footers after items
               // 12, 24 and 30.
               if (counter % 12 == 0 || counter == itemCount) {
                  ViewGroup yearFooter = new TableRow(context);
                  for(int column = 0; column < monthlyColumnCount; ++column) {
                     TextView cell = new TextView(context);
                     cell.setBackgroundResource(R.drawable.custom_table_footer);
                     cell.setGravity(Gravity.RIGHT);
                     cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                     cell.setTextColor(footerColor);
                     if (column == 0) {
                        cell.setText("Total");
                     } else if (column == 1) {
                        cell.setText("");
                     } else if (column == 2) {
                        cell.setText(CurrencyFormatter.formatAmount(yearlyPensionSum));
                     } else if (column == 3) {
                        // effectiveRate is the running pension total at this month, so the footer
                        // shows the cumulative amount at year end rather than the year's own sum.
                        cell.setText(CurrencyFormatter.formatAmount(rate.effectiveRate));
                     }
                     yearFooter.addView(cell);
                  }
                  monthlyRows.add(yearFooter);
                  ViewGroup blankRow = new TableRow(context);
                  TextView blank = new TextView(context);
                  blank.setText("");
                  blankRow.addView(blank);
                  monthlyRows.add(blankRow);
                  // Resets the sum, moves to the next year number and sets monthNumber to zero,
                  // which the increment below turns into 1, then asks for fresh headers.
                  yearlyPensionSum = BigDecimal.ZERO;
                  ++yearNumber;
                  monthNumber = 0;
                  needsHeader = true;
               }
               ++monthNumber;
               ++counter;
            }
            result.add(monthlyRows);
            return result;
         }
         // Computes a 10-year pension schedule from the deposit and payout frequency and stores
         // every result back on the same profile.
         default: {
            BigDecimal zero = BigDecimal.ZERO;
            Profile2[] profiles = (Profile2[])objects;
            ArrayList months = new ArrayList<>();
            ArrayList years = new ArrayList<>();
            Profile2 profile = profiles[0];
            // profile.rank is used as the starting year, profile.balance as the deposit and
            // profile.count as the frequency code from 0 to 3.
            int startYear = profile.rank;
            BigDecimal deposit = profile.balance;
            int frequency = profile.count;
            BigDecimal pension;
            // The pension per payout is the deposit times a frequency-specific rate. Codes 0, 1
            // and 2 divide by the CommonValues constants shown, at eight decimal places, and code
            // 3 keeps the product whole.
            if (frequency == 0) {
               pension = deposit.multiply(FrequencyRateConstants.rate0740).divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);
            } else if (frequency == 1) {
               pension = deposit.multiply(FrequencyRateConstants.rate0745).divide(CommonValues.four, 8, CommonValues.roundingMode);
            } else if (frequency == 2) {
               pension = deposit.multiply(FrequencyRateConstants.rate0752).divide(CommonValues.two, 8, CommonValues.roundingMode);
            } else if (frequency == 3) {
               pension = deposit.multiply(FrequencyRateConstants.rate0766);
            } else {
               pension = zero;
            }

            // The frequency code also indexes the display names, so it must be a valid index into
            // both arrays.
            String frequencyName = FrequencyRateConstants.frequencyNames[frequency];
            String periodName = FrequencyRateConstants.periodNames[frequency];
            // Calendar years start one year after profile.rank. For a start year of 2020, the rows
            // are labelled 2021 to 2030.
            int year = startYear + 1;
            BigDecimal totalPension = zero;
            // maturityValue only changes in payout months. Every frequency from 0 to 3 pays out in
            // month 12, so each year's summary sees it already updated.
            BigDecimal maturityValue = totalPension;
            // ten year term, month by month
            for(int yearIndex = 1; yearIndex <= 10; ++yearIndex) {
               BigDecimal yearlyPension = zero;
               for(int month = 1; month <= 12; ++month) {
                  boolean isPayoutMonth;
                  // Code 0 pays out every month, code 1 in months 3, 6, 9 and 12, code 2 in months
                  // 6 and 12, and code 3 only in month 12.
                  if (frequency == 0) {
                     isPayoutMonth = true;
                  } else if (frequency == 1) {
                     isPayoutMonth = month == 3 || month == 6 || month == 9 || month == 12;
                  } else if (frequency == 2) {
                     isPayoutMonth = month == 6 || month == 12;
                  } else {
                     isPayoutMonth = frequency == 3 && month == 12;
                  }

                  BigDecimal monthlyPension;
                  if (isPayoutMonth) {
                     // A payout month records the pension amount and adds it to the year's total
                     // and the running total. Other months record zero but still produce a row, so
                     // every year has exactly 12 entries.
                     monthlyPension = zero.add(pension);
                     yearlyPension = yearlyPension.add(pension);
                     totalPension = totalPension.add(pension);
                     // The maturity value is the deposit plus all the pension paid so far.
                     maturityValue = deposit.add(totalPension);
                  } else {
                     monthlyPension = zero;
                  }

                  // Each month's Rate2 reuses its fields: period holds the calendar year,
                  // nominalRate the payout for that month and effectiveRate the running pension
                  // total.
                  Rate2 rate = new Rate2();
                  rate.period = year;
                  rate.nominalRate = monthlyPension;
                  rate.effectiveRate = totalPension;
                  months.add(rate);
               }

               // The yearly summary holds the calendar year, that year's pension, the running
               // total and the maturity value. The table and chart modes read these same fields.
               LineSummary summary = new LineSummary();
               summary.lineCount = year;
               summary.lineAmountB = yearlyPension;
               summary.lineAmountC = totalPension;
               summary.lineAmountD = maturityValue;
               years.add(summary);
               ++year;
            }

            RoundingMode divisionRounding = CommonValues.roundingMode;
            BigDecimal hundred = CommonValues.hundred;
            RoundingMode percentRounding = CommonValues.defaultRounding;
            // Each share is the amount divided by the maturity value at eight places, times 100,
            // then cut to two places. For example, a deposit of 100000 and total pension of 50000
            // give 0.66666667 × 100, so the deposit share is about 66.67 depending on
            // percentRounding.
            BigDecimal depositPercentage = deposit.divide(maturityValue, 8, divisionRounding).multiply(hundred).setScale(2, percentRounding);
            BigDecimal pensionPercentage = totalPension.divide(maturityValue, 8, divisionRounding).multiply(hundred).setScale(2, percentRounding);
            // Builds a four-point text summary. It covers the amount per payout and its period,
            // the total pension over the term, the deposit returned at the end of the term, and
            // the deposit paid to nominees on death.
            StringBuilder description = new StringBuilder("(1) You will receive pension ");
            description.append(CurrencyFormatter.formatCurrency(pension));
            description.append(" every ");
            description.append(periodName);
            description.append(" till the end of the term\n\n(2) You will be receiving a total pension of ");
            // The total pension and the deposit are formatted into the text by ReportBuilder,
            // between the fixed sentences passed alongside them.
            ReportBuilder.appendAmountsWithText(totalPension, description,
                  " during the term of 10 years\n\n(3) If you survive till the end of the term, then you will get your deposit amount ",
                  deposit,
                  " back\n\n(4) In case of your unfortunate death during the term of 10 years, then the pension will be stopped immediately and your nominees or legal heirs will receive the deposit amount ");
            String descriptionText = description.append(CurrencyFormatter.formatCurrency(deposit)).toString();
            // The results are stored back on the same profile under reused field names. rate is
            // the pension per payout, limit the total pension, minimum the deposit, code the
            // frequency name, category the description, and fee and tax the two percentages.
            profile.rate = pension;
            profile.limit = totalPension;
            profile.minimum = deposit;
            profile.code = frequencyName;
            profile.category = descriptionText;
            profile.fee = depositPercentage;
            profile.tax = pensionPercentage;
            profile.history = years;
            profile.items = months;
            // Returns the same profile object that was passed in, now filled. onPostExecute stores
            // it on the activity as the calculator.
            return profiles[0];
         }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch(this.mode) {
         case 0: {
            ArrayList uris = (ArrayList)result;
            // Hands the list of written report URIs to c5_2.shareReports, along with the title
            // text. The list may be empty if neither file could be written.
            c5_2.shareReports(this.activity, "PM VVS Calculator Reports", uris);
            return;
         }
         case 1: {
            ArrayList charts = (ArrayList)result;
            PMVVSActivity activity = this.activity;
            ArrayList percentageViews = (ArrayList)charts.get(0);
            TextView percentageTitle = (TextView)percentageViews.get(0);
            // The pie view is built from the data and config at indexes 1 and 2, in the order they
            // were stored in the background. It goes under the percentage title in
            // graphContentLayout.
            ChartView pieChart = i4_2.pieChartView(activity, (PieChartData)percentageViews.get(1), (PieChartConfig)percentageViews.get(2));
            activity.graphContentLayout.addView(percentageTitle);
            activity.graphContentLayout.addView(pieChart);
            ArrayList growthViews = (ArrayList)charts.get(1);
            TextView growthTitle = (TextView)growthViews.get(0);
            ChartView lineChart = i4_2.lineChartView(activity, (LineChartData)growthViews.get(1), (LineChartConfig)growthViews.get(2));
            activity.infoContentLayout.addView(growthTitle);
            activity.infoContentLayout.addView(lineChart);
            // Only graphContentLayout is attached to graphLayout here. The growth chart stays in
            // infoContentLayout, and the enabled radio buttons let the user switch between the two
            // views.
            activity.graphLayout.addView(activity.graphContentLayout);
            activity.percentageRadioButton.setEnabled(true);
            activity.growthRadioButton.setEnabled(true);
            return;
         }
         // Appends the prepared rows in order: list 0 to the yearly table and list 1 to the
         // monthly table. The yearly table is then shown first.
         case 2: {
            ArrayList tables = (ArrayList)result;
            PMVVSActivity activity = this.activity;
            ArrayList yearlyRows = (ArrayList)tables.get(0);
            int yearlySize = yearlyRows.size();
            int index = 0;
            while(index < yearlySize) {
               TableRow row = (TableRow)yearlyRows.get(index);
               ++index;
               activity.yearTable.addView(row);
            }

            ArrayList monthlyRows = (ArrayList)tables.get(1);
            int monthlySize = monthlyRows.size();
            index = 0;
            while(index < monthlySize) {
               TableRow row = (TableRow)monthlyRows.get(index);
               ++index;
               activity.monthTable.addView(row);
            }

            // The report area is cleared before the yearly table is added, so only one table is
            // shown. The year radio button is checked to match.
            activity.reportLayout.removeAllViews();
            activity.reportLayout.addView(activity.yearTable);
            activity.yearRadioButton.setChecked(true);
            activity.calculateButton.setEnabled(true);
            activity.resetButton.setEnabled(true);
            activity.yearRadioButton.setEnabled(true);
            activity.monthRadioButton.setEnabled(true);
            return;
         }
         // Stores the filled profile on the activity, inflates the results panel and fills it from
         // the profile's reused fields.
         default: {
            Profile2 profile = (Profile2)result;
            PMVVSActivity activity = this.activity;
            activity.calculator = profile;
            // The layout is inflated against resultsLayout for its layout parameters without being
            // attached, then added explicitly on the next line.
            View results = activity.getLayoutInflater().inflate(R.layout.layout_pmvvs_results, activity.resultsLayout, false);
            activity.resultsLayout.addView(results);
            TextView pensionAmount = (TextView)results.findViewById(R.id.textPensionAmount);
            TextView pensionFrequency = (TextView)results.findViewById(R.id.textPensionFrequency);
            TextView totalPensionReceived = (TextView)results.findViewById(R.id.textTotalPensionReceived);
            TextView maturityBenefit = (TextView)results.findViewById(R.id.textMaturityBenefit);
            TextView resultsDescription = (TextView)results.findViewById(R.id.textResultsDescription);
            Button emailButton = (Button)results.findViewById(R.id.buttonEmail);
            pensionAmount.setText(CurrencyFormatter.formatCurrency(activity.calculator.rate));
            pensionFrequency.setText(activity.calculator.code);
            totalPensionReceived.setText(CurrencyFormatter.formatCurrency(activity.calculator.limit));
            maturityBenefit.setText(CurrencyFormatter.formatCurrency(activity.calculator.minimum));
            resultsDescription.setText(activity.calculator.category);
            // The email button gets a click listener built with the activity and mode value 2.
            emailButton.setOnClickListener(new PmvvsClickListener(activity, 2));
            i4_2.loadBanner(results.findViewById(R.id.adViewMediumRect));
            // Starts the table task and then the chart task. Both receive activity.calculator, the
            // profile just computed, so they must not be started before it is assigned above.
            PmvvsReportTask tableTask = new PmvvsReportTask(2);
            tableTask.activity = activity;
            tableTask.execute(new Profile2[]{activity.calculator});
            PmvvsReportTask chartTask = new PmvvsReportTask(1);
            chartTask.activity = activity;
            chartTask.execute(new Profile2[]{activity.calculator});
            return;
         }
      }
   }
}
