package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.clickRow;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.started;
import static com.rennorix.financeindia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartData;

import com.rennorix.financeindia.ui.MainActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLIActivity;
import com.rennorix.financeindia.ui.PLICWLAActivity;
import com.rennorix.financeindia.ui.PLIChildActivity;
import com.rennorix.financeindia.ui.PLIEAActivity;
import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.PLIWLAActivity;
import com.rennorix.financeindia.ui.PLIBonusActivity;
import com.rennorix.financeindia.ui.PLIOverviewActivity;
import com.rennorix.financeindia.ui.PMJJBActivity;
import com.rennorix.financeindia.ui.PMSBActivity;
import com.rennorix.financeindia.ui.RPLIBonusActivity;
import com.rennorix.financeindia.ui.RPLICWLAActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Insurance screens as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceScreensTest {

    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void pliRowOfTheMainMenuOpensThePliMenuAndItsOverviewPoliciesAndBonusRates() {
        MainActivity main = start(MainActivity.class);
        clickRow(main.findViewById(R.id.recyclerMainMenu), 37);
        Intent pli = shadowOf(main).getNextStartedActivity();
        assertEquals(PLIActivity.class.getName(), pli.getComponent().getClassName());

        PLIActivity menu = start(PLIActivity.class, pli);
        RecyclerView list = menu.findViewById(R.id.recyclerPLIMenu);
        // Three headers (Intro, Policies, Bonus) and the overview, six policies and bonus rows.
        assertEquals(11, list.getAdapter().getItemCount());

        clickRow(list, 1);
        Intent overview = shadowOf(menu).getNextStartedActivity();
        assertEquals(PLIOverviewActivity.class.getName(), overview.getComponent().getClassName());
        PLIOverviewActivity topics = start(PLIOverviewActivity.class, overview);
        // The title row and fifteen topics.
        RecyclerView topicList = topics.findViewById(R.id.recyclerPLIOverviewList);
        assertEquals(16, topicList.getAdapter().getItemCount());

        clickRow(list, 10);
        assertEquals(PLIBonusActivity.class.getName(), started(menu));
        // The six policies open their calculators.
        Class<?>[] policies = {PLIWLAActivity.class, PLIEAActivity.class, PLICWLAActivity.class,
                PLIAEAActivity.class, PLIJLAActivity.class, PLIChildActivity.class};
        for (int row = 3; row <= 8; row++) {
            clickRow(list, row);
            assertEquals(policies[row - 3].getName(), started(menu));
        }
        // A header row opens nothing.
        clickRow(list, 2);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void bonusRatesListTheSixPoliciesOfEachSchemeWithTheirYearlyBonus() {
        PLIBonusActivity activity = start(PLIBonusActivity.class);
        TableLayout table = activity.findViewById(R.id.tablePLIBonusRates);

        // A title row, a column header row, then one row per PLI policy.
        assertEquals(8, table.getChildCount());
        assertEquals("PLI Bonus Rates", cell(table, 0, 0));
        assertEquals("Bonus Rate", cell(table, 1, 1));
        // Whole Life earns Rs. 76 and Anticipated Endowment Rs. 48 per Rs. 1,000 a year.
        assertEquals("Rs. 76 per \nRs. 1,000\nsum assured \nper year", cell(table, 2, 1));
        assertEquals("Rs. 48 per \nRs. 1,000\nsum assured \nper year", cell(table, 5, 1));

        // RPLI: Gram Suraksha earns Rs. 60 and Gram Priya Rs. 45 per Rs. 1,000 a year.
        RPLIBonusActivity rpli = start(RPLIBonusActivity.class);
        TableLayout rpliTable = rpli.findViewById(R.id.tableBonusRates);
        assertEquals(8, rpliTable.getChildCount());
        assertEquals("Rs. 60 per \nRs. 1,000\nsum assured \nper year", cell(rpliTable, 2, 1));
        assertEquals("Rs. 45 per \nRs. 1,000\nsum assured \nper year", cell(rpliTable, 6, 1));
    }

    @Test
    public void rpliConvertibleWholeLifeShowsPremiumBonusAndMaturity() {
        // The report tasks run where they are started; their results reach the screen through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RPLICWLAActivity activity = start(RPLICWLAActivity.class);
        // Age 30 (the list starts at 19), kept as Whole Life: the only term offered is 30 years.
        activity.spinnerAge.setSelection(11);
        activity.convertToEaSpinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("30 years", activity.spinnerTerm.getSelectedItem());
        activity.sumAssuredInput.setText("100000");
        click(activity.buttonCalculate);

        View results = ((LinearLayout) activity.findViewById(R.id.layoutResults)).getChildAt(0);
        // Rs. 2.05 per Rs. 1,000 a month: 205 a month for 30 years is 73,800. The bonus of Rs. 60
        // per Rs. 1,000 (6,000 a year) is credited for the 30 paying years, and the maturity at 80
        // is the sum assured plus that bonus.
        assertEquals("205.00", text(results, R.id.textPremiumAmount));
        assertEquals("73,800.00", text(results, R.id.textTotalPremiumPaid));
        assertEquals("1,80,000.00", text(results, R.id.textBonusEarned));
        assertEquals("2,80,000.00", text(results, R.id.textMaturityBenefit));
        assertEquals("80 years", text(results, R.id.textMaturityAge));
        // The report tab shows the yearly table.
        assertEquals(activity.yearTable, ((LinearLayout) activity.findViewById(R.id.layoutReport)).getChildAt(0));

        // Email writes the yearly and monthly reports and offers them to an email app.
        FileProviderRoots.forget();
        click(results, R.id.buttonEmail);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("RPLI - Convertible Whole Life Assurance (Gram Suvidha) Calculator Reports",
                share.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(share);
        assertEquals(2, files.size());
        assertEquals("rpli_cwla_yearly_report.html", files.get(0).getLastPathSegment());
        assertEquals("rpli_cwla_monthly_report.html", files.get(1).getLastPathSegment());
    }

    @Test
    public void rpliSumAssuredOutsideItsLimitsIsRejectedWithoutCalculating() {
        RPLICWLAActivity activity = start(RPLICWLAActivity.class);
        ShadowLooper.idleMainLooper();
        LinearLayout results = activity.findViewById(R.id.layoutResults);

        activity.buttonCalculate.performClick();
        assertEquals("Enter Sum Assured Amount", String.valueOf(activity.sumAssuredInput.getError()));
        // Rs. 10,000 to Rs. 10 lakhs, both ends included.
        activity.sumAssuredInput.setText("9999");
        activity.buttonCalculate.performClick();
        assertEquals("Sum Assured amount should be at least Rs. 10,000", String.valueOf(activity.sumAssuredInput.getError()));
        activity.sumAssuredInput.setText("1000001");
        activity.buttonCalculate.performClick();
        assertEquals("Sum Assured amount should not exceed Rs. 10 Lakhs", String.valueOf(activity.sumAssuredInput.getError()));
        ShadowLooper.idleMainLooper();
        assertEquals(0, results.getChildCount());
        assertEquals(true, activity.buttonCalculate.isEnabled());
    }
    /** Clicks a main-menu row and returns the intent it starts, checking the screen it names. */
    private static Intent fromMainMenu(int row, Class<?> screen) {
        MainActivity main = start(MainActivity.class);
        clickRow(main.findViewById(R.id.recyclerMainMenu), row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pmjjbPremiumIsPaidEveryYearTill55() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PMJJBActivity activity = start(PMJJBActivity.class, fromMainMenu(39, PMJJBActivity.class));
        // Empty and out-of-range ages are refused before anything is computed.
        activity.calculateButton.performClick();
        assertEquals("Enter your Age", String.valueOf(activity.subscriberAgeEdit.getError()));
        activity.subscriberAgeEdit.setText("51");
        activity.calculateButton.performClick();
        assertEquals("Age should be from 18 to 50 years", String.valueOf(activity.subscriberAgeEdit.getError()));
        assertEquals(0, activity.resultsLayout.getChildCount());

        // At 50 the Rs. 436 premium is paid for the 5 years to 55: Rs. 2,180 in all.
        activity.subscriberAgeEdit.setText("50");
        click(activity.calculateButton);
        View results = activity.resultsLayout.getChildAt(0);
        assertEquals("436.00", text(results, R.id.textYearlyPremium));
        assertEquals("5 Years", text(results, R.id.textPremiumPayingPeriod));
        assertEquals("2,180.00", text(results, R.id.textTotalPremiums));
        // The report tab shows the yearly table.
        assertEquals(activity.reportTable, activity.reportLayout.getChildAt(0));
    }

    @Test
    public void pmjjbGraphPlotsThePremiumsInThousands() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PMJJBActivity activity = start(PMJJBActivity.class, fromMainMenu(39, PMJJBActivity.class));
        activity.subscriberAgeEdit.setText("50");
        click(activity.calculateButton);
        // The title reads "Amount in Thousands": Rs. 2,180 of premiums by year 5 plots as 2.18.
        ChartSeries premiums = ((LineChartData) ((ChartView) activity.infoLayout.getChildAt(1)).renderer.data).getSeriesAt(0);
        assertEquals(2.18, premiums.getY(5), 0.0001);
    }

    @Test
    public void pmsbPremiumIsPaidEveryYearTill70() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PMSBActivity activity = start(PMSBActivity.class, fromMainMenu(40, PMSBActivity.class));
        activity.ageInput.setText("71");
        activity.calculateButton.performClick();
        assertEquals("Age should be from 18 to 70 years", String.valueOf(activity.ageInput.getError()));
        // At 60 the Rs. 20 premium is paid for the 10 years to 70: Rs. 200 in all.
        activity.ageInput.setText("60");
        click(activity.calculateButton);
        View results = activity.resultsLayout.getChildAt(0);
        assertEquals("20.00", text(results, R.id.textYearlyPremium));
        assertEquals("10 Years", text(results, R.id.textPremiumPayingPeriod));
        assertEquals("200.00", text(results, R.id.textTotalPremiums));
        assertEquals(activity.yearTable, activity.reportLayout.getChildAt(0));
    }
}
