/*
 * Runs one of nine EPF and VPF jobs on a background thread, chosen by the mode given to the
 * constructor, and then updates the activity on the UI thread in onPostExecute. Mode 4 and the
 * default mode project fund growth year by year and month by month. They store the rows, totals
 * and percentage shares back on the Report or Refinance they were given. Their onPostExecute shows
 * the totals and starts two more tasks on that same object: modes 3 and 1 for EPF, or 7 and 6 for
 * VPF, which turn the stored rows into report tables and charts. Modes 0 and 5 write the rows as
 * two HTML files and pass the resulting URIs on, and mode 2 computes a monthly pension figure.
 * doInBackground and onPostExecute switch on the same mode values, so for each mode they must
 * agree on the shape of the returned object.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.EPFActivity;

import app.util.DecimalParser;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.ChartView;

import app.finance.CalculatorDefaults;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.listeners.EpfClickListener;
import app.model.EpfMonthRow;
import app.model.EpfYearRow;
import app.model.Interest;
import app.model.Refinance;
import app.model.Report;
import app.model.VpfMonthRow;
import app.model.VpfYearRow;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportTableBuilder;
import app.report2.TableViews;
import app.util.HtmlBuilders;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Each mode reads only element 0 of the varargs array, after casting the whole array. Modes 0, 1,
 * 3 and 4 need a Report[], mode 2 needs an Interest[], and modes 5, 6, 7 and every other value
 * need a Refinance[]; any other array type fails at that cast with a ClassCastException. Mode 4
 * and the default mode return the filled input object, and mode 2 returns the updated Interest.
 * The other modes return an ArrayList whose element order onPostExecute reads by index.
 */
public final class EpfReportTask extends AsyncTask {

    /**
     * Must be assigned before execute(). Modes 0, 1, 3, 5, 6 and 7 read it in doInBackground for
     * resources, views or file writing, and every mode reads it in onPostExecute to show its
     * results.
     */
    public EPFActivity activity;

    /**
     * Selects the job in both doInBackground and onPostExecute. It is final and set in the
     * constructor, so the two halves of one task always take the same branch.
     */
    public final int mode;

    /**
     * Only the mode is set here. The caller assigns activity afterwards, as onPostExecute does for
     * the follow-up tasks it starts.
     */
    public EpfReportTask(int mode) {
        this.mode = mode;
    }

