/*
 * Runs one of four jobs against a shared SaleResult, picked by kind, and posts the outcome to a
 * Handler. Kind 2 projects balance, contributions and interest month by month and year by year,
 * then writes the monthly rows, yearly rows, totals and percentage shares back into that same
 * SaleResult. Kind 0 turns those percentages and yearly rows into pie and line chart data. Kind 1
 * renders the rows as two HTML pages in the cache, and any other kind builds four native TableRow
 * tables. Kinds 0, 1 and default only read fields that kind 2 fills in, so they expect a report
 * that kind 2 has already processed.
 */
package tasks;

import app.listeners.ReportCallback;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.j_2;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;

import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.UPSActivity;

import app.report.file.CompatUtils;

import app.finance.CommonValues;
import app.finance.PensionConstants;

import app.format.CurrencyFormatter;

import app.model.SaleResult;
import app.model.UpsMonthlyRow;
import app.model.UpsYearlyRow;

import app.util.DecimalParser;

import app.listeners.ReportCallback;
import app.report.ReportPages;

import app.report2.ReportTableBuilder;
import app.report2.TableViews;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A Runnable whose only state is four final fields set by the constructor; run does all of its
 * work in one pass and hands its result on by posting to the handler, never by returning it.
 */
public final class UpsCalculationTask implements Runnable {

    /**
     * Selects the branch in run: 0 builds chart data, 1 writes HTML reports, 2 runs the
     * projection, and any other value builds the native tables.
     */
    public final int kind;
    /**
     * Supplies the colours, dimensions and styles, the cache directory for the HTML files, and the
     * Context for every view built in the default branch.
     */
    public final UPSActivity activity;
    /**
     * Both input and output: kind 2 reads its inputs from this object and overwrites many of its
     * fields, and the other kinds read those overwritten fields back.
     */
    public final SaleResult report;
    /**
     * Receives the single callback each branch posts, so results reach the caller through whatever
     * thread this handler runs on.
     */
    public final Handler handler;

    public UpsCalculationTask(final UPSActivity activity, final SaleResult report, Handler handler, final int kind) {
        this.kind     = kind;
        this.activity = activity;
        this.report   = report;
        this.handler  = handler;
    }

