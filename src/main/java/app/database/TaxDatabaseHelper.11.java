package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.model.Deferral;
import app.model.Preferences;
import app.model.Summary2;
import app.model.LoanSettings2;
import app.model.LoanSetup;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.Bounds2;

import money.MoneyMath;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * On upgrade, kinds 0 to 9 drop table_it_ tax tables keyed by financial_year and any other kind
 * drops table_loan_ tables keyed by loan_name. Values are stored as text and parsed back into
 * BigDecimal and int on load.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Selects which table group onUpgrade drops. It is final, so one helper always handles the
     * same group.
     */
    public final int kind;

    // Each kind of helper drops the tables it owns and recreates them.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every branch drops its tables and then calls onCreate, so an upgrade keeps no rows,
        // whatever oldVersion and newVersion are; nothing is migrated.
        switch (kind) {
            case 0:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 1:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 2:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 3:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 4:
                // Kind 4 does not drop table_it_income_business_profession,
                // table_it_income_agriculture or table_it_tax_paid, so those keep their old rows
                // and layout across the upgrade.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions", "DROP TABLE IF EXISTS table_it_deductions_80c", "DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 5:
                // Kind 5 does not drop table_it_income_agriculture or table_it_tax_paid, so those
                // keep their old rows and layout.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions", "DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 6:
                // Kinds 6 and 7 do not drop table_it_tax_paid, unlike kinds 0 to 3, 8 and 9.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details","DROP TABLE IF EXISTS table_it_income_salary","DROP TABLE IF EXISTS table_it_income_property","DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession","DROP TABLE IF EXISTS table_it_income_agriculture","DROP TABLE IF EXISTS table_it_income_other_sources","DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 7:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details","DROP TABLE IF EXISTS table_it_income_salary","DROP TABLE IF EXISTS table_it_income_property","DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession","DROP TABLE IF EXISTS table_it_income_agriculture","DROP TABLE IF EXISTS table_it_income_other_sources","DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 8:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 9:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            default:
                // Any kind outside 0 to 9 is handled here, and only the ten table_loan_ tables are
                // dropped.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_loan_master", "DROP TABLE IF EXISTS table_loan_extra_repayments_regular", "DROP TABLE IF EXISTS table_loan_extra_repayments_random", "DROP TABLE IF EXISTS table_loan_interest_rate_changes");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_loan_offset_account_regular", "DROP TABLE IF EXISTS table_loan_offset_account_random", "DROP TABLE IF EXISTS table_loan_moratorium_period", "DROP TABLE IF EXISTS table_loan_misc_regular");
                db.execSQL("DROP TABLE IF EXISTS table_loan_misc_random");
                db.execSQL("DROP TABLE IF EXISTS table_loan_settings");
                onCreate(db);
                break;
        }
    }

    /**
     * Reads the agriculture row for financialYear into a Pair2 built with 0. Columns 1 and 2 are
     * taken by position, so the table's column order must stay as it is. Only the first matching
     * row is used.
     */
    public Pair2 loadAgricultureIncomeVariant0(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgriculture = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgriculture,array);
        // Assumes a matching row exists; with none, the getString call below throws. A NULL or
        // non-numeric value in either column makes the BigDecimal constructor throw.
        cursor.moveToFirst();
        Pair2 pair2 = new Pair2(0);
        pair2.minValue = new BigDecimal(cursor.getString(1));
        pair2.maxValue = new BigDecimal(cursor.getString(2));
        return pair2;
    }

    /**
     * Loads the random offset-account deposits for loanName in cursor order. Columns 0 to 3 are
     * read by position and must match loan_name, deposit amount, start month and end month as
     * written by saveOffsetAccountsRandom. Returns an empty list when no row matches.
     */
    public ArrayList loadOffsetAccountsRandom(final String loanName) {
        ArrayList<LoanSettings2> list= new ArrayList<LoanSettings2>();
        SQLiteDatabase database = this.getReadableDatabase();
        String selectRegularDeposit = "select * from table_loan_offset_account_random where loan_name = ? ";
        String[] array = {loanName};
        Cursor cursor = database.rawQuery(selectRegularDeposit,array);
        if (cursor.moveToFirst()) {
            do {
                LoanSettings2 deposit = new LoanSettings2();
                deposit.name = cursor.getString(0);
                // An amount saved as "2500.00" comes back as a BigDecimal with scale 2. A start
                // month saved as "13" parses back to 13.
                deposit.defaultRate = new BigDecimal(cursor.getString(1));
                deposit.termYears = Integer.parseInt(cursor.getString(2));
                deposit.frequency = Integer.parseInt(cursor.getString(3));
                list.add(deposit);

            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Replaces all rows for loanName with the given list. The delete runs first and then one
     * insert per element, so saving an empty list clears that loan's deposits.
     */
    public void saveOffsetAccountsRandom(final String loanName, final ArrayList offsetAccounts) {
        // Any exception thrown inside this block is caught and the method returns normally, so the
        // caller gets no result either way.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            final String s = "table_loan_offset_account_random";
            final String s2 = "loan_name=?";
            final String[] array = {loanName};
            database.delete(s, s2, array);
            // Each row takes its loan_name from the element, not from loanName. Rows come back
            // under loanName only when the element's name equals it.
            for (Object o : offsetAccounts) {
                // Every element must be a LoanSettings2 with a non-null defaultRate. Any other
                // element throws at that point, the loop stops there, and rows already inserted
                // stay.
                final LoanSettings2 loanSettings2 = (LoanSettings2) o;
                ContentValues values = new ContentValues();
                values.put("loan_name", loanSettings2.name);
                values.put("loan_offset_account_deposit_amount", loanSettings2.defaultRate.toString());
                values.put("loan_offset_account_deposit_start_month", String.valueOf(loanSettings2.termYears));
                values.put("loan_offset_account_deposit_end_month", String.valueOf(loanSettings2.frequency));
                database.insert("table_loan_offset_account_random", null, values);
            }
            database.close();
        }
        catch (Exception ex) {}
        
    }

    /**
     * Same agriculture read, into a Bounds2 built with 4. Columns 1 and 2 go to lower and upper by
     * position, and a matching row must exist.
     */
    public Bounds2 loadAgricultureIncomeVariant4(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 bounds2 = new Bounds2(4);
        bounds2.lower = new BigDecimal(cursor.getString(1));
        bounds2.upper = new BigDecimal(cursor.getString(2));
        return bounds2;
    }

    /**
     * Columns 0 to 3 map to name, note, rate and term by position. Returns an empty list when
     * nothing matches loanName.
     */
    public ArrayList loadOffsetAccountsRegular(final String loanName) {
        ArrayList<LoanSetup> list= new ArrayList<LoanSetup>();
        SQLiteDatabase database = this.getReadableDatabase();
        String selectRegularDeposit = "select * from table_loan_offset_account_regular where loan_name = ? ";
        String[] array = {loanName};
        Cursor cursor = database.rawQuery(selectRegularDeposit,array);
        if (cursor.moveToFirst()) {
            do {
                LoanSetup deposit = new LoanSetup();
                deposit.name = cursor.getString(0);
                deposit.note = cursor.getString(1);
                deposit.rate = new BigDecimal(cursor.getString(2));
                deposit.term = Integer.parseInt(cursor.getString(3));
                list.add(deposit);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Same replace-all pattern as saveOffsetAccountsRandom, on table_loan_misc_random. Elements
     * must be Preferences with a non-null amount, and each row's loan_name comes from the element.
     */
    public void saveMiscRandom(final String loanName, final ArrayList misc) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            final String s = "table_loan_misc_random";
            final String s2 = "loan_name=?";
            final String[] array = {loanName};
            database.delete(s, s2, array);
            for (Object o : misc) {
                final Preferences miscellaneous = (Preferences) o;
                ContentValues values = new ContentValues();
                values.put("loan_name", miscellaneous.name);
                values.put("misc_amount", miscellaneous.amount.toString());
                values.put("misc_start_month", String.valueOf(miscellaneous.term));
                values.put("misc_end_month", String.valueOf(miscellaneous.frequency));
                database.insert("table_loan_misc_random", null, values);
            }
            database.close();
        }
        catch (Exception ex) {}
    }

    /**
     * Same read as loadAgricultureIncomeVariant0, into a Pair2 built with 1.
     */
    public Pair2 loadAgricultureIncomeVariant1(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Pair2 result = new Pair2(1);
        result.minValue = new BigDecimal(cursor.getString(1));
        result.maxValue = new BigDecimal(cursor.getString(2));
        
        return result;
    }

    /**
     * Reads columns 1 to 25 of the deductions row by position into a Ledger2 built with 0. A
     * column added or moved before column 25 shifts every later field.
     */
    public Ledger2 loadDeductionsOthersFull(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        // Assumes a row exists for the year. With no match, moveToFirst returns false and the
        // first getString throws. Integer columns reject decimals, so "2.0" in column 4 throws
        // NumberFormatException.
        cursor.moveToFirst();
        Ledger2 result = new Ledger2(0);
        result.openingBalance = new BigDecimal(cursor.getString(1));
        result.closingBalance = new BigDecimal(cursor.getString(2));
        result.netBalance = new BigDecimal(cursor.getString(3));
        result.countD = Integer.parseInt(cursor.getString(4));
        result.countE = Integer.parseInt(cursor.getString(5));
        result.countF = Integer.parseInt(cursor.getString(6));
        result.countG = Integer.parseInt(cursor.getString(7));
        result.amountH= new BigDecimal(cursor.getString(8));
        result.amountI= new BigDecimal(cursor.getString(9));
        result.amountL= new BigDecimal(cursor.getString(10));
        result.amountM = new BigDecimal(cursor.getString(11));
        result.amountN = new BigDecimal(cursor.getString(12));
        result.amountO = new BigDecimal(cursor.getString(13));
        result.amountP = new BigDecimal(cursor.getString(14));
        result.amountQ = new BigDecimal(cursor.getString(15));
        result.amountR = new BigDecimal(cursor.getString(16));
        result.scale = Integer.parseInt(cursor.getString(17));
        result.countS = Integer.parseInt(cursor.getString(18));
        result.countT = Integer.parseInt(cursor.getString(19));
        result.countU = Integer.parseInt(cursor.getString(20));
        result.countV = Integer.parseInt(cursor.getString(21));
        result.countW = Integer.parseInt(cursor.getString(22));
        result.countJ = Integer.parseInt(cursor.getString(23));
        result.amountK= new BigDecimal(cursor.getString(24));
        result.amountY = new BigDecimal(cursor.getString(25));
        return result;
    }

    /**
     * Same agriculture read, into a Bounds2 built with 5.
     */
    public Bounds2 loadAgricultureIncomeVariant5(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 result = new Bounds2(5);
        result.lower = new BigDecimal(cursor.getString(1));
        result.upper = new BigDecimal(cursor.getString(2));
        return result;
    }

    /**
     * Same row as loadDeductionsOthersFull, columns 1 to 18 only, into a Deferral. The same rules
     * on position and on a required row apply.
     */
    public Deferral loadDeductionsOthersSummary(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        cursor.moveToFirst();
        Deferral result = new Deferral();
        result.principal = new BigDecimal(cursor.getString(1));
        result.interest = new BigDecimal(cursor.getString(2));
        result.startMonth= Integer.parseInt(cursor.getString(3));
        result.endMonth = Integer.parseInt(cursor.getString(4));
        result.periods = Integer.parseInt(cursor.getString(5));
        result.grace = Integer.parseInt(cursor.getString(6));
        result.accrued = new BigDecimal(cursor.getString(7));
        result.payment = new BigDecimal(cursor.getString(8));
        result.balance = new BigDecimal(cursor.getString(9));
        result.fees = new BigDecimal(cursor.getString(10));
        result.tax = new BigDecimal(cursor.getString(11));
        result.yearOne = Integer.parseInt(cursor.getString(12));
        result.yearTwo = Integer.parseInt(cursor.getString(13));
        result.yearThree = Integer.parseInt(cursor.getString(14));
        result.yearFour = Integer.parseInt(cursor.getString(15));
        result.total = new BigDecimal(cursor.getString(16));
        result.remaining = new BigDecimal(cursor.getString(17));
        result.extra = new BigDecimal(cursor.getString(18));
        return result;
    }

    /**
     * Same read as loadAgricultureIncomeVariant0, into a Pair2 built with 2.
     */
    public Pair2 loadAgricultureIncomeVariant2(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Pair2 result = new Pair2(2);
        result.minValue = new BigDecimal(cursor.getString(1));
        result.maxValue = new BigDecimal(cursor.getString(2));

        return result;
    }

    /**
     * Reads the same table_it_deductions_others row as loadDeductionsOthersFull, columns 1 to 23,
     * into a Summary2. The three deductions loaders read the same columns under different field
     * names, so any change to the table's layout affects all of them.
     */
    public Summary2 loadDeductionsOthersDetail(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        cursor.moveToFirst();
        Summary2 result = new Summary2();
        result.purchase = new BigDecimal(cursor.getString(1));
        result.sale = new BigDecimal(cursor.getString(2));
        result.gain = new BigDecimal(cursor.getString(3));
        result.holdYears = Integer.parseInt(cursor.getString(4));
        result.holdMonths = Integer.parseInt(cursor.getString(5));
        result.startYear = Integer.parseInt(cursor.getString(6));
        result.endYear = Integer.parseInt(cursor.getString(7));
        result.loanAmount = new BigDecimal(cursor.getString(8));
        result.interest = new BigDecimal(cursor.getString(9));
        result.taxes = new BigDecimal(cursor.getString(10));
        result.fees = new BigDecimal(cursor.getString(11));
        result.equity = new BigDecimal(cursor.getString(12));
        result.netProceeds = new BigDecimal(cursor.getString(13));
        result.roi = new BigDecimal(cursor.getString(14));
        result.irr = new BigDecimal(cursor.getString(15));
        result.cashFlow = new BigDecimal(cursor.getString(16));
        result.paymentsMade = Integer.parseInt(cursor.getString(17));
        result.totalPayments = Integer.parseInt(cursor.getString(18));
        result.rowCount = Integer.parseInt(cursor.getString(19));
        result.columnCount = Integer.parseInt(cursor.getString(20));
        result.minimum = new BigDecimal(cursor.getString(21));
        result.maximum = new BigDecimal(cursor.getString(22));
        result.average = new BigDecimal(cursor.getString(23));
        return result;
    }

    /**
     * Same agriculture read, into a Bounds2 built with 6.
     */
    public Bounds2 loadAgricultureIncomeVariant6(final String financialYear){
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String [] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 result = new Bounds2(6);
        result.lower = new BigDecimal(cursor.getString(1));
        result.upper = new BigDecimal(cursor.getString(2));
        return  result;
    }

}
