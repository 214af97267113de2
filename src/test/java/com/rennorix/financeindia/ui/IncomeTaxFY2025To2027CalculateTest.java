package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.clickRow;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.idleUntil;
import static com.rennorix.financeindia.Screens.select;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.startForYear;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.texts;
import static com.rennorix.financeindia.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.model.Record;
import app.model.Snapshot4;
import app.model.Transaction;
import dates.DateFormats;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/**
 * Calculate of the FY 2024-25 to 2026-27 income-tax screens, each opened from its row of the
 * income-tax menu: the year's inputs are saved through its input screens (TaxDatabaseHelper rows),
 * Calculate runs both regimes on the executor and the results show the tax of each regime and the
 * better one. Figures worked out by hand from the
 * year's slabs, standard deduction, 87A rebate and 4% cess.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTaxFY2025To2027CalculateTest {

    @Rule
    public final TestRule tasks = tasksInline();

    // The year screen as the app opens it: its row in the income-tax menu tapped.
    private static <T extends Activity> T fromMenu(int row, Class<T> screen) {
        IncomeTaxActivity menu = start(IncomeTaxActivity.class);
        clickRow(menu.fyMenuRecycler, row);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return start(screen, opened);
    }

    private static void save(Activity screen, int field, String amount, int saveButton) {
        type(screen, field, amount);
        click(screen, saveButton);
    }

    // The tasks run on background executors that post back to the main looper.
    private static void calculateAndWait(Activity a, LinearLayout results) throws InterruptedException {
        click(a, R.id.buttonITCalculate);
        assertTrue("results shown", idleUntil(() -> results.getChildCount() > 0));
    }

    @Test
    public void fy2024_25SalaryWithTdsFavoursTheNewRegime() throws Exception {
        save(startForYear(IT2025IncomeSalaryActivity.class, "2024-25"), R.id.editITSalaryBasicPay, "1500000", R.id.buttonITSalarySave);
        save(startForYear(IT2025TaxPaidActivity.class, "2024-25"), R.id.editITTaxPaidTDS, "100000", R.id.buttonITTaxPaidSave);
        IncomeTax2025Activity a = fromMenu(4, IncomeTax2025Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 15,00,000 - 75,000 = 14,25,000; 5% of 4 L + 10% of 3 L + 15% of 2 L + 20% of
        // 2.25 L = 1,25,000, + 4% cess = 1,30,000, less TDS 1,00,000.
        assertEquals("30,000.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 15,00,000 - 50,000 = 14,50,000; 12,500 + 1,00,000 + 30% of 4.5 L = 2,47,500,
        // + cess 9,900 = 2,57,400, less TDS.
        assertEquals("1,57,400.00", text(a, R.id.textOldTaxToBePaid));
        assertEquals("New Tax System", text(a, R.id.textBestSystem));
        assertEquals("1,27,400.00", text(a, R.id.textDifferenceAmount));
        assertEquals("75,000.00", text(a, R.id.textNewTaxTotalDeductions));
        assertEquals("50,000.00", text(a, R.id.textOldTaxTotalDeductions));

        // The Report tab gets the new-regime page first; Email shares the six HTML reports.
        assertTrue("report pages", idleUntil(() -> a.reportLayout.getChildCount() > 0
                && ((TableLayout) a.reportLayout.getChildAt(0)).getChildCount() > 0));
        click(a, R.id.buttonIncomeTaxEmail);
        assertTrue("share chooser", idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent send = sent(a);
        assertEquals("Income Tax Reports for FY 2024-25", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(6, files(send).size());
    }

    @Test
    public void fy2024_25CapitalGainsReportShowsTheNetSoldPrice() throws Exception {
        // Land bought for 5 L and sold for 8 L less 20,000 of transfer costs, stored as the
        // capital-gains entry screen stores it.
        Snapshot4 sale = new Snapshot4();
        sale.financialYear = "2024-25";
        sale.assetTypeIndex = 4;
        sale.assetType = "Land / Building";
        sale.unitCount = 1;
        sale.purchasePrice = new BigDecimal("500000");
        sale.purchaseDate = DateFormats.parse("01-Jun-2023");
        sale.soldPrice = new BigDecimal("800000");
        sale.soldExpenses = new BigDecimal("20000");
        sale.soldDate = DateFormats.parse("01-Jul-2024");
        new TaxDatabaseHelper(RuntimeEnvironment.getApplication(), 1).saveLanvaRaSecond(sale);
        IncomeTax2025Activity a = fromMenu(4, IncomeTax2025Activity.class);
        calculateAndWait(a, a.resultsLayout);
        idleUntil(() -> a.reportTable2.getChildCount() > 0);
        assertTrue(texts(a.reportTable2, "|").contains("Sold Price|Rs. 8,00,000.00|Sold Expenses|Rs. 20,000.00|Net Sold Price|Rs. 7,80,000.00|"));
        click(a, R.id.buttonIncomeTaxEmail);
        java.io.File page = new java.io.File(a.getCacheDir(), "capital_gains_report.html");
        idleUntil(page::exists);
        assertTrue(new String(java.nio.file.Files.readAllBytes(page.toPath()))
                .contains("Net Sold Price</td><td align=\"right\">Rs. 7,80,000.00<"));
    }

    @Test
    public void fy2024_25ShortTermLossIsSetOffAgainstGainsTaxedAt15Percent() throws Exception {
        // Two listed shares held five months: one sold at a gain of 2 L, one at a loss of 1 L.
        for (String[] boughtAndSold : new String[][] {{"100000", "300000"}, {"300000", "200000"}}) {
            Snapshot4 sale = new Snapshot4();
            sale.financialYear = "2024-25";
            sale.assetTypeIndex = 0;
            sale.assetType = "Listed Equity Shares";
            sale.unitCount = 1;
            sale.purchasePrice = new BigDecimal(boughtAndSold[0]);
            sale.purchaseDate = DateFormats.parse("01-Jan-2024");
            sale.soldPrice = new BigDecimal(boughtAndSold[1]);
            sale.soldExpenses = BigDecimal.ZERO;
            sale.soldDate = DateFormats.parse("01-Jun-2024");
            new TaxDatabaseHelper(RuntimeEnvironment.getApplication(), 1).saveLanvaRaSecond(sale);
        }
        IncomeTax2025Activity a = fromMenu(4, IncomeTax2025Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: the loss leaves 1 L of short-term gain at 15%: 15,000, + cess 600.
        assertEquals("15,600.00", text(a, R.id.textNewTaxToBePaid));
    }

    @Test
    public void fy2025_26SalaryAndAShortTermSaleOfLand() throws Exception {
        save(startForYear(IT2026IncomeSalaryActivity.class, "2025-26"), R.id.editITSalaryBasicPay, "1500000", R.id.buttonITSalarySave);
        // A building bought for 10 L and sold for 12 L after 13 months, stored as the capital-gains
        // entry screen stores it.
        Transaction sale = new Transaction();
        sale.name = "2025-26";
        sale.status = 4;
        sale.reference = "Land / Building";
        sale.rate = 1;
        sale.minimum = new BigDecimal("1000000");
        sale.maximum = BigDecimal.ZERO;
        sale.startDate = DateFormats.parse("01-Jun-2024");
        sale.total = BigDecimal.ZERO;
        sale.dueDate = sale.startDate;
        sale.amount = new BigDecimal("1200000");
        sale.balance = BigDecimal.ZERO;
        sale.endDate = DateFormats.parse("01-Jul-2025");
        sale.fee = BigDecimal.ZERO;
        new TaxDatabaseHelper(RuntimeEnvironment.getApplication(), 2).saveLanvaRaThird(sale);
        IncomeTax2026Activity a = fromMenu(3, IncomeTax2026Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // The 2 L short-term gain on land is taxed at slab rates. New: 17 L - 75,000 = 16,25,000;
        // 5% of 4 L + 10% of 4 L + 15% of 4 L + 20% of 25,000 = 1,25,000, + cess 5,000.
        assertEquals("1,30,000.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 17 L - 50,000 = 16,50,000; 12,500 + 1,00,000 + 30% of 6.5 L = 3,07,500, + cess 12,300.
        assertEquals("3,19,800.00", text(a, R.id.textOldTaxToBePaid));
    }

    @Test
    public void fy2025_26AgricultureIncomeUpTo5000LeavesTaxAfterAgricultureOut() throws Exception {
        save(startForYear(IT2026IncomeSalaryActivity.class, "2025-26"), R.id.editITSalaryBasicPay, "1500000", R.id.buttonITSalarySave);
        save(startForYear(IT2026IncomeAgricultureActivity.class, "2025-26"), R.id.editITAgricultureIncomeEarned, "4000", R.id.buttonITAgricultureSave);
        IncomeTax2026Activity a = fromMenu(3, IncomeTax2026Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // 4,000 of agricultural income is not integrated, so the new-regime page shows no tax
        // after agriculture (G) and works the tax to be paid out from F.
        assertTrue("report pages", idleUntil(() -> a.resultTableSix.getChildCount() > 0));
        String page = texts(a.resultTableSix, "|");
        assertTrue(page, !page.contains("(G)") && page.contains("Tax to be paid\n(F - H"));
    }

    @Test
    public void fy2026_27RebateCoversSlabRateGainsUpTo12Lakh() throws Exception {
        save(startForYear(IT2027IncomeSalaryActivity.class, "2026-27"), R.id.editITSalaryBasicPay, "1000000", R.id.buttonITSalarySave);
        // A building bought for 10 L and sold for 12 L after 13 months, stored as the capital-gains
        // entry screen stores it.
        Record sale = new Record();
        sale.label = "2026-27";
        sale.sequence = 4;
        sale.memo = "Land / Building";
        sale.ratio = 1;
        sale.low = new BigDecimal("1000000");
        sale.high = BigDecimal.ZERO;
        sale.openedAt = DateFormats.parse("01-Jun-2025");
        sale.peak = BigDecimal.ZERO;
        sale.updatedAt = sale.openedAt;
        sale.opening = new BigDecimal("1200000");
        sale.closing = BigDecimal.ZERO;
        sale.closedAt = DateFormats.parse("01-Jul-2026");
        sale.average = BigDecimal.ZERO;
        new TaxDatabaseHelper(RuntimeEnvironment.getApplication(), 3).saveLanvaRaFourth(sale);
        IncomeTax2027Activity a = fromMenu(1, IncomeTax2027Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 12 L - 75,000 = 11,25,000, within 12 L: the 52,500 slab tax (the 2 L short-term
        // gain on land included) is rebated in full under 87A.
        assertEquals("0.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 12 L - 50,000 = 11,50,000; 12,500 + 1,00,000 + 30% of 1.5 L = 1,57,500, + cess 6,300.
        assertEquals("1,63,800.00", text(a, R.id.textOldTaxToBePaid));
        assertEquals("New Tax System", text(a, R.id.textBestSystem));
    }

    @Test
    public void fy2026_27SevereSelfDisabilityExemptsTheTransportAllowance() throws Exception {
        IT2027IncomeSalaryActivity salary = startForYear(IT2027IncomeSalaryActivity.class, "2026-27");
        type(salary, R.id.editITSalaryBasicPay, "1500000");
        save(salary, R.id.editITSalaryTransportAllowance, "50000", R.id.buttonITSalarySave);
        IT2027DeductionsOthersActivity others = startForYear(IT2027DeductionsOthersActivity.class, "2026-27");
        select(others, R.id.spinnerITDeductionSelfDisabledSevere, 1);
        click(others, R.id.buttonITDeductionOthersSave);
        IncomeTax2027Activity a = fromMenu(1, IncomeTax2027Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // The severe disability alone exempts the 50,000 transport allowance. New: 15,50,000 -
        // 50,000 - 75,000 = 14,25,000; 20,000 + 40,000 + 15% of 2,25,000 = 93,750, + cess 3,750.
        assertEquals("97,500.00", text(a, R.id.textNewTaxToBePaid));
        // Old: less 50,000 standard and 1,25,000 under 80U as well: 13,25,000; 12,500 + 1,00,000
        // + 30% of 3,25,000 = 2,10,000, + cess 8,400.
        assertEquals("2,18,400.00", text(a, R.id.textOldTaxToBePaid));
    }

    @Test
    public void fy2024_25RebateUpTo7LakhAnd80cCap() throws Exception {
        save(startForYear(IT2025IncomeSalaryActivity.class, "2024-25"), R.id.editITSalaryBasicPay, "750000", R.id.buttonITSalarySave);
        save(startForYear(IT2025DeductionsSection80cActivity.class, "2024-25"), R.id.editITDeduction80cEPF, "200000", R.id.buttonITDeduction80cSave);
        IncomeTax2025Activity a = fromMenu(4, IncomeTax2025Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 6,75,000 taxable, within 7 L: the 18,750 slab tax is rebated in full (80C doesn't count).
        assertEquals("0.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 80C capped at 1,50,000: 7,50,000 - 50,000 - 1,50,000 = 5,50,000, above the 5 L
        // rebate limit; 12,500 + 20% of 50,000 = 22,500, + cess 900.
        assertEquals("23,400.00", text(a, R.id.textOldTaxToBePaid));
    }
}
