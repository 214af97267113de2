package app.database;

import app.model.LoanSettings;

import com.google.android.gms.internal.ads.hy;

import app.model.Record;
import app.model.Snapshot4;
import app.model.Totals;
import app.model.Transaction;
import app.model.TransactionRecord;
import app.model.Balances;
import app.model.Quad;
import app.model.RateTable;
import app.model.Schedule3;
import app.model.SnapshotHolder;
import app.model.Yield;
import app.model.YearlyTotals;

import dates.DateFormats;

import java.math.BigDecimal;
import java.util.ArrayList;

// SQLite helper for income, tax, exemption, capital gains and loan records.
public final class TaxDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {

    /**
     * Loads three amounts from one financial year's other-sources income row into a RateTable
     * built with 1. The query and mapping are the same as in loadOtherIncomeShortTwo; only the
     * constructor argument differs.
     */
    public RateTable loadOtherIncomeShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        // Every loader here needs a row for the given year. moveToFirst returns false on an empty
        // result and that value is not checked, so with no row the cursor has no current row and
        // the first getString call throws rather than yielding zeros.
        rawQuery.moveToFirst();
        RateTable rateTable = new RateTable(1);
        // Columns are read by position from select *, so the table's column order is part of the
        // contract, and column 0 is never read. Each read column must hold decimal text. SQL NULL
        // comes back as null, which new BigDecimal rejects, and text such as "" or "abc" throws
        // NumberFormatException.
        rateTable.rateA = new BigDecimal(rawQuery.getString(1));
        // Column 2 goes to rateC and column 3 to rateB, not in letter order, so rateB holds the
        // third column.
        rateTable.rateC = new BigDecimal(rawQuery.getString(2));
        rateTable.rateB = new BigDecimal(rawQuery.getString(3));
        return rateTable;
    }

    /**
     * Looks up one loan's settings by exact loan_name and copies the name back from column 0. If
     * several rows share the name, only the first is read.
     */
    public LoanSettings loadLoanSettings(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_loan_settings where loan_name = ? ", new String[]{str});
        rawQuery.moveToFirst();
        LoanSettings loanSettings = new LoanSettings();
        loanSettings.loanName = rawQuery.getString(0);
        // Both settings are stored as text and parsed with Integer.parseInt. A null, blank or
        // non-integer value throws, and so does one beyond int range such as "3000000000".
        loanSettings.primarySetting = Integer.parseInt(rawQuery.getString(1));
        loanSettings.secondarySetting = Integer.parseInt(rawQuery.getString(2));
        return loanSettings;
    }

    /**
     * Reads other-sources columns 1 to 7, so that table needs at least 8 columns, while the
     * RateTable loaders read only columns 1 to 3.
     */
    public YearlyTotals loadOtherIncomeFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(2);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        return yearlyTotals;
    }

    /**
     * Reads tax-paid columns 1 to 4 into first to fourth. All the Quad loaders run the same query
     * and differ only in the constructor argument.
     */
    public Quad loadTaxPaidZero(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(0);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Same as loadOtherIncomeShort, including the rateC and rateB order, except for the RateTable
     * constructor argument.
     */
    public RateTable loadOtherIncomeShortTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        RateTable rateTable = new RateTable(2);
        rateTable.rateA = new BigDecimal(rawQuery.getString(1));
        rateTable.rateC = new BigDecimal(rawQuery.getString(2));
        rateTable.rateB = new BigDecimal(rawQuery.getString(3));
        return rateTable;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 1.
     */
    public Quad loadTaxPaidOne(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(1);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Same as loadOtherIncomeFull except for the YearlyTotals constructor argument.
     */
    public YearlyTotals loadOtherIncomeFullThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(3);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        return yearlyTotals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 2.
     */
    public Quad loadTaxPaidTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(2);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Same as loadOtherIncomeFull except for the YearlyTotals constructor argument.
     */
    public YearlyTotals loadOtherIncomeFullFour(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(4);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        return yearlyTotals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 3.
     */
    public Quad loadTaxPaidThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(3);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Returns every loan_name in table_loan_master as a raw ArrayList of strings.
     */
    public ArrayList listLoanNames() {
        ArrayList arrayList = new ArrayList();
        // Any exception while opening or querying is swallowed. Callers then get an empty or
        // partly filled list and cannot tell a failure from having no loans.
        try {
            android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select loan_name from table_loan_master", new String[0]);
            // An empty table leaves the list empty. Names are added in cursor order, and
            // duplicates are kept.
            if (rawQuery.moveToFirst()) {
                do {
                    arrayList.add(rawQuery.getString(0));
                } while (rawQuery.moveToNext());
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Reads salary columns 1 to 12 into slots one to twelve, in order. The salary table therefore
     * needs at least 13 columns.
     */
    public SnapshotHolder loadSalaryIncomeFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(0);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        return snapshotHolder;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 5.
     */
    public Quad loadTaxPaidFive(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(5);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Works like listLoanNames but keeps only rows whose loan_type matches exactly. A type with no
     * loans yields an empty list.
     */
    public ArrayList listLoanNamesByType(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select loan_name from table_loan_master where loan_type = ? ", new String[]{str});
            if (rawQuery.moveToFirst()) {
                do {
                    arrayList.add(rawQuery.getString(0));
                } while (rawQuery.moveToNext());
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Reads one salary column more than the SnapshotHolder loaders: columns 1 to 13 go into
     * amountOne to amountThirteen, so the table needs at least 14 columns.
     */
    public Totals loadSalaryIncomeExtended(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Totals totals = new Totals();
        totals.amountOne = new BigDecimal(rawQuery.getString(1));
        totals.amountTwo = new BigDecimal(rawQuery.getString(2));
        totals.amountThree = new BigDecimal(rawQuery.getString(3));
        totals.amountFour = new BigDecimal(rawQuery.getString(4));
        totals.amountFive = new BigDecimal(rawQuery.getString(5));
        totals.amountSix = new BigDecimal(rawQuery.getString(6));
        totals.amountSeven = new BigDecimal(rawQuery.getString(7));
        totals.amountEight = new BigDecimal(rawQuery.getString(8));
        totals.amountNine = new BigDecimal(rawQuery.getString(9));
        totals.amountTen = new BigDecimal(rawQuery.getString(10));
        totals.amountEleven = new BigDecimal(rawQuery.getString(11));
        totals.amountTwelve = new BigDecimal(rawQuery.getString(12));
        totals.amountThirteen = new BigDecimal(rawQuery.getString(13));
        return totals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 6.
     */
    public Quad loadTaxPaidSix(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(6);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        return quad;
    }

    /**
     * Reads salary columns 1 to 10 only, into termA to termJ; columns 11 and up are not read here.
     */
    public Schedule3 loadSalaryIncomeShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(0);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        return schedule;
    }

    /**
     * Inserts one capital gains row from a TransactionRecord. All four save methods write the same
     * thirteen columns from differently named fields, so a column rename must be made in all four.
     */
    public void saveLanvaRa(TransactionRecord transactionRecord) {
        // Every exception is swallowed, so a failed save leaves no row and gives the caller no
        // signal. The result of insert, which is -1 on failure, is also dropped.
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            // financial_year is the key the loaders match with "financial_year = ?", so it must be
            // written in the same text form that callers pass there.
            contentValues.put("financial_year", transactionRecord.reference);
            contentValues.put("asset_type_index", String.valueOf(transactionRecord.status));
            contentValues.put("asset_type", String.valueOf(transactionRecord.memo));
            contentValues.put("no_of_units", String.valueOf(transactionRecord.ratio));
            // Amounts are stored as BigDecimal.toString text, the same form the loaders parse back
            // with new BigDecimal(String). toString may use exponent form, for example 1E+3 for a
            // value with scale -3, and new BigDecimal reads that back as the same value.
            contentValues.put("purchase_price", transactionRecord.principal.toString());
            contentValues.put("purchase_expenses", transactionRecord.payment.toString());
            // All three dates go through the shared DateFormats.dateFormat, so anything reading
            // them back must use that same pattern. A null date throws here, and because the
            // exception is caught, the whole row is silently dropped.
            contentValues.put("purchase_date", DateFormats.dateFormat.format(transactionRecord.createdDate));
            contentValues.put("improvement_price", transactionRecord.commission.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(transactionRecord.dueDate));
            contentValues.put("sold_price", transactionRecord.balance.toString());
            contentValues.put("sold_expenses", transactionRecord.surcharge.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(transactionRecord.postedDate));
            contentValues.put("fair_market_value_31jan2018", transactionRecord.penalty.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            // This closes the helper's database, so the next getReadableDatabase or
            // getWritableDatabase call has to open it again.
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads columns 1 to 5 of the year's exemptions row into w, x, y, z and A, in that order.
     */
    public hy loadExemptionsFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        hy exemptions = new hy();
        exemptions.w = new BigDecimal(rawQuery.getString(1));
        exemptions.x = new BigDecimal(rawQuery.getString(2));
        exemptions.y = new BigDecimal(rawQuery.getString(3));
        exemptions.z = new BigDecimal(rawQuery.getString(4));
        exemptions.A = new BigDecimal(rawQuery.getString(5));
        return exemptions;
    }

    /**
     * Same as loadSalaryIncomeFull except for the SnapshotHolder constructor argument.
     */
    public SnapshotHolder loadSalaryIncomeFullTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(1);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        return snapshotHolder;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Snapshot4.
     */
    public void saveLanvaRaSecond(Snapshot4 snapshot4) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", snapshot4.financialYear);
            contentValues.put("asset_type_index", String.valueOf(snapshot4.assetTypeIndex));
            contentValues.put("asset_type", String.valueOf(snapshot4.assetType));
            contentValues.put("no_of_units", String.valueOf(snapshot4.unitCount));
            contentValues.put("purchase_price", snapshot4.purchasePrice.toString());
            contentValues.put("purchase_expenses", snapshot4.purchaseExpenses.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(snapshot4.purchaseDate));
            contentValues.put("improvement_price", snapshot4.improvementPrice.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(snapshot4.improvementDate));
            contentValues.put("sold_price", snapshot4.soldPrice.toString());
            contentValues.put("sold_expenses", snapshot4.soldExpenses.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(snapshot4.soldDate));
            contentValues.put("fair_market_value_31jan2018", snapshot4.fairMarketValue.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads only exemption columns 1 to 4; column 5 is not read here.
     */
    public Balances loadExemptionsShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Balances balances = new Balances(0);
        balances.valueA = new BigDecimal(rawQuery.getString(1));
        balances.valueB = new BigDecimal(rawQuery.getString(2));
        balances.valueC = new BigDecimal(rawQuery.getString(3));
        balances.valueD = new BigDecimal(rawQuery.getString(4));
        return balances;
    }

    /**
     * Same as loadSalaryIncomeShort except for the Schedule3 constructor argument.
     */
    public Schedule3 loadSalaryIncomeFullThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(3);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        return schedule;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Transaction. Its name field
     * becomes financial_year and its reference field becomes asset_type.
     */
    public void saveLanvaRaThird(Transaction transaction) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", transaction.name);
            contentValues.put("asset_type_index", String.valueOf(transaction.status));
            contentValues.put("asset_type", String.valueOf(transaction.reference));
            contentValues.put("no_of_units", String.valueOf(transaction.rate));
            contentValues.put("purchase_price", transaction.minimum.toString());
            contentValues.put("purchase_expenses", transaction.maximum.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(transaction.startDate));
            contentValues.put("improvement_price", transaction.total.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(transaction.dueDate));
            contentValues.put("sold_price", transaction.amount.toString());
            contentValues.put("sold_expenses", transaction.balance.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(transaction.endDate));
            contentValues.put("fair_market_value_31jan2018", transaction.fee.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the same five exemption columns as loadExemptionsFull, here into a Yield built with 0.
     */
    public Yield loadExemptionsFullTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Yield yield = new Yield(0);
        yield.principal = new BigDecimal(rawQuery.getString(1));
        yield.interest = new BigDecimal(rawQuery.getString(2));
        yield.fees = new BigDecimal(rawQuery.getString(3));
        yield.tax = new BigDecimal(rawQuery.getString(4));
        yield.extra = new BigDecimal(rawQuery.getString(5));
        return yield;
    }

    /**
     * Same as loadSalaryIncomeFull except for the SnapshotHolder constructor argument.
     */
    public SnapshotHolder loadSalaryIncomeFullFour(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(2);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        return snapshotHolder;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Record. Its label field becomes
     * financial_year.
     */
    public void saveLanvaRaFourth(Record record) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", record.label);
            contentValues.put("asset_type_index", String.valueOf(record.sequence));
            contentValues.put("asset_type", String.valueOf(record.memo));
            contentValues.put("no_of_units", String.valueOf(record.ratio));
            contentValues.put("purchase_price", record.low.toString());
            contentValues.put("purchase_expenses", record.high.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(record.openedAt));
            contentValues.put("improvement_price", record.peak.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(record.updatedAt));
            contentValues.put("sold_price", record.opening.toString());
            contentValues.put("sold_expenses", record.closing.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(record.closedAt));
            contentValues.put("fair_market_value_31jan2018", record.average.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Same as loadExemptionsShort except for the Balances constructor argument.
     */
    public Balances loadExemptionsShortTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Balances balances = new Balances(1);
        balances.valueA = new BigDecimal(rawQuery.getString(1));
        balances.valueB = new BigDecimal(rawQuery.getString(2));
        balances.valueC = new BigDecimal(rawQuery.getString(3));
        balances.valueD = new BigDecimal(rawQuery.getString(4));
        return balances;
    }

    /**
     * Same as loadSalaryIncomeShort except for the Schedule3 constructor argument.
     */
    public Schedule3 loadSalaryIncomeShortThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(1);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        return schedule;
    }

}
