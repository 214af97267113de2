/*
 * Drives the investment calculators the way a user would. Each test starts a screen with
 * Screens.start, fills it through Screens.type and Screens.select, presses Calculate with
 * Screens.click, and reads back the formatted strings with text, texts or error. Expected figures
 * use Indian digit grouping with two decimals, traced from the rates typed in. Every test starts
 * its own screens, so none depends on another. The only thing they share is the JUnit rule from
 * Screens.tasksInline.
 */
package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.texts;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.ui.Bond54ECActivity;
import com.rennorix.financeindia.ui.BondOverviewActivity;
import com.rennorix.financeindia.ui.MFBasicsActivity;
import com.rennorix.financeindia.ui.CompoundInterestActivity;
import com.rennorix.financeindia.ui.MFELSSActivity;
import com.rennorix.financeindia.ui.MFSIPActivity;
import com.rennorix.financeindia.ui.MFSWPActivity;
import com.rennorix.financeindia.ui.PMVVSActivity;
import com.rennorix.financeindia.ui.SimpleInterestActivity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mutual funds, bonds and closed-scheme screens as the menu opens them: inputs typed, Calculate
 * clicked, figures read off the results. Expected figures are worked out from the schemes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestScreensTest {

    /**
     * JUnit wraps every test in this class in this rule, so each calculation and report below runs
     * under whatever task handling Screens.tasksInline sets up.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void infoScreensListEveryTopicUnderItsTitle() {
        MFBasicsActivity basics = start(MFBasicsActivity.class);
        RecyclerView basicsList = basics.findViewById(R.id.recyclerMFBasicsInfo);
        // The title row, then the 17 mutual fund topics.
        assertEquals(18, basicsList.getAdapter().getItemCount());

        BondOverviewActivity bonds = start(BondOverviewActivity.class);
        RecyclerView bondsList = bonds.findViewById(R.id.recyclerBondsOverviewList);
        // The bond overview adapter reports 13 items, counting every row it binds.
        assertEquals(13, bondsList.getAdapter().getItemCount());
    }

    @Test
    public void elssCompoundsMonthlyAndCreditsReturnsYearly() {
        MFELSSActivity activity = start(MFELSSActivity.class);
        type(activity, R.id.editELSSLumpsumDeposit, "100000");
        type(activity, R.id.editELSSReturnsRate, "12");
        type(activity, R.id.editELSSDepositTerm, "3");
        click(activity, R.id.buttonELSSCalculate);

        // 1% a month on the balance, credited at each year end: 1,12,000.00, then 1,25,440.00,
        // then 1,25,440 + 12 x 1,254.40 = 1,40,492.80.
        assertEquals("Rs. 1,40,492.80", text(activity, R.id.textMaturityAmount));
        // Returns are maturity less deposits: 1,40,492.80 − 1,00,000.00 = 40,492.80.
        assertEquals("Rs. 1,00,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("Rs. 40,492.80", text(activity, R.id.textTotalReturns));
        // After a calculation finishes, the Calculate button must be clickable again.
        assertTrue(activity.findViewById(R.id.buttonELSSCalculate).isEnabled());
        // The first month of the month table: the lump sum under Amount Deposited, 1% under Returns Earned.
        assertEquals("1,00,000.00", ((android.widget.TextView) ((android.widget.TableRow) activity.monthTable.getChildAt(4)).getChildAt(1)).getText().toString());
    }

    @Test
    public void pmvvsPaysTheMonthlyRateForTenYears() {
        PMVVSActivity activity = start(PMVVSActivity.class);
        type(activity, R.id.editPMVVSAge, "60");
        type(activity, R.id.editPMVVSDepositAmount, "1500000");
        click(activity, R.id.buttonPMVVSCalculate);

        // 15,00,000 x 7.40% / 12 = 9,250.00 a month, 120 payouts = 11,10,000.00, deposit back.
        assertEquals("9,250.00", text(activity, R.id.textPensionAmount));
        // No frequency is selected above, so "Monthly" comes from the spinner's starting choice.
        assertEquals("Monthly", text(activity, R.id.textPensionFrequency));
        // Each payout is 9,250.00, and 120 of them make 11,10,000.00.
        assertEquals("11,10,000.00", text(activity, R.id.textTotalPensionReceived));
        // The maturity benefit is only the deposit paid back.
        assertEquals("15,00,000.00", text(activity, R.id.textMaturityBenefit));
    }

    @Test
    public void sipAddsTheMonthlyDepositBeforeEachMonthsReturns() {
        MFSIPActivity activity = start(MFSIPActivity.class);
        type(activity, R.id.editMFSIPInitialDeposit, "10000");
        type(activity, R.id.editMFSIPOngoingDeposit, "1000");
        // A yearly increase of 0 keeps all twelve deposits at 1,000, which the worked sum below
        // relies on.
        type(activity, R.id.editSIPRegularDepositYearlyIncrease, "0");
        type(activity, R.id.editMFSIPAnnualInterestRate, "12");
        type(activity, R.id.editMFSIPTerm, "1");
        click(activity, R.id.buttonMFSIPCalculate);

        // Balances after each monthly deposit run 11,000 to 22,000; 1% of their sum (1,98,000)
        // is credited at the year end: 22,000 + 1,980 = 23,980.
        assertEquals("23,980.00", text(activity, R.id.textMaturityAmount));
        // Deposits are the initial 10,000 plus 12 × 1,000, giving 22,000.
        assertEquals("22,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("1,980.00", text(activity, R.id.textTotalReturns));
        // The increase-type spinner's second choice must read "%", so typing 0 above means no
        // increase whichever type is picked.
        assertEquals("%", ((android.widget.Spinner) activity.findViewById(R.id.spinnerSIPRegularDepositYearlyIncreaseType)).getItemAtPosition(1).toString());
    }

    @Test
    public void swpWithdrawsMonthlyAndCreditsReturnsYearly() {
        MFSWPActivity activity = start(MFSWPActivity.class);
        type(activity, R.id.editSWPLumpsumDeposit, "100000");
        type(activity, R.id.editSWPRegularWithdrawal, "1000");
        type(activity, R.id.editSWPReturnsRate, "12");
        type(activity, R.id.editSWPWithdrawalTerm, "1");
        click(activity, R.id.buttonSWPCalculate);

        // Balances after each withdrawal run 99,000 down to 88,000; 1% of their sum (11,22,000)
        // is credited at the year end: 88,000 + 11,220 = 99,220.
        assertEquals("99,220.00", text(activity, R.id.textFinalBalance));
        // Twelve withdrawals of 1,000 each.
        assertEquals("12,000.00", text(activity, R.id.textTotalWithdrawals));
        // Returns are 1% of 11,22,000, which is the sum of the twelve balances from 99,000 down to
        // 88,000.
        assertEquals("11,220.00", text(activity, R.id.textTotalReturns));
    }

    @Test
    public void swpRunningOutInTheLeftoverMonthsStillClosesThatYear() {
        MFSWPActivity activity = start(MFSWPActivity.class);
        type(activity, R.id.editSWPLumpsumDeposit, "15000");
        type(activity, R.id.editSWPRegularWithdrawal, "1000");
        type(activity, R.id.editSWPReturnsRate, "12");
        type(activity, R.id.editSWPWithdrawalTerm, "18");
        // Choosing the second term type makes 18 a count of months: one full year and a six-month
        // year after it.
        select(activity, R.id.spinnerSWPWithdrawalTermType, 1);
        click(activity, R.id.buttonSWPCalculate);
        // Year 1 leaves 3,000 + 1,020 of returns; the next year's withdrawals take it all in the
        // fifth of its six months, and the yearly report still shows that year.
        assertTrue(texts(activity.reportTable, "|").contains("|2|4,020.00|60.80|0.00|"));
    }

    @Test
    public void compoundInterestBasicModeCompoundsYearly() {
        CompoundInterestActivity activity = start(CompoundInterestActivity.class);
        type(activity, R.id.editCompoundHomeInitialDeposit, "10000");
        type(activity, R.id.editCompoundHomeAnnualInterestRate, "10");
        type(activity, R.id.editCompoundHomeTerm, "2");
        // Compounding yearly
        select(activity, R.id.spinnerCompoundHomeCompoundingFrequency, 8);
        click(activity, R.id.buttonCompoundCalculate);

        // 10% a year credited yearly: 11,000.00, then 12,100.00.
        assertEquals("12,100.00", text(activity, R.id.textMaturityAmount));
        assertEquals("10,000.00", text(activity, R.id.textTotalDeposits));
        // Interest is 12,100 − 10,000.
        assertEquals("2,100.00", text(activity, R.id.textTotalInterest));
        // Reset must also clear the results, so layoutResults has no children afterwards.
        activity.findViewById(R.id.buttonCompoundReset).performClick();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layoutResults)).getChildCount());
        ArrayList<android.view.View> labels = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the phrase, ignoring case. An
        // empty list means no error label was left on screen.
        activity.getWindow().getDecorView().findViewsWithText(labels, "Error Message", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(labels.isEmpty());
    }

    @Test
    public void compoundInterestOfAZeroDepositShowsZerosInBothModes() {
        CompoundInterestActivity activity = start(CompoundInterestActivity.class);
        // The same inputs run once in basic mode and once in advanced mode, each selected by its
        // radio button.
        for (int mode : new int[] {R.id.radioCompoundInputModeBasic, R.id.radioCompoundInputModeAdvanced}) {
            click(activity, mode);
            type(activity, R.id.editCompoundHomeInitialDeposit, "0");
            type(activity, R.id.editCompoundHomeAnnualInterestRate, "10");
            type(activity, R.id.editCompoundHomeTerm, "2");
            click(activity, R.id.buttonCompoundCalculate);

            // Nothing deposited earns nothing; the shares of a zero balance stay at zero.
            assertEquals("0.00", text(activity, R.id.textMaturityAmount));
            assertEquals("0.00", text(activity, R.id.textTotalInterest));
            // Resetting at the end of each pass clears the first mode's results, so the second
            // pass reads views built by its own calculation.
            click(activity, R.id.buttonCompoundReset);
        }
    }

    @Test
    public void simpleInterestBasicModeEarnsOnTheDepositOnly() {
        SimpleInterestActivity activity = start(SimpleInterestActivity.class);
        // This screen's input fields reuse the editCompoundHome ids.
        type(activity, R.id.editCompoundHomeInitialDeposit, "10000");
        type(activity, R.id.editCompoundHomeAnnualInterestRate, "10");
        type(activity, R.id.editCompoundHomeTerm, "2");
        click(activity, R.id.buttonCompoundCalculate);

        // 10% of 10,000 for 2 years, never added to the balance during the term.
        assertEquals("12,000.00", text(activity, R.id.textMaturityAmount));
        // 10% of 10,000 is 1,000 a year, so 2,000 over 2 years; adding it to the deposit gives
        // 12,000.
        assertEquals("2,000.00", text(activity, R.id.textTotalInterest));
        ArrayList<android.view.View> labels = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(labels, "Error Message", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(labels.isEmpty());
    }

    @Test
    public void bond54ecPaysTheRateYearlyForFiveYears() {
        Bond54ECActivity activity = start(Bond54ECActivity.class);
        type(activity, R.id.editDepositAmount, "100000");
        type(activity, R.id.editAnnualInterestRate, "5.25");
        click(activity, R.id.buttonCalculate);

        // 5.25% of 1,00,000 each year for 5 years, the deposit back at the end.
        assertEquals("5,250.00", text(activity, R.id.textYearlyInterest));
        // 5,250 a year for 5 years is 26,250.
        assertEquals("26,250.00", text(activity, R.id.textTotalInterest));
        // The total benefit is the 1,00,000 deposit plus 26,250 of interest.
        assertEquals("1,26,250.00", text(activity, R.id.textTotalBenefit));
    }

    @Test
    public void elssBlankTermAsksForTheTerm() {
        MFELSSActivity elss = start(MFELSSActivity.class);
        type(elss, R.id.editELSSLumpsumDeposit, "100000");
        type(elss, R.id.editELSSReturnsRate, "12");
        click(elss, R.id.buttonELSSCalculate);
        // The error is set on the term field itself, so only the missing field is flagged.
        assertEquals("Enter the Deposit Term", error(elss, R.id.editELSSDepositTerm));
        // A missing term stops the calculation before any result view is added.
        assertEquals(0, ((LinearLayout) elss.findViewById(R.id.layoutResults)).getChildCount());
    }

    @Test
    public void fieldChecksStopTheCalculation() {
        MFELSSActivity elss = start(MFELSSActivity.class);
        type(elss, R.id.editELSSLumpsumDeposit, "499");
        type(elss, R.id.editELSSReturnsRate, "12");
        type(elss, R.id.editELSSDepositTerm, "3");
        click(elss, R.id.buttonELSSCalculate);
        assertEquals("Lump sum Deposit should be at least Rs. 500/-", error(elss, R.id.editELSSLumpsumDeposit));
        // Refusing the lump sum leaves layoutResults empty, so no result from before is shown.
        assertEquals(0, ((LinearLayout) elss.findViewById(R.id.layoutResults)).getChildCount());

        // A term in months must reach 36 (3 years).
        type(elss, R.id.editELSSLumpsumDeposit, "500");
        type(elss, R.id.editELSSDepositTerm, "35");
        // The second term type counts months, so 35 falls one short of the 36-month minimum.
        select(elss, R.id.spinnerELSSTermType, 1);
        click(elss, R.id.buttonELSSCalculate);
        assertEquals("Deposit Term should be at least 3 years", error(elss, R.id.editELSSDepositTerm));

        // 54EC deposits go in steps of Rs. 10,000.
        Bond54ECActivity bond = start(Bond54ECActivity.class);
        type(bond, R.id.editDepositAmount, "25000");
        type(bond, R.id.editAnnualInterestRate, "5.25");
        click(bond, R.id.buttonCalculate);
        // 25,000 lies between 20,000 and 30,000, so it is refused even though the rate is valid.
        assertEquals("Deposit amount should be in multiples of Rs. 10,000", error(bond, R.id.editDepositAmount));

        PMVVSActivity pmvvs = start(PMVVSActivity.class);
        // Typing an empty string leaves the age blank, which gives a different message from an age
        // that is too low.
        type(pmvvs, R.id.editPMVVSAge, "");
        click(pmvvs, R.id.buttonPMVVSCalculate);
        assertEquals("Enter your age", error(pmvvs, R.id.editPMVVSAge));

        type(pmvvs, R.id.editPMVVSAge, "59");
        click(pmvvs, R.id.buttonPMVVSCalculate);
        assertEquals("You should be at least 60 years of age", error(pmvvs, R.id.editPMVVSAge));

        // The quarterly ceiling is lower than the monthly one.
        type(pmvvs, R.id.editPMVVSAge, "65");
        type(pmvvs, R.id.editPMVVSDepositAmount, "1500000");
        select(pmvvs, R.id.spinnerPMVVSPensionFrequency, 1);
        click(pmvvs, R.id.buttonPMVVSCalculate);
        assertEquals("Deposit Amount should not exceed Rs. 14,89,933 for quarterly pension", error(pmvvs, R.id.editPMVVSDepositAmount));
        // No result view holding textPensionAmount exists, so the refused deposit added nothing to
        // the screen.
        assertNull(pmvvs.findViewById(R.id.textPensionAmount));
    }

    @Test
    public void emailSharesTheYearlyAndMonthlyReports() {
        MFELSSActivity activity = start(MFELSSActivity.class);
        type(activity, R.id.editELSSLumpsumDeposit, "100000");
        type(activity, R.id.editELSSReturnsRate, "12");
        type(activity, R.id.editELSSDepositTerm, "3");
        click(activity, R.id.buttonELSSCalculate);
        // Email is clicked only after a calculation, when the yearly and monthly reports have
        // figures to write.
        click(activity, R.id.buttonEmail);

        // The Email button starts a chooser rather than sending the message itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("ELSS Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        assertEquals(2, files.size());
        // The URIs are checked by ending only, and their order is fixed: yearly report first, then
        // monthly.
        assertTrue(files.get(0).toString().endsWith("mf_elss_yearly_report.html"));
        assertTrue(files.get(1).toString().endsWith("mf_elss_monthly_report.html"));
    }
}
