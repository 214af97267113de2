/*
 * Holds every chart setting as a public field with a neutral start value (UNSET, NaN, null or a
 * fixed flag), plus many alias methods that each write one of a few fields. ChartView reads only
 * seriesRenderers, the x and y range fields, barSpacing and the resolved getters. Each resolved
 * getter walks a fixed chain of alias fields and returns the first one set, or a fallback. Because
 * the alias setters write different links of a chain, which value wins depends on the chain order,
 * not on the order of the calls.
 */
package app.chart;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Colours, texts and axis settings of a line chart, and the style of each series in the order of
 * the chart data's series.
 *
 * <p>The report tasks set the same setting under several names (labelColor, xLabelColor,
 * axisLabelColors[0], ...). Those fields start unset; {@link ChartView} takes the first one that
 * was set, through the resolved getters at the end of this class. The flags that only steer
 * touch, animation and fine label placement are kept as they are set; the view draws a static
 * chart with its own layout.
 */
public class LineChartConfig {

    /** A colour field nobody has set. */
    public static final int UNSET = Integer.MIN_VALUE;

    /**
     * Styles are kept in the order of the data's series; ChartView pairs them by index and uses a
     * default style past the end.
     */
    public final ArrayList<LineSeriesStyle> seriesRenderers = new ArrayList<>();

    // ── Background ──
    public boolean applyBackgroundColor = false;
    /**
     * resolvedBackgroundColor reads none of these four flags, so a set background colour is drawn
     * whether or not they are true.
     */
    public boolean backgroundColorEnabled = false;
    public boolean filled = false;
    public boolean enabled = false;
    /**
     * Colour fields start at UNSET (Integer.MIN_VALUE), so a colour whose int value equals it also
     * reads as unset.
     */
    public int backgroundColor = UNSET;
    public int marginsColor = UNSET;
    public int chartBackground = UNSET;
    public int plotBackground = UNSET;
    public int plotBackgroundColor = UNSET;
    public int plotColor = UNSET;
    public int gridBackgroundColor = UNSET;

    // ── Title ──
    public String chartTitle = null;
    public String title = null;
    /**
     * Sizes are read as chartTitleTextSize, then titleTextSize, then titleSize, which differs from
     * their declared order; if all are NaN the title is 14 dp.
     */
    public float chartTitleTextSize = Float.NaN;
    public float titleSize = Float.NaN;
    public float titleTextSize = Float.NaN;
    public int titleColor = UNSET;
    public int chartTitleColor = UNSET;
    /**
     * Alignment and the show flags are not read; ChartView centres the title whenever its text is
     * non-empty.
     */
    public Paint.Align titleAlign = Paint.Align.CENTER;
    public boolean showTitle = true;
    public boolean drawTitle = true;
    public boolean showSubtitle = false;

    // ── Axes ──
    public int axesColor = UNSET;
    /**
     * axesColor, axisColor, xAxisColor, yAxisColor and then axisColors[0] colour both axes; with
     * none of them set, the axes take the labels colour.
     */
    public int axisColor = UNSET;
    public int xAxisColor = UNSET;
    public int yAxisColor = UNSET;
    public int axisTitleColor = UNSET;
    public int yTitleColor = UNSET;
    public float axisTitleTextSize = Float.NaN;
    public float axisTitleSize = Float.NaN;
    /**
     * One-element arrays let callers set index 0 through a final reference; only index 0 is read.
     */
    public final int[] axisColors = {UNSET};
    /**
     * ChartView reads none of the show, draw and border flags; it draws both axes whenever the
     * plot area has room.
     */
    public boolean showAxes = true;
    public boolean showXAxis = true;
    public boolean showYAxis = true;
    public boolean showAxisX = true;
    public boolean showAxisY = true;
    public boolean drawAxisX = true;
    public boolean drawAxisY = true;
    public boolean showXAxisLine = true;
    public boolean showYAxisLine = true;
    public boolean drawBorder = false;
    public boolean drawTopBorder = false;
    public boolean drawBottomBorder = false;
    public boolean drawLeftBorder = false;
    public boolean drawRightBorder = false;
    public boolean showBorder = false;
    public Paint.Align axisAlign = Paint.Align.CENTER;

