/*
 * Tests two deposit screens through their UI: each test starts the activity, types inputs into
 * fields found by id, clicks Calculate and compares the result texts. The expected texts use two
 * decimals and Indian digit grouping. The tasksInline rule from Screens wraps both tests.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Kisan Vikas Patra and Sovereign Gold Bond: inputs typed, Calculate clicked, figures worked out from the schemes' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class KvpSgbTest {

    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void kisanVikasPatraDoublesTheDeposit() {
        // No rate or term is typed, so the doubling of the deposit comes from the screen alone.
        POKVPActivity activity = start(POKVPActivity.class);
        type(activity, R.id.editPOKVPDepositAmount, "5000");
        click(activity, R.id.buttonPOKVPCalculate);

        // 5,000 doubles to 10,000 at maturity, so deposits and interest both read 5,000.00.
        assertEquals("10,000.00", text(activity, R.id.textMaturityAmount));
        assertEquals("5,000.00", text(activity, R.id.textTotalDeposits));
        assertEquals("5,000.00", text(activity, R.id.textTotalInterest));
    }

    @Test
    public void goldBondPaysHalfYearlyInterestOnThePriceOfTheGramsForEightYears() {
        BondSGBActivity activity = start(BondSGBActivity.class);
        type(activity, R.id.editPriceOneGram, "6000");
        type(activity, R.id.editNumberOfGramsPurchased, "10");
        type(activity, R.id.editAnnualInterestRate, "2.5");
        click(activity, R.id.buttonCalculate);

        // 10 g x 6,000 = 60,000; 60,000 x 2.5% / 2 = 750 every six months, 16 times in 8 years.
        assertEquals("60,000.00", text(activity, R.id.textDepositAmount));
        assertEquals("750.00", text(activity, R.id.textHalfYearlyInterest));
        // The half-yearly 750 paid 16 times gives 750 x 16 = 12,000.00.
        assertEquals("12,000.00", text(activity, R.id.textTotalInterest));
        // The maturity field holds a sentence naming the grams typed, not an amount, and the test
        // checks its exact wording.
        assertEquals("Market price of 10 grams of gold at the end of 8 years", text(activity, R.id.textMaturityAmount));
    }
}
