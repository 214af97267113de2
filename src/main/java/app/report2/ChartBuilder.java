/*
 * Builds the inputs for two report charts from either a Settings or a Plan object: a line chart of
 * yearly deposit, interest and maturity values, and a two-slice pie chart. Each constructor
 * records which source type it was given in sourceType and reads the shared colours and label size
 * from resources once. Both build methods switch on sourceType to cast data back to that type.
 * Each call returns a new three-item list: a centred header TextView, the chart data and its
 * config. The two branches of each switch differ only in which fields of the source they read.
 */
package app.report2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.rennorix.financeindia.R;

import app.model.CompoundScheduleRow;
import app.model.Plan;
import app.model.Settings;

import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieSlice;

import app.util.DecimalParser;

import java.util.ArrayList;

/**
 * Every field is final and set in a constructor, so a builder stays tied to one source object. The
 * build methods change no field, so they can be called any number of times and in any order, and
 * each call returns new objects.
 */
public final class ChartBuilder {

    // 0 when built from Settings, 1 when built from a Plan
    public final int sourceType;

    public final Context context;
    /**
     * Holds the Settings or Plan passed to the constructor. Its runtime type always matches
     * sourceType, which is what lets the casts in the build methods succeed.
     */
    public final Object data;

    /**
     * labelColor and labelTextSize are shared by the axis titles, axes, tick labels, chart title
     * and legend of the line chart, and by the labels and legend of the pie chart.
     */
    public final int labelColor;
    public final float labelTextSize;
    /**
     * Used only as the line chart's grid colour.
     */
    public final int borderColor;

    /**
     * The pie chart reuses depositColor and interestColor for its two slices, so a legend name
     * gets the same colour in both charts; maturityColor is used only by the line chart.
     */
    public final int depositColor;
    public final int interestColor;
    public final int maturityColor;

    /**
     * backgroundColor fills the header view, the line chart background and margins, and the pie
     * chart background.
     */
    public final int backgroundColor;
    public final int headerColor;

    /**
     * sourceType 0 selects the Settings branch of each build method. Both constructors resolve the
     * same eight resources, and the build methods do not care which constructor filled the fields,
     * so keep the two lists in step.
     */
    public ChartBuilder(Context context, Settings data) {
        sourceType = 0;
        this.context = context;
        this.data = data;

        final Resources resources = context.getResources();
        backgroundColor = resources.getColor(R.color.graph_background_color);
        headerColor = resources.getColor(R.color.graph_header_color);
        labelColor = resources.getColor(R.color.graph_label_color);
        // getDimension returns a value already converted to pixels for the current display, so it
        // can be used directly as a text size.
        labelTextSize = resources.getDimension(R.dimen.graph_labels_text_size);
        borderColor = resources.getColor(R.color.table_border);

        depositColor = resources.getColor(R.color.deposit_legend);
        interestColor = resources.getColor(R.color.interest_legend);
        maturityColor = resources.getColor(R.color.maturity_legend);
    }

    /**
     * Same as the Settings constructor except that sourceType is 1. Both switches send any value
     * other than 0 to their default branch, which treats data as a Plan.
     */
    public ChartBuilder(Context context, Plan data) {
        sourceType = 1;
        this.context = context;
        this.data = data;

        final Resources resources = context.getResources();
        backgroundColor = resources.getColor(R.color.graph_background_color);
        headerColor = resources.getColor(R.color.graph_header_color);
        labelColor = resources.getColor(R.color.graph_label_color);
        labelTextSize = resources.getDimension(R.dimen.graph_labels_text_size);
        borderColor = resources.getColor(R.color.table_border);

        depositColor = resources.getColor(R.color.deposit_legend);
        interestColor = resources.getColor(R.color.interest_legend);
        maturityColor = resources.getColor(R.color.maturity_legend);
    }

    /**
     * Makes a new TextView on every call, so each returned list gets its own header view. An
     * Android view can be attached to only one parent.
     */
    public final TextView createHeaderView(String header) {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(backgroundColor);
        textView.setGravity(Gravity.CENTER);
        // The text appearance is applied before setTextColor because the style carries its own
        // text colour; setting the colour afterwards makes headerColor win.
        textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
        textView.setTextColor(headerColor);
        // setPadding takes raw pixels, so these 16s are not scaled by screen density.
        textView.setPadding(16, 16, 16, 16);
        textView.setText(header);
        return textView;
    }

