/*
 * Keeps one series as two parallel lists that stay the same length, because every add appends to
 * both; ChartView reads them by index through getItemCount, getX and getY.
 */
package app.chart;

import java.util.ArrayList;

/** One titled line of (x, y) points, in the order they were added. */
public class ChartSeries {

    public final String title;
    public final ArrayList<Double> xValues = new ArrayList<>();
    public final ArrayList<Double> yValues = new ArrayList<>();

    public ChartSeries(String title) {
        this.title = title;
    }

    public void add(double x, double y) {
        xValues.add(x);
        yValues.add(y);
    }

    public int getItemCount() {
        return xValues.size();
    }

    public double getX(int index) {
        return xValues.get(index);
    }

    public double getY(int index) {
        return yValues.get(index);
    }

    /**
     * Another name for add.
     */
    public void addPoint(double x, double y) {
        add(x, y);
    }
}
