package app.chart;

/**
 * Pairs chart data with its config for a {@link ChartView}. renderMode 0 draws a line chart's
 * series as lines, 1 draws a pie, 3 draws a line chart's series as stacked bars.
 */
public class ChartRenderer {

    public static final int MODE_LINE = 0;
    public static final int MODE_PIE = 1;
    public static final int MODE_STACKED_BARS = 3;

    public final Object data;
    public final Object config;
    public int renderMode;

    public ChartRenderer(LineChartData data, LineChartConfig config) {
        this.data = data;
        this.config = config;
        renderMode = MODE_LINE;
    }

    public ChartRenderer(PieChartData data, PieChartConfig config) {
        this.data = data;
        this.config = config;
        renderMode = MODE_PIE;
    }
}
