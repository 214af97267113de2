/*
 * Runs the background work of the PPF screen and hands each result back to that screen. taskKind
 * picks one of nine jobs. Kind 1 computes a schedule for an existing account, kind 4 one for an
 * extension period, and any other kind beyond 0 to 7 one for a new account. Kinds 0, 2 and 6 build
 * chart parts, kinds 3 and 7 build table rows, and kind 5 builds two HTML reports. doInBackground
 * either fills the request object it was given and returns it, or returns nested lists of views
 * and chart objects. onPostExecute places that result in the activity's views. The schedule kinds
 * then chain further work on the same request: kind 1 starts PpfExistingAccountTablesTask and kind
 * 0, kind 4 starts kinds 3 and 2, and the default kind starts kinds 7 and 6. Every onPostExecute
 * branch uses the activity field, so it must be set before execute.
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
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;

import app.finance.CommonValues;
import app.finance.SchemeConstants2;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportTable;
import app.report2.TableViews;
import app.listeners.PpfFixedAmountClickListener;

import app.format.CurrencyFormatter;
import html.HtmlBuilder;
import money.MoneyMath;
import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import tax.StatementBuilder;
import app.util.DecimalParser;

import app.model.MonthlyRow4;
import app.model.PpfMonthRecord;
import app.model.PpfExtensionMonth;
import app.model.Prepayment;
import app.model.Savings;
import app.model.Schedule2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * A raw AsyncTask, so parameters and results are plain Objects. Each kind casts its argument array
 * and its result to the types that its own onPostExecute branch expects. Passing the wrong array
 * type for a kind fails with a ClassCastException inside doInBackground.
 */
public final class PpfReportTask extends AsyncTask {
    /**
     * Chooses the branch in doInBackground and onPostExecute. Values 0 to 7 have their own
     * branches and any other value runs the new-account schedule. The field is final, so one
     * instance does one job, and each chained job below builds a fresh task.
     */
    public final int taskKind;
    /**
     * The host screen. It supplies resources, is the context for every view created here, and owns
     * every view and request field that results are written to. Callers in this file assign it
     * right after construction and before execute.
     */
    public PPFFixedAmountActivity activity;

    /**
     * Leaves activity unset, so the caller must assign it before execute; every chained task in
     * onPostExecute does that on the next line.
     */
    public PpfReportTask(int kind) {
        this.taskKind = kind;
    }

    /**
     * Starts the extension schedule (kind 4). The context must be a PPFFixedAmountActivity or the
     * cast throws at construction.
     */
    public PpfReportTask(Context context)
    {
        taskKind = 4;
        activity = (PPFFixedAmountActivity) context;
    }

    @Override
    public void onPreExecute() {
        // AsyncTask's own onPreExecute does nothing, so kinds 0 and 1 skipping it behave the same
        // as the kinds that call it.
        switch (taskKind)
        {
            case 0:
            case 1:
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    /**
     * Every kind reads only objects[0], after casting the array to its request type: Savings for 0
     * and 1, Prepayment for 2 to 4, ArrayList for 5, and Schedule2 for 6, 7 and the default.
     * Schedule kinds write their results back into that request and return it. Display kinds
     * return lists of lists for onPostExecute.
     */
    @Override
    public final Object doInBackground(Object[] objects) {

        switch (taskKind)
        {
            case 0:
            {
                // Kind 0 builds the pie and growth-line chart parts for an existing account. Its
                // input is a Savings that kind 1 has already filled: tax and total hold the two
                // percentages and history holds the month rows.
                Savings[] lRequests = (Savings[]) objects;
                ArrayList lReturnObject = new ArrayList();
                int interestcolor,depositcolor, maturitycolor;
                // Two slice colours, deposit then interest, in the same order the pie values are
                // added below. The maturity colour is only used by the line chart.
                int colors[] = new int[2];

                Savings lFixedDepositRequest = lRequests[0];

                int lBackgroundColor = this.activity.getResources().getColor(R.color.graph_background_color);
                int lHeaderTextColor = this.activity.getResources().getColor(R.color.graph_header_color);
                int lLabelTextColor = this.activity.getResources().getColor(R.color.graph_label_color);
                float lTextSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int lBorderColor = this.activity.getResources().getColor(R.color.table_border);
                colors[0] = depositcolor = this.activity.getResources().getColor(R.color.deposit_legend);
                colors[1] = interestcolor = this.activity.getResources().getColor(R.color.interest_legend);
                maturitycolor = this.activity.getResources().getColor(R.color.maturity_legend);

                ArrayList lTableObjects = new ArrayList();
                PieSlice lNextSlice = null;
                TextView lTitleView;
                String title = "PPF - Returns Percentage";
                String labels[] = { "Deposit", "Interest"};

                // lGrowth takes the request's tax field and lTax its total field; these are the
                // two percentages kind 1 stored, matching labels[0] and labels[1] below.
                double lGrowth = lFixedDepositRequest.tax.doubleValue();
                double lTax = lFixedDepositRequest.total.doubleValue();

                StringBuilder lLabelBuilder = new StringBuilder();
                // g1_2.appendLabel receives the builder, the base label, the " - (" separator and
                // the value. The ")%" suffix is appended afterwards, so this chart's labels close
                // with a bracket while kinds 2 and 6 append "%" only.
                g1_2.appendLabel(lLabelBuilder, labels[0], " - (", lGrowth);
                labels[0] = lLabelBuilder.append(")%").toString();
                StringBuilder lLabelBuilder1 = new StringBuilder();
                g1_2.appendLabel(lLabelBuilder1, labels[1], " - (", lTax);
                labels[1] = lLabelBuilder1.append(")%").toString();

                PieChartConfig lPointChartConfig = new PieChartConfig();
                PieChartData lPieChartData = new PieChartData();
                lPieChartData.addValue(labels[0], lGrowth);
                lPieChartData.addValue(labels[1], lTax);

                // One PieSlice per value, created in the same order as addValue, so slice i gets
                // colors[i]. A third pie value would need a third colour and a third slice.
                for(int i = 0; i < 2; i++) {
                    lNextSlice = new PieSlice();
                    lNextSlice.color = colors[i];
                    lNextSlice.isExploded = false;
                    lPointChartConfig.addSlice(lNextSlice);
                }

                lPointChartConfig.applyBackgroundColor = true;
                lPointChartConfig.backgroundColor = lBackgroundColor;
                lPointChartConfig.animated = false;
                lPointChartConfig.showTitle = true;
                lPointChartConfig.showLegend = true;
                lPointChartConfig.labelColor = lLabelTextColor;
                lPointChartConfig.labelTextSize = lTextSize;
                lPointChartConfig.legendTextSize = lTextSize;
                lPointChartConfig.startAngle = 180.0F;
                lPointChartConfig.drawBorder = true;

               // The title TextView is only created here and is attached to a layout later on the
               // main thread. onPostExecute for kind 2 reads the same list shape as title, pie
               // data and pie config at positions 0, 1 and 2. MoneyMath.addTitledView is therefore
               // relied on to put the title first, before the two adds below.
               lTitleView = new TextView(this.activity);
               lTitleView.setBackgroundColor(lBackgroundColor);
               lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
               lTitleView.setTextColor(lHeaderTextColor);
               lTitleView.setPadding(16,16,16,16);
               MoneyMath.addTitledView(lTitleView, Gravity.CENTER, title,lTableObjects,lTitleView);
               lTableObjects.add(lPieChartData);
               lTableObjects.add(lPointChartConfig);
               lReturnObject.add(lTableObjects);



                // months is the number of years kind 1 simulated, so the X range covers those
                // yearly points plus the origin at zero.
                int showPoints = lFixedDepositRequest.months + 1;
                ArrayList lTableObjects2 = new ArrayList();
                ChartSeries lDepositSeries = new ChartSeries("Deposit");
                ChartSeries lInterestSeries = new ChartSeries("Interest");
                ChartSeries lMaturitySeries = new ChartSeries("Maturity");

                // All three series start at the origin, so each line rises from zero to the first
                // year-end point at x = 1.
                lDepositSeries.addPoint(0.0,0.0);
                lInterestSeries.addPoint(0.0,0.0);
                lMaturitySeries.addPoint(0.0,0.0);

                ArrayList lMonthlyRows = lFixedDepositRequest.history;
                int lYearlyRowLimit = lMonthlyRows.size();
                int lNextIndex;
                double lNextPoint;
                MonthlyRow4 lNextRow;
                // one point per financial year; the last point uses the final month
                for(int index = 1; index <= lYearlyRowLimit;
                        index = g1_2.addPoint(lNextRow.balance, lMaturitySeries, lNextPoint, lNextIndex, 1)) {

                    // Picks the index of the year's last month. Example with 30 rows: index 1
                    // takes index 11 and index 2 takes index 23. Index 3 gives 36, which is past
                    // the end, so index 29 is used and lNextIndex becomes 31.
                    int lMonthIndex = index * 12;
                    if (lMonthIndex >= lYearlyRowLimit) {
                        // lNextIndex, the point's x value and 1 are handed to g1_2.addPoint in the
                        // for header, and the value that call returns becomes the next index.
                        lNextIndex = lYearlyRowLimit + 1;
                        lMonthIndex = lYearlyRowLimit;
                    } else {
                        lNextIndex = index;
                    }
                    lMonthIndex--;
                    lNextRow = (MonthlyRow4) lMonthlyRows.get(lMonthIndex);

                    lNextPoint = index;

                    // Running totals are converted to double for the chart. The maturity point,
                    // built from lNextRow.balance, is added by the loop's update expression after
                    // these two points.
                    lDepositSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalDeposit));
                    lInterestSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalInterest));
                }

                // The series are passed as deposit, interest, maturity, the same order as the
                // three addSeriesStyle calls below that carry the colours.
                LineChartData lLineChartData = g1_2.lineChartData(lDepositSeries,lInterestSeries,lMaturitySeries);

                LineSeriesStyle lDepositStyle = new LineSeriesStyle();
                lDepositStyle.color = depositcolor;
                lDepositStyle.strokeWidth = 2f;

                LineSeriesStyle lInterestStyle = new LineSeriesStyle();
                lInterestStyle.color = interestcolor;
                lInterestStyle.strokeWidth = 2f;

                LineSeriesStyle lMaturityStyle = new LineSeriesStyle();
                lMaturityStyle.color = maturitycolor;
                lMaturityStyle.strokeWidth = 2f;

                LineChartConfig lLineChartConfig = new LineChartConfig();
                lLineChartConfig.applyBackgroundColor = true;
                lLineChartConfig.backgroundColor = lBackgroundColor;
                lLineChartConfig.plotBackgroundColor = lBackgroundColor;
                lLineChartConfig.titleColor = lLabelTextColor;
                lLineChartConfig.axisColor = lLabelTextColor;
                lLineChartConfig.labelColor = lLabelTextColor;
                lLineChartConfig.valueLabelColor = lLabelTextColor;
                lLineChartConfig.xLabelColors[0] = lLabelTextColor;
                lLineChartConfig.setXRange(showPoints,0);

                lLineChartConfig.showXAxis = true;
                lLineChartConfig.showYAxis = true;
                lLineChartConfig.setBorderColor(lBorderColor);
                lLineChartConfig.showXGrid = false;
                lLineChartConfig.showYGrid = false;
                lLineChartConfig.zoomXEnabled = false;
                lLineChartConfig.zoomYEnabled = false;

                lLineChartConfig.title = "Financial Years (X)  vs  Amount in Lakhs (Y)";
                lLineChartConfig.axisTitleTextSize = lTextSize;
                lLineChartConfig.chartTitleTextSize = lTextSize;
                lLineChartConfig.labelTextSize = lTextSize;
                lLineChartConfig.legendTextSize = lTextSize;
                lLineChartConfig.labelAlign = Paint.Align.LEFT;
                lLineChartConfig.labelOffsetX = -5.0F;
                // minY and maxY are assigned after prepare(), so prepare() runs before those two
                // values exist on the config; keep this order when moving settings around.
                lLineChartConfig.prepare();

                lLineChartConfig.minY = -1.0F;
                lLineChartConfig.maxY = 1.0F;
                lLineChartConfig.drawBorder = true;

                lLineChartConfig.addSeriesStyle(lDepositStyle);
                lLineChartConfig.addSeriesStyle(lInterestStyle);
                lLineChartConfig.addSeriesStyle(lMaturityStyle);


                lTitleView = new TextView(this.activity);
                lTitleView.setBackgroundColor(lBackgroundColor);
                lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lTitleView.setTextColor(lHeaderTextColor);
                lTitleView.setPadding(16,16,16,16);
                MoneyMath.addTitledView(lTitleView, Gravity.CENTER, "PPF - Growth Trend",lTableObjects2,lTitleView);
                // TableViews.addLineChart receives the title list, the line data, the config and
                // the outer result list. The whole result goes to activity.showCharts, and its
                // first entry is the pie list built above.
                TableViews.addLineChart(lTableObjects2, lLineChartData, lLineChartConfig,lReturnObject,lTableObjects2);

                return lReturnObject;
            }

