package com.rennorix.financeindia;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.error;
import static com.rennorix.financeindia.Screens.idleUntil;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;

import com.rennorix.financeindia.ui.EPFActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * EPF and UPS screens: inputs typed, Calculate clicked, figures read off the results. Expected
 * figures are worked out by hand from the rules in the calculators.
 */
@RunWith(RobolectricTestRunner.class)
public class RetirementEpfUpsTest {

    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void epfCorpusCreditsEachYearsInterestInTheNextYear() {
        EPFActivity activity = start(EPFActivity.class);
        type(activity, R.id.editEPFEmployeeAge, "56");
        // Above the Rs. 15,000 wage ceiling, which caps every share.
        type(activity, R.id.editEPFMonthlyBasicDA, "20000");
        type(activity, R.id.editEPFAnnualInterestRate, "12");
        type(activity, R.id.editEPFRetirementAge, "58");
        click(activity, R.id.buttonEPFCalculate);

        // Each month: employee 12% of 15,000 = 1,800; EPS 8.33% of 15,000 = 1,250; employer
        // 1,800 - 1,250 = 550; 2,350 into the account. Interest 1% a month on the balance before
        // the month's deposits: year 1 = 23.50 x (0 + 1 + ... + 11) = 1,551, credited in month 1
        // of year 2, which earns 282 + 11 x 321.01 + 23.50 x (0 + ... + 10) = 5,105.61.
        // Maturity = 2 x 12 x 2,350 + 1,551 + 5,105.61 = 63,056.61.
        assertEquals("63,056.61", text(activity, R.id.textMaturityAmount));
        assertEquals("43,200.00", text(activity, R.id.textEmployeeContributions));
        assertEquals("13,200.00", text(activity, R.id.textEmployerContributions));
        assertEquals("6,656.61", text(activity, R.id.textTotalInterestEarned));
        assertEquals("30,000.00", text(activity, R.id.textTotalEPSContributions));
    }

    @Test
    public void epsPensionUsesTheCappedSalaryAndTwoBonusYears() {
        EPFActivity activity = start(EPFActivity.class);
        type(activity, R.id.editEPFAverageMonthlyBasicDABeforeRetirement, "20000");
        type(activity, R.id.editEPFNumberOfYearsOfService, "20");
        click(activity, R.id.buttonEPFPensionCalculate);

        // 15,000 (the ceiling) x (20 + 2) years / 70 = 4,714.29 a month.
        assertEquals("4,714.29", text(activity, R.id.textMonthlyPension));
    }

    @Test
    public void upsCorpusAddsTenPercentSharesAndMonthlyReturns() throws InterruptedException {
        UPSActivity activity = start(UPSActivity.class);
        type(activity, R.id.editSubscriberAge, "59");
        type(activity, R.id.editMonthlyBasicPay, "50000");
        type(activity, R.id.editMonthlyDA, "10000");
        type(activity, R.id.editAnnualReturnsRate, "12");
        type(activity, R.id.editRetirementAge, "60");
        click(activity, R.id.buttonCalculate);
        // The report tables and charts come last: they re-enable Calculate and the graph chips.
        idleUntil(() -> activity.findViewById(R.id.textAmountAtRetirement) != null
                && activity.calculateButton.isEnabled() && activity.percentageChip.isEnabled());

        // One year: 10% of 60,000 from each side = 12,000 a month; 1% a month on the balance
        // after the deposit: 120 x (1 + ... + 12) = 9,360 credited at the year end.
        assertEquals("1,53,360.00", text(activity, R.id.textAmountAtRetirement));
        assertEquals("72,000.00", text(activity, R.id.textYourContribution));
        assertEquals("72,000.00", text(activity, R.id.textEmployerContribution));
        assertEquals("1,44,000.00", text(activity, R.id.textTotalContribution));
        assertEquals("9,360.00", text(activity, R.id.textTotalReturns));
        // The corpus is carried into the Pension tab.
        assertEquals("153360.00", text(activity, R.id.editAmountAtRetirement));
    }

    @Test
    public void upsPensionIsHalfTheAverageBasicPayLessTheWithdrawnShare() throws InterruptedException {
        UPSActivity activity = start(UPSActivity.class);
        type(activity, R.id.editAmountAtRetirement, "1000000");
        type(activity, R.id.editAverageMonthlyBasicpay, "80000");
        type(activity, R.id.editLastDrawnMonthlyBasicDA, "100000");
        type(activity, R.id.editWithdrawalPercentage, "20");
        type(activity, R.id.editNumberOfYearsOfService, "25");
        click(activity, R.id.buttonPensionCalculate);
        idleUntil(() -> activity.findViewById(R.id.textMonthlyPension) != null);

        // Lump sum: 10% of 1,00,000 for each of 50 half-years; 20% of the corpus withdrawn;
        // pension 50% of 80,000 cut by that 20%; family pension 60% of it.
        assertEquals("5,00,000.00", text(activity, R.id.textLumpSumAtRetirement));
        assertEquals("2,00,000.00", text(activity, R.id.textFinalWithdrawalAmount));
        assertEquals("32,000.00", text(activity, R.id.textMonthlyPension));
        assertEquals("19,200.00", text(activity, R.id.textFamilyPension));
    }

    @Test
    public void limitsAndFloorsOfTheRetirementRules() {
        // EPS never pays below Rs. 1,000: 5,000 x 10 / 70 = 714.29 is raised to the floor.
        EPFActivity epf = start(EPFActivity.class);
        type(epf, R.id.editEPFAverageMonthlyBasicDABeforeRetirement, "5000");
        type(epf, R.id.editEPFNumberOfYearsOfService, "10");
        click(epf, R.id.buttonEPFPensionCalculate);
        assertEquals("1,000.00", text(epf, R.id.textMonthlyPension));

        // VPF may be at most 88% of Basic + DA; nothing is computed past that.
        click(epf, R.id.chipVPF);
        type(epf, R.id.editEPFEmployeeAge, "30");
        type(epf, R.id.editEPFMonthlyBasicDA, "20000");
        type(epf, R.id.editEPFVPFContributionPercentage, "90");
        type(epf, R.id.editEPFAnnualInterestRate, "8.25");
        type(epf, R.id.editEPFRetirementAge, "58");
        type(epf, R.id.editEPFVPFContributionStartAge, "35");
        click(epf, R.id.buttonEPFCalculate);
        assertEquals("VPF contribution percentage should not exceed 88%", error(epf, R.id.editEPFVPFContributionPercentage));
        assertEquals(0, epf.resultsLayout.getChildCount());

        // UPS is open to employees aged 18 to 60.
        UPSActivity ups = start(UPSActivity.class);
        type(ups, R.id.editSubscriberAge, "61");
        click(ups, R.id.buttonCalculate);
        assertEquals("Age should be from 18 to 60 years", error(ups, R.id.editSubscriberAge));
        assertEquals(0, ups.resultsLayout.getChildCount());
    }
}
