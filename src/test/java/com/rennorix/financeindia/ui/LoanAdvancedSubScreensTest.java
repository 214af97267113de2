/*
 * Checks that each sub-screen of an advanced loan stores what the user enters under the loan's
 * name. Every test opens a screen with a LOAN_NAME extra naming the seeded default loan and fills
 * fields through the activity's exposed field lists or table rows. It then presses OK and reads
 * the stored rows back through a new TaxDatabaseHelper. Other tests reopen a screen to see saved
 * data, save after the activity is recreated, and check that rows rejected with a field error are
 * not stored. Since every test uses the same loan, each assertion reads the row index the screen
 * filled.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TableRow;

import app.database.TaxDatabaseHelper;
import app.model.LoanSettings;
import app.model.LoanSetup;
import app.model.Preferences;
import app.model.ReportSettings;

import app.model.MoratoriumPeriod;

import com.rennorix.financeindia.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The six screens LoanAdvancedActivity opens with a loan's name, on the seeded default loan. */
@RunWith(RobolectricTestRunner.class)
public class LoanAdvancedSubScreensTest {
    /**
     * This is the seeded loan's name, and LoansTest checks that the advanced loan screen passes
     * the same name to its sub-screens.
     */
    private static final String LOAN = "Default_Advanced_Loan_468";

    /**
     * Starts the screen with the LOAN_NAME extra set to LOAN, and the tests then load that loan's
     * rows.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return start(screen, new Intent().putExtra("LOAN_NAME", LOAN));
    }

    /**
     * Returns the EditText at one column of an input table row. In the rate change table, column 0
     * is the rate and column 1 the start month. Column 2 is the Delete button, which this cast
     * cannot return.
     */
    private static EditText cell(TableRow row, int column) {
        return (EditText) row.getChildAt(column);
    }

    @Test
    public void extraRepaymentsAreSaved() {
        LoanExtraRepaymentsActivity screen = open(LoanExtraRepaymentsActivity.class);
        // rows follow PaymentFrequencies.frequencies: Monthly first, Quarterly third
        screen.regularAmountFields.get(2).setText("25000");
        // The quarterly row also needs a start month, or OK rejects it, as the bad-rows test
        // shows.
        screen.regularMonthFields.get(2).setText("12");
        screen.findViewById(R.id.buttonOk).performClick();
        // With valid rows, OK saves and finishes the screen.
        assertTrue(screen.isFinishing());
        // Index 2 of the loaded regular list is the quarterly row, so storage keeps the frequency
        // order. The note holds the frequency name, amount the amount, and term the start month.
        ReportSettings quarterly = (ReportSettings) new TaxDatabaseHelper(screen, 10).loadExtraRepaymentsRegular(LOAN).get(2);
        assertEquals("Quarterly", quarterly.note);
        assertEquals(new BigDecimal("25000"), quarterly.amount);
        assertEquals(12, quarterly.term);
    }

    @Test
    public void interestRateChangesAreSaved() {
        LoanInterestRateChangesActivity screen = open(LoanInterestRateChangesActivity.class);
        // Adding a rate change puts a new row after the table's first child, so the new row is
        // child 1.
        screen.findViewById(R.id.buttonAddRateChange).performClick();
        TableRow row = (TableRow) screen.inputTable.getChildAt(1);
        cell(row, 0).setText("9.25");
        cell(row, 1).setText("24");
        screen.findViewById(R.id.buttonOk).performClick();
        ArrayList<LoanSettings> changes = new TaxDatabaseHelper(screen, 10).loadInterestRateChanges(LOAN);
        // Only the one filled row is stored.
        assertEquals(1, changes.size());
        assertEquals(new BigDecimal("9.25"), changes.get(0).amount);
        assertEquals(24, changes.get(0).term);
        // reopened, the saved change is shown again
        LoanInterestRateChangesActivity again = open(LoanInterestRateChangesActivity.class);
        assertEquals("9.25", cell((TableRow) again.inputTable.getChildAt(1), 0).getText().toString());
    }

    @Test
    public void offsetDepositsAreSaved() {
        LoanOffsetAccountActivity screen = open(LoanOffsetAccountActivity.class);
        screen.regularAmountFields.get(0).setText("2000");
        // Row 0 of the offset list is Monthly, and its amount is read back from the rate field of
        // LoanSetup.
        screen.regularTermFields.get(0).setText("1");
        screen.findViewById(R.id.buttonOk).performClick();
        TaxDatabaseHelper db = new TaxDatabaseHelper(screen, 10);
        LoanSetup monthly = (LoanSetup) db.loadOffsetAccountsRegular(LOAN).get(0);
        assertEquals("Monthly", monthly.note);
        assertEquals(new BigDecimal("2000"), monthly.rate);
        assertEquals(1, monthly.term);
        // Nothing was entered as a one-off deposit, so that list loads empty.
        assertTrue(db.loadOffsetAccountsRandom(LOAN).isEmpty());
    }

