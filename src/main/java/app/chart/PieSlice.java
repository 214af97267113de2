package app.chart;

/** How one slice of a pie chart is drawn. */
public class PieSlice {

    public int color = 0xFF3F51B5;
    public boolean highlighted = false;

    // Display flags the report tasks set; the chart draws every slice the same way
    public boolean selected = false;
    public boolean exploded = false;
    public boolean isExploded = false;
    public boolean showLabel = true;
    public boolean showValue = true;
    public boolean showValues = true;
    public boolean displayValues = true;
    public boolean displayChartValues = true;
    public boolean valuesVisible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setSelected(boolean selected) {
        highlighted = selected;
    }
}
