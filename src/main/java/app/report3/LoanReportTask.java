/*
 * Runs one of four jobs on an AsyncTask, chosen by taskKind: 0 writes yearly and monthly HTML
 * reports and shares their URIs, 1 builds chart descriptions, 2 builds nine lists of table rows,
 * and any other value runs the repayment calculation. Each job reads element 0 of the AdvancedLoan
 * array passed to execute, and the activity field must be set before execute. After the
 * calculation, onPostExecute stores the loan on the activity and starts a kind 2 and a kind 1 task
 * on it. The lists built in the background are read back by index in onPostExecute, so both sides
 * must keep the same order.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import app.model.MoratoriumPeriod;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import errors.ErrorLog;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.html.HtmlText;
import app.listeners.LoanAdvancedClickListener;
import money.MoneyMath;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.CellStyle;
import app.report2.ReportTableBuilder;
import app.report2.TableViews;
import app.util.DecimalParser;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.ChartRenderer;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartView;

import app.model.BalanceStep;
import app.model.Budget;
import app.model.Metrics;
import app.model.MonthlyRow2;
import app.model.LoanSettings;
import app.model.AdvancedLoan;
import app.model.Quotes;

import tax.LoanSchedule3;
import tax.Schedule;
import view.behavior.OrderComparator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

/**
 * Uses the raw AsyncTask type, so params and result are plain Object: each job casts params to
 * AdvancedLoan[], and onPostExecute casts the result according to the same taskKind test that
 * doInBackground applied. A result of the wrong shape therefore fails with a ClassCastException on
 * the main thread rather than in the worker.
 */
public final class LoanReportTask extends AsyncTask {
   /**
    * Final, so one instance always runs the same job. doInBackground and onPostExecute branch on
    * it with the same chain of tests, so a new kind needs a matching branch in both methods or its
    * result would be cast as the calculated loan.
    */
   public final int taskKind;
   /**
    * Public and not set by the constructor: the caller assigns it before execute, as onPostExecute
    * does for the follow-up tasks. The worker uses it for resources, as the context for new views
    * and for saving files, and onPostExecute writes results into its fields and views.
    */
   public LoanAdvancedActivity activity;

   public LoanReportTask(final int taskKind) {
      super();
      this.taskKind = taskKind;
   }

   /**
    * Each chart is a three-element list of title view, data set and renderer config, added to the
    * result in the order pie, trend, yearly split, effect of extras, rate, EMI and saver balance.
    * All values come from fields the calculation wrote into the loan (the four percentages,
    * yearlyRows, balancesWithoutExtras, monthlyRows, termInMonths, monthsTaken), so this job only
    * gives meaningful charts after a calculation. Every line series gets a first point at x = 0,
    * so real data starts at x = 1 and each axis is sized one past the last expected index.
    */
   private final Object buildChartData(Object[] params) {
      // The cast requires the runtime array to be an AdvancedLoan[], which execute(new
      // AdvancedLoan[]{...}) supplies. Only element 0 is used.
      AdvancedLoan[] loans = (AdvancedLoan[]) params;
      ArrayList charts = new ArrayList();
      // Colours are picked by slice index, so slice 0 (Principal) takes interestColor and slice 1
      // (Interest) takes depositColor; the trend chart below uses the same pairing for its
      // principal and interest lines, which keeps the legend colours consistent between the two
      // charts.
      int[] sliceColors = new int[4];
      LoanAdvancedActivity activity = this.activity;
      AdvancedLoan loan = loans[0];
      // The style object carries the context, the colours, the label size and the loan. Each later
      // chart section reads the loan back through style.cellStyle, which is the same object as
      // loan, so changing one section's source means changing that read.
      CellStyle style = new CellStyle();
      style.context = activity;
      style.cellStyle = loan;
      style.backgroundColor = activity.getResources().getColor(R.color.graph_background_color);
      style.textColor = activity.getResources().getColor(R.color.graph_header_color);
      style.labelColor = activity.getResources().getColor(R.color.graph_label_color);
      style.labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
      style.borderColor = activity.getResources().getColor(R.color.table_border);
      style.depositColor = activity.getResources().getColor(R.color.deposit_legend);
      style.interestColor = activity.getResources().getColor(R.color.interest_legend);
      style.maturityColor = activity.getResources().getColor(R.color.maturity_legend);
      style.magentaColor = activity.getResources().getColor(R.color.magenta_legend);
      sliceColors[0] = style.interestColor;
      sliceColors[1] = style.depositColor;
      sliceColors[2] = style.maturityColor;
      sliceColors[3] = style.magentaColor;
      String[] names = new String[]{"Principal", "Interest", "Extra Repayments", "Expenses"};
      ArrayList pieChart = new ArrayList();
      String[] labels = new String[]{"", "", "", ""};
      double principalPercent = loan.principalPercent.doubleValue();
      double interestPercent = loan.interestPercent.doubleValue();
      double extraPercent = loan.extraRepaymentsPercent.doubleValue();
      double expensesPercent = loan.expensesPercent.doubleValue();
      // Each of the four labels is filled by g1_2.appendLabel from the slice name, the " - "
      // separator and its percent, after which "%" is appended here. A fresh StringBuilder is
      // created before each label so no label carries text from the previous one.
      StringBuilder label = new StringBuilder();
      g1_2.appendLabel(label, names[0], " - ", principalPercent);
      labels[0] = label.append("%").toString();
      label = new StringBuilder();
      g1_2.appendLabel(label, names[1], " - ", interestPercent);
      labels[1] = label.append("%").toString();
      label = new StringBuilder();
      g1_2.appendLabel(label, names[2], " - ", extraPercent);
      labels[2] = label.append("%").toString();
      label = new StringBuilder();
      g1_2.appendLabel(label, names[3], " - ", expensesPercent);
      labels[3] = label.append("%").toString();
      // The four data entries are added in the same order as names, labels and sliceColors, and
      // the loop below adds exactly four slice renderers, one per entry, so a fifth slice would
      // need an entry, a colour and a loop bound change together.
      PieChartConfig pieConfig = new PieChartConfig();
      PieChartData pieData = new PieChartData();
      pieData.add(labels[0], principalPercent);
      pieData.add(labels[1], interestPercent);
      pieData.add(labels[2], extraPercent);
      pieData.add(labels[3], expensesPercent);

      // displayValues is switched off on every slice; the percent is already part of each label
      // text built above.
      for (int slice = 0; slice < 4; ++slice) {
         PieSlice pieSlice = new PieSlice();
         pieSlice.color = sliceColors[slice];
         pieSlice.displayValues = false;
         pieConfig.addSeriesRenderer(pieSlice);
      }

      pieConfig.applyBackgroundColor = true;
      pieConfig.backgroundColor = style.backgroundColor;
      pieConfig.panEnabled = false;
      pieConfig.showLabels = true;
      pieConfig.showLegend = true;
      pieConfig.labelsColor = style.labelColor;
      pieConfig.labelsTextSize = style.labelTextSize;
      pieConfig.legendTextSize = style.labelTextSize;
      pieConfig.startAngle = 180.0F;
      pieConfig.fitLegend = true;
      // Order inside each chart list matters: onPostExecute casts get(0) to TextView, get(1) to
      // the data set and get(2) to the config, for every chart.
      pieChart.add(style.createLabel("Repayments Percentage"));
      pieChart.add(pieData);
      pieChart.add(pieConfig);
      charts.add(pieChart);

      ArrayList trendChart = new ArrayList();
      ChartSeries principalSeries = new ChartSeries("Principal");
      ChartSeries interestSeries = new ChartSeries("Interest");
      ChartSeries balanceSeries = new ChartSeries("Loan Balance");
      principalSeries.add(0.0D, 0.0D);
      interestSeries.add(0.0D, 0.0D);
      AdvancedLoan trendLoan = style.cellStyle;
      balanceSeries.add(0.0D, DecimalParser.toDouble(trendLoan.loanAmount));
      ArrayList trendRows = trendLoan.yearlyRows;
      // The x axis covers the larger of whole years in the term and the number of yearly rows.
      // Integer division drops a partial year, so termInMonths of 125 gives 10, and 11 yearly rows
      // would raise it to 11.
      int trendYears = trendLoan.termInMonths / 12;
      if (trendYears < trendRows.size()) {
         trendYears = trendRows.size();
      }

      // One more slot for the x = 0 point: with 11 years the maximum passed to setXAxisMax becomes
      // 12.
      ++trendYears;
      Iterator trendIterator = trendRows.iterator();
      // Principal and interest points use the counter directly as x, while the balance point goes
      // through g1_2.addPoint, whose return value becomes the counter for the next row; the loop
      // never increments trendYear itself, so that call is what moves x forward.
      int trendYear = 1;

      while (trendIterator.hasNext()) {
         Metrics row = (Metrics) trendIterator.next();
         double x = trendYear;
         principalSeries.add(x, DecimalParser.toDouble(row.periodS));
         interestSeries.add(x, DecimalParser.toDouble(row.periodT));
         trendYear = g1_2.addPoint(row.periodV, balanceSeries, x, trendYear, 1);
      }

      LineChartData trendData = g1_2.lineChartData(principalSeries, interestSeries, balanceSeries);
      LineSeriesStyle trendInterestStyle = new LineSeriesStyle();
      trendInterestStyle.color = style.interestColor;
      trendInterestStyle.lineWidth = 2.0F;
      LineSeriesStyle trendDepositStyle = new LineSeriesStyle();
      trendDepositStyle.color = style.depositColor;
      trendDepositStyle.lineWidth = 2.0F;
      LineSeriesStyle trendMaturityStyle = new LineSeriesStyle();
      trendMaturityStyle.color = style.maturityColor;
      trendMaturityStyle.lineWidth = 2.0F;
      // The trend, split, extras, rate, EMI and saver configs repeat this same block of colours,
      // grid, pan and zoom flags, text sizes, label alignment and paddings, so a styling change
      // has to be made in each of the six configs.
      LineChartConfig trendConfig = new LineChartConfig();
      trendConfig.applyBackgroundColor = true;
      trendConfig.backgroundColor = style.backgroundColor;
      trendConfig.marginsColor = style.backgroundColor;
      trendConfig.xLabelsColor = style.labelColor;
      trendConfig.axesColor = style.labelColor;
      trendConfig.labelsColor = style.labelColor;
      trendConfig.yLabelsColor = style.labelColor;
      trendConfig.yLabelsColors[0] = style.labelColor;
      trendConfig.setXAxisMax(trendYears, 0);
      trendConfig.showGridX = true;
      trendConfig.showGridY = true;
      trendConfig.setGridColor(style.borderColor);
      trendConfig.panXEnabled = false;
      trendConfig.panYEnabled = false;
      trendConfig.zoomXEnabled = false;
      trendConfig.zoomYEnabled = false;
      trendConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
      trendConfig.chartTitleTextSize = style.labelTextSize;
      trendConfig.axisTitleTextSize = style.labelTextSize;
      trendConfig.labelsTextSize = style.labelTextSize;
      trendConfig.legendTextSize = style.labelTextSize;
      trendConfig.yLabelsAlign = Paint.Align.LEFT;
      trendConfig.yLabelsPadding = -5.0F;
      trendConfig.refreshMargins();
      trendConfig.yAxisMinPadding = -1.0F;
      trendConfig.yAxisMaxPadding = 1.0F;
      trendConfig.fitLegend = true;
      // Three renderers for the three series passed to g1_2.lineChartData, added in the same
      // argument order: interestColor for principal, depositColor for interest and maturityColor
      // for the loan balance.
      trendConfig.addSeriesRenderer(trendInterestStyle);
      trendConfig.addSeriesRenderer(trendDepositStyle);
      trendConfig.addSeriesRenderer(trendMaturityStyle);
      trendChart.add(style.createLabel("Loan Trend"));
      trendChart.add(trendData);
      trendChart.add(trendConfig);
      charts.add(trendChart);

      ArrayList splitChart = new ArrayList();
      // Yearly split read from the same yearlyRows as the trend: paythru feeds Expenses, totalPaid
      // Extra Repayments, pendingC Principal, and pendingD Interest through g1_2.addPoint, which
      // also supplies the next splitYear. The yearly tables in buildTableData show these same
      // fields in their columns.
      ChartSeries expensesSeries = new ChartSeries("Expenses");
      ChartSeries extraSeries = new ChartSeries("Extra Repayments");
      ChartSeries splitPrincipalSeries = new ChartSeries("Principal");
      ChartSeries splitInterestSeries = new ChartSeries("Interest");
      expensesSeries.add(0.0D, 0.0D);
      extraSeries.add(0.0D, 0.0D);
      splitPrincipalSeries.add(0.0D, 0.0D);
      splitInterestSeries.add(0.0D, 0.0D);
      AdvancedLoan splitLoan = style.cellStyle;
      ArrayList splitRows = splitLoan.yearlyRows;
      int splitYears = splitLoan.termInMonths / 12;
      // Same axis rule as the trend chart, written as one expression: the larger of termInMonths /
      // 12 and the row count, plus one. Example: 240 months with 20 yearly rows gives 21.
      int splitMax = (splitYears < splitRows.size() ? splitRows.size() : splitYears) + 1;
      Iterator splitIterator = splitRows.iterator();
      int splitYear = 1;

      while (splitIterator.hasNext()) {
         Metrics row = (Metrics) splitIterator.next();
         double x = splitYear;
         expensesSeries.add(x, DecimalParser.toDouble(row.paythru));
         extraSeries.add(x, DecimalParser.toDouble(row.totalPaid));
         splitPrincipalSeries.add(x, DecimalParser.toDouble(row.pendingC));
         splitYear = g1_2.addPoint(row.pendingD, splitInterestSeries, x, splitYear, 1);
      }

      // Used only by the with-extras loop of the extras chart below. It holds 1 when that loop
      // starts, because the without-extras loop also sets it to 1 on every pass.
      int withExtrasYear = 1;
      LineChartData splitData = new LineChartData();
      splitData.addSeries(expensesSeries);
      splitData.addSeries(extraSeries);
      splitData.addSeries(splitPrincipalSeries);
      splitData.addSeries(splitInterestSeries);
      // The four split series use thicker lines with filled points. This data set is the one
      // onPostExecute draws through its own ChartRenderer with renderMode 3, after checking that
      // it has as many series as this config has renderers.
      LineSeriesStyle expensesStyle = new LineSeriesStyle();
      expensesStyle.color = style.magentaColor;
      expensesStyle.fillPoints = true;
      expensesStyle.lineWidth = 5.0F;
      LineSeriesStyle extraStyle = new LineSeriesStyle();
      extraStyle.color = style.maturityColor;
      extraStyle.fillPoints = true;
      extraStyle.lineWidth = 5.0F;
      LineSeriesStyle splitPrincipalStyle = new LineSeriesStyle();
      splitPrincipalStyle.color = style.interestColor;
      splitPrincipalStyle.fillPoints = true;
      splitPrincipalStyle.lineWidth = 5.0F;
      LineSeriesStyle splitInterestStyle = new LineSeriesStyle();
      splitInterestStyle.color = style.depositColor;
      splitInterestStyle.fillPoints = true;
      splitInterestStyle.lineWidth = 5.0F;
      LineChartConfig splitConfig = new LineChartConfig();
      splitConfig.applyBackgroundColor = true;
      splitConfig.backgroundColor = style.backgroundColor;
      splitConfig.marginsColor = style.backgroundColor;
      splitConfig.xLabelsColor = style.labelColor;
      splitConfig.axesColor = style.labelColor;
      splitConfig.labelsColor = style.labelColor;
      splitConfig.yLabelsColor = style.labelColor;
      splitConfig.yLabelsColors[0] = style.labelColor;
      splitConfig.setXAxisMax(splitMax, 0);
      // barSpacing is set only on the split config; the other line configs leave it unset.
      splitConfig.barSpacing = 2.0D;
      splitConfig.showGridX = true;
      splitConfig.showGridY = true;
      splitConfig.setGridColor(style.borderColor);
      splitConfig.panXEnabled = false;
      splitConfig.panYEnabled = false;
      splitConfig.zoomXEnabled = false;
      splitConfig.zoomYEnabled = false;
      splitConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
      splitConfig.chartTitleTextSize = style.labelTextSize;
      splitConfig.axisTitleTextSize = style.labelTextSize;
      splitConfig.labelsTextSize = style.labelTextSize;
      splitConfig.legendTextSize = style.labelTextSize;
      splitConfig.yLabelsAlign = Paint.Align.LEFT;
      splitConfig.yLabelsPadding = -5.0F;
      splitConfig.refreshMargins();
      splitConfig.yAxisMinPadding = -1.0F;
      splitConfig.yAxisMaxPadding = 1.0F;
      splitConfig.fitLegend = true;
      // Four renderers added in the same order as the four series in splitData. onPostExecute
      // compares getSeriesCount() with seriesRenderers.size(), so adding a series here without a
      // renderer would stop this chart and every chart after it from being shown.
      splitConfig.addSeriesRenderer(expensesStyle);
      splitConfig.addSeriesRenderer(extraStyle);
      splitConfig.addSeriesRenderer(splitPrincipalStyle);
      splitConfig.addSeriesRenderer(splitInterestStyle);
      splitChart.add(style.createLabel("Yearly Repayments Split"));
      splitChart.add(splitData);
      splitChart.add(splitConfig);
      charts.add(splitChart);

      ArrayList extrasChart = new ArrayList();
      // Compares two balance lines that both start at loanAmount at x = 0. The one without extras
      // comes from balancesWithoutExtras, the year-end list the calculation stored from its plain
      // moratorium pass or from LoanSchedule3's items; the one with extras comes from periodV of
      // the yearly rows.
      ChartSeries withExtrasSeries = new ChartSeries("Loan balance - with extras");
      ChartSeries withoutExtrasSeries = new ChartSeries("Loan balance - without extras");
      AdvancedLoan extrasLoan = style.cellStyle;
      withExtrasSeries.add(0.0D, DecimalParser.toDouble(extrasLoan.loanAmount));
      withoutExtrasSeries.add(0.0D, DecimalParser.toDouble(extrasLoan.loanAmount));
      ArrayList withoutExtrasRows = extrasLoan.balancesWithoutExtras;
      ArrayList withExtrasRows = extrasLoan.yearlyRows;
      int extrasYears = extrasLoan.termInMonths / 12;
      // Unlike the earlier charts, this axis is sized from balancesWithoutExtras rather than
      // yearlyRows: 240 months and 20 year-end entries give 21.
      int extrasMax = (extrasYears < withoutExtrasRows.size() ? withoutExtrasRows.size() : extrasYears) + 1;
      Iterator withoutExtrasIterator = withoutExtrasRows.iterator();
      int withoutExtrasYear = 1;

      // Each Quotes entry adds its quoteE through g1_2.addPoint, with the counter passed twice, as
      // x and as the counter argument; the returned value replaces the counter for the next entry.
      while (withoutExtrasIterator.hasNext()) {
         Quotes yearEnd = (Quotes) withoutExtrasIterator.next();
         withoutExtrasYear = g1_2.addPoint(yearEnd.quoteE, withoutExtrasSeries, withoutExtrasYear, withoutExtrasYear, 1);
         withExtrasYear = 1;
      }

      Iterator withExtrasIterator = withExtrasRows.iterator();

      while (withExtrasIterator.hasNext()) {
         Metrics row = (Metrics) withExtrasIterator.next();
         withExtrasYear = g1_2.addPoint(row.periodV, withExtrasSeries, withExtrasYear, withExtrasYear, 1);
      }

      LineChartData extrasData = new LineChartData();
      extrasData.addSeries(withExtrasSeries);
      extrasData.addSeries(withoutExtrasSeries);
      LineSeriesStyle withExtrasStyle = new LineSeriesStyle();
      withExtrasStyle.color = style.depositColor;
      withExtrasStyle.lineWidth = 2.0F;
      LineSeriesStyle withoutExtrasStyle = new LineSeriesStyle();
      withoutExtrasStyle.color = style.interestColor;
      withoutExtrasStyle.lineWidth = 2.0F;
      LineChartConfig extrasConfig = new LineChartConfig();
      extrasConfig.applyBackgroundColor = true;
      extrasConfig.backgroundColor = style.backgroundColor;
      extrasConfig.marginsColor = style.backgroundColor;
      extrasConfig.xLabelsColor = style.labelColor;
      extrasConfig.axesColor = style.labelColor;
      extrasConfig.labelsColor = style.labelColor;
      extrasConfig.yLabelsColor = style.labelColor;
      extrasConfig.yLabelsColors[0] = style.labelColor;
      extrasConfig.setXAxisMax(extrasMax, 0);
      extrasConfig.showGridX = true;
      extrasConfig.showGridY = true;
      extrasConfig.setGridColor(style.borderColor);
      extrasConfig.panXEnabled = false;
      extrasConfig.panYEnabled = false;
      extrasConfig.zoomXEnabled = false;
      extrasConfig.zoomYEnabled = false;
      extrasConfig.chartTitle = "(Pre-payments, Interest rate changes & \nInterest Saver Account Balance)";
      extrasConfig.chartTitleTextSize = style.labelTextSize;
      extrasConfig.axisTitleTextSize = style.labelTextSize;
      extrasConfig.labelsTextSize = style.labelTextSize;
      extrasConfig.legendTextSize = style.labelTextSize;
      extrasConfig.yLabelsAlign = Paint.Align.LEFT;
      extrasConfig.yLabelsPadding = -5.0F;
      extrasConfig.refreshMargins();
      extrasConfig.yAxisMinPadding = -1.0F;
      extrasConfig.yAxisMaxPadding = 1.0F;
      extrasConfig.fitLegend = true;
      extrasConfig.addSeriesRenderer(withoutExtrasStyle);
      extrasConfig.addSeriesRenderer(withExtrasStyle);
      extrasChart.add(style.createLabel("Effect of Extras"));
      extrasChart.add(extrasData);
      extrasChart.add(extrasConfig);
      charts.add(extrasChart);

      ArrayList rateChart = new ArrayList();
      // Monthly rate line: after the x = 0 point at rate zero, one point per monthlyRows entry at
      // x = 1, 2, 3 and so on. The counter is incremented here directly, not through
      // g1_2.addPoint.
      ChartSeries rateSeries = new ChartSeries("Interest Rate (%)");
      rateSeries.add(0.0D, 0.0D);
      AdvancedLoan rateLoan = style.cellStyle;
      ArrayList rateRows = rateLoan.monthlyRows;
      // Sized from the planned term, not from the months actually taken: a 240 month term that
      // finishes in 200 months gets an axis up to 241, with the line ending at the last monthly
      // row.
      int rateMax = rateLoan.termInMonths + 1;
      Iterator rateIterator = rateRows.iterator();
      int rateMonth = 1;

      while (rateIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) rateIterator.next();
         rateSeries.add(rateMonth, row.rate.doubleValue());
         ++rateMonth;
      }