    /**
     * Dispatches on kind. Each branch that completes normally ends with exactly one post to the
     * handler: code 11 for charts, 12 for HTML files, 23 for the projection and 13 for native
     * tables.
     */
    @Override
    public void run() {

        switch (this.kind) {

            case 0: {
                // Collects the chart entries passed through TableViews, for the pie first and the
                // line chart second; this is the list the callback carries.
                ArrayList<Object> sliceLabelIndexArrayList = new ArrayList<>();
                // Index-aligned with the four pie slices; indices 1 to 3 are reused for the first
                // three line series, so matching data shares a colour in both charts.
                int[] colors = new int[4];
                final int backgroundColor = this.activity.getColor(R.color.graph_background_color);
                final int textColor       = this.activity.getColor(R.color.graph_label_color);
                final float textSize      = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                final int axisColor       = this.activity.getColor(R.color.table_border);

                // Pie chart slice colours
                colors[0] = this.activity.getColor(R.color.current_balance_legend);
                colors[1] = this.activity.getColor(R.color.deposit_legend);
                colors[2] = this.activity.getColor(R.color.maturity_legend);
                colors[3] = this.activity.getColor(R.color.interest_legend);
                // Reads the same colour resource as colors[0], so the fourth line (balance)
                // matches the first pie slice.
                final int centerTextColor = this.activity.getColor(R.color.current_balance_legend);
                ArrayList<Object> pieEntries = new ArrayList<>();

                // Set Pie Chart Label
                String[] sliceLabel = new String[4];
                sliceLabel[0] = "Current UPS Balance";
                sliceLabel[1] = "Your Contribution";
                sliceLabel[2] = "Government Contribution";
                sliceLabel[3] = "Total Returns";

                SaleResult r = this.report;
                double[] sliceValues = new double[4];
                // Kind 2 stores four percentages of the final balance in these fields: the opening
                // balance, employee shares, employer shares and interest, each rounded to two
                // decimals. All four are zero when the final balance was zero.
                sliceValues[0] = r.principal.doubleValue();
                sliceValues[1] = r.equity.doubleValue();
                sliceValues[2] = r.roi.doubleValue();
                sliceValues[3] = r.netProceeds.doubleValue();

                // Update labels with percentages
                sliceLabel[0] = sliceLabel[0] + " - (" + sliceValues[0] + ")%";
                sliceLabel[1] = sliceLabel[1] + " - (" + sliceValues[1] + ")%";
                sliceLabel[2] = sliceLabel[2] + " - (" + sliceValues[2] + ")%";
                sliceLabel[3] = sliceLabel[3] + " - (" + sliceValues[3] + ")%";

                // Configure chart
                PieChartConfig chartConfig = new PieChartConfig();

                // Create data source
                PieChartData model = new PieChartData();
                // The order of the add calls sets the slice order, which must match the style loop
                // below, since slice i is given colors[i].
                model.add(sliceLabel[0], sliceValues[0]);
                model.add(sliceLabel[1], sliceValues[1]);
                model.add(sliceLabel[2], sliceValues[2]);
                model.add(sliceLabel[3], sliceValues[3]);

                // One PieSlice style per slice, added in index order, so the i-th style pairs with
                // the i-th value added to the model.
                for (int i = 0; i < 4; i++) {

                    PieSlice slice = new PieSlice();
                    slice.color = colors[i];
                    slice.exploded = false;
                    chartConfig.addSeriesStyle(slice);
                }


                // Legend and labels
                chartConfig.showLegend    = false;
                chartConfig.showLabels    = true;
                chartConfig.showPercent   = true;
                chartConfig.labelColor    = textColor;

                chartConfig.labelTextSize = textSize;

                // Animation
                chartConfig.startAngle = 180;
                chartConfig.animated = false;

                // Store chart data and config
                pieEntries.add(sliceLabel);
                // The returned list is passed as the first argument when the line chart is added
                // below, which puts the line chart entries after the pie entries.
                ArrayList<Object> sliceLabelIndex = TableViews.addEntriesAndNewList(pieEntries, model, chartConfig, sliceLabelIndexArrayList, pieEntries);

                // Set Line Chart : As for sure we need 4 curve
                ChartSeries seriesA = new ChartSeries("Your Contribution");
                ChartSeries seriesB = new ChartSeries("Employer Contribution");
                ChartSeries seriesC = new ChartSeries("Total Returns");
                ChartSeries seriesD = new ChartSeries("Retirement Wealth");

                // Set line chart - curve : initial data
                seriesA.add(0, 0.0 );
                seriesB.add(0, 0.0 );
                seriesC.add(0, 0.0 );
                seriesD.add(0, 0.0 );

                // One row per projected year, as built by kind 2.
                ArrayList<UpsYearlyRow> yearlyRows = r.yearlyRows;

                int size = yearlyRows.size();
                int year = 1;
                // Cumulative totals are plotted, not per-year amounts: total employee and employer
                // shares so far, interest credited so far, and the closing balance. For example,
                // three yearly rows give points at x = 0, 1, 2 and 3 in each series.
                for (UpsYearlyRow RowModel: yearlyRows) {
                    seriesA.add(year, DecimalParser.toDouble(RowModel.totalEmployeeShare));
                    seriesB.add(year, DecimalParser.toDouble(RowModel.totalEmployerShare));
                    seriesC.add(year, DecimalParser.toDouble(RowModel.totalInterest));
                    seriesD.add(year, DecimalParser.toDouble(RowModel.balance));
                    year++;
                }

                // Combine series into model
                LineChartData lineModel = new LineChartData();
                // The order of the series must match the order of addSeriesStyle below, because
                // style1 is meant for seriesA, style2 for seriesB, and so on.
                lineModel.addSeries(seriesA);
                lineModel.addSeries(seriesB);
                lineModel.addSeries(seriesC);
                lineModel.addSeries(seriesD);


                // Styles
                LineSeriesStyle style1 = new LineSeriesStyle();

                // seriesA takes the colour of the pie's second slice, and style2 and style3 follow
                // with colors[2] and colors[3], so each line matches its pie slice.
                style1.color = colors[1];
                style1.strokeWidth = 2f;

                LineSeriesStyle style2 = new LineSeriesStyle();
                style2.color = colors[2];
                style2.strokeWidth = 2f;

                LineSeriesStyle style3 = new LineSeriesStyle();
                style3.color = colors[3];
                style3.strokeWidth = 2f;

                LineSeriesStyle style4 = new LineSeriesStyle();
                style4.color = centerTextColor;
                style4.strokeWidth = 2f;

                LineChartConfig config = new LineChartConfig();

                config.showGrid = true;

                // Set the Colour
                config.backgroundColor = backgroundColor;
                config.marginsColor = backgroundColor;
                config.axesColor = textColor;
                config.titleColor = textColor;
                config.labelColor = textColor;
                config.xLabelsColor = textColor;
                config.yLabelsColors[0] = textColor;
                // With size yearly rows the last point sits at x = size, and the axis maximum is
                // one unit past it. For example, 10 rows give points 0 to 10 and an axis that runs
                // to 11.
                config.setXAxisMax(size + 1, 0);
                config.xLabelsVisible = true;
                config.yLabelsVisible = true;
                config.setGridColor(axisColor);

                config.panXEnabled = false;
                config.panYEnabled = false;
                config.zoomXEnabled = false;
                config.zoomYEnabled = false;

                config.axisTitleTextSize = textSize;
                config.titleSize = textSize;
                config.legendTextSize = textSize;

                config.yLabelsAlign = Paint.Align.LEFT;


                config.yLabelsPadding = -5.0f;

                // yMin and yMax are assigned after initYAxis, so any values that call puts in
                // these two fields are overwritten here.
                config.initYAxis();
                config.yMin = -1.0f;
                config.yMax = 1.0f;

                config.animated = false;

                // The four styles are added in the same order as the series in lineModel.
                config.addSeriesStyle(style1);
                config.addSeriesStyle(style2);
                config.addSeriesStyle(style3);
                config.addSeriesStyle(style4);


                TableViews.addEntries(sliceLabelIndex, lineModel, config, sliceLabelIndexArrayList, sliceLabelIndex);

                // Code 11 marks the chart payload; the list holds the pie entries and then the
                // line entries.
                ReportCallback callback = new ReportCallback(this, 11, sliceLabelIndexArrayList);
                this.handler.post(callback);
                break;
            }

            case 1: {
                // Collects the Uris of the written HTML files, yearly first and monthly second. A
                // file whose Uri comes back null is left out, so the list may hold fewer than two
                // entries.
                ArrayList<Object> tables = new ArrayList();
                // Yearly Report Start
                StringBuilder xyz = new StringBuilder();
                // The page start is tagged "YEARLY"; appendFooter closes the page once the table
                // is finished.
                ReportPages.appendUpsPageStart(xyz, "YEARLY");
                // Header
                xyz.append("<table border=\"1\" align=\"center\">");
                // Header Start
                xyz.append("<tr>");
                int i;
                int max, year, month;

                // Writes six header cells to match the six cells in each body row, so the header
                // array must have at least six entries.
                max = 6;
                i = 0;
                while (i < max) {
                    xyz.append("<th>");
                    xyz.append(ReportPages.yearlyContributionHeaders[i]);
                    xyz.append("</th>");
                    i = i + 1;
                }

                // Header End
                xyz.append("</tr>");

                SaleResult r = this.report;
                ArrayList<UpsYearlyRow> yearlyRows = r.yearlyRows;

                // The first column is a running counter from 1, not UpsYearlyRow.year, which kind
                // 2 sets to the shifted year label.
                year = 1;
                // Table Body Start
                for (UpsYearlyRow RowModel: yearlyRows) {
                    xyz.append("<tr>");

                    // Values are joined by string concatenation, so each BigDecimal appears as its
                    // toString form with no currency formatting.
                    xyz.append("<td align=\"right\">" + year + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.depositForYear + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.interest + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.totalDeposits + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.totalInterest + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.balance + "</td>");
                    xyz.append("</tr>");
                    year++;
                }
                // Table End
                xyz.append("</table>");

                ReportPages.appendFooter(xyz);

                String html = xyz.toString();
                // Writes the page to the activity's cache under a fixed name and returns a Uri for
                // it, or null when it cannot, as the check below handles.
                Uri one = CompatUtils.writeCacheFileAndGetUri(this.activity, "ups_yearly_report.html", html);
                if (one != null) {
                    tables.add(one);
                }

                // A fresh builder, so the monthly page holds none of the yearly page's content.
                xyz = new StringBuilder();
                // Monthly Report Start
                ReportPages.appendUpsPageStart(xyz, "MONTHLY");
                // Header
                xyz.append("<table border=\"1\" align=\"center\">");
                // Header Start
                xyz.append("<tr>");

                max = 6;
                i = 0;
                while (i < max) {
                    xyz.append("<th>");
                    xyz.append(ReportPages.monthlyContributionHeaders[i]);
                    xyz.append("</th>");
                    i = i + 1;
                }

                // Header End
                xyz.append("</tr>");

                // Kind 2 builds twelve of these rows for each projected year.
                ArrayList<UpsMonthlyRow> monthlyRows = r.monthlyRows;

                // End of Year Logic : the running row index (i) closes a year after every 12th row.

                int month_i = 1;
                // i is the 1-based position of the current row and l is the total row count.
                // month_i is the month number shown in the first column, and it restarts after
                // each end-of-year row.
                i = 1;
                year = 1;
                int l = monthlyRows.size();

                // Table Body Start
                for (UpsMonthlyRow RowModel: monthlyRows) {
                    xyz.append("<tr>");

                    xyz.append("<td align=\"right\">" + month_i + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.depositForMonth + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.interest + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.totalDeposits + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.totalInterest + "</td>");
                    xyz.append("<td align=\"right\">" + RowModel.balance + "</td>");

                    xyz.append("</tr>");
                    // End of Year:
                    // 1: after every 12th monthly row, and
                    // 2: after the last monthly row, even though it is less than 12.

                    month = i % 12;
                    if (month == 0 || (i == l)) {
                        xyz.append("<tr>");
                        xyz.append("<td align=\"center\" colspan=\"6\">");
                        xyz.append("End of Year - ");
                        xyz.append(year);
                        xyz.append("</td>");
                        xyz.append("</tr>");
                        // End of Year
                        year++;
                        // Set to 0 because the increment just below brings it to 1 for the next
                        // row.
                        month_i = 0;
                    }
                    month_i++;
                    i++;
                }

                // Table End
                xyz.append("</table>");

                ReportPages.appendFooter(xyz);

                html = xyz.toString();
                one = CompatUtils.writeCacheFileAndGetUri(this.activity, "ups_monthly_report.html", html);
                if (one != null) {
                    tables.add(one);
                }

                // Code 12 marks the HTML payload.
                ReportCallback callback = new ReportCallback(this, 12, tables);
                this.handler.post(callback);
                break;
            }

            case 2: {
                // Adds up every employee share across the whole projection; it ends up in
                // result.downPayment and in each yearly row's totalEmployeeShare.
                BigDecimal totalDownPayment = BigDecimal.ZERO;
                ArrayList<UpsYearlyRow> yearlyRows = new ArrayList<>();
                ArrayList<UpsMonthlyRow> monthlyRows = new ArrayList<>();

                SaleResult result = this.report;
                // The projection runs from holdYears + 1 up to paymentCount. purchasePrice is the
                // opening balance, and the sum of closingCost and salePrice drives each month's
                // shares. sellingCost and profit are yearly increments to those two amounts, with
                // holdMonths and loanTerm as their types (0 flat, 1 percentage), and loanAmount is
                // the annual rate.
                int ownershipYears = result.holdYears;
                BigDecimal purchasePrice = result.purchasePrice;
                BigDecimal closingCost = result.closingCost;

                BigDecimal salePrice = result.soldPrice;
                BigDecimal maintenance = result.sellingCost;
                int maintenanceType = result.holdMonths;
                BigDecimal annualIncrease = result.profit;
                int increaseType = result.loanTerm;
                BigDecimal interestRate = result.loanAmount;
                int loanYears = result.paymentCount;

                // Convert the annual percentage to a monthly rate
                BigDecimal monthlyRate = interestRate.divide(CommonValues.hundred, 8, CommonValues.roundingMode)
                        .divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);

                // Flags for yearly adjustments
                boolean needMaintenanceAdjust = maintenance.compareTo(BigDecimal.ZERO) != 0;
                if (needMaintenanceAdjust && maintenanceType == 1) {
                    maintenance = maintenance.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
                }
                boolean needAppreciationAdjust = annualIncrease.compareTo(BigDecimal.ZERO) != 0;
                if (needAppreciationAdjust && increaseType == 1) {
                    annualIncrease = annualIncrease.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
                }

                // The number of projected years. For example, 25 and 60 give 35 years, labelled 26
                // to 60. If paymentCount is not above holdYears, the loop never runs, both row
                // lists stay empty and balance stays at purchasePrice.
                int totalYears = loanYears - ownershipYears;
                // Holds interest accrued in the months of the current year that has not yet been
                // credited to the balance.
                BigDecimal pendingInterest = BigDecimal.ZERO;
                BigDecimal totalInterestEarned = BigDecimal.ZERO;
                BigDecimal totalCashFlow = BigDecimal.ZERO;
                BigDecimal totalCost = BigDecimal.ZERO;
                // The opening balance counts as the first deposit
                BigDecimal balance = purchasePrice;
                // Added only to the very first month's depositForMonth, because it is zeroed at
                // the end of every month.
                BigDecimal openingDeposit = purchasePrice;
                BigDecimal depositForYear = purchasePrice;
                BigDecimal totalDeposits = purchasePrice;
                BigDecimal totalEmployerShare = BigDecimal.ZERO;
                BigDecimal returnsPercent = BigDecimal.ZERO;

                // Each year first adjusts the two base amounts, then runs twelve months, then
                // records one yearly row.
                for (int year = 1; year <= totalYears; year++) {
                    // ownershipYears is advanced at the end of each year, so the labels run
                    // consecutively from holdYears + 1.
                    int nextYear = ownershipYears + 1;

                    // Apply maintenance cost (modifies closingCost)
                    if (needMaintenanceAdjust && year >= 2) {
                        // Apply only after first year
                        if (maintenanceType == 0) { // Flat
                            closingCost = closingCost.add(maintenance);
                        }
                        if (maintenanceType == 1) { // Percentage
                            closingCost = closingCost.add(closingCost.multiply(maintenance));
                        }
                    }

                    // Apply appreciation (modifies salePrice)
                    if (needAppreciationAdjust && year >= 2) {
                        // Apply only after first year
                        if (increaseType == 0) { // Flat increase
                            salePrice = salePrice.add(annualIncrease);
                        }
                        if (increaseType == 1) { // Percentage increase
                            salePrice = salePrice.add(salePrice.multiply(annualIncrease));
                        }
                    }

                    // Initialize yearly accumulators
                    BigDecimal yearEmployeeShare = BigDecimal.ZERO;
                    BigDecimal yearEmployerShare = BigDecimal.ZERO;
                    BigDecimal yearInterest = BigDecimal.ZERO;

                    // closingCost and salePrice do not change inside the year, so all twelve
                    // months of a year get the same shares.
                    for (int month = 1; month <= 12; month++) {

                        // Each share is rounded to two decimals before it is added to any total,
                        // so every total is an exact sum of the monthly amounts shown.
                        BigDecimal employeeShare = closingCost.add(salePrice).multiply(PensionConstants.rate010);
                        employeeShare = employeeShare.setScale(2, CommonValues.defaultRounding);
                        yearEmployeeShare = yearEmployeeShare.add(employeeShare);
                        totalDownPayment = totalDownPayment.add(employeeShare);
                        // The month's deposit is its employee share plus its employer share, plus
                        // the opening balance in the very first month only.
                        BigDecimal depositForMonth = openingDeposit.add(employeeShare);
                        depositForYear = depositForYear.add(employeeShare);
                        totalDeposits = totalDeposits.add(employeeShare);
                        balance = balance.add(employeeShare);

                        // Uses the same base as the employee share but multiplies by
                        // PensionConstants.rate010Alt.
                        BigDecimal employerShare = closingCost.add(salePrice).multiply(PensionConstants.rate010Alt)
                                .setScale(2, CommonValues.defaultRounding);
                        yearEmployerShare = yearEmployerShare.add(employerShare);
                        totalEmployerShare = totalEmployerShare.add(employerShare);
                        depositForMonth = depositForMonth.add(employerShare);
                        depositForYear = depositForYear.add(employerShare);
                        totalDeposits = totalDeposits.add(employerShare);
                        balance = balance.add(employerShare);

                        // Interest earned on current balance
                        BigDecimal interest = balance.multiply(monthlyRate);
                        pendingInterest = pendingInterest.add(interest);

                        // Interest is credited to the balance at year end.
                        if (month == 12) {
                            yearInterest = yearInterest.add(pendingInterest);
                            totalInterestEarned = totalInterestEarned.add(pendingInterest);
                            balance = balance.add(pendingInterest);
                            pendingInterest = BigDecimal.ZERO;
                        }

                        // Add record to the result.
                        UpsMonthlyRow monthlyRow = new UpsMonthlyRow();
                        monthlyRow.closingCost = closingCost;
                        monthlyRow.salePrice = salePrice;
                        monthlyRow.employeeShare = employeeShare;
                        monthlyRow.employeeShareForYear = yearEmployeeShare;
                        monthlyRow.employerShare = employerShare;
                        monthlyRow.employerShareForYear = yearEmployerShare;
                        monthlyRow.depositForMonth = depositForMonth;
                        monthlyRow.depositForYear = depositForYear;
                        monthlyRow.totalDeposits = totalDeposits;
                        monthlyRow.interest = interest;
                        monthlyRow.interestForYear = yearInterest;
                        monthlyRow.totalInterest = totalInterestEarned;
                        monthlyRow.balance = balance;
                        monthlyRows.add(monthlyRow);

                        // Cash Flow and Total Cost are taken from the last year only
                        if (year == totalYears) {
                            totalCashFlow = totalCashFlow.add(closingCost);
                            // End of month:  Divide by 12 only at the end
                            if (month == 12) {
                                totalCashFlow = totalCashFlow.divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);
                            }
                        }
                        // The final year's sum of the two base amounts, after that year's
                        // adjustments.
                        if (year == totalYears && month == 12) {
                            totalCost = closingCost.add(salePrice);
                        }
                        // Zeroed after the first month of year 1 and never set again.
                        openingDeposit = BigDecimal.ZERO;
                    }
                    // Add to yearly rows.
                    UpsYearlyRow yearlyRow = new UpsYearlyRow();
                    // The chained assignment sets both the row's label and ownershipYears to
                    // nextYear, which moves the counter on for the next year.
                    yearlyRow.year = 0;
                    ownershipYears = yearlyRow.year = nextYear;
                    yearlyRow.closingCost = closingCost;
                    yearlyRow.salePrice = salePrice;
                    yearlyRow.employeeShare = yearEmployeeShare;
                    // The total* fields and totalDeposits are cumulative across years, while
                    // employeeShare, employerShare and interest cover only this year.
                    yearlyRow.totalEmployeeShare = totalDownPayment;
                    yearlyRow.employerShare = yearEmployerShare;
                    yearlyRow.totalEmployerShare = totalEmployerShare;
                    yearlyRow.depositForYear = depositForYear;
                    yearlyRow.totalDeposits = totalDeposits;
                    yearlyRow.interest = yearInterest;
                    yearlyRow.totalInterest = totalInterestEarned;
                    yearlyRow.balance = balance;
                    yearlyRows.add(yearlyRow);
                    // Reset so the next year's figure counts only that year's shares; only year
                    // 1's figure includes purchasePrice.
                    depositForYear = BigDecimal.ZERO;
                }

                // Shares of the final balance, in percent
                BigDecimal balancePercent;
                BigDecimal contributionPercent;
                BigDecimal employerPercent;

                // Guards the divisions below, which would throw ArithmeticException on a zero
                // balance. In that case all four shares are zero, and returnsPercent keeps its
                // initial zero.
                if (balance.compareTo(BigDecimal.ZERO) != 0) {
                    // Each share is divided to 8 decimals, multiplied by CommonValues.hundred and
                    // rounded to two decimals. For example, an opening balance of 200000 against a
                    // final balance of 800000 gives 0.25000000 before the multiplication.
                    balancePercent = purchasePrice.divide(balance, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    contributionPercent = totalDownPayment.divide(balance, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    employerPercent = totalEmployerShare.divide(balance, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    totalDeposits.divide(balance, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                    returnsPercent = totalInterestEarned.divide(balance, 8, CommonValues.roundingMode)
                            .multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
                } else {
                    balancePercent = BigDecimal.ZERO;
                    contributionPercent = BigDecimal.ZERO;
                    employerPercent = BigDecimal.ZERO;
                }

                // Embeds the final balance with a currency symbol; both item numbers are fixed
                // text.
                String message = "(" + 1 + ") " + "At retirement, your UPS account will have accumulated a wealth amount of " + CurrencyFormatter.formatWithSymbol(balance) + "\n\n(2) Go to \"Pension\" tab to calculate your retirement benefits";

                // Populate Result
                result.interestPaid = balance;
                result.downPayment = totalDownPayment;
                result.taxes = totalEmployerShare;
                result.insurance = totalDeposits;
                result.maintenance = totalInterestEarned;
                result.principal = balancePercent;
                result.equity = contributionPercent;
                result.roi = employerPercent;
                result.netProceeds = returnsPercent;
                result.cashFlow = totalCashFlow;
                result.totalCost = totalCost;
                // The number of projected years, not the last year label.
                result.year = totalYears;
                // Replaces both lists with the ones just built, which the other kinds then read.
                result.yearlyRows = yearlyRows;
                result.monthlyRows = monthlyRows;
                result.label = message;

                // Code 23 is posted with only this task and no list, since the results now live in
                // report.
                j_2 callback = new j_2(23, this);
                this.handler.post(callback);
                break;
            }

            default: {
                // Common Report page
                ArrayList<Object> tables = new ArrayList<>();

                // Initialize Report Table Builder
                ReportTableBuilder tableBuilder = new ReportTableBuilder(6);
                tableBuilder.context = this.activity;

                SaleResult r = this.report;
                tableBuilder.source = r;

                Context context = tableBuilder.context;
                int title = R.color.report_header_text_color;
                tableBuilder.reportHeaderColor = context.getColor(title);
                int table = R.color.table_header_text_color;
                tableBuilder.tableHeaderColor = context.getColor(table);
                int cell = R.color.table_cell_text_color;
                tableBuilder.tableCellColor = context.getColor(cell);
                int footer = R.color.table_footer_text_color;
                tableBuilder.tableFooterColor = context.getColor(footer);

                // 1. Yearly Growth Report
                ArrayList<TableRow> t = new ArrayList<>();
                int k = 0;
                // The column count comes from the second header row. Cells past those the switch
                // fills are added with no text, so every row still has cols cells.
                int cols = ReportTableBuilder.yearlyReturnsSummary[1].length;

                // The header rows go into t before any data row.
                tableBuilder.addStyledTableHeaders(t, ReportTableBuilder.yearlyReturnsSummary);

                ArrayList<UpsYearlyRow> yearlyRows = r.yearlyRows;

                // s is the 1-based row number: it is shown in the first column and picks the
                // background, with even rows using the even drawable.
                int s = 1;
                for (UpsYearlyRow p : yearlyRows) {
                    TableRow e = new TableRow(context);
                    if (s % 2 == 0) {
                        k = R.drawable.custom_table_even_row;
                    } else {
                        k = R.drawable.custom_table_odd_row;
                    }

                    for (int i = 0; i < cols; i++) {
                        TextView text = new TextView(context);
                        text.setBackgroundResource(k);
                        text.setGravity(5);
                        // Body rows use the Body2 appearance, and footer rows use Subtitle2.
                        int app = R.style.TextAppearance_MaterialComponents_Body2;
                        text.setTextAppearance(app);
                        text.setTextColor(tableBuilder.tableCellColor);
                        switch(i) {
                            case 0:
                                // A running counter, not p.year.
                                text.setText(String.valueOf(s));
                                break;
                            case 1:
                                text.setText(CurrencyFormatter.format(p.depositForYear));
                                break;
                            case 2:
                                text.setText(CurrencyFormatter.format(p.interest));
                                break;
                            case 3:
                                text.setText(CurrencyFormatter.format(p.balance));
                                break;
                            default:
                                break;
                        }
                        e.addView(text);
                    }
                    t.add(e);
                    s++;
                }

                // Add Footer Row
                TableRow er = new TableRow(context);

                for (int i = 0; i < cols; i++) {
                    TextView text = new TextView(context);
                    text.setBackgroundResource(R.drawable.custom_table_footer);
                    text.setGravity(5);
                    int app = R.style.TextAppearance_MaterialComponents_Subtitle2;
                    text.setTextAppearance(app);
                    text.setTextColor(tableBuilder.tableFooterColor);
                    switch (i) {
                        case 0:
                            text.setText("Total");
                            break;
                        case 1:
                            text.setText(CurrencyFormatter.format(r.insurance));
                            break;
                        case 2:
                            text.setText(CurrencyFormatter.format(r.maintenance));
                            break;
                        case 3:
                            text.setText(CurrencyFormatter.format(r.interestPaid));
                            break;
                        default:
                            break;
                    }
                    er.addView(text);
                }
                t.add(er);
                tables.add(t);

                // 2. Yearly Pay Contribution Report
                t = new ArrayList<>();
                cols = ReportTableBuilder.yearlyGovtContributionReport[1].length;

                tableBuilder.addStyledTableHeaders(t, ReportTableBuilder.yearlyGovtContributionReport);

                // The same SaleResult as r, read back through the builder.
                SaleResult source = (SaleResult) tableBuilder.source;
                ArrayList<UpsYearlyRow> sourceYearlyRows = source.yearlyRows;

                s = 1;
                for (UpsYearlyRow p : sourceYearlyRows) {
                    TableRow e = new TableRow(context);
                    if (s % 2 == 0) {
                        k = R.drawable.custom_table_even_row;
                    } else {
                        k = R.drawable.custom_table_odd_row;
                    }

                    for (int i = 0; i < cols; i++) {
                        TextView text = new TextView(context);
                        text.setBackgroundResource(k);
                        text.setGravity(5);
                        int app = R.style.TextAppearance_MaterialComponents_Body2;
                        text.setTextAppearance(app);
                        text.setTextColor(tableBuilder.tableCellColor);
                        switch (i) {
                            case 0:
                                // This table shows p.year, the shifted label kind 2 assigns,
                                // whereas the growth table above shows a counter from 1.
                                text.setText(String.valueOf(p.year));
                                break;
                            case 1:
                                text.setText(CurrencyFormatter.format(p.closingCost));
                                break;
                            case 2:
                                text.setText(CurrencyFormatter.format(p.salePrice));
                                break;
                            case 3:
                                text.setText(CurrencyFormatter.format(p.employeeShare));
                                break;
                            case 4:
                                text.setText(CurrencyFormatter.format(p.employerShare));
                                break;
                            default:
                                break;
                        }
                        e.addView(text);
                    }
                    t.add(e);
                    s++;
                }

                // Add Footer Row
                er = new TableRow(context);

                for (int i = 0; i < cols; i++) {
                    TextView text = new TextView(context);
                    text.setBackgroundResource(R.drawable.custom_table_footer);
                    text.setGravity(5);
                    int app = R.style.TextAppearance_MaterialComponents_Subtitle2;
                    text.setTextAppearance(app);
                    text.setTextColor(tableBuilder.tableFooterColor);
                    switch (i) {
                        case 0:
                            text.setText("Total");
                            break;
                        // The two base amounts get no total, so their footer cells stay blank.
                        case 1:
                        case 2:
                            text.setText("");
                            break;
                        case 3:
                            // The employee and employer totals equal the sums of the yearly
                            // columns above them.
                            text.setText(CurrencyFormatter.format(source.downPayment));
                            break;
                        case 4:
                            text.setText(CurrencyFormatter.format(source.taxes));
                            break;
                        default:
                            break;
                    }
                    er.addView(text);
                }
                t.add(er);
                tables.add(t);

                // 3. Monthly Growth Report
                String[][] headers = ReportTableBuilder.monthlyReturnsSummary;
                cols = headers[1].length;
                t = new ArrayList<>();
                // The title and one empty row are added once at the top; each year's header rows
                // are added inside the loop as needed.
                tableBuilder.addTitleRow(cols, "Monthly Growth Report", t);
                tableBuilder.addEmptyRow(t);

                ArrayList<UpsMonthlyRow> monthlyRows = ((SaleResult) tableBuilder.source).monthlyRows;
                // index is the 1-based position over all rows; month restarts at 1 after each year
                // block, and yearNo labels the block's headers.
                int count = monthlyRows.size();
                int yearNo = 1;
                int month = 1;
                int index = 1;
                boolean needHeader = true;

                for (UpsMonthlyRow p : monthlyRows) {
                    // needHeader is set again after each closing footer, so each year block opens
                    // with its own headers. With 15 rows, year 1's headers come before row 1 and
                    // year 2's before row 13.
                    if (needHeader) {
                        tableBuilder.addTableHeaderRows(t, yearNo, cols, headers);
                        needHeader = false;
                    }
                    TableRow e = new TableRow(context);
                    // Row colour follows month, which restarts every year, so each block begins
                    // with the odd-row drawable.
                    if (month % 2 == 0) {
                        k = R.drawable.custom_table_even_row;
                    } else {
                        k = R.drawable.custom_table_odd_row;
                    }

                    for (int i = 0; i < cols; i++) {
                        TextView text = new TextView(context);
                        text.setBackgroundResource(k);
                        text.setGravity(5);
                        int app = R.style.TextAppearance_MaterialComponents_Body2;
                        text.setTextAppearance(app);
                        text.setTextColor(tableBuilder.tableCellColor);
                        switch (i) {
                            case 0:
                                text.setText(String.valueOf(month));
                                break;
                            case 1:
                                text.setText(CurrencyFormatter.format(p.depositForMonth));
                                break;
                            case 2:
                                text.setText(CurrencyFormatter.format(p.interest));
                                break;
                            case 3:
                                text.setText(CurrencyFormatter.format(p.balance));
                                break;
                            default:
                                break;
                        }
                        e.addView(text);
                    }
                    t.add(e);

                    // Close the year after every 12th month and after the last month
                    if (index % 12 == 0 || index == count) {
                        er = new TableRow(context);
                        for (int i = 0; i < cols; i++) {
                            TextView text = new TextView(context);
                            text.setBackgroundResource(R.drawable.custom_table_footer);
                            text.setGravity(5);
                            int app = R.style.TextAppearance_MaterialComponents_Subtitle2;
                            text.setTextAppearance(app);
                            text.setTextColor(tableBuilder.tableFooterColor);
                            switch (i) {
                                case 0:
                                    text.setText("Total");
                                    break;
                                case 1:
                                    text.setText(CurrencyFormatter.format(p.depositForYear));
                                    break;
                                case 2:
                                    text.setText(CurrencyFormatter.format(p.interestForYear));
                                    break;
                                case 3:
                                    text.setText(CurrencyFormatter.format(p.balance));
                                    break;
                                default:
                                    break;
                            }
                            er.addView(text);
                        }
                        t.add(er);
                        tableBuilder.addEmptyRow(t);
                        yearNo++;
                        month = 0;
                        needHeader = true;
                    }
                    month++;
                    index++;
                }
                tables.add(t);

                // 4. Monthly Pay Contribution Report
                headers = ReportTableBuilder.monthlyGovtContributionReport;
                cols = headers[1].length;
                t = new ArrayList<>();
                tableBuilder.addTitleRow(cols, "Monthly Contribution Report", t);
                tableBuilder.addEmptyRow(t);

                // Rows and counters are read and reset again so this table starts from year 1 just
                // like the one above.
                monthlyRows = ((SaleResult) tableBuilder.source).monthlyRows;
                count = monthlyRows.size();
                yearNo = 1;
                index = 1;
                month = 1;
                needHeader = true;

                for (UpsMonthlyRow p : monthlyRows) {
                    if (needHeader) {
                        tableBuilder.addTableHeaderRows(t, yearNo, cols, headers);
                        needHeader = false;
                    }
                    TableRow e = new TableRow(context);
                    if (month % 2 == 0) {
                        k = R.drawable.custom_table_even_row;
                    } else {
                        k = R.drawable.custom_table_odd_row;
                    }

                    for (int i = 0; i < cols; i++) {
                        TextView text = new TextView(context);
                        text.setBackgroundResource(k);
                        text.setGravity(5);
                        int app = R.style.TextAppearance_MaterialComponents_Body2;
                        text.setTextAppearance(app);
                        text.setTextColor(tableBuilder.tableCellColor);
                        switch (i) {
                            case 0:
                                text.setText(String.valueOf(month));
                                break;
                            case 1:
                                text.setText(CurrencyFormatter.format(p.closingCost));
                                break;
                            case 2:
                                text.setText(CurrencyFormatter.format(p.salePrice));
                                break;
                            case 3:
                                text.setText(CurrencyFormatter.format(p.employeeShare));
                                break;
                            case 4:
                                text.setText(CurrencyFormatter.format(p.employerShare));
                                break;
                            default:
                                break;
                        }
                        e.addView(text);
                    }
                    t.add(e);

                    // Close the year after every 12th month and after the last month
                    if (index % 12 == 0 || index == count) {
                        er = new TableRow(context);
                        for (int i = 0; i < cols; i++) {
                            TextView text = new TextView(context);
                            text.setBackgroundResource(R.drawable.custom_table_footer);
                            text.setGravity(5);
                            int app = R.style.TextAppearance_MaterialComponents_Subtitle2;
                            text.setTextAppearance(app);
                            text.setTextColor(tableBuilder.tableFooterColor);
                            switch (i) {
                                case 0:
                                    text.setText("Total");
                                    break;
                                case 1:
                                case 2:
                                    text.setText("");
                                    break;
                                case 3:
                                    // Each monthly row carries the year's running share sums, so
                                    // the block's last row holds that year's totals.
                                    text.setText(CurrencyFormatter.format(p.employeeShareForYear));
                                    break;
                                case 4:
                                    text.setText(CurrencyFormatter.format(p.employerShareForYear));
                                    break;
                                default:
                                    break;
                            }
                            er.addView(text);
                        }
                        t.add(er);
                        tableBuilder.addEmptyRow(t);
                        yearNo++;
                        month = 0;
                        needHeader = true;
                    }
                    month++;
                    index++;
                }
                tables.add(t);

                // Populate Report Page.
                ReportCallback callback = new ReportCallback(this, 13, tables);
                this.handler.post(callback);
                break;
            }
        }
    }
}
