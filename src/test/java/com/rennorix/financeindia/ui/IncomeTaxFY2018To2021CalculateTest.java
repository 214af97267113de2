package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.idleUntil;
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
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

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
 * Calculate on the FY 2017-18 to FY 2020-21 screens: a basic pay of Rs. 10 lakh stored in the
 * year's salary row (as the salary screen saves it) and the tax the results show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeTaxFY2018To2021CalculateTest {

    @Rule
    public final TestRule tasks = tasksInline();

    private static void storeBasicPay(Activity screen, int variant, String year, String basicPay) {
        ContentValues values = new ContentValues();
        values.put("basic_pay", basicPay);
        new TaxDatabaseHelper(screen, variant).getWritableDatabase()
                .update("table_it_income_salary", values, "financial_year = ?", new String[] {year});
    }

    @Test
    public void fy2019_20() throws InterruptedException {
        IncomeTaxFY2020Activity screen = start(IncomeTaxFY2020Activity.class);
        storeBasicPay(screen, 6, "2019-20", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // 10 lakh - 50000 standard deduction = 9.5 lakh; 12500 + 20% of 4.5 lakh = 102500, cess 4100
        assertEquals(" Rs. 1,06,600.00", text(screen, R.id.textTaxToBePaid));
        assertEquals(" Rs. 50,000.00", text(screen, R.id.textTotalDeductions));
        idleUntil(() -> screen.firstTable.getChildCount() > 0);
        assertTrue(screen.firstTable.getChildCount() > 5);
        // Email writes the year's HTML reports and opens the share chooser with them
        click(screen, R.id.buttonIncomeTaxEmail);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = sent(screen);
        assertEquals("Income Tax Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        assertEquals(5, files.size());
        assertEquals("it_tax_report.html", files.get(0).getLastPathSegment());
    }

    @Test
    public void fy2017_18() throws InterruptedException {
        IncomeTaxFY2018Activity screen = start(IncomeTaxFY2018Activity.class);
        storeBasicPay(screen, 4, "2017-18", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // No standard deduction yet: 12500 + 20% of 5 lakh = 112500, cess 2% + 1% = 3375
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,15,875.00|"));
    }

    @Test
    public void fy2018_19() throws InterruptedException {
        IncomeTaxFY2019Activity screen = start(IncomeTaxFY2019Activity.class);
        storeBasicPay(screen, 5, "2018-19", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // Standard deduction 40000: 9.6 lakh, 12500 + 20% of 4.6 lakh = 104500, cess 4% = 4180
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,08,680.00|"));
        // The Report tab's table shows the same totals as the results
        idleUntil(() -> screen.firstTable.getChildCount() > 0);
        assertTrue(texts(screen.firstTable, "|").contains("Total Deductions (C)|Rs. 40000|"));
    }

    @Test
    public void fy2018_19AboveEighty() throws InterruptedException {
        IncomeTaxFY2019Activity screen = start(IncomeTaxFY2019Activity.class);
        storeBasicPay(screen, 5, "2018-19", "1000000");
        ContentValues aboveEighty = new ContentValues();
        aboveEighty.put("age_group_index", "2");
        new TaxDatabaseHelper(screen, 5).getWritableDatabase()
                .update("table_it_personal_details", aboveEighty, "financial_year = ?", new String[] {"2018-19"});
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // 9.6 lakh after the standard deduction: nothing up to 5 lakh, 20% of 4.6 lakh = 92000, cess 3680
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 95,680.00|"));
    }

    @Test
    public void fy2020_21() throws InterruptedException {
        IncomeTaxFY2021Activity screen = start(IncomeTaxFY2021Activity.class);
        storeBasicPay(screen, 7, "2020-21", "1000000");
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Old: 9.5 lakh after the standard deduction, 102500 + 4100 cess. New (115BAC, no standard
        // deduction): 12500 + 25000 + 37500 = 75000 on 10 lakh, cess 3000.
        assertEquals("1,06,600.00", text(screen, R.id.textOldTaxToBePaid));
        assertEquals("78,000.00", text(screen, R.id.textNewTaxToBePaid));
        idleUntil(() -> screen.reportTable1.getChildCount() > 0);
        assertTrue(screen.reportTable1.getChildCount() > 5);
        // The Report tab's new-regime table shows the tax the results card shows
        assertTrue(texts(screen.reportTable6, "|").contains("(F - H + I + J + K - L)|Rs. 78,000.00\n|"));
    }

    @Test
    public void fy2020_21NewSystemDeductsTheEmployerNpsContribution() throws InterruptedException {
        IncomeTaxFY2021Activity screen = start(IncomeTaxFY2021Activity.class);
        storeBasicPay(screen, 7, "2020-21", "1000000");
        ContentValues nps = new ContentValues();
        nps.put("employer_nps_contribution", "50000");
        new TaxDatabaseHelper(screen, 7).getWritableDatabase()
                .update("table_it_deductions_80c", nps, "financial_year = ?", new String[] {"2020-21"});
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // New (115BAC) still takes the employer's NPS contribution off: 9.5 lakh gives
        // 12500 + 25000 + 15% of 2 lakh = 67500, cess 2700.
        assertEquals("70,200.00", text(screen, R.id.textNewTaxToBePaid));
    }

    @Test
    public void fy2017_18ShortTermGainsOfTwoSalesAreBothTaxed() throws InterruptedException {
        IncomeTaxFY2018Activity screen = start(IncomeTaxFY2018Activity.class);
        storeBasicPay(screen, 4, "2017-18", "1000000");
        // Two listed equity shares held two or three months, each sold at a gain of 1 lakh
        for (String soldDate : new String[] {"01-Jun-2017", "01-Jul-2017"}) {
            Activity sale = shareSale(ITFY2018IncomeCapitalGainsInputActivity.class, "2017-18", "100000", "200000", soldDate);
            click(sale, R.id.buttonCGTSave);
            assertTrue(sale.isFinishing());
        }
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // 112500 on the salary as above and 15% of 2 lakh = 30000; cess 3% of 142500 = 4275
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,46,775.00|"));
    }

    @Test
    public void fy2018_19LongTermLossComesOffTheListedEquityGain() throws InterruptedException {
        IncomeTaxFY2019Activity screen = start(IncomeTaxFY2019Activity.class);
        storeBasicPay(screen, 5, "2018-19", "1000000");
        // Listed equity shares held over a year, bought at their 31-Jan-2018 value: a gain of
        // 3 lakh and a loss of 1 lakh
        for (String[] prices : new String[][] {{"100000", "400000"}, {"300000", "200000"}}) {
            Activity sale = shareSale(ITFY2019IncomeCapitalGainsInputActivity.class, "2018-19", prices[0], prices[1], "01-Jun-2018");
            type(sale, R.id.editCGTFMVOn31Jan2018, prices[0]);
            click(sale, R.id.buttonCGTCalculate);
            assertTrue(sale.isFinishing());
        }
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // 104500 on the salary as above; the loss leaves 2 lakh of gain, 10% above 1 lakh = 10000.
        // Cess 4% of 114500 = 4580.
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,19,080.00|"));
    }

    @Test
    public void fy2018_19HraOutsideTheMetrosIsFortyPercentOfBasic() throws InterruptedException {
        IncomeTaxFY2019Activity screen = start(IncomeTaxFY2019Activity.class);
        storeBasicPay(screen, 5, "2018-19", "1000000");
        TaxDatabaseHelper store = new TaxDatabaseHelper(screen, 5);
        String[] year = {"2018-19"};
        ContentValues hra = new ContentValues();
        hra.put("hra", "500000");
        store.getWritableDatabase().update("table_it_income_salary", hra, "financial_year = ?", year);
        ContentValues rent = new ContentValues();
        rent.put("house_rent_paid", "600000");
        store.getWritableDatabase().update("table_it_exemptions", rent, "financial_year = ?", year);
        ContentValues otherCity = new ContentValues();
        otherCity.put("metro_non_metro_index", "4");
        store.getWritableDatabase().update("table_it_personal_details", otherCity, "financial_year = ?", year);
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        // HRA exempt: the least of 5 lakh received, 40% of basic = 4 lakh, and rent less 10% of
        // basic = 5 lakh. 15 lakh - 4 lakh - 40000 = 10.6 lakh: 112500 + 30% of 60000 = 130500, cess 5220
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,35,720.00|"));
    }

    @Test
    public void fy2018_19RentBelowTenPercentOfIncomeDeductsNothing() throws InterruptedException {
        IncomeTaxFY2019Activity screen = start(IncomeTaxFY2019Activity.class);
        storeBasicPay(screen, 5, "2018-19", "1000000");
        // Rent of 50000 with no HRA: 80GG allows rent less 10% of income, here below zero
        ContentValues rent = new ContentValues();
        rent.put("house_rent_paid", "50000");
        new TaxDatabaseHelper(screen, 5).getWritableDatabase()
                .update("table_it_exemptions", rent, "financial_year = ?", new String[] {"2018-19"});
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsTable.getChildCount() > 0);
        assertTrue(texts(screen.resultsTable, "|").contains("Tax to be Paid| Rs. 1,08,680.00|"));
    }

    @Test
    public void fy2019_20RentBelowTenPercentOfIncomeDeductsNothing() throws InterruptedException {
        ITFY2020IncomeSalaryActivity salary = startForYear(ITFY2020IncomeSalaryActivity.class, "2019-20");
        type(salary, R.id.editITSalaryBasicPay, "1000000");
        click(salary, R.id.buttonITSalarySave);
        ITFY2020ExemptionsActivity exemptions = startForYear(ITFY2020ExemptionsActivity.class, "2019-20");
        type(exemptions, R.id.editITExemptionHouseRent, "50000");
        click(exemptions, R.id.buttonITExemptionSave);
        IncomeTaxFY2020Activity screen = start(IncomeTaxFY2020Activity.class);
        click(screen, R.id.buttonITCalculate);
        idleUntil(() -> screen.resultsLayout.getChildCount() > 0);
        // Rent of 50,000 with no HRA less 10% of the 10 lakh income is below zero, so 80GG deducts
        // nothing: the tax is that of 10 lakh as in fy2019_20, 1,02,500 + cess 4,100.
        assertEquals(" Rs. 1,06,600.00", text(screen, R.id.textTaxToBePaid));
        assertEquals(" Rs. 50,000.00", text(screen, R.id.textTotalDeductions));
    }

    /** The year's capital-gains entry screen holding a sale of one share bought on 01-Apr-2017. */
    private static Activity shareSale(Class<? extends Activity> input, String year, String purchasePrice,
                                      String soldPrice, String soldDate) {
        Activity sale = startForYear(input, year);
        type(sale, R.id.editCGTNoOfUnits, "1");
        type(sale, R.id.editCGTPurchasePrice, purchasePrice);
        type(sale, R.id.editCGTPurchaseDate, "01-Apr-2017");
        type(sale, R.id.editCGTSoldPrice, soldPrice);
        type(sale, R.id.editCGTSoldDate, soldDate);
        return sale;
    }
}
