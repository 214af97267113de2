package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import dates.DateFormats;
import app.model.ReportSettings;
import app.model.Snapshot2;
import app.model.Summary;
import app.model.LoanSetup;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.Bounds2;
import app.model.BalanceSheet;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Reads one row per financial year from the tax tables and updates rows in the loan tables. Every
 * number is stored as text: loaders parse it with BigDecimal or Integer.parseInt, and writers
 * store toString() or String.valueOf() output.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each label is wrapped in a one-element array so it can be passed directly as rawQuery
     * selection arguments. A label spans two calendar years, for example "2023-24".
     */
    public static final String[] financialYear2023 = {"2023-24"};
    public static final String[] financialYear2024 = {"2024-25"};
    public static final String[] financialYear2025 = {"2025-26"};
    public static final String[] financialYear2026 = {"2026-27"};

    public final int capitalGainsVariant;

    // Load data from table_it_deductions_others. Column 17 is parsed but not kept.
    public BalanceSheet loadDeductionsOthersA(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        // Because of "select *", the cursor indexes follow the table's column order. Adding,
        // removing or reordering columns shifts every index below. Index 0 is never read.
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        // Only the first matching row is read. If no row matches, moveToFirst returns false and
        // the first getString throws CursorIndexOutOfBoundsException. This applies to every loader
        // in this class.
        cursor.moveToFirst();

        BalanceSheet deductionsOthers = new BalanceSheet(0);

        // A SQL NULL makes getString return null, so new BigDecimal throws NullPointerException.
        // Non-numeric text throws NumberFormatException.
        deductionsOthers.assets             = new BigDecimal(cursor.getString(1));
        deductionsOthers.liabilities        = new BigDecimal(cursor.getString(2));
        deductionsOthers.equity             = new BigDecimal(cursor.getString(3));
        // Count columns must hold plain integer text. A value like "12.0" or "" makes
        // Integer.parseInt throw NumberFormatException, and so does a NULL.
        deductionsOthers.yearCount          = Integer.parseInt(cursor.getString(4));
        deductionsOthers.monthCount         = Integer.parseInt(cursor.getString(5));

        deductionsOthers.dayCount           = Integer.parseInt(cursor.getString(6));
        deductionsOthers.weekCount          = Integer.parseInt(cursor.getString(7));
        deductionsOthers.openingCash        = new BigDecimal(cursor.getString(8));
        deductionsOthers.closingCash        = new BigDecimal(cursor.getString(9));
        deductionsOthers.receivables        = new BigDecimal(cursor.getString(10));

        deductionsOthers.payables           = new BigDecimal(cursor.getString(11));
        deductionsOthers.inventory          = new BigDecimal(cursor.getString(12));
        deductionsOthers.prepaid            = new BigDecimal(cursor.getString(13));
        deductionsOthers.accrued            = new BigDecimal(cursor.getString(14));
        deductionsOthers.depreciation       = new BigDecimal(cursor.getString(15));

        deductionsOthers.amortization       = new BigDecimal(cursor.getString(16));
        // The value is discarded, but the parse still runs. The row therefore still needs an
        // integer at index 17, or the whole load fails.
        Integer.parseInt(cursor.getString(17));
        // The field mapping here differs from loadDeductionsOthersC for the same table. There,
        // index 17 goes to precision and index 21 to slotD. Here, 21 goes to goodwill and 28 to
        // precision. Change each mapping on its own terms.
        deductionsOthers.slotA              = Integer.parseInt(cursor.getString(18));
        deductionsOthers.slotB              = Integer.parseInt(cursor.getString(19));
        deductionsOthers.slotC              = Integer.parseInt(cursor.getString(20));

        deductionsOthers.goodwill           = new BigDecimal(cursor.getString(21));
        deductionsOthers.provision          = new BigDecimal(cursor.getString(22));
        deductionsOthers.retained           = new BigDecimal(cursor.getString(23));
        deductionsOthers.periodCount        = Integer.parseInt(cursor.getString(24));
        deductionsOthers.reserveCash        = new BigDecimal(cursor.getString(25));

        // This loader reads up to index 28, so the row must have at least 29 columns.
        // loadDeductionsOthersC stops at 27.
        deductionsOthers.slotD              = Integer.parseInt(cursor.getString(26));
        deductionsOthers.slotE              = Integer.parseInt(cursor.getString(27));
        deductionsOthers.precision          = Integer.parseInt(cursor.getString(28));

        return deductionsOthers;

    }

    // Load data from table_it_income_agriculture.
    public Pair2 loadAgricultureIncomeA(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_agriculture where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Pair2 agricultureIncome = new Pair2(3);

        // Only columns 1 and 2 are read, as in every Pair2 and Bounds2 loader. These loaders
        // differ only in the table, the result type and the constructor argument.
        agricultureIncome.minValue = new BigDecimal(cursor.getString(1));
        agricultureIncome.maxValue = new BigDecimal(cursor.getString(2));

        return agricultureIncome;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersB(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        // This column-to-field mapping is repeated in loadDeductionsOthersD, E and F. Those copies
        // differ only in the value passed to the Ledger2 constructor, so a column change must be
        // made in all four.
        Ledger2 agricultureIncomeA = new Ledger2(1);

        agricultureIncomeA.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureIncomeA.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureIncomeA.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureIncomeA.countD            = Integer.parseInt(cursor.getString(4));
        agricultureIncomeA.countE            = Integer.parseInt(cursor.getString(5));
        agricultureIncomeA.countF            = Integer.parseInt(cursor.getString(6));
        agricultureIncomeA.countG            = Integer.parseInt(cursor.getString(7));
        agricultureIncomeA.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeA.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeA.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeA.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeA.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeA.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeA.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeA.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeA.amountR           = new BigDecimal(cursor.getString(16));
        // Index 17 is kept here as scale, unlike loadDeductionsOthersA, which parses it and drops
        // it.
        agricultureIncomeA.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeA.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeA.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeA.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeA.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeA.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeA.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeA.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeA.amountY           = new BigDecimal(cursor.getString(25));

        return agricultureIncomeA;

    }

    // Load data from table_it_income_agriculture.
    public Bounds2 loadAgricultureIncomeB(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_agriculture where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Bounds2 agricultureIncome = new Bounds2(7);

        agricultureIncome.lower = new BigDecimal(cursor.getString(1));
        agricultureIncome.upper = new BigDecimal(cursor.getString(2));

        return agricultureIncome;

    }

    // Load data from table_it_deductions_others.
    public BalanceSheet loadDeductionsOthersC(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        // The value passed to the constructor is the only thing that tells this result apart from
        // loadDeductionsOthersA, apart from the field mapping below.
        BalanceSheet agricultureBasicExemptionLimitA = new BalanceSheet(1);

        agricultureBasicExemptionLimitA.assets              = new BigDecimal(cursor.getString(1));
        agricultureBasicExemptionLimitA.liabilities         = new BigDecimal(cursor.getString(2));
        agricultureBasicExemptionLimitA.equity              = new BigDecimal(cursor.getString(3));
        agricultureBasicExemptionLimitA.yearCount           = Integer.parseInt(cursor.getString(4));
        agricultureBasicExemptionLimitA.monthCount          = Integer.parseInt(cursor.getString(5));
        agricultureBasicExemptionLimitA.dayCount            = Integer.parseInt(cursor.getString(6));
        agricultureBasicExemptionLimitA.weekCount           = Integer.parseInt(cursor.getString(7));
        agricultureBasicExemptionLimitA.openingCash         = new BigDecimal(cursor.getString(8));
        agricultureBasicExemptionLimitA.closingCash         = new BigDecimal(cursor.getString(9));
        agricultureBasicExemptionLimitA.receivables         = new BigDecimal(cursor.getString(10));
        agricultureBasicExemptionLimitA.payables            = new BigDecimal(cursor.getString(11));
        agricultureBasicExemptionLimitA.inventory           = new BigDecimal(cursor.getString(12));
        agricultureBasicExemptionLimitA.prepaid             = new BigDecimal(cursor.getString(13));
        agricultureBasicExemptionLimitA.accrued             = new BigDecimal(cursor.getString(14));
        agricultureBasicExemptionLimitA.depreciation        = new BigDecimal(cursor.getString(15));
        agricultureBasicExemptionLimitA.amortization        = new BigDecimal(cursor.getString(16));
        // Index 17 goes to precision here, while loadDeductionsOthersA takes precision from index
        // 28.
        agricultureBasicExemptionLimitA.precision           = Integer.parseInt(cursor.getString(17));
        agricultureBasicExemptionLimitA.slotA               = Integer.parseInt(cursor.getString(18));
        agricultureBasicExemptionLimitA.slotB               = Integer.parseInt(cursor.getString(19));
        agricultureBasicExemptionLimitA.slotC               = Integer.parseInt(cursor.getString(20));
        agricultureBasicExemptionLimitA.slotD               = Integer.parseInt(cursor.getString(21));
        agricultureBasicExemptionLimitA.slotE               = Integer.parseInt(cursor.getString(22));
        agricultureBasicExemptionLimitA.periodCount         = Integer.parseInt(cursor.getString(23));
        agricultureBasicExemptionLimitA.reserveCash         = new BigDecimal(cursor.getString(24));
        agricultureBasicExemptionLimitA.goodwill            = new BigDecimal(cursor.getString(25));
        agricultureBasicExemptionLimitA.provision           = new BigDecimal(cursor.getString(26));
        agricultureBasicExemptionLimitA.retained            = new BigDecimal(cursor.getString(27));

        return agricultureBasicExemptionLimitA;

    }

    // Load data from table_it_income_business_profession.
    public Pair2 loadBusinessIncomeA(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Pair2 businessIncomeA = new Pair2(4);

        businessIncomeA.minValue = new BigDecimal(cursor.getString(1));
        businessIncomeA.maxValue = new BigDecimal(cursor.getString(2));

        return businessIncomeA;

    }

    // Load data from table_it_income_business_profession.
    public Bounds2 loadBusinessIncomeB(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Bounds2 businessIncomeB = new Bounds2(0);

        businessIncomeB.lower = new BigDecimal(cursor.getString(1));
        businessIncomeB.upper = new BigDecimal(cursor.getString(2));

        return businessIncomeB;

    }

    // Load data from table_it_income_business_profession.
    public Pair2 loadBusinessIncomeC(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Pair2 businessIncomeC = new Pair2(5);

        businessIncomeC.minValue = new BigDecimal(cursor.getString(1));
        businessIncomeC.maxValue = new BigDecimal(cursor.getString(2));

        return businessIncomeC;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersD(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Ledger2 agricultureIncomeB = new Ledger2(2);

        agricultureIncomeB.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureIncomeB.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureIncomeB.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureIncomeB.countD            = Integer.parseInt(cursor.getString(4));
        agricultureIncomeB.countE            = Integer.parseInt(cursor.getString(5));
        agricultureIncomeB.countF            = Integer.parseInt(cursor.getString(6));
        agricultureIncomeB.countG            = Integer.parseInt(cursor.getString(7));
        agricultureIncomeB.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeB.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeB.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeB.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeB.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeB.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeB.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeB.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeB.amountR           = new BigDecimal(cursor.getString(16));
        agricultureIncomeB.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeB.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeB.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeB.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeB.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeB.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeB.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeB.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeB.amountY           = new BigDecimal(cursor.getString(25));

        return agricultureIncomeB;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersE(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Ledger2 agricultureIncomeC = new Ledger2(3);

        agricultureIncomeC.openingBalance   = new BigDecimal(cursor.getString(1));
        agricultureIncomeC.closingBalance   = new BigDecimal(cursor.getString(2));
        agricultureIncomeC.netBalance       = new BigDecimal(cursor.getString(3));
        agricultureIncomeC.countD           = Integer.parseInt(cursor.getString(4));
        agricultureIncomeC.countE           = Integer.parseInt(cursor.getString(5));
        agricultureIncomeC.countF           = Integer.parseInt(cursor.getString(6));
        agricultureIncomeC.countG           = Integer.parseInt(cursor.getString(7));
        agricultureIncomeC.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeC.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeC.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeC.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeC.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeC.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeC.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeC.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeC.amountR           = new BigDecimal(cursor.getString(16));
        agricultureIncomeC.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeC.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeC.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeC.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeC.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeC.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeC.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeC.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeC.amountY           = new BigDecimal(cursor.getString(25));

        return agricultureIncomeC;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersF(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Ledger2 agricultureBasicExemptionLimitB = new Ledger2(4);

        agricultureBasicExemptionLimitB.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureBasicExemptionLimitB.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureBasicExemptionLimitB.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureBasicExemptionLimitB.countD            = Integer.parseInt(cursor.getString(4));
        agricultureBasicExemptionLimitB.countE            = Integer.parseInt(cursor.getString(5));
        agricultureBasicExemptionLimitB.countF            = Integer.parseInt(cursor.getString(6));
        agricultureBasicExemptionLimitB.countG            = Integer.parseInt(cursor.getString(7));
        agricultureBasicExemptionLimitB.amountH           = new BigDecimal(cursor.getString(8));
        agricultureBasicExemptionLimitB.amountI           = new BigDecimal(cursor.getString(9));
        agricultureBasicExemptionLimitB.amountL           = new BigDecimal(cursor.getString(10));
        agricultureBasicExemptionLimitB.amountM           = new BigDecimal(cursor.getString(11));
        agricultureBasicExemptionLimitB.amountN           = new BigDecimal(cursor.getString(12));
        agricultureBasicExemptionLimitB.amountO           = new BigDecimal(cursor.getString(13));
        agricultureBasicExemptionLimitB.amountP           = new BigDecimal(cursor.getString(14));
        agricultureBasicExemptionLimitB.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureBasicExemptionLimitB.amountR           = new BigDecimal(cursor.getString(16));
        agricultureBasicExemptionLimitB.scale             = Integer.parseInt(cursor.getString(17));
        agricultureBasicExemptionLimitB.countS            = Integer.parseInt(cursor.getString(18));
        agricultureBasicExemptionLimitB.countT            = Integer.parseInt(cursor.getString(19));
        agricultureBasicExemptionLimitB.countU            = Integer.parseInt(cursor.getString(20));
        agricultureBasicExemptionLimitB.countV            = Integer.parseInt(cursor.getString(21));
        agricultureBasicExemptionLimitB.countW            = Integer.parseInt(cursor.getString(22));
        agricultureBasicExemptionLimitB.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureBasicExemptionLimitB.amountK           = new BigDecimal(cursor.getString(24));
        agricultureBasicExemptionLimitB.amountY           = new BigDecimal(cursor.getString(25));

        return agricultureBasicExemptionLimitB;

    }

    // Updates rows in table_loan_misc_regular.
    public void updateMiscRegular(ArrayList<Summary> miscRegular) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        // Each element is a separate update with no enclosing transaction. If an element fails,
        // the rows already updated stay changed. An empty list opens and closes the database
        // without writing.
        for (Summary misc : miscRegular) {
            
            contentValues = new ContentValues();

            // BigDecimal.toString can produce exponent form: new BigDecimal("1E+3") is stored as
            // "1E+3", not "1000". The loaders' new BigDecimal(String) reads that form back. A null
            // amount throws NullPointerException before any write for that element.
            contentValues.put("misc_amount", misc.amount.toString());
            // term is stored as decimal text, for example 6 becomes "6". Readers must parse it
            // with Integer.parseInt.
            contentValues.put("misc_start_month", String.valueOf(misc.term));

            // Rows are matched on both the loan name and the frequency, and the frequency value
            // comes from note. When nothing matches, update changes nothing and inserts no row.
            // When several rows match, all of them get the same values.
            database.update("table_loan_misc_regular", contentValues, "loan_name = ? and misc_frequency = ?", new String[]{misc.name, misc.note});

        }

        database.close();
        
    }

    // Updates rows in table_loan_extra_repayments_regular.
    public void updateLoanExtraRepayments(ArrayList<ReportSettings> loanExtraRepayments) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        for (ReportSettings loanExtraRepayment : loanExtraRepayments) {

            contentValues = new ContentValues();

            // Same storage rules as updateMiscRegular: the amount is written with
            // BigDecimal.toString, and the term as decimal text.
            contentValues.put("loan_extra_repayment_amount", loanExtraRepayment.amount.toString());
            contentValues.put("loan_extra_repayment_start_month", String.valueOf(loanExtraRepayment.term));

            // The key is loan name plus frequency, taken from note. An unmatched pair is skipped
            // silently, because the returned row count is not checked.
            database.update("table_loan_extra_repayments_regular", contentValues, "loan_name = ? and loan_extra_repayment_frequency = ?", new String[]{loanExtraRepayment.name, loanExtraRepayment.note});

        }

        database.close();

    }

    // Updates rows in table_loan_offset_account_regular.
    public void updateLoanOffsetDeposits(ArrayList<LoanSetup> loanOffsetDeposits) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        for (LoanSetup loanOffsetDeposit : loanOffsetDeposits) {

            contentValues = new ContentValues();

            // The deposit amount column is filled from the rate field, not from an amount field.
            contentValues.put("loan_offset_account_deposit_amount", loanOffsetDeposit.rate.toString());
            contentValues.put("loan_offset_account_deposit_start_month", String.valueOf(loanOffsetDeposit.term));

            // Only rows whose name and frequency (from note) already exist are changed. This
            // method never adds new deposit rows.
            database.update("table_loan_offset_account_regular", contentValues, "loan_name = ? and loan_offset_account_deposit_frequency = ?", new String[]{loanOffsetDeposit.name, loanOffsetDeposit.note});

        }

        database.close();

    }

    // Updates the loan's row in table_loan_master; errors are ignored.
    public void updateLoanMaster(Snapshot2 loan) {

        // Every exception is caught and dropped, including NullPointerException from a null field
        // and SQLiteException from the update. The caller cannot tell whether the row changed.
        try {

            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // loan_name is both written and used as the WHERE key with the same value, so this
            // call can never rename a loan. A name with no matching row leaves the table
            // unchanged.
            contentValues.put("loan_name", loan.name);
            contentValues.put("loan_type", loan.kind);
            // The version field is stored in calculation_type as decimal text.
            contentValues.put("calculation_type", String.valueOf(loan.version));
            contentValues.put("loan_amount", loan.principal.toString());
            contentValues.put("loan_annual_interest_rate", loan.interest.toString());
            contentValues.put("loan_term_number", String.valueOf(loan.term));
            contentValues.put("loan_term_type", loan.code);
            // Both dates use the shared DateFormats.dateFormat. Whatever reads these columns back
            // must parse them with the same pattern.
            DateFormat dateFormat = DateFormats.dateFormat;
            // created becomes the start date and updated becomes the end date. A null date throws
            // inside format, and the exception is swallowed, so nothing is written.
            contentValues.put("loan_start_date", dateFormat.format(loan.created));
            contentValues.put("loan_end_date", dateFormat.format(loan.updated));
            // The EMI amount comes from total and is written with BigDecimal.toString, so exponent
            // form such as "1E+3" can appear.
            contentValues.put("loan_emi_amount", loan.total.toString());
            // pivot is stored as decimal text in repayment_frequency.
            contentValues.put("repayment_frequency", String.valueOf(loan.pivot));

            database.update("table_loan_master", contentValues, "loan_name = ?", new String[]{loan.name});

            database.close();

        } catch (Exception e) { }

    }

}