            case 1:{

                // Kind 1 builds the month-by-month schedule of an existing account over its
                // remaining years, held in a StatementBuilder. It then sets loan and withdrawal
                // limits for each remaining year and computes two percentages. Request fields are
                // overwritten with the results.
                Savings[] lRequests = (Savings[]) objects;
                StatementBuilder b = new StatementBuilder(2);

                // Every builder field starts from zero, an empty row list or a fixed code. Some
                // are replaced by request values below; others, such as yearTotal, monthInterest,
                // pendingInterest and pendingFee, keep these starting values.
                b.amountTotal = BigDecimal.ZERO;
                b.feeAmount = BigDecimal.ZERO;
                b.periodCount = 3;
                b.baseAmount = BigDecimal.ZERO;
                b.startPeriod = 0;
                b.statementKind = 8;
                b.interestAccrued = BigDecimal.ZERO;
                b.taxAmount = BigDecimal.ZERO;
                b.yearTotal = BigDecimal.ZERO;
                b.balanceCarry = BigDecimal.ZERO;
                b.monthRows = new ArrayList();
                b.monthPrincipal = BigDecimal.ZERO;
                b.monthInterest = BigDecimal.ZERO;
                b.pendingPrincipal = BigDecimal.ZERO;
                b.pendingInterest = BigDecimal.ZERO;
                b.pendingFee = BigDecimal.ZERO;
                b.detailRows = BigDecimal.ZERO;

                Savings lFixedDepositRequest = lRequests[0];
                // Input mapping: contribution is the starting amount, balance the recurring
                // deposit, frequency the deposit code (3 to 8), interest the yearly rate in
                // percent, and months the number of years to simulate. years goes to
                // statementKind.
                b.amountTotal = lFixedDepositRequest.contribution;
                b.feeAmount = lFixedDepositRequest.balance;
                b.periodCount = lFixedDepositRequest.frequency;
                b.baseAmount = lFixedDepositRequest.interest;
                b.startPeriod = lFixedDepositRequest.months;
                b.statementKind = lFixedDepositRequest.years;

                BigDecimal lMonthlyDivider = new BigDecimal("12");
                BigDecimal lDailyDivider = new BigDecimal("360");

                // The percent rate becomes a fraction at 8 decimals, and its twelfth is stored in
                // detailRows. Example: 12 becomes 0.12, and detailRows becomes 0.01.
                b.baseAmount =  b.baseAmount.divide(CommonValues.hundred,8,CommonValues.roundingMode);
                b.detailRows =  b.baseAmount.divide(lMonthlyDivider,8,CommonValues.roundingMode);
                b.baseAmount.divide(lDailyDivider,8,CommonValues.roundingMode);

                // The starting amount seeds four running sums. Each deposit below adds the
                // recurring amount to the same four.
                b.pendingPrincipal = b.amountTotal;
                b.monthPrincipal = b.amountTotal;
                b.taxAmount = b.amountTotal;
                b.interestAccrued = b.amountTotal;


                // A zero recurring deposit skips the deposit switch entirely. Both branches run
                // the same three builder steps for each month.
                if (b.feeAmount.compareTo(BigDecimal.ZERO) != 0) {
                    for (int year = 1; year <= b.startPeriod; year++) {

                        for (int month = 1; month <= 12; month++) {
                            // Deposit months by code: 3 every month; 4 the odd months (six a
                            // year); 5 months 1, 4, 7 and 10; 6 months 1, 5 and 9; 7 months 1 and
                            // 7; 8 month 1 only. Any other code deposits nothing. The codes match
                            // those of kind 4 and the default kind, shifted up by 3.
                            switch (b.periodCount) {
                                case 3:
                                    b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                    b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                    b.taxAmount = b.taxAmount.add(b.feeAmount);
                                    b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    break;
                                case 4:
                                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11)
                                    {
                                        b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                        b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                        b.taxAmount = b.taxAmount.add(b.feeAmount);
                                        b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    }
                                    break;
                                case 5:
                                    if (month == 1 || month == 4 || month == 7 || month == 10)
                                    {
                                        b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                        b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                        b.taxAmount = b.taxAmount.add(b.feeAmount);
                                        b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    }
                                    break;
                                case 6:
                                    if (month == 1 || month == 5 || month == 9)
                                    {
                                        b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                        b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                        b.taxAmount = b.taxAmount.add(b.feeAmount);
                                        b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    }
                                    break;
                                case 7:
                                    if (month == 1 || month == 7)
                                    {
                                        b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                        b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                        b.taxAmount = b.taxAmount.add(b.feeAmount);
                                        b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    }
                                    break;
                                case 8:
                                    if (month == 1)
                                    {
                                        b.pendingPrincipal = b.pendingPrincipal.add(b.feeAmount);
                                        b.monthPrincipal = b.monthPrincipal.add(b.feeAmount);
                                        b.taxAmount = b.taxAmount.add(b.feeAmount);
                                        b.interestAccrued = b.interestAccrued.add(b.feeAmount);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Deposits are added before accrueInterest, and the three builder
                            // calls run in this order every month. The year-end lookups below
                            // index b.monthRows as twelve rows per simulated year.
                            b.accrueInterest();
                            b.closeYear(month);
                            b.addMonthRow();

                        } //Month Loop
                        // Clears both per-year sums after each year, so the next year starts from
                        // zero.
                        b.monthInterest = b.monthPrincipal = BigDecimal.ZERO;
                    }  //Year Loop
                }
                else
                {
                    for (int year = 1; year <= b.startPeriod; year++) {
                        for (int month = 1; month <= 12; month++) {
                            b.accrueInterest();
                            b.closeYear(month);
                            b.addMonthRow();
                        }
                        b.monthInterest = b.monthPrincipal = BigDecimal.ZERO;
                    }
                }


                // Years not simulated, counted against a 15-year term. Example: startPeriod 10
                // gives 5.
                int lTaxForYear = 15 - b.startPeriod;
                int lCounter = 1;
                int lLimit = 15;
                // year runs over the account years 16 - startPeriod to 15, while lCounter runs
                // over the simulated years 1 to startPeriod to find each year's December row.
                // Example with startPeriod 10: year 6 uses index 11 and year 15 uses index 119.
                for (int year = (16 - b.startPeriod); year <= lLimit; year++) {

                    MonthlyRow4 lTableRow = (MonthlyRow4) b.monthRows.get((lCounter * 12)-1);
                    // Loan limit for account years 3 to 6: 25% of the balance at the end of
                    // account year (year - 2), or zero when that year was not simulated. Example
                    // with startPeriod 15 (none elapsed): year 3 refers to year 1, giving month (1
                    // - 0) * 12 = 12, so index 11. With 5 elapsed, year 6 refers to year 4, which
                    // was not simulated, so the limit is 0.
                    if (year == 3 || year == 4 || year == 5 || year == 6) {
                        int lFor = (year -2);
                        if ( lFor  <= lTaxForYear)
                        {
                            lTableRow.tax =  BigDecimal.ZERO;
                        }
                        else
                        {
                            // Converts account year lFor to its December row among the simulated
                            // rows: (lFor - elapsed) * 12, minus one for the index.
                            int lMonth = (lFor- lTaxForYear) * 12;
                            MonthlyRow4 lTempRow = (MonthlyRow4) b.monthRows.get(lMonth-1);
                            BigDecimal lDepositForTaxYear1 = lTempRow.balance;
                            lTableRow.tax = lDepositForTaxYear1.multiply(SchemeConstants2.twentyFivePercent);
                        }

                    } else {

                        lTableRow.tax =  BigDecimal.ZERO;
                    }

                    // Withdrawal limit from account year 7: 50% of the balance at the end of
                    // account year (year - 4), or zero if that year was not simulated. Example
                    // with 5 elapsed: year 7 refers to year 3, so 0. Year 10 refers to year 6,
                    // giving month (6 - 5) * 12 = 12, so index 11.
                    if (year >= 7) {
                        int lFor = (year -4);
                        if ( lFor  <= lTaxForYear)
                        {
                            lTableRow.fee =  BigDecimal.ZERO;
                        }
                        else
                        {
                            int lMonth = (lFor- lTaxForYear) * 12;
                            MonthlyRow4 lTempRow = (MonthlyRow4) b.monthRows.get(lMonth-1);
                            BigDecimal lDepositForTaxYear2 = lTempRow.balance;
                            lTableRow.fee = lDepositForTaxYear2.multiply(SchemeConstants2.fiftyPercent);
                        }

                    } else {
                        lTableRow.fee =  BigDecimal.ZERO;
                    }

                    lCounter++;
                }

                // taxAmount as a percent of interestAccrued, divided at 8 decimals and then set to
                // 2. Example: 150000 of 250000 gives 60.00. The request's tax field receives this
                // value.
                b.balanceCarry = b.taxAmount;
                b.balanceCarry = b.balanceCarry.divide(b.interestAccrued, 8, CommonValues.roundingMode);
                b.balanceCarry = b.balanceCarry.multiply(CommonValues.hundred);
                b.balanceCarry = b.balanceCarry.setScale(2, CommonValues.defaultRounding);

                // The same scaling for yearTotal against interestAccrued. The request's total
                // field receives it, and kind 0 charts both percentages.
                BigDecimal lInterestShare = b.yearTotal.divide(b.interestAccrued, 8, CommonValues.roundingMode);

                lInterestShare = lInterestShare.multiply(CommonValues.hundred);

                lInterestShare = lInterestShare.setScale(2, CommonValues.defaultRounding);


                // Output mapping read by onPostExecute: growth is shown as the maturity amount and
                // copied into the extension balance input. withdrawal is shown as total deposits
                // and fees as total interest. history feeds the charts and tables.
                lFixedDepositRequest.growth = b.interestAccrued;
                lFixedDepositRequest.withdrawal = b.taxAmount;
                lFixedDepositRequest.fees = b.yearTotal;
                lFixedDepositRequest.tax = b.balanceCarry;
                lFixedDepositRequest.total = lInterestShare;
                lFixedDepositRequest.history = b.monthRows;

                return lRequests[0];
            }

            case 2:
            {
                // Kind 2 builds the extension's pie and growth-line chart parts from a Prepayment
                // that kind 4 has filled. total is the deposit percent, reduction the interest
                // percent, and events the month records. The result has kind 0's layout: the pie
                // list first, then the line-chart list.
                Prepayment[] lRequests = (Prepayment[]) objects;
                ArrayList lReturnObject = new ArrayList();
                int interestcolor,depositcolor, maturitycolor;
                int colors[] = new int[2];
                Prepayment lFixedDepositRequest = lRequests[0];

                int lBackgroundColor = this.activity.getResources().getColor(R.color.graph_background_color);
                int lHeaderTextColor = this.activity.getResources().getColor(R.color.graph_header_color);
                int lLabelTextColor = this.activity.getResources().getColor(R.color.graph_label_color);
                float lTextSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int lBorderColor = this.activity.getResources().getColor(R.color.table_border);

                colors[0] = depositcolor = this.activity.getResources().getColor(R.color.deposit_legend);
                colors[1] = interestcolor = this.activity.getResources().getColor(R.color.interest_legend);
                maturitycolor = this.activity.getResources().getColor(R.color.maturity_legend);

                ArrayList lTableObjects = new ArrayList();
                PieSlice lNextSlice = null;
                TextView lTitleView;
                String title = "Extension - Returns Percentage";
                String labels[] = { "Deposit", "Interest"};

                // lGrowth holds the deposit percent and lTax the interest percent. Labels here end
                // in "%" only, without the brackets kind 0 uses.
                double lGrowth = lFixedDepositRequest.total.doubleValue();
                double lTax = lFixedDepositRequest.reduction.doubleValue();

                StringBuilder lLabelBuilder = new StringBuilder();
                g1_2.appendLabel(lLabelBuilder, labels[0], " - ", lGrowth);
                labels[0] = lLabelBuilder.append("%").toString();
                StringBuilder lLabelBuilder1 = new StringBuilder();
                g1_2.appendLabel(lLabelBuilder1, labels[1], " - ", lTax);
                labels[1] = lLabelBuilder1.append("%").toString();

                PieChartConfig lPointChartConfig = new PieChartConfig();
                PieChartData lPieChartData = new PieChartData();
                lPieChartData.addValue(labels[0], lGrowth);
                lPieChartData.addValue(labels[1], lTax);

                for(int i = 0; i < 2; i++) {
                    lNextSlice = new PieSlice();
                    lNextSlice.color = colors[i];
                    lNextSlice.isExploded = false;
                    lPointChartConfig.addSlice(lNextSlice);
                }

                lPointChartConfig.applyBackgroundColor = true;
                lPointChartConfig.backgroundColor = lBackgroundColor;
                lPointChartConfig.animated = false;
                lPointChartConfig.showTitle = true;
                lPointChartConfig.showLegend = true;
                lPointChartConfig.labelColor = lLabelTextColor;
                lPointChartConfig.labelTextSize = lTextSize;
                lPointChartConfig.legendTextSize = lTextSize;
                lPointChartConfig.startAngle = 180.0F;
                lPointChartConfig.drawBorder = true;

                lTitleView = new TextView(this.activity);
                lTitleView.setBackgroundColor(lBackgroundColor);
                lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lTitleView.setTextColor(lHeaderTextColor);
                lTitleView.setPadding(16,16,16,16);
                MoneyMath.addTitledView(lTitleView, Gravity.CENTER, title,lTableObjects,lTitleView);
                lTableObjects.add(lPieChartData);
                lTableObjects.add(lPointChartConfig);
                lReturnObject.add(lTableObjects);



                // months is the extension length in years, so the axis spans that many yearly
                // points plus the origin.
                int showPoints = lFixedDepositRequest.months + 1;
                ArrayList lTableObjects2 = new ArrayList();
                ChartSeries lDepositSeries = new ChartSeries("Deposit");
                ChartSeries lInterestSeries = new ChartSeries("Interest");
                ChartSeries lMaturitySeries = new ChartSeries("Maturity");

                lDepositSeries.addPoint(0.0,0.0);
                lInterestSeries.addPoint(0.0,0.0);
                lMaturitySeries.addPoint(0.0,0.0);

                ArrayList lMonthlyRows = lFixedDepositRequest.events;
                // events holds twelve records per extension year, so for a whole number of years
                // the clamp only triggers in the final year. Example: 5 years, 60 records; index 5
                // gives 60, so index 59 is used and lNextIndex becomes 61.
                int lYearlyRowLimit = lMonthlyRows.size();
                int lNextIndex;
                double lNextPoint;
                PpfExtensionMonth lNextRow;
                // one point per financial year; the last point uses the final month
                for(int index = 1; index <= lYearlyRowLimit;
                        index = g1_2.addPoint(lNextRow.balance, lMaturitySeries, lNextPoint, lNextIndex, 1)) {

                    int lMonthIndex = index * 12;
                    if (lMonthIndex >= lYearlyRowLimit) {
                        lNextIndex = lYearlyRowLimit + 1;
                        lMonthIndex = lYearlyRowLimit;
                    } else {
                        lNextIndex = index;
                    }
                    lMonthIndex--;
                    lNextRow = (PpfExtensionMonth) lMonthlyRows.get(lMonthIndex);

                    lNextPoint = index;

                    lDepositSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalDeposit));
                    lInterestSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalInterest));
                }

                LineChartData lLineChartData = g1_2.lineChartData(lDepositSeries,lInterestSeries,lMaturitySeries);

                LineSeriesStyle lDepositStyle = new LineSeriesStyle();
                lDepositStyle.color = depositcolor;
                lDepositStyle.strokeWidth = 2f;

                LineSeriesStyle lInterestStyle = new LineSeriesStyle();
                lInterestStyle.color = interestcolor;
                lInterestStyle.strokeWidth = 2f;

                LineSeriesStyle lMaturityStyle = new LineSeriesStyle();
                lMaturityStyle.color = maturitycolor;
                lMaturityStyle.strokeWidth = 2f;

                LineChartConfig lLineChartConfig = new LineChartConfig();
                lLineChartConfig.applyBackgroundColor = true;
                lLineChartConfig.backgroundColor = lBackgroundColor;
                lLineChartConfig.plotBackgroundColor = lBackgroundColor;
                lLineChartConfig.titleColor = lLabelTextColor;
                lLineChartConfig.axisColor = lLabelTextColor;
                lLineChartConfig.labelColor = lLabelTextColor;
                lLineChartConfig.valueLabelColor = lLabelTextColor;
                lLineChartConfig.xLabelColors[0] = lLabelTextColor;
                lLineChartConfig.setXRange(showPoints,0);
                lLineChartConfig.showXAxis = true;
                lLineChartConfig.showYAxis = true;
                lLineChartConfig.setBorderColor(lBorderColor);
                lLineChartConfig.showXGrid = false;
                lLineChartConfig.showYGrid = false;
                lLineChartConfig.zoomXEnabled = false;
                lLineChartConfig.zoomYEnabled = false;

                lLineChartConfig.title = "Financial Years (X)  vs  Amount in Lakhs (Y)";
                lLineChartConfig.axisTitleTextSize = lTextSize;
                lLineChartConfig.chartTitleTextSize = lTextSize;
                lLineChartConfig.labelTextSize = lTextSize;
                lLineChartConfig.legendTextSize = lTextSize;

                lLineChartConfig.labelAlign = Paint.Align.LEFT;
                lLineChartConfig.labelOffsetX = -5.0F;
                lLineChartConfig.prepare();

                lLineChartConfig.minY = -1.0F;
                lLineChartConfig.maxY = 1.0F;
                lLineChartConfig.drawBorder = true;

                lLineChartConfig.addSeriesStyle(lDepositStyle);
                lLineChartConfig.addSeriesStyle(lInterestStyle);
                lLineChartConfig.addSeriesStyle(lMaturityStyle);



                lTitleView = new TextView(this.activity);
                lTitleView.setBackgroundColor(lBackgroundColor);
                lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lTitleView.setTextColor(lHeaderTextColor);
                lTitleView.setPadding(16,16,16,16);
                MoneyMath.addTitledView(lTitleView, Gravity.CENTER, "Extension - Growth Trend",lTableObjects2,lTitleView);
                // onPostExecute for kind 2 reads entry 1 of the result as title, line data and
                // line config. TableViews.addLineChart therefore has to add that list after the
                // pie list already in lReturnObject.
                TableViews.addLineChart(lTableObjects2, lLineChartData, lLineChartConfig,lReturnObject,lTableObjects2);


                return lReturnObject;
            }

            case 3:
            {
                // Kind 3 builds three lists of TableRows for the extension: yearly rows grouped
                // into five-year blocks, monthly rows, and the loan and withdrawal rows.
                // onPostExecute adds them to three tables in that order.
                Prepayment[] lRequests = (Prepayment[]) objects;
                ArrayList returnObject = new ArrayList();

                TableRow lNextRow;
                TextView lNextView;

                Context lContext = this.activity;

                Prepayment lFixedDepositRequest = lRequests[0];

                // ReportTable(1) carries colours, the context and the request as tagObject. The
                // later sections read their data back through tagObject and context rather than
                // through these locals.
                ReportTable table1 = new ReportTable(1);
                table1.context = lContext;
                table1.tagObject = lFixedDepositRequest;
                ArrayList lReturnObject = null;

                table1.headerTextColor = lContext.getResources().getColor(R.color.report_header_text_color);
                table1.bodyTextColor = lContext.getResources().getColor(R.color.table_header_text_color);
                table1.cellTextColor = lContext.getResources().getColor(R.color.table_cell_text_color);
                table1.titleTextColor = lContext.getResources().getColor(R.color.table_footer_text_color);
                table1.noteTextColor = lContext.getResources().getColor(R.color.table_note_text_color);

                // The column count comes from the second label row. Every data row gets that many
                // cells, but the switches only set text for columns 0 to 3.
                String      lLabels1[][] = ReportTable.ppfExtensionTable;

                int lColumnCount = lLabels1[1].length;

                lReturnObject = new ArrayList();
                table1.addRowsByType(lReturnObject,lLabels1);

                ArrayList lDataRows = lFixedDepositRequest.events;
                // Number of whole five-year blocks. months holds the extension years, so 7 years
                // give one block, and years 6 and 7 get no yearly row in this list.
                int lSetCount = lFixedDepositRequest.months / 5;
                for(int index = 1; index <= lSetCount; index++) {
                    for(int innerindex = 1; innerindex <= 5; innerindex++) {
                        // Index of the December record for year innerindex of block index: ((index
                        // - 1) * 5 + innerindex) * 12 - 1. Example: block 2, year 3 gives (5 + 3)
                        // * 12 - 1 = 95.
                        PpfExtensionMonth lRowData = (PpfExtensionMonth) lDataRows.get(((index-1)*5+innerindex)*12-1);
                        lNextRow = new TableRow(lContext);

                        // The stripes follow innerindex, so they restart with each block rather
                        // than running across all years.
                        int bgColor = (innerindex % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                        for(int iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {
                            lNextView = new TextView(lContext);
                            lNextView.setBackgroundResource(bgColor);
                            lNextView.setGravity(Gravity.RIGHT);
                            lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Body2);
                            lNextView.setTextColor(table1.cellTextColor);

                            switch (iMonthCounter) {
                                case 0:
                                    lNextView.setText(String.valueOf(innerindex));
                                    break;
                                case 1:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.yearDeposit));
                                    break;
                                case 2:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.yearInterest));
                                    break;
                                case 3:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.balance));
                                    break;
                            }
                            lNextRow.addView(lNextView);
                        }
                        lReturnObject.add(lNextRow);
                    }
                    // table1.addBlockFooter gets the block number and the list right after the
                    // block's five rows.
                    table1.addBlockFooter(index,lReturnObject);
                }


                TableRow.LayoutParams lParams = null;
                // Grand-total row built from kind 4's output: tax is total deposits, savings total
                // interest and fees the final balance.
                lNextRow = new TableRow(lContext);

                for(int iWCounter = 0; iWCounter < 4; iWCounter++) {

                    lNextView = new TextView(lContext);
                    lNextView.setBackgroundResource(R.drawable.custom_table_footer);
                    lNextView.setGravity(Gravity.RIGHT);
                    lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Subtitle2);
                    lNextView.setTextColor(table1.titleTextColor);

                    switch (iWCounter)
                    {
                        case 0:
                            lNextView.setText("Total");
                            break;
                        case 1:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.tax));
                            break;
                        case 2:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.savings));
                            break;
                        case 3:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.fees));
                            break;
                    }

                    lNextRow.addView(lNextView);
                }
                lReturnObject.add(lNextRow);

                returnObject.add(lReturnObject);



                TableRow lNextRow2;
                String      lLabels2[][] = ReportTable.ppfExtensionMonthTable;
                lColumnCount = lLabels2[1].length;
                Prepayment lData = (Prepayment) table1.tagObject;

                // Same block count as the yearly list. The monthly list below walks 60 records per
                // block.
                int lSetCount2 = (lData.months / 5);

                lReturnObject = new ArrayList();
                lContext = table1.context;
                TableRow lHeaderRow = new TableRow(lContext);

                TableRow.LayoutParams lParams2 = new TableRow.LayoutParams();
                lParams2.span = lColumnCount;


                TextView lNextTitleTextView = TableViews.newTitleCell(lContext,lParams2, Gravity.CENTER ,lContext,
                        R.style.TextAppearance_MaterialComponents_Headline6);

                String lTitle = "PPF Extension Report";
                TableViews.setTitleText(lNextTitleTextView,table1.headerTextColor,lTitle,lHeaderRow,lNextTitleTextView);
                lReturnObject.add(lHeaderRow);

                Context lSubTitleContext = table1.context;
                TableRow lSubTitleRow = new TableRow(lSubTitleContext);
                TableViews.addEmptyRow(lSubTitleContext,"",lSubTitleRow,lReturnObject,lSubTitleRow);
                // While lAddHeading is set, the next month gets a two-row heading, a numbered
                // title and then the column labels. The flag is set again after each December's
                // total row.
                boolean lAddHeading = true;



                int lRowIndex = 0;
                ArrayList lDataRows2 = lData.events;

                for(int iWCount = 1; iWCount <= lSetCount2; iWCount++) {
                    for (int iWCounter = 1; iWCounter <= 5; iWCounter++) {

                        for (int iMonthCounter = 1; iMonthCounter <= 12; iMonthCounter++) {

                            if (lAddHeading) {

                                int lTextColor2 = table1.bodyTextColor;
                                for (int iMCounter = 0; iMCounter < 2; iMCounter++) {

                                    lHeaderRow = new TableRow(lContext);
                                    if (iMCounter == 0) {
                                        lParams2 = new TableRow.LayoutParams();
                                        lParams2.span = lColumnCount;

                                        lNextView = TableViews.newSpanCell(lContext,lParams2, R.drawable.custom_table_header, Gravity.CENTER);
                                        lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Subtitle2);
                                        lNextView.setTextColor(lTextColor2);

                                        // TableViews.setNumberedText gets the first label of row 0
                                        // and iWCounter, the year within the block, which restarts
                                        // at 1 in every block.
                                        TableViews.setNumberedText(new StringBuilder(), lLabels2[iMCounter][0], iWCounter, lNextView);
                                        lHeaderRow.addView(lNextView);
                                    } else {
                                        for (int iCounter = 0; iCounter < lColumnCount; ) {
                                            lNextView = TableViews.newCell(lContext,R.drawable.custom_table_header, Gravity.CENTER ,lContext,
                                                    R.style.TextAppearance_MaterialComponents_Subtitle2);
                                            lNextView.setTextColor(lTextColor2);
                                            // The loop advances by the value g1_2.addCell returns, so
                                            // the column step depends on that call.
                                            iCounter = g1_2.addCell(lNextView, lLabels2[iMCounter][iCounter], lHeaderRow, lNextView, iCounter, 1);
                                        }
                                    }
                                    lReturnObject.add(lHeaderRow);

                                }


                                lAddHeading = false;
                            }

                            // lRowIndex reads events strictly in order, one record per month. The
                            // block loops cover the first lSetCount2 * 60 records in the month
                            // order kind 4 wrote them.
                            PpfExtensionMonth lRowData = (PpfExtensionMonth) lDataRows2.get(lRowIndex);
                            lRowIndex++;

                            lNextRow2 = new TableRow(lContext);

                            // Odd and even months alternate the row background.
                            int bgColor = (iMonthCounter % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                            for (int iMonth = 0; iMonth < lColumnCount; iMonth++) {
                                lNextView = TableViews.newCell(lContext,bgColor, Gravity.RIGHT ,lContext,
                                        R.style.TextAppearance_MaterialComponents_Body2);
                                lNextView.setTextColor(table1.cellTextColor);
                                switch (iMonth) {
                                    case 0:
                                        // monthNames is indexed 0 to 11, so the month counter 1 to
                                        // 12 is shifted down by one.
                                        lNextView.setText(SchemeConstants2.monthNames[iMonthCounter-1]);
                                        break;
                                    case 1:
                                        lNextView.setText(CurrencyFormatter.format(lRowData.deposit));
                                        break;
                                    case 2:
                                        lNextView.setText(CurrencyFormatter.format(lRowData.interest));
                                        break;
                                    case 3:
                                        lNextView.setText(CurrencyFormatter.format(lRowData.balance));
                                        break;
                                }
                                lNextRow2.addView(lNextView);
                            }
                            lReturnObject.add(lNextRow2);


                            // After December, a total row repeats that record's yearDeposit,
                            // yearInterest (which kind 4 only fills in month 12) and balance. An
                            // empty spacer row follows, and the heading flag is set for the next
                            // year.
                            if (iMonthCounter == 12) {
                                lNextRow2 = new TableRow(lContext);
                                for (int iMCounter = 0; iMCounter < lColumnCount; iMCounter++) {
                                    lNextView = TableViews.newCell(lContext,R.drawable.custom_table_footer, Gravity.RIGHT ,lContext,
                                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    lNextView.setTextColor(table1.titleTextColor);

                                    switch (iMCounter) {
                                        case 0:
                                            lNextView.setText("Total");
                                            break;
                                        case 1:
                                            lNextView.setText(CurrencyFormatter.format(lRowData.yearDeposit));
                                            break;
                                        case 2:
                                            lNextView.setText(CurrencyFormatter.format(lRowData.yearInterest));
                                            break;
                                        case 3:
                                            lNextView.setText(CurrencyFormatter.format(lRowData.balance));
                                            break;
                                    }
                                    lNextRow2.addView(lNextView);
                                }
                                lReturnObject.add(lNextRow2);

                                Context lSpacerContext = table1.context;
                                TableRow lSpacerRow = new TableRow(lSpacerContext);
                                TableViews.addEmptyRow(lSpacerContext,"",lSpacerRow,lReturnObject,lSpacerRow);
                                lAddHeading = true;
                            }

                        }

                    }
                    table1.addBlockFooter(iWCount,lReturnObject);
                }

                returnObject.add(lReturnObject);



                TableRow lNextRow3;
                TextView lNextView3;
                Context lLoanContext = table1.context;
                String      lLabels3[][] = ReportTable.ppfLoanTable;

                lColumnCount = lLabels3[1].length;

                int bgColor = -1;
                lReturnObject = new ArrayList();
                Prepayment lInput2 = (Prepayment) table1.tagObject;

                // A nonzero recurring contribution turns the fourth column into pieces of the
                // maximum-withdrawal sentence. With no contribution, that column repeats the
                // balance.
                boolean lShowInRows = (lInput2.interest.compareTo(BigDecimal.ZERO) == 0) ? false : true;


                table1.addRowsByType(lReturnObject,lLabels3);

                ArrayList lDataRows3 = lInput2.events;
                lSetCount2 = (lInput2.months / 5);
                for(int iWCount = 1; iWCount <= lSetCount2; iWCount++) {

                    // The block's maximum withdrawal, which kind 4 stores on the block's last
                    // month (iWCount * 60 - 1). Kind 4 only sets it when the contribution is
                    // nonzero, and that is also the only case in which the text is shown.
                    BigDecimal lBigDValue =  ((PpfExtensionMonth) lDataRows3.get((iWCount*60)-1)).fee;
                    // Five fragments, one for each row of the block, so reading column 3 down the
                    // block gives one sentence that names the amount.
                    ArrayList lInputs = new ArrayList();
                    lInputs.add(" Maximum of");
                    lInputs.add(" Rs. " + CurrencyFormatter.format(lBigDValue));
                    lInputs.add(" during the");
                    lInputs.add(" 5 year");
                    lInputs.add(" block");

                    for(int iWCounter = 1; iWCounter <= 5; iWCounter++) {

                        // The same December-of-year formula as the yearly list: block iWCount,
                        // year iWCounter within it.
                        int lRowIndex2 = ((iWCount-1)*5+iWCounter)*12-1;
                        PpfExtensionMonth lRowData = (PpfExtensionMonth) lDataRows3.get(lRowIndex2);
                        lNextRow3 = new TableRow(lLoanContext);

                        bgColor = (iWCounter % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                        for(int iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {
                            lNextView3 = new TextView(lLoanContext);
                            lNextView3.setBackgroundResource(bgColor);
                            lNextView3.setTextAppearance(lLoanContext,R.style.TextAppearance_MaterialComponents_Body2);
                            lNextView3.setTextColor(table1.cellTextColor);
                            switch (iMonthCounter) {
                                case 0:
                                    lNextView3.setGravity(Gravity.RIGHT);
                                    lNextView3.setText(String.valueOf(iWCounter));
                                    break;
                                case 1:
                                    lNextView3.setGravity(Gravity.RIGHT);
                                    lNextView3.setText(CurrencyFormatter.format(lRowData.balance));
                                    break;
                                case 2:
                                    lNextView3.setGravity(Gravity.RIGHT);
                                    // Column 2 shows tax, which kind 4 sets to zero on every
                                    // record.
                                    lNextView3.setText(CurrencyFormatter.format(lRowData.tax));
                                    break;
                                case 3:

                                    if (lShowInRows) {
                                        lNextView3.setGravity(Gravity.LEFT);
                                        lNextView3.setText((CharSequence) lInputs.get(iWCounter - 1));
                                    } else {
                                        lNextView3.setGravity(Gravity.RIGHT);
                                        lNextView3.setText(CurrencyFormatter.format(lRowData.balance));
                                    }
                                    break;
                            }

                            lNextRow3.addView(lNextView3);
                        }
                        lReturnObject.add(lNextRow3);
                    }

                    table1.addBlockFooter(iWCount,lReturnObject);
                }



                lParams = new TableRow.LayoutParams();
                lParams.span = lColumnCount;

                lNextRow3 = new TableRow(lLoanContext);
                lNextView3 = new TextView(lLoanContext);
                lNextView3.setLayoutParams(lParams);
                lNextView3.setBackgroundResource(R.drawable.custom_table_footer);
                lNextView3.setTextAppearance(lLoanContext,R.style.TextAppearance_MaterialComponents_Body2);
                lNextView3.setTextColor(table1.noteTextColor);
                // A closing note spans all columns; its string resource is rendered through
                // Html.fromHtml.
                lNextView3.setText(Html.fromHtml(lLoanContext.getString(R.string.text_extn_LAndW_note)));

                lNextRow3.addView(lNextView3);
                lReturnObject.add(lNextRow3);

                returnObject.add(lReturnObject);


                return returnObject;
            }
            case 4:
            {
                // Kind 4 builds the month-by-month schedule of an extension, one PpfExtensionMonth
                // per month. It then sets the maximum withdrawal for each five-year block and
                // computes two percentages, overwriting the request fields with the results.
                PpfExtensionMonth lReturnObject;
                BigDecimal monthsInYear = new BigDecimal("12");
                Prepayment[] lRequests = (Prepayment[]) objects;

                ArrayList lReportValues = new ArrayList();
                Prepayment lSchedule = lRequests[0];

                // Input mapping: principal is the opening balance, interest the recurring
                // contribution, count the deposit code 0 to 5, amount the yearly rate in percent,
                // and months the number of years.
                BigDecimal lPrincipal = lSchedule.principal;
                BigDecimal lContributionAmount = lSchedule.interest;
                int lCompoundingPeriod = lSchedule.count;
                BigDecimal lTenure = lSchedule.amount;
                int lYears = lSchedule.months;

                // convert yearly rate of interest to monthly rate of interest.
                BigDecimal lMonthlyRateOfInterest = lTenure.divide(SchemeConstants2.percentBase,8,SchemeConstants2.roundingMode);
                // Example: amount 12 gives 0.12, then 0.01 per month.
                lMonthlyRateOfInterest = lMonthlyRateOfInterest.divide(monthsInYear,8,SchemeConstants2.roundingMode);

                BigDecimal lInterestForMonth;

                // the opening balance counts as the first month's and first year's deposit
                BigDecimal lInterestAccrued = BigDecimal.ZERO;
                BigDecimal lTotalInterest = BigDecimal.ZERO;
                BigDecimal lBalance = lPrincipal;
                BigDecimal lDepositForMonth = lPrincipal;
                BigDecimal lDepositForYear = lPrincipal;
                BigDecimal lTotalDeposits = lPrincipal;

                // A zero contribution turns off the block maxima below, so every fee stays zero.
                boolean lUseLoanAccounting = (lContributionAmount.compareTo(BigDecimal.ZERO) == 0) ? false : true;

                for(int year = 1; year <= lYears; year++)
                {
                    BigDecimal lInterestForYear = BigDecimal.ZERO;

                    for (int month = 1;month <= 12; month ++)
                    {
                        // Deposit months by code: 0 every month; 1 the odd months (six a year); 2
                        // months 1, 4, 7 and 10; 3 months 1, 5 and 9; 4 months 1 and 7; 5 month 1
                        // only. Any other code deposits nothing, and only interest is earned.
                        switch (lCompoundingPeriod) {
                            case 0:
                                lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                lDepositForYear = lDepositForYear.add(lContributionAmount);
                                lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                lBalance = lBalance.add(lContributionAmount);
                                break;
                            case 1:

                                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }

                                break;
                            case 2:

                                if (month == 1 || month == 4 || month == 7 || month == 10) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }

                                break;

                            case 3:

                                if (month == 1 || month == 5 || month == 9) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }

                                break;

                            case 4:

                                if (month == 1 || month == 7) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }

                                break;
                            case 5:

                                if (month == 1) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }

                                break;

                        }


                        // Interest is taken on the balance after this month's deposit. It is only
                        // accrued, unrounded, until December credits the year's sum rounded to 2
                        // decimals. Example: opening balance 100000, no contribution, monthly rate
                        // 0.01: 1000 accrues each month, 12000 is credited, and the balance
                        // becomes 112000.
                        lInterestForMonth = lBalance.multiply(lMonthlyRateOfInterest);
                        lInterestAccrued = lInterestAccrued.add(lInterestForMonth);

                        // Only December changes lInterestForYear, so the records for months 1 to
                        // 11 carry the current year's interest as zero.
                        if (month == 12) {
                            BigDecimal lYearInterest = lInterestAccrued.setScale(2, SchemeConstants2.amountRoundingMode);
                            lInterestForYear = lInterestForYear.add(lYearInterest);
                            lTotalInterest = lTotalInterest.add(lYearInterest);
                            lBalance = lBalance.add(lYearInterest);
                            lInterestAccrued = BigDecimal.ZERO;
                        }

                        // Each record is a snapshot of the running values. deposit is the opening
                        // balance plus any deposit in the very first month, and only that month's
                        // contribution afterwards.
                        lReturnObject = new PpfExtensionMonth();
                        // tax stays zero on every record; fee is overwritten below only on
                        // block-end records.
                        lReturnObject.tax = BigDecimal.ZERO;
                        lReturnObject.fee = BigDecimal.ZERO;
                        lReturnObject.deposit = lDepositForMonth;
                        lReturnObject.interest = lInterestForMonth;
                        lReturnObject.yearDeposit = lDepositForYear;
                        lReturnObject.yearInterest = lInterestForYear;
                        lReturnObject.totalDeposit = lTotalDeposits;
                        lReturnObject.totalInterest = lTotalInterest;
                        lReturnObject.balance = lBalance;
                        lReportValues.add(lReturnObject);
                        // lDepositForMonth is cleared after each record and lDepositForYear after
                        // each year, so the opening balance counts toward year 1's yearDeposit
                        // only.
                        lDepositForMonth = BigDecimal.ZERO;
                    }
                    lDepositForYear = BigDecimal.ZERO;

                }


                // maximum withdrawal for each five-year block
                int lNumberOfYears = lYears / 5;
                // Only whole blocks get a maximum: 12 years give 2 blocks, and years 11 and 12 get
                // none.
                if (lUseLoanAccounting) {
                    for (int index = 1; index <= lNumberOfYears; index++) {

                        // Block 1 uses 60% of the opening balance. Later blocks use 60% of the
                        // balance at the end of the previous block. Example: block 2 reads index
                        // 59 (end of year 5) and writes index 119 (end of year 10).
                        if (index == 1) {
                            BigDecimal lAmount = lPrincipal;
                            lAmount = lAmount.multiply(SchemeConstants2.sixtyPercent);
                            PpfExtensionMonth lNextRow = (PpfExtensionMonth) lReportValues.get(60 - 1);
                            lNextRow.fee = lAmount;
                        } else {
                            int lRowNumber = (index - 1) * 60;
                            PpfExtensionMonth lNextRow = (PpfExtensionMonth) lReportValues.get(lRowNumber - 1);
                            BigDecimal lAmount = lNextRow.balance;
                            lAmount = lAmount.multiply(SchemeConstants2.sixtyPercent);
                            lNextRow = (PpfExtensionMonth) lReportValues.get(lRowNumber + 60 - 1);
                            lNextRow.fee = lAmount;
                        }
                    }
                }


                // share of deposits and of interest in the balance, in percent
                BigDecimal lTotal,lTax;
                // The zero check keeps the divisions below from failing, and both shares become
                // 0.00 in that case.
                if (lBalance.compareTo(BigDecimal.ZERO) == 0)
                {
                    lTotal = BigDecimal.ZERO;
                    lTotal = lTotal.setScale(2,SchemeConstants2.amountRoundingMode);
                    lTax = BigDecimal.ZERO;
                    lTax = lTax.setScale(2,SchemeConstants2.amountRoundingMode);
                }
                else
                {
                    // Example: deposits of 100000 and interest of 25000 on a 125000 balance give
                    // 80.00 and 20.00.
                    lTotal = lTotalDeposits.divide(lBalance,8,SchemeConstants2.roundingMode);
                    lTotal = lTotal.multiply(SchemeConstants2.percentBase);
                    lTotal = lTotal.setScale(2,SchemeConstants2.amountRoundingMode);

                    lTax = lTotalInterest.divide(lBalance,8,SchemeConstants2.roundingMode);
                    lTax = lTax.multiply(SchemeConstants2.percentBase);
                    lTax = lTax.setScale(2,SchemeConstants2.amountRoundingMode);
                }



                // Output mapping: fees is the maturity balance, tax total deposits, savings total
                // interest, total the deposit share, reduction the interest share, and events the
                // records used by kinds 2, 3 and 5.
                lSchedule.fees = lBalance;
                lSchedule.tax = lTotalDeposits;
                lSchedule.savings = lTotalInterest;
                lSchedule.total = lTotal;
                lSchedule.reduction = lTax;
                lSchedule.events = lReportValues;


                return lRequests[0];
            }

            case 5:
            {
                // Kind 5 builds two HTML strings, yearly then monthly. They cover every Schedule2,
                // Savings or Prepayment in the first list, and other item types add nothing. Each
                // matching item gets its own header and table, and each string gets one footer.
                ArrayList[] lReportLists = (ArrayList[]) objects;
                String[] lMHeadings = ReportPages.monthlyEarnedHeaders;
                String[] lSHeadings = ReportPages.financialYearHeaders;
                ArrayList returnValue = new ArrayList();

                //Yearly data
                StringBuilder lReport = new StringBuilder();

                for(int lTotalRefs = 0; lTotalRefs < lReportLists[0].size(); lTotalRefs++) {
                    // The three instanceof tests are separate ifs, so each item is tested against
                    // every type and written by whichever one matches.
                    if (lReportLists[0].get(lTotalRefs) instanceof Schedule2) {
                        Schedule2 lActivityDetail = (Schedule2) lReportLists[0].get(lTotalRefs);
                        // Empty schedules are skipped. A non-empty one needs at least 180 entries,
                        // because the fixed 15-year loop reads entry iIndex * 12 - 1.
                        if (lActivityDetail.entries.size() != 0) {
                            ReportPages.appendReportHeader(lReport,"YEARLY");
                            lReport.append("<table border=\"1\" align=\"center\">");
                            lReport.append("<tr>");
                            for(int iIndex = 0; iIndex < 6; )
                            {
                                // Six header cells from lSHeadings. The loop index is replaced by
                                // the value TableViews.appendHeaderCell returns.
                                iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), lSHeadings[iIndex], "</th>", lReport, iIndex, 1);
                            }

                            lReport.append("</tr>");

                            ArrayList lYearlyRows = lActivityDetail.entries;
                            // The index for the next year comes from the value
                            // TableViews.appendLastCell returns after each row's last cell.
                            for(int iIndex = 1; iIndex <= 15; )
                            {
                                PpfMonthRecord lTempMonthly = (PpfMonthRecord) lYearlyRows.get((iIndex*12)-1);
                                StringBuilder lCell = TableViews.appendNumberCell(iIndex,
                                        HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">"), "</td>", lReport, "<td align=\"right\">");
                                lCell = TableViews.appendAmountCell(lTempMonthly.yearDeposit, lCell, "</td>", lReport, "<td align=\"right\">");
                                lCell = TableViews.appendAmountCell(lTempMonthly.yearInterest, lCell, "</td>", lReport, "<td align=\"right\">");
                                lCell = TableViews.appendAmountCell(lTempMonthly.balance, lCell, "</td>", lReport, "<td align=\"right\">");
                                lCell = TableViews.appendAmountCell(lTempMonthly.tax, lCell, "</td>", lReport, "<td align=\"right\">");
                                iIndex = TableViews.appendLastCell(lTempMonthly.fee, lCell, "</td>", lReport, "</tr>", iIndex, 1);
                            }

                            lReport.append("</table>");
                        }
                    }

                    if (lReportLists[0].get(lTotalRefs) instanceof Savings) {
                        Savings lActivityDetail = (Savings) lReportLists[0].get(lTotalRefs);
                        // The first year label is 16 - months, the first remaining account year;
                        // 10 remaining years give labels 6 to 15.
                        int lCounter = 16 - lActivityDetail.months;

                        ReportPages.appendReportHeader(lReport,"YEARLY");
                        lReport.append("<table border=\"1\" align=\"center\">");
                        lReport.append("<tr>");

                        for(int iIndex = 0; iIndex < 6; )
                        {
                            iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), lSHeadings[iIndex], "</th>", lReport, iIndex, 1);
                        }

                        lReport.append("</tr>");

                        ArrayList lYearlyRows = lActivityDetail.history;
                        int lSandwiches = lYearlyRows.size();

                        // Same clamp as the kind 0 chart: each year's December row, or the last
                        // row if the rows run out before a full year. Setting iIndex past the size
                        // ends the loop after that row.
                        for (int iIndex = 1; iIndex <= lSandwiches; iIndex++) {
                            int iIndex2 = (iIndex * 12);
                            if (iIndex2 >= lSandwiches) {
                                iIndex = lSandwiches + 1;
                                iIndex2 = lSandwiches;
                            }
                            iIndex2--;

                            MonthlyRow4 lMonthlyRow = (MonthlyRow4) lYearlyRows.get(iIndex2);

                            StringBuilder lCell = TableViews.appendNumberCell(lCounter,
                                    HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">"), "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(lMonthlyRow.yearDeposit, lCell, "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(lMonthlyRow.yearInterest, lCell, "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(lMonthlyRow.balance, lCell, "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(lMonthlyRow.tax, lCell, "</td>", lReport, "<td align=\"right\">");
                            // The year label advances through the value appendLastCell returns,
                            // separately from iIndex.
                            lCounter = TableViews.appendLastCell(lMonthlyRow.fee, lCell, "</td>", lReport, "</tr>", lCounter, 1);
                        }

                        lReport.append("</table>");
                    }


                    if (lReportLists[0].get(lTotalRefs) instanceof Prepayment) {
                        Prepayment lActivityDetail = (Prepayment) lReportLists[0].get(lTotalRefs);
                        // As in kind 3, only whole five-year blocks are listed, and each block's
                        // maximum is read from its last month.
                        int lExtnBlocks = lActivityDetail.months / 5;
                        boolean lShowInRows = (lActivityDetail.interest.compareTo(BigDecimal.ZERO) == 0) ? false : true;
                        ArrayList lMaxList = lActivityDetail.events;

                        if (lMaxList.size() != 0) {
                            ReportPages.appendExtensionHeader(lReport,"YEARLY");
                            lReport.append("<table border=\"1\" align=\"center\">");
                            lReport.append("<tr>");

                            for(int iIndex = 0; iIndex < 6; )
                            {
                                iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportPages.extensionYearHeaders[iIndex], "</th>", lReport, iIndex, 1);
                            }

                            lReport.append("</tr>");

                            for(int iIndex = 1; iIndex <= lExtnBlocks; iIndex++) {
                                BigDecimal lMaximum = ((PpfExtensionMonth) lMaxList.get((iIndex * 60) - 1)).fee;
                                ArrayList lInputs = new ArrayList();
                                lInputs.add(" Maximum of");
                                lInputs.add(" Rs. " + CurrencyFormatter.format(lMaximum));
                                lInputs.add(" during the");
                                lInputs.add(" 5 year");
                                lInputs.add(" block");

                                for (int j = 1; j <= 5; j++) {

                                    PpfExtensionMonth lNextMonthly = (PpfExtensionMonth) lMaxList.get(((iIndex - 1) * 5 + j) * 12 - 1);

                                    // With a contribution, the sixth column holds one fragment of
                                    // the block sentence; without one, it repeats the balance.
                                    if (lShowInRows) {
                                        StringBuilder lCell = TableViews.appendNumberCell(j,
                                                HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">"), "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.yearDeposit, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.yearInterest, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.balance, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lReport.append(TableViews.appendAmountCell(lNextMonthly.tax, lCell, "</td>", lReport, "<td align=\"left\">")
                                                .append((String) lInputs.get(j - 1)).append("</td>").toString());
                                        lReport.append("</tr>");
                                    }
                                    else
                                    {
                                        StringBuilder lCell = TableViews.appendNumberCell(j,
                                                HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">"), "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.yearDeposit, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.yearInterest, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.balance, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lReport.append(TableViews.appendAmountCell(lNextMonthly.tax, lCell, "</td>", lReport, "<td align=\"right\">")
                                                .append(CurrencyFormatter.format(lNextMonthly.balance)).append("</td>").toString());
                                        lReport.append("</tr>");
                                    }
                                }

                                // A centred row spanning the six columns closes each block with
                                // its number.
                                TableViews.appendSpanRow(lReport, "<tr>", "<td align=\"center\" colspan=\"6\">End of Extension Block - ", iIndex, "</td>");
                                lReport.append("</tr>");
                            }

                            lReport.append("</table>");
                        }
                    }

                }

                // The footer is added once, after all items. The yearly string is stored first,
                // and a new builder starts the monthly document.
                ReportPages.appendReportFooter(lReport);
                returnValue.add(lReport.toString());
                lReport = new StringBuilder();


                for(int lTotalRefs = 0; lTotalRefs < lReportLists[0].size(); lTotalRefs++) {


                    if (lReportLists[0].get(lTotalRefs) instanceof Schedule2) {
                        Schedule2 lActivityDetail = (Schedule2) lReportLists[0].get(lTotalRefs);

                        ReportPages.appendReportHeader(lReport,"MONTHLY");
                        lReport.append("<table border=\"1\" align=\"center\">");
                        lReport.append("<tr>");
                        for(int iIndex = 0; iIndex < 4; )
                        {
                            iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), lMHeadings[iIndex], "</th>", lReport, iIndex, 1);
                        }
                        // lNumberOfYears labels the year-end rows. lTempMonthCount picks the month
                        // name and restarts after each year-end row. lNewMonthCount counts every
                        // record from 1.
                        int lNumberOfYears = 1;
                        lReport.append("</tr>");

                        ArrayList lYearlyRows = lActivityDetail.entries;
                        int lNumberOfMonths = lYearlyRows.size();
                        int lTempMonthCount = 1;
                        int lNewMonthCount = 1;
                        for(int iIndex = 0; iIndex < lNumberOfMonths; iIndex++)
                        {
                            PpfMonthRecord rows = (PpfMonthRecord) lYearlyRows.get(iIndex);
                            lReport.append(HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">")
                                    .append(SchemeConstants2.monthNames[lTempMonthCount-1]).append("</td>").toString());
                            StringBuilder lCell = new StringBuilder("<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(rows.deposit, lCell, "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(rows.interest, lCell, "</td>", lReport, "<td align=\"right\">");

                            // A year-end row follows when appendLastCellRemainder returns 0 for
                            // the running count and 12, or at the last record, so a partial last
                            // year still gets one.
                            if (TableViews.appendLastCellRemainder(rows.balance, lCell, "</td>", lReport, "</tr>", lNewMonthCount, 12) == 0
                                    || lNewMonthCount == lNumberOfMonths) {
                                TableViews.appendSpanRow(lReport, "<tr>", "<td align=\"center\" colspan=\"4\">End of Financial Year - ", lNumberOfYears, "</td>");
                                lReport.append("</tr>");
                                lNumberOfYears++;
                                lTempMonthCount = 0;
                            }

                            lTempMonthCount++;
                            lNewMonthCount++;
                        }


                        lReport.append("</table>");
                    }

                    if (lReportLists[0].get(lTotalRefs) instanceof Savings) {
                        Savings lActivityDetail = (Savings) lReportLists[0].get(lTotalRefs);
                        // Year labels start at 16 - months, as in the yearly table. Here
                        // lNewMonthCount names the month and lTempMonthCount counts every record,
                        // the reverse of the Schedule2 branch.
                        int lCounter = 16 - lActivityDetail.months;

                        ReportPages.appendReportHeader(lReport,"MONTHLY");
                        lReport.append("<table border=\"1\" align=\"center\">");
                        lReport.append("<tr>");

                        for(int iIndex = 0; iIndex < 4; )
                        {
                            iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), lMHeadings[iIndex], "</th>", lReport, iIndex, 1);
                        }

                        lReport.append("</tr>");

                        ArrayList lYearlyRows = lActivityDetail.history;
                        int lNumberOfMonths = lYearlyRows.size();
                        int lTempMonthCount = 1;
                        int lNewMonthCount = 1;

                        for (int iIndex = 0; iIndex < lNumberOfMonths; iIndex++) {
                            MonthlyRow4 rows = (MonthlyRow4) lYearlyRows.get(iIndex);
                            lReport.append(HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">")
                                    .append(SchemeConstants2.monthNames[lNewMonthCount - 1]).append("</td>").toString());
                            StringBuilder lCell = new StringBuilder("<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(rows.deposit, lCell, "</td>", lReport, "<td align=\"right\">");
                            lCell = TableViews.appendAmountCell(rows.interest, lCell, "</td>", lReport, "<td align=\"right\">");

                            if (TableViews.appendLastCellRemainder(rows.balance, lCell, "</td>", lReport, "</tr>", lTempMonthCount, 12) == 0
                                    || lTempMonthCount == lNumberOfMonths) {
                                TableViews.appendSpanRow(lReport, "<tr>", "<td align=\"center\" colspan=\"4\">End of Financial Year - ", lCounter, "</td>");
                                lReport.append("</tr>");
                                lCounter++;
                                lNewMonthCount = 0;
                            }

                            lNewMonthCount++;
                            lTempMonthCount++;
                        }


                        lReport.append("</table>");
                    }


                    if (lReportLists[0].get(lTotalRefs) instanceof Prepayment) {
                        Prepayment lActivityDetail = (Prepayment) lReportLists[0].get(lTotalRefs);
                        int lExtnBlocks = lActivityDetail.months / 5;
                        ArrayList lMaxList = lActivityDetail.events;

                        if (lMaxList.size() != 0) {
                            ReportPages.appendExtensionHeader(lReport,"MONTHLY");
                            lReport.append("<table border=\"1\" align=\"center\">");
                            lReport.append("<tr>");

                            for(int iIndex = 0; iIndex < 4; )
                            {
                                iIndex = TableViews.appendHeaderCell(new StringBuilder("<th>"), ReportPages.extensionMonthHeaders[iIndex], "</th>", lReport, iIndex, 1);
                            }

                            lReport.append("</tr>");


                            // lIteration reads events in order across whole blocks. The inner
                            // counter moves by appendLastCell's return value, and the year-end
                            // rows are numbered 1 to 5 within each block.
                            int lIteration = 0;
                            for(int iIndex = 1; iIndex <= lExtnBlocks; iIndex++) {
                                for(int i = 1; i <= 5; i++) {
                                    for(int iCounter = 1; iCounter <= 12; ) {

                                        PpfExtensionMonth lNextMonthly = (PpfExtensionMonth) lMaxList.get(lIteration);
                                        lIteration++;

                                        lReport.append(HtmlBuilder.startRow(lReport, "<tr>", "<td align=\"right\">")
                                                .append(SchemeConstants2.monthNames[iCounter - 1]).append("</td>").toString());
                                        StringBuilder lCell = new StringBuilder("<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.deposit, lCell, "</td>", lReport, "<td align=\"right\">");
                                        lCell = TableViews.appendAmountCell(lNextMonthly.interest, lCell, "</td>", lReport, "<td align=\"right\">");
                                        iCounter = TableViews.appendLastCell(lNextMonthly.balance, lCell, "</td>", lReport, "</tr>", iCounter, 1);
                                    }

                                    TableViews.appendSpanRow(lReport, "<tr>", "<td align=\"center\" colspan=\"4\">End of Financial Year - ", i, "</td>");
                                    lReport.append("</tr>");
                                }

                                TableViews.appendSpanRow(lReport, "<tr>", "<td align=\"center\" colspan=\"4\">End of Extension Block - ", iIndex, "</td>");
                                lReport.append("</tr>");
                            }

                            lReport.append("</table>");
                        }

                    }

                }

                ReportPages.appendReportFooter(lReport);
                returnValue.add(lReport.toString());

                return returnValue;
            }

            case 6:
            {
                // Kind 6 builds the pie and growth-line chart parts for a new account from a
                // Schedule2 that the default kind has filled. escrow is the deposit percent and
                // total the interest percent.
                Schedule2[] lRequests = (Schedule2[]) objects;
                ArrayList lReturnObject = new ArrayList();
                int interestcolor,depositcolor, maturitycolor;
                int colors[] = new int[2];

                Schedule2 lFixedDepositRequest = lRequests[0];

                int lBackgroundColor = this.activity.getResources().getColor(R.color.graph_background_color);
                int lHeaderTextColor = this.activity.getResources().getColor(R.color.graph_header_color);
                int lLabelTextColor = this.activity.getResources().getColor(R.color.graph_label_color);
                float lTextSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int lBorderColor = this.activity.getResources().getColor(R.color.table_border);
                colors[0] = depositcolor = this.activity.getResources().getColor(R.color.deposit_legend);
                colors[1] = interestcolor = this.activity.getResources().getColor(R.color.interest_legend);
                maturitycolor = this.activity.getResources().getColor(R.color.maturity_legend);

                ArrayList lTableObjects = new ArrayList();
                PieSlice lNextSlice = null;
                TextView lTitleView;
                String title = "PPF - Returns Percentage";
                String labels[] = { "Deposit", "Interest"};

                double lGrowth = lFixedDepositRequest.escrow.doubleValue();
                double lTax = lFixedDepositRequest.total.doubleValue();

                StringBuilder lLabelBuilder = new StringBuilder();
                g1_2.appendLabel(lLabelBuilder, labels[0], " - ", lGrowth);
                labels[0] = lLabelBuilder.append("%").toString();
                StringBuilder lLabelBuilder1 = new StringBuilder();
                g1_2.appendLabel(lLabelBuilder1, labels[1], " - ", lTax);
                labels[1] = lLabelBuilder1.append("%").toString();

                PieChartConfig lPointChartConfig = new PieChartConfig();
                PieChartData lPieChartData = new PieChartData();
                lPieChartData.addValue(labels[0], lGrowth);
                lPieChartData.addValue(labels[1], lTax);

                for(int i = 0; i < 2; i++) {
                    lNextSlice = new PieSlice();
                    lNextSlice.color = colors[i];
                    lNextSlice.isExploded = false;
                    lPointChartConfig.addSlice(lNextSlice);
                }

                lPointChartConfig.applyBackgroundColor = true;
                lPointChartConfig.backgroundColor = lBackgroundColor;
                lPointChartConfig.animated = false;
                lPointChartConfig.showTitle = true;
                lPointChartConfig.showLegend = true;
                lPointChartConfig.labelColor = lLabelTextColor;
                lPointChartConfig.labelTextSize = lTextSize;
                lPointChartConfig.legendTextSize = lTextSize;
                lPointChartConfig.startAngle = 180.0F;
                lPointChartConfig.drawBorder = true;

                lTitleView = new TextView(this.activity);
                lTitleView.setBackgroundColor(lBackgroundColor);
                lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lTitleView.setTextColor(lHeaderTextColor);
                lTitleView.setPadding(16,16,16,16);
                MoneyMath.addTitledView(lTitleView, Gravity.CENTER, title,lTableObjects,lTitleView);
                // TableViews.addPieChart gets the title list, pie data, config and the outer
                // result list. The list it returns collects the growth-chart title and line chart
                // below.
                ArrayList lTableObjects2 = TableViews.addPieChart(lTableObjects, lPieChartData, lPointChartConfig, lReturnObject, lTableObjects);

                ChartSeries lDepositSeries = new ChartSeries("Deposit");
                ChartSeries lInterestSeries = new ChartSeries("Interest");
                ChartSeries lMaturitySeries = new ChartSeries("Maturity");

                lDepositSeries.addPoint(0.0,0.0);
                lInterestSeries.addPoint(0.0,0.0);
                lMaturitySeries.addPoint(0.0,0.0);

                ArrayList lMonthlyRows = lFixedDepositRequest.entries;
                double lNextPoint;
                PpfMonthRecord lNextRow;
                // Always 15 yearly points from each December record (index * 12 - 1), so entries
                // must hold at least 180 records. The update call's return value becomes the next
                // index.
                for(int index = 1; index <= 15; index = g1_2.addPoint(lNextRow.balance, lMaturitySeries, lNextPoint, index, 1)) {
                    lNextRow = (PpfMonthRecord) lMonthlyRows.get(index * 12 - 1);
                    lNextPoint = index;
                    lDepositSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalDeposit));
                    lInterestSeries.addPoint(lNextPoint, DecimalParser.toDouble(lNextRow.totalInterest));
                }

                LineChartData lLineChartData = g1_2.lineChartData(lDepositSeries,lInterestSeries,lMaturitySeries);

                LineSeriesStyle lDepositStyle = new LineSeriesStyle();
                lDepositStyle.color = depositcolor;
                lDepositStyle.strokeWidth = 2f;

                LineSeriesStyle lInterestStyle = new LineSeriesStyle();
                lInterestStyle.color = interestcolor;
                lInterestStyle.strokeWidth = 2f;

                LineSeriesStyle lMaturityStyle = new LineSeriesStyle();
                lMaturityStyle.color = maturitycolor;
                lMaturityStyle.strokeWidth = 2f;

                LineChartConfig lLineChartConfig = new LineChartConfig();
                lLineChartConfig.applyBackgroundColor = true;
                lLineChartConfig.backgroundColor = lBackgroundColor;
                lLineChartConfig.plotBackgroundColor = lBackgroundColor;
                lLineChartConfig.titleColor = lLabelTextColor;
                lLineChartConfig.axisColor = lLabelTextColor;
                lLineChartConfig.labelColor = lLabelTextColor;
                lLineChartConfig.valueLabelColor = lLabelTextColor;
                lLineChartConfig.xLabelColors[0] = lLabelTextColor;
                // A fixed X range, matching the 15 yearly points plus the origin.
                lLineChartConfig.setXRange(16,0);

                lLineChartConfig.showXAxis = true;
                lLineChartConfig.showYAxis = true;
                lLineChartConfig.setBorderColor(lBorderColor);
                lLineChartConfig.showXGrid = false;
                lLineChartConfig.showYGrid = false;
                lLineChartConfig.zoomXEnabled = false;
                lLineChartConfig.zoomYEnabled = false;

                lLineChartConfig.title = "Financial Years (X)  vs  Amount in Lakhs (Y)";
                lLineChartConfig.axisTitleTextSize = lTextSize;
                lLineChartConfig.chartTitleTextSize = lTextSize;
                lLineChartConfig.labelTextSize = lTextSize;
                lLineChartConfig.legendTextSize = lTextSize;
                lLineChartConfig.labelAlign = Paint.Align.LEFT;
                lLineChartConfig.labelOffsetX = -5.0F;
                lLineChartConfig.prepare();

                lLineChartConfig.minY = -1.0F;
                lLineChartConfig.maxY = 1.0F;
                lLineChartConfig.drawBorder = true;

                lLineChartConfig.addSeriesStyle(lDepositStyle);
                lLineChartConfig.addSeriesStyle(lInterestStyle);
                lLineChartConfig.addSeriesStyle(lMaturityStyle);


                lTitleView = new TextView(this.activity);
                lTitleView.setBackgroundColor(lBackgroundColor);
                lTitleView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                lTitleView.setTextColor(lHeaderTextColor);
                lTitleView.setPadding(16,16,16,16);
                MoneyMath.addTitledView(lTitleView, Gravity.CENTER, "PPF - Growth Trend",lTableObjects2,lTitleView);
                TableViews.addLineChart(lTableObjects2, lLineChartData, lLineChartConfig,lReturnObject,lTableObjects2);

                return lReturnObject;
            }

            case 7:
            {
                // Kind 7 builds three lists of TableRows for a new account: 15 yearly rows with
                // totals, monthly rows grouped by year, and loan and withdrawal limits. All three
                // go together to activity.showTables.
                Schedule2[] lRequests = (Schedule2[]) objects;
                ArrayList returnObject = new ArrayList();

                TableRow    lNextRow;
                TextView    lNextView;
                Context lContext = this.activity;

                Schedule2 lFixedDepositRequest = lRequests[0];
                int lTypeOfTable = 2;

                ReportTable table1 = new ReportTable(lTypeOfTable);
                table1.context = lContext;
                table1.tagObject = lFixedDepositRequest;
                ArrayList lReturnObject = null;
                int lColumnCount = 0;
                int index,iMonthCounter;
                TableRow.LayoutParams lParams;
                ArrayList lDataRows;

                table1.headerTextColor = lContext.getResources().getColor(R.color.report_header_text_color);
                table1.bodyTextColor = lContext.getResources().getColor(R.color.table_header_text_color);
                table1.cellTextColor = lContext.getResources().getColor(R.color.table_cell_text_color);
                table1.titleTextColor = lContext.getResources().getColor(R.color.table_footer_text_color);
                table1.noteTextColor = lContext.getResources().getColor(R.color.table_note_text_color);

                lReturnObject = new ArrayList();

                String      lLabels2[][] = ReportTable.ppfYearlyTable;

                lColumnCount = lLabels2[1].length;

                table1.addRowsByType(lReturnObject,lLabels2);

                lDataRows = lFixedDepositRequest.entries;
                // Expects at least 180 entries, one per month for 15 years, and shows each year's
                // December record.
                for(index = 1; index <= 15; index++) {

                    PpfMonthRecord lRowData2 = (PpfMonthRecord) lDataRows.get((index*12)-1);
                    lNextRow = new TableRow(lContext);

                    int bgColor = (index % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for(iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {
                        lNextView = new TextView(lContext);
                        lNextView.setBackgroundResource(bgColor);
                        lNextView.setGravity(Gravity.RIGHT);
                        lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Body2);
                        lNextView.setTextColor(table1.cellTextColor);

                        switch (iMonthCounter) {
                            case 0:
                                lNextView.setText(String.valueOf(index));
                                break;
                            case 1:
                                lNextView.setText(CurrencyFormatter.format(lRowData2.yearDeposit));
                                break;
                            case 2:
                                lNextView.setText(CurrencyFormatter.format(lRowData2.yearInterest));
                                break;
                            case 3:
                                lNextView.setText(CurrencyFormatter.format(lRowData2.balance));
                                break;
                        }
                        lNextRow.addView(lNextView);
                    }
                    lReturnObject.add(lNextRow);
                }

                // Totals come from the default kind: balance is total deposits, extra total
                // interest and payment the maturity value.
                lNextRow = new TableRow(lContext);

                for(iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {

                    lNextView = new TextView(lContext);
                    lNextView.setBackgroundResource(R.drawable.custom_table_footer);
                    lNextView.setGravity(Gravity.RIGHT);
                    lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Subtitle2);
                    lNextView.setTextColor(table1.titleTextColor);

                    switch (iMonthCounter)
                    {
                        case 0:
                            lNextView.setText("Total");
                            break;
                        case 1:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.balance));
                            break;
                        case 2:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.extra));
                            break;
                        case 3:
                            lNextView.setText(CurrencyFormatter.format(lFixedDepositRequest.payment));
                            break;
                    }

                    lNextRow.addView(lNextView);
                }
                lReturnObject.add(lNextRow);

                lParams = new TableRow.LayoutParams();
                lParams.span = lColumnCount;

                // An empty spanning row closes the yearly list.
                lNextRow = new TableRow(lContext);
                lNextView = new TextView(lContext);
                lNextView.setLayoutParams(lParams);

                lNextRow.addView(lNextView);
                lReturnObject.add(lNextRow);
                returnObject.add(lReturnObject);


                String      lLabels4[][] = ReportTable.ppfMonthTable;
                lColumnCount = lLabels4[1].length;

                lReturnObject = new ArrayList();
                lContext = table1.context;
                TableRow lHeaderRow = new TableRow(lContext);

                TableRow.LayoutParams lParams2 = new TableRow.LayoutParams();
                lParams2.span = lColumnCount;

                TextView lNextTitleTextView = TableViews.newTitleCell(lContext,lParams2,Gravity.CENTER,lContext,
                        R.style.TextAppearance_MaterialComponents_Headline6);

                String lTitle = "PPF Monthly Report";
                TableViews.setTitleText(lNextTitleTextView,table1.headerTextColor,lTitle,lHeaderRow,lNextTitleTextView);
                lReturnObject.add(lHeaderRow);

                Context lSubTitleContext = table1.context;
                TableRow lSubTitleRow = new TableRow(lSubTitleContext);
                TableViews.addEmptyRow(lSubTitleContext,"",lSubTitleRow,lReturnObject,lSubTitleRow);

                lDataRows = ((Schedule2)table1.tagObject).entries;
                int lRowCount = lDataRows.size();
                // lCounter3 numbers each year's heading. lCounter4 is the month within the year (1
                // to 12), used for names and stripes. lCounter5 counts all records for the
                // year-end test.
                boolean lAddHeading = true;
                int lCounter3 = 1;
                int lCounter4 = 1;
                int lCounter5 = 1;

                for(index = 0; index < lRowCount; index++) {
                    PpfMonthRecord lRowData = (PpfMonthRecord) lDataRows.get(index);

                    if (lAddHeading) {

                        int lTextColor2 = table1.bodyTextColor;
                        for (int iMCounter = 0; iMCounter < 2; iMCounter++) {

                            lHeaderRow = new TableRow(lContext);

                            if (iMCounter == 0) {
                                lParams2 = new TableRow.LayoutParams();
                                lParams2.span = lColumnCount;

                                lNextView = TableViews.newSpanCell(lContext,lParams2, R.drawable.custom_table_header, Gravity.CENTER);
                                lNextView.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Subtitle2);
                                lNextView.setTextColor(lTextColor2);

                                TableViews.setNumberedText(new StringBuilder(), lLabels4[iMCounter][0], lCounter3, lNextView);
                                lHeaderRow.addView(lNextView);
                            } else {
                                for (int iCounter = 0; iCounter < lColumnCount; ) {
                                    lNextView = TableViews.newCell(lContext,R.drawable.custom_table_header, Gravity.CENTER ,lContext,
                                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    lNextView.setTextColor(lTextColor2);
                                    iCounter = g1_2.addCell(lNextView, lLabels4[iMCounter][iCounter], lHeaderRow, lNextView, iCounter, 1);
                                }
                            }
                            lReturnObject.add(lHeaderRow);

                        }


                        lAddHeading = false;
                    }


                    lNextRow = new TableRow(lContext);

                    int bgColor = (lCounter4 % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for (iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {
                        lNextView = TableViews.newCell(lContext,bgColor, Gravity.RIGHT ,lContext,
                                R.style.TextAppearance_MaterialComponents_Body2);
                        lNextView.setTextColor(table1.cellTextColor);
                        switch (iMonthCounter) {
                            case 0:
                                lNextView.setText(SchemeConstants2.monthNames[lCounter4-1]);
                                break;
                            case 1:
                                lNextView.setText(CurrencyFormatter.format(lRowData.deposit));
                                break;
                            case 2:
                                lNextView.setText(CurrencyFormatter.format(lRowData.interest));
                                break;
                            case 3:
                                lNextView.setText(CurrencyFormatter.format(lRowData.balance));
                                break;
                        }

                        lNextRow.addView(lNextView);
                    }

                    lReturnObject.add(lNextRow);


                    // The year ends after every twelfth record or at the last one. The total row
                    // copies that record's yearly sums and balance, then a spacer row and the
                    // counter resets prepare the next year's heading.
                    if ((lCounter5 % 12) == 0 || lCounter5 == lRowCount) {
                        lNextRow = new TableRow(lContext);
                        for (int iMCounter = 0; iMCounter < lColumnCount; iMCounter++) {
                            lNextView = TableViews.newCell(lContext,R.drawable.custom_table_footer, Gravity.RIGHT ,lContext,
                                    R.style.TextAppearance_MaterialComponents_Subtitle2);
                            lNextView.setTextColor(table1.titleTextColor);
                            switch (iMCounter) {
                                case 0:
                                    lNextView.setText("Total");
                                    break;
                                case 1:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.yearDeposit));
                                    break;
                                case 2:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.yearInterest));
                                    break;
                                case 3:
                                    lNextView.setText(CurrencyFormatter.format(lRowData.balance));
                                    break;
                            }
                            lNextRow.addView(lNextView);
                        }
                        lReturnObject.add(lNextRow);

                        Context lSpacerContext = table1.context;
                        lNextRow = new TableRow(lSpacerContext);
                        lNextView = new TextView(lSpacerContext);
                        lNextView.setText("");
                        lNextRow.addView(lNextView);
                        lReturnObject.add(lNextRow);

                        //Restarting the year counter.
                        lCounter3++;
                        // Set to 0 because the increment below brings it back to 1 for the next
                        // January.
                        lCounter4 = 0;
                        //Reset the flag to add the heading to True
                        lAddHeading = true;
                    }

                    lCounter4++;
                    lCounter5++;
                }

                lParams = new TableRow.LayoutParams();
                lParams.span = lColumnCount;

                lNextRow = new TableRow(lContext);
                lNextView = new TextView(lContext);
                lNextView.setLayoutParams(lParams);

                lNextRow.addView(lNextView);
                lReturnObject.add(lNextRow);
                returnObject.add(lReturnObject);



                lContext = table1.context;
                TableRow lNextRow3;
                TextView lNextView3;

                String      lLabels5[][] = ReportTable.loanWithdrawalTable;

                lColumnCount = lLabels5[1].length;

                int bgColor2 = -1;
                lReturnObject = new ArrayList();

                table1.addRowsByType(lReturnObject,lLabels5);

                lDataRows = ((Schedule2)table1.tagObject).entries;
                // One row per year for 15 years: the December balance, the loan limit (tax) and
                // the withdrawal limit (fee) that the default kind set.
                for(index = 1; index <= 15; index++) {

                    PpfMonthRecord lRowData2 = (PpfMonthRecord) lDataRows.get((index*12)-1);
                    lNextRow3 = new TableRow(lContext);

                    bgColor2 = (index % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for(iMonthCounter = 0; iMonthCounter < lColumnCount; iMonthCounter++) {
                        lNextView3 = TableViews.newCell(lContext,bgColor2, Gravity.RIGHT ,lContext,
                                R.style.TextAppearance_MaterialComponents_Body2);
                        lNextView3.setTextColor(table1.cellTextColor);

                        switch (iMonthCounter) {
                            case 0:
                                lNextView3.setText(String.valueOf(index));
                                break;
                            case 1:
                                lNextView3.setText(CurrencyFormatter.format(lRowData2.balance));
                                break;
                            case 2:
                                lNextView3.setText(CurrencyFormatter.format(lRowData2.tax));
                                break;
                            case 3:
                                lNextView3.setText(CurrencyFormatter.format(lRowData2.fee));
                                break;
                        }

                        lNextRow3.addView(lNextView3);
                    }
                    lReturnObject.add(lNextRow3);
                }



                lParams = new TableRow.LayoutParams();
                lParams.span = lColumnCount;

                lNextRow3 = new TableRow(lContext);
                lNextView3 = new TextView(lContext);
                lNextView3.setLayoutParams(lParams);

                lNextRow3.addView(lNextView3);
                lReturnObject.add(lNextRow3);


                ///// Loan and withdraw note
                lNextRow3 = new TableRow(lContext);
                lNextView3 = new TextView(lContext);
                lNextView3.setLayoutParams(lParams);

                lNextView3.setBackgroundResource(R.drawable.custom_table_footer);
                lNextView3.setTextAppearance(lContext,R.style.TextAppearance_MaterialComponents_Body2);
                lNextView3.setTextColor(table1.noteTextColor);
                // The loan and withdrawal note is an HTML string resource, shown in one cell
                // spanning all columns.
                lNextView3.setText(Html.fromHtml(lContext.getString(R.string.text_LAndW_note)));

                lNextRow3.addView(lNextView3);
                lReturnObject.add(lNextRow3);

                // A trailing empty spanning row after the note.
                TableRow.LayoutParams lParams4 = new TableRow.LayoutParams();
                lParams4.span = lColumnCount;

                lNextRow3 = new TableRow(lContext);
                lNextView3 = new TextView(lContext);
                lNextView3.setLayoutParams(lParams4);

                lNextRow3.addView(lNextView3);
                lReturnObject.add(lNextRow3);

                returnObject.add(lReturnObject);

                return returnObject;
            }

            default:
            {
                // The default kind builds the month-by-month schedule of a new account, one
                // PpfMonthRecord per month. It then sets loan and withdrawal limits per year and
                // computes two percentages, writing everything back into the Schedule2.
                Schedule2[] lRequests = (Schedule2[]) objects;
                ArrayList lReportValues = new ArrayList();
                Schedule2 lSchedule = lRequests[0];

                // Input mapping: principal is the recurring contribution, period the deposit code
                // (0 to 5, as in kind 4), interest the yearly rate in percent, and frequency the
                // number of years. This schedule has no opening balance.
                BigDecimal lContributionAmount = lSchedule.principal;
                int lFrequency = lSchedule.period;
                BigDecimal lRate = lSchedule.interest;
                int lYears = lSchedule.frequency;

                BigDecimal monthsInYear = new BigDecimal("12");

                // convert yearly rate of interest to monthly rate of interest.
                BigDecimal lMonthlyRateOfInterest = lRate.divide(SchemeConstants2.percentBase,8,SchemeConstants2.roundingMode);
                // Example: a rate of 12 gives 0.12, then 0.01 per month.
                lMonthlyRateOfInterest = lMonthlyRateOfInterest.divide(monthsInYear,8,SchemeConstants2.roundingMode);

                BigDecimal lTotalDeposits = BigDecimal.ZERO;
                BigDecimal lBalance = BigDecimal.ZERO;
                BigDecimal lInterestAccrued = BigDecimal.ZERO;
                BigDecimal lTotalInterest = BigDecimal.ZERO;

                for(int year = 1; year <= lYears; year++)
                {
                    BigDecimal lDepositForYear = BigDecimal.ZERO;
                    BigDecimal lInterestForYear = BigDecimal.ZERO;

                    for (int month = 1; month <= 12; month++)
                    {
                        // The per-month deposit restarts at zero each month; with no opening
                        // balance, no record carries more than one contribution.
                        BigDecimal lDepositForMonth = BigDecimal.ZERO;
                        switch (lFrequency) {
                            case 0:
                                lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                lDepositForYear = lDepositForYear.add(lContributionAmount);
                                lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                lBalance = lBalance.add(lContributionAmount);
                                break;
                            case 1:
                                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 9 || month == 11) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }
                                break;
                            case 2:
                                if (month == 1 || month == 4 || month == 7 || month == 10) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }
                                break;
                            case 3:
                                if (month == 1 || month == 5 || month == 9) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }
                                break;
                            case 4:
                                if (month == 1 || month == 7) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }
                                break;
                            case 5:
                                if (month == 1) {
                                    lDepositForMonth = lDepositForMonth.add(lContributionAmount);
                                    lDepositForYear = lDepositForYear.add(lContributionAmount);
                                    lTotalDeposits = lTotalDeposits.add(lContributionAmount);
                                    lBalance = lBalance.add(lContributionAmount);
                                }
                                break;
                        }

                        // Example: 1000 every month (code 0) at 12% gives a monthly rate of 0.01.
                        // Month 1 earns 10 on 1000, and month 12 earns 120 on 12000. December
                        // credits 10 + 20 + ... + 120 = 780, so the year closes at 12780.
                        BigDecimal lInterestForMonth = lBalance.multiply(lMonthlyRateOfInterest);
                        lInterestAccrued = lInterestAccrued.add(lInterestForMonth);

                        // Only December credits the accrued interest, rounded to 2 decimals, so
                        // yearInterest is zero on the records for months 1 to 11.
                        if (month == 12) {
                            BigDecimal lYearInterest = lInterestAccrued.setScale(2, SchemeConstants2.amountRoundingMode);
                            lInterestForYear = lInterestForYear.add(lYearInterest);
                            lTotalInterest = lTotalInterest.add(lYearInterest);
                            lBalance = lBalance.add(lYearInterest);
                            lInterestAccrued = BigDecimal.ZERO;
                        }

                        PpfMonthRecord lRecord = new PpfMonthRecord();
                        lRecord.tax = BigDecimal.ZERO;
                        lRecord.fee = BigDecimal.ZERO;
                        lRecord.deposit = lDepositForMonth;
                        lRecord.interest = lInterestForMonth;
                        lRecord.yearDeposit = lDepositForYear;
                        lRecord.yearInterest = lInterestForYear;
                        lRecord.totalDeposit = lTotalDeposits;
                        lRecord.totalInterest = lTotalInterest;
                        lRecord.balance = lBalance;
                        lReportValues.add(lRecord);
                    }
                }

                // loan limit (years 3 to 6) and withdrawal limit (from year 7)
                for (int year = 1; year <= lYears; year++) {
                    // The limits use year-end balances. Year 3 takes 25% of the year-1 December
                    // balance (index 11), and year 7 takes 50% of the year-3 balance (index 35).
                    // Years 1 and 2 get zero for both.
                    PpfMonthRecord lTableRow = (PpfMonthRecord) lReportValues.get(year * 12 - 1);
                    if (year == 3 || year == 4 || year == 5 || year == 6) {
                        lTableRow.tax = ((PpfMonthRecord) lReportValues.get((year - 2) * 12 - 1)).balance.multiply(SchemeConstants2.twentyFivePercent);
                    } else {
                        lTableRow.tax = BigDecimal.ZERO;
                    }
                    if (year >= 7) {
                        lTableRow.fee = ((PpfMonthRecord) lReportValues.get((year - 4) * 12 - 1)).balance.multiply(SchemeConstants2.fiftyPercent);
                    } else {
                        lTableRow.fee = BigDecimal.ZERO;
                    }
                }

                // share of deposits and of interest in the balance, in percent
                BigDecimal lTotal = lTotalDeposits.divide(lBalance, 8, SchemeConstants2.roundingMode);
                lTotal = lTotal.multiply(SchemeConstants2.percentBase);
                lTotal = lTotal.setScale(2, SchemeConstants2.amountRoundingMode);

                // Example: deposits of 180000 and interest of 120000 on a 300000 balance give
                // 60.00 and 40.00.
                BigDecimal lTax = lTotalInterest.divide(lBalance, 8, SchemeConstants2.roundingMode);
                lTax = lTax.multiply(SchemeConstants2.percentBase);
                lTax = lTax.setScale(2, SchemeConstants2.amountRoundingMode);

                // Output mapping: payment is the maturity value, balance total deposits, extra
                // total interest, escrow the deposit share, total the interest share, and entries
                // the records used by kinds 5, 6 and 7.
                lSchedule.payment = lBalance;
                lSchedule.balance = lTotalDeposits;
                lSchedule.extra = lTotalInterest;
                lSchedule.escrow = lTotal;
                lSchedule.total = lTax;
                lSchedule.entries = lReportValues;

                return lRequests[0];
            }

        }
    }

    /**
     * Runs on the main thread and places each kind's result into the activity. The schedule kinds
     * also start follow-up tasks that read the same request object.
     */
    @Override
    public final void onPostExecute(Object result) {

    switch (taskKind)
    {
        case 0:
        {
            // The chart list from kind 0 goes as it is to activity.showCharts.
            ArrayList pointchartreturnobject = (ArrayList)result;
            this.activity.showCharts(pointchartreturnobject);
            break;
        }

        case 1:
        {

            // The filled Savings is stored on the activity first, because the follow-up tasks
            // below are given it from there.
            Savings lInput = (Savings)result;
            this.activity.fixedDepositRequest = lInput;

            LayoutInflater layoutInflater
                    = this.activity.getLayoutInflater();
            // The results card is inflated into resultsContainer and added every time this branch
            // runs; the default kind uses the same layout and container.
            View popupView = layoutInflater.inflate(R.layout.layout_ppf_fixed_results,this.activity.resultsContainer,false);
            this.activity.resultsContainer.addView(popupView);


            // The ids belong to the inflated card, so the lookups go through popupView.
            TextView lMaturityAmount = (TextView) popupView.findViewById(R.id.textMaturityAmount);
            TextView lTotalDeposits = (TextView) popupView.findViewById(R.id.textTotalDeposits);
            TextView lTotalInterest = (TextView) popupView.findViewById(R.id.textTotalInterest);

            Button lEmail = (Button) popupView.findViewById(R.id.buttonEmail);



           lMaturityAmount.setText(CurrencyFormatter.formatWithSymbol(this.activity.fixedDepositRequest.growth));

           lTotalDeposits.setText(CurrencyFormatter.formatWithSymbol(this.activity.fixedDepositRequest.withdrawal));

           lTotalInterest.setText(CurrencyFormatter.formatWithSymbol(this.activity.fixedDepositRequest.fees));

           // The email listener gets code 0 here, 1 for the extension and 6 for a new account.
           lEmail.setOnClickListener(new PpfFixedAmountClickListener(this.activity,0));

           AdView lAdView = (AdView) popupView.findViewById(R.id.adViewMediumRect);
           i4_2.loadBanner(lAdView);


            // The extension balance field gets the maturity amount at 2 decimal places.
            BigDecimal lLimit = this.activity.fixedDepositRequest.growth;

            lLimit = lLimit.setScale(2, SchemeConstants2.amountRoundingMode);

            this.activity.extnBalanceInput.setText(lLimit.toString());


            // PpfExistingAccountTablesTask gets the spinner position plus one as its startPeriod,
            // so position 0 gives 1.
            int lTableNumber = this.activity.elapsedYearsSpinner.getSelectedItemPosition();
            lTableNumber = lTableNumber + 1;

            PpfExistingAccountTablesTask sortedTableTask = new PpfExistingAccountTablesTask();
            sortedTableTask.activity = this.activity;
            sortedTableTask.startPeriod = lTableNumber;
            sortedTableTask.execute(new Savings[]{this.activity.fixedDepositRequest});

            // The chart task of kind 0 gets the same Savings object as the table task started just
            // before it.
            PpfReportTask graphTask = new PpfReportTask(0);
            graphTask.activity = this.activity;
            graphTask.execute(new Savings[]{this.activity.fixedDepositRequest});


            break;
        }

        case 2:
        {
            ArrayList lGraphList = (ArrayList) result;

            TextView lLoanVsPreClosureTitle = null;
            ChartView lChart = null;

            ArrayList lGraphObjects = null;

            // Entry 0 of kind 2's result holds the title, pie data and pie config at positions 0
            // to 2. Entry 1 has the same layout for the line chart.
            lGraphObjects = (ArrayList) lGraphList.get(0);
            lLoanVsPreClosureTitle = (TextView) lGraphObjects.get(0);
            lChart = i4_2.pieChartView(this.activity,(PieChartData) lGraphObjects.get(1),(PieChartConfig) lGraphObjects.get(2));

            this.activity.extnGraphLayout.addView(lLoanVsPreClosureTitle);
            this.activity.extnGraphLayout.addView(lChart);


            lGraphObjects = (ArrayList) lGraphList.get(1);
            lLoanVsPreClosureTitle = (TextView) lGraphObjects.get(0);
            lChart = i4_2.lineChartView(this.activity,(LineChartData) lGraphObjects.get(1),(LineChartConfig) lGraphObjects.get(2));

            this.activity.extnGraphPanel.addView(lLoanVsPreClosureTitle);
            this.activity.extnGraphPanel.addView(lChart);




            // The extension pie layout replaces whatever chartLayout showed, and its radio is
            // checked to match. All four chart radios are then enabled.
            this.activity.chartLayout.removeAllViews();
            this.activity.chartLayout.addView(this.activity.extnGraphLayout);
            this.activity.extnPercentageRadio.setChecked(true);

            this.activity.percentageRadio.setEnabled(true);
            this.activity.growthRadio.setEnabled(true);
            this.activity.extnPercentageRadio.setEnabled(true);
            this.activity.extnGrowthRadio.setEnabled(true);


            break;
        }

        case 3:
        {
            ArrayList lTableList = (ArrayList) result;

            ArrayList lGraphObjects = null;

            lGraphObjects = (ArrayList) lTableList.get(0);
            // Rows are added in list order, and the cast expects every entry to be a TableRow.
            for(Object row : lGraphObjects)
            {
                this.activity.extnYearlyTable.addView((TableRow)row);
            }

            lGraphObjects = (ArrayList) lTableList.get(1);
            for(Object row : lGraphObjects)
            {
                this.activity.extnMonthlyTable.addView((TableRow)row);
            }

            lGraphObjects = (ArrayList) lTableList.get(2);
            for(Object row : lGraphObjects)
            {
                this.activity.extnLoanTable.addView((TableRow)row);
            }




            // The report area is reset to the account's yearly table followed by the extension's
            // yearly table, and the year radio is checked to match.
            this.activity.reportScroll.removeAllViews();
            this.activity.reportScroll.addView(this.activity.yearlyTable);
            this.activity.reportScroll.addView(this.activity.extnYearlyTable);
            this.activity.yearReportRadio.setChecked(true);


            // The buttons and report radios are enabled only here, after the extension tables have
            // been filled.
            this.activity.calculateButton.setEnabled(true);
            this.activity.resetButton.setEnabled(true);

            this.activity.extnCalculateButton.setEnabled(true);
            this.activity.extnResetButton.setEnabled(true);

            this.activity.yearReportRadio.setEnabled(true);
            this.activity.monthReportRadio.setEnabled(true);
            this.activity.loanWithdrawalRadio.setEnabled(true);



            break;
        }

        case 4:
        {
            // The filled Prepayment is stored as graphRequest, the object both follow-up tasks
            // receive.
            Prepayment lInput = (Prepayment)result;
            this.activity.graphRequest = lInput;

            LayoutInflater layoutInflater
                    = this.activity.getLayoutInflater();
            // The extension card goes into extnResultsContainer. Its three amounts are the
            // maturity balance (fees), total deposits (tax) and total interest (savings).
            View popupView = layoutInflater.inflate(R.layout.layout_ppf_fixed_extn_results,this.activity.extnResultsContainer,false);
            this.activity.extnResultsContainer.addView(popupView);


            TextView lMaturityAmount = (TextView) popupView.findViewById(R.id.textExtnMaturityAmount);
            TextView lTotalDeposits = (TextView) popupView.findViewById(R.id.textExtnTotalDeposits);
            TextView lTotalInterest = (TextView) popupView.findViewById(R.id.textExtnTotalInterest);

            Button lEmail = (Button) popupView.findViewById(R.id.buttonExtnEmail);

            lMaturityAmount.setText(CurrencyFormatter.formatWithSymbol(this.activity.graphRequest.fees));

            lTotalDeposits.setText(CurrencyFormatter.formatWithSymbol(this.activity.graphRequest.tax));

            lTotalInterest.setText(CurrencyFormatter.formatWithSymbol(this.activity.graphRequest.savings));

            lEmail.setOnClickListener(new PpfFixedAmountClickListener(this.activity,1));

            // A table task (kind 3) and a chart task (kind 2), each a new instance because one
            // task holds one kind.
            PpfReportTask sortedTableTask = new PpfReportTask(3);
            sortedTableTask.activity = this.activity;
            sortedTableTask.execute(new Prepayment[]{this.activity.graphRequest});

            PpfReportTask graphTask = new PpfReportTask(2);
            graphTask.activity = this.activity;
            graphTask.execute(new Prepayment[]{this.activity.graphRequest});


            break;
        }


        case 5:
        {
            // Entry 0 is the yearly HTML string and entry 1 the monthly one, as kind 5 built them.
            ArrayList lSortedTable = (ArrayList) result;
            Uri lYearlyDataFile = null,lMonthlyDataFile = null;

            ArrayList lUris = new ArrayList();

              lYearlyDataFile = CompatUtils.writeReport(this.activity,
                     "ppf_fixed_yearly_report.html", (String) lSortedTable.get(0));

            // A null Uri leaves that file out of the list passed to c5_2.shareReports.
            if (lYearlyDataFile != null) {
                lUris.add(lYearlyDataFile);
            }


            lMonthlyDataFile = CompatUtils.writeReport(this.activity,
                    "ppf_fixed_monthly_report.html", (String) lSortedTable.get(1));

            if (lMonthlyDataFile != null) {
                lUris.add(lMonthlyDataFile);
            }



            c5_2.shareReports(this.activity,"PPF Calculator Reports",lUris);
            break;
        }


        case 6:
        {
            ArrayList pointchartreturnobject = (ArrayList)result;

            this.activity.showCharts(pointchartreturnobject);

            break;
        }

        case 7:
        {
            // The three table lists from kind 7 go to activity.showTables.
            ArrayList lSortedTable = (ArrayList) result;
            this.activity.showTables(lSortedTable);
            break;
        }

        default:
        {
            // Stores the Schedule2 as extnRequest and shows its maturity (payment), deposits
            // (balance) and interest (extra) on the same card layout as kind 1.
            Schedule2 lInput = (Schedule2)result;
            this.activity.extnRequest = lInput;

            LayoutInflater layoutInflater
                    = this.activity.getLayoutInflater();
            View popupView = layoutInflater.inflate(R.layout.layout_ppf_fixed_results,this.activity.resultsContainer,false);
            this.activity.resultsContainer.addView(popupView);


            TextView lMaturityAmount = (TextView) popupView.findViewById(R.id.textMaturityAmount);
            TextView lTotalDeposits = (TextView) popupView.findViewById(R.id.textTotalDeposits);
            TextView lTotalInterest = (TextView) popupView.findViewById(R.id.textTotalInterest);

            Button lEmail = (Button) popupView.findViewById(R.id.buttonEmail);



            lMaturityAmount.setText(CurrencyFormatter.formatWithSymbol(this.activity.extnRequest.payment));

            lTotalDeposits.setText(CurrencyFormatter.formatWithSymbol(this.activity.extnRequest.balance));

            lTotalInterest.setText(CurrencyFormatter.formatWithSymbol(this.activity.extnRequest.extra));

            lEmail.setOnClickListener(new PpfFixedAmountClickListener(this.activity,6));

            AdView lAdView = (AdView) popupView.findViewById(R.id.adViewMediumRect);
            i4_2.loadBanner(lAdView);


            // The new account's maturity value, set to 2 decimals, seeds the extension balance
            // input, as kind 1 does with its growth field.
            BigDecimal lLimit = this.activity.extnRequest.payment;

            lLimit = lLimit.setScale(2, SchemeConstants2.amountRoundingMode);

            this.activity.extnBalanceInput.setText(lLimit.toString());


            // A table task (kind 7) and a chart task (kind 6), both given the same Schedule2.
            PpfReportTask sortedTableTask = new PpfReportTask(7);
            sortedTableTask.activity = this.activity;
            sortedTableTask.execute(new Schedule2[]{this.activity.extnRequest});

            PpfReportTask graphTask = new PpfReportTask(6);
            graphTask.activity = this.activity;
            graphTask.execute(new Schedule2[]{this.activity.extnRequest});


            break;
        }


    }


    }

}
