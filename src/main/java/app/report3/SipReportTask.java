/*
 * Runs the SIP calculator's work off the UI thread in one of four modes fixed at construction. The
 * calculation mode fills a LoanRecord with yearly rows, monthly rows and totals; the other three
 * turn that record into HTML files for sharing, pie and line chart data, or table rows. When
 * calculation finishes, its UI-thread step stores the record on the activity, shows the summary
 * and starts a table task and a chart task on that same record. Each background method reads
 * params[0] and returns a list that its matching post-execute method reads back by position, so
 * both sides must keep the same element order. The activity field is shared state that every mode
 * reads, and it must be assigned before execute.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MFSIPActivity;

import app.finance.CommonValues;
import base.BaseActivity;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.listeners.MfSipClickListener;
import app.model.LoanRecord;
import app.model.ScaleFactors;
import app.model.Totals5;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;
import tax.BalanceTracker;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Extends the raw AsyncTask type, so parameters and results are plain Object and are cast per mode
 * in doInBackground and onPostExecute.
 */
public final class SipReportTask extends AsyncTask {

    // 0: e-mail reports, 1: charts, 2: tables, any other value: calculation
    public final int mode;
    /**
     * No constructor takes this field, so callers assign it before execute. Every mode's UI-thread
     * step uses it, and the report, chart and table modes also read its resources on the
     * background thread.
     */
    public MFSIPActivity activity;

    private final void reset() {}