      LineChartData rateData = new LineChartData();
      rateData.addSeries(rateSeries);
      LineSeriesStyle rateStyle = new LineSeriesStyle();
      rateStyle.color = style.depositColor;
      rateStyle.lineWidth = 2.0F;
      LineChartConfig rateConfig = new LineChartConfig();
      rateConfig.applyBackgroundColor = true;
      rateConfig.backgroundColor = style.backgroundColor;
      rateConfig.marginsColor = style.backgroundColor;
      rateConfig.xLabelsColor = style.labelColor;
      rateConfig.axesColor = style.labelColor;
      rateConfig.labelsColor = style.labelColor;
      rateConfig.yLabelsColor = style.labelColor;
      rateConfig.yLabelsColors[0] = style.labelColor;
      rateConfig.setXAxisMax(rateMax, 0);
      rateConfig.showGridX = true;
      rateConfig.showGridY = true;
      rateConfig.setGridColor(style.borderColor);
      rateConfig.panXEnabled = false;
      rateConfig.panYEnabled = false;
      rateConfig.zoomXEnabled = false;
      rateConfig.zoomYEnabled = false;
      rateConfig.chartTitle = "Months (X)  vs  Interest Rate % (Y)";
      rateConfig.chartTitleTextSize = style.labelTextSize;
      rateConfig.axisTitleTextSize = style.labelTextSize;
      rateConfig.labelsTextSize = style.labelTextSize;
      rateConfig.legendTextSize = style.labelTextSize;
      rateConfig.yLabelsAlign = Paint.Align.LEFT;
      rateConfig.yLabelsPadding = -5.0F;
      rateConfig.refreshMargins();
      rateConfig.yAxisMinPadding = -1.0F;
      rateConfig.yAxisMaxPadding = 1.0F;
      rateConfig.fitLegend = true;
      rateConfig.addSeriesRenderer(rateStyle);
      rateChart.add(style.createLabel("Interest Rate (%) Changes"));
      rateChart.add(rateData);
      rateChart.add(rateConfig);
      charts.add(rateChart);

      ArrayList emiChart = new ArrayList();
      // EMI line built exactly like the rate line, one point per monthly row from row.amount, with
      // the axis again running to termInMonths + 1.
      ChartSeries emiSeries = new ChartSeries("EMI");
      emiSeries.add(0.0D, 0.0D);
      AdvancedLoan emiLoan = style.cellStyle;
      ArrayList emiRows = emiLoan.monthlyRows;
      int emiMax = emiLoan.termInMonths + 1;
      Iterator emiIterator = emiRows.iterator();
      int emiMonth = 1;