    @Test
    public void moratoriumIsSaved() {
        LoanMoratoriumPeriodActivity screen = open(LoanMoratoriumPeriodActivity.class);
        screen.periodInput.setText("6");
        // Spinner position 1 is stored as interestPaid 1, and the untouched length type reads back
        // as 0.
        screen.interestPaidSpinner.setSelection(1);
        screen.findViewById(R.id.buttonOk).performClick();
        MoratoriumPeriod moratorium = new TaxDatabaseHelper(screen, 10).loadMoratoriumPeriod(LOAN);
        assertEquals(6, moratorium.length);
        assertEquals(0, moratorium.lengthType);
        assertEquals(1, moratorium.interestPaid);
    }

    @Test
    public void moratoriumIsSavedForItsLoanAfterTheScreenTurns() {
        // recreate() destroys and rebuilds the activity, so this checks that the period still
        // saves under the loan named in the intent after the rebuild.
        LoanMoratoriumPeriodActivity screen = Robolectric.buildActivity(LoanMoratoriumPeriodActivity.class,
                new Intent().putExtra("LOAN_NAME", LOAN)).setup().recreate().get();
        screen.periodInput.setText("9");
        screen.findViewById(R.id.buttonOk).performClick();
        assertEquals(9, new TaxDatabaseHelper(screen, 10).loadMoratoriumPeriod(LOAN).length);
    }

    @Test
    public void miscExpensesAreSaved() {
        LoanMiscExpensesActivity screen = open(LoanMiscExpensesActivity.class);
        // Row 5 of the misc expense lists is Yearly, and its amount and end month come back as
        // amount and term of a Summary.
        screen.amountEditTexts.get(5).setText("1200");
        screen.endMonthEditTexts.get(5).setText("12");
        screen.findViewById(R.id.buttonOk).performClick();
        TaxDatabaseHelper db = new TaxDatabaseHelper(screen, 10);
        app.model.Summary yearly = (app.model.Summary) db.loadMiscLoanRegular(LOAN).get(5);
        assertEquals("Yearly", yearly.note);
        assertEquals(new BigDecimal("1200"), yearly.amount);
        assertEquals(12, yearly.term);
        ArrayList<Preferences> oneOff = db.loadMiscLoanRandom(LOAN);
        assertTrue(oneOff.isEmpty());
    }

    @Test
    public void settingsAreSaved() {
        LoanSettingsActivity screen = open(LoanSettingsActivity.class);
        // Only the extra repayments spinner changes; the rate change spinner stays at position 0
        // and is saved as 0.
        screen.extraRepaymentsSpinner.setSelection(1);
        screen.findViewById(R.id.buttonOk).performClick();
        LoanSettings settings = new TaxDatabaseHelper(screen, 10).loadLoanSettings(LOAN);
        assertEquals(1, settings.extraRepaymentsEffect);
        assertEquals(0, settings.interestRateChangesEffect);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changeEmiIsTheModeInWhichTheEngineChangesTheEmi() {
        LoanSettingsActivity screen = open(LoanSettingsActivity.class);
        // Choosing the item labelled Change EMI must store interestRateChangesEffect as 1.
        select(screen.interestRateChangesSpinner, "Change EMI");
        screen.findViewById(R.id.buttonOk).performClick();
        // LoanReportTask: mode 1 recomputes the EMI on a rate change, mode 0 the term
        assertEquals(1, new TaxDatabaseHelper(screen, 10).loadLoanSettings(LOAN).interestRateChangesEffect);
    }

    @Test
    public void badRowsShowTheirErrorAndAreNotSaved() {
        LoanExtraRepaymentsActivity extra = open(LoanExtraRepaymentsActivity.class);
        extra.regularAmountFields.get(0).setText("5000");
        extra.findViewById(R.id.buttonOk).performClick();
        // A regular row with an amount but no start month gets an error on its month field, and OK
        // does not save it.
        assertEquals("Enter the Start Month", extra.regularMonthFields.get(0).getError().toString());
        // The stored Monthly amount stays zero. stripTrailingZeros turns a stored 0.00 into
        // BigDecimal.ZERO, because BigDecimal.equals also compares scale.
        assertEquals(BigDecimal.ZERO, ((ReportSettings) new TaxDatabaseHelper(extra, 10).loadExtraRepaymentsRegular(LOAN).get(0)).amount.stripTrailingZeros());

        LoanInterestRateChangesActivity rates = open(LoanInterestRateChangesActivity.class);
        rates.findViewById(R.id.buttonAddRateChange).performClick();
        TableRow row = (TableRow) rates.inputTable.getChildAt(1);
        cell(row, 0).setText("8");
        // A start month of 0 is rejected with its own message.
        cell(row, 1).setText("0");
        rates.findViewById(R.id.buttonOk).performClick();
        assertEquals("Start Month should not be zero", cell(row, 1).getError().toString());
        // the row's Delete button takes it out of the table
        row.getChildAt(2).performClick();
        // After the delete, only the table's first child is left.
        assertEquals(1, rates.inputTable.getChildCount());
        // The rejected row was never stored, so the load is empty.
        assertTrue(new TaxDatabaseHelper(rates, 10).loadInterestRateChanges(LOAN).isEmpty());
    }
}