    /**
     * The mode is final and an AsyncTask instance can run only once, so each job needs its own
     * instance, as the calculation mode's UI-thread step does when it chains the table and chart
     * tasks.
     */
    public SipReportTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPreExecute() {
        // AsyncTask's own onPreExecute has an empty body, so skipping it for the chart mode has
        // the same effect as calling it.
        switch (this.mode) {
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The params array is cast to LoanRecord[], so the caller must pass a LoanRecord[] itself
        // to execute. Passing bare records would make the varargs array an Object[], and the cast
        // would throw ClassCastException.
        switch (this.mode) {
            case 0:
                return doInBackground_generateReports((LoanRecord[]) params);
            case 1:
                return doInBackground_generateCharts((LoanRecord[]) params);
            case 2:
                return doInBackground_generateTables((LoanRecord[]) params);
            default:
                return doInBackground_calculate((LoanRecord[]) params);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the UI thread with the value returned by doInBackground for the same mode. Each
        // cast matches that mode's return type: a list of file Uris for mode 0, lists of view and
        // config objects for modes 1 and 2, and the filled LoanRecord otherwise.
        switch (this.mode) {
            case 0:
                onPostExecute_generateReports((ArrayList<Uri>) result);
                break;
            case 1:
                onPostExecute_generateCharts((ArrayList<Object>) result);
                break;
            case 2:
                onPostExecute_generateTables((ArrayList<Object>) result);
                break;
            default:
                onPostExecute_calculate((LoanRecord) result);
                break;
        }
    }

    /**
     * Calculates the SIP schedule with its yearly and monthly rows and the totals.
     */
    private LoanRecord doInBackground_calculate(LoanRecord[] params) {
        // Every tracker field is reset to zero, false or a new list before the inputs are copied
        // in. Each calculation therefore starts from a clean state, and the row lists it builds
        // belong to the record that is returned.
        BalanceTracker tracker = new BalanceTracker();
        BigDecimal zero = BigDecimal.ZERO;
        tracker.openingBalance = zero;
        tracker.depositAmount = zero;
        tracker.frequency = 0;
        tracker.pendingFee = zero;
        tracker.periodCount = 0;
        tracker.startPeriod = 0;
        tracker.endPeriod = 0;
        tracker.feeTotal = zero;
        tracker.interestTotal = zero;
        tracker.monthFee = zero;
        tracker.balanceDue = zero;
        tracker.yearRows = new ArrayList<>();
        tracker.monthRows = new ArrayList<>();
        tracker.monthIndex = 0;
        tracker.yearIndex = 0;
        tracker.monthAccrual = zero;
        tracker.monthPrincipal = zero;
        tracker.monthInterest = zero;
        tracker.adjustment = zero;
        tracker.pendingAccrual = zero;
        tracker.monthlyRate = zero;
        tracker.active = false;
        // Copies the form inputs from the first record into the tracker. The copy is by field
        // position, not by meaning, so renaming either side must keep this mapping intact.
        LoanRecord details = params[0];
        tracker.openingBalance = details.principal;
        tracker.depositAmount = details.interestRate;
        tracker.frequency = details.termMonths;
        tracker.pendingFee = details.collateral;
        tracker.periodCount = details.graceMonths;
        // The rate is kept only as a local value, because only the monthly rate derived from it is
        // stored.
        BigDecimal rate = details.monthlyPayment;
        tracker.startPeriod = details.paymentsMade;
        tracker.endPeriod = details.missedPayments;

        // The rate is divided by a hundred and then by CommonValues.monthsPair, each step at scale
        // 8. For example, an input of 12 becomes 0.12000000 before the second division.
        tracker.monthlyRate = rate.divide(CommonValues.hundred, 8, CommonValues.roundingMode)
                .divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);

        // endPeriod picks the unit of startPeriod. With 0, startPeriod counts whole years and no
        // months are left over. With 1, it counts months, so 30 gives monthIndex 2 full years and
        // yearIndex 6 leftover months. Any other value leaves both at zero, so no rows are
        // produced.
        switch (tracker.endPeriod) {
            case 0:
                tracker.monthIndex = tracker.startPeriod;
                tracker.yearIndex = 0;
                break;
            case 1:
                tracker.monthIndex = tracker.startPeriod / 12;
                tracker.yearIndex = tracker.startPeriod % 12;
                break;
        }

        // All four running figures start from the opening balance, so an initial lump sum is
        // counted before the first month is processed.
        tracker.monthInterest = tracker.openingBalance;
        tracker.monthAccrual = tracker.openingBalance;
        tracker.interestTotal = tracker.openingBalance;
        tracker.feeTotal = tracker.openingBalance;

        // A nonzero depositAmount selects the per-month deposit path further below.
        boolean hasExtra = tracker.depositAmount.compareTo(BigDecimal.ZERO) != 0;

        // A nonzero pendingFee turns on the yearly step-up. In percentage mode (periodCount 1) it
        // becomes a fraction, so 10 becomes 0.10000000, and it is later multiplied by the deposit.
        if (tracker.pendingFee.compareTo(BigDecimal.ZERO) != 0) {
            tracker.active = true;
            if (tracker.periodCount == 1)
                tracker.pendingFee = tracker.pendingFee.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
        }

        // This path runs only with no monthly deposit and no step-up, so each month only accrues
        // and closes on the existing balance.
        if (!hasExtra && !tracker.active) {
            for (int y = 1; y <= tracker.monthIndex; y++) {
                for (int m = 1; m <= 12; m++) {
                    tracker.accrueInterest();
                    tracker.closeYear(m);
                    tracker.addMonthRow();
                }
                tracker.addYearRow();
            }
            // The leftover months after the full years. Only the last of them takes the special
            // branch below, while the earlier ones close normally.
            for (int m = 1; m <= tracker.yearIndex; m++) {
                tracker.accrueInterest();
                if (m == tracker.yearIndex) {
                    // In the final leftover month, closeYear is not called. Instead the pending
                    // accrual is added directly to the month principal, monthFee and feeTotal,
                    // then cleared so it cannot be counted twice.
                    tracker.monthPrincipal = tracker.monthPrincipal.add(tracker.pendingAccrual);
                    tracker.monthFee = tracker.monthFee.add(tracker.pendingAccrual);
                    tracker.feeTotal = tracker.feeTotal.add(tracker.pendingAccrual);
                    tracker.pendingAccrual = BigDecimal.ZERO;
                }
                else
                    tracker.closeYear(m);
                tracker.addMonthRow();
            }
            // A trailing year row is added only when leftover months ran. Otherwise the last full
            // year already produced its row.
            if (tracker.yearIndex != 0)
                tracker.addYearRow();
        }
        else {
            // The deposit path also runs when only the step-up is set, even if the deposit is
            // zero, because the step-up can raise it above zero.
            for (int y = 1; y <= tracker.monthIndex; y++) {
                // yearly step-up of the installment: fixed amount (0) or percentage (1), never below zero
                if (tracker.active && y >= 2) {
                    if (tracker.periodCount == 0) {
                        BigDecimal candidate = tracker.depositAmount.add(tracker.pendingFee);
                        // The two compareTo tests together mean the candidate is at least zero, so
                        // a negative step cannot push the deposit below zero. With a deposit of
                        // 1000 and a fixed step of -1500, the candidate is -500 and the deposit
                        // becomes 0.
                        tracker.depositAmount = (candidate.compareTo(BigDecimal.ZERO) == 1 || candidate.compareTo(BigDecimal.ZERO) == 0) ? candidate : BigDecimal.ZERO;
                    }
                    if (tracker.periodCount == 1) {
                        // Percentage step: with a deposit of 1000 and a fraction of 0.1, year 2
                        // pays 1100 and year 3 pays 1210, because each step compounds on the
                        // already raised amount.
                        BigDecimal step = tracker.depositAmount.multiply(tracker.pendingFee);
                        BigDecimal candidate = tracker.depositAmount.add(step);
                        tracker.depositAmount = (candidate.compareTo(BigDecimal.ZERO) == 1 || candidate.compareTo(BigDecimal.ZERO) == 0) ? candidate : BigDecimal.ZERO;
                    }
                }
                // Each month deposits first, then accrues, then closes, and only then records its
                // row. That order lets the row reflect the deposit and the interest of that same
                // month.
                for (int m = 1; m <= 12; m++) {
                    tracker.addDeposit(m);
                    tracker.accrueInterest();
                    tracker.closeYear(m);
                    tracker.addMonthRow();
                }
                tracker.addYearRow();
            }
            // One more step-up is applied before the leftover months, but only if at least one
            // full year ran. For example, with a 1000 deposit, a fixed step of 500, 2 full years
            // and 6 leftover months, the deposits are 1000, then 1500, then 2000 for the leftover
            // months.
            if (tracker.active && tracker.monthIndex >= 1) {
                if (tracker.periodCount == 0) {
                    BigDecimal candidate = tracker.depositAmount.add(tracker.pendingFee);
                    tracker.depositAmount = (candidate.compareTo(BigDecimal.ZERO) == 1 || candidate.compareTo(BigDecimal.ZERO) == 0) ? candidate : BigDecimal.ZERO;
                }
                if (tracker.periodCount == 1) {
                    BigDecimal step = tracker.depositAmount.multiply(tracker.pendingFee);
                    BigDecimal candidate = tracker.depositAmount.add(step);
                    tracker.depositAmount = (candidate.compareTo(BigDecimal.ZERO) == 1 || candidate.compareTo(BigDecimal.ZERO) == 0) ? candidate : BigDecimal.ZERO;
                }
            }
            for (int m = 1; m <= tracker.yearIndex; m++) {
                tracker.addDeposit(m);
                tracker.accrueInterest();
                // The last leftover month is passed 12 instead of its own number, so closeYear
                // treats it as the twelfth month of a year.
                if (m == tracker.yearIndex)
                    tracker.closeYear(12);
                else
                    tracker.closeYear(m);
                tracker.addMonthRow();
            }
            if (tracker.yearIndex != 0)
                tracker.addYearRow();
        }

        // Both shares divide by feeTotal, which must be nonzero or BigDecimal.divide throws
        // ArithmeticException. For example, feeTotal 200000, interestTotal 150000 and monthFee
        // 50000 give 75.00 and 25.00.
        tracker.balanceDue = tracker.interestTotal.divide(tracker.feeTotal, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
        BigDecimal returnsPercent = tracker.monthFee.divide(tracker.feeTotal, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);

        // These result fields feed the other modes. remaining, accruedInterest and lateCharges are
        // shown as maturity, deposits and returns, while escrow and insurancePremium become the
        // two pie percentages.
        details.remaining = tracker.feeTotal;
        details.accruedInterest = tracker.interestTotal;
        details.lateCharges = tracker.monthFee;
        details.escrow = tracker.balanceDue;
        details.insurancePremium = returnsPercent;
        details.schedule = tracker.yearRows;
        details.history = tracker.monthRows;

        // Returns the same record it received, now updated in place, so the caller's reference and
        // activity.calculator point to the same object.
        return params[0];
    }

    /**
     * Generates yearly and monthly HTML reports for email sharing.
     */
    private ArrayList<Uri> doInBackground_generateReports(LoanRecord[] params) {
        MFSIPActivity activity = this.activity;
        ArrayList<Uri> fileUris = new ArrayList<>();
        StringBuilder yearlyHtml = new StringBuilder();
        LoanRecord details = params[0];
        // Only the first six header strings are written, so the yearly header array must hold at
        // least six entries.
        ReportHtmlWriter.writeSipHeader(yearlyHtml, "YEARLY");
        yearlyHtml.append("<table border=\"1\" align=\"center\">");
        yearlyHtml.append("<tr>");
        String[] yearlyHeaders = ReportHtmlWriter.yearlyRecurringDepositHeaders;
        for (int i = 0; i < 6; i++)
            yearlyHtml.append("<th>").append(yearlyHeaders[i]).append("</th>");
        yearlyHtml.append("</tr>");
        ArrayList<Totals5> yearRows = details.schedule;
        int serialNumber = 1;
        // Each year row becomes one HTML row, with a running serial number starting at 1 in front
        // of its five values.
        for (Totals5 row : yearRows) {
            yearlyHtml.append("<tr>");
            yearlyHtml.append("<td align=\"right\">").append(serialNumber).append("</td>");
            yearlyHtml.append("<td align=\"right\">").append(row.cost).append("</td>");
            yearlyHtml.append("<td align=\"right\">").append(row.value).append("</td>");
            yearlyHtml.append("<td align=\"right\">").append(row.income).append("</td>");
            yearlyHtml.append("<td align=\"right\">").append(row.expense).append("</td>");
            yearlyHtml.append("<td align=\"right\">").append(row.profit).append("</td>");
            yearlyHtml.append("</tr>");
            serialNumber++;
        }
        yearlyHtml.append("</table>");
        ReportPages.appendFooter(yearlyHtml);
        // The report is saved as a fixed-name file, so each run replaces the previous one. A null
        // Uri is skipped, so the list can end up with zero, one or two entries.
        Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity,
                "mf_sip_yearly_report.html", yearlyHtml.toString());
        if (yearlyUri != null)
            fileUris.add(yearlyUri);
        StringBuilder monthlyHtml = new StringBuilder();
        LoanRecord report2Details = params[0];
        ReportHtmlWriter.writeSipHeader(monthlyHtml, "MONTHLY");
        monthlyHtml.append("<table border=\"1\" align=\"center\">");
        monthlyHtml.append("<tr>");
        String[] monthlyHeaders = ReportHtmlWriter.monthlyRecurringDepositHeaders;
        for (int i = 0; i < 6; i++)
            monthlyHtml.append("<th>").append(monthlyHeaders[i]).append("</th>");
        monthlyHtml.append("</tr>");
        // The monthly report reads history, the month rows built by the calculation.
        ArrayList<ScaleFactors> monthRows = report2Details.history;
        int monthRowCount = monthRows.size();
        int monthCounter = 1;
        int yearCounter = 1;
        int rowNumber = 1;
        // Holding the row count lets the loop close the final, possibly partial, year when it
        // reaches the last row.
        int rowOffset = monthRowCount;
        for (ScaleFactors monthlyRow : monthRows) {
            monthlyHtml.append("<tr>");
            monthlyHtml.append("<td align=\"right\">" + monthCounter + "</td>");
            monthlyHtml.append("<td align=\"right\">").append(monthlyRow.scaleOne).append("</td>");
            monthlyHtml.append("<td align=\"right\">").append(monthlyRow.scaleTwo).append("</td>");
            monthlyHtml.append("<td align=\"right\">").append(monthlyRow.scaleFive).append("</td>");
            monthlyHtml.append("<td align=\"right\">").append(monthlyRow.scaleSix).append("</td>");
            monthlyHtml.append("<td align=\"right\">").append(monthlyRow.scaleSeven).append("</td>");
            monthlyHtml.append("</tr>");
            // a year ends after every 12th row and at the last row
            if (rowNumber % 12 == 0 || rowNumber == rowOffset) {
                monthlyHtml.append("<tr>");
                monthlyHtml.append("<td align=\"center\" colspan=\"4\">End of Year - ").append(yearCounter).append("</td>");
                monthlyHtml.append("</tr>");
                yearCounter++;
                // The month counter is set to 0 and then raised to 1 just after, so every year
                // restarts at month 1. With 30 rows, year markers follow rows 12, 24 and 30. With
                // exactly 24 rows, row 24 meets both tests but still gets only one marker.
                monthCounter = 0;
            }
            monthCounter++;
            rowNumber++;
        }
        monthlyHtml.append("</table>");
        ReportPages.appendFooter(monthlyHtml);
        Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity,
                "mf_sip_monthly_report.html", monthlyHtml.toString());
        if (monthlyUri != null)
            fileUris.add(monthlyUri);
        // Both files are returned together so the UI-thread step can share them in one action.
        return fileUris;
    }

