/*
 * Checks the old-versus-new regime comparison that Calculate produces on three yearly income-tax
 * activities. Each test starts the screen, writes inputs straight into the year's rows through
 * TaxDatabaseHelper (basic pay via storeBasicPay, capital-gain sales via the helper's save
 * methods) and clicks Calculate. It then waits with idleUntil until the results layout or a report
 * table has children before reading any shown text. The Report tab tables, the HTML pages written
 * by the email button and the share intent are checked only after a calculation in the same test.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.idleUntil;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static com.rennorix.financeindia.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import app.database.TaxDatabaseHelper;

import com.rennorix.financeindia.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Calculate on the FY 2021-22, 2022-23 and 2023-24 screens: a basic pay of Rs. 10 lakh stored in the
 * year's salary row (as the salary screen saves it), the old and new regime tax shown side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2022To2024CalculateTest {

    /**
     * Every test of this class runs inside the tasksInline rule from Screens, alongside the
     * idleUntil waits each one uses for its results.
     */
    @Rule
    public final TestRule tasks = tasksInline();

    /**
     * Writes the pay with SQLiteDatabase.update filtered on financial_year, which changes only
     * rows already present for that year and inserts none, so the value lands only if that row
     * exists when this runs. Callers pass the variant paired with their screen: 0 for
     * IncomeTax2024Activity, 8 for IncomeTaxFY2022Activity, 9 for IncomeTaxFY2023Activity.
     */
    private static void storeBasicPay(Activity screen, int variant, String year, String basicPay) {
        ContentValues values = new ContentValues();
        values.put("basic_pay", basicPay);
        new TaxDatabaseHelper(screen, variant).getWritableDatabase()
                .update("table_it_income_salary", values, "financial_year = ?", new String[] {year});
    }

    /** The value cell of the report table row whose first cell reads label. */
    private static String cellAfter(ViewGroup table, String label) {
        // Returns the second cell of the first row, in child order, that has exactly two cells and
        // whose first cell's text equals label, and null when no row matches. Every child is cast
        // to ViewGroup and its cells to TextView, so a child of another type throws
        // ClassCastException.
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            if (row.getChildCount() == 2 && label.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return ((TextView) row.getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void fy2023_24OldAndNewRegime() throws InterruptedException {
        IncomeTax2024Activity screen = start(IncomeTax2024Activity.class);
        storeBasicPay(screen, 0, "2023-24", "1000000");
        click(screen, R.id.buttonITCalculate);
        // The result cards are read only once idleUntil sees the results layout filled.
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Old: 10 lakh - 50000 standard deduction = 9.5 lakh; 12500 + 20% of 4.5 lakh = 102500,
        // cess 4100. New: 9.5 lakh; 5% of 3 lakh + 10% of 3 lakh + 15% of 50000 = 52500, cess 2100.
        assertEquals("1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("54,600.00", text(screen, R.id.textNewTaxToBePaid));
        // The difference is old minus new: 1,06,600 − 54,600 = 52,000, and because the new figure
        // is the smaller one, New Tax System is shown as the best system.
        assertEquals("52,000.00", text(screen, R.id.textDifferenceAmount));
        assertEquals("New Tax System", text(screen, R.id.textBestSystem));
        // The new regime's total deductions equal the 50,000 standard deduction used in its figure
        // above.
        assertEquals("50,000.00", text(screen, R.id.textNewTaxTotalDeductions));
        // Then the Report tab's tables are built from the same results.
        idleUntil(() -> screen.reportSlabsTable.getChildCount() > 0);
        // More than ten rows only shows the slab table was filled; no cell value is checked here.
        assertTrue(screen.reportSlabsTable.getChildCount() > 10);
        assertTrue(screen.calculateButton.isEnabled());
    }

    @Test
    public void fy2021_22OldAndNewRegime() throws InterruptedException {
        IncomeTaxFY2022Activity screen = start(IncomeTaxFY2022Activity.class);
        storeBasicPay(screen, 8, "2021-22", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Old: 9.5 lakh after the standard deduction, 102500 + 4100 cess. New (no standard
        // deduction in FY 2021-22): 12500 + 25000 + 37500 = 75000 on 10 lakh, cess 3000.
        assertEquals("Rs. 1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        // Unlike the FY 2023-24 screen, this screen prefixes amounts with "Rs. ".
        assertEquals("Rs. 78,000.00", text(screen, R.id.textNewTaxToBePaid));
        assertEquals("New Tax System", text(screen, R.id.textBestSystem));
        idleUntil(() -> screen.reportTable1.getChildCount() > 0);
        assertTrue(screen.reportTable1.getChildCount() > 10);
        // Total Tax (F) is the new-regime slab tax before cess, 75,000, while the card above shows
        // 78,000 with the cess.
        assertEquals("Rs. 75,000.00", cellAfter(screen.reportTable6, "Total Tax (F)"));
    }

    @Test
    public void fy2022_23OldAndNewRegime() throws Exception {
        IncomeTaxFY2023Activity screen = start(IncomeTaxFY2023Activity.class);
        storeBasicPay(screen, 9, "2022-23", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Same old-regime figures as FY 2021-22; the FY 2022-23 new regime still has no standard
        // deduction: 75000 on 10 lakh and 3000 cess.
        assertEquals("Rs. 1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("Rs. 78,000.00", text(screen, R.id.textNewTaxToBePaid));
        // 1,06,600 − 78,000 = 28,600.
        assertEquals("Rs. 28,600.00", text(screen, R.id.textDifferenceAmount));
        idleUntil(() -> screen.reportTable1.getChildCount() > 0);
        assertTrue(screen.reportTable1.getChildCount() > 10);
        // The Report tab's new-regime table shows the slab total the card's tax comes from
        assertEquals("Rs. 75,000.00", cellAfter(screen.reportTable6, "Total Tax (F)"));

        // Email: the new-regime page names FY 2022-23's capital-gain rates
        click(screen, R.id.buttonIncomeTaxEmail);
        // The page is read only after idleUntil sees the file appear in the activity's cache
        // directory, and its bytes are decoded with the default charset.
        java.io.File page = new java.io.File(screen.getCacheDir(), "new_income_tax_report.html");
        idleUntil(page::exists);
        String html = new String(java.nio.file.Files.readAllBytes(page.toPath()));
        // Both rate phrases must appear on the same page for the check to pass.
        assertTrue(html.contains("STCG tax at 15%") && html.contains("LTCG tax on Equity at 10%"));
    }

    @Test
    public void fy2022_23CapitalGainsReportShowsTheSale() throws Exception {
        IncomeTaxFY2023Activity screen = start(IncomeTaxFY2023Activity.class);
        // 100 listed shares bought at 1000 and sold at 1500 each, saved as the entry form saves them
        app.model.Period2 sale = new app.model.Period2();
        sale.financialYear = "2022-23";
        sale.assetType = "Listed Equity Shares";
        sale.noOfUnits = 100;
        sale.purchasePrice = new java.math.BigDecimal("1000");
        sale.purchaseDate = dates.DateFormats.parseDate("01-Jun-2022");
        sale.soldPrice = new java.math.BigDecimal("1500");
        sale.soldDate = dates.DateFormats.parseDate("01-Dec-2022");
        // The sale is stored before Calculate is clicked, so the calculation run by the click can
        // include it.
        new TaxDatabaseHelper(screen, 9).saveCapitalGainsWithFmvD(sale);
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.reportTable2.getChildCount() > 0);
        // The cells of reportTable2 are compared as one |-separated string, which pins both their
        // order and their formatting: units as 100.0 and the per-share cost as Rs. 1,000.00.
        assertTrue(texts(screen.reportTable2, "|").contains(
                "(1) Asset Type - Listed Equity Shares|Number of Shares|100.0|Purchase Details|Purchase Date|01-Jun-2022|Purchase Cost|Rs. 1,000.00|"));
        click(screen, R.id.buttonIncomeTaxEmail);
        java.io.File page = new java.io.File(screen.getCacheDir(), "capital_gains_tax_report.html");
        idleUntil(page::exists);
        String html = new String(java.nio.file.Files.readAllBytes(page.toPath()));
        // The HTML page must repeat the same details, with each label cell followed by a
        // right-aligned value cell.
        assertTrue(html.contains("(1) Asset Type - Listed Equity Shares</th>")
                && html.contains("Number of Shares</td><td align=\"right\">100.0<")
                && html.contains("Purchase Cost</td><td align=\"right\">Rs. 1,000.00<"));
    }

    @Test
    public void fy2022_23LongTermDebtFundSaleShowsItsIndexedCost() throws Exception {
        IncomeTaxFY2023Activity screen = start(IncomeTaxFY2023Activity.class);
        // Debt fund units held over 36 months: a long-term gain on the indexed cost
        app.model.Period2 sale = new app.model.Period2();
        sale.financialYear = "2022-23";
        // This sale sets both the asset-type index and its name; the listed-share sale above sets
        // only the name.
        sale.assetTypeIndex = 3;
        sale.assetType = "Debt Mutual Funds";
        sale.noOfUnits = 100;
        sale.purchasePrice = new java.math.BigDecimal("1000");
        sale.purchaseDate = dates.DateFormats.parseDate("01-Jun-2018");
        sale.soldPrice = new java.math.BigDecimal("1500");
        sale.soldDate = dates.DateFormats.parseDate("01-Dec-2022");
        new TaxDatabaseHelper(screen, 9).saveCapitalGainsWithFmvD(sale);
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.reportTable2.getChildCount() > 0);
        // Only the labels around the indexed cost are pinned: Total Purchase Cost is 100 × 1000 =
        // Rs. 1,00,000.00, and the indexed figure itself is left unchecked.
        assertTrue(texts(screen.reportTable2, "|").contains("Total Purchase Cost|Rs. 1,00,000.00|Indexed Total Purchase Cost|"));
    }

    @Test
    public void fy2023_24EmailSharesTheReports() throws InterruptedException {
        IncomeTax2024Activity screen = start(IncomeTax2024Activity.class);
        storeBasicPay(screen, 0, "2023-24", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        click(screen, R.id.buttonIncomeTaxEmail);
        // The share intent is read only after Robolectric has recorded a started activity.
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = sent(screen);
        assertEquals("Income Tax Calculator Reports for FY 2023-24", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        // Exactly six attachments are expected, and the list order matters: the fourth entry,
        // index 3, must be it_tax_report.html.
        assertEquals(6, files.size());
        assertEquals("it_tax_report.html", files.get(3).getLastPathSegment());
    }

    @Test
    public void fy2021_22ShortTermEquityGainIsTaxedAt15Percent() throws Exception {
        IncomeTaxFY2022Activity screen = start(IncomeTaxFY2022Activity.class);
        storeBasicPay(screen, 8, "2021-22", "1000000");
        // One listed-share sale held six months, saved as the capital-gains screen saves it
        app.model.Statement3 sale = new app.model.Statement3();
        sale.financialYear = "2021-22";
        sale.assetTypeIndex = 0;
        sale.assetType = "Listed Equity Shares";
        sale.noOfUnits = 100;
        sale.purchasePrice = new java.math.BigDecimal("1000");
        sale.purchaseDate = dates.DateFormats.parseDate("01-Jun-2021");
        sale.soldPrice = new java.math.BigDecimal("1500");
        sale.soldDate = dates.DateFormats.parseDate("01-Dec-2021");
        new TaxDatabaseHelper(screen, 8).saveCapitalGainsWithFmvC(sale);
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Gain 50000 at 15% = 7500 on top of each regime's slab tax, then 4% cess:
        // old (102500 + 7500) * 1.04 = 114400, new (75000 + 7500) * 1.04 = 85800.
        assertEquals("Rs. 1,14,400.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("Rs. 85,800.00", text(screen, R.id.textNewTaxToBePaid));
    }
}
