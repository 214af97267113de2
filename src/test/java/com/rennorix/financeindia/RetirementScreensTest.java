/*
 * Drives the NPS, PM-SYM and Atal Pension screens as a user would through the Screens helpers.
 * Each test starts an activity, types into its fields, clicks a button, and reads back the
 * formatted figures, field errors or layout. The rule runs report tasks inline, and every click is
 * followed by a main-looper idle, so results and report files are in place when the assertions
 * run. The email tests unwrap the share intent from the chooser the click started and check the
 * attached report files by name.
 */
package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.material.chip.Chip;
import com.rennorix.financeindia.ui.APSActivity;
import com.rennorix.financeindia.ui.NPSActivity;
import com.rennorix.financeindia.ui.PMSYMActivity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Retirement screens as the menu opens them: inputs typed, Calculate clicked, figures read off the
 * results. Expected figures are worked out from the schemes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RetirementScreensTest {

    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void npsGrowsMonthlyContributionsTillTheChosenAge() {
        NPSActivity activity = start(NPSActivity.class);
        type(activity, R.id.editNPSSubscriberAge, "59");
        // A zero balance, employer share and yearly increase leave only the subscriber's 1,000 a
        // month, which keeps the hand-worked figures below exact.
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
        assertEquals("Amount At Retirement", text(activity, R.id.textAmountAtRetirementText));
        // Checks placement, not a figure: the withdrawal field's grandparent must be the Pension
        // tab view.
        assertTrue(activity.findViewById(R.id.editNPSWithdrawalPercentage).getParent().getParent() == activity.findViewById(R.id.tabNPSPension));
    }

    @Test
    public void npsChecksTheSubscribersAge() {
        NPSActivity activity = start(NPSActivity.class);
        type(activity, R.id.editNPSSubscriberAge, "17");
        click(activity, R.id.buttonNPSCalculate);
        // A rejected age stops the calculation before any result row is added, so the results
        // layout stays empty.
        assertEquals(0, ((android.widget.LinearLayout) activity.findViewById(R.id.layoutNPSResults)).getChildCount());
        assertEquals("Age should be from 18 to 70 years", error(activity, R.id.editNPSSubscriberAge));

        // The contribution is checked once the age passes.
        type(activity, R.id.editNPSSubscriberAge, "30");
        // With age 30 accepted, clearing this field makes the contribution the first check to
        // fail.
        type(activity, R.id.editNPSSubscriberDeposit, "");
        click(activity, R.id.buttonNPSCalculate);
        assertEquals("Enter Your Contribution amount", error(activity, R.id.editNPSSubscriberDeposit));
    }

    @Test
    public void npsEmailSharesTheYearlyAndMonthlyReports() {
        NPSActivity activity = start(NPSActivity.class);
        type(activity, R.id.editNPSSubscriberAge, "59");
        type(activity, R.id.editNPSSubscriberDeposit, "1000");
        type(activity, R.id.editNPSAnnualInterestRate, "12");
        click(activity, R.id.buttonNPSCalculate);
        // sent() unwraps the share intent from the chooser that this click started.
        click(activity, R.id.buttonEmail);

        Intent send = sent(activity);
        // ACTION_SEND_MULTIPLE is the action that lets one intent carry several stream files.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("NPS Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        // The yearly report comes first and the monthly one second; the order is checked by index.
        assertEquals(2, files.size());
        assertTrue(files.get(0).toString().endsWith("nps_yearly_report.html"));
        assertTrue(files.get(1).toString().endsWith("nps_monthly_report.html"));
    }

    @Test
    public void pmsymMatchesTheSubscribersContributionTill60() {
        PMSYMActivity activity = start(PMSYMActivity.class);
        type(activity, R.id.editYourAge, "18");
        // Only the age is typed; the contribution amount and pension are produced by the screen
        // itself.
        click(activity, R.id.buttonPMSYMCalculate);

        // Joining at 18: Rs. 55 a month for 42 years, matched by the government.
        assertEquals("55.00", text(activity, R.id.textMonthlyContributionAmount));
        assertEquals("42 Years", text(activity, R.id.textContributionPeriod));
        // 55 x 12 x 42 = 27,720 from the subscriber, the same from the government, 55,440
        // together.
        assertEquals("27,720.00", text(activity, R.id.textYourTotalContribution));
        assertEquals("27,720.00", text(activity, R.id.textGovtTotalContribution));
        assertEquals("55,440.00", text(activity, R.id.textTotalContribution));
        assertEquals("3,000.00", text(activity, R.id.textMonthlyPension));

        // The report chips swap the four tables in the report tab.
        ((Chip) activity.findViewById(R.id.chipReportMonth2)).setChecked(true);
        // Checking the chip must put monthTable2 in the report layout as its first child.
        assertEquals(activity.monthTable2, ((android.widget.LinearLayout) activity.findViewById(R.id.layoutReport)).getChildAt(0));

        type(activity, R.id.editYourAge, "41");
        click(activity, R.id.buttonPMSYMCalculate);
        // 41 is one past the 40 limit, so the field shows the range error.
        assertEquals("Age should be from 18 to 40 years", error(activity, R.id.editYourAge));
    }

    @Test
    public void atalPensionReadsThePremiumForTheEntryAge() {
        APSActivity activity = start(APSActivity.class);
        // Rs. 1,000 pension, monthly: the premium table asks Rs. 42 a month at 18.
        type(activity, R.id.editAPSSubscriberAge, "18");
        click(activity, R.id.buttonAPSCalculate);

        // From entry at 18 the period is 42 years, which the total contributions below multiply by
        // 12 and by the premium.
        assertEquals("42.00", text(activity, R.id.textContributionAmount));
        assertEquals("42 Years", text(activity, R.id.textContributionPeriod));
        // 42 x 12 x 42 = 21,168; the nominee gets Rs. 1,70,000.
        assertEquals("21,168.00", text(activity, R.id.textTotalContributions));
        assertEquals("1,70,000.00", text(activity, R.id.textAmountToNominees));

        click(activity, R.id.buttonEmail);
        Intent send = sent(activity);
        ArrayList<Uri> files = files(send);
        // Only the first attachment is checked here; it must be the yearly Atal Pension report.
        assertTrue(files.get(0).toString().endsWith("aps_yearly_report.html"));
    }
}
