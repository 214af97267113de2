package app.chart;

import java.util.ArrayList;

/** The series of a line chart, drawn in the order they were added. */
public class LineChartData {

    public final ArrayList<ChartSeries> series = new ArrayList<>();

    public void addSeries(ChartSeries chartSeries) {
        series.add(chartSeries);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public ChartSeries getSeriesAt(int index) {
        return series.get(index);
    }

    public void add(ChartSeries chartSeries) {
        addSeries(chartSeries);
    }
}