    /**
     * Generates pie chart (deposit vs returns breakdown) and line chart (growth trend) data configs.
     */
    private ArrayList<Object> doInBackground_generateCharts(LoanRecord[] params) {
        // Holds two inner lists, the pie chart first and the line chart second, each ordered as
        // title, data, config.
        ArrayList<Object> allChartElements = new ArrayList<>();
        // Index 0 holds the deposit color and index 1 the returns color. The pie slices below are
        // added in that order, matching the order in which pieData receives its two values.
        int[] seriesColors = new int[2];
        BaseActivity activity = this.activity;
        LoanRecord details = params[0];
        int graphBackgroundColor = activity.getResources().getColor(R.color.graph_background_color), graphHeaderColor = activity.getResources().getColor(R.color.graph_header_color),
                graphLabelColor = activity.getResources().getColor(R.color.graph_label_color);
        float graphLabelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        int tableBorderColor = activity.getResources().getColor(R.color.table_border),
                seriesColors0 = seriesColors[0] = activity.getResources().getColor(R.color.deposit_legend),
                seriesColors1 = seriesColors[1] = activity.getResources().getColor(R.color.interest_legend),
                legendColor = activity.getResources().getColor(R.color.maturity_legend);

        ArrayList<Object> chartElements = new ArrayList<>();
        String[] legendLabels = {"Deposit", "Returns"};
        // These are the two percentages stored by the calculation, the deposit share in escrow and
        // the returns share in insurancePremium.
        double depositPercent = details.escrow.doubleValue(),
                returnsPercent = details.insurancePremium.doubleValue();
        StringBuilder depositLabel = new StringBuilder();
        // Each legend label is rebuilt in its StringBuilder and ends with a percent sign. The
        // result replaces the array entry, so the pie data receives the finished text.
        g1_2.appendLabel(depositLabel, legendLabels[0], " - ", depositPercent);
        legendLabels[0] = depositLabel.append("%").toString();
        StringBuilder returnsLabel = new StringBuilder();
        g1_2.appendLabel(returnsLabel, legendLabels[1], " - ", returnsPercent);
        legendLabels[1] = returnsLabel.append("%").toString();

        PieChartConfig pieConfig = new PieChartConfig();
        PieChartData pieData = new PieChartData();
        pieData.add(legendLabels[0], depositPercent);
        pieData.add(legendLabels[1], returnsPercent);

        // Slices are matched to data entries by position, so the first slice colors the deposit
        // value and the second colors the returns value.
        for (int i = 0; i < 2; i++) {
            PieSlice slice = new PieSlice();
            slice.color = seriesColors[i];
            slice.highlighted = false;
            pieConfig.addSlice(slice);
        }
        pieConfig.applyBackgroundColor = true;
        pieConfig.backgroundColor = graphBackgroundColor;
        pieConfig.showLegend = false;
        pieConfig.showLabels = true;
        pieConfig.displayValues = true;
        pieConfig.labelsColor = graphLabelColor;
        pieConfig.labelsTextSize = graphLabelSize;
        pieConfig.legendTextSize = graphLabelSize;
        pieConfig.startAngle = 180.0f;
        pieConfig.antialiasing = true;
        TextView pieTitle = new TextView(activity);
        pieTitle.setBackgroundColor(graphBackgroundColor);
        pieTitle.setGravity(Gravity.CENTER);
        pieTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
        pieTitle.setTextColor(graphHeaderColor);
        pieTitle.setPadding(16, 16, 16, 16);
        pieTitle.setText("Returns Percentage");
        chartElements.add(pieTitle);
        chartElements.add(pieData);
        chartElements.add(pieConfig);
        allChartElements.add(chartElements);

        ArrayList<Object> lineChartElements = new ArrayList<>();
        // All three series begin at (0, 0), so the lines start at the origin before year 1.
        ChartSeries depositSeries = new ChartSeries("Deposit");
        ChartSeries returnsSeries = new ChartSeries("Returns");
        ChartSeries totalSeries = new ChartSeries("Maturity");
        depositSeries.add(0.0, 0.0);
        returnsSeries.add(0.0, 0.0);
        totalSeries.add(0.0, 0.0);
        ArrayList<Totals5> yearRows = details.schedule;
        // One label point per year plus one for the origin. For example, 5 year rows give 6
        // points, x from 0 to 5.
        int maxLabelPoints = yearRows.size() + 1;
        int xAxisCounter = 1;
        for (Totals5 row : yearRows) {
            double xValue = xAxisCounter;
            // The deposit and returns series use a year row's income and expense. The maturity
            // series is fed the row's profit through addPoint.
            depositSeries.add(xValue, DecimalParser.toChartValue(row.income));
            returnsSeries.add(xValue, DecimalParser.toChartValue(row.expense));
            // The x position advances only through the value addPoint returns. The deposit
            // and returns points use the x read before that call.
            xAxisCounter = g1_2.addPoint(row.profit, totalSeries, xValue, xAxisCounter, 1);
        }
        // The series order here, deposit, returns, maturity, must match the order in which the
        // three styles are added below.
        LineChartData lineChartData = g1_2.lineChartData(depositSeries, returnsSeries, totalSeries);

        LineSeriesStyle lineSeriesDeposit = new LineSeriesStyle();
        lineSeriesDeposit.color = seriesColors0;
        lineSeriesDeposit.lineWidth = 2.0f;
        LineSeriesStyle lineSeriesInterest = new LineSeriesStyle();
        lineSeriesInterest.color = seriesColors1;
        lineSeriesInterest.lineWidth = 2.0f;
        LineSeriesStyle lineSeriesTotal = new LineSeriesStyle();
        lineSeriesTotal.color = legendColor;
        lineSeriesTotal.lineWidth = 2.0f;
        LineChartConfig lineChartConfig = new LineChartConfig();
        lineChartConfig.applyBackgroundColor = true;
        lineChartConfig.backgroundColor = graphBackgroundColor;
        lineChartConfig.marginsColor = graphBackgroundColor;
        lineChartConfig.axisTitleColor = graphLabelColor;
        lineChartConfig.axesColor = graphLabelColor;
        lineChartConfig.labelsColor = graphLabelColor;
        lineChartConfig.xLabelsColor = graphLabelColor;
        lineChartConfig.yLabelsColors[0] = graphLabelColor;
        lineChartConfig.setLabelCounts(maxLabelPoints, 0);
        lineChartConfig.showGridX = true;
        lineChartConfig.showGridY = true;
        lineChartConfig.setGridColor(tableBorderColor);
        lineChartConfig.panXEnabled = false;
        lineChartConfig.panYEnabled = false;
        lineChartConfig.zoomXEnabled = false;
        lineChartConfig.zoomYEnabled = false;
        lineChartConfig.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
        lineChartConfig.chartTitleTextSize = graphLabelSize;
        lineChartConfig.axisTitleTextSize = graphLabelSize;
        lineChartConfig.labelsTextSize = graphLabelSize;
        lineChartConfig.legendTextSize = graphLabelSize;
        lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
        lineChartConfig.yLabelsPadding = -5.0f;
        lineChartConfig.initMargins();
        lineChartConfig.xLabelsPadding = -1.0f;
        lineChartConfig.pointSize = 1.0f;
        lineChartConfig.antialiasing = true;
        // Styles are paired with series by the order they are added, so reordering these calls
        // would swap the line colors.
        lineChartConfig.addSeriesStyle(lineSeriesDeposit);
        lineChartConfig.addSeriesStyle(lineSeriesInterest);
        lineChartConfig.addSeriesStyle(lineSeriesTotal);
        TextView lineTitle = new TextView(activity);
        lineTitle.setBackgroundColor(graphBackgroundColor);
        lineTitle.setGravity(Gravity.CENTER);
        lineTitle.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
        lineTitle.setTextColor(graphHeaderColor);
        lineTitle.setPadding(16, 16, 16, 16);
        lineTitle.setText("Growth Trend");
        lineChartElements.add(lineTitle);
        lineChartElements.add(lineChartData);
        lineChartElements.add(lineChartConfig);
        // The pie list is added before the line list, matching the indexes 0 and 1 that the chart
        // UI step reads back.
        allChartElements.add(lineChartElements);
        return allChartElements;
    }

