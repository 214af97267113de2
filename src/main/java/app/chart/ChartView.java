/*
 * Draws a static chart from a ChartRenderer on each onDraw: renderMode 1 goes to drawPie, and
 * every other mode goes to drawXY, which treats mode 3 as stacked bars and the rest as lines. Both
 * paths draw the title and legend first, and the heights they return narrow the space left for the
 * plot or the pie. The two Paint objects are shared by all steps, so each step sets the style,
 * colour, size and alignment it needs before drawing.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * A plain view that draws a chart from a {@link ChartRenderer}: a line chart's series as lines on
 * axes (or as stacked bars in bar mode), or a pie's values as slices, in the colours of the config,
 * with the chart title above and a legend of the series titles or slice labels below.
 */
public class ChartView extends View {

    private static final int HEIGHT_DP = 300;
    private static final int Y_STEPS = 4;

    public final ChartRenderer renderer;

    /**
     * These are kept across draws and reconfigured by each step; a step that skipped a setter
     * would inherit whatever the previous step left.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Group separators and at most two decimals: 1234.5 prints as "1,234.5" and 2000 as "2,000".
     */
    private final DecimalFormat numberFormat = new DecimalFormat("#,##0.##");
    private final float density;

    public ChartView(Context context, ChartRenderer renderer) {
        super(context);
        this.renderer = renderer;
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize keeps 300 dp under an unspecified spec, caps it at the given size under
        // AT_MOST and takes the given size under EXACTLY; at density 2 the wanted height is 600
        // px.
        int height = resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any mode other than MODE_PIE draws as an x/y chart; the casts assume the renderer was
        // built with the matching data and config types.
        if (renderer.renderMode == ChartRenderer.MODE_PIE) {
            drawPie(canvas, (PieChartData) renderer.data, (PieChartConfig) renderer.config);
        } else {
            drawXY(canvas, (LineChartData) renderer.data, (LineChartConfig) renderer.config);
        }
    }

    // ── Line and bar charts ──────────────────────────────────────

