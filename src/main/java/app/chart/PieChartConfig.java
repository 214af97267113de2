/*
 * Settings are plain public fields that callers write directly or through the setters. ChartView
 * reads them back through the resolved getters, which choose among alternate fields via
 * LineChartConfig.first. Every add method funnels into addSeriesRenderer, so slice styles line up
 * with data slices in the order they are added. Each setter writes just one of a setting's
 * alternate fields.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Colours, texts and slice styles of a pie chart, slices in the order of the chart data.
 *
 * <p>As in {@link LineChartConfig}, a setting the report tasks set under several names starts
 * unset under each, and {@link ChartView} reads the first one set through the resolved getters.
 * The touch, animation and border flags are kept as they are set; the view draws a static pie.
 */
public class PieChartConfig {

    /**
     * Matched to the chart data by index: the style at position i draws slice i, so adding styles
     * out of order gives slices the wrong colours.
     */
    public final ArrayList<PieSlice> seriesRenderers = new ArrayList<>();

    public boolean applyBackgroundColor = false;
    public boolean backgroundColorEnabled = false;
    /**
     * setBackgroundColor sets this field and applyBackgroundColor together, but
     * resolvedBackgroundColor reads only this field.
     */
    public int backgroundColor = LineChartConfig.UNSET;

    public String chartTitle = null;
    /**
     * Float.NaN marks a text size as unset, in the way LineChartConfig.UNSET marks a colour.
     */
    public float chartTitleTextSize = Float.NaN;
    public float titleSize = Float.NaN;
    public float titleTextSize = Float.NaN;
    public boolean showTitle = false;

    public int labelsColor = LineChartConfig.UNSET;
    public int labelColor = LineChartConfig.UNSET;
    public float labelsTextSize = Float.NaN;
    public float labelSize = Float.NaN;
    public float labelTextSize = Float.NaN;
    public float valueSize = Float.NaN;
    public boolean showLabels = true;
    public boolean labelsVisible = true;
    public boolean drawOuterLabels = true;
    public boolean showSeriesLabels = true;
    public boolean showValues = true;
    public boolean displayValues = true;
    public boolean showPercent = false;
    public boolean showPercentages = false;

    public float legendTextSize = Float.NaN;
    public boolean showLegend = true;
    public boolean drawLegend = true;
    public boolean legendVisible = true;
    public boolean fitLegend = false;

    /** Degrees clockwise from three o'clock where the first slice starts. */
    public float startAngle = 0;
    public boolean clockwise = true;

    public boolean drawBorder = false;
    public boolean drawBorders = false;
    public boolean showBorder = false;
    public boolean showBorders = false;
    public boolean hasBorder = false;
    public boolean roundedEdges = false;

    public boolean zoomButtonsVisible = false;
    public boolean zoomEnabled = true;
    public boolean panEnabled = true;
    public boolean clickEnabled = false;
    public boolean inScroll = false;
    public boolean antialiasing = true;
    public boolean animated = false;
    public boolean animate = false;
    public boolean enableRotation = false;

    public void addSeriesRenderer(PieSlice slice) {
        seriesRenderers.add(slice);
    }

    public void addSlice(PieSlice slice) {
        addSeriesRenderer(slice);
    }

    public void addSeriesStyle(PieSlice slice) {
        addSeriesRenderer(slice);
    }

    public void addSliceStyle(PieSlice slice) {
        addSeriesRenderer(slice);
    }

    public void addRenderer(PieSlice slice) {
        addSeriesRenderer(slice);
    }

    public void addStyle(PieSlice slice) {
        addSeriesRenderer(slice);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        applyBackgroundColor = true;
    }

    public void setLabelColor(int color) {
        // Writes labelsColor, which resolvedLabelsColor checks before labelColor, so a colour set
        // here wins over one written straight to labelColor.
        labelsColor = color;
    }

    public void setLabelTextSize(float size) {
        // labelsTextSize is the first of the four sizes resolvedLabelsTextSize checks, ahead of
        // labelSize, labelTextSize and valueSize.
        labelsTextSize = size;
    }

    public void setStartAngle(int angle) {
        // The whole degrees widen to float; for example, 90 starts the first slice at six o'clock,
        // a quarter turn clockwise from three.
        startAngle = angle;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setDrawLabels(boolean draw) {
        showLabels = draw;
    }

    public void setDrawValues(boolean draw) {
        showValues = draw;
    }

    public void setAnimate(boolean animate) {
        animated = animate;
    }

    public void setEnableRotation(boolean enable) {
        enableRotation = enable;
    }

    // ── Resolved settings, read by ChartView ──

    public int resolvedBackgroundColor() {
        // With no background colour set this gives Color.TRANSPARENT, so nothing is painted behind
        // the pie.
        return LineChartConfig.first(Color.TRANSPARENT, backgroundColor);
    }

    public int resolvedLabelsColor() {
        return LineChartConfig.first(Color.DKGRAY, labelsColor, labelColor);
    }

    public float resolvedLabelsTextSize(float fallback) {
        return LineChartConfig.first(fallback, labelsTextSize, labelSize, labelTextSize, valueSize);
    }

    public float resolvedLegendTextSize(float fallback) {
        // An unset legendTextSize falls back to the resolved label size, which in turn falls back
        // to the caller's value, so setting only labelsTextSize also sizes the legend.
        return LineChartConfig.first(resolvedLabelsTextSize(fallback), legendTextSize);
    }

    public float resolvedTitleTextSize(float fallback) {
        // Checks chartTitleTextSize, then titleTextSize, then titleSize, an order that differs
        // from the order they are declared in.
        return LineChartConfig.first(fallback, chartTitleTextSize, titleTextSize, titleSize);
    }
}
