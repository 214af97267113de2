package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.clickRow;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.started;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.texts;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.rennorix.financeindia.ui.MainActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLICWLAActivity;
import com.rennorix.financeindia.ui.PLIChildActivity;
import com.rennorix.financeindia.ui.PLIEAActivity;
import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.PLIWLAActivity;
import com.rennorix.financeindia.ui.RPLIAEAActivity;
import com.rennorix.financeindia.ui.RPLIActivity;
import com.rennorix.financeindia.ui.RPLIBonusActivity;
import com.rennorix.financeindia.ui.RPLIChildActivity;
import com.rennorix.financeindia.ui.RPLICWLAActivity;
import com.rennorix.financeindia.ui.RPLIEAActivity;
import com.rennorix.financeindia.ui.RPLIGPActivity;
import com.rennorix.financeindia.ui.RPLIOverviewActivity;
import com.rennorix.financeindia.ui.RPLIWLAActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The PLI and RPLI policy calculators: premium, bonus and maturity for a sum assured, entry age and
 * term, worked out from the scheme tables the calculators read; and the PLI and RPLI menus.
 */
@RunWith(RobolectricTestRunner.class)
public class InsurancePoliciesTest {

    private Activity screen;

    @Rule
    public final TestRule tasks = tasksInline();

    /** Opens the screen, picks the age (and term), types the sum assured and clicks Calculate. */
    private View calculate(Class<? extends Activity> type, String age, String term, String sumAssured) {
        screen = start(type);
        select(screen.findViewById(R.id.spinnerAge), age);
        if (term != null) {
            select(screen.findViewById(R.id.spinnerTerm), term);
        }
        type(screen, R.id.editSumAssuredAmount, sumAssured);
        click(screen, R.id.buttonCalculate);
        return ((LinearLayout) screen.findViewById(R.id.layoutResults)).getChildAt(0);
    }

    /** Premium a month, premiums paid, bonus, maturity benefit and maturity age, as shown. */
    private static void assertFigures(View results, String premium, String paid, String bonus, String maturity, String age) {
        assertEquals(premium, text(results, R.id.textPremiumAmount));
        assertEquals(paid, text(results, R.id.textTotalPremiumPaid));
        assertEquals(bonus, text(results, R.id.textBonusEarned));
        assertEquals(maturity, text(results, R.id.textMaturityBenefit));
        assertEquals(age, text(results, R.id.textMaturityAge));
    }

    /** The month and trend chips swap the report table and the chart; year and percentage swap back. */
    private void assertChipsSwapViews() {
        ViewGroup report = screen.findViewById(R.id.layoutReport);
        View yearly = report.getChildAt(0);
        ((Chip) screen.findViewById(R.id.chipReportMonth)).setChecked(true);
        assertNotSame(yearly, report.getChildAt(0));
        ((Chip) screen.findViewById(R.id.chipReportYear)).setChecked(true);
        assertSame(yearly, report.getChildAt(0));

        ViewGroup graph = screen.findViewById(R.id.layoutGraph);
        View percentage = graph.getChildAt(0);
        ((Chip) screen.findViewById(R.id.chipGraphTrend)).setChecked(true);
        assertNotSame(percentage, graph.getChildAt(0));
        assertEquals(1, ((ViewGroup) graph.getChildAt(0)).getChildCount());
        ((Chip) screen.findViewById(R.id.chipGraphPercentage)).setChecked(true);
        assertSame(percentage, graph.getChildAt(0));
    }

    @Test
    public void pliWholeLifePaysBonusForEachPremiumYearTill80() {
        // Age 25, premiums to 55 (30 years): Rs. 9 a month per Rs. 5,000, so 2 lakh costs 360 a
        // month, 1,29,600 in all; bonus Rs. 76 per 1,000 a year, 15,200 for each of 30 years.
        View results = calculate(PLIWLAActivity.class, "25 years", "30 Years", "200000");
        assertFigures(results, "360.00", "1,29,600.00", "4,56,000.00", "6,56,000.00", "80 years");
        assertChipsSwapViews();
    }

    @Test
    public void pliEndowmentMaturesWithSumAssuredAndBonus() {
        // Age 25, 15 years: Rs. 27 a month per 5,000 = 540; bonus Rs. 52 per 1,000 = 5,200 a year.
        View results = calculate(PLIEAActivity.class, "25 years", "15 Years", "100000");
        assertFigures(results, "540.00", "97,200.00", "78,000.00", "1,78,000.00", "40 years");
        assertChipsSwapViews();
    }

