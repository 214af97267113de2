package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.Breakdown;
import app.model.DiscountTiers;
import app.model.Metrics2;
import app.model.PersonalDetails;
import app.model.RateTable;
import app.model.Totals3;
import app.model.Yield;
import app.model.YearlyTotals;

import java.math.BigDecimal;

import calculation.ComputedAmounts;

/**
 * Reads one row per financial year from the income-tax tables and copies its columns into model
 * objects. Every reader uses select *, so the indices follow the table's declared column order.
 * Adding, dropping or reordering a column shifts every index after it. Column 0 is never read, and
 * values start at index 1. Amounts are read as text and parsed with new BigDecimal(String), which
 * keeps the stored scale. For example, "1500.00" parses to unscaled 150000 with scale 2 and is not
 * equals() to "1500", though compareTo returns 0.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    public Breakdown readDeductions80cAlt5(final String financialYear) {
        // The first call may create or upgrade the database through this helper's callbacks, and
        // later calls reuse the open database.
        SQLiteDatabase openDatabase = getReadableDatabase();
        // financialYear is bound as a query argument, so it is matched as text exactly as given
        // and needs no quoting.
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        // If no row matches the year, moveToFirst returns false and the first getString call
        // throws, so callers must ask only for a year that has a row. If several rows match, only
        // the first is read.
        cursor.moveToFirst();
        // The constructor argument is the only difference between this reader and
        // readDeductions80cAlt1, which passes 0. Both read columns 1 to 17 into the same fields.
        Breakdown envelope = new Breakdown(1);
        // Each of columns 1 to 17 must hold numeric text. A NULL column or non-numeric text makes
        // the constructor throw, and no partly filled object is returned.
        envelope.amount01 = new BigDecimal(cursor.getString(1));
        envelope.amount02 = new BigDecimal(cursor.getString(2));
        envelope.amount03 = new BigDecimal(cursor.getString(3));
        envelope.amount04 = new BigDecimal(cursor.getString(4));
        envelope.amount05 = new BigDecimal(cursor.getString(5));
        envelope.amount06 = new BigDecimal(cursor.getString(6));
        envelope.amount07 = new BigDecimal(cursor.getString(7));
        envelope.amount08 = new BigDecimal(cursor.getString(8));
        envelope.amount09 = new BigDecimal(cursor.getString(9));
        envelope.amount10 = new BigDecimal(cursor.getString(10));
        envelope.amount11 = new BigDecimal(cursor.getString(11));
        envelope.amount12 = new BigDecimal(cursor.getString(12));
        envelope.amount13 = new BigDecimal(cursor.getString(13));
        envelope.amount14 = new BigDecimal(cursor.getString(14));
        envelope.amount15 = new BigDecimal(cursor.getString(15));
        envelope.amount16 = new BigDecimal(cursor.getString(16));
        envelope.amount17 = new BigDecimal(cursor.getString(17));
        return envelope;
    }

    public Breakdown readDeductions80cAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Breakdown envelope = new Breakdown(0);
        envelope.amount01 = new BigDecimal(cursor.getString(1));
        envelope.amount02 = new BigDecimal(cursor.getString(2));
        envelope.amount03 = new BigDecimal(cursor.getString(3));
        envelope.amount04 = new BigDecimal(cursor.getString(4));
        envelope.amount05 = new BigDecimal(cursor.getString(5));
        envelope.amount06 = new BigDecimal(cursor.getString(6));
        envelope.amount07 = new BigDecimal(cursor.getString(7));
        envelope.amount08 = new BigDecimal(cursor.getString(8));
        envelope.amount09 = new BigDecimal(cursor.getString(9));
        envelope.amount10 = new BigDecimal(cursor.getString(10));
        envelope.amount11 = new BigDecimal(cursor.getString(11));
        envelope.amount12 = new BigDecimal(cursor.getString(12));
        envelope.amount13 = new BigDecimal(cursor.getString(13));
        envelope.amount14 = new BigDecimal(cursor.getString(14));
        envelope.amount15 = new BigDecimal(cursor.getString(15));
        envelope.amount16 = new BigDecimal(cursor.getString(16));
        envelope.amount17 = new BigDecimal(cursor.getString(17));
        return envelope;
    }

    public Totals3 readDeductions80cAlt6(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // The Totals3 readers differ only in the constructor argument: readDeductions80cBase
        // passes 0, Alt4 1, Alt6 2, Alt7 3, Alt8 4, Alt9 5 and Alt10 6. All of them read columns 1
        // to 20, so table_it_deductions_80c needs at least 21 columns for these calls to succeed.
        Totals3 envelope = new Totals3(2);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public Totals3 readDeductions80cAlt7(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(3);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public Metrics2 readDeductions80cAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 18 of the same row: one more than the Breakdown readers and two fewer
        // than the Totals3 readers.
        Metrics2 envelope = new Metrics2();
        envelope.metricA = new BigDecimal(cursor.getString(1));
        envelope.metricB = new BigDecimal(cursor.getString(2));
        envelope.metricC = new BigDecimal(cursor.getString(3));
        envelope.metricD = new BigDecimal(cursor.getString(4));
        envelope.metricE = new BigDecimal(cursor.getString(5));
        envelope.metricF = new BigDecimal(cursor.getString(6));
        envelope.metricG = new BigDecimal(cursor.getString(7));
        envelope.metricH = new BigDecimal(cursor.getString(8));
        envelope.metricI = new BigDecimal(cursor.getString(9));
        envelope.metricJ = new BigDecimal(cursor.getString(10));
        envelope.metricK = new BigDecimal(cursor.getString(11));
        envelope.metricL = new BigDecimal(cursor.getString(12));
        envelope.metricM = new BigDecimal(cursor.getString(13));
        // The field letters do not follow column order here. metricO through metricR take columns
        // 14 to 17, and metricN takes column 18, so keep this mapping when adding or moving
        // fields.
        envelope.metricO = new BigDecimal(cursor.getString(14));
        envelope.metricP = new BigDecimal(cursor.getString(15));
        envelope.metricQ = new BigDecimal(cursor.getString(16));
        envelope.metricR = new BigDecimal(cursor.getString(17));
        envelope.metricN = new BigDecimal(cursor.getString(18));
        return envelope;
    }

    public Totals3 readDeductions80cAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(1);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt5(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // The DiscountTiers readers for table_it_income_property differ only in the constructor
        // argument: Alt1 passes 2, Alt2 3, Alt3 4, Alt4 5 and Alt5 6.
        DiscountTiers envelope = new DiscountTiers(6);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        // Only tierOne, tierTwo and tierFour are set, and column 3 feeds tierFour. Every
        // DiscountTiers reader fills the same three fields from the same columns.
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public YearlyTotals readOtherSourcesAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        YearlyTotals envelope = new YearlyTotals(0);
        // Reads columns 1 to 7 of table_it_income_other_sources. readOtherSourcesAlt4 reads the
        // same columns into the same fields and differs only by passing 1 instead of 0.
        envelope.yearOne = new BigDecimal(cursor.getString(1));
        envelope.yearTwo = new BigDecimal(cursor.getString(2));
        envelope.yearThree = new BigDecimal(cursor.getString(3));
        envelope.yearFour = new BigDecimal(cursor.getString(4));
        envelope.yearFive = new BigDecimal(cursor.getString(5));
        envelope.yearSix = new BigDecimal(cursor.getString(6));
        envelope.yearSeven = new BigDecimal(cursor.getString(7));
        return envelope;
    }

    public Yield readOtherSourcesAlt2(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Yield envelope = new Yield(2);
        // Uses the same table as the YearlyTotals readers, but only columns 1 to 5 are read into
        // this shape. Columns beyond 5 are ignored here.
        envelope.principal = new BigDecimal(cursor.getString(1));
        envelope.interest = new BigDecimal(cursor.getString(2));
        envelope.fees = new BigDecimal(cursor.getString(3));
        envelope.other = new BigDecimal(cursor.getString(4));
        envelope.tax = new BigDecimal(cursor.getString(5));
        return envelope;
    }

    public RateTable readOtherSourcesAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        RateTable envelope = new RateTable(4);
        envelope.rateA = new BigDecimal(cursor.getString(1));
        // This reader puts column 2 into rateC and column 3 into rateB. readIncomePropertyBase
        // maps the same positions the other way round, so each table keeps its own mapping.
        envelope.rateC = new BigDecimal(cursor.getString(2));
        envelope.rateB = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public YearlyTotals readOtherSourcesAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        YearlyTotals envelope = new YearlyTotals(1);
        envelope.yearOne = new BigDecimal(cursor.getString(1));
        envelope.yearTwo = new BigDecimal(cursor.getString(2));
        envelope.yearThree = new BigDecimal(cursor.getString(3));
        envelope.yearFour = new BigDecimal(cursor.getString(4));
        envelope.yearFive = new BigDecimal(cursor.getString(5));
        envelope.yearSix = new BigDecimal(cursor.getString(6));
        envelope.yearSeven = new BigDecimal(cursor.getString(7));
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(4);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public PersonalDetails readPersonalDetails(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_personal_details where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        PersonalDetails envelope = new PersonalDetails();
        // The year is copied from the argument, not read from the row.
        envelope.financialYear = financialYear;
        // Age, dependants and status go through Integer.parseInt, which throws on a NULL column or
        // on non-integer text such as "30.0".
        envelope.age = Integer.parseInt(cursor.getString(1));
        // pan, city and phone are taken as stored, with no parsing or check.
        envelope.pan = cursor.getString(2);
        envelope.dependants = Integer.parseInt(cursor.getString(3));
        envelope.city = cursor.getString(4);
        envelope.status = Integer.parseInt(cursor.getString(5));
        envelope.phone = cursor.getString(6);
        return envelope;
    }

    public Totals3 readDeductions80cBase(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(0);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt2(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(3);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public Totals3 readDeductions80cAlt9(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(5);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public RateTable readIncomePropertyBase(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 3 of table_it_income_property in the order A, B, C. These are the
        // same three columns the DiscountTiers readers use.
        RateTable envelope = new RateTable(3);
        envelope.rateA = new BigDecimal(cursor.getString(1));
        envelope.rateB = new BigDecimal(cursor.getString(2));
        envelope.rateC = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public Totals3 readDeductions80cAlt8(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(4);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(5);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(2);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        return envelope;
    }

    public ComputedAmounts readOtherSourcesAlt5(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 6 of table_it_income_other_sources. Each must parse as a number, or
        // the call throws before returning.
        ComputedAmounts envelope = new ComputedAmounts(2);
        envelope.amountA = new BigDecimal(cursor.getString(1));
        envelope.amountB = new BigDecimal(cursor.getString(2));
        envelope.amountC = new BigDecimal(cursor.getString(3));
        envelope.amountD = new BigDecimal(cursor.getString(4));
        // amountF takes column 5 and amountE takes column 6, so the field letters are not in
        // column order.
        envelope.amountF = new BigDecimal(cursor.getString(5));
        envelope.amountE = new BigDecimal(cursor.getString(6));
        return envelope;
    }

    public Totals3 readDeductions80cAlt10(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(6);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        return envelope;
    }
}
