/*
 * Checks TaxDatabaseHelper against real SQLite files under Robolectric, where the constructor's
 * second argument picks which database opens: 0 and 4 are the income-tax layouts, 1-3 and 5-9 hold
 * one year each, and 10 is the loan database. Rows are written straight into the tables with
 * ContentValues and read back through the helper's loaders, so each check ties a column name to
 * the model field the loader fills. The helper's getReadableDatabase or getWritableDatabase
 * creates and seeds a file on first open.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Breakdown;
import app.model.LoanTerms;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.Snapshot2;
import app.model.SnapshotHolder;
import app.model.TransactionRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaxDatabaseHelperTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the first column of the first row as an int, so the query must return at least one
     * row; every caller passes a count(*), which always does. The cursor is closed before
     * returning.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }

    @Test
    public void freshDatabasesHaveTheirTablesAndSeededRows() {
        // variant 0: one year (2023-24) in every tax table, none in capital gains
        SQLiteDatabase it2024 = new TaxDatabaseHelper(context(), 0).getReadableDatabase();
        // Each of these ten tables must hold exactly one row for 2023-24 in a fresh variant 0
        // database.
        String[] seeded = {"personal_details", "income_salary", "income_property", "income_business_profession",
                "income_agriculture", "income_other_sources", "exemptions", "deductions_80c", "deductions_others", "tax_paid"};
        for (String table : seeded) {
            assertEquals(table, 1, count(it2024, "select count(*) from table_it_" + table + " where financial_year = ?", "2023-24"));
        }
        // Capital gains starts empty; rows are only added per sale, as taxRowsRoundTrip does.
        assertEquals(0, count(it2024, "select count(*) from table_it_income_capital_gains"));
        // variant 4: the older layout, twenty years 2017-18 .. 2036-37, no tax-paid table
        SQLiteDatabase it2018 = new TaxDatabaseHelper(context(), 4).getReadableDatabase();
        // Twenty salary rows, one per year from 2017-18 through 2036-37; the exemptions check
        // picks the last year.
        assertEquals(20, count(it2018, "select count(*) from table_it_income_salary"));
        assertEquals(1, count(it2018, "select count(*) from table_it_exemptions where financial_year = ?", "2036-37"));
        // The tax-paid table is absent from the older layout: no sqlite_master entry has that
        // name.
        assertEquals(0, count(it2018, "select count(*) from sqlite_master where name = ?", "table_it_tax_paid"));
        // A second helper on variant 4 opens the same file already seeded; the seeded row gives
        // category index 0 and an empty children count.
        PersonalDetails details = new TaxDatabaseHelper(context(), 4).getPersonalDetails("2017-18");
        assertEquals(0, details.categoryIndex);
        assertEquals("", details.childrenCount);
        // variants 1-3 and 5-9: each year's own file holds a salary row for its year
        String[] years = {null, "2024-25", "2025-26", "2026-27", null, "2018-19", "2019-20", "2020-21", "2021-22", "2022-23"};
        for (int variant = 1; variant <= 9; variant++) {
            if (years[variant] != null) {
                SQLiteDatabase db = new TaxDatabaseHelper(context(), variant).getReadableDatabase();
                assertEquals(years[variant], 1, count(db, "select count(*) from table_it_income_salary where financial_year = ?", years[variant]));
            }
        }
        // variant 10: the loan database with its default advanced loan
        TaxDatabaseHelper loans = new TaxDatabaseHelper(context(), 10);
        SQLiteDatabase loanDb = loans.getReadableDatabase();
        // Ten tables whose names start with table_loan_ exist in the loan database.
        assertEquals(10, count(loanDb, "select count(*) from sqlite_master where type = 'table' and name like 'table_loan_%'"));
        assertEquals(6, count(loanDb, "select count(*) from table_loan_extra_repayments_regular where loan_name = ?", "Default_Advanced_Loan_468"));
        assertEquals(6, count(loanDb, "select count(*) from table_loan_misc_regular"));
        Snapshot2 loan = loans.loadLoanMaster("Default_Advanced_Loan_468");
        assertEquals("A", loan.kind);
        assertEquals(2, loan.decimals);
        // The default loan has no moratorium periods, so the loader returns an empty array.
        assertEquals(0, loans.loadMoratoriumPeriod("Default_Advanced_Loan_468").length);
    }

    @Test
    public void taxRowsRoundTrip() {
        TaxDatabaseHelper helper = new TaxDatabaseHelper(context(), 0);
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] year = {"2023-24"};
        ContentValues personal = new ContentValues();
        personal.put("age_group_index", "2");
        personal.put("age_group_text", "60 to 80 years");
        // Values are written as strings; the loaders turn them into ints and BigDecimals, as the
        // asserts show.
        db.update("table_it_personal_details", personal, "financial_year = ?", year);
        PersonalDetails details = helper.getPersonalDetails("2023-24");
        assertEquals(2, details.categoryIndex);
        assertEquals("60 to 80 years", details.ageGroup);

        ContentValues salary = new ContentValues();
        salary.put("basic_pay", "600000");
        salary.put("other_allowance", "1500.50");
        db.update("table_it_income_salary", salary, "financial_year = ?", year);
        SnapshotHolder income = helper.loadSalaryIncomeFull("2023-24");
        // basic_pay feeds slotOne and other_allowance feeds slotTwelve.
        assertEquals(new BigDecimal("600000"), income.slotOne);
        assertEquals(new BigDecimal("1500.50"), income.slotTwelve);

        ContentValues taxPaid = new ContentValues();
        taxPaid.put("tds_deducted", "42000");
        db.update("table_it_tax_paid", taxPaid, "financial_year = ?", year);
        Quad paid = helper.loadTaxPaidZero("2023-24");
        assertEquals(new BigDecimal("42000"), paid.second);
        // first was never written; stripTrailingZeros makes a zero of any scale equal
        // BigDecimal.ZERO, which equals alone would reject for a scale such as 0.00.
        assertEquals(BigDecimal.ZERO, paid.first.stripTrailingZeros());

        TransactionRecord sale = new TransactionRecord();
        sale.reference = "2023-24";
        sale.status = 1;
        sale.memo = "Equity Shares";
        sale.ratio = 10;
        sale.principal = new BigDecimal("1000");
        sale.balance = new BigDecimal("2500");
        sale.createdDate = new Date(1420070400000L);
        // The sale is stored under its reference year, which loadCapitalGains then filters by.
        helper.saveLanvaRa(sale);
        ArrayList<TransactionRecord> sales = helper.loadCapitalGains("2023-24");
        assertEquals(1, sales.size());
        TransactionRecord loaded = sales.get(0);
        assertEquals("Equity Shares", loaded.memo);
        assertEquals(new BigDecimal("2500"), loaded.balance);
        assertEquals(1, loaded.status);
        // sequence carries the row's cgt_id, so deleting by it removes the one saved sale and the
        // list comes back empty.
        helper.getWritableDatabase().delete("table_it_income_capital_gains", "cgt_id = ?", new String[] {String.valueOf(loaded.sequence)});
        assertTrue(helper.loadCapitalGains("2023-24").isEmpty());

        TaxDatabaseHelper old = new TaxDatabaseHelper(context(), 4);
        ContentValues deductions = new ContentValues();
        deductions.put("ppf_contribution", "150000");
        deductions.put("other_deductions_80c", "75");
        // Variant 4's deductions table is updated for 2017-18, one of its twenty seeded years.
        old.getWritableDatabase().update("table_it_deductions_80c", deductions, "financial_year = ?", new String[] {"2017-18"});
        // ppf_contribution feeds amount03 and other_deductions_80c feeds amount17.
        Breakdown breakdown = old.readDeductions80cAlt1("2017-18");
        assertEquals(new BigDecimal("150000"), breakdown.amount03);
        assertEquals(new BigDecimal("75"), breakdown.amount17);
    }

    @Test
    public void loanRowsRoundTrip() {
        TaxDatabaseHelper helper = new TaxDatabaseHelper(context(), 10);
        Snapshot2 loan = new Snapshot2();
        loan.name = "Home";
        loan.kind = "B";
        loan.principal = new BigDecimal("2500000");
        loan.interest = new BigDecimal("8.5");
        loan.term = 20;
        loan.code = "Y";
        loan.total = new BigDecimal("21695.38");
        loan.decimals = 0;
        // The saved loan must round-trip its rate, term, total and decimals unchanged.
        helper.saveLoanMaster(loan);
        Snapshot2 back = helper.loadLoanMaster("Home");
        assertEquals("B", back.kind);
        assertEquals(new BigDecimal("8.5"), back.interest);
        assertEquals(20, back.term);
        assertEquals(new BigDecimal("21695.38"), back.total);
        assertEquals(0, back.decimals);
        // The seeded default loan is kind A, so kind B lists only Home.
        assertEquals(1, helper.listLoanNamesByType("B").size());

        LoanTerms repayment = new LoanTerms();
        repayment.name = "Home";
        repayment.amount = new BigDecimal("50000");
        repayment.term = 13;
        repayment.frequency = 24;
        ArrayList<LoanTerms> repayments = new ArrayList<>();
        repayments.add(repayment);
        // Repayments are saved under the loan name; the default loan's empty list shows they are
        // kept per loan.
        helper.saveExtraRepaymentsRandom("Home", repayments);
        ArrayList<LoanTerms> loaded = helper.loadExtraRepaymentsRandom("Home");
        assertEquals(1, loaded.size());
        assertEquals(new BigDecimal("50000"), loaded.get(0).amount);
        assertEquals(13, loaded.get(0).term);
        assertEquals(24, loaded.get(0).frequency);
        assertTrue(helper.loadExtraRepaymentsRandom("Default_Advanced_Loan_468").isEmpty());
    }
}