    @Test
    public void pliConvertibleWholeLifeConvertedToEndowmentAfterFiveYears() {
        screen = start(PLICWLAActivity.class);
        select(screen.findViewById(R.id.spinnerAge), "35 years");
        select(screen, R.id.spinnerConvertToEAPolicy, 1);
        ShadowLooper.idleMainLooper();
        select(screen.findViewById(R.id.spinnerTerm), "15 years");
        type(screen, R.id.editSumAssuredAmount, "100000");
        click(screen, R.id.buttonCalculate);
        View results = ((LinearLayout) screen.findViewById(R.id.layoutResults)).getChildAt(0);
        // Whole-life rate to 60 for the first 5 years (Rs. 13 per 5,000 = 260 a month), then the
        // endowment rate to 50 (Rs. 39 = 780 a month) for 10 years; bonus Rs. 76 per 1,000 for 5
        // years and Rs. 52 for 10: 38,000 + 52,000.
        assertEquals("260.00 (first 5 years)", text(results, R.id.textPremiumAmountFirst5Years));
        assertEquals("780.00 (after 5 years)", text(results, R.id.textPremiumAmountAfter5Years));
        assertEquals("1,09,200.00", text(results, R.id.textTotalPremiumPaid));
        assertEquals("90,000.00", text(results, R.id.textBonusEarned));
        assertEquals("1,90,000.00", text(results, R.id.textMaturityBenefit));
        assertEquals("50 years", text(results, R.id.textMaturityAge));
        assertChipsSwapViews();
    }

    @Test
    public void pliConvertibleWholeLifeKeptAsWholeLifeCaptionsEachFigureInItsOwnOrder() {
        // Kept as whole life, premiums to 60 (25 years) at 260 a month; bonus Rs. 76 per 1,000 for
        // 25 years. This layout shows maturity before bonus and premiums paid.
        View results = calculate(PLICWLAActivity.class, "35 years", "25 years", "100000");
        String shown = texts(results, "|");
        assertTrue(shown, shown.startsWith("Monthly Premium|260.00|Maturity Benefit|2,90,000.00|Bonus Earned|"
                + "1,90,000.00|Total Premium Paid|78,000.00|Age at Maturity|80 years|"));
    }

    @Test
    public void pliAnticipatedEndowmentPaysMoneyBackEveryFourYears() {
        // Age 35, 20 years: Rs. 26 per 5,000 = 520 a month; bonus Rs. 48 per 1,000 = 4,800 a year.
        // 20% back after years 8, 12 and 16; 40% and all bonus (96,000) after year 20.
        View results = calculate(PLIAEAActivity.class, "35 years", "20 years", "100000");
        assertFigures(results, "520.00", "1,24,800.00", "96,000.00", "1,96,000.00", "55 years");
        assertEquals("20,000.00 at 8th year", text(results, R.id.textFirstMoneyBackAmount));
        assertEquals("20,000.00 at 16th year", text(results, R.id.textThirdMoneyBackAmount));
        assertEquals("1,36,000.00 at 20th year", text(results, R.id.textFinalMoneyBackAmount));
        assertChipsSwapViews();
    }

    @Test
    public void pliJointLifeRateIsPerTenThousand() {
        // Age 25, 15 years: Rs. 60 a month per 10,000 = 600; bonus Rs. 52 per 1,000 a year.
        View results = calculate(PLIJLAActivity.class, "25 years", "15 Years", "100000");
        assertFigures(results, "600.00", "1,08,000.00", "78,000.00", "1,78,000.00", "40 years");
        assertChipsSwapViews();
    }

    @Test
    public void pliChildrenPolicyMaturesAtChildAgePlusTerm() {
        // Child of 12, 6 years: Rs. 15.94 a month per 1,000 = 1,594; bonus Rs. 52 per 1,000.
        View results = calculate(PLIChildActivity.class, "12 years", "6 Years", "100000");
        assertFigures(results, "Rs. 1,594.00", "Rs. 1,14,768.00", "Rs. 31,200.00", "Rs. 1,31,200.00", "18 years");
        assertChipsSwapViews();
    }

    @Test
    public void rpliWholeLifePaysBonusForEachPremiumYearTill80() {
        // Age 40, premiums to 55: Rs. 3.85 a month per 1,000 = 385; bonus Rs. 60 per 1,000.
        View results = calculate(RPLIWLAActivity.class, "40 years", "15 years", "100000");
        assertFigures(results, "385.00", "69,300.00", "90,000.00", "1,90,000.00", "80 years");
        assertChipsSwapViews();
    }

    @Test
    public void rpliEndowmentMaturesWithSumAssuredAndBonus() {
        // Age 45, 10 years: Rs. 8.65 a month per 1,000 = 865; bonus Rs. 48 per 1,000.
        View results = calculate(RPLIEAActivity.class, "45 years", "10 years", "100000");
        assertFigures(results, "865.00", "1,03,800.00", "48,000.00", "1,48,000.00", "55 years");
        assertChipsSwapViews();
    }

