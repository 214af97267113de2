/*
 * Drives the Senior Citizens Savings Scheme, Sukanya Samriddhi and PPF details screens under
 * Robolectric, using the shared Screens helpers to type inputs and click buttons. The tests then
 * read back the formatted figures, the validation errors and the share intent each screen
 * produces. Each test starts its own activity, so nothing carries from one test to the next.
 * Amounts are shown with Indian digit grouping, for example 1,41,000.00 for one lakh forty-one
 * thousand.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Small savings schemes run as the app runs them; figures worked out from the schemes' rules in
 * the report tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class PpfSmallSavingsTest {

    /**
     * Applied around every test in this class; the expected figures come from the report tasks
     * that run under it.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void seniorCitizensSchemePaysQuarterlyInterestForFiveYears() {
        POSCSSActivity activity = start(POSCSSActivity.class);
        type(activity, R.id.editPOSCSSDepositAmount, "100000");
        type(activity, R.id.editPOSCSSAnnualInterestRate, "8.2");
        click(activity, R.id.buttonPOSCSSCalculate);
        // 100000 x 8.2 / 400 = 2,050 a quarter; 20 quarters give 41,000.
        assertEquals("2,050.00", text(activity, R.id.textQuarterlyInterest));
        // Five years of quarters is 20 payments of 2,050.
        assertEquals("41,000.00", text(activity, R.id.textTotalInterest));
        // The deposit of 1,00,000 plus the 41,000 interest, grouped in lakhs.
        assertEquals("1,41,000.00", text(activity, R.id.textTotalAmount));
    }

    @Test
    public void sukanyaSamriddhiTakesFifteenYearsOfDepositsAndMaturesAfterTwentyOne() {
        SSAActivity activity = start(SSAActivity.class);
        // Position 5 of the frequency spinner is one deposit a year.
        select(activity, R.id.spinnerSSADepositFrequency, 5);
        type(activity, R.id.editSSADepositAmount, "1000");
        type(activity, R.id.editSSAAnnualInterestRate, "8.2");
        click(activity, R.id.buttonSSACalculate);
        // Monthly rate 0.082 / 12 = 0.00683333, credited each March: 1000 a year for years 1-15,
        // interest on the balance for all 21 years.
        assertEquals("47,880.77", text(activity, R.id.textMaturityAmount));
        // Fifteen deposits of 1,000, for years 1 to 15; years 16 to 21 only earn interest.
        assertEquals("15,000.00", text(activity, R.id.textTotalDeposits));
        // Maturity 47,880.77 less the 15,000 deposited.
        assertEquals("32,880.77", text(activity, R.id.textTotalInterest));
    }

    @Test
    public void seniorCitizensSchemeTakesThousandsOnlyAndARate() {
        POSCSSActivity activity = start(POSCSSActivity.class);
        EditText deposit = activity.findViewById(R.id.editPOSCSSDepositAmount);
        EditText rate = activity.findViewById(R.id.editPOSCSSAnnualInterestRate);
        // Both fields are empty here, and only the deposit field's error is checked.
        click(activity, R.id.buttonPOSCSSCalculate);
        assertEquals("Enter Deposit Amount", String.valueOf(deposit.getError()));
        // 1500 is not a whole number of thousands, so the multiple-of-1,000 rule rejects it while
        // the rate is still blank.
        type(activity, R.id.editPOSCSSDepositAmount, "1500");
        click(activity, R.id.buttonPOSCSSCalculate);
        assertEquals("Deposit amount should be in multiples of Rs. 1,000", String.valueOf(deposit.getError()));
        type(activity, R.id.editPOSCSSDepositAmount, "2000");
        // 2000 passes the deposit rules, so the check reaches the rate, and 101 is over the 100%
        // ceiling.
        type(activity, R.id.editPOSCSSAnnualInterestRate, "101");
        click(activity, R.id.buttonPOSCSSCalculate);
        assertEquals("Annual Interest Rate should not exceed 100%", String.valueOf(rate.getError()));
        // A failed check adds no result views, so the results layout stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layoutResults)).getChildCount());
    }

    @Test
    public void ppfSchemeDetailsListTheTitleAndItsTwentyOneSections() {
        PPFInfoActivity activity = start(PPFInfoActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerPPFInfoList);
        // One title item plus the 21 sections the test name counts.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void emailSharesTheScssReports() {
        POSCSSActivity activity = start(POSCSSActivity.class);
        type(activity, R.id.editPOSCSSDepositAmount, "100000");
        type(activity, R.id.editPOSCSSAnnualInterestRate, "8.2");
        click(activity, R.id.buttonPOSCSSCalculate);
        // Email is tapped after a successful calculation, so there are reports to attach.
        click(activity, R.id.buttonEmail);
        Intent send = sent(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("SCSS Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The attachments are checked in order: the yearly report first, then the monthly one.
        ArrayList<Uri> files = files(send);
        assertEquals("scss_yearly_report.html", files.get(0).getLastPathSegment());
        assertEquals("scss_monthly_report.html", files.get(1).getLastPathSegment());
    }
}