    // ── Axis labels ──
    public int labelsColor = UNSET;
    /**
     * resolvedLabelsColor checks these and the array slots below in a fixed order, from
     * labelsColor to axisColors[0], and defaults to dark grey; the result is also the default for
     * the title, axes and legend.
     */
    public int labelColor = UNSET;
    public int axisLabelColor = UNSET;
    public int valueLabelColor = UNSET;
    public int xLabelsColor = UNSET;
    public int xLabelColor = UNSET;
    public int yLabelsColor = UNSET;
    public int yLabelColor = UNSET;
    public final int[] yLabelsColors = {UNSET};
    public final int[] yLabelColors = {UNSET};
    public final int[] yAxisLabelsColors = {UNSET};
    public final int[] xLabelColors = {UNSET};
    public final int[] axisLabelColors = {UNSET};
    public final int[] scaleLabelColors = {UNSET};
    public final int[] tickColors = {UNSET};
    public final int[] tickLabelColors = {UNSET};
    public final int[] valueTextColors = {UNSET};
    public final int[] seriesColors = {UNSET};
    /**
     * The label size chain runs through these nine fields, then axisTitleTextSize and
     * axisTitleSize, then 10 dp; legend sizes fall back to the same result.
     */
    public float labelsTextSize = Float.NaN;
    public float labelSize = Float.NaN;
    public float labelTextSize = Float.NaN;
    public float axisLabelSize = Float.NaN;
    public float valueSize = Float.NaN;
    public float xLabelSize = Float.NaN;
    public float xLabelTextSize = Float.NaN;
    public float yLabelSize = Float.NaN;
    public float yLabelTextSize = Float.NaN;
    /**
     * The visibility, alignment, scale, rotation, padding and offset fields from here down to
     * maxOffset are not read by ChartView.
     */
    public boolean showLabels = true;
    public boolean showAxisLabels = true;
    public boolean showXLabels = true;
    public boolean showYLabels = true;
    public boolean showXAxisLabels = true;
    public boolean showYAxisLabels = true;
    public boolean xLabelsVisible = true;
    public boolean yLabelsVisible = true;
    public boolean showMarkerLabels = false;
    public boolean showTicks = true;
    public boolean showXTicks = true;
    public boolean showYTicks = true;
    public boolean xTicksVisible = true;
    public boolean yTicksVisible = true;
    public Paint.Align yLabelsAlign = Paint.Align.CENTER;
    public Paint.Align yLabelAlign = Paint.Align.CENTER;
    public Paint.Align labelAlign = Paint.Align.CENTER;
    public float labelsScale = 1;
    public float labelRotation = 0;
    public float xLabelsPadding = 0;
    public float yLabelsPadding = 0;
    public float yLabelPadding = 0;
    public float yLabelsVerticalPadding = 0;
    public float yLabelsVerticalOffset = 0;
    public float labelOffset = 0;
    public float labelOffsetX = 0;
    public float labelOffsetStart = 0;
    public float labelOffsetEnd = 0;
    public float labelsOffset = 0;
    public float labelsOffsetX = 0;
    public float labelsOffsetY = 0;
    public float labelsOffsetStart = 0;
    public float labelsOffsetEnd = 0;
    public float xLabelOffset = 0;
    public float xLabelsOffset = 0;
    public float yLabelOffset = 0;
    public float yLabelsOffset = 0;
    public float yLabelsOffsetStart = 0;
    public float yLabelsOffsetEnd = 0;
    public float xOffset = 0;
    public float xOffsetStart = 0;
    public float xOffsetEnd = 0;
    public float yOffset = 0;
    public float xAxisOffset = 0;
    public float yAxisOffset = 0;
    public float startOffset = 0;
    public float endOffset = 0;
    public float minOffset = 0;
    public float maxOffset = 0;