      while (emiIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) emiIterator.next();
         emiSeries.add(emiMonth, row.amount.doubleValue());
         ++emiMonth;
      }

      LineChartData emiData = new LineChartData();
      emiData.addSeries(emiSeries);
      LineSeriesStyle emiStyle = new LineSeriesStyle();
      emiStyle.color = style.depositColor;
      emiStyle.lineWidth = 2.0F;
      LineChartConfig emiConfig = new LineChartConfig();
      emiConfig.applyBackgroundColor = true;
      emiConfig.backgroundColor = style.backgroundColor;
      emiConfig.marginsColor = style.backgroundColor;
      emiConfig.xLabelsColor = style.labelColor;
      emiConfig.axesColor = style.labelColor;
      emiConfig.labelsColor = style.labelColor;
      emiConfig.yLabelsColor = style.labelColor;
      emiConfig.yLabelsColors[0] = style.labelColor;
      emiConfig.setXAxisMax(emiMax, 0);
      emiConfig.showGridX = true;
      emiConfig.showGridY = true;
      emiConfig.setGridColor(style.borderColor);
      emiConfig.panXEnabled = false;
      emiConfig.panYEnabled = false;
      emiConfig.zoomXEnabled = false;
      emiConfig.zoomYEnabled = false;
      emiConfig.chartTitle = "Months (X)  vs  EMI (Y)";
      emiConfig.chartTitleTextSize = style.labelTextSize;
      emiConfig.axisTitleTextSize = style.labelTextSize;
      emiConfig.labelsTextSize = style.labelTextSize;
      emiConfig.legendTextSize = style.labelTextSize;
      emiConfig.yLabelsAlign = Paint.Align.LEFT;
      emiConfig.yLabelsPadding = -5.0F;
      emiConfig.refreshMargins();
      emiConfig.yAxisMinPadding = -1.0F;
      emiConfig.yAxisMaxPadding = 1.0F;
      emiConfig.fitLegend = true;
      emiConfig.addSeriesRenderer(emiStyle);
      emiChart.add(style.createLabel("EMI Changes"));
      emiChart.add(emiData);
      emiChart.add(emiConfig);
      charts.add(emiChart);

      ArrayList saverChart = new ArrayList();
      ChartSeries saverSeries = new ChartSeries("Loan Interest Saver Balance");
      saverSeries.add(0.0D, 0.0D);
      AdvancedLoan saverLoan = style.cellStyle;
      ArrayList saverRows = saverLoan.monthlyRows;
      // This axis uses monthsTaken + 1, the number of months the calculation processed, including
      // any closing month after the term; 228 months taken gives an axis up to 229.
      int saverMax = saverLoan.monthsTaken + 1;
      Iterator saverIterator = saverRows.iterator();
      int saverMonth = 1;

      while (saverIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) saverIterator.next();
         // carryover of each monthly row is plotted through g1_2.addPoint, whose return value
         // becomes the month for the next row.
         saverMonth = g1_2.addPoint(row.carryover, saverSeries, saverMonth, saverMonth, 1);
      }

      LineChartData saverData = new LineChartData();
      saverData.addSeries(saverSeries);
      LineSeriesStyle saverStyle = new LineSeriesStyle();
      saverStyle.color = style.depositColor;
      saverStyle.lineWidth = 2.0F;
      LineChartConfig saverConfig = new LineChartConfig();
      saverConfig.applyBackgroundColor = true;
      saverConfig.backgroundColor = style.backgroundColor;
      saverConfig.marginsColor = style.backgroundColor;
      saverConfig.xLabelsColor = style.labelColor;
      saverConfig.axesColor = style.labelColor;
      saverConfig.labelsColor = style.labelColor;
      saverConfig.yLabelsColor = style.labelColor;
      saverConfig.yLabelsColors[0] = style.labelColor;
      saverConfig.setXAxisMax(saverMax, 0);
      saverConfig.showGridX = true;
      saverConfig.showGridY = true;
      saverConfig.setGridColor(style.borderColor);
      saverConfig.panXEnabled = false;
      saverConfig.panYEnabled = false;
      saverConfig.zoomXEnabled = false;
      saverConfig.zoomYEnabled = false;
      saverConfig.chartTitle = "Months (X)  vs  Amount in Lakhs (Y)";
      saverConfig.chartTitleTextSize = style.labelTextSize;
      saverConfig.axisTitleTextSize = style.labelTextSize;
      saverConfig.labelsTextSize = style.labelTextSize;
      saverConfig.legendTextSize = style.labelTextSize;
      saverConfig.yLabelsAlign = Paint.Align.LEFT;
      saverConfig.yLabelsPadding = -5.0F;
      saverConfig.refreshMargins();
      saverConfig.yAxisMinPadding = -1.0F;
      saverConfig.yAxisMaxPadding = 1.0F;
      saverConfig.fitLegend = true;
      saverConfig.addSeriesRenderer(saverStyle);
      saverChart.add(style.createLabel("Interest Saver Account Balance"));
      // The saver chart's title list, data and config go to TableViews.addEntries together with
      // the charts list, instead of the three add calls used for the other charts; onPostExecute
      // reads this chart at index 6.
      TableViews.addEntries(saverChart, saverData, saverConfig, charts, saverChart);
      return charts;
   }

   /**
    * Returns nine lists of TableRow views in the order yearly loan, yearly payment, yearly rate,
    * monthly loan, monthly payment, monthly rate, then the same three built from periodRows;
    * onPostExecute adds list i to a fixed table on the activity. Yearly and period tables have one
    * title and header block, one row per entry and a single Total footer from the loan's totals.
    * Monthly tables repeat a header, a subtotal footer and a blank row for each block of 12 rows.
    * Column 0 is a counter, a date or a label; columns 1 to 3 hold values.
    */
   private final Object buildTableData(Object[] params) {
      AdvancedLoan[] loans = (AdvancedLoan[]) params;
      String[] titles = ReportTableBuilder.titles;
      ArrayList tables = new ArrayList();
      LoanAdvancedActivity activity = this.activity;
      AdvancedLoan loan = loans[0];
      ReportTableBuilder builder = new ReportTableBuilder(4);
      // The context and the loan are stored on the builder, and every later table reads them back
      // as builder.context and builder.source; they are the same objects as activity and loan, so
      // a change of source has to go through the builder.
      builder.context = activity;
      builder.source = loan;
      builder.reportHeaderColor = activity.getResources().getColor(R.color.report_header_text_color);
      builder.tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
      builder.tableCellColor = activity.getResources().getColor(R.color.table_cell_text_color);
      builder.tableFooterColor = activity.getResources().getColor(R.color.table_footer_text_color);

      ArrayList yearlyLoanRows = new ArrayList();
      // The column count comes from the second header row. Only columns 0 to 3 get text below, so
      // a header definition with more columns would produce empty cells in every row and footer.
      String[][] yearlyLoanHeaders = ReportTableBuilder.yearlyLoanHeaders;
      int yearlyLoanColumns = yearlyLoanHeaders[1].length;
      builder.addTitleHeaderRows(yearlyLoanRows, yearlyLoanHeaders);
      Iterator yearlyLoanIterator = loan.yearlyRows.iterator();
      int yearlyLoanNumber = 1;

      while (yearlyLoanIterator.hasNext()) {
         Metrics row = (Metrics) yearlyLoanIterator.next();
         TableRow tableRow = new TableRow(activity);
         int background;
         // Rows are numbered from 1, so the first row uses the odd background and rows alternate
         // after that.
         if (yearlyLoanNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < yearlyLoanColumns; ++column) {
            TextView cell = new TextView(activity);
            cell.setBackgroundResource(background);
            cell.setGravity(5);
            cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            // The nested tests pick the cell content by column: 0 shows the year number, 1
            // pendingC, 2 pendingD and 3 periodV, each formatted through CurrencyFormatter.
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.periodV));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.pendingD));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.pendingC));
               }
            } else {
               cell.setText(String.valueOf(yearlyLoanNumber));
            }

            tableRow.addView(cell);
         }

         yearlyLoanRows.add(tableRow);
         ++yearlyLoanNumber;
      }

      // Footer totals are read from the loan rather than summed from the rows: principalPaid under
      // column 1 and interestPaid under column 2, while column 3 always shows a formatted zero.
      TableRow yearlyLoanFooter = new TableRow(activity);

      for (int column = 0; column < yearlyLoanColumns; ++column) {
         TextView cell = new TextView(activity);
         cell.setBackgroundResource(R.drawable.custom_table_footer);
         cell.setGravity(5);
         cell.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(BigDecimal.ZERO));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(loan.interestPaid));
               }
            } else {
               cell.setText(CurrencyFormatter.format(loan.principalPaid));
            }
         } else {
            cell.setText("Total");
         }

         yearlyLoanFooter.addView(cell);
      }

      yearlyLoanRows.add(yearlyLoanFooter);
      tables.add(yearlyLoanRows);

      // From this table on, cells come from TableViews.createHeaderCell, given the context, the
      // row background, 5 and a text appearance, instead of the inline TextView setup used above;
      // the text colour is still set on each cell afterwards.
      Context yearlyPaymentContext = builder.context;
      ArrayList yearlyPaymentRows = new ArrayList();
      String[][] yearlyPaymentHeaders = ReportTableBuilder.yearlyPaymentHeaders;
      int yearlyPaymentColumns = yearlyPaymentHeaders[1].length;
      builder.addTitleHeaderRows(yearlyPaymentRows, yearlyPaymentHeaders);
      AdvancedLoan yearlyPaymentLoan = (AdvancedLoan) builder.source;
      Iterator yearlyPaymentIterator = yearlyPaymentLoan.yearlyRows.iterator();
      int yearlyPaymentNumber = 1;

      while (yearlyPaymentIterator.hasNext()) {
         Metrics row = (Metrics) yearlyPaymentIterator.next();
         TableRow tableRow = new TableRow(yearlyPaymentContext);
         int background;
         if (yearlyPaymentNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < yearlyPaymentColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(yearlyPaymentContext, background, 5, yearlyPaymentContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            // Payment columns: 1 shows amount, 2 totalPaid and 3 paythru of each yearly row. The
            // footer below uses emiPaid, extraRepaymentsPaid and expensesPaid, which the
            // calculation filled from its running sums sumS, principalR and principalW.
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.paythru));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.totalPaid));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.amount));
               }
            } else {
               cell.setText(String.valueOf(yearlyPaymentNumber));
            }

            tableRow.addView(cell);
         }

         yearlyPaymentRows.add(tableRow);
         ++yearlyPaymentNumber;
      }

      TableRow yearlyPaymentFooter = new TableRow(yearlyPaymentContext);

      for (int column = 0; column < yearlyPaymentColumns; ++column) {
         TextView cell = TableViews.createHeaderCell(yearlyPaymentContext, R.drawable.custom_table_footer, 5, yearlyPaymentContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(yearlyPaymentLoan.expensesPaid));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(yearlyPaymentLoan.extraRepaymentsPaid));
               }
            } else {
               cell.setText(CurrencyFormatter.format(yearlyPaymentLoan.emiPaid));
            }
         } else {
            cell.setText("Total");
         }

         yearlyPaymentFooter.addView(cell);
      }

      yearlyPaymentRows.add(yearlyPaymentFooter);
      tables.add(yearlyPaymentRows);

      Context yearlyRateContext = builder.context;
      ArrayList yearlyRateRows = new ArrayList();
      String[][] yearlyRateHeaders = ReportTableBuilder.yearlyRateHeaders;
      int yearlyRateColumns = yearlyRateHeaders[1].length;
      builder.addTitleHeaderRows(yearlyRateRows, yearlyRateHeaders);
      AdvancedLoan yearlyRateLoan = (AdvancedLoan) builder.source;
      Iterator yearlyRateIterator = yearlyRateLoan.yearlyRows.iterator();
      int yearlyRateNumber = 1;

      while (yearlyRateIterator.hasNext()) {
         Metrics row = (Metrics) yearlyRateIterator.next();
         TableRow tableRow = new TableRow(yearlyRateContext);
         int background;
         if (yearlyRateNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < yearlyRateColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(yearlyRateContext, background, 5, yearlyRateContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.carryover));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.principalAfterPay));
                  }
               } else {
                  // A year with one rate prints it alone; otherwise the cell reads "min to max",
                  // for example 8.5 and 9.25 give "8.5 to 9.25". compareTo is used, so 8.50 and
                  // 8.5 count as the same rate, which BigDecimal.equals would not.
                  int rateCompare = row.minRate.compareTo(row.maxRate);
                  BigDecimal minRate = row.minRate;
                  if (rateCompare == 0) {
                     cell.setText(minRate.toString());
                  } else {
                     cell.setText(minRate + " to " + row.maxRate);
                  }
               }
            } else {
               cell.setText(String.valueOf(yearlyRateNumber));
            }

            tableRow.addView(cell);
         }

         yearlyRateRows.add(tableRow);
         ++yearlyRateNumber;
      }

      TableRow yearlyRateFooter = new TableRow(yearlyRateContext);

      for (int column = 0; column < yearlyRateColumns; ++column) {
         TextView cell = TableViews.createHeaderCell(yearlyRateContext, R.drawable.custom_table_footer, 5, yearlyRateContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(yearlyRateLoan.accountBalance));
                  }
               } else {
                  // Column 2 of the footer is amountDeposited plus amountWithdrawn as one figure,
                  // while the result screen in onPostExecute shows amountWithdrawn multiplied by
                  // -1 on its own line.
                  cell.setText(CurrencyFormatter.format(yearlyRateLoan.amountDeposited.add(yearlyRateLoan.amountWithdrawn)));
               }
            } else {
               int rateCompare = yearlyRateLoan.minRate.compareTo(yearlyRateLoan.maxRate);
               BigDecimal minRate = yearlyRateLoan.minRate;
               if (rateCompare == 0) {
                  cell.setText(minRate.toString());
               } else {
                  cell.setText(minRate + " to " + yearlyRateLoan.maxRate);
               }
            }
         } else {
            cell.setText("Total");
         }

         yearlyRateFooter.addView(cell);
      }

      yearlyRateRows.add(yearlyRateFooter);
      tables.add(yearlyRateRows);

      Context monthlyLoanContext = builder.context;
      String[][] monthlyLoanHeaders = ReportTableBuilder.monthlyLoanHeaders;
      int monthlyLoanColumns = monthlyLoanHeaders[1].length;
      ArrayList monthlyLoanRows = new ArrayList();
      // principalSum and interestSum collect one block's pendingC and pendingD for the subtotal
      // footer and are reset after each footer. Both can start from the same BigDecimal.ZERO
      // because add returns a new object and never changes the shared one.
      BigDecimal principalSum = BigDecimal.ZERO;
      // A table title from titles[0] and one empty row come once before the first block. An empty
      // monthlyRows list leaves just these two rows, with no header and no footer.
      builder.addTitleRow(monthlyLoanColumns, titles[0], monthlyLoanRows);
      builder.addEmptyRow(monthlyLoanRows);
      ArrayList monthlyLoanData = ((AdvancedLoan) builder.source).monthlyRows;
      int monthlyLoanCount = monthlyLoanData.size();
      Iterator monthlyLoanIterator = monthlyLoanData.iterator();
      BigDecimal interestSum = principalSum;
      int monthlyLoanMonth = 1;
      boolean monthlyLoanNeedsHeader = true;
      int monthlyLoanYear = 1;
      int monthlyLoanRowInYear = 1;

      while (monthlyLoanIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) monthlyLoanIterator.next();
         // The header of a block is added when its first row arrives, so no header follows the
         // final footer; addTableHeaderRows receives the block number, which starts at 1.
         if (monthlyLoanNeedsHeader) {
            builder.addTableHeaderRows(monthlyLoanRows, monthlyLoanYear, monthlyLoanColumns, monthlyLoanHeaders);
            monthlyLoanNeedsHeader = false;
         }

         TableRow tableRow = new TableRow(monthlyLoanContext);
         int background;
         if (monthlyLoanRowInYear % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < monthlyLoanColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(monthlyLoanContext, background, 5, monthlyLoanContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.periodV));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.pendingD));
                     interestSum = interestSum.add(row.pendingD);
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.pendingC));
                  principalSum = principalSum.add(row.pendingC);
               }
            } else {
               Date date = row.date;
               cell.setText(DateFormats.dateFormat.format(date));
            }

            tableRow.addView(cell);
         }

         monthlyLoanRows.add(tableRow);
         // A footer closes each block after every 12th row and after the last row. Example: 30
         // monthly rows give footers after rows 12, 24 and 30, so the third block shows 6 rows,
         // and a count that is a multiple of 12 gets exactly one footer at the end.
         if (monthlyLoanMonth % 12 == 0 || monthlyLoanMonth == monthlyLoanCount) {
            TableRow footer = new TableRow(monthlyLoanContext);

            for (int column = 0; column < monthlyLoanColumns; ++column) {
               TextView cell = TableViews.createHeaderCell(monthlyLoanContext, R.drawable.custom_table_footer, 5, monthlyLoanContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
               cell.setTextColor(builder.tableFooterColor);
               if (column != 0) {
                  if (column != 1) {
                     if (column != 2) {
                        if (column == 3) {
                           // The balance column of the footer is not a sum: it repeats periodV of
                           // the block's last row.
                           cell.setText(CurrencyFormatter.format(row.periodV));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.format(interestSum));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(principalSum));
                  }
               } else {
                  cell.setText("Total");
               }

               footer.addView(cell);
            }

            monthlyLoanRows.add(footer);
            builder.addEmptyRow(monthlyLoanRows);
            ++monthlyLoanYear;
            principalSum = BigDecimal.ZERO;
            // Setting the in-block counter to 0 here, followed by the increment at the end of the
            // loop, makes the next block's first row odd again.
            monthlyLoanRowInYear = 0;
            interestSum = principalSum;
            monthlyLoanNeedsHeader = true;
         }

         ++monthlyLoanRowInYear;
         ++monthlyLoanMonth;
      }

      tables.add(monthlyLoanRows);

      Context monthlyPaymentContext = builder.context;
      String[][] monthlyPaymentHeaders = ReportTableBuilder.monthlyPaymentHeaders;
      int monthlyPaymentColumns = monthlyPaymentHeaders[1].length;
      ArrayList monthlyPaymentRows = new ArrayList();
      BigDecimal expensesSum = BigDecimal.ZERO;
      builder.addTitleRow(monthlyPaymentColumns, titles[1], monthlyPaymentRows);
      builder.addEmptyRow(monthlyPaymentRows);
      ArrayList monthlyPaymentData = ((AdvancedLoan) builder.source).monthlyRows;
      int monthlyPaymentCount = monthlyPaymentData.size();
      Iterator monthlyPaymentIterator = monthlyPaymentData.iterator();
      // Three sums for the amount, totalPaid and paythru columns, all starting from the shared
      // zero and all reset together after each footer.
      BigDecimal emiSum = expensesSum;
      BigDecimal extraSum = emiSum;
      int monthlyPaymentMonth = 1;
      boolean monthlyPaymentNeedsHeader = true;
      int monthlyPaymentYear = 1;
      int monthlyPaymentRowInYear = 1;

      while (monthlyPaymentIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) monthlyPaymentIterator.next();
         if (monthlyPaymentNeedsHeader) {
            builder.addTableHeaderRows(monthlyPaymentRows, monthlyPaymentYear, monthlyPaymentColumns, monthlyPaymentHeaders);
            monthlyPaymentNeedsHeader = false;
         }

         TableRow tableRow = new TableRow(monthlyPaymentContext);
         int background;
         if (monthlyPaymentRowInYear % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < monthlyPaymentColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(monthlyPaymentContext, background, 5, monthlyPaymentContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.paythru));
                        expensesSum = expensesSum.add(row.paythru);
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.totalPaid));
                     extraSum = extraSum.add(row.totalPaid);
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.amount));
                  emiSum = emiSum.add(row.amount);
               }
            } else {
               Date date = row.date;
               cell.setText(DateFormats.dateFormat.format(date));
            }

            tableRow.addView(cell);
         }

         monthlyPaymentRows.add(tableRow);
         if (monthlyPaymentMonth % 12 == 0 || monthlyPaymentMonth == monthlyPaymentCount) {
            TableRow footer = new TableRow(monthlyPaymentContext);

            for (int column = 0; column < monthlyPaymentColumns; ++column) {
               TextView cell = TableViews.createHeaderCell(monthlyPaymentContext, R.drawable.custom_table_footer, 5, monthlyPaymentContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
               cell.setTextColor(builder.tableFooterColor);
               if (column != 0) {
                  if (column != 1) {
                     if (column != 2) {
                        if (column == 3) {
                           cell.setText(CurrencyFormatter.format(expensesSum));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.format(extraSum));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(emiSum));
                  }
               } else {
                  cell.setText("Total");
               }

               footer.addView(cell);
            }

            monthlyPaymentRows.add(footer);
            builder.addEmptyRow(monthlyPaymentRows);
            ++monthlyPaymentYear;
            emiSum = BigDecimal.ZERO;
            monthlyPaymentRowInYear = 0;
            expensesSum = emiSum;
            extraSum = expensesSum;
            monthlyPaymentNeedsHeader = true;
         }

         ++monthlyPaymentRowInYear;
         ++monthlyPaymentMonth;
      }

      tables.add(monthlyPaymentRows);

      Context monthlyRateContext = builder.context;
      String[][] monthlyRateHeaders = ReportTableBuilder.monthlyRateHeaders;
      int monthlyRateColumns = monthlyRateHeaders[1].length;
      ArrayList monthlyRateRows = new ArrayList();
      // Only principalAfterPay is summed in the monthly rate table; the rate column has no total,
      // and the balance column shows the block's last carryover.
      BigDecimal saverTransactionSum = BigDecimal.ZERO;
      builder.addTitleRow(monthlyRateColumns, titles[2], monthlyRateRows);
      builder.addEmptyRow(monthlyRateRows);
      ArrayList monthlyRateData = ((AdvancedLoan) builder.source).monthlyRows;
      int monthlyRateCount = monthlyRateData.size();
      Iterator monthlyRateIterator = monthlyRateData.iterator();
      boolean monthlyRateNeedsHeader = true;
      int monthlyRateYear = 1;
      int monthlyRateRowInYear = 1;
      int monthlyRateMonth = 1;

      while (monthlyRateIterator.hasNext()) {
         MonthlyRow2 row = (MonthlyRow2) monthlyRateIterator.next();
         if (monthlyRateNeedsHeader) {
            builder.addTableHeaderRows(monthlyRateRows, monthlyRateYear, monthlyRateColumns, monthlyRateHeaders);
            monthlyRateNeedsHeader = false;
         }

         TableRow tableRow = new TableRow(monthlyRateContext);
         int background;
         if (monthlyRateRowInYear % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < monthlyRateColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(monthlyRateContext, background, 5, monthlyRateContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.carryover));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.principalAfterPay));
                     saverTransactionSum = saverTransactionSum.add(row.principalAfterPay);
                  }
               } else {
                  // The monthly rate is printed with BigDecimal.toString and no "%" sign, unlike
                  // the HTML report.
                  cell.setText(row.rate.toString());
               }
            } else {
               Date date = row.date;
               cell.setText(DateFormats.dateFormat.format(date));
            }

            tableRow.addView(cell);
         }

         monthlyRateRows.add(tableRow);
         if (monthlyRateMonth % 12 == 0 || monthlyRateMonth == monthlyRateCount) {
            TableRow footer = new TableRow(monthlyRateContext);

            for (int column = 0; column < monthlyRateColumns; ++column) {
               TextView cell = TableViews.createHeaderCell(monthlyRateContext, R.drawable.custom_table_footer, 5, monthlyRateContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
               cell.setTextColor(builder.tableFooterColor);
               if (column != 0) {
                  if (column != 1) {
                     if (column != 2) {
                        if (column == 3) {
                           cell.setText(CurrencyFormatter.format(row.carryover));
                        }
                     } else {
                        cell.setText(CurrencyFormatter.format(saverTransactionSum));
                     }
                  } else {
                     // The rate column of a block footer stays empty, unlike the yearly and period
                     // rate footers, which show the loan's rate or rate range.
                     cell.setText("");
                  }
               } else {
                  cell.setText("Total");
               }

               footer.addView(cell);
            }

            monthlyRateRows.add(footer);
            builder.addEmptyRow(monthlyRateRows);
            ++monthlyRateYear;
            saverTransactionSum = BigDecimal.ZERO;
            monthlyRateRowInYear = 0;
            monthlyRateNeedsHeader = true;
         }

         ++monthlyRateRowInYear;
         ++monthlyRateMonth;
      }

      tables.add(monthlyRateRows);

      // Period tables read periodRows, which the calculation filled from the schedule's
      // monthlyTotals, and show each row's label in column 0 instead of a number; the value
      // columns and footers follow the yearly tables.
      Context periodLoanContext = builder.context;
      ArrayList periodLoanRows = new ArrayList();
      String[][] periodLoanHeaders = ReportTableBuilder.periodLoanHeaders;
      int periodLoanColumns = periodLoanHeaders[1].length;
      builder.addTitleHeaderRows(periodLoanRows, periodLoanHeaders);
      AdvancedLoan periodLoan = (AdvancedLoan) builder.source;
      Iterator periodLoanIterator = periodLoan.periodRows.iterator();
      int periodLoanNumber = 1;

      while (periodLoanIterator.hasNext()) {
         Metrics row = (Metrics) periodLoanIterator.next();
         TableRow tableRow = new TableRow(periodLoanContext);
         int background;
         if (periodLoanNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < periodLoanColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(periodLoanContext, background, 5, periodLoanContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.periodV));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.pendingD));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.pendingC));
               }
            } else {
               cell.setText(row.label);
            }

            tableRow.addView(cell);
         }

         periodLoanRows.add(tableRow);
         ++periodLoanNumber;
      }

      // Period footers show the same loan-wide totals as the yearly footers, since both read the
      // same loan fields.
      TableRow periodLoanFooter = new TableRow(periodLoanContext);

      for (int column = 0; column < periodLoanColumns; ++column) {
         TextView cell = TableViews.createHeaderCell(periodLoanContext, R.drawable.custom_table_footer, 5, periodLoanContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(BigDecimal.ZERO));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(periodLoan.interestPaid));
               }
            } else {
               cell.setText(CurrencyFormatter.format(periodLoan.principalPaid));
            }
         } else {
            cell.setText("Total");
         }

         periodLoanFooter.addView(cell);
      }

      periodLoanRows.add(periodLoanFooter);
      tables.add(periodLoanRows);

      Context periodPaymentContext = builder.context;
      ArrayList periodPaymentRows = new ArrayList();
      String[][] periodPaymentHeaders = ReportTableBuilder.periodPaymentHeaders;
      int periodPaymentColumns = periodPaymentHeaders[1].length;
      builder.addTitleHeaderRows(periodPaymentRows, periodPaymentHeaders);
      AdvancedLoan periodPaymentLoan = (AdvancedLoan) builder.source;
      Iterator periodPaymentIterator = periodPaymentLoan.periodRows.iterator();
      int periodPaymentNumber = 1;

      while (periodPaymentIterator.hasNext()) {
         Metrics row = (Metrics) periodPaymentIterator.next();
         TableRow tableRow = new TableRow(periodPaymentContext);
         int background;
         if (periodPaymentNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < periodPaymentColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(periodPaymentContext, background, 5, periodPaymentContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.paythru));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.totalPaid));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(row.amount));
               }
            } else {
               cell.setText(row.label);
            }

            tableRow.addView(cell);
         }

         periodPaymentRows.add(tableRow);
         ++periodPaymentNumber;
      }

      TableRow periodPaymentFooter = new TableRow(periodPaymentContext);

      for (int column = 0; column < periodPaymentColumns; ++column) {
         TextView cell = TableViews.createHeaderCell(periodPaymentContext, R.drawable.custom_table_footer, 5, periodPaymentContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(periodPaymentLoan.expensesPaid));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(periodPaymentLoan.extraRepaymentsPaid));
               }
            } else {
               cell.setText(CurrencyFormatter.format(periodPaymentLoan.emiPaid));
            }
         } else {
            cell.setText("Total");
         }

         periodPaymentFooter.addView(cell);
      }

      periodPaymentRows.add(periodPaymentFooter);
      tables.add(periodPaymentRows);

      Context periodRateContext = builder.context;
      ArrayList periodRateRows = new ArrayList();
      String[][] periodRateHeaders = ReportTableBuilder.periodRateHeaders;
      int periodRateColumns = periodRateHeaders[1].length;
      builder.addTitleHeaderRows(periodRateRows, periodRateHeaders);
      AdvancedLoan periodRateLoan = (AdvancedLoan) builder.source;
      Iterator periodRateIterator = periodRateLoan.periodRows.iterator();
      int periodRateNumber = 1;

      while (periodRateIterator.hasNext()) {
         Metrics row = (Metrics) periodRateIterator.next();
         TableRow tableRow = new TableRow(periodRateContext);
         int background;
         if (periodRateNumber % 2 == 0) {
            background = R.drawable.custom_table_even_row;
         } else {
            background = R.drawable.custom_table_odd_row;
         }

         for (int column = 0; column < periodRateColumns; ++column) {
            TextView cell = TableViews.createHeaderCell(periodRateContext, background, 5, periodRateContext, R.style.TextAppearance_MaterialComponents_Body2);
            cell.setTextColor(builder.tableCellColor);
            if (column != 0) {
               if (column != 1) {
                  if (column != 2) {
                     if (column == 3) {
                        cell.setText(CurrencyFormatter.format(row.carryover));
                     }
                  } else {
                     cell.setText(CurrencyFormatter.format(row.principalAfterPay));
                  }
               } else {
                  int rateCompare = row.minRate.compareTo(row.maxRate);
                  BigDecimal minRate = row.minRate;
                  if (rateCompare == 0) {
                     cell.setText(minRate.toString());
                  } else {
                     cell.setText(minRate + " to " + row.maxRate);
                  }
               }
            } else {
               cell.setText(row.label);
            }

            tableRow.addView(cell);
         }

         periodRateRows.add(tableRow);
         ++periodRateNumber;
      }

      TableRow periodRateFooter = new TableRow(periodRateContext);

      for (int column = 0; column < periodRateColumns; ++column) {
         TextView cell = TableViews.createHeaderCell(periodRateContext, R.drawable.custom_table_footer, 5, periodRateContext, R.style.TextAppearance_MaterialComponents_Subtitle2);
         cell.setTextColor(builder.tableFooterColor);
         if (column != 0) {
            if (column != 1) {
               if (column != 2) {
                  if (column == 3) {
                     cell.setText(CurrencyFormatter.format(periodRateLoan.accountBalance));
                  }
               } else {
                  cell.setText(CurrencyFormatter.format(periodRateLoan.amountDeposited.add(periodRateLoan.amountWithdrawn)));
               }
            } else {
               int rateCompare = periodRateLoan.minRate.compareTo(periodRateLoan.maxRate);
               BigDecimal minRate = periodRateLoan.minRate;
               if (rateCompare == 0) {
                  cell.setText(minRate.toString());
               } else {
                  cell.setText(minRate + " to " + periodRateLoan.maxRate);
               }
            }
         } else {
            cell.setText("Total");
         }

         periodRateFooter.addView(cell);
      }

      periodRateRows.add(periodRateFooter);
      tables.add(periodRateRows);
      // The nine tables are in the order they were added; onPostExecute reads indexes 0 to 8.
      return tables;
   }

   /**
    * Runs on the AsyncTask worker thread and dispatches on taskKind: 0 writes the reports inline,
    * 1 and 2 delegate to buildChartData and buildTableData, and any other value runs the
    * calculation inline. The returned object reaches onPostExecute on the main thread as a list of
    * URIs, a list of chart lists, a list of table lists or the calculated AdvancedLoan.
    */
   @Override
   public final Object doInBackground(Object[] params) {
      int kind = this.taskKind;
      if (kind == 0) {
         AdvancedLoan[] loans = (AdvancedLoan[]) params;
         LoanAdvancedActivity activity = this.activity;
         ArrayList reports = new ArrayList();
         StringBuilder yearlyHtml = new StringBuilder();
         AdvancedLoan yearlyLoan = loans[0];
         // Both reports follow the same layout: a title, the loan summary, then a 14-column HTML
         // table whose header loop writes 14 names, so every body row below must also emit exactly
         // 14 cells.
         ReportHtmlWriter.appendTitle(yearlyHtml, "YEARLY");
         yearlyHtml.append("<br><br>");
         ReportHtmlWriter.appendLoanSummary(yearlyLoan, yearlyHtml);
         yearlyHtml.append("<br><br>");
         yearlyHtml.append("<table border=\"1\" align=\"center\">");
         yearlyHtml.append("<tr>");
         // appendHeaderCell returns the next column index
         for (int column = 0; column < 14; column = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.advancedLoanYearlyHeaders[column], "</th>", yearlyHtml, column, 1)) {
         }
         yearlyHtml.append("</tr>");
         Iterator yearIterator = yearlyLoan.yearlyRows.iterator();
         int year = 1;

         while (yearIterator.hasNext()) {
            Metrics row = (Metrics) yearIterator.next();
            // Yearly row cells in order: year, pendingC, pendingD, amount, totalPaid, paythru,
            // periodS, periodT, sumS, principalR, principalW, the rate, carryover and periodV,
            // which makes 14. Each appendAmountCell call receives the open cell builder and
            // returns the builder passed to the next call.
            StringBuilder cell = TableViews.appendNumberCell(year, HtmlText.appendAndStart(yearlyHtml, "<tr>", "<td align=\"right\">"),
                  "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.pendingC, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.pendingD, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.amount, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.totalPaid, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.paythru, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.periodS, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.periodT, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.sumS, cell, "</td>", yearlyHtml, "<td align=\"right\">");
            // The chain ends here: principalW is formatted into the last returned builder, closed
            // with "</td>" and appended to the page.
            yearlyHtml.append(TableViews.appendAmountCell(row.principalR, cell, "</td>", yearlyHtml, "<td align=\"right\">")
                  .append(CurrencyFormatter.format(row.principalW)).append("</td>").toString());
            // The rate cell shows one rate with "%" or a range such as "8.5% to 9%" when the
            // year's minimum and maximum differ by compareTo.
            int rateCompare = row.minRate.compareTo(row.maxRate);
            BigDecimal minRate = row.minRate;
            if (rateCompare == 0) {
               HtmlText.appendWrapped("<td align=\"right\">", minRate + "%", "</td>", yearlyHtml);
            } else {
               HtmlText.appendWrapped("<td align=\"right\">", minRate + "% to " + row.maxRate + "%", "</td>", yearlyHtml);
            }
            StringBuilder balanceCell = new StringBuilder("<td align=\"right\">");
            balanceCell = TableViews.appendAmountCell(row.carryover, balanceCell, "</td>", yearlyHtml, "<td align=\"right\">");
            // appendLastAmountCell receives periodV, the open cell and "</tr>", and its return
            // value becomes the year number for the next row.
            year = TableViews.appendLastAmountCell(row.periodV, balanceCell, "</td>", yearlyHtml, "</tr>", year, 1);
         }

         yearlyHtml.append("</table>");
         ReportPages.appendFooter(yearlyHtml);
         // saveHtmlFile may return null and only a non-null URI is added, so the shared list can
         // hold zero, one or two reports.
         Uri yearlyUri = CompatUtils.saveHtmlFile(activity, "loan_yearly_report.html", yearlyHtml.toString());
         if (yearlyUri != null) {
            reports.add(yearlyUri);
         }

         StringBuilder monthlyHtml = new StringBuilder();
         AdvancedLoan monthlyLoan = loans[0];
         ReportHtmlWriter.appendTitle(monthlyHtml, "MONTHLY");
         monthlyHtml.append("<br><br>");
         ReportHtmlWriter.appendLoanSummary(monthlyLoan, monthlyHtml);
         monthlyHtml.append("<br><br>");
         monthlyHtml.append("<table border=\"1\" align=\"center\">");
         monthlyHtml.append("<tr>");
         // appendHeaderCell returns the next column index
         for (int column = 0; column < 14; column = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportHtmlWriter.advancedLoanMonthlyHeaders[column], "</th>", monthlyHtml,
               column, 1)) {
         }
         monthlyHtml.append("</tr>");
         ArrayList monthlyRows = monthlyLoan.monthlyRows;
         int monthCount = monthlyRows.size();
         Iterator monthIterator = monthlyRows.iterator();
         int yearNumber = 1;
         int monthNumber = 1;

         while (monthIterator.hasNext()) {
            MonthlyRow2 row = (MonthlyRow2) monthIterator.next();
            StringBuilder dateCell = HtmlText.appendAndStart(monthlyHtml, "<tr>", "<td align=\"right\">");
            Date date = row.date;
            // Monthly rows start with the formatted date instead of a counter and print the rate
            // with "%" straight from row.rate, keeping the same 14 columns as the header.
            monthlyHtml.append(dateCell.append(DateFormats.dateFormat.format(date)).append("</td>").toString());
            StringBuilder cell = new StringBuilder("<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.pendingC, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.pendingD, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.amount, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.totalPaid, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.paythru, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.periodS, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.periodT, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.sumS, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            cell = TableViews.appendAmountCell(row.principalR, cell, "</td>", monthlyHtml, "<td align=\"right\">");
            monthlyHtml.append(TableViews.appendAmountCell(row.principalW, cell, "</td>", monthlyHtml, "<td align=\"right\">")
                  .append(row.rate).append("%</td>").toString());
            StringBuilder balanceCell = new StringBuilder("<td align=\"right\">");
            balanceCell = TableViews.appendAmountCell(row.carryover, balanceCell, "</td>", monthlyHtml, "<td align=\"right\">");
            // The value returned by appendLastAmountCellRemainder, given monthNumber and 12, is
            // compared with zero; together with the last-row check this places an "End of Year -
            // n" row spanning all 14 columns, in the same places as the subtotal footers of the
            // on-screen monthly tables.
            if (TableViews.appendLastAmountCellRemainder(row.periodV, balanceCell, "</td>", monthlyHtml, "</tr>", monthNumber, 12) == 0 || monthNumber == monthCount) {
               TableViews.appendNumberedRow(monthlyHtml, "<tr>", "<td align=\"center\" colspan=\"14\">End of Year - ", yearNumber,
                     "</td>");
               monthlyHtml.append("</tr>");
               yearNumber++;
            }
            monthNumber++;
         }

         monthlyHtml.append("</table>");
         ReportPages.appendFooter(monthlyHtml);
         Uri monthlyUri = CompatUtils.saveHtmlFile(activity, "loan_monthly_report.html", monthlyHtml.toString());
         if (monthlyUri != null) {
            reports.add(monthlyUri);
         }
         // Returned to onPostExecute, which passes the list to c5_2.shareReports.
         return reports;
      } else if (kind != 1) {
         if (kind != 2) {
            // Any other taskKind runs the loan calculation itself. It copies the user's inputs
            // from loans[0] into a fresh LoanSchedule3, walks the repayment schedule month by
            // month, and writes the results back into that same AdvancedLoan.
            AdvancedLoan[] loans = (AdvancedLoan[]) params;
            // Every BigDecimal field starts at zero and every list empty before the inputs are
            // copied in. The running totals periodS, periodT, principalR, unitDivisor, sumS and
            // principalW are only added to below, so they rely on this zero start.
            Schedule schedule = new Schedule();
            // zero for the initial values; with a moratorium it later holds the EMI
            BigDecimal emi = BigDecimal.ZERO;
            schedule.unitsPerPeriod = emi;
            schedule.defaultRate = emi;
            schedule.periodCount = 0;
            schedule.startDate = new Date();
            schedule.baseAdjustments = new ArrayList();
            schedule.ranges = new ArrayList();
            schedule.tiers = new ArrayList();
            schedule.extraCharges = new ArrayList();
            schedule.extraAmounts = new ArrayList();
            schedule.moratoriumPeriod = new MoratoriumPeriod();
            schedule.rateAdjustments = new ArrayList();
            schedule.surcharges = new ArrayList();
            schedule.options = new LoanSettings();
            schedule.baseValue = emi;
            schedule.balanceOne = emi;
            schedule.unitDivisor = emi;
            schedule.principalQ = emi;
            schedule.principalR = emi;
            schedule.sumS = emi;
            schedule.totalAccrued = emi;
            schedule.totalWritten = emi;
            schedule.carryover = emi;
            schedule.principalW = emi;
            schedule.endDate = new Date();
            schedule.yearCount = 0;
            schedule.monthCount = 0;
            schedule.totalPrincipal = emi;
            schedule.minAmount = emi;
            schedule.maxAmount = emi;
            schedule.minRate = emi;
            schedule.maxRate = emi;
            schedule.perUnitAmount = emi;
            schedule.perUnitQ = emi;
            schedule.perUnitR = emi;
            schedule.perUnitW = emi;
            // monthlyRows is kept in a local so it can be handed to the loan at the end;
            // balanceSteps is filled only by the plain pass of the moratorium branch.
            ArrayList monthlyRows = new ArrayList();
            schedule.entries = monthlyRows;
            schedule.yearlyTotals = new ArrayList();
            ArrayList balanceSteps = new ArrayList();
            schedule.extras = new ArrayList();
            schedule.monthlyTotals = new ArrayList();
            schedule.useMinMax = false;
            schedule.pendingC = emi;
            schedule.pendingD = emi;
            schedule.periodC = emi;
            schedule.periodR = emi;
            schedule.periodS = emi;
            schedule.periodT = emi;
            schedule.periodH = emi;
            schedule.periodV = emi;
            AdvancedLoan loan = loans[0];
            // This local balance is used only by the plain-schedule pass under the moratorium
            // branch. schedule.periodV is reset separately before the real pass.
            BigDecimal balance = schedule.unitsPerPeriod = loan.loanAmount;
            schedule.defaultRate = loan.interestRate;
            // The input lists are assigned, not copied, so the schedule and the loan share them
            // for the whole calculation.
            schedule.periodCount = loan.termInMonths;
            schedule.startDate = loan.startDate;
            schedule.baseAdjustments = loan.extraRepaymentsRegular;
            schedule.ranges = loan.extraRepaymentsRandom;
            // schedule.tiers is the same list object as loan.interestRateChanges, so the sort
            // further down also reorders the loan's own list.
            schedule.tiers = loan.interestRateChanges;
            schedule.extraCharges = loan.offsetAccountsRegular;
            schedule.extraAmounts = loan.offsetAccountsRandom;
            MoratoriumPeriod moratorium = loan.moratoriumPeriod;
            schedule.moratoriumPeriod = moratorium;
            schedule.rateAdjustments = loan.miscLoanRegular;
            schedule.surcharges = loan.miscLoanRandom;
            schedule.options = loan.loanSettings;
            boolean hasMoratorium;
            // A nonzero moratorium.length selects the moratorium path. Zero selects the
            // Schedule-based path in the else branch further down.
            if (moratorium.length == 0) {
               hasMoratorium = false;
            } else {
               hasMoratorium = true;
            }
            schedule.useMinMax = hasMoratorium;
            if (hasMoratorium) {
               int interestMode = moratorium.interestPaid;
               boolean payInterest;
               // Interest is paid during the moratorium only when moratorium.interestPaid is
               // exactly 1; any other value capitalizes it instead.
               if (interestMode == 0 || interestMode != 1) {
                  payInterest = false;
               } else {
                  payInterest = true;
               }
               // balances of the plain schedule, without any extras
               int plannedMonth = 1;
               // The plain pass walks month 1 to the planned term with the moratorium but no
               // extras, offsets or rate changes, at defaultRate throughout. Interest in
               // moratorium months goes into balanceOne when paid or into capitalized, which joins
               // the balance at the last moratorium month; from the next month an EMI is spread
               // over the months left. Example: a 12 month term with 3 moratorium months computes
               // the EMI at month 4 over 12 - 3 = 9 months.
               BigDecimal capitalized = emi;
               while (true) {
                  int plannedTerm = schedule.periodCount;
                  if (plannedMonth > plannedTerm) {
                     break;
                  }
                  int plannedRemaining = plannedTerm - (plannedMonth - 1);
                  int plannedMoratoriumMonths = schedule.getTotalMonths();
                  if (plannedMonth > 0 && plannedMonth <= plannedMoratoriumMonths) {
                     BigDecimal interest = balance.multiply(Schedule.normalize(schedule.defaultRate));
                     if (payInterest) {
                        schedule.balanceOne = schedule.balanceOne.add(interest);
                     } else {
                        capitalized = capitalized.add(interest);
                     }
                     if (plannedMonth == schedule.getTotalMonths() && !payInterest) {
                        balance = balance.add(capitalized);
                     }
                     BalanceStep step = new BalanceStep();
                     step.balance = balance;
                     balanceSteps.add(step);
                  } else {
                     // balanceOne ends up as the plan's total interest: moratorium interest if
                     // paid, plus the EMI times the remaining months minus the balance at this
                     // point. Example: an EMI of 11000 over 9 months on a balance of 95000 adds
                     // 4000.
                     if (plannedMonth == schedule.getTotalMonths() + 1) {
                        emi = CompatUtils.calculateEmi(plannedRemaining, balance, schedule.defaultRate);
                        BigDecimal interest = emi.multiply(new BigDecimal(plannedRemaining)).subtract(balance);
                        schedule.balanceOne = schedule.balanceOne.add(interest);
                     }
                     // Later months subtract the principal part, the EMI minus this month's
                     // interest. Example: balance 100000, a normalized rate of 0.01 and an EMI of
                     // 8885 give interest 1000 and a new balance of 92115.
                     balance = balance.subtract(emi.subtract(balance.multiply(Schedule.normalize(schedule.defaultRate))));
                     BalanceStep step = new BalanceStep();
                     step.balance = balance;
                     balanceSteps.add(step);
                  }
                  plannedMonth++;
               }
               // Year-end balances are sampled from the steps: every 12th step, plus the last step
               // when it does not fall on a multiple of 12. Example: 30 steps keep steps 12, 24
               // and 30; 24 steps keep only 12 and 24, because continue skips the last-step test
               // for step 24.
               int stepCount = balanceSteps.size();
               Iterator stepIterator = balanceSteps.iterator();
               int stepNumber = 0;
               while (stepIterator.hasNext()) {
                  BalanceStep step = (BalanceStep) stepIterator.next();
                  stepNumber++;
                  int monthOfYear = stepNumber % 12;
                  if (monthOfYear == 0) {
                     Quotes yearEnd = new Quotes();
                     yearEnd.quoteE = step.balance;
                     schedule.extras.add(yearEnd);
                     continue;
                  }
                  if (monthOfYear != 0 && stepNumber == stepCount) {
                     Quotes yearEnd = new Quotes();
                     yearEnd.quoteE = step.balance;
                     schedule.extras.add(yearEnd);
                  }
               }
               // The real pass starts again from the full loan amount, since the plain pass worked
               // only on the local balance.
               schedule.periodV = schedule.unitsPerPeriod;
               int term = schedule.periodCount;
               BigDecimal currentEmi = BigDecimal.ZERO;
               int capitalizeMode = schedule.moratoriumPeriod.interestPaid;
               boolean payMoratoriumInterest;
               // This repeats the rule above: only moratorium.interestPaid == 1 means the
               // interest is paid during the moratorium.
               if (capitalizeMode == 0 || capitalizeMode != 1) {
                  payMoratoriumInterest = false;
               } else {
                  payMoratoriumInterest = true;
               }
               // The rate change list is sorted before the first rateAt call in the loop below.
               Collections.sort(schedule.tiers, new OrderComparator(6));
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(schedule.startDate);
               BigDecimal capitalizedInterest = currentEmi;
               // term can change inside the loop when a rate change recomputes it, and the loop
               // bound reads it on every pass, so the number of months processed can grow or
               // shrink while the loop runs.
               for (int month = 1; month <= term; month++) {
                  BigDecimal outstanding = schedule.periodV;
                  BigDecimal extraPaid = BigDecimal.ZERO;
                  // extraPaid restarts at zero each month and serves as the zero value in several
                  // places below. BigDecimal.compareTo returns -1, 0 or 1, so != 1 stops the loop
                  // as soon as the balance is zero or less.
                  if (outstanding.compareTo(extraPaid) != 1) {
                     break;
                  }
                  // yearCount is incremented once per processed month, so it ends as the number of
                  // months taken. The calendar is advanced first, so the first entry is dated one
                  // month after startDate.
                  schedule.yearCount++;
                  calendar.add(Calendar.MONTH, 1);
                  schedule.endDate = calendar.getTime();
                  int previous = month - 1;
                  int remaining = term - previous;
                  // Per-month inputs: the extra repayment due from sumForPeriod, the rate from the
                  // sorted changes, and the expense, which is also added to principalW and later
                  // becomes expensesPaid.
                  BigDecimal extra = schedule.sumForPeriod(month, term);
                  BigDecimal rate = schedule.rateAt(month);
                  BigDecimal expense = schedule.sumAdjustedJ(month);
                  schedule.principalW = schedule.principalW.add(expense);
                  int moratoriumMonths = schedule.getTotalMonths();
                  if (month > 0 && month <= moratoriumMonths) {
                     // applyPeriodNet is called before carryover is read, and interest is charged
                     // on periodV minus carryover; when carryover exceeds the balance, no interest
                     // is charged. Example: balance 100000, carryover 30000 and a normalized rate
                     // of 0.01 give interest 700.
                     BigDecimal deposit = schedule.applyPeriodNet(month);
                     if (schedule.carryover.compareTo(schedule.periodV) == 1) {
                        schedule.pendingD = extraPaid;
                     } else {
                        schedule.pendingD = schedule.periodV.subtract(schedule.carryover).multiply(Schedule.normalize(rate));
                     }
                     // Unpaid moratorium interest is collected and added to periodV at the last
                     // moratorium month, so the EMI computed in the month after covers it.
                     if (!payMoratoriumInterest) {
                        capitalizedInterest = capitalizedInterest.add(schedule.pendingD);
                     }
                     if (month == schedule.getTotalMonths() && !payMoratoriumInterest) {
                        schedule.periodV = schedule.periodV.add(capitalizedInterest);
                     }
                     // Extras are capped at the balance: compareTo == -1 means the balance is
                     // below the extra, so the whole balance is paid and periodV becomes zero.
                     // Example: balance 5000 and an extra of 8000 pay 5000; an extra of 3000
                     // leaves 2000.
                     int extraCompare = schedule.periodV.compareTo(extra);
                     BigDecimal paidExtra = schedule.periodV;
                     if (extraCompare == -1) {
                        schedule.periodV = paidExtra.subtract(paidExtra);
                     } else {
                        schedule.periodV = paidExtra.subtract(extra);
                        paidExtra = extra;
                     }
                     // When interest is paid, the entry records the interest as the month's
                     // payment; otherwise pendingD is cleared first so no interest is counted as
                     // paid, and the entry records zero. In both cases unitDivisor adds principal,
                     // interest, extra and expense, which becomes totalRepaymentsPaid.
                     if (payMoratoriumInterest) {
                        schedule.periodS = schedule.periodS.add(schedule.pendingC);
                        schedule.periodT = schedule.periodT.add(schedule.pendingD);
                        schedule.principalR = schedule.principalR.add(paidExtra);
                        schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(paidExtra))
                              .add(expense);
                        schedule.addEntry(calendar.getTime(), schedule.pendingD, paidExtra, rate, expense, deposit);
                     } else {
                        schedule.pendingD = extraPaid;
                        schedule.periodS = schedule.periodS.add(schedule.pendingC);
                        schedule.periodT = schedule.periodT.add(schedule.pendingD);
                        schedule.principalR = schedule.principalR.add(paidExtra);
                        schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(paidExtra))
                              .add(expense);
                        schedule.addEntry(calendar.getTime(), extraPaid, paidExtra, rate, expense, deposit);
                     }
                  } else {
                     // The first month after the moratorium fixes the EMI over the remaining
                     // months on the current balance, which by now includes any capitalized
                     // interest; it is also kept as baseValue, later loan.emi.
                     if (month == schedule.getTotalMonths() + 1) {
                        currentEmi = CompatUtils.calculateEmi(remaining, schedule.periodV, rate);
                        schedule.baseValue = currentEmi;
                     }
                     // A rate differing from the previous month's triggers
                     // interestRateChangesEffect: 0 keeps the EMI and sets term to calculateTerm
                     // plus the months already paid, 1 keeps the term and recomputes the EMI over
                     // the remaining months, and any other value changes neither. Example: at
                     // month 37 a calculateTerm result of 190 makes term 226 and remaining 190.
                     if (rate.compareTo(schedule.rateAt(previous)) != 0) {
                        int rateChangeMode = schedule.options.interestRateChangesEffect;
                        if (rateChangeMode == 0) {
                           term = CompatUtils.calculateTerm(schedule.periodV, rate, currentEmi) + previous;
                           remaining = term - previous;
                        } else if (rateChangeMode == 1) {
                           currentEmi = CompatUtils.calculateEmi(remaining, schedule.periodV, rate);
                        }
                     }
                     BigDecimal deposit = schedule.applyPeriodNet(month);
                     if (schedule.carryover.compareTo(schedule.periodV) == 1) {
                        schedule.pendingD = extraPaid;
                     } else {
                        schedule.pendingD = schedule.periodV.subtract(schedule.carryover).multiply(Schedule.normalize(rate));
                     }
                     BigDecimal noExtra;
                     // When the balance is below the EMI this is the closing payment: principal is
                     // the whole balance, the payment becomes principal plus interest, and no
                     // extra is taken. noExtra and extraPaid are both zero here, so the EMI
                     // recomputation below is skipped.
                     if (schedule.periodV.compareTo(currentEmi) == -1) {
                        BigDecimal lastPrincipal = schedule.periodV;
                        schedule.pendingC = lastPrincipal;
                        schedule.periodV = lastPrincipal.subtract(lastPrincipal);
                        schedule.periodS = schedule.periodS.add(schedule.pendingC);
                        schedule.periodT = schedule.periodT.add(schedule.pendingD);
                        schedule.principalR = schedule.principalR.add(extraPaid);
                        schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(extraPaid))
                              .add(expense);
                        currentEmi = schedule.pendingC.add(schedule.pendingD);
                        schedule.sumS = schedule.sumS.add(currentEmi);
                        noExtra = extraPaid;
                     } else {
                        // A regular month: principal is the EMI minus interest, then the extra is
                        // capped at what is left, as in the moratorium months. noExtra keeps zero
                        // while extraPaid takes the amount actually paid, so their comparison
                        // below detects a paid extra.
                        BigDecimal principal = schedule.pendingC = currentEmi.subtract(schedule.pendingD);
                        int extraCompare = (schedule.periodV = schedule.periodV.subtract(principal)).compareTo(extra);
                        BigDecimal paidExtra = schedule.periodV;
                        noExtra = extraPaid;
                        if (extraCompare == -1) {
                           schedule.periodV = paidExtra.subtract(paidExtra);
                        } else {
                           schedule.periodV = paidExtra.subtract(extra);
                           paidExtra = extra;
                        }
                        schedule.periodS = schedule.periodS.add(schedule.pendingC);
                        schedule.periodT = schedule.periodT.add(schedule.pendingD);
                        schedule.principalR = schedule.principalR.add(paidExtra);
                        schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(paidExtra))
                              .add(expense);
                        schedule.sumS = schedule.sumS.add(currentEmi);
                        extraPaid = paidExtra;
                     }
                     // Each processed month adds one entry with the payment, the extra paid, the
                     // rate, the expense and the offset deposit.
                     schedule.addEntry(calendar.getTime(), currentEmi, extraPaid, rate, expense, deposit);
                     // Only extraRepaymentsEffect 1 spreads the new balance over the remaining
                     // months minus one, so the EMI for the following months is recomputed; the
                     // monthsLeft check avoids an EMI over zero months. Example: with 100 months
                     // remaining, the EMI is recomputed over 99. Any other value keeps the current
                     // EMI.
                     if (extraPaid.compareTo(noExtra) != 0) {
                        int extraRepaymentMode = schedule.options.extraRepaymentsEffect;
                        if (extraRepaymentMode != 0 && extraRepaymentMode == 1) {
                           int monthsLeft = remaining - 1;
                           if (monthsLeft != 0) {
                              currentEmi = CompatUtils.calculateEmi(monthsLeft, schedule.periodV, rate);
                           }
                        }
                     }
                  }
               }
               BigDecimal remainingBalance = schedule.periodV;
               BigDecimal zero = BigDecimal.ZERO;
               // If the loop ends with a positive balance below the EMI, one closing month term +
               // 1 pays the rest: principal is the whole balance plus that month's interest, with
               // no extra, and the entry and totals are updated once more.
               if (remainingBalance.compareTo(zero) == 1 && schedule.periodV.compareTo(currentEmi) == -1) {
                  schedule.yearCount++;
                  int lastMonth = term + 1;
                  calendar.add(Calendar.MONTH, 1);
                  schedule.endDate = calendar.getTime();
                  BigDecimal rate = schedule.rateAt(lastMonth);
                  BigDecimal expense = schedule.sumAdjustedJ(lastMonth);
                  schedule.principalW = schedule.principalW.add(expense);
                  BigDecimal deposit = schedule.applyPeriodNet(lastMonth);
                  if (schedule.carryover.compareTo(schedule.periodV) == 1) {
                     schedule.pendingD = zero;
                  } else {
                     schedule.pendingD = schedule.periodV.subtract(schedule.carryover).multiply(Schedule.normalize(rate));
                  }
                  BigDecimal lastPrincipal = schedule.periodV;
                  schedule.pendingC = lastPrincipal;
                  schedule.periodV = lastPrincipal.subtract(lastPrincipal);
                  schedule.periodS = schedule.periodS.add(schedule.pendingC);
                  schedule.periodT = schedule.periodT.add(schedule.pendingD);
                  schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(expense);
                  BigDecimal lastPayment = schedule.pendingC.add(schedule.pendingD);
                  schedule.sumS = schedule.sumS.add(lastPayment);
                  schedule.addEntry(calendar.getTime(), lastPayment, zero, rate, expense, deposit);
               }
               // principalQ holds the total interest paid and becomes loan.interestPaid.
               schedule.principalQ = schedule.periodT;
               // The totals and ranges below are computed only after every entry has been added.
               schedule.buildYearlyTotals();
               // monthCount becomes loan.termReducedBy, the planned term minus the months taken.
               // Example: 240 planned and 228 taken give 12; a mode 0 rate change that stretches
               // the loan to 252 months gives -12, which onPostExecute shows as an increase.
               schedule.monthCount = schedule.periodCount - schedule.yearCount;
               // totalPrincipal becomes loan.interestReducedBy: the plain plan's interest in
               // balanceOne minus the interest actually paid. Example: 500000 planned and 420000
               // paid give 80000; a negative result is shown as an increase.
               schedule.totalPrincipal = schedule.balanceOne.subtract(schedule.periodT);
               schedule.computeBRange();
               schedule.computeJRange();
               schedule.computeUnitValues();
               schedule.buildMonthlyTotals();
            } else {
               // Without a moratorium, LoanSchedule3 works from the loan amount, rate and term:
               // request.remaining becomes the starting EMI, request.expenses fills balanceOne,
               // which the moratorium path fills with planned interest, and request.items fills
               // extras, the year-end list the extras chart reads.
               Budget request = new Budget();
               request.version = 0;
               request.limit = schedule.unitsPerPeriod;
               request.spent = schedule.defaultRate;
               request.frequency = schedule.periodCount;
               new LoanSchedule3().apply(request);
               BigDecimal scheduledEmi = request.remaining;
               schedule.baseValue = scheduledEmi;
               schedule.balanceOne = request.expenses;
               schedule.extras = request.items;
               schedule.periodV = schedule.unitsPerPeriod;
               int term = schedule.periodCount;
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(schedule.startDate);
               Collections.sort(schedule.tiers, new OrderComparator(6));
               // The same month loop as the moratorium path without moratorium months: an early
               // stop at a zero balance, an optional term or EMI change on a rate change, interest
               // net of the offset balance, then either a closing payment or a regular payment
               // with a capped extra.
               for (int month = 1; month <= term; month++) {
                  BigDecimal outstanding = schedule.periodV;
                  BigDecimal zero = BigDecimal.ZERO;
                  if (outstanding.compareTo(zero) != 1) {
                     break;
                  }
                  schedule.yearCount++;
                  calendar.add(Calendar.MONTH, 1);
                  schedule.endDate = calendar.getTime();
                  int previous = month - 1;
                  int remaining = term - previous;
                  BigDecimal extra = schedule.sumForPeriod(month, term);
                  BigDecimal rate = schedule.rateAt(month);
                  BigDecimal previousRate = schedule.rateAt(previous);
                  BigDecimal expense = schedule.sumAdjustedJ(month);
                  schedule.principalW = schedule.principalW.add(expense);
                  // Same two modes as in the moratorium path. Mode 0 recomputes the term against
                  // scheduledEmi, which starts as LoanSchedule3's EMI and changes only through
                  // mode 1, an extra repayment in mode 1 or the closing payment.
                  if (rate.compareTo(previousRate) != 0) {
                     int rateChangeMode = schedule.options.interestRateChangesEffect;
                     if (rateChangeMode == 0) {
                        term = CompatUtils.calculateTerm(schedule.periodV, rate, scheduledEmi) + previous;
                        remaining = term - previous;
                     } else if (rateChangeMode == 1) {
                        scheduledEmi = CompatUtils.calculateEmi(remaining, schedule.periodV, rate);
                     }
                  }
                  BigDecimal deposit = schedule.applyPeriodNet(month);
                  if (schedule.carryover.compareTo(schedule.periodV) == 1) {
                     schedule.pendingD = zero;
                  } else {
                     schedule.pendingD = schedule.periodV.subtract(schedule.carryover).multiply(Schedule.normalize(rate));
                  }
                  // Closing payment: extra is set to zero so the recomputation check after the
                  // entry does not run.
                  if (schedule.periodV.compareTo(scheduledEmi) == -1) {
                     BigDecimal lastPrincipal = schedule.periodV;
                     schedule.pendingC = lastPrincipal;
                     schedule.periodV = lastPrincipal.subtract(lastPrincipal);
                     schedule.periodS = schedule.periodS.add(schedule.pendingC);
                     schedule.periodT = schedule.periodT.add(schedule.pendingD);
                     schedule.principalR = schedule.principalR.add(zero);
                     schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(zero)).add(expense);
                     scheduledEmi = schedule.pendingC.add(schedule.pendingD);
                     schedule.sumS = schedule.sumS.add(scheduledEmi);
                     extra = zero;
                  } else {
                     BigDecimal principal = schedule.pendingC = scheduledEmi.subtract(schedule.pendingD);
                     int extraCompare = (schedule.periodV = schedule.periodV.subtract(principal)).compareTo(extra);
                     BigDecimal left = schedule.periodV;
                     // extra is reused as the amount actually paid: when less is left than the
                     // extra due, extra becomes what was left. Example: 2000 left and 5000 due pay
                     // 2000 and clear the balance.
                     if (extraCompare == -1) {
                        schedule.periodV = left.subtract(left);
                        extra = left;
                     } else {
                        schedule.periodV = left.subtract(extra);
                     }
                     schedule.periodS = schedule.periodS.add(schedule.pendingC);
                     schedule.periodT = schedule.periodT.add(schedule.pendingD);
                     schedule.principalR = schedule.principalR.add(extra);
                     schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(extra)).add(expense);
                     schedule.sumS = schedule.sumS.add(scheduledEmi);
                  }
                  // The entry records scheduledEmi, which for a closing payment has already been
                  // set to principal plus interest.
                  schedule.addEntry(calendar.getTime(), scheduledEmi, extra, rate, expense, deposit);
                  if (extra.compareTo(zero) != 0) {
                     int extraRepaymentMode = schedule.options.extraRepaymentsEffect;
                     if (extraRepaymentMode != 0 && extraRepaymentMode == 1) {
                        int monthsLeft = remaining - 1;
                        if (monthsLeft != 0) {
                           scheduledEmi = CompatUtils.calculateEmi(monthsLeft, schedule.periodV, rate);
                        }
                     }
                  }
               }
               BigDecimal remainingBalance = schedule.periodV;
               BigDecimal zero = BigDecimal.ZERO;
               // Closing month after the term, as in the moratorium path: a positive balance below
               // the EMI is paid in month term + 1.
               if (remainingBalance.compareTo(zero) == 1 && schedule.periodV.compareTo(scheduledEmi) == -1) {
                  schedule.yearCount++;
                  int lastMonth = term + 1;
                  calendar.add(Calendar.MONTH, 1);
                  schedule.endDate = calendar.getTime();
                  BigDecimal rate = schedule.rateAt(lastMonth);
                  BigDecimal expense = schedule.sumAdjustedJ(lastMonth);
                  schedule.principalW = schedule.principalW.add(expense);
                  BigDecimal deposit = schedule.applyPeriodNet(lastMonth);
                  if (schedule.carryover.compareTo(schedule.periodV) == 1) {
                     schedule.pendingD = zero;
                  } else {
                     schedule.pendingD = schedule.periodV.subtract(schedule.carryover).multiply(Schedule.normalize(rate));
                  }
                  BigDecimal lastPrincipal = schedule.periodV;
                  schedule.pendingC = lastPrincipal;
                  schedule.periodV = lastPrincipal.subtract(lastPrincipal);
                  schedule.periodS = schedule.periodS.add(schedule.pendingC);
                  schedule.periodT = schedule.periodT.add(schedule.pendingD);
                  schedule.unitDivisor = (schedule.unitDivisor = (schedule.unitDivisor = schedule.unitDivisor.add(schedule.pendingC)).add(schedule.pendingD)).add(expense);
                  BigDecimal lastPayment = schedule.pendingC.add(schedule.pendingD);
                  schedule.sumS = schedule.sumS.add(lastPayment);
                  schedule.addEntry(calendar.getTime(), lastPayment, zero, rate, expense, deposit);
               }
               // The same finishing steps as the moratorium path, so termReducedBy and
               // interestReducedBy are measured against LoanSchedule3's figures here.
               schedule.principalQ = schedule.periodT;
               schedule.buildYearlyTotals();
               schedule.monthCount = schedule.periodCount - schedule.yearCount;
               schedule.totalPrincipal = schedule.balanceOne.subtract(schedule.periodT);
               schedule.computeBRange();
               schedule.computeJRange();
               schedule.computeUnitValues();
               schedule.buildMonthlyTotals();
            }
            // Results are written back into the AdvancedLoan that was passed in, and that same object
            // is returned to onPostExecute.
            loan.emi = schedule.baseValue;
            loan.totalRepaymentsPaid = schedule.unitDivisor;
            loan.interestPaid = schedule.principalQ;
            loan.extraRepaymentsPaid = schedule.principalR;
            loan.emiPaid = schedule.sumS;
            loan.principalPaid = schedule.periodS;
            loan.amountDeposited = schedule.totalAccrued;
            loan.amountWithdrawn = schedule.totalWritten;
            loan.accountBalance = schedule.carryover;
            loan.expensesPaid = schedule.principalW;
            // If the loop processed no month, for example with a zero loan amount, endDate keeps
            // the new Date() set when the schedule was created.
            loan.endDate = schedule.endDate;
            // monthsTaken comes from yearCount, the count of processed months including a closing
            // month after the term.
            loan.monthsTaken = schedule.yearCount;
            loan.termReducedBy = schedule.monthCount;
            loan.interestReducedBy = schedule.totalPrincipal;
            loan.minEmi = schedule.minAmount;
            loan.maxEmi = schedule.maxAmount;
            loan.minRate = schedule.minRate;
            loan.maxRate = schedule.maxRate;
            // These four percentages feed the pie chart and its labels in buildChartData.
            loan.principalPercent = schedule.perUnitAmount;
            loan.interestPercent = schedule.perUnitQ;
            loan.extraRepaymentsPercent = schedule.perUnitR;
            loan.expensesPercent = schedule.perUnitW;
            // monthlyRows is the list that was assigned to schedule.entries before the
            // calculation; the other lists are read from the schedule's fields.
            loan.monthlyRows = monthlyRows;
            loan.yearlyRows = schedule.yearlyTotals;
            loan.balancesWithoutExtras = schedule.extras;
            loan.periodRows = schedule.monthlyTotals;
            return loans[0];
         } else {
            return this.buildTableData(params);
         }
      } else {
         return this.buildChartData(params);
      }
   }

   /**
    * Runs on the main thread with the value doInBackground returned and branches on taskKind in
    * the same way: 0 shares report URIs, the calculation kind fills the results view and starts
    * the table and chart tasks, 2 appends table rows, and 1 adds chart views.
    */
   @Override
   public final void onPostExecute(Object result) {
      int kind = this.taskKind;
      TableRow tableRow;
      ArrayList results;
      if (kind == 0) {
         // The list may be empty when neither HTML file was saved; it is passed unchanged to
         // c5_2.shareReports with the title.
         c5_2.shareReports(this.activity, "Loan Calculator Reports", (ArrayList) result);
      } else if (kind != 1) {
         if (kind != 2) {
            AdvancedLoan loan = (AdvancedLoan) result;
            LoanAdvancedActivity activity = this.activity;
            // The loan is published on the activity before any view is filled; every value below
            // is read back through activity.loanData, and the two follow-up tasks receive this
            // same object.
            activity.loanData = loan;
            // The results layout is inflated without attaching and then added, so it is appended
            // after any views resultsLayout already holds.
            View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_bank_loan_advanced_results, activity.resultsLayout, false);
            activity.resultsLayout.addView(resultsView);
            TextView emiText = (TextView) resultsView.findViewById(R.id.textMonthlyRepaymentEMI);
            TextView principalText = (TextView) resultsView.findViewById(R.id.textPrincipalPaid);
            TextView interestText = (TextView) resultsView.findViewById(R.id.textInterestPaid);
            TextView extraText = (TextView) resultsView.findViewById(R.id.textExtraRepaymentsPaid);
            TextView expensesText = (TextView) resultsView.findViewById(R.id.textExpensesPaid);
            TextView totalText = (TextView) resultsView.findViewById(R.id.textTotalRepaymentsPaid);
            TextView termText = (TextView) resultsView.findViewById(R.id.textLoanTerm);
            TextView startDateText = (TextView) resultsView.findViewById(R.id.textLoanStartDate);
            TextView endDateText = (TextView) resultsView.findViewById(R.id.textLoanEndDate);
            TextView rateText = (TextView) resultsView.findViewById(R.id.textAnnualInterestRate);
            TextView depositedText = (TextView) resultsView.findViewById(R.id.textAmountDeposited);
            TextView withdrawnText = (TextView) resultsView.findViewById(R.id.textAmountWithdrawn);
            TextView accountBalanceText = (TextView) resultsView.findViewById(R.id.textAccountBalance);
            TextView termChangeLabel = (TextView) resultsView.findViewById(R.id.textLoanTermReducedByString);
            TextView termChangeText = (TextView) resultsView.findViewById(R.id.textLoanTermReducedBy);
            TextView interestChangeLabel = (TextView) resultsView.findViewById(R.id.textInterestReducedByString);
            TextView interestChangeText = (TextView) resultsView.findViewById(R.id.textInterestReducedBy);
            Button saveButton = (Button) resultsView.findViewById(R.id.buttonSave);
            Button emailButton = (Button) resultsView.findViewById(R.id.buttonEmail);
            BigDecimal interestChange;
            // EMIs are compared after setScale(2) with CommonValues.defaultRounding, so a minimum
            // and maximum that round to the same two-decimal amount show as one EMI instead of a
            // range.
            if (activity.loanData.minEmi.setScale(2, CommonValues.defaultRounding).compareTo(activity.loanData.maxEmi.setScale(2, CommonValues.defaultRounding)) == 0) {
               emiText.setText(CurrencyFormatter.formatAmount(activity.loanData.minEmi));
            } else {
               StringBuilder emiRange = new StringBuilder();
               MoneyMath.appendAmount(activity.loanData.minEmi, emiRange, " to ");
               emiRange.append(CurrencyFormatter.formatAmount(activity.loanData.maxEmi));
               emiText.setText(emiRange.toString());
            }

            principalText.setText(CurrencyFormatter.formatAmount(activity.loanData.principalPaid));
            interestText.setText(CurrencyFormatter.formatAmount(activity.loanData.interestPaid));
            extraText.setText(CurrencyFormatter.formatAmount(activity.loanData.extraRepaymentsPaid));
            expensesText.setText(CurrencyFormatter.formatAmount(activity.loanData.expensesPaid));
            totalText.setText(CurrencyFormatter.formatAmount(activity.loanData.totalRepaymentsPaid));
            termText.setText(DecimalParser.formatInt(activity.loanData.monthsTaken));
            startDateText.setText(DateFormats.dateFormat.format(activity.loanData.startDate));
            endDateText.setText(DateFormats.dateFormat.format(activity.loanData.endDate));
            // Rates are compared without rescaling, unlike the EMI, and shown as one rate or as
            // "min% to max%".
            if (activity.loanData.minRate.compareTo(activity.loanData.maxRate) == 0) {
               rateText.setText(activity.loanData.minRate.toString() + "%");
            } else {
               rateText.setText(activity.loanData.minRate.toString() + "% to " + activity.loanData.maxRate.toString() + "%");
            }

            depositedText.setText(CurrencyFormatter.formatAmount(activity.loanData.amountDeposited));
            withdrawnText.setText(CurrencyFormatter.formatAmount(activity.loanData.amountWithdrawn.multiply(new BigDecimal("-1"))));
            accountBalanceText.setText(CurrencyFormatter.formatAmount(activity.loanData.accountBalance));
            // A termReducedBy of zero or more is shown under "Reduced By"; a negative value is
            // shown as its positive under "Increased By", so -12 shows 12.
            if (activity.loanData.termReducedBy >= 0) {
               termChangeLabel.setText("Loan Term Reduced By");
               termChangeText.setText(DecimalParser.formatInt(activity.loanData.termReducedBy));
            } else if (activity.loanData.termReducedBy < 0) {
               termChangeLabel.setText("Loan Term Increased By");
               termChangeText.setText(DecimalParser.formatInt(activity.loanData.termReducedBy * -1));
            }

            // The interest change is rounded to two decimals before its sign is tested, so a value
            // that rounds to zero is shown as "Reduced by" zero rather than as an increase.
            interestChange = activity.loanData.interestReducedBy.setScale(2, CommonValues.defaultRounding);
            if (interestChange.compareTo(BigDecimal.ZERO) >= 0) {
               interestChangeLabel.setText("Interest Reduced by (Savings)");
               interestChangeText.setText(CurrencyFormatter.formatAmount(interestChange));
            } else if (interestChange.compareTo(BigDecimal.ZERO) == -1) {
               interestChangeLabel.setText("Interest Increased by (Expenses)");
               interestChangeText.setText(CurrencyFormatter.formatAmount(interestChange.multiply(new BigDecimal("-1"))));
            }

            // Both buttons use one listener class and differ only by the code 0 or 1 passed along
            // with the activity.
            saveButton.setOnClickListener(new LoanAdvancedClickListener(activity, 0));
            emailButton.setOnClickListener(new LoanAdvancedClickListener(activity, 1));
            i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
            // Tables and charts are built only after the calculated loan is published on the
            // activity. Both tasks receive that same AdvancedLoan.
            LoanReportTask tableTask = new LoanReportTask(2);
            tableTask.activity = activity;
            tableTask.execute(new AdvancedLoan[]{activity.loanData});
            // Separate instances are needed because an AsyncTask instance can be executed only
            // once; with the default serial executor the table job runs before the chart job.
            LoanReportTask chartTask = new LoanReportTask(1);
            chartTask.activity = activity;
            chartTask.execute(new AdvancedLoan[]{activity.loanData});
         } else {
            // results.get(i) is cast to the row list built i-th by buildTableData, and its rows
            // are added in order to one fixed table on the activity, indexes 0 to 8.
            results = (ArrayList) result;
            LoanAdvancedActivity activity = this.activity;
            ArrayList rows = (ArrayList) results.get(0);
            Iterator rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.yearlyPaymentTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(1);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.yearlyInterestTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(2);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.yearlyPrincipalTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(3);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.yearlyBalanceTable.addView(tableRow);
            }

            rowIterator = ((ArrayList) results.get(4)).iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.monthlyPaymentTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(5);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.monthlyInterestTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(6);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.monthlyPrincipalTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(7);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.monthlyBalanceTable.addView(tableRow);
            }

            rows = (ArrayList) results.get(8);
            rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
               tableRow = (TableRow) rowIterator.next();
               activity.summaryTable.addView(tableRow);
            }

            // Once the rows are attached, the report area shows yearlyPaymentTable, the table
            // filled from index 0, and the report spinner returns to its first entry.
            activity.reportLayout.removeAllViews();
            activity.reportLayout.addView(activity.yearlyPaymentTable);
            activity.reportTypeSpinner.setSelection(0);
            // The calculate, reset and report spinner controls are enabled here, when the table
            // job completes, not when the calculation does.
            activity.calculateButton.setEnabled(true);
            activity.resetButton.setEnabled(true);
            activity.reportTypeSpinner.setEnabled(true);
         }
      } else {
         results = (ArrayList) result;
         LoanAdvancedActivity activity = this.activity;
         // The pie and trend charts are added without any check: index 0 goes to paymentPanel and
         // index 1 to interestPanel.
         ArrayList chart = (ArrayList) results.get(0);
         TextView title = (TextView) chart.get(0);
         ChartView pieView = i4_2.pieChartView(activity, (PieChartData) chart.get(1), (PieChartConfig) chart.get(2));
         activity.paymentPanel.addView(title);
         activity.paymentPanel.addView(pieView);
         chart = (ArrayList) results.get(1);
         TextView trendTitle = (TextView) chart.get(0);
         ChartView trendView = i4_2.lineChartView(activity, (LineChartData) chart.get(1), (LineChartConfig) chart.get(2));
         activity.interestPanel.addView(trendTitle);
         activity.interestPanel.addView(trendView);
         chart = (ArrayList) results.get(2);
         title = (TextView) chart.get(0);
         LineChartData splitData = (LineChartData) chart.get(1);
         LineChartConfig splitConfig = (LineChartConfig) chart.get(2);
         // Only the split chart is checked: both parts must be non-null and have equal series and
         // renderer counts. If not, the message is logged and charts 2 to 6 are never added,
         // chartLayout is not reset and graphTypeSpinner keeps its state.
         if (splitData != null && splitConfig != null && splitData.getSeriesCount() == splitConfig.seriesRenderers.size()) {
            ChartRenderer renderer = new ChartRenderer(splitData, splitConfig);
            renderer.renderMode = 3;
            ChartView splitView = new ChartView(activity, renderer);
            activity.principalPanel.addView(title);
            activity.principalPanel.addView(splitView);
            chart = (ArrayList) results.get(3);
            TextView extrasTitle = (TextView) chart.get(0);
            ChartView extrasView = i4_2.lineChartView(activity, (LineChartData) chart.get(1), (LineChartConfig) chart.get(2));
            activity.balancePanel.addView(extrasTitle);
            activity.balancePanel.addView(extrasView);
            chart = (ArrayList) results.get(4);
            title = (TextView) chart.get(0);
            ChartView chartView = i4_2.lineChartView(activity, (LineChartData) chart.get(1), (LineChartConfig) chart.get(2));
            activity.cumulativePanel.addView(title);
            activity.cumulativePanel.addView(chartView);
            chart = (ArrayList) results.get(5);
            title = (TextView) chart.get(0);
            chartView = i4_2.lineChartView(activity, (LineChartData) chart.get(1), (LineChartConfig) chart.get(2));
            activity.comparisonPanel.addView(title);
            activity.comparisonPanel.addView(chartView);
            chart = (ArrayList) results.get(6);
            title = (TextView) chart.get(0);
            chartView = i4_2.lineChartView(activity, (LineChartData) chart.get(1), (LineChartConfig) chart.get(2));
            activity.summaryPanel.addView(title);
            activity.summaryPanel.addView(chartView);
            // chartLayout is cleared and shows paymentPanel, the pie chart, with the graph spinner
            // reset to its first entry and enabled.
            activity.chartLayout.removeAllViews();
            activity.chartLayout.addView(activity.paymentPanel);
            activity.graphTypeSpinner.setSelection(0);
            activity.graphTypeSpinner.setEnabled(true);
         } else {
            ErrorLog.report("Dataset and renderer should be not null and should have the same number of series");
         }
      }
   }
}