    /**
     * Samples the schedule once per year into three series that start at the origin, using the
     * year index i as x. It returns the header, the LineChartData and the LineChartConfig, in that
     * order.
     */
    public final ArrayList buildGrowthTrend() {
        switch (sourceType) {
            case 0: {
                Settings growthData = (Settings) data;

                // The x-axis maximum is offset + 1, so offset 9 gives 10. This is set
                // independently of how many points the schedule yields.
                int years = growthData.offset + 1;

                final ArrayList finalList = new ArrayList();

                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                // Starting every series at (0, 0) makes the lines rise from the origin. With an
                // empty schedule the loop never runs, and these origin points are the only data.
                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                maturitySeries.add(0.0, 0.0);

                // Rows are cast to CompoundScheduleRow and sampled every 12th row, so index 12*i -
                // 1 is the last row of year i.
                final ArrayList scheduleList = growthData.rules;
                final int size = scheduleList.size();
                int next;
                CompoundScheduleRow row;
                double x;
                // One point per year: every 12th monthly row, the last row closes the chart
                for (int i = 1; i <= size; i = g1_2.addPoint(row.balance, maturitySeries, x, next, 1)) {
                    // For example, i = 1 gives pos 12 and reads row index 11. With size 30 and i =
                    // 3, pos is 36, so it is clamped to 30, the last row (index 29) is read, and
                    // next is set to 31, past size.
                    int pos = 12 * i;
                    // The test uses >= rather than >, so an exact multiple also takes this branch.
                    // With size 24 and i = 2, pos 24 equals size, so next becomes 25 even though
                    // no clamping is needed.
                    if (pos >= size) {
                        next = size + 1;
                        pos = size;
                    } else {
                        next = i;
                    }
                    // pos is 1-based, hence the - 1. Inside the loop size is at least 1 and pos is
                    // either below size or equal to it, so the index is always in range.
                    row = (CompoundScheduleRow) scheduleList.get(pos - 1);
                    x = i;
                    // Maturity is not added in the body. row.balance and maturitySeries are
                    // passed in the loop update together with x and next.
                    depositSeries.add(x, DecimalParser.toDouble(row.totalPaid));
                    interestSeries.add(x, DecimalParser.toDouble(row.totalInterest));
                }

                // Series are passed in deposit, interest, maturity order, and the renderers are
                // added to config below in that same order.
                LineChartData chartData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);

                // Series 1
                LineSeriesStyle lineStyle1 = new LineSeriesStyle();
                lineStyle1.color = depositColor;
                lineStyle1.lineWidth = 2;

                // Series 2
                LineSeriesStyle lineStyle2 = new LineSeriesStyle();
                lineStyle2.color = interestColor;
                lineStyle2.lineWidth = 2;

                // Series 3
                LineSeriesStyle lineStyle3 = new LineSeriesStyle();
                lineStyle3.color = maturityColor;
                lineStyle3.lineWidth = 2;

                // General
                LineChartConfig config = new LineChartConfig();
                config.applyBackgroundColor = true;
                int background = backgroundColor;
                // Margins share the background colour, so the area around the plot matches the
                // chart and the header view above it.
                config.backgroundColor = background;
                config.marginsColor = background;

                config.axisTitleColor = labelColor;
                config.axesColor = labelColor;
                config.labelsColor = labelColor;

                config.xLabelsColor = labelColor; // X Label Color
                config.yLabelsColors[0] = labelColor; // Y Label Color

                config.setXAxisMax(years, 0);
                config.panEnabled = true;
                config.zoomEnabled = true;
                config.setGridColor(borderColor);

                // Hide Grids
                config.showGridX = false;
                config.showGridY = false;
                config.showCustomGridX = false;
                config.showCustomGridY = false;

                config.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                config.chartTitleTextSize = labelTextSize;
                config.axisTitleTextSize = labelTextSize;
                config.labelsTextSize = labelTextSize;
                config.legendTextSize = labelTextSize;

                config.yLabelsAlign = Paint.Align.LEFT;
                config.yLabelsPadding = -5;

                config.updateLabels();

                config.xLabelsPadding = -1;
                config.labelsScale = 1;

                config.fitLegend = true;
                // One renderer per series, added in the same deposit, interest, maturity order as
                // the data.
                config.addSeriesRenderer(lineStyle1);
                config.addSeriesRenderer(lineStyle2);
                config.addSeriesRenderer(lineStyle3);

                // Every branch of both build methods returns this layout: index 0 the header view,
                // 1 the chart data, 2 the config.
                finalList.add(createHeaderView("Growth Trend"));
                finalList.add(chartData);
                finalList.add(config);
                return finalList;
            }
            default: {
                // Same steps as the Settings branch, except that years come from renewals and the
                // schedule comes from riders.
                Plan growthData = (Plan) data;

                // For example, renewals 4 puts the x-axis maximum at 5.
                int years = growthData.renewals + 1;

                final ArrayList finalList = new ArrayList();

                ChartSeries depositSeries = new ChartSeries("Deposit");
                ChartSeries interestSeries = new ChartSeries("Interest");
                ChartSeries maturitySeries = new ChartSeries("Maturity");

                depositSeries.add(0.0, 0.0);
                interestSeries.add(0.0, 0.0);
                maturitySeries.add(0.0, 0.0);

                final ArrayList scheduleList = growthData.riders;
                final int size = scheduleList.size();
                int next;
                CompoundScheduleRow row;
                double x;
                // One point per year: every 12th monthly row, the last row closes the chart
                for (int i = 1; i <= size; i = g1_2.addPoint(row.balance, maturitySeries, x, next, 1)) {
                    // Same yearly sampling as the Settings branch: row 12*i, clamped to the last
                    // row, with next set past size once the end is reached.
                    int pos = 12 * i;
                    if (pos >= size) {
                        next = size + 1;
                        pos = size;
                    } else {
                        next = i;
                    }
                    row = (CompoundScheduleRow) scheduleList.get(pos - 1);
                    x = i;
                    depositSeries.add(x, DecimalParser.toDouble(row.totalPaid));
                    interestSeries.add(x, DecimalParser.toDouble(row.totalInterest));
                }

                LineChartData chartData = g1_2.lineChartData(depositSeries, interestSeries, maturitySeries);

                // Series 1
                LineSeriesStyle lineStyle1 = new LineSeriesStyle();
                lineStyle1.color = depositColor;
                lineStyle1.lineWidth = 2;

                // Series 2
                LineSeriesStyle lineStyle2 = new LineSeriesStyle();
                lineStyle2.color = interestColor;
                lineStyle2.lineWidth = 2;

                // Series 3
                LineSeriesStyle lineStyle3 = new LineSeriesStyle();
                lineStyle3.color = maturityColor;
                lineStyle3.lineWidth = 2;

                // General
                LineChartConfig config = new LineChartConfig();
                config.applyBackgroundColor = true;
                int background = backgroundColor;
                config.backgroundColor = background;
                config.marginsColor = background;

                config.axisTitleColor = labelColor;
                config.axesColor = labelColor;
                config.labelsColor = labelColor;

                config.xLabelsColor = labelColor; // X Label Color
                config.yLabelsColors[0] = labelColor; // Y Label Color

                config.setXAxisMax(years, 0);
                config.panEnabled = true;
                config.zoomEnabled = true;
                config.setGridColor(borderColor);

                // Hide Grids
                config.showGridX = false;
                config.showGridY = false;
                config.showCustomGridX = false;
                config.showCustomGridY = false;

                config.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
                config.chartTitleTextSize = labelTextSize;
                config.axisTitleTextSize = labelTextSize;
                config.labelsTextSize = labelTextSize;
                config.legendTextSize = labelTextSize;

                config.yLabelsAlign = Paint.Align.LEFT;
                config.yLabelsPadding = -5;

                config.updateLabels();

                config.xLabelsPadding = -1;
                config.labelsScale = 1;

                config.fitLegend = true;
                config.addSeriesRenderer(lineStyle1);
                config.addSeriesRenderer(lineStyle2);
                config.addSeriesRenderer(lineStyle3);

                finalList.add(createHeaderView("Growth Trend"));
                finalList.add(chartData);
                finalList.add(config);
                return finalList;
            }
        }
    }

    /**
     * Builds a two-slice pie from two numbers of the source and returns the header, the
     * PieChartData and the PieChartConfig, in that order. Each legend string is produced by
     * g1_2.appendLabel from the label, the separator " - (" and the value, then closed with ")%".
     */
    public final ArrayList buildReturnsChart() {
        switch (sourceType) {
            case 0: {
                ArrayList finalList = new ArrayList();

                // itemCount must equal the length of the three arrays, which each have two
                // entries. Raising it alone would overrun sliceColorList in the slice loop.
                int itemCount = 2;
                int[] sliceColorList = new int[]{depositColor, interestColor};
                String[] legendTextList = new String[]{"Deposit", "Interest"};
                double[] valueList = new double[2];

                final Settings dataSettings = (Settings) data;
                // margin and buffer are read through doubleValue(), so a null field throws
                // NullPointerException here.
                valueList[0] = dataSettings.margin.doubleValue();
                valueList[1] = dataSettings.buffer.doubleValue();

                // Legend - Percentage Text
                StringBuilder builder = new StringBuilder();
                // The finished legend strings become the titles of the data entries below, so the
                // legend and the entry labels carry the same text.
                g1_2.appendLabel(builder, legendTextList[0], " - (", valueList[0]);
                legendTextList[0] = builder.append(")%").toString();
                StringBuilder builder1 = new StringBuilder();
                g1_2.appendLabel(builder1, legendTextList[1], " - (", valueList[1]);
                legendTextList[1] = builder1.append(")%").toString();

                PieChartConfig pieConfig = new PieChartConfig();

                // Data
                PieChartData pieData = new PieChartData();
                // Entries go in deposit, interest order, the same order in which the slice
                // renderers are added from sliceColorList.
                pieData.add(legendTextList[0], valueList[0]);
                pieData.add(legendTextList[1], valueList[1]);

                // Add Slices
                for (int i = 0; i < itemCount; i++) {
                    PieSlice slice = new PieSlice();
                    slice.color = sliceColorList[i];
                    slice.highlighted = false;

                    pieConfig.addSeriesRenderer(slice);
                }

                // General UI
                pieConfig.applyBackgroundColor = true;
                pieConfig.backgroundColor = backgroundColor;
                pieConfig.zoomButtonsVisible = false;

                // Legend - Text UI
                pieConfig.showLabels = true;
                pieConfig.showLegend = true;
                pieConfig.labelsColor = labelColor;
                pieConfig.labelsTextSize = labelTextSize;
                pieConfig.legendTextSize = labelTextSize;

                // Start Angle
                pieConfig.startAngle = 180;

                pieConfig.fitLegend = true;

                finalList.add(createHeaderView("Returns Percentage"));
                finalList.add(pieData);
                finalList.add(pieConfig);
                return finalList;
            }
            default: {
                ArrayList finalList = new ArrayList();

                int itemCount = 2;
                int[] sliceColorList = new int[]{depositColor, interestColor};
                String[] legendTextList = new String[]{"Deposit", "Interest"};
                double[] valueList = new double[2];

                final Plan returnsData = (Plan) data;
                // Plan supplies monthly and annual, in that order, as the Deposit and Interest
                // slice values. Both must be non-null for doubleValue() to succeed.
                valueList[0] = returnsData.monthly.doubleValue();
                valueList[1] = returnsData.annual.doubleValue();

                // Legend - Percentage Text
                StringBuilder builder = new StringBuilder();
                g1_2.appendLabel(builder, legendTextList[0], " - (", valueList[0]);
                legendTextList[0] = builder.append(")%").toString();
                StringBuilder builder1 = new StringBuilder();
                g1_2.appendLabel(builder1, legendTextList[1], " - (", valueList[1]);
                legendTextList[1] = builder1.append(")%").toString();

                PieChartConfig pieConfig = new PieChartConfig();

                // Data
                PieChartData pieData = new PieChartData();
                pieData.add(legendTextList[0], valueList[0]);
                pieData.add(legendTextList[1], valueList[1]);

                // Add Slices
                for (int i = 0; i < itemCount; i++) {
                    PieSlice slice = new PieSlice();
                    slice.color = sliceColorList[i];
                    slice.highlighted = false;

                    pieConfig.addSeriesRenderer(slice);
                }

                // General UI
                pieConfig.applyBackgroundColor = true;
                pieConfig.backgroundColor = backgroundColor;
                pieConfig.zoomButtonsVisible = false;

                // Legend - Text UI
                pieConfig.showLabels = true;
                pieConfig.showLegend = true;
                pieConfig.labelsColor = labelColor;
                pieConfig.labelsTextSize = labelTextSize;
                pieConfig.legendTextSize = labelTextSize;

                // Start Angle
                pieConfig.startAngle = 180;

                pieConfig.fitLegend = true;

                finalList.add(createHeaderView("Returns Percentage"));
                finalList.add(pieData);
                finalList.add(pieConfig);
                return finalList;
            }
        }
    }
}