    /**
     * Builds the VPF pie chart and growth line chart data for mode 6, from a Refinance already
     * filled by the default-mode projection. The pie uses the five percentage shares and the lines
     * use the cumulative yearly totals. The returned list is read back by onPostExecute mode 6:
     * element 0 for the pie, element 1 for the lines.
     */
    private Object buildVpfCharts(Object[] objs) {
        // VPF Graph

        Refinance[] vpfReports = (Refinance[]) objs;
        ArrayList ret = new ArrayList();
        int pieChartSize = 5;
        int pieChartColors[] = new int[pieChartSize];
        EPFActivity activity = this.activity;
        // Only the first Refinance is read. Its percent fields and yearlyRows must already have
        // been set by the default mode.
        Refinance vpfReport = vpfReports[0];

        int staticColor = activity.getResources().getColor(R.color.graph_background_color);
        int headerTextColor = activity.getResources().getColor(R.color.graph_header_color);
        int labelTextColor = activity.getResources().getColor(R.color.graph_label_color);
        float labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        int axisColor = activity.getResources().getColor(R.color.table_border);

        int depositLegendColor = activity.getResources().getColor(R.color.deposit_legend);
        int interestLegendColor = activity.getResources().getColor(R.color.interest_legend);
        int maturityLegendColor = activity.getResources().getColor(R.color.maturity_legend);
        int currentBalanceLegendColor = activity.getResources().getColor(R.color.current_balance_legend);
        // Slice i takes pieChartColors[i], so this index order must match the label and data order
        // below: balance, compulsory, voluntary, employer, interest. The same five colors are used
        // again for the line styles further down, paired with different series.
        pieChartColors[0] = currentBalanceLegendColor;
        pieChartColors[1] = depositLegendColor;
        pieChartColors[2] = maturityLegendColor;
        pieChartColors[3] = interestLegendColor;
        int magentaLegendColor = activity.getResources().getColor(R.color.magenta_legend);
        pieChartColors[4] = magentaLegendColor;

        ArrayList legendList = new ArrayList();

        String pieChartLabels[] = new String[pieChartSize];
        pieChartLabels[0] = "Current EPF Balance";
        pieChartLabels[1] = "Employee Compulsory Contribution (EPF)";
        pieChartLabels[2] = "Employee Voluntary Contribution (VPF)";
        pieChartLabels[3] = "Employer Contribution";
        pieChartLabels[4] = "Total Interest";

        // The default mode sets these shares as BigDecimals rounded to two places, each a part of
        // the maturity amount. Maturity equals the opening balance plus the compulsory, voluntary
        // and employer totals plus interest, so the five slices add up to about 100, apart from
        // rounding each share on its own. When maturity is zero, all five are zero.
        double currentBalance = vpfReport.currentBalancePercent.doubleValue();
        double employeeContribution = vpfReport.compulsoryContributionPercent.doubleValue();
        double vpfContribution = vpfReport.voluntaryContributionPercent.doubleValue();
        double employerContribution = vpfReport.employerContributionPercent.doubleValue();
        double totalInterest = vpfReport.interestPercent.doubleValue();

        StringBuilder labelBuilder = new StringBuilder();
        // g1_2.appendLabel is given the builder, the base label, the separator and the share. A
        // percent sign is then appended, and the finished text replaces the base label in the same
        // slot. A fresh builder is used for each label so texts do not run together.
        g1_2.appendLabel(labelBuilder, pieChartLabels[0], " : ", currentBalance);
        pieChartLabels[0] = labelBuilder.append("%").toString();
        labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, pieChartLabels[1], " : ", employeeContribution);
        pieChartLabels[1] = labelBuilder.append("%").toString();
        labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, pieChartLabels[2], " : ", vpfContribution);
        pieChartLabels[2] = labelBuilder.append("%").toString();
        labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, pieChartLabels[3], " : ", employerContribution);
        pieChartLabels[3] = labelBuilder.append("%").toString();
        labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, pieChartLabels[4], " : ", totalInterest);
        pieChartLabels[4] = labelBuilder.append("%").toString();

        PieChartConfig pieChartConfig = new PieChartConfig();

        PieChartData pieChartData = new PieChartData();
        // Values are added in the same order as the labels and colors, so entry i, its label and
        // slice color i belong together.
        pieChartData.add(pieChartLabels[0], currentBalance);
        pieChartData.add(pieChartLabels[1], employeeContribution);
        pieChartData.add(pieChartLabels[2], vpfContribution);
        pieChartData.add(pieChartLabels[3], employerContribution);
        pieChartData.add(pieChartLabels[4], totalInterest);

        // pieChartSize sizes both arrays and drives this loop, so a change in slice count needs
        // matching label, color and data entries as well.
        for (int i = 0; i < pieChartSize; i++) {
            PieSlice pieSlice = new PieSlice();
            pieSlice.color = pieChartColors[i];
            pieSlice.highlighted = false;
            pieChartConfig.addSlice(pieSlice);
        }

        pieChartConfig.applyBackgroundColor = true;
        pieChartConfig.backgroundColor = staticColor;
        pieChartConfig.showLegend = false;
        pieChartConfig.showLabels = true;
        pieChartConfig.displayValues = true;
        /* Text color */
        pieChartConfig.labelsColor = labelTextColor;
        pieChartConfig.labelsTextSize = labelTextSize;
        pieChartConfig.startAngle = 180.0f;
        pieChartConfig.zoomButtonsVisible = false;

        // The labels array is the only entry in legendList. onPostExecute takes it as element 0 of
        // the pie list to fill the legend text views, and because the labels carry the
        // percentages, the legend shows them too.
        legendList.add(pieChartLabels);

        // collectPieChart receives the labels list, the pie data, the pie config and the outer
        // result list. It returns the list that the line chart data and config are then appended
        // to. onPostExecute expects result element 0 to hold labels, pie data and pie config in
        // that order, and element 1 to hold line data, then line config.
        ArrayList lineChartInfoList = TableViews.collectPieChart(legendList, pieChartData, pieChartConfig,
                ret, legendList);

        // There are five cumulative lines: employee, employer and pension contributions, interest
        // and closing balance. Each point is a running total up to the end of that year, taken
        // from the total fields of the yearly rows rather than the per-year ones.
        ChartSeries epfContributionSeries = new ChartSeries("Employee Contribution");
        ChartSeries epsContributionSeries = new ChartSeries("Employer Contribution");
        ChartSeries vpfContributionSeries = new ChartSeries("EPS Contribution");
        ChartSeries interestSeries = new ChartSeries("Total Interest");
        ChartSeries maturitySeries = new ChartSeries("Maturity");

        // Every series starts at (0, 0), so each line rises from the origin before year 1. An
        // empty yearlyRows list still leaves one point per series.
        epfContributionSeries.add(0.0d, 0.0d);
        epsContributionSeries.add(0.0d, 0.0d);
        vpfContributionSeries.add(0.0d, 0.0d);
        interestSeries.add(0.0d, 0.0d);
        maturitySeries.add(0.0d, 0.0d);

        ArrayList arraylist = vpfReport.yearlyRows;
        // The x axis runs to one past the last year. For example, with 25 yearly rows the points
        // sit at x = 0 to 25 and the axis maximum is 26.
        int maxX = arraylist.size() + 1;

        // j is the x position of the current year and starts at 1 for the first row. After the
        // closing-balance point is added, the value returned by g1_2.addPoint becomes j for the
        // next row.
        int j = 1;
        for (Object vpfYearRowObj : arraylist) {
            VpfYearRow vpfYearRow = (VpfYearRow) vpfYearRowObj;
            double x = j;
            epfContributionSeries.add(x, DecimalParser.toDouble(vpfYearRow.totalEmployeeContribution));
            epsContributionSeries.add(x, DecimalParser.toDouble(vpfYearRow.totalEmployerContribution));
            vpfContributionSeries.add(x, DecimalParser.toDouble(vpfYearRow.totalPensionContribution));
            interestSeries.add(x, DecimalParser.toDouble(vpfYearRow.totalInterest));
            j = g1_2.addPoint(vpfYearRow.closingBalance, maturitySeries, x, j, 1);
        }

        LineChartData lineChartData = new LineChartData();
        lineChartData.addSeries(epfContributionSeries);
        lineChartData.addSeries(epsContributionSeries);
        lineChartData.addSeries(vpfContributionSeries);
        lineChartData.addSeries(interestSeries);
        lineChartData.addSeries(maturitySeries);

        // Line widths are all 2. The colors are the pie colors in a different pairing: deposit,
        // interest, maturity, current-balance and magenta go to the employee, employer, pension,
        // interest and closing-balance series, in the order the styles are added below.
        LineSeriesStyle styleEpfEmpC = new LineSeriesStyle();
        styleEpfEmpC.color = depositLegendColor;
        styleEpfEmpC.lineWidth = 2f;

        LineSeriesStyle styleEpsEmpC = new LineSeriesStyle();
        styleEpsEmpC.color = interestLegendColor;
        styleEpsEmpC.lineWidth = 2f;

        LineSeriesStyle styleVpfEmpC = new LineSeriesStyle();
        styleVpfEmpC.color = maturityLegendColor;
        styleVpfEmpC.lineWidth = 2f;

        LineSeriesStyle styleTotalInt = new LineSeriesStyle();
        styleTotalInt.color = currentBalanceLegendColor;
        styleTotalInt.lineWidth = 2f;

        LineSeriesStyle styleTotal = new LineSeriesStyle();
        styleTotal.color = magentaLegendColor;
        styleTotal.lineWidth = 2f;

        // Background and margins share one color. All axis, label and title text uses the label
        // color and text size read from resources at the top of the method.
        LineChartConfig lineChartConfig = new LineChartConfig();
        lineChartConfig.applyBackgroundColor = true;
        lineChartConfig.backgroundColor = staticColor;
        lineChartConfig.marginsColor = staticColor;
        lineChartConfig.axesColor = labelTextColor;
        lineChartConfig.axisTitleColor = labelTextColor;
        lineChartConfig.labelsColor = labelTextColor;
        lineChartConfig.xLabelsColor = labelTextColor;
        lineChartConfig.yLabelsColors[0] = labelTextColor;
        lineChartConfig.setXAxisMax(maxX, 0);
        lineChartConfig.showGridX = true;
        lineChartConfig.showGridY = true;
        lineChartConfig.setGridColor(axisColor);
        // Panning, zooming and the zoom buttons are all turned off, so the chart stays fixed at
        // the range set here.
        lineChartConfig.panXEnabled = false;
        lineChartConfig.panYEnabled = false;
        lineChartConfig.zoomXEnabled = false;
        lineChartConfig.zoomYEnabled = false;
        lineChartConfig.chartTitleTextSize = labelTextSize;
        lineChartConfig.legendTextSize = labelTextSize;
        lineChartConfig.labelsTextSize = labelTextSize;
        lineChartConfig.axisTitleTextSize = labelTextSize;
        lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
        lineChartConfig.yLabelsPadding = -5f;
        lineChartConfig.updateLabelPadding();
        lineChartConfig.yLabelsVerticalPadding = -1f;
        lineChartConfig.pointSize = 1f;
        lineChartConfig.zoomButtonsVisible = false;
        // Styles are added in the same order as the series were added to lineChartData, so the two
        // lists should be kept in step when either changes.
        lineChartConfig.addSeriesStyle(styleEpfEmpC);
        lineChartConfig.addSeriesStyle(styleEpsEmpC);
        lineChartConfig.addSeriesStyle(styleVpfEmpC);
        lineChartConfig.addSeriesStyle(styleTotalInt);
        lineChartConfig.addSeriesStyle(styleTotal);

        // Line data goes in first and config second. onPostExecute reads them back at index 0 and
        // 1 of result element 1.
        lineChartInfoList.add(lineChartData);
        lineChartInfoList.add(lineChartConfig);
        ret.add(lineChartInfoList);
        return ret;
    }

    /**
     * Builds the six VPF report tables for mode 7 as lists of TableRow views: yearly growth,
     * yearly contribution, yearly employee split, and three monthly reports split into one block
     * per year. The views are only created here. onPostExecute mode 7 adds list i to reportTable
     * i+1, so the order of the ret.add calls decides which table each report goes into.
     */
    private Object buildVpfReportTables(Object[] objs) {
        // VPF Reports

        Refinance[] vpfReports = (Refinance[]) objs;
        ArrayList ret = new ArrayList();
        Object formatter = ReportTableBuilder.class;
        EPFActivity activity = this.activity;
        // Only the first Refinance is read. Its yearlyRows, monthlyRows and totals must already
        // have been set by the default mode.
        Refinance vpfReport = vpfReports[0];

        // rtb holds the context, the source report and the four text colors. Its helpers add
        // header, title and empty rows to whichever list they are given, and the later blocks read
        // the report back through rtb.source.
        ReportTableBuilder rtb = new ReportTableBuilder(3);
        rtb.context = activity;
        rtb.source = vpfReport;
        rtb.reportHeaderColor = activity.getResources().getColor(R.color.report_header_text_color);
        rtb.tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
        rtb.tableCellColor = activity.getResources().getColor(R.color.table_cell_text_color);
        rtb.tableFooterColor = activity.getResources().getColor(R.color.table_footer_text_color);

        { /* Yearly Report */
            ArrayList tableRowList = new ArrayList();
            // k, the number of cells per row, is the length of the second row of the header
            // definition. The switch fills only columns 0 to 3, so any further column would get an
            // empty cell.
            int k = ReportTableBuilder.yearlyGrowthSummary[1].length;
            rtb.addStyledTableHeaders(tableRowList, ReportTableBuilder.yearlyGrowthSummary);

            int rowCount = 1;
            for (Object yearDetailObj : vpfReport.yearlyRows) {
                VpfYearRow yearDetail = (VpfYearRow) yearDetailObj;
                TableRow tableRow = new TableRow(activity);
                // Rows alternate between two background drawables by a counter that starts at 1.
                // The first data row gets the odd style, the second the even style, and so on.
                int style = rowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                for (int i = 0; i < k; i++) {
                    TextView tv = new TextView(activity);
                    tv.setBackgroundResource(style);
                    tv.setGravity(Gravity.RIGHT);
                    tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            // Column 0 numbers the years from 1 and does not show the age.
                            tv.setText(String.valueOf(rowCount));
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.deposits));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.interest));
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.closingBalance));
                    }

                    tableRow.addView(tv);
                }
                tableRowList.add(tableRow);
                rowCount++;
            }

            // The footer uses the report-wide totals set by the projection, not sums of the rows
            // above. maturityAmount also includes the final year's interest, which no closing
            // balance in the rows contains.
            TableRow tableRow = new TableRow(activity);
            for (int i = 0; i < k; i++) {
                TextView tv = new TextView(activity);
                tv.setBackgroundResource(R.drawable.custom_table_footer);
                tv.setGravity(Gravity.RIGHT);
                tv.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                tv.setTextColor(rtb.tableFooterColor);

                switch (i) {
                    case 0:
                        tv.setText("Total");
                        break;
                    case 1:
                        tv.setText(CurrencyFormatter.formatAmount(vpfReport.totalDeposits));
                        break;
                    case 2:
                        tv.setText(CurrencyFormatter.formatAmount(vpfReport.totalInterest));
                        break;
                    case 3:
                        tv.setText(CurrencyFormatter.formatAmount(vpfReport.maturityAmount));
                        break;
                }
                tableRow.addView(tv);
            }
            tableRowList.add(tableRow);

            // Element 0 of the result; onPostExecute mode 7 adds these rows to reportTable1.
            ret.add(tableRowList);
        }

        { /* Yearly contribution report */
            ArrayList epfTableRowList = new ArrayList();
            // The yearly contribution table shows age, salary and the per-year employee, employer
            // and pension amounts. yearlyEpfSummary sets both the header and the column count.
            int k = ReportTableBuilder.yearlyEpfSummary[1].length;
            rtb.addStyledTableHeaders(epfTableRowList, ReportTableBuilder.yearlyEpfSummary);
            // This is the same vpfReport assigned to rtb.source above.
            Refinance report1 = (Refinance) rtb.source;

            int rowCount = 1;
            for (Object yearDetailObj : report1.yearlyRows) {
                VpfYearRow yearDetail = (VpfYearRow) yearDetailObj;
                TableRow tableRow = new TableRow(activity);
                int style = rowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                for (int i = 0; i < k; i++) {
                    TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                            activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            // Here column 0 is the age stored for the year, unlike the growth
                            // table, which numbers the years.
                            tv.setText(String.valueOf(yearDetail.age));
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.salary));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.employeeContribution));
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.employerContribution));
                            break;
                        case 4:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.pensionContribution));
                            break;
                    }
                    tableRow.addView(tv);
                }
                epfTableRowList.add(tableRow);
                rowCount++;
            }

            TableRow tableRow = new TableRow(activity);
            for (int i = 0; i < k; i++) {
                TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer, Gravity.RIGHT,
                        activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                tv.setTextColor(rtb.tableFooterColor);

                switch (i) {
                    case 0:
                        tv.setText("Total");
                        break;
                    case 1:
                        // The salary column's footer cell is left blank. The other footer cells
                        // use the report-wide totals.
                        tv.setText("");
                        break;
                    case 2:
                        // This total covers compulsory and voluntary amounts together, because the
                        // projection adds both into totalEmployeeContribution. It matches the
                        // per-year employeeContribution shown in column 2.
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalEmployeeContribution));
                        break;
                    case 3:
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalEmployerContribution));
                        break;
                    case 4:
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalPensionContribution));
                        break;
                }
                tableRow.addView(tv);
            }
            epfTableRowList.add(tableRow);

            // Element 1; it goes to reportTable2.
            ret.add(epfTableRowList);
        }

        { /* Yearly employee contribution report */
            ArrayList vpfTableRowList = new ArrayList();
            // Shows the employee side split into compulsory, voluntary and their sum for each
            // year. The projection keeps totalEmployeeContribution equal to the compulsory total
            // plus the voluntary total, so the last footer cell equals the two before it added
            // together.
            int k = ReportTableBuilder.yearlyVpfReport[1].length;
            rtb.addStyledTableHeaders(vpfTableRowList, ReportTableBuilder.yearlyVpfReport);
            Refinance report1 = (Refinance) rtb.source;

            int rowCount = 1;
            for (Object yearDetailObj : report1.yearlyRows) {
                VpfYearRow yearDetail = (VpfYearRow) yearDetailObj;
                TableRow tableRow = new TableRow(activity);
                int style = rowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                for (int i = 0; i < k; i++) {
                    TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                            activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            tv.setText(String.valueOf(yearDetail.age));
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.compulsoryContribution));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.voluntaryContribution));
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(yearDetail.employeeContribution));
                            break;
                    }
                    tableRow.addView(tv);
                }
                vpfTableRowList.add(tableRow);
                rowCount++;
            }

            TableRow tableRow = new TableRow(activity);
            for (int i = 0; i < k; i++) {
                TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer, Gravity.RIGHT,
                        activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                tv.setTextColor(rtb.tableFooterColor);

                switch (i) {
                    case 0:
                        tv.setText("Total");
                        break;
                    case 1:
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalCompulsoryContribution));
                        break;
                    case 2:
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalVoluntaryContribution));
                        break;
                    case 3:
                        tv.setText(CurrencyFormatter.formatAmount(report1.totalEmployeeContribution));
                        break;
                }
                tableRow.addView(tv);
            }
            vpfTableRowList.add(tableRow);

            // Element 2; it goes to reportTable3.
            ret.add(vpfTableRowList);
        }

        { /* Monthly growth report */
            // Monthly growth is shown in one block per year. Each block has its own header, up to
            // twelve month rows and a totals footer, and the column count comes from the same
            // definition as the header.
            int k = ReportTableBuilder.monthlyGrowthReport[1].length;
            ArrayList mgReportTableRowList = new ArrayList();
            // monthlyTotal sums the interest shown in the current block and is cleared after each
            // footer, so each footer shows that year's interest.
            BigDecimal monthlyTotal = BigDecimal.ZERO;
            rtb.addTitleRow(k, "Monthly Growth Report", mgReportTableRowList);
            rtb.addEmptyRow(mgReportTableRowList);

            ArrayList monthRows = ((Refinance) rtb.source).monthlyRows;
            int totalRowCount = monthRows.size();
            // newTableFlagM asks for a header before the next row; it starts true and is set again
            // after every footer. yearNumber is passed to the header helper and goes up by one for
            // each block.
            boolean newTableFlagM = true;
            int yearNumber = 1;
            int monthRowCount = 1;
            int rowCount = 1;
            for (Object obj1 : monthRows) {
                VpfMonthRow row = (VpfMonthRow) obj1;

                /* Print table header & columns */
                if (newTableFlagM) {
                    rtb.addTableHeaderRows(mgReportTableRowList, yearNumber, k,
                            ReportTableBuilder.monthlyGrowthReport);
                    newTableFlagM = false;
                }

                /* Print the content */
                TableRow tableRow = new TableRow(activity);
                // Striping restarts in every block because monthRowCount is the position within
                // the year (1 to 12), while rowCount runs over all months.
                int style = monthRowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                for (int i = 0; i < k; i++) {
                    TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                            activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            // monthRowCount - 1 indexes fiscalMonthNames, so the first month of
                            // each block takes entry 0. This relies on monthRowCount staying
                            // within 1 to 12, which the reset after each footer ensures as long as
                            // a footer comes at least every 12 rows.
                            tv.setText(CommonValues.fiscalMonthNames[monthRowCount - 1]);
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(row.deposit));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(row.interest));
                            // The interest total grows inside the column switch, so it only counts
                            // when the definition has a column 2.
                            monthlyTotal = monthlyTotal.add(row.interest);
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(row.balance));
                            break;
                    }
                    tableRow.addView(tv);
                }
                mgReportTableRowList.add(tableRow);

                // A block ends after every 12th row and after the very last row, so a short final
                // year still gets a footer. For example, with 30 rows, footers follow rows 12, 24
                // and 30. The projection always makes 12 rows per year, so in practice both
                // conditions are true together at the end.
                if ((rowCount % 12) == 0 || rowCount == totalRowCount) {
                    /* Table footer */
                    TableRow tableRow1 = new TableRow(activity);
                    for (int i = 0; i < k; i++) {
                        TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer,
                                Gravity.RIGHT, activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(rtb.tableFooterColor);

                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                // The footer reads the last row's year-to-date fields:
                                // yearDeposits and balance on a month row already hold the running
                                // sum and the balance after that month. For the first year,
                                // yearDeposits also includes the opening balance, because the
                                // projection seeds it with that amount.
                                tv.setText(CurrencyFormatter.formatAmount(row.yearDeposits));
                                break;
                            case 2:
                                tv.setText(CurrencyFormatter.formatAmount(monthlyTotal));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(row.balance));
                                break;
                        }
                        tableRow1.addView(tv);
                    }
                    mgReportTableRowList.add(tableRow1);
                    rtb.addEmptyRow(mgReportTableRowList);
                    monthlyTotal = BigDecimal.ZERO;
                    yearNumber++;
                    newTableFlagM = true;
                    // Set to 0 here and incremented just below, so the next block starts again at
                    // 1 while rowCount keeps counting.
                    monthRowCount = 0;
                }
                monthRowCount++;
                rowCount++;
            }

            // Element 3; it goes to reportTable4.
            ret.add(mgReportTableRowList);
        }

        { /* Monthly contribution report */
            // The monthly contribution blocks keep the same 12-row layout. Their footers need no
            // running sum here, because every month row already carries year-to-date employee,
            // employer and pension figures.
            int k = ReportTableBuilder.monthlyEpfDetailReport[1].length;
            ArrayList mcReportTableRowList = new ArrayList();
            rtb.addTitleRow(k, "Monthly Contribution Report", mcReportTableRowList);
            rtb.addEmptyRow(mcReportTableRowList);

            ArrayList monthRows = ((Refinance) rtb.source).monthlyRows;
            int totalRowCount = monthRows.size();
            boolean newTableFlagM = true;
            int yearNumber = 1;
            int monthRowCount = 1;
            int rowCount = 1;
            for (Object obj1 : monthRows) {
                VpfMonthRow row = (VpfMonthRow) obj1;

                /* Print table header & columns */
                if (newTableFlagM) {
                    rtb.addTableHeaderRows(mcReportTableRowList, yearNumber, k,
                            ReportTableBuilder.monthlyEpfDetailReport);
                    newTableFlagM = false;
                }

                /* Print the content */
                TableRow tableRow = new TableRow(activity);
                int style = monthRowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                for (int i = 0; i < k; i++) {
                    TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                            activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            tv.setText(CommonValues.fiscalMonthNames[monthRowCount - 1]);
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(row.salary));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(row.employeeContribution));
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(row.employerContribution));
                            break;
                        case 4:
                            tv.setText(CurrencyFormatter.formatAmount(row.pensionContribution));
                            break;
                    }
                    tableRow.addView(tv);
                }
                mcReportTableRowList.add(tableRow);

                if ((rowCount % 12) == 0 || rowCount == totalRowCount) {
                    /* Table footer */
                    TableRow tableRow1 = new TableRow(activity);
                    for (int i = 0; i < k; i++) {
                        TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer,
                                Gravity.RIGHT, activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(rtb.tableFooterColor);

                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                // The salary column's footer is blank; only the contribution
                                // columns show year totals.
                                tv.setText("");
                                break;
                            case 2:
                                // The last row of the block holds the full-year sums, since the
                                // projection updates these running fields every month.
                                tv.setText(CurrencyFormatter.formatAmount(row.yearEmployeeContribution));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(row.yearEmployerContribution));
                                break;
                            case 4:
                                tv.setText(CurrencyFormatter.formatAmount(row.yearPensionContribution));
                                break;
                        }
                        tableRow1.addView(tv);
                    }
                    mcReportTableRowList.add(tableRow1);
                    rtb.addEmptyRow(mcReportTableRowList);
                    yearNumber++;
                    monthRowCount = 0;
                    newTableFlagM = true;
                }
                monthRowCount++;
                rowCount++;
            }

            // Element 4; it goes to reportTable5.
            ret.add(mcReportTableRowList);
        }

        { /* Monthly VPF report */
            // The monthly VPF blocks show compulsory, voluntary and total employee amounts for
            // each month, with footers taken from the last row's year-to-date fields. The counters
            // work the same way as in the two blocks above.
            int k = ReportTableBuilder.monthlyVpfReport[1].length;
            ArrayList vpfReportTableRowList = new ArrayList();
            rtb.addTitleRow(k, "Monthly VPF Report", vpfReportTableRowList);
            rtb.addEmptyRow(vpfReportTableRowList);

            ArrayList monthRows = ((Refinance) rtb.source).monthlyRows;
            int totalRowCount = monthRows.size();
            int yearNumber = 1;
            int rowCount = 1;
            boolean newTableFlagM = true;
            int monthRowCount = 1;
            for (Object obj1 : monthRows) {
                VpfMonthRow row = (VpfMonthRow) obj1;

                /* Print table header & columns */
                if (newTableFlagM) {
                    rtb.addTableHeaderRows(vpfReportTableRowList, yearNumber, k,
                            ReportTableBuilder.monthlyVpfReport);
                    newTableFlagM = false;
                }

                /* Print the content */
                TableRow tableRow = new TableRow(activity);
                int style = monthRowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                for (int i = 0; i < k; i++) {
                    TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                            activity, R.style.TextAppearance_MaterialComponents_Body2);
                    tv.setTextColor(rtb.tableCellColor);

                    switch (i) {
                        case 0:
                            tv.setText(CommonValues.fiscalMonthNames[monthRowCount - 1]);
                            break;
                        case 1:
                            tv.setText(CurrencyFormatter.formatAmount(row.compulsoryContribution));
                            break;
                        case 2:
                            tv.setText(CurrencyFormatter.formatAmount(row.voluntaryContribution));
                            break;
                        case 3:
                            tv.setText(CurrencyFormatter.formatAmount(row.employeeContribution));
                            break;
                    }
                    tableRow.addView(tv);
                }
                vpfReportTableRowList.add(tableRow);

                if ((rowCount % 12) == 0 || rowCount == totalRowCount) {
                    /* Table footer */
                    TableRow tableRow1 = new TableRow(activity);
                    for (int i = 0; i < k; i++) {
                        TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer,
                                Gravity.RIGHT, activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(rtb.tableFooterColor);

                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                tv.setText(CurrencyFormatter.formatAmount(row.yearCompulsoryContribution));
                                break;
                            case 2:
                                tv.setText(CurrencyFormatter.formatAmount(row.yearVoluntaryContribution));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(row.yearEmployeeContribution));
                                break;
                        }
                        tableRow1.addView(tv);
                    }
                    vpfReportTableRowList.add(tableRow1);
                    rtb.addEmptyRow(vpfReportTableRowList);
                    yearNumber++;
                    newTableFlagM = true;
                    monthRowCount = 0;
                }
                rowCount++;
                monthRowCount++;
            }

            // Element 5; it goes to reportTable6.
            ret.add(vpfReportTableRowList);
        }

        // Six lists, in the order in which onPostExecute mode 7 fills reportTable1 to
        // reportTable6.
        return ret;
    }

    /**
     * Runs on the background thread. It dispatches on mode: 0 and 5 write HTML files, 1 and 6
     * build chart data, 3 and 7 build table rows, 2 computes a pension, and 4 and any unlisted
     * value run the EPF and VPF projections.
     */
    @Override
    public final Object doInBackground(Object... objs) {

        switch (mode) {

            // Mode 0 writes the EPF yearly and monthly reports as two HTML files from the same
            // Report and returns the URIs of the files that were written. A write that returns
            // null is left out, so the list holds zero, one or two URIs, yearly before monthly
            // when both succeed.
            case 0: {
                Report[] reports = (Report[]) objs;
                EPFActivity activity = this.activity;
                ArrayList ret = new ArrayList();

                StringBuilder sb = new StringBuilder();
                Report report = reports[0];
                // The header helper is given "YEARLY" here and "MONTHLY" for the second file. The
                // table markup follows it, and appendFooter closes the page before it is written.
                ReportHtmlWriter.appendEpfHeader(sb, "YEARLY");

                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // The loop body is empty: the call in the update clause appends the header cell
                // for column i, and its return value becomes the next i. The loop stops once i
                // reaches 9.
                for (int i = 0; i < 9; i = TableViews.appendHeaderCell(new StringBuilder("<th>"),
                        ReportHtmlWriter.EPF_YEARLY_COLUMNS[i], "</th>", sb, i, 1)) {
                }
                sb.append("</tr>");

                int count = 1;
                // One HTML row per yearly row: counter, age, salary, the year's contributions,
                // deposits, pension, interest and closing balance, all right-aligned.
                for (Object yearDetailObj : report.yearlyRows) {
                    EpfYearRow yearDetail = (EpfYearRow) yearDetailObj;

                    // Each helper takes the previous cell's builder, the closing tag, the output
                    // builder and the next cell's opening tag, and returns the builder for the
                    // next cell. That is how the nine cells are chained.
                    StringBuilder cell = TableViews.appendIntCell(count,
                            HtmlBuilders.appendAndStart(sb, "<tr>", "<td align=\"right\">"),
                            "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendIntCell(yearDetail.age, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.salary, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.employeeContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.employerContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.deposits, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.pensionContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.interest, cell, "</td>", sb, "<td align=\"right\">");
                    // The last cell closes the row, and the helper's return value becomes the
                    // counter for the next year.
                    count = TableViews.finishRowAndIncrement(yearDetail.closingBalance, cell, "</td>", sb, "</tr>",
                            count, 1);
                }

                sb.append("</table>");

                ReportPages.appendFooter(sb);

                // The page is written as epf_yearly_report.html. A null URI means no file is
                // shared for this report.
                Uri important_uri = CompatUtils.writeHtmlFile(activity, "epf_yearly_report.html", sb.toString());
                if (important_uri != null) {
                    ret.add(important_uri);
                }

                sb = new StringBuilder();
                // The monthly file reads the same first Report again and groups its monthlyRows
                // into financial years with the counters below.
                Report monthlyReport = reports[0];
                ReportHtmlWriter.appendEpfHeader(sb, "MONTHLY");

                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                for (int i = 0; i < 8; i = TableViews.appendHeaderCell(new StringBuilder("<th>"),
                        ReportHtmlWriter.EPF_MONTHLY_COLUMNS[i], "</th>", sb, i, 1)) {
                }
                sb.append("</tr>");

                ArrayList monthDetailList = monthlyReport.monthlyRows;
                int c2 = monthDetailList.size();
                // monthIndex is the month's position in its year (1 to 12) for the name lookup.
                // yearNumber labels the year-end row, and rowCount counts all months for the
                // 12-row and last-row checks.
                int monthIndex = 1;
                int yearNumber = 1;
                int rowCount = 1;
                for (Object monthDetailObj : monthDetailList) {
                    EpfMonthRow monthDetail = (EpfMonthRow) monthDetailObj;

                    // The first cell is the fiscal month name, not an amount, so it is appended
                    // directly instead of through appendAmountCell.
                    sb.append(HtmlBuilders.appendAndStart(sb, "<tr>", "<td align=\"right\">")
                            .append(CommonValues.fiscalMonthNames[monthIndex - 1]).append("</td>").toString());
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.salary, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.employeeContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.employerContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.deposit, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.pensionContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.interest, cell, "</td>", sb, "<td align=\"right\">");
                    // After the balance cell closes the row, finishRowAndModulo is given rowCount
                    // and 12. When its result is 0, or this is the last month, a year-end row
                    // spanning all 8 columns follows.
                    if (TableViews.finishRowAndModulo(monthDetail.balance, cell, "</td>", sb, "</tr>", rowCount, 12) == 0
                            || rowCount == c2) {
                        TableViews.appendSpanRow(sb, "<tr>",
                                "<td align=\"center\" colspan=\"8\">End of Financial Year - ", yearNumber, "</td>");
                        sb.append("</tr>");
                        yearNumber++;
                        // Set to 0 so the increment below makes the next month position 1.
                        monthIndex = 0;
                    }
                    monthIndex++;
                    rowCount++;
                }

                sb.append("</table>");

                ReportPages.appendFooter(sb);

                Uri monthly_uri = CompatUtils.writeHtmlFile(activity, "epf_monthly_report.html", sb.toString());
                if (monthly_uri != null) {
                    ret.add(monthly_uri);
                }

                return ret;
            }

            // Mode 1 is the EPF form of buildVpfCharts. It has four pie slices (balance, employee,
            // employer, interest) and the same five cumulative lines, and returns the same
            // two-element list, read back by onPostExecute mode 1.
            case 1: {
                Report[] reports = (Report[]) objs;
                ArrayList ret = new ArrayList();
                int pieChartSize = 4;
                int pieChartColors[] = new int[pieChartSize];
                EPFActivity activity = this.activity;
                Report report = reports[0];

                int staticColor = activity.getResources().getColor(R.color.graph_background_color);
                int headerTextColor = activity.getResources().getColor(R.color.graph_header_color);
                int labelTextColor = activity.getResources().getColor(R.color.graph_label_color);
                float labelTextSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
                int axisColor = activity.getResources().getColor(R.color.table_border);

                int depositLegendColor = activity.getResources().getColor(R.color.deposit_legend);
                int interestLegendColor = activity.getResources().getColor(R.color.interest_legend);
                int maturityLegendColor = activity.getResources().getColor(R.color.maturity_legend);
                int currentBalanceLegendColor = activity.getResources().getColor(R.color.current_balance_legend);
                pieChartColors[0] = currentBalanceLegendColor;
                pieChartColors[1] = depositLegendColor;
                pieChartColors[2] = maturityLegendColor;
                pieChartColors[3] = interestLegendColor;
                // This fifth color is not part of the four-slice pie; it is used only for the
                // closing-balance line style below.
                int magentaLegendColor = activity.getResources().getColor(R.color.magenta_legend);

                ArrayList legendList = new ArrayList();

                String pieChartLabels[] = new String[pieChartSize];
                pieChartLabels[0] = "Current EPF Balance";
                pieChartLabels[1] = "Employee Contribution";
                pieChartLabels[2] = "Employer Contribution";
                pieChartLabels[3] = "Total Interest";

                // Mode 4 sets these shares. Maturity equals the opening balance plus the employee
                // and employer totals plus interest, so the four slices add up to about 100, apart
                // from rounding.
                double currentBalance = report.currentBalancePercent.doubleValue();
                double employeeContribution = report.employeeContributionPercent.doubleValue();
                double employerContribution = report.employerContributionPercent.doubleValue();
                double totalInterest = report.interestPercent.doubleValue();

                StringBuilder labelBuilder = new StringBuilder();
                g1_2.appendLabel(labelBuilder, pieChartLabels[0], " : ", currentBalance);
                pieChartLabels[0] = labelBuilder.append("%").toString();
                labelBuilder = new StringBuilder();
                g1_2.appendLabel(labelBuilder, pieChartLabels[1], " : ", employeeContribution);
                pieChartLabels[1] = labelBuilder.append("%").toString();
                labelBuilder = new StringBuilder();
                g1_2.appendLabel(labelBuilder, pieChartLabels[2], " : ", employerContribution);
                pieChartLabels[2] = labelBuilder.append("%").toString();
                labelBuilder = new StringBuilder();
                g1_2.appendLabel(labelBuilder, pieChartLabels[3], " : ", totalInterest);
                pieChartLabels[3] = labelBuilder.append("%").toString();

                PieChartConfig pieChartConfig = new PieChartConfig();

                PieChartData pieChartData = new PieChartData();
                pieChartData.add(pieChartLabels[0], currentBalance);
                pieChartData.add(pieChartLabels[1], employeeContribution);
                pieChartData.add(pieChartLabels[2], employerContribution);
                pieChartData.add(pieChartLabels[3], totalInterest);

                for (int i = 0; i < pieChartSize; i++) {
                    PieSlice pieSlice = new PieSlice();
                    pieSlice.color = pieChartColors[i];
                    pieSlice.highlighted = false;
                    pieChartConfig.addSlice(pieSlice);
                }

                pieChartConfig.applyBackgroundColor = true;
                pieChartConfig.backgroundColor = staticColor;
                pieChartConfig.showLegend = false;
                pieChartConfig.showLabels = true;
                pieChartConfig.displayValues = true;
                /* Text color */
                pieChartConfig.labelsColor = labelTextColor;
                pieChartConfig.labelsTextSize = labelTextSize;
                pieChartConfig.startAngle = 180.0f;
                pieChartConfig.zoomButtonsVisible = false;

                legendList.add(pieChartLabels);

                ArrayList lineChartInfoList = TableViews.collectPieChart(legendList, pieChartData, pieChartConfig,
                        ret, legendList);

                ChartSeries epfContributionSeries = new ChartSeries("Employee Contribution");
                ChartSeries epsContributionSeries = new ChartSeries("Employer Contribution");
                ChartSeries vpfContributionSeries = new ChartSeries("EPS Contribution");
                ChartSeries interestSeries = new ChartSeries("Total Interest");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                epfContributionSeries.add(0.0d, 0.0d);
                epsContributionSeries.add(0.0d, 0.0d);
                vpfContributionSeries.add(0.0d, 0.0d);
                interestSeries.add(0.0d, 0.0d);
                maturitySeries.add(0.0d, 0.0d);

                // Same x layout as the VPF chart: a point at the origin, then x = 1 to n for n
                // yearly rows, and an axis maximum of n + 1.
                ArrayList arraylist = report.yearlyRows;
                int maxX = arraylist.size() + 1;

                int j = 1;
                for (Object epfYearRowObj : arraylist) {
                    EpfYearRow epfYearRow = (EpfYearRow) epfYearRowObj;
                    double x = j;
                    epfContributionSeries.add(x, DecimalParser.toDouble(epfYearRow.totalEmployeeContribution));
                    epsContributionSeries.add(x, DecimalParser.toDouble(epfYearRow.totalEmployerContribution));
                    vpfContributionSeries.add(x, DecimalParser.toDouble(epfYearRow.totalPensionContribution));
                    interestSeries.add(x, DecimalParser.toDouble(epfYearRow.totalInterest));
                    j = g1_2.addPoint(epfYearRow.closingBalance, maturitySeries, x, j, 1);
                }

                LineChartData lineChartData = new LineChartData();
                lineChartData.addSeries(epfContributionSeries);
                lineChartData.addSeries(epsContributionSeries);
                lineChartData.addSeries(vpfContributionSeries);
                lineChartData.addSeries(interestSeries);
                lineChartData.addSeries(maturitySeries);

                LineSeriesStyle styleEpfEmpC = new LineSeriesStyle();
                styleEpfEmpC.color = depositLegendColor;
                styleEpfEmpC.lineWidth = 2f;

                LineSeriesStyle styleEpsEmpC = new LineSeriesStyle();
                styleEpsEmpC.color = interestLegendColor;
                styleEpsEmpC.lineWidth = 2f;

                LineSeriesStyle styleVpfEmpC = new LineSeriesStyle();
                styleVpfEmpC.color = maturityLegendColor;
                styleVpfEmpC.lineWidth = 2f;

                LineSeriesStyle styleTotalInt = new LineSeriesStyle();
                styleTotalInt.color = currentBalanceLegendColor;
                styleTotalInt.lineWidth = 2f;

                LineSeriesStyle styleTotal = new LineSeriesStyle();
                styleTotal.color = magentaLegendColor;
                styleTotal.lineWidth = 2f;

                LineChartConfig lineChartConfig = new LineChartConfig();
                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = staticColor;
                lineChartConfig.marginsColor = staticColor;
                lineChartConfig.axesColor = labelTextColor;
                lineChartConfig.axisTitleColor = labelTextColor;
                lineChartConfig.labelsColor = labelTextColor;
                lineChartConfig.xLabelsColor = labelTextColor;
                lineChartConfig.yLabelsColors[0] = labelTextColor;
                lineChartConfig.setXAxisMax(maxX, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(axisColor);
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;
                lineChartConfig.chartTitleTextSize = labelTextSize;
                lineChartConfig.legendTextSize = labelTextSize;
                lineChartConfig.labelsTextSize = labelTextSize;
                lineChartConfig.axisTitleTextSize = labelTextSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
                lineChartConfig.yLabelsPadding = -5f;
                lineChartConfig.updateLabelPadding();
                lineChartConfig.yLabelsVerticalPadding = -1f;
                lineChartConfig.pointSize = 1f;
                lineChartConfig.zoomButtonsVisible = false;
                lineChartConfig.addSeriesStyle(styleEpfEmpC);
                lineChartConfig.addSeriesStyle(styleEpsEmpC);
                lineChartConfig.addSeriesStyle(styleVpfEmpC);
                lineChartConfig.addSeriesStyle(styleTotalInt);
                lineChartConfig.addSeriesStyle(styleTotal);

                // Data first, config second, matching the indexes that onPostExecute mode 1 reads.
                lineChartInfoList.add(lineChartData);
                lineChartInfoList.add(lineChartConfig);
                ret.add(lineChartInfoList);
                return ret;
            }

            // Mode 2 computes a monthly pension from salary and years of service into the accrued
            // field of the given Interest, which is returned for onPostExecute mode 2 to show.
            case 2: {
                Interest[] epfPensionInputs = (Interest[]) objs;
                Interest epfPensionInput = epfPensionInputs[0];
                // principal holds the salary at exit, and days holds the count that the steps
                // below compare with 20 and cap at 35.
                BigDecimal salaryAtExit = epfPensionInput.principal;
                int yearOfExit = epfPensionInput.days;

                BigDecimal wageCeiling = CalculatorDefaults.amountBounds;
                // BigDecimal.compareTo returns 1 only when strictly greater, so a salary exactly
                // equal to amountBounds is kept as it is.
                if (salaryAtExit.compareTo(wageCeiling) == 1) {
                    salaryAtExit = wageCeiling;
                }

                // 20 or more years of service earn two extra years, capped at 35
                if (yearOfExit >= 20) {
                    yearOfExit += 2;
                }
                // Examples: 15 stays 15, 20 becomes 22, and 34 becomes 36 and is capped to 35. The
                // count becomes a String only to build the BigDecimal multiplier.
                String years = String.valueOf(yearOfExit > 35 ? 35 : yearOfExit);

                // The capped salary is multiplied by the year count and divided by
                // CommonValues.seventy, to 8 decimal places with CommonValues.roundingMode.
                BigDecimal pension = salaryAtExit.multiply(new BigDecimal(years))
                        .divide(CommonValues.seventy, 8, CommonValues.roundingMode);

                BigDecimal minimumPension = CalculatorDefaults.minimumAmount;
                // A result below CalculatorDefaults.minimumAmount is raised to it. The figure is
                // written into accrued on the input object, and that same object is returned.
                epfPensionInput.accrued = pension.compareTo(minimumPension) == -1 ? minimumPension : pension;

                return epfPensionInputs[0];
            }

            // Mode 3 builds the EPF report tables: four lists instead of six, namely yearly
            // growth, yearly contribution, monthly growth and monthly contribution. onPostExecute
            // mode 3 adds them to reportTable1, reportTable2, reportTable4 and reportTable5 in
            // that order, so reportTable3 and reportTable6 stay empty for EPF.
            case 3: {
                Report[] reports = (Report[]) objs;
                ArrayList ret = new ArrayList();
                Object formatter = ReportTableBuilder.class;
                EPFActivity activity = this.activity;
                Report report = reports[0];

                ReportTableBuilder rtb = new ReportTableBuilder(2);
                rtb.context = activity;
                rtb.source = report;
                rtb.reportHeaderColor = activity.getResources().getColor(R.color.report_header_text_color);
                rtb.tableHeaderColor = activity.getResources().getColor(R.color.table_header_text_color);
                rtb.tableCellColor = activity.getResources().getColor(R.color.table_cell_text_color);
                rtb.tableFooterColor = activity.getResources().getColor(R.color.table_footer_text_color);

                { /* Yearly Report */
                    ArrayList tableRowList = new ArrayList();
                    // yearlyGrowthReport sets both the header and the column count. The rows show
                    // year number, deposits, interest and closing balance.
                    int k = ReportTableBuilder.yearlyGrowthReport[1].length;
                    rtb.addStyledTableHeaders(tableRowList, ReportTableBuilder.yearlyGrowthReport);

                    int rowCount = 1;
                    for (Object yearDetailObj : report.yearlyRows) {
                        EpfYearRow yearDetail = (EpfYearRow) yearDetailObj;
                        TableRow tableRow = new TableRow(activity);
                        int evenOrOdd = rowCount % 2;
                        int style = evenOrOdd == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                        for (int i = 0; i < k; i++) {
                            TextView tv = new TextView(activity);
                            tv.setBackgroundResource(style);
                            tv.setGravity(Gravity.RIGHT);
                            tv.setTextAppearance(activity,
                                    R.style.TextAppearance_MaterialComponents_Body2);
                            tv.setTextColor(rtb.tableCellColor);

                            switch (i) {
                                case 0:
                                    tv.setText(String.valueOf(rowCount));
                                    break;
                                case 1:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.deposits));
                                    break;
                                case 2:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.interest));
                                    break;
                                case 3:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.closingBalance));
                            }

                            tableRow.addView(tv);
                        }
                        tableRowList.add(tableRow);
                        rowCount++;
                    }

                    TableRow tableRow = new TableRow(activity);
                    for (int i = 0; i < k; i++) {
                        TextView tv = new TextView(activity);
                        tv.setBackgroundResource(R.drawable.custom_table_footer);
                        tv.setGravity(Gravity.RIGHT);
                        tv.setTextAppearance(activity,
                                R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(rtb.tableFooterColor);

                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                // totalDeposits includes the opening balance, since mode 4 seeds
                                // it with that amount. maturityAmount adds the last year's
                                // interest, which no closing balance in the rows includes.
                                tv.setText(CurrencyFormatter.formatAmount(report.totalDeposits));
                                break;
                            case 2:
                                tv.setText(CurrencyFormatter.formatAmount(report.totalInterest));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(report.maturityAmount));
                                break;
                        }
                        tableRow.addView(tv);
                    }
                    tableRowList.add(tableRow);

                    // Element 0; it goes to reportTable1.
                    ret.add(tableRowList);
                }

                { /* Yearly contribution report */
                    ArrayList epfTableRowList = new ArrayList();
                    // Same columns as the VPF yearly contribution table: age, salary, and the
                    // year's employee, employer and pension amounts.
                    int k = ReportTableBuilder.yearlyContributionReport[1].length;
                    rtb.addStyledTableHeaders(epfTableRowList, ReportTableBuilder.yearlyContributionReport);
                    Report report1 = (Report) rtb.source;

                    int rowCount = 1;
                    for (Object yearDetailObj : report1.yearlyRows) {
                        EpfYearRow yearDetail = (EpfYearRow) yearDetailObj;
                        TableRow tableRow = new TableRow(activity);
                        int evenOrOdd = rowCount % 2;
                        int style = evenOrOdd == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                        for (int i = 0; i < k; i++) {
                            TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                                    activity, R.style.TextAppearance_MaterialComponents_Body2);
                            tv.setTextColor(rtb.tableCellColor);

                            switch (i) {
                                case 0:
                                    tv.setText(String.valueOf(yearDetail.age));
                                    break;
                                case 1:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.salary));
                                    break;
                                case 2:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.employeeContribution));
                                    break;
                                case 3:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.employerContribution));
                                    break;
                                case 4:
                                    tv.setText(CurrencyFormatter.formatAmount(yearDetail.pensionContribution));
                                    break;
                            }
                            tableRow.addView(tv);
                        }
                        epfTableRowList.add(tableRow);
                        rowCount++;
                    }

                    TableRow tableRow = new TableRow(activity);
                    for (int i = 0; i < k; i++) {
                        TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer, Gravity.RIGHT,
                                activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        tv.setTextColor(rtb.tableFooterColor);

                        switch (i) {
                            case 0:
                                tv.setText("Total");
                                break;
                            case 1:
                                tv.setText("");
                                break;
                            case 2:
                                tv.setText(CurrencyFormatter.formatAmount(report1.totalEmployeeContribution));
                                break;
                            case 3:
                                tv.setText(CurrencyFormatter.formatAmount(report1.totalEmployerContribution));
                                break;
                            case 4:
                                tv.setText(CurrencyFormatter.formatAmount(report1.totalPensionContribution));
                                break;
                        }
                        tableRow.addView(tv);
                    }
                    epfTableRowList.add(tableRow);

                    // Element 1; it goes to reportTable2.
                    ret.add(epfTableRowList);
                }

                { /* Monthly growth report */
                    // This block takes its header and column count from monthlyContributionReport;
                    // the contribution block below uses monthlyEpfReport. The switch fills month,
                    // deposit, interest and balance.
                    int k = ReportTableBuilder.monthlyContributionReport[1].length;
                    ArrayList mgReportTableRowList = new ArrayList();
                    BigDecimal monthlyTotal = BigDecimal.ZERO;
                    rtb.addTitleRow(k, "Monthly Growth Report", mgReportTableRowList);
                    rtb.addEmptyRow(mgReportTableRowList);

                    ArrayList monthRows = ((Report) rtb.source).monthlyRows;
                    int totalRowCount = monthRows.size();
                    int rowCount = 1;
                    int yearNumber = 1;
                    int monthRowCount = 1;
                    boolean newTableFlagM = true;
                    for (Object obj1 : monthRows) {
                        EpfMonthRow row = (EpfMonthRow) obj1;

                        /* Print table header & columns */
                        if (newTableFlagM) {
                            rtb.addTableHeaderRows(mgReportTableRowList, yearNumber, k,
                                    ReportTableBuilder.monthlyContributionReport);
                            newTableFlagM = false;
                        }

                        /* Print the content */
                        TableRow tableRow = new TableRow(activity);
                        int style;
                        style = monthRowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                        for (int i = 0; i < k; i++) {
                            TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                                    activity, R.style.TextAppearance_MaterialComponents_Body2);
                            tv.setTextColor(rtb.tableCellColor);

                            switch (i) {
                                case 0:
                                    tv.setText(CommonValues.fiscalMonthNames[monthRowCount - 1]);
                                    break;
                                case 1:
                                    tv.setText(CurrencyFormatter.formatAmount(row.deposit));
                                    break;
                                case 2:
                                    tv.setText(CurrencyFormatter.formatAmount(row.interest));
                                    monthlyTotal = monthlyTotal.add(row.interest);
                                    break;
                                case 3:
                                    tv.setText(CurrencyFormatter.formatAmount(row.balance));
                                    break;
                            }
                            tableRow.addView(tv);
                        }
                        mgReportTableRowList.add(tableRow);

                        // A footer follows every 12th row and the very last row, so each block is
                        // one year of the projection.
                        if ((rowCount % 12) == 0 || rowCount == totalRowCount) {
                            /* Table footer */
                            TableRow tableRow1 = new TableRow(activity);
                            for (int i = 0; i < k; i++) {
                                TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer,
                                        Gravity.RIGHT, activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tv.setTextColor(rtb.tableFooterColor);

                                switch (i) {
                                    case 0:
                                        tv.setText("Total");
                                        break;
                                    case 1:
                                        tv.setText(CurrencyFormatter.formatAmount(row.yearDeposits));
                                        break;
                                    case 2:
                                        tv.setText(CurrencyFormatter.formatAmount(monthlyTotal));
                                        break;
                                    case 3:
                                        tv.setText(CurrencyFormatter.formatAmount(row.balance));
                                        break;
                                }
                                tableRow1.addView(tv);
                            }
                            mgReportTableRowList.add(tableRow1);
                            rtb.addEmptyRow(mgReportTableRowList);
                            // The interest total is cleared here so the next year's footer counts
                            // only that year.
                            monthlyTotal = BigDecimal.ZERO;
                            yearNumber++;
                            monthRowCount = 0;
                            newTableFlagM = true;
                        }
                        monthRowCount++;
                        rowCount++;
                    }

                    // Element 2; onPostExecute mode 3 puts it into reportTable4.
                    ret.add(mgReportTableRowList);
                }

                { /* Monthly contribution report */
                    // Monthly salary and the month's employee, employer and pension amounts.
                    // Footers use the last row's year-to-date fields.
                    int k = ReportTableBuilder.monthlyEpfReport[1].length;
                    ArrayList mcReportTableRowList = new ArrayList();
                    rtb.addTitleRow(k, "Monthly Contribution Report", mcReportTableRowList);
                    rtb.addEmptyRow(mcReportTableRowList);

                    ArrayList monthRows = ((Report) rtb.source).monthlyRows;
                    int totalRowCount = monthRows.size();
                    int yearNumber = 1;
                    int rowCount = 1;
                    boolean newTableFlagM = true;
                    int monthRowCount = 1;
                    for (Object obj1 : monthRows) {
                        EpfMonthRow row = (EpfMonthRow) obj1;

                        /* Print table header & columns */
                        if (newTableFlagM) {
                            rtb.addTableHeaderRows(mcReportTableRowList, yearNumber, k,
                                    ReportTableBuilder.monthlyEpfReport);
                            newTableFlagM = false;
                        }

                        /* Print the content */
                        TableRow tableRow = new TableRow(activity);
                        int style;
                        style = monthRowCount % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                        for (int i = 0; i < k; i++) {
                            TextView tv = TableViews.createCell(activity, style, Gravity.RIGHT,
                                    activity, R.style.TextAppearance_MaterialComponents_Body2);
                            tv.setTextColor(rtb.tableCellColor);

                            switch (i) {
                                case 0:
                                    tv.setText(CommonValues.fiscalMonthNames[monthRowCount - 1]);
                                    break;
                                case 1:
                                    tv.setText(CurrencyFormatter.formatAmount(row.salary));
                                    break;
                                case 2:
                                    tv.setText(CurrencyFormatter.formatAmount(row.employeeContribution));
                                    break;
                                case 3:
                                    tv.setText(CurrencyFormatter.formatAmount(row.employerContribution));
                                    break;
                                case 4:
                                    tv.setText(CurrencyFormatter.formatAmount(row.pensionContribution));
                                    break;
                            }
                            tableRow.addView(tv);
                        }
                        mcReportTableRowList.add(tableRow);

                        if ((rowCount % 12) == 0 || rowCount == totalRowCount) {
                            /* Table footer */
                            TableRow tableRow1 = new TableRow(activity);
                            for (int i = 0; i < k; i++) {
                                TextView tv = TableViews.createCell(activity, R.drawable.custom_table_footer,
                                        Gravity.RIGHT, activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                tv.setTextColor(rtb.tableFooterColor);

                                switch (i) {
                                    case 0:
                                        tv.setText("Total");
                                        break;
                                    case 1:
                                        tv.setText("");
                                        break;
                                    case 2:
                                        tv.setText(CurrencyFormatter.formatAmount(row.yearEmployeeContribution));
                                        break;
                                    case 3:
                                        tv.setText(CurrencyFormatter.formatAmount(row.yearEmployerContribution));
                                        break;
                                    case 4:
                                        tv.setText(CurrencyFormatter.formatAmount(row.yearPensionContribution));
                                        break;
                                }
                                tableRow1.addView(tv);
                            }
                            mcReportTableRowList.add(tableRow1);
                            rtb.addEmptyRow(mcReportTableRowList);
                            yearNumber++;
                            newTableFlagM = true;
                            monthRowCount = 0;
                        }
                        rowCount++;
                        monthRowCount++;
                    }

                    // Element 3; onPostExecute mode 3 puts it into reportTable5.
                    ret.add(mcReportTableRowList);
                }

                return ret;
            }

            // Mode 4 projects the EPF balance month by month from the year after currentAge up to
            // retirementAge. It makes 12 EpfMonthRow entries and one EpfYearRow per year, then the
            // totals and percentage shares. Everything is stored on the input Report, which is
            // returned and shown by onPostExecute mode 4.
            case 4: {
                BigDecimal zero = BigDecimal.ZERO;

                Report[] reports = (Report[]) objs;
                ArrayList yearlyRows = new ArrayList();
                ArrayList monthlyRows = new ArrayList();
                Report report = reports[0];

                /* Initialisation */
                int currentAge = report.currentAge;
                BigDecimal currentBalance = report.currentBalance;
                BigDecimal yearPension = report.currentPensionBalance;
                BigDecimal salary = report.monthlySalary;
                BigDecimal increment = report.salaryIncrement;
                int incrementType = report.incrementType;
                BigDecimal interestRate = report.interestRate;
                int retirementAge = report.retirementAge;
                int wageCeilingOption = report.wageCeilingOption;

                BigDecimal hundred = CommonValues.hundred;
                RoundingMode divideRounding = CommonValues.roundingMode;
                // Turns the annual rate in percent into a monthly fraction: divide by
                // CommonValues.hundred, then by CommonValues.monthsPair, each step to 8 decimal
                // places with CommonValues.roundingMode.
                BigDecimal monthlyRate = interestRate.divide(hundred, 8, divideRounding)
                        .divide(CommonValues.monthsPair, 8, divideRounding);

                int yearIndex = 1;
                // The wage ceiling applies to the employee share for every wageCeilingOption
                // except 1. The pension share further down is capped whatever this option says.
                boolean applyWageCeiling = wageCeilingOption == 0 || wageCeilingOption != 1;
                boolean annualIncrement;
                // A zero increment switches increments off. Otherwise a percentage is turned into
                // a fraction once, for example 10 becomes 0.10000000. An incrementType other than
                // 0 or 1 leaves the salary unchanged even though annualIncrement is true.
                if (increment.compareTo(zero) != 0) {
                    // increment type 1 is a percentage, type 0 a fixed amount
                    if (incrementType == 1) {
                        increment = increment.divide(hundred, 8, divideRounding);
                    }
                    annualIncrement = true;
                } else {
                    annualIncrement = false;
                }

                // The projection starts at the next age, and retirementAge is included. For
                // example, currentAge 30 and retirementAge 33 give three years (ages 31, 32, 33)
                // and 36 month rows. If retirementAge is not above currentAge, the loop never
                // runs, no rows are made and maturity equals the opening balance.
                int age = currentAge + 1;
                BigDecimal pendingInterest = zero;
                BigDecimal employeeDeposits = zero;
                BigDecimal employeeDepositInterest = zero;
                BigDecimal extraInterest = zero;
                BigDecimal totalEmployer = zero;
                // balance, the first month's deposit, this year's deposits and total deposits all
                // start from the opening balance, so the first month row and first year row
                // include it. openingDeposit is zeroed after the first month, and yearDeposits at
                // each year end.
                BigDecimal balance = currentBalance;
                BigDecimal openingDeposit = currentBalance;
                BigDecimal yearDeposits = currentBalance;
                BigDecimal totalDeposits = currentBalance;
                // yearPension and totalPension both start from currentPensionBalance, so the first
                // year's pension figure includes the opening pension balance. Pension amounts are
                // kept separate and are never added to balance.
                BigDecimal totalPension = yearPension;
                BigDecimal totalInterest = zero;
                BigDecimal totalEmployee = zero;

                while (age <= retirementAge) {
                    // Salary rises from the second year on, and percentage increments compound.
                    // For example, 20000 with 10 percent gives 22000 in year 2 and 24200 in year
                    // 3, while a fixed increment of 1000 gives 21000 and 22000.
                    if (annualIncrement && yearIndex >= 2) {
                        if (incrementType == 0) {
                            salary = salary.add(increment);
                        }
                        if (incrementType == 1) {
                            salary = salary.add(salary.multiply(increment));
                        }
                    }

                    BigDecimal yearEmployer = zero;
                    BigDecimal yearEmployeeDepositInterest = zero;
                    BigDecimal yearEmployee = zero;
                    BigDecimal yearInterest = zero;
                    BigDecimal yearExtraInterest = zero;

                    for (int month = 1; month <= 12; month++) {
                        // The month's interest is computed on the balance before this month's
                        // contributions and is not added to the balance now. It collects in
                        // yearInterest and is credited once, in month 1 of the next year, so
                        // interest is simple within a year and compounds once a year.
                        BigDecimal interest = balance.multiply(monthlyRate);
                        yearInterest = yearInterest.add(interest);
                        BigDecimal depositInterest = employeeDeposits.multiply(monthlyRate);
                        yearEmployeeDepositInterest = yearEmployeeDepositInterest.add(depositInterest);
                        employeeDepositInterest = employeeDepositInterest.add(depositInterest);
                        BigDecimal extra = zero.multiply(monthlyRate);
                        yearExtraInterest = yearExtraInterest.add(extra);
                        extraInterest = extraInterest.add(extra);

                        BigDecimal employeeContribution;
                        // The employee share is CalculatorDefaults.interestRate times the salary,
                        // or times amountBounds when the ceiling applies and the salary is
                        // strictly above it. It is rounded to 0 decimal places with
                        // CommonValues.defaultRounding.
                        if (applyWageCeiling) {
                            BigDecimal wageCeiling = CalculatorDefaults.amountBounds;
                            employeeContribution = (salary.compareTo(wageCeiling) == 1 ? wageCeiling : salary)
                                    .multiply(CalculatorDefaults.interestRate).setScale(0, CommonValues.defaultRounding);
                        } else {
                            employeeContribution = salary.multiply(CalculatorDefaults.interestRate)
                                    .setScale(0, CommonValues.defaultRounding);
                        }
                        yearEmployee = yearEmployee.add(employeeContribution);
                        totalEmployee = totalEmployee.add(employeeContribution);
                        employeeDeposits = employeeDeposits.add(employeeContribution);
                        // monthDeposit holds the opening balance only in the very first month and
                        // starts from zero after that. It then collects this month's employee and
                        // employer amounts.
                        BigDecimal monthDeposit = openingDeposit.add(employeeContribution);
                        BigDecimal newYearDeposits = yearDeposits.add(employeeContribution);
                        BigDecimal newTotalDeposits = totalDeposits.add(employeeContribution);
                        BigDecimal newBalance = balance.add(employeeContribution);

                        // The pension wage is the salary, or amountBounds when the salary is
                        // strictly above it. This cap does not depend on applyWageCeiling.
                        BigDecimal pensionWage = CalculatorDefaults.amountBounds;
                        if (salary.compareTo(pensionWage) != 1) {
                            pensionWage = salary;
                        }
                        BigDecimal pensionContribution = pensionWage.multiply(CalculatorDefaults.growthRates)
                                .setScale(0, CommonValues.defaultRounding);
                        // no pension contribution after age 58
                        if (age > 58) {
                            pensionContribution = BigDecimal.ZERO;
                        }
                        yearPension = yearPension.add(pensionContribution);
                        totalPension = totalPension.add(pensionContribution);

                        // The employer amount is the employee amount minus the pension share, so
                        // only what is left reaches the balance. For example, an employee share of
                        // 1800 and a pension share of 1250 give an employer amount of 550, and the
                        // balance grows by 2350. After age 58 the pension share is 0 and the
                        // employer amount equals the employee amount.
                        BigDecimal employerContribution = employeeContribution.subtract(pensionContribution);
                        yearEmployer = yearEmployer.add(employerContribution);
                        totalEmployer = totalEmployer.add(employerContribution);
                        monthDeposit = monthDeposit.add(employerContribution);
                        yearDeposits = newYearDeposits.add(employerContribution);
                        totalDeposits = newTotalDeposits.add(employerContribution);
                        // balance is updated only now, once both shares are known. The month's
                        // interest was already taken from the previous balance.
                        balance = newBalance.add(employerContribution);

                        // last year's interest is credited in the first month of the next year
                        if (yearIndex > 1 && month == 1) {
                            // The credit comes after this month's interest was computed at the top
                            // of the loop, so last year's interest starts earning in month 2.
                            // pendingInterest is cleared so it is credited only once.
                            balance = balance.add(pendingInterest);
                            pendingInterest = BigDecimal.ZERO;
                        }

                        // Each month row keeps the year-to-date running sums next to the month's
                        // own amounts, and the month-table footers read the last row of each year
                        // for their totals. The balance stored in month 1 of later years includes
                        // the credited interest.
                        EpfMonthRow monthlyGrowth = new EpfMonthRow();
                        monthlyGrowth.salary = salary;
                        monthlyGrowth.employeeContribution = employeeContribution;
                        monthlyGrowth.yearEmployeeContribution = yearEmployee;
                        monthlyGrowth.employerContribution = employerContribution;
                        monthlyGrowth.yearEmployerContribution = yearEmployer;
                        monthlyGrowth.deposit = monthDeposit;
                        monthlyGrowth.yearDeposits = yearDeposits;
                        monthlyGrowth.pensionContribution = pensionContribution;
                        monthlyGrowth.yearPensionContribution = yearPension;
                        monthlyGrowth.interest = interest;
                        monthlyGrowth.balance = balance;
                        monthlyRows.add(monthlyGrowth);

                        // Only the first month of the whole projection carries the opening balance
                        // in its deposit.
                        openingDeposit = BigDecimal.ZERO;
                    }

                    BigDecimal yearInterestTotal = zero.add(yearInterest);
                    totalInterest = totalInterest.add(yearInterest);

                    // One row per year, holding per-year figures and running totals side by side.
                    // Tables use the per-year fields; charts use the running totals.
                    EpfYearRow epfYearRow = new EpfYearRow();
                    epfYearRow.age = age;
                    epfYearRow.salary = salary;
                    epfYearRow.employeeContribution = yearEmployee;
                    epfYearRow.totalEmployeeContribution = totalEmployee;
                    epfYearRow.employerContribution = yearEmployer;
                    epfYearRow.totalEmployerContribution = totalEmployer;
                    epfYearRow.deposits = yearDeposits;
                    epfYearRow.pensionContribution = yearPension;
                    epfYearRow.totalPensionContribution = totalPension;
                    epfYearRow.interest = yearInterestTotal;
                    epfYearRow.totalInterest = totalInterest;
                    // closingBalance leaves out this year's interest, which is credited only in
                    // the next year's first month. The final year's interest is added after the
                    // loop.
                    epfYearRow.closingBalance = balance;
                    yearlyRows.add(epfYearRow);

                    age++;
                    yearIndex++;
                    // This year's interest is kept for crediting next year, and the yearly pension
                    // and deposit sums restart. yearDeposits takes the yearPension value that was
                    // just set to zero, so both become BigDecimal.ZERO.
                    pendingInterest = yearInterest;
                    yearPension = BigDecimal.ZERO;
                    yearDeposits = yearPension;
                }

                // The last year's interest is still pending after the loop and is added here. So
                // maturity = opening balance + employee total + employer total + interest total.
                // With no years projected, pendingInterest is zero and maturity equals the opening
                // balance.
                BigDecimal maturityValue = balance.add(pendingInterest);

                BigDecimal balancePercentage;
                BigDecimal employeeContributionPercentage;
                BigDecimal employerContributionPercentage;
                BigDecimal totalInterestPercentage = zero;

                // Shares are computed only for a non-zero maturity, so there is never a division
                // by zero; otherwise every share stays zero.
                if (maturityValue.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode divideMode = CommonValues.roundingMode;
                    // Each share is a total divided by maturity to 8 places, times 100, then
                    // rounded to 2 places. For example, an opening balance of 100000 and a
                    // maturity of 400000 give 0.25000000, then 25.00000000, then 25.00. The
                    // balance share uses the opening balance, not the final one.
                    BigDecimal balanceRatio = currentBalance.divide(maturityValue, 8, divideMode);
                    BigDecimal hundredValue = CommonValues.hundred;
                    BigDecimal balanceShare = balanceRatio.multiply(hundredValue);
                    RoundingMode scaleMode = CommonValues.defaultRounding;
                    balancePercentage = balanceShare.setScale(2, scaleMode);
                    employeeContributionPercentage = totalEmployee.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                    employerContributionPercentage = totalEmployer.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                    totalDeposits.divide(maturityValue, 8, divideMode).multiply(hundredValue).setScale(2, scaleMode);
                    totalInterestPercentage = totalInterest.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                } else {
                    balancePercentage = zero;
                    employeeContributionPercentage = zero;
                    employerContributionPercentage = zero;
                }

                // Results go back into the same Report that was passed in, and yearlyRows and
                // monthlyRows are replaced with the new lists. Modes 0, 1 and 3 read these fields,
                // so they need this mode to have run on that object first.
                report.maturityAmount = maturityValue;
                report.totalEmployeeContribution = totalEmployee;
                report.totalEmployerContribution = totalEmployer;
                report.totalDeposits = totalDeposits;
                report.totalInterest = totalInterest;
                report.totalPensionContribution = totalPension;
                report.currentBalancePercent = balancePercentage;
                report.employeeContributionPercent = employeeContributionPercentage;
                report.employerContributionPercent = employerContributionPercentage;
                report.interestPercent = totalInterestPercentage;
                report.yearlyRows = yearlyRows;
                report.monthlyRows = monthlyRows;

                return reports[0];
            }

            // Mode 5 is the VPF form of mode 0. It adds compulsory and voluntary columns, uses ten
            // yearly and nine monthly header cells, and makes year-end rows span 9 columns. It
            // writes to the same two file names as mode 0 and returns the URIs that were written.
            case 5: {
                Refinance[] refinances = (Refinance[]) objs;
                EPFActivity activity = this.activity;
                ArrayList ret = new ArrayList();

                StringBuilder sb = new StringBuilder();
                Refinance refinance = refinances[0];
                ReportHtmlWriter.appendVpfHeader(sb, "YEARLY");

                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                // As in mode 0, the header helper's return value drives the index, here up to 10
                // columns.
                for (int i = 0; i < 10; i = TableViews.appendHeaderCell(new StringBuilder("<th>"),
                        ReportHtmlWriter.VPF_YEARLY_COLUMNS[i], "</th>", sb, i, 1)) {
                }
                sb.append("</tr>");

                int count = 1;
                for (Object yearDetailObj : refinance.yearlyRows) {
                    VpfYearRow yearDetail = (VpfYearRow) yearDetailObj;

                    StringBuilder cell = TableViews.appendIntCell(count,
                            HtmlBuilders.appendAndStart(sb, "<tr>", "<td align=\"right\">"),
                            "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendIntCell(yearDetail.age, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.salary, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.compulsoryContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.voluntaryContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.employerContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.deposits, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.pensionContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(yearDetail.interest, cell, "</td>", sb, "<td align=\"right\">");
                    count = TableViews.finishRowAndIncrement(yearDetail.closingBalance, cell, "</td>", sb, "</tr>",
                            count, 1);
                }

                sb.append("</table>");

                ReportPages.appendFooter(sb);

                Uri important_uri = CompatUtils.writeHtmlFile(activity, "epf_yearly_report.html", sb.toString());
                if (important_uri != null) {
                    ret.add(important_uri);
                }

                sb = new StringBuilder();
                Refinance monthlyRefinance = refinances[0];
                ReportHtmlWriter.appendVpfHeader(sb, "MONTHLY");

                sb.append("<table border=\"1\" align=\"center\">");
                sb.append("<tr>");
                for (int i = 0; i < 9; i = TableViews.appendHeaderCell(new StringBuilder("<th>"),
                        ReportHtmlWriter.VPF_MONTHLY_COLUMNS[i], "</th>", sb, i, 1)) {
                }
                sb.append("</tr>");

                ArrayList monthDetailList = monthlyRefinance.monthlyRows;
                int c2 = monthDetailList.size();
                int monthIndex = 1;
                int yearNumber = 1;
                int rowCount = 1;
                for (Object monthDetailObj : monthDetailList) {
                    VpfMonthRow monthDetail = (VpfMonthRow) monthDetailObj;

                    sb.append(HtmlBuilders.appendAndStart(sb, "<tr>", "<td align=\"right\">")
                            .append(CommonValues.fiscalMonthNames[monthIndex - 1]).append("</td>").toString());
                    StringBuilder cell = new StringBuilder("<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.salary, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.compulsoryContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.voluntaryContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.employerContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.deposit, cell, "</td>", sb, "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.pensionContribution, cell, "</td>", sb,
                            "<td align=\"right\">");
                    cell = TableViews.appendAmountCell(monthDetail.interest, cell, "</td>", sb, "<td align=\"right\">");
                    if (TableViews.finishRowAndModulo(monthDetail.balance, cell, "</td>", sb, "</tr>", rowCount, 12) == 0
                            || rowCount == c2) {
                        // The year-end row spans 9 columns to match the nine monthly header cells.
                        TableViews.appendSpanRow(sb, "<tr>",
                                "<td align=\"center\" colspan=\"9\">End of Financial Year - ", yearNumber, "</td>");
                        sb.append("</tr>");
                        yearNumber++;
                        monthIndex = 0;
                    }
                    monthIndex++;
                    rowCount++;
                }

                sb.append("</table>");

                ReportPages.appendFooter(sb);

                Uri monthly_uri = CompatUtils.writeHtmlFile(activity, "epf_monthly_report.html", sb.toString());
                if (monthly_uri != null) {
                    ret.add(monthly_uri);
                }

                return ret;
            }

            // Mode 6 takes a Refinance filled by the default mode; the chart lists are built in
            // buildVpfCharts.
            case 6:
                return buildVpfCharts(objs);

            // Mode 7 takes the same Refinance; the six table lists are built in
            // buildVpfReportTables.
            case 7:
                return buildVpfReportTables(objs);

            // Every other mode value runs the VPF projection. It follows mode 4 month by month and
            // adds a voluntary employee amount from vpfStartAge on. Results are written into the
            // Refinance, which is returned for the default branch of onPostExecute.
            default: {
                BigDecimal zero = BigDecimal.ZERO;

                Refinance[] vpfReports = (Refinance[]) objs;
                ArrayList yearlyRows = new ArrayList();
                ArrayList monthlyRows = new ArrayList();
                Refinance vpfReport = vpfReports[0];

                /* Initialisation */
                int currentAge = vpfReport.currentAge;
                BigDecimal balance = vpfReport.currentBalance;
                BigDecimal yearPension = vpfReport.currentPensionBalance;
                BigDecimal salary = vpfReport.monthlySalary;
                BigDecimal increment = vpfReport.salaryIncrement;
                int incrementType = vpfReport.incrementType;
                int vpfStartAge = vpfReport.vpfStartAge;
                BigDecimal vpfRate = vpfReport.vpfRate;
                BigDecimal interestRate = vpfReport.interestRate;
                int retirementAge = vpfReport.retirementAge;
                int wageCeilingOption = vpfReport.wageCeilingOption;

                BigDecimal hundred = CommonValues.hundred;
                RoundingMode divideRounding = CommonValues.roundingMode;
                // Same monthly rate as mode 4: divide by hundred, then by monthsPair, each step to
                // 8 places.
                BigDecimal monthlyRate = interestRate.divide(hundred, 8, divideRounding)
                        .divide(CommonValues.monthsPair, 8, divideRounding);
                // vpfRate is a percentage, turned into a fraction once; for example, 10 becomes
                // 0.10000000.
                BigDecimal vpfFraction = vpfRate.divide(hundred, 8, divideRounding);

                int yearIndex = 1;
                // As in mode 4, the ceiling applies to employee-side shares for every option
                // except 1.
                boolean applyWageCeiling = wageCeilingOption == 0 || wageCeilingOption != 1;
                boolean annualIncrement;
                if (increment.compareTo(zero) != 0) {
                    // increment type 1 is a percentage, type 0 a fixed amount
                    if (incrementType == 1) {
                        increment = increment.divide(hundred, 8, divideRounding);
                    }
                    annualIncrement = true;
                } else {
                    annualIncrement = false;
                }

                int age = currentAge + 1;
                BigDecimal employeeDeposits = zero;
                BigDecimal employeeDepositInterest = zero;
                BigDecimal extraInterest = zero;
                BigDecimal totalEmployee = zero;
                BigDecimal totalEmployer = zero;
                BigDecimal totalVoluntary = zero;
                BigDecimal totalCompulsory = zero;
                // balance changes every month, so its opening value is also kept in currentBalance
                // for the balance share at the end. Deposit figures start from it as in mode 4.
                BigDecimal openingDeposit = balance;
                BigDecimal yearDeposits = balance;
                BigDecimal totalDeposits = balance;
                BigDecimal currentBalance = balance;
                BigDecimal totalPension = yearPension;
                BigDecimal totalInterest = zero;
                BigDecimal pendingInterest = zero;

                while (age <= retirementAge) {
                    // Same increment rule as mode 4: from the second year on, a fixed amount is
                    // added or the salary grows by the fraction.
                    if (annualIncrement && yearIndex >= 2) {
                        if (incrementType == 0) {
                            salary = salary.add(increment);
                        }
                        if (incrementType == 1) {
                            salary = salary.add(salary.multiply(increment));
                        }
                    }

                    BigDecimal yearVoluntary = zero;
                    BigDecimal yearEmployer = zero;
                    BigDecimal yearEmployeeDepositInterest = zero;
                    BigDecimal yearExtraInterest = zero;
                    BigDecimal yearCompulsory = zero;
                    BigDecimal yearInterest = zero;

                    for (int month = 1; month <= 12; month++) {
                        BigDecimal interest = balance.multiply(monthlyRate);
                        yearInterest = yearInterest.add(interest);
                        BigDecimal depositInterest = employeeDeposits.multiply(monthlyRate);
                        yearEmployeeDepositInterest = yearEmployeeDepositInterest.add(depositInterest);
                        employeeDepositInterest = employeeDepositInterest.add(depositInterest);
                        BigDecimal extra = zero.multiply(monthlyRate);
                        yearExtraInterest = yearExtraInterest.add(extra);
                        extraInterest = extraInterest.add(extra);

                        // wage is used for both the compulsory and the voluntary share. It is the
                        // salary, capped at amountBounds only when the ceiling applies and the
                        // salary is strictly above it.
                        BigDecimal wage;
                        if (applyWageCeiling) {
                            wage = CalculatorDefaults.amountBounds;
                            if (salary.compareTo(wage) != 1) {
                                wage = salary;
                            }
                        } else {
                            wage = salary;
                        }
                        BigDecimal rawCompulsory = wage.multiply(CalculatorDefaults.interestRate);
                        RoundingMode scaleRounding = CommonValues.defaultRounding;
                        BigDecimal compulsoryContribution = rawCompulsory.setScale(0, scaleRounding);
                        yearCompulsory = yearCompulsory.add(compulsoryContribution);
                        totalCompulsory = totalCompulsory.add(compulsoryContribution);
                        totalEmployee = totalEmployee.add(compulsoryContribution);
                        employeeDeposits = employeeDeposits.add(compulsoryContribution);
                        BigDecimal monthDeposit = openingDeposit.add(compulsoryContribution);
                        BigDecimal newYearDeposits = yearDeposits.add(compulsoryContribution);
                        BigDecimal newTotalDeposits = totalDeposits.add(compulsoryContribution);
                        BigDecimal newBalance = balance.add(compulsoryContribution);

                        BigDecimal voluntaryContribution;
                        // voluntary contribution starts at the chosen age
                        if (age >= vpfStartAge) {
                            // The voluntary amount is the wage times vpfFraction, rounded to 0
                            // places. It is added to the employee totals, the month deposit and
                            // the balance alongside the compulsory amount. For example, a wage of
                            // 15000 with vpfRate 10 adds 1500 a month.
                            voluntaryContribution = wage.multiply(vpfFraction).setScale(0, scaleRounding);
                            yearVoluntary = yearVoluntary.add(voluntaryContribution);
                            totalVoluntary = totalVoluntary.add(voluntaryContribution);
                            totalEmployee = totalEmployee.add(voluntaryContribution);
                            employeeDeposits = employeeDeposits.add(voluntaryContribution);
                            monthDeposit = monthDeposit.add(voluntaryContribution);
                            newYearDeposits = newYearDeposits.add(voluntaryContribution);
                            newTotalDeposits = newTotalDeposits.add(voluntaryContribution);
                            newBalance = newBalance.add(voluntaryContribution);
                        } else {
                            voluntaryContribution = zero;
                        }

                        // The pension share uses the salary capped at amountBounds, whatever
                        // applyWageCeiling says, as in mode 4.
                        BigDecimal wageCeiling = CalculatorDefaults.amountBounds;
                        BigDecimal pensionContribution = (salary.compareTo(wageCeiling) == 1 ? wageCeiling : salary)
                                .multiply(CalculatorDefaults.growthRates).setScale(0, scaleRounding);
                        // no pension contribution after age 58
                        if (age > 58) {
                            pensionContribution = BigDecimal.ZERO;
                        }
                        yearPension = yearPension.add(pensionContribution);
                        totalPension = totalPension.add(pensionContribution);

                        // Employer amount = compulsory amount minus pension share. The voluntary
                        // amount gets no employer match.
                        BigDecimal employerContribution = compulsoryContribution.subtract(pensionContribution);
                        yearEmployer = yearEmployer.add(employerContribution);
                        totalEmployer = totalEmployer.add(employerContribution);
                        monthDeposit = monthDeposit.add(employerContribution);
                        yearDeposits = newYearDeposits.add(employerContribution);
                        totalDeposits = newTotalDeposits.add(employerContribution);
                        balance = newBalance.add(employerContribution);

                        // last year's interest is credited in the first month of the next year
                        if (yearIndex > 1 && month == 1) {
                            balance = balance.add(pendingInterest);
                            pendingInterest = BigDecimal.ZERO;
                        }

                        VpfMonthRow monthRow = new VpfMonthRow();
                        monthRow.salary = salary;
                        monthRow.compulsoryContribution = compulsoryContribution;
                        monthRow.voluntaryContribution = voluntaryContribution;
                        // The employee fields hold compulsory plus voluntary, which is what the
                        // total-employee columns of the VPF tables show.
                        monthRow.employeeContribution = compulsoryContribution.add(voluntaryContribution);
                        monthRow.yearCompulsoryContribution = yearCompulsory;
                        monthRow.yearVoluntaryContribution = yearVoluntary;
                        monthRow.yearEmployeeContribution = yearCompulsory.add(yearVoluntary);
                        monthRow.employerContribution = employerContribution;
                        monthRow.yearEmployerContribution = yearEmployer;
                        monthRow.deposit = monthDeposit;
                        monthRow.yearDeposits = yearDeposits;
                        monthRow.pensionContribution = pensionContribution;
                        monthRow.yearPensionContribution = yearPension;
                        monthRow.interest = interest;
                        monthRow.balance = balance;
                        monthlyRows.add(monthRow);

                        openingDeposit = BigDecimal.ZERO;
                    }

                    BigDecimal yearInterestTotal = zero.add(yearInterest);
                    totalInterest = totalInterest.add(yearInterest);

                    VpfYearRow yearRow = new VpfYearRow();
                    yearRow.age = age;
                    yearRow.salary = salary;
                    yearRow.compulsoryContribution = yearCompulsory;
                    yearRow.voluntaryContribution = yearVoluntary;
                    yearRow.employeeContribution = yearCompulsory.add(yearVoluntary);
                    yearRow.totalEmployeeContribution = totalEmployee;
                    yearRow.employerContribution = yearEmployer;
                    yearRow.totalEmployerContribution = totalEmployer;
                    yearRow.deposits = yearDeposits;
                    yearRow.pensionContribution = yearPension;
                    yearRow.totalPensionContribution = totalPension;
                    yearRow.interest = yearInterestTotal;
                    yearRow.totalInterest = totalInterest;
                    yearRow.closingBalance = balance;
                    yearlyRows.add(yearRow);

                    yearIndex++;
                    age++;
                    pendingInterest = yearInterest;
                    yearPension = BigDecimal.ZERO;
                    yearDeposits = yearPension;
                }

                // maturity = opening balance + compulsory + voluntary + employer + interest
                // totals, so the five shares below add up to about 100.
                BigDecimal maturityValue = balance.add(pendingInterest);

                BigDecimal balancePercentage = zero;
                BigDecimal voluntaryPercentage;
                BigDecimal interestPercentage;
                BigDecimal employerPercentage;
                BigDecimal compulsoryPercentage;

                // Each share is worked out as in mode 4: divide to 8 places, multiply by 100,
                // round to 2 places.
                if (maturityValue.compareTo(BigDecimal.ZERO) != 0) {
                    RoundingMode divideMode = CommonValues.roundingMode;
                    BigDecimal balanceRatio = currentBalance.divide(maturityValue, 8, divideMode);
                    BigDecimal hundredValue = CommonValues.hundred;
                    BigDecimal balanceShare = balanceRatio.multiply(hundredValue);
                    RoundingMode scaleMode = CommonValues.defaultRounding;
                    balancePercentage = balanceShare.setScale(2, scaleMode);
                    compulsoryPercentage = totalCompulsory.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                    voluntaryPercentage = totalVoluntary.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                    totalEmployee.divide(maturityValue, 8, divideMode).multiply(hundredValue).setScale(2, scaleMode);
                    employerPercentage = totalEmployer.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                    totalDeposits.divide(maturityValue, 8, divideMode).multiply(hundredValue).setScale(2, scaleMode);
                    interestPercentage = totalInterest.divide(maturityValue, 8, divideMode)
                            .multiply(hundredValue).setScale(2, scaleMode);
                } else {
                    // With zero maturity, every share takes balancePercentage, which is still zero
                    // at this point.
                    compulsoryPercentage = balancePercentage;
                    employerPercentage = balancePercentage;
                    interestPercentage = balancePercentage;
                    voluntaryPercentage = balancePercentage;
                }

                // All results go back into the given Refinance, which modes 5, 6 and 7 later read.
                vpfReport.maturityAmount = maturityValue;
                vpfReport.totalCompulsoryContribution = totalCompulsory;
                vpfReport.totalVoluntaryContribution = totalVoluntary;
                vpfReport.totalEmployeeContribution = totalEmployee;
                vpfReport.totalEmployerContribution = totalEmployer;
                vpfReport.totalDeposits = totalDeposits;
                vpfReport.totalInterest = totalInterest;
                vpfReport.totalPensionContribution = totalPension;
                vpfReport.currentBalancePercent = balancePercentage;
                vpfReport.compulsoryContributionPercent = compulsoryPercentage;
                vpfReport.voluntaryContributionPercent = voluntaryPercentage;
                vpfReport.employerContributionPercent = employerPercentage;
                vpfReport.interestPercent = interestPercentage;
                vpfReport.yearlyRows = yearlyRows;
                vpfReport.monthlyRows = monthlyRows;

                return vpfReports[0];
            }
        }
    }

    /**
     * Runs on the UI thread with the value doInBackground returned for the same mode, and casts it
     * to the shape that mode produced.
     */
    @Override
    public final void onPostExecute(Object results) {
        ArrayList list = null;

        switch (mode) {

            case 0: {
                list = (ArrayList) results;
                // The URI list, possibly empty, is passed to c5_2.shareReports with a title.
                c5_2.shareReports(this.activity, "EPF Calculator Reports", list);
            }
            break;

            case 1: {
                list = (ArrayList) results;
                EPFActivity activity = this.activity;
                View view = null;

                {
                    // Element 0 holds the legend labels, pie data and pie config at indexes 0, 1
                    // and 2, in the order doInBackground mode 1 arranged them.
                    ArrayList epfGraph1List = (ArrayList) list.get(0);

                    String pieChartLabels[] = (String[]) epfGraph1List.get(0);

                    PieChartData pieChartData = (PieChartData) epfGraph1List.get(1);
                    PieChartConfig pieChartConfig = (PieChartConfig) epfGraph1List.get(2);

                    // i4_2.pieChartView returns the ChartView that is placed into the inflated
                    // layout below.
                    ChartView livPieGraph = i4_2.pieChartView(activity, pieChartData, pieChartConfig);

                    // Inflated with no parent, so the root's layout attributes give no layout
                    // params; the view is added to percentageGraphLayout straight away.
                    view = activity.getLayoutInflater().inflate(R.layout.layout_epf_graph_percentage, null);
                    activity.percentageGraphLayout.addView(view);

                    TextView textView;
                    // The four legend text views take the labels, which already include their
                    // percentages, in slice order.
                    textView = view.findViewById(R.id.textLegendCurrentBalance);
                    textView.setText(pieChartLabels[0]);
                    textView = view.findViewById(R.id.textLegendEmployeeContribution);
                    textView.setText(pieChartLabels[1]);
                    textView = view.findViewById(R.id.textLegendEmployerContribution);
                    textView.setText(pieChartLabels[2]);
                    textView = view.findViewById(R.id.textLegendTotalInterest);
                    textView.setText(pieChartLabels[3]);

                    LinearLayout linearLayout = view.findViewById(R.id.layoutPercentageChart);
                    linearLayout.addView(livPieGraph);
                }

                {
                    // Element 1 holds the line data and config at indexes 0 and 1.
                    ArrayList epfGraph2List = (ArrayList) list.get(1);

                    LineChartData lineChartData = (LineChartData) epfGraph2List.get(0);
                    LineChartConfig lineChartConfig = (LineChartConfig) epfGraph2List.get(1);

                    ChartView livLineGraph = i4_2.lineChartView(activity, lineChartData, lineChartConfig);

                    view = activity.getLayoutInflater().inflate(R.layout.layout_epf_graph_growth, null);
                    activity.trendGraphLayout.addView(view);

                    LinearLayout linearLayout = view.findViewById(R.id.layoutGrowthChart);
                    linearLayout.addView(livLineGraph);
                }

                // Only the percentage chart is shown at first: graphLayout is cleared and given
                // percentageGraphLayout, while trendGraphLayout holds the line chart. Both chips
                // are enabled here, once both layouts hold their charts.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.percentageGraphLayout);

                activity.percentageChip.setEnabled(true);
                activity.trendChip.setEnabled(true);
            }
            break;

            // Mode 2 stores the pension input on the activity and shows its accrued figure.
            case 2: {
                Interest epfPensionInput = (Interest) results;
                EPFActivity activity = this.activity;
                activity.epfResults = epfPensionInput;

                LayoutInflater layoutInflater = activity.getLayoutInflater();

                View mView;
                // Inflated against pensionResultsLayout without attaching, so it gets that
                // parent's layout params, and is then added once.
                mView = layoutInflater.inflate(R.layout.layout_epf_pension_results, activity.pensionResultsLayout, false);
                activity.pensionResultsLayout.addView(mView);

                TextView textView;

                textView = mView.findViewById(R.id.textMonthlyPension);
                textView.setText(CurrencyFormatter.formatCurrency(activity.epfResults.accrued));
            }
            break;

            case 3: {
                list = (ArrayList) results;
                EPFActivity activity = this.activity;

                {
                    // EPF lists 0 to 3 go to reportTable1, reportTable2, reportTable4 and
                    // reportTable5, matching the order mode 3 added them.
                    ArrayList tableRowList = (ArrayList) list.get(0);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable1.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(1);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable2.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(2);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable4.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(3);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable5.addView((TableRow) tableRow);
                    }
                }

                // Once all rows are attached, the report area shows reportTable1, and the spinner
                // is set to its first entry to match. Calculate, reset and the spinner are enabled
                // again.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable1);

                activity.reportTypeSpinner.setSelection(0);

                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportTypeSpinner.setEnabled(true);
            }
            break;

            // Mode 4 stores the projected Report on the activity, shows its totals, and starts the
            // table and chart tasks on it.
            case 4: {
                Report epfReportTask = (Report) results;
                EPFActivity activity = this.activity;
                // Stored before the text views are filled, because the values below are read back
                // through activity.epfInput.
                activity.epfInput = epfReportTask;

                LayoutInflater layoutInflater = activity.getLayoutInflater();

                View mView;
                mView = layoutInflater.inflate(R.layout.layout_epf_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(mView);

                TextView textView1;
                TextView textView2;
                TextView textView3;
                TextView textView4;
                TextView textView5;
                Button button;

                textView1 = mView.findViewById(R.id.textMaturityAmount);
                textView2 = mView.findViewById(R.id.textEmployeeContributions);
                textView3 = mView.findViewById(R.id.textEmployerContributions);
                textView4 = mView.findViewById(R.id.textTotalInterestEarned);
                textView5 = mView.findViewById(R.id.textTotalEPSContributions);

                button = mView.findViewById(R.id.buttonEmail);

                // All five values are the totals mode 4 wrote into the Report, formatted with
                // formatCurrency.
                textView1.setText(CurrencyFormatter.formatCurrency(activity.epfInput.maturityAmount));
                textView2.setText(CurrencyFormatter.formatCurrency(activity.epfInput.totalEmployeeContribution));
                textView3.setText(CurrencyFormatter.formatCurrency(activity.epfInput.totalEmployerContribution));
                textView4.setText(CurrencyFormatter.formatCurrency(activity.epfInput.totalInterest));
                textView5.setText(CurrencyFormatter.formatCurrency(activity.epfInput.totalPensionContribution));

                // EpfClickListener gets the activity and 4 for the EPF results; the VPF branch
                // passes 5.
                button.setOnClickListener(new EpfClickListener(activity, 4));

                i4_2.loadBanner(mView.findViewById(R.id.adViewMediumRect));

                // Two follow-up tasks run on the same Report: mode 3 builds the tables, then mode
                // 1 builds the charts. execute() queues AsyncTasks on one serial background
                // executor on current Android versions, so the table task runs first.
                EpfReportTask epfReportTask1 = new EpfReportTask(3);
                epfReportTask1.activity = activity;
                epfReportTask1.execute(new Report[]{activity.epfInput});

                epfReportTask1 = new EpfReportTask(1);
                epfReportTask1.activity = activity;
                epfReportTask1.execute(new Report[]{activity.epfInput});
            }
            break;

            // Mode 5 shares the VPF file URIs the same way as mode 0.
            case 5: {
                list = (ArrayList) results;
                c5_2.shareReports(this.activity, "EPF Calculator Reports", list);
            }
            break;

            // Same as mode 1, but with five legend labels, including separate compulsory and
            // voluntary ones, in the VPF percentage layout. The growth chart uses the same growth
            // layout as EPF.
            case 6: {
                list = (ArrayList) results;
                EPFActivity activity = this.activity;
                View view = null;

                {
                    ArrayList epfGraph1List = (ArrayList) list.get(0);

                    String pieChartLabels[] = (String[]) epfGraph1List.get(0);

                    PieChartData pieChartData = (PieChartData) epfGraph1List.get(1);
                    PieChartConfig pieChartConfig = (PieChartConfig) epfGraph1List.get(2);

                    ChartView livPieGraph = i4_2.pieChartView(activity, pieChartData, pieChartConfig);

                    view = activity.getLayoutInflater().inflate(R.layout.layout_epf_vpf_graph_percentage, null);
                    activity.percentageGraphLayout.addView(view);

                    TextView textView;
                    textView = view.findViewById(R.id.textLegendCurrentBalance);
                    textView.setText(pieChartLabels[0]);
                    textView = view.findViewById(R.id.textLegendEmployeeCompulsoryContribution);
                    textView.setText(pieChartLabels[1]);
                    textView = view.findViewById(R.id.textLegendEmployeeVPFContribution);
                    textView.setText(pieChartLabels[2]);
                    textView = view.findViewById(R.id.textLegendEmployerContribution);
                    textView.setText(pieChartLabels[3]);
                    textView = view.findViewById(R.id.textLegendTotalInterest);
                    textView.setText(pieChartLabels[4]);

                    LinearLayout linearLayout = view.findViewById(R.id.layoutPercentageChart);
                    linearLayout.addView(livPieGraph);
                }

                {
                    ArrayList epfGraph2List = (ArrayList) list.get(1);

                    LineChartData lineChartData = (LineChartData) epfGraph2List.get(0);
                    LineChartConfig lineChartConfig = (LineChartConfig) epfGraph2List.get(1);

                    ChartView livLineGraph = i4_2.lineChartView(activity, lineChartData, lineChartConfig);

                    view = activity.getLayoutInflater().inflate(R.layout.layout_epf_graph_growth, null);
                    activity.trendGraphLayout.addView(view);

                    LinearLayout linearLayout = view.findViewById(R.id.layoutGrowthChart);
                    linearLayout.addView(livLineGraph);
                }

                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.percentageGraphLayout);

                activity.percentageChip.setEnabled(true);
                activity.trendChip.setEnabled(true);
            }
            break;

            // VPF lists 0 to 5 go to reportTable1 to reportTable6 in order, matching
            // buildVpfReportTables.
            case 7: {
                list = (ArrayList) results;
                EPFActivity activity = this.activity;

                {
                    ArrayList tableRowList = (ArrayList) list.get(0);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable1.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(1);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable2.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(2);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable3.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(3);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable4.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(4);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable5.addView((TableRow) tableRow);
                    }

                    tableRowList = (ArrayList) list.get(5);
                    for (Object tableRow : tableRowList) {
                        activity.reportTable6.addView((TableRow) tableRow);
                    }
                }

                // As in mode 3: show reportTable1, reset the spinner to match, and enable the
                // controls again.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable1);

                activity.reportTypeSpinner.setSelection(0);

                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportTypeSpinner.setEnabled(true);
            }
            break;

            // The default branch stores the projected Refinance on the activity, shows its seven
            // totals, and starts the VPF table and chart tasks.
            default: {
                Refinance epfReportTask = (Refinance) results;
                EPFActivity activity = this.activity;
                // Stored first, because the text views below read their values back through
                // activity.vpfInput.
                activity.vpfInput = epfReportTask;

                LayoutInflater layoutInflater = activity.getLayoutInflater();

                View mView;
                mView = layoutInflater.inflate(R.layout.layout_epf_vpf_results, activity.resultsLayout, false);
                activity.resultsLayout.addView(mView);

                TextView textView1;
                TextView textView2;
                TextView textView3;
                TextView textView4;
                TextView textView5;
                TextView textView6;
                TextView textView7;
                Button button;

                textView1 = mView.findViewById(R.id.textMaturityAmount);
                textView2 = mView.findViewById(R.id.textEmployeeCompulsoryContributions);
                textView3 = mView.findViewById(R.id.textEmployeeVPFContributions);
                textView4 = mView.findViewById(R.id.textEmployeeContributions);
                textView5 = mView.findViewById(R.id.textEmployerContributions);
                textView6 = mView.findViewById(R.id.textTotalInterestEarned);
                textView7 = mView.findViewById(R.id.textTotalEPSContributions);

                button = mView.findViewById(R.id.buttonEmail);

                // Employee contributions are shown three ways, compulsory, voluntary and their
                // sum, all from the totals the default mode wrote.
                textView1.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.maturityAmount));
                textView2.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalCompulsoryContribution));
                textView3.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalVoluntaryContribution));
                textView4.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalEmployeeContribution));
                textView5.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalEmployerContribution));
                textView6.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalInterest));
                textView7.setText(CurrencyFormatter.formatCurrency(activity.vpfInput.totalPensionContribution));

                // Mode 5 of EpfClickListener is used for the VPF results, against 4 for EPF.
                button.setOnClickListener(new EpfClickListener(activity, 5));

                i4_2.loadBanner(mView.findViewById(R.id.adViewMediumRect));

                // Tables (mode 7) are queued before charts (mode 6), both on the same Refinance,
                // in the same order as the EPF branch.
                EpfReportTask epfReportTask1 = new EpfReportTask(7);
                epfReportTask1.activity = activity;
                epfReportTask1.execute(new Refinance[]{activity.vpfInput});

                epfReportTask1 = new EpfReportTask(6);
                epfReportTask1.activity = activity;
                epfReportTask1.execute(new Refinance[]{activity.vpfInput});
            }

        }
    }
}