    private void drawXY(Canvas canvas, LineChartData data, LineChartConfig config) {
        float width = getWidth();
        float height = getHeight();
        float pad = 8 * density;
        canvas.drawColor(config.resolvedBackgroundColor());

        // top and bottom bound the space between the title and the legend that the plot must fit
        // in.
        float top = pad + drawTitle(canvas, config.resolvedTitle(),
                config.resolvedTitleTextSize(14 * density), config.resolvedTitleColor(), pad);

        // Legend rows at the bottom, one entry per series
        float legendSize = config.resolvedLegendTextSize(11 * density);
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> colours = new ArrayList<>();
        for (int i = 0; i < data.getSeriesCount(); i++) {
            titles.add(data.getSeriesAt(i).title);
            // styleAt gives series beyond the configured styles a default style, so legend
            // swatches use the same colours as the lines.
            colours.add(styleAt(config, i).color);
        }
        float bottom = height - pad - drawLegend(canvas, titles, colours, legendSize,
                config.resolvedLegendColor(), pad);

        // Ranges: x from the axis settings or the data, y from zero or the data's lowest point
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        // minY starts at zero, so the y axis includes zero unless yAxisMin overrides it; the max
        // values start at the lowest double so that any point replaces them.
        double minY = 0, maxY = -Double.MAX_VALUE;
        boolean bars = renderer.renderMode == ChartRenderer.MODE_STACKED_BARS;
        for (int i = 0; i < data.getSeriesCount(); i++) {
            ChartSeries series = data.getSeriesAt(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                minX = Math.min(minX, series.getX(j));
                maxX = Math.max(maxX, series.getX(j));
                minY = Math.min(minY, series.getY(j));
                // In bar mode the highest point is the stacked total at that x, so the tallest bar
                // fits.
                maxY = Math.max(maxY, bars ? stackedTop(data, series.getX(j)) : series.getY(j));
            }
        }
        // When no series has any point, both axes fall back to 0..1.
        if (minX == Double.MAX_VALUE) {
            minX = 0;
            maxX = 1;
            maxY = 1;
        }
        // The x settings apply only once xAxisMax is set; then maxX becomes xAxisMax outright, and
        // xAxisMin can only lower the start. Data at x 1..12 with xAxisMin 0 and xAxisMax 12 gives
        // 0..12.
        if (!Double.isNaN(config.xAxisMax)) {
            minX = Math.min(minX, config.xAxisMin);
            maxX = config.xAxisMax;
        }
        if (!Double.isNaN(config.yAxisMin)) {
            minY = config.yAxisMin;
        }
        if (!Double.isNaN(config.yAxisMax)) {
            maxY = config.yAxisMax;
        }
        // Keeps both spans positive, so toX and toY never divide by zero and niceStep gets a
        // positive value.
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        // Round the y range out to whole steps of 1, 2 or 5 times a power of ten
        double yStep = niceStep((maxY - minY) / Y_STEPS);
        // yStep is a rounded quarter of the span. minY snaps down to a multiple of it, and maxY
        // becomes minY plus whole blocks of four steps. Data 0..1234 gives rough 308.5, step 500,
        // minY 0 and maxY = ceil(0.617) × 2000 = 2000, with labels 0, 500, 1000, 1500 and 2000.
        minY = Math.floor(minY / yStep) * yStep;
        maxY = minY + Math.ceil((maxY - minY) / yStep / Y_STEPS) * yStep * Y_STEPS;

        // Plot area, leaving room for the y labels on the left and the x labels below
        float labelSize = config.resolvedLabelsTextSize(10 * density);
        textPaint.setTextSize(labelSize);
        textPaint.setColor(config.resolvedLabelsColor());
        // The left margin fits the wider of the top and bottom y labels; the right margin leaves
        // half the last x label so that centred label stays inside the view.
        float yLabelWidth = Math.max(textPaint.measureText(numberFormat.format(maxY)),
                textPaint.measureText(numberFormat.format(minY)));
        RectF plot = new RectF(pad + yLabelWidth + 4 * density, top + pad,
                width - pad - textPaint.measureText(numberFormat.format(maxX)) / 2,
                bottom - labelSize - 4 * density);
        // A view too small for the margins draws only the background, title and legend.
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        // Grid and y labels
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int step = 0; step <= Y_STEPS; step++) {
            double value = minY + (maxY - minY) * step / Y_STEPS;
            float y = toY(value, minY, maxY, plot);
            // Step 0 lies on the x axis, which is drawn later, so no grid line is drawn there.
            if (config.resolvedShowGrid() && step > 0) {
                paint.setColor(config.resolvedGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            canvas.drawText(numberFormat.format(value), plot.left - 4 * density, y + labelSize / 3, textPaint);
        }

        // x labels at whole steps
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Labels fall on whole numbers from ceil(minX), about ten of them: x 0..60 gives a step of
        // 6 and labels 0, 6, ..., 60, while spans up to 10 get a label at every whole number.
        double xStep = Math.max(1, Math.ceil((maxX - minX) / 10));
        for (double x = Math.ceil(minX); x <= maxX; x += xStep) {
            float px = toX(x, minX, maxX, plot);
            canvas.drawText(numberFormat.format(x), px, plot.bottom + labelSize + 2 * density, textPaint);
        }

        // Axes
        paint.setColor(config.resolvedAxesColor());
        // The axes are drawn over the grid, and the series are drawn last, over the axes.
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

        if (bars) {
            drawStackedBars(canvas, data, config, minX, maxX, minY, maxY, plot);
        } else {
            drawLines(canvas, data, config, minX, maxX, minY, maxY, plot);
        }
    }

    private void drawLines(Canvas canvas, LineChartData data, LineChartConfig config,
                           double minX, double maxX, double minY, double maxY, RectF plot) {
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < data.getSeriesCount(); i++) {
            ChartSeries series = data.getSeriesAt(i);
            LineSeriesStyle style = styleAt(config, i);
            paint.setColor(style.color);
            // The style width is multiplied by density, so it is taken in dp.
            paint.setStrokeWidth(style.width() * density);
            Path path = new Path();
            for (int j = 0; j < series.getItemCount(); j++) {
                float x = toX(series.getX(j), minX, maxX, plot);
                float y = toY(series.getY(j), minY, maxY, plot);
                // Each series is one path joined in list order, so x values that are out of order
                // draw lines back across the plot.
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    // Each x gets one bar, the series stacked from the first at the bottom
    private void drawStackedBars(Canvas canvas, LineChartData data, LineChartConfig config,
                                 double minX, double maxX, double minY, double maxY, RectF plot) {
        paint.setStyle(Paint.Style.FILL);
        // Each whole x value in the range gets one slot: a 600 px plot over x 0..11 gives 50 px
        // slots and bars 2 × (25 px − barSpacing dp) wide, at least 2 px.
        float slot = (float) (plot.width() / (maxX - minX + 1));
        float half = Math.max(1, slot / 2 - (float) config.barSpacing * density);
        // Bars follow the first series' x values; every other series is paired with them by index
        // j and skipped where it has fewer points.
        ChartSeries first = data.getSeriesCount() > 0 ? data.getSeriesAt(0) : null;
        if (first == null) {
            return;
        }
        for (int j = 0; j < first.getItemCount(); j++) {
            double x = first.getX(j);
            double base = 0;
            for (int i = 0; i < data.getSeriesCount(); i++) {
                ChartSeries series = data.getSeriesAt(i);
                if (j >= series.getItemCount()) {
                    continue;
                }
                double value = series.getY(j);
                paint.setColor(styleAt(config, i).color);
                float px = toX(x, minX, maxX, plot);
                // Each segment spans from the running base to base plus its value; then the base
                // rises so the next series sits on top.
                canvas.drawRect(px - half, toY(base + value, minY, maxY, plot), px + half,
                        toY(base, minY, maxY, plot), paint);
                base += value;
            }
        }
    }

    /**
     * Sums, over all series, the y of the first point whose x equals x exactly; a series with no
     * such point adds nothing.
     */
    private static double stackedTop(LineChartData data, double x) {
        double total = 0;
        for (int i = 0; i < data.getSeriesCount(); i++) {
            ChartSeries series = data.getSeriesAt(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                if (series.getX(j) == x) {
                    total += series.getY(j);
                    break;
                }
            }
        }
        return total;
    }

    private static double niceStep(double rough) {
        // Rounds up to 1, 2 or 5 times a power of ten: rough 308.5 has power 100 and fraction
        // 3.085, giving 500, and rough 0.25 gives 0.5. rough must be positive for log10.
        double power = Math.pow(10, Math.floor(Math.log10(rough)));
        double fraction = rough / power;
        return (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * power;
    }

    private static LineSeriesStyle styleAt(LineChartConfig config, int index) {
        return index < config.seriesRenderers.size() ? config.seriesRenderers.get(index) : new LineSeriesStyle();
    }

    private static float toX(double x, double minX, double maxX, RectF plot) {
        return (float) (plot.left + (x - minX) / (maxX - minX) * plot.width());
    }

    private static float toY(double y, double minY, double maxY, RectF plot) {
        // Screen y grows downward, so larger values map closer to plot.top.
        return (float) (plot.bottom - (y - minY) / (maxY - minY) * plot.height());
    }

    // ── Pie charts ───────────────────────────────────────────────

    private void drawPie(Canvas canvas, PieChartData data, PieChartConfig config) {
        float width = getWidth();
        float height = getHeight();
        float pad = 8 * density;
        canvas.drawColor(config.resolvedBackgroundColor());

        float top = pad + drawTitle(canvas, config.chartTitle,
                config.resolvedTitleTextSize(14 * density), config.resolvedLabelsColor(), pad);

        ArrayList<Integer> colours = new ArrayList<>();
        for (int i = 0; i < data.getItemCount(); i++) {
            colours.add(sliceAt(config, i).color);
        }
        float bottom = height - pad - drawLegend(canvas, data.labels, colours,
                config.resolvedLegendTextSize(11 * density), config.resolvedLabelsColor(), pad);

        // Half the smaller of the free width and the height between title and legend, less one
        // more pad.
        float radius = Math.min(width - 2 * pad, bottom - top) / 2 - pad;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2;
        float cy = (top + bottom) / 2;
        double total = data.getTotal();
        // A zero or negative total draws no slices, which also keeps the division below finite.
        if (total <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // Canvas angles are in degrees, starting at three o'clock and turning clockwise; each
        // slice starts where the last one ended.
        float angle = config.startAngle;
        for (int i = 0; i < data.getItemCount(); i++) {
            // Each slice takes its share of 360 degrees: values 300 and 700 sweep 108 and 252
            // degrees.
            float sweep = (float) (data.values.get(i) / total * 360);
            PieSlice slice = sliceAt(config, i);
            // A highlighted slice stands out from the centre a little
            float shift = slice.highlighted || slice.exploded || slice.isExploded ? radius / 12 : 0;
            // The shift runs along the slice's middle angle; a radius of 120 px moves the slice
            // out 10 px.
            double middle = Math.toRadians(angle + sweep / 2);
            float dx = (float) Math.cos(middle) * shift;
            float dy = (float) Math.sin(middle) * shift;
            paint.setColor(slice.color);
            canvas.drawArc(new RectF(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy),
                    angle, sweep, true, paint);
            angle += sweep;
        }
    }

    private static PieSlice sliceAt(PieChartConfig config, int index) {
        return index < config.seriesRenderers.size() ? config.seriesRenderers.get(index) : new PieSlice();
    }

    // ── Title and legend ─────────────────────────────────────────

    /** Draws the title centred at the top and returns the height it takes. */
    private float drawTitle(Canvas canvas, String title, float size, int colour, float pad) {
        // An empty or null title takes no height, so the plot starts one pad from the top.
        if (title == null || title.isEmpty()) {
            return 0;
        }
        textPaint.setTextSize(size);
        textPaint.setColor(colour);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, getWidth() / 2f, pad + size, textPaint);
        return size + pad;
    }

    /** Draws one legend row per entry, a colour swatch then the text, and returns their height. */
    private float drawLegend(Canvas canvas, ArrayList<String> texts, ArrayList<Integer> colours,
                             float size, int textColour, float pad) {
        textPaint.setTextSize(size);
        textPaint.setColor(textColour);
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float rowHeight = size * 1.4f;
        // Starts above the rows so that, after one rowHeight per entry, the last baseline sits at
        // height - pad. Two entries of size 20 (row height 28) in a 600 px view with pad 16 start
        // at 528 and land at 556 and 584.
        float y = getHeight() - pad - rowHeight * texts.size();
        for (int i = 0; i < texts.size(); i++) {
            y += rowHeight;
            paint.setColor(colours.get(i));
            canvas.drawRect(pad, y - size * 0.8f, pad + size, y, paint);
            canvas.drawText(texts.get(i) == null ? "" : texts.get(i), pad + size * 1.5f, y, textPaint);
        }
        // The extra pad separates the legend from the plot and is left out when there are no
        // entries, so an empty legend takes no space.
        return rowHeight * texts.size() + (texts.isEmpty() ? 0 : pad);
    }
}