    @Test
    public void rpliAnticipatedEndowmentPaysMoneyBackEveryFourYears() {
        // Age 40, 20 years: Rs. 5.30 a month per 1,000 = 530; bonus Rs. 45 per 1,000 = 4,500.
        View results = calculate(RPLIAEAActivity.class, "40 years", "20 years", "100000");
        assertFigures(results, "530.00", "1,27,200.00", "90,000.00", "1,90,000.00", "60 years");
        assertEquals("20,000.00 at 12th year", text(results, R.id.textSecondMoneyBackAmount));
        assertEquals("1,30,000.00 at 20th year", text(results, R.id.textFinalMoneyBackAmount));
        assertChipsSwapViews();
    }

    @Test
    public void rpliGramPriyaPaysBackAfterYears4And7AndAtTen() {
        // Age 35: Rs. 9.80 a month per 1,000 = 980 for 10 years; bonus Rs. 45 per 1,000. 20% back
        // after years 4 and 7, 60% and all bonus (45,000) after year 10.
        View results = calculate(RPLIGPActivity.class, "35 years", null, "100000");
        assertFigures(results, "980.00", "1,17,600.00", "45,000.00", "1,45,000.00", "45 years");
        assertEquals("20,000.00 at 4th year", text(results, R.id.textFirstMoneyBackAmount));
        assertEquals("1,05,000.00 at 10th year", text(results, R.id.textFinalMoneyBackAmount));
        assertChipsSwapViews();
    }

    @Test
    public void rpliChildrenPolicyIsCappedAtOneLakh() {
        View results = calculate(RPLIChildActivity.class, "15 years", "7 years", "100001");
        EditText sumAssured = screen.findViewById(R.id.editSumAssuredAmount);
        assertEquals("Sum Assured amount should not exceed Rs. 1 Lakh", String.valueOf(sumAssured.getError()));
        assertEquals(null, results);
        // Child of 15, 7 years: Rs. 13.85 a month per 1,000 = 1,385; bonus Rs. 48 per 1,000.
        sumAssured.setText("100000");
        click(screen, R.id.buttonCalculate);
        results = ((LinearLayout) screen.findViewById(R.id.layoutResults)).getChildAt(0);
        assertFigures(results, "1,385.00", "1,16,340.00", "33,600.00", "1,33,600.00", "22 years");
        assertChipsSwapViews();
    }

    @Test
    public void pliSumAssuredOutsideItsLimitsIsRejectedWithoutCalculating() {
        // Rs. 20,000 to Rs. 50 lakhs for the adult policies, Rs. 3 lakhs at most for a child.
        assertEquals(null, calculate(PLIWLAActivity.class, "25 years", "30 Years", "19999"));
        assertEquals("Sum Assured amount should be at least Rs. 20,000", error(screen, R.id.editSumAssuredAmount));
        assertEquals(null, calculate(PLIEAActivity.class, "25 years", "15 Years", "5000001"));
        assertEquals("Sum Assured amount should not exceed Rs. 50 Lakhs", error(screen, R.id.editSumAssuredAmount));
        assertEquals(null, calculate(PLIChildActivity.class, "12 years", "6 Years", "300001"));
        assertEquals("Sum Assured amount should not exceed Rs. 3 Lakhs", error(screen, R.id.editSumAssuredAmount));
    }

    /** Scrolls a menu list to a row, lays it out, clicks it and returns the screen it starts. */
    private static String open(Activity menu, RecyclerView list, int position) {
        clickRow(list, position);
        return started(menu);
    }

    @Test
    public void rpliRowOfTheMainMenuOpensTheRpliMenuAndItsScreens() {
        MainActivity main = start(MainActivity.class);
        assertEquals(RPLIActivity.class.getName(), open(main, main.findViewById(R.id.recyclerMainMenu), 38));

        RPLIActivity menu = start(RPLIActivity.class);
        RecyclerView list = menu.findViewById(R.id.recyclerRPLIMenu);
        // Intro, Policies and Bonus headers, the overview, six policies and the bonus rates.
        assertEquals(11, list.getAdapter().getItemCount());
        Class<?>[] rows = {null, RPLIOverviewActivity.class, null, RPLIWLAActivity.class, RPLIEAActivity.class,
                RPLICWLAActivity.class, RPLIAEAActivity.class, RPLIGPActivity.class, RPLIChildActivity.class,
                null, RPLIBonusActivity.class};
        for (int row = 0; row < rows.length; row++) {
            assertEquals("row " + row, rows[row] == null ? null : rows[row].getName(), open(menu, list, row));
        }
        RPLIOverviewActivity overview = start(RPLIOverviewActivity.class);
        // The title row and fifteen topics.
        assertEquals(16, ((RecyclerView) overview.findViewById(R.id.recyclerRPLIOverviewList)).getAdapter().getItemCount());
    }
}
