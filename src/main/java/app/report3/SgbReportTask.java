/*
 * Computes an eight-year Sovereign Gold Bond schedule and turns it into on-screen results, a
 * yearly and monthly table, a growth chart and shareable HTML reports. A default-mode run fills
 * the AssetRecord with the deposit, interest figures and the monthly BudgetSet and yearly Ratios
 * lists. Its onPostExecute shows the results and then starts a mode 2 task and a mode 1 task on
 * the same record. Modes 0, 1 and 2 only read what the default mode stored, so they need it to
 * have run first. Each doInBackground builds plain data or detached views, and onPostExecute puts
 * them into the activity.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BondSGBActivity;

import base.BaseActivity;
import app.calc.EffectUtils;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.listeners.BondSgbClickListener;
import money.MoneyMath;
import app.model.AssetRecord;
import app.model.BudgetSet;
import app.model.Ratios;
import app.util.DecimalParser;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Background work for the Sovereign Gold Bond calculator. The mode selects the job:
 * 0 writes the HTML reports, 1 builds the growth chart, 2 builds the report tables,
 * anything else computes the results.
 */
public final class SgbReportTask extends AsyncTask {
   /**
    * Must be assigned before execute: onPostExecute reads it in every mode, and modes 0, 1 and 2
    * also use it as the Context for resources, views and cache files.
    */
   public BondSGBActivity activity;
   /**
    * Fixed at construction; doInBackground and onPostExecute both switch on it, so one instance
    * does one job only.
    */
   public final int mode;

   public SgbReportTask(int mode) {
      this.mode = mode;
   }