    /**
     * Generates yearly and monthly breakdown tables for display.
     */
    private ArrayList<Object> doInBackground_generateTables(LoanRecord[] params) {
        ArrayList<Object> tables = new ArrayList<>();
        BaseActivity activity = this.activity;
        LoanRecord details = params[0];
        int reportHeaderTextColor = activity.getResources().getColor(R.color.report_header_text_color), tableHeaderTextColor = activity.getResources().getColor(R.color.table_header_text_color),
                tableCellTextColor = activity.getResources().getColor(R.color.table_cell_text_color), tableFooterTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
        ArrayList<Object> yearlyTable = new ArrayList<>();
        // Row 0 of the header array holds the table title and row 1 the column names. The column
        // count and the title span both come from the length of row 1.
        String[][] yearlyHeaders = TableHeaders.returnsYearlyBalanceHeaders;
        int yearlyColCount = yearlyHeaders[1].length;
        String[] defaultYearHeader = yearlyHeaders[1];
        int yearlyColIdx = 0;
        int yearlyRowStart = defaultYearHeader.length;
        // Builds exactly two header rows: a title spanning every column, then one header cell per
        // column name.
        while (yearlyColIdx < 2) {
            TableRow headerRow = new TableRow(activity);
            if (yearlyColIdx == 0) {
                TableRow.LayoutParams params2 = new TableRow.LayoutParams();
                // Making the title span every column keeps it from stretching only the first
                // column of the table.
                params2.span = yearlyRowStart;
                TextView rowHeadingView = new TextView(activity);
                rowHeadingView.setLayoutParams(params2);
                rowHeadingView.setGravity(Gravity.CENTER);
                rowHeadingView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                rowHeadingView.setTextColor(reportHeaderTextColor);
                rowHeadingView.setPadding(16, 0, 16, 32);
                rowHeadingView.setText(yearlyHeaders[yearlyColIdx][0]);
                headerRow.addView(rowHeadingView);
            }
            else {
                TextView txtHeaderView;
                // The index advances only through the value returned by addCell, which
                // receives the cell styled in the loop body.
                for (int j = 0, len = yearlyColCount; j < len; j = g1_2.addCell(txtHeaderView, yearlyHeaders[yearlyColIdx][j], headerRow, txtHeaderView, j, 1)) {
                    txtHeaderView = new TextView(activity);
                    txtHeaderView.setBackgroundResource(R.drawable.custom_table_header);
                    txtHeaderView.setGravity(Gravity.CENTER);
                    txtHeaderView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    txtHeaderView.setTextColor(tableHeaderTextColor);
                }
            }
            yearlyTable.add(headerRow);
            yearlyColIdx++;
        }
        ArrayList<Totals5> yearlyRows = details.schedule;
        int yearlyRowCountVal = 1;
        for (Totals5 row : yearlyRows) {
            TableRow dataRow = new TableRow(activity);
            // Row 1 gets the odd-row background and row 2 the even-row one, alternating from
            // there. The row number also serves as the serial number in the first column.
            int yearlyRowBgResource = (yearlyRowCountVal % 2 == 0)
                    ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int j = 0; j < yearlyRowStart; j++) {
                TextView cellView = new TextView(activity);
                cellView.setBackgroundResource(yearlyRowBgResource);
                cellView.setGravity(Gravity.RIGHT);
                cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellView.setTextColor(tableCellTextColor);
                int col = j;
                // Columns 1 to 3 show cost, value and profit. Any column past index 3 still gets a
                // styled cell, but with no text, because the switch has no default.
                switch (col) {
                    case 0:
                        cellView.setText(String.valueOf(yearlyRowCountVal));
                        break;
                    case 1:
                        cellView.setText(CurrencyFormatter.formatNumber(row.cost));
                        break;
                    case 2:
                        cellView.setText(CurrencyFormatter.formatNumber(row.value));
                        break;
                    case 3:
                        cellView.setText(CurrencyFormatter.formatNumber(row.profit));
                        break;
                }
                dataRow.addView(cellView);
            }
            yearlyTable.add(dataRow);
            yearlyRowCountVal++;
        }
        TableRow yearlyFooterRow = new TableRow(activity);
        for (int col = 0; col < yearlyRowStart; col++) {
            TextView footerCellView = new TextView(activity);
            footerCellView.setBackgroundResource(R.drawable.custom_table_footer);
            footerCellView.setGravity(Gravity.RIGHT);
            footerCellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
            footerCellView.setTextColor(tableFooterTextColor);
            int footerCol = col;
            // The footer shows the whole-run totals from the calculation, deposits, returns and
            // maturity, under the yearly cost, value and profit columns.
            switch (footerCol) {
                case 0:
                    footerCellView.setText("Total");
                    break;
                case 1:
                    footerCellView.setText(CurrencyFormatter.formatNumber(details.accruedInterest));
                    break;
                case 2:
                    footerCellView.setText(CurrencyFormatter.formatNumber(details.lateCharges));
                    break;
                case 3:
                    footerCellView.setText(CurrencyFormatter.formatNumber(details.remaining));
                    break;
            }
            yearlyFooterRow.addView(footerCellView);
        }
        yearlyTable.add(yearlyFooterRow);
        tables.add(yearlyTable);

