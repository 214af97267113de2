package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartData;
import app.chart.PieChartData;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * A calculator's Graph tab as the app fills it: the report task builds the pie of the deposit and
 * interest shares and the line chart of the yearly totals, and the chart views draw them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsGraphTabTest {

    @Rule
    public final TestRule tasks = tasksInline();

    private static ChartView chartIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ChartView) {
                return (ChartView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no chart in the layout");
    }

    @Test
    public void recurringDepositGraphsShowSharesAndYearlyTotals() {
        PORDActivity activity = start(PORDActivity.class);
        type(activity, R.id.editPORDMonthlyDeposit, "1000");
        type(activity, R.id.editPORDAnnualInterestRate, "6.7");
        click(activity, R.id.buttonPORDCalculate);

        // 60,000 of deposits in a maturity of 71,365.83: 84.07% and 15.93%
        PieChartData shares = (PieChartData) chartIn(activity.graphContent).renderer.data;
        assertEquals(Arrays.asList("Deposit - 84.07%", "Interest - 15.93%"), shares.labels);

        // Deposit, interest and maturity from the origin to year 5, maturity ending at 71,365.83
        ChartView growth = chartIn(activity.infoContainer);
        LineChartData totals = (LineChartData) growth.renderer.data;
        assertEquals(3, totals.getSeriesCount());
        ChartSeries maturity = totals.getSeriesAt(2);
        assertEquals("Maturity", maturity.title);
        assertEquals(6, maturity.getItemCount());
        assertEquals(5, maturity.getX(5), 0);
        assertEquals(71365.83, maturity.getY(5), 0.005);

        // The maturity line rises through the upper half of the plot, above the legend rows
        growth.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        growth.layout(0, 0, growth.getMeasuredWidth(), growth.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(growth.getWidth(), growth.getHeight(), Bitmap.Config.ARGB_8888);
        growth.draw(new Canvas(bitmap));
        int maturityColor = activity.getResources().getColor(R.color.maturity_legend);
        int maturityPixels = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight() / 2; y++) {
                if (bitmap.getPixel(x, y) == maturityColor) {
                    maturityPixels++;
                }
            }
        }
        assertTrue(maturityPixels > 50);
    }
}