   /**
    * The params array is cast to AssetRecord[] in every mode and only element 0 is read; the
    * returned object's type depends on the mode and is cast back in onPostExecute.
    */
   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
      case 0: {
         // Builds two HTML pages from the lists the calculation stored and returns the URIs of
         // those that were written.
         AssetRecord[] records = (AssetRecord[])params;
         BondSGBActivity activity = this.activity;
         // A page whose cache write returns a null URI is left out, so the list can hold two, one
         // or no URIs.
         ArrayList uris = new ArrayList<>();
         StringBuilder yearlyHtml = new StringBuilder();
         AssetRecord record = records[0];
         ReportHtmlWriter.writeSovereignGoldBondHeader(yearlyHtml, "YEARLY");
         yearlyHtml.append("<table border=\"1\" align=\"center\">");
         yearlyHtml.append("<tr>");

         // the helper appends the header cell and returns the next column index
         for(int col = 0; col < 4; col = TableViews.appendAndSum(new StringBuilder("<th>"), ReportHtmlWriter.yearlyAmountInterestHeaders[col], "</th>", yearlyHtml, col, 1)) {
         }

         yearlyHtml.append("</tr>");
         // documents holds one Ratios per year, added in year order by the default mode.
         ArrayList yearly = record.documents;
         int yearCount = yearly.size();
         int year = 1;

         for(int index = 0; index < yearCount; index++) {
            Ratios yearEntry = (Ratios)yearly.get(index);
            // Each row holds the year number, then current (deposit paid that year), quick
            // (interest earned that year) and debt (interest earned so far).
            StringBuilder cell = TableViews.appendIntThenStart(year, EffectUtils.appendAndStartNew(yearlyHtml, "<tr>", "<td align=\"right\">"), "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(yearEntry.current, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(yearEntry.quick, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            // The returned value becomes the next year number, so rows are numbered 1, 2, 3 and so
            // on.
            year = TableViews.appendAmountAndSum(yearEntry.debt, cell, "</td>", yearlyHtml, "</tr>", year, 1);
         }

         yearlyHtml.append("</table>");
         ReportPages.appendFooter(yearlyHtml);
         // The page is written under a fixed name in the app cache; a null result drops it from
         // the share list below.
         Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "sgb_yearly_report.html", yearlyHtml.toString());
         if(yearlyUri != null) {
            uris.add(yearlyUri);
         }

         StringBuilder monthlyHtml = new StringBuilder();
         AssetRecord monthlyRecord = records[0];
         ReportHtmlWriter.writeSovereignGoldBondHeader(monthlyHtml, "MONTHLY");
         monthlyHtml.append("<table border=\"1\" align=\"center\">");
         monthlyHtml.append("<tr>");

         for(int col = 0; col < 4; col = TableViews.appendAndSum(new StringBuilder("<th>"), ReportHtmlWriter.monthlyAmountInterestHeaders[col], "</th>", monthlyHtml, col, 1)) {
         }

         monthlyHtml.append("</tr>");
         // components holds one BudgetSet per month, twelve per year, in order.
         ArrayList monthly = monthlyRecord.components;
         int monthCount = monthly.size();
         // monthInYear restarts at 1 for each year and fills the first column; month counts across
         // the whole list and drives the year breaks.
         int monthInYear = 1;
         int yearNumber = 1;
         int month = 1;

         for(int index = 0; index < monthCount; index++) {
            BudgetSet monthEntry = (BudgetSet)monthly.get(index);
            monthlyHtml.append("<tr>");
            monthlyHtml.append("<td align=\"right\">" + monthInYear + "</td>");
            StringBuilder cell = new StringBuilder("<td align=\"right\">");
            // Columns are the month's deposit (budgetOne), its interest (budgetTwo) and, in the
            // helper call below, the interest earned so far (budgetFive).
            cell = TableViews.appendAmountThenStart(monthEntry.budgetOne, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountThenStart(monthEntry.budgetTwo, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            // a year closes after every twelfth month and after the last month
            if(TableViews.appendAmountReturnRemainder(monthEntry.budgetFive, cell, "</td>", monthlyHtml, "</tr>", month, 12) == 0 || month == monthCount) {
               // With 96 entries, months 12, 24, ... 96 each add a full-width row reading End of
               // Year 1 to 8; a shorter last year would still get one through the month ==
               // monthCount test.
               TableViews.appendFormatted(monthlyHtml, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
               monthlyHtml.append("</tr>");
               ++yearNumber;
               // Set to 0 rather than 1 because the increment below runs for every row, making the
               // next month 1.
               monthInYear = 0;
            }

            ++monthInYear;
            ++month;
         }

         monthlyHtml.append("</table>");
         ReportPages.appendFooter(monthlyHtml);
         Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "sgb_monthly_report.html", monthlyHtml.toString());
         if(monthlyUri != null) {
            uris.add(monthlyUri);
         }

         return uris;
      }
      case 1: {
         // Builds the data and settings for a two-line growth chart and returns them inside a
         // list.
         AssetRecord[] records = (AssetRecord[])params;
         ArrayList result = new ArrayList<>();
         BaseActivity context = this.activity;
         AssetRecord record = records[0];
         int backgroundColor = context.getResources().getColor(R.color.graph_background_color);
         context.getResources().getColor(R.color.graph_header_color);
         int labelColor = context.getResources().getColor(R.color.graph_label_color);
         float labelTextSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
         int borderColor = context.getResources().getColor(R.color.table_border);
         int depositColor = context.getResources().getColor(R.color.deposit_legend);
         int interestColor = context.getResources().getColor(R.color.interest_legend);
         context.getResources().getColor(R.color.maturity_legend);
         ArrayList chartParts = new ArrayList<>();
         ChartSeries depositSeries = new ChartSeries("Deposit");
         ChartSeries interestSeries = new ChartSeries("Interest");
         // Both lines start at the origin so the chart begins at year 0 before any interest.
         depositSeries.addPoint(0.0D, 0.0D);
         interestSeries.addPoint(0.0D, 0.0D);
         ArrayList yearly = record.documents;
         // One more label than years so that x = 0 is labelled too; 8 years give 9 labels.
         int labelCount = yearly.size() + 1;
         int yearCount = yearly.size();
         int year = 1;

         for(int index = 0; index < yearCount; index++) {
            Ratios yearEntry = (Ratios)yearly.get(index);
            double x = (double)year;
            // The deposit line stays level at acquisitionCost, the full deposit, for every year.
            depositSeries.addPoint(x, DecimalParser.toDouble(record.acquisitionCost));
            // adds the interest point and returns the next year
            year = g1_2.addPoint(yearEntry.debt, interestSeries, x, year, 1);
         }

         // Series and styles are both added deposit first, then interest.
         LineChartData chartData = new LineChartData();
         chartData.addSeries(depositSeries);
         chartData.addSeries(interestSeries);
         LineSeriesStyle depositStyle = new LineSeriesStyle();
         depositStyle.color = depositColor;
         depositStyle.lineWidth = 2.0F;
         LineSeriesStyle interestStyle = new LineSeriesStyle();
         interestStyle.color = interestColor;
         interestStyle.lineWidth = 2.0F;
         LineChartConfig config = new LineChartConfig();
         config.showPoints = true;
         config.backgroundColor = backgroundColor;
         config.gridBackgroundColor = backgroundColor;
         config.xLabelColor = labelColor;
         config.labelColor = labelColor;
         config.yLabelColor = labelColor;
         config.legendTextColor = labelColor;
         config.valueTextColors[0] = labelColor;
         config.setLabelCount(labelCount, 0);
         config.showXLabels = true;
         config.showYLabels = true;
         config.setBorderColor(borderColor);
         config.drawTopBorder = false;
         config.drawBottomBorder = false;
         config.drawLeftBorder = false;
         config.drawRightBorder = false;
         config.titleTextSize = labelTextSize;
         config.xLabelTextSize = labelTextSize;
         config.yLabelTextSize = labelTextSize;
         config.legendAlign = Paint.Align.LEFT;
         config.legendOffset = -5.0F;
         config.prepare();
         config.axisMin = -1.0F;
         config.axisMax = 1.0F;
         config.animated = false;
         config.addSeriesStyle(depositStyle);
         config.addSeriesStyle(interestStyle);
         // onPostExecute reads index 0 as the LineChartData and index 1 as the LineChartConfig, so
         // this order must stay.
         chartParts.add(chartData);
         chartParts.add(config);
         result.add(chartParts);
         return result;
      }
      case 2: {
         // Builds TableRow lists for the yearly and monthly tables; the rows are detached and are
         // added to the screen in onPostExecute.
         AssetRecord[] records = (AssetRecord[])params;
         ArrayList result = new ArrayList<>();
         BaseActivity context = this.activity;
         AssetRecord record = records[0];
         int headerTextColor = context.getResources().getColor(R.color.report_header_text_color);
         int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
         int cellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
         int footerTextColor = context.getResources().getColor(R.color.table_footer_text_color);
         ArrayList yearlyRows = new ArrayList<>();
         String[][] yearlyHeaders = TableHeaders.nscYearlyHeaders;
         int year = 1;
         // The column count comes from the second header row; the title in the first row spans all
         // of it.
         int columnCount = yearlyHeaders[1].length;

         // Header row 0 is a single spanning title and header row 1 has one cell per column.
         for(int headerRow = 0; headerRow < 2; ++headerRow) {
            TableRow row = new TableRow(context);
            if(headerRow == 0) {
               TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
               titleParams.span = columnCount;
               TextView title = new TextView(context);
               title.setLayoutParams(titleParams);
               title.setGravity(17);
               title.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
               title.setTextColor(headerTextColor);
               title.setPadding(16, 0, 16, 32);
               title.setText(yearlyHeaders[headerRow][0]);
               row.addView(title);
            } else {
               TextView headerCell;
               // the helper sets the text, adds the cell and returns the next column index
               for(int col = 0; col < columnCount; col = g1_2.addCell(headerCell, yearlyHeaders[headerRow][col], row, headerCell, col, 1)) {
                  headerCell = new TextView(context);
                  headerCell.setBackgroundResource(R.drawable.custom_table_header);
                  headerCell.setGravity(17);
                  headerCell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                  headerCell.setTextColor(tableHeaderTextColor);
               }
            }

            yearlyRows.add(row);
         }

         ArrayList yearly = record.documents;
         int yearCount = yearly.size();

         for(int index = 0; index < yearCount; index++) {
            Ratios yearEntry = (Ratios)yearly.get(index);
            TableRow dataRow = new TableRow(context);
            int background;
            // Row shading alternates by year: year 1 uses the odd-row drawable, year 2 the even
            // one, and so on.
            if(year % 2 == 0) {
               background = R.drawable.custom_table_even_row;
            } else {
               background = R.drawable.custom_table_odd_row;
            }

            for(int col = 0; col < columnCount; ++col) {
               TextView cell = new TextView(context);
               cell.setBackgroundResource(background);
               cell.setGravity(5);
               cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
               cell.setTextColor(cellTextColor);
               // Column 0 shows the year, 1 the year's deposit, 2 the year's interest and 3 the
               // interest so far; any column past 3 stays blank.
               if(col != 0) {
                  if(col != 1) {
                     if(col != 2) {
                        if(col == 3) {
                           cell.setText(CurrencyFormatter.formatCurrency(yearEntry.debt));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.formatCurrency(yearEntry.quick));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.formatCurrency(yearEntry.current));
                  }
               } else {
                  cell.setText(String.valueOf(year));
               }

               dataRow.addView(cell);
            }

            yearlyRows.add(dataRow);
            ++year;
         }

         // The total row shows the deposit under column 1 and currentValue, the total interest,
         // under columns 2 and 3, since the yearly interest figures add up to that same total.
         TableRow totalRow = new TableRow(context);

         for(int col = 0; col < columnCount; ++col) {
            TextView cell = new TextView(context);
            cell.setBackgroundResource(R.drawable.custom_table_footer);
            cell.setGravity(5);
            cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
            cell.setTextColor(footerTextColor);
            if(col != 0) {
               if(col != 1) {
                  if(col != 2) {
                     if(col == 3) {
                        cell.setText(CurrencyFormatter.formatCurrency(record.currentValue));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.formatCurrency(record.currentValue));
                  }
               } else {
                  cell.setText(CurrencyFormatter.formatCurrency(record.acquisitionCost));
               }
            } else {
               cell.setText("Total");
            }

            totalRow.addView(cell);
         }

         yearlyRows.add(totalRow);
         // onPostExecute reads index 0 as the yearly rows and index 1 as the monthly rows.
         result.add(yearlyRows);
         String[][] monthlyHeaders = TableHeaders.nscMonthlyHeaders;
         int monthlyColumnCount = monthlyHeaders[1].length;
         ArrayList monthlyRows = new ArrayList<>();
         TableRow titleRow = new TableRow(context);
         TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
         titleParams.span = monthlyColumnCount;
         TextView monthlyTitle = new TextView(context);
         monthlyTitle.setLayoutParams(titleParams);
         monthlyTitle.setGravity(17);
         monthlyTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
         TableViews.setColoredTextRow(monthlyTitle, headerTextColor, "Monthly Report", titleRow, monthlyTitle);
         monthlyRows.add(titleRow);
         // An empty single-cell row that only adds space under the title.
         TableRow spacerRow = new TableRow(context);
         TextView spacer = new TextView(context);
         spacer.setText("");
         spacerRow.addView(spacer);
         monthlyRows.add(spacerRow);
         ArrayList monthly = record.components;
         int monthCount = monthly.size();
         // Starts true so the first month gets header rows, and is set true again after each
         // year's total row.
         boolean showHeader = true;
         int monthInYear = 1;
         int yearNumber = 1;
         int month = 1;

         for(int index = 0; index < monthCount; index++) {
            BudgetSet monthEntry = (BudgetSet)monthly.get(index);
            // each year starts with its own header rows
            if(showHeader) {
               for(int headerRow = 0; headerRow < 2; ++headerRow) {
                  TableRow row = new TableRow(context);
                  if(headerRow == 0) {
                     TableRow.LayoutParams yearParams = new TableRow.LayoutParams();
                     yearParams.span = monthlyColumnCount;
                     TextView yearTitle = new TextView(context);
                     yearTitle.setLayoutParams(yearParams);
                     yearTitle.setBackgroundResource(R.drawable.custom_table_header);
                     yearTitle.setGravity(17);
                     yearTitle.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                     yearTitle.setTextColor(tableHeaderTextColor);
                     // The year title joins the first monthly header text with the current year
                     // number.
                     TableViews.setTextWithValue(new StringBuilder(), monthlyHeaders[headerRow][0], yearNumber, yearTitle);
                     row.addView(yearTitle);
                  } else {
                     TextView headerCell;
                     for(int col = 0; col < monthlyColumnCount; col = g1_2.addCell(headerCell, monthlyHeaders[headerRow][col], row, headerCell, col, 1)) {
                        headerCell = new TextView(context);
                        headerCell.setBackgroundResource(R.drawable.custom_table_header);
                        headerCell.setGravity(17);
                        headerCell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        headerCell.setTextColor(tableHeaderTextColor);
                     }
                  }

                  monthlyRows.add(row);
               }

               showHeader = false;
            }

            TableRow dataRow = new TableRow(context);
            int background;
            // Shading follows the month within the year, so it restarts with the odd-row drawable
            // at each year.
            if(monthInYear % 2 == 0) {
               background = R.drawable.custom_table_even_row;
            } else {
               background = R.drawable.custom_table_odd_row;
            }

            for(int col = 0; col < monthlyColumnCount; ++col) {
               TextView cell = new TextView(context);
               cell.setBackgroundResource(background);
               cell.setGravity(5);
               cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
               cell.setTextColor(cellTextColor);
               if(col != 0) {
                  if(col != 1) {
                     if(col != 2) {
                        if(col == 3) {
                           // The last column shows budgetFive, the interest paid from the start of
                           // the bond up to this month.
                           cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetFive));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetTwo));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetOne));
                  }
               } else {
                  cell.setText(String.valueOf(monthInYear));
               }

               dataRow.addView(cell);
            }

