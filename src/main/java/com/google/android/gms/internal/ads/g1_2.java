package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.TextView;

import app.chart.ChartSeries;
import app.chart.LineChartData;

import java.math.BigDecimal;

/** The app's table-cell and chart-building steps (R8 merged them under this name). */
public final class g1_2 {

    private g1_2() {
    }

    /** Sets the cell's text, adds the cell to the row and returns the next column. */
    public static int addCell(TextView cell, String text, ViewGroup row, TextView addedCell, int column, int step) {
        cell.setText(text);
        row.addView(addedCell);
        return column + step;
    }

    /** Appends a legend label: the name, the separator and the value. */
    public static void appendLabel(StringBuilder builder, String label, String separator, double value) {
        builder.append(label);
        builder.append(separator);
        builder.append(value);
    }

    /** Adds the point (x, value) to the series and returns the next counter. */
    public static int addPoint(BigDecimal value, ChartSeries series, double x, int counter, int step) {
        series.add(x, value.doubleValue());
        return counter + step;
    }

    /** Line chart data holding the three series in the order given. */
    public static LineChartData lineChartData(ChartSeries first, ChartSeries second, ChartSeries third) {
        LineChartData data = new LineChartData();
        data.addSeries(first);
        data.addSeries(second);
        data.addSeries(third);
        return data;
    }
}
