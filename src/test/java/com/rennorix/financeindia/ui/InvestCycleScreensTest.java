package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Kisan Vikas Patra and Sovereign Gold Bond, whose screens join the build with the shared spinner
 * and task classes: inputs typed, Calculate clicked, figures worked out from the schemes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestCycleScreensTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.rennorix.financeindia.FileProviderRoots.forget();
    }

    @After
    public void resetTasks() {
        ShadowPausedAsyncTask.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void kisanVikasPatraDoublesTheDeposit() {
        POKVPActivity activity = Robolectric.buildActivity(POKVPActivity.class).setup().get();
        type(activity, R.id.editPOKVPDepositAmount, "5000");
        click(activity, R.id.buttonPOKVPCalculate);

        assertEquals("10,000.00", shown(activity, R.id.textMaturityAmount));
        assertEquals("5,000.00", shown(activity, R.id.textTotalDeposits));
        assertEquals("5,000.00", shown(activity, R.id.textTotalInterest));
    }

    @Test
    public void goldBondPaysHalfYearlyInterestOnThePriceOfTheGramsForEightYears() {
        BondSGBActivity activity = Robolectric.buildActivity(BondSGBActivity.class).setup().get();
        type(activity, R.id.editPriceOneGram, "6000");
        type(activity, R.id.editNumberOfGramsPurchased, "10");
        type(activity, R.id.editAnnualInterestRate, "2.5");
        click(activity, R.id.buttonCalculate);

        // 10 g x 6,000 = 60,000; 60,000 x 2.5% / 2 = 750 every six months, 16 times in 8 years.
        assertEquals("60,000.00", shown(activity, R.id.textDepositAmount));
        assertEquals("750.00", shown(activity, R.id.textHalfYearlyInterest));
        assertEquals("12,000.00", shown(activity, R.id.textTotalInterest));
        assertEquals("Market price of 10 grams of gold at the end of 8 years", shown(activity, R.id.textMaturityAmount));
    }
}