            monthlyRows.add(dataRow);
            // A year ends on every twelfth month and on the last month, the same rule as the HTML
            // report.
            if(month % 12 == 0 || month == monthCount) {
               TableRow yearTotalRow = new TableRow(context);

               for(int col = 0; col < monthlyColumnCount; ++col) {
                  TextView cell = new TextView(context);
                  cell.setBackgroundResource(R.drawable.custom_table_footer);
                  cell.setGravity(5);
                  cell.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                  cell.setTextColor(footerTextColor);
                  if(col != 0) {
                     if(col != 1) {
                        if(col != 2) {
                           if(col == 3) {
                              // These are running values from the year's last month: budgetThree
                              // is the year's deposit, budgetFour the interest for the whole year
                              // and budgetFive the interest so far.
                              cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetFive));
                           }
                        } else {
                           cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetFour));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.formatCurrency(monthEntry.budgetThree));
                     }
                  } else {
                     cell.setText("Total");
                  }

                  yearTotalRow.addView(cell);
               }

               monthlyRows.add(yearTotalRow);
               TableRow yearSpacerRow = new TableRow(context);
               TextView yearSpacer = new TextView(context);
               yearSpacer.setText("");
               yearSpacerRow.addView(yearSpacer);
               monthlyRows.add(yearSpacerRow);
               ++yearNumber;
               // Reset to 0 so the increment below makes the next month 1; showHeader brings back
               // the header rows for the next year.
               monthInYear = 0;
               showHeader = true;
            }

            ++monthInYear;
            ++month;
         }

         result.add(monthlyRows);
         return result;
      }
      default: {
         // Computes the schedule from the record's inputs and stores both the results and the
         // per-month and per-year lists back into it.
         BigDecimal zero = BigDecimal.ZERO;
         AssetRecord[] records = (AssetRecord[])params;
         ArrayList monthly = new ArrayList<>();
         ArrayList yearly = new ArrayList<>();
         AssetRecord record = records[0];
         // Inputs are read as price per gram (assetValue), whole grams (assetType) and an interest
         // rate (depreciated).
         BigDecimal pricePerGram = record.assetValue;
         int grams = record.assetType;
         BigDecimal rate = record.depreciated;
         // For example, a price of 5000 and 10 grams give a deposit of 50000.
         BigDecimal deposit = pricePerGram.multiply(new BigDecimal(grams));
         // interest paid every six months
         BigDecimal halfYearlyInterest = deposit.multiply(rate).divide(CommonValues.twoHundred, 8, CommonValues.roundingMode);
         BigDecimal totalInterest = zero;
         // Only the first month holds the deposit (monthDeposit) and only the first year holds it
         // (yearDeposit); both become zero afterwards.
         BigDecimal monthDeposit = deposit;
         BigDecimal yearDeposit = monthDeposit;

         // eight years of twelve months, interest in months 6 and 12
         for(int year = 1; year <= 8; ++year) {
            BigDecimal yearInterest = zero;

            for(int month = 1; month <= 12; ++month) {
               BigDecimal monthInterest;
               if(month != 6 && month != 12) {
                  monthInterest = zero;
               } else {
                  // Interest is added only in months 6 and 12: yearInterest sums within the year
                  // and totalInterest across all years, so over eight years the total is 16 times
                  // halfYearlyInterest; 625 each half year gives 10000.
                  yearInterest = yearInterest.add(halfYearlyInterest);
                  totalInterest = totalInterest.add(halfYearlyInterest);
                  monthInterest = halfYearlyInterest;
               }

               // budgetOne holds the month's deposit, budgetTwo its interest, budgetThree the
               // year's deposit, budgetFour the year's interest so far and budgetFive the total
               // interest so far.
               BudgetSet monthEntry = new BudgetSet();
               BigDecimal nextMonthDeposit = BigDecimal.ZERO;
               monthEntry.budgetOne = monthDeposit;
               monthEntry.budgetTwo = monthInterest;
               monthEntry.budgetThree = yearDeposit;
               monthEntry.budgetFour = yearInterest;
               monthEntry.budgetFive = totalInterest;
               monthly.add(monthEntry);
               // From the second month on, the monthly deposit is zero, so the deposit appears
               // only in month 1 of year 1.
               monthDeposit = nextMonthDeposit;
            }

            // The yearly entry is written after month 12, so current holds the year's deposit,
            // quick its full interest and debt the total interest so far.
            Ratios yearEntry = new Ratios();
            BigDecimal nextYearDeposit = BigDecimal.ZERO;
            yearEntry.current = yearDeposit;
            yearEntry.quick = yearInterest;
            yearEntry.debt = totalInterest;
            yearly.add(yearEntry);
            // From year 2 on, the yearly deposit is zero, which also fills budgetThree with zero
            // in the later months.
            yearDeposit = nextYearDeposit;
         }

         // Short text naming the maturity value as the market price of the given grams after 8
         // years; it becomes assetName.
         String maturityText = MoneyMath.buildPriceMessage(grams, "Market price of ", " grams of gold at the end of 8 years");
         StringBuilder description = new StringBuilder("(1) You need to deposit ");
         description.append(CurrencyFormatter.formatAmount(deposit));
         description.append(" to buy ");
         description.append(grams);
         description.append(" grams of gold bond\n\n(2) You will receive interest amount ");
         // Joins the deposit, the half-yearly and total interest and the grams into one numbered
         // description that ends with notes on profit and loss; it becomes location.
         TableViews.appendAmountPair(halfYearlyInterest, description, " every 6 months\n\n(3) You will be receiving a total interest amount of ", totalInterest, " during the term of 8 years\n\n(4) At the end of 8 years, you will get the maturity amount. The maturity amount will be the market price of ");
         String descriptionText = MoneyMath.appendNumberAndText(description, grams, " grams of gold at the end of 8 years\n\nIf the gold price increases, the maturity amount will be more than your deposit amount. It\'ll be profit.\n\nIf the gold price goes down, the maturity amount will be less than your deposit amount. It\'ll be loss.");
         // These fields feed the other modes: acquisitionCost and currentValue fill the chart and
         // totals, components the monthly lists and documents the yearly ones.
         record.acquisitionCost = deposit;
         record.salvage = halfYearlyInterest;
         record.currentValue = totalInterest;
         record.assetName = maturityText;
         record.location = descriptionText;
         record.components = monthly;
         record.documents = yearly;
         // Returns the same record that was passed in, now filled with results, not a copy.
         return records[0];
      }
      }
   }

   /**
    * Runs the UI step for each mode with the object doInBackground returned.
    */
   @Override
   public final void onPostExecute(Object output) {
      switch(this.mode) {
      case 0: {
         ArrayList uris = (ArrayList)output;
         // Hands the URI list to the sharing helper under the report title.
         c5_2.shareReports(this.activity, "Sovereign Gold Bond Scheme Calculator Reports", uris);
         return;
      }
      case 1: {
         ArrayList result = (ArrayList)output;
         BondSGBActivity activity = this.activity;
         ArrayList chartParts = (ArrayList)result.get(0);
         // Builds the chart view from the data and config at positions 0 and 1.
         ChartView chartView = i4_2.lineChartView(activity, (LineChartData)chartParts.get(0), (LineChartConfig)chartParts.get(1));
         View view = activity.getLayoutInflater().inflate(R.layout.layout_bond_sgb_graph_growth, null);
         // The new growth layout goes into graphContainer, and layoutGraph is then cleared and
         // given graphContainer as its only child.
         activity.graphContainer.addView(view);
         ((LinearLayout)view.findViewById(R.id.layoutGrowthChart)).addView(chartView);
         activity.layoutGraph.removeAllViews();
         activity.layoutGraph.addView(activity.graphContainer);
         return;
      }
      case 2: {
         ArrayList result = (ArrayList)output;
         BondSGBActivity activity = this.activity;
         ArrayList yearlyRows = (ArrayList)result.get(0);
         int yearlyCount = yearlyRows.size();

         // Yearly rows go into reportTable and monthly rows into graphTable, each in list order.
         for(int index = 0; index < yearlyCount; index++) {
            TableRow row = (TableRow)yearlyRows.get(index);
            activity.reportTable.addView(row);
         }

         ArrayList monthlyRows = (ArrayList)result.get(1);
         int monthlyCount = monthlyRows.size();

         for(int index = 0; index < monthlyCount; index++) {
            TableRow row = (TableRow)monthlyRows.get(index);
            activity.graphTable.addView(row);
         }

         // The report area starts on the yearly table with the year chip checked to match; the
         // buttons and chips are then enabled.
         activity.layoutReport.removeAllViews();
         activity.layoutReport.addView(activity.reportTable);
         activity.chipReportYear.setChecked(true);
         activity.buttonCalculate.setEnabled(true);
         activity.buttonReset.setEnabled(true);
         activity.chipReportYear.setEnabled(true);
         activity.chipReportMonth.setEnabled(true);
         return;
      }
      default: {
         AssetRecord record = (AssetRecord)output;
         BondSGBActivity activity = this.activity;
         // This must be stored before the chained tasks below start, because they are handed
         // activity.assetRecord.
         activity.assetRecord = record;
         // Inflated with attachToRoot false and then added explicitly, so the returned view is the
         // results layout itself and its fields can be looked up.
         View view = activity.getLayoutInflater().inflate(R.layout.layout_bond_sgb_results, activity.layoutResults, false);
         activity.layoutResults.addView(view);
         TextView depositText = (TextView)view.findViewById(R.id.textDepositAmount);
         TextView halfYearlyInterestText = (TextView)view.findViewById(R.id.textHalfYearlyInterest);
         TextView totalInterestText = (TextView)view.findViewById(R.id.textTotalInterest);
         TextView maturityText = (TextView)view.findViewById(R.id.textMaturityAmount);
         TextView descriptionText = (TextView)view.findViewById(R.id.textResultsDescription);
         Button emailButton = (Button)view.findViewById(R.id.buttonEmail);
         // The four values and the description come from the record stored just above.
         depositText.setText(CurrencyFormatter.formatAmount(activity.assetRecord.acquisitionCost));
         halfYearlyInterestText.setText(CurrencyFormatter.formatAmount(activity.assetRecord.salvage));
         totalInterestText.setText(CurrencyFormatter.formatAmount(activity.assetRecord.currentValue));
         maturityText.setText(activity.assetRecord.assetName);
         descriptionText.setText(activity.assetRecord.location);
         // The email button's listener gets the activity and the code 2.
         emailButton.setOnClickListener(new BondSgbClickListener(activity, 2));
         i4_2.loadBanner(view.findViewById(R.id.adViewMediumRect));
         // The table task starts first, then the graph task; both are given the stored record,
         // whose lists the default mode has just filled.
         SgbReportTask tableTask = new SgbReportTask(2);
         tableTask.activity = activity;
         tableTask.execute(new AssetRecord[]{activity.assetRecord});
         SgbReportTask graphTask = new SgbReportTask(1);
         graphTask.activity = activity;
         graphTask.execute(new AssetRecord[]{activity.assetRecord});
         return;
      }
      }
   }
}
