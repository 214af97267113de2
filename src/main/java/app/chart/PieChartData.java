package app.chart;

import java.util.ArrayList;

/** The labelled values of a pie chart, one slice each, in the order they were added. */
public class PieChartData {

    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<Double> values = new ArrayList<>();

    public void add(String label, double value) {
        labels.add(label);
        values.add(value);
    }

    public int getItemCount() {
        return values.size();
    }

    public double getTotal() {
        double total = 0;
        for (double value : values) {
            total += value;
        }
        return total;
    }

    public void addEntry(String label, double value) {
        add(label, value);
    }

    public void addValue(String label, double value) {
        add(label, value);
    }
}
