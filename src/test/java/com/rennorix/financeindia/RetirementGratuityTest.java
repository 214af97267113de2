/*
 * Checks the gratuity screen end to end. The test starts GratuityActivity through Screens, picks
 * an employment type, types basic pay, DA and years of service, clicks Calculate and compares the
 * formatted gratuity amount.
 */
package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;

import com.rennorix.financeindia.ui.GratuityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gratuity, once its screen (held back by SpinnerItemListener) is in the build. */
@RunWith(RobolectricTestRunner.class)
public class RetirementGratuityTest {

    /**
     * Runs report AsyncTasks on the calling thread and clears FileProvider roots before and after
     * the test, so no state carries over between tests.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void gratuityPaysFifteenDaysWagesPerYearOfService() {
        GratuityActivity activity = start(GratuityActivity.class);
        // An employee covered under the Gratuity Act.
        select(activity, R.id.spinnerEmploymentType, 1);
        type(activity, R.id.editGratuityMonthlyBasicPay, "40000");
        type(activity, R.id.editGratuityMonthlyDA, "12000");
        type(activity, R.id.editGratuityServiceTermYears, "10");
        // The click helper idles the main looper after the click, so the amount is on screen
        // before the assertion reads it.
        click(activity, R.id.buttonGratuityCalculate);

        // 15 x (40,000 + 12,000) x 10 / 26 = 3,00,000.
        assertEquals("3,00,000.00", text(activity, R.id.textGratuityAmount));
    }
}
