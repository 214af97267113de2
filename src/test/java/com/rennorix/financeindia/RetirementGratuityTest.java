package com.rennorix.financeindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorix.financeindia.ui.GratuityActivity;

import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Gratuity, once its screen (held back by SpinnerItemListener) is in the build. */
@RunWith(RobolectricTestRunner.class)
public class RetirementGratuityTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
    }

    @After
    public void resetTasks() {
        ShadowPausedAsyncTask.reset();
    }

    private static void type(GratuityActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(GratuityActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(GratuityActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gratuityPaysFifteenDaysWagesPerYearOfService() {
        GratuityActivity activity = Robolectric.buildActivity(GratuityActivity.class).setup().get();
        // An employee covered under the Gratuity Act.
        ((android.widget.Spinner) activity.findViewById(R.id.spinnerEmploymentType)).setSelection(1);
        type(activity, R.id.editGratuityMonthlyBasicPay, "40000");
        type(activity, R.id.editGratuityMonthlyDA, "12000");
        type(activity, R.id.editGratuityServiceTermYears, "10");
        click(activity, R.id.buttonGratuityCalculate);

        // 15 x (40,000 + 12,000) x 10 / 26 = 3,00,000.
        assertEquals("3,00,000.00", text(activity, R.id.textGratuityAmount));
    }
}
