/*
 * Runs one of four background jobs for an endowment-policy calculator, chosen by the task type
 * given to the constructor, and puts the result into the screen on the UI thread. The default type
 * computes premiums, yearly bonuses and the maturity value into a TaxRecord. Its onPostExecute
 * shows the figures and then starts a type 2 task for the yearly and monthly tables and a type 1
 * task for the pie and line charts. Those two tasks read the lists and percentages that the
 * computation stored on the record, so they can only run after it. Type 0 writes yearly and
 * monthly HTML reports to cache files and passes their URIs on to be shared.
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

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLIEAActivity;

import app.model.Allocation;
import app.model.MonthlyRow9;
import app.model.TaxRecord;

import app.listeners.SumAssuredClickListener;

import app.finance.AgeRateTableB;
import app.finance.CommonValues;

import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;

import app.report2.TableHeaders;
import app.report2.TableViews;

import app.format.CurrencyFormatter;
import money.MoneyMath;
import app.util.DecimalParser;

import app.chart.ChartView;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * AsyncTask that calculates the results in background and builds the reports and charts
 * for them, depending on the task type.
 */
public final class PliEaReportTask extends AsyncTask
{
    /**
     * Screen whose views and resources every branch except the computation uses; it must be
     * assigned before execute is called, and the task does not set it itself.
     */
    public PLIEAActivity activity;
    /**
     * 0 builds the HTML report files, 1 the chart data, 2 the table rows; any other value runs the
     * premium and bonus computation.
     */
    public final int taskType;

