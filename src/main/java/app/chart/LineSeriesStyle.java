package app.chart;

/** How one series of a line chart is drawn. */
public class LineSeriesStyle {

    public int color = 0xFF3F51B5;
    public float lineWidth = 1;
    // Same as lineWidth; a positive value here wins
    public float strokeWidth = 0;
    public boolean fillPoints = false;

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** The width the line is drawn with. */
    public float width() {
        return strokeWidth > 0 ? strokeWidth : lineWidth;
    }
}
