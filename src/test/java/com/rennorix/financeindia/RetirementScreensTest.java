package com.rennorix.financeindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.rennorix.financeindia.ui.APSActivity;
import com.rennorix.financeindia.ui.NPSActivity;
import com.rennorix.financeindia.ui.PMSYMActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Retirement screens as the menu opens them: inputs typed, Calculate clicked, figures read off the
 * results. Expected figures are worked out from the schemes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RetirementScreensTest {

    @Before
    public void runTasksInline() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor((Executor) Runnable::run);
        FileProviderRoots.forget();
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void npsGrowsMonthlyContributionsTillTheChosenAge() {
        NPSActivity activity = Robolectric.buildActivity(NPSActivity.class).setup().get();
        type(activity, R.id.editNPSSubscriberAge, "59");
        type(activity, R.id.editNPSCurrentBalance, "0");
        type(activity, R.id.editNPSSubscriberDeposit, "1000");
        type(activity, R.id.editNPSEmployerDeposit, "0");
        type(activity, R.id.editNPSRegularDepositYearlyIncrease, "0");
        type(activity, R.id.editNPSAnnualInterestRate, "12");
        click(activity, R.id.buttonNPSCalculate);

        // One year to 60: balances 1,000 to 12,000 earn 1% a month, credited at the year end:
        // 1% of 78,000 = 780.
        assertEquals("12,780.00", text(activity, R.id.textAmountAtRetirement));
        assertEquals("12,000.00", text(activity, R.id.textYourContributions));
        assertEquals("780.00", text(activity, R.id.textTotalReturns));
        assertEquals("Amount At Retirement", ((TextView) activity.findViewById(R.id.textAmountAtRetirementText)).getText().toString());
        assertTrue(activity.findViewById(R.id.editNPSWithdrawalPercentage).getParent().getParent() == activity.findViewById(R.id.tabNPSPension));
    }

    @Test
    public void npsChecksTheSubscribersAge() {
        NPSActivity activity = Robolectric.buildActivity(NPSActivity.class).setup().get();
        type(activity, R.id.editNPSSubscriberAge, "17");
        click(activity, R.id.buttonNPSCalculate);
        assertEquals(0, ((android.widget.LinearLayout) activity.findViewById(R.id.layoutNPSResults)).getChildCount());
        assertEquals("Age should be from 18 to 70 years", error(activity, R.id.editNPSSubscriberAge));

        // The contribution is checked once the age passes.
        type(activity, R.id.editNPSSubscriberAge, "30");
        type(activity, R.id.editNPSSubscriberDeposit, "");
        click(activity, R.id.buttonNPSCalculate);
        assertEquals("Enter Your Contribution amount", error(activity, R.id.editNPSSubscriberDeposit));
    }

    @Test
    public void npsEmailSharesTheYearlyAndMonthlyReports() {
        NPSActivity activity = Robolectric.buildActivity(NPSActivity.class).setup().get();
        type(activity, R.id.editNPSSubscriberAge, "59");
        type(activity, R.id.editNPSSubscriberDeposit, "1000");
        type(activity, R.id.editNPSAnnualInterestRate, "12");
        click(activity, R.id.buttonNPSCalculate);
        click(activity, R.id.buttonEmail);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("NPS Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        assertTrue(files.get(0).toString().endsWith("nps_yearly_report.html"));
        assertTrue(files.get(1).toString().endsWith("nps_monthly_report.html"));
    }

    @Test
    public void pmsymMatchesTheSubscribersContributionTill60() {
        PMSYMActivity activity = Robolectric.buildActivity(PMSYMActivity.class).setup().get();
        type(activity, R.id.editYourAge, "18");
        click(activity, R.id.buttonPMSYMCalculate);

        // Joining at 18: Rs. 55 a month for 42 years, matched by the government.
        assertEquals("55.00", text(activity, R.id.textMonthlyContributionAmount));
        assertEquals("42 Years", text(activity, R.id.textContributionPeriod));
        assertEquals("27,720.00", text(activity, R.id.textYourTotalContribution));
        assertEquals("27,720.00", text(activity, R.id.textGovtTotalContribution));
        assertEquals("55,440.00", text(activity, R.id.textTotalContribution));
        assertEquals("3,000.00", text(activity, R.id.textMonthlyPension));

        // The report chips swap the four tables in the report tab.
        ((Chip) activity.findViewById(R.id.chipReportMonth2)).setChecked(true);
        assertEquals(activity.monthTable2, ((android.widget.LinearLayout) activity.findViewById(R.id.layoutReport)).getChildAt(0));

        type(activity, R.id.editYourAge, "41");
        click(activity, R.id.buttonPMSYMCalculate);
        assertEquals("Age should be from 18 to 40 years", error(activity, R.id.editYourAge));
    }

    @Test
    public void atalPensionReadsThePremiumForTheEntryAge() {
        APSActivity activity = Robolectric.buildActivity(APSActivity.class).setup().get();
        // Rs. 1,000 pension, monthly: the premium table asks Rs. 42 a month at 18.
        type(activity, R.id.editAPSSubscriberAge, "18");
        click(activity, R.id.buttonAPSCalculate);

        assertEquals("42.00", text(activity, R.id.textContributionAmount));
        assertEquals("42 Years", text(activity, R.id.textContributionPeriod));
        // 42 x 12 x 42 = 21,168; the nominee gets Rs. 1,70,000.
        assertEquals("21,168.00", text(activity, R.id.textTotalContributions));
        assertEquals("1,70,000.00", text(activity, R.id.textAmountToNominees));

        click(activity, R.id.buttonEmail);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(files.get(0).toString().endsWith("aps_yearly_report.html"));
    }
}