    public PliEaReportTask(int type) {
        taskType = type;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Each case casts the result to the type that the doInBackground branch for the same
        // taskType returns, so the two switches must stay in step.
        switch (taskType) {
            case 0: {
                // Holds only the URIs whose cache file was written, so it can have fewer than two
                // entries, or none.
                ArrayList uris = (ArrayList) result;
                c5_2.shareReports(activity, "PLI - Endowment Assurance (Santosh) Calculator Reports", uris);
                break;
            }
            case 1: {
                ArrayList reports = (ArrayList) result;
                PLIEAActivity activity = this.activity;

                // Index 0 is the pie section built by buildGraphData, in the order legends,
                // PieChartData, PieChartConfig.
                ArrayList pieSection = (ArrayList) reports.get(0);
                String[] legends = (String[]) pieSection.get(0);
                ChartView pieChart = i4_2.pieChartView(activity, (PieChartData) pieSection.get(1),
                        (PieChartConfig) pieSection.get(2));
                // The legend texts carry the percentages that buildGraphData formatted, so they
                // match the pie slices in the same order.
                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_pli_ea_graph_percentage, null);
                activity.infoContentLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(legends[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(legends[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(pieChart);

                // Index 1 is the line section, in the order LineChartData, LineChartConfig.
                ArrayList lineSection = (ArrayList) reports.get(1);
                ChartView lineChart = i4_2.lineChartView(activity, (LineChartData) lineSection.get(0),
                        (LineChartConfig) lineSection.get(1));
                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_pli_ea_graph_growth, null);
                activity.infoRootLayout.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(lineChart);

                // The chips are enabled only after both charts are attached, so they cannot switch
                // to an empty graph area while the task runs.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.infoContentLayout);
                activity.graphPercentageChip.setEnabled(true);
                activity.graphTrendChip.setEnabled(true);
                break;
            }
            case 2: {
                ArrayList tables = (ArrayList) result;
                PLIEAActivity activity = this.activity;

                // Index 0 holds the yearly rows, with title, column headers, one row per policy
                // year and a totals row, and goes into reportTable.
                ArrayList yearlyRows = (ArrayList) tables.get(0);
                for (Object row : yearlyRows) {
                    activity.reportTable.addView((TableRow) row);
                }
                // Index 1 holds the monthly rows, grouped by year with their own headers and
                // totals, and goes into graphTable.
                ArrayList monthlyRows = (ArrayList) tables.get(1);
                for (Object row : monthlyRows) {
                    activity.graphTable.addView((TableRow) row);
                }

                // The yearly table is shown first and its chip is checked to match, and then the
                // buttons and chips are enabled again.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.reportYearChip.setChecked(true);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                activity.reportYearChip.setEnabled(true);
                activity.reportMonthChip.setEnabled(true);
                break;
            }
            default: {
                // The record is the one passed in and changed in place by computeAllocations, and
                // it is kept on the activity so later tasks and the listener can read it.
                TaxRecord record = (TaxRecord) result;
                PLIEAActivity activity = this.activity;
                activity.calculator = record;

                View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_pli_ea_results,
                        activity.resultsLayout, false);
                activity.resultsLayout.addView(resultsView);

                TextView textPremiumAmount = (TextView) resultsView.findViewById(R.id.textPremiumAmount);
                TextView textTotalPremiumPaid = (TextView) resultsView.findViewById(R.id.textTotalPremiumPaid);
                TextView textBonusEarned = (TextView) resultsView.findViewById(R.id.textBonusEarned);
                TextView textMaturityBenefit = (TextView) resultsView.findViewById(R.id.textMaturityBenefit);
                TextView textMaturityAge = (TextView) resultsView.findViewById(R.id.textMaturityAge);
                TextView textResultsDescription = (TextView) resultsView.findViewById(R.id.textResultsDescription);
                Button buttonEmail = (Button) resultsView.findViewById(R.id.buttonEmail);

                // The fields keep their record names but hold, in order, the monthly premium, the
                // total premium paid, the total bonus and the maturity value.
                textPremiumAmount.setText(CurrencyFormatter.formatForDisplay(activity.calculator.withheld));
                textTotalPremiumPaid.setText(CurrencyFormatter.formatForDisplay(activity.calculator.deductions));
                textBonusEarned.setText(CurrencyFormatter.formatForDisplay(activity.calculator.credits));
                textMaturityBenefit.setText(CurrencyFormatter.formatForDisplay(activity.calculator.refundDue));
                // dependents holds the entry age plus the term in years, which is shown as the age
                // at maturity.
                textMaturityAge.setText(activity.calculator.dependents + " years");
                textResultsDescription.setText(activity.calculator.taxId);
                buttonEmail.setOnClickListener(new SumAssuredClickListener(activity, 2));

                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));

                // Build the tables and the graphs for the new results
                PliEaReportTask tableTask = new PliEaReportTask(2);
                // Each chained task needs its own activity reference; without it buildTableData
                // and buildGraphData would fail on their first use of the activity.
                tableTask.activity = activity;
                // The argument is a TaxRecord array, so the cast in doInBackground succeeds;
                // passing an Object array would throw ClassCastException there.
                tableTask.execute(new TaxRecord[]{activity.calculator});

                PliEaReportTask graphTask = new PliEaReportTask(1);
                graphTask.activity = activity;
                graphTask.execute(new TaxRecord[]{activity.calculator});
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Runs off the UI thread. The raw AsyncTask hands over the array given to execute, and
        // every branch casts it to TaxRecord[] and reads only element 0.
        switch (taskType) {
            case 0:
                return buildHtmlReports((TaxRecord[]) params);
            case 1:
                return buildGraphData((TaxRecord[]) params);
            case 2:
                return buildTableData((TaxRecord[]) params);
            default:
                return computeAllocations((TaxRecord[]) params);
        }
    }


    /**
     * Fills records[0] in place and returns that same object. The inputs are taxableIncome as the
     * sum assured, taxYear as the entry age and filingStatus as the term in years. It builds 12
     * MonthlyRow9 entries and one Allocation per year, and then the totals and the two
     * percentages.
     */
    protected TaxRecord computeAllocations(TaxRecord[] records) {
        BigDecimal zeroValue = BigDecimal.ZERO;
        TaxRecord record = records[0];
        ArrayList yearRows = new ArrayList();
        ArrayList monthRows = new ArrayList();

        // The entry age is matched against column 0 of the rate table, and later added to the term
        // to give the age at maturity.
        int yearCount = record.taxYear;
        BigDecimal annualPremium = record.taxableIncome;
        // The term sets both the yearly loop count and the rate-table match on column 3.
        int pmpg = record.filingStatus;

        // Look up the premium rate for the entry age and the policy term
        BigDecimal agePremium = zeroValue;
        // The first row whose age and term strings equal the inputs wins. The comparison is on
        // strings, so "25" matches 25 but "025" would not.
        for (int i = 0; i < AgeRateTableB.rateRows.length; i++) {
            String ageVal = AgeRateTableB.rateRows[i][0];
            String pmpgVal = AgeRateTableB.rateRows[i][3];
            if (ageVal.equals(String.valueOf(yearCount)) && pmpgVal.equals(String.valueOf(pmpg))) {
                String premiumStr = AgeRateTableB.rateRows[i][2];
                // If no row matches, agePremium stays zero, so the monthly premium and every
                // premium total become zero while the bonuses are still computed.
                agePremium = DecimalParser.parse(premiumStr);
                break;
            }
        }

        // The monthly premium is the sum assured divided by largeStep, at scale 8, times the
        // matched rate. The yearly bonus is the sum assured divided by smallStep times rateLimit.
        BigDecimal baseRate = AgeRateTableB.largeStep;
        BigDecimal monthlyPremium = annualPremium
                .divide(baseRate, 8, CommonValues.roundingMode).multiply(agePremium);
        BigDecimal monthlyBonus = annualPremium
                .divide(AgeRateTableB.smallStep, 8, CommonValues.roundingMode)
                .multiply(AgeRateTableB.rateLimit);

        // For example, an entry age of 30 with a 15-year term gives 45, stored as the age at
        // maturity.
        int totalYears = yearCount + pmpg;
        BigDecimal accumulatedPremium = zeroValue;
        BigDecimal accumulatedBonus = zeroValue;
        // The maturity value starts at the sum assured and grows only by the bonus credited at
        // each year end.
        BigDecimal totalMaturity = annualPremium;

        int startYear = yearCount + 1;
        // startYear begins one past the entry age and goes up once per loop pass, so each year's
        // rows carry a running age label.
        for (int year = 1; year <= pmpg; year++) {
            BigDecimal annualMonthlyPremium = zeroValue;
            BigDecimal annualMonthlyBonus = zeroValue;

            // The premium is added every month, so after the inner loop annualMonthlyPremium
            // equals 12 times the monthly premium. Each monthly row stores that running in-year
            // sum as yearPremium.
            for (int m = 1; m <= 12; m++) {
                annualMonthlyPremium = annualMonthlyPremium.add(monthlyPremium);
                accumulatedPremium = accumulatedPremium.add(monthlyPremium);

                // The bonus is credited at the end of every year
                if (m == 12) {
                    annualMonthlyBonus = monthlyBonus;
                    accumulatedBonus = accumulatedBonus.add(monthlyBonus);
                } else {
                    annualMonthlyBonus = zeroValue;
                }
                // In months 1 to 11 zero is added, so the maturity value of a monthly row changes
                // only in month 12.
                totalMaturity = totalMaturity.add(annualMonthlyBonus);

                MonthlyRow9 monthRow = new MonthlyRow9();
                monthRow.month = 0;
                monthRow.month = startYear;
                monthRow.premium = monthlyPremium;
                monthRow.yearPremium = annualMonthlyPremium;
                monthRow.totalPremium = accumulatedPremium;
                monthRow.bonus = annualMonthlyBonus;
                monthRow.yearBonus = annualMonthlyBonus;
                monthRow.totalBonus = accumulatedBonus;
                monthRow.maturityValue = totalMaturity;
                monthRows.add(monthRow);
            }

            // The year row takes its values from the last month of the inner loop: premium is the
            // 12-month sum and bonus is the bonus credited in month 12.
            Allocation yearRow = new Allocation();
            yearRow.year = 0;
            yearRow.year = startYear;
            yearRow.premium = annualMonthlyPremium;
            yearRow.totalPremium = accumulatedPremium;
            yearRow.bonus = annualMonthlyBonus;
            yearRow.totalBonus = accumulatedBonus;
            yearRow.maturityValue = totalMaturity;
            yearRows.add(yearRow);

            // Example: a term of 2 with a sum assured of 100000 and a bonus of 5000 per year gives
            // year-end maturity values of 105000 and then 110000, and 24 monthly rows.
            startYear++;
        }

        BigDecimal estimatedTax;
        BigDecimal owedTax;

        // The guard keeps the divisions below from throwing when the maturity value is zero, which
        // needs a zero sum assured; both percentages then stay zero.
        if (totalMaturity.compareTo(BigDecimal.ZERO) != 0) {
            // The sum assured's share of the maturity value, in percent. With 100000 of 110000 it
            // is 0.90909091 × 100, set to 90.91.
            BigDecimal sumAssuredMultiple = annualPremium
                    .divide(totalMaturity, 8, CommonValues.roundingMode);
            estimatedTax = sumAssuredMultiple.multiply(CommonValues.hundred)
                    .setScale(2, CommonValues.defaultRounding);
            // The bonus share, computed the same way: 10000 of 110000 gives 9.09. buildGraphData
            // draws the two shares as the pie slices.
            owedTax = accumulatedBonus
                    .divide(totalMaturity, 8, CommonValues.roundingMode)
                    .multiply(CommonValues.hundred)
                    .setScale(2, CommonValues.defaultRounding);
        } else {
            estimatedTax = zeroValue;
            owedTax = zeroValue;
        }

        // Point (1) says the monthly premium is paid for the term; pmpg is a count of years.
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("(1) You need to pay Premium amount Rs. ")
                .append(CurrencyFormatter.format(monthlyPremium)).append("  every month for ")
                .append(String.valueOf(pmpg)).append(" years");

        infoBuilder.append("\n\n(2) You will be paying a total premium amount of Rs. ")
                .append(CurrencyFormatter.format(accumulatedPremium)).append(" during the policy term of ")
                .append(String.valueOf(pmpg)).append(" years");

        infoBuilder.append("\n\n(3) You will be accumulating a total Bonus amount Rs. ")
                .append(CurrencyFormatter.format(accumulatedBonus)).append(" during the policy term");

        infoBuilder.append("\n\n(4) If you survive till the end of the policy term, then you will get the Maturity amount Rs. ")
                .append(CurrencyFormatter.format(totalMaturity)).append(". This includes Sum Assured amount of Rs. ")
                .append(CurrencyFormatter.format(annualPremium)).append(" and the total Bonus of Rs. ")
                .append(CurrencyFormatter.format(accumulatedBonus));

        infoBuilder.append("\n\n(5) If you die during the policy term, then your nominees or legal heirs will " +
                "receive the Sum Assured amount Rs.");
        // Points (1) to (4) are built here; MoneyMath.appendAmountAndSuffix receives the builder,
        // the sum assured and the closing text, and its return value becomes the summary shown on
        // screen.
        String summary = MoneyMath.appendAmountAndSuffix(annualPremium, infoBuilder,
                " and any Bonus accumulated till the day of death");

        // These assignments are the only output besides the returned record, and both later tasks
        // read brackets, adjustments and the two percentages from them.
        record.withheld = monthlyPremium;
        record.deductions = accumulatedPremium;
        record.credits = accumulatedBonus;
        record.refundDue = totalMaturity;
        record.dependents = totalYears;
        record.taxId = summary;
        record.estimatedTax = estimatedTax;
        record.owedTax = owedTax;
        // brackets holds the yearly Allocation list and adjustments the MonthlyRow9 list; every
        // table, chart and HTML builder reads them.
        record.brackets = yearRows;
        record.adjustments = monthRows;

        // Returns the same instance that was changed in place, which the default case of
        // onPostExecute stores on the activity.
        return records[0];
    }

    //Task to generate the pie and line graph data in background
    protected ArrayList buildGraphData(TaxRecord[] data) {
        // Returns two sections in a fixed order: index 0 is the pie section with legends, data and
        // config, and index 1 is the line section with data and config, as onPostExecute case 1
        // expects. Resource colors are read on the background thread and only values are stored.
        String[] strLegendArray;
        ArrayList result = new ArrayList();

        PLIEAActivity activity = this.activity;
        TaxRecord data1 = data[0];

        // Instantiate colors
        int graphBgColor = activity.getResources().getColor(R.color.graph_background_color);
        int graphHeaderColor = activity.getResources().getColor(R.color.graph_header_color);
        int graphLabelColor = activity.getResources().getColor(R.color.graph_label_color);
        float graphLabelSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        int tableBorderColor = activity.getResources().getColor(R.color.table_border);
        int[] chartColors = new int[2];
        chartColors[0] = activity.getResources().getColor(R.color.deposit_legend);
        chartColors[1] = activity.getResources().getColor(R.color.interest_legend);
        int deductionColor = activity.getResources().getColor(R.color.maturity_legend);

        // ---------- 1️⃣ Pie Chart Setup ----------
        ArrayList sectionDetails1 = new ArrayList();
        // ✅ Percentages of the maturity amount
        strLegendArray = new String[]{"Sum Assured", "Bonus"};
        // The pie uses the two percentages from computeAllocations, so its slices add up to about
        // 100 apart from rounding to two decimals.
        double totalBase = data1.estimatedTax.doubleValue();
        double totalDeductions = data1.owedTax.doubleValue();

        // ✅ Label formatting
        StringBuilder baseLabel = new StringBuilder();
        // Each legend string is replaced by the builder's content after g1_2.appendLabel with the
        // name, " - (" and the value, closed by ")%".
        g1_2.appendLabel(baseLabel, strLegendArray[0], " - (", totalBase);
        strLegendArray[0] = baseLabel.append(")%").toString();
        StringBuilder deductionLabel = new StringBuilder();
        g1_2.appendLabel(deductionLabel, strLegendArray[1], " - (", totalDeductions);
        strLegendArray[1] = deductionLabel.append(")%").toString();

        // ✅ Build pie chart
        PieChartData pieData = new PieChartData();
        // The entry order decides slice order, and slice i is colored from chartColors[i] in the
        // loop below.
        pieData.addEntry(strLegendArray[0], totalBase);
        pieData.addEntry(strLegendArray[1], totalDeductions);

        PieChartConfig pieConfig = new PieChartConfig();
        // One PieSlice per entry; two are added because the pie has exactly two entries.
        for (int i = 0; i < 2; i++) {
            PieSlice slice = new PieSlice();
            slice.color = chartColors[i];
            slice.showLabel = false;
            pieConfig.addSlice(slice);
        }

        pieConfig.showValues = true;
        pieConfig.backgroundColor = graphBgColor;
        pieConfig.animated = false;
        pieConfig.showPercent = true;
        pieConfig.showLabels = true;
        pieConfig.labelColor = graphLabelColor;
        pieConfig.labelTextSize = graphLabelSize;
        // The pie is drawn from 180 degrees counter-clockwise, with no animation.
        pieConfig.startAngle = 180.0F;
        pieConfig.clockwise = false;

        sectionDetails1.add(strLegendArray);
        sectionDetails1.add(pieData);
        sectionDetails1.add(pieConfig);
        result.add(sectionDetails1);

        // ---------- 2️⃣ Line Chart Setup ----------
        ArrayList sectionDetails2 = new ArrayList();

        // Data holders
        ChartSeries premiumSeries = new ChartSeries("Premium");
        ChartSeries bonusSeries = new ChartSeries("Bonus");
        ChartSeries maturitySeries = new ChartSeries("Maturity");

        // Add initial zero point
        premiumSeries.addPoint(0, 0);
        bonusSeries.addPoint(0, 0);
        maturitySeries.addPoint(0, 0);

// fill data
        int xIndex = 1;
        ArrayList yearlyAlloc = data1.brackets;
        // The number of x positions is the number of years plus the origin point; for a 15-year
        // term, points 0 to 15 give 16.
        int totalCount = yearlyAlloc.size() + 1;
        for (Object obj : yearlyAlloc) {
            Allocation alloc = (Allocation) obj;
            premiumSeries.addPoint(xIndex, DecimalParser.toDouble(alloc.totalPremium));
            bonusSeries.addPoint(xIndex, DecimalParser.toDouble(alloc.totalBonus));
            maturitySeries.addPoint(xIndex, DecimalParser.toDouble(alloc.maturityValue));
            xIndex++;
        }

// Build line data
        LineChartData lineData = g1_2.lineChartData(premiumSeries, bonusSeries, maturitySeries);

// ---------- Series styles ----------
        LineSeriesStyle depositSeries = new LineSeriesStyle();
        // The styles are added to the config in the same order as the series given to
        // g1_2.lineChartData: premium, bonus, then maturity.
        depositSeries.color = chartColors[0];
        depositSeries.strokeWidth = 2f;

        LineSeriesStyle interestSeries = new LineSeriesStyle();
        interestSeries.color = chartColors[1];
        interestSeries.strokeWidth = 2f;

        LineSeriesStyle maturitySeriesStyle = new LineSeriesStyle();
        maturitySeriesStyle.color = deductionColor;
        maturitySeriesStyle.strokeWidth = 2f;

// ---------- Line Chart config ----------
        LineChartConfig lineConfig = new LineChartConfig();

        lineConfig.showLegend = true;
        lineConfig.backgroundColor = graphBgColor;
        lineConfig.gridColor = graphBgColor;
        lineConfig.xLabelColor = graphLabelColor;
        lineConfig.yLabelColor = graphLabelColor;
        lineConfig.legendColor = graphLabelColor;
        lineConfig.titleColor = graphLabelColor;
        lineConfig.seriesColors[0] = graphLabelColor;

        // The x range is taken from the point count worked out above, so it grows with the term.
        lineConfig.setXRange(totalCount, 0);

// ✅ Show full borders
        lineConfig.showXAxis = true;
        lineConfig.showYAxis = true;
        lineConfig.setBorderColor(tableBorderColor);

// ❌ Hide grid lines and numeric labels
        lineConfig.showXGrid = false;
        lineConfig.showYGrid = false;
        lineConfig.showXLabels = false;
        lineConfig.showYLabels = false;

        lineConfig.legendTextSize = graphLabelSize;
        lineConfig.xLabelTextSize = graphLabelSize;
        lineConfig.yLabelTextSize = graphLabelSize;
        lineConfig.yLabelAlign = Paint.Align.LEFT;
        lineConfig.yLabelOffset = -5f;

        // minValue and maxValue are assigned after prepare(); moving them before the call could
        // change what prepare works with.
        lineConfig.prepare();
        lineConfig.minValue = -1f;
        lineConfig.maxValue = 1f;
        lineConfig.smooth = false;

// Add series
        lineConfig.addSeries(depositSeries);
        lineConfig.addSeries(interestSeries);
        lineConfig.addSeries(maturitySeriesStyle);

// Final add
        sectionDetails2.add(lineData);
        sectionDetails2.add(lineConfig);
        result.add(sectionDetails2);

        return result;
    }


    //Task to generate table reports in background
    protected ArrayList buildTableData(TaxRecord[] dataArray) {
        // Returns two lists of TableRow views: index 0 is the yearly table and index 1 the monthly
        // table, matching onPostExecute case 2. The views are created here with the activity as
        // context but are only added to the screen on the UI thread.
        PLIEAActivity activity = this.activity;
        TaxRecord data = dataArray[0];

        String[][] reportData;
        int i, j, cellSpan;
        boolean bFlag;
        TableRow tableRow;
        TextView headerText, cellText;
        TableRow.LayoutParams tdLayout;

        ArrayList result = new ArrayList();

        // Instantiate colors
        int headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
        int colHeaderTextColor = activity.getResources().getColor(R.color.table_header_text_color);
        int cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
        int footerTextColor = activity.getResources().getColor(R.color.table_footer_text_color);

        ArrayList sectionDetails = new ArrayList();
        // Row 0 of the header array holds the title and row 1 the column names; the width of row 1
        // sets how many cells every row has.
        reportData = TableHeaders.jeevanYearlyHeaders;
        cellSpan = reportData[1].length;
        for(i = 0; i < 2; i++) {
            tableRow = new TableRow(activity);
            // The title is a single cell whose span covers all columns, so it sits centered above
            // the table.
            if(i == 0) {
                tdLayout = new TableRow.LayoutParams();
                tdLayout.span = cellSpan;

                headerText = new TextView(activity);
                headerText.setLayoutParams(tdLayout);
                headerText.setGravity(Gravity.CENTER);
                headerText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                headerText.setTextColor(headerTextColor);

                headerText.setPadding(16, 0, 16, 32);
                headerText.setText(reportData[i][0]);
                tableRow.addView(headerText);
            } else {
                // j is advanced only by the value that g1_2.addCell returns, so the loop ends only
                // if that value passes cellSpan.
                for(j = 0; j < cellSpan; ) {
                    cellText = new TextView(activity);
                    cellText.setBackgroundResource(R.drawable.custom_table_header);
                    cellText.setGravity(Gravity.CENTER);
                    cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cellText.setTextColor(colHeaderTextColor);
                    j = g1_2.addCell(cellText, reportData[i][j], tableRow, cellText, j, 1);
                }
            }
            sectionDetails.add(tableRow);
        }

        // Data rows come from brackets, one per policy year; i restarts at 1 and serves as the
        // shown year number.
        ArrayList totalAllocations = data.brackets;
        i = 1;

        for (Object totalAllocation : totalAllocations) {
            Allocation reportRow = (Allocation) totalAllocation;
            // Even and odd rows get different backgrounds; row 1 uses the odd one.
            bFlag = (i % 2 == 0);

            tableRow = new TableRow(activity);
            for (j = 0; j < cellSpan; j++) {
                cellText = new TextView(activity);
                cellText.setBackgroundResource((bFlag)? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row);
                cellText.setGravity(Gravity.RIGHT);
                cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellText.setTextColor(cellTextColor);

                // Only columns 0 to 3 are filled, so if the header array is wider the extra cells
                // stay empty.
                switch (j) {
                    case 0:
                        cellText.setText(String.valueOf(i));
                        break;
                    case 1:
                        cellText.setText(CurrencyFormatter.format(reportRow.premium));
                        break;
                    case 2:
                        cellText.setText(CurrencyFormatter.format(reportRow.bonus));
                        break;
                    case 3:
                        cellText.setText(CurrencyFormatter.format(reportRow.maturityValue));
                        break;
                }

                tableRow.addView(cellText);
            }

            sectionDetails.add(tableRow);
            i++;
        }

        // The footer shows the totals kept on the record: total premium, total bonus and maturity
        // value.
        tableRow = new TableRow(activity);
        for(i = 0; i < cellSpan; i++) {
            cellText = new TextView(activity);
            cellText.setBackgroundResource(R.drawable.custom_table_footer);
            cellText.setGravity(Gravity.RIGHT);
            cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
            cellText.setTextColor(footerTextColor);

            switch(i) {
                case 0:
                    cellText.setText("Total");
                    break;
                case 1:
                    cellText.setText(CurrencyFormatter.format(data.deductions));
                    break;
                case 2:
                    cellText.setText(CurrencyFormatter.format(data.credits));
                    break;
                case 3:
                    cellText.setText(CurrencyFormatter.format(data.refundDue));
                    break;
            }

            tableRow.addView(cellText);
        }

        sectionDetails.add(tableRow);
        // The yearly section is added first, at index 0.
        result.add(sectionDetails);

        // The monthly section is a new list with its own headers and width, added at index 1.
        sectionDetails = new ArrayList();
        reportData = TableHeaders.jeevanMonthlyHeaders;
        cellSpan = reportData[1].length;

        // Report title followed by an empty spacer row
        tableRow = new TableRow(activity);
        tdLayout = new TableRow.LayoutParams();
        tdLayout.span = cellSpan;
        headerText = new TextView(activity);
        headerText.setLayoutParams(tdLayout);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
        TableViews.setColorTextAndAdd(headerText, headerTextColor, "Monthly Report", tableRow, headerText);
        sectionDetails.add(tableRow);

        tableRow = new TableRow(activity);
        cellText = new TextView(activity);
        cellText.setText("");
        tableRow.addView(cellText);
        sectionDetails.add(tableRow);

        // yearCnt numbers the year blocks, monthCnt is the month within a block and rowCnt counts
        // every monthly row.
        int yearCnt = 1, monthCnt = 1, rowCnt = 1;
        // When true, the next data row is preceded by a year title and column headers; it starts
        // true and is set again after each totals row.
        boolean headerOnHold = true;
        totalAllocations = data.adjustments;
        int totalRows = totalAllocations.size();

        // Build report header year-wise
        for (Object o : totalAllocations) {
            MonthlyRow9 rowData = (MonthlyRow9) o;

            if (headerOnHold) {
                headerOnHold = false;
                for (i = 0; i < 2; i++) {
                    tableRow = new TableRow(activity);

                    if (i == 0) {
                        tdLayout = new TableRow.LayoutParams();
                        tdLayout.span = cellSpan;

                        headerText = new TextView(activity);
                        headerText.setLayoutParams(tdLayout);
                        headerText.setBackgroundResource(R.drawable.custom_table_header);
                        headerText.setGravity(Gravity.CENTER);
                        headerText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        headerText.setTextColor(colHeaderTextColor);

                        // The block title is reportData[0][0] combined with the current year
                        // number through TableViews.setTextWithValue.
                        TableViews.setTextWithValue(new StringBuilder(), reportData[i][0], yearCnt, headerText);

                        tableRow.addView(headerText);
                    } else {
                        for (j = 0; j < cellSpan; ) {
                            cellText = new TextView(activity);
                            cellText.setBackgroundResource(R.drawable.custom_table_header);
                            cellText.setGravity(Gravity.CENTER);
                            cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellText.setTextColor(colHeaderTextColor);
                            j = g1_2.addCell(cellText, reportData[i][j], tableRow, cellText, j, 1);
                        }
                    }

                    sectionDetails.add(tableRow);
                }
            }

            // Shading restarts with each block because monthCnt is reset after a totals row.
            bFlag = (monthCnt % 2 == 0);

            tableRow = new TableRow(activity);
            for (j = 0; j < cellSpan; j++) {
                cellText = new TextView(activity);
                cellText.setBackgroundResource((bFlag)? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row);
                cellText.setGravity(Gravity.RIGHT);
                cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellText.setTextColor(cellTextColor);

                switch (j) {
                    case 0:
                        cellText.setText(String.valueOf(monthCnt));
                        break;
                    case 1:
                        cellText.setText(CurrencyFormatter.format(rowData.premium));
                        break;
                    case 2:
                        cellText.setText(CurrencyFormatter.format(rowData.bonus));
                        break;
                    case 3:
                        cellText.setText(CurrencyFormatter.format(rowData.maturityValue));
                        break;
                }

                tableRow.addView(cellText);
            }

            sectionDetails.add(tableRow);

            // Add a 'total' row at the end of every 12th month and after the last month
            if((rowCnt % 12 == 0) || rowCnt == totalRows) {
                // With a 2-year term there are 24 rows; totals come after rows 12 and 24, and row
                // 24 also meets the last-row test but gets only one totals row.
                tableRow = new TableRow(activity);
                for(i = 0; i < cellSpan; i++) {
                    cellText = new TextView(activity);
                    cellText.setBackgroundResource(R.drawable.custom_table_footer);
                    cellText.setGravity(Gravity.RIGHT);
                    cellText.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cellText.setTextColor(footerTextColor);

                    switch(i) {
                        case 0:
                            cellText.setText("Total");
                            break;
                        case 1:
                            // yearPremium is the running in-year premium, equal to the 12-month
                            // sum on the 12th row; yearBonus is the bonus credited that month.
                            cellText.setText(CurrencyFormatter.format(rowData.yearPremium));
                            break;
                        case 2:
                            cellText.setText(CurrencyFormatter.format(rowData.yearBonus));
                            break;
                        case 3:
                            cellText.setText(CurrencyFormatter.format(rowData.maturityValue));
                            break;
                    }

                    tableRow.addView(cellText);
                }

                sectionDetails.add(tableRow);

                // monthCnt is set to 0 and raised to 1 at the end of the pass, so the next block
                // starts at month 1.
                yearCnt++;
                monthCnt = 0;
                headerOnHold = true;

                // The empty row separates year blocks.
                tableRow = new TableRow(activity);
                cellText = new TextView(activity);
                cellText.setText("");
                tableRow.addView(cellText);
                sectionDetails.add(tableRow);
            }

            monthCnt++;
            rowCnt++;
        }

        // The monthly section is the second entry of the result.
        result.add(sectionDetails);

        return result;
    }

    //Task to generate html reports and share reports in background
    protected ArrayList buildHtmlReports(TaxRecord[] dataArray) {

        // Writes a yearly and a monthly HTML file into the cache and returns the URIs that were
        // produced. Both tables have 7 columns, so the header loops and the End of Year colspan
        // must stay at 7.
        PLIEAActivity activity = this.activity;
        ArrayList uriList = new ArrayList();

        // Yearly html report building
        StringBuilder table1Builder = new StringBuilder();
        TaxRecord data = dataArray[0];

        // The header helper gets the report kind, "YEARLY" here and "MONTHLY" below.
        ReportHtmlWriter.writeSantoshHeader(table1Builder, "YEARLY");
        table1Builder.append("<table border=\"1\" align=\"center\">");
        table1Builder.append("<tr>");
        // j is advanced only by the return value of TableViews.appendAndSum, with step 1, over the
        // 7 header names.
        for(int j = 0; j < 7; )
            j = TableViews.appendAndSum(new StringBuilder().append("<th>"), ReportHtmlWriter.yearlyAgePremiumMaturityHeaders[j], "</th>", table1Builder, j, 1);
        table1Builder.append("</tr>");

        ArrayList yearlyAlloc = data.brackets;
        int k = 1;
        for(Object o : yearlyAlloc) {
            Allocation allocation = (Allocation) o;

            table1Builder.append("<tr>");

            // The first cell is the row number k, followed by the age label, the year's premium,
            // the year's bonus, the total premium, the total bonus and the maturity value.
            table1Builder.append("<td align=\"right\">").append(k).append("</td>");
            // Each appendAmountThenStart call closes one cell and passes on the builder that
            // starts the next, so the calls must stay in column order.
            StringBuilder cellBuilder = TableViews.appendIntThenStart(allocation.year, new StringBuilder("<td align=\"right\">"), "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.premium, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.bonus, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.totalPremium, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.totalBonus, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            // The last cell closes the row, and k is replaced by the value that
            // TableViews.appendAmountAndSum returns with step 1.
            k = TableViews.appendAmountAndSum(allocation.maturityValue, cellBuilder, "</td>", table1Builder, "</tr>", k, 1);
        }

        table1Builder.append("</table>");

        ReportPages.appendFooter(table1Builder);

        // A null URI means that file was not produced, and it is left out of the list.
        Uri uri = CompatUtils.writeCacheFileAndGetUri(activity, "pli_ea_yearly_report.html", table1Builder.toString());
        if(uri != null)
            uriList.add(uri);

        // Monthly html report building
        table1Builder = new StringBuilder();

        ReportHtmlWriter.writeSantoshHeader(table1Builder, "MONTHLY");
        table1Builder.append("<table border=\"1\" align=\"center\">");
        table1Builder.append("<tr>");
        // The monthly headers use the same 7-column loop as the yearly ones.
        for(int j = 0; j < 7; )
            j = TableViews.appendAndSum(new StringBuilder().append("<th>"), ReportHtmlWriter.monthlyAgePremiumMaturityHeaders[j], "</th>", table1Builder, j, 1);
        table1Builder.append("</tr>");

        ArrayList monthlyAlloc = data.adjustments;
        // index is the month within a year block, section the year block number, k1 the running
        // row count and size the total number of monthly rows.
        int index = 1, section = 1, k1 = 1, size = monthlyAlloc.size();
        for(Object aMonthlyAlloc : monthlyAlloc) {
            MonthlyRow9 allocation = (MonthlyRow9) aMonthlyAlloc;

            table1Builder.append("<tr>");

            // index is the row number within the current year; the next cell is the month field,
            // which computeAllocations sets to the age label of that policy year.
            table1Builder.append("<td align=\"right\">").append(index).append("</td>");
            table1Builder.append("<td align=\"right\">").append(allocation.month).append("</td>");
            StringBuilder cellBuilder = TableViews.appendAmountThenStart(allocation.premium, new StringBuilder("<td align=\"right\">"), "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.bonus, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.totalPremium, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");
            cellBuilder = TableViews.appendAmountThenStart(allocation.totalBonus, cellBuilder, "</td>", table1Builder, "<td align=\"right\">");

            // Close every year with an 'End of Year' row
            if(TableViews.appendAmountReturnRemainder(allocation.maturityValue, cellBuilder, "</td>", table1Builder, "</tr>", k1, 12) == 0 || k1 == size) {
                // The End of Year row spans all 7 columns and carries the block number; it is
                // added when the value returned for k1 with 12 is zero or at the last row.
                TableViews.format(table1Builder, "<tr>", "<td align=\"center\" colspan=\"7\">End of Year - ", section, "</td>");
                table1Builder.append("</tr>");
                // index is set to 0 and raised to 1 below, so numbering restarts at 1 in each
                // year.
                index = 0;
                section++;
            }

            index++;
            k1++;
        }

        table1Builder.append("</table>");

        ReportPages.appendFooter(table1Builder);

        // The monthly file is written the same way and kept only if a URI comes back.
        uri = CompatUtils.writeCacheFileAndGetUri(activity, "pli_ea_monthly_report.html", table1Builder.toString());
        if(uri != null)
            uriList.add(uri);

        // Order is yearly then monthly, with either left out if its write gave no URI.
        return uriList;
    }
}