    // ── Legend ──
    public float legendTextSize = Float.NaN;
    /**
     * The legend size is legendTextSize, then legendSize, then the labels size, then 11 dp.
     */
    public float legendSize = Float.NaN;
    public int legendTextColor = UNSET;
    public int legendColor = UNSET;
    public final int[] legendColors = {UNSET};
    /**
     * Not read; drawXY draws one legend row per series whatever these flags hold.
     */
    public boolean showLegend = true;
    public boolean drawLegend = true;
    public boolean legendVisible = true;
    public boolean fitLegend = false;
    public Paint.Align legendAlign = Paint.Align.CENTER;
    public float legendOffset = 0;

    // ── Ranges ──
    public double xAxisMin = 0;
    /**
     * xAxisMin only lowers the x start, and only once xAxisMax is set; a NaN xAxisMax lets the x
     * end follow the data.
     */
    public double xAxisMax = Double.NaN;
    /**
     * NaN y bounds let ChartView fit the data with zero kept in the range; a set bound replaces
     * the data value outright.
     */
    public double yAxisMin = Double.NaN;
    public double yAxisMax = Double.NaN;
    public float yAxisMinPadding = 0;
    public float yAxisMaxPadding = 0;
    /**
     * ChartView does not read the float range fields below; setMinValue and setMaxValue write
     * minValue and maxValue here.
     */
    public float minY = 0;
    public float maxY = 0;
    public float yMin = 0;
    public float yMax = 0;
    public float minValue = 0;
    public float maxValue = 0;
    public float axisMin = 0;
    public float axisMax = 0;
    /**
     * A gap in dp taken from each side of a stacked bar's half slot.
     */
    public double barSpacing = 0;

    // ── Grid ──
    public int gridColor = UNSET;
    /**
     * Light grey is used when this is unset; setGridColor and setBorderColor both write it.
     */
    public boolean showGridX = false;
    public boolean showGridY = false;
    public boolean showCustomGridX = false;
    public boolean showCustomGridY = false;
    public boolean showGrid = false;
    public boolean showXGrid = false;
    public boolean showYGrid = false;
    public boolean drawGridX = false;
    public boolean drawGridY = false;
    public boolean xGridVisible = false;
    public boolean yGridVisible = false;

    // ── Points and lines ──
    public boolean showPoints = false;
    /**
     * ChartView reads none of the point, line and fill options below; it draws every series as a
     * plain line or bar.
     */
    public boolean showMarkers = false;
    public float pointSize = 3;
    public int pointColor = UNSET;
    public boolean showLines = true;
    public boolean smooth = false;
    public boolean fillArea = false;
    public boolean showFill = false;

    // ── Touch and drawing ──
    public boolean panEnabled = true;
    /**
     * The touch and animation flags are kept but not read by ChartView.
     */
    public boolean panXEnabled = true;
    public boolean panYEnabled = true;
    public boolean panEnabledX = true;
    public boolean panEnabledY = true;
    public boolean xPanEnabled = true;
    public boolean yPanEnabled = true;
    public boolean zoomEnabled = true;
    public boolean zoomXEnabled = true;
    public boolean zoomYEnabled = true;
    public boolean zoomEnabledX = true;
    public boolean zoomEnabledY = true;
    public boolean xZoomEnabled = true;
    public boolean yZoomEnabled = true;
    public boolean zoomButtonsVisible = false;
    public boolean clickEnabled = false;
    public boolean inScroll = false;
    public boolean antialiasing = true;
    public boolean animated = false;

    // ── Series styles ──

    public void addSeriesRenderer(LineSeriesStyle style) {
        // Every add alias appends, so a style added twice takes two series slots.
        seriesRenderers.add(style);
    }

