package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.Pair2;
import app.model.Period2;
import app.model.PersonalDetails;
import app.model.Property;
import app.model.Quad;
import app.model.RateTable;
import app.model.Record;
import app.model.Record2;
import app.model.ReportRecord;
import app.model.ScheduleRecord;
import app.model.Snapshot4;
import app.model.Statement3;
import model.SubtypeEntry;
import app.model.Transaction;
import dates.DateFormats;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Helper class for accessing the data stored within the local database
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {
    /**
     * There are twenty consecutive years in ascending order, each written as the starting year
     * followed by the last two digits of the next: index 0 is "2017-18" and index 19 is "2036-37".
     */
    public static final String[] FINANCIAL_YEARS = {"2017-18", "2018-19", "2019-20", "2020-21",
            "2021-22", "2022-23", "2023-24", "2024-25", "2025-26",
            "2026-27", "2027-28", "2028-29", "2029-30", "2030-31", "2031-32", "2032-33", "2033-34", "2034-35", "2035-36", "2036-37"};

    /**
     * Each of these single-entry arrays holds a year spelled exactly as it appears in
     * FINANCIAL_YEARS.
     */
    public static final String[] YEARS_2020_21 = {"2020-21"};
    public static final String[] YEARS_2021_22 = {"2021-22"};
    public static final String[] YEARS_2022_23 = {"2022-23"};

    // Selects which record type loadCapitalGains builds from each row
    public final int option;

    /**
     * Returns a Bounds2 built with argument 2, with columns 1 and 2 of the first matching
     * business/profession row as its minimum and maximum.
     */
    public Bounds2 loadBusinessIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        // Columns are read by position from select *, so the table's column order is part of the
        // contract. Column 0 is never read by this method.
        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Bounds2 businessProfessionIncome;

        // Only the first matching row is used, and later rows for the same year are ignored. The
        // year must have at least one row, because getString is called on the cursor without
        // checking the result of moveToFirst.
        cursor.moveToFirst();
        businessProfessionIncome = new Bounds2(2);
        // The amount is parsed exactly from the stored text. For example, "12.50" keeps scale 2,
        // so it is not equals() to 12.5 even though compareTo returns 0. Null text throws
        // NullPointerException and empty or non-numeric text throws NumberFormatException.
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        return businessProfessionIncome;
    }



    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails4(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * Columns 1, 2 and 3 of the first matching property row map in order to tierOne, tierTwo and
     * tierFour.
     */
    public DiscountTiers loadPropertyIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final DiscountTiers propertyIncome;

        cursor.moveToFirst();
        // The constructor argument is the only difference from loadPropertyIncome4, which passes
        // 1.
        propertyIncome = new DiscountTiers(0);
        propertyIncome.tierOne = new BigDecimal(cursor.getString(1));
        propertyIncome.tierTwo = new BigDecimal(cursor.getString(2));
        propertyIncome.tierFour = new BigDecimal(cursor.getString(3));

        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails5(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * This reads the same three property columns as loadPropertyIncome, storing them in first,
     * second and fourth of a Quad built with 4.
     */
    public Quad loadPropertyIncome2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final Quad propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new Quad(4);
        propertyIncome.first = new BigDecimal(cursor.getString(1));
        propertyIncome.second = new BigDecimal(cursor.getString(2));
        propertyIncome.fourth = new BigDecimal(cursor.getString(3));

        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails6(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * This reads the same three property columns into rateA, rateB and rateC of a RateTable built
     * with 0.
     */
    public RateTable loadPropertyIncome3(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final RateTable propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new RateTable(0);
        propertyIncome.rateA = new BigDecimal(cursor.getString(1));
        propertyIncome.rateB = new BigDecimal(cursor.getString(2));
        propertyIncome.rateC = new BigDecimal(cursor.getString(3));

        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails7(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * The column mapping is identical to loadPropertyIncome, but the DiscountTiers is constructed
     * with 1.
     */
    public DiscountTiers loadPropertyIncome4(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final DiscountTiers propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new DiscountTiers(1);
        propertyIncome.tierOne = new BigDecimal(cursor.getString(1));
        propertyIncome.tierTwo = new BigDecimal(cursor.getString(2));
        propertyIncome.tierFour = new BigDecimal(cursor.getString(3));

        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails8(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * This differs from loadBusinessProfessionIncome only in the constructor argument, 8 instead
     * of 7. Both read the same columns 1 and 2 into minValue and maxValue.
     */
    public Pair2 loadBusinessProfessionIncome2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Pair2 businessProfessionIncome;

        cursor.moveToFirst();
        businessProfessionIncome = new Pair2(8);
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        return businessProfessionIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails3(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * Columns 1 and 2 of the first matching row become minValue and maxValue. The method does not
     * check that minValue is at most maxValue.
     */
    public Pair2 loadBusinessProfessionIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Pair2 businessProfessionIncome;

        cursor.moveToFirst();
        businessProfessionIncome = new Pair2(7);
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        return businessProfessionIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * Builds the personal details for one year from the first matching row. The seven numbered
     * variants of this method run the same query and fill the same fields the same way.
     */
    public PersonalDetails loadPersonalDetails(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        // Expected layout is codes in columns 1, 3 and 5 and names in columns 2, 4 and 6. Column 0
        // is not read.
        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        // The year comes from the argument, not from the row, so it matches the query key exactly.
        personalDetails.financialYear = year;
        // Codes must be integer text within int range. Null, decimal or out-of-range text throws
        // NumberFormatException.
        personalDetails.personCodeOne = Integer.parseInt(cursor.getString(1));
        // Names are taken as stored and can be null when the column is NULL.
        personalDetails.personNameOne = cursor.getString(2);
        personalDetails.personCodeTwo = Integer.parseInt(cursor.getString(3));
        personalDetails.personNameTwo = cursor.getString(4);
        personalDetails.personCodeThree = Integer.parseInt(cursor.getString(5));
        personalDetails.personNameThree = cursor.getString(6);

        return personalDetails;
    }

    /**
     * Builds one object per row matching the year, choosing the record type from option. The raw
     * ArrayList's element type therefore depends on option, and callers must cast elements to the
     * matching class.
     */
    public ArrayList loadCapitalGains(final String year) {
        final ArrayList items;
        final SQLiteDatabase database = getReadableDatabase();
        // The year is passed as a bound argument rather than concatenated into the SQL, so quotes
        // in it cannot change the query.
        final Cursor cursor = database.rawQuery("select * from table_it_income_capital_gains where financial_year = ? ", new String[] {year});

        // Options 0 to 8 each pick a class. Any other value, negative ones included, falls through
        // to the default branch and yields Period2 objects.
        switch (option) {
            case 0:
                items = new ArrayList<SubtypeEntry>();
                // With no matching row, moveToFirst returns false and an empty list comes back
                // rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        final SubtypeEntry subtype = new SubtypeEntry();
                        // Column 1 is never read in any branch; the year argument fills that field
                        // instead, so every element carries exactly the string that was queried.
                        subtype.entryId = cursor.getInt(0);
                        subtype.name = year;
                        subtype.categoryId = Integer.parseInt(cursor.getString(2));
                        subtype.badge = cursor.getString(3);
                        // parseDouble accepts forms like "1e3" as well as plain decimals. Null
                        // text throws NullPointerException and non-numeric text throws
                        // NumberFormatException, which aborts the whole list.
                        subtype.rate = Double.parseDouble(cursor.getString(4));
                        subtype.defaultAmount = new BigDecimal(cursor.getString(5));
                        subtype.referenceCode = new BigDecimal(cursor.getString(6));
                        // Columns 7, 9 and 12 go through DateFormats.parse in every branch, so
                        // those columns must hold text in the format that method expects.
                        subtype.createdOn = DateFormats.parse(cursor.getString(7));
                        subtype.stampDuty = new BigDecimal(cursor.getString(8));
                        subtype.renewalDate = DateFormats.parse(cursor.getString(9));
                        subtype.balance = new BigDecimal(cursor.getString(10));
                        subtype.loading = new BigDecimal(cursor.getString(11));
                        subtype.endDate = DateFormats.parse(cursor.getString(12));
                        subtype.fee = new BigDecimal(cursor.getString(13));
                        items.add(subtype);
                    } while (cursor.moveToNext());
                }
                break;
            case 1:
                // Reads the same columns into the same field names as the default branch, but
                // builds Snapshot4 rather than Period2.
                items = new ArrayList<Snapshot4>();
                if (cursor.moveToFirst()) {
                    do {
                        final Snapshot4 snapshot4 = new Snapshot4();
                        snapshot4.snapshotId = cursor.getInt(0);
                        snapshot4.financialYear = year;
                        snapshot4.sequenceNo = Integer.parseInt(cursor.getString(2));
                        snapshot4.description = cursor.getString(3);
                        snapshot4.multiplier = Double.parseDouble(cursor.getString(4));
                        snapshot4.seedAmount = new BigDecimal(cursor.getString(5));
                        snapshot4.payoutAmount = new BigDecimal(cursor.getString(6));
                        snapshot4.capturedDate = DateFormats.parse(cursor.getString(7));
                        snapshot4.highWatermark = new BigDecimal(cursor.getString(8));
                        snapshot4.updatedDate = DateFormats.parse(cursor.getString(9));
                        snapshot4.lowWatermark = new BigDecimal(cursor.getString(10));
                        snapshot4.bonusAmount = new BigDecimal(cursor.getString(11));
                        snapshot4.expiryDate = DateFormats.parse(cursor.getString(12));
                        snapshot4.midAmount = new BigDecimal(cursor.getString(13));
                        items.add(snapshot4);
                    } while (cursor.moveToNext());
                }
                break;
            case 2:
                items = new ArrayList<Transaction>();
                if (cursor.moveToFirst()) {
                    do {
                        final Transaction transaction = new Transaction();
                        transaction.type = cursor.getInt(0);
                        transaction.name = year;
                        transaction.sequence = Integer.parseInt(cursor.getString(2));
                        transaction.memo = cursor.getString(3);
                        transaction.ratio = Double.parseDouble(cursor.getString(4));
                        transaction.principal = new BigDecimal(cursor.getString(5));
                        transaction.payment = new BigDecimal(cursor.getString(6));
                        transaction.createdDate = DateFormats.parse(cursor.getString(7));
                        transaction.commission = new BigDecimal(cursor.getString(8));
                        transaction.dueDate = DateFormats.parse(cursor.getString(9));
                        transaction.balance = new BigDecimal(cursor.getString(10));
                        transaction.surcharge = new BigDecimal(cursor.getString(11));
                        transaction.postedDate = DateFormats.parse(cursor.getString(12));
                        transaction.penalty = new BigDecimal(cursor.getString(13));
                        items.add(transaction);
                    } while (cursor.moveToNext());
                }
                break;
            case 3:
                items = new ArrayList<Record>();
                if (cursor.moveToFirst()) {
                    do {
                        final Record record = new Record();
                        record.kind = cursor.getInt(0);
                        record.label = year;
                        record.weight = Integer.parseInt(cursor.getString(2));
                        record.note = cursor.getString(3);
                        record.factor = Double.parseDouble(cursor.getString(4));
                        record.floor = new BigDecimal(cursor.getString(5));
                        record.ceiling = new BigDecimal(cursor.getString(6));
                        record.openedAt = DateFormats.parse(cursor.getString(7));
                        record.high = new BigDecimal(cursor.getString(8));
                        record.updatedAt = DateFormats.parse(cursor.getString(9));
                        record.low = new BigDecimal(cursor.getString(10));
                        record.surplus = new BigDecimal(cursor.getString(11));
                        record.closedAt = DateFormats.parse(cursor.getString(12));
                        record.median = new BigDecimal(cursor.getString(13));
                        items.add(record);
                    } while (cursor.moveToNext());
                }
                break;
            case 4:
                // Column 4 is parsed as an integer here, so text such as "1.5" that the
                // double-parsing branches accept throws NumberFormatException. Column 13 is not
                // read.
                items = new ArrayList<Record2>();
                if (cursor.moveToFirst()) {
                    do {
                        final Record2 record2 = new Record2();
                        record2.recordId = cursor.getInt(0);
                        record2.financialYear = year;
                        record2.sequenceNo = Integer.parseInt(cursor.getString(2));
                        record2.description = cursor.getString(3);
                        record2.categoryId = Integer.parseInt(cursor.getString(4));
                        record2.principal = new BigDecimal(cursor.getString(5));
                        record2.outstandingAmount = new BigDecimal(cursor.getString(6));
                        record2.openedDate = DateFormats.parse(cursor.getString(7));
                        record2.residual = new BigDecimal(cursor.getString(8));
                        record2.closedDate = DateFormats.parse(cursor.getString(9));
                        record2.deficit = new BigDecimal(cursor.getString(10));
                        record2.stampDuty = new BigDecimal(cursor.getString(11));
                        record2.updatedDate = DateFormats.parse(cursor.getString(12));
                        items.add(record2);
                    } while (cursor.moveToNext());
                }
                break;
            case 5:
                // Column 4 is parsed as an integer and column 13 is not read. Rows may therefore
                // carry fewer columns in this branch than in branches that read up to 13.
                items = new ArrayList<Property>();
                if (cursor.moveToFirst()) {
                    do {
                        final Property property = new Property();
                        property.bedrooms = cursor.getInt(0);
                        property.address = year;
                        property.yearBuilt = Integer.parseInt(cursor.getString(2));
                        property.type = cursor.getString(3);
                        property.units = Integer.parseInt(cursor.getString(4));
                        property.purchasePrice = new BigDecimal(cursor.getString(5));
                        property.salePrice = new BigDecimal(cursor.getString(6));
                        property.purchaseDate = DateFormats.parse(cursor.getString(7));
                        property.closingCosts = new BigDecimal(cursor.getString(8));
                        property.lastPaymentDate = DateFormats.parse(cursor.getString(9));
                        property.loanAmount = new BigDecimal(cursor.getString(10));
                        property.downPayment = new BigDecimal(cursor.getString(11));
                        property.saleDate = DateFormats.parse(cursor.getString(12));
                        items.add(property);
                    } while (cursor.moveToNext());
                }
                break;
            case 6:
                // Column 4 is parsed as an integer here, unlike options 0 to 3 and 8, which parse
                // it as a double.
                items = new ArrayList<ReportRecord>();
                if (cursor.moveToFirst()) {
                    do {
                        final ReportRecord reportRecord = new ReportRecord();
                        reportRecord.reportId = cursor.getInt(0);
                        reportRecord.title = year;
                        reportRecord.pageCount = Integer.parseInt(cursor.getString(2));
                        reportRecord.footer = cursor.getString(3);
                        reportRecord.rowCount = Integer.parseInt(cursor.getString(4));
                        reportRecord.total = new BigDecimal(cursor.getString(5));
                        reportRecord.average = new BigDecimal(cursor.getString(6));
                        reportRecord.startDate = DateFormats.parse(cursor.getString(7));
                        reportRecord.variance = new BigDecimal(cursor.getString(8));
                        reportRecord.generatedDate = DateFormats.parse(cursor.getString(9));
                        reportRecord.minimum = new BigDecimal(cursor.getString(10));
                        reportRecord.maximum = new BigDecimal(cursor.getString(11));
                        reportRecord.endDate = DateFormats.parse(cursor.getString(12));
                        reportRecord.median = new BigDecimal(cursor.getString(13));
                        items.add(reportRecord);
                    } while (cursor.moveToNext());
                }
                break;
            case 7:
                // Column 4 is parsed as an integer here, as in options 4 to 6.
                items = new ArrayList<ScheduleRecord>();
                if (cursor.moveToFirst()) {
                    do {
                        final ScheduleRecord scheduleRecord = new ScheduleRecord();
                        scheduleRecord.scheduleId = cursor.getInt(0);
                        scheduleRecord.scheduleName = year;
                        scheduleRecord.intervalDays = Integer.parseInt(cursor.getString(2));
                        scheduleRecord.memo = cursor.getString(3);
                        scheduleRecord.repetitions = Integer.parseInt(cursor.getString(4));
                        scheduleRecord.perPeriod = new BigDecimal(cursor.getString(5));
                        scheduleRecord.totalDue = new BigDecimal(cursor.getString(6));
                        scheduleRecord.nextRun = DateFormats.parse(cursor.getString(7));
                        scheduleRecord.balance = new BigDecimal(cursor.getString(8));
                        scheduleRecord.createdOn = DateFormats.parse(cursor.getString(9));
                        scheduleRecord.interest = new BigDecimal(cursor.getString(10));
                        scheduleRecord.fee = new BigDecimal(cursor.getString(11));
                        scheduleRecord.lastRun = DateFormats.parse(cursor.getString(12));
                        scheduleRecord.penalty = new BigDecimal(cursor.getString(13));
                        items.add(scheduleRecord);
                    } while (cursor.moveToNext());
                }
                break;
            case 8:
                items = new ArrayList<Statement3>();
                if (cursor.moveToFirst()) {
                    do {
                        final Statement3 statement3 = new Statement3();
                        statement3.statementId = cursor.getInt(0);
                        statement3.financialYear = year;
                        statement3.sequenceNo = Integer.parseInt(cursor.getString(2));
                        statement3.description = cursor.getString(3);
                        statement3.rate = Double.parseDouble(cursor.getString(4));
                        statement3.principal = new BigDecimal(cursor.getString(5));
                        statement3.payment = new BigDecimal(cursor.getString(6));
                        statement3.createdDate = DateFormats.parse(cursor.getString(7));
                        statement3.balance = new BigDecimal(cursor.getString(8));
                        statement3.settledDate = DateFormats.parse(cursor.getString(9));
                        statement3.interest = new BigDecimal(cursor.getString(10));
                        statement3.fee = new BigDecimal(cursor.getString(11));
                        statement3.dueDate = DateFormats.parse(cursor.getString(12));
                        statement3.total = new BigDecimal(cursor.getString(13));
                        items.add(statement3);
                    } while (cursor.moveToNext());
                }
                break;
            default:
                // This branch serves every option outside 0 to 8. The list is untyped, but only
                // Period2 objects are added to it.
                items = new ArrayList();
                if (cursor.moveToFirst()) {
                    do {
                        final Period2 period2 = new Period2();
                        period2.periodId = cursor.getInt(0);
                        period2.financialYear = year;
                        period2.sequence = Integer.parseInt(cursor.getString(2));
                        period2.description = cursor.getString(3);
                        period2.multiplier = Double.parseDouble(cursor.getString(4));
                        period2.seedAmount = new BigDecimal(cursor.getString(5));
                        period2.payoutAmount = new BigDecimal(cursor.getString(6));
                        period2.capturedDate = DateFormats.parse(cursor.getString(7));
                        period2.highWatermark = new BigDecimal(cursor.getString(8));
                        period2.updatedDate = DateFormats.parse(cursor.getString(9));
                        period2.lowWatermark = new BigDecimal(cursor.getString(10));
                        period2.bonusAmount = new BigDecimal(cursor.getString(11));
                        period2.expiryDate = DateFormats.parse(cursor.getString(12));
                        period2.midAmount = new BigDecimal(cursor.getString(13));
                        items.add(period2);
                    } while (cursor.moveToNext());
                }
                break;
        }

        // The list may be empty but is never null, because every branch assigns items before the
        // switch ends.
        return items;
    }
}