        // Uses the same layout as the yearly headers: row 0 is a block title and row 1 the column
        // names, whose length sets the column count.
        String[][] headerStrsMonthly = TableHeaders.returnsMonthlyBalanceHeaders;
        int yearlyRowEnd = headerStrsMonthly[1].length;
        ArrayList<Object> headerRowsMonthly = new ArrayList<>();
        TableRow monthlyTitleRow = new TableRow(activity);
        TableRow.LayoutParams monthlyLp = new TableRow.LayoutParams();
        monthlyLp.span = yearlyRowEnd;
        TextView monthlyTitleView = new TextView(activity);
        monthlyTitleView.setLayoutParams(monthlyLp);
        monthlyTitleView.setGravity(Gravity.CENTER);
        monthlyTitleView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
        monthlyTitleView.setTextColor(reportHeaderTextColor);
        monthlyTitleView.setText("Monthly Report");
        monthlyTitleRow.addView(monthlyTitleView);
        headerRowsMonthly.add(monthlyTitleRow);
        TableRow monthlySpacerRow = new TableRow(activity);
        TextView spacerEmptyView = new TextView(activity);
        spacerEmptyView.setText("");
        monthlySpacerRow.addView(spacerEmptyView);
        headerRowsMonthly.add(monthlySpacerRow);
        ArrayList<ScaleFactors> monthlyRows = details.history;
        int monthlyRowCountVal = monthlyRows.size();
        boolean isFirstMonthlyTableRow = true;
        int monthlyCounter = 1;
        int monthlyYearCounter = 1;
        int monthlyRowNumber = 1;
        // Holding the total number of months lets the loop close the last, possibly partial, year.
        int monthlyRowLimit = monthlyRowCountVal;
        for (ScaleFactors row : monthlyRows) {
            // every year block starts with its own header rows
            if (isFirstMonthlyTableRow) {
                for (int i = 0; i < 2; i++) {
                    TableRow headerRow = new TableRow(activity);
                    if (i == 0) {
                        TableRow.LayoutParams params2 = new TableRow.LayoutParams();
                        params2.span = yearlyRowEnd;
                        TextView rowHeadingView = new TextView(activity);
                        rowHeadingView.setLayoutParams(params2);
                        rowHeadingView.setBackgroundResource(R.drawable.custom_table_header);
                        rowHeadingView.setGravity(Gravity.CENTER);
                        rowHeadingView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        rowHeadingView.setTextColor(tableHeaderTextColor);
                        // The year number is appended to the title text, so each block is labelled
                        // with 1, 2 and so on.
                        rowHeadingView.setText(new StringBuilder().append(headerStrsMonthly[i][0]).append(monthlyYearCounter).toString());
                        headerRow.addView(rowHeadingView);
                    }
                    else {
                        TextView txtHeaderView;
                        for (int j = 0, len = yearlyRowEnd; j < len; j = g1_2.addCell(txtHeaderView, headerStrsMonthly[i][j], headerRow, txtHeaderView, j, 1)) {
                            txtHeaderView = new TextView(activity);
                            txtHeaderView.setBackgroundResource(R.drawable.custom_table_header);
                            txtHeaderView.setGravity(Gravity.CENTER);
                            txtHeaderView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            txtHeaderView.setTextColor(tableHeaderTextColor);
                        }
                    }
                    headerRowsMonthly.add(headerRow);
                }
                isFirstMonthlyTableRow = false;
            }
            TableRow monthlyDataRow = new TableRow(activity);
            // The month counter drives both the month number and the row shading, and it restarts
            // each year, so every block begins with an odd-shaded month 1.
            int monthlyRowBgResource = (monthlyCounter % 2 == 0)
                    ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int j = 0; j < yearlyRowEnd; j++) {
                TextView cellView = new TextView(activity);
                cellView.setBackgroundResource(monthlyRowBgResource);
                cellView.setGravity(Gravity.RIGHT);
                cellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellView.setTextColor(tableCellTextColor);
                int col = j;
                switch (col) {
                    case 0:
                        cellView.setText(String.valueOf(monthlyCounter));
                        break;
                    case 1:
                        cellView.setText(CurrencyFormatter.formatNumber(row.scaleOne));
                        break;
                    case 2:
                        cellView.setText(CurrencyFormatter.formatNumber(row.scaleTwo));
                        break;
                    case 3:
                        // The third column shows scaleSeven here, while the month footer reuses
                        // scaleSeven from the block's last row.
                        cellView.setText(CurrencyFormatter.formatNumber(row.scaleSeven));
                        break;
                }
                monthlyDataRow.addView(cellView);
            }
            headerRowsMonthly.add(monthlyDataRow);
            // a year ends after every 12th row and at the last row
            if (monthlyRowNumber % 12 == 0 || monthlyRowNumber == monthlyRowLimit) {
                TableRow monthlyFooterTotalRow = new TableRow(activity);
                for (int j = 0; j < yearlyRowEnd; j++) {
                    TextView footerCellView = new TextView(activity);
                    footerCellView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerCellView.setGravity(Gravity.RIGHT);
                    footerCellView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerCellView.setTextColor(tableFooterTextColor);
                    int footerCol = j;
                    switch (footerCol) {
                        case 0:
                            footerCellView.setText("Total");
                            break;
                        case 1:
                            // The footer shows scaleThree, scaleFour and scaleSeven from the
                            // block's last month row, so these totals come from the calculation's
                            // rows rather than being summed here.
                            footerCellView.setText(CurrencyFormatter.formatNumber(row.scaleThree));
                            break;
                        case 2:
                            footerCellView.setText(CurrencyFormatter.formatNumber(row.scaleFour));
                            break;
                        case 3:
                            footerCellView.setText(CurrencyFormatter.formatNumber(row.scaleSeven));
                            break;
                    }
                    monthlyFooterTotalRow.addView(footerCellView);
                }
                headerRowsMonthly.add(monthlyFooterTotalRow);
                TableRow yearlyBlankSpacerRow = new TableRow(activity);
                TextView blankEmptyView = new TextView(activity);
                blankEmptyView.setText("");
                yearlyBlankSpacerRow.addView(blankEmptyView);
                headerRowsMonthly.add(yearlyBlankSpacerRow);
                monthlyYearCounter++;
                monthlyCounter = 0;
                // Setting the flag again makes the next month row open a new block with its own
                // headers. After the last row no further headers are added.
                isFirstMonthlyTableRow = true;
            }
            monthlyCounter++;
            monthlyRowNumber++;
        }
        // If history is empty, this list holds only the title row and the spacer row.
        tables.add(headerRowsMonthly);
        return tables;
    }

    /**
     * Shows the result summary and starts the table and chart tasks.
     */
    private void onPostExecute_calculate(LoanRecord loanDetails) {
        MFSIPActivity activity = this.activity;
        // The record is stored on the activity so that later actions, such as the email button,
        // can reach the computed results.
        activity.calculator = loanDetails;
        // The layout is inflated without attaching it, so it takes its layout parameters from
        // resultsLayout, and is then added explicitly.
        View innerItemsView = activity.getLayoutInflater().inflate(
                R.layout.layout_mf_sip_results, activity.resultsLayout, false);
        activity.resultsLayout.addView(innerItemsView);
        TextView maturityAmountText = innerItemsView.findViewById(R.id.textMaturityAmount);
        TextView totalDepositText = innerItemsView.findViewById(R.id.textTotalDeposits);
        TextView totalReturnsText = innerItemsView.findViewById(R.id.textTotalReturns);
        View v = innerItemsView.findViewById(R.id.buttonEmail);
        Button emailButton = (Button) v;
        // Maturity, deposits and returns come from remaining, accruedInterest and lateCharges,
        // which the calculation filled from feeTotal, interestTotal and monthFee.
        maturityAmountText.setText(CurrencyFormatter.formatCurrency(activity.calculator.remaining));
        totalDepositText.setText(CurrencyFormatter.formatCurrency(activity.calculator.accruedInterest));
        totalReturnsText.setText(CurrencyFormatter.formatCurrency(activity.calculator.lateCharges));
        emailButton.setOnClickListener(new MfSipClickListener(activity, 2));
        AdView adViewMap = innerItemsView.findViewById(R.id.adViewMediumRect);
        AdView adViewMapped = adViewMap;
        i4_2.loadBanner(adViewMapped);
        // Each follow-up job needs a fresh task instance with its own mode and the activity set
        // before execute. Both jobs receive the same record object.
        SipReportTask yearlyMonthlyGenerator = new SipReportTask(2);
        yearlyMonthlyGenerator.activity = activity;
        yearlyMonthlyGenerator.execute(new LoanRecord[] { activity.calculator });
        SipReportTask chartsGenerator = new SipReportTask(1);
        chartsGenerator.activity = activity;
        chartsGenerator.execute(new LoanRecord[] { activity.calculator });
    }

    private void onPostExecute_generateReports(ArrayList<Uri> fileUris) {
        MFSIPActivity activity = this.activity;
        String subject = "SIP Calculator Reports";
        // The list may hold fewer than two Uris if a file could not be written.
        c5_2.shareReports(activity, subject, fileUris);
    }

    private void onPostExecute_generateCharts(ArrayList<Object> chartsData) {
        MFSIPActivity activity = this.activity;
        // Reads the pie list by the positions written in the background step: title at 0, data at
        // 1, config at 2.
        ArrayList<Object> pieChartContainer = (ArrayList<Object>) chartsData.get(0);
        TextView pieTitle = (TextView) pieChartContainer.get(0);
        PieChartData pieData = (PieChartData) pieChartContainer.get(1);
        PieChartConfig pieConfig = (PieChartConfig) pieChartContainer.get(2);
        ChartView pieChart = i4_2.pieChartView(activity, pieData, pieConfig);
        activity.percentageChartLayout.addView(pieTitle);
        activity.percentageChartLayout.addView(pieChart);
        ArrayList<Object> lineChartContainer = (ArrayList<Object>) chartsData.get(1);
        TextView lineTitle = (TextView) lineChartContainer.get(0);
        LineChartData lineData = (LineChartData) lineChartContainer.get(1);
        LineChartConfig lineConfig = (LineChartConfig) lineChartContainer.get(2);
        ChartView lineChart = i4_2.lineChartView(activity, lineData, lineConfig);
        activity.growthChartLayout.addView(lineTitle);
        activity.growthChartLayout.addView(lineChart);
        // Only the pie layout is added to the graph area, so the percentage chart shows first. The
        // growth layout is filled but left detached.
        activity.graphLayout.addView(activity.percentageChartLayout);
        // The chart radio buttons are enabled only here, once both charts exist to switch between.
        activity.percentageRadioButton.setEnabled(true);
        activity.growthRadioButton.setEnabled(true);
    }

    private void onPostExecute_generateTables(ArrayList<Object> tables) {
        MFSIPActivity activity = this.activity;
        // Yearly rows go into reportTable and monthly rows into summaryTable, in the order the
        // background step built them.
        ArrayList<Object> yearlyRows = (ArrayList<Object>) tables.get(0);
        for (Object row : yearlyRows)
            activity.reportTable.addView((TableRow) row);
        ArrayList<Object> monthlyRows = (ArrayList<Object>) tables.get(1);
        for (Object row : monthlyRows)
            activity.summaryTable.addView((TableRow) row);
        // the yearly table is shown first
        activity.reportLayout.removeAllViews();
        activity.reportLayout.addView(activity.reportTable);
        activity.yearRadioButton.setChecked(true);
        // The calculate, reset and period controls are enabled again only after the tables are in
        // place.
        activity.calculateButton.setEnabled(true);
        activity.resetButton.setEnabled(true);
        activity.yearRadioButton.setEnabled(true);
        activity.monthRadioButton.setEnabled(true);
    }
}