    public void addSeriesStyle(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    public void addSeries(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    public void addRenderer(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    public void addStyle(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    public void addLineStyle(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    /**
     * This appends as well; no earlier style is replaced.
     */
    public void setSeriesStyle(LineSeriesStyle style) {
        addSeriesRenderer(style);
    }

    // ── X axis end ──

    /** Sets the end of the x axis for the given scale (only scale 0 is drawn). */
    public void setXAxisMax(double max, int scale) {
        // Other scales are ignored. For example, setLabelCount(12, 0) ends the x axis at 12, while
        // setLabelCount(12, 1) changes nothing.
        if (scale == 0) {
            xAxisMax = max;
        }
    }

    /**
     * This and the int aliases below widen the value to a double and set the x axis end the same
     * way setXAxisMax does.
     */
    public void setXRange(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setXAxisRange(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setAxisRange(double max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setRange(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setXLabels(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setXLabelCount(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setLabelCount(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setLabelCounts(int max, int scale) {
        setXAxisMax(max, scale);
    }

    public void setPointCount(int max, int scale) {
        setXAxisMax(max, scale);
    }

    /** Lets the view fit the y axis to the data again. */
    public void resetAxisBounds() {
        // Only the y bounds are cleared; the x end and xAxisMin stay as set.
        yAxisMin = Double.NaN;
        yAxisMax = Double.NaN;
    }

    public void updateLabels() {
        // This alias and every one down to build clear the y bounds, so calling any of them after
        // setting yAxisMin or yAxisMax discards those values; set the bounds last.
        resetAxisBounds();
    }

    public void updateLabelLayout() {
        resetAxisBounds();
    }

    public void updateLabelPadding() {
        resetAxisBounds();
    }

    public void updateLayout() {
        resetAxisBounds();
    }

    public void updateMargins() {
        resetAxisBounds();
    }

    public void refresh() {
        resetAxisBounds();
    }

    public void refreshLabels() {
        resetAxisBounds();
    }

    public void refreshMargins() {
        resetAxisBounds();
    }

    public void prepare() {
        resetAxisBounds();
    }

    public void prepareLayout() {
        resetAxisBounds();
    }

    public void applyDefaults() {
        resetAxisBounds();
    }

    public void applyLabelPadding() {
        resetAxisBounds();
    }

    public void applyLabelSettings() {
        resetAxisBounds();
    }

    public void applyLayout() {
        resetAxisBounds();
    }

    public void applyMargins() {
        resetAxisBounds();
    }

    public void applyPadding() {
        resetAxisBounds();
    }

    public void applyStyle() {
        resetAxisBounds();
    }

    public void applyYLabelsAlign() {
        resetAxisBounds();
    }

    public void initMargins() {
        resetAxisBounds();
    }

    public void initYAxis() {
        resetAxisBounds();
    }

    public void build() {
        resetAxisBounds();
    }

    // ── Setters ──

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setBorderColor(int color) {
        // Writes the same grid colour field as setGridColor.
        gridColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        applyBackgroundColor = true;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setLegendColor(int color) {
        // Writes legendTextColor, the first link in the legend colour chain.
        legendTextColor = color;
    }

    public void setGridLabelColors(int color) {
        // labelsColor heads the labels chain, so it beats every other label colour setting.
        labelsColor = color;
    }

    public void setXAxisLabelColor(int color) {
        xLabelsColor = color;
    }

    public void setYAxisLabelColor(int color) {
        // yLabelsColors[0] comes after labelsColor, labelColor, axisLabelColor and the single x
        // and y label fields in the chain, so after setGridLabelColors(red) and
        // setYAxisLabelColor(blue) every label is red.
        yLabelsColors[0] = color;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public void setXAxisTextSize(float size) {
        // Both axis size setters write labelsTextSize, so the later call sets the size of the x
        // and y labels alike.
        labelsTextSize = size;
    }

    public void setYAxisTextSize(float size) {
        labelsTextSize = size;
    }

    public void setXLabelAlignment(Paint.Align align) {
        // Stored but not read by ChartView.
        labelAlign = align;
    }

    public void setYOffset(int offset) {
        yOffset = offset;
    }

    public void setMinValue(int value) {
        minValue = value;
    }

    public void setMaxValue(int value) {
        maxValue = value;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setAnimate(boolean animate) {
        animated = animate;
    }

    public void setDrawXGrid(boolean draw) {
        // Either grid flag turns on horizontal grid lines at the y steps; ChartView draws no
        // vertical grid lines.
        showGridX = draw;
    }

    public void setDrawYGrid(boolean draw) {
        showGridY = draw;
    }

    public void setDrawLeftAxis(boolean draw) {
        // The four axis setters write border flags that ChartView does not read.
        drawLeftBorder = draw;
    }

    public void setDrawRightAxis(boolean draw) {
        drawRightBorder = draw;
    }

    public void setDrawTopAxis(boolean draw) {
        drawTopBorder = draw;
    }

    public void setDrawBottomAxis(boolean draw) {
        drawBottomBorder = draw;
    }

    // ── Resolved settings, read by ChartView ──

    /** The background, or transparent when none was set. */
    public int resolvedBackgroundColor() {
        // marginsColor is checked last, so setMarginsColor shows only when no other background
        // field is set.
        return first(Color.TRANSPARENT, backgroundColor, chartBackground, plotBackground,
                plotBackgroundColor, plotColor, gridBackgroundColor, marginsColor);
    }

    public String resolvedTitle() {
        // An empty chartTitle is still returned, so it hides a set title.
        return chartTitle != null ? chartTitle : title;
    }

    public float resolvedTitleTextSize(float fallback) {
        return first(fallback, chartTitleTextSize, titleTextSize, titleSize);
    }

    public int resolvedLabelsColor() {
        return first(Color.DKGRAY, labelsColor, labelColor, axisLabelColor, xLabelsColor,
                xLabelColor, yLabelsColor, yLabelColor, yLabelsColors[0], yLabelColors[0],
                yAxisLabelsColors[0], xLabelColors[0], axisLabelColors[0], scaleLabelColors[0],
                tickLabelColors[0], tickColors[0], valueLabelColor, valueTextColors[0],
                seriesColors[0], axisColors[0]);
    }

    public int resolvedTitleColor() {
        // An unset title colour follows the labels colour, which is dark grey by default.
        return first(resolvedLabelsColor(), titleColor, chartTitleColor, axisTitleColor, yTitleColor);
    }

    public int resolvedAxesColor() {
        return first(resolvedLabelsColor(), axesColor, axisColor, xAxisColor, yAxisColor, axisColors[0]);
    }

    public int resolvedLegendColor() {
        return first(resolvedLabelsColor(), legendTextColor, legendColor, legendColors[0]);
    }

    public float resolvedLabelsTextSize(float fallback) {
        return first(fallback, labelsTextSize, labelSize, labelTextSize, axisLabelSize, xLabelSize,
                xLabelTextSize, yLabelSize, yLabelTextSize, valueSize, axisTitleTextSize, axisTitleSize);
    }

    public float resolvedLegendTextSize(float fallback) {
        // The legend size falls back to the resolved labels size, so setXAxisTextSize also sizes
        // the legend when no legend size is set.
        return first(resolvedLabelsTextSize(fallback), legendTextSize, legendSize);
    }

    public int resolvedGridColor() {
        return first(Color.LTGRAY, gridColor);
    }

    public boolean resolvedShowGrid() {
        // Any one of the eleven flags turns the grid on; all of them start false.
        return showGridX || showGridY || showCustomGridX || showCustomGridY || showGrid
                || showXGrid || showYGrid || drawGridX || drawGridY || xGridVisible || yGridVisible;
    }

    /**
     * Returns the first value that is not UNSET, or the fallback when there are no values or all
     * are unset.
     */
    static int first(int fallback, int... values) {
        for (int value : values) {
            if (value != UNSET) {
                return value;
            }
        }
        return fallback;
    }

    /**
     * The float version works the same way, with NaN marking a size nobody set.
     */
    static float first(float fallback, float... values) {
        for (float value : values) {
            if (!Float.isNaN(value)) {
                return value;
            }
        }
        return fallback;
    }
}
